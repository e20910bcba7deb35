/*
 * Keeps the list of past search keywords. findSearchHistories trims the list to a limit,
 * insertIfNotExists adds a keyword or refreshes its date, and the delete overloads remove rows by
 * keyword, by record or in bulk. Single-row operations are returned as a lazy Result, while the
 * bulk delete starts at once on a background thread and returns its Subscription.
 */
package jp.co.valvilio.readee.data.repository;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.SearchHistoryDao;
import jp.co.valvilio.readee.data.model.SearchHistory;
import jp.co.valvilio.readee.data.util.DateUtil;

import rx.Subscription;
import rx.schedulers.Schedulers;

@Singleton
public class SearchHistoryRepository {

    private SearchHistoryDao mDao;

    @Inject
    public SearchHistoryRepository(SearchHistoryDao dao) {
        mDao = dao;
    }

    public Result<List<SearchHistory>> findSearchHistories(int limit) {
        return Result.create(() -> {
            List<SearchHistory> searchHistories = new ArrayList<>();
            List<SearchHistory> deleteSearchHistory = new ArrayList<>();
            // Rows past the first limit, in the order findAll() gives them, are collected for
            // removal. For example, limit 3 over 5 stored rows returns rows 1-3 and deletes rows
            // 4-5. A limit of 0 or less returns nothing and deletes every row.
            for (SearchHistory boughtBook : mDao.findAll().toList()) {
                if (searchHistories.size() < limit) {
                    searchHistories.add(boughtBook);
                } else {
                    deleteSearchHistory.add(boughtBook);
                }
            }
            // The delete runs asynchronously, so it may still be in progress when this list is
            // returned.
            delete(deleteSearchHistory);
            return searchHistories;
        });
    }

    public Result<Long> insertIfNotExists(String keyWord) {
        return Result.create(() -> {
            // A new keyword gets an inserted row stamped with the current time. An existing
            // keyword keeps its row and only has registerDate moved to now.
            if (!mDao.isExist(keyWord)) {
                SearchHistory history = new SearchHistory();
                history.registerDate = new Timestamp(System.currentTimeMillis());
                history.keyword = keyWord;
                return mDao.insert().execute(history);
            } else {
                // This branch yields the number of updated rows, cast to long, instead of the
                // inserter's result.
                return (long) mDao.getOrma().updateSearchHistory()
                        .keywordEq(keyWord)
                        .registerDate(DateUtil.now())
                        .execute();
            }
        });
    }

    public Result<Integer> delete(String keyWord) {
        return Result.create(() -> mDao.delete(keyWord).execute());
    }

    public Result<Integer> delete(SearchHistory searchHistory) {
        return Result.create(() -> mDao.delete(searchHistory).execute());
    }

    public Subscription delete(List<SearchHistory> deleteSearchHistory) {
        // Rows are deleted one at a time on the io scheduler. The true value is dropped, and
        // callers get only the Subscription.
        return Result.create(() -> {
            for (SearchHistory boughtBook : deleteSearchHistory) {
                mDao.delete(boughtBook).execute();
            }
            return true;
        }).asSingle().subscribeOn(Schedulers.io()).subscribe();
    }
}
