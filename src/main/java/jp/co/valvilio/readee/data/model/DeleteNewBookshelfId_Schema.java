/*
 * Maps DeleteNewBookshelfId objects onto the DeleteNewBookshelfId SQLite table, which has a
 * DATA_ID column (TEXT NOT NULL) and an _id column (INTEGER PRIMARY KEY). Two ColumnDef objects
 * read the fields, and fixed strings supply the table name, the optional alias and the SQL for
 * create, drop and insert. An insert pairs getInsertStatement with either convertToArgs or
 * bindArgs, and these must fill the placeholders in the same order and number that the statement
 * lists. Rows come back through newModelFromCursor, which expects the columns in
 * getDefaultResultColumns order.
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

public class DeleteNewBookshelfId_Schema implements Schema<DeleteNewBookshelfId> {
    /**
     * Shared instance, built without an alias. It is registered with Schemas when the class loads.
     */
    public static final DeleteNewBookshelfId_Schema INSTANCE = Schemas.register(new DeleteNewBookshelfId_Schema());

    public final ColumnDef<DeleteNewBookshelfId, String> dataId;

    public final ColumnDef<DeleteNewBookshelfId, Long> id;

    private final String[] $defaultResultColumns;

    /**
     * The table alias taken from the column path, or null when no path is given. It is returned by
     * getTableAlias and getEscapedTableAlias.
     */
    private final String $alias;

    public DeleteNewBookshelfId_Schema() {
        this(null);
    }

    public DeleteNewBookshelfId_Schema(Aliases.ColumnPath path) {
        $alias = (path == null) ? null : path.getAlias();

        // The primary key is flagged AUTO_VALUE. When an insert leaves _id out, SQLite assigns the
        // value, because an INTEGER PRIMARY KEY column is the rowid.
        id = new ColumnDef<DeleteNewBookshelfId, Long>(this, "_id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
            @Override
            public Long get(DeleteNewBookshelfId object) {
                return object.id;
            }

            @Override
            public Long getSerialized(DeleteNewBookshelfId object) {
                return object.id;
            }

            @Override
            public Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.getLong(columnIndex);
            }

        };
        // Flags of 0 mean the column is neither a key nor auto-valued. Non-null is enforced by
        // convertToArgs and by the NOT NULL clause in the table SQL.
        dataId = new ColumnDef<DeleteNewBookshelfId, String>(this, "DATA_ID", String.class, "TEXT", 0) {
            @Override
            public String get(DeleteNewBookshelfId object) {
                return object.dataId;
            }

            @Override
            public String getSerialized(DeleteNewBookshelfId object) {
                return object.dataId;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }

        };

        // The order is dataId and then id, which is also the order newModelFromCursor reads them
        // in. Changing one without the other would swap the fields.
        $defaultResultColumns = new String[]{dataId.getQualifiedName(), id.getQualifiedName()};
    }

    @Override
    public Class<DeleteNewBookshelfId> getModelClass() {
        return DeleteNewBookshelfId.class;
    }

    @Override
    public String getTableName() {
        return "DeleteNewBookshelfId";
    }

    @Override
    public String getEscapedTableName() {
        return "`DeleteNewBookshelfId`";
    }

    @Override
    public String getTableAlias() {
        return $alias;
    }

    @Override
    public String getEscapedTableAlias() {
        // Adds backticks only when an alias exists, so alias d gives `d`. Without an alias the
        // result is null.
        return $alias != null ? ("`" + $alias + "`") : null;
    }

    @Override
    public String getSelectFromTableClause() {
        return "`DeleteNewBookshelfId`";
    }

    @Override
    public ColumnDef<DeleteNewBookshelfId, ?> getPrimaryKey() {
        return id;
    }

    @Override
    public List<ColumnDef<DeleteNewBookshelfId, ?>> getColumns() {
        return Arrays.<ColumnDef<DeleteNewBookshelfId, ?>>asList(dataId, id);
    }

    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        return "CREATE TABLE `DeleteNewBookshelfId` (`DATA_ID` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        return Collections.emptyList();
    }

    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `DeleteNewBookshelfId`";
    }

    @Override
    public String getInsertStatement(int onConflictAction, boolean replaceAnInsert) {
        final StringBuilder s = new StringBuilder("INSERT");

        // Codes 0 to 5 select plain INSERT, OR ROLLBACK, OR ABORT, OR FAIL, OR IGNORE or OR
        // REPLACE. Any other code throws IllegalArgumentException before the column list is
        // appended.
        switch (onConflictAction) {
            case 0:
                // plain INSERT, no conflict clause
                break;
            case 1:
                s.append(" OR ROLLBACK");
                break;
            case 2:
                s.append(" OR ABORT");
                break;
            case 3:
                s.append(" OR FAIL");
                break;
            case 4:
                s.append(" OR IGNORE");
                break;
            case 5:
                s.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAction);
        }

        // With replaceAnInsert true, _id is left out so SQLite assigns it; for example, code 4
        // with true gives INSERT OR IGNORE INTO `DeleteNewBookshelfId` (`DATA_ID`) VALUES (?).
        // With false, both columns are written and the object's own id is stored.
        if (replaceAnInsert) {
            s.append(" INTO `DeleteNewBookshelfId` (`DATA_ID`) VALUES (?)");

        } else {
            s.append(" INTO `DeleteNewBookshelfId` (`DATA_ID`,`_id`) VALUES (?,?)");
        }

        return s.toString();
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, DeleteNewBookshelfId object, boolean replaceAnInsert) {
        // The array size must equal the placeholder count that getInsertStatement produces for the
        // same flag: 1 when _id is left out and 2 otherwise.
        final int numValues = replaceAnInsert ? 1 : 2;
        final Object[] args = new Object[numValues];
        int i = 0;

        // Rejects a null dataId before any value is collected, matching the NOT NULL column.
        if (object.dataId == null) {
            throw new IllegalArgumentException("DeleteNewBookshelfId.dataId must not be null, or use @Nullable to declare it as NULL");
        }
        args[i++] = object.dataId;
        if (!replaceAnInsert) {
            args[i++] = object.id;
        }

        return args;
    }

    @Override
    public void bindArgs(OrmaConnection conn, SQLiteStatement stmt, DeleteNewBookshelfId object, boolean replaceAnInsert) {
        int i = 0;
        // SQLite bind indexes start at 1, which is why the index is pre-incremented. The dataId
        // value goes to index 1 and, when _id is written, the id goes to index 2.
        stmt.bindString(++i, object.dataId);
        if (!replaceAnInsert) {
            stmt.bindLong(++i, object.id);
        }

    }

    @Override
    public DeleteNewBookshelfId newModelFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
        final DeleteNewBookshelfId object = new DeleteNewBookshelfId();
        int i = columnIndex;
        // Reads the columns from columnIndex onward in default-result order: dataId at columnIndex
        // and id at columnIndex + 1.
        object.dataId = cursor.getString(i++);
        object.id = cursor.getLong(i++);
        return object;
    }
}
