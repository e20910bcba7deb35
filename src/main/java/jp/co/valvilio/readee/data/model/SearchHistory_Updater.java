/*
 * Collects new column values and row conditions for an update of SearchHistory rows through Orma's
 * Updater base class. The keyword and registerDate setters write into the inherited contents under
 * backtick-quoted column names. The remaining methods add WHERE conditions using the schema's
 * columns, exactly as SearchHistory_Selector does. Every method returns the updater, so setters
 * and conditions can be chained. Timestamps go through NTimestampAdapter.serialize whether they
 * are written or compared, so a date stored here is matched by the same date in a later filter.
 */
package jp.co.valvilio.readee.data.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

public class SearchHistory_Updater
        extends Updater<SearchHistory, SearchHistory_Updater>
{
    /**
     * Source of the column objects for the filters. The setters do not use it; they name their
     * columns as literal strings.
     */
    final SearchHistory_Schema schema;

    public SearchHistory_Updater(OrmaConnection conn, SearchHistory_Schema schema)
    {
        super(conn);
        this.schema = schema;
    }

    /**
     * Builds an updater from a relation and inherits its schema, so conditions address the same
     * columns.
     */
    public SearchHistory_Updater(SearchHistory_Relation relation)
    {
        super(relation);
        this.schema = relation.getSchema();
    }

    @NonNull
    @Override
    public SearchHistory_Schema getSchema()
    {
        return schema;
    }

    public SearchHistory_Updater keyword(String value)
    {
        // A null keyword is recorded with putNull, so the update still includes the column and
        // sets it to NULL.
        if (value == null) {
            contents.putNull("`KEYWORD`");
        }
        else {
            // The backticks quote the column name in the generated SQL.
            contents.put("`KEYWORD`", value);
        }
        // Returning this lets several setters and conditions be chained on one updater.
        return this;
    }

    public SearchHistory_Updater registerDate(java.sql.Timestamp value)
    {
        // Null is handled before serializing, so NTimestampAdapter.serialize only receives a
        // non-null Timestamp here.
        if (value == null) {
            contents.putNull("`REGISTER_DATE`");
        }
        else {
            // The date is stored in serialized form, the same form the registerDate filters below
            // compare against.
            contents.put("`REGISTER_DATE`", NTimestampAdapter.serialize(value));
        }
        return this;
    }

    public SearchHistory_Updater keywordIsNull()
    {
        // Condition methods like this one narrow which rows receive the values set above; they do
        // not change those values.
        return where(schema.keyword, " IS NULL");
    }

    public SearchHistory_Updater keywordIsNotNull()
    {
        return where(schema.keyword, " IS NOT NULL");
    }

    public SearchHistory_Updater keywordEq(String value)
    {
        return where(schema.keyword, "=", value);
    }

    public SearchHistory_Updater keywordNotEq(String value)
    {
        return where(schema.keyword, "<>", value);
    }

    public SearchHistory_Updater keywordIn(@NonNull Collection<String> values)
    {
        // false gives a plain membership test; keywordNotIn passes true for the negated form.
        return in(false, schema.keyword, values);
    }

    public SearchHistory_Updater keywordNotIn(@NonNull Collection<String> values)
    {
        return in(true, schema.keyword, values);
    }


    @SuppressWarnings("unchecked")
    public final SearchHistory_Updater keywordIn(@NonNull String ... values)
    {
        // Wraps the array with Arrays.asList, without copying, and forwards to the Collection
        // overload.
        return keywordIn(Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final SearchHistory_Updater keywordNotIn(@NonNull String ... values)
    {
        return keywordNotIn(Arrays.asList(values));
    }

    public SearchHistory_Updater keywordLt(String value)
    {
        return where(schema.keyword, "<", value);
    }

    public SearchHistory_Updater keywordLe(String value)
    {
        return where(schema.keyword, "<=", value);
    }

    public SearchHistory_Updater keywordGt(String value)
    {
        return where(schema.keyword, ">", value);
    }

    public SearchHistory_Updater keywordGe(String value)
    {
        return where(schema.keyword, ">=", value);
    }

    public SearchHistory_Updater registerDateIsNull()
    {
        return where(schema.registerDate, " IS NULL");
    }

    public SearchHistory_Updater registerDateIsNotNull()
    {
        return where(schema.registerDate, " IS NOT NULL");
    }

    public SearchHistory_Updater registerDateEq(java.sql.Timestamp value)
    {
        return where(schema.registerDate, "=", NTimestampAdapter.serialize(value));
    }

    public SearchHistory_Updater registerDateNotEq(java.sql.Timestamp value)
    {
        return where(schema.registerDate, "<>", NTimestampAdapter.serialize(value));
    }

    public SearchHistory_Updater registerDateIn(@NonNull Collection<java.sql.Timestamp> values)
    {
        // The Func1 serializes each Timestamp element so the list matches the written form;
        // keyword and id lists take no converter.
        return in(false, schema.registerDate, values, new Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp v) {
                return NTimestampAdapter.serialize(v);
            }
        });
    }

    public SearchHistory_Updater registerDateNotIn(@NonNull Collection<java.sql.Timestamp> values)
    {
        return in(true, schema.registerDate, values, new Func1<java.sql.Timestamp, String>() {
                @Override
                public String call(java.sql.Timestamp v) {
                    return NTimestampAdapter.serialize(v);
                }
            });
    }


    @SuppressWarnings("unchecked")
    public final SearchHistory_Updater registerDateIn(@NonNull Timestamp ... values)
    {
        return registerDateIn(Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final SearchHistory_Updater registerDateNotIn(@NonNull Timestamp ... values)
    {
        return registerDateNotIn(Arrays.asList(values));
    }

    public SearchHistory_Updater registerDateLt(java.sql.Timestamp value)
    {
        return where(schema.registerDate, "<", NTimestampAdapter.serialize(value));
    }

    public SearchHistory_Updater registerDateLe(java.sql.Timestamp value)
    {
        return where(schema.registerDate, "<=", NTimestampAdapter.serialize(value));
    }

    public SearchHistory_Updater registerDateGt(java.sql.Timestamp value)
    {
        return where(schema.registerDate, ">", NTimestampAdapter.serialize(value));
    }

    public SearchHistory_Updater registerDateGe(java.sql.Timestamp value)
    {
        return where(schema.registerDate, ">=", NTimestampAdapter.serialize(value));
    }

    public SearchHistory_Updater idEq(long value)
    {
        // id needs no conversion and goes straight to where as a long.
        return where(schema.id, "=", value);
    }

    public SearchHistory_Updater idNotEq(long value)
    {
        return where(schema.id, "<>", value);
    }

    public SearchHistory_Updater idIn(@NonNull Collection<Long> values)
    {
        return in(false, schema.id, values);
    }

    public SearchHistory_Updater idNotIn(@NonNull Collection<Long> values)
    {
        return in(true, schema.id, values);
    }


    @SuppressWarnings("unchecked")
    public final SearchHistory_Updater idIn(@NonNull Long ... values)
    {
        return idIn(Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final SearchHistory_Updater idNotIn(@NonNull Long ... values)
    {
        return idNotIn(Arrays.asList(values));
    }

    public SearchHistory_Updater idLt(long value)
    {
        return where(schema.id, "<", value);
    }

    public SearchHistory_Updater idLe(long value)
    {
        return where(schema.id, "<=", value);
    }

    public SearchHistory_Updater idGt(long value)
    {
        return where(schema.id, ">", value);
    }

    public SearchHistory_Updater idGe(long value)
    {
        return where(schema.id, ">=", value);
    }

    public SearchHistory_Updater idBetween(long min, long max)
    {
        // min and max are handed to whereBetween in that order, giving a range on id in one call.
        return whereBetween(schema.id, min, max);
    }
}
