/*
 * Describes one book row stored by Orma and read from JSON by Gson, with fields for catalogue
 * data, the user's reading record and series information. The table's own autoincrement key is id,
 * while the external book id arrives in JSON as "id" and lands in bookId. Two relation helpers
 * look up link rows by this book's id. The author-name helpers join the stored author lists into
 * one comma-separated string. The checked flag lives only in memory and is not a table column.
 */
package jp.co.valvilio.readee.data.model;

import androidx.annotation.Nullable;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.Ignore;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

@Table
public class NewBook implements Serializable {

    /**
     * Holds a comma, the separator used by both author-name joins.
     */
    private final static String AUTHOR_SEPARATOR_COLON = ",";

    /**
     * Filled in by the database on insert; in JSON it appears as database_id, because "id" there
     * is mapped to bookId.
     */
    @PrimaryKey(autoincrement = true)
    @SerializedName("database_id")
    public long id;

    @SerializedName("id")
    public String bookId;

    public String itemNumber;

    public String title;

    public String subTitle;

    public String isbn;

    public String displaySalesDate;

    @SerializedName("salesDate")
    public Timestamp releaseDate;

    @Nullable
    public String publisherName;

    /**
     * Stored in the indexed author_ids column; getAuthorName loops over it, so it must be non-null
     * when that method is called.
     */
    @Nullable
    @Column(value = "author_ids", indexed = true)
    public List<String> authors;

    @SerializedName("itemPrice")
    public Integer price;

    public String size;

    public String genreId;

    @Column(indexed = false)
    public String contenz;

    @SerializedName("itemUrl")
    public String rakutenUrl;

    public String imageUrl;

    @Nullable
    @Column(value = "review_average", indexed = true)
    public Double reviewAverage;

    @Nullable
    public Integer reviewCount;

    @Nullable
    public String itemCaption;

    @Nullable
    public String review;

    @Nullable
    @Column(value = "rating", indexed = true)
    public Double rating;

    @Nullable
    @Column(value = "read_state", indexed = true)
    public Integer readState;

    @Nullable
    @Column(value = "finish_read_date", indexed = true)
    public Timestamp finishReadDate;

    @Nullable
    @Column(value = "memo", indexed = false)
    public String memo;

    @Nullable
    @Column(value = "purchase_date", indexed = true)
    public Timestamp purchaseDate;

    @Nullable
    public String seller;

    @Nullable
    public String seriesId;

    @Nullable
    public String seriesName;

    @Nullable
    public String seriesNo;

    @Nullable
    public Boolean isNewBook;

    @Nullable
    public Boolean isPreOrder;

    @Nullable
    public String seriesNameNew;

    @Nullable
    public Boolean shouldLoadDetailValue;

    @Column(value = "normalize_author_ids", indexed = true)
    public List<String> normalizeAuthors;

    @Column(value = "register_date")
    public Timestamp registerDate;

    public Timestamp updateDate;

    /**
     * Ignored by Orma, so this flag is not persisted with the row.
     */
    @Ignore
    public boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Filters the link relation on this row's id, so call it only once the row has its database
     * id; before insert the id is still 0.
     */
    public NewBookAuthorsToNewBooks_Relation getNewBookAuthorsToNewBooks(OrmaDatabase orma) {

        return orma.relationOfNewBookAuthorsToNewBooks().newBookIdEq(id);
    }

    public NewBookSettingsToNewBooks_Relation getNewBookSettingsToNewBooks(OrmaDatabase orma) {

        return orma.relationOfNewBookSettingsToNewBooks().newBookIdEq(id);
    }

    public String getAuthorName() {
        return this.getAuthorName(AUTHOR_SEPARATOR_COLON);
    }

    /**
     * Puts the separator only between items: ["a", "b", "c"] gives "a,b,c", a one-item list gives
     * just that item, and an empty list gives an empty string. A null list throws
     * NullPointerException at the loop.
     */
    private String getAuthorName(String stringSeparator) {
        StringBuilder sb = new StringBuilder();
        final String separator = stringSeparator;

        boolean isFirst = true;
        for (String authorId : authors) {

            //separators are only needed if there is more than one element
            //as such, it is simple to track if it is the first element
            //as only the first element will not have a separator
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append(separator);
            }
            sb.append(authorId);
        }
        return sb.toString();
    }

    public String getNormalizeAuthorName() {
        return this.getNormalizeAuthorName(AUTHOR_SEPARATOR_COLON);
    }

    /**
     * Same join over normalizeAuthors; a null list throws here as well.
     */
    private String getNormalizeAuthorName(String stringSeparator) {
        StringBuilder sb = new StringBuilder();
        final String separator = stringSeparator;

        boolean isFirst = true;
        for (String authorId : normalizeAuthors) {

            //separators are only needed if there is more than one element
            //as such, it is simple to track if it is the first element
            //as only the first element will not have a separator
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append(separator);
            }
            sb.append(authorId);
        }
        return sb.toString();
    }



}
