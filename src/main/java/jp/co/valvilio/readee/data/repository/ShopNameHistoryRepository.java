/*
 * Holds the history of entered shop names as ShopNameHistory rows, with the name stored in the
 * keyword field. findSearchHistories returns at most limit rows and clears the rest in the
 * background, insertIfNotExists adds a name or refreshes its registerDate, and the delete
 * overloads remove rows by name, by record or as a batch. Every method except the batch delete
 * returns a lazy Result.
 */
package jp.co.valvilio.readee.data.repository;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.ShopNameHistoryDao;
import jp.co.valvilio.readee.data.model.ShopNameHistory;
import jp.co.valvilio.readee.data.util.DateUtil;

import rx.Subscription;
import rx.schedulers.Schedulers;

@Singleton
public class ShopNameHistoryRepository {

    private ShopNameHistoryDao mDao;

    @Inject
    public ShopNameHistoryRepository(ShopNameHistoryDao dao) {
        mDao = dao;
    }

    public Result<List<ShopNameHistory>> findSearchHistories(int limit) {
        return Result.create(() -> {
            List<ShopNameHistory> searchHistories = new ArrayList<>();
            List<ShopNameHistory> deleteSearchHistory = new ArrayList<>();
            // The first limit rows in findAll() order are kept. For example, limit 2 over 4 rows
            // returns rows 1-2 and passes rows 3-4 to the batch delete.
            for (ShopNameHistory boughtBook : mDao.findAll().toList()) {
                if (searchHistories.size() < limit) {
                    searchHistories.add(boughtBook);
                } else {
                    deleteSearchHistory.add(boughtBook);
                }
            }
            // The delete is not awaited, so those rows may still exist when the kept list is
            // returned.
            delete(deleteSearchHistory);
            return searchHistories;
        });
    }

    public Result<Long> insertIfNotExists(String keyWord) {
        return Result.create(() -> {
            // The name is checked first, so a repeated name updates registerDate on its existing
            // rows instead of adding another row.
            if (!mDao.isExist(keyWord)) {
                ShopNameHistory history = new ShopNameHistory();
                history.registerDate = new Timestamp(System.currentTimeMillis());
                history.keyword = keyWord;
                return mDao.insert().execute(history);
            } else {
                // Here the result is the updated-row count as a long, while the other branch
                // returns the inserter's result.
                return (long) mDao.getOrma().updateShopNameHistory()
                        .keywordEq(keyWord)
                        .registerDate(DateUtil.now())
                        .execute();
            }
        });
    }

    public Result<Integer> delete(String keyWord) {
        return Result.create(() -> mDao.delete(keyWord).execute());
    }

    public Result<Integer> delete(ShopNameHistory shopNameHistory) {
        return Result.create(() -> mDao.delete(shopNameHistory).execute());
    }

    public Subscription delete(List<ShopNameHistory> deleteSearchHistory) {
        return Result.create(() -> {
            // Runs on the io scheduler once subscribed. The true value is dropped, and callers get
            // only the Subscription.
            for (ShopNameHistory boughtBook : deleteSearchHistory) {
                mDao.delete(boughtBook).execute();
            }
            return true;
        }).asSingle().subscribeOn(Schedulers.io()).subscribe();
    }
}
