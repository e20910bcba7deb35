/*
 * Updates the order of books within a shelf by writing the sortOrder column of the book-to-shelf
 * link rows. Some methods load the matching link rows and update each one by id through the Orma
 * handle. One updates through a relation updater in a single statement, and the rest pass SQL work
 * to BooksToBookShelfDao.
 */
package jp.co.valvilio.readee.data.repository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.BooksToBookShelfDao;
import jp.co.valvilio.readee.data.entity.BookSortOrder;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BooksToBookshelfs;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.util.CollectionUtil;

@Singleton
public class BookMySortRepository {

    private ReadeeClient api;

    private BookDao dao;

    private BooksToBookShelfDao booksToBookShelfDao;

    private BookShelfDao bookShelfDao;

    private BookDao bookDao;

    @Inject
    public BookMySortRepository(ReadeeClient api, BookDao dao,
                                BooksToBookShelfDao booksToBookShelfDao,
                                BookShelfDao bookShelfDao,
                                BookDao bookDao) {
        this.api = api;
        this.dao = dao;
        this.booksToBookShelfDao = booksToBookShelfDao;
        this.bookShelfDao = bookShelfDao;
        this.bookDao = bookDao;
    }

    /**
     * Loads every link row that pairs the book's local id with the shelf and gives each the same
     * sortOrder; with no rows, nothing is written. The update filters by row id, and writing
     * bookId back to its own value leaves it unchanged.
     */
    public void updateSortOrder(BookShelf bookShelf, Book book, long sortOrder) {
        List<BooksToBookshelfs> listBooks = booksToBookShelfDao.getOrma().selectFromBooksToBookshelfs().bookIdEq(book.id).bookShelfEq(bookShelf).toList();
        if (!CollectionUtil.isNullOrEmpty(listBooks) && listBooks.size() > 0) {
            for (BooksToBookshelfs booksToBookshelfs : listBooks) {
                booksToBookShelfDao.getOrma().updateBooksToBookshelfs()
                        .bookId(booksToBookshelfs.bookId)
                        .bookShelfEq(booksToBookshelfs.bookShelf)
                        .sortOrder(sortOrder)
                        .idEq(booksToBookshelfs.id).execute();
            }
        }
    }

    /**
     * Filters directly on local ids and updates all matching rows in one statement, without
     * loading them first.
     */
    public void updateSortOrderNew(long bookShelfId, long bookId, long sortOrder) {
        booksToBookShelfDao.getRelation().updater().bookIdEq(bookId).bookShelfEq(bookShelfId).sortOrder(sortOrder).execute();
    }

    /**
     * Overload keyed by the shelf's server id with a title-sort flag. The SQL itself is built in
     * the DAO.
     */
    public void updateSortOrderSql(String serverId, String bookId, long sortOrder, boolean isTitleSort) {
        booksToBookShelfDao.updateSortOrderSql(serverId, bookId, sortOrder, isTitleSort);
    }

    public void updateSortOrderSql(long bookShelfId, String bookId, long sortOrder) {
        booksToBookShelfDao.updateSortOrderSql(bookShelfId, bookId, sortOrder);
    }

    /**
     * Returns the shelf's per-book sort entries as BooksToBookShelfDao reports them.
     */
    public List<BookSortOrder> selectBookSortOrderByShelf(BookShelf  bookShelf) {
        return booksToBookShelfDao.selectBookSortOrderByShelf(bookShelf);
    }

    /**
     * Looks up the shelf and the book by their server ids, taking the first match of each. It then
     * applies the same per-row update as the overload that takes objects.
     */
    public void updateSortOrder(String bookShelfServerId, String bookServerId, long sortOrder) {
        BookShelf bookShelf = bookShelfDao.getRelation().selector().serverIdEq(bookShelfServerId).get(0L);
        Book book = bookDao.getRelation().selector().bookIdEq(bookServerId).get(0L);
        List<BooksToBookshelfs> listBooks = booksToBookShelfDao.getOrma().selectFromBooksToBookshelfs().bookIdEq(book.id).bookShelfEq(bookShelf).toList();
        if (!CollectionUtil.isNullOrEmpty(listBooks) && listBooks.size() > 0) {
            for (BooksToBookshelfs booksToBookshelfs : listBooks) {
                booksToBookShelfDao.getOrma().updateBooksToBookshelfs()
                        .bookId(booksToBookshelfs.bookId)
                        .bookShelfEq(booksToBookshelfs.bookShelf)
                        .sortOrder(sortOrder)
                        .idEq(booksToBookshelfs.id).execute();
            }
        }
    }

}
