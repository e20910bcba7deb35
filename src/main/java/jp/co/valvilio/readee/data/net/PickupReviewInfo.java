/*
 * Book details for a pickup review, held as public fields with no logic of their own.
 */
package jp.co.valvilio.readee.data.net;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class PickupReviewInfo extends CommonEntity {

    public int bookId;
    public String isbn;
    public String title;
    public String author;
    public String publisherName;
    public String salesDate;
    public int itemPrice;
    public String imageUrl;
    /**
     * Declared as Number, so either an integer or a fractional rating fits here.
     */
    public Number rating;
    public int reviewCommentCount;
}
