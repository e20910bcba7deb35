/*
 * One friend row whose counts and public flags arrive as strings, so callers compare or parse
 * text; is_my_follow is the only boolean and reads false when missing.
 */
package jp.co.valvilio.readee.data.entity.response;

public class FacebookFriendResultResponse {

    public String profile_name;
    public String readee_user_id;
    public String profile_description;
    public String user_book_count;
    public String follow_user_count;
    public String follower_count;
    public String facebook_id;
    public String twitter_link;
    public String facebook_link;
    public String head_image;
    public String is_timeline_public;
    public String is_facebook_public;
    public String is_twitter_public;
    public String is_mypage_public;
    public boolean is_my_follow;

}
