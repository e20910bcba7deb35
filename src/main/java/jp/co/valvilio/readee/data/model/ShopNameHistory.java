/*
 * Orma table entity holding one saved keyword and its registration timestamp, keyed by a
 * database-assigned _id.
 */
package jp.co.valvilio.readee.data.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

/**
 * ショップ名の検索履歴
 */
@Table
public class ShopNameHistory
        implements java.io.Serializable
{
    /**
     * Autoincrement lets the database assign this key on insert.
     */
    @PrimaryKey(autoincrement = true)
    @Column("_id")
    public long id;

    @NonNull
    @Column("KEYWORD")
    public String keyword;

    @NonNull
    @Column("REGISTER_DATE")
    public java.sql.Timestamp registerDate;
}
