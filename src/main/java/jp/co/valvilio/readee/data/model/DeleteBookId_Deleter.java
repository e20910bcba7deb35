/*
 * Builds a DELETE on the DeleteBookId table by chaining WHERE conditions on its three columns:
 * bookId, localUpdateAt and id. Each condition method passes a column definition from schema and
 * an operator to the inherited where, in or whereBetween, then returns the deleter so further
 * conditions can be added. The varargs In and NotIn forms only wrap their arguments in a list and
 * call the Collection forms.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class DeleteBookId_Deleter extends Deleter<DeleteBookId, DeleteBookId_Deleter> {
    /**
     * Supplies the column definitions each condition refers to; both constructors set it once.
     */
    final DeleteBookId_Schema schema;

    @Override
    public DeleteBookId_Schema getSchema() {
        return schema;
    }

    public DeleteBookId_Deleter(OrmaConnection conn, DeleteBookId_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copies the relation's schema so conditions here use the same columns as that relation.
     */
    public DeleteBookId_Deleter(DeleteBookId_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }



    public DeleteBookId_Deleter bookIdEq(String bookId) {
        return where(schema.bookId, "=", bookId);
    }

    public DeleteBookId_Deleter bookIdNotEq(String bookId) {
        return where(schema.bookId, "<>", bookId);
    }

    public DeleteBookId_Deleter bookIdIn(Collection<String> bookId) {
        // The boolean chooses IN (false) or NOT IN (true). The varargs overloads reach these
        // through Arrays.asList, so bookIdIn("a", "b") becomes in(false, schema.bookId, ["a",
        // "b"]).
        return in(false, schema.bookId, bookId);
    }

    public DeleteBookId_Deleter bookIdNotIn(Collection<String> bookId) {
        return in(true, schema.bookId, bookId);
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Deleter bookIdIn(String... bookId) {
        return bookIdIn(Arrays.asList(bookId));
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Deleter bookIdNotIn(String... bookId) {
        return bookIdNotIn(Arrays.asList(bookId));
    }

    
    public DeleteBookId_Deleter bookIdLt(String bookId) {
        // BOOK_ID is a TEXT column, so less-than and the other ordering tests compare strings
        // rather than numbers: "10" sorts before "9".
        return where(schema.bookId, "<", bookId);
    }
    
    public DeleteBookId_Deleter bookIdLe(String bookId) {
        return where(schema.bookId, "<=", bookId);
    }
    
    public DeleteBookId_Deleter bookIdGt(String bookId) {
        return where(schema.bookId, ">", bookId);
    }
    
    public DeleteBookId_Deleter bookIdGe(String bookId) {
        return where(schema.bookId, ">=", bookId);
    }
    
    public DeleteBookId_Deleter localUpdateAtIsNull() {
        // localUpdateAt is the only nullable column in the schema, so only it has null tests; the
        // operator text carries its own leading space and no operand is passed.
        return where(schema.localUpdateAt, " IS NULL");
    }

    public DeleteBookId_Deleter localUpdateAtIsNotNull() {
        return where(schema.localUpdateAt, " IS NOT NULL");
    }

    public DeleteBookId_Deleter localUpdateAtEq(String localUpdateAt) {
        return where(schema.localUpdateAt, "=", localUpdateAt);
    }

    public DeleteBookId_Deleter localUpdateAtNotEq(String localUpdateAt) {
        return where(schema.localUpdateAt, "<>", localUpdateAt);
    }

    public DeleteBookId_Deleter localUpdateAtIn(Collection<String> localUpdateAt) {
        return in(false, schema.localUpdateAt, localUpdateAt);
    }

    public DeleteBookId_Deleter localUpdateAtNotIn(Collection<String> localUpdateAt) {
        return in(true, schema.localUpdateAt, localUpdateAt);
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Deleter localUpdateAtIn(String... localUpdateAt) {
        return localUpdateAtIn(Arrays.asList(localUpdateAt));
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Deleter localUpdateAtNotIn(String... localUpdateAt) {
        return localUpdateAtNotIn(Arrays.asList(localUpdateAt));
    }

    
    public DeleteBookId_Deleter localUpdateAtLt(String localUpdateAt) {
        // As with BOOK_ID, these ordering tests compare LOCAL_UPDATED_AT as text.
        return where(schema.localUpdateAt, "<", localUpdateAt);
    }
    
    public DeleteBookId_Deleter localUpdateAtLe(String localUpdateAt) {
        return where(schema.localUpdateAt, "<=", localUpdateAt);
    }
    
    public DeleteBookId_Deleter localUpdateAtGt(String localUpdateAt) {
        return where(schema.localUpdateAt, ">", localUpdateAt);
    }
    
    public DeleteBookId_Deleter localUpdateAtGe(String localUpdateAt) {
        return where(schema.localUpdateAt, ">=", localUpdateAt);
    }
    
    public DeleteBookId_Deleter idEq(long id) {
        // Targets the `_id` primary key, so idEq deletes at most one row.
        return where(schema.id, "=", id);
    }

    public DeleteBookId_Deleter idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public DeleteBookId_Deleter idIn(Collection<Long> id) {
        return in(false, schema.id, id);
    }

    public DeleteBookId_Deleter idNotIn(Collection<Long> id) {
        return in(true, schema.id, id);
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Deleter idIn(Long... id) {
        return idIn(Arrays.asList(id));
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Deleter idNotIn(Long... id) {
        return idNotIn(Arrays.asList(id));
    }


    public DeleteBookId_Deleter idLt(long id) {
        return where(schema.id, "<", id);
    }

    public DeleteBookId_Deleter idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public DeleteBookId_Deleter idGt(long id) {
        return where(schema.id, ">", id);
    }

    public DeleteBookId_Deleter idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public DeleteBookId_Deleter idBetween(long minId, long maxId) {
        // minId and maxId go to whereBetween in that order, so idBetween(5, 9) restricts the
        // delete to ids between 5 and 9.
        return whereBetween(schema.id, minId, maxId);
    }


}
