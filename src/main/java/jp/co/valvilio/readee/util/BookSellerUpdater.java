/*
 * Edits a book's seller text. It validates the length against an integer resource, then sets
 * seller on either the book model or the entity. The update only changes the object in memory; in
 * book mode the base execute saves the book through BookRepository afterwards.
 */
package jp.co.valvilio.readee.util;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;

public class BookSellerUpdater extends BookPropertyUpdater {

    public BookSellerUpdater(jp.co.valvilio.readee.data.model.Book book) {
        super(null);
        this.book = book;
    }

    public BookSellerUpdater(List<Book> datas) {
        super(null);
        this.datas = datas;
    }

    public BookSellerUpdater(jp.co.valvilio.readee.data.entity.Book entity) {
        super(entity);
    }

    @Override
    public String getValue() {

        // Book mode needs the book field set, and entity mode needs the entity; the result is null
        // when seller is null.
        String value = "";

        if (isBookUpdate()) {
            value = book.seller;
        } else {
            value = getEntity().seller;
        }

        return value;
    }

    @Override
    public String getName() {
        return ReadeeApplication.getInstance().getResources().getString(R.string.seller);
    }

    @Override
    public String validate(final String value) {

        int length = 0;

        if (!TextUtils.isEmpty(value)) {
            length = value.length();
        }

        Resources res = ReadeeApplication.getInstance().getResources();
        int limit = res.getInteger(R.integer.book_series_name_limit);

        // Values longer than the limit return the formatted error; null or empty input counts as
        // length 0 and passes.
        if (limit < length) {
            return String.format(res.getString(R.string.format_limit_error), getName(), limit);
        }

        return null;
    }

    @Override
    public void update(final String value) {

        if(isBookUpdate()){
            // Only the in-memory field changes here; in book mode the save comes from execute
            // afterwards.
            book.seller = value;
        }else{
            getEntity().seller = value;
        }
    }

    @Override
    public void update(final String value, final Book book) {

        if(isBookUpdate()){
            // Writes to the parameter book, not the field.
            book.seller = value;
        }else{
            getEntity().seller = value;
        }
    }

}
