/*
 * Entry point for working with DeleteNewBookshelfId rows. It carries id conditions and hands out a
 * Selector, an Updater or a Deleter built from itself, and all of them share its
 * DeleteNewBookshelfId_Schema. The reload method reads one row back by its primary key through
 * such a selector. The id filter methods mirror those on the three builders: each adds a condition
 * through the Relation base class and returns the relation for chaining.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class DeleteNewBookshelfId_Relation extends Relation<DeleteNewBookshelfId, DeleteNewBookshelfId_Relation> {
    /**
     * The schema whose _id column every filter uses. The builders take it over through getSchema.
     */
    final DeleteNewBookshelfId_Schema schema;

    public DeleteNewBookshelfId_Relation(OrmaConnection conn, DeleteNewBookshelfId_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone. The schema is taken from the source relation.
     */
    public DeleteNewBookshelfId_Relation(DeleteNewBookshelfId_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();

    }

    @Override
    public DeleteNewBookshelfId_Relation clone() {
        return new DeleteNewBookshelfId_Relation(this);
    }

    @Override
    public DeleteNewBookshelfId_Schema getSchema() {
        return schema;
    }

    /**
     * Returns a new object read from the table and does not change the given model. Only model.id
     * is used from it.
     */
    public DeleteNewBookshelfId reload(DeleteNewBookshelfId model) {
        // A new selector is made on every call. Then idEq is applied to that selector, and value()
        // reads the matching row.
        final DeleteNewBookshelfId_Selector selector = selector();
        return selector.idEq(model.id).value();
    }

    @Override
    public DeleteNewBookshelfId_Selector selector() {
        return new DeleteNewBookshelfId_Selector(this);
    }

    @Override
    public DeleteNewBookshelfId_Updater updater() {
        return new DeleteNewBookshelfId_Updater(this);
    }

    @Override
    public DeleteNewBookshelfId_Deleter deleter() {
        return new DeleteNewBookshelfId_Deleter(this);
    }

    public DeleteNewBookshelfId_Relation idEq(long id) {
        return where(schema.id, "=", id);
    }

    public DeleteNewBookshelfId_Relation idNotEq(long id) {
        // The "<>" operator is SQL not-equal, so idNotEq(5) matches every row except id 5.
        return where(schema.id, "<>", id);
    }

    public DeleteNewBookshelfId_Relation idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public DeleteNewBookshelfId_Relation idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    @SuppressWarnings("unchecked")
    public final DeleteNewBookshelfId_Relation idIn(Long... idList) {
        // Delegates to the Collection overload through Arrays.asList, so idIn(2L, 8L) matches the
        // rows with id 2 and id 8.
        return idIn(Arrays.asList(idList));
    }

    @SuppressWarnings("unchecked")
    public final DeleteNewBookshelfId_Relation idNotIn(Long... idList) {
        return idNotIn(Arrays.asList(idList));
    }

    public DeleteNewBookshelfId_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }

    public DeleteNewBookshelfId_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public DeleteNewBookshelfId_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }

    public DeleteNewBookshelfId_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public DeleteNewBookshelfId_Relation idBetween(long start, long end) {
        // Both bounds go to whereBetween on _id, so idBetween(1, 50) filters on ids from 1 to 50.
        return whereBetween(schema.id, start, end);
    }
}
