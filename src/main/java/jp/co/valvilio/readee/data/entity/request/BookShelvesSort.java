/*
 * Request sending a new shelf order, where each Shelves entry pairs a shelf id with its order,
 * here held as a String.
 */
package jp.co.valvilio.readee.data.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BookShelvesSort extends CommonRequestEntity {
    @SerializedName("shelves")
    public List<Shelves> shelves = new ArrayList<>();
    public String createDate;
    public String updateDate;

    public static class Shelves {
        public String id;
        public String order;
        public String createDate;
    }
}
