// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma;

import com.github.gfx.android.orma.internal.OrmaConditionBase;

import rx.Single;

/**
 * A DELETE from one table; with no condition it empties the table.
 */
public abstract class Deleter<Model, D extends Deleter<Model, ?>> extends OrmaConditionBase<Model, D> {

    public Deleter(OrmaConnection conn) {
        super(conn);
    }

    public Deleter(Relation<Model, ?> relation) {
        super(relation);
    }

    /**
     * @return the number of rows deleted
     */
    public int execute() {
        String sql = "DELETE FROM " + getSchema().getEscapedTableName();
        String where = getWhereClause(false);
        return conn.executeUpdateDelete(where != null ? sql + " WHERE " + where : sql, getBindArgs());
    }

    public Single<Integer> executeAsObservable() {
        return Single.fromCallable(this::execute);
    }
}
