/*
 * Reads, checks and writes a book's title reading (titleKana) on either a model Book or a data
 * entity Book. isBookUpdate() picks the target on every read and write, so the constructor used
 * fixes where values go. validate compares the length with the book_title_kana_limit resource and
 * returns an error message or null.
 */
package jp.co.valvilio.readee.util;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;

public class BookTitleKanaUpdater extends BookPropertyUpdater {

    public BookTitleKanaUpdater(Book book) {
        super(null);
        this.book = book;
    }

    /**
     * List mode: only the list is stored here and the entity passed up is null.
     */
    public BookTitleKanaUpdater(List<Book> datas) {
        super(null);
        this.datas = datas;
    }

    public BookTitleKanaUpdater(jp.co.valvilio.readee.data.entity.Book entity) {
        super(entity);
    }

    @Override
    public String getName() {
        return ReadeeApplication.getInstance().getResources().getString(R.string.title_kana);
    }

    @Override
    public String getValue() {
        if (this.isBookUpdate()) {
            return this.book.titleKana;
        } else {
            return this.getEntity().titleKana;
        }
    }

    @Override
    public String validate(String newValue) {
        // Empty or null input is treated as length 0. With a limit of 50, 51 characters give the
        // error text and 50 give null.
        int length = !TextUtils.isEmpty(newValue) ? newValue.length() : 0;
        Resources resources = ReadeeApplication.getInstance().getResources();
        int limitValue = resources.getInteger(R.integer.book_title_kana_limit);
        return limitValue < length ? String.format(resources.getString(R.string.format_limit_error), this.getName(), limitValue) : null;
    }

    @Override
    public void update(String newValue) {
        if (this.isBookUpdate()) {
            this.book.titleKana = newValue;
        } else {
            this.getEntity().titleKana = newValue;
        }
    }

    @Override
    public void update(String newValue, Book newBook) {
        if (this.isBookUpdate()) {
            newBook.titleKana = newValue;
        } else {
            this.getEntity().titleKana = newValue;
        }
    }
}
