/*
 * Response holding the friend total as a string in totalCount.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class FacebookFriendCountResponse extends CommonEntity {
    public String totalCount;
}
