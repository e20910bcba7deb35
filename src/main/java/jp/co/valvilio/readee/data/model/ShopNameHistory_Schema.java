/*
 * Describes the ShopNameHistory table to Orma: its name, its three columns, the SQL to create,
 * index and drop it, and the code that moves a model between Java fields and SQLite rows. The
 * column order keyword, registerDate, _id is repeated in getColumns, the default result columns,
 * the CREATE and INSERT statements, convertToArgs, bindArgs and newModelFromCursor, and all of
 * these must stay in step. registerDate is stored as TEXT, and writes and reads pass it through
 * NTimestampAdapter. One shared instance is registered when the class loads, and the path
 * constructor gives an aliased schema.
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

public class ShopNameHistory_Schema implements Schema<ShopNameHistory> {

    /**
     * Registered once through Schemas.register when the class loads; this is the unaliased schema,
     * since the no-argument constructor passes a null path.
     */
    public static final ShopNameHistory_Schema INSTANCE = Schemas.register(
            new ShopNameHistory_Schema()
    );

    @Override
    public Class<ShopNameHistory> getModelClass() {
        return ShopNameHistory.class;
    }

    @Override
    public String getTableName() {
        return "ShopNameHistory";
    }

    @Override
    public String getEscapedTableName() {
        return "`ShopNameHistory`";
    }

   /**
    * Null for the unaliased schema; set from the ColumnPath when the table is reached through an
    * alias.
    */
   private final String $alias;

    @Override
    public String getTableAlias() {
        return $alias;
    }

    @Override
    public String getEscapedTableAlias() {
        // Backquoted like the table name; stays null when no alias is set, rather than producing a
        // quoted empty name.
        return $alias != null ? '`' + $alias + '`' : null;
    }
    @Override
    public String getSelectFromTableClause() {
        return "`ShopNameHistory`";
    }

    // CHECKSTYLE OFF
    public final ColumnDef<ShopNameHistory, String> keyword;

    public final ColumnDef<ShopNameHistory, Timestamp> registerDate;

    public final ColumnDef<ShopNameHistory, Long> id;

    // CHECKSTYLE ON

    @Override
    public ColumnDef<ShopNameHistory, ?> getPrimaryKey() {
        return id;
    }

    @Override
    public List<ColumnDef<ShopNameHistory, ?>> getColumns() {
        // This order must match the positional reads in newModelFromCursor and the bind positions
        // in bindArgs.
        return Arrays.<ColumnDef<ShopNameHistory, ?>>asList(
            keyword, registerDate, id
        );
    }

    public ShopNameHistory_Schema() {
        this(null);
    }

    public ShopNameHistory_Schema(Aliases.ColumnPath path) {
        $alias = path != null ? path.getAlias() : null;

        // Nullable and indexed TEXT column; the isNull check makes a NULL cell come back as a Java
        // null.
        keyword = new ColumnDef<ShopNameHistory, String>(this, "KEYWORD", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(ShopNameHistory m) {
                return m.keyword;
            }

            @Override
            public String getSerialized(ShopNameHistory m) {
                return m.keyword;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }

        };

        // Timestamp on the Java side but TEXT in SQL; getSerialized and getFromCursor convert
        // through NTimestampAdapter in each direction.
        registerDate = new ColumnDef<ShopNameHistory, Timestamp>(this, "REGISTER_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public Timestamp get(ShopNameHistory m) {
                return m.registerDate;
            }

            @Override
            public String getSerialized(ShopNameHistory m) {
                return NTimestampAdapter.serialize(m.registerDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex));
            }

        };

        // Declared with long.class as INTEGER PRIMARY KEY, so SQLite treats it as the rowid; it is
        // read with getLong and has no isNull check.
        id = new ColumnDef<ShopNameHistory, Long>(this, "_id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {

            @Override
            public Long get(ShopNameHistory m) {
                return m.id;
            }

            @Override
            public Long getSerialized(ShopNameHistory m) {
                return m.id;
            }

            @Override
            public Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.getLong(columnIndex);
            }

        };

        // Assigned after the three columns are built, because each entry is taken from a column's
        // qualified name.
        $defaultResultColumns = new String[] {
            keyword.getQualifiedName(), registerDate.getQualifiedName(), id.getQualifiedName()
        };
    }

   private final String[] $defaultResultColumns;

    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // With _id as INTEGER PRIMARY KEY, SQLite assigns the key when an insert leaves that
        // column out.
        return "CREATE TABLE `ShopNameHistory` (`KEYWORD` TEXT , `REGISTER_DATE` TEXT , `_id` INTEGER PRIMARY KEY)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        return Arrays.asList(
            "CREATE INDEX `index_KEYWORD_on_ShopNameHistory` ON `ShopNameHistory` (`KEYWORD`)",
            "CREATE INDEX `index_REGISTER_DATE_on_ShopNameHistory` ON `ShopNameHistory` (`REGISTER_DATE`)"
        );
    }


    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `ShopNameHistory`";
    }


    @Override
    public String getInsertStatement(int onConflict, boolean excludeIdColumn) {
        StringBuilder sb = new StringBuilder("INSERT");
        // onConflict 0 gives a plain INSERT, and 1 to 5 add OR ROLLBACK, ABORT, FAIL, IGNORE or
        // REPLACE; any other value throws. Example: (4, true) yields INSERT OR IGNORE INTO
        // `ShopNameHistory` (`KEYWORD`,`REGISTER_DATE`) VALUES (?,?).
        switch (onConflict) {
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
            throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        // Leaving out _id gives two placeholders, so the database picks the key; convertToArgs and
        // bindArgs must then be called with the same flag.
        if (excludeIdColumn) {
            sb.append(" INTO `ShopNameHistory` (`KEYWORD`,`REGISTER_DATE`) VALUES (?,?)");
        } else {
            sb.append(" INTO `ShopNameHistory` (`KEYWORD`,`REGISTER_DATE`,`_id`) VALUES (?,?,?)");
        }
        return sb.toString();
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, ShopNameHistory m, boolean excludeIdColumn) {
        // The array length follows the flag: 2 when _id is excluded, 3 otherwise. Null fields stay
        // as null elements, because the array starts out filled with nulls.
        Object[] args = new Object[excludeIdColumn ? 2 : 3];
        if (m.keyword != null) {
            args[0] = m.keyword;
        }
        if (m.registerDate != null) {
            args[1] = NTimestampAdapter.serialize(m.registerDate);
        }
        if (!excludeIdColumn) {
            args[2] = m.id;
        }
        return args;
    }

    @Override
    public void bindArgs(OrmaConnection conn, SQLiteStatement stmt, ShopNameHistory m, boolean excludeIdColumn) {
        // Bind positions are 1-based and follow the INSERT placeholders: 1 keyword, 2
        // registerDate, 3 _id. Null fields are bound explicitly with bindNull.
        if (m.keyword != null) {
            stmt.bindString(1, m.keyword);
        } else {
            stmt.bindNull(1);
        }
        if (m.registerDate != null) {
            stmt.bindString(2, NTimestampAdapter.serialize(m.registerDate));
        } else {
            stmt.bindNull(2);
        }
        if (!excludeIdColumn) {
            // Reached only when the statement has a third placeholder, that is, when the INSERT
            // was built without excluding _id.
            stmt.bindLong(3, m.id);
        }
    }

    @Override
    public ShopNameHistory newModelFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
        // columnIndex is the position of KEYWORD in the row, and the other two columns follow it;
        // with columnIndex 5, keyword is read at 5, registerDate at 6 and _id at 7.
        ShopNameHistory m = new ShopNameHistory();
        m.keyword = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
        m.registerDate = cursor.isNull(columnIndex + 1) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex + 1));
        m.id = cursor.getLong(columnIndex + 2);
        return m;
    }
}
