/*
 * Manages a book's images: rows stored through BookImageDao, choosing the cover, and loading image
 * data with Picasso. Lookup and write methods wrap DAO work in Result objects, and several of them
 * chain. findCoverImage and findMagazineImage both start from findBookImages, and update, which
 * updateCoverImage also uses, refreshes color-start data through updateColorStart. User images can
 * be kept as files in the app cache directory, named after their S3 key. delete removes that file,
 * and the fetchPicasso variants read it before falling back to a remote URL.
 */
package jp.co.valvilio.readee.data.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.dao.BookImageDao;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.MagazineImageUtil;
import jp.co.valvilio.readee.data.util.StringUtil;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Singleton
public class BookImageRepository {
    /**
     * Set by field injection after construction (BookImageRepository_Factory sets it through the
     * members injector), so it is still null inside the constructor. Only the five-argument
     * fetchPicasso reads it.
     */
    @Inject
    BookRepository bookRepository;

    private BookImageDao dao;
    private AWSImageLoader awsImageLoader;


    @Inject
    public BookImageRepository(BookImageDao dao, AWSImageLoader awsImageLoader) {
        this.dao = dao;
        this.awsImageLoader = awsImageLoader;
    }

    public Result<List<BookImage>> findBookImages(Book book) {
        return dao.findBookImages(book);
    }

    /**
     * Inserts every image in one executeAll call. The Result value is simply true once the insert
     * finishes.
     */
    public Result addImagesToBook(List<BookImage> images) {
        return Result.create(() -> {
            dao.insert().executeAll(images);
            return true;
        });
    }

    public Result addImageToBook(BookImage image) {
        return Result.create(() -> {
            dao.insert().execute(image);
            return true;
        });
    }

    public Result<Integer> deleteBookImages(Context context, Book book) {
        return dao.deleteBookImages(context, book);
    }

    /**
     * Returns the first image whose isCover is true, in the order findBookImages gives them.
     * Images with a null isCover are skipped rather than treated as false. For example, flags
     * [null, false, true] return the third image, and a book with no images or no cover returns
     * null.
     */
    public Result<BookImage> findCoverImage(Book book) {
        return Result.create(() -> {
            List<BookImage> bookImages = findBookImages(book).sync();
            if (bookImages.size() == 0) {
                return null;
            }
            for (BookImage image : bookImages) {
                if (image.isCover == null) continue;
                if (image.isCover) {
                    // For a user image, the returned object's imageUrl is replaced by a presigned
                    // URL for its S3 key. If no URL comes back, the error is logged and the stored
                    // imageUrl is kept.
                    if (image.isUserImage) {
                        String key = image.awss3key;
                        String generatePreSignedUrl = awsImageLoader.generatePreSignedUrl(key).sync();
                        if (TextUtils.isEmpty(generatePreSignedUrl)) {
                            Timber.e("aws presigned url is null");
                        } else {
                            image.imageUrl = generatePreSignedUrl;
                        }
                    }
                    return image;
                }
            }
            return null;
        });
    }

    /**
     * Keeps images that are not user images, have no S3 key and whose imageUrl does not contain
     * the text noimage, so such images need a non-null imageUrl. A book with no images returns
     * null, while a book whose images are all filtered out returns an empty list.
     */
    public Result<List<BookImage>> findMagazineImage(Book book) {
        return Result.create(() -> {
            List<BookImage> bookImages = findBookImages(book).sync();
            List<BookImage> selectImages = new ArrayList<>();
            if (bookImages.size() == 0) {
                return null;
            }
            for (BookImage image : bookImages) {
                if (!image.isUserImage && (image.awss3key == null || image.awss3key.isEmpty()) && image.imageUrl.indexOf("noimage") < 0) {
                    selectImages.add(image);
                }
            }
            return selectImages;
        });
    }

    public Result<Integer> getUserImageCount(Book book) {
        return dao.getUserImageCount(book);
    }

    public Result<BookImage> find(BookImage image) {
        return Result.create(() -> dao.find().idEq(image.id).toList().get(0));
    }

