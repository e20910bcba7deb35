/*
 * Maps rows of the BooksToBookshelfs table, each linking a book id to a BookShelf, between SQLite
 * and model objects. The constructor builds one definition per column plus an association to
 * BookShelf whose nested schema gets its own alias, so every query joins BookShelf and reads its
 * columns in the same row. Writes go through getInsertStatement, then convertToArgs or bindArgs,
 * which fill the placeholders in the same column order. Reads use newModelFromCursor, whose fixed
 * offsets depend on the order of $defaultResultColumns.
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
 * @see com.github.gfx.android.orma.Schema
 */
@SuppressWarnings("unused")
public class BooksToBookshelfs_Schema implements Schema<BooksToBookshelfs> {

    /**
     * Taken from the path given to the constructor; it is null only when that path is null.
     */
    private final java.lang.String $alias;

    public final com.github.gfx.android.orma.ColumnDef<BooksToBookshelfs, java.lang.Long> id;

    public final com.github.gfx.android.orma.ColumnDef<BooksToBookshelfs, java.lang.Long> bookId;

    /**
     * Stored as the BOOKSHELF_ID integer holding the shelf's id; the nested BookShelf_Schema is
     * built from the path extended with "BOOKSHELF_ID", so the joined table gets an alias distinct
     * from this one.
     */
    public final com.github.gfx.android.orma.AssociationDef<BooksToBookshelfs, jp.co.valvilio.readee.data.model.BookShelf, jp.co.valvilio.readee.data.model.BookShelf_Schema> bookShelf;

    public final com.github.gfx.android.orma.ColumnDef<BooksToBookshelfs, java.lang.Long> sortOrder;


    /**
     * The order here fixes the cursor positions read in newModelFromCursor, so adding, removing or
     * reordering an entry means changing those offsets too.
     */
    private final String[] $defaultResultColumns;

    public BooksToBookshelfs_Schema() {
        // The shared INSTANCE is built through this constructor, so its alias comes from a fresh
        // Aliases path rooted at the table name.
        this(new Aliases().createPath("BooksToBookshelfs"));
    }

    public BooksToBookshelfs_Schema(Aliases.ColumnPath path) {
        $alias = path != null ? path.getAlias() : null;

        // Flagged as an auto-valued primary key, so an insert may leave it out and let SQLite
        // assign it.
        id = new ColumnDef<BooksToBookshelfs, java.lang.Long>(this, "_id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {

            @Override
            public java.lang.Long get(BooksToBookshelfs object) {
                return object.id;
            }

            @Override
            public java.lang.Long getSerialized(BooksToBookshelfs object) {
                return object.id;
            }

            @Override
            public java.lang.Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.getLong(columnIndex);
            }
        };

