// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.exception.OrmaException;
import com.github.gfx.android.orma.migration.MigrationEngine;

import java.util.List;

import rx.Completable;

/**
 * The one SQLite database of an OrmaDatabase. It is opened, and the migration engine run over the
 * schemas, on first use.
 */
public class OrmaConnection {

    private static final String TAG = "Orma";

    private final Context context;

    private final String name;

    private final MigrationEngine migrationEngine;

    private final boolean trace;

    private final AccessThreadConstraint readOnMainThread;

    private final AccessThreadConstraint writeOnMainThread;

    private final List<Schema<?>> schemas;

    private SQLiteDatabase db;

    public OrmaConnection(OrmaDatabaseBuilderBase<?> builder, List<Schema<?>> schemas) {
        context = builder.context;
        name = builder.name;
        migrationEngine = builder.migrationEngine;
        trace = builder.trace;
        readOnMainThread = builder.readOnMainThread;
        writeOnMainThread = builder.writeOnMainThread;
        this.schemas = schemas;
    }

    public SQLiteDatabase getWritableDatabase() {
        checkThread(writeOnMainThread, "write");
        return open();
    }

    public SQLiteDatabase getReadableDatabase() {
        checkThread(readOnMainThread, "read");
        return open();
    }

    private synchronized SQLiteDatabase open() {
        if (db == null) {
            SQLiteDatabase database = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
            if (migrationEngine != null) {
                migrationEngine.start(database, schemas);
            }
            db = database;
        }
        return db;
    }

    private void checkThread(AccessThreadConstraint constraint, String access) {
        if (constraint != AccessThreadConstraint.NONE && Looper.myLooper() == Looper.getMainLooper()) {
            String message = "Database " + access + " on the main thread";
            if (constraint == AccessThreadConstraint.FATAL) {
                throw new OrmaException(message);
            }
            Log.w(TAG, message);
        }
    }

    private void log(String sql, Object[] args) {
        if (trace) {
            Log.v(TAG, sql + (args != null && args.length > 0 ? " " + TextUtils.join(", ", args) : ""));
        }
    }

    public Cursor rawQuery(String sql, String... args) {
        log(sql, args);
        return getReadableDatabase().rawQuery(sql, args);
    }

    public void execSQL(String sql, Object... bindArgs) {
        log(sql, bindArgs);
        getWritableDatabase().execSQL(sql, bindArgs);
    }

    /**
     * A SELECT whose args keep their types (null binds NULL, Boolean binds 1 or 0).
     */
    Cursor query(String sql, Object[] args) {
        log(sql, args);
        return getReadableDatabase().rawQueryWithFactory((database, driver, editTable, query) -> {
            bind(query, 1, args);
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    /**
     * An UPDATE or DELETE; gives the number of rows changed.
     */
    int executeUpdateDelete(String sql, Object[] args) {
        log(sql, args);
        SQLiteStatement statement = getWritableDatabase().compileStatement(sql);
        try {
            bind(statement, 1, args);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    private static void bind(SQLiteProgram program, int index, Object[] args) {
        for (Object arg : args) {
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof Boolean) {
                program.bindLong(index, (Boolean) arg ? 1 : 0);
            } else if (arg instanceof Double || arg instanceof Float) {
                program.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                program.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof byte[]) {
                program.bindBlob(index, (byte[]) arg);
            } else {
                program.bindString(index, arg.toString());
            }
            index++;
        }
    }

    public void transactionSync(Runnable task) {
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        try {
            task.run();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void transactionNonExclusiveSync(Runnable task) {
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransactionNonExclusive();
        try {
            task.run();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public Completable transactionAsync(Runnable task) {
        return Completable.fromAction(() -> transactionSync(task));
    }

    public Completable transactionNonExclusiveAsync(Runnable task) {
        return Completable.fromAction(() -> transactionNonExclusiveSync(task));
    }

    /**
     * Inserts the model that factory makes and gives it back as stored (with its new id).
     */
    public <T> T createModel(Schema<T> schema, ModelFactory<T> factory) {
        long id = new Inserter<>(this, schema, OnConflict.NONE, true).execute(factory.call());
        Cursor cursor = query("SELECT " + TextUtils.join(", ", schema.getDefaultResultColumns())
                + " FROM " + schema.getSelectFromTableClause()
                + " WHERE " + schema.getPrimaryKey().getQualifiedName() + " = ?", new Object[]{id});
        try {
            cursor.moveToFirst();
            return schema.newModelFromCursor(this, cursor, 0);
        } finally {
            cursor.close();
        }
    }
}
