/*
 * Builds UPDATE statements for book-to-bookshelf link rows. The setters bookId, bookShelf and
 * sortOrder put new column values into the inherited contents under back-quoted column names. The
 * filter methods add conditions through schema columns to choose which rows change. Both kinds
 * return this, so they chain in any order. The schema is fixed at construction, or taken from the
 * relation when the updater is built from one.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class BooksToBookshelfs_Updater extends Updater<BooksToBookshelfs, BooksToBookshelfs_Updater> {


    public BooksToBookshelfs_Updater(OrmaConnection conn, BooksToBookshelfs_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public BooksToBookshelfs_Updater(BooksToBookshelfs_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }


    @Override
    public BooksToBookshelfs_Schema getSchema() {
        return this.schema;
    }

    /**
     * The columns the filters use. Setters instead name columns by literal keys, which must stay
     * in step with this schema.
     */
    final BooksToBookshelfs_Schema schema;

    /**
     * {@code BOOK_ID = bookId}.
     *
     * @return this
     */
    public BooksToBookshelfs_Updater bookId(Long bookId) {
        // The key is the back-quoted SQL column name, not the Java field name.
        contents.put("`BOOK_ID`", bookId);
        return this;
    }
    /**
     * {@code BOOKSHELF_ID = bookShelf.id}.
     *
     * @return this
     */
    public BooksToBookshelfs_Updater bookShelf(BookShelf bookShelf) {
        // Only the shelf's id is stored, so a null bookShelf throws NullPointerException here.
        contents.put("`BOOKSHELF_ID`", bookShelf.id);
        return this;
    }
    /**
     * {@code SORT_ORDER = sortOrder}.
     *
     * @return this
     */
    public BooksToBookshelfs_Updater sortOrder(Long sortOrder) {
        // A null sortOrder is recorded with putNull, so the update sets the column to NULL instead
        // of leaving it out.
        if (sortOrder == null) {
            contents.putNull("`SORT_ORDER`");
        } else {
            contents.put("`SORT_ORDER`", sortOrder);
        }
        return this;
    }

    

    /**
     * {@code bookId = value}.
     */
    public BooksToBookshelfs_Updater bookIdEq(Long value) {
        return where(schema.bookId, "=", value);
    }
    public BooksToBookshelfs_Updater bookIdNotEq(Long value) {
        return where(schema.bookId, "<>", value);
    }
    
    /**
     * Passing false to in() gives IN and passing true gives NOT IN. The varargs overloads below
     * wrap their arrays with Arrays.asList and reach these same calls.
     */
    public BooksToBookshelfs_Updater bookIdIn(Collection<Long> values) {
        return in(false, schema.bookId, values);
    }
    
    public BooksToBookshelfs_Updater bookIdNotIn(Collection<Long> values) {
        return in(true, schema.bookId, values);
    }

    public final BooksToBookshelfs_Updater bookIdIn(Long... values) {
        return bookIdIn(Arrays.asList(values));
    }
    
    public final BooksToBookshelfs_Updater bookIdNotIn(Long... values) {
        return bookIdNotIn(Arrays.asList(values));
    }
    public BooksToBookshelfs_Updater bookIdLt(Long value) {
        return where(schema.bookId, "<", value);
    }
    public BooksToBookshelfs_Updater bookIdLe(Long value) {
        return where(schema.bookId, "<=", value);
    }
    public BooksToBookshelfs_Updater bookIdGt(Long value) {
        return where(schema.bookId, ">", value);
    }
    public BooksToBookshelfs_Updater bookIdGe(Long value) {
        return where(schema.bookId, ">=", value);
    }
    
    public BooksToBookshelfs_Updater bookIdBetween(Long lower, Long upper) {
        return whereBetween(schema.bookId, lower, upper);
    }

    /**
     * {@code BOOKSHELF_ID = value}.
     */
    
    public BooksToBookshelfs_Updater bookShelfEq(BookShelf bsItem) {
        // Compares with the shelf's id, so bsItem must be non-null.
        return where(schema.bookShelf, "=", bsItem.id);
    }

    public BooksToBookshelfs_Updater bookShelfEq(long value) {
        return where(schema.bookShelf, "=", value);
    }
    

    /**
     * {@code id = value}.
     */
    public BooksToBookshelfs_Updater idEq(long value) {
        // A primitive long, so an id filter cannot receive null, unlike the Long bookId filters.
        return where(schema.id, "=", value);
    }
    public BooksToBookshelfs_Updater idNotEq(long value) {
        return where(schema.id, "<>", value);
    }
    
    public BooksToBookshelfs_Updater idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }
    
    public BooksToBookshelfs_Updater idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final BooksToBookshelfs_Updater idIn(Long... values) {
        return idIn(Arrays.asList(values));
    }
    
    public final BooksToBookshelfs_Updater idNotIn(Long... values) {
        return idNotIn(Arrays.asList(values));
    }
    public BooksToBookshelfs_Updater idLt(long value) {
        return where(schema.id, "<", value);
    }
    public BooksToBookshelfs_Updater idLe(long value) {
        return where(schema.id, "<=", value);
    }
    public BooksToBookshelfs_Updater idGt(long value) {
        return where(schema.id, ">", value);
    }
    public BooksToBookshelfs_Updater idGe(long value) {
        return where(schema.id, ">=", value);
    }
    
    /**
     * The bounds go to whereBetween in the order lower, upper, as in bookIdBetween.
     */
    public BooksToBookshelfs_Updater idBetween(long lower, long upper) {
        return whereBetween(schema.id, lower, upper);
    }


}
