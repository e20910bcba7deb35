/*
 * Builds a DELETE for reading-note rows. Each method passes a schema column, an operator and a
 * value to the inherited Deleter helpers, and returns the result so conditions chain. The schema
 * comes from the constructor argument, or from the relation when built from one.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class BookReadNotes_Deleter extends Deleter<BookReadNotes, BookReadNotes_Deleter> {
    final BookReadNotes_Schema schema;

    public BookReadNotes_Deleter(OrmaConnection conn, BookReadNotes_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public BookReadNotes_Deleter(BookReadNotes_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public BookReadNotes_Schema getSchema() {
        return schema;
    }

    /**
     * IS NULL binds no value, so only the column and the operator text are passed.
     */
    public BookReadNotes_Deleter bookIsNull() {
        return where(schema.book, " IS NULL");
    }

    public BookReadNotes_Deleter bookIsNotNull() {
        return where(schema.book, " IS NOT NULL");
    }

    /**
     * Reads book.id, so a null book throws NullPointerException; bookIsNull matches notes without
     * a book.
     */
    public BookReadNotes_Deleter bookEq(Book book) {
        return where(schema.book, "=", book.id);
    }

    public BookReadNotes_Deleter bookEq(long bookId) {
        return where(schema.book, "=", bookId);
    }

    public BookReadNotes_Deleter idEq(long id) {
        return where(schema.id, "=", id);
    }

    public BookReadNotes_Deleter idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * The false flag gives the In form, while idNotIn passes true. The varargs overloads below
     * wrap their arrays with Arrays.asList and call these methods.
     */
    public BookReadNotes_Deleter idIn(Collection<Long> ids) {
        return in(false, schema.id, ids);
    }

    public BookReadNotes_Deleter idNotIn(Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    public final BookReadNotes_Deleter idIn(Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    public final BookReadNotes_Deleter idNotIn(Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    public BookReadNotes_Deleter idLt(long id) {
        return where(schema.id, "<", id);
    }

    public BookReadNotes_Deleter idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public BookReadNotes_Deleter idGt(long id) {
        return where(schema.id, ">", id);
    }

    public BookReadNotes_Deleter idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public BookReadNotes_Deleter idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }
}
