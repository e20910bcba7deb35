/*
 * One book review for the SNS feed, holding book details, rating, title, comment, spoiler text,
 * like count and liked flag.
 */
package jp.co.valvilio.readee.data.entity;

import com.google.gson.annotations.SerializedName;

public class SnsBookReview {
    public Integer id;
    public String book_id;
    public String title;
    public String author;
    @SerializedName("imageUrl")
    public String imageUrl;
    public String genreId;
    public String updated_at;
    /**
     * Boxed Float, so a missing rating stays null instead of becoming 0.
     */
    public Float review_rating;
    public String review_title;
    public String review_comment;
    public String review_spoiler;
    public String item_url;
    public String updatedAt;
    public String readStatus;
    public String item_number;
    public String likes;
    public boolean liked;
}
