/*
 * Bundles a list of book ids held as Longs with a model BookShelf; both are set through the
 * constructor.
 */
package jp.co.valvilio.readee.data.entity;

import java.util.List;

public class AutoRegisterBooksAndShelf {
    public List<Long> books;
    public jp.co.valvilio.readee.data.model.BookShelf bookShelf;

    public AutoRegisterBooksAndShelf(List<Long> books, jp.co.valvilio.readee.data.model.BookShelf bookShelf) {
        this.books = books;
        this.bookShelf = bookShelf;
    }
}
