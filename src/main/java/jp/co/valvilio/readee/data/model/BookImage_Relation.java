/*
 * Holds a reusable query over BookImage rows that later selects, updates or deletes through the
 * Orma Relation base class. Condition and ordering methods add to the relation and return its own
 * type for chaining. selector, updater and deleter each build a new operation object from this
 * relation, so that object starts with the conditions set here. clone and the copy constructor
 * make an independent relation from an existing one.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class BookImage_Relation extends Relation<BookImage, BookImage_Relation> {

    final BookImage_Schema schema;

    public BookImage_Relation(OrmaConnection conn, BookImage_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * The copy keeps the source's schema, and super(relation) copies the base class state, which
     * is what clone relies on.
     */
    public BookImage_Relation(BookImage_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public BookImage_Relation clone() {
        return new BookImage_Relation(this);
    }

    @Override
    public BookImage_Schema getSchema() {
        return schema;
    }

    /**
     * The selector is built from this relation, so the lookup by model.id also keeps every
     * condition already on the relation; a row those conditions exclude cannot be reloaded here.
     */
    public BookImage reload(BookImage model) {
        return this.selector().idEq(model.id).value();
    }

    @Override
    public BookImage_Selector selector() {
        return new BookImage_Selector(this);
    }

    @Override
    public BookImage_Updater updater() {
        return new BookImage_Updater(this);
    }

    @Override
    public BookImage_Deleter deleter() {
        return new BookImage_Deleter(this);
    }

    /**
     * IS NULL needs no bound value, so only the operator text goes to where.
     */
    public BookImage_Relation isUserImageIsNull() {
        return where(schema.isUserImage, " IS NULL");
    }

    public BookImage_Relation isUserImageIsNotNull() {
        return where(schema.isUserImage, " IS NOT NULL");
    }

    public BookImage_Relation isUserImageEq(Boolean isUserImage) {
        return where(schema.isUserImage, "=", isUserImage);
    }

    public BookImage_Relation isUserImageNotEq(Boolean isUserImage) {
        return where(schema.isUserImage, "<>", isUserImage);
    }

    /**
     * The flag false gives IN; isUserImageNotIn passes true for NOT IN on the same column.
     */
    public BookImage_Relation isUserImageIn(Collection<Boolean> isUserImageList) {
        return in(false, schema.isUserImage, isUserImageList);
    }

    public BookImage_Relation isUserImageNotIn(Collection<Boolean> isUserImageList) {
        return in(true, schema.isUserImage, isUserImageList);
    }

    /**
     * Varargs form that wraps the values with Arrays.asList and calls the Collection overload.
     */
    public final BookImage_Relation isUserImageIn(Boolean... isUserImageList) {
        return isUserImageIn(Arrays.asList(isUserImageList));
    }

    public final BookImage_Relation isUserImageNotIn(Boolean... isUserImageList) {
        return isUserImageNotIn(Arrays.asList(isUserImageList));
    }

    public BookImage_Relation isUserImageLt(Boolean isUserImage) {
        return where(schema.isUserImage, "<", isUserImage);
    }

    public BookImage_Relation isUserImageLe(Boolean isUserImage) {
        return where(schema.isUserImage, "<=", isUserImage);
    }

    public BookImage_Relation isUserImageGt(Boolean isUserImage) {
        return where(schema.isUserImage, ">", isUserImage);
    }

    public BookImage_Relation isUserImageGe(Boolean isUserImage) {
        return where(schema.isUserImage, ">=", isUserImage);
    }

    /**
     * Filters by the book's id, so a null book throws NullPointerException.
     */
    public BookImage_Relation bookEq(Book book) {
        return where(schema.book, "=", book.id);
    }

    public BookImage_Relation bookEq(long book) {
        return where(schema.book, "=", book);
    }

    public BookImage_Relation idEq(long id) {
        return where(schema.id, "=", id);
    }

    public BookImage_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public BookImage_Relation idIn(Collection<Long> idList) {
        return in(false, schema.id, idList);
    }

    public BookImage_Relation idNotIn(Collection<Long> idList) {
        return in(true, schema.id, idList);
    }

    /**
     * Long varargs are turned into a list so both forms share one path to in.
     */
    public final BookImage_Relation idIn(Long... idList) {
        return idIn(Arrays.asList(idList));
    }

    public final BookImage_Relation idNotIn(Long... idList) {
        return idNotIn(Arrays.asList(idList));
    }

    public BookImage_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }

    public BookImage_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public BookImage_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }

    public BookImage_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * Both bounds are inclusive: idBetween(10, 12) keeps ids 10, 11 and 12.
     */
    public BookImage_Relation idBetween(long minId, long maxId) {
        return whereBetween(schema.id, minId, maxId);
    }

    /**
     * The order term comes from the schema column itself.
     */
    public BookImage_Relation orderByIsUserImageAsc() {
        return orderBy(schema.isUserImage.orderInAscending());
    }

    public BookImage_Relation orderByIsUserImageDesc() {
        return orderBy(schema.isUserImage.orderInDescending());
    }

    /**
     * Sorts by the stored book key, not by any field of the Book.
     */
    public BookImage_Relation orderByBookAsc() {
        return orderBy(schema.book.orderInAscending());
    }

    public BookImage_Relation orderByBookDesc() {
        return orderBy(schema.book.orderInDescending());
    }

}
