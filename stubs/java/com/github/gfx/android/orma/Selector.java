// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma;

import android.database.Cursor;
import android.text.TextUtils;

import com.github.gfx.android.orma.exception.NoValueException;
import com.github.gfx.android.orma.internal.OrmaConditionBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Single;

/**
 * A SELECT over one table (with the joins of its associations): conditions, ORDER BY, LIMIT and
 * OFFSET. Each row is read with the schema's newModelFromCursor.
 */
@SuppressWarnings("unchecked")
public abstract class Selector<Model, S extends Selector<Model, ?>> extends OrmaConditionBase<Model, S>
        implements Iterable<Model>, Cloneable {

    private final List<OrderSpec<Model>> orderSpecs;

    private long limit = -1;

    private long offset = 0;

    public Selector(OrmaConnection conn) {
        super(conn);
        orderSpecs = new ArrayList<>();
    }

    public Selector(Relation<Model, ?> relation) {
        super(relation);
        orderSpecs = new ArrayList<>(relation.orderSpecs);
    }

    public Selector(Selector<Model, ?> selector) {
        super(selector);
        orderSpecs = new ArrayList<>(selector.orderSpecs);
        limit = selector.limit;
        offset = selector.offset;
    }

    @Override
    public abstract S clone();

    public S orderBy(OrderSpec<Model> orderSpec) {
        orderSpecs.add(orderSpec);
        return (S) this;
    }

    public S limit(long limit) {
        this.limit = limit;
        return (S) this;
    }

    public S offset(long offset) {
        this.offset = offset;
        return (S) this;
    }

    private String buildQuery(String... columns) {
        StringBuilder sql = new StringBuilder("SELECT ").append(TextUtils.join(", ", columns))
                .append(" FROM ").append(getSchema().getSelectFromTableClause());
        String where = getWhereClause(true);
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        if (!orderSpecs.isEmpty()) {
            sql.append(" ORDER BY ").append(TextUtils.join(", ", orderSpecs));
        }
        if (limit != -1 || offset != 0) {
            sql.append(" LIMIT ").append(limit).append(" OFFSET ").append(offset);
        }
        return sql.toString();
    }

    public Cursor execute() {
        return executeWithColumns(getSchema().getDefaultResultColumns());
    }

    public Cursor executeWithColumns(String... columns) {
        return conn.query(buildQuery(columns), getBindArgs());
    }

    public List<Model> toList() {
        List<Model> list = new ArrayList<>();
        Cursor cursor = execute();
        try {
            while (cursor.moveToNext()) {
                list.add(getSchema().newModelFromCursor(conn, cursor, 0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The number of rows the query gives (after LIMIT and OFFSET).
     */
    public int count() {
        Cursor cursor = conn.query("SELECT COUNT(*) FROM (" + buildQuery("1") + ")", getBindArgs());
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    public boolean isEmpty() {
        return count() == 0;
    }

    /**
     * The first row.
     */
    public Model value() throws NoValueException {
        return get(0);
    }

    public Model get(long position) throws NoValueException {
        Model model = getOrNull(position);
        if (model == null) {
            throw new NoValueException("No row at " + position + " in " + getSchema().getTableName());
        }
        return model;
    }

    public Model getOrNull(long position) {
        Cursor cursor = execute();
        try {
            return cursor.moveToPosition((int) position) ? getSchema().newModelFromCursor(conn, cursor, 0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public Iterator<Model> iterator() {
        return toList().iterator();
    }

    public Observable<Model> executeAsObservable() {
        return Observable.defer(() -> Observable.from(toList()));
    }

    public Single<Integer> countAsObservable() {
        return Single.fromCallable(this::count);
    }
}
