/*
 * Builds UPDATE statements for the Publisher table. The four setters put new column values into
 * the inherited contents, keyed by the column name in backticks. The filter methods add conditions
 * on NAME or _id that pick which rows change. Setters and filters both return this updater, so
 * they chain. The Timestamp setters store NTimestampAdapter text, the same form Publisher_Schema
 * writes on insert. _id has no setter here.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

public class Publisher_Updater extends Updater<jp.co.valvilio.readee.data.model.Publisher, Publisher_Updater> {
    /**
     * Column definitions used by the filter methods; the setters use literal column names instead.
     */
    final Publisher_Schema schema;

    public Publisher_Updater(OrmaConnection conn, Publisher_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Takes the relation's schema, so filters here name the same columns;
     * Publisher_Relation.updater passes itself in.
     */
    public Publisher_Updater(Publisher_Relation target) { super(target);
        this.schema = target.getSchema();
    }

    @Override
    public Publisher_Schema getSchema() { return schema; }

    /** Set the `NAME` value to update */
    public Publisher_Updater name(java.lang.String value) {
        // A null value goes through putNull, so the update sets the column to NULL.
        if (value == null) {
            contents.putNull("`NAME`");
        } else {
            // The key carries backticks, the same escaped form as the column names in the schema's
            // SQL.
            contents.put("`NAME`", value);
        }
        return this;
    }

    /** Set the `REGISTER_DATE` value to update */
    public Publisher_Updater registerDate(java.sql.Timestamp value) {
        // A null Timestamp becomes NULL without reaching NTimestampAdapter.
        if (value == null) {
            contents.putNull("`REGISTER_DATE`");
        } else {
            // Serialized with NTimestampAdapter, the same conversion Publisher_Schema uses for
            // REGISTER_DATE in bindArgs and getSerialized, so stored text stays in one form.
            contents.put("`REGISTER_DATE`", NTimestampAdapter.serialize(value));
        }
        return this;
    }

    /** Set the `UPDATE_DATE` value to update */
    public Publisher_Updater updateDate(java.sql.Timestamp value) {
        // Same handling as registerDate, applied to the UPDATE_DATE column.
        if (value == null) {
            contents.putNull("`UPDATE_DATE`");
        } else {
            contents.put("`UPDATE_DATE`", NTimestampAdapter.serialize(value));
        }
        return this;
    }

    /** Set the `NORMALIZE_NAME` value to update */
    public Publisher_Updater normalizeName(java.lang.String value) {
        // NORMALIZE_NAME can be set here, though none of the filter methods below test it.
        if (value == null) {
            contents.putNull("`NORMALIZE_NAME`");
        } else {
            contents.put("`NORMALIZE_NAME`", value);
        }
        return this;
    }

    /**
     * Filters choose which rows the update changes; only the operator text is passed, with no
     * bound value.
     */
    public Publisher_Updater nameIsNull() {
        return where(schema.name, " IS NULL");
    }

    public Publisher_Updater nameIsNotNull() {
        return where(schema.name, " IS NOT NULL");
    }

    public Publisher_Updater nameEq(java.lang.String value) {
        return where(schema.name, "=", value);
    }

    public Publisher_Updater nameNotEq(java.lang.String value) {
        return where(schema.name, "<>", value);
    }

    /**
     * in(false, ...) is the inclusion test; nameNotIn passes true for the negated form.
     */
    public Publisher_Updater nameIn(java.util.Collection<java.lang.String> values) {
        return in(false, schema.name, values);
    }

    public Publisher_Updater nameNotIn(java.util.Collection<java.lang.String> values) {
        return in(true, schema.name, values);
    }

    /**
     * @see #nameIn(java.util.Collection)
     */
    public final Publisher_Updater nameIn(java.lang.String... values) {
        // Arrays.asList turns the varargs into the Collection overload, so both forms give the
        // same condition.
        return nameIn(java.util.Arrays.asList(values));
    }

    /**
     * @see #nameNotIn(java.util.Collection)
     */
    public final Publisher_Updater nameNotIn(java.lang.String... values) {
        return nameNotIn(java.util.Arrays.asList(values));
    }

    public Publisher_Updater nameLt(java.lang.String value) {
        return where(schema.name, "<", value);
    }

    public Publisher_Updater nameLe(java.lang.String value) {
        return where(schema.name, "<=", value);
    }

    public Publisher_Updater nameGt(java.lang.String value) {
        return where(schema.name, ">", value);
    }

    public Publisher_Updater nameGe(java.lang.String value) {
        return where(schema.name, ">=", value);
    }

    /**
     * idEq(5) limits the update to the row whose _id is 5; the value is a primitive long, so it
     * cannot be null.
     */
    public Publisher_Updater idEq(long value) {
        return where(schema.id, "=", value);
    }

    public Publisher_Updater idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public Publisher_Updater idIn(java.util.Collection<java.lang.Long> values) {
        return in(false, schema.id, values);
    }

    public Publisher_Updater idNotIn(java.util.Collection<java.lang.Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * @see #idIn(java.util.Collection)
     */
    public final Publisher_Updater idIn(java.lang.Long... values) {
        // Boxed Long varargs let Arrays.asList produce the Collection<Long> that idIn takes.
        return idIn(java.util.Arrays.asList(values));
    }

    /**
     * @see #idNotIn(java.util.Collection)
     */
    public final Publisher_Updater idNotIn(java.lang.Long... values) {
        return idNotIn(java.util.Arrays.asList(values));
    }

    public Publisher_Updater idLt(long value) {
        return where(schema.id, "<", value);
    }

    public Publisher_Updater idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public Publisher_Updater idGt(long value) {
        return where(schema.id, ">", value);
    }

    public Publisher_Updater idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * min and max go unchanged to whereBetween as the two bounds of one condition on _id.
     */
    public Publisher_Updater idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }


}
