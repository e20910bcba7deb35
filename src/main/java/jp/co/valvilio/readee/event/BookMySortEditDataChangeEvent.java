/*
 * Event that pairs a BookShelf with a list of model Books in public mutable fields, which
 * subscribers read directly.
 */
package jp.co.valvilio.readee.event;

import java.util.List;

import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;

public class BookMySortEditDataChangeEvent {
    public BookShelf bookShelf;
    public List<Book> bookList;

    public BookMySortEditDataChangeEvent(BookShelf bookShelf, List<Book> bookList) {
        this.bookShelf = bookShelf;
        this.bookList = bookList;
    }
}
