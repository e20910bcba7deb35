/*
 * Maps the Book model to the SQLite table `Book` for the Orma library. Each ColumnDef reads one
 * field from a Book, converts it for storage and rebuilds it from a Cursor, and an AssociationDef
 * links PUBLISHER_ID to a joined Publisher row. The create, index, drop and insert SQL are fixed
 * strings. Their column order must match convertToArgs, bindArgs and newModelFromCursor, which
 * walk that order with a running index. Reads go through a select clause that LEFT OUTER JOINs
 * Publisher, so one result row holds 54 columns: 31 Book columns, PUBLISHER_ID, five Publisher
 * columns, 16 more Book columns, and _id last. Timestamps travel as TEXT through NTimestampAdapter
 * and Booleans as 1 or 0.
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

/**
 * Each instance carries its own table alias and its own Publisher_Schema. A copy with a different
 * alias can be built through the path constructor, while INSTANCE serves the default "Book" path.
 */
public class Book_Schema implements Schema<Book> {
    /**
     * Primary key `_id`, flagged PRIMARY_KEY | AUTO_VALUE | INDEXED. It comes last in getColumns,
     * in the default result columns and in the insert column list, so it sits at row offset 53 and
     * bind slot 49.
     */
    public final ColumnDef<Book, Long> id;

    /**
     * BOOK_ID: row offset 0 and bind slot 1. It is nullable and indexed, so
     * getCreateIndexStatements has an index for it.
     */
    public final ColumnDef<Book, String> bookId;

    /**
     * Field contentz is stored in column CONTENTS, at row offset 1 and bind slot 2. It is nullable
     * and has no index.
     */
    public final ColumnDef<Book, String> contentz;

    /**
     * DID_SYNC is a nullable Integer at row offset 2 and bind slot 3. It is indexed.
     */
    public final ColumnDef<Book, Integer> didSync;

    /**
     * RATING is the only REAL column here. It sits at row offset 3 and bind slot 4, and it is the
     * only value bound with bindDouble.
     */
    public final ColumnDef<Book, Double> rating;

    /**
     * FINISH_READ_DATE stores a Timestamp as TEXT through NTimestampAdapter. Row offset 4, bind
     * slot 5, indexed.
     */
    public final ColumnDef<Book, Timestamp> finishReadDate;

    /**
     * GENRE_ID: row offset 5 and bind slot 6. It is nullable and, unlike most text columns here,
     * not indexed.
     */
    public final ColumnDef<Book, String> genreId;

    /**
     * ISBN: row offset 6 and bind slot 7, nullable and indexed.
     */
    public final ColumnDef<Book, String> isbn;

    /**
     * ITEM_NUMBER: row offset 7 and bind slot 8, nullable and indexed.
     */
    public final ColumnDef<Book, String> itemNumber;

    /**
     * MEMO: row offset 8 and bind slot 9. It is a separate column from BOOKMEMO, which sits at
     * offset 42.
     */
    public final ColumnDef<Book, String> memo;

    /**
     * PRICE is an INTEGER read with getInt, at row offset 9 and bind slot 10. It has no index.
     */
    public final ColumnDef<Book, Integer> price;

    /**
     * PURCHASE_DATE is a Timestamp kept as TEXT, at row offset 10 and bind slot 11. It is indexed.
     */
    public final ColumnDef<Book, Timestamp> purchaseDate;

    /**
     * Row offset 11 and bind slot 12, nullable TEXT with its own index.
     */
    public final ColumnDef<Book, String> rakutenUrl;

    /**
     * READ_STATE is a nullable Integer at row offset 12 and bind slot 13. It is indexed.
     */
    public final ColumnDef<Book, Integer> readState;

    /**
     * REGISTER_DATE is a Timestamp kept as TEXT, at row offset 13 and bind slot 14. It is indexed.
     */
    public final ColumnDef<Book, Timestamp> registerDate;

    /**
     * RELEASE_DATE is a Timestamp kept as TEXT, at row offset 14 and bind slot 15. It is indexed.
     */
    public final ColumnDef<Book, Timestamp> releaseDate;

    /**
     * REVIEW: row offset 15 and bind slot 16, nullable and indexed. REVIEW_TITLE is a separate
     * column at offset 25.
     */
    public final ColumnDef<Book, String> review;

    /**
     * SERIES_NAME: row offset 16 and bind slot 17. SERIES_NAME_NEW is a different column at offset
     * 45.
     */
    public final ColumnDef<Book, String> seriesName;

    /**
     * SHOULD_LOAD_DETAIL_VALUE is declared BOOLEAN, at row offset 17 and bind slot 18. It is
     * written as 1 or 0, and any nonzero value is read back as true.
     */
    public final ColumnDef<Book, Boolean> shouldLoadDetailValue;

    /**
     * SIZE: row offset 18 and bind slot 19, nullable TEXT without an index.
     */
    public final ColumnDef<Book, String> size;

    /**
     * SPOILER is a BOOLEAN at row offset 19 and bind slot 20. It is written as 1 or 0 and has no
     * index.
     */
    public final ColumnDef<Book, Boolean> spoiler;

    /**
     * SUB_TITLE: row offset 20 and bind slot 21, not indexed.
     */
    public final ColumnDef<Book, String> subTitle;

    /**
     * TITLE: row offset 21 and bind slot 22. It is not indexed; only TITLE_KANA at offset 30 has
     * an index.
     */
    public final ColumnDef<Book, String> title;

    /**
     * UPDATE_DATE is a Timestamp kept as TEXT, at row offset 22 and bind slot 23. It is indexed.
     */
    public final ColumnDef<Book, Timestamp> updateDate;

    /**
     * EVALUATION is a nullable Integer at row offset 23 and bind slot 24, without an index.
     */
    public final ColumnDef<Book, Integer> evaluation;

    /**
     * EVALUATION_POINT is a nullable Integer at row offset 24 and bind slot 25, without an index.
     */
    public final ColumnDef<Book, Integer> evaluationPoint;

    /**
     * REVIEW_TITLE: row offset 25 and bind slot 26, not indexed.
     */
    public final ColumnDef<Book, String> reviewTitle;

    /**
     * READ_START_DATE is the only Timestamp column without INDEXED and without an index statement.
     * Row offset 26, bind slot 27.
     */
    public final ColumnDef<Book, Timestamp> readStartDate;

    /**
     * ITEM_CAPTION: row offset 27 and bind slot 28, not indexed.
     */
    public final ColumnDef<Book, String> itemCaption;

    /**
     * AUTHORS_NAME: row offset 28 and bind slot 29, not indexed. AUTHORS_NAME_KANA next to it is
     * indexed.
     */
    public final ColumnDef<Book, String> authorsName;

    /**
     * AUTHORS_NAME_KANA: row offset 29 and bind slot 30, indexed.
     */
    public final ColumnDef<Book, String> authorsNameKana;

    /**
     * TITLE_KANA: row offset 30 and bind slot 31. It is the last Book column before the Publisher
     * block.
     */
    public final ColumnDef<Book, String> titleKana;

    /**
     * Stored as PUBLISHER_ID, at row offset 31 and bind slot 32, holding the Publisher's id. On
     * read the next five columns come from the joined Publisher table. Every later Book column
     * therefore sits five positions further along in a row than in getColumns; for example,
     * BOOK_FROM is index 32 in getColumns but row offset 37.
     */
    public final AssociationDef<Book, Publisher, Publisher_Schema> publisher;

    /**
     * Field add_book_from is stored in column BOOK_FROM. Row offset 37, bind slot 33.
     */
    public final ColumnDef<Book, Integer> add_book_from;

    /**
     * JAN: row offset 38 and bind slot 34, nullable and indexed.
     */
    public final ColumnDef<Book, String> jan;

    /**
     * ORIGINAL: row offset 39 and bind slot 35, nullable and indexed.
     */
    public final ColumnDef<Book, String> original;

