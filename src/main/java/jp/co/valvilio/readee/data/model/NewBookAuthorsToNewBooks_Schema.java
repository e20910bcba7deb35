/*
 * Describes the SQLite table that links NewBookAuthor rows to book ids for the Orma mapper. It
 * holds the column definitions, the table and index DDL, the insert SQL, and the conversions
 * between a NewBookAuthorsToNewBooks model, statement arguments and cursor rows. Reads always join
 * the author table, so one result row carries this table's columns plus the author's. The cursor
 * positions used in newModelFromCursor therefore depend on the order fixed in
 * $defaultResultColumns. Inserts pair getInsertStatement with convertToArgs or bindArgs, which
 * fill the placeholders in the order of that statement's column list.
 */
package jp.co.valvilio.readee.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.AssociationDef;
import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

public class NewBookAuthorsToNewBooks_Schema implements Schema<NewBookAuthorsToNewBooks> {


    /**
     * Shared instance built with the default alias path and passed through Schemas.register;
     * newModelFromCursor uses NewBookAuthor_Schema.INSTANCE in the same way to build authors.
     */
    public static final NewBookAuthorsToNewBooks_Schema INSTANCE = Schemas.register(new NewBookAuthorsToNewBooks_Schema());

    public final ColumnDef<NewBookAuthorsToNewBooks, Long> id;

    public final AssociationDef<NewBookAuthorsToNewBooks, NewBookAuthor, NewBookAuthor_Schema> newBookAuthor;

    public final ColumnDef<NewBookAuthorsToNewBooks, Long> newBookId;

    /**
     * Alias this table gets in joined SQL; it is null only when the constructor receives a null
     * path.
     */
    private final String $alias;

    /**
     * Column list for SELECT, built once in the constructor; its order sets the cursor indexes
     * read in newModelFromCursor.
     */
    private final String[] $defaultResultColumns;

    public NewBookAuthorsToNewBooks_Schema() {
        // Gives this table its own alias path, so the joined author table can be given a separate
        // child alias in the other constructor.
        this(new Aliases().createPath("NewBookAuthorsToNewBooks"));
    }

