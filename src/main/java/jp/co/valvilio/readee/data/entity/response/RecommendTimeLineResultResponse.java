/*
 * One recommended timeline entry with user, book, image and review fields; numeric-looking values
 * such as image_width, image_height and review_rating are Strings.
 */
package jp.co.valvilio.readee.data.entity.response;

public class RecommendTimeLineResultResponse {
    public String profile_name;

    public String item_number;

    public String review_title;

    public String review_comment;

    public String head_image;

    public String readee_user_id;

    public String created_at;

    public String image_height;

    public String title;

    public String image_url;

    public String read_state;

    public String image_width;

    /**
     * is_me is the only primitive here and defaults to false; it is also the only field that
     * TimeLineResultResponse lacks.
     */
    public boolean is_me;

    public String book_id;

    public String activity_type;

    public String genre_id;

    public String review_rating;

    public String review_spoiler;

    public String created_at_format;

    public String item_url;
}
