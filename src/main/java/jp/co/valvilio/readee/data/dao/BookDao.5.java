package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import javax.inject.Singleton;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Book_Relation;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.AuthorFilterConditionlBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReadStatusFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.TagFilterConditionlBean;
import jp.co.valvilio.readee.data.util.StringUtil;

import rx.Observable;

import timber.log.Timber;

/**
 * Hand-written SQLite queries over the orma connection for shelves, shelf membership and book
 * lists.
 */
@Singleton
public class BookDao extends AbstractDao<Book, Book_Relation> {

    /**
     * 书架的查询方法
     */
    public List<BookShelf> findBooksShelfs(String SHELF_PARENT, long id, boolean isNested, BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean) {
        // Column order here fixes the cursor indices 0 to 4 read below.
        String sql = "SELECT b._id,b.server_id,b.name,b.shelf_level,b.shelf_parent FROM BookShelf AS b ";
        ArrayList<String> include_bookshilefName_list = new ArrayList<>();
        ArrayList<String> exclude_bookshilefName_list = new ArrayList<>();
        if (bookShelfSelect2FilterConditionalBean != null) {
            if (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList() != null) {
                if (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().size() != 0) {
                    // Entries with a null condition or a null shelf id are skipped. Conditions
                    // other than INCLUDE and NOT_INCLUDE add nothing.
                    for (Integer position : bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().keySet()) {
                        if (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(position) != null) {
                            if (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(position).getBookShelfItemCondition() != null) {
                                if (ItemCondition.INCLUDE.getName().equals(bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(position).getBookShelfItemCondition().getName())) {
                                    String bookShelfName = bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(position).getBookShelfId();
                                    if (bookShelfName != null) {
                                        include_bookshilefName_list.add(bookShelfName);
                                    }
                                } else if (ItemCondition.NOT_INCLUDE.getName().equals(bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(position).getBookShelfItemCondition().getName())) {
                                    String bookShelfName = bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(position).getBookShelfId();
                                    if (bookShelfName != null) {
                                        exclude_bookshilefName_list.add(bookShelfName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Placeholders are bound by position, so values are added here in the same order their "?"
        // is appended to saveSERVER_ID: all includes first, then all excludes.
        List<String> queryArgs = new ArrayList<>();
        if (isNested) {

            String saveSERVER_ID = "";
            if (id == 1) {
                if (bookShelfSelect2FilterConditionalBean != null) {
                    if (bookShelfSelect2FilterConditionalBean
                            .getSelectedBookShelfList() != null) {
                        if (bookShelfSelect2FilterConditionalBean
                                .getSelectedBookShelfList().size() != 0) {
                            // isAndOr true joins the terms with "or"; false joins them with "and".
                            // For example, include A, B and exclude C in "or" mode gives "
                            // b.server_id = ? or  b.server_id = ? or b.server_id != ?" with args
                            // [A, B, C].
                            if (bookShelfSelect2FilterConditionalBean.isAndOr()) {
                                // 或
                                if (include_bookshilefName_list.size() != 0 && exclude_bookshilefName_list.size() != 0) {
                                    // 包括&外包括
                                    for (int i = 0; i < include_bookshilefName_list.size(); i++) {
                                        if (i != 0) {
                                            saveSERVER_ID += " or ";
                                        }
                                        saveSERVER_ID += " b.server_id = ?";
                                        queryArgs.add(include_bookshilefName_list.get(i));
                                    }
                                    for (int i = 0; i < exclude_bookshilefName_list.size(); i++) {
                                        // No first-item guard is needed here, because this branch
                                        // has a non-empty include list and so a term always
                                        // precedes each exclude.
                                        saveSERVER_ID += " or";

                                        saveSERVER_ID += " b.server_id != ?";
                                        queryArgs.add(exclude_bookshilefName_list.get(i));
                                    }
                                } else if (include_bookshilefName_list.size() != 0) {
                                    // 包括
                                    for (int i = 0; i < include_bookshilefName_list.size(); i++) {
                                        if (i != 0) {
                                            saveSERVER_ID += " or ";
                                        }
                                        saveSERVER_ID += " b.server_id = ?";
                                        queryArgs.add(include_bookshilefName_list.get(i));
                                    }
                                } else if (exclude_bookshilefName_list.size() != 0) {
                                    // 外包括
                                    for (int i = 0; i < exclude_bookshilefName_list.size(); i++) {
                                        if (i != 0) {
                                            saveSERVER_ID += " or ";
                                        }
                                        saveSERVER_ID += " b.server_id != ?";
                                        queryArgs.add(exclude_bookshilefName_list.get(i));
                                    }
                                }
                            } else {
                                // 且
                                if (include_bookshilefName_list.size() != 0 && exclude_bookshilefName_list.size() != 0) {
                                    // 包括&外包括
                                    for (int i = 0; i < include_bookshilefName_list.size(); i++) {
                                        if (i != 0) {
                                            saveSERVER_ID += " and ";
                                        }
                                        saveSERVER_ID += " b.server_id = ?";
                                        queryArgs.add(include_bookshilefName_list.get(i));
                                    }
                                    for (int i = 0; i < exclude_bookshilefName_list.size(); i++) {
                                        saveSERVER_ID += " and";

                                        saveSERVER_ID += " b.server_id != ?";
                                        queryArgs.add(exclude_bookshilefName_list.get(i));
                                    }
                                } else if (include_bookshilefName_list.size() != 0) {
                                    // 包括
                                    for (int i = 0; i < include_bookshilefName_list.size(); i++) {
                                        if (i != 0) {
                                            saveSERVER_ID += " and ";
                                        }
                                        saveSERVER_ID += " b.server_id = ?";
                                        queryArgs.add(include_bookshilefName_list.get(i));
                                    }
                                } else if (exclude_bookshilefName_list.size() != 0) {
                                    // 外包括
                                    for (int i = 0; i < exclude_bookshilefName_list.size(); i++) {
                                        if (i != 0) {
                                            saveSERVER_ID += " and ";
                                        }
                                        saveSERVER_ID += " b.server_id != ?";
                                        queryArgs.add(exclude_bookshilefName_list.get(i));
                                    }
                                }
                            }
                            // The level-1 condition is added only together with filter terms, or
                            // in the branches below when no selection exists.
                            if (saveSERVER_ID.length() != 0) {
                                sql += " where " + saveSERVER_ID + " and ( b.Shelf_LEVEL = 1 ) ";
                            }
                        } else {
                            sql += " where b.Shelf_LEVEL = 1 ";
                        }
                    } else {
                        sql += " where b.Shelf_LEVEL = 1 ";
                    }
                } else {
                    sql += " where b.Shelf_LEVEL = 1 ";
                }
            } else {
                // shelf_parent holds the parent's server_id, so the subquery maps the local _id to
                // it. id is a long, so it is written into the SQL text rather than bound.
                String idSql = "(SELECT b.SERVER_ID FROM BookShelf AS b where b._id = " + id + " )";
                String sqlParent = "where  ((b.shelf_parent =  " + idSql + ") ) ";
                sql += sqlParent;

                if (bookShelfSelect2FilterConditionalBean != null) {
                    if (bookShelfSelect2FilterConditionalBean
                            .getSelectedBookShelfList() != null) {
                        if (bookShelfSelect2FilterConditionalBean
                                .getSelectedBookShelfList().size() != 0) {
                            if (bookShelfSelect2FilterConditionalBean.isAndOr()) {
                                // 或
                                if (include_bookshilefName_list.size() != 0 && exclude_bookshilefName_list.size() != 0) {
                                    // 包括&外包括
                                    for (int i = 0; i < include_bookshilefName_list.size(); i++) {
                                        // A WHERE on the parent already exists, so the filter is
                                        // joined with "and" and wrapped in parentheses to keep its
                                        // "or" terms from escaping the parent condition. For
                                        // example, include A and exclude B in "or" mode gives "
                                        // and ( b.server_id = ? or  b.server_id != ? ) " with args
                                        // [A, B].
                                        if (i == 0) {
                                            saveSERVER_ID += " and ( ";
                                        }
                                        // Every include term ends with " or ". This only works
                                        // because this branch guarantees at least one exclude term
                                        // follows to complete the expression.
                                        saveSERVER_ID += " b.server_id = ? or ";
                                        queryArgs.add(include_bookshilefName_list.get(i));
                                    }
                                    for (int i = 0; i < exclude_bookshilefName_list.size(); i++) {
                                        // The last exclude term has no joiner so the closing
                                        // parenthesis can follow it directly.
                                        if (i == exclude_bookshilefName_list.size() - 1) {
                                            saveSERVER_ID += " b.server_id != ?";
                                        } else {
                                            saveSERVER_ID += " b.server_id != ? or ";
                                        }
                                        queryArgs.add(exclude_bookshilefName_list.get(i));
                                    }
                                    saveSERVER_ID += " ) ";
                                } else if (include_bookshilefName_list.size() != 0) {
                                    // 包括
                                    for (int i = 0; i < include_bookshilefName_list.size(); i++) {
                                        if (i == 0) {
                                            saveSERVER_ID += " and (  ";
                                        }
                                        if (i == include_bookshilefName_list.size() - 1) {
                                            saveSERVER_ID += " b.server_id = ?";
                                        } else {
                                            saveSERVER_ID += " b.server_id = ? or ";
                                        }
                                        queryArgs.add(include_bookshilefName_list.get(i));
                                    }
                                    saveSERVER_ID += " ) ";
                                } else if (exclude_bookshilefName_list.size() != 0) {
                                    // 外包括
                                    for (int i = 0; i < exclude_bookshilefName_list.size(); i++) {
                                        if (i == 0) {
                                            saveSERVER_ID += " and (  ";
                                        }
                                        if (i == exclude_bookshilefName_list.size() - 1) {

                                            saveSERVER_ID += " b.server_id != ?";
                                        } else {
                                            saveSERVER_ID += " b.server_id != ? or ";
                                        }
                                        queryArgs.add(exclude_bookshilefName_list.get(i));
                                    }
                                    saveSERVER_ID += " ) ";
                                }
                            } else {
                                // 且
                                if (include_bookshilefName_list.size() != 0 && exclude_bookshilefName_list.size() != 0) {
                                    // 包括&外包括
                                    for (int i = 0; i < include_bookshilefName_list.size(); i++) {
                                        if (i == 0) {
                                            saveSERVER_ID += " and  ( ";
                                        }
                                        saveSERVER_ID += " b.server_id = ? and ";
                                        queryArgs.add(include_bookshilefName_list.get(i));
                                    }
                                    for (int i = 0; i < exclude_bookshilefName_list.size(); i++) {
                                        if (i == exclude_bookshilefName_list.size() - 1) {

                                            saveSERVER_ID += " b.server_id != ?";
                                        } else {
                                            saveSERVER_ID += " b.server_id != ? and ";
                                        }
                                        queryArgs.add(exclude_bookshilefName_list.get(i));
                                    }
                                    saveSERVER_ID += " ) ";
                                } else if (include_bookshilefName_list.size() != 0) {
                                    // 包括
                                    for (int i = 0; i < include_bookshilefName_list.size(); i++) {
                                        if (i == 0) {
                                            saveSERVER_ID += " and (  ";
                                        }
                                        if (i == include_bookshilefName_list.size() - 1) {
                                            saveSERVER_ID += " b.server_id = ?";
                                        } else {
                                            saveSERVER_ID += " b.server_id = ? and ";
                                        }
                                        queryArgs.add(include_bookshilefName_list.get(i));
                                    }
                                    saveSERVER_ID += " ) ";
                                } else if (exclude_bookshilefName_list.size() != 0) {
                                    // 外包括
                                    for (int i = 0; i < exclude_bookshilefName_list.size(); i++) {
                                        if (i == 0) {
                                            saveSERVER_ID += " and (  ";
                                        }
                                        if (i == exclude_bookshilefName_list.size() - 1) {

                                            saveSERVER_ID += " b.server_id != ?";
                                        } else {
                                            saveSERVER_ID += " b.server_id != ? and ";
                                        }
                                        queryArgs.add(exclude_bookshilefName_list.get(i));
                                    }
                                    saveSERVER_ID += " ) ";
                                }
                            }
                            // When no filter terms were built, only the parent condition applies.
                            if (saveSERVER_ID.length() != 0) {
                                sql += saveSERVER_ID;
                            }
                        }
                    }
                }
            }
        } else {
            // Without nesting, only the direct children of the shelf are listed. The selection
            // filter is ignored and queryArgs stays empty.
            String idSql = "(SELECT b.SERVER_ID FROM BookShelf AS b where b._id = " + id + " )";
            String SHELF_PARENT_string = " where  b.shelf_parent =  " + idSql;
            sql += SHELF_PARENT_string;
        }
        Log.e("BookDao", "querySql : " + sql);
        try {
            Timber.e(sql);
            Cursor cursor = this.orma.getConnection().getReadableDatabase().rawQuery(sql,
                    queryArgs.toArray(new String[0]));
            List<BookShelf> bookshelf = new ArrayList<>();
            while (cursor.moveToNext()) {
                long id4book = cursor.getLong(0);
                BookShelf bookShelf = new BookShelf();
                bookShelf.id = id4book;
                bookShelf.serverId = cursor.getString(1);
                bookShelf.name = cursor.getString(2);
                bookShelf.shelfLevel = cursor.getInt(3);
                bookShelf.shelfParent = cursor.getString(4);
                bookshelf.add(bookShelf);
            }
            cursor.close();
            return bookshelf;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers must tell null (failure) from an empty list
        // (no rows).
        return null;
    }

    /**
     * 根据书架的Id查询出来对应书架中的书籍的Id的集合
     */
    public List<String> findBookIdByBookShelfId(long bookShelfId) {
        String sb = "select Book.BOOK_ID from BooksToBookshelfs left join Book"
                + " on BooksToBookshelfs.BOOK_ID = BOOK._id"
                + " where BooksToBookshelfs.BookSHELF_ID = " + bookShelfId;
        List<String> bookIds = new ArrayList<>();
        Cursor c = orma.getConnection()
                .rawQuery(sb);
        while (c.moveToNext()) {
            bookIds.add(c.getString(0));
        }
        c.close();
        return bookIds;
    }

    /**
     * 查询书架中除指定书籍以外的书籍
     */
    public ArrayList<Book> findBooks(long BookshelfId, long book_id) {
        ArrayList<Book> books = new ArrayList<>();
        List<String> args = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("SELECT b.book_id ");
            sb.append("FROM BooksToBookshelfs AS b where ");
            sb.append("b.book_id != ");
            sb.append(book_id);
            sb.append(" and b.bookshelf_id = ? ");
            args.add(Long.toString(BookshelfId));
            SQLiteDatabase database = orma.getConnection().getReadableDatabase();
            Cursor c = database.rawQuery(sb.toString(),
                    args.toArray(new String[0]));
            while (c.moveToNext()) {
                long book_id_id = c.getLong(0);
                String bookSql = "SELECT b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE,"
                        + " b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL,"
                        + " b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME,"
                        + " b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE,"
                        + " b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,"
                        + "b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, b.NEW_BOOK_FASTEST,"
                        + " b.SHARE_FLAG, b.BOOKMEMO FROM Book as b where b._id = ?";
                // args is reused: the outer query has already been issued, so it is cleared before
                // binding the single _id for this book.
                args.clear();

                args.add(Long.toString(book_id_id));
                Cursor cc = database.rawQuery(bookSql,
                        args.toArray(new String[0]));
                while (cc.moveToNext()) {
                    Book book = new Book();
                    book.id = cc.getLong(0);
                    book.bookId = cc.getString(1);
                    book.contentz = cc.getString(2);
                    book.didSync = cc.getInt(3);
                    book.rating = cc.getDouble(4);
                    book.finishReadDate = convertDate(cc.getLong(5));
                    book.genreId = cc.getString(6);
                    book.isbn = cc.getString(7);
                    book.itemNumber = cc.getString(8);
                    book.memo = cc.getString(9);
                    book.price = cc.getInt(10);
                    book.purchaseDate = convertDate(cc.getLong(11));
                    book.rakutenUrl = cc.getString(12);
                    book.readState = cc.getInt(13);
                    book.registerDate = convertDate(cc.getLong(14));
                    book.releaseDate = convertDate(cc.getLong(15));
                    book.review = cc.getString(16);
                    book.seriesName = cc.getString(17);
                    book.shouldLoadDetailValue = cc.getInt(18) == 1;
                    book.size = cc.getString(19);
                    book.spoiler = cc.getInt(20) == 1;
                    book.subTitle = cc.getString(21);
                    book.title = cc.getString(22);
                    book.updateDate = convertDate(cc.getLong(23));
                    book.evaluation = cc.getInt(24);
                    book.evaluationPoint = cc.getInt(25);
                    book.reviewTitle = cc.getString(26);
                    book.readStartDate = convertDate(cc.getLong(27));
                    book.itemCaption = cc.getString(28);
                    book.authorsName = cc.getString(29);
                    book.authorsNameKana = cc.getString(30);
                    book.titleKana = cc.getString(31);
                    // Index 32 (PUBLISHER_ID) is selected but not read, so indices 33 to 35 are
                    // the last three columns of this SELECT.
                    book.new_book_fastest = cc.getInt(33);
                    book.share_flag = cc.getInt(34);
                    book.bookMemo = cc.getString(35);
                    // A cover image URL replaces rakutenUrl. With several cover rows, the last
                    // non-null one wins.
                    String sbc = "SELECT b.image_url FROM BookImage AS b where b.IS_COVER = 1 and b.book_id  = ? ";
                    List<String> argsc = new ArrayList<>();
                    argsc.add(Long.toString(book.id));
                    Cursor cursor = database.rawQuery(sbc,
                            argsc.toArray(new String[0]));
                    while (cursor.moveToNext()) {
                        String imageUrl = cursor.getString(0);
                        if (imageUrl != null) {
                            book.rakutenUrl = imageUrl;
                        }
                    }
                    cursor.close();
                    books.add(book);
                }
                cc.close();
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
            return books;
        }
        return books;
    }

    /**
     * Returns at most size books from the shelf in link-row order. The limit is checked after each
     * add, so a size of 0 or less still returns one book when the shelf has any.
     */
    public ArrayList<Book> findBooksByBookShelfId(long BookshelfId, int size) {
        ArrayList<Book> books = new ArrayList<>();
        List<String> args = new ArrayList<>();
        try {
            SQLiteDatabase database = orma.getConnection().getReadableDatabase();
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT b.book_id ");
            sb.append("FROM BooksToBookshelfs AS b where ");
            sb.append(" b.bookshelf_id = ? ");
            args.add(Long.toString(BookshelfId));
            Cursor c = database.rawQuery(sb.toString(),
                    args.toArray(new String[0]));
            while (c.moveToNext()) {
                long book_id_index = c.getLong(0);
                // This SELECT has no SHARE_FLAG, so BOOKMEMO is index 34 and share_flag stays
                // unset. No cover lookup is done here either.
                String bookSql = "SELECT b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE,"
                        + " b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL,"
                        + " b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME,"
                        + " b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE,"
                        + " b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,"
                        + "b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID,b.NEW_BOOK_FASTEST,"
                        + " b.BOOKMEMO FROM Book as b where b._id = ?";
                args.clear();
                args.add(Long.toString(book_id_index));
                Cursor cc = database.rawQuery(bookSql,
                        args.toArray(new String[0]));
                while (cc.moveToNext()) {
                    Book book = new Book();
                    book.id = cc.getLong(0);
                    book.bookId = cc.getString(1);
                    book.contentz = cc.getString(2);
                    book.didSync = cc.getInt(3);
                    book.rating = cc.getDouble(4);
                    book.finishReadDate = convertDate(cc.getLong(5));
                    book.genreId = cc.getString(6);
                    book.isbn = cc.getString(7);
                    book.itemNumber = cc.getString(8);
                    book.memo = cc.getString(9);
                    book.price = cc.getInt(10);
                    book.purchaseDate = convertDate(cc.getLong(11));
                    book.rakutenUrl = cc.getString(12);
                    book.readState = cc.getInt(13);
                    book.registerDate = convertDate(cc.getLong(14));
                    book.releaseDate = convertDate(cc.getLong(15));
                    book.review = cc.getString(16);
                    book.seriesName = cc.getString(17);
                    book.shouldLoadDetailValue = cc.getInt(18) == 1;
                    book.size = cc.getString(19);
                    book.spoiler = cc.getInt(20) == 1;
                    book.subTitle = cc.getString(21);
                    book.title = cc.getString(22);
                    book.updateDate = convertDate(cc.getLong(23));
                    book.evaluation = cc.getInt(24);
                    book.evaluationPoint = cc.getInt(25);
                    book.reviewTitle = cc.getString(26);
                    book.readStartDate = convertDate(cc.getLong(27));
                    book.itemCaption = cc.getString(28);
                    book.authorsName = cc.getString(29);
                    book.authorsNameKana = cc.getString(30);
                    book.titleKana = cc.getString(31);
                    book.new_book_fastest = cc.getInt(33);
                    book.bookMemo = cc.getString(34);
                    books.add(book);
                    // Leaves the inner loop. The matching check after cc.close() then leaves the
                    // outer loop, so both cursors are closed.
                    if (books.size() >= size) {
                        break;
                    }
                }
                cc.close();
                if (books.size() >= size) {
                    break;
                }
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
            return books;
        }
        return books;
    }



    /**
     * 查询指定父书架下的书架Id
     */
    public ArrayList<BookShelf> findBookShelfs(String SHELF_PARENT) {
        ArrayList<BookShelf> bookshelfs = new ArrayList<>();
        List<String> args = new ArrayList<>();
        args.add(SHELF_PARENT);
        try {
            SQLiteDatabase database = orma.getConnection().getReadableDatabase();
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT b._id");
            sb.append(" FROM BookShelf");
            sb.append(" AS b where ");
            sb.append("b.shelf_parent");
            sb.append(" = ? ");
            Cursor c = database.rawQuery(sb.toString(),
                    args.toArray(new String[0]));
            while (c.moveToNext()) {
                BookShelf bookShelf = new BookShelf();
                bookShelf.id = c.getInt(0);
                bookshelfs.add(bookShelf);
            }
            c.close();
        } catch (Exception e) {
            Log.e("TestImage", "findBookShelfs");
            e.printStackTrace();
            return bookshelfs;
        }
        return bookshelfs;
    }


    /**
     * 获得图书的数量和作家的数量
     */
    public Observable<Integer> getBookCountAndAuthorCount(final String keyword,
                                                          final ArrayList<BookShelf> bookShelfList,
                                                          final ReadStatusFilterConditionalBean readStatusFilterConditionalBean ,
                                           final BookShelf currentShelf, final Integer serverId,
                                           final List<String> tagNames,
                                           final TagFilterConditionlBean tagFilterConditionlBean,
                                           final boolean isTagNot,
                                           final AuthorFilterConditionlBean authorNameFilterConditionlBean,
                                           final String authorName,
                                           final List<Integer> evaluation,
                                           final List<Integer> readStatus,
                                           final String s,
                                           final int evaluationValue,
                                           final Condition bookIsbn,
                                           final Condition rating,
                                           final Condition condition,
                                           final SortOrder sortOrder,
                                           final SortColumn sortColumn,
                                           final int offset,
                                           final int limit,
                                           final List<String> serverIdList,
                                           final List<Book> rang) {
        // The SQL and its args are built once, at call time. The query itself runs again on every
        // subscription.
        Object[] param = makeQuery(keyword, bookShelfList, readStatusFilterConditionalBean,currentShelf, serverId,
                tagNames, tagFilterConditionlBean, isTagNot, authorNameFilterConditionlBean, authorName, evaluation,
                readStatus, s, evaluationValue, bookIsbn, rating, condition, sortOrder, sortColumn, offset, limit, serverIdList, rang);
        return Observable.create(subscriber -> {
            try {
                HashSet<String> authorSet = new HashSet<>();
                // param[0] is the SQL and param[1] its bind arguments, as returned by makeQuery.
                Cursor cursor = orma.getConnection().getReadableDatabase().rawQuery((String) param[0], (String[]) param[1]);
                while (cursor.moveToNext()) {
                    // Index 29 is AUTHORS_NAME, matching the Book column order used elsewhere in
                    // this class.
                    String authorName4Book = cursor.getString(29);
                    if (authorName4Book != null) {

                        // Multiple authors are stored separated by "/". Segments are not trimmed,
                        // and empty ones are skipped, so "X//Y/X" counts 2 authors.
                        for (String authorName_dele2 : authorName4Book.split("/")) {
                            if (!StringUtil.isNullOrEmpty(authorName_dele2)) {
                                authorSet.add(authorName_dele2);
                            }
                        }
                    }
                }
                subscriber.onNext(cursor.getCount());
                subscriber.onNext(authorSet.size());
                subscriber.onCompleted();
                cursor.close();
            } catch (SQLiteException e) {
                subscriber.onError(e);
            }
        });
    }


    /**
     * 递归查找子书架，并按包括/外包括列表过滤
     */
    private List<BookShelf> findBookShlefLooper(String aimServerId,
                                                ArrayList<String> bookShlfName_include,
                                                ArrayList<String> bookShlfName_exclude,
                                                boolean isAndOr) {
        Log.e("findBookShlefLooper", "thread : " + Thread.currentThread().getName());
        List<BookShelf> bookShelf = new ArrayList<>();
        // A null or empty server id returns a single fixed shelf with id 1 and sortOrder 1, with
        // no recursion.
        if (aimServerId == null || aimServerId.length() == 0) {
            BookShelf bookShelf1 = new BookShelf();
            bookShelf1.id = 1L;
            bookShelf1.serverId = "111111";
            bookShelf1.sortOrder = 1;
            bookShelf.add(bookShelf1);
            return bookShelf;
        } else {
            for (BookShelf bookShelf2 : findSonBookShelfsNotIncludParentBookShelf(aimServerId, null)) {
                // In "or" mode a shelf is dropped only when both lists are non-null, the shelf is
                // excluded and it is not included. Null lists keep every shelf.
                if (isAndOr) {
                    if (bookShlfName_include != null && bookShlfName_exclude != null
                            && !bookShlfName_include.contains(bookShelf2.serverId)
                            && bookShlfName_exclude.contains(bookShelf2.serverId)) {
                        continue;
                    }
                    bookShelf.add(bookShelf2);
                    bookShelf.addAll(findBookShlefLooper(bookShelf2.serverId, bookShlfName_include, bookShlfName_exclude, isAndOr));
                } else {
                    // In "and" mode both lists must be non-null. A shelf is kept only when it is
                    // included and not excluded.
                    if (bookShlfName_include.contains(bookShelf2.serverId)) {
                        if (!bookShlfName_exclude.contains(bookShelf2.serverId)) {
                            bookShelf.add(bookShelf2);
                            bookShelf.addAll(findBookShlefLooper(bookShelf2.serverId, bookShlfName_include, bookShlfName_exclude, isAndOr));
                        }
                    }
                }
            }
            return bookShelf;
        }
    }

}
