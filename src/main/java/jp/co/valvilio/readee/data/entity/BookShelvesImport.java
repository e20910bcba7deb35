/*
 * Request body that lists shelves to import, each with its conditions. Both lists start empty
 * rather than null, so Gson, which leaves out null fields by default, still writes them as empty
 * arrays.
 */
package jp.co.valvilio.readee.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.data.entity.request.CommonRequestEntity;

public class BookShelvesImport extends CommonRequestEntity {
    @SerializedName("shelves")
    public List<Shelves> shelves = new ArrayList<>();

    public static class Shelves {
        public String id;
        public String name;
        public String order;
        public String pid;
        public String shelf_level;
        public String is_default;
        public String code;
        @SerializedName("condition")
        public List<Condition> condition = new ArrayList<>();
        public boolean is_check_condition;
        public boolean auto_delete_flag;
        public String bookshelf_memo;
    }

    /**
     * Conditions here use boolean flags, unlike BookShelfExportCondition, which stores them as
     * Strings.
     */
    public static class Condition {
        public Integer type ;

        public String normalizeValue ;

        public String value1;
        public String value2 ;
        public boolean isNotIncluded;
        public boolean isAnd;
        public String yearRound;
        public String createDate;
    }
}
