/*
 * Maps NewBook objects to and from the `NewBook` SQLite table through the Orma library. Each
 * ColumnDef field pairs a column name, SQL type and flags with three accessors: one reads the
 * model field, one turns it into a storable value, and one reads it back from a Cursor. The
 * constructor builds every column first and then builds the default select list from their
 * qualified names. Every column list, statement, argument array and cursor read here uses one
 * order: the 33 data columns, then `_id` last. Writes combine getInsertStatement with
 * convertToArgs or bindArgs under the same withoutId flag, and reads go through
 * newModelFromCursor.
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

/**
 * Holds one final ColumnDef per table column plus the alias given at construction, and no other
 * state, so one instance can be shared once built.
 */
public class NewBook_Schema implements Schema<NewBook> {
    /**
     * Alias taken from the ColumnPath given to the constructor, or null when none was given;
     * getTableAlias returns it as is and getEscapedTableAlias wraps it in backticks.
     */
    private final String $alias;

    /**
     * Qualified names of all 34 columns, in the order newModelFromCursor reads them by position,
     * built once at the end of the constructor; getDefaultResultColumns hands out this same array.
     */
    private final String[] $defaultResultColumns;

    /**
     * The `_id` primary key, flagged PRIMARY_KEY and AUTO_VALUE and never NULLABLE; it is the last
     * entry in every column list, statement and argument array here, and getPrimaryKey returns it.
     */
    public final ColumnDef<NewBook, Long> id;

    /**
     * The Java field is contenz while the SQL column is CONTENTS, so raw SQL strings have to use
     * CONTENTS.
     */
    public final ColumnDef<NewBook, String> contenz;

    public final ColumnDef<NewBook, String> displaySalesDate;

    /**
     * One of five Timestamp columns, with purchaseDate, registerDate, releaseDate and updateDate;
     * each is declared TEXT and holds the string that NTimestampAdapter.serialize produces.
     */
    public final ColumnDef<NewBook, Timestamp> finishReadDate;

    /**
     * One of three Boolean columns, with shouldLoadDetailValue and isPreOrder; each is declared
     * BOOLEAN, written as 1 or 0, and read back so that any nonzero integer means true.
     */
    public final ColumnDef<NewBook, Boolean> isNewBook;

    public final ColumnDef<NewBook, String> memo;

    public final ColumnDef<NewBook, Timestamp> purchaseDate;

    /**
     * Integer columns such as this one, reviewCount and price are bound with bindLong and read
     * back with getInt.
     */
    public final ColumnDef<NewBook, Integer> readState;

    public final ColumnDef<NewBook, Timestamp> registerDate;

    public final ColumnDef<NewBook, Timestamp> releaseDate;

    public final ColumnDef<NewBook, String> review;

    public final ColumnDef<NewBook, Integer> reviewCount;

    public final ColumnDef<NewBook, String> seriesName;

    public final ColumnDef<NewBook, Boolean> shouldLoadDetailValue;

    public final ColumnDef<NewBook, String> size;

    public final ColumnDef<NewBook, String> subTitle;

    public final ColumnDef<NewBook, Timestamp> updateDate;

    public final ColumnDef<NewBook, String> bookId;

    public final ColumnDef<NewBook, String> isbn;

    public final ColumnDef<NewBook, String> itemNumber;

    public final ColumnDef<NewBook, String> title;

    public final ColumnDef<NewBook, String> imageUrl;

    public final ColumnDef<NewBook, String> rakutenUrl;

    /**
     * rating and reviewAverage are REAL columns bound with bindDouble and read with getDouble;
     * only rating carries the INDEXED flag.
     */
    public final ColumnDef<NewBook, Double> rating;

    public final ColumnDef<NewBook, Double> reviewAverage;

    public final ColumnDef<NewBook, String> publisherName;

    public final ColumnDef<NewBook, Integer> price;

    public final ColumnDef<NewBook, String> itemCaption;

    public final ColumnDef<NewBook, String> genreId;

    public final ColumnDef<NewBook, Boolean> isPreOrder;

    public final ColumnDef<NewBook, String> seriesNameNew;

    public final ColumnDef<NewBook, String> seller;

    public final ColumnDef<NewBook, String> seriesNo;

    public final ColumnDef<NewBook, String> seriesId;

    /**
     * Shared schema without an alias, created when the class is initialized and passed through
     * Schemas.register; the field holds whatever that call returns.
     */
    public static final NewBook_Schema INSTANCE = Schemas.register(new NewBook_Schema());

    /**
     * Creates the schema without a table alias.
     */
    public NewBook_Schema() {
        // Passes a null alias path, so $alias becomes null and getEscapedTableAlias returns null
        // for this instance.
        this((Aliases.ColumnPath) null);
    }

    /**
     * Initialize the copy with a given table alias.
     *
     * @param tableAlias given table alias
     */
    public NewBook_Schema(Aliases.ColumnPath tableAlias) {
        // The alias is read once here; a null path means no alias, and every ColumnDef below
        // receives this schema as its owner.
        $alias = tableAlias != null ? tableAlias.getAlias() : null;

        // The only non-nullable column: its cursor reader calls getLong with no isNull check,
        // because an INTEGER PRIMARY KEY column in SQLite is the rowid and cannot hold NULL.
        id = new ColumnDef<NewBook, Long>(this, "_id", long.class, "INTEGER", (ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE)) {
            @Override
            public Long get(NewBook model) {
                return model.id;
            }

            // The id needs no conversion, so the stored value is the field itself.
            @Override
            public Long getSerialized(NewBook model) {
                return model.id;
            }

            @Override
            public Long getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.getLong(columnIndex);
            }
        };

