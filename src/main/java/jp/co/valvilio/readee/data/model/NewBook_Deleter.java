package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

/**
 * Narrows which NewBook rows a DELETE removes. Each call adds one condition and returns this, so
 * calls chain. The timestamp conditions bind the NTimestampAdapter form of the value, not the
 * Timestamp itself.
 */
public class NewBook_Deleter
        extends Deleter <NewBook, NewBook_Deleter > {

    /**
     * Every condition method reads its column from here. Both constructors assign it.
     */
    final NewBook_Schema schema;

    public NewBook_Deleter(OrmaConnection conn, NewBook_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public NewBook_Deleter(NewBook_Relation relation) {
        super(relation);
        // The schema comes from the relation, so the columns named below belong to the relation's
        // table.
        this.schema = relation.getSchema();
    }

    @Override
    public NewBook_Schema getSchema() {
        return schema;
    }

    /**
     * Build a SQL WHERE clause with `finishReadDate IS NULL`.
     */
    public NewBook_Deleter finishReadDateIsNull() {
        // No value is bound. This is the only way to reach rows with no finish date, because = and
        // <> never match NULL.
        return where(schema.finishReadDate, " IS NULL");
    }

    /**
     * Build a SQL WHERE clause with `finishReadDate IS NOT NULL`.
     */
    public NewBook_Deleter finishReadDateIsNotNull() {
        return where(schema.finishReadDate, " IS NOT NULL");
    }

    /**
     * Build a SQL WHERE clause with `finishReadDate = ?`.
     */
    public NewBook_Deleter finishReadDateEq(Timestamp value) {
        // The value is compared in the form NTimestampAdapter.serialize gives it. A change to that
        // adapter changes which rows this selects.
        return where(
                schema.finishReadDate, "=",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `finishReadDate <> ?`.
     */
    public NewBook_Deleter finishReadDateNotEq(Timestamp value) {
        // A row whose finishReadDate is NULL never matches <>. Add finishReadDateIsNull to remove
        // those rows too.
        return where(
                schema.finishReadDate, "<>",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `finishReadDate in (...)`.
     */
    public NewBook_Deleter finishReadDateIn(Collection<Timestamp> c) {
        // Each element goes through the same serializer as finishReadDateEq, so IN and = agree on
        // whether a row matches.
        return in(
            false, schema.finishReadDate, c,
            new Func1 <Timestamp, String> () {
                @Override
                public String call(Timestamp value) {
                    return NTimestampAdapter.serialize(value);
                }
            }
        );
    }

    /**
     * Build a SQL WHERE clause with `finishReadDate not in (...)`.
     */
    public NewBook_Deleter finishReadDateNotIn(Collection<Timestamp> c) {
        // NOT IN skips rows whose finishReadDate is NULL. A null element in the collection makes
        // the clause match no row.
        return in(
            true, schema.finishReadDate, c,
            new Func1 <Timestamp, String> () {
                @Override
                public String call(Timestamp value) {
                    return NTimestampAdapter.serialize(value);
                }
            }
        );
    }


    /**
     * Build a SQL WHERE clause with `finishReadDate in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter finishReadDateIn(Timestamp... c) {
        // Arrays.asList wraps the varargs array in a fixed-size list for the collection overload.
        return finishReadDateIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `finishReadDate not in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter finishReadDateNotIn(Timestamp... c) {
        return finishReadDateNotIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `finishReadDate < ?`.
     */
    public NewBook_Deleter finishReadDateLt(java.sql.Timestamp value) {
        // The comparison runs on serialized values. So < follows time order only as far as the
        // serialized form sorts in time order.
        return where(
                schema.finishReadDate, "<",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `finishReadDate <= ?`.
     */
    public NewBook_Deleter finishReadDateLe(java.sql.Timestamp value) {
        return where(
                schema.finishReadDate, "<=",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `finishReadDate > ?`.
     */
    public NewBook_Deleter finishReadDateGt(java.sql.Timestamp value) {
        return where(
                schema.finishReadDate, ">",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `finishReadDate >= ?`.
     */
    public NewBook_Deleter finishReadDateGe(java.sql.Timestamp value) {
        return where(
                schema.finishReadDate, ">=",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `releaseDate IS NULL`.
     */
    public NewBook_Deleter releaseDateIsNull() {
        // Only this or releaseDateIsNotNull selects on a missing release date. The comparisons
        // below never match NULL.
        return where(schema.releaseDate, " IS NULL");
    }

    /**
     * Build a SQL WHERE clause with `releaseDate IS NOT NULL`.
     */
    public NewBook_Deleter releaseDateIsNotNull() {
        return where(schema.releaseDate, " IS NOT NULL");
    }

    /**
     * Build a SQL WHERE clause with `releaseDate = ?`.
     */
    public NewBook_Deleter releaseDateEq(Timestamp value) {
        // Like the other date filters, the bound value is the serialized form from
        // NTimestampAdapter.
        return where(
                schema.releaseDate, "=",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `releaseDate <> ?`.
     */
    public NewBook_Deleter releaseDateNotEq(Timestamp value) {
        // Rows with a NULL releaseDate are not removed by <>.
        return where(
                schema.releaseDate, "<>",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `releaseDate in (...)`.
     */
    public NewBook_Deleter releaseDateIn(Collection<Timestamp> c) {
        // Elements are serialized one by one with the same adapter as releaseDateEq.
        return in(
            false, schema.releaseDate, c,
            new Func1 <Timestamp, String> () {
                @Override
                public String call(Timestamp value) {
                    return NTimestampAdapter.serialize(value);
                }
            }
        );
    }

    /**
     * Build a SQL WHERE clause with `releaseDate not in (...)`.
     */
    public NewBook_Deleter releaseDateNotIn(Collection<Timestamp> c) {
        return in(
            true, schema.releaseDate, c,
            new Func1 <Timestamp, String> () {
                @Override
                public String call(Timestamp value) {
                    return NTimestampAdapter.serialize(value);
                }
            }
        );
    }


    /**
     * Build a SQL WHERE clause with `releaseDate in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter releaseDateIn(Timestamp... c) {
        return releaseDateIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `releaseDate not in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter releaseDateNotIn(Timestamp... c) {
        return releaseDateNotIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `releaseDate < ?`.
     */
    public NewBook_Deleter releaseDateLt(java.sql.Timestamp value) {
        // The ordering is on the serialized form, the same as finishReadDateLt.
        return where(
                schema.releaseDate, "<",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `releaseDate <= ?`.
     */
    public NewBook_Deleter releaseDateLe(java.sql.Timestamp value) {
        return where(
                schema.releaseDate, "<=",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `releaseDate > ?`.
     */
    public NewBook_Deleter releaseDateGt(java.sql.Timestamp value) {
        return where(
                schema.releaseDate, ">",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `releaseDate >= ?`.
     */
    public NewBook_Deleter releaseDateGe(java.sql.Timestamp value) {
        return where(
                schema.releaseDate, ">=",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `reviewCount IS NULL`.
     */
    public NewBook_Deleter reviewCountIsNull() {
        // No value is bound. A row with no review count is reachable only through this or
        // reviewCountIsNotNull.
        return where(schema.reviewCount, " IS NULL");
    }

    /**
     * Build a SQL WHERE clause with `reviewCount IS NOT NULL`.
     */
    public NewBook_Deleter reviewCountIsNotNull() {
        return where(schema.reviewCount, " IS NOT NULL");
    }

    /**
     * Build a SQL WHERE clause with `reviewCount = ?`.
     */
    public NewBook_Deleter reviewCountEq(Integer value) {
        return where(schema.reviewCount, "=", value);
    }

    /**
     * Build a SQL WHERE clause with `reviewCount <> ?`.
     */
    public NewBook_Deleter reviewCountNotEq(Integer value) {
        // Rows whose reviewCount is NULL never match <>, so reviewCountNotEq(0) keeps them.
        return where(schema.reviewCount, "<>", value);
    }

    /**
     * Build a SQL WHERE clause with `reviewCount in (...)`.
     */
    public NewBook_Deleter reviewCountIn(Collection<Integer> c) {
        return in(false, schema.reviewCount, c);
    }

    /**
     * Build a SQL WHERE clause with `reviewCount not in (...)`.
     */
    public NewBook_Deleter reviewCountNotIn(Collection<Integer> c) {
        // Rows with a NULL reviewCount are excluded by NOT IN, and so is every row if the
        // collection holds a null.
        return in(true, schema.reviewCount, c);
    }


    /**
     * Build a SQL WHERE clause with `reviewCount in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter reviewCountIn(Integer... c) {
        return reviewCountIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `reviewCount not in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter reviewCountNotIn(Integer... c) {
        return reviewCountNotIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `reviewCount < ?`.
     */
    public NewBook_Deleter reviewCountLt(Integer value) {
        return where(schema.reviewCount, "<", value);
    }

    /**
     * Build a SQL WHERE clause with `reviewCount <= ?`.
     */
    public NewBook_Deleter reviewCountLe(Integer value) {
        return where(schema.reviewCount, "<=", value);
    }

    /**
     * Build a SQL WHERE clause with `reviewCount > ?`.
     */
    public NewBook_Deleter reviewCountGt(Integer value) {
        return where(schema.reviewCount, ">", value);
    }

    /**
     * Build a SQL WHERE clause with `reviewCount >= ?`.
     */
    public NewBook_Deleter reviewCountGe(Integer value) {
        return where(schema.reviewCount, ">=", value);
    }

    /**
     * Build a SQL WHERE clause with `reviewCount between ? and ?`.
     */
    public NewBook_Deleter reviewCountBetween(Integer min, Integer max) {
        // Both ends are included: reviewCountBetween(0, 10) removes counts 0 through 10. A NULL
        // count never matches.
        return whereBetween(schema.reviewCount, min, max);
    }

    /**
     * Build a SQL WHERE clause with `subTitle IS NULL`.
     */
    public NewBook_Deleter subTitleIsNull() {
        // A NULL subtitle is matched only here, never by subTitleEq or subTitleIn.
        return where(schema.subTitle, " IS NULL");
    }

    /**
     * Build a SQL WHERE clause with `subTitle IS NOT NULL`.
     */
    public NewBook_Deleter subTitleIsNotNull() {
        return where(schema.subTitle, " IS NOT NULL");
    }

    /**
     * Build a SQL WHERE clause with `subTitle = ?`.
     */
    public NewBook_Deleter subTitleEq(String value) {
        return where(schema.subTitle, "=", value);
    }

    /**
     * Build a SQL WHERE clause with `subTitle <> ?`.
     */
    public NewBook_Deleter subTitleNotEq(String value) {
        // Rows whose subTitle is NULL never match <>.
        return where(schema.subTitle, "<>", value);
    }

    /**
     * Build a SQL WHERE clause with `subTitle in (...)`.
     */
    public NewBook_Deleter subTitleIn(Collection<String> c) {
        return in(false, schema.subTitle, c);
    }

    /**
     * Build a SQL WHERE clause with `subTitle not in (...)`.
     */
    public NewBook_Deleter subTitleNotIn(Collection<String> c) {
        return in(true, schema.subTitle, c);
    }


    /**
     * Build a SQL WHERE clause with `subTitle in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter subTitleIn(String... c) {
        return subTitleIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `subTitle not in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter subTitleNotIn(String... c) {
        return subTitleNotIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `subTitle < ?`.
     */
    public NewBook_Deleter subTitleLt(String value) {
        return where(schema.subTitle, "<", value);
    }

    /**
     * Build a SQL WHERE clause with `subTitle <= ?`.
     */
    public NewBook_Deleter subTitleLe(String value) {
        return where(schema.subTitle, "<=", value);
    }

    /**
     * Build a SQL WHERE clause with `subTitle > ?`.
     */
    public NewBook_Deleter subTitleGt(String value) {
        return where(schema.subTitle, ">", value);
    }

    /**
     * Build a SQL WHERE clause with `subTitle >= ?`.
     */
    public NewBook_Deleter subTitleGe(String value) {
        return where(schema.subTitle, ">=", value);
    }

    /**
     * Build a SQL WHERE clause with `updateDate IS NULL`.
     */
    public NewBook_Deleter updateDateIsNull() {
        // No value is bound. A row with a missing update date is reached only through this or
        // updateDateIsNotNull.
        return where(schema.updateDate, " IS NULL");
    }

    /**
     * Build a SQL WHERE clause with `updateDate IS NOT NULL`.
     */
    public NewBook_Deleter updateDateIsNotNull() {
        return where(schema.updateDate, " IS NOT NULL");
    }

    /**
     * Build a SQL WHERE clause with `updateDate = ?`.
     */
    public NewBook_Deleter updateDateEq(Timestamp value) {
        // The bound value is the NTimestampAdapter form, the same as the other timestamp columns.
        return where(
                schema.updateDate, "=",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `updateDate <> ?`.
     */
    public NewBook_Deleter updateDateNotEq(Timestamp value) {
        // Rows whose updateDate is NULL never match <>.
        return where(
                schema.updateDate, "<>",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `updateDate in (...)`.
     */
    public NewBook_Deleter updateDateIn(Collection<Timestamp> c) {
        // Each element is serialized with the same adapter as updateDateEq, so IN and = agree.
        return in(
            false, schema.updateDate, c,
            new Func1 <Timestamp, String> () {
                @Override
                public String call(Timestamp value) {
                    return NTimestampAdapter.serialize(value);
                }
            }
        );
    }

    /**
     * Build a SQL WHERE clause with `updateDate not in (...)`.
     */
    public NewBook_Deleter updateDateNotIn(Collection<Timestamp> c) {
        return in(
            true, schema.updateDate, c,
            new Func1 <Timestamp, String> () {
                @Override
                public String call(Timestamp value) {
                    return NTimestampAdapter.serialize(value);
                }
            }
        );
    }


    /**
     * Build a SQL WHERE clause with `updateDate in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter updateDateIn(Timestamp... c) {
        return updateDateIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `updateDate not in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter updateDateNotIn(Timestamp... c) {
        return updateDateNotIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `updateDate < ?`.
     */
    public NewBook_Deleter updateDateLt(java.sql.Timestamp value) {
        // The ordering is on the serialized form. The cutoff goes through the same adapter as the
        // stored comparison.
        return where(
                schema.updateDate, "<",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `updateDate <= ?`.
     */
    public NewBook_Deleter updateDateLe(java.sql.Timestamp value) {
        return where(
                schema.updateDate, "<=",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `updateDate > ?`.
     */
    public NewBook_Deleter updateDateGt(java.sql.Timestamp value) {
        return where(
                schema.updateDate, ">",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `updateDate >= ?`.
     */
    public NewBook_Deleter updateDateGe(java.sql.Timestamp value) {
        return where(
                schema.updateDate, ">=",
                NTimestampAdapter.serialize(value)
        );
    }

    /**
     * Build a SQL WHERE clause with `bookId IS NULL`.
     */
    public NewBook_Deleter bookIdIsNull() {
        // A NULL bookId is matched only here, since = and IN never match NULL.
        return where(schema.bookId, " IS NULL");
    }

    /**
     * Build a SQL WHERE clause with `bookId IS NOT NULL`.
     */
    public NewBook_Deleter bookIdIsNotNull() {
        return where(schema.bookId, " IS NOT NULL");
    }

    /**
     * Build a SQL WHERE clause with `bookId = ?`.
     */
    public NewBook_Deleter bookIdEq(String value) {
        return where(schema.bookId, "=", value);
    }

    /**
     * Build a SQL WHERE clause with `bookId <> ?`.
     */
    public NewBook_Deleter bookIdNotEq(String value) {
        // Rows whose bookId is NULL never match <>.
        return where(schema.bookId, "<>", value);
    }

    /**
     * Build a SQL WHERE clause with `bookId in (...)`.
     */
    public NewBook_Deleter bookIdIn(Collection<String> c) {
        return in(false, schema.bookId, c);
    }

    /**
     * Build a SQL WHERE clause with `bookId not in (...)`.
     */
    public NewBook_Deleter bookIdNotIn(Collection<String> c) {
        // NOT IN skips NULL bookIds, and a null element in the collection makes it match nothing.
        return in(true, schema.bookId, c);
    }


    /**
     * Build a SQL WHERE clause with `bookId in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter bookIdIn(String... c) {
        return bookIdIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `bookId not in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter bookIdNotIn(String... c) {
        return bookIdNotIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `bookId < ?`.
     */
    public NewBook_Deleter bookIdLt(String value) {
        // bookId is a String. When the column holds text the order is text order, not numeric:
        // bookIdLt("9") also matches "10", because "1" sorts before "9".
        return where(schema.bookId, "<", value);
    }

    /**
     * Build a SQL WHERE clause with `bookId <= ?`.
     */
    public NewBook_Deleter bookIdLe(String value) {
        return where(schema.bookId, "<=", value);
    }

    /**
     * Build a SQL WHERE clause with `bookId > ?`.
     */
    public NewBook_Deleter bookIdGt(String value) {
        return where(schema.bookId, ">", value);
    }

    /**
     * Build a SQL WHERE clause with `bookId >= ?`.
     */
    public NewBook_Deleter bookIdGe(String value) {
        return where(schema.bookId, ">=", value);
    }

    /**
     * Build a SQL WHERE clause with `title IS NULL`.
     */
    public NewBook_Deleter titleIsNull() {
        // A missing title is matched only by this or titleIsNotNull.
        return where(schema.title, " IS NULL");
    }

    /**
     * Build a SQL WHERE clause with `title IS NOT NULL`.
     */
    public NewBook_Deleter titleIsNotNull() {
        return where(schema.title, " IS NOT NULL");
    }

    /**
     * Build a SQL WHERE clause with `title = ?`.
     */
    public NewBook_Deleter titleEq(String value) {
        return where(schema.title, "=", value);
    }

    /**
     * Build a SQL WHERE clause with `title <> ?`.
     */
    public NewBook_Deleter titleNotEq(String value) {
        return where(schema.title, "<>", value);
    }

    /**
     * Build a SQL WHERE clause with `title in (...)`.
     */
    public NewBook_Deleter titleIn(Collection<String> c) {
        return in(false, schema.title, c);
    }

    /**
     * Build a SQL WHERE clause with `title not in (...)`.
     */
    public NewBook_Deleter titleNotIn(Collection<String> c) {
        // Rows with a NULL title are not removed by NOT IN.
        return in(true, schema.title, c);
    }


    /**
     * Build a SQL WHERE clause with `title in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter titleIn(String... c) {
        return titleIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `title not in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter titleNotIn(String... c) {
        return titleNotIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `title < ?`.
     */
    public NewBook_Deleter titleLt(String value) {
        return where(schema.title, "<", value);
    }

    /**
     * Build a SQL WHERE clause with `title <= ?`.
     */
    public NewBook_Deleter titleLe(String value) {
        return where(schema.title, "<=", value);
    }

    /**
     * Build a SQL WHERE clause with `title > ?`.
     */
    public NewBook_Deleter titleGt(String value) {
        return where(schema.title, ">", value);
    }

    /**
     * Build a SQL WHERE clause with `title >= ?`.
     */
    public NewBook_Deleter titleGe(String value) {
        return where(schema.title, ">=", value);
    }

    /**
     * Build a SQL WHERE clause with `rating IS NULL`.
     */
    public NewBook_Deleter ratingIsNull() {
        // A NULL rating is matched only here. The Double comparisons below never match NULL.
        return where(schema.rating, " IS NULL");
    }

    /**
     * Build a SQL WHERE clause with `rating IS NOT NULL`.
     */
    public NewBook_Deleter ratingIsNotNull() {
        return where(schema.rating, " IS NOT NULL");
    }

    /**
     * Build a SQL WHERE clause with `rating = ?`.
     */
    public NewBook_Deleter ratingEq(Double value) {
        // The match is exact on a Double. A rating computed as 0.1 + 0.2 is not equal to 0.3 in
        // Java, so ratingBetween is steadier for ranges.
        return where(schema.rating, "=", value);
    }

    /**
     * Build a SQL WHERE clause with `rating <> ?`.
     */
    public NewBook_Deleter ratingNotEq(Double value) {
        return where(schema.rating, "<>", value);
    }

    /**
     * Build a SQL WHERE clause with `rating in (...)`.
     */
    public NewBook_Deleter ratingIn(Collection<Double> c) {
        return in(false, schema.rating, c);
    }

    /**
     * Build a SQL WHERE clause with `rating not in (...)`.
     */
    public NewBook_Deleter ratingNotIn(Collection<Double> c) {
        // NOT IN skips rows whose rating is NULL. A null element in the collection makes the
        // clause match no row.
        return in(true, schema.rating, c);
    }


    /**
     * Build a SQL WHERE clause with `rating in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter ratingIn(Double... c) {
        return ratingIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `rating not in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter ratingNotIn(Double... c) {
        return ratingNotIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `rating < ?`.
     */
    public NewBook_Deleter ratingLt(Double value) {
        return where(schema.rating, "<", value);
    }

    /**
     * Build a SQL WHERE clause with `rating <= ?`.
     */
    public NewBook_Deleter ratingLe(Double value) {
        return where(schema.rating, "<=", value);
    }

    /**
     * Build a SQL WHERE clause with `rating > ?`.
     */
    public NewBook_Deleter ratingGt(Double value) {
        return where(schema.rating, ">", value);
    }

    /**
     * Build a SQL WHERE clause with `rating >= ?`.
     */
    public NewBook_Deleter ratingGe(Double value) {
        return where(schema.rating, ">=", value);
    }

    /**
     * Build a SQL WHERE clause with `rating between ? and ?`.
     */
    public NewBook_Deleter ratingBetween(Double min, Double max) {
        // Both ends are included: ratingBetween(3.5, 4.0) removes ratings of exactly 3.5 and 4.0.
        // A min above max removes nothing.
        return whereBetween(schema.rating, min, max);
    }

    /**
     * Build a SQL WHERE clause with `genreId IS NULL`.
     */
    public NewBook_Deleter genreIdIsNull() {
        // A NULL genreId is matched only here, not by genreIdEq or genreIdIn.
        return where(schema.genreId, " IS NULL");
    }

    /**
     * Build a SQL WHERE clause with `genreId IS NOT NULL`.
     */
    public NewBook_Deleter genreIdIsNotNull() {
        return where(schema.genreId, " IS NOT NULL");
    }

    /**
     * Build a SQL WHERE clause with `genreId = ?`.
     */
    public NewBook_Deleter genreIdEq(String value) {
        return where(schema.genreId, "=", value);
    }

    /**
     * Build a SQL WHERE clause with `genreId <> ?`.
     */
    public NewBook_Deleter genreIdNotEq(String value) {
        return where(schema.genreId, "<>", value);
    }

    /**
     * Build a SQL WHERE clause with `genreId in (...)`.
     */
    public NewBook_Deleter genreIdIn(Collection<String> c) {
        return in(false, schema.genreId, c);
    }

    /**
     * Build a SQL WHERE clause with `genreId not in (...)`.
     */
    public NewBook_Deleter genreIdNotIn(Collection<String> c) {
        // Rows whose genreId is NULL are not removed by NOT IN.
        return in(true, schema.genreId, c);
    }


    /**
     * Build a SQL WHERE clause with `genreId in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter genreIdIn(String... c) {
        return genreIdIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `genreId not in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter genreIdNotIn(String... c) {
        return genreIdNotIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `genreId < ?`.
     */
    public NewBook_Deleter genreIdLt(String value) {
        // When the column holds text the order is text order: genreIdLt("2") matches "10" but not
        // "2".
        return where(schema.genreId, "<", value);
    }

    /**
     * Build a SQL WHERE clause with `genreId <= ?`.
     */
    public NewBook_Deleter genreIdLe(String value) {
        return where(schema.genreId, "<=", value);
    }

    /**
     * Build a SQL WHERE clause with `genreId > ?`.
     */
    public NewBook_Deleter genreIdGt(String value) {
        return where(schema.genreId, ">", value);
    }

    /**
     * Build a SQL WHERE clause with `genreId >= ?`.
     */
    public NewBook_Deleter genreIdGe(String value) {
        return where(schema.genreId, ">=", value);
    }

    /**
     * Build a SQL WHERE clause with `id = ?`.
     */
    public NewBook_Deleter idEq(long value) {
        // id is a primitive long, so no null can be bound, unlike the boxed columns above.
        return where(schema.id, "=", Long.valueOf(value));
    }

    /**
     * Build a SQL WHERE clause with `id <> ?`.
     */
    public NewBook_Deleter idNotEq(long value) {
        return where(schema.id, "<>", Long.valueOf(value));
    }

    /**
     * Build a SQL WHERE clause with `id in (...)`.
     */
    public NewBook_Deleter idIn(Collection<Long> c) {
        // A null element in the collection never matches an id, so it adds no rows to the delete.
        return in(false, schema.id, c);
    }

    /**
     * Build a SQL WHERE clause with `id not in (...)`.
     */
    public NewBook_Deleter idNotIn(Collection<Long> c) {
        // A null element in the collection makes NOT IN match no row, so nothing is deleted.
        return in(true, schema.id, c);
    }


    /**
     * Build a SQL WHERE clause with `id in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter idIn(Long... c) {
        return idIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `id not in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBook_Deleter idNotIn(Long... c) {
        return idNotIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `id < ?`.
     */
    public NewBook_Deleter idLt(long value) {
        return where(schema.id, "<", Long.valueOf(value));
    }

    /**
     * Build a SQL WHERE clause with `id <= ?`.
     */
    public NewBook_Deleter idLe(long value) {
        return where(schema.id, "<=", Long.valueOf(value));
    }

    /**
     * Build a SQL WHERE clause with `id > ?`.
     */
    public NewBook_Deleter idGt(long value) {
        return where(schema.id, ">", Long.valueOf(value));
    }

    /**
     * Build a SQL WHERE clause with `id >= ?`.
     */
    public NewBook_Deleter idGe(long value) {
        return where(schema.id, ">=", Long.valueOf(value));
    }

    /**
     * Build a SQL WHERE clause with `id between ? and ?`.
     */
    public NewBook_Deleter idBetween(long min, long max) {
        // Both ends are included: idBetween(10, 20) covers ids 10 through 20. A min greater than
        // max deletes nothing.
        return whereBetween(schema.id, min, max);
    }

}
