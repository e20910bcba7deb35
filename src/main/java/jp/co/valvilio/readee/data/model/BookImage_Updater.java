/*
 * Builds an UPDATE for book image rows in two parts. The value methods record new column values in
 * the inherited contents, keyed by backtick-quoted column names. The where-style methods narrow
 * which rows change, using columns from the shared schema. Each method returns this updater so
 * calls chain. A null argument to a value method writes SQL NULL into that column.
 */
package jp.co.valvilio.readee.data.model;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;

public class BookImage_Updater extends Updater<BookImage, BookImage_Updater> {
    /**
     * Only the where-style methods use the schema; the value methods name their columns with
     * literal strings instead.
     */
    final BookImage_Schema schema;

    public BookImage_Updater(OrmaConnection conn, BookImage_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public BookImage_Updater(BookImage_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public BookImage_Schema getSchema() {
        return schema;
    }

    /**
     * Null is stored with putNull, so the update sets the column to SQL NULL rather than skipping
     * it.
     */
    public BookImage_Updater awss3key(String awss3key) {
        if (awss3key == null) {
            contents.putNull("`AWSS3KEY`");
        }
        else {
            contents.put("`AWSS3KEY`", awss3key);
        }
        return this;
    }

    public BookImage_Updater comment(String comment) {
        if (comment == null) {
            contents.putNull("`COMMENT`");
        }
        else {
            contents.put("`COMMENT`", comment);
        }
        return this;
    }

    public BookImage_Updater height(Double height) {
        if (height == null) {
            contents.putNull("`HEIGHT`");
        }
        else {
            contents.put("`HEIGHT`", height);
        }
        return this;
    }

    public BookImage_Updater imageUrl(String imageUrl) {
        if (imageUrl == null) {
            contents.putNull("`IMAGE_URL`");
        }
        else {
            contents.put("`IMAGE_URL`", imageUrl);
        }
        return this;
    }

    public BookImage_Updater isCover(Boolean isCover) {
        if (isCover == null) {
            contents.putNull("`IS_COVER`");
        }
        else {
            contents.put("`IS_COVER`", isCover);
        }
        return this;
    }

    public BookImage_Updater isUserImage(Boolean isUserImage) {
        if (isUserImage == null) {
            contents.putNull("`IS_USER_IMAGE`");
        }
        else {
            contents.put("`IS_USER_IMAGE`", isUserImage);
        }
        return this;
    }

    /**
     * A non-null timestamp is not stored as given: NTimestampAdapter.serialize converts it first.
     * updateDate uses the same conversion, so both date columns hold whatever form that adapter
     * writes.
     */
    public BookImage_Updater registerDate(Timestamp registerDate) {
        if (registerDate == null) {
            contents.putNull("`REGISTER_DATE`");
        }
        else {
            contents.put("`REGISTER_DATE`", NTimestampAdapter.serialize(registerDate));
        }
        return this;
    }

    public BookImage_Updater updateDate(Timestamp updateDate) {
        if (updateDate == null) {
            contents.putNull("`UPDATE_DATE`");
        }
        else {
            contents.put("`UPDATE_DATE`", NTimestampAdapter.serialize(updateDate));
        }
        return this;
    }

    public BookImage_Updater width(Double width) {
        if (width == null) {
            contents.putNull("`WIDTH`");
        }
        else {
            contents.put("`WIDTH`", width);
        }
        return this;
    }

    public BookImage_Updater bitmapString(String bitmapString) {
        if (bitmapString == null) {
            contents.putNull("`BITMAP_STRING`");
        }
        else {
            contents.put("`BITMAP_STRING`", bitmapString);
        }
        return this;
    }

    /**
     * The color is a boxed Integer so that null can be passed to clear the column.
     */
    public BookImage_Updater colorStart(Integer colorStart) {
        if (colorStart == null) {
            contents.putNull("`COLOR_START`");
        }
        else {
            contents.put("`COLOR_START`", colorStart);
        }
        return this;
    }

    /**
     * Only the book's id is stored in BOOK_ID. Unlike the other setters there is no null branch,
     * so a null book throws NullPointerException and this column cannot be set to NULL here.
     */
    public BookImage_Updater book(Book book) {
        contents.put("`BOOK_ID`", book.id);
        return this;
    }

    /**
     * From here on the methods add row conditions rather than values. They mirror the selector's
     * conditions on the same columns.
     */
    public BookImage_Updater isUserImageIsNull() {
        return where(schema.isUserImage, " IS NULL");
    }

    public BookImage_Updater isUserImageIsNotNull() {
        return where(schema.isUserImage, " IS NOT NULL");
    }

    public BookImage_Updater isUserImageEq(Boolean isUserImage) {
        return where(schema.isUserImage, "=", isUserImage);
    }

    public BookImage_Updater isUserImageNotEq(Boolean isUserImage) {
        return where(schema.isUserImage, "<>", isUserImage);
    }

    /**
     * Passing false to in gives the In form; isUserImageNotIn differs only by passing true.
     */
    public BookImage_Updater isUserImageIn(Collection<Boolean> isUserImages) {
        return in(false, schema.isUserImage, isUserImages);
    }

    public BookImage_Updater isUserImageNotIn(Collection<Boolean> isUserImages) {
        return in(true, schema.isUserImage, isUserImages);
    }

    /**
     * Wraps the arguments with Arrays.asList and delegates to the Collection form.
     */
    public final BookImage_Updater isUserImageIn(Boolean... isUserImages) {
        return isUserImageIn(Arrays.asList(isUserImages));
    }

    public final BookImage_Updater isUserImageNotIn(Boolean... isUserImages) {
        return isUserImageNotIn(Arrays.asList(isUserImages));
    }

    public BookImage_Updater isUserImageLt(Boolean isUserImage) {
        return where(schema.isUserImage, "<", isUserImage);
    }

    public BookImage_Updater isUserImageLe(Boolean isUserImage) {
        return where(schema.isUserImage, "<=", isUserImage);
    }

    public BookImage_Updater isUserImageGt(Boolean isUserImage) {
        return where(schema.isUserImage, ">", isUserImage);
    }

    public BookImage_Updater isUserImageGe(Boolean isUserImage) {
        return where(schema.isUserImage, ">=", isUserImage);
    }

    /**
     * Matches on book.id, so a null book throws NullPointerException before the condition is
     * added.
     */
    public BookImage_Updater bookEq(Book book) {
        return where(schema.book, "=", book.id);
    }

    public BookImage_Updater bookEq(long bookId) {
        return where(schema.book, "=", bookId);
    }

    public BookImage_Updater idEq(long id) {
        return where(schema.id, "=", id);
    }

    public BookImage_Updater idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public BookImage_Updater idIn(Collection<Long> ids) {
        return in(false, schema.id, ids);
    }

    public BookImage_Updater idNotIn(Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    public final BookImage_Updater idIn(Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    public final BookImage_Updater idNotIn(Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    public BookImage_Updater idLt(long id) {
        return where(schema.id, "<", id);
    }

    public BookImage_Updater idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public BookImage_Updater idGt(long id) {
        return where(schema.id, ">", id);
    }

    public BookImage_Updater idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public BookImage_Updater idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }
}
