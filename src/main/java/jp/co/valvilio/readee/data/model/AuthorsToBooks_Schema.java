/*
 * Describes the AuthorsToBooks table to the Orma library. This covers column metadata, table and
 * index DDL, INSERT text, and the mapping between AuthorsToBooks objects and SQLite rows. Each row
 * links one Author, held as a full object but stored as its id in AUTHOR_ID, to a book identified
 * only by a plain BOOK_ID number. Reads join the Author table through getSelectFromTableClause and
 * fetch columns in the order of defaultResultColumns, which newModelFromCursor must mirror offset
 * by offset. Writes combine getInsertStatement with convertToArgs or bindArgs, whose argument
 * order must match the column list in the INSERT text.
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

import static android.database.sqlite.SQLiteDatabase.CONFLICT_ABORT;
import static android.database.sqlite.SQLiteDatabase.CONFLICT_FAIL;
import static android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE;
import static android.database.sqlite.SQLiteDatabase.CONFLICT_NONE;
import static android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE;
import static android.database.sqlite.SQLiteDatabase.CONFLICT_ROLLBACK;

public class AuthorsToBooks_Schema implements Schema<AuthorsToBooks> {

    /**
     * Single shared schema built with the default alias path; the object returned by
     * Schemas.register is what gets stored.
     */
    public static final AuthorsToBooks_Schema INSTANCE = Schemas.register(new AuthorsToBooks_Schema());

    public final ColumnDef<AuthorsToBooks, Long> id;

    public final AssociationDef<AuthorsToBooks, Author, Author_Schema> author;

    public final ColumnDef<AuthorsToBooks, Long> bookId;

    /**
     * Table alias used in generated SQL; it is null when the constructor got a null column path,
     * and getEscapedTableAlias then returns null too.
     */
    private final String alias;

    private final String[] defaultResultColumns;

    /**
     * Starts a fresh alias path rooted at this table, so the joined Author table gets an alias
     * derived from it.
     */
    public AuthorsToBooks_Schema() {
        this(new Aliases().createPath("AuthorsToBooks"));
    }

    public AuthorsToBooks_Schema(Aliases.ColumnPath columnPath) {
        alias = columnPath != null ? columnPath.getAlias() : null;

        // Primary key flagged AUTO_VALUE so inserts may omit it and let SQLite assign it; as a
        // primitive long, an unsaved model reads as 0.
        id = new ColumnDef<AuthorsToBooks, Long>(this, "_id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
            @Override
            public Long get(AuthorsToBooks model) {
                return model.id;
            }

            @Override
            public Long getSerialized(AuthorsToBooks model) {
                return model.id;
            }

            @Override
            public Long getFromCursor(OrmaConnection conn, Cursor c, int index) {
                return c.getLong(index);
            }
        };

        // The nested Author_Schema gets a child path under AUTHOR_ID, giving the joined Author
        // table its own alias; with a null path it gets none either.
        author = new AssociationDef<AuthorsToBooks, Author, jp.co.valvilio.readee.data.model.Author_Schema>(this, "AUTHOR_ID", Author.class, "INTEGER", ColumnDef.INDEXED, new Author_Schema(columnPath != null ? columnPath.add("AUTHOR_ID", "Author") : null)) {
            @Override
            public Author get(AuthorsToBooks model) {
                return model.author;
            }

            @Override
            public Long getSerialized(AuthorsToBooks model) {
                // The stored value is the author's id, not the object, so a null author throws
                // NullPointerException here.
                return model.author.id;
            }

            @Override
            public Author getFromCursor(OrmaConnection conn, Cursor c, int startingIndex) {
                // Reads the joined Author one column past startingIndex, skipping the AUTHOR_ID
                // column that sits first in defaultResultColumns.
                return Author_Schema.INSTANCE.newModelFromCursor(conn, c, startingIndex + 1);
            }
        };

        // Boxed Long with no foreign key, although the CREATE TABLE text still declares it NOT
        // NULL.
        bookId = new ColumnDef<AuthorsToBooks, Long>(this, "BOOK_ID", Long.class, "INTEGER", ColumnDef.INDEXED) {
            @Override
            public Long get(AuthorsToBooks model) {
                return model.bookId;
            }

            @Override
            public Long getSerialized(AuthorsToBooks model) {
                return model.bookId;
            }

            @Override
            public Long getFromCursor(OrmaConnection conn, Cursor c, int index) {
                return c.getLong(index);
            }
        };

        // This order fixes cursor positions: 0 is AUTHOR_ID, 1 to 6 are the joined Author columns,
        // 7 is BOOK_ID and 8 is _id. Adding or reordering entries needs matching changes to the
        // offsets in newModelFromCursor.
        defaultResultColumns = new String[]{
                author.getQualifiedName(),
                author.associationSchema.name.getQualifiedName(),
                author.associationSchema.nameKana.getQualifiedName(),
                author.associationSchema.registerDate.getQualifiedName(),
                author.associationSchema.updateDate.getQualifiedName(),
                author.associationSchema.normalizeName.getQualifiedName(),
                author.associationSchema.id.getQualifiedName(),
                bookId.getQualifiedName(),
                id.getQualifiedName(),
        };
    }

    @Override
    public Class<AuthorsToBooks> getModelClass() {
        return AuthorsToBooks.class;
    }

    @Override
    public String getTableName() {
        return "AuthorsToBooks";
    }

    @Override
    public String getEscapedTableName() {
        return "`AuthorsToBooks`";
    }

    @Override
    public String getTableAlias() {
        return alias;
    }

    @Override
    public String getEscapedTableAlias() {
        return alias != null ? "`" + alias + "`" : null;
    }

    @Override
    public String getSelectFromTableClause() {
        // A LEFT OUTER JOIN keeps link rows even when no Author matches, and their Author columns
        // then come back NULL. The join condition compares AUTHOR_ID with Author's id, using both
        // aliases.
        return "`AuthorsToBooks` AS " + getEscapedTableAlias() + " LEFT OUTER JOIN `Author` AS " + author.associationSchema.getEscapedTableAlias() + " ON " + author.getQualifiedName() + " = " + author.associationSchema.id.getQualifiedName();
    }

    @Override
    public ColumnDef<AuthorsToBooks, ?> getPrimaryKey() {
        return id;
    }

    @Override
    public List<ColumnDef<AuthorsToBooks, ?>> getColumns() {
        // The order author, bookId, id matches the column order in getInsertStatement and the
        // argument order of convertToArgs and bindArgs.
        return Arrays.asList(
                author,
                bookId,
                id
        );
    }

    @Override
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // AUTHOR_ID cascades on update and delete, so when SQLite foreign key enforcement is on,
        // deleting an Author removes its link rows; BOOK_ID has no such constraint.
        return
                "CREATE TABLE `AuthorsToBooks` (" +
                        "`AUTHOR_ID` INTEGER NOT NULL REFERENCES `Author`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE, " +
                        "`BOOK_ID` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY" +
                        ")";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        return Arrays.asList(
                "CREATE INDEX `index_AUTHOR_ID_on_AuthorsToBooks` ON `AuthorsToBooks` (`AUTHOR_ID`)",
                "CREATE INDEX `index_BOOK_ID_on_AuthorsToBooks` ON `AuthorsToBooks` (`BOOK_ID`)"
        );
    }

    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `AuthorsToBooks`";
    }

    @Override
    public String getInsertStatement(int conflictAlgorithm, boolean excludeAutoIncremented) {
        StringBuilder sb = new StringBuilder("INSERT");

        // Maps Android's CONFLICT_* constants to SQLite's OR clause; any other value throws
        // IllegalArgumentException.
        switch (conflictAlgorithm) {
            case CONFLICT_NONE:
                // no need to add anything
                break;
            case CONFLICT_ROLLBACK:
                sb.append(" OR ROLLBACK");
                break;
            case CONFLICT_ABORT:
                sb.append(" OR ABORT");
                break;
            case CONFLICT_FAIL:
                sb.append(" OR FAIL");
                break;
            case CONFLICT_IGNORE:
                sb.append(" OR IGNORE");
                break;
            case CONFLICT_REPLACE:
                sb.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + conflictAlgorithm);
        }

        // With excludeAutoIncremented, the _id column and its placeholder are dropped so SQLite
        // assigns the key. For example, CONFLICT_IGNORE with true yields INSERT OR IGNORE INTO
        // `AuthorsToBooks` (`AUTHOR_ID`,`BOOK_ID`) VALUES (?,?).
        if (excludeAutoIncremented) {
            sb.append(" INTO `AuthorsToBooks` (`AUTHOR_ID`,`BOOK_ID`) VALUES (?,?)");
        } else {
            sb.append(" INTO `AuthorsToBooks` (`AUTHOR_ID`,`BOOK_ID`,`_id`) VALUES (?,?,?)");
        }

        return sb.toString();
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, AuthorsToBooks model, boolean excludeAutoIncremented) {
        // The array length follows excludeAutoIncremented (2 without _id, 3 with it), matching the
        // placeholder count getInsertStatement produces for the same flag.
        Object[] result = new Object[excludeAutoIncremented ? 2 : 3];
        // Required values are checked before use, so a missing one gives a descriptive
        // IllegalArgumentException rather than a NullPointerException.
        if (model.author == null) {
            throw new IllegalArgumentException("AuthorsToBooks.author must not be null, or use @Nullable to declare it as NULL");
        }
        result[0] = model.author.id;
        if (model.bookId == null) {
            throw new IllegalArgumentException("AuthorsToBooks.bookId must not be null, or use @Nullable to declare it as NULL");
        }
        result[1] = model.bookId;
        if (!excludeAutoIncremented) {
            result[2] = model.id;
        }
        return result;
    }

    @Override
    public void bindArgs(OrmaConnection conn, SQLiteStatement stmt, AuthorsToBooks model, boolean excludeAutoIncremented) {
        // Indexes are 1-based and follow the INSERT placeholders. Unlike convertToArgs there are
        // no null checks, so a null author or bookId surfaces as a NullPointerException.
        stmt.bindLong(1, model.author.id);
        stmt.bindLong(2, model.bookId);
        if (!excludeAutoIncremented) {
            stmt.bindLong(3, model.id);
        }
    }

    @Override
    public AuthorsToBooks newModelFromCursor(OrmaConnection conn, Cursor cursor, int startingIndex) {
        AuthorsToBooks model = new AuthorsToBooks();
        // With startingIndex 0, the Author comes from columns 1 to 6, BOOK_ID from 7 and _id from
        // 8, matching defaultResultColumns. Column 0 (AUTHOR_ID) is not read directly.
        model.author = Author_Schema.INSTANCE.newModelFromCursor(conn, cursor, startingIndex + 1);
        model.bookId = bookId.getFromCursor(conn, cursor, startingIndex + 7);
        model.id = id.getFromCursor(conn, cursor, startingIndex + 8);
        return model;
    }
}
