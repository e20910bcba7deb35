/*
 * Query builder for reading DeleteBookshelfId rows, filtered on the schema's id column. It can
 * start from a connection plus a schema, from another selector, or from a
 * DeleteBookshelfId_Relation, and it keeps the schema it was given. Each filter method passes that
 * id column, an SQL operator and the value to the Selector base class, then returns the builder so
 * that calls can be chained.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class DeleteBookshelfId_Selector extends Selector<DeleteBookshelfId, DeleteBookshelfId_Selector> {

    /**
     * The schema that every filter method takes its id column from. It is set once in each
     * constructor and is returned by getSchema.
     */
    final DeleteBookshelfId_Schema schema;

    public DeleteBookshelfId_Selector(OrmaConnection conn, DeleteBookshelfId_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone. The schema is taken from the source selector.
     */
    public DeleteBookshelfId_Selector(DeleteBookshelfId_Selector selector) {
        super(selector);
        this.schema = selector.getSchema();
    }

    public DeleteBookshelfId_Selector(DeleteBookshelfId_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();

    }

    @Override
    public DeleteBookshelfId_Selector clone() {
        return new DeleteBookshelfId_Selector(this);
    }

    @Override
    public DeleteBookshelfId_Schema getSchema() {
        return schema;
    }

    public DeleteBookshelfId_Selector idEq(long id) {
        return where(schema.id, "=", id);
    }

    public DeleteBookshelfId_Selector idNotEq(long id) {
        // The "<>" operator is SQL not-equal, so idNotEq(3) keeps rows with id 2 or 4 but not id
        // 3.
        return where(schema.id, "<>", id);
    }

    public DeleteBookshelfId_Selector idIn(Collection<Long> values) {
        // The first argument is the negation flag. False builds IN here, and idNotIn passes true
        // to build NOT IN.
        return in(false, schema.id, values);
    }

    public DeleteBookshelfId_Selector idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookshelfId_Selector idIn(Long... idList) {
        // Wraps the varargs array with Arrays.asList and delegates to the Collection overload, so
        // idIn(1L, 2L) gives the same filter as passing a list of 1 and 2.
        return idIn(Arrays.asList(idList));
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookshelfId_Selector idNotIn(Long... idList) {
        return idNotIn(Arrays.asList(idList));
    }

    public DeleteBookshelfId_Selector idLt(long id) {
        return where(schema.id, "<", id);
    }

    public DeleteBookshelfId_Selector idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public DeleteBookshelfId_Selector idGt(long id) {
        return where(schema.id, ">", id);
    }

    public DeleteBookshelfId_Selector idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public DeleteBookshelfId_Selector idBetween(long start, long end) {
        // Both bounds go to whereBetween on the id column, so idBetween(10, 20) filters on ids
        // from 10 to 20.
        return whereBetween(schema.id, start, end);
    }
}
