/*
 * Represents the DeleteBookshelfId table as a chainable Orma Relation. Conditions on id narrow it.
 * selector, updater and deleter each build a query, update or delete object by passing this
 * relation to that object's constructor. reload reads a model's row again through a selector keyed
 * on the model's id.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class DeleteBookshelfId_Relation extends Relation<DeleteBookshelfId, DeleteBookshelfId_Relation> {
    final DeleteBookshelfId_Schema schema;

    public DeleteBookshelfId_Relation(OrmaConnection conn, DeleteBookshelfId_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone. The schema is taken from the source relation, so the copy
     * uses the same columns.
     */
    public DeleteBookshelfId_Relation(DeleteBookshelfId_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public DeleteBookshelfId_Relation clone() {
        return new DeleteBookshelfId_Relation(this);
    }

    @Override
    public DeleteBookshelfId_Schema getSchema() {
        return schema;
    }

    /**
     * Looks the row up again by model.id and returns that selector's value(). Only the model's id
     * is read; its dataId plays no part in the lookup.
     */
    public DeleteBookshelfId reload(DeleteBookshelfId model) {
        return selector().idEq(model.id).value();
    }

    /**
     * selector, updater and deleter each hand this relation to the new object, so the result works
     * on this table.
     */
    @Override
    public DeleteBookshelfId_Selector selector() {
        return new DeleteBookshelfId_Selector(this);
    }

    @Override
    public DeleteBookshelfId_Updater updater() {
        return new DeleteBookshelfId_Updater(this);
    }

    @Override
    public DeleteBookshelfId_Deleter deleter() {
        return new DeleteBookshelfId_Deleter(this);
    }

    public DeleteBookshelfId_Relation idEq(long value) {
        return where(schema.id, "=", value);
    }

    public DeleteBookshelfId_Relation idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    /**
     * false selects IN and true selects NOT IN for the given ids.
     */
    public DeleteBookshelfId_Relation idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public DeleteBookshelfId_Relation idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookshelfId_Relation idIn(Long... values) {
        return idIn(java.util.Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookshelfId_Relation idNotIn(Long... values) {
        return idNotIn(java.util.Arrays.asList(values));
    }

    public DeleteBookshelfId_Relation idLt(long value) {
        return where(schema.id, "<", value);
    }

    public DeleteBookshelfId_Relation idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public DeleteBookshelfId_Relation idGt(long value) {
        return where(schema.id, ">", value);
    }

    public DeleteBookshelfId_Relation idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public DeleteBookshelfId_Relation idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }
}
