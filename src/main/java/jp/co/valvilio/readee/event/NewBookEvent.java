/*
 * Event about a NewBook or an entity Book, tagged with a Type; each constructor fixes the type and
 * fills at most one of newBook and book, plus readStatus for READ_STATUS.
 */
package jp.co.valvilio.readee.event;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.model.NewBook;
import jp.co.valvilio.readee.model.ReadStatus;

public class NewBookEvent {
    public static enum Type {
        SELECT_NEWBOOK, READ_STATUS, RAKUTEN_CLICKED,RAKUTEN_BOOKS_CLICKED,CALIL_CLICKED, STATUS_CLICK, DECIDED_STATUS
    }

    public final Type type;
    public final NewBook newBook;
    public final Book book;
    public final ReadStatus readStatus;
    public String whatAdapter;
    public int position;
    /**
     * Holds NewBook items, not Book; it is empty by default and replaced by the caller's list only
     * in the DECIDED_STATUS constructor.
     */
    public List<NewBook> cbBookList = new ArrayList<>();

    public NewBookEvent(NewBook newBook) {
        this.type = Type.SELECT_NEWBOOK;
        this.newBook = newBook;
        this.book = null;
        this.readStatus = null;
    }

    /**
     * The boolean argument is dropped; it exists only to choose STATUS_CLICK.
     */
    public NewBookEvent(NewBook newBook, boolean b) {
        this.type = Type.STATUS_CLICK;
        this.newBook = newBook;
        this.book = null;
        this.readStatus = null;
    }

    public NewBookEvent(ReadStatus status, Book book) {
        this.type = Type.READ_STATUS;
        this.newBook = null;
        this.book = book;
        this.readStatus = status;
    }

    public NewBookEvent(Type type, Book book) {
        this.type = type;
        this.newBook = null;
        this.book = book;
        this.readStatus = null;
    }

    /**
     * This is the sole constructor that records whatAdapter and position; the others leave them
     * null and 0.
     */
    public NewBookEvent(NewBook newBook, String whatAdapter, int position) {
        this.type = Type.SELECT_NEWBOOK;
        this.newBook = newBook;
        this.book = null;
        this.readStatus = null;
        this.whatAdapter = whatAdapter;
        this.position = position;
    }

    /**
     * Also SELECT_NEWBOOK, but it fills book instead of newBook, so subscribers must check which
     * field is non-null.
     */
    public NewBookEvent(Book book) {
        this.type = Type.SELECT_NEWBOOK;
        this.book = book;
        this.newBook = null;
        this.readStatus = null;
    }

    public NewBookEvent(List<NewBook> cbBookList) {
        this.type = Type.DECIDED_STATUS;
        this.cbBookList = cbBookList;
        this.book = null;
        this.newBook = null;
        this.readStatus = null;
    }

}
