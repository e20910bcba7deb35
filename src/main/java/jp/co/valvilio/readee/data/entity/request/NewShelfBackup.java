/*
 * One shelf inside NewShelvesBackup; it doesn't extend CommonRequestEntity, so version and
 * deviceType appear only on the wrapping request.
 */
package jp.co.valvilio.readee.data.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewShelfBackup  {
    public Integer id;
    public String key;
    public String name;
    public String createDate;
    public String updateDate;
    public String lastFetchDate;
    @SerializedName("condition")
    public List<ShelfConditionBackup> conditions;

}
