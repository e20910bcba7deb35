/*
 * Edits a bookshelf memo. The text is kept in the inherited memo field and is mirrored into
 * bookShelf.bookshelfMemo whenever a shelf is attached. validate applies the same length limit and
 * error message as the book memo updaters.
 */
package jp.co.valvilio.readee.util;

import android.content.res.Resources;
import android.text.TextUtils;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.BookShelf;

public class Memo_BookShelf_Updater extends BookShelfPropertyUpdater {

    private String title;

    /**
     * Without a title, getName returns null.
     */
    public Memo_BookShelf_Updater(BookShelf _bookShelf) {
        super(null);
        bookShelf = _bookShelf;
    }

    /**
     * memo is the inherited field; getValue reads it only while bookShelf is null.
     */
    public Memo_BookShelf_Updater(String _memo, BookShelf _bookShelf, String _title) {
        super(null);
        memo = _memo;
        this.title = _title;
        bookShelf = _bookShelf;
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
        // An attached shelf's stored memo wins over the memo field when reading.
        if (bookShelf != null) {
            return bookShelf.bookshelfMemo;
        }

        return memo;
    }

    @Override
    public String validate(String value) {
        int valLength = 0;
        if (!TextUtils.isEmpty(value)) {
            valLength = value.length();

        }
        Resources res = ReadeeApplication.getInstance().getResources();
        // This uses the book memo limit resource, so shelf memos share the same maximum length as
        // book memos.
        int MemoMaxLength = res.getInteger(R.integer.book_memo_limit);

        if (MemoMaxLength < valLength) {
            return res.getString(R.string.book_memo_limit_error);
        }

        return null;
    }

    @Override
    public void update(String value) {
        // memo is set even when a shelf is attached, which keeps the two copies equal after each
        // update.
        memo = value;
        if (bookShelf != null) {
            bookShelf.bookshelfMemo = value;
        }
    }

    @Override
    public void update(String value, BookShelf bookShelf) {
        // The bookShelf parameter shadows the field, so only the passed-in shelf is written, and a
        // null shelf updates memo alone.
        memo = value;
        if (bookShelf != null) {
            bookShelf.bookshelfMemo = value;
        }
    }
}
