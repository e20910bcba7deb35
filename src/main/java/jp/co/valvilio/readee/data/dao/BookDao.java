package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;
import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;
import com.github.gfx.android.orma.Inserter;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;
import jp.co.valvilio.readee.data.entity.BookShelfRate;
import jp.co.valvilio.readee.data.entity.BookShelfRateAndNormalize;
import jp.co.valvilio.readee.data.entity.SeriesDisplayBean;
import jp.co.valvilio.readee.data.entity.SeriesDisplayInfo;
import jp.co.valvilio.readee.data.entity.utils.SeriesFormatUtil;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.events.SqlTimeOutEvent;
import jp.co.valvilio.readee.data.importapp.Strings;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookReadNotes;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Book_Deleter;
import jp.co.valvilio.readee.data.model.Book_Relation;
import jp.co.valvilio.readee.data.model.Book_Selector;
import jp.co.valvilio.readee.data.model.Book_Updater;
import jp.co.valvilio.readee.data.model.BooksToGenres;
import jp.co.valvilio.readee.data.model.BooksToGenres_Deleter;
import jp.co.valvilio.readee.data.model.BooksToTags;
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
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.model.Publisher;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.FilterBookUtil;
import jp.co.valvilio.readee.data.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Single shared DAO that runs raw SQL against the Orma connection for shelf statistics, magazine
 * cover uploads and publisher counts. Each cursor is closed before returning on the normal path.
 */
@Singleton
public class BookDao extends AbstractDao<Book, Book_Relation> {

    /**
     * Field-injected preference helper, read only by the author filter under the key
     * "needFormatAuthorName". It must be injected before makeQuery1 runs with an author filter, or
     * that call fails with a NullPointerException.
     */
    @Inject
    SpHelper spHelper;
    public String url;

    @Inject
    public BookDao(OrmaDatabase database) {
        this.orma = database;
    }

    @Override
    public Book_Relation getRelation() {
        return orma.relationOfBook();
    }

    public Book_Selector getBooks() {
        return getRelation().selector ();
    }

    public List<Book> findBookLogExportBooks(){
        // Books with no item number (null or empty) whose BOOK_ID does not start with
        // "null::original".
        return orma.selectFromBook()
                .where("ITEM_NUMBER IS NULL OR ITEM_NUMBER = ''")
                .where("BOOK_ID NOT LIKE 'null::original%'").toList ();
    }

    // Magazine books (jan ids) with an http image whose cover has not been uploaded yet
    public ArrayList<Book> getMagazine () {
            try {
                long start = System.currentTimeMillis();

                String sql = "SELECT b._id , b.BOOK_ID, b.RELEASE_DATE FROM bookimage AS bi " +
                        "INNER JOIN book AS b ON bi.BOOK_ID = b._id " +
                        "LEFT JOIN UploadedMagazineCovers AS umc ON b.BOOK_ID = umc.BOOK_ID " +
                        "WHERE (bi.AWSS3KEY IS NULL or bi.AWSS3KEY = '') AND b.BOOK_ID LIKE 'null::jan%' " +
                        "AND bi.IMAGE_URL LIKE 'http%' " +
                        "AND umc.BOOK_ID IS NULL ";
                Log.e ("UploadMagazineSql", "sql :" + sql);

                ArrayList<Book> books = new ArrayList<>();
                Cursor cursor = orma.getConnection().rawQuery(sql);

                while (cursor.moveToNext()) {
                    Book book = new Book();
                    book.id = cursor.getLong(0);
                    book.bookId = cursor.getString (1);
                    // A non-null release date string goes through Timestamp.valueOf, which needs
                    // the "yyyy-mm-dd hh:mm:ss[.f]" form and throws otherwise. That exception ends
                    // in the catch below and makes the whole result null.
                    if (cursor.getString (2) != null) {
                        book.releaseDate = Timestamp.valueOf(cursor.getString (2));
                    } else {
                        book.releaseDate = convertDate(cursor.getLong (2));
                    }

                    books.add(book);
                }

                cursor.close();

                long sqlTime = System.currentTimeMillis() - start;
                // Queries slower than 5000 ms are reported on the default EventBus as a
                // SqlTimeOutEvent, with the SQL and the time such as "6120ms". The result is still
                // returned.
                if(sqlTime > 5000){
                    EventBus.getDefault ().post (new SqlTimeOutEvent (sql, sqlTime + "ms"));
                }
                Log.e ("findUploadImages", String.valueOf (books.size ()));
                Log.e ("findUploadImages", "sqlTime: " + sqlTime + "ms");

                return books;

            } catch (Exception e) {
                e.printStackTrace();
                // Null means the query or row parsing failed. An empty list means no magazine
                // qualified.
                return null;
            }

    }

    /**
     * Returns the release_date of every book on the shelf, read as a long and cast to int. There
     * is no DISTINCT, so values repeat across books.
     */
    public List<Integer> getReleaseYearList (BookShelf bookShelf) {

        String sql = "select b.release_date " +
                "from book as b " +
                "inner join bookstobookshelfs as btb " +
                "on b._id = btb.book_id and btb.bookshelf_id = ' " + bookShelf.id + " '  and b.release_date is not null";

        Log.e ("AuthorsSql", "getReleaseYearList sql ;" + sql);

        ArrayList<Integer> releaseYearList = new ArrayList<> ();

        Cursor cursor = orma.getConnection ()
                .rawQuery (sql);
        while (cursor.moveToNext ()) {
            Log.e ("AuthorsSql", "getReleaseYearList name ;" + cursor.getLong (0));
            int id = (int) cursor.getLong (0);
            releaseYearList.add (id);
        }

        cursor.close ();

        return releaseYearList;
    }
    public List<Integer> getFinishReadYearListByBookShelf (BookShelf bookShelf) {
        StringBuilder query = new StringBuilder ();

        ArrayList<BookShelf> bookShelfList = new ArrayList<> ();
        // The shelves returned by findBookShlefLooper plus this shelf itself are all matched. The
        // list therefore always has at least one entry, so the OR clause is never empty.
        bookShelfList.addAll(findBookShlefLooper(bookShelf.serverId, null, null, true));
        bookShelfList.add (bookShelf);

        for(int i = 0; i < bookShelfList.size(); i++){
            if(i > 0 ){
                query.append (" OR ");
            }
            query.append (" btb.BOOKSHELF_ID = ").append(bookShelfList.get(i).id);
        }

        // DISTINCT removes repeated dates across the matched shelves. Each remaining value is read
        // as a long and cast to int.
        String sql = "SELECT DISTINCT book.finish_read_DATE FROM book " +
                "INNER JOIN BookstoBookshelfs AS btb ON book._id = btb.BOOK_ID " +
                "WHERE (" + query.toString () + ") and finish_read_date is not null";

        Log.e ("AuthorsSql", "getFinishReadYearListByBookShelf sql ;" + query);

        ArrayList<Integer> releaseYearList = new ArrayList<> ();

        Cursor cursor = orma.getConnection ()
                .rawQuery (sql);
        while (cursor.moveToNext ()) {
            Log.e ("AuthorsSql", "getFinishReadYearListByBookShelf name ;" + cursor.getLong (0));
            Integer id = (int) cursor.getLong (0);
            Log.e ("AuthorsSql", "getFinishReadYearListByBookShelf name ;" + id.toString());
            releaseYearList.add (id);

        }

        cursor.close ();
        return releaseYearList;
    }
    public List<Integer> getRegisterYearListByBookShelf(BookShelf bookShelf) {
        StringBuilder query = new StringBuilder();

        ArrayList<BookShelf> bookShelfList = new ArrayList<>();
        bookShelfList.addAll(findBookShlefLooper(bookShelf.serverId, null, null, true));
        bookShelfList.add(bookShelf);

        for (int i = 0; i < bookShelfList.size(); i++) {
            if (i > 0) {
                query.append(" OR ");
            }
            query.append("btb.BOOKSHELF_ID = ").append(bookShelfList.get(i).id);
        }

        // DISTINCT applies to the full date value, not the year. Two books registered on different
        // days of 2019 both add 2019 to the list.
        String sql = "SELECT DISTINCT book.REGISTER_DATE FROM book " +
                "INNER JOIN BookstoBookshelfs AS btb ON book._id = btb.BOOK_ID " +
                "WHERE (" + query.toString() + ")";

        ArrayList<Integer> releaseYearList = new ArrayList<>();

        Cursor cursor = orma.getConnection().rawQuery(sql);
        while (cursor.moveToNext()) {
            String id = cursor.getString(0);

            // The year is the first four characters of the stored date text, so "2019-03-04
            // 10:00:00.0" gives 2019. Null or shorter values are skipped. Non-digit prefixes make
            // parseInt throw.
            if (id != null && id.length() >= 4) {
                Integer releaseYear = Integer.parseInt(id.substring(0, 4));

                releaseYearList.add(releaseYear);
            }
        }

        cursor.close();
        return releaseYearList;
    }


    public List<Book> getFinishReadYearListByBookShelfForSeries (BookShelf bookShelf) {

        String sql = "select b._id, b.item_number, b.genre_id, b.PUBLISHER_ID, p.NAME AS P_NAME, b.SELLER,b.SERIES_NAME_NEW, b.finish_read_date from book as b inner join bookstobookshelfs as btb on b._id = btb.book_id " +
                "LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID " +
                "where btb.bookshelf_id = '" + bookShelf.id + "' and b.finish_read_date is not null ";

        ArrayList<Book> finishReadYearList = new ArrayList<> ();

        Cursor cursor = orma.getConnection ()
                .rawQuery (sql);

        while (cursor.moveToNext ()) {
            Book book = new Book();
            book.id = cursor.getLong (0);
            book.itemNumber = cursor.getString (1);
            book.genreId = cursor.getString (2);

            // A Publisher object is always attached, even when the LEFT JOIN finds no publisher
            // row. In that case name is null and id is whatever the cursor returns for the null
            // column.
            Publisher publisher = new Publisher ();
            publisher.id = cursor.getLong (3);
            publisher.name = cursor.getString (4);
            book.publisher = publisher;
            book.seller = cursor.getString (5);
            book.seriesNameNew = cursor.getString(6);

            // Only non-null dates are parsed. Text that is not in the "yyyy-mm-dd hh:mm:ss" form
            // makes Timestamp.valueOf throw, and nothing here catches it.
            if ( cursor.getString (7) != null) {
                book.finishReadDate = Timestamp.valueOf (cursor.getString (7));
            }
            finishReadYearList.add (book);
        }
        Log.e ("AuthorsSqlForSeries", "getFinishReadYearListByBookShelf sql ;" + sql);

        cursor.close ();
        return finishReadYearList;
    }

    public Integer getCountForReleaseYearByYear (BookShelf bookShelf, int releaseYear) {
        Timestamp fromTime = new Timestamp (DateUtil.getFirstDayOfYear (releaseYear).getTimeInMillis ());
        Timestamp toTime = new Timestamp (DateUtil.getFirstDayOfYear (releaseYear + 1).getTimeInMillis ());

        String sql = "select count(*) " +
                "from book as b " +
                "inner join bookstobookshelfs as btb " +
                "on b._id = btb.book_id and btb.bookshelf_id = ' " + bookShelf.id + " ' and ( b.release_date BETWEEN '" + fromTime + "' AND '" + toTime + "')";


        Log.e ("AuthorsSql", "getCountForReleaseYearByYear sql ;" + sql);

        Cursor cursor = orma.getConnection ()
                .rawQuery (sql);

        // count(*) always yields one row here. -1 is returned only if the cursor has no first row.
        if (cursor.moveToFirst()) {
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        } else {
            cursor.close();
            return -1;
        }
    }

    public Integer getEmptyFinishReadYearList (BookShelf bookShelf) {

        // Counts membership rows whose finish date is null or an empty string. A book listed on
        // this shelf more than once is counted each time.
        String sql = "select count(*) " +
                "from book as b " +
                "inner join bookstobookshelfs as btb " +
                "on b._id = btb.book_id and btb.bookshelf_id = ' " + bookShelf.id + " ' and (b.finish_read_date is null or b.finish_read_date = '' )";

        Log.e ("AuthorsSql", "getCountForReleaseYearByYear sql ;" + sql);

        Cursor cursor = orma.getConnection ()
                .rawQuery (sql);

        if (cursor.moveToFirst()) {
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        } else {
            cursor.close();
            return -1;
        }
    }

    public Integer getCountForFinishReadYear(BookShelf bookShelf, int releaseYear) {
        Log.e("AuthorsSql", "getCountForFinishReadYear release_year ;" + releaseYear);

        StringBuilder query = new StringBuilder();
        Timestamp fromTime = new Timestamp(DateUtil.getFirstDayOfYear(releaseYear).getTimeInMillis());
        Timestamp toTime = new Timestamp(DateUtil.getFirstDayOfYear(releaseYear + 1).getTimeInMillis());

        ArrayList<BookShelf> bookShelfList = new ArrayList<>();
        bookShelfList.addAll(findBookShlefLooper(bookShelf.serverId, null, null, true));
        bookShelfList.add(bookShelf);

        for (int i = 0; i < bookShelfList.size(); i++) {
            if (i > 0) {
                query.append(" OR ");
            }
            query.append(" btb.BOOKSHELF_ID = ").append(bookShelfList.get(i).id);
        }

        // count(DISTINCT b.BOOK_ID) counts a book once even when it sits on several of the matched
        // shelves.
        String sql = "SELECT count(DISTINCT b.BOOK_ID) " +
                "FROM book AS b " +
                "INNER JOIN bookstobookshelfs AS btb ON b._id = btb.book_id " +
                "WHERE (" + query.toString() + ") AND b.finish_read_date BETWEEN '" + fromTime + "' AND '" + toTime + "'";
        Log.e("AuthorsSql", "getCountForReleaseYearByYear sql ;" + query);

        Cursor cursor = orma.getConnection().rawQuery(sql);

        if (cursor.moveToFirst()) {
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        } else {
            cursor.close();
            return -1;
        }
    }


    public Integer getCountForRegisterReadYear(BookShelf bookShelf, int releaseYear) {
        Timestamp fromTime = new Timestamp(DateUtil.getFirstDayOfYear(releaseYear).getTimeInMillis());
        Timestamp toTime = new Timestamp(DateUtil.getFirstDayOfYear(releaseYear + 1).getTimeInMillis());

        StringBuilder query = new StringBuilder();
        ArrayList<BookShelf> bookShelfList = new ArrayList<>();
        bookShelfList.addAll(findBookShlefLooper(bookShelf.serverId, null, null, true));
        bookShelfList.add(bookShelf);

        for (int i = 0; i < bookShelfList.size(); i++) {
            if (i > 0) {
                query.append(" OR ");
            }
            query.append("btb.BOOKSHELF_ID = ").append(bookShelfList.get(i).id);
        }

        String sql = "SELECT count(DISTINCT b.BOOK_ID) " +
                "FROM book AS b " +
                "INNER JOIN bookstobookshelfs AS btb ON b._id = btb.book_id " +
                "WHERE (" + query.toString() + ") AND b.register_date BETWEEN '" + fromTime + "' AND '" + toTime + "'";

        Cursor cursor = orma.getConnection().rawQuery(sql);
        Integer count = -1;
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    /**
     * Returns books on this shelf finished within the given year. Only the id, item number, genre,
     * publisher, seller and series name are filled in.
     */
    public List<Book> getCountForFinishReadYearForSeries (BookShelf bookShelf, int releaseYear) {

        Log.e ("AuthorsSql", "getCountForFinishReadYear release_year ;" + releaseYear);

        Timestamp fromTime = new Timestamp (DateUtil.getFirstDayOfYear (releaseYear).getTimeInMillis ());
        Timestamp toTime = new Timestamp (DateUtil.getFirstDayOfYear (releaseYear + 1).getTimeInMillis ());

        String sql = "select b._id, b.item_number, b.genre_id, b.PUBLISHER_ID, p.NAME AS P_NAME, b.SELLER,b.SERIES_NAME_NEW from book as b inner join bookstobookshelfs as btb on b._id = btb.book_id " +
                "LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID " +
                "where btb.bookshelf_id = ' " + bookShelf.id + " ' and ( b.finish_read_date BETWEEN '" + fromTime + "' AND '" + toTime + "')";


        ArrayList<Book> finishReadYearList = new ArrayList<> ();

        Cursor cursor = orma.getConnection ()
                .rawQuery (sql);
        Log.e ("AuthorsSql", "getCountForReleaseYearByYear sql ;" + sql);

        while (cursor.moveToNext ()) {
            Book book = new Book();
            book.id = cursor.getLong (0);
            book.itemNumber = cursor.getString (1);
            book.genreId = cursor.getString (2);

            Publisher publisher = new Publisher ();
            publisher.id = cursor.getLong (3);
            publisher.name = cursor.getString (4);
            book.publisher = publisher;
            book.seller = cursor.getString (5);
            book.seriesNameNew = cursor.getString(6);
            finishReadYearList.add (book);
        }

        cursor.close ();
        return finishReadYearList;
    }


    /**
     * bookShelfList must not be empty, because the "AND ( ... )" clause is built only from its
     * ids. Unlike the year methods, child shelves are not added here; only the given shelves are
     * matched.
     */
    public Integer getCountForFinishReadMonth(List<BookShelf> bookShelfList, int releaseYear, int releaseMonth) {
        Timestamp fromTime = new Timestamp (DateUtil.getFirstDayOfMonth (releaseYear, releaseMonth).getTimeInMillis ());
        // The month range runs from the first day to the last day of the month, as DateUtil
        // computes them for the given year and month.
        Timestamp toTime = new Timestamp (DateUtil.getLastDayOfMonth (releaseYear, releaseMonth).getTimeInMillis ());

        String sql = "select count(DISTINCT b._id)" +
                " from book as b " +
                "inner join bookstobookshelfs as btb on b._id = btb.book_id " +
                "AND (";

        for (int i = 0; i < bookShelfList.size (); i++) {
            if(i == 0){
                sql += " btb.bookshelf_id = " + bookShelfList.get (i).id;
            }else{
                sql += " or btb.bookshelf_id = " + bookShelfList.get (i).id;
            }
        }

        sql += ") and ( b.finish_read_date BETWEEN '" + fromTime + "' AND '" + toTime + "')";

        Cursor cursor = orma.getConnection ()
                .rawQuery (sql);

        if (cursor.moveToFirst()) {
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        } else {
            cursor.close();
            return -1;
        }
    }

    /**
     * Same shape as the yearly series query, limited to one calendar month of finish dates.
     */
    public List<Book> getCountForFinishReadMonthForSeries(BookShelf bookShelf, int fromReadFinshYear, int fromReadFinshMonth) {
        Timestamp fromTime = new Timestamp (DateUtil.getFirstDayOfMonth (fromReadFinshYear, fromReadFinshMonth).getTimeInMillis ());
        Timestamp toTime = new Timestamp (DateUtil.getLastDayOfMonth (fromReadFinshYear, fromReadFinshMonth).getTimeInMillis ());

        String sql = "select b._id, b.item_number, b.genre_id, b.PUBLISHER_ID, p.NAME AS P_NAME, b.SELLER,b.SERIES_NAME_NEW from book as b inner join bookstobookshelfs as btb on b._id = btb.book_id " +
                "LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID " +
                "where btb.bookshelf_id = ' " + bookShelf.id + " ' and ( b.finish_read_date BETWEEN '" + fromTime + "' AND '" + toTime + "')";

        Cursor cursor = orma.getConnection ()
                .rawQuery (sql);


        ArrayList<Book> finishReadYearList = new ArrayList<> ();

        while (cursor.moveToNext ()) {
            Book book = new Book();
            book.id = cursor.getLong (0);
            book.itemNumber = cursor.getString (1);
            book.genreId = cursor.getString (2);

            Publisher publisher = new Publisher ();
            publisher.id = cursor.getLong (3);
            publisher.name = cursor.getString (4);
            book.publisher = publisher;
            book.seller = cursor.getString (5);
            book.seriesNameNew = cursor.getString(6);
            finishReadYearList.add (book);
        }
        cursor.close();
        return finishReadYearList;
    }

    public List<Book> getCountForRegisterMonth(BookShelf bookShelf, int fromReadRegisterYear, int fromReadRegisterMonth) {

        Calendar fromCal = Calendar.getInstance ();
        // Calendar months are zero-based, so a caller's 2 (February) becomes 1 here.
        int month = fromReadRegisterMonth - 1;
        fromCal.set (fromReadRegisterYear, month, 1, 0, 0, 0);
        fromCal.set (Calendar.MILLISECOND, 0);

        Timestamp fromTime = new Timestamp (fromCal.getTimeInMillis ());

        Calendar toCal = Calendar.getInstance ();
        // The end is the last day of the same month at 23:59:59.999, taken from fromCal. For
        // example, 2024 and 2 give 2024-02-29 23:59:59.999. Both ends use the device's default
        // time zone.
        toCal.set (fromReadRegisterYear, month, fromCal.getActualMaximum (Calendar.DATE), 23, 59, 59);
        toCal.set (Calendar.MILLISECOND, 999);

        Timestamp toTime = new Timestamp (toCal.getTimeInMillis ());

        String sql = "select b._id" +
                " from book as b " +
                "inner join bookstobookshelfs as btb on b._id = btb.book_id where btb.bookshelf_id = ' " + bookShelf.id + " ' and ( b.register_date BETWEEN '" + fromTime + "' AND '" + toTime + "')";

        Cursor cursor = orma.getConnection ()
                .rawQuery (sql);

        ArrayList<Book> bookList = new ArrayList<> ();

        // Only the id is filled in. Each matching shelf membership row adds one entry.
        while (cursor.moveToNext ()) {
            Book book = new Book ();

            book.id = cursor.getLong (0);

            bookList.add (book);
        }
        cursor.close ();
        return bookList;
    }

    public ArrayList<Publisher> getPublishers(BookShelf bookShelf) {
        try {
            String sql = "select p._id, p.name, p.register_date, p.update_date from publisher as p " +
                    "where p._id in (select b.publisher_id from book as b " +
                    "inner join bookstobookshelfs as btb " +
                    "on btb.book_id = b._id " +
                    "and btb.bookshelf_id = '" + bookShelf.id + "' )";

            ArrayList<Publisher> publisherList = new ArrayList<>();
            Cursor cursor = orma.getConnection ().rawQuery(sql);
            while (cursor.moveToNext()) {
                Publisher publisher = new Publisher();
                publisher.id = cursor.getLong(0);
                publisher.name = cursor.getString(1);
                // Publisher dates are stored as numbers and converted with convertDate.
                publisher.registerDate = convertDate(cursor.getLong(2));
                publisher.updateDate = convertDate(cursor.getLong(3));
                publisherList.add(publisher);

            }
            cursor.close();
            return publisherList;
        } catch (Exception e) {
            e.printStackTrace();
            // Null signals a failed query. An empty list means the shelf has no books with a
            // matching publisher.
            return null;
        }
    }

    /**
     * Runs one count query per publisher. The counts follow the order of publisherArrayList, so
     * index i belongs to publisher i.
     */
    public ArrayList<Integer> getBookCounts(List<Publisher> publisherArrayList, BookShelf bookShelf) {
        try {
            ArrayList<Integer> countList = new ArrayList<>();
            for (Publisher publisher : publisherArrayList) {
                String sql = "select count(*) from book as b " +
                        "inner join bookstobookshelfs as btb on btb.book_id" +
                        " = b._id and btb.bookshelf_id = '" +
                        bookShelf.id + "' and b.publisher_id = '" +
                        publisher.id + "'";

                Cursor cursor = orma.getConnection().rawQuery(sql);

                if (cursor.moveToFirst()) {
                    int count = cursor.getInt(0);
                    countList.add(count);

                    cursor.close();
                } else {

                    // -1 keeps the positions aligned when no row comes back.
                    countList.add(-1);

                    cursor.close();
                }

            }
            return countList;

        } catch (Exception e) {
            e.printStackTrace();
            // Null replaces the whole list if any query fails, so partial counts are never
            // returned.
            return null;
        }

    }

    /**
     * Emits one Book per row of the books-to-bookshelfs link table, so a book linked to several
     * shelves is emitted once per link, and a link whose bookId matches no book emits nothing.
     */
    public Observable<Book> findBooks() {
        return orma.selectFromBooksToBookshelfs()
                .executeAsObservable()
                .flatMap(booksToBookshelfs -> orma.selectFromBook()
                        .idEq(booksToBookshelfs.bookId)
                        .executeAsObservable());
    }

    public Observable<Book> findBooksByBookshelf(BookShelf bookshelf) {

        // Same one-book-per-link rule as findBooks, limited to the links of the given shelf.
        return orma.selectFromBooksToBookshelfs().bookShelfEq(bookshelf)
                .executeAsObservable()
                .flatMap(booksToBookshelfs -> orma.selectFromBook()
                        .idEq(booksToBookshelfs.bookId)
                        .executeAsObservable());
    }

    public Book_Relation getRelationOfBooksToBookshelfs() {
        return orma.relationOfBook();
    }

    /**
     * Counts the shelf's books in a rating band and returns -1 when the cursor has no row.
     */
    public int getRatingCount(float rating, BookShelf bookShelf) {
        String sql ="";
        // 5.0 is matched exactly; any other rating is an inclusive band up to rating + 1, e.g.
        // 3.0F gives b.rating between '3.0' and '4.0', so a 4.0 book falls in both the 3.0 and 4.0
        // bands.
        if (rating == 5.0F){
            sql = "select distinct count(*) from book as b inner join bookstobookshelfs as btb on b._id = btb.book_id and btb.bookshelf_id = '" + bookShelf.id + "' and b.rating = '" + rating + "'";
        } else{
            sql = "select distinct count(*) from book as b inner join bookstobookshelfs as btb on b._id = btb.book_id and btb.bookshelf_id = '" + bookShelf.id + "' and ( b.rating >= '" + rating + "' and  b.rating <= '" + (rating + 1) + "' )";
        }
        Log.e("AuthorsSql","getRatingCount ;" + sql);
        Cursor cursor = orma.getConnection().rawQuery(sql);
        if (cursor.moveToFirst()) {

            int count = cursor.getInt(0);

            cursor.close();
            return count;
        }
        cursor.close();
        return -1 ;
    }

    /**
     * Counts all books sharing this book's series name, including the book itself; returns -1 when
     * the cursor has no row.
     */
    public int findCountByBookSeriesName(Book book) {
        String sql = "select count(*) from book as b where b.series_name = ?";
        // a missing series name is matched as the text "null"
        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(book.seriesName));
        if (cursor.moveToFirst()) {
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        }
        cursor.close();
        return -1 ;
    }

    /**
     * Column positions in the select list are fixed and read by index below, so adding or
     * reordering a column means renumbering every getXxx call after it.
     */
    public ArrayList<Book> findBookNameByBookShelf(BookShelf bookShelf) {

        Log.e("AuthorsSql", "sql findBookNameByBookShelf;");
        try {
            long startTime = System.currentTimeMillis();
            String sql = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID,b.NEW_BOOK_FASTEST, b.BOOKMEMO,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_ID,b.SERIES_NO from book as b inner join bookstobookshelfs as btb on btb.book_id = b._id and btb.bookshelf_id = ' " + bookShelf.id + " '";
            Log.e("AuthorsSql", "sql ;" + sql);
            ArrayList<Book> arrayList = new ArrayList();
            Cursor cursor = orma.getConnection().rawQuery(sql);
            while (cursor.moveToNext()) {
                Book book = new Book();
                book.id = cursor.getLong(0);
                book.bookId = cursor.getString(1);
                book.contentz = cursor.getString(2);
                book.didSync = cursor.getInt(3);
                book.rating = cursor.getDouble(4);
                book.finishReadDate = convertDate(cursor.getLong(5));
                book.genreId = cursor.getString(6);
                book.isbn = cursor.getString(7);
                book.itemNumber = cursor.getString(8);
                book.memo = cursor.getString(9);
                book.price = cursor.getInt(10);
                book.purchaseDate = convertDate(cursor.getLong(11));
                book.rakutenUrl = cursor.getString(12);
                book.readState = cursor.getInt(13);
                // REGISTER_DATE is the one column read as text and parsed by Timestamp.valueOf,
                // which needs the form yyyy-mm-dd hh:mm:ss[.f...] and throws on null or any other
                // form; the outer catch then makes the whole method return null rather than a
                // partial list.
                String START_DATE = cursor.getString(cursor.getColumnIndex("REGISTER_DATE"));
                book.registerDate = Timestamp.valueOf(START_DATE);
                Log.e("AuthorsSql", "sql bookShelf;" + cursor.getString(cursor.getColumnIndex("REGISTER_DATE")));
                Log.e("AuthorsSql", "sql bookShelf;" + cursor.getLong(14));
                Log.e("AuthorsSql", "sql bookShelf;" + convertDate(cursor.getLong(14)));
                book.releaseDate = convertDate(cursor.getLong(15));
                book.review = cursor.getString(16);
                book.seriesName = cursor.getString(17);
                // spoiler is true only when the stored value is exactly 1; any other value,
                // including 0, gives false.
                boolean isSpoiler = true;
                // Only the value 1 counts as true.
                book.shouldLoadDetailValue = cursor.getInt(18) == 1;
                book.size = cursor.getString(19);
                if (cursor.getInt(20) != 1) {
                    isSpoiler = false;
                }
                book.spoiler = isSpoiler;
                book.subTitle = cursor.getString(21);
                book.title = cursor.getString(22);
                book.updateDate = convertDate(cursor.getLong(23));
                book.evaluation = cursor.getInt(24);
                book.evaluationPoint = cursor.getInt(25);
                book.reviewTitle = cursor.getString(26);
                book.readStartDate = convertDate(cursor.getLong(27));
                book.itemCaption = cursor.getString(28);
                book.authorsName = cursor.getString(29);
                book.authorsNameKana = cursor.getString(30);
                book.titleKana = cursor.getString(31);
                Publisher publisher = new Publisher();
                // Only the publisher id is filled here; the name stays unset because this query
                // does not join the Publisher table.
                publisher.id = cursor.getLong(32);
                book.publisher = publisher;
                book.new_book_fastest = cursor.getInt(33);
                book.bookMemo = cursor.getString(34);
                book.seller = cursor.getString(35);
                book.seriesNameNew = cursor.getString(36);
                book.seriesId = cursor.getString(37);
                book.seriesNo = cursor.getString(38);

                arrayList.add(book);
            }
            cursor.close();
            long disstance = System.currentTimeMillis() - startTime;
            // Elapsed time covers the query and reading every row; above 5000 ms a SqlTimeOutEvent
            // carries the SQL and the duration as text, e.g. "5230ms".
            if (disstance > 5000l ){
                EventBus.getDefault().post(new SqlTimeOutEvent(sql, disstance+"ms"));
            }

            Log.e("AuthorsSql", "authorAndCounts ;" + arrayList.size());

            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when an exception was caught above, so callers get null, not an empty list,
        // on failure.
        return null;
    }

    /**
     * Same mapping as findBookNameByBookShelf, except the LEFT JOIN adds P_NAME at index 33, so
     * every column after PUBLISHER_ID sits one index higher than in that method.
     */
    public ArrayList<Book> findBookNameByBookShelfForSeries(BookShelf bookShelf) {

        Log.e("AuthorsSql", "sql findBookNameByBookShelf;");
        try {
            long startTime = System.currentTimeMillis();
            String sql = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID,p.NAME AS P_NAME, b.NEW_BOOK_FASTEST, b.BOOKMEMO,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_ID,b.SERIES_NO from book as b inner join bookstobookshelfs as btb on btb.book_id = b._id LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID where btb.bookshelf_id = ' " + bookShelf.id + " '";
            Log.e("AuthorsSql", "sql ;" + sql);
            ArrayList<Book> arrayList = new ArrayList();
            Cursor cursor = orma.getConnection().rawQuery(sql);
            while (cursor.moveToNext()) {
                Book book = new Book();
                book.id = cursor.getLong(0);
                book.bookId = cursor.getString(1);
                book.contentz = cursor.getString(2);
                book.didSync = cursor.getInt(3);
                book.rating = cursor.getDouble(4);
                book.finishReadDate = convertDate(cursor.getLong(5));
                book.genreId = cursor.getString(6);
                book.isbn = cursor.getString(7);
                book.itemNumber = cursor.getString(8);
                book.memo = cursor.getString(9);
                book.price = cursor.getInt(10);
                book.purchaseDate = convertDate(cursor.getLong(11));
                book.rakutenUrl = cursor.getString(12);
                book.readState = cursor.getInt(13);
                String START_DATE = cursor.getString(cursor.getColumnIndex("REGISTER_DATE"));
                book.registerDate = Timestamp.valueOf(START_DATE);
                Log.e("AuthorsSql", "sql bookShelf;" + cursor.getString(cursor.getColumnIndex("REGISTER_DATE")));
                Log.e("AuthorsSql", "sql bookShelf;" + cursor.getLong(14));
                Log.e("AuthorsSql", "sql bookShelf;" + convertDate(cursor.getLong(14)));
                book.releaseDate = convertDate(cursor.getLong(15));
                book.review = cursor.getString(16);
                book.seriesName = cursor.getString(17);
                boolean isSpoiler = true;
                book.shouldLoadDetailValue = cursor.getInt(18) == 1;
                book.size = cursor.getString(19);
                if (cursor.getInt(20) != 1) {
                    isSpoiler = false;
                }
                book.spoiler = isSpoiler;
                book.subTitle = cursor.getString(21);
                book.title = cursor.getString(22);
                book.updateDate = convertDate(cursor.getLong(23));
                book.evaluation = cursor.getInt(24);
                book.evaluationPoint = cursor.getInt(25);
                book.reviewTitle = cursor.getString(26);
                book.readStartDate = convertDate(cursor.getLong(27));
                book.itemCaption = cursor.getString(28);
                book.authorsName = cursor.getString(29);
                book.authorsNameKana = cursor.getString(30);
                book.titleKana = cursor.getString(31);
                Publisher publisher = new Publisher();
                publisher.id = cursor.getLong(32);
                // Null when no Publisher row matches, because of the LEFT JOIN.
                publisher.name = cursor.getString(33);
                book.publisher = publisher;
                book.new_book_fastest = cursor.getInt(34);
                book.bookMemo = cursor.getString(35);
                book.seller = cursor.getString(36);
                book.seriesNameNew = cursor.getString(37);
                book.seriesId = cursor.getString(38);
                book.seriesNo = cursor.getString(39);

                arrayList.add(book);
            }
            cursor.close();
            long disstance = System.currentTimeMillis() - startTime;
            if (disstance > 5000l ){
                EventBus.getDefault().post(new SqlTimeOutEvent(sql, disstance+"ms"));
            }

            Log.e("AuthorsSql", "authorAndCounts ;" + arrayList.size());

            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Returns each author having at least one book on the shelf once, with dates converted from
     * stored longs.
     */
    public List<Author> getAuthors(BookShelf bookShelf) {

        String sql = "select distinct  a._id, a.name, a.name_kana, a.register_date, a.update_date  from author as a where a._id in (select distinct atb.author_id from authorstobooks as atb where atb.book_id in (select btb.book_id from booksToBookshelfs as btb where btb.bookshelf_id = ' " + bookShelf.id + " '))";
        Log.e("AuthorsSql", "sql ;" + sql);
        Cursor cursor = orma.getConnection().rawQuery(sql);

        List<Author> authorAndCounts = new ArrayList<>();

        while (cursor.moveToNext()) {
            Log.e("AuthorsSql", "authorAndCounts name ;" + cursor.getString(1));
            Author author = new Author();
            author.id = cursor.getLong(0);
            author.name = cursor.getString(1);
            author.nameKana = cursor.getString(2);
            author.registerDate = convertDate(cursor.getLong(3));
            author.updateDate = convertDate(cursor.getLong(4));
            authorAndCounts.add(author);
        }
        cursor.close();

        Log.e("AuthorsSql", "authorAndCounts ;" + authorAndCounts.size());

        return authorAndCounts;
    }

    /**
     * A null shelf gives 0 without querying; otherwise counts shelf books that have no row in
     * authorstobooks.
     */
    public Integer getBookCountOfBookShelfByNoAuthor(BookShelf bookShelf) {
        if (bookShelf == null) {
            return 0;
        }


        int result = 0;
        String sql = "select count(*) from book as b inner join bookstobookshelfs as btb on b._id = btb.book_id where btb.bookshelf_id = " + bookShelf.id + " and b._id not in (select atb.book_id from authorstobooks as atb) ";
        Cursor cursor = orma.getConnection().rawQuery(sql);
        if (cursor.moveToNext()) {
            result = cursor.getInt(0);

            cursor.close();
            return result;
        }
        cursor.close();
        return result;
    }

    /**
     * A null shelf gives an empty list. Only id, itemNumber, genreId, publisher id and name,
     * seller and seriesNameNew are filled on each returned Book.
     */
    public List<Book> getBookCountOfBookShelfByNoAuthorForSeries(BookShelf bookShelf) {
        if (bookShelf == null) {
            return new ArrayList<>();
        }

        List<Book> bookList;
        String sql = "select b._id, b.item_number, b.genre_id, b.PUBLISHER_ID, p.NAME AS P_NAME, b.SELLER,b.SERIES_NAME_NEW from book as b inner join bookstobookshelfs as btb on b._id = btb.book_id LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID where btb.bookshelf_id = " + bookShelf.id + " and b._id not in (select atb.book_id from authorstobooks as atb) ";
        Cursor cursor = orma.getConnection().rawQuery(sql);

        bookList = new ArrayList<>();
        while (cursor.moveToNext()) {
            Book book = new Book();
            book.id = cursor.getLong(0);
            book.itemNumber = cursor.getString(1);
            book.genreId = cursor.getString(2);
            Publisher publisher = new Publisher();
            publisher.id = cursor.getLong(3);
            publisher.name = cursor.getString(4);
            book.publisher = publisher;
            book.seller = cursor.getString(5);
            book.seriesNameNew = cursor.getString(6);
            bookList.add(book);
        }
        cursor.close();
        return bookList;
    }

    /**
     * Works in memory: starts from the number of shelf link rows and subtracts each one whose book
     * id appears in authorstobooks. For 5 shelf books where 2 have authors, the result is 3.
     */
    public Integer getBookCountByNoAuthor(BookShelf bookShelf) {
        if (bookShelf == null) {
            return 0;
        }

        int result = 0;

        String sql = "select b._id from book as b inner join bookstobookshelfs as btb on b._id = btb.book_id where btb.bookshelf_id = " + bookShelf.id;
        Cursor cursor = orma.getConnection().rawQuery(sql);
        ArrayList<Integer> books = new ArrayList<>();
        while (cursor.moveToNext()) {
            books.add(cursor.getInt(0));
        }
        cursor.close();

        sql = "select atb.book_id from authorstobooks as atb";
        cursor = orma.getConnection().rawQuery(sql);
        ArrayList<Integer> bookAuthors = new ArrayList<>();

        while (cursor.moveToNext()) {
            bookAuthors.add(cursor.getInt(0));
        }
        cursor.close();
        result = books.size();
        for (Integer book : books) {
            for (Integer bookAuthor : bookAuthors) {
                if (book.equals(bookAuthor)) {
                    result--;
                    // Stops at the first match so a book with several author links is subtracted
                    // only once.
                    break;
                }
            }
        }

        return result;
    }


    /**
     * Returns one link count per author in input order; an author whose query yields no row adds
     * nothing, which would shift later entries against the authors list.
     */
    public List<Integer> getAuthorsInteger(List<Author> authors) {

        List<Integer> integers = new ArrayList<>();

        String sql = "";
        Cursor cursor;
        for (Author author : authors) {
            sql = "select count(*) from authorsToBooks as atb where atb.author_id = '" + author.id + "'";
            Log.e("AuthorsSql", "sql ;" + sql);
            cursor = orma.getConnection().rawQuery(sql);

            if (cursor.moveToFirst()) {
                integers.add(cursor.getInt(0));
            }

            cursor.close();
        }

        return integers;
    }


    /**
     * Returns each tag used by at least one book on the shelf once, since the outer query selects
     * by IN.
     */
    public List<Tag> getTagWithBookShelf(BookShelf bookShelf) {

        String sql = "select t._id, t.name, t.register_date, t.update_date, t.sort_order from tag as t where t._id in (select btt.tag_id from booksToTags as btt inner join BooksToBookShelfs as btb on btb.book_id = btt.book_id and btb.bookShelf_id = '" + bookShelf.id + "')";

        Cursor cursor = orma.getConnection().rawQuery(sql);
        List<Tag> tagList = new ArrayList<>();

        while (cursor.moveToNext()) {
            Tag tag = new Tag();
            tag.id = cursor.getLong(0);
            tag.name = cursor.getString(1);
            tag.registerDate = convertDate(cursor.getLong(2));
            tag.updateDate = convertDate(cursor.getLong(3));
            tag.sortOrder = cursor.getInt(4);
            tagList.add(tag);
        }
        cursor.close();
        return tagList;
    }

    /**
     * Counts the shelf's books that have no tag at all; returns -1 when the cursor has no row.
     */
    public int getTagCountWithBookShelf(BookShelf bookShelf) {

        String sql = "select count(*) from book as b inner join BooksToBookShelfs as btb on btb.book_id = b._id and btb.bookShelf_id = '" + bookShelf.id + "' and b._id not in (select t.book_id from booksToTags as t)";
        Cursor cursor = orma.getConnection().rawQuery(sql);
        if (cursor.moveToFirst()) {

            int count = cursor.getInt(0);

            cursor.close();
            return count;

        }
        cursor.close();
        return -1;
    }


    /**
     * Input must contain 年 or -1 is returned without a query. Year and month parts must be numeric
     * or Integer.parseInt throws NumberFormatException.
     */
    public int findCountForReadeYearAndMonth(String s) {

        String finish_read_count_year, finish_read_count_month;
        String finish_read_year = s;

        // 年 and 月 are turned into '-' so that, e.g., "2019年3月" becomes "2019-3-" and splits into
        // ["2019", "3"].
        if (s.contains("年")) {

            finish_read_year = finish_read_year.replace("年", "-");

            if (finish_read_year.contains("月")) {
                finish_read_year = finish_read_year.replace("月", "-");

                String[] year = finish_read_year.split("-");

                finish_read_count_year = "" + Integer.parseInt(year[0]);
                finish_read_count_month = "" + Integer.parseInt(year[1]);

                // Months are zero-padded to two digits so they line up with the yyyy-MM text they
                // are compared with: 3 becomes "03", 11 stays "11".
                if (Integer.parseInt(finish_read_count_month) >= 10) {
                    finish_read_count_month = "" + Integer.parseInt(finish_read_count_month);
                } else {
                    finish_read_count_month = "0" + Integer.parseInt(finish_read_count_month);
                }


                // upper bound is the first day of the following month
                String finish_read_count_year_new = "" + Integer.parseInt(year[0]);
                String finish_read_count_month_new = "" + (Integer.parseInt(year[1]) + 1);
                // December rolls over to January of the next year, e.g. 2019-12 gives the upper
                // bound 2020-01.
                if (Integer.parseInt(year[1]) == 12) {
                    finish_read_count_year_new = "" + (Integer.parseInt(year[0]) + 1);
                    finish_read_count_month_new = "" + 1;
                }
                if (Integer.parseInt(finish_read_count_month_new) >= 10) {
                    finish_read_count_month_new = "" + Integer.parseInt(finish_read_count_month_new);
                } else {
                    finish_read_count_month_new = "0" + Integer.parseInt(finish_read_count_month_new);
                }
                // Bounds are compared as text, e.g. "2019年3月" gives finish_read_date >= '2019-03'
                // and <= '2019-04'.
                String sql = "select count(*) from book as b where b.finish_read_date >= '" + finish_read_count_year + "-" + finish_read_count_month + "' and b.finish_read_date <= '" + finish_read_count_year_new + "-" + finish_read_count_month_new + "'";

                Log.e("finishReadYear", "sql :" + sql);

                Cursor cursor = orma.getConnection().rawQuery(sql);

                if (cursor.moveToFirst()) {

                    int count = cursor.getInt(0);

                    cursor.close();

                    return count;
                }
                cursor.close();
            } else {
                // With only a year, e.g. "2019年", the split gives ["2019"] and the query counts
                // every book finished on or after '2019-01', with no upper bound.
                String[] year = finish_read_year.split("-");
                finish_read_count_year = "" + Integer.parseInt(year[0]);

                String sql = "select count(*) from book as b where b.finish_read_date >= '" + finish_read_count_year + "-01'";
                Log.e("finishReadYear", "sql :" + sql);
                Cursor cursor = orma.getConnection().rawQuery(sql);

                if (cursor.moveToFirst()) {
                    int count = cursor.getInt(0);
                    cursor.close();
                    return count;
                }
                cursor.close();
            }

        }

        return -1;
    }

    /**
     * Counts books whose id differs from every bookId in the list, e.g. ids 3 and 7 give "( b._id
     * != 3 and b._id != 7 )". The list must not be empty, since the opening parenthesis is only
     * added for the first entry; repeated ids just repeat a condition.
     */
    public int findCountForTag(ArrayList<BooksToTags> booksToTags) {

        String condition = "";

        for (int i = 0; i < booksToTags.size(); i++) {

            if (i == 0) {
                condition += " ( ";
            } else {
                condition += " and ";
            }

            condition += "b._id != " + booksToTags.get(i).bookId;
        }
        condition += " ) ";

        String sql = "select count(*) from book as b where " + condition;
        Log.e("finishReadYear", "sql :" + sql);
        Cursor cursor = orma.getConnection().rawQuery(sql);

        if (cursor.moveToFirst()) {

            int count = cursor.getInt(0);

            cursor.close();

            return count;
        }
        cursor.close();

        return -1;
    }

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
        ArrayList<Book> books = new ArrayList<>();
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
            // Skips SHARE_FLAG, which the Book does not take here. The increment keeps every
            // following index aligned.
            i++;
            obj.bookMemo = cursor.getString(i++);
            obj.normalizeName = cursor.getString(i++);
            obj.seller = cursor.getString(i++);
            obj.seriesNameNew = cursor.getString(i++);
            obj.seriesNo = cursor.getString(i++);
            obj.seriesId = cursor.getString(i++);
            obj.normalizeSeriesNameNew = cursor.getString(i++);
            obj.normalizeSeller = cursor.getString(i++);

            books.add(obj);
        }
        cursor.close();
        return books;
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
                    long elapsedMillis = System.currentTimeMillis() - startTime;
                    // Queries slower than 5000 ms post a SqlTimeOutEvent. The event carries the
                    // SQL joined with conditionType and conditionRakuAutoValue, for example
                    // "<sql>-2-0", and the duration as text such as "5230ms". Faster queries post
                    // nothing.
                    if (elapsedMillis > 5000) {
                        EventBus.getDefault().post(new SqlTimeOutEvent((String) queryArgs[0] + "-" + conditionType + "-" + conditionRakuAutoValue, String.valueOf(elapsedMillis) + "ms"));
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
                    long elapsedMillis = System.currentTimeMillis() - startTime;
                    if (elapsedMillis > 5000) {
                        EventBus.getDefault().post(new SqlTimeOutEvent((String) queryArgs[0] + "-" + conditionType + "-" + conditionRakuAutoValue, String.valueOf(elapsedMillis) + "ms"));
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
                    long elapsedMillis = System.currentTimeMillis() - startTime;
                    if (elapsedMillis > 5000) {
                        EventBus.getDefault().post(new SqlTimeOutEvent((String) queryArgs[0] + "-" + conditionType + "-" + conditionRakuAutoValue, String.valueOf(elapsedMillis) + "ms"));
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

                        Publisher publisher = new Publisher();
                        publisher.id = cursor.getLong(i++);
                        publisher.name = cursor.getString(i++);
                        publisher.registerDate = convertDate(cursor.getLong(i++));
                        publisher.updateDate = convertDate(cursor.getLong(i++));
                        // the publisher's normalized name sits after the book columns
                        publisher.normalizeName = cursor.getString(i + 11);
                        obj.publisher = publisher;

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
                            , argsList.toArray(new String[0]));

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
                            argsList.toArray(new String[0]));
            List<BookShelf> BookShelfs = new ArrayList<BookShelf>();
            while (ret.moveToNext()) {
                BookShelf shelf = new BookShelf();
                Long id = ret.getLong(0);
                shelf.id = id;
                shelf.serverId = ret.getString(1);
                shelf.name = ret.getString(2);
                shelf.shelfLevel = ret.getInt(3);
                shelf.shelfParent = ret.getString(4);
                BookShelfs.add(shelf);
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
                BookShelf shelf = new BookShelf();
                Long id = ret.getLong(0);
                shelf.id = id;
                shelf.serverId = ret.getString(1);
                shelf.name = ret.getString(2);
                shelf.shelfLevel = ret.getInt(3);
                shelf.shelfParent = ret.getString(4);
                // Column 5 is SHARE_FLAG, which of the shelf queries here only this method
                // selects.
                shelf.shareFlag = ret.getInt(5);
                BookShelfs.add(shelf);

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
                BookShelf shelf = new BookShelf();
                Long id = ret.getLong(0);
                shelf.id = id;
                shelf.serverId = ret.getString(1);
                shelf.name = ret.getString(2);
                shelf.shelfLevel = ret.getInt(3);
                shelf.shelfParent = ret.getString(4);
                myBookShelf.add(shelf);
            }
            ret.close();
            return myBookShelf;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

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

    /**
     * Builds a paged SELECT over Book joined to BooksToBookshelfs and Publisher. It returns a
     * two-element array: [0] is the SQL text ending in "LIMIT ? OFFSET ?", and [1] is a String[]
     * of bind values in placeholder order (series values first, then limit, then offset).
     * bookShelf must be non-null. memoCondition and reviewCondition must be non-null because each
     * drives a switch. sortOrder must be non-null whenever the chosen sort column calls name() on
     * it. libraryType must be non-null when needConditionNewSeries is true and targetBook is
     * given. Apart from the series values, filter values are written into the SQL text itself.
     * String values from keywords, authors, sellers, series names and the finish-date keyword have
     * their single quotes doubled first. The call also writes into its inputs: bookShelf.serverId
     * may be set, and the seller and seriesNameNew of Books held in the filter beans are replaced
     * by their quote-doubled form.
     */
    private Object[] makeQuery1(boolean hasSubBookShelf, FinishReadYearAndMonthBean selectedFinishReadYearAndMonth, KeywordMemoFilterConditionalBean selectedKeywordMemo, BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean, ArrayList<BookShelf> BOOKSHELF_ID, ReadStatusFilterConditionalBean selectedReadStatuses, BookShelf bookShelf,
                                Integer state, List<String> genreIds, TagFilterConditionlBean selectedTags, boolean noAuthor, AuthorFilterConditionlBean selectedAuthorAndCounts, KeywordFilterConditionalBean selectedKeyword, RegisterYearAndMonthBean selectedRegisterYearAndMonth,
                                ReleaseYearFilterConditionalBean selectedReleaseYear, String finishReadDateKeyword, RatingFilterConditionalBean selectedRatings, Condition memoCondition, Condition reviewCondition, Condition imageCondition, SortOrder sortOrder, SortColumn sortColumn, int limit, int offset, PublisherFilterConditionalBean selectedPublishers,
                                SellerFilterConditionalBean selectedSellers, SeriesNameNewFilterConditionalBean selectedSeriesNameNews, boolean canSortAsNumber, boolean needConditionNewSeries, String libraryType, Book targetBook) {
        StringBuilder sql = new StringBuilder();
        List<String> shelfIDs = new ArrayList<>();
        Log.e("conditionRead", "BOOKSHELF_ID : " + BOOKSHELF_ID);
        Log.e("conditionRead", "bookShelf.id : " + bookShelf.id);

        // A shelf with no server id is checked first. For such a shelf the shelf-selection filter
        // below is never applied, whatever it holds, and only links to shelf 1 are joined.
        if ((bookShelf.serverId == null) || (bookShelf.serverId.length() == 0)) {
            // This writes into the caller's BookShelf, so the object keeps this server id after
            // the call returns.
            bookShelf.serverId = "111111";
            shelfIDs.add(Long.toString(bookShelf.id));
            // The column list is repeated verbatim in every branch of this method, eleven copies
            // in all. A change has to be made in every copy, or the result columns will differ
            // depending on which branch built the query. DISTINCT is needed because the join
            // yields one row per matching shelf link, so a book on two joined shelves would
            // otherwise appear twice.
            sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                    "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                    "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                    "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );

            // 本棚が無い場合は BOOKSHELF_ID = 1 の書籍のみ
            sql.append( " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND   ( btb.BOOKSHELF_ID =  1  )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");

        } else if (bookShelfSelect2FilterConditionalBean != null && bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList() != null && bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().size() != 0 && BOOKSHELF_ID != null && BOOKSHELF_ID.size() != 0) {
            // Reached only when the shelf has a server id and both the selection map and the
            // BOOKSHELF_ID list are non-empty. Selected entries are split by their condition name
            // into include and not-include server ids.
            ArrayList<String> booksclveselectedIncludeServerId = new ArrayList<>();
            ArrayList<String> booksclveselectedNotIncludeServerId = new ArrayList<>();

            // Entries are dropped if their item, condition or name is null, or if the name is
            // neither INCLUDE nor NOT_INCLUDE.
            for (Integer key : bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().keySet()) {
                if((bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key) !=null) && (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition() != null) &&
                        (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName() != null)) {
                    if((bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key) !=null) && (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition() != null) &&
                            (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName() != null) && (ItemCondition.INCLUDE.getName().equals(bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName()))) {
                        booksclveselectedIncludeServerId.add(bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfId());
                    } else if((bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key) !=null) && (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition() != null) &&
                            (bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName() != null) && (ItemCondition.NOT_INCLUDE.getName().equals(bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName()))) {
                        booksclveselectedNotIncludeServerId.add(bookShelfSelect2FilterConditionalBean.getSelectedBookShelfList().get(key).getBookShelfId());
                    }

                }
            }

            ArrayList<String> int_booksclveselectedIncludeServerID = new ArrayList<>();
            ArrayList<String> int_booksclveselectedNotIncludeServerID = new ArrayList<>();

            ArrayList<Long> shelfIDList = new ArrayList<>();

            // Resolves each selected server id to a local id by a linear scan of BOOKSHELF_ID,
            // stopping at the first match. A server id with no match adds nothing. Every BookShelf
            // in BOOKSHELF_ID must have a non-null serverId, because equals is called on it.
            for (String oneSelectedIncBSserverID : booksclveselectedIncludeServerId) {
                for (BookShelf item : BOOKSHELF_ID) {
                    if( (oneSelectedIncBSserverID != null)  && (item.serverId.equals(oneSelectedIncBSserverID)) ) {
                        int_booksclveselectedIncludeServerID.add(item.id + "");
                        shelfIDList.add(item.id);
                        break;
                    }
                }
            }

            for (String oneSelectedNotIncBSserverID : booksclveselectedNotIncludeServerId) {
                for (BookShelf item : BOOKSHELF_ID) {
                    if((oneSelectedNotIncBSserverID != null) && (item.serverId.equals(oneSelectedNotIncBSserverID)) ) {
                        int_booksclveselectedNotIncludeServerID.add(item.id + "");
                        break;
                    }
                }
            }

            Log.e("TestQuerySonShelf","---------start--not--include--------- ");

            // 表示中の本棚とその子本棚
            List<BookShelf> bookIncludeSQLArray = new ArrayList<>();
            // The join is limited to the shelves returned by findBookShlefLooper for the current
            // shelf's server id, plus the current shelf itself, appended last.
            bookIncludeSQLArray.addAll(findBookShlefLooper(bookShelf.serverId, null, null, true));
            bookIncludeSQLArray.add(bookShelf);

            // Example: shelves with ids 5, 8 and 12 give "btb.BOOKSHELF_ID = 5 or btb.BOOKSHELF_ID
            // = 8 or btb.BOOKSHELF_ID = 12". The string ends with the "((" after FROM still open.
            // Every append below must close exactly those two, plus any group it opens itself.
            String sql_FROM_shelftemp = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( ";
            for(int shelfDoublei = 0 ;shelfDoublei< bookIncludeSQLArray.size(); shelfDoublei ++) {
                if (shelfDoublei == 0) {
                    sql_FROM_shelftemp += "btb.BOOKSHELF_ID = "  + bookIncludeSQLArray.get(shelfDoublei).id;
                } else {
                    sql_FROM_shelftemp += " or btb.BOOKSHELF_ID = "  + bookIncludeSQLArray.get(shelfDoublei).id ;
                }
            }
            sql_FROM_shelftemp += " )  ";
            shelfIDs.add(Long.toString(bookShelf.id));
            Log.e("makesql1","sql : " + sql_FROM_shelftemp + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");

            // INCLUDE
            ArrayList<BookShelf> parentIdList_temp = new ArrayList<BookShelf>();
            ArrayList<BookShelf> parentIdListFinal = new ArrayList<BookShelf>();
            ArrayList<Long> distinctids = new ArrayList<Long>();
            ArrayList<BookShelf> parentIncludeList = new ArrayList<>();
            HashMap<BookShelf , List<BookShelf>> shelflist_temp = new HashMap<>();
            // For each included server id, the looper's shelves and the matching BookShelf from
            // BOOKSHELF_ID are collected. shelflist_temp maps that same BookShelf instance to its
            // looper shelves. The later get() passes the instance taken from parentIncludeList,
            // which is the one stored here, so the lookup hits even under identity equality.
            if(booksclveselectedIncludeServerId.size() > 0) {
                for (String oneSelectedIncPresentID : booksclveselectedIncludeServerId) {
                    List<BookShelf> ontempbookshelflist_previous = findBookShlefLooper(oneSelectedIncPresentID, null, null, true);
                    parentIdList_temp.addAll(ontempbookshelflist_previous);

                    // The looper shelves are added for every included server id. The shelf itself
                    // is added only when its server id is found in BOOKSHELF_ID, so an unmatched
                    // id still contributes its looper shelves.
                    for (BookShelf item : BOOKSHELF_ID) {
                        if((oneSelectedIncPresentID != null) && (item.serverId.equals(oneSelectedIncPresentID)) ){
                            parentIdList_temp.add(item);
                            parentIncludeList.add(item);
                            shelflist_temp.put(item, ontempbookshelflist_previous);
                            break;
                        }
                    }
                }
            }

            //NOT_INCLUDE -------------------------------------------------------------------------
            ArrayList<BookShelf> parentNotIDList = new ArrayList<>() ;
            ArrayList<BookShelf> parentNotIncldeIdListFinal = new ArrayList<>() ;
            ArrayList<Long> distinctidsNotInclude = new ArrayList<Long>();
            HashMap<BookShelf , List<BookShelf>> shelflistnot_temp = new HashMap<>();
            ArrayList<BookShelf> parentNotIncludeList = new ArrayList<>();
            // Same collection for not-include selections, into separate lists and a separate map.
            if(booksclveselectedNotIncludeServerId.size() > 0) {
                for (String oneNotSelectedPresentID : booksclveselectedNotIncludeServerId) {
                    List<BookShelf> ontempbookshelflist_previous = findBookShlefLooper(oneNotSelectedPresentID, null, null, true);
                    parentNotIDList.addAll(ontempbookshelflist_previous);

                    for (BookShelf item : BOOKSHELF_ID) {
                        if((oneNotSelectedPresentID != null) && (item.serverId.equals(oneNotSelectedPresentID)) ){
                            parentNotIDList.add(item);
                            parentNotIncludeList.add(item);
                            shelflistnot_temp.put(item, ontempbookshelflist_previous);
                            break;
                        }
                    }
                }
            }

            // 重複を除く
            for (BookShelf tag : parentIdList_temp){
                // Drops null entries and repeated ids while keeping first-seen order. contains()
                // scans the list, so the cost grows with the square of the number of shelves.
                if (tag!=null && !distinctids.contains(tag.id)){
                    distinctids.add(tag.id);
                    parentIdListFinal.add(tag);
                }
            }
            for (BookShelf tag : parentNotIDList){
                if (tag!=null && !distinctidsNotInclude.contains(tag.id)){
                    distinctidsNotInclude.add(tag.id);
                    parentNotIncldeIdListFinal.add(tag);
                }
            }

            // isAndOr() true selects OR mode here, as it does for every other filter in this
            // method, where true joins items with " or ".
            int andorinclude = 0;
            if(bookShelfSelect2FilterConditionalBean.isAndOr() == true) {
                andorinclude = 1 ;
            }

            // Both strings start with "(". Each branch below leaves them balanced, so either can
            // be dropped into the ON clause as a single term.
            String strsoinclude2sql = "(";
            String strso2sql_notinclude = "(";

            if(andorinclude == 1) {
                // OR mode, include side: one join row whose shelf is an included shelf, or one of
                // its looper shelves, is enough. So the join row's own btb.BOOKSHELF_ID is
                // compared directly.
                for(int shelfDoublei = 0 ;shelfDoublei< parentIdListFinal.size(); shelfDoublei ++){
                    if(shelfDoublei == 0 ) {
                        // Shelf id 999999999 is not compared by id. It matches books that have no
                        // link to any shelf other than shelf 1.
                        if(parentIdListFinal.get(shelfDoublei).id == 999999999L) {
                            strsoinclude2sql += "  ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                        } else {
                            strsoinclude2sql += " btb.BOOKSHELF_ID = " + parentIdListFinal.get(shelfDoublei).id ;
                        }
                    } else {
                        if(parentIdListFinal.get(shelfDoublei).id == 999999999L) {
                            strsoinclude2sql += " or  ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                        } else {
                            strsoinclude2sql += " or  btb.BOOKSHELF_ID = " + parentIdListFinal.get(shelfDoublei).id ;
                        }
                    }
                }
                strsoinclude2sql += " ) ";

                // OR mode, not-include side: each selected top-level shelf becomes a group that
                // requires the book to be absent from that shelf and from all its looper shelves.
                // The groups are joined by OR. Example with shelf 3 (looper shelf 4) and shelf 7:
                // "( ( (3 not in ...) and (4 not in ...) ) or ( (7 not in ...) ) )". The
                // correlated subquery looks at all of the book's shelf links, not only the current
                // join row.
                for(int shelfDoublei = 0 ;shelfDoublei< parentNotIncludeList.size(); shelfDoublei ++){
                    if(shelfDoublei == 0 ) {
                        if(parentNotIncludeList.get(shelfDoublei).id == 999999999L) {
                            // For id 999999999 the group instead requires the book to have some
                            // link to a shelf other than shelf 1.
                            strso2sql_notinclude += "  ( ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                        } else {
                            strso2sql_notinclude += "  ( ( " + parentNotIncludeList.get(shelfDoublei).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                            // A null or empty looper list adds no extra terms, leaving the group
                            // with the shelf's own term only.
                            List<BookShelf> sublist = shelflistnot_temp.get(parentNotIncludeList.get(shelfDoublei));
                            if( sublist != null && !sublist.isEmpty()){
                                for (BookShelf subl : sublist) {
                                    strso2sql_notinclude += " and  ( " + subl.id + " not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                }
                            }
                        }
                    } else {
                        if(parentNotIncludeList.get(shelfDoublei).id == 999999999L) {
                            strso2sql_notinclude += " and  ( ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                        } else {
                            // Each later group first closes the previous one with " ) " and then
                            // opens its own.
                            strso2sql_notinclude += " ) or  ( ( " + parentNotIncludeList.get(shelfDoublei).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                            List<BookShelf> sublist = shelflistnot_temp.get(parentNotIncludeList.get(shelfDoublei));
                            if( sublist != null && !sublist.isEmpty()){
                                for (BookShelf subl : sublist) {
                                    strso2sql_notinclude += " and  ( " + subl.id + " not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                }
                            }
                        }
                    }
                }

                // Closes the last group and the opening "(".
                strso2sql_notinclude +=  " ) ) ";

                // The branch is chosen by whether the deduplicated include and not-include lists
                // are non-empty. A string whose list is empty is never spliced in, so its bare "("
                // never reaches the SQL.
                if (parentIdListFinal.size() != 0 && parentNotIncldeIdListFinal.size() != 0) {
                    sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                            "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                            "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                            "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
                    // In OR mode the shelf filter becomes "include group or exclude group" inside
                    // the join's ON clause. A join row survives when its own shelf is an included
                    // one, or when the book sits in none of the excluded shelves. Parentheses are
                    // closed as follows: the " AND ( " opened here is closed first, then the two
                    // left open after FROM.
                    sql.append(sql_FROM_shelftemp + " AND ( " + strsoinclude2sql + " or " + strso2sql_notinclude + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                }
                else if (parentIdListFinal.size() != 0) {
                    sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                            "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                            "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                            "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
                    sql.append(sql_FROM_shelftemp + " AND ( " + strsoinclude2sql + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                }
                else if ( parentNotIncldeIdListFinal.size() != 0) {
                    sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                            "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                            "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                            "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
                    sql.append(sql_FROM_shelftemp + " AND ( " + strso2sql_notinclude + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                }
                else {
                    sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                            "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                            "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                            "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
                    // Neither side has shelves, so only the shelf restriction of the join applies.
                    // The " ) LEFT JOIN ... ) " closes the two parentheses left open after FROM.
                    sql.append(sql_FROM_shelftemp + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                }
            } else {
                // AND mode, include side: every selected top-level shelf must hold the book, and a
                // hit in any of its looper shelves counts for it. Example with shelf 3 (looper
                // shelf 4) and shelf 7: "( ( (3 in ...) or (4 in ...) ) and ( (7 in ...) ) )". A
                // correlated subquery over all of the book's shelf links is needed because one
                // join row carries only one shelf id. "btb.BOOKSHELF_ID = 3 and btb.BOOKSHELF_ID =
                // 7" could never be true on a single row.
                for(int shelfDoublei = 0 ;shelfDoublei< parentIncludeList.size(); shelfDoublei ++){
                    if(shelfDoublei == 0 ) {
                        if (parentIncludeList.get(shelfDoublei).id == 999999999L) {
                            strsoinclude2sql += " ( ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                        } else {
                            strsoinclude2sql += "(  ( " + parentIncludeList.get(shelfDoublei).id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                            List<BookShelf> sublist = shelflist_temp.get(parentIncludeList.get(shelfDoublei));
                            if( sublist != null && !sublist.isEmpty()){
                                for (BookShelf subl : sublist) {
                                    strsoinclude2sql += " or  ( " + subl.id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                }
                            }
                        }
                    } else {
                        if (parentIncludeList.get(shelfDoublei).id == 999999999L) {
                            strsoinclude2sql += " ) and   ( ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                        } else {
                            // Each later shelf group closes the previous one before " and " opens
                            // the next.
                            strsoinclude2sql += "  ) and (  ( " + parentIncludeList.get(shelfDoublei).id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                            List<BookShelf> sublist = shelflist_temp.get(parentIncludeList.get(shelfDoublei));
                            if( sublist != null && !sublist.isEmpty()){
                                for (BookShelf subl : sublist) {
                                    strsoinclude2sql += " or  ( " + subl.id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                }
                            }
                        }
                    }
                }

                // Closes the last group and the opening "(".
                strsoinclude2sql = strsoinclude2sql + " ) ) ";

                // AND mode, not-include side: the flat deduplicated list already holds the looper
                // shelves. Each id simply becomes its own "not in" term joined by AND.
                for(int shelfDoublei = 0 ;shelfDoublei<  parentNotIncldeIdListFinal.size() ; shelfDoublei ++){
                    if(shelfDoublei == 0 ) {
                        // For id 999999999 the term requires the book to have some link to a shelf
                        // other than shelf 1.
                        if(parentNotIncldeIdListFinal.get(shelfDoublei).id == 999999999L) {
                            strso2sql_notinclude += " ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                        } else {
                            strso2sql_notinclude += "  ( " + parentNotIncldeIdListFinal.get(shelfDoublei).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                        }
                    } else {
                        if(parentNotIncldeIdListFinal.get(shelfDoublei).id == 999999999L) {
                            strso2sql_notinclude += " and  ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                        } else {
                            strso2sql_notinclude += " and  ( " + parentNotIncldeIdListFinal.get(shelfDoublei).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                        }
                    }
                }

                strso2sql_notinclude +=  " ) ";

                if (parentIdListFinal.size() != 0 && parentNotIncldeIdListFinal.size() != 0) {
                    sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                            "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                            "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                            "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
                    // In AND mode both sides must hold, so they are joined by " and " inside the
                    // ON clause.
                    sql.append(sql_FROM_shelftemp + " AND ( " + strsoinclude2sql + " and " + strso2sql_notinclude + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                }
                else if (parentIdListFinal.size() != 0) {
                    sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                            "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                            "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                            "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
                    sql.append(sql_FROM_shelftemp + " AND ( " + strsoinclude2sql + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                }
                else if ( parentNotIncldeIdListFinal.size() != 0) {
                    sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                            "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                            "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                            "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
                    sql.append(sql_FROM_shelftemp + " AND ( " + strso2sql_notinclude + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                }
                else {
                    sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                            "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                            "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                            "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
                    sql.append(sql_FROM_shelftemp + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                }
            }

        } else if(hasSubBookShelf == true) {

            // Used when the shelf has children to show but no shelf-selection filter applies. The
            // join covers the looper's shelves and the shelf itself, with the same OR list as
            // above.
            List<BookShelf> shelflist_temp = new ArrayList<>();

            if(bookShelf.serverId == null || bookShelf.serverId.length() == 0) {
                bookShelf.serverId = "111111";
            }
            shelflist_temp.addAll(findBookShlefLooper(bookShelf.serverId, null, null, true));
            shelflist_temp.add(bookShelf);

            String sql_FROM_shelftemp = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( ";
            for(int cyclebookshelf = 0 ; cyclebookshelf < shelflist_temp.size() ; cyclebookshelf ++) {
                if(cyclebookshelf == 0) {
                    sql_FROM_shelftemp += "btb.BOOKSHELF_ID = "  + shelflist_temp.get(cyclebookshelf).id ;
                } else {
                    sql_FROM_shelftemp += " or btb.BOOKSHELF_ID = "  + shelflist_temp.get(cyclebookshelf).id ;
                }
            }
            sql_FROM_shelftemp += " )  ";
            sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                    "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                    "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                    "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );

            sql.append(sql_FROM_shelftemp + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");

        } else {
            // This opens one parenthesis, which the " )  ) LEFT JOIN ... ) " below closes along
            // with the two after FROM. Only the current shelf's own links are joined here.
            String sqltempaddstringshelf = " ( btb.BOOKSHELF_ID =  " + bookShelf.id;
            Timber.e("Long.toString(bookShelf.id) : " +  Long.toString(bookShelf.id));
            shelfIDs.add(Long.toString(bookShelf.id));
            sql = new StringBuilder("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                    "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, " +
                    "b.NEW_BOOK_FASTEST, b.SHARE_FLAG, b.BOOKMEMO, b.NORMALIZE_NAME," +
                    "b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID, b.NORMALIZE_SERIES_NAME_NEW, b.NORMALIZE_SELLER, p.NORMALIZE_NAME " );
            sql.append(" FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND  " + sqltempaddstringshelf + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) " );
        }

        // Each filter adds one self-contained term, and the terms are joined with " AND " at the
        // end. Each term's own parentheses keep its internal "or" from binding to neighbouring
        // filters.
        List<String> sqlWhereConditions = new ArrayList<>();

        if (selectedTags != null && selectedTags.getSelectedTagList() != null && selectedTags.getSelectedTagList().size() != 0) {
            FilterBookUtil.createSqlForfilterByTag(selectedTags, sqlWhereConditions);
        }
        Log.e("setConditionString","state : " + state);
        // Selects books with no row in AuthorsToBooks.
        if (noAuthor) {
            sqlWhereConditions.add("NOT EXISTS(SELECT * FROM AuthorsToBooks as atb WHERE atb.BOOK_ID = b._id)");
        }

        // Register year/month entries become date prefix strings, split into include and
        // not-include lists.
        if (selectedRegisterYearAndMonth != null && selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList() != null && selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().size() != 0) {
            ArrayList<String> includeConditionRegisterlist = new ArrayList<>();
            ArrayList<String> notincludeConditionRegisterlist = new ArrayList<>();

            for (Long key: selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().keySet()) {
                if ((selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key) != null) && (selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition() != null) &&
                        (ItemCondition.INCLUDE.getName().equals(selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition().getName())) ) {
                    if ((selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth() != null) && (selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition() != null) && (selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition() != null)) {

                        int year_temp = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear();
                        int month_temp = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getMonth();

                        // Example: 2021 with 3 gives "2021-03", and 2021 with 11 gives "2021-11".
                        // Month 99 gives just "2021".
                        includeConditionRegisterlist.add(month_temp == 99 ?  year_temp + "" : month_temp < 10 ? year_temp + "-0" + month_temp : year_temp + "-" + month_temp);
                    }
                } else if ((selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key) != null) && (selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition() != null) &&
                        (ItemCondition.NOT_INCLUDE.getName().equals(selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition().getName())) ) {

                    int year_temp = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear();
                    int month_temp = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getMonth();
                    notincludeConditionRegisterlist.add(month_temp == 99 ?  year_temp + "" : month_temp < 10 ? year_temp + "-0" + month_temp : year_temp + "-" + month_temp);
                }
            }
            // The helper's result gets a trailing " ) " here, so it has to leave exactly one
            // parenthesis open.
            sqlWhereConditions.add(getRegisterIsAndOrSqlString(includeConditionRegisterlist, notincludeConditionRegisterlist,selectedRegisterYearAndMonth.isAndOr()) + " ) ");
        }

        // Finish-read dates use a different format from register dates. Year 999999999 is written
        // alone. Otherwise the month is zero-padded, so 2022 with 5 gives "2022-05". Month 99 is
        // not special in the text: 2022 with 99 gives "2022-99".
        if (selectedFinishReadYearAndMonth != null && selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList() != null && selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().size() != 0) {
            ArrayList<String> includeConditionFinishReadlist = new ArrayList<>();
            ArrayList<String> notincludeConditionFinishReadlist = new ArrayList<>();
            HashMap<Integer, ArrayList<String>> mapinclude = new HashMap<>();
            HashMap<Integer, ArrayList<String>> mapnotinclude = new HashMap<>();

            for (Long key: selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().keySet()) {
                if ((selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key) != null) && (selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition() != null) &&
                        (ItemCondition.INCLUDE.getName().equals(selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition().getName())) ) {
                    if ((selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth() != null) && (selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition() != null) && (selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition() != null)) {

                        int year_temp = selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear();
                        int month_temp = selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth();
                        // A map entry is created for every included year, even when the entry ends
                        // up in the flat list, so the map can hold years with empty lists.
                        if(!mapinclude.containsKey(year_temp)){
                            mapinclude.put(year_temp, new ArrayList<String>());
                        }
                        String strOfYearAndMonth = "";
                        if(999999999 == year_temp) {
                            strOfYearAndMonth = year_temp + "";
                        } else {
                            if (10 > month_temp) {
                                strOfYearAndMonth = year_temp + "" + "-0" + month_temp;
                            } else {
                                strOfYearAndMonth = year_temp + "" + "-" + month_temp;
                            }
                        }

                        // Entries whose month or position is 99 go into the per-year map; all
                        // others go into the flat list.
                        if((selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getPosition() == 99) || (selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth() == 99) ) {
                            ArrayList<String> temp2 = mapinclude.get(year_temp);
                            temp2.add(strOfYearAndMonth);
                            mapinclude.put(year_temp, temp2);
                        } else {
                            includeConditionFinishReadlist.add(strOfYearAndMonth);
                        }
                    }
                } else if ((selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key) != null) && (selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition() != null) &&
                        (ItemCondition.NOT_INCLUDE.getName().equals(selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition().getName())) ) {

                    int year_temp = selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear();
                    int month_temp = selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth();
                    if(!mapnotinclude.containsKey(year_temp)){
                        mapnotinclude.put(year_temp, new ArrayList<String>());
                    }
                    String strOfYearAndMonth = "";
                    if(year_temp == 999999999) {
                        strOfYearAndMonth = year_temp + "";
                    } else {
                        if (10 > month_temp) {
                            strOfYearAndMonth = year_temp + "" + "-0" + month_temp;
                        } else {
                            strOfYearAndMonth = year_temp + "" + "-" + month_temp;
                        }
                    }
                    if((selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getPosition() == 99) || (selectedFinishReadYearAndMonth.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth() == 99) ) {
                        ArrayList<String> temp2 = mapnotinclude.get(year_temp);
                        temp2.add(strOfYearAndMonth);
                        mapnotinclude.put(year_temp, temp2);
                    } else {
                        notincludeConditionFinishReadlist.add(strOfYearAndMonth);
                    }
                }
            }

            // As with register dates, the chosen helper's result gets a trailing " ) ", so it must
            // leave one parenthesis open.
            if(selectedFinishReadYearAndMonth.isAndOr()){
                sqlWhereConditions.add(getFinishReadIsORSqlString(includeConditionFinishReadlist, mapinclude, notincludeConditionFinishReadlist, mapnotinclude) + " ) ");
            } else {
                sqlWhereConditions.add(getFinishReadIsANDSqlString(includeConditionFinishReadlist, mapinclude, notincludeConditionFinishReadlist, mapnotinclude) + " ) ");
            }
        }

        if (selectedAuthorAndCounts != null && selectedAuthorAndCounts.getSelectedAuthorList() != null && selectedAuthorAndCounts.getSelectedAuthorList().size() != 0) {

            ArrayList<Long> includedAll = new ArrayList<>();
            ArrayList<Long> excludedAll = new ArrayList<>();

            ArrayList<String> normalizeIncledAll = new ArrayList<>();
            ArrayList<String> normalizeExcledAll = new ArrayList<>();

            // 999999999 の著者を含む → 著者なしの書籍 / 含まない → 著者ありの書籍
            boolean isHasNoAuthor = false;
            boolean isHasAllAuthor = false;

            // getName() on the author condition is called without a null check. Every selected
            // author entry with a condition must therefore carry a non-null name.
            for (Long key: selectedAuthorAndCounts.getSelectedAuthorList().keySet()) {
                if ((selectedAuthorAndCounts.getSelectedAuthorList().get(key) != null) && (selectedAuthorAndCounts.getSelectedAuthorList().get(key).getAuthorItemCondition() != null) && selectedAuthorAndCounts.getSelectedAuthorList().get(key).getAuthorItemCondition().getName().equals(ItemCondition.INCLUDE.getName())) {

                    Author author = selectedAuthorAndCounts.getSelectedAuthorList().get(key).getAuthorAndCount().author;
                    if(999999999L == author.id) {
                        isHasNoAuthor = true;
                    } else {
                        // The match is by Author.NORMALIZE_NAME when the author has a normalized
                        // name and the "needFormatAuthorName" preference is false. That can hit
                        // several author rows sharing the name. Otherwise the match is by author
                        // id. The name is quoted with single quotes doubled, so O'Hara becomes
                        // 'O''Hara'.
                        if(((author.normalizeName != null)) && (spHelper.getBoolean("needFormatAuthorName") == false) ) {
                            normalizeIncledAll.add( "'" + author.normalizeName.replaceAll("'", "''") + "'");
                        } else {
                            includedAll.add(author.id);
                        }
                    }
                } else if ((selectedAuthorAndCounts.getSelectedAuthorList().get(key) != null) && (selectedAuthorAndCounts.getSelectedAuthorList().get(key).getAuthorItemCondition() != null) && selectedAuthorAndCounts.getSelectedAuthorList().get(key).getAuthorItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {
                    Author author = selectedAuthorAndCounts.getSelectedAuthorList().get(key).getAuthorAndCount().author;
                    if(999999999L == author.id) {
                        isHasAllAuthor = true;
                    } else {
                        if(((author.normalizeName != null)) && (spHelper.getBoolean("needFormatAuthorName") == false)) {
                            normalizeExcledAll.add("'" + author.normalizeName.replaceAll("'", "''") + "'");
                        } else {
                            excludedAll.add(author.id);
                        }
                    }
                }
            }

            // The builder starts as " ( ", three characters. The closing " ) " is added when it is
            // put into the WHERE list.
            StringBuilder builder = new StringBuilder();
            builder.append(" ( ");
            // OR mode: the book needs any one author term to hold. Id terms come first, then
            // normalized-name terms, then the 999999999 flags.
            if (selectedAuthorAndCounts.isAndOr()) {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {

                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( " + includedAll.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            builder.append(" or ( " + includedAll.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                    // Excluded ids here always start with " or " because included ids were written
                    // before them in this branch.
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" or ( " + excludedAll.get(i)  + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            builder.append(" or ( " + excludedAll.get(i)  + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                } else if (includedAll.size() != 0) {
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( " + includedAll.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            builder.append(" or ( " + includedAll.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                } else if (excludedAll.size() != 0) {
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( " + excludedAll.get(i)  + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            builder.append(" or ( " + excludedAll.get(i)  + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }
                }

                if (normalizeIncledAll.size() != 0 && normalizeExcledAll.size() != 0) {

                    for (int i = 0; i < normalizeIncledAll.size(); i++) {
                        // A normalized-name term goes without a leading connector only when it is
                        // the very first term, that is, when no id terms were written before it.
                        if ((i == 0) && (includedAll.size() == 0) && (excludedAll.size() == 0)) {
                            builder.append(" ( 0 < " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeIncledAll.get(i) + " ) ) ");
                        } else {
                            builder.append(" or ( 0 < " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeIncledAll.get(i) + " ) ) ");
                        }
                    }

                    for (int i = 0; i < normalizeExcledAll.size(); i++) {
                        if ((i == 0) && (includedAll.size() == 0) && (excludedAll.size() == 0)) {
                            builder.append(" or ( 0 = " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeExcledAll.get(i) + " ) ) ");
                        } else {
                            builder.append(" or ( 0 = " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeExcledAll.get(i) + " ) ) ");
                        }
                    }

                } else if (normalizeIncledAll.size() != 0) {
                    for (int i = 0; i < normalizeIncledAll.size(); i++) {
                        if ((i == 0) && (includedAll.size() == 0) && (excludedAll.size() == 0)) {
                            builder.append(" ( 0 < " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeIncledAll.get(i) + " ) ) ");
                        } else {
                            builder.append(" or ( 0 < " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeIncledAll.get(i) + " ) ) ");
                        }
                    }

                } else if (normalizeExcledAll.size() != 0) {
                    for (int i = 0; i < normalizeExcledAll.size(); i++) {
                        if ((i == 0) && (includedAll.size() == 0) && (excludedAll.size() == 0)) {
                            builder.append(" ( 0 = " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeExcledAll.get(i) + " ) ) ");
                        } else {
                            builder.append(" or ( 0 = " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeExcledAll.get(i) + " ) ) ");
                        }
                    }
                }

                // length() > 5 means at least one term was appended after the initial " ( " (3
                // characters), so the no-author and all-author terms need a leading connector.
                // With nothing before them they are written bare.
                if(builder.length() > 5)	{
                    if(isHasNoAuthor){
                        builder.append(" or ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                    if(isHasAllAuthor){
                        builder.append(" or ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                }else{
                    if(isHasNoAuthor){
                        builder.append(" ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                    if(isHasAllAuthor){
                        builder.append(" ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                }

            } else {
                // AND mode: every author term must hold, with the same order and connector rules
                // as OR mode.
                if (includedAll.size() != 0 && excludedAll.size() != 0) {

                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( " + includedAll.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            builder.append(" and ( " + includedAll.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" and ( " + excludedAll.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            builder.append(" and ( " + excludedAll.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                } else if (includedAll.size() != 0) {
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( " + includedAll.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            builder.append(" and ( " + includedAll.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                } else if (excludedAll.size() != 0) {
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( " + excludedAll.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            builder.append(" and ( " + excludedAll.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }
                }

                if (normalizeIncledAll.size() != 0 && normalizeExcledAll.size() != 0) {

                    for (int i = 0; i < normalizeIncledAll.size(); i++) {
                        if ((i == 0) && (includedAll.size() == 0) && (excludedAll.size() == 0)) {
                            builder.append(" ( 0 < " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeIncledAll.get(i) + " ) ) ");
                        } else {
                            builder.append(" and ( 0 < " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeIncledAll.get(i) + " ) ) ");
                        }
                    }

                    // Excluded normalized names always follow included ones in this branch, so
                    // each takes a leading " and ".
                    for (int i = 0; i < normalizeExcledAll.size(); i++) {
                        builder.append(" and ( 0 = " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeExcledAll.get(i) + " ) ) ");
                    }

                } else if (normalizeIncledAll.size() != 0) {
                    for (int i = 0; i < normalizeIncledAll.size(); i++) {
                        if ((i == 0) && (includedAll.size() == 0) && (excludedAll.size() == 0)) {
                            builder.append(" ( 0 < " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeIncledAll.get(i) + " ) ) ");
                        } else {
                            builder.append(" and ( 0 < " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeIncledAll.get(i) + " ) ) ");
                        }
                    }

                } else if (normalizeExcledAll.size() != 0) {
                    for (int i = 0; i < normalizeExcledAll.size(); i++) {
                        if ((i == 0) && (includedAll.size() == 0) && (excludedAll.size() == 0)) {
                            builder.append(" ( 0 = " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeExcledAll.get(i) + " ) ) ");
                        } else {
                            builder.append(" and ( 0 = " + "(select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where" +
                                    " authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " +  normalizeExcledAll.get(i) + " ) ) ");
                        }
                    }
                }

                // Same length check as in OR mode, with " and " as the connector.
                if(builder.length() > 5)	{
                    if(isHasNoAuthor){
                        builder.append(" and ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                    if(isHasAllAuthor){
                        builder.append(" and ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                }else{
                    if(isHasNoAuthor){
                        builder.append(" ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                    if(isHasAllAuthor){
                        builder.append(" ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                }
            }

            sqlWhereConditions.add(builder.toString() + " ) ");
        }


        if (selectedKeyword != null && selectedKeyword.getSelectedKeywordList() != null && selectedKeyword.getSelectedKeywordList().size() != 0) {
            ArrayList<String> includedAll = new ArrayList<>();
            ArrayList<String> excludedAll = new ArrayList<>();

            for (Integer key: selectedKeyword.getSelectedKeywordList().keySet()) {
                if ((selectedKeyword.getSelectedKeywordList().get(key) != null) && (selectedKeyword.getSelectedKeywordList().get(key).getKeywordItemCondition() != null) && (selectedKeyword.getSelectedKeywordList().get(key).getKeywordItemCondition().getName() != null) && ItemCondition.INCLUDE.getName().equals(selectedKeyword.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String keywordStr = selectedKeyword.getSelectedKeywordList().get(key).getKeyword();
                    // Single quotes are doubled so the keyword can sit inside a quoted SQL
                    // literal. TextUtils.isEmpty lets null and empty keywords pass unchanged.
                    keywordStr = TextUtils.isEmpty(keywordStr) ? keywordStr : keywordStr.replaceAll("'", "''");
                    includedAll.add(keywordStr);
                } else if ((selectedKeyword.getSelectedKeywordList().get(key) != null) && (selectedKeyword.getSelectedKeywordList().get(key).getKeywordItemCondition() != null) && (selectedKeyword.getSelectedKeywordList().get(key).getKeywordItemCondition().getName() != null) && ItemCondition.NOT_INCLUDE.getName().equals(selectedKeyword.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String keywordStr = selectedKeyword.getSelectedKeywordList().get(key).getKeyword();
                    keywordStr = TextUtils.isEmpty(keywordStr) ? keywordStr : keywordStr.replaceAll("'", "''");
                    excludedAll.add(keywordStr);
                }
            }

            // OR mode joins every include and not-include keyword term with " or "; AND mode below
            // uses " and ".
            if(selectedKeyword.isAndOr()) {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        String includeKeyword = includedAll.get(i);
                        if (i != 0) {
                            builder.append(" or ");
                        }
                        builder.append(createKeywordIncludeSql(includeKeyword));
                    }

                    // Excluded terms always take a leading connector here, because include terms
                    // were written before them.
                    for (int i = 0; i < excludedAll.size(); i++) {
                        String nonIncludeKeyword = excludedAll.get(i);
                        builder.append(" or ");
                        builder.append(createKeywordNotIncludeSql(nonIncludeKeyword));
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        String keyword = includedAll.get(i);
                        if (i != 0) {
                            builder.append(" or ");
                        }
                        builder.append(createKeywordIncludeSql(keyword));
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        String keyword = excludedAll.get(i);
                        if (i != 0) {
                            builder.append(" or ");
                        }
                        builder.append(createKeywordNotIncludeSql(keyword));

                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                }
            }else{
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        String includeKeyword = includedAll.get(i);
                        if (i != 0) {
                            builder.append(" and ");
                        }
                        builder.append(createKeywordIncludeSql(includeKeyword));
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        String nonIncludeKeyword = excludedAll.get(i);
                        builder.append(" and ");
                        builder.append(createKeywordNotIncludeSql(nonIncludeKeyword));
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        String keyword = includedAll.get(i);
                        if (i != 0) {
                            builder.append(" and ");
                        }
                        builder.append(createKeywordIncludeSql(keyword));
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        String keyword = excludedAll.get(i);
                        if (i != 0) {
                            builder.append(" and ");
                        }
                        builder.append(createKeywordNotIncludeSql(keyword));

                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                }
            }

        }

        //KEYWORD MEMO
        if (selectedKeywordMemo != null && selectedKeywordMemo.getSelectedKeywordList() != null && selectedKeywordMemo.getSelectedKeywordList().size() != 0) {
            ArrayList<String> includedAll = new ArrayList<>();
            ArrayList<String> excludedAll = new ArrayList<>();

            for (Integer key: selectedKeywordMemo.getSelectedKeywordList().keySet()) {
                // Memo keywords are split and escaped the same way as the keywords above, but
                // rendered with the memo helpers.
                if ((selectedKeywordMemo.getSelectedKeywordList().get(key) != null) && (selectedKeywordMemo.getSelectedKeywordList().get(key).getKeywordItemCondition() != null) && (selectedKeywordMemo.getSelectedKeywordList().get(key).getKeywordItemCondition().getName() != null) && ItemCondition.INCLUDE.getName().equals(selectedKeywordMemo.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String keywordStr = selectedKeywordMemo.getSelectedKeywordList().get(key).getKeyword();
                    keywordStr = TextUtils.isEmpty(keywordStr) ? keywordStr : keywordStr.replaceAll("'", "''");
                    includedAll.add(keywordStr);
                } else if ((selectedKeywordMemo.getSelectedKeywordList().get(key) != null) && (selectedKeywordMemo.getSelectedKeywordList().get(key).getKeywordItemCondition() != null) && (selectedKeywordMemo.getSelectedKeywordList().get(key).getKeywordItemCondition().getName() != null) && ItemCondition.NOT_INCLUDE.getName().equals(selectedKeywordMemo.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String keywordStr = selectedKeywordMemo.getSelectedKeywordList().get(key).getKeyword();
                    keywordStr = TextUtils.isEmpty(keywordStr) ? keywordStr : keywordStr.replaceAll("'", "''");
                    excludedAll.add(keywordStr);
                }
            }

            if(selectedKeywordMemo.isAndOr()) {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        String includeKeyword = includedAll.get(i);
                        if (i != 0) {
                            builder.append(" or ");
                        }
                        builder.append(createMemoIncludeSql(includeKeyword));
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        String nonIncludeKeyword = excludedAll.get(i);
                        builder.append(" or ");
                        builder.append(createMemoNotIncludeSql(nonIncludeKeyword));
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        String keyword = includedAll.get(i);
                        if (i != 0) {
                            builder.append(" or ");
                        }
                        builder.append(createMemoIncludeSql(keyword));
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        String keyword = excludedAll.get(i);
                        if (i != 0) {
                            builder.append(" or ");
                        }
                        builder.append(createMemoNotIncludeSql(keyword));

                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                }
            }else{
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        String includeKeyword = includedAll.get(i);
                        if (i != 0) {
                            builder.append(" and ");
                        }
                        builder.append(createMemoIncludeSql(includeKeyword));
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        String nonIncludeKeyword = excludedAll.get(i);
                        builder.append(" and ");
                        builder.append(createMemoNotIncludeSql(nonIncludeKeyword));
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        String keyword = includedAll.get(i);
                        if (i != 0) {
                            builder.append(" and ");
                        }
                        builder.append(createMemoIncludeSql(keyword));
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        String keyword = excludedAll.get(i);
                        if (i != 0) {
                            builder.append(" and ");
                        }
                        builder.append(createMemoNotIncludeSql(keyword));

                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                }
            }

        }


        // ジャンル
        if (genreIds != null && genreIds.size() > 0) {
            // Each genre id matches GENRE_ID either at the start or right after a "/".
            ArrayList<String> IDs = new ArrayList<>();
            for(String item :genreIds) {
                // Example: "001" matches "001004" and "005/001002".
                IDs.add("GENRE_ID LIKE '" + item + "%'" + " or " + "GENRE_ID LIKE '%/" + item + "%'");
            }
            sqlWhereConditions.add("(" + TextUtils.join(" or ", IDs) + ")");
        }

        // Publisher filters compare p._id, which comes from the LEFT JOIN.
        if (selectedPublishers != null && selectedPublishers.getSelectedPublisherList() != null && selectedPublishers.getSelectedPublisherList().size() != 0) {
            ArrayList<Long> includedAll = new ArrayList<>();
            ArrayList<Long> excludedAll = new ArrayList<>();

            for (Integer key: selectedPublishers.getSelectedPublisherList().keySet()) {
                if ((selectedPublishers.getSelectedPublisherList().get(key) != null) && (selectedPublishers.getSelectedPublisherList().get(key).getPublisherItemCondition() != null) && (selectedPublishers.getSelectedPublisherList().get(key).getPublisherItemCondition().getName() != null) && ItemCondition.INCLUDE.getName().equals(selectedPublishers.getSelectedPublisherList().get(key).getPublisherItemCondition().getName())) {
                    includedAll.add(selectedPublishers.getSelectedPublisherList().get(key).getPublisher().id);
                } else if ((selectedPublishers.getSelectedPublisherList().get(key) != null) && (selectedPublishers.getSelectedPublisherList().get(key).getPublisherItemCondition() != null) && (selectedPublishers.getSelectedPublisherList().get(key).getPublisherItemCondition().getName() != null) && ItemCondition.NOT_INCLUDE.getName().equals(selectedPublishers.getSelectedPublisherList().get(key).getPublisherItemCondition().getName())) {
                    excludedAll.add(selectedPublishers.getSelectedPublisherList().get(key).getPublisher().id);
                }
            }

            if(selectedPublishers.isAndOr()) {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" " + "p._id = " + includedAll.get(i));
                        } else {
                            builder.append(" or " + "p._id = " + includedAll.get(i));
                        }
                    }
                    for (int i = 0; i < excludedAll.size(); i++) {
                        // A book with no publisher has p._id NULL after the LEFT JOIN, and "NULL
                        // != X" is not true in SQL. "or p._id is null" keeps such books when a
                        // publisher is excluded.
                        builder.append(" or ( p._id != " + excludedAll.get(i) + " or p._id is null) ");
                    }
                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" " + "p._id = " + includedAll.get(i));
                        } else {
                            builder.append(" or " + "p._id = " + includedAll.get(i));
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else if (excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( p._id != " + excludedAll.get(i) + " or p._id is null) ");
                        } else {
                            builder.append(" or ( p._id != " + excludedAll.get(i) + " or p._id is null) ");
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else {
                    sqlWhereConditions.add(" ( " + " ) ");
                }
            }else{
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" " + "p._id = " + includedAll.get(i));

                        } else {
                            builder.append(" and " + "p._id = " + includedAll.get(i));
                        }
                    }
                    for (int i = 0; i < excludedAll.size(); i++) {
                        builder.append(" and ( p._id != " + excludedAll.get(i) + " or p._id is null) ");
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" " + "p._id = " + includedAll.get(i));
                        } else {
                            builder.append(" and " + "p._id = " + includedAll.get(i));
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else if (excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( p._id != " + excludedAll.get(i) + " or p._id is null) ");
                        } else {
                            builder.append(" and ( p._id != " + excludedAll.get(i) + " or p._id is null) ");
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else {
                    sqlWhereConditions.add(" ( " + " ) ");
                }
            }
        }

        // 読了
        if (selectedReadStatuses != null && selectedReadStatuses.getSelectedReadStatusList() != null && selectedReadStatuses.getSelectedReadStatusList().size() != 0) {

            // Read statuses are rendered by FilterBookUtil. The boolean passed to it mirrors
            // isAndOr().
            ArrayList<String> includedAll = new ArrayList<>();
            ArrayList<String> excludedAll = new ArrayList<>();

            for (Integer key: selectedReadStatuses.getSelectedReadStatusList().keySet()) {
                if ((selectedReadStatuses.getSelectedReadStatusList().get(key) != null) && (selectedReadStatuses.getSelectedReadStatusList().get(key).getReadStatuItemCondition() != null) && (selectedReadStatuses.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName() != null) && ItemCondition.INCLUDE.getName().equals(selectedReadStatuses.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName())) {
                    includedAll.add(selectedReadStatuses.getSelectedReadStatusList().get(key).getReadStatus());
                } else if ((selectedReadStatuses.getSelectedReadStatusList().get(key) != null) && (selectedReadStatuses.getSelectedReadStatusList().get(key).getReadStatuItemCondition() != null) && (selectedReadStatuses.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName() != null) && ItemCondition.NOT_INCLUDE.getName().equals(selectedReadStatuses.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName())) {
                    excludedAll.add(selectedReadStatuses.getSelectedReadStatusList().get(key).getReadStatus());
                }
            }
            if(selectedReadStatuses.isAndOr()) {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();

                    // A positive state adds "b.READ_STATE = state" after the status terms. A null
                    // or non-positive state adds nothing.
                    if ((state != null) && (state > 0)) {
                        builder.append(" ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includedAll, true, " ( ") + " ) ");
                        builder.append(" or " + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludedAll, true, " ( ") + " ) ");
                        builder.append(" and (b.READ_STATE = " + state + ")");
                    } else {
                        builder.append(" ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includedAll, true, " ( ") + " ) ");
                        builder.append(" or" + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludedAll, true, " ( ") + " ) ");
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    if ((state != null) && (state > 0)) {
                        builder.append(" ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includedAll, true, " ( ") + " ) ");

                        builder.append(" and (b.READ_STATE = " + state + ")");
                    } else {
                        builder.append(" ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includedAll, true, " ( ") + " ) ");
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else if (excludedAll.size() != 0) {
                    if ((state != null) && (state > 0)) {
                        sqlWhereConditions.add(FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludedAll, true, " ( ") + " and (b.READ_STATE = " + state + ")" + " ) ");
                    } else {
                        sqlWhereConditions.add(FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludedAll, true, " ( ") + " ) ");
                    }
                }
            }else{
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();

                    if ((state != null) && (state > 0)) {
                        builder.append(" ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includedAll, false, " ( ") + " ) ");
                        builder.append(" and " + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludedAll, false, " ( ") + " ) ");
                        builder.append(" and (b.READ_STATE = " + state + ")");
                    } else {
                        builder.append(" ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includedAll, false, " ( ") + " ) ");
                        builder.append(" and " + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludedAll, false, " ( ") + " ) ");
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    if ((state != null) && (state > 0)) {
                        builder.append(" ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includedAll, false, " ( ") + " ) ");

                        builder.append(" and (b.READ_STATE = " + state + ")");
                    } else {
                        builder.append(" ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includedAll, false, " ( ") + " ) ");
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else if (excludedAll.size() != 0) {
                    if ((state != null) && (state > 0)) {
                        sqlWhereConditions.add(FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludedAll, false, " ( ") + " and (b.READ_STATE = " + state + ")" + " ) ");
                    } else {
                        sqlWhereConditions.add(FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludedAll, false, " ( ") + " ) ");
                    }
                }
            }
        }

        // ユーザー画像の有無
        if(imageCondition == Condition.HAS) {
            // Only images flagged IS_USER_IMAGE = 1 count; other BookImage rows are ignored.
            sqlWhereConditions.add("EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        } else if(imageCondition == Condition.NOT_HAS){
            sqlWhereConditions.add("NOT EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        }

        // reviewCondition and memoCondition must be non-null, since a switch on a null enum throws
        // a NullPointerException. Values other than HAS and NOT_HAS add no term. For both fields,
        // an empty string and NULL both count as absent.
        switch(reviewCondition){
            case HAS:
                // レビュー
                sqlWhereConditions.add("(b.REVIEW IS NOT NULL AND b.REVIEW <> '')");
                break;
            case NOT_HAS:
                // レビューに何も書いていない。
                sqlWhereConditions.add("(b.REVIEW IS NULL OR b.REVIEW = '')");
                break;
        }

        // メモ条件
        switch (memoCondition) {
            case HAS:
                // メモ追記されている書籍（メモが空欄以外）
                sqlWhereConditions.add(" ( b.MEMO IS NOT NULL AND b.MEMO <> '' ) ");
                break;
            case NOT_HAS:
                // メモ追記されていない書籍（メモが空欄）
                sqlWhereConditions.add(" ( b.MEMO IS NULL OR b.MEMO = '' )");
                break;
        }


        //===================================レイティング================================================================//
        if (selectedRatings != null && selectedRatings.getSelectedRatingList() != null && selectedRatings.getSelectedRatingList().size() != 0) {

            // Each rating value r selects the half-open band from r up to, but not including, r +
            // 1.
            ArrayList<Float> includedAll = new ArrayList<>();
            ArrayList<Float> excludedAll = new ArrayList<>();

            for (Integer key: selectedRatings.getSelectedRatingList().keySet()) {
                if ((selectedRatings.getSelectedRatingList().get(key) != null) && (selectedRatings.getSelectedRatingList().get(key).getRatingItemCondition() != null) && (selectedRatings.getSelectedRatingList().get(key).getRatingItemCondition().getName() != null) && ItemCondition.INCLUDE.getName().equals(selectedRatings.getSelectedRatingList().get(key).getRatingItemCondition().getName())) {
                    includedAll.add(selectedRatings.getSelectedRatingList().get(key).getRating());
                } else if ((selectedRatings.getSelectedRatingList().get(key) != null) && (selectedRatings.getSelectedRatingList().get(key).getRatingItemCondition() != null) && (selectedRatings.getSelectedRatingList().get(key).getRatingItemCondition().getName() != null) && ItemCondition.NOT_INCLUDE.getName().equals(selectedRatings.getSelectedRatingList().get(key).getRatingItemCondition().getName())) {
                    excludedAll.add(selectedRatings.getSelectedRatingList().get(key).getRating());
                }
            }
            if(selectedRatings.isAndOr()) {

                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (0 == i) {
                            // Example: r = 3.0 gives "b.rating >= 3.0 and b.rating < 4.0". For r =
                            // 0 the band also takes unrated books with a NULL rating.
                            if(0 == includedAll.get(i)) {
                                builder.append("  (( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) or b.rating is null ) ");
                            } else {
                                builder.append("  ( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) ");
                            }
                        } else {
                            if(0 == includedAll.get(i)) {
                                builder.append(" or (( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) or b.rating is null ) ");
                            } else {
                                builder.append(" or ( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) ");
                            }
                        }
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (0 == i) {
                            // Excluding 0 also leaves out NULL ratings, since NULL fails both
                            // comparisons. Excluding any other value adds "or b.rating is null",
                            // so unrated books are kept.
                            if (excludedAll.get(i) == 0) {
                                builder.append( " or (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " )) ");
                            } else {
                                builder.append( " or (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) or b.rating is null ) ");
                            }
                        } else {
                            if (excludedAll.get(i) == 0) {
                                builder.append( " or (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " )  ) ");
                            }
                            else {
                                builder.append( " or (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) or b.rating is null ) ");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (0 == i) {
                            if(0 == includedAll.get(i)) {
                                builder.append("  (( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) or b.rating is null ) ");
                            } else {
                                builder.append("  ( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) ");
                            }
                        } else {
                            if(0 == includedAll.get(i)) {
                                builder.append(" or (( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) or b.rating is null ) ");
                            } else {
                                builder.append(" or ( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) ");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (0 == i) {
                            if (excludedAll.get(i) == 0) {
                                builder.append( " (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f  + excludedAll.get(i)) + " ) ) ");
                            } else {
                                builder.append( " (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) or b.rating is null ) ");
                            }
                        } else {
                            if (excludedAll.get(i) == 0) {
                                builder.append( " or (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f  + excludedAll.get(i)) + " ) ) ");
                            }
                            else {
                                builder.append( " or (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) or b.rating is null ) ");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                }
            }else{
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (0 == i) {
                            if(0 == includedAll.get(i)) {
                                builder.append("  (( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) or b.rating is null ) ");
                            } else {
                                builder.append("  ( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) ");
                            }
                        } else {
                            if(0 == includedAll.get(i)) {
                                builder.append(" and (( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) or b.rating is null ) ");
                            } else {
                                builder.append(" and ( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) ");
                            }
                        }
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (excludedAll.get(i) == 0) {
                            builder.append( " and (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) ) ");
                        }
                        else {
                            builder.append( " and (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) or b.rating is null ) ");
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (0 == i) {
                            if(0 == includedAll.get(i)) {
                                builder.append("  (( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) or b.rating is null ) ");
                            } else {
                                builder.append("  ( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) ");
                            }
                        } else {
                            if(0 == includedAll.get(i)) {
                                builder.append(" and (( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) or b.rating is null ) ");
                            } else {
                                builder.append(" and ( b.rating >= " + includedAll.get(i) + " and b.rating < " + (1.0f + includedAll.get(i)) + " ) ");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (0 == i) {
                            if (excludedAll.get(i) == 0) {
                                builder.append( " (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " )  ) ");
                            } else {
                                builder.append( " (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) or b.rating is null ) ");
                            }
                        } else {
                            if (excludedAll.get(i) == 0) {
                                builder.append( " and (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) ) ");
                            }
                            else {
                                builder.append( " and (( b.rating < " + excludedAll.get(i) + " or b.rating >= " + (1.0f + excludedAll.get(i)) + " ) or b.rating is null ) ");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                }
            }

        }

        // 発行年の条件を追加する
        if (selectedReleaseYear != null && selectedReleaseYear.getSelectedReleaseYearList() != null && selectedReleaseYear.getSelectedReleaseYearList().size() != 0) {

            // Release years are matched as a prefix of b.release_date, so year 2019 matches any
            // date text starting with "2019".
            ArrayList<Integer> includedAll = new ArrayList<>();
            ArrayList<Integer> excludedAll = new ArrayList<>();

            for (Integer key: selectedReleaseYear.getSelectedReleaseYearList().keySet()) {
                if ((selectedReleaseYear.getSelectedReleaseYearList().get(key) != null) && (selectedReleaseYear.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition() != null) && (selectedReleaseYear.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName() != null) && ItemCondition.INCLUDE.getName().equals(selectedReleaseYear.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName())) {
                    includedAll.add(selectedReleaseYear.getSelectedReleaseYearList().get(key).getReleaseYear());
                } else if ((selectedReleaseYear.getSelectedReleaseYearList().get(key) != null) && (selectedReleaseYear.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition() != null) && (selectedReleaseYear.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName() != null) && ItemCondition.NOT_INCLUDE.getName().equals(selectedReleaseYear.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName())) {
                    excludedAll.add(selectedReleaseYear.getSelectedReleaseYearList().get(key).getReleaseYear());
                }
            }

            if(selectedReleaseYear.isAndOr()) {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" b.release_date like '" + includedAll.get(i) + "%' ");
                        } else {
                            builder.append(" or b.release_date like '" + includedAll.get(i) + "%' ");
                        }
                    }
                    for (int i = 0; i < excludedAll.size(); i++) {
                        // NULL release dates fail NOT LIKE, so "or b.release_date is null" keeps
                        // undated books when a year is excluded.
                        builder.append(" or ( b.release_date not like '" + excludedAll.get(i) + "%' or b.release_date is null )");
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" b.release_date like '" + includedAll.get(i) + "%' ");
                        } else {
                            builder.append(" or b.release_date like '" + includedAll.get(i) + "%'");
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else if (excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( b.release_date not like '" + excludedAll.get(i) + "%' or b.release_date is null )");
                        } else {
                            builder.append(" or ( b.release_date not like '" + excludedAll.get(i) + "%' or b.release_date is null )");
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else {
                    sqlWhereConditions.add(" ( " + " ) ");
                }
            }else {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" b.release_date like '" + includedAll.get(i) + "%'");

                        } else {
                            builder.append(" and b.release_date like '" + includedAll.get(i) + "%'");
                        }
                    }
                    for (int i = 0; i < excludedAll.size(); i++) {
                        builder.append(" and (b.release_date not like '" + excludedAll.get(i) + "%' or b.release_date is null )");
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" b.release_date like '" + includedAll.get(i) + "%'");
                        } else {
                            builder.append(" and b.release_date like '" + includedAll.get(i) + "%'");
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else if (excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            builder.append(" ( b.release_date not like '" + excludedAll.get(i) + "%' or b.release_date is null )");
                        } else {
                            builder.append(" and (b.release_date not like '" + excludedAll.get(i) + "%' or b.release_date is null )");
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else {
                    sqlWhereConditions.add(" ( " + " ) ");
                }
            }
        }

        // A keyword of two or more characters is matched anywhere in FINISH_READ_DATE, with quotes
        // doubled. A one-character keyword adds a term only when it is "1", which selects books
        // whose finish date is NULL or empty. A null or empty keyword adds nothing.
        if(finishReadDateKeyword != null && 1 < finishReadDateKeyword.length()){
            sqlWhereConditions.add("b.FINISH_READ_DATE LIKE '%" + finishReadDateKeyword.replace("'", "''") + "%'");
        }else if(finishReadDateKeyword != null && 1 == finishReadDateKeyword.length()){
            //[読了] 登録されていない
            if("1".equals(finishReadDateKeyword)){
                sqlWhereConditions.add("(b.FINISH_READ_DATE is null or b.FINISH_READ_DATE = '')");
            }
        }

        // 出品者名の条件を追加する
        if (selectedSellers != null && selectedSellers.getSelectedSellerList() != null && selectedSellers.getSelectedSellerList().size() != 0) {
            // Seller values are taken from the Book held in each filter entry.
            ArrayList<String> includedAll = new ArrayList<>();
            ArrayList<String> excludedAll = new ArrayList<>();

            for (Long key: selectedSellers.getSelectedSellerList().keySet()) {
                if ((selectedSellers.getSelectedSellerList().get(key) != null) && (selectedSellers.getSelectedSellerList().get(key).getSellerItemCondition() != null) && (selectedSellers.getSelectedSellerList().get(key).getSellerItemCondition().getName() != null) && ItemCondition.INCLUDE.getName().equals(selectedSellers.getSelectedSellerList().get(key).getSellerItemCondition().getName())) {
                    Book book = selectedSellers.getSelectedSellerList().get(key).getBook();
                    // The quote-doubled value is written back into that Book, so the filter bean
                    // keeps the escaped form after this call.
                    if(book.seller != null  && book.seller.contains("'"))
                    {
                        book.seller = book.seller.replace("'", "''");
                    }
                    includedAll.add(book.seller);
                } else if ((selectedSellers.getSelectedSellerList().get(key) != null) && (selectedSellers.getSelectedSellerList().get(key).getSellerItemCondition() != null) && (selectedSellers.getSelectedSellerList().get(key).getSellerItemCondition().getName() != null) && ItemCondition.NOT_INCLUDE.getName().equals(selectedSellers.getSelectedSellerList().get(key).getSellerItemCondition().getName())) {
                    Book book = selectedSellers.getSelectedSellerList().get(key).getBook();
                    if(book.seller != null  && book.seller.contains("'"))
                    {
                        book.seller = book.seller.replace("'", "''");
                    }
                    excludedAll.add(book.seller);
                }
            }

            if(selectedSellers.isAndOr()) {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            // The string "999999999" is matched against NULL sellers rather than
                            // as a seller name. When excluded, it keeps only books that have a
                            // seller.
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" b.seller is null ");
                            } else {
                                builder.append(" b.seller = '" + includedAll.get(i) + "'");
                            }
                        } else {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" or b.seller is null ");
                            } else {
                                builder.append(" or b.seller = '" + includedAll.get(i) + "'");
                            }
                        }
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        if ("999999999".equals(excludedAll.get(i))) {
                            builder.append(" or b.seller is not null ");
                        }
                        else {
                            // "or b.seller is null" keeps books without a seller, since "NULL !=
                            // 'x'" is not true in SQL.
                            builder.append(" or ( b.seller != '" + excludedAll.get(i) + "' or b.seller is null )");
                        }
                    }


                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" b.seller is null ");
                            } else {
                                builder.append(" b.seller = '" + includedAll.get(i) + "'");
                            }
                        } else {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" or b.seller is null ");
                            } else {
                                builder.append(" or b.seller = '" + includedAll.get(i) + "'");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else if (excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(excludedAll.get(i))) {
                                builder.append(" b.seller is not null ");
                            } else {
                                builder.append(" ( b.seller != '" + excludedAll.get(i) + "' or b.seller is null )");
                            }
                        } else {
                            if("999999999".equals(excludedAll.get(i))) {
                                builder.append(" or b.seller is not null ");
                            } else {
                                builder.append(" or ( b.seller != '" + excludedAll.get(i) + "' or b.seller is null )");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else {
                    sqlWhereConditions.add(" ( " + " ) ");
                }
            }else {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" b.seller is null ");
                            } else {
                                builder.append(" b.seller = '" + includedAll.get(i) + "'");
                            }
                        } else {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" and b.seller is null ");
                            } else {
                                builder.append(" and b.seller = '" + includedAll.get(i) + "'");
                            }
                        }
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        if ("999999999".equals(excludedAll.get(i))) {
                            builder.append(" and b.seller is not null ");
                        }
                        else {
                            builder.append(" and ( b.seller != '" + excludedAll.get(i) +"' or b.seller is null )");
                        }
                    }


                    sqlWhereConditions.add(builder.toString() + " ) ");

                } else if (includedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" b.seller is null ");
                            } else {
                                builder.append(" b.seller = '" + includedAll.get(i) + "'");
                            }
                        } else {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" and b.seller is null ");
                            } else {
                                builder.append(" and b.seller = '" + includedAll.get(i) + "'");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else if (excludedAll.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(" ( ");
                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(excludedAll.get(i))) {
                                builder.append(" b.seller is not null ");
                            } else {
                                builder.append(" ( b.seller != '" + excludedAll.get(i) + "' or b.seller is null )");
                            }
                        } else {
                            if("999999999".equals(excludedAll.get(i))) {
                                builder.append(" and b.seller is not null ");
                            } else {
                                builder.append(" and ( b.seller != '" + excludedAll.get(i) + "' or b.seller is null )");
                            }
                        }
                    }

                    sqlWhereConditions.add(builder.toString() + " ) ");
                } else {
                    sqlWhereConditions.add(" ( " + " ) ");
                }
            }
        }

        // シリーズ名の条件を追加する
        if (selectedSeriesNameNews != null && selectedSeriesNameNews.getSelectedSeriesNameNewList() != null && selectedSeriesNameNews.getSelectedSeriesNameNewList().size() != 0) {
            ArrayList<String> includedAll = new ArrayList<>();
            ArrayList<String> excludedAll = new ArrayList<>();

            for (Long key: selectedSeriesNameNews.getSelectedSeriesNameNewList().keySet()) {
                if ((selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key) != null) && (selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition() != null) && (selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName() != null) && ItemCondition.INCLUDE.getName().equals(selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName())) {
                    Book book = selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key).getBook();
                    // As with the seller, the escaped series name is written back into the Book
                    // held by the filter.
                    if(book.seriesNameNew != null  && book.seriesNameNew.contains("'"))
                    {
                        book.seriesNameNew  = book.seriesNameNew.replace("'", "''");
                    }
                    includedAll.add(book.seriesNameNew);
                } else if ((selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key) != null) && (selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition() != null) && (selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName() != null) && ItemCondition.NOT_INCLUDE.getName().equals(selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName())) {
                    Book book = selectedSeriesNameNews.getSelectedSeriesNameNewList().get(key).getBook();
                    if(book.seriesNameNew != null  && book.seriesNameNew.contains("'"))
                    {
                        book.seriesNameNew  = book.seriesNameNew.replace("'", "''");
                    }
                    excludedAll.add(book.seriesNameNew);
                }
            }

            // One builder is shared by all branches, and the " ) " added at the end closes it.
            StringBuilder builder = new StringBuilder();
            builder.append(" ( ");
            if(selectedSeriesNameNews.isAndOr()) {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {


                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            // "999999999" is matched against NULL series names, not treated as a
                            // name.
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" b.series_name_new is null ");
                            } else {
                                builder.append(" b.series_name_new = '" + includedAll.get(i) + "'");
                            }
                        } else {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" or b.series_name_new is null ");
                            } else {
                                builder.append(" or b.series_name_new = '" + includedAll.get(i) + "'");
                            }
                        }
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        if ("999999999".equals(excludedAll.get(i))) {
                            builder.append(" or b.series_name_new is not null ");
                        }
                        else {
                            builder.append(" or ( b.series_name_new != '" + excludedAll.get(i) + "' or b.series_name_new is null )");
                        }
                    }


                } else if (includedAll.size() != 0) {


                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" b.series_name_new is null ");
                            } else {
                                builder.append(" b.series_name_new = '" + includedAll.get(i) + "'");
                            }
                        } else {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" or b.series_name_new is null ");
                            } else {
                                builder.append(" or b.series_name_new = '" + includedAll.get(i) + "'");
                            }
                        }
                    }


                } else if (excludedAll.size() != 0) {


                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(excludedAll.get(i))) {
                                builder.append(" b.series_name_new is not null ");
                            } else {
                                builder.append(" ( b.series_name_new != '" + excludedAll.get(i) + "' or b.series_name_new is null )");
                            }
                        } else {
                            if("999999999".equals(excludedAll.get(i))) {
                                builder.append(" or b.series_name_new is not null ");
                            } else {
                                builder.append(" or ( b.series_name_new != '" + excludedAll.get(i) + "' or b.series_name_new is null )");
                            }
                        }
                    }


                }
            }else {
                if (includedAll.size() != 0 && excludedAll.size() != 0) {


                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" b.series_name_new is null ");
                            } else {
                                builder.append(" b.series_name_new = '" + includedAll.get(i) + "'");
                            }
                        } else {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" and b.series_name_new is null ");
                            } else {
                                builder.append(" and b.series_name_new = '" + includedAll.get(i) + "'");
                            }
                        }
                    }

                    for (int i = 0; i < excludedAll.size(); i++) {
                        if ("999999999".equals(excludedAll.get(i))) {
                            builder.append(" and b.series_name_new is not null ");
                        }
                        else {
                            builder.append(" and ( b.series_name_new != '" + excludedAll.get(i) +"' or b.series_name_new is null )");
                        }
                    }


                } else if (includedAll.size() != 0) {


                    for (int i = 0; i < includedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" b.series_name_new is null ");
                            } else {
                                builder.append(" b.series_name_new = '" + includedAll.get(i) + "'");
                            }
                        } else {
                            if("999999999".equals(includedAll.get(i))) {
                                builder.append(" and b.series_name_new is null ");
                            } else {
                                builder.append(" and b.series_name_new = '" + includedAll.get(i) + "'");
                            }
                        }
                    }


                } else if (excludedAll.size() != 0) {


                    for (int i = 0; i < excludedAll.size(); i++) {
                        if (i == 0) {
                            if("999999999".equals(excludedAll.get(i))) {
                                builder.append(" b.series_name_new is not null ");
                            } else {
                                builder.append(" ( b.series_name_new != '" + excludedAll.get(i) + "' or b.series_name_new is null )");
                            }
                        } else {
                            if("999999999".equals(excludedAll.get(i))) {
                                builder.append(" and b.series_name_new is not null ");
                            } else {
                                builder.append(" and ( b.series_name_new != '" + excludedAll.get(i) + "' or b.series_name_new is null )");
                            }
                        }
                    }


                }
            }
            sqlWhereConditions.add(builder.toString() + " ) ");
        }

        // args holds only the values bound to "?" in the series term. They are added in the order
        // their placeholders appear: series name, seller, publisher name. That order matters
        // because binding is positional and limit and offset follow them.
        List<String> args = new ArrayList<>();
        // The series term restricts the list to books sharing targetBook's normalized series name,
        // seller and publisher name. For each field, a non-empty value is bound as a parameter,
        // and an empty one matches NULL or blank-after-TRIM.
        if (needConditionNewSeries && targetBook != null) {
            String sqlNewSeries;
            if (!StringUtils.isEmpty(targetBook.normalizeSeriesNameNew)) {
                args.add(targetBook.normalizeSeriesNameNew);
                sqlNewSeries = " (  b.normalize_series_name_new = ? ";
            } else {
                sqlNewSeries = " (  (b.normalize_series_name_new is null or TRIM(b.normalize_series_name_new) = '') ";
            }

            if (!StringUtils.isEmpty(targetBook.normalizeSeller)) {
                sqlNewSeries += " and b.normalize_seller = ? ";
                args.add(targetBook.normalizeSeller);
            } else {
                sqlNewSeries += " and (b.normalize_seller is null or TRIM(b.normalize_seller) = '') ";
            }

            if (targetBook.publisher != null && !StringUtils.isEmpty(targetBook.publisher.normalizeName)) {
                sqlNewSeries += " and p.normalize_name = ? ";
                args.add(targetBook.publisher.normalizeName);
            } else {
                sqlNewSeries += " and (p.normalize_name is null or TRIM(p.normalize_name) = '') ";
            }

            // The series term is added only for libraryType "1" or "4". The closing ")" of its
            // group is written in these two branches.
            if (libraryType.equals("1")) {
                // For "1" the book must have a non-blank ITEM_NUMBER.
                sqlNewSeries += " and (b.item_number is not null and TRIM(b.item_number) != '' )) ";
                sqlWhereConditions.add(sqlNewSeries);
            } else if (libraryType.equals("4")) {
                // For "4" the book must have a blank ITEM_NUMBER, and its GENRE_ID must be NULL or
                // not start with "005" or "007".
                sqlNewSeries += " and (b.item_number is null or TRIM(b.item_number) = '') and (b.genre_id is null or (b.genre_id not like '005%' and b.genre_id not like '007%') )) ";
                sqlWhereConditions.add(sqlNewSeries);
            }
        }

        // 上記のWhere条件を追加する
        String whereQuery =  sql.toString();

        // With no filters, no WHERE clause is written at all.
        if (sqlWhereConditions.size() > 0) {
            whereQuery = whereQuery + " WHERE " + TextUtils.join(" AND ", sqlWhereConditions);
        }

        // sortOrder.name() is spliced in as the direction keyword, so its constant names must be
        // valid SQL direction words.
        if (sortColumn != null) {
            whereQuery += " ORDER BY ";
            switch (sortColumn) {
                case TitleKana:
                    // When a series list is being built, title, author, "my sort" and the default
                    // order are all replaced by release date followed by volume order.
                    if (needConditionNewSeries) {
                        whereQuery += "b.RELEASE_DATE ASC, ";
                        if (canSortAsNumber) {
                            // "+ 0" makes SQLite compare SERIES_NO as a number. '2' + 0 sorts
                            // before '10' + 0, whereas as text '10' would come first.
                            whereQuery += "b.SERIES_NO + 0 ASC ";
                        } else {
                            // Without a numeric series order, the order falls back to ISBN and
                            // then ORIGINAL, each compared as a number.
                            whereQuery += "b.ISBN + 0 ASC, b.ORIGINAL + 0 ASC ";
                        }
                    } else {
                        // b.BOOK_ID ASC breaks ties, so rows with equal titles keep a fixed order
                        // from one page to the next under LIMIT/OFFSET.
                        whereQuery += "b.TITLE_KANA " + sortOrder.name() + ", b.BOOK_ID ASC";
                    }
                    break;

                case AuthorsNameKana:
                    if (needConditionNewSeries) {
                        whereQuery += "b.RELEASE_DATE ASC, ";
                        if (canSortAsNumber) {
                            whereQuery += "b.SERIES_NO + 0 ASC ";
                        } else {
                            whereQuery += "b.ISBN + 0 ASC, b.ORIGINAL + 0 ASC ";
                        }
                    } else {
                        whereQuery += "b.AUTHORS_NAME_KANA " + sortOrder.name() + ", b.BOOK_ID ASC";
                    }
                    break;
                case ReleaseDate:
                    whereQuery += "b.RELEASE_DATE " + sortOrder.name() + ", b.BOOK_ID ASC";
                    break;
                case FinishReadDate:
                    whereQuery += "b.FINISH_READ_DATE " + sortOrder.name() + ", b.BOOK_ID ASC";
                    break;
                case RegisterDate:
                    whereQuery += "b.REGISTER_DATE " + sortOrder.name();
                    break;
                case Rating:
                    // Equal ratings are ordered by most recent update first.
                    whereQuery += "b.RATING " + sortOrder.name() + ", b.UPDATE_DATE DESC";
                    break;
                case UpdateDate:
                    whereQuery += "b.UPDATE_DATE " + sortOrder.name();
                    break;
                case PurchaseDate:
                    whereQuery += "b.PURCHASE_DATE " + sortOrder.name();
                    break;
                case MySort:
                    if (needConditionNewSeries) {
                        whereQuery += "b.RELEASE_DATE ASC, ";
                        if (canSortAsNumber) {
                            whereQuery += "b.SERIES_NO + 0 ASC ";
                        } else {
                            whereQuery += "b.ISBN + 0 ASC, b.ORIGINAL + 0 ASC ";
                        }
                    } else {
                        // btb.SORT_ORDER comes from the shelf link row of the join, so this order
                        // depends on which shelves are joined.
                        whereQuery += "btb.SORT_ORDER ASC, b.UPDATE_DATE DESC, b.BOOK_ID ASC ";
                    }
                    break;
                case VolumeNumber:
                    // Volume order applies sortOrder to release date first, then to the numeric
                    // series or ISBN order.
                    whereQuery += "b.RELEASE_DATE " + sortOrder.name() + ", ";
                    if (canSortAsNumber) {
                        whereQuery += "b.SERIES_NO + 0 " + sortOrder.name();
                    } else {
                        whereQuery += "b.ISBN + 0 " + sortOrder.name() + ", b.ORIGINAL + 0 " + sortOrder.name();
                    }
                    break;
                default:
                    if (needConditionNewSeries) {
                        whereQuery += "b.RELEASE_DATE ASC, ";
                        if (canSortAsNumber) {
                            whereQuery += "b.SERIES_NO + 0 ASC ";
                        } else {
                            whereQuery += "b.ISBN + 0 ASC, b.ORIGINAL + 0 ASC ";
                        }
                    } else {
                        whereQuery += "b._id DESC ";
                    }
                    break;
            }
        } else {
            // With no sort column, series lists use release date and volume order, and all other
            // lists show the newest local rows first.
            if (needConditionNewSeries) {
                whereQuery += " ORDER BY b.RELEASE_DATE ASC, ";
                if (canSortAsNumber) {
                    whereQuery += "b.SERIES_NO + 0 ASC ";
                } else {
                    whereQuery += "b.ISBN + 0 ASC, b.ORIGINAL + 0 ASC ";
                }
            } else {
                whereQuery += " ORDER BY b._id DESC ";
            }
        }
        List<String> argList = new ArrayList<>();
        String limitQuery = whereQuery + " LIMIT ? OFFSET ?";
        if (args.size() > 0) {
            argList.addAll(args);
        }
        // limit and offset go last because their placeholders come after every "?" in the series
        // term. Example: limit 20 with offset 40 returns rows 41 to 60.
        argList.add(Integer.toString(limit));
        argList.add(Integer.toString(offset));
        // The logged text omits the LIMIT/OFFSET clause and the bound values.
        Timber.e(whereQuery);
        return new Object[]{limitQuery, argList.toArray(new String[0])};
    }

    private String[] splitKeywordBySpaces(String keyword) {
        // "\\s" matches a single whitespace character, so runs of spaces leave empty strings,
        // which the filter below drops. Without the UNICODE_CHARACTER_CLASS flag it covers ASCII
        // whitespace only, so a full-width space does not split words.
        String[] words = keyword.split("\\s");
        // After this no element is empty or blank, and a blank keyword gives an empty array.
        words = Arrays.stream(words).filter(s -> s != null && s.length() > 0 && s.trim().length() > 0).toArray(String[]::new);
        return words;
    }

    /**
     * Every word must match, since words are joined with "and". A word matches if it occurs in any
     * listed column or in an author, publisher or tag name. The fragment refers to b._id and
     * b.PUBLISHER_ID, so the enclosing query must alias the book table as b.
     */
    private String createKeywordIncludeSql(String keyword) {
        String[] words = splitKeywordBySpaces(keyword);
        String sql = "(";
        int first = 0;
        for(String word : words){

            if(first != 0){
                sql+= " and ";
            }

            // Escape GLOB special characters by wrapping them in brackets
            try{

                // With both brackets present, the word is escaped one character at a time. Two
                // replaceAll calls in a row would re-escape the brackets added by the first: "["
                // becomes "[[]", then "[[[]]". Here "a[b]" becomes "a[[]b[]]".
                if(word.contains("[") && word.contains("]")){
                    StringBuilder rval = new StringBuilder();

                    for (char ch: word.toCharArray()) {
                        if(ch=='['){
                            rval.append("[[]");
                        }else if(ch==']'){
                            rval.append("[]]");
                        }else{
                            rval.append(ch);
                        }
                    }
                    word = rval.toString();
                }else if(word.contains("[")){
                    // In the replacement string the backslash only quotes the next character, so
                    // each "[" becomes "[[]".
                    word = word.replaceAll("\\[", "[\\[]");
                }else if(word.contains("]")){
                    word = word.replaceAll("\\]", "[\\]]");
                }
                // This runs after the bracket step, so the brackets it adds are not escaped again.
                // "a*?" becomes "a[*][?]".
                if(word.contains("*")){
                    word = word.replaceAll("\\*","[\\*]");
                }
                if(word.contains("?")){
                    word = word.replaceAll("\\?","[\\?]");
                }

            }catch (Exception e){e.printStackTrace();}

            // Escape single quotes for the SQL string literal
            word = word.replace("'", "''");

            // The flag is read again for every word, not once per call.
            if(!spHelper.getBoolean("needFormatAuthorName")){
                sql += "(TITLE GLOB " + "'*"+word + "*' OR SUB_TITLE GLOB " + "'*"+word + "*' OR TITLE_KANA GLOB " +"'*"+ word + "*' OR ITEM_CAPTION GLOB " + "'*"+word + "*' OR ISBN GLOB " + "'*"+word + "*' OR ITEM_NUMBER GLOB " + "'*"+word + "*' OR JAN GLOB " + "'*"+word + "*' OR ORIGINAL GLOB " + "'*"+word + "*' OR SERIES_NAME GLOB " + "'*"+word + "*' OR (b._id in (select atb.book_id from authorstoBooks as atb where atb.author_id in (select a._id from author as a where a.normalize_name GLOB  " + "'*"+word + "*' or a.NAME_KANA GLOB  " + "'*"+word + "*' ))) OR (b.PUBLISHER_ID in (select pb._ID from Publisher as pb where pb.NAME GLOB  " + "'*"+word + "*')) or ( b._id in (select distinct btt.book_id from bookstotags as btt , tag as t where t.name GLOB " + "'*"+word + "*' and btt.tag_id = t._id ))) ";
            }else{
                sql += "(TITLE GLOB " + "'*"+word + "*' OR SUB_TITLE GLOB " +"'*"+ word + "*' OR TITLE_KANA GLOB " + "'*"+word + "*' OR ITEM_CAPTION GLOB "+ "'*" +word + "*' OR ISBN GLOB "+ "'*" +word + "*' OR ITEM_NUMBER GLOB "+ "'*" +word + "*' OR JAN GLOB "+ "'*" +word + "*' OR ORIGINAL GLOB "+ "'*" +word + "*' OR SERIES_NAME GLOB "+ "'*" +word + "*' OR (b._id in (select atb.book_id from authorstoBooks as atb where atb.author_id in (select a._id from author as a where a.name GLOB  "+ "'*" +word + "*' or a.NAME_KANA GLOB  "+ "'*" +word + "*' ))) OR (b.PUBLISHER_ID in (select pb._ID from Publisher as pb where pb.NAME GLOB  "+ "'*" +word + "*')) or ( b._id in (select distinct btt.book_id from bookstotags as btt , tag as t where t.name GLOB "+ "'*" +word + "*' and btt.tag_id = t._id ))) ";
            }
            first=1;
        }
        // With no words the fragment is just "()".
        sql += ")";
        return sql;
    }

    /**
     * This is the LIKE counterpart over fewer columns: title, sub-title, series name, author and
     * tag. Only quotes are escaped, so % and _ in a word keep their LIKE wildcard meaning.
     * SQLite's LIKE ignores ASCII case, while GLOB does not.
     */
    private String createKeywordIncludeQuerySql(String keyword) {
        String[] words = splitKeywordBySpaces(keyword);
        String sql = "(";
        int first = 0;
        for(String word : words){

            if(first != 0){
                sql+= " and ";
            }

            // Escape single quotes for the SQL string literal
            word = word.replace("'", "''");

            if(!spHelper.getBoolean("needFormatAuthorName")){
                sql += "(TITLE LIKE " + "'%"+word + "%' OR SUB_TITLE LIKE " + "'%"+word + "%' OR SERIES_NAME LIKE " + "'%"+word + "%' OR (b._id in (select atb.book_id from authorstoBooks as atb where atb.author_id in (select a._id from author as a where a.normalize_name like  " + "'%"+word + "%' ))) or ( b._id in (select distinct btt.book_id from bookstotags as btt , tag as t where t.name like " + "'%"+word + "%' and btt.tag_id = t._id ))) ";
            }else{
                sql += "(TITLE LIKE " + "'%"+word + "%' OR SUB_TITLE LIKE " + "'%"+word + "%' OR SERIES_NAME LIKE " + "'%"+word + "%' OR (b._id in (select atb.book_id from authorstoBooks as atb where atb.author_id in (select a._id from author as a where a.name like  " + "'%"+word + "%' ))) or ( b._id in (select distinct btt.book_id from bookstotags as btt , tag as t where t.name like " + "'%"+word + "%' and btt.tag_id = t._id ))) ";
            }

            first=1;
        }
        sql += ")";
        return sql;
    }

    /**
     * Get negative query sql by keyword
     * @param keyword the keyword in book filter query
     * @return negative sql
     */
    private String createKeywordNotIncludeSql(String keyword)  {
        // A book passes only if no word occurs in any listed column or in an author, publisher or
        // tag name.
        String[] words = splitKeywordBySpaces(keyword);
        String sql = "(";
        int first = 0;
        for(String word : words){

            if(first != 0){
                sql+= " and ";
            }

            // Escape GLOB special characters by wrapping them in brackets
            try{

                if(word.contains("[") && word.contains("]")){
                    StringBuilder rval = new StringBuilder();

                    for (char ch: word.toCharArray()) {
                        if(ch=='['){
                            rval.append("[[]");
                        }else if(ch==']'){
                            rval.append("[]]");
                        }else{
                            rval.append(ch);
                        }
                    }
                    word = rval.toString();
                }else if(word.contains("[")){
                    word = word.replaceAll("\\[", "[\\[]");
                }else if(word.contains("]")){
                    word = word.replaceAll("\\]", "[\\]]");
                }
                if(word.contains("*")){
                    word = word.replaceAll("\\*","[\\*]");
                }
                if(word.contains("?")){
                    word = word.replaceAll("\\?","[\\?]");
                }

            }catch (Exception e){e.printStackTrace();}

            // Escape single quotes for the SQL string literal
            word = word.replace("'", "''");

            if(!spHelper.getBoolean("needFormatAuthorName")){

                // Each "or X is null" is needed because NOT GLOB and NOT IN on NULL yield NULL.
                // Without them, books with that column or PUBLISHER_ID empty would be dropped
                // instead of kept.
                sql += "((TITLE NOT GLOB " + "'*"+word + "*' or TITLE is null) " +
                        "AND (SUB_TITLE NOT GLOB " +"'*"+ word + "*' or SUB_TITLE is null) " +
                        "AND (TITLE_KANA NOT GLOB " +"'*"+ word + "*' or TITLE_KANA is null) " +
                        "AND (ITEM_CAPTION NOT GLOB " + "'*"+word + "*' or ITEM_CAPTION is null) " +
                        "AND (ISBN NOT GLOB " + "'*"+word + "*' or ISBN is null) " +
                        "AND (ITEM_NUMBER NOT GLOB " + "'*"+word + "*' or ITEM_NUMBER is null) " +
                        "AND (JAN NOT GLOB " + "'*"+word + "*' or JAN is null) " +
                        "AND (ORIGINAL NOT GLOB " + "'*"+word + "*' or ORIGINAL is null) " +
                        "AND (SERIES_NAME NOT GLOB " + "'*"+word + "*' or SERIES_NAME is null) " +
                        "AND (b._id not in (select atb.book_id from authorstoBooks as atb where atb.author_id in (select a._id from author as a where a.normalize_name GLOB  " + "'*"+word + "*' or a.NAME_KANA GLOB  " + "'*"+word + "*' ))) " +
                        "AND (b.PUBLISHER_ID not in (select pb._ID from Publisher as pb where pb.NAME GLOB  " + "'*"+word + "*') or b.PUBLISHER_ID is null ) " +
                        "AND ( b._id not in (select distinct btt.book_id from bookstotags as btt , tag as t where t.name GLOB " + "'*"+word + "*' and btt.tag_id = t._id ))) ";

            }else{
                sql += "((TITLE NOT GLOB " + "'*"+word + "*' or TITLE is null) " +
                        "AND (SUB_TITLE NOT GLOB " +"'*"+ word + "*' or SUB_TITLE is null) " +
                        "AND (TITLE_KANA NOT GLOB " +"'*"+ word + "*' or TITLE_KANA is null) " +
                        "AND (ITEM_CAPTION NOT GLOB " + "'*"+word + "*' or ITEM_CAPTION is null) " +
                        "AND (ISBN NOT GLOB " + "'*"+word + "*' or ISBN is null) " +
                        "AND (ITEM_NUMBER NOT GLOB " + "'*"+word + "*' or ITEM_NUMBER is null) " +
                        "AND (JAN NOT GLOB " + "'*"+word + "*' or JAN is null) " +
                        "AND (ORIGINAL NOT GLOB " + "'*"+word + "*' or ORIGINAL is null) " +
                        "AND (SERIES_NAME NOT GLOB " + "'*"+word + "*' or SERIES_NAME is null) " +
                        "AND (b._id not in (select atb.book_id from authorstoBooks as atb where atb.author_id in (select a._id from author as a where a.name GLOB  " + "'*"+word + "*' or a.NAME_KANA GLOB  " + "'*"+word + "*' ))) " +
                        "AND (b.PUBLISHER_ID not in (select pb._ID from Publisher as pb where pb.NAME GLOB  " + "'*"+word + "*') or b.PUBLISHER_ID is null ) " +
                        "AND ( b._id not in (select distinct btt.book_id from bookstotags as btt , tag as t where t.name GLOB " + "'*"+word + "*' and btt.tag_id = t._id ))) ";
            }

            first=1;
        }
        sql += ")";
        return sql;
    }

    /**
     * Get negative query sql by keyword
     * @param keyword the keyword in book filter query
     * @return negative sql
     */
    private String createKeywordNotIncludeQuerySql(String keyword) {
        String[] words = splitKeywordBySpaces(keyword);
        String sql = "(";
        int first = 0;
        for(String word : words){

            if(first != 0){
                sql+= " and ";
            }

            // Escape single quotes for the SQL string literal
            word = word.replace("'", "''");

            if(!spHelper.getBoolean("needFormatAuthorName")){
                sql += "(TITLE NOT LIKE " + "'%"+word + "%' OR SUB_TITLE NOT LIKE " + "'%"+word + "%' OR SERIES_NAME NOT LIKE " + "'%"+word + "%' OR (b._id not in (select atb.book_id from authorstoBooks as atb where atb.author_id in (select a._id from author as a where a.normalize_name like  " + "'%"+word + "%' ))) or ( b._id in (select distinct btt.book_id from bookstotags as btt , tag as t where t.name NOT like " + "'%"+word + "%' and btt.tag_id = t._id ))) ";
            }else{
                sql += "(TITLE NOT LIKE " + "'%"+word + "%' OR SUB_TITLE NOT LIKE " + "'%"+word + "%' OR SERIES_NAME NOT LIKE " + "'%"+word + "%' OR (b._id not in (select atb.book_id from authorstoBooks as atb where atb.author_id in (select a._id from author as a where a.name like  " + "'%"+word + "%' ))) or ( b._id in (select distinct btt.book_id from bookstotags as btt , tag as t where t.name NOT like " + "'%"+word + "%' and btt.tag_id = t._id ))) ";
            }

            first=1;
        }
        sql += ")";
        return sql;
    }

    /**
     * The memo must contain every word, matched case-sensitively by GLOB.
     */
    private String createMemoIncludeSql(String keyword) {
        String[] words = splitKeywordBySpaces(keyword);
        String sql = "(";
        int first = 0;
        for(String word : words){

            if(first != 0){
                sql+= " and ";
            }

            // Escape GLOB special characters by wrapping them in brackets
            try{

                if(word.contains("[") && word.contains("]")){
                    StringBuilder rval = new StringBuilder();

                    for (char ch: word.toCharArray()) {
                        if(ch=='['){
                            rval.append("[[]");
                        }else if(ch==']'){
                            rval.append("[]]");
                        }else{
                            rval.append(ch);
                        }
                    }
                    word = rval.toString();
                }else if(word.contains("[")){
                    word = word.replaceAll("\\[", "[\\[]");
                }else if(word.contains("]")){
                    word = word.replaceAll("\\]", "[\\]]");
                }
                if(word.contains("*")){
                    word = word.replaceAll("\\*","[\\*]");
                }
                if(word.contains("?")){
                    word = word.replaceAll("\\?","[\\?]");
                }

            }catch (Exception e){e.printStackTrace();}

            // Escape single quotes for the SQL string literal
            word = word.replace("'", "''");

            sql += " ( MEMO GLOB " + "'*"+word + "*' ) ";
            first=1;
        }
        sql += ")";
        return sql;
    }

    public String createMemoNotIncludeSql(String keyword) {
        String[] words = splitKeywordBySpaces(keyword);
        String sql = "(";
        int first = 0;
        for(String word : words){

            if(first != 0){
                sql+= " and ";
            }

            // Escape GLOB special characters by wrapping them in brackets
            try{

                if(word.contains("[") && word.contains("]")){
                    StringBuilder rval = new StringBuilder();

                    for (char ch: word.toCharArray()) {
                        if(ch=='['){
                            rval.append("[[]");
                        }else if(ch==']'){
                            rval.append("[]]");
                        }else{
                            rval.append(ch);
                        }
                    }
                    word = rval.toString();
                }else if(word.contains("[")){
                    word = word.replaceAll("\\[", "[\\[]");
                }else if(word.contains("]")){
                    word = word.replaceAll("\\]", "[\\]]");
                }
                if(word.contains("*")){
                    word = word.replaceAll("\\*","[\\*]");
                }
                if(word.contains("?")){
                    word = word.replaceAll("\\?","[\\?]");
                }

            }catch (Exception e){e.printStackTrace();}

            // Escape single quotes for the SQL string literal
            word = word.replace("'", "''");

            // A NULL memo counts as not containing the word, since NOT GLOB on NULL would yield
            // NULL.
            sql += " ( MEMO NOT GLOB " + "'*"+word + "*' or MEMO is null  ) ";
            first=1;
        }
        sql += ")";
        return sql;
    }

    private String createMemoIncludeQuerySql(String keyword) {
        String[] words = splitKeywordBySpaces(keyword);
        String sql = "(";
        int first = 0;
        for(String word : words){

            if(first != 0){
                sql+= " and ";
            }

            // Escape single quotes for the SQL string literal
            word = word.replace("'", "''");

            // Only quotes are escaped here, so % and _ act as wildcards.
            sql += " ( MEMO LIKE " + "'%"+word + "%'  ) ";
            first=1;
        }
        sql += ")";
        return sql;
    }

    private String createMemoNotIncludeQuerySql(String keyword) {
        String[] words = splitKeywordBySpaces(keyword);
        String sql = "(";
        int first = 0;
        for(String word : words){

            if(first != 0){
                sql+= " and ";
            }

            // Escape single quotes for the SQL string literal
            word = word.replace("'", "''");

            sql += " ( MEMO NOT LIKE " + "'%"+word + "%'  ) ";
            first=1;
        }
        sql += ")";
        return sql;
    }
    /**
     * Builds a SELECT distinct b._id query over Book, joined to BooksToBookshelfs and left-joined
     * to Publisher. targetBookShelf must not be null. A filter bean that is null or has an empty
     * selection adds nothing. All clauses go into one list that is joined with AND, so each block
     * wraps its own or/and chain in parentheses to keep that chain from mixing with the others.
     */
    private Object[] makeQuery1toAutoRegister(boolean lookDB, FinishReadYearAndMonthBean mFinishRead, KeywordMemoFilterConditionalBean mKeywordMemo,
                                              BookShelfSelect2FilterConditionalBean mBookShelfSelect2, ArrayList<BookShelf> mBookShelfList,
                                              ReadStatusFilterConditionalBean mReadStatus, BookShelf targetBookShelf, Integer state, List<String> GeenTittleID,
                                              TagFilterConditionlBean mTag, boolean noAuthor, AuthorFilterConditionlBean mAuthor, KeywordFilterConditionalBean mKeyword,
                                              RegisterYearAndMonthBean mRegisterYearAndMonth, ReleaseYearFilterConditionalBean mReleaseYear, String mFinish_Read_Date,
                                              RatingFilterConditionalBean mRating, Condition FILTER_MEMO_CONDITION, Condition FILTER_REVIEW_CONDITION, Condition FILTER_IMAGE_CONDITION,
                                              SortOrder mSortOrder, SortColumn mSortColumn, int TITLE_CONDITION, int login, PublisherFilterConditionalBean mPublisher, SellerFilterConditionalBean mSeller, SeriesNameNewFilterConditionalBean mSeriesNameNew) {
        // Holds the FROM fragment first. The SELECT prefix is added once the shelf branch has
        // chosen its conditions.
        String sql = "";
        List<String> bookshelfsLists = new ArrayList<>();
        Log.e("conditionRead", "BOOKSHELF_ID : " + mBookShelfList);
        // Reads targetBookShelf.id, so a null shelf fails here before any SQL is built.
        Log.e("conditionRead", "bookShelf.id : " + targetBookShelf.id);
        // --- 書棚での絞込 ---
        if (targetBookShelf.serverId != null && targetBookShelf.serverId.length() != 0) {
            // The shelf selection applies only when both the selection map and the full shelf list
            // are non-empty. The list is needed to map each selected serverId to a local id.
            if (mBookShelfSelect2 != null && mBookShelfSelect2.getSelectedBookShelfList() != null && mBookShelfSelect2.getSelectedBookShelfList().size() != 0 && mBookShelfList != null && mBookShelfList.size() != 0) {
                ArrayList<String> bookShelfListInclude = new ArrayList<>();
                ArrayList<String> bookShelfListNotInclude = new ArrayList<>();
                // Splits the selected shelves by condition name into INCLUDE and NOT_INCLUDE
                // serverIds. An entry whose condition or name is null, or whose name is anything
                // else, is dropped.
                for (int index : mBookShelfSelect2.getSelectedBookShelfList().keySet()) {
                    if (mBookShelfSelect2.getSelectedBookShelfList().get(index) != null && mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfItemCondition() != null && mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfItemCondition().getName() != null) {
                        if (mBookShelfSelect2.getSelectedBookShelfList().get(index) != null && mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfItemCondition() != null && mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfItemCondition().getName())) {
                            bookShelfListInclude.add(mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfId());
                        } else if (mBookShelfSelect2.getSelectedBookShelfList().get(index) != null && mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfItemCondition() != null && mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfItemCondition().getName())) {
                            bookShelfListNotInclude.add(mBookShelfSelect2.getSelectedBookShelfList().get(index).getBookShelfId());
                        }
                    }
                }
                ArrayList<String> TestArrayListInclude = new ArrayList<>();
                ArrayList<String> TestArrayListNotInclude = new ArrayList<>();
                for (String specificBookID : bookShelfListInclude) {
                    for (BookShelf bookShelf : mBookShelfList) {
                        // equals is called on each shelf's serverId, so every shelf in
                        // mBookShelfList needs a non-null serverId. Only the first shelf with a
                        // matching serverId is used.
                        if (specificBookID != null && bookShelf.serverId.equals(specificBookID)) {
                            TestArrayListInclude.add("" + bookShelf.id);
                            break;
                        }
                    }
                }
                for (String specificBookID : bookShelfListNotInclude) {
                    for (BookShelf bookShelf : mBookShelfList) {
                        if (specificBookID != null && bookShelf.serverId.equals(specificBookID)) {
                            TestArrayListNotInclude.add("" + bookShelf.id);
                            break;
                        }
                    }
                }
                Log.e("TestQuerySonShelf", "---------start--not--include--------- ");
                ArrayList<BookShelf> TestBookList = new ArrayList<>();
                TestBookList.add(targetBookShelf);
                // The INNER JOIN pins btb to the target shelf's rows, so a book outside that shelf
                // never comes back. The shelf conditions built below are spliced into this ON
                // clause, before its closing parenthesis, and not into WHERE. The string starts at
                // FROM; "SELECT distinct  b._id" is put in front of it only once the shelf
                // conditions are settled.
                sql = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( ";
                for (int i = 0; i < TestBookList.size(); i++) {
                    if (i == 0) {
                        sql += "btb.BOOKSHELF_ID = " + TestBookList.get(i).id;
                    } else {
                        sql += " or btb.BOOKSHELF_ID = " + TestBookList.get(i).id;
                    }
                }
                sql += " )  ";
                bookshelfsLists.add(Long.toString(targetBookShelf.id));
                Log.e("makesql1", "sql : " + sql + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");
                ArrayList<BookShelf> TestBookfsNotInclude = new ArrayList<>();
                ArrayList<BookShelf> TestBookfsNotIncludeNorepeat = new ArrayList<>();
                ArrayList<Long> TestBookfsNotIncludeNorepeatID = new ArrayList<>();
                ArrayList<BookShelf> TestBookfsNotIncludeABC = new ArrayList<>();
                HashMap<BookShelf, List<BookShelf>> TestBookfsNotIncludeABCHashMap = new HashMap<>();
                // Despite the variable names, this loop gathers the INCLUDE shelves. For each one
                // it adds every shelf that findBookShlefLooper returns, then the matched shelf
                // itself. The returned list is recorded against that shelf.
                for (String specificBookID : bookShelfListInclude) {
                    List<BookShelf> testL = findBookShlefLooper(specificBookID, null, null, true);
                    TestBookfsNotInclude.addAll(testL);
                    for (BookShelf bookShelf : mBookShelfList) {
                        if (specificBookID != null && bookShelf.serverId.equals(specificBookID)) {
                            TestBookfsNotInclude.add(bookShelf);
                            TestBookfsNotIncludeABC.add(bookShelf);
                            // The map is keyed by the BookShelf instance taken from
                            // mBookShelfList. The lookups below pass those same instances, so they
                            // hit whether or not BookShelf overrides equals and hashCode.
                            TestBookfsNotIncludeABCHashMap.put(bookShelf, testL);
                            break;
                        }
                    }
                }
                ArrayList<BookShelf> TestBookfsInclude = new ArrayList<>();
                ArrayList<BookShelf> TestBookfsIncludeNorepeat = new ArrayList<>();
                ArrayList<BookShelf> TestBookfsIncludeNorepeatABC = new ArrayList<>();
                ArrayList<Long> TestBookfsIncludeNorepeatABCID = new ArrayList<>();
                HashMap<BookShelf, List<BookShelf>> TestBookfsIncludeABCHashMap = new HashMap<>();
                // Same gathering for the NOT_INCLUDE shelves. The *Include* variables here hold
                // the shelves to exclude.
                for (String specificBookID : bookShelfListNotInclude) {
                    List<BookShelf> testL = findBookShlefLooper(specificBookID, null, null, true);
                    TestBookfsInclude.addAll(testL);
                    for (BookShelf bookShelf : mBookShelfList) {
                        if (specificBookID != null && bookShelf.serverId.equals(specificBookID)) {
                            TestBookfsInclude.add(bookShelf);
                            TestBookfsIncludeNorepeatABC.add(bookShelf);
                            TestBookfsIncludeABCHashMap.put(bookShelf, testL);
                            break;
                        }
                    }
                }
                // Deduplicates by local id, keeping the first occurrence and skipping null
                // entries, so a shelf reached twice adds only one clause. Example: ids [5, 7, 5]
                // give [5, 7].
                for (BookShelf ObTd : TestBookfsNotInclude) {
                    if (ObTd != null) {
                        if (!TestBookfsNotIncludeNorepeatID.contains(ObTd.id)) {
                            TestBookfsNotIncludeNorepeatID.add(ObTd.id);
                            TestBookfsNotIncludeNorepeat.add(ObTd);
                        }
                    }
                }
                for (BookShelf ObTd : TestBookfsInclude) {
                    if (ObTd != null) {
                        if (!TestBookfsIncludeNorepeatABCID.contains(ObTd.id)) {
                            TestBookfsIncludeNorepeatABCID.add(ObTd.id);
                            TestBookfsIncludeNorepeat.add(ObTd);
                        }
                    }
                }
                // shelf id 999999999 stands for books that are in no shelf other than shelf 1
                if (mBookShelfSelect2.isAndOr()) {
                    // OR mode, include side. The deduplicated shelves become btb.BOOKSHELF_ID
                    // tests joined by or, each tested against the single joined btb row. Example
                    // for ids 5 and 7: "( btb.BOOKSHELF_ID = 5 or  btb.BOOKSHELF_ID = 7 ) ".
                    String sql1 = "(";
                    String sqlStr = "";
                    for (int i = 0; i < TestBookfsNotIncludeNorepeat.size(); i++) {
                        if (i == 0) {
                            if (TestBookfsNotIncludeNorepeat.get(i).id == 999999999) {
                                sqlStr += "  ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlStr += " btb.BOOKSHELF_ID = " + TestBookfsNotIncludeNorepeat.get(i).id;
                            }
                        } else {
                            if (TestBookfsNotIncludeNorepeat.get(i).id == 999999999) {
                                sqlStr += " or  ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlStr += " or  btb.BOOKSHELF_ID = " + TestBookfsNotIncludeNorepeat.get(i).id;
                            }
                        }
                    }
                    sql1 += sqlStr;
                    sql1 += " ) ";
                    // OR mode, exclude side. There is one group per NOT_INCLUDE shelf, and it
                    // requires the book to be in neither that shelf nor any shelf in its
                    // findBookShlefLooper list. The subqueries read all of the book's shelf rows,
                    // not only the joined one. Groups are joined by ") or (".
                    String sql21 = "(";
                    String sqlStr1 = "";
                    for (int i = 0; i < TestBookfsIncludeNorepeatABC.size(); i++) {
                        if (i == 0) {
                            // For the 999999999 entry the test is reversed: the book must be in
                            // some shelf other than 1.
                            if (TestBookfsIncludeNorepeatABC.get(i).id == 999999999) {
                                sqlStr1 += "  ( ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlStr1 += "  ( ( " + TestBookfsIncludeNorepeatABC.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                if (TestBookfsIncludeABCHashMap.get(TestBookfsIncludeNorepeatABC.get(i)) != null) {
                                    if (!TestBookfsIncludeABCHashMap.get(TestBookfsIncludeNorepeatABC.get(i)).isEmpty()) {
                                        for (BookShelf bookShelf : TestBookfsIncludeABCHashMap.get(TestBookfsIncludeNorepeatABC.get(i))) {
                                            sqlStr1 += " and  ( " + bookShelf.id + " not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                        }
                                    }
                                }
                            }
                        } else {
                            if (TestBookfsIncludeNorepeatABC.get(i).id == 999999999) {
                                sqlStr1 += " and  ( ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                // Closes the previous group before opening the next one. The final
                                // " ) ) " below closes the last group and the outer parenthesis.
                                sqlStr1 += " ) or  ( ( " + TestBookfsIncludeNorepeatABC.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                if (TestBookfsIncludeABCHashMap.get(TestBookfsIncludeNorepeatABC.get(i)) != null) {
                                    if (!TestBookfsIncludeABCHashMap.get(TestBookfsIncludeNorepeatABC.get(i)).isEmpty()) {
                                        for (BookShelf bookShelf : TestBookfsIncludeABCHashMap.get(TestBookfsIncludeNorepeatABC.get(i))) {
                                            sqlStr1 += " and  ( " + bookShelf.id + " not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                        }
                                    }
                                }
                            }
                        }
                    }
                    sql21 += sqlStr1;
                    sql21 += " ) ) ";
                    // The sizes come from the deduplicated lists. With neither side, only the join
                    // on the target shelf remains. With one side, only that side is added. With
                    // both, the two sides are joined by or here and by and in the other mode.
                    if (TestBookfsNotIncludeNorepeat.size() == 0 || TestBookfsIncludeNorepeat.size() == 0) {
                        if (TestBookfsNotIncludeNorepeat.size() != 0) {
                            sql = "SELECT distinct  b._id" + sql + " AND ( " + sql1 + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        } else if (TestBookfsIncludeNorepeat.size() != 0) {
                            sql = "SELECT distinct  b._id" + sql + " AND ( " + sql21 + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        } else {
                            sql = "SELECT distinct  b._id" + sql + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        }
                    } else {
                        sql = "SELECT distinct  b._id" + sql + " AND ( " + sql1 + " or " + sql21 + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    }
                } else {
                    // AND mode, include side. Each INCLUDE shelf forms a group that matches when
                    // the book is in that shelf or in any shelf of its findBookShlefLooper list.
                    // Groups are joined by and, so the book must satisfy every selected shelf.
                    String sql1 = "(";
                    String sqlStr = "";
                    for (int i = 0; i < TestBookfsNotIncludeABC.size(); i++) {
                        if (i == 0) {
                            if (TestBookfsNotIncludeABC.get(i).id == 999999999) {
                                sqlStr += " ( ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlStr += "(  ( " + TestBookfsNotIncludeABC.get(i).id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                if (TestBookfsNotIncludeABCHashMap.get(TestBookfsNotIncludeABC.get(i)) != null && !TestBookfsNotIncludeABCHashMap.get(TestBookfsNotIncludeABC.get(i)).isEmpty()) {
                                    for (BookShelf bookShelf : TestBookfsNotIncludeABCHashMap.get(TestBookfsNotIncludeABC.get(i))) {
                                        sqlStr += " or  ( " + bookShelf.id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }
                        } else {
                            if (TestBookfsNotIncludeABC.get(i).id == 999999999) {
                                sqlStr += " ) and   ( ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlStr += "  ) and (  ( " + TestBookfsNotIncludeABC.get(i).id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                if (TestBookfsNotIncludeABCHashMap.get(TestBookfsNotIncludeABC.get(i)) != null && !TestBookfsNotIncludeABCHashMap.get(TestBookfsNotIncludeABC.get(i)).isEmpty()) {
                                    for (BookShelf bookShelf : TestBookfsNotIncludeABCHashMap.get(TestBookfsNotIncludeABC.get(i))) {
                                        sqlStr += " or  ( " + bookShelf.id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }
                        }
                    }
                    sql1 += sqlStr;
                    sql1 += " ) ) ";
                    // AND mode, exclude side. Every deduplicated NOT_INCLUDE shelf, including the
                    // shelves gathered for each one, must be absent from the book's shelves. The
                    // 999999999 entry instead requires some shelf other than 1.
                    String sql21 = "(";
                    String sqlStr1 = "";
                    for (int i = 0; i < TestBookfsIncludeNorepeat.size(); i++) {
                        if (i == 0) {
                            if (TestBookfsIncludeNorepeat.get(i).id == 999999999) {
                                sqlStr1 += " ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlStr1 += "  ( " + TestBookfsIncludeNorepeat.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                            }
                        } else {
                            if (TestBookfsIncludeNorepeat.get(i).id == 999999999) {
                                sqlStr1 += " and  ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlStr1 += " and   ( " + TestBookfsIncludeNorepeat.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                            }
                        }
                    }
                    sql21 += sqlStr1;
                    sql21 += " ) ";
                    if (TestBookfsNotIncludeNorepeat.size() == 0 || TestBookfsIncludeNorepeat.size() == 0) {
                        if (TestBookfsNotIncludeNorepeat.size() != 0) {
                            sql = "SELECT distinct  b._id" + sql + " AND ( " + sql1 + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        } else if (TestBookfsIncludeNorepeat.size() != 0) {
                            sql = "SELECT distinct  b._id" + sql + " AND ( " + sql21 + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        } else {
                            sql = "SELECT distinct  b._id" + sql + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        }
                    } else {
                        sql = "SELECT distinct  b._id" + sql + " AND ( " + sql1 + " and " + sql21 + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    }
                }
            } else {
                // No usable shelf selection, so the query is only the join on the target shelf's
                // local id.
                if (lookDB) {
                    ArrayList<BookShelf> TestBookList = new ArrayList<>();
                    if (targetBookShelf.serverId == null || targetBookShelf.serverId.length() == 0) {
                        targetBookShelf.serverId = "111111";
                    }
                    TestBookList.add(targetBookShelf);
                    sql = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( ";
                    for (int i = 0; i < TestBookList.size(); i++) {
                        if (i == 0) {
                            sql += "btb.BOOKSHELF_ID = " + TestBookList.get(i).id;
                        } else {
                            sql += " or btb.BOOKSHELF_ID = " + TestBookList.get(i).id;
                        }
                    }
                    sql += " )  ";
                    sql = "SELECT distinct  b._id" + sql;
                    sql += " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                } else {
                    String btb_BOOKSHELF_ID = " ( btb.BOOKSHELF_ID =  " + targetBookShelf.id;
                    Timber.e("Long.toString(bookShelf.id) : " + Long.toString(targetBookShelf.id));
                    bookshelfsLists.add(Long.toString(targetBookShelf.id));
                    sql = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND  " + btb_BOOKSHELF_ID + " )  ";
                    sql += ") LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    sql = "SELECT distinct  b._id" + sql;
                }
            }
        } else {
            // Without a serverId the join always uses shelf 1, whatever targetBookShelf.id is. The
            // caller's BookShelf keeps serverId "111111" after this call.
            targetBookShelf.serverId = "111111";
            bookshelfsLists.add(Long.toString(targetBookShelf.id));
            sql = "SELECT distinct  b._id FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND   ( btb.BOOKSHELF_ID =  1  )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
        }
        List<String> where = new ArrayList<>();
        List<String> args = new ArrayList<>();
        // createSqlForfilterByTag receives no args list, so the tag clause adds no placeholders
        // and cannot shift the positional args.
        if (mTag != null && mTag.getSelectedTagList() != null && mTag.getSelectedTagList().size() != 0) {
            FilterBookUtil.createSqlForfilterByTag(mTag, where);               //-- タグ絞込
        }
        Log.e("setConditionString", "state : " + state);
        // Independent of mAuthor: the book must have no AuthorsToBooks row at all.
        if (noAuthor) {
            where.add("NOT EXISTS(SELECT * FROM AuthorsToBooks as atb WHERE atb.BOOK_ID = b._id)");        //-- 著者なし
        }
        // The helper's fragment gets " ) " appended when it is added to where, so the helper's
        // bracketing must match that closing parenthesis.
        if (mRegisterYearAndMonth != null && mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList() != null && mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().size() != 0) {
            ArrayList<String> registerYearAndMonthListInclude = new ArrayList<>();
            ArrayList<String> registerYearAndMonthListNotInclude = new ArrayList<>();
            for (long index : mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().keySet()) {
                // Register entries become "year-MM" strings, with month 99 giving the bare year.
                // Example: 2021 and 3 give "2021-03", 2021 and 11 give "2021-11", and 2021 and 99
                // give "2021".
                if (mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index) != null && mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonthItemCondition() != null && ItemCondition.INCLUDE.getName().equals(mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonthItemCondition().getName())) {
                    if (mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonth() != null && mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonth().getYearAndPosition() != null && mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonth().getMonthAndPosition() != null) {
                        int year = mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonth().getYearAndPosition().getYear();
                        int month = mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonth().getMonthAndPosition().getMonth();
                        if (month == 99) {
                            registerYearAndMonthListInclude.add(year + "");
                        } else {
                            if (10 > month) {
                                registerYearAndMonthListInclude.add(year + "-0" + month);
                            } else {
                                registerYearAndMonthListInclude.add(year + "-" + month);
                            }
                        }
                    }
                } else if (mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index) != null && mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonthItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonthItemCondition().getName())) {
                    // NOT_INCLUDE entries skip the null checks that INCLUDE entries get, so they
                    // must carry both a year object and a month object.
                    int year = mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonth().getYearAndPosition().getYear();
                    int month = mRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(index).getRegisterYearAndMonth().getMonthAndPosition().getMonth();
                    if (month == 99) {
                        registerYearAndMonthListNotInclude.add(year + "");
                    } else {
                        if (10 > month) {
                            registerYearAndMonthListNotInclude.add(year + "-0" + month);
                        } else {
                            registerYearAndMonthListNotInclude.add(year + "-" + month);
                        }
                    }
                }
            }

            where.add(getRegisterIsAndOrSqlString(registerYearAndMonthListInclude, registerYearAndMonthListNotInclude, mRegisterYearAndMonth.isAndOr()) + " ) ");

        }
        if (mFinishRead != null && mFinishRead.getSelectedFinishReadYearAndMonthList() != null && mFinishRead.getSelectedFinishReadYearAndMonthList().size() != 0) {
            ArrayList<String> finishReadYearAndMonthListInclude = new ArrayList<>();
            ArrayList<String> finishReadYearAndMonthListNotInclude = new ArrayList<>();
            // The per-year maps collect entries whose month or position is 99. The plain lists
            // collect exact months. A year key is created for every entry, so a year can map to an
            // empty list when all of its entries were exact months.
            HashMap<Integer, ArrayList<String>> finishReadYearAndMonthListIncludeHP = new HashMap<Integer, ArrayList<String>>();
            HashMap<Integer, ArrayList<String>> finishReadYearAndMonthListNotIncludeHP = new HashMap<Integer, ArrayList<String>>();
            for (long index : mFinishRead.getSelectedFinishReadYearAndMonthList().keySet()) {
                if (mFinishRead.getSelectedFinishReadYearAndMonthList().get(index) != null && mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getFinishReadYearAndMonthItemCondition() != null && ItemCondition.INCLUDE.getName().equals(mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getFinishReadYearAndMonthItemCondition().getName())) {
                    if (mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth() != null && mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getYearAndPosition() != null && mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition() != null) {
                        int year = mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getYearAndPosition().getYear();
                        int month = mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getMonth();
                        if (!finishReadYearAndMonthListIncludeHP.containsKey(year)) {
                            finishReadYearAndMonthListIncludeHP.put(year, new ArrayList<>());
                        }
                        // Year 999999999 goes in as the literal string "999999999", with no month
                        // part, in whichever collection it lands.
                        if (999999999 == year) {
                            if (mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getPosition() != 99 && mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getMonth() != 99) {
                                finishReadYearAndMonthListInclude.add("999999999");
                            } else {
                                ArrayList<String> list = finishReadYearAndMonthListIncludeHP.get(year);
                                list.add("999999999");
                                finishReadYearAndMonthListIncludeHP.put(year, list);
                            }
                        } else {
                            // An exact "year-MM" value needs both position and month to differ
                            // from 99. If either one is 99, the entry goes to the per-year map
                            // instead. Example: 2020 with month 7 and position 3 gives "2020-07"
                            // in the plain list.
                            if (mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getPosition() != 99 && mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getMonth() != 99) {
                                if (10 > month) {
                                    finishReadYearAndMonthListInclude.add(year + "-0" + month);
                                } else {
                                    finishReadYearAndMonthListInclude.add(year + "-" + month);
                                }
                            } else {
                                ArrayList<String> list = finishReadYearAndMonthListIncludeHP.get(year);
                                if (10 > month) {
                                    list.add(year + "-0" + month);
                                } else {
                                    list.add(year + "-" + month);
                                }
                                finishReadYearAndMonthListIncludeHP.put(year, list);
                            }
                        }
                    }
                } else if (mFinishRead.getSelectedFinishReadYearAndMonthList().get(index) != null && mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getFinishReadYearAndMonthItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getFinishReadYearAndMonthItemCondition().getName())) {
                    // As in the register filter, NOT_INCLUDE entries are read without null checks.
                    int year = mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getYearAndPosition().getYear();
                    int month = mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getMonth();
                    if (!finishReadYearAndMonthListNotIncludeHP.containsKey(year)) {
                        finishReadYearAndMonthListNotIncludeHP.put(year, new ArrayList<>());
                    }
                    if (year == 999999999) {
                        if (mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getPosition() != 99 && mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getMonth() != 99) {
                            finishReadYearAndMonthListNotInclude.add("999999999");
                        } else {
                            ArrayList<String> list = finishReadYearAndMonthListNotIncludeHP.get(year);
                            list.add("999999999");
                            finishReadYearAndMonthListNotIncludeHP.put(year, list);
                        }
                    } else {
                        if (mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getPosition() != 99 && mFinishRead.getSelectedFinishReadYearAndMonthList().get(index).getYearAndMonth().getMonthAndPosition().getMonth() != 99) {
                            if (10 > month) {
                                finishReadYearAndMonthListNotInclude.add(year + "-0" + month);
                            } else {
                                finishReadYearAndMonthListNotInclude.add(year + "-" + month);
                            }
                        } else {
                            ArrayList<String> list = finishReadYearAndMonthListNotIncludeHP.get(year);
                            if (10 > month) {
                                list.add(year + "-0" + month);
                            } else {
                                list.add(year + "-" + month);
                            }
                            finishReadYearAndMonthListNotIncludeHP.put(year, list);
                        }
                    }
                }
            }
            // Both helpers' fragments get " ) " appended here, so their bracketing must match that
            // closing parenthesis.
            if (mFinishRead.isAndOr()) {
                where.add(getFinishReadIsORSqlString(finishReadYearAndMonthListInclude, finishReadYearAndMonthListIncludeHP, finishReadYearAndMonthListNotInclude, finishReadYearAndMonthListNotIncludeHP) + " ) ");
            } else {
                where.add(getFinishReadIsANDSqlString(finishReadYearAndMonthListInclude, finishReadYearAndMonthListIncludeHP, finishReadYearAndMonthListNotInclude, finishReadYearAndMonthListNotIncludeHP) + " ) ");
            }
        }
        // Starts as " ( ", three characters long. Further down, a length above 5 means at least
        // one author clause has been written. That test decides whether the no-author clauses need
        // a leading connector.
        String authorsNameCJK1 = " ( ";
        if (mAuthor != null && mAuthor.getSelectedAuthorList() != null && mAuthor.getSelectedAuthorList().size() != 0) {
            ArrayList<Long> authorlistInclude = new ArrayList<>();
            ArrayList<Long> authorlistNotInclude = new ArrayList<>();
            ArrayList<String> authorPhoneticlistInclude = new ArrayList<>();
            ArrayList<String> authorPhoneticlistNotInclude = new ArrayList<>();
            boolean noAuthorInclude = false;
            boolean noAuthorNotInclude = false;
            for (long index : mAuthor.getSelectedAuthorList().keySet()) {
                // getName() is called without a null check here, unlike the other filters, so
                // every author entry needs a condition that has a name.
                if (mAuthor.getSelectedAuthorList().get(index) != null && mAuthor.getSelectedAuthorList().get(index).getAuthorItemCondition() != null && mAuthor.getSelectedAuthorList().get(index).getAuthorItemCondition().getName().equals(ItemCondition.INCLUDE.getName())) {
                    Author author = mAuthor.getSelectedAuthorList().get(index).getAuthorAndCount().author;
                    // Author id 999999999 is not compared as an id. With INCLUDE it sets
                    // noAuthorNotInclude, which later adds "b._id not in authorsToBooks" (books
                    // with no author). With NOT_INCLUDE it sets noAuthorInclude, which later adds
                    // "b._id in authorsToBooks" (books with at least one author).
                    if (999999999 == author.id) {
                        noAuthorNotInclude = true;
                    } else {
                        // When normalizeName is present and the needFormatAuthorName preference is
                        // false, the author is matched by NORMALIZE_NAME, so every author sharing
                        // that name counts. Otherwise the author is matched by id. Quotes are
                        // doubled because the name becomes a SQL literal: O'Neil is written as
                        // 'O''Neil'.
                        if (author.normalizeName != null && !spHelper.getBoolean("needFormatAuthorName")) {
                            authorPhoneticlistInclude.add("'" + author.normalizeName.replaceAll("'", "''") + "'");
                        } else {
                            authorlistInclude.add(author.id);
                        }
                    }
                } else if (mAuthor.getSelectedAuthorList().get(index) != null && mAuthor.getSelectedAuthorList().get(index).getAuthorItemCondition() != null && mAuthor.getSelectedAuthorList().get(index).getAuthorItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {
                    Author author = mAuthor.getSelectedAuthorList().get(index).getAuthorAndCount().author;
                    if (999999999 == author.id) {
                        noAuthorInclude = true;
                    } else {
                        if (author.normalizeName != null && !spHelper.getBoolean("needFormatAuthorName")) {
                            authorPhoneticlistNotInclude.add("'" + author.normalizeName.replaceAll("'", "''") + "'");
                        } else {
                            authorlistNotInclude.add(author.id);
                        }
                    }
                }
            }
            // OR mode. Id clauses come first, then name clauses, then the no-author clauses, all
            // joined by or. A book matches if any one of them holds.
            if (mAuthor.isAndOr()) {
                if (authorlistInclude.size() != 0 && authorlistNotInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorlistInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( " + authorlistInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sql1 += " or ( " + authorlistInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    // Exclude clauses take " or " even at i == 0, because in this branch the
                    // include clauses always come first.
                    for (int i = 0; i < authorlistNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " or ( " + authorlistNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sql1 += " or ( " + authorlistNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                } else if (authorlistInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorlistInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( " + authorlistInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sql1 += " or ( " + authorlistInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                } else if (authorlistNotInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorlistNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( " + authorlistNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sql1 += " or ( " + authorlistNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                }

                if (authorPhoneticlistInclude.size() != 0 && authorPhoneticlistNotInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorPhoneticlistInclude.size(); i++) {
                        // The first name clause goes without a connector only when no id clause
                        // was written before it.
                        if (i == 0 && authorlistInclude.size() == 0 && authorlistNotInclude.size() == 0) {
                            sql1 += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistInclude.get(i) + " ) ) ";
                        } else {
                            sql1 += " or ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistInclude.get(i) + " ) ) ";
                        }
                    }
                    // In this branch at least one include name clause always comes first, so even
                    // the first exclude clause takes " or ".
                    for (int i = 0; i < authorPhoneticlistNotInclude.size(); i++) {
                        if (i == 0 && authorlistInclude.size() == 0 && authorlistNotInclude.size() == 0) {
                            sql1 += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistNotInclude.get(i) + " ) ) ";
                        } else {
                            sql1 += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistNotInclude.get(i) + " ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                } else if (authorPhoneticlistInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorPhoneticlistInclude.size(); i++) {
                        if (i == 0 && authorlistInclude.size() == 0 && authorlistNotInclude.size() == 0) {
                            sql1 += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistInclude.get(i) + " ) ) ";
                        } else {
                            sql1 += " or ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistInclude.get(i) + " ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                } else if (authorPhoneticlistNotInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorPhoneticlistNotInclude.size(); i++) {
                        if (i == 0 && authorlistInclude.size() == 0 && authorlistNotInclude.size() == 0) {
                            sql1 += " ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistNotInclude.get(i) + " ) ) ";
                        } else {

                            sql1 += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistNotInclude.get(i) + " ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                }

                // More than " ( " is present, so the no-author tests join the chain with or.
                // Otherwise they are written with no connector.
                if (authorsNameCJK1.length() > 5) {
                    if (noAuthorNotInclude) {
                        authorsNameCJK1 += " or ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (noAuthorInclude) {
                        authorsNameCJK1 += " or ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                } else {
                    if (noAuthorNotInclude) {
                        authorsNameCJK1 += " ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (noAuthorInclude) {
                        authorsNameCJK1 += " ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                }
            } else {
                //-- 著者で絞込
                if (authorlistInclude.size() != 0 && authorlistNotInclude.size() != 0) {
                    // AND mode mirrors the OR branch with and as the connector. Every INCLUDE
                    // author must be present and every NOT_INCLUDE author must be absent.
                    String sql1 = "";
                    for (int i = 0; i < authorlistInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( " + authorlistInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sql1 += " and ( " + authorlistInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    for (int i = 0; i < authorlistNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " and ( " + authorlistNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sql1 += " and ( " + authorlistNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                } else if (authorlistInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorlistInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( " + authorlistInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sql1 += " and ( " + authorlistInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                } else if (authorlistNotInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorlistNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( " + authorlistNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sql1 += " and ( " + authorlistNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                }

                if (authorPhoneticlistInclude.size() != 0 && authorPhoneticlistNotInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorPhoneticlistInclude.size(); i++) {
                        if (i == 0 && authorlistInclude.size() == 0 && authorlistNotInclude.size() == 0) {
                            sql1 += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistInclude.get(i) + " ) ) ";
                        } else {
                            sql1 += " and ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistInclude.get(i) + " ) ) ";
                        }
                    }
                    // As in the OR branch, the first exclude name clause still takes " and ",
                    // because include name clauses come first here.
                    for (int i = 0; i < authorPhoneticlistNotInclude.size(); i++) {
                        if (i == 0 && authorlistInclude.size() == 0 && authorlistNotInclude.size() == 0) {
                            sql1 += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistNotInclude.get(i) + " ) ) ";
                        } else {
                            sql1 += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistNotInclude.get(i) + " ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                } else if (authorPhoneticlistInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorPhoneticlistInclude.size(); i++) {
                        if (i == 0 && authorlistInclude.size() == 0 && authorlistNotInclude.size() == 0) {
                            sql1 += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistInclude.get(i) + " ) ) ";
                        } else {
                            sql1 += " and ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistInclude.get(i) + " ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                } else if (authorPhoneticlistNotInclude.size() != 0) {
                    String sql1 = "";
                    for (int i = 0; i < authorPhoneticlistNotInclude.size(); i++) {
                        if (i == 0 && authorlistInclude.size() == 0 && authorlistNotInclude.size() == 0) {
                            sql1 += " ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistNotInclude.get(i) + " ) ) ";
                        } else {
                            sql1 += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID " +
                                    " where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + authorPhoneticlistNotInclude.get(i) + " ) ) ";
                        }
                    }
                    authorsNameCJK1 += sql1;
                }

                // Same length test as in the OR branch, with and as the connector.
                if (authorsNameCJK1.length() > 5) {
                    if (noAuthorNotInclude) {
                        authorsNameCJK1 += " and ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (noAuthorInclude) {
                        authorsNameCJK1 += " and ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                } else {
                    if (noAuthorNotInclude) {
                        authorsNameCJK1 += " ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (noAuthorInclude) {
                        authorsNameCJK1 += " ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                }
            }

            where.add(authorsNameCJK1 + " ) ");
        }

        //-- タイトル等で絞込
        if (mKeyword != null && mKeyword.getSelectedKeywordList() != null && mKeyword.getSelectedKeywordList().size() != 0) {
            // Single quotes in the keyword are doubled before createKeywordIncludeSql or
            // createKeywordNotIncludeSql sees it. A null or empty keyword is added unchanged.
            ArrayList<String> keyWordList_Include = new ArrayList<>();
            ArrayList<String> keyWordList_NotInclude = new ArrayList<>();
            for (int index : mKeyword.getSelectedKeywordList().keySet()) {
                if (mKeyword.getSelectedKeywordList().get(index) != null && mKeyword.getSelectedKeywordList().get(index).getKeywordItemCondition() != null && mKeyword.getSelectedKeywordList().get(index).getKeywordItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mKeyword.getSelectedKeywordList().get(index).getKeywordItemCondition().getName())) {
                    String str = mKeyword.getSelectedKeywordList().get(index).getKeyword();
                    if (!TextUtils.isEmpty(str)) {
                        str = str.replaceAll("'", "''");
                    }
                    keyWordList_Include.add(str);
                } else if (mKeyword.getSelectedKeywordList().get(index) != null && mKeyword.getSelectedKeywordList().get(index).getKeywordItemCondition() != null && mKeyword.getSelectedKeywordList().get(index).getKeywordItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mKeyword.getSelectedKeywordList().get(index).getKeywordItemCondition().getName())) {
                    String str = mKeyword.getSelectedKeywordList().get(index).getKeyword();
                    if (!TextUtils.isEmpty(str)) {
                        str = str.replaceAll("'", "''");
                    }
                    keyWordList_NotInclude.add(str);
                }
            }
            // OR mode: include clauses are joined by or, then each exclude clause is added with "
            // or ". With both lists present, the first exclude clause still takes a connector
            // because the include clauses come first.
            if (mKeyword.isAndOr()) {
                String sql1 = " ( ";
                if (keyWordList_Include.size() != 0 && keyWordList_NotInclude.size() != 0) {
                    for (int i = 0; i < keyWordList_Include.size(); i++) {
                        if (i != 0) {
                            sql1 += " or ";
                        }
                        sql1 += createKeywordIncludeSql(keyWordList_Include.get(i));
                    }
                    for (int i = 0; i < keyWordList_NotInclude.size(); i++) {
                        sql1 += " or " + createKeywordNotIncludeSql(keyWordList_NotInclude.get(i));
                    }
                } else if (keyWordList_Include.size() != 0) {
                    for (int i = 0; i < keyWordList_Include.size(); i++) {
                        if (i != 0) {
                            sql1 += " or ";
                        }
                        sql1 += createKeywordIncludeSql(keyWordList_Include.get(i));
                    }
                } else if (keyWordList_NotInclude.size() != 0) {
                    for (int i = 0; i < keyWordList_NotInclude.size(); i++) {
                        if (i != 0) {
                            sql1 += " or ";
                        }
                        sql1 += createKeywordNotIncludeSql(keyWordList_NotInclude.get(i));
                    }
                }
                sql1 += " ) ";
                where.add(sql1);
            } else {
                String sql1 = " ( ";
                if (keyWordList_Include.size() != 0 && keyWordList_NotInclude.size() != 0) {
                    for (int i = 0; i < keyWordList_Include.size(); i++) {
                        if (i != 0) {
                            sql1 += " and ";
                        }
                        sql1 += createKeywordIncludeSql(keyWordList_Include.get(i));
                    }
                    for (int i = 0; i < keyWordList_NotInclude.size(); i++) {
                        sql1 += " and " + createKeywordNotIncludeSql(keyWordList_NotInclude.get(i));
                    }
                } else if (keyWordList_Include.size() != 0) {
                    for (int i = 0; i < keyWordList_Include.size(); i++) {
                        if (i != 0) {
                            sql1 += " and ";
                        }
                        sql1 += createKeywordIncludeSql(keyWordList_Include.get(i));
                    }
                } else if (keyWordList_NotInclude.size() != 0) {
                    for (int i = 0; i < keyWordList_NotInclude.size(); i++) {
                        if (i != 0) {
                            sql1 += " and ";
                        }
                        sql1 += createKeywordNotIncludeSql(keyWordList_NotInclude.get(i));
                    }
                }
                sql1 += " ) ";
                where.add(sql1);
            }
        }
        //-- メモで絞込
        if (mKeywordMemo != null && mKeywordMemo.getSelectedKeywordList() != null && mKeywordMemo.getSelectedKeywordList().size() != 0) {
            // Memo keywords follow the keyword filter exactly, including the quote doubling, but
            // go through the createMemo helpers.
            ArrayList<String> keyWordList_Include = new ArrayList<>();
            ArrayList<String> keyWordList_NotInclude = new ArrayList<>();
            for (int index : mKeywordMemo.getSelectedKeywordList().keySet()) {

                if (mKeywordMemo.getSelectedKeywordList().get(index) != null && mKeywordMemo.getSelectedKeywordList().get(index).getKeywordItemCondition() != null && mKeywordMemo.getSelectedKeywordList().get(index).getKeywordItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mKeywordMemo.getSelectedKeywordList().get(index).getKeywordItemCondition().getName())) {
                    String str = mKeywordMemo.getSelectedKeywordList().get(index).getKeyword();
                    if (!TextUtils.isEmpty(str)) {
                        str = str.replaceAll("'", "''");
                    }
                    keyWordList_Include.add(str);
                } else if (mKeywordMemo.getSelectedKeywordList().get(index) != null && mKeywordMemo.getSelectedKeywordList().get(index).getKeywordItemCondition() != null && mKeywordMemo.getSelectedKeywordList().get(index).getKeywordItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mKeywordMemo.getSelectedKeywordList().get(index).getKeywordItemCondition().getName())) {
                    String str = mKeywordMemo.getSelectedKeywordList().get(index).getKeyword();
                    if (!TextUtils.isEmpty(str)) {
                        str = str.replaceAll("'", "''");
                    }
                    keyWordList_NotInclude.add(str);
                }
            }
            if (mKeywordMemo.isAndOr()) {
                String sql1 = " ( ";
                if (keyWordList_Include.size() != 0 && keyWordList_NotInclude.size() != 0) {
                    for (int i = 0; i < keyWordList_Include.size(); i++) {
                        if (i != 0) {
                            sql1 += " or ";
                        }
                        sql1 += createMemoIncludeSql(keyWordList_Include.get(i));
                    }
                    for (int i = 0; i < keyWordList_NotInclude.size(); i++) {
                        sql1 += " or " + createMemoNotIncludeSql(keyWordList_NotInclude.get(i));
                    }
                } else if (keyWordList_Include.size() != 0) {
                    for (int i = 0; i < keyWordList_Include.size(); i++) {
                        if (i != 0) {
                            sql1 += " or ";
                        }
                        sql1 += createMemoIncludeSql(keyWordList_Include.get(i));
                    }
                } else if (keyWordList_NotInclude.size() != 0) {
                    for (int i = 0; i < keyWordList_NotInclude.size(); i++) {
                        if (i != 0) {
                            sql1 += " or ";
                        }
                        sql1 += createMemoNotIncludeSql(keyWordList_NotInclude.get(i));
                    }
                }
                sql1 += " ) ";
                where.add(sql1);
            } else {
                String sql1 = " ( ";
                if (keyWordList_Include.size() != 0 && keyWordList_NotInclude.size() != 0) {
                    for (int i = 0; i < keyWordList_Include.size(); i++) {
                        if (i != 0) {
                            sql1 += " and ";
                        }
                        sql1 += createMemoIncludeSql(keyWordList_Include.get(i));
                    }
                    for (int i = 0; i < keyWordList_NotInclude.size(); i++) {
                        sql1 += " and " + createMemoNotIncludeSql(keyWordList_NotInclude.get(i));
                    }
                } else if (keyWordList_Include.size() != 0) {
                    for (int i = 0; i < keyWordList_Include.size(); i++) {
                        if (i != 0) {
                            sql1 += " and ";
                        }
                        sql1 += createMemoIncludeSql(keyWordList_Include.get(i));
                    }
                } else if (keyWordList_NotInclude.size() != 0) {
                    for (int i = 0; i < keyWordList_NotInclude.size(); i++) {
                        if (i != 0) {
                            sql1 += " and ";
                        }
                        sql1 += createMemoNotIncludeSql(keyWordList_NotInclude.get(i));
                    }
                }
                sql1 += " ) ";
                where.add(sql1);
            }
        }
        //-- ジャンルで絞込
        if (GeenTittleID != null && GeenTittleID.size() > 0) {
            // Each genre id adds two placeholders: a prefix match and a match after a slash.
            // Example: "12" gives the args "12%" and "%/12%", which match GENRE_ID values that
            // start with 12 or that contain "/12" further on. Genre ids are joined with or.
            List<String> items = new ArrayList<>();
            for (String str : GeenTittleID) {
                String prefixMatch = "GENRE_ID LIKE ?";
                String afterSlashMatch = "GENRE_ID LIKE ?";
                args.add(str + "%");
                args.add("%/" + str + "%");
                items.add(prefixMatch + " or " + afterSlashMatch);
            }
            where.add("(" + TextUtils.join(" or ", items) + ")");
        }
        //-- 出版社絞込
        if (mPublisher != null && mPublisher.getSelectedPublisherList() != null && mPublisher.getSelectedPublisherList().size() != 0) {
            // getPublisher() is used without a null check, so every selected entry needs a
            // publisher.
            ArrayList<Long> publisherListInclude = new ArrayList<>();
            ArrayList<Long> publisherListNotInclude = new ArrayList<>();
            for (int index : mPublisher.getSelectedPublisherList().keySet()) {
                if (mPublisher.getSelectedPublisherList().get(index) != null && mPublisher.getSelectedPublisherList().get(index).getPublisherItemCondition() != null && mPublisher.getSelectedPublisherList().get(index).getPublisherItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mPublisher.getSelectedPublisherList().get(index).getPublisherItemCondition().getName())) {
                    publisherListInclude.add(mPublisher.getSelectedPublisherList().get(index).getPublisher().id);
                } else if (mPublisher.getSelectedPublisherList().get(index) != null && mPublisher.getSelectedPublisherList().get(index).getPublisherItemCondition() != null && mPublisher.getSelectedPublisherList().get(index).getPublisherItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mPublisher.getSelectedPublisherList().get(index).getPublisherItemCondition().getName())) {
                    publisherListNotInclude.add(mPublisher.getSelectedPublisherList().get(index).getPublisher().id);
                }
            }
            // Publisher is LEFT JOINed, so p._id is null for a book without a publisher. Exclusion
            // tests add "or p._id is null" so those books are kept.
            String sql1 = " ( ";
            if (mPublisher.isAndOr()) {
                if (publisherListInclude.size() != 0 && publisherListNotInclude.size() != 0) {
                    for (int i = 0; i < publisherListInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " p._id = " + publisherListInclude.get(i);
                        } else {
                            sql1 += " or p._id = " + publisherListInclude.get(i);
                        }
                    }
                    for (int i = 0; i < publisherListNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " or ( p._id != " + publisherListNotInclude.get(i) + " or p._id is null) ";
                        } else {
                            sql1 += " or ( p._id != " + publisherListNotInclude.get(i) + " or p._id is null) ";
                        }
                    }
                } else if (publisherListInclude.size() != 0) {
                    for (int i = 0; i < publisherListInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " p._id = " + publisherListInclude.get(i);
                        } else {
                            sql1 += " or p._id = " + publisherListInclude.get(i);
                        }
                    }
                } else if (publisherListNotInclude.size() != 0) {
                    for (int i = 0; i < publisherListNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( p._id != " + publisherListNotInclude.get(i) + " or p._id is null) ";
                        } else {
                            sql1 += " or ( p._id != " + publisherListNotInclude.get(i) + " or p._id is null) ";
                        }
                    }
                }
            } else {
                if (publisherListInclude.size() != 0 && publisherListNotInclude.size() != 0) {
                    for (int i = 0; i < publisherListInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " p._id = " + publisherListInclude.get(i);
                        } else {
                            sql1 += " and p._id = " + publisherListInclude.get(i);
                        }
                    }
                    for (int i = 0; i < publisherListNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " and ( p._id != " + publisherListNotInclude.get(i) + " or p._id is null) ";
                        } else {
                            sql1 += " and ( p._id != " + publisherListNotInclude.get(i) + " or p._id is null) ";
                        }
                    }
                } else if (publisherListInclude.size() != 0) {
                    for (int i = 0; i < publisherListInclude.size(); i++) {

                        if (i == 0) {
                            sql1 += " p._id = " + publisherListInclude.get(i);
                        } else {
                            sql1 += " and p._id = " + publisherListInclude.get(i);
                        }
                    }
                } else if (publisherListNotInclude.size() != 0) {
                    for (int i = 0; i < publisherListNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( p._id != " + publisherListNotInclude.get(i) + " or p._id is null) ";
                        } else {
                            sql1 += " and ( p._id != " + publisherListNotInclude.get(i) + " or p._id is null) ";
                        }
                    }
                }
            }
            sql1 += " ) ";
            where.add(sql1);
        }


        //-- 読書ステータスで絞込

        if (mReadStatus != null && mReadStatus.getSelectedReadStatusList() != null && mReadStatus.getSelectedReadStatusList().size() != 0) {
            ArrayList<String> readStatusListInclude = new ArrayList<>();
            ArrayList<String> readStatusListNotInclude = new ArrayList<>();
            for (int index : mReadStatus.getSelectedReadStatusList().keySet()) {
                if (mReadStatus.getSelectedReadStatusList().get(index) != null && mReadStatus.getSelectedReadStatusList().get(index).getReadStatuItemCondition() != null && mReadStatus.getSelectedReadStatusList().get(index).getReadStatuItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mReadStatus.getSelectedReadStatusList().get(index).getReadStatuItemCondition().getName())) {
                    readStatusListInclude.add(mReadStatus.getSelectedReadStatusList().get(index).getReadStatus());
                } else if (mReadStatus.getSelectedReadStatusList().get(index) != null && mReadStatus.getSelectedReadStatusList().get(index).getReadStatuItemCondition() != null && mReadStatus.getSelectedReadStatusList().get(index).getReadStatuItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mReadStatus.getSelectedReadStatusList().get(index).getReadStatuItemCondition().getName())) {
                    readStatusListNotInclude.add(mReadStatus.getSelectedReadStatusList().get(index).getReadStatus());
                }
            }
            if (mReadStatus.isAndOr()) {
                if (readStatusListInclude.size() != 0 && readStatusListNotInclude.size() != 0) {
                    // The READ_STATE clause is appended only when state is positive. A null or
                    // zero state leaves it out.
                    if (state != null && state > 0) {
                        String wer = " ( ";
                        // The boolean is true in OR mode and false in AND mode. Each helper gets "
                        // ( " as a prefix, and its output is always followed by one " ) ", so that
                        // parenthesis is left for this code to close.
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusInclude(readStatusListInclude, true, " ( ");
                        wer += " ) ";
                        wer += " or ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(readStatusListNotInclude, true, " ( ");
                        wer += " ) ";
                        wer += " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                        where.add(wer + " ) ");
                    } else {
                        String wer = " ( ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusInclude(readStatusListInclude, true, " ( ");
                        wer += " ) ";
                        wer += " or";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(readStatusListNotInclude, true, " ( ");
                        wer += " ) ";
                        where.add(wer + " ) ");
                    }
                } else if (readStatusListInclude.size() != 0) {
                    if (state != null && state > 0) {
                        String wer = " ( ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusInclude(readStatusListInclude, true, " ( ");
                        wer += " ) ";
                        wer += " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                        where.add(wer + " ) ");
                    } else {
                        String wer = " ( ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusInclude(readStatusListInclude, true, " ( ");
                        wer += " ) ";
                        where.add(wer + " ) ");
                    }
                } else if (readStatusListNotInclude.size() != 0) {
                    if (state != null && state > 0) {
                        // No outer " ( " here: the trailing " ) " added to wer closes the " ( "
                        // passed to the helper as its prefix.
                        String wer = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(readStatusListNotInclude, true, " ( ");
                        wer += " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                        where.add(wer + " ) ");
                    } else {
                        String wer = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(readStatusListNotInclude, true, " ( ");
                        where.add(wer + " ) ");
                    }
                }
            } else {
                if (readStatusListInclude.size() != 0 && readStatusListNotInclude.size() != 0) {
                    if (state != null && state > 0) {
                        String wer = " ( ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusInclude(readStatusListInclude, false, " ( ");
                        wer += " ) ";
                        wer += " and ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(readStatusListNotInclude, false, " ( ");
                        wer += " ) ";
                        wer += " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                        where.add(wer + " ) ");
                    } else {
                        String wer = " ( ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusInclude(readStatusListInclude, false, " ( ");
                        wer += " ) ";
                        wer += " and ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(readStatusListNotInclude, false, " ( ");
                        wer += " ) ";
                        where.add(wer + " ) ");
                    }
                } else if (readStatusListInclude.size() != 0) {
                    if (state != null && state > 0) {
                        String wer = " ( ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusInclude(readStatusListInclude, false, " ( ");
                        wer += " ) ";
                        wer += " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                        where.add(wer + " ) ");
                    } else {
                        String wer = " ( ";
                        wer += FilterBookUtil.makeSqlForFilterByReadStatusInclude(readStatusListInclude, false, " ( ");
                        wer += " ) ";
                        where.add(wer + " ) ");
                    }
                } else if (readStatusListNotInclude.size() != 0) {
                    if (state != null && state > 0) {
                        String wer = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(readStatusListNotInclude, false, " ( ");
                        wer += " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                        where.add(wer + " ) ");
                    } else {
                        String wer = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(readStatusListNotInclude, false, " ( ");
                        where.add(wer + " ) ");
                    }
                }
            }
        }

        //-- 画像があるかどうかで絞込
        if (FILTER_IMAGE_CONDITION == Condition.HAS) {
            where.add("EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        } else if (FILTER_IMAGE_CONDITION == Condition.NOT_HAS) {
            where.add("NOT EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        }
        //-- 感想があるかどうかで絞込
        switch (FILTER_REVIEW_CONDITION) {
            // A null FILTER_REVIEW_CONDITION makes this switch throw NullPointerException. Any
            // constant other than HAS or NOT_HAS adds nothing. An empty review counts as no
            // review, the same as null.
            case HAS:
                where.add("(b.REVIEW IS NOT NULL AND b.REVIEW <> '')");
                break;
            case NOT_HAS:
                where.add("(b.REVIEW IS NULL OR b.REVIEW = '')");
                break;
        }
        switch (FILTER_MEMO_CONDITION) {
            // The same rules apply to FILTER_MEMO_CONDITION: it must not be null, and an empty
            // memo counts as no memo.
            case HAS:
                where.add(" ( b.MEMO IS NOT NULL AND b.MEMO <> '' ) ");
                break;
            case NOT_HAS:
                where.add(" ( b.MEMO IS NULL OR b.MEMO = '' )");
                break;
        }

        if (mRating != null && mRating.getSelectedRatingList() != null && mRating.getSelectedRatingList().size() != 0) {
            ArrayList<Float> ratinglistInclude = new ArrayList<>();
            ArrayList<Float> ratinglistNotInclude = new ArrayList<>();
            for (int index : mRating.getSelectedRatingList().keySet()) {
                if (mRating.getSelectedRatingList().get(index) != null && mRating.getSelectedRatingList().get(index).getRatingItemCondition() != null && mRating.getSelectedRatingList().get(index).getRatingItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mRating.getSelectedRatingList().get(index).getRatingItemCondition().getName())) {
                    ratinglistInclude.add(mRating.getSelectedRatingList().get(index).getRating());
                } else if (mRating.getSelectedRatingList().get(index) != null && mRating.getSelectedRatingList().get(index).getRatingItemCondition() != null && mRating.getSelectedRatingList().get(index).getRatingItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mRating.getSelectedRatingList().get(index).getRatingItemCondition().getName())) {
                    ratinglistNotInclude.add(mRating.getSelectedRatingList().get(index).getRating());
                }
            }
            // a rating of 0 also matches books without a rating
            if (mRating.isAndOr()) {
                if (ratinglistInclude.size() != 0 && ratinglistNotInclude.size() != 0) {
                    String wer = " ( ";
                    for (int i = 0; i < ratinglistInclude.size(); i++) {
                        if (0 != i) {
                            // Each rating is a half-open range [r, r + 1), so 3.5 counts as 3.
                            // Example: 3.0 gives "b.rating >= 3.0 and b.rating < 4.0". The Float
                            // prints with its decimal part, and r + 1 is computed as a float
                            // before it is written into the string.
                            if (0 == ratinglistInclude.get(i)) {
                                wer += " or (( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            } else {
                                wer += " or ( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) ";
                            }
                        } else {
                            if (0 == ratinglistInclude.get(i)) {
                                wer += "  (( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            } else {
                                wer += "  ( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) ";
                            }
                        }
                    }
                    for (int i = 0; i < ratinglistNotInclude.size(); i++) {
                        if (0 != i) {
                            // Excluding 0 leaves unrated books out, because the include side
                            // treats 0 as matching a null rating. Excluding any other value keeps
                            // unrated books in through "or b.rating is null". Example: excluding
                            // 0.0 gives "b.rating < 0.0 or b.rating >= 1.0". A null rating makes
                            // both tests null, so that book is dropped.
                            if (0.0f == ratinglistNotInclude.get(i)) {
                                wer += " or (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " )  ) ";
                            } else {
                                wer += " or (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            }
                        } else {
                            // Even at i == 0 an exclude clause takes " or ", because include
                            // clauses come first in this branch.
                            if (0.0f == ratinglistNotInclude.get(i)) {
                                wer += " or (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " )) ";
                            } else {
                                wer += " or (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            }
                        }
                    }
                    wer += " ) ";
                    where.add(wer);
                } else if (ratinglistInclude.size() != 0) {
                    String wer = " ( ";
                    for (int i = 0; i < ratinglistInclude.size(); i++) {
                        if (0 != i) {
                            if (0 == ratinglistInclude.get(i)) {
                                wer += " or (( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            } else {
                                wer += " or ( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) ";
                            }
                        } else {
                            if (0 == ratinglistInclude.get(i)) {
                                wer += "  (( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            } else {
                                wer += "  ( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) ";
                            }
                        }
                    }
                    wer += " ) ";
                    where.add(wer);
                } else if (ratinglistNotInclude.size() != 0) {
                    String wer = " ( ";
                    for (int i = 0; i < ratinglistNotInclude.size(); i++) {
                        if (0 != i) {
                            if (0.0f == ratinglistNotInclude.get(i)) {
                                wer += " or (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) ) ";
                            } else {
                                wer += " or (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            }
                        } else {
                            if (0.0f == ratinglistNotInclude.get(i)) {
                                wer += " (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) ) ";
                            } else {
                                wer += " (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            }
                        }
                    }
                    wer += " ) ";
                    where.add(wer);
                }
            } else {
                if (ratinglistInclude.size() != 0 && ratinglistNotInclude.size() != 0) {
                    String wer = " ( ";
                    for (int i = 0; i < ratinglistInclude.size(); i++) {
                        if (0 != i) {
                            if (0 == ratinglistInclude.get(i)) {
                                wer += " and (( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            } else {
                                wer += " and ( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) ";
                            }
                        } else {
                            if (0 == ratinglistInclude.get(i)) {
                                wer += "  (( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            } else {
                                wer += "  ( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) ";
                            }
                        }
                    }
                    // No i == 0 case is needed here, because include clauses always come first in
                    // this branch.
                    for (int i = 0; i < ratinglistNotInclude.size(); i++) {
                        if (0.0f == ratinglistNotInclude.get(i)) {
                            wer += " and (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) ) ";
                        } else {
                            wer += " and (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                        }
                    }
                    wer += " ) ";
                    where.add(wer);
                } else if (ratinglistInclude.size() != 0) {
                    String wer = " ( ";
                    for (int i = 0; i < ratinglistInclude.size(); i++) {
                        if (0 != i) {
                            if (0 == ratinglistInclude.get(i)) {
                                wer += " and (( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            } else {
                                wer += " and ( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) ";
                            }
                        } else {
                            if (0 == ratinglistInclude.get(i)) {
                                wer += "  (( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            } else {
                                wer += "  ( b.rating >= " + ratinglistInclude.get(i) + " and b.rating < " + ((ratinglistInclude.get(i)) + 1) + " ) ";
                            }
                        }
                    }
                    wer += " ) ";
                    where.add(wer);
                } else if (ratinglistNotInclude.size() != 0) {
                    String wer = " ( ";
                    for (int i = 0; i < ratinglistNotInclude.size(); i++) {
                        if (0 != i) {
                            if (0.0f == ratinglistNotInclude.get(i)) {
                                wer += " and (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) ) ";
                            } else {
                                wer += " and (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            }
                        } else {
                            if (0.0f == ratinglistNotInclude.get(i)) {
                                wer += " (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " )  ) ";
                            } else {
                                wer += " (( b.rating < " + ratinglistNotInclude.get(i) + " or b.rating >= " + ((ratinglistNotInclude.get(i)) + 1) + " ) or b.rating is null ) ";
                            }
                        }
                    }
                    wer += " ) ";
                    where.add(wer);
                }
            }
        }

        //-- 初版年で絞込
        if (mReleaseYear != null && mReleaseYear.getSelectedReleaseYearList() != null && mReleaseYear.getSelectedReleaseYearList().size() != 0) {
            // Release years are prefix matches through placeholders. Example: "2019" gives the arg
            // "2019%". Exclusion also keeps books whose release_date is null.
            ArrayList<String> releaseYearListInclude = new ArrayList<>();
            ArrayList<String> releaseYearListNotInclude = new ArrayList<>();
            for (int index : mReleaseYear.getSelectedReleaseYearList().keySet()) {
                if (mReleaseYear.getSelectedReleaseYearList().get(index) != null && mReleaseYear.getSelectedReleaseYearList().get(index).getReleaseYearItemCondition() != null && mReleaseYear.getSelectedReleaseYearList().get(index).getReleaseYearItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mReleaseYear.getSelectedReleaseYearList().get(index).getReleaseYearItemCondition().getName())) {
                    releaseYearListInclude.add(String.valueOf(mReleaseYear.getSelectedReleaseYearList().get(index).getReleaseYear()));
                } else if (mReleaseYear.getSelectedReleaseYearList().get(index) != null && mReleaseYear.getSelectedReleaseYearList().get(index).getReleaseYearItemCondition() != null && mReleaseYear.getSelectedReleaseYearList().get(index).getReleaseYearItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mReleaseYear.getSelectedReleaseYearList().get(index).getReleaseYearItemCondition().getName())) {
                    releaseYearListNotInclude.add(String.valueOf(mReleaseYear.getSelectedReleaseYearList().get(index).getReleaseYear()));
                }
            }
            String sql1 = " ( ";
            if (mReleaseYear.isAndOr()) {
                if (releaseYearListInclude.size() != 0 && releaseYearListNotInclude.size() != 0) {
                    for (int i = 0; i < releaseYearListInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " b.release_date like ? ";
                        } else {
                            sql1 += " or b.release_date like ? ";
                        }
                        // One arg is added per "?", in the same order. Keep each append to sql1
                        // paired with its args.add.
                        args.add(releaseYearListInclude.get(i) + "%");
                    }
                    for (int i = 0; i < releaseYearListNotInclude.size(); i++) {
                        sql1 += " or ( b.release_date not like ? or b.release_date is null )";
                        args.add(releaseYearListNotInclude.get(i) + "%");
                    }
                } else if (releaseYearListInclude.size() != 0) {
                    for (int i = 0; i < releaseYearListInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " b.release_date like ? ";
                        } else {
                            sql1 += " or b.release_date like ?";
                        }
                        args.add(releaseYearListInclude.get(i) + "%");
                    }
                } else if (releaseYearListNotInclude.size() != 0) {
                    for (int i = 0; i < releaseYearListNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( b.release_date not like ? or b.release_date is null )";
                        } else {
                            sql1 += " or ( b.release_date not like ? or b.release_date is null )";
                        }
                        args.add(releaseYearListNotInclude.get(i) + "%");
                    }
                }
            } else {
                if (releaseYearListInclude.size() != 0 && releaseYearListNotInclude.size() != 0) {
                    for (int i = 0; i < releaseYearListInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " b.release_date like ?";
                        } else {
                            sql1 += " and b.release_date like ?";
                        }
                        args.add(releaseYearListInclude.get(i) + "%");
                    }
                    for (int i = 0; i < releaseYearListNotInclude.size(); i++) {
                        sql1 += " and (b.release_date not like ? or b.release_date is null )";
                        args.add(releaseYearListNotInclude.get(i) + "%");
                    }
                } else if (releaseYearListInclude.size() != 0) {
                    for (int i = 0; i < releaseYearListInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " b.release_date like ?";
                        } else {
                            sql1 += " and b.release_date like ?";
                        }
                        args.add(releaseYearListInclude.get(i) + "%");
                    }
                } else if (releaseYearListNotInclude.size() != 0) {
                    for (int i = 0; i < releaseYearListNotInclude.size(); i++) {
                        if (i == 0) {
                            sql1 += " ( b.release_date not like ? or b.release_date is null )";
                        } else {
                            sql1 += " and (b.release_date not like ? or b.release_date is null )";
                        }
                        args.add(releaseYearListNotInclude.get(i) + "%");
                    }
                }
            }
            sql1 += " ) ";
            where.add(sql1);
        }
        //-- 指定年の読書で絞込
        if (mFinish_Read_Date != null && 1 < mFinish_Read_Date.length()) {
            where.add("b.FINISH_READ_DATE LIKE ?");
            // A value longer than one character matches anywhere in FINISH_READ_DATE. Example:
            // "2020" gives the arg "%2020%".
            args.add("%" + mFinish_Read_Date + "%");
        } else if (mFinish_Read_Date != null && 1 == mFinish_Read_Date.length()) {
            // A one-character value adds a clause only when it is "1", which selects books with no
            // finish date. Any other single character, and the empty string, add nothing.
            if ("1".equals(mFinish_Read_Date)) {
                where.add("(b.FINISH_READ_DATE is null or b.FINISH_READ_DATE = '')");
            }
        }
        //-- レーベルで絞込
        if (mSeller != null && mSeller.getSelectedSellerList() != null && mSeller.getSelectedSellerList().size() != 0) {
            ArrayList<String> sellerListInclude = new ArrayList<>();
            ArrayList<String> sellerListNotInclude = new ArrayList<>();
            // Seller names are written into the SQL as quoted literals, so single quotes are
            // doubled first. The doubled value is written back into the Book held by the filter
            // bean, and that object keeps it after the call. getBook() is used without a null
            // check, so every selected entry needs a Book.
            for (long index : mSeller.getSelectedSellerList().keySet()) {
                if (mSeller.getSelectedSellerList().get(index) != null && mSeller.getSelectedSellerList().get(index).getSellerItemCondition() != null && mSeller.getSelectedSellerList().get(index).getSellerItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mSeller.getSelectedSellerList().get(index).getSellerItemCondition().getName())) {
                    Book book = mSeller.getSelectedSellerList().get(index).getBook();
                    if (book.seller != null && book.seller.contains("'")) {
                        book.seller = book.seller.replace("'", "''");
                    }
                    sellerListInclude.add(book.seller);
                } else if (mSeller.getSelectedSellerList().get(index) != null && mSeller.getSelectedSellerList().get(index).getSellerItemCondition() != null && mSeller.getSelectedSellerList().get(index).getSellerItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mSeller.getSelectedSellerList().get(index).getSellerItemCondition().getName())) {
                    Book book = mSeller.getSelectedSellerList().get(index).getBook();
                    if (book.seller != null && book.seller.contains("'")) {
                        book.seller = book.seller.replace("'", "''");
                    }
                    sellerListNotInclude.add(book.seller);
                }
            }
            String sql1 = " ( ";
            if (mSeller.isAndOr()) {
                if (sellerListInclude.size() != 0 && sellerListNotInclude.size() != 0) {
                    for (int i = 0; i < sellerListInclude.size(); i++) {
                        if (i == 0) {
                            // The seller value "999999999" is not compared as text. On the include
                            // side it selects a null seller, and on the exclude side a non-null
                            // seller.
                            if ("999999999".equals(sellerListInclude.get(i))) {
                                sql1 += " b.seller is null ";
                            } else {
                                sql1 += " b.seller = '" + sellerListInclude.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(sellerListInclude.get(i))) {
                                sql1 += " or b.seller is null ";
                            } else {
                                sql1 += " or b.seller = '" + sellerListInclude.get(i) + "'";
                            }
                        }
                    }
                    for (int i = 0; i < sellerListNotInclude.size(); i++) {
                        if ("999999999".equals(sellerListNotInclude.get(i))) {
                            sql1 += " or b.seller is not null ";
                        } else {
                            // Excluding a seller by name still keeps books whose seller is null.
                            sql1 += " or ( b.seller != '" + sellerListNotInclude.get(i) + "' or b.seller is null )";
                        }
                    }
                } else if (sellerListInclude.size() != 0) {
                    for (int i = 0; i < sellerListInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(sellerListInclude.get(i))) {
                                sql1 += " b.seller is null ";
                            } else {
                                sql1 += " b.seller = '" + sellerListInclude.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(sellerListInclude.get(i))) {
                                sql1 += " or b.seller is null ";
                            } else {
                                sql1 += " or b.seller = '" + sellerListInclude.get(i) + "'";
                            }
                        }
                    }
                } else if (sellerListNotInclude.size() != 0) {
                    for (int i = 0; i < sellerListNotInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(sellerListNotInclude.get(i))) {
                                sql1 += " b.seller is not null ";
                            } else {
                                sql1 += " ( b.seller != '" + sellerListNotInclude.get(i) + "' or b.seller is null )";
                            }
                        } else {
                            if ("999999999".equals(sellerListNotInclude.get(i))) {
                                sql1 += " or b.seller is not null ";
                            } else {
                                sql1 += " or ( b.seller != '" + sellerListNotInclude.get(i) + "' or b.seller is null )";
                            }
                        }
                    }
                }
            } else {
                if (sellerListInclude.size() != 0 && sellerListNotInclude.size() != 0) {
                    for (int i = 0; i < sellerListInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(sellerListInclude.get(i))) {
                                sql1 += " b.seller is null ";
                            } else {
                                sql1 += " b.seller = '" + sellerListInclude.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(sellerListInclude.get(i))) {
                                sql1 += " and b.seller is null ";
                            } else {
                                sql1 += " and b.seller = '" + sellerListInclude.get(i) + "'";
                            }
                        }
                    }
                    for (int i = 0; i < sellerListNotInclude.size(); i++) {
                        if ("999999999".equals(sellerListNotInclude.get(i))) {
                            sql1 += " and b.seller is not null ";
                        } else {
                            sql1 += " and ( b.seller != '" + sellerListNotInclude.get(i) + "' or b.seller is null )";
                        }
                    }
                } else if (sellerListInclude.size() != 0) {
                    for (int i = 0; i < sellerListInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(sellerListInclude.get(i))) {
                                sql1 += " b.seller is null ";
                            } else {
                                sql1 += " b.seller = '" + sellerListInclude.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(sellerListInclude.get(i))) {
                                sql1 += " and b.seller is null ";
                            } else {
                                sql1 += " and b.seller = '" + sellerListInclude.get(i) + "'";
                            }
                        }
                    }
                } else if (sellerListNotInclude.size() != 0) {
                    for (int i = 0; i < sellerListNotInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(sellerListNotInclude.get(i))) {
                                sql1 += " b.seller is not null ";
                            } else {
                                sql1 += " ( b.seller != '" + sellerListNotInclude.get(i) + "' or b.seller is null )";
                            }
                        } else {
                            if ("999999999".equals(sellerListNotInclude.get(i))) {
                                sql1 += " and b.seller is not null ";
                            } else {
                                sql1 += " and ( b.seller != '" + sellerListNotInclude.get(i) + "' or b.seller is null )";
                            }
                        }
                    }
                }
            }
            sql1 += " ) ";
            where.add(sql1);
        }

        //-- シリーズ名で絞込
        if (mSeriesNameNew != null && mSeriesNameNew.getSelectedSeriesNameNewList() != null && mSeriesNameNew.getSelectedSeriesNameNewList().size() != 0) {
            // Same handling as the seller filter. Quotes are doubled and written back into the
            // bean's Book, "999999999" maps to is null or is not null, and exclusion by name keeps
            // null series names.
            ArrayList<String> seriesNameNewListInclude = new ArrayList<>();
            ArrayList<String> seriesNameNewListNotInclude = new ArrayList<>();
            for (long index : mSeriesNameNew.getSelectedSeriesNameNewList().keySet()) {
                if (mSeriesNameNew.getSelectedSeriesNameNewList().get(index) != null && mSeriesNameNew.getSelectedSeriesNameNewList().get(index).getSeriesNameNewItemCondition() != null && mSeriesNameNew.getSelectedSeriesNameNewList().get(index).getSeriesNameNewItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(mSeriesNameNew.getSelectedSeriesNameNewList().get(index).getSeriesNameNewItemCondition().getName())) {
                    Book book = mSeriesNameNew.getSelectedSeriesNameNewList().get(index).getBook();
                    if (book.seriesNameNew != null && book.seriesNameNew.contains("'")) {
                        book.seriesNameNew = book.seriesNameNew.replace("'", "''");
                    }
                    seriesNameNewListInclude.add(book.seriesNameNew);
                } else if (mSeriesNameNew.getSelectedSeriesNameNewList().get(index) != null && mSeriesNameNew.getSelectedSeriesNameNewList().get(index).getSeriesNameNewItemCondition() != null && mSeriesNameNew.getSelectedSeriesNameNewList().get(index).getSeriesNameNewItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(mSeriesNameNew.getSelectedSeriesNameNewList().get(index).getSeriesNameNewItemCondition().getName())) {
                    Book book = mSeriesNameNew.getSelectedSeriesNameNewList().get(index).getBook();
                    if (book.seriesNameNew != null && book.seriesNameNew.contains("'")) {
                        book.seriesNameNew = book.seriesNameNew.replace("'", "''");
                    }
                    seriesNameNewListNotInclude.add(book.seriesNameNew);
                }
            }
            String sql1 = " ( ";
            if (mSeriesNameNew.isAndOr()) {
                if (seriesNameNewListInclude.size() != 0 && seriesNameNewListNotInclude.size() != 0) {
                    for (int i = 0; i < seriesNameNewListInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(seriesNameNewListInclude.get(i))) {
                                sql1 += " b.series_name_new is null ";
                            } else {
                                sql1 += " b.series_name_new = '" + seriesNameNewListInclude.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(seriesNameNewListInclude.get(i))) {
                                sql1 += " or b.series_name_new is null ";
                            } else {
                                sql1 += " or b.series_name_new = '" + seriesNameNewListInclude.get(i) + "'";
                            }
                        }
                    }
                    for (int i = 0; i < seriesNameNewListNotInclude.size(); i++) {
                        if ("999999999".equals(seriesNameNewListNotInclude.get(i))) {
                            sql1 += " or b.series_name_new is not null ";
                        } else {
                            sql1 += " or ( b.series_name_new != '" + seriesNameNewListNotInclude.get(i) + "' or b.series_name_new is null )";
                        }
                    }
                } else if (seriesNameNewListInclude.size() != 0) {
                    for (int i = 0; i < seriesNameNewListInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(seriesNameNewListInclude.get(i))) {
                                sql1 += " b.series_name_new is null ";
                            } else {
                                sql1 += " b.series_name_new = '" + seriesNameNewListInclude.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(seriesNameNewListInclude.get(i))) {
                                sql1 += " or b.series_name_new is null ";
                            } else {
                                sql1 += " or b.series_name_new = '" + seriesNameNewListInclude.get(i) + "'";
                            }
                        }
                    }
                } else if (seriesNameNewListNotInclude.size() != 0) {
                    for (int i = 0; i < seriesNameNewListNotInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(seriesNameNewListNotInclude.get(i))) {
                                sql1 += " b.series_name_new is not null ";
                            } else {
                                sql1 += " ( b.series_name_new != '" + seriesNameNewListNotInclude.get(i) + "' or b.series_name_new is null )";
                            }
                        } else {
                            if ("999999999".equals(seriesNameNewListNotInclude.get(i))) {
                                sql1 += " or b.series_name_new is not null ";
                            } else {
                                sql1 += " or ( b.series_name_new != '" + seriesNameNewListNotInclude.get(i) + "' or b.series_name_new is null )";
                            }
                        }
                    }
                }
            } else {
                if (seriesNameNewListInclude.size() != 0 && seriesNameNewListNotInclude.size() != 0) {
                    for (int i = 0; i < seriesNameNewListInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(seriesNameNewListInclude.get(i))) {
                                sql1 += " b.series_name_new is null ";
                            } else {
                                sql1 += " b.series_name_new = '" + seriesNameNewListInclude.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(seriesNameNewListInclude.get(i))) {
                                sql1 += " and b.series_name_new is null ";
                            } else {
                                sql1 += " and b.series_name_new = '" + seriesNameNewListInclude.get(i) + "'";
                            }
                        }
                    }
                    for (int i = 0; i < seriesNameNewListNotInclude.size(); i++) {
                        if ("999999999".equals(seriesNameNewListNotInclude.get(i))) {
                            sql1 += " and b.series_name_new is not null ";
                        } else {
                            sql1 += " and ( b.series_name_new != '" + seriesNameNewListNotInclude.get(i) + "' or b.series_name_new is null )";
                        }
                    }

                } else if (seriesNameNewListInclude.size() != 0) {
                    for (int i = 0; i < seriesNameNewListInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(seriesNameNewListInclude.get(i))) {
                                sql1 += " b.series_name_new is null ";
                            } else {
                                sql1 += " b.series_name_new = '" + seriesNameNewListInclude.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(seriesNameNewListInclude.get(i))) {
                                sql1 += " and b.series_name_new is null ";
                            } else {
                                sql1 += " and b.series_name_new = '" + seriesNameNewListInclude.get(i) + "'";
                            }
                        }
                    }
                } else if (seriesNameNewListNotInclude.size() != 0) {
                    for (int i = 0; i < seriesNameNewListNotInclude.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(seriesNameNewListNotInclude.get(i))) {
                                sql1 += " b.series_name_new is not null ";
                            } else {
                                sql1 += " ( b.series_name_new != '" + seriesNameNewListNotInclude.get(i) + "' or b.series_name_new is null )";
                            }
                        } else {
                            if ("999999999".equals(seriesNameNewListNotInclude.get(i))) {
                                sql1 += " and b.series_name_new is not null ";
                            } else {
                                sql1 += " and ( b.series_name_new != '" + seriesNameNewListNotInclude.get(i) + "' or b.series_name_new is null )";
                            }
                        }
                    }
                }
            }
            sql1 += " ) ";
            where.add(sql1);
        }
        // All collected clauses are joined with AND. With no clauses, no WHERE is emitted.
        if (where.size() > 0) {
            sql += " WHERE " + TextUtils.join(" " + "AND" + " ", where);
        }
        // mSortOrder.name() is written straight into the SQL, so SortOrder constant names must be
        // valid direction keywords. mSortOrder must be non-null for every column except MySort and
        // the default.
        if (mSortColumn != null) {
            sql += " ORDER BY ";
            switch (mSortColumn) {
                case RegisterDate:
                    sql += "b.REGISTER_DATE " + mSortOrder.name();
                    break;
                case UpdateDate:
                    sql += "b.UPDATE_DATE " + mSortOrder.name();
                    break;
                case ReleaseDate:
                    sql += "b.RELEASE_DATE " + mSortOrder.name();
                    break;
                case MySort:
                    // MySort orders by SORT_ORDER on the joined shelf row, then by newest
                    // UPDATE_DATE, then by BOOK_ID to break ties. mSortOrder is ignored here.
                    sql += "btb.SORT_ORDER ASC, " +
                            "b.UPDATE_DATE DESC, b.BOOK_ID ASC ";
                    break;
                case Rating:
                    sql += "b.RATING " + mSortOrder.name();
                    break;
                case FinishReadDate:
                    sql += "b.FINISH_READ_DATE " + mSortOrder.name();
                    break;
                case PurchaseDate:
                    sql += "b.PURCHASE_DATE " + mSortOrder.name();
                    break;
                case TitleKana:
                    sql += "b.TITLE_KANA " + mSortOrder.name();
                    break;
                case AuthorsNameKana:
                    sql += "b.AUTHORS_NAME_KANA " + mSortOrder.name();
                    break;
                default:
                    sql += "b._id DESC ";               //-- 登録順
                    break;
            }
        } else {
            sql += " ORDER BY b._id DESC ";
        }
        Timber.e(sql);
        // Returns {String sql, String[] args}. The args line up with the "?" marks in the order
        // they appear in the SQL: genre pairs first, then the read state, then release years,
        // then the finish-read date. This holds because the where clauses are appended in that
        // same order. Moving a block that adds placeholders means moving its args with it.
        return new Object[]{sql, args.toArray(new String[0])};
    }

    /**
     * Builds the id query for one shelf's book list with every filter applied. It returns a
     * two-element array: [0] is the SQL text, which selects only distinct b._id, and [1] is a
     * String[] of values for its ? markers, in marker order. bookShelf, inIds, hasReview and
     * hasMemo must not be null. Any other filter bean may be null or empty and its section is then
     * skipped.
     */
    private Object[] makeQuery1toAutoRegisterPlusIn(boolean serverFlg, FinishReadYearAndMonthBean selectedFinishReadYearAndMonthBook,
                                                    KeywordMemoFilterConditionalBean selectedKeywordMemo, BookShelfSelect2FilterConditionalBean selectedBookshelf,
                                                    ArrayList<BookShelf> BOOKSHELF_IDS, ReadStatusFilterConditionalBean selectedReadStatus,
                                                    BookShelf bookShelf, Integer state,
                                                    List<String> selectGenreIds,
                                                    TagFilterConditionlBean selectedTag,
                                                    boolean noAuthor,
                                                    AuthorFilterConditionlBean selectedAuthor,
                                                    KeywordFilterConditionalBean selectedKeyword,
                                                    RegisterYearAndMonthBean selectedRegisterYearAndMonth,
                                                    ReleaseYearFilterConditionalBean selectedReleaseYear,
                                                    String finishReadDate,
                                                    RatingFilterConditionalBean selectedRating,
                                                    Condition hasMemo,
                                                    Condition hasReview,
                                                    Condition hasImage,
                                                    SortOrder sortOrder,
                                                    SortColumn sortColumn,
                                                    int offset,
                                                    int limit,
                                                    PublisherFilterConditionalBean selectedPublisher,
                                                    SellerFilterConditionalBean selectedSeller,
                                                    SeriesNameNewFilterConditionalBean selectedSeriesNameNew,
                                                    List<Long> inIds) {
        // Values collected here must line up with the ? markers in the final WHERE text. The
        // markers appear in the order the sections are added to tagSubQueries: genre first (two
        // per id), then the read state (one), then release year (one per entry), then the finish
        // read date (one). Moving a section, or writing a ? without adding its value at the same
        // point, shifts every later binding.
        List<String> args = new ArrayList<>();

        String SQL;
        ArrayList<String> bookShelfbookIds = new ArrayList<>();
        Log.e("conditionRead", "BOOKSHELF_ID : " + BOOKSHELF_IDS);
        Log.e("conditionRead", "bookShelf.id : " + bookShelf.id);
        // When the shelf has no serverId, the whole shelf-selection logic is skipped, and the join
        // is fixed to BOOKSHELF_ID 1 rather than to bookShelf.id. The passed object's serverId is
        // overwritten, so the caller sees the new value.
        if (bookShelf.serverId == null || bookShelf.serverId.length() == 0) {
            bookShelf.serverId = "111111";
            bookShelfbookIds.add(Long.toString(bookShelf.id));
            SQL = "SELECT distinct  b._id FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND   ( btb.BOOKSHELF_ID =  1  )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
        } else {
            // The selection branch runs only when both the selection map and BOOKSHELF_IDS are
            // non-empty. Otherwise one of the two branches below limits the query to bookShelf
            // alone.
            if (selectedBookshelf != null && selectedBookshelf.getSelectedBookShelfList() != null && selectedBookshelf.getSelectedBookShelfList().size() != 0 && (BOOKSHELF_IDS != null && BOOKSHELF_IDS.size() != 0)) {
                ArrayList<String> includeSelectBookShelfResults = new ArrayList<>();
                ArrayList<String> notIncludeSelectBookShelfResults = new ArrayList<>();

                // Each selected entry goes into exactly one of two lists according to its
                // condition name. Entries whose condition is missing, or is neither INCLUDE nor
                // NOT_INCLUDE, are dropped. The lists hold server ids, not local row ids.
                Iterator<Integer> iteratorBookShelf = selectedBookshelf.getSelectedBookShelfList().keySet().iterator();
                while (iteratorBookShelf.hasNext()) {
                    Integer keyBookSelf = iteratorBookShelf.next();
                    BookShelfSelect2FilterConditionalBean.ItemDataAndBookShelfItemCondition item = selectedBookshelf.getSelectedBookShelfList().get(keyBookSelf);
                    if (item != null && item.getBookShelfItemCondition() != null && item.getBookShelfItemCondition().getName() != null) {
                        BookShelfSelect2FilterConditionalBean.ItemDataAndBookShelfItemCondition selectItem = selectedBookshelf.getSelectedBookShelfList().get(keyBookSelf);
                        if (selectItem != null && selectItem.getBookShelfItemCondition() != null && selectItem.getBookShelfItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedBookshelf.getSelectedBookShelfList().get(keyBookSelf).getBookShelfItemCondition().getName())) {
                            includeSelectBookShelfResults.add(selectedBookshelf.getSelectedBookShelfList().get(keyBookSelf).getBookShelfId());
                        } else {
                            BookShelfSelect2FilterConditionalBean.ItemDataAndBookShelfItemCondition selectItem2 = selectedBookshelf.getSelectedBookShelfList().get(keyBookSelf);
                            if (selectItem2 != null && selectItem2.getBookShelfItemCondition() != null && selectItem2.getBookShelfItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedBookshelf.getSelectedBookShelfList().get(keyBookSelf).getBookShelfItemCondition().getName())) {
                                notIncludeSelectBookShelfResults.add(selectedBookshelf.getSelectedBookShelfList().get(keyBookSelf).getBookShelfId());
                            }
                        }
                    }
                }

                //includeCondition
                ArrayList<String> includeDirectbookIds = new ArrayList<>();
                ArrayList<String> notIncludeDirectbookIds = new ArrayList<>();
                // Server ids are mapped to local shelf ids through BOOKSHELF_IDS. The first shelf
                // with a matching serverId wins, and ids without a match are left out. Every shelf
                // in BOOKSHELF_IDS needs a non-null serverId, because equals is called on it.
                Iterator<String> iterator = includeSelectBookShelfResults.iterator();
                while (iterator.hasNext()) {
                    String shelf_id = iterator.next();
                    Iterator<BookShelf> bookShelfIterator = BOOKSHELF_IDS.iterator();
                    while (bookShelfIterator.hasNext()) {
                        BookShelf item = bookShelfIterator.next();
                        if (shelf_id != null && item.serverId.equals(shelf_id)) {
                            includeDirectbookIds.add(item.id + "");
                            break;
                        }
                    }
                }
                //notIncludeCondition
                Iterator<String> notIncludeIterator = notIncludeSelectBookShelfResults.iterator();
                while (notIncludeIterator.hasNext()) {
                    String shelf_id = notIncludeIterator.next();
                    Iterator<BookShelf> bookShelfIterator = BOOKSHELF_IDS.iterator();
                    while (bookShelfIterator.hasNext()) {
                        BookShelf item = bookShelfIterator.next();
                        if (shelf_id != null && item.serverId.equals(shelf_id)) {
                            notIncludeDirectbookIds.add(item.id + "");
                            break;
                        }
                    }
                }

                Log.e("TestQuerySonShelf", "---------start--not--include--------- ");

                // Only the current shelf goes into this list, so the join keeps just bookShelf's
                // btb rows and every filter below works on that shelf's books.
                ArrayList<BookShelf> BOOKSHELF_IDS_DB = new ArrayList<>();
                BOOKSHELF_IDS_DB.add(bookShelf);

                // SQL2 leaves both parentheses of "((" open and the ON clause unfinished. Every
                // query built from it has to close them. With no extra condition it ends in " )
                // LEFT JOIN Publisher ... ) ". With a condition it ends in " AND ( cond )  ) LEFT
                // JOIN ... ) ". For shelf id 5 the text so far reads " FROM ((Book AS b INNER JOIN
                // BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( btb.BOOKSHELF_ID = 5 )  ".
                String SQL2 = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( ";

                for (int i = 0; i < BOOKSHELF_IDS_DB.size(); i++) {
                    if (i == 0) {
                        SQL2 += "btb.BOOKSHELF_ID = " + BOOKSHELF_IDS_DB.get(i).id;
                    } else {
                        SQL2 += " or btb.BOOKSHELF_ID = " + BOOKSHELF_IDS_DB.get(i).id;
                    }
                }
                SQL2 += " )  ";

                bookShelfbookIds.add(Long.toString(bookShelf.id));

                Log.e("makesql1", "sql : " + SQL2 + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");

                // Include side: the flat list gathers selected shelves plus their looper results,
                // the id list and the unique list deduplicate it, and the map ties each selected
                // shelf to its own looper results for the grouped AND form.
                ArrayList<BookShelf> find_BOOKSHELF_IDS = new ArrayList<>();
                ArrayList<BookShelf> uniqueIncludeBookShelfList = new ArrayList<>();
                ArrayList<Long> findBOOKSHELF_ID_addIds = new ArrayList<>();
                ArrayList<BookShelf> includeBookShelfList = new ArrayList<>();
                HashMap<BookShelf, List<BookShelf>> includeBookShelfIdsMap = new HashMap<>();

                // selected shelves to include, together with their child shelves
                Iterator<String> includeConditionIterator = includeSelectBookShelfResults.iterator();
                while (includeConditionIterator.hasNext()) {
                    String item = includeConditionIterator.next();

                    // The looper result is added whether or not the server id is found in
                    // BOOKSHELF_IDS. A selected shelf that is unknown locally still adds its
                    // looper results to the flat list, but it never enters includeBookShelfList or
                    // the map.
                    List<BookShelf> registeredBookShelfListResult = findBookShlefLooper(item, null, null, true);
                    find_BOOKSHELF_IDS.addAll(registeredBookShelfListResult);

                    //find BookShelf
                    Iterator<BookShelf> bookShelfIterator = BOOKSHELF_IDS.iterator();
                    while (bookShelfIterator.hasNext()) {
                        BookShelf bookShelfItem = bookShelfIterator.next();
                        if (item != null && bookShelfItem.serverId.equals(item)) {
                            find_BOOKSHELF_IDS.add(bookShelfItem);
                            includeBookShelfList.add(bookShelfItem);
                            // The map keys are the same BookShelf instances that are later read
                            // back from includeBookShelfList, so lookups hit even under identity
                            // equality.
                            includeBookShelfIdsMap.put(bookShelfItem, registeredBookShelfListResult);
                            break;
                        }
                    }
                }

                ArrayList<BookShelf> find_NOT_INCLUDE_BOOKSHELF_IDS = new ArrayList<>();
                ArrayList<BookShelf> uniqueNotIncludeBookShelfList = new ArrayList<>();
                ArrayList<Long> notIncludeBookShelfIDs_DB_addIDs = new ArrayList<>();
                HashMap<BookShelf, List<BookShelf>> excludeBookShelfIdsMap = new HashMap<>();
                ArrayList<BookShelf> notIncludeBookShelfList = new ArrayList<>();

                // selected shelves to exclude, together with their child shelves
                Iterator<String> excludeConditionIterator = notIncludeSelectBookShelfResults.iterator();
                while (excludeConditionIterator.hasNext()) {
                    String item = excludeConditionIterator.next();

                    // Same lookup as on the include side. Here the map feeds the per-shelf
                    // exclusion groups of the OR form.
                    List<BookShelf> registeredBookShelfListResult = findBookShlefLooper(item, null, null, true);
                    find_NOT_INCLUDE_BOOKSHELF_IDS.addAll(registeredBookShelfListResult);

                    //find BookShelf
                    Iterator<BookShelf> bookShelfIterator2 = BOOKSHELF_IDS.iterator();
                    while (bookShelfIterator2.hasNext()) {
                        BookShelf bookShelfItem = bookShelfIterator2.next();
                        if (item != null && bookShelfItem.serverId.equals(item)) {
                            find_NOT_INCLUDE_BOOKSHELF_IDS.add(bookShelfItem);
                            notIncludeBookShelfList.add(bookShelfItem);
                            excludeBookShelfIdsMap.put(bookShelfItem, registeredBookShelfListResult);
                            break;
                        }
                    }
                }

                // Deduplicates by local id in first-seen order. A shelf that is both selected and
                // a looper result of another selected shelf then gives only one clause. Null
                // entries are skipped.
                Iterator<BookShelf> uniqueSelectConditionIterator = find_BOOKSHELF_IDS.iterator();
                while (uniqueSelectConditionIterator.hasNext()) {
                    BookShelf item = uniqueSelectConditionIterator.next();
                    if (item != null && !findBOOKSHELF_ID_addIds.contains(item.id)) {
                        findBOOKSHELF_ID_addIds.add(item.id);
                        uniqueIncludeBookShelfList.add(item);
                    }
                }
                Iterator<BookShelf> uniqueNotIncludeBookShelfListIterator = find_NOT_INCLUDE_BOOKSHELF_IDS.iterator();
                // Same deduplication for the excluded side. The AND form reads this list, while
                // the OR form reads notIncludeBookShelfList together with the map.
                while (uniqueNotIncludeBookShelfListIterator.hasNext()) {
                    BookShelf item = uniqueNotIncludeBookShelfListIterator.next();
                    if (item != null && !notIncludeBookShelfIDs_DB_addIDs.contains(item.id)) {
                        notIncludeBookShelfIDs_DB_addIDs.add(item.id);
                        uniqueNotIncludeBookShelfList.add(item);
                    }
                }

                // shelf id 999999999 stands for books that are in no shelf other than shelf 1
                if (selectedBookshelf.isAndOr()) {
                    // OR form include part: one flat OR over every unique shelf id, looper shelves
                    // included. For ids 4 and 7 the text is "( btb.BOOKSHELF_ID = 4 or
                    // btb.BOOKSHELF_ID = 7 ) ".
                    String sqlString2 = "(";
                    for (int i = 0; i < uniqueIncludeBookShelfList.size(); i++) {
                        if (i == 0) {
                            // The no-shelf entry is tested with a subquery over all links, not
                            // against the joined btb row. It keeps books that have no link outside
                            // shelf 1.
                            if (uniqueIncludeBookShelfList.get(i).id == 999999999L) {
                                sqlString2 += "  ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlString2 += " btb.BOOKSHELF_ID = " + uniqueIncludeBookShelfList.get(i).id;
                            }
                        } else {
                            if (uniqueIncludeBookShelfList.get(i).id == 999999999L) {
                                sqlString2 += " or  ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlString2 += " or  btb.BOOKSHELF_ID = " + uniqueIncludeBookShelfList.get(i).id;
                            }
                        }
                    }
                    sqlString2 += " ) ";

                    // OR form exclude part. Each selected excluded shelf becomes one group, and
                    // the book must lack that shelf and all of its looper shelves. Groups are
                    // joined with or. For shelf A with looper shelf C, and shelf B, the text is "(
                    // ( (A not in ...) and (C not in ...) ) or ( (B not in ...) ) )". Each group
                    // leaves one "(" open, and the next " ) or" or the final " ) ) " closes it.
                    String sqlString = "(";

                    for (int i = 0; i < notIncludeBookShelfList.size(); i++) {
                        if (i == 0) {
                            if (notIncludeBookShelfList.get(i).id == 999999999L) {
                                sqlString += "  ( ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                // "X not in (select ... where b._id = btb.BOOK_ID)" is a
                                // correlated subquery over all of the book's shelf links. Inside
                                // it, the alias btb names the subquery's own table, so it does not
                                // depend on the outer btb row, which the join limits to the
                                // current shelf.
                                sqlString += "  ( ( " + notIncludeBookShelfList.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";

                                // The looper shelves of an excluded shelf are ANDed into its
                                // group, so the book must lack every one of them.
                                if (excludeBookShelfIdsMap.get(notIncludeBookShelfList.get(i)) != null && !excludeBookShelfIdsMap.get(notIncludeBookShelfList.get(i)).isEmpty()) {
                                    Iterator<BookShelf> hashListIterator = excludeBookShelfIdsMap.get(notIncludeBookShelfList.get(i)).iterator();
                                    while (hashListIterator.hasNext()) {
                                        BookShelf item = hashListIterator.next();
                                        sqlString += " and  ( " + item.id + " not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }
                        } else {
                            if (notIncludeBookShelfList.get(i).id == 999999999L) {
                                sqlString += " and  ( ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlString += " ) or  ( ( " + notIncludeBookShelfList.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                if (excludeBookShelfIdsMap.get(notIncludeBookShelfList.get(i)) != null && !excludeBookShelfIdsMap.get(notIncludeBookShelfList.get(i)).isEmpty()) {
                                    Iterator<BookShelf> hashListIterator2 = excludeBookShelfIdsMap.get(notIncludeBookShelfList.get(i)).iterator();
                                    while (hashListIterator2.hasNext()) {
                                        BookShelf item = hashListIterator2.next();
                                        sqlString += " and  ( " + item.id + " not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }
                        }
                    }

                    sqlString += " ) ) ";

                    // These four cases keep the text valid when one side is empty. Both sides are
                    // joined with or, a single side stands alone, and with neither side the join
                    // closes with no extra condition.
                    if (uniqueIncludeBookShelfList.size() != 0 && uniqueNotIncludeBookShelfList.size() != 0) {
                        SQL = "SELECT distinct  b._id" + SQL2 + " AND ( " + sqlString2 + " or " + sqlString
                                + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else if (uniqueIncludeBookShelfList.size() != 0) {
                        SQL = "SELECT distinct  b._id" + SQL2 + " AND ( " + sqlString2
                                + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else if (uniqueNotIncludeBookShelfList.size() != 0) {
                        SQL = "SELECT distinct  b._id" + SQL2 + " AND ( " + sqlString
                                + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else {
                        // Nothing resolved on either side, so the query lists the current shelf
                        // only.
                        SQL = "SELECT distinct  b._id" + SQL2
                                + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    }
                } else {
                    // AND form include part. Each selected shelf becomes one group that is true if
                    // the book is in that shelf or in any of its looper shelves. Groups are joined
                    // with and. For shelf A with looper shelf C, and shelf B, the text is "( ( (A
                    // in ...) or (C in ...) ) and ( (B in ...) ) )". As in the OR form, each group
                    // leaves one "(" open for the next " ) and" or the final " ) ) ".
                    String sqlString2 = "(";

                    for (int i = 0; i < includeBookShelfList.size(); i++) {
                        if (i == 0) {
                            if (includeBookShelfList.get(i).id == 999999999L) {
                                sqlString2 += " ( ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlString2 += "(  ( " + includeBookShelfList.get(i).id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";

                                // The looper shelves are ORed into the group, so being in any one
                                // of them satisfies the selected shelf.
                                if (includeBookShelfIdsMap.get(includeBookShelfList.get(i)) != null && !includeBookShelfIdsMap.get(includeBookShelfList.get(i)).isEmpty()) {
                                    Iterator<BookShelf> hashListIterator = includeBookShelfIdsMap.get(includeBookShelfList.get(i)).iterator();
                                    while (hashListIterator.hasNext()) {
                                        BookShelf item = hashListIterator.next();
                                        sqlString2 += " or  ( " + item.id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }
                        } else {
                            if (includeBookShelfList.get(i).id == 999999999L) {
                                sqlString2 += " ) and   ( ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlString2 += "  ) and (  ( " + includeBookShelfList.get(i).id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                if (includeBookShelfIdsMap.get(includeBookShelfList.get(i)) != null && !includeBookShelfIdsMap.get(includeBookShelfList.get(i)).isEmpty()) {
                                    Iterator<BookShelf> hashList2Iterator = includeBookShelfIdsMap.get(includeBookShelfList.get(i)).iterator();
                                    while (hashList2Iterator.hasNext()) {
                                        BookShelf item = hashList2Iterator.next();
                                        sqlString2 += " or  ( " + item.id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }
                        }
                    }

                    // " ) ) " closes the last group and the outer "(".
                    sqlString2 += " ) ) ";
                    String sqlString = "(";

                    // AND form exclude part. This part is flat: every unique excluded id, looper
                    // shelves included, must be absent from the book's shelves. For ids 4 and 7
                    // the text is "(  ( 4 not in (...)) and   ( 7 not in (...)) ) ".
                    for (int i = 0; i < uniqueNotIncludeBookShelfList.size(); i++) {
                        if (i == 0) {
                            if (uniqueNotIncludeBookShelfList.get(i).id == 999999999L) {
                                // Excluding the no-shelf entry keeps the books that do have a
                                // shelf other than 1.
                                sqlString += " ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlString += "  ( " + uniqueNotIncludeBookShelfList.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                            }
                        } else {
                            if (uniqueNotIncludeBookShelfList.get(i).id == 999999999L) {
                                sqlString += " and  ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlString += " and   ( " + uniqueNotIncludeBookShelfList.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where b._id = btb.BOOK_ID )) ";
                            }
                        }
                    }
                    sqlString += " ) ";

                    // The AND form joins the two sides with and.
                    if (uniqueIncludeBookShelfList.size() != 0 && uniqueNotIncludeBookShelfList.size() != 0) {
                        SQL = "SELECT distinct  b._id" + SQL2 + " AND ( " + sqlString2 + " and " + sqlString
                                + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else if (uniqueIncludeBookShelfList.size() != 0) {
                        SQL = "SELECT distinct  b._id" + SQL2 + " AND ( " + sqlString2
                                + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else if (uniqueNotIncludeBookShelfList.size() != 0) {
                        SQL = "SELECT distinct  b._id" + SQL2 + " AND ( " + sqlString
                                + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else {
                        SQL = "SELECT distinct  b._id" + SQL2 + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    }
                }
            } else if (serverFlg) {
                ArrayList<BookShelf> BOOKSHELF_IDS_DB = new ArrayList<>();
                if (bookShelf.serverId == null || bookShelf.serverId.length() == 0) {
                    bookShelf.serverId = "111111";
                }
                BOOKSHELF_IDS_DB.add(bookShelf);

                String SQL2 = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( ";

                for (int i = 0; i < BOOKSHELF_IDS_DB.size(); i++) {
                    if (i == 0) {
                        SQL2 += "btb.BOOKSHELF_ID = " + BOOKSHELF_IDS_DB.get(i).id;
                    } else {
                        SQL2 += " or btb.BOOKSHELF_ID = " + BOOKSHELF_IDS_DB.get(i).id;
                    }
                }
                SQL2 += " )  ";

                // Same join as in the selection branch, with no extra condition. " ) LEFT JOIN ...
                // ) " closes the two open parentheses.
                SQL = "SELECT distinct  b._id" + SQL2 + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
            } else {
                // Here the "(" opened in listString is closed by the first ")" after it. For id 5
                // the text reads "AND   ( btb.BOOKSHELF_ID =  5 )  ) LEFT JOIN Publisher ... ) ".
                String listString = " ( btb.BOOKSHELF_ID =  " + bookShelf.id;
                Timber.e("Long.toString(bookShelf.id) : " + Long.toString(bookShelf.id));

                bookShelfbookIds.add(Long.toString(bookShelf.id));

                SQL = "SELECT distinct  b._id FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND  " + listString + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
            }
        }

        // Tag filters
        final List<String> tagSubQueries = new ArrayList<>();

        if (selectedTag != null && selectedTag.getSelectedTagList() != null && selectedTag.getSelectedTagList().size() != 0) {
            // The helper receives only the condition list, not args. Whatever it adds must contain
            // no ? markers, or every later binding would shift.
            FilterBookUtil.createSqlForfilterByTag(selectedTag, tagSubQueries);
        }

        Log.e("setConditionString", "state : " + state);

        // Keeps only books that have no author link at all.
        if (noAuthor) {
            tagSubQueries.add("NOT EXISTS(SELECT * FROM AuthorsToBooks as atb WHERE atb.BOOK_ID = b._id)");
        }

        if (selectedRegisterYearAndMonth != null && selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList() != null && !selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().isEmpty()) {
            ArrayList<String> includeRegisterYearAndMonthListResults = new ArrayList<String>();
            ArrayList<String> notIncludeRegisterYearAndMonthListResults = new ArrayList<String>();
            // Select INCLUDE
            Iterator<Long> iterator = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().keySet().iterator();
            while (iterator.hasNext()) {
                long key = iterator.next();
                RegisterYearAndMonthBean.ItemDataAndRegisterYearAndMonthItemCondition item = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key);
                if (item != null && item.getRegisterYearAndMonthItemCondition() != null && ItemCondition.INCLUDE.getName().equals(selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition().getName())) {
                    RegisterYearAndMonthBean.ItemDataAndRegisterYearAndMonthItemCondition registerYearAndMonthItem = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key);
                    // INCLUDE entries with a missing year or month are skipped without a
                    // condition.
                    if (registerYearAndMonthItem.getRegisterYearAndMonth() != null &&
                            registerYearAndMonthItem.getRegisterYearAndMonth().getYearAndPosition() != null &&
                            registerYearAndMonthItem.getRegisterYearAndMonth().getMonthAndPosition() != null) {
                        int year = registerYearAndMonthItem.getRegisterYearAndMonth().getYearAndPosition().getYear();
                        int month = registerYearAndMonthItem.getRegisterYearAndMonth().getMonthAndPosition().getMonth();
                        String registerYearMonth;
                        // month 99 selects the whole year
                        if (month == 99) {
                            registerYearMonth = year + "";
                        } else {
                            // Year 2021 with month 3 gives "2021-03", with month 11 gives
                            // "2021-11", and with month 99 just "2021".
                            registerYearMonth = month < 10 ? year + "-0" + month : year + "-" + month;
                        }
                        includeRegisterYearAndMonthListResults.add(registerYearMonth);
                    }
                    // Select NOT INCLUDE
                } else if (selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key) != null && selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition().getName())) {
                    // Unlike INCLUDE entries, NOT_INCLUDE entries are read without null checks.
                    // They must carry year and month objects, or a NullPointerException is thrown.
                    int year = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear();
                    int month = selectedRegisterYearAndMonth.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getMonth();
                    String registerYearMonth = null;
                    if (month == 99) {
                        registerYearMonth = year + "";
                    } else {
                        registerYearMonth = month < 10 ? year + "-0" + month : year + "-" + month;
                    }
                    notIncludeRegisterYearAndMonthListResults.add(registerYearMonth);
                }
            }
            // The " ) " added here has to close a parenthesis the helper's text leaves open.
            // Change the two together.
            tagSubQueries.add(getRegisterIsAndOrSqlString(includeRegisterYearAndMonthListResults, notIncludeRegisterYearAndMonthListResults, selectedRegisterYearAndMonth.isAndOr()) + " ) ");
        }

        // Finish read entries are split two ways. Single months go into the flat lists, and
        // whole-year entries go into a per-year map. Each map also gets an empty list for every
        // selected year, even when that year has no whole-year entry.
        if (selectedFinishReadYearAndMonthBook != null && selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList() != null && !selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().isEmpty()) {
            ArrayList<String> includefinishReadYearAndMonthListResults = new ArrayList<String>();
            ArrayList<String> notincludeFinishReadYearAndMonthListResults = new ArrayList<String>();
            HashMap<Integer, ArrayList<String>> includeMap = new HashMap<Integer, ArrayList<String>>();
            HashMap<Integer, ArrayList<String>> notincludeMap = new HashMap<Integer, ArrayList<String>>();
            // Select All Condition
            Iterator<Long> iterator2 = selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().keySet().iterator();
            while (iterator2.hasNext()) {
                long key = iterator2.next();

                if (selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key) != null && selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition() != null && ItemCondition.INCLUDE.getName().equals(selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition().getName())) {
                    if (selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth() != null &&
                            selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition() != null &&
                            selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition() != null) {
                        int year = selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear();
                        int month = selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth();
                        //Init HashMap
                        if (!includeMap.containsKey(year)) {
                            includeMap.put(year, new ArrayList<String>());
                        }

                        String yearMonth;

                        // Year 999999999 is kept as the bare string "999999999", with no month
                        // part.
                        if (999999999 == year) {
                            yearMonth = "999999999";
                        } else {
                            // Month is zero-padded to two digits: year 2021 month 3 gives
                            // "2021-03", month 11 gives "2021-11". A whole-year entry with month
                            // 99 gives "2021-99", and that string is what goes into the per-year
                            // map.
                            yearMonth = 10 > month ? year + "-0" + month : year + "-" + month;
                        }

                        // entries with month 99 are grouped by year
                        if (selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(Long.valueOf(key)).getYearAndMonth().getMonthAndPosition().getPosition() != 99 && selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(Long.valueOf(key)).getYearAndMonth().getMonthAndPosition().getMonth() != 99) {
                            // An entry counts as a single month only when neither its position nor
                            // its month is 99. Otherwise its string goes into the map under its
                            // year.
                            includefinishReadYearAndMonthListResults.add(yearMonth);
                        } else {
                            ArrayList<String> hashMapData = includeMap.get(year);
                            hashMapData.add(yearMonth);
                            includeMap.put(year, hashMapData);
                        }
                    }
                } else if (selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key) != null && selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition().getName())) {

                    // As for register dates, NOT_INCLUDE entries here must carry year and month
                    // objects, since they are read without null checks.
                    int year = selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear();
                    int month = selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth();
                    //Init HashMap
                    if (!notincludeMap.containsKey(year)) {
                        notincludeMap.put(year, new ArrayList<String>());
                    }
                    String yearMonth = null;

                    if (year == 999999999) {
                        yearMonth = "999999999";
                    } else {
                        yearMonth = 10 > month ? year + "-0" + month : year + "-" + month;
                    }

                    if (selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(Long.valueOf(key)).getYearAndMonth().getMonthAndPosition().getPosition() != 99 && selectedFinishReadYearAndMonthBook.getSelectedFinishReadYearAndMonthList().get(Long.valueOf(key)).getYearAndMonth().getMonthAndPosition().getMonth() != 99) {
                        notincludeFinishReadYearAndMonthListResults.add(yearMonth);
                    } else {
                        ArrayList<String> hashMapData = notincludeMap.get(year);
                        hashMapData.add(yearMonth);

                        notincludeMap.put(year, hashMapData);
                    }
                }
            }

            // The OR helper is used when isAndOr is true. Both helpers get " ) " appended, so each
            // must leave one "(" open.
            if (selectedFinishReadYearAndMonthBook.isAndOr()) {
                tagSubQueries.add(getFinishReadIsORSqlString(includefinishReadYearAndMonthListResults, includeMap, notincludeFinishReadYearAndMonthListResults, notincludeMap) + " ) ");
            } else {
                tagSubQueries.add(getFinishReadIsANDSqlString(includefinishReadYearAndMonthListResults, includeMap, notincludeFinishReadYearAndMonthListResults, notincludeMap) + " ) ");
            }
        }

        // author
        if (selectedAuthor != null && selectedAuthor.getSelectedAuthorList() != null && selectedAuthor.getSelectedAuthorList().size() != 0) {
            // These flags record the no-author entry, which is matched by the absence of link rows
            // instead of by an id.
            boolean isIncludeAuthorIdNull = false;
            boolean isExcludeAuthorIdNull = false;
            ArrayList<Long> includeSelectAuthorIds = new ArrayList<>();
            ArrayList<Long> notIncludeSelectAuthorIds = new ArrayList<>();
            ArrayList<String> includeSelectAuthorNames = new ArrayList<>();
            ArrayList<String> notIncludeSelectAuthorNames = new ArrayList<>();

            Iterator<Long> iteratorAuthor = selectedAuthor.getSelectedAuthorList().keySet().iterator();
            while (iteratorAuthor.hasNext()) {
                Long keyAuthorSelf = iteratorAuthor.next();
                if (selectedAuthor.getSelectedAuthorList().get(keyAuthorSelf) != null && selectedAuthor.getSelectedAuthorList().get(keyAuthorSelf).getAuthorItemCondition() != null && selectedAuthor.getSelectedAuthorList().get(keyAuthorSelf).getAuthorItemCondition().getName().equals(ItemCondition.INCLUDE.getName())) {
                    Author author = selectedAuthor.getSelectedAuthorList().get(keyAuthorSelf).getAuthorAndCount().author;
                    // author id 999999999 stands for books without an author
                    if (999999999L == author.id) {
                        isIncludeAuthorIdNull = true;
                    } else {
                        // Authors are matched by id when they have no normalized name, or when the
                        // "needFormatAuthorName" preference is true. Otherwise they are matched by
                        // normalized name, so every author row with that name counts. The
                        // preference is read through the injected spHelper, which must be set by
                        // the time this runs.
                        if (author.normalizeName == null || spHelper.getBoolean("needFormatAuthorName")) {
                            includeSelectAuthorIds.add(author.id);
                        } else {
                            // Single quotes are doubled so the name stays inside the SQL literal:
                            // a'b becomes 'a''b'.
                            includeSelectAuthorNames.add("'" + author.normalizeName.replaceAll("'", "''") + "'");
                        }
                    }
                } else if (selectedAuthor.getSelectedAuthorList().get(keyAuthorSelf) != null && selectedAuthor.getSelectedAuthorList().get(keyAuthorSelf).getAuthorItemCondition() != null && selectedAuthor.getSelectedAuthorList().get(keyAuthorSelf).getAuthorItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {
                    Author author = selectedAuthor.getSelectedAuthorList().get(keyAuthorSelf).getAuthorAndCount().author;
                    if (999999999L == author.id) {
                        isExcludeAuthorIdNull = true;
                    } else {
                        if (author.normalizeName == null || spHelper.getBoolean("needFormatAuthorName")) {
                            notIncludeSelectAuthorIds.add(author.id);
                        } else {
                            notIncludeSelectAuthorNames.add("'" + author.normalizeName.replaceAll("'", "''") + "'");
                        }
                    }
                }
            }

            // authorSql is just " ( " when no id clause was written. The name clauses and the
            // no-author clauses look at this to decide whether they need a leading connector.
            String authorSql = "";
            if (selectedAuthor.isAndOr()) {
                if (includeSelectAuthorIds.size() != 0 && notIncludeSelectAuthorIds.size() != 0) {
                    authorSql = " ( ";
                    String sqlString = "";
                    for (int i = 0; i < includeSelectAuthorIds.size(); i++) {
                        if (i == 0) {
                            sqlString += " ( " + includeSelectAuthorIds.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlString += " or ( " + includeSelectAuthorIds.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }

                    // In the OR form each excluded author adds a clause that is true for any book
                    // lacking that author.
                    for (int i = 0; i < notIncludeSelectAuthorIds.size(); i++) {
                        if (i == 0) {
                            sqlString += " or ( " + notIncludeSelectAuthorIds.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlString += " or ( " + notIncludeSelectAuthorIds.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else if (includeSelectAuthorIds.size() != 0) {
                    authorSql = " ( ";
                    String sqlString = "";
                    for (int i = 0; i < includeSelectAuthorIds.size(); i++) {
                        if (i == 0) {
                            sqlString += " ( " + includeSelectAuthorIds.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlString += " or ( " + includeSelectAuthorIds.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else if (notIncludeSelectAuthorIds.size() != 0) {
                    authorSql = " ( ";
                    String sqlString = "";
                    for (int i = 0; i < notIncludeSelectAuthorIds.size(); i++) {
                        if (i == 0) {
                            sqlString += " ( " + notIncludeSelectAuthorIds.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlString += " or ( " + notIncludeSelectAuthorIds.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else {
                    authorSql = " ( ";
                }

                if (includeSelectAuthorNames.size() != 0 && notIncludeSelectAuthorNames.size() != 0) {
                    String sqlString = "";
                    for (int i = 0; i < includeSelectAuthorNames.size(); i++) {
                        // The first name clause gets no leading or only when no id clause came
                        // before it.
                        if (i == 0 && includeSelectAuthorIds.size() == 0 && notIncludeSelectAuthorIds.size() == 0) {
                            // "0 <" keeps books linked to at least one author with this normalized
                            // name. "0 =" in the exclude clauses keeps books linked to none.
                            sqlString += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeSelectAuthorNames.get(i) + " ) ) ";
                        } else {
                            sqlString += " or ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeSelectAuthorNames.get(i) + " ) ) ";
                        }
                    }

                    for (int i = 0; i < notIncludeSelectAuthorNames.size(); i++) {
                        if (i == 0 && includeSelectAuthorIds.size() == 0 && notIncludeSelectAuthorIds.size() == 0) {
                            sqlString += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + notIncludeSelectAuthorNames.get(i) + " ) ) ";
                        } else {
                            sqlString += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + notIncludeSelectAuthorNames.get(i) + " ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else if (includeSelectAuthorNames.size() != 0) {
                    String sqlString = "";
                    for (int i = 0; i < includeSelectAuthorNames.size(); i++) {

                        if (i == 0 && includeSelectAuthorIds.size() == 0 && notIncludeSelectAuthorIds.size() == 0) {
                            sqlString += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeSelectAuthorNames.get(i) + " ) ) ";
                        } else {
                            sqlString += " or ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeSelectAuthorNames.get(i) + " ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else if (notIncludeSelectAuthorNames.size() != 0) {
                    String sqlString = "";
                    for (int i = 0; i < notIncludeSelectAuthorNames.size(); i++) {
                        if (i == 0 && includeSelectAuthorIds.size() == 0 && notIncludeSelectAuthorIds.size() == 0) {
                            sqlString += " ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + notIncludeSelectAuthorNames.get(i) + " ) ) ";
                        } else {
                            sqlString += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + notIncludeSelectAuthorNames.get(i) + " ) ) ";
                        }
                    }
                    authorSql += sqlString;
                }
                // " ( " is 3 characters long, so length > 5 means an id or name clause already
                // follows it. In that case the no-author clauses need a leading or. Otherwise they
                // start the group themselves.
                if (authorSql.length() > 5) {
                    if (isIncludeAuthorIdNull) {
                        // Selecting the no-author entry keeps books with no authorsToBooks row.
                        // Excluding it keeps books that have one.
                        authorSql += " or ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (isExcludeAuthorIdNull) {
                        authorSql += " or ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                } else {
                    if (isIncludeAuthorIdNull) {
                        authorSql += " ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (isExcludeAuthorIdNull) {
                        authorSql += " ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                }
            } else {
                // AND form: the same structure with and in place of or, so a book must meet every
                // author condition.
                if (includeSelectAuthorIds.size() != 0 && notIncludeSelectAuthorIds.size() != 0) {
                    authorSql = " ( ";
                    String sqlString = "";
                    for (int i = 0; i < includeSelectAuthorIds.size(); i++) {
                        if (i == 0) {
                            sqlString += " ( " + includeSelectAuthorIds.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlString += " and ( " + includeSelectAuthorIds.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }

                    for (int i = 0; i < notIncludeSelectAuthorIds.size(); i++) {

                        if (i == 0) {
                            sqlString += " and ( " + notIncludeSelectAuthorIds.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlString += " and ( " + notIncludeSelectAuthorIds.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else if (includeSelectAuthorIds.size() != 0) {
                    authorSql = " ( ";
                    String sqlString = "";
                    for (int i = 0; i < includeSelectAuthorIds.size(); i++) {

                        if (i == 0) {
                            sqlString += " ( " + includeSelectAuthorIds.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlString += " and ( " + includeSelectAuthorIds.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else if (notIncludeSelectAuthorIds.size() != 0) {
                    authorSql = " ( ";
                    String sqlString = "";
                    for (int i = 0; i < notIncludeSelectAuthorIds.size(); i++) {
                        if (i == 0) {
                            sqlString += " ( " + notIncludeSelectAuthorIds.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlString += " and ( " + notIncludeSelectAuthorIds.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else {
                    authorSql = " ( ";
                }

                if (includeSelectAuthorNames.size() != 0 && notIncludeSelectAuthorNames.size() != 0) {
                    String sqlString = "";
                    for (int i = 0; i < includeSelectAuthorNames.size(); i++) {
                        if (i == 0 && includeSelectAuthorIds.size() == 0 && notIncludeSelectAuthorIds.size() == 0) {
                            sqlString += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeSelectAuthorNames.get(i) + " ) ) ";
                        } else {
                            sqlString += " and ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeSelectAuthorNames.get(i) + " ) ) ";
                        }
                    }

                    for (int i = 0; i < notIncludeSelectAuthorNames.size(); i++) {
                        if (i == 0 && includeSelectAuthorIds.size() == 0 && notIncludeSelectAuthorIds.size() == 0) {
                            sqlString += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + notIncludeSelectAuthorNames.get(i) + " ) ) ";
                        } else {
                            sqlString += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + notIncludeSelectAuthorNames.get(i) + " ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else if (includeSelectAuthorNames.size() != 0) {
                    String sqlString = "";
                    for (int i = 0; i < includeSelectAuthorNames.size(); i++) {

                        if (i == 0 && includeSelectAuthorIds.size() == 0 && notIncludeSelectAuthorIds.size() == 0) {
                            sqlString += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeSelectAuthorNames.get(i) + " ) ) ";
                        } else {
                            sqlString += " and ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeSelectAuthorNames.get(i) + " ) ) ";
                        }
                    }
                    authorSql += sqlString;
                } else if (notIncludeSelectAuthorNames.size() != 0) {
                    String sqlString = "";
                    for (int i = 0; i < notIncludeSelectAuthorNames.size(); i++) {
                        if (i == 0 && includeSelectAuthorIds.size() == 0 && notIncludeSelectAuthorIds.size() == 0) {
                            sqlString += " ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + notIncludeSelectAuthorNames.get(i) + " ) ) ";
                        } else {
                            sqlString += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + notIncludeSelectAuthorNames.get(i) + " ) ) ";
                        }
                    }
                    authorSql += sqlString;
                }
                // Same 3-character test as in the OR form.
                if (authorSql.length() > 5) {
                    if (isIncludeAuthorIdNull) {
                        authorSql += " and ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (isExcludeAuthorIdNull) {
                        authorSql += " and ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                } else {
                    if (isIncludeAuthorIdNull) {
                        authorSql += " ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (isExcludeAuthorIdNull) {
                        authorSql += " ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                }
            }
            // This " ) " closes the " ( " that authorSql starts with.
            tagSubQueries.add(authorSql + " ) ");
        }

        // keyword
        if (selectedKeyword != null && selectedKeyword.getSelectedKeywordList() != null && selectedKeyword.getSelectedKeywordList().size() != 0) {
            // Quotes are doubled only for non-empty keywords. A null or empty keyword goes to
            // createKeywordIncludeSql or createKeywordNotIncludeSql unchanged.
            ArrayList<String> includeSearchKeywordResults = new ArrayList<>();
            ArrayList<String> notIncludeSearchKeywordResults = new ArrayList<>();

            Iterator<Integer> iteratorKeyword = selectedKeyword.getSelectedKeywordList().keySet().iterator();
            while (iteratorKeyword.hasNext()) {
                Integer keyKeywordSelf = iteratorKeyword.next();
                if (selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf) != null && selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition() != null && selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition().getName())) {
                    String authorSearchKeywordSelf = selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf).getKeyword();
                    if (!TextUtils.isEmpty(authorSearchKeywordSelf)) {
                        authorSearchKeywordSelf = authorSearchKeywordSelf.replaceAll("'", "''");
                    }
                    includeSearchKeywordResults.add(authorSearchKeywordSelf);
                } else if (selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf) != null && selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition() != null && selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition().getName())) {
                    String authorSearchKeywordSelf = selectedKeyword.getSelectedKeywordList().get(keyKeywordSelf).getKeyword();
                    if (!TextUtils.isEmpty(authorSearchKeywordSelf)) {
                        authorSearchKeywordSelf = authorSearchKeywordSelf.replaceAll("'", "''");
                    }
                    notIncludeSearchKeywordResults.add(authorSearchKeywordSelf);
                }
            }

            // The OR form joins every include and exclude clause with or, and the AND form below
            // uses and. Either way the result is wrapped in " ( ... ) " and becomes one AND term.
            if (selectedKeyword.isAndOr()) {
                String resultQuery = "";
                if (includeSearchKeywordResults.size() != 0 && notIncludeSearchKeywordResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includeSearchKeywordResults.size(); i++) {

                        if (i != 0) {
                            resultQuery += " or ";
                        }
                        resultQuery += createKeywordIncludeSql(includeSearchKeywordResults.get(i));
                    }

                    for (int i = 0; i < notIncludeSearchKeywordResults.size(); i++) {
                        resultQuery += " or " + createKeywordNotIncludeSql(notIncludeSearchKeywordResults.get(i));
                    }
                } else if (includeSearchKeywordResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includeSearchKeywordResults.size(); i++) {

                        if (i != 0) {
                            resultQuery += " or ";
                        }
                        resultQuery += createKeywordIncludeSql(includeSearchKeywordResults.get(i));
                    }
                } else if (notIncludeSearchKeywordResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < notIncludeSearchKeywordResults.size(); i++) {

                        if (i != 0) {
                            resultQuery += " or ";
                        }
                        resultQuery += createKeywordNotIncludeSql(notIncludeSearchKeywordResults.get(i));
                    }
                } else {
                    resultQuery = " ( ";
                }
                tagSubQueries.add(resultQuery + " ) ");
            } else {
                String resultQuery = "";
                if (includeSearchKeywordResults.size() != 0 && notIncludeSearchKeywordResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includeSearchKeywordResults.size(); i++) {
                        if (i != 0) {
                            resultQuery += " and ";
                        }
                        resultQuery += createKeywordIncludeSql(includeSearchKeywordResults.get(i));
                    }

                    for (int i = 0; i < notIncludeSearchKeywordResults.size(); i++) {
                        resultQuery += " and " + createKeywordNotIncludeSql(notIncludeSearchKeywordResults.get(i));
                    }
                } else if (includeSearchKeywordResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includeSearchKeywordResults.size(); i++) {
                        if (i != 0) {
                            resultQuery += " and ";
                        }
                        resultQuery += createKeywordIncludeSql(includeSearchKeywordResults.get(i));
                    }
                } else if (notIncludeSearchKeywordResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < notIncludeSearchKeywordResults.size(); i++) {
                        if (i != 0) {
                            resultQuery += " and ";
                        }
                        resultQuery += createKeywordNotIncludeSql(notIncludeSearchKeywordResults.get(i));
                    }
                } else {
                    resultQuery = " ( ";
                }
                tagSubQueries.add(resultQuery + " ) ");
            }
        }


        // memo keyword
        if (selectedKeywordMemo != null && selectedKeywordMemo.getSelectedKeywordList() != null && selectedKeywordMemo.getSelectedKeywordList().size() != 0) {
            // Same classification and joining as the keyword section, built with
            // createMemoIncludeSql and createMemoNotIncludeSql.
            ArrayList<String> includeSearchKeywordMemoResults = new ArrayList<>();
            ArrayList<String> notIncludeSearchKeywordMemoResults = new ArrayList<>();

            Iterator<Integer> iteratorKeyword = selectedKeywordMemo.getSelectedKeywordList().keySet().iterator();
            while (iteratorKeyword.hasNext()) {
                Integer keyKeywordSelf = iteratorKeyword.next();
                if (selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf) != null && selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition() != null && selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition().getName())) {
                    String authorSelectedKeywordMemoSelf = selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf).getKeyword();
                    if (!TextUtils.isEmpty(authorSelectedKeywordMemoSelf)) {
                        authorSelectedKeywordMemoSelf = authorSelectedKeywordMemoSelf.replaceAll("'", "''");
                    }
                    includeSearchKeywordMemoResults.add(authorSelectedKeywordMemoSelf);
                } else if (selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf) != null && selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition() != null && selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf).getKeywordItemCondition().getName())) {
                    String authorSelectedKeywordMemoSelf = selectedKeywordMemo.getSelectedKeywordList().get(keyKeywordSelf).getKeyword();
                    if (!TextUtils.isEmpty(authorSelectedKeywordMemoSelf)) {
                        authorSelectedKeywordMemoSelf = authorSelectedKeywordMemoSelf.replaceAll("'", "''");
                    }
                    notIncludeSearchKeywordMemoResults.add(authorSelectedKeywordMemoSelf);
                }
            }

            if (selectedKeywordMemo.isAndOr()) {
                String resultQuery = "";
                if (includeSearchKeywordMemoResults.size() != 0 && notIncludeSearchKeywordMemoResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includeSearchKeywordMemoResults.size(); i++) {

                        if (i != 0) {
                            resultQuery += " or ";
                        }
                        resultQuery += createMemoIncludeSql(includeSearchKeywordMemoResults.get(i));
                    }

                    for (int i = 0; i < notIncludeSearchKeywordMemoResults.size(); i++) {
                        resultQuery += " or " + createMemoNotIncludeSql(notIncludeSearchKeywordMemoResults.get(i));
                    }
                } else if (includeSearchKeywordMemoResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includeSearchKeywordMemoResults.size(); i++) {

                        if (i != 0) {
                            resultQuery += " or ";
                        }
                        resultQuery += createMemoIncludeSql(includeSearchKeywordMemoResults.get(i));
                    }
                } else if (notIncludeSearchKeywordMemoResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < notIncludeSearchKeywordMemoResults.size(); i++) {

                        if (i != 0) {
                            resultQuery += " or ";
                        }
                        resultQuery += createMemoNotIncludeSql(notIncludeSearchKeywordMemoResults.get(i));
                    }
                } else {
                    resultQuery = " ( ";
                }

                tagSubQueries.add(resultQuery + " ) ");
            } else {
                String resultQuery = "";
                if (includeSearchKeywordMemoResults.size() != 0 && notIncludeSearchKeywordMemoResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includeSearchKeywordMemoResults.size(); i++) {
                        if (i != 0) {
                            resultQuery += " and ";
                        }
                        resultQuery += createMemoIncludeSql(includeSearchKeywordMemoResults.get(i));
                    }

                    for (int i = 0; i < notIncludeSearchKeywordMemoResults.size(); i++) {
                        resultQuery += " and " + createMemoNotIncludeSql(notIncludeSearchKeywordMemoResults.get(i));
                    }
                } else if (includeSearchKeywordMemoResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includeSearchKeywordMemoResults.size(); i++) {
                        if (i != 0) {
                            resultQuery += " and ";
                        }
                        resultQuery += createMemoIncludeSql(includeSearchKeywordMemoResults.get(i));
                    }
                } else if (notIncludeSearchKeywordMemoResults.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < notIncludeSearchKeywordMemoResults.size(); i++) {
                        if (i != 0) {
                            resultQuery += " and ";
                        }
                        resultQuery += createMemoNotIncludeSql(notIncludeSearchKeywordMemoResults.get(i));
                    }
                } else {
                    resultQuery = " ( ";
                }
                tagSubQueries.add(resultQuery + " ) ");
            }
        }

        // GenreId filter
        if (selectGenreIds != null && selectGenreIds.size() > 0) {
            List<String> queries = new ArrayList<>();
            for (String genreId : selectGenreIds) {
                queries.add(
                        "GENRE_ID LIKE ? || '%' or " +
                                "GENRE_ID LIKE '%/' || ? || '%'");
                args.add(String.valueOf(genreId));
                args.add(String.valueOf(genreId));
            }
            // Genre ids are ORed together, and the whole group is a single AND term.
            tagSubQueries.add("(" + TextUtils.join(" or ", queries) + ")");
        }

        // publisher
        if (selectedPublisher != null && selectedPublisher.getSelectedPublisherList() != null && selectedPublisher.getSelectedPublisherList().size() != 0) {
            // Publisher ids are compared with p._id from the LEFT JOIN, which is NULL for books
            // without a publisher.
            ArrayList<Long> includePublisherIds = new ArrayList<>();
            ArrayList<Long> notIncludePublisherIds = new ArrayList<>();
            Iterator<Integer> publisherIterator = selectedPublisher.getSelectedPublisherList().keySet().iterator();
            while (publisherIterator.hasNext()) {
                Integer keyPublisherSelf = publisherIterator.next();
                if (selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf) != null && selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf).getPublisherItemCondition() != null && selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf).getPublisherItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf).getPublisherItemCondition().getName())) {
                    includePublisherIds.add(selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf).getPublisher().id);
                } else if (selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf) != null && selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf).getPublisherItemCondition() != null && selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf).getPublisherItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf).getPublisherItemCondition().getName())) {
                    notIncludePublisherIds.add(selectedPublisher.getSelectedPublisherList().get(keyPublisherSelf).getPublisher().id);
                }
            }

            if (selectedPublisher.isAndOr()) {
                String resultQuery = "";
                if (includePublisherIds.size() != 0 && notIncludePublisherIds.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includePublisherIds.size(); i++) {
                        if (i == 0) {
                            resultQuery += " p._id" + " = " + includePublisherIds.get(i);
                        } else {
                            resultQuery += " or p._id" + " = " + includePublisherIds.get(i);
                        }
                    }

                    for (int i = 0; i < notIncludePublisherIds.size(); i++) {

                        if (i == 0) {
                            // For a book without a publisher, p._id comes from the LEFT JOIN as
                            // NULL, and "p._id != x" is then NULL rather than true. The "or p._id
                            // is null" keeps such books when a publisher is excluded.
                            resultQuery += " or ( p._id" + " != " + notIncludePublisherIds.get(i) + " or p._id is null) ";
                        } else {
                            resultQuery += " or ( p._id" + " != " + notIncludePublisherIds.get(i) + " or p._id is null) ";
                        }
                    }
                } else if (includePublisherIds.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includePublisherIds.size(); i++) {
                        if (i == 0) {
                            resultQuery += " p._id" + " = " + includePublisherIds.get(i);
                        } else {
                            resultQuery += " or p._id" + " = " + includePublisherIds.get(i);
                        }
                    }
                } else if (notIncludePublisherIds.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < notIncludePublisherIds.size(); i++) {
                        if (i == 0) {
                            resultQuery += " ( p._id" + " != " + notIncludePublisherIds.get(i) + " or p._id is null) ";
                        } else {
                            resultQuery += " or ( p._id" + " != " + notIncludePublisherIds.get(i) + " or p._id is null) ";
                        }
                    }
                } else {
                    resultQuery = " ( ";
                }
                tagSubQueries.add(resultQuery + " ) ");
            } else {
                String resultQuery = "";
                if (includePublisherIds.size() != 0 && notIncludePublisherIds.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includePublisherIds.size(); i++) {
                        if (i == 0) {
                            resultQuery += " p._id" + " = " + includePublisherIds.get(i);
                        } else {
                            resultQuery += " and p._id" + " = " + includePublisherIds.get(i);
                        }
                    }

                    for (int i = 0; i < notIncludePublisherIds.size(); i++) {
                        if (i == 0) {
                            resultQuery += " and ( p._id" + " != " + notIncludePublisherIds.get(i) + " or p._id is null) ";
                        } else {
                            resultQuery += " and ( p._id" + " != " + notIncludePublisherIds.get(i) + " or p._id is null) ";
                        }
                    }
                } else if (includePublisherIds.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < includePublisherIds.size(); i++) {
                        if (i == 0) {
                            resultQuery += " p._id" + " = " + includePublisherIds.get(i);
                        } else {
                            resultQuery += " and p._id" + " = " + includePublisherIds.get(i);
                        }
                    }
                } else if (notIncludePublisherIds.size() != 0) {
                    resultQuery = " ( ";
                    for (int i = 0; i < notIncludePublisherIds.size(); i++) {
                        if (i == 0) {
                            resultQuery += " ( p._id" + " != " + notIncludePublisherIds.get(i) + " or p._id is null) ";
                        } else {
                            resultQuery += " and ( p._id" + " != " + notIncludePublisherIds.get(i) + " or p._id is null) ";
                        }
                    }
                } else {
                    resultQuery = " ( ";
                }
                tagSubQueries.add(resultQuery + " ) ");
            }
        }

        // read status
        if (selectedReadStatus != null && selectedReadStatus.getSelectedReadStatusList() != null && selectedReadStatus.getSelectedReadStatusList().size() != 0) {
            ArrayList<String> includeSelectReadStatusResults = new ArrayList<>();
            ArrayList<String> notIncludeSelectReadStatusResults = new ArrayList<>();
            Iterator<Integer> iteratorReadStatue = selectedReadStatus.getSelectedReadStatusList().keySet().iterator();
            while (iteratorReadStatue.hasNext()) {
                Integer keyReadStatuSelf = iteratorReadStatue.next();
                if (selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf) != null && selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf).getReadStatuItemCondition() != null && selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf).getReadStatuItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf).getReadStatuItemCondition().getName())) {
                    includeSelectReadStatusResults.add(selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf).getReadStatus());
                } else if (selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf) != null && selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf).getReadStatuItemCondition() != null && selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf).getReadStatuItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf).getReadStatuItemCondition().getName())) {
                    notIncludeSelectReadStatusResults.add(selectedReadStatus.getSelectedReadStatusList().get(keyReadStatuSelf).getReadStatus());
                }
            }

            // The third argument " ( " passed to each FilterBookUtil helper goes together with the
            // " ) " added after its result. Change both or neither. The boolean is true in the OR
            // form and false in the AND form.
            if (selectedReadStatus.isAndOr()) {
                String tagresultQuery = "";
                if (includeSelectReadStatusResults.size() != 0 && notIncludeSelectReadStatusResults.size() != 0) {
                    tagresultQuery = " ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeSelectReadStatusResults, true, " ( ") + " ) ";
                    if (state != null && state > 0) {
                        tagresultQuery += " or " + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(notIncludeSelectReadStatusResults, true, " ( ") + " ) ";
                        tagresultQuery += " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                    } else {
                        tagresultQuery += " or" + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(notIncludeSelectReadStatusResults, true, " ( ") + " ) ";
                    }
                    tagSubQueries.add(tagresultQuery + " ) ");
                } else if (includeSelectReadStatusResults.size() != 0) {
                    tagresultQuery = " ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeSelectReadStatusResults, true, " ( ") + " ) ";
                    if (state != null && state > 0) {
                        tagresultQuery += " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                    }
                    tagSubQueries.add(tagresultQuery + " ) ");
                } else if (notIncludeSelectReadStatusResults.size() != 0) {
                    if (state != null && state > 0) {
                        tagresultQuery = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(notIncludeSelectReadStatusResults, true, " ( ") + " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                    } else {
                        tagresultQuery = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(notIncludeSelectReadStatusResults, true, " ( ");
                    }
                    tagSubQueries.add(tagresultQuery + " ) ");
                }
            } else {
                String tagresultQuery = "";
                if (includeSelectReadStatusResults.size() != 0 && notIncludeSelectReadStatusResults.size() != 0) {
                    tagresultQuery = " ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeSelectReadStatusResults, false, " ( ") + " ) ";
                    tagresultQuery += " and " + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(notIncludeSelectReadStatusResults, false, " ( ") + " ) ";
                    if (state != null && state > 0) {
                        tagresultQuery += " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                    }
                    tagSubQueries.add(tagresultQuery + " ) ");
                } else if (includeSelectReadStatusResults.size() != 0) {
                    tagresultQuery = " ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeSelectReadStatusResults, false, " ( ") + " ) ";
                    if (state != null && state > 0) {
                        tagresultQuery += " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                    }
                    tagSubQueries.add(tagresultQuery + " ) ");
                } else if (notIncludeSelectReadStatusResults.size() != 0) {
                    if (state != null && state > 0) {
                        tagresultQuery = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(notIncludeSelectReadStatusResults, false, " ( ") + " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                    } else {
                        tagresultQuery = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(notIncludeSelectReadStatusResults, false, " ( ");
                    }
                    tagSubQueries.add(tagresultQuery + " ) ");
                }
            }
        }

        if (hasImage == Condition.HAS) {
            // Only images with IS_USER_IMAGE = 1 count. hasImage is compared with ==, so null or
            // any other value adds no condition.
            tagSubQueries.add("EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        } else if (hasImage == Condition.NOT_HAS) {
            tagSubQueries.add("NOT EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        }

        // A switch on an enum throws NullPointerException for null, so hasReview and hasMemo must
        // not be null. Condition values other than HAS and NOT_HAS add nothing.
        switch (hasReview) {
            case HAS:
                // NULL and '' both count as no review, so HAS and NOT_HAS together cover every
                // row.
                tagSubQueries.add("(b.REVIEW IS NOT NULL AND b.REVIEW <> '')");
                break;
            case NOT_HAS:
                tagSubQueries.add("(b.REVIEW IS NULL OR b.REVIEW = '')");
                break;
            default:
                break;
        }

        switch (hasMemo) {
            case HAS:
                // As with review, NULL and '' both count as no memo.
                tagSubQueries.add(" ( b.MEMO IS NOT NULL AND b.MEMO <> '' ) ");
                break;
            case NOT_HAS:
                tagSubQueries.add(" ( b.MEMO IS NULL OR b.MEMO = '' )");
                break;
            default:
                break;
        }

        // rating
        if (selectedRating != null && selectedRating.getSelectedRatingList() != null && selectedRating.getSelectedRatingList().size() != 0) {
            // The == 0.0f tests below unbox these Float values, so a null rating in a selected
            // entry throws a NullPointerException.
            ArrayList<Float> includeRatingResults = new ArrayList<>();
            ArrayList<Float> notIncludeRatingResults = new ArrayList<>();

            Iterator<Integer> iteratorRating = selectedRating.getSelectedRatingList().keySet().iterator();
            while (iteratorRating.hasNext()) {
                Integer keyRatingSelf = iteratorRating.next();
                if (selectedRating.getSelectedRatingList().get(keyRatingSelf) != null && selectedRating.getSelectedRatingList().get(keyRatingSelf).getRatingItemCondition() != null && selectedRating.getSelectedRatingList().get(keyRatingSelf).getRatingItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedRating.getSelectedRatingList().get(keyRatingSelf).getRatingItemCondition().getName())) {
                    Float authorRatingSelf = selectedRating.getSelectedRatingList().get(keyRatingSelf).getRating();
                    includeRatingResults.add(authorRatingSelf);
                } else if (selectedRating.getSelectedRatingList().get(keyRatingSelf) != null && selectedRating.getSelectedRatingList().get(keyRatingSelf).getRatingItemCondition() != null && selectedRating.getSelectedRatingList().get(keyRatingSelf).getRatingItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedRating.getSelectedRatingList().get(keyRatingSelf).getRatingItemCondition().getName())) {
                    Float authorRatingSelf = selectedRating.getSelectedRatingList().get(keyRatingSelf).getRating();
                    notIncludeRatingResults.add(authorRatingSelf);
                }
            }
            if (selectedRating.isAndOr()) {
                String authorSql = "";
                // Each rating r selects the half-open range [r, r+1). For r = 3.0 the text is
                // "b.rating >= 3.0 and b.rating < 4.0", with both numbers written by
                // Float.toString.
                if (includeRatingResults.size() != 0 && notIncludeRatingResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < includeRatingResults.size(); i++) {

                        if (i != 0) {
                            // A rating of 0 also matches books with no rating, so unrated books
                            // count as 0 on the include side.
                            if (0.0f == includeRatingResults.get(i)) {
                                authorSql += " or (( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            } else {
                                authorSql += " or ( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) ";
                            }
                        } else {
                            if (0.0f == includeRatingResults.get(i)) {
                                authorSql += "  (( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            } else {
                                authorSql += "  ( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) ";
                            }
                        }
                    }

                    for (int i = 0; i < notIncludeRatingResults.size(); i++) {
                        if (i != 0) {
                            // Excluding 0 leaves out "or b.rating is null". With a NULL rating
                            // both comparisons are unknown, so unrated books are dropped as well,
                            // matching the rule that 0 includes them. Excluding any other rating
                            // adds "or b.rating is null" so unrated books are kept.
                            if (notIncludeRatingResults.get(i) == 0.0f) {
                                authorSql += " or (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " )  ) ";
                            } else {
                                authorSql += " or (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            }
                        } else {

                            if (notIncludeRatingResults.get(i) == 0.0f) {
                                authorSql += " or (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " )) ";
                            } else {
                                authorSql += " or (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            }
                        }
                    }
                    tagSubQueries.add(authorSql + " ) ");
                } else if (includeRatingResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < includeRatingResults.size(); i++) {

                        if (i != 0) {
                            if (0.0f == includeRatingResults.get(i)) {
                                authorSql += " or (( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            } else {
                                authorSql += " or ( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) ";
                            }
                        } else {
                            if (0.0f == includeRatingResults.get(i)) {
                                authorSql += "  (( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            } else {
                                authorSql += "  ( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) ";
                            }

                        }
                    }

                    tagSubQueries.add(authorSql + " ) ");
                } else if (notIncludeRatingResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < notIncludeRatingResults.size(); i++) {

                        if (i != 0) {
                            if (notIncludeRatingResults.get(i) == 0.0f) {
                                authorSql += " or (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) ) ";
                            } else {
                                authorSql += " or (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            }
                        } else {

                            if (notIncludeRatingResults.get(i) == 0.0f) {
                                authorSql += " (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) ) ";
                            } else {
                                authorSql += " (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            }

                        }
                    }
                    tagSubQueries.add(authorSql + " ) ");
                }
            } else {
                String authorSql = "";
                if (includeRatingResults.size() != 0 && notIncludeRatingResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < includeRatingResults.size(); i++) {

                        if (i != 0) {
                            if (0.0f == includeRatingResults.get(i)) {
                                authorSql += " and (( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            } else {
                                authorSql += " and ( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) ";
                            }

                        } else {

                            if (0.0f == includeRatingResults.get(i)) {
                                authorSql += "  (( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            } else {
                                authorSql += "  ( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) ";
                            }
                        }
                    }

                    for (int i = 0; i < notIncludeRatingResults.size(); i++) {

                        if (i != 0) {
                            if (notIncludeRatingResults.get(i) == 0.0f) {
                                authorSql += " and (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) ) ";
                            } else {
                                authorSql += " and (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            }
                        } else {

                            if (notIncludeRatingResults.get(i) == 0.0f) {
                                authorSql += " and (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) ) ";
                            } else {
                                authorSql += " and (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            }

                        }
                    }
                    tagSubQueries.add(authorSql + " ) ");
                } else if (includeRatingResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < includeRatingResults.size(); i++) {

                        if (i != 0) {
                            if (0.0f == includeRatingResults.get(i)) {
                                authorSql += " and (( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            } else {
                                authorSql += " and ( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) ";
                            }
                        } else {

                            if (0.0f == includeRatingResults.get(i)) {
                                authorSql += "  (( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            } else {
                                authorSql += "  ( b.rating >= " + includeRatingResults.get(i) + " and b.rating < " + (includeRatingResults.get(i) + 1.0f) + " ) ";
                            }
                        }
                    }

                    tagSubQueries.add(authorSql + " ) ");
                } else if (notIncludeRatingResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < notIncludeRatingResults.size(); i++) {

                        if (i != 0) {
                            if (notIncludeRatingResults.get(i) == 0.0f) {
                                authorSql += " and (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) ) ";
                            } else {
                                authorSql += " and (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            }
                        } else {

                            if (notIncludeRatingResults.get(i) == 0.0f) {
                                authorSql += " (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " )  ) ";
                            } else {
                                authorSql += " (( b.rating < " + notIncludeRatingResults.get(i) + " or b.rating >= " + (notIncludeRatingResults.get(i) + 1.0f) + " ) or b.rating is null ) ";
                            }

                        }
                    }
                    tagSubQueries.add(authorSql + " ) ");
                }
            }
        }

        // release year
        if (selectedReleaseYear != null && selectedReleaseYear.getSelectedReleaseYearList() != null && selectedReleaseYear.getSelectedReleaseYearList().size() != 0) {
            // Release years are bound and matched as a prefix of release_date: "2020" becomes the
            // pattern "2020%".
            ArrayList<String> includeReleaseYearResults = new ArrayList<>();
            ArrayList<String> notIncludeReleaseYearResults = new ArrayList<>();

            Iterator<Integer> iteratorReleaseYear = selectedReleaseYear.getSelectedReleaseYearList().keySet().iterator();
            while (iteratorReleaseYear.hasNext()) {
                Integer keyReleaseYearSelf = iteratorReleaseYear.next();
                if (selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf) != null && selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf).getReleaseYearItemCondition() != null && selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf).getReleaseYearItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf).getReleaseYearItemCondition().getName())) {
                    String authorReleaseYearSelf = String.valueOf(selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf).getReleaseYear());
                    includeReleaseYearResults.add(authorReleaseYearSelf);
                } else if (selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf) != null && selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf).getReleaseYearItemCondition() != null && selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf).getReleaseYearItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf).getReleaseYearItemCondition().getName())) {
                    String authorReleaseYearSelf = String.valueOf(selectedReleaseYear.getSelectedReleaseYearList().get(keyReleaseYearSelf).getReleaseYear());
                    notIncludeReleaseYearResults.add(authorReleaseYearSelf);
                }
            }
            String authorSql = "";
            if (selectedReleaseYear.isAndOr()) {
                if (includeReleaseYearResults.size() != 0 && notIncludeReleaseYearResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < includeReleaseYearResults.size(); i++) {

                        if (i == 0) {
                            authorSql += " b.release_date like ? || '%' ";
                        } else {
                            authorSql += " or b.release_date like ? || '%' ";
                        }
                        // Each year adds its value to args right after its ? is written, which
                        // keeps the binding order.
                        args.add(String.valueOf(includeReleaseYearResults.get(i)));
                    }

                    for (int i = 0; i < notIncludeReleaseYearResults.size(); i++) {

                        // "not like" is NULL for a NULL release_date, so "or b.release_date is
                        // null" keeps undated books when a year is excluded.
                        authorSql += " or ( b.release_date not like ? || '%' or b.release_date is null )";
                        args.add(String.valueOf(notIncludeReleaseYearResults.get(i)));
                    }
                } else if (includeReleaseYearResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < includeReleaseYearResults.size(); i++) {

                        if (i == 0) {
                            authorSql += " b.release_date like ? || '%' ";
                        } else {
                            authorSql += " or b.release_date like ? || '%'";
                        }
                        args.add(String.valueOf(includeReleaseYearResults.get(i)));
                    }
                } else if (notIncludeReleaseYearResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < notIncludeReleaseYearResults.size(); i++) {
                        if (i == 0) {
                            authorSql += " ( b.release_date not like ? || '%' or b.release_date is null )";
                        } else {
                            authorSql += " or ( b.release_date not like ? || '%' or b.release_date is null )";
                        }
                        args.add(String.valueOf(notIncludeReleaseYearResults.get(i)));
                    }
                } else {
                    authorSql = " ( ";
                }
            } else {
                if (includeReleaseYearResults.size() != 0 && notIncludeReleaseYearResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < includeReleaseYearResults.size(); i++) {
                        if (i == 0) {
                            authorSql += " b.release_date like ? || '%'";
                        } else {
                            authorSql += " and b.release_date like ? || '%'";
                        }
                        args.add(String.valueOf(includeReleaseYearResults.get(i)));
                    }

                    for (int i = 0; i < notIncludeReleaseYearResults.size(); i++) {
                        authorSql += " and (b.release_date not like ? || '%' or b.release_date is null )";
                        args.add(String.valueOf(notIncludeReleaseYearResults.get(i)));
                    }
                } else if (includeReleaseYearResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < includeReleaseYearResults.size(); i++) {
                        if (i == 0) {
                            authorSql += " b.release_date like ? || '%'";
                        } else {
                            authorSql += " and b.release_date like ? || '%'";
                        }
                        args.add(String.valueOf(includeReleaseYearResults.get(i)));
                    }
                } else if (notIncludeReleaseYearResults.size() != 0) {
                    authorSql = " ( ";
                    for (int i = 0; i < notIncludeReleaseYearResults.size(); i++) {
                        if (i == 0) {
                            authorSql += " ( b.release_date not like ? || '%' or b.release_date is null )";
                        } else {
                            authorSql += " and (b.release_date not like ? || '%' or b.release_date is null )";
                        }
                        args.add(String.valueOf(notIncludeReleaseYearResults.get(i)));
                    }
                } else {
                    authorSql = " ( ";
                }
            }
            tagSubQueries.add(authorSql + " ) ");
        }

        // finish read date; "1" selects books without one
        if (finishReadDate != null && 1 < finishReadDate.length()) {
            tagSubQueries.add("b.FINISH_READ_DATE LIKE '%' || ? || '%'");
            args.add(finishReadDate);
        } else if (finishReadDate != null && 1 == finishReadDate.length() && "1".equals(finishReadDate)) {
            tagSubQueries.add("(b.FINISH_READ_DATE is null or b.FINISH_READ_DATE = '')");
        }

        // seller; "999999999" stands for no seller
        if (selectedSeller != null && selectedSeller.getSelectedSellerList() != null && selectedSeller.getSelectedSellerList().size() != 0) {
            ArrayList<String> includeSellerResults = new ArrayList<>();
            ArrayList<String> notIncludeSellerResults = new ArrayList<>();

            Iterator<Long> iteratorSeller = selectedSeller.getSelectedSellerList().keySet().iterator();
            // Map keys serve only to fetch each entry. The seller text comes from the Book
            // attached to the entry.
            while (iteratorSeller.hasNext()) {
                Long keySellerSelf = iteratorSeller.next();
                if (selectedSeller.getSelectedSellerList().get(keySellerSelf) != null && selectedSeller.getSelectedSellerList().get(keySellerSelf).getSellerItemCondition() != null && selectedSeller.getSelectedSellerList().get(keySellerSelf).getSellerItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedSeller.getSelectedSellerList().get(keySellerSelf).getSellerItemCondition().getName())) {
                    Book book = selectedSeller.getSelectedSellerList().get(keySellerSelf).getBook();
                    if (book.seller != null && book.seller.contains("'")) {
                        book.seller = book.seller.replace("'", "''");
                    }
                    includeSellerResults.add(book.seller);
                } else if (selectedSeller.getSelectedSellerList().get(keySellerSelf) != null && selectedSeller.getSelectedSellerList().get(keySellerSelf).getSellerItemCondition() != null && selectedSeller.getSelectedSellerList().get(keySellerSelf).getSellerItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedSeller.getSelectedSellerList().get(keySellerSelf).getSellerItemCondition().getName())) {
                    Book book = selectedSeller.getSelectedSellerList().get(keySellerSelf).getBook();
                    if (book.seller != null && book.seller.contains("'")) {
                        book.seller = book.seller.replace("'", "''");
                    }
                    notIncludeSellerResults.add(book.seller);
                }
            }
            String sellerSql = "";
            if (selectedSeller.isAndOr()) {
                if (includeSellerResults.size() != 0 && notIncludeSellerResults.size() != 0) {

                    sellerSql = " ( ";
                    for (int i = 0; i < includeSellerResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSellerResults.get(i))) {//ショップなし
                                sellerSql += " b.seller is null ";
                            } else {//ショップあり
                                sellerSql += " b.seller = '" + includeSellerResults.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSellerResults.get(i))) {//ショップなし
                                sellerSql += " or b.seller is null ";
                            } else {//ショップあり
                                sellerSql += " or b.seller = '" + includeSellerResults.get(i) + "'";
                            }
                        }
                    }

                    for (int i = 0; i < notIncludeSellerResults.size(); i++) {
                        if ("999999999".equals(notIncludeSellerResults.get(i))) {//ショップなし
                            // Excluding the no-seller entry keeps books that do have a seller.
                            sellerSql += " or b.seller is not null ";
                        } else {//ショップあり
                            // "b.seller != x" is NULL for a NULL seller, so "or b.seller is null"
                            // keeps books without a seller when one seller is excluded.
                            sellerSql += " or ( b.seller != '" + notIncludeSellerResults.get(i) + "' or b.seller is null )";
                        }
                    }
                } else if (includeSellerResults.size() != 0) {
                    sellerSql = " ( ";
                    for (int i = 0; i < includeSellerResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSellerResults.get(i))) {//ショップなし
                                sellerSql += " b.seller is null ";
                            } else {//ショップあり
                                sellerSql += " b.seller = '" + includeSellerResults.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSellerResults.get(i))) {//ショップなし
                                sellerSql += " or b.seller is null ";
                            } else {//ショップあり
                                sellerSql += " or b.seller = '" + includeSellerResults.get(i) + "'";
                            }
                        }
                    }
                } else if (notIncludeSellerResults.size() != 0) {
                    sellerSql = " ( ";
                    for (int i = 0; i < notIncludeSellerResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(notIncludeSellerResults.get(i))) {//ショップなし
                                sellerSql += " b.seller is not null ";
                            } else {//ショップあり
                                sellerSql += " ( b.seller != '" + notIncludeSellerResults.get(i) + "' or b.seller is null )";
                            }
                        } else {
                            if ("999999999".equals(notIncludeSellerResults.get(i))) {//ショップなし
                                sellerSql += " or b.seller is not null ";
                            } else {//ショップあり
                                sellerSql += " or ( b.seller != '" + notIncludeSellerResults.get(i) + "' or b.seller is null )";
                            }
                        }
                    }
                } else {
                    sellerSql = " ( ";
                }
            } else {
                if (includeSellerResults.size() != 0 && notIncludeSellerResults.size() != 0) {

                    sellerSql = " ( ";
                    for (int i = 0; i < includeSellerResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSellerResults.get(i))) {//ショップなし
                                sellerSql += " b.seller is null ";
                            } else {//ショップあり
                                // Seller names are written as quoted literals, not bound, so the
                                // quote doubling done when the entries were read is what keeps
                                // them well formed.
                                sellerSql += " b.seller = '" + includeSellerResults.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSellerResults.get(i))) {//ショップなし
                                sellerSql += " and b.seller is null ";
                            } else {//ショップあり
                                sellerSql += " and b.seller = '" + includeSellerResults.get(i) + "'";
                            }
                        }
                    }

                    for (int i = 0; i < notIncludeSellerResults.size(); i++) {
                        if ("999999999".equals(notIncludeSellerResults.get(i))) {//ショップなし
                            sellerSql += " and b.seller is not null ";
                        } else {//ショップあり
                            sellerSql += " and ( b.seller != '" + notIncludeSellerResults.get(i) + "' or b.seller is null )";
                        }
                    }
                } else if (includeSellerResults.size() != 0) {
                    sellerSql = " ( ";
                    for (int i = 0; i < includeSellerResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSellerResults.get(i))) {//ショップなし
                                sellerSql += " b.seller is null ";
                            } else {//ショップあり
                                sellerSql += " b.seller = '" + includeSellerResults.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSellerResults.get(i))) {//ショップなし
                                sellerSql += " and b.seller is null ";
                            } else {//ショップあり
                                sellerSql += " and b.seller = '" + includeSellerResults.get(i) + "'";
                            }
                        }
                    }
                } else if (notIncludeSellerResults.size() != 0) {
                    sellerSql = " ( ";
                    for (int i = 0; i < notIncludeSellerResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(notIncludeSellerResults.get(i))) {//ショップなし
                                sellerSql += " b.seller is not null ";
                            } else {//ショップあり
                                sellerSql += " ( b.seller != '" + notIncludeSellerResults.get(i) + "' or b.seller is null )";
                            }
                        } else {
                            if ("999999999".equals(notIncludeSellerResults.get(i))) {//ショップなし
                                sellerSql += " and b.seller is not null ";
                            } else {//ショップあり
                                sellerSql += " and ( b.seller != '" + notIncludeSellerResults.get(i) + "' or b.seller is null )";
                            }
                        }
                    }
                } else {
                    sellerSql = " ( ";
                }
            }
            tagSubQueries.add(sellerSql + " ) ");
        }

        // series name; "999999999" stands for no series
        if (selectedSeriesNameNew != null && selectedSeriesNameNew.getSelectedSeriesNameNewList() != null && selectedSeriesNameNew.getSelectedSeriesNameNewList().size() != 0) {
            ArrayList<String> includeSeriesNameResults = new ArrayList<>();
            ArrayList<String> notIncludeSeriesNameResults = new ArrayList<>();

            Iterator<Long> iteratorSeriesName = selectedSeriesNameNew.getSelectedSeriesNameNewList().keySet().iterator();
            // As for seller, the series text comes from the Book attached to each entry.
            while (iteratorSeriesName.hasNext()) {
                Long keySeriesNameNewSelf = iteratorSeriesName.next();
                if (selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf) != null && selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf).getSeriesNameNewItemCondition() != null && selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf).getSeriesNameNewItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf).getSeriesNameNewItemCondition().getName())) {
                    Book book = selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf).getBook();
                    if (book.seriesNameNew != null && book.seriesNameNew.contains("'")) {
                        book.seriesNameNew = book.seriesNameNew.replace("'", "''");
                    }
                    includeSeriesNameResults.add(book.seriesNameNew);
                } else if (selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf) != null && selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf).getSeriesNameNewItemCondition() != null && selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf).getSeriesNameNewItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf).getSeriesNameNewItemCondition().getName())) {
                    Book book = selectedSeriesNameNew.getSelectedSeriesNameNewList().get(keySeriesNameNewSelf).getBook();
                    if (book.seriesNameNew != null && book.seriesNameNew.contains("'")) {
                        book.seriesNameNew = book.seriesNameNew.replace("'", "''");
                    }
                    notIncludeSeriesNameResults.add(book.seriesNameNew);
                }
            }
            // This section starts its group here. The " ) " at its end closes it.
            String seriesNameNewSql = " ( ";
            if (selectedSeriesNameNew.isAndOr()) {
                if (includeSeriesNameResults.size() != 0 && notIncludeSeriesNameResults.size() != 0) {
                    for (int i = 0; i < includeSeriesNameResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " b.series_name_new is null ";
                            } else {
                                // Series names are written as quoted literals, so the quote
                                // doubling done when the entries were read is what keeps them well
                                // formed.
                                seriesNameNewSql += " b.series_name_new = '" + includeSeriesNameResults.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " or b.series_name_new is null ";
                            } else {
                                seriesNameNewSql += " or b.series_name_new = '" + includeSeriesNameResults.get(i) + "'";
                            }
                        }
                    }

                    for (int i = 0; i < notIncludeSeriesNameResults.size(); i++) {
                        if ("999999999".equals(notIncludeSeriesNameResults.get(i))) {
                            // Excluding the no-series entry keeps books that have a series.
                            seriesNameNewSql += " or b.series_name_new is not null ";
                        } else {
                            // Same NULL handling as for seller: "or b.series_name_new is null"
                            // keeps books without a series when one series is excluded.
                            seriesNameNewSql += " or ( b.series_name_new != '" + notIncludeSeriesNameResults.get(i) + "' or b.series_name_new is null )";
                        }
                    }
                } else if (includeSeriesNameResults.size() != 0) {
                    for (int i = 0; i < includeSeriesNameResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " b.series_name_new is null ";
                            } else {
                                seriesNameNewSql += " b.series_name_new = '" + includeSeriesNameResults.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " or b.series_name_new is null ";
                            } else {
                                seriesNameNewSql += " or b.series_name_new = '" + includeSeriesNameResults.get(i) + "'";
                            }
                        }
                    }
                } else if (notIncludeSeriesNameResults.size() != 0) {
                    for (int i = 0; i < notIncludeSeriesNameResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(notIncludeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " b.series_name_new is not null ";
                            } else {
                                seriesNameNewSql += " ( b.series_name_new != '" + notIncludeSeriesNameResults.get(i) + "' or b.series_name_new is null )";
                            }
                        } else {
                            if ("999999999".equals(notIncludeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " or b.series_name_new is not null ";
                            } else {
                                seriesNameNewSql += " or ( b.series_name_new != '" + notIncludeSeriesNameResults.get(i) + "' or b.series_name_new is null )";
                            }
                        }
                    }
                }
            } else {
                if (includeSeriesNameResults.size() != 0 && notIncludeSeriesNameResults.size() != 0) {
                    for (int i = 0; i < includeSeriesNameResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " b.series_name_new is null ";
                            } else {
                                seriesNameNewSql += " b.series_name_new = '" + includeSeriesNameResults.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " and b.series_name_new is null ";
                            } else {
                                seriesNameNewSql += " and b.series_name_new = '" + includeSeriesNameResults.get(i) + "'";
                            }
                        }
                    }

                    for (int i = 0; i < notIncludeSeriesNameResults.size(); i++) {
                        if ("999999999".equals(notIncludeSeriesNameResults.get(i))) {
                            seriesNameNewSql += " and b.series_name_new is not null ";
                        } else {
                            seriesNameNewSql += " and ( b.series_name_new != '" + notIncludeSeriesNameResults.get(i) + "' or b.series_name_new is null )";
                        }
                    }
                } else if (includeSeriesNameResults.size() != 0) {
                    for (int i = 0; i < includeSeriesNameResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " b.series_name_new is null ";
                            } else {
                                seriesNameNewSql += " b.series_name_new = '" + includeSeriesNameResults.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " and b.series_name_new is null ";
                            } else {
                                seriesNameNewSql += " and b.series_name_new = '" + includeSeriesNameResults.get(i) + "'";
                            }
                        }
                    }
                } else if (notIncludeSeriesNameResults.size() != 0) {
                    for (int i = 0; i < notIncludeSeriesNameResults.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(notIncludeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " b.series_name_new is not null ";
                            } else {
                                seriesNameNewSql += " ( b.series_name_new != '" + notIncludeSeriesNameResults.get(i) + "' or b.series_name_new is null )";
                            }
                        } else {
                            if ("999999999".equals(notIncludeSeriesNameResults.get(i))) {
                                seriesNameNewSql += " and b.series_name_new is not null ";
                            } else {
                                seriesNameNewSql += " and ( b.series_name_new != '" + notIncludeSeriesNameResults.get(i) + "' or b.series_name_new is null )";
                            }
                        }
                    }
                }
            }
            tagSubQueries.add(seriesNameNewSql + " ) ");
        }

        // inIds is always applied, so the result never goes beyond these ids, whatever else is
        // selected. Ids are written as text, not bound: [3, 8] gives "b._id IN ( 3 , 8 )". An
        // empty list gives "b._id IN (  )", which SQLite accepts and which matches no row. inIds
        // must not be null.
        String joinStr = "";
        for (int i = 0; i < inIds.size(); i++) {
            if (i == 0) {
                joinStr += String.valueOf(inIds.get(i));
            } else {
                joinStr += " , " + String.valueOf(inIds.get(i));
            }
        }
        tagSubQueries.add("b._id IN ( " + joinStr + " )");

        // Always true, because the inIds clause was just added, so the query always has a WHERE
        // clause. The sections are joined with AND, so each entry must carry its own parentheses.
        if (tagSubQueries.size() > 0) {
            SQL += " WHERE " + TextUtils.join(" AND ", tagSubQueries);
        }

        // sortOrder.name() is written into the SQL as is. sortOrder must therefore be non-null for
        // every column that uses it, and its constant names must be valid SQL sort directions.
        // MySort and the default ignore it.
        if (sortColumn != null) {
            SQL += " ORDER BY ";
            switch (sortColumn) {
                case RegisterDate:
                    SQL += "b.REGISTER_DATE " + sortOrder.name();
                    break;
                case UpdateDate:
                    SQL += "b.UPDATE_DATE " + sortOrder.name();
                    break;
                case ReleaseDate:
                    SQL += "b.RELEASE_DATE " + sortOrder.name();
                    break;
                case PurchaseDate:
                    SQL += "b.PURCHASE_DATE " + sortOrder.name();
                    break;
                case FinishReadDate:
                    SQL += "b.FINISH_READ_DATE " + sortOrder.name();
                    break;
                case Rating:
                    SQL += "b.RATING " + sortOrder.name();
                    break;
                case MySort:
                    // Sorts by the per-shelf SORT_ORDER of the joined btb row, then newest update,
                    // then BOOK_ID to break ties. This relies on every branch above joining
                    // BooksToBookshelfs as btb.
                    SQL += "btb.SORT_ORDER ASC, b.UPDATE_DATE DESC, b.BOOK_ID ASC ";
                    break;
                case TitleKana:
                    SQL += "b.TITLE_KANA " + sortOrder.name();
                    break;
                case AuthorsNameKana:
                    SQL += "b.AUTHORS_NAME_KANA " + sortOrder.name();
                    break;
                default:
                    // Unlisted sort columns fall back to the newest row id first.
                    SQL += "b._id DESC ";
                    break;
            }
        } else {
            // With no sort column, the newest row id comes first.
            SQL += " ORDER BY b._id DESC ";
        }

        // [0] holds the SQL and [1] the String[] for its ? markers. Both have to be passed on
        // together, because the values only make sense in marker order.
        Object[] result = new Object[2];
        result[0] = SQL;

        Timber.e(SQL);
        result[1] = args.toArray(new String[0]);
        return result;
    }

    /**
     * Lists every book of one shelf with no filters. It selects the full book row plus publisher
     * fields, in the same MySort order as the filtered query.
     */
    private Object[] makeQuery4ForNoConditional(BookShelf bookShelf) {
        Object[] result = new Object[2];
        List<String> args = new ArrayList<>();

        StringBuffer sb = new StringBuffer("SELECT distinct ");
        sb.append(" b._id");
        sb.append(", b.BOOK_ID as B_BOOK_ID");
        sb.append(", b.CONTENTS");
        sb.append(", b.DID_SYNC");
        sb.append(", b.RATING");
        sb.append(", b.FINISH_READ_DATE");
        sb.append(", b.GENRE_ID");
        sb.append(", b.ISBN");
        sb.append(", b.ITEM_NUMBER");
        sb.append(", b.MEMO");
        sb.append(", b.PRICE");
        sb.append(", b.PURCHASE_DATE");
        sb.append(", b.RAKUTEN_URL");
        sb.append(", b.READ_STATE");
        sb.append(", b.REGISTER_DATE");
        sb.append(", b.RELEASE_DATE");
        sb.append(", b.REVIEW");
        sb.append(", b.SERIES_NAME");
        sb.append(", b.SHOULD_LOAD_DETAIL_VALUE");
        sb.append(", b.SIZE");
        sb.append(", b.SPOILER");
        sb.append(", b.SUB_TITLE");
        sb.append(", b.TITLE");
        sb.append(", b.UPDATE_DATE");
        sb.append(", b.EVALUATION");
        sb.append(", b.EVALUATION_POINT");
        sb.append(", b.REVIEW_TITLE");
        sb.append(", b.READ_START_DATE");
        sb.append(",b.ITEM_CAPTION");
        sb.append(",b.AUTHORS_NAME");
        sb.append(",b.AUTHORS_NAME_KANA");
        sb.append(",b.TITLE_KANA");
        sb.append(",b.PUBLISHER_ID");
        // Publisher columns that also exist in Book (REGISTER_DATE, UPDATE_DATE, NORMALIZE_NAME)
        // are aliased so that every column name in the cursor is distinct.
        sb.append(", p.NAME AS P_NAME");
        sb.append(", p.REGISTER_DATE AS P_REGISTER_DATE");
        sb.append(", p.UPDATE_DATE AS P_UPDATE_DATE");
        sb.append(", b.NEW_BOOK_FASTEST");
        sb.append(", b.SHARE_FLAG");
        sb.append(", b.BOOKMEMO");
        sb.append(", b.NORMALIZE_NAME");
        sb.append(", b.SHOP_NAME");
        sb.append(", b.SERIES_NAME_NEW");
        sb.append(", b.SELLER");
        sb.append(", b.SERIES_NO");
        sb.append(", b.SERIES_ID");
        sb.append(", b.NORMALIZE_SERIES_NAME_NEW");
        sb.append(", b.NORMALIZE_SELLER");
        sb.append(", p.NORMALIZE_NAME AS NORMALIZE_PUBLISHER_NAME");
        // Same parenthesis layout as the filtered query: "FROM ((Book ... AND ( btb.BOOKSHELF_ID =
        // id )  ) LEFT JOIN Publisher ... ) ".
        sb.append("  FROM (");
        sb.append("(");
        sb.append("Book AS b");
        sb.append(" INNER JOIN ");
        sb.append("BooksToBookshelfs AS btb");
        sb.append(" ON ");
        sb.append("b._id = btb.BOOK_ID");
        sb.append(" AND ");
        sb.append("( ");
        // The shelf id is written into the text, not bound, so it adds nothing to args.
        sb.append("btb.BOOKSHELF_ID = " + bookShelf.id);
        sb.append(" ) ");
        sb.append("  ");
        sb.append(")");
        sb.append(" LEFT JOIN ");
        sb.append("Publisher AS p ON p._id = b.PUBLISHER_ID");
        sb.append(" ) ");
        String SQL = sb.toString();
        SQL += " ORDER BY ";
        SQL += "btb.SORT_ORDER ASC, b.UPDATE_DATE DESC, b.BOOK_ID ASC ";
        // LIMIT and OFFSET are bound from args in that order, 100000 and 0: at most 100000 rows,
        // starting from the first.
        result[0] = SQL + " LIMIT ? OFFSET ?";

        args.add(Integer.toString(100000));
        args.add(Integer.toString(0));

        // The logged text leaves out the LIMIT and OFFSET part.
        Timber.e(SQL);
        result[1] = args.toArray(new String[0]);
        return result;
    }

    /**
     * Builds the book-list query for one shelf, combining the shelf join with every filter that is
     * set. Each filter bean is used only when non-null and non-empty, and within a bean isAndOr()
     * true joins its terms with "or" while false joins them with "and". Returns { SQL string,
     * String[] bind values }.
     */
    private Object[] makeQuery3(
            FinishReadYearAndMonthBean finishReads, KeywordMemoFilterConditionalBean memo, BookShelfSelect2FilterConditionalBean booksToBookshelfFilters
            , ArrayList<BookShelf> bookShelfs, ReadStatusFilterConditionalBean readStatus, BookShelf bookShelf
            , Integer state, List<String> selectedGenres, TagFilterConditionlBean tags, boolean noAuthor,
                                        AuthorFilterConditionlBean author, KeywordFilterConditionalBean keywordsFilters, RegisterYearAndMonthBean registerYearAndMonth,
                                        ReleaseYearFilterConditionalBean releaseYearBeans, String keywordFinishRead,
                                        RatingFilterConditionalBean ratingBeans
            , Condition hasMemo, Condition hasReview, Condition hasImage, SortOrder sortOrder, SortColumn sortColumn, int offset, int pageSize
            , PublisherFilterConditionalBean publisherFilters, SellerFilterConditionalBean sellers, SeriesNameNewFilterConditionalBean seriesNameNews) {

        String depSqlAllShelf;
        String strSql;
        List<Object> args = new ArrayList<Object>();

        // A shelf with a non-empty server id is listed together with its subtree. A shelf with a
        // null or empty server id falls to the branch that lists shelf 1 only.
        if (null != bookShelf
                && null != bookShelf.serverId
                && bookShelf.serverId.length() != 0) {
            // The filter branch needs both a non-empty selection and a non-empty bookShelfs list.
            // With either empty, the query falls back to the plain shelf-subtree join below.
            if (null != booksToBookshelfFilters && null != booksToBookshelfFilters.getSelectedBookShelfList() && booksToBookshelfFilters.getSelectedBookShelfList().size() != 0
                    && null != bookShelfs && bookShelfs.size() != 0) {
                ArrayList<String> andBookshelfFilterIDs = new ArrayList<>();
                ArrayList<String> notAndBookshelfFilterIDs = new ArrayList<>();


                // Only entries whose condition name equals INCLUDE or NOT_INCLUDE and that carry a
                // non-empty bookshelf id are collected. Entries with a null item, null condition
                // or null name are ignored, not rejected.
                for (Integer key : booksToBookshelfFilters.getSelectedBookShelfList().keySet()) {

                    if (booksToBookshelfFilters.getSelectedBookShelfList().get(key) != null && booksToBookshelfFilters.getSelectedBookShelfList().get(key).getBookShelfItemCondition() != null && booksToBookshelfFilters.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName() != null) {

                        if (ItemCondition.INCLUDE.getName().equals(booksToBookshelfFilters.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName())) {
                            if (!TextUtils.isEmpty(booksToBookshelfFilters.getSelectedBookShelfList().get(key).getBookShelfId())) {
                                String bookShelfId = booksToBookshelfFilters.getSelectedBookShelfList().get(key).getBookShelfId();
                                if (!TextUtils.isEmpty(bookShelfId)) {
                                    andBookshelfFilterIDs.add(bookShelfId);
                                }
                            }
                        } else {
                            if (ItemCondition.NOT_INCLUDE.getName().equals(booksToBookshelfFilters.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName())) {
                                if (!TextUtils.isEmpty(booksToBookshelfFilters.getSelectedBookShelfList().get(key).getBookShelfId())) {
                                    String bookShelfId = booksToBookshelfFilters.getSelectedBookShelfList().get(key).getBookShelfId();
                                    if (!TextUtils.isEmpty(bookShelfId)) {
                                        notAndBookshelfFilterIDs.add(bookShelfId);
                                    }
                                }
                            }
                        }
                    }
                }

                ArrayList<String> andBookshelfIds = new ArrayList<>();
                ArrayList<String> notAndBookshelfIds = new ArrayList<>();
                for (String shelfId : andBookshelfFilterIDs) {
                    for (BookShelf shelf : bookShelfs) {
                        if (shelfId != null && shelf != null && shelf.serverId != null && shelfId.equals(shelf.serverId)) {
                            andBookshelfIds.add(shelf.id + "");
                            break;
                        }
                    }
                }

                for (String shelfId : notAndBookshelfFilterIDs) {
                    for (BookShelf shelf : bookShelfs) {
                        if (shelfId != null && shelf != null && shelf.serverId != null && shelfId.equals(shelf.serverId)) {
                            notAndBookshelfIds.add(shelf.id + "");
                            break;
                        }
                    }
                }


                String andQuerySqlString;
                Log.e("TestQuerySonShelf", "---------start--not--include--------- ");
                ArrayList<BookShelf> chilren = new ArrayList<>();
                // The join is limited to the current shelf and every shelf findBookShlefLooper
                // returns for its server id. Example: shelf id 5 whose looper result holds ids 7
                // and 8 gives "btb.BOOKSHELF_ID = 7 or btb.BOOKSHELF_ID = 8 or btb.BOOKSHELF_ID =
                // 5". The current shelf is added last, so it is never the first term.
                chilren.addAll(findBookShlefLooper(bookShelf.serverId, null, null, true));
                chilren.add(bookShelf);
                if (chilren.size() != 0) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < chilren.size(); i++) {
                        if (i == 0) {
                            if (null != chilren.get(i)) {
                                buffer.append("btb.BOOKSHELF_ID = " + chilren.get(i).id);
                            }
                        } else {
                            if (null != chilren.get(i)) {
                                buffer.append(" or btb.BOOKSHELF_ID = " + chilren.get(i).id);
                            }
                        }
                    }
                    if (buffer.toString().length() != 0) {
                        // depSqlAllShelf deliberately leaves two parentheses from "FROM ((" open.
                        // Every query built from it must close exactly two: one after the shelf
                        // filter and one after the Publisher LEFT JOIN. The shelf list is ANDed
                        // into the INNER JOIN's ON clause rather than the WHERE, which keeps the
                        // WHERE free for the sqls fragments appended later.
                        depSqlAllShelf = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( " + buffer.toString() + " )  ";
                    } else {
                        depSqlAllShelf = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID ";
                    }
                } else {
                    depSqlAllShelf = " FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID ";
                }

                ArrayList<BookShelf> shelfs = new ArrayList<>();
                ArrayList<BookShelf> shelfs2 = new ArrayList<>();

                // Each selected shelf is expanded into its findBookShlefLooper results followed by
                // the shelf itself, looked up in bookShelfs by server id. A filter server id with
                // no match in bookShelfs still contributes its looper results but not itself.
                for (String shelfId : andBookshelfFilterIDs) {
                    if (null != shelfId) {
                        shelfs.addAll(findBookShlefLooper(shelfId, null, null, true));
                        for (BookShelf shelf : bookShelfs) {
                            if (shelfId != null && shelf != null && shelf.serverId != null && shelfId.equals(shelf.serverId)) {
                                shelfs.add(shelf);
                                break;
                            }
                        }
                    }
                }

                for (String shelfId : notAndBookshelfFilterIDs) {
                    if (null != shelfId) {
                        shelfs2.addAll(findBookShlefLooper(shelfId, null, null, true));
                        for (BookShelf shelf : bookShelfs) {
                            if (shelfId != null && shelf != null && shelf.serverId != null && shelfId.equals(shelf.serverId)) {
                                shelfs2.add(shelf);
                                break;
                            }
                        }
                    }
                }
                ArrayList<BookShelf> andShelf = new ArrayList<>();
                ArrayList<BookShelf> andShelf2 = new ArrayList<>();
                ArrayList<Long> andshelfId = new ArrayList();
                ArrayList<Long> notAndShelfId = new ArrayList();
                // Deduplication goes by local id and keeps the first occurrence. A shelf selected
                // directly and also returned as a descendant of another selected shelf would
                // otherwise appear twice in the chain. Null entries are dropped, so andShelf and
                // andShelf2 never hold null.
                for (BookShelf shelf : shelfs) {
                    if (shelf != null && !andshelfId.contains(shelf.id)) {
                        andshelfId.add(shelf.id);
                        andShelf.add(shelf);
                    }
                }

                for (BookShelf shelf : shelfs2) {
                    if (shelf != null && !notAndShelfId.contains(shelf.id)) {
                        notAndShelfId.add(shelf.id);
                        andShelf2.add(shelf);
                    }
                }
                // Shelf id 999999999 stands for books that are in no shelf other than shelf 1.
                StringBuffer strBuffer = new StringBuffer();
                StringBuffer strBuffer2 = new StringBuffer();
                // When isAndOr() is true, include shelves are joined with "or", while exclude
                // shelves are still joined with "and" inside their own group. Example: include 3
                // and 999999999, exclude 4 gives "( btb.BOOKSHELF_ID = 3 or ( b._id not in (...) )
                // ) or ( btb.BOOKSHELF_ID != 4 )".
                if (booksToBookshelfFilters.isAndOr()) {
                    strBuffer.append(" ( ");
                    for (int i = 0; i < andShelf.size(); i++) {
                        if (i == 0) {
                            if (999999999 == andShelf.get(i).id) {
                                strBuffer.append("  ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ");
                            } else {
                                strBuffer.append(" btb.BOOKSHELF_ID = " + andShelf.get(i).id);
                            }
                        } else {
                            if (999999999 == andShelf.get(i).id) {
                                strBuffer.append(" or   ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ");
                            } else {
                                strBuffer.append(" or  btb.BOOKSHELF_ID = " + andShelf.get(i).id);
                            }
                        }
                    }
                    strBuffer.append(" ) ");

                    strBuffer2.append("(");
                    for (int i = 0; i < andShelf2.size(); i++) {
                        if (i == 0) {
                            if (andShelf2.get(i).id == 999999999) {
                                strBuffer2.append("  ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ");
                            } else {
                                strBuffer2.append(" btb.BOOKSHELF_ID != " + andShelf2.get(i).id);
                            }
                        } else {
                            if (andShelf2.get(i).id == 999999999) {
                                strBuffer2.append(" and   ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ");
                            } else {
                                strBuffer2.append(" and  btb.BOOKSHELF_ID != " + andShelf2.get(i).id);
                            }
                        }
                    }
                    strBuffer2.append(" ) ");
                    if (andShelf.size() != 0 && andShelf2.size() != 0) {
                        // The include and exclude groups are joined with "or" here. That branch
                        // runs when isAndOr() is true, and only when both groups hold at least one
                        // shelf. Otherwise the empty "( ) " buffer is left out, because an empty
                        // parenthesised group is not valid SQL.
                        andQuerySqlString = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID" + depSqlAllShelf + " AND ( " + strBuffer.toString() + " or " + strBuffer2.toString() + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else if (andShelf.size() != 0) {
                        andQuerySqlString = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID" + depSqlAllShelf + " AND ( " + strBuffer.toString() + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else {
                        if (andShelf2.size() != 0) {
                            andQuerySqlString = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID" + depSqlAllShelf + " AND ( " + strBuffer2.toString() + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        } else {
                            andQuerySqlString = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID" + depSqlAllShelf + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        }
                    }
                } else {
                    // When isAndOr() is false, both the include terms and the combined groups are
                    // joined with "and". The 999999999 marker keeps the same meaning in both
                    // modes: "not in" the other-shelf set when included, and "in" it when
                    // excluded.
                    strBuffer.append("(");
                    for (int i = 0; i < andShelf.size(); i++) {
                        if (i == 0) {
                            if (andShelf.get(i).id == 999999999) {
                                strBuffer.append("  ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ");
                            } else {
                                strBuffer.append(" btb.BOOKSHELF_ID = " + andShelf.get(i).id);
                            }
                        } else {
                            if (andShelf.get(i).id == 999999999) {
                                strBuffer.append(" and   ( b._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ");
                            } else {
                                strBuffer.append(" and  btb.BOOKSHELF_ID = " + andShelf.get(i).id);
                            }
                        }
                    }
                    strBuffer.append(" ) ");
                    strBuffer2.append("(");
                    for (int i = 0; i < andShelf2.size(); i++) {
                        if (i == 0) {
                            if (andShelf2.get(i).id == 999999999) {
                                strBuffer2.append(" ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ");
                            } else {
                                strBuffer2.append(" btb.BOOKSHELF_ID != " + andShelf2.get(i).id);
                            }
                        } else {
                            if (andShelf2.get(i).id == 999999999) {
                                strBuffer2.append(" and   ( b._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ");
                            } else {
                                strBuffer2.append(" and  btb.BOOKSHELF_ID != " + andShelf2.get(i).id);
                            }
                        }
                    }
                    strBuffer2.append(" ) ");
                    if (andShelf.size() != 0 && andShelf2.size() != 0) {
                        andQuerySqlString = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID" + depSqlAllShelf + " AND ( " + strBuffer.toString() + " and " + strBuffer2.toString() + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else if (andShelf.size() != 0) {
                        andQuerySqlString = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID" + depSqlAllShelf + " AND ( " + strBuffer.toString() + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                    } else {
                        if (andShelf2.size() != 0) {
                            andQuerySqlString = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID" + depSqlAllShelf + " AND ( " + strBuffer2.toString() + " )  ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        } else {
                            andQuerySqlString = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID" + depSqlAllShelf + " ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ";
                        }
                    }
                }
                strSql = andQuerySqlString;
            } else {
                // Without shelf filters the join is limited to the current shelf and its
                // findBookShlefLooper results, in the same order as above. The string closes both
                // "FROM ((" parentheses itself.
                StringBuffer buffer = new StringBuffer("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( ");
                ArrayList<BookShelf> chilren = new ArrayList<>();
                chilren.addAll(findBookShlefLooper(bookShelf.serverId, null, null, true));
                chilren.add(bookShelf);
                for (int i = 0; i < chilren.size(); i++) {
                    if (i == 0) {
                        buffer.append("btb.BOOKSHELF_ID = " + chilren.get(i).id);
                    } else {
                        buffer.append(" or btb.BOOKSHELF_ID = " + chilren.get(i).id);
                    }
                }
                strSql = buffer.append(" )   ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ").toString();
            }

        } else {
            Log.e("conditionRead", "BOOKSHELF_ID : " + bookShelfs);
            Log.e("conditionRead", "bookShelf.id : " + bookShelf.id);
            bookShelf.serverId = "111111";
            StringBuffer buffer2 = new StringBuffer();
            // Without a server id the listing is fixed to links on shelf 1, whatever shelf was
            // passed in.
            buffer2.append("SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS P_NAME, p.REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b.NEW_BOOK_FASTEST, b.BOOKMEMO, b.NORMALIZE_NAME,b.SELLER,b.SERIES_NAME_NEW,b.SERIES_NO,b.SERIES_ID FROM ((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND ( btb.BOOKSHELF_ID = 1 ) ) LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID ) ");

            strSql = buffer2.toString();

        }

        // Each entry is one self-contained condition, and all entries are ANDed into the WHERE
        // clause at the end.
        ArrayList<String> sqls = new ArrayList<>();
        if (tags != null && tags.getSelectedTagList() != null && tags.getSelectedTagList().size() != 0) {
            // The tag helper appends its fragments to the same list, so they are ANDed with the
            // rest. It gets no access to args, so its fragments cannot use "?" placeholders.
            FilterBookUtil.createSqlForfilterByTag(tags, sqls);
        }

        Log.e("setConditionString", "state : " + state);
        if (noAuthor) {
            // This clause matches books with no AuthorsToBooks row at all.
            sqls.add("NOT EXISTS(SELECT * FROM AuthorsToBooks as atb WHERE atb.BOOK_ID = b._id)");
        }
        if (finishReads != null && finishReads.getSelectedFinishReadYearAndMonthList() != null && finishReads.getSelectedFinishReadYearAndMonthList().size() != 0) {
            ArrayList<String> andFinishedReadList = new ArrayList<>();
            ArrayList<String> notAndFinishedReadList = new ArrayList<>();
            HashMap<Integer, ArrayList<String>> andFinishedMap = new HashMap<>();
            HashMap<Integer, ArrayList<String>> notAndFinishedMap = new HashMap();
            // Keys are cast to Long, so the finish-read map must be keyed by Long. Any other key
            // type throws ClassCastException here. The seller and series sections rely on the same
            // precondition.
            Set set = finishReads.getSelectedFinishReadYearAndMonthList().keySet();
            for (Iterator iter = set.iterator(); iter.hasNext(); ) {
                long itemKey = (Long) iter.next();

                if (finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey) != null && finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getFinishReadYearAndMonthItemCondition() != null
                        && ItemCondition.INCLUDE.getName().equals(finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getFinishReadYearAndMonthItemCondition().getName())) {
                    if (null != finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth()
                            && null != finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getYearAndPosition()
                            && null != finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getMonthAndPosition()) {
                        int key = finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getYearAndPosition().getYear();
                        int fin = finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getMonthAndPosition().getMonth();

                        // Every included year gets a map entry before the month is classified, so
                        // a year that has only single-month selections still maps to an empty
                        // list. Example: 2020-03 and a whole-year 2021 give the flat list
                        // ["2020-03"] and the map {2020: [], 2021: ["2021-99"]}.
                        if (!andFinishedMap.containsKey(key)) {
                            andFinishedMap.put(key, new ArrayList<>());
                        }
                        String mon;
                        // Year 999999999 is passed through as the bare string "999999999" instead
                        // of a year-month. Its month value is ignored for building the string,
                        // though it still decides between the flat list and the map.
                        if (999999999 == key) {
                            mon = "999999999";
                        } else {
                            // Months below 10 get a leading zero so the string matches a "yyyy-MM"
                            // date prefix. Example: year 2020, month 3 gives "2020-03", and month
                            // 11 gives "2020-11".
                            if (10 > fin) {
                                mon = key + "-" + "0" + fin;
                            } else {
                                mon = key + "-" + fin;
                            }
                        }

                        // Position or month 99 marks a whole-year selection.
                        if (finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getMonthAndPosition().getPosition() != 99 && finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getMonthAndPosition().getMonth() != 99) {
                            // Single months go to the flat list as "yyyy-MM". The year-keyed map
                            // only receives whole-year strings, which keep the 99 as their month
                            // part, for example "2021-99".
                            andFinishedReadList.add(mon);
                        } else {
                            ArrayList<String> mons = andFinishedMap.get(key);
                            mons.add(mon);
                            andFinishedMap.put(key, mons);
                        }
                    }
                } else {
                    if (finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey) != null
                            && finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getFinishReadYearAndMonthItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getFinishReadYearAndMonthItemCondition().getName())) {
                        if (finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth() != null
                                && finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getYearAndPosition() != null
                                && finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getMonthAndPosition() != null) {
                            int key = finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getYearAndPosition().getYear();
                            int fin = finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getMonthAndPosition().getMonth();
                            if (!notAndFinishedMap.containsKey(key)) {
                                notAndFinishedMap.put(key, new ArrayList<>());
                            }
                            String mon;
                            if (key == 999999999) {
                                mon = "999999999";
                            } else {
                                if (10 > fin) {
                                    mon = key + "-" + "0" + fin;
                                } else {
                                    mon = key + "-" + fin;
                                }
                            }

                            if (finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getMonthAndPosition().getPosition() != 99 && finishReads.getSelectedFinishReadYearAndMonthList().get(itemKey).getYearAndMonth().getMonthAndPosition().getMonth() != 99) {
                                notAndFinishedReadList.add(mon);
                            } else {
                                ArrayList<String> mons = notAndFinishedMap.get(key);
                                mons.add(mon);
                                notAndFinishedMap.put(key, mons);
                            }
                        }
                    }
                }
            }
            // The fragment's closing parenthesis is appended here, so the helper's string must
            // leave exactly one parenthesis open. The helpers receive no args list, so whatever
            // they return cannot use "?" placeholders.
            if (finishReads.isAndOr()) {
                sqls.add(getFinishReadIsORSqlString(andFinishedReadList, andFinishedMap, notAndFinishedReadList, notAndFinishedMap) + " ) ");
            } else {
                sqls.add(getFinishReadIsANDSqlString(andFinishedReadList, andFinishedMap, notAndFinishedReadList, notAndFinishedMap) + " ) ");
            }

        }

        if (registerYearAndMonth != null && registerYearAndMonth.getSelectedRegisterYearAndMonthList() != null && registerYearAndMonth.getSelectedRegisterYearAndMonthList().size() != 0) {
            ArrayList<String> andRegister = new ArrayList<>();
            ArrayList<String> notAndRegister = new ArrayList<>();
            Set set = registerYearAndMonth.getSelectedRegisterYearAndMonthList().keySet();
            for (Iterator iter = set.iterator(); iter.hasNext(); ) {
                long itemKey = (Long) iter.next();

                if (registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey) != null && registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonthItemCondition() != null
                        && ItemCondition.INCLUDE.getName().equals(registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonthItemCondition().getName())) {
                    if (null != registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth()
                            && null != registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth().getYearAndPosition()
                            && null != registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth().getMonthAndPosition()) {
                        String mon;
                        int key = registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth().getYearAndPosition().getYear();
                        int fin = registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth().getMonthAndPosition().getMonth();
                        // Month 99 selects the whole year, giving a bare year string such as
                        // "2021" that matches any month. Other months are zero-padded as in the
                        // finish-read section, for example "2021-04".
                        if (fin == 99) {
                            mon = key + "";
                        } else {
                            if (10 > fin) {
                                mon = key + "-" + "0" + fin;
                            } else {
                                mon = key + "-" + fin;
                            }
                        }
                        andRegister.add(mon);
                    }
                } else {
                    if (registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey) != null
                            && registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonthItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonthItemCondition().getName())) {
                        if (null != registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth()
                                && null != registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth().getYearAndPosition()
                                && null != registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth().getMonthAndPosition()) {
                            String mon;
                            int key = registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth().getYearAndPosition().getYear();
                            int fin = registerYearAndMonth.getSelectedRegisterYearAndMonthList().get(itemKey).getRegisterYearAndMonth().getMonthAndPosition().getMonth();
                            if (fin == 99) {
                                mon = key + "";
                            } else {
                                if (10 > fin) {
                                    mon = key + "-" + "0" + fin;
                                } else {
                                    mon = key + "-" + fin;
                                }
                            }
                            notAndRegister.add(mon);
                        }
                    }
                }


            }
            // The closing parenthesis is added here, and the helper must leave one open. isAndOr()
            // is passed through, so the helper alone decides how the two lists are joined.
            sqls.add(getRegisterIsAndOrSqlString(andRegister, notAndRegister, registerYearAndMonth.isAndOr()) + " ) ");
        }

        if (author != null && author.getSelectedAuthorList() != null && author.getSelectedAuthorList().size() != 0) {

            ArrayList<Long> sqlListAuthorInclude = new ArrayList<>();
            ArrayList<Long> sqlListAuthorNotInclude = new ArrayList<>();
            ArrayList<String> sqlListAuthorIncludeName = new ArrayList<>();
            ArrayList<String> sqlListAuthorNotIncludeName = new ArrayList<>();


            Set set = author.getSelectedAuthorList().keySet();
            boolean andAuthor2 = false;
            boolean notandAuthor2 = false;
            for (Iterator iter = set.iterator(); iter.hasNext(); ) {
                long key = (Long) iter.next();
                if (author.getSelectedAuthorList().get(key) != null && author.getSelectedAuthorList().get(key).getAuthorItemCondition() != null
                        && author.getSelectedAuthorList().get(key).getAuthorItemCondition().getName().equals(ItemCondition.INCLUDE.getName())) {
                    Author au = author.getSelectedAuthorList().get(key).getAuthorAndCount().author;
                    if (null != au) {
                        // Author id 999999999 stands for books without any author.
                        if (999999999 == au.id) {
                            andAuthor2 = true;
                        } else {

                            // An author is matched by NORMALIZE_NAME only when a normalized name
                            // exists and the "needFormatAuthorName" preference is false. Otherwise
                            // the author id is used. Name matching finds the book under any Author
                            // row sharing that normalized name, not only the selected one.
                            if (au.normalizeName != null && !spHelper.getBoolean("needFormatAuthorName")) {
                                // Single quotes are doubled because the name is embedded between
                                // single quotes as an SQL literal, not bound through "?". Example:
                                // O'Hara becomes 'O''Hara'.
                                sqlListAuthorIncludeName.add("'" + au.normalizeName.replaceAll("%", "%%").replaceAll("'", "''") + "'");
                            } else {
                                sqlListAuthorInclude.add(au.id);
                            }

                        }
                    }
                } else if (author.getSelectedAuthorList().get(key) != null && author.getSelectedAuthorList().get(key).getAuthorItemCondition() != null
                        && author.getSelectedAuthorList().get(key).getAuthorItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {
                    Author au = author.getSelectedAuthorList().get(key).getAuthorAndCount().author;
                    if (null != au) {
                        if (999999999 == au.id) {
                            notandAuthor2 = true;
                        } else {
                            if (au.normalizeName != null && !spHelper.getBoolean("needFormatAuthorName")) {
                                sqlListAuthorNotIncludeName.add("'" + au.normalizeName.replaceAll("%", "%%").replaceAll("'", "''") + "'");
                            } else {
                                sqlListAuthorNotInclude.add(au.id);
                            }
                        }

                    }
                }
            }
            boolean andAuthorAll = false;
            boolean notandAuthorAll = false;
            StringBuffer buffer = new StringBuffer();
            if (andAuthor2) {
                andAuthorAll = true;
            }
            if (notandAuthor2) {
                notandAuthorAll = true;
            }
            // When isAndOr() is true, every author term is joined with "or". A book passes if it
            // has any included author, lacks any excluded author, or matches a no-author marker.
            if (author.isAndOr()) {
                StringBuffer sqlIncllude = new StringBuffer();
                StringBuffer sqlNotIncllude = new StringBuffer();
                StringBuffer sqlNotIncllude2 = new StringBuffer();
                if (sqlListAuthorInclude.size() != 0 && sqlListAuthorNotInclude.size() != 0) {
                    sqlIncllude.append(" ( ");
                    for (int i = 0; i < sqlListAuthorInclude.size(); i++) {

                        if (i == 0) {
                            sqlIncllude.append(" ( " + sqlListAuthorInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            sqlIncllude.append(" or ( " + sqlListAuthorInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                    for (int i = 0; i < sqlListAuthorNotInclude.size(); i++) {
                        if (i == 0) {
                            // The first not-include term also starts with " or ", because in this
                            // branch the include id terms always come before it.
                            sqlNotIncllude.append(" or ( " + sqlListAuthorNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            sqlNotIncllude.append(" or ( " + sqlListAuthorNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }
                    sqlIncllude.append(sqlNotIncllude);

                } else {
                    sqlIncllude.append(" ( ");
                    if (sqlListAuthorInclude.size() != 0) {
                        for (int i = 0; i < sqlListAuthorInclude.size(); i++) {

                            if (i == 0) {
                                sqlIncllude.append(" ( " + sqlListAuthorInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                            } else {
                                sqlIncllude.append(" or ( " + sqlListAuthorInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                            }
                        }

                    } else if (sqlListAuthorNotInclude.size() != 0) {
                        for (int i = 0; i < sqlListAuthorNotInclude.size(); i++) {
                            if (i == 0) {
                                sqlNotIncllude.append(" ( " + sqlListAuthorNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                            } else {
                                sqlNotIncllude.append(" or ( " + sqlListAuthorNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                            }
                        }
                        sqlIncllude.append(sqlNotIncllude);
                    }
                }
                if (sqlListAuthorIncludeName.size() != 0 && sqlListAuthorNotIncludeName.size() != 0) {
                    for (int i = 0; i < sqlListAuthorIncludeName.size(); i++) {
                        // The first name term goes without a leading conjunction only when no id
                        // term was written before it. If any id list is non-empty, the id terms
                        // already opened the chain and every name term must start with "or" ("and"
                        // in the AND branch).
                        if (i == 0 && sqlListAuthorInclude.size() == 0 && sqlListAuthorNotInclude.size() == 0) {
                            sqlIncllude.append(" ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorIncludeName.get(i) + " ) ) ");
                        } else {
                            sqlIncllude.append(" or ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorIncludeName.get(i) + " ) ) ");
                        }
                    }

                    for (int i = 0; i < sqlListAuthorNotIncludeName.size(); i++) {
                        if (i == 0 && sqlListAuthorInclude.size() == 0 && sqlListAuthorNotInclude.size() == 0) {
                            sqlNotIncllude2.append(" or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorNotIncludeName.get(i) + " ) ) ");
                        } else {
                            sqlNotIncllude2.append(" or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorNotIncludeName.get(i) + " ) ) ");
                        }
                    }
                    sqlIncllude.append(sqlNotIncllude2);
                } else {
                    if (sqlListAuthorIncludeName.size() != 0) {
                        for (int i = 0; i < sqlListAuthorIncludeName.size(); i++) {
                            if (i == 0 && sqlListAuthorInclude.size() == 0 && sqlListAuthorNotInclude.size() == 0) {
                                sqlIncllude.append(" ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorIncludeName.get(i) + " ) ) ");
                            } else {
                                sqlIncllude.append(" or ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorIncludeName.get(i) + " ) ) ");
                            }
                        }
                    } else if (sqlListAuthorNotIncludeName.size() != 0) {
                        for (int i = 0; i < sqlListAuthorNotIncludeName.size(); i++) {
                            if (i == 0 && sqlListAuthorInclude.size() == 0 && sqlListAuthorNotInclude.size() == 0) {
                                sqlIncllude.append(" ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorNotIncludeName.get(i) + " ) ) ");
                            } else {
                                sqlIncllude.append(" or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorNotIncludeName.get(i) + " ) ) ");
                            }
                        }
                    }
                }
                // The buffer opens with " ( ", which is 3 characters. A length above 5 therefore
                // means at least one id or name term was written, and the marker clauses need a
                // leading conjunction. At 5 or below they are written bare.
                if (sqlIncllude.length() > 5) {
                    if (andAuthorAll) {
                        sqlIncllude.append(" or ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }

                    if (notandAuthorAll) {
                        sqlIncllude.append(" or ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                } else {
                    if (andAuthorAll) {
                        sqlIncllude.append(" ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }

                    if (notandAuthorAll) {
                        sqlIncllude.append(" ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ");

                    }
                }

                buffer = sqlIncllude;

            } else {
                // When isAndOr() is false, every author term is joined with "and". This buffer and
                // the OR-mode buffer both start with " ( ", and the shared " ) " below closes it.
                buffer.append(" ( ");
                if (sqlListAuthorInclude.size() != 0 && sqlListAuthorNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListAuthorInclude.size(); i++) {

                        if (i == 0) {
                            buffer.append(" ( " + sqlListAuthorInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            buffer.append(" and ( " + sqlListAuthorInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                    for (int i = 0; i < sqlListAuthorNotInclude.size(); i++) {
                        if (i == 0) {
                            buffer.append(" and ( " + sqlListAuthorNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            buffer.append(" and ( " + sqlListAuthorNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }
                    }

                } else if (sqlListAuthorInclude.size() != 0) {
                    for (int i = 0; i < sqlListAuthorInclude.size(); i++) {

                        if (i == 0) {
                            buffer.append(" ( " + sqlListAuthorInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            buffer.append(" and ( " + sqlListAuthorInclude.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");

                        }
                    }
                } else if (sqlListAuthorNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListAuthorNotInclude.size(); i++) {
                        if (i == 0) {
                            buffer.append(" ( " + sqlListAuthorNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        } else {
                            buffer.append(" and ( " + sqlListAuthorNotInclude.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ");
                        }

                    }
                }
                if (sqlListAuthorIncludeName.size() != 0 && sqlListAuthorNotIncludeName.size() != 0) {
                    for (int i = 0; i < sqlListAuthorIncludeName.size(); i++) {
                        if (i == 0 && sqlListAuthorInclude.size() == 0 && sqlListAuthorNotInclude.size() == 0) {
                            buffer.append(" ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorIncludeName.get(i) + " ) ) ");
                        } else {
                            buffer.append(" and ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorIncludeName.get(i) + " ) ) ");
                        }
                    }

                    for (int i = 0; i < sqlListAuthorNotIncludeName.size(); i++) {
                        if (i == 0 && sqlListAuthorInclude.size() == 0 && sqlListAuthorNotInclude.size() == 0) {
                            buffer.append(" and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorNotIncludeName.get(i) + " ) ) ");
                        } else {
                            buffer.append(" and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorNotIncludeName.get(i) + " ) ) ");
                        }
                    }

                } else {
                    if (sqlListAuthorIncludeName.size() != 0) {
                        for (int i = 0; i < sqlListAuthorIncludeName.size(); i++) {
                            if (i == 0 && sqlListAuthorInclude.size() == 0 && sqlListAuthorNotInclude.size() == 0) {
                                buffer.append(" ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorIncludeName.get(i) + " ) ) ");
                            } else {
                                buffer.append(" and ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorIncludeName.get(i) + " ) ) ");
                            }
                        }
                    } else if (sqlListAuthorNotIncludeName.size() != 0) {
                        for (int i = 0; i < sqlListAuthorNotIncludeName.size(); i++) {
                            if (i == 0 && sqlListAuthorInclude.size() == 0 && sqlListAuthorNotInclude.size() == 0) {
                                buffer.append(" ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorNotIncludeName.get(i) + " ) ) ");
                            } else {
                                buffer.append(" and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + sqlListAuthorNotIncludeName.get(i) + " ) ) ");
                            }
                        }
                    }
                }

                if (buffer.length() > 5) {
                    if (andAuthorAll) {
                        buffer.append(" and ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }

                    if (notandAuthorAll) {
                        buffer.append(" and ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                } else {
                    if (andAuthorAll) {
                        buffer.append(" ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }

                    if (notandAuthorAll) {
                        buffer.append(" ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ");
                    }
                }
            }
            // This single closing parenthesis balances the " ( " opened at the start of whichever
            // branch built the buffer.
            buffer.append(" ) ");
            sqls.add(buffer.toString());
        }

        // Quotes in keywords are doubled because they end up inside quoted literals. A null or
        // empty keyword skips the escaping but is still added to its list.
        if (keywordsFilters != null && keywordsFilters.getSelectedKeywordList() != null && keywordsFilters.getSelectedKeywordList().size() != 0) {

            ArrayList<String> sqlListKeywordInclude = new ArrayList<>();
            ArrayList<String> sqlListKeywordNotInclude = new ArrayList<>();

            List<Integer> set1 = new ArrayList();
            set1.addAll(keywordsFilters.getSelectedKeywordList().keySet());
            for (Integer key : set1) {

                if (null != keywordsFilters.getSelectedKeywordList() && keywordsFilters.getSelectedKeywordList().get(key) != null && keywordsFilters.getSelectedKeywordList().get(key).getKeywordItemCondition()
                        != null && ItemCondition.INCLUDE.getName().equals(keywordsFilters.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String keywordFilter = keywordsFilters.getSelectedKeywordList().get(key).getKeyword();
                    if (!TextUtils.isEmpty(keywordFilter)) {
                        keywordFilter = keywordFilter.replaceAll("%", "%%").replaceAll("'", "''");
                    }
                    sqlListKeywordInclude.add(keywordFilter);
                } else if (null != keywordsFilters.getSelectedKeywordList() && keywordsFilters.getSelectedKeywordList().get(key) != null && keywordsFilters.getSelectedKeywordList().get(key).getKeywordItemCondition()
                        != null && ItemCondition.NOT_INCLUDE.getName().equals(keywordsFilters.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String keywordFilter = keywordsFilters.getSelectedKeywordList().get(key).getKeyword();
                    if (!TextUtils.isEmpty(keywordFilter)) {
                        keywordFilter = keywordFilter.replaceAll("%", "%%").replaceAll("'", "''");
                    }
                    sqlListKeywordNotInclude.add(keywordFilter);
                }
            }
            // When isAndOr() is true, all keyword terms are joined with "or"; otherwise they are
            // joined with "and". The SQL for each term comes from createKeywordIncludeQuerySql or
            // createKeywordNotIncludeQuerySql.
            if (keywordsFilters.isAndOr()) {
                String buffer = "";
                if (sqlListKeywordInclude.size() != 0 && sqlListKeywordNotInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordInclude.size(); i++) {
                        String keyword = sqlListKeywordInclude.get(i);

                        if (i != 0) {
                            buffer += " or ";
                        }
                        buffer += createKeywordIncludeQuerySql(keyword);
                    }

                    for (int i = 0; i < sqlListKeywordNotInclude.size(); i++) {
                        String keyword = sqlListKeywordNotInclude.get(i);
                        buffer = buffer + "or" + createKeywordNotIncludeQuerySql(keyword);
                    }

                } else if (sqlListKeywordInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordInclude.size(); i++) {
                        String keyword = sqlListKeywordInclude.get(i);

                        if (i != 0) {
                            buffer += " or ";
                        }
                        buffer += createKeywordIncludeQuerySql(keyword);
                    }
                } else {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordNotInclude.size(); i++) {
                        String keyword = sqlListKeywordNotInclude.get(i);
                        if (i != 0) {
                            buffer += " or ";
                        }
                        buffer += createKeywordNotIncludeQuerySql(keyword);

                    }
                }
                buffer += " ) ";
                sqls.add(buffer);
            } else {
                String buffer = "";
                if (sqlListKeywordInclude.size() != 0 && sqlListKeywordNotInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordInclude.size(); i++) {
                        String keyword = sqlListKeywordInclude.get(i);

                        if (i != 0) {
                            buffer += " and ";
                        }
                        buffer += createKeywordIncludeQuerySql(keyword);
                    }

                    for (int i = 0; i < sqlListKeywordNotInclude.size(); i++) {
                        String keyword = sqlListKeywordNotInclude.get(i);
                        buffer = buffer + "and" + createKeywordNotIncludeQuerySql(keyword);
                    }

                } else if (sqlListKeywordInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordInclude.size(); i++) {
                        String keyword = sqlListKeywordInclude.get(i);

                        if (i != 0) {
                            buffer += " and ";
                        }
                        buffer += createKeywordIncludeQuerySql(keyword);
                    }
                } else {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordNotInclude.size(); i++) {
                        String keyword = sqlListKeywordNotInclude.get(i);
                        if (i != 0) {
                            buffer += " and ";
                        }
                        buffer += createKeywordNotIncludeQuerySql(keyword);

                    }
                }
                buffer += " ) ";
                sqls.add(buffer);
            }
        }


        if (memo != null && memo.getSelectedKeywordList() != null && memo.getSelectedKeywordList().size() != 0) {

            ArrayList<String> sqlListKeywordInclude = new ArrayList<>();
            ArrayList<String> sqlListKeywordNotInclude = new ArrayList<>();

            List<Integer> set2 = new ArrayList();
            set2.addAll(memo.getSelectedKeywordList().keySet());
            for (Integer key : set2) {

                if (null != memo.getSelectedKeywordList() && memo.getSelectedKeywordList().get(key) != null && memo.getSelectedKeywordList().get(key).getKeywordItemCondition()
                        != null && ItemCondition.INCLUDE.getName().equals(memo.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {

                    String keywordFilter = memo.getSelectedKeywordList().get(key).getKeyword();
                    if (!TextUtils.isEmpty(keywordFilter)) {
                        keywordFilter = keywordFilter.replaceAll("%", "%%").replaceAll("'", "''");
                    }
                    sqlListKeywordInclude.add(keywordFilter);
                } else if (null != memo.getSelectedKeywordList() && memo.getSelectedKeywordList().get(key) != null && memo.getSelectedKeywordList().get(key).getKeywordItemCondition()
                        != null && ItemCondition.NOT_INCLUDE.getName().equals(memo.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String keywordFilter = memo.getSelectedKeywordList().get(key).getKeyword();
                    if (!TextUtils.isEmpty(keywordFilter)) {
                        keywordFilter = keywordFilter.replaceAll("%", "%%").replaceAll("'", "''");
                    }
                    sqlListKeywordNotInclude.add(keywordFilter);
                }
            }
            // The memo filter follows the same structure as the keyword filter, with
            // createMemoIncludeQuerySql and createMemoNotIncludeQuerySql building each term.
            if (memo.isAndOr()) {
                String buffer = "";
                if (sqlListKeywordInclude.size() != 0 && sqlListKeywordNotInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordInclude.size(); i++) {
                        String keyword = sqlListKeywordInclude.get(i);

                        if (i != 0) {
                            buffer += " or ";
                        }
                        buffer += createMemoIncludeQuerySql(keyword);
                    }

                    for (int i = 0; i < sqlListKeywordNotInclude.size(); i++) {
                        String keyword = sqlListKeywordNotInclude.get(i);
                        buffer = buffer + " or " + createMemoNotIncludeQuerySql(keyword);
                    }

                } else if (sqlListKeywordInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordInclude.size(); i++) {
                        String keyword = sqlListKeywordInclude.get(i);

                        if (i != 0) {
                            buffer += " or ";
                        }
                        buffer += createMemoIncludeQuerySql(keyword);
                    }
                } else {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordNotInclude.size(); i++) {
                        String keyword = sqlListKeywordNotInclude.get(i);
                        if (i != 0) {
                            buffer += " or ";
                        }
                        buffer += createMemoNotIncludeQuerySql(keyword);

                    }
                }
                buffer += " ) ";
                sqls.add(buffer);
            } else {
                String buffer = "";
                if (sqlListKeywordInclude.size() != 0 && sqlListKeywordNotInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordInclude.size(); i++) {
                        String keyword = sqlListKeywordInclude.get(i);

                        if (i != 0) {
                            buffer += " and ";
                        }
                        buffer += createMemoIncludeQuerySql(keyword);
                    }

                    for (int i = 0; i < sqlListKeywordNotInclude.size(); i++) {
                        String keyword = sqlListKeywordNotInclude.get(i);
                        buffer = buffer + " and " + createMemoNotIncludeQuerySql(keyword);
                    }

                } else if (sqlListKeywordInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordInclude.size(); i++) {
                        String keyword = sqlListKeywordInclude.get(i);

                        if (i != 0) {
                            buffer += " and ";
                        }
                        buffer += createMemoIncludeQuerySql(keyword);
                    }
                } else {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListKeywordNotInclude.size(); i++) {
                        String keyword = sqlListKeywordNotInclude.get(i);
                        if (i != 0) {
                            buffer += " and ";
                        }
                        buffer += createMemoNotIncludeQuerySql(keyword);

                    }
                }
                buffer += " ) ";
                sqls.add(buffer);
            }
        }


        // This is one of the few sections that binds values through "?". It must stay in the same
        // relative order to the read-status, release-year and finish-read-keyword sections,
        // because args is filled in code order and the fragments are joined in the same order.
        if (selectedGenres != null && selectedGenres.size() > 0) {
            List<String> genreConditions = new ArrayList<>();
            for (String genre : selectedGenres) {
                genreConditions.add("GENRE_ID LIKE ? or GENRE_ID LIKE ?");
                // The two values must be pushed in the same order as the two "?" in the condition
                // just added, and in step with sqls. Example: genre "101" binds "101%" (GENRE_ID
                // starts with 101) and "%/101%" (101 appears after a slash anywhere in GENRE_ID).
                args.add(genre + "%");
                args.add("%/" + genre + "%");
            }
            sqls.add("(" + TextUtils.join(" or ", genreConditions) + ")");
        }

        if (publisherFilters != null && publisherFilters.getSelectedPublisherList() != null && publisherFilters.getSelectedPublisherList().size() != 0) {
            ArrayList<Long> sqlListPublisherInclude = new ArrayList<>();
            ArrayList<Long> sqlListPublisherNotInclude = new ArrayList<>();

            for (Integer key : publisherFilters.getSelectedPublisherList().keySet()) {
                if (publisherFilters.getSelectedPublisherList().get(key) != null
                        && publisherFilters.getSelectedPublisherList().get(key).getPublisherItemCondition() != null && ItemCondition.INCLUDE.getName().equals(publisherFilters.getSelectedPublisherList().get(key).getPublisherItemCondition().getName())) {
                    Publisher publisher = publisherFilters.getSelectedPublisherList().get(key).getPublisher();
                    if (publisher != null) {
                        sqlListPublisherInclude.add(publisher.id);
                    }
                } else if (publisherFilters.getSelectedPublisherList().get(key) != null
                        && publisherFilters.getSelectedPublisherList().get(key).getPublisherItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(publisherFilters.getSelectedPublisherList().get(key).getPublisherItemCondition().getName())) {
                    Publisher publisher = publisherFilters.getSelectedPublisherList().get(key).getPublisher();
                    if (publisher != null) {
                        sqlListPublisherNotInclude.add(publisher.id);
                    }
                }
            }
            // Publisher comes from a LEFT JOIN, so a book without a publisher has p._id NULL. It
            // then matches neither "p._id =" nor "p._id !=".
            String buffer = " ( ";
            if (publisherFilters.isAndOr()) {
                if (sqlListPublisherInclude.size() != 0 && sqlListPublisherNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListPublisherInclude.size(); i++) {
                        if (i == 0) {
                            buffer = buffer + " p._id = " + sqlListPublisherInclude.get(i);
                        } else {
                            buffer = buffer + " or p._id = " + sqlListPublisherInclude.get(i);
                        }
                    }
                    for (int i = 0; i < sqlListPublisherNotInclude.size(); i++) {
                        buffer = buffer + " or p._id != " + sqlListPublisherNotInclude.get(i);
                    }
                } else if (sqlListPublisherInclude.size() != 0) {
                    for (int i = 0; i < sqlListPublisherInclude.size(); i++) {
                        if (i == 0) {
                            buffer = buffer + " p._id = " + sqlListPublisherInclude.get(i);
                        } else {
                            buffer = buffer + " or p._id = " + sqlListPublisherInclude.get(i);
                        }
                    }
                } else if (sqlListPublisherNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListPublisherNotInclude.size(); i++) {
                        if (i == 0) {
                            buffer = buffer + " p._id != " + sqlListPublisherNotInclude.get(i);
                        } else {
                            buffer = buffer + " or p._id != " + sqlListPublisherNotInclude.get(i);
                        }
                    }
                }
            } else {
                if (sqlListPublisherInclude.size() != 0 && sqlListPublisherNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListPublisherInclude.size(); i++) {
                        if (i == 0) {
                            buffer = buffer + " p._id = " + sqlListPublisherInclude.get(i);
                        } else {
                            buffer = buffer + " and p._id = " + sqlListPublisherInclude.get(i);
                        }
                    }
                    for (int i = 0; i < sqlListPublisherNotInclude.size(); i++) {
                        buffer = buffer + " and p._id != " + sqlListPublisherNotInclude.get(i);
                    }
                } else if (sqlListPublisherInclude.size() != 0) {
                    for (int i = 0; i < sqlListPublisherInclude.size(); i++) {
                        if (i == 0) {
                            buffer = buffer + " p._id = " + sqlListPublisherInclude.get(i);
                        } else {
                            buffer = buffer + " and p._id = " + sqlListPublisherInclude.get(i);
                        }
                    }
                } else if (sqlListPublisherNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListPublisherNotInclude.size(); i++) {
                        if (i == 0) {
                            buffer = buffer + " p._id != " + sqlListPublisherNotInclude.get(i);
                        } else {
                            buffer = buffer + " and p._id != " + sqlListPublisherNotInclude.get(i);
                        }
                    }
                }
            }
            sqls.add(buffer + " ) ");
        }

        if (readStatus != null && readStatus.getSelectedReadStatusList() != null && readStatus.getSelectedReadStatusList().size() != 0) {
            ArrayList sqlListReadStatusInclude = new ArrayList<>();
            ArrayList sqlListReadStatusNotInclude = new ArrayList<>();

            // Entries with a null item or null condition are ignored.
            for (Integer key : readStatus.getSelectedReadStatusList().keySet()) {
                if (readStatus.getSelectedReadStatusList().get(key) != null
                        && readStatus.getSelectedReadStatusList().get(key).getReadStatuItemCondition() != null && ItemCondition.INCLUDE.getName().equals(readStatus.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName())) {
                    sqlListReadStatusInclude.add(readStatus.getSelectedReadStatusList().get(key).getReadStatus());
                } else if (readStatus.getSelectedReadStatusList().get(key) != null
                        && readStatus.getSelectedReadStatusList().get(key).getReadStatuItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(readStatus.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName())) {
                    sqlListReadStatusNotInclude.add(readStatus.getSelectedReadStatusList().get(key).getReadStatus());
                }
            }
            boolean hasState = state != null && state > 0;
            if (readStatus.isAndOr()) {
                if (sqlListReadStatusInclude.size() != 0 && sqlListReadStatusNotInclude.size() != 0) {
                    // Each FilterBookUtil call is given " ( " as its opening and leaves it open.
                    // The caller closes it, and the final " ) " closes the outer group. The
                    // boolean passed tells the helper whether to join with "or" (true) or "and"
                    // (false).
                    String buffer = " ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(sqlListReadStatusInclude, true, " ( ") + " ) ";
                    buffer = buffer + " or " + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(sqlListReadStatusNotInclude, true, " ( ") + " ) ";
                    if (hasState) {
                        buffer = buffer + " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                    }
                    sqls.add(buffer + " ) ");
                } else if (sqlListReadStatusInclude.size() != 0) {
                    String buffer = FilterBookUtil.makeSqlForFilterByReadStatusInclude(sqlListReadStatusInclude, true, " ( ");
                    if (hasState) {
                        buffer = buffer + " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                    }
                    sqls.add(buffer + " ) ");
                } else if (sqlListReadStatusNotInclude.size() != 0) {
                    String buffer = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(sqlListReadStatusNotInclude, true, " ( ");
                    if (hasState) {
                        buffer = buffer + " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                    }
                    sqls.add(buffer + " ) ");
                }
            } else {
                if (sqlListReadStatusInclude.size() != 0 && sqlListReadStatusNotInclude.size() != 0) {
                    String buffer = " ( " + FilterBookUtil.makeSqlForFilterByReadStatusInclude(sqlListReadStatusInclude, false, " ( ") + " ) ";
                    buffer = buffer + " and " + FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(sqlListReadStatusNotInclude, false, " ( ") + " ) ";
                    if (hasState) {
                        buffer = buffer + " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                    }
                    sqls.add(buffer + " ) ");
                } else if (sqlListReadStatusInclude.size() != 0) {
                    String buffer = FilterBookUtil.makeSqlForFilterByReadStatusInclude(sqlListReadStatusInclude, false, " ( ");
                    if (hasState) {
                        buffer = buffer + " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                    }
                    sqls.add(buffer + " ) ");
                } else if (sqlListReadStatusNotInclude.size() != 0) {
                    String buffer = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(sqlListReadStatusNotInclude, false, " ( ");
                    if (hasState) {
                        buffer = buffer + " and (b.READ_STATE = ?)";
                        args.add(String.valueOf(state));
                    }
                    sqls.add(buffer + " ) ");
                }
            }
        }

        if (hasImage == Condition.HAS) {
            // Only user-supplied images count: rows with IS_USER_IMAGE = 1. A null hasImage adds
            // no condition.
            sqls.add("EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        } else if (hasImage == Condition.NOT_HAS) {
            sqls.add("NOT EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        }
        if (hasReview != null) {
            switch (hasReview) {
                case HAS:
                    // An empty string counts as no review, the same as NULL. Condition values
                    // other than HAS and NOT_HAS add nothing.
                    sqls.add("(b.REVIEW IS NOT NULL AND b.REVIEW <> '')");
                    break;
                case NOT_HAS:
                    sqls.add("(b.REVIEW IS NULL OR b.REVIEW = '')");
                    break;
                default:
                    break;
            }
        }
        if (hasMemo != null) {
            switch (hasMemo) {
                case HAS:
                    // As with reviews, an empty memo counts as no memo.
                    sqls.add("b.MEMO IS NOT NULL AND b.MEMO <> ''");
                    break;
                case NOT_HAS:
                    sqls.add("(b.MEMO IS NULL OR b.MEMO = '')");
                    break;
                default:
                    break;
            }
        }

        if (ratingBeans != null && ratingBeans.getSelectedRatingList() != null && ratingBeans.getSelectedRatingList().size() != 0) {
            ArrayList<Float> sqlListRatingInclude = new ArrayList<>();
            ArrayList<Float> sqlListRatingNotInclude = new ArrayList<>();

            // Entries whose condition is neither INCLUDE nor NOT_INCLUDE are ignored. If both
            // lists end up empty, no rating fragment is added.
            for (Integer key : ratingBeans.getSelectedRatingList().keySet()) {
                if (ratingBeans.getSelectedRatingList().get(key) != null
                        && ratingBeans.getSelectedRatingList().get(key).getRatingItemCondition() != null && ItemCondition.INCLUDE.getName().equals(ratingBeans.getSelectedRatingList().get(key).getRatingItemCondition().getName())) {
                    sqlListRatingInclude.add(ratingBeans.getSelectedRatingList().get(key).getRating());
                } else if (ratingBeans.getSelectedRatingList().get(key) != null
                        && ratingBeans.getSelectedRatingList().get(key).getRatingItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(ratingBeans.getSelectedRatingList().get(key).getRatingItemCondition().getName())) {
                    sqlListRatingNotInclude.add(ratingBeans.getSelectedRatingList().get(key).getRating());
                }
            }
            // A rating of 0 also matches books that have no rating.
            if (ratingBeans.isAndOr()) {
                // Each included rating matches the half-open band from the rating up to one more.
                // Example: 3.0 gives "b.rating >= 3.0 and b.rating < 4.0". Float concatenation
                // writes the decimal form, for example "3.0", into the SQL.
                if (sqlListRatingInclude.size() != 0 || sqlListRatingNotInclude.size() != 0) {
                    String buffer = " ( ";
                    for (int i = 0; i < sqlListRatingInclude.size(); i++) {
                        Float rating = sqlListRatingInclude.get(i);
                        if (i != 0) {
                            if (0.0F == rating) {
                                buffer = buffer + " or (( b.rating >= " + rating + " and b.rating < " + (rating + 1.0F) + " ) or b.rating is null ) ";
                            } else {
                                buffer = buffer + " or ( b.rating >= " + rating + " and b.rating < " + (rating + 1.0F) + " ) ";
                            }
                        } else {
                            if (0.0F == rating) {
                                buffer = buffer + "  (( b.rating >= " + rating + " and b.rating < " + (rating + 1.0F) + " ) or b.rating is null ) ";
                            } else {
                                buffer = buffer + "  ( b.rating >= " + rating + " and b.rating < " + (rating + 1.0F) + " ) ";
                            }
                        }
                    }
                    for (int i = 0; i < sqlListRatingNotInclude.size(); i++) {
                        Float rating = sqlListRatingNotInclude.get(i);
                        if (i == 0 && sqlListRatingInclude.size() == 0) {
                            // An excluded rating keeps books below the value or above value plus
                            // one. Example: 2.0 gives "b.rating < 2.0 or b.rating > 3.0". Unrated
                            // books compare as NULL, so this clause never matches them.
                            buffer = buffer + " ( b.rating < " + rating + " or  b.rating > " + (rating + 1.0F) + " ) ";
                        } else {
                            buffer = buffer + " or ( b.rating < " + rating + " or  b.rating > " + (rating + 1.0F) + " ) ";
                        }
                    }
                    sqls.add(buffer + " ) ");
                }
            } else {
                if (sqlListRatingInclude.size() != 0 || sqlListRatingNotInclude.size() != 0) {
                    String buffer = " ( ";
                    for (int i = 0; i < sqlListRatingInclude.size(); i++) {
                        Float rating = sqlListRatingInclude.get(i);
                        if (i != 0) {
                            if (0.0F == rating) {
                                buffer = buffer + " and (( b.rating >= " + rating + " and b.rating < " + (rating + 1.0F) + " ) or b.rating is null ) ";
                            } else {
                                buffer = buffer + " and ( b.rating >= " + rating + " and b.rating < " + (rating + 1.0F) + " ) ";
                            }
                        } else {
                            if (0.0F == rating) {
                                buffer = buffer + "  (( b.rating >= " + rating + " and b.rating < " + (rating + 1.0F) + " ) or b.rating is null ) ";
                            } else {
                                buffer = buffer + "  ( b.rating >= " + rating + " and b.rating < " + (rating + 1.0F) + " ) ";
                            }
                        }
                    }
                    for (int i = 0; i < sqlListRatingNotInclude.size(); i++) {
                        Float rating = sqlListRatingNotInclude.get(i);
                        if (i == 0 && sqlListRatingInclude.size() == 0) {
                            buffer = buffer + " ( b.rating < " + rating + " or  b.rating > " + (rating + 1.0F) + " ) ";
                        } else if (i != 0 && sqlListRatingInclude.size() != 0) {
                            buffer = buffer + " and ( b.rating < " + rating + " or b.rating > " + (rating + 1.0F) + " ) ";
                        } else {
                            buffer = buffer + " and ( b.rating < " + rating + " or  b.rating > " + (rating + 1.0F) + " ) ";
                        }
                    }
                    sqls.add(buffer + " ) ");
                }
            }
        }

        if (releaseYearBeans != null && releaseYearBeans.getSelectedReleaseYearList() != null && releaseYearBeans.getSelectedReleaseYearList().size() != 0) {
            ArrayList<String> sqlListReleaseYearInclude = new ArrayList<>();
            ArrayList<String> sqlListReleaseYearNotInclude = new ArrayList<>();

            List<Integer> set2 = new ArrayList();
            set2.addAll(releaseYearBeans.getSelectedReleaseYearList().keySet());
            for (Integer key : set2) {
                // Release years are kept as strings, and only INCLUDE and NOT_INCLUDE entries are
                // collected.
                if (releaseYearBeans.getSelectedReleaseYearList().get(key) != null
                        && releaseYearBeans.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition() != null && ItemCondition.INCLUDE.getName().equals(releaseYearBeans.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName())) {
                    sqlListReleaseYearInclude.add(String.valueOf(releaseYearBeans.getSelectedReleaseYearList().get(key).getReleaseYear()));
                } else if (releaseYearBeans.getSelectedReleaseYearList().get(key) != null
                        && releaseYearBeans.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(releaseYearBeans.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName())) {
                    sqlListReleaseYearNotInclude.add(String.valueOf(releaseYearBeans.getSelectedReleaseYearList().get(key).getReleaseYear()));
                }
            }
            if (releaseYearBeans.isAndOr()) {
                String buffer = "";
                if (sqlListReleaseYearInclude.size() != 0 && sqlListReleaseYearNotInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListReleaseYearInclude.size(); i++) {
                        String year = sqlListReleaseYearInclude.get(i);
                        // Each year binds a "year%" prefix, for example "2019" binds "2019%",
                        // which matches any release date starting with 2019. The value is pushed
                        // in the same loop pass that writes its "?", so placeholder order and args
                        // order stay aligned.
                        args.add(year + "%");
                        if (i == 0) {
                            buffer = buffer + " b.release_date like ? ";
                        } else {
                            buffer = buffer + " or b.release_date like ? ";
                        }
                    }


                    for (int i = 0; i < sqlListReleaseYearNotInclude.size(); i++) {
                        String year = sqlListReleaseYearNotInclude.get(i);
                        args.add(year + "%");
                        buffer = buffer + " or b.release_date not like ? ";
                    }


                } else if (sqlListReleaseYearInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListReleaseYearInclude.size(); i++) {
                        String year = sqlListReleaseYearInclude.get(i);
                        args.add(year + "%");

                        if (i == 0) {
                            buffer = buffer + " b.release_date like ? ";
                        } else {
                            buffer = buffer + " or b.release_date like ?";
                        }
                    }
                } else if (sqlListReleaseYearNotInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListReleaseYearNotInclude.size(); i++) {
                        String year = sqlListReleaseYearNotInclude.get(i);
                        args.add(year + "%");

                        if (i == 0) {
                            buffer = buffer + " b.release_date not like ?";
                        } else {
                            buffer = buffer + " or b.release_date not like ?";
                        }
                    }
                } else {
                    buffer = buffer + " ( ";
                }
                sqls.add(buffer + " ) ");
            } else {
                String buffer = "";
                if (sqlListReleaseYearInclude.size() != 0 && sqlListReleaseYearNotInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListReleaseYearInclude.size(); i++) {
                        String year = sqlListReleaseYearInclude.get(i);
                        args.add(year + "%");
                        if (i == 0) {
                            buffer = buffer + " b.release_date like ?";
                        } else {
                            buffer = buffer + " and b.release_date like ?";
                        }
                    }


                    for (int i = 0; i < sqlListReleaseYearNotInclude.size(); i++) {
                        String year = sqlListReleaseYearNotInclude.get(i);
                        args.add(year + "%");
                        buffer = buffer + " and b.release_date not like ?";
                    }


                } else if (sqlListReleaseYearInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListReleaseYearInclude.size(); i++) {
                        String year = sqlListReleaseYearInclude.get(i);
                        args.add(year + "%");

                        if (i == 0) {
                            buffer = buffer + " b.release_date like ?";
                        } else {
                            buffer = buffer + " and b.release_date like ?";
                        }
                    }
                } else if (sqlListReleaseYearNotInclude.size() != 0) {
                    buffer = buffer + " ( ";
                    for (int i = 0; i < sqlListReleaseYearNotInclude.size(); i++) {
                        String year = sqlListReleaseYearNotInclude.get(i);
                        args.add(year + "%");

                        if (i == 0) {
                            buffer = buffer + " b.release_date not like ?";
                        } else {
                            buffer = buffer + " and b.release_date not like ?";
                        }
                    }
                } else {
                    buffer = buffer + " ( ";
                }
                sqls.add(buffer + " ) ");
            }
        }

        // A keyword longer than one character matches anywhere in FINISH_READ_DATE through a bound
        // "%keyword%". The single character "1" selects books with no finish date, and any other
        // single character adds no condition.
        if (!TextUtils.isEmpty(keywordFinishRead) && keywordFinishRead.length() > 1) {
            sqls.add("b.FINISH_READ_DATE LIKE ?");
            args.add("%" + keywordFinishRead + "%");
        } else if (!TextUtils.isEmpty(keywordFinishRead) && keywordFinishRead.length() == 1 && "1".equals(keywordFinishRead)) {
            sqls.add("(b.FINISH_READ_DATE is null or b.FINISH_READ_DATE = '')");
        }

        if (sellers != null && sellers.getSelectedSellerList() != null && sellers.getSelectedSellerList().size() != 0) {
            ArrayList<String> sqlListSellerInclude = new ArrayList<>();
            ArrayList<String> sqlListSellerNotInclude = new ArrayList<>();


            Set set2 = sellers.getSelectedSellerList().keySet();
            for (Iterator iter2 = set2.iterator(); iter2.hasNext(); ) {
                long key = (Long) iter2.next();

                if (null != sellers.getSelectedSellerList() && sellers.getSelectedSellerList().get(key) != null && sellers.getSelectedSellerList().get(key).getSellerItemCondition() != null && sellers.getSelectedSellerList().get(key).getSellerItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(sellers.getSelectedSellerList().get(key).getSellerItemCondition().getName())) {
                    Book book = sellers.getSelectedSellerList().get(key).getBook();
                    if (null != book.seller) {
                        // Quotes are doubled because seller names are embedded as quoted SQL
                        // literals. A selected item whose book has a null seller contributes
                        // nothing.
                        sqlListSellerInclude.add(book.seller.replaceAll("'", "''"));
                    }
                } else if (null != sellers.getSelectedSellerList() && sellers.getSelectedSellerList().get(key) != null && sellers.getSelectedSellerList().get(key).getSellerItemCondition() != null && sellers.getSelectedSellerList().get(key).getSellerItemCondition().getName() != null && sellers.getSelectedSellerList().get(key).getSellerItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {
                    Book book = sellers.getSelectedSellerList().get(key).getBook();
                    if (null != book.seller) {
                        sqlListSellerNotInclude.add(book.seller.replaceAll("'", "''"));
                    }
                }
            }
            // Seller "999999999" stands for books without a seller.
            StringBuffer buffer = new StringBuffer();
            // When isAndOr() is true, seller terms are joined with "or". The AND branch opens its
            // parenthesis before branching, while each OR sub-branch opens its own.
            if (sellers.isAndOr()) {
                if (sqlListSellerInclude.size() != 0 && sqlListSellerNotInclude.size() != 0) {
                    buffer.append(" ( ");
                    for (int i = 0; i < sqlListSellerInclude.size(); i++) {
                        String sellerId = sqlListSellerInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(sellerId)) {
                                buffer.append( " b.seller is null ");
                            } else {
                                buffer.append( " b.seller = '" + sqlListSellerInclude.get(i) + "'");
                            }
                        } else {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" or b.seller is null ");
                            } else {
                                buffer.append( " or b.seller = '" + sqlListSellerInclude.get(i) + "'");
                            }
                        }
                    }
                    for (int i = 0; i < sqlListSellerNotInclude.size(); i++) {
                        String sellerId = sqlListSellerNotInclude.get(i);
                        if ("999999999".equals(sellerId)) {
                            buffer.append(" or b.seller is not null ");
                        } else {
                            // A NULL seller never satisfies "!=", so excluding a named seller also
                            // drops books that have no seller. Only the 999999999 marker tests for
                            // NULL.
                            buffer.append(" or b.seller != '" + sqlListSellerNotInclude.get(i) + "'");
                        }
                    }
                } else if (sqlListSellerInclude.size() != 0) {
                    buffer.append(" ( ");
                    for (int i = 0; i < sqlListSellerInclude.size(); i++) {
                        String sellerId = sqlListSellerInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" b.seller is null ");
                            } else {
                                buffer.append(" b.seller = '" + sqlListSellerInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" or b.seller is null ");
                            } else {
                                buffer.append(" or b.seller = '" + sqlListSellerInclude.get(i) + "'");
                            }
                        }
                    }
                } else if (sqlListSellerNotInclude.size() != 0) {
                    buffer.append(" ( ");
                    for (int i = 0; i < sqlListSellerNotInclude.size(); i++) {
                        String sellerId = sqlListSellerNotInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" b.seller is not null ");
                            } else {
                                buffer.append(" b.seller != '" + sqlListSellerNotInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" or b.seller is not null ");
                            } else {
                                buffer.append(" or b.seller != '" + sqlListSellerNotInclude.get(i) + "'");
                            }
                        }
                    }
                } else {
                    buffer.append(" ( ");
                }
                sqls.add(buffer.append(" ) ").toString());
            } else {
                buffer.append(" ( ");
                if (sqlListSellerInclude.size() != 0 && sqlListSellerNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListSellerInclude.size(); i++) {
                        String sellerId = sqlListSellerInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" b.seller is null ");
                            } else {
                                buffer.append( " b.seller = '" + sqlListSellerInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" and b.seller is null ");
                            } else {
                                buffer.append( " and b.seller = '" + sqlListSellerInclude.get(i) + "'");
                            }
                        }
                    }
                    for (int i = 0; i < sqlListSellerNotInclude.size(); i++) {
                        String sellerId = sqlListSellerNotInclude.get(i);
                        if ("999999999".equals(sellerId)) {
                            buffer.append(" and b.seller is not null ");
                        } else {
                            buffer.append(" and b.seller != '" + sqlListSellerNotInclude.get(i) + "'");
                        }
                    }
                } else if (sqlListSellerInclude.size() != 0) {
                    for (int i = 0; i < sqlListSellerInclude.size(); i++) {
                        String sellerId = sqlListSellerInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" b.seller is null ");
                            } else {
                                buffer.append(" b.seller = '" + sqlListSellerInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" and b.seller is null ");
                            } else {
                                buffer.append(" and b.seller = '" + sqlListSellerInclude.get(i) + "'");
                            }
                        }
                    }
                } else if (sqlListSellerNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListSellerNotInclude.size(); i++) {
                        String sellerId = sqlListSellerNotInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" b.seller is not null ");
                            } else {
                                buffer.append(" b.seller != '" + sqlListSellerNotInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(sellerId)) {
                                buffer.append(" and b.seller is not null ");
                            } else {
                                buffer.append(" and b.seller != '" + sqlListSellerNotInclude.get(i) + "'");
                            }
                        }
                    }
                }
                sqls.add(buffer.append(" ) ").toString());
            }
        }

        if (seriesNameNews != null && seriesNameNews.getSelectedSeriesNameNewList() != null && seriesNameNews.getSelectedSeriesNameNewList().size() != 0) {
            ArrayList<String> sqlListSeriesNameNewInclude = new ArrayList<>();
            ArrayList<String> sqlListSeriesNameNewNotInclude = new ArrayList<>();


            Set set2 = seriesNameNews.getSelectedSeriesNameNewList().keySet();
            for (Iterator iter2 = set2.iterator(); iter2.hasNext(); ) {
                long key = (Long) iter2.next();

                if (null != seriesNameNews.getSelectedSeriesNameNewList() && seriesNameNews.getSelectedSeriesNameNewList().get(key) != null && seriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition() != null && seriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(seriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName())) {
                    Book book = seriesNameNews.getSelectedSeriesNameNewList().get(key).getBook();
                    if (null != book.seriesNameNew) {
                        // Quotes are doubled because series names are embedded as quoted SQL
                        // literals. A selected book with a null series name is skipped.
                        sqlListSeriesNameNewInclude.add(book.seriesNameNew.replaceAll("'", "''"));
                    }
                } else if (null != seriesNameNews.getSelectedSeriesNameNewList() && seriesNameNews.getSelectedSeriesNameNewList().get(key) != null && seriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition() != null && seriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName() != null && seriesNameNews.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {
                    Book book = seriesNameNews.getSelectedSeriesNameNewList().get(key).getBook();
                    if (null != book.seriesNameNew) {
                        sqlListSeriesNameNewNotInclude.add(book.seriesNameNew.replaceAll("'", "''"));
                    }
                }
            }
            StringBuffer buffer = new StringBuffer(" ( ");
            // When isAndOr() is true, all series terms are joined with "or"; otherwise they are
            // joined with "and". The buffer already starts with " ( ", and the closing " ) " is
            // added when the fragment is stored.
            if (seriesNameNews.isAndOr()) {
                if (sqlListSeriesNameNewInclude.size() != 0 && sqlListSeriesNameNewNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListSeriesNameNewInclude.size(); i++) {
                        String gslId = sqlListSeriesNameNewInclude.get(i);
                        if (i == 0) {
                            // Series name "999999999" stands for books without a series name and
                            // becomes an IS NULL test. As an excluded value it becomes IS NOT
                            // NULL.
                            if ("999999999".equals(gslId)) {
                                buffer.append( " b.series_name_new is null ");
                            } else {
                                buffer.append( " b.series_name_new = '" + sqlListSeriesNameNewInclude.get(i) + "'");
                            }
                        } else {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" or b.series_name_new is null ");
                            } else {
                                buffer.append( " or b.series_name_new = '" + sqlListSeriesNameNewInclude.get(i) + "'");
                            }
                        }
                    }
                    for (int i = 0; i < sqlListSeriesNameNewNotInclude.size(); i++) {
                        String gslId = sqlListSeriesNameNewNotInclude.get(i);
                        if ("999999999".equals(gslId)) {
                            buffer.append(" or b.series_name_new is not null ");
                        } else {
                            buffer.append(" or b.series_name_new != '" + sqlListSeriesNameNewNotInclude.get(i) + "'");
                        }
                    }
                } else if (sqlListSeriesNameNewInclude.size() != 0) {
                    for (int i = 0; i < sqlListSeriesNameNewInclude.size(); i++) {
                        String gslId = sqlListSeriesNameNewInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" b.series_name_new is null ");
                            } else {
                                buffer.append(" b.series_name_new = '" + sqlListSeriesNameNewInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" or b.series_name_new is null ");
                            } else {
                                buffer.append(" or b.series_name_new = '" + sqlListSeriesNameNewInclude.get(i) + "'");
                            }
                        }
                    }
                } else if (sqlListSeriesNameNewNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListSeriesNameNewNotInclude.size(); i++) {
                        String gslId = sqlListSeriesNameNewNotInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" b.series_name_new is not null ");
                            } else {
                                buffer.append(" b.series_name_new != '" + sqlListSeriesNameNewNotInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" or b.series_name_new is not null ");
                            } else {
                                buffer.append(" or b.series_name_new != '" + sqlListSeriesNameNewNotInclude.get(i) + "'");
                            }
                        }
                    }
                }
                sqls.add(buffer.append(" ) ").toString());
            } else {
                if (sqlListSeriesNameNewInclude.size() != 0 && sqlListSeriesNameNewNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListSeriesNameNewInclude.size(); i++) {
                        String gslId = sqlListSeriesNameNewInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" b.series_name_new is null ");
                            } else {
                                buffer.append( " b.series_name_new = '" + sqlListSeriesNameNewInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" and b.series_name_new is null ");
                            } else {
                                buffer.append( " and b.series_name_new = '" + sqlListSeriesNameNewInclude.get(i) + "'");
                            }
                        }
                    }
                    for (int i = 0; i < sqlListSeriesNameNewNotInclude.size(); i++) {
                        String gslId = sqlListSeriesNameNewNotInclude.get(i);
                        if ("999999999".equals(gslId)) {
                            buffer.append(" and b.series_name_new is not null ");
                        } else {
                            buffer.append(" and b.series_name_new != '" + sqlListSeriesNameNewNotInclude.get(i) + "'");
                        }
                    }
                } else if (sqlListSeriesNameNewInclude.size() != 0) {
                    for (int i = 0; i < sqlListSeriesNameNewInclude.size(); i++) {
                        String gslId = sqlListSeriesNameNewInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" b.series_name_new is null ");
                            } else {
                                buffer.append(" b.series_name_new = '" + sqlListSeriesNameNewInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" and b.series_name_new is null ");
                            } else {
                                buffer.append(" and b.series_name_new = '" + sqlListSeriesNameNewInclude.get(i) + "'");
                            }
                        }
                    }
                } else if (sqlListSeriesNameNewNotInclude.size() != 0) {
                    for (int i = 0; i < sqlListSeriesNameNewNotInclude.size(); i++) {
                        String gslId = sqlListSeriesNameNewNotInclude.get(i);
                        if (i == 0) {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" b.series_name_new is not null ");
                            } else {
                                buffer.append(" b.series_name_new != '" + sqlListSeriesNameNewNotInclude.get(i) + "'");
                            }

                        } else {
                            if ("999999999".equals(gslId)) {
                                buffer.append(" and b.series_name_new is not null ");
                            } else {
                                buffer.append(" and b.series_name_new != '" + sqlListSeriesNameNewNotInclude.get(i) + "'");
                            }
                        }
                    }
                }
                sqls.add(buffer.append(" ) ").toString());
            }
        }

        // Every fragment in sqls is joined with " AND ", so a fragment whose terms are joined by a
        // top-level "or" must carry its own outer parentheses. Without them the "or" would bind
        // looser than the surrounding AND and widen the whole result. With no fragments at all, no
        // WHERE is written and every book reached by the join is returned.
        if (sqls.size() > 0)
            strSql += " WHERE " + TextUtils.join(" AND ", sqls);


        if (sortColumn != null) {
            strSql += " ORDER BY ";
            switch (sortColumn) {
                case ReleaseDate:
                    // sortOrder's enum name is written straight into the SQL. Its constants must
                    // therefore be valid SQL direction keywords, and sortOrder must be non-null
                    // for every column except MySort and the default.
                    strSql += "b.RELEASE_DATE " + sortOrder.name();
                    break;
                case Rating:
                    strSql += "b.RATING " + sortOrder.name();
                    break;
                case RegisterDate:
                    strSql += "b.REGISTER_DATE " + sortOrder.name();
                    break;
                case UpdateDate:
                    strSql += "b.UPDATE_DATE " + sortOrder.name();
                    break;
                case FinishReadDate:
                    strSql += "b.FINISH_READ_DATE " + sortOrder.name();
                    break;
                case TitleKana:
                    strSql += "b.TITLE_KANA " + sortOrder.name();
                    break;
                case AuthorsNameKana:
                    strSql += "b.AUTHORS_NAME_KANA " + sortOrder.name();
                    break;
                case MySort:
                    // MySort ignores sortOrder. It orders by the link table's SORT_ORDER, then by
                    // newest update, then by BOOK_ID, so ties break the same way on every run. It
                    // relies on btb being joined, which every branch above does.
                    strSql += "btb.SORT_ORDER ASC, b.UPDATE_DATE DESC, b.BOOK_ID ASC ";
                    break;
                case PurchaseDate:
                    strSql += "b.PURCHASE_DATE " + sortOrder.name();
                    break;
                default:
                    strSql += "b._id DESC ";
                    break;
            }
        } else {
            // Without a sort column the newest local rows come first.
            strSql += " ORDER BY b._id DESC ";
        }

        // The SQL is logged before LIMIT and OFFSET are appended, and without its bind values.
        Timber.e(strSql);

        // LIMIT and OFFSET are the last two placeholders in the string, so their values must be
        // the last two entries in args. Any placeholder added to the SQL later has to push its
        // value before these two.
        strSql += " LIMIT ? OFFSET ?";
        // The values are passed as strings because args is turned into a String[].
        args.add(Integer.toString(100000));
        args.add(Integer.toString(0));

        // Element 0 is the finished SQL string and element 1 holds the bind values in the order
        // their "?" appear. args is copied into a String[], so anything other than a String added
        // to it throws ArrayStoreException here. Fragments that embed their values as literals add
        // nothing to args.
        Object[] query = new Object[]{strSql, args.toArray(new String[0])};
        return query;
    }

    /**
     * Builds the raw listing query for one shelf and returns it as {sql, String[] args}. Every "?"
     * appended here must have its argument pushed onto the list in the same order, because binding
     * is purely positional. Shelf ids, author ids and the date numbers are written into the SQL
     * text rather than bound.
     */
    private Object[] makeQuery(final String keywords,
                               final ArrayList<BookShelf> arrBookShelf,
                               final ReadStatusFilterConditionalBean readStatusFilterConditionalBean,
                               final BookShelf bookShelf,
                               final Integer maxCountInLoading,
                               final List<String> genreIds,
                               final TagFilterConditionlBean filterTagConditionalBean,
                               final boolean unlink,
                               final AuthorFilterConditionlBean filterAuthorConditionalBean,
                               final String authorKeyword,
                               final List<Integer> purchaseDate,
                               final List<Integer> listReleasedDate,
                               final String finishReadDateCondition,
                               final int ratingValue,
                               final Condition conditionMemo,
                               final Condition conditionReview,
                               final Condition conditionPhoto,
                               final SortOrder sortOrder,
                               final SortColumn sortColumn,
                               final int limit,
                               final int skip,
                               final List<String> publisherName,
                               final List<Book> selectedBooks) {

        List<String> arguments = new ArrayList<>();

        String sqlQuery = "";
        // bookShelf is dereferenced unconditionally, so it must be non-null.
        Log.e("conditionRead", "bookShelf.id : " + bookShelf.id);
        if (arrBookShelf != null && arrBookShelf.size() != 0) {
            Log.e("conditionRead", "BOOKSHELF_ID : " + (arrBookShelf));
            Log.e("conditionRead", "BOOKSHELF_ID : " + (arrBookShelf.size()));
            arguments.add(Long.toString(bookShelf.id));
            String extraJointwoTWoTable = "";
            for (int i = 0; i < arrBookShelf.size(); i++) {

                if (i != 0) {
                    extraJointwoTWoTable = extraJointwoTWoTable + " or ";
                }
                extraJointwoTWoTable = extraJointwoTWoTable + " btbb.BOOKSHELF_ID = " + arrBookShelf.get
                        (i).id;

            }
            extraJointwoTWoTable = extraJointwoTWoTable + " ) ";
            // DISTINCT is needed because the second join on btbb yields one row per matching
            // selected shelf. A book on two selected shelves would otherwise be listed twice.
            sqlQuery = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b" +
                    ".FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b" +
                    ".PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE" +
                    ", b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER," +
                    " b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b" +
                    ".REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b" +
                    ".AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS " +
                    "P_NAME, p" +
                    ".REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b" +
                    ".NEW_BOOK_FASTEST, b.BOOKMEMO FROM "
                    + "((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID " +
                                "AND btb.BOOKSHELF_ID = ?) LEFT JOIN Publisher AS p ON p._id = b" +
                    ".PUBLISHER_ID) inner join "
                    + "BooksToBookshelfs AS btbb ON b._id = btbb.BOOK_ID AND ( "
                    + extraJointwoTWoTable;
        } else {
            if (0L != bookShelf.id) {
                arguments.add(Long.toString(bookShelf.id));
            }
            sqlQuery = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b" +
                    ".FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO, b.PRICE, b" +
                    ".PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE" +
                    ", b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER," +
                    " b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b" +
                    ".REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b" +
                    ".AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID, p.NAME AS " +
                    "P_NAME, p" +
                    ".REGISTER_DATE AS P_REGISTER_DATE, p.UPDATE_DATE AS P_UPDATE_DATE, b" +
                    ".NEW_BOOK_FASTEST, b.BOOKMEMO FROM "
                    + "((Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID " +
                                "AND btb.BOOKSHELF_ID = ?) LEFT JOIN Publisher AS p ON p._id = b" +
                    ".PUBLISHER_ID) ";
        }

        // Keyword Search
        String authorKeywordPattern = null;
        // A null or empty keyword adds no search condition. Otherwise it is wrapped in "%" for
        // substring LIKE matching.
        if (!TextUtils.isEmpty(authorKeyword)) {
            authorKeywordPattern = "%" + authorKeyword + "%";
        }

        // Each entry becomes one operand of the AND chain built before ORDER BY.
        List<String> allConditions = new ArrayList<>();
        // The tag filter runs only when a non-null, non-empty tag list is present.
        if (filterTagConditionalBean != null && filterTagConditionalBean.getSelectedTagList()!=null) {

            if (filterTagConditionalBean.getSelectedTagList().size() != 0) {
                FilterBookUtil.createSqlForfilterByTag(filterTagConditionalBean, allConditions);
            }
        }

        // Selects books that have no row at all in AuthorsToBooks.
        if (unlink) {
            allConditions.add(
                    "NOT EXISTS(SELECT * FROM AuthorsToBooks as atb WHERE atb.BOOK_ID = b._id)");
        }


        if (filterAuthorConditionalBean != null
                && filterAuthorConditionalBean.getSelectedAuthorList() != null
                && filterAuthorConditionalBean.getSelectedAuthorList().size() != 0) {

            List<Long> authorSelectedArray = new ArrayList<>();
            List<Long> authorSelectedExceptArray = new ArrayList<>();
            Set<Long> keys = filterAuthorConditionalBean.getSelectedAuthorList().keySet();
            // Each selected author is sorted into the include or exclude list by the name of its
            // item condition. Entries with a null value, a null condition or a null name are
            // skipped, as are names matching neither INCLUDE nor NOT_INCLUDE.
            for (Long key : keys) {
                if (filterAuthorConditionalBean.getSelectedAuthorList()
                        .get(key) != null && filterAuthorConditionalBean.getSelectedAuthorList()
                                .get(key).getAuthorItemCondition() != null
                        && filterAuthorConditionalBean.getSelectedAuthorList()
                        .get(key).getAuthorItemCondition().getName() != null
                        &&  filterAuthorConditionalBean
                        .getSelectedAuthorList()
                        .get(key).getAuthorItemCondition().getName().equals
                                (ItemCondition.INCLUDE.getName())) {

                    authorSelectedArray.add(filterAuthorConditionalBean
                            .getSelectedAuthorList().get(key).getAuthorAndCount().author.id);
                }else  if (filterAuthorConditionalBean.getSelectedAuthorList()
                        .get(key) != null && filterAuthorConditionalBean
                        .getSelectedAuthorList()
                        .get(key).getAuthorItemCondition() != null
                        && filterAuthorConditionalBean
                        .getSelectedAuthorList()
                        .get(key).getAuthorItemCondition().getName() != null
                        && filterAuthorConditionalBean
                        .getSelectedAuthorList()
                        .get(key)
                .getAuthorItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {

                    authorSelectedExceptArray.add(filterAuthorConditionalBean
                                    .getSelectedAuthorList()
                                    .get(key)
                    .getAuthorAndCount().author.id);
                }

            }

            // Include and exclude lists produce EXISTS subqueries only when isAndOr() is true and
            // both lists are non-empty. The ids are joined as text, so ids 3 and 7 give "IN (3,7
            // )".
            String allconditionAURHOR = " ( ";
            if (filterAuthorConditionalBean.isAndOr()) {
                if (authorSelectedArray.size() != 0 && authorSelectedExceptArray.size() != 0) {
                    allconditionAURHOR = ""
                            + " (  "
                            + "( EXISTS(  SELECT * FROM AuthorsToBooks as atb  INNER JOIN Author as " +
                            "a ON b._id = atb.BOOK_ID AND atb.AUTHOR_ID = a._id  WHERE atb.AUTHOR_ID IN (" + TextUtils.join(",", authorSelectedArray) + " ))"
                            + "  or  "
                            + "( EXISTS(  SELECT * FROM AuthorsToBooks as atb  INNER JOIN Author as a ON b._id = atb.BOOK_ID AND atb.AUTHOR_ID = a._id  WHERE atb.AUTHOR_ID NOT IN (" + TextUtils.join(",", authorSelectedExceptArray) + " )) ";
                }
            }

            allConditions.add(allconditionAURHOR + " ) ");
        }

        String keywordPattern = null;
        if (!TextUtils.isEmpty(keywords)) {
            keywordPattern = "%" + keywords + "%";
        }

        // Both keyword patterns are bound by position. With both present, the third placeholder
        // (MEMO) takes the plain keyword pattern, and TITLE, SUB_TITLE, SERIES_NAME and the tag
        // name take the author keyword pattern. Five "?" marks need exactly five arguments, in
        // this order.
        if (keywordPattern != null && authorKeywordPattern != null) {

            String availableCondition = "(TITLE LIKE ? OR SUB_TITLE LIKE ? OR MEMO LIKE ? OR " +
                    "SERIES_NAME LIKE ? or " +
                    "( b._id in (select distinct btt.book_id from bookstotags as btt , tag as t " +
                            "where t.name like ? " +
                            "and btt.tag_id = t" +
                    "._id )))" + " ";
            arguments.add(authorKeywordPattern);
            arguments.add(authorKeywordPattern);
            arguments.add(keywordPattern);
            arguments.add(authorKeywordPattern);
            arguments.add(authorKeywordPattern);

            allConditions.add(availableCondition);
        } else if (authorKeywordPattern != null) {
            allConditions
                    .add("(TITLE LIKE ? OR SUB_TITLE LIKE ? OR " +
                            "SERIES_NAME LIKE ? or " +
                            "( b._id in (select distinct btt.book_id from bookstotags as btt , tag as t " +
                                    "where t.name like ? " +
                                    "and btt.tag_id = t" +
                            "._id )))" + " ");
            arguments.add(authorKeywordPattern);
            arguments.add(authorKeywordPattern);
            arguments.add(authorKeywordPattern);
            arguments.add(authorKeywordPattern);
        } else if (keywordPattern != null) {
            allConditions
                    .add("( MEMO LIKE ? )");
            arguments.add(keywordPattern);
        }

        if (genreIds != null && genreIds.size() > 0) {
            List<String> subGenreCondition = new ArrayList<>();
            // Each genre adds two patterns: a prefix match and a match after a "/". For genreId
            // "101" these are "101%" and "%/101%", so the id matches at the start of GENRE_ID or
            // after any slash.
            for (String genreId : genreIds) {
                subGenreCondition.add(
                        "GENRE_ID LIKE ? or GENRE_ID LIKE ?");
                arguments.add(genreId + "%");
                arguments.add("%/" + genreId + "%");
            }

            allConditions.add("(" + TextUtils.join(" or ", subGenreCondition) + ")");
        }

        // Each publisher name is bound as a parameter and resolved to its id by subquery, and the
        // names are OR-ed together. Only the last term omits the trailing "or". With one name the
        // single-term form is used.
        if (publisherName != null && publisherName.size() != 0) {
            String and = "";
            if ((1) == publisherName.size()){
                and =
                        "" + " b"
                                + ".publisher_id = (select pub._id from publisher as pub where pub" +
                                        ".name = ?) ";
                arguments.add(String.valueOf(publisherName.get(0)));
            } else {
                and = "";

                for (int i = 0; i < publisherName.size(); i++) {
                    arguments.add(String.valueOf(publisherName.get(i)));
                    if (i == 0) {
                        and = and + "" + " b"
                                + ".publisher_id = (select pub._id from publisher pub where pub" +
                                        ".name = ?) or ";

                    }else if(i==publisherName.size()-1){
                        and = and +
                                " b"
                                + ".publisher_id = (select pub._id from publisher pub where pub" +
                                        ".name = ?) ";
                    }else {
                        and = and +
                                " b"
                                + ".publisher_id = (select pub._id from publisher pub where pub" +
                                        ".name = ?) or ";
                    }
                }

            }
            allConditions.add("(" + and + ")");
        }

        // Photo condition
        if (conditionPhoto == Condition.HAS) {
            allConditions.add(
                    "EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE"
                            + " =" + " 1)");
        } else if (conditionPhoto == Condition.NOT_HAS) {
            allConditions.add(
                    "NOT EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i" +
                            ".IS_USER_IMAGE = 1)");
        }

        // Review condition
        switch (conditionReview) {
            case HAS:
                allConditions.add("(b.REVIEW IS NOT NULL AND b.REVIEW <> '')");
                break;
            case NOT_HAS:
                allConditions.add("(b.REVIEW IS NULL OR b.REVIEW = '')");
                break;
            default:
                // Nothing to do
                break;
        }

        // Memo condition
        switch (conditionMemo) {
            case HAS:
                allConditions.add("b.MEMO IS NOT NULL AND b.MEMO <> ''");
                break;
            case NOT_HAS:
                allConditions.add("(b.MEMO IS NULL OR b.MEMO = '')");
                break;
            default:
                // Nothing to do
                break;
        }

        // A value of -1 disables the rating filter. A value N selects ratings in [N, N+1), so 3
        // matches 3 up to but excluding 4. A value of 0 also includes books with no rating.
        if (ratingValue != -1) {
            String subConditions = "";

            if (ratingValue == 0) {
                subConditions = "b.RATING IS NULL";
            }

            if (ratingValue >= 0) {
                if (!subConditions.isEmpty()) subConditions += " OR ";
                subConditions += "b.RATING >= ? AND b.RATING < ?";
                arguments.add(Integer.toString(ratingValue));
                arguments.add(Integer.toString(ratingValue + 1));
            }

            allConditions.add("(" + subConditions + ")");
        }

        // Each number is matched as a substring of REGISTER_DATE and written into the SQL text.
        // Item 5 gives "b.REGISTER_DATE LIKE '%5%'". Several numbers are OR-ed.
        if (purchaseDate != null && purchaseDate.size() > 0) {
            String purchaseDateCondition = "";
            for (int item : purchaseDate) {
                if (!purchaseDateCondition.isEmpty()) {
                    purchaseDateCondition += " OR ";
                }
                purchaseDateCondition += "b.REGISTER_DATE LIKE '%" + Integer.toString(item) + "%'";
            }
            allConditions.add("(" + purchaseDateCondition + ")");
        }

        // Same substring matching as above, applied to RELEASE_DATE.
        if (listReleasedDate != null && listReleasedDate.size() > 0) {
            String releasedDateCondition = "";
            for (int item : listReleasedDate) {
                if (!releasedDateCondition.isEmpty()) {
                    releasedDateCondition += " OR ";
                }
                releasedDateCondition += "b.RELEASE_DATE LIKE '%" + Integer.toString(item) + "%'";
            }
            allConditions.add("(" + releasedDateCondition + ")");
        }

        // A string longer than one character is a substring filter on FINISH_READ_DATE. Exactly
        // "1" selects books with no finish date (null or empty). Null, empty or any other single
        // character adds no condition.
        if (finishReadDateCondition != null && finishReadDateCondition.length() > 1) {
            allConditions.add("b.FINISH_READ_DATE LIKE ?");
            arguments.add("%" + finishReadDateCondition + "%");
        } else if (finishReadDateCondition != null && finishReadDateCondition.length() == 1
                && finishReadDateCondition.equals("1")) {
            allConditions
                    .add("(b.FINISH_READ_DATE is null or b.FINISH_READ_DATE = '')");
        }

        if (selectedBooks != null && selectedBooks.size() != 0) {
            String selectedBookConditions="(";

            for (int i = 0; i < selectedBooks.size(); i++) {
                // String.valueOf turns a null series name into the text "null". That text is then
                // bound and compared like any other name.
                String seriesName = String.valueOf(selectedBooks.get(i).seriesName);
                arguments.add(seriesName);
                if (i == selectedBooks.size() - 1) {

                    selectedBookConditions =
                            selectedBookConditions + "b.SERIES_NAME = ?";
                } else {
                    selectedBookConditions =
                            selectedBookConditions + "b.SERIES_NAME = ? or ";
                }
            }
            selectedBookConditions =
                    selectedBookConditions + ")";

            allConditions.add(selectedBookConditions);


            Timber.e(selectedBookConditions);
        }

        // Construct sql
        if (allConditions.size() > 0) {
            sqlQuery += " WHERE " + TextUtils.join(" AND ", allConditions);
        }

        // sortOrder.name() is appended for the plain columns, so sortOrder must be non-null
        // whenever one of those columns is chosen. MySort relies on btb.SORT_ORDER from the shelf
        // join and then newest registration. A null or unlisted column falls back to b._id DESC.
        if (sortColumn != null) {
            sqlQuery += " ORDER BY ";
            switch (sortColumn) {
                case UpdateDate:
                    sqlQuery += "b.UPDATE_DATE " + sortOrder.name();
                    break;
                case Rating:
                    sqlQuery += "b.RATING " + sortOrder.name();
                    break;
                case RegisterDate:
                    sqlQuery += "b.REGISTER_DATE " + sortOrder.name();
                    break;
                case ReleaseDate:
                    sqlQuery += "b.RELEASE_DATE " + sortOrder.name();
                    break;
                case FinishReadDate:
                    sqlQuery += "b.FINISH_READ_DATE " + sortOrder.name();
                    break;
                case AuthorsNameKana:
                    sqlQuery += "b.AUTHORS_NAME_KANA " + sortOrder.name();
                    break;
                case TitleKana:
                    sqlQuery += "b.TITLE_KANA " + sortOrder.name();
                    break;
                case PurchaseDate:
                    sqlQuery += "b.PURCHASE_DATE " + sortOrder.name();
                    break;
                case MySort:
                    sqlQuery += "btb.SORT_ORDER ASC, b.REGISTER_DATE DESC ";
                    break;
                default:
                    sqlQuery += "b._id DESC ";

                    break;
            }
        } else {
            sqlQuery += " ORDER BY b._id DESC ";
        }

        // Page
        arguments.add(Integer.toString(limit));
        // Limit and skip are bound by the trailing "LIMIT ? OFFSET ?", so they must stay the last
        // two arguments. Any condition that adds arguments has to run before this point.
        arguments.add(Integer.toString(skip));
        Timber.e(sqlQuery);

        return new Object[]{
                sqlQuery + " LIMIT ? OFFSET ?",
                arguments.toArray(new String[0])
        };
    }

    /**
     * Treats the value as epoch milliseconds, and returns null for null input.
     */
    private Timestamp convertDate(Long registerDate) {
        if (registerDate != null) {
            return new Timestamp(registerDate);
        }
        return null;
    }

    /**
     * Flags every book for sync without touching UPDATE_DATE. Returns the number of rows changed.
     */
    public int setNeedSyncAllbooks() {
        return orma.updateBook().didSync(0).execute();
    }

    /**
     * Matches on the BOOK_ID string column, not the row _id, and also refreshes UPDATE_DATE.
     */
    public int setNeedSyncbooks(String bookId) {
        return orma.updateBook().didSync(0).bookIdEq(bookId).updateDate(DateUtil.dateToApiDateSync
                ()).execute();
    }

    /**
     * Matches on the row _id and refreshes UPDATE_DATE.
     */
    public int setNeedSyncbook(long bookId) {
        return orma.updateBook().didSync(0).updateDate(DateUtil.dateToApiDateSync()).idEq(bookId).execute();
    }

    /**
     * Collects the ids of all books on the shelf, then flags each one for sync. An empty shelf
     * goes straight to emitting 1. The result is always 1, whatever the number of books.
     */
    public Single<Integer> setNeedSyncAllbooks(BookShelf bookShelf) {
        return orma.selectFromBooksToBookshelfs()
                .bookShelfEq(bookShelf)
                .executeAsObservable()
                .map(bookshelfs -> {
                    return bookshelfs.bookId;
                })
                .toList()
                .toSingle()
                .flatMap(booklongs -> {
                    for (Long booklong:booklongs
                         ) {
                        orma.updateBook()
                                .idEq(booklong)
                                .didSync(0).updateDate(DateUtil.dateToApiDateSync())
                                .execute();
                        // Sleeps 200 ms per book on the thread running flatMap, so 10 books block
                        // it for at least 2 seconds. An interruption is swallowed and the loop
                        // continues.
                        try {
                            Thread.sleep(200);
                        }catch (Exception e){

                        }
                    }

                    return
                            Single.just(1);
                });
    }

    /**
     * Fire-and-forget: updates run on the io scheduler and this returns at once. Failures reach
     * MySubscriber.onError and are not reported to the caller.
     */
    public void setBooksSync(List<Long> bookIds) {

        Observable.from(bookIds).map(new Func1<Long, Object>() {
            @Override public Object call(Long object) {

                orma.updateBook().idEq(object).didSync(0).updateDate(DateUtil.dateToApiDateSync
                        ()).execute();
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                                                    MySubscriber());

    }

    /**
     * Returns an unexecuted selector over unsynced rows, capped at limit.
     */
    public Book_Selector findUnSyncBooks(int limit) {
        return orma.selectFromBook().didSyncEq(0).limit(limit);
    }

    public Book_Selector findByBookId(String bookId) {
        return orma.selectFromBook().bookIdEq(bookId);
    }

    /**
     * Substring match on RAKUTEN_URL. Returns an empty list when nothing matches, and null when
     * any exception occurs, including a null itemUrl.
     */
    public List<String> findByBookItemUrl(String itemUrl) {

        try {
            String pattern = "%" + itemUrl.toString() + "%";

            String query = "SELECT BOOK_ID from book where book.RAKUTEN_URL like ?";
            List<String> itemsList = new ArrayList<>();
            Cursor cursorItems = orma.getConnection().rawQuery(query, pattern);
            while (cursorItems.moveToNext()) {
                itemsList.add(cursorItems.getString(0));
            }
            cursorItems.close();

            return itemsList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Book_Selector findByIsbn(String isbn) {
        return orma.selectFromBook().isbnEq(isbn);
    }

    public Book_Selector findById(Long id) {
        return orma.selectFromBook().idEq(id);
    }

    /**
     * single() errors unless exactly one book has this item number.
     */
    public Observable<Book> findByItemNumber(String id) {
        Observable<Book> find = orma.selectFromBook().itemNumberEq(id).executeAsObservable()
                .single();
        return find;
    }

    public Inserter<BooksToGenres> addBooksToGenres() {
        return orma.relationOfBooksToGenres().inserter();
    }

    /**
     * Returns a deleter scoped to this book's genre links; nothing is removed until the caller
     * executes it.
     */
    public BooksToGenres_Deleter deleteGenred(Book book) {
        return book.getBooksToGenres(orma).bookIdEq(book.id).deleter();
    }

    public Book_Deleter delete(Book book) {
        return orma.deleteFromBook().idEq(book.id);
    }

    /**
     * Returns an unexecuted updater keyed by BOOK_ID that writes the author names, their kana and
     * normalizeName together.
     */
    public Book_Updater updateAuhor(Book book) {


        return getRelation().updater().bookIdEq(book.bookId)
                .authorsName(
                        (book.authorsName))
                .authorsNameKana(
                        (book.authorsNameKana))
                .normalizeName((book.normalizeName));
    }

    /**
     * Returns an unexecuted updater keyed by BOOK_ID that writes only normalizeName.
     */
    public Book_Updater updateNormalizeName(Book book) {

        return getRelation().updater()
                .bookIdEq(book.bookId)
                .normalizeName(
                        (book.normalizeName));
    }

    /**
     * Pulls items one at a time: one is requested at start and another after each item arrives.
     * Completion and errors are ignored.
     */
    class MySubscriber extends Subscriber {

        @Override
        public void onStart() {
            // Without this initial request no item would be delivered under backpressure.
            request(1L);
        }
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object o) {
            Log.e("insertBookToLocalDb", "onNext threadName : " + Thread.currentThread().getName());
            // Asking for the next item only after handling this one keeps at most one item in
            // flight.
            request(1L);
        }
    }

    /**
     * Builds an updater for every column of the book's row, matched by bookId. The update date is
     * stamped with the current time, so any edit saved through here moves the book's update date
     * forward.
     */
    public Book_Updater update(Book book) {
        Book_Updater updater = getRelation().updater()
                .bookIdEq(book.bookId)
                .contentz(book.contentz)
                .didSync(book.didSync)
                .rating(book.rating)
                .finishReadDate(book.finishReadDate)
                .genreId(book.genreId)
                .isbn(book.isbn)
                .itemNumber(book.itemNumber)
                .jan(book.jan)
                .original(book.original)
                .memo(book.memo)
                .price(book.price)
                .purchaseDate(book.purchaseDate)
                .rakutenUrl(book.rakutenUrl)
                .readState(book.readState)
                .registerDate(book.registerDate)
                .releaseDate(book.releaseDate)
                .review(book.review)
                .seriesName(book.seriesName)
                .shouldLoadDetailValue(book.shouldLoadDetailValue)
                .size(book.size)
                .spoiler(book.spoiler)
                .subTitle(book.subTitle)
                .title(book.title)
                .evaluation(book.evaluation)
                .evaluationPoint(book.evaluationPoint)
                .reviewTitle(book.reviewTitle)
                .readStartDate(book.readStartDate)
                .itemCaption(book.itemCaption)
                .authorsName(book.authorsName)
                .authorsNameKana(book.authorsNameKana)
                .titleKana(book.titleKana)
                .add_book_from(book.add_book_from)
                .updateDate(DateUtil.dateToApiDateSync())
                .new_book_fastest(book.new_book_fastest)
                .share_flag(book.share_flag)
                .bookMemo(book.bookMemo)
                .seller(book.seller)
                .seriesNameNew(book.seriesNameNew)
                .seriesId(book.seriesId)
                .seriesNo(book.seriesNo);

        // An explicit normalizeName wins. Otherwise it is derived from authorsName only while the
        // "needFormatAuthorName" preference is false; while it is true, the column is left out of
        // the update and keeps its stored value.
        if(book.normalizeName != null){
            updater.normalizeName(book.normalizeName);
        }else {
            if(!spHelper.getBoolean("needFormatAuthorName")){
                updater.normalizeName(Strings.trimSpaceWithNormalization(book.authorsName));
            }
        }

        // For genre ids starting with "005" or "007", the normalized series name and seller
        // columns are not touched. For all other genres they are recomputed from the raw values
        // when those are non-null.
        if(book.genreId != null && (book.genreId.startsWith("005") || book.genreId.startsWith("007")) ){

        }else {
            if(book.seriesNameNew != null){
                updater.normalizeSeriesNameNew(SeriesFormatUtil.formatString(book.seriesNameNew));
            }

            if(book.seller != null){
                updater.normalizeSeller(SeriesFormatUtil.formatString(book.seller));
            }
        }

        // Only written when set, so a null here keeps the stored finish-read-set date.
        if(book.finishReadSetDate != null){
            updater.finishReadSetDate(book.finishReadSetDate);
        }
        // Written even when null, so a book without a shop name clears the stored one.
        updater.shopName(book.shopName);

        // A null publisher leaves the stored publisher unchanged.
        if(book.publisher != null){
            updater.publisher(book.publisher);
        }

        return updater;
    }

    /**
     * Same column set as update(), except the update date is taken from the book as given rather
     * than the current time. This keeps the incoming value when a synced copy is written back, and
     * share_flag is not part of this update.
     */
    public Book_Updater updateForSync(Book book) {
        Book_Updater updater = getRelation().updater()
                .bookIdEq(book.bookId)
                .contentz(book.contentz)
                .didSync(book.didSync)
                .rating(book.rating)
                .finishReadDate(book.finishReadDate)
                .genreId(book.genreId)
                .isbn(book.isbn)
                .itemNumber(book.itemNumber)
                .jan(book.jan)
                .original(book.original)
                .memo(book.memo)
                .price(book.price)
                .purchaseDate(book.purchaseDate)
                .rakutenUrl(book.rakutenUrl)
                .readState(book.readState)
                .registerDate(book.registerDate)
                .releaseDate(book.releaseDate)
                .review(book.review)
                .seriesName(book.seriesName)
                .shouldLoadDetailValue(book.shouldLoadDetailValue)
                .size(book.size)
                .spoiler(book.spoiler)
                .subTitle(book.subTitle)
                .title(book.title)
                .evaluation(book.evaluation)
                .evaluationPoint(book.evaluationPoint)
                .reviewTitle(book.reviewTitle)
                .readStartDate(book.readStartDate)
                .itemCaption(book.itemCaption)
                .authorsName(book.authorsName)
                .authorsNameKana(book.authorsNameKana)
                .titleKana(book.titleKana)
                .add_book_from(book.add_book_from)
                .updateDate(book.updateDate)
                .new_book_fastest(book.new_book_fastest)
                .bookMemo(book.bookMemo)
                .seriesId(book.seriesId)
                .seriesNameNew(book.seriesNameNew)
                .seller(book.seller)
                .seriesNo(book.seriesNo);

        if(book.normalizeName != null){
            updater.normalizeName(book.normalizeName);
        }else {
            if(!spHelper.getBoolean("needFormatAuthorName")){
                updater.normalizeName(Strings.trimSpaceWithNormalization(book.authorsName));
            }
        }

        if(book.genreId != null && (book.genreId.startsWith("005") || book.genreId.startsWith("007")) ){

        }else {
            if(book.seriesNameNew != null){
                updater.normalizeSeriesNameNew(SeriesFormatUtil.formatString(book.seriesNameNew));
            }

            if(book.seller != null){
                updater.normalizeSeller(SeriesFormatUtil.formatString(book.seller));
            }
        }

        updater.shopName(book.shopName);

        if(book.publisher != null){
            updater.publisher(book.publisher);
        }

        if(book.finishReadSetDate != null){
            updater.finishReadSetDate(book.finishReadSetDate);
        }
        return updater;
    }

    /**
     * Creates a new Book whose register and update dates are the current time and whose rating is zero.
     */
    public Book createNew() {
        Book book = new Book();
        // Both dates come from one call, so a new book starts with identical register and update
        // dates.
        book.updateDate = book.registerDate = DateUtil.dateToApiDateSync();
        book.rating = 0.0;
        return book;
    }

    /**
     * Clears DID_SYNC and stamps the update date along with the purchase date, so the change is
     * picked up as unsynced. The string values are escaped with sqlEscapeString before being
     * inlined.
     */
    public void updatePurchaseDateAndSync(String purchaseDate, String bookId) {
        String sql = "update Book set DID_SYNC =0 ,UPDATE_DATE = '"+ DateUtil.dateToApiDateSync()+"', purchase_date = " + DatabaseUtils.sqlEscapeString(purchaseDate) +" where book_id = "+ DatabaseUtils.sqlEscapeString(bookId);
        orma.getConnection().execSQL(sql);
    }

    /**
     * Only READ_STATE changes; DID_SYNC and UPDATE_DATE are left as they are.
     */
    public void updateReadStatus(String bookId, int readState) {
        String sql = "update Book set READ_STATE = '" + readState + "' where book_id = "+ DatabaseUtils.sqlEscapeString(bookId);
        orma.getConnection().execSQL(sql);
    }

    /**
     * Returns the number of rows with this book_id; -1 only when the cursor yields no row.
     */
    public  int selectBookIsExist(String book_id) {
        String sql = "select count(*) from book where book_id = ?";
        int count;
        Cursor cursor = orma.getConnection().rawQuery(sql,book_id);
        if (cursor.moveToFirst()){
            count = cursor.getInt(0);
            cursor.close();
            return count;
        }
        cursor.close();
        return -1;
    }

    /**
     * Only the first cover row matched through the join is read.
     */
    public  String selectImage(String book_id) {
        String sql = "select BookImage.AWSS3KEY, BookImage.IMAGE_URL from BookImage Left Join Book ON BookImage.Book_id = Book._id\n" +
                "where BookImage.IS_COVER = 1 and Book.book_id = ?";
        String image_url;
        Cursor cursor = orma.getConnection().rawQuery(sql,book_id);
        if (cursor.moveToFirst()){
            image_url = cursor.getString(cursor.getColumnIndex("IMAGE_URL"));
            cursor.close();
            return image_url;
        }
        cursor.close();
        return sql;
    }

    /**
     * Never returns null. When no cover row matches, the result is an empty BookImage with both
     * fields unset.
     */
    public  BookImage selectBookIsCoverImage(String book_id) {
        String sql = "select BookImage.AWSS3KEY, BookImage.IMAGE_URL from BookImage Left Join Book ON BookImage.Book_id = Book._id\n" +
                "where BookImage.IS_COVER = 1 and Book.book_id = ?";
        List<String> imageURLS = new ArrayList<>();
        BookImage bookImage = new BookImage();
        String image_url;
        String AWSS3KEY;
        Cursor cursor = orma.getConnection().rawQuery(sql,book_id);
        if (cursor.moveToFirst()){
            image_url = cursor.getString(cursor.getColumnIndex("IMAGE_URL"));
            AWSS3KEY = cursor.getString(cursor.getColumnIndex("AWSS3KEY"));
            cursor.close();
            bookImage.imageUrl = image_url;
            bookImage.awss3key = AWSS3KEY;
        } else {
            cursor.close();
        }
        return bookImage;
    }

    public  String selectImageAWSS3KEY(String book_id) {
        String sql = "select BookImage.AWSS3KEY, BookImage.IMAGE_URL from BookImage Left Join Book ON BookImage.Book_id = Book._id\n" +
                "where BookImage.IS_COVER = 1 and Book.book_id = ?";
        String AWSS3KEY;
        Cursor cursor = orma.getConnection().rawQuery(sql,book_id);
        if (cursor.moveToFirst()){
            AWSS3KEY = cursor.getString(cursor.getColumnIndex("AWSS3KEY"));
            cursor.close();
            return AWSS3KEY;
        }
        cursor.close();
        return sql;
    }

    /**
     * Walks the non-cover images. For each row the S3 key and then the URL are appended, and null
     * or empty values are skipped. One row can add zero, one or two entries, so the list mixes
     * keys and URLs.
     */
    public  List<String> selectBookAllImageAWSS3KEY(String book_id) {
        String AWSS3KEY;
        String IMAGE_URL;
        List<String> imageUrls = new ArrayList<>();
        String sql = "select BookImage.AWSS3KEY, BookImage.IMAGE_URL from BookImage Left Join Book ON BookImage.Book_id = Book._id\n" +
                "where BookImage.IS_COVER = 0 and Book.book_id = ?";
        Cursor cursor = orma.getConnection().rawQuery(sql,book_id);
        while (cursor.moveToNext()){
            AWSS3KEY = cursor.getString(cursor.getColumnIndex("AWSS3KEY"));
            IMAGE_URL =  cursor.getString(cursor.getColumnIndex("IMAGE_URL"));
            if(!TextUtils.isEmpty(AWSS3KEY)){
                imageUrls.add(AWSS3KEY);
            }
            if(!TextUtils.isEmpty(IMAGE_URL)){
                imageUrls.add(IMAGE_URL);
            }
        }
        cursor.close();
        return imageUrls;
    }

    /**
     * Builds one UPDATE from the arguments that carry a value. Each optional clause ends in a
     * comma, and the last one is trimmed before the WHERE clause. DID_SYNC and UPDATE_DATE are
     * always set, so the statement is never left without an assignment.
     */
    public void updateBookDetail(String bookId, String rating, int readState, Timestamp registerDate,
                                 Timestamp readStartDate, Timestamp finishReadDate, String memo,
                                 String bookMemo, String shopName, Timestamp finishReadSetDate){
        String sql = "update Book set DID_SYNC = 0,";
        sql = sql.concat(" UPDATE_DATE = '" + DateUtil.dateToApiDateSync() + "',");
        // A readState of 9 leaves READ_STATE unchanged.
        if (readState != 9)
            sql = sql.concat(" READ_STATE = " + readState + ",");
        if(!StringUtils.isEmpty(rating))
            sql = sql.concat(" RATING = " + DatabaseUtils.sqlEscapeString(rating) + ",");
        // Timestamps are inlined through their toString form, "yyyy-mm-dd hh:mm:ss.f".
        if(registerDate != null)
            sql = sql.concat(" REGISTER_DATE = '" + registerDate + "',");
        if(readStartDate != null)
            sql = sql.concat(" READ_START_DATE = '" + readStartDate + "',");
        if(finishReadDate != null)
            sql = sql.concat(" FINISH_READ_DATE = '" + finishReadDate + "',");
        else  if(readState == 4){
            // With no finish date given and state 4, the set date is written only if the row has
            // no FINISH_READ_DATE yet. Otherwise the stored FINISH_READ_SET_DATE is kept.
            sql = sql.concat(" FINISH_READ_SET_DATE = (CASE WHEN FINISH_READ_DATE IS NULL THEN '"+finishReadSetDate+"' ELSE FINISH_READ_SET_DATE END),");
        }
        // Empty or null memo text leaves the column as is, so this method cannot blank a memo.
        // SHOP_NAME, by contrast, is written for any non-null value, including "".
        if(!StringUtils.isEmpty(memo))
            sql = sql.concat(" memo = " + DatabaseUtils.sqlEscapeString(memo) + ",");
        if(!StringUtils.isEmpty(bookMemo))
            sql = sql.concat(" bookmemo = " + DatabaseUtils.sqlEscapeString(bookMemo) + ",");
        if (shopName != null)
            sql = sql.concat(" SHOP_NAME = " + DatabaseUtils.sqlEscapeString(shopName) + ",");
        // Drops the trailing comma of the last clause.
        sql = sql.substring(0, sql.length()-1);
        sql = sql.concat(" where BOOK_ID = ");
        sql = sql.concat(DatabaseUtils.sqlEscapeString(bookId) + ";");
        orma.getConnection().execSQL(sql);

    }

    /**
     * Returns the row's _id as a string.
     */
    public String selectId(String book_id) {
        String sql = "select _id from book where book_id = ?";
        String id;
        Cursor cursor = orma.getConnection().rawQuery(sql,book_id);
        if (cursor.moveToFirst()){
            id = cursor.getString(cursor.getColumnIndex("_id"));
            cursor.close();
            return id;
        }
        cursor.close();
        return sql;
    }

    /**
     * Counts rows not yet synced (did_sync = 0).
     */
    public int selectBookIsDID_SYNC() {
        String sql = "select count(*) from book where did_sync = 0";
        int count;
        Cursor cursor = orma.getConnection().rawQuery(sql);
        if (cursor.moveToFirst()){
            count = cursor.getInt(0);
            cursor.close();
            return count;
        }
        cursor.close();
        return -1;
    }

    public int getBookCount(String book_id) {
        String sql = "select count(*) from Book where Book_id = ?";
        int count;
        Cursor cursor = orma.getConnection().rawQuery(sql,book_id);
        if (cursor.moveToFirst()){
            count = cursor.getInt(0);
            cursor.close();
            return count;
        }
        cursor.close();
        return -1;
    }

    /**
     * Empty or null arguments leave their columns unchanged. When normalize is true, the
     * normalized seller and series columns are written alongside the raw values. Each edit marks
     * the row unsynced and stamps the update date.
     */
    public void updateBookEdit(String bookId, String title, String titleKana, String subTitle,
                               String seller, String seriesNameNew, String authorsNameKana, String publisherId,
                               Timestamp releaseDate, String price, String itemCaption, String code,
                               String codeType, boolean normalize){
        String sql = "update Book set DID_SYNC = 0,";
        sql = sql.concat(" UPDATE_DATE = '" + DateUtil.dateToApiDateSync() + "',");
        if(!StringUtils.isEmpty(title))
            sql = sql.concat(" TITLE = " + DatabaseUtils.sqlEscapeString(title) + ",");
        if(!StringUtils.isEmpty(titleKana))
            sql = sql.concat(" TITLE_KANA = " + DatabaseUtils.sqlEscapeString(titleKana) + ",");
        if(!StringUtils.isEmpty(subTitle))
            sql = sql.concat(" SUB_TITLE = " + DatabaseUtils.sqlEscapeString(subTitle) + ",");
        if(!StringUtils.isEmpty(seller)){
            sql = sql.concat(" SELLER = " + DatabaseUtils.sqlEscapeString(seller) + ",");
            if(normalize){
                sql = sql.concat(" NORMALIZE_SELLER = " + DatabaseUtils.sqlEscapeString(SeriesFormatUtil.formatString(seller)) + ",");
            }
        }
        if(!StringUtils.isEmpty(authorsNameKana))
            sql = sql.concat(" AUTHORS_NAME_KANA = " + DatabaseUtils.sqlEscapeString(authorsNameKana) + ",");
        if(!StringUtils.isEmpty(publisherId))
            sql = sql.concat(" PUBLISHER_ID = " + DatabaseUtils.sqlEscapeString(publisherId) + ",");
        if(!StringUtils.isEmpty(price))
            sql = sql.concat(" PRICE = " + DatabaseUtils.sqlEscapeString(price) + ",");
        if(!StringUtils.isEmpty(itemCaption))
            sql = sql.concat(" ITEM_CAPTION = " + DatabaseUtils.sqlEscapeString(itemCaption) + ",");
        if(!StringUtils.isEmpty(seriesNameNew)){
            sql = sql.concat(" SERIES_NAME_NEW = " + DatabaseUtils.sqlEscapeString(seriesNameNew) + ",");
            if(normalize){
                sql = sql.concat(" NORMALIZE_SERIES_NAME_NEW = " + DatabaseUtils.sqlEscapeString(SeriesFormatUtil.formatString(seriesNameNew)) + ",");
            }
        }
        // codeType selects which code column is written; anything else is stored as ISBN
        if(!StringUtils.isEmpty(code) && "1".equals(codeType))
            sql = sql.concat(" ITEM_NUMBER = " + DatabaseUtils.sqlEscapeString(code) + ",");
        else if(!StringUtils.isEmpty(code) && "2".equals(codeType))
            sql = sql.concat(" JAN = " + DatabaseUtils.sqlEscapeString(code) + ",");
        else if(!StringUtils.isEmpty(code) && "3".equals(codeType))
            sql = sql.concat(" ORIGINAL = " + DatabaseUtils.sqlEscapeString(code) + ",");
        else if(!StringUtils.isEmpty(code))
            sql = sql.concat(" ISBN = " + DatabaseUtils.sqlEscapeString(code) + ",");
        if(releaseDate != null)
            sql = sql.concat(" RELEASE_DATE = '" + releaseDate + "',");
        // Drops the trailing comma. DID_SYNC and UPDATE_DATE guarantee at least one clause.
        sql = sql.substring(0, sql.length()-1);
        sql = sql.concat(" where BOOK_ID = ");
        sql = sql.concat(DatabaseUtils.sqlEscapeString(bookId) + ";");
        orma.getConnection().execSQL(sql);
    }

    public int findUnSyncBooksNumber(){
        return orma.selectFromBook().didSyncEq(0).count();
    }

    /**
     * Returns 0 when the cursor yields no row.
     */
    public int findDeleteBookCount(){
        String sql = "select count(*) from deleteBookId";
        int count = 0;
        Cursor cursor = orma.getConnection().rawQuery(sql);
        while (cursor.moveToNext()){
            count = cursor.getInt(0);;
        }
        cursor.close();
        return count;
    }

    /**
     * The UPDATE goes through rawQuery so the id can be bound. Moving the cursor is what steps the
     * statement on Android, so the loop has to stay.
     */
    public void updateSyncState(String book_id){
        String sql = "Update Book set did_sync = 1 where book_id = ?";
        Cursor cursor = orma.getConnection().rawQuery(sql, book_id);
        while (cursor.moveToNext());
        cursor.close();
    }

    public void updateSyncStateToUnsync(String book_id){
        // The date is bound as its string form.
        String date = String.valueOf(DateUtil.dateToApiDateSync());
        String sql = "Update Book set did_sync = 0 ,UPDATE_DATE = ? " + " where book_id = ?";
        Cursor cursor = orma.getConnection().rawQuery(sql, date, book_id);
        while (cursor.moveToNext());
        cursor.close();
    }

        /**
         * Returns one entry per duplicated row, not per id. For example, a book_id stored three
         * times appears three times in the list.
         */
        public List<String> findRepeatBook(){
        List<String> bookIds = new ArrayList<>();
        String sql = "select book_id from book where book_id in (select  book_id  from  book  group  by  book_id  having  count(book_id) > 1)";


        Cursor cursor = orma.getConnection().rawQuery(sql); //orma.getConnection()为数据库连接
        while (cursor.moveToNext()){
            String bookid = cursor.getString(0);
            bookIds.add(bookid);
        }
        cursor.close();
        return bookIds;
    }

    /**
     * Matches on _id, not BOOK_ID. Returns null when any exception is thrown while reading.
     */
    public ArrayList<Book> selectBookModel(String book_id){
        try {
            // The positional getters below depend on this column order, 0 through 34. Changing the
            // SELECT list means renumbering them.
            String sql= "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO," +
                    " b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME," +
                    " b.SHOULD_LOAD_DETAIL_VALUE, b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT," +
                    " b.REVIEW_TITLE, b.READ_START_DATE,b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID," +
                    "b.NEW_BOOK_FASTEST, b.BOOKMEMO "+
                    "from book as b " +
                    " where b._id = ?";
            ArrayList<Book> books = new ArrayList<>();
            Cursor cursor = orma.getConnection().rawQuery(sql, book_id);
            while (cursor.moveToNext()  ){
                Book premodel = new Book();
                premodel.id = cursor.getLong(0);
                premodel.bookId = cursor.getString(1);
                premodel.contentz = cursor.getString(2);
                premodel.didSync = cursor.getInt(3);
                premodel.rating = cursor.getDouble(4);
                // FINISH_READ_DATE and REGISTER_DATE are read as text and parsed with
                // Timestamp.valueOf. Values not in "yyyy-mm-dd hh:mm:ss[.f]" form throw and end in
                // the null return.
                String finishReadDate = cursor.getString(cursor.getColumnIndex("FINISH_READ_DATE"));
                if (finishReadDate != null)
                    premodel.finishReadDate = Timestamp.valueOf(finishReadDate);
                premodel.genreId = cursor.getString(6);
                premodel.isbn =cursor.getString(7);
                premodel.itemNumber =cursor.getString(8);
                premodel.memo =cursor.getString(9);
                premodel.price =cursor.getInt(10);
                // A NULL column reads as 0 through getLong before convertDate.
                premodel.purchaseDate =convertDate(cursor.getLong(11));
                premodel.rakutenUrl =cursor.getString(12);
                premodel.readState =cursor.getInt(13);
                String registerDate = cursor.getString(cursor.getColumnIndex("REGISTER_DATE"));
                if (registerDate != null)
                    premodel.registerDate = Timestamp.valueOf(registerDate);
                premodel.releaseDate =convertDate(cursor.getLong(15));
                premodel.review =cursor.getString(16);
                premodel.seriesName =cursor.getString(17);
                // Only a stored 1 maps to true.
                premodel.shouldLoadDetailValue=cursor.getInt(18) == 1;
                premodel.size =cursor.getString(19);
                premodel.spoiler =cursor.getInt(20) == 1;
                premodel.subTitle =cursor.getString(21);
                premodel.title =cursor.getString(22);
                premodel.updateDate =convertDate(cursor.getLong(23));
                premodel.evaluation =cursor.getInt(24);
                premodel.evaluationPoint =cursor.getInt(25);
                premodel.reviewTitle =cursor.getString(26);
                premodel.readStartDate =convertDate(cursor.getLong(27));
                premodel.itemCaption =cursor.getString(28);
                premodel.authorsName =cursor.getString(29);
                premodel.authorsNameKana =cursor.getString(30);
                premodel.titleKana =cursor.getString(31);
                // Only the publisher's id is filled in. A NULL PUBLISHER_ID reads as 0.
                Publisher publisher = new Publisher();
                publisher.id = cursor.getLong(32);
                premodel.publisher =publisher;
                premodel.new_book_fastest = cursor.getInt(33);
                premodel.bookMemo = cursor.getString(34);
                books.add(premodel);
            }
            cursor.close();
            return books;
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public ArrayList<Book> selectLocalBookModel(String bookId){
        try {

            // The cursor reads below use fixed indexes 0 to 34 in this exact column order, so
            // adding, removing or moving a column here shifts every later field.
            String sql = "SELECT distinct  b._id, b.BOOK_ID, b.CONTENTS, b.DID_SYNC, b.RATING, b.FINISH_READ_DATE, b.GENRE_ID, b.ISBN, b.ITEM_NUMBER, b.MEMO," +
                    " b.PRICE, b.PURCHASE_DATE, b.RAKUTEN_URL, b.READ_STATE, b.REGISTER_DATE, b.RELEASE_DATE, b.REVIEW, b.SERIES_NAME, b.SHOULD_LOAD_DETAIL_VALUE, " +
                    "b.SIZE, b.SPOILER, b.SUB_TITLE, b.TITLE, b.UPDATE_DATE, b.EVALUATION, b.EVALUATION_POINT, b.REVIEW_TITLE, b.READ_START_DATE," +
                    "b.ITEM_CAPTION,b.AUTHORS_NAME,b.AUTHORS_NAME_KANA,b.TITLE_KANA,b.PUBLISHER_ID,b.NEW_BOOK_FASTEST, b.BOOKMEMO ";
            sql += " from book as b ";
            sql += " where b.BOOK_ID = ?";

            ArrayList<Book> resultList = new ArrayList<>();
            // String.valueOf turns a null bookId into the text "null", which is then bound and
            // compared like any other id.
            Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(bookId));
            while (cursor.moveToNext()){
                Book book = new Book();
                book.id = cursor.getLong(0);
                book.bookId = cursor.getString(1);
                book.contentz = cursor.getString(2);
                book.didSync = cursor.getInt(3);
                book.rating = cursor.getDouble(4);
                book.finishReadDate = convertDate(cursor.getLong(5));
                book.genreId = cursor.getString(6);
                book.isbn = cursor.getString(7);
                book.itemNumber = cursor.getString(8);
                book.memo = cursor.getString(9);
                book.price = cursor.getInt(10);
                book.purchaseDate = convertDate(cursor.getLong(11));
                book.rakutenUrl = cursor.getString(12);
                book.readState = cursor.getInt(13);
                // Unlike the other dates, REGISTER_DATE is read as text and parsed with
                // Timestamp.valueOf, which throws unless it is in "yyyy-mm-dd hh:mm:ss[.f]" form;
                // the catch below then makes the whole method return null.
                book.registerDate = Timestamp.valueOf(cursor.getString(cursor.getColumnIndex("REGISTER_DATE")));
                book.releaseDate = convertDate(cursor.getLong(15));
                book.review = cursor.getString(16);
                book.seriesName = cursor.getString(17);

                // Flags are stored as integers; only exactly 1 reads as true.
                book.shouldLoadDetailValue = cursor.getInt(18) == 1;
                book.size = cursor.getString(19);
                book.spoiler = cursor.getInt(20) == 1;
                book.subTitle = cursor.getString(21);
                book.title = cursor.getString(22);
                book.updateDate = convertDate(cursor.getLong(23));
                book.evaluation = cursor.getInt(24);
                book.evaluationPoint = cursor.getInt(25);
                book.reviewTitle = cursor.getString(26);
                book.readStartDate = convertDate(cursor.getLong(27));

                book.itemCaption = cursor.getString(28);
                book.authorsName = cursor.getString(29);
                book.authorsNameKana = cursor.getString(30);
                book.titleKana = cursor.getString(31);

                // The publisher is filled with its id only; its other fields stay at defaults.
                Publisher publisher = new Publisher();
                publisher.id = cursor.getLong(32);
                book.publisher = publisher;
                book.new_book_fastest = cursor.getInt(33);
                book.bookMemo = cursor.getString(34);

                resultList.add(book);
            }
            cursor.close();

            return resultList;
        }catch (Exception e){
            e.printStackTrace();
        }
       // Reached only after an exception; callers get null here but an empty list when no row
       // matches.
       return null;
    }

    public BookShelfRate searchBookshelfRate(String bookshelfName){
        String sql = "select bookshelf.server_id, avg(book.rating) from bookshelf left join BookstoBookshelfs on bookshelf._id = BookstoBookshelfs.bookshelf_id left join book on book._id = BookstoBookshelfs.book_id ";
        // This WHERE on the left-joined book drops shelves without books and books rated 0.0 from
        // the average. With no rows left, the returned object keeps its default fields.
        sql += "where book.rating != '0.0' ";
        sql += "and bookshelf.server_id = ? ";
        sql += "group by bookshelf.server_id";
        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(bookshelfName));
        BookShelfRate bookShelfRate = new BookShelfRate();
        while (cursor.moveToNext()){
            bookShelfRate.serverId = cursor.getString(0);
            bookShelfRate.rating = cursor.getDouble(1);
        }
        cursor.close();
        return bookShelfRate;
    }

    /**
     * Returns at most 8 authors for the shelf, most books first. Books without an author are
     * grouped under a null name, and a shelf with no books still yields one row with count 0,
     * because count(book._id) skips nulls.
     */
    public  List<BookShelfRate> searchBookshelfAuthor(String bookshelfName){
        String sql = "select bookshelf.server_id, author.name,count(book._id) from bookshelf ";
        sql += "left join BookstoBookshelfs on bookshelf._id = BookstoBookshelfs.bookshelf_id ";
        sql += "left join book on book._id = BookstoBookshelfs.book_id ";
        sql += "left join authorstobooks on authorstobooks.book_id = book._id ";
        sql += "left join author on authorstobooks.author_id = author._id ";
        sql += "where bookshelf.server_id = ? ";
        sql += "group by bookshelf.server_id, author.name ";
        sql += "order by bookshelf.server_id, count(book._id) desc  LIMIT 8 OFFSET 0";
        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(bookshelfName));
        List<BookShelfRate> results = new ArrayList<>();
        while (cursor.moveToNext()){
            BookShelfRate bookShelfRate = new BookShelfRate();
            bookShelfRate.serverId = cursor.getString(0);
            bookShelfRate.authorName = cursor.getString(1);
            bookShelfRate.count = cursor.getInt(2);
            results.add(bookShelfRate);
        }
        cursor.close();
        return results;
    }

    /**
     * Grouping is by author.name only, so if one name has several NORMALIZE_NAME values, the one
     * returned comes from an arbitrary row in the group.
     */
    public List<BookShelfRateAndNormalize> searchBookshelfAuthorAndNormalize(String bookshelfName){
        String sql = "select bookshelf.server_id, author.name, author.NORMALIZE_NAME, count(book._id) from bookshelf ";
        sql += "left join BookstoBookshelfs on bookshelf._id = BookstoBookshelfs.bookshelf_id ";
        sql += "left join book on book._id = BookstoBookshelfs.book_id ";
        sql += "left join authorstobooks on authorstobooks.book_id = book._id ";
        sql += "left join author on authorstobooks.author_id = author._id ";
        sql += "where bookshelf.server_id = ? ";
        sql += "group by bookshelf.server_id, author.name ";
        sql += "order by bookshelf.server_id, count(book._id) desc  LIMIT 8 OFFSET 0";

        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(bookshelfName));
        List<BookShelfRateAndNormalize> results = new ArrayList<>();
        while (cursor.moveToNext()){
            BookShelfRateAndNormalize bookShelfRateAndNormalize = new BookShelfRateAndNormalize();
            bookShelfRateAndNormalize.serverId = cursor.getString(0);
            bookShelfRateAndNormalize.authorName = cursor.getString(1);
            bookShelfRateAndNormalize.normalizeAuthorName =cursor.getString(2);
            bookShelfRateAndNormalize.count = cursor.getInt(3);
            results.add(bookShelfRateAndNormalize);
        }
        cursor.close();
        return results;
    }

    public List<BookReadNotes> fetchReadNoteList(long bookId){
        return orma.selectFromBookReadNotes().bookEq(bookId).toList();
    }

    /**
     * Picks books not yet marked REQUESTED_KANA_GENRE and not starting with "null::original" that
     * still lack title kana or genre, or whose author kana is "/". Missing author kana only counts
     * for ids not starting with "null::jan".
     */
    public ArrayList<Book> getBookKana(){
        ArrayList<Book> resullt = new ArrayList<>();
            String sql = "select distinct Book.BOOK_ID, Book.TITLE_KANA, Book.AUTHORS_NAME_KANA, Book.AUTHORS_NAME, Book.GENRE_ID from Book ";
            sql += "where Book.REQUESTED_KANA_GENRE = 0 ";
            sql += "and Book.BOOK_ID not like 'null::original%' ";
            sql += "and (";
            sql += "Book.TITLE_KANA is null ";
            sql += "or Book.TITLE_KANA is '' ";
            sql += "or ";
            sql += "(Book.BOOK_ID not like 'null::jan%' ";
            sql += "and (Book.AUTHORS_NAME_KANA is null ";
            sql += "or Book.AUTHORS_NAME_KANA is '' ";
            sql += "or Book.AUTHORS_NAME_KANA is '/')) ";
            sql += "or Book.AUTHORS_NAME_KANA is '/' ";
            sql += "or Book.GENRE_ID is null " ;
            sql += "or Book.GENRE_ID is ''" ;
            sql += ")";

            Cursor cursor = orma.getConnection().rawQuery(sql);
            while (cursor.moveToNext()) {
                Book book = new Book();
                book.bookId = cursor.getString(0);
                book.titleKana = cursor.getString(1);
                book.authorsNameKana = cursor.getString(2);
                book.authorsName = cursor.getString(3);
                book.genreId = cursor.getString(4);
                resullt.add(book);
            }
            cursor.close();
            return  resullt;
    }

    public void setBookKanaAdded(List<Book> books){
        String idList = "";
        for (int i = 0; i < books.size(); i++) {
            // Single quotes are doubled so each id stays one SQL string literal inside the IN
            // list; a null id becomes the text 'null'.
            String quotedId = "'" + String.valueOf(books.get(i).bookId).replace("'", "''") + "'";
            if(i == 0) {
                idList += quotedId;
            } else {
                idList += "," + quotedId;
            }
        }
        String sql = "update book set REQUESTED_KANA_GENRE = 1 where Book.BOOK_ID In (" + idList + ")";
         orma.getConnection().execSQL(sql);
    }

    public void upDateKanaData(Book book){
        // Fill in the title kana only where it is still empty
        if(book.titleKana != null){
            // The kana is written into the SQL as a literal with quotes doubled; the WHERE keeps
            // an existing non-empty title kana from being overwritten.
            String sql = "update Book set TITLE_KANA = '" + book.titleKana.replaceAll("'", "''").replaceAll("%", "%%") + "' where ";
            sql += "( book_id = ? and ";
            sql += "( ";
            sql += "  TITLE_KANA = ''  or TITLE_KANA is null";
            sql += ") ";
            sql += ")";
            orma.getConnection().execSQL(sql, String.valueOf(book.bookId));
        }

        // Fill in the authors' name kana only where it is empty or a placeholder
        if(book.authorsNameKana != null){
            String sql = "update Book set AUTHORS_NAME_KANA = '" + book.authorsNameKana.replaceAll("'", "''").replaceAll("%", "%%") + "' where ";
            sql += " ( book_id = ? and ";
            sql += "( AUTHORS_NAME_KANA = '' or AUTHORS_NAME_KANA = '/'  or  AUTHORS_NAME_KANA is null)";
            sql += " )";
            orma.getConnection().execSQL(sql, String.valueOf(book.bookId));
        }

        if(book.authorsNameKana != null){
            String sql = "update Author set NAME_KANA = '" + book.authorsNameKana.replaceAll("'", "''").replaceAll("%", "%%") + "' where ";
            // Author rows are matched by display name, so every author with this exact name and
            // empty or "/" kana gets the same reading.
            sql += " ( name = ? and ";
            sql += "(  NAME_KANA = '' or NAME_KANA = '/' or NAME_KANA is null ) ";
            sql += ")";
            orma.getConnection().execSQL(sql, book.authorsName);
        }

        if(book.genreId != null){
            String sql = "update Book set GENRE_ID = ? where ";
            sql += " ( book_id = ? and ";
            sql += "(  GENRE_ID = '' or  GENRE_ID is null ))";
            orma.getConnection().execSQL(sql, book.genreId, String.valueOf(book.bookId));
        }
    }

    // ===================Bookshelf sync===========================
    //Book id find booktoshelf id
    public String findBookIdToShelfID(String bookId){
        // BooksToBookshelfs.BOOK_ID is joined to Book._id elsewhere in this class, so the argument
        // is compared with the local row id. Only the first matching row is read; a book on
        // several shelves yields just one shelf id, and "" when none.
        String sql = "select BOOKSHELF_ID from BooksToBookshelfs where BOOK_ID = ?";
        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(bookId));
        if(cursor.moveToFirst()){
            String shelfID = cursor.getString(0);
            cursor.close();
            return shelfID;
        }
        cursor.close();
        return "";
    }

    //Book shelf name find
    public String findBookShelfName(String shelfId){
        String sql = "select name from bookshelf where _id = ?";
        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(shelfId));
        if(cursor.moveToFirst()){
            String name = cursor.getString(0);
            cursor.close();
            return name;
        }
        cursor.close();
        return "";
    }

    public void updateShareBookInfo(String book_id, int shareEntity){
        // Any value other than 1 clears the flag.
        if (shareEntity == 1) {
            String sql = "update book set share_flag = 1 where book_id = ?";
            orma.getConnection().execSQL(sql, String.valueOf(book_id));
        } else {
            String sql = "update book set share_flag = 0 where book_id = ?";
            orma.getConnection().execSQL(sql, String.valueOf(book_id));
        }
    }

    public void updateBookMemoInfo (String bookId, String memo) {
        // A null memo leaves the stored memo unchanged rather than clearing it.
        if (memo != null) {
            String sql = "update book set bookMemo = ? where book_id = ?";
            orma.getConnection().execSQL(sql, memo, bookId);
        }
    }

    public void updateNoShareBookInfo(String bookId){
        String sql = "update book set share_flag = 0 where book_id = ?";
        orma.getConnection().execSQL(sql, String.valueOf(bookId));
    }

    public String findBookShelfParentId (String shelfId) {
        // Returns share_flag as text, and "" when no shelf has this server id.
        String sql = "select share_flag from bookshelf where server_id = ?";
        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(shelfId));
        if(cursor.moveToFirst()){
            String flag = cursor.getString(0);
            cursor.close();
            return flag;
        }

        cursor.close();
        return "";

    }


    public int findBookShareFlag(String bookId) {
        String sql = "select share_flag from book where book_id = ?";
        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(bookId));
        // A missing book returns 0, the same as an unshared one.
        if(cursor.moveToFirst()){
            int flag = cursor.getInt(0);
            cursor.close();
            return flag;
        }

        cursor.close();
        return 0;
    }

    public void updateNotPublicAll(){
        // Clears sharing on both books and shelves; updatePublicAll sets both.
        orma.getConnection().execSQL("update book set share_flag = 0");
        orma.getConnection().execSQL("update bookshelf set share_flag = 0");
    }
    //将所有书籍和书架设置为分享
    public void updatePublicAll(){
        orma.getConnection().execSQL("update book set share_flag = 1");
        orma.getConnection().execSQL("update bookshelf set share_flag = 1");
    }

    //将所有书分享设置为分享
    public void updateBookShareFlag1() {
        orma.getConnection().execSQL("update book set share_flag = 1");
    }
    //将所有书分享设置为不分享
    public void updateBookShareFlag0(){
        orma.getConnection().execSQL("update book set share_flag = 0");
    }

    public int findDidSync(String bookId){
        String sql = "select did_sync from book where book_id = ? ";
        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(bookId));
        if(cursor.moveToFirst()){
            int didSync = cursor.getInt(0);
            cursor.close();
            return didSync;
        }
        cursor.close();
        return 0;
    }

    public int findBookShelfShareBookCount(String shelfId) {
        String sql = "select count(*) from BooksToBookshelfs";
        sql += " as btb inner join Book as b on";
        sql += " (btb.BOOK_ID = b._id and ";
        // An unknown server id makes the subquery null, which matches no link, so the count is 0.
        sql += "btb.bookshelf_id = (select _id from bookshelf where bookshelf.server_id = ?)";
        sql += " and b.share_flag = 1 and b.BOOK_ID not like 'null::original%')";

        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(shelfId));
        if(cursor.moveToFirst()){
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        }

        cursor.close();
        return 0;
    }

    public int selectReadBookCount(String shelf_server_id){
        String sql = "select count(*) from BooksToBookshelfs";
        sql += " as btb inner join Book as b on";
        sql += " (btb.BOOK_ID = b._id and ";
        sql += "btb.bookshelf_id = (select _id from bookshelf where bookshelf.server_id = ?)";
        sql += " and b.READ_STATE = 4)";
        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(shelf_server_id));
        if(cursor.moveToFirst()){
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        }
        cursor.close();
        return 0;
    }

    public int findShareParentId (String server_id) {
        String sql = "select shelf_parent from bookshelf where server_id = ? ";
        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(server_id));
        if(cursor.moveToFirst()){
            int parentId = cursor.getInt(0);
            cursor.close();
            return parentId;
        }
        cursor.close();
        return 0;
    }

    public List<Book> findBooksByShareFlag(int shareFlag) {
        return  getRelation().selector().share_flagEq(shareFlag).toList();
    }

    /**
     * Books whose update date is at or after the given time in milliseconds.
     */
    public List<Book> findBooksAfterImport(long startTime){

        // Inclusive bound: a book updated exactly at startTime is returned. startTime is epoch
        // milliseconds.
        return getRelation().selector().updateDateGe(new Timestamp(startTime)).toList();

    }

    /**
     * Keys on the local shelf _id, while selectReadBookCount keys on the shelf server id; both
     * count READ_STATE 4.
     */
    public int findAllReadBooksForGraph(BookShelf bookShelf) {

        String sql = "SELECT count(*) ";
        sql += " FROM (Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND (btb.BOOKSHELF_ID = '"+bookShelf.id+"')";
        sql += " AND (b.READ_STATE = 4 ) )";
        int result = 0;
        Cursor cursor = orma.getConnection().rawQuery(sql);
        if(cursor.moveToFirst()){
            result = cursor.getInt(0);
            cursor.close();
        }

        cursor.close();

        return  result;
    }

    public void updateBookPublicStatus(String book_id){
        String dateString = String.valueOf(DateUtil.dateToApiDateSync());
        // Marks the book shared and unsynced (did_sync 0), stamping update_date from DateUtil so
        // the change is picked up as a new edit.
        String sql = "Update Book set share_flag = 1, did_sync = 0, update_date = '"+dateString+"' ";
        sql += " where book_id = ?";
        orma.getConnection().execSQL(sql, String.valueOf(book_id));
    }

    /*
        checkShelfServerIdAndInsert
        Links the book to every bookshelf whose server id is in the list, skipping links that already exist.
    */
    public void checkShelfServerIdAndInsert(List<String> idList, Long id) {
        // Runs inside one transaction; any exception is swallowed and endTransaction then rolls
        // back without setTransactionSuccessful, so either every new link of this call is kept or
        // none is.
        orma.getConnection().getReadableDatabase().beginTransaction();
        try {
            for (int i = 0; i < idList.size(); i++) {
                Cursor cursor = orma.getConnection().rawQuery("select _id from BookShelf where SERVER_ID = ?", String.valueOf(idList.get(i)));
                while (cursor.moveToNext()){
                    Long bookShelfId = cursor.getLong(0);
                    // Inserts a link only when none exists for this book and shelf, so calling
                    // again with the same ids adds no duplicate rows.
                    if (orma.selectFromBooksToBookshelfs().bookIdEq(id).and().bookShelfEq(bookShelfId).count() <= 0) {
                        orma.getConnection().execSQL("INSERT INTO BooksTOBookshelfs (BOOK_ID,BOOKSHELF_ID,SORT_ORDER) VALUES (?,?,?)", id, bookShelfId, null);
                    }
                }
                cursor.close();
            }
            orma.getConnection().getReadableDatabase().setTransactionSuccessful();
        }catch (Exception e){

        } finally {
            orma.getConnection().getReadableDatabase().endTransaction();
        }
    }

    /**
     * Returns true when a book row with this id exists.
     */
    public boolean isBookIdNull(String book_id){
        String sql = "select book_id from book ";
        sql += "where book_id = ?";
        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(book_id));
        if(cursor.moveToFirst()){
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * FINISH_READ_DATE is kept only when strictly before endTime; on or after it, finishReadDate
     * stays null. Date texts go through Timestamp.valueOf and a bad format throws out of this
     * method.
     */
    public List<Book> findBookForGraph(BookShelf bookShelf,Timestamp endTime) {

        String sql = "SELECT distinct b._id, b.BOOK_ID, b.FINISH_READ_DATE, b.READ_STATE, b.TITLE, b.UPDATE_DATE, b.FINISH_READ_SET_DATE ";
        sql += " FROM (Book AS b INNER JOIN BooksToBookshelfs AS btb ON b._id = btb.BOOK_ID AND (btb.BOOKSHELF_ID = '"+bookShelf.id+"'))";
        Cursor cursor = orma.getConnection().rawQuery(sql);
        ArrayList<Book> books = new ArrayList<>();

        while (cursor.moveToNext()){
            Book book = new Book();

            book.id = cursor.getLong(0);
            book.bookId = cursor.getString(1);
            if (cursor.getString(2) != null) {
                if(Timestamp.valueOf(cursor.getString(2)).before(endTime)){
                    book.finishReadDate = Timestamp.valueOf(cursor.getString(2));
                }
            }
            book.readState = cursor.getInt(3);
            book.title = cursor.getString(4);
            if(cursor.getString(5)!= null) {
                book.updateDate = Timestamp.valueOf(cursor.getString(5));
            }
            if (cursor.getString(6)!= null) {
                book.finishReadSetDate = Timestamp.valueOf(cursor.getString(6));
            }

            books.add(book);
        }
        cursor.close();

        return books;

    }

    public List<String> findNoPublicBook() {
        Cursor cursor = orma.getConnection().rawQuery("select BOOK_ID from book where SHARE_FLAG = '0'");
        ArrayList<String> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            result.add(cursor.getString(0));
        }
        cursor.close();
        return result;
    }

    public List<String> findPublicBook() {
        Cursor cursor = orma.getConnection().rawQuery("select BOOK_ID from book where SHARE_FLAG = '1'");
        ArrayList<String> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            result.add(cursor.getString(0));
        }
        cursor.close();
        return result;
    }

    public Integer findMergeAuthorBookCount(String mergeAuthor) {
        String sql = "select count(*) ";
        sql += "from AuthorsToBooks inner join Author on AuthorsToBooks.AUTHOR_ID = Author._id ";
        sql += "inner join Book on AuthorsToBooks.BOOK_ID = Book._id ";
        // Calling replaceAll on a null mergeAuthor throws NullPointerException. The name is
        // inlined as a literal with quotes doubled.
        sql += "where Author.NORMALIZE_NAME = '" + mergeAuthor.replaceAll("%", "%%").replaceAll("'", "''") +"'";
        Cursor cursor = orma.getConnection().rawQuery(sql);
        int result = 0;
        while (cursor.moveToNext()) {
            result = cursor.getInt(0);
        }

        cursor.close();
        return result;
    }



    public List<Book> findBooksByBookId(String bookId) {
        return getRelation().selector().bookIdEq(bookId).toList();
    }

    /*
        findBookShopNameByBookId
        查询bookshop name by book id
     */
    public String findBookShopNameByBookId(String bookId) {
        String sql = "select SHOP_NAME ";
        sql += "from book ";
        sql += "where book_id = ?";
        Cursor cursor = orma.getConnection().rawQuery(sql, String.valueOf(bookId));
        String result = null;
        // If several rows share the book id, the last non-null shop name wins; null when none has
        // one.
        while (cursor.moveToNext()) {
            if (cursor.getString(0) != null) {
                result = cursor.getString(0);
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Only configures the updater and returns it; no row changes in this method. Setting didSync
     * to 0 marks the book for the next sync.
     */
    public Book_Updater updateBookShopName(String shopName,String bookId) {
        return getRelation().updater().bookIdEq(bookId).shopName(shopName).updateDate(DateUtil.dateToApiDateSync()).didSync(0);
    }

    /**
     * Builds the finish-date filter where like values are ORed. Like values are prefix matches, so
     * "2019" matches any date text starting with 2019. The returned text opens a parenthesis it
     * never closes, so the caller must append the closing ")". All four arguments must be
     * non-null: quoteEscaped passes null through, and the size() checks below would then throw.
     */
    private String getFinishReadIsORSqlString(
            ArrayList<String> lls,
            HashMap<Integer, ArrayList<String>> likeValue,
            ArrayList<String> nlls,
            HashMap<Integer, ArrayList<String>> notLikeValue) {

        // Quotes are doubled before any value is pasted into a SQL literal, so O'Neil becomes
        // 'O''Neil' and cannot end the literal early. Every later concatenation relies on these
        // reassigned copies.
        lls = quoteEscaped(lls);
        likeValue = quoteEscaped(likeValue);
        nlls = quoteEscaped(nlls);
        notLikeValue = quoteEscaped(notLikeValue);

        // "999999999" は読了日なしを表す
        String result = " ( ";
        // There are three shapes: only not-likes, only likes, or both. With neither, the method
        // returns just " ( ".
        if ((lls.size() == 0 && likeValue.size() == 0) || (nlls.size() == 0 && notLikeValue.size() == 0)) {
            if (lls.size() == 0 && likeValue.size() == 0) {
                if (nlls.size() != 0 || notLikeValue.size() != 0) {
                    boolean notLikeNotEmpty = false;
                    boolean hasnotLike = false;
                    Iterator<Integer> iti = notLikeValue.keySet().iterator();
                    while (iti.hasNext()) {
                        Integer key = iti.next();
                        ArrayList<String> list = notLikeValue.get(key);
                        for (int i = 0; i < list.size(); i++) {
                            if (!hasnotLike) {
                                if (!notLikeNotEmpty) {
                                    if ("999999999".equals(list.get(i))) {
                                        // A sentinel does not open a group. hasnotLike stays
                                        // false, so the next real value still emits the opening
                                        // "((", and the closing ")" is added only if a group was
                                        // opened.
                                        result += "  b.finish_read_date is not null ";
                                        continue;
                                    }
                                    // Each not-like also admits null dates, because NOT LIKE on
                                    // NULL is not true and undated books would otherwise drop out.
                                    result += "  (( b.finish_read_date not like '" + (list.get(i)) + "%' or b.finish_read_date is null) ";
                                } else {
                                    if ("999999999".equals(list.get(i))) {
                                        result += " and b.finish_read_date is not null ";
                                        continue;
                                    }
                                    // Later groups are joined with or, and values inside a group
                                    // with and, giving ((A) and (B)) or ((C)).
                                    result += " or (( b.finish_read_date not like '" + (list.get(i)) + "%' or b.finish_read_date is null) ";
                                }
                                hasnotLike = true;
                            } else {
                                if ("999999999".equals(list.get(i))) {
                                    result += " and b.finish_read_date is not null ";
                                } else {
                                    result += " and ( b.finish_read_date not like '" + (list.get(i)) + "%' or b.finish_read_date is null) ";
                                }
                            }
                        }
                        // Closes the group opened by its first real value, then resets so the next
                        // map entry opens a fresh one.
                        if (hasnotLike) {
                            result += ")";
                        }
                        hasnotLike = false;
                        // Set once any group had values, so later output starts with a connector
                        // instead of opening the expression.
                        if (list.size() != 0) {
                            notLikeNotEmpty = true;
                        }
                    }
                    // The plain list follows the map groups. Its values are ORed with each other
                    // and with what came before.
                    for (int j = 0; j < nlls.size(); j++) {
                        if (j == 0 && !notLikeNotEmpty) {
                            if ("999999999".equals(nlls.get(j))) {
                                result += " b.finish_read_date is not null ";
                            } else {
                                result += " ( b.finish_read_date not like '" + (nlls.get(j)) + "%' or b.finish_read_date is null) ";
                            }
                        } else {
                            if ("999999999".equals(nlls.get(j))) {
                                result += " or b.finish_read_date is not null ";
                            } else {
                                result += " or ( b.finish_read_date not like '" + (nlls.get(j)) + "%' or b.finish_read_date is null) ";
                            }
                        }
                    }
                }
            } else {
                // With likes only, every map value and then every plain value is joined with or,
                // e.g. " b.finish_read_date like '2019%'  or b.finish_read_date is null".
                boolean likeNotEmpty = false;
                Iterator<Integer> it = likeValue.keySet().iterator();
                while (it.hasNext()) {
                    Integer key = it.next();
                    ArrayList<String> listt = likeValue.get(key);
                    for (int i = 0; i < listt.size(); i++) {
                        if (i == 0 && !likeNotEmpty) {
                            if ("999999999".equals(listt.get(i))) {
                                result += " b.finish_read_date is null ";
                            } else {
                                result += " b.finish_read_date like '" + (listt.get(i)) + "%' ";
                            }
                        } else {
                            if ("999999999".equals(listt.get(i))) {
                                result += " or b.finish_read_date is null ";
                            } else {
                                result += " or b.finish_read_date like '" + (listt.get(i)) + "%' ";
                            }
                        }
                    }
                    if (listt.size() != 0) {
                        likeNotEmpty = true;
                    }
                }
                for (int j = 0; j < lls.size(); j++) {
                    if (j == 0 && !likeNotEmpty) {
                        if ("999999999".equals(lls.get(j))) {
                            result += " b.finish_read_date is null ";
                        } else {
                            result += " b.finish_read_date like '" + (lls.get(j)) + "%' ";
                        }
                    } else {
                        if ("999999999".equals(lls.get(j))) {
                            result += " or b.finish_read_date is null ";
                        } else {
                            result += " or b.finish_read_date like '" + (lls.get(j)) + "%' ";
                        }
                    }
                }
            }
        } else {
            // With both kinds, likes come first joined with or. Not-like groups and plain
            // not-likes are then appended, each behind " or ".
            boolean likeNotEmpty = false;
            // 検索対象の年（LIKE検索）
            Iterator<Integer> it = likeValue.keySet().iterator();
            while (it.hasNext()) {
                Integer key = it.next();
                ArrayList<String> list = likeValue.get(key);
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0 && !likeNotEmpty) {
                        if ("999999999".equals(list.get(i))) {
                            result += " b.finish_read_date is null ";
                        } else {
                            result += " b.finish_read_date like '" + (list.get(i)) + "%' ";
                        }
                    } else {
                        if ("999999999".equals(list.get(i))) {
                            result += " or b.finish_read_date is null ";
                        } else {
                            result += " or b.finish_read_date like '" + (list.get(i)) + "%' ";
                        }
                    }
                }

                if (list.size() != 0) {
                    likeNotEmpty = true;
                }
            }
            for (int j = 0; j < lls.size(); j++) {
                if (j == 0 && !likeNotEmpty) {
                    if ("999999999".equals(lls.get(j))) {
                        result += " b.finish_read_date is null ";
                    } else {
                        result += " b.finish_read_date like '" + (lls.get(j)) + "%' ";
                    }
                } else {
                    if ("999999999".equals(lls.get(j))) {
                        result += " or b.finish_read_date is null ";
                    } else {
                        result += " or b.finish_read_date like '" + (lls.get(j)) + "%' ";
                    }
                }
            }


            boolean hasnotLike = false;
            Iterator<Integer> iti = notLikeValue.keySet().iterator();
            while (iti.hasNext()) {
                Integer key = iti.next();
                ArrayList<String> list = notLikeValue.get(key);
                for (int i = 0; i < list.size(); i++) {
                    if (!hasnotLike) {
                        if ("999999999".equals(list.get(i))) {
                            // A sentinel seen before the group opens is attached with and to
                            // whatever precedes it.
                            result += " and  b.finish_read_date is not null ";
                        } else {
                            hasnotLike = true;
                            result += " or (( b.finish_read_date not like '" + (list.get(i)) + "%' or b.finish_read_date is null) ";
                        }
                    } else {
                        if ("999999999".equals(list.get(i))) {
                            result += " and b.finish_read_date is not null ";
                        } else {
                            result += " and ( b.finish_read_date not like '" + (list.get(i)) + "%' or b.finish_read_date is null) ";
                        }
                    }
                }
                if (hasnotLike) {
                    result += ")";
                }
                hasnotLike = false;
            }
            for (int j = 0; j < nlls.size(); j++) {
                if ("999999999".equals(nlls.get(j))) {
                    result += " or b.finish_read_date is not null ";
                } else {
                    result += " or ( b.finish_read_date not like '" + (nlls.get(j)) + "%' or b.finish_read_date is null) ";
                }
            }
        }

        return result;
    }


    /**
     * 登録日(REGISTER_DATE)から条件作成
     */
    private String getRegisterIsAndOrSqlString(
            final ArrayList<String> llr,
            final ArrayList<String> nllr
            , final boolean isOr
    ) {
        // isOr picks the connector used between all terms. In the mixed case the first not-like
        // also gets it, because the likes precede it.
        String con = " and";
        if (isOr) {
            con = " or";
        }

        // Quotes are doubled before values go into literals. Patterns wrap the value in % on both
        // sides, so it may match anywhere in the stored REGISTER_DATE text.
        final ArrayList<String> likes = quoteEscaped(llr);
        final ArrayList<String> notLikes = quoteEscaped(nllr);

        // The returned text opens a parenthesis it never closes. With both lists empty it is just
        // " ( ".
        String result = " ( ";
        if (likes.size() != 0 && notLikes.size() != 0) {
            for (int i = 0; i < likes.size(); i++) {
                if (i != 0) {
                    result += con + " b.REGISTER_DATE LIKE '%" + likes.get(i) + "%' ";
                } else {
                    result += "  b.REGISTER_DATE LIKE '%" + likes.get(i) + "%' ";
                }
            }
            for (int i = 0; i < notLikes.size(); i++) {
                if (i != 0) {
                    // Null register dates pass a not-like term.
                    result += con + " ( b.REGISTER_DATE NOT LIKE '%" + notLikes.get(i) + "%' or b.REGISTER_DATE is null ) ";
                } else {
                    result += con + " ( b.REGISTER_DATE NOT LIKE '%" + notLikes.get(i) + "%' or b.REGISTER_DATE is null ) ";
                }
            }
        } else if (likes.size() != 0) {
            for (int i = 0; i < likes.size(); i++) {
                if (i != 0) {
                    result += con + " b.REGISTER_DATE LIKE '%" + likes.get(i) + "%' ";
                } else {
                    result += "  b.REGISTER_DATE LIKE '%" + likes.get(i) + "%' ";
                }
            }
        } else if (notLikes.size() != 0) {
            for (int i = 0; i < notLikes.size(); i++) {
                if (i != 0) {
                    result += con + " ( b.REGISTER_DATE NOT LIKE '%" + notLikes.get(i) + "%' or b.REGISTER_DATE is null )" ;
                } else {
                    result += " ( b.REGISTER_DATE NOT LIKE '%" + notLikes.get(i) + "%' or b.REGISTER_DATE is null )";
                }
            }
        }
        return result;
    }

    /**
     * Takes the same inputs as the OR variant but joins with and. Not-likes are all ANDed. Likes
     * in one map entry form one ORed group, while separate groups and plain likes are ANDed. It
     * also returns an unclosed " ( " and needs non-null arguments.
     */
    private String getFinishReadIsANDSqlString(
            ArrayList<String> lls,
            HashMap<Integer, ArrayList<String>> likeValue,
            ArrayList<String> nlls,
            HashMap<Integer, ArrayList<String>> notLikeValue) {

        lls = quoteEscaped(lls);
        likeValue = quoteEscaped(likeValue);
        nlls = quoteEscaped(nlls);
        notLikeValue = quoteEscaped(notLikeValue);

        // "999999999" は読了日なしを表す
        String result = " ( ";
        if ((lls.size() == 0 && likeValue.size() == 0) || (nlls.size() == 0 && notLikeValue.size() == 0)) {
            if (lls.size() == 0 && likeValue.size() == 0) {
                if (nlls.size() != 0 || notLikeValue.size() != 0) {
                    boolean notLikeNotEmpty = false;
                    Iterator<Integer> iti = notLikeValue.keySet().iterator();
                    while (iti.hasNext()) {
                        Integer key = iti.next();
                        ArrayList<String> list = notLikeValue.get(key);
                        for (int i = 0; i < list.size(); i++) {
                            if (!notLikeNotEmpty && i == 0) {
                                if ("999999999".equals(list.get(i))) {
                                    result += "  b.finish_read_date is not null ";
                                } else {
                                    result += "  ( b.finish_read_date not like '" + (list.get(i)) + "%' or b.finish_read_date is null) ";
                                    notLikeNotEmpty = true;
                                }
                            } else {
                                if ("999999999".equals(list.get(i))) {
                                    result += " and b.finish_read_date is not null ";
                                } else {
                                    result += " and ( b.finish_read_date not like '" + (list.get(i)) + "%' or b.finish_read_date is null) ";
                                }
                            }
                        }
                    }
                    for (int j = 0; j < nlls.size(); j++) {
                        if (j == 0 && !notLikeNotEmpty) {
                            if ("999999999".equals(nlls.get(j))) {
                                result += "  b.finish_read_date is not null ";
                            } else {
                                result += "  ( b.finish_read_date not like '" + (nlls.get(j)) + "%' or b.finish_read_date is null) ";
                            }
                        } else {
                            if ("999999999".equals(nlls.get(j))) {
                                result += " and b.finish_read_date is not null ";
                            } else {
                                result += " and ( b.finish_read_date not like '" + (nlls.get(j)) + "%' or b.finish_read_date is null) ";
                            }
                        }
                    }
                }
            } else {
                boolean likeNotEmpty = false;
                boolean hasnotLike = false;
                Iterator<Integer> it = likeValue.keySet().iterator();
                while (it.hasNext()) {
                    Integer key = it.next();
                    ArrayList<String> list = likeValue.get(key);
                    for (int i = 0; i < list.size(); i++) {
                        if (!hasnotLike) {
                            if (!likeNotEmpty) {
                                if ("999999999".equals(list.get(i))) {
                                    result += " b.finish_read_date is null ";
                                    continue;
                                }
                                // The first real value of an entry opens a parenthesis. Later
                                // values of the same entry are ORed inside it, and it is closed
                                // after the entry's loop.
                                result += " ( b.finish_read_date like '" + (list.get(i)) + "%' ";
                            } else {
                                if ("999999999".equals(list.get(i))) {
                                    result += " or b.finish_read_date is null ";
                                    continue;
                                }
                                // A second group is ANDed with the first: " ( like '2019%' or like
                                // '2020%') and ( like '2021%')".
                                result += " and ( b.finish_read_date like '" + (list.get(i)) + "%' ";
                            }
                            hasnotLike = true;
                        } else {
                            if ("999999999".equals(list.get(i))) {
                                result += " or b.finish_read_date is null ";
                            } else {
                                result += " or b.finish_read_date like '" + (list.get(i)) + "%' ";
                            }
                        }
                    }
                    if (hasnotLike) {
                        result += ")";
                    }
                    hasnotLike = false;
                    if (list.size() != 0) {
                        likeNotEmpty = true;
                    }
                }

                for (int j = 0; j < lls.size(); j++) {
                    if (!likeNotEmpty && j == 0) {
                        if ("999999999".equals(lls.get(j))) {
                            result += " b.finish_read_date is null ";
                        } else {
                            result += " b.finish_read_date like '" + (lls.get(j)) + "%' ";
                        }
                    } else {
                        if ("999999999".equals(lls.get(j))) {
                            result += " and b.finish_read_date is null ";
                        } else {
                            result += " and b.finish_read_date like '" + (lls.get(j)) + "%' ";
                        }
                    }
                }
            }
        } else {
            boolean likeNotEmpty = false;
            boolean hasnotLike = false;

            // 検索対象の年（LIKE検索）
            Iterator<Integer> it = likeValue.keySet().iterator();
            while (it.hasNext()) {
                Integer key = it.next();
                ArrayList<String> list = likeValue.get(key);
                for (int i = 0; i < list.size(); i++) {
                    if (!hasnotLike) {
                        if (!likeNotEmpty) {
                            if ("999999999".equals(list.get(i))) {
                                result += " b.finish_read_date is null ";
                                continue;
                            }
                            result += " ( b.finish_read_date like '" + (list.get(i)) + "%' ";
                        } else {
                            if ("999999999".equals(list.get(i))) {
                                result += " or b.finish_read_date is null ";
                                continue;
                            }
                            result += " and ( b.finish_read_date like '" + (list.get(i)) + "%' ";
                        }
                        hasnotLike = true;
                    } else {
                        if ("999999999".equals(list.get(i))) {
                            result += " or b.finish_read_date is null ";
                        } else {
                            result += " or b.finish_read_date like '" + (list.get(i)) + "%' ";
                        }
                    }
                }
                if (hasnotLike) {
                    result += ")";
                }
                hasnotLike = false;
                if (list.size() != 0) {
                    likeNotEmpty = true;
                }
            }
            for (int j = 0; j < lls.size(); j++) {
                if (!likeNotEmpty && j == 0) {
                    if ("999999999".equals(lls.get(j))) {
                        result += " b.finish_read_date is null ";
                    } else {
                        result += " b.finish_read_date like '" + (lls.get(j)) + "%' ";
                    }
                } else {
                    if ("999999999".equals(lls.get(j))) {
                        result += " and b.finish_read_date is null ";
                    } else {
                        result += " and b.finish_read_date like '" + (lls.get(j)) + "%' ";
                    }
                }
            }
            // In the mixed case every not-like, from the map or the plain list, is ANDed after the
            // likes.
            Iterator<Integer> iti = notLikeValue.keySet().iterator();
            while (iti.hasNext()) {
                Integer key = iti.next();
                ArrayList<String> list = notLikeValue.get(key);
                for (int i = 0; i < list.size(); i++) {
                    if ("999999999".equals(list.get(i))) {
                        result += " and b.finish_read_date is not null ";
                    } else {
                        result += " and ( b.finish_read_date not like '" + (list.get(i)) + "%' or b.finish_read_date is null) ";
                    }
                }
            }
            for (int j = 0; j < nlls.size(); j++) {
                if ("999999999".equals(nlls.get(j))) {
                    result += " and b.finish_read_date is not null ";
                } else {
                    result += " and ( b.finish_read_date not like '" + (nlls.get(j)) + "%' or b.finish_read_date is null) ";
                }
            }
        }

        return result;
    }

    /**
     * シリーズの日付なし冊数
     */
    public Integer findNullFinishReadYearBooksCount(final List<BookShelf> bs) {
        // count(*) counts book-to-shelf link rows, so a book linked to two of the listed shelves
        // counts twice. bs must be non-null.
        String sql = "select count(*)"
                + " from book"
                + " inner join bookstobookshelfs on book._id = bookstobookshelfs.BOOK_ID"
                + " inner join bookshelf on bookstobookshelfs.BOOKSHELF_ID = bookshelf._id"
                + " where book.FINISH_READ_DATE is null and bookshelf._id in ( ";

        for (int i = 0; i < bs.size(); i++) {
            if (i == 0) {
                sql += bs.get(i).id;
            } else {
                sql += ", " + bs.get(i).id;
            }
        }
        sql += ")";

        Cursor cursor = orma.getConnection().rawQuery(sql);
        int count = 0;
        // An aggregate without GROUP BY yields one row. The loop keeps its value, and 0 remains
        // only if no row is read.
        while (cursor.moveToNext()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    /**
     * Returns the undated books linked to shelf b, each filled with id, item number, genre,
     * publisher, seller and series name. Other fields are left as new Book() sets them.
     */
    public List<Book> findNullFinishReadYearBooksCountForSeries(BookShelf b) {

        String sql = "select b._id, b.item_number, b.genre_id, b.PUBLISHER_ID, p.NAME AS P_NAME, b.SELLER,b.SERIES_NAME_NEW"
                + " from book as b"
                + " inner join bookstobookshelfs on b._id = bookstobookshelfs.BOOK_ID"
                + " inner join bookshelf on bookstobookshelfs.BOOKSHELF_ID = bookshelf._id"
                + " LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID"
                + " where b.FINISH_READ_DATE is null and bookshelf._id in ( " + b.id + ") ";


        Cursor cursor = orma.getConnection().rawQuery(sql);
        ArrayList<Book> books = new ArrayList<>();
        while (cursor.moveToNext()) {
            Book book = new Book();
            book.id = cursor.getLong(0);
            book.itemNumber = cursor.getString(1);
            book.genreId = cursor.getString(2);

            // A Publisher is attached even when the left join found none. Its columns then come
            // back as SQL NULL.
            Publisher publisher = new Publisher();
            publisher.id = cursor.getLong(3);
            publisher.name = cursor.getString(4);

            book.publisher = publisher;
            book.seller = cursor.getString(5);
            book.seriesNameNew = cursor.getString(6);
            books.add(book);
        }
        cursor.close();
        return books;
    }

    /**
     * 書籍総数を求める
     *
     * @return 書籍総数
     */
    public int findAllBookCounts() {
        String sql = "select count(*) from Book";
        Cursor c = orma.getConnection().rawQuery(sql);
        // The cursor is closed on both paths, and an empty result yields 0.
        if (c.moveToFirst()) {
            int result = c.getInt(0);
            c.close();
            return result;
        } else {
            c.close();
            return 0;
        }
    }

    public Integer findMinRegistDateAndFinishReadDate(final BookShelf b) {
        // Starting from the current year means the result is never later than this year, and is
        // this year when no linked book has a usable date.
        Integer minYear = Calendar.getInstance().get(Calendar.YEAR);
        StringBuilder bsName = new StringBuilder();
        {
            List<BookShelf> bookShelfList = new ArrayList<>();
            // The shelf set is the shelves findBookShlefLooper returns for b.serverId, plus b
            // itself. Their ids form the IN list.
            bookShelfList.addAll(findBookShlefLooper(b.serverId, null, null, true));
            bookShelfList.add(b);

            for (int i = 0; i < bookShelfList.size(); i++) {
                if (i > 0) bsName.append(",");
                bsName.append(bookShelfList.get(i).id);
            }
        }
        String sql = "select min(book.REGISTER_DATE),min(book.FINISH_READ_DATE)"
                + " from book"
                + " left join BookstoBookshelfs on book._id = bookstobookshelfs.BOOK_ID"
                + " left join bookshelf on bookstobookshelfs.BOOKSHELF_ID = bookshelf._id where bookshelf._id in (" + bsName.toString() + ")";

        Cursor c = orma.getConnection().rawQuery(sql);
        while (c.moveToNext()) {
            // The year is the first four characters of the stored text, e.g. "2018-05-01" gives
            // 2018. A non-digit prefix makes parseInt throw NumberFormatException.
            if (c.getString(0) != null && c.getString(0).length() >= 4) {
                int year = Integer.parseInt(c.getString(0).substring(0, 4));
                minYear = Math.min(minYear, year);
            }
            if (c.getString(1) != null && c.getString(1).length() >= 4) {
                int year = Integer.parseInt(c.getString(1).substring(0, 4));
                minYear = Math.min(minYear, year);
            }
        }
        c.close();
        return minYear;
    }

    /**
     * Unlike findMinRegistDateAndFinishReadDate, this returns null when no linked book has a
     * register date of at least four characters.
     */
    public Integer findMinRegisterDate(final BookShelf b) {
        StringBuilder bsName = new StringBuilder();
        {
            List<BookShelf> bookShelfList = new ArrayList<>();
            bookShelfList.addAll(findBookShlefLooper(b.serverId, null, null, true));
            bookShelfList.add(b);

            for (int i = 0; i < bookShelfList.size(); i++) {
                // This is the same shelf set, expressed as ORed equality tests instead of an IN
                // list.
                if (i > 0) bsName.append(" OR ");
                bsName.append("BookstoBookshelfs.BOOKSHELF_ID = " + bookShelfList.get(i).id);
            }
        }
        final String sql = "SELECT MIN(book.REGISTER_DATE)"
                + " FROM book"
                + " LEFT JOIN BookstoBookshelfs ON book._id = BookstoBookshelfs.BOOK_ID"
                + " LEFT JOIN bookshelf ON BookstoBookshelfs.BOOKSHELF_ID = bookshelf._id"
                + " WHERE (" + bsName.toString() + " )";

        Cursor c = orma.getConnection().rawQuery(sql);
        Integer result = null;
        if (c.moveToFirst()) {
            do {
                String minRegisteredDate = c.getString(0);
                if (minRegisteredDate != null && minRegisteredDate.length() >= 4) {
                    final int radYear = Integer.parseInt(minRegisteredDate.substring(0, 4));
                    result = (result == null) ? radYear : Math.min(result, radYear);
                }
            } while (c.moveToNext());
        }
        c.close();
        return result;
    }

    public Integer findDistinctBooksCount(final BookShelf b) {
        List<BookShelf> bookShelfList = new ArrayList<>();
        bookShelfList.addAll(findBookShlefLooper(b.serverId, null, null, true));
        bookShelfList.add(b);

        String sql1 = "";
        for (int i = 0; i < bookShelfList.size(); i++) {
            if (i > 0) sql1 += " OR ";
            sql1 += "BookstoBookshelfs.BOOKSHELF_ID = " + bookShelfList.get(i).id;
        }
        // DISTINCT makes a book linked to several of the shelves count once.
        String sql = "SELECT count(DISTINCT book._id)"
                + " FROM book"
                + " LEFT JOIN BookstoBookshelfs"
                + " ON book._id = BookstoBookshelfs.BOOK_ID"
                + " LEFT JOIN bookshelf ON BookstoBookshelfs.BOOKSHELF_ID = bookshelf._id"
                + " WHERE (" + sql1 + ")";

        Cursor c = orma.getConnection().rawQuery(sql);
        Integer result = 0;
        if (c.moveToFirst()) {
            result = c.getInt(0);
        }
        c.close();
        return result;
    }

    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns a new list and leaves the caller's list unchanged. Null elements stay null.
     */
    private static ArrayList<String> quoteEscaped(ArrayList<String> values) {
        if (values == null) {
            return null;
        }
        ArrayList<String> escaped = new ArrayList<>(values.size());
        for (String value : values) {
            escaped.add(escapeQuotes(value));
        }
        return escaped;
    }

    /**
     * A LinkedHashMap keeps the source map's iteration order, so SQL groups appear in the order
     * the caller's map yields them. Keys are copied through unchanged; only the lists reach the
     * SQL.
     */
    private static HashMap<Integer, ArrayList<String>> quoteEscaped(HashMap<Integer, ArrayList<String>> values) {
        if (values == null) {
            return null;
        }
        HashMap<Integer, ArrayList<String>> escaped = new LinkedHashMap<>();
        for (Map.Entry<Integer, ArrayList<String>> entry : values.entrySet()) {
            escaped.put(entry.getKey(), quoteEscaped(entry.getValue()));
        }
        return escaped;
    }

  /**
   * 指定本棚に含まれる本を、出版社・登録日・完読日付きで取得する
   *
   * @param bookShelf
   * @return 本のリスト
   */
  public List<Book> findRegisterDateAndFinishReadDateForSeries(BookShelf bookShelf) {
    String query = "select b._id, b.item_number, b.genre_id, b.PUBLISHER_ID, p.NAME AS P_NAME, b.SELLER,"
        + "b.SERIES_NAME_NEW, b.REGISTER_DATE, b.FINISH_READ_DATE from "
        + "book as b left join BookstoBookshelfs on b._id = bookstobookshelfs.BOOK_ID left join bookshelf "
        + "on bookstobookshelfs.BOOKSHELF_ID = bookshelf._id LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID where bookshelf._id in ("
        + bookShelf.id + ")";
    ArrayList<Book> bookList = new ArrayList<>();
    Cursor cursor = orma.getConnection().rawQuery(query);
    while (cursor.moveToNext()) {
      Book book = new Book();
      book.id = cursor.getLong(0);
      book.itemNumber = cursor.getString(1);
      book.genreId = cursor.getString(2);

      // A Publisher is always attached, even when the left join finds no publisher row.
      Publisher publisher = new Publisher();
      publisher.id = cursor.getLong(3);
      publisher.name = cursor.getString(4);
      book.publisher = publisher;

      book.seller = cursor.getString(5);
      book.seriesNameNew = cursor.getString(6);

      if (cursor.getString(7) != null) {
        // Timestamp.valueOf accepts only yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws
        // IllegalArgumentException on any other text.
        book.registerDate = Timestamp.valueOf(cursor.getString(7));
      }
      if (cursor.getString(8) != null) {
        book.finishReadDate = Timestamp.valueOf(cursor.getString(8));
      }

      bookList.add(book);
    }
    cursor.close();
    return bookList;
  }

  /**
   * 指定本棚とその子本棚の本の登録年・完読年の最大値
   *
   * @param bookShelf
   * @return 最大の年（最低でも翌年）
   */
  public Integer findMaxRegistDateAndFinishReadDate(BookShelf bookShelf) {
    // The result starts at next year, so it is never below the current year + 1; stored years can
    // only raise it.
    Integer maxDate = Calendar.getInstance().get(Calendar.YEAR) + 1;

    StringBuilder bookShelfs = new StringBuilder();
    ArrayList<BookShelf> bookShlefs = new ArrayList<>();
    List<BookShelf> looper = findBookShlefLooper(bookShelf.serverId, null, null, true);
    bookShlefs.addAll(looper);
    // The given shelf goes after its descendants, so the id list is never empty even when the
    // lookup finds no children. For example, children 4 and 9 under shelf 2 give "4,9,2".
    bookShlefs.add(bookShelf);
    for (int i = 0; i < bookShlefs.size(); i++) {
      if (i > 0) {
        bookShelfs.append(",");
      }
      bookShelfs.append(bookShlefs.get(i).id);
    }

    String query = "select max(book.REGISTER_DATE),max(book.FINISH_READ_DATE) from "
        + "book left join BookstoBookshelfs on book._id = bookstobookshelfs.BOOK_ID left join bookshelf "
        + "on bookstobookshelfs.BOOKSHELF_ID = bookshelf._id where bookshelf._id in ("
        + bookShelfs.toString() + ")";
    Cursor cursor = orma.getConnection().rawQuery(query);

    // An aggregate without GROUP BY yields one row. When no book matches, both columns are null
    // and the default year is kept.
    while (cursor.moveToNext()) {
      if (cursor.getString(0) != null) {
        // Only the first four characters are read as the year, so dates must be stored as text
        // starting with yyyy. For example, "2019-05-01 10:00:00.0" gives 2019. Text of that shape
        // also makes MAX pick the latest date.
        if (cursor.getString(0).length() >= 4) {
          int registerDate =
              Integer.parseInt(cursor.getString(0).substring(0, 4));
          maxDate = Math.max(maxDate, registerDate);
        }
      }
      if (cursor.getString(1) != null) {
        if (cursor.getString(1).length() >= 4) {
          int finishReadDate =
              Integer.parseInt(cursor.getString(1).substring(0, 4));
          maxDate = Math.max(maxDate, finishReadDate);
        }
      }
    }
    cursor.close();
    return maxDate;
  }

  /**
   * 指定本棚とその子本棚の本の登録年の最大値
   *
   * @param bookShelf
   * @return 最大の年（最低でも翌年）
   */
  public Integer findMaxRegisterDate(BookShelf bookShelf) {
    Integer maxDate = Calendar.getInstance().get(Calendar.YEAR) + 1;

    StringBuilder bookShelfs = new StringBuilder();
    ArrayList<BookShelf> bookShlefs = new ArrayList<>();
    List<BookShelf> looper = findBookShlefLooper(bookShelf.serverId, null, null, true);
    bookShlefs.addAll(looper);
    bookShlefs.add(bookShelf);
    for (int i = 0; i < bookShlefs.size(); i++) {
      if (i > 0) {
        // This selects the same shelves as the IN list in findMaxRegistDateAndFinishReadDate. For
        // example: "BookstoBookshelfs.BOOKSHELF_ID = 4 OR BookstoBookshelfs.BOOKSHELF_ID = 2".
        bookShelfs.append(" OR ");
      }
      bookShelfs.append("BookstoBookshelfs.BOOKSHELF_ID = ").append(bookShlefs.get(i).id);
    }

    String query = "SELECT MAX(book.REGISTER_DATE) FROM book "
        + "LEFT JOIN BookstoBookshelfs ON book._id = BookstoBookshelfs.BOOK_ID "
        + "LEFT JOIN bookshelf ON BookstoBookshelfs.BOOKSHELF_ID = bookshelf._id "
        + "WHERE ("
        + bookShelfs.toString()
        + " )";
    Cursor cursor = orma.getConnection().rawQuery(query);
    while (cursor.moveToNext()) {
      String registerDate = cursor.getString(0);
      if (registerDate != null) {
        if (registerDate.length() >= 4) {
          int rDate = Integer.parseInt(registerDate.substring(0, 4));
          maxDate = Math.max(maxDate, rDate);
        }
      }
    }
    cursor.close();
    return maxDate;
  }

  /**
   * Returns the books linked directly to this shelf, without child shelves and without dates. The
   * inner join drops books with no shelf link.
   */
  public List<Book> findBookListForSeries(BookShelf bookShelf) {

    String query = "select b._id, b.item_number, b.genre_id, b.PUBLISHER_ID, p.NAME AS P_NAME, b.SELLER,"
        + "b.SERIES_NAME_NEW from "
        + "book as b inner join bookstobookshelfs as btb on b._id = btb.book_id LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID where btb.bookshelf_id = '"
        + bookShelf.id + "'";

    ArrayList<Book> bookList = new ArrayList<>();
    Cursor cursor = orma.getConnection().rawQuery(query);
    while (cursor.moveToNext()) {
      Book book = new Book();
      book.id = cursor.getLong(0);
      book.itemNumber = cursor.getString(1);
      book.genreId = cursor.getString(2);

      Publisher publisher = new Publisher();
      publisher.id = cursor.getLong(3);
      publisher.name = cursor.getString(4);
      book.publisher = publisher;

      book.seller = cursor.getString(5);
      book.seriesNameNew = cursor.getString(6);

      bookList.add(book);
    }
    cursor.close();
    return bookList;
  }

  /**
   * Nothing is written here; the caller must execute the returned updater.
   */
  public Book_Updater updateNormalizeSeries(long bookId, String normalizedSeriesNameNew, String normalizeSeller) {
    Book_Updater updater = getRelation().updater().idEq(bookId);
    updater.normalizeSeriesNameNew(normalizedSeriesNameNew);
    updater.normalizeSeller(normalizeSeller);
    return updater;
  }

  public long getPublisherId(long bookId) {
    String query = "select publisher_id from book where _id = " + bookId;
    Cursor cursor = orma.getConnection().rawQuery(query);
    // Stays 0 when no book has this id.
    long result = 0;
    while (cursor.moveToNext()) {
      result = cursor.getLong(0);
    }
    cursor.close();

    return result;
  }

  /**
   * シリーズ名を正規化する対象の本（ジャンル005・007以外）を取得する
   *
   * @return 本のリスト
   */
  public List<Book> getBookShouldFormatSeries() {
    String query;

    query = "select b._id, b.series_name_new, b.seller, b.publisher_id, p.name, p.normalize_name, b.normalize_series_name_new, b.normalize_seller "
            + "from book as b "
            + "LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID "
            + "where genre_id is null or (genre_id not like '005%' and genre_id not like '007%') ";

    Cursor cursor = orma.getConnection().rawQuery(query);
    List<Book> bookList = new ArrayList<>();
    while (cursor.moveToNext()) {
      Book book = new Book();
      book.id = cursor.getLong(0);
      book.seriesNameNew = cursor.getString(1);
      book.seller = cursor.getString(2);

      Publisher publisher = new Publisher();
      publisher.id = cursor.getLong(3);
      publisher.name = cursor.getString(4);
      publisher.normalizeName = cursor.getString(5);
      book.publisher = publisher;

      book.normalizeSeriesNameNew = cursor.getString(6);
      book.normalizeSeller = cursor.getString(7);

      bookList.add(book);
    }
    cursor.close();

    return bookList;
  }

    /**
     * makeQueryForSeries
     *
     * @param finishReadFilter                   finish read filter condition
     * @param memoKeywordData                    memo keyword filter condition
     * @param bookShlefData                      bookshelf filter condition
     * @param bookShelfList                      bookshelf data list
     * @param readStatusData                     read status filter condition
     * @param keywordData                        keyword filter condition
     * @param sortOrder                          sort order type
     * @param sortColumn                         sort column type
     * @param seriesDisplayBean                  if not null, restricts the result to this series and skips grouping
     * @param seriesNameNewFilterConditionalBean series name filter condition
     * @param seriesType                         series type, "1" and "4" add a series condition
     * @return the SQL string and its bind arguments
     */
    private Object[] makeQueryForSeries(boolean isBookShelfFilter, FinishReadYearAndMonthBean finishReadFilter, KeywordMemoFilterConditionalBean memoKeywordData, BookShelfSelect2FilterConditionalBean bookShlefData, ArrayList<BookShelf> bookShelfList, ReadStatusFilterConditionalBean readStatusData, BookShelf bookShelf, Integer state, List<String> genreList, TagFilterConditionlBean tagData, boolean isAuthorDataEmpty, AuthorFilterConditionlBean authorData, KeywordFilterConditionalBean keywordData, RegisterYearAndMonthBean registerYearAndMonthBeans, ReleaseYearFilterConditionalBean releaseYearData, String finishReadSearchStr, RatingFilterConditionalBean ratingData, Condition memoCondition, Condition reviewCondition, Condition hasImage, SortOrder sortOrder, SortColumn sortColumn, PublisherFilterConditionalBean publisherData, SellerFilterConditionalBean sellerData, SeriesNameNewFilterConditionalBean seriesNameNewFilterConditionalBean, String seriesType, SeriesDisplayBean seriesDisplayBean) {
        // The statement has three layers. The inner SELECT distinct reads BOOK joined to
        // BooksToBookshelfs and is sorted by orderStr. That result is aliased b and left-joined to
        // Publisher as p. The outer SELECT returns the three group keys, count(distinct b._id) and
        // two group_concat lists. Shelf conditions are spliced into the inner join and may use
        // book and btb. Every entry in where goes to the outer WHERE, so it may only use b and p.
        List<String> shelfIds = new ArrayList<String>();

        String sql;
        // The only ORDER BY sits inside the subquery. The grouped outer result has none of its
        // own, so any order of the group_concat lists follows this inner order.
        String orderStr = "";

        if (sortColumn != null) {
            switch (sortColumn) {
                case ReleaseDate:
                    // sortOrder must be non-null whenever sortColumn is, and its name is spliced
                    // into SQL as the sort direction. BOOK_ID ASC gives a fixed order among books
                    // with the same date.
                    orderStr = " ORDER BY book.RELEASE_DATE " + sortOrder.name() + ", book.BOOK_ID ASC";
                    break;
                case Rating:
                    // Books with equal ratings are ordered by the latest update first.
                    orderStr = " ORDER BY book.RATING " + sortOrder.name() + ", book.UPDATE_DATE DESC";
                    break;
                case RegisterDate:
                    orderStr = " ORDER BY book.REGISTER_DATE " + sortOrder.name();
                    break;
                case UpdateDate:
                    orderStr = " ORDER BY book.UPDATE_DATE " + sortOrder.name();
                    break;
                case FinishReadDate:
                    orderStr = " ORDER BY book.FINISH_READ_DATE " + sortOrder.name() + ", book.BOOK_ID ASC";
                    break;
                case PurchaseDate:
                    orderStr = " ORDER BY book.PURCHASE_DATE " + sortOrder.name();
                    break;
                default:
                    // Other sort columns fall to this default. "+ 0" makes SQLite compare the text
                    // numerically, so SERIES_NO "10" sorts after "9". As plain text "10" would
                    // sort before "9".
                    if (seriesType != null && seriesType.equals("1")) {
                        orderStr = " ORDER BY book.RELEASE_DATE ASC, book.SERIES_NO + 0 ASC ";
                    } else {
                        // Without series type "1", books with the same release date are ordered
                        // numerically by ISBN, then by ORIGINAL.
                        orderStr = " ORDER BY book.RELEASE_DATE ASC, book.ISBN + 0 ASC, book.ORIGINAL + 0 ASC ";
                    }
                    break;
            }
        } else {
            // With no sort column, the most recently inserted rows come first.
            orderStr = " ORDER BY book._id DESC ";
        }


        // bookShelf must not be null, because it is read in every branch. A non-empty serverId
        // selects the select-2 path or the single-shelf path. An empty or null one falls to shelf
        // 1 at the end.
        if (bookShelf.serverId != null && bookShelf.serverId.length() != 0) {
            // The select-2 path runs only if shelves are selected and bookShelfList is non-empty.
            // The list is needed to turn selected server ids into local ids.
            if (bookShlefData != null && bookShlefData.getSelectedBookShelfList() != null && bookShlefData.getSelectedBookShelfList().size() != 0 && bookShelfList != null && bookShelfList.size() != 0) {
                ArrayList<String> includeBookShelfList = new ArrayList<String>();
                ArrayList<String> excludeBookShelfList = new ArrayList<String>();
                // Keys here are only map keys. The shelf identity comes from getBookShelfId(), a
                // server id. Entries whose condition is neither INCLUDE nor NOT_INCLUDE are
                // ignored.
                for (Integer key : bookShlefData.getSelectedBookShelfList().keySet()) {

                    if (bookShlefData.getSelectedBookShelfList().get(key) != null && bookShlefData.getSelectedBookShelfList().get(key).getBookShelfItemCondition() != null && bookShlefData.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName() != null) {

                        if (bookShlefData.getSelectedBookShelfList().get(key) != null && bookShlefData.getSelectedBookShelfList().get(key).getBookShelfItemCondition() != null && bookShlefData.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(bookShlefData.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName())) {

                            includeBookShelfList.add(bookShlefData.getSelectedBookShelfList().get(key).getBookShelfId());

                        } else if (bookShlefData.getSelectedBookShelfList().get(key) != null && bookShlefData.getSelectedBookShelfList().get(key).getBookShelfItemCondition() != null && bookShlefData.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(bookShlefData.getSelectedBookShelfList().get(key).getBookShelfItemCondition().getName())) {

                            excludeBookShelfList.add(bookShlefData.getSelectedBookShelfList().get(key).getBookShelfId());
                        }

                    }
                }

                ArrayList<String> includeBookShelfIdList = new ArrayList<String>();
                ArrayList<String> excludeBookShelfIdList = new ArrayList<String>();

                // A selected server id with no match in bookShelfList adds nothing. equals is
                // called on bookShelfItem.serverId, so every entry of bookShelfList needs a
                // non-null serverId. The break keeps only the first match.
                for (String includeBookShlefServerId : includeBookShelfList) {
                    for (BookShelf bookShelfItem : bookShelfList) {
                        if (includeBookShlefServerId != null && bookShelfItem.serverId.equals(includeBookShlefServerId)) {
                            includeBookShelfIdList.add(String.valueOf(bookShelfItem.id));
                            break;
                        }
                    }
                }

                for (String excludeBookShlefServerId : excludeBookShelfList) {
                    for (BookShelf bookShelfItem : bookShelfList) {
                        if (excludeBookShlefServerId != null && bookShelfItem.serverId.equals(excludeBookShlefServerId)) {
                            excludeBookShelfIdList.add(String.valueOf(bookShelfItem.id));
                            break;
                        }
                    }
                }

                Log.e("TestQuerySonShelf", "---------start--not--include--------- ");


                // The base set is what findBookShlefLooper returns for the current shelf's server
                // id, used as its child shelves, plus the current shelf itself.
                ArrayList<BookShelf> bookShelfs = new ArrayList<BookShelf>();
                bookShelfs.addAll(findBookShlefLooper(bookShelf.serverId, null, null, true));
                bookShelfs.add(bookShelf);

                String sql1 = " FROM (((SELECT distinct  book._id, book.BOOK_ID, book.RATING, book.FINISH_READ_DATE, book.GENRE_ID, book.ITEM_NUMBER, book.MEMO, book.PURCHASE_DATE, book.READ_STATE, book.REGISTER_DATE, book.RELEASE_DATE, book.REVIEW, book.SERIES_NAME, book.SIZE, book.UPDATE_DATE, book.TITLE, book.SUB_TITLE, book.ITEM_CAPTION, book.ISBN, book.SERIES_NO, book.ITEM_NUMBER, book.JAN, book.ORIGINAL, book.REVIEW_TITLE, book.AUTHORS_NAME_KANA,book.TITLE_KANA,book.PUBLISHER_ID, book.SELLER,book.SERIES_NAME_NEW,book.NORMALIZE_SERIES_NAME_NEW, book.NORMALIZE_SELLER FROM BOOK INNER JOIN BooksToBookshelfs AS btb ON book._id = btb.BOOK_ID AND ( ";
                // The list always holds at least the current shelf, so the parenthesised OR is
                // never empty. The ids are longs, so only digits are spliced into the SQL.
                for (int i = 0; i < bookShelfs.size(); i++) {
                    if (i == 0) {
                        sql1 += "btb.BOOKSHELF_ID = " + bookShelfs.get(i).id;
                    } else {
                        sql1 += " or btb.BOOKSHELF_ID = " + bookShelfs.get(i).id;
                    }
                }
                sql1 += " )  ";

                // Select-2 conditions are placed between sql1 and sqlJoin, so they become extra
                // ANDed terms of the INNER JOIN ON clause. sqlJoin then closes the subquery after
                // its ORDER BY and adds the Publisher join.
                String sqlJoin = orderStr + ") AS b LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID )) ";

                shelfIds.add(Long.toString(bookShelf.id));
                Log.e("makesql1", "sql : " + sql1 + sqlJoin);


                // bookshelf select 2

                ArrayList<BookShelf> includeTempBookShelfList = new ArrayList<BookShelf>();
                ArrayList<BookShelf> includeDistinctShelf = new ArrayList<BookShelf>();
                ArrayList<BookShelf> includeSelectedShelf = new ArrayList<BookShelf>();
                ArrayList<Long> sqlIncludeSelectedShelfIds = new ArrayList<Long>();
                HashMap<BookShelf, List<BookShelf>> includeMap = new HashMap<>();
                for (String includeBookShlefServerId : includeBookShelfList) {
                    List<BookShelf> bookShelfChildLists = findBookShlefLooper(includeBookShlefServerId, null, null, true);
                    // Children are added before the parent lookup. A server id missing from
                    // bookShelfList still adds its children to the include set, but it gets no
                    // includeMap entry and no group in the AND mode.
                    includeTempBookShelfList.addAll(bookShelfChildLists);
                    for (BookShelf bookShelfItem : bookShelfList) {
                        if (includeBookShlefServerId != null && bookShelfItem.serverId.equals(includeBookShlefServerId)) {
                            includeTempBookShelfList.add(bookShelfItem);
                            includeSelectedShelf.add(bookShelfItem);
                            includeMap.put(bookShelfItem, bookShelfChildLists);
                            break;
                        }
                    }

                }


                ArrayList<BookShelf> excludeTempBookShelfList = new ArrayList<BookShelf>();
                ArrayList<BookShelf> excludeDistinctShelf = new ArrayList<BookShelf>();
                ArrayList<Long> sqlExcludeSelectedShelfIds = new ArrayList<Long>();
                HashMap<BookShelf, List<BookShelf>> excludeMap = new HashMap<>();
                ArrayList<BookShelf> excludeSelectedShelf = new ArrayList<BookShelf>();
                for (String excludeBookShlefServerId : excludeBookShelfList) {
                    List<BookShelf> bookShelfChildLists = findBookShlefLooper(excludeBookShlefServerId, null, null, true);
                    excludeTempBookShelfList.addAll(bookShelfChildLists);
                    for (BookShelf bookShelfItem : bookShelfList) {
                        if (excludeBookShlefServerId != null && bookShelfItem.serverId.equals(excludeBookShlefServerId)) {
                            excludeTempBookShelfList.add(bookShelfItem);
                            excludeSelectedShelf.add(bookShelfItem);
                            excludeMap.put(bookShelfItem, bookShelfChildLists);
                            break;
                        }
                    }

                }


                // remove duplicated bookshelves
                for (BookShelf bookShelf1 : includeTempBookShelfList) {
                    if (bookShelf1 != null && !sqlIncludeSelectedShelfIds.contains(bookShelf1.id)) {
                        sqlIncludeSelectedShelfIds.add(bookShelf1.id);
                        includeDistinctShelf.add(bookShelf1);
                    }
                }

                for (BookShelf bookShelf1 : excludeTempBookShelfList) {
                    if (bookShelf1 != null && !sqlExcludeSelectedShelfIds.contains(bookShelf1.id)) {
                        sqlExcludeSelectedShelfIds.add(bookShelf1.id);
                        excludeDistinctShelf.add(bookShelf1);
                    }
                }


                // isAndOr true is the OR mode. Included shelves and their children match if
                // btb.BOOKSHELF_ID equals any of them. Excludes form one group per selected shelf,
                // and the include and exclude parts are ORed together. False is the AND mode. Each
                // selected include shelf becomes a group of itself or any child, and the groups
                // are ANDed. Excludes are ANDed over the deduplicated list.
                if (bookShlefData.isAndOr()) {
                    String sqlAndOr;

                    sqlAndOr = "(";
                    for (int i = 0; i < includeDistinctShelf.size(); i++) {
                        if (i == 0) {
                            // An id of 999999999L is never compared as a shelf id. It matches
                            // books that have no BooksToBookshelfs row with a shelf id other than
                            // 1.
                            if (includeDistinctShelf.get(i).id == 999999999L) {
                                sqlAndOr += "  ( book._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                // This tests the same btb row the join has already limited to the
                                // base shelf set. An include shelf outside that set therefore
                                // cannot match here.
                                sqlAndOr += " btb.BOOKSHELF_ID = " + includeDistinctShelf.get(i).id;
                            }
                        } else {
                            if (includeDistinctShelf.get(i).id == 999999999L) {
                                sqlAndOr += " or  ( book._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlAndOr += " or  btb.BOOKSHELF_ID = " + includeDistinctShelf.get(i).id;
                            }
                        }
                    }
                    sqlAndOr += " ) ";

                    String sqlAndOrExclud;

                    sqlAndOrExclud = "(";
                    for (int i = 0; i < excludeSelectedShelf.size(); i++) {
                        if (i == 0) {
                            if (excludeSelectedShelf.get(i).id == 999999999L) {
                                sqlAndOrExclud += "  ( ( book._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                // Each non-special selected exclude shelf opens a group with "(
                                // (". The " ) or" that starts the next group, or the final " ) )
                                // ", closes it. Inside the group the shelf and each of its
                                // children must all be absent from the book.
                                sqlAndOrExclud += "  ( ( " + excludeSelectedShelf.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";

                                if (excludeMap.get(excludeSelectedShelf.get(i)) != null && !excludeMap.get(excludeSelectedShelf.get(i)).isEmpty()) {
                                    for (BookShelf bookShelf1 : excludeMap.get(excludeSelectedShelf.get(i))) {
                                        sqlAndOrExclud += " and  ( " + bookShelf1.id + " not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }
                        } else {
                            if (excludeSelectedShelf.get(i).id == 999999999L) {
                                sqlAndOrExclud += " and  ( ( book._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlAndOrExclud += " ) or  ( ( " + excludeSelectedShelf.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";

                                if (excludeMap.get(excludeSelectedShelf.get(i)) != null && !excludeMap.get(excludeSelectedShelf.get(i)).isEmpty()) {
                                    for (BookShelf bookShelf1 : excludeMap.get(excludeSelectedShelf.get(i))) {
                                        sqlAndOrExclud += " and  ( " + bookShelf1.id + " not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }

                        }
                    }
                    sqlAndOrExclud += " ) ) ";
                    // When both include and exclude sets are empty, only the base shelf
                    // restriction in sql1 applies.
                    if (includeDistinctShelf.size() != 0 && excludeDistinctShelf.size() != 0) {
                        sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1 + " AND ( " + sqlAndOr + " or " + sqlAndOrExclud + " ) " + sqlJoin;
                    } else if (includeDistinctShelf.size() != 0) {
                        sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1 + " AND ( " + sqlAndOr + " ) " + sqlJoin;
                    } else if (excludeDistinctShelf.size() != 0) {
                        sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1 + " AND ( " + sqlAndOrExclud + " ) " + sqlJoin;
                    } else {
                        sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1 + sqlJoin;
                    }
                } else {
                    String sqlAnd;

                    sqlAnd = "(";
                    for (int i = 0; i < includeSelectedShelf.size(); i++) {
                        if (i == 0) {
                            if (includeSelectedShelf.get(i).id == 999999999L) {
                                sqlAnd += " ( ( book._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                // The subquery reuses the alias btb, which hides the joined btb
                                // inside it. The test therefore looks at every shelf link of the
                                // book, not only the joined row.
                                sqlAnd += "(  ( " + includeSelectedShelf.get(i).id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";

                                if (includeMap.get(includeSelectedShelf.get(i)) != null && !includeMap.get(includeSelectedShelf.get(i)).isEmpty()) {
                                    for (BookShelf bookShelf1 : includeMap.get(includeSelectedShelf.get(i))) {
                                        sqlAnd += " or  ( " + bookShelf1.id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }
                        } else {
                            if (includeSelectedShelf.get(i).id == 999999999L) {
                                sqlAnd += " ) and   ( ( book._id not in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlAnd += "  ) and (  ( " + includeSelectedShelf.get(i).id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";

                                if (includeMap.get(includeSelectedShelf.get(i)) != null && !includeMap.get(includeSelectedShelf.get(i)).isEmpty()) {
                                    for (BookShelf bookShelf1 : includeMap.get(includeSelectedShelf.get(i))) {
                                        sqlAnd += " or  ( " + bookShelf1.id + " in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";
                                    }
                                }
                            }

                        }
                    }
                    sqlAnd += " ) ) ";


                    String sqlAndExclud;

                    sqlAndExclud = "(";
                    for (int i = 0; i < excludeDistinctShelf.size(); i++) {
                        if (i == 0) {
                            if (excludeDistinctShelf.get(i).id == 999999999L) {
                                sqlAndExclud += " ( book._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlAndExclud += "  ( " + excludeDistinctShelf.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";

                            }
                        } else {
                            if (excludeDistinctShelf.get(i).id == 999999999L) {
                                sqlAndExclud += " and  ( book._id  in (select btbt.book_id from bookstobookshelfs as btbt where btbt.bookshelf_id != 1 )) ";
                            } else {
                                sqlAndExclud += " and  ( " + excludeDistinctShelf.get(i).id + "  not in (select btb.BOOKSHELF_ID from BooksToBookshelfs AS btb where book._id = btb.BOOK_ID )) ";
                            }

                        }
                    }
                    sqlAndExclud += " ) ";

                    if (includeDistinctShelf.size() != 0 && excludeDistinctShelf.size() != 0) {
                        sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1 + " AND ( " + sqlAnd + " and " + sqlAndExclud + " ) " + sqlJoin;
                    } else if (includeDistinctShelf.size() != 0) {
                        sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1 + " AND ( " + sqlAnd + " ) " + sqlJoin;
                    } else if (excludeDistinctShelf.size() != 0) {
                        sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1 + " AND ( " + sqlAndExclud + " ) " + sqlJoin;
                    } else {
                        sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1 + sqlJoin;
                    }
                }


            } else {

                if (isBookShelfFilter) {


                    ArrayList<BookShelf> bookShelfs = new ArrayList<BookShelf>();
                    if (bookShelf.serverId == null || bookShelf.serverId.length() == 0) {
                        bookShelf.serverId = "111111";
                    }
                    // Children and the shelf itself are used as in the select-2 path, but no
                    // include or exclude terms are added.
                    bookShelfs.addAll(findBookShlefLooper(bookShelf.serverId, null, null, true));
                    bookShelfs.add(bookShelf);

                    String sql1 = " FROM (((SELECT distinct  book._id, book.BOOK_ID, book.RATING, book.FINISH_READ_DATE, book.GENRE_ID, book.ITEM_NUMBER, book.MEMO, book.PURCHASE_DATE, book.READ_STATE, book.REGISTER_DATE, book.RELEASE_DATE, book.REVIEW, book.SERIES_NAME, book.SIZE, book.UPDATE_DATE, book.TITLE, book.SUB_TITLE, book.ITEM_CAPTION, book.ISBN, book.SERIES_NO, book.ITEM_NUMBER, book.JAN, book.ORIGINAL, book.REVIEW_TITLE, book.AUTHORS_NAME_KANA,book.TITLE_KANA,book.PUBLISHER_ID, book.SELLER,book.SERIES_NAME_NEW,book.NORMALIZE_SERIES_NAME_NEW, book.NORMALIZE_SELLER FROM BOOK INNER JOIN BooksToBookshelfs AS btb ON book._id = btb.BOOK_ID AND (";

                    for (int i = 0; i < bookShelfs.size(); i++) {
                        if (i == 0) {
                            sql1 += "btb.BOOKSHELF_ID = " + bookShelfs.get(i).id;
                        } else {
                            sql1 += " or btb.BOOKSHELF_ID = " + bookShelfs.get(i).id;
                        }
                    }
                    sql1 += " )  ";

                    // In this branch orderStr and the subquery close are appended straight to
                    // sql1, with no separate sqlJoin.
                    sql1 += orderStr + ") AS b LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID )) ";

                    sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id) " + sql1;

                } else {

                    // Without isBookShelfFilter only the shelf itself is joined, without its
                    // children.
                    String sql1 = " ( btb.BOOKSHELF_ID =  " + bookShelf.id;

                    String sqlJoin = orderStr + ") AS b LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID )) ";
                    Timber.e("Long.toString(bookShelf.id) : " + Long.toString(bookShelf.id));
                    shelfIds.add(Long.toString(bookShelf.id));
                    sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id)  FROM (((SELECT distinct  book._id, book.BOOK_ID, book.RATING, book.FINISH_READ_DATE, book.GENRE_ID, book.ITEM_NUMBER, book.MEMO, book.PURCHASE_DATE, book.READ_STATE, book.REGISTER_DATE, book.RELEASE_DATE, book.REVIEW, book.SERIES_NAME, book.SIZE, book.UPDATE_DATE, book.TITLE, book.SUB_TITLE, book.ITEM_CAPTION, book.ISBN, book.SERIES_NO, book.ITEM_NUMBER, book.JAN, book.ORIGINAL, book.REVIEW_TITLE, book.AUTHORS_NAME_KANA,book.TITLE_KANA,book.PUBLISHER_ID, book.SELLER,book.SERIES_NAME_NEW,book.NORMALIZE_SERIES_NAME_NEW, book.NORMALIZE_SELLER FROM BOOK INNER JOIN BooksToBookshelfs AS btb ON book._id = btb.BOOK_ID AND " + sql1 + " ) " + sqlJoin;
                }
            }
        } else {
            // This writes into the caller's BookShelf, so the caller sees serverId changed after
            // the call returns.
            bookShelf.serverId = "111111";

            // Without a server id the inner join is always limited to shelf id 1, whatever
            // bookShelf.id holds.
            String sql1 = " ( btb.BOOKSHELF_ID =  " + 1 + "  ) ";

            sql1 += orderStr + ") AS b LEFT JOIN Publisher AS p ON p._id = b.PUBLISHER_ID )) ";

            shelfIds.add(Long.toString(bookShelf.id));
            sql = "SELECT b.normalize_series_name_new, b.normalize_seller, p.normalize_name, count(distinct b._id), group_concat(b.book_id), group_concat(b._id)  FROM (((SELECT distinct  book._id, book.BOOK_ID, book.RATING, book.FINISH_READ_DATE, book.GENRE_ID, book.ITEM_NUMBER, book.MEMO, book.PURCHASE_DATE, book.READ_STATE, book.REGISTER_DATE, book.RELEASE_DATE, book.REVIEW, book.SERIES_NAME, book.SIZE, book.UPDATE_DATE, book.TITLE, book.SUB_TITLE, book.ITEM_CAPTION, book.ISBN, book.SERIES_NO, book.ITEM_NUMBER, book.JAN, book.ORIGINAL, book.REVIEW_TITLE, book.AUTHORS_NAME_KANA,book.TITLE_KANA,book.PUBLISHER_ID, book.SELLER,book.SERIES_NAME_NEW,book.NORMALIZE_SERIES_NAME_NEW, book.NORMALIZE_SELLER FROM BOOK INNER JOIN BooksToBookshelfs AS btb ON book._id = btb.BOOK_ID AND " + sql1;

        }

        // Placeholders are filled in order. The shelf SQL before WHERE contains none, so the first
        // ? comes from the first where entry that has one. Any clause added to where must push its
        // bind args at the same moment, or later values shift onto the wrong placeholders.
        List<String> where = new ArrayList<String>();
        List<String> bindArgs = new ArrayList<>();

        // FilterBookUtil gets only where and never bindArgs, so whatever it adds must be literal
        // SQL with no ? placeholder.
        if (tagData != null && tagData.getSelectedTagList() != null && tagData.getSelectedTagList().size() != 0) {
            FilterBookUtil.createSqlForfilterByTag(tagData, where);

        }

        Log.e("setConditionString","state : " + state);

        // This does not depend on authorData. If both are given, the no-author test and the author
        // filter are ANDed together.
        if (isAuthorDataEmpty) {
            where.add("NOT EXISTS(SELECT * FROM AuthorsToBooks as atb WHERE atb.BOOK_ID = b._id)");
        }


        // Register year-month filter. Month 99 gives the year alone, for example "2021". Months
        // below 10 are zero-padded: year 2021, month 3 gives "2021-03", and month 11 gives
        // "2021-11".
        if (registerYearAndMonthBeans != null && registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList() != null && registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().size() != 0) {
            ArrayList<String> includeRegList = new ArrayList<String>();
            ArrayList<String> excludeRegList = new ArrayList<String>();
            for (long key : registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().keySet()) {

                if (registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key) != null && registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition() != null && ItemCondition.INCLUDE.getName().equals(registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition().getName())) {

                    // An INCLUDE entry that lacks a year or month object is skipped.
                    if (registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth() != null && registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition() != null && registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition() != null) {

                        int year = registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear();
                        int month = registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getMonth();

                        // month 99 selects the whole year
                        String yearAndMonth = "";
                        if (month == 99) {
                            yearAndMonth = year + "";
                        } else {
                            if (10 > month) {
                                yearAndMonth += year + "-0" + month;
                            } else {
                                yearAndMonth += year + "-" + month;
                            }
                        }

                        includeRegList.add(yearAndMonth);
                    }

                } else if (registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key) != null && registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition() != null && ItemCondition.NOT_INCLUDE.getName().equals(registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonthItemCondition().getName())) {

                    // This branch has no null checks, so a NOT_INCLUDE entry must carry both the
                    // year and the month objects.
                    int year = registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getYearAndPosition().getYear();
                    int month = registerYearAndMonthBeans.getSelectedRegisterYearAndMonthList().get(key).getRegisterYearAndMonth().getMonthAndPosition().getMonth();

                    String yearAndMonth = "";
                    if (month == 99) {
                        yearAndMonth = year + "";
                    } else {
                        if (10 > month) {
                            yearAndMonth += year + "-0" + month;
                        } else {
                            yearAndMonth += year + "-" + month;
                        }
                    }

                    excludeRegList.add(yearAndMonth);
                }
            }

            // The " ) " added with the helper's string pairs with a parenthesis it leaves open.
            // Keep both sides in step if either changes.
            String sqlRegister = getRegisterIsAndOrSqlString(includeRegList, excludeRegList, registerYearAndMonthBeans.isAndOr());

            where.add(sqlRegister + " ) ");
        }

        // finish read
        if (finishReadFilter != null && finishReadFilter.getSelectedFinishReadYearAndMonthList() != null && finishReadFilter.getSelectedFinishReadYearAndMonthList().size() != 0) {

            ArrayList<String> includeFinishReadlList = new ArrayList<String>();
            ArrayList<String> excludeFinishReadlList = new ArrayList<String>();

            HashMap<Integer, ArrayList<String>> finishReadByYearMap = new HashMap<>();
            HashMap<Integer, ArrayList<String>> excludeFinishReadByYearMap = new HashMap<>();
            // Finish-read filter. Entries with month 99 or position 99 are collected per year in
            // the maps. All other entries go into the flat lists.
            for (long key : finishReadFilter.getSelectedFinishReadYearAndMonthList().keySet()) {

                if (finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key) != null && finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition() != null) {
                    if (ItemCondition.INCLUDE.getName().equals(finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition().getName())) {

                        int year = 0;
                        int month = 0;

                        if (finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth() != null && finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition() != null && finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition() != null) {
                            year = finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear();
                            month = finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth();
                        } else {
                            // INCLUDE entries without a year or month are skipped. The NOT_INCLUDE
                            // branch below reads them without checks.
                            continue;
                        }


                        if (!finishReadByYearMap.containsKey(year)) {

                            finishReadByYearMap.put(year, new ArrayList<String>());
                        }


                        String yearAndMonth = "";
                        // Year 999999999 becomes that number alone, with no month part, and is
                        // bucketed under that year.
                        if (999999999 == year) {
                            yearAndMonth += "999999999";
                        } else {
                            if (10 > month) {
                                yearAndMonth = year + "" + "-0" + month;
                            } else {
                                yearAndMonth = year + "" + "-" + month;
                            }
                        }


                        // A month of 99 is not turned into a year-only string. Year 2020 with
                        // month 99 gives "2020-99" and is stored in finishReadByYearMap under
                        // 2020.
                        if (finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getPosition() == 99 || finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth() == 99) {
                            ArrayList<String> finishReadList = finishReadByYearMap.get(year);
                            finishReadList.add(yearAndMonth);
                            finishReadByYearMap.put(year, finishReadList);
                        } else {
                            includeFinishReadlList.add(yearAndMonth);
                        }


                    } else if (ItemCondition.NOT_INCLUDE.getName().equals(finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getFinishReadYearAndMonthItemCondition().getName())) {
                        int year = finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getYearAndPosition().getYear();
                        int month = finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth();


                        if (!excludeFinishReadByYearMap.containsKey(year)) {

                            excludeFinishReadByYearMap.put(year, new ArrayList<String>());
                        }


                        String yearAndMonth = "";
                        if (year == 999999999) {
                            yearAndMonth += "999999999";
                        } else {
                            if (10 > month) {
                                yearAndMonth = year + "" + "-0" + month;
                            } else {
                                yearAndMonth = year + "" + "-" + month;
                            }
                        }


                        if (finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getPosition() == 99 || finishReadFilter.getSelectedFinishReadYearAndMonthList().get(key).getYearAndMonth().getMonthAndPosition().getMonth() == 99) {
                            ArrayList<String> finishReadList = excludeFinishReadByYearMap.get(year);
                            finishReadList.add(yearAndMonth);
                            excludeFinishReadByYearMap.put(year, finishReadList);
                        } else {
                            excludeFinishReadlList.add(yearAndMonth);
                        }
                    }
                }


            }

            // isAndOr picks the OR helper, otherwise the AND helper. The " ) " added below pairs
            // with a parenthesis the helper leaves open.
            if (finishReadFilter.isAndOr()) {
                String sqlAndOr = getFinishReadIsORSqlString(includeFinishReadlList, finishReadByYearMap, excludeFinishReadlList, excludeFinishReadByYearMap);
                where.add(sqlAndOr + " ) ");
            } else {
                String sqlAndOr = getFinishReadIsANDSqlString(includeFinishReadlList, finishReadByYearMap, excludeFinishReadlList, excludeFinishReadByYearMap);
                where.add(sqlAndOr + " ) ");
            }


        }


        // author
        if (authorData != null && authorData.getSelectedAuthorList() != null && authorData.getSelectedAuthorList().size() != 0) {

            ArrayList<Long> includeAuthorlList = new ArrayList<Long>();
            ArrayList<Long> excludeAuthorlList = new ArrayList<Long>();

            ArrayList<String> includeNameLists = new ArrayList<String>();
            ArrayList<String> excludeNameLists = new ArrayList<String>();

            boolean isIncludeEmpty = false;
            boolean isExclusEmpty = false;
            for (Long key : authorData.getSelectedAuthorList().keySet()) {

                // getName() is called with no null check here, so author conditions must have a
                // non-null name.
                if (authorData.getSelectedAuthorList().get(key) != null && authorData.getSelectedAuthorList().get(key).getAuthorItemCondition() != null && authorData.getSelectedAuthorList().get(key).getAuthorItemCondition().getName().equals(ItemCondition.INCLUDE.getName())) {
                    Author author = authorData.getSelectedAuthorList().get(key).getAuthorAndCount().author;
                    // An id of 999999999L adds no author term. It only sets a flag that later adds
                    // a "book has no AuthorsToBooks row" clause.
                    if (999999999L == author.id) {
                        isIncludeEmpty = true;
                    } else {
                        // With a normalized name present and needFormatAuthorName false, authors
                        // are matched by name. The name becomes a quoted literal with single
                        // quotes doubled, so ab'c becomes 'ab''c'. Otherwise the author id is
                        // used.
                        if (author.normalizeName != null && !spHelper.getBoolean("needFormatAuthorName")) {
                            includeNameLists.add("'" + author.normalizeName.replaceAll("'", "''") + "'");
                        } else {
                            includeAuthorlList.add(author.id);
                        }
                    }

                } else if (authorData.getSelectedAuthorList().get(key) != null && authorData.getSelectedAuthorList().get(key).getAuthorItemCondition() != null && authorData.getSelectedAuthorList().get(key).getAuthorItemCondition().getName().equals(ItemCondition.NOT_INCLUDE.getName())) {
                    Author author = authorData.getSelectedAuthorList().get(key).getAuthorAndCount().author;
                    if (999999999L == author.id) {
                        isExclusEmpty = true;
                    } else {
                        if (author.normalizeName != null && !spHelper.getBoolean("needFormatAuthorName")) {
                            excludeNameLists.add("'" + author.normalizeName.replaceAll("'", "''") + "'");
                        } else {
                            excludeAuthorlList.add(author.id);
                        }
                    }

                }
            }

            String sqlAuthor;

            // In the OR mode every author term is joined with or. Each id list is wrapped with a
            // leading " ( ", which the " ) " at where.add closes.
            if (authorData.isAndOr()) {
                if (includeAuthorlList.size() != 0 && excludeAuthorlList.size() != 0) {

                    sqlAuthor = "";

                    for (int i = 0; i < includeAuthorlList.size(); i++) {
                        if (i == 0) {
                            // The id is a long, so it is spliced as digits. "in" means the book is
                            // linked to that author.
                            sqlAuthor += " ( " + includeAuthorlList.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlAuthor += " or ( " + includeAuthorlList.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }

                    for (int i = 0; i < excludeAuthorlList.size(); i++) {
                        if (i == 0) {
                            sqlAuthor += " or ( " + excludeAuthorlList.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlAuthor += " or ( " + excludeAuthorlList.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }

                    sqlAuthor = " ( " + sqlAuthor;
                } else if (includeAuthorlList.size() != 0) {
                    sqlAuthor = "";
                    for (int i = 0; i < includeAuthorlList.size(); i++) {
                        if (i == 0) {
                            sqlAuthor += " ( " + includeAuthorlList.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlAuthor += " or ( " + includeAuthorlList.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }

                    sqlAuthor = " ( " + sqlAuthor;
                } else if (excludeAuthorlList.size() != 0) {
                    sqlAuthor = "";
                    for (int i = 0; i < excludeAuthorlList.size(); i++) {
                        if (i == 0) {
                            sqlAuthor += " ( " + excludeAuthorlList.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlAuthor += " or ( " + excludeAuthorlList.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    sqlAuthor = " ( " + sqlAuthor;
                } else {
                    // With no id terms sqlAuthor is just " ( ". The name loops then leave the
                    // connector off the first name clause only in that case.
                    sqlAuthor = " ( ";
                }


                if (includeNameLists.size() != 0 && excludeNameLists.size() != 0) {

                    for (int i = 0; i < includeNameLists.size(); i++) {
                        if (i == 0 && includeAuthorlList.size() == 0 && excludeAuthorlList.size() == 0) {
                            // "0 < count" means the book has an author with this normalized name.
                            // The exclude form "0 = count" means it has none.
                            sqlAuthor += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeNameLists.get(i) + " ) ) ";
                        } else {
                            sqlAuthor += " or ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeNameLists.get(i) + " ) ) ";
                        }
                    }
                    for (int i = 0; i < excludeNameLists.size(); i++) {
                        if (i == 0 && includeAuthorlList.size() == 0 && excludeAuthorlList.size() == 0) {
                            sqlAuthor += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + excludeNameLists.get(i) + " ) ) ";
                        } else {
                            sqlAuthor += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + excludeNameLists.get(i) + " ) ) ";
                        }
                    }
                } else if (includeNameLists.size() != 0) {
                    for (int i = 0; i < includeNameLists.size(); i++) {
                        if (i == 0 && includeAuthorlList.size() == 0 && excludeAuthorlList.size() == 0) {
                            sqlAuthor += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeNameLists.get(i) + " ) ) ";
                        } else {
                            sqlAuthor += " or ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeNameLists.get(i) + " ) ) ";
                        }
                    }
                } else if (excludeNameLists.size() != 0) {
                    for (int i = 0; i < excludeNameLists.size(); i++) {
                        if (i == 0 && includeAuthorlList.size() == 0 && excludeAuthorlList.size() == 0) {
                            sqlAuthor += " ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + excludeNameLists.get(i) + " ) ) ";
                        } else {
                            sqlAuthor += " or ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + excludeNameLists.get(i) + " ) ) ";
                        }
                    }
                }


                // " ( " is 3 characters long. Anything longer than 5 means at least one clause is
                // already written, so the empty-author clause needs a leading connector.
                if (sqlAuthor.length() > 5) {// not empty
                    if (isIncludeEmpty) {
                        sqlAuthor += " or ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (isExclusEmpty) {
                        sqlAuthor += " or ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                } else {
                    if (isIncludeEmpty) {
                        sqlAuthor += " ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (isExclusEmpty) {
                        sqlAuthor += " ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                }
            } else {

                // The AND mode mirrors the OR mode above, with every connector being "and".
                if (includeAuthorlList.size() != 0 && excludeAuthorlList.size() != 0) {
                    sqlAuthor = "";

                    for (int i = 0; i < includeAuthorlList.size(); i++) {
                        if (i == 0) {
                            sqlAuthor += " ( " + includeAuthorlList.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlAuthor += " and ( " + includeAuthorlList.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }

                    for (int i = 0; i < excludeAuthorlList.size(); i++) {
                        if (i == 0) {
                            sqlAuthor += " and ( " + excludeAuthorlList.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlAuthor += " and ( " + excludeAuthorlList.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    sqlAuthor = " ( " + sqlAuthor;
                } else if (includeAuthorlList.size() != 0) {
                    sqlAuthor = "";
                    for (int i = 0; i < includeAuthorlList.size(); i++) {
                        if (i == 0) {
                            sqlAuthor += " ( " + includeAuthorlList.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlAuthor += " and ( " + includeAuthorlList.get(i) + " in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    sqlAuthor = " ( " + sqlAuthor;
                } else if (excludeAuthorlList.size() != 0) {
                    sqlAuthor = "";
                    for (int i = 0; i < excludeAuthorlList.size(); i++) {
                        if (i == 0) {
                            sqlAuthor += " ( " + excludeAuthorlList.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        } else {
                            sqlAuthor += " and ( " + excludeAuthorlList.get(i) + " not in (select atb.author_id from authorsTobooks as atb where atb.book_id = b._id ) ) ";
                        }
                    }
                    sqlAuthor = " ( " + sqlAuthor;
                } else {
                    sqlAuthor = " ( ";
                }

                if (includeNameLists.size() != 0 && excludeNameLists.size() != 0) {
                    for (int i = 0; i < includeNameLists.size(); i++) {
                        if (i == 0 && includeAuthorlList.size() == 0 && excludeAuthorlList.size() == 0) {
                            sqlAuthor += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeNameLists.get(i) + " ) ) ";
                        } else {
                            sqlAuthor += " and ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeNameLists.get(i) + " ) ) ";
                        }
                    }
                    for (int i = 0; i < excludeNameLists.size(); i++) {
                        if (i == 0 && includeAuthorlList.size() == 0 && excludeAuthorlList.size() == 0) {
                            sqlAuthor += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + excludeNameLists.get(i) + " ) ) ";
                        } else {
                            sqlAuthor += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + excludeNameLists.get(i) + " ) ) ";
                        }
                    }
                } else if (includeNameLists.size() != 0) {
                    for (int i = 0; i < includeNameLists.size(); i++) {
                        if (i == 0 && includeAuthorlList.size() == 0 && excludeAuthorlList.size() == 0) {
                            sqlAuthor += " ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeNameLists.get(i) + " ) ) ";
                        } else {
                            sqlAuthor += " and ( 0 < (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + includeNameLists.get(i) + " ) ) ";
                        }
                    }
                } else if (excludeNameLists.size() != 0) {
                    for (int i = 0; i < excludeNameLists.size(); i++) {
                        if (i == 0 && includeAuthorlList.size() == 0 && excludeAuthorlList.size() == 0) {
                            sqlAuthor += " ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + excludeNameLists.get(i) + " ) ) ";
                        } else {
                            sqlAuthor += " and ( 0 = (select count(*) from Author inner join authorsTobooks  on Author._id = authorsTobooks.AUTHOR_ID  where authorsTobooks.BOOK_ID = b._id and Author.NORMALIZE_NAME = " + excludeNameLists.get(i) + " ) ) ";
                        }
                    }
                }

                // The same length test as in the OR mode decides whether the empty-author clause
                // needs "and".
                if (sqlAuthor.length() > 5) {// not empty
                    if (isIncludeEmpty) {
                        sqlAuthor += " and ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (isExclusEmpty) {
                        sqlAuthor += " and ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                } else {
                    if (isIncludeEmpty) {
                        sqlAuthor += " ( b._id not in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                    if (isExclusEmpty) {
                        sqlAuthor += " ( b._id in (select atb.book_id from authorsToBooks as atb ) ) ";
                    }
                }
            }
            where.add(sqlAuthor + " ) ");
        }

        // keyword
        if (keywordData != null && keywordData.getSelectedKeywordList() != null && keywordData.getSelectedKeywordList().size() != 0) {
            ArrayList<String> includeKeywordlList = new ArrayList<String>();
            ArrayList<String> excludeKeywordlList = new ArrayList<String>();
            for (Integer key : keywordData.getSelectedKeywordList().keySet()) {
                if (keywordData.getSelectedKeywordList().get(key) != null && keywordData.getSelectedKeywordList().get(key).getKeywordItemCondition() != null && keywordData.getSelectedKeywordList().get(key).getKeywordItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(keywordData.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String tempKeyword = keywordData.getSelectedKeywordList().get(key).getKeyword();
                    // Single quotes are doubled here, before the text reaches
                    // createKeywordIncludeSql. Null or empty keywords are added unchanged.
                    if (!TextUtils.isEmpty(tempKeyword)) {
                        tempKeyword = tempKeyword.replaceAll("'", "''");
                    }
                    includeKeywordlList.add(tempKeyword);
                } else if (keywordData.getSelectedKeywordList().get(key) != null && keywordData.getSelectedKeywordList().get(key).getKeywordItemCondition() != null && keywordData.getSelectedKeywordList().get(key).getKeywordItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(keywordData.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String tempKeyword = keywordData.getSelectedKeywordList().get(key).getKeyword();
                    if (!TextUtils.isEmpty(tempKeyword)) {
                        tempKeyword = tempKeyword.replaceAll("'", "''");
                    }
                    excludeKeywordlList.add(tempKeyword);
                }
            }

            String sqlKeyword;

            // In the OR mode with both lists, exclude terms always start with " or ", because an
            // include term always comes first.
            if (keywordData.isAndOr()) {
                if (includeKeywordlList.size() != 0 && excludeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < includeKeywordlList.size(); i++) {
                        String keyword = includeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createKeywordIncludeSql(keyword);
                        } else {
                            sqlKeyword += " or " + createKeywordIncludeSql(keyword);
                        }
                    }

                    for (int i = 0; i < excludeKeywordlList.size(); i++) {
                        String keyword = excludeKeywordlList.get(i);

                        sqlKeyword += " or " + createKeywordNotIncludeSql(keyword);

                    }
                } else if (includeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < includeKeywordlList.size(); i++) {
                        String keyword = includeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createKeywordIncludeSql(keyword);
                        } else {
                            sqlKeyword += " or " + createKeywordIncludeSql(keyword);
                        }
                    }
                } else if (excludeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < excludeKeywordlList.size(); i++) {
                        String keyword = excludeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createKeywordNotIncludeSql(keyword);
                        } else {
                            sqlKeyword += " or " + createKeywordNotIncludeSql(keyword);
                        }
                    }
                } else {
                    sqlKeyword = " ( ";
                }
            } else {
                // In the AND mode every term is joined with " and ". The outer " ( " is closed
                // where the clause is added to where.
                if (includeKeywordlList.size() != 0 && excludeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < includeKeywordlList.size(); i++) {
                        String keyword = includeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createKeywordIncludeSql(keyword);
                        } else {
                            sqlKeyword += " and " + createKeywordIncludeSql(keyword);
                        }
                    }

                    for (int i = 0; i < excludeKeywordlList.size(); i++) {
                        String keyword = excludeKeywordlList.get(i);

                        sqlKeyword += " and " + createKeywordNotIncludeSql(keyword);

                    }
                } else if (includeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < includeKeywordlList.size(); i++) {
                        String keyword = includeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createKeywordIncludeSql(keyword);
                        } else {
                            sqlKeyword += " and " + createKeywordIncludeSql(keyword);
                        }
                    }
                } else if (excludeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < excludeKeywordlList.size(); i++) {
                        String keyword = excludeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createKeywordNotIncludeSql(keyword);
                        } else {
                            sqlKeyword += " and " + createKeywordNotIncludeSql(keyword);
                        }
                    }
                } else {
                    sqlKeyword = " ( ";
                }
            }
            where.add(sqlKeyword + " ) ");
        }

        // keyword Memo
        if (memoKeywordData != null && memoKeywordData.getSelectedKeywordList() != null && memoKeywordData.getSelectedKeywordList().size() != 0) {
            ArrayList<String> includeKeywordlList = new ArrayList<String>();
            ArrayList<String> excludeKeywordlList = new ArrayList<String>();
            for (Integer key : memoKeywordData.getSelectedKeywordList().keySet()) {
                if (memoKeywordData.getSelectedKeywordList().get(key) != null && memoKeywordData.getSelectedKeywordList().get(key).getKeywordItemCondition() != null && memoKeywordData.getSelectedKeywordList().get(key).getKeywordItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(memoKeywordData.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String tempKeyword = memoKeywordData.getSelectedKeywordList().get(key).getKeyword();
                    // Memo keywords are quote-doubled in the same way as title keywords before the
                    // memo helpers use them.
                    if (!TextUtils.isEmpty(tempKeyword)) {
                        tempKeyword = tempKeyword.replaceAll("'", "''");
                    }
                    includeKeywordlList.add(tempKeyword);
                } else if (memoKeywordData.getSelectedKeywordList().get(key) != null && memoKeywordData.getSelectedKeywordList().get(key).getKeywordItemCondition() != null && memoKeywordData.getSelectedKeywordList().get(key).getKeywordItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(memoKeywordData.getSelectedKeywordList().get(key).getKeywordItemCondition().getName())) {
                    String tempKeyword = memoKeywordData.getSelectedKeywordList().get(key).getKeyword();
                    if (!TextUtils.isEmpty(tempKeyword)) {
                        tempKeyword = tempKeyword.replaceAll("'", "''");
                    }
                    excludeKeywordlList.add(tempKeyword);
                }
            }

            String sqlKeyword;

            if (memoKeywordData.isAndOr()) {
                if (includeKeywordlList.size() != 0 && excludeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < includeKeywordlList.size(); i++) {
                        String keyword = includeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createMemoIncludeSql(keyword);
                        } else {
                            sqlKeyword += " or " + createMemoIncludeSql(keyword);
                        }
                    }

                    for (int i = 0; i < excludeKeywordlList.size(); i++) {
                        String keyword = excludeKeywordlList.get(i);

                        sqlKeyword += " or " + createMemoNotIncludeSql(keyword);

                    }
                } else if (includeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < includeKeywordlList.size(); i++) {
                        String keyword = includeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createMemoIncludeSql(keyword);
                        } else {
                            sqlKeyword += " or " + createMemoIncludeSql(keyword);
                        }
                    }
                } else if (excludeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < excludeKeywordlList.size(); i++) {
                        String keyword = excludeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createMemoNotIncludeSql(keyword);
                        } else {
                            sqlKeyword += " or " + createMemoNotIncludeSql(keyword);
                        }
                    }
                } else {
                    sqlKeyword = " ( ";
                }
            } else {
                if (includeKeywordlList.size() != 0 && excludeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < includeKeywordlList.size(); i++) {
                        String keyword = includeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createMemoIncludeSql(keyword);
                        } else {
                            sqlKeyword += " and " + createMemoIncludeSql(keyword);
                        }
                    }

                    for (int i = 0; i < excludeKeywordlList.size(); i++) {
                        String keyword = excludeKeywordlList.get(i);

                        sqlKeyword += " and " + createMemoNotIncludeSql(keyword);

                    }
                } else if (includeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < includeKeywordlList.size(); i++) {
                        String keyword = includeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createMemoIncludeSql(keyword);
                        } else {
                            sqlKeyword += " and " + createMemoIncludeSql(keyword);
                        }
                    }
                } else if (excludeKeywordlList.size() != 0) {
                    sqlKeyword = " ( ";

                    for (int i = 0; i < excludeKeywordlList.size(); i++) {
                        String keyword = excludeKeywordlList.get(i);
                        if (i == 0) {
                            sqlKeyword += createMemoNotIncludeSql(keyword);
                        } else {
                            sqlKeyword += " and " + createMemoNotIncludeSql(keyword);
                        }
                    }
                } else {
                    sqlKeyword = " ( ";
                }
            }
            where.add(sqlKeyword + " ) ");
        }

        // genre
        if (genreList != null && genreList.size() > 0) {
            ArrayList<String> genreQueryList = new ArrayList<>();
            for (String genreId : genreList) {
                // Each genre id binds two placeholders, and their order must match the bindArgs
                // pushes below. The id matches at the start of GENRE_ID or right after a "/". For
                // example, "001" matches "001004" and "005/001". As a prefix match it also matches
                // "0012".
                genreQueryList.add("GENRE_ID LIKE ? || '%' or GENRE_ID LIKE '%/' || ? || '%'");
                bindArgs.add(genreId);
                bindArgs.add(genreId);
            }
            where.add("(" + TextUtils.join(" or ", genreQueryList) + ")");
        }

        // publisher
        if (publisherData != null && publisherData.getSelectedPublisherList() != null && publisherData.getSelectedPublisherList().size() != 0) {
            ArrayList<Long> includePublisherList = new ArrayList<Long>();
            ArrayList<Long> excludePublisherList = new ArrayList<Long>();
            // Publishers are compared by id. getPublisher() must be non-null for every INCLUDE or
            // NOT_INCLUDE entry.
            for (Integer key : publisherData.getSelectedPublisherList().keySet()) {
                if (publisherData.getSelectedPublisherList().get(key) != null && publisherData.getSelectedPublisherList().get(key).getPublisherItemCondition() != null && publisherData.getSelectedPublisherList().get(key).getPublisherItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(publisherData.getSelectedPublisherList().get(key).getPublisherItemCondition().getName())) {
                    includePublisherList.add(publisherData.getSelectedPublisherList().get(key).getPublisher().id);
                } else if (publisherData.getSelectedPublisherList().get(key) != null && publisherData.getSelectedPublisherList().get(key).getPublisherItemCondition() != null && publisherData.getSelectedPublisherList().get(key).getPublisherItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(publisherData.getSelectedPublisherList().get(key).getPublisherItemCondition().getName())) {
                    excludePublisherList.add(publisherData.getSelectedPublisherList().get(key).getPublisher().id);
                }
            }

            String sqlPublisher;

            if (publisherData.isAndOr()) {
                if (includePublisherList.size() != 0 && excludePublisherList.size() != 0) {
                    sqlPublisher = " ( ";
                    for (int i = 0; i < includePublisherList.size(); i++) {
                        if (i == 0) {
                            sqlPublisher += " p._id = " + includePublisherList.get(i);
                        } else {
                            sqlPublisher += " or p._id = " + includePublisherList.get(i);
                        }
                    }
                    for (int i = 0; i < excludePublisherList.size(); i++) {
                        if (i == 0) {
                            // A book with no publisher gets NULL from the left join, and "p._id !=
                            // 5" is then NULL, not true. The "is null" term keeps such books for
                            // an exclude.
                            sqlPublisher += " or ( p._id != " + excludePublisherList.get(i) + " or p._id is null) ";
                        } else {
                            sqlPublisher += " or ( p._id != " + excludePublisherList.get(i) + " or p._id is null) ";
                        }
                    }
                } else if (includePublisherList.size() != 0) {
                    sqlPublisher = " ( ";
                    for (int i = 0; i < includePublisherList.size(); i++) {
                        if (i == 0) {
                            sqlPublisher += " p._id = " + includePublisherList.get(i);
                        } else {
                            sqlPublisher += " or p._id = " + includePublisherList.get(i);
                        }
                    }
                } else if (excludePublisherList.size() != 0) {
                    sqlPublisher = " ( ";
                    for (int i = 0; i < excludePublisherList.size(); i++) {
                        if (i == 0) {
                            sqlPublisher += " ( p._id != " + excludePublisherList.get(i) + " or p._id is null) ";
                        } else {
                            sqlPublisher += " or ( p._id != " + excludePublisherList.get(i) + " or p._id is null) ";
                        }
                    }
                } else {
                    sqlPublisher = " ( ";
                }

            } else {
                // In the AND mode several include ids are ANDed against the single p._id of each
                // row.
                if (includePublisherList.size() != 0 && excludePublisherList.size() != 0) {
                    sqlPublisher = " ( ";
                    for (int i = 0; i < includePublisherList.size(); i++) {
                        if (i == 0) {
                            sqlPublisher += " p._id = " + includePublisherList.get(i);
                        } else {
                            sqlPublisher += " and p._id = " + includePublisherList.get(i);
                        }
                    }
                    for (int i = 0; i < excludePublisherList.size(); i++) {
                        if (i == 0) {
                            sqlPublisher += " and ( p._id != " + excludePublisherList.get(i) + " or p._id is null) ";
                        } else {
                            sqlPublisher += " and ( p._id != " + excludePublisherList.get(i) + " or p._id is null) ";
                        }
                    }
                } else if (includePublisherList.size() != 0) {
                    sqlPublisher = " ( ";
                    for (int i = 0; i < includePublisherList.size(); i++) {
                        if (i == 0) {
                            sqlPublisher += " p._id = " + includePublisherList.get(i);
                        } else {
                            sqlPublisher += " and p._id = " + includePublisherList.get(i);
                        }
                    }
                } else if (excludePublisherList.size() != 0) {
                    sqlPublisher = " ( ";
                    for (int i = 0; i < excludePublisherList.size(); i++) {
                        if (i == 0) {
                            sqlPublisher += " ( p._id != " + excludePublisherList.get(i) + " or p._id is null) ";
                        } else {
                            sqlPublisher += " and ( p._id != " + excludePublisherList.get(i) + " or p._id is null) ";
                        }
                    }
                } else {
                    sqlPublisher = " ( ";
                }
            }
            where.add(sqlPublisher + " ) ");
        }


        // read-status
        if (readStatusData != null && readStatusData.getSelectedReadStatusList() != null && readStatusData.getSelectedReadStatusList().size() != 0) {
            // Read states are passed as strings to the FilterBookUtil builders.
            ArrayList<String> includeReadStatusList = new ArrayList<String>();
            ArrayList<String> excludeReadStatusList = new ArrayList<String>();
            for (Integer key : readStatusData.getSelectedReadStatusList().keySet()) {
                if (readStatusData.getSelectedReadStatusList().get(key) != null && readStatusData.getSelectedReadStatusList().get(key).getReadStatuItemCondition() != null && readStatusData.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(readStatusData.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName())) {
                    includeReadStatusList.add(readStatusData.getSelectedReadStatusList().get(key).getReadStatus());
                } else if (readStatusData.getSelectedReadStatusList().get(key) != null && readStatusData.getSelectedReadStatusList().get(key).getReadStatuItemCondition() != null && readStatusData.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(readStatusData.getSelectedReadStatusList().get(key).getReadStatuItemCondition().getName())) {
                    excludeReadStatusList.add(readStatusData.getSelectedReadStatusList().get(key).getReadStatus());
                }
            }

            if (readStatusData.isAndOr()) {
                if (includeReadStatusList.size() != 0 && excludeReadStatusList.size() != 0) {
                    String sqlReadStatus;

                    // With state null or not positive, no extra READ_STATE term is added.
                    if (state != null && state > 0) {

                        sqlReadStatus = " ( ";
                        // The boolean is true in the OR mode and false in the AND mode. " ( " is
                        // the prefix the helper starts with.
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeReadStatusList, true, " ( ");
                        sqlReadStatus += " ) ";

                        sqlReadStatus += " or ";

                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludeReadStatusList, true, " ( ");
                        sqlReadStatus += " ) ";

                        sqlReadStatus += " and (b.READ_STATE = ?)";
                        bindArgs.add(String.valueOf(state));
                    } else {
                        sqlReadStatus = " ( ";
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeReadStatusList, true, " ( ");
                        sqlReadStatus += " ) ";

                        sqlReadStatus += " or";

                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludeReadStatusList, true, " ( ");
                        sqlReadStatus += " ) ";
                    }

                    where.add(sqlReadStatus + " ) ");
                } else if (includeReadStatusList.size() != 0) {
                    String sqlReadStatus;
                    if (state != null && state > 0) {
                        sqlReadStatus = " ( ";
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeReadStatusList, true, " ( ");
                        sqlReadStatus += " ) ";
                        sqlReadStatus += " and (b.READ_STATE = ?)";
                        bindArgs.add(String.valueOf(state));
                    } else {
                        sqlReadStatus = " ( ";
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeReadStatusList, true, " ( ");
                        sqlReadStatus += " ) ";
                    }

                    where.add(sqlReadStatus + " ) ");

                } else if (excludeReadStatusList.size() != 0) {
                    String sqlReadStatus;
                    if (state != null && state > 0) {
                        // This branch opens no " ( " of its own. The " ) " added at where.add
                        // pairs with the " ( " prefix passed to the helper.
                        sqlReadStatus = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludeReadStatusList, true, " ( ");
                        sqlReadStatus += " and (b.READ_STATE = ?)";
                        bindArgs.add(String.valueOf(state));
                    } else {
                        sqlReadStatus = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludeReadStatusList, true, " ( ");
                    }

                    where.add(sqlReadStatus + " ) ");
                }
            } else {
                if (includeReadStatusList.size() != 0 && excludeReadStatusList.size() != 0) {
                    String sqlReadStatus;
                    if (state != null && state > 0) {
                        sqlReadStatus = " ( ";
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeReadStatusList, false, " ( ");
                        sqlReadStatus += " ) ";

                        sqlReadStatus += " and ";
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludeReadStatusList, false, " ( ");
                        sqlReadStatus += " ) ";

                        sqlReadStatus += " and (b.READ_STATE = ?)";
                        bindArgs.add(String.valueOf(state));
                    } else {
                        sqlReadStatus = " ( ";
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeReadStatusList, false, " ( ");
                        sqlReadStatus += " ) ";

                        sqlReadStatus += " and ";

                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludeReadStatusList, false, " ( ");
                        sqlReadStatus += " ) ";
                    }

                    where.add(sqlReadStatus + " ) ");
                } else if (includeReadStatusList.size() != 0) {
                    String sqlReadStatus;
                    if (state != null && state > 0) {
                        sqlReadStatus = " ( ";
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeReadStatusList, false, " ( ");
                        sqlReadStatus += " ) ";
                        sqlReadStatus += " and (b.READ_STATE = ?)";
                        bindArgs.add(String.valueOf(state));
                    } else {
                        sqlReadStatus = " ( ";
                        sqlReadStatus += FilterBookUtil.makeSqlForFilterByReadStatusInclude(includeReadStatusList, false, " ( ");
                        sqlReadStatus += " ) ";
                    }

                    where.add(sqlReadStatus + " ) ");

                } else if (excludeReadStatusList.size() != 0) {
                    String sqlReadStatus;
                    if (state != null && state > 0) {
                        sqlReadStatus = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludeReadStatusList, false, " ( ");
                        sqlReadStatus += " and (b.READ_STATE = ?)";
                        bindArgs.add(String.valueOf(state));
                    } else {
                        sqlReadStatus = FilterBookUtil.makeSqlForFilterByReadStatusNotInclude(excludeReadStatusList, false, " ( ");
                    }

                    where.add(sqlReadStatus + " ) ");
                }
            }

        }

        // Only user images (IS_USER_IMAGE = 1) count. A null hasImage adds no clause.
        if (hasImage == Condition.HAS) {
            where.add("EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        } else if (hasImage == Condition.NOT_HAS) {
            where.add("NOT EXISTS(SELECT * FROM BookImage as i WHERE i.BOOK_ID = b._id AND i.IS_USER_IMAGE = 1)");
        }

        // reviewCondition must not be null, because a switch on a null enum throws. An empty
        // review counts the same as none.
        switch (reviewCondition) {
            case HAS:
                where.add("(b.REVIEW IS NOT NULL AND b.REVIEW <> '')");
                break;
            case NOT_HAS:
                where.add("(b.REVIEW IS NULL OR b.REVIEW = '')");
                break;
            default:
                break;
        }

        // memoCondition must not be null for the same reason. A memo of '' counts as no memo.
        switch (memoCondition) {
            case HAS:
                where.add(" ( b.MEMO IS NOT NULL AND b.MEMO <> '' ) ");
                break;
            case NOT_HAS:
                where.add(" ( b.MEMO IS NULL OR b.MEMO = '' )");
                break;
            default:
                break;
        }

        if (ratingData != null && ratingData.getSelectedRatingList() != null && ratingData.getSelectedRatingList().size() != 0) {
            // Rating entries must be non-null, because each value is unboxed when compared with 0.
            ArrayList<Float> includeRatingList = new ArrayList<Float>();
            ArrayList<Float> excludeRatingList = new ArrayList<Float>();
            for (Integer key : ratingData.getSelectedRatingList().keySet()) {
                if (ratingData.getSelectedRatingList().get(key) != null && ratingData.getSelectedRatingList().get(key).getRatingItemCondition() != null && ratingData.getSelectedRatingList().get(key).getRatingItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(ratingData.getSelectedRatingList().get(key).getRatingItemCondition().getName())) {
                    includeRatingList.add(ratingData.getSelectedRatingList().get(key).getRating());
                } else if (ratingData.getSelectedRatingList().get(key) != null && ratingData.getSelectedRatingList().get(key).getRatingItemCondition() != null && ratingData.getSelectedRatingList().get(key).getRatingItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(ratingData.getSelectedRatingList().get(key).getRatingItemCondition().getName())) {
                    excludeRatingList.add(ratingData.getSelectedRatingList().get(key).getRating());
                }
            }

            String sqlRating;

            if (ratingData.isAndOr()) {
                if (includeRatingList.size() != 0 && excludeRatingList.size() != 0) {
                    sqlRating = " ( ";
                    for (int i = 0; i < includeRatingList.size(); i++) {
                        if (i == 0) {
                            if (0 == includeRatingList.get(i)) {
                                // Including r covers the range [r, r + 1). Including 3.0 gives
                                // "b.rating >= 3.0 and b.rating < 4.0". Including 0 also matches
                                // books whose rating is NULL.
                                sqlRating += "  (( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            } else {
                                sqlRating += "  ( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) ";
                            }

                        } else {
                            if (0 == includeRatingList.get(i)) {
                                sqlRating += " or (( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            } else {
                                sqlRating += " or ( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) ";
                            }

                        }
                    }

                    for (int i = 0; i < excludeRatingList.size(); i++) {
                        if (i == 0) {

                            if (excludeRatingList.get(i) == 0) {
                                // Excluding r keeps ratings outside [r, r + 1). NULL ratings are
                                // kept except when r is 0. Excluding 0 drops unrated books, while
                                // excluding 3 keeps them.
                                sqlRating += " or (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " )) ";
                            } else {
                                sqlRating += " or (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            }


                        } else {
                            if (excludeRatingList.get(i) == 0) {
                                sqlRating += " or (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " )  ) ";
                            } else {
                                sqlRating += " or (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            }

                        }
                    }
                    where.add(sqlRating + " ) ");
                } else if (includeRatingList.size() != 0) {
                    sqlRating = " ( ";
                    for (int i = 0; i < includeRatingList.size(); i++) {
                        if (i == 0) {
                            if (0 == includeRatingList.get(i)) {
                                sqlRating += "  (( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            } else {
                                sqlRating += "  ( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) ";
                            }

                        } else {
                            if (0 == includeRatingList.get(i)) {
                                sqlRating += " or (( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            } else {
                                sqlRating += " or ( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) ";
                            }
                        }
                    }
                    where.add(sqlRating + " ) ");
                } else if (excludeRatingList.size() != 0) {
                    sqlRating = " ( ";
                    for (int i = 0; i < excludeRatingList.size(); i++) {
                        if (i == 0) {
                            if (excludeRatingList.get(i) == 0) {
                                sqlRating += " (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) ) ";
                            } else {
                                sqlRating += " (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            }

                        } else {
                            if (excludeRatingList.get(i) == 0) {
                                sqlRating += " or (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) ) ";
                            } else {
                                sqlRating += " or (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            }

                        }
                    }
                    where.add(sqlRating + " ) ");
                }
            } else {
                // In the AND mode rating ranges are ANDed. Two different include ranges cannot
                // hold for one value.
                if (includeRatingList.size() != 0 && excludeRatingList.size() != 0) {
                    sqlRating = " ( ";
                    for (int i = 0; i < includeRatingList.size(); i++) {
                        if (i == 0) {
                            if (0 == includeRatingList.get(i)) {
                                sqlRating += "  (( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            } else {
                                sqlRating += "  ( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) ";
                            }

                        } else {
                            if (0 == includeRatingList.get(i)) {
                                sqlRating += " and (( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            } else {
                                sqlRating += " and ( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) ";
                            }

                        }
                    }

                    for (int i = 0; i < excludeRatingList.size(); i++) {
                        if (excludeRatingList.get(i) == 0) {
                            sqlRating += " and (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) ) ";
                        } else {
                            sqlRating += " and (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                        }
                    }
                    where.add(sqlRating + " ) ");
                } else if (includeRatingList.size() != 0) {
                    sqlRating = " ( ";
                    for (int i = 0; i < includeRatingList.size(); i++) {
                        if (i == 0) {
                            if (0 == includeRatingList.get(i)) {
                                sqlRating += "  (( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            } else {
                                sqlRating += "  ( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) ";
                            }

                        } else {
                            if (0 == includeRatingList.get(i)) {
                                sqlRating += " and (( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            } else {
                                sqlRating += " and ( b.rating >= " + includeRatingList.get(i) + " and b.rating < " + (includeRatingList.get(i) + 1) + " ) ";
                            }

                        }
                    }
                    where.add(sqlRating + " ) ");
                } else if (excludeRatingList.size() != 0) {
                    sqlRating = " ( ";
                    for (int i = 0; i < excludeRatingList.size(); i++) {
                        if (i == 0) {
                            if (0 == excludeRatingList.get(i)) {
                                sqlRating += " (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " )  ) ";
                            } else {
                                sqlRating += " (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            }

                        } else {
                            if (0 == excludeRatingList.get(i)) {
                                sqlRating += " and (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) ) ";
                            } else {
                                sqlRating += " and (( b.rating < " + excludeRatingList.get(i) + " or b.rating >= " + (excludeRatingList.get(i) + 1) + " ) or b.rating is null ) ";
                            }
                        }
                    }
                    where.add(sqlRating + " ) ");
                }
            }
        }

        // release year
        if (releaseYearData != null && releaseYearData.getSelectedReleaseYearList() != null && releaseYearData.getSelectedReleaseYearList().size() != 0) {
            ArrayList<String> includeReleaseDateList = new ArrayList<String>();
            ArrayList<String> excludeReleaseDateList = new ArrayList<String>();
            // Release years are bound as placeholders, one per value and in the order the terms
            // are written.
            for (Integer key : releaseYearData.getSelectedReleaseYearList().keySet()) {
                if (releaseYearData.getSelectedReleaseYearList().get(key) != null && releaseYearData.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition() != null && releaseYearData.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(releaseYearData.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName())) {
                    includeReleaseDateList.add(String.valueOf(releaseYearData.getSelectedReleaseYearList().get(key).getReleaseYear()));
                } else if (releaseYearData.getSelectedReleaseYearList().get(key) != null && releaseYearData.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition() != null && releaseYearData.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(releaseYearData.getSelectedReleaseYearList().get(key).getReleaseYearItemCondition().getName())) {
                    excludeReleaseDateList.add(String.valueOf(releaseYearData.getSelectedReleaseYearList().get(key).getReleaseYear()));
                }
            }

            String sqlRelease;

            if (releaseYearData.isAndOr()) {
                if (includeReleaseDateList.size() != 0 && excludeReleaseDateList.size() != 0) {
                    sqlRelease = " ( ";
                    for (int i = 0; i < includeReleaseDateList.size(); i++) {
                        if (i == 0) {
                            // Prefix match: "2019" matches any release_date text that starts with
                            // 2019.
                            sqlRelease += " b.release_date like ? || '%' ";
                        } else {
                            sqlRelease += " or b.release_date like ? || '%' ";
                        }
                        bindArgs.add(includeReleaseDateList.get(i));
                    }

                    for (int i = 0; i < excludeReleaseDateList.size(); i++) {

                        // Excluded years also keep books whose release date is NULL, since NOT
                        // LIKE on NULL is not true.
                        sqlRelease += " or ( b.release_date not like ? || '%' or b.release_date is null )";
                        bindArgs.add(excludeReleaseDateList.get(i));

                    }
                } else if (includeReleaseDateList.size() != 0) {
                    sqlRelease = " ( ";
                    for (int i = 0; i < includeReleaseDateList.size(); i++) {
                        if (i == 0) {
                            sqlRelease += " b.release_date like ? || '%' ";
                        } else {
                            sqlRelease += " or b.release_date like ? || '%'";
                        }
                        bindArgs.add(includeReleaseDateList.get(i));
                    }
                } else if (excludeReleaseDateList.size() != 0) {
                    sqlRelease = " ( ";
                    for (int i = 0; i < excludeReleaseDateList.size(); i++) {
                        if (i == 0) {
                            sqlRelease += " ( b.release_date not like ? || '%' or b.release_date is null )";
                        } else {
                            sqlRelease += " or ( b.release_date not like ? || '%' or b.release_date is null )";
                        }
                        bindArgs.add(excludeReleaseDateList.get(i));
                    }
                } else {
                    sqlRelease = " ( ";
                }
            } else {
                if (includeReleaseDateList.size() != 0 && excludeReleaseDateList.size() != 0) {
                    sqlRelease = " ( ";
                    for (int i = 0; i < includeReleaseDateList.size(); i++) {
                        if (i == 0) {
                            sqlRelease += " b.release_date like ? || '%'";
                        } else {
                            sqlRelease += " and b.release_date like ? || '%'";
                        }
                        bindArgs.add(includeReleaseDateList.get(i));
                    }

                    for (int i = 0; i < excludeReleaseDateList.size(); i++) {
                        sqlRelease += " and (b.release_date not like ? || '%' or b.release_date is null )";
                        bindArgs.add(excludeReleaseDateList.get(i));
                    }
                } else if (includeReleaseDateList.size() != 0) {
                    sqlRelease = " ( ";
                    for (int i = 0; i < includeReleaseDateList.size(); i++) {
                        if (i == 0) {
                            sqlRelease += " b.release_date like ? || '%'";
                        } else {
                            sqlRelease += " and b.release_date like ? || '%'";
                        }
                        bindArgs.add(includeReleaseDateList.get(i));
                    }

                } else if (excludeReleaseDateList.size() != 0) {
                    sqlRelease = " ( ";
                    for (int i = 0; i < excludeReleaseDateList.size(); i++) {
                        if (i == 0) {
                            sqlRelease += " ( b.release_date not like ? || '%' or b.release_date is null )";
                        } else {
                            sqlRelease += " and (b.release_date not like ? || '%' or b.release_date is null )";
                        }
                        bindArgs.add(excludeReleaseDateList.get(i));
                    }
                } else {
                    sqlRelease = " ( ";
                }
            }
            where.add(sqlRelease + " ) ");
        }


        // finish_read_date
        if (finishReadSearchStr != null && 1 < finishReadSearchStr.length()) {
            where.add("b.FINISH_READ_DATE LIKE '%' || ? || '%'");
            bindArgs.add(finishReadSearchStr);
        } else if (finishReadSearchStr != null && 1 == finishReadSearchStr.length() && "1".equals(finishReadSearchStr)) {
            where.add("(b.FINISH_READ_DATE is null or b.FINISH_READ_DATE = '')");
        }

        // seller
        if (sellerData != null && sellerData.getSelectedSellerList() != null && sellerData.getSelectedSellerList().size() != 0) {
            ArrayList<String> includeSellerList = new ArrayList<String>();
            ArrayList<String> excludeSellerList = new ArrayList<String>();
            for (Long key : sellerData.getSelectedSellerList().keySet()) {
                if (sellerData.getSelectedSellerList().get(key) != null && sellerData.getSelectedSellerList().get(key).getSellerItemCondition() != null && sellerData.getSelectedSellerList().get(key).getSellerItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(sellerData.getSelectedSellerList().get(key).getSellerItemCondition().getName())) {
                    // getBook() must be non-null. Single quotes are doubled here because the
                    // seller is spliced inside a quoted literal below.
                    String seller = sellerData.getSelectedSellerList().get(key).getBook().seller;
                    if (seller != null && seller.contains("'")) {
                        seller = seller.replace("'", "''");
                    }
                    includeSellerList.add(seller);
                } else if (sellerData.getSelectedSellerList().get(key) != null &&
                        sellerData.getSelectedSellerList().get(key).getSellerItemCondition() != null &&
                        sellerData.getSelectedSellerList().get(key).getSellerItemCondition().getName() != null &&
                        ItemCondition.NOT_INCLUDE.getName().equals(sellerData.getSelectedSellerList().get(key).getSellerItemCondition().getName())) {
                    String seller = sellerData.getSelectedSellerList().get(key).getBook().seller;
                    if (seller != null && seller.contains("'")) {
                        seller = seller.replace("'", "''");
                    }
                    excludeSellerList.add(seller);
                }
            }

            String sqlseller;

            if (sellerData.isAndOr()) {
                if (includeSellerList.size() != 0 && excludeSellerList.size() != 0) {
                    sqlseller = " ( ";
                    for (int i = 0; i < includeSellerList.size(); i++) {
                        if (i == 0) {
                            // The string "999999999" is not compared as a seller name. It becomes
                            // an is null test, and is not null when excluded.
                            if ("999999999".equals(includeSellerList.get(i))) {
                                sqlseller += " b.seller is null ";
                            } else {
                                sqlseller += " b.seller = '" + includeSellerList.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSellerList.get(i))) {
                                sqlseller += " or b.seller is null ";
                            } else {
                                sqlseller += " or b.seller = '" + includeSellerList.get(i) + "'";
                            }
                        }
                    }

                    for (int i = 0; i < excludeSellerList.size(); i++) {
                        if ("999999999".equals(excludeSellerList.get(i))) {
                            sqlseller += " or b.seller is not null ";
                        } else {
                            // An excluded seller keeps books with a NULL seller, since != on NULL
                            // is not true.
                            sqlseller += " or ( b.seller != '" + excludeSellerList.get(i) + "' or b.seller is null )";
                        }
                    }
                } else if (includeSellerList.size() != 0) {
                    sqlseller = " ( ";
                    for (int i = 0; i < includeSellerList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSellerList.get(i))) {
                                sqlseller += " b.seller is null ";
                            } else {
                                sqlseller += " b.seller = '" + includeSellerList.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSellerList.get(i))) {
                                sqlseller += " or b.seller is null ";
                            } else {
                                sqlseller += " or b.seller = '" + includeSellerList.get(i) + "'";
                            }
                        }
                    }
                } else if (excludeSellerList.size() != 0) {
                    sqlseller = " ( ";
                    for (int i = 0; i < excludeSellerList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(excludeSellerList.get(i))) {
                                sqlseller += " b.seller is not null ";
                            } else {
                                sqlseller += " ( b.seller != '" + excludeSellerList.get(i) + "' or b.seller is null )";
                            }
                        } else {
                            if ("999999999".equals(excludeSellerList.get(i))) {
                                sqlseller += " or b.seller is not null ";
                            } else {
                                sqlseller += " or ( b.seller != '" + excludeSellerList.get(i) + "' or b.seller is null )";
                            }
                        }
                    }
                } else {
                    sqlseller = " ( ";
                }
            } else {
                // In the AND mode include sellers are ANDed against the one seller value of each
                // row.
                if (includeSellerList.size() != 0 && excludeSellerList.size() != 0) {
                    sqlseller = " ( ";
                    for (int i = 0; i < includeSellerList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSellerList.get(i))) {
                                sqlseller += " b.seller is null ";
                            } else {
                                sqlseller += " b.seller = '" + includeSellerList.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSellerList.get(i))) {
                                sqlseller += " and b.seller is null ";
                            } else {
                                sqlseller += " and b.seller = '" + includeSellerList.get(i) + "'";
                            }
                        }
                    }

                    for (int i = 0; i < excludeSellerList.size(); i++) {
                        if ("999999999".equals(excludeSellerList.get(i))) {
                            sqlseller += " and b.seller is not null ";
                        } else {
                            sqlseller += " and ( b.seller != '" + excludeSellerList.get(i) + "' or b.seller is null )";
                        }
                    }
                } else if (includeSellerList.size() != 0) {
                    sqlseller = " ( ";
                    for (int i = 0; i < includeSellerList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSellerList.get(i))) {
                                sqlseller += " b.seller is null ";
                            } else {
                                sqlseller += " b.seller = '" + includeSellerList.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSellerList.get(i))) {
                                sqlseller += " and b.seller is null ";
                            } else {
                                sqlseller += " and b.seller = '" + includeSellerList.get(i) + "'";
                            }
                        }
                    }
                } else if (excludeSellerList.size() != 0) {
                    sqlseller = " ( ";
                    for (int i = 0; i < excludeSellerList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(excludeSellerList.get(i))) {
                                sqlseller += " b.seller is not null ";
                            } else {
                                sqlseller += " ( b.seller != '" + excludeSellerList.get(i) + "' or b.seller is null )";
                            }
                        } else {
                            if ("999999999".equals(excludeSellerList.get(i))) {
                                sqlseller += " and b.seller is not null ";
                            } else {
                                sqlseller += " and ( b.seller != '" + excludeSellerList.get(i) + "' or b.seller is null )";
                            }
                        }
                    }
                } else {
                    sqlseller = " ( ";
                }

            }
            where.add(sqlseller + " ) ");
        }

        // seriesNameNew
        if (seriesNameNewFilterConditionalBean != null && seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList() != null && seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().size() != 0) {
            ArrayList<String> includeSeriesNameNewList = new ArrayList<String>();

            ArrayList<String> excludeSeriesNameNewList = new ArrayList<String>();

            for (Long key : seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().keySet()) {
                if (seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key) != null && seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition() != null && seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName() != null && ItemCondition.INCLUDE.getName().equals(seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName())) {
                    // The series name is quote-doubled for splicing in the same way as the seller.
                    String seriesNameNew = seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key).getBook().seriesNameNew;
                    if (seriesNameNew != null && seriesNameNew.contains("'")) {
                        seriesNameNew = seriesNameNew.replace("'", "''");
                    }
                    includeSeriesNameNewList.add(seriesNameNew);
                } else if (seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key) != null && seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition() != null && seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName() != null && ItemCondition.NOT_INCLUDE.getName().equals(seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key).getSeriesNameNewItemCondition().getName())) {
                    String seriesNameNew = seriesNameNewFilterConditionalBean.getSelectedSeriesNameNewList().get(key).getBook().seriesNameNew;
                    if (seriesNameNew != null && seriesNameNew.contains("'")) {
                        seriesNameNew = seriesNameNew.replace("'", "''");
                    }
                    excludeSeriesNameNewList.add(seriesNameNew);
                }
            }

            String sqlSeriesNameNew;

            if (seriesNameNewFilterConditionalBean.isAndOr()) {
                if (includeSeriesNameNewList.size() != 0 && excludeSeriesNameNewList.size() != 0) {
                    sqlSeriesNameNew = " ( ";

                    for (int i = 0; i < includeSeriesNameNewList.size(); i++) {
                        if (i == 0) {
                            // "999999999" works as for sellers: is null when included and is not
                            // null when excluded.
                            if ("999999999".equals(includeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " b.series_name_new is null ";
                            } else {
                                sqlSeriesNameNew += " b.series_name_new = '" + includeSeriesNameNewList.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " or b.series_name_new is null ";
                            } else {
                                sqlSeriesNameNew += " or b.series_name_new = '" + includeSeriesNameNewList.get(i) + "'";
                            }
                        }
                    }

                    for (int i = 0; i < excludeSeriesNameNewList.size(); i++) {
                        if ("999999999".equals(excludeSeriesNameNewList.get(i))) {
                            sqlSeriesNameNew += " or b.series_name_new is not null ";
                        } else {
                            // Excluding a name keeps books whose series_name_new is NULL.
                            sqlSeriesNameNew += " or ( b.series_name_new != '" + excludeSeriesNameNewList.get(i) + "' or b.series_name_new is null )";
                        }
                    }
                } else if (includeSeriesNameNewList.size() != 0) {
                    sqlSeriesNameNew = " ( ";
                    for (int i = 0; i < includeSeriesNameNewList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " b.series_name_new is null ";
                            } else {
                                sqlSeriesNameNew += " b.series_name_new = '" + includeSeriesNameNewList.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " or b.series_name_new is null ";
                            } else {
                                sqlSeriesNameNew += " or b.series_name_new = '" + includeSeriesNameNewList.get(i) + "'";
                            }
                        }
                    }
                } else if (excludeSeriesNameNewList.size() != 0) {
                    sqlSeriesNameNew = " ( ";
                    for (int i = 0; i < excludeSeriesNameNewList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(excludeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " b.series_name_new is not null ";
                            } else {
                                sqlSeriesNameNew += " ( b.series_name_new != '" + excludeSeriesNameNewList.get(i) + "' or b.series_name_new is null )";
                            }
                        } else {
                            if ("999999999".equals(excludeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " or b.series_name_new is not null ";
                            } else {
                                sqlSeriesNameNew += " or ( b.series_name_new != '" + excludeSeriesNameNewList.get(i) + "' or b.series_name_new is null )";
                            }
                        }
                    }
                } else {
                    sqlSeriesNameNew = " ( ";
                }
            } else {
                if (includeSeriesNameNewList.size() != 0 && excludeSeriesNameNewList.size() != 0) {
                    sqlSeriesNameNew = " ( ";
                    for (int i = 0; i < includeSeriesNameNewList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " b.series_name_new is null ";
                            } else {
                                sqlSeriesNameNew += " b.series_name_new = '" + includeSeriesNameNewList.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " and b.series_name_new is null ";
                            } else {
                                sqlSeriesNameNew += " and b.series_name_new = '" + includeSeriesNameNewList.get(i) + "'";
                            }
                        }
                    }

                    for (int i = 0; i < excludeSeriesNameNewList.size(); i++) {
                        if ("999999999".equals(excludeSeriesNameNewList.get(i))) {
                            sqlSeriesNameNew += " and b.series_name_new is not null ";
                        } else {
                            sqlSeriesNameNew += " and ( b.series_name_new != '" + excludeSeriesNameNewList.get(i) + "' or b.series_name_new is null )";
                        }
                    }
                } else if (includeSeriesNameNewList.size() != 0) {
                    sqlSeriesNameNew = " ( ";
                    for (int i = 0; i < includeSeriesNameNewList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(includeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " b.series_name_new is null ";
                            } else {
                                sqlSeriesNameNew += " b.series_name_new = '" + includeSeriesNameNewList.get(i) + "'";
                            }
                        } else {
                            if ("999999999".equals(includeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " and b.series_name_new is null ";
                            } else {
                                sqlSeriesNameNew += " and b.series_name_new = '" + includeSeriesNameNewList.get(i) + "'";
                            }
                        }
                    }
                } else if (excludeSeriesNameNewList.size() != 0) {
                    sqlSeriesNameNew = " ( ";
                    for (int i = 0; i < excludeSeriesNameNewList.size(); i++) {
                        if (i == 0) {
                            if ("999999999".equals(excludeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " b.series_name_new is not null ";
                            } else {
                                sqlSeriesNameNew += " ( b.series_name_new != '" + excludeSeriesNameNewList.get(i) + "' or b.series_name_new is null )";
                            }
                        } else {
                            if ("999999999".equals(excludeSeriesNameNewList.get(i))) {
                                sqlSeriesNameNew += " and b.series_name_new is not null ";
                            } else {
                                sqlSeriesNameNew += " and ( b.series_name_new != '" + excludeSeriesNameNewList.get(i) + "' or b.series_name_new is null )";
                            }
                        }
                    }
                } else {
                    sqlSeriesNameNew = " ( ";
                }
            }
            where.add(sqlSeriesNameNew + " ) ");
        }

        String temp = "";

        // seriesDisplayBean applies only when seriesType is null. It narrows the result to one
        // group by its three normalized keys, and each non-empty key adds one bind arg.
        if (seriesDisplayBean != null && seriesType == null) {
            if (!StringUtils.isEmpty(seriesDisplayBean.seriesNameNew)) {
                // not null
                temp += " (  b.normalize_series_name_new = ? ";
                bindArgs.add(seriesDisplayBean.seriesNameNew);
            } else {
                // null or ''
                temp += " (  (b.normalize_series_name_new is null or TRIM(b.normalize_series_name_new) = '') ";
            }

            if (!StringUtils.isEmpty(seriesDisplayBean.seller)) {
                // not null
                temp += " and b.normalize_seller = ? ";
                bindArgs.add(seriesDisplayBean.seller);
            } else {
                // null or ''
                temp += " and (b.normalize_seller is null or TRIM(b.normalize_seller) = '') ";
            }

            if (!StringUtils.isEmpty(seriesDisplayBean.publisherName)) {
                // not null
                temp += " and p.normalize_name = ? ";
                bindArgs.add(seriesDisplayBean.publisherName);
            } else {
                // null or ''
                temp += " and (p.normalize_name is null or TRIM(p.normalize_name) = '') ";
            }

            // type must be non-null. "1" requires a non-blank item_number. "4" requires a blank
            // item_number and a genre_id that is null or does not start with 005 or 007.
            if (seriesDisplayBean.type.equals("1")) {

                temp += " and (b.item_number is not null and TRIM(b.item_number) != '' )";

                temp += ") ";
                where.add(temp);
            } else if (seriesDisplayBean.type.equals("4")) {

                temp += " and (b.item_number is null or TRIM(b.item_number) = '') and (b.genre_id is null or (b.genre_id not like '005%' and b.genre_id not like '007%') )";

                temp += ") ";
                where.add(temp);

            }
        } else if (seriesType != null) {
            // With seriesType "1" or "4" a non-blank normalized series name is also required. Any
            // other seriesType adds no clause.
            if (seriesType.equals("1")) {
                temp += " (  b.normalize_series_name_new is not null and TRIM(b.normalize_series_name_new) != '' ";
                temp += " and (b.item_number is not null and TRIM(b.item_number) != '' )";

                temp += ") ";
                where.add(temp);
            } else if (seriesType.equals("4")) {
                temp += " (  b.normalize_series_name_new is not null and TRIM(b.normalize_series_name_new) != '' ";

                temp += " and (b.item_number is null or TRIM(b.item_number) = '') and (b.genre_id is null or (b.genre_id not like '005%' and b.genre_id not like '007%') )";

                temp += ") ";
                where.add(temp);

            }
        }

        // Clauses are joined with AND. Each clause carries its own parentheses, so the or terms
        // inside them do not leak out.
        if (where.size() > 0) {
            sql += " WHERE " + TextUtils.join(" AND ", where);
        }


        // With a seriesDisplayBean there is no GROUP BY, so count and group_concat run over the
        // whole filtered set. The result is then a single row for the chosen series, not one row
        // per series.
        if (seriesDisplayBean == null) {
            // Grouping uses TRIM(IFNULL(x, '')), so a NULL, an empty string and a blank string all
            // fall into one group. For example, three books with seller NULL, '' and '  ' and
            // otherwise equal keys form one row, with count 3. The seriesDisplayBean branch above
            // matches the same way, so both places must change together.
            sql += " " + "group by" + " " + "TRIM(IFNULL(b.normalize_series_name_new, '')), TRIM(IFNULL(b.normalize_seller, '')), TRIM(IFNULL(p.normalize_name, '')) ";
        }

        Timber.e(sql);

        // The result is the SQL String at index 0 and a String[] of bind args at index 1. The
        // array is empty when no placeholder was written.
        return new Object[]{sql, bindArgs.toArray(new String[]{})};
    }

    /**
     * Counts the series matching the filters, always sorted descending with no sort column or
     * type. Returns the count column of the last row read, or 0 when the query yields no rows or
     * throws.
     */
    public int getCountForSeries(boolean isParam, FinishReadYearAndMonthBean finishReadYearAndMonth,
                                 KeywordMemoFilterConditionalBean keywordMemoFilterConditionalBean,
                                 BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean, ArrayList<BookShelf> selectBookShelfList,
                                 ReadStatusFilterConditionalBean readStatusFilterConditionalBean,
                                 BookShelf bookShelf, Integer mode,
                                 List<String> tagNameList,
                                 TagFilterConditionlBean tagFilterConditionlBean, boolean filterForBookShelfNumerCountIsSearch,
                                 AuthorFilterConditionlBean authorFilterConditionlBean,
                                 KeywordFilterConditionalBean keywordFilterConditionalBean, RegisterYearAndMonthBean registerYearAndMonth,
                                 ReleaseYearFilterConditionalBean yearFilterConditionlBean, String bookShelfName, RatingFilterConditionalBean ratingFilterConditionalBean, Condition sortCondition,
                                 Condition existsImageCondition, Condition bookShelfCondition,
                                 PublisherFilterConditionalBean publisherFilterConditionalBean, SellerFilterConditionalBean sellerFilterConditionalBean,
                                 SeriesNameNewFilterConditionalBean seriesNameNewFilterConditionalBean, SeriesDisplayBean seriesDisplayBean) {
        Object[] params = makeQueryForSeries(isParam, finishReadYearAndMonth, keywordMemoFilterConditionalBean,
                bookShelfSelect2FilterConditionalBean, selectBookShelfList, readStatusFilterConditionalBean, bookShelf,
                mode, tagNameList,
                tagFilterConditionlBean, filterForBookShelfNumerCountIsSearch, authorFilterConditionlBean,
                keywordFilterConditionalBean, registerYearAndMonth, yearFilterConditionlBean, bookShelfName, ratingFilterConditionalBean, sortCondition,
                existsImageCondition, bookShelfCondition, SortOrder.DESC, null, publisherFilterConditionalBean, sellerFilterConditionalBean, seriesNameNewFilterConditionalBean, null, seriesDisplayBean);
        Cursor c = null;
        int count = 0;

        try {
            // The measured time covers both running the query and reading every row.
            long startTime = System.currentTimeMillis();
            String sql = "" + params[0];
            // params[0] is the SQL text and params[1] its bind arguments, which must be a String[]
            // or the cast fails and 0 is returned.
            c = orma.getConnection().getReadableDatabase().rawQuery(sql, (String[]) params[1]);

            while (c.moveToNext()) {
                // Only the last row's value survives, so this relies on the query yielding at most
                // one meaningful row.
                count = c.getInt(3);
            }
            c.close();
            long endTime = System.currentTimeMillis();
            long executeTime = endTime - startTime;
            // report queries that took longer than five seconds
            if (executeTime > 5000) {
                String executeStr = String.valueOf(executeTime);
                SqlTimeOutEvent sqlTimeOutEvent = new SqlTimeOutEvent(sql, executeStr + "ms");
                EventBus.getDefault().post(sqlTimeOutEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }


    /**
     * Builds one entry per series row, keyed by a bean carrying the given type. Any exception is
     * swallowed and the map built so far is returned.
     */
    public HashMap<SeriesDisplayBean, SeriesDisplayInfo> getCountForSeries(
            boolean isParam,
            FinishReadYearAndMonthBean finishReadYearAndMonth,
            KeywordMemoFilterConditionalBean keywordMemoFilterConditionalBean,
            BookShelfSelect2FilterConditionalBean bookShelfSelect2FilterConditionalBean,
            ArrayList<BookShelf> selectBookShelfList,
            ReadStatusFilterConditionalBean readStatusFilterConditionalBean,
            BookShelf bookShelf, Integer mode,
            List<String> tagNameList,
            TagFilterConditionlBean tagFilterConditionlBean,
            boolean filterForBookShelfNumerCountIsSearch,
            AuthorFilterConditionlBean authorFilterConditionlBean,
            KeywordFilterConditionalBean keywordFilterConditionalBean,
            RegisterYearAndMonthBean registerYearAndMonth,
            ReleaseYearFilterConditionalBean yearFilterConditionlBean,
            String bookShelfName,
            RatingFilterConditionalBean ratingFilterConditionalBean,
            Condition sortCondition,
            Condition existsImageCondition,
            Condition bookShelfCondition,
            SortOrder sortOrder, SortColumn sortColumn,
            PublisherFilterConditionalBean publisherFilterConditionalBean,
            SellerFilterConditionalBean sellerFilterConditionalBean,
            SeriesNameNewFilterConditionalBean seriesNameNewFilterConditionalBean,
            String type) {

        Object[] params = makeQueryForSeries(isParam, finishReadYearAndMonth,
                keywordMemoFilterConditionalBean,
                bookShelfSelect2FilterConditionalBean, selectBookShelfList,
                readStatusFilterConditionalBean, bookShelf, mode, tagNameList,
                tagFilterConditionlBean, filterForBookShelfNumerCountIsSearch,
                authorFilterConditionlBean, keywordFilterConditionalBean,
                registerYearAndMonth, yearFilterConditionlBean, bookShelfName,
                ratingFilterConditionalBean, sortCondition,
                existsImageCondition, bookShelfCondition, sortOrder, sortColumn,
                publisherFilterConditionalBean,
                sellerFilterConditionalBean,
                seriesNameNewFilterConditionalBean,
                type,null);
        HashMap<SeriesDisplayBean, SeriesDisplayInfo> result = new HashMap<SeriesDisplayBean, SeriesDisplayInfo>();
        Cursor c = null;
        try {
            long startTime = System.currentTimeMillis();
            String sql = "" + params[0];
            c = orma.getConnection().rawQuery(sql, (String[]) params[1]);
            while (c.moveToNext()) {
                SeriesDisplayBean seriesBean = new SeriesDisplayBean();
                seriesBean.type = type;
                String seriesNameNew = c.getString(0);
                String sellerName = c.getString(1);
                String publisherName = c.getString(2);
                // Null and empty names are both stored as "", so the key fields never hold null.
                if(StringUtils.isEmpty(seriesNameNew)){
                    seriesBean.seriesNameNew = "";
                } else {
                    seriesBean.seriesNameNew = seriesNameNew;
                }
                if(StringUtils.isEmpty(sellerName)){
                    seriesBean.seller = "";
                } else {
                    seriesBean.seller = sellerName;
                }
                if(StringUtils.isEmpty(publisherName)) {
                    seriesBean.publisherName = "";
                } else {
                    seriesBean.publisherName = publisherName;
                }
                int count = c.getInt(3);
                String bookIdList = c.getString(4);
                String idList = c.getString(5);
                // both columns hold comma-separated lists; ids drive the loop
                String[] bookIds = bookIdList.split(",");
                String[] ids = idList.split(",");
                String bookId = "";
                String id = "";
                List<Book> books = new ArrayList<Book>();
                // ids decides how many books are built. When bookIds is shorter, the surplus books
                // get an empty bookId. For example, ids "7,8,9" with bookIds "a,b" gives a third
                // book with bookId "". String.split also drops trailing empty items, so "a,b,"
                // yields only two ids.
                for (int i = 0; i < ids.length; i++) {
                    Book book = new Book();
                    if (i < bookIds.length) {
                        bookId = bookIds[i];
                        book.bookId = bookId;
                    } else {
                        book.bookId = "";
                    }

                    id = ids[i];
                    // A non-numeric or empty id throws NumberFormatException, which ends the whole
                    // loop and returns a partial map. A null idList does the same through a
                    // NullPointerException.
                    book.id = Long.parseLong(id);
                    books.add(book);
                }
                SeriesDisplayInfo displayInfo = new SeriesDisplayInfo(Integer.valueOf(count), books);
                // A later row whose bean equals an earlier key replaces that entry.
                result.put(seriesBean, displayInfo);
            }
            c.close();
            long endTime = System.currentTimeMillis();
            long executeTime = endTime - startTime;

            // report queries that took longer than five seconds
            if (executeTime > 5000) {
                String executeStr = String.valueOf(executeTime);
                SqlTimeOutEvent sqlTimeOutEvent = new SqlTimeOutEvent(sql, executeStr + "ms");
                EventBus.getDefault().post(sqlTimeOutEvent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Lists book ids with READ_STATE '4' that have neither a finish date nor a set finish date.
     * Null or empty ids are skipped.
     */
    public List<String> getNeedSupplementBook() {
        Cursor cursor = orma.getConnection().rawQuery("select book_id from book where READ_STATE = '4' and finish_read_date is null and finish_read_set_date is null");
        List<String> result = new ArrayList<String>();
        while (cursor.moveToNext()) {
            String bookId = cursor.getString(0);
            if (bookId != null && !bookId.isEmpty()) {
                result.add(bookId);
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Writes the set date only while finishReadDate is still null, so a book that already has a
     * finish date is left unchanged.
     */
    public void saveFinishReadSetDate(String bookId, Timestamp finishReadSetDate) {
        Book_Relation bookRelation = getRelation();
        bookRelation.updater().bookIdEq(bookId).finishReadDateIsNull().finishReadSetDate(finishReadSetDate).execute();
    }

    /**
     * Returns "" when no book matches. If several rows match, the last one wins, and a NULL column
     * yields null.
     */
    public String getBookIsbn(String bookId) {
        Cursor cursor = orma.getConnection().rawQuery("SELECT isbn FROM book WHERE book_id = ?", bookId);
        String isbn = "";
        while (cursor.moveToNext()) {
            isbn = cursor.getString(0);
        }
        cursor.close();
        return isbn;
    }

    /**
     * Same rules as getBookIsbn: "" for no match, last row wins, null for a NULL column.
     */
    public String getJan(String bookId) {
        Cursor cursor = orma.getConnection().rawQuery("SELECT jan FROM book WHERE book_id = ?", bookId);
        String jan = "";
        while (cursor.moveToNext()) {
            jan = cursor.getString(0);
        }
        cursor.close();
        return jan;
    }

}
