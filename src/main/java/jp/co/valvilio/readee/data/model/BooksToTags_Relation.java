/*
 * Builds chainable filter and ordering conditions over the BooksToTags table, which links a book
 * id to a Tag and a register timestamp. Each filter method takes a column from the shared schema,
 * an SQL operator and a value, and passes them to the inherited where, in or whereBetween helper.
 * selector, updater and deleter each wrap this relation in a BooksToTags_Selector,
 * BooksToTags_Updater or BooksToTags_Deleter. Timestamp arguments go through
 * NTimestampAdapter.serialize first, so they are compared in the same text form that REGISTER_DATE
 * stores.
 */
package jp.co.valvilio.readee.data.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

@SuppressWarnings("all")
public class BooksToTags_Relation extends Relation<BooksToTags, BooksToTags_Relation> {

    /**
     * Column definitions that every condition and ordering refers to. The copy constructor takes
     * them from the source relation, so a clone refers to the same schema object.
     */
    final BooksToTags_Schema schema;

    public BooksToTags_Relation(OrmaConnection conn, BooksToTags_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone; the schema is read through getSchema on the source.
     */
    public BooksToTags_Relation(BooksToTags_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public BooksToTags_Relation clone() {
        return new BooksToTags_Relation(this);
    }

    @Override
    @NonNull
    public BooksToTags_Schema getSchema() {
        return schema;
    }

    /**
     * Looks up the row whose id equals object.id through a fresh selector from this relation and
     * returns its single value. The passed object is not changed, and its id must already be set
     * for the lookup to find anything.
     */
    public BooksToTags reload(@NonNull final BooksToTags object) {
        return selector().idEq(object.id).value();
    }

    @Override
    @NonNull
    public BooksToTags_Selector selector() {
        return new BooksToTags_Selector(this);
    }

    @Override
    @NonNull
    public BooksToTags_Updater updater() {
        return new BooksToTags_Updater(this);
    }

    @Override
    @NonNull
    public BooksToTags_Deleter deleter() {
        return new BooksToTags_Deleter(this);
    }

    /**
     * bookId conditions take a boxed Long, matching the Long.class type of BOOK_ID in the schema.
     * The value is passed to where unchanged.
     */
    public BooksToTags_Relation bookIdEq(Long value) {
        return where(schema.bookId, "=", value);
    }

    public BooksToTags_Relation bookIdNotEq(Long value) {
        return where(schema.bookId, "<>", value);
    }

    /**
     * The boolean passed to in chooses the form: false here builds an IN list, and the NotIn twin
     * below passes true for NOT IN.
     */
    public BooksToTags_Relation bookIdIn(Collection<Long> values) {
        return in(false, schema.bookId, values);
    }

    public BooksToTags_Relation bookIdNotIn(Collection<Long> values) {
        return in(true, schema.bookId, values);
    }

    /**
     * Varargs convenience that wraps the array in a fixed-size list. For example, bookIdIn(3L, 5L)
     * behaves exactly like bookIdIn(Arrays.asList(3L, 5L)).
     */
    public final BooksToTags_Relation bookIdIn(Long... values) {
        return bookIdIn(Arrays.asList(values));
    }

    public final BooksToTags_Relation bookIdNotIn(Long... values) {
        return bookIdNotIn(Arrays.asList(values));
    }

    public BooksToTags_Relation bookIdLt(Long value) {
        return where(schema.bookId, "<", value);
    }

    public BooksToTags_Relation bookIdLe(Long value) {
        return where(schema.bookId, "<=", value);
    }

    public BooksToTags_Relation bookIdGt(Long value) {
        return where(schema.bookId, ">", value);
    }

    public BooksToTags_Relation bookIdGe(Long value) {
        return where(schema.bookId, ">=", value);
    }

    public BooksToTags_Relation bookIdBetween(Long start, Long end) {
        return whereBetween(schema.bookId, start, end);
    }

    /**
     * Compares TAG_ID with the Tag's id, so a null Tag throws NullPointerException before any
     * condition is added. Use the long overload when only the id is at hand.
     */
    public BooksToTags_Relation tagEq(Tag value) {
        return where(schema.tag, "=", value.id);
    }

    public BooksToTags_Relation tagEq(long value) {
        return where(schema.tag, "=", value);
    }

    /**
     * The Timestamp is serialized before the comparison, so the test runs against the TEXT value
     * stored in REGISTER_DATE rather than against a numeric time.
     */
    public BooksToTags_Relation registerDateEq(Timestamp value) {
        return where(schema.registerDate, "=", NTimestampAdapter.serialize(value));
    }

    public BooksToTags_Relation registerDateNotEq(Timestamp value) {
        return where(schema.registerDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * The anonymous Func1 serializes each Timestamp in the collection, one element at a time, in
     * the same way as the single-value comparisons, before it goes into the IN list.
     */
    public BooksToTags_Relation registerDateIn(Collection<Timestamp> values) {
        return in(false, schema.registerDate, values, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public BooksToTags_Relation registerDateNotIn(Collection<Timestamp> values) {
        return in(true, schema.registerDate, values, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public final BooksToTags_Relation registerDateIn(Timestamp... values) {
        return registerDateIn(Arrays.asList(values));
    }

    public final BooksToTags_Relation registerDateNotIn(Timestamp... values) {
        return registerDateNotIn(Arrays.asList(values));
    }

    public BooksToTags_Relation registerDateLt(Timestamp value) {
        return where(schema.registerDate, "<", NTimestampAdapter.serialize(value));
    }

    public BooksToTags_Relation registerDateLe(Timestamp value) {
        return where(schema.registerDate, "<=", NTimestampAdapter.serialize(value));
    }

    public BooksToTags_Relation registerDateGt(Timestamp value) {
        return where(schema.registerDate, ">", NTimestampAdapter.serialize(value));
    }

    public BooksToTags_Relation registerDateGe(Timestamp value) {
        return where(schema.registerDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * id conditions take a primitive long, unlike bookId, because the primary key column is
     * declared as long.class. The varargs and collection forms still use boxed Long.
     */
    public BooksToTags_Relation idEq(long value) {
        return where(schema.id, "=", value);
    }

    public BooksToTags_Relation idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public BooksToTags_Relation idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public BooksToTags_Relation idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final BooksToTags_Relation idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final BooksToTags_Relation idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public BooksToTags_Relation idLt(long value) {
        return where(schema.id, "<", value);
    }

    public BooksToTags_Relation idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public BooksToTags_Relation idGt(long value) {
        return where(schema.id, ">", value);
    }

    public BooksToTags_Relation idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * Passes both bounds to whereBetween on the primary key column. For example, idBetween(10, 20)
     * restricts _id to the range from 10 to 20.
     */
    public BooksToTags_Relation idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }

    /**
     * Each orderBy method appends one ordering term on its column. Calling several of them adds
     * several terms, in the order of the calls.
     */
    public BooksToTags_Relation orderByBookIdAsc() {
        return orderBy(schema.bookId.orderInAscending());
    }

    public BooksToTags_Relation orderByBookIdDesc() {
        return orderBy(schema.bookId.orderInDescending());
    }

    /**
     * Ordering by tag sorts on the TAG_ID column, that is the tag's id value, not on any field of
     * the Tag itself.
     */
    public BooksToTags_Relation orderByTagAsc() {
        return orderBy(schema.tag.orderInAscending());
    }

    public BooksToTags_Relation orderByTagDesc() {
        return orderBy(schema.tag.orderInDescending());
    }

    public BooksToTags_Relation orderByRegisterDateAsc() {
        return orderBy(schema.registerDate.orderInAscending());
    }

    public BooksToTags_Relation orderByRegisterDateDesc() {
        return orderBy(schema.registerDate.orderInDescending());
    }
}
