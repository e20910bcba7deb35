/*
 * Describes the BooksToGenres table to Orma: its columns, the join to Genre, the SQL to create,
 * drop and insert into it, and how rows map to and from BooksToGenres objects. The constructor
 * builds the column definitions first and then the default result column list from them. That list
 * gives a query's cursor a fixed layout, which newModelFromCursor reads back by offset. Inserts
 * pair getInsertStatement with convertToArgs or bindArgs, and these must list values in the same
 * column order. A schema can carry a table alias, and the Genre association gets its own nested
 * alias path so joined columns stay distinct.
 */
package jp.co.valvilio.readee.data.model;

public class BooksToGenres_Schema implements com.github.gfx.android.orma.Schema<jp.co.valvilio.readee.data.model.BooksToGenres> {
    /**
     * A singleton instance of {@link jp.co.valvilio.readee.data.model.BooksToGenres_Schema}.  
     */
    public static final jp.co.valvilio.readee.data.model.BooksToGenres_Schema INSTANCE = com.github.gfx.android.orma.internal.Schemas.register(new jp.co.valvilio.readee.data.model.BooksToGenres_Schema());
    /**
     * Primary key column _id, flagged AUTO_VALUE so that an insert with ignoreId leaves the value
     * to SQLite.
     */
    public final com.github.gfx.android.orma.ColumnDef<jp.co.valvilio.readee.data.model.BooksToGenres, Long> id;

    /**
     * BOOK_ID column, held as a boxed Long on the model; the table declares it NOT NULL and
     * convertToArgs rejects a null.
     */
    public final com.github.gfx.android.orma.ColumnDef<jp.co.valvilio.readee.data.model.BooksToGenres, Long> bookId;

    /**
     * GENRE_ID foreign key, exposed on the model as the whole Genre object; its associationSchema
     * describes the joined Genre columns under a nested alias.
     */
    public final com.github.gfx.android.orma.AssociationDef<jp.co.valvilio.readee.data.model.BooksToGenres, jp.co.valvilio.readee.data.model.Genre, jp.co.valvilio.readee.data.model.Genre_Schema> genre;

    /**
     * Qualified column names in the exact order that newModelFromCursor reads them by offset.
     */
    private final java.lang.String[] defaultResultColumns;

    /**
     * The {@code "AS"} alias string when the table aliased, otherwise {@code null}.  
     */
    private final java.lang.String alias;

    /**
     * Default schema whose alias path is rooted at the BooksToGenres table; INSTANCE is built this
     * way.
     */
    public BooksToGenres_Schema() {
        this(new com.github.gfx.android.orma.internal.Aliases().createPath("BooksToGenres"));
    }

