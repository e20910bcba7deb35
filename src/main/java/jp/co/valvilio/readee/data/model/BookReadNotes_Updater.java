package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

/**
 * Type-safe SQL UPDATE statement builder for the table `BOOK_READ_NOTES`
 */
public class BookReadNotes_Updater extends Updater<BookReadNotes, BookReadNotes_Updater> {
    /**
     * The schema supplies the column objects that every where() call below filters on.
     */
    final BookReadNotes_Schema schema;
    
    public BookReadNotes_Updater(OrmaConnection conn, BookReadNotes_Schema schema) {
        super(conn);
        this.schema = schema;
    }
    
    
    /**
     * Built from a relation, the update is limited to the rows that relation selects.
     */
    public BookReadNotes_Updater(BookReadNotes_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }
    
    @Override
    public BookReadNotes_Schema getSchema() {
        return schema;
    }
    
    /**
     * 対象の本（IDが保存される）
     * @param v 本
     */
    public BookReadNotes_Updater book(Book v) {
        // Only the book's id is stored, so a null Book throws NullPointerException here.
        contents.put("`BOOK_ID`", v.id);
        return this;
    }
    
    /**
     * 読みノートテキスト
     * @param v 読みノートテキスト
     */
    public BookReadNotes_Updater readNoteText(String v) {
        // A null argument writes SQL NULL to the column rather than leaving the column unchanged.
        if (v != null) {
            contents.put("`READ_NOTE_TEXT`", v);
        } else {
            contents.putNull("`READ_NOTE_TEXT`");
        }
        return this;
    }
    
    /**
     * 読みノート日時
     * @param v 読みノート日時
     */
    public BookReadNotes_Updater readNoteDate(java.sql.Timestamp v) {
        if (v != null) {
            // Timestamps are stored in the form NTimestampAdapter.serialize gives, so anything
            // reading this column must go through the same adapter.
            contents.put("`READ_NOTE_DATE`", NTimestampAdapter.serialize(v));
        } else {
            contents.putNull("`READ_NOTE_DATE`");
        }
        return this;
    }
    
    /**
     * 削除フラグ
     * @param v 削除フラグ
     */
    public BookReadNotes_Updater isDelete(boolean v) {
        // The boolean goes through ContentValues, which SQLite keeps as the integer 1 or 0.
        contents.put("`IS_DELETE`", v);
        return this;
    }
    
    /**
     * サーバコード
     * @param v サーバコード
     */
    public BookReadNotes_Updater serverCode(String v) {
        if (v != null) {
            contents.put("`SERVER_CODE`", v);
        } else {
            contents.putNull("`SERVER_CODE`");
        }
        return this;
    }
    
    /**
     * 登録日
     * @param v 登録日
     */
    public BookReadNotes_Updater registerDate(java.sql.Timestamp v) {
        if (v != null) {
            contents.put("`REGISTER_DATE`", NTimestampAdapter.serialize(v));
        } else {
            contents.putNull("`REGISTER_DATE`");
        }
        return this;
    }
    
    /**
     * 更新日
     * @param v 更新日
     */
    public BookReadNotes_Updater updateDate(java.sql.Timestamp v) {
        if (v != null) {
            contents.put("`UPDATE_DATE`", NTimestampAdapter.serialize(v));
        } else {
            contents.putNull("`UPDATE_DATE`");
        }
        return this;
    }
    
    /**
     * 更新ID
     * @param v 更新ID
     */
    public BookReadNotes_Updater updateId(String v) {
        if (v != null) {
            contents.put("`UPDATE_ID`", v);
        } else {
            contents.putNull("`UPDATE_ID`");
        }
        return this;
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `BOOK_ID` IS NULL}
     * </pre>
     */
    public BookReadNotes_Updater bookIsNull() {
        // The leading space keeps the operator apart from the column name.
        return where(schema.book, " IS NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `BOOK_ID` IS NOT NULL}
     * </pre>
     */
    public BookReadNotes_Updater bookIsNotNull() {
        return where(schema.book, " IS NOT NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `BOOK_ID` = ?}
     * </pre>
     * @param v Relation
     */
    public BookReadNotes_Updater bookEq(Book v) {
        return where(schema.book, "=", v.id);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `BOOK_ID` = ?}
     * </pre>
     * @param v the value of BookReadNotes#book pointing to the Relation.
     */
    public BookReadNotes_Updater bookEq(long v) {
        // Use this form when only the book id is known, without loading a Book.
        return where(schema.book, "=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` = ?}
     * </pre>
     */
    public BookReadNotes_Updater idEq(long v) {
        return where(schema.id, "=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` <> ?}
     * </pre>
     */
    public BookReadNotes_Updater idNotEq(long v) {
        return where(schema.id, "<>", v);
    }
    
    public BookReadNotes_Updater idIn(Collection<Long> v) {
        // The first argument false gives IN; the NOT IN variant below passes true.
        return in(false, schema.id, v);
    }
    
    public BookReadNotes_Updater idNotIn(Collection<Long> v) {
        return in(true, schema.id, v);
    }
    
    public final BookReadNotes_Updater idIn(Long... v) {
        // Arrays.asList wraps the array without copying it; a null array throws
        // NullPointerException.
        return idIn(Arrays.asList(v));
    }
    
    public final BookReadNotes_Updater idNotIn(Long... v) {
        return idNotIn(Arrays.asList(v));
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` < ?}
     * </pre>
     */
    public BookReadNotes_Updater idLt(long v) {
        return where(schema.id, "<", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` <= ?}
     * </pre>
     */
    public BookReadNotes_Updater idLe(long v) {
        return where(schema.id, "<=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` > ?}
     * </pre>
     */
    public BookReadNotes_Updater idGt(long v) {
        return where(schema.id, ">", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` >= ?}
     * </pre>
     */
    public BookReadNotes_Updater idGe(long v) {
        return where(schema.id, ">=", v);
    }
    
    public BookReadNotes_Updater idBetween(long min, long max) {
        // BETWEEN is inclusive at both ends: idBetween(3, 5) matches ids 3, 4 and 5, and a min
        // greater than max matches nothing.
        return whereBetween(schema.id, min, max);
    }
}
