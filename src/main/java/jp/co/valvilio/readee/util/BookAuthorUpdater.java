package jp.co.valvilio.readee.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;

/**
 * Edits a book's authors. The input holds several names separated by the author separator (or by
 * "/", the stored form); validate() splits it into the names to insert. Stored values are the
 * names joined with "/".
 */
public class BookAuthorUpdater extends BookPropertyUpdater {

    private List<String> insertAuthorNameList;

    public BookAuthorUpdater(Book book) {
        super(null);
        this.book = book;
    }

    public BookAuthorUpdater(List<Book> datas) {
        super(null);
        this.datas = datas;
    }

    public BookAuthorUpdater(jp.co.valvilio.readee.data.entity.Book entity) {
        super(entity);
    }

    @Override
    public String getName() {
        return ReadeeApplication.getInstance().getResources().getString(R.string.author);
    }

    @Override
    public String getValue() {
        if (isBookUpdate()) {
            return book != null ? book.authorsName : null;
        } else {
            return getEntity().authorName;
        }
    }

    /**
     * Splits the input into author names, trimmed and without empty ones, and keeps them for
     * getInsertAuthorNameList(). Every input is accepted.
     */
    @Override
    public String validate(String newValue) {
        insertAuthorNameList = new ArrayList<>();
        for (String name : split(newValue)) {
            if (!TextUtils.isEmpty(name)) {
                insertAuthorNameList.add(name);
            }
        }
        return null;
    }

    /**
     * The names found by the last validate() call, or null before the first one.
     */
    public List<String> getInsertAuthorNameList() {
        return insertAuthorNameList;
    }

    @Override
    public void update(String newValue) {
        validate(newValue);
        if (isBookUpdate()) {
            bookRepository.replaceAuthor(book, insertAuthorNameList, true);
        } else {
            getEntity().authorName = TextUtils.join("/", insertAuthorNameList);
        }
    }

    @Override
    public void update(String newValue, Book newBook) {
        validate(newValue);
        if (isBookUpdate()) {
            bookRepository.replaceAuthor(newBook, insertAuthorNameList, true);
        } else {
            getEntity().authorName = TextUtils.join("/", insertAuthorNameList);
        }
    }

    /**
     * Cuts at the author separator and at "/", keeping empty parts; each part is trimmed.
     */
    static List<String> split(String value) {
        List<String> parts = new ArrayList<>();
        if (TextUtils.isEmpty(value)) {
            return parts;
        }
        String separator = ReadeeApplication.getInstance().getResources().getString(R.string.author_separator);
        for (String part : value.replace(separator, "/").split("/", -1)) {
            parts.add(part.trim());
        }
        return parts;
    }
}
