package jp.co.valvilio.readee.data.model;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Plain row object for the `Publisher` table. Publisher_Schema reads and writes these public
 * fields directly, so renaming one breaks that mapping.
 */
public class Publisher implements Serializable {
    /**
     * ID
     */
    public long id;

    /**
     * 出版社名
     */
    public String name;

    /**
     * 登録日
     */
    public Timestamp registerDate;

    /**
     * 更新日
     */
    public Timestamp updateDate;

    /**
     * 正規化された出版社名
     */
    public String normalizeName;

    // Relations

    /**
     * 出版物の取得
     *
     * @param orma データベース
     * @return 出版物一覧
     */
    public Book_Relation getBooks(OrmaDatabase orma) {
        // Returns a book query narrowed to this publisher. It is built from this instance, so it
        // needs an id that belongs to a saved row.
        return orma.relationOfBook().publisherEq(this);
    }
}
