/*
 * Builds the filter for a delete on the BookShelf table through a fluent API. Each public method
 * names one column from the shared schema and one SQL comparison, hands both to the Orma base
 * class, and returns the deleter so calls can be chained. Chained conditions are joined with AND,
 * so a row is removed only when it meets every one. The filters for each column follow one
 * pattern: null tests, equality, IN lists, ordering, and BETWEEN for the numeric columns. None of
 * these methods touches the database; the delete runs when the caller finishes the chain through
 * the base class.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/**
 * The second type parameter is this class itself, so the inherited where and in helpers return
 * BookShelf_Deleter and the chain keeps these column methods in reach.
 */
public class BookShelf_Deleter
        extends Deleter<BookShelf, BookShelf_Deleter> {
    /**
     * Holds the column descriptors that every filter method reads; set once in a constructor and
     * shared by all conditions this deleter builds.
     */
    final BookShelf_Schema schema;

    /**
     * Starts a deleter from a connection and the table's schema, with no conditions added yet.
     */
    public BookShelf_Deleter(OrmaConnection conn, BookShelf_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Starts a deleter from an existing relation and takes the schema from that relation, so the
     * deleter and the relation refer to the same table.
     */
    public BookShelf_Deleter(BookShelf_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Gives the base class the table and columns the delete statement is built against.
     */
    @Override
    public BookShelf_Schema getSchema() {
        return schema;
    }

    /**
     * A null test takes no bound value, so the SQL text is passed with a leading space and added
     * straight after the column name.
     */
    public BookShelf_Deleter shelfIdIsNull() {
        return where(schema.shelfId, " IS NULL");
    }

    /**
     * Narrows the delete to rows where shelfId holds a value; combine with other filters to refine
     * further.
     */
    public BookShelf_Deleter shelfIdIsNotNull() {
        return where(schema.shelfId, " IS NOT NULL");
    }

    /**
     * The value is passed as a bound argument, not pasted into the SQL. To match rows whose column
     * is null, use the IsNull form, because in SQL a comparison with NULL is never true.
     */
    public BookShelf_Deleter shelfIdEq(Integer value) {

        return where(schema.shelfId, "=", value);
    }

    /**
     * Rows whose shelfId is null do not match <> either, since the comparison yields NULL; add
     * shelfIdIsNull in a separate query if those rows must go too.
     */
    public BookShelf_Deleter shelfIdNotEq(Integer value) {

        return where(schema.shelfId, "<>", value);
    }

    /**
     * The false flag asks the base class for IN; the same call with true, as in shelfIdNotIn,
     * gives NOT IN.
     */
    public BookShelf_Deleter shelfIdIn(Collection<Integer> values) {
        return in(false, schema.shelfId, values);
    }

    /**
     * As with <>, rows whose shelfId is null are not matched by NOT IN.
     */
    public BookShelf_Deleter shelfIdNotIn(Collection<Integer> values) {
        return in(true, schema.shelfId, values);
    }

    /**
     * The array is wrapped as a list and handed to the Collection form, so both forms share one
     * path; shelfIdIn(1, 2) behaves like shelfIdIn(Arrays.asList(1, 2)).
     */
    public final BookShelf_Deleter shelfIdIn(Integer... values) {
        return shelfIdIn(Arrays.asList(values));
    }

    public final BookShelf_Deleter shelfIdNotIn(Integer... values) {
        return shelfIdNotIn(Arrays.asList(values));
    }

    /**
     * Lt, Le, Gt and Ge map to <, <=, > and >= in order; shelfIdLt(5) keeps rows with shelfId 4
     * and below and leaves out 5.
     */
    public BookShelf_Deleter shelfIdLt(Integer value) {

        return where(schema.shelfId, "<", value);
    }

    public BookShelf_Deleter shelfIdLe(Integer value) {

        return where(schema.shelfId, "<=", value);
    }

    public BookShelf_Deleter shelfIdGt(Integer value) {

        return where(schema.shelfId, ">", value);
    }

    public BookShelf_Deleter shelfIdGe(Integer value) {

        return where(schema.shelfId, ">=", value);
    }

    /**
     * Both bounds are inclusive in SQL BETWEEN: shelfIdBetween(3, 7) matches 3, 4, 5, 6 and 7.
     * Bounds given high first, such as (7, 3), match nothing.
     */
    public BookShelf_Deleter shelfIdBetween(Integer value1, Integer value2) {

        return whereBetween(schema.shelfId, value1, value2);
    }

    /**
     * The shelfId2 filters repeat the shelfId set exactly, only against the shelfId2 column.
     */
    public BookShelf_Deleter shelfId2IsNull() {
        return where(schema.shelfId2, " IS NULL");
    }

    public BookShelf_Deleter shelfId2IsNotNull() {
        return where(schema.shelfId2, " IS NOT NULL");
    }

    public BookShelf_Deleter shelfId2Eq(Integer value) {

        return where(schema.shelfId2, "=", value);
    }

    public BookShelf_Deleter shelfId2NotEq(Integer value) {

        return where(schema.shelfId2, "<>", value);
    }

    public BookShelf_Deleter shelfId2In(Collection<Integer> values) {
        return in(false, schema.shelfId2, values);
    }

    public BookShelf_Deleter shelfId2NotIn(Collection<Integer> values) {
        return in(true, schema.shelfId2, values);
    }

    public final BookShelf_Deleter shelfId2In(Integer... values) {
        return shelfId2In(Arrays.asList(values));
    }

    public final BookShelf_Deleter shelfId2NotIn(Integer... values) {
        return shelfId2NotIn(Arrays.asList(values));
    }

    public BookShelf_Deleter shelfId2Lt(Integer value) {

        return where(schema.shelfId2, "<", value);
    }

    public BookShelf_Deleter shelfId2Le(Integer value) {

        return where(schema.shelfId2, "<=", value);
    }

    public BookShelf_Deleter shelfId2Gt(Integer value) {

        return where(schema.shelfId2, ">", value);
    }

    public BookShelf_Deleter shelfId2Ge(Integer value) {

        return where(schema.shelfId2, ">=", value);
    }

    public BookShelf_Deleter shelfId2Between(Integer value1, Integer value2) {

        return whereBetween(schema.shelfId2, value1, value2);
    }

    /**
     * serverId is a text column, so its filters take String values and this set has no BETWEEN
     * form.
     */
    public BookShelf_Deleter serverIdIsNull() {
        return where(schema.serverId, " IS NULL");
    }

    public BookShelf_Deleter serverIdIsNotNull() {
        return where(schema.serverId, " IS NOT NULL");
    }

    public BookShelf_Deleter serverIdEq(String value) {

        return where(schema.serverId, "=", value);
    }

    public BookShelf_Deleter serverIdNotEq(String value) {

        return where(schema.serverId, "<>", value);
    }

    public BookShelf_Deleter serverIdIn(Collection<String> values) {
        return in(false, schema.serverId, values);
    }

    public BookShelf_Deleter serverIdNotIn(Collection<String> values) {
        return in(true, schema.serverId, values);
    }

    public final BookShelf_Deleter serverIdIn(String... values) {
        return serverIdIn(Arrays.asList(values));
    }

    public final BookShelf_Deleter serverIdNotIn(String... values) {
        return serverIdNotIn(Arrays.asList(values));
    }

    /**
     * On text columns the order tests compare strings in the column's collation order, not by
     * numeric value, so "10" sorts before "9".
     */
    public BookShelf_Deleter serverIdLt(String value) {

        return where(schema.serverId, "<", value);
    }

    public BookShelf_Deleter serverIdLe(String value) {

        return where(schema.serverId, "<=", value);
    }

    public BookShelf_Deleter serverIdGt(String value) {

        return where(schema.serverId, ">", value);
    }

    public BookShelf_Deleter serverIdGe(String value) {

        return where(schema.serverId, ">=", value);
    }

    /**
     * isDefault is a Boolean column; its filters take Boolean values, and isDefaultIn(true, false)
     * still leaves out rows where the column is null.
     */
    public BookShelf_Deleter isDefaultIsNull() {
        return where(schema.isDefault, " IS NULL");
    }

    public BookShelf_Deleter isDefaultIsNotNull() {
        return where(schema.isDefault, " IS NOT NULL");
    }

    public BookShelf_Deleter isDefaultEq(Boolean value) {

        return where(schema.isDefault, "=", value);
    }

    public BookShelf_Deleter isDefaultNotEq(Boolean value) {

        return where(schema.isDefault, "<>", value);
    }

    public BookShelf_Deleter isDefaultIn(Collection<Boolean> values) {
        return in(false, schema.isDefault, values);
    }

    public BookShelf_Deleter isDefaultNotIn(Collection<Boolean> values) {
        return in(true, schema.isDefault, values);
    }

    public final BookShelf_Deleter isDefaultIn(Boolean... values) {
        return isDefaultIn(Arrays.asList(values));
    }

    public final BookShelf_Deleter isDefaultNotIn(Boolean... values) {
        return isDefaultNotIn(Arrays.asList(values));
    }

    /**
     * SQLite stores booleans as the integers 0 and 1, so false sorts before true:
     * isDefaultLt(true) matches rows holding false.
     */
    public BookShelf_Deleter isDefaultLt(Boolean value) {

        return where(schema.isDefault, "<", value);
    }

    public BookShelf_Deleter isDefaultLe(Boolean value) {

        return where(schema.isDefault, "<=", value);
    }

    public BookShelf_Deleter isDefaultGt(Boolean value) {

        return where(schema.isDefault, ">", value);
    }

    public BookShelf_Deleter isDefaultGe(Boolean value) {

        return where(schema.isDefault, ">=", value);
    }

    /**
     * The name filters follow the text pattern of serverId, with no BETWEEN form.
     */
    public BookShelf_Deleter nameIsNull() {
        return where(schema.name, " IS NULL");
    }

    public BookShelf_Deleter nameIsNotNull() {
        return where(schema.name, " IS NOT NULL");
    }

    public BookShelf_Deleter nameEq(String value) {

        return where(schema.name, "=", value);
    }

    public BookShelf_Deleter nameNotEq(String value) {

        return where(schema.name, "<>", value);
    }

    public BookShelf_Deleter nameIn(Collection<String> values) {
        return in(false, schema.name, values);
    }

    public BookShelf_Deleter nameNotIn(Collection<String> values) {
        return in(true, schema.name, values);
    }

    public final BookShelf_Deleter nameIn(String... values) {
        return nameIn(Arrays.asList(values));
    }

    public final BookShelf_Deleter nameNotIn(String... values) {
        return nameNotIn(Arrays.asList(values));
    }

    public BookShelf_Deleter nameLt(String value) {

        return where(schema.name, "<", value);
    }

    public BookShelf_Deleter nameLe(String value) {

        return where(schema.name, "<=", value);
    }

    public BookShelf_Deleter nameGt(String value) {

        return where(schema.name, ">", value);
    }

    public BookShelf_Deleter nameGe(String value) {

        return where(schema.name, ">=", value);
    }

    /**
     * sortOrder is an Integer column and has the full numeric set, BETWEEN included.
     */
    public BookShelf_Deleter sortOrderIsNull() {
        return where(schema.sortOrder, " IS NULL");
    }

    public BookShelf_Deleter sortOrderIsNotNull() {
        return where(schema.sortOrder, " IS NOT NULL");
    }

    public BookShelf_Deleter sortOrderEq(Integer value) {

        return where(schema.sortOrder, "=", value);
    }

    public BookShelf_Deleter sortOrderNotEq(Integer value) {

        return where(schema.sortOrder, "<>", value);
    }

    public BookShelf_Deleter sortOrderIn(Collection<Integer> values) {
        return in(false, schema.sortOrder, values);
    }

    public BookShelf_Deleter sortOrderNotIn(Collection<Integer> values) {
        return in(true, schema.sortOrder, values);
    }

    public final BookShelf_Deleter sortOrderIn(Integer... values) {
        return sortOrderIn(Arrays.asList(values));
    }

    public final BookShelf_Deleter sortOrderNotIn(Integer... values) {
        return sortOrderNotIn(Arrays.asList(values));
    }

    public BookShelf_Deleter sortOrderLt(Integer value) {

        return where(schema.sortOrder, "<", value);
    }

    public BookShelf_Deleter sortOrderLe(Integer value) {

        return where(schema.sortOrder, "<=", value);
    }

    public BookShelf_Deleter sortOrderGt(Integer value) {

        return where(schema.sortOrder, ">", value);
    }

    public BookShelf_Deleter sortOrderGe(Integer value) {

        return where(schema.sortOrder, ">=", value);
    }

    /**
     * sortOrderBetween(1, 3) removes rows with sortOrder 1, 2 or 3; null sortOrder rows are never
     * matched.
     */
    public BookShelf_Deleter sortOrderBetween(Integer value1, Integer value2) {

        return whereBetween(schema.sortOrder, value1, value2);
    }

    /**
     * shelfLevel filters follow the same Integer pattern as sortOrder.
     */
    public BookShelf_Deleter shelfLevelIsNull() {
        return where(schema.shelfLevel, " IS NULL");
    }

    public BookShelf_Deleter shelfLevelIsNotNull() {
        return where(schema.shelfLevel, " IS NOT NULL");
    }

    public BookShelf_Deleter shelfLevelEq(Integer value) {

        return where(schema.shelfLevel, "=", value);
    }

    public BookShelf_Deleter shelfLevelNotEq(Integer value) {

        return where(schema.shelfLevel, "<>", value);
    }

    public BookShelf_Deleter shelfLevelIn(Collection<Integer> values) {
        return in(false, schema.shelfLevel, values);
    }

    public BookShelf_Deleter shelfLevelNotIn(Collection<Integer> values) {
        return in(true, schema.shelfLevel, values);
    }

    public final BookShelf_Deleter shelfLevelIn(Integer... values) {
        return shelfLevelIn(Arrays.asList(values));
    }

    public final BookShelf_Deleter shelfLevelNotIn(Integer... values) {
        return shelfLevelNotIn(Arrays.asList(values));
    }

    public BookShelf_Deleter shelfLevelLt(Integer value) {

        return where(schema.shelfLevel, "<", value);
    }

    public BookShelf_Deleter shelfLevelLe(Integer value) {

        return where(schema.shelfLevel, "<=", value);
    }

    public BookShelf_Deleter shelfLevelGt(Integer value) {

        return where(schema.shelfLevel, ">", value);
    }

    public BookShelf_Deleter shelfLevelGe(Integer value) {

        return where(schema.shelfLevel, ">=", value);
    }

    public BookShelf_Deleter shelfLevelBetween(Integer value1, Integer value2) {

        return whereBetween(schema.shelfLevel, value1, value2);
    }

    /**
     * shelfParent is stored as text, so its order tests compare strings, not numbers.
     */
    public BookShelf_Deleter shelfParentIsNull() {
        return where(schema.shelfParent, " IS NULL");
    }

    public BookShelf_Deleter shelfParentIsNotNull() {
        return where(schema.shelfParent, " IS NOT NULL");
    }

    public BookShelf_Deleter shelfParentEq(String value) {

        return where(schema.shelfParent, "=", value);
    }

    public BookShelf_Deleter shelfParentNotEq(String value) {

        return where(schema.shelfParent, "<>", value);
    }

    public BookShelf_Deleter shelfParentIn(Collection<String> values) {
        return in(false, schema.shelfParent, values);
    }

    public BookShelf_Deleter shelfParentNotIn(Collection<String> values) {
        return in(true, schema.shelfParent, values);
    }

    public final BookShelf_Deleter shelfParentIn(String... values) {
        return shelfParentIn(Arrays.asList(values));
    }

    public final BookShelf_Deleter shelfParentNotIn(String... values) {
        return shelfParentNotIn(Arrays.asList(values));
    }

    public BookShelf_Deleter shelfParentLt(String value) {

        return where(schema.shelfParent, "<", value);
    }

    public BookShelf_Deleter shelfParentLe(String value) {

        return where(schema.shelfParent, "<=", value);
    }

    public BookShelf_Deleter shelfParentGt(String value) {

        return where(schema.shelfParent, ">", value);
    }

    public BookShelf_Deleter shelfParentGe(String value) {

        return where(schema.shelfParent, ">=", value);
    }

    /**
     * importOrgId filters follow the text pattern: equality, IN lists and string ordering.
     */
    public BookShelf_Deleter importOrgIdIsNull() {
        return where(schema.importOrgId, " IS NULL");
    }

    public BookShelf_Deleter importOrgIdIsNotNull() {
        return where(schema.importOrgId, " IS NOT NULL");
    }

    public BookShelf_Deleter importOrgIdEq(String value) {

        return where(schema.importOrgId, "=", value);
    }

    public BookShelf_Deleter importOrgIdNotEq(String value) {

        return where(schema.importOrgId, "<>", value);
    }

    public BookShelf_Deleter importOrgIdIn(Collection<String> values) {
        return in(false, schema.importOrgId, values);
    }

    public BookShelf_Deleter importOrgIdNotIn(Collection<String> values) {
        return in(true, schema.importOrgId, values);
    }

    public final BookShelf_Deleter importOrgIdIn(String... values) {
        return importOrgIdIn(Arrays.asList(values));
    }

    public final BookShelf_Deleter importOrgIdNotIn(String... values) {
        return importOrgIdNotIn(Arrays.asList(values));
    }

    public BookShelf_Deleter importOrgIdLt(String value) {

        return where(schema.importOrgId, "<", value);
    }

    public BookShelf_Deleter importOrgIdLe(String value) {

        return where(schema.importOrgId, "<=", value);
    }

    public BookShelf_Deleter importOrgIdGt(String value) {

        return where(schema.importOrgId, ">", value);
    }

    public BookShelf_Deleter importOrgIdGe(String value) {

        return where(schema.importOrgId, ">=", value);
    }

    /**
     * conditionsCheck is an Integer column with the full numeric set of filters.
     */
    public BookShelf_Deleter conditionsCheckIsNull() {
        return where(schema.conditionsCheck, " IS NULL");
    }

    public BookShelf_Deleter conditionsCheckIsNotNull() {
        return where(schema.conditionsCheck, " IS NOT NULL");
    }

    public BookShelf_Deleter conditionsCheckEq(Integer value) {

        return where(schema.conditionsCheck, "=", value);
    }

    public BookShelf_Deleter conditionsCheckNotEq(Integer value) {

        return where(schema.conditionsCheck, "<>", value);
    }

    public BookShelf_Deleter conditionsCheckIn(Collection<Integer> values) {
        return in(false, schema.conditionsCheck, values);
    }

    public BookShelf_Deleter conditionsCheckNotIn(Collection<Integer> values) {
        return in(true, schema.conditionsCheck, values);
    }

    public final BookShelf_Deleter conditionsCheckIn(Integer... values) {
        return conditionsCheckIn(Arrays.asList(values));
    }

    public final BookShelf_Deleter conditionsCheckNotIn(Integer... values) {
        return conditionsCheckNotIn(Arrays.asList(values));
    }

    public BookShelf_Deleter conditionsCheckLt(Integer value) {

        return where(schema.conditionsCheck, "<", value);
    }

    public BookShelf_Deleter conditionsCheckLe(Integer value) {

        return where(schema.conditionsCheck, "<=", value);
    }

    public BookShelf_Deleter conditionsCheckGt(Integer value) {

        return where(schema.conditionsCheck, ">", value);
    }

    public BookShelf_Deleter conditionsCheckGe(Integer value) {

        return where(schema.conditionsCheck, ">=", value);
    }

    public BookShelf_Deleter conditionsCheckBetween(Integer value1, Integer value2) {

        return whereBetween(schema.conditionsCheck, value1, value2);
    }

    /**
     * shareFlag filters follow the Integer pattern; shareFlagIn(0, 1) still skips rows where the
     * column is null.
     */
    public BookShelf_Deleter shareFlagIsNull() {
        return where(schema.shareFlag, " IS NULL");
    }

    public BookShelf_Deleter shareFlagIsNotNull() {
        return where(schema.shareFlag, " IS NOT NULL");
    }

    public BookShelf_Deleter shareFlagEq(Integer value) {

        return where(schema.shareFlag, "=", value);
    }

    public BookShelf_Deleter shareFlagNotEq(Integer value) {

        return where(schema.shareFlag, "<>", value);
    }

    public BookShelf_Deleter shareFlagIn(Collection<Integer> values) {
        return in(false, schema.shareFlag, values);
    }

    public BookShelf_Deleter shareFlagNotIn(Collection<Integer> values) {
        return in(true, schema.shareFlag, values);
    }

    public final BookShelf_Deleter shareFlagIn(Integer... values) {
        return shareFlagIn(Arrays.asList(values));
    }

    public final BookShelf_Deleter shareFlagNotIn(Integer... values) {
        return shareFlagNotIn(Arrays.asList(values));
    }

    public BookShelf_Deleter shareFlagLt(Integer value) {

        return where(schema.shareFlag, "<", value);
    }

    public BookShelf_Deleter shareFlagLe(Integer value) {

        return where(schema.shareFlag, "<=", value);
    }

    public BookShelf_Deleter shareFlagGt(Integer value) {

        return where(schema.shareFlag, ">", value);
    }

    public BookShelf_Deleter shareFlagGe(Integer value) {

        return where(schema.shareFlag, ">=", value);
    }

    /**
     * Inclusive on both ends, as with the other BETWEEN filters.
     */
    public BookShelf_Deleter shareFlagBetween(Integer value1, Integer value2) {

        return whereBetween(schema.shareFlag, value1, value2);
    }

    /**
     * bookshelfMemo filters use text comparison, so nameEq-style matches are exact, case included
     * under the default collation.
     */
    public BookShelf_Deleter bookshelfMemoIsNull() {
        return where(schema.bookshelfMemo, " IS NULL");
    }

    public BookShelf_Deleter bookshelfMemoIsNotNull() {
        return where(schema.bookshelfMemo, " IS NOT NULL");
    }

    public BookShelf_Deleter bookshelfMemoEq(String value) {

        return where(schema.bookshelfMemo, "=", value);
    }

    public BookShelf_Deleter bookshelfMemoNotEq(String value) {

        return where(schema.bookshelfMemo, "<>", value);
    }

    public BookShelf_Deleter bookshelfMemoIn(Collection<String> values) {
        return in(false, schema.bookshelfMemo, values);
    }

    public BookShelf_Deleter bookshelfMemoNotIn(Collection<String> values) {
        return in(true, schema.bookshelfMemo, values);
    }

    public final BookShelf_Deleter bookshelfMemoIn(String... values) {
        return bookshelfMemoIn(Arrays.asList(values));
    }

    public final BookShelf_Deleter bookshelfMemoNotIn(String... values) {
        return bookshelfMemoNotIn(Arrays.asList(values));
    }

    public BookShelf_Deleter bookshelfMemoLt(String value) {

        return where(schema.bookshelfMemo, "<", value);
    }

    public BookShelf_Deleter bookshelfMemoLe(String value) {

        return where(schema.bookshelfMemo, "<=", value);
    }

    public BookShelf_Deleter bookshelfMemoGt(String value) {

        return where(schema.bookshelfMemo, ">", value);
    }

    public BookShelf_Deleter bookshelfMemoGe(String value) {

        return where(schema.bookshelfMemo, ">=", value);
    }

    /**
     * isFolded mirrors the isDefault filters, with false ordered before true.
     */
    public BookShelf_Deleter isFoldedIsNull() {
        return where(schema.isFolded, " IS NULL");
    }

    public BookShelf_Deleter isFoldedIsNotNull() {
        return where(schema.isFolded, " IS NOT NULL");
    }

    public BookShelf_Deleter isFoldedEq(Boolean value) {

        return where(schema.isFolded, "=", value);
    }

    public BookShelf_Deleter isFoldedNotEq(Boolean value) {

        return where(schema.isFolded, "<>", value);
    }

    public BookShelf_Deleter isFoldedIn(Collection<Boolean> values) {
        return in(false, schema.isFolded, values);
    }

    public BookShelf_Deleter isFoldedNotIn(Collection<Boolean> values) {
        return in(true, schema.isFolded, values);
    }

    public final BookShelf_Deleter isFoldedIn(Boolean... values) {
        return isFoldedIn(Arrays.asList(values));
    }

    public final BookShelf_Deleter isFoldedNotIn(Boolean... values) {
        return isFoldedNotIn(Arrays.asList(values));
    }

    /**
     * isFoldedLt(true) matches false rows; isFoldedLt(false) matches nothing, as no stored value
     * sorts below false.
     */
    public BookShelf_Deleter isFoldedLt(Boolean value) {

        return where(schema.isFolded, "<", value);
    }

    public BookShelf_Deleter isFoldedLe(Boolean value) {

        return where(schema.isFolded, "<=", value);
    }

    public BookShelf_Deleter isFoldedGt(Boolean value) {

        return where(schema.isFolded, ">", value);
    }

    public BookShelf_Deleter isFoldedGe(Boolean value) {

        return where(schema.isFolded, ">=", value);
    }

    /**
     * id takes a primitive long, so no null can be passed to its single-value filters, and this
     * set has no null tests.
     */
    public BookShelf_Deleter idEq(long value) {

        return where(schema.id, "=", value);
    }

    public BookShelf_Deleter idNotEq(long value) {

        return where(schema.id, "<>", value);
    }

    /**
     * The list form takes boxed Long values, unlike the single-value id filters.
     */
    public BookShelf_Deleter idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public BookShelf_Deleter idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * The Long varargs go through the same list path as idIn(Collection).
     */
    public final BookShelf_Deleter idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final BookShelf_Deleter idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public BookShelf_Deleter idLt(long value) {

        return where(schema.id, "<", value);
    }

    public BookShelf_Deleter idLe(long value) {

        return where(schema.id, "<=", value);
    }

    public BookShelf_Deleter idGt(long value) {

        return where(schema.id, ">", value);
    }

    public BookShelf_Deleter idGe(long value) {

        return where(schema.id, ">=", value);
    }

    /**
     * idBetween(10, 20) matches ids 10 through 20 inclusive.
     */
    public BookShelf_Deleter idBetween(long value1, long value2) {

        return whereBetween(schema.id, value1, value2);
    }

}
