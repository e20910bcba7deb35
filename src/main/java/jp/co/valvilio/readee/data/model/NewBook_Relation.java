/*
 * Builds filtered, sorted queries over stored NewBook rows and hands them to selector, updater and
 * deleter objects that act on the rows the conditions pick. Each column (finishReadDate,
 * releaseDate, reviewCount, subTitle, updateDate, bookId, title, rating, genreId, id) gets methods
 * for null checks, comparisons and IN lists, plus ascending and descending sort methods. All of
 * them pass the column definition from the shared schema field to the inherited where, in,
 * whereBetween and orderBy helpers and return a NewBook_Relation, so calls can be chained.
 * Timestamp columns are first converted with NTimestampAdapter.serialize, so those conditions
 * compare stored serialized values. Number, text and id values are passed to the helpers as they
 * are.
 */
package jp.co.valvilio.readee.data.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

/**
 * Typed query builder for NewBook. Its base class is parameterized with this class, so the
 * inherited helpers return NewBook_Relation and chains keep the column-specific methods.
 */
public class NewBook_Relation extends Relation<NewBook, NewBook_Relation> {

    /**
     * Column definitions used by every predicate and sort method below. It is set once in each
     * constructor and never reassigned, and the copy constructor takes it from the source
     * relation.
     */
    final NewBook_Schema schema;

