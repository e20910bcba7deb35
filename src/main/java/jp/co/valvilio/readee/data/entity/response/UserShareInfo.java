/*
 * Holds two share-related flags, both as Strings rather than booleans.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class UserShareInfo extends CommonEntity{
    public String book_shelf_share_flag;
    public String book_shelf_privacy_flag;
}