    /**
     * NEW_BOOK_FASTEST is a nullable Integer at row offset 40 and bind slot 36. It is indexed.
     */
    public final ColumnDef<Book, Integer> new_book_fastest;

    /**
     * SHARE_FLAG is an Integer column, not a BOOLEAN, so it is bound and read as a plain int. Row
     * offset 41, bind slot 37.
     */
    public final ColumnDef<Book, Integer> share_flag;

    /**
     * Field bookMemo is stored in column BOOKMEMO, spelled without an underscore. Row offset 42,
     * bind slot 38.
     */
    public final ColumnDef<Book, String> bookMemo;

    /**
     * NORMALIZE_NAME: row offset 43 and bind slot 39, indexed.
     */
    public final ColumnDef<Book, String> normalizeName;

    /**
     * SHOP_NAME: row offset 44 and bind slot 40, indexed.
     */
    public final ColumnDef<Book, String> shopName;

    /**
     * SERIES_NAME_NEW: row offset 45 and bind slot 41, indexed.
     */
    public final ColumnDef<Book, String> seriesNameNew;

    /**
     * SELLER: row offset 46 and bind slot 42, indexed.
     */
    public final ColumnDef<Book, String> seller;

    /**
     * SERIES_NO is stored as TEXT and kept as a String, so values are compared as text, not as
     * numbers. Row offset 47, bind slot 43.
     */
    public final ColumnDef<Book, String> seriesNo;

    /**
     * SERIES_ID: row offset 48 and bind slot 44, indexed.
     */
    public final ColumnDef<Book, String> seriesId;

    /**
     * NORMALIZE_SERIES_NAME_NEW: row offset 49 and bind slot 45, indexed.
     */
    public final ColumnDef<Book, String> normalizeSeriesNameNew;

    /**
     * NORMALIZE_SELLER: row offset 50 and bind slot 46, indexed.
     */
    public final ColumnDef<Book, String> normalizeSeller;

    /**
     * FINISH_READ_SET_DATE is a Timestamp kept as TEXT, at row offset 51 and bind slot 47. It is
     * indexed.
     */
    public final ColumnDef<Book, Timestamp> finishReadSetDate;

    /**
     * REQUESTED_KANA_GENRE is a BOOLEAN at row offset 52 and bind slot 48, the last column before
     * _id. It is indexed.
     */
    public final ColumnDef<Book, Boolean> requestedKanaGenre;

    /**
     * Qualified names in the exact order newModelFromCursor reads them. It is built once per
     * instance, and getDefaultResultColumns returns this same array to every caller.
     */
    private final String[] $defaultResultColumns;
    /**
     * Shared schema built on the default "Book" alias path and passed through Schemas.register.
     * The Publisher reads in this file go through Publisher_Schema.INSTANCE, not through an
     * instance's own association schema.
     */
    public static final Book_Schema INSTANCE = Schemas.register(new Book_Schema());
    /**
     * Alias from the path, or null when the path constructor received null. Read by getTableAlias
     * and getEscapedTableAlias.
     */
    private final String $alias;

    /**
     * Creates a fresh Aliases root path named "Book", so the Publisher join built in the other
     * constructor gets a child path under it.
     */
    public Book_Schema() {
        this(new Aliases().createPath("Book"));
    }

    /**
     * Builds each column definition with this schema as owner, then derives the result column
     * list. $defaultResultColumns is assigned last because it calls getQualifiedName on the
     * finished definitions, including the Publisher association schema.
     */
    public Book_Schema(Aliases.ColumnPath $aliasPath) {
        // With a null path the alias stays null, and the Publisher schema below is then built with
        // a null path as well.
        this.$alias = $aliasPath != null ? $aliasPath.getAlias() : null;
        // The id definition is the only one here without NULLABLE. AUTO_VALUE marks it as the
        // column getInsertStatement can omit so that SQLite chooses the value.
        this.id = new ColumnDef<Book, Long>(this, "_id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.INDEXED) {

            @Override
            public Long get(Book $obj) {
                return $obj.id;
            }

            @Override
            public Long getSerialized(Book $obj) {
                return $obj.id;
            }

            @Override
            public Long getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                // Read with no isNull check, unlike every other column, because the primary key is
                // declared without NULLABLE.
                return cursor.getLong(j);
            }
        };
        // Each nullable column has three overrides. get returns the field as it is, getSerialized
        // returns the value handed to SQLite, and getFromCursor maps SQL NULL back to Java null.
        this.bookId = new ColumnDef<Book, String>(this, "BOOK_ID", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.bookId;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.bookId;
            }

