/*
 * Maps the BookShelfCondition model to a SQLite table of the same name for the Orma library. It
 * describes each column, the two nullable links to BookShelf and NewBookSetting, and the SQL used
 * to create, drop and insert into the table. Writes go through getInsertStatement together with
 * convertToArgs or bindArgs, which all list the ten data columns in one fixed order and put _id
 * last. Reads select getDefaultResultColumns from the joined clause of getSelectFromTableClause,
 * and newModelFromCursor walks that same column order, so these lists must change together.
 * Reading also depends on the column order of BookShelf_Schema and NewBookSetting_Schema, whose
 * rows are rebuilt inline from the joined columns.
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

public class BookShelfCondition_Schema implements Schema<jp.co.valvilio.readee.data.model.BookShelfCondition> {

    /**
     * Shared schema built with the default alias path; Schemas.register stores it and returns it,
     * and the association readers below likewise use the INSTANCE of each related schema to build
     * joined rows.
     */
    public static final BookShelfCondition_Schema INSTANCE = Schemas.register(new BookShelfCondition_Schema());

    /**
     * Primary key mapped to _id; AUTO_VALUE and INTEGER PRIMARY KEY in the create statement let
     * SQLite assign the value when an insert leaves the column out.
     */
    public final ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, Long> id
        = new ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, Long>(this, "_id",  long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
            @Override
            public Long get(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.id;
            }
        
            @Override
            public Long getSerialized(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.id;
            }
        
            @Override
            public Long getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.getLong(columnIndex);
            }
        };
    
    /**
     * TYPE is a nullable Integer; getFromCursor checks isNull before getInt so a NULL cell stays
     * null instead of being read as a number.
     */
    public final ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, Integer> type
        = new ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, Integer>(this, "TYPE",  Integer.class, "INTEGER", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            @Override
            public Integer get(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.type;
            }
        
            @Override
            public Integer getSerialized(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.type;
            }
        
            @Override
            public Integer getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex);
            }
        };
    
    public final ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, String> value
        = new ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, String>(this, "VALUE",  String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            @Override
            public String get(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.value;
            }
        
            @Override
            public String getSerialized(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.value;
            }
        
            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };
    
    public final ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, String> subValue
        = new ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, String>(this, "SUB_VALUE",  String.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public String get(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.subValue;
            }
        
            @Override
            public String getSerialized(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.subValue;
            }
        
            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };
    
    /**
     * registerDate is kept as TEXT: getSerialized and getFromCursor pass it through
     * NTimestampAdapter, so the stored form is whatever string that adapter writes and reads back.
     */
    public final ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, java.sql.Timestamp> registerDate
        = new ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, java.sql.Timestamp>(this, "REGISTER_DATE",  java.sql.Timestamp.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public java.sql.Timestamp get(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.registerDate;
            }
        
            @Override
            public java.lang.String getSerialized(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return NTimestampAdapter.serialize(model.registerDate);
            }
        
            @Override
            public java.sql.Timestamp getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : NTimestampAdapter.deserialize(cursor.getString(columnIndex));
            }
        };
    
    /**
     * Link to the owning BookShelf, stored as the BOOKSHELF_ID foreign key; it is assigned in the
     * constructor because its joined schema needs the alias path passed there.
     */
    public final AssociationDef<jp.co.valvilio.readee.data.model.BookShelfCondition, jp.co.valvilio.readee.data.model.BookShelf, jp.co.valvilio.readee.data.model.BookShelf_Schema> bookShelf;
    
    /**
     * Link to a NewBookSetting, stored as the NEW_BOOK_SETTING_ID foreign key and assigned in the
     * constructor for the same reason as bookShelf.
     */
    public final AssociationDef<jp.co.valvilio.readee.data.model.BookShelfCondition, jp.co.valvilio.readee.data.model.NewBookSetting, jp.co.valvilio.readee.data.model.NewBookSetting_Schema> newBookSetting;
    
    /**
     * Booleans are stored as integers: writes use 1 for true and 0 for false, and reads treat any
     * nonzero value as true, so a stored 2 reads back as true.
     */
    public final ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, Boolean> isAnd
        = new ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, Boolean>(this, "IS_AND",  Boolean.class, "BOOLEAN", ColumnDef.NULLABLE) {
            @Override
            public Boolean get(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.isAnd;
            }
        
            @Override
            public Boolean getSerialized(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.isAnd;
            }
        
            @Override
            public Boolean getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex) != 0l;
            }
        };
    
    public final ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, Boolean> isNotIncluded
        = new ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, Boolean>(this, "IS_NOT_INCLUDED",  Boolean.class, "BOOLEAN", ColumnDef.NULLABLE) {
            @Override
            public Boolean get(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.isNotIncluded;
            }
        
            @Override
            public Boolean getSerialized(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.isNotIncluded;
            }
        
            @Override
            public Boolean getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex) != 0l;
            }
        };
    
    /**
     * NORMALIZE_VALUE is flagged INDEXED, which gives it one of the five CREATE INDEX statements.
     */
    public final ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, String> normalizeValue
        = new ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, String>(this, "NORMALIZE_VALUE",  String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
            @Override
            public String get(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.normalizeValue;
            }
        
            @Override
            public String getSerialized(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.normalizeValue;
            }
        
            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };
    
    public final ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, String> yearRound
        = new ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, String>(this, "YEAR_ROUND",  String.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public String get(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.yearRound;
            }
        
            @Override
            public String getSerialized(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.yearRound;
            }
        
            @Override
            public String getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };
    

    /**
     * Table alias used to qualify this table in joined queries; null when the schema was built
     * with a null path.
     */
    private final String alias;

    /**
     * Roots the alias tree at BookShelfCondition, so the joined BookShelf and NewBookSetting
     * schemas get aliases derived from it.
     */
    public BookShelfCondition_Schema() {
        this(new Aliases().createPath("BookShelfCondition"));
	}

    /**
     * A null path leaves this alias null and also builds both association schemas with a null
     * path.
     */
    public BookShelfCondition_Schema(Aliases.ColumnPath path) {
        this.alias = path != null ? path.getAlias() : null;

        // The joined BookShelf schema gets a child path keyed by the BOOKSHELF_ID column, which
        // gives the BookShelf join in getSelectFromTableClause its own alias.
        this.bookShelf = new AssociationDef<jp.co.valvilio.readee.data.model.BookShelfCondition, jp.co.valvilio.readee.data.model.BookShelf, jp.co.valvilio.readee.data.model.BookShelf_Schema>(this, "BOOKSHELF_ID", jp.co.valvilio.readee.data.model.BookShelf.class, "INTEGER", ColumnDef.NULLABLE | ColumnDef.INDEXED, new jp.co.valvilio.readee.data.model.BookShelf_Schema(path != null ? path.add("BOOKSHELF_ID", "BookShelf") : null)) {
            @Override
            public jp.co.valvilio.readee.data.model.BookShelf get(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.bookShelf;
            }
            
            // Writes the linked shelf's id as the foreign key value; this dereferences
            // model.bookShelf, so it expects a shelf to be linked.
            @Override
            public Long getSerialized(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.bookShelf.id;
            }
        
            @Override
            public jp.co.valvilio.readee.data.model.BookShelf getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                // columnIndex points at the foreign key, the shelf's 17 columns follow from
                // columnIndex + 1, and the last of them, at columnIndex + 17, is its id; a NULL
                // there means the outer join found no shelf, so null is returned.
                return cursor.isNull(columnIndex + 17) ? null : jp.co.valvilio.readee.data.model.BookShelf_Schema.INSTANCE.newModelFromCursor(conn, cursor, columnIndex + 1);
            }
        };

        // The joined NewBookSetting schema gets a child path keyed by NEW_BOOK_SETTING_ID, giving
        // that join its own alias.
        this.newBookSetting = new AssociationDef<jp.co.valvilio.readee.data.model.BookShelfCondition, jp.co.valvilio.readee.data.model.NewBookSetting, jp.co.valvilio.readee.data.model.NewBookSetting_Schema>(this, "NEW_BOOK_SETTING_ID", jp.co.valvilio.readee.data.model.NewBookSetting.class, "INTEGER", ColumnDef.NULLABLE | ColumnDef.INDEXED, new jp.co.valvilio.readee.data.model.NewBookSetting_Schema(path != null ? path.add("NEW_BOOK_SETTING_ID", "NewBookSetting") : null)) {
            @Override
            public jp.co.valvilio.readee.data.model.NewBookSetting get(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.newBookSetting;
            }
            
            @Override
            public Long getSerialized(jp.co.valvilio.readee.data.model.BookShelfCondition model) {
                return model.newBookSetting.id;
            }
        
            @Override
            public jp.co.valvilio.readee.data.model.NewBookSetting getFromCursor(OrmaConnection conn, Cursor cursor, int columnIndex) {
                // Same layout as bookShelf but with 12 joined columns, so the setting's id sits at
                // columnIndex + 12.
                return cursor.isNull(columnIndex + 12) ? null : jp.co.valvilio.readee.data.model.NewBookSetting_Schema.INSTANCE.newModelFromCursor(conn, cursor, columnIndex + 1);
            }
        };

        // This order is the order newModelFromCursor reads: four own columns, BOOKSHELF_ID plus 17
        // BookShelf columns ending with its id, NEW_BOOK_SETTING_ID plus 12 NewBookSetting columns
        // ending with its id, then four more own columns and _id, 40 in all. Both association
        // fields must be assigned before this list is built because it reads their
        // associationSchema.
        this.defaultResultColumns = new String[] {
            type.getQualifiedName(),
            value.getQualifiedName(),
            subValue.getQualifiedName(),
            registerDate.getQualifiedName(),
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
            newBookSetting.getQualifiedName(),
            newBookSetting.associationSchema.isDefault.getQualifiedName(),
            newBookSetting.associationSchema.lastGetBookDate.getQualifiedName(),
            newBookSetting.associationSchema.name.getQualifiedName(),
            newBookSetting.associationSchema.registerDate.getQualifiedName(),
            newBookSetting.associationSchema.updateDate.getQualifiedName(),
            newBookSetting.associationSchema.serverKey.getQualifiedName(),
            newBookSetting.associationSchema.sortOrder.getQualifiedName(),
            newBookSetting.associationSchema.shelfId.getQualifiedName(),
            newBookSetting.associationSchema.shelfId2.getQualifiedName(),
            newBookSetting.associationSchema.serverId.getQualifiedName(),
            newBookSetting.associationSchema.precisionFlag.getQualifiedName(),
            newBookSetting.associationSchema.id.getQualifiedName(),
            isAnd.getQualifiedName(),
            isNotIncluded.getQualifiedName(),
            normalizeValue.getQualifiedName(),
            yearRound.getQualifiedName(),
            id.getQualifiedName()
        };
    }

    @Override
    public Class<jp.co.valvilio.readee.data.model.BookShelfCondition> getModelClass() {
        return jp.co.valvilio.readee.data.model.BookShelfCondition.class;
    }

    @Override
    public String getTableName() {
        return "BookShelfCondition";
    }

    @Override
    public String getEscapedTableName() {
        return "`BookShelfCondition`";
    }

    @Override
    public String getTableAlias() {
        return alias;
    }

    /**
     * Wraps the alias in backticks, so an alias x gives `x`, and stays null when there is no
     * alias.
     */
    @Override
    public String getEscapedTableAlias() {
        return alias != null ? "`" + alias + "`" : null;
    }

    /**
     * Both joins are LEFT OUTER JOIN, so a condition with no shelf or no new book setting is still
     * returned with the joined columns NULL; each ON clause matches a foreign key to the joined
     * table's id.
     */
    @Override
    public String getSelectFromTableClause() {
        return "`BookShelfCondition` AS "+getEscapedTableAlias()
		+ " LEFT OUTER JOIN `BookShelf` AS "+bookShelf.associationSchema.getEscapedTableAlias()+" ON "+bookShelf.getQualifiedName()+" = "+bookShelf.associationSchema.id.getQualifiedName()
		+ " LEFT OUTER JOIN `NewBookSetting` AS "+newBookSetting.associationSchema.getEscapedTableAlias()+" ON "+newBookSetting.getQualifiedName()+" = "+newBookSetting.associationSchema.id.getQualifiedName();
    }

    /**
     * Built once in the constructor; each getDefaultResultColumns call returns this same array.
     */
    private final String[] defaultResultColumns;

    @Override
    public ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, ?> getPrimaryKey() {
        return id;
    }

    /**
     * Lists each association once as its foreign key column, unlike the result columns, which
     * expand it into the joined table's columns.
     */
    @Override
    public List<ColumnDef<jp.co.valvilio.readee.data.model.BookShelfCondition, ?>> getColumns() {
        return Arrays.asList(new ColumnDef[] { type, value, subValue, registerDate, bookShelf, newBookSetting, isAnd, isNotIncluded, normalizeValue, yearRound, id });
    }

    @Override
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // Both foreign keys cascade, so when SQLite enforces foreign keys, deleting a BookShelf or
        // NewBookSetting row removes its conditions and changing its _id updates the link. Columns
        // appear in the same order as in the insert statement.
        return "CREATE TABLE `BookShelfCondition` (`TYPE` INTEGER , `VALUE` TEXT , `SUB_VALUE` TEXT , `REGISTER_DATE` TEXT , `BOOKSHELF_ID` INTEGER REFERENCES `BookShelf`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE, `NEW_BOOK_SETTING_ID` INTEGER REFERENCES `NewBookSetting`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE, `IS_AND` BOOLEAN , `IS_NOT_INCLUDED` BOOLEAN , `NORMALIZE_VALUE` TEXT , `YEAR_ROUND` TEXT , `_id` INTEGER PRIMARY KEY)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        // One index per column flagged INDEXED: TYPE, VALUE, BOOKSHELF_ID, NEW_BOOK_SETTING_ID and
        // NORMALIZE_VALUE.
        return java.util.Arrays.asList("CREATE INDEX `index_TYPE_on_BookShelfCondition` ON `BookShelfCondition` (`TYPE`)", "CREATE INDEX `index_VALUE_on_BookShelfCondition` ON `BookShelfCondition` (`VALUE`)", "CREATE INDEX `index_BOOKSHELF_ID_on_BookShelfCondition` ON `BookShelfCondition` (`BOOKSHELF_ID`)", "CREATE INDEX `index_NEW_BOOK_SETTING_ID_on_BookShelfCondition` ON `BookShelfCondition` (`NEW_BOOK_SETTING_ID`)", "CREATE INDEX `index_NORMALIZE_VALUE_on_BookShelfCondition` ON `BookShelfCondition` (`NORMALIZE_VALUE`)");
    }

    @Override
    public String getDropTableStatement() {
        // IF EXISTS lets the drop succeed even when the table was never created.
        return "DROP TABLE IF EXISTS `BookShelfCondition`";
    }

    /**
     * Builds the INSERT whose placeholders convertToArgs and bindArgs fill in the same column
     * order. Example: conflictAlgorithm 4 with skipPrimaryKey true gives INSERT OR IGNORE INTO
     * with ten placeholders and no _id, leaving the key to SQLite.
     */
    @Override
    public String getInsertStatement(int conflictAlgorithm, boolean skipPrimaryKey) {
        final StringBuilder builder = new StringBuilder("INSERT");
        // Codes 0 to 5 map to a plain INSERT and the five SQLite conflict clauses; 0 appends
        // nothing, so SQLite's default conflict handling applies.
        switch (conflictAlgorithm) {
        case 0:
            break;
        case 1:
            builder.append(" OR ROLLBACK"); break;
        case 2:
            builder.append(" OR ABORT"); break;
        case 3:
            builder.append(" OR FAIL"); break;
        case 4:
            builder.append(" OR IGNORE"); break;
        case 5:
            builder.append(" OR REPLACE"); break;
        default:
            // Any other code is rejected before any SQL text is returned.
            throw new IllegalArgumentException("Invalid OnConflict algorithm: " + conflictAlgorithm);
        }

        if (skipPrimaryKey) {
            builder.append(" INTO `BookShelfCondition` (`TYPE`,`VALUE`,`SUB_VALUE`,`REGISTER_DATE`,`BOOKSHELF_ID`,`NEW_BOOK_SETTING_ID`,`IS_AND`,`IS_NOT_INCLUDED`,`NORMALIZE_VALUE`,`YEAR_ROUND`) VALUES (?,?,?,?,?,?,?,?,?,?)");
        } else {
            builder.append(" INTO `BookShelfCondition` (`TYPE`,`VALUE`,`SUB_VALUE`,`REGISTER_DATE`,`BOOKSHELF_ID`,`NEW_BOOK_SETTING_ID`,`IS_AND`,`IS_NOT_INCLUDED`,`NORMALIZE_VALUE`,`YEAR_ROUND`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
        }

        return builder.toString();
    }

    /**
     * Returns values in insert order for a statement built with the same skipPrimaryKey; a null
     * field leaves its slot null.
     */
    @Override
    public Object[] convertToArgs(OrmaConnection conn, jp.co.valvilio.readee.data.model.BookShelfCondition model, boolean skipPrimaryKey) {
        // Ten slots without the key, eleven with it; because _id is the last column, dropping it
        // only shortens the array.
        final Object[] args;
        int i = 0;

        if (skipPrimaryKey) {
            args = new Object[10];
        } else {
            args = new Object[11];
        }

        if (model.type != null) {
            args[i] = model.type;
        }
        // i advances even when the field is null, so every later value stays in its own column's
        // slot.
        i++;
        if (model.value != null) {
            args[i] = model.value;
        }
        i++;
        if (model.subValue != null) {
            args[i] = model.subValue;
        }
        i++;
        if (model.registerDate != null) {
            // Stores the same serialized string that getSerialized produces for this column.
            args[i] = NTimestampAdapter.serialize(model.registerDate);
        }
        i++;
        if (model.bookShelf != null) {
            // Foreign keys come from the linked rows' ids; a missing link leaves the slot null.
            args[i] = model.bookShelf.id;
        }
        i++;
        if (model.newBookSetting != null) {
            args[i] = model.newBookSetting.id;
        }
        i++;
        if (model.isAnd != null) {
            // Booleans become 1 or 0, matching bindArgs and the reader's nonzero test.
            args[i] = model.isAnd ? 1 : 0;
        }
        i++;
        if (model.isNotIncluded != null) {
            args[i] = model.isNotIncluded ? 1 : 0;
        }
        i++;
        if (model.normalizeValue != null) {
            args[i] = model.normalizeValue;
        }
        i++;
        if (model.yearRound != null) {
            args[i] = model.yearRound;
        }
        i++;
        // At this point i is 10, the last slot, which exists only when the key is included.
        if (!skipPrimaryKey) {
            args[i] = model.id;
        }
        return args;
    }

    /**
     * Binds the same values as convertToArgs directly onto a compiled statement; SQLite parameters
     * are 1-based, so ++i starts at 1, and each null field binds NULL so later positions stay
     * aligned.
     */
    @Override
    public void bindArgs(OrmaConnection conn, SQLiteStatement stmt, jp.co.valvilio.readee.data.model.BookShelfCondition model, boolean skipPrimaryKey) {
        int i = 0;
        if (model.type != null) {
            stmt.bindLong(++i, model.type);
        } else {
            stmt.bindNull(++i);
        }
        if (model.value != null) {
            stmt.bindString(++i, model.value);
        } else {
            stmt.bindNull(++i);
        }
        if (model.subValue != null) {
            stmt.bindString(++i, model.subValue);
        } else {
            stmt.bindNull(++i);
        }
        if (model.registerDate != null) {
            stmt.bindString(++i, NTimestampAdapter.serialize(model.registerDate));
        } else {
            stmt.bindNull(++i);
        }
        if (model.bookShelf != null) {
            stmt.bindLong(++i, model.bookShelf.id);
        } else {
            stmt.bindNull(++i);
        }
        if (model.newBookSetting != null) {
            stmt.bindLong(++i, model.newBookSetting.id);
        } else {
            stmt.bindNull(++i);
        }
        if (model.isAnd != null) {
            stmt.bindLong(++i, (model.isAnd ? 1 : 0));
        } else {
            stmt.bindNull(++i);
        }
        if (model.isNotIncluded != null) {
            stmt.bindLong(++i, (model.isNotIncluded ? 1 : 0));
        } else {
            stmt.bindNull(++i);
        }
        if (model.normalizeValue != null) {
            stmt.bindString(++i, model.normalizeValue);
        } else {
            stmt.bindNull(++i);
        }
        if (model.yearRound != null) {
            stmt.bindString(++i, model.yearRound);
        } else {
            stmt.bindNull(++i);
        }
        // With skipPrimaryKey false, id becomes parameter 11; the statement must come from
        // getInsertStatement with the same flag so its parameter count matches.
        if (!skipPrimaryKey) {
            stmt.bindLong(++i, model.id);
        }
    }

    /**
     * Rebuilds a model from a row laid out as getDefaultResultColumns, starting at offset. Example
     * with offset 0: TYPE at 0, REGISTER_DATE at 3, BOOKSHELF_ID at 4, the shelf's id at 21,
     * NEW_BOOK_SETTING_ID at 22, the setting's id at 34, IS_AND at 35, YEAR_ROUND at 38 and _id at
     * 39.
     */
    @Override
    public jp.co.valvilio.readee.data.model.BookShelfCondition newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset) {
        final jp.co.valvilio.readee.data.model.BookShelfCondition model = new jp.co.valvilio.readee.data.model.BookShelfCondition();
        // Nullable fields are checked with isNull first so a NULL cell becomes null rather than a
        // default value.
        model.type = cursor.isNull(offset) ? null : cursor.getInt(offset);
        ++offset;
        model.value = cursor.isNull(offset) ? null : cursor.getString(offset);
        ++offset;
        model.subValue = cursor.isNull(offset) ? null : cursor.getString(offset);
        ++offset;
        model.registerDate = cursor.isNull(offset) ? null : NTimestampAdapter.deserialize(cursor.getString(offset));
        ++offset;
        // each association's foreign key column precedes its joined columns
        model.bookShelf = cursor.isNull(offset + 17) ? null : jp.co.valvilio.readee.data.model.BookShelf_Schema.INSTANCE.newModelFromCursor(conn, cursor, offset + 1);
        // Skips the foreign key and the 17 shelf columns: 1 + 17 = 18.
        offset += 18;
        // Null when the joined setting's id, 12 columns after its foreign key, is NULL, as happens
        // when the outer join finds no setting.
        model.newBookSetting = cursor.isNull(offset + 12) ? null : jp.co.valvilio.readee.data.model.NewBookSetting_Schema.INSTANCE.newModelFromCursor(conn, cursor, offset + 1);
        // Skips the foreign key and the 12 setting columns: 1 + 12 = 13.
        offset += 13;
        model.isAnd = cursor.isNull(offset) ? null : cursor.getLong(offset) != 0l;
        ++offset;
        model.isNotIncluded = cursor.isNull(offset) ? null : cursor.getLong(offset) != 0l;
        ++offset;
        model.normalizeValue = cursor.isNull(offset) ? null : cursor.getString(offset);
        ++offset;
        model.yearRound = cursor.isNull(offset) ? null : cursor.getString(offset);
        ++offset;
        // _id is the last column and, as the primary key, is read with getLong and no null check.
        model.id = cursor.getLong(offset);
        return model;
    }

}
