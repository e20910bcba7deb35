/*
 * Edit handler for a book's memo text, reading and writing either the model Book or the entity
 * Book depending on isBookUpdate, with the length capped by a resource limit.
 */
package jp.co.valvilio.readee.util;

import android.content.res.Resources;
import android.text.TextUtils;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;

public class ReadNotesUpdater extends BookPropertyUpdater {

    public ReadNotesUpdater(Book b) {
        // The entity is passed as null and the model book is kept in the book field instead.
        super((jp.co.valvilio.readee.data.entity.Book) null);
        book = b;
    }

    public ReadNotesUpdater(jp.co.valvilio.readee.data.entity.Book book) {
        super(book);
    }

    @Override
    public String getName() {
        return "再読記録";
    }

    @Override
    public String getHint() {
        return null;
    }

    @Override
    public String getValue() {
        if (isBookUpdate()) {
            return book.memo;
        } else {
            return (getEntity()).memo;
        }
    }

    @Override
    public String validate(String value) {
        Resources rs = ReadeeApplication.getInstance().getResources();
        // Null or empty counts as length 0; for example, with a limit of 1000, 1001 characters
        // return the formatted error and 1000 characters return null.
        int length = TextUtils.isEmpty(value) ? 0 : value.length();
        int limit = rs.getInteger(R.integer.book_memo_limit);
        if (limit < length) {
            return String.format(rs.getString(R.string.format_limit_error), getName(), limit);
        }
        return null;
    }

    @Override
    public void update(String value) {
        if (isBookUpdate()) {
            book.memo = value;
        } else {
            (getEntity()).memo = value;
        }
    }

    @Override
    public void update(String value, Book book) {
        // Here book is the parameter, which hides the field, so in this branch the memo goes to
        // the Book passed in.
        if (isBookUpdate()) {
            book.memo = value;
        } else {
            (getEntity()).memo = value;
        }
    }
}
