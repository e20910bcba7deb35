/*
 * Friend row with profile, link, visibility and count fields held as Strings; is_my_follow is the
 * only primitive and defaults to false.
 */
package jp.co.valvilio.readee.data.entity.response;

public class TwitterFriendResultResponse {
    public String readee_user_id;

    public String head_image;

    public String profile_name;

    public String profile_description;

    public String facebook_link;

    public String twitter_link;

    /**
     * The visibility flags, such as is_mypage_public and is_twitter_public, are Strings, so checks
     * must compare string values rather than booleans.
     */
    public String is_mypage_public;

    public String is_timeline_public;

    public String is_facebook_public;

    public String is_twitter_public;

    public String follower_count;

    public String follow_user_count;

    public String user_book_count;

    public boolean is_my_follow;

    public String twitter_id;
}
