/*
 * Builds filtered, ordered views over the ShopNameHistory table and hands them to query, update
 * and delete objects. Each condition or ordering method passes a column from the shared schema to
 * the Orma base methods where, in, whereBetween or orderBy and returns the relation so calls can
 * be chained. Timestamp arguments go through NTimestampAdapter.serialize first, so they are
 * compared against the same text form the schema writes into REGISTER_DATE. selector(), updater()
 * and deleter() each build a new object from this relation, and reload reads one row again by its
 * id.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

public class ShopNameHistory_Relation
        extends Relation<ShopNameHistory, ShopNameHistory_Relation> {

    /**
     * Column definitions used by every condition and ordering below; the copy constructor takes
     * the same object from the source relation, so a clone works on the same table.
     */
    final ShopNameHistory_Schema schema;

    public ShopNameHistory_Relation(OrmaConnection conn, ShopNameHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone(); the base-class copy takes over the source relation's state,
     * and the schema is read from the source.
     */
    public ShopNameHistory_Relation(ShopNameHistory_Relation rel) {
        super(rel);

        this.schema = rel.getSchema();
    }

    /**
     * Returns a shallow copy of this.
     */
    @Override
    public ShopNameHistory_Relation clone() {
        return new ShopNameHistory_Relation(this);
    }

    @Override
    public ShopNameHistory_Schema getSchema() {
        return schema;
    }

    /**
     * Reloads the given model object.
     * 
     * This method is equivalent to the following code:
     * <pre>{@code
     * selector().idEq(model.id).value();
     * }</pre>
     */
    public ShopNameHistory reload(ShopNameHistory model) {
        // Only model.id is read from the argument; the row comes back as a new result from the
        // selector, and the passed model is not updated in place.
        return selector().idEq(model.id).value();
    }

    @Override
    public ShopNameHistory_Selector selector() {
        // Built through the Selector(ShopNameHistory_Relation) constructor, which takes its schema
        // from this relation.
        return new ShopNameHistory_Selector(this);
    }

    @Override
    public ShopNameHistory_Updater updater() {
        return new ShopNameHistory_Updater(this);
    }

    @Override
    public ShopNameHistory_Deleter deleter() {
        return new ShopNameHistory_Deleter(this);
    }

    // CHECKSTYLE OFF

    public ShopNameHistory_Relation keywordIsNull() {
        // IS NULL needs no bound value, so only the column and the operator text are passed.
        return where(schema.keyword, " IS NULL");
    }

    public ShopNameHistory_Relation keywordIsNotNull() {
        return where(schema.keyword, " IS NOT NULL");
    }
    
    public ShopNameHistory_Relation keywordEq(String value) {
        return where(schema.keyword, "=", value);
    }

    public ShopNameHistory_Relation keywordNotEq(String value) {
        return where(schema.keyword, "<>", value);
    }

    public ShopNameHistory_Relation keywordIn(Collection<String> value) {
        // The boolean picks negation: false builds IN, and the NotIn method below passes true for
        // NOT IN.
        return in(false, schema.keyword, value);
    }

    public ShopNameHistory_Relation keywordNotIn(Collection<String> value) {
        return in(true, schema.keyword, value);
    }

    public final ShopNameHistory_Relation keywordIn(String... value) {
        // Varargs form: the array is wrapped with Arrays.asList and sent to the Collection
        // overload, so both forms build the same condition.
        return keywordIn(Arrays.asList(value));
    }

    public final ShopNameHistory_Relation keywordNotIn(String... value) {
        return keywordNotIn(Arrays.asList(value));
    }

    public ShopNameHistory_Relation keywordLt(String value) {
        // keyword is a TEXT column, so <, <=, > and >= compare strings in the database's text
        // order, not by length or as numbers.
        return where(schema.keyword, "<", value);
    }

    public ShopNameHistory_Relation keywordLe(String value) {
        return where(schema.keyword, "<=", value);
    }

    public ShopNameHistory_Relation keywordGt(String value) {
        return where(schema.keyword, ">", value);
    }

    public ShopNameHistory_Relation keywordGe(String value) {
        return where(schema.keyword, ">=", value);
    }

    public ShopNameHistory_Relation registerDateIsNull() {
        return where(schema.registerDate, " IS NULL");
    }

    public ShopNameHistory_Relation registerDateIsNotNull() {
        return where(schema.registerDate, " IS NOT NULL");
    }
    
    public ShopNameHistory_Relation registerDateEq(Timestamp value) {
        // The Timestamp is serialized before it is passed, so the comparison runs against the same
        // text the schema stores in REGISTER_DATE.
        return where(schema.registerDate, "=", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Relation registerDateNotEq(Timestamp value) {
        return where(schema.registerDate, "<>", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Relation registerDateIn(Collection<Timestamp> value) {
        // Each element is serialized through the Func1 converter, the same conversion the
        // single-value registerDate conditions use.
        return in(false, schema.registerDate, value, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp v) {
                return NTimestampAdapter.serialize(v);
            }
        });
    }

    public ShopNameHistory_Relation registerDateNotIn(Collection<Timestamp> value) {
        return in(true, schema.registerDate, value, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp v) {
                return NTimestampAdapter.serialize(v);
            }
        });
    }

    public final ShopNameHistory_Relation registerDateIn(Timestamp... value) {
        return registerDateIn(Arrays.asList(value));
    }

    public final ShopNameHistory_Relation registerDateNotIn(Timestamp... value) {
        return registerDateNotIn(Arrays.asList(value));
    }

    public ShopNameHistory_Relation registerDateLt(Timestamp value) {
        // Range checks on registerDate run on the serialized text, so they follow time order only
        // as far as NTimestampAdapter's text sorts that way.
        return where(schema.registerDate, "<", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Relation registerDateLe(Timestamp value) {
        return where(schema.registerDate, "<=", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Relation registerDateGt(Timestamp value) {
        return where(schema.registerDate, ">", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Relation registerDateGe(Timestamp value) {
        return where(schema.registerDate, ">=", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Relation idEq(long value) {
        // id maps to the _id primary key column; the long value is passed as it is, with no
        // conversion.
        return where(schema.id, "=", value);
    }

    public ShopNameHistory_Relation idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public ShopNameHistory_Relation idIn(Collection<Long> value) {
        return in(false, schema.id, value);
    }

    public ShopNameHistory_Relation idNotIn(Collection<Long> value) {
        return in(true, schema.id, value);
    }

    public final ShopNameHistory_Relation idIn(Long... value) {
        return idIn(Arrays.asList(value));
    }

    public final ShopNameHistory_Relation idNotIn(Long... value) {
        return idNotIn(Arrays.asList(value));
    }

    public ShopNameHistory_Relation idLt(long value) {
        return where(schema.id, "<", value);
    }

    public ShopNameHistory_Relation idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public ShopNameHistory_Relation idGt(long value) {
        return where(schema.id, ">", value);
    }

    public ShopNameHistory_Relation idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public ShopNameHistory_Relation idBetween(long start, long end) {
        // whereBetween builds a range on _id; under SQL BETWEEN both ends are included, so
        // idBetween(10, 20) keeps 10 and 20 as well as the ids between them.
        return whereBetween(schema.id, start, end);
    }

    public ShopNameHistory_Relation orderByKeywordAsc() {
        // Ordering helpers exist only for keyword and registerDate; registerDate sorts by its
        // stored text form.
        return orderBy(schema.keyword.orderInAscending());
    }

    public ShopNameHistory_Relation orderByKeywordDesc() {
        return orderBy(schema.keyword.orderInDescending());
    }

    public ShopNameHistory_Relation orderByRegisterDateAsc() {
        return orderBy(schema.registerDate.orderInAscending());
    }

    public ShopNameHistory_Relation orderByRegisterDateDesc() {
        return orderBy(schema.registerDate.orderInDescending());
    }

    // CHECKSTYLE ON

}
