/*
 * Builds the WHERE clause of a delete on ShopNameHistory rows through Orma's Deleter base class.
 * It offers the same keyword, registerDate and id filters as the SearchHistory selector and
 * updater, each returning the deleter so conditions can be chained, but it has no ordering or
 * setters. The schema field supplies every column. Timestamp arguments pass through
 * NTimestampAdapter.serialize, so they are compared as the strings it returns. Varargs overloads
 * only wrap their arrays for the Collection versions.
 */
package jp.co.valvilio.readee.data.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

public class ShopNameHistory_Deleter
        extends Deleter<ShopNameHistory, ShopNameHistory_Deleter>
{
    /**
     * Column definitions for every filter. The field is final and taken either from the
     * constructor argument or from the relation.
     */
    final ShopNameHistory_Schema schema;

    public ShopNameHistory_Deleter(OrmaConnection conn, ShopNameHistory_Schema schema)
    {
        super(conn);
        this.schema = schema;
    }

    /**
     * Builds a deleter from a relation and reuses its schema.
     */
    public ShopNameHistory_Deleter(ShopNameHistory_Relation relation)
    {
        super(relation);
        this.schema = relation.getSchema();
    }

    @NonNull
    @Override
    public ShopNameHistory_Schema getSchema()
    {
        return schema;
    }

    public ShopNameHistory_Deleter keywordIsNull()
    {
        // No value is bound for IS NULL; the operator string carries its own leading space.
        return where(schema.keyword, " IS NULL");
    }

    public ShopNameHistory_Deleter keywordIsNotNull()
    {
        return where(schema.keyword, " IS NOT NULL");
    }

    public ShopNameHistory_Deleter keywordEq(String value)
    {
        return where(schema.keyword, "=", value);
    }

    public ShopNameHistory_Deleter keywordNotEq(String value)
    {
        return where(schema.keyword, "<>", value);
    }

    public ShopNameHistory_Deleter keywordIn(@NonNull Collection<String> values)
    {
        // false selects IN; keywordNotIn passes true to the same helper for NOT IN.
        return in(false, schema.keyword, values);
    }

    public ShopNameHistory_Deleter keywordNotIn(@NonNull Collection<String> values)
    {
        return in(true, schema.keyword, values);
    }


    @SuppressWarnings("unchecked")
    public final ShopNameHistory_Deleter keywordIn(@NonNull String ... values)
    {
        // Arrays.asList wraps the array without copying, and the Collection overload builds the
        // condition.
        return keywordIn(Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final ShopNameHistory_Deleter keywordNotIn(@NonNull String ... values)
    {
        return keywordNotIn(Arrays.asList(values));
    }

    public ShopNameHistory_Deleter keywordLt(String value)
    {
        return where(schema.keyword, "<", value);
    }

    public ShopNameHistory_Deleter keywordLe(String value)
    {
        return where(schema.keyword, "<=", value);
    }

    public ShopNameHistory_Deleter keywordGt(String value)
    {
        return where(schema.keyword, ">", value);
    }

    public ShopNameHistory_Deleter keywordGe(String value)
    {
        return where(schema.keyword, ">=", value);
    }

    public ShopNameHistory_Deleter registerDateIsNull()
    {
        return where(schema.registerDate, " IS NULL");
    }

    public ShopNameHistory_Deleter registerDateIsNotNull()
    {
        return where(schema.registerDate, " IS NOT NULL");
    }

    public ShopNameHistory_Deleter registerDateEq(java.sql.Timestamp value)
    {
        // NTimestampAdapter.serialize turns the Timestamp into a string before it is bound, as in
        // every registerDate comparison here.
        return where(schema.registerDate, "=", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Deleter registerDateNotEq(java.sql.Timestamp value)
    {
        return where(schema.registerDate, "<>", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Deleter registerDateIn(@NonNull Collection<java.sql.Timestamp> values)
    {
        // The Func1 applies the same serialization to each element; keyword and id lists are
        // passed with no converter.
        return in(false, schema.registerDate, values, new Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp v) {
                return NTimestampAdapter.serialize(v);
            }
        });
    }

    public ShopNameHistory_Deleter registerDateNotIn(@NonNull Collection<java.sql.Timestamp> values)
    {
        // Uses the imported Timestamp name, which is the same java.sql.Timestamp that
        // registerDateIn uses.
        return in(true, schema.registerDate, values, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp v) {
                return NTimestampAdapter.serialize(v);
            }
        });
    }


    @SuppressWarnings("unchecked")
    public final ShopNameHistory_Deleter registerDateIn(@NonNull Timestamp ... values)
    {
        return registerDateIn(Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final ShopNameHistory_Deleter registerDateNotIn(@NonNull Timestamp ... values)
    {
        return registerDateNotIn(Arrays.asList(values));
    }

    public ShopNameHistory_Deleter registerDateLt(java.sql.Timestamp value)
    {
        return where(schema.registerDate, "<", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Deleter registerDateLe(java.sql.Timestamp value)
    {
        return where(schema.registerDate, "<=", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Deleter registerDateGt(java.sql.Timestamp value)
    {
        return where(schema.registerDate, ">", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Deleter registerDateGe(java.sql.Timestamp value)
    {
        return where(schema.registerDate, ">=", NTimestampAdapter.serialize(value));
    }

    public ShopNameHistory_Deleter idEq(long value)
    {
        // id values need no adapter and are passed to where as longs.
        return where(schema.id, "=", value);
    }

    public ShopNameHistory_Deleter idNotEq(long value)
    {
        return where(schema.id, "<>", value);
    }

    public ShopNameHistory_Deleter idIn(@NonNull Collection<Long> values)
    {
        return in(false, schema.id, values);
    }

    public ShopNameHistory_Deleter idNotIn(@NonNull Collection<Long> values)
    {
        return in(true, schema.id, values);
    }


    @SuppressWarnings("unchecked")
    public final ShopNameHistory_Deleter idIn(@NonNull Long ... values)
    {
        return idIn(Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final ShopNameHistory_Deleter idNotIn(@NonNull Long ... values)
    {
        return idNotIn(Arrays.asList(values));
    }

    public ShopNameHistory_Deleter idLt(long value)
    {
        return where(schema.id, "<", value);
    }

    public ShopNameHistory_Deleter idLe(long value)
    {
        return where(schema.id, "<=", value);
    }

    public ShopNameHistory_Deleter idGt(long value)
    {
        return where(schema.id, ">", value);
    }

    public ShopNameHistory_Deleter idGe(long value)
    {
        return where(schema.id, ">=", value);
    }

    public ShopNameHistory_Deleter idBetween(long min, long max)
    {
        // min and max go to whereBetween in that order, giving an id range in one call.
        return whereBetween(schema.id, min, max);
    }
}
