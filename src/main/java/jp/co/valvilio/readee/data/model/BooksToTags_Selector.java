/*
 * Runs read queries over BooksToTags with the same chainable filters and orderings as
 * BooksToTags_Relation, plus MIN, MAX, SUM and AVG over BOOK_ID. A selector is built from a
 * connection and schema, copied from another selector, or made from a relation. Conditions are
 * added by passing a schema column, an operator and a value to the inherited where, in and
 * whereBetween helpers. Timestamps are serialized with NTimestampAdapter before comparison to
 * match the text in REGISTER_DATE. Each aggregate runs one query through executeWithColumns, reads
 * the single result cell, and closes its cursor.
 */
package jp.co.valvilio.readee.data.model;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

@SuppressWarnings("all")
public class BooksToTags_Selector extends Selector<BooksToTags, BooksToTags_Selector> {

    /**
     * Column definitions that every condition, ordering and aggregate refers to. Copies made by
     * the copy constructor keep the same schema object.
     */
    final BooksToTags_Schema schema;

    public BooksToTags_Selector(OrmaConnection conn, BooksToTags_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone; the schema is taken from the source selector.
     */
    public BooksToTags_Selector(BooksToTags_Selector selector) {
        super(selector);
        this.schema = selector.getSchema();
    }

    @Override
    public BooksToTags_Selector clone() {
        return new BooksToTags_Selector(this);
    }

    @Override
    @NonNull
    public BooksToTags_Schema getSchema() {
        return schema;
    }

    /**
     * Builds a selector from a relation. BooksToTags_Relation.selector uses this, and so does its
     * reload.
     */
    public BooksToTags_Selector(BooksToTags_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * bookId conditions take a boxed Long, matching the Long.class type of BOOK_ID.
     */
    public BooksToTags_Selector bookIdEq(Long value) {
        return where(schema.bookId, "=", value);
    }

    public BooksToTags_Selector bookIdNotEq(Long value) {
        return where(schema.bookId, "<>", value);
    }

    /**
     * false builds an IN list; the NotIn twin below passes true for NOT IN.
     */
    public BooksToTags_Selector bookIdIn(Collection<Long> values) {
        return in(false, schema.bookId, values);
    }

    public BooksToTags_Selector bookIdNotIn(Collection<Long> values) {
        return in(true, schema.bookId, values);
    }

    /**
     * Varargs convenience: bookIdIn(3L, 5L) is the same as bookIdIn(Arrays.asList(3L, 5L)).
     */
    public final BooksToTags_Selector bookIdIn(Long... values) {
        return bookIdIn(Arrays.asList(values));
    }

    public final BooksToTags_Selector bookIdNotIn(Long... values) {
        return bookIdNotIn(Arrays.asList(values));
    }

    public BooksToTags_Selector bookIdLt(Long value) {
        return where(schema.bookId, "<", value);
    }

    public BooksToTags_Selector bookIdLe(Long value) {
        return where(schema.bookId, "<=", value);
    }

    public BooksToTags_Selector bookIdGt(Long value) {
        return where(schema.bookId, ">", value);
    }

    public BooksToTags_Selector bookIdGe(Long value) {
        return where(schema.bookId, ">=", value);
    }

    public BooksToTags_Selector bookIdBetween(Long start, Long end) {
        return whereBetween(schema.bookId, start, end);
    }

    /**
     * Compares TAG_ID with value.id, so a null Tag throws NullPointerException before any
     * condition is added.
     */
    public BooksToTags_Selector tagEq(Tag value) {
        return where(schema.tag, "=", value.id);
    }

    public BooksToTags_Selector tagEq(long value) {
        return where(schema.tag, "=", value);
    }

    /**
     * The Timestamp is serialized first, so the comparison runs on the stored TEXT value.
     */
    public BooksToTags_Selector registerDateEq(Timestamp value) {
        return where(schema.registerDate, "=", NTimestampAdapter.serialize(value));
    }

    public BooksToTags_Selector registerDateNotEq(Timestamp value) {
        return where(schema.registerDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * The Func1 serializes each Timestamp in the collection, one at a time, before it goes into
     * the IN list.
     */
    public BooksToTags_Selector registerDateIn(Collection<Timestamp> values) {
        return in(false, schema.registerDate, values, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public BooksToTags_Selector registerDateNotIn(Collection<Timestamp> values) {
        return in(true, schema.registerDate, values, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    public final BooksToTags_Selector registerDateIn(Timestamp... values) {
        return registerDateIn(Arrays.asList(values));
    }

    public final BooksToTags_Selector registerDateNotIn(Timestamp... values) {
        return registerDateNotIn(Arrays.asList(values));
    }

    public BooksToTags_Selector registerDateLt(Timestamp value) {
        return where(schema.registerDate, "<", NTimestampAdapter.serialize(value));
    }

    public BooksToTags_Selector registerDateLe(Timestamp value) {
        return where(schema.registerDate, "<=", NTimestampAdapter.serialize(value));
    }

    public BooksToTags_Selector registerDateGt(Timestamp value) {
        return where(schema.registerDate, ">", NTimestampAdapter.serialize(value));
    }

    public BooksToTags_Selector registerDateGe(Timestamp value) {
        return where(schema.registerDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * The primary key conditions take a primitive long, matching the long.class type of _id.
     */
    public BooksToTags_Selector idEq(long value) {
        return where(schema.id, "=", value);
    }

    public BooksToTags_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public BooksToTags_Selector idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public BooksToTags_Selector idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final BooksToTags_Selector idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final BooksToTags_Selector idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public BooksToTags_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    public BooksToTags_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public BooksToTags_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    public BooksToTags_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public BooksToTags_Selector idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }

    public BooksToTags_Selector orderByBookIdAsc() {
        return orderBy(schema.bookId.orderInAscending());
    }

    public BooksToTags_Selector orderByBookIdDesc() {
        return orderBy(schema.bookId.orderInDescending());
    }

    /**
     * Sorts on the TAG_ID column, that is the tag's id, not on any field of the Tag.
     */
    public BooksToTags_Selector orderByTagAsc() {
        return orderBy(schema.tag.orderInAscending());
    }

    public BooksToTags_Selector orderByTagDesc() {
        return orderBy(schema.tag.orderInDescending());
    }

    public BooksToTags_Selector orderByRegisterDateAsc() {
        return orderBy(schema.registerDate.orderInAscending());
    }

    public BooksToTags_Selector orderByRegisterDateDesc() {
        return orderBy(schema.registerDate.orderInDescending());
    }

    @Nullable
    public Long minByBookId() {
        // Builds a MIN call over BOOK_ID. SQL MIN over zero matching rows yields NULL, which this
        // method returns as null rather than 0.
        Cursor cursor = executeWithColumns(schema.bookId.buildCallExpr("MIN"));
        try {
            // A plain aggregate yields one row, so moveToFirst lands on it. The finally block
            // closes the cursor even when reading the value throws.
            cursor.moveToFirst();
            // The value is parsed through the column definition, so it comes back as that column's
            // Long type.
            return cursor.isNull(0) ? null : schema.bookId.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    @Nullable
    public Long maxByBookId() {
        // Same steps as minByBookId with MAX; if no rows match, the result is null.
        Cursor cursor = executeWithColumns(schema.bookId.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.bookId.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    @Nullable
    public Long sumByBookId() {
        // SUM is read straight as a long. For example, book ids 3, 5 and 7 give 15. With no
        // matching rows SQLite's SUM yields NULL, so the method returns null.
        Cursor cursor = executeWithColumns(schema.bookId.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    @Nullable
    public Double avgByBookId() {
        // AVG is read as a double, so book ids 1 and 2 give 1.5. With no matching rows the result
        // is null.
        Cursor cursor = executeWithColumns(schema.bookId.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }
}
