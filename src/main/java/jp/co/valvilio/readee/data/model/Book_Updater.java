/*
 * Builds UPDATE statements for the Book table. Setter methods record new column values in the
 * inherited contents map, and condition methods add WHERE clauses that pick which rows change.
 * Both kinds return the same updater, so a caller chains any number of setters and conditions
 * before the base class runs the update. The schema field supplies the column objects that every
 * condition refers to. Timestamp columns pass through NTimestampAdapter.serialize both when set
 * and when compared, so filters use the same stored form that the setters write.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

/**
 * An updater to update {@link Book} objects.
 */
public class Book_Updater extends Updater<Book, Book_Updater> {
    /**
     * Column metadata for the Book table. Every condition method reads its column object from
     * here, and getSchema hands the same reference to the base class. It is final and assigned
     * once in whichever constructor runs, so conditions added later can never point at a different
     * schema than the one the updater started with.
     */
    final Book_Schema schema;

    /**
     * Starts an updater on the given connection, with the schema supplied directly by the caller.
     * In this class, nothing narrows the affected rows until one of the condition methods below is
     * called. Any restriction must therefore be chained on before the update runs.
     */
    public Book_Updater(OrmaConnection conn, Book_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Builds the updater from an existing relation by passing it to the base class. The schema is
     * taken from that same relation, so the columns named in later conditions belong to the
     * relation's table and not to a separately supplied schema.
     */
    public Book_Updater(Book_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Returns the schema stored at construction, unchanged. The base class depends on this
     * override to learn which table and columns the statement targets.
     */
    @Override
    public Book_Schema getSchema() {
        return schema;
    }

    /**
     * Each setter follows one pattern. It writes the value under the backtick-quoted column name
     * into the inherited contents map, then returns this updater so calls chain, for example
     * bookId("b1").title("T"). Calling the same setter twice keeps only the last value, because
     * the second put goes under the same key as the first.
     */
    public Book_Updater bookId(String value) {
        // A null argument is recorded as an explicit NULL for the column, so the update clears the
        // stored value instead of leaving it alone. To leave a column unchanged, do not call its
        // setter at all.
        if (value == null) {
            contents.putNull("`BOOK_ID`");
        }
        else {
            // The key carries backticks so the column is a quoted identifier in the generated SQL.
            // The key text must stay exactly as the table defines the column, or the update names
            // a column that does not exist.
            contents.put("`BOOK_ID`", value);
        }
        return this;
    }

    /**
     * Writes the `CONTENTS` column. The method name and the column name are spelled differently,
     * so a text search for one will not find the other.
     */
    public Book_Updater contentz(String value) {
        if (value == null) {
            contents.putNull("`CONTENTS`");
        }
        else {
            contents.put("`CONTENTS`", value);
        }
        return this;
    }

    /**
     * Integer setters take the boxed type so that a null can reach the NULL branch. A primitive
     * int argument autoboxes and always takes the put branch. For example, didSync(0) stores 0,
     * while didSync(null) stores NULL.
     */
    public Book_Updater didSync(Integer value) {
        if (value == null) {
            contents.putNull("`DID_SYNC`");
        }
        else {
            contents.put("`DID_SYNC`", value);
        }
        return this;
    }

    /**
     * The value is stored exactly as given: rating(4.5) writes 4.5 and rating(-1.0) writes -1.0.
     * This method applies no rounding and no range check.
     */
    public Book_Updater rating(Double value) {
        if (value == null) {
            contents.putNull("`RATING`");
        }
        else {
            contents.put("`RATING`", value);
        }
        return this;
    }

    /**
     * Timestamp setters never store the Timestamp object itself; they first convert it with
     * NTimestampAdapter.serialize. The condition methods on the same columns apply the same
     * conversion, which keeps the stored form and the compared form alike. The null check runs
     * before serialize, so serialize is never called with null from a setter.
     */
    public Book_Updater finishReadDate(java.sql.Timestamp value) {
        if (value == null) {
            contents.putNull("`FINISH_READ_DATE`");
        }
        else {
            contents.put("`FINISH_READ_DATE`", NTimestampAdapter.serialize(value));
        }
        return this;
    }

    /**
     * This class has no condition methods for `GENRE_ID`. The column can be set here, but rows
     * cannot be selected by it through this updater.
     */
    public Book_Updater genreId(String value) {
        if (value == null) {
            contents.putNull("`GENRE_ID`");
        }
        else {
            contents.put("`GENRE_ID`", value);
        }
        return this;
    }

    /**
     * The string is stored as given. This method does not check its format or length, and an empty
     * string takes the put branch, not the NULL branch.
     */
    public Book_Updater isbn(String value) {
        if (value == null) {
            contents.putNull("`ISBN`");
        }
        else {
            contents.put("`ISBN`", value);
        }
        return this;
    }

    /**
     * Only null becomes NULL here; any other string, including an empty one, is written as is.
     */
    public Book_Updater itemNumber(String value) {
        if (value == null) {
            contents.putNull("`ITEM_NUMBER`");
        }
        else {
            contents.put("`ITEM_NUMBER`", value);
        }
        return this;
    }

    /**
     * Writes `MEMO`, which is a different column from the `BOOKMEMO` column written by bookMemo
     * further down. Setting one leaves the other unchanged.
     */
    public Book_Updater memo(String value) {
        if (value == null) {
            contents.putNull("`MEMO`");
        }
        else {
            contents.put("`MEMO`", value);
        }
        return this;
    }

    /**
     * Zero and negative integers take the put branch like any other value, so price(0) stores 0
     * rather than clearing the column.
     */
    public Book_Updater price(Integer value) {
        if (value == null) {
            contents.putNull("`PRICE`");
        }
        else {
            contents.put("`PRICE`", value);
        }
        return this;
    }

    /**
     * Pairs with the purchaseDate condition methods below. Both serialize the Timestamp the same
     * way, so a value set here can later be matched with purchaseDateEq on an equal Timestamp.
     */
    public Book_Updater purchaseDate(java.sql.Timestamp value) {
        if (value == null) {
            contents.putNull("`PURCHASE_DATE`");
        }
        else {
            contents.put("`PURCHASE_DATE`", NTimestampAdapter.serialize(value));
        }
        return this;
    }

    /**
     * Stored as plain text. This method does not check that the string is well formed.
     */
    public Book_Updater rakutenUrl(String value) {
        if (value == null) {
            contents.putNull("`RAKUTEN_URL`");
        }
        else {
            contents.put("`RAKUTEN_URL`", value);
        }
        return this;
    }

    /**
     * The Integer is stored as given. The readState conditions below can match it exactly, by
     * list, or by inclusive range with readStateBetween.
     */
    public Book_Updater readState(Integer value) {
        if (value == null) {
            contents.putNull("`READ_STATE`");
        }
        else {
            contents.put("`READ_STATE`", value);
        }
        return this;
    }

    /**
     * Converted through NTimestampAdapter.serialize like every other timestamp setter.
     * registerDateEq and the other registerDate conditions compare against that converted form.
     */
    public Book_Updater registerDate(java.sql.Timestamp value) {
        if (value == null) {
            contents.putNull("`REGISTER_DATE`");
        }
        else {
            contents.put("`REGISTER_DATE`", NTimestampAdapter.serialize(value));
        }
        return this;
    }

    /**
     * Serialized before storage. releaseDate conditions further down serialize their argument the
     * same way before comparing.
     */
    public Book_Updater releaseDate(java.sql.Timestamp value) {
        if (value == null) {
            contents.putNull("`RELEASE_DATE`");
        }
        else {
            contents.put("`RELEASE_DATE`", NTimestampAdapter.serialize(value));
        }
        return this;
    }

    /**
     * Writes `REVIEW`. The separate `REVIEW_TITLE` column is set only through reviewTitle.
     */
    public Book_Updater review(String value) {
        if (value == null) {
            contents.putNull("`REVIEW`");
        }
        else {
            contents.put("`REVIEW`", value);
        }
        return this;
    }

    /**
     * Writes `SERIES_NAME`. The separate `SERIES_NAME_NEW` column and its normalized counterpart
     * each have their own setters, and none of them updates the others.
     */
    public Book_Updater seriesName(String value) {
        if (value == null) {
            contents.putNull("`SERIES_NAME`");
        }
        else {
            contents.put("`SERIES_NAME`", value);
        }
        return this;
    }

    /**
     * Boolean setters use the boxed type, so three states reach the column: true, false, or NULL
     * through the null branch.
     */
    public Book_Updater shouldLoadDetailValue(Boolean value) {
        if (value == null) {
            contents.putNull("`SHOULD_LOAD_DETAIL_VALUE`");
        }
        else {
            contents.put("`SHOULD_LOAD_DETAIL_VALUE`", value);
        }
        return this;
    }

    /**
     * Stored as given. This class has no condition methods for `SIZE`.
     */
    public Book_Updater size(String value) {
        if (value == null) {
            contents.putNull("`SIZE`");
        }
        else {
            contents.put("`SIZE`", value);
        }
        return this;
    }

    /**
     * As with the other Boolean setters, spoiler(null) clears the column rather than writing
     * false.
     */
    public Book_Updater spoiler(Boolean value) {
        if (value == null) {
            contents.putNull("`SPOILER`");
        }
        else {
            contents.put("`SPOILER`", value);
        }
        return this;
    }

    /**
     * Writes `SUB_TITLE`, independent of `TITLE`. Changing one through this updater never touches
     * the other.
     */
    public Book_Updater subTitle(String value) {
        if (value == null) {
            contents.putNull("`SUB_TITLE`");
        }
        else {
            contents.put("`SUB_TITLE`", value);
        }
        return this;
    }

    /**
     * Writes `TITLE`. This class offers no conditions on it, but titleKana has a full set.
     */
    public Book_Updater title(String value) {
        if (value == null) {
            contents.putNull("`TITLE`");
        }
        else {
            contents.put("`TITLE`", value);
        }
        return this;
    }

    /**
     * The value comes from the caller. This class does not fill in `UPDATE_DATE` by itself when
     * other columns change, so callers that want it current must set it explicitly.
     */
    public Book_Updater updateDate(java.sql.Timestamp value) {
        if (value == null) {
            contents.putNull("`UPDATE_DATE`");
        }
        else {
            contents.put("`UPDATE_DATE`", NTimestampAdapter.serialize(value));
        }
        return this;
    }

    /**
     * Integer stored as given. `EVALUATION` and `EVALUATION_POINT` are separate columns with
     * separate setters.
     */
    public Book_Updater evaluation(Integer value) {
        if (value == null) {
            contents.putNull("`EVALUATION`");
        }
        else {
            contents.put("`EVALUATION`", value);
        }
        return this;
    }

    /**
     * Integer stored as given, with NULL for a null argument. No condition methods for this column
     * exist in this class.
     */
    public Book_Updater evaluationPoint(Integer value) {
        if (value == null) {
            contents.putNull("`EVALUATION_POINT`");
        }
        else {
            contents.put("`EVALUATION_POINT`", value);
        }
        return this;
    }

    /**
     * Stored as given. This column is distinct from `REVIEW`.
     */
    public Book_Updater reviewTitle(String value) {
        if (value == null) {
            contents.putNull("`REVIEW_TITLE`");
        }
        else {
            contents.put("`REVIEW_TITLE`", value);
        }
        return this;
    }

    /**
     * Serialized like the other timestamps. This class offers no conditions on `READ_START_DATE`.
     */
    public Book_Updater readStartDate(java.sql.Timestamp value) {
        if (value == null) {
            contents.putNull("`READ_START_DATE`");
        }
        else {
            contents.put("`READ_START_DATE`", NTimestampAdapter.serialize(value));
        }
        return this;
    }

    /**
     * Written as plain text, with null mapped to NULL.
     */
    public Book_Updater itemCaption(String value) {
        if (value == null) {
            contents.putNull("`ITEM_CAPTION`");
        }
        else {
            contents.put("`ITEM_CAPTION`", value);
        }
        return this;
    }

    /**
     * Writes `AUTHORS_NAME`. The kana variant below is a separate column and is not derived from
     * this value here.
     */
    public Book_Updater authorsName(String value) {
        if (value == null) {
            contents.putNull("`AUTHORS_NAME`");
        }
        else {
            contents.put("`AUTHORS_NAME`", value);
        }
        return this;
    }

    /**
     * Stored as given. The authorsNameKana conditions further down match against this column.
     */
    public Book_Updater authorsNameKana(String value) {
        if (value == null) {
            contents.putNull("`AUTHORS_NAME_KANA`");
        }
        else {
            contents.put("`AUTHORS_NAME_KANA`", value);
        }
        return this;
    }

    /**
     * Stored as given. It is independent of the `TITLE` column written by title.
     */
    public Book_Updater titleKana(String value) {
        if (value == null) {
            contents.putNull("`TITLE_KANA`");
        }
        else {
            contents.put("`TITLE_KANA`", value);
        }
        return this;
    }

    /**
     * Stores only the id of the given Publisher in `PUBLISHER_ID`. There is no null branch here,
     * so the argument must be non-null, and this method cannot clear the column.
     */
    public Book_Updater publisher(Publisher publisher) {
        contents.put("`PUBLISHER_ID`", publisher.id);
        return this;
    }

    /**
     * Writes the `BOOK_FROM` column, with null mapped to NULL like the other Integer setters.
     */
    public Book_Updater add_book_from(Integer value) {
        if (value == null) {
            contents.putNull("`BOOK_FROM`");
        }
        else {
            contents.put("`BOOK_FROM`", value);
        }
        return this;
    }

    /**
     * Stored as given. The jan conditions below compare against this text.
     */
    public Book_Updater jan(String value) {
        if (value == null) {
            contents.putNull("`JAN`");
        }
        else {
            contents.put("`JAN`", value);
        }
        return this;
    }

    /**
     * Writes `ORIGINAL` as given.
     */
    public Book_Updater original(String value) {
        if (value == null) {
            contents.putNull("`ORIGINAL`");
        }
        else {
            contents.put("`ORIGINAL`", value);
        }
        return this;
    }

    /**
     * Integer stored as given. new_book_fastestBetween below can select an inclusive range of
     * these values.
     */
    public Book_Updater new_book_fastest(Integer value) {
        if (value == null) {
            contents.putNull("`NEW_BOOK_FASTEST`");
        }
        else {
            contents.put("`NEW_BOOK_FASTEST`", value);
        }
        return this;
    }

    /**
     * Integer stored as given. share_flagBetween below supports range matching on it.
     */
    public Book_Updater share_flag(Integer value) {
        if (value == null) {
            contents.putNull("`SHARE_FLAG`");
        }
        else {
            contents.put("`SHARE_FLAG`", value);
        }
        return this;
    }

    /**
     * Writes `BOOKMEMO`, which is distinct from the `MEMO` column set by memo.
     */
    public Book_Updater bookMemo(String value) {
        if (value == null) {
            contents.putNull("`BOOKMEMO`");
        }
        else {
            contents.put("`BOOKMEMO`", value);
        }
        return this;
    }

    /**
     * Stored exactly as passed. This method performs no normalization itself.
     */
    public Book_Updater normalizeName(String value) {
        if (value == null) {
            contents.putNull("`NORMALIZE_NAME`");
        }
        else {
            contents.put("`NORMALIZE_NAME`", value);
        }
        return this;
    }

    /**
     * Stored as given. The shopName conditions below can select by it.
     */
    public Book_Updater shopName(String value) {
        if (value == null) {
            contents.putNull("`SHOP_NAME`");
        }
        else {
            contents.put("`SHOP_NAME`", value);
        }
        return this;
    }

    /**
     * Writes `SERIES_NAME_NEW`, separate from `SERIES_NAME`.
     */
    public Book_Updater seriesNameNew(String value) {
        if (value == null) {
            contents.putNull("`SERIES_NAME_NEW`");
        }
        else {
            contents.put("`SERIES_NAME_NEW`", value);
        }
        return this;
    }

    /**
     * Stored as given. The seller and normalizeSeller columns are written independently.
     */
    public Book_Updater seller(String value) {
        if (value == null) {
            contents.putNull("`SELLER`");
        }
        else {
            contents.put("`SELLER`", value);
        }
        return this;
    }

    /**
     * The series number is stored as text. Its conditions further down therefore compare strings,
     * not numbers.
     */
    public Book_Updater seriesNo(String value) {
        if (value == null) {
            contents.putNull("`SERIES_NO`");
        }
        else {
            contents.put("`SERIES_NO`", value);
        }
        return this;
    }

    /**
     * Stored as given. The seriesId conditions below match against it.
     */
    public Book_Updater seriesId(String value) {
        if (value == null) {
            contents.putNull("`SERIES_ID`");
        }
        else {
            contents.put("`SERIES_ID`", value);
        }
        return this;
    }

    /**
     * Stored as passed, with no normalization applied here.
     */
    public Book_Updater normalizeSeriesNameNew(String value) {
        if (value == null) {
            contents.putNull("`NORMALIZE_SERIES_NAME_NEW`");
        }
        else {
            contents.put("`NORMALIZE_SERIES_NAME_NEW`", value);
        }
        return this;
    }

    /**
     * Written independently of `SELLER`. Updating one does not update the other.
     */
    public Book_Updater normalizeSeller(String value) {
        if (value == null) {
            contents.putNull("`NORMALIZE_SELLER`");
        }
        else {
            contents.put("`NORMALIZE_SELLER`", value);
        }
        return this;
    }

    /**
     * Serialized like the other timestamps. This column is distinct from `FINISH_READ_DATE`.
     */
    public Book_Updater finishReadSetDate(java.sql.Timestamp value) {
        if (value == null) {
            contents.putNull("`FINISH_READ_SET_DATE`");
        }
        else {
            contents.put("`FINISH_READ_SET_DATE`", NTimestampAdapter.serialize(value));
        }
        return this;
    }

    /**
     * Boolean stored as given; a null argument clears the column.
     */
    public Book_Updater requestedKanaGenre(Boolean value) {
        if (value == null) {
            contents.putNull("`REQUESTED_KANA_GENRE`");
        }
        else {
            contents.put("`REQUESTED_KANA_GENRE`", value);
        }
        return this;
    }

    /**
     * From here on, methods add WHERE conditions instead of values. The IsNull and IsNotNull forms
     * pass a fixed SQL fragment with no bound argument. They are the way to select missing values,
     * because SQL comparisons with NULL are never true.
     */
    public Book_Updater bookIdIsNull() {
        return where(schema.bookId, " IS NULL");
    }

    public Book_Updater bookIdIsNotNull() {
        return where(schema.bookId, " IS NOT NULL");
    }

    /**
     * Eq and NotEq bind the argument next to the operator. Use bookIdIsNull to match NULL rows,
     * since SQL `=` never matches NULL.
     */
    public Book_Updater bookIdEq(String value) {
        return where(schema.bookId, "=", value);
    }

    /**
     * In SQL, `<>` with a NULL column yields unknown, so rows whose `BOOK_ID` is NULL are not
     * selected. For example, bookIdNotEq("a") leaves NULL rows untouched as well as rows equal to
     * "a".
     */
    public Book_Updater bookIdNotEq(String value) {
        return where(schema.bookId, "<>", value);
    }

    /**
     * The Collection form calls the base in helper with false, meaning IN. For example, a list of
     * "a" and "b" selects rows whose `BOOK_ID` is either value. Repeating a value in the
     * collection selects no extra rows.
     */
    public Book_Updater bookIdIn(java.util.Collection<String> values) {
        return in(false, schema.bookId, values);
    }

    /**
     * Passing true turns the clause into NOT IN. As in SQL, a row with NULL in the column is not
     * matched by NOT IN, so it is not updated.
     */
    public Book_Updater bookIdNotIn(java.util.Collection<String> values) {
        return in(true, schema.bookId, values);
    }

    /**
     * The varargs overloads wrap the array with Arrays.asList, a fixed-size list view over the
     * same array, and delegate to the Collection form. They are final so a subclass cannot make
     * the two forms disagree. Calling one with no arguments passes an empty list.
     */
    public final Book_Updater bookIdIn(String... values) {
        return bookIdIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater bookIdNotIn(String... values) {
        return bookIdNotIn(java.util.Arrays.asList(values));
    }

    /**
     * String range conditions compare text, not numbers. Under plain text ordering "10" is less
     * than "9", because '1' sorts before '9'.
     */
    public Book_Updater bookIdLt(String value) {
        return where(schema.bookId, "<", value);
    }

    public Book_Updater bookIdLe(String value) {
        return where(schema.bookId, "<=", value);
    }

    public Book_Updater bookIdGt(String value) {
        return where(schema.bookId, ">", value);
    }

    public Book_Updater bookIdGe(String value) {
        return where(schema.bookId, ">=", value);
    }

    /**
     * The didSync conditions bind Integer values. Unlike the string columns, this column also has
     * a Between method.
     */
    public Book_Updater didSyncIsNull() {
        return where(schema.didSync, " IS NULL");
    }

    public Book_Updater didSyncIsNotNull() {
        return where(schema.didSync, " IS NOT NULL");
    }

    /**
     * The boxed parameter accepts null at compile time, but matching NULL rows needs
     * didSyncIsNull, because SQL `=` never matches NULL.
     */
    public Book_Updater didSyncEq(Integer value) {
        return where(schema.didSync, "=", value);
    }

    public Book_Updater didSyncNotEq(Integer value) {
        return where(schema.didSync, "<>", value);
    }

    /**
     * For example, a collection holding 0 and 1 selects rows whose `DID_SYNC` is either value.
     * Rows with NULL in the column are not included.
     */
    public Book_Updater didSyncIn(java.util.Collection<Integer> values) {
        return in(false, schema.didSync, values);
    }

    public Book_Updater didSyncNotIn(java.util.Collection<Integer> values) {
        return in(true, schema.didSync, values);
    }

    public final Book_Updater didSyncIn(Integer... values) {
        return didSyncIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater didSyncNotIn(Integer... values) {
        return didSyncNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater didSyncLt(Integer value) {
        return where(schema.didSync, "<", value);
    }

    public Book_Updater didSyncLe(Integer value) {
        return where(schema.didSync, "<=", value);
    }

    public Book_Updater didSyncGt(Integer value) {
        return where(schema.didSync, ">", value);
    }

    public Book_Updater didSyncGe(Integer value) {
        return where(schema.didSync, ">=", value);
    }

    /**
     * SQL BETWEEN includes both ends, so didSyncBetween(0, 1) matches 0 and 1. If from is greater
     * than to, no row matches.
     */
    public Book_Updater didSyncBetween(Integer from, Integer to) {
        return whereBetween(schema.didSync, from, to);
    }

    public Book_Updater ratingIsNull() {
        return where(schema.rating, " IS NULL");
    }

    public Book_Updater ratingIsNotNull() {
        return where(schema.rating, " IS NOT NULL");
    }

    /**
     * Exact equality on a Double only matches rows whose stored value is the same double. A range
     * through ratingBetween or the Ge and Le pair is less sensitive to how the value was computed.
     */
    public Book_Updater ratingEq(Double value) {
        return where(schema.rating, "=", value);
    }

    public Book_Updater ratingNotEq(Double value) {
        return where(schema.rating, "<>", value);
    }

    public Book_Updater ratingIn(java.util.Collection<Double> values) {
        return in(false, schema.rating, values);
    }

    public Book_Updater ratingNotIn(java.util.Collection<Double> values) {
        return in(true, schema.rating, values);
    }

    public final Book_Updater ratingIn(Double... values) {
        return ratingIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater ratingNotIn(Double... values) {
        return ratingNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater ratingLt(Double value) {
        return where(schema.rating, "<", value);
    }

    public Book_Updater ratingLe(Double value) {
        return where(schema.rating, "<=", value);
    }

    public Book_Updater ratingGt(Double value) {
        return where(schema.rating, ">", value);
    }

    public Book_Updater ratingGe(Double value) {
        return where(schema.rating, ">=", value);
    }

    /**
     * Inclusive at both ends: ratingBetween(3.0, 4.5) matches 3.0, 4.0 and 4.5, but not 4.6.
     */
    public Book_Updater ratingBetween(Double from, Double to) {
        return whereBetween(schema.rating, from, to);
    }

    public Book_Updater finishReadDateIsNull() {
        return where(schema.finishReadDate, " IS NULL");
    }

    public Book_Updater finishReadDateIsNotNull() {
        return where(schema.finishReadDate, " IS NOT NULL");
    }

    /**
     * Timestamp conditions serialize the argument before comparing, so it lines up with the form
     * written by finishReadDate. No Between method exists for timestamp columns, so a range needs
     * Ge and Le chained together.
     */
    public Book_Updater finishReadDateEq(java.sql.Timestamp value) {
        return where(schema.finishReadDate, "=", NTimestampAdapter.serialize(value));
    }

    public Book_Updater finishReadDateNotEq(java.sql.Timestamp value) {
        return where(schema.finishReadDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * Timestamp collections pass a converter lambda so that each element is serialized before it
     * joins the IN list. Without the converter, raw Timestamp objects would be compared with the
     * serialized stored values.
     */
    public Book_Updater finishReadDateIn(java.util.Collection<java.sql.Timestamp> values) {
        return in(false, schema.finishReadDate, values, item -> NTimestampAdapter.serialize(item));
    }

    public Book_Updater finishReadDateNotIn(java.util.Collection<java.sql.Timestamp> values) {
        return in(true, schema.finishReadDate, values, item -> NTimestampAdapter.serialize(item));
    }

    /**
     * Delegates to the Collection overload, so each element gets the same per-item serialization.
     */
    public final Book_Updater finishReadDateIn(java.sql.Timestamp... values) {
        return finishReadDateIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater finishReadDateNotIn(java.sql.Timestamp... values) {
        return finishReadDateNotIn(java.util.Arrays.asList(values));
    }

    /**
     * Ordering follows the serialized values, the same form the setter stores. Pairing this with
     * finishReadDateGe bounds a date range from both sides.
     */
    public Book_Updater finishReadDateLt(java.sql.Timestamp value) {
        return where(schema.finishReadDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Updater finishReadDateLe(java.sql.Timestamp value) {
        return where(schema.finishReadDate, "<=", NTimestampAdapter.serialize(value));
    }

    public Book_Updater finishReadDateGt(java.sql.Timestamp value) {
        return where(schema.finishReadDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Updater finishReadDateGe(java.sql.Timestamp value) {
        return where(schema.finishReadDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * The isbn conditions bind String values with the same operator set as the other text columns,
     * but with no Between method.
     */
    public Book_Updater isbnIsNull() {
        return where(schema.isbn, " IS NULL");
    }

    public Book_Updater isbnIsNotNull() {
        return where(schema.isbn, " IS NOT NULL");
    }

    /**
     * Matches the text exactly as stored. Use isbnIsNull to select rows with no value.
     */
    public Book_Updater isbnEq(String value) {
        return where(schema.isbn, "=", value);
    }

    public Book_Updater isbnNotEq(String value) {
        return where(schema.isbn, "<>", value);
    }

    public Book_Updater isbnIn(java.util.Collection<String> values) {
        return in(false, schema.isbn, values);
    }

    public Book_Updater isbnNotIn(java.util.Collection<String> values) {
        return in(true, schema.isbn, values);
    }

    public final Book_Updater isbnIn(String... values) {
        return isbnIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater isbnNotIn(String... values) {
        return isbnNotIn(java.util.Arrays.asList(values));
    }

    /**
     * Compares text, so the result depends on character order, not numeric value.
     */
    public Book_Updater isbnLt(String value) {
        return where(schema.isbn, "<", value);
    }

    public Book_Updater isbnLe(String value) {
        return where(schema.isbn, "<=", value);
    }

    public Book_Updater isbnGt(String value) {
        return where(schema.isbn, ">", value);
    }

    public Book_Updater isbnGe(String value) {
        return where(schema.isbn, ">=", value);
    }

    /**
     * Text conditions on `ITEM_NUMBER` follow the same pattern as isbn.
     */
    public Book_Updater itemNumberIsNull() {
        return where(schema.itemNumber, " IS NULL");
    }

    public Book_Updater itemNumberIsNotNull() {
        return where(schema.itemNumber, " IS NOT NULL");
    }

    public Book_Updater itemNumberEq(String value) {
        return where(schema.itemNumber, "=", value);
    }

    public Book_Updater itemNumberNotEq(String value) {
        return where(schema.itemNumber, "<>", value);
    }

    /**
     * A collection of item numbers becomes an IN list over the text column.
     */
    public Book_Updater itemNumberIn(java.util.Collection<String> values) {
        return in(false, schema.itemNumber, values);
    }

    public Book_Updater itemNumberNotIn(java.util.Collection<String> values) {
        return in(true, schema.itemNumber, values);
    }

    public final Book_Updater itemNumberIn(String... values) {
        return itemNumberIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater itemNumberNotIn(String... values) {
        return itemNumberNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater itemNumberLt(String value) {
        return where(schema.itemNumber, "<", value);
    }

    public Book_Updater itemNumberLe(String value) {
        return where(schema.itemNumber, "<=", value);
    }

    public Book_Updater itemNumberGt(String value) {
        return where(schema.itemNumber, ">", value);
    }

    public Book_Updater itemNumberGe(String value) {
        return where(schema.itemNumber, ">=", value);
    }

    /**
     * These conditions target `MEMO` only. Rows are chosen by `BOOKMEMO` through the bookMemo
     * conditions further down.
     */
    public Book_Updater memoIsNull() {
        return where(schema.memo, " IS NULL");
    }

    public Book_Updater memoIsNotNull() {
        return where(schema.memo, " IS NOT NULL");
    }

    public Book_Updater memoEq(String value) {
        return where(schema.memo, "=", value);
    }

    public Book_Updater memoNotEq(String value) {
        return where(schema.memo, "<>", value);
    }

    public Book_Updater memoIn(java.util.Collection<String> values) {
        return in(false, schema.memo, values);
    }

    public Book_Updater memoNotIn(java.util.Collection<String> values) {
        return in(true, schema.memo, values);
    }

    public final Book_Updater memoIn(String... values) {
        return memoIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater memoNotIn(String... values) {
        return memoNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater memoLt(String value) {
        return where(schema.memo, "<", value);
    }

    public Book_Updater memoLe(String value) {
        return where(schema.memo, "<=", value);
    }

    public Book_Updater memoGt(String value) {
        return where(schema.memo, ">", value);
    }

    public Book_Updater memoGe(String value) {
        return where(schema.memo, ">=", value);
    }

    /**
     * Conditions on `PURCHASE_DATE`. Each comparison argument is serialized to match what
     * purchaseDate stores.
     */
    public Book_Updater purchaseDateIsNull() {
        return where(schema.purchaseDate, " IS NULL");
    }

    public Book_Updater purchaseDateIsNotNull() {
        return where(schema.purchaseDate, " IS NOT NULL");
    }

    public Book_Updater purchaseDateEq(java.sql.Timestamp value) {
        return where(schema.purchaseDate, "=", NTimestampAdapter.serialize(value));
    }

    public Book_Updater purchaseDateNotEq(java.sql.Timestamp value) {
        return where(schema.purchaseDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * Every element of the collection is serialized by the lambda before the IN list is built.
     */
    public Book_Updater purchaseDateIn(java.util.Collection<java.sql.Timestamp> values) {
        return in(false, schema.purchaseDate, values, item -> NTimestampAdapter.serialize(item));
    }

    public Book_Updater purchaseDateNotIn(java.util.Collection<java.sql.Timestamp> values) {
        return in(true, schema.purchaseDate, values, item -> NTimestampAdapter.serialize(item));
    }

    public final Book_Updater purchaseDateIn(java.sql.Timestamp... values) {
        return purchaseDateIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater purchaseDateNotIn(java.sql.Timestamp... values) {
        return purchaseDateNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater purchaseDateLt(java.sql.Timestamp value) {
        return where(schema.purchaseDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Updater purchaseDateLe(java.sql.Timestamp value) {
        return where(schema.purchaseDate, "<=", NTimestampAdapter.serialize(value));
    }

    public Book_Updater purchaseDateGt(java.sql.Timestamp value) {
        return where(schema.purchaseDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Updater purchaseDateGe(java.sql.Timestamp value) {
        return where(schema.purchaseDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * Text conditions on the URL column. Equality needs the exact stored string.
     */
    public Book_Updater rakutenUrlIsNull() {
        return where(schema.rakutenUrl, " IS NULL");
    }

    public Book_Updater rakutenUrlIsNotNull() {
        return where(schema.rakutenUrl, " IS NOT NULL");
    }

    public Book_Updater rakutenUrlEq(String value) {
        return where(schema.rakutenUrl, "=", value);
    }

    public Book_Updater rakutenUrlNotEq(String value) {
        return where(schema.rakutenUrl, "<>", value);
    }

    public Book_Updater rakutenUrlIn(java.util.Collection<String> values) {
        return in(false, schema.rakutenUrl, values);
    }

    public Book_Updater rakutenUrlNotIn(java.util.Collection<String> values) {
        return in(true, schema.rakutenUrl, values);
    }

    public final Book_Updater rakutenUrlIn(String... values) {
        return rakutenUrlIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater rakutenUrlNotIn(String... values) {
        return rakutenUrlNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater rakutenUrlLt(String value) {
        return where(schema.rakutenUrl, "<", value);
    }

    public Book_Updater rakutenUrlLe(String value) {
        return where(schema.rakutenUrl, "<=", value);
    }

    public Book_Updater rakutenUrlGt(String value) {
        return where(schema.rakutenUrl, ">", value);
    }

    public Book_Updater rakutenUrlGe(String value) {
        return where(schema.rakutenUrl, ">=", value);
    }

    /**
     * Conditions on the Integer `READ_STATE` column, with equality, lists and ranges.
     */
    public Book_Updater readStateIsNull() {
        return where(schema.readState, " IS NULL");
    }

    public Book_Updater readStateIsNotNull() {
        return where(schema.readState, " IS NOT NULL");
    }

    /**
     * For example, readStateEq(2) selects rows whose stored `READ_STATE` is 2. It can be chained
     * with a setter such as readState(3) to move those rows to another value.
     */
    public Book_Updater readStateEq(Integer value) {
        return where(schema.readState, "=", value);
    }

    public Book_Updater readStateNotEq(Integer value) {
        return where(schema.readState, "<>", value);
    }

    public Book_Updater readStateIn(java.util.Collection<Integer> values) {
        return in(false, schema.readState, values);
    }

    public Book_Updater readStateNotIn(java.util.Collection<Integer> values) {
        return in(true, schema.readState, values);
    }

    public final Book_Updater readStateIn(Integer... values) {
        return readStateIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater readStateNotIn(Integer... values) {
        return readStateNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater readStateLt(Integer value) {
        return where(schema.readState, "<", value);
    }

    public Book_Updater readStateLe(Integer value) {
        return where(schema.readState, "<=", value);
    }

    public Book_Updater readStateGt(Integer value) {
        return where(schema.readState, ">", value);
    }

    public Book_Updater readStateGe(Integer value) {
        return where(schema.readState, ">=", value);
    }

    /**
     * Inclusive: readStateBetween(1, 3) matches 1, 2 and 3. Reversed bounds such as (3, 1) match
     * nothing.
     */
    public Book_Updater readStateBetween(Integer from, Integer to) {
        return whereBetween(schema.readState, from, to);
    }

    /**
     * Conditions on `REGISTER_DATE`, with arguments serialized as in registerDate.
     */
    public Book_Updater registerDateIsNull() {
        return where(schema.registerDate, " IS NULL");
    }

    public Book_Updater registerDateIsNotNull() {
        return where(schema.registerDate, " IS NOT NULL");
    }

    public Book_Updater registerDateEq(java.sql.Timestamp value) {
        return where(schema.registerDate, "=", NTimestampAdapter.serialize(value));
    }

    public Book_Updater registerDateNotEq(java.sql.Timestamp value) {
        return where(schema.registerDate, "<>", NTimestampAdapter.serialize(value));
    }

    public Book_Updater registerDateIn(java.util.Collection<java.sql.Timestamp> values) {
        return in(false, schema.registerDate, values, item -> NTimestampAdapter.serialize(item));
    }

    public Book_Updater registerDateNotIn(java.util.Collection<java.sql.Timestamp> values) {
        return in(true, schema.registerDate, values, item -> NTimestampAdapter.serialize(item));
    }

    public final Book_Updater registerDateIn(java.sql.Timestamp... values) {
        return registerDateIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater registerDateNotIn(java.sql.Timestamp... values) {
        return registerDateNotIn(java.util.Arrays.asList(values));
    }

    /**
     * Compares serialized forms. For a range, chain registerDateGe with registerDateLe.
     */
    public Book_Updater registerDateLt(java.sql.Timestamp value) {
        return where(schema.registerDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Updater registerDateLe(java.sql.Timestamp value) {
        return where(schema.registerDate, "<=", NTimestampAdapter.serialize(value));
    }

    public Book_Updater registerDateGt(java.sql.Timestamp value) {
        return where(schema.registerDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Updater registerDateGe(java.sql.Timestamp value) {
        return where(schema.registerDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * Conditions on `RELEASE_DATE`. The same serialization rule applies to every argument and to
     * every collection element.
     */
    public Book_Updater releaseDateIsNull() {
        return where(schema.releaseDate, " IS NULL");
    }

    public Book_Updater releaseDateIsNotNull() {
        return where(schema.releaseDate, " IS NOT NULL");
    }

    public Book_Updater releaseDateEq(java.sql.Timestamp value) {
        return where(schema.releaseDate, "=", NTimestampAdapter.serialize(value));
    }

    public Book_Updater releaseDateNotEq(java.sql.Timestamp value) {
        return where(schema.releaseDate, "<>", NTimestampAdapter.serialize(value));
    }

    public Book_Updater releaseDateIn(java.util.Collection<java.sql.Timestamp> values) {
        return in(false, schema.releaseDate, values, item -> NTimestampAdapter.serialize(item));
    }

    public Book_Updater releaseDateNotIn(java.util.Collection<java.sql.Timestamp> values) {
        return in(true, schema.releaseDate, values, item -> NTimestampAdapter.serialize(item));
    }

    public final Book_Updater releaseDateIn(java.sql.Timestamp... values) {
        return releaseDateIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater releaseDateNotIn(java.sql.Timestamp... values) {
        return releaseDateNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater releaseDateLt(java.sql.Timestamp value) {
        return where(schema.releaseDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Updater releaseDateLe(java.sql.Timestamp value) {
        return where(schema.releaseDate, "<=", NTimestampAdapter.serialize(value));
    }

    public Book_Updater releaseDateGt(java.sql.Timestamp value) {
        return where(schema.releaseDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Updater releaseDateGe(java.sql.Timestamp value) {
        return where(schema.releaseDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * Text conditions on `REVIEW`. Exact matches compare the full stored text.
     */
    public Book_Updater reviewIsNull() {
        return where(schema.review, " IS NULL");
    }

    public Book_Updater reviewIsNotNull() {
        return where(schema.review, " IS NOT NULL");
    }

    public Book_Updater reviewEq(String value) {
        return where(schema.review, "=", value);
    }

    public Book_Updater reviewNotEq(String value) {
        return where(schema.review, "<>", value);
    }

    public Book_Updater reviewIn(java.util.Collection<String> values) {
        return in(false, schema.review, values);
    }

    public Book_Updater reviewNotIn(java.util.Collection<String> values) {
        return in(true, schema.review, values);
    }

    public final Book_Updater reviewIn(String... values) {
        return reviewIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater reviewNotIn(String... values) {
        return reviewNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater reviewLt(String value) {
        return where(schema.review, "<", value);
    }

    public Book_Updater reviewLe(String value) {
        return where(schema.review, "<=", value);
    }

    public Book_Updater reviewGt(String value) {
        return where(schema.review, ">", value);
    }

    public Book_Updater reviewGe(String value) {
        return where(schema.review, ">=", value);
    }

    /**
     * These conditions target `SERIES_NAME` only. `SERIES_NAME_NEW` has its own set further down.
     */
    public Book_Updater seriesNameIsNull() {
        return where(schema.seriesName, " IS NULL");
    }

    public Book_Updater seriesNameIsNotNull() {
        return where(schema.seriesName, " IS NOT NULL");
    }

    public Book_Updater seriesNameEq(String value) {
        return where(schema.seriesName, "=", value);
    }

    public Book_Updater seriesNameNotEq(String value) {
        return where(schema.seriesName, "<>", value);
    }

    public Book_Updater seriesNameIn(java.util.Collection<String> values) {
        return in(false, schema.seriesName, values);
    }

    public Book_Updater seriesNameNotIn(java.util.Collection<String> values) {
        return in(true, schema.seriesName, values);
    }

    public final Book_Updater seriesNameIn(String... values) {
        return seriesNameIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater seriesNameNotIn(String... values) {
        return seriesNameNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater seriesNameLt(String value) {
        return where(schema.seriesName, "<", value);
    }

    public Book_Updater seriesNameLe(String value) {
        return where(schema.seriesName, "<=", value);
    }

    public Book_Updater seriesNameGt(String value) {
        return where(schema.seriesName, ">", value);
    }

    public Book_Updater seriesNameGe(String value) {
        return where(schema.seriesName, ">=", value);
    }

    /**
     * Conditions on `UPDATE_DATE`, with the argument serialized first.
     */
    public Book_Updater updateDateIsNull() {
        return where(schema.updateDate, " IS NULL");
    }

    public Book_Updater updateDateIsNotNull() {
        return where(schema.updateDate, " IS NOT NULL");
    }

    public Book_Updater updateDateEq(java.sql.Timestamp value) {
        return where(schema.updateDate, "=", NTimestampAdapter.serialize(value));
    }

    public Book_Updater updateDateNotEq(java.sql.Timestamp value) {
        return where(schema.updateDate, "<>", NTimestampAdapter.serialize(value));
    }

    public Book_Updater updateDateIn(java.util.Collection<java.sql.Timestamp> values) {
        return in(false, schema.updateDate, values, item -> NTimestampAdapter.serialize(item));
    }

    public Book_Updater updateDateNotIn(java.util.Collection<java.sql.Timestamp> values) {
        return in(true, schema.updateDate, values, item -> NTimestampAdapter.serialize(item));
    }

    public final Book_Updater updateDateIn(java.sql.Timestamp... values) {
        return updateDateIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater updateDateNotIn(java.sql.Timestamp... values) {
        return updateDateNotIn(java.util.Arrays.asList(values));
    }

    /**
     * For example, updateDateLt(cutoff) selects rows whose stored update date comes before the
     * serialized cutoff. Rows with NULL in the column are not matched.
     */
    public Book_Updater updateDateLt(java.sql.Timestamp value) {
        return where(schema.updateDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Updater updateDateLe(java.sql.Timestamp value) {
        return where(schema.updateDate, "<=", NTimestampAdapter.serialize(value));
    }

    public Book_Updater updateDateGt(java.sql.Timestamp value) {
        return where(schema.updateDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Updater updateDateGe(java.sql.Timestamp value) {
        return where(schema.updateDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * Text conditions on the kana author column. This class has none for `AUTHORS_NAME` itself.
     */
    public Book_Updater authorsNameKanaIsNull() {
        return where(schema.authorsNameKana, " IS NULL");
    }

    public Book_Updater authorsNameKanaIsNotNull() {
        return where(schema.authorsNameKana, " IS NOT NULL");
    }

    public Book_Updater authorsNameKanaEq(String value) {
        return where(schema.authorsNameKana, "=", value);
    }

    public Book_Updater authorsNameKanaNotEq(String value) {
        return where(schema.authorsNameKana, "<>", value);
    }

    public Book_Updater authorsNameKanaIn(java.util.Collection<String> values) {
        return in(false, schema.authorsNameKana, values);
    }

    public Book_Updater authorsNameKanaNotIn(java.util.Collection<String> values) {
        return in(true, schema.authorsNameKana, values);
    }

    public final Book_Updater authorsNameKanaIn(String... values) {
        return authorsNameKanaIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater authorsNameKanaNotIn(String... values) {
        return authorsNameKanaNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater authorsNameKanaLt(String value) {
        return where(schema.authorsNameKana, "<", value);
    }

    public Book_Updater authorsNameKanaLe(String value) {
        return where(schema.authorsNameKana, "<=", value);
    }

    public Book_Updater authorsNameKanaGt(String value) {
        return where(schema.authorsNameKana, ">", value);
    }

    public Book_Updater authorsNameKanaGe(String value) {
        return where(schema.authorsNameKana, ">=", value);
    }

    /**
     * Text conditions on `TITLE_KANA`. This class has none for `TITLE`.
     */
    public Book_Updater titleKanaIsNull() {
        return where(schema.titleKana, " IS NULL");
    }

    public Book_Updater titleKanaIsNotNull() {
        return where(schema.titleKana, " IS NOT NULL");
    }

    public Book_Updater titleKanaEq(String value) {
        return where(schema.titleKana, "=", value);
    }

    public Book_Updater titleKanaNotEq(String value) {
        return where(schema.titleKana, "<>", value);
    }

    public Book_Updater titleKanaIn(java.util.Collection<String> values) {
        return in(false, schema.titleKana, values);
    }

    public Book_Updater titleKanaNotIn(java.util.Collection<String> values) {
        return in(true, schema.titleKana, values);
    }

    public final Book_Updater titleKanaIn(String... values) {
        return titleKanaIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater titleKanaNotIn(String... values) {
        return titleKanaNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater titleKanaLt(String value) {
        return where(schema.titleKana, "<", value);
    }

    public Book_Updater titleKanaLe(String value) {
        return where(schema.titleKana, "<=", value);
    }

    public Book_Updater titleKanaGt(String value) {
        return where(schema.titleKana, ">", value);
    }

    public Book_Updater titleKanaGe(String value) {
        return where(schema.titleKana, ">=", value);
    }

    /**
     * Tests whether the publisher reference column holds NULL. This is the only way here to select
     * rows with no publisher.
     */
    public Book_Updater publisherIsNull() {
        return where(schema.publisher, " IS NULL");
    }

    public Book_Updater publisherIsNotNull() {
        return where(schema.publisher, " IS NOT NULL");
    }

    /**
     * Reads the id from the given Publisher, so the argument must be non-null. Only equality is
     * offered for this column, not ranges or lists.
     */
    public Book_Updater publisherEq(Publisher value) {
        return where(schema.publisher, "=", value.id);
    }

    /**
     * Compares the stored publisher id directly. This works when only the id is known, without a
     * Publisher object.
     */
    public Book_Updater publisherEq(long value) {
        return where(schema.publisher, "=", value);
    }

    /**
     * Text conditions on `JAN`, with the same operator set as the other string columns.
     */
    public Book_Updater janIsNull() {
        return where(schema.jan, " IS NULL");
    }

    public Book_Updater janIsNotNull() {
        return where(schema.jan, " IS NOT NULL");
    }

    public Book_Updater janEq(String value) {
        return where(schema.jan, "=", value);
    }

    public Book_Updater janNotEq(String value) {
        return where(schema.jan, "<>", value);
    }

    public Book_Updater janIn(java.util.Collection<String> values) {
        return in(false, schema.jan, values);
    }

    public Book_Updater janNotIn(java.util.Collection<String> values) {
        return in(true, schema.jan, values);
    }

    public final Book_Updater janIn(String... values) {
        return janIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater janNotIn(String... values) {
        return janNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater janLt(String value) {
        return where(schema.jan, "<", value);
    }

    public Book_Updater janLe(String value) {
        return where(schema.jan, "<=", value);
    }

    public Book_Updater janGt(String value) {
        return where(schema.jan, ">", value);
    }

    public Book_Updater janGe(String value) {
        return where(schema.jan, ">=", value);
    }

    /**
     * Text conditions on `ORIGINAL`.
     */
    public Book_Updater originalIsNull() {
        return where(schema.original, " IS NULL");
    }

    public Book_Updater originalIsNotNull() {
        return where(schema.original, " IS NOT NULL");
    }

    public Book_Updater originalEq(String value) {
        return where(schema.original, "=", value);
    }

    public Book_Updater originalNotEq(String value) {
        return where(schema.original, "<>", value);
    }

    public Book_Updater originalIn(java.util.Collection<String> values) {
        return in(false, schema.original, values);
    }

    public Book_Updater originalNotIn(java.util.Collection<String> values) {
        return in(true, schema.original, values);
    }

    public final Book_Updater originalIn(String... values) {
        return originalIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater originalNotIn(String... values) {
        return originalNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater originalLt(String value) {
        return where(schema.original, "<", value);
    }

    public Book_Updater originalLe(String value) {
        return where(schema.original, "<=", value);
    }

    public Book_Updater originalGt(String value) {
        return where(schema.original, ">", value);
    }

    public Book_Updater originalGe(String value) {
        return where(schema.original, ">=", value);
    }

    /**
     * Integer conditions on `NEW_BOOK_FASTEST`, including lists and an inclusive Between.
     */
    public Book_Updater new_book_fastestIsNull() {
        return where(schema.new_book_fastest, " IS NULL");
    }

    public Book_Updater new_book_fastestIsNotNull() {
        return where(schema.new_book_fastest, " IS NOT NULL");
    }

    public Book_Updater new_book_fastestEq(Integer value) {
        return where(schema.new_book_fastest, "=", value);
    }

    public Book_Updater new_book_fastestNotEq(Integer value) {
        return where(schema.new_book_fastest, "<>", value);
    }

    public Book_Updater new_book_fastestIn(java.util.Collection<Integer> values) {
        return in(false, schema.new_book_fastest, values);
    }

    public Book_Updater new_book_fastestNotIn(java.util.Collection<Integer> values) {
        return in(true, schema.new_book_fastest, values);
    }

    public final Book_Updater new_book_fastestIn(Integer... values) {
        return new_book_fastestIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater new_book_fastestNotIn(Integer... values) {
        return new_book_fastestNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater new_book_fastestLt(Integer value) {
        return where(schema.new_book_fastest, "<", value);
    }

    public Book_Updater new_book_fastestLe(Integer value) {
        return where(schema.new_book_fastest, "<=", value);
    }

    public Book_Updater new_book_fastestGt(Integer value) {
        return where(schema.new_book_fastest, ">", value);
    }

    public Book_Updater new_book_fastestGe(Integer value) {
        return where(schema.new_book_fastest, ">=", value);
    }

    /**
     * Inclusive range. For example, (0, 0) behaves like new_book_fastestEq(0).
     */
    public Book_Updater new_book_fastestBetween(Integer from, Integer to) {
        return whereBetween(schema.new_book_fastest, from, to);
    }

    /**
     * Integer conditions on `SHARE_FLAG`.
     */
    public Book_Updater share_flagIsNull() {
        return where(schema.share_flag, " IS NULL");
    }

    public Book_Updater share_flagIsNotNull() {
        return where(schema.share_flag, " IS NOT NULL");
    }

    public Book_Updater share_flagEq(Integer value) {
        return where(schema.share_flag, "=", value);
    }

    public Book_Updater share_flagNotEq(Integer value) {
        return where(schema.share_flag, "<>", value);
    }

    public Book_Updater share_flagIn(java.util.Collection<Integer> values) {
        return in(false, schema.share_flag, values);
    }

    public Book_Updater share_flagNotIn(java.util.Collection<Integer> values) {
        return in(true, schema.share_flag, values);
    }

    public final Book_Updater share_flagIn(Integer... values) {
        return share_flagIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater share_flagNotIn(Integer... values) {
        return share_flagNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater share_flagLt(Integer value) {
        return where(schema.share_flag, "<", value);
    }

    public Book_Updater share_flagLe(Integer value) {
        return where(schema.share_flag, "<=", value);
    }

    public Book_Updater share_flagGt(Integer value) {
        return where(schema.share_flag, ">", value);
    }

    public Book_Updater share_flagGe(Integer value) {
        return where(schema.share_flag, ">=", value);
    }

    /**
     * Inclusive range over `SHARE_FLAG`. NULL rows never fall inside it.
     */
    public Book_Updater share_flagBetween(Integer from, Integer to) {
        return whereBetween(schema.share_flag, from, to);
    }

    /**
     * Text conditions on `BOOKMEMO`, separate from the memo conditions above.
     */
    public Book_Updater bookMemoIsNull() {
        return where(schema.bookMemo, " IS NULL");
    }

    public Book_Updater bookMemoIsNotNull() {
        return where(schema.bookMemo, " IS NOT NULL");
    }

    public Book_Updater bookMemoEq(String value) {
        return where(schema.bookMemo, "=", value);
    }

    public Book_Updater bookMemoNotEq(String value) {
        return where(schema.bookMemo, "<>", value);
    }

    public Book_Updater bookMemoIn(java.util.Collection<String> values) {
        return in(false, schema.bookMemo, values);
    }

    public Book_Updater bookMemoNotIn(java.util.Collection<String> values) {
        return in(true, schema.bookMemo, values);
    }

    public final Book_Updater bookMemoIn(String... values) {
        return bookMemoIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater bookMemoNotIn(String... values) {
        return bookMemoNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater bookMemoLt(String value) {
        return where(schema.bookMemo, "<", value);
    }

    public Book_Updater bookMemoLe(String value) {
        return where(schema.bookMemo, "<=", value);
    }

    public Book_Updater bookMemoGt(String value) {
        return where(schema.bookMemo, ">", value);
    }

    public Book_Updater bookMemoGe(String value) {
        return where(schema.bookMemo, ">=", value);
    }

    /**
     * The argument is compared exactly as given. This method applies no normalization, so the
     * caller must pass the same form that was stored.
     */
    public Book_Updater normalizeNameIsNull() {
        return where(schema.normalizeName, " IS NULL");
    }

    public Book_Updater normalizeNameIsNotNull() {
        return where(schema.normalizeName, " IS NOT NULL");
    }

    public Book_Updater normalizeNameEq(String value) {
        return where(schema.normalizeName, "=", value);
    }

    public Book_Updater normalizeNameNotEq(String value) {
        return where(schema.normalizeName, "<>", value);
    }

    public Book_Updater normalizeNameIn(java.util.Collection<String> values) {
        return in(false, schema.normalizeName, values);
    }

    public Book_Updater normalizeNameNotIn(java.util.Collection<String> values) {
        return in(true, schema.normalizeName, values);
    }

    public final Book_Updater normalizeNameIn(String... values) {
        return normalizeNameIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater normalizeNameNotIn(String... values) {
        return normalizeNameNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater normalizeNameLt(String value) {
        return where(schema.normalizeName, "<", value);
    }

    public Book_Updater normalizeNameLe(String value) {
        return where(schema.normalizeName, "<=", value);
    }

    public Book_Updater normalizeNameGt(String value) {
        return where(schema.normalizeName, ">", value);
    }

    public Book_Updater normalizeNameGe(String value) {
        return where(schema.normalizeName, ">=", value);
    }

    /**
     * Text conditions on `SHOP_NAME`.
     */
    public Book_Updater shopNameIsNull() {
        return where(schema.shopName, " IS NULL");
    }

    public Book_Updater shopNameIsNotNull() {
        return where(schema.shopName, " IS NOT NULL");
    }

    public Book_Updater shopNameEq(String value) {
        return where(schema.shopName, "=", value);
    }

    public Book_Updater shopNameNotEq(String value) {
        return where(schema.shopName, "<>", value);
    }

    public Book_Updater shopNameIn(java.util.Collection<String> values) {
        return in(false, schema.shopName, values);
    }

    public Book_Updater shopNameNotIn(java.util.Collection<String> values) {
        return in(true, schema.shopName, values);
    }

    public final Book_Updater shopNameIn(String... values) {
        return shopNameIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater shopNameNotIn(String... values) {
        return shopNameNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater shopNameLt(String value) {
        return where(schema.shopName, "<", value);
    }

    public Book_Updater shopNameLe(String value) {
        return where(schema.shopName, "<=", value);
    }

    public Book_Updater shopNameGt(String value) {
        return where(schema.shopName, ">", value);
    }

    public Book_Updater shopNameGe(String value) {
        return where(schema.shopName, ">=", value);
    }

    /**
     * Text conditions on `SERIES_NAME_NEW`, independent of the seriesName conditions.
     */
    public Book_Updater seriesNameNewIsNull() {
        return where(schema.seriesNameNew, " IS NULL");
    }

    public Book_Updater seriesNameNewIsNotNull() {
        return where(schema.seriesNameNew, " IS NOT NULL");
    }

    public Book_Updater seriesNameNewEq(String value) {
        return where(schema.seriesNameNew, "=", value);
    }

    public Book_Updater seriesNameNewNotEq(String value) {
        return where(schema.seriesNameNew, "<>", value);
    }

    public Book_Updater seriesNameNewIn(java.util.Collection<String> values) {
        return in(false, schema.seriesNameNew, values);
    }

    public Book_Updater seriesNameNewNotIn(java.util.Collection<String> values) {
        return in(true, schema.seriesNameNew, values);
    }

    public final Book_Updater seriesNameNewIn(String... values) {
        return seriesNameNewIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater seriesNameNewNotIn(String... values) {
        return seriesNameNewNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater seriesNameNewLt(String value) {
        return where(schema.seriesNameNew, "<", value);
    }

    public Book_Updater seriesNameNewLe(String value) {
        return where(schema.seriesNameNew, "<=", value);
    }

    public Book_Updater seriesNameNewGt(String value) {
        return where(schema.seriesNameNew, ">", value);
    }

    public Book_Updater seriesNameNewGe(String value) {
        return where(schema.seriesNameNew, ">=", value);
    }

    /**
     * Text conditions on `SELLER`. The normalized seller has its own set further down.
     */
    public Book_Updater sellerIsNull() {
        return where(schema.seller, " IS NULL");
    }

    public Book_Updater sellerIsNotNull() {
        return where(schema.seller, " IS NOT NULL");
    }

    public Book_Updater sellerEq(String value) {
        return where(schema.seller, "=", value);
    }

    public Book_Updater sellerNotEq(String value) {
        return where(schema.seller, "<>", value);
    }

    public Book_Updater sellerIn(java.util.Collection<String> values) {
        return in(false, schema.seller, values);
    }

    public Book_Updater sellerNotIn(java.util.Collection<String> values) {
        return in(true, schema.seller, values);
    }

    public final Book_Updater sellerIn(String... values) {
        return sellerIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater sellerNotIn(String... values) {
        return sellerNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater sellerLt(String value) {
        return where(schema.seller, "<", value);
    }

    public Book_Updater sellerLe(String value) {
        return where(schema.seller, "<=", value);
    }

    public Book_Updater sellerGt(String value) {
        return where(schema.seller, ">", value);
    }

    public Book_Updater sellerGe(String value) {
        return where(schema.seller, ">=", value);
    }

    /**
     * Text conditions on `SERIES_NO`, which holds the series number as a string.
     */
    public Book_Updater seriesNoIsNull() {
        return where(schema.seriesNo, " IS NULL");
    }

    public Book_Updater seriesNoIsNotNull() {
        return where(schema.seriesNo, " IS NOT NULL");
    }

    public Book_Updater seriesNoEq(String value) {
        return where(schema.seriesNo, "=", value);
    }

    public Book_Updater seriesNoNotEq(String value) {
        return where(schema.seriesNo, "<>", value);
    }

    public Book_Updater seriesNoIn(java.util.Collection<String> values) {
        return in(false, schema.seriesNo, values);
    }

    public Book_Updater seriesNoNotIn(java.util.Collection<String> values) {
        return in(true, schema.seriesNo, values);
    }

    public final Book_Updater seriesNoIn(String... values) {
        return seriesNoIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater seriesNoNotIn(String... values) {
        return seriesNoNotIn(java.util.Arrays.asList(values));
    }

    /**
     * Text comparison, so seriesNoLt("9") also matches "10" and "100" under plain text ordering.
     * Numeric ranges over this column need care.
     */
    public Book_Updater seriesNoLt(String value) {
        return where(schema.seriesNo, "<", value);
    }

    public Book_Updater seriesNoLe(String value) {
        return where(schema.seriesNo, "<=", value);
    }

    public Book_Updater seriesNoGt(String value) {
        return where(schema.seriesNo, ">", value);
    }

    public Book_Updater seriesNoGe(String value) {
        return where(schema.seriesNo, ">=", value);
    }

    /**
     * Text conditions on `SERIES_ID`.
     */
    public Book_Updater seriesIdIsNull() {
        return where(schema.seriesId, " IS NULL");
    }

    public Book_Updater seriesIdIsNotNull() {
        return where(schema.seriesId, " IS NOT NULL");
    }

    public Book_Updater seriesIdEq(String value) {
        return where(schema.seriesId, "=", value);
    }

    public Book_Updater seriesIdNotEq(String value) {
        return where(schema.seriesId, "<>", value);
    }

    public Book_Updater seriesIdIn(java.util.Collection<String> values) {
        return in(false, schema.seriesId, values);
    }

    public Book_Updater seriesIdNotIn(java.util.Collection<String> values) {
        return in(true, schema.seriesId, values);
    }

    public final Book_Updater seriesIdIn(String... values) {
        return seriesIdIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater seriesIdNotIn(String... values) {
        return seriesIdNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater seriesIdLt(String value) {
        return where(schema.seriesId, "<", value);
    }

    public Book_Updater seriesIdLe(String value) {
        return where(schema.seriesId, "<=", value);
    }

    public Book_Updater seriesIdGt(String value) {
        return where(schema.seriesId, ">", value);
    }

    public Book_Updater seriesIdGe(String value) {
        return where(schema.seriesId, ">=", value);
    }

    /**
     * Text conditions on the normalized new series name. The argument is matched as given.
     */
    public Book_Updater normalizeSeriesNameNewIsNull() {
        return where(schema.normalizeSeriesNameNew, " IS NULL");
    }

    public Book_Updater normalizeSeriesNameNewIsNotNull() {
        return where(schema.normalizeSeriesNameNew, " IS NOT NULL");
    }

    public Book_Updater normalizeSeriesNameNewEq(String value) {
        return where(schema.normalizeSeriesNameNew, "=", value);
    }

    public Book_Updater normalizeSeriesNameNewNotEq(String value) {
        return where(schema.normalizeSeriesNameNew, "<>", value);
    }

    public Book_Updater normalizeSeriesNameNewIn(java.util.Collection<String> values) {
        return in(false, schema.normalizeSeriesNameNew, values);
    }

    public Book_Updater normalizeSeriesNameNewNotIn(java.util.Collection<String> values) {
        return in(true, schema.normalizeSeriesNameNew, values);
    }

    public final Book_Updater normalizeSeriesNameNewIn(String... values) {
        return normalizeSeriesNameNewIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater normalizeSeriesNameNewNotIn(String... values) {
        return normalizeSeriesNameNewNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater normalizeSeriesNameNewLt(String value) {
        return where(schema.normalizeSeriesNameNew, "<", value);
    }

    public Book_Updater normalizeSeriesNameNewLe(String value) {
        return where(schema.normalizeSeriesNameNew, "<=", value);
    }

    public Book_Updater normalizeSeriesNameNewGt(String value) {
        return where(schema.normalizeSeriesNameNew, ">", value);
    }

    public Book_Updater normalizeSeriesNameNewGe(String value) {
        return where(schema.normalizeSeriesNameNew, ">=", value);
    }

    /**
     * Text conditions on `NORMALIZE_SELLER`. The argument must already be in the stored form to
     * match.
     */
    public Book_Updater normalizeSellerIsNull() {
        return where(schema.normalizeSeller, " IS NULL");
    }

    public Book_Updater normalizeSellerIsNotNull() {
        return where(schema.normalizeSeller, " IS NOT NULL");
    }

    public Book_Updater normalizeSellerEq(String value) {
        return where(schema.normalizeSeller, "=", value);
    }

    public Book_Updater normalizeSellerNotEq(String value) {
        return where(schema.normalizeSeller, "<>", value);
    }

    public Book_Updater normalizeSellerIn(java.util.Collection<String> values) {
        return in(false, schema.normalizeSeller, values);
    }

    public Book_Updater normalizeSellerNotIn(java.util.Collection<String> values) {
        return in(true, schema.normalizeSeller, values);
    }

    public final Book_Updater normalizeSellerIn(String... values) {
        return normalizeSellerIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater normalizeSellerNotIn(String... values) {
        return normalizeSellerNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater normalizeSellerLt(String value) {
        return where(schema.normalizeSeller, "<", value);
    }

    public Book_Updater normalizeSellerLe(String value) {
        return where(schema.normalizeSeller, "<=", value);
    }

    public Book_Updater normalizeSellerGt(String value) {
        return where(schema.normalizeSeller, ">", value);
    }

    public Book_Updater normalizeSellerGe(String value) {
        return where(schema.normalizeSeller, ">=", value);
    }

    /**
     * Conditions on `FINISH_READ_SET_DATE`, serialized like the setter. This column is distinct
     * from `FINISH_READ_DATE`.
     */
    public Book_Updater finishReadSetDateIsNull() {
        return where(schema.finishReadSetDate, " IS NULL");
    }

    public Book_Updater finishReadSetDateIsNotNull() {
        return where(schema.finishReadSetDate, " IS NOT NULL");
    }

    public Book_Updater finishReadSetDateEq(java.sql.Timestamp value) {
        return where(schema.finishReadSetDate, "=", NTimestampAdapter.serialize(value));
    }

    public Book_Updater finishReadSetDateNotEq(java.sql.Timestamp value) {
        return where(schema.finishReadSetDate, "<>", NTimestampAdapter.serialize(value));
    }

    public Book_Updater finishReadSetDateIn(java.util.Collection<java.sql.Timestamp> values) {
        return in(false, schema.finishReadSetDate, values, item -> NTimestampAdapter.serialize(item));
    }

    public Book_Updater finishReadSetDateNotIn(java.util.Collection<java.sql.Timestamp> values) {
        return in(true, schema.finishReadSetDate, values, item -> NTimestampAdapter.serialize(item));
    }

    public final Book_Updater finishReadSetDateIn(java.sql.Timestamp... values) {
        return finishReadSetDateIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater finishReadSetDateNotIn(java.sql.Timestamp... values) {
        return finishReadSetDateNotIn(java.util.Arrays.asList(values));
    }

    public Book_Updater finishReadSetDateLt(java.sql.Timestamp value) {
        return where(schema.finishReadSetDate, "<", NTimestampAdapter.serialize(value));
    }

    public Book_Updater finishReadSetDateLe(java.sql.Timestamp value) {
        return where(schema.finishReadSetDate, "<=", NTimestampAdapter.serialize(value));
    }

    public Book_Updater finishReadSetDateGt(java.sql.Timestamp value) {
        return where(schema.finishReadSetDate, ">", NTimestampAdapter.serialize(value));
    }

    public Book_Updater finishReadSetDateGe(java.sql.Timestamp value) {
        return where(schema.finishReadSetDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * Conditions on the Boolean `REQUESTED_KANA_GENRE` column.
     */
    public Book_Updater requestedKanaGenreIsNull() {
        return where(schema.requestedKanaGenre, " IS NULL");
    }

    public Book_Updater requestedKanaGenreIsNotNull() {
        return where(schema.requestedKanaGenre, " IS NOT NULL");
    }

    /**
     * Matches only rows holding the given Boolean. Rows holding NULL need
     * requestedKanaGenreIsNull.
     */
    public Book_Updater requestedKanaGenreEq(Boolean value) {
        return where(schema.requestedKanaGenre, "=", value);
    }

    public Book_Updater requestedKanaGenreNotEq(Boolean value) {
        return where(schema.requestedKanaGenre, "<>", value);
    }

    public Book_Updater requestedKanaGenreIn(java.util.Collection<Boolean> values) {
        return in(false, schema.requestedKanaGenre, values);
    }

    public Book_Updater requestedKanaGenreNotIn(java.util.Collection<Boolean> values) {
        return in(true, schema.requestedKanaGenre, values);
    }

    public final Book_Updater requestedKanaGenreIn(Boolean... values) {
        return requestedKanaGenreIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater requestedKanaGenreNotIn(Boolean... values) {
        return requestedKanaGenreNotIn(java.util.Arrays.asList(values));
    }

    /**
     * The ordering operators exist for this Boolean column too. They compare the stored values in
     * whatever order the database gives them.
     */
    public Book_Updater requestedKanaGenreLt(Boolean value) {
        return where(schema.requestedKanaGenre, "<", value);
    }

    public Book_Updater requestedKanaGenreLe(Boolean value) {
        return where(schema.requestedKanaGenre, "<=", value);
    }

    public Book_Updater requestedKanaGenreGt(Boolean value) {
        return where(schema.requestedKanaGenre, ">", value);
    }

    public Book_Updater requestedKanaGenreGe(Boolean value) {
        return where(schema.requestedKanaGenre, ">=", value);
    }

    /**
     * The primary id uses a primitive long, so no null can be passed. No IsNull form exists for
     * this column.
     */
    public Book_Updater idEq(long value) {
        return where(schema.id, "=", value);
    }

    public Book_Updater idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    /**
     * The collection uses boxed Long because generics cannot hold primitives. For example, a
     * collection holding 1 and 2 selects rows whose id is 1 or 2.
     */
    public Book_Updater idIn(java.util.Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public Book_Updater idNotIn(java.util.Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * Wraps the Long array and defers to the Collection form. With no arguments, the list is
     * empty.
     */
    public final Book_Updater idIn(Long... values) {
        return idIn(java.util.Arrays.asList(values));
    }

    public final Book_Updater idNotIn(Long... values) {
        return idNotIn(java.util.Arrays.asList(values));
    }

    /**
     * Strict comparison: idLt(10) matches ids up to 9 and excludes 10.
     */
    public Book_Updater idLt(long value) {
        return where(schema.id, "<", value);
    }

    public Book_Updater idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public Book_Updater idGt(long value) {
        return where(schema.id, ">", value);
    }

    public Book_Updater idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * Inclusive on both ends: idBetween(5, 7) matches ids 5, 6 and 7. Reversed bounds match
     * nothing.
     */
    public Book_Updater idBetween(long from, long to) {
        return whereBetween(schema.id, from, to);
    }

}
