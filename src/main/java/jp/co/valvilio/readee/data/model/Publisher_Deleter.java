/*
 * Builds DELETE conditions for the Publisher table. Each filter method adds one condition on the
 * NAME or _id column and returns this deleter, so filters can be chained. The column definitions
 * come from the Publisher_Schema held in the schema field. A deleter is made either from a
 * connection and a schema, or from a Publisher_Relation, whose deleter method passes itself in.
 * The date columns and NORMALIZE_NAME have no filter methods in this class.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

public class Publisher_Deleter extends Deleter<jp.co.valvilio.readee.data.model.Publisher, Publisher_Deleter> {
    /**
     * Column definitions used by every filter method; each constructor sets this field once.
     */
    final Publisher_Schema schema;

    public Publisher_Deleter(OrmaConnection conn, Publisher_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Takes the relation's schema, so conditions built here name the same columns as the relation.
     */
    public Publisher_Deleter(Publisher_Relation relation) { super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public Publisher_Schema getSchema() { return schema; }

    /**
     * Unlike the comparison filters, this passes only the operator text, with no value to bind.
     */
    public Publisher_Deleter nameIsNull() {
        return where(schema.name, " IS NULL");
    }

    public Publisher_Deleter nameIsNotNull() {
        return where(schema.name, " IS NOT NULL");
    }

    public Publisher_Deleter nameEq(java.lang.String value) {
        return where(schema.name, "=", value);
    }

    public Publisher_Deleter nameNotEq(java.lang.String value) {
        return where(schema.name, "<>", value);
    }

    /**
     * in(false, ...) builds the inclusion test; nameNotIn below passes true for its negation on
     * the same column.
     */
    public Publisher_Deleter nameIn(java.util.Collection<java.lang.String> values) {
        return in(false, schema.name, values);
    }

    public Publisher_Deleter nameNotIn(java.util.Collection<java.lang.String> values) {
        return in(true, schema.name, values);
    }

    /**
     * @see #nameIn(java.util.Collection)
     */
    public final Publisher_Deleter nameIn(java.lang.String... values) {
        // Wraps the varargs array with Arrays.asList, so nameIn("a", "b") gives the same condition
        // as nameIn(Arrays.asList("a", "b")).
        return nameIn(java.util.Arrays.asList(values));
    }

    /**
     * @see #nameNotIn(java.util.Collection)
     */
    public final Publisher_Deleter nameNotIn(java.lang.String... values) {
        return nameNotIn(java.util.Arrays.asList(values));
    }

    /**
     * NAME is a TEXT column bound with a String, so these comparisons order by text, not by
     * number.
     */
    public Publisher_Deleter nameLt(java.lang.String value) {
        return where(schema.name, "<", value);
    }

    public Publisher_Deleter nameLe(java.lang.String value) {
        return where(schema.name, "<=", value);
    }

    public Publisher_Deleter nameGt(java.lang.String value) {
        return where(schema.name, ">", value);
    }

    public Publisher_Deleter nameGe(java.lang.String value) {
        return where(schema.name, ">=", value);
    }

    /**
     * The id filters take a primitive long, which cannot be null; there is no null test for _id,
     * the INTEGER primary key.
     */
    public Publisher_Deleter idEq(long value) {
        return where(schema.id, "=", value);
    }

    public Publisher_Deleter idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public Publisher_Deleter idIn(java.util.Collection<java.lang.Long> values) {
        return in(false, schema.id, values);
    }

    public Publisher_Deleter idNotIn(java.util.Collection<java.lang.Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * @see #idIn(java.util.Collection)
     */
    public final Publisher_Deleter idIn(java.lang.Long... values) {
        // Boxed Long varargs are used because Arrays.asList must produce the Collection<Long> that
        // idIn expects.
        return idIn(java.util.Arrays.asList(values));
    }

    /**
     * @see #idNotIn(java.util.Collection)
     */
    public final Publisher_Deleter idNotIn(java.lang.Long... values) {
        return idNotIn(java.util.Arrays.asList(values));
    }

    public Publisher_Deleter idLt(long value) {
        return where(schema.id, "<", value);
    }

    public Publisher_Deleter idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public Publisher_Deleter idGt(long value) {
        return where(schema.id, ">", value);
    }

    public Publisher_Deleter idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * Passes min and then max, unchanged, to whereBetween as the two bounds of a single condition
     * on _id.
     */
    public Publisher_Deleter idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }


}
