/*
 * Represents a reusable query scope over AuthorsToBooks rows. Filters go through the base where,
 * in and whereBetween helpers, and orderings go through orderBy, all keyed by the schema's author,
 * bookId and id columns. selector(), updater() and deleter() each turn the relation into a SELECT,
 * UPDATE or DELETE builder. Each builder is constructed from this relation and shares its schema.
 * reload fetches a stored row again through such a selector, using the row's id.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class AuthorsToBooks_Relation extends Relation<AuthorsToBooks, AuthorsToBooks_Relation> {

    final AuthorsToBooks_Schema schema;

    public AuthorsToBooks_Relation(OrmaConnection conn, AuthorsToBooks_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone. The copy keeps the same schema object as the source.
     */
    public AuthorsToBooks_Relation(AuthorsToBooks_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public AuthorsToBooks_Relation clone() {
        return new AuthorsToBooks_Relation(this);
    }

    @Override
    public AuthorsToBooks_Schema getSchema() {
        return schema;
    }

    /**
     * Looks the row up again by its id through a new selector, so the result comes from the
     * database rather than from the object passed in. A null row throws NullPointerException at
     * row.id.
     */
    public AuthorsToBooks reload(AuthorsToBooks row) {
        return selector()
            .idEq(row.id)
            .value();
    }

    /**
     * Each factory passes this relation to the builder's constructor, which takes the relation's
     * schema, so builders made here work against the same table definition.
     */
    @Override
    public AuthorsToBooks_Selector selector() {
        return new AuthorsToBooks_Selector(this);
    }

    @Override
    public AuthorsToBooks_Updater updater() {
        return new AuthorsToBooks_Updater(this);
    }

    @Override
    public AuthorsToBooks_Deleter deleter() {
        return new AuthorsToBooks_Deleter(this);
    }

    /**
     * Filters the author column by the Author's id. Because author.id is read directly, a null
     * Author fails with NullPointerException.
     */
    public AuthorsToBooks_Relation authorEq(Author author) {
        return where(schema.author, "=", author.id);
    }

    public AuthorsToBooks_Relation authorEq(long authorId) {
        return where(schema.author, "=", authorId);
    }

    /**
     * bookId filters take a boxed Long and may be given null, while id filters take a primitive
     * long.
     */
    public AuthorsToBooks_Relation bookIdEq(Long bookId) {
        return where(schema.bookId, "=", bookId);
    }

    public AuthorsToBooks_Relation bookIdNotEq(Long bookId) {
        return where(schema.bookId, "<>", bookId);
    }

    /**
     * false builds IN and true builds NOT IN. The Long... overloads wrap their arrays with
     * Arrays.asList and call these Collection forms.
     */
    public AuthorsToBooks_Relation bookIdIn(Collection<Long> bookId) {
        return in(false, schema.bookId, bookId);
    }

    public AuthorsToBooks_Relation bookIdNotIn(Collection<Long> bookId) {
        return in(true, schema.bookId, bookId);
    }

    public final AuthorsToBooks_Relation bookIdIn(Long... bookId) {
        return bookIdIn(Arrays.asList(bookId));
    }

    public final AuthorsToBooks_Relation bookIdNotIn(Long... bookId) {
        return bookIdNotIn(Arrays.asList(bookId));
    }

    public AuthorsToBooks_Relation bookIdLt(Long bookId) {
        return where(schema.bookId, "<", bookId);
    }

    public AuthorsToBooks_Relation bookIdLe(Long bookId) {
        return where(schema.bookId, "<=", bookId);
    }

    public AuthorsToBooks_Relation bookIdGt(Long bookId) {
        return where(schema.bookId, ">", bookId);
    }

    public AuthorsToBooks_Relation bookIdGe(Long bookId) {
        return where(schema.bookId, ">=", bookId);
    }

    public AuthorsToBooks_Relation bookIdBetween(Long min, Long max) {
        return whereBetween(schema.bookId, min, max);
    }

    public AuthorsToBooks_Relation idEq(long id) {
        return where(schema.id, "=", id);
    }

    public AuthorsToBooks_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public AuthorsToBooks_Relation idIn(Collection<Long> id) {
        return in(false, schema.id, id);
    }

    public AuthorsToBooks_Relation idNotIn(Collection<Long> id) {
        return in(true, schema.id, id);
    }

    public final AuthorsToBooks_Relation idIn(Long... id) {
        return idIn(Arrays.asList(id));
    }

    public final AuthorsToBooks_Relation idNotIn(Long... id) {
        return idNotIn(Arrays.asList(id));
    }

    public AuthorsToBooks_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }

    public AuthorsToBooks_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public AuthorsToBooks_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }

    public AuthorsToBooks_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public AuthorsToBooks_Relation idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    /**
     * Orderings cover author and bookId. Sorting by author sorts by the stored author id values,
     * since authorEq compares that column with ids.
     */
    public AuthorsToBooks_Relation orderByAuthorAsc() {
        return orderBy(schema.author.orderInAscending());
    }

    public AuthorsToBooks_Relation orderByAuthorDesc() {
        return orderBy(schema.author.orderInDescending());
    }

    public AuthorsToBooks_Relation orderByBookIdAsc() {
        return orderBy(schema.bookId.orderInAscending());
    }

    public AuthorsToBooks_Relation orderByBookIdDesc() {
        return orderBy(schema.bookId.orderInDescending());
    }


}
