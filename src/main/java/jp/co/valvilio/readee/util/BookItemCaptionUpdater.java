/*
 * Edits a book's item caption: itemCaption is read and written on the model Book when
 * isBookUpdate() is true and on the entity from getEntity() otherwise. validate() caps the length
 * at the book_item_caption_limit resource. update does not check the value itself, so validation
 * belongs before it.
 */
package jp.co.valvilio.readee.util;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;

public class BookItemCaptionUpdater extends BookPropertyUpdater {

    public BookItemCaptionUpdater(Book book) {
        super(null);
        this.book = book;
    }

    public BookItemCaptionUpdater(List<Book> datas) {
        super(null);
        this.datas = datas;
    }

    public BookItemCaptionUpdater(jp.co.valvilio.readee.data.entity.Book book) {
        super(book);
    }

    @Override
    public String getValue() {
        if (isBookUpdate()) {
            return book.itemCaption;
        } else {
            return getEntity().itemCaption;
        }
    }

    @Override
    public String getName() {
        Resources res = ReadeeApplication.getInstance().getResources();
        return res.getString(R.string.item_caption);
    }

    @Override
    public String validate(String value) {
        Resources res = ReadeeApplication.getInstance().getResources();
        // Null or empty text counts as length 0 and always passes; with a limit of 100, a
        // 101-character value would return the formatted limit error.
        int length = 0;
        if (!TextUtils.isEmpty(value)) {
            length = value.length();
        }

        int limit = res.getInteger(R.integer.book_item_caption_limit);

        // validate value
        if (limit < length) {
            // The message is built from the format_limit_error resource with the caption label and
            // the numeric limit.
            return String.format(res.getString(R.string.format_limit_error), getName(), limit);
        }

        return null;
    }

    @Override
    public void update(String value) {
        if (isBookUpdate()) {
            book.itemCaption = value;
        } else {
            getEntity().itemCaption = value;
        }
    }

    @Override
    public void update(String value, Book book) {
        if (isBookUpdate()) {
            book.itemCaption = value;
        } else {
            getEntity().itemCaption = value;
        }
    }
}
