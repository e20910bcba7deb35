/*
 * Builds an update on genre rows. The value methods record a new value for one column in the
 * inherited contents map, and the criteria methods add WHERE conditions through the inherited
 * where, in and whereBetween helpers. Every method returns this, so values and criteria can be
 * chained in any order before the update runs. The schema field supplies the typed column objects
 * that every criterion needs. The constructors set it either directly or from an existing
 * relation, and each collection and varargs In/NotIn overload ends in the same in call, differing
 * only in the negate flag.
 */
package jp.co.valvilio.readee.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class Genre_Updater extends Updater<Genre, Genre_Updater> {
    /** A schema instance that is supposed to be used only for type-safe column lookups. */
    final Genre_Schema schema;
    
    /**
     * Used when the update starts from a bare connection; the caller must pass the genre schema,
     * because getSchema and every criterion read this field.
     */
    public Genre_Updater(final OrmaConnection conn, final Genre_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Used when the update starts from an existing relation; the schema is taken from that
     * relation, so the columns it filters on are the same objects used here.
     */
    public Genre_Updater(final Genre_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @NonNull
    @Override
    public Genre_Schema getSchema() {
        return schema;
    }

    
    /**
     * Stores the new genre id under the back-quoted column name; a null argument is written as an
     * explicit NULL rather than leaving the column out, so passing null clears the stored value.
     */
    public Genre_Updater genreId(@Nullable String genreId) {
        if (genreId == null) {
            contents.putNull("`GENRE_ID`");
        } else {
            contents.put("`GENRE_ID`", genreId);
        }
        return this;
    }
    
    public Genre_Updater name(@Nullable String name) {
        if (name == null) {
            contents.putNull("`NAME`");
        } else {
            contents.put("`NAME`", name);
        }
        return this;
    }
    
    /**
     * Boxed so that null can write NULL, as with the string setters around it.
     */
    public Genre_Updater level(@Nullable Integer level) {
        if (level == null) {
            contents.putNull("`LEVEL`");
        } else {
            contents.put("`LEVEL`", level);
        }
        return this;
    }
    
    public Genre_Updater parentGenreId(@Nullable String parentGenreId) {
        if (parentGenreId == null) {
            contents.putNull("`PARENT_GENRE_ID`");
        } else {
            contents.put("`PARENT_GENRE_ID`", parentGenreId);
        }
        return this;
    }
    
    /**
     * Takes a primitive, so this column can only be set to true or false, never NULL.
     */
    public Genre_Updater isEbook(boolean isEbook) {
        contents.put("`IS_EBOOK`", isEbook);
        return this;
    }

    /**
     * The IS NULL and IS NOT NULL forms carry no value; the operator string, including its leading
     * space, is placed after the column.
     */
    public Genre_Updater genreIdIsNull() {
        return where(schema.genreId, " IS NULL");
    }

    public Genre_Updater genreIdIsNotNull() {
        return where(schema.genreId, " IS NOT NULL");
    }
    
    /**
     * Binary comparisons pass the bare operator and hand the value over as a separate argument.
     */
    public Genre_Updater genreIdEq(String genreId) {
        return where(schema.genreId, "=", genreId);
    }

    public Genre_Updater genreIdNotEq(String genreId) {
        return where(schema.genreId, "<>", genreId);
    }
    
    /**
     * The false flag yields IN, and the NotIn twin passes true for NOT IN; for example
     * genreIdIn(List.of("1", "2")) narrows the update to rows whose genre id is 1 or 2.
     */
    public Genre_Updater genreIdIn(Collection<String> genreIdList) {
        return in(false, schema.genreId, genreIdList);
    }
    
    public Genre_Updater genreIdNotIn(Collection<String> genreIdList) {
        return in(true, schema.genreId, genreIdList);
    }

    /**
     * Wraps the array with Arrays.asList, a fixed-size view, and delegates to the collection
     * overload, so both forms build the same condition.
     */
    public final Genre_Updater genreIdIn(String... genreIdList) {
        return genreIdIn(Arrays.asList(genreIdList));
    }

    public final Genre_Updater genreIdNotIn(String... genreIdList) {
        return genreIdNotIn(Arrays.asList(genreIdList));
    }

    public Genre_Updater genreIdLt(String genreId) {
        return where(schema.genreId, "<", genreId);
    }

    public Genre_Updater genreIdLe(String genreId) {
        return where(schema.genreId, "<=", genreId);
    }

    public Genre_Updater genreIdGt(String genreId) {
        return where(schema.genreId, ">", genreId);
    }

    public Genre_Updater genreIdGe(String genreId) {
        return where(schema.genreId, ">=", genreId);
    }

    public Genre_Updater levelIsNull() {
        return where(schema.level, " IS NULL");
    }

    public Genre_Updater levelIsNotNull() {
        return where(schema.level, " IS NOT NULL");
    }
    
    public Genre_Updater levelEq(Integer level) {
        return where(schema.level, "=", level);
    }

    public Genre_Updater levelNotEq(Integer level) {
        return where(schema.level, "<>", level);
    }
    
    /**
     * Same In/NotIn pattern for the level column; levelNotIn(List.of(1, 2)) keeps rows at levels 1
     * and 2 out of the update.
     */
    public Genre_Updater levelIn(Collection<Integer> levelList) {
        return in(false, schema.level, levelList);
    }
    
    public Genre_Updater levelNotIn(Collection<Integer> levelList) {
        return in(true, schema.level, levelList);
    }

    public final Genre_Updater levelIn(Integer... levelList) {
        return levelIn(Arrays.asList(levelList));
    }

    public final Genre_Updater levelNotIn(Integer... levelList) {
        return levelNotIn(Arrays.asList(levelList));
    }

    public Genre_Updater levelLt(Integer level) {
        return where(schema.level, "<", level);
    }

    public Genre_Updater levelLe(Integer level) {
        return where(schema.level, "<=", level);
    }

    public Genre_Updater levelGt(Integer level) {
        return where(schema.level, ">", level);
    }

    public Genre_Updater levelGe(Integer level) {
        return where(schema.level, ">=", level);
    }
    
    public Genre_Updater levelBetween(Integer lower, Integer upper) {
        return whereBetween(schema.level, lower, upper);
    }

    public Genre_Updater isEbookEq(boolean isEbook) {
        return where(schema.isEbook, "=", isEbook);
    }

    public Genre_Updater isEbookNotEq(boolean isEbook) {
        return where(schema.isEbook, "<>", isEbook);
    }
    
    public Genre_Updater isEbookIn(Collection<Boolean> isEbookList) {
        return in(false, schema.isEbook, isEbookList);
    }
    
    public Genre_Updater isEbookNotIn(Collection<Boolean> isEbookList) {
        return in(true, schema.isEbook, isEbookList);
    }

    public final Genre_Updater isEbookIn(Boolean... isEbookList) {
        return isEbookIn(Arrays.asList(isEbookList));
    }

    public final Genre_Updater isEbookNotIn(Boolean... isEbookList) {
        return isEbookNotIn(Arrays.asList(isEbookList));
    }

    public Genre_Updater isEbookLt(boolean isEbook) {
        return where(schema.isEbook, "<", isEbook);
    }

    public Genre_Updater isEbookLe(boolean isEbook) {
        return where(schema.isEbook, "<=", isEbook);
    }

    public Genre_Updater isEbookGt(boolean isEbook) {
        return where(schema.isEbook, ">", isEbook);
    }

    public Genre_Updater isEbookGe(boolean isEbook) {
        return where(schema.isEbook, ">=", isEbook);
    }

    /**
     * The row id criteria take primitive longs, so none of them can be given null; only the
     * In/NotIn lists are boxed.
     */
    public Genre_Updater idEq(long id) {
        return where(schema.id, "=", id);
    }

    public Genre_Updater idNotEq(long id) {
        return where(schema.id, "<>", id);
    }
    
    public Genre_Updater idIn(Collection<Long> idList) {
        return in(false, schema.id, idList);
    }
    
    public Genre_Updater idNotIn(Collection<Long> idList) {
        return in(true, schema.id, idList);
    }

    public final Genre_Updater idIn(Long... idList) {
        return idIn(Arrays.asList(idList));
    }

    public final Genre_Updater idNotIn(Long... idList) {
        return idNotIn(Arrays.asList(idList));
    }

    public Genre_Updater idLt(long id) {
        return where(schema.id, "<", id);
    }

    public Genre_Updater idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public Genre_Updater idGt(long id) {
        return where(schema.id, ">", id);
    }

    public Genre_Updater idGe(long id) {
        return where(schema.id, ">=", id);
    }
    
    public Genre_Updater idBetween(long lower, long upper) {
        return whereBetween(schema.id, lower, upper);
    }
}
