/*
 * Review ranking page holding ReviewRankResultListResponse rows, with pageCount and updateTime as
 * Strings.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class ReviewRankListResponse extends CommonEntity {
    public String pageCount;
    public String updateTime;
    public List<ReviewRankResultListResponse> resultList;
}
