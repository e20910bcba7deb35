/*
 * Reads and writes author data for the local book library, combining AuthorDao, BookDao and
 * NewBookSettingDao. Some methods return RxJava Observables or Singles built on Orma selectors,
 * while others run DAO queries synchronously and return lists or counts. Per-author book counts
 * come either from the author-to-book relation rows or from tallying the books on a shelf; in
 * several methods a null or default shelf means every book. Nested comparators order
 * author-to-count map entries by count, kana name, registration date or update date.
 */
package jp.co.valvilio.readee.data.repository;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.AuthorDao;
import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.entity.AuthorAndCount;
import jp.co.valvilio.readee.data.entity.MergeMyAuthor;
import jp.co.valvilio.readee.data.entity.MyAuthor;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.Author_Selector;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.StringUtil;

import rx.Observable;
import rx.Single;

/**
 *
 * 著者データアクセスを行うクラス
 *
 */
@Singleton
public class AuthorRepository {

    @Inject
    SpHelper spHelper;

    private AuthorDao dao;

    private BookDao bookDao;

    private NewBookSettingDao newBookSettingDao;

    /**
     * コンストラクタ
     * @param dao 著者データAccessObject
     */
    @Inject
    public AuthorRepository(AuthorDao dao, NewBookSettingDao settingDao, BookDao bookDao) {
        this.dao = dao;
        this.bookDao = bookDao;
        this.newBookSettingDao = settingDao;
    }

    /**
     * 著者名と本の数を取得する
     * @return 著者と本の数のobservable
     */
    public Observable<AuthorAndCount> getAuthorsAndCount() {
        // The relation query yields one author per author-book link, so distinct on id keeps each
        // author once, and getBookCount then supplies the count. Example: links A-1, A-2, B-3 give
        // A once with 2 and B once with 1. flatMap may emit the results in a different order from
        // the authors.
        return getAuthorList().distinct(author ->  author.id).flatMap(author ->
            Observable.create(subscriber -> getBookCount(author).subscribe(integer -> {
                AuthorAndCount ret = new AuthorAndCount();
                ret.author = author;
                ret.count = integer;
                subscriber.onNext(ret);
                subscriber.onCompleted();
            }, subscriber::onError)));
    }
    /**
     * 著者名と本の数を一括で取得する処理
     * @param bookshelf 本棚データ
     * @return 著者と本の数のリスト
     */
    public List<AuthorAndCount> getAuthorsAndCount(BookShelf bookshelf) {
        List<Author> authors = bookDao.getAuthors(bookshelf);
        // Counts are paired with authors by index, so this list must match authors in order and
        // length.
        List<Integer> bookCounts = bookDao.getAuthorsInteger(authors);
        ArrayList<AuthorAndCount> authorAndCounts = new ArrayList<>();
        for (int index = 0; index < authors.size(); index++) {
            AuthorAndCount authorAndCount = new AuthorAndCount();
            authorAndCount.author = authors.get(index);
            authorAndCount.count = bookCounts.get(index).intValue();
            authorAndCounts.add(authorAndCount);
        }
        return authorAndCounts;
    }

    /**
     * 著者毎の本数を取得
     * @param authors 著者名リスト
     * @return 関連リスト
     */
    public List<Integer> getAuthorsCount(List<Author> authors) {
        return bookDao.getAuthorsInteger(authors);
    }

    /**
     * 本棚毎の著者一覧を取得
     * @param bookShelf 本棚データ
     * @return 著者一覧
     */
    public List<Author> getAuthorsByBookShelf(BookShelf bookShelf) {
        return bookDao.getAuthors(bookShelf);
    }

    /**
     * 著者リストを取得する
     * @return 著者リストのobservable
     */
    public Observable<Author> getAuthorList() {
        // An author with several books is emitted once per linked book; callers that need unique
        // authors must dedupe.
        return dao.getOrma().selectFromAuthorsToBooks()
                .executeAsObservable()
                .map(relation -> relation.author);
    }

    /**
     * 著者毎の本数を取得
     * @param bookshelf 本棚データ
     * @return 著者毎の本数
     */
    public Observable<Map<Author, Long>> getAuthorsWithBookCount(BookShelf bookshelf) {
        // map<Author, Long> pairには、「本の集計数」を含む
        Observable<Book> ob = bookshelf == null || bookshelf.isDefault ?
                bookDao.findBooks() : bookDao.findBooksByBookshelf(bookshelf);
        // distinct on bookId stops a book listed twice from being counted twice, and each author
        // of each book becomes one (author, book) pair to tally.
        return ob
                .distinct(book -> book.bookId)
                .flatMap(book -> book
                        .getAuthorsToBooks(bookDao.getOrma())
                        .selector()
                        .executeAsObservable()
                        .map(relation ->
                                Pair.create(relation.author, book))
                ).reduce(new ConcurrentHashMap<Author, Long>(), (total, pair) -> {
                    // The first pair for an author stores 1 and later pairs add 1. Example: book 1
                    // by A and B plus book 2 by A gives A=2, B=1.
                    if (total.containsKey(pair.first)) {
                        total.put(pair.first, total.get(pair.first) + 1);
                    } else {
                        total.put(pair.first, 1L);
                    }
                    return total;
                });
    }

