/*
 * Builds SELECT queries over book-to-bookshelf link rows. Each filter or order method passes a
 * column of the shared schema to an inherited where, in, whereBetween or orderBy call and returns
 * the selector, so calls chain. The aggregate methods run a query for one MIN, MAX, SUM or AVG
 * expression, read it from the first cursor row and close the cursor in finally. Shelves are
 * matched and ordered by id, since bookShelfEq compares the column with the shelf's id.
 */
package jp.co.valvilio.readee.data.model;

import android.database.Cursor;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class BooksToBookshelfs_Selector extends Selector<BooksToBookshelfs, BooksToBookshelfs_Selector> {


    public BooksToBookshelfs_Selector(OrmaConnection conn, BooksToBookshelfs_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public BooksToBookshelfs_Selector(BooksToBookshelfs_Selector other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Starts a selector from a relation and takes the relation's schema, so both name the same
     * columns.
     */
    public BooksToBookshelfs_Selector(BooksToBookshelfs_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }


    /**
     * Built through the copy constructor, so the clone carries this selector's schema object.
     */
    @Override
    public BooksToBookshelfs_Selector clone() {
        return new BooksToBookshelfs_Selector(this);
    }

    @Override
    public BooksToBookshelfs_Schema getSchema() {
        return this.schema;
    }

    /**
     * The columns every filter, order and aggregate method reads. It is final and set once in each
     * constructor.
     */
    final BooksToBookshelfs_Schema schema;


    /**
     * {@code bookId = value}.
     */
    
    public BooksToBookshelfs_Selector bookIdEq(Long value) {
        return where(schema.bookId, "=", value);
    }
    public BooksToBookshelfs_Selector bookIdNotEq(Long value) {
        return where(schema.bookId, "<>", value);
    }
    
    /**
     * Passing false to in() gives IN and passing true gives NOT IN, which is the only difference
     * between this and bookIdNotIn.
     */
    public BooksToBookshelfs_Selector bookIdIn(Collection<Long> values) {
        return in(false, schema.bookId, values);
    }
    
    public BooksToBookshelfs_Selector bookIdNotIn(Collection<Long> values) {
        return in(true, schema.bookId, values);
    }

    /**
     * Wraps the array with Arrays.asList and defers to the Collection overload, so bookIdIn(1L,
     * 2L) builds the same condition as bookIdIn(Arrays.asList(1L, 2L)).
     */
    public final BooksToBookshelfs_Selector bookIdIn(Long... values) {
        return bookIdIn(Arrays.asList(values));
    }
    
    public final BooksToBookshelfs_Selector bookIdNotIn(Long... values) {
        return bookIdNotIn(Arrays.asList(values));
    }
    public BooksToBookshelfs_Selector bookIdLt(Long value) {
        return where(schema.bookId, "<", value);
    }
    public BooksToBookshelfs_Selector bookIdLe(Long value) {
        return where(schema.bookId, "<=", value);
    }
    public BooksToBookshelfs_Selector bookIdGt(Long value) {
        return where(schema.bookId, ">", value);
    }
    public BooksToBookshelfs_Selector bookIdGe(Long value) {
        return where(schema.bookId, ">=", value);
    }
    
    /**
     * The bounds go to whereBetween in the order lower, upper.
     */
    public BooksToBookshelfs_Selector bookIdBetween(Long lower, Long upper) {
        return whereBetween(schema.bookId, lower, upper);
    }

    /**
     * {@code BOOKSHELF_ID = value}.
     */
    
    public BooksToBookshelfs_Selector bookShelfEq(BookShelf bsItem) {
        // Only the shelf's id is compared, so a null bsItem throws NullPointerException before any
        // condition is added.
        return where(schema.bookShelf, "=", bsItem.id);
    }

    /**
     * Raw-id overload that matches the same rows as passing a shelf with this id.
     */
    public BooksToBookshelfs_Selector bookShelfEq(long value) {
        return where(schema.bookShelf, "=", value);
    }
    

    /**
     * {@code id = value}.
     */
    public BooksToBookshelfs_Selector idEq(long value) {
        // The id filters take a primitive long, so unlike the Long bookId filters they cannot be
        // given null.
        return where(schema.id, "=", value);
    }
    public BooksToBookshelfs_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }
    
    public BooksToBookshelfs_Selector idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }
    
    public BooksToBookshelfs_Selector idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final BooksToBookshelfs_Selector idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }
    
    public final BooksToBookshelfs_Selector idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }
    public BooksToBookshelfs_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }
    public BooksToBookshelfs_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }
    public BooksToBookshelfs_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }
    public BooksToBookshelfs_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }
    
    public BooksToBookshelfs_Selector idBetween(long lower, long upper) {
        return whereBetween(schema.id, lower, upper);
    }

    /**
     * {@code ORDER BY BOOK_ID ASC}
     */
    
    public BooksToBookshelfs_Selector orderByBookIdAsc() {
        return orderBy(schema.bookId.orderInAscending());
    }

    /**
     * {@code ORDER BY BOOK_ID DESC}
     */
    public BooksToBookshelfs_Selector orderByBookIdDesc() {
        return orderBy(schema.bookId.orderInDescending());
    }


    /**
     * {@code ORDER BY BOOKSHELF_ID ASC}
     */
    
    public BooksToBookshelfs_Selector orderByBookShelfAsc() {
        // The column holds shelf ids, so rows are ordered by shelf id.
        return orderBy(schema.bookShelf.orderInAscending());
    }

    /**
     * {@code ORDER BY BOOKSHELF_ID DESC}
     */
    public BooksToBookshelfs_Selector orderByBookShelfDesc() {
        return orderBy(schema.bookShelf.orderInDescending());
    }

    /**
     * "MIN" of {@code bookId} column
     */
    
    public Long minByBookId() {
        Cursor cursor = executeWithColumns(
                schema.bookId.buildCallExpr("MIN"));
        try {
            // An aggregate query returns a single row. On zero matching rows MIN is SQL NULL,
            // which the next line turns into Java null.
            cursor.moveToFirst();
            // MIN keeps the column's type, so the column's own getFromCursor decodes the value.
            return cursor.isNull(0) ? null : schema.bookId.getFromCursor(conn, cursor, 0);
        } finally {
            // Closing in finally releases the cursor even when reading throws.
            cursor.close();
        }
    }


    /**
     * "MAX" of {@code bookId} column
     */
    
    public Long maxByBookId() {
        Cursor cursor = executeWithColumns(
                schema.bookId.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.bookId.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }


    /**
     * "SUM" of {@code bookId} column
     */
    
    public Long sumByBookId() {
        Cursor cursor = executeWithColumns(
                schema.bookId.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            // SUM is read as a long. For bookIds 3 and 4 it gives 7. With no rows it gives NULL,
            // so the result is null rather than 0.
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }


    /**
     * "AVG" of {@code bookId} column
     */
    
    public Double avgByBookId() {
        Cursor cursor = executeWithColumns(
                schema.bookId.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            // AVG can be fractional, so it is read as a double. For bookIds 3 and 4 it gives 3.5.
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }


    /**
     * "MIN" of {@code sortOrder} column
     */
    
    public Long minBySortOrder() {
        Cursor cursor = executeWithColumns(
                schema.sortOrder.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            // Same steps as minByBookId, applied to sortOrder. SQL MIN skips NULL values, so the
            // result is null only when no non-NULL sortOrder matches.
            return cursor.isNull(0) ? null : schema.sortOrder.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }


    /**
     * "MAX" of {@code sortOrder} column
     */
    
    public Long maxBySortOrder() {
        Cursor cursor = executeWithColumns(
                schema.sortOrder.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.sortOrder.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }


    /**
     * "SUM" of {@code sortOrder} column
     */
    
    public Long sumBySortOrder() {
        Cursor cursor = executeWithColumns(
                schema.sortOrder.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            // SUM skips NULL sortOrder values, so 1, NULL and 2 sum to 3.
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }


    /**
     * "AVG" of {@code sortOrder} column
     */
    
    public Double avgBySortOrder() {
        Cursor cursor = executeWithColumns(
                schema.sortOrder.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            // AVG skips NULLs too, so 1, NULL and 2 average to 1.5, not 1.
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }




}
