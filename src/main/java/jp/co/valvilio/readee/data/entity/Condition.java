/*
 * One bookshelf condition read from JSON, where the keys value1 and value2 land in value and
 * subValue.
 */
package jp.co.valvilio.readee.data.entity;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.readee.data.interceptor.BooleanTypeAdapter;

/**
 * data type in new bookshelf condition.
 */
public class Condition extends CommonEntity {

    public String createDate;
    @SerializedName("value1") public String value;
    @SerializedName("value2") public String subValue;
    /**
     * Gson hands the reading of these two flags to BooleanTypeAdapter instead of its default
     * boolean handling.
     */
    @JsonAdapter(BooleanTypeAdapter.class)
    public boolean isAnd;
    @JsonAdapter(BooleanTypeAdapter.class)
    public boolean isNotIncluded;

}
