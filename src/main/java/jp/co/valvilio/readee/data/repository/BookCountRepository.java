/*
 * Counts books for statistics screens by querying the book, shelf, image and tag DAOs. Most
 * methods pass a counting lambda to Result.create. The review count instead returns an RxJava
 * Single, and the shelf-scoped methods call BookDao directly and return plain values. Date counts
 * build half-open ranges from the first instant of a period up to, but not including, the first
 * instant of the next one, using DateUtil. They compare those ranges against finishReadDate,
 * registerDate or releaseDate.
 */
package jp.co.valvilio.readee.data.repository;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.AuthorDao;
import jp.co.valvilio.readee.data.dao.AuthorsToBooksDao;
import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.BookImageDao;
import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.dao.PublisherDao;
import jp.co.valvilio.readee.data.dao.TagDao;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Book_Selector;
import jp.co.valvilio.readee.data.model.ReadState;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.util.DateUtil;

import rx.Single;

@Singleton
public class BookCountRepository {
    private ReadeeClient api;
    private BookDao bookDao;
    private BookImageDao bookImageDao;
    private NewBookSettingDao newBookSettingDao;
    private PublisherDao publisherDao;
    private AuthorDao authorDao;
    private AuthorsToBooksDao authorsToBooksDao;
    private TagDao tagDao;
    private BookShelfDao bookShelfDao;


    /**
     * The parameter order differs from the field order. BookCountRepository_Factory.newInstance
     * passes arguments positionally in this exact order, so any change to this signature must be
     * mirrored there.
     */
    @Inject
    public BookCountRepository(ReadeeClient api, BookDao bookDao, BookImageDao bookImageDao, BookShelfDao bookShelfDao,
                               AuthorDao authorDao, AuthorsToBooksDao authorsToBooksDao, PublisherDao publisherDao,
                               TagDao tagDao, NewBookSettingDao newBookSettingDao) {
        this.api = api;
        this.bookDao = bookDao;
        this.bookImageDao = bookImageDao;
        this.newBookSettingDao = newBookSettingDao;
        this.publisherDao = publisherDao;
        this.authorDao = authorDao;
        this.authorsToBooksDao = authorsToBooksDao;
        this.tagDao = tagDao;
        this.bookShelfDao = bookShelfDao;
    }

    /**
     * Compares against the stored read-state code, the same value getCountForReadStatusAll obtains
     * from ReadState.getCode().
     */
    public Result<Integer> getCountForReadStatus(final int readStatus) {
        return Result.create(() -> bookDao.getRelation().selector().readStateEq(readStatus).execute().getCount());
    }

    /**
     * Returns one count per ReadState except ALL, in enum declaration order. Index i therefore
     * matches the i-th non-ALL constant of ReadState.values(), and adding or reordering constants
     * shifts every index a caller reads.
     */
    public Result<List<Integer>> getCountForReadStatusAll() {
        return Result.create(() -> {
                    List<Integer> countList = new ArrayList<Integer>();
                    for (ReadState readState : ReadState.values()) {
                        if (readState != ReadState.ALL) {
                            countList.add(bookDao.getRelation()
                                    .selector()
                                    .readStateEq(readState.getCode()).execute().getCount());
                        }
                    }
                    return countList;
                }
        );
    }

    /**
     * Counts the book-to-shelf link rows for this shelf rather than querying the book table
     * itself.
     */
    public Result<Integer> getCountForBookshelf(BookShelf bookShelf) {
        return Result.create(() -> bookShelfDao.getBooksToBookShelfsRelation(bookShelf).count());
    }

    /**
     * Buckets ratings into six half-open ranges [r, r+1) for r = 0..5, so the list always has six
     * entries. A rating of 3.5 lands at index 3 and exactly 5.0 at index 5. Ratings below 0, or at
     * 6 and above, fall into no bucket.
     */
    public Result<List<Integer>> getCountListForRating() {
        return Result.create(() -> {
            List<Integer> resultList = new ArrayList<>();
            for (int rating = 0; rating <= 5; rating++) {
                int count = bookDao.getRelation().selector().ratingGe((double) rating).and().ratingLt((double) rating + 1).count();
                resultList.add(count);
            }
            return resultList;
        });
    }

    /**
     * A memo counts only when it is neither null nor an empty string; a memo made only of spaces
     * still counts.
     */
    public Result<Integer> getCountForHasMemo() {
        return Result.create(() -> bookDao.getRelation().selector().memoIsNotNull().and().memoNotEq("").count());
    }

    public Result<Integer> getCountForAll() {
        return Result.create(() -> bookDao.getBooks().count());
    }

    /**
     * Unlike the other counts, this streams every book through an RxJava Observable and filters in
     * memory. A book counts when either its review or its review title is non-empty. The Single
     * emits the total once the stream completes.
     */
    public Single<Integer> getCountForHasReview() {
        return bookDao.getOrma().selectFromBook()
                .executeAsObservable()
                .filter(book -> (book.review != null && book.review.length() > 0)
                        || (book.reviewTitle != null && book.reviewTitle.length() > 0))
                .count().toSingle();
    }

    public Result<Integer> getCountForHasBookImage() {
        return Result.create(() -> bookImageDao.getCountForHasBookImage());
    }

