/*
 * Builds UPDATE statements for the link table. Setter methods record new column values in the
 * contents map inherited from Updater. Condition methods limit which rows change by passing the
 * schema's column definitions to the base where, in and whereBetween calls. Both kinds return this
 * builder for chaining.
 */
package jp.co.valvilio.readee.data.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class NewBookAuthorsToNewBooks_Updater extends Updater<NewBookAuthorsToNewBooks, NewBookAuthorsToNewBooks_Updater> {


    /**
     * Supplies the column definitions named in the conditions below.
     */
    final NewBookAuthorsToNewBooks_Schema schema;

    public NewBookAuthorsToNewBooks_Updater(OrmaConnection conn, NewBookAuthorsToNewBooks_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public NewBookAuthorsToNewBooks_Updater(@NonNull NewBookAuthorsToNewBooks_Relation relation) {
        super(relation);
        this.schema = (NewBookAuthorsToNewBooks_Schema) relation.getSchema();
    }

    @Override
    public NewBookAuthorsToNewBooks_Schema getSchema() {
        return this.schema;
    }

    public NewBookAuthorsToNewBooks_Updater newBookAuthor(@NonNull NewBookAuthor value) {
        // Keyed by the escaped column name, as in the insert SQL; only the author's id is stored,
        // so the author must already carry its id.
        this.contents.put("`NEW_BOOK_AUTHOR_ID`", value.id);
        return this;
    }

    public NewBookAuthorsToNewBooks_Updater newBookId(@NonNull Long value) {
        // Sets the book id column under its escaped name; each setter puts one column into
        // contents.
        this.contents.put("`NEW_BOOK_ID`", value);
        return this;
    }

    /**
     * Conditions select the rows to change; this one compares the stored author id with the given
     * author's id.
     */
    public NewBookAuthorsToNewBooks_Updater newBookAuthorEq(@NonNull NewBookAuthor value) {
        return this.where(schema.newBookAuthor, "=", value.id);
    }

    public NewBookAuthorsToNewBooks_Updater newBookAuthorEq(long value) {
        return this.where(schema.newBookAuthor, "=", value);
    }

    public NewBookAuthorsToNewBooks_Updater newBookIdEq(@NonNull Long value) {
        return this.where(schema.newBookId, "=", value);
    }

    public NewBookAuthorsToNewBooks_Updater newBookIdNotEq(@NonNull Long value) {
        return this.where(schema.newBookId, "<>", value);
    }

    /**
     * false gives IN and true NOT IN; the varargs forms below wrap their values into a list and
     * call these.
     */
    public NewBookAuthorsToNewBooks_Updater newBookIdIn(@NonNull Collection<Long> values) {
        return this.in(false, schema.newBookId, values);
    }

    public NewBookAuthorsToNewBooks_Updater newBookIdNotIn(@NonNull Collection<Long> values) {
        return this.in(true, schema.newBookId, values);
    }

    @SafeVarargs
    public final NewBookAuthorsToNewBooks_Updater newBookIdIn(@NonNull Long... values) {
        return this.newBookIdIn((Arrays.asList(values)));
    }

    @SafeVarargs
    public final NewBookAuthorsToNewBooks_Updater newBookIdNotIn(@NonNull Long... values) {
        return this.newBookIdNotIn((Arrays.asList(values)));
    }

    public NewBookAuthorsToNewBooks_Updater newBookIdLt(@NonNull Long value) {
        return this.where(schema.newBookId, "<", value);
    }

    public NewBookAuthorsToNewBooks_Updater newBookIdLe(@NonNull Long value) {
        return this.where(schema.newBookId, "<=", value);
    }

    public NewBookAuthorsToNewBooks_Updater newBookIdGt(@NonNull Long value) {
        return this.where(schema.newBookId, ">", value);
    }

    public NewBookAuthorsToNewBooks_Updater newBookIdGe(@NonNull Long value) {
        return this.where(schema.newBookId, ">=", value);
    }

    public NewBookAuthorsToNewBooks_Updater newBookIdBetween(@NonNull Long start, @NonNull Long end) {
        return this.whereBetween(schema.newBookId, start, end);
    }

    /**
     * id conditions take a primitive long, matching the primary key's long field.
     */
    public NewBookAuthorsToNewBooks_Updater idEq(long value) {
        return this.where(schema.id, "=", value);
    }

    public NewBookAuthorsToNewBooks_Updater idNotEq(long value) {
        return this.where(schema.id, "<>", value);
    }

    public NewBookAuthorsToNewBooks_Updater idIn(@NonNull Collection<Long> values) {
        return this.in(false, schema.id, values);
    }

    public NewBookAuthorsToNewBooks_Updater idNotIn(@NonNull Collection<Long> values) {
        return this.in(true, schema.id, values);
    }

    @SafeVarargs
    public final NewBookAuthorsToNewBooks_Updater idIn(@NonNull Long... values) {
        return this.idIn((Arrays.asList(values)));
    }

    @SafeVarargs
    public final NewBookAuthorsToNewBooks_Updater idNotIn(@NonNull Long... values) {
        return this.idNotIn((Arrays.asList(values)));
    }

    public NewBookAuthorsToNewBooks_Updater idLt(long value) {
        return this.where(schema.id, "<", value);
    }

    public NewBookAuthorsToNewBooks_Updater idLe(long value) {
        return this.where(schema.id, "<=", value);
    }

    public NewBookAuthorsToNewBooks_Updater idGt(long value) {
        return this.where(schema.id, ">", value);
    }

    public NewBookAuthorsToNewBooks_Updater idGe(long value) {
        return this.where(schema.id, ">=", value);
    }

    public NewBookAuthorsToNewBooks_Updater idBetween(long start, long end) {
        return this.whereBetween(schema.id, start, end);
    }

}
