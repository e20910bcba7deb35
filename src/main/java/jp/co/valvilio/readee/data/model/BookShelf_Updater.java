/*
 * Builds one SQL UPDATE on the BookShelf table on top of the Orma Updater base class, collecting
 * both the new column values and the row filters on one object. Each setter writes a backquoted
 * column name into the inherited contents store: a null argument goes through putNull so the
 * column is set to SQL NULL, and Timestamp values are converted by NTimestampAdapter.serialize
 * before being stored. Each condition method takes its column object from the schema field and
 * adds a filter through the inherited where, in or whereBetween helpers. Setters return this and
 * condition methods return the helpers' result typed as BookShelf_Updater, so calls of both kinds
 * chain on one instance in any order.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

/**
 * The second type argument is this class itself, which is why the inherited where, in and
 * whereBetween calls below can be returned directly as BookShelf_Updater, keeping the
 * column-specific methods reachable while chaining.
 */
public class BookShelf_Updater extends Updater<BookShelf, BookShelf_Updater> {
    /**
     * Holds the column objects that every condition method passes to the base class; final, so it
     * is fixed by whichever constructor ran.
     */
    final BookShelf_Schema schema;
    
    /**
     * Starts an update over a bare connection; the caller provides the schema whose columns the
     * condition methods will use.
     */
    public BookShelf_Updater(OrmaConnection conn, BookShelf_Schema schema) {
        super(conn);
        this.schema = schema;
    }
    
    /**
     * Starts an update from an existing relation: the relation goes to the base class, and its own
     * schema is reused so the conditions refer to the same columns that relation uses.
     */
    public BookShelf_Updater(BookShelf_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }
    
    /**
     * Returns the schema picked at construction, the same instance the condition methods read
     * their column objects from.
     */
    @Override
    public BookShelf_Schema getSchema() {
        return schema;
    }
    
    /**
     * Queues the new SHELF_ID value. Only a null reference takes the putNull branch, which writes
     * SQL NULL into the column rather than leaving it out of the update; any Integer, zero
     * included, is stored as given. The name is wrapped in backquotes, SQLite's identifier
     * quoting.
     */
    public BookShelf_Updater shelfId(Integer value) {
        
        if (value == null) {
            contents.putNull("`SHELF_ID`");
        }
        else {
            contents.put("`SHELF_ID`", value);
        }
        
        return this;
    }
    
    /**
     * Writes SHELF_ID2, a separate key from SHELF_ID, so setting one of the two never changes the
     * other.
     */
    public BookShelf_Updater shelfId2(Integer value) {
        
        if (value == null) {
            contents.putNull("`SHELF_ID2`");
        }
        else {
            contents.put("`SHELF_ID2`", value);
        }
        
        return this;
    }
    
    /**
     * For String columns only null becomes NULL; an empty string fails the null check and is
     * stored as an ordinary value.
     */
    public BookShelf_Updater serverId(String value) {
        
        if (value == null) {
            contents.putNull("`SERVER_ID`");
        }
        else {
            contents.put("`SERVER_ID`", value);
        }
        
        return this;
    }
    
    /**
     * The Boolean object goes to contents unchanged, so Boolean.FALSE is a stored value and only a
     * null reference becomes NULL.
     */
    public BookShelf_Updater isDefault(Boolean value) {
        
        if (value == null) {
            contents.putNull("`IS_DEFAULT`");
        }
        else {
            contents.put("`IS_DEFAULT`", value);
        }
        
        return this;
    }
    
    public BookShelf_Updater name(String value) {
        
        if (value == null) {
            contents.putNull("`NAME`");
        }
        else {
            contents.put("`NAME`", value);
        }
        
        return this;
    }
    
    /**
     * Timestamp columns do not store the Timestamp object: a non-null value is first passed to
     * NTimestampAdapter.serialize and its result is what the column receives. Null skips the
     * adapter entirely and becomes NULL, so serialize is never called with null from here.
     */
    public BookShelf_Updater registerDate(Timestamp value) {
        
        if (value == null) {
            contents.putNull("`REGISTER_DATE`");
        }
        else {
            contents.put("`REGISTER_DATE`", NTimestampAdapter.serialize(value));
        }
        
        return this;
    }
    
