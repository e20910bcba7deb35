package jp.co.valvilio.readee.data.model;

import android.database.Cursor;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

/**
 * タグを扱うセレクタークラス
 */
public class Tag_Selector extends Selector<Tag, Tag_Selector> {
    /**
     * Every condition below is built against this schema's column definitions. A selector made by
     * the copy or relation constructors uses the same schema as its source.
     */
    final Tag_Schema schema;

    public Tag_Selector(OrmaConnection conn, Tag_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public Tag_Selector(Tag_Selector selector) {
        super(selector);
        this.schema = selector.getSchema();
    }

    public Tag_Selector(Tag_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Builds through the copy constructor, keeping the same schema.
     */
    @Override
    public Tag_Selector clone() {
        return new Tag_Selector(this);
    }

    @Override
    public Tag_Schema getSchema() {
        return schema;
    }

    // select * from `Tag` where (`NAME` is NULL)

    public Tag_Selector nameIsNull() {
        return where(schema.name, " IS NULL");
    }

    // select * from `Tag` where (`NAME` is NOT NULL)

    public Tag_Selector nameIsNotNull() {
        return where(schema.name, " IS NOT NULL");
    }

    // select * from `Tag` where (`NAME` = ?)

    public Tag_Selector nameEq(String value) {
        // "=" never matches a row whose NAME is NULL; nameIsNull covers those rows.
        return where(schema.name, "=", value);
    }

    // select * from `Tag` where (`NAME` <> ?)

    public Tag_Selector nameNotEq(String value) {
        // Rows with a NULL NAME are excluded by "<>" as well, since the comparison yields NULL.
        return where(schema.name, "<>", value);
    }

    // select * from `Tag` where (`NAME` in (?,?))

    public Tag_Selector nameIn(Collection<String> values) {
        return in(false, schema.name, values);
    }

    // select * from `Tag` where (`NAME` not in (?,?))

    public Tag_Selector nameNotIn(Collection<String> values) {
        return in(true, schema.name, values);
    }

    // select * from `Tag` where (`NAME` in (?,?))

    public final Tag_Selector nameIn(String... values) {
        // The varargs forms wrap the array with Arrays.asList and delegate, so they behave like
        // the Collection overloads.
        return nameIn(Arrays.asList(values));
    }

    // select * from `Tag` where (`NAME` not in (?,?))

    public final Tag_Selector nameNotIn(String... values) {
        return nameNotIn(Arrays.asList(values));
    }

    // select * from `Tag` where (`NAME` < ?)

    public Tag_Selector nameLt(String value) {
        // NAME is TEXT with no declared collation, so the comparison uses SQLite's default binary
        // ordering.
        return where(schema.name, "<", value);
    }

    // select * from `Tag` where (`NAME` <= ?)

    public Tag_Selector nameLe(String value) {
        return where(schema.name, "<=", value);
    }

    // select * from `Tag` where (`NAME` > ?)

    public Tag_Selector nameGt(String value) {
        return where(schema.name, ">", value);
    }

    // select * from `Tag` where (`NAME` >= ?)

    public Tag_Selector nameGe(String value) {
        return where(schema.name, ">=", value);
    }

    // select * from `Tag` where (`REGISTER_DATE` is NULL)

    public Tag_Selector registerDateIsNull() {
        return where(schema.registerDate, " IS NULL");
    }

    // select * from `Tag` where (`REGISTER_DATE` is NOT NULL)

    public Tag_Selector registerDateIsNotNull() {
        return where(schema.registerDate, " IS NOT NULL");
    }

    // select * from `Tag` where (`REGISTER_DATE` = ?)

    public Tag_Selector registerDateEq(Timestamp value) {
        // The value is serialized the same way as on insert, so equality is a string match on the
        // stored TEXT.
        return where(schema.registerDate, "=", NTimestampAdapter.serialize(value));
    }

    // select * from `Tag` where (`REGISTER_DATE` <> ?)

    public Tag_Selector registerDateNotEq(Timestamp value) {
        return where(schema.registerDate, "<>", NTimestampAdapter.serialize(value));
    }

    // select * from `Tag` where (`REGISTER_DATE` in (?,?))

    public Tag_Selector registerDateIn(Collection<Timestamp> values) {
        // Each timestamp is serialized with the same adapter before binding, so IN matches against
        // the stored text.
        return in(false, schema.registerDate, values, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp param) {
                return NTimestampAdapter.serialize(param);
            }
        });
    }

