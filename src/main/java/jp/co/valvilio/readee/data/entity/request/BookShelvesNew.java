/*
 * Request for creating a shelf, with its name, parent, memo, flags and a list of Condition filters
 * sent under the JSON key "condition".
 */
package jp.co.valvilio.readee.data.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BookShelvesNew extends CommonRequestEntity {
    public String name;
    /**
     * Gson always writes the primitive int and boolean fields, as 0 and false when unset, while
     * the boxed is_default can stay null.
     */
    public int share_flag;
    public String parent_bookshelf_id;
    public String bookshelf_memo;
    public boolean auto_delete_flag;
    public String createDate;
    public String updateDate;
    @SerializedName("is_default")
    public Boolean is_default;


    @SerializedName("condition")
    public List<Condition> conditions = new ArrayList<>();

    public static class Condition {
        public Integer type;
        public String value1;
        public String value2;
        public String createDate;
        public boolean isAnd;
        public boolean isNotIncluded;
        public String normalizeValue;
        public String yearRound;
    }

}
