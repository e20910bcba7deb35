/*
 * Builds an UPDATE on BooksToTags rows through chained calls. The setter methods put new column
 * values into the inherited contents map. The ...Eq, ...In, ...Lt and similar methods add WHERE
 * conditions on the column definitions held in schema. Every setter and condition method returns
 * an updater, so calls chain. registerDate values pass through NTimestampAdapter.serialize both
 * when set and when compared, so a condition sees the same form a setter writes.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

import rx.functions.Func1;

public class BooksToTags_Updater extends Updater<BooksToTags, BooksToTags_Updater> {
    /**
     * Column definitions that name the columns in each condition; either constructor sets it once.
     */
    final BooksToTags_Schema schema;

    @Override
    public BooksToTags_Schema getSchema() {
        return schema;
    }

    public BooksToTags_Updater(OrmaConnection conn, BooksToTags_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Takes its schema from the relation instead of receiving it separately, so the updater names
     * the same columns as the relation it starts from.
     */
    public BooksToTags_Updater(BooksToTags_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Sets BOOK_ID
     */
    public BooksToTags_Updater bookId(Long bookId) {
        // Keys are the backtick-quoted column names, so a second call for the same column replaces
        // the earlier value in contents.
        contents.put("`BOOK_ID`", bookId);
        return this;
    }

    /**
     * Sets TAG_ID
     */
    public BooksToTags_Updater tag(Tag relation) {
        // Only the tag's id is stored in TAG_ID; a null Tag throws NullPointerException when
        // relation.id is read.
        contents.put("`TAG_ID`", relation.id);
        return this;
    }

    /**
     * Sets REGISTER_DATE
     */
    public BooksToTags_Updater registerDate(Timestamp registerDate) {
        // The Timestamp is stored in the form NTimestampAdapter.serialize returns, the same form
        // the registerDate conditions below compare against.
        contents.put("`REGISTER_DATE`", NTimestampAdapter.serialize(registerDate));
        return this;
    }

    public BooksToTags_Updater bookIdEq(Long bookId) {
        return where(schema.bookId, "=", bookId);
    }

    public BooksToTags_Updater bookIdNotEq(Long bookId) {
        return where(schema.bookId, "<>", bookId);
    }

    public BooksToTags_Updater bookIdIn(Collection<Long> bookId) {
        // The false flag builds an IN test; bookIdNotIn passes true for NOT IN.
        return in(false, schema.bookId, bookId);
    }

    public BooksToTags_Updater bookIdNotIn(Collection<Long> bookId) {
        return in(true, schema.bookId, bookId);
    }

    @SuppressWarnings("unchecked")
    public final BooksToTags_Updater bookIdIn(Long... bookId) {
        // Arrays.asList wraps the varargs array, so bookIdIn(3L, 5L) ends as in(false,
        // schema.bookId, [3, 5]).
        return bookIdIn(Arrays.asList(bookId));
    }

    @SuppressWarnings("unchecked")
    public final BooksToTags_Updater bookIdNotIn(Long... bookId) {
        return bookIdNotIn(Arrays.asList(bookId));
    }

    
    public BooksToTags_Updater bookIdLt(Long bookId) {
        return where(schema.bookId, "<", bookId);
    }
    
    public BooksToTags_Updater bookIdLe(Long bookId) {
        return where(schema.bookId, "<=", bookId);
    }
    
    public BooksToTags_Updater bookIdGt(Long bookId) {
        return where(schema.bookId, ">", bookId);
    }
    
    public BooksToTags_Updater bookIdGe(Long bookId) {
        return where(schema.bookId, ">=", bookId);
    }
    
    public BooksToTags_Updater bookIdBetween(Long minBookId, Long maxBookId) {
        // Both bounds go to whereBetween unchanged, so bookIdBetween(1L, 10L) limits the update to
        // rows whose BOOK_ID lies between 1 and 10.
        return whereBetween(schema.bookId, minBookId, maxBookId);
    }

    public BooksToTags_Updater tagEq(Tag tag) {
        // Compares TAG_ID with the tag's id, matching what tag(Tag) writes; the long overload
        // below takes the id directly.
        return where(schema.tag, "=", tag.id);
    }
    public BooksToTags_Updater tagEq(long tagId) {
        return where(schema.tag, "=", tagId);
    }

    public BooksToTags_Updater registerDateEq(Timestamp registerDate) {
        // Serialized before comparing so the condition matches values written by
        // registerDate(Timestamp).
        return where(schema.registerDate, "=", NTimestampAdapter.serialize(registerDate));
    }

    public BooksToTags_Updater registerDateNotEq(Timestamp registerDate) {
        return where(schema.registerDate, "<>", NTimestampAdapter.serialize(registerDate));
    }

    public BooksToTags_Updater registerDateIn(Collection<Timestamp> registerDate) {
        // The Func1 converts each Timestamp in the collection with the same serializer the setter
        // uses, so the list is in stored form.
        return in(false, schema.registerDate, registerDate, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp x) {
                return NTimestampAdapter.serialize(x);
            }
        });
    }

    public BooksToTags_Updater registerDateNotIn(Collection<Timestamp> registerDate) {
        return in(true, schema.registerDate, registerDate, new Func1<Timestamp, String>() {
            @Override
            public String call(Timestamp x) {
                return NTimestampAdapter.serialize(x);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public final BooksToTags_Updater registerDateIn(Timestamp... registerDate) {
        return registerDateIn(Arrays.asList(registerDate));
    }

    @SuppressWarnings("unchecked")
    public final BooksToTags_Updater registerDateNotIn(Timestamp... registerDate) {
        return registerDateNotIn(Arrays.asList(registerDate));
    }


    public BooksToTags_Updater registerDateLt(Timestamp registerDate) {
        // Ordering tests also compare serialized values, so the result follows how those
        // serialized values order, not the Timestamp objects themselves.
        return where(schema.registerDate, "<", NTimestampAdapter.serialize(registerDate));
    }

    public BooksToTags_Updater registerDateLe(Timestamp registerDate) {
        return where(schema.registerDate, "<=", NTimestampAdapter.serialize(registerDate));
    }

    public BooksToTags_Updater registerDateGt(Timestamp registerDate) {
        return where(schema.registerDate, ">", NTimestampAdapter.serialize(registerDate));
    }

    public BooksToTags_Updater registerDateGe(Timestamp registerDate) {
        return where(schema.registerDate, ">=", NTimestampAdapter.serialize(registerDate));
    }


    public BooksToTags_Updater idEq(long id) {
        // id conditions take a primitive long, so unlike the Long bookId conditions they cannot be
        // given null.
        return where(schema.id, "=", id);
    }

    public BooksToTags_Updater idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public BooksToTags_Updater idIn(Collection<Long> id) {
        return in(false, schema.id, id);
    }

    public BooksToTags_Updater idNotIn(Collection<Long> id) {
        return in(true, schema.id, id);
    }

    @SuppressWarnings("unchecked")
    public final BooksToTags_Updater idIn(Long... id) {
        return idIn(Arrays.asList(id));
    }

    @SuppressWarnings("unchecked")
    public final BooksToTags_Updater idNotIn(Long... id) {
        return idNotIn(Arrays.asList(id));
    }


    public BooksToTags_Updater idLt(long id) {
        return where(schema.id, "<", id);
    }

    public BooksToTags_Updater idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public BooksToTags_Updater idGt(long id) {
        return where(schema.id, ">", id);
    }

    public BooksToTags_Updater idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public BooksToTags_Updater idBetween(long minId, long maxId) {
        return whereBetween(schema.id, minId, maxId);
    }


}
