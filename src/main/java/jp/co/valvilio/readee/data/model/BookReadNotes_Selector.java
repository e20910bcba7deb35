/*
 * Builds filtered and ordered queries over BookReadNotes for Orma. Each method adds a condition or
 * an ordering through the inherited where, in, whereBetween or orderBy, using column definitions
 * from the held BookReadNotes_Schema. Each returns a BookReadNotes_Selector, so calls chain.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class BookReadNotes_Selector extends Selector<BookReadNotes, BookReadNotes_Selector> {

    /**
     * Supplies the column definitions used by every condition. The copy constructors take it from
     * the source selector or relation.
     */
    final BookReadNotes_Schema schema;

    public BookReadNotes_Selector(OrmaConnection conn, BookReadNotes_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public BookReadNotes_Selector(BookReadNotes_Selector another) {
        super(another);
        this.schema = another.getSchema();
    }

    public BookReadNotes_Selector(BookReadNotes_Relation another) {
        super(another);
        this.schema = another.getSchema();
    }

    @Override
    public BookReadNotes_Selector clone() {
        // Copies through the copy constructor, so the clone keeps this selector's schema.
        return new BookReadNotes_Selector(this);
    }

    @Override
    public BookReadNotes_Schema getSchema() {
        return schema;
    }

    public BookReadNotes_Selector bookIsNull() {
        // Tests the BOOK_ID column itself, so notes with no linked book match.
        return where(schema.book, " IS NULL");
    }

    public BookReadNotes_Selector bookIsNotNull() {
        return where(schema.book, " IS NOT NULL");
    }

    public BookReadNotes_Selector bookEq(Book book) {
        // Compares BOOK_ID with the given Book's id. book must not be null, because its id is read
        // directly.
        return where(schema.book, "=", book.id);
    }

    public BookReadNotes_Selector bookEq(long value) {
        return where(schema.book, "=", value);
    }

    public BookReadNotes_Selector idEq(long value) {
        return where(schema.id, "=", value);
    }

    public BookReadNotes_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public BookReadNotes_Selector idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public BookReadNotes_Selector idNotIn(Collection<Long> values) {
        // Passing true to in selects the negated form, in contrast to the false that idIn passes.
        return in(true, schema.id, values);
    }

    public final BookReadNotes_Selector idIn(Long... values) {
        // The varargs form wraps the values with Arrays.asList and delegates to the Collection
        // version.
        return idIn(Arrays.asList(values));
    }

    public final BookReadNotes_Selector idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public BookReadNotes_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    public BookReadNotes_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public BookReadNotes_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    public BookReadNotes_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public BookReadNotes_Selector idBetween(long lower, long upper) {
        // whereBetween receives the bounds in the order given, lower first.
        return whereBetween(schema.id, lower, upper);
    }

    public BookReadNotes_Selector orderByBookAsc() {
        // Orders by the BOOK_ID value, which is the linked Book's id, not by any field of the
        // Book.
        return orderBy(schema.book.orderInAscending());
    }

    public BookReadNotes_Selector orderByBookDesc() {
        return orderBy(schema.book.orderInDescending());
    }

}
