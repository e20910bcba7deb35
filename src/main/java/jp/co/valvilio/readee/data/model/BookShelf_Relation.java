/*
 * Builds filtered, sorted queries over BookShelf rows on top of the Orma Relation base class. Each
 * column method turns a call such as sortOrderGe(3) into a call to the inherited where, in or
 * whereBetween helper, passing the column object from the shared schema and an SQL operator, and
 * returns a BookShelf_Relation so calls can be chained. The order-by methods pass a column's
 * ascending or descending ordering term to orderBy. selector, updater and deleter each wrap this
 * relation in a new BookShelf_Selector, BookShelf_Updater or BookShelf_Deleter for the actual
 * reads and writes, and reload reads one row by id through the selector. The schema field is the
 * only state this class adds, and copies share the same schema instance.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

/**
 * The second type argument names this subclass itself. That is why the inherited where, in,
 * whereBetween and orderBy calls below can return BookShelf_Relation directly, with no cast, and
 * so keep the column-specific methods available in a chain.
 */
public class BookShelf_Relation
        extends Relation<BookShelf, BookShelf_Relation> {

    /**
     * Every operator and order-by reads its column descriptor (shelfId, name, id and the rest)
     * from this object. Being final, it is set once in a constructor and never reassigned.
     */
    final BookShelf_Schema schema;

    /**
     * Main constructor: the connection goes to the base class, and the schema is kept for building
     * column conditions. The schema is not checked for null here, so a null one would fail with a
     * NullPointerException at the first operator call that reads a column field.
     */
    public BookShelf_Relation(OrmaConnection conn, BookShelf_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor that clone relies on. The base copy constructor receives other.
     */
    public BookShelf_Relation(BookShelf_Relation other) {
        super(other);
        // other.getSchema() returns other's field, so the copy and the original refer to the same
        // schema object rather than separate ones.
        this.schema = other.getSchema();
    }

    @Override
    public BookShelf_Relation clone() {
        // Routing through the copy constructor gives a result typed as BookShelf_Relation. Callers
        // can therefore branch a base query into variants without a cast, and Object.clone is
        // never invoked.
        return new BookShelf_Relation(this);
    }

    @Override
    public BookShelf_Schema getSchema() {
        // Returns the instance given to the constructor, and the copy constructor depends on that
        // to carry the schema across.
        return schema;
    }

    /**
     * Only object.id is read from the argument, so a null object throws NullPointerException
     * before any query is built.
     */
    public BookShelf reload(BookShelf object) {
        // The row is looked up through a fresh selector built from this relation, and whatever
        // value() yields is returned. For example, a shelf whose id is 7 leads to
        // selector().idEq(7).value().
        return selector().idEq(object.id).value();
    }

    // select

    @Override
    public BookShelf_Selector selector() {
        // Each call returns a new selector bound to this relation. This class runs no query
        // itself; it only carries conditions and ordering for the selector to use.
        return new BookShelf_Selector(this);
    }

    // update

    @Override
    public BookShelf_Updater updater() {
        // Each call returns a new updater bound to this relation, so updates are built on the same
        // relation that the filters below configure.
        return new BookShelf_Updater(this);
    }

    // delete

    @Override
    public BookShelf_Deleter deleter() {
        // Each call returns a new deleter bound to this relation, and the conditions set on this
        // relation are the ones it was built from.
        return new BookShelf_Deleter(this);
    }

    // available operators

    public BookShelf_Relation shelfIdIsNull() {
        // Null tests pass only a column and an operator string with a leading space, and no bound
        // value, because IS NULL and IS NOT NULL take no operand. These methods are the way to
        // select rows whose shelfId is missing.
        return where(schema.shelfId, " IS NULL");
    }

    public BookShelf_Relation shelfIdIsNotNull() {
        return where(schema.shelfId, " IS NOT NULL");
    }

    public BookShelf_Relation shelfIdEq(java.lang.Integer v) {
        // v is a boxed Integer and is passed to where unchanged with the "=" operator text, so a
        // null argument reaches where as is.
        return where(schema.shelfId, "=", v);
    }

    public BookShelf_Relation shelfIdNotEq(java.lang.Integer v) {
        return where(schema.shelfId, "<>", v);
    }

    public BookShelf_Relation shelfIdIn(Collection<java.lang.Integer> values) {
        // The boolean given to in is the negation flag. false here keeps rows whose shelfId is
        // among values, and shelfIdNotIn below passes true for the opposite test. The collection,
        // even an empty one, is handed over without any check.
        return in(false, schema.shelfId, values);
    }

    public BookShelf_Relation shelfIdNotIn(Collection<java.lang.Integer> values) {
        return in(true, schema.shelfId, values);
    }

    public final BookShelf_Relation shelfIdIn(java.lang.Integer... values) {
        // The varargs form wraps the array with Arrays.asList, a fixed-size list view, and
        // forwards it to the Collection overload, so shelfIdIn(1, 2, 3) behaves like
        // shelfIdIn(Arrays.asList(1, 2, 3)). Passing a null array makes Arrays.asList throw
        // NullPointerException.
        return shelfIdIn(Arrays.asList(values));
    }

    public final BookShelf_Relation shelfIdNotIn(java.lang.Integer... values) {
        // Being final, the varargs overloads cannot be overridden; a subclass that wants to change
        // NotIn behaviour has to override the Collection overload it forwards to.
        return shelfIdNotIn(Arrays.asList(values));
    }

    /**
     * Lt and Gt exclude v while Le and Ge include it. With v = 3, shelfIdLe matches a shelfId of 3
     * and shelfIdLt does not.
     */
    public BookShelf_Relation shelfIdLt(java.lang.Integer v) {
        return where(schema.shelfId, "<", v);
    }

    public BookShelf_Relation shelfIdLe(java.lang.Integer v) {
        return where(schema.shelfId, "<=", v);
    }

    public BookShelf_Relation shelfIdGt(java.lang.Integer v) {
        return where(schema.shelfId, ">", v);
    }

    public BookShelf_Relation shelfIdGe(java.lang.Integer v) {
        return where(schema.shelfId, ">=", v);
    }

    /**
     * lower and upper are passed to whereBetween in that order. Every Integer column and id has
     * such a helper, but the String and Boolean columns have none.
     */
    public BookShelf_Relation shelfIdBetween(java.lang.Integer lower, java.lang.Integer upper) {
        return whereBetween(schema.shelfId, lower, upper);
    }

    /**
     * shelfId2 offers the same operator set as shelfId, each one aimed at the shelfId2 column
     * descriptor instead.
     */
    public BookShelf_Relation shelfId2IsNull() {
        return where(schema.shelfId2, " IS NULL");
    }

    public BookShelf_Relation shelfId2IsNotNull() {
        return where(schema.shelfId2, " IS NOT NULL");
    }

    public BookShelf_Relation shelfId2Eq(java.lang.Integer v) {
        return where(schema.shelfId2, "=", v);
    }

    public BookShelf_Relation shelfId2NotEq(java.lang.Integer v) {
        return where(schema.shelfId2, "<>", v);
    }

    public BookShelf_Relation shelfId2In(Collection<java.lang.Integer> values) {
        // As with shelfIdIn, flag false keeps matches and the NotIn variant below passes true.
        return in(false, schema.shelfId2, values);
    }

    public BookShelf_Relation shelfId2NotIn(Collection<java.lang.Integer> values) {
        return in(true, schema.shelfId2, values);
    }

    public final BookShelf_Relation shelfId2In(java.lang.Integer... values) {
        return shelfId2In(Arrays.asList(values));
    }

    public final BookShelf_Relation shelfId2NotIn(java.lang.Integer... values) {
        return shelfId2NotIn(Arrays.asList(values));
    }

    public BookShelf_Relation shelfId2Lt(java.lang.Integer v) {
        return where(schema.shelfId2, "<", v);
    }

    public BookShelf_Relation shelfId2Le(java.lang.Integer v) {
        return where(schema.shelfId2, "<=", v);
    }

    public BookShelf_Relation shelfId2Gt(java.lang.Integer v) {
        return where(schema.shelfId2, ">", v);
    }

    public BookShelf_Relation shelfId2Ge(java.lang.Integer v) {
        return where(schema.shelfId2, ">=", v);
    }

    /**
     * shelfId2Between(1, 4) passes lower 1 and upper 4 to whereBetween for the shelfId2 column.
     */
    public BookShelf_Relation shelfId2Between(java.lang.Integer lower, java.lang.Integer upper) {
        return whereBetween(schema.shelfId2, lower, upper);
    }

    /**
     * serverId is a String column, so Eq and NotEq compare text, and Lt through Ge order values by
     * the database's text comparison. It has no Between helper.
     */
    public BookShelf_Relation serverIdIsNull() {
        return where(schema.serverId, " IS NULL");
    }

    public BookShelf_Relation serverIdIsNotNull() {
        return where(schema.serverId, " IS NOT NULL");
    }

    public BookShelf_Relation serverIdEq(java.lang.String v) {
        return where(schema.serverId, "=", v);
    }

    public BookShelf_Relation serverIdNotEq(java.lang.String v) {
        return where(schema.serverId, "<>", v);
    }

    public BookShelf_Relation serverIdIn(Collection<java.lang.String> values) {
        // serverIdIn("a", "b") arrives here through the varargs overload as a two-element list,
        // with negation flag false.
        return in(false, schema.serverId, values);
    }

    public BookShelf_Relation serverIdNotIn(Collection<java.lang.String> values) {
        return in(true, schema.serverId, values);
    }

    public final BookShelf_Relation serverIdIn(java.lang.String... values) {
        return serverIdIn(Arrays.asList(values));
    }

    public final BookShelf_Relation serverIdNotIn(java.lang.String... values) {
        return serverIdNotIn(Arrays.asList(values));
    }

    public BookShelf_Relation serverIdLt(java.lang.String v) {
        return where(schema.serverId, "<", v);
    }

    public BookShelf_Relation serverIdLe(java.lang.String v) {
        return where(schema.serverId, "<=", v);
    }

    public BookShelf_Relation serverIdGt(java.lang.String v) {
        return where(schema.serverId, ">", v);
    }

    public BookShelf_Relation serverIdGe(java.lang.String v) {
        return where(schema.serverId, ">=", v);
    }

    /**
     * isDefault takes Boolean values. Its In and NotIn overloads accept Boolean collections or
     * varargs in the same way as the other columns.
     */
    public BookShelf_Relation isDefaultIsNull() {
        return where(schema.isDefault, " IS NULL");
    }

    public BookShelf_Relation isDefaultIsNotNull() {
        return where(schema.isDefault, " IS NOT NULL");
    }

    public BookShelf_Relation isDefaultEq(java.lang.Boolean v) {
        return where(schema.isDefault, "=", v);
    }

    public BookShelf_Relation isDefaultNotEq(java.lang.Boolean v) {
        return where(schema.isDefault, "<>", v);
    }

    public BookShelf_Relation isDefaultIn(Collection<java.lang.Boolean> values) {
        return in(false, schema.isDefault, values);
    }

    public BookShelf_Relation isDefaultNotIn(Collection<java.lang.Boolean> values) {
        return in(true, schema.isDefault, values);
    }

    public final BookShelf_Relation isDefaultIn(java.lang.Boolean... values) {
        return isDefaultIn(Arrays.asList(values));
    }

    public final BookShelf_Relation isDefaultNotIn(java.lang.Boolean... values) {
        return isDefaultNotIn(Arrays.asList(values));
    }

    /**
     * The ordering operators pass the Boolean v to where with the given operator text, exactly as
     * the numeric columns do.
     */
    public BookShelf_Relation isDefaultLt(java.lang.Boolean v) {
        return where(schema.isDefault, "<", v);
    }

    public BookShelf_Relation isDefaultLe(java.lang.Boolean v) {
        return where(schema.isDefault, "<=", v);
    }

    public BookShelf_Relation isDefaultGt(java.lang.Boolean v) {
        return where(schema.isDefault, ">", v);
    }

    public BookShelf_Relation isDefaultGe(java.lang.Boolean v) {
        return where(schema.isDefault, ">=", v);
    }

    /**
     * name supports null tests, text equality, membership and text ordering, matching the serverId
     * operators and likewise without a Between helper.
     */
    public BookShelf_Relation nameIsNull() {
        return where(schema.name, " IS NULL");
    }

    public BookShelf_Relation nameIsNotNull() {
        return where(schema.name, " IS NOT NULL");
    }

    public BookShelf_Relation nameEq(java.lang.String v) {
        return where(schema.name, "=", v);
    }

    public BookShelf_Relation nameNotEq(java.lang.String v) {
        return where(schema.name, "<>", v);
    }

    public BookShelf_Relation nameIn(Collection<java.lang.String> values) {
        return in(false, schema.name, values);
    }

    public BookShelf_Relation nameNotIn(Collection<java.lang.String> values) {
        return in(true, schema.name, values);
    }

    public final BookShelf_Relation nameIn(java.lang.String... values) {
        return nameIn(Arrays.asList(values));
    }

    public final BookShelf_Relation nameNotIn(java.lang.String... values) {
        return nameNotIn(Arrays.asList(values));
    }

    /**
     * nameLt("m") keeps names that sort before "m" under the database's text ordering. nameLe("m")
     * also keeps a name equal to "m".
     */
    public BookShelf_Relation nameLt(java.lang.String v) {
        return where(schema.name, "<", v);
    }

    public BookShelf_Relation nameLe(java.lang.String v) {
        return where(schema.name, "<=", v);
    }

    public BookShelf_Relation nameGt(java.lang.String v) {
        return where(schema.name, ">", v);
    }

    public BookShelf_Relation nameGe(java.lang.String v) {
        return where(schema.name, ">=", v);
    }

    /**
     * sortOrder is an Integer column with the full numeric operator set, including Between.
     */
    public BookShelf_Relation sortOrderIsNull() {
        return where(schema.sortOrder, " IS NULL");
    }

    public BookShelf_Relation sortOrderIsNotNull() {
        return where(schema.sortOrder, " IS NOT NULL");
    }

    public BookShelf_Relation sortOrderEq(java.lang.Integer v) {
        return where(schema.sortOrder, "=", v);
    }

    public BookShelf_Relation sortOrderNotEq(java.lang.Integer v) {
        return where(schema.sortOrder, "<>", v);
    }

    /**
     * sortOrderIn(List.of(1, 2)) yields in(false, schema.sortOrder, [1, 2]), and sortOrderNotIn
     * with the same list yields in(true, ...).
     */
    public BookShelf_Relation sortOrderIn(Collection<java.lang.Integer> values) {
        return in(false, schema.sortOrder, values);
    }

    public BookShelf_Relation sortOrderNotIn(Collection<java.lang.Integer> values) {
        return in(true, schema.sortOrder, values);
    }

    public final BookShelf_Relation sortOrderIn(java.lang.Integer... values) {
        return sortOrderIn(Arrays.asList(values));
    }

    public final BookShelf_Relation sortOrderNotIn(java.lang.Integer... values) {
        return sortOrderNotIn(Arrays.asList(values));
    }

    public BookShelf_Relation sortOrderLt(java.lang.Integer v) {
        return where(schema.sortOrder, "<", v);
    }

    public BookShelf_Relation sortOrderLe(java.lang.Integer v) {
        return where(schema.sortOrder, "<=", v);
    }

    public BookShelf_Relation sortOrderGt(java.lang.Integer v) {
        return where(schema.sortOrder, ">", v);
    }

    public BookShelf_Relation sortOrderGe(java.lang.Integer v) {
        return where(schema.sortOrder, ">=", v);
    }

    /**
     * sortOrderBetween(1, 5) passes lower 1 and upper 5 to whereBetween for the sortOrder column.
     */
    public BookShelf_Relation sortOrderBetween(java.lang.Integer lower, java.lang.Integer upper) {
        return whereBetween(schema.sortOrder, lower, upper);
    }

    /**
     * shelfLevel is an Integer column with the same operators as sortOrder, including a null test
     * for rows without a level.
     */
    public BookShelf_Relation shelfLevelIsNull() {
        return where(schema.shelfLevel, " IS NULL");
    }

    public BookShelf_Relation shelfLevelIsNotNull() {
        return where(schema.shelfLevel, " IS NOT NULL");
    }

    public BookShelf_Relation shelfLevelEq(java.lang.Integer v) {
        return where(schema.shelfLevel, "=", v);
    }

    public BookShelf_Relation shelfLevelNotEq(java.lang.Integer v) {
        return where(schema.shelfLevel, "<>", v);
    }

    public BookShelf_Relation shelfLevelIn(Collection<java.lang.Integer> values) {
        return in(false, schema.shelfLevel, values);
    }

    public BookShelf_Relation shelfLevelNotIn(Collection<java.lang.Integer> values) {
        return in(true, schema.shelfLevel, values);
    }

    /**
     * shelfLevelIn(0, 1) wraps both values with Arrays.asList and calls the Collection overload,
     * which passes negation flag false to in.
     */
    public final BookShelf_Relation shelfLevelIn(java.lang.Integer... values) {
        return shelfLevelIn(Arrays.asList(values));
    }

    public final BookShelf_Relation shelfLevelNotIn(java.lang.Integer... values) {
        return shelfLevelNotIn(Arrays.asList(values));
    }

    public BookShelf_Relation shelfLevelLt(java.lang.Integer v) {
        return where(schema.shelfLevel, "<", v);
    }

    public BookShelf_Relation shelfLevelLe(java.lang.Integer v) {
        return where(schema.shelfLevel, "<=", v);
    }

    public BookShelf_Relation shelfLevelGt(java.lang.Integer v) {
        return where(schema.shelfLevel, ">", v);
    }

    public BookShelf_Relation shelfLevelGe(java.lang.Integer v) {
        return where(schema.shelfLevel, ">=", v);
    }

    public BookShelf_Relation shelfLevelBetween(java.lang.Integer lower, java.lang.Integer upper) {
        return whereBetween(schema.shelfLevel, lower, upper);
    }

    /**
     * shelfParent holds a String, not an Integer, so its values are compared as text. For that
     * reason it gets no Between helper, unlike shelfId.
     */
    public BookShelf_Relation shelfParentIsNull() {
        return where(schema.shelfParent, " IS NULL");
    }

    public BookShelf_Relation shelfParentIsNotNull() {
        return where(schema.shelfParent, " IS NOT NULL");
    }

    public BookShelf_Relation shelfParentEq(java.lang.String v) {
        return where(schema.shelfParent, "=", v);
    }

    public BookShelf_Relation shelfParentNotEq(java.lang.String v) {
        return where(schema.shelfParent, "<>", v);
    }

    /**
     * The membership test uses the in helper with negation flag false; shelfParentNotIn below uses
     * true.
     */
    public BookShelf_Relation shelfParentIn(Collection<java.lang.String> values) {
        return in(false, schema.shelfParent, values);
    }

    public BookShelf_Relation shelfParentNotIn(Collection<java.lang.String> values) {
        return in(true, schema.shelfParent, values);
    }

    public final BookShelf_Relation shelfParentIn(java.lang.String... values) {
        return shelfParentIn(Arrays.asList(values));
    }

    public final BookShelf_Relation shelfParentNotIn(java.lang.String... values) {
        return shelfParentNotIn(Arrays.asList(values));
    }

    public BookShelf_Relation shelfParentLt(java.lang.String v) {
        return where(schema.shelfParent, "<", v);
    }

    public BookShelf_Relation shelfParentLe(java.lang.String v) {
        return where(schema.shelfParent, "<=", v);
    }

    public BookShelf_Relation shelfParentGt(java.lang.String v) {
        return where(schema.shelfParent, ">", v);
    }

    public BookShelf_Relation shelfParentGe(java.lang.String v) {
        return where(schema.shelfParent, ">=", v);
    }

    /**
     * importOrgId is a String column with text equality, membership and ordering tests and no
     * Between helper.
     */
    public BookShelf_Relation importOrgIdIsNull() {
        return where(schema.importOrgId, " IS NULL");
    }

    public BookShelf_Relation importOrgIdIsNotNull() {
        return where(schema.importOrgId, " IS NOT NULL");
    }

    public BookShelf_Relation importOrgIdEq(java.lang.String v) {
        return where(schema.importOrgId, "=", v);
    }

    public BookShelf_Relation importOrgIdNotEq(java.lang.String v) {
        return where(schema.importOrgId, "<>", v);
    }

    public BookShelf_Relation importOrgIdIn(Collection<java.lang.String> values) {
        return in(false, schema.importOrgId, values);
    }

    public BookShelf_Relation importOrgIdNotIn(Collection<java.lang.String> values) {
        return in(true, schema.importOrgId, values);
    }

    public final BookShelf_Relation importOrgIdIn(java.lang.String... values) {
        return importOrgIdIn(Arrays.asList(values));
    }

    public final BookShelf_Relation importOrgIdNotIn(java.lang.String... values) {
        return importOrgIdNotIn(Arrays.asList(values));
    }

    /**
     * The ordering operators for importOrgId pass v and the operator text straight to where, like
     * the other String columns.
     */
    public BookShelf_Relation importOrgIdLt(java.lang.String v) {
        return where(schema.importOrgId, "<", v);
    }

    public BookShelf_Relation importOrgIdLe(java.lang.String v) {
        return where(schema.importOrgId, "<=", v);
    }

    public BookShelf_Relation importOrgIdGt(java.lang.String v) {
        return where(schema.importOrgId, ">", v);
    }

    public BookShelf_Relation importOrgIdGe(java.lang.String v) {
        return where(schema.importOrgId, ">=", v);
    }

    /**
     * conditionsCheck is an Integer column with the full numeric operator set.
     */
    public BookShelf_Relation conditionsCheckIsNull() {
        return where(schema.conditionsCheck, " IS NULL");
    }

    public BookShelf_Relation conditionsCheckIsNotNull() {
        return where(schema.conditionsCheck, " IS NOT NULL");
    }

    public BookShelf_Relation conditionsCheckEq(java.lang.Integer v) {
        return where(schema.conditionsCheck, "=", v);
    }

    public BookShelf_Relation conditionsCheckNotEq(java.lang.Integer v) {
        return where(schema.conditionsCheck, "<>", v);
    }

    public BookShelf_Relation conditionsCheckIn(Collection<java.lang.Integer> values) {
        return in(false, schema.conditionsCheck, values);
    }

    public BookShelf_Relation conditionsCheckNotIn(Collection<java.lang.Integer> values) {
        return in(true, schema.conditionsCheck, values);
    }

    public final BookShelf_Relation conditionsCheckIn(java.lang.Integer... values) {
        return conditionsCheckIn(Arrays.asList(values));
    }

    /**
     * conditionsCheckNotIn(1, 2) forwards Arrays.asList(1, 2) to the Collection overload, which
     * calls in with flag true to exclude both values.
     */
    public final BookShelf_Relation conditionsCheckNotIn(
            java.lang.Integer... values) {
        return conditionsCheckNotIn(Arrays.asList(values));
    }

    public BookShelf_Relation conditionsCheckLt(java.lang.Integer v) {
        return where(schema.conditionsCheck, "<", v);
    }

    public BookShelf_Relation conditionsCheckLe(java.lang.Integer v) {
        return where(schema.conditionsCheck, "<=", v);
    }

    public BookShelf_Relation conditionsCheckGt(java.lang.Integer v) {
        return where(schema.conditionsCheck, ">", v);
    }

    public BookShelf_Relation conditionsCheckGe(java.lang.Integer v) {
        return where(schema.conditionsCheck, ">=", v);
    }

    /**
     * The parameters are lower then upper, the same order whereBetween receives them in.
     */
    public BookShelf_Relation conditionsCheckBetween(java.lang.Integer lower,
                                                     java.lang.Integer upper) {
        return whereBetween(schema.conditionsCheck, lower, upper);
    }

    /**
     * shareFlag holds an Integer, not a Boolean, so its tests take numbers and it has a Between
     * helper like the other Integer columns.
     */
    public BookShelf_Relation shareFlagIsNull() {
        return where(schema.shareFlag, " IS NULL");
    }

    public BookShelf_Relation shareFlagIsNotNull() {
        return where(schema.shareFlag, " IS NOT NULL");
    }

    public BookShelf_Relation shareFlagEq(java.lang.Integer v) {
        return where(schema.shareFlag, "=", v);
    }

    public BookShelf_Relation shareFlagNotEq(java.lang.Integer v) {
        return where(schema.shareFlag, "<>", v);
    }

    public BookShelf_Relation shareFlagIn(Collection<java.lang.Integer> values) {
        return in(false, schema.shareFlag, values);
    }

    public BookShelf_Relation shareFlagNotIn(Collection<java.lang.Integer> values) {
        return in(true, schema.shareFlag, values);
    }

    public final BookShelf_Relation shareFlagIn(java.lang.Integer... values) {
        return shareFlagIn(Arrays.asList(values));
    }

    public final BookShelf_Relation shareFlagNotIn(java.lang.Integer... values) {
        return shareFlagNotIn(Arrays.asList(values));
    }

    public BookShelf_Relation shareFlagLt(java.lang.Integer v) {
        return where(schema.shareFlag, "<", v);
    }

    public BookShelf_Relation shareFlagLe(java.lang.Integer v) {
        return where(schema.shareFlag, "<=", v);
    }

    public BookShelf_Relation shareFlagGt(java.lang.Integer v) {
        return where(schema.shareFlag, ">", v);
    }

    public BookShelf_Relation shareFlagGe(java.lang.Integer v) {
        return where(schema.shareFlag, ">=", v);
    }

    /**
     * shareFlagBetween(0, 1) passes lower 0 and upper 1 to whereBetween for the shareFlag column.
     */
    public BookShelf_Relation shareFlagBetween(java.lang.Integer lower, java.lang.Integer upper) {
        return whereBetween(schema.shareFlag, lower, upper);
    }

    /**
     * bookshelfMemo is a String column. Its IsNull test, which passes no value, selects rows that
     * have no memo.
     */
    public BookShelf_Relation bookshelfMemoIsNull() {
        return where(schema.bookshelfMemo, " IS NULL");
    }

    public BookShelf_Relation bookshelfMemoIsNotNull() {
        return where(schema.bookshelfMemo, " IS NOT NULL");
    }

    public BookShelf_Relation bookshelfMemoEq(java.lang.String v) {
        return where(schema.bookshelfMemo, "=", v);
    }

    public BookShelf_Relation bookshelfMemoNotEq(java.lang.String v) {
        return where(schema.bookshelfMemo, "<>", v);
    }

    /**
     * bookshelfMemoIn compares each memo for equality with the listed strings through in with flag
     * false.
     */
    public BookShelf_Relation bookshelfMemoIn(Collection<java.lang.String> values) {
        return in(false, schema.bookshelfMemo, values);
    }

    public BookShelf_Relation bookshelfMemoNotIn(Collection<java.lang.String> values) {
        return in(true, schema.bookshelfMemo, values);
    }

    public final BookShelf_Relation bookshelfMemoIn(java.lang.String... values) {
        return bookshelfMemoIn(Arrays.asList(values));
    }

    public final BookShelf_Relation bookshelfMemoNotIn(java.lang.String... values) {
        return bookshelfMemoNotIn(Arrays.asList(values));
    }

    public BookShelf_Relation bookshelfMemoLt(java.lang.String v) {
        return where(schema.bookshelfMemo, "<", v);
    }

    public BookShelf_Relation bookshelfMemoLe(java.lang.String v) {
        return where(schema.bookshelfMemo, "<=", v);
    }

    public BookShelf_Relation bookshelfMemoGt(java.lang.String v) {
        return where(schema.bookshelfMemo, ">", v);
    }

    public BookShelf_Relation bookshelfMemoGe(java.lang.String v) {
        return where(schema.bookshelfMemo, ">=", v);
    }

    /**
     * isFolded is the second Boolean column and has the same operator set as isDefault.
     */
    public BookShelf_Relation isFoldedIsNull() {
        return where(schema.isFolded, " IS NULL");
    }

    public BookShelf_Relation isFoldedIsNotNull() {
        return where(schema.isFolded, " IS NOT NULL");
    }

    public BookShelf_Relation isFoldedEq(java.lang.Boolean v) {
        return where(schema.isFolded, "=", v);
    }

    public BookShelf_Relation isFoldedNotEq(java.lang.Boolean v) {
        return where(schema.isFolded, "<>", v);
    }

    public BookShelf_Relation isFoldedIn(Collection<java.lang.Boolean> values) {
        return in(false, schema.isFolded, values);
    }

    public BookShelf_Relation isFoldedNotIn(Collection<java.lang.Boolean> values) {
        return in(true, schema.isFolded, values);
    }

    /**
     * isFoldedIn(true, false) hands a two-element list to the Collection overload, which calls in
     * with negation flag false.
     */
    public final BookShelf_Relation isFoldedIn(java.lang.Boolean... values) {
        return isFoldedIn(Arrays.asList(values));
    }

    public final BookShelf_Relation isFoldedNotIn(java.lang.Boolean... values) {
        return isFoldedNotIn(Arrays.asList(values));
    }

    public BookShelf_Relation isFoldedLt(java.lang.Boolean v) {
        return where(schema.isFolded, "<", v);
    }

    public BookShelf_Relation isFoldedLe(java.lang.Boolean v) {
        return where(schema.isFolded, "<=", v);
    }

    public BookShelf_Relation isFoldedGt(java.lang.Boolean v) {
        return where(schema.isFolded, ">", v);
    }

    public BookShelf_Relation isFoldedGe(java.lang.Boolean v) {
        return where(schema.isFolded, ">=", v);
    }

    /**
     * The single-value id tests take a primitive long, so null cannot be passed to them. The In
     * and NotIn overloads take Long objects instead, where null elements remain possible.
     */
    public BookShelf_Relation idEq(long v) {
        return where(schema.id, "=", v);
    }

    public BookShelf_Relation idNotEq(long v) {
        return where(schema.id, "<>", v);
    }

    public BookShelf_Relation idIn(Collection<java.lang.Long> values) {
        return in(false, schema.id, values);
    }

    public BookShelf_Relation idNotIn(Collection<java.lang.Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * idIn(1L, 2L) wraps the Long array with Arrays.asList and calls in with negation flag false
     * on the id column.
     */
    public final BookShelf_Relation idIn(java.lang.Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final BookShelf_Relation idNotIn(java.lang.Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public BookShelf_Relation idLt(long v) {
        return where(schema.id, "<", v);
    }

    public BookShelf_Relation idLe(long v) {
        return where(schema.id, "<=", v);
    }

    public BookShelf_Relation idGt(long v) {
        return where(schema.id, ">", v);
    }

    public BookShelf_Relation idGe(long v) {
        return where(schema.id, ">=", v);
    }

    /**
     * idBetween(10, 20) passes lower 10 and upper 20 to whereBetween for the id column, taking
     * primitives like the other single-value id tests.
     */
    public BookShelf_Relation idBetween(long lower, long upper) {
        return whereBetween(schema.id, lower, upper);
    }

    // available order-bys

    public BookShelf_Relation orderByShelfIdAsc() {
        // Each order-by asks the column descriptor for its ascending or descending ordering term
        // and passes it to the inherited orderBy, returning this relation type so that further
        // calls can be chained.
        return orderBy(schema.shelfId.orderInAscending());
    }

    public BookShelf_Relation orderByShelfIdDesc() {
        return orderBy(schema.shelfId.orderInDescending());
    }

    public BookShelf_Relation orderByShelfId2Asc() {
        // The shelfId2 ordering works like shelfId's, but reads the shelfId2 descriptor.
        return orderBy(schema.shelfId2.orderInAscending());
    }

    public BookShelf_Relation orderByShelfId2Desc() {
        return orderBy(schema.shelfId2.orderInDescending());
    }

    public BookShelf_Relation orderByServerIdAsc() {
        // serverId ordering follows the database's text ordering because the column is a String.
        return orderBy(schema.serverId.orderInAscending());
    }

    public BookShelf_Relation orderByServerIdDesc() {
        return orderBy(schema.serverId.orderInDescending());
    }

    public BookShelf_Relation orderByIsDefaultAsc() {
        // The isDefault ordering passes the Boolean column's ordering term to orderBy, just as the
        // numeric columns do.
        return orderBy(schema.isDefault.orderInAscending());
    }

    public BookShelf_Relation orderByIsDefaultDesc() {
        return orderBy(schema.isDefault.orderInDescending());
    }

    public BookShelf_Relation orderByNameAsc() {
        return orderBy(schema.name.orderInAscending());
    }

    public BookShelf_Relation orderByNameDesc() {
        return orderBy(schema.name.orderInDescending());
    }

    public BookShelf_Relation orderBySortOrderAsc() {
        // orderBySortOrderAsc puts rows with smaller sortOrder values first; the Desc variant
        // below reverses that.
        return orderBy(schema.sortOrder.orderInAscending());
    }

    public BookShelf_Relation orderBySortOrderDesc() {
        return orderBy(schema.sortOrder.orderInDescending());
    }

    public BookShelf_Relation orderByShelfLevelAsc() {
        // The shelfLevel ordering uses the shelfLevel descriptor's ascending term, and the Desc
        // variant below uses its descending term.
        return orderBy(schema.shelfLevel.orderInAscending());
    }

    public BookShelf_Relation orderByShelfLevelDesc() {
        return orderBy(schema.shelfLevel.orderInDescending());
    }

    public BookShelf_Relation orderByShelfParentAsc() {
        // shelfParent is a String column, so this ordering compares its values as text.
        return orderBy(schema.shelfParent.orderInAscending());
    }

    public BookShelf_Relation orderByShelfParentDesc() {
        return orderBy(schema.shelfParent.orderInDescending());
    }

    public BookShelf_Relation orderByImportOrgIdAsc() {
        // importOrgId ordering is also a text ordering because the column is a String.
        return orderBy(schema.importOrgId.orderInAscending());
    }

    public BookShelf_Relation orderByImportOrgIdDesc() {
        return orderBy(schema.importOrgId.orderInDescending());
    }

    public BookShelf_Relation orderByConditionsCheckAsc() {
        // conditionsCheck ordering compares Integer values.
        return orderBy(schema.conditionsCheck.orderInAscending());
    }

    public BookShelf_Relation orderByConditionsCheckDesc() {
        return orderBy(schema.conditionsCheck.orderInDescending());
    }

    public BookShelf_Relation orderByShareFlagAsc() {
        // shareFlag ordering compares Integer values, not Booleans.
        return orderBy(schema.shareFlag.orderInAscending());
    }

    public BookShelf_Relation orderByShareFlagDesc() {
        return orderBy(schema.shareFlag.orderInDescending());
    }

    public BookShelf_Relation orderByBookshelfMemoAsc() {
        // bookshelfMemo ordering compares the memo text.
        return orderBy(schema.bookshelfMemo.orderInAscending());
    }

    public BookShelf_Relation orderByBookshelfMemoDesc() {
        return orderBy(schema.bookshelfMemo.orderInDescending());
    }

    public BookShelf_Relation orderByIsFoldedAsc() {
        // The isFolded ordering uses the Boolean column's ascending term, and the Desc variant
        // below uses its descending term.
        return orderBy(schema.isFolded.orderInAscending());
    }

    public BookShelf_Relation orderByIsFoldedDesc() {
        return orderBy(schema.isFolded.orderInDescending());
    }

}
