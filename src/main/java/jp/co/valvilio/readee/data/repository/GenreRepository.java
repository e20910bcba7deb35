/*
 * Keeps the app's genre list. It checks whether the stored genres are missing or more than 30 days
 * old. If so, it downloads four genre categories from the API in parallel and collects each into
 * its own in-memory list. It then joins them, replaces the stored genres and records the download
 * time in preferences; otherwise it loads the stored genres into the same joined list. The
 * per-level lookup methods read only that joined list, so they return nothing until
 * fetchGenresIfNeeded has emitted, while four fixed "all" genres held in static fields are
 * resolved by id without touching storage.
 */
package jp.co.valvilio.readee.data.repository;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.GenreDao;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.response.BookGenresResponse;
import jp.co.valvilio.readee.data.entity.response.GenreResponse;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.model.Genre_Selector;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.StringUtil;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeParseException;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Bound as a single shared instance, so the cached lists below are shared by every caller of the
 * repository.
 */
@Singleton
public class GenreRepository {

    /**
     * saveGenres writes the last download time under this preference key, and needsFetch reads it
     * and removes it once it is stale or unreadable.
     */
    public static final String KEY_GENRE_DOWNLOAD_DATE = "genreDownloadDate";

    /**
     * Display names given to the four fixed "all" genres built in the static block.
     */
    private static final String ALL_EBOOK_GENRE = "電子書籍すべて";
    private static final String ALL_FOREIGN_BOOK_GENRE = "洋書すべて";
    private static final String ALL_MAGAZINE_GENRE = "雑誌すべて";
    private static final String ALL_BOOK_GENRE = "本すべて";

    /**
     * Built once in the static initializer, each with level -1; getAllGenre checks incoming ids
     * against these before storage is queried.
     */
    public static Genre bookGenreAll;
    public static Genre eBookGenreAll;
    public static Genre magazineGenreAll;
    public static Genre foreignBookGenreAll;

    /* ジャンル一覧をSortして作成する為の、ダウンロードされたままのジャンル一式 */
    private ArrayList<Genre> downloadedGenres = new ArrayList<>();
    /* ジャンル一覧をキャッシュするリスト */
    private ArrayList<Genre> bookGenres = new ArrayList<>();
    /**
     * One list per downloaded category, filled by the doOnNext of its fetch stream and joined by
     * saveGenres; fetchGenresIfNeeded clears them all before a new download.
     */
    private ArrayList<Genre> forignBookGenres = new ArrayList<>();
    private ArrayList<Genre> koboGenres = new ArrayList<>();
    private ArrayList<Genre> magazineGenres = new ArrayList<>();

    private GenreDao dao;
    private ReadeeClient api;
    private SpHelper spHelper;

    static {
        // Each fixed genre gets its own id and level -1, and only eBookGenreAll is marked as
        // e-book.
        bookGenreAll = new Genre();
        bookGenreAll.genreId = "001";
        bookGenreAll.level = -1;
        bookGenreAll.name = ALL_BOOK_GENRE;
        bookGenreAll.isEbook = false;

        eBookGenreAll = new Genre();
        eBookGenreAll.genreId = "101";
        eBookGenreAll.level = -1;
        eBookGenreAll.name = ALL_EBOOK_GENRE;
        eBookGenreAll.isEbook = true;

        magazineGenreAll = new Genre();
        magazineGenreAll.genreId = "007";
        magazineGenreAll.level = -1;
        magazineGenreAll.name = ALL_MAGAZINE_GENRE;
        magazineGenreAll.isEbook = false;

        foreignBookGenreAll = new Genre();
        foreignBookGenreAll.genreId = "005";
        foreignBookGenreAll.level = -1;
        foreignBookGenreAll.name = ALL_FOREIGN_BOOK_GENRE;
        foreignBookGenreAll.isEbook = false;
    }

    @Inject
    public GenreRepository(final ReadeeClient api, final GenreDao dao, SpHelper spHelper) {
        this.api = api;
        this.dao = dao;
        this.spHelper = spHelper;
    }

