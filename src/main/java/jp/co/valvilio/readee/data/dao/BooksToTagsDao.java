/*
 * Deletes rows from the BooksToTags link table using raw SQL on orma's connection, either for many
 * books at once or for a single book–tag pair.
 */
package jp.co.valvilio.readee.data.dao;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.model.BooksToTags;
import jp.co.valvilio.readee.data.model.BooksToTags_Relation;
import jp.co.valvilio.readee.data.model.OrmaDatabase;

@Singleton
public class BooksToTagsDao extends AbstractDao<BooksToTags, BooksToTags_Relation> {

    @Inject
    public BooksToTagsDao(OrmaDatabase orma) {
        this.orma = orma;
    }

    @Override
    public BooksToTags_Relation getRelation() {
        return orma.relationOfBooksToTags();
    }

    // bookIds is a ready-made SQL list such as "('a','b')"
    public void deleteBooksToTags(String bookIds) {
        // The subquery turns the book table's BOOK_ID values into row _ids before matching
        // BooksToTags.book_id. For example, "('a','b')" removes every tag link of the two books
        // whose BOOK_ID is a or b.
        String sql = "delete from BooksToTags"
                + " where book_id in (select book._id from book where book_id in " + bookIds + ")";
        orma.getConnection().execSQL(sql);
    }

    /**
     * Both ids are bound directly against BooksToTags, so bookId must already be a row id, not the
     * book table's BOOK_ID.
     */
    public void deleteBooksToTags2(String bookId, String tagId) {
        String sql = "delete from BooksToTags"
                + " where book_id = ? and tag_id = ?";
        orma.getConnection().execSQL(sql, bookId, tagId);
    }

}
