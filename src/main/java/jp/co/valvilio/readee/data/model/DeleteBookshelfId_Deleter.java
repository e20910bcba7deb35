/*
 * Builds DELETE operations on the DeleteBookshelfId table, narrowed only by conditions on its id
 * column. Each method passes the schema's id column, an operator and the value or values to the
 * Orma Deleter base class's where, in or whereBetween. It returns this deleter type for chaining.
 * No dataId condition exists here.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class DeleteBookshelfId_Deleter extends Deleter<DeleteBookshelfId, DeleteBookshelfId_Deleter> {
    /**
     * Source of the id column for every condition.
     */
    final DeleteBookshelfId_Schema schema;

    public DeleteBookshelfId_Deleter(OrmaConnection conn, DeleteBookshelfId_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public DeleteBookshelfId_Deleter(DeleteBookshelfId_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public DeleteBookshelfId_Schema getSchema() {
        return schema;
    }

    public DeleteBookshelfId_Deleter idEq(long value) {
        return where(schema.id, "=", value);
    }

    public DeleteBookshelfId_Deleter idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    /**
     * false makes in build an IN test and true a NOT IN test over the given ids.
     */
    public DeleteBookshelfId_Deleter idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public DeleteBookshelfId_Deleter idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * Varargs ids are wrapped with Arrays.asList, so idIn(1L, 2L) filters like
     * idIn(Arrays.asList(1L, 2L)).
     */
    @SuppressWarnings("unchecked")
    public final DeleteBookshelfId_Deleter idIn(Long... values) {
        return idIn(java.util.Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookshelfId_Deleter idNotIn(Long... values) {
        return idNotIn(java.util.Arrays.asList(values));
    }

    public DeleteBookshelfId_Deleter idLt(long value) {
        return where(schema.id, "<", value);
    }

    public DeleteBookshelfId_Deleter idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public DeleteBookshelfId_Deleter idGt(long value) {
        return where(schema.id, ">", value);
    }

    public DeleteBookshelfId_Deleter idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public DeleteBookshelfId_Deleter idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }
}
