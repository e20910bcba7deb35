/*
 * Reads the authors of new books from the Orma database and pairs each author with how many new
 * books link to them, either across all new books or only for the books attached to one new-book
 * setting. Queries run as RxJava streams. Author links are selected from the author-to-new-book
 * relation, de-duplicated, counted, and emitted as NewBookAuthorAndCount holders. When the
 * shared-preference flag needFormatAuthorName is false, the per-setting counts are also merged by
 * normalized or plain author name. Two Singles count new books whose author name comes out null or
 * empty, and four comparators order author-to-count map entries by date, name or count.
 */
package jp.co.valvilio.readee.data.repository;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.AuthorDao;
import jp.co.valvilio.readee.data.dao.NewBookDao;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.model.NewBook;
import jp.co.valvilio.readee.data.model.NewBookAuthor;
import jp.co.valvilio.readee.data.model.NewBookSetting;
import jp.co.valvilio.readee.data.model.NewBookSettingsToNewBooks;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.StringUtil;

import rx.Observable;
import rx.Single;

@Singleton
public class NewBookAuthorRepository {

    /**
     * Source of the relation queries; the per-setting counts and the no-name counts query it
     * directly instead of going through the DAOs.
     */
    private OrmaDatabase orma;
    private AuthorDao dao;
    private NewBookSettingDao newBookSettingDao;
    private NewBookDao newBookDao;
    /**
     * Read only for the needFormatAuthorName flag, which chooses the grouping mode in
     * getAuthorsAndCount(NewBookSetting).
     */
    private SpHelper spHelper;
    @Inject
    public NewBookAuthorRepository(
            OrmaDatabase orma,
            AuthorDao dao,
            NewBookSettingDao newBookSettingDao,
            NewBookDao newBookDao,
            SpHelper spHelper) {
        this.orma = orma;
        this.dao = dao;
        this.newBookSettingDao = newBookSettingDao;
        this.newBookDao = newBookDao;
        this.spHelper = spHelper;
    }

    /**
     * Emits one holder per distinct author id found in the author-to-new-book links, with the
     * count taken from getBookCount, so each author costs one extra count query.
     */
    public Observable<NewBookAuthorAndCount> getAuthorsAndCount() {
        // Without distinct, an author linked to three books would be emitted three times, each
        // time with the same count of 3.
        return getAuthorList().distinct(v -> v.id).flatMap(author ->
                Observable.create(
                        subscriber -> getBookCount(author).subscribe(
                                counts -> {
                                    NewBookAuthorAndCount obj = new NewBookAuthorAndCount();
                                    obj.author = author;
                                    // Unboxes the Integer count from getBookCount before it is
                                    // stored in the long field.
                                    obj.count = (int) counts;
                                    // Each inner Observable emits one item and then completes, so
                                    // flatMap yields one holder per author, and an error from the
                                    // count query reaches the outer stream.
                                    subscriber.onNext(obj);
                                    subscriber.onCompleted();
                                },
                                subscriber::onError
                        )
                )
        );
    }

