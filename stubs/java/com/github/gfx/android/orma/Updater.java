// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma;

import android.content.ContentValues;

import com.github.gfx.android.orma.internal.OrmaConditionBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Single;

/**
 * An UPDATE of one table: the generated setters put the new values into contents, keyed by the
 * escaped column name.
 */
public abstract class Updater<Model, U extends Updater<Model, ?>> extends OrmaConditionBase<Model, U> {

    protected final ContentValues contents = new ContentValues();

    public Updater(OrmaConnection conn) {
        super(conn);
    }

    public Updater(Relation<Model, ?> relation) {
        super(relation);
    }

    /**
     * @return the number of rows updated
     */
    public int execute() {
        StringBuilder sql = new StringBuilder("UPDATE ").append(getSchema().getEscapedTableName()).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (String column : contents.keySet()) {
            sql.append(args.isEmpty() ? "" : ", ").append(column).append(" = ?");
            args.add(contents.get(column));
        }
        String where = getWhereClause(false);
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        args.addAll(Arrays.asList(getBindArgs()));
        return conn.executeUpdateDelete(sql.toString(), args.toArray());
    }

    public Single<Integer> executeAsObservable() {
        return Single.fromCallable(this::execute);
    }
}
