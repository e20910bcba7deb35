// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma.migration;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Brings a database to the given schemas. OrmaConnection runs it once, when it opens the database.
 */
public interface MigrationEngine {

    String getTag();

    void start(SQLiteDatabase db, List<? extends MigrationSchema> schemas);
}
