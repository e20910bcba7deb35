package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

/**
 * Query scope over the NewBookSettingsToNewBooks table. Every condition and order method returns
 * this relation type, so calls can be chained.
 */
public class NewBookSettingsToNewBooks_Relation extends Relation<NewBookSettingsToNewBooks, NewBookSettingsToNewBooks_Relation> {
    final NewBookSettingsToNewBooks_Schema schema;

    /**
     * The schema supplies the column definitions and table aliases that every condition below
     * refers to.
     */
    public NewBookSettingsToNewBooks_Relation(OrmaConnection conn, NewBookSettingsToNewBooks_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(). The schema is taken from the source relation rather than
     * rebuilt, so both share the same aliases.
     */
    public NewBookSettingsToNewBooks_Relation(NewBookSettingsToNewBooks_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public NewBookSettingsToNewBooks_Relation clone() {
        return new NewBookSettingsToNewBooks_Relation(this);
    }

    @Override
    public NewBookSettingsToNewBooks_Schema getSchema() {
        return schema;
    }

    
    /**
     * Reloads an object and returns the reloaded instance.
     *
     * @param model an model to reload
     * @return a reloaded model
     */
    public NewBookSettingsToNewBooks reload(NewBookSettingsToNewBooks model) {
        // Looks the row up again by primary key only. No other field of the passed model is used,
        // and a null model throws NullPointerException.
        return selector().idEq(model.id).value();
    }

    
    @Override
    public NewBookSettingsToNewBooks_Selector selector() {
        // The selector, updater and deleter are built from this relation, so they work on the same
        // schema.
        return new NewBookSettingsToNewBooks_Selector(this);
    }

    @Override
    public NewBookSettingsToNewBooks_Updater updater() {
        return new NewBookSettingsToNewBooks_Updater(this);
    }

    @Override
    public NewBookSettingsToNewBooks_Deleter deleter() {
        return new NewBookSettingsToNewBooks_Deleter(this);
    }

    
    /**
     * <code>newBookSetting = ?</code>.
     *
     * @param newBookSetting New book setting
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation newBookSettingEq(NewBookSetting newBookSetting) {
        // Compares the foreign key column with the setting's id, so only that id of the passed
        // setting matters. A null setting throws NullPointerException here.
        return where(schema.newBookSetting, "=", newBookSetting.id);
    }

    /**
     * <code>newBookSetting = ?</code>.
     *
     * @param newBookSetting New book setting
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation newBookSettingEq(long newBookSetting) {
        // Overload for when only the setting id is at hand, so no NewBookSetting has to be loaded
        // first.
        return where(schema.newBookSetting, "=", newBookSetting);
    }

    
    /**
     * <code>newBookId = ?</code>.
     *
     * @param newBookId new book ID
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation newBookIdEq(Long newBookId) {
        // NEW_BOOK_ID is declared NOT NULL in the table, so no stored row holds null in this
        // column.
        return where(schema.newBookId, "=", newBookId);
    }

    
    /**
     * <code><> ?</code>.
     *
     * @param newBookId new book ID
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation newBookIdNotEq(Long newBookId) {
        return where(schema.newBookId, "<>", newBookId);
    }

    
    /**
     * <code>IN (?)</code>.
     *
     * @param newBookId new book ID
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation newBookIdIn(Collection<Long> newBookId) {
        return in(false, schema.newBookId, newBookId);
    }

    
    /**
     * <code>NOT IN (?)</code>.
     *
     * @param newBookId new book ID
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation newBookIdNotIn(Collection<Long> newBookId) {
        return in(true, schema.newBookId, newBookId);
    }

    
    /**
     * <code>IN (?)</code>.
     *
     * @param newBookId new book ID
     * @return A relation
     */
    public final NewBookSettingsToNewBooks_Relation newBookIdIn(Long... newBookId) {
        // The array is wrapped with Arrays.asList and passed to the collection overload, so both
        // forms build the same condition. Being final, this method cannot be overridden to behave
        // differently.
        return newBookIdIn(Arrays.asList(newBookId));
    }

    
    /**
     * <code>NOT IN (?)</code>.
     *
     * @param newBookId new book ID
     * @return A relation
     */
    public final NewBookSettingsToNewBooks_Relation newBookIdNotIn(Long... newBookId) {
        return newBookIdNotIn(Arrays.asList(newBookId));
    }

    
    /**
     * <code>< ?</code>.
     *
     * @param newBookId new book ID
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation newBookIdLt(Long newBookId) {
        return where(schema.newBookId, "<", newBookId);
    }

    
    /**
     * <code><= ?</code>.
     *
     * @param newBookId new book ID
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation newBookIdLe(Long newBookId) {
        return where(schema.newBookId, "<=", newBookId);
    }

    
    /**
     * <code>> ?</code>.
     *
     * @param newBookId new book ID
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation newBookIdGt(Long newBookId) {
        return where(schema.newBookId, ">", newBookId);
    }

    
    /**
     * <code>>= ?</code>.
     *
     * @param newBookId new book ID
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation newBookIdGe(Long newBookId) {
        return where(schema.newBookId, ">=", newBookId);
    }

    
    /**
     * <code>BETWEEN ? AND ?</code>.
     *
     * @param minNewBookId (left) new book ID
     * @param maxNewBookId (right) new book ID
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation newBookIdBetween(Long minNewBookId, Long maxNewBookId) {
        // SQL BETWEEN includes both bounds, so newBookIdBetween(3L, 5L) matches 3, 4 and 5. A
        // minimum above the maximum matches nothing.
        return whereBetween(schema.newBookId, minNewBookId, maxNewBookId);
    }

    
    /**
     * <code>_id = ?</code>.
     *
     * @param id _id
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation idEq(long id) {
        // Unlike the newBookId methods, the id methods take a primitive long, so null cannot be
        // passed.
        return where(schema.id, "=", id);
    }

    
    /**
     * <code><> ?</code>.
     *
     * @param id _id
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    
    /**
     * <code>IN (?)</code>.
     *
     * @param id _id
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation idIn(Collection<Long> id) {
        return in(false, schema.id, id);
    }

    
    /**
     * <code>NOT IN (?)</code>.
     *
     * @param id _id
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation idNotIn(Collection<Long> id) {
        return in(true, schema.id, id);
    }

    
    /**
     * <code>IN (?)</code>.
     *
     * @param id _id
     * @return A relation
     */
    public final NewBookSettingsToNewBooks_Relation idIn(Long... id) {
        return idIn(Arrays.asList(id));
    }

    
    /**
     * <code>NOT IN (?)</code>.
     *
     * @param id _id
     * @return A relation
     */
    public final NewBookSettingsToNewBooks_Relation idNotIn(Long... id) {
        return idNotIn(Arrays.asList(id));
    }

    
    /**
     * <code>< ?</code>.
     *
     * @param id _id
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }

    
    /**
     * <code><= ?</code>.
     *
     * @param id _id
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }

    
    /**
     * <code>> ?</code>.
     *
     * @param id _id
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }

    
    /**
     * <code>>= ?</code>.
     *
     * @param id _id
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }

    
    /**
     * <code>BETWEEN ? AND ?</code>.
     *
     * @param minId (left) _id
     * @param maxId (right) _id
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation idBetween(long minId, long maxId) {
        // The range is inclusive: idBetween(10, 12) matches ids 10, 11 and 12.
        return whereBetween(schema.id, minId, maxId);
    }

    
    /**
     * Order by <code>newBookSetting</code> in ascending order.
     *
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation orderByNewBookSettingAsc() {
        // Sorts by the stored NEW_BOOK_SETTING_ID value, not by any field of the joined
        // NewBookSetting.
        return orderBy(schema.newBookSetting.orderInAscending());
    }

    
    /**
     * Order by <code>newBookSetting</code> in descending order.
     *
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation orderByNewBookSettingDesc() {
        return orderBy(schema.newBookSetting.orderInDescending());
    }

    
    /**
     * Order by <code>newBookId</code> in ascending order.
     *
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation orderByNewBookIdAsc() {
        return orderBy(schema.newBookId.orderInAscending());
    }

    
    /**
     * Order by <code>newBookId</code> in descending order.
     *
     * @return A relation
     */
    public NewBookSettingsToNewBooks_Relation orderByNewBookIdDesc() {
        return orderBy(schema.newBookId.orderInDescending());
    }

    
}