    /**
     * Counts books finished within the calendar year: finishReadDate must be at or after the first
     * instant of year and before the first instant of year + 1. A book finished at the very start
     * of year + 1 is therefore excluded.
     */
    public Result<Integer> getCountForFinishReadYear(int year) {
        return Result.create(() -> {
            final Timestamp targetYearFirstDate =
                    new Timestamp(DateUtil.getFirstDayOfYear(year).getTimeInMillis());
            final Timestamp nextYearFirstDate =
                    new Timestamp(DateUtil.getFirstDayOfYear(year + 1).getTimeInMillis());
            return bookDao.getRelation().selector().finishReadDateGe(targetYearFirstDate)
                    .and().finishReadDateLt(nextYearFirstDate).count();
        });
    }

    /**
     * This and the shelf-scoped methods below run on the caller's thread with no Result wrapper.
     * They delegate straight to BookDao, passing the shelf first and the year second.
     */
    public Integer getCountForFinishReadYear(int year, BookShelf bookShelf) {
        return bookDao.getCountForFinishReadYear(bookShelf, year);
    }

    public Integer getCountForRegisterBookYear(int year, BookShelf bookShelf) {
        return bookDao.getCountForRegisterReadYear(bookShelf, year);
    }

    /**
     * Despite its name, this returns the matching Book list from BookDao, not a count.
     */
    public List<Book> getCountForFinishReadYearForSeries(int year, BookShelf bookShelf) {
        return bookDao.getCountForFinishReadYearForSeries(bookShelf, year);
    }

    /**
     * Takes a list of shelves, unlike the single-shelf variants around it.
     */
    public Integer getCountForFinishReadMonth(int year, int month, List<BookShelf> bookShelfList) {
        return bookDao.getCountForFinishReadMonth(bookShelfList, year, month);
    }

    public List<Book> getCountForRegisterMonth(int selectedYear, int month, BookShelf bookShelf) {
        return bookDao.getCountForRegisterMonth(bookShelf, selectedYear, month);
    }

    public List<Book> getCountForFinishReadMonthForSeries(int selectedYear, int month, BookShelf bookShelf) {
        return bookDao.getCountForFinishReadMonthForSeries(bookShelf, selectedYear, month);
    }

    /**
     * Treats months as 1 to 12. For month 12 the upper bound rolls over to month 1 of year + 1;
     * otherwise it is month + 1 of the same year. For example, month 12 of year Y counts finishes
     * from December of Y up to January of Y + 1, while month 5 covers May up to June of Y.
     */
    public Result<Integer> getCountForFinishReadYearMonth(int year, int month) {
        return Result.create(() -> {
            final Timestamp targetYearFirstDate =
                    new Timestamp(DateUtil.getFirstDayOfMonth(year, month).getTimeInMillis());
            int nextMonth;
            int nextYear;
            if (12 < month + 1) {
                nextMonth = 1;
                nextYear = year + 1;
            } else {
                nextMonth = month + 1;
                nextYear = year;
            }

            final Timestamp nextYearFirstDate =
                    new Timestamp(DateUtil.getFirstDayOfMonth(nextYear, nextMonth).getTimeInMillis());
            return bookDao.getRelation().selector().finishReadDateGe(targetYearFirstDate)
                    .and().finishReadDateLt(nextYearFirstDate).count();
        });
    }

    /**
     * Applies the same half-open yearly range as getCountForFinishReadYear, but to registerDate.
     */
    public Result<Integer> getCountForRegisterYear(int year) {
        return Result.create(() -> {
            final Timestamp targetYearFirstDate =
                    new Timestamp(DateUtil.getFirstDayOfYear(year).getTimeInMillis());
            final Timestamp nextYearFirstDate =
                    new Timestamp(DateUtil.getFirstDayOfYear(year + 1).getTimeInMillis());
            return bookDao.getRelation().selector().registerDateGe(targetYearFirstDate)
                    .and().registerDateLt(nextYearFirstDate).count();
        });
    }

    /**
     * Applies the same half-open yearly range, but to releaseDate.
     */
    public Result<Integer> getCountForReleaseYear(int year) {
        return Result.create(() -> {
            final Timestamp targetYearFirstDate =
                    new Timestamp(DateUtil.getFirstDayOfYear(year).getTimeInMillis());
            final Timestamp nextYearFirstDate =
                    new Timestamp(DateUtil.getFirstDayOfYear(year + 1).getTimeInMillis());

            return bookDao.getRelation().selector().releaseDateGe(targetYearFirstDate)
                    .and().releaseDateLt(nextYearFirstDate).count();
        });
    }

    public Integer getCountForReleaseYearByYear(BookShelf bookShelf, int year) {
        return bookDao.getCountForReleaseYearByYear(bookShelf, year);
    }

    /**
     * Narrows the link rows from getBooksToTags(tag) by tag.id and counts them. tag must be
     * non-null, because tag.id is read when the lambda runs.
     */
    public Result<Integer> getCountForTag(Tag tag) {
        return Result.create(() -> tagDao.getBooksToTags(tag).selector().tagEq(tag.id).count());
    }
}