    public NewBookAuthorsToNewBooks_Schema(@Nullable Aliases.ColumnPath $columnPath) {
        $alias = $columnPath != null ? $columnPath.getAlias() : null;

        // Primary key flagged AUTO_VALUE: when a row is inserted without the id, SQLite assigns
        // it.
        id = new ColumnDef<NewBookAuthorsToNewBooks, Long>(this,
                "_id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
            @NonNull
            @Override
            public Long get(@NonNull NewBookAuthorsToNewBooks model) {
                return model.id;
            }

            @Override
            public Long getSerialized(NewBookAuthorsToNewBooks model) {
                return model.id;
            }

            @Nullable
            @Override
            public Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.getLong(columnIndex);
            }
        };
        // The column stores the author's id, and the nested author schema gets a child alias path
        // so the author table can be joined under its own alias.
        this.newBookAuthor = new AssociationDef<NewBookAuthorsToNewBooks, NewBookAuthor, NewBookAuthor_Schema>(this,
                "NEW_BOOK_AUTHOR_ID", NewBookAuthor.class, "INTEGER", ColumnDef.INDEXED, new NewBookAuthor_Schema($columnPath != null ? $columnPath.add("NEW_BOOK_AUTHOR_ID", "NewBookAuthor") : null)) {
            @NonNull
            @Override
            public NewBookAuthor get(@NonNull NewBookAuthorsToNewBooks model) {
                return model.newBookAuthor;
            }

            @Nullable
            @Override
            public Long getSerialized(NewBookAuthorsToNewBooks model) {
                // Only the author's id is written to this table's column; the rest of the author
                // stays in its own table.
                return model.newBookAuthor.id;
            }

            @Nullable
            @Override
            public NewBookAuthor getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                // The author's columns start one position after the foreign key column in
                // $defaultResultColumns, so reading begins at columnIndex + 1.
                return NewBookAuthor_Schema.INSTANCE.newModelFromCursor(conn, cursor, columnIndex + 1);
            }
        };
        this.newBookId = new ColumnDef<NewBookAuthorsToNewBooks, Long>(this,
                "NEW_BOOK_ID", Long.class, "INTEGER", ColumnDef.INDEXED) {
            @Nullable
            @Override
            public Long get(@NonNull NewBookAuthorsToNewBooks model) {
                return model.newBookId;
            }

            @Override
            public Long getSerialized(NewBookAuthorsToNewBooks model) {
                return model.newBookId;
            }

            @Nullable
            @Override
            public Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.getLong(columnIndex);
            }
        };

        // Order matters: index 0 is the link's author id, 1 to 5 are the joined author's name,
        // registerDate, updateDate, normalizeName and id, 6 is the book id and 7 is this row's
        // _id.
        $defaultResultColumns = new String[]{
                this.newBookAuthor.getQualifiedName(), this.newBookAuthor.associationSchema.name.getQualifiedName(),
                this.newBookAuthor.associationSchema.registerDate.getQualifiedName(), this.newBookAuthor.associationSchema.updateDate.getQualifiedName(),
                this.newBookAuthor.associationSchema.normalizeName.getQualifiedName(), this.newBookAuthor.associationSchema.id.getQualifiedName(),
                this.newBookId.getQualifiedName(), this.id.getQualifiedName()};
    }

    @NonNull
    @Override
    public Class<NewBookAuthorsToNewBooks> getModelClass() {
        return NewBookAuthorsToNewBooks.class;
    }

    @NonNull
    @Override
    public String getTableName() {
        return "NewBookAuthorsToNewBooks";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        return "`NewBookAuthorsToNewBooks`";
    }

    @Nullable
    @Override
    public String getTableAlias() {
        return $alias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        return $alias != null ? ("`" + $alias + "`") : null;
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        // LEFT OUTER JOIN keeps a link row even when no author matches its NEW_BOOK_AUTHOR_ID; the
        // ON clause uses the qualified names, so both tables' aliases appear in it.
        return "`NewBookAuthorsToNewBooks` AS " + getEscapedTableAlias() + " LEFT OUTER JOIN `NewBookAuthor` AS " + this.newBookAuthor.associationSchema.getEscapedTableAlias() + " ON " + this.newBookAuthor.getQualifiedName() + " = " + this.newBookAuthor.associationSchema.id.getQualifiedName();
    }

    @NonNull
    @Override
    public ColumnDef<NewBookAuthorsToNewBooks, ?> getPrimaryKey() {
        return this.id;
    }

    @NonNull
    @Override
    public List<ColumnDef<NewBookAuthorsToNewBooks, ?>> getColumns() {
        // Same order as the insert column list: author id, book id, then _id.
        return Arrays.asList(newBookAuthor, newBookId, id);
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        // Both link values are NOT NULL. The author reference declares ON UPDATE and ON DELETE
        // CASCADE, so changing or deleting an author's _id updates or deletes its link rows.
        // NEW_BOOK_ID carries no reference constraint in this statement.
        return "CREATE TABLE `NewBookAuthorsToNewBooks` (`NEW_BOOK_AUTHOR_ID` INTEGER NOT NULL REFERENCES `NewBookAuthor`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE, `NEW_BOOK_ID` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY)";
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        return Arrays.asList("CREATE INDEX `index_NEW_BOOK_AUTHOR_ID_on_NewBookAuthorsToNewBooks` ON `NewBookAuthorsToNewBooks` (`NEW_BOOK_AUTHOR_ID`)", "CREATE INDEX `index_NEW_BOOK_ID_on_NewBookAuthorsToNewBooks` ON `NewBookAuthorsToNewBooks` (`NEW_BOOK_ID`)");
    }

    @NonNull
    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `NewBookAuthorsToNewBooks`";
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflict, boolean withoutRowId) {
        StringBuilder $sql = new StringBuilder("INSERT");
        // Maps the conflict mode to SQLite's INSERT OR clause; NONE adds nothing, and any value
        // outside the listed modes throws IllegalArgumentException.
        switch (onConflict) {
            case OnConflict.NONE:
                break;
            case OnConflict.ROLLBACK:
                $sql.append(" OR ROLLBACK");
                break;
            case OnConflict.ABORT:
                $sql.append(" OR ABORT");
                break;
            case OnConflict.FAIL:
                $sql.append(" OR FAIL");
                break;
            case OnConflict.IGNORE:
                $sql.append(" OR IGNORE");
                break;
            case OnConflict.REPLACE:
                $sql.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        // With withoutRowId the _id column is left out so SQLite assigns it; the placeholder
        // count, 2 or 3, must match what convertToArgs or bindArgs supply for the same flag.
        if (withoutRowId) {
            $sql.append(" INTO `NewBookAuthorsToNewBooks` (`NEW_BOOK_AUTHOR_ID`,`NEW_BOOK_ID`) VALUES (?,?)");
        } else {
            $sql.append(" INTO `NewBookAuthorsToNewBooks` (`NEW_BOOK_AUTHOR_ID`,`NEW_BOOK_ID`,`_id`) VALUES (?,?,?)");
        }
        return $sql.toString();
    }

    @NonNull
    @Override
    public Object[] convertToArgs(OrmaConnection conn, NewBookAuthorsToNewBooks model, boolean withoutId) {
        // Two slots without the id and three with it, in the placeholder order of
        // getInsertStatement.
        Object[] $args = new Object[withoutId ? 2 : 3];
        // Both required fields are checked here and reported by name before any SQL runs.
        if (model.newBookAuthor == null) {
            throw new IllegalArgumentException("NewBookAuthorsToNewBooks.newBookAuthor must not be null, or use @Nullable to declare it as NULL");
        } else {
            $args[0] = model.newBookAuthor.id;
        }

        if (model.newBookId == null) {
            throw new IllegalArgumentException("NewBookAuthorsToNewBooks.newBookId must not be null, or use @Nullable to declare it as NULL");
        } else {
            $args[1] = model.newBookId;
        }

        if (!withoutId) {
            $args[2] = model.id;
        }
        return $args;
    }

    @Override
    public void bindArgs(OrmaConnection conn, @NonNull SQLiteStatement $stmt, @NonNull NewBookAuthorsToNewBooks model, boolean withoutId) {
        // Binds by position in the insert column order; the author's id and newBookId are unboxed
        // to long here, so both must be set before this is called.
        $stmt.bindLong(1, model.newBookAuthor.id);
        $stmt.bindLong(2, model.newBookId);

        if (!withoutId) {
            $stmt.bindLong(3, model.id);
        }
    }

    @NonNull
    @Override
    public NewBookAuthorsToNewBooks newModelFromCursor(OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        // JoinedQuery: true
        int $index = 0;

        // Worked through with offset 0: the author is read from index 1 onward, newBookId from 6
        // and id from 7, matching $defaultResultColumns. A non-zero offset shifts all three reads
        // when this table's columns do not start the row.
        NewBookAuthorsToNewBooks $model = new NewBookAuthorsToNewBooks();
        $model.newBookAuthor = NewBookAuthor_Schema.INSTANCE.newModelFromCursor(conn, cursor, $index + offset + 1);
        $model.newBookId = cursor.getLong($index + offset + 6);
        $model.id = cursor.getLong($index + offset + 7);
        return $model;
    }
}
