/*
 * Edits the seriesNameNew text of a book, on the model Book when isBookUpdate() is true or on the
 * entity from getEntity() otherwise. Its length is capped by the book_series_name_limit resource,
 * unlike the identifier and caption updaters, which use the item caption limit.
 */
package jp.co.valvilio.readee.util;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;

public class BookNewSeriesUpdater extends BookPropertyUpdater {

    public BookNewSeriesUpdater(Book book) {
        super(null);
        this.book = book;
    }

    public BookNewSeriesUpdater(List<Book> datas) {
        super(null);
        this.datas = datas;
    }

    public BookNewSeriesUpdater(jp.co.valvilio.readee.data.entity.Book book) {
        super(book);
    }

    @Override
    public String getValue() {
        if (isBookUpdate()) {
            return book.seriesNameNew;
        } else {
            return getEntity().seriesNameNew;
        }
    }

    @Override
    public String getName() {
        Resources res = ReadeeApplication.getInstance().getResources();
        return res.getString(R.string.series_name_new);
    }

    @Override
    public String validate(String value) {
        Resources res = ReadeeApplication.getInstance().getResources();
        // Null or empty counts as length 0; a value is rejected only when its length is strictly
        // greater than the limit.
        int length = 0;
        if (!TextUtils.isEmpty(value)) {
            length = value.length();
        }

        int limit = res.getInteger(R.integer.book_series_name_limit);

        // validate value
        if (limit < length) {
            // The error message combines the series label from getName() with the numeric limit.
            return String.format(res.getString(R.string.format_limit_error), getName(), limit);
        }

        return null;
    }

    @Override
    public void update(String value) {
        if (isBookUpdate()) {
            book.seriesNameNew = value;
        } else {
            getEntity().seriesNameNew = value;
        }
    }

    @Override
    public void update(String value, Book book) {
        if (isBookUpdate()) {
            book.seriesNameNew = value;
        } else {
            getEntity().seriesNameNew = value;
        }
    }
}
