/*
 * Typed query root for UploadedMagazineCovers. Its condition and ordering methods narrow and sort
 * the row set, and selector, updater and deleter each create a new typed builder from this
 * relation for reading, changing or removing those rows. The schema field supplies every column
 * reference and is carried along through the copy constructor and getSchema. reload reads one
 * model again by id through a fresh selector, and clone copies the relation through the same copy
 * constructor.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

/**
 * Typed Relation for {@link UploadedMagazineCovers}
 */
@SuppressWarnings({"unused", "WeakerAccess", "UnnecessaryLocalVariable", "SimplifiableIfStatement"})
public class UploadedMagazineCovers_Relation extends Relation<UploadedMagazineCovers, UploadedMagazineCovers_Relation> {

    // Column descriptors shared by every condition, ordering method and derived builder; each copy
    // of the relation takes it from its source.
    final UploadedMagazineCovers_Schema schema;

    // Builds a relation directly on a connection with the caller's schema.
    public UploadedMagazineCovers_Relation(OrmaConnection conn, UploadedMagazineCovers_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    // This copy constructor reads the schema from the source relation, so a copy always targets
    // the same table as its source.
    public UploadedMagazineCovers_Relation(UploadedMagazineCovers_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public UploadedMagazineCovers_Relation clone() {
        // Returns a new relation built through the copy constructor rather than this same
        // instance.
        return new UploadedMagazineCovers_Relation(this);
    }

    @Override
    public UploadedMagazineCovers_Schema getSchema() {
        return schema;
    }

    public UploadedMagazineCovers reload(UploadedMagazineCovers model) {
        // Builds a selector from this relation, adds idEq(model.id) and returns its value. Only
        // model.id is read and the passed model is left unchanged; a null model throws
        // NullPointerException when its id is accessed.
        return selector().idEq(model.id).value();
    }

    @Override
    public UploadedMagazineCovers_Selector selector() {
        // Each call creates a new typed selector from this relation, so the column-specific
        // methods stay available when chaining.
        return new UploadedMagazineCovers_Selector(this);
    }

    @Override
    public UploadedMagazineCovers_Updater updater() {
        // Each call creates a new typed updater from this relation for changing the rows it
        // describes.
        return new UploadedMagazineCovers_Updater(this);
    }

    @Override
    public UploadedMagazineCovers_Deleter deleter() {
        // Each call creates a new typed deleter from this relation for removing the rows it
        // describes.
        return new UploadedMagazineCovers_Deleter(this);
    }

    public UploadedMagazineCovers_Relation bookIdIsNull() {
        return where(schema.bookId, " IS NULL");
    }

    public UploadedMagazineCovers_Relation bookIdIsNotNull() {
        return where(schema.bookId, " IS NOT NULL");
    }

    public UploadedMagazineCovers_Relation bookIdEq(String bookId) {

        // The book id is bound as given; bookIdEq(null) passes null to where rather than switching
        // to bookIdIsNull.
        return where(schema.bookId, "=", bookId);
    }

    public UploadedMagazineCovers_Relation bookIdNotEq(String bookId) {

        return where(schema.bookId, "<>", bookId);
    }

    public UploadedMagazineCovers_Relation bookIdIn(Collection<String> values) {

        // The false flag selects the matching form and the true flag in bookIdNotIn selects the
        // excluding form.
        return in(false, schema.bookId, values);
    }

    public UploadedMagazineCovers_Relation bookIdNotIn(Collection<String> values) {

        return in(true, schema.bookId, values);
    }

    public final UploadedMagazineCovers_Relation bookIdIn(String... values) {

        // This final varargs form delegates to the Collection overload through Arrays.asList. For
        // example, bookIdIn("x") becomes in(false, schema.bookId, [x]).
        return bookIdIn(Arrays.asList(values));
    }

    public final UploadedMagazineCovers_Relation bookIdNotIn(String... values) {

        return bookIdNotIn(Arrays.asList(values));
    }

    public UploadedMagazineCovers_Relation bookIdLt(String bookId) {

        // bookId is a String column, so these ordering conditions compare text values.
        return where(schema.bookId, "<", bookId);
    }

    public UploadedMagazineCovers_Relation bookIdLe(String bookId) {

        return where(schema.bookId, "<=", bookId);
    }

    public UploadedMagazineCovers_Relation bookIdGt(String bookId) {

        return where(schema.bookId, ">", bookId);
    }

    public UploadedMagazineCovers_Relation bookIdGe(String bookId) {

        return where(schema.bookId, ">=", bookId);
    }

    public UploadedMagazineCovers_Relation releaseDateIsNull() {
        return where(schema.releaseDate, " IS NULL");
    }

    public UploadedMagazineCovers_Relation releaseDateIsNotNull() {
        return where(schema.releaseDate, " IS NOT NULL");
    }

    public UploadedMagazineCovers_Relation releaseDateEq(java.sql.Timestamp releaseDate) {

        // The comparison value goes through NTimestampAdapter.serialize, the same form the
        // releaseDate column is compared in by the deleter.
        return where(schema.releaseDate, "=", NTimestampAdapter.serialize(releaseDate));
    }

    public UploadedMagazineCovers_Relation releaseDateNotEq(java.sql.Timestamp releaseDate) {

        return where(schema.releaseDate, "<>", NTimestampAdapter.serialize(releaseDate));
    }

    public UploadedMagazineCovers_Relation releaseDateIn(Collection<java.sql.Timestamp> values) {

        // Each Timestamp is converted by the Func1 before binding, because the column holds the
        // serialized form.
        return in(false, schema.releaseDate, values, new Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public UploadedMagazineCovers_Relation releaseDateNotIn(Collection<java.sql.Timestamp> values) {

        // Uses the same converter as releaseDateIn, with the flag set to true for the excluding
        // form.
        return in(true, schema.releaseDate, values, new Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public final UploadedMagazineCovers_Relation releaseDateIn(java.sql.Timestamp... values) {

        return releaseDateIn(Arrays.asList(values));
    }

    public final UploadedMagazineCovers_Relation releaseDateNotIn(java.sql.Timestamp... values) {

        return releaseDateNotIn(Arrays.asList(values));
    }

    public UploadedMagazineCovers_Relation releaseDateLt(java.sql.Timestamp releaseDate) {

        // These ordering conditions compare serialized values, so their ordering follows how
        // NTimestampAdapter encodes timestamps.
        return where(schema.releaseDate, "<", NTimestampAdapter.serialize(releaseDate));
    }

    public UploadedMagazineCovers_Relation releaseDateLe(java.sql.Timestamp releaseDate) {

        return where(schema.releaseDate, "<=", NTimestampAdapter.serialize(releaseDate));
    }

    public UploadedMagazineCovers_Relation releaseDateGt(java.sql.Timestamp releaseDate) {

        return where(schema.releaseDate, ">", NTimestampAdapter.serialize(releaseDate));
    }

    public UploadedMagazineCovers_Relation releaseDateGe(java.sql.Timestamp releaseDate) {

        return where(schema.releaseDate, ">=", NTimestampAdapter.serialize(releaseDate));
    }

    public UploadedMagazineCovers_Relation idEq(long id) {
        // Takes a primitive long, so a null id cannot be passed; this class has no IsNull variant
        // for id.
        return where(schema.id, "=", id);
    }

    public UploadedMagazineCovers_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public UploadedMagazineCovers_Relation idIn(Collection<Long> values) {
        // The Collection form takes boxed Longs; the final varargs overloads below wrap their
        // arguments with Arrays.asList and delegate here.
        return in(false, schema.id, values);
    }

    public UploadedMagazineCovers_Relation idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final UploadedMagazineCovers_Relation idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final UploadedMagazineCovers_Relation idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public UploadedMagazineCovers_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }

    public UploadedMagazineCovers_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public UploadedMagazineCovers_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }

    public UploadedMagazineCovers_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public UploadedMagazineCovers_Relation idBetween(long min, long max) {
        // Builds a range condition on id from min to max through the inherited whereBetween.
        return whereBetween(schema.id, min, max);
    }

    public UploadedMagazineCovers_Relation orderByBookIdAsc() {
        // The sort key is built from the schema column, so ordering uses the same column reference
        // as the conditions.
        return orderBy(schema.bookId.orderInAscending());
    }

    public UploadedMagazineCovers_Relation orderByBookIdDesc() {
        return orderBy(schema.bookId.orderInDescending());
    }

    public UploadedMagazineCovers_Relation orderByReleaseDateAsc() {
        // Release dates are sorted by their stored serialized form, so the result order follows
        // how NTimestampAdapter encodes timestamps.
        return orderBy(schema.releaseDate.orderInAscending());
    }

    public UploadedMagazineCovers_Relation orderByReleaseDateDesc() {
        return orderBy(schema.releaseDate.orderInDescending());
    }
}