    // select * from `Tag` where (`REGISTER_DATE` not in (?,?))

    public Tag_Selector registerDateNotIn(Collection<Timestamp> values) {
        return in(true, schema.registerDate, values, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp param) {
                return NTimestampAdapter.serialize(param);
            }
        });
    }

    // select * from `Tag` where (`REGISTER_DATE` in (?,?))

    public final Tag_Selector registerDateIn(Timestamp... values) {
        return registerDateIn(Arrays.asList(values));
    }

    // select * from `Tag` where (`REGISTER_DATE` not in (?,?))

    public final Tag_Selector registerDateNotIn(Timestamp... values) {
        return registerDateNotIn(Arrays.asList(values));
    }

    // select * from `Tag` where (`REGISTER_DATE` < ?)

    public Tag_Selector registerDateLt(Timestamp value) {
        // Range checks compare the serialized TEXT, so they follow time order only as far as
        // NTimestampAdapter's output sorts as strings.
        return where(schema.registerDate, "<", NTimestampAdapter.serialize(value));
    }

    // select * from `Tag` where (`REGISTER_DATE` <= ?)

    public Tag_Selector registerDateLe(Timestamp value) {
        return where(schema.registerDate, "<=", NTimestampAdapter.serialize(value));
    }

    // select * from `Tag` where (`REGISTER_DATE` > ?)

    public Tag_Selector registerDateGt(Timestamp value) {
        return where(schema.registerDate, ">", NTimestampAdapter.serialize(value));
    }

    // select * from `Tag` where (`REGISTER_DATE` >= ?)

    public Tag_Selector registerDateGe(Timestamp value) {
        return where(schema.registerDate, ">=", NTimestampAdapter.serialize(value));
    }

    // select * from `Tag` where (`SORT_ORDER` is NULL)

    public Tag_Selector sortOrderIsNull() {
        return where(schema.sortOrder, " IS NULL");
    }

    // select * from `Tag` where (`SORT_ORDER` is NOT NULL)

    public Tag_Selector sortOrderIsNotNull() {
        return where(schema.sortOrder, " IS NOT NULL");
    }

    // select * from `Tag` where (`SORT_ORDER` = ?)

    public Tag_Selector sortOrderEq(Integer value) {
        return where(schema.sortOrder, "=", value);
    }

    // select * from `Tag` where (`SORT_ORDER` <> ?)

    public Tag_Selector sortOrderNotEq(Integer value) {
        return where(schema.sortOrder, "<>", value);
    }

    // select * from `Tag` where (`SORT_ORDER` in (?,?))

    public Tag_Selector sortOrderIn(Collection<Integer> values) {
        return in(false, schema.sortOrder, values);
    }

    // select * from `Tag` where (`SORT_ORDER` not in (?,?))

    public Tag_Selector sortOrderNotIn(Collection<Integer> values) {
        return in(true, schema.sortOrder, values);
    }

    // select * from `Tag` where (`SORT_ORDER` in (?,?))

    public final Tag_Selector sortOrderIn(Integer... values) {
        return sortOrderIn(Arrays.asList(values));
    }

    // select * from `Tag` where (`SORT_ORDER` not in (?,?))

    public final Tag_Selector sortOrderNotIn(Integer... values) {
        return sortOrderNotIn(Arrays.asList(values));
    }

    // select * from `Tag` where (`SORT_ORDER` < ?)

    public Tag_Selector sortOrderLt(Integer value) {
        return where(schema.sortOrder, "<", value);
    }

    // select * from `Tag` where (`SORT_ORDER` <= ?)

    public Tag_Selector sortOrderLe(Integer value) {
        return where(schema.sortOrder, "<=", value);
    }

    // select * from `Tag` where (`SORT_ORDER` > ?)

    public Tag_Selector sortOrderGt(Integer value) {
        return where(schema.sortOrder, ">", value);
    }

    // select * from `Tag` where (`SORT_ORDER` >= ?)

    public Tag_Selector sortOrderGe(Integer value) {
        return where(schema.sortOrder, ">=", value);
    }

    // select * from `Tag` where (`SORT_ORDER` BETWEEN ? AND ?)

    public Tag_Selector sortOrderBetween(Integer min, Integer max) {
        // BETWEEN includes both ends: sortOrderBetween(1, 3) matches 1, 2 and 3. When min is
        // greater than max, nothing matches.
        return whereBetween(schema.sortOrder, min, max);
    }

    // select * from `Tag` where (`_id` = ?)

    public Tag_Selector idEq(long value) {
        // _id is never NULL, so a primitive long is taken.
        return where(schema.id, "=", value);
    }

    // select * from `Tag` where (`_id` <> ?)

    public Tag_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    // select * from `Tag` where (`_id` in (?,?))

    public Tag_Selector idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    // select * from `Tag` where (`_id` not in (?,?))

    public Tag_Selector idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    // select * from `Tag` where (`_id` in (?,?))

    public final Tag_Selector idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }

    // select * from `Tag` where (`_id` not in (?,?))

    public final Tag_Selector idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    // select * from `Tag` where (`_id` < ?)

    public Tag_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    // select * from `Tag` where (`_id` <= ?)

    public Tag_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    // select * from `Tag` where (`_id` > ?)

    public Tag_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    // select * from `Tag` where (`_id` >= ?)

    public Tag_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    // select * from `Tag` where (`_id` BETWEEN ? AND ?)

    public Tag_Selector idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    // select * from `Tag` order by `NAME` ASC

    public   Tag_Selector orderByNameAsc() {
        return orderBy(schema.name.orderInAscending());
    }

    // select * from `Tag` order by `NAME` DESC

    public   Tag_Selector orderByNameDesc() {
        return orderBy(schema.name.orderInDescending());
    }

    // select * from `Tag` order by `REGISTER_DATE` ASC

    public   Tag_Selector orderByRegisterDateAsc() {
        return orderBy(schema.registerDate.orderInAscending());
    }

    // select * from `Tag` order by `REGISTER_DATE` DESC

    public   Tag_Selector orderByRegisterDateDesc() {
        return orderBy(schema.registerDate.orderInDescending());
    }

    // select * from `Tag` order by `SORT_ORDER` ASC

    public   Tag_Selector orderBySortOrderAsc() {
        // SQLite orders NULL before any value in ascending order and after all values in
        // descending order, so tags without a sort order come first here.
        return orderBy(schema.sortOrder.orderInAscending());
    }

    // select * from `Tag` order by `SORT_ORDER` DESC

    public   Tag_Selector orderBySortOrderDesc() {
        return orderBy(schema.sortOrder.orderInDescending());
    }

    // select min(`SORT_ORDER`) from `Tag`

    public java.lang.Integer minBySortOrder() {
        // An aggregate without GROUP BY always returns exactly one row, so moveToFirst succeeds
        // even on an empty table. MIN is NULL then, and null is returned. The cursor is closed
        // even if reading throws.
        final Cursor cursor = executeWithColumns(schema.sortOrder.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.sortOrder.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    // select max(`SORT_ORDER`) from `Tag`

    public java.lang.Integer maxBySortOrder() {
        // As with MIN, an empty table or one with only NULL sort orders yields null.
        final Cursor cursor = executeWithColumns(schema.sortOrder.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.sortOrder.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    // select sum(`SORT_ORDER`) from `Tag`

    public java.lang.Long sumBySortOrder() {
        // Returned as Long because the sum can exceed the int range: two rows of 2147483647 add up
        // to 4294967294. When no row has a non-NULL sort order, the result is null rather than 0.
        final Cursor cursor = executeWithColumns(schema.sortOrder.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    // select avg(`SORT_ORDER`) from `Tag`

    public java.lang.Double avgBySortOrder() {
        // AVG is always floating point, so sort orders 1 and 2 give 1.5. The result is null when
        // no row has a sort order.
        final Cursor cursor = executeWithColumns(schema.sortOrder.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }
}
