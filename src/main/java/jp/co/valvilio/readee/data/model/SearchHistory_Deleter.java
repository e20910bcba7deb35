/*
 * Builds the WHERE conditions of a DELETE on the SearchHistory table, with one method per column
 * and comparison. Each method hands a column definition from the held SearchHistory_Schema to the
 * library's Deleter helpers. Timestamp arguments are first turned by NTimestampAdapter.serialize
 * into the same text that SearchHistory_Schema writes for REGISTER_DATE, so they are compared
 * against stored values in the same form. A deleter is made either from a connection plus a schema
 * or from a SearchHistory_Relation, whose schema it then reuses.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

public class SearchHistory_Deleter extends Deleter<SearchHistory, SearchHistory_Deleter> {
  /**
   * Column definitions used by every condition method; it is set once in a constructor and
   * returned by getSchema.
   */
  final SearchHistory_Schema schema;

  public SearchHistory_Deleter(OrmaConnection conn, SearchHistory_Schema schema) {
    super(conn);
    this.schema = schema;
  }

  /**
   * Takes the relation's schema, so a deleter built by SearchHistory_Relation.deleter() works on
   * the same column definitions, including any table alias.
   */
  public SearchHistory_Deleter(SearchHistory_Relation relation) {
    super(relation);
    this.schema = relation.getSchema();
  }

  @Override
  public SearchHistory_Schema getSchema() {
    return schema;
  }

  /**
   * Null tests bind no value, so only the column and the operator text are passed.
   */
  public SearchHistory_Deleter keywordIsNull() {
    return where(schema.keyword, " IS NULL");
  }

  public SearchHistory_Deleter keywordIsNotNull() {
    return where(schema.keyword, " IS NOT NULL");
  }

  public SearchHistory_Deleter keywordEq(java.lang.String value) {
    return where(schema.keyword, "=", value);
  }

  public SearchHistory_Deleter keywordNotEq(java.lang.String value) {
    return where(schema.keyword, "<>", value);
  }

  /**
   * The boolean chooses the form of the list test: keywordIn passes false and keywordNotIn passes
   * true.
   */
  public SearchHistory_Deleter keywordIn(Collection<java.lang.String> values) {
    return in(false, schema.keyword, values);
  }

  public SearchHistory_Deleter keywordNotIn(Collection<java.lang.String> values) {
    return in(true, schema.keyword, values);
  }

  /**
   * Wraps the array with Arrays.asList and delegates to the collection overload; a call with no
   * arguments passes an empty list.
   */
  public final SearchHistory_Deleter keywordIn(java.lang.String... values) {
    return keywordIn(Arrays.asList(values));
  }

  public final SearchHistory_Deleter keywordNotIn(java.lang.String... values) {
    return keywordNotIn(Arrays.asList(values));
  }

  public SearchHistory_Deleter keywordLt(java.lang.String value) {
    return where(schema.keyword, "<", value);
  }

  public SearchHistory_Deleter keywordLe(java.lang.String value) {
    return where(schema.keyword, "<=", value);
  }

  public SearchHistory_Deleter keywordGt(java.lang.String value) {
    return where(schema.keyword, ">", value);
  }

  public SearchHistory_Deleter keywordGe(java.lang.String value) {
    return where(schema.keyword, ">=", value);
  }

  public SearchHistory_Deleter registerDateIsNull() {
    return where(schema.registerDate, " IS NULL");
  }

  public SearchHistory_Deleter registerDateIsNotNull() {
    return where(schema.registerDate, " IS NOT NULL");
  }

  /**
   * Serializes the timestamp with the adapter that SearchHistory_Schema uses when it binds
   * REGISTER_DATE, so equality is tested on the stored text.
   */
  public SearchHistory_Deleter registerDateEq(java.sql.Timestamp value) {
    return where(schema.registerDate, "=",
        NTimestampAdapter.serialize(value));
  }

  public SearchHistory_Deleter registerDateNotEq(java.sql.Timestamp value) {
    return where(schema.registerDate, "<>",
        NTimestampAdapter.serialize(value));
  }

  /**
   * The Func1 mapper converts each timestamp to its serialized text before it joins the list,
   * matching how the column is stored.
   */
  public SearchHistory_Deleter registerDateIn(Collection<java.sql.Timestamp> values) {
    return in(false, schema.registerDate, values,
        new Func1<java.sql.Timestamp, String>() {
          @Override
          public String call(java.sql.Timestamp value) {
            return NTimestampAdapter.serialize(value);
          }
        });
  }

  public SearchHistory_Deleter registerDateNotIn(Collection<java.sql.Timestamp> values) {
    return in(true, schema.registerDate, values,
        new Func1<java.sql.Timestamp, String>() {
          @Override
          public String call(java.sql.Timestamp value) {
            return NTimestampAdapter.serialize(value);
          }
        });
  }

  public final SearchHistory_Deleter registerDateIn(java.sql.Timestamp... values) {
    return registerDateIn(Arrays.asList(values));
  }

  public final SearchHistory_Deleter registerDateNotIn(java.sql.Timestamp... values) {
    return registerDateNotIn(Arrays.asList(values));
  }

  /**
   * These comparisons act on the serialized text, because REGISTER_DATE is declared TEXT in the
   * schema's create statement.
   */
  public SearchHistory_Deleter registerDateLt(java.sql.Timestamp value) {
    return where(schema.registerDate, "<", NTimestampAdapter.serialize(value));
  }

  public SearchHistory_Deleter registerDateLe(java.sql.Timestamp value) {
    return where(schema.registerDate, "<=", NTimestampAdapter.serialize(value));
  }

  public SearchHistory_Deleter registerDateGt(java.sql.Timestamp value) {
    return where(schema.registerDate, ">", NTimestampAdapter.serialize(value));
  }

  public SearchHistory_Deleter registerDateGe(java.sql.Timestamp value) {
    return where(schema.registerDate, ">=", NTimestampAdapter.serialize(value));
  }

  /**
   * The id conditions bind the raw long with no conversion, matching the INTEGER primary key
   * column _id.
   */
  public SearchHistory_Deleter idEq(long value) {
    return where(schema.id, "=", value);
  }

  public SearchHistory_Deleter idNotEq(long value) {
    return where(schema.id, "<>", value);
  }

  public SearchHistory_Deleter idIn(Collection<Long> values) {
    return in(false, schema.id, values);
  }

  public SearchHistory_Deleter idNotIn(Collection<Long> values) {
    return in(true, schema.id, values);
  }

  public final SearchHistory_Deleter idIn(Long... values) {
    return idIn(Arrays.asList(values));
  }

  public final SearchHistory_Deleter idNotIn(Long... values) {
    return idNotIn(Arrays.asList(values));
  }

  public SearchHistory_Deleter idLt(long value) {
    return where(schema.id, "<", value);
  }

  public SearchHistory_Deleter idLe(long value) {
    return where(schema.id, "<=", value);
  }

  public SearchHistory_Deleter idGt(long value) {
    return where(schema.id, ">", value);
  }

  public SearchHistory_Deleter idGe(long value) {
    return where(schema.id, ">=", value);
  }

  /**
   * Passes both bounds to whereBetween in the given order, left first.
   */
  public SearchHistory_Deleter idBetween(long left, long right) {
    return whereBetween(schema.id, left, right);
  }
}
