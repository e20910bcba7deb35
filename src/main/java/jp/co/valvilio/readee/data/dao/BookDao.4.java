package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Singleton;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.events.SqlTimeOutEvent;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Book_Relation;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.AuthorFilterConditionlBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.FinishReadYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordMemoFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.PublisherFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RatingFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReadStatusFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RegisterYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReleaseYearFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SellerFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SeriesNameNewFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.TagFilterConditionlBean;
import jp.co.valvilio.readee.data.model.Publisher;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import timber.log.Timber;

/**
 * Singleton DAO that reads Book and BookShelf rows with raw SQL through the inherited orma
 * connection's readable database, mapping cursor columns by position.
 */
@Singleton
public class BookDao extends AbstractDao<Book, Book_Relation> {

    public Observable<Book> findBooksForFilter(FinishReadYearAndMonthBean finishReadYearAndMonthBean
            , KeywordMemoFilterConditionalBean keywordMemoFilterConditionalBean
            , BookShelfSelect2FilterConditionalBean bookShelfFilterConditionalBean
            , ArrayList<BookShelf> bookShelfs
            , ReadStatusFilterConditionalBean readStatusFilterConditionalBean
            , BookShelf mShelf, Integer starMinusCount
            , List<String> publishers
            , TagFilterConditionlBean tagFilterConditionlBean
            , boolean booleanTag
            , AuthorFilterConditionlBean authorFilterConditionlBean
            , KeywordFilterConditionalBean keywordFilterConditionalBean
            , RegisterYearAndMonthBean registerYearAndMonthBean
            , ReleaseYearFilterConditionalBean releaseYearFilterConditionalBean
            , String queryString, RatingFilterConditionalBean ratingFilterConditionalBean
            , Condition mRate, Condition mAddDay, Condition mSpending
            , SortOrder sortOrder, SortColumn sortColumn, int page, int offset
            , PublisherFilterConditionalBean publisherFilterConditionalBean
            , SellerFilterConditionalBean sellerFilterConditionalBean
            , SeriesNameNewFilterConditionalBean seriesNameFilterConditionalBean) {
        // The SQL and its bind arguments are built once, when this method is called, not when the
        // Observable is subscribed. objects[0] is the SQL text and objects[1] its String[]
        // arguments.
        Object[] objects = makeQuery3(finishReadYearAndMonthBean, keywordMemoFilterConditionalBean,
                bookShelfFilterConditionalBean, bookShelfs, readStatusFilterConditionalBean, mShelf,
                starMinusCount, publishers,
                tagFilterConditionlBean,
                booleanTag,
                authorFilterConditionlBean, keywordFilterConditionalBean, registerYearAndMonthBean,
                releaseYearFilterConditionalBean, queryString, ratingFilterConditionalBean, mRate,
                mAddDay, mSpending, sortOrder, sortColumn, page, offset
                , publisherFilterConditionalBean
                , sellerFilterConditionalBean
                , seriesNameFilterConditionalBean);

        // The query runs again on every subscription, on the subscribing thread. Each row is
        // emitted as soon as it is read rather than collected first.
        return Observable.create(s -> {
            try {
                long start = System.currentTimeMillis();
                final Cursor ret = orma
                        .getConnection().getReadableDatabase().rawQuery((String) objects[0],
                                (String[]) objects[1]);
                Book bd;

                while (ret.moveToNext()) {
                    bd = new Book();

                    // Columns are read with a running index, so the order of reads here must match
                    // the select list that makeQuery3 builds exactly. Inserting or removing a
                    // column there shifts every later field here.
                    int i = 0;
                    bd.id = ret.getLong(i++);
                    bd.bookId = ret.getString(i++);
                    bd.contentz = ret.getString(i++);
                    bd.didSync = ret.getInt(i++);
                    bd.rating = ret.getDouble(i++);

                    // Date columns may hold text or null. A non-null value is parsed with
                    // Timestamp.valueOf, which expects the yyyy-mm-dd hh:mm:ss[.f] form. A null
                    // goes through convertDate(getLong). Both branches advance i, so each date
                    // consumes exactly one column.
                    if (ret.getString(i) != null) {
                        bd.finishReadDate = Timestamp.valueOf(ret.getString(i++));
                    } else {
                        bd.finishReadDate = convertDate(ret.getLong(i++));
                    }

                    bd.genreId = ret.getString(i++);
                    bd.isbn = ret.getString(i++);
                    bd.itemNumber = ret.getString(i++);
                    bd.memo = ret.getString(i++);
                    bd.price = ret.getInt(i++);
                    bd.purchaseDate = convertDate(ret.getLong(i++));
                    bd.rakutenUrl = ret.getString(i++);
                    bd.readState = ret.getInt(i++);
                    if (ret.getString(i) != null) {
                        bd.registerDate = Timestamp.valueOf(ret.getString(i++));
                    } else {
                        bd.registerDate = convertDate(ret.getLong(i++));
                    }

                    if (ret.getString(i) != null) {
                        bd.releaseDate = Timestamp.valueOf(ret.getString(i++));
                    } else {
                        bd.releaseDate = convertDate(ret.getLong(i++));
                    }

                    bd.review = ret.getString(i++);
                    bd.seriesName = ret.getString(i++);
                    // Stored as an integer; only 1 maps to true, and any other value maps to
                    // false.
                    bd.shouldLoadDetailValue = ret.getInt(i++) == 1 ? true : false;
                    bd.size = ret.getString(i++);
                    bd.spoiler = ret.getInt(i++) == 1 ? true : false;
                    bd.subTitle = ret.getString(i++);
                    bd.title = ret.getString(i++);
                    bd.updateDate = convertDate(ret.getLong(i++));
                    bd.evaluation = ret.getInt(i++);
                    bd.evaluationPoint = ret.getInt(i++);
                    bd.reviewTitle = ret.getString(i++);
                    bd.readStartDate = convertDate(ret.getLong(i++));
                    bd.itemCaption = ret.getString(i++);
                    bd.authorsName = ret.getString(i++);
                    bd.authorsNameKana = ret.getString(i++);
                    bd.titleKana = ret.getString(i++);
                    //设置book中publisher的值
                    Publisher p = new Publisher();
                    p.id = ret.getLong(i++);
                    p.name = ret.getString(i++);
                    p.registerDate = convertDate(ret.getLong(i++));
                    p.updateDate = convertDate(ret.getLong(i++));
                    //设置book中publisher的值
                    bd.publisher = p;
                    // These trailing columns come after the publisher columns, so they depend on
                    // the publisher block keeping exactly four reads.
                    bd.new_book_fastest = ret.getInt(i++);
                    bd.bookMemo = ret.getString(i++);
                    bd.normalizeName = ret.getString(i++);
                    bd.seller = ret.getString(i++);
                    bd.seriesNameNew = ret.getString(i++);

                    bd.seriesNo = ret.getString(i++);
                    bd.seriesId = ret.getString(i++);

                    s.onNext(bd);
                }
                ret.close();
                long end = System.currentTimeMillis();
                long time = end - start;
                // The elapsed time covers the query plus whatever time subscribers spend in
                // onNext, since rows are emitted inside the loop. Above 5000 ms an event is
                // posted, keyed by SQL, page and offset, e.g. "<sql>-2-20" with "6200ms".
                if (time > 5000) {
                    EventBus.getDefault().post(new SqlTimeOutEvent((String) objects[0] + "-" + page +
                            "-" + offset, time + "ms"));
                }
                s.onCompleted();
            } catch (SQLiteException e) {
                s.onError(e);
            }

        });
    }

