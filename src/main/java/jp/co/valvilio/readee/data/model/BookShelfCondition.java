/*
 * Maps one condition row of the BookShelf_Condition table, with links to a BookShelf and a
 * NewBookSetting. The generated relation filters on those links by each target's id.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

import java.io.Serializable;
import java.sql.Timestamp;

@Table(value = "BookShelf_Condition")
public class BookShelfCondition implements Serializable {
    /**
     * id ID
     */
    @PrimaryKey(autoincrement = true)
    public long id;

    /**
     * bookShelf 条件と関聯先の書棚
     */
    @Column("BOOK_SHELF")
    public BookShelf bookShelf;

    /**
     * newBookSetting 新刊の設定
     */
    @Column("NEW_BOOK_SETTING")
    public NewBookSetting newBookSetting;

    /**
     * type 種類
     */
    @Column("TYPE")
    public Integer type;

    /**
     * value 判断値
     */
    @Column("VALUE")
    public String value;

    /**
     * normalize_value 正規化
     */
    @Column
    public String normalizeValue;

    /**
     * sub_value 副判断値
     */
    @Column("SUB_VALUE")
    public String subValue;

    /**
     * year_round 期間(年)
     */
    @Column("YEAR_ROUND")
    public String yearRound;

    /**
     * is_and 「かつ」
     */
    @Column("IS_AND")
    public Boolean isAnd = Boolean.FALSE;

    /**
     * is_not_included  「以外」
     */
    @Column(value = "IS_NOT_INCLUDED")
    public Boolean isNotIncluded = Boolean.FALSE;

    /**
     * registe_date 登録日
     */
    @Column(value = "REGISTER_DATE", indexed = true)
    public Timestamp registerDate;
}
