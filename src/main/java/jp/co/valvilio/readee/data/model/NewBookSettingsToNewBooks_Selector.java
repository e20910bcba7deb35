package jp.co.valvilio.readee.data.model;

import android.database.Cursor;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

/**
 * A helper class to query around <code>NewBookSettingsToNewBooks</code>.
 * @see Selector
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class NewBookSettingsToNewBooks_Selector extends Selector<NewBookSettingsToNewBooks, NewBookSettingsToNewBooks_Selector> {
    // The schema whose columns and aliases every condition and aggregate here refers to.
    final NewBookSettingsToNewBooks_Schema schema;

    public NewBookSettingsToNewBooks_Selector(OrmaConnection conn, NewBookSettingsToNewBooks_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    // Copy constructor used by clone(). It reuses the source selector's schema.
    public NewBookSettingsToNewBooks_Selector(NewBookSettingsToNewBooks_Selector other) {
        super(other);
        this.schema = other.getSchema();
    }

    // Used by the relation's selector(), and takes its schema from that relation.
    public NewBookSettingsToNewBooks_Selector(NewBookSettingsToNewBooks_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public NewBookSettingsToNewBooks_Selector clone() {
        return new NewBookSettingsToNewBooks_Selector(this);
    }

    @Override
    public NewBookSettingsToNewBooks_Schema getSchema() {
        return schema;
    }

    
    /**
     * <code>newBookSetting = ?</code>.
     *
     * @param newBookSetting New book setting
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector newBookSettingEq(NewBookSetting newBookSetting) {
        // Matches on the setting's id only. A null setting throws NullPointerException.
        return where(schema.newBookSetting, "=", newBookSetting.id);
    }

    /**
     * <code>newBookSetting = ?</code>.
     *
     * @param newBookSetting New book setting
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector newBookSettingEq(long newBookSetting) {
        // Overload taking the setting id directly, so no NewBookSetting has to be loaded.
        return where(schema.newBookSetting, "=", newBookSetting);
    }

    
    /**
     * <code>newBookId = ?</code>.
     *
     * @param newBookId new book ID
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector newBookIdEq(Long newBookId) {
        return where(schema.newBookId, "=", newBookId);
    }

    
    /**
     * <code><> ?</code>.
     *
     * @param newBookId new book ID
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector newBookIdNotEq(Long newBookId) {
        return where(schema.newBookId, "<>", newBookId);
    }

    
    /**
     * <code>IN (?)</code>.
     *
     * @param newBookId new book ID
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector newBookIdIn(Collection<Long> newBookId) {
        return in(false, schema.newBookId, newBookId);
    }

    
    /**
     * <code>NOT IN (?)</code>.
     *
     * @param newBookId new book ID
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector newBookIdNotIn(Collection<Long> newBookId) {
        return in(true, schema.newBookId, newBookId);
    }

    
    /**
     * <code>IN (?)</code>.
     *
     * @param newBookId new book ID
     * @return A selector
     */
    public final NewBookSettingsToNewBooks_Selector newBookIdIn(Long... newBookId) {
        // The varargs forms wrap the array with Arrays.asList and delegate, so both forms give the
        // same condition.
        return newBookIdIn(Arrays.asList(newBookId));
    }

    
    /**
     * <code>NOT IN (?)</code>.
     *
     * @param newBookId new book ID
     * @return A selector
     */
    public final NewBookSettingsToNewBooks_Selector newBookIdNotIn(Long... newBookId) {
        return newBookIdNotIn(Arrays.asList(newBookId));
    }

    
    /**
     * <code>< ?</code>.
     *
     * @param newBookId new book ID
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector newBookIdLt(Long newBookId) {
        return where(schema.newBookId, "<", newBookId);
    }

    
    /**
     * <code><= ?</code>.
     *
     * @param newBookId new book ID
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector newBookIdLe(Long newBookId) {
        return where(schema.newBookId, "<=", newBookId);
    }

    
    /**
     * <code>> ?</code>.
     *
     * @param newBookId new book ID
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector newBookIdGt(Long newBookId) {
        return where(schema.newBookId, ">", newBookId);
    }

    
    /**
     * <code>>= ?</code>.
     *
     * @param newBookId new book ID
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector newBookIdGe(Long newBookId) {
        return where(schema.newBookId, ">=", newBookId);
    }

    
    /**
     * <code>BETWEEN ? AND ?</code>.
     *
     * @param minNewBookId (left) new book ID
     * @param maxNewBookId (right) new book ID
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector newBookIdBetween(Long minNewBookId, Long maxNewBookId) {
        // BETWEEN includes both bounds: (3L, 5L) matches 3, 4 and 5. A minimum above the maximum
        // matches nothing.
        return whereBetween(schema.newBookId, minNewBookId, maxNewBookId);
    }

    
    /**
     * <code>_id = ?</code>.
     *
     * @param id _id
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector idEq(long id) {
        // The id methods take a primitive long, so null cannot be passed.
        return where(schema.id, "=", id);
    }

    
    /**
     * <code><> ?</code>.
     *
     * @param id _id
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    
    /**
     * <code>IN (?)</code>.
     *
     * @param id _id
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector idIn(Collection<Long> id) {
        return in(false, schema.id, id);
    }

    
    /**
     * <code>NOT IN (?)</code>.
     *
     * @param id _id
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector idNotIn(Collection<Long> id) {
        return in(true, schema.id, id);
    }

    
    /**
     * <code>IN (?)</code>.
     *
     * @param id _id
     * @return A selector
     */
    public final NewBookSettingsToNewBooks_Selector idIn(Long... id) {
        return idIn(Arrays.asList(id));
    }

    
    /**
     * <code>NOT IN (?)</code>.
     *
     * @param id _id
     * @return A selector
     */
    public final NewBookSettingsToNewBooks_Selector idNotIn(Long... id) {
        return idNotIn(Arrays.asList(id));
    }

    
    /**
     * <code>< ?</code>.
     *
     * @param id _id
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector idLt(long id) {
        return where(schema.id, "<", id);
    }

    
    /**
     * <code><= ?</code>.
     *
     * @param id _id
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector idLe(long id) {
        return where(schema.id, "<=", id);
    }

    
    /**
     * <code>> ?</code>.
     *
     * @param id _id
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector idGt(long id) {
        return where(schema.id, ">", id);
    }

    
    /**
     * <code>>= ?</code>.
     *
     * @param id _id
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector idGe(long id) {
        return where(schema.id, ">=", id);
    }

    
    /**
     * <code>BETWEEN ? AND ?</code>.
     *
     * @param minId (left) _id
     * @param maxId (right) _id
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector idBetween(long minId, long maxId) {
        return whereBetween(schema.id, minId, maxId);
    }

    
    /**
     * Order by <code>newBookSetting</code> in ascending order.
     *
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector orderByNewBookSettingAsc() {
        // Orders by the stored foreign key value, not by any field of the joined NewBookSetting.
        return orderBy(schema.newBookSetting.orderInAscending());
    }

    
    /**
     * Order by <code>newBookSetting</code> in descending order.
     *
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector orderByNewBookSettingDesc() {
        return orderBy(schema.newBookSetting.orderInDescending());
    }

    
    /**
     * Order by <code>newBookId</code> in ascending order.
     *
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector orderByNewBookIdAsc() {
        return orderBy(schema.newBookId.orderInAscending());
    }

    
    /**
     * Order by <code>newBookId</code> in descending order.
     *
     * @return A selector
     */
    public NewBookSettingsToNewBooks_Selector orderByNewBookIdDesc() {
        return orderBy(schema.newBookId.orderInDescending());
    }

    
    /**
     * Obtains {@code min(newBookId)}.
     *
     * @return the smallest new book ID, or null if there is none
     */
    public Long minByNewBookId() {
        // A SQL aggregate without GROUP BY yields exactly one row even when no rows match, so
        // moveToFirst finds a row. Its value is NULL in that case, which is returned as null.
        Cursor cursor = executeWithColumns(schema.newBookId.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.newBookId.getFromCursor(conn, cursor, 0);
        } finally {
            // Closed in finally so the cursor is released even when reading throws.
            cursor.close();
        }
    }

    /**
     * Obtains {@code max(newBookId)}.
     *
     * @return the largest new book ID, or null if there is none
     */
    public Long maxByNewBookId() {
        // Like MIN, this returns null rather than a number when no rows match.
        Cursor cursor = executeWithColumns(schema.newBookId.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.newBookId.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Obtains {@code sum(newBookId)}.
     *
     * @return the sum of new book IDs, or null if there is none
     */
    public Long sumByNewBookId() {
        // SUM over no rows is NULL, so this returns null, not 0. With ids 3 and 4 it returns 7.
        Cursor cursor = executeWithColumns(schema.newBookId.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            // The value is read as a long straight from the cursor, not through the column
            // definition.
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Obtains {@code avg(newBookId)}.
     *
     * @return the average of new book IDs, or null if there is none
     */
    public Double avgByNewBookId() {
        // AVG yields a floating value, so ids 3 and 4 give 3.5. That is why this returns Double
        // rather than Long.
        Cursor cursor = executeWithColumns(schema.newBookId.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

    
}
