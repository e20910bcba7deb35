/*
 * Builds DELETE statements on BooksToTags by chaining conditions that narrow which rows are
 * removed. Each method hands a column definition from the shared schema and a value to the
 * inherited where, in or whereBetween, and returns the deleter. Timestamp conditions first turn
 * each Timestamp into a string with NTimestampAdapter.serialize, so the value compared is the
 * serialized form rather than the Timestamp object. Tag conditions compare the tag column with a
 * Tag's id.
 */
package jp.co.valvilio.readee.data.model;

public class BooksToTags_Deleter extends com.github.gfx.android.orma.Deleter<jp.co.valvilio.readee.data.model.BooksToTags, jp.co.valvilio.readee.data.model.BooksToTags_Deleter> {

    /**
     * Column definitions shared by every condition; taken from the relation when the deleter is
     * built from one.
     */
    final BooksToTags_Schema schema;
    public BooksToTags_Deleter(com.github.gfx.android.orma.OrmaConnection conn, jp.co.valvilio.readee.data.model.BooksToTags_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public BooksToTags_Deleter(jp.co.valvilio.readee.data.model.BooksToTags_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Schema getSchema() {
        return schema;
    }

    /**
     * Each condition adds one restriction, through the inherited where, on the rows to delete.
     */
    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter bookIdEq(Long value) {
        return where(schema.bookId, "=", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter bookIdNotEq(Long value) {
        return where(schema.bookId, "<>", value);
    }

    /**
     * The false flag selects IN; the NotIn variants pass true for NOT IN.
     */
    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter bookIdIn(java.util.Collection<Long> value) {
        return in(false, schema.bookId, value);
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter bookIdNotIn(java.util.Collection<Long> value) {
        return in(true, schema.bookId, value);
    }

    /**
     * Varargs form, wrapped with Arrays.asList and passed to the collection overload.
     */
    public final jp.co.valvilio.readee.data.model.BooksToTags_Deleter bookIdIn(Long... value) {
        return bookIdIn(java.util.Arrays.asList(value));
    }

    public final jp.co.valvilio.readee.data.model.BooksToTags_Deleter bookIdNotIn(Long... value) {
        return bookIdNotIn(java.util.Arrays.asList(value));
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter bookIdLt(Long value) {
        return where(schema.bookId, "<", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter bookIdLe(Long value) {
        return where(schema.bookId, "<=", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter bookIdGt(Long value) {
        return where(schema.bookId, ">", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter bookIdGe(Long value) {
        return where(schema.bookId, ">=", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter bookIdBetween(Long min, Long max) {
        return whereBetween(schema.bookId, min, max);
    }    

    /**
     * Matches links to the given Tag by its id; model must not be null.
     */
    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter tagEq(jp.co.valvilio.readee.data.model.Tag model) {
        return this.where(schema.tag, "=", model.id);
    }

    /**
     * Same condition as tagEq(Tag), for when only the id is known.
     */
    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter tagEq(long modelId) {
        return this.where(schema.tag, "=", modelId);
    }

    /**
     * Compares against the serialized string, not the Timestamp itself.
     */
    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter registerDateEq(java.sql.Timestamp value) {
        return where(schema.registerDate, "=", NTimestampAdapter.serialize(value));
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter registerDateNotEq(java.sql.Timestamp value) {
        return where(schema.registerDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * The Func1 converter is applied to each Timestamp, so the IN list holds serialized strings.
     */
    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter registerDateIn(java.util.Collection<java.sql.Timestamp> value) {
        return in(false, schema.registerDate, value, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    /**
     * Same conversion as registerDateIn, with true selecting NOT IN.
     */
    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter registerDateNotIn(java.util.Collection<java.sql.Timestamp> value) {
        return in(true, schema.registerDate, value, new rx.functions.Func1<java.sql.Timestamp, String>() {
            @Override
            public String call(java.sql.Timestamp value) {
                return NTimestampAdapter.serialize(value);
            }
        });
    }

    /**
     * Varargs form, wrapped with Arrays.asList and passed to the collection overload.
     */
    public final jp.co.valvilio.readee.data.model.BooksToTags_Deleter registerDateIn(java.sql.Timestamp... value) {
        return registerDateIn(java.util.Arrays.asList(value));
    }

    public final jp.co.valvilio.readee.data.model.BooksToTags_Deleter registerDateNotIn(java.sql.Timestamp... value) {
        return registerDateNotIn(java.util.Arrays.asList(value));
    }

    /**
     * Ordering comparisons run on the serialized values, so Lt, Le, Gt and Ge follow the order in
     * which the database compares those values.
     */
    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter registerDateLt(java.sql.Timestamp value) {
        return where(schema.registerDate, "<", NTimestampAdapter.serialize(value));
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter registerDateLe(java.sql.Timestamp value) {
        return where(schema.registerDate, "<=", NTimestampAdapter.serialize(value));
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter registerDateGt(java.sql.Timestamp value) {
        return where(schema.registerDate, ">", NTimestampAdapter.serialize(value));
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter registerDateGe(java.sql.Timestamp value) {
        return where(schema.registerDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * Primary key conditions take primitive long values, while the In forms take collections of
     * boxed Long.
     */
    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter idEq(long value) {
        return where(schema.id, "=", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter idIn(java.util.Collection<Long> value) {
        return in(false, schema.id, value);
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter idNotIn(java.util.Collection<Long> value) {
        return in(true, schema.id, value);
    }

    public final jp.co.valvilio.readee.data.model.BooksToTags_Deleter idIn(Long... value) {
        return idIn(java.util.Arrays.asList(value));
    }

    public final jp.co.valvilio.readee.data.model.BooksToTags_Deleter idNotIn(Long... value) {
        return idNotIn(java.util.Arrays.asList(value));
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter idLt(long value) {
        return where(schema.id, "<", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter idGt(long value) {
        return where(schema.id, ">", value);
    }

    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * Range condition on _id through the inherited whereBetween.
     */
    public jp.co.valvilio.readee.data.model.BooksToTags_Deleter idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

}
