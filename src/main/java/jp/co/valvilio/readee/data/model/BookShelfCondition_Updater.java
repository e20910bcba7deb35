/*
 * Builds an UPDATE on BookShelfCondition rows in two halves: setter methods store column values
 * into the inherited contents under quoted column names, and filter methods add conditions that
 * choose which rows the update touches. Setters return this and filters return the inherited
 * method's result, so one chain can set values and filters before the inherited update runs. The
 * filters take their columns from the schema while the setters write literal column names, so the
 * two halves refer to columns in different ways.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

public class BookShelfCondition_Updater extends Updater<BookShelfCondition, BookShelfCondition_Updater> {

    /**
     * Column definitions read only by the filter methods; the setters never consult it.
     */
    final BookShelfCondition_Schema schema;

    /**
     * Starts an update with no values and no conditions on the given connection.
     */
    public BookShelfCondition_Updater(OrmaConnection conn, BookShelfCondition_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Builds an updater from a relation and takes its schema, so filters added here name the same
     * table's columns.
     */
    public BookShelfCondition_Updater(BookShelfCondition_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public BookShelfCondition_Schema getSchema() {
        return schema;
    }

    /**
     * A null argument is stored with putNull, so the update writes SQL NULL into TYPE; a column
     * whose setter is never called stays out of contents and keeps its stored value.
     */
    public BookShelfCondition_Updater type(Integer type) {
        if(type == null) {
            contents.putNull("`TYPE`");
        } else {
            contents.put("`TYPE`", type);
        }
        return this;
    }

    /**
     * Same null rule as type: value(null) clears VALUE instead of leaving it unchanged.
     */
    public BookShelfCondition_Updater value(String value) {
        if(value == null) {
            contents.putNull("`VALUE`");
        } else {
            contents.put("`VALUE`", value);
        }
        return this;
    }

    public BookShelfCondition_Updater subValue(String subValue) {
        if(subValue == null) {
            contents.putNull("`SUB_VALUE`");
        } else {
            contents.put("`SUB_VALUE`", subValue);
        }
        return this;
    }

    /**
     * A non-null timestamp is converted by NTimestampAdapter.serialize before it is stored, so the
     * column receives that serialized form rather than the Timestamp object; null still becomes
     * SQL NULL.
     */
    public BookShelfCondition_Updater registerDate(Timestamp registerDate) {
        if(registerDate == null) {
            contents.putNull("`REGISTER_DATE`");
        } else {
            contents.put("`REGISTER_DATE`", NTimestampAdapter.serialize(registerDate));
        }
        return this;
    }

    /**
     * Stores the referenced shelf's id in BOOKSHELF_ID; the argument is dereferenced without a
     * null check, so passing null throws NullPointerException and this setter cannot clear the
     * key.
     */
    public BookShelfCondition_Updater bookShelf(BookShelf bookShelf) {
        contents.put("`BOOKSHELF_ID`", bookShelf.id);
        return this;
    }

    /**
     * Same as bookShelf for NEW_BOOK_SETTING_ID: a non-null NewBookSetting is required and only
     * its id is written.
     */
    public BookShelfCondition_Updater newBookSetting(NewBookSetting newBookSetting) {
        contents.put("`NEW_BOOK_SETTING_ID`", newBookSetting.id);
        return this;
    }

    /**
     * The Boolean is stored as given; null writes SQL NULL, which a later filter on this column
     * does not treat as false.
     */
    public BookShelfCondition_Updater isAnd(Boolean isAnd) {
        if(isAnd == null) {
            contents.putNull("`IS_AND`");
        } else {
            contents.put("`IS_AND`", isAnd);
        }
        return this;
    }

    public BookShelfCondition_Updater isNotIncluded(Boolean isNotIncluded) {
        if(isNotIncluded == null) {
            contents.putNull("`IS_NOT_INCLUDED`");
        } else {
            contents.put("`IS_NOT_INCLUDED`", isNotIncluded);
        }
        return this;
    }

    public BookShelfCondition_Updater normalizeValue(String normalizeValue) {
        if(normalizeValue == null) {
            contents.putNull("`NORMALIZE_VALUE`");
        } else {
            contents.put("`NORMALIZE_VALUE`", normalizeValue);
        }
        return this;
    }

    public BookShelfCondition_Updater yearRound(String yearRound) {
        if(yearRound == null) {
            contents.putNull("`YEAR_ROUND`");
        } else {
            contents.put("`YEAR_ROUND`", yearRound);
        }
        return this;
    }

    /**
     * From here on the methods only add WHERE conditions and change no stored value; for example
     * type(3).valueEq("x") sets TYPE to 3 only on rows whose value column equals "x". They cover
     * the same columns and operators as the Selector's filters.
     */
    public BookShelfCondition_Updater typeIsNull() {
        return where(schema.type, " IS NULL");
    }

    public BookShelfCondition_Updater typeIsNotNull() {
        return where(schema.type, " IS NOT NULL");
    }

    public BookShelfCondition_Updater typeEq(Integer type) {return where(schema.type, "=", type);}

    public BookShelfCondition_Updater typeNotEq(Integer type) {return where(schema.type, "<>", type);}

    /**
     * in(false, ...) builds IN over the collection and in(true, ...) the negated NOT IN;
     * typeNotIn([1, 2]) limits the update to rows whose type is neither 1 nor 2. Rows whose type
     * is NULL match neither form, since SQL IN yields NULL for them.
     */
    public BookShelfCondition_Updater typeIn(Collection<Integer> type) {return in(false, schema.type, type);}

    public BookShelfCondition_Updater typeNotIn(Collection<Integer> type) {return in(true, schema.type, type);}

    /**
     * @see BookShelfCondition_Updater#typeIn(java.util.Collection)
     */
    public final BookShelfCondition_Updater typeIn(Integer ... type) {return typeIn(Arrays.asList(type));}

    /**
     * @see BookShelfCondition_Updater#typeNotIn(java.util.Collection)
     */
    public final BookShelfCondition_Updater typeNotIn(Integer ... type) {return typeNotIn(Arrays.asList(type));}

    public BookShelfCondition_Updater typeLt(Integer type) {return where(schema.type, "<", type);}

    public BookShelfCondition_Updater typeLe(Integer type) {return where(schema.type, "<=", type);}

    public BookShelfCondition_Updater typeGt(Integer type) {return where(schema.type, ">", type);}

    public BookShelfCondition_Updater typeGe(Integer type) {return where(schema.type, ">=", type);}

    /**
     * Both bounds go to the inherited whereBetween, which builds the range condition on the type
     * column.
     */
    public BookShelfCondition_Updater typeBetween(Integer lower, Integer upper) {return whereBetween(schema.type, lower, upper);}

    public BookShelfCondition_Updater valueIsNull() {
        return where(schema.value, " IS NULL");
    }

    public BookShelfCondition_Updater valueIsNotNull() {
        return where(schema.value, " IS NOT NULL");
    }

    public BookShelfCondition_Updater valueEq(String value) {return where(schema.value, "=", value);}

    public BookShelfCondition_Updater valueNotEq(String value) {return where(schema.value, "<>", value);}

    public BookShelfCondition_Updater valueIn(Collection<String> value) {return in(false, schema.value, value);}

    public BookShelfCondition_Updater valueNotIn(Collection<String> value) {return in(true, schema.value, value);}

    /**
     * @see BookShelfCondition_Updater#valueIn(java.util.Collection)
     */
    public final BookShelfCondition_Updater valueIn(String ... value) {return valueIn(Arrays.asList(value));}

    /**
     * @see BookShelfCondition_Updater#valueNotIn(java.util.Collection)
     */
    public final BookShelfCondition_Updater valueNotIn(String ... value) {return valueNotIn(Arrays.asList(value));}

    /**
     * Comparisons on text columns run inside the database, so ordering follows its text collation
     * rather than Java's String.compareTo.
     */
    public BookShelfCondition_Updater valueLt(String value) {return where(schema.value, "<", value);}

    public BookShelfCondition_Updater valueLe(String value) {return where(schema.value, "<=", value);}

    public BookShelfCondition_Updater valueGt(String value) {return where(schema.value, ">", value);}

    public BookShelfCondition_Updater valueGe(String value) {return where(schema.value, ">=", value);}

    public BookShelfCondition_Updater bookShelfIsNull() {
        return where(schema.bookShelf, " IS NULL");
    }

    public BookShelfCondition_Updater bookShelfIsNotNull() {
        return where(schema.bookShelf, " IS NOT NULL");
    }

    /**
     * Reads bookShelf.id, so a null shelf throws NullPointerException; the long overload below
     * filters by a key without a loaded BookShelf.
     */
    public BookShelfCondition_Updater bookShelfEq(BookShelf bookShelf) {
        return where(schema.bookShelf, "=", bookShelf.id);
    }

    public BookShelfCondition_Updater bookShelfEq(long id) {
        return where(schema.bookShelf, "=", id);
    }

    public BookShelfCondition_Updater newBookSettingIsNull() {
        return where(schema.newBookSetting, " IS NULL");
    }

    public BookShelfCondition_Updater newBookSettingIsNotNull() {
        return where(schema.newBookSetting, " IS NOT NULL");
    }

    /**
     * Same as bookShelfEq for the NEW_BOOK_SETTING_ID key; the argument must be non-null.
     */
    public BookShelfCondition_Updater newBookSettingEq(NewBookSetting newBookSetting) {
        return where(schema.newBookSetting, "=", newBookSetting.id);
    }

    public BookShelfCondition_Updater newBookSettingEq(long id) {
        return where(schema.newBookSetting, "=", id);
    }

    public BookShelfCondition_Updater normalizeValueIsNull() {
        return where(schema.normalizeValue, " IS NULL");
    }

    public BookShelfCondition_Updater normalizeValueIsNotNull() {
        return where(schema.normalizeValue, " IS NOT NULL");
    }

    public BookShelfCondition_Updater normalizeValueEq(String normalizeValue) {return where(schema.normalizeValue, "=", normalizeValue);}

    public BookShelfCondition_Updater normalizeValueNotEq(String normalizeValue) {return where(schema.normalizeValue, "<>", normalizeValue);}

    public BookShelfCondition_Updater normalizeValueIn(Collection<String> normalizeValue) {return in(false, schema.normalizeValue, normalizeValue);}

    public BookShelfCondition_Updater normalizeValueNotIn(Collection<String> normalizeValue) {return in(true, schema.normalizeValue, normalizeValue);}

    /**
     * @see BookShelfCondition_Updater#normalizeValueIn(java.util.Collection)
     */
    public final BookShelfCondition_Updater normalizeValueIn(String ... normalizeValue) {return normalizeValueIn(Arrays.asList(normalizeValue));}

    /**
     * @see BookShelfCondition_Updater#normalizeValueNotIn(java.util.Collection)
     */
    public final BookShelfCondition_Updater normalizeValueNotIn(String ... normalizeValue) {return normalizeValueNotIn(Arrays.asList(normalizeValue));}

    public BookShelfCondition_Updater normalizeValueLt(String normalizeValue) {return where(schema.normalizeValue, "<", normalizeValue);}

    public BookShelfCondition_Updater normalizeValueLe(String normalizeValue) {return where(schema.normalizeValue, "<=", normalizeValue);}

    public BookShelfCondition_Updater normalizeValueGt(String normalizeValue) {return where(schema.normalizeValue, ">", normalizeValue);}

    public BookShelfCondition_Updater normalizeValueGe(String normalizeValue) {return where(schema.normalizeValue, ">=", normalizeValue);}

    /**
     * The id filters let an update target rows by key: idEq(5) restricts it to the row with id 5,
     * while idIn and idBetween select sets or ranges of keys.
     */
    public BookShelfCondition_Updater idEq(long id) {return where(schema.id, "=", id);}

    public BookShelfCondition_Updater idNotEq(long id) {return where(schema.id, "<>", id);}

    public BookShelfCondition_Updater idIn(Collection<Long> id) {return in(false, schema.id, id);}

    public BookShelfCondition_Updater idNotIn(Collection<Long> id) {return in(true, schema.id, id);}

    /**
     * @see BookShelfCondition_Updater#idIn(java.util.Collection)
     */
    public final BookShelfCondition_Updater idIn(Long ... id) {return idIn(Arrays.asList(id));}

    /**
     * @see BookShelfCondition_Updater#idNotIn(java.util.Collection)
     */
    public final BookShelfCondition_Updater idNotIn(Long ... id) {return idNotIn(Arrays.asList(id));}

    public BookShelfCondition_Updater idLt(long id) {return where(schema.id, "<", id);}

    public BookShelfCondition_Updater idLe(long id) {return where(schema.id, "<=", id);}

    public BookShelfCondition_Updater idGt(long id) {return where(schema.id, ">", id);}

    public BookShelfCondition_Updater idGe(long id) {return where(schema.id, ">=", id);}

    public BookShelfCondition_Updater idBetween(long lower, long upper) {return whereBetween(schema.id, lower, upper);}
}
