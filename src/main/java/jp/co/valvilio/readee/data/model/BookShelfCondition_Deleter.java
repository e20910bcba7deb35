package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/**
 * Type-safe SQL DELETE statement builder for the table `BookShelf_Condition`
 */
public class BookShelfCondition_Deleter extends Deleter<BookShelfCondition, BookShelfCondition_Deleter> {
    final BookShelfCondition_Schema schema;
    
    /**
     * Built from a connection, the deleter has no condition yet; if executed without one, the
     * DELETE has no WHERE and removes every row in the table.
     */
    public BookShelfCondition_Deleter(OrmaConnection conn, BookShelfCondition_Schema schema) {
        super(conn);
        this.schema = schema;
    }
    
    
    public BookShelfCondition_Deleter(BookShelfCondition_Relation relation) {
        // Built from a relation, the deleter removes only the rows that relation selects.
        super(relation);
        this.schema = relation.getSchema();
    }
    
    @Override
    public BookShelfCondition_Schema getSchema() {
        return schema;
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `TYPE` IS NULL}
     * </pre>
     */
    public BookShelfCondition_Deleter typeIsNull() {
        return where(schema.type, " IS NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `TYPE` IS NOT NULL}
     * </pre>
     */
    public BookShelfCondition_Deleter typeIsNotNull() {
        return where(schema.type, " IS NOT NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `TYPE` = ?}
     * </pre>
     */
    public BookShelfCondition_Deleter typeEq(Integer v) {
        // Passing null gives `TYPE = NULL`, which SQL never treats as true, so no row is deleted;
        // use typeIsNull for that.
        return where(schema.type, "=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `TYPE` <> ?}
     * </pre>
     */
    public BookShelfCondition_Deleter typeNotEq(Integer v) {
        // Rows whose TYPE is NULL are never matched by <>, so they are kept.
        return where(schema.type, "<>", v);
    }
    
    public BookShelfCondition_Deleter typeIn(Collection<Integer> v) {
        return in(false, schema.type, v);
    }
    
    public BookShelfCondition_Deleter typeNotIn(Collection<Integer> v) {
        // As with <>, NOT IN does not match rows where TYPE is NULL.
        return in(true, schema.type, v);
    }
    
    public final BookShelfCondition_Deleter typeIn(Integer... v) {
        // Arrays.asList wraps the varargs array; a null array throws NullPointerException.
        return typeIn(Arrays.asList(v));
    }
    
    public final BookShelfCondition_Deleter typeNotIn(Integer... v) {
        return typeNotIn(Arrays.asList(v));
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `TYPE` < ?}
     * </pre>
     */
    public BookShelfCondition_Deleter typeLt(Integer v) {
        return where(schema.type, "<", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `TYPE` <= ?}
     * </pre>
     */
    public BookShelfCondition_Deleter typeLe(Integer v) {
        return where(schema.type, "<=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `TYPE` > ?}
     * </pre>
     */
    public BookShelfCondition_Deleter typeGt(Integer v) {
        return where(schema.type, ">", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `TYPE` >= ?}
     * </pre>
     */
    public BookShelfCondition_Deleter typeGe(Integer v) {
        return where(schema.type, ">=", v);
    }
    
    public BookShelfCondition_Deleter typeBetween(Integer min, Integer max) {
        // Both bounds are inclusive: typeBetween(1, 3) deletes types 1, 2 and 3. A null bound
        // matches nothing.
        return whereBetween(schema.type, min, max);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `VALUE` IS NULL}
     * </pre>
     */
    public BookShelfCondition_Deleter valueIsNull() {
        return where(schema.value, " IS NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `VALUE` IS NOT NULL}
     * </pre>
     */
    public BookShelfCondition_Deleter valueIsNotNull() {
        return where(schema.value, " IS NOT NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `VALUE` = ?}
     * </pre>
     */
    public BookShelfCondition_Deleter valueEq(String v) {
        // As with typeEq, a null argument matches no row; use valueIsNull instead.
        return where(schema.value, "=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `VALUE` <> ?}
     * </pre>
     */
    public BookShelfCondition_Deleter valueNotEq(String v) {
        return where(schema.value, "<>", v);
    }
    
    public BookShelfCondition_Deleter valueIn(Collection<String> v) {
        return in(false, schema.value, v);
    }
    
    public BookShelfCondition_Deleter valueNotIn(Collection<String> v) {
        // NOT IN leaves rows with a NULL VALUE in place.
        return in(true, schema.value, v);
    }
    
    public final BookShelfCondition_Deleter valueIn(String... v) {
        return valueIn(Arrays.asList(v));
    }
    
    public final BookShelfCondition_Deleter valueNotIn(String... v) {
        return valueNotIn(Arrays.asList(v));
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `VALUE` < ?}
     * </pre>
     */
    public BookShelfCondition_Deleter valueLt(String v) {
        // VALUE is text, so SQLite compares it by collation, not numerically: under the default
        // binary collation "10" sorts before "9".
        return where(schema.value, "<", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `VALUE` <= ?}
     * </pre>
     */
    public BookShelfCondition_Deleter valueLe(String v) {
        return where(schema.value, "<=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `VALUE` > ?}
     * </pre>
     */
    public BookShelfCondition_Deleter valueGt(String v) {
        return where(schema.value, ">", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `VALUE` >= ?}
     * </pre>
     */
    public BookShelfCondition_Deleter valueGe(String v) {
        return where(schema.value, ">=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `BOOK_SHELF` IS NULL}
     * </pre>
     */
    public BookShelfCondition_Deleter bookShelfIsNull() {
        // Matches conditions that are not linked to any shelf.
        return where(schema.bookShelf, " IS NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `BOOK_SHELF` IS NOT NULL}
     * </pre>
     */
    public BookShelfCondition_Deleter bookShelfIsNotNull() {
        return where(schema.bookShelf, " IS NOT NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `BOOK_SHELF` = ?}
     * </pre>
     * @param v Relation
     */
    public BookShelfCondition_Deleter bookShelfEq(BookShelf v) {
        // Compares against the shelf's id only; a null shelf throws NullPointerException.
        return where(schema.bookShelf, "=", v.id);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `BOOK_SHELF` = ?}
     * </pre>
     * @param v the value of BookShelfCondition#bookShelf pointing to the Relation.
     */
    public BookShelfCondition_Deleter bookShelfEq(long v) {
        // Use this form when only the shelf id is known.
        return where(schema.bookShelf, "=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `NEW_BOOK_SETTING` IS NULL}
     * </pre>
     */
    public BookShelfCondition_Deleter newBookSettingIsNull() {
        return where(schema.newBookSetting, " IS NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `NEW_BOOK_SETTING` IS NOT NULL}
     * </pre>
     */
    public BookShelfCondition_Deleter newBookSettingIsNotNull() {
        return where(schema.newBookSetting, " IS NOT NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `NEW_BOOK_SETTING` = ?}
     * </pre>
     * @param v Relation
     */
    public BookShelfCondition_Deleter newBookSettingEq(NewBookSetting v) {
        // Compares against the setting's id only; a null setting throws NullPointerException.
        return where(schema.newBookSetting, "=", v.id);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `NEW_BOOK_SETTING` = ?}
     * </pre>
     * @param v the value of BookShelfCondition#newBookSetting pointing to the Relation.
     */
    public BookShelfCondition_Deleter newBookSettingEq(long v) {
        return where(schema.newBookSetting, "=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `normalize_value` IS NULL}
     * </pre>
     */
    public BookShelfCondition_Deleter normalizeValueIsNull() {
        return where(schema.normalizeValue, " IS NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `normalize_value` IS NOT NULL}
     * </pre>
     */
    public BookShelfCondition_Deleter normalizeValueIsNotNull() {
        return where(schema.normalizeValue, " IS NOT NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `normalize_value` = ?}
     * </pre>
     */
    public BookShelfCondition_Deleter normalizeValueEq(String v) {
        // A null argument matches no row here either; use normalizeValueIsNull.
        return where(schema.normalizeValue, "=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `normalize_value` <> ?}
     * </pre>
     */
    public BookShelfCondition_Deleter normalizeValueNotEq(String v) {
        return where(schema.normalizeValue, "<>", v);
    }
    
    public BookShelfCondition_Deleter normalizeValueIn(Collection<String> v) {
        return in(false, schema.normalizeValue, v);
    }
    
    public BookShelfCondition_Deleter normalizeValueNotIn(Collection<String> v) {
        return in(true, schema.normalizeValue, v);
    }
    
    public final BookShelfCondition_Deleter normalizeValueIn(String... v) {
        return normalizeValueIn(Arrays.asList(v));
    }
    
    public final BookShelfCondition_Deleter normalizeValueNotIn(String... v) {
        return normalizeValueNotIn(Arrays.asList(v));
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `normalize_value` < ?}
     * </pre>
     */
    public BookShelfCondition_Deleter normalizeValueLt(String v) {
        return where(schema.normalizeValue, "<", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `normalize_value` <= ?}
     * </pre>
     */
    public BookShelfCondition_Deleter normalizeValueLe(String v) {
        return where(schema.normalizeValue, "<=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `normalize_value` > ?}
     * </pre>
     */
    public BookShelfCondition_Deleter normalizeValueGt(String v) {
        return where(schema.normalizeValue, ">", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `normalize_value` >= ?}
     * </pre>
     */
    public BookShelfCondition_Deleter normalizeValueGe(String v) {
        return where(schema.normalizeValue, ">=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` = ?}
     * </pre>
     */
    public BookShelfCondition_Deleter idEq(long v) {
        return where(schema.id, "=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` <> ?}
     * </pre>
     */
    public BookShelfCondition_Deleter idNotEq(long v) {
        return where(schema.id, "<>", v);
    }
    
    public BookShelfCondition_Deleter idIn(Collection<Long> v) {
        return in(false, schema.id, v);
    }
    
    public BookShelfCondition_Deleter idNotIn(Collection<Long> v) {
        return in(true, schema.id, v);
    }
    
    public final BookShelfCondition_Deleter idIn(Long... v) {
        return idIn(Arrays.asList(v));
    }
    
    public final BookShelfCondition_Deleter idNotIn(Long... v) {
        return idNotIn(Arrays.asList(v));
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` < ?}
     * </pre>
     */
    public BookShelfCondition_Deleter idLt(long v) {
        return where(schema.id, "<", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` <= ?}
     * </pre>
     */
    public BookShelfCondition_Deleter idLe(long v) {
        return where(schema.id, "<=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` > ?}
     * </pre>
     */
    public BookShelfCondition_Deleter idGt(long v) {
        return where(schema.id, ">", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` >= ?}
     * </pre>
     */
    public BookShelfCondition_Deleter idGe(long v) {
        return where(schema.id, ">=", v);
    }
    
    public BookShelfCondition_Deleter idBetween(long min, long max) {
        // idBetween(10, 12) deletes ids 10, 11 and 12; a min greater than max deletes nothing.
        return whereBetween(schema.id, min, max);
    }
}
