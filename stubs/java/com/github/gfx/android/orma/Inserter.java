// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma;

import android.database.sqlite.SQLiteStatement;

import rx.Single;

/**
 * Inserts models of one table with the schema's INSERT statement.
 */
public class Inserter<Model> {

    private final OrmaConnection conn;

    private final Schema<Model> schema;

    private final boolean withoutAutoId;

    private final String sql;

    /**
     * @param onConflict    an OnConflict (SQLiteDatabase.CONFLICT_*) value
     * @param withoutAutoId true to leave the auto id out, so SQLite assigns it
     */
    public Inserter(OrmaConnection conn, Schema<Model> schema, int onConflict, boolean withoutAutoId) {
        this.conn = conn;
        this.schema = schema;
        this.withoutAutoId = withoutAutoId;
        sql = schema.getInsertStatement(onConflict, withoutAutoId);
    }

    /**
     * @return the rowid of the new row (-1 if none was inserted)
     */
    public long execute(Model model) {
        SQLiteStatement statement = conn.getWritableDatabase().compileStatement(sql);
        try {
            schema.bindArgs(conn, statement, model, withoutAutoId);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    /**
     * Inserts all models in one transaction.
     */
    public void executeAll(Iterable<Model> models) {
        conn.transactionNonExclusiveSync(() -> {
            for (Model model : models) {
                execute(model);
            }
        });
    }

    public Single<Long> executeAsObservable(Model model) {
        return Single.fromCallable(() -> execute(model));
    }
}
