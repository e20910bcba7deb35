/*
 * Builds a DELETE on the genre table by chaining typed WHERE conditions over genreId, level,
 * isEbook and the database id. Each method adds one condition through the helpers it inherits from
 * Orma's Deleter and returns this builder for the next call. A deleter is made either from a
 * connection and schema, or from a Genre_Relation whose schema it takes over. Every condition
 * names its column through that schema field.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class Genre_Deleter extends Deleter<Genre, Genre_Deleter> {

    /**
     * Column definitions used by every condition. Each constructor sets this once and nothing
     * replaces it.
     */
    final Genre_Schema schema;

    public Genre_Deleter(OrmaConnection conn, Genre_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Takes the schema from the relation, so the deleter and the relation address the same
     * columns.
     */
    public Genre_Deleter(Genre_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public Genre_Schema getSchema() {
        return schema;
    }

    /**
     * Null checks need IS NULL or IS NOT NULL. genreIdEq(null) would produce "= NULL", which SQL
     * never treats as true, so it matches no row.
     */
    public Genre_Deleter genreIdIsNull() {
        return where(schema.genreId, " IS NULL");
    }

    public Genre_Deleter genreIdIsNotNull() {
        return where(schema.genreId, " IS NOT NULL");
    }

    public Genre_Deleter genreIdEq(String genreId) {
        return where(schema.genreId, "=", genreId);
    }

    public Genre_Deleter genreIdNotEq(String genreId) {
        return where(schema.genreId, "<>", genreId);
    }

    /**
     * The boolean passed to in chooses IN when false and NOT IN when true.
     */
    public Genre_Deleter genreIdIn(Collection<String> genreIds) {
        return in(false, schema.genreId, genreIds);
    }

    public Genre_Deleter genreIdNotIn(Collection<String> genreIds) {
        return in(true, schema.genreId, genreIds);
    }

    /**
     * The varargs forms wrap the array with Arrays.asList and pass it to the collection overloads,
     * so both forms give the same condition.
     */
    final public Genre_Deleter genreIdIn(String... genreIds) {
        return genreIdIn(Arrays.asList(genreIds));
    }

    final public Genre_Deleter genreIdNotIn(String... genreIds) {
        return genreIdNotIn(Arrays.asList(genreIds));
    }

    /**
     * genreId is text, so these comparisons follow string order: "010" is less than "9".
     */
    public Genre_Deleter genreIdLt(String genreId) {
        return where(schema.genreId, "<", genreId);
    }

    public Genre_Deleter genreIdLe(String genreId) {
        return where(schema.genreId, "<=", genreId);
    }

    public Genre_Deleter genreIdGt(String genreId) {
        return where(schema.genreId, ">", genreId);
    }

    public Genre_Deleter genreIdGe(String genreId) {
        return where(schema.genreId, ">=", genreId);
    }

    /**
     * The same null rule holds for level: levelEq(null) matches nothing, so use levelIsNull.
     */
    public Genre_Deleter levelIsNull() {
        return where(schema.level, " IS NULL");
    }

    public Genre_Deleter levelIsNotNull() {
        return where(schema.level, " IS NOT NULL");
    }

    public Genre_Deleter levelEq(Integer level) {
        return where(schema.level, "=", level);
    }

    public Genre_Deleter levelNotEq(Integer level) {
        return where(schema.level, "<>", level);
    }

    public Genre_Deleter levelIn(Collection<Integer> levels) {
        return in(false, schema.level, levels);
    }

    public Genre_Deleter levelNotIn(Collection<Integer> levels) {
        return in(true, schema.level, levels);
    }

    final public Genre_Deleter levelIn(Integer... levels) {
        return levelIn(Arrays.asList(levels));
    }

    final public Genre_Deleter levelNotIn(Integer... levels) {
        return levelNotIn(Arrays.asList(levels));
    }

    public Genre_Deleter levelLt(Integer level) {
        return where(schema.level, "<", level);
    }

    public Genre_Deleter levelLe(Integer level) {
        return where(schema.level, "<=", level);
    }

    public Genre_Deleter levelGt(Integer level) {
        return where(schema.level, ">", level);
    }

    public Genre_Deleter levelGe(Integer level) {
        return where(schema.level, ">=", level);
    }

    /**
     * Both bounds are inclusive: levelBetween(1, 2) deletes rows with level 1 or 2.
     */
    public Genre_Deleter levelBetween(Integer lower, Integer upper) {
        return whereBetween(schema.level, lower, upper);
    }

    /**
     * isEbook conditions take a primitive boolean, so unlike level there is no null to pass here.
     */
    public Genre_Deleter isEbookEq(boolean isEbook) {
        return where(schema.isEbook, "=", isEbook);
    }

    public Genre_Deleter isEbookNotEq(boolean isEbook) {
        return where(schema.isEbook, "<>", isEbook);
    }

    public Genre_Deleter isEbookIn(Collection<Boolean> isEbooks) {
        return in(false, schema.isEbook, isEbooks);
    }

    public Genre_Deleter isEbookNotIn(Collection<Boolean> isEbooks) {
        return in(true, schema.isEbook, isEbooks);
    }

    final public Genre_Deleter isEbookIn(Boolean... isEbooks) {
        return isEbookIn(Arrays.asList(isEbooks));
    }

    final public Genre_Deleter isEbookNotIn(Boolean... isEbooks) {
        return isEbookNotIn(Arrays.asList(isEbooks));
    }

    public Genre_Deleter isEbookLt(boolean isEbook) {
        return where(schema.isEbook, "<", isEbook);
    }

    public Genre_Deleter isEbookLe(boolean isEbook) {
        return where(schema.isEbook, "<=", isEbook);
    }

    public Genre_Deleter isEbookGt(boolean isEbook) {
        return where(schema.isEbook, ">", isEbook);
    }

    public Genre_Deleter isEbookGe(boolean isEbook) {
        return where(schema.isEbook, ">=", isEbook);
    }

    /**
     * id conditions take a primitive long that matches Genre.id, the database key that
     * GenreComparator sorts by.
     */
    public Genre_Deleter idEq(long id) {
        return where(schema.id, "=", id);
    }

    public Genre_Deleter idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public Genre_Deleter idIn(Collection<Long> ids) {
        return in(false, schema.id, ids);
    }

    public Genre_Deleter idNotIn(Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    final public Genre_Deleter idIn(Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    final public Genre_Deleter idNotIn(Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    public Genre_Deleter idLt(long id) {
        return where(schema.id, "<", id);
    }

    public Genre_Deleter idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public Genre_Deleter idGt(long id) {
        return where(schema.id, ">", id);
    }

    public Genre_Deleter idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * Both bounds are inclusive, so idBetween(5, 5) selects the same rows as idEq(5).
     */
    public Genre_Deleter idBetween(long lower, long upper) {
        return whereBetween(schema.id, lower, upper);
    }
}
