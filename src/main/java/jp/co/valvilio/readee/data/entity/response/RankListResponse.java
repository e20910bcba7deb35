/*
 * Ranking page combining a list of RankResultListResponse rows with the caller's own
 * MyRankInfoResponse entry; pageCount and updateTime are Strings.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class RankListResponse extends CommonEntity {
    public String pageCount;
    public String updateTime;
    public MyRankInfoResponse myRankingInfo;
    public List<RankResultListResponse> resultList;
}
