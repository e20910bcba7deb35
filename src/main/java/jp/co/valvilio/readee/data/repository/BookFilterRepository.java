/*
 * Builds the option lists for filtering books: distinct registration, release and finish years,
 * and distinct finish and registration months within a year. It also collects distinct ratings and
 * counts books with no finish date. Unscoped methods load books through BookDao inside
 * Result.create lambdas and derive each year or month by formatting a Timestamp with per-thread
 * SimpleDateFormat instances in the Japan locale. Shelf-scoped variants call BookDao directly and
 * sort the returned list in place, newest first. Null dates are skipped, and duplicates collapse
 * through a HashSet before sorting.
 */
package jp.co.valvilio.readee.data.repository;

import android.util.Log;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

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
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;

@Singleton
public class BookFilterRepository {

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own "yyyy" formatter. format
     * turns a Timestamp into a year string in the JVM's default time zone, and Integer.parseInt
     * reads it back as a number.
     */
    private static final ThreadLocal<SimpleDateFormat> yearFormatHolder =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("yyyy", getDefaultLocale());
                }
            };
    /**
     * The pattern "M" yields the month number without padding, from 1 to 12, which parses directly
     * into the values the month lists hold.
     */
    private static final ThreadLocal<SimpleDateFormat> monthFormatHolder =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("M", getDefaultLocale());
                }
            };

    private ReadeeClient api;
    private BookDao bookDao;
    private BookImageDao bookImageDao;
    private NewBookSettingDao newBookSettingDao;
    private PublisherDao publisherDao;
    private AuthorDao authorDao;
    private AuthorsToBooksDao authorsToBooksDao;
    private TagDao tagDao;
    private BookShelfDao bookShelfDao;

    @Inject
    public BookFilterRepository(ReadeeClient api, BookDao bookDao, BookImageDao bookImageDao,
                                BookShelfDao bookShelfDao,
                                AuthorDao authorDao, AuthorsToBooksDao authorsToBooksDao,
                                PublisherDao publisherDao,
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
     * Both formatters take their locale from here, so changing it changes how every year and month
     * is extracted.
     */
    public static Locale getDefaultLocale() {
        return Locale.JAPAN;
    }

    /**
     * Loads every book, collects the distinct years of non-null registerDate values and returns
     * them in ascending order. When no book has a date, the result is an empty list, not null. For
     * example, register years Y, Y+2 and Y yield [Y, Y+2].
     */
    public Result<ArrayList<Integer>> getRegisterYearList() {
        return Result.create(() -> {
            Set<Integer> yearSet = new HashSet<>();
            final List<Book> bookList = bookDao.getBooks().toList();
            for (final Book book : bookList) {
                final Timestamp date = book.registerDate;
                if (date != null) {
                    String year = yearFormatHolder.get().format(date);
                    yearSet.add(Integer.parseInt(year));
                }
            }
            final ArrayList<Integer> yearArrayList = new ArrayList<>();
            yearArrayList.addAll(yearSet);
            Collections.sort(yearArrayList);
            return yearArrayList;
        });
    }

    /**
     * Same as getRegisterYearList but reads releaseDate; the result is also ascending.
     */
    public Result<ArrayList<Integer>> getReleaseYearList() {
        return Result.create(() -> {
            Set<Integer> yearSet = new HashSet<>();
            final List<Book> bookList = bookDao.getBooks().toList();
            for (final Book book : bookList) {
                final Timestamp date = book.releaseDate;
                if (date != null) {
                    final String year = yearFormatHolder.get().format(date);
                    yearSet.add(Integer.parseInt(year));
                }
            }
            final ArrayList<Integer> yearList = new ArrayList<>();
            yearList.addAll(yearSet);
            Collections.sort(yearList);
            return yearList;
        });
    }

    /**
     * Relies on BookDao returning an ArrayList; the cast throws ClassCastException otherwise. The
     * DAO's own list is sorted and then reversed in place, so years come out descending.
     */
    public ArrayList<Integer> getReleaseYearList(BookShelf bookShelf) {
        List<Integer> yearList = bookDao.getReleaseYearList(bookShelf);
        ArrayList<Integer> arrayList = (ArrayList<Integer>) yearList;
        Collections.sort(arrayList);
        Collections.reverse(arrayList);
        return arrayList;
    }

    /**
     * Counts books whose finishReadDate is null by loading them and taking the size of the list.
     */
    public Result<Integer> getEmptyFinishReadYearList() {
        return Result.create(() -> {
            Book_Selector selector = bookDao.getBooks();
            selector.finishReadDateIsNull();
            final List<Book> list = selector.toList();
            return list.size();
        });
    }

    public Integer getEmptyFinishReadYearList(BookShelf bookShelf) {
        return bookDao.getEmptyFinishReadYearList(bookShelf);
    }

    /**
     * Works like getRegisterYearList on finishReadDate, but sorting and then reversing puts the
     * newest year first.
     */
    public Result<ArrayList<Integer>> getFinishReadYearList() {
        return Result.create(() -> {
            Set<Integer> yearSet = new HashSet<>();
            final List<Book> bookList = bookDao.getBooks().toList();
            for (final Book book : bookList) {
                final Timestamp date = book.finishReadDate;
                if (date != null) {
                    final String year = yearFormatHolder.get().format(date);
                    yearSet.add(Integer.parseInt(year));
                }
            }
            final ArrayList<Integer> yearList = new ArrayList<>();
            yearList.addAll(yearSet);
            Collections.sort(yearList);
            Collections.reverse(yearList);
            return yearList;
        });
    }

    /**
     * Uses the same in-place descending sort and ArrayList cast as getReleaseYearList(BookShelf).
     */
    public ArrayList<Integer> getFinishReadYearList(BookShelf bookShelf) {
        List<Integer> yearList = bookDao.getFinishReadYearListByBookShelf(bookShelf);
        ArrayList<Integer> arrayList = (ArrayList<Integer>) yearList;
        Collections.sort(arrayList);
        Collections.reverse(arrayList);
        return arrayList;
    }

    /**
     * Returns the shelf's registration years, newest first, with the same cast requirement.
     */
    public ArrayList<Integer> getRegisterBookYearList(BookShelf bookShelf) {
        List<Integer> yearList = bookDao.getRegisterYearListByBookShelf(bookShelf);
        ArrayList<Integer> arrayList = (ArrayList<Integer>) yearList;
        Collections.sort(arrayList);
        Collections.reverse(arrayList);
        return arrayList;
    }

    public List<Book> getFinishReadYearListForSeries(BookShelf bookShelf) {
        return bookDao.getFinishReadYearListByBookShelfForSeries(bookShelf);
    }

    /**
     * Collects the distinct ratings of the shelf's books as floats, in descending order.
     * List.contains compares with Float.equals, so two books rated 3.5 give one entry. Every
     * book's rating must be non-null, because doubleValue() is called on it.
     */
    public ArrayList<Float> getRatingList(BookShelf bookShelf) {
        ArrayList<Book> bookList = bookDao.findBookNameByBookShelf(bookShelf);
        ArrayList<Float> ratingList = new ArrayList<>();
        for (Book book : bookList) {
            if (!ratingList.contains((float) book.rating.doubleValue())) {
                ratingList.add((float) book.rating.doubleValue());
            }
        }
        Collections.sort(ratingList);
        Collections.reverse(ratingList);
        return ratingList;
    }

    public int getRatingCount(float rating, BookShelf bookShelf) {
        return bookDao.getRatingCount(rating, bookShelf);
    }

    /**
     * Returns the distinct months, ascending from 1 to 12, in which books in the target year were
     * finished. The range is bounded by the first instants of target and target + 1. When the
     * query finds no books, it returns null rather than an empty list, so callers must check for
     * null. Each step is logged at error level under the finishReadYear tag.
     */
    public Result<ArrayList<Integer>> getFinishReadMonthList(int target) {
        return Result.create(() -> {
            Log.e("finishReadYear", "selectedYear3 : " + target);
            final Timestamp targetYearFirstDate =
                    new Timestamp(DateUtil.getFirstDayOfYear(target).getTimeInMillis());
            final Timestamp nextYearFirstDate =
                    new Timestamp(DateUtil.getFirstDayOfYear(target + 1).getTimeInMillis());
            Log.e("finishReadYear", "targetYearFirstDate : " + targetYearFirstDate.toString());
            Log.e("finishReadYear", "nextYearFirstDate : " + nextYearFirstDate.toString());
            List<Book> bookList = bookDao.getRelation().selector().finishReadDateGe(targetYearFirstDate)
                    .and().finishReadDateLe(nextYearFirstDate).toList();
            if (CollectionUtil.isNullOrEmpty(bookList)) {
                Log.e("finishReadYear", "bookList is null : ");
                return null;
            }
            Set<Integer> monthSet = new HashSet<>();
            for (final Book book : bookList) {
                final Timestamp date = book.finishReadDate;
                Log.e("finishReadYear", "Timestamp date : " + date.toString());
                if (date != null) {
                    // The month number comes from formatting the Timestamp in the default time
                    // zone, so a finish near a month boundary is assigned by local time.
                    final int resultMonth = Integer.parseInt(monthFormatHolder.get().format(date));
                    Log.e("finishReadYear", "month : " + resultMonth);
                    monthSet.add(resultMonth);
                }
            }
            final ArrayList<Integer> monthArrayList = new ArrayList<>();
            monthArrayList.addAll(monthSet);
            Collections.sort(monthArrayList);
            return monthArrayList;
        });
    }

    /**
     * Extracts months the same way from registerDate, without logging, and also returns null when
     * no book falls in the range.
     */
    public Result<ArrayList<Integer>> getRegisterMonthList(int target) {
        return Result.create(() -> {

            final Timestamp targetYearFirstDate =
                    new Timestamp(DateUtil.getFirstDayOfYear(target).getTimeInMillis());
            final Timestamp nextYearFirstDate =
                    new Timestamp(DateUtil.getFirstDayOfYear(target + 1).getTimeInMillis());

            List<Book> bookList = bookDao.getRelation().selector().registerDateGe(targetYearFirstDate)
                    .and().registerDateLe(nextYearFirstDate).toList();
            if (CollectionUtil.isNullOrEmpty(bookList)) {
                return null;
            }

            Set<Integer> monthSet = new HashSet<>();
            for (final Book book : bookList) {
                final Timestamp date = book.registerDate;
                if (date != null) {
                    final int resultMonth = Integer.parseInt(monthFormatHolder.get().format(date));
                    monthSet.add(resultMonth);
                }
            }
            final ArrayList<Integer> monthArrayList = new ArrayList<>();
            monthArrayList.addAll(monthSet);
            Collections.sort(monthArrayList);
            return monthArrayList;
        });
    }

    /**
     * Returns BookDao's list unchanged; getRatingList gathers its ratings through the same lookup.
     */
    public ArrayList<Book> findBookNameByBookShelf(BookShelf bookShelf) {
        return bookDao.findBookNameByBookShelf(bookShelf);
    }
}
