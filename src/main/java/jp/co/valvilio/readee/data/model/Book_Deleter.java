/*
 * Narrows which Book rows a DELETE removes: each method adds one condition on one column through
 * the inherited where, in or whereBetween helpers and returns the same deleter, so conditions
 * chain before the base class runs the delete. Most columns get the same family of conditions:
 * null checks, equality and inequality, IN and NOT IN from a collection or varargs, and the four
 * orderings, with BETWEEN on some numeric columns. Every column reference comes from the single
 * schema field, set by either constructor. Value-taking conditions on Timestamp columns first pass
 * the value through NTimestampAdapter.serialize, so the database compares the serialized form
 * rather than the Java object.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/**
 * The two type arguments bind the base deleter to Book rows and to this class, so each inherited
 * helper returns Book_Deleter and a chain such as isbnEq(a).readStateEq(b) keeps these column
 * methods available.
 */
public class Book_Deleter extends Deleter<Book, Book_Deleter> {

    /**
     * Supplies every column definition the condition methods use; final and assigned once in each
     * constructor, so one deleter keeps the same table definition for its whole life.
     */
    final Book_Schema schema;

    /**
     * Takes the connection the delete will run on and the schema whose columns the conditions
     * name; the schema is stored before any condition method can read it.
     */
    public Book_Deleter(OrmaConnection conn, Book_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Builds on an existing relation and takes that relation's schema, so the column references
     * here match the table the relation is already built over.
     */
    public Book_Deleter(Book_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Returns the stored schema with the narrower Book_Schema type, which the covariant override
     * allows, so callers reach the typed column fields without a cast.
     */
    @Override
    public Book_Schema getSchema() {
        return schema;
    }

    /**
     * Null checks bind no argument, and the operator string carries its own leading space. Use
     * this rather than bookIdEq(null): in SQL any comparison with NULL is unknown rather than
     * true, so an equality test against null deletes nothing.
     */
    public Book_Deleter bookIdIsNull() {
        return where(schema.bookId, " IS NULL");
    }

    public Book_Deleter bookIdIsNotNull() {
        return where(schema.bookId, " IS NOT NULL");
    }

    /**
     * The value travels as a separate bind argument, not as part of the SQL text, so a string
     * holding quotes needs no escaping.
     */
    public Book_Deleter bookIdEq(String value) {
        return where(schema.bookId, "=", value);
    }

    /**
     * <> is SQL's not-equal. Rows whose bookId is NULL are not matched, since NULL <> 'x' is
     * unknown, not true.
     */
    public Book_Deleter bookIdNotEq(String value) {
        return where(schema.bookId, "<>", value);
    }

    /**
     * The false flag selects IN; the matching NotIn method differs only by passing true. The
     * collection supplies the values of the list.
     */
    public Book_Deleter bookIdIn(Collection<String> values) {
        return in(false, schema.bookId, values);
    }

    /**
     * true selects NOT IN. Rows with a NULL bookId are not matched here either, because x NOT IN
     * (...) is not true when x is NULL.
     */
    public Book_Deleter bookIdNotIn(Collection<String> values) {
        return in(true, schema.bookId, values);
    }

    /**
     * Arrays.asList wraps the varargs array as a fixed-size list view and defers to the collection
     * overload; being final, this overload cannot be overridden, so a subclass changes behavior
     * only through the collection version.
     */
    public final Book_Deleter bookIdIn(String... values) {
        return bookIdIn(Arrays.asList(values));
    }

    /**
     * Same wrapping as the varargs bookIdIn, feeding the NOT IN collection overload.
     */
    public final Book_Deleter bookIdNotIn(String... values) {
        return bookIdNotIn(Arrays.asList(values));
    }

    /**
     * Text ordering compares character by character under the column's collation, not by numeric
     * value: with a binary order, bookIdLt("10") matches "09" and "1" but not "9", because '9'
     * sorts after '1'.
     */
    public Book_Deleter bookIdLt(String value) {
        return where(schema.bookId, "<", value);
    }

    /**
     * Le adds equality to Lt, so bookIdLe("b") also matches exactly "b"; rows with a NULL bookId
     * match none of the four orderings.
     */
    public Book_Deleter bookIdLe(String value) {
        return where(schema.bookId, "<=", value);
    }

    /**
     * Strict greater-than in text order: bookIdGt("a") matches "ab", since a longer string with an
     * equal prefix sorts after its prefix.
     */
    public Book_Deleter bookIdGt(String value) {
        return where(schema.bookId, ">", value);
    }

    /**
     * Ge pairs with Lt to form a half-open range: bookIdGe("a").bookIdLt("b") keeps every id
     * starting with "a" under a binary order, as both chained conditions must hold.
     */
    public Book_Deleter bookIdGe(String value) {
        return where(schema.bookId, ">=", value);
    }

    /**
     * didSync holds Integer values; its null checks work like the ones for bookId, and because the
     * parameters below are boxed, the value methods accept null as well.
     */
    public Book_Deleter didSyncIsNull() {
        return where(schema.didSync, " IS NULL");
    }

    public Book_Deleter didSyncIsNotNull() {
        return where(schema.didSync, " IS NOT NULL");
    }

    /**
     * The boxed Integer goes in as a bind argument; passing null makes the test = NULL, which
     * matches no row, so didSyncIsNull is the way to reach unset values.
     */
    public Book_Deleter didSyncEq(Integer value) {
        return where(schema.didSync, "=", value);
    }

    /**
     * Matches rows holding any other non-null value: with stored values 0, 1 and NULL,
     * didSyncNotEq(0) reaches only the row holding 1.
     */
    public Book_Deleter didSyncNotEq(Integer value) {
        return where(schema.didSync, "<>", value);
    }

    /**
     * IN over Integer values: didSyncIn(Arrays.asList(0, 1)) reaches rows holding 0 or 1 but not
     * rows where didSync is NULL.
     */
    public Book_Deleter didSyncIn(Collection<Integer> values) {
        return in(false, schema.didSync, values);
    }

    public Book_Deleter didSyncNotIn(Collection<Integer> values) {
        return in(true, schema.didSync, values);
    }

    /**
     * Declared as Integer... rather than int..., so Arrays.asList yields a List<Integer> that fits
     * the collection overload; an int[] would become a one-element list holding the array itself.
     */
    public final Book_Deleter didSyncIn(Integer... values) {
        return didSyncIn(Arrays.asList(values));
    }

    public final Book_Deleter didSyncNotIn(Integer... values) {
        return didSyncNotIn(Arrays.asList(values));
    }

    /**
     * Numeric ordering on the bound Integer: didSyncLt(1) matches 0 and negative values but not 1.
     */
    public Book_Deleter didSyncLt(Integer value) {
        return where(schema.didSync, "<", value);
    }

    public Book_Deleter didSyncLe(Integer value) {
        return where(schema.didSync, "<=", value);
    }

    /**
     * didSyncGt(0) matches 1 and above; Gt and Le with the same value split the non-null rows into
     * two disjoint sets.
     */
    public Book_Deleter didSyncGt(Integer value) {
        return where(schema.didSync, ">", value);
    }

    public Book_Deleter didSyncGe(Integer value) {
        return where(schema.didSync, ">=", value);
    }

    /**
     * whereBetween tests both ends inclusively, as SQL BETWEEN does: didSyncBetween(0, 1) matches
     * 0 and 1. With start greater than end, for example (1, 0), no row can match.
     */
    public Book_Deleter didSyncBetween(Integer start, Integer end) {
        return whereBetween(schema.didSync, start, end);
    }

    /**
     * rating holds Double values, so the comparisons below are numeric on floating-point data.
     */
    public Book_Deleter ratingIsNull() {
        return where(schema.rating, " IS NULL");
    }

    public Book_Deleter ratingIsNotNull() {
        return where(schema.rating, " IS NOT NULL");
    }

    /**
     * Exact floating-point equality: ratingEq(4.0) finds a stored 4.0, but a value computed as 0.1
     * + 0.2 is not equal to 0.3, so a derived rating may miss here where a range through
     * ratingBetween would catch it.
     */
    public Book_Deleter ratingEq(Double value) {
        return where(schema.rating, "=", value);
    }

    public Book_Deleter ratingNotEq(Double value) {
        return where(schema.rating, "<>", value);
    }

    public Book_Deleter ratingIn(Collection<Double> values) {
        return in(false, schema.rating, values);
    }

    public Book_Deleter ratingNotIn(Collection<Double> values) {
        return in(true, schema.rating, values);
    }

    /**
     * Double... keeps the elements boxed, so Arrays.asList gives the List<Double> the collection
     * overload expects.
     */
    public final Book_Deleter ratingIn(Double... values) {
        return ratingIn(Arrays.asList(values));
    }

    public final Book_Deleter ratingNotIn(Double... values) {
        return ratingNotIn(Arrays.asList(values));
    }

    /**
     * Strict: ratingLt(3.0) matches 2.5 but not 3.0, while ratingLe(3.0) includes it.
     */
    public Book_Deleter ratingLt(Double value) {
        return where(schema.rating, "<", value);
    }

    public Book_Deleter ratingLe(Double value) {
        return where(schema.rating, "<=", value);
    }

    public Book_Deleter ratingGt(Double value) {
        return where(schema.rating, ">", value);
    }

    public Book_Deleter ratingGe(Double value) {
        return where(schema.rating, ">=", value);
    }

    /**
     * Inclusive range on both ends: ratingBetween(3.0, 4.5) keeps 3.0 and 4.5 as well as 3.7.
     */
    public Book_Deleter ratingBetween(Double start, Double end) {
        return whereBetween(schema.rating, start, end);
    }

    /**
     * finishReadDate is a timestamp column; its null checks bind nothing, so unlike the value
     * comparisons below they do not call NTimestampAdapter.
     */
    public Book_Deleter finishReadDateIsNull() {
        return where(schema.finishReadDate, " IS NULL");
    }

    public Book_Deleter finishReadDateIsNotNull() {
        return where(schema.finishReadDate, " IS NOT NULL");
    }

    /**
     * The Timestamp is serialized first and the serialized value is bound, so a row matches only
     * when its stored value equals that serialized form exactly.
     */
    public Book_Deleter finishReadDateEq(java.sql.Timestamp value) {
        return where(schema.finishReadDate, "=", NTimestampAdapter.serialize(value));
    }

    /**
     * Same serialization as finishReadDateEq, with <> so rows holding a NULL date stay unmatched.
     */
    public Book_Deleter finishReadDateNotEq(java.sql.Timestamp value) {
        return where(schema.finishReadDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * The Func1 turns each Timestamp into the serialized String before binding, so the IN list
     * holds the same form the single-value comparisons bind.
     */
    public Book_Deleter finishReadDateIn(Collection<java.sql.Timestamp> values) {
        return in(false, schema.finishReadDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    /**
     * Identical converter with true selecting NOT IN; a fresh anonymous Func1 is built on each
     * call.
     */
    public Book_Deleter finishReadDateNotIn(Collection<java.sql.Timestamp> values) {
        return in(true, schema.finishReadDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    /**
     * Varargs Timestamps are wrapped and passed to the collection overload, whose converter
     * serializes them.
     */
    public final Book_Deleter finishReadDateIn(java.sql.Timestamp... values) {
        return finishReadDateIn(Arrays.asList(values));
    }

    public final Book_Deleter finishReadDateNotIn(java.sql.Timestamp... values) {
        return finishReadDateNotIn(Arrays.asList(values));
    }

    /**
     * Ordering is applied to the serialized values, so Lt and Gt give chronological results only
     * as far as the serialized form sorts in the same order as the times it encodes.
     */
    public Book_Deleter finishReadDateLt(java.sql.Timestamp value) {
        return where(schema.finishReadDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter finishReadDateLe(java.sql.Timestamp value) {
        return where(schema.finishReadDate, "<=", NTimestampAdapter.serialize(value));
    }

    /**
     * Chaining finishReadDateGt(a) with finishReadDateLe(b) selects dates after a up to and
     * including b, subject to the same ordering rule.
     */
    public Book_Deleter finishReadDateGt(java.sql.Timestamp value) {
        return where(schema.finishReadDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter finishReadDateGe(java.sql.Timestamp value) {
        return where(schema.finishReadDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * isbn values bind as Strings, so any leading zeros are kept and ordering comparisons are
     * textual rather than numeric.
     */
    public Book_Deleter isbnIsNull() {
        return where(schema.isbn, " IS NULL");
    }

    public Book_Deleter isbnIsNotNull() {
        return where(schema.isbn, " IS NOT NULL");
    }

    /**
     * Plain string equality; whether letter case or width differences match depends on the
     * column's collation, not on this code.
     */
    public Book_Deleter isbnEq(String value) {
        return where(schema.isbn, "=", value);
    }

    public Book_Deleter isbnNotEq(String value) {
        return where(schema.isbn, "<>", value);
    }

    public Book_Deleter isbnIn(Collection<String> values) {
        return in(false, schema.isbn, values);
    }

    public Book_Deleter isbnNotIn(Collection<String> values) {
        return in(true, schema.isbn, values);
    }

    public final Book_Deleter isbnIn(String... values) {
        return isbnIn(Arrays.asList(values));
    }

    public final Book_Deleter isbnNotIn(String... values) {
        return isbnNotIn(Arrays.asList(values));
    }

    public Book_Deleter isbnLt(String value) {
        return where(schema.isbn, "<", value);
    }

    public Book_Deleter isbnLe(String value) {
        return where(schema.isbn, "<=", value);
    }

    public Book_Deleter isbnGt(String value) {
        return where(schema.isbn, ">", value);
    }

    public Book_Deleter isbnGe(String value) {
        return where(schema.isbn, ">=", value);
    }

    /**
     * itemNumber is another String column with the same condition family as isbn.
     */
    public Book_Deleter itemNumberIsNull() {
        return where(schema.itemNumber, " IS NULL");
    }

    public Book_Deleter itemNumberIsNotNull() {
        return where(schema.itemNumber, " IS NOT NULL");
    }

    public Book_Deleter itemNumberEq(String value) {
        return where(schema.itemNumber, "=", value);
    }

    public Book_Deleter itemNumberNotEq(String value) {
        return where(schema.itemNumber, "<>", value);
    }

    public Book_Deleter itemNumberIn(Collection<String> values) {
        return in(false, schema.itemNumber, values);
    }

    public Book_Deleter itemNumberNotIn(Collection<String> values) {
        return in(true, schema.itemNumber, values);
    }

    public final Book_Deleter itemNumberIn(String... values) {
        return itemNumberIn(Arrays.asList(values));
    }

    public final Book_Deleter itemNumberNotIn(String... values) {
        return itemNumberNotIn(Arrays.asList(values));
    }

    /**
     * Textual ordering: itemNumberLt("100") matches "099" but not "99", since the first character
     * '9' sorts after '1' in a binary collation.
     */
    public Book_Deleter itemNumberLt(String value) {
        return where(schema.itemNumber, "<", value);
    }

    public Book_Deleter itemNumberLe(String value) {
        return where(schema.itemNumber, "<=", value);
    }

    public Book_Deleter itemNumberGt(String value) {
        return where(schema.itemNumber, ">", value);
    }

    public Book_Deleter itemNumberGe(String value) {
        return where(schema.itemNumber, ">=", value);
    }

    /**
     * memo conditions compare the full stored text; these methods offer no partial or LIKE
     * matching, so memoEq needs the exact content.
     */
    public Book_Deleter memoIsNull() {
        return where(schema.memo, " IS NULL");
    }

    public Book_Deleter memoIsNotNull() {
        return where(schema.memo, " IS NOT NULL");
    }

    public Book_Deleter memoEq(String value) {
        return where(schema.memo, "=", value);
    }

    public Book_Deleter memoNotEq(String value) {
        return where(schema.memo, "<>", value);
    }

    public Book_Deleter memoIn(Collection<String> values) {
        return in(false, schema.memo, values);
    }

    public Book_Deleter memoNotIn(Collection<String> values) {
        return in(true, schema.memo, values);
    }

    public final Book_Deleter memoIn(String... values) {
        return memoIn(Arrays.asList(values));
    }

    public final Book_Deleter memoNotIn(String... values) {
        return memoNotIn(Arrays.asList(values));
    }

    public Book_Deleter memoLt(String value) {
        return where(schema.memo, "<", value);
    }

    public Book_Deleter memoLe(String value) {
        return where(schema.memo, "<=", value);
    }

    public Book_Deleter memoGt(String value) {
        return where(schema.memo, ">", value);
    }

    public Book_Deleter memoGe(String value) {
        return where(schema.memo, ">=", value);
    }

    /**
     * purchaseDate follows the timestamp pattern of finishReadDate: values are serialized before
     * binding, null checks bind nothing.
     */
    public Book_Deleter purchaseDateIsNull() {
        return where(schema.purchaseDate, " IS NULL");
    }

    public Book_Deleter purchaseDateIsNotNull() {
        return where(schema.purchaseDate, " IS NOT NULL");
    }

    /**
     * Equality on the serialized purchase date; two Timestamps that serialize to the same value
     * are treated as equal here even if the Java objects differ.
     */
    public Book_Deleter purchaseDateEq(java.sql.Timestamp value) {
        return where(schema.purchaseDate, "=", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter purchaseDateNotEq(java.sql.Timestamp value) {
        return where(schema.purchaseDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * Each element of the collection goes through NTimestampAdapter.serialize, so the list holds
     * serialized values rather than Timestamp objects.
     */
    public Book_Deleter purchaseDateIn(Collection<java.sql.Timestamp> values) {
        return in(false, schema.purchaseDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public Book_Deleter purchaseDateNotIn(Collection<java.sql.Timestamp> values) {
        return in(true, schema.purchaseDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public final Book_Deleter purchaseDateIn(java.sql.Timestamp... values) {
        return purchaseDateIn(Arrays.asList(values));
    }

    public final Book_Deleter purchaseDateNotIn(java.sql.Timestamp... values) {
        return purchaseDateNotIn(Arrays.asList(values));
    }

    /**
     * Together with purchaseDateGe this forms a half-open window:
     * purchaseDateGe(a).purchaseDateLt(b) deletes rows from a inclusive up to b exclusive, so
     * back-to-back windows sharing b put no row in both.
     */
    public Book_Deleter purchaseDateLt(java.sql.Timestamp value) {
        return where(schema.purchaseDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter purchaseDateLe(java.sql.Timestamp value) {
        return where(schema.purchaseDate, "<=", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter purchaseDateGt(java.sql.Timestamp value) {
        return where(schema.purchaseDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter purchaseDateGe(java.sql.Timestamp value) {
        return where(schema.purchaseDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * rakutenUrl is a String column; its conditions bind the text as given.
     */
    public Book_Deleter rakutenUrlIsNull() {
        return where(schema.rakutenUrl, " IS NULL");
    }

    public Book_Deleter rakutenUrlIsNotNull() {
        return where(schema.rakutenUrl, " IS NOT NULL");
    }

    /**
     * Matches the exact stored string, so a trailing slash or different letter case counts as a
     * different value under a binary collation.
     */
    public Book_Deleter rakutenUrlEq(String value) {
        return where(schema.rakutenUrl, "=", value);
    }

    public Book_Deleter rakutenUrlNotEq(String value) {
        return where(schema.rakutenUrl, "<>", value);
    }

    public Book_Deleter rakutenUrlIn(Collection<String> values) {
        return in(false, schema.rakutenUrl, values);
    }

    public Book_Deleter rakutenUrlNotIn(Collection<String> values) {
        return in(true, schema.rakutenUrl, values);
    }

    public final Book_Deleter rakutenUrlIn(String... values) {
        return rakutenUrlIn(Arrays.asList(values));
    }

    public final Book_Deleter rakutenUrlNotIn(String... values) {
        return rakutenUrlNotIn(Arrays.asList(values));
    }

    public Book_Deleter rakutenUrlLt(String value) {
        return where(schema.rakutenUrl, "<", value);
    }

    public Book_Deleter rakutenUrlLe(String value) {
        return where(schema.rakutenUrl, "<=", value);
    }

    public Book_Deleter rakutenUrlGt(String value) {
        return where(schema.rakutenUrl, ">", value);
    }

    public Book_Deleter rakutenUrlGe(String value) {
        return where(schema.rakutenUrl, ">=", value);
    }

    /**
     * readState holds Integer values and, like didSync, also offers a BETWEEN condition.
     */
    public Book_Deleter readStateIsNull() {
        return where(schema.readState, " IS NULL");
    }

    public Book_Deleter readStateIsNotNull() {
        return where(schema.readState, " IS NOT NULL");
    }

    /**
     * readStateEq(null) binds NULL and matches nothing; readStateIsNull covers unset rows.
     */
    public Book_Deleter readStateEq(Integer value) {
        return where(schema.readState, "=", value);
    }

    public Book_Deleter readStateNotEq(Integer value) {
        return where(schema.readState, "<>", value);
    }

    /**
     * readStateIn(Arrays.asList(1, 2)) deletes rows whose state is 1 or 2; duplicates in the
     * collection do not change which rows match.
     */
    public Book_Deleter readStateIn(Collection<Integer> values) {
        return in(false, schema.readState, values);
    }

    /**
     * NOT IN leaves NULL states untouched: with rows holding 1, 3 and NULL,
     * readStateNotIn(Arrays.asList(1, 2)) matches only the row holding 3.
     */
    public Book_Deleter readStateNotIn(Collection<Integer> values) {
        return in(true, schema.readState, values);
    }

    public final Book_Deleter readStateIn(Integer... values) {
        return readStateIn(Arrays.asList(values));
    }

    public final Book_Deleter readStateNotIn(Integer... values) {
        return readStateNotIn(Arrays.asList(values));
    }

    public Book_Deleter readStateLt(Integer value) {
        return where(schema.readState, "<", value);
    }

    public Book_Deleter readStateLe(Integer value) {
        return where(schema.readState, "<=", value);
    }

    public Book_Deleter readStateGt(Integer value) {
        return where(schema.readState, ">", value);
    }

    public Book_Deleter readStateGe(Integer value) {
        return where(schema.readState, ">=", value);
    }

    /**
     * Inclusive on both ends: readStateBetween(1, 3) covers 1, 2 and 3, the same rows as
     * readStateGe(1) chained with readStateLe(3).
     */
    public Book_Deleter readStateBetween(Integer start, Integer end) {
        return whereBetween(schema.readState, start, end);
    }

    /**
     * registerDate follows the same serialized-timestamp pattern as the other date columns.
     */
    public Book_Deleter registerDateIsNull() {
        return where(schema.registerDate, " IS NULL");
    }

    public Book_Deleter registerDateIsNotNull() {
        return where(schema.registerDate, " IS NOT NULL");
    }

    public Book_Deleter registerDateEq(java.sql.Timestamp value) {
        return where(schema.registerDate, "=", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter registerDateNotEq(java.sql.Timestamp value) {
        return where(schema.registerDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * Same per-element serialization as the other timestamp IN methods, here over registerDate.
     */
    public Book_Deleter registerDateIn(Collection<java.sql.Timestamp> values) {
        return in(false, schema.registerDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public Book_Deleter registerDateNotIn(Collection<java.sql.Timestamp> values) {
        return in(true, schema.registerDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public final Book_Deleter registerDateIn(java.sql.Timestamp... values) {
        return registerDateIn(Arrays.asList(values));
    }

    public final Book_Deleter registerDateNotIn(java.sql.Timestamp... values) {
        return registerDateNotIn(Arrays.asList(values));
    }

    /**
     * registerDateLt(t) reaches rows stored before t under the serialized order; a row stored with
     * exactly t needs registerDateLe.
     */
    public Book_Deleter registerDateLt(java.sql.Timestamp value) {
        return where(schema.registerDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter registerDateLe(java.sql.Timestamp value) {
        return where(schema.registerDate, "<=", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter registerDateGt(java.sql.Timestamp value) {
        return where(schema.registerDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter registerDateGe(java.sql.Timestamp value) {
        return where(schema.registerDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * releaseDate is a timestamp column, serialized on each value-taking condition.
     */
    public Book_Deleter releaseDateIsNull() {
        return where(schema.releaseDate, " IS NULL");
    }

    public Book_Deleter releaseDateIsNotNull() {
        return where(schema.releaseDate, " IS NOT NULL");
    }

    public Book_Deleter releaseDateEq(java.sql.Timestamp value) {
        return where(schema.releaseDate, "=", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter releaseDateNotEq(java.sql.Timestamp value) {
        return where(schema.releaseDate, "<>", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter releaseDateIn(Collection<java.sql.Timestamp> values) {
        return in(false, schema.releaseDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public Book_Deleter releaseDateNotIn(Collection<java.sql.Timestamp> values) {
        return in(true, schema.releaseDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public final Book_Deleter releaseDateIn(java.sql.Timestamp... values) {
        return releaseDateIn(Arrays.asList(values));
    }

    public final Book_Deleter releaseDateNotIn(java.sql.Timestamp... values) {
        return releaseDateNotIn(Arrays.asList(values));
    }

    /**
     * releaseDateLt and releaseDateGt with the same value both exclude that exact value; Le and Ge
     * include it.
     */
    public Book_Deleter releaseDateLt(java.sql.Timestamp value) {
        return where(schema.releaseDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter releaseDateLe(java.sql.Timestamp value) {
        return where(schema.releaseDate, "<=", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter releaseDateGt(java.sql.Timestamp value) {
        return where(schema.releaseDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter releaseDateGe(java.sql.Timestamp value) {
        return where(schema.releaseDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * review is free String text compared whole, like memo.
     */
    public Book_Deleter reviewIsNull() {
        return where(schema.review, " IS NULL");
    }

    public Book_Deleter reviewIsNotNull() {
        return where(schema.review, " IS NOT NULL");
    }

    public Book_Deleter reviewEq(String value) {
        return where(schema.review, "=", value);
    }

    public Book_Deleter reviewNotEq(String value) {
        return where(schema.review, "<>", value);
    }

    public Book_Deleter reviewIn(Collection<String> values) {
        return in(false, schema.review, values);
    }

    public Book_Deleter reviewNotIn(Collection<String> values) {
        return in(true, schema.review, values);
    }

    public final Book_Deleter reviewIn(String... values) {
        return reviewIn(Arrays.asList(values));
    }

    public final Book_Deleter reviewNotIn(String... values) {
        return reviewNotIn(Arrays.asList(values));
    }

    /**
     * Orderings on free text follow the collation: under a binary order reviewLt("b") matches text
     * starting with "a" and also text starting with an uppercase "Z", because uppercase letters
     * sort before lowercase.
     */
    public Book_Deleter reviewLt(String value) {
        return where(schema.review, "<", value);
    }

    public Book_Deleter reviewLe(String value) {
        return where(schema.review, "<=", value);
    }

    public Book_Deleter reviewGt(String value) {
        return where(schema.review, ">", value);
    }

    public Book_Deleter reviewGe(String value) {
        return where(schema.review, ">=", value);
    }

    /**
     * seriesName is a String column; seriesNameNew and normalizeSeriesNameNew further down are
     * separate columns with their own conditions.
     */
    public Book_Deleter seriesNameIsNull() {
        return where(schema.seriesName, " IS NULL");
    }

    public Book_Deleter seriesNameIsNotNull() {
        return where(schema.seriesName, " IS NOT NULL");
    }

    public Book_Deleter seriesNameEq(String value) {
        return where(schema.seriesName, "=", value);
    }

    public Book_Deleter seriesNameNotEq(String value) {
        return where(schema.seriesName, "<>", value);
    }

    public Book_Deleter seriesNameIn(Collection<String> values) {
        return in(false, schema.seriesName, values);
    }

    public Book_Deleter seriesNameNotIn(Collection<String> values) {
        return in(true, schema.seriesName, values);
    }

    public final Book_Deleter seriesNameIn(String... values) {
        return seriesNameIn(Arrays.asList(values));
    }

    public final Book_Deleter seriesNameNotIn(String... values) {
        return seriesNameNotIn(Arrays.asList(values));
    }

    public Book_Deleter seriesNameLt(String value) {
        return where(schema.seriesName, "<", value);
    }

    public Book_Deleter seriesNameLe(String value) {
        return where(schema.seriesName, "<=", value);
    }

    public Book_Deleter seriesNameGt(String value) {
        return where(schema.seriesName, ">", value);
    }

    public Book_Deleter seriesNameGe(String value) {
        return where(schema.seriesName, ">=", value);
    }

    /**
     * updateDate uses the same serialized comparisons as the other Timestamp columns.
     */
    public Book_Deleter updateDateIsNull() {
        return where(schema.updateDate, " IS NULL");
    }

    public Book_Deleter updateDateIsNotNull() {
        return where(schema.updateDate, " IS NOT NULL");
    }

    public Book_Deleter updateDateEq(java.sql.Timestamp value) {
        return where(schema.updateDate, "=", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter updateDateNotEq(java.sql.Timestamp value) {
        return where(schema.updateDate, "<>", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter updateDateIn(Collection<java.sql.Timestamp> values) {
        return in(false, schema.updateDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public Book_Deleter updateDateNotIn(Collection<java.sql.Timestamp> values) {
        return in(true, schema.updateDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public final Book_Deleter updateDateIn(java.sql.Timestamp... values) {
        return updateDateIn(Arrays.asList(values));
    }

    public final Book_Deleter updateDateNotIn(java.sql.Timestamp... values) {
        return updateDateNotIn(Arrays.asList(values));
    }

    /**
     * updateDateLt(cutoff) on its own reaches every row stored before the cutoff, whatever the
     * other columns hold; rows with a NULL updateDate are not included.
     */
    public Book_Deleter updateDateLt(java.sql.Timestamp value) {
        return where(schema.updateDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter updateDateLe(java.sql.Timestamp value) {
        return where(schema.updateDate, "<=", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter updateDateGt(java.sql.Timestamp value) {
        return where(schema.updateDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter updateDateGe(java.sql.Timestamp value) {
        return where(schema.updateDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * authorsNameKana is compared as plain String values.
     */
    public Book_Deleter authorsNameKanaIsNull() {
        return where(schema.authorsNameKana, " IS NULL");
    }

    public Book_Deleter authorsNameKanaIsNotNull() {
        return where(schema.authorsNameKana, " IS NOT NULL");
    }

    public Book_Deleter authorsNameKanaEq(String value) {
        return where(schema.authorsNameKana, "=", value);
    }

    public Book_Deleter authorsNameKanaNotEq(String value) {
        return where(schema.authorsNameKana, "<>", value);
    }

    public Book_Deleter authorsNameKanaIn(Collection<String> values) {
        return in(false, schema.authorsNameKana, values);
    }

    public Book_Deleter authorsNameKanaNotIn(Collection<String> values) {
        return in(true, schema.authorsNameKana, values);
    }

    public final Book_Deleter authorsNameKanaIn(String... values) {
        return authorsNameKanaIn(Arrays.asList(values));
    }

    public final Book_Deleter authorsNameKanaNotIn(String... values) {
        return authorsNameKanaNotIn(Arrays.asList(values));
    }

    /**
     * Lt, Le, Gt and Ge here order by the column's collation over the stored characters, which
     * decides where any particular script sorts.
     */
    public Book_Deleter authorsNameKanaLt(String value) {
        return where(schema.authorsNameKana, "<", value);
    }

    public Book_Deleter authorsNameKanaLe(String value) {
        return where(schema.authorsNameKana, "<=", value);
    }

    public Book_Deleter authorsNameKanaGt(String value) {
        return where(schema.authorsNameKana, ">", value);
    }

    public Book_Deleter authorsNameKanaGe(String value) {
        return where(schema.authorsNameKana, ">=", value);
    }

    /**
     * titleKana is a String column with the standard text condition set.
     */
    public Book_Deleter titleKanaIsNull() {
        return where(schema.titleKana, " IS NULL");
    }

    public Book_Deleter titleKanaIsNotNull() {
        return where(schema.titleKana, " IS NOT NULL");
    }

    public Book_Deleter titleKanaEq(String value) {
        return where(schema.titleKana, "=", value);
    }

    public Book_Deleter titleKanaNotEq(String value) {
        return where(schema.titleKana, "<>", value);
    }

    public Book_Deleter titleKanaIn(Collection<String> values) {
        return in(false, schema.titleKana, values);
    }

    public Book_Deleter titleKanaNotIn(Collection<String> values) {
        return in(true, schema.titleKana, values);
    }

    public final Book_Deleter titleKanaIn(String... values) {
        return titleKanaIn(Arrays.asList(values));
    }

    public final Book_Deleter titleKanaNotIn(String... values) {
        return titleKanaNotIn(Arrays.asList(values));
    }

    public Book_Deleter titleKanaLt(String value) {
        return where(schema.titleKana, "<", value);
    }

    public Book_Deleter titleKanaLe(String value) {
        return where(schema.titleKana, "<=", value);
    }

    public Book_Deleter titleKanaGt(String value) {
        return where(schema.titleKana, ">", value);
    }

    public Book_Deleter titleKanaGe(String value) {
        return where(schema.titleKana, ">=", value);
    }

    /**
     * publisher holds a reference to a Publisher row, so in this file it gets only null checks and
     * equality, by object or by raw id.
     */
    public Book_Deleter publisherIsNull() {
        return where(schema.publisher, " IS NULL");
    }

    public Book_Deleter publisherIsNotNull() {
        return where(schema.publisher, " IS NOT NULL");
    }

    /**
     * Reads publisher.id before building the condition, so a null Publisher throws
     * NullPointerException in Java before any SQL is formed; a Publisher with id 7 yields
     * publisher = 7.
     */
    public Book_Deleter publisherEq(Publisher publisher) {
        return where(schema.publisher, "=", publisher.id);
    }

    /**
     * Takes the id directly, so the Publisher object need not be loaded; the primitive long cannot
     * be null, and the condition matches what the object overload builds.
     */
    public Book_Deleter publisherEq(long relation_id) {
        return where(schema.publisher, "=", relation_id);
    }

    /**
     * jan values bind as Strings; leading zeros are preserved and ordering is textual.
     */
    public Book_Deleter janIsNull() {
        return where(schema.jan, " IS NULL");
    }

    public Book_Deleter janIsNotNull() {
        return where(schema.jan, " IS NOT NULL");
    }

    public Book_Deleter janEq(String value) {
        return where(schema.jan, "=", value);
    }

    public Book_Deleter janNotEq(String value) {
        return where(schema.jan, "<>", value);
    }

    public Book_Deleter janIn(Collection<String> values) {
        return in(false, schema.jan, values);
    }

    public Book_Deleter janNotIn(Collection<String> values) {
        return in(true, schema.jan, values);
    }

    public final Book_Deleter janIn(String... values) {
        return janIn(Arrays.asList(values));
    }

    public final Book_Deleter janNotIn(String... values) {
        return janNotIn(Arrays.asList(values));
    }

    /**
     * janLt("5") matches "49" and "0123" alike, because only the first differing character
     * decides.
     */
    public Book_Deleter janLt(String value) {
        return where(schema.jan, "<", value);
    }

    public Book_Deleter janLe(String value) {
        return where(schema.jan, "<=", value);
    }

    public Book_Deleter janGt(String value) {
        return where(schema.jan, ">", value);
    }

    public Book_Deleter janGe(String value) {
        return where(schema.jan, ">=", value);
    }

    /**
     * original is a String column with the same text condition set.
     */
    public Book_Deleter originalIsNull() {
        return where(schema.original, " IS NULL");
    }

    public Book_Deleter originalIsNotNull() {
        return where(schema.original, " IS NOT NULL");
    }

    public Book_Deleter originalEq(String value) {
        return where(schema.original, "=", value);
    }

    public Book_Deleter originalNotEq(String value) {
        return where(schema.original, "<>", value);
    }

    public Book_Deleter originalIn(Collection<String> values) {
        return in(false, schema.original, values);
    }

    public Book_Deleter originalNotIn(Collection<String> values) {
        return in(true, schema.original, values);
    }

    public final Book_Deleter originalIn(String... values) {
        return originalIn(Arrays.asList(values));
    }

    public final Book_Deleter originalNotIn(String... values) {
        return originalNotIn(Arrays.asList(values));
    }

    public Book_Deleter originalLt(String value) {
        return where(schema.original, "<", value);
    }

    public Book_Deleter originalLe(String value) {
        return where(schema.original, "<=", value);
    }

    public Book_Deleter originalGt(String value) {
        return where(schema.original, ">", value);
    }

    public Book_Deleter originalGe(String value) {
        return where(schema.original, ">=", value);
    }

    /**
     * new_book_fastest is an Integer column that, like didSync and readState, also offers BETWEEN.
     */
    public Book_Deleter new_book_fastestIsNull() {
        return where(schema.new_book_fastest, " IS NULL");
    }

    public Book_Deleter new_book_fastestIsNotNull() {
        return where(schema.new_book_fastest, " IS NOT NULL");
    }

    /**
     * Null binds as NULL and matches no row; new_book_fastestIsNull is the test for unset values.
     */
    public Book_Deleter new_book_fastestEq(Integer value) {
        return where(schema.new_book_fastest, "=", value);
    }

    public Book_Deleter new_book_fastestNotEq(Integer value) {
        return where(schema.new_book_fastest, "<>", value);
    }

    public Book_Deleter new_book_fastestIn(Collection<Integer> values) {
        return in(false, schema.new_book_fastest, values);
    }

    public Book_Deleter new_book_fastestNotIn(Collection<Integer> values) {
        return in(true, schema.new_book_fastest, values);
    }

    public final Book_Deleter new_book_fastestIn(Integer... values) {
        return new_book_fastestIn(Arrays.asList(values));
    }

    public final Book_Deleter new_book_fastestNotIn(Integer... values) {
        return new_book_fastestNotIn(Arrays.asList(values));
    }

    public Book_Deleter new_book_fastestLt(Integer value) {
        return where(schema.new_book_fastest, "<", value);
    }

    public Book_Deleter new_book_fastestLe(Integer value) {
        return where(schema.new_book_fastest, "<=", value);
    }

    public Book_Deleter new_book_fastestGt(Integer value) {
        return where(schema.new_book_fastest, ">", value);
    }

    public Book_Deleter new_book_fastestGe(Integer value) {
        return where(schema.new_book_fastest, ">=", value);
    }

    /**
     * Inclusive bounds: new_book_fastestBetween(0, 0) matches the same rows as
     * new_book_fastestEq(0).
     */
    public Book_Deleter new_book_fastestBetween(Integer start, Integer end) {
        return whereBetween(schema.new_book_fastest, start, end);
    }

    /**
     * share_flag is an Integer column with the full numeric set including BETWEEN.
     */
    public Book_Deleter share_flagIsNull() {
        return where(schema.share_flag, " IS NULL");
    }

    public Book_Deleter share_flagIsNotNull() {
        return where(schema.share_flag, " IS NOT NULL");
    }

    /**
     * share_flagEq(1) and share_flagNotEq(1) together still miss rows where share_flag is NULL;
     * share_flagIsNull covers those.
     */
    public Book_Deleter share_flagEq(Integer value) {
        return where(schema.share_flag, "=", value);
    }

    public Book_Deleter share_flagNotEq(Integer value) {
        return where(schema.share_flag, "<>", value);
    }

    public Book_Deleter share_flagIn(Collection<Integer> values) {
        return in(false, schema.share_flag, values);
    }

    public Book_Deleter share_flagNotIn(Collection<Integer> values) {
        return in(true, schema.share_flag, values);
    }

    public final Book_Deleter share_flagIn(Integer... values) {
        return share_flagIn(Arrays.asList(values));
    }

    public final Book_Deleter share_flagNotIn(Integer... values) {
        return share_flagNotIn(Arrays.asList(values));
    }

    public Book_Deleter share_flagLt(Integer value) {
        return where(schema.share_flag, "<", value);
    }

    public Book_Deleter share_flagLe(Integer value) {
        return where(schema.share_flag, "<=", value);
    }

    public Book_Deleter share_flagGt(Integer value) {
        return where(schema.share_flag, ">", value);
    }

    public Book_Deleter share_flagGe(Integer value) {
        return where(schema.share_flag, ">=", value);
    }

    /**
     * share_flagBetween(start, end) matches the same rows as share_flagGe(start) chained with
     * share_flagLe(end).
     */
    public Book_Deleter share_flagBetween(Integer start, Integer end) {
        return whereBetween(schema.share_flag, start, end);
    }

    /**
     * bookMemo is a separate String column from memo; each has its own conditions.
     */
    public Book_Deleter bookMemoIsNull() {
        return where(schema.bookMemo, " IS NULL");
    }

    public Book_Deleter bookMemoIsNotNull() {
        return where(schema.bookMemo, " IS NOT NULL");
    }

    public Book_Deleter bookMemoEq(String value) {
        return where(schema.bookMemo, "=", value);
    }

    public Book_Deleter bookMemoNotEq(String value) {
        return where(schema.bookMemo, "<>", value);
    }

    public Book_Deleter bookMemoIn(Collection<String> values) {
        return in(false, schema.bookMemo, values);
    }

    public Book_Deleter bookMemoNotIn(Collection<String> values) {
        return in(true, schema.bookMemo, values);
    }

    public final Book_Deleter bookMemoIn(String... values) {
        return bookMemoIn(Arrays.asList(values));
    }

    public final Book_Deleter bookMemoNotIn(String... values) {
        return bookMemoNotIn(Arrays.asList(values));
    }

    public Book_Deleter bookMemoLt(String value) {
        return where(schema.bookMemo, "<", value);
    }

    public Book_Deleter bookMemoLe(String value) {
        return where(schema.bookMemo, "<=", value);
    }

    public Book_Deleter bookMemoGt(String value) {
        return where(schema.bookMemo, ">", value);
    }

    public Book_Deleter bookMemoGe(String value) {
        return where(schema.bookMemo, ">=", value);
    }

    /**
     * normalizeName values bind exactly as passed; these methods apply no normalization of their
     * own.
     */
    public Book_Deleter normalizeNameIsNull() {
        return where(schema.normalizeName, " IS NULL");
    }

    public Book_Deleter normalizeNameIsNotNull() {
        return where(schema.normalizeName, " IS NOT NULL");
    }

    public Book_Deleter normalizeNameEq(String value) {
        return where(schema.normalizeName, "=", value);
    }

    public Book_Deleter normalizeNameNotEq(String value) {
        return where(schema.normalizeName, "<>", value);
    }

    public Book_Deleter normalizeNameIn(Collection<String> values) {
        return in(false, schema.normalizeName, values);
    }

    public Book_Deleter normalizeNameNotIn(Collection<String> values) {
        return in(true, schema.normalizeName, values);
    }

    public final Book_Deleter normalizeNameIn(String... values) {
        return normalizeNameIn(Arrays.asList(values));
    }

    public final Book_Deleter normalizeNameNotIn(String... values) {
        return normalizeNameNotIn(Arrays.asList(values));
    }

    public Book_Deleter normalizeNameLt(String value) {
        return where(schema.normalizeName, "<", value);
    }

    public Book_Deleter normalizeNameLe(String value) {
        return where(schema.normalizeName, "<=", value);
    }

    public Book_Deleter normalizeNameGt(String value) {
        return where(schema.normalizeName, ">", value);
    }

    public Book_Deleter normalizeNameGe(String value) {
        return where(schema.normalizeName, ">=", value);
    }

    /**
     * shopName is a String column with the text condition set.
     */
    public Book_Deleter shopNameIsNull() {
        return where(schema.shopName, " IS NULL");
    }

    public Book_Deleter shopNameIsNotNull() {
        return where(schema.shopName, " IS NOT NULL");
    }

    public Book_Deleter shopNameEq(String value) {
        return where(schema.shopName, "=", value);
    }

    public Book_Deleter shopNameNotEq(String value) {
        return where(schema.shopName, "<>", value);
    }

    public Book_Deleter shopNameIn(Collection<String> values) {
        return in(false, schema.shopName, values);
    }

    public Book_Deleter shopNameNotIn(Collection<String> values) {
        return in(true, schema.shopName, values);
    }

    public final Book_Deleter shopNameIn(String... values) {
        return shopNameIn(Arrays.asList(values));
    }

    public final Book_Deleter shopNameNotIn(String... values) {
        return shopNameNotIn(Arrays.asList(values));
    }

    public Book_Deleter shopNameLt(String value) {
        return where(schema.shopName, "<", value);
    }

    public Book_Deleter shopNameLe(String value) {
        return where(schema.shopName, "<=", value);
    }

    public Book_Deleter shopNameGt(String value) {
        return where(schema.shopName, ">", value);
    }

    public Book_Deleter shopNameGe(String value) {
        return where(schema.shopName, ">=", value);
    }

    /**
     * seriesNameNew is distinct from seriesName; filtering one leaves the other unconstrained.
     */
    public Book_Deleter seriesNameNewIsNull() {
        return where(schema.seriesNameNew, " IS NULL");
    }

    public Book_Deleter seriesNameNewIsNotNull() {
        return where(schema.seriesNameNew, " IS NOT NULL");
    }

    public Book_Deleter seriesNameNewEq(String value) {
        return where(schema.seriesNameNew, "=", value);
    }

    public Book_Deleter seriesNameNewNotEq(String value) {
        return where(schema.seriesNameNew, "<>", value);
    }

    public Book_Deleter seriesNameNewIn(Collection<String> values) {
        return in(false, schema.seriesNameNew, values);
    }

    public Book_Deleter seriesNameNewNotIn(Collection<String> values) {
        return in(true, schema.seriesNameNew, values);
    }

    public final Book_Deleter seriesNameNewIn(String... values) {
        return seriesNameNewIn(Arrays.asList(values));
    }

    public final Book_Deleter seriesNameNewNotIn(String... values) {
        return seriesNameNewNotIn(Arrays.asList(values));
    }

    public Book_Deleter seriesNameNewLt(String value) {
        return where(schema.seriesNameNew, "<", value);
    }

    public Book_Deleter seriesNameNewLe(String value) {
        return where(schema.seriesNameNew, "<=", value);
    }

    public Book_Deleter seriesNameNewGt(String value) {
        return where(schema.seriesNameNew, ">", value);
    }

    public Book_Deleter seriesNameNewGe(String value) {
        return where(schema.seriesNameNew, ">=", value);
    }

    /**
     * seller is a String column; the text operators apply unchanged.
     */
    public Book_Deleter sellerIsNull() {
        return where(schema.seller, " IS NULL");
    }

    public Book_Deleter sellerIsNotNull() {
        return where(schema.seller, " IS NOT NULL");
    }

    public Book_Deleter sellerEq(String value) {
        return where(schema.seller, "=", value);
    }

    public Book_Deleter sellerNotEq(String value) {
        return where(schema.seller, "<>", value);
    }

    public Book_Deleter sellerIn(Collection<String> values) {
        return in(false, schema.seller, values);
    }

    public Book_Deleter sellerNotIn(Collection<String> values) {
        return in(true, schema.seller, values);
    }

    public final Book_Deleter sellerIn(String... values) {
        return sellerIn(Arrays.asList(values));
    }

    public final Book_Deleter sellerNotIn(String... values) {
        return sellerNotIn(Arrays.asList(values));
    }

    public Book_Deleter sellerLt(String value) {
        return where(schema.seller, "<", value);
    }

    public Book_Deleter sellerLe(String value) {
        return where(schema.seller, "<=", value);
    }

    public Book_Deleter sellerGt(String value) {
        return where(schema.seller, ">", value);
    }

    public Book_Deleter sellerGe(String value) {
        return where(schema.seller, ">=", value);
    }

    /**
     * seriesNo is stored through String values, so ordering is textual: seriesNoLt("10") matches
     * "1" and "09" but not "9".
     */
    public Book_Deleter seriesNoIsNull() {
        return where(schema.seriesNo, " IS NULL");
    }

    public Book_Deleter seriesNoIsNotNull() {
        return where(schema.seriesNo, " IS NOT NULL");
    }

    /**
     * seriesNoEq("01") and seriesNoEq("1") are different conditions, since the values compare as
     * text.
     */
    public Book_Deleter seriesNoEq(String value) {
        return where(schema.seriesNo, "=", value);
    }

    public Book_Deleter seriesNoNotEq(String value) {
        return where(schema.seriesNo, "<>", value);
    }

    public Book_Deleter seriesNoIn(Collection<String> values) {
        return in(false, schema.seriesNo, values);
    }

    public Book_Deleter seriesNoNotIn(Collection<String> values) {
        return in(true, schema.seriesNo, values);
    }

    public final Book_Deleter seriesNoIn(String... values) {
        return seriesNoIn(Arrays.asList(values));
    }

    public final Book_Deleter seriesNoNotIn(String... values) {
        return seriesNoNotIn(Arrays.asList(values));
    }

    public Book_Deleter seriesNoLt(String value) {
        return where(schema.seriesNo, "<", value);
    }

    public Book_Deleter seriesNoLe(String value) {
        return where(schema.seriesNo, "<=", value);
    }

    public Book_Deleter seriesNoGt(String value) {
        return where(schema.seriesNo, ">", value);
    }

    public Book_Deleter seriesNoGe(String value) {
        return where(schema.seriesNo, ">=", value);
    }

    /**
     * seriesId values bind as Strings, even when they hold only digits.
     */
    public Book_Deleter seriesIdIsNull() {
        return where(schema.seriesId, " IS NULL");
    }

    public Book_Deleter seriesIdIsNotNull() {
        return where(schema.seriesId, " IS NOT NULL");
    }

    public Book_Deleter seriesIdEq(String value) {
        return where(schema.seriesId, "=", value);
    }

    public Book_Deleter seriesIdNotEq(String value) {
        return where(schema.seriesId, "<>", value);
    }

    public Book_Deleter seriesIdIn(Collection<String> values) {
        return in(false, schema.seriesId, values);
    }

    public Book_Deleter seriesIdNotIn(Collection<String> values) {
        return in(true, schema.seriesId, values);
    }

    public final Book_Deleter seriesIdIn(String... values) {
        return seriesIdIn(Arrays.asList(values));
    }

    public final Book_Deleter seriesIdNotIn(String... values) {
        return seriesIdNotIn(Arrays.asList(values));
    }

    public Book_Deleter seriesIdLt(String value) {
        return where(schema.seriesId, "<", value);
    }

    public Book_Deleter seriesIdLe(String value) {
        return where(schema.seriesId, "<=", value);
    }

    public Book_Deleter seriesIdGt(String value) {
        return where(schema.seriesId, ">", value);
    }

    public Book_Deleter seriesIdGe(String value) {
        return where(schema.seriesId, ">=", value);
    }

    /**
     * normalizeSeriesNameNew is a String column with the standard text conditions.
     */
    public Book_Deleter normalizeSeriesNameNewIsNull() {
        return where(schema.normalizeSeriesNameNew, " IS NULL");
    }

    public Book_Deleter normalizeSeriesNameNewIsNotNull() {
        return where(schema.normalizeSeriesNameNew, " IS NOT NULL");
    }

    public Book_Deleter normalizeSeriesNameNewEq(String value) {
        return where(schema.normalizeSeriesNameNew, "=", value);
    }

    public Book_Deleter normalizeSeriesNameNewNotEq(String value) {
        return where(schema.normalizeSeriesNameNew, "<>", value);
    }

    public Book_Deleter normalizeSeriesNameNewIn(Collection<String> values) {
        return in(false, schema.normalizeSeriesNameNew, values);
    }

    public Book_Deleter normalizeSeriesNameNewNotIn(Collection<String> values) {
        return in(true, schema.normalizeSeriesNameNew, values);
    }

    public final Book_Deleter normalizeSeriesNameNewIn(String... values) {
        return normalizeSeriesNameNewIn(Arrays.asList(values));
    }

    public final Book_Deleter normalizeSeriesNameNewNotIn(String... values) {
        return normalizeSeriesNameNewNotIn(Arrays.asList(values));
    }

    public Book_Deleter normalizeSeriesNameNewLt(String value) {
        return where(schema.normalizeSeriesNameNew, "<", value);
    }

    public Book_Deleter normalizeSeriesNameNewLe(String value) {
        return where(schema.normalizeSeriesNameNew, "<=", value);
    }

    public Book_Deleter normalizeSeriesNameNewGt(String value) {
        return where(schema.normalizeSeriesNameNew, ">", value);
    }

    public Book_Deleter normalizeSeriesNameNewGe(String value) {
        return where(schema.normalizeSeriesNameNew, ">=", value);
    }

    /**
     * normalizeSeller, like normalizeName, matches the value exactly as passed.
     */
    public Book_Deleter normalizeSellerIsNull() {
        return where(schema.normalizeSeller, " IS NULL");
    }

    public Book_Deleter normalizeSellerIsNotNull() {
        return where(schema.normalizeSeller, " IS NOT NULL");
    }

    public Book_Deleter normalizeSellerEq(String value) {
        return where(schema.normalizeSeller, "=", value);
    }

    public Book_Deleter normalizeSellerNotEq(String value) {
        return where(schema.normalizeSeller, "<>", value);
    }

    public Book_Deleter normalizeSellerIn(Collection<String> values) {
        return in(false, schema.normalizeSeller, values);
    }

    public Book_Deleter normalizeSellerNotIn(Collection<String> values) {
        return in(true, schema.normalizeSeller, values);
    }

    public final Book_Deleter normalizeSellerIn(String... values) {
        return normalizeSellerIn(Arrays.asList(values));
    }

    public final Book_Deleter normalizeSellerNotIn(String... values) {
        return normalizeSellerNotIn(Arrays.asList(values));
    }

    public Book_Deleter normalizeSellerLt(String value) {
        return where(schema.normalizeSeller, "<", value);
    }

    public Book_Deleter normalizeSellerLe(String value) {
        return where(schema.normalizeSeller, "<=", value);
    }

    public Book_Deleter normalizeSellerGt(String value) {
        return where(schema.normalizeSeller, ">", value);
    }

    public Book_Deleter normalizeSellerGe(String value) {
        return where(schema.normalizeSeller, ">=", value);
    }

    /**
     * finishReadSetDate is a separate timestamp column from finishReadDate and follows the same
     * serialization rule.
     */
    public Book_Deleter finishReadSetDateIsNull() {
        return where(schema.finishReadSetDate, " IS NULL");
    }

    public Book_Deleter finishReadSetDateIsNotNull() {
        return where(schema.finishReadSetDate, " IS NOT NULL");
    }

    public Book_Deleter finishReadSetDateEq(java.sql.Timestamp value) {
        return where(schema.finishReadSetDate, "=", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter finishReadSetDateNotEq(java.sql.Timestamp value) {
        return where(schema.finishReadSetDate, "<>", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter finishReadSetDateIn(Collection<java.sql.Timestamp> values) {
        return in(false, schema.finishReadSetDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public Book_Deleter finishReadSetDateNotIn(Collection<java.sql.Timestamp> values) {
        return in(true, schema.finishReadSetDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public final Book_Deleter finishReadSetDateIn(java.sql.Timestamp... values) {
        return finishReadSetDateIn(Arrays.asList(values));
    }

    public final Book_Deleter finishReadSetDateNotIn(java.sql.Timestamp... values) {
        return finishReadSetDateNotIn(Arrays.asList(values));
    }

    /**
     * An ordering never matches NULL, so finishReadSetDateLt(t) already excludes rows without a
     * date; chaining finishReadSetDateIsNotNull adds nothing to it.
     */
    public Book_Deleter finishReadSetDateLt(java.sql.Timestamp value) {
        return where(schema.finishReadSetDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter finishReadSetDateLe(java.sql.Timestamp value) {
        return where(schema.finishReadSetDate, "<=", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter finishReadSetDateGt(java.sql.Timestamp value) {
        return where(schema.finishReadSetDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Deleter finishReadSetDateGe(java.sql.Timestamp value) {
        return where(schema.finishReadSetDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * requestedKanaGenre holds Boolean values; its null checks separate unset rows from true and
     * false ones.
     */
    public Book_Deleter requestedKanaGenreIsNull() {
        return where(schema.requestedKanaGenre, " IS NULL");
    }

    public Book_Deleter requestedKanaGenreIsNotNull() {
        return where(schema.requestedKanaGenre, " IS NOT NULL");
    }

    /**
     * Equality on the bound Boolean; requestedKanaGenreEq(null) matches nothing, so unset rows
     * need requestedKanaGenreIsNull.
     */
    public Book_Deleter requestedKanaGenreEq(Boolean value) {
        return where(schema.requestedKanaGenre, "=", value);
    }

    /**
     * requestedKanaGenreNotEq(true) reaches rows holding false but not rows where the column is
     * NULL.
     */
    public Book_Deleter requestedKanaGenreNotEq(Boolean value) {
        return where(schema.requestedKanaGenre, "<>", value);
    }

    /**
     * With both true and false in the list this matches every non-null row; NULL rows still fall
     * outside IN.
     */
    public Book_Deleter requestedKanaGenreIn(Collection<Boolean> values) {
        return in(false, schema.requestedKanaGenre, values);
    }

    public Book_Deleter requestedKanaGenreNotIn(Collection<Boolean> values) {
        return in(true, schema.requestedKanaGenre, values);
    }

    public final Book_Deleter requestedKanaGenreIn(Boolean... values) {
        return requestedKanaGenreIn(Arrays.asList(values));
    }

    public final Book_Deleter requestedKanaGenreNotIn(Boolean... values) {
        return requestedKanaGenreNotIn(Arrays.asList(values));
    }

    /**
     * Orderings on a Boolean compare whatever stored value the Boolean binds as; the operator is
     * passed through unchanged.
     */
    public Book_Deleter requestedKanaGenreLt(Boolean value) {
        return where(schema.requestedKanaGenre, "<", value);
    }

    public Book_Deleter requestedKanaGenreLe(Boolean value) {
        return where(schema.requestedKanaGenre, "<=", value);
    }

    public Book_Deleter requestedKanaGenreGt(Boolean value) {
        return where(schema.requestedKanaGenre, ">", value);
    }

    public Book_Deleter requestedKanaGenreGe(Boolean value) {
        return where(schema.requestedKanaGenre, ">=", value);
    }


    /**
     * id takes a primitive long and has no null-check methods in this file, so each id condition
     * compares a concrete number.
     */
    public Book_Deleter idEq(long value) {
        return where(schema.id, "=", value);
    }

    public Book_Deleter idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    /**
     * idIn takes boxed Longs, since a Collection cannot hold primitives.
     */
    public Book_Deleter idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public Book_Deleter idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * Long... rather than long..., so Arrays.asList gives a List<Long>; a long[] would become a
     * one-element list holding the array itself.
     */
    public final Book_Deleter idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final Book_Deleter idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * Strict: idLt(100) matches 99 but not 100, while idLe(100) includes it.
     */
    public Book_Deleter idLt(long value) {
        return where(schema.id, "<", value);
    }

    public Book_Deleter idLe(long value) {
        return where(schema.id, "<=", value);
    }

    /**
     * idGt(n) with n set to the highest existing id matches no row.
     */
    public Book_Deleter idGt(long value) {
        return where(schema.id, ">", value);
    }

    public Book_Deleter idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * Inclusive on both ends: idBetween(10, 20) covers ids 10 through 20, eleven rows if every id
     * in that range exists; idBetween(20, 10) matches none.
     */
    public Book_Deleter idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }
}
