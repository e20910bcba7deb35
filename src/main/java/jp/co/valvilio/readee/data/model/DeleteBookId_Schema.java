/*
 * Maps DeleteBookId objects to the `DeleteBookId` SQLite table. It defines one column object per
 * field, the create, index and drop statements, and the INSERT text. It also turns a model into
 * bound arguments and a cursor row back into a model. The column order bookId, localUpdateAt, id
 * is shared by the default result columns, the INSERT column list, convertToArgs, bindArgs and
 * newModelFromCursor, so these must change together. INSTANCE holds the registered instance, and
 * the second constructor builds an aliased copy for a column path.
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
import java.util.List;

public class DeleteBookId_Schema implements Schema<DeleteBookId> {
    /**
     * Passed to Schemas.register once, when the class is initialized.
     */
    public static final DeleteBookId_Schema INSTANCE = Schemas.register(new DeleteBookId_Schema());

    /**
     * Table alias taken from the column path, or null for the plain table.
     */
    private final String $alias;
    public final ColumnDef<DeleteBookId, String> bookId;
    public final ColumnDef<DeleteBookId, String> localUpdateAt;
    public final ColumnDef<DeleteBookId, Long> id;

    /**
     * Qualified column names in the order newModelFromCursor reads them, at offsets 0, 1 and 2.
     */
    private final String[] $defaultResultColumns;


    public DeleteBookId_Schema() {
        // Delegates with a null column path, which leaves $alias null.
        this(null);
    }

    public DeleteBookId_Schema(Aliases.ColumnPath columnPath) {
        this.$alias = columnPath != null ? columnPath.getAlias() : null;

        // BOOK_ID is indexed and non-nullable; values are stored as given, so get and
        // getSerialized return the same string.
        bookId = new ColumnDef<DeleteBookId, String>(this, "BOOK_ID", String.class, "TEXT", ColumnDef.INDEXED) {
            @Override
            public String get(DeleteBookId m) {
                return m.bookId;
            }

            @Override
            public String getSerialized(DeleteBookId m) {
                return m.bookId;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return cursor.getString(index);
            }
            
        };
        // The field localUpdateAt maps to the column LOCAL_UPDATED_AT. It is the only column
        // flagged NULLABLE, which is why its cursor read checks isNull first.
        localUpdateAt = new ColumnDef<DeleteBookId, String>(this, "LOCAL_UPDATED_AT", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            @Override
            public String get(DeleteBookId m) {
                return m.localUpdateAt;
            }

            @Override
            public String getSerialized(DeleteBookId m) {
                return m.localUpdateAt;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }
            
        };
        // `_id` is the primary key, flagged AUTO_VALUE; get and getSerialized box the model's
        // primitive long to Long.
        id = new ColumnDef<DeleteBookId, Long>(this, "_id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
            @Override
            public Long get(DeleteBookId m) {
                return m.id;
            }

            @Override
            public Long getSerialized(DeleteBookId m) {
                return m.id;
            }

            @Override
            public Long getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return cursor.getLong(index);
            }
            
        };

        $defaultResultColumns = new String[] {
            bookId.getQualifiedName(),
            localUpdateAt.getQualifiedName(),
            id.getQualifiedName()
        };
    }

    @Override
    public Class<DeleteBookId> getModelClass() {
        return DeleteBookId.class;
    }

    @Override
    public String getTableName() {
        return "DeleteBookId";
    }

    @Override
    public String getEscapedTableName() {
        return "`DeleteBookId`";
    }

    @Override
    public String getTableAlias() {
        return $alias;
    }

    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backticks: an alias of d gives `d`, and no alias gives null.
        return $alias != null ? ("`" + $alias + "`") : null;
    }

    @Override
    public String getSelectFromTableClause() {
        // The FROM clause names only the table, without $alias.
        return "`DeleteBookId`";
    }

    @Override
    public ColumnDef<DeleteBookId, ?> getPrimaryKey() {
        return id;
    }

    @Override
    public List<ColumnDef<DeleteBookId, ?>> getColumns() {
        // Same order as $defaultResultColumns and the INSERT column list.
        return Arrays.asList(
            bookId, localUpdateAt, id);
    }

    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // BOOK_ID is NOT NULL here, matching the null check in convertToArgs. `_id` as INTEGER
        // PRIMARY KEY is SQLite's rowid alias, so the database assigns it when no value is given.
        return "CREATE TABLE `DeleteBookId` (`BOOK_ID` TEXT NOT NULL, `LOCAL_UPDATED_AT` TEXT , `_id` INTEGER PRIMARY KEY)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        // One index per indexed column; `_id` needs none because it is the primary key.
        return Arrays.asList(
            "CREATE INDEX `index_BOOK_ID_on_DeleteBookId` ON `DeleteBookId` (`BOOK_ID`)"
            , "CREATE INDEX `index_LOCAL_UPDATED_AT_on_DeleteBookId` ON `DeleteBookId` (`LOCAL_UPDATED_AT`)"
        );
    }

    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `DeleteBookId`";
    }


    @Override
    public String getInsertStatement(int onConflict, boolean ignoreTimestampColumns) {
        StringBuilder sb = new StringBuilder();

        sb.append("INSERT");
        // Codes 0 to 5 follow the SQLiteDatabase CONFLICT_ constants named in each case, and any
        // other value throws. For example, onConflict 4 gives INSERT OR IGNORE.
        switch (onConflict) {
        case 0: // SQLiteDatabase.CONFLICT_NONE:
            break;
        case 1: // SQLiteDatabase.CONFLICT_ROLLBACK:
            sb.append(" OR ROLLBACK");
            break;
        case 2: // SQLiteDatabase.CONFLICT_ABORT:
            sb.append(" OR ABORT");
            break;
        case 3: // SQLiteDatabase.CONFLICT_FAIL:
            sb.append(" OR FAIL");
            break;
        case 4: // SQLiteDatabase.CONFLICT_IGNORE:
            sb.append(" OR IGNORE");
            break;
        case 5: // SQLiteDatabase.CONFLICT_REPLACE:
            sb.append(" OR REPLACE");
            break;
        default:
            throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        // When ignoreTimestampColumns is true, `_id` is left out and only two placeholders remain.
        // For example, (4, true) yields INSERT OR IGNORE INTO `DeleteBookId`
        // (`BOOK_ID`,`LOCAL_UPDATED_AT`) VALUES (?,?).
        if (ignoreTimestampColumns) {
            sb.append(" INTO `DeleteBookId` (`BOOK_ID`,`LOCAL_UPDATED_AT`) VALUES (?,?)");
        } else {
            sb.append(" INTO `DeleteBookId` (`BOOK_ID`,`LOCAL_UPDATED_AT`,`_id`) VALUES (?,?,?)");
        }

        return sb.toString();
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, DeleteBookId model, boolean ignoreTimestampColumns) {
        // The array length tracks the placeholder count of getInsertStatement with the same flag:
        // 2 without `_id`, 3 with it.
        Object[] args = new Object[ignoreTimestampColumns ? 2 : 3];

        // A null bookId throws IllegalArgumentException here because the table declares BOOK_ID
        // NOT NULL.
        if (model.bookId == null) {
            throw new IllegalArgumentException("DeleteBookId.bookId must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = model.bookId;
        // A null localUpdateAt leaves args[1] at its default null.
        if (model.localUpdateAt != null) {
            args[1] = model.localUpdateAt;
        }
        if (!ignoreTimestampColumns) {
            args[2] = model.id;
        }
        return args;
    }

    @Override
    public void bindArgs(OrmaConnection conn, SQLiteStatement stmt,
                         DeleteBookId model, boolean ignoreTimestampColumns) {
        // Bind indexes start at 1 and follow the INSERT column order; index 3 is bound only when
        // the statement includes `_id`.
        stmt.bindString(1, model.bookId);
        // The nullable column needs bindNull when the value is null.
        if (model.localUpdateAt != null) {
            stmt.bindString(2, model.localUpdateAt);
        } else {
            stmt.bindNull(2);
        }
        if (!ignoreTimestampColumns) {
            stmt.bindLong(3, model.id);
        }
    }

    @Override
    public DeleteBookId newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset) {
        DeleteBookId model = new DeleteBookId();
        // Reads relative to offset, so the same code works when the DeleteBookId columns begin
        // partway along the cursor row, in the order of $defaultResultColumns.
        model.bookId = cursor.getString(offset + 0);
        model.localUpdateAt = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        model.id = cursor.getLong(offset + 2);

        return model;
    }

}