    /**
     * A null columnPath gives a schema with no alias, and its Genre schema also has none;
     * otherwise the Genre schema gets the path extended by the GENRE_ID hop.
     */
    public BooksToGenres_Schema(com.github.gfx.android.orma.internal.Aliases.ColumnPath columnPath) {
        alias = columnPath != null ? columnPath.getAlias() : null;
        id = new com.github.gfx.android.orma.ColumnDef<jp.co.valvilio.readee.data.model.BooksToGenres, Long>(this, "_id", long.class, "INTEGER", com.github.gfx.android.orma.ColumnDef.PRIMARY_KEY | com.github.gfx.android.orma.ColumnDef.AUTO_VALUE) {    
            @Override
            public Long get(jp.co.valvilio.readee.data.model.BooksToGenres model) {
                return model.id;
            }
        
            public Long getSerialized(jp.co.valvilio.readee.data.model.BooksToGenres model) {
                return model.id;
            }
        
            public Long getFromCursor(com.github.gfx.android.orma.OrmaConnection conn, android.database.Cursor cursor, int cursorIndex) {
                return cursor.getLong(cursorIndex);
            }
        };
        bookId = new com.github.gfx.android.orma.ColumnDef<jp.co.valvilio.readee.data.model.BooksToGenres, Long>(this, "BOOK_ID", Long.class, "INTEGER", com.github.gfx.android.orma.ColumnDef.INDEXED) {    
            @Override
            public Long get(jp.co.valvilio.readee.data.model.BooksToGenres model) {
                return model.bookId;
            }
        
            public Long getSerialized(jp.co.valvilio.readee.data.model.BooksToGenres model) {
                return model.bookId;
            }
        
            public Long getFromCursor(com.github.gfx.android.orma.OrmaConnection conn, android.database.Cursor cursor, int cursorIndex) {
                return cursor.getLong(cursorIndex);
            }
        };
        genre = new com.github.gfx.android.orma.AssociationDef<jp.co.valvilio.readee.data.model.BooksToGenres, jp.co.valvilio.readee.data.model.Genre, jp.co.valvilio.readee.data.model.Genre_Schema>(this, "GENRE_ID", jp.co.valvilio.readee.data.model.Genre.class, "INTEGER", com.github.gfx.android.orma.ColumnDef.INDEXED, new jp.co.valvilio.readee.data.model.Genre_Schema(columnPath != null ? columnPath.add("GENRE_ID", "Genre") : null)) {    
            @Override
            public jp.co.valvilio.readee.data.model.Genre get(jp.co.valvilio.readee.data.model.BooksToGenres model) {
                return model.genre;
            }
        
            // Stores only the referenced Genre's id in GENRE_ID, so genre must be set on the
            // model.
            public Long getSerialized(jp.co.valvilio.readee.data.model.BooksToGenres model) {
                return model.genre.id;
            }
        
            // Builds the Genre from the columns that follow GENRE_ID, starting one position after
            // cursorIndex.
            public jp.co.valvilio.readee.data.model.Genre getFromCursor(com.github.gfx.android.orma.OrmaConnection conn, android.database.Cursor cursor, int cursorIndex) {
                return jp.co.valvilio.readee.data.model.Genre_Schema.INSTANCE.newModelFromCursor(conn, cursor, cursorIndex + 1);
            }
        
        };
        // Layout counted from 0: BOOK_ID at 0, GENRE_ID at 1, the six Genre columns at 2 to 7, and
        // this table's _id at 8. Reordering this list shifts every offset that newModelFromCursor
        // uses.
        defaultResultColumns = new String[] {
            bookId.getQualifiedName(),
            genre.getQualifiedName(),
            genre.associationSchema.genreId.getQualifiedName(),
            genre.associationSchema.name.getQualifiedName(),
            genre.associationSchema.level.getQualifiedName(),
            genre.associationSchema.parentGenreId.getQualifiedName(),
            genre.associationSchema.isEbook.getQualifiedName(),
            genre.associationSchema.id.getQualifiedName(),
            id.getQualifiedName(), // id will be the last  
        };
    }

    @Override
    public java.lang.Class<jp.co.valvilio.readee.data.model.BooksToGenres> getModelClass() {
        return jp.co.valvilio.readee.data.model.BooksToGenres.class;
    }

    @Override
    public java.lang.String getTableName() {
        return "BooksToGenres";
    }

    @Override
    public java.lang.String getEscapedTableName() {
        return "`BooksToGenres`";
    }

