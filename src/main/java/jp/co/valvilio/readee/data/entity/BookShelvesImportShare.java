/*
 * Request body that carries a share_flag for each listed shelf id.
 */
package jp.co.valvilio.readee.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.data.entity.request.CommonRequestEntity;

public class BookShelvesImportShare extends CommonRequestEntity{

    @SerializedName("shelves")
    public List<ShelfShare> shelves = new ArrayList<>();

    public static class ShelfShare {
        public String id;
        public String share_flag;

        public ShelfShare(String id, String share_flag) {
            this.id = id;
            this.share_flag = share_flag;
        }

        /**
         * No-argument constructor for building an empty entry and filling its fields later.
         */
        public ShelfShare() {
        }
    }
}
