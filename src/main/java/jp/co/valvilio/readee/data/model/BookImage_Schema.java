/*
 * Maps the BookImage model onto the SQLite table `BookImage` for the Orma library. Each ColumnDef
 * reads a model field, converts it to its stored form and reads it back from a Cursor. The schema
 * also supplies the CREATE/DROP/INDEX SQL, builds the INSERT text and matches it with argument
 * arrays or statement bindings, and rebuilds a model from a row joined with Book and Publisher.
 * Every write path keeps one column order, with `_id` last. The read path depends on the position
 * of each entry in `$defaultResultColumns`. The alias path given to the constructor is passed into
 * the nested Book schema, so join aliases and qualified column names agree.
 */
package jp.co.valvilio.readee.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

/**
 * Schema class for {@link BookImage}
 */
public class BookImage_Schema implements Schema<BookImage> {
    /**
     * Table alias taken from the column path; it is used in qualified names and in the FROM
     * clause. It is null only when the constructor receives a null path.
     */
    private final String $alias;

    /**
     * Select list built once in the constructor. The position of each entry is the cursor offset
     * that newModelFromCursor reads: 11 own columns at 0–10, BOOK_ID at 11, 54 joined Book and
     * Publisher columns at 12–65, and this table's `_id` at 66.
     */
    private final String[] $defaultResultColumns;

    /**
     * Primary key flagged AUTO_VALUE. It is the only BookImage column whose getFromCursor reads
     * without a null check.
     */
    public final ColumnDef<BookImage, Long> id;

    public final ColumnDef<BookImage, String> awss3key;

    public final ColumnDef<BookImage, String> comment;

    public final ColumnDef<BookImage, Double> height;

    public final ColumnDef<BookImage, String> imageUrl;

    /**
     * Declared BOOLEAN, but the value is stored as an integer 0/1 and read back as a Boolean; SQL
     * NULL maps to null.
     */
    public final ColumnDef<BookImage, Boolean> isCover;

    /**
     * Besides being nullable, this column carries the INDEXED flag, which matches the first CREATE
     * INDEX statement.
     */
    public final ColumnDef<BookImage, Boolean> isUserImage;

    /**
     * Timestamp values are stored as TEXT through NTimestampAdapter, so getSerialized returns a
     * String instead of the field type.
     */
    public final ColumnDef<BookImage, Timestamp> registerDate;

    public final ColumnDef<BookImage, Timestamp> updateDate;

    public final ColumnDef<BookImage, Double> width;

    public final ColumnDef<BookImage, String> bitmapString;

    public final ColumnDef<BookImage, Integer> colorStart;

    /**
     * Association to Book through the BOOK_ID column. Its flags omit NULLABLE, so the column is
     * declared NOT NULL. It is INDEXED, which matches the second CREATE INDEX statement.
     */
    public final AssociationDef<BookImage, Book, Book_Schema> book;

    /**
     * Shared instance registered with Schemas when the class loads; it uses the default
     * "BookImage" alias path. Cursor reads of the associated Book go through Book_Schema.INSTANCE,
     * not through the nested schema held in `book`.
     */
    public final static BookImage_Schema INSTANCE = Schemas.register(new BookImage_Schema());

    public BookImage_Schema() {
        // Starts a new alias path rooted at the "BookImage" table; the nested schemas build their
        // aliases from it.
        this(new Aliases().createPath("BookImage"));
    }

    public BookImage_Schema(Aliases.ColumnPath path) {
        // All ColumnDefs below are built after the alias is set, so they capture it when they
        // produce qualified names.
        $alias = path != null ? path.getAlias() : null;

        // Read with getLong and no isNull check; a NULL `_id` would come back as 0.
        id = new ColumnDef<BookImage, Long>(this, "_id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
            @Override
            public Long get(BookImage m) {
                return m.id;
            }

            @Override
            public Long getSerialized(BookImage m) {
                return m.id;
            }

            @Override
            public Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.getLong(columnIndex);
            }
        };

