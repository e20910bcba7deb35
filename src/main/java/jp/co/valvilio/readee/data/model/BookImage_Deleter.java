/*
 * Builds the filter for a DELETE on BookImage rows through the Orma Deleter base class. Each
 * condition method passes a column from the shared schema, an SQL operator and a value to the
 * inherited where, in or whereBetween helpers and returns this deleter's type, so calls can be
 * chained. A deleter starts either empty from a connection or from an existing BookImage_Relation.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class BookImage_Deleter extends Deleter<BookImage, BookImage_Deleter> {

    /**
     * Column set used by every condition method; it is final and fixed at construction.
     */
    final BookImage_Schema schema;

    public BookImage_Deleter(OrmaConnection conn, BookImage_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * The schema is read from the relation so both share the same column objects, and
     * super(relation) lets this deleter start from that relation.
     */
    public BookImage_Deleter(BookImage_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public BookImage_Schema getSchema() {
        return schema;
    }

    /**
     * The operator text carries its own leading space because no value follows it to be bound.
     */
    public BookImage_Deleter isUserImageIsNull() {
        return where(schema.isUserImage, " IS NULL");
    }

    public BookImage_Deleter isUserImageIsNotNull() {
        return where(schema.isUserImage, " IS NOT NULL");
    }

    public BookImage_Deleter isUserImageEq(Boolean isUserImage) {
        return where(schema.isUserImage, "=", isUserImage);
    }

    public BookImage_Deleter isUserImageNotEq(Boolean isUserImage) {
        return where(schema.isUserImage, "<>", isUserImage);
    }

    /**
     * The boolean passed to in selects the form: false builds IN, and the NotIn variant passes
     * true for NOT IN.
     */
    public BookImage_Deleter isUserImageIn(Collection<Boolean> isUserImageList) {
        return in(false, schema.isUserImage, isUserImageList);
    }

    public BookImage_Deleter isUserImageNotIn(Collection<Boolean> isUserImageList) {
        return in(true, schema.isUserImage, isUserImageList);
    }

    /**
     * Varargs overload that wraps the array with Arrays.asList, a fixed-size list view, and
     * delegates to the Collection form.
     */
    public final BookImage_Deleter isUserImageIn(Boolean... isUserImageList) {
        return isUserImageIn(Arrays.asList(isUserImageList));
    }

    public final BookImage_Deleter isUserImageNotIn(Boolean... isUserImageList) {
        return isUserImageNotIn(Arrays.asList(isUserImageList));
    }

    /**
     * Ordering operators on a Boolean column compare the values as the database stores them.
     */
    public BookImage_Deleter isUserImageLt(Boolean isUserImage) {
        return where(schema.isUserImage, "<", isUserImage);
    }

    public BookImage_Deleter isUserImageLe(Boolean isUserImage) {
        return where(schema.isUserImage, "<=", isUserImage);
    }

    public BookImage_Deleter isUserImageGt(Boolean isUserImage) {
        return where(schema.isUserImage, ">", isUserImage);
    }

    public BookImage_Deleter isUserImageGe(Boolean isUserImage) {
        return where(schema.isUserImage, ">=", isUserImage);
    }

    /**
     * Only the book's id is used, so a null book throws NullPointerException before any condition
     * is added.
     */
    public BookImage_Deleter bookEq(Book book) {
        return where(schema.book, "=", book.id);
    }

    public BookImage_Deleter bookEq(long book) {
        return where(schema.book, "=", book);
    }

    public BookImage_Deleter idEq(long id) {
        return where(schema.id, "=", id);
    }

    public BookImage_Deleter idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public BookImage_Deleter idIn(Collection<Long> idList) {
        return in(false, schema.id, idList);
    }

    public BookImage_Deleter idNotIn(Collection<Long> idList) {
        return in(true, schema.id, idList);
    }

    /**
     * Boxed Long varargs are wrapped in a list and sent to the Collection overload.
     */
    public final BookImage_Deleter idIn(Long... idList) {
        return idIn(Arrays.asList(idList));
    }

    public final BookImage_Deleter idNotIn(Long... idList) {
        return idNotIn(Arrays.asList(idList));
    }

    public BookImage_Deleter idLt(long id) {
        return where(schema.id, "<", id);
    }

    public BookImage_Deleter idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public BookImage_Deleter idGt(long id) {
        return where(schema.id, ">", id);
    }

    public BookImage_Deleter idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * SQL BETWEEN includes both ends, so idBetween(3, 5) deletes ids 3, 4 and 5.
     */
    public BookImage_Deleter idBetween(long minId, long maxId) {
        return whereBetween(schema.id, minId, maxId);
    }

}
