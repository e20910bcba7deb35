package jp.co.valvilio.readee.util;

import android.text.TextUtils;

import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;

/**
 * Edits the kana of a book's authors: the i-th part of the input belongs to the i-th author, parts
 * separated like the author names (an empty part leaves that author without kana). Stored values
 * are the parts joined with "/".
 */
public class BookAuthorKanaUpdater extends BookPropertyUpdater {

    public BookAuthorKanaUpdater(Book book) {
        super(null);
        this.book = book;
    }

    public BookAuthorKanaUpdater(List<Book> datas) {
        super(null);
        this.datas = datas;
    }

    public BookAuthorKanaUpdater(jp.co.valvilio.readee.data.entity.Book entity) {
        super(entity);
    }

    @Override
    public String getName() {
        return ReadeeApplication.getInstance().getResources().getString(R.string.author_kana);
    }

    @Override
    public String getValue() {
        if (isBookUpdate()) {
            return book != null ? book.authorsNameKana : null;
        } else {
            return getEntity().detailAuthorNameKana;
        }
    }

    @Override
    public String validate(String newValue) {
        return null;
    }

    @Override
    public void update(String newValue) {
        if (isBookUpdate()) {
            bookRepository.updateAuthorKanaForUserEdit(book, BookAuthorUpdater.split(newValue));
        } else {
            getEntity().detailAuthorNameKana = TextUtils.join("/", BookAuthorUpdater.split(newValue));
        }
    }

    @Override
    public void update(String newValue, Book newBook) {
        if (isBookUpdate()) {
            bookRepository.updateAuthorKanaForUserEdit(newBook, BookAuthorUpdater.split(newValue));
        } else {
            getEntity().detailAuthorNameKana = TextUtils.join("/", BookAuthorUpdater.split(newValue));
        }
    }
}
