/*
 * Holds one user's integer id, two image strings and a creation time kept as an unparsed String.
 */
package jp.co.valvilio.readee.data.net;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class PickupReviewStaffUserList extends CommonEntity {
    public int readee_user_id;
    public String profile_image;
    public String head_image;

    public String created_at;

}
