/*
 * Builds filtered and sorted queries over Book rows for the Orma library, then passes them to
 * selector, updater and deleter objects that act on the matched rows. Each filter method takes a
 * column from the Book_Schema in schema, adds an operator and a value, and calls the base
 * Relation's where, in or whereBetween. It returns whatever that call gives back, so calls can be
 * chained. Sort methods add ordering terms taken from the same column definitions. Timestamp
 * arguments first go through NTimestampAdapter.serialize, which turns them into strings, so date
 * filters compare serialized text. A typical use chains filters and sort terms, then calls
 * selector(), updater() or deleter() on the result.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

/**
 * The second type argument makes the inherited chaining calls such as where, in and orderBy return
 * Book_Relation, which lets every method here return their result directly with no cast.
 */
public class Book_Relation extends Relation<Book, Book_Relation> {

    /**
     * Column definitions that every filter and sort method reads; the copy constructor gives the
     * copy the same schema object through getSchema().
     */
    final Book_Schema schema;

    /**
     * conn goes to the base class, while schema is kept in this class's own field because the
     * column methods below read it on every call.
     */
    public Book_Relation(OrmaConnection conn, Book_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy path used by clone(). super(another) takes the base-class state from the other
     * relation, and getSchema() supplies the same schema, so the copy filters and sorts the same
     * table columns.
     */
    public Book_Relation(Book_Relation another) {
        super(another);
        this.schema = another.getSchema();
    }

    /**
     * Goes through the copy constructor instead of Object.clone, so the base class copies its
     * state its own way and the result keeps the Book_Relation type for further chaining.
     */
    @Override
    public Book_Relation clone() {
        return new Book_Relation(this);
    }

    /**
     * Returns the schema passed in at construction; the copy constructor relies on it, so a clone
     * and its source always share one schema instance.
     */
    @Override
    public Book_Schema getSchema() {
        return schema;
    }

    /**
     * Builds a new selector from this relation, narrows it to rows whose id equals model.id, and
     * returns the single Book from value(). Only model.id is read, so no other field of the passed
     * object matters, and a null model throws NullPointerException at that field read.
     */
    public Book reload(Book model) {
        return selector().idEq(model.id).value();
    }

    /**
     * Each call wraps this relation in a new Book_Selector, so the selector is built from the
     * filters and sort terms added before the call; call the filter methods first, then this one.
     */
    @Override
    public Book_Selector selector() {
        return new Book_Selector(this);
    }

    /**
     * Builds a Book_Updater from this relation as it stands when called, so add the filters that
     * pick the rows to change before calling it.
     */
    @Override
    public Book_Updater updater() {
        return new Book_Updater(this);
    }

    /**
     * Builds a Book_Deleter from this relation as it stands; for example, bookIdEq("x").deleter()
     * is built after the bookId condition has been added, while deleter() called first is built
     * before any filter.
     */
    @Override
    public Book_Deleter deleter() {
        return new Book_Deleter(this);
    }

    /**
     * The null checks use the two-argument where with no value, and the operator text starts with
     * its own space, unlike the symbolic operators "=", "<>", "<" and the rest.
     */
    public Book_Relation bookIdIsNull() {
        return where(schema.bookId, " IS NULL");
    }

    public Book_Relation bookIdIsNotNull() {
        return where(schema.bookId, " IS NOT NULL");
    }

    /**
     * bookId is a String column that is separate from the numeric primary key id, which reload and
     * idEq use; the value is passed to where unchanged.
     */
    public Book_Relation bookIdEq(String value) {
        return where(schema.bookId, "=", value);
    }

    public Book_Relation bookIdNotEq(String value) {
        return where(schema.bookId, "<>", value);
    }

    /**
     * The first argument of in picks the negation: false gives IN and true gives NOT IN, as each
     * ...In and ...NotIn pair in this class shows. The collection is passed on as given.
     */
    public Book_Relation bookIdIn(Collection<String> value) {
        return in(false, schema.bookId, value);
    }

    public Book_Relation bookIdNotIn(Collection<String> value) {
        return in(true, schema.bookId, value);
    }

    /**
     * Wraps the varargs array with Arrays.asList, a fixed-size list view over the same array, and
     * delegates to the Collection form. bookIdIn("a", "b") becomes bookIdIn([a, b]), and a call
     * with no arguments passes an empty list.
     */
    public final Book_Relation bookIdIn(String... value) {
        return bookIdIn(Arrays.asList(value));
    }

    /**
     * Being final, the array form of NotIn cannot be overridden, so it always routes through the
     * Collection form above.
     */
    public final Book_Relation bookIdNotIn(String... value) {
        return bookIdNotIn(Arrays.asList(value));
    }

    /**
     * bookId holds text, so these ordering comparisons follow character order rather than numeric
     * order. For example, bookIdLt("2") also matches "10", because '1' sorts before '2'.
     */
    public Book_Relation bookIdLt(String value) {
        return where(schema.bookId, "<", value);
    }

    public Book_Relation bookIdLe(String value) {
        return where(schema.bookId, "<=", value);
    }

    public Book_Relation bookIdGt(String value) {
        return where(schema.bookId, ">", value);
    }

    public Book_Relation bookIdGe(String value) {
        return where(schema.bookId, ">=", value);
    }

    /**
     * First Integer column; like other Integer and Double columns it also has a Between form
     * below, while the String and Timestamp columns in this class have none.
     */
    public Book_Relation didSyncIsNull() {
        return where(schema.didSync, " IS NULL");
    }

    public Book_Relation didSyncIsNotNull() {
        return where(schema.didSync, " IS NOT NULL");
    }

    /**
     * Takes a boxed Integer and hands it to where as an object; no unboxing happens here.
     */
    public Book_Relation didSyncEq(Integer value) {
        return where(schema.didSync, "=", value);
    }

    public Book_Relation didSyncNotEq(Integer value) {
        return where(schema.didSync, "<>", value);
    }

    /**
     * Integer counterpart of the IN filter; didSyncIn(0, 1) reaches this method as a two-element
     * list through the varargs overload below.
     */
    public Book_Relation didSyncIn(Collection<Integer> value) {
        return in(false, schema.didSync, value);
    }

    public Book_Relation didSyncNotIn(Collection<Integer> value) {
        return in(true, schema.didSync, value);
    }

    public final Book_Relation didSyncIn(Integer... value) {
        return didSyncIn(Arrays.asList(value));
    }

    public final Book_Relation didSyncNotIn(Integer... value) {
        return didSyncNotIn(Arrays.asList(value));
    }

    public Book_Relation didSyncLt(Integer value) {
        return where(schema.didSync, "<", value);
    }

    public Book_Relation didSyncLe(Integer value) {
        return where(schema.didSync, "<=", value);
    }

    public Book_Relation didSyncGt(Integer value) {
        return where(schema.didSync, ">", value);
    }

    public Book_Relation didSyncGe(Integer value) {
        return where(schema.didSync, ">=", value);
    }

    /**
     * whereBetween receives the column, start and end in that order; didSyncBetween(0, 1) bounds
     * didSync by 0 as start and 1 as end.
     */
    public Book_Relation didSyncBetween(Integer start, Integer end) {
        return whereBetween(schema.didSync, start, end);
    }

    /**
     * rating is the only Double column, and it gets the same operator set as the Integer columns,
     * including Between.
     */
    public Book_Relation ratingIsNull() {
        return where(schema.rating, " IS NULL");
    }

    public Book_Relation ratingIsNotNull() {
        return where(schema.rating, " IS NOT NULL");
    }

    /**
     * Equality on a Double matches exact binary values. In Java, 0.1 + 0.2 is 0.30000000000000004,
     * so a rating stored from that sum is not matched by ratingEq(0.3); a range through
     * ratingBetween or Ge/Le does not need an exact match.
     */
    public Book_Relation ratingEq(Double value) {
        return where(schema.rating, "=", value);
    }

    public Book_Relation ratingNotEq(Double value) {
        return where(schema.rating, "<>", value);
    }

    public Book_Relation ratingIn(Collection<Double> value) {
        return in(false, schema.rating, value);
    }

    public Book_Relation ratingNotIn(Collection<Double> value) {
        return in(true, schema.rating, value);
    }

    public final Book_Relation ratingIn(Double... value) {
        return ratingIn(Arrays.asList(value));
    }

    public final Book_Relation ratingNotIn(Double... value) {
        return ratingNotIn(Arrays.asList(value));
    }

    public Book_Relation ratingLt(Double value) {
        return where(schema.rating, "<", value);
    }

    public Book_Relation ratingLe(Double value) {
        return where(schema.rating, "<=", value);
    }

    public Book_Relation ratingGt(Double value) {
        return where(schema.rating, ">", value);
    }

    public Book_Relation ratingGe(Double value) {
        return where(schema.rating, ">=", value);
    }

    /**
     * Bounds rating by start and end via whereBetween; ratingBetween(3.0, 5.0) takes 3.0 as start
     * and 5.0 as end.
     */
    public Book_Relation ratingBetween(Double start, Double end) {
        return whereBetween(schema.rating, start, end);
    }

    /**
     * First Timestamp column; the IsNull and IsNotNull forms pass no value, so they skip
     * NTimestampAdapter entirely.
     */
    public Book_Relation finishReadDateIsNull() {
        return where(schema.finishReadDate, " IS NULL");
    }

    public Book_Relation finishReadDateIsNotNull() {
        return where(schema.finishReadDate, " IS NOT NULL");
    }

    /**
     * Serializes the Timestamp with NTimestampAdapter.serialize before handing it to where, so the
     * comparison uses the same string form that the In mappers below produce.
     */
    public Book_Relation finishReadDateEq(Timestamp value) {
        return where(schema.finishReadDate, "=", NTimestampAdapter.serialize(value));
    }

    public Book_Relation finishReadDateNotEq(Timestamp value) {
        return where(schema.finishReadDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * Passes a Func1 mapper to in instead of converting the list here, so each Timestamp element
     * is turned into a string by serialize as in builds the IN list; two Timestamps become two
     * serialized strings.
     */
    public Book_Relation finishReadDateIn(Collection<Timestamp> value) {
        return in(false, schema.finishReadDate, value, new Func1<Timestamp, String>() {
            // Inside call, the parameter value is one Timestamp element and hides the outer
            // collection of the same name.
            @Override
            public String call(Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });

    }

    /**
     * The NotIn variant uses the same per-element serialize mapper as the In form, differing only
     * in the true flag.
     */
    public Book_Relation finishReadDateNotIn(Collection<Timestamp> value) {
        return in(true, schema.finishReadDate, value, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });

    }

    /**
     * The varargs form wraps the array with Arrays.asList and reaches the mapper through the
     * Collection overload, so single Timestamps are serialized the same way.
     */
    public final Book_Relation finishReadDateIn(Timestamp... value) {
        return finishReadDateIn(Arrays.asList(value));
    }

    public final Book_Relation finishReadDateNotIn(Timestamp... value) {
        return finishReadDateNotIn(Arrays.asList(value));
    }

    /**
     * The bound is serialized first, so Lt, Le, Gt and Ge compare serialized strings, and their
     * order is the order of the text that serialize returns.
     */
    public Book_Relation finishReadDateLt(Timestamp value) {
        return where(schema.finishReadDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Relation finishReadDateLe(Timestamp value) {
        return where(schema.finishReadDate, "<=", NTimestampAdapter.serialize(value));
    }

    public Book_Relation finishReadDateGt(Timestamp value) {
        return where(schema.finishReadDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Relation finishReadDateGe(Timestamp value) {
        return where(schema.finishReadDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * isbn is a String column with the full text operator set; it is separate from jan, which has
     * its own filters further down.
     */
    public Book_Relation isbnIsNull() {
        return where(schema.isbn, " IS NULL");
    }

    public Book_Relation isbnIsNotNull() {
        return where(schema.isbn, " IS NOT NULL");
    }

    /**
     * Matches whole stored text exactly; a value that differs by a hyphen or a space is a
     * different string and does not match.
     */
    public Book_Relation isbnEq(String value) {
        return where(schema.isbn, "=", value);
    }

    public Book_Relation isbnNotEq(String value) {
        return where(schema.isbn, "<>", value);
    }

    public Book_Relation isbnIn(Collection<String> value) {
        return in(false, schema.isbn, value);
    }

    public Book_Relation isbnNotIn(Collection<String> value) {
        return in(true, schema.isbn, value);
    }

    public final Book_Relation isbnIn(String... value) {
        return isbnIn(Arrays.asList(value));
    }

    public final Book_Relation isbnNotIn(String... value) {
        return isbnNotIn(Arrays.asList(value));
    }

    /**
     * Text comparison puts a prefix before any longer string that starts with it, so isbnLt("978")
     * also matches "97".
     */
    public Book_Relation isbnLt(String value) {
        return where(schema.isbn, "<", value);
    }

    public Book_Relation isbnLe(String value) {
        return where(schema.isbn, "<=", value);
    }

    public Book_Relation isbnGt(String value) {
        return where(schema.isbn, ">", value);
    }

    public Book_Relation isbnGe(String value) {
        return where(schema.isbn, ">=", value);
    }

    /**
     * itemNumber is stored and compared as String even though its name suggests a number, so the
     * text comparisons below apply to it.
     */
    public Book_Relation itemNumberIsNull() {
        return where(schema.itemNumber, " IS NULL");
    }

    public Book_Relation itemNumberIsNotNull() {
        return where(schema.itemNumber, " IS NOT NULL");
    }

    public Book_Relation itemNumberEq(String value) {
        return where(schema.itemNumber, "=", value);
    }

    public Book_Relation itemNumberNotEq(String value) {
        return where(schema.itemNumber, "<>", value);
    }

    public Book_Relation itemNumberIn(Collection<String> value) {
        return in(false, schema.itemNumber, value);
    }

    public Book_Relation itemNumberNotIn(Collection<String> value) {
        return in(true, schema.itemNumber, value);
    }

    public final Book_Relation itemNumberIn(String... value) {
        return itemNumberIn(Arrays.asList(value));
    }

    public final Book_Relation itemNumberNotIn(String... value) {
        return itemNumberNotIn(Arrays.asList(value));
    }

    /**
     * With text order, itemNumberGt("9") does not match "10", because '1' sorts before '9'.
     * Numeric ranges need values stored at a fixed width for this comparison to follow numeric
     * order.
     */
    public Book_Relation itemNumberLt(String value) {
        return where(schema.itemNumber, "<", value);
    }

    public Book_Relation itemNumberLe(String value) {
        return where(schema.itemNumber, "<=", value);
    }

    public Book_Relation itemNumberGt(String value) {
        return where(schema.itemNumber, ">", value);
    }

    public Book_Relation itemNumberGe(String value) {
        return where(schema.itemNumber, ">=", value);
    }

    /**
     * memo is its own String column, separate from bookMemo further down; filters on one never
     * touch the other.
     */
    public Book_Relation memoIsNull() {
        return where(schema.memo, " IS NULL");
    }

    public Book_Relation memoIsNotNull() {
        return where(schema.memo, " IS NOT NULL");
    }

    public Book_Relation memoEq(String value) {
        return where(schema.memo, "=", value);
    }

    public Book_Relation memoNotEq(String value) {
        return where(schema.memo, "<>", value);
    }

    /**
     * Matches memo against each listed string by exact equality; memoIn("a", "b") keeps rows whose
     * memo is exactly "a" or exactly "b".
     */
    public Book_Relation memoIn(Collection<String> value) {
        return in(false, schema.memo, value);
    }

    public Book_Relation memoNotIn(Collection<String> value) {
        return in(true, schema.memo, value);
    }

    public final Book_Relation memoIn(String... value) {
        return memoIn(Arrays.asList(value));
    }

    public final Book_Relation memoNotIn(String... value) {
        return memoNotIn(Arrays.asList(value));
    }

    public Book_Relation memoLt(String value) {
        return where(schema.memo, "<", value);
    }

    public Book_Relation memoLe(String value) {
        return where(schema.memo, "<=", value);
    }

    public Book_Relation memoGt(String value) {
        return where(schema.memo, ">", value);
    }

    public Book_Relation memoGe(String value) {
        return where(schema.memo, ">=", value);
    }

    /**
     * purchaseDate is a Timestamp column; every value-taking filter on it serializes its argument
     * first.
     */
    public Book_Relation purchaseDateIsNull() {
        return where(schema.purchaseDate, " IS NULL");
    }

    public Book_Relation purchaseDateIsNotNull() {
        return where(schema.purchaseDate, " IS NOT NULL");
    }

    /**
     * Equality on serialized text matches only when serialize yields the same string, so two
     * Timestamps that serialize to one string count as equal here.
     */
    public Book_Relation purchaseDateEq(Timestamp value) {
        return where(schema.purchaseDate, "=", NTimestampAdapter.serialize(value));
    }

    public Book_Relation purchaseDateNotEq(Timestamp value) {
        return where(schema.purchaseDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * Same per-element mapping pattern as the other Timestamp In filters, applied to purchaseDate.
     */
    public Book_Relation purchaseDateIn(Collection<Timestamp> value) {
        return in(false, schema.purchaseDate, value, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });

    }

    /**
     * NOT IN counterpart: the true flag with the same serialize mapper for each element.
     */
    public Book_Relation purchaseDateNotIn(Collection<Timestamp> value) {
        return in(true, schema.purchaseDate, value, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });

    }

    public final Book_Relation purchaseDateIn(Timestamp... value) {
        return purchaseDateIn(Arrays.asList(value));
    }

    public final Book_Relation purchaseDateNotIn(Timestamp... value) {
        return purchaseDateNotIn(Arrays.asList(value));
    }

    /**
     * For a date window, chain purchaseDateGe(start) with purchaseDateLt(end); both bounds are
     * serialized, so the window is taken over the serialized text.
     */
    public Book_Relation purchaseDateLt(Timestamp value) {
        return where(schema.purchaseDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Relation purchaseDateLe(Timestamp value) {
        return where(schema.purchaseDate, "<=", NTimestampAdapter.serialize(value));
    }

    public Book_Relation purchaseDateGt(Timestamp value) {
        return where(schema.purchaseDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Relation purchaseDateGe(Timestamp value) {
        return where(schema.purchaseDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * String column holding a URL; it has the same text operators as the other String columns,
     * matched exactly with no URL-aware handling.
     */
    public Book_Relation rakutenUrlIsNull() {
        return where(schema.rakutenUrl, " IS NULL");
    }

    public Book_Relation rakutenUrlIsNotNull() {
        return where(schema.rakutenUrl, " IS NOT NULL");
    }

    /**
     * Exact text equality, so a stored URL with a trailing slash does not match the same address
     * without one.
     */
    public Book_Relation rakutenUrlEq(String value) {
        return where(schema.rakutenUrl, "=", value);
    }

    public Book_Relation rakutenUrlNotEq(String value) {
        return where(schema.rakutenUrl, "<>", value);
    }

    public Book_Relation rakutenUrlIn(Collection<String> value) {
        return in(false, schema.rakutenUrl, value);
    }

    public Book_Relation rakutenUrlNotIn(Collection<String> value) {
        return in(true, schema.rakutenUrl, value);
    }

    public final Book_Relation rakutenUrlIn(String... value) {
        return rakutenUrlIn(Arrays.asList(value));
    }

    public final Book_Relation rakutenUrlNotIn(String... value) {
        return rakutenUrlNotIn(Arrays.asList(value));
    }

    public Book_Relation rakutenUrlLt(String value) {
        return where(schema.rakutenUrl, "<", value);
    }

    public Book_Relation rakutenUrlLe(String value) {
        return where(schema.rakutenUrl, "<=", value);
    }

    public Book_Relation rakutenUrlGt(String value) {
        return where(schema.rakutenUrl, ">", value);
    }

    public Book_Relation rakutenUrlGe(String value) {
        return where(schema.rakutenUrl, ">=", value);
    }

    /**
     * readState is an Integer column with the full numeric set, including Between.
     */
    public Book_Relation readStateIsNull() {
        return where(schema.readState, " IS NULL");
    }

    public Book_Relation readStateIsNotNull() {
        return where(schema.readState, " IS NOT NULL");
    }

    /**
     * Exact Integer match; readStateEq(2) keeps only rows whose readState is 2.
     */
    public Book_Relation readStateEq(Integer value) {
        return where(schema.readState, "=", value);
    }

    public Book_Relation readStateNotEq(Integer value) {
        return where(schema.readState, "<>", value);
    }

    /**
     * Keeps rows whose readState is one of the listed values; readStateIn(1, 2) reaches here as a
     * two-element list through the varargs overload.
     */
    public Book_Relation readStateIn(Collection<Integer> value) {
        return in(false, schema.readState, value);
    }

    public Book_Relation readStateNotIn(Collection<Integer> value) {
        return in(true, schema.readState, value);
    }

    public final Book_Relation readStateIn(Integer... value) {
        return readStateIn(Arrays.asList(value));
    }

    public final Book_Relation readStateNotIn(Integer... value) {
        return readStateNotIn(Arrays.asList(value));
    }

    public Book_Relation readStateLt(Integer value) {
        return where(schema.readState, "<", value);
    }

    public Book_Relation readStateLe(Integer value) {
        return where(schema.readState, "<=", value);
    }

    public Book_Relation readStateGt(Integer value) {
        return where(schema.readState, ">", value);
    }

    public Book_Relation readStateGe(Integer value) {
        return where(schema.readState, ">=", value);
    }

    /**
     * Bounds readState by start and end through whereBetween; readStateBetween(1, 3) covers start
     * 1 and end 3.
     */
    public Book_Relation readStateBetween(Integer start, Integer end) {
        return whereBetween(schema.readState, start, end);
    }

    /**
     * registerDate is another Timestamp column handled through NTimestampAdapter.serialize.
     */
    public Book_Relation registerDateIsNull() {
        return where(schema.registerDate, " IS NULL");
    }

    public Book_Relation registerDateIsNotNull() {
        return where(schema.registerDate, " IS NOT NULL");
    }

    /**
     * Serializes the argument, then compares with "="; the null checks above are the way to select
     * rows with no registerDate.
     */
    public Book_Relation registerDateEq(Timestamp value) {
        return where(schema.registerDate, "=", NTimestampAdapter.serialize(value));
    }

    public Book_Relation registerDateNotEq(Timestamp value) {
        return where(schema.registerDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * Each element goes through the serialize mapper as in builds the IN list, as with the other
     * Timestamp columns.
     */
    public Book_Relation registerDateIn(Collection<Timestamp> value) {
        return in(false, schema.registerDate, value, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });

    }

    public Book_Relation registerDateNotIn(Collection<Timestamp> value) {
        return in(true, schema.registerDate, value, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });

    }

    public final Book_Relation registerDateIn(Timestamp... value) {
        return registerDateIn(Arrays.asList(value));
    }

    public final Book_Relation registerDateNotIn(Timestamp... value) {
        return registerDateNotIn(Arrays.asList(value));
    }

    /**
     * Lt on the serialized text of registerDate; chain it with registerDateGe to get a window with
     * both bounds serialized.
     */
    public Book_Relation registerDateLt(Timestamp value) {
        return where(schema.registerDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Relation registerDateLe(Timestamp value) {
        return where(schema.registerDate, "<=", NTimestampAdapter.serialize(value));
    }

    public Book_Relation registerDateGt(Timestamp value) {
        return where(schema.registerDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Relation registerDateGe(Timestamp value) {
        return where(schema.registerDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * releaseDate is a Timestamp column with the same serialized-string comparisons as the other
     * date columns.
     */
    public Book_Relation releaseDateIsNull() {
        return where(schema.releaseDate, " IS NULL");
    }

    public Book_Relation releaseDateIsNotNull() {
        return where(schema.releaseDate, " IS NOT NULL");
    }

    /**
     * Exact match on the serialized releaseDate string.
     */
    public Book_Relation releaseDateEq(Timestamp value) {
        return where(schema.releaseDate, "=", NTimestampAdapter.serialize(value));
    }

    public Book_Relation releaseDateNotEq(Timestamp value) {
        return where(schema.releaseDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * releaseDate In filter, converting each element with the same serialize mapper.
     */
    public Book_Relation releaseDateIn(Collection<Timestamp> value) {
        return in(false, schema.releaseDate, value, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });

    }

    public Book_Relation releaseDateNotIn(Collection<Timestamp> value) {
        return in(true, schema.releaseDate, value, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });

    }

    public final Book_Relation releaseDateIn(Timestamp... value) {
        return releaseDateIn(Arrays.asList(value));
    }

    public final Book_Relation releaseDateNotIn(Timestamp... value) {
        return releaseDateNotIn(Arrays.asList(value));
    }

    /**
     * Ordering comparisons on releaseDate run on the serialized text, as with every Timestamp
     * column here.
     */
    public Book_Relation releaseDateLt(Timestamp value) {
        return where(schema.releaseDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Relation releaseDateLe(Timestamp value) {
        return where(schema.releaseDate, "<=", NTimestampAdapter.serialize(value));
    }

    public Book_Relation releaseDateGt(Timestamp value) {
        return where(schema.releaseDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Relation releaseDateGe(Timestamp value) {
        return where(schema.releaseDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * review is a free-text String column; Eq and In need an exact whole-text match, not a
     * substring.
     */
    public Book_Relation reviewIsNull() {
        return where(schema.review, " IS NULL");
    }

    public Book_Relation reviewIsNotNull() {
        return where(schema.review, " IS NOT NULL");
    }

    public Book_Relation reviewEq(String value) {
        return where(schema.review, "=", value);
    }

    public Book_Relation reviewNotEq(String value) {
        return where(schema.review, "<>", value);
    }

    public Book_Relation reviewIn(Collection<String> value) {
        return in(false, schema.review, value);
    }

    public Book_Relation reviewNotIn(Collection<String> value) {
        return in(true, schema.review, value);
    }

    public final Book_Relation reviewIn(String... value) {
        return reviewIn(Arrays.asList(value));
    }

    public final Book_Relation reviewNotIn(String... value) {
        return reviewNotIn(Arrays.asList(value));
    }

    /**
     * Text ordering on review compares character by character, so "B" sorts before "a" in plain
     * character order.
     */
    public Book_Relation reviewLt(String value) {
        return where(schema.review, "<", value);
    }

    public Book_Relation reviewLe(String value) {
        return where(schema.review, "<=", value);
    }

    public Book_Relation reviewGt(String value) {
        return where(schema.review, ">", value);
    }

    public Book_Relation reviewGe(String value) {
        return where(schema.review, ">=", value);
    }

    /**
     * seriesName is separate from seriesNameNew and normalizeSeriesNameNew further down; each has
     * its own filters and sort terms.
     */
    public Book_Relation seriesNameIsNull() {
        return where(schema.seriesName, " IS NULL");
    }

    public Book_Relation seriesNameIsNotNull() {
        return where(schema.seriesName, " IS NOT NULL");
    }

    /**
     * Exact match on seriesName only; rows that hold the name only in seriesNameNew are not
     * matched.
     */
    public Book_Relation seriesNameEq(String value) {
        return where(schema.seriesName, "=", value);
    }

    public Book_Relation seriesNameNotEq(String value) {
        return where(schema.seriesName, "<>", value);
    }

    public Book_Relation seriesNameIn(Collection<String> value) {
        return in(false, schema.seriesName, value);
    }

    public Book_Relation seriesNameNotIn(Collection<String> value) {
        return in(true, schema.seriesName, value);
    }

    public final Book_Relation seriesNameIn(String... value) {
        return seriesNameIn(Arrays.asList(value));
    }

    public final Book_Relation seriesNameNotIn(String... value) {
        return seriesNameNotIn(Arrays.asList(value));
    }

    public Book_Relation seriesNameLt(String value) {
        return where(schema.seriesName, "<", value);
    }

    public Book_Relation seriesNameLe(String value) {
        return where(schema.seriesName, "<=", value);
    }

    public Book_Relation seriesNameGt(String value) {
        return where(schema.seriesName, ">", value);
    }

    public Book_Relation seriesNameGe(String value) {
        return where(schema.seriesName, ">=", value);
    }

    /**
     * updateDate is a Timestamp column; its value filters serialize their argument as the other
     * date columns do.
     */
    public Book_Relation updateDateIsNull() {
        return where(schema.updateDate, " IS NULL");
    }

    public Book_Relation updateDateIsNotNull() {
        return where(schema.updateDate, " IS NOT NULL");
    }

    /**
     * Exact match on the serialized updateDate string.
     */
    public Book_Relation updateDateEq(Timestamp value) {
        return where(schema.updateDate, "=", NTimestampAdapter.serialize(value));
    }

    public Book_Relation updateDateNotEq(Timestamp value) {
        return where(schema.updateDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * updateDate In filter; the mapper converts each element with serialize.
     */
    public Book_Relation updateDateIn(Collection<Timestamp> value) {
        return in(false, schema.updateDate, value, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });

    }

    public Book_Relation updateDateNotIn(Collection<Timestamp> value) {
        return in(true, schema.updateDate, value, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });

    }

    public final Book_Relation updateDateIn(Timestamp... value) {
        return updateDateIn(Arrays.asList(value));
    }

    public final Book_Relation updateDateNotIn(Timestamp... value) {
        return updateDateNotIn(Arrays.asList(value));
    }

    public Book_Relation updateDateLt(Timestamp value) {
        return where(schema.updateDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Relation updateDateLe(Timestamp value) {
        return where(schema.updateDate, "<=", NTimestampAdapter.serialize(value));
    }

    /**
     * updateDateGt(t) keeps rows whose serialized updateDate sorts after the serialized t.
     */
    public Book_Relation updateDateGt(Timestamp value) {
        return where(schema.updateDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Relation updateDateGe(Timestamp value) {
        return where(schema.updateDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * authorsNameKana is a String column with the same exact-match and text-order operators as the
     * other String columns.
     */
    public Book_Relation authorsNameKanaIsNull() {
        return where(schema.authorsNameKana, " IS NULL");
    }

    public Book_Relation authorsNameKanaIsNotNull() {
        return where(schema.authorsNameKana, " IS NOT NULL");
    }

    public Book_Relation authorsNameKanaEq(String value) {
        return where(schema.authorsNameKana, "=", value);
    }

    public Book_Relation authorsNameKanaNotEq(String value) {
        return where(schema.authorsNameKana, "<>", value);
    }

    public Book_Relation authorsNameKanaIn(Collection<String> value) {
        return in(false, schema.authorsNameKana, value);
    }

    public Book_Relation authorsNameKanaNotIn(Collection<String> value) {
        return in(true, schema.authorsNameKana, value);
    }

    public final Book_Relation authorsNameKanaIn(String... value) {
        return authorsNameKanaIn(Arrays.asList(value));
    }

    public final Book_Relation authorsNameKanaNotIn(String... value) {
        return authorsNameKanaNotIn(Arrays.asList(value));
    }

    /**
     * Text comparison follows character order, which also applies to kana text.
     */
    public Book_Relation authorsNameKanaLt(String value) {
        return where(schema.authorsNameKana, "<", value);
    }

    public Book_Relation authorsNameKanaLe(String value) {
        return where(schema.authorsNameKana, "<=", value);
    }

    public Book_Relation authorsNameKanaGt(String value) {
        return where(schema.authorsNameKana, ">", value);
    }

    public Book_Relation authorsNameKanaGe(String value) {
        return where(schema.authorsNameKana, ">=", value);
    }

    /**
     * titleKana is a String column filtered and sorted the same way as authorsNameKana.
     */
    public Book_Relation titleKanaIsNull() {
        return where(schema.titleKana, " IS NULL");
    }

    public Book_Relation titleKanaIsNotNull() {
        return where(schema.titleKana, " IS NOT NULL");
    }

    public Book_Relation titleKanaEq(String value) {
        return where(schema.titleKana, "=", value);
    }

    public Book_Relation titleKanaNotEq(String value) {
        return where(schema.titleKana, "<>", value);
    }

    public Book_Relation titleKanaIn(Collection<String> value) {
        return in(false, schema.titleKana, value);
    }

    public Book_Relation titleKanaNotIn(Collection<String> value) {
        return in(true, schema.titleKana, value);
    }

    public final Book_Relation titleKanaIn(String... value) {
        return titleKanaIn(Arrays.asList(value));
    }

    public final Book_Relation titleKanaNotIn(String... value) {
        return titleKanaNotIn(Arrays.asList(value));
    }

    public Book_Relation titleKanaLt(String value) {
        return where(schema.titleKana, "<", value);
    }

    public Book_Relation titleKanaLe(String value) {
        return where(schema.titleKana, "<=", value);
    }

    public Book_Relation titleKanaGt(String value) {
        return where(schema.titleKana, ">", value);
    }

    public Book_Relation titleKanaGe(String value) {
        return where(schema.titleKana, ">=", value);
    }

    /**
     * publisher has only null checks and equality; unlike the other columns it has no In, NotIn or
     * ordering comparisons.
     */
    public Book_Relation publisherIsNull() {
        return where(schema.publisher, " IS NULL");
    }

    public Book_Relation publisherIsNotNull() {
        return where(schema.publisher, " IS NOT NULL");
    }

    /**
     * Compares the publisher column with the id of the given Publisher, so a null model throws
     * NullPointerException when model.id is read.
     */
    public Book_Relation publisherEq(Publisher model) {
        return where(schema.publisher, "=", model.id);
    }

    /**
     * Same comparison, given the publisher id directly; publisherEq(p) and publisherEq(p.id) add
     * the same condition.
     */
    public Book_Relation publisherEq(long value) {
        return where(schema.publisher, "=", value);
    }

    /**
     * jan is a String column of its own, separate from isbn.
     */
    public Book_Relation janIsNull() {
        return where(schema.jan, " IS NULL");
    }

    public Book_Relation janIsNotNull() {
        return where(schema.jan, " IS NOT NULL");
    }

    public Book_Relation janEq(String value) {
        return where(schema.jan, "=", value);
    }

    public Book_Relation janNotEq(String value) {
        return where(schema.jan, "<>", value);
    }

    public Book_Relation janIn(Collection<String> value) {
        return in(false, schema.jan, value);
    }

    public Book_Relation janNotIn(Collection<String> value) {
        return in(true, schema.jan, value);
    }

    public final Book_Relation janIn(String... value) {
        return janIn(Arrays.asList(value));
    }

    public final Book_Relation janNotIn(String... value) {
        return janNotIn(Arrays.asList(value));
    }

    /**
     * Text comparison again: janLt("49") also matches "4", because a prefix sorts before the
     * longer string.
     */
    public Book_Relation janLt(String value) {
        return where(schema.jan, "<", value);
    }

    public Book_Relation janLe(String value) {
        return where(schema.jan, "<=", value);
    }

    public Book_Relation janGt(String value) {
        return where(schema.jan, ">", value);
    }

    public Book_Relation janGe(String value) {
        return where(schema.jan, ">=", value);
    }

    /**
     * original is a String column with exact matching and text ordering.
     */
    public Book_Relation originalIsNull() {
        return where(schema.original, " IS NULL");
    }

    public Book_Relation originalIsNotNull() {
        return where(schema.original, " IS NOT NULL");
    }

    public Book_Relation originalEq(String value) {
        return where(schema.original, "=", value);
    }

    public Book_Relation originalNotEq(String value) {
        return where(schema.original, "<>", value);
    }

    public Book_Relation originalIn(Collection<String> value) {
        return in(false, schema.original, value);
    }

    public Book_Relation originalNotIn(Collection<String> value) {
        return in(true, schema.original, value);
    }

    public final Book_Relation originalIn(String... value) {
        return originalIn(Arrays.asList(value));
    }

    public final Book_Relation originalNotIn(String... value) {
        return originalNotIn(Arrays.asList(value));
    }

    public Book_Relation originalLt(String value) {
        return where(schema.original, "<", value);
    }

    public Book_Relation originalLe(String value) {
        return where(schema.original, "<=", value);
    }

    public Book_Relation originalGt(String value) {
        return where(schema.original, ">", value);
    }

    public Book_Relation originalGe(String value) {
        return where(schema.original, ">=", value);
    }

    /**
     * new_book_fastest is an Integer column with the full numeric set, including Between.
     */
    public Book_Relation new_book_fastestIsNull() {
        return where(schema.new_book_fastest, " IS NULL");
    }

    public Book_Relation new_book_fastestIsNotNull() {
        return where(schema.new_book_fastest, " IS NOT NULL");
    }

    /**
     * Exact Integer match on new_book_fastest; the boxed argument goes to where as is.
     */
    public Book_Relation new_book_fastestEq(Integer value) {
        return where(schema.new_book_fastest, "=", value);
    }

    public Book_Relation new_book_fastestNotEq(Integer value) {
        return where(schema.new_book_fastest, "<>", value);
    }

    public Book_Relation new_book_fastestIn(Collection<Integer> value) {
        return in(false, schema.new_book_fastest, value);
    }

    public Book_Relation new_book_fastestNotIn(Collection<Integer> value) {
        return in(true, schema.new_book_fastest, value);
    }

    public final Book_Relation new_book_fastestIn(Integer... value) {
        return new_book_fastestIn(Arrays.asList(value));
    }

    public final Book_Relation new_book_fastestNotIn(Integer... value) {
        return new_book_fastestNotIn(Arrays.asList(value));
    }

    public Book_Relation new_book_fastestLt(Integer value) {
        return where(schema.new_book_fastest, "<", value);
    }

    public Book_Relation new_book_fastestLe(Integer value) {
        return where(schema.new_book_fastest, "<=", value);
    }

    public Book_Relation new_book_fastestGt(Integer value) {
        return where(schema.new_book_fastest, ">", value);
    }

    public Book_Relation new_book_fastestGe(Integer value) {
        return where(schema.new_book_fastest, ">=", value);
    }

    /**
     * Bounds new_book_fastest by start and end through whereBetween.
     */
    public Book_Relation new_book_fastestBetween(Integer start, Integer end) {
        return whereBetween(schema.new_book_fastest, start, end);
    }

    /**
     * share_flag is an Integer column, not a Boolean, so it is filtered by numeric values such as
     * share_flagEq(1).
     */
    public Book_Relation share_flagIsNull() {
        return where(schema.share_flag, " IS NULL");
    }

    public Book_Relation share_flagIsNotNull() {
        return where(schema.share_flag, " IS NOT NULL");
    }

    public Book_Relation share_flagEq(Integer value) {
        return where(schema.share_flag, "=", value);
    }

    public Book_Relation share_flagNotEq(Integer value) {
        return where(schema.share_flag, "<>", value);
    }

    /**
     * Keeps rows whose share_flag is one of the listed Integer values; share_flagIn(0, 1) becomes
     * a two-element list.
     */
    public Book_Relation share_flagIn(Collection<Integer> value) {
        return in(false, schema.share_flag, value);
    }

    public Book_Relation share_flagNotIn(Collection<Integer> value) {
        return in(true, schema.share_flag, value);
    }

    public final Book_Relation share_flagIn(Integer... value) {
        return share_flagIn(Arrays.asList(value));
    }

    public final Book_Relation share_flagNotIn(Integer... value) {
        return share_flagNotIn(Arrays.asList(value));
    }

    public Book_Relation share_flagLt(Integer value) {
        return where(schema.share_flag, "<", value);
    }

    public Book_Relation share_flagLe(Integer value) {
        return where(schema.share_flag, "<=", value);
    }

    public Book_Relation share_flagGt(Integer value) {
        return where(schema.share_flag, ">", value);
    }

    public Book_Relation share_flagGe(Integer value) {
        return where(schema.share_flag, ">=", value);
    }

    /**
     * Bounds share_flag by start and end; share_flagBetween(0, 1) passes 0 as start and 1 as end.
     */
    public Book_Relation share_flagBetween(Integer start, Integer end) {
        return whereBetween(schema.share_flag, start, end);
    }

    /**
     * bookMemo is a String column separate from memo, with its own filters and sort terms.
     */
    public Book_Relation bookMemoIsNull() {
        return where(schema.bookMemo, " IS NULL");
    }

    public Book_Relation bookMemoIsNotNull() {
        return where(schema.bookMemo, " IS NOT NULL");
    }

    public Book_Relation bookMemoEq(String value) {
        return where(schema.bookMemo, "=", value);
    }

    public Book_Relation bookMemoNotEq(String value) {
        return where(schema.bookMemo, "<>", value);
    }

    public Book_Relation bookMemoIn(Collection<String> value) {
        return in(false, schema.bookMemo, value);
    }

    public Book_Relation bookMemoNotIn(Collection<String> value) {
        return in(true, schema.bookMemo, value);
    }

    public final Book_Relation bookMemoIn(String... value) {
        return bookMemoIn(Arrays.asList(value));
    }

    public final Book_Relation bookMemoNotIn(String... value) {
        return bookMemoNotIn(Arrays.asList(value));
    }

    public Book_Relation bookMemoLt(String value) {
        return where(schema.bookMemo, "<", value);
    }

    public Book_Relation bookMemoLe(String value) {
        return where(schema.bookMemo, "<=", value);
    }

    public Book_Relation bookMemoGt(String value) {
        return where(schema.bookMemo, ">", value);
    }

    public Book_Relation bookMemoGe(String value) {
        return where(schema.bookMemo, ">=", value);
    }

    /**
     * normalizeName is a String column; filters on it compare the stored text exactly as written,
     * with no transformation here.
     */
    public Book_Relation normalizeNameIsNull() {
        return where(schema.normalizeName, " IS NULL");
    }

    public Book_Relation normalizeNameIsNotNull() {
        return where(schema.normalizeName, " IS NOT NULL");
    }

    /**
     * The argument is used as given; nothing in this method normalizes it before the comparison.
     */
    public Book_Relation normalizeNameEq(String value) {
        return where(schema.normalizeName, "=", value);
    }

    public Book_Relation normalizeNameNotEq(String value) {
        return where(schema.normalizeName, "<>", value);
    }

    public Book_Relation normalizeNameIn(Collection<String> value) {
        return in(false, schema.normalizeName, value);
    }

    public Book_Relation normalizeNameNotIn(Collection<String> value) {
        return in(true, schema.normalizeName, value);
    }

    public final Book_Relation normalizeNameIn(String... value) {
        return normalizeNameIn(Arrays.asList(value));
    }

    public final Book_Relation normalizeNameNotIn(String... value) {
        return normalizeNameNotIn(Arrays.asList(value));
    }

    public Book_Relation normalizeNameLt(String value) {
        return where(schema.normalizeName, "<", value);
    }

    public Book_Relation normalizeNameLe(String value) {
        return where(schema.normalizeName, "<=", value);
    }

    public Book_Relation normalizeNameGt(String value) {
        return where(schema.normalizeName, ">", value);
    }

    public Book_Relation normalizeNameGe(String value) {
        return where(schema.normalizeName, ">=", value);
    }

    /**
     * shopName is a String column with the standard text operator set.
     */
    public Book_Relation shopNameIsNull() {
        return where(schema.shopName, " IS NULL");
    }

    public Book_Relation shopNameIsNotNull() {
        return where(schema.shopName, " IS NOT NULL");
    }

    public Book_Relation shopNameEq(String value) {
        return where(schema.shopName, "=", value);
    }

    public Book_Relation shopNameNotEq(String value) {
        return where(schema.shopName, "<>", value);
    }

    public Book_Relation shopNameIn(Collection<String> value) {
        return in(false, schema.shopName, value);
    }

    public Book_Relation shopNameNotIn(Collection<String> value) {
        return in(true, schema.shopName, value);
    }

    public final Book_Relation shopNameIn(String... value) {
        return shopNameIn(Arrays.asList(value));
    }

    public final Book_Relation shopNameNotIn(String... value) {
        return shopNameNotIn(Arrays.asList(value));
    }

    public Book_Relation shopNameLt(String value) {
        return where(schema.shopName, "<", value);
    }

    public Book_Relation shopNameLe(String value) {
        return where(schema.shopName, "<=", value);
    }

    public Book_Relation shopNameGt(String value) {
        return where(schema.shopName, ">", value);
    }

    public Book_Relation shopNameGe(String value) {
        return where(schema.shopName, ">=", value);
    }

    /**
     * seriesNameNew is separate from seriesName and normalizeSeriesNameNew.
     */
    public Book_Relation seriesNameNewIsNull() {
        return where(schema.seriesNameNew, " IS NULL");
    }

    public Book_Relation seriesNameNewIsNotNull() {
        return where(schema.seriesNameNew, " IS NOT NULL");
    }

    /**
     * Exact match on seriesNameNew only; rows that hold the value only in seriesName are not
     * matched.
     */
    public Book_Relation seriesNameNewEq(String value) {
        return where(schema.seriesNameNew, "=", value);
    }

    public Book_Relation seriesNameNewNotEq(String value) {
        return where(schema.seriesNameNew, "<>", value);
    }

    public Book_Relation seriesNameNewIn(Collection<String> value) {
        return in(false, schema.seriesNameNew, value);
    }

    public Book_Relation seriesNameNewNotIn(Collection<String> value) {
        return in(true, schema.seriesNameNew, value);
    }

    public final Book_Relation seriesNameNewIn(String... value) {
        return seriesNameNewIn(Arrays.asList(value));
    }

    public final Book_Relation seriesNameNewNotIn(String... value) {
        return seriesNameNewNotIn(Arrays.asList(value));
    }

    public Book_Relation seriesNameNewLt(String value) {
        return where(schema.seriesNameNew, "<", value);
    }

    public Book_Relation seriesNameNewLe(String value) {
        return where(schema.seriesNameNew, "<=", value);
    }

    public Book_Relation seriesNameNewGt(String value) {
        return where(schema.seriesNameNew, ">", value);
    }

    public Book_Relation seriesNameNewGe(String value) {
        return where(schema.seriesNameNew, ">=", value);
    }

    /**
     * seller is a String column; normalizeSeller further down is a separate column.
     */
    public Book_Relation sellerIsNull() {
        return where(schema.seller, " IS NULL");
    }

    public Book_Relation sellerIsNotNull() {
        return where(schema.seller, " IS NOT NULL");
    }

    public Book_Relation sellerEq(String value) {
        return where(schema.seller, "=", value);
    }

    public Book_Relation sellerNotEq(String value) {
        return where(schema.seller, "<>", value);
    }

    public Book_Relation sellerIn(Collection<String> value) {
        return in(false, schema.seller, value);
    }

    public Book_Relation sellerNotIn(Collection<String> value) {
        return in(true, schema.seller, value);
    }

    public final Book_Relation sellerIn(String... value) {
        return sellerIn(Arrays.asList(value));
    }

    public final Book_Relation sellerNotIn(String... value) {
        return sellerNotIn(Arrays.asList(value));
    }

    public Book_Relation sellerLt(String value) {
        return where(schema.seller, "<", value);
    }

    public Book_Relation sellerLe(String value) {
        return where(schema.seller, "<=", value);
    }

    public Book_Relation sellerGt(String value) {
        return where(schema.seller, ">", value);
    }

    public Book_Relation sellerGe(String value) {
        return where(schema.seller, ">=", value);
    }

    /**
     * seriesNo is a String column, so its ordering comparisons follow text order even for
     * numeric-looking values.
     */
    public Book_Relation seriesNoIsNull() {
        return where(schema.seriesNo, " IS NULL");
    }

    public Book_Relation seriesNoIsNotNull() {
        return where(schema.seriesNo, " IS NOT NULL");
    }

    public Book_Relation seriesNoEq(String value) {
        return where(schema.seriesNo, "=", value);
    }

    public Book_Relation seriesNoNotEq(String value) {
        return where(schema.seriesNo, "<>", value);
    }

    public Book_Relation seriesNoIn(Collection<String> value) {
        return in(false, schema.seriesNo, value);
    }

    public Book_Relation seriesNoNotIn(Collection<String> value) {
        return in(true, schema.seriesNo, value);
    }

    public final Book_Relation seriesNoIn(String... value) {
        return seriesNoIn(Arrays.asList(value));
    }

    public final Book_Relation seriesNoNotIn(String... value) {
        return seriesNoNotIn(Arrays.asList(value));
    }

    /**
     * With text order, seriesNoLt("10") does not match "9", because '9' sorts after '1'; it does
     * match "1" and "05".
     */
    public Book_Relation seriesNoLt(String value) {
        return where(schema.seriesNo, "<", value);
    }

    public Book_Relation seriesNoLe(String value) {
        return where(schema.seriesNo, "<=", value);
    }

    public Book_Relation seriesNoGt(String value) {
        return where(schema.seriesNo, ">", value);
    }

    public Book_Relation seriesNoGe(String value) {
        return where(schema.seriesNo, ">=", value);
    }

    /**
     * seriesId is a String column, separate from the numeric primary key id.
     */
    public Book_Relation seriesIdIsNull() {
        return where(schema.seriesId, " IS NULL");
    }

    public Book_Relation seriesIdIsNotNull() {
        return where(schema.seriesId, " IS NOT NULL");
    }

    public Book_Relation seriesIdEq(String value) {
        return where(schema.seriesId, "=", value);
    }

    public Book_Relation seriesIdNotEq(String value) {
        return where(schema.seriesId, "<>", value);
    }

    public Book_Relation seriesIdIn(Collection<String> value) {
        return in(false, schema.seriesId, value);
    }

    public Book_Relation seriesIdNotIn(Collection<String> value) {
        return in(true, schema.seriesId, value);
    }

    public final Book_Relation seriesIdIn(String... value) {
        return seriesIdIn(Arrays.asList(value));
    }

    public final Book_Relation seriesIdNotIn(String... value) {
        return seriesIdNotIn(Arrays.asList(value));
    }

    public Book_Relation seriesIdLt(String value) {
        return where(schema.seriesId, "<", value);
    }

    public Book_Relation seriesIdLe(String value) {
        return where(schema.seriesId, "<=", value);
    }

    public Book_Relation seriesIdGt(String value) {
        return where(schema.seriesId, ">", value);
    }

    public Book_Relation seriesIdGe(String value) {
        return where(schema.seriesId, ">=", value);
    }

    /**
     * normalizeSeriesNameNew is a String column; the argument is compared as given, with no
     * normalization in this class.
     */
    public Book_Relation normalizeSeriesNameNewIsNull() {
        return where(schema.normalizeSeriesNameNew, " IS NULL");
    }

    public Book_Relation normalizeSeriesNameNewIsNotNull() {
        return where(schema.normalizeSeriesNameNew, " IS NOT NULL");
    }

    public Book_Relation normalizeSeriesNameNewEq(String value) {
        return where(schema.normalizeSeriesNameNew, "=", value);
    }

    public Book_Relation normalizeSeriesNameNewNotEq(String value) {
        return where(schema.normalizeSeriesNameNew, "<>", value);
    }

    public Book_Relation normalizeSeriesNameNewIn(Collection<String> value) {
        return in(false, schema.normalizeSeriesNameNew, value);
    }

    public Book_Relation normalizeSeriesNameNewNotIn(Collection<String> value) {
        return in(true, schema.normalizeSeriesNameNew, value);
    }

    public final Book_Relation normalizeSeriesNameNewIn(String... value) {
        return normalizeSeriesNameNewIn(Arrays.asList(value));
    }

    public final Book_Relation normalizeSeriesNameNewNotIn(String... value) {
        return normalizeSeriesNameNewNotIn(Arrays.asList(value));
    }

    public Book_Relation normalizeSeriesNameNewLt(String value) {
        return where(schema.normalizeSeriesNameNew, "<", value);
    }

    public Book_Relation normalizeSeriesNameNewLe(String value) {
        return where(schema.normalizeSeriesNameNew, "<=", value);
    }

    public Book_Relation normalizeSeriesNameNewGt(String value) {
        return where(schema.normalizeSeriesNameNew, ">", value);
    }

    public Book_Relation normalizeSeriesNameNewGe(String value) {
        return where(schema.normalizeSeriesNameNew, ">=", value);
    }

    /**
     * normalizeSeller is a String column compared exactly as stored; seller is a different column.
     */
    public Book_Relation normalizeSellerIsNull() {
        return where(schema.normalizeSeller, " IS NULL");
    }

    public Book_Relation normalizeSellerIsNotNull() {
        return where(schema.normalizeSeller, " IS NOT NULL");
    }

    public Book_Relation normalizeSellerEq(String value) {
        return where(schema.normalizeSeller, "=", value);
    }

    public Book_Relation normalizeSellerNotEq(String value) {
        return where(schema.normalizeSeller, "<>", value);
    }

    public Book_Relation normalizeSellerIn(Collection<String> value) {
        return in(false, schema.normalizeSeller, value);
    }

    public Book_Relation normalizeSellerNotIn(Collection<String> value) {
        return in(true, schema.normalizeSeller, value);
    }

    public final Book_Relation normalizeSellerIn(String... value) {
        return normalizeSellerIn(Arrays.asList(value));
    }

    public final Book_Relation normalizeSellerNotIn(String... value) {
        return normalizeSellerNotIn(Arrays.asList(value));
    }

    public Book_Relation normalizeSellerLt(String value) {
        return where(schema.normalizeSeller, "<", value);
    }

    public Book_Relation normalizeSellerLe(String value) {
        return where(schema.normalizeSeller, "<=", value);
    }

    public Book_Relation normalizeSellerGt(String value) {
        return where(schema.normalizeSeller, ">", value);
    }

    public Book_Relation normalizeSellerGe(String value) {
        return where(schema.normalizeSeller, ">=", value);
    }

    /**
     * finishReadSetDate is a Timestamp column separate from finishReadDate, handled through the
     * same serialize calls.
     */
    public Book_Relation finishReadSetDateIsNull() {
        return where(schema.finishReadSetDate, " IS NULL");
    }

    public Book_Relation finishReadSetDateIsNotNull() {
        return where(schema.finishReadSetDate, " IS NOT NULL");
    }

    /**
     * Exact match on the serialized finishReadSetDate string.
     */
    public Book_Relation finishReadSetDateEq(Timestamp value) {
        return where(schema.finishReadSetDate, "=", NTimestampAdapter.serialize(value));
    }

    public Book_Relation finishReadSetDateNotEq(Timestamp value) {
        return where(schema.finishReadSetDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * finishReadSetDate In filter; each element goes through the serialize mapper.
     */
    public Book_Relation finishReadSetDateIn(Collection<Timestamp> value) {
        return in(false, schema.finishReadSetDate, value, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });

    }

    public Book_Relation finishReadSetDateNotIn(Collection<Timestamp> value) {
        return in(true, schema.finishReadSetDate, value, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });

    }

    public final Book_Relation finishReadSetDateIn(Timestamp... value) {
        return finishReadSetDateIn(Arrays.asList(value));
    }

    public final Book_Relation finishReadSetDateNotIn(Timestamp... value) {
        return finishReadSetDateNotIn(Arrays.asList(value));
    }

    /**
     * Ordering on finishReadSetDate compares serialized text, as with the other Timestamp columns.
     */
    public Book_Relation finishReadSetDateLt(Timestamp value) {
        return where(schema.finishReadSetDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Relation finishReadSetDateLe(Timestamp value) {
        return where(schema.finishReadSetDate, "<=", NTimestampAdapter.serialize(value));
    }

    public Book_Relation finishReadSetDateGt(Timestamp value) {
        return where(schema.finishReadSetDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Relation finishReadSetDateGe(Timestamp value) {
        return where(schema.finishReadSetDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * requestedKanaGenre is the only Boolean column; it gets the text-style operator set with no
     * Between.
     */
    public Book_Relation requestedKanaGenreIsNull() {
        return where(schema.requestedKanaGenre, " IS NULL");
    }

    public Book_Relation requestedKanaGenreIsNotNull() {
        return where(schema.requestedKanaGenre, " IS NOT NULL");
    }

    /**
     * Takes a boxed Boolean and passes it to where unchanged; how it is stored is left to the base
     * class.
     */
    public Book_Relation requestedKanaGenreEq(Boolean value) {
        return where(schema.requestedKanaGenre, "=", value);
    }

    public Book_Relation requestedKanaGenreNotEq(Boolean value) {
        return where(schema.requestedKanaGenre, "<>", value);
    }

    /**
     * requestedKanaGenreIn(true, false) covers both non-null values, so it differs from
     * requestedKanaGenreIsNotNull only in how the base class handles the Boolean binding.
     */
    public Book_Relation requestedKanaGenreIn(Collection<Boolean> value) {
        return in(false, schema.requestedKanaGenre, value);
    }

    public Book_Relation requestedKanaGenreNotIn(Collection<Boolean> value) {
        return in(true, schema.requestedKanaGenre, value);
    }

    public final Book_Relation requestedKanaGenreIn(Boolean... value) {
        return requestedKanaGenreIn(Arrays.asList(value));
    }

    public final Book_Relation requestedKanaGenreNotIn(Boolean... value) {
        return requestedKanaGenreNotIn(Arrays.asList(value));
    }

    /**
     * The ordering comparisons hand the Boolean to where as is, the same way as the other columns'
     * comparisons.
     */
    public Book_Relation requestedKanaGenreLt(Boolean value) {
        return where(schema.requestedKanaGenre, "<", value);
    }

    public Book_Relation requestedKanaGenreLe(Boolean value) {
        return where(schema.requestedKanaGenre, "<=", value);
    }

    public Book_Relation requestedKanaGenreGt(Boolean value) {
        return where(schema.requestedKanaGenre, ">", value);
    }

    public Book_Relation requestedKanaGenreGe(Boolean value) {
        return where(schema.requestedKanaGenre, ">=", value);
    }

    /**
     * id takes a primitive long, so null cannot be passed, and the class has no IsNull or
     * IsNotNull method for id.
     */
    public Book_Relation idEq(long value) {
        return where(schema.id, "=", value);
    }

    public Book_Relation idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    /**
     * Takes boxed Long values. The varargs overload below needs Long arguments, so idIn(1L, 2L)
     * compiles but idIn(1, 2) does not, because int values do not box to Long.
     */
    public Book_Relation idIn(Collection<Long> value) {
        return in(false, schema.id, value);
    }

    public Book_Relation idNotIn(Collection<Long> value) {
        return in(true, schema.id, value);
    }

    /**
     * Wraps the Long array with Arrays.asList and delegates to the Collection form, like the other
     * varargs overloads.
     */
    public final Book_Relation idIn(Long... value) {
        return idIn(Arrays.asList(value));
    }

    public final Book_Relation idNotIn(Long... value) {
        return idNotIn(Arrays.asList(value));
    }

    public Book_Relation idLt(long value) {
        return where(schema.id, "<", value);
    }

    public Book_Relation idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public Book_Relation idGt(long value) {
        return where(schema.id, ">", value);
    }

    public Book_Relation idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * Bounds id by start and end with primitive longs; idBetween(1, 10) passes 1 as start and 10
     * as end.
     */
    public Book_Relation idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }

    /**
     * Each sort method takes the column's ascending or descending ordering term from the schema
     * and passes it to orderBy; bookId sorts by text.
     */
    public Book_Relation orderByBookIdAsc() {
        return orderBy(schema.bookId.orderInAscending());
    }

    /**
     * Descending counterpart of the bookId sort term.
     */
    public Book_Relation orderByBookIdDesc() {
        return orderBy(schema.bookId.orderInDescending());
    }

    public Book_Relation orderByDidSyncAsc() {
        return orderBy(schema.didSync.orderInAscending());
    }

    public Book_Relation orderByDidSyncDesc() {
        return orderBy(schema.didSync.orderInDescending());
    }

    /**
     * Sorts by the Double rating value.
     */
    public Book_Relation orderByRatingAsc() {
        return orderBy(schema.rating.orderInAscending());
    }

    public Book_Relation orderByRatingDesc() {
        return orderBy(schema.rating.orderInDescending());
    }

    /**
     * Timestamp columns sort by their stored serialized strings, so the order is the text order of
     * those strings.
     */
    public Book_Relation orderByFinishReadDateAsc() {
        return orderBy(schema.finishReadDate.orderInAscending());
    }

    public Book_Relation orderByFinishReadDateDesc() {
        return orderBy(schema.finishReadDate.orderInDescending());
    }

    public Book_Relation orderByIsbnAsc() {
        return orderBy(schema.isbn.orderInAscending());
    }

    public Book_Relation orderByIsbnDesc() {
        return orderBy(schema.isbn.orderInDescending());
    }

    public Book_Relation orderByItemNumberAsc() {
        return orderBy(schema.itemNumber.orderInAscending());
    }

    public Book_Relation orderByItemNumberDesc() {
        return orderBy(schema.itemNumber.orderInDescending());
    }

    public Book_Relation orderByMemoAsc() {
        return orderBy(schema.memo.orderInAscending());
    }

    public Book_Relation orderByMemoDesc() {
        return orderBy(schema.memo.orderInDescending());
    }

    public Book_Relation orderByPurchaseDateAsc() {
        return orderBy(schema.purchaseDate.orderInAscending());
    }

    public Book_Relation orderByPurchaseDateDesc() {
        return orderBy(schema.purchaseDate.orderInDescending());
    }

    public Book_Relation orderByRakutenUrlAsc() {
        return orderBy(schema.rakutenUrl.orderInAscending());
    }

    public Book_Relation orderByRakutenUrlDesc() {
        return orderBy(schema.rakutenUrl.orderInDescending());
    }

    /**
     * readState is an Integer column, so this sort uses numeric order.
     */
    public Book_Relation orderByReadStateAsc() {
        return orderBy(schema.readState.orderInAscending());
    }

    public Book_Relation orderByReadStateDesc() {
        return orderBy(schema.readState.orderInDescending());
    }

    public Book_Relation orderByRegisterDateAsc() {
        return orderBy(schema.registerDate.orderInAscending());
    }

    public Book_Relation orderByRegisterDateDesc() {
        return orderBy(schema.registerDate.orderInDescending());
    }

    public Book_Relation orderByReleaseDateAsc() {
        return orderBy(schema.releaseDate.orderInAscending());
    }

    public Book_Relation orderByReleaseDateDesc() {
        return orderBy(schema.releaseDate.orderInDescending());
    }

    public Book_Relation orderByReviewAsc() {
        return orderBy(schema.review.orderInAscending());
    }

    public Book_Relation orderByReviewDesc() {
        return orderBy(schema.review.orderInDescending());
    }

    public Book_Relation orderBySeriesNameAsc() {
        return orderBy(schema.seriesName.orderInAscending());
    }

    public Book_Relation orderBySeriesNameDesc() {
        return orderBy(schema.seriesName.orderInDescending());
    }

    public Book_Relation orderByUpdateDateAsc() {
        return orderBy(schema.updateDate.orderInAscending());
    }

    public Book_Relation orderByUpdateDateDesc() {
        return orderBy(schema.updateDate.orderInDescending());
    }

    public Book_Relation orderByAuthorsNameKanaAsc() {
        return orderBy(schema.authorsNameKana.orderInAscending());
    }

    public Book_Relation orderByAuthorsNameKanaDesc() {
        return orderBy(schema.authorsNameKana.orderInDescending());
    }

    public Book_Relation orderByTitleKanaAsc() {
        return orderBy(schema.titleKana.orderInAscending());
    }

    public Book_Relation orderByTitleKanaDesc() {
        return orderBy(schema.titleKana.orderInDescending());
    }

    /**
     * The publisher column is compared with Publisher ids in publisherEq, so this sorts by that
     * stored id value, not by any publisher name.
     */
    public Book_Relation orderByPublisherAsc() {
        return orderBy(schema.publisher.orderInAscending());
    }

    public Book_Relation orderByPublisherDesc() {
        return orderBy(schema.publisher.orderInDescending());
    }

    public Book_Relation orderByJanAsc() {
        return orderBy(schema.jan.orderInAscending());
    }

    public Book_Relation orderByJanDesc() {
        return orderBy(schema.jan.orderInDescending());
    }

    public Book_Relation orderByOriginalAsc() {
        return orderBy(schema.original.orderInAscending());
    }

    public Book_Relation orderByOriginalDesc() {
        return orderBy(schema.original.orderInDescending());
    }

    /**
     * new_book_fastest is an Integer column, so this sort is numeric.
     */
    public Book_Relation orderByNew_book_fastestAsc() {
        return orderBy(schema.new_book_fastest.orderInAscending());
    }

    public Book_Relation orderByNew_book_fastestDesc() {
        return orderBy(schema.new_book_fastest.orderInDescending());
    }

    /**
     * share_flag is an Integer column, so this sort is numeric.
     */
    public Book_Relation orderByShare_flagAsc() {
        return orderBy(schema.share_flag.orderInAscending());
    }

    public Book_Relation orderByShare_flagDesc() {
        return orderBy(schema.share_flag.orderInDescending());
    }

    public Book_Relation orderByBookMemoAsc() {
        return orderBy(schema.bookMemo.orderInAscending());
    }

    public Book_Relation orderByBookMemoDesc() {
        return orderBy(schema.bookMemo.orderInDescending());
    }

    public Book_Relation orderByNormalizeNameAsc() {
        return orderBy(schema.normalizeName.orderInAscending());
    }

    public Book_Relation orderByNormalizeNameDesc() {
        return orderBy(schema.normalizeName.orderInDescending());
    }

    public Book_Relation orderByShopNameAsc() {
        return orderBy(schema.shopName.orderInAscending());
    }

    public Book_Relation orderByShopNameDesc() {
        return orderBy(schema.shopName.orderInDescending());
    }

    public Book_Relation orderBySeriesNameNewAsc() {
        return orderBy(schema.seriesNameNew.orderInAscending());
    }

    public Book_Relation orderBySeriesNameNewDesc() {
        return orderBy(schema.seriesNameNew.orderInDescending());
    }

    public Book_Relation orderBySellerAsc() {
        return orderBy(schema.seller.orderInAscending());
    }

    public Book_Relation orderBySellerDesc() {
        return orderBy(schema.seller.orderInDescending());
    }

    /**
     * seriesNo is text, so this sort puts "10" before "9".
     */
    public Book_Relation orderBySeriesNoAsc() {
        return orderBy(schema.seriesNo.orderInAscending());
    }

    public Book_Relation orderBySeriesNoDesc() {
        return orderBy(schema.seriesNo.orderInDescending());
    }

    public Book_Relation orderBySeriesIdAsc() {
        return orderBy(schema.seriesId.orderInAscending());
    }

    public Book_Relation orderBySeriesIdDesc() {
        return orderBy(schema.seriesId.orderInDescending());
    }

    public Book_Relation orderByNormalizeSeriesNameNewAsc() {
        return orderBy(schema.normalizeSeriesNameNew.orderInAscending());
    }

    public Book_Relation orderByNormalizeSeriesNameNewDesc() {
        return orderBy(schema.normalizeSeriesNameNew.orderInDescending());
    }

    public Book_Relation orderByNormalizeSellerAsc() {
        return orderBy(schema.normalizeSeller.orderInAscending());
    }

    public Book_Relation orderByNormalizeSellerDesc() {
        return orderBy(schema.normalizeSeller.orderInDescending());
    }

    /**
     * Sorts by the serialized finishReadSetDate text, the same form the finishReadSetDate filters
     * compare.
     */
    public Book_Relation orderByFinishReadSetDateAsc() {
        return orderBy(schema.finishReadSetDate.orderInAscending());
    }

    public Book_Relation orderByFinishReadSetDateDesc() {
        return orderBy(schema.finishReadSetDate.orderInDescending());
    }

    /**
     * Sorts the Boolean requestedKanaGenre column in ascending order of its stored values.
     */
    public Book_Relation orderByRequestedKanaGenreAsc() {
        return orderBy(schema.requestedKanaGenre.orderInAscending());
    }

    /**
     * Descending counterpart of the requestedKanaGenre sort term.
     */
    public Book_Relation orderByRequestedKanaGenreDesc() {
        return orderBy(schema.requestedKanaGenre.orderInDescending());
    }

}
