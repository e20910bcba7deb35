/*
 * Links the app's screens to two data sources: the remote ReadeeClient and the local Orma
 * database, reached through several DAOs. Most methods pass their arguments straight to one DAO or
 * API call. The real work is in a few places: building local book rows from search or server
 * entities, keeping the author, tag and shelf link tables in step with a book, and deleting a book
 * together with its links and any authors left with no books. Image sizes are measured by
 * downloading through Picasso on the io scheduler. The "/"-joined author and kana strings on each
 * book row are kept in line with the Author and AuthorsToBooks tables, and normalized names depend
 * on the needFormatAuthorName preference.
 */
package jp.co.valvilio.readee.data.repository;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.AuthorDao;
import jp.co.valvilio.readee.data.dao.AuthorsToBooksDao;
import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.BookImageDao;
import jp.co.valvilio.readee.data.dao.BookShelfDao;
import jp.co.valvilio.readee.data.dao.BooksToBookShelfDao;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.dao.PublisherDao;
import jp.co.valvilio.readee.data.dao.TagDao;
import jp.co.valvilio.readee.data.entity.AutoRegisterBooksAndShelf;
import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.entity.BookShelfRate;
import jp.co.valvilio.readee.data.entity.BookShelfRateAndNormalize;
import jp.co.valvilio.readee.data.entity.BookShelfSeriesType;
import jp.co.valvilio.readee.data.entity.BooksImportShare;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.MagazineUpload;
import jp.co.valvilio.readee.data.entity.PurchaseHistoryTemp;
import jp.co.valvilio.readee.data.entity.SeriesDisplayBean;
import jp.co.valvilio.readee.data.entity.SeriesDisplayInfo;
import jp.co.valvilio.readee.data.entity.SortIdAndOrder;
import jp.co.valvilio.readee.data.entity.UserImage;
import jp.co.valvilio.readee.data.entity.request.BookSync;
import jp.co.valvilio.readee.data.entity.request.SupplementBookList;
import jp.co.valvilio.readee.data.entity.response.BookImportPublicResponse;
import jp.co.valvilio.readee.data.entity.response.BookReviewResponse;
import jp.co.valvilio.readee.data.entity.response.BookSyncResponse;
import jp.co.valvilio.readee.data.entity.response.BookUnSyncCountResponse;
import jp.co.valvilio.readee.data.entity.response.BooksKanaGenreResponse;
import jp.co.valvilio.readee.data.entity.response.BooksKanaResponse;
import jp.co.valvilio.readee.data.entity.response.DeviceCountResponse;
import jp.co.valvilio.readee.data.entity.response.GetIsRunJobResponse;
import jp.co.valvilio.readee.data.entity.response.GetSeriesRemappingJobResponse;
import jp.co.valvilio.readee.data.entity.response.ImageInfoResponse;
import jp.co.valvilio.readee.data.entity.response.IncOrAllBookResponse;
import jp.co.valvilio.readee.data.entity.response.PostUserBookShareInfoResponse;
import jp.co.valvilio.readee.data.entity.response.PurchaseHistoryResponse;
import jp.co.valvilio.readee.data.entity.response.ReadeeUserShareInfoResponse;
import jp.co.valvilio.readee.data.entity.response.ReadeeUserSyncInfoResponse;
import jp.co.valvilio.readee.data.entity.response.SearchBookImageResponse;
import jp.co.valvilio.readee.data.entity.response.ShelfInfoResponse;
import jp.co.valvilio.readee.data.entity.response.SnsBookReviewResponse;
import jp.co.valvilio.readee.data.entity.response.SortPostResponse;
import jp.co.valvilio.readee.data.entity.response.SortSyncResponse;
import jp.co.valvilio.readee.data.entity.response.SupplementResponse;
import jp.co.valvilio.readee.data.entity.utils.BookSearchResult;
import jp.co.valvilio.readee.data.entity.utils.SeriesFormatUtil;
import jp.co.valvilio.readee.data.entity.utils.Sort;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.importapp.Strings;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.AuthorsToBooks;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookReadNotes;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.Book_Selector;
import jp.co.valvilio.readee.data.model.BooksToBookshelfs;
import jp.co.valvilio.readee.data.model.BooksToGenres;
import jp.co.valvilio.readee.data.model.BooksToTags;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.model.DeleteBookId;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.AuthorFilterConditionlBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.BookShelfSelect2FilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.FinishReadYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.KeywordMemoFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.PublisherFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RatingFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReadStatusFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.RegisterYearAndMonthBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ReleaseYearFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SellerFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.SeriesNameNewFilterConditionalBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.TagFilterConditionlBean;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.model.Publisher;
import jp.co.valvilio.readee.data.model.ReadState;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.net.BookShelfShareInfoResponse;
import jp.co.valvilio.readee.data.net.GetUserBookShareInfoResponse;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.StringUtil;

import org.threeten.bp.format.DateTimeParseException;

import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * One shared instance per injector. The fields are assigned only in the constructor, so no method
 * keeps state between calls; each one works from its arguments plus the database and the remote
 * API.
 */
@Singleton
public class BookRepository {

    private String url;
    /**
     * Remote client. Besides the plain forwarding methods, fetchBookImage uses its AWS image
     * loader to turn image keys that do not start with "http" into presigned URLs.
     */
    private ReadeeClient api;
    private BookDao dao;
    private BookImageDao bookImageDao;
    private NewBookSettingDao newBookSettingDao;
    private PublisherDao publisherDao;
    private AuthorDao authorDao;
    private AuthorsToBooksDao authorsToBooksDao;
    private TagDao tagDao;
    private BookShelfDao bookShelfDao;
    private BooksToBookShelfDao booksToBookShelfDao;
    /**
     * Consulted only for the boolean "needFormatAuthorName". While it is false, author writes in
     * this class recompute normalizeName with Strings.trimSpaceWithNormalization. While it is
     * true, they leave normalizeName as it was.
     */
    private SpHelper spHelper;

    @Inject
    public BookRepository(final ReadeeClient api, final BookDao dao, final BookImageDao bookImageDao,
                          final BookShelfDao bookShelfDao, final AuthorDao authorDao, final AuthorsToBooksDao authorsToBooksDao,
                          final PublisherDao publisherDao, final TagDao tagDao, final NewBookSettingDao newBookSettingDao,
                          final BooksToBookShelfDao booksToBookShelfDao, SpHelper spHelper) {
        this.api = api;
        this.dao = dao;
        this.bookImageDao = bookImageDao;
        this.newBookSettingDao = newBookSettingDao;
        this.publisherDao = publisherDao;
        this.authorDao = authorDao;
        this.authorsToBooksDao = authorsToBooksDao;
        this.tagDao = tagDao;
        this.bookShelfDao = bookShelfDao;
        this.booksToBookShelfDao = booksToBookShelfDao;
        this.spHelper = spHelper;
    }

    /**
     * Measures the cover and every user image of one entity book, and writes each measured width
     * and height back onto that same Book instance. Each inner Observable emits the same book
     * reference after its own image is measured. A subscriber therefore sees up to 1 +
     * userImages.size() emissions, in whatever order the io-thread downloads finish, and should
     * treat the sizes as complete only after onCompleted.
     */
    public Observable<Book> fetchBookImages(Book book) {

        List<Observable<Book>> imageWithBookIds = new ArrayList<>();
        imageWithBookIds.add(fetchCoverImage(book));
        if (CollectionUtil.isNotEmpty(book.userImages)) {
            for (int i = 0; i < book.userImages.size(); i++) {
                // The index i travels with the request and comes back in the pair, so the lambda
                // updates the right UserImage even when results arrive out of order. A failed
                // download leaves that image at 0 x 0.
                imageWithBookIds.add(fetchBookImage(book.userImages.get(i).imageUrl, i).map(pair -> {
                    Point size = pair.first;
                    int imgIndex = pair.second;
                    UserImage userImage = book.userImages.get(imgIndex);
                    userImage.imageWidth = size.x;
                    userImage.imageHeight = size.y;
                    return book;
                }));
            }
        }
        // merge subscribes to every source at once, so the downloads run in parallel instead of
        // one after another.
        return Observable.merge(imageWithBookIds);
    }

    public Observable<SnsBookReviewResponse> myProfileReviews(String fn, String num, String orderKey) {
        return api.myProfileReviews(fn, num, orderKey);
    }

    public void setNeedSyncbooks(String shelfId) {
        dao.setNeedSyncbooks(shelfId);
    }

    public void setNeedSyncbook(long bookId) {
        dao.setNeedSyncbook(bookId);
    }

    // update book.imageWidth, book.imageHeight
    public Observable<Book> fetchCoverImage(Book book) {
        // Index -1 marks the cover request, which has no slot in userImages; the lambda ignores
        // it. When the download fails, imageWidth and imageHeight become 0.
        return fetchBookImage(book.imageUrl, -1).map((listener) -> {
            Point size = listener.first;
            book.imageWidth = size.x;
            book.imageHeight = size.y;

            return book;
        });
    }

    public Single<List<String>> fetchBookAuthors(jp.co.valvilio.readee.data.model.Book book) {
        return authorDao.findAuthorNames(book);
    }

