/*
 * Holds a chainable query over the Publisher table, from which selectors, updaters and deleters
 * are built. Filter and order methods add to it. The selector, updater and deleter methods each
 * build a new object from this relation, which shares its schema. clone goes through the copy
 * constructor. reload looks a row up again by id through a new selector.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

public class Publisher_Relation extends Relation<jp.co.valvilio.readee.data.model.Publisher, Publisher_Relation> {
    /**
     * Column definitions shared with every selector, updater and deleter built from this relation.
     */
    final Publisher_Schema schema;

    public Publisher_Relation(OrmaConnection conn, Publisher_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone; the schema is read from the source, so both relations point
     * at the same column definitions.
     */
    public Publisher_Relation(Publisher_Relation rel) {
        super(rel);
        this.schema = rel.getSchema();
    }

    /**
     * Returns a new Publisher_Relation built by the copy constructor rather than by Object.clone.
     */
    @Override
    public Publisher_Relation clone() {
        return new Publisher_Relation(this);
    }

    @Override
    public Publisher_Schema getSchema() {
        return schema;
    }

    /**
     * Builds a selector from this relation, adds an equality test on _id and asks for its value.
     * Only model.id is read, so the other fields of the argument play no part.
     */
    public Publisher reload(Publisher model) {
        return selector().idEq(model.id).value();
    }

    /**
     * Each call makes a new Publisher_Selector from this relation; updater and deleter below
     * follow the same pattern with their own types.
     */
    @Override
    public Publisher_Selector selector() {
        return new Publisher_Selector(this);
    }

    @Override
    public Publisher_Updater updater() {
        return new Publisher_Updater(this);
    }

    @Override
    public Publisher_Deleter deleter() {
        return new Publisher_Deleter(this);
    }

    /**
     * Passes only the operator text, with no bound value, unlike the comparison filters.
     */
    public Publisher_Relation nameIsNull() {
        return where(schema.name, " IS NULL");
    }

    public Publisher_Relation nameIsNotNull() {
        return where(schema.name, " IS NOT NULL");
    }

    public Publisher_Relation nameEq(java.lang.String value) {
        return where(schema.name, "=", value);
    }

    public Publisher_Relation nameNotEq(java.lang.String value) {
        return where(schema.name, "<>", value);
    }

    /**
     * in(false, ...) is the inclusion test; nameNotIn passes true for the negated form.
     */
    public Publisher_Relation nameIn(java.util.Collection<java.lang.String> values) {
        return in(false, schema.name, values);
    }

    public Publisher_Relation nameNotIn(java.util.Collection<java.lang.String> values) {
        return in(true, schema.name, values);
    }

    /**
     * @see #nameIn(java.util.Collection)
     */
    public final Publisher_Relation nameIn(java.lang.String... values) {
        return nameIn(java.util.Arrays.asList(values));
    }

    /**
     * @see #nameNotIn(java.util.Collection)
     */
    public final Publisher_Relation nameNotIn(java.lang.String... values) {
        return nameNotIn(java.util.Arrays.asList(values));
    }

    public Publisher_Relation nameLt(java.lang.String value) {
        return where(schema.name, "<", value);
    }

    public Publisher_Relation nameLe(java.lang.String value) {
        return where(schema.name, "<=", value);
    }

    public Publisher_Relation nameGt(java.lang.String value) {
        return where(schema.name, ">", value);
    }

    public Publisher_Relation nameGe(java.lang.String value) {
        return where(schema.name, ">=", value);
    }

    /**
     * _id filters take a primitive long, so no null test is offered for the key column.
     */
    public Publisher_Relation idEq(long value) {
        return where(schema.id, "=", value);
    }

    public Publisher_Relation idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public Publisher_Relation idIn(java.util.Collection<java.lang.Long> values) {
        return in(false, schema.id, values);
    }

    public Publisher_Relation idNotIn(java.util.Collection<java.lang.Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * @see #idIn(java.util.Collection)
     */
    public final Publisher_Relation idIn(java.lang.Long... values) {
        return idIn(java.util.Arrays.asList(values));
    }

    /**
     * @see #idNotIn(java.util.Collection)
     */
    public final Publisher_Relation idNotIn(java.lang.Long... values) {
        return idNotIn(java.util.Arrays.asList(values));
    }

    public Publisher_Relation idLt(long value) {
        return where(schema.id, "<", value);
    }

    public Publisher_Relation idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public Publisher_Relation idGt(long value) {
        return where(schema.id, ">", value);
    }

    public Publisher_Relation idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * min and max go unchanged to whereBetween as the two bounds of one condition.
     */
    public Publisher_Relation idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    /**
     * An ORDER_BY clause for the column `NAME` in ascending order.
     */
    public Publisher_Relation orderByNameAsc() {
        // The ordering term comes from the NAME column definition in the schema; this class has
        // ordering helpers only for NAME.
        return orderBy(schema.name.orderInAscending());
    }

    /**
     * An ORDER_BY clause for the column `NAME` in descending order.
     */
    public Publisher_Relation orderByNameDesc() {
        // Same as orderByNameAsc, but uses the column's descending ordering term.
        return orderBy(schema.name.orderInDescending());
    }

}
