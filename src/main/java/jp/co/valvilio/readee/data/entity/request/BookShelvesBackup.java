/*
 * Request body that uploads the user's shelves as a list of BookShelf entries, each holding its
 * own list of filter Condition rows; the list starts empty rather than null.
 */
package jp.co.valvilio.readee.data.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BookShelvesBackup extends CommonRequestEntity {

    public List<BookShelf> shelves = new ArrayList<>();

    public static class BookShelf {

        public String id;
        public String name;
        public String createDate;
        public String updateDate;
        public Integer order;
        @SerializedName("condition")
        public List<Condition> conditions = new ArrayList<>();
        /**
         * Mapped to the JSON key "default", because that word is reserved in Java and can't be a
         * field name.
         */
        @SerializedName("default")
        public Boolean isDefault;

    }

    public static class Condition {

        public Integer type;
        public String value1;
        public String value2;
        public String createDate;
    }

}
