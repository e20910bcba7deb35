/*
 * Reads and writes DeleteBookId records through DeleteBookIdDao. Fetching, deleting and adding
 * return Result built from a lambda, while fetchDeletedCount returns the dao's count directly.
 */
package jp.co.valvilio.readee.data.repository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.DeleteBookIdDao;
import jp.co.valvilio.readee.data.model.DeleteBookId;

@Singleton
public class DeletedBooksRepository {

    private DeleteBookIdDao deleteBookIdDao;

    @Inject
    public DeletedBooksRepository(
            DeleteBookIdDao deleteBookIdDao) {
        this.deleteBookIdDao = deleteBookIdDao;
    }

    /**
     * Fetches the records that the dao selects for maxUId and materialises them as a list.
     */
    public Result<List<DeleteBookId>> fetchDeletedBooks(int maxUId) {
        return Result.create(() -> deleteBookIdDao.fetchDeletedBookId(maxUId).toList());
    }

    public Integer fetchDeletedCount() {
        return deleteBookIdDao.fetchDeletedCount();
    }

    public Result<Integer> deleteDeletedBookId(String bookId) {
        // Returns the value that the dao's delete execution reports for this book id.
        return Result.create(() -> deleteBookIdDao.deleteDeletedBookIdById(bookId).execute());
    }

    public Result<Long> add(DeleteBookId data) {
        return Result.create(() -> deleteBookIdDao.insert().execute(data));
    }
}