    /**
     * Counts, for one setting, how many of its new books credit each author. The setting's book
     * links are expanded into author links and reduced into an author-to-count map, then emitted
     * per author or merged by name depending on the preference flag.
     */
    public Observable<NewBookAuthorAndCount> getAuthorsAndCount(NewBookSetting newBookSetting) {
        // The distinct step on newBookId keeps only the first author link seen for each book, so a
        // book with two authors adds to just one author's count, and a book linked twice to the
        // setting is counted once.
        return orma.selectFromNewBookSettingsToNewBooks()
                .newBookSettingEq(newBookSetting)
                .executeAsObservable()
                .flatMap(relation -> orma.selectFromNewBookAuthorsToNewBooks()
                        .newBookIdEq(relation.newBookId)
                        .executeAsObservable()
                )
                .distinct(relation -> relation.newBookId)
                .map(relation -> relation.newBookAuthor)
                .reduce(
                        new ConcurrentHashMap<NewBookAuthor, Long>(),
                        (dataMap, data) -> {
                            // Tallies books per author; for example, links A, B, A give {A=2,
                            // B=1}. Keys are matched by NewBookAuthor's equals and hashCode.
                            if (dataMap.containsKey(data)) {
                                dataMap.put(data, dataMap.get(data) + 1);
                            } else {
                                dataMap.put(data, 1L);
                            }
                            return dataMap;
                        }
                )
                .flatMap(dataMap -> {
                    // When the flag is false, authors sharing a normalized name (or a plain name
                    // when normalizeName is null) are folded into one entry; otherwise each map
                    // entry is emitted as it is.
                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                        ConcurrentHashMap<String, ConcurrentHashMap<NewBookAuthor, Long>> authoeNormalizeNameMap = new ConcurrentHashMap<>();
                        for (Map.Entry<NewBookAuthor, Long> entry : dataMap.entrySet()) {
                            NewBookAuthor author = entry.getKey();
                            String normalizeName;
                            // authors with a normalized name are grouped by it, otherwise by their plain name
                            if (author != null && author.normalizeName != null) {
                                // A non-null but empty normalizeName drops the author from the
                                // result; it does not fall back to the plain name.
                                if (!"".equals(normalizeName = author.normalizeName) && normalizeName.length() != 0) {
                                    // The first author seen for a name becomes the group's
                                    // representative, and later authors only add their counts to
                                    // it. For example, A(x, 2) then B(x, 3) leaves {x: {A=5}}, and
                                    // which author comes first follows the map's iteration order.
                                    if (authoeNormalizeNameMap.get(normalizeName) == null) {
                                        ConcurrentHashMap<NewBookAuthor, Long> mapTmp = new ConcurrentHashMap<>();
                                        mapTmp.put(author, entry.getValue());
                                        authoeNormalizeNameMap.put(normalizeName, mapTmp);
                                    } else {
                                        ConcurrentHashMap<NewBookAuthor, Long> mapTmp = authoeNormalizeNameMap.get(normalizeName);
                                        NewBookAuthor authorTmp = mapTmp.keySet().iterator().next();
                                        mapTmp.put(authorTmp, mapTmp.get(authorTmp) + entry.getValue());
                                    }
                                }
                            }else if(author != null && author.name != null){
                                // Authors whose plain name is null or empty, and whose
                                // normalizeName is null, are left out of the result; the same
                                // representative-and-sum rule applies here.
                                if (!"".equals(normalizeName = author.name) && normalizeName.length() != 0) {
                                    if (authoeNormalizeNameMap.get(normalizeName) == null) {
                                        ConcurrentHashMap<NewBookAuthor, Long> mapTmp = new ConcurrentHashMap<>();
                                        mapTmp.put(author, entry.getValue());
                                        authoeNormalizeNameMap.put(normalizeName, mapTmp);
                                    } else {
                                        ConcurrentHashMap<NewBookAuthor, Long> mapTmp = authoeNormalizeNameMap.get(normalizeName);
                                        NewBookAuthor authorTmp = mapTmp.keySet().iterator().next();
                                        mapTmp.put(authorTmp, mapTmp.get(authorTmp) + entry.getValue());
                                    }
                                }
                            }
                        }
                        List<NewBookAuthorAndCount> resultTmp = new ArrayList<>();
                        for (Map.Entry<String, ConcurrentHashMap<NewBookAuthor, Long>> entry : authoeNormalizeNameMap.entrySet()) {
                            // Each inner map holds exactly one entry, so its first key and first
                            // value are the representative author and the summed count.
                            ConcurrentHashMap<NewBookAuthor, Long> mapTmp = authoeNormalizeNameMap.get(entry.getKey());
                            NewBookAuthor authorTmp = mapTmp.keySet().iterator().next();
                            long countTmp = mapTmp.values().iterator().next();
                            NewBookAuthorAndCount materialTmp = new NewBookAuthorAndCount();
                            materialTmp.author = authorTmp;
                            materialTmp.count = countTmp;
                            resultTmp.add(materialTmp);
                        }
                        return Observable.from(resultTmp);
                    } else {
                        // Ungrouped mode gives one holder per distinct author key, in the map's
                        // iteration order.
                        List<NewBookAuthorAndCount> resultTmp = new ArrayList<>();
                        for (Map.Entry<NewBookAuthor, Long> entry : dataMap.entrySet()) {
                            NewBookAuthorAndCount materialTmp = new NewBookAuthorAndCount();
                            materialTmp.author = entry.getKey();
                            materialTmp.count = entry.getValue();
                            resultTmp.add(materialTmp);
                        }
                        return Observable.from(resultTmp);
                    }
                });
    }

    /**
     * Emits the author of every link row, so an author appears once per linked book; callers
     * de-duplicate where needed.
     */
    public Observable<NewBookAuthor> getAuthorList() {
        return orma.selectFromNewBookAuthorsToNewBooks().executeAsObservable().map(relation -> relation.newBookAuthor);
    }
    public List<NewBookAuthor> getNewBoosAuthors(){
       return newBookDao.getNewBookAuthors().toList();
    }
    /**
     * Returns the number of rows the normalize-name update changed.
     */
    public int updateNormalizeName(NewBookAuthor dao){
       return newBookDao.updateNormalizeName(dao).execute();
    }
    /**
     * Counts new books whose author name comes out null or empty. The work runs when the Single is
     * subscribed and blocks that thread on each book's author query.
     */
    public Single<Integer> getNoNameAuthorCount() {
        Single<Integer> single = Single.create(subscriber -> {
            int count = 0;
            List<NewBook> list = newBookDao.getNewBookRelation().selector().toList();
            for (NewBook newBook : list) {
                // Every link of this book shares one newBookId, so distinct keeps only the first
                // link's name; a book by X and Y gets [X] before getAuthorName reads the list.
                newBook.authors = newBook.getNewBookAuthorsToNewBooks(orma).selector().executeAsObservable()
                        .distinct(authorsToBooks -> authorsToBooks.newBookId)
                        .map(authorsToBooks -> authorsToBooks.newBookAuthor.name)
                        .toList().toBlocking().single();
                if (StringUtil.isNullOrEmpty(newBook.getAuthorName())) {
                    count++;
                }
            }

            subscriber.onSuccess(count);
        });
        return single;
    }

    /**
     * Same count limited to the books linked to one setting. Unlike the overload above, it keeps
     * every author name of a book, and a book linked twice to the setting is counted twice.
     */
    public Single<Integer> getNoNameAuthorCount(NewBookSetting newBookSetting) {
        Single<Integer> single = Single.create(subscriber -> {
            int count = 0;
            List<NewBookSettingsToNewBooks> list = orma.relationOfNewBookSettingsToNewBooks().selector()
                    .newBookSettingEq(newBookSetting)
                    .toList();
            for (NewBookSettingsToNewBooks newBookSettingsToNewBooks : list) {
                List<NewBook> listTmp = orma.relationOfNewBook().selector()
                        .idEq(newBookSettingsToNewBooks.newBookId).toList();

                for (NewBook newBook : listTmp) {
                    newBook.authors = newBook.getNewBookAuthorsToNewBooks(orma).selector().executeAsObservable()
                            .map(authorsToBooks -> authorsToBooks.newBookAuthor.name)
                            .toList().toBlocking()
                            .single();

                    if (StringUtil.isNullOrEmpty(newBook.getAuthorName())) {
                        count++;
                    }
                }
            }

            subscriber.onSuccess(count);
        });
        return single;
    }

    /**
     * author must be non-null. The count comes from the author's links to new books.
     */
    public Single<Integer> getBookCount(NewBookAuthor author) {
        return orma.selectFromNewBookAuthorsToNewBooks().newBookAuthorEq(author).countAsObservable();
    }

    /**
     * Pairs an author with a book count; count is a long so that both the Integer count path and
     * the map-based path can fill it.
     */
    public static class NewBookAuthorAndCount {
        public NewBookAuthor author;
        public long count;
    }

    /**
     * Orders entries by the author's updateDate, ascending, with null dates sorting first and two
     * nulls comparing equal.
     */
    public static class UpdateDateComparator implements Comparator<Map.Entry<NewBookAuthor, Long>> {
        @Override
        public int compare(
                Map.Entry<NewBookAuthor, Long> lhs,
                Map.Entry<NewBookAuthor, Long> rhs) {
            NewBookAuthor left = lhs.getKey();
            NewBookAuthor right = rhs.getKey();

            if (left.updateDate == null) {
                return right.updateDate == null ? 0 : -1;
            } else if (right.updateDate == null) {
                return 1;
            }

            return left.updateDate.compareTo(right.updateDate);
        }
    }

    /**
     * Orders entries by the author's registerDate, ascending, with null dates sorting first and
     * two nulls comparing equal.
     */
    public static class RegisterDateComparator implements Comparator<Map.Entry<NewBookAuthor, Long>> {
        @Override
        public int compare(
                Map.Entry<NewBookAuthor, Long> lhs,
                Map.Entry<NewBookAuthor, Long> rhs) {
            NewBookAuthor left = lhs.getKey();
            NewBookAuthor right = rhs.getKey();

            if (left.registerDate == null) {
                return right.registerDate == null ? 0 : -1;
            } else if (right.registerDate == null) {
                return 1;
            }

            return left.registerDate.compareTo(right.registerDate);
        }
    }

    /**
     * Compares the author's plain name with String.compareTo, which orders by UTF-16 code units;
     * null names sort first.
     */
    public static class NameKanaComparator implements Comparator<Map.Entry<NewBookAuthor, Long>> {
        @Override
        public int compare(
                Map.Entry<NewBookAuthor, Long> lhs,
                Map.Entry<NewBookAuthor, Long> rhs) {
            NewBookAuthor left = lhs.getKey();
            NewBookAuthor right = rhs.getKey();

            if (left.name == null) {
                return right.name == null ? 0 : -1;
            } else if (right.name == null) {
                return 1;
            }

            return left.name.compareTo(right.name);
        }
    }

    /**
     * Orders by count, ascending, and breaks ties by author name. Both names must be non-null when
     * counts tie, because the tie path calls compareTo on them directly.
     */
    public static class BookCountComparator implements Comparator<Map.Entry<NewBookAuthor, Long>> {
        @Override
        public int compare(
                Map.Entry<NewBookAuthor, Long> lhs,
                Map.Entry<NewBookAuthor, Long> rhs) {
            Long left = lhs.getValue();
            Long right = rhs.getValue();
            int result = left.compareTo(right);
            if (result == 0) {
                return lhs.getKey().name.compareTo(rhs.getKey().name);
            } else {
                return result;
            }
        }
    }
}
