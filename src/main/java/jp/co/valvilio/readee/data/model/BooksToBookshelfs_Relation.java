package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

/**
 * @see com.github.gfx.android.orma.Relation
 */

public class BooksToBookshelfs_Relation extends Relation<BooksToBookshelfs, BooksToBookshelfs_Relation> {

    /**
     * The copy constructor reuses this schema instance, so copies keep the same table alias.
     */
    final jp.co.valvilio.readee.data.model.BooksToBookshelfs_Schema schema;

    public BooksToBookshelfs_Relation(OrmaConnection conn, jp.co.valvilio.readee.data.model.BooksToBookshelfs_Schema schema) {
        super(conn);

        this.schema = schema;
    }

    /**
     * State handling is left to super(that); the schema is reused rather than rebuilt.
     */
    public BooksToBookshelfs_Relation(BooksToBookshelfs_Relation that) {
        super(that);

        this.schema = that.getSchema();
    }

    @Override
    public BooksToBookshelfs_Relation clone() {
        // Builds the copy with the copy constructor rather than Object.clone.
        return new BooksToBookshelfs_Relation(this);
    }

    @Override
    public jp.co.valvilio.readee.data.model.BooksToBookshelfs_Schema getSchema() {
        return schema;
    }

    /**
     * Queries the model object by the primary key.
     *
     * @return a model object having the key
     */
    public BooksToBookshelfs reload(BooksToBookshelfs object) {
        // Looks the row up again by object.id alone and ignores the other fields of the passed
        // object. A null object throws NullPointerException.
        return selector().idEq(object.id).value();
    }

    @Override
    public BooksToBookshelfs_Selector selector() {
        // The selector, updater and deleter are all built from this relation and take its schema.
        return new BooksToBookshelfs_Selector(this);
    }

    @Override
    public BooksToBookshelfs_Updater updater() {
        return new BooksToBookshelfs_Updater(this);
    }

    @Override
    public BooksToBookshelfs_Deleter deleter() {
        return new BooksToBookshelfs_Deleter(this);
    }

    /**
     * Performs {@code bookId = <value>} query.
     *
     * @param bookId a column value to search for
     */
    public BooksToBookshelfs_Relation bookIdEq(Long bookId) {
        return where(schema.bookId, "=", bookId);
    }

    /**
     * Performs {@code bookId <> <value>} query.
     *
     * @param bookId a column value to search for
     */
    public BooksToBookshelfs_Relation bookIdNotEq(Long bookId) {
        return where(schema.bookId, "<>", bookId);
    }

    /**
     * Performs {@code bookId IN (<value>, ...)} query.
     *
     * @param bookId a column value to search for
     */
    public BooksToBookshelfs_Relation bookIdIn(Collection<Long> bookId) {
        // The boolean selects NOT IN when true and IN when false.
        return in(false, schema.bookId, bookId);
    }

    /**
     * Performs {@code bookId NOT IN (<value>, ...)} query.
     *
     * @param bookId a column value to search for
     */
    public BooksToBookshelfs_Relation bookIdNotIn(Collection<Long> bookId) {
        return in(true, schema.bookId, bookId);
    }

    /**
     * Performs {@code bookId IN (<value>, ...)} query.
     *
     * @param bookId a column value to search for
     */
    public final BooksToBookshelfs_Relation bookIdIn(Long... bookId) {
        // The varargs form delegates to the collection overload. A null array makes Arrays.asList
        // throw NullPointerException.
        return bookIdIn(Arrays.asList(bookId));
    }

    /**
     * Performs {@code bookId NOT IN (<value>, ...)} query.
     *
     * @param bookId a column value to search for
     */
    public final BooksToBookshelfs_Relation bookIdNotIn(Long... bookId) {
        return bookIdNotIn(Arrays.asList(bookId));
    }

    /**
     * Performs {@code bookId < <value>} query.
     *
     * @param bookId a column value to search for
     */
    public BooksToBookshelfs_Relation bookIdLt(Long bookId) {
        return where(schema.bookId, "<", bookId);
    }

    /**
     * Performs {@code bookId <= <value>} query.
     *
     * @param bookId a column value to search for
     */
    public BooksToBookshelfs_Relation bookIdLe(Long bookId) {
        return where(schema.bookId, "<=", bookId);
    }

    /**
     * Performs {@code bookId > <value>} query.
     *
     * @param bookId a column value to search for
     */
    public BooksToBookshelfs_Relation bookIdGt(Long bookId) {
        return where(schema.bookId, ">", bookId);
    }

    /**
     * Performs {@code bookId >= <value>} query.
     *
     * @param bookId a column value to search for
     */
    public BooksToBookshelfs_Relation bookIdGe(Long bookId) {
        return where(schema.bookId, ">=", bookId);
    }

