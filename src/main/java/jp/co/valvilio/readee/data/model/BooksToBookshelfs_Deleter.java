package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/**
 * @see com.github.gfx.android.orma.Deleter
 */

public class BooksToBookshelfs_Deleter extends Deleter<BooksToBookshelfs, BooksToBookshelfs_Deleter> {
    /**
     * Every condition method takes its column definitions from this schema. Both constructors set
     * it, either from the caller or from the relation.
     */
    final jp.co.valvilio.readee.data.model.BooksToBookshelfs_Schema schema;

    /**
     * Starts with no conditions of its own. Removing link rows never touches BookShelf rows,
     * because the ON DELETE CASCADE on BOOKSHELF_ID acts only when a referenced shelf is deleted.
     */
    public BooksToBookshelfs_Deleter(OrmaConnection conn, jp.co.valvilio.readee.data.model.BooksToBookshelfs_Schema schema) {
        super(conn);

        this.schema = schema;
    }

    /**
     * Reuses the relation's schema, so conditions added here use the same table alias as that
     * relation.
     */
    public BooksToBookshelfs_Deleter(BooksToBookshelfs_Relation relation) {
        super(relation);

        this.schema = relation.getSchema();
    }

    @Override
    public jp.co.valvilio.readee.data.model.BooksToBookshelfs_Schema getSchema() {
        return schema;
    }

    /**
     * Performs {@code bookId = <value>} query.
     *
     * @param bookId a column value to search for
     */
    public BooksToBookshelfs_Deleter bookIdEq(Long bookId) {
        return where(schema.bookId, "=", bookId);
    }

    /**
     * Performs {@code bookId <> <value>} query.
     *
     * @param bookId a column value to search for
     */
    public BooksToBookshelfs_Deleter bookIdNotEq(Long bookId) {
        return where(schema.bookId, "<>", bookId);
    }

    /**
     * Performs {@code bookId IN (<value>, ...)} query.
     *
     * @param bookId a column value to search for
     */
    public BooksToBookshelfs_Deleter bookIdIn(Collection<Long> bookId) {
        // The boolean selects NOT IN when true and IN when false. The collection supplies the
        // listed values.
        return in(false, schema.bookId, bookId);
    }

    /**
     * Performs {@code bookId NOT IN (<value>, ...)} query.
     *
     * @param bookId a column value to search for
     */
    public BooksToBookshelfs_Deleter bookIdNotIn(Collection<Long> bookId) {
        return in(true, schema.bookId, bookId);
    }

    /**
     * Performs {@code bookId IN (<value>, ...)} query.
     *
     * @param bookId a column value to search for
     */
    public final BooksToBookshelfs_Deleter bookIdIn(Long... bookId) {
        // The varargs form delegates to the collection overload. A null array makes Arrays.asList
        // throw NullPointerException.
        return bookIdIn(Arrays.asList(bookId));
    }

    /**
     * Performs {@code bookId NOT IN (<value>, ...)} query.
     *
     * @param bookId a column value to search for
     */
    public final BooksToBookshelfs_Deleter bookIdNotIn(Long... bookId) {
        return bookIdNotIn(Arrays.asList(bookId));
    }

    /**
     * Performs {@code bookId < <value>} query.
     *
     * @param bookId a column value to search for
     */
    public BooksToBookshelfs_Deleter bookIdLt(Long bookId) {
        return where(schema.bookId, "<", bookId);
    }

    /**
     * Performs {@code bookId <= <value>} query.
     *
     * @param bookId a column value to search for
     */
    public BooksToBookshelfs_Deleter bookIdLe(Long bookId) {
        return where(schema.bookId, "<=", bookId);
    }

    /**
     * Performs {@code bookId > <value>} query.
     *
     * @param bookId a column value to search for
     */
    public BooksToBookshelfs_Deleter bookIdGt(Long bookId) {
        return where(schema.bookId, ">", bookId);
    }

    /**
     * Performs {@code bookId >= <value>} query.
     *
     * @param bookId a column value to search for
     */
    public BooksToBookshelfs_Deleter bookIdGe(Long bookId) {
        return where(schema.bookId, ">=", bookId);
    }

