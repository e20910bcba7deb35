/*
 * Builds SELECT queries over AuthorsToBooks by chaining WHERE conditions and ORDER BY terms onto
 * the Orma Selector base. Each method returns the result of the inherited where, in, whereBetween
 * or orderBy call, so calls chain. Conditions refer to column definitions from the schema field,
 * which each constructor sets, taking it from the source selector or relation when copying one.
 * The aggregate methods run a one-column query over BOOK_ID at once and return a boxed value, null
 * when SQL yields NULL.
 */
package jp.co.valvilio.readee.data.model;

import android.database.Cursor;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class AuthorsToBooks_Selector extends Selector<AuthorsToBooks, AuthorsToBooks_Selector> {

    final AuthorsToBooks_Schema schema;

    public AuthorsToBooks_Selector(OrmaConnection conn, AuthorsToBooks_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone; the schema is taken from the source selector, so both share
     * one schema object.
     */
    public AuthorsToBooks_Selector(AuthorsToBooks_Selector selector) {
        super(selector);
        this.schema = selector.getSchema();
    }

    public AuthorsToBooks_Selector(AuthorsToBooks_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public AuthorsToBooks_Selector clone() {
        return new AuthorsToBooks_Selector(this);
    }

    @Override
    public AuthorsToBooks_Schema getSchema() {
        return schema;
    }


    /**
     * Compares AUTHOR_ID with the author's id; a null Author throws NullPointerException before
     * any condition is added.
     */
    public AuthorsToBooks_Selector authorEq(Author value) {
        return where(schema.author, "=", value.id);
    }

    public AuthorsToBooks_Selector authorEq(long value) {
        return where(schema.author, "=", value);
    }


    public AuthorsToBooks_Selector bookIdEq(Long value) {
        return where(schema.bookId, "=", value);
    }

    public AuthorsToBooks_Selector bookIdNotEq(Long value) {
        return where(schema.bookId, "<>", value);
    }

    /**
     * The boolean passed to in selects negation: false builds IN, true builds NOT IN.
     */
    public AuthorsToBooks_Selector bookIdIn(Collection<Long> value) {
        return in(false, schema.bookId, value);
    }

    public AuthorsToBooks_Selector bookIdNotIn(Collection<Long> value) {
        return in(true, schema.bookId, value);
    }

    /**
     * The varargs form wraps the values with Arrays.asList and delegates to the Collection
     * overload.
     */
    public final AuthorsToBooks_Selector bookIdIn(Long... value) {
        return bookIdIn(Arrays.asList(value));
    }

    public final AuthorsToBooks_Selector bookIdNotIn(Long... value) {
        return bookIdNotIn(Arrays.asList(value));
    }

    public AuthorsToBooks_Selector bookIdLt(Long value) {
        return where(schema.bookId, "<", value);
    }

    public AuthorsToBooks_Selector bookIdLe(Long value) {
        return where(schema.bookId, "<=", value);
    }

    public AuthorsToBooks_Selector bookIdGt(Long value) {
        return where(schema.bookId, ">", value);
    }

    public AuthorsToBooks_Selector bookIdGe(Long value) {
        return where(schema.bookId, ">=", value);
    }

    public AuthorsToBooks_Selector bookIdBetween(Long min, Long max) {
        return whereBetween(schema.bookId, min, max);
    }


    public AuthorsToBooks_Selector idEq(long value) {
        return where(schema.id, "=", value);
    }

    public AuthorsToBooks_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public AuthorsToBooks_Selector idIn(Collection<Long> value) {
        return in(false, schema.id, value);
    }

    public AuthorsToBooks_Selector idNotIn(Collection<Long> value) {
        return in(true, schema.id, value);
    }

    public final AuthorsToBooks_Selector idIn(Long... value) {
        return idIn(Arrays.asList(value));
    }

    public final AuthorsToBooks_Selector idNotIn(Long... value) {
        return idNotIn(Arrays.asList(value));
    }

    public AuthorsToBooks_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    public AuthorsToBooks_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public AuthorsToBooks_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    public AuthorsToBooks_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public AuthorsToBooks_Selector idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }


    public AuthorsToBooks_Selector orderByAuthorAsc() {
        return orderBy(schema.author.orderInAscending());
    }

    public AuthorsToBooks_Selector orderByAuthorDesc() {
        return orderBy(schema.author.orderInDescending());
    }

    public AuthorsToBooks_Selector orderByBookIdAsc() {
        return orderBy(schema.bookId.orderInAscending());
    }

    public AuthorsToBooks_Selector orderByBookIdDesc() {
        return orderBy(schema.bookId.orderInDescending());
    }

    public Long minByBookId() {
        // Runs SELECT MIN(BOOK_ID) under the current conditions right away; the cursor is closed
        // in finally even if reading fails.
        Cursor c = executeWithColumns(schema.bookId.buildCallExpr("MIN"));
        try {
            c.moveToFirst();
            // An aggregate over zero matching rows yields SQL NULL, reported here as null rather
            // than 0.
            return c.isNull(0) ? null : schema.bookId.getFromCursor(conn, c, 0);
        } finally {
            c.close();
        }
    }

    public Long maxByBookId() {
        Cursor c = executeWithColumns(schema.bookId.buildCallExpr("MAX"));
        try {
            c.moveToFirst();
            return c.isNull(0) ? null : schema.bookId.getFromCursor(conn, c, 0);
        } finally {
            c.close();
        }
    }

    public Long sumByBookId() {
        Cursor c = executeWithColumns(schema.bookId.buildCallExpr("SUM"));
        try {
            c.moveToFirst();
            // SUM is read as a long, so BOOK_ID values 3 and 5 give 8, and no rows give null.
            return c.isNull(0) ? null : c.getLong(0);
        } finally {
            c.close();
        }
    }

    public Double avgByBookId() {
        Cursor c = executeWithColumns(schema.bookId.buildCallExpr("AVG"));
        try {
            c.moveToFirst();
            // AVG is read as a double, so BOOK_ID values 3 and 4 give 3.5.
            return c.isNull(0) ? null : c.getDouble(0);
        } finally {
            c.close();
        }
    }
}
