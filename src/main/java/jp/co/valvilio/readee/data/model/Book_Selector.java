/*
 * Builds filtered and sorted queries over the Book table on top of Orma's Selector, and runs MIN,
 * MAX, SUM and AVG over its numeric columns. Each filter method pairs one schema column with an
 * SQL operator and hands it to the inherited where, in or whereBetween. Each ordering method
 * passes the column's ascending or descending term to orderBy. Both kinds return the selector, so
 * calls can be chained into one query. Timestamp columns pass every argument through
 * NTimestampAdapter.serialize first, so their conditions compare against the serialized form kept
 * in the table. The aggregate methods run the query built so far with one computed column, read a
 * single value and close the cursor; all column references come from the schema field that every
 * constructor sets.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

/**
 * The second type argument makes inherited chaining methods such as where, in and orderBy return
 * Book_Selector, so column-specific calls can follow them without casts.
 */
public class Book_Selector extends Selector<Book, Book_Selector> {
	/**
	 * Column definitions used by every condition, ordering term and aggregate in this class; final
	 * and set exactly once in each constructor, and a copy made through either copying constructor
	 * reuses the same schema instance rather than building a new one.
	 */
	final Book_Schema schema;

	/**
	 * Starting point for a fresh query: the connection goes to Orma's Selector, which later runs
	 * the statement, and the schema supplies the column objects the filter methods refer to.
	 */
	public Book_Selector(OrmaConnection conn, Book_Schema schema) {
		super(conn);
		this.schema = schema;
	}

	/**
	 * Copy constructor behind clone; super(other) hands the existing selector to Orma's Selector,
	 * and the schema reference of other is taken over as is, so both selectors point at one
	 * Book_Schema.
	 */
	public Book_Selector(Book_Selector other) {
		super(other);
		this.schema = other.getSchema();
	}

	/**
	 * Builds a selector from a relation and takes the relation's schema, so conditions added here
	 * use the same column definitions the relation was created with.
	 */
	public Book_Selector(Book_Relation relation) {
		super(relation);
		this.schema = relation.getSchema();
	}

	@Override
	public Book_Selector clone() {
		return new Book_Selector(this);
	}

	@Override
	public Book_Schema getSchema() {
		return schema;
	}

	/**
	 * The null tests pass only an operator and bind no value; the leading space in the operator
	 * text keeps it apart from the column name in the clause that where builds.
	 */
	public Book_Selector bookIdIsNull() {
		return where(schema.bookId, " IS NULL");
	}

	public Book_Selector bookIdIsNotNull() {
		return where(schema.bookId, " IS NOT NULL");
	}

	/**
	 * Under SQL three-valued logic a row whose bookId is NULL never satisfies =, <> or the range
	 * tests, so rows with a missing value can only be reached through bookIdIsNull.
	 */
	public Book_Selector bookIdEq(java.lang.String value) {
		return where(schema.bookId, "=", value);
	}

	/**
	 * Not-equal also leaves out NULL rows: with stored values "a", "b" and NULL, bookIdNotEq("a")
	 * matches only the "b" row.
	 */
	public Book_Selector bookIdNotEq(java.lang.String value) {
		return where(schema.bookId, "<>", value);
	}

	/**
	 * The first argument of in selects the form: false builds an IN list and true a NOT IN list,
	 * which is the only difference between this method and bookIdNotIn.
	 */
	public Book_Selector bookIdIn(
			java.util.Collection<java.lang.String> values) {
		return in(false, schema.bookId, values);
	}

