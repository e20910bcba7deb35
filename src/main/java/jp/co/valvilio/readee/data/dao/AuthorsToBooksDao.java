/*
 * DAO for the link rows between authors and books. It inherits upsert and the shared orma field
 * from AbstractDao, overrides insert with the same inserter, and adds deletion by link id or by
 * book id and a lookup of links by author.
 */
package jp.co.valvilio.readee.data.dao;

import com.github.gfx.android.orma.Inserter;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.AuthorsToBooks;
import jp.co.valvilio.readee.data.model.AuthorsToBooks_Deleter;
import jp.co.valvilio.readee.data.model.AuthorsToBooks_Relation;
import jp.co.valvilio.readee.data.model.AuthorsToBooks_Selector;
import jp.co.valvilio.readee.data.model.OrmaDatabase;

@Singleton
public class AuthorsToBooksDao extends AbstractDao<AuthorsToBooks, AuthorsToBooks_Relation> {
    @Inject
    public AuthorsToBooksDao(OrmaDatabase orma) {
        this.orma = orma;
    }

    @Override
    public AuthorsToBooks_Relation getRelation() {
        return orma.relationOfAuthorsToBooks();
    }

    @Override
    public Inserter<AuthorsToBooks> insert() {
        return getRelation().inserter();
    }
    public AuthorsToBooks_Deleter delete(AuthorsToBooks authorsToBooks) {
        return getRelation().deleter().idEq(authorsToBooks.id);
    }
    public void deleteByBookId(long id){
        // Runs at once as raw SQL, unlike delete(AuthorsToBooks), which returns a deleter for the
        // caller to execute; the book id is written as a quoted literal.
        String sql = "delete from AuthorsToBooks where BOOK_ID = '" + id + "'";
        orma.getConnection().execSQL(sql);
    }

    public AuthorsToBooks_Selector findBooksByAuthor(Author item) {
        // Filters the relation on the author before selecting, so the selector yields only that
        // author's link rows.
        return getRelation().authorEq(item).selector();
    }

}