    /**
     * Caches the book genres as each response passes through, so nothing is cached until something
     * subscribes; subscribeOn puts the network call on the IO scheduler.
     */
    public Observable<BookGenresResponse> getBookGenres() {
        return api.getBookGenres()
                .doOnNext(data -> { cacheBooksGenres(data.result); })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same pattern as getBookGenres, feeding the foreign-book list.
     */
    public Observable<GenreResponse> getForignBookGenres() {
        return api.getForeignBookGenres()
                .doOnNext(data -> { cacheForignBookGenres(data.result); })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Before caching, each returned genre is flagged as e-book, and the nested parent's id is
     * copied into the flat parentGenreId field when present, which is the field getChildGenreList
     * falls back to.
     */
    public Observable<GenreResponse> getKoboGenres() {
        return api.getKoboGenres()
                .doOnNext(data -> {
                    List<Genre> genres = data.result;
                    // set kobo's genre type
                    for (Genre genre : genres) {
                        genre.isEbook = true;
                        if (genre.parentGenre != null
                                && !TextUtils.isEmpty(genre.parentGenre.genreId)) {
                            genre.parentGenreId = genre.parentGenre.genreId;
                        }
                    }

                    cacheKoboGenres(genres);
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same pattern as getBookGenres, feeding the magazine list.
     */
    public Observable<GenreResponse> getMagazineGenres() {
        return api.getMagazineGenres()
                .doOnNext(data -> { cacheMagazineGenres(data.result); })
                .subscribeOn(Schedulers.io());
    }

    /**
     * True when storage holds no genres, when no download time is saved, when the saved time can't
     * be parsed, or when more than expireMinutes have passed; the last two cases also remove the
     * saved key. Example: a time saved 31 days ago gives 44,640 minutes, which is more than
     * 43,200, so a fetch is needed. The DAO count runs on the calling thread.
     */
    public boolean needsFetch() {
        boolean needsFetch = false;

        int count = dao.getCount();
        if (count == 0) {
            return true;
        }

        String lastDownloadAt = spHelper.getString(KEY_GENRE_DOWNLOAD_DATE);
        if (lastDownloadAt == null) {
            return true;
        }

        try {
            // The pattern must match the one saveGenres writes; any mismatch falls into the catch
            // and forces a refetch.
            LocalDateTime start = DateUtil.stringToLocalDateTime(lastDownloadAt, "yyyy-MM-dd-HH-mm-ss-SSS");
            Duration between = Duration.between(start, LocalDateTime.now());
            Long minutes = between.toMinutes();
            if (minutes > expireMinutes()) {
                spHelper.remove(KEY_GENRE_DOWNLOAD_DATE);
                needsFetch = true;
            }
        } catch (DateTimeParseException e) {
            spHelper.remove(KEY_GENRE_DOWNLOAD_DATE);
            needsFetch = true;
        }

        return needsFetch;
    }

    /**
     * Emits true and completes once downloadedGenres is ready. needsFetch runs at subscribe time
     * on the subscriber's thread. A fetch merges the four API streams and emits true per response,
     * then saves and completes only after all four finish; an error from any stream is passed on
     * and nothing is saved. Without a fetch, it reloads downloadedGenres from storage and emits
     * true once.
     */
    public Observable<Boolean> fetchGenresIfNeeded() {
        return Observable.create(s -> {
            if (needsFetch()) {
                // Clearing first stops a repeated fetch from appending duplicates to the lists
                // filled by an earlier one.
                downloadedGenres.clear();
                bookGenres.clear();
                forignBookGenres.clear();
                koboGenres.clear();
                magazineGenres.clear();

                Observable
                    .merge(getBookGenres(),
                            getForignBookGenres(),
                            getKoboGenres(),
                            getMagazineGenres())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<CommonEntity>() {
                        @Override
                        public void onCompleted() {
                            // Runs only after every merged stream has completed, so all four
                            // category lists are filled before saveGenres joins them.
                            saveGenres();
                            s.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            s.onError(e);
                        }

                        @Override
                        public void onNext(CommonEntity commonEntity) {
                            // One emission per category response, so a subscriber can receive
                            // several true values before completion.
                            s.onNext(true);
                        }
                    });
            } else {
                // Cleared so the stored genres replace, rather than add to, whatever an earlier
                // call loaded.
                downloadedGenres.clear();

                getGenres().asSingle()
                        .subscribeOn(Schedulers.io())
                        .subscribe(genres -> {
                            downloadedGenres.addAll(genres);
                            s.onNext(true);
                            s.onCompleted();
                        }, s::onError);
            }
        });
    }

    /**
     * 30 days × 24 hours × 60 minutes = 43,200 minutes.
     */
    private Long expireMinutes() {
        Long days = 30L;
        Long minutes = days * 24 * 60;
        return minutes;
    }

    private void cacheGenres(List<? extends Genre> genres) {
        if (CollectionUtil.isNullOrEmpty(genres)) { return; }
        downloadedGenres.addAll(genres);
    }

    /**
     * A null or empty result is ignored and leaves the list unchanged; the three methods below
     * work the same way.
     */
    private void cacheBooksGenres(List<? extends Genre> genres) {
        if (CollectionUtil.isNullOrEmpty(genres)) { return; }
        bookGenres.addAll(genres);
    }

    private void cacheForignBookGenres(List<? extends Genre> genres) {
        if (CollectionUtil.isNullOrEmpty(genres)) { return; }
        forignBookGenres.addAll(genres);
    }

    private void cacheKoboGenres(List<? extends Genre> genres) {
        if (CollectionUtil.isNullOrEmpty(genres)) { return; }
        koboGenres.addAll(genres);
    }

    private void cacheMagazineGenres(List<? extends Genre> genres) {
        if (CollectionUtil.isNullOrEmpty(genres)) { return; }
        magazineGenres.addAll(genres);
    }

    /**
     * Rebuilds downloadedGenres in a fixed order (books, foreign books, the getKoboGenres list,
     * magazines), hands it to the DAO's replaceGenres, then stamps the current time with the same
     * pattern needsFetch parses.
     */
    private void saveGenres() {
        downloadedGenres.clear();
        downloadedGenres.addAll(bookGenres);
        downloadedGenres.addAll(forignBookGenres);
        downloadedGenres.addAll(koboGenres);
        downloadedGenres.addAll(magazineGenres);

        dao.replaceGenres(downloadedGenres);

        String today = DateUtil.localDateTimeToString(LocalDateTime.now(), "yyyy-MM-dd-HH-mm-ss-SSS");
        spHelper.putString(KEY_GENRE_DOWNLOAD_DATE, today);
    }

    /**
     * The four fixed ids resolve to the shared static genres without a query; any other id returns
     * the first stored match by genre id, or null when there is none.
     */
    public Result<Genre> getGenre(String id) {
        return Result.create(() -> {
            Genre allGenre = getAllGenre(id);
            if (allGenre != null) {
                return allGenre;
            }

            Genre_Selector genres = dao.findByGenreId(id);
            if (genres.count() == 0) {
                return null;
            }

            return genres.toList().get(0);
        });
    }

    /**
     * Yields null rather than an empty list when storage holds no genres.
     */
    public Result<List<Genre>> getGenres() {
        return Result.create(() -> {
            Genre_Selector genre_selector = dao.getGenres();
            if (genre_selector.count() == 0) {
                return null;
            }

            return genre_selector.toList();
        });
    }

    /**
     * Looks up by the numeric id passed to the DAO's findById, not by genre id, and yields the
     * first match or null.
     */
    public Result<Genre> findById(Long id) {
        return Result.create(() -> {
            Genre_Selector genre_selector = dao.findById(id);
            if (genre_selector.count() == 0) {
                return null;
            }

            return genre_selector.toList().get(0);
        });
    }

    /**
     * Like getGenre but without the fixed-genre shortcut, so the four "all" ids are found only if
     * they are stored.
     */
    public Result<Genre> findByGenreId(String genreId) {
        return Result.create(() -> {
            Genre_Selector genre_selector = dao.findByGenreId(genreId);
            if (genre_selector.count() == 0) {
                return null;
            }

            return genre_selector.toList().get(0);
        });
    }

    /**
     * Level of the first row from the DAO's top-level query, or 2 when that query returns no rows.
     */
    public int getTopLevel() {
        Genre_Selector genre_selector = dao.getTopLevel().limit(1);
        if (genre_selector.toList().size() == 0) {
            return 2;
        }
        return genre_selector.toList().get(0).level;
    }

    /**
     * Compares ids parsed as int, counting a null id as 0. If either id fails to parse, it retries
     * with long. If that also fails, the pair compares equal.
     */
    private void sortGenreIdAsc(List<Genre> list) {
        Collections.sort(list, (genre1, genre2) -> {
            try {
                int genre1Id = genre1.genreId != null ? Integer.parseInt(genre1.genreId) : 0;
                int genre2Id = genre2.genreId != null ? Integer.parseInt(genre2.genreId) : 0;
                return genre1Id - genre2Id;
            } catch (Exception ex) {
                try {
                    long genre1Id = genre1.genreId != null ? Long.parseLong(genre1.genreId) : 0;
                    long genre2Id = genre2.genreId != null ? Long.parseLong(genre2.genreId) : 0;
                    return new Long(genre1Id).intValue() - new Long(genre2Id).intValue();
                } catch (Exception e) {
                    // unparseable ids are treated as equal
                }
            }
            return 0;
        });
    }

    /**
     * Keeps genres of exactly this level that are neither foreign books, magazines nor e-books; a
     * genre with a null level is skipped.
     */
    public List<Genre> getGenreListForBook (int level) {
        List<Genre> list = new ArrayList<>();
        for (Genre genre : downloadedGenres) {
            if (!genre.isForeignBook() && !genre.isMagazine() && genre.level != null && genre.level == level && !genre.isEbook()) {
                list.add(genre);
            }
        }
        return list;
    }

    /**
     * Keeps every non-null genre of this level, whatever its category.
     */
    public List<Genre> getGenreListForBookAllGenre (int level) {
        List<Genre> list = new ArrayList<>();

        for (Genre genre : downloadedGenres) {
            if (genre != null && genre.level != null && genre.level == level) {
                list.add(genre);
            }
        }
        return list;
    }

    /**
     * Keeps e-book genres of this level from the in-memory list.
     */
    public List<Genre> getGenreListForEbook (int level) {
        List<Genre> list = new ArrayList<>();

        for (Genre genre : downloadedGenres) {
            if (genre.level != null && genre.level == level && genre.isEbook()) {
                list.add(genre);
            }
        }
        return list;
    }

    /**
     * Keeps magazine genres of this level that are not e-books.
     */
    public List<Genre> getGenreListForMagazine (int level) {
        List<Genre> list = new ArrayList<>();

        for (Genre genre : downloadedGenres) {
            if (genre.isMagazine()
                    && genre.level != null && genre.level == level && !genre.isEbook()) {
                list.add(genre);
            }
        }
        return list;
    }

    /**
     * Keeps foreign-book genres of this level that are not e-books.
     */
    public List<Genre> getGenreListForForeignBook (int level) {
        List<Genre> list = new ArrayList<>();

        for (Genre genre : downloadedGenres) {
            if (genre.isForeignBook()
                    && genre.level != null && genre.level == level && !genre.isEbook()) {
                list.add(genre);
            }
        }
        return list;
    }

    /**
     * Returns the live list itself, so callers see later clears and refills, and any change they
     * make alters the repository's cache.
     */
    public List<Genre> getDownloadedGenres() {
        return downloadedGenres;
    }

    /**
     * Uses the id from getParentGenreId() and falls back to the parentGenreId field when that is
     * empty. Genres with no parent id are never included, and only the in-memory list is searched.
     */
    public List<Genre> getChildGenreList(Genre parent) {
        List<Genre> list = new ArrayList<>();

        for (Genre genre :downloadedGenres) {
            String genreParentId = null;
            if (StringUtil.isNotEmpty(genre.getParentGenreId())) {
                genreParentId = genre.getParentGenreId();
            } else {
                genreParentId = genre.parentGenreId;
            }

            if (StringUtil.isNotEmpty(genreParentId) && genreParentId.equals(parent.getGenreId())) {
                list.add(genre);
            }
        }

        return list;
    }



    /**
     * Compares the id with each fixed genre's id in turn and returns that shared instance, or null
     * for a null or unmatched id.
     */
    public static Genre getAllGenre(String id) {
        if (id == null) {
            return null;
        }

        if (id.equals(bookGenreAll.getGenreId())) {
            return bookGenreAll;
        } else if (id.equals(eBookGenreAll.getGenreId())) {
            return eBookGenreAll;
        } else if (id.equals(magazineGenreAll.getGenreId())) {
            return magazineGenreAll;
        } else if (id.equals(foreignBookGenreAll.getGenreId())) {
            return foreignBookGenreAll;
        }

        return null;
    }

    /**
     * True exactly when the id is one of the four fixed "all" genre ids.
     */
    public static boolean isAllGenre(String id) {
        return getAllGenre(id) != null;
    }

}
