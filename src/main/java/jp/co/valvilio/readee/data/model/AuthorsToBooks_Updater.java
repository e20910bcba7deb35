/*
 * Builds UPDATE statements for AuthorsToBooks. The author and bookId setters record new values in
 * the inherited contents map, keyed by the backquoted column name. The condition methods add WHERE
 * clauses through the Orma Updater base, and all methods return an updater for chaining. Setters
 * exist only for AUTHOR_ID and BOOK_ID, so this class never assigns the primary key. The schema
 * field, set by both constructors, supplies the column definitions the conditions refer to.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class AuthorsToBooks_Updater extends Updater<AuthorsToBooks, AuthorsToBooks_Updater> {

    final AuthorsToBooks_Schema schema;

    public AuthorsToBooks_Updater(OrmaConnection conn, AuthorsToBooks_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public AuthorsToBooks_Updater(AuthorsToBooks_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public AuthorsToBooks_Schema getSchema() {
        return schema;
    }

    public AuthorsToBooks_Updater author(Author value) {
        // Stores the author's id, which is what AUTHOR_ID holds; a null Author throws
        // NullPointerException.
        contents.put("`AUTHOR_ID`", value.id);
        return this;
    }

    public AuthorsToBooks_Updater bookId(Long value) {
        // The value is stored as given, with no null check.
        contents.put("`BOOK_ID`", value);
        return this;
    }

    /**
     * Only the author's id is compared with AUTHOR_ID.
     */
    public AuthorsToBooks_Updater authorEq(Author value) {
        return where(schema.author, "=", value.id);
    }

    public AuthorsToBooks_Updater authorEq(long value) {
        return where(schema.author, "=", value);
    }


    public AuthorsToBooks_Updater bookIdEq(Long value) {
        return where(schema.bookId, "=", value);
    }

    public AuthorsToBooks_Updater bookIdNotEq(Long value) {
        return where(schema.bookId, "<>", value);
    }

    /**
     * As in the selector, false builds IN and true builds NOT IN.
     */
    public AuthorsToBooks_Updater bookIdIn(Collection<Long> value) {
        return in(false, schema.bookId, value);
    }

    public AuthorsToBooks_Updater bookIdNotIn(Collection<Long> value) {
        return in(true, schema.bookId, value);
    }

    /**
     * The varargs form wraps the values with Arrays.asList and delegates to the Collection
     * overload.
     */
    public final AuthorsToBooks_Updater bookIdIn(Long... value) {
        return bookIdIn(Arrays.asList(value));
    }

    public final AuthorsToBooks_Updater bookIdNotIn(Long... value) {
        return bookIdNotIn(Arrays.asList(value));
    }

    public AuthorsToBooks_Updater bookIdLt(Long value) {
        return where(schema.bookId, "<", value);
    }

    public AuthorsToBooks_Updater bookIdLe(Long value) {
        return where(schema.bookId, "<=", value);
    }

    public AuthorsToBooks_Updater bookIdGt(Long value) {
        return where(schema.bookId, ">", value);
    }

    public AuthorsToBooks_Updater bookIdGe(Long value) {
        return where(schema.bookId, ">=", value);
    }

    public AuthorsToBooks_Updater bookIdBetween(Long min, Long max) {
        return whereBetween(schema.bookId, min, max);
    }


    public AuthorsToBooks_Updater idEq(long value) {
        return where(schema.id, "=", value);
    }

    public AuthorsToBooks_Updater idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public AuthorsToBooks_Updater idIn(Collection<Long> value) {
        return in(false, schema.id, value);
    }

    public AuthorsToBooks_Updater idNotIn(Collection<Long> value) {
        return in(true, schema.id, value);
    }

    public final AuthorsToBooks_Updater idIn(Long... value) {
        return idIn(Arrays.asList(value));
    }

    public final AuthorsToBooks_Updater idNotIn(Long... value) {
        return idNotIn(Arrays.asList(value));
    }

    public AuthorsToBooks_Updater idLt(long value) {
        return where(schema.id, "<", value);
    }

    public AuthorsToBooks_Updater idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public AuthorsToBooks_Updater idGt(long value) {
        return where(schema.id, ">", value);
    }

    public AuthorsToBooks_Updater idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public AuthorsToBooks_Updater idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

}
