/*
 * Builds UPDATE statements for DeleteBookshelfId rows. The dataId method records a new value for
 * the DATA_ID column, and the id filter methods restrict which rows the update touches. Both kinds
 * of call return the updater, so they can be chained before the update is run through the Updater
 * base class.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class DeleteBookshelfId_Updater extends Updater<DeleteBookshelfId, DeleteBookshelfId_Updater> {
    /**
     * Holds the id column used by every filter. It is set once in each constructor.
     */
    final DeleteBookshelfId_Schema schema;

    public DeleteBookshelfId_Updater(OrmaConnection conn, DeleteBookshelfId_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public DeleteBookshelfId_Updater(DeleteBookshelfId_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public DeleteBookshelfId_Schema getSchema() {
        return schema;
    }

    public DeleteBookshelfId_Updater dataId(String dataId) {
        // The key is the backtick-escaped column name. A second dataId call replaces the first
        // value, because contents is keyed by that name.
        contents.put("`DATA_ID`", dataId);
        return this;
    }

    public DeleteBookshelfId_Updater idEq(long id) {
        return where(schema.id, "=", id);
    }

    public DeleteBookshelfId_Updater idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public DeleteBookshelfId_Updater idIn(Collection<Long> values) {
        // Calling in with false adds an IN condition on id, while idNotIn passes true to get NOT
        // IN.
        return in(false, schema.id, values);
    }

    public DeleteBookshelfId_Updater idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookshelfId_Updater idIn(Long... idList) {
        // Delegates to the Collection overload through Arrays.asList, so idIn(5L, 7L) limits the
        // update to the rows with id 5 and id 7.
        return idIn(Arrays.asList(idList));
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookshelfId_Updater idNotIn(Long... idList) {
        return idNotIn(Arrays.asList(idList));
    }

    public DeleteBookshelfId_Updater idLt(long id) {
        // This is a strict comparison: idLt(10) reaches ids up to 9, and idLe(10) also includes id
        // 10.
        return where(schema.id, "<", id);
    }

    public DeleteBookshelfId_Updater idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public DeleteBookshelfId_Updater idGt(long id) {
        return where(schema.id, ">", id);
    }

    public DeleteBookshelfId_Updater idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public DeleteBookshelfId_Updater idBetween(long start, long end) {
        // Both bounds go to whereBetween on the id column, so idBetween(10, 20) limits the update
        // to ids from 10 to 20.
        return whereBetween(schema.id, start, end);
    }
}
