/*
 * Builds filtered, ordered queries over the Genre table by chaining condition methods. Each one
 * hands a column of the shared Genre_Schema, an SQL operator and a value to the inherited where,
 * in or whereBetween, then returns the selector for further chaining. Ordering methods pass a
 * column's sort term to orderBy in the same way. The aggregate methods on LEVEL run the query with
 * a single MIN, MAX, SUM or AVG column and read it from the first row, giving null when SQL yields
 * NULL.
 */
package jp.co.valvilio.readee.data.model;

import android.database.Cursor;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class Genre_Selector extends Selector<Genre, Genre_Selector> {

    /**
     * Supplies the column definitions for every condition; copies take it from their source, so
     * they refer to the same schema.
     */
    final Genre_Schema schema;

    public Genre_Selector(OrmaConnection conn, Genre_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public Genre_Selector(Genre_Selector selector) {
        super(selector);
        this.schema = selector.getSchema();
    }

    public Genre_Selector(Genre_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public Genre_Selector clone() {
        return new Genre_Selector(this);
    }

    @Override
    public Genre_Schema getSchema() {
        return schema;
    }

    public Genre_Selector genreIdIsNull() {
        // IS NULL needs no value, so only the column and the operator text, with its leading
        // space, are passed.
        return where(schema.genreId, " IS NULL");
    }

    public Genre_Selector genreIdIsNotNull() {
        return where(schema.genreId, " IS NOT NULL");
    }

    public Genre_Selector genreIdEq(java.lang.String value) {
        return where(schema.genreId, "=", value);
    }

    public Genre_Selector genreIdNotEq(java.lang.String value) {
        return where(schema.genreId, "<>", value);
    }

    public Genre_Selector genreIdIn(Collection<java.lang.String> c) {
        // The first argument selects NOT IN when true; genreIdIn and genreIdNotIn differ only in
        // this flag.
        return in(false, schema.genreId, c);
    }

    public Genre_Selector genreIdNotIn(Collection<java.lang.String> c) {
        return in(true, schema.genreId, c);
    }

    public final Genre_Selector genreIdIn(java.lang.String... c) {
        // Wraps the array with Arrays.asList and delegates to the collection form, so
        // genreIdIn("a", "b") equals genreIdIn(Arrays.asList("a", "b")).
        return genreIdIn(Arrays.asList(c));
    }

    public final Genre_Selector genreIdNotIn(java.lang.String... c) {
        return genreIdNotIn(Arrays.asList(c));
    }

    public Genre_Selector genreIdLt(java.lang.String value) {
        // GENRE_ID is a TEXT column, so values compare as strings rather than numbers: "10" sorts
        // before "9".
        return where(schema.genreId, "<", value);
    }

    public Genre_Selector genreIdLe(java.lang.String value) {
        return where(schema.genreId, "<=", value);
    }

    public Genre_Selector genreIdGt(java.lang.String value) {
        return where(schema.genreId, ">", value);
    }

    public Genre_Selector genreIdGe(java.lang.String value) {
        return where(schema.genreId, ">=", value);
    }

    public Genre_Selector levelIsNull() {
        return where(schema.level, " IS NULL");
    }

    public Genre_Selector levelIsNotNull() {
        return where(schema.level, " IS NOT NULL");
    }

    public Genre_Selector levelEq(java.lang.Integer value) {
        return where(schema.level, "=", value);
    }

    public Genre_Selector levelNotEq(java.lang.Integer value) {
        return where(schema.level, "<>", value);
    }

    public Genre_Selector levelIn(Collection<java.lang.Integer> c) {
        return in(false, schema.level, c);
    }

    public Genre_Selector levelNotIn(Collection<java.lang.Integer> c) {
        return in(true, schema.level, c);
    }

    public final Genre_Selector levelIn(java.lang.Integer... c) {
        return levelIn(Arrays.asList(c));
    }

    public final Genre_Selector levelNotIn(java.lang.Integer... c) {
        return levelNotIn(Arrays.asList(c));
    }

    public Genre_Selector levelLt(java.lang.Integer value) {
        return where(schema.level, "<", value);
    }

    public Genre_Selector levelLe(java.lang.Integer value) {
        return where(schema.level, "<=", value);
    }

    public Genre_Selector levelGt(java.lang.Integer value) {
        return where(schema.level, ">", value);
    }

    public Genre_Selector levelGe(java.lang.Integer value) {
        return where(schema.level, ">=", value);
    }

    public Genre_Selector levelBetween(java.lang.Integer lower, java.lang.Integer upper) {
        return whereBetween(schema.level, lower, upper);
    }

    public Genre_Selector isEbookEq(boolean value) {
        // Takes a primitive boolean, so null cannot be passed; rows hold IS_EBOOK as 1 or 0, as
        // Genre_Schema writes it.
        return where(schema.isEbook, "=", value);
    }

    public Genre_Selector isEbookNotEq(boolean value) {
        return where(schema.isEbook, "<>", value);
    }

    public Genre_Selector isEbookIn(Collection<java.lang.Boolean> c) {
        return in(false, schema.isEbook, c);
    }

    public Genre_Selector isEbookNotIn(Collection<java.lang.Boolean> c) {
        return in(true, schema.isEbook, c);
    }

    public final Genre_Selector isEbookIn(java.lang.Boolean... c) {
        return isEbookIn(Arrays.asList(c));
    }

    public final Genre_Selector isEbookNotIn(java.lang.Boolean... c) {
        return isEbookNotIn(Arrays.asList(c));
    }

    public Genre_Selector isEbookLt(boolean value) {
        return where(schema.isEbook, "<", value);
    }

    public Genre_Selector isEbookLe(boolean value) {
        return where(schema.isEbook, "<=", value);
    }

    public Genre_Selector isEbookGt(boolean value) {
        return where(schema.isEbook, ">", value);
    }

    public Genre_Selector isEbookGe(boolean value) {
        return where(schema.isEbook, ">=", value);
    }

    public Genre_Selector idEq(long value) {
        // The id conditions take a primitive long, while idIn and idNotIn take Long values in a
        // collection.
        return where(schema.id, "=", value);
    }

    public Genre_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public Genre_Selector idIn(Collection<java.lang.Long> c) {
        return in(false, schema.id, c);
    }

    public Genre_Selector idNotIn(Collection<java.lang.Long> c) {
        return in(true, schema.id, c);
    }

    public final Genre_Selector idIn(java.lang.Long... c) {
        return idIn(Arrays.asList(c));
    }

    public final Genre_Selector idNotIn(java.lang.Long... c) {
        return idNotIn(Arrays.asList(c));
    }

    public Genre_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    public Genre_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public Genre_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    public Genre_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public Genre_Selector idBetween(long lower, long upper) {
        return whereBetween(schema.id, lower, upper);
    }

    public Genre_Selector orderByGenreIdAsc() {
        return orderBy(schema.genreId.orderInAscending());
    }

    public Genre_Selector orderByGenreIdDesc() {
        return orderBy(schema.genreId.orderInDescending());
    }

    public Genre_Selector orderByLevelAsc() {
        return orderBy(schema.level.orderInAscending());
    }

    public Genre_Selector orderByLevelDesc() {
        return orderBy(schema.level.orderInDescending());
    }

    public Genre_Selector orderByIsEbookAsc() {
        return orderBy(schema.isEbook.orderInAscending());
    }

    public Genre_Selector orderByIsEbookDesc() {
        return orderBy(schema.isEbook.orderInDescending());
    }

    public java.lang.Integer minByLevel() {
        // Runs the query with MIN over LEVEL as the only result column, read at index 0 of the
        // first row; levels 1, 2 and 4 give 1. NULL, from no matching rows or only NULL levels,
        // becomes null.
        Cursor cursor = executeWithColumns(schema.level.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            // The isNull check comes first, then the column definition reads the value with
            // getInt.
            return cursor.isNull(0) ? null : schema.level.getFromCursor(conn, cursor, 0);
        } finally {
            // Closing in finally releases the cursor even when reading throws.
            cursor.close();
        }
    }

    public java.lang.Integer maxByLevel() {
        // Same as minByLevel but with MAX; levels 1, 2 and 4 give 4.
        Cursor cursor = executeWithColumns(schema.level.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.level.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    public java.lang.Long sumByLevel() {
        // SUM is read with getLong, so levels 1, 2 and 4 give 7; SQLite SUM yields NULL rather
        // than 0 when no row matches, which becomes null here.
        Cursor cursor = executeWithColumns(schema.level.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    public java.lang.Double avgByLevel() {
        // AVG is read as a Double, so levels 1, 2 and 4 give 7 / 3, about 2.333; AVG skips NULL
        // levels rather than counting them as 0.
        Cursor cursor = executeWithColumns(schema.level.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }
}
