/*
 * Maps one row of the BookShelf table through Orma annotations and is Serializable, exposing its
 * shelf ids through the Shelf interface. The id is filled by autoincrement, so it stays at its
 * default 0 until the row is inserted. The two relation helpers take the database from the caller,
 * since the entity holds no connection of its own, and each builds a new query scoped to this
 * shelf.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

import java.io.Serializable;
import java.sql.Timestamp;

@Table(value = "BookShelf")
public class BookShelf implements Shelf, Serializable {
    /**
     * id 登録ID
     */
    @PrimaryKey(autoincrement = true)
    public long id;

    /**
     * サーバコード
     */
    @Column("SERVER_CODE")
    public String serverId;

    /**
     * import_org_id importされるデータの取り込み元のID
     */
    @Column("IMPORT_ORG_ID")
    public String importOrgId;

    /**
     * unique_id システムで設定する定義された一意の管理ID
     */
    @Column("SHELF_ID")
    public Integer shelfId;

    /**
     * unique_id システムで設定する定義された一意の管理ID
     */
    @Column("SHELF_ID2")
    public Integer shelfId2;

    /**
     * name  本棚名
     */
    @Column("NAME")
    public String name;

    /**
     * book_shelf_memo 本棚のメモ情報
     */
    @Column("BOOK_SHELF_MEMO")
    public String bookshelfMemo;

    /**
     * shelf_level 本棚のレベル
     */
    @Column("SHELF_LEVEL")
    public Integer shelfLevel;

    /**
     * shelf_parent 上位階層のunique_id
     */
    @Column("SHELF_PARENT")
    public String shelfParent;

    /**
     * sort_order 並び順
     */
    @Column("SORT_ORDER")
    public Integer sortOrder;

    /**
     * share_flag シェア設定
     */
    @Column("SHARE_FLAG")
    public Integer shareFlag = 0;

    /**
     * conditionsCheck 自動本棚分別条件
     */
    @Column
    public Integer conditionsCheck = 0;

    /**
     * order_update_time 並び順の更新時間
     */
    @Column("ORDER_UPDATE_TIME")
    public Timestamp orderUpdateTime;

    /**
     * registe_date 登録日
     */
    @Column(value = "REGISTER_DATE", indexed = true)
    public Timestamp registerDate;

    /**
     * update_date 更新日
     */
    @Column("UPDATE_DATE")
    public Timestamp updateDate;

    /**
     * DefaultShelf デフォルト本棚かどうかフラグ
     */
    @Column("IS_DEFAULT_SHELF")
    public Boolean isDefault;

    public Boolean isFolded = Boolean.FALSE;

    /**
     * is_red フラグ
     */
    @Column("IS_RED")
    public boolean isRed;

    /**
     * Returns the boxed field as is, so callers of the Shelf interface can receive null.
     */
    @Override
    public Integer getShelfId() {
        return shelfId;
    }

    @Override
    public String getServerId() {
        return serverId;
    }

    /**
     * Builds a fresh relation on each call, filtered by this shelf, for its rows in the
     * BooksToBookshelfs table.
     */
    public BooksToBookshelfs_Relation getBooksToBookShelfsRelation(final OrmaDatabase orma) {
        return orma.relationOfBooksToBookshelfs().bookShelfEq(BookShelf.this);
    }

    /**
     * Filters on BOOK_SHELF equal to this shelf's id. A shelf not yet inserted still has id 0, so
     * it matches only rows stored with 0.
     */
    public BookShelfCondition_Relation getBookShelfConditionsRelation(final OrmaDatabase orma) {
        return orma.relationOfBookShelfCondition().bookShelfEq(BookShelf.this);
    }

    @Override
    public String toString() {
        // For id 3, shelfId 7 and name "A", this yields "id=3, shelf_id7, name=A".
        return "id=" + id + ", shelf_id" + shelfId + ", name=" + name;
    }

    @Override
    public Integer getShelfId2() {
        return shelfId2;
    }
}
