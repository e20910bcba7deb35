package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

/**
 * Sets columns on, and narrows the rows of, an UPDATE over the link rows between a NewBookSetting
 * and a new book id. Every setter and condition returns this, so calls chain.
 */
public class NewBookSettingsToNewBooks_Updater
        extends Updater <NewBookSettingsToNewBooks, NewBookSettingsToNewBooks_Updater > {

    /**
     * Every condition method takes its column from here. Both constructors assign it, so it is
     * never left unset.
     */
    final NewBookSettingsToNewBooks_Schema schema;

    public NewBookSettingsToNewBooks_Updater(OrmaConnection conn, NewBookSettingsToNewBooks_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public NewBookSettingsToNewBooks_Updater(NewBookSettingsToNewBooks_Relation relation) {
        super(relation);
        // The schema comes from the relation, so columns named here belong to the table the
        // relation reads.
        this.schema = relation.getSchema();
    }

    @Override
    public NewBookSettingsToNewBooks_Schema getSchema() {
        return schema;
    }

    /**
     * Set `newBookSetting` with given value
     */
    public NewBookSettingsToNewBooks_Updater newBookSetting(NewBookSetting value) {
        // Only the setting's id is written, not the object. A null setting throws
        // NullPointerException before anything is put. The backtick-quoted key must match the
        // column name exactly.
        contents.put("`NEW_BOOK_SETTING_ID`", Long.valueOf(value.id));
        return this;
    }

    /**
     * Set `newBookId` with given value
     */
    public NewBookSettingsToNewBooks_Updater newBookId(Long value) {
        contents.put("`NEW_BOOK_ID`", value);
        return this;
    }

    /**
     * Build a SQL WHERE clause with `newBookSetting = ?`.
     */
    public NewBookSettingsToNewBooks_Updater newBookSettingEq(NewBookSetting value) {
        // This is the same filter as newBookSettingEq(value.id). A null setting throws
        // NullPointerException.
        return where(
                schema.newBookSetting, "=",
                Long.valueOf(value.id)
        );
    }

    /**
     * Build a SQL WHERE clause with `newBookSetting = ?`.
     */
    public NewBookSettingsToNewBooks_Updater newBookSettingEq(long value) {
        return where(schema.newBookSetting, "=", Long.valueOf(value));
    }

    /**
     * Build a SQL WHERE clause with `newBookId = ?`.
     */
    public NewBookSettingsToNewBooks_Updater newBookIdEq(Long value) {
        return where(schema.newBookId, "=", value);
    }

    /**
     * Build a SQL WHERE clause with `newBookId <> ?`.
     */
    public NewBookSettingsToNewBooks_Updater newBookIdNotEq(Long value) {
        // Under SQL rules a row whose newBookId is NULL never matches <>, so that row is left out
        // of the update.
        return where(schema.newBookId, "<>", value);
    }

    /**
     * Build a SQL WHERE clause with `newBookId in (...)`.
     */
    public NewBookSettingsToNewBooks_Updater newBookIdIn(Collection<Long> c) {
        return in(false, schema.newBookId, c);
    }

    /**
     * Build a SQL WHERE clause with `newBookId not in (...)`.
     */
    public NewBookSettingsToNewBooks_Updater newBookIdNotIn(Collection<Long> c) {
        // NOT IN also skips rows whose newBookId is NULL. A null element inside the collection
        // makes NOT IN match no row at all.
        return in(true, schema.newBookId, c);
    }


    /**
     * Build a SQL WHERE clause with `newBookId in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBookSettingsToNewBooks_Updater newBookIdIn(Long... c) {
        // Arrays.asList gives a fixed-size view of the varargs array and passes it to the
        // collection overload.
        return newBookIdIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `newBookId not in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBookSettingsToNewBooks_Updater newBookIdNotIn(Long... c) {
        return newBookIdNotIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `newBookId < ?`.
     */
    public NewBookSettingsToNewBooks_Updater newBookIdLt(Long value) {
        return where(schema.newBookId, "<", value);
    }

    /**
     * Build a SQL WHERE clause with `newBookId <= ?`.
     */
    public NewBookSettingsToNewBooks_Updater newBookIdLe(Long value) {
        return where(schema.newBookId, "<=", value);
    }

    /**
     * Build a SQL WHERE clause with `newBookId > ?`.
     */
    public NewBookSettingsToNewBooks_Updater newBookIdGt(Long value) {
        return where(schema.newBookId, ">", value);
    }

    /**
     * Build a SQL WHERE clause with `newBookId >= ?`.
     */
    public NewBookSettingsToNewBooks_Updater newBookIdGe(Long value) {
        return where(schema.newBookId, ">=", value);
    }

    /**
     * Build a SQL WHERE clause with `newBookId between ? and ?`.
     */
    public NewBookSettingsToNewBooks_Updater newBookIdBetween(Long min, Long max) {
        // BETWEEN includes both ends: newBookIdBetween(3L, 5L) matches 3, 4 and 5. A min greater
        // than max matches nothing.
        return whereBetween(schema.newBookId, min, max);
    }

    /**
     * Build a SQL WHERE clause with `id = ?`.
     */
    public NewBookSettingsToNewBooks_Updater idEq(long value) {
        // id is a primitive long here, so unlike newBookIdEq no null can reach the query.
        return where(schema.id, "=", Long.valueOf(value));
    }

    /**
     * Build a SQL WHERE clause with `id <> ?`.
     */
    public NewBookSettingsToNewBooks_Updater idNotEq(long value) {
        return where(schema.id, "<>", Long.valueOf(value));
    }

    /**
     * Build a SQL WHERE clause with `id in (...)`.
     */
    public NewBookSettingsToNewBooks_Updater idIn(Collection<Long> c) {
        return in(false, schema.id, c);
    }

    /**
     * Build a SQL WHERE clause with `id not in (...)`.
     */
    public NewBookSettingsToNewBooks_Updater idNotIn(Collection<Long> c) {
        return in(true, schema.id, c);
    }


    /**
     * Build a SQL WHERE clause with `id in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBookSettingsToNewBooks_Updater idIn(Long... c) {
        return idIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `id not in (...)`.
     */
    @SuppressWarnings("unchecked")
    public final NewBookSettingsToNewBooks_Updater idNotIn(Long... c) {
        return idNotIn(Arrays.asList(c));
    }

    /**
     * Build a SQL WHERE clause with `id < ?`.
     */
    public NewBookSettingsToNewBooks_Updater idLt(long value) {
        return where(schema.id, "<", Long.valueOf(value));
    }

    /**
     * Build a SQL WHERE clause with `id <= ?`.
     */
    public NewBookSettingsToNewBooks_Updater idLe(long value) {
        return where(schema.id, "<=", Long.valueOf(value));
    }

    /**
     * Build a SQL WHERE clause with `id > ?`.
     */
    public NewBookSettingsToNewBooks_Updater idGt(long value) {
        return where(schema.id, ">", Long.valueOf(value));
    }

    /**
     * Build a SQL WHERE clause with `id >= ?`.
     */
    public NewBookSettingsToNewBooks_Updater idGe(long value) {
        return where(schema.id, ">=", Long.valueOf(value));
    }

    /**
     * Build a SQL WHERE clause with `id between ? and ?`.
     */
    public NewBookSettingsToNewBooks_Updater idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

}
