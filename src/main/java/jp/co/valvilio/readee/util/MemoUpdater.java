/*
 * Edits a memo string through the property-updater interface, either on a book or on the entity
 * returned by getEntity. Which target is used depends on isBookUpdate. validate limits the length
 * to a resource integer and returns an error string, or null when the value is accepted.
 */
package jp.co.valvilio.readee.util;

import android.content.res.Resources;
import android.text.TextUtils;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;

/**
 * book and bookShelf are inherited fields; each constructor passes null to super and then sets one
 * of them.
 */
public class MemoUpdater extends BookPropertyUpdater {

    private String title;

    /**
     * Leaves title null, so getName returns null for updaters built this way.
     */
    public MemoUpdater(Book _book) {
        super(null);
        book = _book;
    }

    public MemoUpdater(Book _book, String _title) {
        super(null);
        book = _book;
        this.title = _title;
    }

    /**
     * Sets bookShelf instead of book, so reads and writes go through whatever isBookUpdate and
     * getEntity decide for that state.
     */
    public MemoUpdater(BookShelf _bookShelf, String _title) {
        super(null);
        bookShelf = _bookShelf;
        this.title = _title;

    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public String getHint() {

        return null;
    }

    @Override
    public String getValue() {
        // The branch picks which object's memo field is the value, and update uses the same branch
        // so reads and writes always touch the same object.
        if (isBookUpdate()) {
            return book.memo;
        }

        return getEntity().memo;
    }

    /**
     * Returns null for a valid value and the localized error message otherwise.
     */
    @Override
    public String validate(String value) {
        int valLength = 0;
        // Null and empty strings both count as length 0, so they always pass.
        if (!TextUtils.isEmpty(value)) {
            valLength = value.length();

        }
        Resources res = ReadeeApplication.getInstance().getResources();
        int MemoMaxLength = res.getInteger(R.integer.book_memo_limit);

        // The check is strictly greater-than. If the limit were 200, a 200-character memo passes
        // and a 201-character memo is rejected.
        if (MemoMaxLength < valLength) {
            return res.getString(R.string.book_memo_limit_error);
        }

        return null;
    }

    @Override
    public void update(String value) {
        if (isBookUpdate()) {
            book.memo = value;
        } else {
            getEntity().memo = value;
        }
    }

    @Override
    public void update(String value, Book book) {
        // The book parameter shadows the field, so in this branch the passed-in book is written
        // rather than the one from the constructor.
        if (isBookUpdate()) {
            book.memo = value;
        } else {
            getEntity().memo = value;

        }
    }
}
