/*
 * Timeline entry with user, book, image and review fields, all Strings, including sizes and
 * rating. It matches RecommendTimeLineResultResponse field for field except for is_me.
 */
package jp.co.valvilio.readee.data.entity.response;

public class TimeLineResultResponse {
    public String readee_user_id;

    public String head_image;

    public String profile_name;

    public String image_url;

    public String image_width;

    public String image_height;

    public String title;

    public String book_id;

    public String item_number;

    /**
     * activity_type is kept as a raw String; nothing here restricts its values.
     */
    public String activity_type;

    public String review_title;

    public String review_comment;

    public String review_rating;

    public String review_spoiler;

    public String read_state;

    public String created_at;

    public String created_at_format;

    public String item_url;//楽天ブックスURL

    public String genre_id;//ジャンルID
}
