package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

/**
 * Type-safe SQL builder for the table `BookShelf_Condition`s
 */
public class BookShelfCondition_Relation extends Relation<BookShelfCondition, BookShelfCondition_Relation> {
    final BookShelfCondition_Schema schema;
    
    /**
     * A relation built from a connection has no condition yet and covers the whole table.
     */
    public BookShelfCondition_Relation(OrmaConnection conn, BookShelfCondition_Schema schema) {
        super(conn);
        this.schema = schema;
    }
    
    public BookShelfCondition_Relation(BookShelfCondition_Relation relation) {
        // clone() builds its copy through this constructor.
        super(relation);
        this.schema = relation.getSchema();
    }
    
    @Override
    public BookShelfCondition_Relation clone() {
        return new BookShelfCondition_Relation(this);
    }
    
    @Override
    public BookShelfCondition_Schema getSchema() {
        return schema;
    }
    
    /**
     * Reads the row with the model's id again. The selector starts from this relation, so its
     * conditions apply as well. Only _model.id is used, and a null model throws
     * NullPointerException.
     */
    public BookShelfCondition reload(BookShelfCondition _model) {
        return selector()
          .idEq(_model.id)
          .value();
    }
    
    @Override
    public BookShelfCondition_Selector selector() {
        // The selector, updater and deleter are given this relation, so they act on the rows it
        // selects.
        return new BookShelfCondition_Selector(this);
    }
    
    @Override
    public BookShelfCondition_Updater updater() {
        return new BookShelfCondition_Updater(this);
    }
    
