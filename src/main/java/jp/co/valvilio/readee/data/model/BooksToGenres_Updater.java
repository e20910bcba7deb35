/*
 * Builds UPDATE statements on BooksToGenres. The setter methods record new column values in the
 * inherited contents, keyed by backtick-quoted column name. The condition methods narrow which
 * rows the update touches. Every method returns this updater, so setters and conditions can be
 * chained in one expression.
 */
package jp.co.valvilio.readee.data.model;

public class BooksToGenres_Updater extends com.github.gfx.android.orma.Updater<jp.co.valvilio.readee.data.model.BooksToGenres, jp.co.valvilio.readee.data.model.BooksToGenres_Updater> {

    /**
     * Supplies the column definitions for the where conditions; the setters use literal column
     * names instead.
     */
    final BooksToGenres_Schema schema;
    public BooksToGenres_Updater(com.github.gfx.android.orma.OrmaConnection conn, jp.co.valvilio.readee.data.model.BooksToGenres_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public BooksToGenres_Updater(jp.co.valvilio.readee.data.model.BooksToGenres_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Schema getSchema() {
        return schema;
    }

    /**
     * Records the new BOOK_ID value under the quoted column name used in the UPDATE.
     */
    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater bookId(Long bookId) {
        contents.put("`BOOK_ID`", bookId);
        return this;
    }

    /**
     * Records only the Genre's id in GENRE_ID; the Genre object itself is not written, and model
     * must not be null.
     */
    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater genre(jp.co.valvilio.readee.data.model.Genre model) {
        contents.put("`GENRE_ID`", model.id);
        return this;
    }

    /**
     * Each condition adds one restriction, through the inherited where, on the rows to be updated.
     */
    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater bookIdEq(Long value) {
        return where(schema.bookId, "=", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater bookIdNotEq(Long value) {
        return where(schema.bookId, "<>", value);
    }

    /**
     * The false flag selects IN and true selects NOT IN, as in the selector.
     */
    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater bookIdIn(java.util.Collection<Long> value) {
        return in(false, schema.bookId, value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater bookIdNotIn(java.util.Collection<Long> value) {
        return in(true, schema.bookId, value);
    }

    /**
     * Varargs form, wrapped with Arrays.asList and passed to the collection overload.
     */
    public final jp.co.valvilio.readee.data.model.BooksToGenres_Updater bookIdIn(Long... value) {
        return bookIdIn(java.util.Arrays.asList(value));
    }

    public final jp.co.valvilio.readee.data.model.BooksToGenres_Updater bookIdNotIn(Long... value) {
        return bookIdNotIn(java.util.Arrays.asList(value));
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater bookIdLt(Long value) {
        return where(schema.bookId, "<", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater bookIdLe(Long value) {
        return where(schema.bookId, "<=", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater bookIdGt(Long value) {
        return where(schema.bookId, ">", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater bookIdGe(Long value) {
        return where(schema.bookId, ">=", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater bookIdBetween(Long min, Long max) {
        return whereBetween(schema.bookId, min, max);
    }    

    /**
     * Compares GENRE_ID with the given Genre's id; model must not be null.
     */
    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater genreEq(jp.co.valvilio.readee.data.model.Genre model) {
        return this.where(schema.genre, "=", model.id);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater genreEq(long modelId) {
        return this.where(schema.genre, "=", modelId);
    }

    /**
     * Primary key conditions take primitive long values.
     */
    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater idEq(long value) {
        return where(schema.id, "=", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater idIn(java.util.Collection<Long> value) {
        return in(false, schema.id, value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater idNotIn(java.util.Collection<Long> value) {
        return in(true, schema.id, value);
    }

    public final jp.co.valvilio.readee.data.model.BooksToGenres_Updater idIn(Long... value) {
        return idIn(java.util.Arrays.asList(value));
    }

    public final jp.co.valvilio.readee.data.model.BooksToGenres_Updater idNotIn(Long... value) {
        return idNotIn(java.util.Arrays.asList(value));
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater idLt(long value) {
        return where(schema.id, "<", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater idGt(long value) {
        return where(schema.id, ">", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToGenres_Updater idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

}
