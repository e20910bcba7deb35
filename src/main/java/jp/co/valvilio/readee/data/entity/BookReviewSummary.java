/*
 * Overall rating and total, with a breakdown per read status.
 */
package jp.co.valvilio.readee.data.entity;

public class BookReviewSummary {
    public Float rating;
    public Integer total;
    public BookReadStatus byReadStatus;
}
