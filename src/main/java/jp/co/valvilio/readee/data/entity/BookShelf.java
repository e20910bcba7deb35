/*
 * Shelf data as Gson maps it; fields keep their JSON names except isDefault.
 */
package jp.co.valvilio.readee.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookShelf extends CommonEntity {
    public String id;
    public String pid;
    public String code;
    public String name;
    public String sortIndex;
    public String shelfLevel;
    public String updateDatetime;
    public String deleted_at;

    public String lastSyncedTime;
    public String createDate;
    public String updateDate;

    /**
     * default is a reserved word in Java, so the JSON key default is mapped to isDefault.
     */
    @SerializedName("default")
    public boolean isDefault;
    public int order;
    public boolean auto_delete_flag;
    public List<Condition> condition;
    public boolean is_share;
    public String bookshelfMemo;

}
