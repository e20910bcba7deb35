/*
 * Stores and queries new-release books in an Orma SQLite database: book rows, author rows, and two
 * link tables that tie books to authors (NewBookAuthorsToNewBooks) and to saved search settings
 * (NewBookSettingsToNewBooks). getBookList builds a raw SQL query and streams the mapped rows
 * through an RxJava Observable. insert adds or refreshes books and authors and links them inside
 * one transaction. deleteAllNewBooks removes a book with checkNewBookSettingID, then
 * deleteAuthorNewBooks, which uses checkNewBookAuthorID and cheakAuthor. The
 * "needFormatAuthorName" preference decides whether authors are matched by normalized name or by
 * id, and whether insert fills normalizeName.
 */
package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.events.SqlTimeOutEvent;
import jp.co.valvilio.readee.data.importapp.Strings;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.model.NewBook;
import jp.co.valvilio.readee.data.model.NewBookAuthor;
import jp.co.valvilio.readee.data.model.NewBookAuthor_Relation;
import jp.co.valvilio.readee.data.model.NewBookAuthor_Selector;
import jp.co.valvilio.readee.data.model.NewBookAuthor_Updater;
import jp.co.valvilio.readee.data.model.NewBookAuthorsToNewBooks;
import jp.co.valvilio.readee.data.model.NewBookSetting;
import jp.co.valvilio.readee.data.model.NewBookSettingsToNewBooks;
import jp.co.valvilio.readee.data.model.NewBook_Relation;
import jp.co.valvilio.readee.data.model.NewBook_Selector;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Single;
import rx.Subscriber;

import timber.log.Timber;

/**
 * One shared instance, so every caller works through the same OrmaDatabase handle.
 */
@Singleton
public class NewBookDao {

    /**
     * Set once by the constructor and used by every query and write below.
     */
    OrmaDatabase orma;

    /**
     * Filled by field injection, not by the constructor. getBookList reads it, while insert uses
     * the SpHelper passed in as an argument instead.
     */
    @Inject SpHelper spHelper;

    @Inject
    public NewBookDao(OrmaDatabase orma) {
        this.orma = orma;
    }

    public NewBook_Relation getNewBookRelation() {
        return orma.relationOfNewBook();
    }

    public NewBook_Selector find() {
        return getNewBookRelation().selector();
    }

    public NewBookAuthor_Relation getNewBookAuthorRelation() {
        return orma.relationOfNewBookAuthor();
    }

    public NewBookAuthor_Selector getNewBookAuthors() {
        return getNewBookAuthorRelation().selector();
    }

    /**
     * Returns an updater that is only prepared; nothing is written until the caller runs execute()
     * on it.
     */
    public NewBookAuthor_Updater updateNormalizeName(NewBookAuthor newBookAuthor) {
        return orma.relationOfNewBookAuthor()
                .updater()
                .idEq(newBookAuthor.id)
                .normalizeName(newBookAuthor.normalizeName);
    }

