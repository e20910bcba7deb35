package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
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
import jp.co.valvilio.readee.data.prefs.SpHelper;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

/**
 * Singleton DAO that runs hand-built SQL and maps each row by column position, not by name.
 * spHelper is field-injected and is read only by findBookCountAndAuthorCount.
 */
@Singleton
public class BookDao extends AbstractDao<Book, Book_Relation> {

    @Inject
    SpHelper spHelper;

    /**
     * Runs the filter query synchronously on the calling thread and returns every matching book.
     * The list is empty when nothing matches. The row mapping below assumes the exact column order
     * that makeQuery1 selects.
     */
    public ArrayList<Book> findBooksByFilterCondition(boolean shouldFilter, FinishReadYearAndMonthBean finishReadDate, KeywordMemoFilterConditionalBean memoKeywords, BookShelfSelect2FilterConditionalBean selectShelfIds, ArrayList<BookShelf> bookShelves, ReadStatusFilterConditionalBean readStatus, BookShelf bookShelfId, Integer shelfType, List<String> authorIds, TagFilterConditionlBean filterTagIds, boolean auto, AuthorFilterConditionlBean author, KeywordFilterConditionalBean title, RegisterYearAndMonthBean regist, ReleaseYearFilterConditionalBean releaseYearMonth, String isbn, RatingFilterConditionalBean rating, final Condition tagCondition, final Condition authorCondition, final Condition shelfCondition, SortOrder order, final SortColumn sortBy, int conditionType, int conditionRakuAutoValue, PublisherFilterConditionalBean selectedPublisher, SellerFilterConditionalBean sellers, SeriesNameNewFilterConditionalBean seriesNames, boolean auto1, boolean autoRegister, String keyword, Book book) {
        Object[] queryArgs;

        // queryArgs[0] holds the SQL text and queryArgs[1] holds the String[] bound to its
        // placeholders, in order.
        queryArgs = this.makeQuery1(shouldFilter, finishReadDate, memoKeywords, selectShelfIds, bookShelves, readStatus, bookShelfId, shelfType, authorIds, filterTagIds, auto, author, title, regist, releaseYearMonth, isbn, rating, tagCondition, authorCondition, shelfCondition, order, sortBy, conditionType, conditionRakuAutoValue, selectedPublisher, sellers, seriesNames, auto1, autoRegister, keyword, book);

        String rawSql = (String) queryArgs[0];
        String[] selectionArgs = (String[]) queryArgs[1];

        final Cursor cursor =
                orma.getConnection().getReadableDatabase()
                        .rawQuery(rawSql, selectionArgs);
        ArrayList<Book> objscs = new ArrayList<>();
        // Every read below is by index, so adding, removing or reordering a column in the
        // generated SELECT shifts every later field onto the wrong value.
        while (cursor.moveToNext()) {
            Book obj = new Book();
            int i = 0;
            obj.id = cursor.getLong(i++);
            obj.bookId = cursor.getString(i++);
            obj.contentz = cursor.getString(i++);
            obj.didSync = cursor.getInt(i++);
            obj.rating = cursor.getDouble(i++);
            // Timestamp.valueOf accepts only "yyyy-[m]m-[d]d hh:mm:ss[.f...]" text and throws
            // IllegalArgumentException otherwise. A NULL column leaves finishReadDate unset here;
            // no numeric fallback is tried.
            if (cursor.getString(i) != null) {
                obj.finishReadDate = Timestamp.valueOf(cursor.getString(i));
            }
            // Advanced separately because the same index is read twice above.
            i++;
            obj.genreId = cursor.getString(i++);
            obj.isbn = cursor.getString(i++);
            obj.itemNumber = cursor.getString(i++);
            obj.memo = cursor.getString(i++);
            obj.price = cursor.getInt(i++);
            obj.purchaseDate = convertDate(cursor.getLong(i++));
            obj.rakutenUrl = cursor.getString(i++);
            obj.readState = cursor.getInt(i++);

            obj.registerDate = convertDate(cursor.getLong(i++));
            obj.releaseDate = convertDate(cursor.getLong(i++));
            obj.review = cursor.getString(i++);
            obj.seriesName = cursor.getString(i++);
            // Only a stored 1 gives true; 0, NULL and any other number give false. The same holds
            // for spoiler.
            obj.shouldLoadDetailValue = (cursor.getInt(i++) == 1);
            obj.size = cursor.getString(i++);
            obj.spoiler = (cursor.getInt(i++) == 1);
            obj.subTitle = cursor.getString(i++);
            obj.title = cursor.getString(i++);
            obj.updateDate = convertDate(cursor.getLong(i++));

            obj.evaluation = cursor.getInt(i++);
            obj.evaluationPoint = cursor.getInt(i++);
            obj.reviewTitle = cursor.getString(i++);
            obj.readStartDate = convertDate(cursor.getLong(i++));
            obj.itemCaption = cursor.getString(i++);
            obj.authorsName = cursor.getString(i++);
            obj.authorsNameKana = cursor.getString(i++);
            obj.titleKana = cursor.getString(i++);

            Publisher __publisher = new Publisher();
            __publisher.id = cursor.getLong(i++);
            __publisher.name = cursor.getString(i++);
            __publisher.registerDate = convertDate(cursor.getLong(i++));
            __publisher.updateDate = convertDate(cursor.getLong(i++));
            // the publisher's normalized name sits after the book columns
            __publisher.normalizeName = cursor.getString(i + 10);
            obj.publisher = __publisher;

            // The normalized-name read above did not advance i, so i still points at the first
            // column after the publisher's updateDate. Counting on from there, normalizeSeller is
            // at i + 9, so i + 10 is the column just past it.
            obj.new_book_fastest = cursor.getInt(i++);
            obj.bookMemo = cursor.getString(i++);
            // Skips a column the Book does not take here. The increment keeps every following
            // index aligned.
            i++;
            obj.normalizeName = cursor.getString(i++);
            obj.seller = cursor.getString(i++);
            obj.seriesNameNew = cursor.getString(i++);
            obj.seriesNo = cursor.getString(i++);
            obj.seriesId = cursor.getString(i++);
            obj.normalizeSeriesNameNew = cursor.getString(i++);
            obj.normalizeSeller = cursor.getString(i++);

            objscs.add(obj);
        }
        cursor.close();
        return objscs;
    }


