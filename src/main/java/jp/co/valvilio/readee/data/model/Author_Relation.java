/*
 * Query builder over the Author table: condition methods add predicates on name, normalizeName or
 * id, and order methods add sorting on name or normalizeName. From a configured relation,
 * selector(), updater() and deleter() each build a matching operation object and pass this
 * relation to it. reload() uses that path to look an Author up again by primary key. The schema
 * field holds the column definitions that every condition and ordering reads, and the copy
 * constructor carries it over so clones keep the same schema.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class Author_Relation extends Relation<Author, Author_Relation> {

    /**
     * Column definitions for every condition and ordering, and the schema handed back through
     * getSchema() to the copy constructor and to Author_Deleter.
     */
    final Author_Schema schema;

    /**
     * Starts a relation from a connection and a schema, typically Author_Schema.INSTANCE or an
     * aliased schema.
     */
    public Author_Relation(OrmaConnection conn, Author_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Passes the source to the base class and reuses its schema object, so a copy queries the same
     * table.
     */
    public Author_Relation(Author_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Returns a new relation through the copy constructor rather than the base clone, keeping the
     * return type Author_Relation.
     */
    @Override
    public Author_Relation clone() {
        return new Author_Relation(this);
    }

    @Override
    public Author_Schema getSchema() {
        return schema;
    }

    /**
     * Re-reads a model by its primary key: builds a selector from this relation, adds
     * idEq(model.id) and returns value(); e.g. a model with id 7 gives the row whose `_id` is 7.
     * Only model.id is read, so other fields of the argument do not matter.
     */
    public Author reload(Author model) {
        return selector().idEq(model.id).value();
    }

    /**
     * The selector, updater and deleter below are each built from this relation, and the deleter
     * takes its schema from it.
     */
    @Override
    public Author_Selector selector() {
        return new Author_Selector(this);
    }

    @Override
    public Author_Updater updater() {
        return new Author_Updater(this);
    }

    @Override
    public Author_Deleter deleter() {
        return new Author_Deleter(this);
    }

    /**
     * The same condition set as Author_Deleter; the null checks take no value and carry their own
     * leading space.
     */
    public Author_Relation nameIsNull() {
        return where(schema.name, " IS NULL");
    }

    public Author_Relation nameIsNotNull() {
        return where(schema.name, " IS NOT NULL");
    }

    public Author_Relation nameEq(String value) {
        return where(schema.name, "=", value);
    }

    public Author_Relation nameNotEq(String value) {
        return where(schema.name, "<>", value);
    }

    /**
     * in(false, ...) gives membership and in(true, ...) its negation; the varargs forms below wrap
     * their array with Arrays.asList.
     */
    public Author_Relation nameIn(Collection<String> values) {
        return in(false, schema.name, values);
    }

    public Author_Relation nameNotIn(Collection<String> values) {
        return in(true, schema.name, values);
    }

    public final Author_Relation nameIn(String... values) {
        return nameIn(Arrays.asList(values));
    }

    public final Author_Relation nameNotIn(String... values) {
        return nameNotIn(Arrays.asList(values));
    }

    public Author_Relation nameLt(String value) {
        return where(schema.name, "<", value);
    }

    public Author_Relation nameLe(String value) {
        return where(schema.name, "<=", value);
    }

    public Author_Relation nameGt(String value) {
        return where(schema.name, ">", value);
    }

    public Author_Relation nameGe(String value) {
        return where(schema.name, ">=", value);
    }

    public Author_Relation normalizeNameIsNull() {
        return where(schema.normalizeName, " IS NULL");
    }

    public Author_Relation normalizeNameIsNotNull() {
        return where(schema.normalizeName, " IS NOT NULL");
    }

    public Author_Relation normalizeNameEq(String value) {
        return where(schema.normalizeName, "=", value);
    }

    public Author_Relation normalizeNameNotEq(String value) {
        return where(schema.normalizeName, "<>", value);
    }

    public Author_Relation normalizeNameIn(Collection<String> values) {
        return in(false, schema.normalizeName, values);
    }

    public Author_Relation normalizeNameNotIn(Collection<String> values) {
        return in(true, schema.normalizeName, values);
    }

    public final Author_Relation normalizeNameIn(String... values) {
        return normalizeNameIn(Arrays.asList(values));
    }

    public final Author_Relation normalizeNameNotIn(String... values) {
        return normalizeNameNotIn(Arrays.asList(values));
    }

    public Author_Relation normalizeNameLt(String value) {
        return where(schema.normalizeName, "<", value);
    }

    public Author_Relation normalizeNameLe(String value) {
        return where(schema.normalizeName, "<=", value);
    }

    public Author_Relation normalizeNameGt(String value) {
        return where(schema.normalizeName, ">", value);
    }

    public Author_Relation normalizeNameGe(String value) {
        return where(schema.normalizeName, ">=", value);
    }

    /**
     * id conditions target the `_id` primary key column; single values are primitive long, In
     * lists are boxed Long.
     */
    public Author_Relation idEq(long value) {
        return where(schema.id, "=", value);
    }

    public Author_Relation idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public Author_Relation idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public Author_Relation idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final Author_Relation idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final Author_Relation idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public Author_Relation idLt(long value) {
        return where(schema.id, "<", value);
    }

    public Author_Relation idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public Author_Relation idGt(long value) {
        return where(schema.id, ">", value);
    }

    public Author_Relation idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * Range on id from min to max through the base class's whereBetween.
     */
    public Author_Relation idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    /**
     * Ordering is available on name and normalizeName only, each through its ColumnDef's ascending
     * or descending term.
     */
    public Author_Relation orderByNameAsc() {
        return orderBy(schema.name.orderInAscending());
    }

    public Author_Relation orderByNameDesc() {
        return orderBy(schema.name.orderInDescending());
    }

    public Author_Relation orderByNormalizeNameAsc() {
        return orderBy(schema.normalizeName.orderInAscending());
    }

    public Author_Relation orderByNormalizeNameDesc() {
        return orderBy(schema.normalizeName.orderInDescending());
    }
}
