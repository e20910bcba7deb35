/*
 * Builds SELECT queries over the ShopNameHistory table, with the same chainable conditions and
 * orderings as ShopNameHistory_Relation. A selector can start from a connection and schema, from
 * another selector, or from a relation, and it takes the schema from whichever source it copies.
 * Condition methods pass columns of the shared schema to the Orma Selector base methods, and
 * registerDate values are serialized through NTimestampAdapter so they match the stored TEXT.
 * Results are read through the base class, as ShopNameHistory_Relation.reload does with value().
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

public class ShopNameHistory_Selector
        extends Selector<ShopNameHistory, ShopNameHistory_Selector> {

    /**
     * Source of every column used in the conditions; each of the three constructors sets it once.
     */
    final ShopNameHistory_Schema schema;

    public ShopNameHistory_Selector(OrmaConnection conn, ShopNameHistory_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public ShopNameHistory_Selector(ShopNameHistory_Selector sel) {
        super(sel);

        this.schema = sel.getSchema();
    }

    /**
     * Used by ShopNameHistory_Relation.selector(); the base copy takes over the relation's state,
     * and the schema comes from the relation.
     */
    public ShopNameHistory_Selector(ShopNameHistory_Relation rel) {
        super(rel);

        this.schema = rel.getSchema();
    }


    /**
     * Returns a shallow copy of this.
     */
    @Override
    public ShopNameHistory_Selector clone() {
        // Goes through the selector copy constructor, so the copy keeps the same schema object.
        return new ShopNameHistory_Selector(this);
    }

    @Override
    public ShopNameHistory_Schema getSchema() {
        return schema;
    }

    // CHECKSTYLE OFF

    public ShopNameHistory_Selector keywordIsNull() {
        // IS NULL takes no bound value, so only the column and the operator are passed.
        return where(schema.keyword, " IS NULL");
    }

    public ShopNameHistory_Selector keywordIsNotNull() {
        return where(schema.keyword, " IS NOT NULL");
    }
    
    public ShopNameHistory_Selector keywordEq(String value) {
        return where(schema.keyword, "=", value);
    }

    public ShopNameHistory_Selector keywordNotEq(String value) {
        return where(schema.keyword, "<>", value);
    }

    public ShopNameHistory_Selector keywordIn(Collection<String> value) {
        // false builds IN; the NotIn method below passes true to build NOT IN.
        return in(false, schema.keyword, value);
    }

    public ShopNameHistory_Selector keywordNotIn(Collection<String> value) {
        return in(true, schema.keyword, value);
    }

    public final ShopNameHistory_Selector keywordIn(String... value) {
        // The varargs array is wrapped with Arrays.asList and sent to the Collection overload.
        return keywordIn(Arrays.asList(value));
    }

    public final ShopNameHistory_Selector keywordNotIn(String... value) {
        return keywordNotIn(Arrays.asList(value));
    }

    public ShopNameHistory_Selector keywordLt(String value) {
        // keyword is TEXT, so range conditions compare strings in the database's text order.
        return where(schema.keyword, "<", value);
    }

    public ShopNameHistory_Selector keywordLe(String value) {
        return where(schema.keyword, "<=", value);
    }

    public ShopNameHistory_Selector keywordGt(String value) {
        return where(schema.keyword, ">", value);
    }

    public ShopNameHistory_Selector keywordGe(String value) {
        return where(schema.keyword, ">=", value);
    }

    public ShopNameHistory_Selector registerDateIsNull() {
        return where(schema.registerDate, " IS NULL");
    }

    public ShopNameHistory_Selector registerDateIsNotNull() {
        return where(schema.registerDate, " IS NOT NULL");
    }
    
    public ShopNameHistory_Selector registerDateEq(Timestamp value) {
        // The Timestamp is serialized first, so it is compared with the same text the schema
        // stores.
        return where(schema.registerDate, "=", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Selector registerDateNotEq(Timestamp value) {
        return where(schema.registerDate, "<>", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Selector registerDateIn(Collection<Timestamp> value) {
        // The Func1 serializes each element, matching the single-value registerDate conditions.
        return in(false, schema.registerDate, value, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp v) {
                return NTimestampAdapter.serialize(v);
            }
        });
    }

    public ShopNameHistory_Selector registerDateNotIn(Collection<Timestamp> value) {
        return in(true, schema.registerDate, value, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp v) {
                return NTimestampAdapter.serialize(v);
            }
        });
    }

    public final ShopNameHistory_Selector registerDateIn(Timestamp... value) {
        return registerDateIn(Arrays.asList(value));
    }

    public final ShopNameHistory_Selector registerDateNotIn(Timestamp... value) {
        return registerDateNotIn(Arrays.asList(value));
    }

    public ShopNameHistory_Selector registerDateLt(Timestamp value) {
        // Range checks on registerDate run on the serialized text, so they follow time order only
        // as far as that text sorts that way.
        return where(schema.registerDate, "<", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Selector registerDateLe(Timestamp value) {
        return where(schema.registerDate, "<=", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Selector registerDateGt(Timestamp value) {
        return where(schema.registerDate, ">", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Selector registerDateGe(Timestamp value) {
        return where(schema.registerDate, ">=", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Selector idEq(long value) {
        // _id is an INTEGER key, so the long is passed without conversion.
        return where(schema.id, "=", value);
    }

    public ShopNameHistory_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public ShopNameHistory_Selector idIn(Collection<Long> value) {
        return in(false, schema.id, value);
    }

    public ShopNameHistory_Selector idNotIn(Collection<Long> value) {
        return in(true, schema.id, value);
    }

    public final ShopNameHistory_Selector idIn(Long... value) {
        return idIn(Arrays.asList(value));
    }

    public final ShopNameHistory_Selector idNotIn(Long... value) {
        return idNotIn(Arrays.asList(value));
    }

    public ShopNameHistory_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    public ShopNameHistory_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public ShopNameHistory_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    public ShopNameHistory_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    public ShopNameHistory_Selector idBetween(long start, long end) {
        // Range on _id through whereBetween; under SQL BETWEEN both ends are included, so
        // idBetween(1, 3) can return ids 1, 2 and 3.
        return whereBetween(schema.id, start, end);
    }

    public ShopNameHistory_Selector orderByKeywordAsc() {
        // Only keyword and registerDate have ordering helpers, and registerDate sorts by its
        // stored text.
        return orderBy(schema.keyword.orderInAscending());
    }

    public ShopNameHistory_Selector orderByKeywordDesc() {
        return orderBy(schema.keyword.orderInDescending());
    }

    public ShopNameHistory_Selector orderByRegisterDateAsc() {
        return orderBy(schema.registerDate.orderInAscending());
    }

    public ShopNameHistory_Selector orderByRegisterDateDesc() {
        return orderBy(schema.registerDate.orderInDescending());
    }

    // CHECKSTYLE ON

}
