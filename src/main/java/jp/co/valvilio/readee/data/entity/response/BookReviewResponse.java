/*
 * Response bundling book reviews: the clickUserList, other and staff BookReview lists, a
 * BookReviewSummary and an affiliateUrl string.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.BookReview;
import jp.co.valvilio.readee.data.entity.BookReviewSummary;
import jp.co.valvilio.readee.data.entity.CommonEntity;

public class BookReviewResponse extends CommonEntity {
    public List<BookReview> clickUserList;
    public BookReviewSummary summary;
    public List<BookReview> otherReviewList;
    public List<BookReview> staffReviewList;
    public String affiliateUrl;

}
