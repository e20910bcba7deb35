/*
 * Builds SELECT queries over the link table through chained condition, ordering and aggregate
 * calls. Each call delegates to the Selector base with a column definition taken from the held
 * schema. Condition and ordering methods return the base call's result, so they chain. The
 * aggregate methods run the query built so far with one SQL function as its only column and read
 * back one value.
 */
package jp.co.valvilio.readee.data.model;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class NewBookAuthorsToNewBooks_Selector extends Selector<NewBookAuthorsToNewBooks, NewBookAuthorsToNewBooks_Selector> {


    /**
     * Schema whose column definitions, with their aliases, name the columns in every condition and
     * ordering below.
     */
    final NewBookAuthorsToNewBooks_Schema schema;

    public NewBookAuthorsToNewBooks_Selector(OrmaConnection conn, NewBookAuthorsToNewBooks_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public NewBookAuthorsToNewBooks_Selector(@NonNull NewBookAuthorsToNewBooks_Selector selector) {
        super(selector);
        // The copy takes the source's schema, so conditions added to it name columns the same way;
        // the cast expects a source built for this table.
        this.schema = (NewBookAuthorsToNewBooks_Schema) selector.getSchema();
    }

    public NewBookAuthorsToNewBooks_Selector(@NonNull NewBookAuthorsToNewBooks_Relation relation) {
        super(relation);
        this.schema = (NewBookAuthorsToNewBooks_Schema) relation.getSchema();
    }

    @Override
    public NewBookAuthorsToNewBooks_Selector clone() {
        // Cloning goes through the copy constructor, so the clone shares the schema instance.
        return new NewBookAuthorsToNewBooks_Selector(this);
    }

    @Override
    public NewBookAuthorsToNewBooks_Schema getSchema() {
        return this.schema;
    }

    /**
     * Compares the stored foreign key with the given author's id; the long overload below does the
     * same with a bare id.
     */
    public NewBookAuthorsToNewBooks_Selector newBookAuthorEq(@NonNull NewBookAuthor value) {
        return this.where(schema.newBookAuthor, "=", value.id);
    }

    public NewBookAuthorsToNewBooks_Selector newBookAuthorEq(long value) {
        return this.where(schema.newBookAuthor, "=", value);
    }

    public NewBookAuthorsToNewBooks_Selector newBookIdEq(@NonNull Long value) {
        return this.where(schema.newBookId, "=", value);
    }

    public NewBookAuthorsToNewBooks_Selector newBookIdNotEq(@NonNull Long value) {
        return this.where(schema.newBookId, "<>", value);
    }

    /**
     * The boolean passed to in selects IN when false and NOT IN when true; the id variants follow
     * the same pattern.
     */
    public NewBookAuthorsToNewBooks_Selector newBookIdIn(@NonNull Collection<Long> values) {
        return this.in(false, schema.newBookId, values);
    }

    public NewBookAuthorsToNewBooks_Selector newBookIdNotIn(@NonNull Collection<Long> values) {
        return this.in(true, schema.newBookId, values);
    }

    /**
     * Varargs forms wrap their values with Arrays.asList and reuse the Collection overloads.
     */
    @SafeVarargs
    public final NewBookAuthorsToNewBooks_Selector newBookIdIn(@NonNull Long... values) {
        return this.newBookIdIn((Arrays.asList(values)));
    }

    @SafeVarargs
    public final NewBookAuthorsToNewBooks_Selector newBookIdNotIn(@NonNull Long... values) {
        return this.newBookIdNotIn((Arrays.asList(values)));
    }

    public NewBookAuthorsToNewBooks_Selector newBookIdLt(@NonNull Long value) {
        return this.where(schema.newBookId, "<", value);
    }

    public NewBookAuthorsToNewBooks_Selector newBookIdLe(@NonNull Long value) {
        return this.where(schema.newBookId, "<=", value);
    }

    public NewBookAuthorsToNewBooks_Selector newBookIdGt(@NonNull Long value) {
        return this.where(schema.newBookId, ">", value);
    }

    public NewBookAuthorsToNewBooks_Selector newBookIdGe(@NonNull Long value) {
        return this.where(schema.newBookId, ">=", value);
    }

    public NewBookAuthorsToNewBooks_Selector newBookIdBetween(@NonNull Long start, @NonNull Long end) {
        return this.whereBetween(schema.newBookId, start, end);
    }

    public NewBookAuthorsToNewBooks_Selector idEq(long value) {
        return this.where(schema.id, "=", value);
    }

    public NewBookAuthorsToNewBooks_Selector idNotEq(long value) {
        return this.where(schema.id, "<>", value);
    }

    public NewBookAuthorsToNewBooks_Selector idIn(@NonNull Collection<Long> values) {
        return this.in(false, schema.id, values);
    }

    public NewBookAuthorsToNewBooks_Selector idNotIn(@NonNull Collection<Long> values) {
        return this.in(true, schema.id, values);
    }

    @SafeVarargs
    public final NewBookAuthorsToNewBooks_Selector idIn(@NonNull Long... values) {
        return this.idIn((Arrays.asList(values)));
    }

    @SafeVarargs
    public final NewBookAuthorsToNewBooks_Selector idNotIn(@NonNull Long... values) {
        return this.idNotIn((Arrays.asList(values)));
    }

    public NewBookAuthorsToNewBooks_Selector idLt(long value) {
        return this.where(schema.id, "<", value);
    }

    public NewBookAuthorsToNewBooks_Selector idLe(long value) {
        return this.where(schema.id, "<=", value);
    }

    public NewBookAuthorsToNewBooks_Selector idGt(long value) {
        return this.where(schema.id, ">", value);
    }

    public NewBookAuthorsToNewBooks_Selector idGe(long value) {
        return this.where(schema.id, ">=", value);
    }

    public NewBookAuthorsToNewBooks_Selector idBetween(long start, long end) {
        return this.whereBetween(schema.id, start, end);
    }

    /**
     * Sorts by the stored author id column, not by any field of the joined author.
     */
    public NewBookAuthorsToNewBooks_Selector orderByNewBookAuthorAsc() {
        return this.orderBy(schema.newBookAuthor.orderInAscending());
    }

    public NewBookAuthorsToNewBooks_Selector orderByNewBookAuthorDesc() {
        return this.orderBy(schema.newBookAuthor.orderInDescending());
    }

    public NewBookAuthorsToNewBooks_Selector orderByNewBookIdAsc() {
        return this.orderBy(schema.newBookId.orderInAscending());
    }

    public NewBookAuthorsToNewBooks_Selector orderByNewBookIdDesc() {
        return this.orderBy(schema.newBookId.orderInDescending());
    }

    @Nullable
    public Long minByNewBookId() {
        // Runs the query with MIN over NEW_BOOK_ID as its only column and reads the first row. An
        // SQL aggregate over no matching rows yields NULL, which is returned as null.
        Cursor $cursor = this.executeWithColumns(schema.newBookId.buildCallExpr("MIN"));

        try {
            $cursor.moveToFirst();
            return $cursor.isNull(0) ? null : schema.newBookId.getFromCursor(conn, $cursor, 0);
        } finally {
            // Closed in finally, so the cursor is released even when reading throws.
            $cursor.close();
        }
    }

    @Nullable
    public Long maxByNewBookId() {
        Cursor $cursor = this.executeWithColumns(schema.newBookId.buildCallExpr("MAX"));

        try {
            $cursor.moveToFirst();
            return $cursor.isNull(0) ? null : schema.newBookId.getFromCursor(conn, $cursor, 0);
        } finally {
            $cursor.close();
        }
    }

    @Nullable
    public Long sumByNewBookId() {
        // SUM is read as a long directly, without the column definition: book ids 2 and 5 give 7,
        // and no matching rows give null.
        Cursor $cursor = this.executeWithColumns(schema.newBookId.buildCallExpr("SUM"));

        try {
            $cursor.moveToFirst();
            return $cursor.isNull(0) ? null : $cursor.getLong(0);
        } finally {
            $cursor.close();
        }
    }

    @Nullable
    public Double avgByNewBookId() {
        Cursor $cursor = this.executeWithColumns(schema.newBookId.buildCallExpr("AVG"));

        try {
            $cursor.moveToFirst();
            // AVG is read as a double: book ids 2 and 3 give 2.5.
            return $cursor.isNull(0) ? null : $cursor.getDouble(0);
        } finally {
            $cursor.close();
        }
    }

}
