/*
 * Response that adds one string field, dummy, to CommonEntity.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class BookShelvesBackupResponse extends CommonEntity {
    public String dummy;

}
