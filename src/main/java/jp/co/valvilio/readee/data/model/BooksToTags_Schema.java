/*
 * Describes the BooksToTags table to the Orma mapper: its columns, its join to Tag, its DDL, and
 * how a BooksToTags object becomes insert arguments and is rebuilt from a cursor. A shared
 * INSTANCE is registered through Schemas.register. Each ColumnDef knows how to read its field,
 * serialize it for SQL, and parse it from a cursor. The default result column list, the LEFT OUTER
 * JOIN clause and newModelFromCursor all depend on one fixed column layout, so reordering one of
 * them without the others shifts every read.
 */
package jp.co.valvilio.readee.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.AssociationDef;
import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class BooksToTags_Schema implements Schema<BooksToTags> {

    @NonNull
    public static final BooksToTags_Schema INSTANCE = Schemas.register(new BooksToTags_Schema());

    /**
     * Null when the schema is built with a null path; getEscapedTableAlias then returns null as
     * well.
     */
    @Nullable
    private final String $alias;

    @NonNull
    public final ColumnDef<BooksToTags, Long> bookId;

    @NonNull
    public final AssociationDef<BooksToTags, Tag, Tag_Schema> tag;

    @NonNull
    public final ColumnDef<BooksToTags, Timestamp> registerDate;

    @NonNull
    public final ColumnDef<BooksToTags, Long> id;

    /**
     * Built once in the constructor. getDefaultResultColumns hands back this same array object on
     * every call.
     */
    @NonNull
    private final String[] $defaultResultColumns;

    /**
     * Starts a new alias path rooted at "BooksToTags", so the nested Tag_Schema below gets its own
     * path under it.
     */
    public BooksToTags_Schema() {
        this(new Aliases().createPath("BooksToTags"));
    }

    public BooksToTags_Schema(Aliases.ColumnPath path) {
        // path may be null. In that case the table has no alias, and the nested Tag_Schema is also
        // built with a null path.
        $alias = path != null ? path.getAlias() : null;
        // _id is the primary key and is flagged AUTO_VALUE. It is written and read as a plain
        // long, with no conversion.
        id = new ColumnDef<BooksToTags, Long>(this, "_id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
            @Override
            public Long get(@NonNull BooksToTags object) {
                return object.id;
            }

            @Override
            public Long getSerialized(@NonNull BooksToTags object) {
                return object.id;
            }

            @Override
            public Long getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor,
                                      int columnOffset) {
                return cursor.getLong(columnOffset);
            }

        };
        // BOOK_ID is an indexed INTEGER. The Long is written and read back unchanged.
        bookId = new ColumnDef<BooksToTags, Long>(this, "BOOK_ID", Long.class, "INTEGER", ColumnDef.INDEXED) {
            @Override
            public Long get(@NonNull BooksToTags object) {
                return object.bookId;
            }

            @Override
            public Long getSerialized(@NonNull BooksToTags object) {
                return object.bookId;
            }

            @Override
            public Long getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor,
                                      int columnOffset) {
                return cursor.getLong(columnOffset);
            }

        };
        // An association column. TAG_ID stores the Tag's id, while get returns the whole Tag
        // object. The nested Tag_Schema receives the path TAG_ID → Tag, so its joined columns get
        // their own alias.
        tag = new AssociationDef<BooksToTags, Tag, Tag_Schema>(this, "TAG_ID", Tag.class, "INTEGER", ColumnDef.INDEXED, new Tag_Schema(path != null ? path.add("TAG_ID", "Tag") : null)) {
            @Override
            public Tag get(@NonNull BooksToTags object) {
                return object.tag;
            }

            // Serializing writes only the id of the associated Tag, so object.tag must be set
            // before this is called.
            @Override
            public Long getSerialized(@NonNull BooksToTags object) {
                return object.tag.id;
            }

            @Override
            public Tag getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor,
                                     int columnOffset) {
                // The Tag's own columns follow the TAG_ID column in a result row, hence
                // columnOffset + 1. They are read with the shared Tag_Schema.INSTANCE, not with
                // the nested aliased schema.
                return Tag_Schema.INSTANCE.newModelFromCursor(conn, cursor, columnOffset + 1);
            }

        };
        // REGISTER_DATE is stored as TEXT. Writes go through NTimestampAdapter.serialize and reads
        // through deserialize of the string, so both directions depend on the same adapter format.
        registerDate = new ColumnDef<BooksToTags, Timestamp>(this, "REGISTER_DATE", Timestamp.class, "TEXT", ColumnDef.INDEXED) {
            @Override
            public Timestamp get(@NonNull BooksToTags object) {
                return object.registerDate;
            }

            @Override
            public String getSerialized(@NonNull BooksToTags object) {
                return NTimestampAdapter.serialize(object.registerDate);
            }

            @Override
            public Timestamp getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor,
                                           int columnOffset) {
                return NTimestampAdapter.deserialize(cursor.getString(columnOffset));
            }

        };
        // This order fixes the cursor layout that newModelFromCursor relies on: 0 BOOK_ID, 1
        // TAG_ID, 2–6 the joined Tag name, registerDate, updateDate, sortOrder and id, 7
        // REGISTER_DATE, 8 _id.
        $defaultResultColumns = new String[]{bookId.getQualifiedName(), tag.getQualifiedName(), tag.associationSchema.name.getQualifiedName(), tag.associationSchema.registerDate.getQualifiedName(), tag.associationSchema.updateDate.getQualifiedName(), tag.associationSchema.sortOrder.getQualifiedName(), tag.associationSchema.id.getQualifiedName(), registerDate.getQualifiedName(), id.getQualifiedName()};
    }

    @Override
    @NonNull
    public Class<BooksToTags> getModelClass() {
        return BooksToTags.class;
    }

    @Override
    @NonNull
    public String getTableName() {
        return "BooksToTags";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        return "`BooksToTags`";
    }

    @Nullable
    @Override
    public String getTableAlias() {
        return $alias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backticks, so an alias x becomes `x`. A null alias stays null.
        return $alias != null ? '`' + $alias + '`' : null;
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        // The LEFT OUTER JOIN keeps link rows whose TAG_ID matches no Tag row. Those rows come
        // back with NULL in every joined Tag column.
        return "`BooksToTags` AS " + getEscapedTableAlias() + " LEFT OUTER JOIN `Tag` AS " + tag.associationSchema.getEscapedTableAlias() + " ON " + tag.getQualifiedName() + " = " + tag.associationSchema.id.getQualifiedName();
    }

    @Override
    @NonNull
    public ColumnDef<BooksToTags, ?> getPrimaryKey() {
        return id;
    }

    @Override
    @NonNull
    public List<ColumnDef<BooksToTags, ?>> getColumns() {
        // Lists only the four columns of this table, in declaration order. The joined Tag columns
        // appear in the default result columns but not here.
        return Arrays.asList(bookId, tag, registerDate, id);
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @Override
    @NonNull
    public String getCreateTableStatement() {
        // TAG_ID references Tag._id with cascades: when SQLite foreign key enforcement is on,
        // deleting a Tag removes its link rows and changing a Tag's id updates them. Declaring _id
        // as INTEGER PRIMARY KEY makes it the rowid, so SQLite assigns it when an insert omits it.
        return "CREATE TABLE `BooksToTags` (`BOOK_ID` INTEGER NOT NULL, `TAG_ID` INTEGER NOT NULL REFERENCES `Tag`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE, `REGISTER_DATE` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY)";
    }

    @Override
    @NonNull
    public List<String> getCreateIndexStatements() {
        // One index for each non-key column, matching the INDEXED flag set on each of those column
        // definitions.
        return Arrays.asList("CREATE INDEX `index_BOOK_ID_on_BooksToTags` ON `BooksToTags` (`BOOK_ID`)", "CREATE INDEX `index_TAG_ID_on_BooksToTags` ON `BooksToTags` (`TAG_ID`)", "CREATE INDEX `index_REGISTER_DATE_on_BooksToTags` ON `BooksToTags` (`REGISTER_DATE`)");
    }

    @Override
    @NonNull
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `BooksToTags`";
    }

    @Override
    @NonNull
    public String getInsertStatement(int onConflictAlgorithm, boolean withoutAutoId) {
        // Example: CONFLICT_IGNORE with withoutAutoId true yields INSERT OR IGNORE INTO
        // `BooksToTags` (`BOOK_ID`,`TAG_ID`,`REGISTER_DATE`) VALUES (?,?,?).
        StringBuilder q = new StringBuilder("INSERT");
        switch (onConflictAlgorithm) {
            // CONFLICT_NONE adds no OR clause, so SQLite's default conflict handling applies.
            case SQLiteDatabase.CONFLICT_NONE: {
                break;
            }
            case SQLiteDatabase.CONFLICT_ROLLBACK: {
                q.append(" OR ROLLBACK");
                break;
            }
            case SQLiteDatabase.CONFLICT_ABORT: {
                q.append(" OR ABORT");
                break;
            }
            case SQLiteDatabase.CONFLICT_FAIL: {
                q.append(" OR FAIL");
                break;
            }
            case SQLiteDatabase.CONFLICT_IGNORE: {
                q.append(" OR IGNORE");
                break;
            }
            case SQLiteDatabase.CONFLICT_REPLACE: {
                q.append(" OR REPLACE");
                break;
            }
            // Any code outside the six SQLiteDatabase constants is rejected before any SQL text is
            // returned.
            default: {
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
            }
        }
        // withoutAutoId leaves _id out of the insert so SQLite assigns it. Otherwise object.id is
        // written as the key.
        if (withoutAutoId) {
            q.append(" INTO `BooksToTags` (`BOOK_ID`,`TAG_ID`,`REGISTER_DATE`) VALUES (?,?,?)");
        } else {
            q.append(" INTO `BooksToTags` (`BOOK_ID`,`TAG_ID`,`REGISTER_DATE`,`_id`) VALUES (?,?,?,?)");
        }
        return q.toString();
    }

    @Override
    @NonNull
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull BooksToTags object,
                                  boolean withoutAutoId) {
        // The array length matches the placeholder count that getInsertStatement produces for the
        // same flag: 3 without the id, 4 with it.
        Object[] args = new Object[withoutAutoId ? 3 : 4];
        // Each required field is checked in turn, and the first null found throws
        // IllegalArgumentException, in line with the NOT NULL columns in the DDL.
        if (object.bookId != null) {
            args[0] = object.bookId;
        } else {
            throw new IllegalArgumentException("BooksToTags.bookId must not be null, or use @Nullable to declare it as NULL");
        }
        if (object.tag != null) {
            args[1] = object.tag.id;
        } else {
            throw new IllegalArgumentException("BooksToTags.tag must not be null, or use @Nullable to declare it as NULL");
        }
        if (object.registerDate != null) {
            // The timestamp is stored in its serialized text form, the same form the relation and
            // selector use in comparisons.
            args[2] = NTimestampAdapter.serialize(object.registerDate);
        } else {
            throw new IllegalArgumentException("BooksToTags.registerDate must not be null, or use @Nullable to declare it as NULL");
        }
        if (!withoutAutoId) {
            args[3] = object.id;
        }
        return args;
    }

    /**
     * Binds straight onto a compiled statement, using positions 1–4 in the same order as the
     * insert placeholders and convertToArgs.
     */
    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt,
                         @NonNull BooksToTags object, boolean withoutAutoId) {
        stmt.bindLong(1, object.bookId);
        stmt.bindLong(2, object.tag.id);
        stmt.bindString(3, NTimestampAdapter.serialize(object.registerDate));
        if (!withoutAutoId) {
            stmt.bindLong(4, object.id);
        }
    }

    @NonNull
    @Override
    public BooksToTags newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor,
                                          int columnOffset) {
        // Reads in the layout of $defaultResultColumns: bookId at the offset, then the Tag from
        // offset + 2, which skips TAG_ID at offset + 1 because the Tag's id comes from its joined
        // columns. registerDate is read at offset + 7 and id at offset + 8. With columnOffset 0,
        // for example, REGISTER_DATE is column 7.
        BooksToTags object = new BooksToTags();
        object.bookId = cursor.getLong(columnOffset);
        object.tag = Tag_Schema.INSTANCE.newModelFromCursor(conn, cursor, columnOffset + 2);
        object.registerDate = NTimestampAdapter.deserialize(cursor.getString(columnOffset + 7));
        object.id = cursor.getLong(columnOffset + 8);
        return object;
    }

}
