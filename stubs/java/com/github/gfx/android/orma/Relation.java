// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma;

import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.internal.OrmaConditionBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Conditions and ordering over one table, from which selectors, updaters, deleters and inserters
 * are made.
 */
@SuppressWarnings("unchecked")
public abstract class Relation<Model, R extends Relation<Model, ?>> extends OrmaConditionBase<Model, R>
        implements Cloneable, Iterable<Model> {

    final List<OrderSpec<Model>> orderSpecs;

    public Relation(OrmaConnection conn) {
        super(conn);
        orderSpecs = new ArrayList<>();
    }

    public Relation(Relation<Model, ?> relation) {
        super(relation);
        orderSpecs = new ArrayList<>(relation.orderSpecs);
    }

    @Override
    public abstract R clone();

    public abstract Selector<Model, ?> selector();

    public abstract Updater<Model, ?> updater();

    public abstract Deleter<Model, ?> deleter();

    public R orderBy(OrderSpec<Model> orderSpec) {
        orderSpecs.add(orderSpec);
        return (R) this;
    }

    /**
     * A plain INSERT that lets SQLite assign the id.
     */
    public Inserter<Model> inserter() {
        return new Inserter<>(conn, getSchema(), OnConflict.NONE, true);
    }

    /**
     * An INSERT OR REPLACE that keeps the model's id.
     */
    public Inserter<Model> upserter() {
        return new Inserter<>(conn, getSchema(), OnConflict.REPLACE, false);
    }

    public int count() {
        return selector().count();
    }

    @Override
    public Iterator<Model> iterator() {
        return selector().iterator();
    }
}
