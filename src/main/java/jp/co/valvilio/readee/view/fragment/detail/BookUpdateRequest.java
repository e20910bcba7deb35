/*
 * Mutable request wrapping one Book; the field can be reassigned after construction.
 */
package jp.co.valvilio.readee.view.fragment.detail;

import jp.co.valvilio.readee.data.model.Book;

public class BookUpdateRequest {
    public Book book;

    public BookUpdateRequest(Book book) {
        this.book = book;
    }
}
