/*
 * Response sorting shelf share results into result, error and fail lists of ShelvesShare, each
 * holding an id, a share_flag and a message as strings.
 */
package jp.co.valvilio.readee.data.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class BookShelfImportPublicResponse extends CommonEntity {


    /**
     * The explicit names match the field names, so renaming a field keeps its JSON key.
     */
    @SerializedName(value = "resultBookshelfList")
    public List<ShelvesShare> resultBookshelfList;
    @SerializedName(value = "errorBookshelfIdList")
    public List<ShelvesShare> errorBookshelfIdList;
    @SerializedName(value = "failBookshelfIdList")
    public List<ShelvesShare> failBookshelfIdList;
    public  class  ShelvesShare{
        public String id;
        public String share_flag;
        public String msg;
    }
}
