/*
 * Holds a reusable set of conditions and sort orders over the genre table, and hands out a
 * selector, updater or deleter built from it. Filter methods add WHERE conditions through the
 * helpers Orma's Relation provides, and orderBy methods add sort keys. Each returns the relation,
 * so calls can be chained. clone and the copy constructor give a second relation with the same
 * schema, and reload fetches a model again by its database id.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class Genre_Relation extends Relation<Genre, Genre_Relation> {

    /**
     * Column metadata used by every condition and ordering. The copy constructor takes it from the
     * source relation.
     */
    final Genre_Schema schema;

    public Genre_Relation(OrmaConnection conn, Genre_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Reads the schema through getSchema on the source relation and hands the source itself to the
     * Orma base class.
     */
    public Genre_Relation(Genre_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Returns a new object through the copy constructor rather than Object.clone, so the copy is
     * typed as Genre_Relation and keeps the same schema.
     */
    @Override
    public Genre_Relation clone() {
        return new Genre_Relation(this);
    }

    @Override
    public Genre_Schema getSchema() {
        return schema;
    }

    /**
     * Reads only model.id and does not change the argument; the caller must use the returned
     * Genre. The lookup goes through a selector built from this relation.
     */
    public Genre reload(Genre model) {
        return selector()
                .idEq(model.id)
                .value();
    }

    /**
     * Each call makes a new Genre_Selector from this relation. updater and deleter below follow
     * the same pattern.
     */
    @Override
    public Genre_Selector selector() {
        return new Genre_Selector(this);
    }

    @Override
    public Genre_Updater updater() {
        return new Genre_Updater(this);
    }

    @Override
    public Genre_Deleter deleter() {
        return new Genre_Deleter(this);
    }

    /**
     * Test null with IS NULL or IS NOT NULL. genreIdEq(null) compares with "= NULL" and matches no
     * row.
     */
    public Genre_Relation genreIdIsNull() {
        return where(schema.genreId, " IS NULL");
    }

    public Genre_Relation genreIdIsNotNull() {
        return where(schema.genreId, " IS NOT NULL");
    }

    public Genre_Relation genreIdEq(String genreId) {
        return where(schema.genreId, "=", genreId);
    }

    public Genre_Relation genreIdNotEq(String genreId) {
        return where(schema.genreId, "<>", genreId);
    }

    /**
     * in(false, ...) gives IN and in(true, ...) gives NOT IN over the given values.
     */
    public Genre_Relation genreIdIn(Collection<String> genreIds) {
        return in(false, schema.genreId, genreIds);
    }

    public Genre_Relation genreIdNotIn(Collection<String> genreIds) {
        return in(true, schema.genreId, genreIds);
    }

    /**
     * Varargs overloads turn the array into a list and pass it to the collection forms.
     */
    final public Genre_Relation genreIdIn(String... genreIds) {
        return genreIdIn(Arrays.asList(genreIds));
    }

    final public Genre_Relation genreIdNotIn(String... genreIds) {
        return genreIdNotIn(Arrays.asList(genreIds));
    }

    /**
     * genreId is text, so "<" and ">" follow string order: "10" comes before "9".
     */
    public Genre_Relation genreIdLt(String genreId) {
        return where(schema.genreId, "<", genreId);
    }

    public Genre_Relation genreIdLe(String genreId) {
        return where(schema.genreId, "<=", genreId);
    }

    public Genre_Relation genreIdGt(String genreId) {
        return where(schema.genreId, ">", genreId);
    }

    public Genre_Relation genreIdGe(String genreId) {
        return where(schema.genreId, ">=", genreId);
    }

    /**
     * The level column can hold null, because the field is an Integer; levelEq(null) matches
     * nothing, so use levelIsNull.
     */
    public Genre_Relation levelIsNull() {
        return where(schema.level, " IS NULL");
    }

    public Genre_Relation levelIsNotNull() {
        return where(schema.level, " IS NOT NULL");
    }

    public Genre_Relation levelEq(Integer level) {
        return where(schema.level, "=", level);
    }

    public Genre_Relation levelNotEq(Integer level) {
        return where(schema.level, "<>", level);
    }

    public Genre_Relation levelIn(Collection<Integer> levels) {
        return in(false, schema.level, levels);
    }

    public Genre_Relation levelNotIn(Collection<Integer> levels) {
        return in(true, schema.level, levels);
    }

    final public Genre_Relation levelIn(Integer... levels) {
        return levelIn(Arrays.asList(levels));
    }

    final public Genre_Relation levelNotIn(Integer... levels) {
        return levelNotIn(Arrays.asList(levels));
    }

    public Genre_Relation levelLt(Integer level) {
        return where(schema.level, "<", level);
    }

    public Genre_Relation levelLe(Integer level) {
        return where(schema.level, "<=", level);
    }

    public Genre_Relation levelGt(Integer level) {
        return where(schema.level, ">", level);
    }

    public Genre_Relation levelGe(Integer level) {
        return where(schema.level, ">=", level);
    }

    /**
     * Both bounds are inclusive: levelBetween(2, 3) keeps levels 2 and 3.
     */
    public Genre_Relation levelBetween(Integer lower, Integer upper) {
        return whereBetween(schema.level, lower, upper);
    }

    /**
     * The primitive boolean parameter means no null can be passed for isEbook.
     */
    public Genre_Relation isEbookEq(boolean isEbook) {
        return where(schema.isEbook, "=", isEbook);
    }

    public Genre_Relation isEbookNotEq(boolean isEbook) {
        return where(schema.isEbook, "<>", isEbook);
    }

    public Genre_Relation isEbookIn(Collection<Boolean> isEbooks) {
        return in(false, schema.isEbook, isEbooks);
    }

    public Genre_Relation isEbookNotIn(Collection<Boolean> isEbooks) {
        return in(true, schema.isEbook, isEbooks);
    }

    final public Genre_Relation isEbookIn(Boolean... isEbooks) {
        return isEbookIn(Arrays.asList(isEbooks));
    }

    final public Genre_Relation isEbookNotIn(Boolean... isEbooks) {
        return isEbookNotIn(Arrays.asList(isEbooks));
    }

    public Genre_Relation isEbookLt(boolean isEbook) {
        return where(schema.isEbook, "<", isEbook);
    }

    public Genre_Relation isEbookLe(boolean isEbook) {
        return where(schema.isEbook, "<=", isEbook);
    }

    public Genre_Relation isEbookGt(boolean isEbook) {
        return where(schema.isEbook, ">", isEbook);
    }

    public Genre_Relation isEbookGe(boolean isEbook) {
        return where(schema.isEbook, ">=", isEbook);
    }

    /**
     * id is the database key from Genre.id, the same value that reload looks up.
     */
    public Genre_Relation idEq(long id) {
        return where(schema.id, "=", id);
    }

    public Genre_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public Genre_Relation idIn(Collection<Long> ids) {
        return in(false, schema.id, ids);
    }

    public Genre_Relation idNotIn(Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    final public Genre_Relation idIn(Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    final public Genre_Relation idNotIn(Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    public Genre_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }

    public Genre_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public Genre_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }

    public Genre_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * Inclusive at both ends, so idBetween(5, 5) behaves like idEq(5).
     */
    public Genre_Relation idBetween(long lower, long upper) {
        return whereBetween(schema.id, lower, upper);
    }

    /**
     * Each ordering method adds a sort key on one column through orderInAscending or
     * orderInDescending on that column's schema entry.
     */
    public Genre_Relation orderByGenreIdAsc() {
        return orderBy(schema.genreId.orderInAscending());
    }

    public Genre_Relation orderByGenreIdDesc() {
        return orderBy(schema.genreId.orderInDescending());
    }

    public Genre_Relation orderByLevelAsc() {
        return orderBy(schema.level.orderInAscending());
    }

    public Genre_Relation orderByLevelDesc() {
        return orderBy(schema.level.orderInDescending());
    }

    /**
     * Orders on the isEbook column.
     */
    public Genre_Relation orderByIsEbookAsc() {
        return orderBy(schema.isEbook.orderInAscending());
    }

    public Genre_Relation orderByIsEbookDesc() {
        return orderBy(schema.isEbook.orderInDescending());
    }
}
