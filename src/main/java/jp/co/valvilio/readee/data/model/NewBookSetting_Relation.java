/*
 * Builds filtered and ordered queries over stored NewBookSetting rows on top of Orma's Relation
 * base class. Each column gets condition methods that pass a schema column, an SQL operator string
 * and a value to the inherited where, in and whereBetween helpers. It also gets ascending and
 * descending orderBy methods, and every method returns a NewBookSetting_Relation so calls can be
 * chained. A relation is created from a connection and the schema, or copied from another
 * relation. The selector, updater and deleter factories then carry its conditions into SELECT,
 * UPDATE or DELETE work.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

/**
 * The second type argument is why the inherited where, in, whereBetween and orderBy helpers can be
 * returned directly as NewBookSetting_Relation from the column methods below, without any cast.
 */
public class NewBookSetting_Relation extends Relation<NewBookSetting, NewBookSetting_Relation> {

    /**
     * Column descriptors for the table. Every condition and ordering method reads its column from
     * here, and the copy constructor hands the same reference to each copy.
     */
    final NewBookSetting_Schema schema;

    /**
     * The connection goes to the Orma base class, while the schema is kept in this class for the
     * typed column methods.
     */
    public NewBookSetting_Relation(OrmaConnection conn, NewBookSetting_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Used by clone. The base class receives the source relation, and the schema is read through
     * getSchema so the copy addresses the same column descriptors.
     */
    public NewBookSetting_Relation(NewBookSetting_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Builds the result through the copy constructor rather than Object.clone, so the final schema
     * field is assigned explicitly on the new object.
     */
    @Override
    public NewBookSetting_Relation clone() {
        return new NewBookSetting_Relation(this);
    }

    /**
     * Narrows the return type to the concrete schema, so callers can reach columns such as
     * schema.shelfId without a cast.
     */
    @Override
    public NewBookSetting_Schema getSchema() {
        return schema;
    }

    /**
     * Looks the row up again by primary key through a new selector built from this relation, and
     * only model.id is read from the argument. A model whose fields were changed in memory
     * therefore comes back with the values held in the database. A null model throws
     * NullPointerException before any query is built.
     */
    public NewBookSetting reload(NewBookSetting model) {
        return selector().idEq(model.id).value();
    }

    /** SELECT-related methods */

    @Override
    public NewBookSetting_Selector selector() {
        // Each call constructs a new selector object from this relation. reload depends on this to
        // start its id lookup.
        return new NewBookSetting_Selector(this);
    }

    /** UPDATE-related methods */

    @Override
    public NewBookSetting_Updater updater() {
        // Each call constructs a new updater object from this relation.
        return new NewBookSetting_Updater(this);
    }

    /** DELETE-related methods */

    @Override
    public NewBookSetting_Deleter deleter() {
        // Each call constructs a new deleter object from this relation.
        return new NewBookSetting_Deleter(this);
    }


    /** for `isDefault` column */
    public NewBookSetting_Relation isDefaultIsNull() {
        // No value is bound here, and the operator string begins with its own space, so the
        // condition reads as the column name followed by IS NULL. This is the way to match rows
        // without a value, because an '=' comparison never holds for a NULL column.
        return where(schema.isDefault, " IS NULL");
    }


    public NewBookSetting_Relation isDefaultIsNotNull() {
        return where(schema.isDefault, " IS NOT NULL");
    }


    public NewBookSetting_Relation isDefaultEq(Boolean value) {
        // A row whose isDefault is NULL matches neither isDefaultEq nor isDefaultNotEq, since SQL
        // comparisons against NULL are never true. For example, isDefaultNotEq(true) also skips
        // NULL rows.
        return where(schema.isDefault, "=", value);
    }


    public NewBookSetting_Relation isDefaultNotEq(Boolean value) {
        return where(schema.isDefault, "<>", value);
    }


    public NewBookSetting_Relation isDefaultIn(Collection<Boolean> values) {
        // A first argument of false asks the base helper for a plain IN test. isDefaultNotIn
        // passes true, for NOT IN, with the same column and values.
        return in(false, schema.isDefault, values);
    }


    public NewBookSetting_Relation isDefaultNotIn(Collection<Boolean> values) {
        return in(true, schema.isDefault, values);
    }


    @SuppressWarnings("unchecked")
    public final NewBookSetting_Relation isDefaultIn(Boolean... values) {
        // Wraps the array with Arrays.asList and delegates to the Collection overload, so
        // isDefaultIn(true, false) behaves like isDefaultIn(Arrays.asList(true, false)). A null
        // array throws NullPointerException inside Arrays.asList.
        return isDefaultIn(Arrays.asList(values));
    }


    @SuppressWarnings("unchecked")
    public final NewBookSetting_Relation isDefaultNotIn(Boolean... values) {
        return isDefaultNotIn(Arrays.asList(values));
    }


    public NewBookSetting_Relation isDefaultLt(Boolean value) {
        // As with the equality methods, rows whose isDefault is NULL never satisfy this ordering
        // comparison.
        return where(schema.isDefault, "<", value);
    }


    public NewBookSetting_Relation isDefaultLe(Boolean value) {
        return where(schema.isDefault, "<=", value);
    }


    public NewBookSetting_Relation isDefaultGt(Boolean value) {
        return where(schema.isDefault, ">", value);
    }


    public NewBookSetting_Relation isDefaultGe(Boolean value) {
        return where(schema.isDefault, ">=", value);
    }


    /** for `sortOrder` column */
    public NewBookSetting_Relation sortOrderIsNull() {
        return where(schema.sortOrder, " IS NULL");
    }


    public NewBookSetting_Relation sortOrderIsNotNull() {
        return where(schema.sortOrder, " IS NOT NULL");
    }


    public NewBookSetting_Relation sortOrderEq(Integer value) {
        // The argument is a boxed Integer. To match rows that lack a sortOrder, call
        // sortOrderIsNull, because sortOrderEq(null) compares with '=' and matches nothing.
        return where(schema.sortOrder, "=", value);
    }


    public NewBookSetting_Relation sortOrderNotEq(Integer value) {
        return where(schema.sortOrder, "<>", value);
    }


    public NewBookSetting_Relation sortOrderIn(Collection<Integer> values) {
        return in(false, schema.sortOrder, values);
    }


    public NewBookSetting_Relation sortOrderNotIn(Collection<Integer> values) {
        return in(true, schema.sortOrder, values);
    }


    @SuppressWarnings("unchecked")
    public final NewBookSetting_Relation sortOrderIn(Integer... values) {
        return sortOrderIn(Arrays.asList(values));
    }


    @SuppressWarnings("unchecked")
    public final NewBookSetting_Relation sortOrderNotIn(Integer... values) {
        return sortOrderNotIn(Arrays.asList(values));
    }


    public NewBookSetting_Relation sortOrderLt(Integer value) {
        // The bound is strict: sortOrderLt(5) keeps a row with 4 but not one with 5, while
        // sortOrderLe(5) keeps both.
        return where(schema.sortOrder, "<", value);
    }


    public NewBookSetting_Relation sortOrderLe(Integer value) {
        return where(schema.sortOrder, "<=", value);
    }


    public NewBookSetting_Relation sortOrderGt(Integer value) {
        return where(schema.sortOrder, ">", value);
    }


    public NewBookSetting_Relation sortOrderGe(Integer value) {
        return where(schema.sortOrder, ">=", value);
    }


    public NewBookSetting_Relation sortOrderBetween(Integer begin, Integer end) {
        // BETWEEN includes both ends, so sortOrderBetween(1, 3) matches 1, 2 and 3. With the
        // bounds reversed, as in (3, 1), no row matches.
        return whereBetween(schema.sortOrder, begin, end);
    }


    /** for `shelfId` column */
    public NewBookSetting_Relation shelfIdIsNull() {
        return where(schema.shelfId, " IS NULL");
    }


    public NewBookSetting_Relation shelfIdIsNotNull() {
        return where(schema.shelfId, " IS NOT NULL");
    }


    public NewBookSetting_Relation shelfIdEq(Integer value) {
        // Uses the same operator strings as the sortOrder methods; only the schema column differs.
        // A change to the pattern for one column has to be repeated by hand for each of the
        // others.
        return where(schema.shelfId, "=", value);
    }


    public NewBookSetting_Relation shelfIdNotEq(Integer value) {
        return where(schema.shelfId, "<>", value);
    }


    public NewBookSetting_Relation shelfIdIn(Collection<Integer> values) {
        return in(false, schema.shelfId, values);
    }


    public NewBookSetting_Relation shelfIdNotIn(Collection<Integer> values) {
        return in(true, schema.shelfId, values);
    }


    @SuppressWarnings("unchecked")
    public final NewBookSetting_Relation shelfIdIn(Integer... values) {
        // shelfIdIn(1, 2) becomes the list [1, 2] before reaching the Collection overload.
        return shelfIdIn(Arrays.asList(values));
    }


    @SuppressWarnings("unchecked")
    public final NewBookSetting_Relation shelfIdNotIn(Integer... values) {
        return shelfIdNotIn(Arrays.asList(values));
    }


    public NewBookSetting_Relation shelfIdLt(Integer value) {
        return where(schema.shelfId, "<", value);
    }


    public NewBookSetting_Relation shelfIdLe(Integer value) {
        return where(schema.shelfId, "<=", value);
    }


    public NewBookSetting_Relation shelfIdGt(Integer value) {
        return where(schema.shelfId, ">", value);
    }


    public NewBookSetting_Relation shelfIdGe(Integer value) {
        return where(schema.shelfId, ">=", value);
    }


    public NewBookSetting_Relation shelfIdBetween(Integer begin, Integer end) {
        // Both bounds are inclusive, so shelfIdBetween(2, 4) covers shelf ids 2, 3 and 4.
        return whereBetween(schema.shelfId, begin, end);
    }


    /** for `shelfId2` column */
    public NewBookSetting_Relation shelfId2IsNull() {
        // These conditions test only the shelfId2 column. The shelfId methods above never look at
        // it, so a value in one column is not found by filtering on the other.
        return where(schema.shelfId2, " IS NULL");
    }


    public NewBookSetting_Relation shelfId2IsNotNull() {
        return where(schema.shelfId2, " IS NOT NULL");
    }


    public NewBookSetting_Relation shelfId2Eq(Integer value) {
        return where(schema.shelfId2, "=", value);
    }


    public NewBookSetting_Relation shelfId2NotEq(Integer value) {
        return where(schema.shelfId2, "<>", value);
    }


    public NewBookSetting_Relation shelfId2In(Collection<Integer> values) {
        return in(false, schema.shelfId2, values);
    }


    public NewBookSetting_Relation shelfId2NotIn(Collection<Integer> values) {
        return in(true, schema.shelfId2, values);
    }


    @SuppressWarnings("unchecked")
    public final NewBookSetting_Relation shelfId2In(Integer... values) {
        return shelfId2In(Arrays.asList(values));
    }


    @SuppressWarnings("unchecked")
    public final NewBookSetting_Relation shelfId2NotIn(Integer... values) {
        return shelfId2NotIn(Arrays.asList(values));
    }


    public NewBookSetting_Relation shelfId2Lt(Integer value) {
        return where(schema.shelfId2, "<", value);
    }


    public NewBookSetting_Relation shelfId2Le(Integer value) {
        return where(schema.shelfId2, "<=", value);
    }


    public NewBookSetting_Relation shelfId2Gt(Integer value) {
        return where(schema.shelfId2, ">", value);
    }


    public NewBookSetting_Relation shelfId2Ge(Integer value) {
        return where(schema.shelfId2, ">=", value);
    }


    public NewBookSetting_Relation shelfId2Between(Integer begin, Integer end) {
        return whereBetween(schema.shelfId2, begin, end);
    }


    /** for `serverId` column */
    public NewBookSetting_Relation serverIdIsNull() {
        return where(schema.serverId, " IS NULL");
    }


    public NewBookSetting_Relation serverIdIsNotNull() {
        return where(schema.serverId, " IS NOT NULL");
    }


    public NewBookSetting_Relation serverIdEq(String value) {
        // The value is a String, so the test is a text comparison. The Lt, Le, Gt and Ge variants
        // below order values as text, where "10" sorts before "9".
        return where(schema.serverId, "=", value);
    }


    public NewBookSetting_Relation serverIdNotEq(String value) {
        return where(schema.serverId, "<>", value);
    }


    public NewBookSetting_Relation serverIdIn(Collection<String> values) {
        // Takes a Collection<String>. Combined with the varargs form, serverIdIn("a", "b") keeps
        // only rows whose serverId equals one of those strings.
        return in(false, schema.serverId, values);
    }


    public NewBookSetting_Relation serverIdNotIn(Collection<String> values) {
        return in(true, schema.serverId, values);
    }


    @SuppressWarnings("unchecked")
    public final NewBookSetting_Relation serverIdIn(String... values) {
        return serverIdIn(Arrays.asList(values));
    }


    @SuppressWarnings("unchecked")
    public final NewBookSetting_Relation serverIdNotIn(String... values) {
        return serverIdNotIn(Arrays.asList(values));
    }


    public NewBookSetting_Relation serverIdLt(String value) {
        return where(schema.serverId, "<", value);
    }


    public NewBookSetting_Relation serverIdLe(String value) {
        return where(schema.serverId, "<=", value);
    }


    public NewBookSetting_Relation serverIdGt(String value) {
        return where(schema.serverId, ">", value);
    }


    public NewBookSetting_Relation serverIdGe(String value) {
        return where(schema.serverId, ">=", value);
    }


    /** for `precisionFlag` column */
    public NewBookSetting_Relation precisionFlagIsNull() {
        // Works like the isDefault condition group: the IS NULL form is the only way to match rows
        // without a precisionFlag.
        return where(schema.precisionFlag, " IS NULL");
    }


    public NewBookSetting_Relation precisionFlagIsNotNull() {
        return where(schema.precisionFlag, " IS NOT NULL");
    }


    public NewBookSetting_Relation precisionFlagEq(Boolean value) {
        return where(schema.precisionFlag, "=", value);
    }


    public NewBookSetting_Relation precisionFlagNotEq(Boolean value) {
        return where(schema.precisionFlag, "<>", value);
    }


    public NewBookSetting_Relation precisionFlagIn(Collection<Boolean> values) {
        return in(false, schema.precisionFlag, values);
    }


    public NewBookSetting_Relation precisionFlagNotIn(Collection<Boolean> values) {
        return in(true, schema.precisionFlag, values);
    }


    @SuppressWarnings("unchecked")
    public final NewBookSetting_Relation precisionFlagIn(Boolean... values) {
        return precisionFlagIn(Arrays.asList(values));
    }


    @SuppressWarnings("unchecked")
    public final NewBookSetting_Relation precisionFlagNotIn(Boolean... values) {
        return precisionFlagNotIn(Arrays.asList(values));
    }


    public NewBookSetting_Relation precisionFlagLt(Boolean value) {
        return where(schema.precisionFlag, "<", value);
    }


    public NewBookSetting_Relation precisionFlagLe(Boolean value) {
        return where(schema.precisionFlag, "<=", value);
    }


    public NewBookSetting_Relation precisionFlagGt(Boolean value) {
        return where(schema.precisionFlag, ">", value);
    }


    public NewBookSetting_Relation precisionFlagGe(Boolean value) {
        return where(schema.precisionFlag, ">=", value);
    }


    /** for `id` column */
    public NewBookSetting_Relation idEq(long id) {
        // The parameter is a primitive long, so an id cannot be null here, and the id group has no
        // IsNull variants. reload relies on this method to pick one row by key.
        return where(schema.id, "=", id);
    }


    public NewBookSetting_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }


    public NewBookSetting_Relation idIn(Collection<Long> values) {
        // idIn(1L, 2L, 3L) keeps at most those three rows. idNotIn with the same values keeps
        // every other row, because no id is NULL.
        return in(false, schema.id, values);
    }


    public NewBookSetting_Relation idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }


