/*
 * Builds a delete for Tag rows by collecting conditions on name, registerDate, sortOrder and id.
 * Each condition method returns the same deleter, so conditions chain on one instance. The schema
 * field supplies the column objects every condition names, and it comes either from a caller or
 * from a Tag_Relation. registerDate arguments pass through NTimestampAdapter.serialize before they
 * reach a condition, so they are compared in their stored form, while name, sortOrder and id
 * values are passed as they are.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

public class Tag_Deleter extends Deleter<Tag, Tag_Deleter> {
    /**
     * Final and set once in a constructor. getSchema returns it, and every condition method reads
     * its column through getSchema.
     */
    final Tag_Schema schema;

    public Tag_Deleter(OrmaConnection conn, Tag_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Takes the schema from the relation, so a deleter made from a Tag_Relation targets the same
     * columns as that relation.
     */
    public Tag_Deleter(Tag_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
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

    public Tag_Deleter nameIsNull() {
        // The operator starts with a space and takes no value, which gives a condition of the form
        // column IS NULL.
        return where(getSchema().name, " IS NULL");
    }

    public Tag_Deleter nameIsNotNull() {
        return where(getSchema().name, " IS NOT NULL");
    }

    public Tag_Deleter nameEq(String name) {
        return where(getSchema().name, "=", name);
    }

    public Tag_Deleter nameNotEq(String name) {
        return where(getSchema().name, "<>", name);
    }

    public Tag_Deleter nameIn(Collection<String> nameCollection) {
        // The boolean picks the negated form: it is false here for nameIn and true in nameNotIn.
        return in(false, getSchema().name, nameCollection);
    }

    public Tag_Deleter nameNotIn(Collection<String> nameCollection) {
        return in(true, getSchema().name, nameCollection);
    }

    public final Tag_Deleter nameIn(String... nameArray) {
        // Arrays.asList wraps the varargs array as a fixed-size list. No arguments give an empty
        // list, and an explicit null array throws NullPointerException.
        return nameIn(Arrays.asList(nameArray));
    }

    public final Tag_Deleter nameNotIn(String... nameArray) {
        return nameNotIn(Arrays.asList(nameArray));
    }

    public Tag_Deleter nameLt(String name) {
        return where(getSchema().name, "<", name);
    }

    public Tag_Deleter nameLe(String name) {
        return where(getSchema().name, "<=", name);
    }

    public Tag_Deleter nameGt(String name) {
        return where(getSchema().name, ">", name);
    }

    public Tag_Deleter nameGe(String name) {
        return where(getSchema().name, ">=", name);
    }

    public Tag_Deleter registerDateIsNull() {
        return where(getSchema().registerDate, " IS NULL");
    }

    public Tag_Deleter registerDateIsNotNull() {
        return where(getSchema().registerDate, " IS NOT NULL");
    }

    public Tag_Deleter registerDateEq(Timestamp registerDate) {
        // The Timestamp is serialized first, so the match is on the stored form: two Timestamps
        // match only when their serialized values are equal.
        return where(getSchema().registerDate, "=", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Deleter registerDateNotEq(Timestamp registerDate) {
        return where(getSchema().registerDate, "<>", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Deleter registerDateIn(Collection<Timestamp> registerDateCollection) {
        // The Func1 maps each Timestamp in the collection to its serialized String before the list
        // is used, matching how registerDate values are stored.
        return in(false, getSchema().registerDate, registerDateCollection, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp registerDate) {
                return NTimestampAdapter.serialize(registerDate);
            }
        });
    }

    public Tag_Deleter registerDateNotIn(Collection<Timestamp> registerDateCollection) {
        return in(true, getSchema().registerDate, registerDateCollection, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp registerDate) {
                return NTimestampAdapter.serialize(registerDate);
            }
        });
    }

    public final Tag_Deleter registerDateIn(Timestamp... registerDateArray) {
        return registerDateIn(Arrays.asList(registerDateArray));
    }

    public final Tag_Deleter registerDateNotIn(Timestamp... registerDateArray) {
        return registerDateNotIn(Arrays.asList(registerDateArray));
    }

    public Tag_Deleter registerDateLt(Timestamp registerDate) {
        // Ordering works on serialized values, so which rows fall below the bound depends on how
        // the serialized forms compare.
        return where(getSchema().registerDate, "<", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Deleter registerDateLe(Timestamp registerDate) {
        return where(getSchema().registerDate, "<=", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Deleter registerDateGt(Timestamp registerDate) {
        return where(getSchema().registerDate, ">", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Deleter registerDateGe(Timestamp registerDate) {
        return where(getSchema().registerDate, ">=", NTimestampAdapter.serialize(registerDate));
    }

    public Tag_Deleter sortOrderIsNull() {
        return where(getSchema().sortOrder, " IS NULL");
    }

    public Tag_Deleter sortOrderIsNotNull() {
        return where(getSchema().sortOrder, " IS NOT NULL");
    }

    public Tag_Deleter sortOrderEq(Integer sortOrder) {
        // sortOrder is a boxed Integer and is passed to where unchanged, with no adapter in
        // between.
        return where(getSchema().sortOrder, "=", sortOrder);
    }

    public Tag_Deleter sortOrderNotEq(Integer sortOrder) {
        return where(getSchema().sortOrder, "<>", sortOrder);
    }

    public Tag_Deleter sortOrderIn(Collection<Integer> sortOrderCollection) {
        return in(false, getSchema().sortOrder, sortOrderCollection);
    }

    public Tag_Deleter sortOrderNotIn(Collection<Integer> sortOrderCollection) {
        return in(true, getSchema().sortOrder, sortOrderCollection);
    }

    public final Tag_Deleter sortOrderIn(Integer... sortOrderArray) {
        return sortOrderIn(Arrays.asList(sortOrderArray));
    }

    public final Tag_Deleter sortOrderNotIn(Integer... sortOrderArray) {
        return sortOrderNotIn(Arrays.asList(sortOrderArray));
    }

    public Tag_Deleter sortOrderLt(Integer sortOrder) {
        return where(getSchema().sortOrder, "<", sortOrder);
    }

    public Tag_Deleter sortOrderLe(Integer sortOrder) {
        return where(getSchema().sortOrder, "<=", sortOrder);
    }

    public Tag_Deleter sortOrderGt(Integer sortOrder) {
        return where(getSchema().sortOrder, ">", sortOrder);
    }

    public Tag_Deleter sortOrderGe(Integer sortOrder) {
        return where(getSchema().sortOrder, ">=", sortOrder);
    }

    public Tag_Deleter sortOrderBetween(Integer minimum, Integer maximum) {
        // Both bounds are inclusive, as in SQL BETWEEN. For example, sortOrderBetween(1, 3)
        // selects rows with sortOrder 1, 2 or 3 for deletion, and rows whose sortOrder is NULL
        // never satisfy a BETWEEN.
        return whereBetween(getSchema().sortOrder, minimum, maximum);
    }

    public Tag_Deleter idEq(long id) {
        // id is a primitive long, so these conditions can't be given null, and there is no IsNull
        // form for id.
        return where(getSchema().id, "=", id);
    }

    public Tag_Deleter idNotEq(long id) {
        return where(getSchema().id, "<>", id);
    }

    public Tag_Deleter idIn(Collection<Long> idCollection) {
        return in(false, getSchema().id, idCollection);
    }

    public Tag_Deleter idNotIn(Collection<Long> idCollection) {
        return in(true, getSchema().id, idCollection);
    }

    public final Tag_Deleter idIn(Long... idArray) {
        return idIn(Arrays.asList(idArray));
    }

    public final Tag_Deleter idNotIn(Long... idArray) {
        return idNotIn(Arrays.asList(idArray));
    }

    public Tag_Deleter idLt(long id) {
        return where(getSchema().id, "<", id);
    }

    public Tag_Deleter idLe(long id) {
        return where(getSchema().id, "<=", id);
    }

    public Tag_Deleter idGt(long id) {
        return where(getSchema().id, ">", id);
    }

    public Tag_Deleter idGe(long id) {
        return where(getSchema().id, ">=", id);
    }

    public Tag_Deleter idBetween(long minimum, long maximum) {
        // Inclusive on both ends: idBetween(10, 12) targets ids 10, 11 and 12, and a minimum above
        // the maximum targets none.
        return whereBetween(getSchema().id, minimum, maximum);
    }
}
