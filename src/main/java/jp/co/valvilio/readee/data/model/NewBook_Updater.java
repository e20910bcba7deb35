/*
 * Builds one UPDATE on the NewBook table through Orma's Updater base class, with a fluent chain.
 * The value methods put a column's new value, or SQL NULL, into the inherited contents under a
 * backtick-quoted column name. The condition methods add WHERE clauses by passing a column object
 * from the shared NewBook_Schema to the inherited where, in and whereBetween helpers. Timestamp
 * values go through NTimestampAdapter.serialize both when they are written and when they are
 * compared, so stored values and compared values share one form. Every method returns this, so
 * values and conditions can be chained in any order on one instance, e.g.
 * updater.title("A").idEq(5L).
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

/**
 * Ten columns have conditions here: finishReadDate, releaseDate, reviewCount, subTitle,
 * updateDate, bookId, title, rating, genreId and id. Value methods cover every other column as
 * well, but the id column has none.
 */
public class NewBook_Updater extends Updater<NewBook, NewBook_Updater> {
  /**
   * Column metadata that every condition method reads, such as schema.title. getSchema also
   * returns it to the base class; neither constructor checks it for null.
   */
  final NewBook_Schema schema;

  /**
   * Takes the connection and schema separately, for an update that is not built from an existing
   * relation.
   */
  public NewBook_Updater(OrmaConnection conn, NewBook_Schema schema) {
    super(conn);
    this.schema = schema;
  }

  /**
   * Starts from a relation and reuses that relation's schema, so the updater and the relation
   * refer to the same column objects.
   */
  public NewBook_Updater(NewBook_Relation relation) {
    super(relation);
    this.schema = relation.getSchema();
  }

  @Override
  public NewBook_Schema getSchema() {
    return schema;
  }

  /**
   * Writes the CONTENTS column. A null argument becomes putNull, which sets the column to SQL NULL
   * rather than leaving it unchanged; every value method below follows this same null rule.
   */
  public NewBook_Updater contenz(String v) {
    if (v == null) {
      contents.putNull("`CONTENTS`");
    } else {
      contents.put("`CONTENTS`", v);
    }
    return this;
  }

  public NewBook_Updater displaySalesDate(String v) {
    if (v == null) {
      contents.putNull("`DISPLAY_SALES_DATE`");
    } else {
      contents.put("`DISPLAY_SALES_DATE`", v);
    }
    return this;
  }

  /**
   * The timestamp is serialized before it is stored, so the column holds whatever form
   * NTimestampAdapter produces and not the Timestamp object. The null check runs first, so
   * serialize is never given null here.
   */
  public NewBook_Updater finishReadDate(java.sql.Timestamp v) {
    if (v == null) {
      contents.putNull("`FINISH_READ_DATE`");
    } else {
      contents.put("`FINISH_READ_DATE`", NTimestampAdapter.serialize(v));
    }
    return this;
  }

  /**
   * The Boolean goes to contents as is, without conversion; how it is stored is left to the base
   * class and the database layer.
   */
  public NewBook_Updater isNewBook(Boolean v) {
    if (v == null) {
      contents.putNull("`IS_NEW_BOOK`");
    } else {
      contents.put("`IS_NEW_BOOK`", v);
    }
    return this;
  }

  public NewBook_Updater memo(String v) {
    if (v == null) {
      contents.putNull("`MEMO`");
    } else {
      contents.put("`MEMO`", v);
    }
    return this;
  }

  /**
   * Serialized like finishReadDate, so date comparisons against PURCHASE_DATE elsewhere must use
   * the same adapter form.
   */
  public NewBook_Updater purchaseDate(java.sql.Timestamp v) {
    if (v == null) {
      contents.putNull("`PURCHASE_DATE`");
    } else {
      contents.put("`PURCHASE_DATE`", NTimestampAdapter.serialize(v));
    }
    return this;
  }

  /**
   * The Integer is stored as given; this method does no range check.
   */
  public NewBook_Updater readState(Integer v) {
    if (v == null) {
      contents.putNull("`READ_STATE`");
    } else {
      contents.put("`READ_STATE`", v);
    }
    return this;
  }

