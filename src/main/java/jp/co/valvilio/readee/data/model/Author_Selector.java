/*
 * Builds filtered, ordered SELECT queries over Author rows on top of the Orma Selector base. It
 * filters on the name, normalizeName and id columns and sorts on the two name columns. Each method
 * passes a column from the shared schema, with an SQL operator or a value list, to the base where,
 * in, whereBetween or orderBy helper. It returns the result typed as Author_Selector, so calls
 * chain. A selector can start from a connection and schema, from another selector, or from an
 * Author_Relation, and it keeps that schema for every column lookup.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class Author_Selector extends Selector<Author, Author_Selector> {

    /**
     * Column definitions that every condition and ordering here reads. The field is set once in
     * each constructor and returned by getSchema.
     */
    final Author_Schema schema;

    public Author_Selector(OrmaConnection conn, Author_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone. The base copy is made by super(selector), and the schema
     * field is taken from the source, so both selectors point to the same schema object.
     */
    public Author_Selector(Author_Selector selector) {
        super(selector);
        this.schema = selector.getSchema();
    }

    /**
     * Starts a selector from a relation and takes the relation's schema, so the column fields
     * resolve against the same table definition.
     */
    public Author_Selector(Author_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public Author_Selector clone() {
        return new Author_Selector(this);
    }

    @Override
    public Author_Schema getSchema() {
        return schema;
    }


    /**
     * The operator string carries its own leading space and binds no value. Use this pair rather
     * than nameEq to find NULL, because an SQL = comparison is never true for NULL.
     */
    public Author_Selector nameIsNull() {
        return where(schema.name, " IS NULL");
    }

    public Author_Selector nameIsNotNull() {
        return where(schema.name, " IS NOT NULL");
    }

    public Author_Selector nameEq(String name) {
        return where(schema.name, "=", name);
    }

    public Author_Selector nameNotEq(String name) {
        return where(schema.name, "<>", name);
    }

    /**
     * The boolean picks the form: false builds IN and true builds NOT IN, as nameNotIn below
     * shows.
     */
    public Author_Selector nameIn(Collection<String> name) {
        return in(false, schema.name, name);
    }

    public Author_Selector nameNotIn(Collection<String> name) {
        return in(true, schema.name, name);
    }

    /**
     * Wraps the array with Arrays.asList, which gives a fixed-size view rather than a copy, and
     * hands it to the Collection overload. A null array reference throws NullPointerException
     * there.
     */
    public final Author_Selector nameIn(String... name) {
        return nameIn(Arrays.asList(name));
    }

    public final Author_Selector nameNotIn(String... name) {
        return nameNotIn(Arrays.asList(name));
    }

    public Author_Selector nameLt(String name) {
        return where(schema.name, "<", name);
    }

    public Author_Selector nameLe(String name) {
        return where(schema.name, "<=", name);
    }

    public Author_Selector nameGt(String name) {
        return where(schema.name, ">", name);
    }

    public Author_Selector nameGe(String name) {
        return where(schema.name, ">=", name);
    }

    public Author_Selector normalizeNameIsNull() {
        return where(schema.normalizeName, " IS NULL");
    }

    public Author_Selector normalizeNameIsNotNull() {
        return where(schema.normalizeName, " IS NOT NULL");
    }

    public Author_Selector normalizeNameEq(String normalizeName) {
        return where(schema.normalizeName, "=", normalizeName);
    }

    public Author_Selector normalizeNameNotEq(String normalizeName) {
        return where(schema.normalizeName, "<>", normalizeName);
    }

    public Author_Selector normalizeNameIn(Collection<String> normalizeName) {
        return in(false, schema.normalizeName, normalizeName);
    }

    public Author_Selector normalizeNameNotIn(Collection<String> normalizeName) {
        return in(true, schema.normalizeName, normalizeName);
    }

    public final Author_Selector normalizeNameIn(String... normalizeName) {
        return normalizeNameIn(Arrays.asList(normalizeName));
    }

    public final Author_Selector normalizeNameNotIn(String... normalizeName) {
        return normalizeNameNotIn(Arrays.asList(normalizeName));
    }

    public Author_Selector normalizeNameLt(String normalizeName) {
        return where(schema.normalizeName, "<", normalizeName);
    }

    public Author_Selector normalizeNameLe(String normalizeName) {
        return where(schema.normalizeName, "<=", normalizeName);
    }

    public Author_Selector normalizeNameGt(String normalizeName) {
        return where(schema.normalizeName, ">", normalizeName);
    }

    public Author_Selector normalizeNameGe(String normalizeName) {
        return where(schema.normalizeName, ">=", normalizeName);
    }

    /**
     * id conditions take a primitive long, so null cannot be passed. The Long varargs and
     * Collection forms below accept boxed values.
     */
    public Author_Selector idEq(long id) {
        return where(schema.id, "=", id);
    }

    public Author_Selector idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public Author_Selector idIn(Collection<Long> id) {
        return in(false, schema.id, id);
    }

    public Author_Selector idNotIn(Collection<Long> id) {
        return in(true, schema.id, id);
    }

    public final Author_Selector idIn(Long... id) {
        return idIn(Arrays.asList(id));
    }

    public final Author_Selector idNotIn(Long... id) {
        return idNotIn(Arrays.asList(id));
    }

    public Author_Selector idLt(long id) {
        return where(schema.id, "<", id);
    }

    public Author_Selector idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public Author_Selector idGt(long id) {
        return where(schema.id, ">", id);
    }

    public Author_Selector idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * Adds a range on id through whereBetween, with min before max. For example, idBetween(10, 20)
     * asks for ids from 10 up to 20.
     */
    public Author_Selector idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    /**
     * Ordering is offered only for the two name columns, not for id. Each method adds a term built
     * from the column's ascending or descending helper.
     */
    public Author_Selector orderByNameAsc() {
        return orderBy(schema.name.orderInAscending());
    }

    public Author_Selector orderByNameDesc() {
        return orderBy(schema.name.orderInDescending());
    }

    public Author_Selector orderByNormalizeNameAsc() {
        return orderBy(schema.normalizeName.orderInAscending());
    }

    public Author_Selector orderByNormalizeNameDesc() {
        return orderBy(schema.normalizeName.orderInDescending());
    }


}
