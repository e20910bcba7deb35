/*
 * Paged TimeLineResultResponse rows; totalCount and pageCount are Strings, while nextPageFlg is a
 * primitive boolean.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class TimeLineListResponse extends CommonEntity {
    public String totalCount;
    public String pageCount;
    public boolean nextPageFlg;
    public List<TimeLineResultResponse> resultList;
}