        awss3key = new ColumnDef<BookImage, String>(this, "AWSS3KEY", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public String get(BookImage m) {
                return m.awss3key;
            }

            @Override
            public String getSerialized(BookImage m) {
                return m.awss3key;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };

        comment = new ColumnDef<BookImage, String>(this, "COMMENT", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public String get(BookImage m) {
                return m.comment;
            }

            @Override
            public String getSerialized(BookImage m) {
                return m.comment;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };

        height = new ColumnDef<BookImage, Double>(this, "HEIGHT", Double.class, "REAL", ColumnDef.NULLABLE) {
            @Override
            public Double get(BookImage m) {
                return m.height;
            }

            @Override
            public Double getSerialized(BookImage m) {
                return m.height;
            }

            @Override
            public Double getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getDouble(columnIndex);
            }
        };

        imageUrl = new ColumnDef<BookImage, String>(this, "IMAGE_URL", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public String get(BookImage m) {
                return m.imageUrl;
            }

            @Override
            public String getSerialized(BookImage m) {
                return m.imageUrl;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };

        isCover = new ColumnDef<BookImage, Boolean>(this, "IS_COVER", Boolean.class, "BOOLEAN", ColumnDef.NULLABLE) {
            @Override
            public Boolean get(BookImage m) {
                return m.isCover;
            }

            @Override
            public Boolean getSerialized(BookImage m) {
                return m.isCover;
            }

            @Override
            public Boolean getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                // Any non-zero integer reads as true. For example, stored 1 gives true, 0 gives
                // false and 2 gives true.
                return cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex) != 0L;
            }
        };

