/*
 * Builds SQLite queries over NewBookSetting rows through chained calls, each adding one WHERE
 * condition or ORDER BY term on one column and returning a NewBookSetting_Selector so the next
 * call can follow. Every condition and ordering builder reaches its column through the shared
 * schema field and hands SQL assembly to the inherited where, in, whereBetween and orderBy methods
 * of Orma's Selector. The columns are isDefault, sortOrder, shelfId, shelfId2, serverId,
 * precisionFlag and id. The aggregate methods at the end run MIN, MAX, SUM or AVG on sortOrder,
 * shelfId or shelfId2 over the rows the selector picks, read the single result cell and close the
 * cursor.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

@SuppressWarnings("all")
public class NewBookSetting_Selector extends Selector<jp.co.valvilio.readee.data.model.NewBookSetting, NewBookSetting_Selector> {

    /**
     * Column metadata read by every builder below. It is final and set by each of the three
     * constructors, so a selector never switches to another schema after it is built.
     */
    final NewBookSetting_Schema schema;

    /**
     * Starts a fresh selector on a connection. The aggregate methods later pass the inherited conn
     * field to getFromCursor when they decode a result.
     */
    public NewBookSetting_Selector(OrmaConnection conn, NewBookSetting_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor. The base class takes the other selector's state, and the schema is read
     * through getSchema rather than the field, so a subclass that overrides getSchema decides
     * which schema the copy gets.
     */
    public NewBookSetting_Selector(NewBookSetting_Selector selector) {
        super(selector);
        this.schema = selector.getSchema();
    }

    /**
     * Builds a selector from a relation and reuses the relation's schema, so conditions added here
     * name the same columns the relation uses.
     */
    public NewBookSetting_Selector(NewBookSetting_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Goes through the copy constructor instead of Object.clone, so the final schema field is set
     * in a constructor and the result keeps the concrete type that the chained builders return.
     */
    @Override
    public NewBookSetting_Selector clone() {
        return new NewBookSetting_Selector(this);
    }

    @Override
    public NewBookSetting_Schema getSchema() {
        return schema;
    }

    /**
     * Generate {@code isDefault IS NULL}.

     */
    public NewBookSetting_Selector isDefaultIsNull() {
        // The two-argument where binds no value, and the leading space keeps the operator apart
        // from the column name. Use this instead of isDefaultEq(null), because a SQL comparison
        // with NULL is never true.
        return where(schema.isDefault, " IS NULL");
    }

    /**
     * Generate {@code isDefault IS NOT NULL}.

     */
    public NewBookSetting_Selector isDefaultIsNotNull() {
        return where(schema.isDefault, " IS NOT NULL");
    }

    /**
     * Generate {@code isDefault = ?}.

     */
    public NewBookSetting_Selector isDefaultEq(java.lang.Boolean isDefault) {
        // A row whose isDefault is NULL never satisfies "=", so it is left out whatever value is
        // passed.
        return where(schema.isDefault, "=", isDefault);
    }

    /**
     * Generate {@code isDefault <> ?}.

     */
    public NewBookSetting_Selector isDefaultNotEq(java.lang.Boolean isDefault) {
        // Rows whose isDefault is NULL are excluded here too, because "<>" against NULL yields
        // unknown rather than true.
        return where(schema.isDefault, "<>", isDefault);
    }

    /**
     * Generate {@code isDefault IN (...)}.

     */
    public NewBookSetting_Selector isDefaultIn(java.util.Collection<java.lang.Boolean> isDefault) {
        // The leading boolean passed to in picks IN (false) or NOT IN (true). Each IN and NOT IN
        // builder in this class follows the same pattern.
        return in(false, schema.isDefault, isDefault);
    }

    /**
     * Generate {@code isDefault NOT IN (...)}.

     */
    public NewBookSetting_Selector isDefaultNotIn(java.util.Collection<java.lang.Boolean> isDefault) {
        // As with "<>", NOT IN is never true for a row whose isDefault is NULL, so such rows stay
        // out of the result.
        return in(true,schema.isDefault, isDefault);
    }

    
    /**
     * Arrays.asList wraps the varargs array as a fixed-size list without copying it, so
     * isDefaultIn(true, false) reaches the collection overload as a two-element list. Because the
     * method is final, subclasses cannot change this forwarding.
     */
    public final NewBookSetting_Selector isDefaultIn(java.lang.Boolean ... isDefault) {
        return isDefaultIn(java.util.Arrays.asList(isDefault));
    }
    
    public final NewBookSetting_Selector isDefaultNotIn(java.lang.Boolean ... isDefault) {
        return isDefaultNotIn(java.util.Arrays.asList(isDefault));
    }
    

    /**
     * Generate {@code isDefault < ?}.

     */
    public NewBookSetting_Selector isDefaultLt(java.lang.Boolean isDefault) {
        return where(schema.isDefault, "<", isDefault);
    }

    /**
     * Generate {@code isDefault <= ?}.

     */
    public NewBookSetting_Selector isDefaultLe(java.lang.Boolean isDefault) {
        return where(schema.isDefault, "<=", isDefault);
    }

    /**
     * Generate {@code isDefault > ?}.

     */
    public NewBookSetting_Selector isDefaultGt(java.lang.Boolean isDefault) {
        return where(schema.isDefault, ">", isDefault);
    }

    /**
     * Generate {@code isDefault >= ?}.

     */
    public NewBookSetting_Selector isDefaultGe(java.lang.Boolean isDefault) {
        return where(schema.isDefault, ">=", isDefault);
    }

    /**
     * Generate {@code sortOrder IS NULL}.

     */
    public NewBookSetting_Selector sortOrderIsNull() {
        // Matches rows that hold no sortOrder at all. The comparison builders below can never
        // match these rows.
        return where(schema.sortOrder, " IS NULL");
    }

    /**
     * Generate {@code sortOrder IS NOT NULL}.

     */
    public NewBookSetting_Selector sortOrderIsNotNull() {
        return where(schema.sortOrder, " IS NOT NULL");
    }

    /**
     * Generate {@code sortOrder = ?}.

     */
    public NewBookSetting_Selector sortOrderEq(java.lang.Integer sortOrder) {
        return where(schema.sortOrder, "=", sortOrder);
    }

    /**
     * Generate {@code sortOrder <> ?}.

     */
    public NewBookSetting_Selector sortOrderNotEq(java.lang.Integer sortOrder) {
        return where(schema.sortOrder, "<>", sortOrder);
    }

    /**
     * Generate {@code sortOrder IN (...)}.

     */
    public NewBookSetting_Selector sortOrderIn(java.util.Collection<java.lang.Integer> sortOrder) {
        // Example: sortOrderIn(Arrays.asList(1, 2, 5)) keeps only rows whose sortOrder is 1, 2 or
        // 5.
        return in(false, schema.sortOrder, sortOrder);
    }

    /**
     * Generate {@code sortOrder NOT IN (...)}.

     */
    public NewBookSetting_Selector sortOrderNotIn(java.util.Collection<java.lang.Integer> sortOrder) {
        return in(true,schema.sortOrder, sortOrder);
    }

    
    /**
     * Same forwarding as the Boolean varargs form. sortOrderIn(1, 2, 5) autoboxes each int to
     * Integer before the list is built.
     */
    public final NewBookSetting_Selector sortOrderIn(java.lang.Integer ... sortOrder) {
        return sortOrderIn(java.util.Arrays.asList(sortOrder));
    }
    
    public final NewBookSetting_Selector sortOrderNotIn(java.lang.Integer ... sortOrder) {
        return sortOrderNotIn(java.util.Arrays.asList(sortOrder));
    }
    

    /**
     * Generate {@code sortOrder < ?}.

     */
    public NewBookSetting_Selector sortOrderLt(java.lang.Integer sortOrder) {
        // Strict bound: sortOrderLt(3) keeps 1 and 2 but not 3, while sortOrderLe(3) also keeps 3.
        return where(schema.sortOrder, "<", sortOrder);
    }

    /**
     * Generate {@code sortOrder <= ?}.

     */
    public NewBookSetting_Selector sortOrderLe(java.lang.Integer sortOrder) {
        return where(schema.sortOrder, "<=", sortOrder);
    }

    /**
     * Generate {@code sortOrder > ?}.

     */
    public NewBookSetting_Selector sortOrderGt(java.lang.Integer sortOrder) {
        return where(schema.sortOrder, ">", sortOrder);
    }

    /**
     * Generate {@code sortOrder >= ?}.

     */
    public NewBookSetting_Selector sortOrderGe(java.lang.Integer sortOrder) {
        return where(schema.sortOrder, ">=", sortOrder);
    }

    /**
     * Both bounds are inclusive, as in SQL BETWEEN. sortOrderBetween(2, 4) keeps 2, 3 and 4. When
     * the lower bound is above the upper, as in (4, 2), no row matches.
     */
    public NewBookSetting_Selector sortOrderBetween(java.lang.Integer lowerInclusive, java.lang.Integer upperInclusive) {
        return whereBetween(schema.sortOrder, lowerInclusive, upperInclusive);
    }

    /**
     * Generate {@code shelfId IS NULL}.

     */
    public NewBookSetting_Selector shelfIdIsNull() {
        return where(schema.shelfId, " IS NULL");
    }

    /**
     * Generate {@code shelfId IS NOT NULL}.

     */
    public NewBookSetting_Selector shelfIdIsNotNull() {
        return where(schema.shelfId, " IS NOT NULL");
    }

    /**
     * Generate {@code shelfId = ?}.

     */
    public NewBookSetting_Selector shelfIdEq(java.lang.Integer shelfId) {
        return where(schema.shelfId, "=", shelfId);
    }

    /**
     * Generate {@code shelfId <> ?}.

     */
    public NewBookSetting_Selector shelfIdNotEq(java.lang.Integer shelfId) {
        return where(schema.shelfId, "<>", shelfId);
    }

    /**
     * Generate {@code shelfId IN (...)}.

     */
    public NewBookSetting_Selector shelfIdIn(java.util.Collection<java.lang.Integer> shelfId) {
        // Example: shelfIdIn(Arrays.asList(10, 20)) keeps rows on shelf 10 or 20. A row whose
        // shelfId is NULL is never among them.
        return in(false, schema.shelfId, shelfId);
    }

    /**
     * Generate {@code shelfId NOT IN (...)}.

     */
    public NewBookSetting_Selector shelfIdNotIn(java.util.Collection<java.lang.Integer> shelfId) {
        // NOT IN leaves out the listed ids and also every row whose shelfId is NULL, because
        // comparing NULL yields unknown.
        return in(true,schema.shelfId, shelfId);
    }

    
    public final NewBookSetting_Selector shelfIdIn(java.lang.Integer ... shelfId) {
        return shelfIdIn(java.util.Arrays.asList(shelfId));
    }
    
    public final NewBookSetting_Selector shelfIdNotIn(java.lang.Integer ... shelfId) {
        return shelfIdNotIn(java.util.Arrays.asList(shelfId));
    }
    

    /**
     * Generate {@code shelfId < ?}.

     */
    public NewBookSetting_Selector shelfIdLt(java.lang.Integer shelfId) {
        return where(schema.shelfId, "<", shelfId);
    }

    /**
     * Generate {@code shelfId <= ?}.

     */
    public NewBookSetting_Selector shelfIdLe(java.lang.Integer shelfId) {
        return where(schema.shelfId, "<=", shelfId);
    }

    /**
     * Generate {@code shelfId > ?}.

     */
    public NewBookSetting_Selector shelfIdGt(java.lang.Integer shelfId) {
        return where(schema.shelfId, ">", shelfId);
    }

    /**
     * Generate {@code shelfId >= ?}.

     */
    public NewBookSetting_Selector shelfIdGe(java.lang.Integer shelfId) {
        return where(schema.shelfId, ">=", shelfId);
    }

    /**
     * Same inclusive range as sortOrderBetween. shelfIdBetween(10, 10) selects the same rows as
     * shelfIdEq(10).
     */
    public NewBookSetting_Selector shelfIdBetween(java.lang.Integer lowerInclusive, java.lang.Integer upperInclusive) {
        return whereBetween(schema.shelfId, lowerInclusive, upperInclusive);
    }

    /**
     * Generate {@code shelfId2 IS NULL}.

     */
    public NewBookSetting_Selector shelfId2IsNull() {
        return where(schema.shelfId2, " IS NULL");
    }

    /**
     * Generate {@code shelfId2 IS NOT NULL}.

     */
    public NewBookSetting_Selector shelfId2IsNotNull() {
        return where(schema.shelfId2, " IS NOT NULL");
    }

    /**
     * Generate {@code shelfId2 = ?}.

     */
    public NewBookSetting_Selector shelfId2Eq(java.lang.Integer shelfId2) {
        // Filters on shelfId2 alone. It is a column separate from shelfId, so a condition on both
        // columns needs one call for each.
        return where(schema.shelfId2, "=", shelfId2);
    }

    /**
     * Generate {@code shelfId2 <> ?}.

     */
    public NewBookSetting_Selector shelfId2NotEq(java.lang.Integer shelfId2) {
        return where(schema.shelfId2, "<>", shelfId2);
    }

    /**
     * Generate {@code shelfId2 IN (...)}.

     */
    public NewBookSetting_Selector shelfId2In(java.util.Collection<java.lang.Integer> shelfId2) {
        // Same IN flag pattern as shelfIdIn, applied to the shelfId2 column.
        return in(false, schema.shelfId2, shelfId2);
    }

    /**
     * Generate {@code shelfId2 NOT IN (...)}.

     */
    public NewBookSetting_Selector shelfId2NotIn(java.util.Collection<java.lang.Integer> shelfId2) {
        return in(true,schema.shelfId2, shelfId2);
    }

    
    public final NewBookSetting_Selector shelfId2In(java.lang.Integer ... shelfId2) {
        return shelfId2In(java.util.Arrays.asList(shelfId2));
    }
    
    public final NewBookSetting_Selector shelfId2NotIn(java.lang.Integer ... shelfId2) {
        return shelfId2NotIn(java.util.Arrays.asList(shelfId2));
    }
    

    /**
     * Generate {@code shelfId2 < ?}.

     */
    public NewBookSetting_Selector shelfId2Lt(java.lang.Integer shelfId2) {
        return where(schema.shelfId2, "<", shelfId2);
    }

    /**
     * Generate {@code shelfId2 <= ?}.

     */
    public NewBookSetting_Selector shelfId2Le(java.lang.Integer shelfId2) {
        return where(schema.shelfId2, "<=", shelfId2);
    }

    /**
     * Generate {@code shelfId2 > ?}.

     */
    public NewBookSetting_Selector shelfId2Gt(java.lang.Integer shelfId2) {
        return where(schema.shelfId2, ">", shelfId2);
    }

    /**
     * Generate {@code shelfId2 >= ?}.

     */
    public NewBookSetting_Selector shelfId2Ge(java.lang.Integer shelfId2) {
        return where(schema.shelfId2, ">=", shelfId2);
    }

    /**
     * Inclusive on both ends. shelfId2Between(1, 3) keeps 1, 2 and 3.
     */
    public NewBookSetting_Selector shelfId2Between(java.lang.Integer lowerInclusive, java.lang.Integer upperInclusive) {
        return whereBetween(schema.shelfId2, lowerInclusive, upperInclusive);
    }

    /**
     * Generate {@code serverId IS NULL}.

     */
    public NewBookSetting_Selector serverIdIsNull() {
        return where(schema.serverId, " IS NULL");
    }

    /**
     * Generate {@code serverId IS NOT NULL}.

     */
    public NewBookSetting_Selector serverIdIsNotNull() {
        return where(schema.serverId, " IS NOT NULL");
    }

    /**
     * Generate {@code serverId = ?}.

     */
    public NewBookSetting_Selector serverIdEq(java.lang.String serverId) {
        // serverId is text, so the test is an exact string match under the column's collation. A
        // NULL serverId never matches.
        return where(schema.serverId, "=", serverId);
    }

    /**
     * Generate {@code serverId <> ?}.

     */
    public NewBookSetting_Selector serverIdNotEq(java.lang.String serverId) {
        return where(schema.serverId, "<>", serverId);
    }

    /**
     * Generate {@code serverId IN (...)}.

     */
    public NewBookSetting_Selector serverIdIn(java.util.Collection<java.lang.String> serverId) {
        // String values go in the list as they are. "a1" and "A1" count as different entries
        // unless the column's collation folds case.
        return in(false, schema.serverId, serverId);
    }

    /**
     * Generate {@code serverId NOT IN (...)}.

     */
    public NewBookSetting_Selector serverIdNotIn(java.util.Collection<java.lang.String> serverId) {
        return in(true,schema.serverId, serverId);
    }

    
    public final NewBookSetting_Selector serverIdIn(java.lang.String ... serverId) {
        return serverIdIn(java.util.Arrays.asList(serverId));
    }
    
    public final NewBookSetting_Selector serverIdNotIn(java.lang.String ... serverId) {
        return serverIdNotIn(java.util.Arrays.asList(serverId));
    }
    

    /**
     * Generate {@code serverId < ?}.

     */
    public NewBookSetting_Selector serverIdLt(java.lang.String serverId) {
        // This is a text comparison, not a numeric one. Under byte-wise ordering "10" sorts before
        // "9", so serverIdLt("9") would include "10". No Between builder exists for serverId.
        return where(schema.serverId, "<", serverId);
    }

    /**
     * Generate {@code serverId <= ?}.

     */
    public NewBookSetting_Selector serverIdLe(java.lang.String serverId) {
        return where(schema.serverId, "<=", serverId);
    }

    /**
     * Generate {@code serverId > ?}.

     */
    public NewBookSetting_Selector serverIdGt(java.lang.String serverId) {
        return where(schema.serverId, ">", serverId);
    }

    /**
     * Generate {@code serverId >= ?}.

     */
    public NewBookSetting_Selector serverIdGe(java.lang.String serverId) {
        return where(schema.serverId, ">=", serverId);
    }

    /**
     * Generate {@code precisionFlag IS NULL}.

     */
    public NewBookSetting_Selector precisionFlagIsNull() {
        return where(schema.precisionFlag, " IS NULL");
    }

    /**
     * Generate {@code precisionFlag IS NOT NULL}.

     */
    public NewBookSetting_Selector precisionFlagIsNotNull() {
        return where(schema.precisionFlag, " IS NOT NULL");
    }

    /**
     * Generate {@code precisionFlag = ?}.

     */
    public NewBookSetting_Selector precisionFlagEq(java.lang.Boolean precisionFlag) {
        // Same NULL rule as isDefaultEq: a row with a NULL precisionFlag never matches, whatever
        // value is passed.
        return where(schema.precisionFlag, "=", precisionFlag);
    }

    /**
     * Generate {@code precisionFlag <> ?}.

     */
    public NewBookSetting_Selector precisionFlagNotEq(java.lang.Boolean precisionFlag) {
        return where(schema.precisionFlag, "<>", precisionFlag);
    }

    /**
     * Generate {@code precisionFlag IN (...)}.

     */
    public NewBookSetting_Selector precisionFlagIn(java.util.Collection<java.lang.Boolean> precisionFlag) {
        return in(false, schema.precisionFlag, precisionFlag);
    }

    /**
     * Generate {@code precisionFlag NOT IN (...)}.

     */
    public NewBookSetting_Selector precisionFlagNotIn(java.util.Collection<java.lang.Boolean> precisionFlag) {
        // NOT IN over precisionFlag excludes rows where the flag is NULL as well as the listed
        // values.
        return in(true,schema.precisionFlag, precisionFlag);
    }

    
    public final NewBookSetting_Selector precisionFlagIn(java.lang.Boolean ... precisionFlag) {
        return precisionFlagIn(java.util.Arrays.asList(precisionFlag));
    }
    
    public final NewBookSetting_Selector precisionFlagNotIn(java.lang.Boolean ... precisionFlag) {
        return precisionFlagNotIn(java.util.Arrays.asList(precisionFlag));
    }
    

    /**
     * Generate {@code precisionFlag < ?}.

     */
    public NewBookSetting_Selector precisionFlagLt(java.lang.Boolean precisionFlag) {
        return where(schema.precisionFlag, "<", precisionFlag);
    }

    /**
     * Generate {@code precisionFlag <= ?}.

     */
    public NewBookSetting_Selector precisionFlagLe(java.lang.Boolean precisionFlag) {
        return where(schema.precisionFlag, "<=", precisionFlag);
    }

    /**
     * Generate {@code precisionFlag > ?}.

     */
    public NewBookSetting_Selector precisionFlagGt(java.lang.Boolean precisionFlag) {
        return where(schema.precisionFlag, ">", precisionFlag);
    }

    /**
     * Generate {@code precisionFlag >= ?}.

     */
    public NewBookSetting_Selector precisionFlagGe(java.lang.Boolean precisionFlag) {
        return where(schema.precisionFlag, ">=", precisionFlag);
    }

    /**
     * Generate {@code id = ?}.
     */
    public NewBookSetting_Selector idEq(long id) {
        // id takes a primitive long, so callers cannot pass null, and there are no IsNull or
        // IsNotNull builders for id.
        return where(schema.id, "=", id);
    }

    /**
     * Generate {@code id <> ?}.
     */
    public NewBookSetting_Selector idNotEq(long id) {
        return where(schema.id, "<>", id);
    }
    /**
     * Generate {@code id IN (...)}.
     */
    public NewBookSetting_Selector idIn(java.util.Collection<java.lang.Long> id) {
        // The collection holds boxed Long values because a Java Collection cannot hold primitives,
        // unlike the long parameters of idEq and idLt.
        return in(false, schema.id, id);
    }

    /**
     * Generate {@code id NOT IN (...)}.
     */
    public NewBookSetting_Selector idNotIn(java.util.Collection<java.lang.Long> id) {
        return in(true,schema.id, id);
    }

    
    /**
     * The parameter is Long..., so idIn(1L, 2L) compiles but idIn(1, 2) does not, because int
     * literals do not box to Long.
     */
    public final NewBookSetting_Selector idIn(java.lang.Long ... id) {
        return idIn(java.util.Arrays.asList(id));
    }
    
    public final NewBookSetting_Selector idNotIn(java.lang.Long ... id) {
        return idNotIn(java.util.Arrays.asList(id));
    }
    

    /**
     * Generate {@code id < ?}.
     */
    public NewBookSetting_Selector idLt(long id) {
        return where(schema.id, "<", id);
    }

    /**
     * Generate {@code id <= ?}.
     */
    public NewBookSetting_Selector idLe(long id) {
        return where(schema.id, "<=", id);
    }

    /**
     * Generate {@code id > ?}.
     */
    public NewBookSetting_Selector idGt(long id) {
        return where(schema.id, ">", id);
    }

    /**
     * Generate {@code id >= ?}.
     */
    public NewBookSetting_Selector idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * Inclusive range. idBetween(5, 9) keeps ids 5 through 9, which is at most five rows when ids
     * are distinct.
     */
    public NewBookSetting_Selector idBetween(long lowerInclusive, long upperInclusive) {
        return whereBetween(schema.id, lowerInclusive, upperInclusive);
    }

    /**
     * Generate {@code ORDER BY isDefault ASC}.

     */
    public NewBookSetting_Selector orderByIsDefaultAsc() {
        // SQLite ranks NULL below any other value, so ascending order lists rows with a NULL
        // isDefault first, and descending order lists them last.
        return orderBy(schema.isDefault.orderInAscending());
    }

    /**
     * Generate {@code ORDER BY isDefault DESC}.

     */
    public NewBookSetting_Selector orderByIsDefaultDesc() {
        return orderBy(schema.isDefault.orderInDescending());
    }

    /**
     * Generate {@code ORDER BY sortOrder ASC}.

     */
    public NewBookSetting_Selector orderBySortOrderAsc() {
        // Example: sortOrder values 3, 1, 2 come back as 1, 2, 3, with any NULL sortOrder rows
        // ahead of them.
        return orderBy(schema.sortOrder.orderInAscending());
    }

    /**
     * Generate {@code ORDER BY sortOrder DESC}.

     */
    public NewBookSetting_Selector orderBySortOrderDesc() {
        return orderBy(schema.sortOrder.orderInDescending());
    }

    /**
     * Generate {@code ORDER BY shelfId ASC}.

     */
    public NewBookSetting_Selector orderByShelfIdAsc() {
        return orderBy(schema.shelfId.orderInAscending());
    }

    /**
     * Generate {@code ORDER BY shelfId DESC}.

     */
    public NewBookSetting_Selector orderByShelfIdDesc() {
        return orderBy(schema.shelfId.orderInDescending());
    }

    /**
     * Generate {@code ORDER BY shelfId2 ASC}.

     */
    public NewBookSetting_Selector orderByShelfId2Asc() {
        return orderBy(schema.shelfId2.orderInAscending());
    }

    /**
     * Generate {@code ORDER BY shelfId2 DESC}.

     */
    public NewBookSetting_Selector orderByShelfId2Desc() {
        return orderBy(schema.shelfId2.orderInDescending());
    }

    /**
     * Generate {@code ORDER BY serverId ASC}.

     */
    public NewBookSetting_Selector orderByServerIdAsc() {
        // Ordering is textual. Ascending "10", "9", "100" comes back as "10", "100", "9" under
        // byte-wise ordering.
        return orderBy(schema.serverId.orderInAscending());
    }

    /**
     * Generate {@code ORDER BY serverId DESC}.

     */
    public NewBookSetting_Selector orderByServerIdDesc() {
        return orderBy(schema.serverId.orderInDescending());
    }

    /**
     * Generate {@code ORDER BY precisionFlag ASC}.

     */
    public NewBookSetting_Selector orderByPrecisionFlagAsc() {
        return orderBy(schema.precisionFlag.orderInAscending());
    }

    /**
     * Generate {@code ORDER BY precisionFlag DESC}.

     */
    public NewBookSetting_Selector orderByPrecisionFlagDesc() {
        return orderBy(schema.precisionFlag.orderInDescending());
    }

    /**
     * Execute {@code SELECT MIN(sortOrder)} and returns the result.

     */
    public java.lang.Integer minBySortOrder() {
        // An aggregate query with no GROUP BY returns exactly one row, even when no row matches.
        // MIN over no values is NULL, which isNull(0) turns into a Java null. Otherwise the cell
        // is decoded by the column's own getFromCursor.
        android.database.Cursor cursor = executeWithColumns(schema.sortOrder.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.sortOrder.getFromCursor(conn, cursor, 0);
        } finally {
            // Closing in finally releases the cursor even if reading the cell throws.
            cursor.close();
        }
    }
    /**
     * Execute {@code SELECT MAX(sortOrder)} and returns the result.

     */
    public java.lang.Integer maxBySortOrder() {
        // Aggregates skip NULL cells. Rows with sortOrder 2, 7 and NULL give 7. If every cell is
        // NULL the result is null.
        android.database.Cursor cursor = executeWithColumns(schema.sortOrder.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.sortOrder.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }
    /**
     * Execute {@code SELECT SUM(sortOrder)} and returns the result.

     */
    public java.lang.Long sumBySortOrder() {
        // The sum is read as long rather than through the column's Integer decoder. Three rows of
        // 2,000,000,000 add up to 6,000,000,000, which is beyond int range. A null result means no
        // non-NULL value was summed.
        android.database.Cursor cursor = executeWithColumns(schema.sortOrder.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }
    /**
     * Execute {@code SELECT AVG(sortOrder)} and returns the result.

     */
    public java.lang.Double avgBySortOrder() {
        // The result is read as double because a mean of integers can be fractional: sortOrder 1
        // and 2 average 1.5. With no non-NULL values the result is null.
        android.database.Cursor cursor = executeWithColumns(schema.sortOrder.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Execute {@code SELECT MIN(shelfId)} and returns the result.

     */
    public java.lang.Integer minByShelfId() {
        // Same single-row read as minBySortOrder, but applied to shelfId and decoded by that
        // column's getFromCursor.
        android.database.Cursor cursor = executeWithColumns(schema.shelfId.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.shelfId.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }
    /**
     * Execute {@code SELECT MAX(shelfId)} and returns the result.

     */
    public java.lang.Integer maxByShelfId() {
        // Returns the largest shelfId among matching rows, or null when none holds a value.
        android.database.Cursor cursor = executeWithColumns(schema.shelfId.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.shelfId.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }
    /**
     * Execute {@code SELECT SUM(shelfId)} and returns the result.

     */
    public java.lang.Long sumByShelfId() {
        // Read as long for the same overflow reason as sumBySortOrder. Shelf ids 1, 2 and 3 give
        // 6.
        android.database.Cursor cursor = executeWithColumns(schema.shelfId.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }
    /**
     * Execute {@code SELECT AVG(shelfId)} and returns the result.

     */
    public java.lang.Double avgByShelfId() {
        // Shelf ids 1 and 4 average 2.5. NULL cells are left out of both the sum and the count.
        android.database.Cursor cursor = executeWithColumns(schema.shelfId.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Execute {@code SELECT MIN(shelfId2)} and returns the result.

     */
    public java.lang.Integer minByShelfId2() {
        // Same as minByShelfId but on shelfId2, so the two shelf columns never mix in one
        // aggregate.
        android.database.Cursor cursor = executeWithColumns(schema.shelfId2.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.shelfId2.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }
    /**
     * Execute {@code SELECT MAX(shelfId2)} and returns the result.

     */
    public java.lang.Integer maxByShelfId2() {
        // Largest shelfId2 over matching rows, or null when every matching cell is NULL or no row
        // matches.
        android.database.Cursor cursor = executeWithColumns(schema.shelfId2.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.shelfId2.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }
    /**
     * Execute {@code SELECT SUM(shelfId2)} and returns the result.

     */
    public java.lang.Long sumByShelfId2() {
        // The sum is widened to long as in the other SUM readers. It is null when no non-NULL
        // shelfId2 matched.
        android.database.Cursor cursor = executeWithColumns(schema.shelfId2.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }
    /**
     * Execute {@code SELECT AVG(shelfId2)} and returns the result.

     */
    public java.lang.Double avgByShelfId2() {
        // Mean of shelfId2 as a double, for example 2 and 3 give 2.5. The cursor is closed in
        // finally as in every aggregate here.
        android.database.Cursor cursor = executeWithColumns(schema.shelfId2.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }
}