            @Override
            public String getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                // isNull is tested before reading, so a NULL cell becomes null instead of whatever
                // the cursor would return for it.
                return cursor.isNull(j) ? null : cursor.getString(j);
            }
        };
        this.contentz = new ColumnDef<Book, String>(this, "CONTENTS", String.class, "TEXT", ColumnDef.NULLABLE) {

            @Override
            public String get(Book $obj) {
                return $obj.contentz;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.contentz;
            }

            @Override
            public String getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getString(j);
            }
        };
        this.didSync = new ColumnDef<Book, Integer>(this, "DID_SYNC", Integer.class, "INTEGER", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public Integer get(Book $obj) {
                return $obj.didSync;
            }

            @Override
            public Integer getSerialized(Book $obj) {
                return $obj.didSync;
            }

            @Override
            public Integer getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                // Integer columns are read with getInt but bound with bindLong, which widens the
                // int on the way in.
                return cursor.isNull(j) ? null : cursor.getInt(j);
            }
        };
        this.rating = new ColumnDef<Book, Double>(this, "RATING", Double.class, "REAL", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public Double get(Book $obj) {
                return $obj.rating;
            }

            @Override
            public Double getSerialized(Book $obj) {
                return $obj.rating;
            }

            @Override
            public Double getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                // A NULL rating stays null and is not turned into 0.0.
                return cursor.isNull(j) ? null : cursor.getDouble(j);
            }
        };
        // Timestamp columns declare SQL type TEXT. getSerialized returns the String from
        // NTimestampAdapter.serialize, which is why its return type differs from get's Timestamp.
        this.finishReadDate = new ColumnDef<Book, Timestamp>(this, "FINISH_READ_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public Timestamp get(Book $obj) {
                return $obj.finishReadDate;
            }

            @Override
            public String getSerialized(Book $obj) {
                return NTimestampAdapter.serialize($obj.finishReadDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                // Only non-NULL text reaches NTimestampAdapter.deserialize. A NULL cell maps
                // straight to null.
                return cursor.isNull(j) ? null : NTimestampAdapter.deserialize(cursor.getString(j));
            }
        };
        this.genreId = new ColumnDef<Book, String>(this, "GENRE_ID", String.class, "TEXT", ColumnDef.NULLABLE) {

            @Override
            public String get(Book $obj) {
                return $obj.genreId;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.genreId;
            }

            @Override
            public String getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getString(j);
            }
        };
        this.isbn = new ColumnDef<Book, String>(this, "ISBN", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.isbn;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.isbn;
            }

            @Override
            public String getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getString(j);
            }
        };
        this.itemNumber = new ColumnDef<Book, String>(this, "ITEM_NUMBER", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.itemNumber;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.itemNumber;
            }

            @Override
            public String getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getString(j);
            }
        };
        this.memo = new ColumnDef<Book, String>(this, "MEMO", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.memo;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.memo;
            }

            @Override
            public String getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getString(j);
            }
        };
        this.price = new ColumnDef<Book, Integer>(this, "PRICE", Integer.class, "INTEGER", ColumnDef.NULLABLE) {

            @Override
            public Integer get(Book $obj) {
                return $obj.price;
            }

            @Override
            public Integer getSerialized(Book $obj) {
                return $obj.price;
            }

            @Override
            public Integer getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getInt(j);
            }
        };
        this.purchaseDate = new ColumnDef<Book, Timestamp>(this, "PURCHASE_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public Timestamp get(Book $obj) {
                return $obj.purchaseDate;
            }

            @Override
            public String getSerialized(Book $obj) {
                return NTimestampAdapter.serialize($obj.purchaseDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : NTimestampAdapter.deserialize(cursor.getString(j));
            }
        };
        this.rakutenUrl = new ColumnDef<Book, String>(this, "RAKUTEN_URL", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.rakutenUrl;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.rakutenUrl;
            }

            @Override
            public String getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getString(j);
            }
        };
        this.readState = new ColumnDef<Book, Integer>(this, "READ_STATE", Integer.class, "INTEGER", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public Integer get(Book $obj) {
                return $obj.readState;
            }

            @Override
            public Integer getSerialized(Book $obj) {
                return $obj.readState;
            }

            @Override
            public Integer getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getInt(j);
            }
        };
        this.registerDate = new ColumnDef<Book, Timestamp>(this, "REGISTER_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public Timestamp get(Book $obj) {
                return $obj.registerDate;
            }

            @Override
            public String getSerialized(Book $obj) {
                return NTimestampAdapter.serialize($obj.registerDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : NTimestampAdapter.deserialize(cursor.getString(j));
            }
        };
        this.releaseDate = new ColumnDef<Book, Timestamp>(this, "RELEASE_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public Timestamp get(Book $obj) {
                return $obj.releaseDate;
            }

            @Override
            public String getSerialized(Book $obj) {
                return NTimestampAdapter.serialize($obj.releaseDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : NTimestampAdapter.deserialize(cursor.getString(j));
            }
        };
        this.review = new ColumnDef<Book, String>(this, "REVIEW", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.review;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.review;
            }

            @Override
            public String getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getString(j);
            }
        };
        this.seriesName = new ColumnDef<Book, String>(this, "SERIES_NAME", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.seriesName;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.seriesName;
            }

            @Override
            public String getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getString(j);
            }
        };
        // Declared BOOLEAN, which SQLite stores with numeric affinity. getSerialized hands back
        // the Boolean object, while convertToArgs and bindArgs turn it into 1 or 0.
        this.shouldLoadDetailValue = new ColumnDef<Book, Boolean>(this, "SHOULD_LOAD_DETAIL_VALUE", Boolean.class, "BOOLEAN", ColumnDef.NULLABLE) {

            @Override
            public Boolean get(Book $obj) {
                return $obj.shouldLoadDetailValue;
            }

            @Override
            public Boolean getSerialized(Book $obj) {
                return $obj.shouldLoadDetailValue;
            }

            @Override
            public Boolean getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                // Any nonzero stored value reads as true. For example, 1 gives true, 0 gives
                // false, and 2 also gives true.
                return cursor.isNull(j) ? null : (cursor.getLong(j) == 0 ? false : true);
            }
        };
        this.size = new ColumnDef<Book, String>(this, "SIZE", String.class, "TEXT", ColumnDef.NULLABLE) {

            @Override
            public String get(Book $obj) {
                return $obj.size;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.size;
            }

            @Override
            public String getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getString(j);
            }
        };
        this.spoiler = new ColumnDef<Book, Boolean>(this, "SPOILER", Boolean.class, "BOOLEAN", ColumnDef.NULLABLE) {

            @Override
            public Boolean get(Book $obj) {
                return $obj.spoiler;
            }

            @Override
            public Boolean getSerialized(Book $obj) {
                return $obj.spoiler;
            }

            @Override
            public Boolean getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                // Same mapping as the other Boolean columns: NULL gives null, 0 gives false, and
                // anything else gives true.
                return cursor.isNull(j) ? null : (cursor.getLong(j) == 0 ? false : true);
            }
        };
        this.subTitle = new ColumnDef<Book, String>(this, "SUB_TITLE", String.class, "TEXT", ColumnDef.NULLABLE) {

            @Override
            public String get(Book $obj) {
                return $obj.subTitle;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.subTitle;
            }

            @Override
            public String getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getString(j);
            }
        };
        this.title = new ColumnDef<Book, String>(this, "TITLE", String.class, "TEXT", ColumnDef.NULLABLE) {

            @Override
            public String get(Book $obj) {
                return $obj.title;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.title;
            }

            @Override
            public String getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getString(j);
            }
        };
        this.updateDate = new ColumnDef<Book, Timestamp>(this, "UPDATE_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public Timestamp get(Book $obj) {
                return $obj.updateDate;
            }

            @Override
            public String getSerialized(Book $obj) {
                return NTimestampAdapter.serialize($obj.updateDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : NTimestampAdapter.deserialize(cursor.getString(j));
            }
        };
        this.evaluation = new ColumnDef<Book, Integer>(this, "EVALUATION", Integer.class, "INTEGER", ColumnDef.NULLABLE) {

            @Override
            public Integer get(Book $obj) {
                return $obj.evaluation;
            }

            @Override
            public Integer getSerialized(Book $obj) {
                return $obj.evaluation;
            }

            @Override
            public Integer getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getInt(j);
            }
        };
        this.evaluationPoint = new ColumnDef<Book, Integer>(this, "EVALUATION_POINT", Integer.class, "INTEGER", ColumnDef.NULLABLE) {

            @Override
            public Integer get(Book $obj) {
                return $obj.evaluationPoint;
            }

            @Override
            public Integer getSerialized(Book $obj) {
                return $obj.evaluationPoint;
            }

            @Override
            public Integer getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getInt(j);
            }
        };
        this.reviewTitle = new ColumnDef<Book, String>(this, "REVIEW_TITLE", String.class, "TEXT", ColumnDef.NULLABLE) {

            @Override
            public String get(Book $obj) {
                return $obj.reviewTitle;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.reviewTitle;
            }

            @Override
            public String getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getString(j);
            }
        };
        this.readStartDate = new ColumnDef<Book, Timestamp>(this, "READ_START_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE) {

            @Override
            public Timestamp get(Book $obj) {
                return $obj.readStartDate;
            }

            @Override
            public String getSerialized(Book $obj) {
                return NTimestampAdapter.serialize($obj.readStartDate);
            }

            @Override
            public Timestamp getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : NTimestampAdapter.deserialize(cursor.getString(j));
            }
        };
        this.itemCaption = new ColumnDef<Book, String>(this, "ITEM_CAPTION", String.class, "TEXT", ColumnDef.NULLABLE) {

            @Override
            public String get(Book $obj) {
                return $obj.itemCaption;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.itemCaption;
            }

            @Override
            public String getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getString(j);
            }
        };
        this.authorsName = new ColumnDef<Book, String>(this, "AUTHORS_NAME", String.class, "TEXT", ColumnDef.NULLABLE) {

            @Override
            public String get(Book $obj) {
                return $obj.authorsName;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.authorsName;
            }

            @Override
            public String getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getString(j);
            }
        };
        this.authorsNameKana = new ColumnDef<Book, String>(this, "AUTHORS_NAME_KANA", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.authorsNameKana;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.authorsNameKana;
            }

            @Override
            public String getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getString(j);
            }
        };
        this.titleKana = new ColumnDef<Book, String>(this, "TITLE_KANA", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.titleKana;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.titleKana;
            }

            @Override
            public String getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                return cursor.isNull(j) ? null : cursor.getString(j);
            }
        };
        // Stored as INTEGER PUBLISHER_ID. It gets its own Publisher_Schema whose alias path is a
        // child keyed by PUBLISHER_ID, so the joined Publisher columns carry their own alias in
        // getSelectFromTableClause.
        this.publisher = new AssociationDef<Book, Publisher, Publisher_Schema>(this, "PUBLISHER_ID", Publisher.class, "INTEGER", ColumnDef.NULLABLE | ColumnDef.INDEXED, new Publisher_Schema($aliasPath != null ? $aliasPath.add("PUBLISHER_ID", "Publisher") : null)) {

            @Override
            public Publisher get(Book $obj) {
                return $obj.publisher;
            }

            @Override
            public Long getSerialized(Book $obj) {
                // The serialized form is the Publisher's id, which is the value written into the
                // PUBLISHER_ID column.
                return $obj.publisher.id;
            }

            @Override
            public Publisher getFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
                // j points at PUBLISHER_ID, and j+1 to j+5 hold the joined Publisher's name,
                // registerDate, updateDate, normalizeName and id. So j+5 is the joined id, which
                // is NULL when the LEFT OUTER JOIN matched no row. For example, with j = 31 the
                // test reads offset 36 and the Publisher is built starting at 32.
                return cursor.isNull(j + 5) ? null : Publisher_Schema.INSTANCE.newModelFromCursor($conn, cursor, j + 1);
            }
        };
        // Field add_book_from maps to BOOK_FROM. Every SQL string below spells the column as
        // BOOK_FROM, so renaming either side means changing them all.
        this.add_book_from = new ColumnDef<Book, Integer>(this, "BOOK_FROM", Integer.class, "INTEGER", ColumnDef.NULLABLE) {

            @Override
            public Integer get(Book $obj) {
                return $obj.add_book_from;
            }

            @Override
            public Integer getSerialized(Book $obj) {
                return $obj.add_book_from;
            }

			@Override
			public Integer getFromCursor(OrmaConnection $conn, Cursor cursor,
					int j) {
				// A NULL BOOK_FROM stays null rather than becoming 0.
				return cursor.isNull(j) ? null : cursor.getInt(j);
			}
        };
        this.jan = new ColumnDef<Book, String>(this, "JAN", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.jan;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.jan;
            }

			@Override
			public String getFromCursor(OrmaConnection $conn, Cursor cursor,
					int j) {
				return cursor.isNull(j) ? null : cursor.getString(j);
			}
        };
        this.original = new ColumnDef<Book, String>(this, "ORIGINAL", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.original;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.original;
            }

			@Override
			public String getFromCursor(OrmaConnection $conn, Cursor cursor,
					int j) {
				return cursor.isNull(j) ? null : cursor.getString(j);
			}
        };
        this.new_book_fastest = new ColumnDef<Book, Integer>(this, "NEW_BOOK_FASTEST", Integer.class, "INTEGER", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public Integer get(Book $obj) {
                return $obj.new_book_fastest;
            }

            @Override
            public Integer getSerialized(Book $obj) {
                return $obj.new_book_fastest;
            }

			@Override
			public Integer getFromCursor(OrmaConnection $conn, Cursor cursor,
					int j) {
				return cursor.isNull(j) ? null : cursor.getInt(j);
			}
        };
        this.share_flag = new ColumnDef<Book, Integer>(this, "SHARE_FLAG", Integer.class, "INTEGER", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public Integer get(Book $obj) {
                return $obj.share_flag;
            }

            @Override
            public Integer getSerialized(Book $obj) {
                return $obj.share_flag;
            }

			@Override
			public Integer getFromCursor(OrmaConnection $conn, Cursor cursor,
					int j) {
				return cursor.isNull(j) ? null : cursor.getInt(j);
			}
        };
        // BOOKMEMO has no underscore in the create, index and insert strings. Any edit must keep
        // that exact spelling.
        this.bookMemo = new ColumnDef<Book, String>(this, "BOOKMEMO", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.bookMemo;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.bookMemo;
            }

			@Override
			public String getFromCursor(OrmaConnection $conn, Cursor cursor,
					int j) {
				return cursor.isNull(j) ? null : cursor.getString(j);
			}
        };
        this.normalizeName = new ColumnDef<Book, String>(this, "NORMALIZE_NAME", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.normalizeName;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.normalizeName;
            }

			@Override
			public String getFromCursor(OrmaConnection $conn, Cursor cursor,
					int j) {
				return cursor.isNull(j) ? null : cursor.getString(j);
			}
        };
        this.shopName = new ColumnDef<Book, String>(this, "SHOP_NAME", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.shopName;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.shopName;
            }

			@Override
			public String getFromCursor(OrmaConnection $conn, Cursor cursor,
					int j) {
				return cursor.isNull(j) ? null : cursor.getString(j);
			}
        };
        this.seriesNameNew = new ColumnDef<Book, String>(this, "SERIES_NAME_NEW", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.seriesNameNew;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.seriesNameNew;
            }

			@Override
			public String getFromCursor(OrmaConnection $conn, Cursor cursor,
					int j) {
				return cursor.isNull(j) ? null : cursor.getString(j);
			}
        };
        this.seller = new ColumnDef<Book, String>(this, "SELLER", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.seller;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.seller;
            }

			@Override
			public String getFromCursor(OrmaConnection $conn, Cursor cursor,
					int j) {
				return cursor.isNull(j) ? null : cursor.getString(j);
			}
        };
        this.seriesNo = new ColumnDef<Book, String>(this, "SERIES_NO", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.seriesNo;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.seriesNo;
            }

			@Override
			public String getFromCursor(OrmaConnection $conn, Cursor cursor,
					int j) {
				return cursor.isNull(j) ? null : cursor.getString(j);
			}
        };
        this.seriesId = new ColumnDef<Book, String>(this, "SERIES_ID", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.seriesId;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.seriesId;
            }

			@Override
			public String getFromCursor(OrmaConnection $conn, Cursor cursor,
					int j) {
				return cursor.isNull(j) ? null : cursor.getString(j);
			}
        };

        this.normalizeSeriesNameNew = new ColumnDef<Book, String>(this, "NORMALIZE_SERIES_NAME_NEW", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.normalizeSeriesNameNew;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.normalizeSeriesNameNew;
            }

			@Override
			public String getFromCursor(OrmaConnection $conn, Cursor cursor,
					int j) {
				return cursor.isNull(j) ? null : cursor.getString(j);
			}
        };
        this.normalizeSeller = new ColumnDef<Book, String>(this, "NORMALIZE_SELLER", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public String get(Book $obj) {
                return $obj.normalizeSeller;
            }

            @Override
            public String getSerialized(Book $obj) {
                return $obj.normalizeSeller;
            }

			@Override
			public String getFromCursor(OrmaConnection $conn, Cursor cursor,
					int j) {
				return cursor.isNull(j) ? null : cursor.getString(j);
			}
        };
        this.finishReadSetDate = new ColumnDef<Book, Timestamp>(this, "FINISH_READ_SET_DATE", Timestamp.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public Timestamp get(Book $obj) {
                return $obj.finishReadSetDate;
            }

            @Override
            public String getSerialized(Book $obj) {
                return NTimestampAdapter.serialize($obj.finishReadSetDate);
            }

			@Override
			public Timestamp getFromCursor(OrmaConnection $conn, Cursor cursor,
					int j) {
				return cursor.isNull(j) ? null : NTimestampAdapter.deserialize(cursor.getString(j));
			}
        };
        // This Boolean column, unlike SHOULD_LOAD_DETAIL_VALUE and SPOILER, is indexed.
        this.requestedKanaGenre = new ColumnDef<Book, Boolean>(this, "REQUESTED_KANA_GENRE", Boolean.class, "BOOLEAN", ColumnDef.NULLABLE | ColumnDef.INDEXED) {

            @Override
            public Boolean get(Book $obj) {
                return $obj.requestedKanaGenre;
            }

            @Override
            public Boolean getSerialized(Book $obj) {
                return $obj.requestedKanaGenre;
            }

			@Override
			public Boolean getFromCursor(OrmaConnection $conn, Cursor cursor,
					int j) {
				// Nonzero means true here as well, so a stored 1 reads back as true.
				return cursor.isNull(j) ? null : (cursor.getLong(j) == 0 ? false : true);
			}
        };
        // This order is the row layout newModelFromCursor expects: 31 Book columns up to
        // titleKana, PUBLISHER_ID, five Publisher columns, 16 later Book columns, then _id, 54 in
        // all. Adding a column means editing this list, getColumns, the SQL strings,
        // convertToArgs, bindArgs and newModelFromCursor at the same position.
        this.$defaultResultColumns = new String[]{this.bookId.getQualifiedName(), this.contentz.getQualifiedName(), this.didSync.getQualifiedName(), this.rating.getQualifiedName(), this.finishReadDate.getQualifiedName(), this.genreId.getQualifiedName(), this.isbn.getQualifiedName(), this.itemNumber.getQualifiedName(), this.memo.getQualifiedName(), this.price.getQualifiedName(), this.purchaseDate.getQualifiedName(), this.rakutenUrl.getQualifiedName(), this.readState.getQualifiedName(), this.registerDate.getQualifiedName(), this.releaseDate.getQualifiedName(), this.review.getQualifiedName(), this.seriesName.getQualifiedName(), this.shouldLoadDetailValue.getQualifiedName(), this.size.getQualifiedName(), this.spoiler.getQualifiedName(), this.subTitle.getQualifiedName(), this.title.getQualifiedName(), this.updateDate.getQualifiedName(), this.evaluation.getQualifiedName(), this.evaluationPoint.getQualifiedName(), this.reviewTitle.getQualifiedName(), this.readStartDate.getQualifiedName(), this.itemCaption.getQualifiedName(), this.authorsName.getQualifiedName(), this.authorsNameKana.getQualifiedName(), this.titleKana.getQualifiedName(), this.publisher.getQualifiedName(), this.publisher.associationSchema.name.getQualifiedName(), this.publisher.associationSchema.registerDate.getQualifiedName(), this.publisher.associationSchema.updateDate.getQualifiedName(), this.publisher.associationSchema.normalizeName.getQualifiedName(), this.publisher.associationSchema.id.getQualifiedName(), this.add_book_from.getQualifiedName(), this.jan.getQualifiedName(),this.original.getQualifiedName(),this.new_book_fastest.getQualifiedName(),this.share_flag.getQualifiedName(),this.bookMemo.getQualifiedName(),this.normalizeName.getQualifiedName(),this.shopName.getQualifiedName(),this.seriesNameNew.getQualifiedName(),this.seller.getQualifiedName(),this.seriesNo.getQualifiedName(),this.seriesId.getQualifiedName(),this.normalizeSeriesNameNew.getQualifiedName(),this.normalizeSeller.getQualifiedName(),this.finishReadSetDate.getQualifiedName(),this.requestedKanaGenre.getQualifiedName(),this.id.getQualifiedName()};
    }

    @Override
    public Class<Book> getModelClass() {
        return Book.class;
    }

    @Override
    public String getTableName() {
        return "Book";
    }

    @Override
    public String getEscapedTableName() {
        return "`Book`";
    }

    @Override
    public String getTableAlias() {
        return this.$alias;
    }

    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backquotes. A null alias yields null rather than an empty quoted
        // name.
        return this.$alias != null ? "`" + this.$alias + "`" : null;
    }

    @Override
    public String getSelectFromTableClause() {
        // The LEFT OUTER JOIN keeps books that have no matching Publisher. For those books the
        // Publisher columns come back NULL, which is what the j + 5 checks detect.
        return "`Book` AS " + getEscapedTableAlias() + " LEFT OUTER JOIN `Publisher` AS " + this.publisher.associationSchema.getEscapedTableAlias() + " ON " + this.publisher.getQualifiedName() + " = " + this.publisher.associationSchema.id.getQualifiedName();
    }

    @Override
    public ColumnDef<Book, ?> getPrimaryKey() {
        // The only column flagged PRIMARY_KEY.
        return this.id;
    }

    @Override
    public List<ColumnDef<Book, ?>> getColumns() {
        // Lists 49 Book columns in insert order, with publisher as one entry and id last. Unlike
        // $defaultResultColumns, it contains none of the joined Publisher columns.
        return Arrays.asList(this.bookId, this.contentz, this.didSync, this.rating, this.finishReadDate, this.genreId, this.isbn, this.itemNumber, this.memo, this.price, this.purchaseDate, this.rakutenUrl, this.readState, this.registerDate, this.releaseDate, this.review, this.seriesName, this.shouldLoadDetailValue, this.size, this.spoiler, this.subTitle, this.title, this.updateDate, this.evaluation, this.evaluationPoint, this.reviewTitle, this.readStartDate, this.itemCaption, this.authorsName, this.authorsNameKana, this.titleKana, this.publisher, this.add_book_from, this.jan, this.original, this.new_book_fastest, this.share_flag, this.bookMemo, this.normalizeName, this.shopName, this.seriesNameNew, this.seller, this.seriesNo, this.seriesId, this.normalizeSeriesNameNew, this.normalizeSeller, this.finishReadSetDate, this.requestedKanaGenre, this.id);
    }

    @Override
    public String[] getDefaultResultColumns() {
        return this.$defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // Column order matches the insert statement. PUBLISHER_ID references Publisher(_id) with
        // ON UPDATE CASCADE ON DELETE CASCADE, which SQLite enforces only when foreign keys are
        // enabled on the connection. `_id INTEGER PRIMARY KEY` makes _id the rowid, so SQLite
        // assigns it when an insert leaves it out.
        return "CREATE TABLE `Book` (`BOOK_ID` TEXT , `CONTENTS` TEXT , `DID_SYNC` INTEGER , `RATING` REAL , `FINISH_READ_DATE` TEXT , `GENRE_ID` TEXT , `ISBN` TEXT , `ITEM_NUMBER` TEXT , `MEMO` TEXT , `PRICE` INTEGER , `PURCHASE_DATE` TEXT , `RAKUTEN_URL` TEXT , `READ_STATE` INTEGER , `REGISTER_DATE` TEXT , `RELEASE_DATE` TEXT , `REVIEW` TEXT , `SERIES_NAME` TEXT , `SHOULD_LOAD_DETAIL_VALUE` BOOLEAN , `SIZE` TEXT , `SPOILER` BOOLEAN , `SUB_TITLE` TEXT , `TITLE` TEXT , `UPDATE_DATE` TEXT , `EVALUATION` INTEGER , `EVALUATION_POINT` INTEGER , `REVIEW_TITLE` TEXT , `READ_START_DATE` TEXT , `ITEM_CAPTION` TEXT , `AUTHORS_NAME` TEXT , `AUTHORS_NAME_KANA` TEXT , `TITLE_KANA` TEXT , `PUBLISHER_ID` INTEGER REFERENCES `Publisher`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE, `BOOK_FROM` INTEGER , `JAN` TEXT , `ORIGINAL` TEXT , `NEW_BOOK_FASTEST` INTEGER , `SHARE_FLAG` INTEGER , `BOOKMEMO` TEXT , `NORMALIZE_NAME` TEXT , `SHOP_NAME` TEXT , `SERIES_NAME_NEW` TEXT , `SELLER` TEXT , `SERIES_NO` TEXT , `SERIES_ID` TEXT , `NORMALIZE_SERIES_NAME_NEW` TEXT , `NORMALIZE_SELLER` TEXT , `FINISH_READ_SET_DATE` TEXT , `REQUESTED_KANA_GENRE` BOOLEAN , `_id` INTEGER PRIMARY KEY)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        // One index for each column flagged INDEXED except _id, which as the rowid needs none: 33
        // statements, each named index_<COLUMN>_on_Book. A column that gains or loses INDEXED in
        // the constructor needs its statement added or removed here.
        return Arrays.asList("CREATE INDEX `index_BOOK_ID_on_Book` ON `Book` (`BOOK_ID`)", "CREATE INDEX `index_DID_SYNC_on_Book` ON `Book` (`DID_SYNC`)", "CREATE INDEX `index_RATING_on_Book` ON `Book` (`RATING`)", "CREATE INDEX `index_FINISH_READ_DATE_on_Book` ON `Book` (`FINISH_READ_DATE`)", "CREATE INDEX `index_ISBN_on_Book` ON `Book` (`ISBN`)", "CREATE INDEX `index_ITEM_NUMBER_on_Book` ON `Book` (`ITEM_NUMBER`)", "CREATE INDEX `index_MEMO_on_Book` ON `Book` (`MEMO`)", "CREATE INDEX `index_PURCHASE_DATE_on_Book` ON `Book` (`PURCHASE_DATE`)", "CREATE INDEX `index_RAKUTEN_URL_on_Book` ON `Book` (`RAKUTEN_URL`)", "CREATE INDEX `index_READ_STATE_on_Book` ON `Book` (`READ_STATE`)", "CREATE INDEX `index_REGISTER_DATE_on_Book` ON `Book` (`REGISTER_DATE`)", "CREATE INDEX `index_RELEASE_DATE_on_Book` ON `Book` (`RELEASE_DATE`)", "CREATE INDEX `index_REVIEW_on_Book` ON `Book` (`REVIEW`)", "CREATE INDEX `index_SERIES_NAME_on_Book` ON `Book` (`SERIES_NAME`)", "CREATE INDEX `index_UPDATE_DATE_on_Book` ON `Book` (`UPDATE_DATE`)", "CREATE INDEX `index_AUTHORS_NAME_KANA_on_Book` ON `Book` (`AUTHORS_NAME_KANA`)", "CREATE INDEX `index_TITLE_KANA_on_Book` ON `Book` (`TITLE_KANA`)", "CREATE INDEX `index_PUBLISHER_ID_on_Book` ON `Book` (`PUBLISHER_ID`)", "CREATE INDEX `index_JAN_on_Book` ON `Book` (`JAN`)", "CREATE INDEX `index_ORIGINAL_on_Book` ON `Book` (`ORIGINAL`)", "CREATE INDEX `index_NEW_BOOK_FASTEST_on_Book` ON `Book` (`NEW_BOOK_FASTEST`)", "CREATE INDEX `index_SHARE_FLAG_on_Book` ON `Book` (`SHARE_FLAG`)", "CREATE INDEX `index_BOOKMEMO_on_Book` ON `Book` (`BOOKMEMO`)", "CREATE INDEX `index_NORMALIZE_NAME_on_Book` ON `Book` (`NORMALIZE_NAME`)", "CREATE INDEX `index_SHOP_NAME_on_Book` ON `Book` (`SHOP_NAME`)", "CREATE INDEX `index_SERIES_NAME_NEW_on_Book` ON `Book` (`SERIES_NAME_NEW`)", "CREATE INDEX `index_SELLER_on_Book` ON `Book` (`SELLER`)", "CREATE INDEX `index_SERIES_NO_on_Book` ON `Book` (`SERIES_NO`)", "CREATE INDEX `index_SERIES_ID_on_Book` ON `Book` (`SERIES_ID`)", 
        		"CREATE INDEX `index_NORMALIZE_SERIES_NAME_NEW_on_Book` ON `Book` (`NORMALIZE_SERIES_NAME_NEW`)", 
        		"CREATE INDEX `index_NORMALIZE_SELLER_on_Book` ON `Book` (`NORMALIZE_SELLER`)", "CREATE INDEX `index_FINISH_READ_SET_DATE_on_Book` ON `Book` (`FINISH_READ_SET_DATE`)", "CREATE INDEX `index_REQUESTED_KANA_GENRE_on_Book` ON `Book` (`REQUESTED_KANA_GENRE`)");
    }

    @Override
    public String getDropTableStatement() {
        // IF EXISTS lets the drop run even when the table is already gone.
        return "DROP TABLE IF EXISTS `Book`";
    }

    /**
     * Builds INSERT [OR ...] INTO `Book` with one placeholder per listed column: 48 when
     * withoutAutoId is true, or 49 with _id appended. The count must match what convertToArgs and
     * bindArgs produce for the same flag.
     */
    @Override
    public String getInsertStatement(int $conflictAlgorithm, boolean withoutAutoId) {
        StringBuilder $sql = new StringBuilder("INSERT");
        // Codes 0 to 5 follow the order of Android's SQLiteDatabase CONFLICT_NONE through
        // CONFLICT_REPLACE values. Code 0 adds no clause, so SQLite's default ABORT behaviour
        // applies.
        switch($conflictAlgorithm) {
        case 0:
            break;
        case 1:
            $sql.append(" OR ROLLBACK");
            break;
        case 2:
            $sql.append(" OR ABORT");
            break;
        case 3:
            $sql.append(" OR FAIL");
            break;
        case 4:
            $sql.append(" OR IGNORE");
            break;
        case 5:
            $sql.append(" OR REPLACE");
            break;
        default:
            // Any other code fails before any SQL is built; for example, 6 or -1 throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("Invalid OnConflict algorithm: " + $conflictAlgorithm);
        }
        // Leaving _id out of the column list makes SQLite assign the rowid itself.
        if (withoutAutoId) {
            $sql.append(" INTO `Book` (`BOOK_ID`,`CONTENTS`,`DID_SYNC`,`RATING`,`FINISH_READ_DATE`,`GENRE_ID`,`ISBN`,`ITEM_NUMBER`,`MEMO`,`PRICE`,`PURCHASE_DATE`,`RAKUTEN_URL`,`READ_STATE`,`REGISTER_DATE`,`RELEASE_DATE`,`REVIEW`,`SERIES_NAME`,`SHOULD_LOAD_DETAIL_VALUE`,`SIZE`,`SPOILER`,`SUB_TITLE`,`TITLE`,`UPDATE_DATE`,`EVALUATION`,`EVALUATION_POINT`,`REVIEW_TITLE`,`READ_START_DATE`,`ITEM_CAPTION`,`AUTHORS_NAME`,`AUTHORS_NAME_KANA`,`TITLE_KANA`,`PUBLISHER_ID`,`BOOK_FROM`,`JAN`,`ORIGINAL`,`NEW_BOOK_FASTEST`,`SHARE_FLAG`,`BOOKMEMO`,`NORMALIZE_NAME`,`SHOP_NAME`,`SERIES_NAME_NEW`,`SELLER`,`SERIES_NO`,`SERIES_ID`,`NORMALIZE_SERIES_NAME_NEW`,`NORMALIZE_SELLER`,`FINISH_READ_SET_DATE`,`REQUESTED_KANA_GENRE`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        } else {
            $sql.append(" INTO `Book` (`BOOK_ID`,`CONTENTS`,`DID_SYNC`,`RATING`,`FINISH_READ_DATE`,`GENRE_ID`,`ISBN`,`ITEM_NUMBER`,`MEMO`,`PRICE`,`PURCHASE_DATE`,`RAKUTEN_URL`,`READ_STATE`,`REGISTER_DATE`,`RELEASE_DATE`,`REVIEW`,`SERIES_NAME`,`SHOULD_LOAD_DETAIL_VALUE`,`SIZE`,`SPOILER`,`SUB_TITLE`,`TITLE`,`UPDATE_DATE`,`EVALUATION`,`EVALUATION_POINT`,`REVIEW_TITLE`,`READ_START_DATE`,`ITEM_CAPTION`,`AUTHORS_NAME`,`AUTHORS_NAME_KANA`,`TITLE_KANA`,`PUBLISHER_ID`,`BOOK_FROM`,`JAN`,`ORIGINAL`,`NEW_BOOK_FASTEST`,`SHARE_FLAG`,`BOOKMEMO`,`NORMALIZE_NAME`,`SHOP_NAME`,`SERIES_NAME_NEW`,`SELLER`,`SERIES_NO`,`SERIES_ID`,`NORMALIZE_SERIES_NAME_NEW`,`NORMALIZE_SELLER`,`FINISH_READ_SET_DATE`,`REQUESTED_KANA_GENRE`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        }
        return $sql.toString();
    }

    /**
     * Produces the values for getInsertStatement's placeholders as an Object array instead of
     * binding them. Each step writes slot i only when the field is set, and i advances either way,
     * so a null field leaves a null entry and later values keep their positions.
     */
    @Override
    public Object[] convertToArgs(OrmaConnection $conn, Book $model, boolean withoutAutoId) {
        // 48 slots for the columns before _id, plus one more when the id is included.
        Object[] args = new Object[withoutAutoId ? 48 : 49];
        int i = 0;
        if ($model.bookId != null) {
            args[i] = $model.bookId;
        }
        i++;
        if ($model.contentz != null) {
            args[i] = $model.contentz;
        }
        i++;
        if ($model.didSync != null) {
            args[i] = $model.didSync;
        }
        i++;
        if ($model.rating != null) {
            args[i] = $model.rating;
        }
        i++;
        if ($model.finishReadDate != null) {
            // A Timestamp goes in as the TEXT form from NTimestampAdapter.serialize, the same form
            // getFromCursor later deserializes.
            args[i] = NTimestampAdapter.serialize($model.finishReadDate);
        }
        i++;
        if ($model.genreId != null) {
            args[i] = $model.genreId;
        }
        i++;
        if ($model.isbn != null) {
            args[i] = $model.isbn;
        }
        i++;
        if ($model.itemNumber != null) {
            args[i] = $model.itemNumber;
        }
        i++;
        if ($model.memo != null) {
            args[i] = $model.memo;
        }
        i++;
        if ($model.price != null) {
            args[i] = $model.price;
        }
        i++;
        if ($model.purchaseDate != null) {
            args[i] = NTimestampAdapter.serialize($model.purchaseDate);
        }
        i++;
        if ($model.rakutenUrl != null) {
            args[i] = $model.rakutenUrl;
        }
        i++;
        if ($model.readState != null) {
            args[i] = $model.readState;
        }
        i++;
        if ($model.registerDate != null) {
            args[i] = NTimestampAdapter.serialize($model.registerDate);
        }
        i++;
        if ($model.releaseDate != null) {
            args[i] = NTimestampAdapter.serialize($model.releaseDate);
        }
        i++;
        if ($model.review != null) {
            args[i] = $model.review;
        }
        i++;
        if ($model.seriesName != null) {
            args[i] = $model.seriesName;
        }
        i++;
        if ($model.shouldLoadDetailValue != null) {
            // A Boolean becomes the Integer 1 or 0; true is stored as 1.
            args[i] = $model.shouldLoadDetailValue ? 1 : 0;
        }
        i++;
        if ($model.size != null) {
            args[i] = $model.size;
        }
        i++;
        if ($model.spoiler != null) {
            args[i] = $model.spoiler ? 1 : 0;
        }
        i++;
        if ($model.subTitle != null) {
            args[i] = $model.subTitle;
        }
        i++;
        if ($model.title != null) {
            args[i] = $model.title;
        }
        i++;
        if ($model.updateDate != null) {
            args[i] = NTimestampAdapter.serialize($model.updateDate);
        }
        i++;
        if ($model.evaluation != null) {
            args[i] = $model.evaluation;
        }
        i++;
        if ($model.evaluationPoint != null) {
            args[i] = $model.evaluationPoint;
        }
        i++;
        if ($model.reviewTitle != null) {
            args[i] = $model.reviewTitle;
        }
        i++;
        if ($model.readStartDate != null) {
            args[i] = NTimestampAdapter.serialize($model.readStartDate);
        }
        i++;
        if ($model.itemCaption != null) {
            args[i] = $model.itemCaption;
        }
        i++;
        if ($model.authorsName != null) {
            args[i] = $model.authorsName;
        }
        i++;
        if ($model.authorsNameKana != null) {
            args[i] = $model.authorsNameKana;
        }
        i++;
        if ($model.titleKana != null) {
            args[i] = $model.titleKana;
        }
        i++;
        if ($model.publisher != null) {
            // Only the Publisher's id is placed here. The Publisher row itself is not written by
            // this method.
            args[i] = $model.publisher.id;
        }
        i++;
        if ($model.add_book_from != null) {
            args[i] = $model.add_book_from;
        }
        i++;
        if ($model.jan != null) {
            args[i] = $model.jan;
        }
        i++;
        if ($model.original != null) {
            args[i] = $model.original;
        }
        i++;
        if ($model.new_book_fastest != null) {
            args[i] = $model.new_book_fastest;
        }
        i++;
        if ($model.share_flag != null) {
            args[i] = $model.share_flag;
        }
        i++;
        if ($model.bookMemo != null) {
            args[i] = $model.bookMemo;
        }
        i++;
        if ($model.normalizeName != null) {
            args[i] = $model.normalizeName;
        }
        i++;
        if ($model.shopName != null) {
            args[i] = $model.shopName;
        }
        i++;
        if ($model.seriesNameNew != null) {
            args[i] = $model.seriesNameNew;
        }
        i++;
        if ($model.seller != null) {
            args[i] = $model.seller;
        }
        i++;
        if ($model.seriesNo != null) {
            args[i] = $model.seriesNo;
        }
        i++;
        if ($model.seriesId != null) {
            args[i] = $model.seriesId;
        }
        i++;
        if ($model.normalizeSeriesNameNew != null) {
            args[i] = $model.normalizeSeriesNameNew;
        }
        i++;
        if ($model.normalizeSeller != null) {
            args[i] = $model.normalizeSeller;
        }
        i++;
        if ($model.finishReadSetDate != null) {
            args[i] = NTimestampAdapter.serialize($model.finishReadSetDate);
        }
        i++;
        if ($model.requestedKanaGenre != null) {
            args[i] = $model.requestedKanaGenre ? 1 : 0;
        }
        i++;
        // After 48 increments i is 48, the last slot. That slot exists only when withoutAutoId is
        // false.
        if (!withoutAutoId) {
            args[i] = $model.id;
        }
        return args;
    }

    /**
     * Binds the same values as convertToArgs directly to a compiled statement. SQLite parameter
     * indexes start at 1, so the last non-id column lands on 48. Null fields are bound as NULL
     * explicitly, because SQLite keeps earlier bindings on a reused statement until they are
     * replaced.
     */
    @Override
    public void bindArgs(OrmaConnection $conn, SQLiteStatement stmt, Book $model, boolean withoutAutoId) {
        int i = 1;
        if ($model.bookId != null) {
            stmt.bindString(i, $model.bookId);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.contentz != null) {
            stmt.bindString(i, $model.contentz);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.didSync != null) {
            // bindLong takes the widened int. Integer columns and the 1 or 0 form of Booleans both
            // go through it.
            stmt.bindLong(i, $model.didSync);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.rating != null) {
            // rating is the only column bound with bindDouble.
            stmt.bindDouble(i, $model.rating);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.finishReadDate != null) {
            // Timestamps are bound as the String from NTimestampAdapter.serialize, matching the
            // TEXT column type.
            stmt.bindString(i, NTimestampAdapter.serialize($model.finishReadDate));
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.genreId != null) {
            stmt.bindString(i, $model.genreId);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.isbn != null) {
            stmt.bindString(i, $model.isbn);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.itemNumber != null) {
            stmt.bindString(i, $model.itemNumber);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.memo != null) {
            stmt.bindString(i, $model.memo);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.price != null) {
            stmt.bindLong(i, $model.price);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.purchaseDate != null) {
            stmt.bindString(i, NTimestampAdapter.serialize($model.purchaseDate));
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.rakutenUrl != null) {
            stmt.bindString(i, $model.rakutenUrl);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.readState != null) {
            stmt.bindLong(i, $model.readState);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.registerDate != null) {
            stmt.bindString(i, NTimestampAdapter.serialize($model.registerDate));
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.releaseDate != null) {
            stmt.bindString(i, NTimestampAdapter.serialize($model.releaseDate));
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.review != null) {
            stmt.bindString(i, $model.review);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.seriesName != null) {
            stmt.bindString(i, $model.seriesName);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.shouldLoadDetailValue != null) {
            // Booleans are bound as 1 or 0 through bindLong, matching the nonzero test used on
            // read.
            stmt.bindLong(i, $model.shouldLoadDetailValue ? 1 : 0);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.size != null) {
            stmt.bindString(i, $model.size);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.spoiler != null) {
            stmt.bindLong(i, $model.spoiler ? 1 : 0);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.subTitle != null) {
            stmt.bindString(i, $model.subTitle);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.title != null) {
            stmt.bindString(i, $model.title);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.updateDate != null) {
            stmt.bindString(i, NTimestampAdapter.serialize($model.updateDate));
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.evaluation != null) {
            stmt.bindLong(i, $model.evaluation);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.evaluationPoint != null) {
            stmt.bindLong(i, $model.evaluationPoint);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.reviewTitle != null) {
            stmt.bindString(i, $model.reviewTitle);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.readStartDate != null) {
            stmt.bindString(i, NTimestampAdapter.serialize($model.readStartDate));
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.itemCaption != null) {
            stmt.bindString(i, $model.itemCaption);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.authorsName != null) {
            stmt.bindString(i, $model.authorsName);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.authorsNameKana != null) {
            stmt.bindString(i, $model.authorsNameKana);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.titleKana != null) {
            stmt.bindString(i, $model.titleKana);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.publisher != null) {
            // Binds whatever id the Publisher object holds at this moment as the PUBLISHER_ID
            // value.
            stmt.bindLong(i, $model.publisher.id);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.add_book_from != null) {
            stmt.bindLong(i, $model.add_book_from);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.jan != null) {
            stmt.bindString(i, $model.jan);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.original != null) {
            stmt.bindString(i, $model.original);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.new_book_fastest != null) {
            stmt.bindLong(i, $model.new_book_fastest);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.share_flag != null) {
            stmt.bindLong(i, $model.share_flag);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.bookMemo != null) {
            stmt.bindString(i, $model.bookMemo);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.normalizeName != null) {
            stmt.bindString(i, $model.normalizeName);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.shopName != null) {
            stmt.bindString(i, $model.shopName);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.seriesNameNew != null) {
            stmt.bindString(i, $model.seriesNameNew);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.seller != null) {
            stmt.bindString(i, $model.seller);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.seriesNo != null) {
            stmt.bindString(i, $model.seriesNo);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.seriesId != null) {
            stmt.bindString(i, $model.seriesId);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.normalizeSeriesNameNew != null) {
            stmt.bindString(i, $model.normalizeSeriesNameNew);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.normalizeSeller != null) {
            stmt.bindString(i, $model.normalizeSeller);
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.finishReadSetDate != null) {
            stmt.bindString(i, NTimestampAdapter.serialize($model.finishReadSetDate));
        } else {
            stmt.bindNull(i);
        }
        i++;
        if ($model.requestedKanaGenre != null) {
            stmt.bindLong(i, $model.requestedKanaGenre ? 1 : 0);
        } else {
            stmt.bindNull(i);
        }
        i++;
        // With withoutAutoId true there is no 49th placeholder, so nothing is bound there.
        if (!withoutAutoId) {
            stmt.bindLong(i, $model.id);
        }
    }

    /**
     * Rebuilds a Book from a row laid out like $defaultResultColumns, starting at offset j, so the
     * same code works when the Book columns follow other columns in a wider select. It reads each
     * column in order, maps SQL NULL to null, and advances j by one per column except across the
     * Publisher block.
     */
    @Override
    public Book newModelFromCursor(OrmaConnection $conn, Cursor cursor, int j) {
        // Every column field of the new model is assigned below from the current cursor row.
        Book model = new Book();
        model.bookId = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.contentz = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.didSync = cursor.isNull(j) ? null : cursor.getInt(j);
        j++;
        model.rating = cursor.isNull(j) ? null : cursor.getDouble(j);
        j++;
        // Timestamp text is handed to NTimestampAdapter.deserialize only when the cell is not
        // NULL.
        model.finishReadDate = cursor.isNull(j) ? null : NTimestampAdapter.deserialize(cursor.getString(j));
        j++;
        model.genreId = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.isbn = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.itemNumber = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.memo = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.price = cursor.isNull(j) ? null : cursor.getInt(j);
        j++;
        model.purchaseDate = cursor.isNull(j) ? null : NTimestampAdapter.deserialize(cursor.getString(j));
        j++;
        model.rakutenUrl = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.readState = cursor.isNull(j) ? null : cursor.getInt(j);
        j++;
        model.registerDate = cursor.isNull(j) ? null : NTimestampAdapter.deserialize(cursor.getString(j));
        j++;
        model.releaseDate = cursor.isNull(j) ? null : NTimestampAdapter.deserialize(cursor.getString(j));
        j++;
        model.review = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.seriesName = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        // For Booleans, 0 gives false and any other stored number gives true.
        model.shouldLoadDetailValue = cursor.isNull(j) ? null : (cursor.getLong(j) == 0 ? false : true);
        j++;
        model.size = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.spoiler = cursor.isNull(j) ? null : (cursor.getLong(j) == 0 ? false : true);
        j++;
        model.subTitle = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.title = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.updateDate = cursor.isNull(j) ? null : NTimestampAdapter.deserialize(cursor.getString(j));
        j++;
        model.evaluation = cursor.isNull(j) ? null : cursor.getInt(j);
        j++;
        model.evaluationPoint = cursor.isNull(j) ? null : cursor.getInt(j);
        j++;
        model.reviewTitle = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.readStartDate = cursor.isNull(j) ? null : NTimestampAdapter.deserialize(cursor.getString(j));
        j++;
        model.itemCaption = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.authorsName = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.authorsNameKana = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.titleKana = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        // Same test as the association's getFromCursor: with j at PUBLISHER_ID, offset j + 5 is
        // the joined Publisher id. For a row read from offset 0, j is 31 here, the test reads 36,
        // and the Publisher is built from 32 to 36.
        model.publisher = cursor.isNull(j + 5) ? null : Publisher_Schema.INSTANCE.newModelFromCursor($conn, cursor, j + 1);
        // skip PUBLISHER_ID and the five joined Publisher columns
        j += 6;
        // For a row read from offset 0, j is now 37, the BOOK_FROM column.
        model.add_book_from = cursor.isNull(j) ? null : cursor.getInt(j);
        j++;
        model.jan = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.original = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.new_book_fastest = cursor.isNull(j) ? null : cursor.getInt(j);
        j++;
        model.share_flag = cursor.isNull(j) ? null : cursor.getInt(j);
        j++;
        model.bookMemo = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.normalizeName = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.shopName = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.seriesNameNew = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.seller = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.seriesNo = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.seriesId = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.normalizeSeriesNameNew = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.normalizeSeller = cursor.isNull(j) ? null : cursor.getString(j);
        j++;
        model.finishReadSetDate = cursor.isNull(j) ? null : NTimestampAdapter.deserialize(cursor.getString(j));
        j++;
        // REQUESTED_KANA_GENRE is the last column before _id, at offset 52 for a row read from
        // offset 0.
        model.requestedKanaGenre = cursor.isNull(j) ? null : (cursor.getLong(j) == 0 ? false : true);
        j++;
        // _id is the final column, at offset 53 for a row read from offset 0. It is read as a
        // primitive long with no NULL check.
        model.id = cursor.getLong(j);
        return model;
    }
}
