/*
 * Gives the app one place to read and change publisher records: PublisherDao handles the publisher
 * rows themselves, while BookDao answers questions that need book data, such as per-shelf lists
 * and book counts. Several reads come back wrapped in Result, so the query runs only when the
 * caller calls sync() or subscribes to asSingle(). deletePublisher, findPublisherByName and the
 * BookShelf overloads run at once on the calling thread.
 */
package jp.co.valvilio.readee.data.repository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.PublisherDao;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Publisher;

/**
 * 出版社データクラス
 */
@Singleton
public class PublisherRepository {
    private PublisherDao dao;
    private BookDao bookDao;

    @Inject
    public PublisherRepository(PublisherDao dao, BookDao bookDao) {
        this.dao = dao;
        this.bookDao = bookDao;
    }

    // 出版社を取得、または新規作成して返す
    public Result<Publisher> findOrCreate(String publisherName, boolean isNew) {
        return dao.findOrCreate(publisherName, isNew);
    }

    //　出版社の削除
    public void deletePublisher(Publisher publisher) {
        // Runs the delete immediately and uses only publisher.id, so the publisher passed in must
        // not be null.
        dao.delete(publisher.id).execute();
    }

    // 出版社の取得
    public Result<List<Publisher>> getPublishers() {
        return Result.create(() -> {
            List<Publisher> list = new ArrayList<>();
            // Copies the name-ascending selector results into a plain list, so an empty table
            // yields an empty list.
            for (Publisher publisher : dao.getRelation().selector().orderByNameAsc().toList()) {
                list.add(publisher);
            }
            return list;
        });
    }

    /**
     * Runs at once on the calling thread; the shelf filter is applied inside BookDao.
     */
    public ArrayList<Publisher> getPublishers(BookShelf bookShelf) {
        return bookDao.getPublishers(bookShelf);
    }

    // 名前で出版社を検索して取得する
    public Publisher findPublisherByName(String publisherName) {
        // Matches the exact name and returns the first match, or null when none exists.
        return dao.getRelation().selector().nameEq(publisherName).getOrNull(0L);
    }

    // 出版社の取得（名前の一覧）
    public Result<List<String>> getPublisherNames() {
        return Result.create(() -> {
            List<String> list = new ArrayList<>();
            for (Publisher publisher : dao.getRelation().selector().orderByNameAsc().toList()) {
                list.add(publisher.name);
            }
            return list;
        });
    }

    // 出版社に登録されている本の数を取得する
    public Result<List<Integer>> getBookCounts(List<Publisher> publishers) {
        return Result.create(() -> {
            List<Integer> list = new ArrayList<>();
            for (Publisher publisher : publishers) {
                // Runs one count query per publisher, and the list keeps the input order, so the
                // count at index i belongs to publishers.get(i). An empty input gives an empty
                // list and runs no queries.
                list.add(bookDao.getRelation().selector().publisherEq(publisher).execute().getCount());
            }
            return list;
        });
    }

    public ArrayList<Integer> getBookCounts(List<Publisher> publishers, BookShelf bookShelf) {
        return bookDao.getBookCounts(publishers, bookShelf);
    }

}