    /**
     * 本棚の著者数を取得
     * @param bookshelf 本棚データ
     * @return 著者数
     */
    public Single<Integer> getBookShelfAuthorsCount(BookShelf bookshelf) {
        // A null or default shelf counts every author row in the table, while any other shelf
        // counts distinct author names among its books' relations, so two author rows sharing a
        // name count once only in the shelf branch.
        if (bookshelf == null || bookshelf.isDefault) {
            return dao.findAll().count().toSingle();
        }
        return bookDao.findBooksByBookshelf(bookshelf)
                .flatMap(book -> book
                        .getAuthorsToBooks(bookDao.getOrma())
                        .selector()
                        .executeAsObservable())
                .map(relation -> relation.author.name)
                .distinct().count().toSingle();
    }

    /**
     * 名前なし著者数を取得
     *
     * @return 数
     */
    public Single<Integer> getNoNameAuthorCount() {
        // Loads every book synchronously when subscribed, on the subscribing thread, and counts
        // those whose authorsName is null or empty.
        return Single.create(subscriber -> {
            int noNameCount = 0;
            List<Book> books = bookDao.getRelation().selector().toList();
            for (Book b : books) {
                if (StringUtil.isNullOrEmpty(b.authorsName)) {
                    noNameCount++;
                }
            }
            subscriber.onSuccess(noNameCount);
        });
    }

    /**
     * 著者名がnullの本の数
     * @param bookShelf 本棚データ
     * @return null数
     */
    public Integer getBookCountByNoAuthor(BookShelf bookShelf) {
        return bookDao.getBookCountByNoAuthor(bookShelf);
    }

    /**
     * 著者名がnullの本の数を返す
     * @param bookShelf 該当する本棚
     * @return 本の数
     */
    public Integer getBookCountOfBookShelfByNoAuthor(BookShelf bookShelf) {
        return bookDao.getBookCountOfBookShelfByNoAuthor(bookShelf);
    }

    /**
     * 著者名がnullの本リストを返す
     * @param bookShelf 該当する本棚
     * @return 本リスト
     */
    public List<Book> getBookCountOfBookShelfByNoAuthorForSeries(BookShelf bookShelf) {
        return bookDao.getBookCountOfBookShelfByNoAuthorForSeries(bookShelf);
    }

    /**
     * 名前なし著者数を取得
     * @param shelfBookDefault 対象の本棚オブジェクト
     * @return 数
     */
    public Single<Integer> getNoNameAuthorCount(BookShelf shelfBookDefault) {
        // Unlike the no-argument overload, this counts only books on the given shelf, and the
        // shelf is passed to findBooksByBookshelf without the null or default check used
        // elsewhere.
        Observable<Book> ob = bookDao.findBooksByBookshelf(shelfBookDefault);
        return ob.filter(book -> StringUtil.isNullOrEmpty(book.authorsName)).count().toSingle();
    }

    /**
     * 特定著者の著書の数を取得
     * @param author 著者
     * @return 著書の数
     */
    public Single<Integer> getBookCount(Author author) {
        // Counts the relation rows that point at this author, one per linked book.
        return dao
                .getAuthorsToBooksRelation()
                .selector()
                .authorEq(author)
                .countAsObservable();
    }

    /**
     * 著者に該当する本数をまとめて取得
     * @param myAuthorsList 著者リスト
     * @return 本数リスト
     */
    public Single<List<Integer>> getMyAuthorBookCounts(List<MyAuthor> myAuthorsList) {
        return Observable.from(myAuthorsList)
                .flatMap(myAuthor -> getAuthor(myAuthor.name).flatMap(this::getBookCount).onErrorReturn(e -> 0).toObservable())
                .toList().toSingle();
    }

    /**
     * マイ作家に紐づく本の数を取得する
     * @param myAuthors マイ作家のリスト
     * @return マイ作家に紐づく本の数
     */
    public Single<List<Integer>> getMergeMyAuthorBookCounts(List<MergeMyAuthor> myAuthors) {
        return Observable.from(myAuthors)
                .map(myAuthor -> bookDao.findMergeAuthorBookCount(myAuthor.mergeName))
                .toList().toSingle();
    }

    /**
     * 著者名リストを取得する
     * @param book 本
     * @return 著者名リスト
     */
    public Single<List<String>> getAuthorNameList(Book book) {
        return dao.findAuthorNames(book);
    }

    /**
     * 著者リストを取得する
     * @param book 本
     * @return 著者リスト
     */
    public List<Author> getAuthorListByBook(Book book) {
        return dao.findAuthorByBook(book);
    }

    /**
     * 著者を取得する
     * @param name 著者名
     * @return 著者
     */
    public Single<Author> getAuthor(String name) {
        Author_Selector selector = dao.getRelation().selector().nameEq(name);
            // The count is taken first so that a missing name gives a NoSuchElementException error
            // instead of calling get(0) on an empty result; with duplicate names the first row is
            // returned.
            return selector.countAsObservable().flatMap(cnt -> {
            if (cnt > 0) {
                return Single.just(selector.get(0));
            } else {
                return Single.error(new NoSuchElementException("author not found"));
            }
        });
    }

