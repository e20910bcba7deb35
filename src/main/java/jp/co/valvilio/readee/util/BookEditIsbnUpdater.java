/*
 * Exposes one book identifier field for editing, and the sync type from
 * BookUtil.getBookTypeForSync decides which field: type "1" uses itemNumber, "2" uses jan, "3"
 * uses original, and any other type uses isbn. Each accessor first asks isBookUpdate() whether to
 * work on the model Book held in book or on the entity returned by getEntity(). Input goes through
 * validate(), which returns null when the value fits, before one of the update overloads stores
 * it. The label and hint always use the isbns string resource, whatever field is being edited.
 */
package jp.co.valvilio.readee.util;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.util.BookUtil;

public class BookEditIsbnUpdater extends BookPropertyUpdater {

    public BookEditIsbnUpdater(Book book) {
        // Passes null to the superclass because this form edits a model Book, which is kept in the
        // inherited book field.
        super(null);
        this.book = book;
    }

    public BookEditIsbnUpdater(List<Book> datas) {
        super(null);
        this.datas = datas;
    }

    /**
     * The entity form hands the entity to the superclass; the model-book and list forms pass null
     * there instead.
     */
    public BookEditIsbnUpdater(jp.co.valvilio.readee.data.entity.Book book) {
        super(book);
    }

    @Override
    public String getValue() {
        // Example: a book whose sync type is "2" returns jan, while a type of "5" or null fails
        // all three equals checks and falls through to isbn.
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

        return res.getString(R.string.isbns);

    }

    @Override
    public String getHint(){
        Resources res = ReadeeApplication.getInstance().getResources();
        // Fills the format_edit_isbn_hint resource with getName(), so the hint names the isbns
        // resource and not the type-specific field.
        return String.format(res.getString(R.string.format_edit_isbn_hint), getName());
    }

    @Override
    public String validate(String value) {
        Resources res = ReadeeApplication.getInstance().getResources();
        // Length stays 0 for null or empty input, so an empty value always passes.
        int length = 0;
        if (!TextUtils.isEmpty(value)) {
            length = value.length();
        }

        // Uses the item caption limit resource; a value passes while its length is at most the
        // limit, e.g. with a limit of 20, 20 characters pass and 21 fail.
        int limit = res.getInteger(R.integer.book_item_caption_limit);

        // validate value
        if (limit < length) {
            return String.format(res.getString(R.string.format_limit_error), getName(), limit);
        }

        // null means the value is valid; otherwise the formatted message names the field and the
        // limit.
        return null;
    }

    @Override
    public void update(String value) {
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
                book.itemNumber = value;
            } else if ("2".equals(BookUtil.getBookTypeForSync(book))) {
                book.jan = value;
            } else if ("3".equals(BookUtil.getBookTypeForSync(book))) {
                book.original = value;
            } else {
                book.isbn = value;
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
