/*
 * Maps Publisher objects onto the Publisher table. There is one ColumnDef per field, and each
 * reads the field, gives its stored form and rebuilds it from a cursor. The schema methods supply
 * the CREATE TABLE, CREATE INDEX, DROP and INSERT statements. Both Timestamp fields are stored as
 * TEXT through NTimestampAdapter, in both directions. getColumns, the default result columns, the
 * INSERT column list, convertToArgs, bindArgs and newModelFromCursor all share one order: NAME,
 * REGISTER_DATE, UPDATE_DATE, NORMALIZE_NAME, _id. _id comes last so it can be left off when the
 * key is skipped.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.ColumnDef;

public class Publisher_Schema implements com.github.gfx.android.orma.Schema<jp.co.valvilio.readee.data.model.Publisher> {
    /**
     * One shared instance, created with no alias and passed through Schemas.register when the
     * class initializes.
     */
    public static final Publisher_Schema INSTANCE = com.github.gfx.android.orma.internal.Schemas.register(new Publisher_Schema());

    /*
      Column Definitions
     */

    /** `_id` INTEGER PRIMARY KEY */
    public final ColumnDef<jp.co.valvilio.readee.data.model.Publisher, java.lang.Long> id = new ColumnDef<jp.co.valvilio.readee.data.model.Publisher, java.lang.Long>(
    this, "_id", Long.TYPE, "INTEGER" , ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
        // _id is flagged PRIMARY_KEY and AUTO_VALUE; the primitive long field is boxed for the
        // column's Long type.
        @Override public java.lang.Long get(jp.co.valvilio.readee.data.model.Publisher model) { return model.id; }
        @Override public java.lang.Long getSerialized(jp.co.valvilio.readee.data.model.Publisher model) { return model.id; }
        @Override public java.lang.Long getFromCursor(com.github.gfx.android.orma.OrmaConnection conn, android.database.Cursor cursor, int index) {
            // No isNull check here, unlike the other columns, because the field is a primitive
            // long.
            return cursor.getLong(index);
        }
    };

    /** `NAME` TEXT  INDEXED */
    public final ColumnDef<jp.co.valvilio.readee.data.model.Publisher, java.lang.String> name = new ColumnDef<jp.co.valvilio.readee.data.model.Publisher, java.lang.String>(
    this, "NAME", String.class, "TEXT" , ColumnDef.NULLABLE | ColumnDef.INDEXED) {
        // NAME is the only column flagged INDEXED, which matches the single statement in
        // getCreateIndexStatements.
        @Override public java.lang.String get(jp.co.valvilio.readee.data.model.Publisher model) { return model.name; }
        @Override public java.lang.String getSerialized(jp.co.valvilio.readee.data.model.Publisher model) { return model.name; }
        @Override public java.lang.String getFromCursor(com.github.gfx.android.orma.OrmaConnection conn, android.database.Cursor cursor, int index) {
            // isNull is checked first, so a NULL cell gives a null field.
            return cursor.isNull(index) ? null : cursor.getString(index);
        }
    };

    /** `REGISTER_DATE` TEXT  */
    public final ColumnDef<jp.co.valvilio.readee.data.model.Publisher, java.sql.Timestamp> registerDate = new ColumnDef<jp.co.valvilio.readee.data.model.Publisher, java.sql.Timestamp>(
    this, "REGISTER_DATE", java.sql.Timestamp.class, "TEXT" , ColumnDef.NULLABLE) {
        @Override public java.sql.Timestamp get(jp.co.valvilio.readee.data.model.Publisher model) { return model.registerDate; }
        // getSerialized returns the NTimestampAdapter text because the column is TEXT; get still
        // returns the Timestamp itself.
        @Override public java.lang.String getSerialized(jp.co.valvilio.readee.data.model.Publisher model) { return NTimestampAdapter.serialize(model.registerDate); }
        @Override public java.sql.Timestamp getFromCursor(com.github.gfx.android.orma.OrmaConnection conn, android.database.Cursor cursor, int index) {
            // The reverse of getSerialized: stored text is parsed back to a Timestamp only when
            // the cell is not NULL.
            return cursor.isNull(index) ? null : NTimestampAdapter.deserialize(cursor.getString(index));
        }
    };

    /** `UPDATE_DATE` TEXT  */
    public final ColumnDef<jp.co.valvilio.readee.data.model.Publisher, java.sql.Timestamp> updateDate = new ColumnDef<jp.co.valvilio.readee.data.model.Publisher, java.sql.Timestamp>(
    this, "UPDATE_DATE", java.sql.Timestamp.class, "TEXT" , ColumnDef.NULLABLE) {
        @Override public java.sql.Timestamp get(jp.co.valvilio.readee.data.model.Publisher model) { return model.updateDate; }
        // Same conversion as REGISTER_DATE, applied to updateDate.
        @Override public java.lang.String getSerialized(jp.co.valvilio.readee.data.model.Publisher model) { return NTimestampAdapter.serialize(model.updateDate); }
        @Override public java.sql.Timestamp getFromCursor(com.github.gfx.android.orma.OrmaConnection conn, android.database.Cursor cursor, int index) {
            return cursor.isNull(index) ? null : NTimestampAdapter.deserialize(cursor.getString(index));
        }
    };

    /** `NORMALIZE_NAME` TEXT  */
    public final ColumnDef<jp.co.valvilio.readee.data.model.Publisher, java.lang.String> normalizeName = new ColumnDef<jp.co.valvilio.readee.data.model.Publisher, java.lang.String>(
    this, "NORMALIZE_NAME", String.class, "TEXT" , ColumnDef.NULLABLE) {
        // NORMALIZE_NAME is nullable text with no index; no filter method in the relation,
        // selector, updater or deleter classes uses it.
        @Override public java.lang.String get(jp.co.valvilio.readee.data.model.Publisher model) { return model.normalizeName; }
        @Override public java.lang.String getSerialized(jp.co.valvilio.readee.data.model.Publisher model) { return model.normalizeName; }
        @Override public java.lang.String getFromCursor(com.github.gfx.android.orma.OrmaConnection conn, android.database.Cursor cursor, int index) {
            return cursor.isNull(index) ? null : cursor.getString(index);
        }
    };

    /*
      Schema Definition
     */

    private final String $alias;

    /**
     * Qualified column names, built once in the constructor; getDefaultResultColumns returns this
     * same array each time.
     */
    private final String[] $defaultResultColumns;

    public Publisher_Schema() {
        // No-alias form used for INSTANCE, after which getTableAlias returns null.
        this(null);
    }

    public Publisher_Schema(com.github.gfx.android.orma.internal.Aliases.ColumnPath columnPath) {
        // When a ColumnPath is given it supplies the alias; otherwise the alias stays null.
        this.$alias = columnPath != null ? columnPath.getAlias() : null;

        // Field initializers run before the constructor body, so the column definitions already
        // exist when getQualifiedName is called here.
        this.$defaultResultColumns = new String[] {
            name.getQualifiedName(),
            registerDate.getQualifiedName(),
            updateDate.getQualifiedName(),
            normalizeName.getQualifiedName(),
            id.getQualifiedName()
        };
    }

    @Override
    public Class<jp.co.valvilio.readee.data.model.Publisher> getModelClass() {
        return jp.co.valvilio.readee.data.model.Publisher.class;
    }

    @Override
    public String getTableName() {
        return "Publisher";
    }

    @Override
    public String getEscapedTableName() {
        return "`Publisher`";
    }

    @Override
    public String getTableAlias() {
        return $alias;
    }

    @Override
    public String getEscapedTableAlias() {
        // Backticks are added only when an alias exists; for the alias p the result is `p`.
        return $alias != null ? "`" + $alias + "`" : null;
    }

    @Override
    public String getSelectFromTableClause() {
        // Returns the bare table name even when an alias is set.
        return "`Publisher`";
    }

    @Override
    public ColumnDef<jp.co.valvilio.readee.data.model.Publisher, ?> getPrimaryKey() {
        return id;
    }

    @Override
    public java.util.List<ColumnDef<jp.co.valvilio.readee.data.model.Publisher, ?>> getColumns() {
        // Same order as the INSERT column list and as the cells read by newModelFromCursor.
        return java.util.Arrays.<ColumnDef<jp.co.valvilio.readee.data.model.Publisher, ?>>asList(name, registerDate, updateDate, normalizeName, id);
    }

    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // _id is INTEGER PRIMARY KEY, which in SQLite makes it the rowid, so an insert that leaves
        // _id out gets a key assigned. The other columns carry no NOT NULL, which matches their
        // NULLABLE flags.
        return
            "CREATE TABLE `Publisher` (`NAME` TEXT , `REGISTER_DATE` TEXT , `UPDATE_DATE` TEXT , `NORMALIZE_NAME` TEXT , `_id` INTEGER PRIMARY KEY)";
    }

    @Override
    public java.util.List<String> getCreateIndexStatements() {
        return java.util.Arrays.asList(
            "CREATE INDEX `index_NAME_on_Publisher` ON `Publisher` (`NAME`)"
        );
    }

    @Override
    public String getDropTableStatement() {
        // IF EXISTS keeps the drop from failing when the table is absent.
        return "DROP TABLE IF EXISTS `Publisher`";
    }

    @Override
    public String getInsertStatement(int onConflict, boolean skipPrimaryField) {
        final StringBuilder s = new StringBuilder("INSERT");
        // onConflict values 0 to 5 select plain INSERT, OR ROLLBACK, OR ABORT, OR FAIL, OR IGNORE
        // or OR REPLACE, and any other value throws. For example, 4 with skipPrimaryField true
        // gives INSERT OR IGNORE INTO `Publisher` with the four non-key columns and four
        // placeholders.
        switch (onConflict) {
            case 0:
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
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        // Leaving _id out gives four placeholders and lets SQLite assign the key.
        if (skipPrimaryField) {
            s.append(" INTO `Publisher` (`NAME`,`REGISTER_DATE`,`UPDATE_DATE`,`NORMALIZE_NAME`) VALUES (?,?,?,?)");
        } else {
            s.append(" INTO `Publisher` (`NAME`,`REGISTER_DATE`,`UPDATE_DATE`,`NORMALIZE_NAME`,`_id`) VALUES (?,?,?,?,?)");
        }
        return s.toString();
    }

    @Override
    public Object[] convertToArgs(com.github.gfx.android.orma.OrmaConnection conn, jp.co.valvilio.readee.data.model.Publisher model, boolean skipPrimaryKey) {
        // The array has 4 entries, or 5 with id at index 4 when the key is kept. Null fields keep
        // the array's default null, so a model with only name set, key kept, yields {name, null,
        // null, null, id}.
        Object[] result = new Object[skipPrimaryKey ? 4 : 5];
        if (model.name != null) {
            result[0] = model.name;
        }
        if (model.registerDate != null) {
            result[1] = NTimestampAdapter.serialize(model.registerDate);
        }
        if (model.updateDate != null) {
            result[2] = NTimestampAdapter.serialize(model.updateDate);
        }
        if (model.normalizeName != null) {
            result[3] = model.normalizeName;
        }
        if (!skipPrimaryKey) {
            result[4] = model.id;
        }
        return result;
    }

    @Override
    public void bindArgs(com.github.gfx.android.orma.OrmaConnection conn, android.database.sqlite.SQLiteStatement stmt, jp.co.valvilio.readee.data.model.Publisher model, boolean skipPrimaryField) {
        // Placeholders are numbered from 1 in INSERT column order, and each null field is bound as
        // NULL explicitly.
        if (model.name != null) {
            stmt.bindString(1, model.name);
        } else {
            stmt.bindNull(1);
        }
        if (model.registerDate != null) {
            stmt.bindString(2, NTimestampAdapter.serialize(model.registerDate));
        }else {
            stmt.bindNull(2);
        }
        if (model.updateDate != null) {
            stmt.bindString(3, NTimestampAdapter.serialize(model.updateDate));
        }else {
            stmt.bindNull(3);
        }
        if (model.normalizeName != null) {
            stmt.bindString(4, model.normalizeName);
        } else {
            stmt.bindNull(4);
        }
        // When skipPrimaryField is true the fifth placeholder is not bound, so the statement must
        // be the four-column form that getInsertStatement returns for the same flag.
        if (!skipPrimaryField) {
            stmt.bindLong(5, model.id);
        }
    }

    @Override
    public jp.co.valvilio.readee.data.model.Publisher newModelFromCursor(com.github.gfx.android.orma.OrmaConnection conn, android.database.Cursor cursor, int startIndex) {
        // Reads five consecutive cells starting at startIndex, in default result column order;
        // with startIndex 2, NAME is cell 2 and _id is cell 6.
        jp.co.valvilio.readee.data.model.Publisher model = new jp.co.valvilio.readee.data.model.Publisher();
        model.name = cursor.isNull(startIndex + 0) ? null : cursor.getString(startIndex + 0);
        model.registerDate = cursor.isNull(startIndex + 1) ? null : NTimestampAdapter.deserialize(cursor.getString(startIndex + 1));
        model.updateDate = cursor.isNull(startIndex + 2) ? null : NTimestampAdapter.deserialize(cursor.getString(startIndex + 2));
        model.normalizeName = cursor.isNull(startIndex + 3) ? null : cursor.getString(startIndex + 3);
        // No isNull check, because _id is read into a primitive long.
        model.id = cursor.getLong(startIndex + 4);
        return model;
    }

}
