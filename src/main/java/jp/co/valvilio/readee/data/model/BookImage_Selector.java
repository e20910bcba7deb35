/*
 * Builds read queries over book image rows. Each filter or ordering method passes a column from
 * the shared schema, an operator and a value to the inherited Selector helpers, and returns their
 * result so calls can be chained. The aggregate methods run the built query with one SQL function
 * column such as MIN or AVG, read the first row of the resulting cursor, and close it. The schema
 * field is set once in each constructor and supplies every column these methods use.
 */
package jp.co.valvilio.readee.data.model;

import android.database.Cursor;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class BookImage_Selector extends Selector<BookImage, BookImage_Selector> {
    /**
     * Column definitions for the image table. It is final, and the copy and relation constructors
     * take it from their source, so a cloned selector refers to the same columns.
     */
    final BookImage_Schema schema;

    public BookImage_Selector(OrmaConnection conn, BookImage_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public BookImage_Selector(BookImage_Selector other) {
        super(other);
        this.schema = other.getSchema();
    }

    public BookImage_Selector(BookImage_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public BookImage_Selector clone() {
        // Cloning goes through the copy constructor, which passes this selector to the base class
        // and reuses its schema.
        return new BookImage_Selector(this);
    }

    @Override
    public BookImage_Schema getSchema() {
        return schema;
    }

    /**
     * The operator text starts with a space and no value is passed, because IS NULL binds no
     * argument.
     */
    public BookImage_Selector isUserImageIsNull() {
        return where(schema.isUserImage, " IS NULL");
    }

    public BookImage_Selector isUserImageIsNotNull() {
        return where(schema.isUserImage, " IS NOT NULL");
    }

    public BookImage_Selector isUserImageEq(Boolean isUserImage) {
        return where(schema.isUserImage, "=", isUserImage);
    }

    public BookImage_Selector isUserImageNotEq(Boolean isUserImage) {
        return where(schema.isUserImage, "<>", isUserImage);
    }

    /**
     * The boolean passed to in is the only difference between this method and isUserImageNotIn,
     * which passes true.
     */
    public BookImage_Selector isUserImageIn(Collection<Boolean> isUserImages) {
        return in(false, schema.isUserImage, isUserImages);
    }

    public BookImage_Selector isUserImageNotIn(Collection<Boolean> isUserImages) {
        return in(true, schema.isUserImage, isUserImages);
    }

    /**
     * Wraps the arguments with Arrays.asList, a fixed-size view, and delegates to the Collection
     * overload. Being final, subclasses cannot change this delegation.
     */
    public final BookImage_Selector isUserImageIn(Boolean... isUserImages) {
        return isUserImageIn(Arrays.asList(isUserImages));
    }

    public final BookImage_Selector isUserImageNotIn(Boolean... isUserImages) {
        return isUserImageNotIn(Arrays.asList(isUserImages));
    }

    public BookImage_Selector isUserImageLt(Boolean isUserImage) {
        return where(schema.isUserImage, "<", isUserImage);
    }

    public BookImage_Selector isUserImageLe(Boolean isUserImage) {
        return where(schema.isUserImage, "<=", isUserImage);
    }

    public BookImage_Selector isUserImageGt(Boolean isUserImage) {
        return where(schema.isUserImage, ">", isUserImage);
    }

    public BookImage_Selector isUserImageGe(Boolean isUserImage) {
        return where(schema.isUserImage, ">=", isUserImage);
    }

    /**
     * Compares the book column with book.id, so a null book throws NullPointerException before any
     * condition is added. The long overload takes the id directly.
     */
    public BookImage_Selector bookEq(Book book) {
        return where(schema.book, "=", book.id);
    }

    public BookImage_Selector bookEq(long bookId) {
        return where(schema.book, "=", bookId);
    }

    public BookImage_Selector idEq(long id) {
        return where(schema.id, "=", id);
    }

    public BookImage_Selector idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public BookImage_Selector idIn(Collection<Long> ids) {
        return in(false, schema.id, ids);
    }

    public BookImage_Selector idNotIn(Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    public final BookImage_Selector idIn(Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    public final BookImage_Selector idNotIn(Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    public BookImage_Selector idLt(long id) {
        return where(schema.id, "<", id);
    }

    public BookImage_Selector idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public BookImage_Selector idGt(long id) {
        return where(schema.id, ">", id);
    }

    public BookImage_Selector idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public BookImage_Selector idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    public BookImage_Selector orderByIsUserImageAsc() {
        return orderBy(schema.isUserImage.orderInAscending());
    }

    public BookImage_Selector orderByIsUserImageDesc() {
        return orderBy(schema.isUserImage.orderInDescending());
    }

    public BookImage_Selector orderByBookAsc() {
        return orderBy(schema.book.orderInAscending());
    }

    public BookImage_Selector orderByBookDesc() {
        return orderBy(schema.book.orderInDescending());
    }

    /**
     * MIN keeps the column's type, so the value is decoded through the column's getFromCursor.
     * When no row matches, SQL MIN yields NULL and the method returns null, not 0.
     */
    public Double minByHeight() {
        Cursor c = executeWithColumns(schema.height.buildCallExpr("MIN"));
        try {
            // The aggregate query yields one row, and moving to the first row positions the cursor
            // on it. Closing in finally releases the cursor even when reading throws.
            c.moveToFirst();
            return c.isNull(0) ? null : schema.height.getFromCursor(conn, c, 0);
        } finally {
            c.close();
        }
    }

    public Double maxByHeight() {
        Cursor c = executeWithColumns(schema.height.buildCallExpr("MAX"));
        try {
            c.moveToFirst();
            return c.isNull(0) ? null : schema.height.getFromCursor(conn, c, 0);
        } finally {
            c.close();
        }
    }

    /**
     * SUM is read straight as a double rather than through the column. For heights 10.5 and 20.0
     * it returns 30.5; with no rows SUM gives NULL and this returns null.
     */
    public Double sumByHeight() {
        Cursor c = executeWithColumns(schema.height.buildCallExpr("SUM"));
        try {
            c.moveToFirst();
            return c.isNull(0) ? null : c.getDouble(0);
        } finally {
            c.close();
        }
    }

    /**
     * AVG over heights 100.0 and 200.0 returns 150.0. With no matching rows AVG gives NULL, so the
     * method returns null.
     */
    public Double avgByHeight() {
        Cursor c = executeWithColumns(schema.height.buildCallExpr("AVG"));
        try {
            c.moveToFirst();
            return c.isNull(0) ? null : c.getDouble(0);
        } finally {
            c.close();
        }
    }

    public Double minByWidth() {
        Cursor c = executeWithColumns(schema.width.buildCallExpr("MIN"));
        try {
            c.moveToFirst();
            return c.isNull(0) ? null : schema.width.getFromCursor(conn, c, 0);
        } finally {
            c.close();
        }
    }

    public Double maxByWidth() {
        Cursor c = executeWithColumns(schema.width.buildCallExpr("MAX"));
        try {
            c.moveToFirst();
            return c.isNull(0) ? null : schema.width.getFromCursor(conn, c, 0);
        } finally {
            c.close();
        }
    }

    public Double sumByWidth() {
        Cursor c = executeWithColumns(schema.width.buildCallExpr("SUM"));
        try {
            c.moveToFirst();
            return c.isNull(0) ? null : c.getDouble(0);
        } finally {
            c.close();
        }
    }

    public Double avgByWidth() {
        Cursor c = executeWithColumns(schema.width.buildCallExpr("AVG"));
        try {
            c.moveToFirst();
            return c.isNull(0) ? null : c.getDouble(0);
        } finally {
            c.close();
        }
    }

    public Integer minByColorStart() {
        Cursor c = executeWithColumns(schema.colorStart.buildCallExpr("MIN"));
        try {
            c.moveToFirst();
            return c.isNull(0) ? null : schema.colorStart.getFromCursor(conn, c, 0);
        } finally {
            c.close();
        }
    }

    public Integer maxByColorStart() {
        Cursor c = executeWithColumns(schema.colorStart.buildCallExpr("MAX"));
        try {
            c.moveToFirst();
            return c.isNull(0) ? null : schema.colorStart.getFromCursor(conn, c, 0);
        } finally {
            c.close();
        }
    }

    /**
     * The integer sum is read with getLong and returned as Long, so totals beyond the Integer
     * range used by MIN and MAX are kept. For values 3 and 4 it returns 7.
     */
    public Long sumByColorStart() {
        Cursor c = executeWithColumns(schema.colorStart.buildCallExpr("SUM"));
        try {
            c.moveToFirst();
            return c.isNull(0) ? null : c.getLong(0);
        } finally {
            c.close();
        }
    }

    /**
     * The average of an integer column is read as a double, so values 1 and 2 give 1.5 rather than
     * a truncated 1.
     */
    public Double avgByColorStart() {
        Cursor c = executeWithColumns(schema.colorStart.buildCallExpr("AVG"));
        try {
            c.moveToFirst();
            return c.isNull(0) ? null : c.getDouble(0);
        } finally {
            c.close();
        }
    }
}
