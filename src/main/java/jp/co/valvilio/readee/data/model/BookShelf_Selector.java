/*
 * Builds filtered and ordered SELECT queries over BookShelf rows on top of Orma's Selector, and
 * runs aggregate queries on the numeric columns. Each condition and ordering method takes a column
 * object from the shared schema field and hands it, with an SQL operator and any values, to an
 * inherited helper (where, in, whereBetween or orderBy), returning BookShelf_Selector so calls can
 * be chained. The aggregate methods go the other way: they execute the selector's current
 * conditions with a single MIN, MAX, SUM or AVG column, read that one value from the Cursor and
 * close it. Chain any filters before the aggregate call, because that call runs the query.
 */
package jp.co.valvilio.readee.data.model;

import android.database.Cursor;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

/**
 * The second type argument is this class itself, so chain methods declared in Selector return
 * BookShelf_Selector and the column-specific methods below stay reachable after them.
 */
public class BookShelf_Selector extends Selector<BookShelf, BookShelf_Selector> {

    /**
     * Column objects for the table. Every condition, ordering and aggregate method below reads its
     * column from here, and every constructor sets it, so a null schema would make each of those
     * methods throw on first use.
     */
    final BookShelf_Schema schema;

    /**
     * Starting point for a new selector. The connection goes to Selector, which exposes it as
     * conn; the min and max methods below pass conn back when converting cursor values.
     */
    public BookShelf_Selector(OrmaConnection conn, BookShelf_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * The suppressed inspection concerns schema, which is copied through s.getSchema() rather than
     * read from the field. getSchema returns that same field, so the copy still gets the
     * original's schema.
     */
    @SuppressWarnings("CopyConstructorMissesField")
    public BookShelf_Selector(BookShelf_Selector s) {
        super(s);
        this.schema = s.getSchema();
    }

    /**
     * Turns a relation into a selector over the same table. The schema is taken from the relation
     * so that the column objects match the ones it was built with.
     */
    public BookShelf_Selector(BookShelf_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * The return type is narrowed from the inherited clone so callers need no cast. The copying
     * itself happens in the copy constructor, so any change to what a copy carries belongs there.
     */
    @Override
    public BookShelf_Selector clone() {
        return new BookShelf_Selector(this);
    }

    @Override
    public BookShelf_Schema getSchema() {
        return schema;
    }

    /**
     * The operator string carries its own leading space and no value is bound. This method and
     * shelfIdIsNotNull are the only tests that reach rows with a NULL shelfId: in SQL, =, <, > and
     * their kin never yield true against NULL, so shelfIdEq(5) or shelfIdLt(5) never match such
     * rows.
     */
    public BookShelf_Selector shelfIdIsNull() {
        return where(schema.shelfId, " IS NULL");
    }

    public BookShelf_Selector shelfIdIsNotNull() {
        return where(schema.shelfId, " IS NOT NULL");
    }

    /**
     * The value is bound as a parameter to an = comparison. Rows whose shelfId is NULL never match
     * a non-null value.
     */
    public BookShelf_Selector shelfIdEq(Integer value) {
        return where(schema.shelfId, "=", value);
    }

    /**
     * Rows with a NULL shelfId are left out as well. In SQL, NULL <> 3 is NULL rather than true,
     * so shelfIdNotEq(3) returns only rows that hold some other number.
     */
    public BookShelf_Selector shelfIdNotEq(Integer value) {
        return where(schema.shelfId, "<>", value);
    }

    /**
     * The first argument of in chooses the form: false gives IN and true gives NOT IN, as the
     * paired shelfIdNotIn shows. The collection's elements become the list of accepted values, and
     * duplicates change nothing: [1, 1] selects the same rows as [1].
     */
    public BookShelf_Selector shelfIdIn(Collection<Integer> collection) {
        return in(false, schema.shelfId, collection);
    }

    /**
     * With a non-empty list, NOT IN, like <>, skips rows whose shelfId is NULL, because SQL
     * evaluates NULL NOT IN (...) to NULL.
     */
    public BookShelf_Selector shelfIdNotIn(Collection<Integer> collection) {
        return in(true, schema.shelfId, collection);
    }

    /**
     * The varargs array is wrapped with Arrays.asList and passed to the Collection overload, so
     * shelfIdIn(1, 2, 3) and shelfIdIn(Arrays.asList(1, 2, 3)) give the same condition. The method
     * is final, so an override of the Collection overload also governs this form. A null array, as
     * in shelfIdIn((Integer[]) null), throws NullPointerException inside Arrays.asList.
     */
    public final BookShelf_Selector shelfIdIn(Integer... values) {
        return shelfIdIn(Arrays.asList(values));
    }

    /**
     * Same wrapping as shelfIdIn. shelfIdNotIn(4, 7) builds a NOT IN over the two values 4 and 7
     * and keeps rows holding any other non-null shelfId.
     */
    public final BookShelf_Selector shelfIdNotIn(Integer... values) {
        return shelfIdNotIn(Arrays.asList(values));
    }

    /**
     * A strict bound: shelfIdLt(10) keeps 9 but not 10. Use shelfIdLe for an inclusive bound.
     */
    public BookShelf_Selector shelfIdLt(Integer value) {
        return where(schema.shelfId, "<", value);
    }

    public BookShelf_Selector shelfIdLe(Integer value) {
        return where(schema.shelfId, "<=", value);
    }

    public BookShelf_Selector shelfIdGt(Integer value) {
        return where(schema.shelfId, ">", value);
    }

    public BookShelf_Selector shelfIdGe(Integer value) {
        return where(schema.shelfId, ">=", value);
    }

    /**
     * Both ends are included, as in SQL BETWEEN: shelfIdBetween(3, 5) matches 3, 4 and 5. With
     * start greater than end, as in (5, 3), no row matches.
     */
    public BookShelf_Selector shelfIdBetween(Integer start, Integer end) {
        return whereBetween(schema.shelfId, start, end);
    }

    /**
     * These methods mirror the shelfId group but target schema.shelfId2, so the two columns are
     * filtered independently.
     */
    public BookShelf_Selector shelfId2IsNull() {
        return where(schema.shelfId2, " IS NULL");
    }

    public BookShelf_Selector shelfId2IsNotNull() {
        return where(schema.shelfId2, " IS NOT NULL");
    }

    public BookShelf_Selector shelfId2Eq(Integer value) {
        return where(schema.shelfId2, "=", value);
    }

    /**
     * As with shelfIdNotEq, rows whose shelfId2 is NULL never pass this test.
     */
    public BookShelf_Selector shelfId2NotEq(Integer value) {
        return where(schema.shelfId2, "<>", value);
    }

    public BookShelf_Selector shelfId2In(Collection<Integer> collection) {
        return in(false, schema.shelfId2, collection);
    }

    public BookShelf_Selector shelfId2NotIn(Collection<Integer> collection) {
        return in(true, schema.shelfId2, collection);
    }

    /**
     * shelfId2In(8) with a single value selects the same rows as shelfId2Eq(8).
     */
    public final BookShelf_Selector shelfId2In(Integer... values) {
        return shelfId2In(Arrays.asList(values));
    }

    public final BookShelf_Selector shelfId2NotIn(Integer... values) {
        return shelfId2NotIn(Arrays.asList(values));
    }

    public BookShelf_Selector shelfId2Lt(Integer value) {
        return where(schema.shelfId2, "<", value);
    }

    public BookShelf_Selector shelfId2Le(Integer value) {
        return where(schema.shelfId2, "<=", value);
    }

    public BookShelf_Selector shelfId2Gt(Integer value) {
        return where(schema.shelfId2, ">", value);
    }

    public BookShelf_Selector shelfId2Ge(Integer value) {
        return where(schema.shelfId2, ">=", value);
    }

    /**
     * shelfId2Between(0, 0) acts like shelfId2Eq(0), since both ends are included.
     */
    public BookShelf_Selector shelfId2Between(Integer start, Integer end) {
        return whereBetween(schema.shelfId2, start, end);
    }

    /**
     * serverId is a String column. Its comparisons below therefore work on text, and its IS NULL
     * tests are the only way to reach rows with no value.
     */
    public BookShelf_Selector serverIdIsNull() {
        return where(schema.serverId, " IS NULL");
    }

    public BookShelf_Selector serverIdIsNotNull() {
        return where(schema.serverId, " IS NOT NULL");
    }

    public BookShelf_Selector serverIdEq(String value) {
        return where(schema.serverId, "=", value);
    }

    public BookShelf_Selector serverIdNotEq(String value) {
        return where(schema.serverId, "<>", value);
    }

    public BookShelf_Selector serverIdIn(Collection<String> collection) {
        return in(false, schema.serverId, collection);
    }

    public BookShelf_Selector serverIdNotIn(Collection<String> collection) {
        return in(true, schema.serverId, collection);
    }

    /**
     * serverIdIn("x") with one value selects the same rows as serverIdEq("x"). With no arguments,
     * an empty list is passed on to the Collection overload.
     */
    public final BookShelf_Selector serverIdIn(String... values) {
        return serverIdIn(Arrays.asList(values));
    }

    public final BookShelf_Selector serverIdNotIn(String... values) {
        return serverIdNotIn(Arrays.asList(values));
    }

    /**
     * String bounds compare text, not numbers. If serverId holds digits, serverIdLt("9") also
     * matches "10", because "1" sorts before "9".
     */
    public BookShelf_Selector serverIdLt(String value) {
        return where(schema.serverId, "<", value);
    }

    public BookShelf_Selector serverIdLe(String value) {
        return where(schema.serverId, "<=", value);
    }

    /**
     * serverIdGt("10") likewise matches "9". Use these bounds only where text order is the
     * intended order.
     */
    public BookShelf_Selector serverIdGt(String value) {
        return where(schema.serverId, ">", value);
    }

    public BookShelf_Selector serverIdGe(String value) {
        return where(schema.serverId, ">=", value);
    }



    /**
     * isDefault is a nullable Boolean column with three states: true, false and NULL. This method
     * picks out the third, which neither isDefaultEq(true) nor isDefaultEq(false) matches.
     */
    public BookShelf_Selector isDefaultIsNull() {
        return where(schema.isDefault, " IS NULL");
    }

    public BookShelf_Selector isDefaultIsNotNull() {
        return where(schema.isDefault, " IS NOT NULL");
    }

    public BookShelf_Selector isDefaultEq(Boolean value) {
        return where(schema.isDefault, "=", value);
    }

    /**
     * isDefaultNotEq(true) returns only rows that hold false. Rows where isDefault is NULL drop
     * out, because NULL <> true is not true in SQL.
     */
    public BookShelf_Selector isDefaultNotEq(Boolean value) {
        return where(schema.isDefault, "<>", value);
    }

    public BookShelf_Selector isDefaultIn(Collection<Boolean> collection) {
        return in(false, schema.isDefault, collection);
    }

    public BookShelf_Selector isDefaultNotIn(Collection<Boolean> collection) {
        return in(true, schema.isDefault, collection);
    }

    /**
     * isDefaultIn(true, false) keeps every row whose isDefault is non-null, the same rows as
     * isDefaultIsNotNull.
     */
    public final BookShelf_Selector isDefaultIn(Boolean... values) {
        return isDefaultIn(Arrays.asList(values));
    }

    public final BookShelf_Selector isDefaultNotIn(Boolean... values) {
        return isDefaultNotIn(Arrays.asList(values));
    }

    public BookShelf_Selector isDefaultLt(Boolean value) {
        return where(schema.isDefault, "<", value);
    }

    public BookShelf_Selector isDefaultLe(Boolean value) {
        return where(schema.isDefault, "<=", value);
    }

    public BookShelf_Selector isDefaultGt(Boolean value) {
        return where(schema.isDefault, ">", value);
    }

    public BookShelf_Selector isDefaultGe(Boolean value) {
        return where(schema.isDefault, ">=", value);
    }



    /**
     * name follows the text pattern of serverId. A range is built from two bounds: nameGe("A")
     * together with nameLt("B") keeps names from "A" up to, but not including, "B".
     */
    public BookShelf_Selector nameIsNull() {
        return where(schema.name, " IS NULL");
    }

    public BookShelf_Selector nameIsNotNull() {
        return where(schema.name, " IS NOT NULL");
    }

    /**
     * Only an exact stored text matches. Rows with a NULL name are never returned.
     */
    public BookShelf_Selector nameEq(String value) {
        return where(schema.name, "=", value);
    }

    public BookShelf_Selector nameNotEq(String value) {
        return where(schema.name, "<>", value);
    }

    public BookShelf_Selector nameIn(Collection<String> collection) {
        return in(false, schema.name, collection);
    }

    public BookShelf_Selector nameNotIn(Collection<String> collection) {
        return in(true, schema.name, collection);
    }

    public final BookShelf_Selector nameIn(String... values) {
        return nameIn(Arrays.asList(values));
    }

    public final BookShelf_Selector nameNotIn(String... values) {
        return nameNotIn(Arrays.asList(values));
    }

    public BookShelf_Selector nameLt(String value) {
        return where(schema.name, "<", value);
    }

    public BookShelf_Selector nameLe(String value) {
        return where(schema.name, "<=", value);
    }

    public BookShelf_Selector nameGt(String value) {
        return where(schema.name, ">", value);
    }

    /**
     * nameGe includes the bound itself, so nameGe("B") keeps "B" and everything that sorts after
     * it.
     */
    public BookShelf_Selector nameGe(String value) {
        return where(schema.name, ">=", value);
    }

    /**
     * sortOrder has the full set of Integer conditions, including a range.
     */
    public BookShelf_Selector sortOrderIsNull() {
        return where(schema.sortOrder, " IS NULL");
    }

    public BookShelf_Selector sortOrderIsNotNull() {
        return where(schema.sortOrder, " IS NOT NULL");
    }

    public BookShelf_Selector sortOrderEq(Integer value) {
        return where(schema.sortOrder, "=", value);
    }

    public BookShelf_Selector sortOrderNotEq(Integer value) {
        return where(schema.sortOrder, "<>", value);
    }

    public BookShelf_Selector sortOrderIn(Collection<Integer> collection) {
        return in(false, schema.sortOrder, collection);
    }

    public BookShelf_Selector sortOrderNotIn(Collection<Integer> collection) {
        return in(true, schema.sortOrder, collection);
    }

    public final BookShelf_Selector sortOrderIn(Integer... values) {
        return sortOrderIn(Arrays.asList(values));
    }

    public final BookShelf_Selector sortOrderNotIn(Integer... values) {
        return sortOrderNotIn(Arrays.asList(values));
    }

    public BookShelf_Selector sortOrderLt(Integer value) {
        return where(schema.sortOrder, "<", value);
    }

    public BookShelf_Selector sortOrderLe(Integer value) {
        return where(schema.sortOrder, "<=", value);
    }

    /**
     * sortOrderGt(0) skips rows whose sortOrder is NULL, along with those at or below zero.
     */
    public BookShelf_Selector sortOrderGt(Integer value) {
        return where(schema.sortOrder, ">", value);
    }

    public BookShelf_Selector sortOrderGe(Integer value) {
        return where(schema.sortOrder, ">=", value);
    }

    /**
     * sortOrderBetween(1, 10) matches the ten values 1 through 10 inclusive.
     */
    public BookShelf_Selector sortOrderBetween(Integer start, Integer end) {
        return whereBetween(schema.sortOrder, start, end);
    }

    /**
     * shelfLevel uses the same Integer pattern. shelfLevelIsNull is the only test here that
     * matches rows without a level.
     */
    public BookShelf_Selector shelfLevelIsNull() {
        return where(schema.shelfLevel, " IS NULL");
    }

    public BookShelf_Selector shelfLevelIsNotNull() {
        return where(schema.shelfLevel, " IS NOT NULL");
    }

    public BookShelf_Selector shelfLevelEq(Integer value) {
        return where(schema.shelfLevel, "=", value);
    }

    public BookShelf_Selector shelfLevelNotEq(Integer value) {
        return where(schema.shelfLevel, "<>", value);
    }

    public BookShelf_Selector shelfLevelIn(Collection<Integer> collection) {
        return in(false, schema.shelfLevel, collection);
    }

    public BookShelf_Selector shelfLevelNotIn(Collection<Integer> collection) {
        return in(true, schema.shelfLevel, collection);
    }

    /**
     * shelfLevelIn(0, 1) keeps rows whose level is 0 or 1, and rows with a NULL level are left
     * out.
     */
    public final BookShelf_Selector shelfLevelIn(Integer... values) {
        return shelfLevelIn(Arrays.asList(values));
    }

    public final BookShelf_Selector shelfLevelNotIn(Integer... values) {
        return shelfLevelNotIn(Arrays.asList(values));
    }

    public BookShelf_Selector shelfLevelLt(Integer value) {
        return where(schema.shelfLevel, "<", value);
    }

    public BookShelf_Selector shelfLevelLe(Integer value) {
        return where(schema.shelfLevel, "<=", value);
    }

    public BookShelf_Selector shelfLevelGt(Integer value) {
        return where(schema.shelfLevel, ">", value);
    }

    public BookShelf_Selector shelfLevelGe(Integer value) {
        return where(schema.shelfLevel, ">=", value);
    }

    /**
     * shelfLevelBetween(1, 3) is equivalent to applying both shelfLevelGe(1) and shelfLevelLe(3).
     */
    public BookShelf_Selector shelfLevelBetween(Integer start, Integer end) {
        return whereBetween(schema.shelfLevel, start, end);
    }

    /**
     * shelfParent is a String column, so it gets text comparisons and its bounds follow text
     * order, as in the serverId group.
     */
    public BookShelf_Selector shelfParentIsNull() {
        return where(schema.shelfParent, " IS NULL");
    }

    public BookShelf_Selector shelfParentIsNotNull() {
        return where(schema.shelfParent, " IS NOT NULL");
    }

    public BookShelf_Selector shelfParentEq(String value) {
        return where(schema.shelfParent, "=", value);
    }

    public BookShelf_Selector shelfParentNotEq(String value) {
        return where(schema.shelfParent, "<>", value);
    }

    public BookShelf_Selector shelfParentIn(Collection<String> collection) {
        return in(false, schema.shelfParent, collection);
    }

    public BookShelf_Selector shelfParentNotIn(Collection<String> collection) {
        return in(true, schema.shelfParent, collection);
    }

    public final BookShelf_Selector shelfParentIn(String... values) {
        return shelfParentIn(Arrays.asList(values));
    }

    public final BookShelf_Selector shelfParentNotIn(String... values) {
        return shelfParentNotIn(Arrays.asList(values));
    }

    /**
     * Text order applies: shelfParentLt("2") also matches "10".
     */
    public BookShelf_Selector shelfParentLt(String value) {
        return where(schema.shelfParent, "<", value);
    }

    public BookShelf_Selector shelfParentLe(String value) {
        return where(schema.shelfParent, "<=", value);
    }

    public BookShelf_Selector shelfParentGt(String value) {
        return where(schema.shelfParent, ">", value);
    }

    public BookShelf_Selector shelfParentGe(String value) {
        return where(schema.shelfParent, ">=", value);
    }

    /**
     * importOrgId follows the same text pattern.
     */
    public BookShelf_Selector importOrgIdIsNull() {
        return where(schema.importOrgId, " IS NULL");
    }

    public BookShelf_Selector importOrgIdIsNotNull() {
        return where(schema.importOrgId, " IS NOT NULL");
    }

    public BookShelf_Selector importOrgIdEq(String value) {
        return where(schema.importOrgId, "=", value);
    }

    public BookShelf_Selector importOrgIdNotEq(String value) {
        return where(schema.importOrgId, "<>", value);
    }

    public BookShelf_Selector importOrgIdIn(Collection<String> collection) {
        return in(false, schema.importOrgId, collection);
    }

    public BookShelf_Selector importOrgIdNotIn(Collection<String> collection) {
        return in(true, schema.importOrgId, collection);
    }

    public final BookShelf_Selector importOrgIdIn(String... values) {
        return importOrgIdIn(Arrays.asList(values));
    }

    /**
     * importOrgIdNotIn("a", "b") leaves out rows holding "a" or "b" and also rows whose
     * importOrgId is NULL.
     */
    public final BookShelf_Selector importOrgIdNotIn(String... values) {
        return importOrgIdNotIn(Arrays.asList(values));
    }

    public BookShelf_Selector importOrgIdLt(String value) {
        return where(schema.importOrgId, "<", value);
    }

    public BookShelf_Selector importOrgIdLe(String value) {
        return where(schema.importOrgId, "<=", value);
    }

    public BookShelf_Selector importOrgIdGt(String value) {
        return where(schema.importOrgId, ">", value);
    }

    public BookShelf_Selector importOrgIdGe(String value) {
        return where(schema.importOrgId, ">=", value);
    }

    /**
     * conditionsCheck is an Integer column with the same conditions as sortOrder, including a
     * range.
     */
    public BookShelf_Selector conditionsCheckIsNull() {
        return where(schema.conditionsCheck, " IS NULL");
    }

    public BookShelf_Selector conditionsCheckIsNotNull() {
        return where(schema.conditionsCheck, " IS NOT NULL");
    }

    public BookShelf_Selector conditionsCheckEq(Integer value) {
        return where(schema.conditionsCheck, "=", value);
    }

    public BookShelf_Selector conditionsCheckNotEq(Integer value) {
        return where(schema.conditionsCheck, "<>", value);
    }

    /**
     * Any Collection works here, for example a Set built elsewhere. Its values are passed on as
     * the IN list.
     */
    public BookShelf_Selector conditionsCheckIn(Collection<Integer> collection) {
        return in(false, schema.conditionsCheck, collection);
    }

    public BookShelf_Selector conditionsCheckNotIn(Collection<Integer> collection) {
        return in(true, schema.conditionsCheck, collection);
    }

    public final BookShelf_Selector conditionsCheckIn(Integer... values) {
        return conditionsCheckIn(Arrays.asList(values));
    }

    public final BookShelf_Selector conditionsCheckNotIn(Integer... values) {
        return conditionsCheckNotIn(Arrays.asList(values));
    }

    public BookShelf_Selector conditionsCheckLt(Integer value) {
        return where(schema.conditionsCheck, "<", value);
    }

    public BookShelf_Selector conditionsCheckLe(Integer value) {
        return where(schema.conditionsCheck, "<=", value);
    }

    public BookShelf_Selector conditionsCheckGt(Integer value) {
        return where(schema.conditionsCheck, ">", value);
    }

    public BookShelf_Selector conditionsCheckGe(Integer value) {
        return where(schema.conditionsCheck, ">=", value);
    }

    /**
     * conditionsCheckBetween(2, 1) selects nothing, because the start is above the end.
     */
    public BookShelf_Selector conditionsCheckBetween(Integer start, Integer end) {
        return whereBetween(schema.conditionsCheck, start, end);
    }

    /**
     * shareFlag follows the Integer pattern. shareFlagIsNull is the test for rows with no flag
     * value.
     */
    public BookShelf_Selector shareFlagIsNull() {
        return where(schema.shareFlag, " IS NULL");
    }

    public BookShelf_Selector shareFlagIsNotNull() {
        return where(schema.shareFlag, " IS NOT NULL");
    }

    public BookShelf_Selector shareFlagEq(Integer value) {
        return where(schema.shareFlag, "=", value);
    }

    /**
     * shareFlagNotEq(0) returns rows holding a non-zero value but not rows where shareFlag is
     * NULL.
     */
    public BookShelf_Selector shareFlagNotEq(Integer value) {
        return where(schema.shareFlag, "<>", value);
    }

    public BookShelf_Selector shareFlagIn(Collection<Integer> collection) {
        return in(false, schema.shareFlag, collection);
    }

    public BookShelf_Selector shareFlagNotIn(Collection<Integer> collection) {
        return in(true, schema.shareFlag, collection);
    }

    public final BookShelf_Selector shareFlagIn(Integer... values) {
        return shareFlagIn(Arrays.asList(values));
    }

    public final BookShelf_Selector shareFlagNotIn(Integer... values) {
        return shareFlagNotIn(Arrays.asList(values));
    }

    public BookShelf_Selector shareFlagLt(Integer value) {
        return where(schema.shareFlag, "<", value);
    }

    public BookShelf_Selector shareFlagLe(Integer value) {
        return where(schema.shareFlag, "<=", value);
    }

    public BookShelf_Selector shareFlagGt(Integer value) {
        return where(schema.shareFlag, ">", value);
    }

    public BookShelf_Selector shareFlagGe(Integer value) {
        return where(schema.shareFlag, ">=", value);
    }

    public BookShelf_Selector shareFlagBetween(Integer start, Integer end) {
        return whereBetween(schema.shareFlag, start, end);
    }

    /**
     * bookshelfMemo is a String column with the same text conditions as name.
     */
    public BookShelf_Selector bookshelfMemoIsNull() {
        return where(schema.bookshelfMemo, " IS NULL");
    }

    public BookShelf_Selector bookshelfMemoIsNotNull() {
        return where(schema.bookshelfMemo, " IS NOT NULL");
    }

    public BookShelf_Selector bookshelfMemoEq(String value) {
        return where(schema.bookshelfMemo, "=", value);
    }

    public BookShelf_Selector bookshelfMemoNotEq(String value) {
        return where(schema.bookshelfMemo, "<>", value);
    }

    public BookShelf_Selector bookshelfMemoIn(Collection<String> collection) {
        return in(false, schema.bookshelfMemo, collection);
    }

    public BookShelf_Selector bookshelfMemoNotIn(Collection<String> collection) {
        return in(true, schema.bookshelfMemo, collection);
    }

    public final BookShelf_Selector bookshelfMemoIn(String... values) {
        return bookshelfMemoIn(Arrays.asList(values));
    }

    public final BookShelf_Selector bookshelfMemoNotIn(String... values) {
        return bookshelfMemoNotIn(Arrays.asList(values));
    }

    public BookShelf_Selector bookshelfMemoLt(String value) {
        return where(schema.bookshelfMemo, "<", value);
    }

    /**
     * bookshelfMemoLe("m") includes the exact text "m" and anything that sorts before it.
     */
    public BookShelf_Selector bookshelfMemoLe(String value) {
        return where(schema.bookshelfMemo, "<=", value);
    }

    public BookShelf_Selector bookshelfMemoGt(String value) {
        return where(schema.bookshelfMemo, ">", value);
    }

    public BookShelf_Selector bookshelfMemoGe(String value) {
        return where(schema.bookshelfMemo, ">=", value);
    }

    /**
     * isFolded is a nullable Boolean like isDefault. isFoldedEq(false) does not pick up rows where
     * it is NULL; those need this method.
     */
    public BookShelf_Selector isFoldedIsNull() {
        return where(schema.isFolded, " IS NULL");
    }

    public BookShelf_Selector isFoldedIsNotNull() {
        return where(schema.isFolded, " IS NOT NULL");
    }

    public BookShelf_Selector isFoldedEq(Boolean value) {
        return where(schema.isFolded, "=", value);
    }

    public BookShelf_Selector isFoldedNotEq(Boolean value) {
        return where(schema.isFolded, "<>", value);
    }

    public BookShelf_Selector isFoldedIn(Collection<Boolean> collection) {
        return in(false, schema.isFolded, collection);
    }

    public BookShelf_Selector isFoldedNotIn(Collection<Boolean> collection) {
        return in(true, schema.isFolded, collection);
    }

    /**
     * isFoldedIn(true, false) matches the same rows as isFoldedIsNotNull.
     */
    public final BookShelf_Selector isFoldedIn(Boolean... values) {
        return isFoldedIn(Arrays.asList(values));
    }

    public final BookShelf_Selector isFoldedNotIn(Boolean... values) {
        return isFoldedNotIn(Arrays.asList(values));
    }

    public BookShelf_Selector isFoldedLt(Boolean value) {
        return where(schema.isFolded, "<", value);
    }

    public BookShelf_Selector isFoldedLe(Boolean value) {
        return where(schema.isFolded, "<=", value);
    }

    public BookShelf_Selector isFoldedGt(Boolean value) {
        return where(schema.isFolded, ">", value);
    }

    public BookShelf_Selector isFoldedGe(Boolean value) {
        return where(schema.isFolded, ">=", value);
    }

    /**
     * id takes a primitive long, so these methods can't be handed null, and this group has no IS
     * NULL tests.
     */
    public BookShelf_Selector idEq(long value) {
        return where(schema.id, "=", value);
    }

    public BookShelf_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public BookShelf_Selector idIn(Collection<Long> collection) {
        return in(false, schema.id, collection);
    }

    public BookShelf_Selector idNotIn(Collection<Long> collection) {
        return in(true, schema.id, collection);
    }

    /**
     * Long... rather than long... lets Arrays.asList build a List<Long>; with a primitive array it
     * would give a one-element List<long[]>. idIn((Long[]) null) throws in Arrays.asList, as with
     * the other varargs forms.
     */
    public final BookShelf_Selector idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final BookShelf_Selector idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public BookShelf_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    public BookShelf_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public BookShelf_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    public BookShelf_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * idBetween(10, 20) matches the 11 ids from 10 through 20.
     */
    public BookShelf_Selector idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }

    /**
     * The column object supplies the ascending ordering term. SQLite sorts NULL before every other
     * value in ascending order, so rows with no shelfId come first.
     */
    public BookShelf_Selector orderByShelfIdAsc() {
        return orderBy(schema.shelfId.orderInAscending());
    }

    /**
     * In descending order SQLite puts rows with a NULL shelfId last.
     */
    public BookShelf_Selector orderByShelfIdDesc() {
        return orderBy(schema.shelfId.orderInDescending());
    }

    public BookShelf_Selector orderByShelfId2Asc() {
        return orderBy(schema.shelfId2.orderInAscending());
    }

    public BookShelf_Selector orderByShelfId2Desc() {
        return orderBy(schema.shelfId2.orderInDescending());
    }

    /**
     * serverId sorts as text, so in ascending order "10" comes before "9".
     */
    public BookShelf_Selector orderByServerIdAsc() {
        return orderBy(schema.serverId.orderInAscending());
    }

    public BookShelf_Selector orderByServerIdDesc() {
        return orderBy(schema.serverId.orderInDescending());
    }

    public BookShelf_Selector orderByIsDefaultAsc() {
        return orderBy(schema.isDefault.orderInAscending());
    }

    public BookShelf_Selector orderByIsDefaultDesc() {
        return orderBy(schema.isDefault.orderInDescending());
    }

    public BookShelf_Selector orderByNameAsc() {
        return orderBy(schema.name.orderInAscending());
    }

    public BookShelf_Selector orderByNameDesc() {
        return orderBy(schema.name.orderInDescending());
    }

    /**
     * Rows with a NULL sortOrder come first here, because SQLite treats NULL as smaller than any
     * number.
     */
    public BookShelf_Selector orderBySortOrderAsc() {
        return orderBy(schema.sortOrder.orderInAscending());
    }

    public BookShelf_Selector orderBySortOrderDesc() {
        return orderBy(schema.sortOrder.orderInDescending());
    }

    public BookShelf_Selector orderByShelfLevelAsc() {
        return orderBy(schema.shelfLevel.orderInAscending());
    }

    public BookShelf_Selector orderByShelfLevelDesc() {
        return orderBy(schema.shelfLevel.orderInDescending());
    }

    public BookShelf_Selector orderByShelfParentAsc() {
        return orderBy(schema.shelfParent.orderInAscending());
    }

    public BookShelf_Selector orderByShelfParentDesc() {
        return orderBy(schema.shelfParent.orderInDescending());
    }

    public BookShelf_Selector orderByImportOrgIdAsc() {
        return orderBy(schema.importOrgId.orderInAscending());
    }

    public BookShelf_Selector orderByImportOrgIdDesc() {
        return orderBy(schema.importOrgId.orderInDescending());
    }

    public BookShelf_Selector orderByConditionsCheckAsc() {
        return orderBy(schema.conditionsCheck.orderInAscending());
    }

    public BookShelf_Selector orderByConditionsCheckDesc() {
        return orderBy(schema.conditionsCheck.orderInDescending());
    }

    public BookShelf_Selector orderByShareFlagAsc() {
        return orderBy(schema.shareFlag.orderInAscending());
    }

    public BookShelf_Selector orderByShareFlagDesc() {
        return orderBy(schema.shareFlag.orderInDescending());
    }

    public BookShelf_Selector orderByBookshelfMemoAsc() {
        return orderBy(schema.bookshelfMemo.orderInAscending());
    }

    public BookShelf_Selector orderByBookshelfMemoDesc() {
        return orderBy(schema.bookshelfMemo.orderInDescending());
    }

    public BookShelf_Selector orderByIsFoldedAsc() {
        return orderBy(schema.isFolded.orderInAscending());
    }

    public BookShelf_Selector orderByIsFoldedDesc() {
        return orderBy(schema.isFolded.orderInDescending());
    }



    /**
     * Executes the current conditions with MIN over shelfId as the only column. An aggregate
     * without GROUP BY yields exactly one row, so moveToFirst's result is not checked. If no row
     * matches, or every matching shelfId is NULL, MIN gives NULL and null is returned; otherwise
     * the column's getFromCursor turns column 0 back into an Integer.
     */
    public Integer minByShelfId() {
        Cursor cursor = executeWithColumns(schema.shelfId.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.shelfId.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Same path as minByShelfId with MAX. For shelfIds 2, 7 and NULL it returns 7, because MAX
     * skips NULL.
     */
    public Integer maxByShelfId() {
        Cursor cursor = executeWithColumns(schema.shelfId.buildCallExpr("MAX"));
        try {

            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.shelfId.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * The result is read with getLong and returned as Long, because a sum of Integer values can go
     * past Integer.MAX_VALUE: two rows holding 2147483647 sum to 4294967294. With no non-null
     * value to add, SQL SUM gives NULL, so the result is null, not 0.
     */
    public Long sumByShelfId() {
        Cursor cursor = executeWithColumns(schema.shelfId.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * AVG gives a fractional result, read with getDouble: shelfIds 1 and 2 average to 1.5. The
     * result is null when no non-null shelfId matches.
     */
    public Double avgByShelfId() {
        Cursor cursor = executeWithColumns(schema.shelfId.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Mirrors minByShelfId on shelfId2, converting through schema.shelfId2 so that column's own
     * reading applies.
     */
    public Integer minByShelfId2() {
        Cursor cursor = executeWithColumns(schema.shelfId2.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.shelfId2.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    public Integer maxByShelfId2() {
        Cursor cursor = executeWithColumns(schema.shelfId2.buildCallExpr("MAX"));
        try {

            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.shelfId2.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Over the values 3, NULL and 4 this returns 7, because SUM skips NULL. It returns null only
     * when no row matches or every matching value is NULL.
     */
    public Long sumByShelfId2() {
        Cursor cursor = executeWithColumns(schema.shelfId2.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * AVG divides by the number of non-null values: 2, NULL and 4 give 3.0, not 2.0.
     */
    public Double avgByShelfId2() {
        Cursor cursor = executeWithColumns(schema.shelfId2.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }



    /**
     * Apply the filters first: chaining sortOrderGt(0) before this call gives the smallest
     * positive sortOrder, or null if there is none.
     */
    public Integer minBySortOrder() {
        Cursor cursor = executeWithColumns(schema.sortOrder.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.sortOrder.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * A null result means no row matched or every matched sortOrder is NULL. Unboxing it into an
     * int, as in maxBySortOrder() + 1, throws NullPointerException, so check it first.
     */
    public Integer maxBySortOrder() {
        Cursor cursor = executeWithColumns(schema.sortOrder.buildCallExpr("MAX"));
        try {

            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.sortOrder.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Like the other sums, this is read as a long and returns null, not 0, for an empty match.
     */
    public Long sumBySortOrder() {
        Cursor cursor = executeWithColumns(schema.sortOrder.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * sortOrders 1, 2 and 4 average to about 2.333, returned unrounded as a Double.
     */
    public Double avgBySortOrder() {
        Cursor cursor = executeWithColumns(schema.sortOrder.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Smallest shelfLevel among the matching rows, or null when none of them has a level.
     */
    public Integer minByShelfLevel() {
        Cursor cursor = executeWithColumns(schema.shelfLevel.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.shelfLevel.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    public Integer maxByShelfLevel() {
        Cursor cursor = executeWithColumns(schema.shelfLevel.buildCallExpr("MAX"));
        try {

            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.shelfLevel.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Over levels 0, 1 and 1 this returns 2. A result of 0 can also come from matching rows that
     * all hold 0, which is different from the null returned when nothing is summed.
     */
    public Long sumByShelfLevel() {
        Cursor cursor = executeWithColumns(schema.shelfLevel.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * For levels 0 and 1 the result is 0.5. An integer return type would lose that fraction.
     */
    public Double avgByShelfLevel() {
        Cursor cursor = executeWithColumns(schema.shelfLevel.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Same steps as the other min methods, over conditionsCheck.
     */
    public Integer minByConditionsCheck() {
        Cursor cursor = executeWithColumns(schema.conditionsCheck.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.conditionsCheck.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    public Integer maxByConditionsCheck() {
        Cursor cursor = executeWithColumns(schema.conditionsCheck.buildCallExpr("MAX"));
        try {

            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.conditionsCheck.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * A sum over conditionsCheck of 1, 1 and 1 gives 3, so a repeated value is counted once for
     * each row.
     */
    public Long sumByConditionsCheck() {
        Cursor cursor = executeWithColumns(schema.conditionsCheck.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    public Double avgByConditionsCheck() {
        Cursor cursor = executeWithColumns(schema.conditionsCheck.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * minByShareFlag returns 0 for flags 0 and 1, and null if every matching flag is NULL.
     */
    public Integer minByShareFlag() {
        Cursor cursor = executeWithColumns(schema.shareFlag.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.shareFlag.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * maxByShareFlag over flags 0 and 1 returns 1, and callers must check for null before
     * unboxing.
     */
    public Integer maxByShareFlag() {
        Cursor cursor = executeWithColumns(schema.shareFlag.buildCallExpr("MAX"));
        try {

            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.shareFlag.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Summing flags 0, 1 and 1 gives 2, the number of rows holding 1 when flags are only 0 or 1.
     */
    public Long sumByShareFlag() {
        Cursor cursor = executeWithColumns(schema.shareFlag.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Averaging flags 0, 1 and 1 gives about 0.667, the share of non-null rows holding 1 when
     * flags are only 0 or 1.
     */
    public Double avgByShareFlag() {
        Cursor cursor = executeWithColumns(schema.shareFlag.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }
}