    /**
     * Uses the same serialize path and null rule as registerDate, writing UPDATE_DATE.
     */
    public BookShelf_Updater updateDate(Timestamp value) {
        
        if (value == null) {
            contents.putNull("`UPDATE_DATE`");
        }
        else {
            contents.put("`UPDATE_DATE`", NTimestampAdapter.serialize(value));
        }
        
        return this;
    }
    
    /**
     * Integer setter with the same null-to-NULL rule; a value of 0 is stored as 0, not as NULL.
     */
    public BookShelf_Updater sortOrder(Integer value) {
        
        if (value == null) {
            contents.putNull("`SORT_ORDER`");
        }
        else {
            contents.put("`SORT_ORDER`", value);
        }
        
        return this;
    }
    
    public BookShelf_Updater shelfLevel(Integer value) {
        
        if (value == null) {
            contents.putNull("`SHELF_LEVEL`");
        }
        else {
            contents.put("`SHELF_LEVEL`", value);
        }
        
        return this;
    }
    
    /**
     * String setter for SHELF_PARENT; only null becomes NULL, an empty string is kept as a value.
     */
    public BookShelf_Updater shelfParent(String value) {
        
        if (value == null) {
            contents.putNull("`SHELF_PARENT`");
        }
        else {
            contents.put("`SHELF_PARENT`", value);
        }
        
        return this;
    }
    
    public BookShelf_Updater importOrgId(String value) {
        
        if (value == null) {
            contents.putNull("`IMPORT_ORG_ID`");
        }
        else {
            contents.put("`IMPORT_ORG_ID`", value);
        }
        
        return this;
    }
    
    public BookShelf_Updater conditionsCheck(Integer value) {
        
        if (value == null) {
            contents.putNull("`CONDITIONS_CHECK`");
        }
        else {
            contents.put("`CONDITIONS_CHECK`", value);
        }
        
        return this;
    }
    
    /**
     * The third Timestamp column, again converted through NTimestampAdapter.serialize unless the
     * argument is null.
     */
    public BookShelf_Updater orderUpdateTime(Timestamp value) {
        
        if (value == null) {
            contents.putNull("`ORDER_UPDATE_TIME`");
        }
        else {
            contents.put("`ORDER_UPDATE_TIME`", NTimestampAdapter.serialize(value));
        }
        
        return this;
    }
    
    public BookShelf_Updater shareFlag(Integer value) {
        
        if (value == null) {
            contents.putNull("`SHARE_FLAG`");
        }
        else {
            contents.put("`SHARE_FLAG`", value);
        }
        
        return this;
    }
    
    /**
     * Writes the BOOKSHELFMEMO column; the setter name and the column text differ in casing, and
     * only the quoted column text reaches contents.
     */
    public BookShelf_Updater bookshelfMemo(String value) {
        
        if (value == null) {
            contents.putNull("`BOOKSHELFMEMO`");
        }
        else {
            contents.put("`BOOKSHELFMEMO`", value);
        }
        
        return this;
    }
    
    /**
     * Same handling as isDefault: the Boolean is stored as given and null becomes NULL.
     */
    public BookShelf_Updater isFolded(Boolean value) {
        
        if (value == null) {
            contents.putNull("`IS_FOLDED`");
        }
        else {
            contents.put("`IS_FOLDED`", value);
        }
        
        return this;
    }
    
    /**
     * Filters on SHELF_ID being NULL using the two-argument where form, which gets no value. The
     * operator text carries its own leading space, unlike the symbolic operators used further
     * down.
     */
    public BookShelf_Updater shelfIdIsNull() {
        return where(schema.shelfId, " IS NULL");
    }
    
    public BookShelf_Updater shelfIdIsNotNull() {
        return where(schema.shelfId, " IS NOT NULL");
    }
    
    /**
     * Adds SHELF_ID = value. In SQL an = comparison is never true against a NULL column value, so
     * rows whose SHELF_ID is NULL are reached only through shelfIdIsNull.
     */
    public BookShelf_Updater shelfIdEq(Integer value) {
        return where(schema.shelfId, "=", value);
    }
    