    @Override
    public String getTableAlias() {
        return alias;
    }

    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backticks for use in SQL, or returns null when the schema has no
        // alias.
        return alias != null ? "`" + alias + "`" : null;
    }

    @Override
    public String getSelectFromTableClause() {
        // The left outer join keeps each BooksToGenres row even when no Genre row matches its
        // GENRE_ID; in that case the Genre columns come back NULL.
        return "`BooksToGenres` AS " + getEscapedTableAlias() + " LEFT OUTER JOIN `Genre` AS " + genre.associationSchema.getEscapedTableAlias() + " ON " + genre.getQualifiedName()  + " = " + genre.associationSchema.id.getQualifiedName();
    }

    @Override
    public com.github.gfx.android.orma.ColumnDef<jp.co.valvilio.readee.data.model.BooksToGenres, ?> getPrimaryKey() {
        return id;
    }

    @Override
    public java.util.List<com.github.gfx.android.orma.ColumnDef<jp.co.valvilio.readee.data.model.BooksToGenres, ?>> getColumns() {
        // Same column order as the insert statement: BOOK_ID, GENRE_ID, then _id.
        return java.util.Arrays.asList(
            bookId,
            genre,
            id
        );
    }

    @Override
    public java.lang.String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }
    @Override
    public java.lang.String getCreateTableStatement() {
        // GENRE_ID is declared to cascade updates and deletes from Genre's _id, so with foreign
        // keys enforced, deleting a Genre removes its link rows; BOOK_ID has no such reference.
        return "CREATE TABLE `BooksToGenres` (`BOOK_ID` INTEGER NOT NULL, `GENRE_ID` INTEGER NOT NULL REFERENCES `Genre`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE, `_id` INTEGER PRIMARY KEY)";
    }
    @Override
    public java.util.List<java.lang.String> getCreateIndexStatements() {
        // One index each on BOOK_ID and GENRE_ID, matching the INDEXED flags on both column
        // definitions.
        return java.util.Arrays.asList(
            "CREATE INDEX `index_BOOK_ID_on_BooksToGenres` ON `BooksToGenres` (`BOOK_ID`)",
            "CREATE INDEX `index_GENRE_ID_on_BooksToGenres` ON `BooksToGenres` (`GENRE_ID`)"
        );
    }
    @Override
    public java.lang.String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `BooksToGenres`";
    }
    @Override
    public java.lang.String getInsertStatement(int onConflict, boolean ignoreId) {
        StringBuilder buf = new StringBuilder("INSERT");
        // Maps Android's conflict constants to SQLite's INSERT OR clause; CONFLICT_NONE adds
        // nothing, and any other value throws IllegalArgumentException.
        switch(onConflict) {
          case android.database.sqlite.SQLiteDatabase.CONFLICT_NONE:
            break;
        
          case android.database.sqlite.SQLiteDatabase.CONFLICT_ROLLBACK:
            buf.append(" OR ROLLBACK");
            break;
        
          case android.database.sqlite.SQLiteDatabase.CONFLICT_ABORT:
            buf.append(" OR ABORT");
            break;
        
          case android.database.sqlite.SQLiteDatabase.CONFLICT_FAIL:
            buf.append(" OR FAIL");
            break;
        
          case android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE:
            buf.append(" OR IGNORE");
            break;
        
          case android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE:
            buf.append(" OR REPLACE");
            break;
        
          default:
            throw new java.lang.IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        // With ignoreId the _id column is left out so SQLite assigns the key. Example:
        // CONFLICT_NONE with ignoreId true gives INSERT INTO `BooksToGenres`
        // (`BOOK_ID`,`GENRE_ID`) VALUES (?,?).
        if (ignoreId) {
            buf.append(" INTO `BooksToGenres` (`BOOK_ID`,`GENRE_ID`) VALUES (?,?)");
        } else {
            buf.append(" INTO `BooksToGenres` (`BOOK_ID`,`GENRE_ID`,`_id`) VALUES (?,?,?)");
        }
        return buf.toString();
    }
    @Override
    public java.lang.Object[] convertToArgs(com.github.gfx.android.orma.OrmaConnection conn, jp.co.valvilio.readee.data.model.BooksToGenres model, boolean ignoreId) {
        // The array size follows the same two-or-three placeholder choice as getInsertStatement,
        // with values in the same order.
        Object[] args = new Object[ignoreId ? 2 : 3];
        if (model.bookId == null) throw new java.lang.IllegalArgumentException("BooksToGenres.bookId must not be null, or use @Nullable to declare it as NULL");
        args[0] = model.bookId;
        if (model.genre == null) throw new java.lang.IllegalArgumentException("BooksToGenres.genre must not be null, or use @Nullable to declare it as NULL");        args[1] = model.genre.id;
        if (!ignoreId) {
            args[2] = model.id;
        }
        return args;
    }
    @Override
    public void bindArgs(com.github.gfx.android.orma.OrmaConnection conn, android.database.sqlite.SQLiteStatement stmt, jp.co.valvilio.readee.data.model.BooksToGenres model, boolean ignoreId) {
        // Bind positions are 1-based and follow the insert column order. Unlike convertToArgs
        // there are no null checks here, so bookId and genre must already be set.
        stmt.bindLong(1, model.bookId);
        stmt.bindLong(2, model.genre.id);
        if (!ignoreId) {
            stmt.bindLong(3, model.id);
        }
    }
    @Override
    public jp.co.valvilio.readee.data.model.BooksToGenres newModelFromCursor(com.github.gfx.android.orma.OrmaConnection conn, android.database.Cursor cursor, int cursorIndex) {
        // Offsets assume the cursor follows defaultResultColumns. Example with cursorIndex 0:
        // BOOK_ID is read at 0, the Genre starts at 2 (skipping the raw GENRE_ID at 1), and _id is
        // read at 8.
        jp.co.valvilio.readee.data.model.BooksToGenres model = new jp.co.valvilio.readee.data.model.BooksToGenres();
        model.bookId = cursor.getLong(cursorIndex);
        model.genre = jp.co.valvilio.readee.data.model.Genre_Schema.INSTANCE.newModelFromCursor(conn, cursor, cursorIndex + 2);
        model.id = cursor.getLong(cursorIndex + 8);
        return model;
    }
}
