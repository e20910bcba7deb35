/*
 * Builds SELECT queries over BooksToGenres by chaining calls. Each condition or ordering method
 * hands a column definition from the shared schema to the inherited where, in, whereBetween or
 * orderBy, and returns the selector for further calls. Conditions on the Genre association compare
 * the GENRE_ID column with a Genre's id. The aggregate methods run a single-value query under the
 * current conditions and close the cursor before returning.
 */
package jp.co.valvilio.readee.data.model;

public class BooksToGenres_Selector extends com.github.gfx.android.orma.Selector<jp.co.valvilio.readee.data.model.BooksToGenres, jp.co.valvilio.readee.data.model.BooksToGenres_Selector> {
    /**
     * Column definitions used by every condition; copied by reference from the source selector or
     * relation.
     */
    final BooksToGenres_Schema schema;

    public BooksToGenres_Selector(com.github.gfx.android.orma.OrmaConnection conn, jp.co.valvilio.readee.data.model.BooksToGenres_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor: the base class takes the query state from selector, and this copy uses the
     * same schema object.
     */
    public BooksToGenres_Selector(jp.co.valvilio.readee.data.model.BooksToGenres_Selector selector) {
        super(selector);
        this.schema = selector.getSchema();
    }

    public BooksToGenres_Selector(jp.co.valvilio.readee.data.model.BooksToGenres_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Clones through the copy constructor, keeping the same schema.
     */
    @Override
    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector clone() {
        return new jp.co.valvilio.readee.data.model.BooksToGenres_Selector(this);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Schema getSchema() {
        return schema;
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector bookIdEq(Long value) {
        return where(schema.bookId, "=", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector bookIdNotEq(Long value) {
        return where(schema.bookId, "<>", value);
    }

    /**
     * The false flag selects IN; the NotIn variants pass true for NOT IN.
     */
    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector bookIdIn(java.util.Collection<Long> value) {
        return in(false, schema.bookId, value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector bookIdNotIn(java.util.Collection<Long> value) {
        return in(true, schema.bookId, value);
    }

    /**
     * Varargs convenience that wraps the values with Arrays.asList and delegates to the collection
     * form.
     */
    public final jp.co.valvilio.readee.data.model.BooksToGenres_Selector bookIdIn(Long... value) {
        return bookIdIn(java.util.Arrays.asList(value));
    }

    public final jp.co.valvilio.readee.data.model.BooksToGenres_Selector bookIdNotIn(Long... value) {
        return bookIdNotIn(java.util.Arrays.asList(value));
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector bookIdLt(Long value) {
        return where(schema.bookId, "<", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector bookIdLe(Long value) {
        return where(schema.bookId, "<=", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector bookIdGt(Long value) {
        return where(schema.bookId, ">", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector bookIdGe(Long value) {
        return where(schema.bookId, ">=", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector bookIdBetween(Long min, Long max) {
        return whereBetween(schema.bookId, min, max);
    }    

    /**
     * Matches rows linked to the given Genre by its id; model must not be null.
     */
    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector genreEq(jp.co.valvilio.readee.data.model.Genre model) {
        return this.where(schema.genre, "=", model.id);
    }

    /**
     * Same condition as genreEq(Genre), for when only the id is at hand.
     */
    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector genreEq(long modelId) {
        return this.where(schema.genre, "=", modelId);
    }

    /**
     * Primary key conditions take primitive long values, while the In forms take collections of
     * boxed Long.
     */
    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector idEq(long value) {
        return where(schema.id, "=", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector idIn(java.util.Collection<Long> value) {
        return in(false, schema.id, value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector idNotIn(java.util.Collection<Long> value) {
        return in(true, schema.id, value);
    }

    public final jp.co.valvilio.readee.data.model.BooksToGenres_Selector idIn(Long... value) {
        return idIn(java.util.Arrays.asList(value));
    }

    public final jp.co.valvilio.readee.data.model.BooksToGenres_Selector idNotIn(Long... value) {
        return idNotIn(java.util.Arrays.asList(value));
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }    

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector orderByBookIdAsc() {
        return orderBy(schema.bookId.orderInAscending());
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector orderByBookIdDesc() {
        return orderBy(schema.bookId.orderInDescending());
    }

    /**
     * Orders by the stored GENRE_ID value, not by any field of the Genre.
     */
    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector orderByGenreAsc() {
        return orderBy(schema.genre.orderInAscending());
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Selector orderByGenreDesc() {
        return orderBy(schema.genre.orderInDescending());
    }

    
    /**
     * Runs MIN over BOOK_ID under the current conditions; SQL MIN yields NULL when no row matches,
     * and that comes back as null.
     */
    public Long minByBookId() {
        android.database.Cursor cursor = executeWithColumns(schema.bookId.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) return null;
            return schema.bookId.getFromCursor(conn, cursor, 0);
        } finally {
            // Closing in finally releases the cursor on the null return and when an exception is
            // thrown.
            cursor.close();
        }
    }

    public Long maxByBookId() {
        android.database.Cursor cursor = executeWithColumns(schema.bookId.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) return null;
            return schema.bookId.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * SUM is read straight from the cursor as a long; it is NULL, and so null here, when no row
     * matches.
     */
    public Long sumByBookId() {
        android.database.Cursor cursor = executeWithColumns(schema.bookId.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) return null;
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * AVG is read as a double because the average of integers can be fractional; for example,
     * BOOK_ID values 1 and 2 give 1.5.
     */
    public Double avgByBookId() {
        android.database.Cursor cursor = executeWithColumns(schema.bookId.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) return null;
            return cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

}
