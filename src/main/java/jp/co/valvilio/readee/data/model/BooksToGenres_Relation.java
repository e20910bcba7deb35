/*
 * A reusable, filterable set of book-to-genre link rows. Its filter and order methods add to the
 * relation and return it for chaining. selector, updater and deleter each build a new query object
 * from this relation. reload looks a row up again by id through such a selector. The schema passes
 * to copies and to each query object, so all of them name the same columns.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class BooksToGenres_Relation extends Relation<BooksToGenres, BooksToGenres_Relation> {


    public BooksToGenres_Relation(OrmaConnection conn, BooksToGenres_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone. The copy keeps the source's schema.
     */
    public BooksToGenres_Relation(BooksToGenres_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public BooksToGenres_Relation clone() {
        return new BooksToGenres_Relation(this);
    }

    @Override
    public BooksToGenres_Schema getSchema() {
        return this.schema;
    }

    final BooksToGenres_Schema schema;



    /**
     * Builds a selector from this relation, narrows it with idEq(model.id) and returns that
     * query's value(). A null model throws NullPointerException before any query runs.
     */
    public BooksToGenres reload(BooksToGenres model) {
        return selector().idEq(model.id).value();
    }


    @Override
    public BooksToGenres_Selector selector() {
        // Each call returns a new selector built from this relation and carrying the same schema.
        return new BooksToGenres_Selector(this);
    }


    @Override
    public BooksToGenres_Updater updater() {
        // Each call returns a new updater built from this relation; new values are set on it
        // through its setters.
        return new BooksToGenres_Updater(this);
    }


    @Override
    public BooksToGenres_Deleter deleter() {
        // Each call returns a new deleter built from this relation.
        return new BooksToGenres_Deleter(this);
    }


    /**
     * {@code bookId = value}.
     */
    
    public BooksToGenres_Relation bookIdEq(Long value) {
        return where(schema.bookId, "=", value);
    }
    public BooksToGenres_Relation bookIdNotEq(Long value) {
        return where(schema.bookId, "<>", value);
    }
    
    public BooksToGenres_Relation bookIdIn(Collection<Long> values) {
        // Passing false to in() gives IN and passing true gives NOT IN. The varargs overloads wrap
        // their arrays and reach these calls.
        return in(false, schema.bookId, values);
    }
    
    public BooksToGenres_Relation bookIdNotIn(Collection<Long> values) {
        return in(true, schema.bookId, values);
    }

    public final BooksToGenres_Relation bookIdIn(Long... values) {
        return bookIdIn(Arrays.asList(values));
    }
    
    public final BooksToGenres_Relation bookIdNotIn(Long... values) {
        return bookIdNotIn(Arrays.asList(values));
    }
    public BooksToGenres_Relation bookIdLt(Long value) {
        return where(schema.bookId, "<", value);
    }
    public BooksToGenres_Relation bookIdLe(Long value) {
        return where(schema.bookId, "<=", value);
    }
    public BooksToGenres_Relation bookIdGt(Long value) {
        return where(schema.bookId, ">", value);
    }
    public BooksToGenres_Relation bookIdGe(Long value) {
        return where(schema.bookId, ">=", value);
    }
    
    public BooksToGenres_Relation bookIdBetween(Long lower, Long upper) {
        return whereBetween(schema.bookId, lower, upper);
    }

    /**
     * {@code genre = value}.
     */
    
    public BooksToGenres_Relation genreEq(Genre bsItem) {
        // The genre column is compared with the genre's id, so bsItem must be non-null.
        return where(schema.genre, "=", bsItem.id);
    }

    public BooksToGenres_Relation genreEq(long value) {
        return where(schema.genre, "=", value);
    }
    

    /**
     * {@code id = value}.
     */
    public BooksToGenres_Relation idEq(long value) {
        // A primitive long, so id filters take no null, unlike bookId.
        return where(schema.id, "=", value);
    }
    public BooksToGenres_Relation idNotEq(long value) {
        return where(schema.id, "<>", value);
    }
    
    public BooksToGenres_Relation idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }
    
    public BooksToGenres_Relation idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final BooksToGenres_Relation idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }
    
    public final BooksToGenres_Relation idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }
    public BooksToGenres_Relation idLt(long value) {
        return where(schema.id, "<", value);
    }
    public BooksToGenres_Relation idLe(long value) {
        return where(schema.id, "<=", value);
    }
    public BooksToGenres_Relation idGt(long value) {
        return where(schema.id, ">", value);
    }
    public BooksToGenres_Relation idGe(long value) {
        return where(schema.id, ">=", value);
    }
    
    public BooksToGenres_Relation idBetween(long lower, long upper) {
        // The bounds go to whereBetween in the order lower, upper.
        return whereBetween(schema.id, lower, upper);
    }

    /**
     * {@code ORDER BY BOOK_ID ASC}
     */
    
    public BooksToGenres_Relation orderByBookIdAsc() {
        return orderBy(schema.bookId.orderInAscending());
    }

    /**
     * {@code ORDER BY BOOK_ID DESC}
     */
    public BooksToGenres_Relation orderByBookIdDesc() {
        return orderBy(schema.bookId.orderInDescending());
    }


    /**
     * Orders by genre, ascending.
     */
    
    public BooksToGenres_Relation orderByGenreAsc() {
        // The genre column holds genre ids (see genreEq), so rows are ordered by genre id.
        return orderBy(schema.genre.orderInAscending());
    }

    /**
     * Orders by genre, descending.
     */
    public BooksToGenres_Relation orderByGenreDesc() {
        // The same genre-id ordering, reversed.
        return orderBy(schema.genre.orderInDescending());
    }





}
