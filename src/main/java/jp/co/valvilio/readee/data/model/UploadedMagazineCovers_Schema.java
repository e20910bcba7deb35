/*
 * Maps the UploadedMagazineCovers model onto a SQLite table for the Orma library. It describes
 * each column with accessors, gives the table and index DDL, builds INSERT SQL, turns a model into
 * statement arguments, and rebuilds a model from a cursor row. These parts rely on one fixed
 * column order: BOOK_ID, IMAGE_URL, AWSS3KEY, RELEASE_DATE, HAS_CACHE, _id. The column list,
 * default result columns, insert SQL, binding and cursor reading must all keep that order.
 * releaseDate is stored as text through NTimestampAdapter, and hasCache is stored as 0 or 1.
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

public class UploadedMagazineCovers_Schema
        implements Schema<UploadedMagazineCovers> {
    /**
     * Shared instance, passed through Schemas.register when the class loads, so other code can use
     * one schema object for this table.
     */
    public final static UploadedMagazineCovers_Schema INSTANCE
            = Schemas.register(new UploadedMagazineCovers_Schema());

    /**
     * Table alias from the alias provider, or null when the schema was built without one;
     * getTableAlias and getEscapedTableAlias both use it.
     */
    private final String $alias;

    public final ColumnDef<UploadedMagazineCovers, String> bookId;

    public final ColumnDef<UploadedMagazineCovers, String> imageUrl;

    public final ColumnDef<UploadedMagazineCovers, String> awss3key;

    public final ColumnDef<UploadedMagazineCovers, Timestamp> releaseDate;

    public final ColumnDef<UploadedMagazineCovers, Boolean> hasCache;

    public final ColumnDef<UploadedMagazineCovers, Long> id;

    private final String[] $defaultResultColumns;

    public UploadedMagazineCovers_Schema() {
        this(null);
    }

    /**
     * Builds every ColumnDef first and only then fills $defaultResultColumns, because that array
     * calls getQualifiedName on the columns it lists.
     */
    public UploadedMagazineCovers_Schema(Aliases.ColumnPath $aliasProvider) {
        $alias = $aliasProvider != null ? $aliasProvider.getAlias() : null;

        // NULLABLE and INDEXED here match the BOOK_ID index in getCreateIndexStatements; the
        // stored value is the string as is.
        this.bookId = new ColumnDef<UploadedMagazineCovers, String>(this, "BOOK_ID", String.class, "TEXT",
                ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            @Override
            public String get(UploadedMagazineCovers m) {
                return m.bookId;
            }

            @Override
            public String getSerialized(UploadedMagazineCovers m) {
                return m.bookId;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int col) {
                return c.isNull(col) ? null : c.getString(col);
            }
        };

        this.imageUrl = new ColumnDef<UploadedMagazineCovers, String>(this, "IMAGE_URL", String.class, "TEXT",
                ColumnDef.NULLABLE) {
            @Override
            public String get(UploadedMagazineCovers m) {
                return m.imageUrl;
            }

            @Override
            public String getSerialized(UploadedMagazineCovers m) {
                return m.imageUrl;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int col) {
                return c.isNull(col) ? null : c.getString(col);
            }
        };

        this.awss3key = new ColumnDef<UploadedMagazineCovers, String>(this, "AWSS3KEY", String.class, "TEXT",
                ColumnDef.NULLABLE) {
            @Override
            public String get(UploadedMagazineCovers m) {
                return m.awss3key;
            }

            @Override
            public String getSerialized(UploadedMagazineCovers m) {
                return m.awss3key;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int col) {
                return c.isNull(col) ? null : c.getString(col);
            }
        };

        // The Java type is Timestamp but the SQL type is TEXT: getSerialized writes the
        // NTimestampAdapter string, and getFromCursor parses it back. A NULL column stays null and
        // is never parsed.
        this.releaseDate = new ColumnDef<UploadedMagazineCovers, Timestamp>(this, "RELEASE_DATE", Timestamp.class, "TEXT",
                ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            @Override
            public Timestamp get(UploadedMagazineCovers m) {
                return m.releaseDate;
            }

            @Override
            public String getSerialized(UploadedMagazineCovers m) {
                return NTimestampAdapter.serialize(m.releaseDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, Cursor c, int col) {
                return c.isNull(col) ? null : NTimestampAdapter.deserialize(c.getString(col));
            }
        };

        // Three-state flag: null is kept as SQL NULL, and true and false are stored as numbers.
        this.hasCache = new ColumnDef<UploadedMagazineCovers, Boolean>(this, "HAS_CACHE", Boolean.class, "BOOLEAN",
                ColumnDef.NULLABLE) {
            @Override
            public Boolean get(UploadedMagazineCovers m) {
                return m.hasCache;
            }

            @Override
            public Boolean getSerialized(UploadedMagazineCovers m) {
                return m.hasCache;
            }

            @Override
            public Boolean getFromCursor(OrmaConnection conn, Cursor c, int col) {
                // Any nonzero stored number reads as true, so 1 and 2 both give true and only 0
                // gives false.
                return c.isNull(col) ? null : c.getLong(col) != 0;
            }
        };

        // Primary key backed by a primitive long, flagged AUTO_VALUE so inserts may leave it out
        // and let SQLite assign it.
        this.id = new ColumnDef<UploadedMagazineCovers, Long>(this, "_id", long.class, "INTEGER",
                ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.INDEXED) {
            @Override
            public Long get(UploadedMagazineCovers m) {
                return m.id;
            }

            @Override
            public Long getSerialized(UploadedMagazineCovers m) {
                return m.id;
            }

            @Override
            public Long getFromCursor(OrmaConnection conn, Cursor c, int col) {
                // No null check, because the model field is a primitive long and the primary key
                // column is expected to hold a value.
                return c.getLong(col);
            }
        };

        $defaultResultColumns = new String[]{
                this.bookId.getQualifiedName(),
                this.imageUrl.getQualifiedName(),
                this.awss3key.getQualifiedName(),
                this.releaseDate.getQualifiedName(),
                this.hasCache.getQualifiedName(),
                this.id.getQualifiedName(),
        };
    }

    @Override
    public Class<UploadedMagazineCovers> getModelClass() {
        return UploadedMagazineCovers.class;
    }

    @Override
    public String getTableName() {
        return "UploadedMagazineCovers";
    }

    @Override
    public String getEscapedTableName() {
        return "`UploadedMagazineCovers`";
    }

    @Override
    public String getTableAlias() {
        return $alias;
    }

    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backticks, so alias u becomes `u`; without an alias the result stays
        // null.
        return $alias != null ? "`" + $alias + "`" : null;
    }

    /**
     * Returns the bare table name even when an alias is set.
     */
    @Override
    public String getSelectFromTableClause() {
        return "`UploadedMagazineCovers`";
    }

    @Override
    public ColumnDef<UploadedMagazineCovers, ?> getPrimaryKey() {
        return id;
    }

    @Override
    public List<ColumnDef<UploadedMagazineCovers, ?>> getColumns() {
        // Builds a new list on each call, in the same order as the insert columns and the cursor
        // reading.
        return Arrays.asList(
                this.bookId,
                this.imageUrl,
                this.awss3key,
                this.releaseDate,
                this.hasCache,
                this.id
        );
    }

    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // `_id` INTEGER PRIMARY KEY makes _id the SQLite rowid, so an insert that omits it gets a
        // new id from SQLite.
        return "CREATE TABLE `UploadedMagazineCovers` (`BOOK_ID` TEXT , `IMAGE_URL` TEXT , `AWSS3KEY` TEXT , `RELEASE_DATE` TEXT , `HAS_CACHE` BOOLEAN , `_id` INTEGER PRIMARY KEY)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        // One index for each column flagged INDEXED except _id, which is already indexed as the
        // primary key.
        return Arrays.asList(
                "CREATE INDEX `index_BOOK_ID_on_UploadedMagazineCovers` ON `UploadedMagazineCovers` (`BOOK_ID`)",
                "CREATE INDEX `index_RELEASE_DATE_on_UploadedMagazineCovers` ON `UploadedMagazineCovers` (`RELEASE_DATE`)"
        );
    }

    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `UploadedMagazineCovers`";
    }

    @Override
    public String getInsertStatement(int $onConflict, boolean $excludeNullColumns) {
        StringBuilder builder = new StringBuilder();
        builder.append("INSERT");
        switch ($onConflict) {
            case 0:
                break;
            case 1:
                builder.append(" OR ROLLBACK");
                break;
            case 2:
                builder.append(" OR ABORT");
                break;
            case 3:
                builder.append(" OR FAIL");
                break;
            case 4:
                builder.append(" OR IGNORE");
                break;
            case 5:
                builder.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + $onConflict);
        }
        // Excluding null columns drops only _id, leaving five placeholders; the other five columns
        // are listed either way.
        if ($excludeNullColumns) {
            builder.append(" INTO `UploadedMagazineCovers` (`BOOK_ID`,`IMAGE_URL`,`AWSS3KEY`,`RELEASE_DATE`,`HAS_CACHE`) VALUES (?,?,?,?,?)");
        } else {
            builder.append(" INTO `UploadedMagazineCovers` (`BOOK_ID`,`IMAGE_URL`,`AWSS3KEY`,`RELEASE_DATE`,`HAS_CACHE`,`_id`) VALUES (?,?,?,?,?,?)");
        }
        return builder.toString();
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn,
                                  final UploadedMagazineCovers model, boolean $excludeNullColumns) {
        // The array length must equal the placeholder count from getInsertStatement with the same
        // flag: 5 without _id, 6 with it.
        int $count = $excludeNullColumns ? 5 : 6;
        Object[] $args = new Object[$count];

        // A null field leaves its slot at the array's default null, so the slot index still
        // matches its column.
        if (model.bookId != null) {
            $args[0] = model.bookId;
        }

        if (model.imageUrl != null) {
            $args[1] = model.imageUrl;
        }

        if (model.awss3key != null) {
            $args[2] = model.awss3key;
        }

        if (model.releaseDate != null) {
            $args[3] = NTimestampAdapter.serialize(model.releaseDate);
        }

        if (model.hasCache != null) {
            // Stores the flag as 1 or 0, the form that getFromCursor and newModelFromCursor read
            // back.
            $args[4] = model.hasCache ? 1 : 0;
        }

        if (!$excludeNullColumns) {
            $args[5] = model.id;
        }

        return $args;
    }

    @Override
    public void bindArgs(OrmaConnection conn,
                         SQLiteStatement $stmt,
                         final UploadedMagazineCovers model,
                         boolean $excludeNullColumns) {
        // Placeholders are numbered from 1 in insert-column order. Nulls are bound explicitly so a
        // reused statement cannot keep a value bound for an earlier model.
        if (model.bookId != null) {
            $stmt.bindString(1, model.bookId);
        } else {
            $stmt.bindNull(1);
        }

        if (model.imageUrl != null) {
            $stmt.bindString(2, model.imageUrl);
        } else {
            $stmt.bindNull(2);
        }

        if (model.awss3key != null) {
            $stmt.bindString(3, model.awss3key);
        } else {
            $stmt.bindNull(3);
        }

        if (model.releaseDate != null) {
            $stmt.bindString(4, NTimestampAdapter.serialize(model.releaseDate));
        } else {
            $stmt.bindNull(4);
        }

        if (model.hasCache != null) {
            $stmt.bindLong(5, model.hasCache ? 1 : 0);
        } else {
            $stmt.bindNull(5);
        }

        // _id is bound only when the statement was built with the _id column and its sixth
        // placeholder.
        if (!$excludeNullColumns) {
            $stmt.bindLong(6, model.id);
        }
    }

    @Override
    public UploadedMagazineCovers newModelFromCursor(OrmaConnection conn, Cursor c, int col) {
        UploadedMagazineCovers m = new UploadedMagazineCovers();
        m.bookId = c.isNull(col) ? null : c.getString(col);
        col++;
        m.imageUrl = c.isNull(col) ? null : c.getString(col);
        col++;
        m.awss3key = c.isNull(col) ? null : c.getString(col);
        col++;
        m.releaseDate = c.isNull(col) ? null : NTimestampAdapter.deserialize(c.getString(col));
        col++;
        m.hasCache = c.isNull(col) ? null : c.getLong(col) != 0;
        col++;
        m.id = c.getLong(col);
        return m;
    }
}