  /**
   * Same serialization as the other timestamp setters, and null again becomes SQL NULL.
   */
  public NewBook_Updater registerDate(java.sql.Timestamp v) {
    if (v == null) {
      contents.putNull("`REGISTER_DATE`");
    } else {
      contents.put("`REGISTER_DATE`", NTimestampAdapter.serialize(v));
    }
    return this;
  }

  public NewBook_Updater releaseDate(java.sql.Timestamp v) {
    if (v == null) {
      contents.putNull("`RELEASE_DATE`");
    } else {
      contents.put("`RELEASE_DATE`", NTimestampAdapter.serialize(v));
    }
    return this;
  }

  public NewBook_Updater review(String v) {
    if (v == null) {
      contents.putNull("`REVIEW`");
    } else {
      contents.put("`REVIEW`", v);
    }
    return this;
  }

  /**
   * reviewCount is one of three columns that also accept range and BETWEEN conditions below.
   */
  public NewBook_Updater reviewCount(Integer v) {
    if (v == null) {
      contents.putNull("`REVIEW_COUNT`");
    } else {
      contents.put("`REVIEW_COUNT`", v);
    }
    return this;
  }

  public NewBook_Updater seriesName(String v) {
    if (v == null) {
      contents.putNull("`SERIES_NAME`");
    } else {
      contents.put("`SERIES_NAME`", v);
    }
    return this;
  }

  public NewBook_Updater shouldLoadDetailValue(Boolean v) {
    if (v == null) {
      contents.putNull("`SHOULD_LOAD_DETAIL_VALUE`");
    } else {
      contents.put("`SHOULD_LOAD_DETAIL_VALUE`", v);
    }
    return this;
  }

  public NewBook_Updater size(String v) {
    if (v == null) {
      contents.putNull("`SIZE`");
    } else {
      contents.put("`SIZE`", v);
    }
    return this;
  }

  public NewBook_Updater subTitle(String v) {
    if (v == null) {
      contents.putNull("`SUB_TITLE`");
    } else {
      contents.put("`SUB_TITLE`", v);
    }
    return this;
  }

  /**
   * The UPDATE_DATE value set here is separate from any updateDate condition added to the same
   * chain: one sets the new value, the other chooses the rows.
   */
  public NewBook_Updater updateDate(java.sql.Timestamp v) {
    if (v == null) {
      contents.putNull("`UPDATE_DATE`");
    } else {
      contents.put("`UPDATE_DATE`", NTimestampAdapter.serialize(v));
    }
    return this;
  }

  /**
   * Setting BOOK_ID changes the stored value. Rows are chosen only by the condition methods, such
   * as bookIdEq.
   */
  public NewBook_Updater bookId(String v) {
    if (v == null) {
      contents.putNull("`BOOK_ID`");
    } else {
      contents.put("`BOOK_ID`", v);
    }
    return this;
  }

  public NewBook_Updater isbn(String v) {
    if (v == null) {
      contents.putNull("`ISBN`");
    } else {
      contents.put("`ISBN`", v);
    }
    return this;
  }

  public NewBook_Updater itemNumber(String v) {
    if (v == null) {
      contents.putNull("`ITEM_NUMBER`");
    } else {
      contents.put("`ITEM_NUMBER`", v);
    }
    return this;
  }

  public NewBook_Updater title(String v) {
    if (v == null) {
      contents.putNull("`TITLE`");
    } else {
      contents.put("`TITLE`", v);
    }
    return this;
  }

  public NewBook_Updater imageUrl(String v) {
    if (v == null) {
      contents.putNull("`IMAGE_URL`");
    } else {
      contents.put("`IMAGE_URL`", v);
    }
    return this;
  }

  public NewBook_Updater rakutenUrl(String v) {
    if (v == null) {
      contents.putNull("`RAKUTEN_URL`");
    } else {
      contents.put("`RAKUTEN_URL`", v);
    }
    return this;
  }

  /**
   * Double values go in unchanged; rating can also be matched with ratingBetween below.
   */
  public NewBook_Updater rating(Double v) {
    if (v == null) {
      contents.putNull("`RATING`");
    } else {
      contents.put("`RATING`", v);
    }
    return this;
  }

  public NewBook_Updater reviewAverage(Double v) {
    if (v == null) {
      contents.putNull("`REVIEW_AVERAGE`");
    } else {
      contents.put("`REVIEW_AVERAGE`", v);
    }
    return this;
  }

