/*
 * Builds UPDATE statements for DeleteNewBookshelfId rows. The dataId method stores the new DATA_ID
 * value in the base class's contents, and the id filter methods choose which rows change. The
 * relation's updater() method creates it using the relation's schema. Every method returns the
 * updater so that calls chain.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class DeleteNewBookshelfId_Updater extends Updater<DeleteNewBookshelfId, DeleteNewBookshelfId_Updater> {
    /**
     * Holds the _id column used by every filter. It is set once in each constructor.
     */
    final DeleteNewBookshelfId_Schema schema;

    public DeleteNewBookshelfId_Updater(OrmaConnection conn, DeleteNewBookshelfId_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public DeleteNewBookshelfId_Updater(DeleteNewBookshelfId_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public DeleteNewBookshelfId_Schema getSchema() {
        return schema;
    }

    public DeleteNewBookshelfId_Updater dataId(String dataId) {
        // The key is the escaped column name `DATA_ID`, as written in this table's CREATE
        // statement, where the column is NOT NULL. A second call replaces the earlier value.
        contents.put("`DATA_ID`", dataId);
        return this;
    }

    public DeleteNewBookshelfId_Updater idEq(long id) {
        return where(schema.id, "=", id);
    }

    public DeleteNewBookshelfId_Updater idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public DeleteNewBookshelfId_Updater idIn(Collection<Long> values) {
        // Calling in with false adds an IN condition on _id, while idNotIn passes true to get NOT
        // IN.
        return in(false, schema.id, values);
    }

    public DeleteNewBookshelfId_Updater idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    @SuppressWarnings("unchecked")
    public final DeleteNewBookshelfId_Updater idIn(Long... idList) {
        // Delegates through Arrays.asList, so idIn(2L, 6L) limits the update to the rows with id 2
        // and id 6.
        return idIn(Arrays.asList(idList));
    }

    @SuppressWarnings("unchecked")
    public final DeleteNewBookshelfId_Updater idNotIn(Long... idList) {
        return idNotIn(Arrays.asList(idList));
    }

    public DeleteNewBookshelfId_Updater idLt(long id) {
        // This is a strict comparison: idLt(10) covers ids up to 9, and idLe(10) also includes id
        // 10.
        return where(schema.id, "<", id);
    }

    public DeleteNewBookshelfId_Updater idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public DeleteNewBookshelfId_Updater idGt(long id) {
        return where(schema.id, ">", id);
    }

    public DeleteNewBookshelfId_Updater idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public DeleteNewBookshelfId_Updater idBetween(long start, long end) {
        // Both bounds go to whereBetween on _id, so idBetween(3, 8) limits the update to ids from
        // 3 to 8.
        return whereBetween(schema.id, start, end);
    }
}
