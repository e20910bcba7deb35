/*
 * Groups four Book lists into one response, each bound to its snake_case JSON key through Gson's
 * SerializedName annotation.
 */
package jp.co.valvilio.readee.data.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.entity.CommonEntity;

public class IncOrAllBookResponse extends CommonEntity implements Serializable {
    @SerializedName("un_sync_update_book_list")
    public List<Book> unSyncBookList;

    /**
     * The Java name unUpdateBookList does not match its key push_update_book_list, so search by
     * the key when tracing this list back to the JSON.
     */
    @SerializedName("push_update_book_list")
    public List<Book> unUpdateBookList;

    @SerializedName("un_sync_delete_book_list")
    public List<Book> deleteBookList;

    @SerializedName("un_sync_plus_purchase_update_book_list")
    public List<Book> unSyncPlusPurchaseUpdateBookList;
}
