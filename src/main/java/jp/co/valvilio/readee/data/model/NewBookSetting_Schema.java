/*
 * Maps NewBookSetting objects to and from a SQLite table named NewBookSetting for the Orma
 * library. Each column has a ColumnDef that reads the model value, gives its stored form and
 * decodes it from a Cursor. Writes go through getInsertStatement plus either convertToArgs or
 * bindArgs, and reads go through newModelFromCursor. The three timestamp columns are stored as
 * TEXT via NTimestampAdapter, and the two boolean columns are written as 1 or 0. The insert SQL,
 * argument positions and cursor reads all share one fixed order of twelve columns with _id last,
 * so adding or moving a column means changing each of them together.
 */
package jp.co.valvilio.readee.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

public class NewBookSetting_Schema implements Schema<NewBookSetting> {

    /**
     * Shared schema built with no alias; the constructor taking a ColumnPath gives a separate
     * instance whose column names are qualified by that alias.
     */
    public static final NewBookSetting_Schema INSTANCE = Schemas.register(new NewBookSetting_Schema());

    /**
     * Table alias taken from the ColumnPath, or null for the shared instance; read by
     * getTableAlias and getEscapedTableAlias.
     */
    private final String alias;

    public final ColumnDef<NewBookSetting, Boolean> isDefault;
    public final ColumnDef<NewBookSetting, Timestamp> lastGetBookDate;
    public final ColumnDef<NewBookSetting, String> name;
    public final ColumnDef<NewBookSetting, Timestamp> registerDate;
    public final ColumnDef<NewBookSetting, Timestamp> updateDate;
    public final ColumnDef<NewBookSetting, String> serverKey;
    public final ColumnDef<NewBookSetting, Integer> sortOrder;
    public final ColumnDef<NewBookSetting, Integer> shelfId;
    public final ColumnDef<NewBookSetting, Integer> shelfId2;
    public final ColumnDef<NewBookSetting, String> serverId;
    public final ColumnDef<NewBookSetting, Boolean> precisionFlag;
    public final ColumnDef<NewBookSetting, Long> id;

    /**
     * Qualified names of all twelve columns in the order newModelFromCursor reads them, built once
     * in the constructor and returned as the same array on each call.
     */
    private final String[] defaultResultColumns;

    public NewBookSetting_Schema() {
        this(null);
    }

