/*
 * Maps BookReadNotes objects onto the BookReadNotes SQLite table for the Orma library. It holds
 * one ColumnDef for each stored field, an AssociationDef that links each note to its Book, and the
 * SQL text for create, drop, insert and select. Reads go through getSelectFromTableClause, which
 * left-joins Book and Publisher, and getDefaultResultColumns, whose 63-column order
 * newModelFromCursor relies on by fixed offsets. Writes pair getInsertStatement with convertToArgs
 * or bindArgs, and both must list values in the same order as the statement's column list.
 * Timestamps are stored as TEXT through NTimestampAdapter.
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

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

public class BookReadNotes_Schema implements Schema<BookReadNotes> {

    /**
     * Shared instance built with the default alias path rooted at BookReadNotes. When this schema
     * reads nested Book rows, it uses Book_Schema.INSTANCE the same way rather than its own
     * associationSchema.
     */
    public static final BookReadNotes_Schema INSTANCE = Schemas.register(new BookReadNotes_Schema());

    /**
     * Table alias taken from the column path, or null when the schema is built without one.
     * getEscapedTableAlias wraps it in backticks for SQL.
     */
    private final String alias;

    /**
     * Link from BOOK_ID to the Book table. Its associationSchema is a nested Book_Schema whose
     * alias path extends this one by BOOK_ID, so the joined Book columns get an alias of their
     * own.
     */
    public final AssociationDef<BookReadNotes, Book, Book_Schema> book;

    public final ColumnDef<BookReadNotes, String> readNoteText;

    public final ColumnDef<BookReadNotes, Timestamp> readNoteDate;

    public final ColumnDef<BookReadNotes, Boolean> isDelete;

    public final ColumnDef<BookReadNotes, String> serverCode;

    public final ColumnDef<BookReadNotes, Timestamp> registerDate;

    public final ColumnDef<BookReadNotes, Timestamp> updateDate;

    public final ColumnDef<BookReadNotes, String> updateId;

    public final ColumnDef<BookReadNotes, Long> id;

    /**
     * Select list in the exact order that newModelFromCursor reads by offset. BOOK_ID is at 0, the
     * joined Book and Publisher columns are at 1 to 54 with Book's _id last at 54, and this
     * table's own columns follow at 55 to 62.
     */
    private final String[] defaultResultColumns;

    public BookReadNotes_Schema() {
        // Starts a fresh alias path rooted at this table, so a standalone query gets aliases for
        // BookReadNotes and for the nested Book and Publisher schemas.
        this(new Aliases().createPath("BookReadNotes"));
    }

    public BookReadNotes_Schema(Aliases.ColumnPath columnPath) {
        // A null path leaves the alias null, and the nested Book_Schema is also built with a null
        // path.
        this.alias = columnPath != null ? columnPath.getAlias() : null;


        // _id
        id = new ColumnDef<BookReadNotes, Long>(this, "_id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
            @Override
            public Long get(BookReadNotes model) {
                return model.id;
            }

            @Override
            public Long getSerialized(BookReadNotes model) {
                return model.id;
            }

            // _id has no NULL check because an INTEGER PRIMARY KEY column always holds a value for
            // a stored row.
            @Override
            public Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.getLong(columnIndex);
            }
        };

        // BOOK_ID
        book = new AssociationDef<BookReadNotes, Book, Book_Schema>(
                this, "BOOK_ID",
                Book.class,
                "INTEGER",
                ColumnDef.NULLABLE | ColumnDef.INDEXED,
                new Book_Schema(columnPath != null ? columnPath.add("BOOK_ID", "Book") : null)
        ) {
            @Override
            public Book get(BookReadNotes model) {
                return model.book;
            }

            // The stored value is the linked Book's _id, not the Book itself, so the model's book
            // is read directly here.
            @Override
            public Long getSerialized(BookReadNotes model) {
                return model.book.id;
            }

            // baseIndex points at BOOK_ID in the default result row. Offset 54 is the joined
            // Book's _id, which is NULL when the left join found no Book. The Book's own columns
            // start one past BOOK_ID, so with baseIndex 0 the Book is read from column 1 onward
            // only if column 54 is not NULL.
            @Override
            public Book getFromCursor(OrmaConnection conn, Cursor cursor, int baseIndex) {
                return cursor.isNull(baseIndex + 54) ? null : Book_Schema.INSTANCE.newModelFromCursor(conn, cursor, baseIndex + 1);
            }
        };

        // READ_NOTE_TEXT
        readNoteText = new ColumnDef<BookReadNotes, String>(this, "READ_NOTE_TEXT", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public String get(BookReadNotes model) {
                return model.readNoteText;
            }

            @Override
            public String getSerialized(BookReadNotes model) {
                return model.readNoteText;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };

        // READ_NOTE_DATE
        readNoteDate = new ColumnDef<BookReadNotes, Timestamp>(this, "READ_NOTE_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public Timestamp get(BookReadNotes model) {
                return model.readNoteDate;
            }

            // Timestamps go to the database as TEXT produced by NTimestampAdapter.serialize, and
            // getFromCursor turns them back with deserialize.
            @Override
            public String getSerialized(BookReadNotes model) {
                return NTimestampAdapter.serialize(model.readNoteDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex));
            }
        };

        // IS_DELETE
        isDelete = new ColumnDef<BookReadNotes, Boolean>(this, "IS_DELETE", boolean.class, "BOOLEAN", ColumnDef.NULLABLE) {
            @Override
            public Boolean get(BookReadNotes model) {
                return model.isDelete;
            }

            @Override
            public Boolean getSerialized(BookReadNotes model) {
                return model.isDelete;
            }

            // SQLite keeps BOOLEAN as an integer, so any non-zero value reads as true and a NULL
            // stays null.
            @Override
            public Boolean getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex) != 0;
            }
        };

        // SERVER_CODE
        serverCode = new ColumnDef<BookReadNotes, String>(this, "SERVER_CODE", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public String get(BookReadNotes model) {
                return model.serverCode;
            }

            @Override
            public String getSerialized(BookReadNotes model) {
                return model.serverCode;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };

        // REGISTER_DATE
        registerDate = new ColumnDef<BookReadNotes, Timestamp>(this, "REGISTER_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public Timestamp get(BookReadNotes model) {
                return model.registerDate;
            }

            @Override
            public String getSerialized(BookReadNotes model) {
                return NTimestampAdapter.serialize(model.registerDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex));
            }
        };

        // UPDATE_DATE
        updateDate = new ColumnDef<BookReadNotes, Timestamp>(this, "UPDATE_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public Timestamp get(BookReadNotes model) {
                return model.updateDate;
            }

            @Override
            public String getSerialized(BookReadNotes model) {
                return NTimestampAdapter.serialize(model.updateDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex));
            }
        };

        // UPDATE_ID
        updateId = new ColumnDef<BookReadNotes, String>(this, "UPDATE_ID", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public String get(BookReadNotes model) {
                return model.updateId;
            }

            @Override
            public String getSerialized(BookReadNotes model) {
                return model.updateId;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };


        // Publisher columns are reached through the Book schema's own publisher association, so
        // they hang off the Book join chain. Adding, removing or reordering any entry shifts every
        // offset used in newModelFromCursor and in the association's getFromCursor.
        defaultResultColumns = new String[]{
                book.getQualifiedName(),
                book.associationSchema.bookId.getQualifiedName(),
                book.associationSchema.contentz.getQualifiedName(),
                book.associationSchema.didSync.getQualifiedName(),
                book.associationSchema.rating.getQualifiedName(),
                book.associationSchema.finishReadDate.getQualifiedName(),
                book.associationSchema.genreId.getQualifiedName(),
                book.associationSchema.isbn.getQualifiedName(),
                book.associationSchema.itemNumber.getQualifiedName(),
                book.associationSchema.memo.getQualifiedName(),
                book.associationSchema.price.getQualifiedName(),
                book.associationSchema.purchaseDate.getQualifiedName(),
                book.associationSchema.rakutenUrl.getQualifiedName(),
                book.associationSchema.readState.getQualifiedName(),
                book.associationSchema.registerDate.getQualifiedName(),
                book.associationSchema.releaseDate.getQualifiedName(),
                book.associationSchema.review.getQualifiedName(),
                book.associationSchema.seriesName.getQualifiedName(),
                book.associationSchema.shouldLoadDetailValue.getQualifiedName(),
                book.associationSchema.size.getQualifiedName(),
                book.associationSchema.spoiler.getQualifiedName(),
                book.associationSchema.subTitle.getQualifiedName(),
                book.associationSchema.title.getQualifiedName(),
                book.associationSchema.updateDate.getQualifiedName(),
                book.associationSchema.evaluation.getQualifiedName(),
                book.associationSchema.evaluationPoint.getQualifiedName(),
                book.associationSchema.reviewTitle.getQualifiedName(),
                book.associationSchema.readStartDate.getQualifiedName(),
                book.associationSchema.itemCaption.getQualifiedName(),
                book.associationSchema.authorsName.getQualifiedName(),
                book.associationSchema.authorsNameKana.getQualifiedName(),
                book.associationSchema.titleKana.getQualifiedName(),
                book.associationSchema.publisher.getQualifiedName(),
                book.associationSchema.publisher.associationSchema.name.getQualifiedName(),
                book.associationSchema.publisher.associationSchema.registerDate.getQualifiedName(),
                book.associationSchema.publisher.associationSchema.updateDate.getQualifiedName(),
                book.associationSchema.publisher.associationSchema.normalizeName.getQualifiedName(),
                book.associationSchema.publisher.associationSchema.id.getQualifiedName(),
                book.associationSchema.add_book_from.getQualifiedName(),
                book.associationSchema.jan.getQualifiedName(),
                book.associationSchema.original.getQualifiedName(),
                book.associationSchema.new_book_fastest.getQualifiedName(),
                book.associationSchema.share_flag.getQualifiedName(),
                book.associationSchema.bookMemo.getQualifiedName(),
                book.associationSchema.normalizeName.getQualifiedName(),
                book.associationSchema.shopName.getQualifiedName(),
                book.associationSchema.seriesNameNew.getQualifiedName(),
                book.associationSchema.seller.getQualifiedName(),
                book.associationSchema.seriesNo.getQualifiedName(),
                book.associationSchema.seriesId.getQualifiedName(),
                book.associationSchema.normalizeSeriesNameNew.getQualifiedName(),
                book.associationSchema.normalizeSeller.getQualifiedName(),
                book.associationSchema.finishReadSetDate.getQualifiedName(),
                book.associationSchema.requestedKanaGenre.getQualifiedName(),
                book.associationSchema.id.getQualifiedName(),
                readNoteText.getQualifiedName(),
                readNoteDate.getQualifiedName(),
                isDelete.getQualifiedName(),
                serverCode.getQualifiedName(),
                registerDate.getQualifiedName(),
                updateDate.getQualifiedName(),
                updateId.getQualifiedName(),
                id.getQualifiedName()
        };
    }

    @Override
    public Class<BookReadNotes> getModelClass() {
        return BookReadNotes.class;
    }

    @Override
    public String getTableName() {
        return "BookReadNotes";
    }

    @Override
    public String getEscapedTableName() {
        return "`BookReadNotes`";
    }

    @Override
    public String getTableAlias() {
        return alias;
    }

    /**
     * Returns null rather than a quoted name when no alias was set.
     */
    @Override
    public String getEscapedTableAlias() {
        return alias != null ? "`" + alias + "`" : null;
    }

    @Override
    public String getSelectFromTableClause() {
        // Builds the FROM clause in two steps: BookReadNotes left-joins Book on BOOK_ID =
        // Book._id, then Publisher on Book's publisher column = Publisher._id. The left joins keep
        // notes whose Book is missing, which is why the readers check the Book _id for NULL.
        return "`BookReadNotes` AS " + getEscapedTableAlias() + " LEFT OUTER JOIN `Book` AS " + book.associationSchema.getEscapedTableAlias() + " ON " + book.getQualifiedName() + " = " + book.associationSchema.id.getQualifiedName() + " LEFT OUTER JOIN `Publisher` AS " + book.associationSchema.publisher.associationSchema.getEscapedTableAlias() + " ON " + book.associationSchema.publisher.getQualifiedName() + " = " + book.associationSchema.publisher.associationSchema.id.getQualifiedName();
    }

    @Override
    public ColumnDef<BookReadNotes, ?> getPrimaryKey() {
        return id;
    }

    /**
     * Lists only this table's own columns, not the joined ones, in the same order as the CREATE
     * TABLE and INSERT column lists.
     */
    @Override
    public List<ColumnDef<BookReadNotes, ?>> getColumns() {
        return Arrays.asList(
                book,
                readNoteText,
                readNoteDate,
                isDelete,
                serverCode,
                registerDate,
                updateDate,
                updateId,
                id
        );
    }

    @Override
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // BOOK_ID references Book._id with ON UPDATE and ON DELETE CASCADE. When SQLite enforces
        // foreign keys, removing a Book removes its notes, and changing a Book's _id updates
        // BOOK_ID. _id, as INTEGER PRIMARY KEY, is SQLite's rowid alias and is assigned
        // automatically when an insert leaves it out.
        return "CREATE TABLE `BookReadNotes` (`BOOK_ID` INTEGER REFERENCES `Book`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE, `READ_NOTE_TEXT` TEXT , `READ_NOTE_DATE` TEXT , `IS_DELETE` BOOLEAN , `SERVER_CODE` TEXT , `REGISTER_DATE` TEXT , `UPDATE_DATE` TEXT , `UPDATE_ID` TEXT , `_id` INTEGER PRIMARY KEY)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        // The BOOK_ID index serves lookups by book, such as the selector's bookEq, and the join to
        // Book.
        return Arrays.asList(
                "CREATE INDEX `index_BOOK_ID_on_BookReadNotes` ON `BookReadNotes` (`BOOK_ID`)"
        );
    }

    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `BookReadNotes`";
    }

    @Override
    public String getInsertStatement(int conflictAlgorithm, boolean omitPrimaryKey) {
        StringBuilder sb = new StringBuilder("INSERT");
        // conflictAlgorithm picks the SQLite conflict clause: 0 is a plain INSERT, 1 ROLLBACK, 2
        // ABORT, 3 FAIL, 4 IGNORE and 5 REPLACE. Any other value throws IllegalArgumentException.
        // For example, 5 with omitPrimaryKey true yields INSERT OR REPLACE INTO with eight
        // placeholders.
        switch (conflictAlgorithm) {
            case 0:
                break;
            case 1:
                sb.append(" OR ROLLBACK");
                break;
            case 2:
                sb.append(" OR ABORT");
                break;
            case 3:
                sb.append(" OR FAIL");
                break;
            case 4:
                sb.append(" OR IGNORE");
                break;
            case 5:
                sb.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + conflictAlgorithm);
        }
        // Leaving out _id lets SQLite assign the key. The nine-column form writes model.id exactly
        // as given.
        if (omitPrimaryKey) {
            sb.append(" INTO `BookReadNotes` (`BOOK_ID`,`READ_NOTE_TEXT`,`READ_NOTE_DATE`,`IS_DELETE`,`SERVER_CODE`,`REGISTER_DATE`,`UPDATE_DATE`,`UPDATE_ID`) VALUES (?,?,?,?,?,?,?,?)");
        } else {
            sb.append(" INTO `BookReadNotes` (`BOOK_ID`,`READ_NOTE_TEXT`,`READ_NOTE_DATE`,`IS_DELETE`,`SERVER_CODE`,`REGISTER_DATE`,`UPDATE_DATE`,`UPDATE_ID`,`_id`) VALUES (?,?,?,?,?,?,?,?,?)");
        }
        return sb.toString();
    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, BookReadNotes model, boolean omitPrimaryKey) {
        // Slots follow the INSERT column order, with _id last. A null field leaves its slot null,
        // so it binds as NULL. For example, omitPrimaryKey true gives 8 slots and model.id is not
        // used.
        Object[] args = new Object[omitPrimaryKey ? 8 : 9];
        if (model.book != null) {
            args[0] = model.book.id;
        }
        if (model.readNoteText != null) {
            args[1] = model.readNoteText;
        }
        if (model.readNoteDate != null) {
            args[2] = NTimestampAdapter.serialize(model.readNoteDate);
        }
        // isDelete has no null branch and is always written as 1 or 0.
        args[3] = model.isDelete ? 1 : 0;
        if (model.serverCode != null) {
            args[4] = model.serverCode;
        }
        if (model.registerDate != null) {
            args[5] = NTimestampAdapter.serialize(model.registerDate);
        }
        if (model.updateDate != null) {
            args[6] = NTimestampAdapter.serialize(model.updateDate);
        }
        if (model.updateId != null) {
            args[7] = model.updateId;
        }
        if (!omitPrimaryKey) {
            args[8] = model.id;
        }
        return args;
    }

    @Override
    public void bindArgs(OrmaConnection conn, SQLiteStatement stmt, BookReadNotes model, boolean omitPrimaryKey) {
        // Binds the same values as convertToArgs straight onto a compiled statement.
        // SQLiteStatement indexes start at 1, so array slot n in convertToArgs becomes bind index
        // n + 1.
        if (model.book != null) {
            stmt.bindLong(1, model.book.id);
        } else {
            stmt.bindNull(1);
        }
        if (model.readNoteText != null) {
            stmt.bindString(2, model.readNoteText);
        } else {
            stmt.bindNull(2);
        }
        if (model.readNoteDate != null) {
            stmt.bindString(3, NTimestampAdapter.serialize(model.readNoteDate));
        } else {
            stmt.bindNull(3);
        }
        stmt.bindLong(4, model.isDelete ? 1 : 0);
        if (model.serverCode != null) {
            stmt.bindString(5, model.serverCode);
        } else {
            stmt.bindNull(5);
        }
        if (model.registerDate != null) {
            stmt.bindString(6, NTimestampAdapter.serialize(model.registerDate));
        } else {
            stmt.bindNull(6);
        }
        if (model.updateDate != null) {
            stmt.bindString(7, NTimestampAdapter.serialize(model.updateDate));
        } else {
            stmt.bindNull(7);
        }
        if (model.updateId != null) {
            stmt.bindString(8, model.updateId);
        } else {
            stmt.bindNull(8);
        }
        // Index 9 exists only in the statement that includes _id, so it is bound only when
        // omitPrimaryKey is false.
        if (!omitPrimaryKey) {
            stmt.bindLong(9, model.id);
        }
    }

    @Override
    public BookReadNotes newModelFromCursor(OrmaConnection conn, Cursor cursor, int baseIndex) {
        // Reads one row laid out as getDefaultResultColumns, starting at baseIndex. If the Book
        // _id at offset 54 is NULL, book stays null. Otherwise Book_Schema.INSTANCE reads the Book
        // and Publisher columns from baseIndex + 1.
        BookReadNotes model = new BookReadNotes();
        model.book = cursor.isNull(baseIndex + 54) ? null : Book_Schema.INSTANCE.newModelFromCursor(conn, cursor, baseIndex + 1);
        model.readNoteText = cursor.isNull(baseIndex + 55) ? null : cursor.getString(baseIndex + 55);
        model.readNoteDate = cursor.isNull(baseIndex + 56) ? null : NTimestampAdapter.deserialize(cursor.getString(baseIndex + 56));
        model.isDelete = cursor.isNull(baseIndex + 57) ? null : cursor.getLong(baseIndex + 57) != 0;
        model.serverCode = cursor.isNull(baseIndex + 58) ? null : cursor.getString(baseIndex + 58);
        model.registerDate = cursor.isNull(baseIndex + 59) ? null : NTimestampAdapter.deserialize(cursor.getString(baseIndex + 59));
        model.updateDate = cursor.isNull(baseIndex + 60) ? null : NTimestampAdapter.deserialize(cursor.getString(baseIndex + 60));
        model.updateId = cursor.isNull(baseIndex + 61) ? null : cursor.getString(baseIndex + 61);
        // _id is read without a NULL check, since the primary key of a stored row always has a
        // value.
        model.id = cursor.getLong(baseIndex + 62);
        return model;
    }
}
