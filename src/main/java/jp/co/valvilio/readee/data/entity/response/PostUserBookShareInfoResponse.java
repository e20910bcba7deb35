/*
 * Wraps one BookShareInfo object in addition to CommonEntity's fields.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class PostUserBookShareInfoResponse extends CommonEntity {

    public BookShareInfo bookShareInfo;
}
