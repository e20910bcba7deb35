/*
 * One followed user, named by follow_readee_user_id rather than readee_user_id; every field,
 * counts and public flags included, is a String, so any missing key reads null.
 */
package jp.co.valvilio.readee.data.entity.response;

public class FollowUserResultResponse {

    public String profile_name;
    public String follow_readee_user_id;
    public String profile_description;
    public String twitter_id;
    public String twitter_link;
    public String facebook_id;
    public String facebook_link;
    public String user_book_count;
    public String follow_user_count;
    public String follower_count;
    public String follow_from;
    public String rakuten_id;
    public String head_image;
    public String is_mypage_public;
    public String is_twitter_public;
    public String is_facebook_public;

}
