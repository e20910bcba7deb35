/*
 * Builds an Orma update for UploadedMagazineCovers rows. Value methods record new column values
 * into the inherited contents, and condition methods add where clauses that pick which rows
 * change. Every method returns this so calls chain, and each condition takes its column from the
 * schema field. Values can be set for bookId, imageUrl, awss3key, releaseDate and hasCache, but
 * conditions exist only for bookId, releaseDate and id, so id can be filtered on but never set
 * here.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.sql.Timestamp;
import java.util.Collection;

import rx.functions.Func1;

public class UploadedMagazineCovers_Updater
        extends Updater<UploadedMagazineCovers, UploadedMagazineCovers_Updater> {
    final UploadedMagazineCovers_Schema schema;

    /**
     * The schema passed here is what every condition method reads its columns from.
     */
    public UploadedMagazineCovers_Updater(OrmaConnection conn,
            UploadedMagazineCovers_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * The schema comes from relation.getSchema, so conditions use the relation's column
     * definitions.
     */
    public UploadedMagazineCovers_Updater(UploadedMagazineCovers_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public UploadedMagazineCovers_Schema getSchema() {
        return schema;
    }

    /**
     * A null value is written as SQL NULL through putNull rather than being skipped, so
     * bookId(null) clears the column. The key is the backquoted column name.
     */
    public UploadedMagazineCovers_Updater bookId(String value) {
        if (value == null) {
            contents.putNull("`BOOK_ID`");
        } else {
            contents.put("`BOOK_ID`", value);
        }
        return this;
    }

    public UploadedMagazineCovers_Updater imageUrl(String value) {
        if (value == null) {
            contents.putNull("`IMAGE_URL`");
        } else {
            contents.put("`IMAGE_URL`", value);
        }
        return this;
    }

    public UploadedMagazineCovers_Updater awss3key(String value) {
        if (value == null) {
            contents.putNull("`AWSS3KEY`");
        } else {
            contents.put("`AWSS3KEY`", value);
        }
        return this;
    }

    /**
     * The Timestamp is converted by NTimestampAdapter.serialize before storing. The releaseDate
     * conditions below use the same conversion, so compared values match the stored form.
     */
    public UploadedMagazineCovers_Updater releaseDate(Timestamp value) {
        if (value == null) {
            contents.putNull("`RELEASE_DATE`");
        } else {
            contents.put("`RELEASE_DATE`", NTimestampAdapter.serialize(value));
        }
        return this;
    }

    /**
     * Boxed Boolean, so null stays distinct from false and is stored as NULL.
     */
    public UploadedMagazineCovers_Updater hasCache(Boolean value) {
        if (value == null) {
            contents.putNull("`HAS_CACHE`");
        } else {
            contents.put("`HAS_CACHE`", value);
        }
        return this;
    }

    public UploadedMagazineCovers_Updater bookIdIsNull() {
        return where(schema.bookId, " IS NULL");
    }

    public UploadedMagazineCovers_Updater bookIdIsNotNull() {
        return where(schema.bookId, " IS NOT NULL");
    }

    public UploadedMagazineCovers_Updater bookIdEq(String value) {
        return where(schema.bookId, "=", value);
    }

    public UploadedMagazineCovers_Updater bookIdNotEq(String value) {
        return where(schema.bookId, "<>", value);
    }

    /**
     * The first argument to in is false here and true in bookIdNotIn, which chooses between IN and
     * NOT IN.
     */
    public UploadedMagazineCovers_Updater bookIdIn(Collection<String> value) {
        return in(false, schema.bookId, value);
    }

    public UploadedMagazineCovers_Updater bookIdNotIn(Collection<String> value) {
        return in(true, schema.bookId, value);
    }

    @SuppressWarnings("unchecked")
    final public UploadedMagazineCovers_Updater bookIdIn(String... value) {
        return bookIdIn(java.util.Arrays.asList(value));
    }

    @SuppressWarnings("unchecked")
    final public UploadedMagazineCovers_Updater bookIdNotIn(String... value) {
        return bookIdNotIn(java.util.Arrays.asList(value));
    }

    /**
     * These ordering conditions compare bookId as text in the database, not as numbers.
     */
    public UploadedMagazineCovers_Updater bookIdLt(String value) {
        return where(schema.bookId, "<", value);
    }

    public UploadedMagazineCovers_Updater bookIdLe(String value) {
        return where(schema.bookId, "<=", value);
    }

    public UploadedMagazineCovers_Updater bookIdGt(String value) {
        return where(schema.bookId, ">", value);
    }

    public UploadedMagazineCovers_Updater bookIdGe(String value) {
        return where(schema.bookId, ">=", value);
    }

    public UploadedMagazineCovers_Updater releaseDateIsNull() {
        return where(schema.releaseDate, " IS NULL");
    }

    public UploadedMagazineCovers_Updater releaseDateIsNotNull() {
        return where(schema.releaseDate, " IS NOT NULL");
    }

    public UploadedMagazineCovers_Updater releaseDateEq(Timestamp value) {
        return where(schema.releaseDate, "=", NTimestampAdapter.serialize(value));
    }

    public UploadedMagazineCovers_Updater releaseDateNotEq(Timestamp value) {
        return where(schema.releaseDate, "<>", NTimestampAdapter.serialize(value));
    }

    /**
     * Each element passes through the Func1, so every Timestamp in the list is serialized the same
     * way as in a single-value condition.
     */
    public UploadedMagazineCovers_Updater releaseDateIn(Collection<Timestamp> value) {
        return in(false, schema.releaseDate, value, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp item) {
                return NTimestampAdapter.serialize(item);
            }
        });
    }

    public UploadedMagazineCovers_Updater releaseDateNotIn(Collection<Timestamp> value) {
        return in(true, schema.releaseDate, value, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp item) {
                return NTimestampAdapter.serialize(item);
            }
        });
    }

    @SuppressWarnings("unchecked")
    final public UploadedMagazineCovers_Updater releaseDateIn(Timestamp... value) {
        return releaseDateIn(java.util.Arrays.asList(value));
    }

    @SuppressWarnings("unchecked")
    final public UploadedMagazineCovers_Updater releaseDateNotIn(Timestamp... value) {
        return releaseDateNotIn(java.util.Arrays.asList(value));
    }

    /**
     * Lt, Le, Gt and Ge compare serialized values, so the order they apply is the order of the
     * NTimestampAdapter output.
     */
    public UploadedMagazineCovers_Updater releaseDateLt(Timestamp value) {
        return where(schema.releaseDate, "<", NTimestampAdapter.serialize(value));
    }

    public UploadedMagazineCovers_Updater releaseDateLe(Timestamp value) {
        return where(schema.releaseDate, "<=", NTimestampAdapter.serialize(value));
    }

    public UploadedMagazineCovers_Updater releaseDateGt(Timestamp value) {
        return where(schema.releaseDate, ">", NTimestampAdapter.serialize(value));
    }

    public UploadedMagazineCovers_Updater releaseDateGe(Timestamp value) {
        return where(schema.releaseDate, ">=", NTimestampAdapter.serialize(value));
    }

    /**
     * id conditions take a primitive long, so there is no null case. The In forms take boxed Long
     * collections.
     */
    public UploadedMagazineCovers_Updater idEq(long value) {
        return where(schema.id, "=", value);
    }

    public UploadedMagazineCovers_Updater idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public UploadedMagazineCovers_Updater idIn(Collection<Long> value) {
        return in(false, schema.id, value);
    }

    public UploadedMagazineCovers_Updater idNotIn(Collection<Long> value) {
        return in(true, schema.id, value);
    }

    @SuppressWarnings("unchecked")
    final public UploadedMagazineCovers_Updater idIn(Long... value) {
        return idIn(java.util.Arrays.asList(value));
    }

    @SuppressWarnings("unchecked")
    final public UploadedMagazineCovers_Updater idNotIn(Long... value) {
        return idNotIn(java.util.Arrays.asList(value));
    }

    public UploadedMagazineCovers_Updater idLt(long value) {
        return where(schema.id, "<", value);
    }

    public UploadedMagazineCovers_Updater idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public UploadedMagazineCovers_Updater idGt(long value) {
        return where(schema.id, ">", value);
    }

    public UploadedMagazineCovers_Updater idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * Passes valueFrom and valueTo to whereBetween in that order. This is the only range condition
     * offered here.
     */
    public UploadedMagazineCovers_Updater idBetween(long valueFrom, long valueTo) {
        return whereBetween(schema.id, valueFrom, valueTo);
    }
}
