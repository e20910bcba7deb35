/*
 * Builds the WHERE and ORDER BY parts of a query over SearchHistory rows as a fluent chain. Each
 * method returns a SearchHistory_Selector, so calls can be strung together. Every method reads its
 * column from the schema field and passes it to a helper in Orma's Selector base class: where for
 * single comparisons, in for membership lists, whereBetween for ranges and orderBy for sorting.
 * Timestamp arguments are first turned into strings with NTimestampAdapter.serialize, the same
 * conversion SearchHistory_Updater uses when writing REGISTER_DATE, so stored and compared dates
 * share one form. Varargs overloads only wrap their arrays and forward to the Collection versions.
 */
package jp.co.valvilio.readee.data.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

public class SearchHistory_Selector
        extends Selector<SearchHistory, SearchHistory_Selector>
{
    /**
     * Column definitions used by every filter and ordering method. The field is final and set once
     * by whichever constructor runs: it is passed in directly or taken from the source selector or
     * relation.
     */
    final SearchHistory_Schema schema;

    public SearchHistory_Selector(
            OrmaConnection conn,
            SearchHistory_Schema schema)
    {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor: the base class receives the other selector, and the schema is read from it
     * through getSchema. clone relies on this constructor.
     */
    public SearchHistory_Selector(SearchHistory_Selector another) {
        super(another);
        this.schema = another.getSchema();
    }

    /**
     * Builds a selector from a relation and takes the relation's schema, so filters refer to the
     * same columns.
     */
    public SearchHistory_Selector(SearchHistory_Relation another) {
        super(another);
        this.schema = another.getSchema();
    }

    @NonNull
    @Override
    public SearchHistory_Selector clone()
    {
        // Goes through the copy constructor, so the result is a new SearchHistory_Selector holding
        // the same schema.
        return new SearchHistory_Selector(this);
    }

    @NonNull
    @Override
    public SearchHistory_Schema getSchema()
    {
        return schema;
    }

    public SearchHistory_Selector keywordIsNull()
    {
        // The operator string carries its own leading space, and no value is bound, unlike
        // comparison filters such as keywordEq.
        return where(schema.keyword, " IS NULL");
    }

    public SearchHistory_Selector keywordIsNotNull()
    {
        return where(schema.keyword, " IS NOT NULL");
    }

    public SearchHistory_Selector keywordEq(String value)
    {
        return where(schema.keyword, "=", value);
    }

    public SearchHistory_Selector keywordNotEq(String value)
    {
        return where(schema.keyword, "<>", value);
    }

    public SearchHistory_Selector keywordIn(@NonNull Collection<String> values)
    {
        // false selects the plain membership test; keywordNotIn passes true to the same helper for
        // the negated form.
        return in(false, schema.keyword, values);
    }

    public SearchHistory_Selector keywordNotIn(@NonNull Collection<String> values)
    {
        return in(true, schema.keyword, values);
    }


    @SuppressWarnings("unchecked")
    public final SearchHistory_Selector keywordIn(@NonNull String ... values)
    {
        // Arrays.asList wraps the array without copying and forwards to the Collection overload,
        // so both spellings build the same condition.
        return keywordIn(Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final SearchHistory_Selector keywordNotIn(@NonNull String ... values)
    {
        return keywordNotIn(Arrays.asList(values));
    }

    public SearchHistory_Selector keywordLt(String value)
    {
        return where(schema.keyword, "<", value);
    }

    public SearchHistory_Selector keywordLe(String value)
    {
        return where(schema.keyword, "<=", value);
    }

    public SearchHistory_Selector keywordGt(String value)
    {
        return where(schema.keyword, ">", value);
    }

    public SearchHistory_Selector keywordGe(String value)
    {
        return where(schema.keyword, ">=", value);
    }

    public SearchHistory_Selector registerDateIsNull()
    {
        return where(schema.registerDate, " IS NULL");
    }

    public SearchHistory_Selector registerDateIsNotNull()
    {
        return where(schema.registerDate, " IS NOT NULL");
    }

    public SearchHistory_Selector registerDateEq(java.sql.Timestamp value)
    {
        // The Timestamp is serialized before binding, which matches how registerDate values are
        // written, so the equality compares like with like.
        return where(schema.registerDate, "=", NTimestampAdapter.serialize(value));
    }

    public SearchHistory_Selector registerDateNotEq(java.sql.Timestamp value)
    {
        return where(schema.registerDate, "<>", NTimestampAdapter.serialize(value));
    }

    public SearchHistory_Selector registerDateIn(@NonNull Collection<java.sql.Timestamp> values)
    {
        // The Func1 supplies a converter that serializes each Timestamp element; keywordIn and
        // idIn pass no converter, and their values go in as given.
        return in(false, schema.registerDate, values, new Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp v) {
                return NTimestampAdapter.serialize(v);
            }
        });
    }

    public SearchHistory_Selector registerDateNotIn(@NonNull Collection<java.sql.Timestamp> values)
    {
        return in(true, schema.registerDate, values, new Func1<java.sql.Timestamp, String>() {
                @Override
                public String call(java.sql.Timestamp v) {
                    return NTimestampAdapter.serialize(v);
                }
            });
    }


    @SuppressWarnings("unchecked")
    public final SearchHistory_Selector registerDateIn(@NonNull Timestamp ... values)
    {
        return registerDateIn(Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final SearchHistory_Selector registerDateNotIn(@NonNull Timestamp ... values)
    {
        return registerDateNotIn(Arrays.asList(values));
    }

    public SearchHistory_Selector registerDateLt(java.sql.Timestamp value)
    {
        // Same pattern as registerDateEq with a different operator; the Lt, Le, Gt and Ge filters
        // all compare against serialize(value).
        return where(schema.registerDate, "<", NTimestampAdapter.serialize(value));
    }

    public SearchHistory_Selector registerDateLe(java.sql.Timestamp value)
    {
        return where(schema.registerDate, "<=", NTimestampAdapter.serialize(value));
    }

    public SearchHistory_Selector registerDateGt(java.sql.Timestamp value)
    {
        return where(schema.registerDate, ">", NTimestampAdapter.serialize(value));
    }

    public SearchHistory_Selector registerDateGe(java.sql.Timestamp value)
    {
        return where(schema.registerDate, ">=", NTimestampAdapter.serialize(value));
    }

    public SearchHistory_Selector idEq(long value)
    {
        // id values need no conversion and are passed straight to where as longs.
        return where(schema.id, "=", value);
    }

    public SearchHistory_Selector idNotEq(long value)
    {
        return where(schema.id, "<>", value);
    }

    public SearchHistory_Selector idIn(@NonNull Collection<Long> values)
    {
        return in(false, schema.id, values);
    }

    public SearchHistory_Selector idNotIn(@NonNull Collection<Long> values)
    {
        return in(true, schema.id, values);
    }


    @SuppressWarnings("unchecked")
    public final SearchHistory_Selector idIn(@NonNull Long ... values)
    {
        return idIn(Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final SearchHistory_Selector idNotIn(@NonNull Long ... values)
    {
        return idNotIn(Arrays.asList(values));
    }

    public SearchHistory_Selector idLt(long value)
    {
        return where(schema.id, "<", value);
    }

    public SearchHistory_Selector idLe(long value)
    {
        return where(schema.id, "<=", value);
    }

    public SearchHistory_Selector idGt(long value)
    {
        return where(schema.id, ">", value);
    }

    public SearchHistory_Selector idGe(long value)
    {
        return where(schema.id, ">=", value);
    }

    public SearchHistory_Selector idBetween(long min, long max)
    {
        // A range on id in one call; min and max are handed to whereBetween in that order.
        return whereBetween(schema.id, min, max);
    }

    public SearchHistory_Selector orderByKeywordAsc()
    {
        // The ordering term comes from the schema column itself; orderInAscending or
        // orderInDescending chooses the direction handed to orderBy.
        return orderBy(schema.keyword.orderInAscending());
    }

    public SearchHistory_Selector orderByKeywordDesc()
    {
        return orderBy(schema.keyword.orderInDescending());
    }

    public SearchHistory_Selector orderByRegisterDateAsc()
    {
        // registerDate sorts on its serialized form, the same values the registerDate filters
        // compare against.
        return orderBy(schema.registerDate.orderInAscending());
    }

    public SearchHistory_Selector orderByRegisterDateDesc()
    {
        return orderBy(schema.registerDate.orderInDescending());
    }
}
