/*
 * Builds and runs SELECT queries over BookShelfCondition rows. Each filter method turns a Java
 * value into one condition on a schema column through the inherited where, in or whereBetween, and
 * each orderBy method adds a sort term, so calls chain into one query. The schema field supplies
 * every column object, so each of the three constructors must obtain one. The last four methods
 * run an aggregate over the type column under the filters set so far, read the single result cell
 * from a Cursor, and close the Cursor before returning.
 */
package jp.co.valvilio.readee.data.model;

import android.database.Cursor;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class BookShelfCondition_Selector extends Selector<BookShelfCondition, BookShelfCondition_Selector> {

    /**
     * Column definitions for the table; every condition, sort term and aggregate in this class
     * takes its column from here rather than naming it in text.
     */
    final BookShelfCondition_Schema schema;

    /**
     * Starts a query on the given connection; the schema passed here decides which table and
     * columns later calls refer to.
     */
    public BookShelfCondition_Selector(OrmaConnection conn, BookShelfCondition_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(); it takes the schema from the source so the copy filters
     * the same columns as the original.
     */
    public BookShelfCondition_Selector(BookShelfCondition_Selector other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Builds a selector from a relation and takes over the relation's schema, so conditions added
     * here address the same table.
     */
    public BookShelfCondition_Selector(BookShelfCondition_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Returns a new selector built by the copy constructor rather than this instance.
     */
    @Override
    public BookShelfCondition_Selector clone() {
        return new BookShelfCondition_Selector(this);
    }

    @Override
    public BookShelfCondition_Schema getSchema() {
        return schema;
    }

    /**
     * The IS NULL and IS NOT NULL filters pass only operator text and bind no value; to match rows
     * whose type is NULL, call this rather than an equality filter.
     */
    public BookShelfCondition_Selector typeIsNull() {
        return where(schema.type, " IS NULL");
    }

    public BookShelfCondition_Selector typeIsNotNull() {
        return where(schema.type, " IS NOT NULL");
    }

    /**
     * Comparison filters bind the argument as the right side of the given operator; for example
     * typeEq(2) keeps only rows whose type column equals 2, and several filter calls combine into
     * one query.
     */
    public BookShelfCondition_Selector typeEq(Integer type) {return where(schema.type, "=", type);}

    public BookShelfCondition_Selector typeNotEq(Integer type) {return where(schema.type, "<>", type);}

    /**
     * The boolean given to in chooses the form: false builds an IN list and true (typeNotIn) the
     * negated NOT IN list, over every element of the collection. For example typeIn([1, 3]) keeps
     * rows whose type is 1 or 3.
     */
    public BookShelfCondition_Selector typeIn(Collection<Integer> type) {return in(false, schema.type, type);}

    public BookShelfCondition_Selector typeNotIn(Collection<Integer> type) {return in(true, schema.type, type);}

    /**
     * @see BookShelfCondition_Selector#typeIn(java.util.Collection)
     */
    public final BookShelfCondition_Selector typeIn(Integer ... type) {return typeIn(Arrays.asList(type));}

    /**
     * @see BookShelfCondition_Selector#typeNotIn(java.util.Collection)
     */
    public final BookShelfCondition_Selector typeNotIn(Integer ... type) {return typeNotIn(Arrays.asList(type));}

    /**
     * Ordered comparisons on this integer column compare numerically, so typeLt(5) keeps a type of
     * 4 but not 5.
     */
    public BookShelfCondition_Selector typeLt(Integer type) {return where(schema.type, "<", type);}

    public BookShelfCondition_Selector typeLe(Integer type) {return where(schema.type, "<=", type);}

    public BookShelfCondition_Selector typeGt(Integer type) {return where(schema.type, ">", type);}

    public BookShelfCondition_Selector typeGe(Integer type) {return where(schema.type, ">=", type);}

    public BookShelfCondition_Selector typeBetween(Integer lower, Integer upper) {return whereBetween(schema.type, lower, upper);}

    public BookShelfCondition_Selector valueIsNull() {
        return where(schema.value, " IS NULL");
    }

    public BookShelfCondition_Selector valueIsNotNull() {
        return where(schema.value, " IS NOT NULL");
    }

    public BookShelfCondition_Selector valueEq(String value) {return where(schema.value, "=", value);}

    public BookShelfCondition_Selector valueNotEq(String value) {return where(schema.value, "<>", value);}

    public BookShelfCondition_Selector valueIn(Collection<String> value) {return in(false, schema.value, value);}

    public BookShelfCondition_Selector valueNotIn(Collection<String> value) {return in(true, schema.value, value);}

    /**
     * @see BookShelfCondition_Selector#valueIn(java.util.Collection)
     */
    public final BookShelfCondition_Selector valueIn(String ... value) {return valueIn(Arrays.asList(value));}

    /**
     * @see BookShelfCondition_Selector#valueNotIn(java.util.Collection)
     */
    public final BookShelfCondition_Selector valueNotIn(String ... value) {return valueNotIn(Arrays.asList(value));}

    /**
     * On text columns these operators compare strings inside the database, so the order follows
     * the database's text collation rather than Java's String.compareTo.
     */
    public BookShelfCondition_Selector valueLt(String value) {return where(schema.value, "<", value);}

    public BookShelfCondition_Selector valueLe(String value) {return where(schema.value, "<=", value);}

    public BookShelfCondition_Selector valueGt(String value) {return where(schema.value, ">", value);}

    public BookShelfCondition_Selector valueGe(String value) {return where(schema.value, ">=", value);}

    public BookShelfCondition_Selector bookShelfIsNull() {
        return where(schema.bookShelf, " IS NULL");
    }

    public BookShelfCondition_Selector bookShelfIsNotNull() {
        return where(schema.bookShelf, " IS NOT NULL");
    }

    /**
     * Filters on the foreign key using only the id of the given BookShelf; the argument is
     * dereferenced at once, so a null shelf throws NullPointerException before any condition is
     * added.
     */
    public BookShelfCondition_Selector bookShelfEq(BookShelf bookShelf) {
        return where(schema.bookShelf, "=", bookShelf.id);
    }

    /**
     * Same filter from a raw key, for callers that hold the id but no loaded BookShelf.
     */
    public BookShelfCondition_Selector bookShelfEq(long id) {
        return where(schema.bookShelf, "=", id);
    }

    public BookShelfCondition_Selector newBookSettingIsNull() {
        return where(schema.newBookSetting, " IS NULL");
    }

    public BookShelfCondition_Selector newBookSettingIsNotNull() {
        return where(schema.newBookSetting, " IS NOT NULL");
    }

    /**
     * Like bookShelfEq, this reads newBookSetting.id, so the argument must be non-null.
     */
    public BookShelfCondition_Selector newBookSettingEq(NewBookSetting newBookSetting) {
        return where(schema.newBookSetting, "=", newBookSetting.id);
    }

    public BookShelfCondition_Selector newBookSettingEq(long id) {
        return where(schema.newBookSetting, "=", id);
    }

    public BookShelfCondition_Selector normalizeValueIsNull() {
        return where(schema.normalizeValue, " IS NULL");
    }

    public BookShelfCondition_Selector normalizeValueIsNotNull() {
        return where(schema.normalizeValue, " IS NOT NULL");
    }

    public BookShelfCondition_Selector normalizeValueEq(String normalizeValue) {return where(schema.normalizeValue, "=", normalizeValue);}

    public BookShelfCondition_Selector normalizeValueNotEq(String normalizeValue) {return where(schema.normalizeValue, "<>", normalizeValue);}

    public BookShelfCondition_Selector normalizeValueIn(Collection<String> normalizeValue) {return in(false, schema.normalizeValue, normalizeValue);}

    public BookShelfCondition_Selector normalizeValueNotIn(Collection<String> normalizeValue) {return in(true, schema.normalizeValue, normalizeValue);}

    /**
     * @see BookShelfCondition_Selector#normalizeValueIn(java.util.Collection)
     */
    public final BookShelfCondition_Selector normalizeValueIn(String ... normalizeValue) {return normalizeValueIn(Arrays.asList(normalizeValue));}

    /**
     * @see BookShelfCondition_Selector#normalizeValueNotIn(java.util.Collection)
     */
    public final BookShelfCondition_Selector normalizeValueNotIn(String ... normalizeValue) {return normalizeValueNotIn(Arrays.asList(normalizeValue));}

    public BookShelfCondition_Selector normalizeValueLt(String normalizeValue) {return where(schema.normalizeValue, "<", normalizeValue);}

    public BookShelfCondition_Selector normalizeValueLe(String normalizeValue) {return where(schema.normalizeValue, "<=", normalizeValue);}

    public BookShelfCondition_Selector normalizeValueGt(String normalizeValue) {return where(schema.normalizeValue, ">", normalizeValue);}

    public BookShelfCondition_Selector normalizeValueGe(String normalizeValue) {return where(schema.normalizeValue, ">=", normalizeValue);}

    /**
     * The single-value id filters take a primitive long and so cannot express a null id; the
     * collection forms use boxed Long.
     */
    public BookShelfCondition_Selector idEq(long id) {return where(schema.id, "=", id);}

    public BookShelfCondition_Selector idNotEq(long id) {return where(schema.id, "<>", id);}

    public BookShelfCondition_Selector idIn(Collection<Long> id) {return in(false, schema.id, id);}

    public BookShelfCondition_Selector idNotIn(Collection<Long> id) {return in(true, schema.id, id);}

    /**
     * @see BookShelfCondition_Selector#idIn(java.util.Collection)
     */
    public final BookShelfCondition_Selector idIn(Long ... id) {return idIn(Arrays.asList(id));}

    /**
     * @see BookShelfCondition_Selector#idNotIn(java.util.Collection)
     */
    public final BookShelfCondition_Selector idNotIn(Long ... id) {return idNotIn(Arrays.asList(id));}

    public BookShelfCondition_Selector idLt(long id) {return where(schema.id, "<", id);}

    public BookShelfCondition_Selector idLe(long id) {return where(schema.id, "<=", id);}

    public BookShelfCondition_Selector idGt(long id) {return where(schema.id, ">", id);}

    public BookShelfCondition_Selector idGe(long id) {return where(schema.id, ">=", id);}

    public BookShelfCondition_Selector idBetween(long lower, long upper) {return whereBetween(schema.id, lower, upper);}

    public BookShelfCondition_Selector orderByTypeAsc() {return orderBy(schema.type.orderInAscending());}

    public BookShelfCondition_Selector orderByTypeDesc() {return orderBy(schema.type.orderInDescending());}

    public BookShelfCondition_Selector orderByValueAsc() {return orderBy(schema.value.orderInAscending());}

    public BookShelfCondition_Selector orderByValueDesc() {return orderBy(schema.value.orderInDescending());}

    public BookShelfCondition_Selector orderByBookShelfAsc() {return orderBy(schema.bookShelf.orderInAscending());}

    public BookShelfCondition_Selector orderByBookShelfDesc() {return orderBy(schema.bookShelf.orderInDescending());}

    public BookShelfCondition_Selector orderByNewBookSettingAsc() {return orderBy(schema.newBookSetting.orderInAscending());}

    public BookShelfCondition_Selector orderByNewBookSettingDesc() {return orderBy(schema.newBookSetting.orderInDescending());}

    public BookShelfCondition_Selector orderByNormalizeValueAsc() {return orderBy(schema.normalizeValue.orderInAscending());}

    public BookShelfCondition_Selector orderByNormalizeValueDesc() {return orderBy(schema.normalizeValue.orderInDescending());}

    /**
     * Runs MIN(type) under the current filters and converts the cell with the column's own
     * getFromCursor, so it is read the same way this column is read for entities; for types 1, 2
     * and 4 it returns 1. A NULL cell, which SQL gives for MIN over no rows, becomes a Java null.
     */
    public Integer minByType() {
        Cursor cursor = this.executeWithColumns(schema.type.buildCallExpr("MIN"));
        try {
            // Positions the cursor on the result row; column 0 is the aggregate because it is the
            // only column requested.
            cursor.moveToFirst();
            return cursor.isNull(0)
                    ? null
                    : schema.type.getFromCursor(conn, cursor, 0);
        } finally {
            // Closing in finally releases the cursor even when reading the cell throws.
            cursor.close();
        }
    }

    /**
     * Same as minByType with MAX; for types 1, 2 and 4 it returns 4.
     */
    public Integer maxByType() {
        Cursor cursor = this.executeWithColumns(schema.type.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0)
                    ? null
                    : schema.type.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * SUM is read as a long instead of through the column's Integer conversion, since a total can
     * leave int range: two rows with type 2,000,000,000 sum to 4,000,000,000. For types 1, 2 and 4
     * it returns 7; with no matching rows SQL gives NULL, returned as null rather than 0.
     */
    public Long sumByType() {
        Cursor cursor = this.executeWithColumns(schema.type.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0)
                    ? null
                    : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * AVG is read as a double because the mean of integers is often fractional: types 1, 2 and 4
     * give 7 / 3, about 2.33. No matching rows yields null.
     */
    public Double avgByType() {
        Cursor cursor = this.executeWithColumns(schema.type.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0)
                    ? null
                    : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }
}
