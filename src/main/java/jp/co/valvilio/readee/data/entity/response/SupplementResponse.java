/*
 * Lists read-finish entries per book; SerializedName binds the key finishReadSetDateList and each
 * entry's keys book_id and read_finish_time.
 */
package jp.co.valvilio.readee.data.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class SupplementResponse extends CommonEntity implements Serializable {
    public static class SupplementData{
        @SerializedName("book_id")
        public String bookId;
        /**
         * The Java name finishReadSetDate differs from its key read_finish_time, and the value
         * stays an unparsed String.
         */
        @SerializedName("read_finish_time")
        public String finishReadSetDate ;

    }
    @SerializedName("finishReadSetDateList")
    public List<SupplementData> supplementDataList;

}