    /**
     * The SQL is built once, when this method is called. The database work runs on each
     * subscription, on the subscribing thread, so every subscriber re-runs the query. Only a
     * subset of Book fields is filled; the others keep their defaults.
     */
    public Observable<Book> findBooks2(boolean shouldFilter, FinishReadYearAndMonthBean finishReadDate, KeywordMemoFilterConditionalBean memoKeywords, BookShelfSelect2FilterConditionalBean selectShelfIds, ArrayList<BookShelf> bookShelves, ReadStatusFilterConditionalBean readStatus, BookShelf bookShelfId, Integer shelfType, List<String> authorIds, TagFilterConditionlBean filterTagIds, boolean auto, AuthorFilterConditionlBean author, KeywordFilterConditionalBean title, RegisterYearAndMonthBean regist, ReleaseYearFilterConditionalBean releaseYearMonth, String isbn, RatingFilterConditionalBean rating, final Condition tagCondition, final Condition authorCondition, final Condition shelfCondition, SortOrder order, final SortColumn sortBy, int conditionType, int conditionRakuAutoValue, PublisherFilterConditionalBean selectedPublisher, SellerFilterConditionalBean sellers, SeriesNameNewFilterConditionalBean seriesNames, boolean auto1, boolean autoRegister, String keyword, Book book) {
        final Object[] queryArgs = makeQuery1(shouldFilter, finishReadDate, memoKeywords, selectShelfIds, bookShelves, readStatus, bookShelfId, shelfType, authorIds, filterTagIds, auto, author, title, regist, releaseYearMonth, isbn, rating, tagCondition, authorCondition, shelfCondition, order, sortBy, conditionType, conditionRakuAutoValue, selectedPublisher, sellers, seriesNames, auto1, autoRegister, keyword, book);
        return Observable.create(new Observable.OnSubscribe<Book>() {
            @Override
            public void call(Subscriber<? super Book> subscriber) {
                try {
                    // The measured span covers query execution and the whole loop, including the
                    // inline subscriber.onNext calls, not just the SQL.
                    long startTime = System.currentTimeMillis();
                    final Cursor cursor =
                            orma.getConnection().getReadableDatabase()
                                    .rawQuery((String) queryArgs[0], (String[]) queryArgs[1]);
                    while (cursor.moveToNext()) {
                        Book obj = new Book();
                        int i = 0;
                        obj.id = cursor.getLong(i++);
                        obj.bookId = cursor.getString(i++);
                        // These bare increments step over columns that makeQuery1 selects but this
                        // mapping leaves unread. Each one stands for exactly one column.
                        i++;
                        i++;
                        obj.rating = cursor.getDouble(i++);
                        if (cursor.getString(i) != null) {
                            obj.finishReadDate = Timestamp.valueOf(cursor.getString(i));
                        }
                        i++;
                        obj.genreId = cursor.getString(i++);
                        i++;
                        obj.itemNumber = cursor.getString(i++);
                        i++;
                        i++;
                        i++;
                        i++;
                        obj.readState = cursor.getInt(i++);
                        i++;
                        // Text is parsed as a Timestamp. The numeric branch is reached only when
                        // the column is NULL, since getString returns null only then.
                        if (cursor.getString(i) != null) {
                            obj.releaseDate = Timestamp.valueOf(cursor.getString(i));
                        } else {
                            obj.releaseDate = convertDate(cursor.getLong(i));
                        }
                        i++;
                        i++;
                        obj.seriesName = cursor.getString(i++);
                        i++;
                        i++;
                        i++;
                        i++;
                        obj.title = cursor.getString(i++);

                        i++;
                        i++;
                        i++;
                        i++;
                        i++;
                        i++;
                        obj.authorsName = cursor.getString(i++);
                        i++;
                        i++;
                        Publisher __publisher = new Publisher();
                        __publisher.id = cursor.getLong(i++);
                        __publisher.name = cursor.getString(i++);
                        __publisher.registerDate = convertDate(cursor.getLong(i++));
                        __publisher.updateDate = convertDate(cursor.getLong(i++));
                        // the publisher's normalized name sits after the book columns
                        __publisher.normalizeName = cursor.getString(i + 10);
                        obj.publisher = __publisher;

                        // As in findBooksByFilterCondition, i was not moved by the i + 10 read and
                        // resumes right after the publisher's updateDate.
                        i++;
                        obj.share_flag = cursor.getInt(i++);
                        i++;
                        obj.normalizeName = cursor.getString(i++);
                        obj.seller = cursor.getString(i++);
                        obj.seriesNameNew = cursor.getString(i++);
                        obj.seriesNo = cursor.getString(i++);
                        obj.seriesId = cursor.getString(i++);
                        obj.normalizeSeriesNameNew = cursor.getString(i++);
                        obj.normalizeSeller = cursor.getString(i++);
                        subscriber.onNext(obj);
                    }
                    cursor.close();
                    long it = System.currentTimeMillis() - startTime;
                    // Queries slower than 5000 ms post a SqlTimeOutEvent. The event carries the
                    // SQL joined with conditionType and conditionRakuAutoValue, for example
                    // "<sql>-2-0", and the duration as text such as "5230ms". Faster queries post
                    // nothing.
                    if (it > 5000) {
                        EventBus.getDefault().post(new SqlTimeOutEvent((String) queryArgs[0] + "-" + conditionType + "-" + conditionRakuAutoValue, String.valueOf(it) + "ms"));
                    }
                    subscriber.onCompleted();
                } catch (SQLiteException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Emits only the first column of each row, one Long per matching book. The SQL comes from
     * makeQuery1toAutoRegister, so the filtering and column list are whatever that builder
     * produces. Timing and the slow-query event work as in findBooks2.
     */
    public Observable<Long> findBooksIdToAutoRegister(boolean shouldFilter, FinishReadYearAndMonthBean finishReadDate, KeywordMemoFilterConditionalBean memoKeywords, BookShelfSelect2FilterConditionalBean selectShelfIds, ArrayList<BookShelf> bookShelves, ReadStatusFilterConditionalBean readStatus, BookShelf bookShelfId, Integer shelfType, List<String> authorIds, TagFilterConditionlBean filterTagIds, boolean auto, AuthorFilterConditionlBean author, KeywordFilterConditionalBean title, RegisterYearAndMonthBean regist, ReleaseYearFilterConditionalBean releaseYearMonth, String isbn, RatingFilterConditionalBean rating, final Condition tagCondition, final Condition authorCondition, final Condition shelfCondition, SortOrder order, final SortColumn sortBy, int conditionType, int conditionRakuAutoValue, PublisherFilterConditionalBean selectedPublisher, SellerFilterConditionalBean sellers, SeriesNameNewFilterConditionalBean seriesNames) {
        final Object[] queryArgs = makeQuery1toAutoRegister(shouldFilter, finishReadDate, memoKeywords, selectShelfIds, bookShelves, readStatus, bookShelfId, shelfType, authorIds, filterTagIds, auto, author, title, regist, releaseYearMonth, isbn, rating, tagCondition, authorCondition, shelfCondition, order, sortBy, conditionType, conditionRakuAutoValue, selectedPublisher, sellers, seriesNames);
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                try {
                    long startTime = System.currentTimeMillis();
                    final Cursor cursor =
                            orma.getConnection().getReadableDatabase()
                                    .rawQuery((String) queryArgs[0], (String[]) queryArgs[1]);
                    while (cursor.moveToNext()) {
                        int i = 0;
                        // Only index 0 is read, so the builder must place the id first.
                        subscriber.onNext(cursor.getLong(i++));
                    }
                    cursor.close();
                    long it = System.currentTimeMillis() - startTime;
                    if (it > 5000) {
                        EventBus.getDefault().post(new SqlTimeOutEvent((String) queryArgs[0] + "-" + conditionType + "-" + conditionRakuAutoValue, String.valueOf(it) + "ms"));
                    }
                    subscriber.onCompleted();
                } catch (SQLiteException e) {
                    subscriber.onError(e);
                }
            }
        });
    }


    /**
     * Same as findBooksIdToAutoRegister, except bookIdList is also handed to
     * makeQuery1toAutoRegisterPlusIn.
     */
    public Observable<Long> findBooksIdToAutoRegisterPlusIn(boolean shouldFilter, FinishReadYearAndMonthBean finishReadDate, KeywordMemoFilterConditionalBean memoKeywords, BookShelfSelect2FilterConditionalBean selectShelfIds, ArrayList<BookShelf> bookShelves, ReadStatusFilterConditionalBean readStatus, BookShelf bookShelfId, Integer shelfType, List<String> authorIds, TagFilterConditionlBean filterTagIds, boolean auto, AuthorFilterConditionlBean author, KeywordFilterConditionalBean title, RegisterYearAndMonthBean regist, ReleaseYearFilterConditionalBean releaseYearMonth, String isbn, RatingFilterConditionalBean rating, final Condition tagCondition, final Condition authorCondition, final Condition shelfCondition, SortOrder order, final SortColumn sortBy, int conditionType, int conditionRakuAutoValue, PublisherFilterConditionalBean selectedPublisher, SellerFilterConditionalBean sellers, SeriesNameNewFilterConditionalBean seriesNames, List<Long> bookIdList) {
        final Object[] queryArgs = makeQuery1toAutoRegisterPlusIn(shouldFilter, finishReadDate, memoKeywords, selectShelfIds, bookShelves, readStatus, bookShelfId, shelfType, authorIds, filterTagIds, auto, author, title, regist, releaseYearMonth, isbn, rating, tagCondition, authorCondition, shelfCondition, order, sortBy, conditionType, conditionRakuAutoValue, selectedPublisher, sellers, seriesNames, bookIdList);
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                try {
                    long startTime = System.currentTimeMillis();
                    final Cursor cursor =
                            orma.getConnection().getReadableDatabase()
                                    .rawQuery((String) queryArgs[0], (String[]) queryArgs[1]);
                    while (cursor.moveToNext()) {
                        int i = 0;
                        subscriber.onNext(cursor.getLong(i++));
                    }
                    cursor.close();
                    long it = System.currentTimeMillis() - startTime;
                    if (it > 5000) {
                        EventBus.getDefault().post(new SqlTimeOutEvent((String) queryArgs[0] + "-" + conditionType + "-" + conditionRakuAutoValue, String.valueOf(it) + "ms"));
                    }
                    subscriber.onCompleted();
                } catch (SQLiteException e) {
                    subscriber.onError(e);
                }
            }
        });
    }


    /**
     * Emits exactly one list, [bookCount, authorCount], then completes. Both counts fall back to 0
     * if a cursor returns no row.
     */
    public Observable<List<Integer>> findBookCountAndAuthorCount(boolean shouldFilter, FinishReadYearAndMonthBean finishReadDate, KeywordMemoFilterConditionalBean memoKeywords, BookShelfSelect2FilterConditionalBean selectShelfIds, ArrayList<BookShelf> bookShelves, ReadStatusFilterConditionalBean readStatus, BookShelf bookShelfId, Integer shelfType, List<String> authorIds, TagFilterConditionlBean filterTagIds, boolean auto, AuthorFilterConditionlBean author, KeywordFilterConditionalBean title, RegisterYearAndMonthBean regist, ReleaseYearFilterConditionalBean releaseYearMonth, String isbn, RatingFilterConditionalBean rating, final Condition tagCondition, final Condition authorCondition, final Condition shelfCondition, SortOrder order, final SortColumn sortBy, int conditionType, int conditionRakuAutoValue, PublisherFilterConditionalBean selectedPublisher, SellerFilterConditionalBean sellers, SeriesNameNewFilterConditionalBean seriesNames, boolean auto1, boolean autoRegister, String keyword, Book book) {
        final Object[] queryArgs = makeQuery1(shouldFilter, finishReadDate, memoKeywords, selectShelfIds, bookShelves, readStatus, bookShelfId, shelfType, authorIds, filterTagIds, auto, author, title, regist, releaseYearMonth, isbn, rating, tagCondition, authorCondition, shelfCondition, order, sortBy, conditionType, conditionRakuAutoValue, selectedPublisher, sellers, seriesNames, auto1, autoRegister, keyword, book);
        return Observable.create(new Observable.OnSubscribe<List<Integer>>() {
            @Override
            public void call(Subscriber<? super List<Integer>> subscriber) {
                try {
                    SQLiteDatabase database = orma.getConnection().getReadableDatabase();

                    int bookCount = 0;
                    int authorCount = 0;

                    // The filter query is wrapped as a subquery and adds no placeholders of its
                    // own, so queryArgs[1] still lines up with the inner SQL. Any ORDER BY in the
                    // inner query does not affect the count.
                    final Cursor cursorBook =
                            database
                                    .rawQuery("select count(*) from ( " + (String) queryArgs[0] + " ) ", (String[]) queryArgs[1]);
                    if (cursorBook.moveToFirst()) {
                        bookCount = cursorBook.getInt(0);
                    }
                    cursorBook.close();
                    // The same args are bound again for a second copy of the inner SQL. The join
                    // reads b._id, so the inner query must expose a column named _id. When
                    // "needFormatAuthorName" is true, distinct author ids are counted. Otherwise
                    // distinct normalize_name values are counted, so two author rows with the same
                    // normalized name count once. Authors with a NULL name are never counted.
                    final Cursor cursorAuthor =
                            database
                                    .rawQuery(spHelper.getBoolean("needFormatAuthorName") ? "select count ( distinct a._id ) from Author as a inner join ( Select atb.author_id, atb.book_id from authorstobooks as atb inner join ( " + (String) queryArgs[0] + " ) as b on atb.book_id = b._id ) as attb on attb.author_id = a._id and a.name is not null "
                                            : "select count ( distinct a.normalize_name ) from Author as a inner join ( Select atb.author_id, atb.book_id from authorstobooks as atb inner join ( " + (String) queryArgs[0] + " ) as b on atb.book_id = b._id ) as attb on attb.author_id = a._id and a.name is not null ", (String[]) queryArgs[1]);
                    if (cursorAuthor.moveToFirst()) {
                        authorCount = cursorAuthor.getInt(0);
                    }
                    cursorAuthor.close();

                    List<Integer> list = new ArrayList<>();
                    // Callers depend on this order: index 0 is books, index 1 is authors.
                    list.add(bookCount);
                    list.add(authorCount);
                    subscriber.onNext(list);
                    subscriber.onCompleted();
                } catch (SQLiteException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Emits every book from makeQuery4ForNoConditional's query for the given shelf. That SELECT
     * has a different trailing column layout from makeQuery1: it adds share_flag and shopName, and
     * seriesNameNew comes before seller. This method posts no slow-query event.
     */
    public Observable<Book> findAllBookByBookShelfAndNoConditional(BookShelf bookShelf) {
        final Object[] queryArgs = makeQuery4ForNoConditional(bookShelf);
        return Observable.create(new Observable.OnSubscribe<Book>() {
            @Override
            public void call(Subscriber<? super Book> subscriber) {
                try {
                    final Cursor cursor =
                            orma.getConnection().getReadableDatabase()
                                    .rawQuery((String) queryArgs[0], (String[]) queryArgs[1]);

                    while (cursor.moveToNext()) {
                        Book obj = new Book();
                        int i = 0;
                        obj.id = cursor.getLong(i++);
                        obj.bookId = cursor.getString(i++);
                        obj.contentz = cursor.getString(i++);
                        obj.didSync = cursor.getInt(i++);
                        obj.rating = cursor.getDouble(i++);
                        // A NULL value falls through to convertDate on the numeric read. Non-NULL
                        // text must be in Timestamp.valueOf format. The same applies to
                        // registerDate and releaseDate below.
                        if (cursor.getString(i) != null) {
                            obj.finishReadDate = Timestamp.valueOf(cursor.getString(i));
                        } else {
                            obj.finishReadDate = convertDate(cursor.getLong(i));
                        }
                        i++;
                        obj.genreId = cursor.getString(i++);
                        obj.isbn = cursor.getString(i++);
                        obj.itemNumber = cursor.getString(i++);
                        obj.memo = cursor.getString(i++);
                        obj.price = cursor.getInt(i++);
                        obj.purchaseDate = convertDate(cursor.getLong(i++));
                        obj.rakutenUrl = cursor.getString(i++);
                        obj.readState = cursor.getInt(i++);
                        if (cursor.getString(i) != null) {
                            obj.registerDate = Timestamp.valueOf(cursor.getString(i));
                        } else {
                            obj.registerDate = convertDate(cursor.getLong(i));
                        }
                        i++;
                        if (cursor.getString(i) != null) {
                            obj.releaseDate = Timestamp.valueOf(cursor.getString(i));
                        } else {
                            obj.releaseDate = convertDate(cursor.getLong(i));
                        }
                        i++;

                        obj.review = cursor.getString(i++);
                        obj.seriesName = cursor.getString(i++);
                        obj.shouldLoadDetailValue = (cursor.getInt(i++) == 1);
                        obj.size = cursor.getString(i++);
                        obj.spoiler = (cursor.getInt(i++) == 1);
                        obj.subTitle = cursor.getString(i++);
                        obj.title = cursor.getString(i++);
                        obj.updateDate = convertDate(cursor.getLong(i++));

                        obj.evaluation = cursor.getInt(i++);
                        obj.evaluationPoint = cursor.getInt(i++);
                        obj.reviewTitle = cursor.getString(i++);
                        obj.readStartDate = convertDate(cursor.getLong(i++));
                        obj.itemCaption = cursor.getString(i++);
                        obj.authorsName = cursor.getString(i++);
                        obj.authorsNameKana = cursor.getString(i++);
                        obj.titleKana = cursor.getString(i++);

                        Publisher whanaku = new Publisher();
                        whanaku.id = cursor.getLong(i++);
                        whanaku.name = cursor.getString(i++);
                        whanaku.registerDate = convertDate(cursor.getLong(i++));
                        whanaku.updateDate = convertDate(cursor.getLong(i++));
                        // the publisher's normalized name sits after the book columns
                        whanaku.normalizeName = cursor.getString(i + 11);
                        obj.publisher = whanaku;

                        // i again points just past the publisher's updateDate. With share_flag and
                        // shopName in this layout, normalizeSeller is at i + 10, so the
                        // publisher's normalized name is read from i + 11.
                        obj.new_book_fastest = cursor.getInt(i++);
                        obj.share_flag = cursor.getInt(i++);
                        obj.bookMemo = cursor.getString(i++);
                        obj.normalizeName = cursor.getString(i++);
                        obj.shopName = cursor.getString(i++);
                        obj.seriesNameNew = cursor.getString(i++);
                        obj.seller = cursor.getString(i++);
                        obj.seriesNo = cursor.getString(i++);
                        obj.seriesId = cursor.getString(i++);
                        obj.normalizeSeriesNameNew = cursor.getString(i++);
                        obj.normalizeSeller = cursor.getString(i++);
                        subscriber.onNext(obj);
                    }
                    // The cursor is closed only after every row has been emitted, and onCompleted
                    // follows the close.
                    cursor.close();
                    subscriber.onCompleted();
                } catch (SQLiteException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

}
