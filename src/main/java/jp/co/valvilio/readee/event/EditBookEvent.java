/*
 * Book-edit event tagged with a Type; constructors pick the type and fill either myBook, a model
 * Book, or book, an entity Book, never both, leaving the rest null.
 */
package jp.co.valvilio.readee.event;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.model.ReadStatus;

public class EditBookEvent {
    public static enum Type {
        SELECT_NEWBOOK, READ_STATUS, RAKUTEN_CLICKED,RAKUTEN_BOOKS_CLICKED,CALIL_CLICKED, STATUS_CLICK, DECIDED_STATUS
    }

    public final Type type;
    public final Book myBook;
    public final jp.co.valvilio.readee.data.entity.Book book;
    public final ReadStatus readStatus;
    public String whatAdapter;
    public int position;
    /**
     * Starts empty so that events from other constructors never expose a null list; the list
     * constructor replaces it with the caller's reference.
     */
    public List<Book> cbBookList = new ArrayList<>();

    public EditBookEvent(Book myBook) {
        this.type = Type.SELECT_NEWBOOK;
        this.myBook = myBook;
        this.book = null;
        this.readStatus = null;
    }

    /**
     * The boolean is ignored and serves only to select STATUS_CLICK instead of SELECT_NEWBOOK.
     */
    public EditBookEvent(Book myBook, boolean b) {
        this.type = Type.STATUS_CLICK;
        this.myBook = myBook;
        this.book = null;
        this.readStatus = null;
    }

    public EditBookEvent(ReadStatus status, jp.co.valvilio.readee.data.entity.Book book) {
        this.type = Type.READ_STATUS;
        this.myBook = null;
        this.book = book;
        this.readStatus = status;
    }

    public EditBookEvent(Type type, jp.co.valvilio.readee.data.entity.Book book) {
        this.type = type;
        this.myBook = null;
        this.book = book;
        this.readStatus = null;
    }

    /**
     * Also records whatAdapter and position, which the other constructors leave as null and 0.
     */
    public EditBookEvent(Book myBook, String whatAdapter, int position) {
        this.type = Type.SELECT_NEWBOOK;
        this.myBook = myBook;
        this.book = null;
        this.readStatus = null;
        this.whatAdapter = whatAdapter;
        this.position = position;
    }

    /**
     * A DECIDED_STATUS event carries only the list; all three single-book fields are null.
     */
    public EditBookEvent(List<Book> cbBookList) {
        this.type = Type.DECIDED_STATUS;
        this.cbBookList = cbBookList;
        this.book = null;
        this.myBook = null;
        this.readStatus = null;
    }

}
