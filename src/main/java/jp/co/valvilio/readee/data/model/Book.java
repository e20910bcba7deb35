/*
 * Holds one book record as public mutable fields plus two boolean flags, and opens queries on
 * related tables through OrmaDatabase. Identity rests on id alone: equals and hashCode ignore
 * every other field. Most relation getters filter a link table by this book's id; the image getter
 * filters by the Book object instead.
 */
package jp.co.valvilio.readee.data.model;

import java.io.Serializable;
import java.sql.Timestamp;

public class Book implements Serializable {
    public long id;

    public Timestamp registerDate;

    public Timestamp updateDate;

    public Integer price;

    public Integer evaluation;

    public Integer evaluationPoint;

    public Timestamp releaseDate;

    public String bookMemo;

    public Integer readState;

    public Timestamp finishReadDate;

    public Timestamp finishReadSetDate;

    public Timestamp readStartDate;

    public Timestamp purchaseDate;

    public String shopName;

    public String isbn;

    public String itemNumber;

    public String title;

    public String original;

    public String memo;

    public String review;

    public String titleKana;

    public String normalizeName;

    public String seriesId;

    public String normalizeSeriesNameNew;

    public String seriesNameNew;

    public String seriesName;

    public String seriesNo;

    public String normalizeSeller;

    public String seller;

    public String authorsName;

    public String authorsNameKana;

    public String reviewTitle;

    public Integer didSync;

    public Boolean spoiler;

    public String bookId;

    public String contentz;

    public Boolean shouldLoadDetailValue;

    public Double rating;

    public String subTitle;

    public String itemCaption;

    public Boolean requestedKanaGenre;

    public String jan;

    public String size;

    public String storeName;

    public String rakutenUrl;

    public String genreId;

    public Integer add_book_from;

    public Integer new_book_fastest;

    public Integer share_flag;

    /**
     * In-memory flag read and written through isChecked and setChecked.
     */
    public boolean checked = false;

    public boolean isNew = false;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public AuthorsToBooks_Relation getAuthorsToBooks(OrmaDatabase database) {
        // Filters by BOOK_ID equal to this id, so an unsaved book with id 0 matches only rows
        // whose BOOK_ID is 0.
        return database.relationOfAuthorsToBooks().bookIdEq(id);
    }

    public BooksToBookshelfs_Relation getBooksToBookshelfs(OrmaDatabase database) {
        return database.relationOfBooksToBookshelfs().bookIdEq(id);
    }

    public BookImage_Relation getBookImages(OrmaDatabase database) {
        // Unlike the other getters, this one filters by the Book object rather than its id.
        return database.relationOfBookImage().bookEq(this);
    }

    public BooksToTags_Relation getBooksToTags(OrmaDatabase database) {
        return database.relationOfBooksToTags().bookIdEq(id);
    }

    public BooksToGenres_Relation getBooksToGenres(OrmaDatabase database) {
        return database.relationOfBooksToGenres().bookIdEq(id);
    }

    public DeleteBookId_Relation getDeleteBookIds(OrmaDatabase database) {
        // Returns the whole relation, not filtered by this book.
        return database.relationOfDeleteBookId();
    }

    public Publisher publisher;

    /**
     * These counters and flags start at 0 or false instead of null; every other boxed field, and
     * publisher, stays null until set.
     */
    public Book() {
        checked = false;
        isNew = false;
        didSync = 0;
        add_book_from = 0;
        new_book_fastest = 0;
        share_flag = 0;
        requestedKanaGenre = false;
    }

    /**
     * Books are equal when their ids match, so two unsaved books, both with id 0, count as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Book)) {
            return false;
        }
        Book objBook = (Book) obj;
        if (id != objBook.id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its halves. For example, id 4294967298 (2^32
        // + 2) gives 1 ^ 2 = 3.
        return (int) (id ^ (id >>> 32));
    }
}