    /**
     * fetch one image.
     *
     * @return Pair<Point, Integer>
     * Point(image width, image height)
     * Integer: the userInputIndex that was passed in
     */
    public Observable<Pair<Point, Integer>> fetchBookImage(String url, Integer userInputIndex) {
        // Work is deferred until subscription and then moved onto Schedulers.io() by the
        // subscribeOn below. Both the presign call and Picasso's synchronous get() block the
        // thread, and Picasso refuses to run get() on the main thread.
        return Observable.<Pair<Point, Integer>>create((subscriber) -> {
            String baseUrl = url;
            // Any url not starting with "http" is treated as a storage key and exchanged for a
            // presigned URL; "https" addresses also pass this check. url must be non-null, since
            // startsWith is called on it directly.
            if (!url.startsWith("http")) {
                baseUrl = api.getAwsImageLoader().generatePreSignedUrl(url).sync();
                // With no presigned URL the stream completes without emitting anything, so
                // fetchBookImages simply receives one fewer update for that image.
                if (TextUtils.isEmpty(baseUrl)) {
                    Timber.e("aws presigned url is null");
                    subscriber.onCompleted();
                    return;
                }
            }
            try {
                // resize(400, 400) with centerInside scales the bitmap to fit a 400 x 400 box
                // while keeping its aspect ratio. The reported size is that of the scaled bitmap,
                // not the original: an 800 x 1200 cover comes back as about 267 x 400.
                Bitmap bitmap = Picasso.get()
                        .load(baseUrl)
                        .resize(400, 400)
                        .centerInside()
                        .get();
                subscriber.onNext(Pair.create(new Point(bitmap.getWidth(), bitmap.getHeight()), userInputIndex));
                subscriber.onCompleted();
            } catch (IOException e) {
                Timber.e(e);
                // On a failed download the index is still emitted, with an empty Point of 0 x 0.
                // Callers can tell the image failed without the stream ending in an error.
                subscriber.onNext(Pair.create(new Point(), userInputIndex));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Blocking counterpart of fetchBookImage. It loads url exactly as given, with no presigning of
     * storage keys, and returns null instead of a zero size when the download throws IOException.
     */
    public Pair<Point, Integer> getBookImage(String url, Integer userInputIndex) {
        try {
            Bitmap bitmap = Picasso.get()
                    .load(url)
                    .resize(400, 400)
                    .centerInside()
                    .get();
            return Pair.create(new Point(bitmap.getWidth(), bitmap.getHeight()), userInputIndex);
        } catch (IOException e) {
            Timber.e(e);

        }
        return null;
    }

    public Observable<BookSyncResponse> sync(BookSync sync) {
        return api.putBook(sync);
    }

    public Observable<IncOrAllBookResponse> incOrAllSync(BookSync sync) {
        return api.incOrAllPutBook(sync);
    }

    /**
     * The overloads that take a Book read only its serverBookId, so they behave exactly like the
     * String versions beside them.
     */
    public Observable<Book> getDetail(Book book, boolean secretDisable) {
        return api.getBookDetail(book.serverBookId, secretDisable);
    }

    public Observable<Book> getDetail(String serverBookId, boolean secretDisable) {
        return api.getBookDetail(serverBookId, secretDisable);
    }

    public Observable<Book> getOtherDetail(Book book, String fn, String orderTp, boolean secretDisable) {
        return api.getOtherBookDetail(book.serverBookId, fn, orderTp, secretDisable);
    }

    public Observable<Book> getOtherDetail(String serverBookId, String fn, String orderTp, boolean secretDisable) {
        return api.getOtherBookDetail(serverBookId, fn, orderTp, secretDisable);
    }

    public Observable<Book> getWithoutBookshelfDetail(String serverBookId, String fn, String orderTp, boolean secretDisable) {
        return api.getOriginalWithoutBookshelf(serverBookId, fn, orderTp, secretDisable);
    }

    public Observable<Book> getWithoutBookshelfDetail(Book book, String fn, String orderTp, boolean secretDisable) {
        return api.getOriginalWithoutBookshelf(book.serverBookId, fn, orderTp, secretDisable);
    }


    /**
     * Shorthand for the first result page with no genre, sort or shop filter. searchImport(String)
     * below follows the same pattern against the import endpoint.
     */
    public Observable<BookSearchResult> search(String filterWord) {
        return search(1, filterWord, null, null, null);

    }

    public Observable<BookSearchResult> searchIsbn(String isbn) {
        return api.getSearchIsbn(1, isbn);
    }

    public Observable<BookSearchResult> search(int newPage, String filterWord, String genreId, Sort sort, Genre genre) {
        return search(newPage, filterWord, genreId, sort, genre, null);

    }

    /**
     * Every search overload ends here. Null genre ids, sorts, genre objects and shop names are
     * passed to the client unchanged.
     */
    public Observable<BookSearchResult> search(int newPage, String filterWord, String genreId, Sort sort, Genre genre, String shopName) {
        return api.getSearchResults(newPage, filterWord, genreId, sort, genre, shopName);
    }

    /**
     * Always requests page 1 with every filter null. The two flags are only forwarded to the
     * client call.
     */
    public Observable<BookSearchResult> searchReloadImage(String filterWord, boolean isSearchReloadButton, boolean onlyNoImage) {
        return api.getSearchResultsReloadImage(1, filterWord, null, null, null, null, isSearchReloadButton, onlyNoImage);
    }

    /**
     * Collects the rows returned by the DAO's unsynced query, capped by maxCount, into one list.
     * toList emits an empty list when nothing matches, so the Single still succeeds.
     */
    public Single<List<jp.co.valvilio.readee.data.model.Book>> fetchUnSyncBooks(int maxCount) {
        return dao.findUnSyncBooks(maxCount)
                .executeAsObservable()
                .toList()
                .toSingle();
    }

    /**
     * Import searches mirror the search overloads above but call the client's import endpoint.
     */
    public Observable<BookSearchResult> searchImport(int newPage, String filterWord, String genreId, Sort sort, Genre genre, String shopName) {
        return api.getSearchImportResults(newPage, filterWord, genreId, sort, genre, shopName);
    }

    public Observable<BookSearchResult> searchImport(String filterWord) {
        return searchImport(1, filterWord, null, null, null);
    }

    public Observable<BookSearchResult> searchImport(int newPage, String filterWord, String genreId, Sort sort, Genre genre) {
        return searchImport(newPage, filterWord, genreId, sort, genre, null);
    }

    /**
     * The four isHasThis* checks fetch at most one row matching the exact name and test it for
     * null, so at most one row is read.
     */
    public boolean isHasThisNormalizeAuthor(String authorName) {
        return authorDao.findNormalizeAuthorByName(authorName).limit(1).getOrNull(0) != null;
    }

    public boolean isHasThisAuthor(String authorName) {
        return authorDao.findAuthorByName(authorName).limit(1).getOrNull(0) != null;
    }

    public boolean isHasThisPublisher(String publisherName) {
        return publisherDao.findByName(publisherName).limit(1).getOrNull(0) != null;
    }

    public boolean isHasThisTag(String tagName) {
        return tagDao.findTagByName(tagName).limit(1).getOrNull(0) != null;
    }

    /**
     * Walks this book's BooksToTags link rows and returns their Tag objects. getBookShelfs and
     * getAuthors below do the same over the shelf and author link tables.
     */
    public List<Tag> getBookTags(jp.co.valvilio.readee.data.model.Book book) {
        List<Tag> tags = new ArrayList<>();
        for (BooksToTags b : book.getBooksToTags(dao.getOrma()).orderByBookIdAsc().selector()) {
            tags.add(b.tag);
        }
        return tags;
    }

    // All series
    public Result<List<jp.co.valvilio.readee.data.model.Book>> findSeriesBookName(BookShelf bookShelf) {
        // Copies every row from dao.getBooks() into a new list. count() is queried first, and the
        // list stays empty when it reports zero.
        return Result.create(() -> {
            List<jp.co.valvilio.readee.data.model.Book> series = new ArrayList<>();

            Book_Selector ts = dao.getBooks();
            Log.e("BookFilterSeries", " ts.count() : " + ts.count());
            if (ts.count() > 0) {
                series.addAll(ts.toList());
            }
            return series;
        });
    }

    // all series
    public List<jp.co.valvilio.readee.data.model.Book> findBookNameByBookShelf(BookShelf bookShelf) {
        Log.e("AuthorsSql", "sql bookShelf;");
        return dao.findBookNameByBookShelf(bookShelf);
    }

    public List<jp.co.valvilio.readee.data.model.Book> findBookNameByBookShelfForSeries(BookShelf bookShelf) {
        Log.e("AuthorsSql", "sql bookShelf;");
        return dao.findBookNameByBookShelfForSeries(bookShelf);
    }

    public List<Tag> getTagWithBookShelf(BookShelf bookShelf) {
        return dao.getTagWithBookShelf(bookShelf);
    }

    public int getTagCountWithBookShelf(BookShelf bookShelf) {
        return dao.getTagCountWithBookShelf(bookShelf);
    }

    //All series
    public Integer findCountByBookSeriesName(jp.co.valvilio.readee.data.model.Book book) {
        return dao.findCountByBookSeriesName(book);
    }


    public Integer findCountForReadeYearAndMonth(String yearAndMonth) {
        return dao.findCountForReadeYearAndMonth(yearAndMonth);
    }


    public Integer findCountForTag(ArrayList<BooksToTags> boos) {
        return dao.findCountForTag(boos);
    }


    public List<BookShelf> getBookShelfs(jp.co.valvilio.readee.data.model.Book book) {
        List<BookShelf> bookShelves = new ArrayList<>();
        for (BooksToBookshelfs b : book.getBooksToBookshelfs(dao.getOrma()).orderByBookIdAsc().selector()) {
            bookShelves.add(b.bookShelf);
        }
        return bookShelves;
    }


    public List<Author> getAuthors(jp.co.valvilio.readee.data.model.Book book) {
        List<Author> authors = new ArrayList<>();
        for (AuthorsToBooks a : book.getAuthorsToBooks(dao.getOrma()).orderByAuthorAsc().selector().toList()) {
            authors.add(a.author);
        }
        return authors;
    }

    public Publisher getPublisher(jp.co.valvilio.readee.data.model.Book book) {
        return book.publisher;
    }

    /**
     * Looks a book up by its server bookId and falls back to a new local row. For an unknown,
     * non-empty bookId, a Book is inserted with registerDate = updateDate = now and share_flag =
     * bookShelfId, and its id is taken from the insert. For an empty bookId the same object is
     * built but not inserted, so id keeps its default. In both new cases isNew is true.
     */
    public Single<jp.co.valvilio.readee.data.model.Book> fetchByBookIdOrNewBook(String bookId, int bookShelfId) {

        Book_Selector bookSelector = dao.findByBookId(bookId);

        // countAsObservable yields the row count. Single.just(null) carries the not-found case
        // into map, where a null book selects the create branch.
        return bookSelector.countAsObservable()
                .flatMap(c -> Single.just(
                        c > 0
                                ? bookSelector.get(0)
                                : null)
                ).map(book -> {
                    if (book == null) {
                        Timestamp currentTimestamp = DateUtil.dateToApiDateSync();
                        book = new jp.co.valvilio.readee.data.model.Book();
                        book.bookId = bookId;
                        book.registerDate = currentTimestamp;
                        book.updateDate = currentTimestamp;
                        if (!StringUtil.isEmpty(bookId)) {
                            book.share_flag = bookShelfId;
                            book.id = dao.insert().execute(book);
                        }
                        book.isNew = true;
                    } else {
                        // For an existing row, didSync is set only on the returned object. Nothing
                        // here writes it back, so it persists only if the caller saves the book.
                        if (!StringUtil.isEmpty(bookId)) {
                            book.didSync = 1;
                        }
                    }
                    return book;
                });
    }

    /**
     * Compares a server record with the local row that has the same bookId and encodes the outcome
     * in the returned object. A fresh empty Book means nothing matched. A title of "deleteBook" or
     * "readeeEqualtime" marks a special case. Otherwise the stored or newly inserted row is
     * returned. shareFlag "3" maps to share_flag 1; every other value maps to 0.
     */
    public Single<jp.co.valvilio.readee.data.model.Book> fetchByBookIdOrNewBookOrDeleted(String bookId, Boolean isDelete, String apiCreateDate,
                                                                                        String apiUpdateDate, String shareFlag, String bookMemo) {
        int share_flag = 0;
        if ("3".equals(shareFlag)) {
            share_flag = 1;
        }
        final int fshare_flag = share_flag;
        Book_Selector bookSelector = dao.findByBookId(bookId);


        return bookSelector.countAsObservable()
                .flatMap(c -> Single.just(
                        c > 0
                                ? bookSelector.get(0)
                                : null)
                ).map(b -> {
                    Timestamp currentTimestamp;


                    // Deleted on the server and absent locally: an empty Book is returned, and
                    // nothing is inserted.
                    if (b == null && isDelete) {
                        return new jp.co.valvilio.readee.data.model.Book();
                    } else if (b != null && isDelete && b.updateDate != null) {

                        // The local updateDate is converted to the API date string and parsed
                        // back. Both sides are therefore compared at the precision of that string
                        // format rather than raw milliseconds.
                        Timestamp readeeUpdateAt = DateUtil.stringToTimestamp(DateUtil.dateToApiDateSync(b.updateDate));
                        Timestamp apiUpdateAt = DateUtil.stringToTimestamp(apiUpdateDate);

                        // Only a server deletion newer than the local edit marks the book. For
                        // example, a local edit at 10:00:00 against a server time of 10:00:05 sets
                        // the "deleteBook" title. A local edit at or after the server time returns
                        // the row untouched.
                        if (!StringUtil.isEmpty(bookId) && apiUpdateAt.getTime() > readeeUpdateAt.getTime()) {
                            b.title = "deleteBook";
                            return b;
                        }

                        return b;
                    } else if (b == null && !isDelete) {

                        // Not deleted and absent locally: a new row is created. The insert runs
                        // before share_flag and bookMemo are assigned, so those two values are on
                        // the returned object but not in the inserted row.
                        currentTimestamp = DateUtil.dateToApiDateSync();
                        jp.co.valvilio.readee.data.model.Book book = new jp.co.valvilio.readee.data.model.Book();
                        book.bookId = bookId;
                        book.registerDate = currentTimestamp;
                        book.updateDate = currentTimestamp;
                        if (!StringUtil.isEmpty(bookId)) {
                            book.id = dao.insert().execute(book);
                        }
                        book.share_flag = fshare_flag;
                        book.bookMemo = bookMemo;
                        book.isNew = true;
                        return book;
                    } else if (b != null && !isDelete && b.updateDate != null) {

                        Timestamp readeeUpdateAt = DateUtil.stringToTimestamp(DateUtil.dateToApiDateSync(b.updateDate));
                        // This branch compares the server's creation time with the local
                        // updateDate. If the server time is later, the stored row is returned.
                        // Equal times return it titled "readeeEqualtime". An earlier server time
                        // returns an empty Book.
                        Timestamp apiUpdateAt = DateUtil.stringToTimestamp(apiCreateDate);

                        if (!StringUtil.isEmpty(bookId) && apiUpdateAt.getTime() > readeeUpdateAt.getTime()) {
                            return b;
                        }
                        if (!StringUtil.isEmpty(bookId) && apiUpdateAt.getTime() == readeeUpdateAt.getTime()) {
                            b.title = "readeeEqualtime";
                            return b;
                        }
                        return new jp.co.valvilio.readee.data.model.Book();
                    } else {
                        // Reached when a local row exists but its updateDate is null. The row is
                        // returned unchanged whatever isDelete says.
                        return b;
                    }


                });
    }


    /**
     * Emits the first row with this bookId, or null when there is none. Unlike the OrNewBook
     * variants, it never inserts.
     */
    public Single<jp.co.valvilio.readee.data.model.Book> fetchByBookId(String bookId) {

        Book_Selector bookSelector = dao.findByBookId(bookId);
        return bookSelector.countAsObservable()
                .flatMap(c -> c > 0
                        ? bookSelector.executeAsObservable().take(1).toSingle()
                        : Single.just(null));
    }

    /**
     * Creates a row only when the ISBN converts to a bookId that BookUtil.checkBookId accepts.
     * Otherwise the Single emits null, so callers must handle a null book.
     */
    public Single<jp.co.valvilio.readee.data.model.Book> fetchByIsbnOrNewBook(String isbn, int bookShelfId) {
        Book_Selector bookSelector = dao.findByIsbn(isbn);
        return bookSelector.countAsObservable()
                .flatMap(c -> Single.just(
                        c > 0
                                ? bookSelector.get(0)
                                : null)
                ).map(book -> {
                    if (book == null) {
                        String bookId = BookUtil.isbnToBookId(isbn);
                        if (BookUtil.checkBookId(bookId)) {
                            Timestamp currentTimestamp = DateUtil.dateToApiDateSync();
                            book = new jp.co.valvilio.readee.data.model.Book();
                            book.bookId = bookId;
                            book.isbn = isbn;
                            book.registerDate = currentTimestamp;
                            book.updateDate = currentTimestamp;
                            book.share_flag = bookShelfId;
                            book.id = dao.insert().execute(book);
                        }
                    }
                    return book;
                });
    }

    /**
     * update writes through dao.update, while updateForSync below uses a separate DAO statement.
     * didSync and updateFromSearchNoSYNC both use that second statement.
     */
    public Single<Integer> update(jp.co.valvilio.readee.data.model.Book book) {

        return dao.update(book)
                .executeAsObservable();

    }

    public int updateNormalizeName(jp.co.valvilio.readee.data.model.Book book) {
        return dao.updateNormalizeName(book)
                .execute();
    }

    public Single<Integer> updateForSync(jp.co.valvilio.readee.data.model.Book book) {
        return dao.updateForSync(book)
                .executeAsObservable();

    }

    public Single<Long> add(jp.co.valvilio.readee.data.model.Book book) {
        return dao.insert()
                .executeAsObservable(book);
    }

    /**
     * Marks the stored row as synced (didSync = 1) and emits the updated-row count from
     * updateForSync. An unknown bookId emits 0 without writing anything.
     */
    public Single<Integer> didSync(String bookId) {
        final Book_Selector bookSelector = dao.findByBookId(bookId);
        return bookSelector.countAsObservable()
                .flatMap(c -> Single.just(
                        c > 0
                                ? bookSelector.get(0)
                                : null)
                ).flatMap(book -> {
                    if (book != null) {
                        book.didSync = 1;
                        return dao.updateForSync(book)
                                .executeAsObservable();
                    } else {
                        Log.d("snc", "NotSync");
                        final int NOT_SYNCED = 0;
                        return Single.just(NOT_SYNCED);
                    }
                });
    }


    public Single<Integer> needDidSyncBookshelf(BookShelf bookshelf) {

        return dao.setNeedSyncAllbooks(bookshelf);
    }

    /**
     * Returns the number of ids passed in, not a count of rows the DAO actually changed.
     */
    public int setBooksSync(List<Long> ids) {
        dao.setBooksSync(ids);
        return ids.size();
    }


    public void updateSyncState(String bookId) {
        dao.updateSyncState(bookId);

    }

    public void updateBookPublicStatus(String bookId) {
        dao.updateBookPublicStatus(bookId);

    }

    public void checkShelfServerIdAndInsert(List<String> serverIds, Long bookShelfId) {
        dao.checkShelfServerIdAndInsert(serverIds, bookShelfId);

    }

    public void updateSyncStateToUnsync(String bookId) {
        dao.updateSyncStateToUnsync(bookId);

    }

    public int selectReadBookCount(String bookId) {
        return dao.selectReadBookCount(bookId);
    }

    /**
     * The counts are not computed when the Single fires. Each getter queries the Book table every
     * time it is called, so the values reflect the table at the moment they are read, and every
     * call does database work.
     */
    public Single<SyncStatus> getSyncStatus() {
        return Single.create(subscriber -> {
            final OrmaDatabase orma = dao.getOrma();
            subscriber.onSuccess(new SyncStatus() {
                @Override
                public int getAllBookCount() {
                    return orma.selectFromBook().count();
                }

                @Override
                public int getSyncedCount() {
                    return orma.selectFromBook().didSyncEq(1).count();
                }
            });
        });
    }

    public Result<Integer> deleteGenres(jp.co.valvilio.readee.data.model.Book book) {
        return Result.create(() -> dao.deleteGenred(book).execute());
    }

    /**
     * Links the book to a genre through a new BooksToGenres row keyed by book.id, so the book must
     * already be inserted. The result is the id of the inserted row.
     */
    public Result<Long> addGenre(jp.co.valvilio.readee.data.model.Book book, Genre genre) {
        return Result.create(() -> {
            BooksToGenres booksToGenres = new BooksToGenres();
            booksToGenres.bookId = book.id;
            booksToGenres.genre = genre;
            return dao.addBooksToGenres().execute(booksToGenres);
        });
    }

    /**
     * Gathers the ids of books linked to the shelf, then loads those books in chunks so that each
     * idIn query binds at most chunkSize values. A null shelf or a null relation gives an empty
     * list.
     */
    public Result<List<jp.co.valvilio.readee.data.model.Book>> findByBookShelf(BookShelf bookShelf) {
        return Result.create(() -> {
            List<Long> bookShelfIds = new ArrayList<>();
            List<jp.co.valvilio.readee.data.model.Book> ts = new ArrayList<>();
            if (bookShelf != null && bookShelf.getBooksToBookShelfsRelation(dao.getOrma()) != null) {
                bookShelfIds = Observable.from(
                                bookShelf.getBooksToBookShelfsRelation(dao.getOrma()).selector()
                        )
                        .map(b -> b.bookId)
                        .toList()
                        .toBlocking()
                        .single();
            }

            int chunkSize;

            // Up to Android R the limit is 999, SQLite's traditional default cap on bound
            // parameters; later releases use 9999. For example, 2500 ids on Android R run three
            // queries, covering 999, 999 and 502 ids.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                chunkSize = 999;
            } else {
                chunkSize = 9999;
            }
            for (int i = 0; i < bookShelfIds.size(); i += chunkSize) {
                // subList is a view of bookShelfIds, and Math.min keeps the last chunk from
                // running past the end of the list.
                List<Long> interSectedIds = bookShelfIds.subList(i, Math.min(i + chunkSize, bookShelfIds.size()));
                ts.addAll(dao.getRelation()
                        .selector()
                        .idIn(interSectedIds)
                        .toList());

            }
            return ts;
        });
    }


    public Result<List<jp.co.valvilio.readee.data.model.Book>> findByBookShelfForSeries(BookShelf bookShelf) {
        return Result.create(() -> {
            List<jp.co.valvilio.readee.data.model.Book> books = new ArrayList<>();
            if (bookShelf != null && bookShelf.getBooksToBookShelfsRelation(dao.getOrma()) != null) {
                books = dao.findBookListForSeries(bookShelf);
            }
            return books;
        });
    }

    /**
     * Passes the graph query an upper time bound: 23:59 on the last day of December of the year
     * after the current one. The current seconds and milliseconds are kept, because only year
     * through minute are set.
     */
    public List<jp.co.valvilio.readee.data.model.Book> findByBookShelfForGraph(BookShelf bookShelf) {

        Calendar minCal = Calendar.getInstance();
        minCal.set(minCal.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31, 23, 59);
        return dao.findBookForGraph(bookShelf, new Timestamp(minCal.getTimeInMillis()));
    }


    /**
     * Resolves each book linked to the shelf with its own id query, then hands the whole list to
     * authorDao.findAuthorCount. The calling thread is blocked until all the lookups finish.
     */
    public int findAuthorCountsForGraph(BookShelf bookShelf) {

        return Observable.from(
                        bookShelf.getBooksToBookShelfsRelation(dao.getOrma()).selector()
                )
                .map(b -> b.bookId)
                .map(bookId -> dao.getRelation()
                        .selector()
                        .idEq(bookId)
                        .get(0))
                .toList()
                .map(books -> authorDao.findAuthorCount(books))
                .toBlocking()
                .single();
    }

    /**
     * Counts the link rows for the shelf, which equals the number of books on it when each book is
     * linked at most once.
     */
    public int findReadBookSize(BookShelf bookShelf) {

        return booksToBookShelfDao.getRelation()
                .selector()
                .bookShelfEq(bookShelf).count();
    }

    /**
     * The same count for the shelf flagged isDefault. It relies on such a shelf existing, since
     * get(0) is called on the result.
     */
    public int findAllBookSize() {
        BookShelf bookShelf = bookShelfDao.getRelation()
                .selector()
                .isDefaultEq(true)
                .get(0);
        return booksToBookShelfDao.getRelation()
                .selector()
                .bookShelfEq(bookShelf).count();
    }

    /**
     * Paged variant. All linked ids are loaded, then limit and offset are applied to the books
     * among those ids. bookShelf must be non-null here, and every id goes into a single idIn
     * query.
     */
    public Result<List<jp.co.valvilio.readee.data.model.Book>> findByBookShelf(BookShelf bookShelf, int limit, int offset) {
        return Result.create(() -> {
            List<Long> bookShelfIds = Observable.from(
                            bookShelf.getBooksToBookShelfsRelation(dao.getOrma()).selector()
                    )
                    .map(b -> b.bookId)
                    .toList()
                    .toBlocking()
                    .single();

            return dao.getRelation()
                    .selector()
                    .limit(limit)
                    .offset(offset)
                    .idIn(bookShelfIds)
                    .toList();
        });
    }

    public Single<List<jp.co.valvilio.readee.data.model.Book>> findByBookShelfMySort(BookShelf bookShelf, int limit, int offset) {

        List<BookShelf> bookShelfList = new ArrayList<>();

        BookShelf bookShelf1 = new BookShelf();
        bookShelf1.id = Long.parseLong("" + bookShelf.id);
        bookShelf1.serverId = "" + bookShelf.serverId;

        bookShelfList.add(bookShelf1);

        return dao.findAllBookByBookShelfAndNoConditional(bookShelf).toList().toSingle();
    }


    /**
     * From here on, the filter methods pass every filter bean straight to the DAO, which builds
     * the query. The repository adds no logic, so their meaning is set by the matching BookDao
     * method.
     */
    public Observable<jp.co.valvilio.readee.data.model.Book> findByBookShelf(boolean isCountBook, FinishReadYearAndMonthBean finishReadYearAndMonthBean,
                                                                            KeywordMemoFilterConditionalBean keywordMemoBean,
                                                                            BookShelfSelect2FilterConditionalBean bookShelfSelectBean,
                                                                            ArrayList<BookShelf> booksShelfs, ReadStatusFilterConditionalBean readStatus,
                                                                            BookShelf bookShelf, int shareFlag, List<String> booksIds, TagFilterConditionlBean tagBean,
                                                                            boolean reverse, AuthorFilterConditionlBean authorBean, KeywordFilterConditionalBean keywordBean,
                                                                            RegisterYearAndMonthBean registerYearAndMonth, ReleaseYearFilterConditionalBean releaseYearBean,
                                                                            String keywordGenre, RatingFilterConditionalBean ratingBean,
                                                                            Condition condition1, Condition condition2, Condition condition3, SortOrder sortOrder, SortColumn sortColumn, int limit, int offset, PublisherFilterConditionalBean publisherBean, SellerFilterConditionalBean sellerBean, SeriesNameNewFilterConditionalBean seriesNameNewBean, boolean onlybook, boolean reExp, String regexpString, jp.co.valvilio.readee.data.model.Book book) {
        return dao.findBooks2(isCountBook, finishReadYearAndMonthBean, keywordMemoBean, bookShelfSelectBean, booksShelfs, readStatus, bookShelf, shareFlag, booksIds,
                tagBean, reverse, authorBean, keywordBean, registerYearAndMonth, releaseYearBean, keywordGenre,
                ratingBean, condition1, condition2, condition3, sortOrder, sortColumn,
                limit, offset, publisherBean, sellerBean, seriesNameNewBean, onlybook, reExp, regexpString, book);
    }

    public Observable<Long> findAutoRegisterByBookShelf(boolean isCountBook, FinishReadYearAndMonthBean finishReadYearAndMonthBean, KeywordMemoFilterConditionalBean keywordMemoBean, BookShelfSelect2FilterConditionalBean bookShelfSelectBean, ArrayList<BookShelf> booksShelfs, ReadStatusFilterConditionalBean readStatus, BookShelf bookShelf, int shareFlag, List<String> booksIds, TagFilterConditionlBean tagBean,
                                                        boolean reverse, AuthorFilterConditionlBean authorBean, KeywordFilterConditionalBean keywordBean, RegisterYearAndMonthBean registerYearAndMonth, ReleaseYearFilterConditionalBean releaseYearBean,
                                                        String keywordGenre, RatingFilterConditionalBean ratingBean,
                                                        Condition condition1, Condition condition2, Condition condition3, SortOrder sortOrder, SortColumn sortColumn,
                                                        int limit, int offset, PublisherFilterConditionalBean publisherBean, SellerFilterConditionalBean sellerBean, SeriesNameNewFilterConditionalBean seriesNameNewBean) {
        return dao.findBooksIdToAutoRegister(isCountBook, finishReadYearAndMonthBean, keywordMemoBean, bookShelfSelectBean, booksShelfs, readStatus, bookShelf, shareFlag, booksIds,
                tagBean, reverse, authorBean, keywordBean, registerYearAndMonth, releaseYearBean, keywordGenre,
                ratingBean, condition1, condition2, condition3, sortOrder, sortColumn,
                limit, offset, publisherBean, sellerBean, seriesNameNewBean);
    }

    public Observable<Long> findAutoRegisterByBookShelfPlusIn(boolean isCountBook, FinishReadYearAndMonthBean finishReadYearAndMonthBean,
                                                              KeywordMemoFilterConditionalBean keywordMemoBean,
                                                              BookShelfSelect2FilterConditionalBean bookShelfSelectBean,
                                                              ArrayList<BookShelf> booksShelfs, ReadStatusFilterConditionalBean readStatus,
                                                              BookShelf bookShelf, int shareFlag, List<String> booksIds, TagFilterConditionlBean tagBean,
                                                              boolean reverse, AuthorFilterConditionlBean authorBean, KeywordFilterConditionalBean keywordBean,
                                                              RegisterYearAndMonthBean registerYearAndMonth, ReleaseYearFilterConditionalBean releaseYearBean,
                                                              String keywordGenre, RatingFilterConditionalBean ratingBean,
                                                              Condition condition1, Condition condition2, Condition condition3, SortOrder sortOrder, SortColumn sortColumn,
                                                              int limit, int offset, PublisherFilterConditionalBean publisherBean,
                                                              SellerFilterConditionalBean sellerBean, SeriesNameNewFilterConditionalBean seriesNameNewBean, List<Long> inbookIds) {
        return dao.findBooksIdToAutoRegisterPlusIn(isCountBook, finishReadYearAndMonthBean, keywordMemoBean, bookShelfSelectBean, booksShelfs, readStatus, bookShelf, shareFlag, booksIds,
                tagBean, reverse, authorBean, keywordBean, registerYearAndMonth, releaseYearBean, keywordGenre,
                ratingBean, condition1, condition2, condition3, sortOrder, sortColumn,
                limit, offset, publisherBean, sellerBean, seriesNameNewBean, inbookIds);
    }

    public Observable<List<Integer>> findBookCountAndAuthorCount(boolean isCountBook, FinishReadYearAndMonthBean finishReadYearAndMonthBean,
                                                                 KeywordMemoFilterConditionalBean keywordMemoBean,
                                                                 BookShelfSelect2FilterConditionalBean bookShelfSelectBean,
                                                                 ArrayList<BookShelf> booksShelfs, ReadStatusFilterConditionalBean readStatus,
                                                                 BookShelf bookShelf, int shareFlag, List<String> booksIds, TagFilterConditionlBean tagBean,
                                                                 boolean reverse, AuthorFilterConditionlBean authorBean, KeywordFilterConditionalBean keywordBean,
                                                                 RegisterYearAndMonthBean registerYearAndMonth, ReleaseYearFilterConditionalBean releaseYearBean,
                                                                 String keywordGenre, RatingFilterConditionalBean ratingBean,
                                                                 Condition condition1, Condition condition2, Condition condition3, SortOrder sortOrder, SortColumn sortColumn,
                                                                 int limit, int offset, PublisherFilterConditionalBean publisherBean,
                                                                 SellerFilterConditionalBean sellerBean, SeriesNameNewFilterConditionalBean seriesNameNewBean,
                                                                 boolean onlybook, boolean reExp, String regexpString, jp.co.valvilio.readee.data.model.Book book) {
        return dao.findBookCountAndAuthorCount(isCountBook, finishReadYearAndMonthBean, keywordMemoBean, bookShelfSelectBean, booksShelfs, readStatus, bookShelf, shareFlag, booksIds, tagBean,
                reverse, authorBean, keywordBean, registerYearAndMonth, releaseYearBean, keywordGenre,
                ratingBean, condition1, condition2, condition3, sortOrder, sortColumn,
                limit, offset, publisherBean, sellerBean, seriesNameNewBean, onlybook,
                reExp, regexpString, book);
    }

    public Observable<jp.co.valvilio.readee.data.model.Book> findBooksForFilter(FinishReadYearAndMonthBean finishReadYearAndMonthBean,
                                                                               KeywordMemoFilterConditionalBean keywordMemoBean,
                                                                               BookShelfSelect2FilterConditionalBean bookShelfSelectBean,
                                                                               ArrayList<BookShelf> booksShelfs, ReadStatusFilterConditionalBean readStatus,
                                                                               BookShelf bookShelf, int shareFlag, List<String> booksIds, TagFilterConditionlBean tagBean,
                                                                               boolean reverse, AuthorFilterConditionlBean authorBean, KeywordFilterConditionalBean keywordBean,
                                                                               RegisterYearAndMonthBean registerYearAndMonth, ReleaseYearFilterConditionalBean releaseYearBean,
                                                                               String keywordGenre, RatingFilterConditionalBean ratingBean,
                                                                               Condition condition1, Condition condition2, Condition condition3, SortOrder sortOrder, SortColumn sortColumn,
                                                                               int limit, int offset, PublisherFilterConditionalBean publisherBean, SellerFilterConditionalBean sellerBean, SeriesNameNewFilterConditionalBean seriesNameNewBean) {
        return dao.findBooksForFilter(finishReadYearAndMonthBean, keywordMemoBean, bookShelfSelectBean, booksShelfs, readStatus, bookShelf, shareFlag, booksIds,
                tagBean, reverse, authorBean, keywordBean, registerYearAndMonth, releaseYearBean, keywordGenre,
                ratingBean, condition1, condition2, condition3, sortOrder, sortColumn, limit, offset, publisherBean, sellerBean, seriesNameNewBean);
    }

    public ArrayList<jp.co.valvilio.readee.data.model.Book> findBooksByFilterCondition(boolean isEnabled, FinishReadYearAndMonthBean finishReadYearAndMonth,
                                                                                      KeywordMemoFilterConditionalBean keywordMemo, BookShelfSelect2FilterConditionalBean bookShelfSelect2,
                                                                                      ArrayList<BookShelf> bookShelfList, ReadStatusFilterConditionalBean readStatus,
                                                                                      BookShelf bookShelf, int shareFlag, List<String> booksIds, TagFilterConditionlBean tagsFilterConditional,
                                                                                      boolean filterReverse, AuthorFilterConditionlBean authorFilterConditional, KeywordFilterConditionalBean keywordFilterConditional,
                                                                                      RegisterYearAndMonthBean registerYearAndMonth, ReleaseYearFilterConditionalBean releaseYearFilterConditional,
                                                                                      String keywordGenre, RatingFilterConditionalBean ratingFilterConditional,
                                                                                      Condition condition1, Condition condition2, Condition condition3, SortOrder sortOrder, SortColumn sortColumn,
                                                                                      int limit, int offset, PublisherFilterConditionalBean publisherFilterConditional,
                                                                                      SellerFilterConditionalBean sellerFilterConditional, SeriesNameNewFilterConditionalBean seriesNameNewFilterConditional,
                                                                                      boolean onlybook, boolean reExp, String regexpString, jp.co.valvilio.readee.data.model.Book book) {
        return dao.findBooksByFilterCondition(isEnabled, finishReadYearAndMonth, keywordMemo, bookShelfSelect2,
                bookShelfList, readStatus, bookShelf, shareFlag, booksIds, tagsFilterConditional,
                filterReverse, authorFilterConditional, keywordFilterConditional, registerYearAndMonth, releaseYearFilterConditional, keywordGenre,
                ratingFilterConditional, condition1, condition2, condition3, sortOrder, sortColumn, limit, offset, publisherFilterConditional,
                sellerFilterConditional, seriesNameNewFilterConditional, onlybook, reExp, regexpString, book);
    }

    public ArrayList<BookShelf> findBookShelfs(String bookId) {
        return dao.findBookShelfs(bookId);
    }

    public ArrayList<jp.co.valvilio.readee.data.model.Book> findBooks(long bookShelfId, long limit) {
        return dao.findBooks(bookShelfId, limit);
    }

    /**
     * Resets the sync state of each bookId found for this shelf id through
     * updateSyncStateToUnsync, one DAO update per book. Nothing is returned.
     */
    public void findBookIdByBookShelfId(long id) {
        List<String> bookIds = dao.findBookIdByBookShelfId(id);
        for (String bookId : bookIds) {
            updateSyncStateToUnsync(bookId);
        }
    }

    /**
     * Applies updateBookPublicStatus to each bookId found for this shelf id, one DAO update per
     * book.
     */
    public void updateBookPublicStatus(long id) {
        List<String> bookIds = dao.findBookIdByBookShelfId(id);
        for (String bookId : bookIds) {
            updateBookPublicStatus(bookId);
        }
    }


    /**
     * Returns the first book with this seller. If the query throws, the empty Book created first
     * is returned instead of an exception, so callers must recognise a miss by that object's empty
     * fields.
     */
    public jp.co.valvilio.readee.data.model.Book findBookBySeller(String seller) {
        jp.co.valvilio.readee.data.model.Book book = new jp.co.valvilio.readee.data.model.Book();

        try {
            book = dao.getRelation()
                    .selector()
                    .sellerEq(seller)
                    .limit(1)
                    .value();
        } catch (Exception e) {

        }

        return book;
    }

    /**
     * Same pattern as findBookBySeller, keyed on seriesNameNew.
     */
    public jp.co.valvilio.readee.data.model.Book findBookBySeriesNameNew(String seriesNameNew) {
        jp.co.valvilio.readee.data.model.Book book = new jp.co.valvilio.readee.data.model.Book();

        try {
            book = dao.getRelation()
                    .selector()
                    .seriesNameNewEq(seriesNameNew)
                    .limit(1)
                    .value();
        } catch (Exception e) {

        }

        return book;
    }

    public ArrayList<jp.co.valvilio.readee.data.model.Book> findBooksByBookShelfId(long bookShelfId, int state) {
        return dao.findBooksByBookShelfId(bookShelfId, state);
    }


    public List<jp.co.valvilio.readee.data.model.Book> findBooksByShareFlag(int shareFlag) {

        return dao.findBooksByShareFlag(shareFlag);
    }

    public String findBooksImage(long bookId) {
        return dao.findBooksImage(bookId);
    }


    public List<BookShelf> findBooksShelfs(String bookId, long filterCategoryId, boolean needShare, BookShelfSelect2FilterConditionalBean bookShelfSelectBean) {
        return dao.findBooksShelfs(bookId, filterCategoryId, needShare, bookShelfSelectBean);
    }


    public List<BookShelf> findBooksShelfs(boolean reverse, String booksIds, long shareFlag, boolean onlyBook, BookShelfSelect2FilterConditionalBean bookShelfSelectBean) {
        return dao.findBooksShelfs(reverse, booksIds, shareFlag, onlyBook, bookShelfSelectBean);
    }


    public List<BookShelf> findSonBookShelfsNotIncludParentBookShelf(String fatherShelfId, List<BookShelf> bookShelfList) {

        return dao.findSonBookShelfsNotIncludParentBookShelf(fatherShelfId, bookShelfList);
    }

    public List<BookShelf> findBooksShelfs(long bookId) {
        return dao.findBooksShelfs(bookId);
    }

    public Result<List<jp.co.valvilio.readee.data.model.Book>> findAllBooks() {
        return Result.create(() -> dao.getBooks().toList());
    }

    public Result<List<jp.co.valvilio.readee.data.model.Book>> findBookLogExportBooks() {
        return Result.create(() -> dao.findBookLogExportBooks());
    }

    public List<jp.co.valvilio.readee.data.model.Book> findAllBooksList() {
        return dao.getBooks().toList();

    }

    public List<jp.co.valvilio.readee.data.model.Book> findAllMagazineList() {
        return dao.getMagazine();

    }

    /**
     * Wraps the lookup in a Result whose value is null when no row has this bookId.
     */
    public Result<jp.co.valvilio.readee.data.model.Book> findByBookId(String bookId) {
        return Result.create(() -> dao.findByBookId(bookId).limit(1).getOrNull(0));

    }

    public List<String> findByBookItemUrl(String url) {
        return dao.findByBookItemUrl(url);

    }

    /**
     * Makes the book's tag links match newBookTagNameList. Example: with current tags {A, B} and
     * new names [B, C], B is touched and its link upserted, C is found or created and then linked,
     * and the link to A is deleted; finally the book row is updated. The caller's list is copied
     * first, so the removals below do not change it.
     */
    public Single<jp.co.valvilio.readee.data.model.Book> updateTagNames(jp.co.valvilio.readee.data.model.Book book, List<String> newBookTagNameList) {
        return Single.create(s -> {

            List<Tag> currentBookTagList;
            List<String> newBookTagNames = new ArrayList<>(newBookTagNameList);

            // The current tags are read once up front, and all later matching works on this
            // in-memory list.
            currentBookTagList = tagDao.findTagsByBook(book).sync();

            Timber.e("newBookTagNameList = " + newBookTagNameList.toString());
            Timber.e("currentBookTagList = " + currentBookTagList.size());


            Timber.e("tagDao: before update : " + tagDao.findBooksToTags(book).count());
            List<Tag> alreadyUpdatedTags = new ArrayList<>();
            // Pass 1: every current tag whose name appears in the new list is updated and
            // relinked. Using upsert avoids a duplicate link for a tag the book already has.
            for (int i = 0; i < newBookTagNames.size(); i++) {
                List<Tag> temp = new ArrayList<>();
                for (int j = 0; j < currentBookTagList.size(); j++) {
                    String newName = newBookTagNames.get(i);
                    Tag tag = currentBookTagList.get(j);
                    if (tag.name.equals(newName)) {
                        tagDao.update(tag).execute();
                        tagDao.upsertBooksToTags(book, tag).sync();
                        temp.add(tag);
                    }
                }
                alreadyUpdatedTags.addAll(temp);
            }

            // remove tags that are already updated.
            for (int i = 0; i < alreadyUpdatedTags.size(); i++) {
                Tag u = alreadyUpdatedTags.get(i);
                for (int j = 0; j < newBookTagNames.size(); j++) {
                    if (newBookTagNames.get(j).equals(u.name)) {
                        // Each matched name is dropped from both lists. j-- re-checks the same
                        // index after remove shifts later items left, so repeated copies of a name
                        // are removed too.
                        newBookTagNames.remove(j);
                        j--;
                    }

                }
                for (int j = 0; j < currentBookTagList.size(); j++) {
                    if (currentBookTagList.get(j).name.equals(u.name)) {
                        currentBookTagList.remove(j);
                        j--;
                    }
                }
            }
            // Whatever is left in newBookTagNames still needs a link: an existing Tag is reused
            // and touched, and otherwise a new one is inserted.
            for (String name : newBookTagNames) {
                // get tag instance to create add new book to tag.
                Tag tag = tagDao.findTag(name).sync();
                if (tag == null) {
                    tag = tagDao.insertTag(name).sync();
                } else {
                    tagDao.update(tag).execute();
                }
                tagDao.upsertBooksToTags(book, tag).sync();
            }

            // Whatever is left in currentBookTagList matched no new name, so only its links to
            // this book are removed; the Tag rows themselves stay.
            for (Tag tag : currentBookTagList) {
                tagDao.deleteBooksToTags(book, tag).execute();
            }
            // The book row is written last, after all the link changes, and the same book object
            // is emitted.
            dao.update(book).execute();
            s.onSuccess(book);
        });
    }

    /// related from readee server
    public Result<jp.co.valvilio.readee.data.model.Book> insertBook(final Book book, List<BookShelf> bookShelfList, ReadState readStatus) {
        // Builds and inserts a local Book from a search or server entity, then links its authors,
        // shelves and images. If creating the Result itself throws, a Result holding an empty Book
        // is returned instead.
        try {
            return Result.create(() -> {
                jp.co.valvilio.readee.data.model.Book model = new jp.co.valvilio.readee.data.model.Book();
                model.share_flag = book.share_flag;
                model.add_book_from = book.add_book_from;
                model.registerDate = DateUtil.dateToApiDateSync();
                model.updateDate = model.registerDate;
                // Defaults set before the entity is copied: both dates hold the current API-format
                // time and rating is 0. The isSync branch below can replace them.
                model.rating = 0d;

                model.bookId = book.serverBookId;
                model.didSync = book.didSync;
                model.contentz = book.contents;
                model.isbn = book.isbn;
                model.title = book.title;
                model.subTitle = book.subTitle;
                model.size = book.size;
                model.itemNumber = book.itemNumber;
                model.readState = readStatus.getCode();
                model.rakutenUrl = book.rakutenUrl;
                model.titleKana = book.titleKana;
                model.seriesName = book.seriesName;
                model.seller = book.seller;
                model.seriesId = book.seriesId;
                model.seriesNameNew = book.seriesNameNew;
                model.seriesNo = book.seriesNo;

                // For book type "2", jan is everything in serverBookId from index 9 onward, so
                // serverBookId must be at least 9 characters long there.
                if ("2".equals(BookUtil.getBookTypeForSync(book))) {
                    model.jan = book.serverBookId.substring(9, book.serverBookId.length());
                }

                // An unparseable salesDate leaves releaseDate unset instead of aborting the
                // insert. The other date fields below are parsed without this guard.
                try {
                    model.releaseDate = DateUtil.stringToTimestamp(book.salesDate);
                } catch (DateTimeParseException e) {
                    e.printStackTrace();
                }
                model.shouldLoadDetailValue = true;
                model.itemCaption = book.itemCaption;

                // For a read book, readedDate takes priority. finishReadSetDate is stored only
                // when readedDate is empty, so at most one of the two is set here.
                if (readStatus.isRead()) {
                    if (!TextUtils.isEmpty(book.readedDate)) {
                        model.finishReadDate = DateUtil.stringToTimestamp(book.readedDate);
                    } else if (!TextUtils.isEmpty(book.finishReadSetDate)) {
                        model.finishReadSetDate = DateUtil.stringToTimestamp(book.finishReadSetDate);
                    }
                }

                if (readStatus.isReading() && !TextUtils.isEmpty(book.readStartDate)) {
                    model.readStartDate = DateUtil.stringToTimestamp(book.readStartDate);
                }

                // Only a positive itemPrice is copied, so a price of 0 or null leaves model.price
                // at its default.
                if (book.itemPrice != null && book.itemPrice > 0)
                    model.price = book.itemPrice;

                model.genreId = book.genreId;

                // Series and seller normalization is skipped for genre ids starting with "005" or
                // "007". A null genreId counts as general and is normalized.
                if (book.genreId == null || (!book.genreId.startsWith("005") && !book.genreId.startsWith("007"))) {
                    if (book.seriesNameNew != null) {
                        model.normalizeSeriesNameNew = SeriesFormatUtil.formatString(book.seriesNameNew);
                    }

                    if (book.seller != null) {
                        model.normalizeSeller = SeriesFormatUtil.formatString(book.seller);
                    }
                }

                // The first publisher with exactly this name is reused. When there is none,
                // findOrCreate supplies one, and isGeneralBook is passed along.
                List<Publisher> ts = publisherDao.findByName(book.publisherName).toList();
                Publisher publisher = null;
                if (ts.size() > 0) {
                    publisher = ts.get(0);
                }

                final boolean isGeneralBook = book.genreId == null || (!book.genreId.startsWith("005") && !book.genreId.startsWith("007"));

                if (publisher == null) {
                    publisher = publisherDao.findOrCreate(book.publisherName, isGeneralBook).sync();
                } else {
                    if (isGeneralBook) {
                        publisherDao.findOrCreate(book.publisherName, isGeneralBook).sync();
                    }
                }
                model.publisher = publisher;

                // Server-synced entities override the defaults with their stored reading state,
                // rating, dates, memos and review. When createDate is present, it becomes both
                // registerDate and updateDate.
                if (book.isSync) {
                    model.readState = book.readStatus != null ? book.readStatus : readStatus.getCode();
                    model.rating = book.readeeReview != null ? book.readeeReview.doubleValue() : 0d;
                    if (book.createDate != null) {
                        model.registerDate = DateUtil.stringToTimestamp(book.createDate);
                        model.updateDate = DateUtil.stringToTimestamp(book.createDate);
                    }

                    model.releaseDate = DateUtil.stringToTimestamp(book.releaseDate);
                    model.purchaseDate = DateUtil.stringToTimestamp(book.purchaseDate);
                    model.finishReadDate = DateUtil.stringToTimestamp(book.readedDate);
                    model.readStartDate = DateUtil.stringToTimestamp(book.readStartDate);
                    model.memo = book.memo;
                    model.bookMemo = book.bookMemo;
                    model.review = book.impression;
                    model.reviewTitle = book.impressionTitle;
                    model.spoiler = book.isSpoiler;

                }
                // didSync is forced to 0 after everything else, so the new row counts as unsynced
                // whatever value was copied from book.didSync above.
                model.didSync = 0;
                // The insert must come first, because replaceAuthor, insertAuthors and the shelf
                // links all key their rows by model.id.
                model.id = dao.insert().execute(model);
                // Author names and kana are paired by position here. authorDao.insertAuthors then
                // receives the same names together with the single authorName string.
                replaceAuthor(model, book.authorNameArray, book.authorNameKanaArray, true);

                authorDao.insertAuthors(model.id, book.authorNameArray, book.authorName).sync();
                newBookSettingDao.initBookDefaultBookSetting().sync();

                // Links the new book to every shelf the caller passed. The named shelves from a
                // synced entity are added further down.
                bookShelfDao.insertBooksToBookShelfsList(model.id, bookShelfList).toBlocking().subscribe();

                // These sizes come from the entity as measured earlier, for example by
                // fetchBookImages; 0 means the size is unknown.
                int width = book.imageWidth;
                int height = book.imageHeight;
                // A cover row is written for every non-synced entity. A synced one gets it only
                // when it has no user images and a measured size above 0 x 0.
                if (!book.isSync || (CollectionUtil.isNullOrEmpty(book.userImages) && width > 0 && height > 0)) {
                    bookImageDao.insertCoverImage(model, book.imageUrl, width, height).sync();
                }


                // Non-synced entities stop here. Tags, user images and named shelves are applied
                // only to server-synced books.
                if (!book.isSync) {
                    return model;
                }

                if (CollectionUtil.isNotEmpty(book.tags)) {
                    updateTagNames(model, book.tags).toBlocking().value();
                }

                // Each user image is stored as a remote URL when it starts with "http" and as a
                // local key otherwise. Every row is given the cover's width and height.
                if (CollectionUtil.isNotEmpty(book.userImages)) {
                    for (UserImage userImage : book.userImages) {
                        if (userImage.imageUrl.startsWith("http")) {
                            bookImageDao.insertBookImage(model, userImage.imageUrl, null, false, userImage.coverFlag, (double) width, (double) height, null).sync();
                        } else {
                            bookImageDao.insertBookImage(model, null, userImage.imageUrl, true, userImage.coverFlag, (double) width, (double) height, null).sync();
                        }
                    }
                }

                // Shelves are matched by exact name, and empty names are ignored. An unknown name
                // creates a shelf only while fewer than 50 exist; beyond that it is skipped. For
                // example, with 49 shelves the first unknown name creates a 50th, and later
                // unknown names are dropped.
                if (CollectionUtil.isNotEmpty(book.shelves)) {

                    List<BookShelf> currentBookShelfList = bookShelfDao.findAllBookShelfs().sync();

                    List<BookShelf> newBookShelfList = new ArrayList<>();

                    SHELF:
                    for (jp.co.valvilio.readee.data.entity.BookShelf shelf : book.shelves) {
                        if (TextUtils.isEmpty(shelf.name)) {
                            continue;
                        }
                        for (BookShelf b : currentBookShelfList) {
                            if (b.name.equals(shelf.name)) {
                                newBookShelfList.add(b);
                                continue SHELF;
                            }
                        }
                        if (currentBookShelfList.size() < 50) {
                            BookShelf newBookShelf = bookShelfDao.createBookShelf(shelf.name).sync();
                            currentBookShelfList.add(newBookShelf);
                            newBookShelfList.add(newBookShelf);
                        }
                    }

                    // Only shelves the book is not yet linked to get a link, so shelves already
                    // linked through bookShelfList above are not linked twice.
                    List<BooksToBookshelfs> oldShelfList = model.getBooksToBookshelfs(dao.getOrma()).selector().toList();

                    List<Long> oldIds = new ArrayList<>();
                    for (BooksToBookshelfs oldShelf : oldShelfList) {
                        oldIds.add(oldShelf.bookShelf.id);
                    }

                    for (BookShelf newShelf : newBookShelfList) {
                        if (!oldIds.contains(newShelf.id)) {
                            bookShelfDao.insertBooksToBookShelf(model.id, newShelf).sync();
                        }
                    }

                }

                return model;
            });
        } catch (Exception e) {
            return Result.create(() -> {
                return new jp.co.valvilio.readee.data.model.Book();
            });
        }
    }

    /**
     * Fills the stored book from a search result and saves it with updateForSync, keeping the
     * local bookMemo. Like updateFromSearchBookData, it sets shouldLoadDetailValue to false.
     */
    public Result<Integer> updateFromSearchNoSYNC(final jp.co.valvilio.readee.data.model.Book b, final Book book) {
        return Result.create(() -> {
            updateFromSearchFromReadeeServer(b, book);
            b.shouldLoadDetailValue = false;
            return dao.updateForSync(b).execute();
        });
    }

    /**
     * Same fill, but the entity's bookMemo overwrites the local one and the row is saved with
     * dao.update.
     */
    public Result<Integer> updateFromSearchBookData(final jp.co.valvilio.readee.data.model.Book b, final Book book) {
        return Result.create(() -> {
            updateFromSearchFromReadeeServer(b, book);
            b.bookMemo = book.bookMemo;
            b.shouldLoadDetailValue = false;
            return dao.update(b).execute();
        });
    }

    // fills empty fields of the local book from the search result and updates authors and image comments
    private void updateFromSearchFromReadeeServer(jp.co.valvilio.readee.data.model.Book b, Book book) {

        // Each text field is copied only when the local value is empty, so existing values
        // survive. releaseDate is the exception: any non-null salesDate replaces it.
        if (TextUtils.isEmpty(b.seriesName)) {
            b.seriesName = book.seriesName;
        }
        if (TextUtils.isEmpty(b.subTitle)) {
            b.subTitle = book.subTitle;
        }
        if (TextUtils.isEmpty(b.contentz)) {
            b.contentz = book.contents;
        }
        if (TextUtils.isEmpty(b.size)) {
            b.size = book.size;
        }
        if (TextUtils.isEmpty(b.size)) {
            b.size = book.size;
        }
        if (book.salesDate != null) {
            b.releaseDate = DateUtil.stringToTimestamp(book.salesDate);
        }
        // Price counts as missing when it is null or below 1, so a stored 0 is replaced by the
        // entity's itemPrice, which may itself be null.
        if (b.price == null || b.price < 1) {
            b.price = book.itemPrice;
        }
        if (TextUtils.isEmpty(b.genreId)) {
            b.genreId = book.genreId;
        }
        if (TextUtils.isEmpty(b.rakutenUrl)) {
            b.rakutenUrl = book.rakutenUrl;
        }
        if (TextUtils.isEmpty(b.itemCaption)) {
            b.itemCaption = book.itemCaption;
        }

        if (TextUtils.isEmpty(b.titleKana)) {
            b.titleKana = book.titleKana;
        }

        if (TextUtils.isEmpty(b.seriesNameNew)) {
            b.seriesNameNew = book.seriesNameNew;
        }

        if (TextUtils.isEmpty(b.seller)) {
            b.seller = book.seller;
        }

        if (TextUtils.isEmpty(b.seriesNo)) {
            b.seriesNo = book.seriesNo;
        }

        if (TextUtils.isEmpty(b.seriesId)) {
            b.seriesId = book.seriesId;
        }


        // If the book already has author names and they differ from the result's, the names are
        // kept and only the kana is refreshed. An empty authorKanaForApp means per-author kana
        // from authorNameKanaArray; any other value, null included, is applied to every author.
        // Otherwise the author list is rebuilt from the result.
        if (!TextUtils.isEmpty(b.authorsName) && !equalsAuthorNames(b, book)) {
            if ("".equals(book.authorKanaForApp)) {
                updateAuthorKana(b, book.authorNameKanaArray);
            } else {
                updateAuthorKanaForApp(b, book.authorKanaForApp);
            }
        } else {
            replaceAuthor(b, book.authorNameArray, book.authorNameKanaArray, true);
        }

        // Image comments are matched by image_url. Empty comments are skipped, so they never
        // replace a stored one.
        if (book.imageInfoList != null) {
            for (ImageInfoResponse image : book.imageInfoList) {
                if (!StringUtil.isEmpty(image.comment)) {
                    bookImageDao.updateComment(image.image_url, image.comment);
                }
            }
        }
    }

    /**
     * Treats two empty sides as equal and one empty side as different. Emptiness is judged on the
     * book's authorsName and the entity's detailAuthorName, but the members compared are the
     * stored Author rows against authorNameArray. Order is ignored: stored [A, B] equals [B, A].
     */
    public boolean equalsAuthorNames(jp.co.valvilio.readee.data.model.Book bookModel, Book bookEntity) {
        if (TextUtils.isEmpty(bookModel.authorsName) && TextUtils.isEmpty(bookEntity.detailAuthorName)) {
            return true;
        }
        if (TextUtils.isEmpty(bookModel.authorsName) || TextUtils.isEmpty(bookEntity.detailAuthorName)) {
            return false;
        }


        List<Author> tempAuthorList = authorDao.findAuthors(bookModel).sync();

        if (tempAuthorList.size() != bookEntity.authorNameArray.size()) {
            return false;
        }

        for (Author a : tempAuthorList) {
            if (!bookEntity.authorNameArray.contains(a.name)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds the authors while keeping the kana already stored for any name that stays; names
     * without stored kana get none. Passes clearKanaIfNotFound = true, so an empty kana string is
     * stored as null.
     */
    public boolean replaceAuthor(jp.co.valvilio.readee.data.model.Book book, List<String> newAuthorNameList, Boolean isUpdateAuthorsName) {
        Map<String, String> kanaMap = new HashMap<>();
        // load kana map from original one.
        List<Author> tempAuthorList = authorDao.findAuthors(book).sync();
        if (CollectionUtil.isNotEmpty(tempAuthorList)) {
            for (Author a : tempAuthorList) {
                if (!TextUtils.isEmpty(a.name) && !TextUtils.isEmpty(a.nameKana))
                    kanaMap.put(a.name, a.nameKana);
            }
        }
        return replaceAuthor(book, newAuthorNameList, kanaMap, isUpdateAuthorsName, true);
    }

    /**
     * Pairs names with kana by position, up to the shorter list: names [A, B, C] with kana [a, b]
     * give A→a and B→b, and nothing for C. Here an empty kana result is stored as an empty string,
     * not null.
     */
    public boolean replaceAuthor(jp.co.valvilio.readee.data.model.Book book, List<String> newAuthorNameList, List<String> newKanaNameList, boolean isUpdateAuthorsName) {
        Map<String, String> kanaMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(newAuthorNameList) && CollectionUtil.isNotEmpty(newKanaNameList)) {
            for (int i = 0; i < newAuthorNameList.size() && i < newKanaNameList.size(); i++) {
                kanaMap.put(newAuthorNameList.get(i), newKanaNameList.get(i));
            }
        }
        return replaceAuthor(book, newAuthorNameList, kanaMap, isUpdateAuthorsName, false);
    }

    /**
     * Core author sync. It unlinks authors missing from newAuthorNameList and links new names,
     * reusing an Author with the same name or creating one. It fills missing kana from kanaMap,
     * rewrites the book's "/"-joined authorsName and authorsNameKana, and saves the book. A null
     * list counts as empty, which unlinks every author. Returns false for a null book or when any
     * step throws (the error is logged), and true otherwise.
     */
    public boolean replaceAuthor(jp.co.valvilio.readee.data.model.Book book, List<String> newAuthorNameList, Map<String, String> kanaMap, boolean isUpdateAuthorsName, boolean clearKanaIfNotFound) {
        newAuthorNameList = newAuthorNameList == null ? new ArrayList<>() : newAuthorNameList;
        if (book == null) {
            return false;
        }
        try {

            // Delete data from AuthorsToBook table
            List<Author> currentAuthors = new ArrayList<>();
            List<String> newAuthorNames = new ArrayList<>();

            // find all current book authors.
            List<Author> tempAuthorList = authorDao.findAuthors(book).sync();
            // currentAuthors collects the links to drop: every stored author when the new list is
            // empty, and otherwise only those whose name is not in it.
            if (CollectionUtil.isNullOrEmpty(newAuthorNameList)) {
                currentAuthors.addAll(tempAuthorList);
            } else {
                for (Author a : tempAuthorList) {
                    if (!newAuthorNameList.contains(a.name)) {
                        currentAuthors.add(a);
                    }
                }
            }

            List<String> kanaNeedUpdateAuthors = new ArrayList<>();

            // newAuthorNames collects the names to add: the whole list for a book with no authors,
            // and otherwise only names not linked yet. Names that are already linked keep their
            // Author row.
            if (CollectionUtil.isNullOrEmpty(tempAuthorList)) {
                newAuthorNames.addAll(newAuthorNameList);
            } else {
                List<String> currentAuthorNameList = new ArrayList<>();
                HashMap<String, Author> currentAuthorMap = new HashMap<>();

                for (Author a : tempAuthorList) {
                    if (TextUtils.isEmpty(a.name)) {
                        continue;
                    }
                    currentAuthorNameList.add(a.name);
                    currentAuthorMap.put(a.name, a);
                }

                if (CollectionUtil.isNotEmpty(newAuthorNameList)) {
                    for (String newAuthor : newAuthorNameList) {
                        if (!currentAuthorNameList.contains(newAuthor)) {
                            newAuthorNames.add(newAuthor);
                        } else {
                            // update exist name kana if need.
                            Author a = currentAuthorMap.get(newAuthor);
                            // An existing author without kana takes it from kanaMap and is
                            // remembered for the follow-up pass at the end. An author that already
                            // has kana writes it into kanaMap, so the book's kana string below
                            // uses the stored value.
                            if (TextUtils.isEmpty(a.nameKana)) {
                                a.nameKana = kanaMap.get(newAuthor);
                                kanaNeedUpdateAuthors.add(a.name);

                                // Normalization runs only while the preference is false; when it
                                // is set, normalizeName keeps its old value.
                                if (!spHelper.getBoolean("needFormatAuthorName")) {
                                    if ("".equals(a.name)) {
                                        a.normalizeName = null;
                                    } else {
                                        a.normalizeName = Strings.trimSpaceWithNormalization(a.name);
                                    }
                                }
                                authorDao.update(a).execute();
                            } else {
                                kanaMap.put(a.name, a.nameKana);
                            }
                        }
                    }
                }
            }

            // remove old Author.
            for (Author a : currentAuthors) {
                // Only this book's link is removed. The Author row is deleted once no book at all
                // links to it.
                List<AuthorsToBooks> toBooksList = authorDao.findAuthorsToBooks(book)
                        .authorEq(a)
                        .toList();
                for (AuthorsToBooks toBook : toBooksList) {
                    authorsToBooksDao.delete(toBook).execute();
                }
                List<AuthorsToBooks> toBooksList1 = authorsToBooksDao.findBooksByAuthor(a)
                        .toList();
                if (toBooksList1.size() == 0) {
                    authorDao.delete(a).execute();
                }
            }

            // Empty names get no Author row or link, but they still take a slot in the rebuilt
            // authorsName below.
            for (String authorName : newAuthorNames) {
                if (TextUtils.isEmpty(authorName)) {
                    continue;
                }
                // Authors are shared across books by exact name, so a new name that already exists
                // for another book is linked instead of duplicated.
                Author author = authorDao.findAuthorByName(authorName).limit(1).getOrNull(0);
                if (author == null) {
                    author = authorDao.createNewInstance();
                    author.name = authorName;
                    author.nameKana = kanaMap.get(authorName);
                    // format author name
                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                        if ("".equals(author.name)) {
                            author.normalizeName = null;
                        } else {
                            author.normalizeName = Strings.trimSpaceWithNormalization(author.name);
                        }
                    }

                    author.id = authorDao.insert().execute(author);
                }
                AuthorsToBooks authorsToBooks = new AuthorsToBooks();
                authorsToBooks.author = author;
                authorsToBooks.bookId = book.id;
                authorsToBooksDao.insert().execute(authorsToBooks);
            }


            newBookSettingDao.initNewBookSetting().sync();

            // update model field.
            StringBuilder name = new StringBuilder();
            StringBuilder kana = new StringBuilder();
            // Names and kana are joined with "/" by position, with an empty slot for any unknown
            // kana, and then the trailing "/" is cut. Example: [A, B] with only A→a gives
            // authorsName "A/B" and kana "a/". With a single unknown name the kana is empty, which
            // becomes null only when clearKanaIfNotFound is set.
            for (String n : newAuthorNameList) {
                name.append(n).append("/");
                String k = kanaMap.get(n);
                if (k == null) {
                    k = "";
                }
                kana.append(k).append("/");
            }
            if (name.length() > 0) {
                name.delete(name.length() - 1, name.length());
            }
            if (kana.length() > 0) {
                kana.delete(kana.length() - 1, kana.length());
            }
            book.authorsName = name.toString();
            if (clearKanaIfNotFound && kana.length() == 0) {
                book.authorsNameKana = null;
            } else {
                book.authorsNameKana = kana.toString();
            }

            // format author name
            if (!spHelper.getBoolean("needFormatAuthorName")) {
                // The book's normalizeName follows the same preference, and an empty authorsName
                // gives null.
                if (book.authorsName.isEmpty()) {
                    book.normalizeName = null;
                } else {
                    book.normalizeName = Strings.trimSpaceWithNormalization(book.authorsName);
                }
            }
            // When isUpdateAuthorsName is true the full dao.update is used; otherwise the narrower
            // updateAuhor statement is.
            if (isUpdateAuthorsName) {
                dao.update(book).execute();
            } else {
                dao.updateAuhor(book).execute();
            }
            // For authors whose kana was just filled in, each link to a different book runs
            // adjustAuthorNames on this book. Links back to this book are skipped.
            for (String authorName : kanaNeedUpdateAuthors) {
                Author a = authorDao.findAuthorByName(authorName).limit(1).getOrNull(0);
                if (a == null) {
                    continue;
                }
                List<AuthorsToBooks> toBooksList = authorsToBooksDao.findBooksByAuthor(a).toList();
                for (AuthorsToBooks toBook : toBooksList) {
                    // if it is new update book then skip and do one update later.
                    if (toBook.bookId == book.id) {
                        continue;
                    }
                    adjustAuthorNames(book, isUpdateAuthorsName).sync();
                }
            }
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Sets author kana by position, matching newKanaList against the "/"-separated names in
     * authorsName, then stores the joined kana on the book. StringTokenizer skips empty segments,
     * and the index advances only for names with an Author row. Example: with names "A/X/B", X
     * unknown and kana [a, b, c], A gets a and B gets b. Missing entries become "". Returns false
     * if anything throws.
     */
    public boolean updateAuthorKana(jp.co.valvilio.readee.data.model.Book book, List<String> newKanaList) {
        try {

            StringBuilder kana = new StringBuilder();
            if (!TextUtils.isEmpty(book.authorsName)) {
                StringTokenizer t = new StringTokenizer(book.authorsName, "/");
                int i = 0;
                while (t.hasMoreTokens()) {
                    String name = t.nextToken();
                    String k = "";
                    if (i < newKanaList.size()) {
                        k = newKanaList.get(i);
                    }
                    Author a = authorDao.findAuthorByName(name).limit(1).getOrNull(0);
                    if (a == null) {
                        continue;
                    }
                    a.nameKana = k;

                    // format author name
                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                        if ("".equals(a.name)) {
                            a.normalizeName = null;
                        } else {
                            a.normalizeName = Strings.trimSpaceWithNormalization(a.name);
                        }
                    }
                    authorDao.update(a).execute();
                    kana.append(k).append("/");
                    // For every link of this author to another book, adjustAuthorNames(book, true)
                    // is called for the current book. Links back to this book are skipped.
                    List<AuthorsToBooks> toBooksList = a.getAuthorsToBooks(dao.getOrma()).selector().authorEq(a).toList();
                    for (AuthorsToBooks toBook : toBooksList) {
                        // if it is new update book then skip and do one update later.
                        if (toBook.bookId == book.id) {
                            continue;
                        }
                        adjustAuthorNames(book, true);
                    }
                    i++;
                }
            }
            if (kana.length() > 0) {
                kana.delete(kana.length() - 1, kana.length());
            }
            book.authorsNameKana = kana.toString();
            dao.update(book).execute();
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Same walk as updateAuthorKana, but an empty kana is saved as null on the Author. When the
     * book's joined kana ends up empty it is stored as null. Example: one author with kana ""
     * yields "/", which is trimmed to "" and then stored as null.
     */
    public boolean updateAuthorKanaForUserEdit(jp.co.valvilio.readee.data.model.Book book, List<String> newKanaList) {
        try {

            StringBuilder kana = new StringBuilder();
            if (!TextUtils.isEmpty(book.authorsName)) {
                StringTokenizer t = new StringTokenizer(book.authorsName, "/");
                int i = 0;
                while (t.hasMoreTokens()) {
                    String name = t.nextToken();
                    String k = "";
                    if (i < newKanaList.size()) {
                        k = newKanaList.get(i);
                    }
                    Author a = authorDao.findAuthorByName(name).limit(1).getOrNull(0);
                    if (a == null) {
                        continue;
                    }
                    if ("".equals(k)) {
                        a.nameKana = null;
                    } else {
                        a.nameKana = k;
                    }

                    // format author name
                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                        if ("".equals(a.name)) {
                            a.normalizeName = null;
                        } else {
                            a.normalizeName = Strings.trimSpaceWithNormalization(a.name);
                        }
                    }

                    authorDao.update(a).execute();
                    kana.append(k).append("/");
                    List<AuthorsToBooks> toBooksList = a.getAuthorsToBooks(dao.getOrma()).selector().authorEq(a).toList();
                    for (AuthorsToBooks toBook : toBooksList) {
                        // if it is new update book then skip and do one update later.
                        if (toBook.bookId == book.id) {
                            continue;
                        }
                        adjustAuthorNames(book, true);
                    }
                    i++;
                }
            }
            if (kana.length() > 0) {
                kana.delete(kana.length() - 1, kana.length());
            }
            if (kana.length() == 0) {
                book.authorsNameKana = null;
            } else {
                book.authorsNameKana = kana.toString();
            }
            dao.update(book).execute();
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }


    /**
     * Gives every matched author the same newKana. The book's authorsNameKana is set to newKana as
     * it is, not to one copy per author.
     */
    public boolean updateAuthorKanaForApp(jp.co.valvilio.readee.data.model.Book book, String newKana) {
        try {

            StringBuilder kana = new StringBuilder();
            if (!TextUtils.isEmpty(book.authorsName)) {
                StringTokenizer t = new StringTokenizer(book.authorsName, "/");
                while (t.hasMoreTokens()) {
                    String name = t.nextToken();
                    Author a = authorDao.findAuthorByName(name).limit(1).getOrNull(0);
                    if (a == null) {
                        continue;
                    }
                    a.nameKana = newKana;

                    // format author name
                    if (!spHelper.getBoolean("needFormatAuthorName")) {
                        if ("".equals(name)) {
                            a.normalizeName = null;
                        } else {
                            a.normalizeName = Strings.trimSpaceWithNormalization(a.name);
                        }
                    }
                    authorDao.update(a).execute();
                    kana.append(newKana).append("/");

                    List<AuthorsToBooks> toBooksList = a.getAuthorsToBooks(dao.getOrma()).selector().authorEq(a).toList();
                    for (AuthorsToBooks toBook : toBooksList) {
                        // if it is new update book then skip and do one update later.
                        if (toBook.bookId == book.id) {
                            continue;
                        }
                        adjustAuthorNames(book, true);
                    }
                }
            }
            if (kana.length() > 0) {
                kana.delete(kana.length() - 1, kana.length());
            }
            book.authorsNameKana = newKana;
            dao.update(book).execute();
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Rebuilds authorsName and authorsNameKana from the stored Author rows. Null names and null
     * kana are skipped independently, so positions can drift: names [A, B] with kana [null, b]
     * give "A/B" and "b".
     */
    public Result<Integer> adjustAuthorNames(jp.co.valvilio.readee.data.model.Book book, boolean isUpdateAuthorsName) {
        return Result.create(() -> {
            List<String> names = new ArrayList<>();
            List<String> kana = new ArrayList<>();
            List<Author> authors = authorDao.findAuthors(book).sync();
            for (Author a : authors) {
                if (a.name != null) {
                    names.add(a.name);
                }
                if (a.nameKana != null) {
                    kana.add(a.nameKana);
                }
                // format author name
                if (!spHelper.getBoolean("needFormatAuthorName")) {
                    if (a.name.isEmpty()) {
                        a.normalizeName = null;
                    } else {
                        a.normalizeName = Strings.trimSpaceWithNormalization(a.name);
                    }
                }
            }
            book.authorsName = StringUtil.join(names, "/");
            book.authorsNameKana = StringUtil.join(kana, "/");
            if (isUpdateAuthorsName) {
                return dao.update(book).execute();
            } else {
                return dao.updateAuhor(book).execute();
            }

        });
    }


    /**
     * Deletes only the book row. Link rows, images and authors are left in place, unlike the
     * deletes below that take a Context.
     */
    public void deleteBook(jp.co.valvilio.readee.data.model.Book book) {

        dao.delete(book).execute();
    }

    public void deleteNotDefaultShelfBook(jp.co.valvilio.readee.data.model.Book book) {
        booksToBookShelfDao.deleteNotDefaultShelfBook(book);

    }

    /**
     * Books on the shelf are marked unsynced first, and only then are the shelf's link rows
     * deleted.
     */
    public void deleteShelfBook(int shelfBookId) {
        findBookIdByBookShelfId(shelfBookId);
        booksToBookShelfDao.deleteShelfBook(shelfBookId);

    }

    /**
     * Clears everything attached to a book: its shelf, tag and genre links, its stored images and
     * its author links, and it deletes authors left with no books. The Book row itself is not
     * deleted, and no DeleteBookId is written.
     */
    public void deleteErrorBook(Context context, jp.co.valvilio.readee.data.model.Book book) {
        dao.getOrma().deleteFromBooksToBookshelfs().bookIdEq(book.id).execute();
        dao.getOrma().deleteFromBooksToTags().bookIdEq(book.id).execute();

        bookImageDao.deleteBookImages(context, book).sync();
        dao.getOrma().deleteFromBooksToGenres().bookIdEq(book.id).execute();
        List<Author> authors = authorDao.findAuthors(book).sync();
        if (CollectionUtil.isNotEmpty(authors)) {
            for (Author a : authors) {
                dao.getOrma().deleteFromAuthorsToBooks().authorEq(a).bookIdEq(book.id).execute();
                if (authorsToBooksDao.findBooksByAuthor(a).toList().size() == 0) {
                    authorDao.delete(a).execute();
                }
            }
        }
    }


    /**
     * Deletes a book and everything tied to it, and records a DeleteBookId holding the server
     * bookId and a timestamp from dateToApiDateSyncDelete. Exceptions in the author cleanup are
     * swallowed, so the book row is still removed. Returns true unless a step outside that block
     * throws.
     */
    public Result<Boolean> deleteBookAndNeedSync(Context context, jp.co.valvilio.readee.data.model.Book book) {
        return Result.create(() -> {
            bookImageDao.deleteBookImages(context, book).sync();
            List<Author> authors = authorDao.findAuthors(book).sync();
            try {
                if (CollectionUtil.isNotEmpty(authors)) {
                    for (Author a : authors) {
                        if (book != null) {
                            // This removes all of the book's author links at once. Repeating it
                            // for each author deletes nothing further. The raw count then checks
                            // whether that author is still linked to any book.
                            dao.getOrma().deleteFromAuthorsToBooks().bookIdEq(book.id).execute();

                            String sql = "select count(*) from authorstobooks as atb where atb.author_id = " + a.id;
                            Cursor cursor = dao.getOrma().getConnection().rawQuery(sql);
                            if (cursor != null) {
                                if (cursor.moveToNext()) {
                                    int count = cursor.getInt(0);
                                    //本がのっていない作家だけを削除する。
                                    if (count < 1) {
                                        authorDao.delete(a).execute();
                                    }
                                }
                                cursor.close();
                            }
                        }

                    }
                }
            } catch (Exception e) {

            }
            //本を削除する。
            if (book != null) {
                // The link rows are deleted before the book row, and the default book settings are
                // re-initialised after it.
                dao.getOrma().deleteFromBooksToBookshelfs().bookIdEq(book.id).execute();
                dao.getOrma().deleteFromBooksToTags().bookIdEq(book.id).execute();
                dao.getOrma().deleteFromBooksToGenres().bookIdEq(book.id).execute();
                DeleteBookId d = new DeleteBookId();
                d.bookId = book.bookId;
                d.localUpdateAt = DateUtil.dateToApiDateSyncDelete();
                dao.getOrma().insertIntoDeleteBookId(d);
                dao.delete(book).execute();
                newBookSettingDao.initBookDefaultBookSetting().sync();
            }
            return true;
        });
    }

    //bookに書いてある作者情報を消す
    public void deleteBook(Context context, jp.co.valvilio.readee.data.model.Book book) {
        // Removes every local row that shares this book's server bookId. Each one loses its
        // images, author links, orphaned authors and shelf, tag and genre links. Unlike
        // deleteBookAndNeedSync, no DeleteBookId is recorded.
        List<jp.co.valvilio.readee.data.model.Book> b = dao.findByBookId(book.bookId).toList();
        for (jp.co.valvilio.readee.data.model.Book book1 : b) {
            bookImageDao.deleteBookImages(context, book1).sync();
            List<Author> authors = authorDao.findAuthors(book1).sync();
            try {
                if (CollectionUtil.isNotEmpty(authors)) {
                    for (Author a : authors) {
                        if (book1 != null) {
                            dao.getOrma().deleteFromAuthorsToBooks().bookIdEq(book1.id).execute();

                            String sql = "select count(*) from authorstobooks as atb where atb.author_id = " + a.id;
                            Cursor cursor = dao.getOrma().getConnection().rawQuery(sql);
                            if (cursor != null) {
                                if (cursor.moveToNext()) {
                                    int count = cursor.getInt(0);
                                    //本がのっていない作家だけを削除する。
                                    if (count < 1) {
                                        authorDao.delete(a).execute();
                                    }
                                }
                                cursor.close();
                            }
                        }

                    }
                }
            } catch (Exception e) {

            }
            //本を削除する。
            if (book1 != null) {
                dao.getOrma().deleteFromBooksToBookshelfs().bookIdEq(book1.id).execute();
                dao.getOrma().deleteFromBooksToTags().bookIdEq(book1.id).execute();
                dao.getOrma().deleteFromBooksToGenres().bookIdEq(book1.id).execute();

                dao.delete(book1).execute();
                newBookSettingDao.initBookDefaultBookSetting().sync();
            }
        }

    }


    /**
     * Replaces the book's shelf links, except its link to the default shelf. Each non-default
     * shelf's link to this book is deleted on the io scheduler. On completion, a link is inserted
     * for every shelf in bookShelfList, and the result of each insert is emitted.
     */
    public Observable<Long> updateBooksToBookShelfs(jp.co.valvilio.readee.data.model.Book book, List<BookShelf> bookShelfList) {
        OrmaDatabase orma = dao.getOrma();
        return Observable.create(subscriber -> {
            orma.selectFromBookShelf()
                    .executeAsObservable()
                    .filter(bs -> !bs.isDefault)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            bs -> {
                                orma.deleteFromBooksToBookshelfs()
                                        .bookShelfEq(bs)
                                        .bookIdEq(book.id)
                                        .execute();
                            },
                            e -> {
                                // do nothing
                            },
                            () -> {
                                // Inserts start only after every deletion has finished, so a shelf
                                // that was linked before and is also in bookShelfList ends up with
                                // a fresh link rather than none.
                                for (BookShelf bs : bookShelfList) {
                                    subscriber.onNext(bookShelfDao.insertBooksToBookShelf(book.id, bs).sync());
                                }
                                subscriber.onCompleted();
                            }
                    );
        });
    }

    public Result<BookImage> insertUserImage(jp.co.valvilio.readee.data.model.Book book, String imageUrl, Double imageWidth, Double imageHeight) {
        return bookImageDao.insertUserImage(book, imageUrl, imageWidth, imageHeight);
    }

    /**
     * Switches the book to the publisher found or created for publisherName and saves it, blocking
     * until the update count is known.
     */
    public Result<Integer> updatePublisher(jp.co.valvilio.readee.data.model.Book book, String publisherName) {
        return Result.create(() -> {
            final boolean isGeneralBook = book.genreId == null || (!book.genreId.startsWith("005") && !book.genreId.startsWith("007"));
            book.publisher = publisherDao.findOrCreate(publisherName, isGeneralBook).sync();
            return update(book).toBlocking().value();
        });
    }

    /**
     * Creates a user-entered book with a random id. bookId is "null::original" followed by a UUID,
     * isbn and genreId are fixed to "99", and original comes from the entity or else the same
     * UUID. A given releaseDate also marks the book READ; without one its state is UNSPECIFIED.
     */
    public Single<jp.co.valvilio.readee.data.model.Book> insertOriginalBook(
            Book book,
            Bitmap image,
            List<Bitmap> userImages,
            Map<Integer, String> userImagePathMap) {
        return Single.create(subscriber -> {
            jp.co.valvilio.readee.data.model.Book b = dao.createNew();
            String id = UUID.randomUUID().toString();
            b.add_book_from = book.add_book_from;
            b.bookId = "null::original" + id;
            b.isbn = "99";
            b.genreId = "99";
            b.title = book.title;
            b.titleKana = book.titleKana;
            b.subTitle = book.subTitle;
            b.seriesName = book.seriesName;
            b.seller = book.seller;
            if (book.seller != null) {
                b.normalizeSeller = SeriesFormatUtil.formatString(book.seller);
            }
            b.seriesNameNew = book.seriesNameNew;
            if (book.seriesNameNew != null) {
                b.normalizeSeriesNameNew = SeriesFormatUtil.formatString(book.seriesNameNew);
            }
            b.seriesNo = book.seriesNo;
            b.seriesId = book.seriesId;

            b.itemCaption = book.itemCaption;
            if (StringUtil.isNotEmpty(book.original)) {
                b.original = book.original;
            } else {
                b.original = id;
            }
            if (StringUtil.isNotEmpty(book.releaseDate)) {
                b.releaseDate = DateUtil.stringToTimestamp(book.releaseDate);
                b.readState = ReadState.READ.getCode();
            } else {
                b.readState = ReadState.UNSPECIFIED.getCode();
            }
            // A missing price is stored as 0 rather than null.
            b.price = book.itemPrice;
            if (b.price == null) {
                b.price = 0;
            }
            b.shouldLoadDetailValue = false;
            b.didSync = 0;

            b.share_flag = book.share_flag;
            // The "/"-separated author and kana strings are split into the entity's arrays, which
            // replaceAuthor and updateAuthorKana use after the insert. split drops trailing empty
            // parts, so "A/B/" gives [A, B].
            if (book.authorName != null) {
                book.authorNameArray = Arrays.asList(book.authorName.split("/"));
            }
            if (book.detailAuthorNameKana != null) {
                book.authorNameKanaArray = Arrays.asList(book.detailAuthorNameKana.split("/"));
            }
            b.authorsName = book.authorName;

            // format author name
            if (!spHelper.getBoolean("needFormatAuthorName")) {
                // A normalizeName supplied by the entity takes priority; otherwise it is derived
                // from authorName.
                if (TextUtils.isEmpty(book.normalizeName)) {
                    b.normalizeName = Strings.trimSpaceWithNormalization(book.authorName);
                } else {
                    b.normalizeName = book.normalizeName;
                }
            }

            b.authorsNameKana = book.detailAuthorNameKana;
            if (book.publisherName != null && !book.publisherName.isEmpty()) {
                Publisher p = publisherDao.findOrCreate(book.publisherName, true).sync();
                b.publisher = p;
            }

            // The row must exist before authors are linked. replaceAuthor finds no stored kana on
            // a new book, so the kana comes only from updateAuthorKana, applied by position.
            b.id = dao.insert().execute(b);
            replaceAuthor(b, book.authorNameArray, true);
            updateAuthorKana(b, book.authorNameKanaArray);

            // Without user images, the cover size comes from image, which must then be non-null.
            // Otherwise each user image is stored as a local path looked up in userImagePathMap by
            // its list index, and only the first is flagged as the cover.
            if (CollectionUtil.isNullOrEmpty(userImages)) {
                Integer width = image.getWidth();
                Integer height = image.getHeight();
                bookImageDao.insertCoverImage(b, book.imageUrl, width.doubleValue(), height.doubleValue()).sync();
            } else {
                boolean isCoverFlg = true;
                int index = 0;
                while (index < userImages.size()) {
                    String imagePath = userImagePathMap.get(index);
                    Bitmap b1 = userImages.get(index);
                    Integer width = b1.getWidth();
                    Integer height = b1.getHeight();
                    bookImageDao.insertBookImage(b, null, imagePath, true, isCoverFlg, width.doubleValue(), height.doubleValue(), null).sync();
                    index++;
                    isCoverFlg = false;
                }
            }

            // Finally links the book to the default shelf and re-initialises the default settings,
            // blocking until both finish before the book is emitted.
            bookShelfDao.findDefaultBookShelf()
                    .executeAsObservable()
                    .toSingle()
                    .flatMap(bookShelf -> bookShelfDao.insertBooksToBookShelf(b.id, bookShelf).asSingle())
                    .flatMap(result -> newBookSettingDao.initBookDefaultBookSetting().asSingle()).toBlocking().value();

            Timber.e("originalBook:" + b.bookId);
            subscriber.onSuccess(b);
        });
    }

    /**
     * Same flow as insertBook, with three differences. Series, seller and seriesId fields are
     * copied only for server-synced entities. Only readedDate, not finishReadSetDate, sets a
     * finish date. An empty publisherName leaves the publisher null instead of triggering a
     * lookup.
     */
    public Result<jp.co.valvilio.readee.data.model.Book> insertOriginalBook(Book book, List<BookShelf> bookShelfList, ReadState readStatus) {
        try {
            return Result.create(() -> {
                jp.co.valvilio.readee.data.model.Book model = new jp.co.valvilio.readee.data.model.Book();
                model.share_flag = book.share_flag;
                model.add_book_from = book.add_book_from;
                model.registerDate = DateUtil.dateToApiDateSync();
                model.updateDate = model.registerDate;
                model.rating = 0d;

                model.bookId = book.serverBookId;
                model.didSync = book.didSync;
                model.contentz = book.contents;
                model.isbn = book.isbn;
                model.title = book.title;
                model.subTitle = book.subTitle;
                model.size = book.size;
                model.itemNumber = book.itemNumber;
                model.readState = readStatus.getCode();
                model.rakutenUrl = book.rakutenUrl;
                model.titleKana = book.titleKana;
                if ("2".equals(BookUtil.getBookTypeForSync(book))) {
                    model.jan = book.serverBookId.substring(9, book.serverBookId.length());
                }
                try {
                    model.releaseDate = DateUtil.stringToTimestamp(book.salesDate);
                } catch (DateTimeParseException e) {
                    e.printStackTrace();
                }
                model.shouldLoadDetailValue = true;
                model.itemCaption = book.itemCaption;

                if (readStatus.isRead() && !TextUtils.isEmpty(book.readedDate)) {
                    model.finishReadDate = DateUtil.stringToTimestamp(book.readedDate);
                }

                if (readStatus.isReading() && !TextUtils.isEmpty(book.readStartDate)) {
                    model.readStartDate = DateUtil.stringToTimestamp(book.readStartDate);
                }

                if (book.itemPrice != null && book.itemPrice > 0)
                    model.price = book.itemPrice;

                model.genreId = book.genreId;

                if (book.genreId == null || (!book.genreId.startsWith("005") && !book.genreId.startsWith("007"))) {
                    if (book.seriesNameNew != null) {
                        model.normalizeSeriesNameNew = SeriesFormatUtil.formatString(book.seriesNameNew);
                    }

                    if (book.seller != null) {
                        model.normalizeSeller = SeriesFormatUtil.formatString(book.seller);
                    }
                }

                // The publisher lookup is skipped for a null or empty name, so ts stays empty and
                // publisher stays null unless a name is given.
                List<Publisher> ts = new ArrayList<>();
                if (book.publisherName != null && !book.publisherName.isEmpty()) {
                    ts = publisherDao.findByName(book.publisherName).toList();
                }

                Publisher publisher = null;
                if (ts.size() > 0) {
                    publisher = ts.get(0);
                }

                final boolean isGeneralBook = book.genreId == null || (!book.genreId.startsWith("005") && !book.genreId.startsWith("007"));

                if (publisher == null) {
                    if (book.publisherName != null && !book.publisherName.isEmpty()) {
                        publisher = publisherDao.findOrCreate(book.publisherName, isGeneralBook).sync();
                    }
                } else {
                    if (isGeneralBook) {
                        publisherDao.findOrCreate(book.publisherName, isGeneralBook).sync();
                    }
                }
                model.publisher = publisher;

                // As in insertBook, synced entities override the defaults. Here the series and
                // seller fields are copied as well; their normalized forms were already computed
                // above from the same entity values.
                if (book.isSync) {
                    model.readState = book.readStatus != null ? book.readStatus : readStatus.getCode();
                    model.rating = book.readeeReview != null ? book.readeeReview.doubleValue() : 0d;
                    if (book.createDate != null) {
                        model.registerDate = DateUtil.stringToTimestamp(book.createDate);
                        model.updateDate = DateUtil.stringToTimestamp(book.createDate);
                    }

                    model.releaseDate = DateUtil.stringToTimestamp(book.releaseDate);
                    model.purchaseDate = DateUtil.stringToTimestamp(book.purchaseDate);
                    model.finishReadDate = DateUtil.stringToTimestamp(book.readedDate);
                    model.readStartDate = DateUtil.stringToTimestamp(book.readStartDate);
                    model.memo = book.memo;
                    model.bookMemo = book.bookMemo;
                    model.review = book.impression;
                    model.reviewTitle = book.impressionTitle;
                    model.spoiler = book.isSpoiler;

                    model.seriesName = book.seriesName;
                    model.seriesNameNew = book.seriesNameNew;
                    model.seller = book.seller;
                    model.seriesId = book.seriesId;
                    model.seriesNo = book.seriesNo;
                }
                model.didSync = 0;
                model.id = dao.insert().execute(model);
                replaceAuthor(model, book.authorNameArray, book.authorNameKanaArray, true);

                authorDao.insertAuthors(model.id, book.authorNameArray, book.authorName).sync();
                newBookSettingDao.initBookDefaultBookSetting().sync();

                bookShelfDao.insertBooksToBookShelfsList(model.id, bookShelfList).toBlocking().subscribe();

                int width = book.imageWidth;
                int height = book.imageHeight;
                if (!book.isSync || (CollectionUtil.isNullOrEmpty(book.userImages) && width > 0 && height > 0)) {
                    bookImageDao.insertCoverImage(model, book.imageUrl, width, height).sync();
                }


                if (!book.isSync) {
                    return model;
                }

                if (CollectionUtil.isNotEmpty(book.tags)) {
                    updateTagNames(model, book.tags).toBlocking().value();
                }

                if (CollectionUtil.isNotEmpty(book.userImages)) {
                    for (UserImage userImage : book.userImages) {
                        if (userImage.imageUrl.startsWith("http")) {
                            bookImageDao.insertBookImage(model, userImage.imageUrl, null, false, userImage.coverFlag, (double) width, (double) height, null).sync();
                        } else {
                            bookImageDao.insertBookImage(model, null, userImage.imageUrl, true, userImage.coverFlag, (double) width, (double) height, null).sync();
                        }
                    }
                }

                if (CollectionUtil.isNotEmpty(book.shelves)) {

                    List<BookShelf> currentBookShelfList = bookShelfDao.findAllBookShelfs().sync();

                    List<BookShelf> newBookShelfList = new ArrayList<>();

                    SHELF:
                    for (jp.co.valvilio.readee.data.entity.BookShelf shelf : book.shelves) {
                        if (TextUtils.isEmpty(shelf.name)) {
                            continue;
                        }
                        for (BookShelf b : currentBookShelfList) {
                            if (b.name.equals(shelf.name)) {
                                newBookShelfList.add(b);
                                continue SHELF;
                            }
                        }
                        // Same 50-shelf cap as in insertBook: unknown names beyond it are skipped.
                        if (currentBookShelfList.size() < 50) {
                            BookShelf newBookShelf = bookShelfDao.createBookShelf(shelf.name).sync();
                            currentBookShelfList.add(newBookShelf);
                            newBookShelfList.add(newBookShelf);
                        }
                    }

                    List<BooksToBookshelfs> oldShelfList = model.getBooksToBookshelfs(dao.getOrma()).selector().toList();

                    List<Long> oldIds = new ArrayList<>();
                    for (BooksToBookshelfs oldShelf : oldShelfList) {
                        oldIds.add(oldShelf.bookShelf.id);
                    }

                    for (BookShelf newShelf : newBookShelfList) {
                        if (!oldIds.contains(newShelf.id)) {
                            bookShelfDao.insertBooksToBookShelf(model.id, newShelf).sync();
                        }
                    }
                }

                return model;
            });
        } catch (Exception e) {
            return Result.create(() -> {
                return new jp.co.valvilio.readee.data.model.Book();
            });
        }
    }

    public Observable<BookReviewResponse> getReviews(String bookId, String size) {
        return api.getReviews(bookId, size);
    }

    public Observable<BookReviewResponse> getReviewsOrder(String bookId, String fn, String orderTp) {
        return api.getReviewsOrder(bookId, fn, orderTp);
    }

    public Observable<CommonEntity> postReviewLike(String tnpId, int removeLikeOrNot) {
        return api.postReviewLike(tnpId, removeLikeOrNot);
    }

    public Integer findAuthorCount(List<jp.co.valvilio.readee.data.model.Book> book) {
        return authorDao.findAuthorCount(book);
    }

    public void setNeedSyncAllBooks() {
        dao.setNeedSyncAllbooks();
    }

    public void updateBookPurchaseDate(String purchaseDate, String serverBookId) {
        dao.updatePurchaseDateAndSync(serverBookId, purchaseDate);
    }


    public void setDefaultLevel() {
        bookShelfDao.setDefaultLevel();
    }

    /**
     * True when the DAO finds at least one row for bookId.
     */
    public boolean selectBookIsExist(String bookId) {
        return dao.selectBookIsExist(bookId) > 0;
    }

    public String selectImage(String bookId) {
        return dao.selectImage(bookId);
    }

    public String selectImageAWSS3KEY(String imageUrl) {
        return dao.selectImageAWSS3KEY(imageUrl);
    }

    public void updateBookDetail(String bookId, String bookMemo, int readState, Timestamp finishReadDate, Timestamp finishReadSetDate, Timestamp purchaseDate,
                                 String impression, String impressionTitle, String jan, Timestamp readStartDate) {
        dao.updateBookDetail(bookId, bookMemo, readState, finishReadDate, finishReadSetDate, purchaseDate,
                impression, impressionTitle, jan, readStartDate);
    }

    public void insertEditBookToBookShelf(long bookId, BookShelf shelfId) {
        bookShelfDao.insertEditBookToBookShelf(bookId, shelfId);
    }

    public String selectId(String bookId) {
        return dao.selectId(bookId);
    }

    public Single<Integer> setBookImage() {
        return Single.create(s -> s.onSuccess(bookImageDao.setBookImage()));
    }


    public boolean selectBookIsDID_SYNC() {
        return dao.selectBookIsDID_SYNC() > 0;

    }

    public void updateIsCover() {
        bookImageDao.updateIsCover();

    }


    /**
     * getBookCount reports whether any row has this bookId, while getBookHasRepeat is true only
     * when two or more rows share it.
     */
    public boolean getBookCount(String bookId) {
        return dao.getBookCount(bookId) > 0;
    }

    public boolean getBookHasRepeat(String bookId) {
        return dao.getBookCount(bookId) > 1;
    }

    public Result<List<BookShelf>> findNoBooksBookShelfs() {
        return bookShelfDao.findNoBooksBookShelfs();
    }


    /**
     * These shelf lookups take the first match with get(0), so they expect at least one shelf to
     * match.
     */
    public BookShelf findBookShelfId(String bookShelfId) {
        return bookShelfDao.findBookShelfId(bookShelfId).get(0);
    }


    public BookShelf findBookShelfCode(String code) {
        return bookShelfDao.findBookShelfCode(code).get(0);
    }

    public BookShelf findBookShelfServerId(String serverId) {
        return bookShelfDao.findBookShelfServerId(serverId).get(0);
    }

    /**
     * Returns true when the DAO count is 0 or less, that is, when no matching link row was found.
     */
    public boolean selectBooksToBookshelfExist(String serverId_bookshelf, String serverId) {

        return booksToBookShelfDao.selectBooksToBookshelfExist(serverId_bookshelf, serverId) <= 0;
    }


    public List<String> findBookShelfIds(String serverId) {

        return booksToBookShelfDao.findBookShelfIds(serverId);
    }

    public void deleteBooksToBookshelf(String serverId, String bookShelfId) {
        booksToBookShelfDao.deleteBooksToBookshel(serverId, bookShelfId);
    }


    public void deleteBooksToBookshelfAutoRegister(List<AutoRegisterBooksAndShelf> autoRegisterBookAndShetfList) {
        booksToBookShelfDao.deleteBooksToBookshelAutoRegister(autoRegisterBookAndShetfList);
    }

    public Integer deleteBooksToBookshelAutoRegisterDidsync(List<AutoRegisterBooksAndShelf> autoRegisterBookAndShetfList) {
        return booksToBookShelfDao.deleteBooksToBookshelAutoRegisterDidsync(autoRegisterBookAndShetfList);
    }

    public String getServerId(String id) {
        return bookShelfDao.getServerId(id);
    }


    public void deleteDuplicateData() {
        bookImageDao.deleteDuplicateData();
    }


    public void updateBookEdit(String SerialId, String bookName, String author, String writingDate, String shelf, String selectpublica, String firstString,
                               String jan, Timestamp salesDate, String serverId, String memo, String
                                       impressionString, String impressionTitleString, jp.co.valvilio.readee.data.model.Book b, boolean isRegisterNewGenre) {

        dao.updateBookEdit(SerialId, bookName, author, writingDate, shelf, selectpublica, firstString, jan, salesDate, serverId, memo, impressionString, impressionTitleString, isRegisterNewGenre);
    }


    /**
     * Returns the publisher row for this name, creating it when absent, and blocks until that is
     * done.
     */
    public Publisher addPublisher(String publisherName, boolean isGeneralBook) {
        return publisherDao.findOrCreate(publisherName, isGeneralBook).sync();
    }


    public Publisher findPublisher(long id) {
        return publisherDao.findById(id).getOrNull(0);
    }


    public Observable<BookUnSyncCountResponse> refreshUnSyncCount(String isFirstSyncCount, String bookCount, String didSyncCount, String didNotSyncBookCountWithCoverImage, String didNotSyncBookCount, String modifiedBookCount, String removedBookCount) {
        return api.refreshUnSyncCountNew(isFirstSyncCount, bookCount, didSyncCount, didNotSyncBookCountWithCoverImage, didNotSyncBookCount, modifiedBookCount, removedBookCount);
    }

    public int fetchUnSyncBooksNumber() {
        return dao.findUnSyncBooksNumber();
    }

    public Integer findDeleteBookCount() {
        return dao.findDeleteBookCount();
    }

    public List<String> findRepeatBook() {
        return dao.findRepeatBook();
    }

    public Observable<CommonEntity> postPurchaseHistoryList() {
        return api.postPurchaseHistoryList();
    }

    public Observable<PurchaseHistoryResponse> getFetchPurchaseHistoryStatus(String onceImport) {
        return api.getFetchPurchaseHistoryStatus(onceImport);
    }

    public Observable<BooksKanaResponse> postBooksKana(Map<String, String> mapReq) {
        return api.postBooksKana(mapReq);
    }

    public Observable<DeviceCountResponse> getDeviceCount() {
        return api.getDeviceCount();
    }

    public void deleteBooksToBookshelfExist(String bookShelfId, String serverBookId) {
        booksToBookShelfDao.deleteBooksToBookshelfExist(bookShelfId, serverBookId);
    }

    public List<String> selectBookToBookShelfId(String serverBookId) {
        return booksToBookShelfDao.selectBookToBookShelfId(serverBookId);
    }

    public List<jp.co.valvilio.readee.data.model.Book> selectBookModel(String serverBookId) {
        return dao.selectBookModel(serverBookId);
    }

    public List<jp.co.valvilio.readee.data.model.Book> selectLocalBookModel(String localBookId) {
        return dao.selectLocalBookModel(localBookId);
    }


    public void deletBooksToBookshelvesForBook(long bookId) {
        booksToBookShelfDao.deletBooksToBookshelvesForBook(bookId);
    }


    public BookShelfRate searchBookshelfRate(String id) {
        return dao.searchBookshelfRate(id);

    }

    public List<BookShelfRate> searchBookshelfAuthor(String id) {
        return dao.searchBookshelfAuthor(id);

    }

    public List<BookShelfRateAndNormalize> searchBookshelfAuthorAndNormalize(String id) {
        return dao.searchBookshelfAuthorAndNormalize(id);

    }


    public List<BookReadNotes> fetchReadNoteList(long serverBookId) {
        return dao.fetchReadNoteList(serverBookId);

    }

    public ArrayList<jp.co.valvilio.readee.data.model.Book> getBookKana() {
        return dao.getBookKana();

    }

    public void setBookKanaAdded(List<jp.co.valvilio.readee.data.model.Book> bookKanaList) {
        dao.setBookKanaAdded(bookKanaList);

    }

    public void updateKana(jp.co.valvilio.readee.data.model.Book book) {
        dao.upDateKanaData(book);

    }

    public Observable<BooksKanaGenreResponse> postBooksKanaGenre(Map<String, Boolean> posts) {
        return api.postBooksKanaGenre(posts);
    }


    /**
     * Implemented only by the anonymous class in getSyncStatus, where a book counts as synced when
     * didSync equals 1.
     */
    public interface SyncStatus {
        int getAllBookCount();

        int getSyncedCount();
    }

    public Observable<SortPostResponse> postSortOrder(String sortDateStr, String whichServerID, String serverBookIdsStr) {
        return api.postSortOrder(sortDateStr, whichServerID, serverBookIdsStr);
    }


    public Observable<SortSyncResponse> getSortOrder(String whichServerID, String sortOrder) {
        return api.getSortOrder(whichServerID, sortOrder);

    }

    public String findBookIdToShelfID(String shelfId_select) {
        return dao.findBookIdToShelfID(shelfId_select);
    }


    public String findBookShelfName(String shelfId) {
        return dao.findBookShelfName(shelfId);

    }


    /**
     * Clears sortOrder on every link row of every shelf in one update, not just the rows of a
     * single shelf.
     */
    public void deleteAllSortOrder() {
        booksToBookShelfDao.getRelation()
                .updater()
                .sortOrder(null)
                .execute();
    }


    public List<String> selectShelfIdsByServerId(long id) {

        return booksToBookShelfDao.selectShelfIdsByServerId(id);

    }

    public void updateSortOrderSql(String id, boolean isSortOrderUp) {
        booksToBookShelfDao.updateSortOrderSql(id, isSortOrderUp);

    }

    public List<SortIdAndOrder> selectAndResortBookSortOrderByShelf(String id) {
        return booksToBookShelfDao.selectAndResortBookSortOrderByShelf(id);

    }

    public List<SortIdAndOrder> selectAndResortBookSortOrderByShelfHasNull(String id) {
        return booksToBookShelfDao.selectAndResortBookSortOrderByShelfHasNull(id);

    }

    public void updateSortOrderById(long count, Long id) {
        booksToBookShelfDao.updateSortOrderById(count, id);

    }


    public Observable<ReadeeUserShareInfoResponse> postReadeeUserShareInfo(String id, String shelfId) {
        return api.postReadeeUserShareInfo(id, shelfId);
    }

    public Observable<ReadeeUserShareInfoResponse> getReadeeUserShareInfo() {
        return api.getReadeeUserShareInfo();
    }

    public Observable<PostUserBookShareInfoResponse> postUserBookShareInfo(String openFlag, String id, String shelfId) {
        return api.postUserBookShareInfo(openFlag, id, shelfId);
    }

    public Observable<GetUserBookShareInfoResponse> getUserBookShareInfo() {
        return api.getUserBookShareInfo();
    }


    public Observable<BookShelfShareInfoResponse> postBookShelfShareInfo(String id, String shelfId) {
        return api.postBookShelfShareInfo(id, shelfId);
    }


    public void updateShareBookInfo(String serverBookId, int newPublicBook) {
        dao.updateShareBookInfo(serverBookId, newPublicBook);

    }

    public void updateBookMemoInfo(String serverBookId, String memo) {
        dao.updateBookMemoInfo(serverBookId, memo);

    }


    public void updateNoShareBookInfo(String id) {
        dao.updateNoShareBookInfo(id);

    }


    public String findBookShelfParentId(String id) {
        return dao.findBookShelfParentId(id);
    }


    public void updateNotPublicAll() {
        dao.updateNotPublicAll();
    }


    public void updatePublicAll() {
        dao.updatePublicAll();
    }


    public void updateBookShareFlag1() {
        dao.updateBookShareFlag1();
    }


    public void updateBookShareFlag0() {
        dao.updateBookShareFlag0();
    }


    public int findBookShareFlag(String serverBookId) {

        return dao.findBookShareFlag(serverBookId);
    }


    public int findDidSync(String serverBookId) {
        return dao.findDidSync(serverBookId);
    }


    public int findBookShlefShareFlag(String id) {
        return bookShelfDao.findBookShlefShareFlag(id);
    }


    public int findBookShelfShareBookCount(String id) {
        return dao.findBookShelfShareBookCount(id);
    }


    public Observable<ReadeeUserSyncInfoResponse> getReadeeUserSyncInfo() {
        return api.getReadeeUserSyncInfo();
    }


    public Observable<ReadeeUserSyncInfoResponse> postReadeeUserSyncInfo(int bookCount, int didSyncCount, int unDidSyncBookCount) {

        return api.postReadeeUserSyncInfo(bookCount, didSyncCount, unDidSyncBookCount);
    }

    public int findShareParentId(String id) {
        return dao.findShareParentId(id);
    }


    public Observable<BookImportPublicResponse> postImportUserBookPublicStatus(BooksImportShare booksIds) {
        return api.postImportUserBookPublicStatus(booksIds);
    }


    public List<jp.co.valvilio.readee.data.model.Book> findBooksAfterImport(long id) {
        return dao.findBooksAfterImport(id);
    }


    public int findAllReadBooksForGraph(BookShelf bookShelf) {
        return dao.findAllReadBooksForGraph(bookShelf);
    }


    public boolean isBookIdNull(String ltnBookId) {

        return dao.isBookIdNull(ltnBookId);
    }


    public List<String> findNoPublicBook() {
        return dao.findNoPublicBook();
    }

    public List<String> findPublicBook() {
        return dao.findPublicBook();
    }


    public Observable<SearchBookImageResponse> searchBookImage(String searchIsbn, boolean isSearch) {
        return api.searchBookImage(searchIsbn, isSearch);
    }

    public List<jp.co.valvilio.readee.data.model.Book> findBooksByBookId(String searchIsbn) {
        return dao.findBooksByBookId(searchIsbn);
    }


    public String findBookShopNameByBookId(String book_shop_name) {
        return dao.findBookShopNameByBookId(book_shop_name);
    }


    public int updateBookShopName(String bookServerId, String shopName) {
        return dao.updateBookShopName(bookServerId, shopName).execute();
    }


    public int findAllBookCounts() {
        return dao.findAllBookCounts();
    }


    public Integer findNullFinishReadYearBooksCount(List<BookShelf> shelfList) {
        return dao.findNullFinishReadYearBooksCount(shelfList);
    }


    public List<jp.co.valvilio.readee.data.model.Book> findNullFinishReadYearBooksCountForSeries(BookShelf bookShelf) {
        return dao.findNullFinishReadYearBooksCountForSeries(bookShelf);
    }


    public Integer findMinRegistDateAndFinishReadDate(BookShelf bookShelf) {
        return dao.findMinRegistDateAndFinishReadDate(bookShelf);
    }

    public Integer findMinRegisterDate(BookShelf bookShelf) {
        return dao.findMinRegisterDate(bookShelf);
    }

    public Integer findDistinctBooksCount(BookShelf bookShelf) {
        return dao.findDistinctBooksCount(bookShelf);
    }




    public List<jp.co.valvilio.readee.data.model.Book> findRegisterDateAndFinishReadDateForSeries(BookShelf bookShelf) {
        return dao.findRegisterDateAndFinishReadDateForSeries(bookShelf);
    }

    public Integer findMaxRegistDateAndFinishReadDate(BookShelf bookShelf) {
        return dao.findMaxRegistDateAndFinishReadDate(bookShelf);
    }


    public Integer findMaxRegisterDate(BookShelf bookShelf) {
        return dao.findMaxRegisterDate(bookShelf);
    }


    public Observable<GetIsRunJobResponse> supplementSeriesInfo() {

        return api.supplementSeriesInfo();
    }

    public Observable<GetSeriesRemappingJobResponse> getSeriesRemappingStatus() {

        return api.getSeriesRemappingStatus();
    }


    public Observable<DeviceCountResponse> getDevicesCount() {
        return api.getDevicesCount();
    }

    public Observable<CommonEntity> resetLastUpdateDevice() {
        return api.resetLastUpdateDevice();

    }


    public Observable<ShelfInfoResponse> getSeriesNameType(BookShelfSeriesType bookSeriesType) {
        return api.getSeriesNameType(bookSeriesType);
    }


    public Observable<BookSearchResult> getSeriesSearchResults(int page, String shopName, String categoryCode, String seriesName, String pMin, String pMax, String id, String type, Sort sort, String shelfId, boolean isReloadImage, boolean searchAll) {


        return api.getSeriesSearchResults(page, shopName, categoryCode, seriesName, pMin, pMax, id, type, sort, shelfId, isReloadImage, searchAll);
    }


    /**
     * Writes the normalized series name and seller for one book id and returns the number of
     * changed rows.
     */
    public int updateFormatSeries(long id, String newSeriesNameNew, String newSeller) {
        return dao.updateNormalizeSeries(id, newSeriesNameNew, newSeller).execute();
    }


    /**
     * Uses the publisher loaded on the book when it has a non-zero id. Otherwise the publisher id
     * is read from the database by book id, and 0 is returned when none is found.
     */
    public int updateFormatPublisherName(jp.co.valvilio.readee.data.model.Book book, String pName) {
        if (book.publisher == null || book.publisher.id == 0) {
            long publisherId = dao.getPublisherId(book.id);
            if (publisherId > 0) {
                return publisherDao.updateNormalizeName(publisherId, pName).execute();
            }
            return 0;
        } else {
            return publisherDao.updateNormalizeName(book.publisher.id, pName).execute();
        }
    }


    public List<jp.co.valvilio.readee.data.model.Book> getBookShouldFormatSeries() {
        return dao.getBookShouldFormatSeries();
    }


    /**
     * There are two getCountForSeries overloads. This one forwards sorting and a regexp and
     * returns counts per series key; the one below takes a single SeriesDisplayBean and returns
     * one int.
     */
    public HashMap<SeriesDisplayBean, SeriesDisplayInfo> getCountForSeries(boolean isCountBook, FinishReadYearAndMonthBean finishReadYearAndMonthBean, KeywordMemoFilterConditionalBean
            keywordMemoBean, BookShelfSelect2FilterConditionalBean bookShelfSelectBean, ArrayList<BookShelf> booksShelfs, ReadStatusFilterConditionalBean readStatus, BookShelf bookShelf, int shareFlag, List<String> serverBookIds, TagFilterConditionlBean tagBean, boolean reverse, AuthorFilterConditionlBean authorBean, KeywordFilterConditionalBean keywordBean, RegisterYearAndMonthBean registerYearAndMonth, ReleaseYearFilterConditionalBean
                                                                                                          releaseYearBean, String keywordGenre, RatingFilterConditionalBean ratingBean, Condition condition1, Condition condition2, Condition condition3, SortOrder sortOrder, SortColumn sortColumn,
                                                                                                          PublisherFilterConditionalBean publisherBean, SellerFilterConditionalBean sellerBean, SeriesNameNewFilterConditionalBean seriesNameNewBean, String regexpString) {


        return dao.getCountForSeries(isCountBook, finishReadYearAndMonthBean, keywordMemoBean, bookShelfSelectBean, booksShelfs, readStatus, bookShelf, shareFlag, serverBookIds, tagBean, reverse, authorBean, keywordBean, registerYearAndMonth, releaseYearBean, keywordGenre, ratingBean, condition1, condition2, condition3, sortOrder, sortColumn, publisherBean, sellerBean, seriesNameNewBean, regexpString);


    }


    public int getCountForSeries(boolean isCountBook, FinishReadYearAndMonthBean finishReadYearAndMonthBean, KeywordMemoFilterConditionalBean
            keywordMemoBean, BookShelfSelect2FilterConditionalBean bookShelfSelectBean, ArrayList<BookShelf> booksShelfs, ReadStatusFilterConditionalBean readStatus, BookShelf bookShelf, int shareFlag, List<String> serverBookIds, TagFilterConditionlBean tagBean, boolean reverse, AuthorFilterConditionlBean authorBean, KeywordFilterConditionalBean keywordBean, RegisterYearAndMonthBean registerYearAndMonth, ReleaseYearFilterConditionalBean
                                                                                                          releaseYearBean, String keywordGenre, RatingFilterConditionalBean ratingBean, Condition condition1, Condition condition2, Condition condition3,
                                 PublisherFilterConditionalBean publisherBean, SellerFilterConditionalBean sellerBean, SeriesNameNewFilterConditionalBean seriesNameNewBean, SeriesDisplayBean bean) {


        return dao.getCountForSeries(isCountBook, finishReadYearAndMonthBean, keywordMemoBean, bookShelfSelectBean, booksShelfs, readStatus, bookShelf, shareFlag, serverBookIds, tagBean, reverse, authorBean, keywordBean, registerYearAndMonth, releaseYearBean, keywordGenre, ratingBean, condition1, condition2, condition3, publisherBean, sellerBean, seriesNameNewBean, bean);


    }


    public Observable<CommonEntity> postSaveMagazineCover(MagazineUpload prams) {
        return api.postSaveMagazineCover(prams);
    }

    public Observable<PurchaseHistoryTemp> fetchUserPurchaseHistoryTemp(String status, String size) {
        return api.fetchUserPurchaseHistoryTemp(status, size);
    }


    public Observable<SupplementResponse> finishReadSetDateList(SupplementBookList parms) {

        return api.finishReadSetDateList(parms);
    }

    public List<String> getNeedSupplementBook() {

        return dao.getNeedSupplementBook();
    }

    public void saveFinishReadSetDate(String serverBookIdString, Timestamp finishReadSetDate) {
        dao.saveFinishReadSetDate(serverBookIdString, finishReadSetDate);

    }


    public Observable<CommonEntity> setOsakayaFlag(boolean is_shop_curator) {
        return api.setOsakayaFlag(is_shop_curator);
    }


    public String getBookIsbn(String serverBookId) {
        return dao.getBookIsbn(serverBookId);
    }


    public String getJan(String serverBookId) {
        return dao.getJan(serverBookId);
    }


    public BookImage selectBookIsCoverImage(String serverBookId) {
        return dao.selectBookIsCoverImage(serverBookId);
    }

    public List<String> selectBookAllImageAWSS3KEY(String serverBookId) {
        return dao.selectBookAllImageAWSS3KEY(serverBookId);
    }
}