        // Pattern for every plain TEXT column below: get and getSerialized return the field
        // unchanged, and getFromCursor tests isNull first so a SQL NULL reaches the model as null.
        contenz = new ColumnDef<NewBook, String>(this, "CONTENTS", String.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public String get(NewBook model) {
                return model.contenz;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.contenz;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // DISPLAY_SALES_DATE is plain TEXT, not a Timestamp, so it is stored and read back as the
        // given string with no NTimestampAdapter step, and sorting on it compares characters
        // rather than dates.
        displaySalesDate = new ColumnDef<NewBook, String>(this, "DISPLAY_SALES_DATE", String.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public String get(NewBook model) {
                return model.displaySalesDate;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.displaySalesDate;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // NULLABLE and INDEXED; the INDEXED flag matches index_FINISH_READ_DATE_on_NewBook in
        // getCreateIndexStatements, and the two must be kept in step.
        finishReadDate = new ColumnDef<NewBook, Timestamp>(this, "FINISH_READ_DATE", Timestamp.class, "TEXT", (ColumnDef.NULLABLE | ColumnDef.INDEXED)) {
            @Override
            public Timestamp get(NewBook model) {
                return model.finishReadDate;
            }

            // Unlike get, which returns the Timestamp, this returns the String from
            // NTimestampAdapter.serialize, the same form that convertToArgs and bindArgs write
            // into the TEXT column.
            @Override
            public String getSerialized(NewBook model) {
                return NTimestampAdapter.serialize(model.finishReadDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                // NTimestampAdapter.deserialize is called only for a non-NULL value, so a NULL
                // column becomes a null Timestamp without reaching the adapter.
                return c.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(c.getString(columnIndex));
            }
        };

        // SQLite gives the type name BOOLEAN NUMERIC affinity, so the column holds the integers 1
        // and 0 written by convertToArgs and bindArgs.
        isNewBook = new ColumnDef<NewBook, Boolean>(this, "IS_NEW_BOOK", Boolean.class, "BOOLEAN", (ColumnDef.NULLABLE)) {
            @Override
            public Boolean get(NewBook model) {
                return model.isNewBook;
            }

            // Returns the Boolean itself; the 1 or 0 encoding is applied only in convertToArgs and
            // bindArgs.
            @Override
            public Boolean getSerialized(NewBook model) {
                return model.isNewBook;
            }

            @Override
            public Boolean getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                // Any nonzero stored integer reads as true: 1 gives true, 0 gives false, and a
                // stored 2 would also give true.
                return c.isNull(columnIndex) ? null : (c.getLong(columnIndex) != 0);
            }
        };

        memo = new ColumnDef<NewBook, String>(this, "MEMO", String.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public String get(NewBook model) {
                return model.memo;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.memo;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // Same TEXT storage through NTimestampAdapter as FINISH_READ_DATE, but with no index.
        purchaseDate = new ColumnDef<NewBook, Timestamp>(this, "PURCHASE_DATE", Timestamp.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public Timestamp get(NewBook model) {
                return model.purchaseDate;
            }

            @Override
            public String getSerialized(NewBook model) {
                return NTimestampAdapter.serialize(model.purchaseDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(c.getString(columnIndex));
            }
        };

        // INTEGER column mapped to Integer; bindArgs widens it to long for bindLong, and reading
        // narrows it back with getInt.
        readState = new ColumnDef<NewBook, Integer>(this, "READ_STATE", Integer.class, "INTEGER", (ColumnDef.NULLABLE)) {
            @Override
            public Integer get(NewBook model) {
                return model.readState;
            }

            @Override
            public Integer getSerialized(NewBook model) {
                return model.readState;
            }

            @Override
            public Integer getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getInt(columnIndex);
            }
        };

        // Timestamp column stored as TEXT through NTimestampAdapter, without an index.
        registerDate = new ColumnDef<NewBook, Timestamp>(this, "REGISTER_DATE", Timestamp.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public Timestamp get(NewBook model) {
                return model.registerDate;
            }

            @Override
            public String getSerialized(NewBook model) {
                return NTimestampAdapter.serialize(model.registerDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(c.getString(columnIndex));
            }
        };

        // Indexed Timestamp column; because it is stored as text, ordering by it follows the
        // string form NTimestampAdapter.serialize produces.
        releaseDate = new ColumnDef<NewBook, Timestamp>(this, "RELEASE_DATE", Timestamp.class, "TEXT", (ColumnDef.NULLABLE | ColumnDef.INDEXED)) {
            @Override
            public Timestamp get(NewBook model) {
                return model.releaseDate;
            }

            @Override
            public String getSerialized(NewBook model) {
                return NTimestampAdapter.serialize(model.releaseDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(c.getString(columnIndex));
            }
        };

        // Plain nullable TEXT column with no conversion and no index.
        review = new ColumnDef<NewBook, String>(this, "REVIEW", String.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public String get(NewBook model) {
                return model.review;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.review;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // Indexed INTEGER column handled like READ_STATE: bindLong on write, getInt on read, NULL
        // mapped to null.
        reviewCount = new ColumnDef<NewBook, Integer>(this, "REVIEW_COUNT", Integer.class, "INTEGER", (ColumnDef.NULLABLE | ColumnDef.INDEXED)) {
            @Override
            public Integer get(NewBook model) {
                return model.reviewCount;
            }

            @Override
            public Integer getSerialized(NewBook model) {
                return model.reviewCount;
            }

            @Override
            public Integer getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getInt(columnIndex);
            }
        };

        seriesName = new ColumnDef<NewBook, String>(this, "SERIES_NAME", String.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public String get(NewBook model) {
                return model.seriesName;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.seriesName;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // Handled like IS_NEW_BOOK: written as 1 or 0, read back with nonzero meaning true, and
        // NULL kept as null.
        shouldLoadDetailValue = new ColumnDef<NewBook, Boolean>(this, "SHOULD_LOAD_DETAIL_VALUE", Boolean.class, "BOOLEAN", (ColumnDef.NULLABLE)) {
            @Override
            public Boolean get(NewBook model) {
                return model.shouldLoadDetailValue;
            }

            @Override
            public Boolean getSerialized(NewBook model) {
                return model.shouldLoadDetailValue;
            }

            @Override
            public Boolean getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : (c.getLong(columnIndex) != 0);
            }
        };

        // Plain TEXT column; whatever string is set is stored unchanged.
        size = new ColumnDef<NewBook, String>(this, "SIZE", String.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public String get(NewBook model) {
                return model.size;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.size;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // Indexed TEXT column, one of the nine covered by getCreateIndexStatements.
        subTitle = new ColumnDef<NewBook, String>(this, "SUB_TITLE", String.class, "TEXT", (ColumnDef.NULLABLE | ColumnDef.INDEXED)) {
            @Override
            public String get(NewBook model) {
                return model.subTitle;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.subTitle;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // Indexed Timestamp column stored as TEXT through NTimestampAdapter, like RELEASE_DATE.
        updateDate = new ColumnDef<NewBook, Timestamp>(this, "UPDATE_DATE", Timestamp.class, "TEXT", (ColumnDef.NULLABLE | ColumnDef.INDEXED)) {
            @Override
            public Timestamp get(NewBook model) {
                return model.updateDate;
            }

            @Override
            public String getSerialized(NewBook model) {
                return NTimestampAdapter.serialize(model.updateDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(c.getString(columnIndex));
            }
        };

        // BOOK_ID is a nullable TEXT column kept apart from the `_id` primary key; its index is
        // not unique, so several rows may hold the same value.
        bookId = new ColumnDef<NewBook, String>(this, "BOOK_ID", String.class, "TEXT", (ColumnDef.NULLABLE | ColumnDef.INDEXED)) {
            @Override
            public String get(NewBook model) {
                return model.bookId;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.bookId;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // Stored as TEXT, so a value such as 0123 keeps its leading zero, which an INTEGER column
        // would drop.
        isbn = new ColumnDef<NewBook, String>(this, "ISBN", String.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public String get(NewBook model) {
                return model.isbn;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.isbn;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // Plain TEXT column with no conversion and no index.
        itemNumber = new ColumnDef<NewBook, String>(this, "ITEM_NUMBER", String.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public String get(NewBook model) {
                return model.itemNumber;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.itemNumber;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // Indexed TEXT column; comparisons on it use SQLite's default text ordering.
        title = new ColumnDef<NewBook, String>(this, "TITLE", String.class, "TEXT", (ColumnDef.NULLABLE | ColumnDef.INDEXED)) {
            @Override
            public String get(NewBook model) {
                return model.title;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.title;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // Plain TEXT column; the string is stored and returned as given.
        imageUrl = new ColumnDef<NewBook, String>(this, "IMAGE_URL", String.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public String get(NewBook model) {
                return model.imageUrl;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.imageUrl;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // Plain TEXT column; the string is stored and returned as given.
        rakutenUrl = new ColumnDef<NewBook, String>(this, "RAKUTEN_URL", String.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public String get(NewBook model) {
                return model.rakutenUrl;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.rakutenUrl;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // Indexed REAL column; bindDouble and getDouble keep fractions, so 4.5 is read back as
        // 4.5.
        rating = new ColumnDef<NewBook, Double>(this, "RATING", Double.class, "REAL", (ColumnDef.NULLABLE | ColumnDef.INDEXED)) {
            @Override
            public Double get(NewBook model) {
                return model.rating;
            }

            @Override
            public Double getSerialized(NewBook model) {
                return model.rating;
            }

            @Override
            public Double getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getDouble(columnIndex);
            }
        };

        // REAL column like RATING but without an index.
        reviewAverage = new ColumnDef<NewBook, Double>(this, "REVIEW_AVERAGE", Double.class, "REAL", (ColumnDef.NULLABLE)) {
            @Override
            public Double get(NewBook model) {
                return model.reviewAverage;
            }

            @Override
            public Double getSerialized(NewBook model) {
                return model.reviewAverage;
            }

            @Override
            public Double getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getDouble(columnIndex);
            }
        };

        publisherName = new ColumnDef<NewBook, String>(this, "PUBLISHER_NAME", String.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public String get(NewBook model) {
                return model.publisherName;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.publisherName;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // INTEGER column mapped to Integer; a NULL price reads back as null, not as 0.
        price = new ColumnDef<NewBook, Integer>(this, "PRICE", Integer.class, "INTEGER", (ColumnDef.NULLABLE)) {
            @Override
            public Integer get(NewBook model) {
                return model.price;
            }

            @Override
            public Integer getSerialized(NewBook model) {
                return model.price;
            }

            @Override
            public Integer getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getInt(columnIndex);
            }
        };

        // Plain TEXT column with no index.
        itemCaption = new ColumnDef<NewBook, String>(this, "ITEM_CAPTION", String.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public String get(NewBook model) {
                return model.itemCaption;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.itemCaption;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // Indexed TEXT column; being TEXT, a value such as 001 keeps its leading zeros.
        genreId = new ColumnDef<NewBook, String>(this, "GENRE_ID", String.class, "TEXT", (ColumnDef.NULLABLE | ColumnDef.INDEXED)) {
            @Override
            public String get(NewBook model) {
                return model.genreId;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.genreId;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // Third Boolean column, encoded as 1 or 0 on write and read as nonzero equals true.
        isPreOrder = new ColumnDef<NewBook, Boolean>(this, "IS_PRE_ORDER", Boolean.class, "BOOLEAN", (ColumnDef.NULLABLE)) {
            @Override
            public Boolean get(NewBook model) {
                return model.isPreOrder;
            }

            @Override
            public Boolean getSerialized(NewBook model) {
                return model.isPreOrder;
            }

            @Override
            public Boolean getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : (c.getLong(columnIndex) != 0);
            }
        };

        // SERIES_NAME_NEW is its own TEXT column, separate from SERIES_NAME; nothing in this
        // schema copies one into the other.
        seriesNameNew = new ColumnDef<NewBook, String>(this, "SERIES_NAME_NEW", String.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public String get(NewBook model) {
                return model.seriesNameNew;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.seriesNameNew;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // Plain TEXT column with no conversion and no index.
        seller = new ColumnDef<NewBook, String>(this, "SELLER", String.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public String get(NewBook model) {
                return model.seller;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.seller;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // SERIES_NO is TEXT, so it sorts as text: a value of 10 comes before 9 in an ORDER BY on
        // this column.
        seriesNo = new ColumnDef<NewBook, String>(this, "SERIES_NO", String.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public String get(NewBook model) {
                return model.seriesNo;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.seriesNo;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // Last data column; later lists and statements rely on SERIES_ID sitting at position 32
        // (counted from 0) and `_id` at 33.
        seriesId = new ColumnDef<NewBook, String>(this, "SERIES_ID", String.class, "TEXT", (ColumnDef.NULLABLE)) {
            @Override
            public String get(NewBook model) {
                return model.seriesId;
            }

            @Override
            public String getSerialized(NewBook model) {
                return model.seriesId;
            }

            @Override
            public String getFromCursor(OrmaConnection conn, Cursor c, int columnIndex) {
                return c.isNull(columnIndex) ? null : c.getString(columnIndex);
            }
        };

        // Built only after every ColumnDef above has been assigned, because getQualifiedName is
        // called on each; run any earlier, it would hit a null field. Its order fixes the cursor
        // positions newModelFromCursor reads: CONTENTS at offset 0, SERIES_ID at 32, `_id` at 33.
        $defaultResultColumns = new String[]{
                contenz.getQualifiedName(),
                displaySalesDate.getQualifiedName(),
                finishReadDate.getQualifiedName(),
                isNewBook.getQualifiedName(),
                memo.getQualifiedName(),
                purchaseDate.getQualifiedName(),
                readState.getQualifiedName(),
                registerDate.getQualifiedName(),
                releaseDate.getQualifiedName(),
                review.getQualifiedName(),
                reviewCount.getQualifiedName(),
                seriesName.getQualifiedName(),
                shouldLoadDetailValue.getQualifiedName(),
                size.getQualifiedName(),
                subTitle.getQualifiedName(),
                updateDate.getQualifiedName(),
                bookId.getQualifiedName(),
                isbn.getQualifiedName(),
                itemNumber.getQualifiedName(),
                title.getQualifiedName(),
                imageUrl.getQualifiedName(),
                rakutenUrl.getQualifiedName(),
                rating.getQualifiedName(),
                reviewAverage.getQualifiedName(),
                publisherName.getQualifiedName(),
                price.getQualifiedName(),
                itemCaption.getQualifiedName(),
                genreId.getQualifiedName(),
                isPreOrder.getQualifiedName(),
                seriesNameNew.getQualifiedName(),
                seller.getQualifiedName(),
                seriesNo.getQualifiedName(),
                seriesId.getQualifiedName(),
                id.getQualifiedName(),
        };
    }

    /**
     * @return the class representing the model.
     */
    @Override
    public Class<NewBook> getModelClass() {
        // Always the same class, whatever alias this copy was built with.
        return NewBook.class;
    }

    /**
     * @return the table name in the database.
     */
    @Override
    public String getTableName() {
        // Plain table name; getEscapedTableName and getSelectFromTableClause return the same name
        // wrapped in backticks.
        return "NewBook";
    }

    /**
     * @return the escaped table name in the database.
     */
    @Override
    public String getEscapedTableName() {
        return "`NewBook`";
    }

    /**
     * @return table alias if exists.
     */
    @Override
    public String getTableAlias() {
        // Null when the no-argument constructor or a null path was used.
        return $alias;
    }

    /**
     * @return escaped table alias if exists.
     */
    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backticks for use as a SQL identifier: an alias b gives `b`, and no
        // alias gives null rather than an empty string.
        return $alias != null ? "`" + $alias + "`" : null;
    }

    /**
     * @return the table name for the {@code SELECT FROM} block.
     */
    @Override
    public String getSelectFromTableClause() {
        // Returns only the escaped table name, with no alias appended, even on a copy built with
        // one.
        return "`NewBook`";
    }

    /**
     * @return the primary key column.
     */
    @Override
    public ColumnDef<NewBook, ?> getPrimaryKey() {
        // The same ColumnDef stored in id, which is also the last element of getColumns.
        return id;
    }

    /**
     * @return the list of columns.
     */
    @Override
    public List<ColumnDef<NewBook, ?>> getColumns() {
        // Builds a new fixed-size list on each call; its order matches $defaultResultColumns and
        // the CREATE TABLE column order, with id last.
        return Arrays.asList(
                contenz,
                displaySalesDate,
                finishReadDate,
                isNewBook,
                memo,
                purchaseDate,
                readState,
                registerDate,
                releaseDate,
                review,
                reviewCount,
                seriesName,
                shouldLoadDetailValue,
                size,
                subTitle,
                updateDate,
                bookId,
                isbn,
                itemNumber,
                title,
                imageUrl,
                rakutenUrl,
                rating,
                reviewAverage,
                publisherName,
                price,
                itemCaption,
                genreId,
                isPreOrder,
                seriesNameNew,
                seller,
                seriesNo,
                seriesId,
                id /* primary key */
        );
    }

    /**
     * @return the default column names to be selected.
     */
    @Override
    public String[] getDefaultResultColumns() {
        // Returns the array made in the constructor, not a new copy, so every caller receives the
        // same instance.
        return $defaultResultColumns;
    }

    /**
     * @return the 'CREATE TABLE' statement for the model.
     */
    @Override
    public String getCreateTableStatement() {
        // `_id` is declared INTEGER PRIMARY KEY, so in SQLite it is the rowid and an insert that
        // omits it gets a fresh id. No column is declared NOT NULL, in line with the NULLABLE flag
        // on every data column.
        return "CREATE TABLE `NewBook` (`CONTENTS` TEXT , `DISPLAY_SALES_DATE` TEXT , `FINISH_READ_DATE` TEXT , `IS_NEW_BOOK` BOOLEAN , `MEMO` TEXT , `PURCHASE_DATE` TEXT , `READ_STATE` INTEGER , `REGISTER_DATE` TEXT , `RELEASE_DATE` TEXT , `REVIEW` TEXT , `REVIEW_COUNT` INTEGER , `SERIES_NAME` TEXT , `SHOULD_LOAD_DETAIL_VALUE` BOOLEAN , `SIZE` TEXT , `SUB_TITLE` TEXT , `UPDATE_DATE` TEXT , `BOOK_ID` TEXT , `ISBN` TEXT , `ITEM_NUMBER` TEXT , `TITLE` TEXT , `IMAGE_URL` TEXT , `RAKUTEN_URL` TEXT , `RATING` REAL , `REVIEW_AVERAGE` REAL , `PUBLISHER_NAME` TEXT , `PRICE` INTEGER , `ITEM_CAPTION` TEXT , `GENRE_ID` TEXT , `IS_PRE_ORDER` BOOLEAN , `SERIES_NAME_NEW` TEXT , `SELLER` TEXT , `SERIES_NO` TEXT , `SERIES_ID` TEXT , `_id` INTEGER PRIMARY KEY)";
    }

    /**
     * @return the 'CREATE INDEX' statements for the table.
     */
    @Override
    public List<String> getCreateIndexStatements() {
        // Nine plain, non-unique indexes, one per column flagged INDEXED, each named
        // index_<COLUMN>_on_NewBook; changing that flag on a ColumnDef needs the matching change
        // to this list.
        return Arrays.asList(
                "CREATE INDEX `index_FINISH_READ_DATE_on_NewBook` ON `NewBook` (`FINISH_READ_DATE`)",
                "CREATE INDEX `index_RELEASE_DATE_on_NewBook` ON `NewBook` (`RELEASE_DATE`)",
                "CREATE INDEX `index_REVIEW_COUNT_on_NewBook` ON `NewBook` (`REVIEW_COUNT`)",
                "CREATE INDEX `index_SUB_TITLE_on_NewBook` ON `NewBook` (`SUB_TITLE`)",
                "CREATE INDEX `index_UPDATE_DATE_on_NewBook` ON `NewBook` (`UPDATE_DATE`)",
                "CREATE INDEX `index_BOOK_ID_on_NewBook` ON `NewBook` (`BOOK_ID`)",
                "CREATE INDEX `index_TITLE_on_NewBook` ON `NewBook` (`TITLE`)",
                "CREATE INDEX `index_RATING_on_NewBook` ON `NewBook` (`RATING`)",
                "CREATE INDEX `index_GENRE_ID_on_NewBook` ON `NewBook` (`GENRE_ID`)");
    }

    /**
     * @return the 'DROP TABLE' statement for the table.
     */
    @Override
    public String getDropTableStatement() {
        // IF EXISTS turns dropping a missing table into a no-op instead of an error, and SQLite
        // drops the table's indexes along with it.
        return "DROP TABLE IF EXISTS `NewBook`";
    }

    /**
     * @param onConflict OnConflict algorithm placed after "INSERT"
     * @param withoutId  if true, {@code _id} column will not be inserted.
     * @return the 'INSERT' statement for the table with placeholders.
     */
    @Override
    public String getInsertStatement(int onConflict, boolean withoutId) {
        // Built as INSERT, then the optional conflict clause chosen by onConflict, then the INTO
        // part with the column list.
        final StringBuilder sb = new StringBuilder("INSERT");
        // 0: none, 1: rollback, 2: abort, 3: fail, 4: ignore, 5: replace
        switch (onConflict) {
            // 0 adds nothing, giving a plain INSERT.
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
            // Any value outside 0 to 5, such as -1 or 6, throws before the column text is
            // appended.
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        // Without the id, `_id` and its placeholder are left out, giving 33 columns and 33
        // question marks; otherwise there are 34. For example, onConflict 5 with withoutId true
        // gives INSERT OR REPLACE INTO `NewBook` with CONTENTS through SERIES_ID and 33
        // placeholders.
        if (withoutId) {
            sb.append(" INTO `NewBook` (`CONTENTS`,`DISPLAY_SALES_DATE`,`FINISH_READ_DATE`,`IS_NEW_BOOK`,`MEMO`,`PURCHASE_DATE`,`READ_STATE`,`REGISTER_DATE`,`RELEASE_DATE`,`REVIEW`,`REVIEW_COUNT`,`SERIES_NAME`,`SHOULD_LOAD_DETAIL_VALUE`,`SIZE`,`SUB_TITLE`,`UPDATE_DATE`,`BOOK_ID`,`ISBN`,`ITEM_NUMBER`,`TITLE`,`IMAGE_URL`,`RAKUTEN_URL`,`RATING`,`REVIEW_AVERAGE`,`PUBLISHER_NAME`,`PRICE`,`ITEM_CAPTION`,`GENRE_ID`,`IS_PRE_ORDER`,`SERIES_NAME_NEW`,`SELLER`,`SERIES_NO`,`SERIES_ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        } else {
            sb.append(" INTO `NewBook` (`CONTENTS`,`DISPLAY_SALES_DATE`,`FINISH_READ_DATE`,`IS_NEW_BOOK`,`MEMO`,`PURCHASE_DATE`,`READ_STATE`,`REGISTER_DATE`,`RELEASE_DATE`,`REVIEW`,`REVIEW_COUNT`,`SERIES_NAME`,`SHOULD_LOAD_DETAIL_VALUE`,`SIZE`,`SUB_TITLE`,`UPDATE_DATE`,`BOOK_ID`,`ISBN`,`ITEM_NUMBER`,`TITLE`,`IMAGE_URL`,`RAKUTEN_URL`,`RATING`,`REVIEW_AVERAGE`,`PUBLISHER_NAME`,`PRICE`,`ITEM_CAPTION`,`GENRE_ID`,`IS_PRE_ORDER`,`SERIES_NAME_NEW`,`SELLER`,`SERIES_NO`,`SERIES_ID`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        }
        return sb.toString();
    }

    /**
     * @param model     Inserting model
     * @param withoutId if true, {@code _id} column will be ignored.
     * @return the bind arguments for {@code #getInsertStatement()}.
     */
    @Override
    public Object[] convertToArgs(OrmaConnection conn, NewBook model, boolean withoutId) {
        // Array length follows the same withoutId choice as getInsertStatement: 33 slots without
        // `_id`, 34 with it. The same flag must reach both calls so the argument count matches the
        // placeholder count.
        final Object[] bindArgs = new Object[withoutId ? 33 : 34];
        // A null field is skipped, so its slot stays null. Slot k holds the column at position k
        // of the INSERT list, counted from 0.
        if (model.contenz != null) {
            bindArgs[0] = model.contenz;
        }
        if (model.displaySalesDate != null) {
            bindArgs[1] = model.displaySalesDate;
        }
        if (model.finishReadDate != null) {
            // Timestamps become strings here, the TEXT form that the column's cursor reader later
            // hands to NTimestampAdapter.deserialize.
            bindArgs[2] = NTimestampAdapter.serialize(model.finishReadDate);
        }
        if (model.isNewBook != null) {
            // Booleans go in as Integer 1 or 0 rather than as Boolean, matching what the cursor
            // readers turn back into true or false.
            bindArgs[3] = model.isNewBook ? 1 : 0;
        }
        if (model.memo != null) {
            bindArgs[4] = model.memo;
        }
        if (model.purchaseDate != null) {
            bindArgs[5] = NTimestampAdapter.serialize(model.purchaseDate);
        }
        if (model.readState != null) {
            bindArgs[6] = model.readState;
        }
        if (model.registerDate != null) {
            bindArgs[7] = NTimestampAdapter.serialize(model.registerDate);
        }
        if (model.releaseDate != null) {
            bindArgs[8] = NTimestampAdapter.serialize(model.releaseDate);
        }
        if (model.review != null) {
            bindArgs[9] = model.review;
        }
        if (model.reviewCount != null) {
            bindArgs[10] = model.reviewCount;
        }
        if (model.seriesName != null) {
            bindArgs[11] = model.seriesName;
        }
        if (model.shouldLoadDetailValue != null) {
            bindArgs[12] = model.shouldLoadDetailValue ? 1 : 0;
        }
        if (model.size != null) {
            bindArgs[13] = model.size;
        }
        if (model.subTitle != null) {
            bindArgs[14] = model.subTitle;
        }
        if (model.updateDate != null) {
            bindArgs[15] = NTimestampAdapter.serialize(model.updateDate);
        }
        if (model.bookId != null) {
            bindArgs[16] = model.bookId;
        }
        if (model.isbn != null) {
            bindArgs[17] = model.isbn;
        }
        if (model.itemNumber != null) {
            bindArgs[18] = model.itemNumber;
        }
        if (model.title != null) {
            bindArgs[19] = model.title;
        }
        if (model.imageUrl != null) {
            bindArgs[20] = model.imageUrl;
        }
        if (model.rakutenUrl != null) {
            bindArgs[21] = model.rakutenUrl;
        }
        if (model.rating != null) {
            // Doubles are stored boxed as they are, with no conversion.
            bindArgs[22] = model.rating;
        }
        if (model.reviewAverage != null) {
            bindArgs[23] = model.reviewAverage;
        }
        if (model.publisherName != null) {
            bindArgs[24] = model.publisherName;
        }
        if (model.price != null) {
            bindArgs[25] = model.price;
        }
        if (model.itemCaption != null) {
            bindArgs[26] = model.itemCaption;
        }
        if (model.genreId != null) {
            bindArgs[27] = model.genreId;
        }
        if (model.isPreOrder != null) {
            bindArgs[28] = model.isPreOrder ? 1 : 0;
        }
        if (model.seriesNameNew != null) {
            bindArgs[29] = model.seriesNameNew;
        }
        if (model.seller != null) {
            bindArgs[30] = model.seller;
        }
        if (model.seriesNo != null) {
            bindArgs[31] = model.seriesNo;
        }
        if (model.seriesId != null) {
            bindArgs[32] = model.seriesId;
        }
        // `_id` goes in the last slot, index 33, only when the statement has a 34th placeholder.
        if (!withoutId) {
            bindArgs[33] = model.id;
        }
        return bindArgs;
    }

    /**
     * @param stmt      the {@link SQLiteStatement} of {@code #getInsertStatement}.
     * @param model     Inserting model
     * @param withoutId if true, {@code _id} column will be ignored.
     */
    @Override
    public void bindArgs(OrmaConnection conn, SQLiteStatement stmt, NewBook model, boolean withoutId) {
        // SQLiteStatement indexes count from 1, so slot k from convertToArgs is bound at k+1:
        // CONTENTS at 1, SERIES_ID at 33, `_id` at 34. A null field is bound with bindNull
        // explicitly, because a statement keeps earlier bindings until they are cleared, and a
        // reused statement would otherwise write the previous row's value.
        if (model.contenz != null) {
            stmt.bindString(1, model.contenz);
        } else {
            stmt.bindNull(1);
        }
        if (model.displaySalesDate != null) {
            stmt.bindString(2, model.displaySalesDate);
        } else {
            stmt.bindNull(2);
        }
        // The Timestamp is serialized to text before binding, just as in convertToArgs.
        if (model.finishReadDate != null) {
            stmt.bindString(3, NTimestampAdapter.serialize(model.finishReadDate));
        } else {
            stmt.bindNull(3);
        }
        if (model.isNewBook != null) {
            // Booleans bind as long 1 or 0, the same encoding convertToArgs uses.
            stmt.bindLong(4, model.isNewBook ? 1 : 0);
        } else {
            stmt.bindNull(4);
        }
        if (model.memo != null) {
            stmt.bindString(5, model.memo);
        } else {
            stmt.bindNull(5);
        }
        if (model.purchaseDate != null) {
            stmt.bindString(6, NTimestampAdapter.serialize(model.purchaseDate));
        } else {
            stmt.bindNull(6);
        }
        if (model.readState != null) {
            // Integer fields such as readState, reviewCount and price are unboxed and widened to
            // long for bindLong.
            stmt.bindLong(7, model.readState);
        } else {
            stmt.bindNull(7);
        }
        if (model.registerDate != null) {
            stmt.bindString(8, NTimestampAdapter.serialize(model.registerDate));
        } else {
            stmt.bindNull(8);
        }
        if (model.releaseDate != null) {
            stmt.bindString(9, NTimestampAdapter.serialize(model.releaseDate));
        } else {
            stmt.bindNull(9);
        }
        if (model.review != null) {
            stmt.bindString(10, model.review);
        } else {
            stmt.bindNull(10);
        }
        if (model.reviewCount != null) {
            stmt.bindLong(11, model.reviewCount);
        } else {
            stmt.bindNull(11);
        }
        if (model.seriesName != null) {
            stmt.bindString(12, model.seriesName);
        } else {
            stmt.bindNull(12);
        }
        if (model.shouldLoadDetailValue != null) {
            stmt.bindLong(13, model.shouldLoadDetailValue ? 1 : 0);
        } else {
            stmt.bindNull(13);
        }
        if (model.size != null) {
            stmt.bindString(14, model.size);
        } else {
            stmt.bindNull(14);
        }
        if (model.subTitle != null) {
            stmt.bindString(15, model.subTitle);
        } else {
            stmt.bindNull(15);
        }
        if (model.updateDate != null) {
            stmt.bindString(16, NTimestampAdapter.serialize(model.updateDate));
        } else {
            stmt.bindNull(16);
        }
        if (model.bookId != null) {
            stmt.bindString(17, model.bookId);
        } else {
            stmt.bindNull(17);
        }
        if (model.isbn != null) {
            stmt.bindString(18, model.isbn);
        } else {
            stmt.bindNull(18);
        }
        if (model.itemNumber != null) {
            stmt.bindString(19, model.itemNumber);
        } else {
            stmt.bindNull(19);
        }
        if (model.title != null) {
            stmt.bindString(20, model.title);
        } else {
            stmt.bindNull(20);
        }
        if (model.imageUrl != null) {
            stmt.bindString(21, model.imageUrl);
        } else {
            stmt.bindNull(21);
        }
        if (model.rakutenUrl != null) {
            stmt.bindString(22, model.rakutenUrl);
        } else {
            stmt.bindNull(22);
        }
        if (model.rating != null) {
            // REAL columns bind through bindDouble, so a fraction such as 4.5 is kept.
            stmt.bindDouble(23, model.rating);
        } else {
            stmt.bindNull(23);
        }
        if (model.reviewAverage != null) {
            stmt.bindDouble(24, model.reviewAverage);
        } else {
            stmt.bindNull(24);
        }
        if (model.publisherName != null) {
            stmt.bindString(25, model.publisherName);
        } else {
            stmt.bindNull(25);
        }
        if (model.price != null) {
            stmt.bindLong(26, model.price);
        } else {
            stmt.bindNull(26);
        }
        if (model.itemCaption != null) {
            stmt.bindString(27, model.itemCaption);
        } else {
            stmt.bindNull(27);
        }
        if (model.genreId != null) {
            stmt.bindString(28, model.genreId);
        } else {
            stmt.bindNull(28);
        }
        if (model.isPreOrder != null) {
            stmt.bindLong(29, model.isPreOrder ? 1 : 0);
        } else {
            stmt.bindNull(29);
        }
        if (model.seriesNameNew != null) {
            stmt.bindString(30, model.seriesNameNew);
        } else {
            stmt.bindNull(30);
        }
        if (model.seller != null) {
            stmt.bindString(31, model.seller);
        } else {
            stmt.bindNull(31);
        }
        if (model.seriesNo != null) {
            stmt.bindString(32, model.seriesNo);
        } else {
            stmt.bindNull(32);
        }
        if (model.seriesId != null) {
            stmt.bindString(33, model.seriesId);
        } else {
            stmt.bindNull(33);
        }
        // Index 34 is bound only when the statement came from getInsertStatement with withoutId
        // false; a 33-placeholder statement has no index 34.
        if (!withoutId) {
            stmt.bindLong(34, model.id);
        }
    }

    /**
     * @return a new model read from the cursor row, starting at {@code offset}.
     */
    @Override
    public NewBook newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset) {
        // Reads columns by position, not by name: offset points at CONTENTS and each later column
        // is one further on, so the cursor must list columns in the order of
        // getDefaultResultColumns. With offset 0, TITLE is read at 19 and `_id` at 33; with offset
        // 5, TITLE is at 24 and `_id` at 38.
        final NewBook model = new NewBook();
        model.contenz = cursor.isNull(offset) ? null : cursor.getString(offset);
        model.displaySalesDate = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        // A NULL date stays null and skips NTimestampAdapter.deserialize, as in the ColumnDef
        // readers.
        model.finishReadDate = cursor.isNull(offset + 2) ? null : NTimestampAdapter.deserialize(cursor.getString(offset + 2));
        // Nonzero means true, the same rule the Boolean ColumnDefs use.
        model.isNewBook = cursor.isNull(offset + 3) ? null : (cursor.getLong(offset + 3) != 0);
        model.memo = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        model.purchaseDate = cursor.isNull(offset + 5) ? null : NTimestampAdapter.deserialize(cursor.getString(offset + 5));
        model.readState = cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6);
        model.registerDate = cursor.isNull(offset + 7) ? null : NTimestampAdapter.deserialize(cursor.getString(offset + 7));
        model.releaseDate = cursor.isNull(offset + 8) ? null : NTimestampAdapter.deserialize(cursor.getString(offset + 8));
        model.review = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        model.reviewCount = cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10);
        model.seriesName = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        model.shouldLoadDetailValue = cursor.isNull(offset + 12) ? null : (cursor.getLong(offset + 12) != 0);
        model.size = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        model.subTitle = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        model.updateDate = cursor.isNull(offset + 15) ? null : NTimestampAdapter.deserialize(cursor.getString(offset + 15));
        model.bookId = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        model.isbn = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        model.itemNumber = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        model.title = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        model.imageUrl = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
        model.rakutenUrl = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
        // REAL values come back through getDouble unchanged, or as null when the column is NULL.
        model.rating = cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22);
        model.reviewAverage = cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23);
        model.publisherName = cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24);
        model.price = cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25);
        model.itemCaption = cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26);
        model.genreId = cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27);
        model.isPreOrder = cursor.isNull(offset + 28) ? null : (cursor.getLong(offset + 28) != 0);
        model.seriesNameNew = cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29);
        model.seller = cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30);
        model.seriesNo = cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31);
        model.seriesId = cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32);
        // `_id` is read without an isNull check, as in the id ColumnDef, because an INTEGER
        // PRIMARY KEY column holds the rowid.
        model.id = cursor.getLong(offset + 33);
        return model;
    }
}