    @Override
    public BookShelfCondition_Deleter deleter() {
        return new BookShelfCondition_Deleter(this);
    }
    
    
    /**
     * <pre>
     * this method calls: {@code WHERE `TYPE` IS NULL}
     * </pre>
     */
    public BookShelfCondition_Relation typeIsNull() {
        return where(schema.type, " IS NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `TYPE` IS NOT NULL}
     * </pre>
     */
    public BookShelfCondition_Relation typeIsNotNull() {
        return where(schema.type, " IS NOT NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `TYPE` = ?}
     * </pre>
     */
    public BookShelfCondition_Relation typeEq(Integer v) {
        // Passing null gives `TYPE = NULL`, which matches no row; use typeIsNull.
        return where(schema.type, "=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `TYPE` <> ?}
     * </pre>
     */
    public BookShelfCondition_Relation typeNotEq(Integer v) {
        // <> never matches rows whose TYPE is NULL.
        return where(schema.type, "<>", v);
    }
    
    public BookShelfCondition_Relation typeIn(Collection<Integer> v) {
        return in(false, schema.type, v);
    }
    
    public BookShelfCondition_Relation typeNotIn(Collection<Integer> v) {
        // NOT IN likewise skips rows whose TYPE is NULL.
        return in(true, schema.type, v);
    }
    
    public final BookShelfCondition_Relation typeIn(Integer... v) {
        // Arrays.asList wraps the varargs array; a null array throws NullPointerException.
        return typeIn(Arrays.asList(v));
    }
    
    public final BookShelfCondition_Relation typeNotIn(Integer... v) {
        return typeNotIn(Arrays.asList(v));
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `TYPE` < ?}
     * </pre>
     */
    public BookShelfCondition_Relation typeLt(Integer v) {
        return where(schema.type, "<", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `TYPE` <= ?}
     * </pre>
     */
    public BookShelfCondition_Relation typeLe(Integer v) {
        return where(schema.type, "<=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `TYPE` > ?}
     * </pre>
     */
    public BookShelfCondition_Relation typeGt(Integer v) {
        return where(schema.type, ">", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `TYPE` >= ?}
     * </pre>
     */
    public BookShelfCondition_Relation typeGe(Integer v) {
        return where(schema.type, ">=", v);
    }
    
    public BookShelfCondition_Relation typeBetween(Integer min, Integer max) {
        // Inclusive bounds: typeBetween(2, 4) keeps types 2, 3 and 4; a null bound matches
        // nothing.
        return whereBetween(schema.type, min, max);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `VALUE` IS NULL}
     * </pre>
     */
    public BookShelfCondition_Relation valueIsNull() {
        return where(schema.value, " IS NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `VALUE` IS NOT NULL}
     * </pre>
     */
    public BookShelfCondition_Relation valueIsNotNull() {
        return where(schema.value, " IS NOT NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `VALUE` = ?}
     * </pre>
     */
    public BookShelfCondition_Relation valueEq(String v) {
        // valueEq(null) matches no row; use valueIsNull.
        return where(schema.value, "=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `VALUE` <> ?}
     * </pre>
     */
    public BookShelfCondition_Relation valueNotEq(String v) {
        return where(schema.value, "<>", v);
    }
    
    public BookShelfCondition_Relation valueIn(Collection<String> v) {
        return in(false, schema.value, v);
    }
    
    public BookShelfCondition_Relation valueNotIn(Collection<String> v) {
        // NOT IN never matches rows whose VALUE is NULL.
        return in(true, schema.value, v);
    }
    
    public final BookShelfCondition_Relation valueIn(String... v) {
        return valueIn(Arrays.asList(v));
    }
    
    public final BookShelfCondition_Relation valueNotIn(String... v) {
        return valueNotIn(Arrays.asList(v));
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `VALUE` < ?}
     * </pre>
     */
    public BookShelfCondition_Relation valueLt(String v) {
        // VALUE is text, so the comparison follows SQLite collation rather than numeric order:
        // under the default binary collation "10" is less than "9".
        return where(schema.value, "<", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `VALUE` <= ?}
     * </pre>
     */
    public BookShelfCondition_Relation valueLe(String v) {
        return where(schema.value, "<=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `VALUE` > ?}
     * </pre>
     */
    public BookShelfCondition_Relation valueGt(String v) {
        return where(schema.value, ">", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `VALUE` >= ?}
     * </pre>
     */
    public BookShelfCondition_Relation valueGe(String v) {
        return where(schema.value, ">=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `BOOK_SHELF` IS NULL}
     * </pre>
     */
    public BookShelfCondition_Relation bookShelfIsNull() {
        return where(schema.bookShelf, " IS NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `BOOK_SHELF` IS NOT NULL}
     * </pre>
     */
    public BookShelfCondition_Relation bookShelfIsNotNull() {
        return where(schema.bookShelf, " IS NOT NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `BOOK_SHELF` = ?}
     * </pre>
     * @param v Relation
     */
    public BookShelfCondition_Relation bookShelfEq(BookShelf v) {
        // Compares against the shelf's id only; a null shelf throws NullPointerException.
        return where(schema.bookShelf, "=", v.id);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `BOOK_SHELF` = ?}
     * </pre>
     * @param v the value of BookShelfCondition#bookShelf pointing to the Relation.
     */
    public BookShelfCondition_Relation bookShelfEq(long v) {
        // Use this form when only the shelf id is known, without loading a BookShelf.
        return where(schema.bookShelf, "=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `NEW_BOOK_SETTING` IS NULL}
     * </pre>
     */
    public BookShelfCondition_Relation newBookSettingIsNull() {
        return where(schema.newBookSetting, " IS NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `NEW_BOOK_SETTING` IS NOT NULL}
     * </pre>
     */
    public BookShelfCondition_Relation newBookSettingIsNotNull() {
        return where(schema.newBookSetting, " IS NOT NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `NEW_BOOK_SETTING` = ?}
     * </pre>
     * @param v Relation
     */
    public BookShelfCondition_Relation newBookSettingEq(NewBookSetting v) {
        // Compares against the setting's id only; a null setting throws NullPointerException.
        return where(schema.newBookSetting, "=", v.id);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `NEW_BOOK_SETTING` = ?}
     * </pre>
     * @param v the value of BookShelfCondition#newBookSetting pointing to the Relation.
     */
    public BookShelfCondition_Relation newBookSettingEq(long v) {
        return where(schema.newBookSetting, "=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `normalize_value` IS NULL}
     * </pre>
     */
    public BookShelfCondition_Relation normalizeValueIsNull() {
        return where(schema.normalizeValue, " IS NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `normalize_value` IS NOT NULL}
     * </pre>
     */
    public BookShelfCondition_Relation normalizeValueIsNotNull() {
        return where(schema.normalizeValue, " IS NOT NULL");
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `normalize_value` = ?}
     * </pre>
     */
    public BookShelfCondition_Relation normalizeValueEq(String v) {
        // A null argument matches no row; use normalizeValueIsNull.
        return where(schema.normalizeValue, "=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `normalize_value` <> ?}
     * </pre>
     */
    public BookShelfCondition_Relation normalizeValueNotEq(String v) {
        return where(schema.normalizeValue, "<>", v);
    }
    
    public BookShelfCondition_Relation normalizeValueIn(Collection<String> v) {
        return in(false, schema.normalizeValue, v);
    }
    
    public BookShelfCondition_Relation normalizeValueNotIn(Collection<String> v) {
        return in(true, schema.normalizeValue, v);
    }
    
    public final BookShelfCondition_Relation normalizeValueIn(String... v) {
        return normalizeValueIn(Arrays.asList(v));
    }
    
    public final BookShelfCondition_Relation normalizeValueNotIn(String... v) {
        return normalizeValueNotIn(Arrays.asList(v));
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `normalize_value` < ?}
     * </pre>
     */
    public BookShelfCondition_Relation normalizeValueLt(String v) {
        // normalize_value is text too, so ordering comparisons follow collation, not numbers.
        return where(schema.normalizeValue, "<", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `normalize_value` <= ?}
     * </pre>
     */
    public BookShelfCondition_Relation normalizeValueLe(String v) {
        return where(schema.normalizeValue, "<=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `normalize_value` > ?}
     * </pre>
     */
    public BookShelfCondition_Relation normalizeValueGt(String v) {
        return where(schema.normalizeValue, ">", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `normalize_value` >= ?}
     * </pre>
     */
    public BookShelfCondition_Relation normalizeValueGe(String v) {
        return where(schema.normalizeValue, ">=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` = ?}
     * </pre>
     */
    public BookShelfCondition_Relation idEq(long v) {
        return where(schema.id, "=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` <> ?}
     * </pre>
     */
    public BookShelfCondition_Relation idNotEq(long v) {
        return where(schema.id, "<>", v);
    }
    
    public BookShelfCondition_Relation idIn(Collection<Long> v) {
        return in(false, schema.id, v);
    }
    
    public BookShelfCondition_Relation idNotIn(Collection<Long> v) {
        return in(true, schema.id, v);
    }
    
    public final BookShelfCondition_Relation idIn(Long... v) {
        return idIn(Arrays.asList(v));
    }
    
    public final BookShelfCondition_Relation idNotIn(Long... v) {
        return idNotIn(Arrays.asList(v));
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` < ?}
     * </pre>
     */
    public BookShelfCondition_Relation idLt(long v) {
        return where(schema.id, "<", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` <= ?}
     * </pre>
     */
    public BookShelfCondition_Relation idLe(long v) {
        return where(schema.id, "<=", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` > ?}
     * </pre>
     */
    public BookShelfCondition_Relation idGt(long v) {
        return where(schema.id, ">", v);
    }
    
    /**
     * <pre>
     * this method calls: {@code WHERE `ID` >= ?}
     * </pre>
     */
    public BookShelfCondition_Relation idGe(long v) {
        return where(schema.id, ">=", v);
    }
    
    public BookShelfCondition_Relation idBetween(long min, long max) {
        // idBetween(10, 12) keeps ids 10, 11 and 12; a min greater than max keeps nothing.
        return whereBetween(schema.id, min, max);
    }
    
    
    /**
     * <pre>
     * this method calls: {@code ORDER BY `TYPE` asc}
     * </pre>
     */
    public BookShelfCondition_Relation orderByTypeAsc() {
        // SQLite sorts NULL TYPE values first in ascending order and last in descending order.
        return orderBy(schema.type.orderInAscending());
    }
    
    /**
     * <pre>
     * this method calls: {@code ORDER BY `TYPE` desc}
     * </pre>
     */
    public BookShelfCondition_Relation orderByTypeDesc() {
        return orderBy(schema.type.orderInDescending());
    }
    
    /**
     * <pre>
     * this method calls: {@code ORDER BY `VALUE` asc}
     * </pre>
     */
    public BookShelfCondition_Relation orderByValueAsc() {
        // VALUE sorts as text: "10" comes before "2" in ascending order under the default binary
        // collation.
        return orderBy(schema.value.orderInAscending());
    }
    
    /**
     * <pre>
     * this method calls: {@code ORDER BY `VALUE` desc}
     * </pre>
     */
    public BookShelfCondition_Relation orderByValueDesc() {
        return orderBy(schema.value.orderInDescending());
    }
    
    /**
     * <pre>
     * this method calls: {@code ORDER BY `BOOK_SHELF` asc}
     * </pre>
     */
    public BookShelfCondition_Relation orderByBookShelfAsc() {
        // This orders by the stored shelf id, not by any shelf's name or sortOrder.
        return orderBy(schema.bookShelf.orderInAscending());
    }
    
    /**
     * <pre>
     * this method calls: {@code ORDER BY `BOOK_SHELF` desc}
     * </pre>
     */
    public BookShelfCondition_Relation orderByBookShelfDesc() {
        return orderBy(schema.bookShelf.orderInDescending());
    }
    
    /**
     * <pre>
     * this method calls: {@code ORDER BY `NEW_BOOK_SETTING` asc}
     * </pre>
     */
    public BookShelfCondition_Relation orderByNewBookSettingAsc() {
        // This orders by the stored setting id.
        return orderBy(schema.newBookSetting.orderInAscending());
    }
    
    /**
     * <pre>
     * this method calls: {@code ORDER BY `NEW_BOOK_SETTING` desc}
     * </pre>
     */
    public BookShelfCondition_Relation orderByNewBookSettingDesc() {
        return orderBy(schema.newBookSetting.orderInDescending());
    }
    
    /**
     * <pre>
     * this method calls: {@code ORDER BY `normalize_value` asc}
     * </pre>
     */
    public BookShelfCondition_Relation orderByNormalizeValueAsc() {
        // Rows with a NULL normalize_value come first in ascending order in SQLite.
        return orderBy(schema.normalizeValue.orderInAscending());
    }
    
    /**
     * <pre>
     * this method calls: {@code ORDER BY `normalize_value` desc}
     * </pre>
     */
    public BookShelfCondition_Relation orderByNormalizeValueDesc() {
        return orderBy(schema.normalizeValue.orderInDescending());
    }
}
