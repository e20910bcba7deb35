/*
 * Maps Author objects to the SQLite table `Author` and back, with six columns: NAME, NAME_KANA,
 * REGISTER_DATE, UPDATE_DATE, NORMALIZE_NAME and the `_id` primary key. The constructor builds one
 * ColumnDef per column; each reads its field from a model, turns it into a stored value and reads
 * it back from a Cursor. Timestamps are stored as TEXT through NTimestampAdapter in both
 * directions. The insert SQL, convertToArgs, bindArgs, the default result columns and
 * newModelFromCursor all use the same column order, with `_id` last. Changing the order in one of
 * them without the others would bind or read values into the wrong fields.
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

public class Author_Schema implements Schema<Author> {

    /**
     * Shared schema, built without an alias and passed through Schemas.register; Author_Relation
     * and Author_Deleter take a schema like this for their column definitions.
     */
    public static final Author_Schema INSTANCE = Schemas.register(new Author_Schema());

    /**
     * Table alias from the column path, or null for the plain table.
     */
    private final String $alias;

    public final ColumnDef<Author, String> name;

    public final ColumnDef<Author, String> nameKana;

    public final ColumnDef<Author, Timestamp> registerDate;

    public final ColumnDef<Author, Timestamp> updateDate;

    public final ColumnDef<Author, String> normalizeName;

    public final ColumnDef<Author, Long> id;

    /**
     * Qualified names of all six columns, computed once in the constructor and returned as the
     * same array each time.
     */
    private final String[] $defaultResultColumns;

    /**
     * No alias: delegates with a null path.
     */
    public Author_Schema() {
        this(null);
    }

    /**
     * A null path leaves $alias null; otherwise the path's alias is kept for getTableAlias and
     * getEscapedTableAlias.
     */
    public Author_Schema(Aliases.ColumnPath path) {
        $alias = path != null ? path.getAlias() : null;

        // `_id` is flagged PRIMARY_KEY and AUTO_VALUE, and it is read with getLong without a null
        // check, unlike the nullable columns.
        id = new ColumnDef<Author, Long>(this, "_id", long.class,  "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
            @Override
            public Long get(Author m) {
                return m.id;
            }

            @Override
            public Long getSerialized(Author m) {
                return m.id;
            }

            @Override
            public Long getFromCursor(OrmaConnection conn, android.database.Cursor cursor, int index) {
                return cursor.getLong(index);
            }
        };
        // NAME and NORMALIZE_NAME carry INDEXED, matching the two statements in
        // getCreateIndexStatements.
        name = new ColumnDef<Author, String>(this, "NAME", String.class,  "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            @Override
            public String get(Author m) {
                return m.name;
            }

            @Override
            public String getSerialized(Author m) {
                return m.name;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, android.database.Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }
        };
        nameKana = new ColumnDef<Author, String>(this, "NAME_KANA", String.class,  "TEXT", ColumnDef.NULLABLE) {
            @Override
            public String get(Author m) {
                return m.nameKana;
            }

            @Override
            public String getSerialized(Author m) {
                return m.nameKana;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, android.database.Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }
        };
        // A Timestamp column declared as TEXT: getSerialized gives the adapter's string form, and
        // getFromCursor turns a non-null string back into a Timestamp, or gives null for a null
        // cell.
        registerDate = new ColumnDef<Author, Timestamp>(this, "REGISTER_DATE", Timestamp.class,  "TEXT", ColumnDef.NULLABLE) {
            @Override
            public Timestamp get(Author m) {
                return m.registerDate;
            }

            @Override
            public String getSerialized(Author m) {
                return NTimestampAdapter.serialize(m.registerDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, android.database.Cursor cursor, int index) {
                return cursor.isNull(index) ? null : NTimestampAdapter.deserialize(cursor.getString(index));
            }
        };
        updateDate = new ColumnDef<Author, Timestamp>(this, "UPDATE_DATE", Timestamp.class,  "TEXT", ColumnDef.NULLABLE) {
            @Override
            public Timestamp get(Author m) {
                return m.updateDate;
            }

            @Override
            public String getSerialized(Author m) {
                return NTimestampAdapter.serialize(m.updateDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, android.database.Cursor cursor, int index) {
                return cursor.isNull(index) ? null : NTimestampAdapter.deserialize(cursor.getString(index));
            }
        };
        normalizeName = new ColumnDef<Author, String>(this, "NORMALIZE_NAME", String.class,  "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            @Override
            public String get(Author m) {
                return m.normalizeName;
            }

            @Override
            public String getSerialized(Author m) {
                return m.normalizeName;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, android.database.Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }
        };
        // Order here must match newModelFromCursor, which reads these columns one by one from an
        // offset, with `_id` sixth.
        $defaultResultColumns = new String[]{name.getQualifiedName(), nameKana.getQualifiedName(), registerDate.getQualifiedName(), updateDate.getQualifiedName(), normalizeName.getQualifiedName(), id.getQualifiedName()};
    }

    @Override
    public Class<Author> getModelClass() {
        return Author.class;
    }

    @Override
    public String getTableName() {
        return "Author";
    }

    @Override
    public String getEscapedTableName() {
        return "`Author`";
    }

    @Override
    public String getTableAlias() {
        return $alias;
    }

    /**
     * Backquotes the alias when there is one, e.g. alias a1 gives `a1`; with no alias it returns
     * null rather than an empty string.
     */
    @Override
    public String getEscapedTableAlias() {
        return $alias != null ? "`" + $alias + "`" : null;
    }

    /**
     * The FROM clause names the table only, without the alias.
     */
    @Override
    public String getSelectFromTableClause() {
        return "`Author`";
    }

    @Override
    public ColumnDef<Author, ?> getPrimaryKey() {
        return id;
    }

    /**
     * Same column order as the default result columns; a new list is built on each call.
     */
    @Override
    public List<ColumnDef<Author, ?>> getColumns() {
        return Arrays.asList((ColumnDef<Author, ?>)name, (ColumnDef<Author, ?>)nameKana, (ColumnDef<Author, ?>)registerDate, (ColumnDef<Author, ?>)updateDate, (ColumnDef<Author, ?>)normalizeName, (ColumnDef<Author, ?>)id);
    }

    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // Only `_id` has a constraint; as an INTEGER PRIMARY KEY in SQLite it becomes the rowid,
        // so an insert that leaves it out gets an id assigned.
        return "CREATE TABLE `Author` (`NAME` TEXT , `NAME_KANA` TEXT , `REGISTER_DATE` TEXT , `UPDATE_DATE` TEXT , `NORMALIZE_NAME` TEXT , `_id` INTEGER PRIMARY KEY)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        return Arrays.asList("CREATE INDEX `index_NAME_on_Author` ON `Author` (`NAME`)", "CREATE INDEX `index_NORMALIZE_NAME_on_Author` ON `Author` (`NORMALIZE_NAME`)");
    }

    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `Author`";
    }

    /**
     * Builds the INSERT text from the conflict code and whether the key is included, e.g. conflict
     * 4 with omitPK true gives INSERT OR IGNORE INTO `Author` with five columns and five
     * placeholders.
     */
    @Override
    public String getInsertStatement(int conflict, boolean omitPK) {
        StringBuilder sb = new StringBuilder("INSERT");
        // conflict: 0 none, 1 rollback, 2 abort, 3 fail, 4 ignore, 5 replace
        switch(conflict){
        case 0: break;
        case 1: sb.append(" OR ROLLBACK"); break;
        case 2: sb.append(" OR ABORT"); break;
        case 3: sb.append(" OR FAIL"); break;
        case 4: sb.append(" OR IGNORE"); break;
        case 5: sb.append(" OR REPLACE"); break;
        // Any code outside 0 to 5, such as 6 or -1, fails here rather than producing unknown SQL.
        default: throw new IllegalArgumentException("Invalid OnConflict algorithm: " + conflict);
        }
        // With omitPK the `_id` column and its placeholder are left out, so five values are bound
        // instead of six.
        if (omitPK) {
            sb.append(" INTO `Author` (`NAME`,`NAME_KANA`,`REGISTER_DATE`,`UPDATE_DATE`,`NORMALIZE_NAME`) VALUES (?,?,?,?,?)");
        }
        else {
            sb.append(" INTO `Author` (`NAME`,`NAME_KANA`,`REGISTER_DATE`,`UPDATE_DATE`,`NORMALIZE_NAME`,`_id`) VALUES (?,?,?,?,?,?)");
        }
        return sb.toString();
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, Author m, boolean omitPK) {
        // Positions follow the insert column order; a null field is simply not assigned, so its
        // slot stays null from array creation, and timestamps become the adapter's string.
        Object[] args = new Object[omitPK ? 5 : 6];
        if (m.name != null) {
            args[0] = m.name;
        }
        if (m.nameKana != null) {
            args[1] = m.nameKana;
        }
        if (m.registerDate != null) {
            args[2] = NTimestampAdapter.serialize(m.registerDate);
        }
        if (m.updateDate != null) {
            args[3] = NTimestampAdapter.serialize(m.updateDate);
        }
        if (m.normalizeName != null) {
            args[4] = m.normalizeName;
        }
        if (!omitPK) {
            args[5] = m.id;
        }
        return args;
    }

    /**
     * SQLite parameter positions start at 1, so slot 1 is NAME and slot 6 is `_id`; each nullable
     * field is bound either to its value or explicitly to NULL.
     */
    @Override
    public void bindArgs(OrmaConnection conn, android.database.sqlite.SQLiteStatement stmt, Author m, boolean omitPK) {
        if (m.name != null) {
            stmt.bindString(1, m.name);
        }
        else {
            stmt.bindNull(1);
        }
        if (m.nameKana != null) {
            stmt.bindString(2, m.nameKana);
        }
        else {
            stmt.bindNull(2);
        }
        if (m.registerDate != null) {
            stmt.bindString(3, NTimestampAdapter.serialize(m.registerDate));
        }
        else {
            stmt.bindNull(3);
        }
        if (m.updateDate != null) {
            stmt.bindString(4, NTimestampAdapter.serialize(m.updateDate));
        }
        else {
            stmt.bindNull(4);
        }
        if (m.normalizeName != null) {
            stmt.bindString(5, m.normalizeName);
        }
        else {
            stmt.bindNull(5);
        }
        // Slot 6 exists only in the six-placeholder statement, so it is bound only when the key is
        // not omitted.
        if (!omitPK) {
            stmt.bindLong(6, m.id);
        }
    }

    /**
     * Reads six consecutive columns starting at offset, in the default result column order, so the
     * Author columns can start anywhere in the row; e.g. offset 3 reads NAME at 3 and `_id` at 8.
     */
    @Override
    public Author newModelFromCursor(OrmaConnection conn, android.database.Cursor cursor, int offset) {
        Author m = new Author();
        m.name = cursor.isNull(offset) ? null : cursor.getString(offset);
        offset++;
        m.nameKana = cursor.isNull(offset) ? null : cursor.getString(offset);
        offset++;
        // Both timestamp cells are read as strings and turned back into Timestamps by the same
        // adapter that serialized them; a null cell leaves the field null.
        m.registerDate = cursor.isNull(offset) ? null : NTimestampAdapter.deserialize(cursor.getString(offset));
        offset++;
        m.updateDate = cursor.isNull(offset) ? null : NTimestampAdapter.deserialize(cursor.getString(offset));
        offset++;
        m.normalizeName = cursor.isNull(offset) ? null : cursor.getString(offset);
        offset++;
        m.id = cursor.getLong(offset);
        return m;
    }
}
