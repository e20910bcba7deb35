/*
 * Describes the SearchHistory table to the library. It sets out three columns with their SQL types
 * and flags, produces the create, index, drop and insert statements, and converts between
 * SearchHistory objects and rows. Column definitions read model fields directly. REGISTER_DATE
 * holds a Timestamp in the model but is stored as TEXT through NTimestampAdapter, in both
 * directions. The column order keyword, registerDate, id is shared by getColumns,
 * defaultResultColumns, the insert statement, convertToArgs, bindArgs and newModelFromCursor, so
 * these must change together.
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

@SuppressWarnings("unchecked")
public class SearchHistory_Schema implements Schema<SearchHistory> {
  /**
   * Single schema registered through Schemas.register when the class loads. It has no alias,
   * because the no-argument constructor passes null.
   */
  public static final SearchHistory_Schema INSTANCE = Schemas.register(
      new SearchHistory_Schema());

  /**
   * Null for the root table. It is taken from the column path when the schema is reached through a
   * prefixed path.
   */
  private final String alias;

  public final ColumnDef<SearchHistory, Long> id;

  public final ColumnDef<SearchHistory, String> keyword;

  public final ColumnDef<SearchHistory, Timestamp> registerDate;

  /**
   * Qualified names in keyword, registerDate, id order, which is the order newModelFromCursor
   * reads cursor columns.
   */
  private final String[] defaultResultColumns;

  public SearchHistory_Schema() {
    this(null);
  }

  public SearchHistory_Schema(Aliases.ColumnPath prefixFromRoot) {
    this.alias = prefixFromRoot != null ? prefixFromRoot.getAlias() : null;

    // _id is the primary key and flagged AUTO_VALUE, so inserts may leave it out. It is read with
    // getLong without a null check, since it is not flagged NULLABLE.
    id = new ColumnDef<SearchHistory, Long>(this, "_id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
      @Override
      public Long get(SearchHistory model) {
        return model.id;
      }

      @Override
      public Long getSerialized(SearchHistory model) {
        return model.id;
      }


      @Override
      public Long getFromCursor(OrmaConnection conn, Cursor cursor, int column) {
        return cursor.getLong(column);
      }
    };

    // Nullable, indexed TEXT column. getFromCursor checks isNull first, so an SQL NULL becomes a
    // null field.
    keyword = new ColumnDef<SearchHistory, String>(this, "KEYWORD", java.lang.String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
      @Override
      public String get(SearchHistory model) {
        return model.keyword;
      }

      @Override
      public String getSerialized(SearchHistory model) {
        return model.keyword;
      }


      @Override
      public String getFromCursor(OrmaConnection conn, Cursor cursor, int column) {
        return cursor.isNull(column) ? null : cursor.getString(column);
      }
    };

    // The model holds a Timestamp but the column is TEXT. getSerialized returns the adapter's
    // string and getFromCursor parses it back, keeping NULL as null.
    registerDate = new ColumnDef<SearchHistory, Timestamp>(this, "REGISTER_DATE", java.sql.Timestamp.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED) {
      @Override
      public Timestamp get(SearchHistory model) {
        return model.registerDate;
      }

      @Override
      public String getSerialized(SearchHistory model) {
        return NTimestampAdapter.serialize(model.registerDate);
      }


      @Override
      public Timestamp getFromCursor(OrmaConnection conn, Cursor cursor, int column) {
        return cursor.isNull(column) ? null : NTimestampAdapter.deserialize(cursor.getString(column));
      }
    };

    defaultResultColumns = new String[] {
      this.keyword.getQualifiedName(),
      this.registerDate.getQualifiedName(),
      this.id.getQualifiedName()
    };
  }

  @Override
  public Class<SearchHistory> getModelClass() {
    return SearchHistory.class;
  }

  @Override
  public String getTableName() {
    return "SearchHistory";
  }

  @Override
  public String getEscapedTableName() {
    return "`" + "SearchHistory" + "`";
  }

  @Override
  public String getTableAlias() {
    return alias;
  }

  @Override
  public String getEscapedTableAlias() {
    // Backquotes the alias like the table name; the result stays null when there is no alias.
    return alias != null ? "`" + alias + "`" : null;
  }

  @Override
  public String getSelectFromTableClause() {
    return "`" + "SearchHistory" + "`";
  }

  @Override
  public ColumnDef<SearchHistory, ?> getPrimaryKey() {
    return id;
  }

  @Override
  public List<ColumnDef<SearchHistory, ?>> getColumns() {
    return Arrays.asList(keyword, registerDate, id);
  }

  @Override
  public String[] getDefaultResultColumns() {
    return defaultResultColumns;
  }

  @Override
  public String getCreateTableStatement() {
    return "CREATE TABLE `SearchHistory` (`KEYWORD` TEXT , `REGISTER_DATE` TEXT , `_id` INTEGER PRIMARY KEY)";
  }

  @Override
  public List<String> getCreateIndexStatements() {
    // Adds one index for each column flagged INDEXED in the constructor: KEYWORD and
    // REGISTER_DATE.
    return Arrays.asList(
"CREATE INDEX `index_KEYWORD_on_SearchHistory` ON `SearchHistory` (`KEYWORD`)",
"CREATE INDEX `index_REGISTER_DATE_on_SearchHistory` ON `SearchHistory` (`REGISTER_DATE`)");
  }

  @Override
  public String getDropTableStatement() {
    return "DROP TABLE IF EXISTS `SearchHistory`";
  }

  /**
   * Maps the numeric conflict algorithm to SQLite's INSERT OR clause: 0 adds nothing, 1 ROLLBACK,
   * 2 ABORT, 3 FAIL, 4 IGNORE and 5 REPLACE, while any other value throws
   * IllegalArgumentException. For example, (5, true) gives INSERT OR REPLACE INTO `SearchHistory`
   * (`KEYWORD`,`REGISTER_DATE`) VALUES (?,?).
   */
  @Override
  public String getInsertStatement(int conflictAlgorithm, boolean ignoreIdColumn) {
    StringBuilder sb = new StringBuilder();
    sb.append("INSERT");
    switch (conflictAlgorithm) {
    case 0:
      break;
    case 4:
      sb.append(" OR IGNORE");
      break;
    case 5:
      sb.append(" OR REPLACE");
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
    default:
      throw new IllegalArgumentException("Invalid OnConflict algorithm: " + conflictAlgorithm);
    }
    // Leaving _id out lets SQLite assign the INTEGER PRIMARY KEY; otherwise model.id is inserted
    // as given.
    if (ignoreIdColumn) {
      sb.append(" INTO `SearchHistory` (`KEYWORD`,`REGISTER_DATE`) VALUES (?,?)");
    } else {
      sb.append(" INTO `SearchHistory` (`KEYWORD`,`REGISTER_DATE`,`_id`) VALUES (?,?,?)");
    }
    return sb.toString();
  }

  @Override
  public Object[] convertToArgs(OrmaConnection conn, SearchHistory model, boolean ignoreIdColumn) {
    // The array length matches the placeholder count of the insert statement: 2 without _id and 3
    // with it. A null field leaves its slot at the default null.
    Object[] args = new Object[ignoreIdColumn ? 2 : 3];

    if (null != model.keyword) {
      args[0] = model.keyword;
    }
    if (null != model.registerDate) {
      args[1] = NTimestampAdapter.serialize(model.registerDate);
    }
    if (!ignoreIdColumn) {
      args[2] = model.id;
    }

    return args;
  }

  /**
   * Binds by 1-based index in the insert column order, and nulls are bound explicitly. With
   * ignoreIdColumn true, index 3 stays unbound to match the two-placeholder statement.
   */
  @Override
  public void bindArgs(OrmaConnection conn, SQLiteStatement statement, SearchHistory model, boolean ignoreIdColumn) {
    if (null != model.keyword) {
      statement.bindString(1, model.keyword);
    } else {
      statement.bindNull(1);
    }
    if (null != model.registerDate) {
      statement.bindString(2, NTimestampAdapter.serialize(model.registerDate));
    } else {
      statement.bindNull(2);
    }
    if (!ignoreIdColumn) {
      statement.bindLong(3, model.id);
    }
  }

  @Override
  public SearchHistory newModelFromCursor(OrmaConnection conn, Cursor cursor, int column) {
    // column is the cursor index of KEYWORD; the next two indexes hold REGISTER_DATE and _id,
    // following defaultResultColumns.
    SearchHistory model = new SearchHistory();
    model.keyword = cursor.isNull(column) ? null : cursor.getString(column);
    model.registerDate = cursor.isNull(column + 1) ? null : NTimestampAdapter.deserialize(cursor.getString(column + 1));
    model.id = cursor.getLong(column + 2);
    return model;
  }
}