    /**
     * Builds one SQL statement and an args list whose order must match the order of the ?
     * placeholders. That order is the setting id, then the author names, the author-name filter,
     * the three title filters, the genre, the limit and the offset. Nothing runs until the
     * returned Observable is subscribed.
     */
    public Observable<NewBook> getBookList(NewBookSetting newBookSetting, Genre genre, List<NewBookAuthor> newBookAuthorList, boolean isAuthorEq, String keyword, SortColumn sortColumn, SortOrder sortOrder, int maxCapacity, int index) {
        List<String> args = new ArrayList<>();
        args.add(Long.toString(newBookSetting.id));
        // The keyword is wrapped for a LIKE substring match, so "cat" becomes "%cat%". An empty or
        // null keyword adds no keyword condition at all.
        String filter = null;
        if (!TextUtils.isEmpty(keyword)) {
            filter = "%" + keyword + "%";
        }
        List<String> conditions = new ArrayList<>();
        // With isAuthorEq set, only books that have no author link at all are kept, and the author
        // list below is then ignored.
        if (isAuthorEq) {
            conditions.add("NOT EXISTS(SELECT * FROM NewBookAuthorsToNewBooks as nn WHERE nn.NEW_BOOK_ID = nb._id)");
        }
        if (newBookAuthorList != null && newBookAuthorList.size() > 0 && isAuthorEq == false) {
            String cond;
            // With the preference false, authors are matched by normalized name, with one ? per
            // author that has a name. For example, two named authors give "IN (?,?)" and add two
            // args. Null entries and null names are skipped.
            if (!spHelper.getBoolean("needFormatAuthorName")) {
                List<String> escapedNormalizedNames = new ArrayList<>();
                for (NewBookAuthor newBookAuthor : newBookAuthorList) {
                    if (newBookAuthor != null && newBookAuthor.name != null) {
                        escapedNormalizedNames.add("?");
                        args.add(Strings.trimSpaceWithNormalization(newBookAuthor.name));
                    }
                }
                String joinedNormalizedName = TextUtils.join(",", escapedNormalizedNames);
                // The keyword also has to match the linked author's NAME inside this EXISTS. It is
                // ANDed with the title condition further down, so a keyword must match both an
                // author name and a title field.
                cond = "EXISTS(SELECT * FROM NewBookAuthorsToNewBooks as nta INNER JOIN NewBookAuthor as a ON nb._id = nta.NEW_BOOK_ID AND nta.NEW_BOOK_AUTHOR_ID = a._id WHERE a.NORMALIZE_NAME IN (" + joinedNormalizedName + ")";
                if (filter != null) {
                    cond += " AND a.NAME LIKE ?";
                    args.add(filter);
                }
                cond += ")";
            } else {
                // With the preference true, authors are matched by id. The ids are written
                // straight into the SQL as numbers, so only the keyword filter adds an arg here.
                List<String> escapedIds = new ArrayList<>();
                for (NewBookAuthor newBookAuthor : newBookAuthorList) {
                    escapedIds.add(Long.toString(newBookAuthor.id));
                }
                String joinedIds = TextUtils.join(",", escapedIds);
                cond = "EXISTS(SELECT * FROM NewBookAuthorsToNewBooks as nta INNER JOIN NewBookAuthor as a ON nb._id = nta.NEW_BOOK_ID AND nta.NEW_BOOK_AUTHOR_ID = a._id WHERE nta.NEW_BOOK_AUTHOR_ID IN (" + joinedIds + ")";
                if (filter != null) {
                    cond += " AND a.NAME LIKE ?";
                    args.add(filter);
                }
                cond += ")";
            }
            conditions.add(cond);
        }
        // The same pattern is bound three times, once for each of TITLE, SUB_TITLE and
        // SERIES_NAME, in that order.
        if (filter != null) {
            conditions.add("(TITLE LIKE ? OR SUB_TITLE LIKE ? OR SERIES_NAME LIKE ?)");
            args.add(filter);
            args.add(filter);
            args.add(filter);
        }

        // Matches the genre id anywhere inside the stored GENRE_ID text, since the value is
        // wrapped in % on both sides.
        if (genre != null) {
            conditions.add("GENRE_ID LIKE ?");
            args.add("%" + genre.getGenreId() + "%");
        }

        String query;
        // The column order here is the index order read back in the cursor loop, so any added or
        // reordered column needs matching index changes there. The ? in the join is the first
        // placeholder, which is why args starts with the setting id.
        String sql = "SELECT nb._id, " +
                "nb.DISPLAY_SALES_DATE, " +
                "nb.FINISH_READ_DATE, " +
                "nb.IS_NEW_BOOK, " +
                "MEMO, " +
                "nb.PURCHASE_DATE, " +
                "nb.READ_STATE, " +
                "nb.REGISTER_DATE, " +
                "nb.RELEASE_DATE, " +
                "nb.REVIEW, " +
                "nb.REVIEW_COUNT, " +
                "nb.SERIES_NAME, " +
                "nb.SHOULD_LOAD_DETAIL_VALUE, " +
                "nb.SIZE, " +
                "nb.SUB_TITLE, " +
                "nb.UPDATE_DATE, " +
                "nb.BOOK_ID, " +
                "nb.ISBN, " +
                "nb.ITEM_NUMBER, " +
                "nb.TITLE, " +
                "nb.IMAGE_URL, " +
                "nb.RAKUTEN_URL, " +
                "nb.RATING, " +
                "nb.REVIEW_AVERAGE, " +
                "nb.PUBLISHER_NAME, " +
                "nb.PRICE, " +
                "nb.ITEM_CAPTION, " +
                "nb.GENRE_ID, " +
                "nb.IS_PRE_ORDER, " +
                "nb.SELLER, " +
                "nb.SERIES_NAME_NEW, " +
                "nb.SERIES_NO, " +
                "nb.SERIES_ID " +
                "FROM (NewBook AS nb INNER JOIN NewBookSettingsToNewBooks AS ntn " +
                "ON nb._id = ntn.NEW_BOOK_ID " +
                "AND ntn.NEW_BOOK_SETTING_ID = ?) ";

        // GROUP BY book_id folds all rows that share a BOOK_ID into one result row. This includes
        // repeats produced by duplicate setting links.
        if (conditions.size() > 0) {
            query = sql + " WHERE " + TextUtils.join(" AND ", conditions) + " group by nb.book_id ";
        } else {
            query = sql + " group by nb.book_id ";
        }


        /**Multiple sort types: sort by release schedule, sort by rating, sort by number of reviews**/
        if (null != sortColumn)
            switch (sortColumn) {
                // For the first three cases sortOrder.name() is appended, so sortOrder must be
                // non-null whenever one of them is chosen. MySort ignores sortOrder and puts the
                // highest ids first. A null sortColumn leaves the result unordered.
                case ReleaseDate:
                    Timber.e(sortColumn + "RELEASE_DATE");
                    if (!StringUtil.isNullOrEmpty("RELEASE_DATE")) query += " ORDER BY RELEASE_DATE " + sortOrder.name();
                    break;
                case Rating:
                    Timber.e(sortColumn + "REVIEW_AVERAGE");
                    if (!StringUtil.isNullOrEmpty("REVIEW_AVERAGE"))
                        query += " ORDER BY REVIEW_AVERAGE " + sortOrder.name();
                    break;
                case ReviewCount:
                    Timber.e(sortColumn + "REVIEW_COUNT");
                    if (!StringUtil.isNullOrEmpty("REVIEW_COUNT"))
                        query += " ORDER BY REVIEW_COUNT " + sortOrder.name();
                    break;
                case MySort:
                    Timber.e(sortColumn + "nb._id DESC ");
                    if (!StringUtil.isNullOrEmpty("nb._id DESC "))
                        query += " ORDER BY nb._id DESC ";
                    break;
            }

        Timber.e(query);
        // The offset counts rows, not pages. For example, maxCapacity 20 and index 40 return rows
        // 41 to 60 of the sorted result.
        sql = query + " LIMIT ? OFFSET ?";
        args.add(Integer.toString(maxCapacity));
        args.add(Integer.toString(index));

        // An effectively final copy so the lambda below can capture the finished SQL.
        String finalSql = sql;
        // The query runs on each subscription, on whatever thread subscribes, and emits one
        // NewBook per row.
        return Observable.create(subscriber -> {
            try {
                long start = System.currentTimeMillis();
                Cursor cursor = orma.getConnection().getReadableDatabase().rawQuery(finalSql, args.toArray(new String[0]));
                while (cursor.moveToNext()) {
                    NewBook entity = new NewBook();
                    entity.id = cursor.getLong(0);
                    entity.displaySalesDate = cursor.getString(1);
                    entity.finishReadDate = convertDate(cursor.getString(2));
                    // Boolean columns are stored as integers, and only the value 1 reads as true.
                    entity.isNewBook = cursor.getInt(3) == 1;
                    entity.memo = cursor.getString(4);
                    entity.purchaseDate = convertDate(cursor.getString(5));
                    entity.readState = cursor.getInt(6);
                    entity.registerDate = convertDate(cursor.getString(7));
                    entity.releaseDate = convertDate(cursor.getString(8));
                    entity.review = cursor.getString(9);
                    entity.reviewCount = cursor.getInt(10);
                    entity.seriesName = cursor.getString(11);
                    entity.shouldLoadDetailValue = cursor.getInt(12) == 1;
                    entity.size = cursor.getString(13);
                    entity.subTitle = cursor.getString(14);
                    entity.updateDate = convertDate(cursor.getString(15));

                    entity.bookId = cursor.getString(16);
                    entity.isbn = cursor.getString(17);
                    entity.itemNumber = cursor.getString(18);
                    entity.title = cursor.getString(19);
                    entity.imageUrl = cursor.getString(20);
                    entity.rakutenUrl = cursor.getString(21);
                    entity.rating = cursor.getDouble(22);
                    entity.reviewAverage = cursor.getDouble(23);
                    entity.publisherName = cursor.getString(24);
                    entity.price = cursor.getInt(25);
                    entity.itemCaption = cursor.getString(26);
                    entity.genreId = cursor.getString(27);
                    entity.isPreOrder = cursor.getInt(28) == 1;
                    entity.seller = cursor.getString(29);
                    entity.seriesNameNew = cursor.getString(30);
                    entity.seriesNo = cursor.getString(31);
                    entity.seriesId = cursor.getString(32);
                    Timber.d("relesseL:"+cursor.getString(8));
                    // Each row triggers two more blocking queries through the book's author links:
                    // one collects display names and one collects normalized names, both in link
                    // order.
                    entity.authors = entity.getNewBookAuthorsToNewBooks(orma)
                            .selector()
                            .executeAsObservable()
                            .map(newBookAuthor -> newBookAuthor.newBookAuthor.name)
                            .toList()
                            .toBlocking()
                            .single();

                    entity.normalizeAuthors = entity.getNewBookAuthorsToNewBooks(orma)
                            .selector()
                            .executeAsObservable()
                            .map(newBookAuthor -> newBookAuthor.newBookAuthor.normalizeName)
                            .toList()
                            .toBlocking()
                            .single();
                    subscriber.onNext(entity);
                }
                cursor.close();
                long end = System.currentTimeMillis();
                // Any run longer than 5000 ms is reported on the default EventBus with the SQL and
                // a duration string such as "6200ms". Completion is still signalled afterwards.
                if (end - start > 5000) {
                    SqlTimeOutEvent event = new SqlTimeOutEvent(finalSql, ((end - start) + "ms"));
                    EventBus.getDefault().post(event);
                }
                subscriber.onCompleted();
            } catch (SQLiteException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * A null column value stays null; any other value is parsed by DateUtil.
     */
    private java.sql.Timestamp convertDate(String dateString) {
        if (dateString != null) {
            return DateUtil.stringToTimestamp(dateString);
        } else {
            return null;
        }
    }

    /**
     * Returns the first row with this bookId, or null when there is none.
     */
    public NewBook fetchByBookId(String bookId) {
        List<NewBook> books = orma.selectFromNewBook()
                .bookIdEq(bookId)
                .toList();
        if (books != null && !books.isEmpty()) {
            if (books.size() > 0) {
                return books.get(0);
            }
        }
        return null;
    }

    /**
     * Runs all writes in one Orma transaction when subscribed. Each book is inserted when its
     * bookId is new, or partly refreshed when it already exists. Its authors are found by exact
     * name or created, then linked once each. Each book gets a link to the setting. Finally the
     * setting row's updateDate and lastGetBookDate are stamped.
     */
    public Single<NewBookSetting> insert(NewBookSetting newBookSetting, List<NewBook> newBookList, SpHelper spHelper) {
        return Single.create(subscriber -> {
            orma.transactionSync(() -> {
                if (null == newBookList || newBookList.isEmpty()) {
                    subscriber.onSuccess(newBookSetting);
                }
                // Reverses the caller's list in place, so books are processed, and new ids
                // assigned, last item first.
                Collections.reverse(newBookList);
                Observable.from(newBookList).toBlocking().forEach(newBook -> {
                    java.sql.Timestamp nowDate = DateUtil.dateToApiDateSync();
                    newBook.registerDate = nowDate;
                    newBook.updateDate = nowDate;
                    List<String> authors = newBook.authors;
                    NewBook newBooks;
                    // The stored row is kept in tempBooks so that an existing book's links use its
                    // stored id rather than the incoming object's.
                    NewBook tempBooks = fetchByBookId(newBook.bookId);
                    newBooks = fetchByBookId(newBook.bookId);
                    if (null == newBooks) {
                        newBooks = newBook;
                        // The id returned by the insert is stored on the object so the link rows
                        // below can refer to it.
                        newBooks.id = orma.insertIntoNewBook(newBooks);
                    } else {
                        // Only the columns written by updateNewBook change on the stored row. The
                        // register and update dates set above are not written for existing books.
                        updateNewBook(newBook);
                        newBooks = tempBooks;
                    }
                    if (CollectionUtil.isNotEmpty(authors)) {
                        for (String authorName : authors) {
                            // Authors are matched on their exact stored name, and the first match
                            // is reused.
                            List<NewBookAuthor> newBookAuthorList = orma.selectFromNewBookAuthor()
                                    .nameEq(authorName)
                                    .toList();
                            Timber.e("Insert Authors:" + newBookAuthorList.size());
                            NewBookAuthor newBookAuthor = null;
                            if (newBookAuthorList.size() > 0) {
                                newBookAuthor = newBookAuthorList.get(0);
                            } else {
                                newBookAuthor = new NewBookAuthor();
                                newBookAuthor.name = authorName;
                                // normalizeName is only filled when the preference is false, which
                                // is the same case in which getBookList matches on NORMALIZE_NAME.
                                if (!spHelper.getBoolean("needFormatAuthorName") && !TextUtils.isEmpty(authorName)) {
                                    newBookAuthor.normalizeName = Strings.trimSpaceWithNormalization(authorName);
                                }
                                newBookAuthor.registerDate = nowDate;
                                newBookAuthor.updateDate = nowDate;
                                newBookAuthor.id = orma.insertIntoNewBookAuthor(newBookAuthor);
                            }
                            // An author link is added only when this book-author pair is not
                            // already linked, so fetching the same book again does not duplicate
                            // author links.
                            List<NewBookAuthorsToNewBooks> newBookAuthorsToNewBooksList =
                                    orma.selectFromNewBookAuthorsToNewBooks()
                                            .newBookIdEq(newBooks.id)
                                            .and()
                                            .newBookAuthorEq(newBookAuthor)
                                            .toList();
                            if (newBookAuthorsToNewBooksList.isEmpty()) {
                                NewBookAuthorsToNewBooks newBookAuthorsToNewBooks = new NewBookAuthorsToNewBooks();
                                newBookAuthorsToNewBooks.newBookId = newBooks.id;
                                newBookAuthorsToNewBooks.newBookAuthor = newBookAuthor;
                                orma.insertIntoNewBookAuthorsToNewBooks(newBookAuthorsToNewBooks);
                            }
                        }
                    }
                    // A setting link is inserted for every book on every call, with no existence
                    // check.
                    NewBookSettingsToNewBooks newBookSettingsToNewBooks = new NewBookSettingsToNewBooks();
                    newBookSettingsToNewBooks.newBookId = newBooks.id;
                    newBookSettingsToNewBooks.newBookSetting = newBookSetting;
                    orma.insertIntoNewBookSettingsToNewBooks(newBookSettingsToNewBooks);
                });
                java.sql.Timestamp nowDate = DateUtil.dateToApiDateSync();
                newBookSetting.updateDate = nowDate;
                newBookSetting.lastGetBookDate = nowDate;
                // Writes the setting's own fields back together with the two new dates, then
                // executes the update.
                orma.relationOfNewBookSetting()
                        .updater()
                        .idEq(newBookSetting.id)
                        .isDefault(newBookSetting.isDefault)
                        .name(newBookSetting.name)
                        .serverKey(newBookSetting.serverKey)
                        .sortOrder(newBookSetting.sortOrder)
                        .shelfId(newBookSetting.shelfId)
                        .shelfId2(newBookSetting.shelfId2)
                        .updateDate(nowDate)
                        .lastGetBookDate(nowDate)
                        .execute();
                subscriber.onSuccess(newBookSetting);
            });
        });
    }

    /**
     * Matches on BOOK_ID, so every row with that bookId is changed. Both RATING and REVIEW_AVERAGE
     * receive reviewAverage. Any exception is swallowed, so a failed update leaves the row
     * unchanged without notice.
     */
    public void updateNewBook(NewBook newBook) {
        try {
            // quotes in text values are doubled so they stay inside the SQL literals
            String sql = "UPDATE NewBook SET IS_PRE_ORDER=" + ((newBook.isPreOrder) ? 1 : 0) + ", TITLE='" + String.valueOf(newBook.title).replace("'", "''") + "', RATING='" + newBook.reviewAverage + "', REVIEW_AVERAGE='" + newBook.reviewAverage + "', REVIEW_COUNT='" + newBook.reviewCount + "' where BOOK_ID='" + String.valueOf(newBook.bookId).replace("'", "''") + "'";
            orma.getConnection().execSQL(sql);
        } catch (Exception ex) {
        }
    }

    /**
     * First deletes books that no setting links to, then author links whose book no longer exists.
     * That order lets the second statement see the links orphaned by the first. Author rows
     * themselves are kept. An exception in the first statement skips the second.
     */
    public void deleteUnUseNewBooks() {
        try {
            String sqlBooks = "DELETE FROM NewBook WHERE NOT EXISTS(SELECT * FROM NewBookSettingsToNewBooks AS ntn WHERE NEW_BOOK_ID = NewBook._id)";
            orma.getConnection().execSQL(sqlBooks);
            String sql = "delete from newbookauthorstonewbooks where new_book_id in ( select new_book_id from newBookAuthorstonewBooks WHERE new_book_id NOT in ( select _id from newbook ) )";
            orma.getConnection().execSQL(sql);
        } catch (Exception ex) {
        }


    }

    public void updateLastDate(NewBookSetting newBookSetting) {
        try {
            // Concatenating null writes the SQL keyword NULL, giving for example "... = null WHERE
            // NewBookSetting._id = 5", which clears the date.
            String sql = "UPDATE NewBookSetting set LAST_GET_BOOK_DATE = " + null + " WHERE NewBookSetting._id = " + newBookSetting.id;
            orma.getConnection().execSQL(sql);
        } catch (Exception ex) {
        }
    }

    /**
     * Acts on checkNewBookSettingID. With 1, the book belongs to one setting only, so its row, its
     * setting links and its now-unused authors are deleted. With 0 it only logs. With 2 only the
     * link to settingId is removed, and the book stays for its other settings.
     */
    public void deleteAllNewBooks(NewBook newBooks, NewBookSetting settingId) {
        int cheak = checkNewBookSettingID(newBooks);
        if (cheak == 1) {
            try {
                String sql = "DELETE FROM NewBook WHERE NewBook._id = '" + newBooks.id + "'";
                orma.getConnection().execSQL(sql);

                sql = "DELETE FROM NewBookSettingsToNewBooks WHERE NewBookSettingsToNewBooks.new_book_id = '" + newBooks.id + "'";
                orma.getConnection().execSQL(sql);

            } catch (Exception ex) {
            }
            // Runs outside the try block, so author cleanup happens even if the deletes above
            // failed. It relies on the author links still existing, and they are not removed
            // before this call.
            deleteAuthorNewBooks(newBooks);
        } else if (cheak == 0) {
            Log.e("TAG", "cheak = 0");


        } else {
            try {

                String sql = "DELETE FROM NewBookSettingsToNewBooks WHERE NewBookSettingsToNewBooks.new_book_id = '" + newBooks.id + "'" + " and NewBookSettingsToNewBooks.new_book_setting_id = '" + settingId.id + "'";
                orma.getConnection().execSQL(sql);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Counts link rows for one author id and returns 0 if the cursor has no row.
     */
    public int cheakAuthor(String Id) {
        String sql = "select count(*) from NewBookAuthorsToNewBooks where NewBookAuthorsToNewBooks.new_book_author_id = '" + Id + "'";
        Cursor cursor = orma.getConnection().rawQuery(sql);
        if (cursor.moveToFirst()) {
            int test = cursor.getInt(0);
            cursor.close();
            return test;

        } else {
            cursor.close();
            return 0;
        }

    }

    /**
     * For each author of the book, an author with exactly one link (this book) has both its row
     * and that link deleted. Other authors only lose the link to this book. Failures for one
     * author are swallowed and the loop continues.
     */
    public void deleteAuthorNewBooks(NewBook newBooks) {
        List<String> listid = new ArrayList<>();
        listid.addAll(checkNewBookAuthorID(newBooks));

        for (String authorid : listid) {
            int test = cheakAuthor(authorid);
            Log.e("TAG", "authorid" + authorid);
            try {
                if (test == 1) {

                    String sql = "DELETE FROM NewBookAuthor WHERE NewBookAuthor._id = '" + authorid + "'";
                    orma.getConnection().execSQL(sql);

                    sql = "DELETE FROM NewBookAuthorsToNewBooks WHERE NewBookAuthorsToNewBooks.new_book_id = '" + newBooks.id + "'" + " and NewBookAuthorsToNewBooks.new_book_author_id = '" + authorid + "'";
                    orma.getConnection().execSQL(sql);

                } else {

                    String sql = "DELETE FROM NewBookAuthorsToNewBooks WHERE NewBookAuthorsToNewBooks.new_book_id = '" + newBooks.id + "'" + " and NewBookAuthorsToNewBooks.new_book_author_id = '" + authorid + "'";
                    orma.getConnection().execSQL(sql);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Returns the author ids linked to the book as strings, in cursor order. An author linked more
     * than once appears more than once.
     */
    public List<String> checkNewBookAuthorID(NewBook newBooks) {
        List<String> listid = new ArrayList<>();
        String sql = "select NewBookAuthorsToNewBooks.new_book_author_id from NewBookAuthorsToNewBooks where NewBookAuthorsToNewBooks.new_book_id is '" + newBooks.id + "'";
        Cursor cursor = orma.getConnection().rawQuery(sql);
        while (cursor.moveToNext()) {
            String test = cursor.getString(0);
            listid.add(test);
        }
        cursor.close();
        return listid;
    }

    /**
     * Returns the first linked author id, or 0 when the book has no author link.
     */
    public int NewBookAuthorID(NewBook newBooks) {

        String sql = "select NewBookAuthorsToNewBooks.new_book_author_id from NewBookAuthorsToNewBooks where NewBookAuthorsToNewBooks.new_book_id is '" + newBooks.id + "'";
        int test = 0;
        Cursor cursor = orma.getConnection().rawQuery(sql);
        if (cursor.moveToNext()) {
            test = cursor.getInt(0);
            cursor.close();
            return test;

        } else {
            cursor.close();
            return test;
        }

    }

    /**
     * Removes repeats while keeping first-seen order. For example, ["3","5","3"] becomes
     * ["3","5"].
     */
    private static void removeDuplicate(List<String> arl) {
        LinkedHashSet<String> lhs = new LinkedHashSet<>(arl.size());
        lhs.addAll(arl);
        arl.clear();
        arl.addAll(lhs);
    }


    /**
     * Returns 0 for no setting links, 1 for one distinct setting and 2 for more. For example,
     * ["3","3"] is deduplicated to one entry and gives 1, while ["3","5"] gives 2.
     */
    public int checkNewBookSettingID(NewBook newBooks) {
        String sql = "select newbooksettingstonewbooks.NEW_BOOK_SETTING_ID from newbooksettingstonewbooks where newbooksettingstonewbooks.new_book_id is '" + newBooks.id + "'";
        Cursor cursor = orma.getConnection().rawQuery(sql);
        List<String> settingList = new ArrayList<>();
        while (cursor.moveToNext()) {
            String test = cursor.getString(0);
            settingList.add(test);
        }
        cursor.close();
        if (settingList.isEmpty())
            return 0;
        else removeDuplicate(settingList);
        if (settingList.size() == 1)
            return 1;
        else
            return 2;
    }


    /**
     * When subscribed, deletes every book with this bookId in one transaction. It removes the
     * book's author links and any author left without other books, then its setting links, then
     * the book row. It emits no items and only signals completion.
     */
    public Observable<Void> delete(final String book_id) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                orma.transactionSync(new Runnable() {
                    @Override
                    public void run() {
                        List<NewBook> newBookList = getNewBookRelation().selector().bookIdEq(book_id).toList();
                        if (CollectionUtil.isNotEmpty(newBookList)) {
                            for (NewBook newBook : newBookList) {
                                List<NewBookAuthorsToNewBooks> newBookAuthorsToNewBooksList = newBook.getNewBookAuthorsToNewBooks(orma).selector().toList();
                                if (CollectionUtil.isNotEmpty(newBookAuthorsToNewBooksList)) {
                                    for (NewBookAuthorsToNewBooks n : newBookAuthorsToNewBooksList) {
                                        NewBookAuthor author = n.newBookAuthor;
                                        // The count is taken before this link is deleted below, so
                                        // a result of 1 means this book is the author's only link.
                                        if (author.getNewBookAuthorsToNewBooks(orma).selector().newBookAuthorEq(author).count() <= 1) {
                                            orma.relationOfNewBookAuthor()
                                                    .deleter()
                                                    .idEq(author.id)
                                                    .execute();
                                        }
                                        orma.relationOfNewBookAuthorsToNewBooks()
                                                .deleter()
                                                .idEq(n.id)
                                                .execute();
                                    }
                                }

                                List<NewBookSettingsToNewBooks> newBookSettingsToNewBooks = newBook.getNewBookSettingsToNewBooks(orma).selector().toList();
                                if (CollectionUtil.isNotEmpty(newBookSettingsToNewBooks)) {
                                    for (NewBookSettingsToNewBooks settingsToNewBooks : newBookSettingsToNewBooks) {
                                        orma.relationOfNewBookSettingsToNewBooks()
                                                .deleter()
                                                .idEq(settingsToNewBooks.id)
                                                .execute();
                                    }
                                }

                                orma.relationOfNewBook().deleter().idEq(newBook.id).execute();
                            }
                        }
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Executes immediately and changes only the IMAGE_URL of the row with this id.
     */
    public void updateImageUrl(Long id, String imageUrl) {
        getNewBookRelation().updater().idEq(id).imageUrl(imageUrl).execute();
    }

    /**
     * Returns every row with this bookId, which may be an empty list.
     */
    public List<NewBook> findBooksByBookId(String bookId) {
        return getNewBookRelation().selector().bookIdEq(bookId).toList();
    }
}
