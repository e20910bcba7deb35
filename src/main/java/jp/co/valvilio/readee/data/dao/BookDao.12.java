package jp.co.valvilio.readee.data.dao;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import jp.co.valvilio.readee.data.entity.utils.SeriesFormatUtil;
import jp.co.valvilio.readee.data.importapp.Strings;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.Book_Relation;
import jp.co.valvilio.readee.data.model.Book_Updater;
import jp.co.valvilio.readee.data.model.Publisher;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.DateUtil;

// Book update builders and database reads and writes for books and their cover images.
@Singleton
public class BookDao extends AbstractDao<Book, Book_Relation> {
    @Inject
    SpHelper spHelper;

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






}
