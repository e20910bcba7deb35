/*
 * Builds a SQL UPDATE for the NewBookSetting table through Orma's fluent Updater base class. The
 * setter-style methods stage new column values in the inherited contents map, and a null argument
 * becomes an explicit SQL NULL. The condition methods add WHERE clauses against columns read from
 * the schema object held at construction. Every method returns this, so value and condition calls
 * chain in any order on one instance, and the base class runs the statement.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

/**
 * Values and conditions build up on this one object as calls are chained, and nothing in this
 * class removes one once it is added.
 */
public class NewBookSetting_Updater extends Updater<NewBookSetting, NewBookSetting_Updater> {

    /**
     * Supplies the column fields, such as sortOrder or id, that every condition method passes to
     * the base class, so it must be set before any condition call; both constructors set it.
     */
    final NewBookSetting_Schema schema;

    /**
     * Used when starting from a bare connection: the caller provides the schema that all the
     * condition methods below read their columns from.
     */
    public NewBookSetting_Updater(OrmaConnection conn, NewBookSetting_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Starts from an existing relation and reads the schema back from it, so the updater's columns
     * match those of the relation it came from.
     */
    public NewBookSetting_Updater(NewBookSetting_Relation relation) {
        super(relation);
        schema = relation.getSchema();
    }

    /**
     * Narrows the base accessor's return type to NewBookSetting_Schema, so callers reach the typed
     * column fields without a cast.
     */
    @Override
    public NewBookSetting_Schema getSchema() {
        return schema;
    }

    /**
     * A null argument goes through putNull, so the column is set to SQL NULL rather than left out
     * of the update. Every setter here follows the same null check. Calling a setter twice keeps
     * only the later value, because both calls write the same key. The backticks quote the column
     * name for SQLite, so the key text must match the table's column exactly.
     */
    public NewBookSetting_Updater isDefault(Boolean v) {
        if (v == null) {
            contents.putNull("`IS_DEFAULT`");
        } else {
            contents.put("`IS_DEFAULT`", v);
        }
        return this;
    }

    /**
     * A non-null Timestamp is not stored as given but first converted by
     * NTimestampAdapter.serialize. The REGISTER_DATE and UPDATE_DATE setters use the same
     * conversion, so all three date columns are written in one encoding.
     */
    public NewBookSetting_Updater lastGetBookDate(Timestamp v) {
        if (v == null) {
            contents.putNull("`LAST_GET_BOOK_DATE`");
        } else {
            contents.put("`LAST_GET_BOOK_DATE`", NTimestampAdapter.serialize(v));
        }
        return this;
    }

    /**
     * NAME takes the string with no conversion, so an empty string is stored as it is, which
     * differs from the NULL that a null argument produces.
     */
    public NewBookSetting_Updater name(String v) {
        if (v == null) {
            contents.putNull("`NAME`");
        } else {
            contents.put("`NAME`", v);
        }
        return this;
    }

    /**
     * Follows the same serialize-then-store path as lastGetBookDate, and null still clears the
     * column.
     */
    public NewBookSetting_Updater registerDate(Timestamp v) {
        if (v == null) {
            contents.putNull("`REGISTER_DATE`");
        } else {
            contents.put("`REGISTER_DATE`", NTimestampAdapter.serialize(v));
        }
        return this;
    }

    public NewBookSetting_Updater updateDate(Timestamp v) {
        if (v == null) {
            contents.putNull("`UPDATE_DATE`");
        } else {
            contents.put("`UPDATE_DATE`", NTimestampAdapter.serialize(v));
        }
        return this;
    }

    /**
     * Unlike SERVER_ID, this column has no condition methods in this class, so an update cannot be
     * filtered by SERVER_KEY through it.
     */
    public NewBookSetting_Updater serverKey(String v) {
        if (v == null) {
            contents.putNull("`SERVER_KEY`");
        } else {
            contents.put("`SERVER_KEY`", v);
        }
        return this;
    }

    /**
     * The boxed Integer lets a null clear SORT_ORDER, while 0 is an ordinary value and is written
     * as 0.
     */
    public NewBookSetting_Updater sortOrder(Integer v) {
        if (v == null) {
            contents.putNull("`SORT_ORDER`");
        } else {
            contents.put("`SORT_ORDER`", v);
        }
        return this;
    }

    /**
     * SHELF_ID and SHELF_ID2 are separate columns, each with its own setter and conditions, so
     * setting one leaves the other untouched.
     */
    public NewBookSetting_Updater shelfId(Integer v) {
        if (v == null) {
            contents.putNull("`SHELF_ID`");
        } else {
            contents.put("`SHELF_ID`", v);
        }
        return this;
    }

    public NewBookSetting_Updater shelfId2(Integer v) {
        if (v == null) {
            contents.putNull("`SHELF_ID2`");
        } else {
            contents.put("`SHELF_ID2`", v);
        }
        return this;
    }

    public NewBookSetting_Updater serverId(String v) {
        if (v == null) {
            contents.putNull("`SERVER_ID`");
        } else {
            contents.put("`SERVER_ID`", v);
        }
        return this;
    }

    /**
     * Handled like isDefault: the Boolean is stored as given, or NULL when the argument is null.
     */
    public NewBookSetting_Updater precisionFlag(Boolean v) {
        if (v == null) {
            contents.putNull("`PRECISION_FLAG`");
        } else {
            contents.put("`PRECISION_FLAG`", v);
        }
        return this;
    }


    /**
     * IS NULL is passed as a bare suffix with no bound value, because an SQL comparison written as
     * = NULL matches no row. Selecting rows whose IS_DEFAULT is unset needs this form.
     */
    public NewBookSetting_Updater isDefaultIsNull() {
        return where(schema.isDefault, " IS NULL");
    }

    public NewBookSetting_Updater isDefaultIsNotNull() {
        return where(schema.isDefault, " IS NOT NULL");
    }

    /**
     * Binds v as a parameter beside the operator. NotEq uses <>, which in SQL also leaves out rows
     * where the column is NULL, so pair it with isDefaultIsNull to include those.
     */
    public NewBookSetting_Updater isDefaultEq(Boolean v) {
        return where(schema.isDefault, "=", v);
    }

    public NewBookSetting_Updater isDefaultNotEq(Boolean v) {
        return where(schema.isDefault, "<>", v);
    }

    /**
     * The first argument to in picks the form: the In method passes false and its NotIn twin
     * passes true. This pairing is the same for every column.
     */
    public NewBookSetting_Updater isDefaultIn(Collection<Boolean> vs) {
        return in(false, schema.isDefault, vs);
    }

    public NewBookSetting_Updater isDefaultNotIn(Collection<Boolean> vs) {
        return in(true, schema.isDefault, vs);
    }

    /**
     * Wraps the array with Arrays.asList and delegates to the Collection overload, so both
     * spellings build the same clause. Being final, it cannot be overridden to drift apart from
     * that overload.
     */
    public final NewBookSetting_Updater isDefaultIn(Boolean... vs) {
        return isDefaultIn(Arrays.asList(vs));
    }

    public final NewBookSetting_Updater isDefaultNotIn(Boolean... vs) {
        return isDefaultNotIn(Arrays.asList(vs));
    }


    public NewBookSetting_Updater isDefaultLt(Boolean v) {
        return where(schema.isDefault, "<", v);
    }

    public NewBookSetting_Updater isDefaultLe(Boolean v) {
        return where(schema.isDefault, "<=", v);
    }

    public NewBookSetting_Updater isDefaultGt(Boolean v) {
        return where(schema.isDefault, ">", v);
    }

    public NewBookSetting_Updater isDefaultGe(Boolean v) {
        return where(schema.isDefault, ">=", v);
    }


    /**
     * Unlike the Boolean columns, sortOrder gets the full set of operators, including the ranges
     * and Between.
     */
    public NewBookSetting_Updater sortOrderIsNull() {
        return where(schema.sortOrder, " IS NULL");
    }

    public NewBookSetting_Updater sortOrderIsNotNull() {
        return where(schema.sortOrder, " IS NOT NULL");
    }

    public NewBookSetting_Updater sortOrderEq(Integer v) {
        return where(schema.sortOrder, "=", v);
    }

    public NewBookSetting_Updater sortOrderNotEq(Integer v) {
        return where(schema.sortOrder, "<>", v);
    }

    public NewBookSetting_Updater sortOrderIn(Collection<Integer> vs) {
        return in(false, schema.sortOrder, vs);
    }

    public NewBookSetting_Updater sortOrderNotIn(Collection<Integer> vs) {
        return in(true, schema.sortOrder, vs);
    }

    public final NewBookSetting_Updater sortOrderIn(Integer... vs) {
        return sortOrderIn(Arrays.asList(vs));
    }

    public final NewBookSetting_Updater sortOrderNotIn(Integer... vs) {
        return sortOrderNotIn(Arrays.asList(vs));
    }


    /**
     * Chained conditions combine with AND. For example, sortOrderGe(2).sortOrderLt(5) limits the
     * update to rows whose SORT_ORDER is 2, 3 or 4.
     */
    public NewBookSetting_Updater sortOrderLt(Integer v) {
        return where(schema.sortOrder, "<", v);
    }

    public NewBookSetting_Updater sortOrderLe(Integer v) {
        return where(schema.sortOrder, "<=", v);
    }

    public NewBookSetting_Updater sortOrderGt(Integer v) {
        return where(schema.sortOrder, ">", v);
    }

    public NewBookSetting_Updater sortOrderGe(Integer v) {
        return where(schema.sortOrder, ">=", v);
    }

    /**
     * Both bounds go to whereBetween as given. They are boxed Integers, so a null bound is not
     * rejected at this level.
     */
    public NewBookSetting_Updater sortOrderBetween(Integer begin, Integer end) {
        return whereBetween(schema.sortOrder, begin, end);
    }


    /**
     * Same operator set as sortOrder, applied to SHELF_ID only.
     */
    public NewBookSetting_Updater shelfIdIsNull() {
        return where(schema.shelfId, " IS NULL");
    }

    public NewBookSetting_Updater shelfIdIsNotNull() {
        return where(schema.shelfId, " IS NOT NULL");
    }

    public NewBookSetting_Updater shelfIdEq(Integer v) {
        return where(schema.shelfId, "=", v);
    }

    public NewBookSetting_Updater shelfIdNotEq(Integer v) {
        return where(schema.shelfId, "<>", v);
    }

    public NewBookSetting_Updater shelfIdIn(Collection<Integer> vs) {
        return in(false, schema.shelfId, vs);
    }

    public NewBookSetting_Updater shelfIdNotIn(Collection<Integer> vs) {
        return in(true, schema.shelfId, vs);
    }

    public final NewBookSetting_Updater shelfIdIn(Integer... vs) {
        return shelfIdIn(Arrays.asList(vs));
    }

    public final NewBookSetting_Updater shelfIdNotIn(Integer... vs) {
        return shelfIdNotIn(Arrays.asList(vs));
    }


    public NewBookSetting_Updater shelfIdLt(Integer v) {
        return where(schema.shelfId, "<", v);
    }

    public NewBookSetting_Updater shelfIdLe(Integer v) {
        return where(schema.shelfId, "<=", v);
    }

    public NewBookSetting_Updater shelfIdGt(Integer v) {
        return where(schema.shelfId, ">", v);
    }

    public NewBookSetting_Updater shelfIdGe(Integer v) {
        return where(schema.shelfId, ">=", v);
    }

    public NewBookSetting_Updater shelfIdBetween(Integer begin, Integer end) {
        return whereBetween(schema.shelfId, begin, end);
    }


    /**
     * Conditions here test SHELF_ID2 alone and never look at SHELF_ID.
     */
    public NewBookSetting_Updater shelfId2IsNull() {
        return where(schema.shelfId2, " IS NULL");
    }

    public NewBookSetting_Updater shelfId2IsNotNull() {
        return where(schema.shelfId2, " IS NOT NULL");
    }

    public NewBookSetting_Updater shelfId2Eq(Integer v) {
        return where(schema.shelfId2, "=", v);
    }

    public NewBookSetting_Updater shelfId2NotEq(Integer v) {
        return where(schema.shelfId2, "<>", v);
    }

    public NewBookSetting_Updater shelfId2In(Collection<Integer> vs) {
        return in(false, schema.shelfId2, vs);
    }

    public NewBookSetting_Updater shelfId2NotIn(Collection<Integer> vs) {
        return in(true, schema.shelfId2, vs);
    }

    public final NewBookSetting_Updater shelfId2In(Integer... vs) {
        return shelfId2In(Arrays.asList(vs));
    }

    public final NewBookSetting_Updater shelfId2NotIn(Integer... vs) {
        return shelfId2NotIn(Arrays.asList(vs));
    }


    public NewBookSetting_Updater shelfId2Lt(Integer v) {
        return where(schema.shelfId2, "<", v);
    }

    public NewBookSetting_Updater shelfId2Le(Integer v) {
        return where(schema.shelfId2, "<=", v);
    }

    public NewBookSetting_Updater shelfId2Gt(Integer v) {
        return where(schema.shelfId2, ">", v);
    }

    public NewBookSetting_Updater shelfId2Ge(Integer v) {
        return where(schema.shelfId2, ">=", v);
    }

    public NewBookSetting_Updater shelfId2Between(Integer begin, Integer end) {
        return whereBetween(schema.shelfId2, begin, end);
    }


    /**
     * SERVER_ID gets equality, set and range conditions, but there is no Between method for it.
     */
    public NewBookSetting_Updater serverIdIsNull() {
        return where(schema.serverId, " IS NULL");
    }

    public NewBookSetting_Updater serverIdIsNotNull() {
        return where(schema.serverId, " IS NOT NULL");
    }

    public NewBookSetting_Updater serverIdEq(String v) {
        return where(schema.serverId, "=", v);
    }

    public NewBookSetting_Updater serverIdNotEq(String v) {
        return where(schema.serverId, "<>", v);
    }

    public NewBookSetting_Updater serverIdIn(Collection<String> vs) {
        return in(false, schema.serverId, vs);
    }

    public NewBookSetting_Updater serverIdNotIn(Collection<String> vs) {
        return in(true, schema.serverId, vs);
    }

    public final NewBookSetting_Updater serverIdIn(String... vs) {
        return serverIdIn(Arrays.asList(vs));
    }

    public final NewBookSetting_Updater serverIdNotIn(String... vs) {
        return serverIdNotIn(Arrays.asList(vs));
    }


    /**
     * These range operators compare text, not numbers. When both sides are text under SQLite's
     * default BINARY collation, '10' sorts before '9'.
     */
    public NewBookSetting_Updater serverIdLt(String v) {
        return where(schema.serverId, "<", v);
    }

    public NewBookSetting_Updater serverIdLe(String v) {
        return where(schema.serverId, "<=", v);
    }

    public NewBookSetting_Updater serverIdGt(String v) {
        return where(schema.serverId, ">", v);
    }

    public NewBookSetting_Updater serverIdGe(String v) {
        return where(schema.serverId, ">=", v);
    }


    /**
     * Same set as isDefault: null checks, equality, IN lists and the plain comparison operators,
     * with no Between.
     */
    public NewBookSetting_Updater precisionFlagIsNull() {
        return where(schema.precisionFlag, " IS NULL");
    }

    public NewBookSetting_Updater precisionFlagIsNotNull() {
        return where(schema.precisionFlag, " IS NOT NULL");
    }

    public NewBookSetting_Updater precisionFlagEq(Boolean v) {
        return where(schema.precisionFlag, "=", v);
    }

    public NewBookSetting_Updater precisionFlagNotEq(Boolean v) {
        return where(schema.precisionFlag, "<>", v);
    }

    public NewBookSetting_Updater precisionFlagIn(Collection<Boolean> vs) {
        return in(false, schema.precisionFlag, vs);
    }

    public NewBookSetting_Updater precisionFlagNotIn(Collection<Boolean> vs) {
        return in(true, schema.precisionFlag, vs);
    }

    public final NewBookSetting_Updater precisionFlagIn(Boolean... vs) {
        return precisionFlagIn(Arrays.asList(vs));
    }

    public final NewBookSetting_Updater precisionFlagNotIn(Boolean... vs) {
        return precisionFlagNotIn(Arrays.asList(vs));
    }


    public NewBookSetting_Updater precisionFlagLt(Boolean v) {
        return where(schema.precisionFlag, "<", v);
    }

    public NewBookSetting_Updater precisionFlagLe(Boolean v) {
        return where(schema.precisionFlag, "<=", v);
    }

    public NewBookSetting_Updater precisionFlagGt(Boolean v) {
        return where(schema.precisionFlag, ">", v);
    }

    public NewBookSetting_Updater precisionFlagGe(Boolean v) {
        return where(schema.precisionFlag, ">=", v);
    }


    /**
     * The id column has conditions but no setter, so this class never changes a row's id. The
     * single-value id methods take a primitive long, so a null id cannot be passed to them.
     */
    public NewBookSetting_Updater idEq(long v) {
        return where(schema.id, "=", v);
    }

    public NewBookSetting_Updater idNotEq(long v) {
        return where(schema.id, "<>", v);
    }

    /**
     * The list forms take boxed Longs, because a Collection cannot hold primitives.
     */
    public NewBookSetting_Updater idIn(Collection<Long> vs) {
        return in(false, schema.id, vs);
    }

    public NewBookSetting_Updater idNotIn(Collection<Long> vs) {
        return in(true, schema.id, vs);
    }

    public final NewBookSetting_Updater idIn(Long... vs) {
        return idIn(Arrays.asList(vs));
    }

    public final NewBookSetting_Updater idNotIn(Long... vs) {
        return idNotIn(Arrays.asList(vs));
    }


    public NewBookSetting_Updater idLt(long v) {
        return where(schema.id, "<", v);
    }

    public NewBookSetting_Updater idLe(long v) {
        return where(schema.id, "<=", v);
    }

    public NewBookSetting_Updater idGt(long v) {
        return where(schema.id, ">", v);
    }

    public NewBookSetting_Updater idGe(long v) {
        return where(schema.id, ">=", v);
    }

    /**
     * Unlike the Integer Between methods, both bounds here are primitive longs, so neither can be
     * null.
     */
    public NewBookSetting_Updater idBetween(long begin, long end) {
        return whereBetween(schema.id, begin, end);
    }
}
