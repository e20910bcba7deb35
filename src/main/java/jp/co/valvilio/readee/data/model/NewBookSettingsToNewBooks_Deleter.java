/*
 * Builds a SQL DELETE for the NewBookSettingsToNewBooks table through Orma's Deleter base class.
 * Each method adds a WHERE condition against a column from the schema held at construction and
 * returns this, so conditions chain on one instance before the base class runs the delete. The
 * newBookSetting column is matched by the referenced setting's id, taken either from an object or
 * from a raw long.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/**
 * There are no value-setting methods here; an instance only narrows which rows are removed.
 */
public class NewBookSettingsToNewBooks_Deleter extends Deleter<NewBookSettingsToNewBooks, NewBookSettingsToNewBooks_Deleter> {

    /**
     * Source of the column fields that every condition below reads; both constructors set it.
     */
    final NewBookSettingsToNewBooks_Schema schema;

    public NewBookSettingsToNewBooks_Deleter(OrmaConnection conn, NewBookSettingsToNewBooks_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Reuses the schema of the relation it is built from.
     */
    public NewBookSettingsToNewBooks_Deleter(NewBookSettingsToNewBooks_Relation relation) {
        super(relation);
        schema = relation.getSchema();
    }

    @Override
    public NewBookSettingsToNewBooks_Schema getSchema() {
        return schema;
    }

    /**
     * Reads v.id and compares it with the stored reference, so a null v throws
     * NullPointerException before any condition is added. Two setting objects with the same id
     * match the same rows.
     */
    public NewBookSettingsToNewBooks_Deleter newBookSettingEq(NewBookSetting v) {
        return where(schema.newBookSetting, "=", v.id);
    }

    /**
     * Same condition given a raw id, for when only the setting's id is at hand. Only equality is
     * offered for this column.
     */
    public NewBookSettingsToNewBooks_Deleter newBookSettingEq(long v) {
        return where(schema.newBookSetting, "=", v);
    }

    /**
     * newBookId is a boxed Long, unlike the primitive id, so these methods accept null at compile
     * time.
     */
    public NewBookSettingsToNewBooks_Deleter newBookIdEq(Long v) {
        return where(schema.newBookId, "=", v);
    }

    public NewBookSettingsToNewBooks_Deleter newBookIdNotEq(Long v) {
        return where(schema.newBookId, "<>", v);
    }

    /**
     * The In method passes false to in and its NotIn twin passes true, matching the other paired
     * methods.
     */
    public NewBookSettingsToNewBooks_Deleter newBookIdIn(Collection<Long> vs) {
        return in(false, schema.newBookId, vs);
    }

    public NewBookSettingsToNewBooks_Deleter newBookIdNotIn(Collection<Long> vs) {
        return in(true, schema.newBookId, vs);
    }

    public final NewBookSettingsToNewBooks_Deleter newBookIdIn(Long... vs) {
        return newBookIdIn(Arrays.asList(vs));
    }

    public final NewBookSettingsToNewBooks_Deleter newBookIdNotIn(Long... vs) {
        return newBookIdNotIn(Arrays.asList(vs));
    }


    public NewBookSettingsToNewBooks_Deleter newBookIdLt(Long v) {
        return where(schema.newBookId, "<", v);
    }

    public NewBookSettingsToNewBooks_Deleter newBookIdLe(Long v) {
        return where(schema.newBookId, "<=", v);
    }

    public NewBookSettingsToNewBooks_Deleter newBookIdGt(Long v) {
        return where(schema.newBookId, ">", v);
    }

    public NewBookSettingsToNewBooks_Deleter newBookIdGe(Long v) {
        return where(schema.newBookId, ">=", v);
    }

    public NewBookSettingsToNewBooks_Deleter newBookIdBetween(Long begin, Long end) {
        return whereBetween(schema.newBookId, begin, end);
    }


    /**
     * The single-value id conditions take a primitive long, so a concrete value must always be
     * supplied.
     */
    public NewBookSettingsToNewBooks_Deleter idEq(long v) {
        return where(schema.id, "=", v);
    }

    public NewBookSettingsToNewBooks_Deleter idNotEq(long v) {
        return where(schema.id, "<>", v);
    }

    public NewBookSettingsToNewBooks_Deleter idIn(Collection<Long> vs) {
        return in(false, schema.id, vs);
    }

    public NewBookSettingsToNewBooks_Deleter idNotIn(Collection<Long> vs) {
        return in(true, schema.id, vs);
    }

    public final NewBookSettingsToNewBooks_Deleter idIn(Long... vs) {
        return idIn(Arrays.asList(vs));
    }

    public final NewBookSettingsToNewBooks_Deleter idNotIn(Long... vs) {
        return idNotIn(Arrays.asList(vs));
    }


    public NewBookSettingsToNewBooks_Deleter idLt(long v) {
        return where(schema.id, "<", v);
    }

    public NewBookSettingsToNewBooks_Deleter idLe(long v) {
        return where(schema.id, "<=", v);
    }

    public NewBookSettingsToNewBooks_Deleter idGt(long v) {
        return where(schema.id, ">", v);
    }

    public NewBookSettingsToNewBooks_Deleter idGe(long v) {
        return where(schema.id, ">=", v);
    }

    /**
     * Both bounds are primitive longs, and the call passes them straight to whereBetween.
     */
    public NewBookSettingsToNewBooks_Deleter idBetween(long begin, long end) {
        return whereBetween(schema.id, begin, end);
    }
}