    /**
     * The row is deleted by id first. Then, if the image has an S3 key, the cache file named by
     * that key is removed too, which is the same file the fetchPicasso variants load for user
     * images.
     */
    public Result<Integer> delete(Context context, BookImage image) {
        return Result.create(() -> {
            Integer deletedCount = dao.delete().idEq(image.id).execute();
            if (!StringUtil.isNullOrEmpty(image.awss3key)) {
                File deleteFile = new File(context.getCacheDir(), image.awss3key);
                deleteFile.delete();
            }
            return deletedCount;
        });
    }

    /**
     * image.book must be set, because its id is passed on to updateColorStart after the row
     * update. The result is the DAO's update count.
     */
    public Result<Integer> update(BookImage image) {
        return Result.create(() -> {
            Integer updatedCount = dao.update(image).execute();
            updateColorStart(image.imageUrl, image.awss3key, image.isUserImage, image.book.id);
            return updatedCount;
        });
    }

    /**
     * Clears the cover flag on every current cover of the book, then marks coverImage as the
     * cover, all with the same timestamp. Clearing runs first, so if coverImage was already the
     * cover it still ends up flagged true. Every write goes through update, so color-start data is
     * refreshed for each changed image. The Result value is always 0.
     */
    public Result<Integer> updateCoverImage(BookImage coverImage) {
        return Result.create(() -> {

            Timestamp now = DateUtil.dateToApiDateSync();
            List<BookImage> bookImages = dao.findBookImages(coverImage.book).sync();
            if (CollectionUtil.isNotEmpty(bookImages)) {
                for (BookImage image : bookImages) {
                    if (Boolean.TRUE.equals(image.isCover)) {
                        image.isCover = false;
                        image.updateDate = now;
                        update(image).sync();
                    }
                }
            }
            coverImage.isCover = true;
            coverImage.updateDate = now;
            update(coverImage).sync();
            return 0;
        });
    }

