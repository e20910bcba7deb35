/*
 * Builds chained query conditions over the NewBookAuthor table and hands them to selector, updater
 * and deleter objects that run the statements. Each condition method pairs a column definition
 * from the schema field with an SQL operator and passes it to the where, in, whereBetween or
 * orderBy methods inherited from the Orma Relation base class. The schema is fixed at construction
 * and carried into every clone and derived object, so column references resolve against the same
 * table definition. reload shows the usual path: the relation becomes a selector, gets an id
 * condition and yields one row.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

@SuppressWarnings({"all", "unchecked", "cast", "RedundantCast", "deprecation"})
public class NewBookAuthor_Relation extends Relation<NewBookAuthor, NewBookAuthor_Relation> {
    // Every condition below reads its column definitions from this field. It is final and set in
    // both constructors, so a relation never changes schema after it is created.
    final NewBookAuthor_Schema schema;

    public NewBookAuthor_Relation(OrmaConnection conn, NewBookAuthor_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    // Copy constructor: the base class receives the whole source relation, and the schema is read
    // through the source's getSchema.
    public NewBookAuthor_Relation(NewBookAuthor_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public NewBookAuthor_Relation clone() {
        // Routes through the copy constructor, so the clone gets the source's schema along with
        // whatever the base copy constructor carries over.
        return new NewBookAuthor_Relation(this);
    }

    @Override
    public NewBookAuthor_Schema getSchema() {
        return this.schema;
    }

    public NewBookAuthor reload(NewBookAuthor model) {
        // Re-reads a row by the model's primary key: it takes a new selector built from this
        // relation, narrows it with idEq on model.id, then calls value() to read the match. The
        // model must be non-null because its id field is read directly. The selector is seeded
        // from this relation, not from the bare table.
        return selector().idEq(model.id).value();
    }

    @Override
    public NewBookAuthor_Selector selector() {
        // Each call builds a new selector from this relation. The returned object runs the SELECT.
        return new NewBookAuthor_Selector(this);
    }

    @Override
    public NewBookAuthor_Updater updater() {
        // Same pattern as selector: a new updater seeded from this relation.
        return new NewBookAuthor_Updater(this);
    }

    @Override
    public NewBookAuthor_Deleter deleter() {
        // A new deleter seeded from this relation; the deleter, not the relation, performs the
        // removal.
        return new NewBookAuthor_Deleter(this);
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Relation nameIsNull() {
        // The operator string carries its own leading space and no value is passed, so the clause
        // reads NAME IS NULL with nothing bound.
        return where(schema.name, " IS NULL");
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Relation nameIsNotNull() {
        return where(schema.name, " IS NOT NULL");
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Relation nameEq(String value) {
        // Adds NAME = value and returns this relation type so calls chain, e.g.
        // nameEq("A").orderByNameAsc().
        return where(schema.name, "=", value);
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Relation nameNotEq(String value) {
        return where(schema.name, "<>", value);
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Relation nameIn(Collection<String> value) {
        // The boolean picks the form: false here for IN, and true in nameNotIn for NOT IN.
        return in(false, schema.name, value);
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Relation nameNotIn(Collection<String> value) {
        return in(true, schema.name, value);
    }

    /** @see NewBookAuthor#name */
    public final NewBookAuthor_Relation nameIn(String... value) {
        // Final varargs form that wraps the array with Arrays.asList and defers to the Collection
        // overload, so nameIn("A", "B") is handled like a two-element list.
        return nameIn(Arrays.asList(value));
    }

    /** @see NewBookAuthor#name */
    public final NewBookAuthor_Relation nameNotIn(String... value) {
        return nameNotIn(Arrays.asList(value));
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Relation nameLt(String value) {
        // Compares the stored NAME text using SQLite's rules for TEXT values, e.g. nameLt("M")
        // keeps names that sort before "M".
        return where(schema.name, "<", value);
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Relation nameLe(String value) {
        return where(schema.name, "<=", value);
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Relation nameGt(String value) {
        return where(schema.name, ">", value);
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Relation nameGe(String value) {
        return where(schema.name, ">=", value);
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Relation normalizeNameIsNull() {
        // Same operators as the name methods, applied to NORMALIZE_NAME, which has its own index
        // in the schema.
        return where(schema.normalizeName, " IS NULL");
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Relation normalizeNameIsNotNull() {
        return where(schema.normalizeName, " IS NOT NULL");
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Relation normalizeNameEq(String value) {
        return where(schema.normalizeName, "=", value);
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Relation normalizeNameNotEq(String value) {
        return where(schema.normalizeName, "<>", value);
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Relation normalizeNameIn(Collection<String> value) {
        return in(false, schema.normalizeName, value);
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Relation normalizeNameNotIn(Collection<String> value) {
        return in(true, schema.normalizeName, value);
    }

    /** @see NewBookAuthor#normalizeName */
    public final NewBookAuthor_Relation normalizeNameIn(String... value) {
        return normalizeNameIn(Arrays.asList(value));
    }

    /** @see NewBookAuthor#normalizeName */
    public final NewBookAuthor_Relation normalizeNameNotIn(String... value) {
        return normalizeNameNotIn(Arrays.asList(value));
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Relation normalizeNameLt(String value) {
        return where(schema.normalizeName, "<", value);
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Relation normalizeNameLe(String value) {
        return where(schema.normalizeName, "<=", value);
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Relation normalizeNameGt(String value) {
        return where(schema.normalizeName, ">", value);
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Relation normalizeNameGe(String value) {
        return where(schema.normalizeName, ">=", value);
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Relation idEq(long value) {
        // The id methods take a primitive long, so they cannot express a null id; the In and NotIn
        // forms take boxed Long values instead.
        return where(schema.id, "=", value);
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Relation idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Relation idIn(Collection<Long> value) {
        return in(false, schema.id, value);
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Relation idNotIn(Collection<Long> value) {
        return in(true, schema.id, value);
    }

    /** @see NewBookAuthor#id */
    public final NewBookAuthor_Relation idIn(Long... value) {
        // Arrays.asList on a Long array, so idIn(1L, 2L) becomes a list of two ids passed to the
        // Collection overload.
        return idIn(Arrays.asList(value));
    }

    /** @see NewBookAuthor#id */
    public final NewBookAuthor_Relation idNotIn(Long... value) {
        return idNotIn(Arrays.asList(value));
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Relation idLt(long value) {
        return where(schema.id, "<", value);
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Relation idLe(long value) {
        return where(schema.id, "<=", value);
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Relation idGt(long value) {
        return where(schema.id, ">", value);
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Relation idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /** @see NewBookAuthor#id */
    public NewBookAuthor_Relation idBetween(long lf1, long rg1) {
        // Both bounds go to the base class whereBetween against the _id column, e.g. idBetween(10,
        // 20) with 10 as the lower and 20 as the upper bound.
        return whereBetween(schema.id, lf1, rg1);
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Relation orderByNameAsc() {
        // Sorts by the ascending ordering term that the NAME column definition supplies.
        return orderBy(schema.name.orderInAscending());
    }

    /** @see NewBookAuthor#name */
    public NewBookAuthor_Relation orderByNameDesc() {
        return orderBy(schema.name.orderInDescending());
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Relation orderByNormalizeNameAsc() {
        // Ordering helpers are declared only for the two text columns. None is declared here for
        // id or the date columns.
        return orderBy(schema.normalizeName.orderInAscending());
    }

    /** @see NewBookAuthor#normalizeName */
    public NewBookAuthor_Relation orderByNormalizeNameDesc() {
        return orderBy(schema.normalizeName.orderInDescending());
    }

}
