/*
 * Maps Tag objects to the SQLite table `Tag` through Orma. Each ColumnDef ties a model field to a
 * column name, SQL type and flags, and knows how to read the field, convert it for storage and
 * read it back from a cursor. Timestamps are stored as TEXT through NTimestampAdapter, and the
 * other fields are stored as they are. The default result columns, getColumns, the insert SQL,
 * convertToArgs, bindArgs and newModelFromCursor all use the order NAME, REGISTER_DATE,
 * UPDATE_DATE, SORT_ORDER, then _id, so these must be changed together.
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

/**
 * OrmaのAnnotationProcessorによって自動的に作成されるスキーママッピングコード
 */
public class Tag_Schema implements Schema<Tag> {
    /**
     * Table alias taken from the column path given to the constructor. It is null when no path is
     * given, and the two alias getters return it.
     */
    private final String alias;
    /**
     * キー値
     */
    public final ColumnDef<Tag, Long> id;
    /**
     * タグ名
     */
    public final ColumnDef<Tag, String> name;
    /**
     * 作成日時
     */
    public final ColumnDef<Tag, Timestamp> registerDate;
    /**
     * 更新日時
     */
    public final ColumnDef<Tag, Timestamp> updateDate;
    /**
     * ソート順を表すインデックス
     */
    public final ColumnDef<Tag, Integer> sortOrder;
    /**
     * Qualified column names, built once in the constructor. Their order must match the order in
     * which newModelFromCursor reads the cursor, or fields would be filled from the wrong columns.
     */
    private final String[] defaultResultColumns;
    /**
     * このクラスのシングルトンインスタンス
     */
    public static final Tag_Schema INSTANCE = Schemas.register(new Tag_Schema());

    /**
     * Builds the schema without an alias. INSTANCE is created this way.
     */
    public Tag_Schema() {
        this(null);
    }