  public NewBook_Updater publisherName(String v) {
    if (v == null) {
      contents.putNull("`PUBLISHER_NAME`");
    } else {
      contents.put("`PUBLISHER_NAME`", v);
    }
    return this;
  }

  /**
   * The Integer price is stored as given, and null clears the column.
   */
  public NewBook_Updater price(Integer v) {
    if (v == null) {
      contents.putNull("`PRICE`");
    } else {
      contents.put("`PRICE`", v);
    }
    return this;
  }

  public NewBook_Updater itemCaption(String v) {
    if (v == null) {
      contents.putNull("`ITEM_CAPTION`");
    } else {
      contents.put("`ITEM_CAPTION`", v);
    }
    return this;
  }

  public NewBook_Updater genreId(String v) {
    if (v == null) {
      contents.putNull("`GENRE_ID`");
    } else {
      contents.put("`GENRE_ID`", v);
    }
    return this;
  }

  public NewBook_Updater isPreOrder(Boolean v) {
    if (v == null) {
      contents.putNull("`IS_PRE_ORDER`");
    } else {
      contents.put("`IS_PRE_ORDER`", v);
    }
    return this;
  }

  public NewBook_Updater seriesNameNew(String v) {
    if (v == null) {
      contents.putNull("`SERIES_NAME_NEW`");
    } else {
      contents.put("`SERIES_NAME_NEW`", v);
    }
    return this;
  }

  public NewBook_Updater seller(String v) {
    if (v == null) {
      contents.putNull("`SELLER`");
    } else {
      contents.put("`SELLER`", v);
    }
    return this;
  }

  public NewBook_Updater seriesNo(String v) {
    if (v == null) {
      contents.putNull("`SERIES_NO`");
    } else {
      contents.put("`SERIES_NO`", v);
    }
    return this;
  }

  /**
   * This is the last value method. Those that follow add WHERE clauses and do not touch contents.
   */
  public NewBook_Updater seriesId(String v) {
    if (v == null) {
      contents.putNull("`SERIES_ID`");
    } else {
      contents.put("`SERIES_ID`", v);
    }
    return this;
  }

  /**
   * The operator string starts with a space and has no value argument. The column name and " IS
   * NULL" are joined into the clause, so the space is what keeps the two apart.
   */
  public NewBook_Updater finishReadDateIsNull() {
    return where(schema.finishReadDate, " IS NULL");
  }

  public NewBook_Updater finishReadDateIsNotNull() {
    return where(schema.finishReadDate, " IS NOT NULL");
  }

  /**
   * Both sides of the comparison use serialized values, so a row matches only when its stored form
   * equals the adapter form of v.
   */
  public NewBook_Updater finishReadDateEq(java.sql.Timestamp v) {
    return where(schema.finishReadDate, "=", NTimestampAdapter.serialize(v));
  }

  public NewBook_Updater finishReadDateNotEq(java.sql.Timestamp v) {
    return where(schema.finishReadDate, "<>", NTimestampAdapter.serialize(v));
  }

  /**
   * The false flag means IN. The method reference serializes each Timestamp in vs before it is
   * bound. For example, finishReadDateIn(a, b) matches rows whose stored value equals serialize(a)
   * or serialize(b).
   */
  public NewBook_Updater finishReadDateIn(Collection<java.sql.Timestamp> vs) {
    return in(false, schema.finishReadDate, vs, NTimestampAdapter::serialize);
  }

  /**
   * The same as finishReadDateIn with the flag set to true, which makes it NOT IN.
   */
  public NewBook_Updater finishReadDateNotIn(Collection<java.sql.Timestamp> vs) {
    return in(true, schema.finishReadDate, vs, NTimestampAdapter::serialize);
  }

  /**
   * The varargs form wraps its arguments with Arrays.asList and hands them to the Collection
   * overload. It is final, so subclasses cannot change this routing.
   */
  public final NewBook_Updater finishReadDateIn(java.sql.Timestamp... vs) {
    return finishReadDateIn(Arrays.asList(vs));
  }

  public final NewBook_Updater finishReadDateNotIn(java.sql.Timestamp... vs) {
    return finishReadDateNotIn(Arrays.asList(vs));
  }

  /**
   * Less-than compares serialized values. The result follows time order only if the adapter's
   * stored form sorts in time order.
   */
  public NewBook_Updater finishReadDateLt(java.sql.Timestamp v) {
    return where(schema.finishReadDate, "<", NTimestampAdapter.serialize(v));
  }