    @SuppressWarnings("unchecked")
    public final NewBookSetting_Relation idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }


    @SuppressWarnings("unchecked")
    public final NewBookSetting_Relation idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }


    public NewBookSetting_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }


    public NewBookSetting_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }


    public NewBookSetting_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }


    public NewBookSetting_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }


    public NewBookSetting_Relation idBetween(long begin, long end) {
        // idBetween(10, 20) covers the eleven ids from 10 to 20, both ends included.
        return whereBetween(schema.id, begin, end);
    }


    /**
     * Sort the results in ascending order by `isDefault`
     */
    public NewBookSetting_Relation orderByIsDefaultAsc() {
        // The ordering term is produced by the schema column itself and then recorded on this
        // relation through the inherited orderBy.
        return orderBy(schema.isDefault.orderInAscending());
    }


    /**
     * Sort the results in descending order by `isDefault`
     */
    public NewBookSetting_Relation orderByIsDefaultDesc() {
        return orderBy(schema.isDefault.orderInDescending());
    }


    /**
     * Sort the results in ascending order by `sortOrder`
     */
    public NewBookSetting_Relation orderBySortOrderAsc() {
        // Rows with equal sortOrder have no defined order among themselves unless a further
        // ordering term breaks the tie, for example orderByShelfIdAsc.
        return orderBy(schema.sortOrder.orderInAscending());
    }


    /**
     * Sort the results in descending order by `sortOrder`
     */
    public NewBookSetting_Relation orderBySortOrderDesc() {
        return orderBy(schema.sortOrder.orderInDescending());
    }


    /**
     * Sort the results in ascending order by `shelfId`
     */
    public NewBookSetting_Relation orderByShelfIdAsc() {
        return orderBy(schema.shelfId.orderInAscending());
    }


    /**
     * Sort the results in descending order by `shelfId`
     */
    public NewBookSetting_Relation orderByShelfIdDesc() {
        return orderBy(schema.shelfId.orderInDescending());
    }


    /**
     * Sort the results in ascending order by `shelfId2`
     */
    public NewBookSetting_Relation orderByShelfId2Asc() {
        return orderBy(schema.shelfId2.orderInAscending());
    }


    /**
     * Sort the results in descending order by `shelfId2`
     */
    public NewBookSetting_Relation orderByShelfId2Desc() {
        return orderBy(schema.shelfId2.orderInDescending());
    }


    /**
     * Sort the results in ascending order by `serverId`
     */
    public NewBookSetting_Relation orderByServerIdAsc() {
        // serverId holds strings, so this sort is textual, not numeric: "10" comes before "9".
        return orderBy(schema.serverId.orderInAscending());
    }


    /**
     * Sort the results in descending order by `serverId`
     */
    public NewBookSetting_Relation orderByServerIdDesc() {
        return orderBy(schema.serverId.orderInDescending());
    }


    /**
     * Sort the results in ascending order by `precisionFlag`
     */
    public NewBookSetting_Relation orderByPrecisionFlagAsc() {
        return orderBy(schema.precisionFlag.orderInAscending());
    }


    /**
     * Sort the results in descending order by `precisionFlag`
     */
    public NewBookSetting_Relation orderByPrecisionFlagDesc() {
        // The reverse of orderByPrecisionFlagAsc, built from the same schema column.
        return orderBy(schema.precisionFlag.orderInDescending());
    }


}
