/*
 * Maps the Genre model to the SQLite table `Genre` for the Orma library. It declares six columns,
 * supplies the table, index and drop SQL, and converts model objects to rows and back. Writing
 * goes through getInsertStatement plus either convertToArgs or bindArgs, and reading goes through
 * newModelFromCursor. All of these rely on one fixed column order (GENRE_ID, NAME, LEVEL,
 * PARENT_GENRE_ID, IS_EBOOK, _id), which $defaultResultColumns also follows, so adding or
 * reordering a column means changing every one of them together, including the CREATE statements.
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

public class Genre_Schema implements Schema<Genre> {

    /**
     * Shared instance with no table alias, created and passed through Schemas.register when the
     * class loads; the constructor that takes a column path builds further aliased instances.
     */
    public final static Genre_Schema INSTANCE = Schemas.register(new Genre_Schema());

    /**
     * Qualified column names in the fixed column order; newModelFromCursor reads a row by offset,
     * so this order must match its offsets 0 to 5.
     */
    private final String[] $defaultResultColumns = new String[6];
    private final String $alias; // used as alias of tableName

    public final ColumnDef<Genre, java.lang.String> genreId;
    public final ColumnDef<Genre, java.lang.String> name;
    public final ColumnDef<Genre, java.lang.Integer> level;
    public final ColumnDef<Genre, java.lang.String> parentGenreId;
    public final ColumnDef<Genre, java.lang.Boolean> isEbook;
    public final ColumnDef<Genre, java.lang.Long> id;

    public Genre_Schema() {
        this(null);
    }

    public Genre_Schema(Aliases.ColumnPath columnPath) {
        // With no column path the alias stays null, and getEscapedTableAlias then returns null
        // too.
        $alias = columnPath != null ? columnPath.getAlias() : null;
        // The primary key is read with getLong and no null check, since the table declares _id as
        // INTEGER PRIMARY KEY.
        this.id = new ColumnDef<Genre, java.lang.Long>(this, "_id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
            public java.lang.Long get(Genre model) { return model.id; }

            @Override
            public java.lang.Long getSerialized(Genre model) { return model.id; }

            @Override
            public java.lang.Long getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return cursor.getLong(index);
            }
        };
        // The nullable columns (this one, NAME, LEVEL and PARENT_GENRE_ID) check isNull before
        // reading so SQL NULL comes back as Java null; for LEVEL, getInt alone would give 0.
        this.genreId = new ColumnDef<Genre, java.lang.String>(this, "GENRE_ID", java.lang.String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            public java.lang.String get(Genre model) { return model.getGenreId(); }

            @Override
            public java.lang.String getSerialized(Genre model) { return model.getGenreId(); }

            @Override
            public java.lang.String getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return !cursor.isNull(index) ? cursor.getString(index) : null;
            }
        };
        this.name = new ColumnDef<Genre, java.lang.String>(this, "NAME", java.lang.String.class, "TEXT", ColumnDef.NULLABLE) {
            public java.lang.String get(Genre model) { return model.getName(); }

            @Override
            public java.lang.String getSerialized(Genre model) { return model.getName(); }

            @Override
            public java.lang.String getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return !cursor.isNull(index) ? cursor.getString(index) : null;
            }
        };
        this.level = new ColumnDef<Genre, java.lang.Integer>(this, "LEVEL", java.lang.Integer.class, "INTEGER", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            public java.lang.Integer get(Genre model) { return model.level; }

            @Override
            public java.lang.Integer getSerialized(Genre model) { return model.level; }

            @Override
            public java.lang.Integer getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return !cursor.isNull(index) ? cursor.getInt(index) : null;
            }
        };
        this.parentGenreId = new ColumnDef<Genre, java.lang.String>(this, "PARENT_GENRE_ID", java.lang.String.class, "TEXT", ColumnDef.NULLABLE) {
            public java.lang.String get(Genre model) { return model.getParentGenreId(); }

            @Override
            public java.lang.String getSerialized(Genre model) { return model.getParentGenreId(); }

            @Override
            public java.lang.String getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return !cursor.isNull(index) ? cursor.getString(index) : null;
            }
        };
        // IS_EBOOK has no NULLABLE flag and is NOT NULL in the table; it is stored as 1 or 0 and
        // read back as true for any nonzero value, so 1 gives true and 0 gives false.
        this.isEbook = new ColumnDef<Genre, java.lang.Boolean>(this, "IS_EBOOK", boolean.class, "BOOLEAN", ColumnDef.INDEXED) {
            public java.lang.Boolean get(Genre model) { return model.isEbook(); }

            @Override
            public java.lang.Boolean getSerialized(Genre model) { return model.isEbook(); }

            @Override
            public java.lang.Boolean getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return cursor.getLong(index) != 0;
            }
        };
        // Filled only after every column definition exists, because each entry comes from a
        // finished column's getQualifiedName.
        $defaultResultColumns[0] = genreId.getQualifiedName();
        $defaultResultColumns[1] = name.getQualifiedName();
        $defaultResultColumns[2] = level.getQualifiedName();
        $defaultResultColumns[3] = parentGenreId.getQualifiedName();
        $defaultResultColumns[4] = isEbook.getQualifiedName();
        $defaultResultColumns[5] = id.getQualifiedName();
    }

    @Override
    public Class<Genre> getModelClass() {
        return Genre.class;
    }

    @Override
    public String getTableName() {
        return "Genre";
    }

    @Override
    public String getEscapedTableName() {
        return "`Genre`";
    }

    @Override
    public String getTableAlias() {
        return $alias;
    }

    @Override
    public String getEscapedTableAlias() {
        return $alias != null ? "`" + $alias + "`" : null;
    }

    @Override
    public String getSelectFromTableClause() {
        // The FROM clause uses the bare table name; no alias is added here.
        return "`Genre`";
    }

    @Override
    public ColumnDef<Genre, ?> getPrimaryKey() {
        return id;
    }

    @Override
    public List<ColumnDef<Genre, ?>> getColumns() {
        return Arrays.<ColumnDef<Genre, ?>>asList(genreId, name, level, parentGenreId, isEbook, id);
    }

    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // IS_EBOOK is the only non-key column without the NULLABLE flag, so it alone carries NOT
        // NULL.
        return "CREATE TABLE `Genre` (`GENRE_ID` TEXT , `NAME` TEXT , `LEVEL` INTEGER , `PARENT_GENRE_ID` TEXT , `IS_EBOOK` BOOLEAN NOT NULL, `_id` INTEGER PRIMARY KEY)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        // One index for each column built with the INDEXED flag: GENRE_ID, LEVEL and IS_EBOOK.
        return Arrays.asList("CREATE INDEX `index_GENRE_ID_on_Genre` ON `Genre` (`GENRE_ID`)", "CREATE INDEX `index_LEVEL_on_Genre` ON `Genre` (`LEVEL`)", "CREATE INDEX `index_IS_EBOOK_on_Genre` ON `Genre` (`IS_EBOOK`)");
    }

    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `Genre`";
    }

    @Override
    public String getInsertStatement(int conflictAlgorithm, boolean withoutAutoId) {
        StringBuilder sb = new StringBuilder("INSERT");
        // Codes 0 to 5 pick the SQLite conflict clause, 0 adding none; for example 4 with
        // withoutAutoId false gives INSERT OR IGNORE INTO `Genre` (...,`_id`) VALUES
        // (?,?,?,?,?,?), while 6 or a negative code throws.
        switch(conflictAlgorithm) {
            case 0: break;
            case 1: sb.append(" OR ROLLBACK"); break;
            case 2: sb.append(" OR ABORT"); break;
            case 3: sb.append(" OR FAIL"); break;
            case 4: sb.append(" OR IGNORE"); break;
            case 5: sb.append(" OR REPLACE"); break;
            default: throw new IllegalArgumentException("Invalid OnConflict algorithm: " + conflictAlgorithm);
        }
        // the auto-generated _id column is left out when withoutAutoId is set
        if (withoutAutoId) {
            // Five placeholders here against six below, so convertToArgs or bindArgs must get the
            // same withoutAutoId for the value count to match.
            sb.append(" INTO `Genre` (`GENRE_ID`,`NAME`,`LEVEL`,`PARENT_GENRE_ID`,`IS_EBOOK`) VALUES (?,?,?,?,?)");
        } else {
            sb.append(" INTO `Genre` (`GENRE_ID`,`NAME`,`LEVEL`,`PARENT_GENRE_ID`,`IS_EBOOK`,`_id`) VALUES (?,?,?,?,?,?)");
        }
        return sb.toString();
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, Genre model, boolean withoutAutoId) {
        // Slots are zero-based in insert-column order; a null field leaves its slot at the array
        // default null, and with withoutAutoId there are 5 slots and no id.
        Object[] args = new Object[withoutAutoId ? 5 : 6];
        if (model.getGenreId() != null) {
            args[0] = model.getGenreId();
        }
        if (model.getName() != null) {
            args[1] = model.getName();
        }
        if (model.level != null) {
            args[2] = model.level;
        }
        if (model.getParentGenreId() != null) {
            args[3] = model.getParentGenreId();
        }
        // Written as the integer 1 or 0, matching how IS_EBOOK is read back.
        args[4] = model.isEbook() ? 1 : 0;
        if (!withoutAutoId) {
            args[5] = model.id;
        }
        return args;
    }

    @Override
    public void bindArgs(OrmaConnection conn, SQLiteStatement stmt, Genre model, boolean withoutAutoId) {
        // SQLite parameters are one-based, so 1 is GENRE_ID and 6 is _id; each nullable field
        // binds an explicit NULL when empty, so every parameter gets a value.
        if (model.getGenreId() != null) {
            stmt.bindString(1, model.getGenreId());
        } else {
            stmt.bindNull(1);
        }
        if (model.getName() != null) {
            stmt.bindString(2, model.getName());
        } else {
            stmt.bindNull(2);
        }
        if (model.level != null) {
            stmt.bindLong(3, model.level);
        } else {
            stmt.bindNull(3);
        }
        if (model.getParentGenreId() != null) {
            stmt.bindString(4, model.getParentGenreId());
        } else {
            stmt.bindNull(4);
        }
        stmt.bindLong(5, model.isEbook() ? 1L : 0L);
        // Parameter 6 exists only in the six-placeholder statement, so it is bound only when
        // withoutAutoId is false.
        if (!withoutAutoId) {
            stmt.bindLong(6, model.id);
        }
    }

    @Override
    public Genre newModelFromCursor(OrmaConnection conn, Cursor cursor, int startIndex) {
        // Reads six consecutive columns from startIndex in the default result order; with
        // startIndex 3, GENRE_ID is at 3 and _id at 8.
        Genre model = new Genre();
        model.genreId = !cursor.isNull(startIndex) ? cursor.getString(startIndex) : null;
        model.name = !cursor.isNull(startIndex + 1) ? cursor.getString(startIndex + 1) : null;
        model.level = !cursor.isNull(startIndex + 2) ? cursor.getInt(startIndex + 2) : null;
        model.parentGenreId = !cursor.isNull(startIndex + 3) ? cursor.getString(startIndex + 3) : null;
        model.isEbook = cursor.getLong(startIndex + 4) != 0;
        model.id = cursor.getLong(startIndex + 5);
        return model;
    }
}
