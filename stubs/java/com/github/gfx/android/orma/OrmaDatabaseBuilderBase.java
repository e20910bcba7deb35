// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma;

import android.content.Context;

import com.github.gfx.android.orma.migration.MigrationEngine;

/**
 * The options of an OrmaDatabase; the generated OrmaDatabase.Builder extends it.
 */
@SuppressWarnings("unchecked")
public abstract class OrmaDatabaseBuilderBase<T extends OrmaDatabaseBuilderBase<?>> {

    final Context context;

    String name;

    boolean trace;

    MigrationEngine migrationEngine;

    AccessThreadConstraint readOnMainThread = AccessThreadConstraint.NONE;

    AccessThreadConstraint writeOnMainThread = AccessThreadConstraint.NONE;

    public OrmaDatabaseBuilderBase(Context context) {
        this.context = context;
    }

    protected abstract String getSchemaHash();

    /**
     * The database file name; null (not set) means the package name + ".orma.db".
     */
    public T name(String name) {
        this.name = name;
        return (T) this;
    }

    /**
     * Logs each statement when true.
     */
    public T trace(boolean trace) {
        this.trace = trace;
        return (T) this;
    }

    public T migrationEngine(MigrationEngine migrationEngine) {
        this.migrationEngine = migrationEngine;
        return (T) this;
    }

    public T readOnMainThread(AccessThreadConstraint constraint) {
        readOnMainThread = constraint;
        return (T) this;
    }

    public T writeOnMainThread(AccessThreadConstraint constraint) {
        writeOnMainThread = constraint;
        return (T) this;
    }

    protected T fillDefaults() {
        if (name == null) {
            name = context.getPackageName() + ".orma.db";
        }
        return (T) this;
    }
}
