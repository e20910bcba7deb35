/*
 * Builds SELECT queries on the UploadedMagazineCovers table by adding conditions and orderings
 * through the where, in, whereBetween and orderBy methods inherited from Selector, using the
 * column definitions from the schema. Only bookId, releaseDate and id have condition methods, and
 * only bookId and releaseDate have ordering methods. Timestamp arguments are first turned into
 * NTimestampAdapter strings so they are compared in the same text form the schema stores. A
 * selector copied from another selector or from a relation takes that source's schema.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

public class UploadedMagazineCovers_Selector
        extends Selector<UploadedMagazineCovers, UploadedMagazineCovers_Selector> {

    /**
     * Supplies the ColumnDef objects that each condition and ordering refers to.
     */
    final UploadedMagazineCovers_Schema schema;

    public UploadedMagazineCovers_Selector(OrmaConnection conn, UploadedMagazineCovers_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public UploadedMagazineCovers_Selector(UploadedMagazineCovers_Selector es) {
        super(es);
        this.schema = es.getSchema();
    }

    public UploadedMagazineCovers_Selector(UploadedMagazineCovers_Relation r) {
        super(r);
        this.schema = r.getSchema();
    }

    @Override
    public UploadedMagazineCovers_Selector clone() {
        // Returns a new selector built through the copy constructor from this one.
        return new UploadedMagazineCovers_Selector(this);
    }

    @Override
    public UploadedMagazineCovers_Schema getSchema() {
        return this.schema;
    }

    public UploadedMagazineCovers_Selector bookIdIsNull() {
        // Adds a condition with no bound value; each other condition method here passes a value or
        // a collection.
        return where(schema.bookId, " IS NULL");
    }

    public UploadedMagazineCovers_Selector bookIdIsNotNull() {
        return where(schema.bookId, " IS NOT NULL");
    }

    public UploadedMagazineCovers_Selector bookIdEq(String value) {
        return where(schema.bookId, "=", value);
    }

    public UploadedMagazineCovers_Selector bookIdNotEq(String value) {
        return where(schema.bookId, "<>", value);
    }

    /**
     * The boolean passed to in picks the form: false gives IN and true gives NOT IN over the same
     * collection.
     */
    public UploadedMagazineCovers_Selector bookIdIn(Collection<String> values) {
        return in(false, schema.bookId, values);
    }

    public UploadedMagazineCovers_Selector bookIdNotIn(Collection<String> values) {
        return in(true, schema.bookId, values);
    }

    /**
     * Varargs form that wraps the values in a list, so bookIdIn("a", "b") acts like bookIdIn with
     * a two-element list.
     */
    public final UploadedMagazineCovers_Selector bookIdIn(String... values) {
        return bookIdIn(Arrays.asList(values));
    }

    public final UploadedMagazineCovers_Selector bookIdNotIn(String... values) {
        return bookIdNotIn(Arrays.asList(values));
    }

    /**
     * bookId is a TEXT column, so less-than and the other range methods compare strings, not
     * numbers.
     */
    public UploadedMagazineCovers_Selector bookIdLt(String value) {
        return where(schema.bookId, "<", value);
    }

    public UploadedMagazineCovers_Selector bookIdLe(String value) {
        return where(schema.bookId, "<=", value);
    }

    public UploadedMagazineCovers_Selector bookIdGt(String value) {
        return where(schema.bookId, ">", value);
    }

    public UploadedMagazineCovers_Selector bookIdGe(String value) {
        return where(schema.bookId, ">=", value);
    }

    public UploadedMagazineCovers_Selector releaseDateIsNull() {
        return where(schema.releaseDate, " IS NULL");
    }

    public UploadedMagazineCovers_Selector releaseDateIsNotNull() {
        return where(schema.releaseDate, " IS NOT NULL");
    }

    public UploadedMagazineCovers_Selector releaseDateEq(Timestamp value) {
        // The Timestamp is serialized before binding so that it matches the text stored in
        // RELEASE_DATE.
        return where(schema.releaseDate, "=", NTimestampAdapter.serialize(value));
    }

    public UploadedMagazineCovers_Selector releaseDateNotEq(Timestamp value) {
        return where(schema.releaseDate, "<>", NTimestampAdapter.serialize(value));
    }

    public UploadedMagazineCovers_Selector releaseDateIn(Collection<Timestamp> values) {
        // Serializes each Timestamp in the collection one by one with the same adapter used for
        // storage.
        return in(false, schema.releaseDate, values, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp v) {
                return NTimestampAdapter.serialize(v);
            }
        });
    }

    public UploadedMagazineCovers_Selector releaseDateNotIn(Collection<Timestamp> values) {
        return in(true, schema.releaseDate, values, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp v) {
                return NTimestampAdapter.serialize(v);
            }
        });
    }

    public final UploadedMagazineCovers_Selector releaseDateIn(Timestamp... values) {
        return releaseDateIn(Arrays.asList(values));
    }

    public final UploadedMagazineCovers_Selector releaseDateNotIn(Timestamp... values) {
        return releaseDateNotIn(Arrays.asList(values));
    }

    /**
     * Compares serialized strings, so the result follows the string order of NTimestampAdapter's
     * output.
     */
    public UploadedMagazineCovers_Selector releaseDateLt(Timestamp value) {
        return where(schema.releaseDate, "<", NTimestampAdapter.serialize(value));
    }

    public UploadedMagazineCovers_Selector releaseDateLe(Timestamp value) {
        return where(schema.releaseDate, "<=", NTimestampAdapter.serialize(value));
    }

    public UploadedMagazineCovers_Selector releaseDateGt(Timestamp value) {
        return where(schema.releaseDate, ">", NTimestampAdapter.serialize(value));
    }

    public UploadedMagazineCovers_Selector releaseDateGe(Timestamp value) {
        return where(schema.releaseDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * Takes a primitive long, matching the primitive _id field.
     */
    public UploadedMagazineCovers_Selector idEq(long value) {
        return where(schema.id, "=", value);
    }

    public UploadedMagazineCovers_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    /**
     * The collection form takes boxed Long values, while single-value methods take a primitive
     * long.
     */
    public UploadedMagazineCovers_Selector idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public UploadedMagazineCovers_Selector idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final UploadedMagazineCovers_Selector idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final UploadedMagazineCovers_Selector idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public UploadedMagazineCovers_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    public UploadedMagazineCovers_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public UploadedMagazineCovers_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    public UploadedMagazineCovers_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public UploadedMagazineCovers_Selector idBetween(long minimum, long maximum) {
        // Passes both bounds of the id range to whereBetween in one condition.
        return whereBetween(schema.id, minimum, maximum);
    }

    public UploadedMagazineCovers_Selector orderByBookIdAsc() {
        return orderBy(schema.bookId.orderInAscending());
    }

    public UploadedMagazineCovers_Selector orderByBookIdDesc() {
        return orderBy(schema.bookId.orderInDescending());
    }

    /**
     * Orders by the stored RELEASE_DATE text, so rows follow the order of the serialized strings.
     */
    public UploadedMagazineCovers_Selector orderByReleaseDateAsc() {
        return orderBy(schema.releaseDate.orderInAscending());
    }

    public UploadedMagazineCovers_Selector orderByReleaseDateDesc() {
        return orderBy(schema.releaseDate.orderInDescending());
    }
}