  public NewBook_Updater finishReadDateLe(java.sql.Timestamp v) {
    return where(schema.finishReadDate, "<=", NTimestampAdapter.serialize(v));
  }

  public NewBook_Updater finishReadDateGt(java.sql.Timestamp v) {
    return where(schema.finishReadDate, ">", NTimestampAdapter.serialize(v));
  }

  public NewBook_Updater finishReadDateGe(java.sql.Timestamp v) {
    return where(schema.finishReadDate, ">=", NTimestampAdapter.serialize(v));
  }

  /**
   * Matches rows with no stored release date.
   */
  public NewBook_Updater releaseDateIsNull() {
    return where(schema.releaseDate, " IS NULL");
  }

  public NewBook_Updater releaseDateIsNotNull() {
    return where(schema.releaseDate, " IS NOT NULL");
  }

  public NewBook_Updater releaseDateEq(java.sql.Timestamp v) {
    return where(schema.releaseDate, "=", NTimestampAdapter.serialize(v));
  }

  public NewBook_Updater releaseDateNotEq(java.sql.Timestamp v) {
    return where(schema.releaseDate, "<>", NTimestampAdapter.serialize(v));
  }

  /**
   * No converter is needed for plain columns such as reviewCount, but releaseDate passes
   * NTimestampAdapter::serialize so that the list matches the stored form.
   */
  public NewBook_Updater releaseDateIn(Collection<java.sql.Timestamp> vs) {
    return in(false, schema.releaseDate, vs, NTimestampAdapter::serialize);
  }

  public NewBook_Updater releaseDateNotIn(Collection<java.sql.Timestamp> vs) {
    return in(true, schema.releaseDate, vs, NTimestampAdapter::serialize);
  }

  public final NewBook_Updater releaseDateIn(java.sql.Timestamp... vs) {
    return releaseDateIn(Arrays.asList(vs));
  }

  public final NewBook_Updater releaseDateNotIn(java.sql.Timestamp... vs) {
    return releaseDateNotIn(Arrays.asList(vs));
  }

  /**
   * Range operators on releaseDate compare serialized values, just as finishReadDateLt does.
   */
  public NewBook_Updater releaseDateLt(java.sql.Timestamp v) {
    return where(schema.releaseDate, "<", NTimestampAdapter.serialize(v));
  }

  public NewBook_Updater releaseDateLe(java.sql.Timestamp v) {
    return where(schema.releaseDate, "<=", NTimestampAdapter.serialize(v));
  }

  public NewBook_Updater releaseDateGt(java.sql.Timestamp v) {
    return where(schema.releaseDate, ">", NTimestampAdapter.serialize(v));
  }

  public NewBook_Updater releaseDateGe(java.sql.Timestamp v) {
    return where(schema.releaseDate, ">=", NTimestampAdapter.serialize(v));
  }

  /**
   * The reviewCount conditions pass v straight to where, since the column stores Integer values as
   * given.
   */
  public NewBook_Updater reviewCountIsNull() {
    return where(schema.reviewCount, " IS NULL");
  }

  public NewBook_Updater reviewCountIsNotNull() {
    return where(schema.reviewCount, " IS NOT NULL");
  }

  public NewBook_Updater reviewCountEq(Integer v) {
    return where(schema.reviewCount, "=", v);
  }

  public NewBook_Updater reviewCountNotEq(Integer v) {
    return where(schema.reviewCount, "<>", v);
  }

  /**
   * Passes the Integer collection as is, with false selecting IN.
   */
  public NewBook_Updater reviewCountIn(Collection<Integer> vs) {
    return in(false, schema.reviewCount, vs);
  }

  public NewBook_Updater reviewCountNotIn(Collection<Integer> vs) {
    return in(true, schema.reviewCount, vs);
  }

  /**
   * For example, reviewCountIn(1, 2, 3) becomes a three-element list and then the condition IN (1,
   * 2, 3).
   */
  public final NewBook_Updater reviewCountIn(Integer... vs) {
    return reviewCountIn(Arrays.asList(vs));
  }

  public final NewBook_Updater reviewCountNotIn(Integer... vs) {
    return reviewCountNotIn(Arrays.asList(vs));
  }

