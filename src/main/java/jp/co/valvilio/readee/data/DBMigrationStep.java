package jp.co.valvilio.readee.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.migration.MigrationEngine;
import com.github.gfx.android.orma.migration.MigrationSchema;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Migration engine of the app's database: creates each missing table with its indexes, and adds
 * to an existing table the columns its schema has and the table lacks. Existing rows are kept.
 */
public class DBMigrationStep implements MigrationEngine {

    /**
     * Schema version written to the database (PRAGMA user_version) after each migration.
     */
    private static final int SQLITE_VERSION = 1;

    /**
     * context and name are those of the database that OrmaConnection opens and hands to start().
     */
    public DBMigrationStep(Context context, String name) {
    }

    public static int getSqLiteVersion() {
        return SQLITE_VERSION;
    }

    @Override
    public String getTag() {
        return "DBMigrationStep";
    }

    @Override
    public void start(SQLiteDatabase db, List<? extends MigrationSchema> schemas) {
        db.beginTransaction();
        try {
            for (MigrationSchema schema : schemas) {
                Set<String> columns = new HashSet<>();
                Cursor cursor = db.rawQuery("PRAGMA table_info(`" + schema.getTableName() + "`)", null);
                try {
                    while (cursor.moveToNext()) {
                        columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    }
                } finally {
                    cursor.close();
                }
                if (columns.isEmpty()) {
                    db.execSQL(schema.getCreateTableStatement());
                } else {
                    for (ColumnDef<?, ?> column : ((Schema<?>) schema).getColumns()) {
                        if (!columns.contains(column.name)) {
                            db.execSQL("ALTER TABLE `" + schema.getTableName() + "` ADD COLUMN `"
                                    + column.name + "` " + column.storageType);
                        }
                    }
                }
                for (String index : schema.getCreateIndexStatements()) {
                    db.execSQL(index.replaceFirst("^CREATE INDEX ", "CREATE INDEX IF NOT EXISTS "));
                }
            }
            db.setVersion(SQLITE_VERSION);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
