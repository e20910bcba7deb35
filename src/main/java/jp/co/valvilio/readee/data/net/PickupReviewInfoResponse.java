/*
 * Holds a count, one review and a single staff-user object; the count is kept apart from that
 * object.
 */
package jp.co.valvilio.readee.data.net;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class PickupReviewInfoResponse extends CommonEntity {
    public int pickupReviewStaffUserCount;
    public PickupReviewInfo pickupReviewInfo;
    public PickupReviewStaffUserList pickupReviewStaffUserList;
}
