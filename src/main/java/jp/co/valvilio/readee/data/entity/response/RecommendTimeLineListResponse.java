/*
 * Pages RecommendTimeLineResultResponse rows, with pageCount held as a String rather than a
 * number.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class RecommendTimeLineListResponse extends CommonEntity {
    public String pageCount;
    public List<RecommendTimeLineResultResponse> resultList;
}
