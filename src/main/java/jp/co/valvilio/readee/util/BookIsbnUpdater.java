/*
 * Uses the same field selection as the edit variant: the sync type of book picks itemNumber for
 * "1", jan for "2", original for "3" and isbn otherwise. Here getName() returns a fixed label per
 * type, and that label feeds both the hint and the limit error. Both update overloads write into
 * the entity from getEntity() when isBookUpdate() is false. Values are checked against the item
 * caption length limit.
 */
package jp.co.valvilio.readee.util;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.util.BookUtil;

public class BookIsbnUpdater extends BookPropertyUpdater {

    public BookIsbnUpdater(Book book) {
        super(null);
        this.book = book;
    }

    public BookIsbnUpdater(List<Book> datas) {
        super(null);
        this.datas = datas;
    }

    public BookIsbnUpdater(jp.co.valvilio.readee.data.entity.Book book) {
        super(book);
    }

    @Override
    public String getValue() {
        // Example: a model book of type "1" returns its itemNumber; with isBookUpdate() false, the
        // same type reads getEntity().itemNumber.
        if (isBookUpdate()) {
            if ("1".equals(BookUtil.getBookTypeForSync(book))) {
                return book.itemNumber;
            } else if ("2".equals(BookUtil.getBookTypeForSync(book))) {
                return book.jan;
            } else if ("3".equals(BookUtil.getBookTypeForSync(book))) {
                return book.original;
            }

            return book.isbn;

        } else {
            if ("1".equals(BookUtil.getBookTypeForSync(book))) {
                return getEntity().itemNumber;
            } else if ("2".equals(BookUtil.getBookTypeForSync(book))) {
                return getEntity().jan;
            } else if ("3".equals(BookUtil.getBookTypeForSync(book))) {
                return getEntity().original;
            }

            return getEntity().isbn;
        }
    }

    @Override
    public String getName() {
        Resources res = ReadeeApplication.getInstance().getResources();
        // Type "3" and any unmatched type yield the same label, so only types "1" and "2" change
        // the text.
        if ("1".equals(BookUtil.getBookTypeForSync(book))) {
            return "商品番号";
        } else if ("2".equals(BookUtil.getBookTypeForSync(book))) {
            return "JAN";
        } else if ("3".equals(BookUtil.getBookTypeForSync(book))) {
            return "ISBN";
        }

        return "ISBN";
    }

    @Override
    public String getHint(){
        Resources res = ReadeeApplication.getInstance().getResources();
        // The hint follows the type through getName(), e.g. a type "2" book gets a hint built
        // around JAN.
        return String.format(res.getString(R.string.format_edit_isbn_hint), getName());
    }

    @Override
    public String validate(String value) {
        Resources res = ReadeeApplication.getInstance().getResources();
        // null and empty input keep length at 0, which never exceeds the limit.
        int length = 0;
        if (!TextUtils.isEmpty(value)) {
            length = value.length();
        }

        // A value passes while its length is no more than the item caption limit; the error names
        // the type-specific label from getName().
        int limit = res.getInteger(R.integer.book_item_caption_limit);

        // validate value
        if (limit < length) {
            return String.format(res.getString(R.string.format_limit_error), getName(), limit);
        }

        return null;
    }

    @Override
    public void update(String value) {
        // The type always comes from the book field, also on the branch that writes the entity.
        if (isBookUpdate()) {
            if ("1".equals(BookUtil.getBookTypeForSync(book))) {
                book.itemNumber = value;
            } else if ("2".equals(BookUtil.getBookTypeForSync(book))) {
                book.jan = value;
            } else if ("3".equals(BookUtil.getBookTypeForSync(book))) {
                book.original = value;
            } else {
                book.isbn = value;
            }
        } else {
            if ("1".equals(BookUtil.getBookTypeForSync(book))) {
                getEntity().itemNumber = value;
            } else if ("2".equals(BookUtil.getBookTypeForSync(book))) {
                getEntity().jan = value;
            } else if ("3".equals(BookUtil.getBookTypeForSync(book))) {
                getEntity().original = value;
            } else {
                getEntity().isbn = value;
            }
        }
    }

    @Override
    public void update(String value, Book book) {
        if (isBookUpdate()) {
            if ("1".equals(BookUtil.getBookTypeForSync(book))) {
                book.itemNumber = value;
            } else if ("2".equals(BookUtil.getBookTypeForSync(book))) {
                book.jan = value;
            } else if ("3".equals(BookUtil.getBookTypeForSync(book))) {
                book.original = value;
            } else {
                book.isbn = value;
            }
        } else {
            if ("1".equals(BookUtil.getBookTypeForSync(book))) {
                getEntity().itemNumber = value;
            } else if ("2".equals(BookUtil.getBookTypeForSync(book))) {
                getEntity().jan = value;
            } else if ("3".equals(BookUtil.getBookTypeForSync(book))) {
                getEntity().original = value;
            } else {
                getEntity().isbn = value;
            }
        }
    }
}