    /**
     * Like =, the <> comparison is not true where SHELF_ID is NULL, so those rows are not matched
     * by this condition.
     */
    public BookShelf_Updater shelfIdNotEq(Integer value) {
        return where(schema.shelfId, "<>", value);
    }
    
    /**
     * The in helper gets false here and true in shelfIdNotIn; that flag is the only difference
     * between the two methods.
     */
    public BookShelf_Updater shelfIdIn(Collection<Integer> values) {
        return in(false, schema.shelfId, values);
    }
    
    public BookShelf_Updater shelfIdNotIn(Collection<Integer> values) {
        return in(true, schema.shelfId, values);
    }
    
    /**
     * Varargs overload: Arrays.asList wraps the argument array as a fixed-size list and forwards
     * to the Collection version. A null array reference makes Arrays.asList throw
     * NullPointerException before any condition is added. Final, so it cannot be overridden.
     */
    public final BookShelf_Updater shelfIdIn(Integer... values) {
        return shelfIdIn(Arrays.asList(values));
    }
    
    public final BookShelf_Updater shelfIdNotIn(Integer... values) {
        return shelfIdNotIn(Arrays.asList(values));
    }
    
    /**
     * Lt, Le, Gt and Ge pass <, <=, > and >= to where; for example shelfIdGt(4) adds the condition
     * SHELF_ID > 4.
     */
    public BookShelf_Updater shelfIdLt(Integer value) {
        return where(schema.shelfId, "<", value);
    }
    
    public BookShelf_Updater shelfIdLe(Integer value) {
        return where(schema.shelfId, "<=", value);
    }
    
    public BookShelf_Updater shelfIdGt(Integer value) {
        return where(schema.shelfId, ">", value);
    }
    
    public BookShelf_Updater shelfIdGe(Integer value) {
        return where(schema.shelfId, ">=", value);
    }
    
    /**
     * The bounds go to whereBetween in the order lower, then upper, as given, with no reordering
     * here. Only the Integer columns and id have a Between method in this class.
     */
    public BookShelf_Updater shelfIdBetween(Integer lower, Integer upper) {
        return whereBetween(schema.shelfId, lower, upper);
    }
    
    /**
     * The shelfId2 conditions mirror those for shelfId but read schema.shelfId2, so they filter
     * SHELF_ID2 only.
     */
    public BookShelf_Updater shelfId2IsNull() {
        return where(schema.shelfId2, " IS NULL");
    }
    
    public BookShelf_Updater shelfId2IsNotNull() {
        return where(schema.shelfId2, " IS NOT NULL");
    }
    
    public BookShelf_Updater shelfId2Eq(Integer value) {
        return where(schema.shelfId2, "=", value);
    }
    
    public BookShelf_Updater shelfId2NotEq(Integer value) {
        return where(schema.shelfId2, "<>", value);
    }
    
    public BookShelf_Updater shelfId2In(Collection<Integer> values) {
        return in(false, schema.shelfId2, values);
    }
    
    public BookShelf_Updater shelfId2NotIn(Collection<Integer> values) {
        return in(true, schema.shelfId2, values);
    }
    
    public final BookShelf_Updater shelfId2In(Integer... values) {
        return shelfId2In(Arrays.asList(values));
    }
    
    public final BookShelf_Updater shelfId2NotIn(Integer... values) {
        return shelfId2NotIn(Arrays.asList(values));
    }
    
    public BookShelf_Updater shelfId2Lt(Integer value) {
        return where(schema.shelfId2, "<", value);
    }
    
    public BookShelf_Updater shelfId2Le(Integer value) {
        return where(schema.shelfId2, "<=", value);
    }
    
    public BookShelf_Updater shelfId2Gt(Integer value) {
        return where(schema.shelfId2, ">", value);
    }
    
    public BookShelf_Updater shelfId2Ge(Integer value) {
        return where(schema.shelfId2, ">=", value);
    }
    
    public BookShelf_Updater shelfId2Between(Integer lower, Integer upper) {
        return whereBetween(schema.shelfId2, lower, upper);
    }
    
    /**
     * String columns get the same operators as the Integer ones except Between.
     */
    public BookShelf_Updater serverIdIsNull() {
        return where(schema.serverId, " IS NULL");
    }
    