        // Indexed and not nullable; the create statement declares it NOT NULL and convertToArgs
        // rejects a null value.
        bookId = new ColumnDef<BooksToBookshelfs, java.lang.Long>(this, "BOOK_ID", java.lang.Long.class, "INTEGER", ColumnDef.INDEXED) {

            @Override
            public java.lang.Long get(BooksToBookshelfs object) {
                return object.bookId;
            }

            @Override
            public java.lang.Long getSerialized(BooksToBookshelfs object) {
                return object.bookId;
            }

            @Override
            public java.lang.Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.getLong(columnIndex);
            }
        };

        bookShelf = new AssociationDef<BooksToBookshelfs, jp.co.valvilio.readee.data.model.BookShelf, jp.co.valvilio.readee.data.model.BookShelf_Schema>(this, "BOOKSHELF_ID", jp.co.valvilio.readee.data.model.BookShelf.class, "INTEGER", ColumnDef.INDEXED, new jp.co.valvilio.readee.data.model.BookShelf_Schema(path != null ? path.add("BOOKSHELF_ID", "BookShelf") : null)) {
            @Override
            public jp.co.valvilio.readee.data.model.BookShelf get(BooksToBookshelfs object) {
                return object.bookShelf;
            }

            @Override
            public java.lang.Long getSerialized(BooksToBookshelfs object) {
                // The value written to BOOKSHELF_ID is the shelf's id, not the object itself.
                return object.bookShelf.id;
            }

            @Override
            public jp.co.valvilio.readee.data.model.BookShelf getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                // The joined BookShelf columns start right after the foreign-key column, hence
                // columnIndex + 1; in the default layout the key sits at 1 and the shelf columns
                // start at 2.
                return jp.co.valvilio.readee.data.model.BookShelf_Schema.INSTANCE.newModelFromCursor(conn, cursor, columnIndex + 1);
            }
        };

        sortOrder = new ColumnDef<BooksToBookshelfs, java.lang.Long>(this, "SORT_ORDER", java.lang.Long.class, "INTEGER", ColumnDef.NULLABLE) {

            @Override
            public java.lang.Long get(BooksToBookshelfs object) {
                return object.sortOrder;
            }

            @Override
            public java.lang.Long getSerialized(BooksToBookshelfs object) {
                return object.sortOrder;
            }

            @Override
            public java.lang.Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                // The isNull check makes a stored NULL come back as null rather than as a number
                // from getLong.
                return cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex);
            }
        };


        // Worked positions: bookId at 0, the BOOKSHELF_ID key at 1, the 17 BookShelf columns at 2
        // through 18, sortOrder at 19 and id at 20, giving 21 columns in all.
        $defaultResultColumns = new String[]{
                bookId.getQualifiedName(),
                bookShelf.getQualifiedName(),
                bookShelf.associationSchema.shelfId.getQualifiedName(),
                bookShelf.associationSchema.shelfId2.getQualifiedName(),
                bookShelf.associationSchema.serverId.getQualifiedName(),
                bookShelf.associationSchema.isDefault.getQualifiedName(),
                bookShelf.associationSchema.name.getQualifiedName(),
                bookShelf.associationSchema.registerDate.getQualifiedName(),
                bookShelf.associationSchema.updateDate.getQualifiedName(),
                bookShelf.associationSchema.sortOrder.getQualifiedName(),
                bookShelf.associationSchema.shelfLevel.getQualifiedName(),
                bookShelf.associationSchema.shelfParent.getQualifiedName(),
                bookShelf.associationSchema.importOrgId.getQualifiedName(),
                bookShelf.associationSchema.conditionsCheck.getQualifiedName(),
                bookShelf.associationSchema.orderUpdateTime.getQualifiedName(),
                bookShelf.associationSchema.shareFlag.getQualifiedName(),
                bookShelf.associationSchema.bookshelfMemo.getQualifiedName(),
                bookShelf.associationSchema.isFolded.getQualifiedName(),
                bookShelf.associationSchema.id.getQualifiedName(),
                sortOrder.getQualifiedName(),
                id.getQualifiedName(),
        };

    }

    @Override
    public Class<BooksToBookshelfs> getModelClass() {
        return BooksToBookshelfs.class;
    }

    @Override
    public String getTableName() {
        return "BooksToBookshelfs";
    }

    @Override
    public String getEscapedTableName() {
        return "`BooksToBookshelfs`";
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
        // The LEFT OUTER JOIN on BOOKSHELF_ID = BookShelf._id supplies the shelf columns listed in
        // $defaultResultColumns for every row.
        return "`BooksToBookshelfs` AS " + getEscapedTableAlias() + " LEFT OUTER JOIN `BookShelf` AS " + bookShelf.associationSchema.getEscapedTableAlias() + " ON " + bookShelf.getQualifiedName() + " = " + bookShelf.associationSchema.id.getQualifiedName();
    }

    @Override
    public ColumnDef<BooksToBookshelfs, ?> getPrimaryKey() {
        return id;
    }

    @Override
    public List<ColumnDef<BooksToBookshelfs, ?>> getColumns() {
        // Same order as the insert column list: BOOK_ID, BOOKSHELF_ID, SORT_ORDER, then _id.
        return Arrays.<ColumnDef<BooksToBookshelfs, ?>>asList(bookId, bookShelf, sortOrder, id);
    }

    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // ON DELETE CASCADE means deleting a BookShelf row also deletes its link rows, and ON
        // UPDATE CASCADE carries a changed shelf _id over to BOOKSHELF_ID.
        return "CREATE TABLE `BooksToBookshelfs` (`BOOK_ID` INTEGER NOT NULL, `BOOKSHELF_ID` INTEGER NOT NULL REFERENCES `BookShelf`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE, `SORT_ORDER` INTEGER , `_id` INTEGER PRIMARY KEY)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        return Arrays.asList("CREATE INDEX `index_BOOK_ID_on_BooksToBookshelfs` ON `BooksToBookshelfs` (`BOOK_ID`)", "CREATE INDEX `index_BOOKSHELF_ID_on_BooksToBookshelfs` ON `BooksToBookshelfs` (`BOOKSHELF_ID`)");
    }

    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `BooksToBookshelfs`";
    }

    @Override
    public String getInsertStatement(int onConflictAlgorithm, boolean insertDefaultValues) {
        final StringBuilder qb = new StringBuilder();
        qb.append("INSERT");
        // Codes 0 to 5 pick the conflict clause and any other value throws; for example, 4 yields
        // "INSERT OR IGNORE INTO `BooksToBookshelfs` ...".
        switch (onConflictAlgorithm) {
            case 0:
                break;
            case 1:
                qb.append(" OR ROLLBACK");
                break;
            case 2:
                qb.append(" OR ABORT");
                break;
            case 3:
                qb.append(" OR FAIL");
                break;
            case 4:
                qb.append(" OR IGNORE");
                break;
            case 5:
                qb.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
        }
        // When true, _id is left out so SQLite assigns it and only three placeholders appear; when
        // false, the caller's id is written as the fourth.
        if (insertDefaultValues) {
            qb.append(" INTO `BooksToBookshelfs` (`BOOK_ID`,`BOOKSHELF_ID`,`SORT_ORDER`) VALUES (?,?,?)");
        } else {
            qb.append(" INTO `BooksToBookshelfs` (`BOOK_ID`,`BOOKSHELF_ID`,`SORT_ORDER`,`_id`) VALUES (?,?,?,?)");
        }
        return qb.toString();
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, BooksToBookshelfs object, boolean insertDefaultValues) {
        // The array length matches the placeholder count chosen by getInsertStatement for the same
        // flag.
        Object[] args = new Object[insertDefaultValues ? 3 : 4];
        if (object.bookId == null)
            throw new IllegalArgumentException("BooksToBookshelfs.bookId must not be null, or use @Nullable to declare it as NULL");
        args[0] = object.bookId;
        if (object.bookShelf == null)
            throw new IllegalArgumentException("BooksToBookshelfs.bookShelf must not be null, or use @Nullable to declare it as NULL");
        args[1] = object.bookShelf.id;
        // Without a sortOrder the slot keeps its default null, which binds as SQL NULL.
        if (object.sortOrder != null)
            args[2] = object.sortOrder;
        if (!insertDefaultValues)
            args[3] = object.id;
        return args;
    }

    @Override
    public void bindArgs(OrmaConnection conn, SQLiteStatement stmt, BooksToBookshelfs object, boolean insertDefaultValues) {
        // Parameters are 1-based and follow the insert column order; bookId and bookShelf.id are
        // unboxed here without checks, so a null in either raises NullPointerException instead of
        // the IllegalArgumentException thrown by convertToArgs.
        stmt.bindLong(1, object.bookId);
        stmt.bindLong(2, object.bookShelf.id);
        if (object.sortOrder != null)
            stmt.bindLong(3, object.sortOrder);
        else
            stmt.bindNull(3);
        // The fourth parameter exists only in the statement built with insertDefaultValues false,
        // so both calls must pass the same flag.
        if (!insertDefaultValues)
            stmt.bindLong(4, object.id);
    }

    @Override
    public BooksToBookshelfs newModelFromCursor(OrmaConnection conn, Cursor cursor, int _columnIndexOffset) {
        // Offsets are relative to _columnIndexOffset; with offset 0, bookId comes from 0, the
        // shelf from 2 onward, sortOrder from 19 and id from 20, skipping the key at 1.
        BooksToBookshelfs object = new BooksToBookshelfs();
        object.bookId = cursor.getLong(_columnIndexOffset + 0);
        object.bookShelf = jp.co.valvilio.readee.data.model.BookShelf_Schema.INSTANCE.newModelFromCursor(conn, cursor, _columnIndexOffset + 2);
        object.sortOrder = cursor.isNull(_columnIndexOffset + 19) ? null : cursor.getLong(_columnIndexOffset + 19);
        object.id = cursor.getLong(_columnIndexOffset + 20);
        return object;
    }


    /**
     * Other schemas reach this one through this registered instance, just as the shelf is read
     * here through BookShelf_Schema.INSTANCE.
     */
    public static final BooksToBookshelfs_Schema INSTANCE = Schemas.register(new BooksToBookshelfs_Schema());
}
