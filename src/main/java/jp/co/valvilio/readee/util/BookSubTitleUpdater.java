/*
 * Reads, checks and writes a book's subtitle on one of two targets: a model Book (given singly or
 * in a list) or a data entity Book. getValue and both update overloads ask isBookUpdate() which
 * target to use, so the constructor chosen decides where values are read and written. validate
 * checks the length against a resource limit and returns an error message or null.
 */
package jp.co.valvilio.readee.util;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;

public class BookSubTitleUpdater extends BookPropertyUpdater {

    /**
     * Model mode: the base gets a null entity and the book itself is kept for reads and writes.
     */
    public BookSubTitleUpdater(Book book) {
        super(null);
        this.book = book;
    }

    public BookSubTitleUpdater(List<Book> datas) {
        super(null);
        this.datas = datas;
    }

    public BookSubTitleUpdater(jp.co.valvilio.readee.data.entity.Book entity) {
        super(entity);
    }

    @Override
    public String getName() {
        return ReadeeApplication.getInstance().getResources().getString(R.string.subtitle);
    }

    @Override
    public String getValue() {
        if (this.isBookUpdate()) {
            return this.book.subTitle;
        } else {
            return this.getEntity().subTitle;
        }
    }

    @Override
    public String validate(String newValue) {
        // A null or empty value counts as length 0. If the limit were 30, a 31-character value
        // would return the formatted error and a 30-character one would return null.
        int length = !TextUtils.isEmpty(newValue) ? newValue.length() : 0;
        Resources resources = ReadeeApplication.getInstance().getResources();
        int limitValue = resources.getInteger(R.integer.book_subtitle_limit);
        return limitValue < length ? String.format(resources.getString(R.string.format_limit_error), this.getName(), limitValue) : null;
    }

    @Override
    public void update(String newValue) {
        if (this.isBookUpdate()) {
            this.book.subTitle = newValue;
        } else {
            this.getEntity().subTitle = newValue;
        }
    }

    @Override
    public void update(String newValue, Book newBook) {
        if (this.isBookUpdate()) {
            newBook.subTitle = newValue;
        } else {
            this.getEntity().subTitle = newValue;
        }
    }
}