        isUserImage = new ColumnDef<BookImage, Boolean>(this, "IS_USER_IMAGE", Boolean.class, "BOOLEAN", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            @Override
            public Boolean get(BookImage m) {
                return m.isUserImage;
            }

            @Override
            public Boolean getSerialized(BookImage m) {
                return m.isUserImage;
            }

            @Override
            public Boolean getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                // Same 0/1 integer decoding as isCover; a NULL cell stays null instead of becoming
                // false.
                return cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex) != 0L;
            }
        };

        registerDate = new ColumnDef<BookImage, Timestamp>(this, "REGISTER_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public Timestamp get(BookImage m) {
                return m.registerDate;
            }

            @Override
            public String getSerialized(BookImage m) {
                // Converts the Timestamp to the TEXT form held in REGISTER_DATE. A null field is
                // passed to the adapter unchanged.
                return NTimestampAdapter.serialize(m.registerDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                // The null check comes before deserialize, so the adapter only ever receives a
                // non-null stored string here.
                return cursor.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex));
            }
        };

        updateDate = new ColumnDef<BookImage, Timestamp>(this, "UPDATE_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public Timestamp get(BookImage m) {
                return m.updateDate;
            }

            @Override
            public String getSerialized(BookImage m) {
                return NTimestampAdapter.serialize(m.updateDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex));
            }
        };

        width = new ColumnDef<BookImage, Double>(this, "WIDTH", Double.class, "REAL", ColumnDef.NULLABLE) {
            @Override
            public Double get(BookImage m) {
                return m.width;
            }

            @Override
            public Double getSerialized(BookImage m) {
                return m.width;
            }

            @Override
            public Double getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getDouble(columnIndex);
            }
        };

        bitmapString = new ColumnDef<BookImage, String>(this, "BITMAP_STRING", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public String get(BookImage m) {
                return m.bitmapString;
            }

            @Override
            public String getSerialized(BookImage m) {
                return m.bitmapString;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };

        colorStart = new ColumnDef<BookImage, Integer>(this, "COLOR_START", Integer.class, "INTEGER", ColumnDef.NULLABLE) {
            @Override
            public Integer get(BookImage m) {
                return m.colorStart;
            }

            @Override
            public Integer getSerialized(BookImage m) {
                return m.colorStart;
            }

            @Override
            public Integer getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                // The integer is read with getInt, so the value must fit in 32 bits to come back
                // unchanged.
                return cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex);
            }
        };

        // The nested Book_Schema gets the path extended with ("BOOK_ID", "Book"). This gives the
        // joined Book its own alias, which getSelectFromTableClause and the
        // `book.associationSchema...` names below rely on. A null path gives the nested schema a
        // null path too.
        book = new AssociationDef<BookImage, Book, Book_Schema>(this,
                "BOOK_ID", Book.class, "INTEGER", ColumnDef.INDEXED,
                new Book_Schema(path != null ? path.add("BOOK_ID", "Book") : null)) {
            @Override
            public Book get(BookImage m) {
                return m.book;
            }

            @Override
            public Long getSerialized(BookImage m) {
                // Only the Book's id is written to BOOK_ID, so the Book must already have its id
                // before this image is saved. A null `book` would fail here.
                return m.book.id; // save as id
            }

            @Override
            public Book getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                // Skips the BOOK_ID cell itself, because the Book's own columns start right after
                // it. For example, BOOK_ID at offset 11 means the Book is read from offset 12.
                return Book_Schema.INSTANCE.newModelFromCursor(conn, cursor, columnIndex + 1);
            }
        };

        // The order here must match the offsets hard-coded in newModelFromCursor. Inserting,
        // removing or reordering an entry shifts every later offset, including +12 for the Book
        // and +66 for `_id`.
        $defaultResultColumns = new String[]{
                awss3key.getQualifiedName(),
                comment.getQualifiedName(),
                height.getQualifiedName(),
                imageUrl.getQualifiedName(),
                isCover.getQualifiedName(),
                isUserImage.getQualifiedName(),
                registerDate.getQualifiedName(),
                updateDate.getQualifiedName(),
                width.getQualifiedName(),
                bitmapString.getQualifiedName(),
                colorStart.getQualifiedName(),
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
                id.getQualifiedName(),
        };
    }

    /**
     * Get the model class of this schema.
     *
     * @return the model class
     */
    @Override
    public Class<BookImage> getModelClass() {
        return BookImage.class;
    }

    /**
     * Get the table name of this schema.
     *
     * @return the table name
     */
    @Override
    public String getTableName() {
        return "BookImage";
    }

    /**
     * Get the escaped table name of this schema.
     *
     * @return the table name
     */
    @Override
    public String getEscapedTableName() {
        // Backtick quoting lets the name be used directly in SQL text, as in the FROM clause
        // below.
        return "`BookImage`";
    }

    @Override
    public String getTableAlias() {
        return $alias;
    }

    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backticks. When there is no alias this returns null instead of an
        // empty quoted name.
        return $alias != null ? "`" + $alias + "`" : null;
    }

    @Override
    public String getSelectFromTableClause() {
        // Joins Book on BOOK_ID = Book `_id`, then joins Publisher on Book's publisher column =
        // Publisher id, all through the nested aliases. LEFT OUTER joins keep the BookImage row
        // when no matching Book or Publisher row exists; the joined columns then come back NULL.
        return "`BookImage` AS " + getEscapedTableAlias() + " LEFT OUTER JOIN `Book` AS " + book
                .associationSchema.getEscapedTableAlias() + " ON " + book.getQualifiedName() + " = " + book.associationSchema.id.getQualifiedName() + " LEFT OUTER JOIN `Publisher` AS " + book
                .associationSchema.publisher.associationSchema.getEscapedTableAlias() + " ON " + book.associationSchema.publisher.getQualifiedName() + " = " + book.associationSchema.publisher.associationSchema.id.getQualifiedName();
    }

    @Override
    public ColumnDef<BookImage, ?> getPrimaryKey() {
        // Returns `id`, the only column built with ColumnDef.PRIMARY_KEY.
        return id;
    }

    /**
     * Get the list of {@link ColumnDef}s.
     *
     * @return a not-null, non-empty list of {@link ColumnDef}s
     */
    @Override
    public List<ColumnDef<BookImage, ?>> getColumns() {
        // Same order as the CREATE TABLE and INSERT column lists, with `book` (BOOK_ID) twelfth
        // and `id` last. Because `_id` comes last, omitting it only drops the final placeholder.
        return Arrays.asList(
                awss3key,
                comment,
                height,
                imageUrl,
                isCover,
                isUserImage,
                registerDate,
                updateDate,
                width,
                bitmapString,
                colorStart,
                book,
                id
        );
    }

    /**
     * Get the default result columns.
     *
     * @return the string array of the default result columns
     */
    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    /**
     * Get a setence of "CREATE TABLE" statement.
     *
     * @return a "CREATE TABLE" statement
     */
    @Override
    public String getCreateTableStatement() {
        // `_id` is declared INTEGER PRIMARY KEY, so SQLite assigns it when an insert omits it.
        // BOOK_ID is NOT NULL and references Book `_id` with cascading update and delete.
        return "CREATE TABLE `BookImage` (`AWSS3KEY` TEXT , `COMMENT` TEXT , `HEIGHT` REAL , `IMAGE_URL` TEXT , `IS_COVER` BOOLEAN , `IS_USER_IMAGE` BOOLEAN , `REGISTER_DATE` TEXT , `UPDATE_DATE` TEXT , `WIDTH` REAL , `BITMAP_STRING` TEXT , `COLOR_START` INTEGER , `BOOK_ID` INTEGER NOT NULL REFERENCES `Book`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE, `_id` INTEGER PRIMARY KEY)";
    }

    /**
     * Get a list of setences of "CREATE INDEX" for indices.
     *
     * @return a list of "CREATE INDEX" statements
     */
    @Override
    public List<String> getCreateIndexStatements() {
        // One index for each column flagged INDEXED: IS_USER_IMAGE and BOOK_ID.
        return Arrays.asList("CREATE INDEX `index_IS_USER_IMAGE_on_BookImage` ON `BookImage` (`IS_USER_IMAGE`)", "CREATE INDEX `index_BOOK_ID_on_BookImage` ON `BookImage` (`BOOK_ID`)");
    }

    /**
     * Get a sentence of "DROP TABLE" statement.
     *
     * @return a "DROP TABLE" statement
     */
    @Override
    public String getDropTableStatement() {
        // IF EXISTS keeps the drop from failing when the table has not been created.
        return "DROP TABLE IF EXISTS `BookImage`";
    }

    /**
     * Get the SQL statement to insert an object to a table.
     *
     * @param onConflict the conflict resolution algorithm
     * @param omitId     specify the "_id" column will be omitted if true
     * @return a INSERT statement
     * @throws IllegalArgumentException if {@code onConflict} is invalid
     */
    @Override
    public String getInsertStatement(final int onConflict, boolean omitId) {
        final StringBuilder builder = new StringBuilder("INSERT");
        // Maps Android's conflict constants to SQLite's INSERT OR clause. For example,
        // CONFLICT_REPLACE yields "INSERT OR REPLACE INTO `BookImage` ...", and CONFLICT_NONE
        // yields a plain "INSERT INTO ...".
        switch (onConflict) {
            case SQLiteDatabase.CONFLICT_NONE:
                break;
            case SQLiteDatabase.CONFLICT_ROLLBACK: {
                builder.append(" OR ROLLBACK");
                break;
            }
            case SQLiteDatabase.CONFLICT_ABORT: {
                builder.append(" OR ABORT");
                break;
            }
            case SQLiteDatabase.CONFLICT_FAIL: {
                builder.append(" OR FAIL");
                break;
            }
            case SQLiteDatabase.CONFLICT_IGNORE: {
                builder.append(" OR IGNORE");
                break;
            }
            case SQLiteDatabase.CONFLICT_REPLACE: {
                builder.append(" OR REPLACE");
                break;
            }
            default:
                // Any value other than the six constants is rejected before any SQL text is
                // returned.
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        // With omitId the statement has 12 columns and 12 placeholders; without it, `_id` is added
        // as the 13th. The counts must match convertToArgs and bindArgs.
        if (omitId) {
            builder.append(" INTO `BookImage` (`AWSS3KEY`,`COMMENT`,`HEIGHT`,`IMAGE_URL`,`IS_COVER`,`IS_USER_IMAGE`,`REGISTER_DATE`,`UPDATE_DATE`,`WIDTH`,`BITMAP_STRING`,`COLOR_START`,`BOOK_ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
        } else {
            builder.append(" INTO `BookImage` (`AWSS3KEY`,`COMMENT`,`HEIGHT`,`IMAGE_URL`,`IS_COVER`,`IS_USER_IMAGE`,`REGISTER_DATE`,`UPDATE_DATE`,`WIDTH`,`BITMAP_STRING`,`COLOR_START`,`BOOK_ID`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
        }
        return builder.toString();
    }

    /**
     * Convert a model object to an array of values to bind ordered by {@code getInsertStatement}.
     *
     * @param conn  the connection object
     * @param model the model object
     * @param omitId specify the "_id" column will be omitted if true
     * @return the array of values
     */
    @Override
    public Object[] convertToArgs(OrmaConnection conn, BookImage model, boolean omitId) {
        // The array length matches the placeholder count of getInsertStatement for the same omitId
        // value: 12 or 13.
        final Object[] args = new Object[omitId ? 12 : 13];

        // A null field leaves its slot as null, which binds as SQL NULL.
        if (model.awss3key != null) { args[0] = model.awss3key; }
        if (model.comment != null) { args[1] = model.comment; }
        if (model.height != null) { args[2] = model.height; }
        if (model.imageUrl != null) { args[3] = model.imageUrl; }
        // Booleans become the integers 1 or 0, matching how getFromCursor decodes them.
        if (model.isCover != null) { args[4] = model.isCover.booleanValue() ? 1 : 0; }
        if (model.isUserImage != null) { args[5] = model.isUserImage.booleanValue() ? 1 : 0; }
        // Timestamps are stored in their NTimestampAdapter TEXT form, the same form the ColumnDefs
        // read back.
        if (model.registerDate != null) { args[6] = NTimestampAdapter.serialize(model.registerDate); }
        if (model.updateDate != null) { args[7] = NTimestampAdapter.serialize(model.updateDate); }
        if (model.width != null) { args[8] = model.width; }
        if (model.bitmapString != null) { args[9] = model.bitmapString; }
        if (model.colorStart != null) { args[10] = model.colorStart; }
        // Throws before dereferencing `book`, so a missing association gives a clear
        // IllegalArgumentException instead of a NullPointerException.
        if (model.book == null) throw new java.lang.IllegalArgumentException("BookImage.book must not be null, or use @Nullable to declare it as NULL");
        args[11] = model.book.id;

        // Slot 12 exists only when the array was sized 13, that is, when `_id` is not omitted.
        if (!omitId) {
            args[12] = model.id;
        }
        return args;
    }

    /**
     * Bind the values of a model object to the statement in the order of {@code
     * getInsertStatement}.
     *
     * @param model  the model object
     * @param omitId specify the "_id" column will be omitted if true
     */
    @Override
    public void bindArgs(OrmaConnection conn, SQLiteStatement statement, BookImage model, boolean omitId) {
        // SQLite bind indexes start at 1, so bind index n holds what convertToArgs puts in args[n
        // - 1]. Each null field is bound as NULL explicitly.
        if (model.awss3key != null) { statement.bindString(1, model.awss3key); } else { statement.bindNull(1); }
        if (model.comment != null) { statement.bindString(2, model.comment); } else { statement.bindNull(2); }
        if (model.height != null) { statement.bindDouble(3, model.height); } else { statement.bindNull(3); }
        if (model.imageUrl != null) { statement.bindString(4, model.imageUrl); } else { statement.bindNull(4); }
        // Writes 1L or 0L, matching the integer form that getFromCursor treats as non-zero for
        // true.
        if (model.isCover != null) { statement.bindLong(5, model.isCover ? 1L : 0L); } else { statement.bindNull(5); }
        if (model.isUserImage != null) { statement.bindLong(6, model.isUserImage? 1L : 0L); } else { statement.bindNull(6); }
        if (model.registerDate != null) { statement.bindString(7, NTimestampAdapter.serialize(model.registerDate)); } else { statement.bindNull(7); }
        if (model.updateDate != null) { statement.bindString(8, NTimestampAdapter.serialize(model.updateDate)); } else { statement.bindNull(8); }
        if (model.width != null) { statement.bindDouble(9, model.width); } else { statement.bindNull(9); }
        if (model.bitmapString != null) { statement.bindString(10, model.bitmapString); } else { statement.bindNull(10); }
        // The Integer is widened to a long for binding, and getInt reads it back.
        if (model.colorStart != null) { statement.bindLong(11, model.colorStart); } else { statement.bindNull(11); }
        // BOOK_ID has no NULL branch because the column is NOT NULL. The Book must be present and
        // already have its id.
        statement.bindLong(12, model.book.id);
        // Index 13 exists only in the 13-placeholder form of the statement.
        if (!omitId) {
            statement.bindLong(13, model.id);
        }
    }

    /**
     * Creates a new model object from the {@link Cursor} object.
     *
     * @param conn the connection object
     * @param cursor the cursor object
     * @param columnIndex the column index of the cursor object
     * @return the new model object
     */
    @Override
    public BookImage newModelFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
        // Every offset below is relative to columnIndex and follows the positions in
        // `$defaultResultColumns`; a cursor with another column order would fill the wrong fields.
        final BookImage model_ = new BookImage();

        model_.awss3key = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
        model_.comment = cursor.isNull(columnIndex + 1) ? null : cursor.getString(columnIndex + 1);
        model_.height = cursor.isNull(columnIndex + 2) ? null : cursor.getDouble(columnIndex + 2);
        model_.imageUrl = cursor.isNull(columnIndex + 3) ? null : cursor.getString(columnIndex + 3);
        model_.isCover = cursor.isNull(columnIndex + 4) ? null : cursor.getLong(columnIndex + 4) != 0L;
        model_.isUserImage = cursor.isNull(columnIndex + 5) ? null : cursor.getLong(columnIndex + 5) != 0L;
        model_.registerDate = cursor.isNull(columnIndex + 6) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex + 6));
        model_.updateDate = cursor.isNull(columnIndex + 7) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex + 7));
        model_.width = cursor.isNull(columnIndex + 8) ? null : cursor.getDouble(columnIndex + 8);
        model_.bitmapString = cursor.isNull(columnIndex + 9) ? null : cursor.getString(columnIndex + 9);
        model_.colorStart = cursor.isNull(columnIndex + 10) ? null : cursor.getInt(columnIndex + 10);
        // Offset +12 skips BOOK_ID at +11. The Book schema reads its own block, offsets 12 to 65,
        // including its joined Publisher columns.
        model_.book = Book_Schema.INSTANCE.newModelFromCursor(conn, cursor, columnIndex + 12);
        // `_id` is the last result column. With columnIndex 0 it is cursor column 66, and it is
        // read without a null check.
        model_.id = cursor.getLong(columnIndex + 66);
        return model_;
    }
}