  public NewBook_Updater reviewCountLt(Integer v) {
    return where(schema.reviewCount, "<", v);
  }

  public NewBook_Updater reviewCountLe(Integer v) {
    return where(schema.reviewCount, "<=", v);
  }

  public NewBook_Updater reviewCountGt(Integer v) {
    return where(schema.reviewCount, ">", v);
  }

  public NewBook_Updater reviewCountGe(Integer v) {
    return where(schema.reviewCount, ">=", v);
  }

  /**
   * Uses SQL BETWEEN, which includes both ends. reviewCountBetween(1, 5) matches counts 1, 2, 3, 4
   * and 5, and a row with count 0 or 6 does not match.
   */
  public NewBook_Updater reviewCountBetween(Integer v1, Integer v2) {
    return whereBetween(schema.reviewCount, v1, v2);
  }

  /**
   * Matches rows whose SUB_TITLE is SQL NULL, which is what subTitle(null) writes.
   */
  public NewBook_Updater subTitleIsNull() {
    return where(schema.subTitle, " IS NULL");
  }

  public NewBook_Updater subTitleIsNotNull() {
    return where(schema.subTitle, " IS NOT NULL");
  }

  /**
   * A string equality test on the stored text. A NULL subtitle never matches "=", whatever v is;
   * use subTitleIsNull for those rows.
   */
  public NewBook_Updater subTitleEq(String v) {
    return where(schema.subTitle, "=", v);
  }

  public NewBook_Updater subTitleNotEq(String v) {
    return where(schema.subTitle, "<>", v);
  }

  public NewBook_Updater subTitleIn(Collection<String> vs) {
    return in(false, schema.subTitle, vs);
  }

  public NewBook_Updater subTitleNotIn(Collection<String> vs) {
    return in(true, schema.subTitle, vs);
  }

  public final NewBook_Updater subTitleIn(String... vs) {
    return subTitleIn(Arrays.asList(vs));
  }

  public final NewBook_Updater subTitleNotIn(String... vs) {
    return subTitleNotIn(Arrays.asList(vs));
  }

  /**
   * String ordering operators compare text in the database, so the order follows the column's
   * collation and not Java's String.compareTo.
   */
  public NewBook_Updater subTitleLt(String v) {
    return where(schema.subTitle, "<", v);
  }

  public NewBook_Updater subTitleLe(String v) {
    return where(schema.subTitle, "<=", v);
  }

  public NewBook_Updater subTitleGt(String v) {
    return where(schema.subTitle, ">", v);
  }

  public NewBook_Updater subTitleGe(String v) {
    return where(schema.subTitle, ">=", v);
  }

  /**
   * updateDate conditions follow the same serialized-timestamp pattern as finishReadDate and
   * releaseDate.
   */
  public NewBook_Updater updateDateIsNull() {
    return where(schema.updateDate, " IS NULL");
  }

  public NewBook_Updater updateDateIsNotNull() {
    return where(schema.updateDate, " IS NOT NULL");
  }

  public NewBook_Updater updateDateEq(java.sql.Timestamp v) {
    return where(schema.updateDate, "=", NTimestampAdapter.serialize(v));
  }

  public NewBook_Updater updateDateNotEq(java.sql.Timestamp v) {
    return where(schema.updateDate, "<>", NTimestampAdapter.serialize(v));
  }

  /**
   * Each timestamp in the collection is serialized before it is bound into the IN list.
   */
  public NewBook_Updater updateDateIn(Collection<java.sql.Timestamp> vs) {
    return in(false, schema.updateDate, vs, NTimestampAdapter::serialize);
  }

  public NewBook_Updater updateDateNotIn(Collection<java.sql.Timestamp> vs) {
    return in(true, schema.updateDate, vs, NTimestampAdapter::serialize);
  }

  public final NewBook_Updater updateDateIn(java.sql.Timestamp... vs) {
    return updateDateIn(Arrays.asList(vs));
  }

  public final NewBook_Updater updateDateNotIn(java.sql.Timestamp... vs) {
    return updateDateNotIn(Arrays.asList(vs));
  }

  public NewBook_Updater updateDateLt(java.sql.Timestamp v) {
    return where(schema.updateDate, "<", NTimestampAdapter.serialize(v));
  }

