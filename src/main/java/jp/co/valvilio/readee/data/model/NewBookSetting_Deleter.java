/*
 * Builds DELETE statements for the table described by NewBookSetting_Schema, on top of Orma's
 * generic Deleter. Each public method turns one comparison on one column into a condition and
 * returns the deleter typed as NewBookSetting_Deleter, so calls chain, for example
 * deleter.shelfIdEq(3).isDefaultEq(false), before the delete runs through the inherited Deleter
 * API. The only state the methods read is the schema field, which every condition uses to pick its
 * column. The column groups share one shape, and four methods do the real work: where, in and
 * whereBetween from the base class, with varargs overloads that wrap their arrays into lists.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Collection;

public class NewBookSetting_Deleter extends Deleter<NewBookSetting, NewBookSetting_Deleter> {
    /**
     * Column source for every condition method below; it is final and set once by either
     * constructor, so a deleter never changes which table it targets.
     */
    final NewBookSetting_Schema schema;

    /**
     * Creates a new Deleter.
     * @param conn A database connection.
     * @param schema An associated schema.
     */
    public NewBookSetting_Deleter(OrmaConnection conn, NewBookSetting_Schema schema) {
        // The connection goes to the base class, which later executes the statement; this class
        // only keeps the schema.
        super(conn);
        this.schema = schema;
    }

    /**
     * Creates a new Deleter for a relation.
     * @param relation A relation on the table.
     */
    public NewBookSetting_Deleter(NewBookSetting_Relation relation) {
        // The deleter is built on the relation and takes its schema from it, so both describe the
        // same table.
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Gets a schema which the deleter expects.
     * @return the schema instance.
     */
    @Override
    public NewBookSetting_Schema getSchema() {
        // Returns the field set at construction, typed as the concrete schema rather than the
        // generic one in the base class.
        return schema;
    }







    /**
     * The " IS NULL" string is added after the column with no bound argument; the leading space
     * keeps it apart from the column name in the SQL text.
     */
    public NewBookSetting_Deleter isDefaultIsNull() {
        return where(schema.isDefault, " IS NULL");
    }

    public NewBookSetting_Deleter isDefaultIsNotNull() {
        return where(schema.isDefault, " IS NOT NULL");
    }

    /**
     * The Boolean is passed as a bound argument rather than spliced into the SQL text; a null
     * matches no row, because SQL "=" with NULL is never true, so use isDefaultIsNull for that
     * case.
     */
    public NewBookSetting_Deleter isDefaultEq(Boolean value) {
        return where(schema.isDefault, "=", value);
    }

    public NewBookSetting_Deleter isDefaultNotEq(Boolean value) {
        return where(schema.isDefault, "<>", value);
    }

    /**
     * The first argument of in chooses the form: false gives IN, true gives NOT IN, as the paired
     * NotIn method below shows.
     */
    public NewBookSetting_Deleter isDefaultIn(Collection<Boolean> values) {
        return in(false, schema.isDefault, values);
    }

    public NewBookSetting_Deleter isDefaultNotIn(Collection<Boolean> values) {
        return in(true, schema.isDefault, values);
    }

    /**
     * Arrays.asList wraps the varargs array without copying it and hands it to the Collection
     * overload, so both forms build the same condition; a null array itself throws
     * NullPointerException from Arrays.asList.
     */
    public final NewBookSetting_Deleter isDefaultIn(Boolean... values) {
        return isDefaultIn(java.util.Arrays.asList(values));
    }

    public final NewBookSetting_Deleter isDefaultNotIn(Boolean... values) {
        return isDefaultNotIn(java.util.Arrays.asList(values));
    }

    /**
     * Ordering on this Boolean column follows how the column stores its values; the value is bound
     * the same way as in isDefaultEq.
     */
    public NewBookSetting_Deleter isDefaultLt(Boolean value) {
        return where(schema.isDefault, "<", value);
    }

    public NewBookSetting_Deleter isDefaultLe(Boolean value) {
        return where(schema.isDefault, "<=", value);
    }

    public NewBookSetting_Deleter isDefaultGt(Boolean value) {
        return where(schema.isDefault, ">", value);
    }

    public NewBookSetting_Deleter isDefaultGe(Boolean value) {
        return where(schema.isDefault, ">=", value);
    }



    /**
     * sortOrder conditions follow the same pattern as isDefault, with Integer values and an added
     * Between form.
     */
    public NewBookSetting_Deleter sortOrderIsNull() {
        return where(schema.sortOrder, " IS NULL");
    }

    public NewBookSetting_Deleter sortOrderIsNotNull() {
        return where(schema.sortOrder, " IS NOT NULL");
    }

    public NewBookSetting_Deleter sortOrderEq(Integer value) {
        return where(schema.sortOrder, "=", value);
    }

    public NewBookSetting_Deleter sortOrderNotEq(Integer value) {
        return where(schema.sortOrder, "<>", value);
    }

    public NewBookSetting_Deleter sortOrderIn(Collection<Integer> values) {
        return in(false, schema.sortOrder, values);
    }

    public NewBookSetting_Deleter sortOrderNotIn(Collection<Integer> values) {
        return in(true, schema.sortOrder, values);
    }

    /**
     * Same wrapping as isDefaultIn(Boolean...): the array becomes a list view and goes to the
     * Collection overload.
     */
    public final NewBookSetting_Deleter sortOrderIn(Integer... values) {
        return sortOrderIn(java.util.Arrays.asList(values));
    }

    public final NewBookSetting_Deleter sortOrderNotIn(Integer... values) {
        return sortOrderNotIn(java.util.Arrays.asList(values));
    }

    public NewBookSetting_Deleter sortOrderLt(Integer value) {
        return where(schema.sortOrder, "<", value);
    }

    public NewBookSetting_Deleter sortOrderLe(Integer value) {
        return where(schema.sortOrder, "<=", value);
    }

    public NewBookSetting_Deleter sortOrderGt(Integer value) {
        return where(schema.sortOrder, ">", value);
    }

    public NewBookSetting_Deleter sortOrderGe(Integer value) {
        return where(schema.sortOrder, ">=", value);
    }

    /**
     * SQL BETWEEN includes both ends: sortOrderBetween(1, 3) matches sortOrder 1, 2 and 3, and a
     * start above the end, such as (3, 1), matches no row.
     */
    public NewBookSetting_Deleter sortOrderBetween(Integer start, Integer end) {
        return whereBetween(schema.sortOrder, start, end);
    }


    /**
     * shelfId conditions mirror the sortOrder set, including the inclusive Between.
     */
    public NewBookSetting_Deleter shelfIdIsNull() {
        return where(schema.shelfId, " IS NULL");
    }

    public NewBookSetting_Deleter shelfIdIsNotNull() {
        return where(schema.shelfId, " IS NOT NULL");
    }

    /**
     * Passing null here binds NULL, which "=" never matches; shelfIdIsNull is the way to target
     * rows without a shelf id.
     */
    public NewBookSetting_Deleter shelfIdEq(Integer value) {
        return where(schema.shelfId, "=", value);
    }

    public NewBookSetting_Deleter shelfIdNotEq(Integer value) {
        return where(schema.shelfId, "<>", value);
    }

    /**
     * With false the condition is shelfId IN (...); shelfIdIn(Arrays.asList(1, 2)) matches rows
     * whose shelfId is 1 or 2.
     */
    public NewBookSetting_Deleter shelfIdIn(Collection<Integer> values) {
        return in(false, schema.shelfId, values);
    }

    public NewBookSetting_Deleter shelfIdNotIn(Collection<Integer> values) {
        return in(true, schema.shelfId, values);
    }

    public final NewBookSetting_Deleter shelfIdIn(Integer... values) {
        return shelfIdIn(java.util.Arrays.asList(values));
    }

    public final NewBookSetting_Deleter shelfIdNotIn(Integer... values) {
        return shelfIdNotIn(java.util.Arrays.asList(values));
    }

    public NewBookSetting_Deleter shelfIdLt(Integer value) {
        return where(schema.shelfId, "<", value);
    }

    public NewBookSetting_Deleter shelfIdLe(Integer value) {
        return where(schema.shelfId, "<=", value);
    }

    public NewBookSetting_Deleter shelfIdGt(Integer value) {
        return where(schema.shelfId, ">", value);
    }

    public NewBookSetting_Deleter shelfIdGe(Integer value) {
        return where(schema.shelfId, ">=", value);
    }

    public NewBookSetting_Deleter shelfIdBetween(Integer start, Integer end) {
        return whereBetween(schema.shelfId, start, end);
    }


    /**
     * shelfId2 has its own full set of conditions, separate from shelfId; mixing the two in one
     * chain compares two different columns.
     */
    public NewBookSetting_Deleter shelfId2IsNull() {
        return where(schema.shelfId2, " IS NULL");
    }

    public NewBookSetting_Deleter shelfId2IsNotNull() {
        return where(schema.shelfId2, " IS NOT NULL");
    }

    public NewBookSetting_Deleter shelfId2Eq(Integer value) {
        return where(schema.shelfId2, "=", value);
    }

    public NewBookSetting_Deleter shelfId2NotEq(Integer value) {
        return where(schema.shelfId2, "<>", value);
    }

    public NewBookSetting_Deleter shelfId2In(Collection<Integer> values) {
        return in(false, schema.shelfId2, values);
    }

    public NewBookSetting_Deleter shelfId2NotIn(Collection<Integer> values) {
        return in(true, schema.shelfId2, values);
    }

    public final NewBookSetting_Deleter shelfId2In(Integer... values) {
        return shelfId2In(java.util.Arrays.asList(values));
    }

    public final NewBookSetting_Deleter shelfId2NotIn(Integer... values) {
        return shelfId2NotIn(java.util.Arrays.asList(values));
    }

    public NewBookSetting_Deleter shelfId2Lt(Integer value) {
        return where(schema.shelfId2, "<", value);
    }

    public NewBookSetting_Deleter shelfId2Le(Integer value) {
        return where(schema.shelfId2, "<=", value);
    }

    public NewBookSetting_Deleter shelfId2Gt(Integer value) {
        return where(schema.shelfId2, ">", value);
    }

    public NewBookSetting_Deleter shelfId2Ge(Integer value) {
        return where(schema.shelfId2, ">=", value);
    }

    /**
     * Inclusive on both ends, as in sortOrderBetween.
     */
    public NewBookSetting_Deleter shelfId2Between(Integer start, Integer end) {
        return whereBetween(schema.shelfId2, start, end);
    }


    /**
     * serverId holds String values, so its comparison methods bind text arguments instead of
     * numbers.
     */
    public NewBookSetting_Deleter serverIdIsNull() {
        return where(schema.serverId, " IS NULL");
    }

    public NewBookSetting_Deleter serverIdIsNotNull() {
        return where(schema.serverId, " IS NOT NULL");
    }

    /**
     * The string is bound as an argument, so quotes or other characters in it are not read as SQL.
     */
    public NewBookSetting_Deleter serverIdEq(String value) {
        return where(schema.serverId, "=", value);
    }

    public NewBookSetting_Deleter serverIdNotEq(String value) {
        return where(schema.serverId, "<>", value);
    }

    public NewBookSetting_Deleter serverIdIn(Collection<String> values) {
        return in(false, schema.serverId, values);
    }

    public NewBookSetting_Deleter serverIdNotIn(Collection<String> values) {
        return in(true, schema.serverId, values);
    }

    public final NewBookSetting_Deleter serverIdIn(String... values) {
        return serverIdIn(java.util.Arrays.asList(values));
    }

    public final NewBookSetting_Deleter serverIdNotIn(String... values) {
        return serverIdNotIn(java.util.Arrays.asList(values));
    }

    /**
     * Less-than on text follows the database's string ordering for the column, not numeric order:
     * "10" sorts before "9".
     */
    public NewBookSetting_Deleter serverIdLt(String value) {
        return where(schema.serverId, "<", value);
    }

    public NewBookSetting_Deleter serverIdLe(String value) {
        return where(schema.serverId, "<=", value);
    }

    public NewBookSetting_Deleter serverIdGt(String value) {
        return where(schema.serverId, ">", value);
    }

    public NewBookSetting_Deleter serverIdGe(String value) {
        return where(schema.serverId, ">=", value);
    }




    /**
     * precisionFlag is a second Boolean column with the same methods as isDefault.
     */
    public NewBookSetting_Deleter precisionFlagIsNull() {
        return where(schema.precisionFlag, " IS NULL");
    }

    public NewBookSetting_Deleter precisionFlagIsNotNull() {
        return where(schema.precisionFlag, " IS NOT NULL");
    }

    public NewBookSetting_Deleter precisionFlagEq(Boolean value) {
        return where(schema.precisionFlag, "=", value);
    }

    public NewBookSetting_Deleter precisionFlagNotEq(Boolean value) {
        return where(schema.precisionFlag, "<>", value);
    }

    /**
     * Like isDefaultIn, false selects IN; the values are bound one per element of the collection.
     */
    public NewBookSetting_Deleter precisionFlagIn(Collection<Boolean> values) {
        return in(false, schema.precisionFlag, values);
    }

    public NewBookSetting_Deleter precisionFlagNotIn(Collection<Boolean> values) {
        return in(true, schema.precisionFlag, values);
    }

    public final NewBookSetting_Deleter precisionFlagIn(Boolean... values) {
        return precisionFlagIn(java.util.Arrays.asList(values));
    }

    public final NewBookSetting_Deleter precisionFlagNotIn(Boolean... values) {
        return precisionFlagNotIn(java.util.Arrays.asList(values));
    }

    /**
     * Ordering comparisons on this Boolean column work as in isDefaultLt.
     */
    public NewBookSetting_Deleter precisionFlagLt(Boolean value) {
        return where(schema.precisionFlag, "<", value);
    }

    public NewBookSetting_Deleter precisionFlagLe(Boolean value) {
        return where(schema.precisionFlag, "<=", value);
    }

    public NewBookSetting_Deleter precisionFlagGt(Boolean value) {
        return where(schema.precisionFlag, ">", value);
    }

    public NewBookSetting_Deleter precisionFlagGe(Boolean value) {
        return where(schema.precisionFlag, ">=", value);
    }


    /**
     * id takes a primitive long, so none of its Eq, Lt, Le, Gt, Ge or Between methods can receive
     * null, and the group has no IsNull or IsNotNull methods.
     */
    public NewBookSetting_Deleter idEq(long value) {
        return where(schema.id, "=", value);
    }

    public NewBookSetting_Deleter idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    /**
     * The collection form takes boxed Long values because a generic Collection cannot hold
     * primitives.
     */
    public NewBookSetting_Deleter idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public NewBookSetting_Deleter idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * Same wrapping as the other varargs overloads.
     */
    public final NewBookSetting_Deleter idIn(Long... values) {
        return idIn(java.util.Arrays.asList(values));
    }

    public final NewBookSetting_Deleter idNotIn(Long... values) {
        return idNotIn(java.util.Arrays.asList(values));
    }

    /**
     * Combined with idGe in one chain, for example idGe(10).idLt(20), this restricts the delete to
     * a half-open id range.
     */
    public NewBookSetting_Deleter idLt(long value) {
        return where(schema.id, "<", value);
    }

    public NewBookSetting_Deleter idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public NewBookSetting_Deleter idGt(long value) {
        return where(schema.id, ">", value);
    }

    public NewBookSetting_Deleter idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * Inclusive on both ends: idBetween(5, 7) matches ids 5, 6 and 7.
     */
    public NewBookSetting_Deleter idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }

}
