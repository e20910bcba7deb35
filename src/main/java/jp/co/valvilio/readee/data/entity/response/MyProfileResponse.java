/*
 * Wraps a MyProfileDataResponse under the field data, alongside CommonEntity's inherited fields.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class MyProfileResponse extends CommonEntity {
    public MyProfileDataResponse data;
}