    public BookShelf_Updater serverIdIsNotNull() {
        return where(schema.serverId, " IS NOT NULL");
    }
    
    public BookShelf_Updater serverIdEq(String value) {
        return where(schema.serverId, "=", value);
    }
    
    public BookShelf_Updater serverIdNotEq(String value) {
        return where(schema.serverId, "<>", value);
    }
    
    public BookShelf_Updater serverIdIn(Collection<String> values) {
        return in(false, schema.serverId, values);
    }
    
    public BookShelf_Updater serverIdNotIn(Collection<String> values) {
        return in(true, schema.serverId, values);
    }
    
    public final BookShelf_Updater serverIdIn(String... values) {
        return serverIdIn(Arrays.asList(values));
    }
    
    public final BookShelf_Updater serverIdNotIn(String... values) {
        return serverIdNotIn(Arrays.asList(values));
    }
    
    /**
     * These comparisons run in the database, so string order follows the column's SQL collation
     * rather than Java's String.compareTo.
     */
    public BookShelf_Updater serverIdLt(String value) {
        return where(schema.serverId, "<", value);
    }
    
    public BookShelf_Updater serverIdLe(String value) {
        return where(schema.serverId, "<=", value);
    }
    
    public BookShelf_Updater serverIdGt(String value) {
        return where(schema.serverId, ">", value);
    }
    
    public BookShelf_Updater serverIdGe(String value) {
        return where(schema.serverId, ">=", value);
    }
    
    /**
     * The Boolean column gets the full operator set, including the ordering comparisons, all
     * through the same where call.
     */
    public BookShelf_Updater isDefaultIsNull() {
        return where(schema.isDefault, " IS NULL");
    }
    
    public BookShelf_Updater isDefaultIsNotNull() {
        return where(schema.isDefault, " IS NOT NULL");
    }
    
    /**
     * To select rows whose IS_DEFAULT is NULL use isDefaultIsNull; an SQL = comparison is never
     * true against a NULL column value.
     */
    public BookShelf_Updater isDefaultEq(Boolean value) {
        return where(schema.isDefault, "=", value);
    }
    
    public BookShelf_Updater isDefaultNotEq(Boolean value) {
        return where(schema.isDefault, "<>", value);
    }
    
    public BookShelf_Updater isDefaultIn(Collection<Boolean> values) {
        return in(false, schema.isDefault, values);
    }
    
    public BookShelf_Updater isDefaultNotIn(Collection<Boolean> values) {
        return in(true, schema.isDefault, values);
    }
    
    public final BookShelf_Updater isDefaultIn(Boolean... values) {
        return isDefaultIn(Arrays.asList(values));
    }
    
    public final BookShelf_Updater isDefaultNotIn(Boolean... values) {
        return isDefaultNotIn(Arrays.asList(values));
    }
    
    public BookShelf_Updater isDefaultLt(Boolean value) {
        return where(schema.isDefault, "<", value);
    }
    
    public BookShelf_Updater isDefaultLe(Boolean value) {
        return where(schema.isDefault, "<=", value);
    }
    
    public BookShelf_Updater isDefaultGt(Boolean value) {
        return where(schema.isDefault, ">", value);
    }
    
    public BookShelf_Updater isDefaultGe(Boolean value) {
        return where(schema.isDefault, ">=", value);
    }
    
    /**
     * Conditions on NAME follow the same pattern as serverId, reading schema.name.
     */
    public BookShelf_Updater nameIsNull() {
        return where(schema.name, " IS NULL");
    }
    
    public BookShelf_Updater nameIsNotNull() {
        return where(schema.name, " IS NOT NULL");
    }
    
    public BookShelf_Updater nameEq(String value) {
        return where(schema.name, "=", value);
    }
    
    public BookShelf_Updater nameNotEq(String value) {
        return where(schema.name, "<>", value);
    }
    
    public BookShelf_Updater nameIn(Collection<String> values) {
        return in(false, schema.name, values);
    }
    
    public BookShelf_Updater nameNotIn(Collection<String> values) {
        return in(true, schema.name, values);
    }
    
    public final BookShelf_Updater nameIn(String... values) {
        return nameIn(Arrays.asList(values));
    }
    
