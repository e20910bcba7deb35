/*
 * Adds a single totalCount, held as a String, to CommonEntity's fields.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class TwitterFriendCountResponse extends CommonEntity {
   public String totalCount;
}
