/*
 * Maps the NewBookSettingsToNewBooks table, in which each row links a NewBookSetting row (through
 * an indexed foreign key) to a new book ID. The constructor builds one column definition per
 * column. The NewBookSetting association gets its own table alias, so the two tables can be joined
 * without name clashes. Queries join NewBookSetting and read results by fixed column offsets, so
 * the default result columns and newModelFromCursor must list columns in the same order. Inserts
 * pair getInsertStatement with convertToArgs or bindArgs, and all three must keep the same
 * placeholder order.
 */
package jp.co.valvilio.readee.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.AssociationDef;
import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

/**
 * A convenient class to build queries.
 * This class is also used internally.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class NewBookSettingsToNewBooks_Schema implements Schema<NewBookSettingsToNewBooks> {
    
    /**
     * {@link AssociationDef} of {@link NewBookSettingsToNewBooks#newBookSetting}.
     */
    public final AssociationDef<NewBookSettingsToNewBooks, NewBookSetting, NewBookSetting_Schema> newBookSetting;

    
    /**
     * {@link ColumnDef} of {@link NewBookSettingsToNewBooks#newBookId}.
     */
    public final ColumnDef<NewBookSettingsToNewBooks, Long> newBookId;

    
    /**
     * {@link ColumnDef} of {@link NewBookSettingsToNewBooks#id}.
     */
    public final ColumnDef<NewBookSettingsToNewBooks, Long> id;

    
    // Null when the schema is built with a null path; getTableAlias and getEscapedTableAlias then
    // both return null.
    private final String $alias;

    private final String[] $defaultResultColumns;

    /**
     * Shared schema instance, registered with {@link Schemas}.
     */
    public static final NewBookSettingsToNewBooks_Schema INSTANCE = Schemas.register(new NewBookSettingsToNewBooks_Schema());

    /**
     * Creates a schema with a table alias derived from the table name.
     */
    public NewBookSettingsToNewBooks_Schema() {
        // The default constructor always passes a path, so the shared INSTANCE always has a
        // non-null alias.
        this(new Aliases().createPath("NewBookSettingsToNewBooks"));
    }

    // A null path leaves this table unaliased, and the associated NewBookSetting schema is also
    // built without a path.
    public NewBookSettingsToNewBooks_Schema(Aliases.ColumnPath path) {
        $alias = (path != null) ? path.getAlias() : null;

        // path.add derives a separate alias for the joined NewBookSetting table, so its qualified
        // column names do not collide with this table's in the join.
        this.newBookSetting = new AssociationDef<NewBookSettingsToNewBooks, NewBookSetting, NewBookSetting_Schema>(this, "NEW_BOOK_SETTING_ID", NewBookSetting.class, "INTEGER", ColumnDef.INDEXED, new NewBookSetting_Schema(path != null ? path.add("NEW_BOOK_SETTING_ID", "NewBookSetting") : null)) {
            @Override
            public NewBookSetting get(NewBookSettingsToNewBooks model) {
                return model.newBookSetting;
            }

            @Override
            public Long getSerialized(NewBookSettingsToNewBooks model) {
                // Needs a non-null newBookSetting; it serializes the association as the linked
                // row's id.
                return model.newBookSetting.id;
            }

            @Override
            @SuppressWarnings("ConstantConditions")
            public NewBookSetting getFromCursor(OrmaConnection conn, Cursor cursor, int position) {
                // The cell at position holds the foreign key itself, and the NewBookSetting
                // columns start right after it; with position 0, the nested model is read from
                // column 1 onward.
                return NewBookSetting_Schema.INSTANCE.newModelFromCursor(conn, cursor, position + 1);
            }
        };
        this.newBookId = new ColumnDef<NewBookSettingsToNewBooks, Long>(this, "NEW_BOOK_ID", Long.class, "INTEGER", ColumnDef.INDEXED) {
            @Override
            public Long get(NewBookSettingsToNewBooks model) {
                return model.newBookId;
            }

            @Override
            public Long getSerialized(NewBookSettingsToNewBooks model) {
                return model.newBookId;
            }

            @Override
            @SuppressWarnings("ConstantConditions")
            public Long getFromCursor(OrmaConnection conn, Cursor cursor, int position) {
                return cursor.getLong(position);
            }
        };
        // The flags combine bitwise, so _id is marked both as primary key and as a value the
        // database assigns.
        this.id = new ColumnDef<NewBookSettingsToNewBooks, Long>(this, "_id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
            @Override
            public Long get(NewBookSettingsToNewBooks model) {
                return model.id;
            }

            @Override
            public Long getSerialized(NewBookSettingsToNewBooks model) {
                return model.id;
            }

            @Override
            @SuppressWarnings("ConstantConditions")
            public Long getFromCursor(OrmaConnection conn, Cursor cursor, int position) {
                return cursor.getLong(position);
            }
        };

        // Fifteen columns in this order: index 0 is the foreign key, indexes 1 to 12 are the
        // twelve NewBookSetting columns ending with its id, index 13 is newBookId and index 14 is
        // id. newModelFromCursor reads by exactly these offsets.
        $defaultResultColumns = new String[] {
                
                newBookSetting.getQualifiedName(),
                newBookSetting.associationSchema.isDefault.getQualifiedName(),
                newBookSetting.associationSchema.lastGetBookDate.getQualifiedName(),
                newBookSetting.associationSchema.name.getQualifiedName(),
                newBookSetting.associationSchema.registerDate.getQualifiedName(),
                newBookSetting.associationSchema.updateDate.getQualifiedName(),
                newBookSetting.associationSchema.serverKey.getQualifiedName(),
                newBookSetting.associationSchema.sortOrder.getQualifiedName(),
                newBookSetting.associationSchema.shelfId.getQualifiedName(),
                newBookSetting.associationSchema.shelfId2.getQualifiedName(),
                newBookSetting.associationSchema.serverId.getQualifiedName(),
                newBookSetting.associationSchema.precisionFlag.getQualifiedName(),
                newBookSetting.associationSchema.id.getQualifiedName(),
                
                newBookId.getQualifiedName(),
                id.getQualifiedName()
        };
    }

    
    @Override
    public Class<NewBookSettingsToNewBooks> getModelClass() {
        return NewBookSettingsToNewBooks.class;
    }

    @Override
    public String getTableName() {
        return "NewBookSettingsToNewBooks";
    }

    @Override
    public String getEscapedTableName() {
        return "`NewBookSettingsToNewBooks`";
    }

    @Override
    public String getTableAlias() {
        return $alias;
    }

    @Override
    public String getEscapedTableAlias() {
        // A null alias stays null instead of becoming a quoted string.
        return ($alias != null) ? "`" + $alias + "`" : null;
    }


    @Override
    public String getSelectFromTableClause() {
        // The LEFT OUTER JOIN keeps link rows even when no NewBookSetting row matches. The ON
        // clause compares the qualified names built from both aliases.
        return "`NewBookSettingsToNewBooks` AS " + getEscapedTableAlias() + " LEFT OUTER JOIN `NewBookSetting` AS " + newBookSetting.associationSchema.getEscapedTableAlias() + " ON " + newBookSetting.getQualifiedName() + " = " + newBookSetting.associationSchema.id.getQualifiedName();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ColumnDef<NewBookSettingsToNewBooks, ?> getPrimaryKey() {
        return id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<ColumnDef<NewBookSettingsToNewBooks, ?>> getColumns() {
        // Same order as the columns in the insert statement: foreign key, newBookId, id.
        return Arrays.asList(
                                newBookSetting, 
                newBookId,             id        );
    }

    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // Both data columns are NOT NULL. When SQLite enforces foreign keys, deleting a
        // NewBookSetting row also deletes its link rows, and changing its _id updates them.
        return "CREATE TABLE `NewBookSettingsToNewBooks` (`NEW_BOOK_SETTING_ID` INTEGER NOT NULL REFERENCES `NewBookSetting`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE, `NEW_BOOK_ID` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        return Arrays.asList(
                "CREATE INDEX `index_NEW_BOOK_SETTING_ID_on_NewBookSettingsToNewBooks` ON `NewBookSettingsToNewBooks` (`NEW_BOOK_SETTING_ID`)",
                "CREATE INDEX `index_NEW_BOOK_ID_on_NewBookSettingsToNewBooks` ON `NewBookSettingsToNewBooks` (`NEW_BOOK_ID`)");
    }

    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `NewBookSettingsToNewBooks`";
    }

    @Override
    public String getInsertStatement(int onConflictAlgorithm, boolean withoutRowId) {
        final StringBuilder sb = new StringBuilder("INSERT");
        // Codes 0 to 5 select the conflict clause; note that 2 is ABORT and 3 is FAIL. Code 0 adds
        // nothing, and any other code throws. For example, (4, true) gives "INSERT OR IGNORE INTO
        // `NewBookSettingsToNewBooks` (`NEW_BOOK_SETTING_ID`,`NEW_BOOK_ID`) VALUES (?,?)".
        switch (onConflictAlgorithm) {
            case 0: // none
                break;
            case 1:
                sb.append(" OR ROLLBACK");
                break;
            case 3:
                sb.append(" OR FAIL");
                break;
            case 2:
                sb.append(" OR ABORT");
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
        // Leaving out _id lets SQLite assign the row id itself.
        if (withoutRowId) {
            sb.append(" INTO `NewBookSettingsToNewBooks` (`NEW_BOOK_SETTING_ID`,`NEW_BOOK_ID`) VALUES (?,?)");
        } else {
            sb.append(" INTO `NewBookSettingsToNewBooks` (`NEW_BOOK_SETTING_ID`,`NEW_BOOK_ID`,`_id`) VALUES (?,?,?)");
        }
        return sb.toString();
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, NewBookSettingsToNewBooks model, boolean withoutRowId) {
        // The array length matches the placeholder count of getInsertStatement for the same
        // withoutRowId flag: 2 or 3.
        Object[] args = new Object[withoutRowId ? 2 : 3];
        {
            // These checks turn a missing required value into a descriptive
            // IllegalArgumentException, matching the NOT NULL columns.
            if (model.newBookSetting == null) {
                throw new IllegalArgumentException("NewBookSettingsToNewBooks.newBookSetting must not be null, or use @Nullable to declare it as NULL");
            }
            args[0] = model.newBookSetting.id;
        }
        {
            if (model.newBookId == null) {
                throw new IllegalArgumentException("NewBookSettingsToNewBooks.newBookId must not be null, or use @Nullable to declare it as NULL");
            }
            args[1] = model.newBookId;
        }
        if (!withoutRowId) {
            // Only filled when the statement has the third placeholder for _id.
            args[2] = model.id;
        }
        return args;
    }

    @Override
    public void bindArgs(OrmaConnection conn, SQLiteStatement stmt, NewBookSettingsToNewBooks model, boolean withoutRowId) {
        {
            // Unlike convertToArgs, these bindings do no null checks. A null newBookSetting, or
            // unboxing a null newBookId, throws NullPointerException. Indexes 1 to 3 follow the
            // insert column order.
            stmt.bindLong(1, model.newBookSetting.id);
        }
        {
            stmt.bindLong(2, model.newBookId);
        }
        if (!withoutRowId) {
            stmt.bindLong(3, model.id);
        }
    }

    @Override
    public NewBookSettingsToNewBooks newModelFromCursor(OrmaConnection conn, Cursor cursor, int position) {
        NewBookSettingsToNewBooks model = new NewBookSettingsToNewBooks();
        
        // The nested NewBookSetting is built from columns position+1 through position+12.
        model.newBookSetting = NewBookSetting_Schema.INSTANCE.newModelFromCursor(conn, cursor, position + 1);
        // the foreign key and the joined NewBookSetting columns occupy the first 13 result columns
        model.newBookId = cursor.getLong(position + 13);
        // The last of the fifteen default result columns, holding this row's own _id.
        model.id = cursor.getLong(position + 14);
        return model;
    }

    
}
