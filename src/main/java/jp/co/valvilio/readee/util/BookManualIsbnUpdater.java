/*
 * Edits the original field of a book under the fixed label ISBN, whatever the book type. It works
 * on the model Book when isBookUpdate() is true and on the entity from getEntity() otherwise. The
 * hint and the limit error both take that label from getName(). The length limit is the item
 * caption resource, which the other identifier updaters also use.
 */
package jp.co.valvilio.readee.util;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;

public class BookManualIsbnUpdater extends BookPropertyUpdater {

    public BookManualIsbnUpdater(Book book) {
        super(null);
        this.book = book;
    }

    public BookManualIsbnUpdater(List<Book> datas) {
        super(null);
        this.datas = datas;
    }

    public BookManualIsbnUpdater(jp.co.valvilio.readee.data.entity.Book book) {
        super(book);
    }

    @Override
    public String getValue() {
        if (isBookUpdate()) {
            return book.original;

        } else {
            return getEntity().original;
        }
    }

    @Override
    public String getName() {
        Resources res = ReadeeApplication.getInstance().getResources();
        return "ISBN";
    }

    @Override
    public String getHint(){
        Resources res = ReadeeApplication.getInstance().getResources();
        // Formats the ISBN hint resource with the fixed label, so the hint never depends on the
        // book's type.
        return String.format(res.getString(R.string.format_edit_isbn_hint), getName());
    }

    @Override
    public String validate(String value) {
        Resources res = ReadeeApplication.getInstance().getResources();
        // Empty or null input counts as length 0 and passes; longer text fails once its length
        // goes above the limit.
        int length = 0;
        if (!TextUtils.isEmpty(value)) {
            length = value.length();
        }

        int limit = res.getInteger(R.integer.book_item_caption_limit);

        // validate value
        if (limit < length) {
            return String.format(res.getString(R.string.format_limit_error), getName(), limit);
        }

        return null;
    }

    @Override
    public void update(String value) {
        if (isBookUpdate()) {
            book.original = value;
        } else {
            getEntity().original = value;
        }
    }

    @Override
    public void update(String value, Book book) {
        if (isBookUpdate()) {
            book.original = value;
        } else {
            getEntity().original = value;
        }
    }
}
