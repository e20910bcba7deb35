package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;
import android.util.Log;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Singleton;
import jp.co.valvilio.readee.data.events.SqlTimeOutEvent;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Book_Relation;
import jp.co.valvilio.readee.data.model.BooksToTags;
import jp.co.valvilio.readee.data.model.Publisher;
import jp.co.valvilio.readee.data.model.Tag;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@Singleton
public class BookDao extends AbstractDao<Book, Book_Relation> {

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


}
