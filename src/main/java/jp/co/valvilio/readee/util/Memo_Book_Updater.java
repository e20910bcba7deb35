/*
 * Edits a book's bookMemo field through the property-updater interface, choosing between the
 * constructor's book and getEntity() with isBookUpdate. validate caps the length with the
 * book_memo_limit resource and returns either null or an error message.
 */
package jp.co.valvilio.readee.util;

import android.content.res.Resources;
import android.text.TextUtils;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;

public class Memo_Book_Updater extends BookPropertyUpdater {

    private String title;

    public Memo_Book_Updater(Book _book) {
        super(null);
        book = _book;
    }

    /**
     * The title becomes the value returned by getName; the single-argument constructor leaves it
     * null.
     */
    public Memo_Book_Updater(Book _book, String _title) {
        super(null);
        book = _book;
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
        // This reads bookMemo, not memo; the two are separate fields on Book.
        if (isBookUpdate()) {
            return book.bookMemo;
        }

        return getEntity().bookMemo;
    }

    @Override
    public String validate(String value) {
        // Null and empty input count as length 0 and are accepted.
        int valLength = 0;
        if (!TextUtils.isEmpty(value)) {
            valLength = value.length();

        }
        Resources res = ReadeeApplication.getInstance().getResources();
        // The limit comes from resources each time validate runs, so changing the resource changes
        // the rule without any code change.
        int MemoMaxLength = res.getInteger(R.integer.book_memo_limit);

        if (MemoMaxLength < valLength) {
            return res.getString(R.string.book_memo_limit_error);
        }

        return null;
    }

    @Override
    public void update(String value) {
        if (isBookUpdate()) {
            book.bookMemo = value;
        } else {
            getEntity().bookMemo = value;
        }
    }

    @Override
    public void update(String value, Book book) {
        if (isBookUpdate()) {
            // Here the book parameter shadows the field, so the passed-in book receives the value.
            book.bookMemo = value;
        } else {
            getEntity().bookMemo = value;
        }
    }
}
