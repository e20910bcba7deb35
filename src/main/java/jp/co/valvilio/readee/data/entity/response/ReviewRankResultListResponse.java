/*
 * Review ranking row; unlike RankResultListResponse, it uses readee_user_id and review_count in
 * place of follow_readee_user_id and user_book_review_count, and it has no follow_user_count.
 */
package jp.co.valvilio.readee.data.entity.response;

public class ReviewRankResultListResponse {
    public String rakuten_id;
    public String follower_count; //フォロワー数
    public String readee_user_id;
    public String head_image;
    public String profile_name;
    public String user_book_count; //保管数
    public String review_count; //書評数
    public String is_mypage_public;
    public String is_timeline_public;
    public boolean is_me;
    public boolean is_my_follow;
    public int index;
    public String twitter_id;
    public String facebook_id;
}
