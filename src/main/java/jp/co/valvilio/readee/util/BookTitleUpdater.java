/*
 * Reads, checks and writes a book title on either a model Book or a data entity Book, with
 * isBookUpdate() choosing the target each time. When it reads a model book that has an item
 * number, it adds the "[電子]" tag to the front of the shown title. validate compares the length
 * with the book_title_limit resource.
 */
package jp.co.valvilio.readee.util;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;

public class BookTitleUpdater extends BookPropertyUpdater {

    public BookTitleUpdater(Book book) {
        super(null);
        this.book = book;
    }

    public BookTitleUpdater(List<Book> datas) {
        super(null);
        this.datas = datas;
    }

    public BookTitleUpdater(jp.co.valvilio.readee.data.entity.Book entity) {
        super(entity);
    }

    @Override
    public String getName() {
        return ReadeeApplication.getInstance().getResources().getString(R.string.title);
    }

    @Override
    public String getValue() {
        if (this.isBookUpdate()) {
            // Example: itemNumber "123" and title "Foo" give "[電子]Foo". A title that already
            // contains "[電子]", or a book with no item number, is returned as is.
            return isEBook(this.book) && !this.book.title.contains("[電子]") ? "[電子]" + this.book.title : this.book.title;
        } else {
            return this.getEntity().title;
        }
    }

    @Override
    public String validate(String newValue) {
        int length = !TextUtils.isEmpty(newValue) ? newValue.length() : 0;
        Resources resources = ReadeeApplication.getInstance().getResources();
        int limitValue = resources.getInteger(R.integer.book_title_limit);
        // The error is returned only when the length is strictly greater than the limit, so a
        // title exactly at the limit passes.
        return limitValue < length ? String.format(resources.getString(R.string.format_limit_error), this.getName(), limitValue) : null;
    }

    @Override
    public void update(String newValue) {
        if (this.isBookUpdate()) {
            this.book.title = newValue;
        } else {
            this.getEntity().title = newValue;
        }
    }

    @Override
    public void update(String newValue, Book newBook) {
        if (this.isBookUpdate()) {
            newBook.title = newValue;
        } else {
            this.getEntity().title = newValue;
        }
    }

    /**
     * An item number counts as present only if it is non-null, non-empty and not the literal text
     * "null".
     */
    private boolean isEBook(Book book) {
        return book.itemNumber != null && !TextUtils.isEmpty(book.itemNumber) && !"null".equals(book.itemNumber);
    }
}
