/*
 * Represents a reusable query over the SearchHistory table that is narrowed by column conditions
 * and sorted by orderBy terms. Its condition methods mirror SearchHistory_Deleter, serializing
 * timestamps the same way. selector(), updater() and deleter() each build a new object from this
 * relation, and reload uses a selector to read one row again by primary key. All methods take
 * their columns from the held schema.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

public class SearchHistory_Relation extends Relation<SearchHistory, SearchHistory_Relation> {

  /**
   * Column definitions shared with every selector, updater and deleter built from this relation.
   */
  final SearchHistory_Schema schema;

  public SearchHistory_Relation(OrmaConnection conn, SearchHistory_Schema schema) {
    super(conn);
    this.schema = schema;
  }

  /**
   * Copy constructor used by clone(). The copy holds the same schema object as the original.
   */
  public SearchHistory_Relation(SearchHistory_Relation other) {
    super(other);
    this.schema = other.getSchema();
  }

  /**
   * Uses the copy constructor and returns the narrower SearchHistory_Relation type, so callers
   * need no cast.
   */
  @Override
  public SearchHistory_Relation clone() {
    return new SearchHistory_Relation(this);
  }

  @Override
  public SearchHistory_Schema getSchema() {
    return schema;
  }

  /**
   * Reads only model.id from the argument and looks that _id up through a new selector of this
   * relation. The passed model is left unchanged, and the freshly read row is returned.
   */
  public SearchHistory reload(SearchHistory model) {
    return selector().idEq(model.id).value();
  }

  /**
   * Each factory passes this relation to its new object; the matching SearchHistory_Deleter
   * constructor, for one, takes its schema from the relation.
   */
  @Override
  public SearchHistory_Selector selector() {
    return new SearchHistory_Selector(this);
  }

  @Override
  public SearchHistory_Updater updater() {
    return new SearchHistory_Updater(this);
  }

  @Override
  public SearchHistory_Deleter deleter() {
    return new SearchHistory_Deleter(this);
  }

  /**
   * Null tests bind no value, so only the column and the operator text are passed.
   */
  public SearchHistory_Relation keywordIsNull() {
    return where(schema.keyword, " IS NULL");
  }

  public SearchHistory_Relation keywordIsNotNull() {
    return where(schema.keyword, " IS NOT NULL");
  }

  public SearchHistory_Relation keywordEq(java.lang.String value) {
    return where(schema.keyword, "=", value);
  }

  public SearchHistory_Relation keywordNotEq(java.lang.String value) {
    return where(schema.keyword, "<>", value);
  }

  /**
   * The first argument chooses the list test: false here, true in keywordNotIn.
   */
  public SearchHistory_Relation keywordIn(Collection<java.lang.String> values) {
    return in(false, schema.keyword, values);
  }

  public SearchHistory_Relation keywordNotIn(Collection<java.lang.String> values) {
    return in(true, schema.keyword, values);
  }

  /**
   * Wraps the array with Arrays.asList and delegates to the collection overload; calling it with
   * no arguments passes an empty list.
   */
  public final SearchHistory_Relation keywordIn(java.lang.String... values) {
    return keywordIn(Arrays.asList(values));
  }

  public final SearchHistory_Relation keywordNotIn(java.lang.String... values) {
    return keywordNotIn(Arrays.asList(values));
  }

  public SearchHistory_Relation keywordLt(java.lang.String value) {
    return where(schema.keyword, "<", value);
  }

  public SearchHistory_Relation keywordLe(java.lang.String value) {
    return where(schema.keyword, "<=", value);
  }

  public SearchHistory_Relation keywordGt(java.lang.String value) {
    return where(schema.keyword, ">", value);
  }

  public SearchHistory_Relation keywordGe(java.lang.String value) {
    return where(schema.keyword, ">=", value);
  }

  public SearchHistory_Relation registerDateIsNull() {
    return where(schema.registerDate, " IS NULL");
  }

  public SearchHistory_Relation registerDateIsNotNull() {
    return where(schema.registerDate, " IS NOT NULL");
  }

  /**
   * Serializes the timestamp with the adapter the schema uses for REGISTER_DATE, so the comparison
   * matches the stored text.
   */
  public SearchHistory_Relation registerDateEq(java.sql.Timestamp value) {
    return where(schema.registerDate, "=",
        NTimestampAdapter.serialize(value));
  }

  public SearchHistory_Relation registerDateNotEq(java.sql.Timestamp value) {
    return where(schema.registerDate, "<>",
        NTimestampAdapter.serialize(value));
  }

  /**
   * The Func1 mapper serializes each element before it joins the list, in the same form the column
   * holds.
   */
  public SearchHistory_Relation registerDateIn(Collection<java.sql.Timestamp> values) {
    return in(false, schema.registerDate, values,
        new Func1<java.sql.Timestamp, String>() {
          @Override
          public String call(java.sql.Timestamp value) {
            return NTimestampAdapter.serialize(value);
          }
        });
  }

  public SearchHistory_Relation registerDateNotIn(Collection<java.sql.Timestamp> values) {
    return in(true, schema.registerDate, values,
        new Func1<java.sql.Timestamp, String>() {
          @Override
          public String call(java.sql.Timestamp value) {
            return NTimestampAdapter.serialize(value);
          }
        });
  }

  public final SearchHistory_Relation registerDateIn(java.sql.Timestamp... values) {
    return registerDateIn(Arrays.asList(values));
  }

  public final SearchHistory_Relation registerDateNotIn(java.sql.Timestamp... values) {
    return registerDateNotIn(Arrays.asList(values));
  }

  /**
   * Ordering comparisons act on the serialized text of the TEXT column, not on Timestamp values.
   */
  public SearchHistory_Relation registerDateLt(java.sql.Timestamp value) {
    return where(schema.registerDate, "<", NTimestampAdapter.serialize(value));
  }

  public SearchHistory_Relation registerDateLe(java.sql.Timestamp value) {
    return where(schema.registerDate, "<=", NTimestampAdapter.serialize(value));
  }

  public SearchHistory_Relation registerDateGt(java.sql.Timestamp value) {
    return where(schema.registerDate, ">", NTimestampAdapter.serialize(value));
  }

  public SearchHistory_Relation registerDateGe(java.sql.Timestamp value) {
    return where(schema.registerDate, ">=", NTimestampAdapter.serialize(value));
  }

  /**
   * The id conditions bind the long directly against the INTEGER primary key _id.
   */
  public SearchHistory_Relation idEq(long value) {
    return where(schema.id, "=", value);
  }

  public SearchHistory_Relation idNotEq(long value) {
    return where(schema.id, "<>", value);
  }

  public SearchHistory_Relation idIn(Collection<Long> values) {
    return in(false, schema.id, values);
  }

  public SearchHistory_Relation idNotIn(Collection<Long> values) {
    return in(true, schema.id, values);
  }

  public final SearchHistory_Relation idIn(Long... values) {
    return idIn(Arrays.asList(values));
  }

  public final SearchHistory_Relation idNotIn(Long... values) {
    return idNotIn(Arrays.asList(values));
  }

  public SearchHistory_Relation idLt(long value) {
    return where(schema.id, "<", value);
  }

  public SearchHistory_Relation idLe(long value) {
    return where(schema.id, "<=", value);
  }

  public SearchHistory_Relation idGt(long value) {
    return where(schema.id, ">", value);
  }

  public SearchHistory_Relation idGe(long value) {
    return where(schema.id, ">=", value);
  }

  /**
   * Hands both bounds to whereBetween, left bound first.
   */
  public SearchHistory_Relation idBetween(long left, long right) {
    return whereBetween(schema.id, left, right);
  }

  /**
   * Adds a sort term built from the column definition. For example, orderByRegisterDateDesc()
   * sorts by the stored REGISTER_DATE text in descending order.
   */
  public SearchHistory_Relation orderByKeywordAsc() {
    return orderBy(schema.keyword.orderInAscending());
  }

  public SearchHistory_Relation orderByKeywordDesc() {
    return orderBy(schema.keyword.orderInDescending());
  }

  public SearchHistory_Relation orderByRegisterDateAsc() {
    return orderBy(schema.registerDate.orderInAscending());
  }

  public SearchHistory_Relation orderByRegisterDateDesc() {
    return orderBy(schema.registerDate.orderInDescending());
  }
}
