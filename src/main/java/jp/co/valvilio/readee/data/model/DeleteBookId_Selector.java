/*
 * Builds filtered, ordered queries over the DeleteBookId table through the Orma Selector base
 * class, using conditions on the bookId, localUpdateAt and id columns. Each condition or ordering
 * method reads its column from the shared schema. It hands that column, an SQL operator and any
 * value to the base class's where, in, whereBetween or orderBy. It then returns the selector type,
 * so calls can be chained before the query runs.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class DeleteBookId_Selector extends Selector<DeleteBookId, DeleteBookId_Selector> {
    /**
     * Column definitions for the table. Every filter and ordering reads its column from here, and
     * each constructor sets it once.
     */
    final DeleteBookId_Schema schema;

    public DeleteBookId_Selector(OrmaConnection conn, DeleteBookId_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone. The source goes to the base class, and its schema is taken
     * over, so the copy addresses the same columns.
     */
    public DeleteBookId_Selector(DeleteBookId_Selector old) {
        super(old);
        this.schema = old.getSchema();
    }

    /**
     * Starts a selector from a relation and takes that relation's schema, so both address the same
     * columns.
     */
    public DeleteBookId_Selector(DeleteBookId_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public DeleteBookId_Selector clone() {
        return new DeleteBookId_Selector(this);
    }

    @Override
    public DeleteBookId_Schema getSchema() {
        return schema;
    }

    public DeleteBookId_Selector bookIdEq(String value) {
        return where(schema.bookId, "=", value);
    }

    public DeleteBookId_Selector bookIdNotEq(String value) {
        return where(schema.bookId, "<>", value);
    }

    /**
     * The boolean given to in picks the form: false gives IN and true gives NOT IN over the
     * collection's values.
     */
    public DeleteBookId_Selector bookIdIn(Collection<String> values) {
        return in(false, schema.bookId, values);
    }

    public DeleteBookId_Selector bookIdNotIn(Collection<String> values) {
        return in(true, schema.bookId, values);
    }

    /**
     * Varargs form. Arrays.asList wraps the array, so bookIdIn("a", "b") filters just like
     * bookIdIn(Arrays.asList("a", "b")).
     */
    @SuppressWarnings("unchecked")
    public final DeleteBookId_Selector bookIdIn(String... values) {
        return bookIdIn(java.util.Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Selector bookIdNotIn(String... values) {
        return bookIdNotIn(java.util.Arrays.asList(values));
    }

    public DeleteBookId_Selector bookIdLt(String value) {
        return where(schema.bookId, "<", value);
    }

    public DeleteBookId_Selector bookIdLe(String value) {
        return where(schema.bookId, "<=", value);
    }

    public DeleteBookId_Selector bookIdGt(String value) {
        return where(schema.bookId, ">", value);
    }

    public DeleteBookId_Selector bookIdGe(String value) {
        return where(schema.bookId, ">=", value);
    }

    /**
     * The null checks use the two-argument where with no bound value. The operator text carries
     * the whole test with its own leading space.
     */
    public DeleteBookId_Selector localUpdateAtIsNull() {
        return where(schema.localUpdateAt, " IS NULL");
    }

    public DeleteBookId_Selector localUpdateAtIsNotNull() {
        return where(schema.localUpdateAt, " IS NOT NULL");
    }

    /**
     * Under SQL rules an = comparison never matches rows whose localUpdateAt is NULL, so those
     * rows need localUpdateAtIsNull.
     */
    public DeleteBookId_Selector localUpdateAtEq(String value) {
        return where(schema.localUpdateAt, "=", value);
    }

    public DeleteBookId_Selector localUpdateAtNotEq(String value) {
        return where(schema.localUpdateAt, "<>", value);
    }

    public DeleteBookId_Selector localUpdateAtIn(Collection<String> values) {
        return in(false, schema.localUpdateAt, values);
    }

    public DeleteBookId_Selector localUpdateAtNotIn(Collection<String> values) {
        return in(true, schema.localUpdateAt, values);
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Selector localUpdateAtIn(String... values) {
        return localUpdateAtIn(java.util.Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Selector localUpdateAtNotIn(String... values) {
        return localUpdateAtNotIn(java.util.Arrays.asList(values));
    }

    public DeleteBookId_Selector localUpdateAtLt(String value) {
        return where(schema.localUpdateAt, "<", value);
    }

    public DeleteBookId_Selector localUpdateAtLe(String value) {
        return where(schema.localUpdateAt, "<=", value);
    }

    public DeleteBookId_Selector localUpdateAtGt(String value) {
        return where(schema.localUpdateAt, ">", value);
    }

    public DeleteBookId_Selector localUpdateAtGe(String value) {
        return where(schema.localUpdateAt, ">=", value);
    }

    /**
     * The id comparisons take a primitive long. idIn and idNotIn take boxed Long collections to
     * match the column's Long type.
     */
    public DeleteBookId_Selector idEq(long value) {
        return where(schema.id, "=", value);
    }

    public DeleteBookId_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    public DeleteBookId_Selector idIn(Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public DeleteBookId_Selector idNotIn(Collection<Long> values) {
        return in(true, schema.id, values);
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Selector idIn(Long... values) {
        return idIn(java.util.Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final DeleteBookId_Selector idNotIn(Long... values) {
        return idNotIn(java.util.Arrays.asList(values));
    }

    public DeleteBookId_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    public DeleteBookId_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    public DeleteBookId_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    public DeleteBookId_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * Passes start before end to whereBetween, so idBetween(10, 20) limits id to the range from 10
     * to 20.
     */
    public DeleteBookId_Selector idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }

    /**
     * Each ordering method appends a sort on one column, whose definition supplies the ascending
     * or descending term. No ordering method exists for id.
     */
    public DeleteBookId_Selector orderByBookIdAsc() {
        return orderBy(schema.bookId.orderInAscending());
    }

    public DeleteBookId_Selector orderByBookIdDesc() {
        return orderBy(schema.bookId.orderInDescending());
    }

    public DeleteBookId_Selector orderByLocalUpdateAtAsc() {
        return orderBy(schema.localUpdateAt.orderInAscending());
    }

    public DeleteBookId_Selector orderByLocalUpdateAtDesc() {
        return orderBy(schema.localUpdateAt.orderInDescending());
    }
}