    public final BookShelf_Updater nameNotIn(String... values) {
        return nameNotIn(Arrays.asList(values));
    }
    
    public BookShelf_Updater nameLt(String value) {
        return where(schema.name, "<", value);
    }
    
    public BookShelf_Updater nameLe(String value) {
        return where(schema.name, "<=", value);
    }
    
    public BookShelf_Updater nameGt(String value) {
        return where(schema.name, ">", value);
    }
    
    public BookShelf_Updater nameGe(String value) {
        return where(schema.name, ">=", value);
    }
    
    /**
     * sortOrder is an Integer column, so besides the common operators it gets a Between method.
     */
    public BookShelf_Updater sortOrderIsNull() {
        return where(schema.sortOrder, " IS NULL");
    }
    
    public BookShelf_Updater sortOrderIsNotNull() {
        return where(schema.sortOrder, " IS NOT NULL");
    }
    
    public BookShelf_Updater sortOrderEq(Integer value) {
        return where(schema.sortOrder, "=", value);
    }
    
    public BookShelf_Updater sortOrderNotEq(Integer value) {
        return where(schema.sortOrder, "<>", value);
    }
    
    public BookShelf_Updater sortOrderIn(Collection<Integer> values) {
        return in(false, schema.sortOrder, values);
    }
    
    public BookShelf_Updater sortOrderNotIn(Collection<Integer> values) {
        return in(true, schema.sortOrder, values);
    }
    
    public final BookShelf_Updater sortOrderIn(Integer... values) {
        return sortOrderIn(Arrays.asList(values));
    }
    
    public final BookShelf_Updater sortOrderNotIn(Integer... values) {
        return sortOrderNotIn(Arrays.asList(values));
    }
    
    public BookShelf_Updater sortOrderLt(Integer value) {
        return where(schema.sortOrder, "<", value);
    }
    
    public BookShelf_Updater sortOrderLe(Integer value) {
        return where(schema.sortOrder, "<=", value);
    }
    
    public BookShelf_Updater sortOrderGt(Integer value) {
        return where(schema.sortOrder, ">", value);
    }
    
    public BookShelf_Updater sortOrderGe(Integer value) {
        return where(schema.sortOrder, ">=", value);
    }
    
    /**
     * Bounds go to whereBetween as lower then upper; for example sortOrderBetween(1, 5) passes 1
     * and 5 in that order.
     */
    public BookShelf_Updater sortOrderBetween(Integer lower, Integer upper) {
        return whereBetween(schema.sortOrder, lower, upper);
    }
    
    /**
     * shelfLevel conditions mirror sortOrder's, reading schema.shelfLevel.
     */
    public BookShelf_Updater shelfLevelIsNull() {
        return where(schema.shelfLevel, " IS NULL");
    }
    
    public BookShelf_Updater shelfLevelIsNotNull() {
        return where(schema.shelfLevel, " IS NOT NULL");
    }
    
    public BookShelf_Updater shelfLevelEq(Integer value) {
        return where(schema.shelfLevel, "=", value);
    }
    
    public BookShelf_Updater shelfLevelNotEq(Integer value) {
        return where(schema.shelfLevel, "<>", value);
    }
    
    public BookShelf_Updater shelfLevelIn(Collection<Integer> values) {
        return in(false, schema.shelfLevel, values);
    }
    
    public BookShelf_Updater shelfLevelNotIn(Collection<Integer> values) {
        return in(true, schema.shelfLevel, values);
    }
    
    public final BookShelf_Updater shelfLevelIn(Integer... values) {
        return shelfLevelIn(Arrays.asList(values));
    }
    
    public final BookShelf_Updater shelfLevelNotIn(Integer... values) {
        return shelfLevelNotIn(Arrays.asList(values));
    }
    
    public BookShelf_Updater shelfLevelLt(Integer value) {
        return where(schema.shelfLevel, "<", value);
    }
    
    public BookShelf_Updater shelfLevelLe(Integer value) {
        return where(schema.shelfLevel, "<=", value);
    }
    
    public BookShelf_Updater shelfLevelGt(Integer value) {
        return where(schema.shelfLevel, ">", value);
    }
    
