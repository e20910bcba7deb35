/*
 * Mutable holder with public fields and no methods. It carries text, int and boolean values plus a
 * java.sql.Timestamp update time.
 */
package jp.co.valvilio.readee.data.model;

import java.sql.Timestamp;

public class ExportInfoItem {
    public String serverId;
    public String name;
    public int shelfLevel;
    public String shelfParent;
    public String importOrgId;
    public boolean isDefault;
    public int sortOrder;
    public String bookshelfMemo;
    public String bookSortOrder;
    public int shareFlag;
    public int conditionsCheck;
    public Timestamp updateDate;
}
