/*
 * Builds UPDATE statements for Author rows. The setter methods record new column values in the
 * inherited contents map, and the condition methods limit the rows the update touches through the
 * Orma Updater base's where, in and whereBetween helpers. Setters and conditions all return the
 * builder, so a caller chains values and filters before running the update through the base class.
 * Values can be set for five columns, while conditions cover only name, normalizeName and id. The
 * schema, passed in or taken from an Author_Relation, supplies the column objects that the
 * conditions use.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

public class Author_Updater extends Updater<Author, Author_Updater> {

    /**
     * Column objects for the conditions. The setters do not use this field; they name their
     * columns with literal backtick-quoted strings.
     */
    final Author_Schema schema;

    public Author_Updater(OrmaConnection conn, Author_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public Author_Updater(Author_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public Author_Schema getSchema() {
        return schema;
    }


    /**
     * A null argument stores an explicit NULL through putNull instead of leaving the column out,
     * so name(null) writes NULL into the column of each matched row.
     */
    public Author_Updater name(String name) {
        if (name == null) {
            // The keys are backtick-quoted SQL identifiers and must match the table's column names
            // exactly.
            contents.putNull("`NAME`");
        } else {
            contents.put("`NAME`", name);
        }
        return this;
    }

    public Author_Updater nameKana(String nameKana) {
        if (nameKana == null) {
            contents.putNull("`NAME_KANA`");
        } else {
            contents.put("`NAME_KANA`", nameKana);
        }
        return this;
    }

    /**
     * Timestamps are not stored as they are. A non-null value goes through
     * NTimestampAdapter.serialize, and that result is what gets written, while null still becomes
     * NULL.
     */
    public Author_Updater registerDate(Timestamp registerDate) {
        if (registerDate == null) {
            contents.putNull("`REGISTER_DATE`");
        } else {
            contents.put("`REGISTER_DATE`", NTimestampAdapter.serialize(registerDate));
        }
        return this;
    }

    /**
     * Uses the same conversion as registerDate. The two date columns are set independently, so
     * calling only one of the two setters puts only that column into contents.
     */
    public Author_Updater updateDate(Timestamp updateDate) {
        if (updateDate == null) {
            contents.putNull("`UPDATE_DATE`");
        } else {
            contents.put("`UPDATE_DATE`", NTimestampAdapter.serialize(updateDate));
        }
        return this;
    }

    public Author_Updater normalizeName(String normalizeName) {
        if (normalizeName == null) {
            contents.putNull("`NORMALIZE_NAME`");
        } else {
            contents.put("`NORMALIZE_NAME`", normalizeName);
        }
        return this;
    }

    /**
     * These conditions limit which rows the UPDATE changes. They do not touch the values recorded
     * by the setters above.
     */
    public Author_Updater nameIsNull() {
        return where(schema.name, " IS NULL");
    }

    public Author_Updater nameIsNotNull() {
        return where(schema.name, " IS NOT NULL");
    }

    /**
     * With a null argument this builds an = comparison, which SQL never makes true for NULL. To
     * target authors with no name, use nameIsNull instead.
     */
    public Author_Updater nameEq(String name) {
        return where(schema.name, "=", name);
    }

    public Author_Updater nameNotEq(String name) {
        return where(schema.name, "<>", name);
    }

    /**
     * false yields IN and true yields NOT IN over the given values. The varargs overloads below
     * wrap their arrays with Arrays.asList and call these methods.
     */
    public Author_Updater nameIn(Collection<String> name) {
        return in(false, schema.name, name);
    }

    public Author_Updater nameNotIn(Collection<String> name) {
        return in(true, schema.name, name);
    }

    public final Author_Updater nameIn(String... name) {
        return nameIn(Arrays.asList(name));
    }

    public final Author_Updater nameNotIn(String... name) {
        return nameNotIn(Arrays.asList(name));
    }

    public Author_Updater nameLt(String name) {
        return where(schema.name, "<", name);
    }

    public Author_Updater nameLe(String name) {
        return where(schema.name, "<=", name);
    }

    public Author_Updater nameGt(String name) {
        return where(schema.name, ">", name);
    }

    public Author_Updater nameGe(String name) {
        return where(schema.name, ">=", name);
    }

    public Author_Updater normalizeNameIsNull() {
        return where(schema.normalizeName, " IS NULL");
    }

    public Author_Updater normalizeNameIsNotNull() {
        return where(schema.normalizeName, " IS NOT NULL");
    }

    public Author_Updater normalizeNameEq(String normalizeName) {
        return where(schema.normalizeName, "=", normalizeName);
    }

    public Author_Updater normalizeNameNotEq(String normalizeName) {
        return where(schema.normalizeName, "<>", normalizeName);
    }

    public Author_Updater normalizeNameIn(Collection<String> normalizeName) {
        return in(false, schema.normalizeName, normalizeName);
    }

    public Author_Updater normalizeNameNotIn(Collection<String> normalizeName) {
        return in(true, schema.normalizeName, normalizeName);
    }

    public final Author_Updater normalizeNameIn(String... normalizeName) {
        return normalizeNameIn(Arrays.asList(normalizeName));
    }

    public final Author_Updater normalizeNameNotIn(String... normalizeName) {
        return normalizeNameNotIn(Arrays.asList(normalizeName));
    }

    public Author_Updater normalizeNameLt(String normalizeName) {
        return where(schema.normalizeName, "<", normalizeName);
    }

    public Author_Updater normalizeNameLe(String normalizeName) {
        return where(schema.normalizeName, "<=", normalizeName);
    }

    public Author_Updater normalizeNameGt(String normalizeName) {
        return where(schema.normalizeName, ">", normalizeName);
    }

    public Author_Updater normalizeNameGe(String normalizeName) {
        return where(schema.normalizeName, ">=", normalizeName);
    }

    /**
     * id filters take a primitive long, so they never receive null. For example, idEq(5) limits
     * the update to rows whose id is 5.
     */
    public Author_Updater idEq(long id) {
        return where(schema.id, "=", id);
    }

    public Author_Updater idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public Author_Updater idIn(Collection<Long> id) {
        return in(false, schema.id, id);
    }

    public Author_Updater idNotIn(Collection<Long> id) {
        return in(true, schema.id, id);
    }

    public final Author_Updater idIn(Long... id) {
        return idIn(Arrays.asList(id));
    }

    public final Author_Updater idNotIn(Long... id) {
        return idNotIn(Arrays.asList(id));
    }

    public Author_Updater idLt(long id) {
        return where(schema.id, "<", id);
    }

    public Author_Updater idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public Author_Updater idGt(long id) {
        return where(schema.id, ">", id);
    }

    public Author_Updater idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * Range filter on id, with min before max. For example, idBetween(1, 3) targets rows with ids
     * from 1 to 3.
     */
    public Author_Updater idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }


}
