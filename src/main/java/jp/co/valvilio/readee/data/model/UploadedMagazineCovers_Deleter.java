/*
 * Builds typed DELETE statements for UploadedMagazineCovers rows. Each method adds one WHERE
 * condition on bookId, releaseDate or id and returns the same builder so that conditions can be
 * chained. Release-date arguments are passed through NTimestampAdapter.serialize before binding,
 * so they compare against the column in its stored form. Unlike an updater it holds no column
 * values: only the accumulated conditions decide which rows the inherited Deleter removes.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

/**
 * Typed Deleter for {@link UploadedMagazineCovers}
 */
@SuppressWarnings({"unused", "WeakerAccess", "UnnecessaryLocalVariable", "SimplifiableIfStatement"})
public class UploadedMagazineCovers_Deleter extends Deleter<UploadedMagazineCovers, UploadedMagazineCovers_Deleter> {

    // Column descriptors for the UploadedMagazineCovers table. Every condition reads its column
    // from here, and getSchema returns it to the base class.
    final UploadedMagazineCovers_Schema schema;

    // Builds the deleter directly on a connection with the caller's schema, independent of any
    // relation object.
    public UploadedMagazineCovers_Deleter(OrmaConnection conn, UploadedMagazineCovers_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    // The schema comes from the relation, so column references match the table that relation
    // targets.
    public UploadedMagazineCovers_Deleter(UploadedMagazineCovers_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public UploadedMagazineCovers_Schema getSchema() {
        return schema;
    }

    // The IS NULL and IS NOT NULL forms take no argument and bind no value.
    public UploadedMagazineCovers_Deleter bookIdIsNull() {
        return where(schema.bookId, " IS NULL");
    }

    public UploadedMagazineCovers_Deleter bookIdIsNotNull() {
        return where(schema.bookId, " IS NOT NULL");
    }

    public UploadedMagazineCovers_Deleter bookIdEq(String bookId) {

        // The book id is bound as given; bookIdEq(null) passes null to where rather than switching
        // to bookIdIsNull.
        return where(schema.bookId, "=", bookId);
    }

    public UploadedMagazineCovers_Deleter bookIdNotEq(String bookId) {

        return where(schema.bookId, "<>", bookId);
    }

    public UploadedMagazineCovers_Deleter bookIdIn(Collection<String> values) {

        // The false flag selects the matching form and the true flag in bookIdNotIn selects the
        // excluding form; the column and values are the same.
        return in(false, schema.bookId, values);
    }

    public UploadedMagazineCovers_Deleter bookIdNotIn(Collection<String> values) {

        return in(true, schema.bookId, values);
    }

    public final UploadedMagazineCovers_Deleter bookIdIn(String... values) {

        // This final varargs form delegates to the Collection overload through Arrays.asList. For
        // example, bookIdIn("a", "b") becomes in(false, schema.bookId, [a, b]).
        return bookIdIn(Arrays.asList(values));
    }

    public final UploadedMagazineCovers_Deleter bookIdNotIn(String... values) {

        return bookIdNotIn(Arrays.asList(values));
    }

    public UploadedMagazineCovers_Deleter bookIdLt(String bookId) {

        // bookId is a String column, so these ordering conditions compare text values in the
        // database.
        return where(schema.bookId, "<", bookId);
    }

    public UploadedMagazineCovers_Deleter bookIdLe(String bookId) {

        return where(schema.bookId, "<=", bookId);
    }

    public UploadedMagazineCovers_Deleter bookIdGt(String bookId) {

        return where(schema.bookId, ">", bookId);
    }

    public UploadedMagazineCovers_Deleter bookIdGe(String bookId) {

        return where(schema.bookId, ">=", bookId);
    }

    public UploadedMagazineCovers_Deleter releaseDateIsNull() {
        return where(schema.releaseDate, " IS NULL");
    }

    public UploadedMagazineCovers_Deleter releaseDateIsNotNull() {
        return where(schema.releaseDate, " IS NOT NULL");
    }

    public UploadedMagazineCovers_Deleter releaseDateEq(java.sql.Timestamp releaseDate) {

        // The comparison value is converted with NTimestampAdapter.serialize so that it matches
        // how releaseDate is stored.
        return where(schema.releaseDate, "=", NTimestampAdapter.serialize(releaseDate));
    }

    public UploadedMagazineCovers_Deleter releaseDateNotEq(java.sql.Timestamp releaseDate) {

        return where(schema.releaseDate, "<>", NTimestampAdapter.serialize(releaseDate));
    }

    public UploadedMagazineCovers_Deleter releaseDateIn(Collection<java.sql.Timestamp> values) {

        // Each Timestamp in the collection is serialized by the Func1 before binding, because the
        // column holds the serialized form rather than the Timestamp.
        return in(false, schema.releaseDate, values, new Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public UploadedMagazineCovers_Deleter releaseDateNotIn(Collection<java.sql.Timestamp> values) {

        // Uses the same converter as releaseDateIn, with the flag set to true for the excluding
        // form.
        return in(true, schema.releaseDate, values, new Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public final UploadedMagazineCovers_Deleter releaseDateIn(java.sql.Timestamp... values) {

        return releaseDateIn(Arrays.asList(values));
    }

    public final UploadedMagazineCovers_Deleter releaseDateNotIn(java.sql.Timestamp... values) {

        return releaseDateNotIn(Arrays.asList(values));
    }

    public UploadedMagazineCovers_Deleter releaseDateLt(java.sql.Timestamp releaseDate) {

        // These ordering conditions run on the serialized values, so their ordering follows how
        // NTimestampAdapter encodes timestamps.
        return where(schema.releaseDate, "<", NTimestampAdapter.serialize(releaseDate));
    }

    public UploadedMagazineCovers_Deleter releaseDateLe(java.sql.Timestamp releaseDate) {

        return where(schema.releaseDate, "<=", NTimestampAdapter.serialize(releaseDate));
    }

    public UploadedMagazineCovers_Deleter releaseDateGt(java.sql.Timestamp releaseDate) {

        return where(schema.releaseDate, ">", NTimestampAdapter.serialize(releaseDate));
    }

    public UploadedMagazineCovers_Deleter releaseDateGe(java.sql.Timestamp releaseDate) {

        return where(schema.releaseDate, ">=", NTimestampAdapter.serialize(releaseDate));
    }

    public UploadedMagazineCovers_Deleter idEq(long id) {
        // Takes a primitive long, so no null id reaches the condition, and this class has no
        // IsNull variant for id.
        return where(schema.id, "=", id);
    }

    public UploadedMagazineCovers_Deleter idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    // The Collection form takes boxed Longs; the final varargs overloads below wrap their
    // arguments with Arrays.asList and delegate here.
    public UploadedMagazineCovers_Deleter idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public UploadedMagazineCovers_Deleter idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final UploadedMagazineCovers_Deleter idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final UploadedMagazineCovers_Deleter idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public UploadedMagazineCovers_Deleter idLt(long id) {
        return where(schema.id, "<", id);
    }

    public UploadedMagazineCovers_Deleter idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public UploadedMagazineCovers_Deleter idGt(long id) {
        return where(schema.id, ">", id);
    }

    public UploadedMagazineCovers_Deleter idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public UploadedMagazineCovers_Deleter idBetween(long min, long max) {
        // Builds a range condition on id from min to max through the inherited whereBetween.
        return whereBetween(schema.id, min, max);
    }
}
