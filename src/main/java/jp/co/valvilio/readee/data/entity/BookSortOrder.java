/*
 * Pairs a book id with its order value, both held as Strings.
 */
package jp.co.valvilio.readee.data.entity;

public class BookSortOrder {
    public String order;

    public String bookId;

    public BookSortOrder(String order, String bookId) {
        this.order = order;
        this.bookId = bookId;
    }

    public BookSortOrder() {
    }
}
