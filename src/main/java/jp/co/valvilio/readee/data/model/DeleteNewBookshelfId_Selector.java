/*
 * Query builder for reading DeleteNewBookshelfId rows with conditions on the _id column. It can be
 * created from a connection and a schema, copied from another selector, or taken from a
 * DeleteNewBookshelfId_Relation, whose selector() and reload methods create it this way. Each
 * filter passes the schema's id column, an SQL operator and the value to the Selector base class,
 * then returns the selector so that calls chain.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class DeleteNewBookshelfId_Selector extends Selector<DeleteNewBookshelfId, DeleteNewBookshelfId_Selector> {

    /**
     * The schema from which every filter takes its id column. It is set once in each constructor.
     */
    final DeleteNewBookshelfId_Schema schema;

    public DeleteNewBookshelfId_Selector(OrmaConnection conn, DeleteNewBookshelfId_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone. The schema is taken from the source selector.
     */
    public DeleteNewBookshelfId_Selector(DeleteNewBookshelfId_Selector selector) {
        super(selector);
        this.schema = selector.getSchema();
    }

    /**
     * Built this way by the relation's selector() method, and the schema is taken from that
     * relation.
     */
    public DeleteNewBookshelfId_Selector(DeleteNewBookshelfId_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();

    }

    @Override
    public DeleteNewBookshelfId_Selector clone() {
        return new DeleteNewBookshelfId_Selector(this);
    }

    @Override
    public DeleteNewBookshelfId_Schema getSchema() {
        return schema;
    }

    public DeleteNewBookshelfId_Selector idEq(long id) {
        return where(schema.id, "=", id);
    }

    public DeleteNewBookshelfId_Selector idNotEq(long id) {
        // The "<>" operator is SQL not-equal, so idNotEq(7) keeps every row except id 7.
        return where(schema.id, "<>", id);
    }

    public DeleteNewBookshelfId_Selector idIn(Collection<Long> values) {
        // The first argument is the negation flag. False gives IN here, and idNotIn passes true
        // for NOT IN.
        return in(false, schema.id, values);
    }

    public DeleteNewBookshelfId_Selector idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    @SuppressWarnings("unchecked")
    public final DeleteNewBookshelfId_Selector idIn(Long... idList) {
        // Arrays.asList turns the varargs into a list for the Collection overload, so idIn(1L, 3L)
        // selects the rows with id 1 and id 3.
        return idIn(Arrays.asList(idList));
    }

    @SuppressWarnings("unchecked")
    public final DeleteNewBookshelfId_Selector idNotIn(Long... idList) {
        return idNotIn(Arrays.asList(idList));
    }

    public DeleteNewBookshelfId_Selector idLt(long id) {
        // This is a strict comparison: idLt(10) stops at id 9, whereas idLe(10) also keeps id 10.
        return where(schema.id, "<", id);
    }

    public DeleteNewBookshelfId_Selector idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public DeleteNewBookshelfId_Selector idGt(long id) {
        return where(schema.id, ">", id);
    }

    public DeleteNewBookshelfId_Selector idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public DeleteNewBookshelfId_Selector idBetween(long start, long end) {
        // Both bounds go to whereBetween on _id, so idBetween(5, 9) filters on ids from 5 to 9.
        return whereBetween(schema.id, start, end);
    }
}