    /**
     * Main constructor, tying the relation to a database connection and to the schema whose
     * columns it filters on. Both arguments are marked non-null, and every predicate dereferences
     * schema.
     */
    public NewBook_Relation(
            @NonNull OrmaConnection conn
            , @NonNull NewBook_Schema schema
    ) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor. The base class receives the source relation, and the schema is read
     * through its getSchema(), so a copy always points at the same column definitions as the
     * original.
     */
    public NewBook_Relation(@NonNull NewBook_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Goes through the copy constructor, so the returned relation carries the same schema as this
     * one.
     */
    @Override
    @NonNull
    public NewBook_Relation clone() {
        return new NewBook_Relation(this);
    }

    /**
     * Returns the schema given at construction or copied from another relation. The base class can
     * reach the NewBook column definitions through this method.
     */
    @Override
    @NonNull
    public NewBook_Schema getSchema() {
        return schema;
    }

    /**
     * Reads only model.id from the argument and runs a fresh selector on this relation with an
     * id-equality condition. The returned NewBook comes from value() on that selector, so none of
     * the argument's other fields play any part in the lookup.
     */
    public NewBook reload(@NonNull NewBook model) {
        return selector().idEq(model.id).value();
    }


    /**
     * Creates a new selector bound to this relation on every call. The selector sees whatever
     * conditions and sort terms have been set here up to that point.
     */
    @Override
    @NonNull
    public NewBook_Selector selector() {
        return new NewBook_Selector(this);
    }
    /**
     * Like selector(), a new updater is created on each call and passed this relation, so updates
     * act on rows picked by the conditions already set here.
     */
    @Override
    @NonNull
    public NewBook_Updater updater() {
        return new NewBook_Updater(this);
    }
    /**
     * A new deleter is created on each call and bound to this relation, so a deletion covers the
     * rows matched by the conditions built so far. With no conditions set, that can be every row.
     */
    @Override
    @NonNull
    public NewBook_Deleter deleter() {
        return new NewBook_Deleter(this);
    }

    /**
     * The operator string carries its own leading space and no value is passed, unlike the
     * comparison methods, which pass the bare operator and one argument. The same pattern is used
     * for every IsNull and IsNotNull method below.
     */
    @NonNull
    public NewBook_Relation finishReadDateIsNull() {
        return where(schema.finishReadDate, " IS NULL");
    }

    @NonNull
    public NewBook_Relation finishReadDateIsNotNull() {
        return where(schema.finishReadDate, " IS NOT NULL");
    }

    /**
     * The Timestamp is converted with NTimestampAdapter.serialize before it reaches where, so the
     * test is made against the serialized form stored in the column rather than against the Java
     * object.
     */
    @NonNull
    public NewBook_Relation finishReadDateEq(@NonNull Timestamp finishReadDate) {
        return where(schema.finishReadDate, "=", NTimestampAdapter.serialize(finishReadDate));
    }

    @NonNull
    public NewBook_Relation finishReadDateNotEq(@NonNull Timestamp finishReadDate) {
        return where(schema.finishReadDate, "<>", NTimestampAdapter.serialize(finishReadDate));
    }

    /**
     * The first argument to in is the negation flag: false here for a plain IN, true in the NotIn
     * twin. The Func1 passed last is applied to each element, so a collection of three Timestamps
     * becomes three serialized values before the condition is built.
     */
    @NonNull
    public NewBook_Relation finishReadDateIn(@NonNull Collection<Timestamp> finishReadDates) {
        // Anonymous converter called once per collection element. It does the same serialization
        // as the single-value Timestamp predicates, so IN matches compare the same stored form as
        // Eq.
        return in(false, schema.finishReadDate, finishReadDates, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp finishReadDate) {
                return NTimestampAdapter.serialize(finishReadDate);
            }
        });
    }

    @NonNull
    public NewBook_Relation finishReadDateNotIn(@NonNull Collection<Timestamp> finishReadDates) {
        return in(true, schema.finishReadDate, finishReadDates, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp finishReadDate) {
                return NTimestampAdapter.serialize(finishReadDate);
            }
        });
    }

    /**
     * Varargs form that wraps the array with Arrays.asList and defers to the Collection overload.
     * Two Timestamps become a two-element list, and each is serialized there. It is final, so
     * subclasses can change only the Collection version.
     */
    @NonNull
    public final NewBook_Relation finishReadDateIn(@NonNull Timestamp... finishReadDates) {
        return finishReadDateIn(Arrays.asList(finishReadDates));
    }

    @NonNull
    public final NewBook_Relation finishReadDateNotIn(@NonNull Timestamp... finishReadDates) {
        return finishReadDateNotIn(Arrays.asList(finishReadDates));
    }

    /**
     * Lt, Le, Gt and Ge on a Timestamp column compare serialized values as stored. The order they
     * follow is the order of that stored form, which is decided by NTimestampAdapter, not by this
     * class.
     */
    @NonNull
    public NewBook_Relation finishReadDateLt(@NonNull Timestamp finishReadDate) {
        return where(schema.finishReadDate, "<", NTimestampAdapter.serialize(finishReadDate));
    }

    @NonNull
    public NewBook_Relation finishReadDateLe(@NonNull Timestamp finishReadDate) {
        return where(schema.finishReadDate, "<=", NTimestampAdapter.serialize(finishReadDate));
    }

    @NonNull
    public NewBook_Relation finishReadDateGt(@NonNull Timestamp finishReadDate) {
        return where(schema.finishReadDate, ">", NTimestampAdapter.serialize(finishReadDate));
    }

    @NonNull
    public NewBook_Relation finishReadDateGe(@NonNull Timestamp finishReadDate) {
        return where(schema.finishReadDate, ">=", NTimestampAdapter.serialize(finishReadDate));
    }

    /**
     * Same null-check pattern as finishReadDate, applied to the releaseDate column.
     */
    @NonNull
    public NewBook_Relation releaseDateIsNull() {
        return where(schema.releaseDate, " IS NULL");
    }

    @NonNull
    public NewBook_Relation releaseDateIsNotNull() {
        return where(schema.releaseDate, " IS NOT NULL");
    }

    /**
     * releaseDate predicates mirror the finishReadDate ones. Each value goes through
     * NTimestampAdapter.serialize before comparison, so a maintainer changing the adapter changes
     * what every one of them matches.
     */
    @NonNull
    public NewBook_Relation releaseDateEq(@NonNull Timestamp releaseDate) {
        return where(schema.releaseDate, "=", NTimestampAdapter.serialize(releaseDate));
    }

    @NonNull
    public NewBook_Relation releaseDateNotEq(@NonNull Timestamp releaseDate) {
        return where(schema.releaseDate, "<>", NTimestampAdapter.serialize(releaseDate));
    }

    @NonNull
    public NewBook_Relation releaseDateIn(@NonNull Collection<Timestamp> releaseDates) {
        return in(false, schema.releaseDate, releaseDates, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp releaseDate) {
                return NTimestampAdapter.serialize(releaseDate);
            }
        });
    }

    /**
     * The true flag turns the list into an exclusion. The same per-element serializer as
     * releaseDateIn is used, so both lists are built from identical stored forms.
     */
    @NonNull
    public NewBook_Relation releaseDateNotIn(@NonNull Collection<Timestamp> releaseDates) {
        return in(true, schema.releaseDate, releaseDates, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp releaseDate) {
                return NTimestampAdapter.serialize(releaseDate);
            }
        });
    }

    @NonNull
    public final NewBook_Relation releaseDateIn(@NonNull Timestamp... releaseDates) {
        return releaseDateIn(Arrays.asList(releaseDates));
    }

    @NonNull
    public final NewBook_Relation releaseDateNotIn(@NonNull Timestamp... releaseDates) {
        return releaseDateNotIn(Arrays.asList(releaseDates));
    }

    @NonNull
    public NewBook_Relation releaseDateLt(@NonNull Timestamp releaseDate) {
        return where(schema.releaseDate, "<", NTimestampAdapter.serialize(releaseDate));
    }

    @NonNull
    public NewBook_Relation releaseDateLe(@NonNull Timestamp releaseDate) {
        return where(schema.releaseDate, "<=", NTimestampAdapter.serialize(releaseDate));
    }

    @NonNull
    public NewBook_Relation releaseDateGt(@NonNull Timestamp releaseDate) {
        return where(schema.releaseDate, ">", NTimestampAdapter.serialize(releaseDate));
    }

    @NonNull
    public NewBook_Relation releaseDateGe(@NonNull Timestamp releaseDate) {
        return where(schema.releaseDate, ">=", NTimestampAdapter.serialize(releaseDate));
    }

    /**
     * reviewCount is a boxed Integer column, so unlike id it has IsNull and IsNotNull forms.
     */
    @NonNull
    public NewBook_Relation reviewCountIsNull() {
        return where(schema.reviewCount, " IS NULL");
    }

    @NonNull
    public NewBook_Relation reviewCountIsNotNull() {
        return where(schema.reviewCount, " IS NOT NULL");
    }

    /**
     * Integer values go to where unconverted, with no adapter step in between, unlike the
     * Timestamp columns.
     */
    @NonNull
    public NewBook_Relation reviewCountEq(@NonNull Integer reviewCount) {
        return where(schema.reviewCount, "=", reviewCount);
    }

    @NonNull
    public NewBook_Relation reviewCountNotEq(@NonNull Integer reviewCount) {
        return where(schema.reviewCount, "<>", reviewCount);
    }

    /**
     * No converter is passed here, so the Integer elements are handed to in as they are. The
     * Timestamp versions are the ones that need a Func1.
     */
    @NonNull
    public NewBook_Relation reviewCountIn(@NonNull Collection<Integer> reviewCounts) {
        return in(false, schema.reviewCount, reviewCounts);
    }

    @NonNull
    public NewBook_Relation reviewCountNotIn(@NonNull Collection<Integer> reviewCounts) {
        return in(true, schema.reviewCount, reviewCounts);
    }

    /**
     * Varargs convenience: reviewCountIn(1, 2, 3) becomes a three-element list and reaches the
     * Collection overload above.
     */
    @NonNull
    public final NewBook_Relation reviewCountIn(@NonNull Integer... reviewCounts) {
        return reviewCountIn(Arrays.asList(reviewCounts));
    }

    @NonNull
    public final NewBook_Relation reviewCountNotIn(@NonNull Integer... reviewCounts) {
        return reviewCountNotIn(Arrays.asList(reviewCounts));
    }

    @NonNull
    public NewBook_Relation reviewCountLt(@NonNull Integer reviewCount) {
        return where(schema.reviewCount, "<", reviewCount);
    }

    @NonNull
    public NewBook_Relation reviewCountLe(@NonNull Integer reviewCount) {
        return where(schema.reviewCount, "<=", reviewCount);
    }

    @NonNull
    public NewBook_Relation reviewCountGt(@NonNull Integer reviewCount) {
        return where(schema.reviewCount, ">", reviewCount);
    }

    @NonNull
    public NewBook_Relation reviewCountGe(@NonNull Integer reviewCount) {
        return where(schema.reviewCount, ">=", reviewCount);
    }

    /**
     * Passes both bounds to whereBetween in the order given, start first and end second. Only
     * reviewCount, rating and id have a Between method in this class.
     */
    @NonNull
    public NewBook_Relation reviewCountBetween(@NonNull Integer start, @NonNull Integer end) {
        return whereBetween(schema.reviewCount, start, end);
    }

    /**
     * subTitle is a text column, and its null checks follow the same operator-with-leading-space
     * pattern as the other columns.
     */
    @NonNull
    public NewBook_Relation subTitleIsNull() {
        return where(schema.subTitle, " IS NULL");
    }

    @NonNull
    public NewBook_Relation subTitleIsNotNull() {
        return where(schema.subTitle, " IS NOT NULL");
    }

    /**
     * Strings are passed to where as they are, and the database makes the match with its text
     * comparison for the column.
     */
    @NonNull
    public NewBook_Relation subTitleEq(@NonNull String subTitle) {
        return where(schema.subTitle, "=", subTitle);
    }

    @NonNull
    public NewBook_Relation subTitleNotEq(@NonNull String subTitle) {
        return where(schema.subTitle, "<>", subTitle);
    }

    @NonNull
    public NewBook_Relation subTitleIn(@NonNull Collection<String> subTitles) {
        return in(false, schema.subTitle, subTitles);
    }

    @NonNull
    public NewBook_Relation subTitleNotIn(@NonNull Collection<String> subTitles) {
        return in(true, schema.subTitle, subTitles);
    }

    @NonNull
    public final NewBook_Relation subTitleIn(@NonNull String... subTitles) {
        return subTitleIn(Arrays.asList(subTitles));
    }

    @NonNull
    public final NewBook_Relation subTitleNotIn(@NonNull String... subTitles) {
        return subTitleNotIn(Arrays.asList(subTitles));
    }

    /**
     * Text ordering comparisons compare strings, not numbers, so subTitleLt("9") also matches
     * "10", because "1" sorts before "9".
     */
    @NonNull
    public NewBook_Relation subTitleLt(@NonNull String subTitle) {
        return where(schema.subTitle, "<", subTitle);
    }

    @NonNull
    public NewBook_Relation subTitleLe(@NonNull String subTitle) {
        return where(schema.subTitle, "<=", subTitle);
    }

    @NonNull
    public NewBook_Relation subTitleGt(@NonNull String subTitle) {
        return where(schema.subTitle, ">", subTitle);
    }

    @NonNull
    public NewBook_Relation subTitleGe(@NonNull String subTitle) {
        return where(schema.subTitle, ">=", subTitle);
    }

    /**
     * updateDate follows the same Timestamp pattern as finishReadDate and releaseDate, with null
     * checks and no conversion.
     */
    @NonNull
    public NewBook_Relation updateDateIsNull() {
        return where(schema.updateDate, " IS NULL");
    }

    @NonNull
    public NewBook_Relation updateDateIsNotNull() {
        return where(schema.updateDate, " IS NOT NULL");
    }

    /**
     * Serialized with NTimestampAdapter before comparison, so an equality match needs the stored
     * value to serialize to the same form as the argument.
     */
    @NonNull
    public NewBook_Relation updateDateEq(@NonNull Timestamp updateDate) {
        return where(schema.updateDate, "=", NTimestampAdapter.serialize(updateDate));
    }

    @NonNull
    public NewBook_Relation updateDateNotEq(@NonNull Timestamp updateDate) {
        return where(schema.updateDate, "<>", NTimestampAdapter.serialize(updateDate));
    }

    @NonNull
    public NewBook_Relation updateDateIn(@NonNull Collection<Timestamp> updateDates) {
        return in(false, schema.updateDate, updateDates, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp updateDate) {
                return NTimestampAdapter.serialize(updateDate);
            }
        });
    }

    /**
     * Exclusion list for updateDate. Each element is serialized by the converter below before the
     * condition is built.
     */
    @NonNull
    public NewBook_Relation updateDateNotIn(@NonNull Collection<Timestamp> updateDates) {
        return in(true, schema.updateDate, updateDates, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp updateDate) {
                return NTimestampAdapter.serialize(updateDate);
            }
        });
    }

    @NonNull
    public final NewBook_Relation updateDateIn(@NonNull Timestamp... updateDates) {
        return updateDateIn(Arrays.asList(updateDates));
    }

    @NonNull
    public final NewBook_Relation updateDateNotIn(@NonNull Timestamp... updateDates) {
        return updateDateNotIn(Arrays.asList(updateDates));
    }

    @NonNull
    public NewBook_Relation updateDateLt(@NonNull Timestamp updateDate) {
        return where(schema.updateDate, "<", NTimestampAdapter.serialize(updateDate));
    }

    @NonNull
    public NewBook_Relation updateDateLe(@NonNull Timestamp updateDate) {
        return where(schema.updateDate, "<=", NTimestampAdapter.serialize(updateDate));
    }

    @NonNull
    public NewBook_Relation updateDateGt(@NonNull Timestamp updateDate) {
        return where(schema.updateDate, ">", NTimestampAdapter.serialize(updateDate));
    }

    @NonNull
    public NewBook_Relation updateDateGe(@NonNull Timestamp updateDate) {
        return where(schema.updateDate, ">=", NTimestampAdapter.serialize(updateDate));
    }

    /**
     * bookId is a String column, so its null checks and comparisons work on text values.
     */
    @NonNull
    public NewBook_Relation bookIdIsNull() {
        return where(schema.bookId, " IS NULL");
    }

    @NonNull
    public NewBook_Relation bookIdIsNotNull() {
        return where(schema.bookId, " IS NOT NULL");
    }

    /**
     * Exact text match on bookId. Other columns are left to further chained calls.
     */
    @NonNull
    public NewBook_Relation bookIdEq(@NonNull String bookId) {
        return where(schema.bookId, "=", bookId);
    }

    @NonNull
    public NewBook_Relation bookIdNotEq(@NonNull String bookId) {
        return where(schema.bookId, "<>", bookId);
    }

    @NonNull
    public NewBook_Relation bookIdIn(@NonNull Collection<String> bookIds) {
        return in(false, schema.bookId, bookIds);
    }

    @NonNull
    public NewBook_Relation bookIdNotIn(@NonNull Collection<String> bookIds) {
        return in(true, schema.bookId, bookIds);
    }

    @NonNull
    public final NewBook_Relation bookIdIn(@NonNull String... bookIds) {
        return bookIdIn(Arrays.asList(bookIds));
    }

    @NonNull
    public final NewBook_Relation bookIdNotIn(@NonNull String... bookIds) {
        return bookIdNotIn(Arrays.asList(bookIds));
    }

    /**
     * As with subTitle, bookId ordering is text order. With ids like "100" and "20",
     * bookIdLt("20") matches "100".
     */
    @NonNull
    public NewBook_Relation bookIdLt(@NonNull String bookId) {
        return where(schema.bookId, "<", bookId);
    }

    @NonNull
    public NewBook_Relation bookIdLe(@NonNull String bookId) {
        return where(schema.bookId, "<=", bookId);
    }

    @NonNull
    public NewBook_Relation bookIdGt(@NonNull String bookId) {
        return where(schema.bookId, ">", bookId);
    }

    @NonNull
    public NewBook_Relation bookIdGe(@NonNull String bookId) {
        return where(schema.bookId, ">=", bookId);
    }

    /**
     * title null checks use the same pattern as the other text columns.
     */
    @NonNull
    public NewBook_Relation titleIsNull() {
        return where(schema.title, " IS NULL");
    }

    @NonNull
    public NewBook_Relation titleIsNotNull() {
        return where(schema.title, " IS NOT NULL");
    }

    /**
     * Exact text equality. How case is handled is left to the database's comparison for the
     * column.
     */
    @NonNull
    public NewBook_Relation titleEq(@NonNull String title) {
        return where(schema.title, "=", title);
    }

    @NonNull
    public NewBook_Relation titleNotEq(@NonNull String title) {
        return where(schema.title, "<>", title);
    }

    @NonNull
    public NewBook_Relation titleIn(@NonNull Collection<String> titles) {
        return in(false, schema.title, titles);
    }

    @NonNull
    public NewBook_Relation titleNotIn(@NonNull Collection<String> titles) {
        return in(true, schema.title, titles);
    }

    @NonNull
    public final NewBook_Relation titleIn(@NonNull String... titles) {
        return titleIn(Arrays.asList(titles));
    }

    @NonNull
    public final NewBook_Relation titleNotIn(@NonNull String... titles) {
        return titleNotIn(Arrays.asList(titles));
    }

    /**
     * title range methods compare text values and can be combined, for example titleGe("A") and
     * then titleLt("B") for titles from "A" up to, but not including, "B".
     */
    @NonNull
    public NewBook_Relation titleLt(@NonNull String title) {
        return where(schema.title, "<", title);
    }

    @NonNull
    public NewBook_Relation titleLe(@NonNull String title) {
        return where(schema.title, "<=", title);
    }

    @NonNull
    public NewBook_Relation titleGt(@NonNull String title) {
        return where(schema.title, ">", title);
    }

    @NonNull
    public NewBook_Relation titleGe(@NonNull String title) {
        return where(schema.title, ">=", title);
    }

    /**
     * rating is a boxed Double column, so it can also be tested for SQL NULL.
     */
    @NonNull
    public NewBook_Relation ratingIsNull() {
        return where(schema.rating, " IS NULL");
    }

    @NonNull
    public NewBook_Relation ratingIsNotNull() {
        return where(schema.rating, " IS NOT NULL");
    }

    /**
     * Equality on a floating-point value is exact. A stored 3.4999 is not matched by
     * ratingEq(3.5), so range methods such as ratingBetween are more forgiving for computed
     * values.
     */
    @NonNull
    public NewBook_Relation ratingEq(@NonNull Double rating) {
        return where(schema.rating, "=", rating);
    }

    @NonNull
    public NewBook_Relation ratingNotEq(@NonNull Double rating) {
        return where(schema.rating, "<>", rating);
    }

    /**
     * Double elements go to in unconverted, like the Integer and String lists.
     */
    @NonNull
    public NewBook_Relation ratingIn(@NonNull Collection<Double> ratings) {
        return in(false, schema.rating, ratings);
    }

    @NonNull
    public NewBook_Relation ratingNotIn(@NonNull Collection<Double> ratings) {
        return in(true, schema.rating, ratings);
    }

    @NonNull
    public final NewBook_Relation ratingIn(@NonNull Double... ratings) {
        return ratingIn(Arrays.asList(ratings));
    }

    @NonNull
    public final NewBook_Relation ratingNotIn(@NonNull Double... ratings) {
        return ratingNotIn(Arrays.asList(ratings));
    }

    @NonNull
    public NewBook_Relation ratingLt(@NonNull Double rating) {
        return where(schema.rating, "<", rating);
    }

    @NonNull
    public NewBook_Relation ratingLe(@NonNull Double rating) {
        return where(schema.rating, "<=", rating);
    }

    @NonNull
    public NewBook_Relation ratingGt(@NonNull Double rating) {
        return where(schema.rating, ">", rating);
    }

    @NonNull
    public NewBook_Relation ratingGe(@NonNull Double rating) {
        return where(schema.rating, ">=", rating);
    }

    /**
     * Both bounds pass straight to whereBetween, for example ratingBetween(3.0, 4.5) with 3.0 as
     * start and 4.5 as end.
     */
    @NonNull
    public NewBook_Relation ratingBetween(@NonNull Double start, @NonNull Double end) {
        return whereBetween(schema.rating, start, end);
    }

    /**
     * genreId is a String column and gets the same set of text predicates as bookId.
     */
    @NonNull
    public NewBook_Relation genreIdIsNull() {
        return where(schema.genreId, " IS NULL");
    }

    @NonNull
    public NewBook_Relation genreIdIsNotNull() {
        return where(schema.genreId, " IS NOT NULL");
    }

    @NonNull
    public NewBook_Relation genreIdEq(@NonNull String genreId) {
        return where(schema.genreId, "=", genreId);
    }

    @NonNull
    public NewBook_Relation genreIdNotEq(@NonNull String genreId) {
        return where(schema.genreId, "<>", genreId);
    }

    @NonNull
    public NewBook_Relation genreIdIn(@NonNull Collection<String> genreIds) {
        return in(false, schema.genreId, genreIds);
    }

    @NonNull
    public NewBook_Relation genreIdNotIn(@NonNull Collection<String> genreIds) {
        return in(true, schema.genreId, genreIds);
    }

    @NonNull
    public final NewBook_Relation genreIdIn(@NonNull String... genreIds) {
        return genreIdIn(Arrays.asList(genreIds));
    }

    @NonNull
    public final NewBook_Relation genreIdNotIn(@NonNull String... genreIds) {
        return genreIdNotIn(Arrays.asList(genreIds));
    }

    /**
     * genreId comparisons are text comparisons, with the same digit-by-digit order as the other
     * String columns.
     */
    @NonNull
    public NewBook_Relation genreIdLt(@NonNull String genreId) {
        return where(schema.genreId, "<", genreId);
    }

    @NonNull
    public NewBook_Relation genreIdLe(@NonNull String genreId) {
        return where(schema.genreId, "<=", genreId);
    }

    @NonNull
    public NewBook_Relation genreIdGt(@NonNull String genreId) {
        return where(schema.genreId, ">", genreId);
    }

    @NonNull
    public NewBook_Relation genreIdGe(@NonNull String genreId) {
        return where(schema.genreId, ">=", genreId);
    }

    /**
     * id takes a primitive long, so it cannot be null, and no IsNull or IsNotNull method exists
     * for it.
     */
    @NonNull
    public NewBook_Relation idEq(long id) {
        return where(schema.id, "=", id);
    }

    @NonNull
    public NewBook_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * The collection holds boxed Long values, which go to in as they are.
     */
    @NonNull
    public NewBook_Relation idIn(@NonNull Collection<Long> ids) {
        return in(false, schema.id, ids);
    }

    @NonNull
    public NewBook_Relation idNotIn(@NonNull Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    /**
     * Varargs wrapper. idIn(1L, 2L) becomes a two-element list for the Collection overload.
     * Arrays.asList gives a fixed-size view of the array.
     */
    @NonNull
    public final NewBook_Relation idIn(@NonNull Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    @NonNull
    public final NewBook_Relation idNotIn(@NonNull Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    @NonNull
    public NewBook_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }

    @NonNull
    public NewBook_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }

    @NonNull
    public NewBook_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }

    @NonNull
    public NewBook_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * Primitive bounds are boxed when passed to whereBetween. idBetween(10, 20) gives start 10 and
     * end 20.
     */
    @NonNull
    public NewBook_Relation idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }
    /**
     * Each sort method hands orderBy the ordering term built by the column definition in the
     * schema, with orderInAscending or orderInDescending deciding the direction.
     */
    @NonNull
    public NewBook_Relation orderByFinishReadDateAsc() {
        return orderBy(schema.finishReadDate.orderInAscending());
    }

    @NonNull
    public NewBook_Relation orderByFinishReadDateDesc() {
        return orderBy(schema.finishReadDate.orderInDescending());
    }

    @NonNull
    public NewBook_Relation orderByReleaseDateAsc() {
        return orderBy(schema.releaseDate.orderInAscending());
    }

    @NonNull
    public NewBook_Relation orderByReleaseDateDesc() {
        return orderBy(schema.releaseDate.orderInDescending());
    }

    @NonNull
    public NewBook_Relation orderByReviewCountAsc() {
        return orderBy(schema.reviewCount.orderInAscending());
    }

    @NonNull
    public NewBook_Relation orderByReviewCountDesc() {
        return orderBy(schema.reviewCount.orderInDescending());
    }

    @NonNull
    public NewBook_Relation orderBySubTitleAsc() {
        return orderBy(schema.subTitle.orderInAscending());
    }

    @NonNull
    public NewBook_Relation orderBySubTitleDesc() {
        return orderBy(schema.subTitle.orderInDescending());
    }

    @NonNull
    public NewBook_Relation orderByUpdateDateAsc() {
        return orderBy(schema.updateDate.orderInAscending());
    }

    @NonNull
    public NewBook_Relation orderByUpdateDateDesc() {
        return orderBy(schema.updateDate.orderInDescending());
    }

    /**
     * Sorting on bookId follows text order, the same as its comparison methods, so "100" comes
     * before "20" in ascending order.
     */
    @NonNull
    public NewBook_Relation orderByBookIdAsc() {
        return orderBy(schema.bookId.orderInAscending());
    }

    @NonNull
    public NewBook_Relation orderByBookIdDesc() {
        return orderBy(schema.bookId.orderInDescending());
    }

    @NonNull
    public NewBook_Relation orderByTitleAsc() {
        return orderBy(schema.title.orderInAscending());
    }

    @NonNull
    public NewBook_Relation orderByTitleDesc() {
        return orderBy(schema.title.orderInDescending());
    }

    /**
     * rating sorts numerically because the column holds Double values, unlike the text columns.
     */
    @NonNull
    public NewBook_Relation orderByRatingAsc() {
        return orderBy(schema.rating.orderInAscending());
    }

    @NonNull
    public NewBook_Relation orderByRatingDesc() {
        return orderBy(schema.rating.orderInDescending());
    }

    @NonNull
    public NewBook_Relation orderByGenreIdAsc() {
        return orderBy(schema.genreId.orderInAscending());
    }

    /**
     * Last sort method. Like the rest, it returns the relation so a selector can be created after
     * the sort terms are set.
     */
    @NonNull
    public NewBook_Relation orderByGenreIdDesc() {
        return orderBy(schema.genreId.orderInDescending());
    }
}
