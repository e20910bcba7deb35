/*
 * Edits a book's publisher name. It validates the length against an integer resource, then writes
 * through BookRepository.updatePublisher in book mode, or sets the entity's publisherName
 * otherwise. The model-book and list constructors pass a null entity, which selects book mode; the
 * entity constructor selects entity mode.
 */
package jp.co.valvilio.readee.util;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;

public class BookPublisherUpdater extends BookPropertyUpdater {

    public BookPublisherUpdater(jp.co.valvilio.readee.data.model.Book book) {
        super(null);
        this.book = book;
    }

    public BookPublisherUpdater(List<Book> datas) {
        super(null);
        this.datas = datas;
    }

    public BookPublisherUpdater(jp.co.valvilio.readee.data.entity.Book entity) {
        super(entity);
    }

    @Override
    public String getName() {
        return ReadeeApplication.getInstance().getResources().getString(R.string.publisher_name);
    }

    @Override
    public String getValue() {

        // Stays empty when the book, its publisher or the entity's publisherName is null.
        String value = "";

        if (isBookUpdate()) {
            if (book != null && book.publisher != null)
                value = book.publisher.name;
        } else {
            if (getEntity() != null && getEntity().publisherName != null) {
                value = getEntity().publisherName;
            }
        }

        return value;
    }

    @Override
    public String validate(final String value) {

        // Null and empty input count as length 0, so they always pass.
        int length = 0;

        if (!TextUtils.isEmpty(value)) {
            length = value.length();
        }

        Resources res = ReadeeApplication.getInstance().getResources();
        int limit = res.getInteger(R.integer.publisher_name_limit);

        // Example: with a limit of 50, a 51-character name returns the formatted error, while 50
        // characters return null, which execute treats as valid.
        if (limit < length) {
            return String.format(res.getString(R.string.format_limit_error), getName(), limit);
        }

        return null;
    }

    @Override
    public void update(final String value) {

        if (isBookUpdate()) {
            // Runs inside execute before the base class saves the book, so the publisher change is
            // applied first.
            bookRepository.updatePublisher(book, value).sync();
        } else {
            getEntity().publisherName = value;
        }
    }

    @Override
    public void update(final String value, final Book book) {

        if (isBookUpdate()) {
            // Uses the book parameter, which shadows the field.
            bookRepository.updatePublisher(book, value).sync();
        } else {
            getEntity().publisherName = value;
        }
    }

}
