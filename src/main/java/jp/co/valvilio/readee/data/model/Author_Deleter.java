/*
 * Builds a DELETE against the Author table, with conditions narrowed only on name, normalizeName
 * and id. Each condition method hands its column definition from the schema, an operator and, for
 * most, a value to the library base class, then returns the deleter so calls can be chained. A
 * deleter starts either from a bare connection and schema or from an Author_Relation, and in the
 * second case it reads its schema from that relation. The varargs overloads only wrap their array
 * and call the Collection versions, so both forms behave the same.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class Author_Deleter extends Deleter<Author, Author_Deleter> {

    /**
     * Source of every column used below, so the conditions name the columns of the same schema the
     * relation or caller supplied.
     */
    final Author_Schema schema;

    /**
     * Entry point that does not go through a relation: the caller supplies the connection and the
     * schema to use.
     */
    public Author_Deleter(OrmaConnection conn, Author_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Used by Author_Relation.deleter(): the relation goes to the base class and the schema is
     * read back from it, so both share one schema object.
     */
    public Author_Deleter(Author_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public Author_Schema getSchema() {
        return schema;
    }

    /**
     * The null checks take no value, and their operator text carries its own leading space.
     */
    public Author_Deleter nameIsNull() {
        return where(schema.name, " IS NULL");
    }

    public Author_Deleter nameIsNotNull() {
        return where(schema.name, " IS NOT NULL");
    }

    public Author_Deleter nameEq(String value) {
        return where(schema.name, "=", value);
    }

    public Author_Deleter nameNotEq(String value) {
        return where(schema.name, "<>", value);
    }

    /**
     * in(false, ...) asks for membership and in(true, ...) for its negation, and the normalizeName
     * and id forms use the same pair.
     */
    public Author_Deleter nameIn(Collection<String> values) {
        return in(false, schema.name, values);
    }

    public Author_Deleter nameNotIn(Collection<String> values) {
        return in(true, schema.name, values);
    }

    /**
     * Wraps the array with Arrays.asList and defers to the Collection overload, e.g. nameIn("a",
     * "b") calls nameIn with a two-item list.
     */
    public final Author_Deleter nameIn(String... values) {
        return nameIn(Arrays.asList(values));
    }

    public final Author_Deleter nameNotIn(String... values) {
        return nameNotIn(Arrays.asList(values));
    }

    public Author_Deleter nameLt(String value) {
        return where(schema.name, "<", value);
    }

    public Author_Deleter nameLe(String value) {
        return where(schema.name, "<=", value);
    }

    public Author_Deleter nameGt(String value) {
        return where(schema.name, ">", value);
    }

    public Author_Deleter nameGe(String value) {
        return where(schema.name, ">=", value);
    }

    public Author_Deleter normalizeNameIsNull() {
        return where(schema.normalizeName, " IS NULL");
    }

    public Author_Deleter normalizeNameIsNotNull() {
        return where(schema.normalizeName, " IS NOT NULL");
    }

    public Author_Deleter normalizeNameEq(String value) {
        return where(schema.normalizeName, "=", value);
    }

    public Author_Deleter normalizeNameNotEq(String value) {
        return where(schema.normalizeName, "<>", value);
    }

    public Author_Deleter normalizeNameIn(Collection<String> values) {
        return in(false, schema.normalizeName, values);
    }

    public Author_Deleter normalizeNameNotIn(Collection<String> values) {
        return in(true, schema.normalizeName, values);
    }

    public final Author_Deleter normalizeNameIn(String... values) {
        return normalizeNameIn(Arrays.asList(values));
    }

    public final Author_Deleter normalizeNameNotIn(String... values) {
        return normalizeNameNotIn(Arrays.asList(values));
    }

    public Author_Deleter normalizeNameLt(String value) {
        return where(schema.normalizeName, "<", value);
    }

    public Author_Deleter normalizeNameLe(String value) {
        return where(schema.normalizeName, "<=", value);
    }

    public Author_Deleter normalizeNameGt(String value) {
        return where(schema.normalizeName, ">", value);
    }

    public Author_Deleter normalizeNameGe(String value) {
        return where(schema.normalizeName, ">=", value);
    }

    /**
     * Here id is the `_id` primary key: the single-value forms take a primitive long, while the In
     * forms take boxed Long values.
     */
    public Author_Deleter idEq(long value) {
        return where(schema.id, "=", value);
    }

    public Author_Deleter idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public Author_Deleter idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public Author_Deleter idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final Author_Deleter idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final Author_Deleter idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public Author_Deleter idLt(long value) {
        return where(schema.id, "<", value);
    }

    public Author_Deleter idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public Author_Deleter idGt(long value) {
        return where(schema.id, ">", value);
    }

    public Author_Deleter idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * Limits the deletion to ids from min to max through the base class's whereBetween.
     */
    public Author_Deleter idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }
}
