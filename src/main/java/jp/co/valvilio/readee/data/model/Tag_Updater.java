/*
 * Builds typed UPDATE statements for Tag rows. Setter methods record new column values in the
 * inherited contents, and condition methods add WHERE clauses on name, registerDate, sortOrder and
 * id that narrow which rows change. Every method returns the same builder, so setters and
 * conditions can be chained in any order before the inherited Updater methods run the statement.
 * Timestamp values pass through NTimestampAdapter both when written and when compared, so
 * conditions see the column in the same form the setters store.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

/**
 * Typed Updater for {@link Tag}
 */
@SuppressWarnings({"unused", "WeakerAccess", "UnnecessaryLocalVariable", "SimplifiableIfStatement"})
public class Tag_Updater extends Updater<Tag, Tag_Updater> {

    // Column descriptors for the Tag table. Every condition method takes its column from here, and
    // the overridden getSchema exposes it to the base class.
    final Tag_Schema schema;

    // Builds the updater directly on a connection with the caller's schema. Use the relation form
    // below to start from an existing relation instead.
    public Tag_Updater(OrmaConnection conn, Tag_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    // The schema is taken from the relation itself, so column references match the table that
    // relation targets.
    public Tag_Updater(Tag_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public Tag_Schema getSchema() {
        return schema;
    }

    // Records the new NAME value in contents, which is keyed by column name, so calling this twice
    // keeps only the last value. A null argument writes SQL NULL rather than leaving the column
    // out of the update.
    public Tag_Updater name(String name) {
        if (name == null) {
            contents.putNull("`NAME`");
        } else {
            contents.put("`NAME`", name);
        }
        return this;
    }

    // Stores the form produced by NTimestampAdapter rather than the Timestamp itself. A null
    // argument skips serialization and writes SQL NULL.
    public Tag_Updater registerDate(java.sql.Timestamp registerDate) {
        if (registerDate == null) {
            contents.putNull("`REGISTER_DATE`");
        } else {
            contents.put("`REGISTER_DATE`", NTimestampAdapter.serialize(registerDate));
        }
        return this;
    }

    // Follows the same pattern as registerDate. For example, updateDate(null).nameEq("x") clears
    // UPDATE_DATE on rows whose name is "x".
    public Tag_Updater updateDate(java.sql.Timestamp updateDate) {
        if (updateDate == null) {
            contents.putNull("`UPDATE_DATE`");
        } else {
            contents.put("`UPDATE_DATE`", NTimestampAdapter.serialize(updateDate));
        }
        return this;
    }

    // Takes a boxed Integer so that null can clear SORT_ORDER; non-null values are stored as
    // given.
    public Tag_Updater sortOrder(Integer sortOrder) {
        if (sortOrder == null) {
            contents.putNull("`SORT_ORDER`");
        } else {
            contents.put("`SORT_ORDER`", sortOrder);
        }
        return this;
    }

    // The condition methods from here on only narrow which rows the update touches and never
    // change contents.
    public Tag_Updater nameIsNull() {
        return where(schema.name, " IS NULL");
    }

    public Tag_Updater nameIsNotNull() {
        return where(schema.name, " IS NOT NULL");
    }

    public Tag_Updater nameEq(String name) {

        // The name is bound as given: nameEq(null) passes null to where rather than switching to
        // nameIsNull.
        return where(schema.name, "=", name);
    }

    public Tag_Updater nameNotEq(String name) {

        return where(schema.name, "<>", name);
    }

    public Tag_Updater nameIn(Collection<String> values) {

        // The boolean passed to in is false here and true in nameNotIn. That flag is the only
        // difference between the matching and the excluding form.
        return in(false, schema.name, values);
    }

    public Tag_Updater nameNotIn(Collection<String> values) {

        return in(true, schema.name, values);
    }

    // This final varargs form wraps the values with Arrays.asList and delegates to the Collection
    // overload, so overriding that overload changes this one too. For example, nameIn("a", "b")
    // becomes in(false, schema.name, [a, b]).
    public final Tag_Updater nameIn(String... values) {

        return nameIn(Arrays.asList(values));
    }

    public final Tag_Updater nameNotIn(String... values) {

        return nameNotIn(Arrays.asList(values));
    }

    public Tag_Updater nameLt(String name) {

        return where(schema.name, "<", name);
    }

    public Tag_Updater nameLe(String name) {

        return where(schema.name, "<=", name);
    }

    public Tag_Updater nameGt(String name) {

        return where(schema.name, ">", name);
    }

    public Tag_Updater nameGe(String name) {

        return where(schema.name, ">=", name);
    }

    public Tag_Updater registerDateIsNull() {
        return where(schema.registerDate, " IS NULL");
    }

    public Tag_Updater registerDateIsNotNull() {
        return where(schema.registerDate, " IS NOT NULL");
    }

    public Tag_Updater registerDateEq(java.sql.Timestamp registerDate) {

        // The comparison value goes through NTimestampAdapter.serialize, the same conversion the
        // registerDate setter uses, so it is compared against the stored form.
        return where(schema.registerDate, "=", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Updater registerDateNotEq(java.sql.Timestamp registerDate) {

        return where(schema.registerDate, "<>", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Updater registerDateIn(Collection<java.sql.Timestamp> values) {

        // Unlike nameIn, this needs a Func1 converter because the collection holds Timestamps
        // while the column holds their serialized form. Each element is converted with
        // NTimestampAdapter.serialize.
        return in(false, schema.registerDate, values, new Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public Tag_Updater registerDateNotIn(Collection<java.sql.Timestamp> values) {

        // Uses the same converter as registerDateIn, with the flag set to true for the excluding
        // form.
        return in(true, schema.registerDate, values, new Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public final Tag_Updater registerDateIn(java.sql.Timestamp... values) {

        return registerDateIn(Arrays.asList(values));
    }

    public final Tag_Updater registerDateNotIn(java.sql.Timestamp... values) {

        return registerDateNotIn(Arrays.asList(values));
    }

    public Tag_Updater registerDateLt(java.sql.Timestamp registerDate) {

        // Less-than and greater-than conditions run on the serialized values, so their ordering
        // follows how NTimestampAdapter encodes timestamps.
        return where(schema.registerDate, "<", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Updater registerDateLe(java.sql.Timestamp registerDate) {

        return where(schema.registerDate, "<=", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Updater registerDateGt(java.sql.Timestamp registerDate) {

        return where(schema.registerDate, ">", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Updater registerDateGe(java.sql.Timestamp registerDate) {

        return where(schema.registerDate, ">=", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Updater sortOrderIsNull() {
        return where(schema.sortOrder, " IS NULL");
    }

    public Tag_Updater sortOrderIsNotNull() {
        return where(schema.sortOrder, " IS NOT NULL");
    }

    public Tag_Updater sortOrderEq(Integer sortOrder) {

        // SORT_ORDER values are bound as the boxed Integer given, with no conversion, unlike the
        // timestamp conditions.
        return where(schema.sortOrder, "=", sortOrder);
    }

    public Tag_Updater sortOrderNotEq(Integer sortOrder) {

        return where(schema.sortOrder, "<>", sortOrder);
    }

    public Tag_Updater sortOrderIn(Collection<Integer> values) {

        return in(false, schema.sortOrder, values);
    }

    public Tag_Updater sortOrderNotIn(Collection<Integer> values) {

        return in(true, schema.sortOrder, values);
    }

    public final Tag_Updater sortOrderIn(Integer... values) {

        return sortOrderIn(Arrays.asList(values));
    }

    public final Tag_Updater sortOrderNotIn(Integer... values) {

        return sortOrderNotIn(Arrays.asList(values));
    }

    public Tag_Updater sortOrderLt(Integer sortOrder) {

        return where(schema.sortOrder, "<", sortOrder);
    }

    public Tag_Updater sortOrderLe(Integer sortOrder) {

        return where(schema.sortOrder, "<=", sortOrder);
    }

    public Tag_Updater sortOrderGt(Integer sortOrder) {

        return where(schema.sortOrder, ">", sortOrder);
    }

    public Tag_Updater sortOrderGe(Integer sortOrder) {

        return where(schema.sortOrder, ">=", sortOrder);
    }

    public Tag_Updater sortOrderBetween(Integer min, Integer max) {

        // Builds a range condition on SORT_ORDER from min to max through the inherited
        // whereBetween, with both bounds as boxed Integers.
        return whereBetween(schema.sortOrder, min, max);
    }

    public Tag_Updater idEq(long id) {
        // Id conditions take a primitive long, so a null id cannot be passed, and this class has
        // no IsNull variant for id.
        return where(schema.id, "=", id);
    }

    public Tag_Updater idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public Tag_Updater idIn(Collection<Long> values) {
        // The Collection form takes boxed Longs; the varargs idIn below wraps Long... values with
        // Arrays.asList and delegates here.
        return in(false, schema.id, values);
    }

    public Tag_Updater idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final Tag_Updater idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final Tag_Updater idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public Tag_Updater idLt(long id) {
        return where(schema.id, "<", id);
    }

    public Tag_Updater idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public Tag_Updater idGt(long id) {
        return where(schema.id, ">", id);
    }

    public Tag_Updater idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public Tag_Updater idBetween(long min, long max) {
        // Builds a range condition on id through the inherited whereBetween, with min and max as
        // primitive longs.
        return whereBetween(schema.id, min, max);
    }
}