    /**
     * A null columnPath leaves alias null. Every ColumnDef is built with this schema as its owner,
     * and defaultResultColumns is filled last because it calls getQualifiedName on the column
     * objects assigned above it.
     */
    public NewBookSetting_Schema(Aliases.ColumnPath columnPath) {
        alias = columnPath != null ? columnPath.getAlias() : null;

        // Flagged INDEXED, matching one of the statements in getCreateIndexStatements; declared
        // BOOLEAN in the table definition while the bind methods store it as 1 or 0.
        isDefault = new ColumnDef<NewBookSetting, Boolean>(this, "IS_DEFAULT", Boolean.class, "BOOLEAN", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            @Override
            public Boolean get(NewBookSetting model) {
                return model.isDefault;
            }

            @Override
            public Boolean getSerialized(NewBookSetting model) {
                return model.isDefault;
            }

            @Override
            public Boolean getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                // SQLite has no separate boolean storage, so the value comes back as an integer:
                // NULL stays null, 0 gives false and any other number, such as 1 or 2, gives true.
                return cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex) != 0L;
            }
        };

        // Stored as TEXT: get returns the Timestamp held by the model, while getSerialized returns
        // the String that NTimestampAdapter makes of it, which is the value actually written.
        lastGetBookDate = new ColumnDef<NewBookSetting, Timestamp>(this, "LAST_GET_BOOK_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public Timestamp get(NewBookSetting model) {
                return model.lastGetBookDate;
            }

            @Override
            public String getSerialized(NewBookSetting model) {
                return NTimestampAdapter.serialize(model.lastGetBookDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                // A NULL cell short-circuits to null, so NTimestampAdapter.deserialize is only
                // reached with a non-null string here.
                return cursor.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex));
            }
        };

        name = new ColumnDef<NewBookSetting, String>(this, "NAME", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public String get(NewBookSetting model) {
                return model.name;
            }

            @Override
            public String getSerialized(NewBookSetting model) {
                return model.name;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null :cursor.getString(columnIndex);
            }
        };

        registerDate = new ColumnDef<NewBookSetting, Timestamp>(this, "REGISTER_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public Timestamp get(NewBookSetting model) {
                return model.registerDate;
            }

            @Override
            public String getSerialized(NewBookSetting model) {
                return NTimestampAdapter.serialize(model.registerDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex));
            }
        };

        updateDate = new ColumnDef<NewBookSetting, Timestamp>(this, "UPDATE_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public Timestamp get(NewBookSetting model) {
                return model.updateDate;
            }

            @Override
            public String getSerialized(NewBookSetting model) {
                return NTimestampAdapter.serialize(model.updateDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex));
            }
        };

        serverKey = new ColumnDef<NewBookSetting, String>(this, "SERVER_KEY", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public String get(NewBookSetting model) {
                return model.serverKey;
            }

            @Override
            public String getSerialized(NewBookSetting model) {
                return model.serverKey;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null :cursor.getString(columnIndex);
            }
        };

        // Read back with getInt, so values in this INTEGER column are taken as 32-bit ints to fit
        // the Integer model field.
        sortOrder = new ColumnDef<NewBookSetting, Integer>(this, "SORT_ORDER", Integer.class, "INTEGER", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            @Override
            public Integer get(NewBookSetting model) {
                return model.sortOrder;
            }

            @Override
            public Integer getSerialized(NewBookSetting model) {
                return model.sortOrder;
            }

            @Override
            public Integer getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null :cursor.getInt(columnIndex);
            }
        };

        // Unlike most columns, this one, shelfId2 and serverId read the model through getters,
        // while newModelFromCursor writes their fields directly.
        shelfId = new ColumnDef<NewBookSetting, Integer>(this, "SHELF_ID", Integer.class, "INTEGER", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            @Override
            public Integer get(NewBookSetting model) {
                return model.getShelfId();
            }

            @Override
            public Integer getSerialized(NewBookSetting model) {
                return model.getShelfId();
            }

            @Override
            public Integer getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null :cursor.getInt(columnIndex);
            }
        };

        shelfId2 = new ColumnDef<NewBookSetting, Integer>(this, "SHELF_ID2", Integer.class, "INTEGER", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            @Override
            public Integer get(NewBookSetting model) {
                return model.getShelfId2();
            }

            @Override
            public Integer getSerialized(NewBookSetting model) {
                return model.getShelfId2();
            }

            @Override
            public Integer getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null :cursor.getInt(columnIndex);
            }
        };

        serverId = new ColumnDef<NewBookSetting, String>(this, "SERVER_ID", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            @Override
            public String get(NewBookSetting model) {
                return model.getServerId();
            }

            @Override
            public String getSerialized(NewBookSetting model) {
                return model.getServerId();
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null :cursor.getString(columnIndex);
            }
        };

        precisionFlag = new ColumnDef<NewBookSetting, Boolean>(this, "PRECISION_FLAG", Boolean.class, "BOOLEAN", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            @Override
            public Boolean get(NewBookSetting model) {
                return model.precisionFlag;
            }

            @Override
            public Boolean getSerialized(NewBookSetting model) {
                return model.precisionFlag;
            }

            @Override
            public Boolean getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex) != 0L;
            }
        };

        // Primary key flagged AUTO_VALUE and declared with the primitive Long.TYPE; its cursor
        // read has no null check and returns the cell as a long.
        id = new ColumnDef<NewBookSetting, Long>(this, "_id", Long.TYPE, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
            @Override
            public Long get(NewBookSetting model) {
                return model.id;
            }

            @Override
            public Long getSerialized(NewBookSetting model) {
                return model.id;
            }

            @Override
            public Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.getLong(columnIndex);
            }
        };

        // Same order as getColumns and the insert column list, so a cursor selected with these
        // names lines up with the index-by-index reads in newModelFromCursor.
        defaultResultColumns = new String[]{
                isDefault.getQualifiedName(),
                lastGetBookDate.getQualifiedName(),
                name.getQualifiedName(),
                registerDate.getQualifiedName(),
                updateDate.getQualifiedName(),
                serverKey.getQualifiedName(),
                sortOrder.getQualifiedName(),
                shelfId.getQualifiedName(),
                shelfId2.getQualifiedName(),
                serverId.getQualifiedName(),
                precisionFlag.getQualifiedName(),
                id.getQualifiedName(),
        };
    }

    @Override
    public Class<NewBookSetting> getModelClass() {
        return NewBookSetting.class;
    }

    /**
     * getTableName gives the raw name, while getEscapedTableName wraps it in backticks for use
     * inside SQL text.
     */
    @Override
    public String getTableName() {
        return "NewBookSetting";
    }

    @Override
    public String getEscapedTableName() {
        return "`NewBookSetting`";
    }

    @Override
    public String getTableAlias() {
        return alias;
    }

    @Override
    public String getEscapedTableAlias() {
        // For alias "n" this returns "`n`"; without an alias it returns null rather than an empty
        // string.
        if (alias != null) {
            return "`" + alias + "`";
        }
        return null;
    }

    @Override
    public String getSelectFromTableClause() {
        // Returns the bare escaped table name without the alias, whichever constructor built the
        // instance.
        return "`NewBookSetting`";
    }

    @Override
    public ColumnDef<NewBookSetting, ?> getPrimaryKey() {
        return id;
    }

    @Override
    public List<ColumnDef<NewBookSetting, ?>> getColumns() {
        // Arrays.asList builds a new fixed-size list on each call, so callers cannot add or remove
        // columns through it and changes to it never reach the schema.
        return Arrays.asList(
                isDefault,
                lastGetBookDate,
                name,
                registerDate,
                updateDate,
                serverKey,
                sortOrder,
                shelfId,
                shelfId2,
                serverId,
                precisionFlag,
                id
        );
    }

    @Override
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // Only _id gets a constraint; every other column is declared without NOT NULL, matching
        // its NULLABLE flag, and indexes come separately from getCreateIndexStatements.
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE `NewBookSetting` (");
        sb.append("`IS_DEFAULT` BOOLEAN");
        sb.append(" , `LAST_GET_BOOK_DATE` TEXT");
        sb.append(" , `NAME` TEXT");
        sb.append(" , `REGISTER_DATE` TEXT");
        sb.append(" , `UPDATE_DATE` TEXT");
        sb.append(" , `SERVER_KEY` TEXT");
        sb.append(" , `SORT_ORDER` INTEGER");
        sb.append(" , `SHELF_ID` INTEGER");
        sb.append(" , `SHELF_ID2` INTEGER");
        sb.append(" , `SERVER_ID` TEXT");
        sb.append(" , `PRECISION_FLAG` BOOLEAN");
        sb.append(" , `_id` INTEGER PRIMARY KEY");
        sb.append(")");
        return sb.toString();
    }

    @Override
    public List<String> getCreateIndexStatements() {
        // One index per column flagged INDEXED, six in all: IS_DEFAULT, SORT_ORDER, SHELF_ID,
        // SHELF_ID2, SERVER_ID and PRECISION_FLAG. Each needs the table to exist first, so these
        // follow the statement from getCreateTableStatement.
        return Arrays.asList(
                "CREATE INDEX `index_IS_DEFAULT_on_NewBookSetting` ON `NewBookSetting` (`IS_DEFAULT`)",
                "CREATE INDEX `index_SORT_ORDER_on_NewBookSetting` ON `NewBookSetting` (`SORT_ORDER`)",
                "CREATE INDEX `index_SHELF_ID_on_NewBookSetting` ON `NewBookSetting` (`SHELF_ID`)",
                "CREATE INDEX `index_SHELF_ID2_on_NewBookSetting` ON `NewBookSetting` (`SHELF_ID2`)",
                "CREATE INDEX `index_SERVER_ID_on_NewBookSetting` ON `NewBookSetting` (`SERVER_ID`)",
                "CREATE INDEX `index_PRECISION_FLAG_on_NewBookSetting` ON `NewBookSetting` (`PRECISION_FLAG`)"
        );
    }

    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `NewBookSetting`";
    }

    @Override
    public String getInsertStatement(int onConflictAlgorithm, boolean excludeAutoId) {
        StringBuilder sb = new StringBuilder("INSERT");
        // 0 = no conflict clause, 1..5 = ROLLBACK, ABORT, FAIL, IGNORE, REPLACE
        switch (onConflictAlgorithm) {
            // Example: 5 yields "INSERT OR REPLACE INTO `NewBookSetting` (...)", while 6 or -1
            // reaches the default branch and throws before any column list is appended.
            case 0:
                break;
            case 1:
                sb.append(" OR ROLLBACK");
                break;
            case 2:
                sb.append(" OR ABORT");
                break;
            case 3:
                sb.append(" OR FAIL");
                break;
            case 4:
                sb.append(" OR IGNORE");
                break;
            case 5:
                sb.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
        }

        // With excludeAutoId the statement has eleven placeholders and leaves _id to SQLite;
        // otherwise a twelfth placeholder takes _id. The array from convertToArgs or the positions
        // bound in bindArgs must be built with the same flag.
        if (excludeAutoId) {
            sb.append(" INTO `NewBookSetting` (`IS_DEFAULT`,`LAST_GET_BOOK_DATE`,`NAME`,`REGISTER_DATE`,`UPDATE_DATE`,`SERVER_KEY`,`SORT_ORDER`,`SHELF_ID`,`SHELF_ID2`,`SERVER_ID`,`PRECISION_FLAG`) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
        }
        else {
            sb.append(" INTO `NewBookSetting` (`IS_DEFAULT`,`LAST_GET_BOOK_DATE`,`NAME`,`REGISTER_DATE`,`UPDATE_DATE`,`SERVER_KEY`,`SORT_ORDER`,`SHELF_ID`,`SHELF_ID2`,`SERVER_ID`,`PRECISION_FLAG`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
        }

        return sb.toString();
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, NewBookSetting model, boolean excludeAutoId) {
        // Slot k holds column k of the insert list. A null model field leaves its slot at the
        // array default of null, and booleans become the Integer 1 or 0 to match how they are read
        // back.
        Object[] args = new Object[excludeAutoId ? 11 : 12];

        if (model.isDefault != null) {
            args[0] = model.isDefault ? 1 : 0;
        }
        if (model.lastGetBookDate != null) {
            args[1] = NTimestampAdapter.serialize(model.lastGetBookDate);
        }
        if (model.name != null) {
            args[2] = model.name;
        }
        if (model.registerDate != null) {
            args[3] = NTimestampAdapter.serialize(model.registerDate);
        }
        if (model.updateDate != null) {
            args[4] = NTimestampAdapter.serialize(model.updateDate);
        }
        if (model.serverKey != null) {
            args[5] = model.serverKey;
        }
        if (model.sortOrder != null) {
            args[6] = model.sortOrder;
        }
        if (model.getShelfId() != null) {
            args[7] = model.getShelfId();
        }
        if (model.getShelfId2() != null) {
            args[8] = model.getShelfId2();
        }
        if (model.getServerId() != null) {
            args[9] = model.getServerId();
        }
        if (model.precisionFlag != null) {
            args[10] = model.precisionFlag ? 1 : 0;
        }


        // Example: with excludeAutoId false the array has 12 slots and model.id, a long, is boxed
        // into slot 11; with true it has 11 slots and the id is never read.
        if (!excludeAutoId) {
            args[11] = model.id;
        }

        return args;
    }

    @Override
    public void bindArgs(OrmaConnection conn, SQLiteStatement stmt, NewBookSetting model, boolean excludeAutoId) {
        // Bind positions are 1-based, so position k+1 here matches args[k] in convertToArgs. Each
        // nullable field binds NULL explicitly, so a reused statement never keeps a value from an
        // earlier row.
        if (model.isDefault != null) {
            stmt.bindLong(1, model.isDefault ? 1 : 0 );
        }
        else {
            stmt.bindNull(1);
        }

        if (model.lastGetBookDate != null) {
            stmt.bindString(2, NTimestampAdapter.serialize(model.lastGetBookDate));
        }
        else {
            stmt.bindNull(2);
        }

        if (model.name != null) {
            stmt.bindString(3, model.name);
        }
        else {
            stmt.bindNull(3);
        }

        if (model.registerDate != null) {
            stmt.bindString(4, NTimestampAdapter.serialize(model.registerDate));
        }
        else {
            stmt.bindNull(4);
        }

        if (model.updateDate != null) {
            stmt.bindString(5, NTimestampAdapter.serialize(model.updateDate));
        }
        else {
            stmt.bindNull(5);
        }

        if (model.serverKey != null) {
            stmt.bindString(6, model.serverKey);
        }
        else {
            stmt.bindNull(6);
        }

        if (model.sortOrder != null) {
            stmt.bindLong(7, model.sortOrder);
        }
        else {
            stmt.bindNull(7);
        }

        if (model.getShelfId() != null) {
            stmt.bindLong(8, model.getShelfId());
        } else {
            stmt.bindNull(8);
        }

        if (model.getShelfId2() != null) {
            stmt.bindLong(9, model.getShelfId2());
        }
        else {
            stmt.bindNull(9);
        }

        if (model.getServerId() != null) {
            stmt.bindString(10, model.getServerId());
        }
        else {
            stmt.bindNull(10);
        }

        if (model.precisionFlag != null) {
            stmt.bindLong(11, model.precisionFlag ? 1 : 0);
        }
        else {
            stmt.bindNull(11);
        }

        // When excludeAutoId is true, position 12 is left unbound, which fits the
        // eleven-placeholder statement from getInsertStatement.
        if (!excludeAutoId) {
            stmt.bindLong(12, model.id);
        }
    }

    @Override
    public NewBookSetting newModelFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
        // columnIndex is where this table's columns start in the cursor, and the twelve fields are
        // read from consecutive positions. For example, with a start of 3 the _id comes from
        // column 14.
        NewBookSetting model = new NewBookSetting();

        model.isDefault = cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex) != 0L;
        columnIndex++;

        model.lastGetBookDate = cursor.isNull(columnIndex) ? null :NTimestampAdapter.deserialize(cursor.getString(columnIndex));
        columnIndex++;

        model.name = cursor.isNull(columnIndex) ? null :cursor.getString(columnIndex);
        columnIndex++;

        model.registerDate = cursor.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex));
        columnIndex++;

        model.updateDate = cursor.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex));
        columnIndex++;

        model.serverKey = cursor.isNull(columnIndex) ? null :cursor.getString(columnIndex);
        columnIndex++;

        // Fields are assigned directly here, including shelfId, shelfId2 and serverId, which the
        // ColumnDefs and bind methods reach through getters.
        model.sortOrder = cursor.isNull(columnIndex) ? null :cursor.getInt(columnIndex);
        columnIndex++;

        model.shelfId = cursor.isNull(columnIndex) ? null :cursor.getInt(columnIndex);
        columnIndex++;

        model.shelfId2 = cursor.isNull(columnIndex) ? null :cursor.getInt(columnIndex);
        columnIndex++;

        model.serverId = cursor.isNull(columnIndex) ? null :cursor.getString(columnIndex);
        columnIndex++;

        // Same decoding as isDefault, written as a negation: 0 gives false and any other number
        // gives true.
        model.precisionFlag = cursor.isNull(columnIndex) ? null : !(cursor.getLong(columnIndex) == 0L);
        columnIndex++;

        // _id comes last and is read without a null check; as an INTEGER PRIMARY KEY it is the
        // SQLite rowid, which is never NULL in a stored row.
        model.id = cursor.getLong(columnIndex);

        return model;
    }
}
