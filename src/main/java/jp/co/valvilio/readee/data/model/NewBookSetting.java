/*
 * Holds one new-book setting's stored fields and exposes them through the Shelf interface. Two
 * helpers build relations over the linked tables, each filtered to rows that reference this
 * setting.
 */
package jp.co.valvilio.readee.data.model;

import android.support.annotation.Nullable;

import java.sql.Timestamp;

public class NewBookSetting implements Shelf {
    public long id;

    @Nullable
    public String name;

    @Nullable
    public String serverId;

    @Nullable
    public String serverKey;

    public Integer shelfId;

    public Integer shelfId2;

    @Nullable
    public Boolean isDefault;

    @Nullable
    public Boolean precisionFlag;

    public Timestamp registerDate;

    public Timestamp updateDate;

    public Timestamp lastGetBookDate;

    public Integer sortOrder;

    /**
     * Starts from the given database's BookShelfCondition relation and narrows it to rows whose
     * setting is this one.
     */
    public BookShelfCondition_Relation getBookShelfConditions(OrmaDatabase orma){
        return orma.relationOfBookShelfCondition().newBookSettingEq(this);
    }

    /**
     * Same pattern for the link rows between this setting and books.
     */
    public NewBookSettingsToNewBooks_Relation getNewBookSettingsToNewBooks(OrmaDatabase orma) {
        return orma.relationOfNewBookSettingsToNewBooks()
                .newBookSettingEq(this);
    }

    @Override
    public Integer getShelfId() {
        return shelfId;
    }

    @Override
    public Integer getShelfId2() {
        return shelfId2;
    }

    @Nullable
    @Override
    public String getServerId() {
        return serverId;
    }
}
