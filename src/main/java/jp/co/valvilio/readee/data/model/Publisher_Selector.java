/*
 * Builds SELECT queries over the Publisher table. Filter methods add conditions on NAME or _id,
 * the order methods sort by NAME, and each returns this selector for chaining. A selector can be
 * made from a connection and a schema, from another selector (as clone does) or from a
 * Publisher_Relation (as that class's selector and reload do). Column definitions come from the
 * schema field, which every constructor sets.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

public class Publisher_Selector extends Selector<jp.co.valvilio.readee.data.model.Publisher, Publisher_Selector> {
    /**
     * Column definitions used by every filter and order method; each constructor sets this field
     * once.
     */
    final Publisher_Schema schema;

    public Publisher_Selector(OrmaConnection conn, Publisher_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone; the schema is taken from the source selector.
     */
    public Publisher_Selector(Publisher_Selector rel) {
        super(rel);
        this.schema = rel.getSchema();
    }

    /**
     * Used by Publisher_Relation.selector, and through it by reload; the relation's schema is
     * reused.
     */
    public Publisher_Selector(Publisher_Relation rel) {
        super(rel);
        this.schema = rel.getSchema();
    }

    /**
     * Returns a new selector built by the copy constructor rather than by Object.clone.
     */
    @Override
    public Publisher_Selector clone() {
        return new Publisher_Selector(this);
    }

    @Override
    public Publisher_Schema getSchema() {
        return schema;
    }

    /**
     * Only the operator text is passed, with no bound value, unlike the comparison filters.
     */
    public Publisher_Selector nameIsNull() {
        return where(schema.name, " IS NULL");
    }

    public Publisher_Selector nameIsNotNull() {
        return where(schema.name, " IS NOT NULL");
    }

    public Publisher_Selector nameEq(java.lang.String value) {
        return where(schema.name, "=", value);
    }

    public Publisher_Selector nameNotEq(java.lang.String value) {
        return where(schema.name, "<>", value);
    }

    /**
     * in(false, ...) is the inclusion test; nameNotIn passes true for its negation.
     */
    public Publisher_Selector nameIn(java.util.Collection<java.lang.String> values) {
        return in(false, schema.name, values);
    }

    public Publisher_Selector nameNotIn(java.util.Collection<java.lang.String> values) {
        return in(true, schema.name, values);
    }

    /**
     * @see #nameIn(java.util.Collection)
     */
    public final Publisher_Selector nameIn(java.lang.String... values) {
        // Arrays.asList turns the varargs into the Collection overload, so both forms give the
        // same condition.
        return nameIn(java.util.Arrays.asList(values));
    }

    /**
     * @see #nameNotIn(java.util.Collection)
     */
    public final Publisher_Selector nameNotIn(java.lang.String... values) {
        return nameNotIn(java.util.Arrays.asList(values));
    }

    public Publisher_Selector nameLt(java.lang.String value) {
        return where(schema.name, "<", value);
    }

    public Publisher_Selector nameLe(java.lang.String value) {
        return where(schema.name, "<=", value);
    }

    public Publisher_Selector nameGt(java.lang.String value) {
        return where(schema.name, ">", value);
    }

    public Publisher_Selector nameGe(java.lang.String value) {
        return where(schema.name, ">=", value);
    }

    /**
     * The id filters take a primitive long; Publisher_Relation.reload uses idEq to find one row by
     * its key.
     */
    public Publisher_Selector idEq(long value) {
        return where(schema.id, "=", value);
    }

    public Publisher_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public Publisher_Selector idIn(java.util.Collection<java.lang.Long> values) {
        return in(false, schema.id, values);
    }

    public Publisher_Selector idNotIn(java.util.Collection<java.lang.Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * @see #idIn(java.util.Collection)
     */
    public final Publisher_Selector idIn(java.lang.Long... values) {
        // Boxed Long varargs are needed so that Arrays.asList yields a Collection<Long>.
        return idIn(java.util.Arrays.asList(values));
    }

    /**
     * @see #idNotIn(java.util.Collection)
     */
    public final Publisher_Selector idNotIn(java.lang.Long... values) {
        return idNotIn(java.util.Arrays.asList(values));
    }

    public Publisher_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    public Publisher_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public Publisher_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    public Publisher_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * min and max go unchanged to whereBetween as the bounds of one condition on _id.
     */
    public Publisher_Selector idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    /**
     * An ORDER_BY clause for the column `NAME` in ascending order.
     */
    public Publisher_Selector orderByNameAsc() {
        // The ordering term comes from the NAME column definition; only NAME has ordering helpers
        // in this class.
        return orderBy(schema.name.orderInAscending());
    }

    /**
     * An ORDER_BY clause for the column `NAME` in descending order.
     */
    public Publisher_Selector orderByNameDesc() {
        return orderBy(schema.name.orderInDescending());
    }

}
