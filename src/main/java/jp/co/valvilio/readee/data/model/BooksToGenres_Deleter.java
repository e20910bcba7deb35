/*
 * Builds DELETE statements for book-to-genre link rows. Each filter passes a schema column, an
 * operator and a value to the inherited where, in or whereBetween and returns the deleter, so
 * conditions chain and together choose the rows to remove. Genres are matched by id: genreEq with
 * a Genre reads its id, and the long overload takes the id directly.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class BooksToGenres_Deleter extends Deleter<BooksToGenres, BooksToGenres_Deleter> {

    public BooksToGenres_Deleter(OrmaConnection conn, BooksToGenres_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Takes the relation's schema so the deleter filters on the same columns.
     */
    public BooksToGenres_Deleter(BooksToGenres_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }


    @Override
    public BooksToGenres_Schema getSchema() {
        return this.schema;
    }

    /**
     * The columns behind every filter. It is assigned once in each constructor, either from the
     * argument or from the relation.
     */
    final BooksToGenres_Schema schema;


    /**
     * {@code bookId = value}.
     */
    
    public BooksToGenres_Deleter bookIdEq(Long value) {
        return where(schema.bookId, "=", value);
    }
    public BooksToGenres_Deleter bookIdNotEq(Long value) {
        return where(schema.bookId, "<>", value);
    }
    
    public BooksToGenres_Deleter bookIdIn(Collection<Long> values) {
        // Passing false to in() gives IN and passing true gives NOT IN. For example, bookIdIn(1L,
        // 2L) targets rows whose bookId is 1 or 2.
        return in(false, schema.bookId, values);
    }
    
    public BooksToGenres_Deleter bookIdNotIn(Collection<Long> values) {
        return in(true, schema.bookId, values);
    }

    /**
     * Wraps the array with Arrays.asList and reuses the Collection overload, so both forms build
     * the same condition.
     */
    public final BooksToGenres_Deleter bookIdIn(Long... values) {
        return bookIdIn(Arrays.asList(values));
    }
    
    public final BooksToGenres_Deleter bookIdNotIn(Long... values) {
        return bookIdNotIn(Arrays.asList(values));
    }
    public BooksToGenres_Deleter bookIdLt(Long value) {
        return where(schema.bookId, "<", value);
    }
    public BooksToGenres_Deleter bookIdLe(Long value) {
        return where(schema.bookId, "<=", value);
    }
    public BooksToGenres_Deleter bookIdGt(Long value) {
        return where(schema.bookId, ">", value);
    }
    public BooksToGenres_Deleter bookIdGe(Long value) {
        return where(schema.bookId, ">=", value);
    }
    
    public BooksToGenres_Deleter bookIdBetween(Long lower, Long upper) {
        return whereBetween(schema.bookId, lower, upper);
    }

    /**
     * {@code genre = value}.
     */
    
    public BooksToGenres_Deleter genreEq(Genre bsItem) {
        // Reads bsItem.id, so a null genre throws NullPointerException before the condition is
        // added.
        return where(schema.genre, "=", bsItem.id);
    }

    public BooksToGenres_Deleter genreEq(long value) {
        return where(schema.genre, "=", value);
    }
    

    /**
     * {@code id = value}.
     */
    public BooksToGenres_Deleter idEq(long value) {
        // id is a primitive long here, so it cannot be null the way the Long bookId values can.
        return where(schema.id, "=", value);
    }
    public BooksToGenres_Deleter idNotEq(long value) {
        return where(schema.id, "<>", value);
    }
    
    public BooksToGenres_Deleter idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }
    
    public BooksToGenres_Deleter idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final BooksToGenres_Deleter idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }
    
    public final BooksToGenres_Deleter idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }
    public BooksToGenres_Deleter idLt(long value) {
        return where(schema.id, "<", value);
    }
    public BooksToGenres_Deleter idLe(long value) {
        return where(schema.id, "<=", value);
    }
    public BooksToGenres_Deleter idGt(long value) {
        return where(schema.id, ">", value);
    }
    public BooksToGenres_Deleter idGe(long value) {
        return where(schema.id, ">=", value);
    }
    
    /**
     * The bounds go to whereBetween in the order lower, upper.
     */
    public BooksToGenres_Deleter idBetween(long lower, long upper) {
        return whereBetween(schema.id, lower, upper);
    }




}
