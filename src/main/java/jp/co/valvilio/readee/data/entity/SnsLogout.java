package jp.co.valvilio.readee.data.entity;

import java.util.List;

public class SnsLogout {

    ////Bookshelf Area Start
    public String id;
    public String name;
    public String code;
    public String shelfLevel;
    public String createDate;
    public String updateDate;
    public String old_id;
    public String updateDatetime;
    public String pid;
    public String order;
    /**
     * Unlike the Long in NewBookShelf, this is a nested object holding date, timezone type and
     * timezone.
     */
    public LastSyncedTime lastSyncedTime;
    ////Bookshelf area end

    //Condition start here
    public List<Condition> condition;
    public boolean autoDeleteFlag; //Displays whether to delete the data of newly arrived shelves
    public String bookshelfMemo; //sns公開にする bookshelf memo

    //Condition end here

}
