/*
 * Click event tagged with a Type; each constructor fixes the type and fills only the payload that
 * type needs, leaving the other final fields null.
 */
package jp.co.valvilio.readee.event;

import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.model.NewBook;
import jp.co.valvilio.readee.model.ReadStatus;

public class CheckBoxClickEvent {
    public static enum Type {
        SELECT_NEWBOOK, READ_STATUS, RAKUTEN_CLICKED,RAKUTEN_BOOKS_CLICKED,CALIL_CLICKED, STATUS_CLICK
    }

    public final Type type;
    public final NewBook newBook;
    public final Book book;
    public final ReadStatus readStatus;
    public String whatAdapter;
    public int position;

    public CheckBoxClickEvent(NewBook newBook) {
        this.type = Type.SELECT_NEWBOOK;
        this.newBook = newBook;
        this.book = null;
        this.readStatus = null;
    }

    /**
     * The boolean is never stored; it only distinguishes this STATUS_CLICK constructor from the
     * SELECT_NEWBOOK one that takes the same NewBook.
     */
    public CheckBoxClickEvent(NewBook newBook, boolean b) {
        this.type = Type.STATUS_CLICK;
        this.newBook = newBook;
        this.book = null;
        this.readStatus = null;
    }

    public CheckBoxClickEvent(ReadStatus status, Book book) {
        this.type = Type.READ_STATUS;
        this.newBook = null;
        this.book = book;
        this.readStatus = status;
    }

    /**
     * The caller picks the type, such as RAKUTEN_CLICKED or CALIL_CLICKED, and pairs it with an
     * entity Book.
     */
    public CheckBoxClickEvent(Type type, Book book) {
        this.type = type;
        this.newBook = null;
        this.book = book;
        this.readStatus = null;
    }

    /**
     * This is the only constructor that sets whatAdapter and position; elsewhere they stay null
     * and 0.
     */
    public CheckBoxClickEvent(NewBook newBook, String whatAdapter, int position) {
        this.type = Type.SELECT_NEWBOOK;
        this.newBook = newBook;
        this.book = null;
        this.readStatus = null;
        this.whatAdapter = whatAdapter;
        this.position = position;
    }

}