  public NewBook_Updater updateDateLe(java.sql.Timestamp v) {
    return where(schema.updateDate, "<=", NTimestampAdapter.serialize(v));
  }

  public NewBook_Updater updateDateGt(java.sql.Timestamp v) {
    return where(schema.updateDate, ">", NTimestampAdapter.serialize(v));
  }

  public NewBook_Updater updateDateGe(java.sql.Timestamp v) {
    return where(schema.updateDate, ">=", NTimestampAdapter.serialize(v));
  }

  /**
   * bookId is a String column, so it gets IS NULL as well as text comparisons, but no BETWEEN.
   */
  public NewBook_Updater bookIdIsNull() {
    return where(schema.bookId, " IS NULL");
  }

  public NewBook_Updater bookIdIsNotNull() {
    return where(schema.bookId, " IS NOT NULL");
  }

  /**
   * A common way to select a single book by its string key when the numeric id is not known.
   */
  public NewBook_Updater bookIdEq(String v) {
    return where(schema.bookId, "=", v);
  }

  public NewBook_Updater bookIdNotEq(String v) {
    return where(schema.bookId, "<>", v);
  }

  /**
   * The false flag selects IN, so the update applies to every row whose BOOK_ID appears in vs.
   */
  public NewBook_Updater bookIdIn(Collection<String> vs) {
    return in(false, schema.bookId, vs);
  }

  public NewBook_Updater bookIdNotIn(Collection<String> vs) {
    return in(true, schema.bookId, vs);
  }

  public final NewBook_Updater bookIdIn(String... vs) {
    return bookIdIn(Arrays.asList(vs));
  }

  public final NewBook_Updater bookIdNotIn(String... vs) {
    return bookIdNotIn(Arrays.asList(vs));
  }

  public NewBook_Updater bookIdLt(String v) {
    return where(schema.bookId, "<", v);
  }

  public NewBook_Updater bookIdLe(String v) {
    return where(schema.bookId, "<=", v);
  }

  public NewBook_Updater bookIdGt(String v) {
    return where(schema.bookId, ">", v);
  }

  public NewBook_Updater bookIdGe(String v) {
    return where(schema.bookId, ">=", v);
  }

  /**
   * title conditions follow the same text pattern as subTitle and bookId.
   */
  public NewBook_Updater titleIsNull() {
    return where(schema.title, " IS NULL");
  }

  public NewBook_Updater titleIsNotNull() {
    return where(schema.title, " IS NOT NULL");
  }

  public NewBook_Updater titleEq(String v) {
    return where(schema.title, "=", v);
  }

  public NewBook_Updater titleNotEq(String v) {
    return where(schema.title, "<>", v);
  }

  public NewBook_Updater titleIn(Collection<String> vs) {
    return in(false, schema.title, vs);
  }

  public NewBook_Updater titleNotIn(Collection<String> vs) {
    return in(true, schema.title, vs);
  }

  public final NewBook_Updater titleIn(String... vs) {
    return titleIn(Arrays.asList(vs));
  }

  public final NewBook_Updater titleNotIn(String... vs) {
    return titleNotIn(Arrays.asList(vs));
  }

  /**
   * Ordering on titles is by the database's text comparison, as for subTitleLt.
   */
  public NewBook_Updater titleLt(String v) {
    return where(schema.title, "<", v);
  }

  public NewBook_Updater titleLe(String v) {
    return where(schema.title, "<=", v);
  }

  public NewBook_Updater titleGt(String v) {
    return where(schema.title, ">", v);
  }

  public NewBook_Updater titleGe(String v) {
    return where(schema.title, ">=", v);
  }

  /**
   * rating is a Double column, and along with reviewCount and id it is one of three columns that
   * get a BETWEEN method.
   */
  public NewBook_Updater ratingIsNull() {
    return where(schema.rating, " IS NULL");
  }

  public NewBook_Updater ratingIsNotNull() {
    return where(schema.rating, " IS NOT NULL");
  }

  /**
   * Equality on Double values is exact, so a value must match the stored number exactly.
   */
  public NewBook_Updater ratingEq(Double v) {
    return where(schema.rating, "=", v);
  }

  public NewBook_Updater ratingNotEq(Double v) {
    return where(schema.rating, "<>", v);
  }

  public NewBook_Updater ratingIn(Collection<Double> vs) {
    return in(false, schema.rating, vs);
  }