    public BookShelf_Updater shelfLevelGe(Integer value) {
        return where(schema.shelfLevel, ">=", value);
    }
    
    public BookShelf_Updater shelfLevelBetween(Integer lower, Integer upper) {
        return whereBetween(schema.shelfLevel, lower, upper);
    }
    
    /**
     * SHELF_PARENT is a String column, so ordering conditions compare text: under SQLite's default
     * byte-wise ordering, "9" sorts after "10".
     */
    public BookShelf_Updater shelfParentIsNull() {
        return where(schema.shelfParent, " IS NULL");
    }
    
    public BookShelf_Updater shelfParentIsNotNull() {
        return where(schema.shelfParent, " IS NOT NULL");
    }
    
    public BookShelf_Updater shelfParentEq(String value) {
        return where(schema.shelfParent, "=", value);
    }
    
    public BookShelf_Updater shelfParentNotEq(String value) {
        return where(schema.shelfParent, "<>", value);
    }
    
    public BookShelf_Updater shelfParentIn(Collection<String> values) {
        return in(false, schema.shelfParent, values);
    }
    
    public BookShelf_Updater shelfParentNotIn(Collection<String> values) {
        return in(true, schema.shelfParent, values);
    }
    
    public final BookShelf_Updater shelfParentIn(String... values) {
        return shelfParentIn(Arrays.asList(values));
    }
    
    public final BookShelf_Updater shelfParentNotIn(String... values) {
        return shelfParentNotIn(Arrays.asList(values));
    }
    
    public BookShelf_Updater shelfParentLt(String value) {
        return where(schema.shelfParent, "<", value);
    }
    
    public BookShelf_Updater shelfParentLe(String value) {
        return where(schema.shelfParent, "<=", value);
    }
    
    public BookShelf_Updater shelfParentGt(String value) {
        return where(schema.shelfParent, ">", value);
    }
    
    public BookShelf_Updater shelfParentGe(String value) {
        return where(schema.shelfParent, ">=", value);
    }
    
    /**
     * importOrgId conditions follow the String-column pattern, with no Between method.
     */
    public BookShelf_Updater importOrgIdIsNull() {
        return where(schema.importOrgId, " IS NULL");
    }
    
    public BookShelf_Updater importOrgIdIsNotNull() {
        return where(schema.importOrgId, " IS NOT NULL");
    }
    
    public BookShelf_Updater importOrgIdEq(String value) {
        return where(schema.importOrgId, "=", value);
    }
    
    public BookShelf_Updater importOrgIdNotEq(String value) {
        return where(schema.importOrgId, "<>", value);
    }
    
    public BookShelf_Updater importOrgIdIn(Collection<String> values) {
        return in(false, schema.importOrgId, values);
    }
    
    public BookShelf_Updater importOrgIdNotIn(Collection<String> values) {
        return in(true, schema.importOrgId, values);
    }
    
    public final BookShelf_Updater importOrgIdIn(String... values) {
        return importOrgIdIn(Arrays.asList(values));
    }
    
    public final BookShelf_Updater importOrgIdNotIn(String... values) {
        return importOrgIdNotIn(Arrays.asList(values));
    }
    
    public BookShelf_Updater importOrgIdLt(String value) {
        return where(schema.importOrgId, "<", value);
    }
    
    public BookShelf_Updater importOrgIdLe(String value) {
        return where(schema.importOrgId, "<=", value);
    }
    
    public BookShelf_Updater importOrgIdGt(String value) {
        return where(schema.importOrgId, ">", value);
    }
    
    public BookShelf_Updater importOrgIdGe(String value) {
        return where(schema.importOrgId, ">=", value);
    }
    
    /**
     * conditionsCheck is an Integer column and gets the full numeric set, including Between.
     */
    public BookShelf_Updater conditionsCheckIsNull() {
        return where(schema.conditionsCheck, " IS NULL");
    }
    
    public BookShelf_Updater conditionsCheckIsNotNull() {
        return where(schema.conditionsCheck, " IS NOT NULL");
    }
    
    public BookShelf_Updater conditionsCheckEq(Integer value) {
        return where(schema.conditionsCheck, "=", value);
    }
    
    public BookShelf_Updater conditionsCheckNotEq(Integer value) {
        return where(schema.conditionsCheck, "<>", value);
    }
    
