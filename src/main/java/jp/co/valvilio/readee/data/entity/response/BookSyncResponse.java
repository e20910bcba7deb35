/*
 * Sync response holding the Book list under the key "result", unsynced info and a store URL; to
 * Java-serialize it, the Book and LastUnSyncInfoResponse objects it holds must be serializable
 * too.
 */
package jp.co.valvilio.readee.data.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.entity.CommonEntity;

public class BookSyncResponse extends CommonEntity implements Serializable {
    @SerializedName("result")
    public List<Book> books;
    public LastUnSyncInfoResponse lastUnSyncInfo;
    public String storeUrl;
}
