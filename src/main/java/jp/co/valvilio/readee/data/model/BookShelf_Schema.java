/*
 * Maps the BookShelf model onto a SQLite table named BookShelf for the Orma library. It declares
 * each column with its SQL type and flags, gives the statements that create the table and its
 * indexes, and moves values between a model, statement arguments and cursor rows. Every path uses
 * one fixed column order: the sixteen data columns, then `_id` last. That order is shared by
 * defaultResultColumns, getColumns, the CREATE TABLE text, the INSERT text, convertToArgs,
 * bindArgs and newModelFromCursor, so a column added or moved in one of them must be changed in
 * all of them. Booleans are stored as the integers 1 or 0, and the three timestamp columns are
 * stored as text through NTimestampAdapter.
 */
package jp.co.valvilio.readee.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Arrays;
import java.util.List;

import static com.github.gfx.android.orma.ColumnDef.*;

public class BookShelf_Schema implements com.github.gfx.android.orma.Schema<BookShelf> {

    /**
     * The shared schema with no alias, built once and passed to Schemas.register when the class
     * loads; the field holds whatever register returns.
     */
    public static final BookShelf_Schema INSTANCE = com.github.gfx.android.orma.internal.Schemas.register(new BookShelf_Schema());

    /**
     * Table alias taken from the ColumnPath given to the constructor, or null when none was given;
     * it is fixed for the life of the object.
     */
    private final String alias;

    /**
     * Primary key column `_id`, flagged PRIMARY_KEY and AUTO_VALUE; unlike every other column it
     * maps to a primitive long on the model, so it is never read back as null.
     */
    public final com.github.gfx.android.orma.ColumnDef<BookShelf, Long> id;

    public final com.github.gfx.android.orma.ColumnDef<BookShelf, Integer> shelfId;

    public final com.github.gfx.android.orma.ColumnDef<BookShelf, Integer> shelfId2;

    public final com.github.gfx.android.orma.ColumnDef<BookShelf, String> serverId;

    public final com.github.gfx.android.orma.ColumnDef<BookShelf, Boolean> isDefault;

    public final com.github.gfx.android.orma.ColumnDef<BookShelf, String> name;

    /**
     * The timestamp columns (registerDate, updateDate, orderUpdateTime) are declared as TEXT and
     * are not INDEXED, so getCreateIndexStatements makes no index for them.
     */
    public final com.github.gfx.android.orma.ColumnDef<BookShelf, java.sql.Timestamp> registerDate;

    public final com.github.gfx.android.orma.ColumnDef<BookShelf, java.sql.Timestamp> updateDate;

    public final com.github.gfx.android.orma.ColumnDef<BookShelf, Integer> sortOrder;

    public final com.github.gfx.android.orma.ColumnDef<BookShelf, Integer> shelfLevel;

    public final com.github.gfx.android.orma.ColumnDef<BookShelf, String> shelfParent;

    public final com.github.gfx.android.orma.ColumnDef<BookShelf, String> importOrgId;

    public final com.github.gfx.android.orma.ColumnDef<BookShelf, Integer> conditionsCheck;

    public final com.github.gfx.android.orma.ColumnDef<BookShelf, java.sql.Timestamp> orderUpdateTime;

    public final com.github.gfx.android.orma.ColumnDef<BookShelf, Integer> shareFlag;

    public final com.github.gfx.android.orma.ColumnDef<BookShelf, String> bookshelfMemo;

    public final com.github.gfx.android.orma.ColumnDef<BookShelf, Boolean> isFolded;

    /**
     * Qualified column names built once in the constructor, in the exact order newModelFromCursor
     * reads them, so a row selected with these columns can be decoded by position.
     */
    private final String[] defaultResultColumns;

    /**
     * Builds the schema without an alias, the same as passing a null ColumnPath.
     */
    public BookShelf_Schema() {
        this(null);
    }

