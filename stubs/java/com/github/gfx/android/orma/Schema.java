// Stand-in for the Orma runtime library (com.github.gfx.android.orma 3.2.x API, RxJava 1), written from this app's callers.
package com.github.gfx.android.orma;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.migration.MigrationSchema;

import java.util.List;

/**
 * One table: implemented by the generated *_Schema classes.
 */
public interface Schema<Model> extends MigrationSchema {

    Class<Model> getModelClass();

    @Override
    String getTableName();

    String getEscapedTableName();

    String getTableAlias();

    String getEscapedTableAlias();

    /**
     * The FROM clause of a SELECT, with the joins of the associations.
     */
    String getSelectFromTableClause();

    ColumnDef<Model, ?> getPrimaryKey();

    /**
     * Columns in the order newModelFromCursor reads them.
     */
    String[] getDefaultResultColumns();

    List<ColumnDef<Model, ?>> getColumns();

    @Override
    String getCreateTableStatement();

    String getDropTableStatement();

    @Override
    List<String> getCreateIndexStatements();

    String getInsertStatement(int onConflict, boolean withoutAutoId);

    Object[] convertToArgs(OrmaConnection conn, Model model, boolean withoutAutoId);

    void bindArgs(OrmaConnection conn, SQLiteStatement statement, Model model, boolean withoutAutoId);

    Model newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset);
}