    public BookShelf_Updater conditionsCheckIn(Collection<Integer> values) {
        return in(false, schema.conditionsCheck, values);
    }
    
    public BookShelf_Updater conditionsCheckNotIn(Collection<Integer> values) {
        return in(true, schema.conditionsCheck, values);
    }
    
    public final BookShelf_Updater conditionsCheckIn(Integer... values) {
        return conditionsCheckIn(Arrays.asList(values));
    }
    
    public final BookShelf_Updater conditionsCheckNotIn(Integer... values) {
        return conditionsCheckNotIn(Arrays.asList(values));
    }
    
    public BookShelf_Updater conditionsCheckLt(Integer value) {
        return where(schema.conditionsCheck, "<", value);
    }
    
    public BookShelf_Updater conditionsCheckLe(Integer value) {
        return where(schema.conditionsCheck, "<=", value);
    }
    
    public BookShelf_Updater conditionsCheckGt(Integer value) {
        return where(schema.conditionsCheck, ">", value);
    }
    
    public BookShelf_Updater conditionsCheckGe(Integer value) {
        return where(schema.conditionsCheck, ">=", value);
    }
    
    /**
     * Lower and upper are passed on unchanged to whereBetween, exactly as the caller gave them.
     */
    public BookShelf_Updater conditionsCheckBetween(Integer lower, Integer upper) {
        return whereBetween(schema.conditionsCheck, lower, upper);
    }
    
    /**
     * shareFlag is an Integer column with the same numeric condition set as conditionsCheck.
     */
    public BookShelf_Updater shareFlagIsNull() {
        return where(schema.shareFlag, " IS NULL");
    }
    
    public BookShelf_Updater shareFlagIsNotNull() {
        return where(schema.shareFlag, " IS NOT NULL");
    }
    
    public BookShelf_Updater shareFlagEq(Integer value) {
        return where(schema.shareFlag, "=", value);
    }
    
    public BookShelf_Updater shareFlagNotEq(Integer value) {
        return where(schema.shareFlag, "<>", value);
    }
    
    public BookShelf_Updater shareFlagIn(Collection<Integer> values) {
        return in(false, schema.shareFlag, values);
    }
    
    public BookShelf_Updater shareFlagNotIn(Collection<Integer> values) {
        return in(true, schema.shareFlag, values);
    }
    
    public final BookShelf_Updater shareFlagIn(Integer... values) {
        return shareFlagIn(Arrays.asList(values));
    }
    
    public final BookShelf_Updater shareFlagNotIn(Integer... values) {
        return shareFlagNotIn(Arrays.asList(values));
    }
    
    public BookShelf_Updater shareFlagLt(Integer value) {
        return where(schema.shareFlag, "<", value);
    }
    
    public BookShelf_Updater shareFlagLe(Integer value) {
        return where(schema.shareFlag, "<=", value);
    }
    
    public BookShelf_Updater shareFlagGt(Integer value) {
        return where(schema.shareFlag, ">", value);
    }
    
    public BookShelf_Updater shareFlagGe(Integer value) {
        return where(schema.shareFlag, ">=", value);
    }
    
    public BookShelf_Updater shareFlagBetween(Integer lower, Integer upper) {
        return whereBetween(schema.shareFlag, lower, upper);
    }
    
    /**
     * bookshelfMemo conditions read schema.bookshelfMemo, which holds the BOOKSHELFMEMO column.
     */
    public BookShelf_Updater bookshelfMemoIsNull() {
        return where(schema.bookshelfMemo, " IS NULL");
    }
    
    public BookShelf_Updater bookshelfMemoIsNotNull() {
        return where(schema.bookshelfMemo, " IS NOT NULL");
    }
    
    public BookShelf_Updater bookshelfMemoEq(String value) {
        return where(schema.bookshelfMemo, "=", value);
    }
    
    public BookShelf_Updater bookshelfMemoNotEq(String value) {
        return where(schema.bookshelfMemo, "<>", value);
    }
    
    public BookShelf_Updater bookshelfMemoIn(Collection<String> values) {
        return in(false, schema.bookshelfMemo, values);
    }
    
