/*
 * Holds one book's data as Gson parses it from server JSON, plus fields the app fills for its own
 * use. Annotated fields take their value from a JSON key with a different name: key id goes to
 * serverBookId and key status to readStatus. Unannotated fields use their own name as the key.
 * Because the class has an implicit no-arg constructor, initialisers such as didSync = 0 or
 * appSyncedFlag = 1 stay in place when a key is missing from the JSON. The nested Memo holds one
 * memo entry.
 */
package jp.co.valvilio.readee.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import jp.co.valvilio.readee.data.entity.response.ImageInfoResponse;
import jp.co.valvilio.readee.data.entity.response.PurchaseResponse;

public class Book extends CommonEntity implements Serializable {
    /**
     * Filled from JSON key id, which is separate from key bookId, read into deletedBookId.
     */
    @SerializedName("id")
    public String serverBookId;
    public String impression;
    public String impressionTitle;
    public Integer isFastest;
    public boolean isBsn;
    @SerializedName("series_id")
    public String seriesId;
    @SerializedName("series_no")
    public String seriesNo;
    @SerializedName("series_name_new")
    public String seriesNameNew;
    public String seriesName;
    public String subTitle;
    public String bookMemo;
    public String dataType;
    /**
     * Starts at 0 and stays 0 when the JSON omits didSync.
     */
    public Integer didSync = 0;
    public String server_user_book_id;
    @SerializedName("readFinishTime")
    public String finishReadSetDate;
    @SerializedName("readDate")
    public String readedDate;
    @SerializedName("purchaseDate")
    public String purchaseDate;
    public String createDate;
    public String createDateYMDHIS;
    public String client_updated_at;
    public String updated_at;
    @SerializedName("displayAuthor")
    public String authorName;
    public String authorKanaForApp;
    public String titleKana;
    @SerializedName("readStartDate")
    public String readStartDate;
    @SerializedName("status")
    public Integer readStatus;
    // About book image
    public String mediumImageUrl;
    public String smallImageUrl;
    public String largeImageUrl;
    public String imageUrl;
    public String original;
    public int share_flag;
    public String size;
    @SerializedName("purchaseHistoryInfo")
    public PurchaseResponse purchaseHistoryInfo;
    @SerializedName("imageInfoList")
    public List<ImageInfoResponse> imageInfoList;
    /**
     * These ints default to 0 and are separate from the String fields imgWidth and imgHeight
     * further down.
     */
    public int imageHeight = 0;
    public int imageWidth = 0;

    /**
     * Key author fills this field and key displayAuthor fills authorName, so a payload with both
     * keeps both.
     */
    @SerializedName("author")
    public String detailAuthorName;
    @SerializedName("authorKana")
    public String detailAuthorNameKana;
    @SerializedName("reviewAverage")
    public Double reviewAvg;
    public String releaseDate;
    public String salesDate;
    public String deleted_at;
    public Integer read_state_index;
    public String displySalesDate;
    @SerializedName("seller")
    public String seller;
    @SerializedName("availability")
    public String availability;
    /**
     * Key spoiler maps to isSpoiler; when the key is missing the field stays false.
     */
    @SerializedName("spoiler")
    public boolean isSpoiler;
    public String isbn;
    public String jan;
    public String itemCaption;
    public String itemNumber;
    public Integer itemPrice;
    public String publisherName;
    public String shopName;
    public String normalizeName;
    public String contents;
    public boolean staffReviewFlag;
    public List<String> tags;
    public Integer timestamp;
    /**
     * Summary class field
     */
    public Double readeeReview;
    public Integer reviewCount;
    @SerializedName("authorsKana")
    public List<String> authorNameKanaArray;
    @SerializedName("authors")
    public List<String> authorNameArray;
    public String memo;

    // Other use
    public String errorMsg;

    public boolean checked;
    public boolean isExist;
    /**
     * Starts as an empty map, so entries can be put without a null check unless JSON or a caller
     * replaces the map.
     */
    public HashMap<String,Object> userInfo = new HashMap<>();
    public List<Memo> memos;
    public boolean isKobo = false;
    public List<BookShelf> shelves;
    public List<UserImage> userImages;
    public String imgWidth;
    public String imgHeight;
    public boolean isSync = false;
    public boolean shouldLoadDetail = false;
    /**
     * Defaults to 1 when app_synced_flag is absent from the JSON.
     */
    @SerializedName("app_synced_flag")
    public int appSyncedFlag = 1;
    @SerializedName("bookId")
    public String deletedBookId;
    @SerializedName("itemUrl")
    public String rakutenUrl;
    public String genreId;
    /**
     * add_book_from starts at 0, and book_from starts at null.
     */
    public Integer add_book_from = 0;
    public String book_from;

    /**
     * The accessor pairs for checked and isExist use the same public fields that code can also set
     * directly.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    /**
     * Serializable, so the memos list does not stop a Book from being Java-serialized; each field
     * maps to the JSON key of the same name.
     */
    public static class Memo implements Serializable {
        public String code;
        public String readee_user_id;
        public String id;
        public String book_id;
        public String memo;
        public String updated_at;
        public String created_at;
        public String memo_date;
        public String user_book_id;
    }
}