  public NewBook_Updater ratingNotIn(Collection<Double> vs) {
    return in(true, schema.rating, vs);
  }

  public final NewBook_Updater ratingIn(Double... vs) {
    return ratingIn(Arrays.asList(vs));
  }

  public final NewBook_Updater ratingNotIn(Double... vs) {
    return ratingNotIn(Arrays.asList(vs));
  }

  public NewBook_Updater ratingLt(Double v) {
    return where(schema.rating, "<", v);
  }

  public NewBook_Updater ratingLe(Double v) {
    return where(schema.rating, "<=", v);
  }

  public NewBook_Updater ratingGt(Double v) {
    return where(schema.rating, ">", v);
  }

  public NewBook_Updater ratingGe(Double v) {
    return where(schema.rating, ">=", v);
  }

  /**
   * Includes both ends: ratingBetween(3.0, 4.5) matches 3.0, 4.5 and every value between them.
   */
  public NewBook_Updater ratingBetween(Double v1, Double v2) {
    return whereBetween(schema.rating, v1, v2);
  }

  /**
   * genreId conditions are plain string comparisons, the same as bookId.
   */
  public NewBook_Updater genreIdIsNull() {
    return where(schema.genreId, " IS NULL");
  }

  public NewBook_Updater genreIdIsNotNull() {
    return where(schema.genreId, " IS NOT NULL");
  }

  public NewBook_Updater genreIdEq(String v) {
    return where(schema.genreId, "=", v);
  }

  public NewBook_Updater genreIdNotEq(String v) {
    return where(schema.genreId, "<>", v);
  }

  /**
   * Matches rows whose GENRE_ID equals any string in vs.
   */
  public NewBook_Updater genreIdIn(Collection<String> vs) {
    return in(false, schema.genreId, vs);
  }

  public NewBook_Updater genreIdNotIn(Collection<String> vs) {
    return in(true, schema.genreId, vs);
  }

  public final NewBook_Updater genreIdIn(String... vs) {
    return genreIdIn(Arrays.asList(vs));
  }

  public final NewBook_Updater genreIdNotIn(String... vs) {
    return genreIdNotIn(Arrays.asList(vs));
  }

  public NewBook_Updater genreIdLt(String v) {
    return where(schema.genreId, "<", v);
  }

  public NewBook_Updater genreIdLe(String v) {
    return where(schema.genreId, "<=", v);
  }

  public NewBook_Updater genreIdGt(String v) {
    return where(schema.genreId, ">", v);
  }

  public NewBook_Updater genreIdGe(String v) {
    return where(schema.genreId, ">=", v);
  }

  /**
   * Takes a primitive long, so callers cannot pass null. There are no IsNull or IsNotNull methods
   * for id.
   */
  public NewBook_Updater idEq(long v) {
    return where(schema.id, "=", v);
  }

  public NewBook_Updater idNotEq(long v) {
    return where(schema.id, "<>", v);
  }

  /**
   * The collection forms use boxed Long, while the single-value forms take primitive long.
   */
  public NewBook_Updater idIn(Collection<Long> vs) {
    return in(false, schema.id, vs);
  }

  public NewBook_Updater idNotIn(Collection<Long> vs) {
    return in(true, schema.id, vs);
  }

  /**
   * Boxed varargs are wrapped with Arrays.asList and passed to the Collection overload, e.g.
   * idIn(1L, 2L) gives IN (1, 2).
   */
  public final NewBook_Updater idIn(Long... vs) {
    return idIn(Arrays.asList(vs));
  }

  public final NewBook_Updater idNotIn(Long... vs) {
    return idNotIn(Arrays.asList(vs));
  }

  public NewBook_Updater idLt(long v) {
    return where(schema.id, "<", v);
  }

  public NewBook_Updater idLe(long v) {
    return where(schema.id, "<=", v);
  }

  public NewBook_Updater idGt(long v) {
    return where(schema.id, ">", v);
  }

  public NewBook_Updater idGe(long v) {
    return where(schema.id, ">=", v);
  }

  /**
   * BETWEEN includes both ends: idBetween(10, 12) matches ids 10, 11 and 12. If v1 is greater than
   * v2, SQL BETWEEN matches no rows.
   */
  public NewBook_Updater idBetween(long v1, long v2) {
    return whereBetween(schema.id, v1, v2);
  }
}