    public BookShelf_Updater bookshelfMemoNotIn(Collection<String> values) {
        return in(true, schema.bookshelfMemo, values);
    }
    
    public final BookShelf_Updater bookshelfMemoIn(String... values) {
        return bookshelfMemoIn(Arrays.asList(values));
    }
    
    public final BookShelf_Updater bookshelfMemoNotIn(String... values) {
        return bookshelfMemoNotIn(Arrays.asList(values));
    }
    
    public BookShelf_Updater bookshelfMemoLt(String value) {
        return where(schema.bookshelfMemo, "<", value);
    }
    
    public BookShelf_Updater bookshelfMemoLe(String value) {
        return where(schema.bookshelfMemo, "<=", value);
    }
    
    public BookShelf_Updater bookshelfMemoGt(String value) {
        return where(schema.bookshelfMemo, ">", value);
    }
    
    public BookShelf_Updater bookshelfMemoGe(String value) {
        return where(schema.bookshelfMemo, ">=", value);
    }
    
    /**
     * isFolded conditions mirror isDefault's, including the ordering comparisons.
     */
    public BookShelf_Updater isFoldedIsNull() {
        return where(schema.isFolded, " IS NULL");
    }
    
    public BookShelf_Updater isFoldedIsNotNull() {
        return where(schema.isFolded, " IS NOT NULL");
    }
    
    public BookShelf_Updater isFoldedEq(Boolean value) {
        return where(schema.isFolded, "=", value);
    }
    
    public BookShelf_Updater isFoldedNotEq(Boolean value) {
        return where(schema.isFolded, "<>", value);
    }
    
    public BookShelf_Updater isFoldedIn(Collection<Boolean> values) {
        return in(false, schema.isFolded, values);
    }
    
    public BookShelf_Updater isFoldedNotIn(Collection<Boolean> values) {
        return in(true, schema.isFolded, values);
    }
    
    public final BookShelf_Updater isFoldedIn(Boolean... values) {
        return isFoldedIn(Arrays.asList(values));
    }
    
    public final BookShelf_Updater isFoldedNotIn(Boolean... values) {
        return isFoldedNotIn(Arrays.asList(values));
    }
    
    public BookShelf_Updater isFoldedLt(Boolean value) {
        return where(schema.isFolded, "<", value);
    }
    
    public BookShelf_Updater isFoldedLe(Boolean value) {
        return where(schema.isFolded, "<=", value);
    }
    
    public BookShelf_Updater isFoldedGt(Boolean value) {
        return where(schema.isFolded, ">", value);
    }
    
    public BookShelf_Updater isFoldedGe(Boolean value) {
        return where(schema.isFolded, ">=", value);
    }
    
    /**
     * None of the setters writes id; this class can only filter on it. The comparisons take a
     * primitive long, so null cannot be passed, and there is no IsNull or IsNotNull pair for id.
     */
    public BookShelf_Updater idEq(long value) {
        return where(schema.id, "=", value);
    }
    
    public BookShelf_Updater idNotEq(long value) {
        return where(schema.id, "<>", value);
    }
    
    /**
     * The collection overloads use boxed Long because a collection cannot hold primitive long
     * values.
     */
    public BookShelf_Updater idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }
    
    public BookShelf_Updater idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }
    
    /**
     * Arrays.asList keeps null elements, so a null inside the Long array reaches in unchanged.
     */
    public final BookShelf_Updater idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }
    
    public final BookShelf_Updater idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }
    
    /**
     * Ordering operators for id take a primitive long, the same as idEq.
     */
    public BookShelf_Updater idLt(long value) {
        return where(schema.id, "<", value);
    }
    
    public BookShelf_Updater idLe(long value) {
        return where(schema.id, "<=", value);
    }
    
    public BookShelf_Updater idGt(long value) {
        return where(schema.id, ">", value);
    }
    
    public BookShelf_Updater idGe(long value) {
        return where(schema.id, ">=", value);
    }
    
    /**
     * Bounds are forwarded as given; for example idBetween(8, 5) passes 8 as lower and 5 as upper,
     * with no swap in this method.
     */
    public BookShelf_Updater idBetween(long lower, long upper) {
        return whereBetween(schema.id, lower, upper);
    }
}