    /**
     * Performs {@code bookId BETWEEN <left value> <right value>} query.
     *
     * @param leftBookId the lower bound
     * @param rightBookId the upper bound
     */
    public BooksToBookshelfs_Deleter bookIdBetween(Long leftBookId, Long rightBookId) {
        // SQL BETWEEN includes both bounds, so bookIdBetween(10L, 12L) matches 10, 11 and 12. A
        // left bound greater than the right matches nothing.
        return whereBetween(schema.bookId, leftBookId, rightBookId);
    }

    /**
     * Performs {@code bookShelf = <value>} query.
     *
     * @param bookShelf a column value to search for
     */
    public BooksToBookshelfs_Deleter bookShelfEq(jp.co.valvilio.readee.data.model.BookShelf bookShelf) {
        // Compares the BOOKSHELF_ID key with the shelf's id, so a null shelf throws
        // NullPointerException here. Only equality is offered for this association.
        return where(schema.bookShelf, "=", bookShelf.id);
    }

    /**
     * Performs {@code bookShelf = <value>} query.
     *
     * @param bookShelfId a column value to search for
     */
    public BooksToBookshelfs_Deleter bookShelfEq(long bookShelfId) {
        // Same condition using the key alone, for callers that hold only the shelf id.
        return where(schema.bookShelf, "=", bookShelfId);
    }

    /**
     * Performs {@code _id = <value>} query.
     *
     * @param id a column value to search for
     */
    public BooksToBookshelfs_Deleter idEq(long id) {
        // Primary key conditions take a primitive long, so null cannot be passed. The bookId
        // conditions take Long instead.
        return where(schema.id, "=", id);
    }

    /**
     * Performs {@code _id <> <value>} query.
     *
     * @param id a column value to search for
     */
    public BooksToBookshelfs_Deleter idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * Performs {@code _id IN (<value>, ...)} query.
     *
     * @param id a column value to search for
     */
    public BooksToBookshelfs_Deleter idIn(Collection<Long> id) {
        return in(false, schema.id, id);
    }

    /**
     * Performs {@code _id NOT IN (<value>, ...)} query.
     *
     * @param id a column value to search for
     */
    public BooksToBookshelfs_Deleter idNotIn(Collection<Long> id) {
        return in(true, schema.id, id);
    }

    /**
     * Performs {@code _id IN (<value>, ...)} query.
     *
     * @param id a column value to search for
     */
    public final BooksToBookshelfs_Deleter idIn(Long... id) {
        return idIn(Arrays.asList(id));
    }

    /**
     * Performs {@code _id NOT IN (<value>, ...)} query.
     *
     * @param id a column value to search for
     */
    public final BooksToBookshelfs_Deleter idNotIn(Long... id) {
        return idNotIn(Arrays.asList(id));
    }

    /**
     * Performs {@code _id < <value>} query.
     *
     * @param id a column value to search for
     */
    public BooksToBookshelfs_Deleter idLt(long id) {
        return where(schema.id, "<", id);
    }

    /**
     * Performs {@code _id <= <value>} query.
     *
     * @param id a column value to search for
     */
    public BooksToBookshelfs_Deleter idLe(long id) {
        return where(schema.id, "<=", id);
    }

    /**
     * Performs {@code _id > <value>} query.
     *
     * @param id a column value to search for
     */
    public BooksToBookshelfs_Deleter idGt(long id) {
        return where(schema.id, ">", id);
    }

    /**
     * Performs {@code _id >= <value>} query.
     *
     * @param id a column value to search for
     */
    public BooksToBookshelfs_Deleter idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * Performs {@code _id BETWEEN <left value> <right value>} query.
     *
     * @param leftId the lower bound
     * @param rightId the upper bound
     */
    public BooksToBookshelfs_Deleter idBetween(long leftId, long rightId) {
        // Both bounds are inclusive, as in bookIdBetween.
        return whereBetween(schema.id, leftId, rightId);
    }


}