    /**
     * A null path leaves alias null, so the table is used without an alias.
     */
    public Tag_Schema(Aliases.ColumnPath path) {
        this.alias = path != null ? path.getAlias() : null;
        {
            // The id column is the primary key with AUTO_VALUE and has primitive type long, so its
            // accessors do no null handling.
            this.id = new ColumnDef<Tag,Long>(this, "_id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
                @Override
                public Long get(Tag model) {
                    return model.id;
                }

                @Override
                public Long getSerialized(Tag model) {
                    return model.id;
                }

                @Override
                public Long getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                    return cursor.getLong(index); // can't be null
                }
            };
        }
        {
            this.name = new ColumnDef<Tag,String>(this, "NAME", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
                @Override
                public String get(Tag model) {
                    return model.name;
                }

                @Override
                public String getSerialized(Tag model) {
                    return model.name;
                }

                @Override
                public String getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                    return cursor.isNull(index) ? null : cursor.getString(index);
                }
            };
        }
        {
            // The model holds a Timestamp, but getSerialized returns a String from
            // NTimestampAdapter, because the column is declared TEXT.
            this.registerDate = new ColumnDef<Tag,Timestamp>(this, "REGISTER_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
                @Override
                public Timestamp get(Tag model) {
                    return model.registerDate;
                }

                @Override
                public String getSerialized(Tag model) {
                    return NTimestampAdapter.serialize(model.registerDate);
                }

                @Override
                public Timestamp getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                    return cursor.isNull(index) ? null : NTimestampAdapter.deserialize(cursor.getString(index));
                }
            };
        }
        {
            // UPDATE_DATE has no INDEXED flag, so getCreateIndexStatements creates no index for
            // it.
            this.updateDate = new ColumnDef<Tag,Timestamp>(this, "UPDATE_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE) {
                @Override
                public Timestamp get(Tag model) {
                    return model.updateDate;
                }

                @Override
                public String getSerialized(Tag model) {
                    return NTimestampAdapter.serialize(model.updateDate);
                }

                @Override
                public Timestamp getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                    return cursor.isNull(index) ? null : NTimestampAdapter.deserialize(cursor.getString(index));
                }
            };
        }
        {
            // The cursor read checks isNull first, so a NULL SORT_ORDER gives null rather than a
            // number.
            this.sortOrder = new ColumnDef<Tag,Integer>(this, "SORT_ORDER", Integer.class, "INTEGER", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
                @Override
                public Integer get(Tag model) {
                    return model.sortOrder;
                }

                @Override
                public Integer getSerialized(Tag model) {
                    return model.sortOrder;
                }

                @Override
                public Integer getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                    return cursor.isNull(index) ? null : cursor.getInt(index);
                }
            };
        }

        // Uses qualified names, so that these columns can be selected when an alias is set.
        this.defaultResultColumns = new String[]{
            name.getQualifiedName(),
            registerDate.getQualifiedName(),
            updateDate.getQualifiedName(),
            sortOrder.getQualifiedName(),
            id.getQualifiedName(),
        };
    }

    @Override
    public Class<Tag> getModelClass() {
        return Tag.class;
    }

    @Override
    public String getTableName() {
        return "Tag";
    }

    @Override
    public String getEscapedTableName() {
        return "`Tag`";
    }

    @Override
    public String getTableAlias() {
        return this.alias;
    }

    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backticks, but returns null rather than a quoted "null" when there is
        // no alias.
        return this.alias != null ? "`" +this.alias+ "`" : null;
    }

    @Override
    public String getSelectFromTableClause() {
        // Returns the bare escaped table name even when an alias is set.
        return "`Tag`";
    }

    @Override
    public ColumnDef<Tag, ?> getPrimaryKey() {
        return this.id;
    }

    @Override
    public List<ColumnDef<Tag, ?>> getColumns() {
        return Arrays.asList(
            this.name,
            this.registerDate,
            this.updateDate,
            this.sortOrder,
            this.id
        );
    }

    @Override
    public String[] getDefaultResultColumns() {
        return this.defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // `_id` is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out. The
        // other columns have no NOT NULL, which matches their NULLABLE flags.
        return "CREATE TABLE `Tag` (`NAME` TEXT , `REGISTER_DATE` TEXT , `UPDATE_DATE` TEXT , `SORT_ORDER` INTEGER , `_id` INTEGER PRIMARY KEY)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        // One index for each column flagged INDEXED: NAME, REGISTER_DATE and SORT_ORDER.
        return Arrays.asList(
            "CREATE INDEX `index_NAME_on_Tag` ON `Tag` (`NAME`)",
            "CREATE INDEX `index_REGISTER_DATE_on_Tag` ON `Tag` (`REGISTER_DATE`)",
            "CREATE INDEX `index_SORT_ORDER_on_Tag` ON `Tag` (`SORT_ORDER`)"
            );
    }

    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `Tag`";
    }

    @Override
    public String getInsertStatement(int onConflict, boolean ignoreId) {
        StringBuilder sb = new StringBuilder().append("INSERT");
        // Conflict codes map as follows: 0 is a plain INSERT, 1 is ROLLBACK, 2 is ABORT, 3 is
        // FAIL, 4 is IGNORE and 5 is REPLACE. Any other code throws. For example, (5, true) yields
        // "INSERT OR REPLACE INTO `Tag` (`NAME`,`REGISTER_DATE`,`UPDATE_DATE`,`SORT_ORDER`) VALUES
        // (?,?,?,?)".
        switch (onConflict) {
            case 0:
                break;
            case 2:
                sb.append(" OR ABORT");
                break;
            case 3:
                sb.append(" OR FAIL");
                break;
            case 1:
                sb.append(" OR ROLLBACK");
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
        // Leaving `_id` out lets SQLite assign the key. The statement then has four placeholders
        // instead of five.
        if (ignoreId) {
            sb.append(" INTO `Tag` (`NAME`,`REGISTER_DATE`,`UPDATE_DATE`,`SORT_ORDER`) VALUES (?,?,?,?)");
        }
        else {
            sb.append(" INTO `Tag` (`NAME`,`REGISTER_DATE`,`UPDATE_DATE`,`SORT_ORDER`,`_id`) VALUES (?,?,?,?,?)");
        }
        return sb.toString();
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, Tag model, boolean ignoreNullColumns) {
        // The array has four slots when ignoreNullColumns is true and five otherwise. The fifth
        // slot holds id. Slots for null fields stay null. For example, name "a" with all other
        // fields null and the flag false gives ["a", null, null, null, id].
        Object[] args = new Object[ignoreNullColumns ? 4 : 5];
        if (model.name != null) {
            args[0] = model.name;
        }
        if (model.registerDate != null) {
            args[1] = NTimestampAdapter.serialize(model.registerDate);
        }
        if (model.updateDate != null) {
            args[2] = NTimestampAdapter.serialize(model.updateDate);
        }
        if (model.sortOrder != null) {
            args[3] = model.sortOrder;
        }
        if (!ignoreNullColumns) {
            args[4] = model.id;
        }
        return args;
    }

    @Override
    public void bindArgs(OrmaConnection conn, SQLiteStatement statement, Tag model,  boolean ignoreNullColumns) {
        // Each of the positions 1 to 4 is always bound, either to a value or to NULL. A reused
        // SQLiteStatement keeps its earlier bindings, so this stops a previous model's value from
        // leaking into this row.
        if (model.name != null) {
            statement.bindString(1, model.name);
        }
        else
        {
            statement.bindNull(1);
        }
        if (model.registerDate != null) {
            statement.bindString(2, NTimestampAdapter.serialize(model.registerDate));
        }
        else
        {
            statement.bindNull(2);
        }
        if (model.updateDate != null) {
            statement.bindString(3, NTimestampAdapter.serialize(model.updateDate));
        }
        else
        {
            statement.bindNull(3);
        }
        if (model.sortOrder != null) {
            // The Integer is widened to long, because SQLiteStatement binds integers only as long.
            statement.bindLong(4, model.sortOrder);
        }
        else
        {
            statement.bindNull(4);
        }
        // Position 5 is bound only for the five-placeholder form of the insert, which is the one
        // that includes `_id`.
        if (!ignoreNullColumns) {
            statement.bindLong(5, model.id);
        }
    }

    /**
     * Reads five consecutive columns starting at columnIndex, in the order of
     * defaultResultColumns. With columnIndex 2 it reads name from 2, registerDate from 3,
     * updateDate from 4, sortOrder from 5 and id from 6, so a Tag can sit after other columns in a
     * row.
     */
    @Override
    public Tag newModelFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
        final Tag model = new Tag();
        model.name = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
        ++columnIndex;
        model.registerDate = cursor.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex));
        ++columnIndex;
        model.updateDate = cursor.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex));
        ++columnIndex;
        model.sortOrder = cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex);
        ++columnIndex;
        // id is read with getLong and no null check, matching the primitive long field.
        model.id = cursor.getLong(columnIndex);
        return model;
    }
}
