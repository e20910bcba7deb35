/*
 * Holds a reusable set of conditions and orderings over reading-note rows. Selector, updater and
 * deleter each build a new query object from this relation. The condition methods pass a schema
 * column, an operator and a value to the inherited Relation helpers. clone copies through the copy
 * constructor and keeps the same schema.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class BookReadNotes_Relation
        extends Relation<BookReadNotes, BookReadNotes_Relation>   {
    final BookReadNotes_Schema schema;

    public BookReadNotes_Relation(OrmaConnection conn, BookReadNotes_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public BookReadNotes_Relation(BookReadNotes_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public BookReadNotes_Relation clone() {
        return new BookReadNotes_Relation(this);
    }

    @Override
    public BookReadNotes_Schema getSchema() {
        return schema;
    }

    /**
     * Looks the note up again by id through a new selector built from this relation and returns
     * its value(). Only model.id is read, so the passed model's other fields do not affect the
     * result.
     */
    public BookReadNotes reload(BookReadNotes model) {
        return selector().idEq(model.id).value();
    }

    /**
     * Each call returns a new selector, so repeated calls do not share one object.
     */
    @Override
    public BookReadNotes_Selector selector() {
        return new BookReadNotes_Selector(this);
    }

    @Override
    public BookReadNotes_Updater updater() {
        return new BookReadNotes_Updater(this);
    }

    @Override
    public BookReadNotes_Deleter deleter() {
        return new BookReadNotes_Deleter(this);
    }

    public BookReadNotes_Relation bookIsNull() {
        return where(schema.book, " IS NULL");
    }

    public BookReadNotes_Relation bookIsNotNull() {
        return where(schema.book, " IS NOT NULL");
    }

    /**
     * A null book throws NullPointerException, since book.id is read first.
     */
    public BookReadNotes_Relation bookEq(Book book) {
        return where(schema.book, "=", book.id);
    }

    public BookReadNotes_Relation bookEq(long bookId) {
        return where(schema.book, "=", bookId);
    }

    public BookReadNotes_Relation idEq(long id) {
        return where(schema.id, "=", id);
    }

    public BookReadNotes_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * The false flag selects the In form, matching idNotIn, which passes true.
     */
    public BookReadNotes_Relation idIn(Collection<Long> ids) {
        return in(false, schema.id, ids);
    }

    public BookReadNotes_Relation idNotIn(Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    public final BookReadNotes_Relation idIn(Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    public final BookReadNotes_Relation idNotIn(Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    public BookReadNotes_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }

    public BookReadNotes_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public BookReadNotes_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }

    public BookReadNotes_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public BookReadNotes_Relation idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    public BookReadNotes_Relation orderByBookAsc() {
        return orderBy(schema.book.orderInAscending());
    }

    public BookReadNotes_Relation orderByBookDesc() {
        return orderBy(schema.book.orderInDescending());
    }
}
