/*
 * Response to a shelf import that returns each shelf with its pid, code, id and old_id, order,
 * level, memo, flags and conditions.
 */
package jp.co.valvilio.readee.data.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.data.entity.BookShelvesImport;
import jp.co.valvilio.readee.data.entity.CommonEntity;

public class BookShelvesImportResponse extends CommonEntity {

    @SerializedName("shelves")
    public List<Shelves> shelves;

    public static class Condition {
        public String createDate;
        public Integer type;
        public String value1;
        public String value2;
    }

    public static class Shelves {
        public String pid;
        public String code;
        public String id;
        public String old_id;
        public String name;
        public String order;
        public boolean is_default;
        public String shelfLevel;
        public String bookshelfMemo;
        public String updateDatetime;
        public boolean autoDeleteFlag;
        public boolean is_share;

        /**
         * Entries are read into BookShelvesImport.Condition from the entity package, under the key
         * "condition"; the list starts empty but is replaced whenever that key is present.
         */
        @SerializedName("condition")
        public List<BookShelvesImport.Condition> conditions = new ArrayList<>();
    }

}
