/*
 * Request body that adds shelfInfo, a map from each String key to a list of Strings, to the common
 * request fields.
 */
package jp.co.valvilio.readee.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import jp.co.valvilio.readee.data.entity.request.CommonRequestEntity;

public class BookShelfSeriesType extends CommonRequestEntity {
    @SerializedName("shelfInfo")
    public Map<String, List<String>> shelfInfo;
}
