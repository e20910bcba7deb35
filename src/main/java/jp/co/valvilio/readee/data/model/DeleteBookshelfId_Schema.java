/*
 * Describes the DeleteBookshelfId table for Orma: its two columns, their SQL types, and the SQL to
 * create, drop and insert rows. Column definitions read the model's fields. convertToArgs and
 * bindArgs turn a model into insert arguments, and newModelFromCursor builds a model from a result
 * row. Insert arguments run DATA_ID then _id, and the default result columns list dataId before
 * id. Cursor reads at offset and offset + 1 rely on that order.
 */
package jp.co.valvilio.readee.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DeleteBookshelfId_Schema implements Schema<DeleteBookshelfId> {
    /**
     * Shared unaliased instance, passed through Schemas.register when the class loads.
     */
    public static final DeleteBookshelfId_Schema INSTANCE = Schemas.register(new DeleteBookshelfId_Schema());

    public final ColumnDef<DeleteBookshelfId, Long> id;
public final ColumnDef<DeleteBookshelfId, String> dataId;
/**
 * Qualified column names, in the same order newModelFromCursor reads them.
 */
private final String[] defaultResultColumns;
    private final String alias;
public DeleteBookshelfId_Schema() {
        this(null);
        }
/** Creates a schema, aliased when a column path is given. */
public DeleteBookshelfId_Schema(Aliases.ColumnPath columnPath) {
    // With no column path, alias stays null and getEscapedTableAlias returns null too.
    alias = (columnPath != null) ? columnPath.getAlias() : null;
    // _id is flagged as primary key and auto value. get and getSerialized both return the long
    // field boxed as Long.
    id = new ColumnDef<DeleteBookshelfId, Long>(this,"_id",long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
        @Override
        public Long get(DeleteBookshelfId m) {
            return m.id;
        }

@Override
        public Long getSerialized(DeleteBookshelfId m) {
            return m.id;
        }

            @Override
            public Long getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return cursor.getLong(index);
            }

    };
dataId = new ColumnDef<DeleteBookshelfId, String>(this,"DATA_ID",String.class, "TEXT", 0) {
            @Override
            public String get(DeleteBookshelfId m) {
                return m.dataId;
            }

    @Override
            public String getSerialized(DeleteBookshelfId m) {
                return m.dataId;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return cursor.getString(index);
            }

    };
        this.defaultResultColumns = new String[]{
dataId.getQualifiedName(),id.getQualifiedName()};
}

    @Override
    public Class<DeleteBookshelfId> getModelClass() {
        return DeleteBookshelfId.class;
    }

    @Override
    public String getTableName() {
        return "DeleteBookshelfId";
    }

    @Override
    public String getEscapedTableName() {
        return "`DeleteBookshelfId`";
    }

    @Override
    public String getTableAlias() {
        return alias;
    }

    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backticks, so alias b gives `b`. Returns null when there is no alias.
        return (alias != null) ? ("`"+alias+"`") : null;
    }

    @Override
    public String getSelectFromTableClause() {
        return getEscapedTableName();
    }

    @Override
    public ColumnDef<DeleteBookshelfId, ?> getPrimaryKey() {
        return id;
    }

    @Override
    public List<ColumnDef<DeleteBookshelfId, ?>> getColumns() {
        return java.util.Arrays.asList(
                dataId,
                id
                );
    }

    @Override
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        return "CREATE TABLE `DeleteBookshelfId` (`DATA_ID` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        return java.util.Collections.emptyList();
    }

    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `DeleteBookshelfId`";
    }

    /**
     * onConflict 0 gives a plain INSERT, and 1 to 5 add OR ROLLBACK, ABORT, FAIL, IGNORE or
     * REPLACE; any other number throws. For example, 4 with omitPrimaryKey true yields INSERT OR
     * IGNORE INTO `DeleteBookshelfId` (`DATA_ID`) VALUES (?), which leaves _id for the database to
     * assign.
     */
    @Override
    public String getInsertStatement(int onConflict, boolean omitPrimaryKey) {
        StringBuilder builder = new StringBuilder("INSERT" );
        switch (onConflict) {
            case 0:
                break;
            case 1:
                builder.append(" OR ROLLBACK");
                break;
            case 2:
                builder.append(" OR ABORT");
                break;
            case 3:
                builder.append(" OR FAIL");
                break;
            case 4:
                builder.append(" OR IGNORE");
                break;
            case 5:
                builder.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        if (omitPrimaryKey) {
            builder.append(" INTO `DeleteBookshelfId` (`DATA_ID`) VALUES (?)");
        } else {
            builder.append(" INTO `DeleteBookshelfId` (`DATA_ID`,`_id`) VALUES (?,?)");
        }
        return builder.toString();
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, DeleteBookshelfId model, boolean omitPrimaryKey) {
        // One slot for dataId alone when the key is omitted, two when id is included.
        Object[] args = new Object[omitPrimaryKey ? 1 : 2];

        // DATA_ID is declared NOT NULL, so a null dataId is rejected before any insert.
        if (model.dataId == null) {
            throw new IllegalArgumentException("DeleteBookshelfId.dataId must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = model.dataId;
        if (!omitPrimaryKey) {
            args[1] = model.id;
        }
        return args;
    }

    @Override
    public void bindArgs(OrmaConnection conn, android.database.sqlite.SQLiteStatement stmt, DeleteBookshelfId model, boolean omitPrimaryKey){
        // Bind positions are 1-based and follow the insert statement's column order: DATA_ID at 1,
        // _id at 2.
        stmt.bindString(1,model.dataId);
        // _id is bound only when the statement includes it, matching getInsertStatement called
        // with the same omitPrimaryKey.
        if (!omitPrimaryKey){
            stmt.bindLong(2,model.id);
        }
}

    @Override
    public DeleteBookshelfId newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset) {
        DeleteBookshelfId result =new DeleteBookshelfId();
        // offset is where this table's columns start in the row. dataId comes first and id at
        // offset + 1, matching defaultResultColumns.
        result.dataId = cursor.getString(offset);
result.id = cursor.getLong(offset+1);
return result;
}
}
