/*
 * Request carrying a shelf's full settings for the shelf named by id: the same fields as the
 * create request, plus flags for including child shelves and checking conditions.
 */
package jp.co.valvilio.readee.data.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BookShelvesSetting extends CommonRequestEntity {
    public String id;
    public String name;
    public int share_flag;
    public String parent_bookshelf_id;
    public String bookshelf_memo;
    public boolean auto_delete_flag;
    public String createDate;
    public String updateDate;
    @SerializedName("is_default")
    public Boolean is_default;
    public boolean is_include_child_bookshelves;
    public boolean is_check_condition;

    /**
     * Sent under the singular key "condition"; each entry can add isAnd and isNotIncluded flags, a
     * normalized value and a yearRound string to the type and value pair.
     */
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
