/*
 * Builds DELETE statements for the DeleteNewBookshelfId table. It holds the
 * DeleteNewBookshelfId_Schema, which it receives either directly or from a
 * DeleteNewBookshelfId_Relation. Each filter method adds a condition on the schema's _id column
 * through the Deleter base class and returns the deleter for chaining, so several filters can
 * narrow which rows are removed.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class DeleteNewBookshelfId_Deleter extends Deleter<DeleteNewBookshelfId, DeleteNewBookshelfId_Deleter> {
    final DeleteNewBookshelfId_Schema schema;

    public DeleteNewBookshelfId_Deleter(OrmaConnection conn, DeleteNewBookshelfId_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * DeleteNewBookshelfId_Relation.deleter() builds the deleter this way, and the schema is taken
     * from that relation.
     */
    public DeleteNewBookshelfId_Deleter(DeleteNewBookshelfId_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public DeleteNewBookshelfId_Schema getSchema() {
        return schema;
    }

    public DeleteNewBookshelfId_Deleter idEq(long id) {
        return where(schema.id, "=", id);
    }

    public DeleteNewBookshelfId_Deleter idNotEq(long id) {
        // The "<>" operator is SQL not-equal, so idNotEq(3) targets every row except the one with
        // id 3.
        return where(schema.id, "<>", id);
    }

    public DeleteNewBookshelfId_Deleter idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public DeleteNewBookshelfId_Deleter idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    @SuppressWarnings("unchecked")
    public final DeleteNewBookshelfId_Deleter idIn(Long... idList) {
        // Arrays.asList turns the varargs into a list for the Collection overload, so idIn(4L, 9L)
        // targets the rows with id 4 and id 9.
        return idIn(Arrays.asList(idList));
    }

    @SuppressWarnings("unchecked")
    public final DeleteNewBookshelfId_Deleter idNotIn(Long... idList) {
        return idNotIn(Arrays.asList(idList));
    }

    public DeleteNewBookshelfId_Deleter idLt(long id) {
        // This is a strict comparison: idLt(10) covers ids up to 9, whereas idLe(10) also includes
        // id 10.
        return where(schema.id, "<", id);
    }

    public DeleteNewBookshelfId_Deleter idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public DeleteNewBookshelfId_Deleter idGt(long id) {
        return where(schema.id, ">", id);
    }

    public DeleteNewBookshelfId_Deleter idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public DeleteNewBookshelfId_Deleter idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }
}
