/*
 * Request for book sync: sync cursors (timestamps and last synced or deleted ids), a mode string,
 * switches that choose which book groups to include, and the local Book records to upload with
 * their memos, tags, shelves and images.
 */
package jp.co.valvilio.readee.data.entity.request;

import java.util.ArrayList;
import java.util.List;

public class BookSync extends CommonRequestEntity {

    public String last_sync_datetime;
    public String last_delete_datetime;

    public String with_last_update_device;

    public String sync_mode;

    public String synced_book_id;

    public String deleted_book_id;

    public String bsn_purchase_last_sync_datetime;

    public String bsn_purchase_synced_book_id;

    /**
     * Boxed Boolean switches stay null when unset, and Gson then leaves them out of the JSON
     * unless the Gson instance is set to write nulls.
     */
    public Boolean includeBookStoreBooks;

    public Boolean includeSyncedBooks;

    public Boolean includeFavoriteBooks;

    /**
     * Starts empty, and an empty list is still written as an empty JSON array.
     */
    public List<Book> books = new ArrayList<>();

    public static class Memo {
        public String memo;
        public String memoDate;
        public String id;
        public String code;
        public String isDelete;
    }

    public static class Book {
        public String id;
        public Integer status;
        public String title;
        public String subTitle;
        public String seriesId;
        public String seriesName;
        public String seriesNameNew;
        public String seriesNo;
        public String author;
        public String authorKana;
        public String titleKana;
        public String genreId;
        public Integer itemPrice;
        public String salesDate;
        public String publisherName;
        public String itemCaption;
        public String isbn;
        public String jan;
        public String itemNumber;
        public String shopName;
        public String seller;
        public String original;
        public String itemUrl;

        public String registerDate;
        public String createDate;
        public String updateDate;
        public String purchaseDate;
        public String readDate;
        public String createDateYMDHIS;

        public String book_memo;

        public String memo;

        /**
         * Unlike tags, shelves and userImages below, memos has no initializer and stays null until
         * a caller assigns it.
         */
        public List<Memo> memos;

        public String impression;
        public String impressionTitle;
        public String readFinishTime;

        public String readStartDate;
        public Double readeeReview;

        public List<String> tags = new ArrayList<>();

        public List<BookShelf> shelves = new ArrayList<>();

        public List<UserImage> userImages = new ArrayList<>();

        public Boolean deleted;

        public Integer spoiler;

        public Long timestamp;

        /**
         * book_from and fastest default to 0, so they are sent as 0 even when the caller never
         * sets them.
         */
        public Integer book_from = 0;

        public Integer fastest = 0;
    }

    /**
     * Holds only the id and name of a shelf the book is on, not the shelf's full settings.
     */
    public static class BookShelf {
        public String id;
        public String name;
    }

    public static class UserImage {
        public String imageUrl;
        public String comment;
        public Integer coverFlag;
    }
}
