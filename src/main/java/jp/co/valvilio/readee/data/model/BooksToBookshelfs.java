/*
 * Serializable row linking one book id to a shelf, with a position stored in sortOrder.
 */
package jp.co.valvilio.readee.data.model;

import java.io.Serializable;

public class BooksToBookshelfs implements Serializable {

    public long id;

    public Long bookId;

    public Long sortOrder;

    public BookShelf bookShelf;

    @Override
    public String toString() {
        return "id=" + id + ", book_id=" + bookId + ", bookShelf(" + bookShelf + ")";
    }
}
