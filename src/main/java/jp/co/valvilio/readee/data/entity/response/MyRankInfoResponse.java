/*
 * Ranking entry held by RankListResponse.myRankingInfo; counts are Strings, while is_me,
 * is_my_follow and index are primitives that default to false or 0.
 */
package jp.co.valvilio.readee.data.entity.response;

public class MyRankInfoResponse {
    public String follower_count;  //フォロワー数
    public String follow_readee_user_id;
    public String head_image;
    public String profile_name;
    public String user_book_count;
    public String is_mypage_public;
    public String is_timeline_public;
    public String follow_user_count;
    public String user_book_review_count;//書評数
    public boolean is_me;
    public boolean is_my_follow;
    public int index;
}
