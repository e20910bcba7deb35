package jp.co.valvilio.readee.data.model;

import androidx.annotation.Nullable;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

/**
 * 検索キーワードの履歴
 */
@Table
public class SearchHistory
        implements java.io.Serializable
{
    @PrimaryKey(autoincrement = true)
    @Column("_id")
    public long id;

    @Nullable
    @Column(value = "KEYWORD", indexed = true)
    public String keyword;

    @Nullable
    @Column(value = "REGISTER_DATE", indexed = true)
    public java.sql.Timestamp registerDate;
}
