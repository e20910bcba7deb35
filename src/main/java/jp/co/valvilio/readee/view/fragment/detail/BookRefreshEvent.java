/*
 * Mutable event that carries either a book or a list position, plus a first-time flag and a long
 * time value. Each constructor sets only its own subset of fields.
 */
package jp.co.valvilio.readee.view.fragment.detail;

import jp.co.valvilio.readee.data.model.Book;

public class BookRefreshEvent {
    public Book book;
    public Boolean isFirst = false;
    public long time = 0;
    public int position;

    /**
     * Leaves book null, isFirst false and time 0.
     */
    public BookRefreshEvent(int position) {
        this.position = position;
    }

    /**
     * Leaves position at 0.
     */
    public BookRefreshEvent(Book book) {
        this.book = book;
        isFirst = false;
        time = 0;
    }

    /**
     * isFirst is a boxed Boolean, so this constructor accepts null for it.
     */
    public BookRefreshEvent(Book book, Boolean isFirst, long time) {
        this.book = book;
        this.isFirst = isFirst;
        this.time = time;
    }
}
