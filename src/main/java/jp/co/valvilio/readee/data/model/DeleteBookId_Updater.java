/*
 * Builds UPDATE operations on the DeleteBookId table. Setter methods record new column values in
 * the inherited contents map. Condition methods choose which rows change, through the Orma Updater
 * base class's where, in and whereBetween. Both kinds return this updater type, so they can be
 * chained before the update runs. Setters write to backtick-quoted column names, while conditions
 * read their columns from the shared schema.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class DeleteBookId_Updater extends Updater<DeleteBookId, DeleteBookId_Updater> {
    /**
     * Supplies the column definitions used by every condition method.
     */
    final DeleteBookId_Schema schema;

    public DeleteBookId_Updater(OrmaConnection conn, DeleteBookId_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Starts an updater from a relation and reuses its schema, so its conditions target the same
     * columns.
     */
    public DeleteBookId_Updater(DeleteBookId_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public DeleteBookId_Schema getSchema() {
        return schema;
    }

    /**
     * Stores the new bookId under the quoted BOOK_ID name. Calling it again replaces the earlier
     * value, since contents keeps one entry per key.
     */
    public DeleteBookId_Updater bookId(String value) {
        contents.put("`BOOK_ID`", value);
        return this;
    }

    /**
     * A null value is written with putNull, so the column is set to SQL NULL. Any other string is
     * stored as given.
     */
    public DeleteBookId_Updater localUpdateAt(String value) {
        if (value == null) {
            contents.putNull("`LOCAL_UPDATED_AT`");
        } else {
            contents.put("`LOCAL_UPDATED_AT`", value);
        }
        return this;
    }

    /**
     * Conditions only select the rows to update. Values change only through the bookId and
     * localUpdateAt setters.
     */
    public DeleteBookId_Updater bookIdEq(String value) {
        return where(schema.bookId, "=", value);
    }

    public DeleteBookId_Updater bookIdNotEq(String value) {
        return where(schema.bookId, "<>", value);
    }

    /**
     * The boolean passed to in picks IN when false and NOT IN when true.
     */
    public DeleteBookId_Updater bookIdIn(Collection<String> values) {
        return in(false, schema.bookId, values);
    }

    public DeleteBookId_Updater bookIdNotIn(Collection<String> values) {
        return in(true, schema.bookId, values);
    }

    /**
     * Varargs forms wrap the array with Arrays.asList and delegate to the collection overloads.
     */
    @SuppressWarnings("unchecked")
    public final DeleteBookId_Updater bookIdIn(String... values) {
        return bookIdIn(java.util.Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Updater bookIdNotIn(String... values) {
        return bookIdNotIn(java.util.Arrays.asList(values));
    }

    public DeleteBookId_Updater bookIdLt(String value) {
        return where(schema.bookId, "<", value);
    }

    public DeleteBookId_Updater bookIdLe(String value) {
        return where(schema.bookId, "<=", value);
    }

    public DeleteBookId_Updater bookIdGt(String value) {
        return where(schema.bookId, ">", value);
    }

    public DeleteBookId_Updater bookIdGe(String value) {
        return where(schema.bookId, ">=", value);
    }

    /**
     * IS NULL and IS NOT NULL bind no value. The operator string holds the whole test, with its
     * leading space.
     */
    public DeleteBookId_Updater localUpdateAtIsNull() {
        return where(schema.localUpdateAt, " IS NULL");
    }

    public DeleteBookId_Updater localUpdateAtIsNotNull() {
        return where(schema.localUpdateAt, " IS NOT NULL");
    }

    public DeleteBookId_Updater localUpdateAtEq(String value) {
        return where(schema.localUpdateAt, "=", value);
    }

    public DeleteBookId_Updater localUpdateAtNotEq(String value) {
        return where(schema.localUpdateAt, "<>", value);
    }

    public DeleteBookId_Updater localUpdateAtIn(Collection<String> values) {
        return in(false, schema.localUpdateAt, values);
    }

    public DeleteBookId_Updater localUpdateAtNotIn(Collection<String> values) {
        return in(true, schema.localUpdateAt, values);
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Updater localUpdateAtIn(String... values) {
        return localUpdateAtIn(java.util.Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Updater localUpdateAtNotIn(String... values) {
        return localUpdateAtNotIn(java.util.Arrays.asList(values));
    }

    public DeleteBookId_Updater localUpdateAtLt(String value) {
        return where(schema.localUpdateAt, "<", value);
    }

    public DeleteBookId_Updater localUpdateAtLe(String value) {
        return where(schema.localUpdateAt, "<=", value);
    }

    public DeleteBookId_Updater localUpdateAtGt(String value) {
        return where(schema.localUpdateAt, ">", value);
    }

    public DeleteBookId_Updater localUpdateAtGe(String value) {
        return where(schema.localUpdateAt, ">=", value);
    }

    /**
     * id has no setter here, so it can narrow the update but is never changed by it.
     */
    public DeleteBookId_Updater idEq(long value) {
        return where(schema.id, "=", value);
    }

    public DeleteBookId_Updater idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public DeleteBookId_Updater idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public DeleteBookId_Updater idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Updater idIn(Long... values) {
        return idIn(java.util.Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Updater idNotIn(Long... values) {
        return idNotIn(java.util.Arrays.asList(values));
    }

    public DeleteBookId_Updater idLt(long value) {
        return where(schema.id, "<", value);
    }

    public DeleteBookId_Updater idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public DeleteBookId_Updater idGt(long value) {
        return where(schema.id, ">", value);
    }

    public DeleteBookId_Updater idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * Passes start, then end, to whereBetween to limit the update to that id range.
     */
    public DeleteBookId_Updater idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }
}