	/**
	 * NOT IN drops NULL rows for the same reason as <>: with stored values "a", "b" and NULL,
	 * bookIdNotIn(Arrays.asList("a")) returns only the "b" row.
	 */
	public Book_Selector bookIdNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.bookId, values);
	}

	/**
	 * The varargs form wraps its array with Arrays.asList, a fixed-size list backed by that array,
	 * and delegates to the collection overload; passing a null array reference makes Arrays.asList
	 * throw NullPointerException before any query is built.
	 */
	public final Book_Selector bookIdIn(java.lang.String... values) {
		return bookIdIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector bookIdNotIn(java.lang.String... values) {
		return bookIdNotIn(java.util.Arrays.asList(values));
	}

	/**
	 * String ranges compare text, not numbers: under SQLite's default BINARY collation
	 * bookIdLt("9") matches "10", because the first characters are compared first and '1' sorts
	 * before '9'.
	 */
	public Book_Selector bookIdLt(java.lang.String value) {
		return where(schema.bookId, "<", value);
	}

	/**
	 * Le adds equality to Lt: bookIdLe("b") matches "a" and "b" but neither "c" nor a NULL bookId.
	 */
	public Book_Selector bookIdLe(java.lang.String value) {
		return where(schema.bookId, "<=", value);
	}

	public Book_Selector bookIdGt(java.lang.String value) {
		return where(schema.bookId, ">", value);
	}

	public Book_Selector bookIdGe(java.lang.String value) {
		return where(schema.bookId, ">=", value);
	}

	/**
	 * didSync is an Integer column, so on top of the null, equality, list and range tests it also
	 * gets a Between form, which the String columns lack.
	 */
	public Book_Selector didSyncIsNull() {
		return where(schema.didSync, " IS NULL");
	}

	public Book_Selector didSyncIsNotNull() {
		return where(schema.didSync, " IS NOT NULL");
	}

	/**
	 * The boxed Integer is passed through to where as it is; the parameter type is what keeps
	 * String values away from this numeric column.
	 */
	public Book_Selector didSyncEq(java.lang.Integer value) {
		return where(schema.didSync, "=", value);
	}

	public Book_Selector didSyncNotEq(java.lang.Integer value) {
		return where(schema.didSync, "<>", value);
	}

	/**
	 * With Arrays.asList(0, 1) this keeps rows whose didSync is 0 or 1; a null element in the list
	 * never matches a NULL column, because IN compares each entry with =.
	 */
	public Book_Selector didSyncIn(
			java.util.Collection<java.lang.Integer> values) {
		return in(false, schema.didSync, values);
	}

	public Book_Selector didSyncNotIn(
			java.util.Collection<java.lang.Integer> values) {
		return in(true, schema.didSync, values);
	}

	public final Book_Selector didSyncIn(java.lang.Integer... values) {
		return didSyncIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector didSyncNotIn(java.lang.Integer... values) {
		return didSyncNotIn(java.util.Arrays.asList(values));
	}

	/**
	 * Numeric comparison, unlike the text ranges: didSyncLt(10) matches 9 but not 10, and never a
	 * NULL didSync.
	 */
	public Book_Selector didSyncLt(java.lang.Integer value) {
		return where(schema.didSync, "<", value);
	}

	public Book_Selector didSyncLe(java.lang.Integer value) {
		return where(schema.didSync, "<=", value);
	}

	public Book_Selector didSyncGt(java.lang.Integer value) {
		return where(schema.didSync, ">", value);
	}

	public Book_Selector didSyncGe(java.lang.Integer value) {
		return where(schema.didSync, ">=", value);
	}

	/**
	 * whereBetween sets an inclusive range as SQL BETWEEN does, lower bound first:
	 * didSyncBetween(0, 1) keeps rows holding 0 or 1, while didSyncBetween(1, 0) describes an
	 * empty range.
	 */
	public Book_Selector didSyncBetween(java.lang.Integer value1,
			java.lang.Integer value2) {
		return whereBetween(schema.didSync, value1, value2);
	}

	/**
	 * rating is a Double column; its methods follow the Integer pattern, including a Between form,
	 * with the bound values typed as Double.
	 */
	public Book_Selector ratingIsNull() {
		return where(schema.rating, " IS NULL");
	}

	public Book_Selector ratingIsNotNull() {
		return where(schema.rating, " IS NOT NULL");
	}

	/**
	 * Equality on floating-point values is exact: a stored result of 0.1 + 0.2, which is
	 * 0.30000000000000004, does not equal 0.3, so computed ratings are better matched with
	 * ratingBetween or the range methods.
	 */
	public Book_Selector ratingEq(java.lang.Double value) {
		return where(schema.rating, "=", value);
	}

	public Book_Selector ratingNotEq(java.lang.Double value) {
		return where(schema.rating, "<>", value);
	}

	/**
	 * The list is compared element by element with exact equality, so the same floating-point
	 * caveat as ratingEq applies to every entry.
	 */
	public Book_Selector ratingIn(java.util.Collection<java.lang.Double> values) {
		return in(false, schema.rating, values);
	}

	public Book_Selector ratingNotIn(
			java.util.Collection<java.lang.Double> values) {
		return in(true, schema.rating, values);
	}

	public final Book_Selector ratingIn(java.lang.Double... values) {
		return ratingIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector ratingNotIn(java.lang.Double... values) {
		return ratingNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector ratingLt(java.lang.Double value) {
		return where(schema.rating, "<", value);
	}

	public Book_Selector ratingLe(java.lang.Double value) {
		return where(schema.rating, "<=", value);
	}

	public Book_Selector ratingGt(java.lang.Double value) {
		return where(schema.rating, ">", value);
	}

	public Book_Selector ratingGe(java.lang.Double value) {
		return where(schema.rating, ">=", value);
	}

	/**
	 * ratingBetween(3.0, 4.5) keeps 3.0, 4.5 and every value between them; rows with a NULL rating
	 * fall outside any range.
	 */
	public Book_Selector ratingBetween(java.lang.Double value1,
			java.lang.Double value2) {
		return whereBetween(schema.rating, value1, value2);
	}

	/**
	 * The null tests on Timestamp columns need no conversion, since no value is bound; only the
	 * value-taking methods below go through NTimestampAdapter.
	 */
	public Book_Selector finishReadDateIsNull() {
		return where(schema.finishReadDate, " IS NULL");
	}

	public Book_Selector finishReadDateIsNotNull() {
		return where(schema.finishReadDate, " IS NOT NULL");
	}

	/**
	 * The Timestamp is serialized by NTimestampAdapter before it reaches where, so the comparison
	 * runs against the form stored in the column rather than against the Java object.
	 */
	public Book_Selector finishReadDateEq(java.sql.Timestamp value) {
		return where(schema.finishReadDate, "=",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector finishReadDateNotEq(java.sql.Timestamp value) {
		return where(schema.finishReadDate, "<>",
				NTimestampAdapter.serialize(value));
	}

	/**
	 * The Func1 converter hands each Timestamp of the collection to NTimestampAdapter.serialize,
	 * so the IN list holds the same stored form the single-value methods bind.
	 */
	public Book_Selector finishReadDateIn(
			java.util.Collection<java.sql.Timestamp> values) {

		return in(false, schema.finishReadDate, values,
				new rx.functions.Func1<java.sql.Timestamp, String>() {
					@Override
					public String call(java.sql.Timestamp p) {
						return NTimestampAdapter.serialize(p);
					}
				});

	}

	public Book_Selector finishReadDateNotIn(
			java.util.Collection<java.sql.Timestamp> values) {

		return in(true, schema.finishReadDate, values,
				new rx.functions.Func1<java.sql.Timestamp, String>() {
					@Override
					public String call(java.sql.Timestamp p) {
						return NTimestampAdapter.serialize(p);
					}
				});

	}

	/**
	 * Delegates to the collection overload above, so every element gets the same serialization.
	 */
	public final Book_Selector finishReadDateIn(java.sql.Timestamp... values) {
		return finishReadDateIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector finishReadDateNotIn(java.sql.Timestamp... values) {
		return finishReadDateNotIn(java.util.Arrays.asList(values));
	}

	/**
	 * Ranges on a timestamp column compare serialized values, so finishReadDateLt follows time
	 * order exactly as far as that serialized form sorts in time order.
	 */
	public Book_Selector finishReadDateLt(java.sql.Timestamp value) {
		return where(schema.finishReadDate, "<",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector finishReadDateLe(java.sql.Timestamp value) {
		return where(schema.finishReadDate, "<=",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector finishReadDateGt(java.sql.Timestamp value) {
		return where(schema.finishReadDate, ">",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector finishReadDateGe(java.sql.Timestamp value) {
		return where(schema.finishReadDate, ">=",
				NTimestampAdapter.serialize(value));
	}

	/**
	 * isbn is held as text, so its range methods compare character by character and not
	 * numerically.
	 */
	public Book_Selector isbnIsNull() {
		return where(schema.isbn, " IS NULL");
	}

	public Book_Selector isbnIsNotNull() {
		return where(schema.isbn, " IS NOT NULL");
	}

	/**
	 * Matching is exact text equality; a value stored with surrounding spaces or in another form
	 * does not match.
	 */
	public Book_Selector isbnEq(java.lang.String value) {
		return where(schema.isbn, "=", value);
	}

	public Book_Selector isbnNotEq(java.lang.String value) {
		return where(schema.isbn, "<>", value);
	}

	public Book_Selector isbnIn(java.util.Collection<java.lang.String> values) {
		return in(false, schema.isbn, values);
	}

	public Book_Selector isbnNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.isbn, values);
	}

	public final Book_Selector isbnIn(java.lang.String... values) {
		return isbnIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector isbnNotIn(java.lang.String... values) {
		return isbnNotIn(java.util.Arrays.asList(values));
	}

	/**
	 * Character order, not length, decides: isbnLt("5") matches "49" and also "100", since '1' and
	 * '4' both sort before '5'.
	 */
	public Book_Selector isbnLt(java.lang.String value) {
		return where(schema.isbn, "<", value);
	}

	public Book_Selector isbnLe(java.lang.String value) {
		return where(schema.isbn, "<=", value);
	}

	public Book_Selector isbnGt(java.lang.String value) {
		return where(schema.isbn, ">", value);
	}

	public Book_Selector isbnGe(java.lang.String value) {
		return where(schema.isbn, ">=", value);
	}

	/**
	 * itemNumber is a String column; the block below mirrors bookId operator for operator.
	 */
	public Book_Selector itemNumberIsNull() {
		return where(schema.itemNumber, " IS NULL");
	}

	public Book_Selector itemNumberIsNotNull() {
		return where(schema.itemNumber, " IS NOT NULL");
	}

	public Book_Selector itemNumberEq(java.lang.String value) {
		return where(schema.itemNumber, "=", value);
	}

	public Book_Selector itemNumberNotEq(java.lang.String value) {
		return where(schema.itemNumber, "<>", value);
	}

	public Book_Selector itemNumberIn(
			java.util.Collection<java.lang.String> values) {
		return in(false, schema.itemNumber, values);
	}

	public Book_Selector itemNumberNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.itemNumber, values);
	}

	public final Book_Selector itemNumberIn(java.lang.String... values) {
		return itemNumberIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector itemNumberNotIn(java.lang.String... values) {
		return itemNumberNotIn(java.util.Arrays.asList(values));
	}

	/**
	 * Text comparison again: itemNumberLt("2") matches "10", because '1' sorts before '2' under
	 * the default collation.
	 */
	public Book_Selector itemNumberLt(java.lang.String value) {
		return where(schema.itemNumber, "<", value);
	}

	public Book_Selector itemNumberLe(java.lang.String value) {
		return where(schema.itemNumber, "<=", value);
	}

	public Book_Selector itemNumberGt(java.lang.String value) {
		return where(schema.itemNumber, ">", value);
	}

	public Book_Selector itemNumberGe(java.lang.String value) {
		return where(schema.itemNumber, ">=", value);
	}

	/**
	 * memo has the full set of String methods, ranges included, all comparing raw text.
	 */
	public Book_Selector memoIsNull() {
		return where(schema.memo, " IS NULL");
	}

	public Book_Selector memoIsNotNull() {
		return where(schema.memo, " IS NOT NULL");
	}

	/**
	 * Whole-value equality only; there is no partial or pattern match in this class.
	 */
	public Book_Selector memoEq(java.lang.String value) {
		return where(schema.memo, "=", value);
	}

	public Book_Selector memoNotEq(java.lang.String value) {
		return where(schema.memo, "<>", value);
	}

	public Book_Selector memoIn(java.util.Collection<java.lang.String> values) {
		return in(false, schema.memo, values);
	}

	public Book_Selector memoNotIn(java.util.Collection<java.lang.String> values) {
		return in(true, schema.memo, values);
	}

	public final Book_Selector memoIn(java.lang.String... values) {
		return memoIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector memoNotIn(java.lang.String... values) {
		return memoNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector memoLt(java.lang.String value) {
		return where(schema.memo, "<", value);
	}

	public Book_Selector memoLe(java.lang.String value) {
		return where(schema.memo, "<=", value);
	}

	public Book_Selector memoGt(java.lang.String value) {
		return where(schema.memo, ">", value);
	}

	public Book_Selector memoGe(java.lang.String value) {
		return where(schema.memo, ">=", value);
	}

	/**
	 * Same serialized comparison as finishReadDate, applied to the purchaseDate column.
	 */
	public Book_Selector purchaseDateIsNull() {
		return where(schema.purchaseDate, " IS NULL");
	}

	public Book_Selector purchaseDateIsNotNull() {
		return where(schema.purchaseDate, " IS NOT NULL");
	}

	public Book_Selector purchaseDateEq(java.sql.Timestamp value) {
		return where(schema.purchaseDate, "=",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector purchaseDateNotEq(java.sql.Timestamp value) {
		return where(schema.purchaseDate, "<>",
				NTimestampAdapter.serialize(value));
	}

	/**
	 * Each Timestamp in the collection is serialized before the IN list is built, matching
	 * purchaseDateEq.
	 */
	public Book_Selector purchaseDateIn(
			java.util.Collection<java.sql.Timestamp> values) {

		return in(false, schema.purchaseDate, values,
				new rx.functions.Func1<java.sql.Timestamp, String>() {
					@Override
					public String call(java.sql.Timestamp p) {
						return NTimestampAdapter.serialize(p);
					}
				});

	}

	public Book_Selector purchaseDateNotIn(
			java.util.Collection<java.sql.Timestamp> values) {

		return in(true, schema.purchaseDate, values,
				new rx.functions.Func1<java.sql.Timestamp, String>() {
					@Override
					public String call(java.sql.Timestamp p) {
						return NTimestampAdapter.serialize(p);
					}
				});

	}

	public final Book_Selector purchaseDateIn(java.sql.Timestamp... values) {
		return purchaseDateIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector purchaseDateNotIn(java.sql.Timestamp... values) {
		return purchaseDateNotIn(java.util.Arrays.asList(values));
	}

	/**
	 * purchaseDateLt(t) and purchaseDateGe(t) together split the non-NULL rows into those before
	 * and those from t onward, in the order of the serialized values.
	 */
	public Book_Selector purchaseDateLt(java.sql.Timestamp value) {
		return where(schema.purchaseDate, "<",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector purchaseDateLe(java.sql.Timestamp value) {
		return where(schema.purchaseDate, "<=",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector purchaseDateGt(java.sql.Timestamp value) {
		return where(schema.purchaseDate, ">",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector purchaseDateGe(java.sql.Timestamp value) {
		return where(schema.purchaseDate, ">=",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector rakutenUrlIsNull() {
		return where(schema.rakutenUrl, " IS NULL");
	}

	public Book_Selector rakutenUrlIsNotNull() {
		return where(schema.rakutenUrl, " IS NOT NULL");
	}

	public Book_Selector rakutenUrlEq(java.lang.String value) {
		return where(schema.rakutenUrl, "=", value);
	}

	public Book_Selector rakutenUrlNotEq(java.lang.String value) {
		return where(schema.rakutenUrl, "<>", value);
	}

	public Book_Selector rakutenUrlIn(
			java.util.Collection<java.lang.String> values) {
		return in(false, schema.rakutenUrl, values);
	}

	public Book_Selector rakutenUrlNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.rakutenUrl, values);
	}

	public final Book_Selector rakutenUrlIn(java.lang.String... values) {
		return rakutenUrlIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector rakutenUrlNotIn(java.lang.String... values) {
		return rakutenUrlNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector rakutenUrlLt(java.lang.String value) {
		return where(schema.rakutenUrl, "<", value);
	}

	public Book_Selector rakutenUrlLe(java.lang.String value) {
		return where(schema.rakutenUrl, "<=", value);
	}

	public Book_Selector rakutenUrlGt(java.lang.String value) {
		return where(schema.rakutenUrl, ">", value);
	}

	public Book_Selector rakutenUrlGe(java.lang.String value) {
		return where(schema.rakutenUrl, ">=", value);
	}

	/**
	 * readState is an Integer column and gets the same method set as didSync, Between included.
	 */
	public Book_Selector readStateIsNull() {
		return where(schema.readState, " IS NULL");
	}

	public Book_Selector readStateIsNotNull() {
		return where(schema.readState, " IS NOT NULL");
	}

	public Book_Selector readStateEq(java.lang.Integer value) {
		return where(schema.readState, "=", value);
	}

	public Book_Selector readStateNotEq(java.lang.Integer value) {
		return where(schema.readState, "<>", value);
	}

	public Book_Selector readStateIn(
			java.util.Collection<java.lang.Integer> values) {
		return in(false, schema.readState, values);
	}

	public Book_Selector readStateNotIn(
			java.util.Collection<java.lang.Integer> values) {
		return in(true, schema.readState, values);
	}

	public final Book_Selector readStateIn(java.lang.Integer... values) {
		return readStateIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector readStateNotIn(java.lang.Integer... values) {
		return readStateNotIn(java.util.Arrays.asList(values));
	}

	/**
	 * Numeric ordering: readStateLt(2) matches 0 and 1 but not 2 or a NULL readState.
	 */
	public Book_Selector readStateLt(java.lang.Integer value) {
		return where(schema.readState, "<", value);
	}

	public Book_Selector readStateLe(java.lang.Integer value) {
		return where(schema.readState, "<=", value);
	}

	public Book_Selector readStateGt(java.lang.Integer value) {
		return where(schema.readState, ">", value);
	}

	public Book_Selector readStateGe(java.lang.Integer value) {
		return where(schema.readState, ">=", value);
	}

	/**
	 * Inclusive at both ends: readStateBetween(1, 2) keeps rows holding 1 or 2.
	 */
	public Book_Selector readStateBetween(java.lang.Integer value1,
			java.lang.Integer value2) {
		return whereBetween(schema.readState, value1, value2);
	}

	/**
	 * registerDate uses the Timestamp pattern: the null tests bind nothing, and the value-taking
	 * methods serialize first.
	 */
	public Book_Selector registerDateIsNull() {
		return where(schema.registerDate, " IS NULL");
	}

	public Book_Selector registerDateIsNotNull() {
		return where(schema.registerDate, " IS NOT NULL");
	}

	/**
	 * Equality on the serialized form means two Timestamps match only if NTimestampAdapter turns
	 * them into the same stored value.
	 */
	public Book_Selector registerDateEq(java.sql.Timestamp value) {
		return where(schema.registerDate, "=",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector registerDateNotEq(java.sql.Timestamp value) {
		return where(schema.registerDate, "<>",
				NTimestampAdapter.serialize(value));
	}

	/**
	 * The converter keeps the IN list in the same serialized form as registerDateEq.
	 */
	public Book_Selector registerDateIn(
			java.util.Collection<java.sql.Timestamp> values) {

		return in(false, schema.registerDate, values,
				new rx.functions.Func1<java.sql.Timestamp, String>() {
					@Override
					public String call(java.sql.Timestamp p) {
						return NTimestampAdapter.serialize(p);
					}
				});

	}

	public Book_Selector registerDateNotIn(
			java.util.Collection<java.sql.Timestamp> values) {

		return in(true, schema.registerDate, values,
				new rx.functions.Func1<java.sql.Timestamp, String>() {
					@Override
					public String call(java.sql.Timestamp p) {
						return NTimestampAdapter.serialize(p);
					}
				});

	}

	public final Book_Selector registerDateIn(java.sql.Timestamp... values) {
		return registerDateIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector registerDateNotIn(java.sql.Timestamp... values) {
		return registerDateNotIn(java.util.Arrays.asList(values));
	}

	/**
	 * The range sense follows the serialized form, as for the other timestamp columns.
	 */
	public Book_Selector registerDateLt(java.sql.Timestamp value) {
		return where(schema.registerDate, "<",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector registerDateLe(java.sql.Timestamp value) {
		return where(schema.registerDate, "<=",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector registerDateGt(java.sql.Timestamp value) {
		return where(schema.registerDate, ">",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector registerDateGe(java.sql.Timestamp value) {
		return where(schema.registerDate, ">=",
				NTimestampAdapter.serialize(value));
	}

	/**
	 * releaseDate follows the same Timestamp pattern as registerDate.
	 */
	public Book_Selector releaseDateIsNull() {
		return where(schema.releaseDate, " IS NULL");
	}

	public Book_Selector releaseDateIsNotNull() {
		return where(schema.releaseDate, " IS NOT NULL");
	}

	/**
	 * The argument is serialized before binding, so callers pass a Timestamp and never the stored
	 * form.
	 */
	public Book_Selector releaseDateEq(java.sql.Timestamp value) {
		return where(schema.releaseDate, "=",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector releaseDateNotEq(java.sql.Timestamp value) {
		return where(schema.releaseDate, "<>",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector releaseDateIn(
			java.util.Collection<java.sql.Timestamp> values) {

		return in(false, schema.releaseDate, values,
				new rx.functions.Func1<java.sql.Timestamp, String>() {
					@Override
					public String call(java.sql.Timestamp p) {
						return NTimestampAdapter.serialize(p);
					}
				});

	}

	public Book_Selector releaseDateNotIn(
			java.util.Collection<java.sql.Timestamp> values) {

		return in(true, schema.releaseDate, values,
				new rx.functions.Func1<java.sql.Timestamp, String>() {
					@Override
					public String call(java.sql.Timestamp p) {
						return NTimestampAdapter.serialize(p);
					}
				});

	}

	public final Book_Selector releaseDateIn(java.sql.Timestamp... values) {
		return releaseDateIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector releaseDateNotIn(java.sql.Timestamp... values) {
		return releaseDateNotIn(java.util.Arrays.asList(values));
	}

	/**
	 * releaseDateLt(t) keeps rows whose serialized releaseDate sorts before the serialized t; NULL
	 * release dates are left out.
	 */
	public Book_Selector releaseDateLt(java.sql.Timestamp value) {
		return where(schema.releaseDate, "<",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector releaseDateLe(java.sql.Timestamp value) {
		return where(schema.releaseDate, "<=",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector releaseDateGt(java.sql.Timestamp value) {
		return where(schema.releaseDate, ">",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector releaseDateGe(java.sql.Timestamp value) {
		return where(schema.releaseDate, ">=",
				NTimestampAdapter.serialize(value));
	}

	/**
	 * review is a free-text String column with the full method set.
	 */
	public Book_Selector reviewIsNull() {
		return where(schema.review, " IS NULL");
	}

	public Book_Selector reviewIsNotNull() {
		return where(schema.review, " IS NOT NULL");
	}

	/**
	 * Exact, case-sensitive equality under the default BINARY collation: reviewEq("Good") does not
	 * match "good".
	 */
	public Book_Selector reviewEq(java.lang.String value) {
		return where(schema.review, "=", value);
	}

	public Book_Selector reviewNotEq(java.lang.String value) {
		return where(schema.review, "<>", value);
	}

	public Book_Selector reviewIn(java.util.Collection<java.lang.String> values) {
		return in(false, schema.review, values);
	}

	public Book_Selector reviewNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.review, values);
	}

	public final Book_Selector reviewIn(java.lang.String... values) {
		return reviewIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector reviewNotIn(java.lang.String... values) {
		return reviewNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector reviewLt(java.lang.String value) {
		return where(schema.review, "<", value);
	}

	public Book_Selector reviewLe(java.lang.String value) {
		return where(schema.review, "<=", value);
	}

	public Book_Selector reviewGt(java.lang.String value) {
		return where(schema.review, ">", value);
	}

	public Book_Selector reviewGe(java.lang.String value) {
		return where(schema.review, ">=", value);
	}

	/**
	 * seriesName is a String column filtered by plain text comparison.
	 */
	public Book_Selector seriesNameIsNull() {
		return where(schema.seriesName, " IS NULL");
	}

	public Book_Selector seriesNameIsNotNull() {
		return where(schema.seriesName, " IS NOT NULL");
	}

	/**
	 * Only rows whose stored text is identical match; use seriesNameIsNull for rows without a
	 * value.
	 */
	public Book_Selector seriesNameEq(java.lang.String value) {
		return where(schema.seriesName, "=", value);
	}

	public Book_Selector seriesNameNotEq(java.lang.String value) {
		return where(schema.seriesName, "<>", value);
	}

	public Book_Selector seriesNameIn(
			java.util.Collection<java.lang.String> values) {
		return in(false, schema.seriesName, values);
	}

	public Book_Selector seriesNameNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.seriesName, values);
	}

	public final Book_Selector seriesNameIn(java.lang.String... values) {
		return seriesNameIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector seriesNameNotIn(java.lang.String... values) {
		return seriesNameNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector seriesNameLt(java.lang.String value) {
		return where(schema.seriesName, "<", value);
	}

	public Book_Selector seriesNameLe(java.lang.String value) {
		return where(schema.seriesName, "<=", value);
	}

	public Book_Selector seriesNameGt(java.lang.String value) {
		return where(schema.seriesName, ">", value);
	}

	public Book_Selector seriesNameGe(java.lang.String value) {
		return where(schema.seriesName, ">=", value);
	}

	/**
	 * updateDate uses the Timestamp pattern.
	 */
	public Book_Selector updateDateIsNull() {
		return where(schema.updateDate, " IS NULL");
	}

	public Book_Selector updateDateIsNotNull() {
		return where(schema.updateDate, " IS NOT NULL");
	}

	/**
	 * Serialized before binding, the same as every other timestamp equality in this class.
	 */
	public Book_Selector updateDateEq(java.sql.Timestamp value) {
		return where(schema.updateDate, "=", NTimestampAdapter.serialize(value));
	}

	public Book_Selector updateDateNotEq(java.sql.Timestamp value) {
		return where(schema.updateDate, "<>",
				NTimestampAdapter.serialize(value));
	}

	/**
	 * The converter serializes each element so the IN list matches the stored form.
	 */
	public Book_Selector updateDateIn(
			java.util.Collection<java.sql.Timestamp> values) {

		return in(false, schema.updateDate, values,
				new rx.functions.Func1<java.sql.Timestamp, String>() {
					@Override
					public String call(java.sql.Timestamp p) {
						return NTimestampAdapter.serialize(p);
					}
				});

	}

	public Book_Selector updateDateNotIn(
			java.util.Collection<java.sql.Timestamp> values) {

		return in(true, schema.updateDate, values,
				new rx.functions.Func1<java.sql.Timestamp, String>() {
					@Override
					public String call(java.sql.Timestamp p) {
						return NTimestampAdapter.serialize(p);
					}
				});

	}

	public final Book_Selector updateDateIn(java.sql.Timestamp... values) {
		return updateDateIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector updateDateNotIn(java.sql.Timestamp... values) {
		return updateDateNotIn(java.util.Arrays.asList(values));
	}

	/**
	 * Compares the serialized form; updateDateGt(t) keeps rows updated after t as far as the
	 * serialized values sort in time order.
	 */
	public Book_Selector updateDateLt(java.sql.Timestamp value) {
		return where(schema.updateDate, "<", NTimestampAdapter.serialize(value));
	}

	public Book_Selector updateDateLe(java.sql.Timestamp value) {
		return where(schema.updateDate, "<=",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector updateDateGt(java.sql.Timestamp value) {
		return where(schema.updateDate, ">", NTimestampAdapter.serialize(value));
	}

	public Book_Selector updateDateGe(java.sql.Timestamp value) {
		return where(schema.updateDate, ">=",
				NTimestampAdapter.serialize(value));
	}

	/**
	 * authorsNameKana is a String column with the full method set.
	 */
	public Book_Selector authorsNameKanaIsNull() {
		return where(schema.authorsNameKana, " IS NULL");
	}

	public Book_Selector authorsNameKanaIsNotNull() {
		return where(schema.authorsNameKana, " IS NOT NULL");
	}

	/**
	 * Equality is exact under the column's collation, so differently written forms of the same
	 * text count as different values.
	 */
	public Book_Selector authorsNameKanaEq(java.lang.String value) {
		return where(schema.authorsNameKana, "=", value);
	}

	public Book_Selector authorsNameKanaNotEq(java.lang.String value) {
		return where(schema.authorsNameKana, "<>", value);
	}

	public Book_Selector authorsNameKanaIn(
			java.util.Collection<java.lang.String> values) {
		return in(false, schema.authorsNameKana, values);
	}

	public Book_Selector authorsNameKanaNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.authorsNameKana, values);
	}

	public final Book_Selector authorsNameKanaIn(java.lang.String... values) {
		return authorsNameKanaIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector authorsNameKanaNotIn(java.lang.String... values) {
		return authorsNameKanaNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector authorsNameKanaLt(java.lang.String value) {
		return where(schema.authorsNameKana, "<", value);
	}

	public Book_Selector authorsNameKanaLe(java.lang.String value) {
		return where(schema.authorsNameKana, "<=", value);
	}

	public Book_Selector authorsNameKanaGt(java.lang.String value) {
		return where(schema.authorsNameKana, ">", value);
	}

	public Book_Selector authorsNameKanaGe(java.lang.String value) {
		return where(schema.authorsNameKana, ">=", value);
	}

	/**
	 * titleKana is a String column; its ranges compare text.
	 */
	public Book_Selector titleKanaIsNull() {
		return where(schema.titleKana, " IS NULL");
	}

	public Book_Selector titleKanaIsNotNull() {
		return where(schema.titleKana, " IS NOT NULL");
	}

	public Book_Selector titleKanaEq(java.lang.String value) {
		return where(schema.titleKana, "=", value);
	}

	public Book_Selector titleKanaNotEq(java.lang.String value) {
		return where(schema.titleKana, "<>", value);
	}

	public Book_Selector titleKanaIn(
			java.util.Collection<java.lang.String> values) {
		return in(false, schema.titleKana, values);
	}

	public Book_Selector titleKanaNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.titleKana, values);
	}

	public final Book_Selector titleKanaIn(java.lang.String... values) {
		return titleKanaIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector titleKanaNotIn(java.lang.String... values) {
		return titleKanaNotIn(java.util.Arrays.asList(values));
	}

	/**
	 * titleKanaLt compares stored text under the column's collation, so the sense of "less than"
	 * depends on how the text sorts, not on its length.
	 */
	public Book_Selector titleKanaLt(java.lang.String value) {
		return where(schema.titleKana, "<", value);
	}

	public Book_Selector titleKanaLe(java.lang.String value) {
		return where(schema.titleKana, "<=", value);
	}

	public Book_Selector titleKanaGt(java.lang.String value) {
		return where(schema.titleKana, ">", value);
	}

	public Book_Selector titleKanaGe(java.lang.String value) {
		return where(schema.titleKana, ">=", value);
	}

	/**
	 * publisher supports only null tests and equality in this class: no not-equal, list or range
	 * method exists for it.
	 */
	public Book_Selector publisherIsNull() {
		return where(schema.publisher, " IS NULL");
	}

	public Book_Selector publisherIsNotNull() {
		return where(schema.publisher, " IS NOT NULL");
	}

	/**
	 * Matches by the given Publisher's id field, so the argument must not be null; a null
	 * reference throws NullPointerException before where is called.
	 */
	public Book_Selector publisherEq(jp.co.valvilio.readee.data.model.Publisher value) {
		return where(schema.publisher, "=", value.id);
	}

	/**
	 * Binds the raw id directly, for callers that hold the id without loading the Publisher
	 * object.
	 */
	public Book_Selector publisherEq(long value) {
		return where(schema.publisher, "=", value);
	}

	/**
	 * jan is a String column; its ranges compare text, not numbers.
	 */
	public Book_Selector janIsNull() {
		return where(schema.jan, " IS NULL");
	}

	public Book_Selector janIsNotNull() {
		return where(schema.jan, " IS NOT NULL");
	}

	/**
	 * Exact text match: a value stored with leading zeros differs from one stored without them.
	 */
	public Book_Selector janEq(java.lang.String value) {
		return where(schema.jan, "=", value);
	}

	public Book_Selector janNotEq(java.lang.String value) {
		return where(schema.jan, "<>", value);
	}

	public Book_Selector janIn(java.util.Collection<java.lang.String> values) {
		return in(false, schema.jan, values);
	}

	public Book_Selector janNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.jan, values);
	}

	public final Book_Selector janIn(java.lang.String... values) {
		return janIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector janNotIn(java.lang.String... values) {
		return janNotIn(java.util.Arrays.asList(values));
	}

	/**
	 * janLt("5") matches "49" and "100" alike, since only character order counts.
	 */
	public Book_Selector janLt(java.lang.String value) {
		return where(schema.jan, "<", value);
	}

	public Book_Selector janLe(java.lang.String value) {
		return where(schema.jan, "<=", value);
	}

	public Book_Selector janGt(java.lang.String value) {
		return where(schema.jan, ">", value);
	}

	public Book_Selector janGe(java.lang.String value) {
		return where(schema.jan, ">=", value);
	}

	/**
	 * original is a String column with the full method set.
	 */
	public Book_Selector originalIsNull() {
		return where(schema.original, " IS NULL");
	}

	public Book_Selector originalIsNotNull() {
		return where(schema.original, " IS NOT NULL");
	}

	/**
	 * Rows with a NULL value never match here; use originalIsNull for those.
	 */
	public Book_Selector originalEq(java.lang.String value) {
		return where(schema.original, "=", value);
	}

	public Book_Selector originalNotEq(java.lang.String value) {
		return where(schema.original, "<>", value);
	}

	public Book_Selector originalIn(
			java.util.Collection<java.lang.String> values) {
		return in(false, schema.original, values);
	}

	public Book_Selector originalNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.original, values);
	}

	public final Book_Selector originalIn(java.lang.String... values) {
		return originalIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector originalNotIn(java.lang.String... values) {
		return originalNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector originalLt(java.lang.String value) {
		return where(schema.original, "<", value);
	}

	public Book_Selector originalLe(java.lang.String value) {
		return where(schema.original, "<=", value);
	}

	public Book_Selector originalGt(java.lang.String value) {
		return where(schema.original, ">", value);
	}

	public Book_Selector originalGe(java.lang.String value) {
		return where(schema.original, ">=", value);
	}

	/**
	 * new_book_fastest is an Integer column with the same method set as didSync.
	 */
	public Book_Selector new_book_fastestIsNull() {
		return where(schema.new_book_fastest, " IS NULL");
	}

	public Book_Selector new_book_fastestIsNotNull() {
		return where(schema.new_book_fastest, " IS NOT NULL");
	}

	/**
	 * Compares as a number; a NULL value never matches.
	 */
	public Book_Selector new_book_fastestEq(java.lang.Integer value) {
		return where(schema.new_book_fastest, "=", value);
	}

	public Book_Selector new_book_fastestNotEq(java.lang.Integer value) {
		return where(schema.new_book_fastest, "<>", value);
	}

	public Book_Selector new_book_fastestIn(
			java.util.Collection<java.lang.Integer> values) {
		return in(false, schema.new_book_fastest, values);
	}

	public Book_Selector new_book_fastestNotIn(
			java.util.Collection<java.lang.Integer> values) {
		return in(true, schema.new_book_fastest, values);
	}

	public final Book_Selector new_book_fastestIn(java.lang.Integer... values) {
		return new_book_fastestIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector new_book_fastestNotIn(java.lang.Integer... values) {
		return new_book_fastestNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector new_book_fastestLt(java.lang.Integer value) {
		return where(schema.new_book_fastest, "<", value);
	}

	public Book_Selector new_book_fastestLe(java.lang.Integer value) {
		return where(schema.new_book_fastest, "<=", value);
	}

	public Book_Selector new_book_fastestGt(java.lang.Integer value) {
		return where(schema.new_book_fastest, ">", value);
	}

	public Book_Selector new_book_fastestGe(java.lang.Integer value) {
		return where(schema.new_book_fastest, ">=", value);
	}

	/**
	 * Inclusive bounds: new_book_fastestBetween(0, 1) keeps rows holding 0 or 1.
	 */
	public Book_Selector new_book_fastestBetween(java.lang.Integer value1,
			java.lang.Integer value2) {
		return whereBetween(schema.new_book_fastest, value1, value2);
	}

	/**
	 * share_flag is an Integer column; equality, lists, ranges and Between all compare
	 * numerically.
	 */
	public Book_Selector share_flagIsNull() {
		return where(schema.share_flag, " IS NULL");
	}

	public Book_Selector share_flagIsNotNull() {
		return where(schema.share_flag, " IS NOT NULL");
	}

	/**
	 * share_flagEq(1) matches only rows holding exactly 1; rows with NULL need share_flagIsNull.
	 */
	public Book_Selector share_flagEq(java.lang.Integer value) {
		return where(schema.share_flag, "=", value);
	}

	public Book_Selector share_flagNotEq(java.lang.Integer value) {
		return where(schema.share_flag, "<>", value);
	}

	public Book_Selector share_flagIn(
			java.util.Collection<java.lang.Integer> values) {
		return in(false, schema.share_flag, values);
	}

	public Book_Selector share_flagNotIn(
			java.util.Collection<java.lang.Integer> values) {
		return in(true, schema.share_flag, values);
	}

	public final Book_Selector share_flagIn(java.lang.Integer... values) {
		return share_flagIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector share_flagNotIn(java.lang.Integer... values) {
		return share_flagNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector share_flagLt(java.lang.Integer value) {
		return where(schema.share_flag, "<", value);
	}

	public Book_Selector share_flagLe(java.lang.Integer value) {
		return where(schema.share_flag, "<=", value);
	}

	public Book_Selector share_flagGt(java.lang.Integer value) {
		return where(schema.share_flag, ">", value);
	}

	public Book_Selector share_flagGe(java.lang.Integer value) {
		return where(schema.share_flag, ">=", value);
	}

	/**
	 * share_flagBetween(0, 1) keeps both 0 and 1, as SQL BETWEEN includes its bounds.
	 */
	public Book_Selector share_flagBetween(java.lang.Integer value1,
			java.lang.Integer value2) {
		return whereBetween(schema.share_flag, value1, value2);
	}

	/**
	 * bookMemo is a String column, separate from memo, with its own full method set.
	 */
	public Book_Selector bookMemoIsNull() {
		return where(schema.bookMemo, " IS NULL");
	}

	public Book_Selector bookMemoIsNotNull() {
		return where(schema.bookMemo, " IS NOT NULL");
	}

	public Book_Selector bookMemoEq(java.lang.String value) {
		return where(schema.bookMemo, "=", value);
	}

	public Book_Selector bookMemoNotEq(java.lang.String value) {
		return where(schema.bookMemo, "<>", value);
	}

	public Book_Selector bookMemoIn(
			java.util.Collection<java.lang.String> values) {
		return in(false, schema.bookMemo, values);
	}

	public Book_Selector bookMemoNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.bookMemo, values);
	}

	public final Book_Selector bookMemoIn(java.lang.String... values) {
		return bookMemoIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector bookMemoNotIn(java.lang.String... values) {
		return bookMemoNotIn(java.util.Arrays.asList(values));
	}

	/**
	 * Text order decides: bookMemoLt("b") matches "a" and "abc" but not "b".
	 */
	public Book_Selector bookMemoLt(java.lang.String value) {
		return where(schema.bookMemo, "<", value);
	}

	public Book_Selector bookMemoLe(java.lang.String value) {
		return where(schema.bookMemo, "<=", value);
	}

	public Book_Selector bookMemoGt(java.lang.String value) {
		return where(schema.bookMemo, ">", value);
	}

	public Book_Selector bookMemoGe(java.lang.String value) {
		return where(schema.bookMemo, ">=", value);
	}

	/**
	 * normalizeName is a String column with the full method set.
	 */
	public Book_Selector normalizeNameIsNull() {
		return where(schema.normalizeName, " IS NULL");
	}

	public Book_Selector normalizeNameIsNotNull() {
		return where(schema.normalizeName, " IS NOT NULL");
	}

	/**
	 * Exact equality, so the argument has to be in the same form as the stored value to match.
	 */
	public Book_Selector normalizeNameEq(java.lang.String value) {
		return where(schema.normalizeName, "=", value);
	}

	public Book_Selector normalizeNameNotEq(java.lang.String value) {
		return where(schema.normalizeName, "<>", value);
	}

	public Book_Selector normalizeNameIn(
			java.util.Collection<java.lang.String> values) {
		return in(false, schema.normalizeName, values);
	}

	public Book_Selector normalizeNameNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.normalizeName, values);
	}

	public final Book_Selector normalizeNameIn(java.lang.String... values) {
		return normalizeNameIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector normalizeNameNotIn(java.lang.String... values) {
		return normalizeNameNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector normalizeNameLt(java.lang.String value) {
		return where(schema.normalizeName, "<", value);
	}

	public Book_Selector normalizeNameLe(java.lang.String value) {
		return where(schema.normalizeName, "<=", value);
	}

	public Book_Selector normalizeNameGt(java.lang.String value) {
		return where(schema.normalizeName, ">", value);
	}

	public Book_Selector normalizeNameGe(java.lang.String value) {
		return where(schema.normalizeName, ">=", value);
	}

	/**
	 * shopName is a String column compared as text.
	 */
	public Book_Selector shopNameIsNull() {
		return where(schema.shopName, " IS NULL");
	}

	public Book_Selector shopNameIsNotNull() {
		return where(schema.shopName, " IS NOT NULL");
	}

	/**
	 * Whole-value match only; shopNameEq never matches a NULL shopName.
	 */
	public Book_Selector shopNameEq(java.lang.String value) {
		return where(schema.shopName, "=", value);
	}

	public Book_Selector shopNameNotEq(java.lang.String value) {
		return where(schema.shopName, "<>", value);
	}

	public Book_Selector shopNameIn(
			java.util.Collection<java.lang.String> values) {
		return in(false, schema.shopName, values);
	}

	public Book_Selector shopNameNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.shopName, values);
	}

	public final Book_Selector shopNameIn(java.lang.String... values) {
		return shopNameIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector shopNameNotIn(java.lang.String... values) {
		return shopNameNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector shopNameLt(java.lang.String value) {
		return where(schema.shopName, "<", value);
	}

	public Book_Selector shopNameLe(java.lang.String value) {
		return where(schema.shopName, "<=", value);
	}

	public Book_Selector shopNameGt(java.lang.String value) {
		return where(schema.shopName, ">", value);
	}

	public Book_Selector shopNameGe(java.lang.String value) {
		return where(schema.shopName, ">=", value);
	}

	/**
	 * seriesNameNew is a String column, distinct from seriesName and filtered independently.
	 */
	public Book_Selector seriesNameNewIsNull() {
		return where(schema.seriesNameNew, " IS NULL");
	}

	public Book_Selector seriesNameNewIsNotNull() {
		return where(schema.seriesNameNew, " IS NOT NULL");
	}

	public Book_Selector seriesNameNewEq(java.lang.String value) {
		return where(schema.seriesNameNew, "=", value);
	}

	public Book_Selector seriesNameNewNotEq(java.lang.String value) {
		return where(schema.seriesNameNew, "<>", value);
	}

	public Book_Selector seriesNameNewIn(
			java.util.Collection<java.lang.String> values) {
		return in(false, schema.seriesNameNew, values);
	}

	public Book_Selector seriesNameNewNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.seriesNameNew, values);
	}

	public final Book_Selector seriesNameNewIn(java.lang.String... values) {
		return seriesNameNewIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector seriesNameNewNotIn(java.lang.String... values) {
		return seriesNameNewNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector seriesNameNewLt(java.lang.String value) {
		return where(schema.seriesNameNew, "<", value);
	}

	public Book_Selector seriesNameNewLe(java.lang.String value) {
		return where(schema.seriesNameNew, "<=", value);
	}

	public Book_Selector seriesNameNewGt(java.lang.String value) {
		return where(schema.seriesNameNew, ">", value);
	}

	public Book_Selector seriesNameNewGe(java.lang.String value) {
		return where(schema.seriesNameNew, ">=", value);
	}

	/**
	 * seller is a String column with the full method set.
	 */
	public Book_Selector sellerIsNull() {
		return where(schema.seller, " IS NULL");
	}

	public Book_Selector sellerIsNotNull() {
		return where(schema.seller, " IS NOT NULL");
	}

	public Book_Selector sellerEq(java.lang.String value) {
		return where(schema.seller, "=", value);
	}

	public Book_Selector sellerNotEq(java.lang.String value) {
		return where(schema.seller, "<>", value);
	}

	public Book_Selector sellerIn(
			java.util.Collection<java.lang.String> values) {
		return in(false, schema.seller, values);
	}

	public Book_Selector sellerNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.seller, values);
	}

	public final Book_Selector sellerIn(java.lang.String... values) {
		return sellerIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector sellerNotIn(java.lang.String... values) {
		return sellerNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector sellerLt(java.lang.String value) {
		return where(schema.seller, "<", value);
	}

	public Book_Selector sellerLe(java.lang.String value) {
		return where(schema.seller, "<=", value);
	}

	public Book_Selector sellerGt(java.lang.String value) {
		return where(schema.seller, ">", value);
	}

	public Book_Selector sellerGe(java.lang.String value) {
		return where(schema.seller, ">=", value);
	}

	/**
	 * seriesNo is stored as text, so its ranges and ordering are textual rather than numeric.
	 */
	public Book_Selector seriesNoIsNull() {
		return where(schema.seriesNo, " IS NULL");
	}

	public Book_Selector seriesNoIsNotNull() {
		return where(schema.seriesNo, " IS NOT NULL");
	}

	public Book_Selector seriesNoEq(java.lang.String value) {
		return where(schema.seriesNo, "=", value);
	}

	public Book_Selector seriesNoNotEq(java.lang.String value) {
		return where(schema.seriesNo, "<>", value);
	}

	public Book_Selector seriesNoIn(
			java.util.Collection<java.lang.String> values) {
		return in(false, schema.seriesNo, values);
	}

	public Book_Selector seriesNoNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.seriesNo, values);
	}

	public final Book_Selector seriesNoIn(java.lang.String... values) {
		return seriesNoIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector seriesNoNotIn(java.lang.String... values) {
		return seriesNoNotIn(java.util.Arrays.asList(values));
	}

	/**
	 * seriesNoLt("9") matches "10" and "2" alike, because '1' and '2' both sort before '9';
	 * numeric intent needs values of equal width.
	 */
	public Book_Selector seriesNoLt(java.lang.String value) {
		return where(schema.seriesNo, "<", value);
	}

	public Book_Selector seriesNoLe(java.lang.String value) {
		return where(schema.seriesNo, "<=", value);
	}

	public Book_Selector seriesNoGt(java.lang.String value) {
		return where(schema.seriesNo, ">", value);
	}

	public Book_Selector seriesNoGe(java.lang.String value) {
		return where(schema.seriesNo, ">=", value);
	}

	/**
	 * seriesId is a String column; equality and lists compare whole text values.
	 */
	public Book_Selector seriesIdIsNull() {
		return where(schema.seriesId, " IS NULL");
	}

	public Book_Selector seriesIdIsNotNull() {
		return where(schema.seriesId, " IS NOT NULL");
	}

	public Book_Selector seriesIdEq(java.lang.String value) {
		return where(schema.seriesId, "=", value);
	}

	public Book_Selector seriesIdNotEq(java.lang.String value) {
		return where(schema.seriesId, "<>", value);
	}

	public Book_Selector seriesIdIn(
			java.util.Collection<java.lang.String> values) {
		return in(false, schema.seriesId, values);
	}

	public Book_Selector seriesIdNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.seriesId, values);
	}

	public final Book_Selector seriesIdIn(java.lang.String... values) {
		return seriesIdIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector seriesIdNotIn(java.lang.String... values) {
		return seriesIdNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector seriesIdLt(java.lang.String value) {
		return where(schema.seriesId, "<", value);
	}

	public Book_Selector seriesIdLe(java.lang.String value) {
		return where(schema.seriesId, "<=", value);
	}

	public Book_Selector seriesIdGt(java.lang.String value) {
		return where(schema.seriesId, ">", value);
	}

	public Book_Selector seriesIdGe(java.lang.String value) {
		return where(schema.seriesId, ">=", value);
	}

	/**
	 * normalizeSeriesNameNew is a String column with the full method set.
	 */
	public Book_Selector normalizeSeriesNameNewIsNull() {
		return where(schema.normalizeSeriesNameNew, " IS NULL");
	}

	public Book_Selector normalizeSeriesNameNewIsNotNull() {
		return where(schema.normalizeSeriesNameNew, " IS NOT NULL");
	}

	public Book_Selector normalizeSeriesNameNewEq(java.lang.String value) {
		return where(schema.normalizeSeriesNameNew, "=", value);
	}

	public Book_Selector normalizeSeriesNameNewNotEq(java.lang.String value) {
		return where(schema.normalizeSeriesNameNew, "<>", value);
	}

	public Book_Selector normalizeSeriesNameNewIn(
			java.util.Collection<java.lang.String> values) {
		return in(false, schema.normalizeSeriesNameNew, values);
	}

	public Book_Selector normalizeSeriesNameNewNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.normalizeSeriesNameNew, values);
	}

	public final Book_Selector normalizeSeriesNameNewIn(java.lang.String... values) {
		return normalizeSeriesNameNewIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector normalizeSeriesNameNewNotIn(
			java.lang.String... values) {
		return normalizeSeriesNameNewNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector normalizeSeriesNameNewLt(java.lang.String value) {
		return where(schema.normalizeSeriesNameNew, "<", value);
	}

	public Book_Selector normalizeSeriesNameNewLe(java.lang.String value) {
		return where(schema.normalizeSeriesNameNew, "<=", value);
	}

	public Book_Selector normalizeSeriesNameNewGt(java.lang.String value) {
		return where(schema.normalizeSeriesNameNew, ">", value);
	}

	public Book_Selector normalizeSeriesNameNewGe(java.lang.String value) {
		return where(schema.normalizeSeriesNameNew, ">=", value);
	}

	/**
	 * normalizeSeller is a String column with the full method set.
	 */
	public Book_Selector normalizeSellerIsNull() {
		return where(schema.normalizeSeller, " IS NULL");
	}

	public Book_Selector normalizeSellerIsNotNull() {
		return where(schema.normalizeSeller, " IS NOT NULL");
	}

	public Book_Selector normalizeSellerEq(java.lang.String value) {
		return where(schema.normalizeSeller, "=", value);
	}

	public Book_Selector normalizeSellerNotEq(java.lang.String value) {
		return where(schema.normalizeSeller, "<>", value);
	}

	public Book_Selector normalizeSellerIn(
			java.util.Collection<java.lang.String> values) {
		return in(false, schema.normalizeSeller, values);
	}

	public Book_Selector normalizeSellerNotIn(
			java.util.Collection<java.lang.String> values) {
		return in(true, schema.normalizeSeller, values);
	}

	public final Book_Selector normalizeSellerIn(java.lang.String... values) {
		return normalizeSellerIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector normalizeSellerNotIn(java.lang.String... values) {
		return normalizeSellerNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector normalizeSellerLt(java.lang.String value) {
		return where(schema.normalizeSeller, "<", value);
	}

	public Book_Selector normalizeSellerLe(java.lang.String value) {
		return where(schema.normalizeSeller, "<=", value);
	}

	public Book_Selector normalizeSellerGt(java.lang.String value) {
		return where(schema.normalizeSeller, ">", value);
	}

	public Book_Selector normalizeSellerGe(java.lang.String value) {
		return where(schema.normalizeSeller, ">=", value);
	}

	/**
	 * finishReadSetDate uses the Timestamp pattern, separate from finishReadDate.
	 */
	public Book_Selector finishReadSetDateIsNull() {
		return where(schema.finishReadSetDate, " IS NULL");
	}

	public Book_Selector finishReadSetDateIsNotNull() {
		return where(schema.finishReadSetDate, " IS NOT NULL");
	}

	/**
	 * Serialized by NTimestampAdapter before binding, the same as finishReadDateEq.
	 */
	public Book_Selector finishReadSetDateEq(java.sql.Timestamp value) {
		return where(schema.finishReadSetDate, "=",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector finishReadSetDateNotEq(java.sql.Timestamp value) {
		return where(schema.finishReadSetDate, "<>",
				NTimestampAdapter.serialize(value));
	}

	/**
	 * Every element goes through the same serialization as finishReadSetDateEq.
	 */
	public Book_Selector finishReadSetDateIn(
			java.util.Collection<java.sql.Timestamp> values) {

		return in(false, schema.finishReadSetDate, values,
				new rx.functions.Func1<java.sql.Timestamp, String>() {
					@Override
					public String call(java.sql.Timestamp p) {
						return NTimestampAdapter.serialize(p);
					}
				});

	}

	public Book_Selector finishReadSetDateNotIn(
			java.util.Collection<java.sql.Timestamp> values) {

		return in(true, schema.finishReadSetDate, values,
				new rx.functions.Func1<java.sql.Timestamp, String>() {
					@Override
					public String call(java.sql.Timestamp p) {
						return NTimestampAdapter.serialize(p);
					}
				});

	}

	public final Book_Selector finishReadSetDateIn(java.sql.Timestamp... values) {
		return finishReadSetDateIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector finishReadSetDateNotIn(
			java.sql.Timestamp... values) {
		return finishReadSetDateNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector finishReadSetDateLt(java.sql.Timestamp value) {
		return where(schema.finishReadSetDate, "<",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector finishReadSetDateLe(java.sql.Timestamp value) {
		return where(schema.finishReadSetDate, "<=",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector finishReadSetDateGt(java.sql.Timestamp value) {
		return where(schema.finishReadSetDate, ">",
				NTimestampAdapter.serialize(value));
	}

	public Book_Selector finishReadSetDateGe(java.sql.Timestamp value) {
		return where(schema.finishReadSetDate, ">=",
				NTimestampAdapter.serialize(value));
	}

	/**
	 * requestedKanaGenre is a Boolean column; its methods take boxed Boolean values, so the null
	 * tests still apply.
	 */
	public Book_Selector requestedKanaGenreIsNull() {
		return where(schema.requestedKanaGenre, " IS NULL");
	}

	public Book_Selector requestedKanaGenreIsNotNull() {
		return where(schema.requestedKanaGenre, " IS NOT NULL");
	}

	/**
	 * The Boolean is handed to where as it is; rows with a NULL value match neither true nor
	 * false.
	 */
	public Book_Selector requestedKanaGenreEq(java.lang.Boolean value) {
		return where(schema.requestedKanaGenre, "=", value);
	}

	public Book_Selector requestedKanaGenreNotEq(java.lang.Boolean value) {
		return where(schema.requestedKanaGenre, "<>", value);
	}

	public Book_Selector requestedKanaGenreIn(
			java.util.Collection<java.lang.Boolean> values) {
		return in(false, schema.requestedKanaGenre, values);
	}

	public Book_Selector requestedKanaGenreNotIn(
			java.util.Collection<java.lang.Boolean> values) {
		return in(true, schema.requestedKanaGenre, values);
	}

	public final Book_Selector requestedKanaGenreIn(java.lang.Boolean... values) {
		return requestedKanaGenreIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector requestedKanaGenreNotIn(
			java.lang.Boolean... values) {
		return requestedKanaGenreNotIn(java.util.Arrays.asList(values));
	}

	/**
	 * The range methods exist for this column as for every other non-id column; their sense
	 * depends on how the Boolean values are stored.
	 */
	public Book_Selector requestedKanaGenreLt(java.lang.Boolean value) {
		return where(schema.requestedKanaGenre, "<", value);
	}

	public Book_Selector requestedKanaGenreLe(java.lang.Boolean value) {
		return where(schema.requestedKanaGenre, "<=", value);
	}

	public Book_Selector requestedKanaGenreGt(java.lang.Boolean value) {
		return where(schema.requestedKanaGenre, ">", value);
	}

	public Book_Selector requestedKanaGenreGe(java.lang.Boolean value) {
		return where(schema.requestedKanaGenre, ">=", value);
	}

	/**
	 * id takes a primitive long, so a null value cannot be passed, and no IsNull or IsNotNull
	 * methods exist for this column.
	 */
	public Book_Selector idEq(long value) {
		return where(schema.id, "=", value);
	}

	public Book_Selector idNotEq(long value) {
		return where(schema.id, "<>", value);
	}

	/**
	 * The list holds boxed Long values, while the single-value methods take primitive long.
	 */
	public Book_Selector idIn(java.util.Collection<java.lang.Long> values) {
		return in(false, schema.id, values);
	}

	public Book_Selector idNotIn(java.util.Collection<java.lang.Long> values) {
		return in(true, schema.id, values);
	}

	public final Book_Selector idIn(java.lang.Long... values) {
		return idIn(java.util.Arrays.asList(values));
	}

	public final Book_Selector idNotIn(java.lang.Long... values) {
		return idNotIn(java.util.Arrays.asList(values));
	}

	public Book_Selector idLt(long value) {
		return where(schema.id, "<", value);
	}

	public Book_Selector idLe(long value) {
		return where(schema.id, "<=", value);
	}

	public Book_Selector idGt(long value) {
		return where(schema.id, ">", value);
	}

	public Book_Selector idGe(long value) {
		return where(schema.id, ">=", value);
	}

	/**
	 * Inclusive id range: idBetween(10, 12) keeps ids 10, 11 and 12.
	 */
	public Book_Selector idBetween(long value1, long value2) {
		return whereBetween(schema.id, value1, value2);
	}

	/**
	 * Sorts by bookId as text; SQLite treats NULL as smaller than any value, so rows with a NULL
	 * bookId come first in ascending order.
	 */
	public Book_Selector orderByBookIdAsc() {
		return orderBy(schema.bookId.orderInAscending());
	}

	/**
	 * The reverse of the ascending term, so NULL bookIds move to the end.
	 */
	public Book_Selector orderByBookIdDesc() {
		return orderBy(schema.bookId.orderInDescending());
	}

	/**
	 * Numeric ascending order on didSync, with NULL rows first.
	 */
	public Book_Selector orderByDidSyncAsc() {
		return orderBy(schema.didSync.orderInAscending());
	}

	public Book_Selector orderByDidSyncDesc() {
		return orderBy(schema.didSync.orderInDescending());
	}

	/**
	 * Floating-point order on rating: 2.5 sorts before 10.0, unlike text ordering.
	 */
	public Book_Selector orderByRatingAsc() {
		return orderBy(schema.rating.orderInAscending());
	}

	public Book_Selector orderByRatingDesc() {
		return orderBy(schema.rating.orderInDescending());
	}

	/**
	 * Sorts by the serialized finishReadDate, so the order is chronological only as far as that
	 * stored form sorts chronologically.
	 */
	public Book_Selector orderByFinishReadDateAsc() {
		return orderBy(schema.finishReadDate.orderInAscending());
	}

	public Book_Selector orderByFinishReadDateDesc() {
		return orderBy(schema.finishReadDate.orderInDescending());
	}

	/**
	 * Text order: with isbn values "100" and "99", ascending puts "100" first.
	 */
	public Book_Selector orderByIsbnAsc() {
		return orderBy(schema.isbn.orderInAscending());
	}

	public Book_Selector orderByIsbnDesc() {
		return orderBy(schema.isbn.orderInDescending());
	}

	public Book_Selector orderByItemNumberAsc() {
		return orderBy(schema.itemNumber.orderInAscending());
	}

	public Book_Selector orderByItemNumberDesc() {
		return orderBy(schema.itemNumber.orderInDescending());
	}

	public Book_Selector orderByMemoAsc() {
		return orderBy(schema.memo.orderInAscending());
	}

	public Book_Selector orderByMemoDesc() {
		return orderBy(schema.memo.orderInDescending());
	}

	/**
	 * Orders by the stored, serialized purchaseDate.
	 */
	public Book_Selector orderByPurchaseDateAsc() {
		return orderBy(schema.purchaseDate.orderInAscending());
	}

	public Book_Selector orderByPurchaseDateDesc() {
		return orderBy(schema.purchaseDate.orderInDescending());
	}

	public Book_Selector orderByRakutenUrlAsc() {
		return orderBy(schema.rakutenUrl.orderInAscending());
	}

	public Book_Selector orderByRakutenUrlDesc() {
		return orderBy(schema.rakutenUrl.orderInDescending());
	}

	/**
	 * Numeric order on readState, NULLs first when ascending.
	 */
	public Book_Selector orderByReadStateAsc() {
		return orderBy(schema.readState.orderInAscending());
	}

	public Book_Selector orderByReadStateDesc() {
		return orderBy(schema.readState.orderInDescending());
	}

	public Book_Selector orderByRegisterDateAsc() {
		return orderBy(schema.registerDate.orderInAscending());
	}

	public Book_Selector orderByRegisterDateDesc() {
		return orderBy(schema.registerDate.orderInDescending());
	}

	public Book_Selector orderByReleaseDateAsc() {
		return orderBy(schema.releaseDate.orderInAscending());
	}

	public Book_Selector orderByReleaseDateDesc() {
		return orderBy(schema.releaseDate.orderInDescending());
	}

	public Book_Selector orderByReviewAsc() {
		return orderBy(schema.review.orderInAscending());
	}

	public Book_Selector orderByReviewDesc() {
		return orderBy(schema.review.orderInDescending());
	}

	public Book_Selector orderBySeriesNameAsc() {
		return orderBy(schema.seriesName.orderInAscending());
	}

	public Book_Selector orderBySeriesNameDesc() {
		return orderBy(schema.seriesName.orderInDescending());
	}

	/**
	 * Orders by the serialized updateDate, like the other timestamp orderings.
	 */
	public Book_Selector orderByUpdateDateAsc() {
		return orderBy(schema.updateDate.orderInAscending());
	}

	public Book_Selector orderByUpdateDateDesc() {
		return orderBy(schema.updateDate.orderInDescending());
	}

	public Book_Selector orderByAuthorsNameKanaAsc() {
		return orderBy(schema.authorsNameKana.orderInAscending());
	}

	public Book_Selector orderByAuthorsNameKanaDesc() {
		return orderBy(schema.authorsNameKana.orderInDescending());
	}

	public Book_Selector orderByTitleKanaAsc() {
		return orderBy(schema.titleKana.orderInAscending());
	}

	public Book_Selector orderByTitleKanaDesc() {
		return orderBy(schema.titleKana.orderInDescending());
	}

	/**
	 * Sorts on the stored publisher value, which publisherEq(long) shows to be the id, so the
	 * order follows ids and not names.
	 */
	public Book_Selector orderByPublisherAsc() {
		return orderBy(schema.publisher.orderInAscending());
	}

	public Book_Selector orderByPublisherDesc() {
		return orderBy(schema.publisher.orderInDescending());
	}

	public Book_Selector orderByJanAsc() {
		return orderBy(schema.jan.orderInAscending());
	}

	public Book_Selector orderByJanDesc() {
		return orderBy(schema.jan.orderInDescending());
	}

	public Book_Selector orderByOriginalAsc() {
		return orderBy(schema.original.orderInAscending());
	}

	public Book_Selector orderByOriginalDesc() {
		return orderBy(schema.original.orderInDescending());
	}

	public Book_Selector orderByNew_book_fastestAsc() {
		return orderBy(schema.new_book_fastest.orderInAscending());
	}

	public Book_Selector orderByNew_book_fastestDesc() {
		return orderBy(schema.new_book_fastest.orderInDescending());
	}

	public Book_Selector orderByShare_flagAsc() {
		return orderBy(schema.share_flag.orderInAscending());
	}

	public Book_Selector orderByShare_flagDesc() {
		return orderBy(schema.share_flag.orderInDescending());
	}

	public Book_Selector orderByBookMemoAsc() {
		return orderBy(schema.bookMemo.orderInAscending());
	}

	public Book_Selector orderByBookMemoDesc() {
		return orderBy(schema.bookMemo.orderInDescending());
	}

	public Book_Selector orderByNormalizeNameAsc() {
		return orderBy(schema.normalizeName.orderInAscending());
	}

	public Book_Selector orderByNormalizeNameDesc() {
		return orderBy(schema.normalizeName.orderInDescending());
	}

	public Book_Selector orderByShopNameAsc() {
		return orderBy(schema.shopName.orderInAscending());
	}

	public Book_Selector orderByShopNameDesc() {
		return orderBy(schema.shopName.orderInDescending());
	}

	public Book_Selector orderBySeriesNameNewAsc() {
		return orderBy(schema.seriesNameNew.orderInAscending());
	}

	public Book_Selector orderBySeriesNameNewDesc() {
		return orderBy(schema.seriesNameNew.orderInDescending());
	}

	public Book_Selector orderBySellerAsc() {
		return orderBy(schema.seller.orderInAscending());
	}

	public Book_Selector orderBySellerDesc() {
		return orderBy(schema.seller.orderInDescending());
	}

	/**
	 * Text ordering on seriesNo: ascending gives "1", "10", "2", which is not numeric order.
	 */
	public Book_Selector orderBySeriesNoAsc() {
		return orderBy(schema.seriesNo.orderInAscending());
	}

	public Book_Selector orderBySeriesNoDesc() {
		return orderBy(schema.seriesNo.orderInDescending());
	}

	public Book_Selector orderBySeriesIdAsc() {
		return orderBy(schema.seriesId.orderInAscending());
	}

	public Book_Selector orderBySeriesIdDesc() {
		return orderBy(schema.seriesId.orderInDescending());
	}

	public Book_Selector orderByNormalizeSeriesNameNewAsc() {
		return orderBy(schema.normalizeSeriesNameNew.orderInAscending());
	}

	public Book_Selector orderByNormalizeSeriesNameNewDesc() {
		return orderBy(schema.normalizeSeriesNameNew.orderInDescending());
	}

	public Book_Selector orderByNormalizeSellerAsc() {
		return orderBy(schema.normalizeSeller.orderInAscending());
	}

	public Book_Selector orderByNormalizeSellerDesc() {
		return orderBy(schema.normalizeSeller.orderInDescending());
	}

	public Book_Selector orderByFinishReadSetDateAsc() {
		return orderBy(schema.finishReadSetDate.orderInAscending());
	}

	public Book_Selector orderByFinishReadSetDateDesc() {
		return orderBy(schema.finishReadSetDate.orderInDescending());
	}

	/**
	 * Sorts by the stored Boolean values; rows with NULL come first in ascending order.
	 */
	public Book_Selector orderByRequestedKanaGenreAsc() {
		return orderBy(schema.requestedKanaGenre.orderInAscending());
	}

	public Book_Selector orderByRequestedKanaGenreDesc() {
		return orderBy(schema.requestedKanaGenre.orderInDescending());
	}

	/**
	 * Runs the query with the conditions set so far, selecting only the MIN call over didSync; an
	 * aggregate without grouping always returns exactly one row, even when no rows match.
	 */
	public java.lang.Integer minByDidSync() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.didSync.buildCallExpr("MIN"));
		try {
			// The single aggregate row always exists, so this move needs no check before column 0
			// is read.
			_cursor.moveToFirst();
			// MIN over zero rows, or over rows that are all NULL, yields NULL, returned here as
			// null rather than as a number; otherwise the column's own reader turns the value into
			// an Integer.
			return _cursor.isNull(0) ? null : schema.didSync.getFromCursor(conn, _cursor, 0);
		} finally {
			// Closes the cursor on every path, including when reading throws, so each aggregate
			// call holds no open cursor once it returns.
			_cursor.close();
		}
	}

	/**
	 * Same flow as minByDidSync, with MAX: over values 0, 1 and NULL it returns 1.
	 */
	public java.lang.Integer maxByDidSync() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.didSync.buildCallExpr("MAX"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : schema.didSync.getFromCursor(conn, _cursor, 0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * The sum is read with getLong into a Long, wider than the column's Integer: two rows of
	 * 2,000,000,000 add up to 4,000,000,000, beyond Integer's limit of 2,147,483,647.
	 */
	public java.lang.Long sumByDidSync() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.didSync.buildCallExpr("SUM"));
		try {
			_cursor.moveToFirst();
			// SQL SUM over no non-NULL values is NULL, not zero, so an empty match gives null
			// here.
			return _cursor.isNull(0) ? null : _cursor.getLong(0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * AVG yields a floating value read with getDouble: didSync values 0 and 1 average to 0.5.
	 */
	public java.lang.Double avgByDidSync() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.didSync.buildCallExpr("AVG"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : _cursor.getDouble(0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Reads the minimum through rating's own reader, so the value comes back as the column's
	 * Double type.
	 */
	public java.lang.Double minByRating() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.rating.buildCallExpr("MIN"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : schema.rating.getFromCursor(conn, _cursor, 0);
		} finally {
			_cursor.close();
		}
	}

	public java.lang.Double maxByRating() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.rating.buildCallExpr("MAX"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : schema.rating.getFromCursor(conn, _cursor, 0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * The sum of a Double column stays a Double: ratings 3.5 and 4.0 give 7.5.
	 */
	public java.lang.Double sumByRating() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.rating.buildCallExpr("SUM"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : _cursor.getDouble(0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Averages only non-NULL ratings: 3.0, 4.0 and NULL give 3.5, because SQL AVG ignores NULL
	 * inputs.
	 */
	public java.lang.Double avgByRating() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.rating.buildCallExpr("AVG"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : _cursor.getDouble(0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * price has aggregates in this class but no filter or ordering methods; the min goes through
	 * price's reader to return an Integer.
	 */
	public java.lang.Integer minByPrice() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.price.buildCallExpr("MIN"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : schema.price.getFromCursor(conn, _cursor, 0);
		} finally {
			_cursor.close();
		}
	}

	public java.lang.Integer maxByPrice() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.price.buildCallExpr("MAX"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : schema.price.getFromCursor(conn, _cursor, 0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Long result for the sum of Integer prices: 1,500,000,000 plus 1,000,000,000 gives
	 * 2,500,000,000, which an Integer could not hold.
	 */
	public java.lang.Long sumByPrice() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.price.buildCallExpr("SUM"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : _cursor.getLong(0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * AVG over prices 100 and 201 returns 150.5, since the average is read as a double and not
	 * truncated.
	 */
	public java.lang.Double avgByPrice() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.price.buildCallExpr("AVG"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : _cursor.getDouble(0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Minimum of readState under the current conditions, or null when no non-NULL value matches.
	 */
	public java.lang.Integer minByReadState() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.readState.buildCallExpr("MIN"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : schema.readState.getFromCursor(conn, _cursor, 0);
		} finally {
			_cursor.close();
		}
	}

	public java.lang.Integer maxByReadState() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.readState.buildCallExpr("MAX"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : schema.readState.getFromCursor(conn, _cursor, 0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Adds up readState across the matched rows as a Long; null when nothing matches.
	 */
	public java.lang.Long sumByReadState() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.readState.buildCallExpr("SUM"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : _cursor.getLong(0);
		} finally {
			_cursor.close();
		}
	}

	public java.lang.Double avgByReadState() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.readState.buildCallExpr("AVG"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : _cursor.getDouble(0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * evaluation is another column that only has aggregates here; the min is read through its own
	 * reader as an Integer.
	 */
	public java.lang.Integer minByEvaluation() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.evaluation.buildCallExpr("MIN"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : schema.evaluation.getFromCursor(conn, _cursor, 0);
		} finally {
			_cursor.close();
		}
	}

	public java.lang.Integer maxByEvaluation() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.evaluation.buildCallExpr("MAX"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : schema.evaluation.getFromCursor(conn, _cursor, 0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Same SUM flow as sumByPrice: the result is a Long, and null when no non-NULL evaluation
	 * matches.
	 */
	public java.lang.Long sumByEvaluation() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.evaluation.buildCallExpr("SUM"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : _cursor.getLong(0);
		} finally {
			_cursor.close();
		}
	}

	public java.lang.Double avgByEvaluation() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.evaluation.buildCallExpr("AVG"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : _cursor.getDouble(0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * evaluationPoint also has aggregates only; this returns the smallest value as an Integer, or
	 * null.
	 */
	public java.lang.Integer minByEvaluationPoint() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.evaluationPoint.buildCallExpr("MIN"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : schema.evaluationPoint.getFromCursor(conn, _cursor, 0);
		} finally {
			_cursor.close();
		}
	}

	public java.lang.Integer maxByEvaluationPoint() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.evaluationPoint.buildCallExpr("MAX"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : schema.evaluationPoint.getFromCursor(conn, _cursor, 0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Long sum of evaluationPoint: values 40, 60 and NULL give 100, since SUM skips NULL.
	 */
	public java.lang.Long sumByEvaluationPoint() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.evaluationPoint.buildCallExpr("SUM"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : _cursor.getLong(0);
		} finally {
			_cursor.close();
		}
	}

	public java.lang.Double avgByEvaluationPoint() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.evaluationPoint.buildCallExpr("AVG"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : _cursor.getDouble(0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * add_book_from has aggregates only; the minimum comes back as an Integer, or null for an
	 * empty match.
	 */
	public java.lang.Integer minByAdd_book_from() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.add_book_from.buildCallExpr("MIN"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : schema.add_book_from.getFromCursor(conn, _cursor, 0);
		} finally {
			_cursor.close();
		}
	}

	public java.lang.Integer maxByAdd_book_from() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.add_book_from.buildCallExpr("MAX"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : schema.add_book_from.getFromCursor(conn, _cursor, 0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Adds up add_book_from as a Long over the current conditions.
	 */
	public java.lang.Long sumByAdd_book_from() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.add_book_from.buildCallExpr("SUM"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : _cursor.getLong(0);
		} finally {
			_cursor.close();
		}
	}

	public java.lang.Double avgByAdd_book_from() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.add_book_from.buildCallExpr("AVG"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : _cursor.getDouble(0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Minimum of new_book_fastest under the current conditions, read through the column's own
	 * reader.
	 */
	public java.lang.Integer minByNew_book_fastest() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.new_book_fastest.buildCallExpr("MIN"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : schema.new_book_fastest.getFromCursor(conn, _cursor, 0);
		} finally {
			_cursor.close();
		}
	}

	public java.lang.Integer maxByNew_book_fastest() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.new_book_fastest.buildCallExpr("MAX"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : schema.new_book_fastest.getFromCursor(conn, _cursor, 0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Sum as a Long: new_book_fastest values 0, 1 and 1 give 2.
	 */
	public java.lang.Long sumByNew_book_fastest() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.new_book_fastest.buildCallExpr("SUM"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : _cursor.getLong(0);
		} finally {
			_cursor.close();
		}
	}

	public java.lang.Double avgByNew_book_fastest() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.new_book_fastest.buildCallExpr("AVG"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : _cursor.getDouble(0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Smallest share_flag among the matched rows, or null when none has a value.
	 */
	public java.lang.Integer minByShare_flag() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.share_flag.buildCallExpr("MIN"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : schema.share_flag.getFromCursor(conn, _cursor, 0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * Largest share_flag: over 0, 1 and NULL it returns 1.
	 */
	public java.lang.Integer maxByShare_flag() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.share_flag.buildCallExpr("MAX"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : schema.share_flag.getFromCursor(conn, _cursor, 0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * SUM over share_flag values counts the rows holding 1 when the column only holds 0 and 1; it
	 * returns null rather than 0 when no non-NULL value matches.
	 */
	public java.lang.Long sumByShare_flag() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.share_flag.buildCallExpr("SUM"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : _cursor.getLong(0);
		} finally {
			_cursor.close();
		}
	}

	/**
	 * AVG of share_flag: over values 0, 1, 1 and 1 it gives 0.75, read as a double.
	 */
	public java.lang.Double avgByShare_flag() {
		android.database.Cursor _cursor = executeWithColumns(
				schema.share_flag.buildCallExpr("AVG"));
		try {
			_cursor.moveToFirst();
			return _cursor.isNull(0) ? null : _cursor.getDouble(0);
		} finally {
			_cursor.close();
		}
	}

}
