/*
 * Response with one Boolean, isRunJob, which is null when the key is missing.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class GetIsRunJobResponse extends CommonEntity {

    public Boolean isRunJob;
}
