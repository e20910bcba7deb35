package jp.co.valvilio.readee.data.model;

import android.database.Cursor;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

/**
 * Selects {@link NewBook} models.
 */
public class NewBook_Selector extends Selector<NewBook, NewBook_Selector> {

    /**
     * The schema supplies every column object used below. It is fixed at construction and handed
     * on to every copy.
     */
    final NewBook_Schema schema;

    public NewBook_Selector(OrmaConnection conn, NewBook_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public NewBook_Selector(NewBook_Selector selector) {
        super(selector);
        // The copy takes its schema from the source selector, so conditions added afterwards use
        // the same column definitions.
        this.schema = selector.getSchema();
    }

    public NewBook_Selector(NewBook_Relation relation) {
        super(relation);
        // A selector made from a relation adopts that relation's schema, keeping both on the same
        // columns.
        this.schema = relation.getSchema();
    }

    @Override
    public NewBook_Selector clone() {
        // clone goes through the copy constructor, so the result is typed as NewBook_Selector and
        // carries this selector's schema.
        return new NewBook_Selector(this);
    }

    @Override
    public NewBook_Schema getSchema() {
        return schema;
    }

    /**
     * Adds the "{@code finishReadDate} is null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector finishReadDateIsNull() {
        // IS NULL binds no value. The operator text carries the whole test, which is why no
        // argument is passed.
        return where(schema.finishReadDate, " IS NULL");
    }

    /**
     * Adds the "{@code finishReadDate} is not null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector finishReadDateIsNotNull() {
        return where(schema.finishReadDate, " IS NOT NULL");
    }

    /**
     * Adds the "{@code finishReadDate} = value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector finishReadDateEq(java.sql.Timestamp value) {
        // The Timestamp is turned into its stored form by NTimestampAdapter before it is bound.
        // The equality test therefore runs on that serialized value inside SQL, not on the
        // Timestamp object, and only rows whose stored value serializes identically will match.
        return where(schema.finishReadDate, "=", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code finishReadDate} != value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector finishReadDateNotEq(java.sql.Timestamp value) {
        return where(schema.finishReadDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code finishReadDate in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector finishReadDateIn(Collection<java.sql.Timestamp> values) {
        // Each element is passed through the same adapter before it enters the IN list, so list
        // members are compared in the same form as finishReadDateEq uses. The leading false
        // selects IN rather than NOT IN.
        return in(false, schema.finishReadDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp v) {
                return NTimestampAdapter.serialize(v);
            }
        }
        );
    }

    /**
     * Adds the "{@code finishReadDate not in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector finishReadDateNotIn(Collection<java.sql.Timestamp> values) {
        // The leading true turns the same list building into NOT IN. Elements are still serialized
        // one by one through the adapter.
        return in(true, schema.finishReadDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp v) {
                return NTimestampAdapter.serialize(v);
            }
        }
        );
    }

    /**
     * A shorthand of {@link NewBook_Selector#finishReadDateIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector finishReadDateIn(java.sql.Timestamp... values) {
        // Arrays.asList wraps the varargs array without copying it. An explicit null array, as
        // opposed to no arguments, throws NullPointerException here before any condition is added.
        return finishReadDateIn(Arrays.asList(values));
    }

    /**
     * A shorthand of {@link NewBook_Selector#finishReadDateNotIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector finishReadDateNotIn(java.sql.Timestamp... values) {
        return finishReadDateNotIn(Arrays.asList(values));
    }

    /**
     * Adds the "{@code finishReadDate < value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector finishReadDateLt(java.sql.Timestamp value) {
        // Ordering comparisons also run on the serialized form. Lt, Le, Gt and Ge follow SQL's
        // ordering of that form, which matches time order only as far as the serialization
        // preserves it.
        return where(schema.finishReadDate, "<", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code finishReadDate <= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector finishReadDateLe(java.sql.Timestamp value) {
        return where(schema.finishReadDate, "<=", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code finishReadDate > value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector finishReadDateGt(java.sql.Timestamp value) {
        return where(schema.finishReadDate, ">", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code finishReadDate >= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector finishReadDateGe(java.sql.Timestamp value) {
        return where(schema.finishReadDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code releaseDate} is null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector releaseDateIsNull() {
        return where(schema.releaseDate, " IS NULL");
    }

    /**
     * Adds the "{@code releaseDate} is not null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector releaseDateIsNotNull() {
        return where(schema.releaseDate, " IS NOT NULL");
    }

    /**
     * Adds the "{@code releaseDate} = value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector releaseDateEq(java.sql.Timestamp value) {
        // The release date is compared in its serialized form, exactly like the other Timestamp
        // columns.
        return where(schema.releaseDate, "=", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code releaseDate} != value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector releaseDateNotEq(java.sql.Timestamp value) {
        return where(schema.releaseDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code releaseDate in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector releaseDateIn(Collection<java.sql.Timestamp> values) {
        // Every Timestamp in the collection is serialized before being placed in the IN list,
        // keeping it consistent with releaseDateEq.
        return in(false, schema.releaseDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp v) {
                return NTimestampAdapter.serialize(v);
            }
        }
        );
    }

    /**
     * Adds the "{@code releaseDate not in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector releaseDateNotIn(Collection<java.sql.Timestamp> values) {
        return in(true, schema.releaseDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp v) {
                return NTimestampAdapter.serialize(v);
            }
        }
        );
    }

    /**
     * A shorthand of {@link NewBook_Selector#releaseDateIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector releaseDateIn(java.sql.Timestamp... values) {
        // Same wrapping as the other shorthands. An explicit null array fails before releaseDateIn
        // runs.
        return releaseDateIn(Arrays.asList(values));
    }

    /**
     * A shorthand of {@link NewBook_Selector#releaseDateNotIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector releaseDateNotIn(java.sql.Timestamp... values) {
        return releaseDateNotIn(Arrays.asList(values));
    }

    /**
     * Adds the "{@code releaseDate < value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector releaseDateLt(java.sql.Timestamp value) {
        return where(schema.releaseDate, "<", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code releaseDate <= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector releaseDateLe(java.sql.Timestamp value) {
        return where(schema.releaseDate, "<=", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code releaseDate > value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector releaseDateGt(java.sql.Timestamp value) {
        return where(schema.releaseDate, ">", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code releaseDate >= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector releaseDateGe(java.sql.Timestamp value) {
        return where(schema.releaseDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code reviewCount} is null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector reviewCountIsNull() {
        return where(schema.reviewCount, " IS NULL");
    }

    /**
     * Adds the "{@code reviewCount} is not null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector reviewCountIsNotNull() {
        return where(schema.reviewCount, " IS NOT NULL");
    }

    /**
     * Adds the "{@code reviewCount} = value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector reviewCountEq(Integer value) {
        // In SQL no "=" comparison is ever true for a NULL column value, so rows without a count
        // are found only through reviewCountIsNull.
        return where(schema.reviewCount, "=", value);
    }

    /**
     * Adds the "{@code reviewCount} != value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector reviewCountNotEq(Integer value) {
        return where(schema.reviewCount, "<>", value);
    }

    /**
     * Adds the "{@code reviewCount in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector reviewCountIn(Collection<Integer> values) {
        // A NULL column value never matches an IN list, even one that contains null. Rows without
        // a count need reviewCountIsNull.
        return in(false, schema.reviewCount, values);
    }

    /**
     * Adds the "{@code reviewCount not in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector reviewCountNotIn(Collection<Integer> values) {
        // If the collection holds null, SQL's NOT IN yields NULL for every row and nothing
        // matches. Use reviewCountIsNotNull alongside it instead.
        return in(true, schema.reviewCount, values);
    }

    /**
     * A shorthand of {@link NewBook_Selector#reviewCountIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector reviewCountIn(Integer... values) {
        return reviewCountIn(Arrays.asList(values));
    }

    /**
     * A shorthand of {@link NewBook_Selector#reviewCountNotIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector reviewCountNotIn(Integer... values) {
        return reviewCountNotIn(Arrays.asList(values));
    }

    /**
     * Adds the "{@code reviewCount < value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector reviewCountLt(Integer value) {
        return where(schema.reviewCount, "<", value);
    }

    /**
     * Adds the "{@code reviewCount <= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector reviewCountLe(Integer value) {
        return where(schema.reviewCount, "<=", value);
    }

    /**
     * Adds the "{@code reviewCount > value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector reviewCountGt(Integer value) {
        return where(schema.reviewCount, ">", value);
    }

    /**
     * Adds the "{@code reviewCount >= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector reviewCountGe(Integer value) {
        return where(schema.reviewCount, ">=", value);
    }

    /**
     * Adds the "{@code reviewCount between (start AND end)}" condition to {@code WHERE} clause.
     *
     * @param minimum A minimum value used in comparison
     * @param maximum A maximum value used in comparison
     * @return this
     */
    public NewBook_Selector reviewCountBetween(Integer minimum, Integer maximum) {
        // Both bounds are inclusive, so reviewCountBetween(1, 1) acts like reviewCountEq(1).
        // Reversed bounds match nothing.
        return whereBetween(schema.reviewCount, minimum, maximum);
    }

    /**
     * Adds the "{@code subTitle} is null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector subTitleIsNull() {
        return where(schema.subTitle, " IS NULL");
    }

    /**
     * Adds the "{@code subTitle} is not null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector subTitleIsNotNull() {
        return where(schema.subTitle, " IS NOT NULL");
    }

    /**
     * Adds the "{@code subTitle} = value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector subTitleEq(String value) {
        return where(schema.subTitle, "=", value);
    }

    /**
     * Adds the "{@code subTitle} != value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector subTitleNotEq(String value) {
        return where(schema.subTitle, "<>", value);
    }

    /**
     * Adds the "{@code subTitle in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector subTitleIn(Collection<String> values) {
        return in(false, schema.subTitle, values);
    }

    /**
     * Adds the "{@code subTitle not in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector subTitleNotIn(Collection<String> values) {
        return in(true, schema.subTitle, values);
    }

    /**
     * A shorthand of {@link NewBook_Selector#subTitleIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector subTitleIn(String... values) {
        return subTitleIn(Arrays.asList(values));
    }

    /**
     * A shorthand of {@link NewBook_Selector#subTitleNotIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector subTitleNotIn(String... values) {
        return subTitleNotIn(Arrays.asList(values));
    }

    /**
     * Adds the "{@code subTitle < value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector subTitleLt(String value) {
        // Text comparison follows the column's SQL collation rather than Java's String.compareTo,
        // so the two orders can disagree.
        return where(schema.subTitle, "<", value);
    }

    /**
     * Adds the "{@code subTitle <= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector subTitleLe(String value) {
        return where(schema.subTitle, "<=", value);
    }

    /**
     * Adds the "{@code subTitle > value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector subTitleGt(String value) {
        return where(schema.subTitle, ">", value);
    }

    /**
     * Adds the "{@code subTitle >= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector subTitleGe(String value) {
        return where(schema.subTitle, ">=", value);
    }

    /**
     * Adds the "{@code updateDate} is null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector updateDateIsNull() {
        return where(schema.updateDate, " IS NULL");
    }

    /**
     * Adds the "{@code updateDate} is not null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector updateDateIsNotNull() {
        return where(schema.updateDate, " IS NOT NULL");
    }

    /**
     * Adds the "{@code updateDate} = value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector updateDateEq(java.sql.Timestamp value) {
        // updateDate is bound in serialized form, so a Timestamp that differs only in parts the
        // adapter drops would compare equal here.
        return where(schema.updateDate, "=", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code updateDate} != value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector updateDateNotEq(java.sql.Timestamp value) {
        return where(schema.updateDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code updateDate in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector updateDateIn(Collection<java.sql.Timestamp> values) {
        // The list members are serialized one by one, as in the other Timestamp IN conditions.
        return in(false, schema.updateDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp v) {
                return NTimestampAdapter.serialize(v);
            }
        }
        );
    }

    /**
     * Adds the "{@code updateDate not in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector updateDateNotIn(Collection<java.sql.Timestamp> values) {
        return in(true, schema.updateDate, values, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp v) {
                return NTimestampAdapter.serialize(v);
            }
        }
        );
    }

    /**
     * A shorthand of {@link NewBook_Selector#updateDateIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector updateDateIn(java.sql.Timestamp... values) {
        return updateDateIn(Arrays.asList(values));
    }

    /**
     * A shorthand of {@link NewBook_Selector#updateDateNotIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector updateDateNotIn(java.sql.Timestamp... values) {
        return updateDateNotIn(Arrays.asList(values));
    }

    /**
     * Adds the "{@code updateDate < value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector updateDateLt(java.sql.Timestamp value) {
        return where(schema.updateDate, "<", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code updateDate <= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector updateDateLe(java.sql.Timestamp value) {
        return where(schema.updateDate, "<=", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code updateDate > value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector updateDateGt(java.sql.Timestamp value) {
        return where(schema.updateDate, ">", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code updateDate >= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector updateDateGe(java.sql.Timestamp value) {
        return where(schema.updateDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * Adds the "{@code bookId} is null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector bookIdIsNull() {
        return where(schema.bookId, " IS NULL");
    }

    /**
     * Adds the "{@code bookId} is not null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector bookIdIsNotNull() {
        return where(schema.bookId, " IS NOT NULL");
    }

    /**
     * Adds the "{@code bookId} = value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector bookIdEq(String value) {
        return where(schema.bookId, "=", value);
    }

    /**
     * Adds the "{@code bookId} != value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector bookIdNotEq(String value) {
        return where(schema.bookId, "<>", value);
    }

    /**
     * Adds the "{@code bookId in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector bookIdIn(Collection<String> values) {
        return in(false, schema.bookId, values);
    }

    /**
     * Adds the "{@code bookId not in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector bookIdNotIn(Collection<String> values) {
        return in(true, schema.bookId, values);
    }

    /**
     * A shorthand of {@link NewBook_Selector#bookIdIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector bookIdIn(String... values) {
        return bookIdIn(Arrays.asList(values));
    }

    /**
     * A shorthand of {@link NewBook_Selector#bookIdNotIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector bookIdNotIn(String... values) {
        return bookIdNotIn(Arrays.asList(values));
    }

    /**
     * Adds the "{@code bookId < value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector bookIdLt(String value) {
        // bookId is compared as text, so bookIdLt("9") also matches "10", since strings compare
        // character by character rather than numerically.
        return where(schema.bookId, "<", value);
    }

    /**
     * Adds the "{@code bookId <= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector bookIdLe(String value) {
        return where(schema.bookId, "<=", value);
    }

    /**
     * Adds the "{@code bookId > value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector bookIdGt(String value) {
        return where(schema.bookId, ">", value);
    }

    /**
     * Adds the "{@code bookId >= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector bookIdGe(String value) {
        return where(schema.bookId, ">=", value);
    }

    /**
     * Adds the "{@code title} is null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector titleIsNull() {
        return where(schema.title, " IS NULL");
    }

    /**
     * Adds the "{@code title} is not null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector titleIsNotNull() {
        return where(schema.title, " IS NOT NULL");
    }

    /**
     * Adds the "{@code title} = value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector titleEq(String value) {
        return where(schema.title, "=", value);
    }

    /**
     * Adds the "{@code title} != value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector titleNotEq(String value) {
        return where(schema.title, "<>", value);
    }

    /**
     * Adds the "{@code title in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector titleIn(Collection<String> values) {
        return in(false, schema.title, values);
    }

    /**
     * Adds the "{@code title not in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector titleNotIn(Collection<String> values) {
        return in(true, schema.title, values);
    }

    /**
     * A shorthand of {@link NewBook_Selector#titleIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector titleIn(String... values) {
        return titleIn(Arrays.asList(values));
    }

    /**
     * A shorthand of {@link NewBook_Selector#titleNotIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector titleNotIn(String... values) {
        return titleNotIn(Arrays.asList(values));
    }

    /**
     * Adds the "{@code title < value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector titleLt(String value) {
        return where(schema.title, "<", value);
    }

    /**
     * Adds the "{@code title <= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector titleLe(String value) {
        return where(schema.title, "<=", value);
    }

    /**
     * Adds the "{@code title > value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector titleGt(String value) {
        return where(schema.title, ">", value);
    }

    /**
     * Adds the "{@code title >= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector titleGe(String value) {
        return where(schema.title, ">=", value);
    }

    /**
     * Adds the "{@code rating} is null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector ratingIsNull() {
        return where(schema.rating, " IS NULL");
    }

    /**
     * Adds the "{@code rating} is not null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector ratingIsNotNull() {
        return where(schema.rating, " IS NOT NULL");
    }

    /**
     * Adds the "{@code rating} = value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector ratingEq(Double value) {
        // Equality on a Double column is exact. A rating computed as 0.1 + 0.2 is
        // 0.30000000000000004 and will not equal 0.3, so a range such as ratingBetween is needed
        // to match computed values.
        return where(schema.rating, "=", value);
    }

    /**
     * Adds the "{@code rating} != value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector ratingNotEq(Double value) {
        return where(schema.rating, "<>", value);
    }

    /**
     * Adds the "{@code rating in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector ratingIn(Collection<Double> values) {
        return in(false, schema.rating, values);
    }

    /**
     * Adds the "{@code rating not in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector ratingNotIn(Collection<Double> values) {
        return in(true, schema.rating, values);
    }

    /**
     * A shorthand of {@link NewBook_Selector#ratingIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector ratingIn(Double... values) {
        return ratingIn(Arrays.asList(values));
    }

    /**
     * A shorthand of {@link NewBook_Selector#ratingNotIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector ratingNotIn(Double... values) {
        return ratingNotIn(Arrays.asList(values));
    }

    /**
     * Adds the "{@code rating < value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector ratingLt(Double value) {
        return where(schema.rating, "<", value);
    }

    /**
     * Adds the "{@code rating <= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector ratingLe(Double value) {
        return where(schema.rating, "<=", value);
    }

    /**
     * Adds the "{@code rating > value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector ratingGt(Double value) {
        return where(schema.rating, ">", value);
    }

    /**
     * Adds the "{@code rating >= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector ratingGe(Double value) {
        return where(schema.rating, ">=", value);
    }

    /**
     * Adds the "{@code rating between (start AND end)}" condition to {@code WHERE} clause.
     *
     * @param minimum A minimum value used in comparison
     * @param maximum A maximum value used in comparison
     * @return this
     */
    public NewBook_Selector ratingBetween(Double minimum, Double maximum) {
        // SQL BETWEEN includes both ends, so ratingBetween(3.0, 4.0) matches 3.0 and 4.0. With
        // minimum greater than maximum no row matches.
        return whereBetween(schema.rating, minimum, maximum);
    }

    /**
     * Adds the "{@code genreId} is null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector genreIdIsNull() {
        return where(schema.genreId, " IS NULL");
    }

    /**
     * Adds the "{@code genreId} is not null" condition to {@code WHERE} clause.
     *
     * @return this
     */
    public NewBook_Selector genreIdIsNotNull() {
        return where(schema.genreId, " IS NOT NULL");
    }

    /**
     * Adds the "{@code genreId} = value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector genreIdEq(String value) {
        // String equality in SQL is case-sensitive under the default binary collation, so "Abc"
        // does not match "abc".
        return where(schema.genreId, "=", value);
    }

    /**
     * Adds the "{@code genreId} != value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector genreIdNotEq(String value) {
        return where(schema.genreId, "<>", value);
    }

    /**
     * Adds the "{@code genreId in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector genreIdIn(Collection<String> values) {
        return in(false, schema.genreId, values);
    }

    /**
     * Adds the "{@code genreId not in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector genreIdNotIn(Collection<String> values) {
        return in(true, schema.genreId, values);
    }

    /**
     * A shorthand of {@link NewBook_Selector#genreIdIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector genreIdIn(String... values) {
        return genreIdIn(Arrays.asList(values));
    }

    /**
     * A shorthand of {@link NewBook_Selector#genreIdNotIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector genreIdNotIn(String... values) {
        return genreIdNotIn(Arrays.asList(values));
    }

    /**
     * Adds the "{@code genreId < value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector genreIdLt(String value) {
        // genreId values are strings, so range conditions follow text order. For example, "100"
        // sorts before "20".
        return where(schema.genreId, "<", value);
    }

    /**
     * Adds the "{@code genreId <= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector genreIdLe(String value) {
        return where(schema.genreId, "<=", value);
    }

    /**
     * Adds the "{@code genreId > value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector genreIdGt(String value) {
        return where(schema.genreId, ">", value);
    }

    /**
     * Adds the "{@code genreId >= value}" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector genreIdGe(String value) {
        return where(schema.genreId, ">=", value);
    }

    /**
     * Adds the "{@code id} = value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector idEq(long value) {
        // The id conditions take a primitive long, so no null can reach them, and this column has
        // no IsNull or IsNotNull variant here.
        return where(schema.id, "=", value);
    }

    /**
     * Adds the "{@code id} != value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    /**
     * Adds the "{@code id in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector idIn(Collection<Long> values) {
        // Unlike idEq, the list elements are boxed Long values.
        return in(false, schema.id, values);
    }

    /**
     * Adds the "{@code id not in (...)}" condition to {@code WHERE} clause.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    public NewBook_Selector idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * A shorthand of {@link NewBook_Selector#idIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector idIn(Long... values) {
        // The varargs array is wrapped, not copied, and a null array throws NullPointerException
        // here.
        return idIn(Arrays.asList(values));
    }

    /**
     * A shorthand of {@link NewBook_Selector#idNotIn(java.util.Collection)}.
     *
     * @param values A list of values for the IN statement
     * @return this
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Selector idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * Adds the "{@code id} < value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    /**
     * Adds the "{@code id} <= value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    /**
     * Adds the "{@code id} > value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    /**
     * Adds the "{@code id} >= value" condition to {@code WHERE} clause.
     *
     * @param value A value used in comparison
     * @return this
     */
    public NewBook_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * Adds the "{@code id} between start and end" condition to {@code WHERE} clause.
     *
     * @param start A minimum value used in comparison
     * @param end A maximum value used in comparison
     * @return this
     */
    public NewBook_Selector idBetween(long start, long end) {
        // start and end are inclusive and are primitive longs, so neither bound can be null.
        return whereBetween(schema.id, start, end);
    }

    /**
     * Adds ORDER BY "{@code finishReadDate} ASC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderByFinishReadDateAsc() {
        // Each call adds one sort key. In SQLite's ascending order NULL sorts before every other
        // value, so books without a finishReadDate come first here. The order follows the
        // serialized form, not the Timestamp itself.
        return orderBy(schema.finishReadDate.orderInAscending());
    }

    /**
     * Adds ORDER BY "{@code finishReadDate} DESC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderByFinishReadDateDesc() {
        // With DESC, rows whose finishReadDate is NULL come last.
        return orderBy(schema.finishReadDate.orderInDescending());
    }

    /**
     * Adds ORDER BY "{@code releaseDate} ASC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderByReleaseDateAsc() {
        // Release dates sort in their serialized form, with NULLs first in ascending order.
        return orderBy(schema.releaseDate.orderInAscending());
    }

    /**
     * Adds ORDER BY "{@code releaseDate} DESC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderByReleaseDateDesc() {
        return orderBy(schema.releaseDate.orderInDescending());
    }

    /**
     * Adds ORDER BY "{@code reviewCount} ASC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderByReviewCountAsc() {
        // NULL review counts sort before 0 in ascending order.
        return orderBy(schema.reviewCount.orderInAscending());
    }

    /**
     * Adds ORDER BY "{@code reviewCount} DESC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderByReviewCountDesc() {
        return orderBy(schema.reviewCount.orderInDescending());
    }

    /**
     * Adds ORDER BY "{@code subTitle} ASC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderBySubTitleAsc() {
        return orderBy(schema.subTitle.orderInAscending());
    }

    /**
     * Adds ORDER BY "{@code subTitle} DESC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderBySubTitleDesc() {
        return orderBy(schema.subTitle.orderInDescending());
    }

    /**
     * Adds ORDER BY "{@code updateDate} ASC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderByUpdateDateAsc() {
        return orderBy(schema.updateDate.orderInAscending());
    }

    /**
     * Adds ORDER BY "{@code updateDate} DESC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderByUpdateDateDesc() {
        return orderBy(schema.updateDate.orderInDescending());
    }

    /**
     * Adds ORDER BY "{@code bookId} ASC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderByBookIdAsc() {
        // bookId sorts as text, so "10" comes before "9".
        return orderBy(schema.bookId.orderInAscending());
    }

    /**
     * Adds ORDER BY "{@code bookId} DESC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderByBookIdDesc() {
        return orderBy(schema.bookId.orderInDescending());
    }

    /**
     * Adds ORDER BY "{@code title} ASC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderByTitleAsc() {
        return orderBy(schema.title.orderInAscending());
    }

    /**
     * Adds ORDER BY "{@code title} DESC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderByTitleDesc() {
        return orderBy(schema.title.orderInDescending());
    }

    /**
     * Adds ORDER BY "{@code rating} ASC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderByRatingAsc() {
        // NULL ratings come first in ascending order and last with orderByRatingDesc.
        return orderBy(schema.rating.orderInAscending());
    }

    /**
     * Adds ORDER BY "{@code rating} DESC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderByRatingDesc() {
        return orderBy(schema.rating.orderInDescending());
    }

    /**
     * Adds ORDER BY "{@code genreId} ASC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderByGenreIdAsc() {
        return orderBy(schema.genreId.orderInAscending());
    }

    /**
     * Adds ORDER BY "{@code genreId} DESC" clause to {@code SELECT} statement.
     *
     * @return this
     */
    public NewBook_Selector orderByGenreIdDesc() {
        return orderBy(schema.genreId.orderInDescending());
    }

    /**
     * Executes a {@code SELECT MIN(readState)} statement, returning the results.
     *
     * @return the MIN value
     */
    public Integer minByReadState() {
        // The statement selects this single aggregate column, so its value is always at index 0 of
        // the one result row.
        Cursor cursor = executeWithColumns(schema.readState.buildCallExpr("MIN"));
        try {
            // An aggregate without GROUP BY always produces exactly one row, which is why the
            // result of moveToFirst is not checked before reading index 0.
            cursor.moveToFirst();
            // MIN and MAX go through the column's own getFromCursor, so the result keeps the
            // column's Java type. The isNull check must come first. In SQLite an aggregate over no
            // rows, or over rows whose values are all NULL, still yields one row holding NULL, and
            // this method then returns null instead of reading it as a number.
            return cursor.isNull(0) ? null : schema.readState.getFromCursor(conn, cursor, 0);
        } finally {
            // Closing in finally releases the cursor even when moving, the null test or the value
            // conversion throws.
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT MAX(readState)} statement, returning the results.
     *
     * @return the MAX value
     */
    public Integer maxByReadState() {
        Cursor cursor = executeWithColumns(schema.readState.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.readState.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT SUM(readState)} statement, returning the results.
     *
     * @return the SUM value or null when no record found
     */
    public Long sumByReadState() {
        Cursor cursor = executeWithColumns(schema.readState.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            // SUM is read with getLong into a Long rather than through the Integer column reader,
            // so a total past the int range still fits. For example, two rows of 2,000,000,000
            // give 4,000,000,000. No matching rows, or only NULLs, give null rather than 0.
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT AVG(readState)} statement, returning the results.
     *
     * @return the AVG value or null when no record found
     */
    public Double avgByReadState() {
        Cursor cursor = executeWithColumns(schema.readState.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            // AVG is read as a double even though readState maps to Integer, so the fraction is
            // kept. For example, values 3 and 4 give 3.5, where an integer read would give 3. With
            // no rows the result is null, not 0.0.
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT MIN(reviewCount)} statement, returning the results.
     *
     * @return the MIN value
     */
    public Integer minByReviewCount() {
        Cursor cursor = executeWithColumns(schema.reviewCount.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            // Returns null both when no row matches and when every matched reviewCount is NULL,
            // because SQLite's MIN skips NULLs.
            return cursor.isNull(0) ? null : schema.reviewCount.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT MAX(reviewCount)} statement, returning the results.
     *
     * @return the MAX value
     */
    public Integer maxByReviewCount() {
        Cursor cursor = executeWithColumns(schema.reviewCount.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.reviewCount.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT SUM(reviewCount)} statement, returning the results.
     *
     * @return the SUM value or null when no record found
     */
    public Long sumByReviewCount() {
        Cursor cursor = executeWithColumns(schema.reviewCount.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            // Same as the readState sum. Review counts are added up in a Long, so totals above the
            // int range do not wrap, and an empty match gives null.
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT AVG(reviewCount)} statement, returning the results.
     *
     * @return the AVG value or null when no record found
     */
    public Double avgByReviewCount() {
        Cursor cursor = executeWithColumns(schema.reviewCount.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            // For example, counts 3 and 4 give 3.5. The double read keeps the half that an Integer
            // result would drop.
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT MIN(rating)} statement, returning the results.
     *
     * @return the MIN value
     */
    public Double minByRating() {
        Cursor cursor = executeWithColumns(schema.rating.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.rating.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT MAX(rating)} statement, returning the results.
     *
     * @return the MAX value
     */
    public Double maxByRating() {
        Cursor cursor = executeWithColumns(schema.rating.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.rating.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT SUM(rating)} statement, returning the results.
     *
     * @return the SUM value or null when no record found
     */
    public Double sumByRating() {
        Cursor cursor = executeWithColumns(schema.rating.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            // rating is a Double column, so its sum is read with getDouble. A null result still
            // means no rows or only NULL ratings, never zero.
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT AVG(rating)} statement, returning the results.
     *
     * @return the AVG value or null when no record found
     */
    public Double avgByRating() {
        Cursor cursor = executeWithColumns(schema.rating.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT MIN(reviewAverage)} statement, returning the results.
     *
     * @return the MIN value
     */
    public Double minByReviewAverage() {
        Cursor cursor = executeWithColumns(schema.reviewAverage.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            // The minimum is converted by the reviewAverage column reader, keeping its Double
            // type. Null means nothing to compare.
            return cursor.isNull(0) ? null : schema.reviewAverage.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT MAX(reviewAverage)} statement, returning the results.
     *
     * @return the MAX value
     */
    public Double maxByReviewAverage() {
        Cursor cursor = executeWithColumns(schema.reviewAverage.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.reviewAverage.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT SUM(reviewAverage)} statement, returning the results.
     *
     * @return the SUM value or null when no record found
     */
    public Double sumByReviewAverage() {
        Cursor cursor = executeWithColumns(schema.reviewAverage.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT AVG(reviewAverage)} statement, returning the results.
     *
     * @return the AVG value or null when no record found
     */
    public Double avgByReviewAverage() {
        Cursor cursor = executeWithColumns(schema.reviewAverage.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT MIN(price)} statement, returning the results.
     *
     * @return the MIN value
     */
    public Integer minByPrice() {
        Cursor cursor = executeWithColumns(schema.price.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            // Min and max price keep the column's Integer type. A NULL aggregate becomes null
            // rather than 0.
            return cursor.isNull(0) ? null : schema.price.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT MAX(price)} statement, returning the results.
     *
     * @return the MAX value
     */
    public Integer maxByPrice() {
        Cursor cursor = executeWithColumns(schema.price.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.price.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT SUM(price)} statement, returning the results.
     *
     * @return the SUM value or null when no record found
     */
    public Long sumByPrice() {
        Cursor cursor = executeWithColumns(schema.price.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            // Price totals are read as a Long for the same reason as the other integer sums. Three
            // prices of 1,000,000,000 give 3,000,000,000, which would not fit in an Integer.
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes a {@code SELECT AVG(price)} statement, returning the results.
     *
     * @return the AVG value or null when no record found
     */
    public Double avgByPrice() {
        Cursor cursor = executeWithColumns(schema.price.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            // The average of integer prices is fractional. For example, 100 and 101 give 100.5.
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }
}
