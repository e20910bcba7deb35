/*
 * Describes the NewBookAuthor table to the Orma library: its five columns, the SQL that creates
 * and drops the table and its indexes, and how a model becomes statement arguments and is rebuilt
 * from a cursor row. Each field has one ColumnDef that reads the model value, serializes it for
 * storage and reads it back; the two Timestamp fields are stored as TEXT through
 * NTimestampAdapter. The column order NAME, REGISTER_DATE, UPDATE_DATE, NORMALIZE_NAME, _id
 * appears in defaultResultColumns, getColumns, the insert SQL, convertToArgs, bindArgs and
 * newModelFromCursor, and these must stay in step. The relation and selector classes take their
 * column references from an instance of this schema.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"all", "unchecked", "cast", "RedundantCast", "deprecation"})
public class NewBookAuthor_Schema implements Schema<NewBookAuthor> {

    // Shared instance with no alias, passed through Schemas.register when the class is
    // initialized.
    public final static NewBookAuthor_Schema INSTANCE = Schemas.register(new NewBookAuthor_Schema());

    // Public so relation and selector code can pass columns to where and orderBy; all five are
    // final and assigned in the constructor.
    public final ColumnDef<NewBookAuthor, String> name;
    public final ColumnDef<NewBookAuthor, Timestamp> registerDate;
    public final ColumnDef<NewBookAuthor, Timestamp> updateDate;
    public final ColumnDef<NewBookAuthor, String> normalizeName;
    public final ColumnDef<NewBookAuthor, Long> id;

    // Qualified column names in the fixed order in which newModelFromCursor reads them; built
    // once, after all columns exist.
    private final String[] defaultResultColumns;
    // Null for the shared instance; set only when a column path supplies an alias.
    private final String alias;

    public NewBookAuthor_Schema() {
        // With no column path, alias stays null.
        this(null);
    }

    public NewBookAuthor_Schema(Aliases.ColumnPath columnPath) {
        // A null columnPath gives a null alias, which getTableAlias and getEscapedTableAlias then
        // return.
        alias = (columnPath != null) ? columnPath.getAlias() : null;

        // Primary key flagged AUTO_VALUE. It is read and serialized as the raw long and read from
        // the cursor without a null check.
        id = new ColumnDef<NewBookAuthor, Long>(
                this,
                "_id",
                long.class,
                "INTEGER",
                ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
            @Override
            public Long get(NewBookAuthor model) {
                return model.id;
            }

            @Override
            public Long getSerialized(NewBookAuthor model) {
                return model.id;
            }

            @Override
            public Long getFromCursor(OrmaConnection conn, android.database.Cursor cursor, int columnIndex) {
                return cursor.getLong(columnIndex);
            }
        };

        // Nullable, indexed text, serialized unchanged. A SQL NULL in the cursor comes back as
        // Java null without calling getString.
        name = new ColumnDef<NewBookAuthor, String>(
                this,
                "NAME",
                String.class,
                "TEXT",
                ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            @Override
            public String get(NewBookAuthor model) {
                return model.name;
            }

            @Override
            public String getSerialized(NewBookAuthor model) {
                return model.name;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, android.database.Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };

        // The model holds a Timestamp but the column is declared TEXT, so getSerialized returns
        // the String from NTimestampAdapter.serialize and getFromCursor parses it back with
        // deserialize.
        registerDate = new ColumnDef<NewBookAuthor, Timestamp>(
                this,
                "REGISTER_DATE",
                Timestamp.class,
                "TEXT",
                ColumnDef.NULLABLE) {
            @Override
            public Timestamp get(NewBookAuthor model) {
                return model.registerDate;
            }

            @Override
            public String getSerialized(NewBookAuthor model) {
                final Timestamp target = model.registerDate;
                return NTimestampAdapter.serialize(target);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, android.database.Cursor cursor, int columnIndex) {
                // The null check comes first, so deserialize only sees stored strings and never a
                // NULL column.
                return cursor.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex));
            }
        };

        // Same TEXT round trip as registerDate, for the update time.
        updateDate = new ColumnDef<NewBookAuthor, Timestamp>(
                this,
                "UPDATE_DATE",
                Timestamp.class,
                "TEXT",
                ColumnDef.NULLABLE) {
            @Override
            public Timestamp get(NewBookAuthor model) {
                return model.updateDate;
            }

            @Override
            public String getSerialized(NewBookAuthor model) {
                final Timestamp target = model.updateDate;
                return NTimestampAdapter.serialize(target);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, android.database.Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex));
            }
        };

        // Handled like NAME: nullable, indexed and stored as plain text.
        normalizeName = new ColumnDef<NewBookAuthor, String>(
                this,
                "NORMALIZE_NAME",
                String.class,
                "TEXT",
                ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            @Override
            public String get(NewBookAuthor model) {
                return model.normalizeName;
            }

            @Override
            public String getSerialized(NewBookAuthor model) {
                return model.normalizeName;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, android.database.Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };

        // Built after all five ColumnDefs exist. This order fixes the cursor positions, e.g. with
        // offset 0 NAME is column 0 and _id is column 4.
        defaultResultColumns = new String[]{
                name.getQualifiedName(),
                registerDate.getQualifiedName(),
                updateDate.getQualifiedName(),
                normalizeName.getQualifiedName(),
                id.getQualifiedName()
        };
    }

    @Override
    public Class<NewBookAuthor> getModelClass() {
        return NewBookAuthor.class;
    }

    @Override
    public String getTableName() {
        return "NewBookAuthor";
    }

    @Override
    public String getEscapedTableName() {
        return "`NewBookAuthor`";
    }

    @Override
    public String getTableAlias() {
        return alias;
    }

    @Override
    public String getEscapedTableAlias() {
        // Backticks quote the alias the same way the table name is quoted. With no alias the
        // result stays null rather than an empty pair of quotes.
        return alias != null ? "`" + alias + "`" : null;
    }

    @Override
    public String getSelectFromTableClause() {
        // Plain escaped table name; no alias is appended here.
        return "`NewBookAuthor`";
    }

    @Override
    public ColumnDef<NewBookAuthor, ?> getPrimaryKey() {
        return id;
    }

    @Override
    public List<ColumnDef<NewBookAuthor, ?>> getColumns() {
        // Same order as defaultResultColumns. Arrays.asList gives a fixed-size list, so callers
        // cannot add or remove columns from it.
        return Arrays.asList(
                name,
                registerDate,
                updateDate,
                normalizeName,
                id
        );
    }

    @Override
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // Uses the same column names as the ColumnDefs. _id is INTEGER PRIMARY KEY, which SQLite
        // treats as the rowid, so an insert that leaves it out gets a generated id.
        return "CREATE TABLE `NewBookAuthor` (`NAME` TEXT , `REGISTER_DATE` TEXT , `UPDATE_DATE` TEXT , `NORMALIZE_NAME` TEXT , `_id` INTEGER PRIMARY KEY)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        // One index for each column flagged INDEXED in its ColumnDef: NAME and NORMALIZE_NAME.
        return Arrays.asList(
                "CREATE INDEX `index_NAME_on_NewBookAuthor` ON `NewBookAuthor` (`NAME`)",
                "CREATE INDEX `index_NORMALIZE_NAME_on_NewBookAuthor` ON `NewBookAuthor` (`NORMALIZE_NAME`)"
        );
    }

    @Override
    public String getDropTableStatement() {
        // IF EXISTS lets the drop succeed even when the table was never created.
        return "DROP TABLE IF EXISTS `NewBookAuthor`";
    }

    @Override
    public String getInsertStatement(int onConflict, boolean withoutRowid) {
        StringBuilder sqlBuilder = new StringBuilder("INSERT");
        // onConflict values 0 to 5 map to no clause, ROLLBACK, ABORT, FAIL, IGNORE and REPLACE;
        // any other value throws. E.g. onConflict 4 with withoutRowid true yields INSERT OR IGNORE
        // INTO `NewBookAuthor` (`NAME`,`REGISTER_DATE`,`UPDATE_DATE`,`NORMALIZE_NAME`) VALUES
        // (?,?,?,?).
        switch(onConflict) {
          case 0:
            break;
          case 1:
            sqlBuilder.append(" OR ROLLBACK");
            break;
          case 2:
            sqlBuilder.append(" OR ABORT");
            break;
          case 3:
            sqlBuilder.append(" OR FAIL");
            break;
          case 4:
            sqlBuilder.append(" OR IGNORE");
            break;
          case 5:
            sqlBuilder.append(" OR REPLACE");
            break;
          default:
            throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }

        // withoutRowid drops _id and its placeholder, leaving four parameters. convertToArgs and
        // bindArgs read the same flag, so the number of arguments matches the placeholders.
        if (withoutRowid) {
            sqlBuilder.append(" INTO `NewBookAuthor` (`NAME`,`REGISTER_DATE`,`UPDATE_DATE`,`NORMALIZE_NAME`) VALUES (?,?,?,?)");
        } else {
            sqlBuilder.append(" INTO `NewBookAuthor` (`NAME`,`REGISTER_DATE`,`UPDATE_DATE`,`NORMALIZE_NAME`,`_id`) VALUES (?,?,?,?,?)");
        }
        return sqlBuilder.toString();
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, NewBookAuthor model, boolean withoutRowid) {
        // The array length matches the placeholder count, 4 or 5. A slot whose field is null is
        // never assigned and stays null.
        Object[] args = new Object[withoutRowid ? 4 : 5];

        if (model.name != null) {
            args[0] = model.name;
        }

        if (model.registerDate != null) {
            final Timestamp target = model.registerDate;
            // Each Timestamp is converted to its stored String before it goes into the array,
            // matching the TEXT column.
            args[1] = NTimestampAdapter.serialize(target);
        }

        if (model.updateDate != null) {
            final Timestamp target = model.updateDate;
            args[2] = NTimestampAdapter.serialize(target);
        }

        if (model.normalizeName != null) {
            args[3] = model.normalizeName;
        }

        if (!withoutRowid) {
            // The primitive id is boxed into the last slot only when the statement includes _id.
            args[4] = model.id;
        }

        return args;
    }

    @Override
    public void bindArgs(OrmaConnection conn, android.database.sqlite.SQLiteStatement stmt, NewBookAuthor model, boolean withoutRowid) {
        // SQLiteStatement positions start at 1, so NAME is 1 and _id is 5. Each nullable field
        // binds either its value or NULL.
        if (model.name != null) {
            stmt.bindString(1, model.name);
        } else {
            stmt.bindNull(1);
        }

        if (model.registerDate != null) {
            final Timestamp target = model.registerDate;
            stmt.bindString(2, NTimestampAdapter.serialize(target));
        } else {
            stmt.bindNull(2);
        }

        if (model.updateDate != null) {
            final Timestamp target = model.updateDate;
            stmt.bindString(3, NTimestampAdapter.serialize(target));
        } else {
            stmt.bindNull(3);
        }

        if (model.normalizeName != null) {
            stmt.bindString(4, model.normalizeName);
        } else {
            stmt.bindNull(4);
        }

        if (!withoutRowid) {
            // Left unbound when withoutRowid is true, because the statement then has only four
            // placeholders.
            stmt.bindLong(5, model.id);
        }
    }

    @Override
    public NewBookAuthor newModelFromCursor(OrmaConnection conn, android.database.Cursor cursor, final int __orma_offset) {
        // Reads consecutive columns from the caller's offset in defaultResultColumns order. With
        // offset 2, NAME is read from column 2, REGISTER_DATE from 3, UPDATE_DATE from 4,
        // NORMALIZE_NAME from 5 and _id from 6.
        int __orma_index = __orma_offset;
        NewBookAuthor model = new NewBookAuthor();

        model.name = cursor.isNull(__orma_index) ? null : cursor.getString(__orma_index);
        __orma_index++;

        // A NULL column becomes a null Timestamp without calling deserialize.
        model.registerDate = cursor.isNull(__orma_index) ? null : NTimestampAdapter.deserialize(cursor.getString(__orma_index));
        __orma_index++;

        model.updateDate = cursor.isNull(__orma_index) ? null : NTimestampAdapter.deserialize(cursor.getString(__orma_index));
        __orma_index++;

        model.normalizeName = cursor.isNull(__orma_index) ? null : cursor.getString(__orma_index);
        __orma_index++;

        // No increment follows, because nothing is read after the id.
        model.id = cursor.getLong(__orma_index);

        return model;
    }

}