    /**
     * Creates one ColumnDef per column, each an anonymous subclass with three parts: get reads the
     * model value, getSerialized gives the stored form, and getFromCursor decodes a cursor cell.
     * All columns must exist before defaultResultColumns is filled at the end, because their
     * qualified names are read there.
     */
    public BookShelf_Schema(com.github.gfx.android.orma.internal.Aliases.ColumnPath in) {
        this.alias = in != null ? in.getAlias() : null;
        id = new com.github.gfx.android.orma.ColumnDef<BookShelf, Long>(this, "_id", long.class, "INTEGER", PRIMARY_KEY | AUTO_VALUE) {

            @Override
            public Long get(BookShelf model) {
                return model.id;
            }

            @Override
            public Long getSerialized(BookShelf model) {
                return model.id;
            }

            @Override
            public Long getFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int index) {
                // No null check here, unlike the other columns, since `_id` is the primary key and
                // the model field is a primitive long.
                return cursor.getLong(index);
            }

        };
        // shelfId, shelfId2 and serverId are read through getter methods, while newModelFromCursor
        // assigns the matching fields directly.
        shelfId = new com.github.gfx.android.orma.ColumnDef<BookShelf, Integer>(this, "SHELF_ID", Integer.class, "INTEGER", NULLABLE | INDEXED) {

            @Override
            public Integer get(BookShelf model) {
                return model.getShelfId();
            }

            @Override
            public Integer getSerialized(BookShelf model) {
                return model.getShelfId();
            }

            @Override
            public Integer getFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int index) {
                // isNull is tested first because getInt returns a primitive int; a NULL cell
                // therefore becomes a null Integer rather than 0.
                return cursor.isNull(index) ? null : cursor.getInt(index);
            }

        };
        shelfId2 = new com.github.gfx.android.orma.ColumnDef<BookShelf, Integer>(this, "SHELF_ID2", Integer.class, "INTEGER", NULLABLE | INDEXED) {

            @Override
            public Integer get(BookShelf model) {
                return model.getShelfId2();
            }

            @Override
            public Integer getSerialized(BookShelf model) {
                return model.getShelfId2();
            }

            @Override
            public Integer getFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getInt(index);
            }

        };
        serverId = new com.github.gfx.android.orma.ColumnDef<BookShelf, String>(this, "SERVER_ID", String.class, "TEXT", NULLABLE | INDEXED) {

            @Override
            public String get(BookShelf model) {
                return model.getServerId();
            }

            @Override
            public String getSerialized(BookShelf model) {
                return model.getServerId();
            }

            @Override
            public String getFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }

        };
        // Declared BOOLEAN and NULLABLE, so a row can hold true, false or no value at all.
        isDefault = new com.github.gfx.android.orma.ColumnDef<BookShelf, Boolean>(this, "IS_DEFAULT", Boolean.class, "BOOLEAN", NULLABLE | INDEXED) {

            @Override
            public Boolean get(BookShelf model) {
                return model.isDefault;
            }

            @Override
            public Boolean getSerialized(BookShelf model) {
                return model.isDefault;
            }

            @Override
            public Boolean getFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int index) {
                // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and 5 also
                // gives true. NULL stays null, so an unset flag is kept apart from false.
                return cursor.isNull(index) ? null : cursor.getLong(index) != 0;
            }

        };
        name = new com.github.gfx.android.orma.ColumnDef<BookShelf, String>(this, "NAME", String.class, "TEXT", NULLABLE | INDEXED) {

            @Override
            public String get(BookShelf model) {
                return model.name;
            }

            @Override
            public String getSerialized(BookShelf model) {
                return model.name;
            }

            @Override
            public String getFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }

        };
        // get returns the Timestamp itself, while getSerialized returns the String form produced
        // by NTimestampAdapter, so the model form and the stored form differ for this column.
        registerDate = new com.github.gfx.android.orma.ColumnDef<BookShelf, java.sql.Timestamp>(this, "REGISTER_DATE", java.sql.Timestamp.class, "TEXT", NULLABLE) {

            @Override
            public java.sql.Timestamp get(BookShelf model) {
                return model.registerDate;
            }

            @Override
            public String getSerialized(BookShelf model) {
                return NTimestampAdapter.serialize(model.registerDate);
            }

            @Override
            public java.sql.Timestamp getFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int index) {
                // NULL is caught before deserialize is called, so the adapter is handed only
                // non-null strings here.
                return cursor.isNull(index) ? null : NTimestampAdapter.deserialize(cursor.getString(index));
            }

        };
        // Same text encoding as registerDate, through the same adapter in both directions.
        updateDate = new com.github.gfx.android.orma.ColumnDef<BookShelf, java.sql.Timestamp>(this, "UPDATE_DATE", java.sql.Timestamp.class, "TEXT", NULLABLE) {

            @Override
            public java.sql.Timestamp get(BookShelf model) {
                return model.updateDate;
            }

            @Override
            public String getSerialized(BookShelf model) {
                return NTimestampAdapter.serialize(model.updateDate);
            }

            @Override
            public java.sql.Timestamp getFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int index) {
                return cursor.isNull(index) ? null : NTimestampAdapter.deserialize(cursor.getString(index));
            }

        };
        sortOrder = new com.github.gfx.android.orma.ColumnDef<BookShelf, Integer>(this, "SORT_ORDER", Integer.class, "INTEGER", NULLABLE | INDEXED) {

            @Override
            public Integer get(BookShelf model) {
                return model.sortOrder;
            }

            @Override
            public Integer getSerialized(BookShelf model) {
                return model.sortOrder;
            }

            @Override
            public Integer getFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getInt(index);
            }

        };
        shelfLevel = new com.github.gfx.android.orma.ColumnDef<BookShelf, Integer>(this, "SHELF_LEVEL", Integer.class, "INTEGER", NULLABLE | INDEXED) {

            @Override
            public Integer get(BookShelf model) {
                return model.shelfLevel;
            }

            @Override
            public Integer getSerialized(BookShelf model) {
                return model.shelfLevel;
            }

            @Override
            public Integer getFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getInt(index);
            }

        };
        shelfParent = new com.github.gfx.android.orma.ColumnDef<BookShelf, String>(this, "SHELF_PARENT", String.class, "TEXT", NULLABLE | INDEXED) {

            @Override
            public String get(BookShelf model) {
                return model.shelfParent;
            }

            @Override
            public String getSerialized(BookShelf model) {
                return model.shelfParent;
            }

            @Override
            public String getFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }

        };
        importOrgId = new com.github.gfx.android.orma.ColumnDef<BookShelf, String>(this, "IMPORT_ORG_ID", String.class, "TEXT", NULLABLE | INDEXED) {

            @Override
            public String get(BookShelf model) {
                return model.importOrgId;
            }

            @Override
            public String getSerialized(BookShelf model) {
                return model.importOrgId;
            }

            @Override
            public String getFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }

        };
        conditionsCheck = new com.github.gfx.android.orma.ColumnDef<BookShelf, Integer>(this, "CONDITIONS_CHECK", Integer.class, "INTEGER", NULLABLE | INDEXED) {

            @Override
            public Integer get(BookShelf model) {
                return model.conditionsCheck;
            }

            @Override
            public Integer getSerialized(BookShelf model) {
                return model.conditionsCheck;
            }

            @Override
            public Integer getFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getInt(index);
            }

        };
        // Third timestamp column; it follows the same TEXT encoding and null handling as
        // registerDate.
        orderUpdateTime = new com.github.gfx.android.orma.ColumnDef<BookShelf, java.sql.Timestamp>(this, "ORDER_UPDATE_TIME", java.sql.Timestamp.class, "TEXT", NULLABLE) {

            @Override
            public java.sql.Timestamp get(BookShelf model) {
                return model.orderUpdateTime;
            }

            @Override
            public String getSerialized(BookShelf model) {
                return NTimestampAdapter.serialize(model.orderUpdateTime);
            }

            @Override
            public java.sql.Timestamp getFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int index) {
                return cursor.isNull(index) ? null : NTimestampAdapter.deserialize(cursor.getString(index));
            }

        };
        shareFlag = new com.github.gfx.android.orma.ColumnDef<BookShelf, Integer>(this, "SHARE_FLAG", Integer.class, "INTEGER", NULLABLE | INDEXED) {

            @Override
            public Integer get(BookShelf model) {
                return model.shareFlag;
            }

            @Override
            public Integer getSerialized(BookShelf model) {
                return model.shareFlag;
            }

            @Override
            public Integer getFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getInt(index);
            }

        };
        // The column name BOOKSHELFMEMO has no underscore, unlike the other multi-word names, so
        // raw SQL must use that spelling.
        bookshelfMemo = new com.github.gfx.android.orma.ColumnDef<BookShelf, String>(this, "BOOKSHELFMEMO", String.class, "TEXT", NULLABLE | INDEXED) {

            @Override
            public String get(BookShelf model) {
                return model.bookshelfMemo;
            }

            @Override
            public String getSerialized(BookShelf model) {
                return model.bookshelfMemo;
            }

            @Override
            public String getFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }

        };
        isFolded = new com.github.gfx.android.orma.ColumnDef<BookShelf, Boolean>(this, "IS_FOLDED", Boolean.class, "BOOLEAN", NULLABLE | INDEXED) {

            @Override
            public Boolean get(BookShelf model) {
                return model.isFolded;
            }

            @Override
            public Boolean getSerialized(BookShelf model) {
                return model.isFolded;
            }

            @Override
            public Boolean getFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int index) {
                // Same decoding as isDefault: nonzero reads as true and NULL stays null.
                return cursor.isNull(index) ? null : cursor.getLong(index) != 0;
            }

        };
        // Sixteen data columns come first and id comes last, so newModelFromCursor finds `_id` at
        // offset 16 from the first column.
        this.defaultResultColumns = new String[] {
            shelfId.getQualifiedName(),
            shelfId2.getQualifiedName(),
            serverId.getQualifiedName(),
            isDefault.getQualifiedName(),
            name.getQualifiedName(),
            registerDate.getQualifiedName(),
            updateDate.getQualifiedName(),
            sortOrder.getQualifiedName(),
            shelfLevel.getQualifiedName(),
            shelfParent.getQualifiedName(),
            importOrgId.getQualifiedName(),
            conditionsCheck.getQualifiedName(),
            orderUpdateTime.getQualifiedName(),
            shareFlag.getQualifiedName(),
            bookshelfMemo.getQualifiedName(),
            isFolded.getQualifiedName(),
            id.getQualifiedName(),
        };
    }

    @Override
    public Class<BookShelf> getModelClass() {
        return BookShelf.class;
    }

    @Override
    public String getTableName() {
        return "BookShelf";
    }

    @Override
    public String getEscapedTableName() {
        // Backticks quote the name so it can be used as an identifier in SQL text.
        return "`BookShelf`";
    }

    @Override
    public String getTableAlias() {
        return alias;
    }

    @Override
    public String getEscapedTableAlias() {
        // A missing alias stays null rather than becoming a quoted string.
        return alias != null ? "`" + alias + "`" : null;
    }

    @Override
    public String getSelectFromTableClause() {
        // Plain escaped table name; the alias is not added here.
        return "`BookShelf`";
    }

    @Override
    public com.github.gfx.android.orma.ColumnDef<BookShelf, ?> getPrimaryKey() {
        return id;
    }

    @Override
    public List<com.github.gfx.android.orma.ColumnDef<BookShelf, ?>> getColumns() {
        // Same order as defaultResultColumns; Arrays.asList builds a new fixed-size list on every
        // call.
        return Arrays.asList(
          shelfId,
          shelfId2,
          serverId,
          isDefault,
          name,
          registerDate,
          updateDate,
          sortOrder,
          shelfLevel,
          shelfParent,
          importOrgId,
          conditionsCheck,
          orderUpdateTime,
          shareFlag,
          bookshelfMemo,
          isFolded,
          id
        );
    }

    @Override
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // The DDL uses the same column order as the INSERT text. `_id INTEGER PRIMARY KEY` makes
        // it SQLite's rowid alias, so an insert that leaves `_id` out gets a key assigned. No
        // column has NOT NULL, which matches the NULLABLE flags.
        return "CREATE TABLE `BookShelf` (`SHELF_ID` INTEGER , `SHELF_ID2` INTEGER , `SERVER_ID` TEXT , `IS_DEFAULT` BOOLEAN , `NAME` TEXT , `REGISTER_DATE` TEXT , `UPDATE_DATE` TEXT , `SORT_ORDER` INTEGER , `SHELF_LEVEL` INTEGER , `SHELF_PARENT` TEXT , `IMPORT_ORG_ID` TEXT , `CONDITIONS_CHECK` INTEGER , `ORDER_UPDATE_TIME` TEXT , `SHARE_FLAG` INTEGER , `BOOKSHELFMEMO` TEXT , `IS_FOLDED` BOOLEAN , `_id` INTEGER PRIMARY KEY)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        // One index for each column flagged INDEXED, 13 of the 17 columns; the three timestamp
        // columns and `_id` get none.
        return Arrays.asList(
          "CREATE INDEX `index_SHELF_ID_on_BookShelf` ON `BookShelf` (`SHELF_ID`)",
          "CREATE INDEX `index_SHELF_ID2_on_BookShelf` ON `BookShelf` (`SHELF_ID2`)",
          "CREATE INDEX `index_SERVER_ID_on_BookShelf` ON `BookShelf` (`SERVER_ID`)",
          "CREATE INDEX `index_IS_DEFAULT_on_BookShelf` ON `BookShelf` (`IS_DEFAULT`)",
          "CREATE INDEX `index_NAME_on_BookShelf` ON `BookShelf` (`NAME`)",
          "CREATE INDEX `index_SORT_ORDER_on_BookShelf` ON `BookShelf` (`SORT_ORDER`)",
          "CREATE INDEX `index_SHELF_LEVEL_on_BookShelf` ON `BookShelf` (`SHELF_LEVEL`)",
          "CREATE INDEX `index_SHELF_PARENT_on_BookShelf` ON `BookShelf` (`SHELF_PARENT`)",
          "CREATE INDEX `index_IMPORT_ORG_ID_on_BookShelf` ON `BookShelf` (`IMPORT_ORG_ID`)",
          "CREATE INDEX `index_CONDITIONS_CHECK_on_BookShelf` ON `BookShelf` (`CONDITIONS_CHECK`)",
          "CREATE INDEX `index_SHARE_FLAG_on_BookShelf` ON `BookShelf` (`SHARE_FLAG`)",
          "CREATE INDEX `index_BOOKSHELFMEMO_on_BookShelf` ON `BookShelf` (`BOOKSHELFMEMO`)",
          "CREATE INDEX `index_IS_FOLDED_on_BookShelf` ON `BookShelf` (`IS_FOLDED`)"
        );
    }

    @Override
    public String getDropTableStatement() {
        // IF EXISTS keeps a drop on a missing table from raising an error.
        return "DROP TABLE IF EXISTS `BookShelf`";
    }

    /**
     * Builds the INSERT text whose placeholders convertToArgs and bindArgs fill by position; the
     * same excludeNullColumns value must be passed to all three.
     */
    @Override
    public String getInsertStatement(int onConflictAlgorithm, boolean excludeNullColumns) {
        StringBuilder sb = new StringBuilder("INSERT");
        // Codes 0 to 5 choose SQLite's conflict clause. For example, 0 gives plain INSERT and 5
        // gives "INSERT OR REPLACE INTO ...". Any other value throws IllegalArgumentException
        // before a column list is added.
        switch (onConflictAlgorithm) {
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
            throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
        }
        // When true, `_id` and its placeholder are left out, giving 16 placeholders instead of 17,
        // so SQLite assigns the key. The sixteen data columns are still listed whatever their
        // values.
        if (excludeNullColumns) {
          sb.append(" INTO `BookShelf` (`SHELF_ID`,`SHELF_ID2`,`SERVER_ID`,`IS_DEFAULT`,`NAME`,`REGISTER_DATE`,`UPDATE_DATE`,`SORT_ORDER`,`SHELF_LEVEL`,`SHELF_PARENT`,`IMPORT_ORG_ID`,`CONDITIONS_CHECK`,`ORDER_UPDATE_TIME`,`SHARE_FLAG`,`BOOKSHELFMEMO`,`IS_FOLDED`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        } else {
          sb.append(" INTO `BookShelf` (`SHELF_ID`,`SHELF_ID2`,`SERVER_ID`,`IS_DEFAULT`,`NAME`,`REGISTER_DATE`,`UPDATE_DATE`,`SORT_ORDER`,`SHELF_LEVEL`,`SHELF_PARENT`,`IMPORT_ORG_ID`,`CONDITIONS_CHECK`,`ORDER_UPDATE_TIME`,`SHARE_FLAG`,`BOOKSHELFMEMO`,`IS_FOLDED`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        }
        return sb.toString();
    }

    /**
     * Produces positional arguments for the statement from getInsertStatement; the array length
     * must equal that statement's placeholder count.
     */
    @Override
    public Object[] convertToArgs(com.github.gfx.android.orma.OrmaConnection connection, BookShelf model, boolean excludeNullColumns) {
        // 16 slots without `_id` and 17 with it, matching the two column lists in
        // getInsertStatement.
        final int bindCount = excludeNullColumns ? 16 : 17;
        Object[] args = new Object[bindCount];
        // i advances after every column whether or not the value was set, so each value stays at
        // its column's position. A null field leaves its slot as null in the array.
        int i = 0;
        if (model.getShelfId() != null) {
          args[i] = model.getShelfId();
        }
        i++;
        if (model.getShelfId2() != null) {
          args[i] = model.getShelfId2();
        }
        i++;
        if (model.getServerId() != null) {
          args[i] = model.getServerId();
        }
        i++;
        if (model.isDefault != null) {
          // Booleans become Integer 1 or 0, the form getFromCursor decodes back with a nonzero
          // test.
          args[i] = model.isDefault ? Integer.valueOf(1) : Integer.valueOf(0);
        }
        i++;
        if (model.name != null) {
          args[i] = model.name;
        }
        i++;
        if (model.registerDate != null) {
          // Timestamps are passed as their NTimestampAdapter text, the same form getSerialized
          // returns.
          args[i] = NTimestampAdapter.serialize(model.registerDate);
        }
        i++;
        if (model.updateDate != null) {
          args[i] = NTimestampAdapter.serialize(model.updateDate);
        }
        i++;
        if (model.sortOrder != null) {
          args[i] = model.sortOrder;
        }
        i++;
        if (model.shelfLevel != null) {
          args[i] = model.shelfLevel;
        }
        i++;
        if (model.shelfParent != null) {
          args[i] = model.shelfParent;
        }
        i++;
        if (model.importOrgId != null) {
          args[i] = model.importOrgId;
        }
        i++;
        if (model.conditionsCheck != null) {
          args[i] = model.conditionsCheck;
        }
        i++;
        if (model.orderUpdateTime != null) {
          args[i] = NTimestampAdapter.serialize(model.orderUpdateTime);
        }
        i++;
        if (model.shareFlag != null) {
          args[i] = model.shareFlag;
        }
        i++;
        if (model.bookshelfMemo != null) {
          args[i] = model.bookshelfMemo;
        }
        i++;
        if (model.isFolded != null) {
          args[i] = model.isFolded ? Integer.valueOf(1) : Integer.valueOf(0);
        }
        i++;
        // At this point i is 16; returning here keeps the 16-slot array free of any id entry.
        if (excludeNullColumns) {
          return args;
        }
        // Slot 16 is the seventeenth argument, matching `_id` at the end of the full column list;
        // the primitive id is boxed to Long.
        args[i] = model.id;
        return args;
    }

    /**
     * Binds the same values as convertToArgs straight onto a compiled statement. SQLite parameters
     * are numbered from 1, so i starts at 1 and `_id` lands at 17.
     */
    @Override
    public void bindArgs(com.github.gfx.android.orma.OrmaConnection connection, SQLiteStatement stmt, BookShelf model, boolean excludeNullColumns) {
        int i = 1;
        // A null field binds an explicit NULL rather than being skipped. This keeps every later
        // parameter in its position and replaces any value left from an earlier run of a reused
        // statement, since SQLite keeps bindings until they are cleared.
        if (model.getShelfId() != null) {
          // The Integer is widened to long because bindLong is the statement's integer binder.
          stmt.bindLong(i, (long) model.getShelfId());
        } else {
          stmt.bindNull(i);
        }
        i++;
        if (model.getShelfId2() != null) {
          stmt.bindLong(i, (long) model.getShelfId2());
        } else {
          stmt.bindNull(i);
        }
        i++;
        if (model.getServerId() != null) {
          stmt.bindString(i, model.getServerId());
        } else {
          stmt.bindNull(i);
        }
        i++;
        if (model.isDefault != null) {
          // true binds 1 and false binds 0; a null Boolean goes to bindNull instead.
          stmt.bindLong(i, model.isDefault ? 1L : 0L);
        } else {
          stmt.bindNull(i);
        }
        i++;
        if (model.name != null) {
          stmt.bindString(i, model.name);
        } else {
          stmt.bindNull(i);
        }
        i++;
        if (model.registerDate != null) {
          // The timestamp is bound as text after serialization, matching the TEXT column type.
          stmt.bindString(i, NTimestampAdapter.serialize(model.registerDate));
        } else {
          stmt.bindNull(i);
        }
        i++;
        if (model.updateDate != null) {
          stmt.bindString(i, NTimestampAdapter.serialize(model.updateDate));
        } else {
          stmt.bindNull(i);
        }
        i++;
        if (model.sortOrder != null) {
          stmt.bindLong(i, (long) model.sortOrder);
        } else {
          stmt.bindNull(i);
        }
        i++;
        if (model.shelfLevel != null) {
          stmt.bindLong(i, (long) model.shelfLevel);
        } else {
          stmt.bindNull(i);
        }
        i++;
        if (model.shelfParent != null) {
          stmt.bindString(i, model.shelfParent);
        } else {
          stmt.bindNull(i);
        }
        i++;
        if (model.importOrgId != null) {
          stmt.bindString(i, model.importOrgId);
        } else {
          stmt.bindNull(i);
        }
        i++;
        if (model.conditionsCheck != null) {
          stmt.bindLong(i, (long) model.conditionsCheck);
        } else {
          stmt.bindNull(i);
        }
        i++;
        if (model.orderUpdateTime != null) {
          stmt.bindString(i, NTimestampAdapter.serialize(model.orderUpdateTime));
        } else {
          stmt.bindNull(i);
        }
        i++;
        if (model.shareFlag != null) {
          stmt.bindLong(i, (long) model.shareFlag);
        } else {
          stmt.bindNull(i);
        }
        i++;
        if (model.bookshelfMemo != null) {
          stmt.bindString(i, model.bookshelfMemo);
        } else {
          stmt.bindNull(i);
        }
        i++;
        if (model.isFolded != null) {
          stmt.bindLong(i, model.isFolded ? 1L : 0L);
        } else {
          stmt.bindNull(i);
        }
        i++;
        // The statement without `_id` has only 16 parameters, so binding a seventeenth would fall
        // outside its range.
        if (excludeNullColumns) {
          return;
        }
        // model.id is a primitive long, so a model whose id was never set binds whatever default
        // the field holds.
        stmt.bindLong(i, model.id);
    }

    /**
     * Decodes one row whose columns start at indexOfFirstColumn, in defaultResultColumns order,
     * which lets the row follow other columns in the same cursor. For example, with
     * indexOfFirstColumn 3, SHELF_ID is read at 3, IS_FOLDED at 18 and `_id` at 19.
     */
    @Override
    public BookShelf newModelFromCursor(com.github.gfx.android.orma.OrmaConnection connection, Cursor cursor, int indexOfFirstColumn) {
        int i = indexOfFirstColumn;
        BookShelf model = new BookShelf();
        // Fields are assigned directly rather than through setters; each NULL cell leaves the
        // field null.
        model.shelfId = cursor.isNull(i) ? null : cursor.getInt(i);
        i++;
        model.shelfId2 = cursor.isNull(i) ? null : cursor.getInt(i);
        i++;
        model.serverId = cursor.isNull(i) ? null : cursor.getString(i);
        i++;
        // Same rule as the column decoder: a nonzero value is true, 0 is false and NULL stays
        // null.
        model.isDefault = cursor.isNull(i) ? null : cursor.getLong(i) != 0;
        i++;
        model.name = cursor.isNull(i) ? null : cursor.getString(i);
        i++;
        // The NULL check comes before the adapter call, so deserialize sees only stored strings.
        model.registerDate = cursor.isNull(i) ? null : NTimestampAdapter.deserialize(cursor.getString(i));
        i++;
        model.updateDate = cursor.isNull(i) ? null : NTimestampAdapter.deserialize(cursor.getString(i));
        i++;
        model.sortOrder = cursor.isNull(i) ? null : cursor.getInt(i);
        i++;
        model.shelfLevel = cursor.isNull(i) ? null : cursor.getInt(i);
        i++;
        model.shelfParent = cursor.isNull(i) ? null : cursor.getString(i);
        i++;
        model.importOrgId = cursor.isNull(i) ? null : cursor.getString(i);
        i++;
        model.conditionsCheck = cursor.isNull(i) ? null : cursor.getInt(i);
        i++;
        model.orderUpdateTime = cursor.isNull(i) ? null : NTimestampAdapter.deserialize(cursor.getString(i));
        i++;
        model.shareFlag = cursor.isNull(i) ? null : cursor.getInt(i);
        i++;
        model.bookshelfMemo = cursor.isNull(i) ? null : cursor.getString(i);
        i++;
        model.isFolded = cursor.isNull(i) ? null : cursor.getLong(i) != 0;
        i++;
        // Read without a null check, as in the id column's getFromCursor, because `_id` is the
        // primary key.
        model.id = cursor.getLong(i);
        return model;
    }

}