    /**
     * Returns the cover image address of a book. It returns null when the book has no row with
     * IS_COVER = 1 or when the query throws.
     */
    public String findBooksImage(long book_id) {
        List<Object> argsList = new ArrayList<Object>();

        argsList.add(Long.toString(book_id));

        try {
            final Cursor ret = orma
                    .getConnection().getReadableDatabase().rawQuery(
                            "SELECT b.image_url,b.awss3key,b.is_user_image FROM BookImage AS b where b.IS_COVER = 1 and b.book_id  = ? "
                            , (String[]) argsList.toArray(new String[0]));

            String imageurl = null;
            // Only the first matching cover row is used, even if several exist.
            if (ret.moveToNext()) {
                String awss3key = null;
                awss3key = ret.getString(1);
                // is_user_image 0 means the stored image_url is returned as is. Any other value
                // builds the address from the storage key in column 1.
                if (ret.getInt(2) == 0) {
                    imageurl = ret.getString(0);
                } else {
                    // user uploaded images are addressed by their storage key
                    imageurl = "https://user-images.example/" + awss3key;
                }

            }
            ret.close();
            return imageurl;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns the direct children of the shelf whose local _id is given. shelf_parent holds the
     * parent's server id, so the subquery first maps the local _id to its SERVER_ID. The result is
     * an empty list when nothing matches, and null on any exception.
     */
    public List<BookShelf> findBooksShelfs(long bookshelf_id) {
        List<Object> argsList = new ArrayList<Object>();

        argsList.add(Long.toString(bookshelf_id));

        try {
            final Cursor ret = orma
                    .getConnection().getReadableDatabase().rawQuery("SELECT b" +
                            "._id," +
                            "b" +
                            ".server_id," +
                            "b" +
                            ".name," +
                            "b" +
                            ".shelf_level," +
                            "b" +
                            ".shelf_parent FROM BookShelf AS b " +
                            "where b.shelf_parent = (SELECT b" +
                            ".SERVER_ID FROM BookShelf AS b " +
                            "where b._id = ? )",
                            (String[]) argsList.toArray(new String[0]));
            List<BookShelf> BookShelfs = new ArrayList<BookShelf>();
            while (ret.moveToNext()) {
                BookShelf p = new BookShelf();
                Long id = ret.getLong(0);
                p.id = id;
                p.serverId = ret.getString(1);
                p.name = ret.getString(2);
                p.shelfLevel = ret.getInt(3);
                p.shelfParent = ret.getString(4);
                BookShelfs.add(p);
            }
            ret.close();
            return BookShelfs;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 获取所的儿子书架，但不包括自己
     */
    public List<BookShelf> findSonBookShelfsNotIncludParentBookShelf(
            String bookshelf_server_id, List<BookShelf> parents) {
        String querySql;
        List<String> argsList = new ArrayList<String>();
        // There are three cases. A null or empty id selects the level-1 shelf with server_id
        // 111111. The id "111111" selects every other level-1 shelf. Any other id selects the
        // shelves whose shelf_parent equals it. All three are ordered by sort_order. The parents
        // argument is not read.
        if (bookshelf_server_id == null || bookshelf_server_id.length() == 0) {
            querySql = "SELECT b" +
                    "._id," +
                    "b" +
                    ".server_id," +
                    "b" +
                    ".name," +
                    "b" +
                    ".shelf_level," +
                    "b" +
                    ".shelf_parent," +
                    " b" +
                    ".SHARE_FLAG FROM BookShelf AS b " +
                    "where b.shelf_level = 1 and b.server_id = 111111  " +
                    "ORDER BY b.sort_order ASC ";


        } else if ("111111".equals(bookshelf_server_id)) {
            querySql = "SELECT b" +
                    "._id," +
                    "b" +
                    ".server_id," +
                    "b" +
                    ".name," +
                    "b" +
                    ".shelf_level," +
                    "b" +
                    ".shelf_parent, b" +
                    ".SHARE_FLAG FROM BookShelf AS b " +
                    "where b.shelf_level = 1 and b.server_id is not 111111  " +
                    "ORDER BY b.sort_order ASC ";
        } else {
            querySql = "SELECT b" +
                    "._id," +
                    "b" +
                    ".server_id," +
                    "b" +
                    ".name," +
                    "b" +
                    ".shelf_level," +
                    "b" +
                    ".shelf_parent, b" +
                    ".SHARE_FLAG FROM BookShelf AS b " +
                    "where b.shelf_parent = ? " +
                    " ORDER BY b.sort_order ASC ";
            // Only this branch has a placeholder, so the argument list stays empty in the other
            // two. Adding a ? to them requires adding its value to argsList as well.
            argsList.add(bookshelf_server_id);
        }

        try {

            Timber.e(querySql);
            final Cursor ret = orma
                    .getConnection().getReadableDatabase().rawQuery(querySql,
                            argsList.toArray(new String[0]));
            List<BookShelf> BookShelfs = new ArrayList<BookShelf>();
            while (ret.moveToNext()) {
                BookShelf p = new BookShelf();
                Long id = ret.getLong(0);
                p.id = id;
                p.serverId = ret.getString(1);
                p.name = ret.getString(2);
                p.shelfLevel = ret.getInt(3);
                p.shelfParent = ret.getString(4);
                // Column 5 is SHARE_FLAG, which of the shelf queries here only this method
                // selects.
                p.shareFlag = ret.getInt(5);
                BookShelfs.add(p);

            }
            // Returns an empty list when no shelf matches, and null when the query throws.
            ret.close();
            return BookShelfs;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Lists shelves for the shelf filter. With searchbookshelf false it returns the children of
     * bookshelf_id and ignores the filter. With bookshelf_id 1 it works on level-1 shelves.
     * Otherwise it works on the children of bookshelf_id, plus that shelf itself when isserach is
     * true. Returns null on any exception.
     */
    public List<BookShelf> findBooksShelfs(boolean isserach, String bookshelf_server_id, long bookshelf_id, boolean searchbookshelf,
                                           BookShelfSelect2FilterConditionalBean bookShelfsFilterConditionalBean) {
        List<String> servierids = new ArrayList<String>();
        List<String> searchserverids = new ArrayList<String>();

        if (bookShelfsFilterConditionalBean != null) {
            if (bookShelfsFilterConditionalBean.getSelectedBookShelfList() != null
                    && bookShelfsFilterConditionalBean
                    .getSelectedBookShelfList().size() != 0) {
                // Selected entries are split by their item condition: INCLUDE ids go to servierids
                // and NOT_INCLUDE ids to searchserverids. An entry is dropped when it, its
                // condition or its id is null, or when its condition is neither of these.
                for (Integer key : bookShelfsFilterConditionalBean.getSelectedBookShelfList()
                        .keySet()) {
                    if (bookShelfsFilterConditionalBean.getSelectedBookShelfList().get(key) != null
                            && bookShelfsFilterConditionalBean.getSelectedBookShelfList().get(key)
                            .getBookShelfItemCondition() != null
                            &&
                            ItemCondition.INCLUDE.getName().equals(
                                    bookShelfsFilterConditionalBean.getSelectedBookShelfList().get(key)
                                            .getBookShelfItemCondition().getName())) {
                        String bookShelfId = bookShelfsFilterConditionalBean
                                .getSelectedBookShelfList().get(key).
                                        getBookShelfId();
                        if (bookShelfId != null) {
                            servierids.add(bookShelfId);
                        }
                    } else if (bookShelfsFilterConditionalBean.getSelectedBookShelfList().get(key) != null
                            && bookShelfsFilterConditionalBean.getSelectedBookShelfList().get(key)
                            .getBookShelfItemCondition() != null
                            &&
                            ItemCondition.NOT_INCLUDE.getName().equals(
                                    bookShelfsFilterConditionalBean.getSelectedBookShelfList().get(key)
                                            .getBookShelfItemCondition().getName())) {
                        String bookShelfId = bookShelfsFilterConditionalBean
                                .getSelectedBookShelfList().get(key).
                                        getBookShelfId();
                        if (bookShelfId != null) {
                            searchserverids.add(bookShelfId);
                        }
                    }

                }
            }
        }

        // Holds only server-id values, in the order their placeholders are appended: all included
        // ids first, then all excluded ids. Reordering the loops below without reordering these
        // adds would bind values to the wrong placeholders.
        List<String> argsList = new ArrayList<String>();
        String querySql = "SELECT b" +
                "._id," +
                "b" +
                ".server_id," +
                "b" +
                ".name," +
                "b" +
                ".shelf_level," +
                "b" +
                ".shelf_parent FROM BookShelf AS b ";
        if (searchbookshelf) {
            String condition_value = "";
            if (bookshelf_id == 1) {
                if (bookShelfsFilterConditionalBean != null
                        && bookShelfsFilterConditionalBean.getSelectedBookShelfList() != null
                        && bookShelfsFilterConditionalBean
                        .getSelectedBookShelfList().size() != 0) {
                    // isAndOr true joins the terms with or, and false joins them with and. Example
                    // with included A, B and excluded C under or: " b.server_id = ? or
                    // b.server_id = ? or b.server_id != ?" with arguments A, B, C.
                    if (bookShelfsFilterConditionalBean.isAndOr()) {
                        if (servierids.size() != 0
                                && searchserverids.size() != 0) {
                            for (int i = 0; i < servierids.size(); i++) {
                                if (i != 0) {
                                    condition_value += " or ";
                                }
                                condition_value += " b.server_id = ?";
                                argsList.add(servierids.get(i));
                            }
                            for (int j = 0; j < searchserverids.size(); j++) {
                                condition_value += " or b.server_id != ?";
                                argsList.add(searchserverids.get(j));
                            }

                        } else {
                            if (servierids.size() != 0) {
                                for (int i = 0; i < servierids.size(); i++) {
                                    if (i != 0) {
                                        condition_value += " or ";
                                    }
                                    condition_value += " b.server_id = ?";
                                    argsList.add(servierids.get(i));
                                }
                            } else if (searchserverids.size() != 0) {
                                for (int i = 0; i < searchserverids.size(); i++) {
                                    if (i != 0) {
                                        condition_value += " or ";
                                    }
                                    condition_value += " b.server_id != ?";
                                    argsList.add(searchserverids.get(i));
                                }
                            }
                        }

                    } else {
                        if (servierids.size() != 0
                                && searchserverids.size() != 0) {
                            for (int i = 0; i < servierids.size(); i++) {
                                if (i != 0) {
                                    condition_value += " and ";
                                }
                                condition_value += " b.server_id = ?";
                                argsList.add(servierids.get(i));
                            }
                            for (int j = 0; j < searchserverids.size(); j++) {
                                condition_value += " and b.server_id != ?";
                                argsList.add(searchserverids.get(j));
                            }

                        } else {
                            if (servierids.size() != 0) {
                                for (int i = 0; i < servierids.size(); i++) {
                                    if (i != 0) {
                                        condition_value += " and ";
                                    }
                                    condition_value += " b.server_id = ?";
                                    argsList.add(servierids.get(i));
                                }
                            } else if (searchserverids.size() != 0) {
                                for (int i = 0; i < searchserverids.size(); i++) {
                                    if (i != 0) {
                                        condition_value += " and ";
                                    }
                                    condition_value += " b.server_id != ?";
                                    argsList.add(searchserverids.get(i));
                                }
                            }
                        }
                    }
                    // If no selected entry yields an id, condition_value stays empty and querySql
                    // keeps its initial form, which has no where clause.
                    if (condition_value.length() != 0) {
                        querySql = "SELECT b" +
                                "._id," +
                                "b" +
                                ".server_id," +
                                "b" +
                                ".name," +
                                "b" +
                                ".shelf_level," +
                                "b" +
                                ".shelf_parent FROM BookShelf AS b " + " " +
                                "where ( "
                                + condition_value + " ) and ( b" +
                                ".Shelf_LEVEL = 1 ) ";
                    }
                } else {
                    // With no selection at all, every level-1 shelf is returned.
                    querySql = "SELECT b" +
                            "._id," +
                            "b" +
                            ".server_id," +
                            "b" +
                            ".name," +
                            "b" +
                            ".shelf_level," +
                            "b" +
                            ".shelf_parent FROM BookShelf AS b " + " " +
                            "where b" +
                            ".Shelf_LEVEL = 1 ";
                }
            } else {
                // bookshelf_id is a long, so it is written into the SQL as digits rather than
                // bound. argsList therefore carries only the server ids.
                String condition = null;
                if (isserach) {
                    condition = "where  ((b" +
                            ".shelf_parent =  " +
                            "(SELECT b" +
                            ".SERVER_ID FROM BookShelf AS b " +
                            "where b" +
                            "._id = "
                            + bookshelf_id + " )) or b._id = " + bookshelf_id + " ) ";

                } else {
                    condition = "where  ((b" +
                            ".shelf_parent =  " +
                            "(SELECT b" +
                            ".SERVER_ID FROM BookShelf AS b " +
                            "where b" +
                            "._id = "
                            + bookshelf_id + " )) ) ";
                }

                if (bookShelfsFilterConditionalBean != null) {
                    if (bookShelfsFilterConditionalBean.getSelectedBookShelfList() != null
                            && bookShelfsFilterConditionalBean
                            .getSelectedBookShelfList().size() != 0) {
                        // Here the terms are wrapped in parentheses and appended after the parent
                        // condition. Example with included A and excluded C under or: " and (
                        // b.server_id = ? or  b.server_id != ? ) " with arguments A, C. The first
                        // term opens the group and the closing " ) " is added once after the
                        // loops.
                        if (bookShelfsFilterConditionalBean.isAndOr()) {
                            if (servierids.size() != 0
                                    && searchserverids.size() != 0) {
                                for (int i = 0; i < servierids.size(); i++) {
                                    if (i == 0) {
                                        condition_value += " and ( ";
                                    }
                                    condition_value += " b.server_id = ? or ";
                                    argsList.add(servierids.get(i));
                                }
                                for (int j = 0; j < searchserverids.size(); j++) {
                                    // The last term carries no trailing joiner so that the group
                                    // closes cleanly.
                                    if (j != searchserverids.size() - 1) {
                                        condition_value += " b.server_id != ? or ";
                                    } else {
                                        condition_value += " b.server_id != ?";
                                    }
                                    argsList.add(searchserverids.get(j));

                                }
                                condition_value += " ) ";
                            } else {
                                if (servierids.size() != 0) {
                                    for (int i = 0; i < servierids.size(); i++) {
                                        if (i == 0) {
                                            condition_value += " and (  ";
                                        }
                                        if (i != servierids.size() - 1) {
                                            condition_value += " b.server_id = ? or ";
                                        } else {
                                            condition_value += " b.server_id = ?";
                                        }
                                        argsList.add(servierids.get(i));

                                    }
                                    condition_value += " ) ";
                                } else if (searchserverids.size() != 0) {
                                    for (int i = 0; i < searchserverids.size(); i++) {
                                        if (i == 0) {
                                            condition_value += " and (  ";
                                        }
                                        if (i != searchserverids.size() - 1) {
                                            condition_value += " b.server_id != ? or ";
                                        } else {
                                            condition_value += " b.server_id != ?";
                                        }
                                        argsList.add(searchserverids.get(i));

                                    }
                                    condition_value += " ) ";
                                }
                            }

                        } else {
                            // Same structure as the or case, but joined with and.
                            if (servierids.size() != 0
                                    && searchserverids.size() != 0) {
                                for (int i = 0; i < servierids.size(); i++) {
                                    if (i == 0) {
                                        condition_value += " and  ( ";
                                    }
                                    condition_value += " b.server_id = ? and ";
                                    argsList.add(servierids.get(i));
                                }
                                for (int j = 0; j < searchserverids.size(); j++) {
                                    if (j != searchserverids.size() - 1) {
                                        condition_value += " b.server_id != ? and ";
                                    } else {
                                        condition_value += " b.server_id != ?";
                                    }
                                    argsList.add(searchserverids.get(j));

                                }
                                condition_value += " ) ";
                            } else {
                                if (servierids.size() != 0) {
                                    for (int i = 0; i < servierids.size(); i++) {
                                        if (i == 0) {
                                            condition_value += " and (  ";
                                        }
                                        if (i != servierids.size() - 1) {
                                            condition_value += " b.server_id = ? and ";
                                        } else {
                                            condition_value += " b.server_id = ?";
                                        }
                                        argsList.add(servierids.get(i));

                                    }
                                    condition_value += " ) ";
                                } else if (searchserverids.size() != 0) {
                                    for (int i = 0; i < searchserverids.size(); i++) {
                                        if (i == 0) {
                                            condition_value += " and (  ";
                                        }
                                        if (i != searchserverids.size() - 1) {
                                            condition_value += " b.server_id != ? and ";
                                        } else {
                                            condition_value += " b.server_id != ?";
                                        }
                                        argsList.add(searchserverids.get(i));

                                    }
                                    condition_value += " ) ";
                                }
                            }
                        }

                        // A selected list that yields no ids leaves only the parent condition in
                        // effect.
                        if (condition_value.length() == 0) {
                            querySql = "SELECT b" +
                                    "._id," +
                                    "b" +
                                    ".server_id," +
                                    "b" +
                                    ".name," +
                                    "b" +
                                    ".shelf_level," +
                                    "b" +
                                    ".shelf_parent FROM BookShelf AS b " +
                                    condition;
                        } else {
                            querySql = "SELECT b" +
                                    "._id," +
                                    "b" +
                                    ".server_id," +
                                    "b" +
                                    ".name," +
                                    "b" +
                                    ".shelf_level," +
                                    "b" +
                                    ".shelf_parent FROM BookShelf AS b " +
                                    condition + condition_value;
                        }

                    } else {
                        querySql = "SELECT b" +
                                "._id," +
                                "b" +
                                ".server_id," +
                                "b" +
                                ".name," +
                                "b" +
                                ".shelf_level," +
                                "b" +
                                ".shelf_parent FROM BookShelf AS b " +
                                condition;
                    }

                } else {
                    querySql = "SELECT b" +
                            "._id," +
                            "b" +
                            ".server_id," +
                            "b" +
                            ".name," +
                            "b" +
                            ".shelf_level," +
                            "b" +
                            ".shelf_parent FROM BookShelf AS b " +
                            condition;
                }

            }
        } else {
            // Without searchbookshelf the filter is ignored, and argsList stays empty because
            // nothing is bound.
            String condition = " where  b" +
                    ".shelf_parent =  " +
                    "(SELECT b" +
                    ".SERVER_ID FROM BookShelf AS b " +
                    "where b" +
                    "._id = "
                    + bookshelf_id + " )";

            querySql = "SELECT b" +
                    "._id," +
                    "b" +
                    ".server_id," +
                    "b" +
                    ".name," +
                    "b" +
                    ".shelf_level," +
                    "b" +
                    ".shelf_parent FROM BookShelf AS b " +
                    condition;
        }
        Log.e("BookDao", "querySql : " + querySql);

        try {
            Timber.e(querySql);
            final Cursor ret = orma
                    .getConnection().getReadableDatabase().rawQuery(querySql,
                            argsList.toArray(new String[0]));
            List<BookShelf> myBookShelf = new ArrayList<BookShelf>();
            // Columns 0 to 4 follow the select list: _id, server_id, name, shelf_level,
            // shelf_parent.
            while (ret.moveToNext()) {
                BookShelf p = new BookShelf();
                Long id = ret.getLong(0);
                p.id = id;
                p.serverId = ret.getString(1);
                p.name = ret.getString(2);
                p.shelfLevel = ret.getInt(3);
                p.shelfParent = ret.getString(4);
                myBookShelf.add(p);
            }
            ret.close();
            return myBookShelf;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
