/*
 * New-book shelf from a reply: id, name, key, dates, its condition list and the last sync time as
 * a Long.
 */
package jp.co.valvilio.readee.data.entity;

import java.util.List;

public class NewBookShelf extends CommonEntity {

    public String id;
    public String name;
    public Long lastSyncedTime;
    public List<NewBookShelfCondition> condition;
    public String createDate;
    public String updateDate;
    public String key;

}
