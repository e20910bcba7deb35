package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.entity.BookShelfRate;
import jp.co.valvilio.readee.data.entity.BookShelfRateAndNormalize;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookReadNotes;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Book_Relation;
import jp.co.valvilio.readee.data.model.Book_Updater;
import jp.co.valvilio.readee.data.model.Publisher;
import jp.co.valvilio.readee.data.util.DateUtil;

/**
 * Book queries written as raw SQL on the orma connection. Single-value lookups return "" or 0 when
 * no row matches, so callers cannot tell a missing row from a stored empty value.
 */
@Singleton
public class BookDao extends AbstractDao<Book, Book_Relation> {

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
}
