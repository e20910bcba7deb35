/*
 * Builds an update for stored ShopNameHistory rows in two parts. The keyword and registerDate
 * setters record new column values in the inherited contents, and the condition methods add
 * filters on keyword, registerDate or id that pick which rows change. Every method returns the
 * same updater, so setters and conditions chain on one instance in any order. Timestamps pass
 * through NTimestampAdapter.serialize both when set and when compared, so a condition meets the
 * column in the same stored form that a setter writes. The schema field supplies the column
 * objects that every condition names.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

public class ShopNameHistory_Updater extends Updater<ShopNameHistory, ShopNameHistory_Updater> {
    /**
     * Set once by either constructor and never reassigned. Each condition method reads its column
     * from it through getSchema().
     */
    final ShopNameHistory_Schema schema;

    public ShopNameHistory_Updater(OrmaConnection conn, ShopNameHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Takes the schema from the given relation rather than from a caller, so this updater names
     * the same columns as the relation it comes from.
     */
    public ShopNameHistory_Updater(ShopNameHistory_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Returns a schema of ShopNameHistory.
     *
     * @return a schema instance
     */
    @Override
    public ShopNameHistory_Schema getSchema() {
        return schema;
    }

    public ShopNameHistory_Updater keyword(String keyword) {
        // A null keyword is stored as an explicit SQL NULL through putNull, so passing null clears
        // the column rather than leaving it out of the update.
        if (keyword == null) {
            contents.putNull("`KEYWORD`");
        } else {
            contents.put("`KEYWORD`", keyword);
        }
        return this;
    }

    public ShopNameHistory_Updater registerDate(Timestamp registerDate) {
        // The null check comes before serializing, so NTimestampAdapter.serialize is only called
        // here with a real Timestamp. A null becomes an explicit SQL NULL.
        if (registerDate == null) {
            contents.putNull("`REGISTER_DATE`");
        } else {
            contents.put("`REGISTER_DATE`", NTimestampAdapter.serialize(registerDate));
        }
        return this;
    }

    public ShopNameHistory_Updater keywordIsNull() {
        // The operator string starts with a space and takes no value, so the condition reads as
        // the column name followed by IS NULL.
        return where(getSchema().keyword, " IS NULL");
    }

    public ShopNameHistory_Updater keywordIsNotNull() {
        return where(getSchema().keyword, " IS NOT NULL");
    }

    public ShopNameHistory_Updater keywordEq(String keyword) {
        return where(getSchema().keyword, "=", keyword);
    }

    public ShopNameHistory_Updater keywordNotEq(String keyword) {
        return where(getSchema().keyword, "<>", keyword);
    }

    public ShopNameHistory_Updater keywordIn(Collection<String> keywordCollection) {
        // The boolean passed to in selects the negated form: it is false here and true in
        // keywordNotIn just below.
        return in(false, getSchema().keyword, keywordCollection);
    }

    public ShopNameHistory_Updater keywordNotIn(Collection<String> keywordCollection) {
        return in(true, getSchema().keyword, keywordCollection);
    }

    public final ShopNameHistory_Updater keywordIn(String... keywordArray) {
        // Arrays.asList wraps the varargs array without copying it. Calling with no arguments
        // yields an empty list, and an explicit null array throws NullPointerException.
        return keywordIn(Arrays.asList(keywordArray));
    }

    public final ShopNameHistory_Updater keywordNotIn(String... keywordArray) {
        return keywordNotIn(Arrays.asList(keywordArray));
    }

    public ShopNameHistory_Updater keywordLt(String keyword) {
        return where(getSchema().keyword, "<", keyword);
    }

    public ShopNameHistory_Updater keywordLe(String keyword) {
        return where(getSchema().keyword, "<=", keyword);
    }

    public ShopNameHistory_Updater keywordGt(String keyword) {
        return where(getSchema().keyword, ">", keyword);
    }

    public ShopNameHistory_Updater keywordGe(String keyword) {
        return where(getSchema().keyword, ">=", keyword);
    }

    public ShopNameHistory_Updater registerDateIsNull() {
        return where(getSchema().registerDate, " IS NULL");
    }

    public ShopNameHistory_Updater registerDateIsNotNull() {
        return where(getSchema().registerDate, " IS NOT NULL");
    }

    public ShopNameHistory_Updater registerDateEq(Timestamp registerDate) {
        // Equality is tested on the serialized value, so a Timestamp matches a stored one only
        // when their serialized forms are identical.
        return where(getSchema().registerDate, "=", NTimestampAdapter.serialize(registerDate));
    }

    public ShopNameHistory_Updater registerDateNotEq(Timestamp registerDate) {
        return where(getSchema().registerDate, "<>", NTimestampAdapter.serialize(registerDate));
    }

    public ShopNameHistory_Updater registerDateIn(Collection<Timestamp> registerDateCollection) {
        // The Func1 maps each Timestamp to its serialized String before the list goes into the
        // condition, since the column holds serialized values rather than Timestamp objects.
        return in(false, getSchema().registerDate, registerDateCollection, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp registerDate) {
                return NTimestampAdapter.serialize(registerDate);
            }
        });
    }

    public ShopNameHistory_Updater registerDateNotIn(Collection<Timestamp> registerDateCollection) {
        return in(true, getSchema().registerDate, registerDateCollection, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp registerDate) {
                return NTimestampAdapter.serialize(registerDate);
            }
        });
    }

    public final ShopNameHistory_Updater registerDateIn(Timestamp... registerDateArray) {
        return registerDateIn(Arrays.asList(registerDateArray));
    }

    public final ShopNameHistory_Updater registerDateNotIn(Timestamp... registerDateArray) {
        return registerDateNotIn(Arrays.asList(registerDateArray));
    }

    public ShopNameHistory_Updater registerDateLt(Timestamp registerDate) {
        // The comparison runs on serialized values, so which rows pass depends on how the
        // serialized forms order, not on the Timestamp itself.
        return where(getSchema().registerDate, "<", NTimestampAdapter.serialize(registerDate));
    }

    public ShopNameHistory_Updater registerDateLe(Timestamp registerDate) {
        return where(getSchema().registerDate, "<=", NTimestampAdapter.serialize(registerDate));
    }

    public ShopNameHistory_Updater registerDateGt(Timestamp registerDate) {
        return where(getSchema().registerDate, ">", NTimestampAdapter.serialize(registerDate));
    }

    public ShopNameHistory_Updater registerDateGe(Timestamp registerDate) {
        return where(getSchema().registerDate, ">=", NTimestampAdapter.serialize(registerDate));
    }

    public ShopNameHistory_Updater idEq(long id) {
        // id is a primitive long, so these conditions can't be given null, and id has no IsNull or
        // IsNotNull condition here.
        return where(getSchema().id, "=", id);
    }

    public ShopNameHistory_Updater idNotEq(long id) {
        return where(getSchema().id, "<>", id);
    }

    public ShopNameHistory_Updater idIn(Collection<Long> idCollection) {
        return in(false, getSchema().id, idCollection);
    }

    public ShopNameHistory_Updater idNotIn(Collection<Long> idCollection) {
        return in(true, getSchema().id, idCollection);
    }

    public final ShopNameHistory_Updater idIn(Long... idArray) {
        return idIn(Arrays.asList(idArray));
    }

    public final ShopNameHistory_Updater idNotIn(Long... idArray) {
        return idNotIn(Arrays.asList(idArray));
    }

    public ShopNameHistory_Updater idLt(long id) {
        return where(getSchema().id, "<", id);
    }

    public ShopNameHistory_Updater idLe(long id) {
        return where(getSchema().id, "<=", id);
    }

    public ShopNameHistory_Updater idGt(long id) {
        return where(getSchema().id, ">", id);
    }

    public ShopNameHistory_Updater idGe(long id) {
        return where(getSchema().id, ">=", id);
    }

    public ShopNameHistory_Updater idBetween(long minimum, long maximum) {
        // whereBetween includes both ends, as SQL BETWEEN does. For example, idBetween(3, 5)
        // matches ids 3, 4 and 5, while idBetween(5, 3) matches none.
        return whereBetween(getSchema().id, minimum, maximum);
    }
}