    /**
     * Resolves a RequestCreator for one image by choosing between a cached local file, an S3 URL
     * and the given url. The work runs on the io scheduler, and the creator is delivered on the
     * Android main thread, where callers can attach it to a view.
     */
    public Observable<RequestCreator> fetchPicasso(final Context context, final String url, final String awsS3key, final Boolean isUserImage, final String bookId) {
        Observable<RequestCreator> requestCreatorObservable = Observable.create(new Observable.OnSubscribe<RequestCreator>() {
            @Override
            public void call(Subscriber<? super RequestCreator> subscriber) {
                // Held in a one-element array so the chosen URL can be reassigned inside the
                // anonymous class, which may only capture effectively final locals.
                final String[] image_url = {url};
                Book book = new Book();
                // A user image with a cached file loads that file and stops. Without the file, the
                // URL is built from the S3 key. With an empty key, the given url is used
                // unchanged.
                if (isUserImage) {
                    if (awsS3key != null && awsS3key.length() > 0) {
                        File file = new File(context.getCacheDir(), awsS3key);
                        if (file.exists()) {
                            subscriber.onNext(Picasso.get().load(file));
                            subscriber.onCompleted();
                            return;
                        } else {
                            image_url[0] = MagazineImageUtil.generateAwsUrl(awsS3key);
                        }
                    }
                } else {
                    // Only book ids with this prefix take the S3 path. If no book matches the id,
                    // the given url is loaded as it is.
                    if (bookId.startsWith("null::jan")) {
                        List<Book> books = bookRepository.findBooksByBookId(bookId);
                        if (books.size() > 0) {
                            book = books.get(0);
                        } else {
                            subscriber.onNext(Picasso.get().load(image_url[0]));
                            subscriber.onCompleted();
                            return;
                        }

                        // When the image is not in Picasso's offline cache, use the S3 copy if it is available
                        try {
                            Picasso.get().load(url).networkPolicy(NetworkPolicy.OFFLINE).get();
                        } catch (Exception e) {
                            // The key depends on the url, the book id and the matched book's
                            // release date. The S3 URL replaces the original only when the loader
                            // answers updateDB; any other answer keeps url.
                            String key = MagazineImageUtil.generateKey(url, bookId, book.releaseDate);
                            String r = awsImageLoader.getS3Resource(key);
                            if (r.equals("updateDB")) {
                                image_url[0] = MagazineImageUtil.generateAwsUrl(key);
                            }
                        }

                    }
                }
                subscriber.onNext(Picasso.get().load(image_url[0]));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return requestCreatorObservable;
    }

    /**
     * Reads the image only from Picasso's cache through NetworkPolicy.OFFLINE and never from the
     * network. Picasso's blocking get must stay off the main thread, so both subscription and
     * delivery use io. An empty url completes with no item, and a cache miss reports the
     * IOException through onError.
     */
    public Observable<Bitmap> fetchPicasso(final String url) {
        Observable<Bitmap> bitmapObservable = Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                String image_url = url;
                if (TextUtils.isEmpty(image_url)) {
                    subscriber.onCompleted();
                    return;
                }
                Picasso picasso = Picasso.get();

                try {
                    subscriber.onNext(picasso.load(image_url).networkPolicy(NetworkPolicy.OFFLINE).get());
                } catch (IOException e) {
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
        return bitmapObservable;
    }

    /**
     * Uses the same local-file rule as the five-argument variant, but isUserImage must be exactly
     * TRUE, so null counts as false. Otherwise it loads url directly, or completes with no item
     * when url is empty.
     */
    public Observable<RequestCreator> fetchPicasso(final Context context, final String url, final String awsS3key, final Boolean isUserImage) {
        Observable<RequestCreator> requestCreatorObservable = Observable.create(new Observable.OnSubscribe<RequestCreator>() {
            @Override
            public void call(Subscriber<? super RequestCreator> subscriber) {

                if (Boolean.TRUE.equals(isUserImage) && awsS3key != null && awsS3key.length() > 0) {
                    File file = new File(context.getCacheDir(), awsS3key);
                    if (file.exists()) {
                        subscriber.onNext(Picasso.get().load(file));
                        subscriber.onCompleted();
                        return;
                    }
                }

                String image_url = url;
                if (TextUtils.isEmpty(image_url)) {
                    subscriber.onCompleted();
                    return;
                }
                Picasso picasso = Picasso.get();
                picasso.setLoggingEnabled(true);
                subscriber.onNext(picasso.load(image_url));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return requestCreatorObservable;
    }

    /**
     * Unlike the Observable variants, this Single has no schedulers applied and runs on the
     * subscribing thread. An empty url succeeds with null instead of an error, so subscribers must
     * handle a null creator.
     */
    public Single<RequestCreator> fetchPicasso(final Context context, final String url) {
        Single<RequestCreator> requestCreatorSingle = Single.create(singleSubscriber -> {
            String image_url = url;
            if (TextUtils.isEmpty(image_url)) {
                singleSubscriber.onSuccess(null);
                return;
            }
            Picasso picasso = Picasso.get();
            picasso.setLoggingEnabled(true);
            singleSubscriber.onSuccess(picasso.load(image_url));
        });
        return requestCreatorSingle;
    }

    public int findBookImage(String bookId) {
        return dao.findBookImage(bookId);
    }

    public int findBookImageNoCover(String bookId) {
        return dao.findBookImageNoCover(bookId);
    }

    public void updateImageurl(Long bookImageId, String magazineUrl) {
        dao.updateImageUrl(bookImageId, magazineUrl);
    }

    /**
     * Passes the image's identifying fields to the DAO, which finds the rows by them. update calls
     * this after each row update, including the writes made by updateCoverImage.
     */
    public void updateColorStart(String imageUrl, String awss3key, Boolean isUserImage, long bookId) {
        dao.setColorStart(imageUrl, awss3key, isUserImage, bookId);
    }

    public void updateMagazineImage(Long bookImageId, String imageUrl, String key) {
        dao.updateMagazineImage(bookImageId, imageUrl, key);
    }

}
