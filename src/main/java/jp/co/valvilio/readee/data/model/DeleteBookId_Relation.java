/*
 * Describes a filtered, ordered view of the DeleteBookId table that can be copied and turned into
 * a selector, updater or deleter. Condition methods add WHERE tests on bookId, localUpdateAt and
 * id through the inherited where, in and whereBetween; the orderBy methods add sort terms, and
 * each returns a relation so calls chain. selector(), updater() and deleter() pass this relation
 * to the new object's constructor, which takes its schema from here. reload uses a selector to
 * read one row by id.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class DeleteBookId_Relation extends Relation<DeleteBookId, DeleteBookId_Relation> {
    /**
     * Column definitions used by every condition and ordering method; both constructors set it
     * and, being final, it is never reassigned.
     */
    final DeleteBookId_Schema schema;

    @Override
    public DeleteBookId_Schema getSchema() {
        return schema;
    }

    public DeleteBookId_Relation(OrmaConnection conn, DeleteBookId_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone; the copy shares the source's schema object.
     */
    public DeleteBookId_Relation(DeleteBookId_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public DeleteBookId_Relation clone() {
        // Narrows the return type to DeleteBookId_Relation so callers keep the chaining methods
        // without a cast.
        return new DeleteBookId_Relation(this);
    }

    /**
     * Reloads the model object with current db state.
     */
    public DeleteBookId reload(DeleteBookId model) {
        // Looks the row up by the model's id and returns what value() yields for that query. The
        // passed model itself is not changed, so callers must use the returned object.
        return selector().idEq(model.id).value();
    }

    @Override
    public DeleteBookId_Selector selector() {
        // Each call makes a new selector from this relation; updater() and deleter() below do the
        // same for their types.
        return new DeleteBookId_Selector(this);
    }

    @Override
    public DeleteBookId_Updater updater() {
        return new DeleteBookId_Updater(this);
    }

    @Override
    public DeleteBookId_Deleter deleter() {
        return new DeleteBookId_Deleter(this);
    }


    public DeleteBookId_Relation bookIdEq(String bookId) {
        return where(schema.bookId, "=", bookId);
    }

    public DeleteBookId_Relation bookIdNotEq(String bookId) {
        return where(schema.bookId, "<>", bookId);
    }

    public DeleteBookId_Relation bookIdIn(Collection<String> bookId) {
        // false selects IN and true selects NOT IN. The varargs overloads below wrap their
        // arguments with Arrays.asList and call these.
        return in(false, schema.bookId, bookId);
    }

    public DeleteBookId_Relation bookIdNotIn(Collection<String> bookId) {
        return in(true, schema.bookId, bookId);
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Relation bookIdIn(String... bookId) {
        return bookIdIn(Arrays.asList(bookId));
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Relation bookIdNotIn(String... bookId) {
        return bookIdNotIn(Arrays.asList(bookId));
    }

    
    public DeleteBookId_Relation bookIdLt(String bookId) {
        // BOOK_ID holds TEXT, so ordering tests compare strings: "10" sorts before "9".
        return where(schema.bookId, "<", bookId);
    }
    
    public DeleteBookId_Relation bookIdLe(String bookId) {
        return where(schema.bookId, "<=", bookId);
    }
    
    public DeleteBookId_Relation bookIdGt(String bookId) {
        return where(schema.bookId, ">", bookId);
    }
    
    public DeleteBookId_Relation bookIdGe(String bookId) {
        return where(schema.bookId, ">=", bookId);
    }
    
    public DeleteBookId_Relation localUpdateAtIsNull() {
        // Null tests exist only for localUpdateAt, the one column the schema marks nullable; they
        // take no operand.
        return where(schema.localUpdateAt, " IS NULL");
    }

    public DeleteBookId_Relation localUpdateAtIsNotNull() {
        return where(schema.localUpdateAt, " IS NOT NULL");
    }

    public DeleteBookId_Relation localUpdateAtEq(String localUpdateAt) {
        return where(schema.localUpdateAt, "=", localUpdateAt);
    }

    public DeleteBookId_Relation localUpdateAtNotEq(String localUpdateAt) {
        return where(schema.localUpdateAt, "<>", localUpdateAt);
    }

    public DeleteBookId_Relation localUpdateAtIn(Collection<String> localUpdateAt) {
        return in(false, schema.localUpdateAt, localUpdateAt);
    }

    public DeleteBookId_Relation localUpdateAtNotIn(Collection<String> localUpdateAt) {
        return in(true, schema.localUpdateAt, localUpdateAt);
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Relation localUpdateAtIn(String... localUpdateAt) {
        return localUpdateAtIn(Arrays.asList(localUpdateAt));
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Relation localUpdateAtNotIn(String... localUpdateAt) {
        return localUpdateAtNotIn(Arrays.asList(localUpdateAt));
    }

    
    public DeleteBookId_Relation localUpdateAtLt(String localUpdateAt) {
        return where(schema.localUpdateAt, "<", localUpdateAt);
    }
    
    public DeleteBookId_Relation localUpdateAtLe(String localUpdateAt) {
        return where(schema.localUpdateAt, "<=", localUpdateAt);
    }
    
    public DeleteBookId_Relation localUpdateAtGt(String localUpdateAt) {
        return where(schema.localUpdateAt, ">", localUpdateAt);
    }
    
    public DeleteBookId_Relation localUpdateAtGe(String localUpdateAt) {
        return where(schema.localUpdateAt, ">=", localUpdateAt);
    }
    
    public DeleteBookId_Relation idEq(long id) {
        // `_id` is the primary key, so idEq matches at most one row.
        return where(schema.id, "=", id);
    }

    public DeleteBookId_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public DeleteBookId_Relation idIn(Collection<Long> id) {
        return in(false, schema.id, id);
    }

    public DeleteBookId_Relation idNotIn(Collection<Long> id) {
        return in(true, schema.id, id);
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Relation idIn(Long... id) {
        return idIn(Arrays.asList(id));
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Relation idNotIn(Long... id) {
        return idNotIn(Arrays.asList(id));
    }


    public DeleteBookId_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }

    public DeleteBookId_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public DeleteBookId_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }

    public DeleteBookId_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public DeleteBookId_Relation idBetween(long minId, long maxId) {
        // idBetween(5, 9) passes 5 and 9 to whereBetween in that order, keeping ids between 5 and
        // 9.
        return whereBetween(schema.id, minId, maxId);
    }

    public DeleteBookId_Relation orderByBookIdAsc() {
        // Sort terms use the column's own ascending or descending form. Of the three columns, only
        // bookId and localUpdateAt have order methods; id has none.
        return orderBy(schema.bookId.orderInAscending());
    }
    public DeleteBookId_Relation orderByBookIdDesc() {
        return orderBy(schema.bookId.orderInDescending());
    }
    public DeleteBookId_Relation orderByLocalUpdateAtAsc() {
        // Sorts LOCAL_UPDATED_AT as text; in SQLite, NULL values come first in ascending order and
        // last in descending order.
        return orderBy(schema.localUpdateAt.orderInAscending());
    }
    public DeleteBookId_Relation orderByLocalUpdateAtDesc() {
        return orderBy(schema.localUpdateAt.orderInDescending());
    }
}
