/*
 * One page of FacebookFriendResultResponse entries, with string totals and a nextPageFlg boolean.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class FacebookFriendListResponse extends CommonEntity {
    public String totalCount;
    public String pageCount;
    public boolean nextPageFlg;
    public List<FacebookFriendResultResponse> resultList;
}
