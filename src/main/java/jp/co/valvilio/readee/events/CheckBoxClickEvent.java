/*
 * Describes a click on a book item, tagged with a Type that tells which book fields are filled.
 * Each constructor assigns all four final fields and uses null for those its case does not need.
 */
package jp.co.valvilio.readee.events;

import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.model.NewBook;
import jp.co.valvilio.readee.model.ReadStatus;

public class CheckBoxClickEvent {


    public enum Type{
        SELECT_NEWBOOK, READ_STATUS,RAKUTEN_CLICKED, RAKUTEN_BOOKS_CLICKED, CALIL_CLICKED, STATUS_CLICK
    }
    /**
     * SELECT_NEWBOOK and STATUS_CLICK fill newBook, READ_STATUS fills book and readStatus, and the
     * Type-and-Book form fills book only.
     */
    public final Type type;
    public final NewBook newBook;
    public final Book book;
    public final ReadStatus readStatus;
    /**
     * Set only by the three-argument NewBook constructor; otherwise they stay null and 0.
     */
    public String whatAdapter;
    public int position;




    public CheckBoxClickEvent(NewBook newBook) {
        this.type = Type.SELECT_NEWBOOK;
        this.newBook = newBook;
        book = null;
        readStatus = null;
    }

    /**
     * Yields STATUS_CLICK whatever the boolean's value; only the choice of overload matters.
     */
    public CheckBoxClickEvent(NewBook newBook,boolean otherBookStatus) {
        this.type = Type.STATUS_CLICK;
        this.newBook = newBook;
        book = null;
        readStatus = null;
    }

    public CheckBoxClickEvent(ReadStatus readStatus, Book book) {
        this.type = Type.READ_STATUS;
        newBook = null;
        this.book = book;
        this.readStatus = readStatus;
    }

    /**
     * Accepts any Type. For example, passing READ_STATUS here still leaves readStatus null.
     */
    public CheckBoxClickEvent(Type type, Book book) {
        this.type = type;
        newBook = null;
        this.book = book;
        readStatus = null;
    }

    public CheckBoxClickEvent(NewBook newBook, String whatAdapter, int position) {
        this.type = Type.SELECT_NEWBOOK;
        this.newBook = newBook;
        book = null;
        readStatus = null;
        this.whatAdapter = whatAdapter;
        this.position = position;
    }
}
