/*
 * Builds a reusable query over Tag rows. Condition methods narrow it by name, registerDate,
 * sortOrder or id, and orderBy methods set its ordering. selector, updater and deleter turn it
 * into a builder for reading, updating or deleting; each is constructed from this relation and
 * takes its schema from it, so all of them name the same columns. Condition and ordering methods
 * return a Tag_Relation so calls chain, and clone gives a separate copy through the copy
 * constructor. registerDate values are serialized with NTimestampAdapter before any comparison, so
 * they meet the column in stored form.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

public class Tag_Relation extends Relation<Tag, Tag_Relation> {
    /**
     * Final and shared with every selector, updater, deleter and clone made from this relation,
     * each of which reads it through getSchema.
     */
    final Tag_Schema schema;

    public Tag_Relation(OrmaConnection conn, Tag_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone. Besides whatever super copies, it takes the schema over from
     * the source relation.
     */
    public Tag_Relation(Tag_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public Tag_Relation clone() {
        // Returns a new relation built by the copy constructor rather than calling Object.clone,
        // so the final schema field is assigned in the normal way.
        return new Tag_Relation(this);
    }

    /**
     * Returns a schema of Tag.
     *
     * @return a schema instance
     */
    @Override
    public Tag_Schema getSchema() {
        return schema;
    }

    /**
     * Fetches the stored row with the same id as the given tag.
     *
     * @param entityOfTag the tag to reload
     */
    public Tag reload(final Tag entityOfTag) {
        // Only the id field of the given tag is read, so a null tag throws NullPointerException
        // and the tag's other fields play no part in the lookup. The query runs on a fresh
        // selector built from this relation.
        return this.selector().idEq(entityOfTag.id).value();

    }

    @Override
    public Tag_Selector selector() {
        // Passing this lets the selector take its schema from this relation. The updater and
        // deleter below work the same way.
        return new Tag_Selector(this);
    }

    @Override
    public Tag_Updater updater() {
        return new Tag_Updater(this);
    }

    @Override
    public Tag_Deleter deleter() {
        return new Tag_Deleter(this);
    }

    public Tag_Relation nameIsNull() {
        // The space-prefixed operator with no value forms a column IS NULL test.
        return where(getSchema().name, " IS NULL");
    }

    public Tag_Relation nameIsNotNull() {
        return where(getSchema().name, " IS NOT NULL");
    }

    public Tag_Relation nameEq(String name) {
        return where(getSchema().name, "=", name);
    }

    public Tag_Relation nameNotEq(String name) {
        return where(getSchema().name, "<>", name);
    }

    public Tag_Relation nameIn(Collection<String> nameCollection) {
        // false asks for IN here; nameNotIn passes true for NOT IN.
        return in(false, getSchema().name, nameCollection);
    }

    public Tag_Relation nameNotIn(Collection<String> nameCollection) {
        return in(true, getSchema().name, nameCollection);
    }

    public final Tag_Relation nameIn(String... nameArray) {
        // Arrays.asList wraps the varargs array as a fixed-size list. Calling with no arguments
        // gives an empty list, and an explicit null array throws NullPointerException.
        return nameIn(Arrays.asList(nameArray));
    }

    public final Tag_Relation nameNotIn(String... nameArray) {
        return nameNotIn(Arrays.asList(nameArray));
    }

    public Tag_Relation nameLt(String name) {
        return where(getSchema().name, "<", name);
    }

    public Tag_Relation nameLe(String name) {
        return where(getSchema().name, "<=", name);
    }

    public Tag_Relation nameGt(String name) {
        return where(getSchema().name, ">", name);
    }

    public Tag_Relation nameGe(String name) {
        return where(getSchema().name, ">=", name);
    }

    public Tag_Relation registerDateIsNull() {
        return where(getSchema().registerDate, " IS NULL");
    }

    public Tag_Relation registerDateIsNotNull() {
        return where(getSchema().registerDate, " IS NOT NULL");
    }

    public Tag_Relation registerDateEq(Timestamp registerDate) {
        // The Timestamp is serialized before comparison, so equality holds only when the
        // serialized forms match.
        return where(getSchema().registerDate, "=", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Relation registerDateNotEq(Timestamp registerDate) {
        return where(getSchema().registerDate, "<>", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Relation registerDateIn(Collection<Timestamp> registerDateCollection) {
        // The Func1 serializes each Timestamp, so the list holds values in the column's stored
        // form.
        return in(false, getSchema().registerDate, registerDateCollection, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp registerDate) {
                return NTimestampAdapter.serialize(registerDate);
            }
        });
    }

    public Tag_Relation registerDateNotIn(Collection<Timestamp> registerDateCollection) {
        return in(true, getSchema().registerDate, registerDateCollection, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp registerDate) {
                return NTimestampAdapter.serialize(registerDate);
            }
        });
    }

    public final Tag_Relation registerDateIn(Timestamp... registerDateArray) {
        return registerDateIn(Arrays.asList(registerDateArray));
    }

    public final Tag_Relation registerDateNotIn(Timestamp... registerDateArray) {
        return registerDateNotIn(Arrays.asList(registerDateArray));
    }

    public Tag_Relation registerDateLt(Timestamp registerDate) {
        // Ordering is tested on serialized values, so which rows pass depends on how the
        // serialized forms compare.
        return where(getSchema().registerDate, "<", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Relation registerDateLe(Timestamp registerDate) {
        return where(getSchema().registerDate, "<=", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Relation registerDateGt(Timestamp registerDate) {
        return where(getSchema().registerDate, ">", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Relation registerDateGe(Timestamp registerDate) {
        return where(getSchema().registerDate, ">=", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Relation sortOrderIsNull() {
        return where(getSchema().sortOrder, " IS NULL");
    }

    public Tag_Relation sortOrderIsNotNull() {
        return where(getSchema().sortOrder, " IS NOT NULL");
    }

    public Tag_Relation sortOrderEq(Integer sortOrder) {
        // sortOrder values go to where as the boxed Integer, with no adapter.
        return where(getSchema().sortOrder, "=", sortOrder);
    }

    public Tag_Relation sortOrderNotEq(Integer sortOrder) {
        return where(getSchema().sortOrder, "<>", sortOrder);
    }

    public Tag_Relation sortOrderIn(Collection<Integer> sortOrderCollection) {
        return in(false, getSchema().sortOrder, sortOrderCollection);
    }

    public Tag_Relation sortOrderNotIn(Collection<Integer> sortOrderCollection) {
        return in(true, getSchema().sortOrder, sortOrderCollection);
    }

    public final Tag_Relation sortOrderIn(Integer... sortOrderArray) {
        return sortOrderIn(Arrays.asList(sortOrderArray));
    }

    public final Tag_Relation sortOrderNotIn(Integer... sortOrderArray) {
        return sortOrderNotIn(Arrays.asList(sortOrderArray));
    }

    public Tag_Relation sortOrderLt(Integer sortOrder) {
        return where(getSchema().sortOrder, "<", sortOrder);
    }

    public Tag_Relation sortOrderLe(Integer sortOrder) {
        return where(getSchema().sortOrder, "<=", sortOrder);
    }

    public Tag_Relation sortOrderGt(Integer sortOrder) {
        return where(getSchema().sortOrder, ">", sortOrder);
    }

    public Tag_Relation sortOrderGe(Integer sortOrder) {
        return where(getSchema().sortOrder, ">=", sortOrder);
    }

    public Tag_Relation sortOrderBetween(Integer minimum, Integer maximum) {
        // Bounds are inclusive as in SQL BETWEEN. For example, sortOrderBetween(2, 4) keeps rows
        // with 2, 3 or 4, and rows whose sortOrder is NULL never pass.
        return whereBetween(getSchema().sortOrder, minimum, maximum);
    }

    public Tag_Relation idEq(long id) {
        // id is a primitive long, so these conditions take no null, and there is no IsNull form
        // for id.
        return where(getSchema().id, "=", id);
    }

    public Tag_Relation idNotEq(long id) {
        return where(getSchema().id, "<>", id);
    }

    public Tag_Relation idIn(Collection<Long> idCollection) {
        return in(false, getSchema().id, idCollection);
    }

    public Tag_Relation idNotIn(Collection<Long> idCollection) {
        return in(true, getSchema().id, idCollection);
    }

    public final Tag_Relation idIn(Long... idArray) {
        return idIn(Arrays.asList(idArray));
    }

    public final Tag_Relation idNotIn(Long... idArray) {
        return idNotIn(Arrays.asList(idArray));
    }

    public Tag_Relation idLt(long id) {
        return where(getSchema().id, "<", id);
    }

    public Tag_Relation idLe(long id) {
        return where(getSchema().id, "<=", id);
    }

    public Tag_Relation idGt(long id) {
        return where(getSchema().id, ">", id);
    }

    public Tag_Relation idGe(long id) {
        return where(getSchema().id, ">=", id);
    }

    public Tag_Relation idBetween(long minimum, long maximum) {
        // idBetween(7, 9) keeps ids 7, 8 and 9. With the minimum above the maximum, no row passes.
        return whereBetween(getSchema().id, minimum, maximum);
    }

    public Tag_Relation orderByNameAsc() {
        // Each orderBy method hands a single column ordering term to orderBy, built from the
        // schema column.
        return orderBy(getSchema().name.orderInAscending());
    }

    public Tag_Relation orderByNameDesc() {
        return orderBy(getSchema().name.orderInDescending());
    }

    public Tag_Relation orderByRegisterDateAsc() {
        // registerDate is ordered by its stored serialized value, so the order follows that form
        // rather than the Timestamp itself.
        return orderBy(getSchema().registerDate.orderInAscending());
    }

    public Tag_Relation orderByRegisterDateDesc() {
        return orderBy(getSchema().registerDate.orderInDescending());
    }

    public Tag_Relation orderBySortOrderAsc() {
        // sortOrder is a nullable Integer, and where NULL rows land in this order is decided by
        // the database.
        return orderBy(getSchema().sortOrder.orderInAscending());
    }

    public Tag_Relation orderBySortOrderDesc() {
        return orderBy(getSchema().sortOrder.orderInDescending());
    }
}
