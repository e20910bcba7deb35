/*
 * Builds and runs SELECT queries on the NewBookAuthor table. It offers the same condition and
 * ordering methods as NewBookAuthor_Relation, but each returns this selector type so chains stay
 * on the query side. Conditions map a schema column and an SQL operator onto the where, in,
 * whereBetween and orderBy methods inherited from the Orma Selector base class. A selector can
 * start from a connection and schema, from another selector, or from a relation, as
 * NewBookAuthor_Relation.selector and reload do, and the schema it starts with is kept for every
 * later condition and clone.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

@SuppressWarnings({"all", "unchecked", "cast", "RedundantCast", "deprecation"})
public class NewBookAuthor_Selector extends Selector<NewBookAuthor, NewBookAuthor_Selector> {
    // Fixed for the lifetime of the selector; every condition method reads its column definitions
    // from here.
    final NewBookAuthor_Schema schema;

    public NewBookAuthor_Selector(OrmaConnection conn, NewBookAuthor_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public NewBookAuthor_Selector(NewBookAuthor_Selector selector) {
        super(selector);
        // The schema is read through the source selector's getSchema, so the copy uses the same
        // table definition.
        this.schema = selector.getSchema();
    }

    public NewBookAuthor_Selector(NewBookAuthor_Relation relation) {
        super(relation);
        // Used by NewBookAuthor_Relation.selector: the base class receives the relation, and the
        // schema comes from the relation's getter.
        this.schema = relation.getSchema();
    }

    @Override
    public NewBookAuthor_Selector clone() {
        // Delegates to the copy constructor, which sets up both the base state and the schema.
        return new NewBookAuthor_Selector(this);
    }

    @Override
    public NewBookAuthor_Schema getSchema() {
        return this.schema;
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Selector nameIsNull() {
        // Operator text with a leading space and no bound value, giving NAME IS NULL.
        return where(schema.name, " IS NULL");
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Selector nameIsNotNull() {
        return where(schema.name, " IS NOT NULL");
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Selector nameEq(String value) {
        // Adds NAME = value and returns this selector type, e.g. nameEq("A").orderByNameAsc()
        // before rows are read.
        return where(schema.name, "=", value);
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Selector nameNotEq(String value) {
        return where(schema.name, "<>", value);
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Selector nameIn(Collection<String> value) {
        // false asks the base in method for IN; nameNotIn passes true for NOT IN.
        return in(false, schema.name, value);
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Selector nameNotIn(Collection<String> value) {
        return in(true, schema.name, value);
    }

    /** @see NewBookAuthor#name */
    public final NewBookAuthor_Selector nameIn(String... value) {
        // Final varargs wrapper: Arrays.asList turns nameIn("A", "B") into a two-element list for
        // the Collection overload.
        return nameIn(Arrays.asList(value));
    }

    /** @see NewBookAuthor#name */
    public final NewBookAuthor_Selector nameNotIn(String... value) {
        return nameNotIn(Arrays.asList(value));
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Selector nameLt(String value) {
        // Compares stored NAME text using SQLite's TEXT ordering, e.g. nameLt("M") keeps names
        // that sort before "M".
        return where(schema.name, "<", value);
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Selector nameLe(String value) {
        return where(schema.name, "<=", value);
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Selector nameGt(String value) {
        return where(schema.name, ">", value);
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Selector nameGe(String value) {
        return where(schema.name, ">=", value);
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Selector normalizeNameIsNull() {
        // The normalizeName methods repeat the name operators on NORMALIZE_NAME.
        return where(schema.normalizeName, " IS NULL");
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Selector normalizeNameIsNotNull() {
        return where(schema.normalizeName, " IS NOT NULL");
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Selector normalizeNameEq(String value) {
        return where(schema.normalizeName, "=", value);
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Selector normalizeNameNotEq(String value) {
        return where(schema.normalizeName, "<>", value);
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Selector normalizeNameIn(Collection<String> value) {
        return in(false, schema.normalizeName, value);
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Selector normalizeNameNotIn(Collection<String> value) {
        return in(true, schema.normalizeName, value);
    }

    /** @see NewBookAuthor#normalizeName */
    public final NewBookAuthor_Selector normalizeNameIn(String... value) {
        return normalizeNameIn(Arrays.asList(value));
    }

    /** @see NewBookAuthor#normalizeName */
    public final NewBookAuthor_Selector normalizeNameNotIn(String... value) {
        return normalizeNameNotIn(Arrays.asList(value));
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Selector normalizeNameLt(String value) {
        return where(schema.normalizeName, "<", value);
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Selector normalizeNameLe(String value) {
        return where(schema.normalizeName, "<=", value);
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Selector normalizeNameGt(String value) {
        return where(schema.normalizeName, ">", value);
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Selector normalizeNameGe(String value) {
        return where(schema.normalizeName, ">=", value);
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Selector idEq(long value) {
        // Takes a primitive long, so reload's idEq(model.id) passes the raw id; the In forms take
        // boxed Long values.
        return where(schema.id, "=", value);
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Selector idIn(Collection<Long> value) {
        return in(false, schema.id, value);
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Selector idNotIn(Collection<Long> value) {
        return in(true, schema.id, value);
    }

    /** @see NewBookAuthor#id */
    public final NewBookAuthor_Selector idIn(Long... value) {
        // idIn(1L, 2L) becomes a list of two ids passed to the Collection overload.
        return idIn(Arrays.asList(value));
    }

    /** @see NewBookAuthor#id */
    public final NewBookAuthor_Selector idNotIn(Long... value) {
        return idNotIn(Arrays.asList(value));
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Selector idBetween(long lf1, long rg1) {
        // Both bounds go to whereBetween on _id, e.g. idBetween(10, 20) with 10 as the lower and
        // 20 as the upper bound.
        return whereBetween(schema.id, lf1, rg1);
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Selector orderByNameAsc() {
        // Ascending order on NAME through the column's ordering term.
        return orderBy(schema.name.orderInAscending());
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Selector orderByNameDesc() {
        return orderBy(schema.name.orderInDescending());
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Selector orderByNormalizeNameAsc() {
        // Ordering helpers are declared only for the two text columns; none is declared here for
        // id or the dates.
        return orderBy(schema.normalizeName.orderInAscending());
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Selector orderByNormalizeNameDesc() {
        return orderBy(schema.normalizeName.orderInDescending());
    }

}
