package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;
import android.util.Log;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import jp.co.valvilio.readee.data.events.SqlTimeOutEvent;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Book_Relation;
import jp.co.valvilio.readee.data.model.Book_Selector;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.model.Publisher;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.DateUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Single shared DAO that runs raw SQL against the Orma connection for shelf statistics, magazine
 * cover uploads and publisher counts. Each cursor is closed before returning on the normal path.
 */
@Singleton
public class BookDao extends AbstractDao<Book, Book_Relation> {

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

}