    /**
     * Performs {@code bookId BETWEEN <left value> <right value>} query.
     *
     * @param leftBookId the lower bound
     * @param rightBookId the upper bound
     */
    public BooksToBookshelfs_Relation bookIdBetween(Long leftBookId, Long rightBookId) {
        // SQL BETWEEN includes both bounds, so bookIdBetween(10L, 12L) matches 10, 11 and 12.
        return whereBetween(schema.bookId, leftBookId, rightBookId);
    }

    /**
     * Performs {@code bookShelf = <value>} query.
     *
     * @param bookShelf a column value to search for
     */
    public BooksToBookshelfs_Relation bookShelfEq(jp.co.valvilio.readee.data.model.BookShelf bookShelf) {
        // Compares the BOOKSHELF_ID key with the shelf's id, so a null shelf throws
        // NullPointerException. Only equality is offered for this association.
        return where(schema.bookShelf, "=", bookShelf.id);
    }

    /**
     * Performs {@code bookShelf = <value>} query.
     *
     * @param bookShelfId a column value to search for
     */
    public BooksToBookshelfs_Relation bookShelfEq(long bookShelfId) {
        // Same condition using the key alone, for callers that hold only the shelf id.
        return where(schema.bookShelf, "=", bookShelfId);
    }

    /**
     * Performs {@code _id = <value>} query.
     *
     * @param id a column value to search for
     */
    public BooksToBookshelfs_Relation idEq(long id) {
        // Primary key conditions take a primitive long, so null cannot be passed here, unlike the
        // Long-typed bookId conditions.
        return where(schema.id, "=", id);
    }

    /**
     * Performs {@code _id <> <value>} query.
     *
     * @param id a column value to search for
     */
    public BooksToBookshelfs_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * Performs {@code _id IN (<value>, ...)} query.
     *
     * @param id a column value to search for
     */
    public BooksToBookshelfs_Relation idIn(Collection<Long> id) {
        return in(false, schema.id, id);
    }

    /**
     * Performs {@code _id NOT IN (<value>, ...)} query.
     *
     * @param id a column value to search for
     */
    public BooksToBookshelfs_Relation idNotIn(Collection<Long> id) {
        return in(true, schema.id, id);
    }

    /**
     * Performs {@code _id IN (<value>, ...)} query.
     *
     * @param id a column value to search for
     */
    public final BooksToBookshelfs_Relation idIn(Long... id) {
        return idIn(Arrays.asList(id));
    }

    /**
     * Performs {@code _id NOT IN (<value>, ...)} query.
     *
     * @param id a column value to search for
     */
    public final BooksToBookshelfs_Relation idNotIn(Long... id) {
        return idNotIn(Arrays.asList(id));
    }

    /**
     * Performs {@code _id < <value>} query.
     *
     * @param id a column value to search for
     */
    public BooksToBookshelfs_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }

    /**
     * Performs {@code _id <= <value>} query.
     *
     * @param id a column value to search for
     */
    public BooksToBookshelfs_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }

    /**
     * Performs {@code _id > <value>} query.
     *
     * @param id a column value to search for
     */
    public BooksToBookshelfs_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }

    /**
     * Performs {@code _id >= <value>} query.
     *
     * @param id a column value to search for
     */
    public BooksToBookshelfs_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * Performs {@code _id BETWEEN <left value> <right value>} query.
     *
     * @param leftId the lower bound
     * @param rightId the upper bound
     */
    public BooksToBookshelfs_Relation idBetween(long leftId, long rightId) {
        // Both bounds are inclusive, so idBetween(3, 5) matches ids 3, 4 and 5.
        return whereBetween(schema.id, leftId, rightId);
    }

    /**
     * Sets {@code ORDER BY bookId} to the query.
     */
    public BooksToBookshelfs_Relation orderByBookIdAsc() {
        return orderBy(schema.bookId.orderInAscending());
    }

    /**
     * Sets {@code ORDER BY bookId DESC} to the query.
     */
    public BooksToBookshelfs_Relation orderByBookIdDesc() {
        return orderBy(schema.bookId.orderInDescending());
    }

    /**
     * Sets {@code ORDER BY bookShelf} to the query.
     */
    public BooksToBookshelfs_Relation orderByBookShelfAsc() {
        // Sorts by the BOOKSHELF_ID key value, not by any field of the joined shelf such as its
        // name or sortOrder.
        return orderBy(schema.bookShelf.orderInAscending());
    }

    /**
     * Sets {@code ORDER BY bookShelf DESC} to the query.
     */
    public BooksToBookshelfs_Relation orderByBookShelfDesc() {
        return orderBy(schema.bookShelf.orderInDescending());
    }


}