    /**
     * 正規化された名前から著者を取得
     *
     * @param normalizeName 正規化された名前
     * @return 著者データ
     */
    public Single<Author> getAuthorByNormalize(String normalizeName)  {
        Author_Selector selector = dao.getRelation().selector().normalizeNameEq(normalizeName);
        // Follows the same count-then-first-row rule as getAuthor, but matches on normalizeName.
        return selector.countAsObservable().flatMap(cnt -> {
            if (cnt > 0) {
                return Single.just(selector.get(0));
            } else {
                return Single.error(new NoSuchElementException("author not found"));
            }
        });
    }

    /**
     * ・著者名で存在確認を行い、なければ新規登録する
     * ・同時に新刊設定の初期化を行う
     * @param name 著者名
     * @return 著者
     */
    public Result<Author> findOrCreate(String name) {
        return Result.create(() -> {
            // The default new-book setting is initialised after each lookup, whether the author
            // already existed or was just created.
            Author ret = dao.findOrCreate(name).sync();
            newBookSettingDao.initBookDefaultBookSetting();
            return ret;
        });
    }

    /**
     * 著者と本のひも付けデータを作成する
     * @param author 著者
     * @param bookId 本ID
     * @return リレーションデータ
     */
    public Result<Long> insertAuthorsToBooks(Author author, long bookId) {
        return dao.insertAuthorsToBooks(author, bookId);
    }

    /**
     * 正規化した名前を更新する
     *
     * @param author 著者データ
     * @return 変更件数
     */
    public int updateNormalizeName(Author author) {
        // execute runs the update immediately and returns the number of rows changed, so 0 means
        // no row matched.
        return dao.updateNormalizeName(author).execute();
    }

    /**
     * 複数の作家を取得する
     *
     * @return 作家リスト
     */
    public List<Author> findAllAuthorsList() {
        return dao.getAuthors().toList();
    }

    /**
     * 作家ソート：本の数順
     * 本の数が同じである場合は作家名でソートをおこなう
     */
    public static class BookCountComparator implements Comparator<Map.Entry<Author, Long>> {
        /**
         * 本の数順
         * @param o1 作家1
         * @param o2 作家2
         * @return 順番
         */
        @Override
        public int compare(Map.Entry<Author, Long> o1, Map.Entry<Author, Long> o2) {
            // Sorts ascending by book count, with ties broken by name. Example: (C,1), (A,3),
            // (B,3) sorts to C, A, B.
            int ret = o1.getValue().compareTo(o2.getValue());
            if (ret == 0) {
                return o1.getKey().name.compareTo(o2.getKey().name);
            }
            return ret;
        }
    }

    /**
     * 作家名のカナ表記順のソート
     */
    public static class NameKanaComparator implements Comparator<Map.Entry<Author, Long>> {
        /**
         * カナ表記順
         * @param o1 作家1
         * @param o2 作家2
         * @return 順番
         */
        @Override
        public int compare(Map.Entry<Author, Long> o1, Map.Entry<Author, Long> o2) {
            // A null kana name sorts before any non-null one, and two nulls compare as equal.
            if (o1.getKey().nameKana == null) {
                return o2.getKey().nameKana == null ? 0 : -1;
            } else if (o2.getKey().nameKana == null) {
                return 1;
            }
            return o1.getKey().nameKana.compareTo(o2.getKey().nameKana);
        }
    }

    /**
     * 登録順のソート
     */
    public static class RegisterDateComparator implements Comparator<Map.Entry<Author, Long>> {
        /**
         * 登録順
         * @param o1 作家1
         * @param o2 作家2
         * @return 順番
         */
        @Override
        public int compare(Map.Entry<Author, Long> o1, Map.Entry<Author, Long> o2) {
            // A null registration date sorts first, two nulls are equal, and otherwise the earlier
            // date comes first.
            if (o1.getKey().registerDate == null) {
                return o2.getKey().registerDate == null ? 0 : -1;
            } else if (o2.getKey().registerDate == null) {
                return 1;
            }
            return o1.getKey().registerDate.compareTo(o2.getKey().registerDate);

        }
    }

    /**
     * 更新順
     */
    public static class UpdateDateComparator implements Comparator<Map.Entry<Author, Long>> {
        /**
         * 更新順
         * @param o1 作家1
         * @param o2 作家2
         * @return 順番
         */
        @Override
        public int compare(Map.Entry<Author, Long> o1, Map.Entry<Author, Long> o2) {
            // A null update date sorts first, two nulls are equal, and otherwise the earlier date
            // comes first.
            if (o1.getKey().updateDate == null) {
                return o2.getKey().updateDate == null ? 0 : -1;
            } else if (o2.getKey().updateDate == null) {
                return 1;
            }
            return o1.getKey().updateDate.compareTo(o2.getKey().updateDate);

        }

    }
}
