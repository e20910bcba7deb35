/*
 * Builds DELETE conditions for AuthorsToBooks rows on the Orma Deleter base. Each method adds a
 * filter on the author, bookId or id column through the base where, in or whereBetween helper and
 * returns the deleter, so filters chain. The schema, given directly or taken from an
 * AuthorsToBooks_Relation, supplies the column objects.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class AuthorsToBooks_Deleter extends Deleter<AuthorsToBooks, AuthorsToBooks_Deleter> {

    final AuthorsToBooks_Schema schema;

    public AuthorsToBooks_Deleter(OrmaConnection conn, AuthorsToBooks_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public AuthorsToBooks_Deleter(AuthorsToBooks_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public AuthorsToBooks_Schema getSchema() {
        return schema;
    }

    /**
     * Compares the author column with the Author's id rather than with the object, so that column
     * holds author ids. A null author throws NullPointerException at author.id.
     */
    public AuthorsToBooks_Deleter authorEq(Author author) {
        return where(schema.author, "=", author.id);
    }

    /**
     * Same filter for a caller that holds only the id. For example, authorEq(7) deletes links
     * whose author column is 7.
     */
    public AuthorsToBooks_Deleter authorEq(long authorId) {
        return where(schema.author, "=", authorId);
    }

    /**
     * bookId is a boxed Long, unlike id, so null can be passed in. This class offers no IS NULL
     * filter for bookId.
     */
    public AuthorsToBooks_Deleter bookIdEq(Long bookId) {
        return where(schema.bookId, "=", bookId);
    }

    public AuthorsToBooks_Deleter bookIdNotEq(Long bookId) {
        return where(schema.bookId, "<>", bookId);
    }

    /**
     * false gives IN and true gives NOT IN. The varargs overloads below turn their arrays into
     * lists with Arrays.asList and forward them here.
     */
    public AuthorsToBooks_Deleter bookIdIn(Collection<Long> bookId) {
        return in(false, schema.bookId, bookId);
    }

    public AuthorsToBooks_Deleter bookIdNotIn(Collection<Long> bookId) {
        return in(true, schema.bookId, bookId);
    }

    public final AuthorsToBooks_Deleter bookIdIn(Long... bookId) {
        return bookIdIn(Arrays.asList(bookId));
    }

    public final AuthorsToBooks_Deleter bookIdNotIn(Long... bookId) {
        return bookIdNotIn(Arrays.asList(bookId));
    }

    public AuthorsToBooks_Deleter bookIdLt(Long bookId) {
        return where(schema.bookId, "<", bookId);
    }

    public AuthorsToBooks_Deleter bookIdLe(Long bookId) {
        return where(schema.bookId, "<=", bookId);
    }

    public AuthorsToBooks_Deleter bookIdGt(Long bookId) {
        return where(schema.bookId, ">", bookId);
    }

    public AuthorsToBooks_Deleter bookIdGe(Long bookId) {
        return where(schema.bookId, ">=", bookId);
    }

    /**
     * Range on bookId, with min then max, both as boxed Long. For example, bookIdBetween(100L,
     * 200L) matches book ids from 100 to 200.
     */
    public AuthorsToBooks_Deleter bookIdBetween(Long min, Long max) {
        return whereBetween(schema.bookId, min, max);
    }

    public AuthorsToBooks_Deleter idEq(long id) {
        return where(schema.id, "=", id);
    }

    public AuthorsToBooks_Deleter idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public AuthorsToBooks_Deleter idIn(Collection<Long> id) {
        return in(false, schema.id, id);
    }

    public AuthorsToBooks_Deleter idNotIn(Collection<Long> id) {
        return in(true, schema.id, id);
    }

    public final AuthorsToBooks_Deleter idIn(Long... id) {
        return idIn(Arrays.asList(id));
    }

    public final AuthorsToBooks_Deleter idNotIn(Long... id) {
        return idNotIn(Arrays.asList(id));
    }

    public AuthorsToBooks_Deleter idLt(long id) {
        return where(schema.id, "<", id);
    }

    public AuthorsToBooks_Deleter idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public AuthorsToBooks_Deleter idGt(long id) {
        return where(schema.id, ">", id);
    }

    public AuthorsToBooks_Deleter idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public AuthorsToBooks_Deleter idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }


}
