/*
 * Decodes, rotates, downsizes and displays book images. getBitmapFromUri and getRotateDegree read
 * a picked image and its EXIF rotation. compressBitmap applies an optional matrix and shrinks
 * anything larger than the book_image_size_limit resource, using getFitScale. loadImage drives
 * Picasso to show a URL in an ImageView. When a load fails and no callback was given,
 * loadImageOnView falls back either to a generated magazine URL or to a URL from a book image
 * search, and writes a URL that loads back to the repositories. Every method is static and holds
 * no state between calls.
 */
package jp.co.valvilio.readee.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Timestamp;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.response.SearchBookImageResponse;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.util.CommonUtil;
import jp.co.valvilio.readee.data.util.MagazineImageUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ImageUtil {

    /**
     * Returns null in three cases: the content resolver yields no descriptor, the URI cannot be
     * opened (the FileNotFoundException is only printed), or BitmapFactory cannot decode the data.
     * The descriptor is passed to CommonUtil.tryClose in finally on every path, including when it
     * was never opened.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        Bitmap image = null;
        try {
            parcelFileDescriptor =
                    context.getContentResolver().openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            CommonUtil.tryClose(parcelFileDescriptor);
        }
        return image;
    }

    /**
     * Reads the EXIF orientation and returns 90, 180 or 270 for the three pure rotation tags. It
     * returns 0 for an empty path, for any other orientation (including flips and undefined), and
     * after an IOException, which is logged through Timber.
     */
    public static int getRotateDegree(String imagePath) {
        int degree = 0;
        if (!TextUtils.isEmpty(imagePath)) {
            if (imagePath.startsWith("file://")) {
                imagePath = imagePath.substring("file://".length());
            }
            try {

                ExifInterface exifInterface = new ExifInterface(imagePath);
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    degree = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    degree = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    degree = 270;
                }
            } catch (IOException e) {
                Timber.e(e);
            }
        }
        return degree;
    }

    /**
     * Returns null for a null bitmap. If either side exceeds the size limit, the image is scaled
     * down to fit a square of limit by limit, with the optional matrix (such as a rotation)
     * applied before the scaling. Otherwise a non-null matrix is applied at full size, and with no
     * matrix the input bitmap itself is returned.
     */
    public static Bitmap compressBitmap(Bitmap mediumBitmap, Matrix matrix) {
        if (mediumBitmap == null) {
            return null;
        }
        int width = mediumBitmap.getWidth();
        int height = mediumBitmap.getHeight();
        int bookImageSizeLimit = ReadeeApplication.getInstance().getResources()
                .getInteger(R.integer.book_image_size_limit);
        Bitmap image = mediumBitmap;
        // For example, with a limit of 1000, a 4000x3000 bitmap gets scale 0.25 from getFitScale
        // and becomes 1000x750.
        if (bookImageSizeLimit < width || bookImageSizeLimit < height) {
            if (matrix == null) {
                image = ImageUtil.getImageMatchSize(mediumBitmap, bookImageSizeLimit, bookImageSizeLimit);
            } else {
                image = ImageUtil.getImageMatchSize(mediumBitmap, bookImageSizeLimit, bookImageSizeLimit, matrix);
            }
        } else if (matrix != null) {
            // Within the limit, the matrix is still applied, without filtering, so a rotated copy
            // is produced at its original size.
            image = Bitmap.createBitmap(mediumBitmap, 0, 0, width, height, matrix, false);
        }
        return image;
    }

    /**
     * Only downsizes, with no extra transform.
     */
    public static Bitmap compressBitmap(Bitmap mediumBitmap) {
        return compressBitmap(mediumBitmap, null);
    }

    /**
     * Builds a new uniform scale matrix from getFitScale and returns a filtered, scaled copy, or
     * null for a null bitmap. The ratio can exceed 1 and enlarge a small bitmap, because
     * getFitScale fits the image to the bounds rather than only shrinking it.
     */
    public static Bitmap getImageMatchSize(Bitmap bitmap, int maxWidth, int maxHeight) {
        Bitmap image = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float ratio = ImageUtil.getFitScale(maxWidth, maxHeight, width, height);
            Matrix matrix = new Matrix();
            matrix.postScale(ratio, ratio);
            image = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        return image;
    }

    /**
     * Works like the three-argument form but appends the fit scale to the caller's matrix with
     * postScale. The matrix object is therefore changed in place, and its earlier transform is
     * applied before the scaling. The ratio comes from the bitmap's untransformed width and
     * height.
     */
    public static Bitmap getImageMatchSize(Bitmap bitmap, int maxWidth, int maxHeight, Matrix matrix) {
        Bitmap image = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float ratio = ImageUtil.getFitScale(maxWidth, maxHeight, width, height);
            matrix.postScale(ratio, ratio);
            image = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        return image;
    }

    /**
     * Loads an Image through Picasso.
     * <p>
     * NOTE: <code>null</code> can be passed in to the optional object parameters
     * {@code placeHolderID}, {@code errorID}, {@code resizeWidth}, {@code resizeHeight},
     * {@code bookId}, {@code isForeign} to leave them out.
     *
     * @param uri             URI of the file to be put on the GUI.
     * @param target          Place to load the image into.
     * @param placeHolderID   ID of the Placeholder resource (<b>MARK:</b> <i>optional</i>).
     * @param errorID         ID of the resource shown when loading fails (<b>MARK:</b> <i>optional</i>).
     * @param resizeWidth     Width to resize the image to (<b>MARK:</b> <i>optional</i>).
     * @param resizeHeight    Height to resize the image to (<b>MARK:</b> <i>optional</i>).
     * @param isFit           Flag to indicate whether the image should be resized to the
     *                        ImageView bounds.
     * @param isCenterInside  Flag to indicate whether the image should be scaled to fit inside
     *                        the requested bounds.
     * @param bookRepository  {@link BookRepository} object.
     * @param bookId          ID used to look up a new image URL when loading fails
     *                        (<b>MARK:</b> <i>optional</i>).
     * @param isForeign       Flag passed on to the book image search (<b>MARK:</b> <i>optional</i>).
     * @param bookImageRepository {@link BookImageRepository} object updated with a new image URL.
     */
    public static void loadImage(String uri, ImageView target, Integer placeHolderID,
                                 Integer errorID, Integer resizeWidth, Integer resizeHeight,
                                 boolean isFit, boolean isCenterInside, BookRepository bookRepository,
                                 String bookId, Boolean isForeign, BookImageRepository bookImageRepository,
                                 NewBookShelfRepository newBookShelfRepository, Long iDBookImage, Callback callback, Timestamp releaseDate, String title) {

        // The hasCache flag does two things: it makes the first attempt read only from Picasso's
        // cache, and it tells loadImageOnView's error handler to try the generated magazine URL
        // next.
        boolean hasCache = false;

        // Magazine images not yet on the upload bucket are first tried from the offline cache
        if (bookId != null && bookId.startsWith("null::jan") && bookImageRepository != null && uri != null && !uri.startsWith("https://readee-uploaded-images-prod.s3.amazonaws.com/")) {
            hasCache = true;
            ImageUtil.loadImageOnView(uri, target, placeHolderID, errorID, resizeWidth, resizeHeight, isFit, isCenterInside, bookRepository, bookId, isForeign, bookImageRepository, newBookShelfRepository, iDBookImage, callback, releaseDate, hasCache);
        } else {
            ImageUtil.loadImageOnView(uri, target, placeHolderID, errorID, resizeWidth, resizeHeight, isFit, isCenterInside, bookRepository, bookId, isForeign, bookImageRepository, newBookShelfRepository, iDBookImage, callback, releaseDate, hasCache);
        }
    }

    /**
     * Loads a generated magazine URL with the same request options as loadImageOnView. On failure,
     * with no callback and a non-null bookId, it reloads originUR through loadImageOnView with
     * hasCache false. A further failure then takes only the non-cache branches and cannot come
     * back here.
     */
    public static void loadMagazineImageOnView(String uri, String originUR, ImageView target, Integer placeHolderID,
                                                Integer errorID, Integer resizeWidth, Integer resizeHeight,
                                                boolean isFit, boolean isCenterInside, BookRepository bookRepository,
                                                String bookId, Boolean isForeign, BookImageRepository bookImageRepository,
                                                NewBookShelfRepository newBookShelfRepository, Long iDBookImage, Callback callback, Timestamp releaseDate) {

        RequestCreator requestCreator = Picasso.get().load(uri);

        if (placeHolderID != null) {
            requestCreator.placeholder(placeHolderID);
        }
        if (errorID != null) {
            requestCreator.error(errorID);
        }
        if (resizeWidth != null && resizeHeight != null) {
            requestCreator.resize(resizeWidth, resizeHeight);
        }

        if (isFit) {
            requestCreator.fit();
        }

        if (isCenterInside) {
            requestCreator.centerInside();
        }

        // A supplied callback takes over all result handling, so no fallback runs.
        if (callback != null) {
            requestCreator.into(target, callback);
        } else if (bookId != null) {
            requestCreator.into(target, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    ImageUtil.loadImageOnView(originUR, target, placeHolderID, errorID, resizeWidth, resizeHeight, isFit, isCenterInside, bookRepository, bookId, isForeign, bookImageRepository, newBookShelfRepository, iDBookImage, callback, releaseDate, false);
                }
            });
        } else {
            requestCreator.into(target);
        }
    }

    /**
     * Loads uri into target with the optional placeholder, error image, resize, fit and
     * centerInside settings. When there is no callback and both bookId and isForeign are set, the
     * error handler below routes failures. Otherwise the request runs with no fallback.
     */
    public static void loadImageOnView(String uri, ImageView target, Integer placeHolderID,
                                       Integer errorID, Integer resizeWidth, Integer resizeHeight,
                                       boolean isFit, boolean isCenterInside, BookRepository bookRepository,
                                       String bookId, Boolean isForeign, BookImageRepository bookImageRepository,
                                       NewBookShelfRepository newBookShelfRepository, Long iDBookImage, Callback callback, Timestamp releaseDate, boolean hasCache) {
        RequestCreator requestCreator = Picasso.get().load(uri);
        // OFFLINE makes Picasso serve only from its cache. When the handler below is installed, an
        // uncached image therefore fails at once and goes to the magazine fallback instead of the
        // network.
        if (hasCache) {
            requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
        }

        if (placeHolderID != null) {
            requestCreator.placeholder(placeHolderID);
        }
        if (errorID != null) {
            requestCreator.error(errorID);
        }
        if (resizeWidth != null && resizeHeight != null) {
            requestCreator.resize(resizeWidth, resizeHeight);
        }

        if (isFit) {
            requestCreator.fit();
        }

        if (isCenterInside) {
            requestCreator.centerInside();
        }

        if (callback != null) {
            requestCreator.into(target, callback);
        } else if (bookId != null && isForeign != null) {
            requestCreator.into(target, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    // Only an exact "HTTP 404" message for a URL outside the upload bucket starts
                    // the lookups below. Other errors can reach only the final branch, which needs
                    // hasCache.
                    if (e.getMessage() != null && e.getMessage().equals("HTTP 404") && !uri.startsWith("https://readee-uploaded-images-prod.s3.amazonaws.com/")) {

                        // This is the first failure of a cache-only magazine load: switch to the
                        // generated URL, which retries the original URL from the network if it
                        // fails in turn.
                        if (hasCache && bookId.startsWith("null::jan") && bookImageRepository != null ) {
                            String url = MagazineImageUtil.generateAwsUrl(MagazineImageUtil.generateKey(uri,bookId,releaseDate));

                            ImageUtil.loadMagazineImageOnView(url, uri, target, placeHolderID, errorID, resizeWidth, resizeHeight, isFit, isCenterInside, bookRepository, bookId, isForeign, bookImageRepository, newBookShelfRepository, iDBookImage, callback, releaseDate);
                        } else if (bookId.startsWith("null::jan") && bookImageRepository != null ) {

                            // A network load of a magazine image returned 404. Derive the key from
                            // the original URL, the bookId and the release date. If the generated
                            // URL loads, store both the URL and the key on the book image and mark
                            // the book for sync.
                            String key = MagazineImageUtil.generateKey(uri, bookId, releaseDate);
                            String url = MagazineImageUtil.generateAwsUrl(key);

                            RequestCreator requestCreator = Picasso.get().load(url);

                            if (placeHolderID != null) {
                                requestCreator.placeholder(placeHolderID);
                            }
                            if (errorID != null) {
                                requestCreator.error(errorID);
                            }
                            if (resizeWidth != null && resizeHeight != null) {
                                requestCreator.resize(resizeWidth, resizeHeight);
                            }

                            if (isFit) {
                                requestCreator.fit();
                            }

                            if (isCenterInside) {
                                requestCreator.centerInside();
                            }
                            requestCreator.into(target, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    if (iDBookImage != null && bookImageRepository != null) {
                                        bookImageRepository.updateMagazineImage(iDBookImage, url, key);
                                        bookRepository.setNeedSyncbook(iDBookImage);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    Log.e( "displayMagazine", "onError: nonononono" );
                                }
                            });
                        } else {
                            // For any other book, ask the book repository for a new image URL on
                            // an IO thread. Save it to each repository that was given, marking the
                            // book for sync when bookImageRepository is present, then load it into
                            // target on the main thread. A failed search is ignored, and the
                            // target keeps whatever the failed request left in it.
                            bookRepository.searchBookImage(bookId, isForeign)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io())
                                    .map(new Func1<SearchBookImageResponse, SearchBookImageResponse>() {
                                        @Override
                                        public SearchBookImageResponse call(SearchBookImageResponse searchBookImageResponse) {
                                            if (iDBookImage != null && bookImageRepository != null) {
                                                bookImageRepository.updateImageurl(iDBookImage, searchBookImageResponse.imageUrl);
                                                bookRepository.setNeedSyncbook(iDBookImage);
                                            }
                                            if (iDBookImage != null && newBookShelfRepository != null) {
                                                newBookShelfRepository.updateImageurl(iDBookImage, searchBookImageResponse.imageUrl);
                                            }
                                            return searchBookImageResponse;
                                        }
                                    })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(response -> {
                                        // The new URL is loaded with the same options but without
                                        // a callback, so a failure here does not start another
                                        // search.
                                        RequestCreator requestCreator1 = Picasso.get().load(response.imageUrl);

                                        if (placeHolderID != null) {
                                            requestCreator1.placeholder(placeHolderID);
                                        }
                                        if (errorID != null) {
                                            requestCreator1.error(errorID);
                                        }
                                        if (resizeWidth != null && resizeHeight != null) {
                                            requestCreator1.resize(resizeWidth, resizeHeight);
                                        }

                                        if (isFit) {
                                            requestCreator1.fit();
                                        }

                                        if (isCenterInside) {
                                            requestCreator1.centerInside();
                                        }

                                        requestCreator1.into(target);

                                    }, error -> {
                                    });
                        }
                    } else if (hasCache && bookId.startsWith("null::jan") && bookImageRepository != null && !uri.startsWith("https://readee-uploaded-images-prod.s3.amazonaws.com/")) {
                        // A non-404 failure of a cache-only magazine load also switches to the
                        // generated URL.
                        String url = MagazineImageUtil.generateAwsUrl(MagazineImageUtil.generateKey(uri,bookId,releaseDate));

                        ImageUtil.loadMagazineImageOnView(url, uri, target, placeHolderID, errorID, resizeWidth, resizeHeight, isFit, isCenterInside, bookRepository, bookId, isForeign, bookImageRepository, newBookShelfRepository, iDBookImage, callback,releaseDate);
                    }
                }
            });
        } else {
            requestCreator.into(target);
        }
    }

    /**
     * Returns the uniform scale that fits a drawable inside the bound box and keeps its aspect
     * ratio. It scales by the drawable's longer side first, then by the other side if that side
     * would overflow. For example, bound 1000x1000 and drawable 4000x3000 take the boundWidth >=
     * boundHeight branch: scale = 1000/4000 = 0.25, and 3000*0.25 = 750 fits, so 0.25 is returned.
     */
    public static float getFitScale(int boundWidth, int boundHeight, int drawableWidth, int drawableHeight) {
        float scale;
        // A portrait bound works like this: bound 600x800 and drawable 900x1000 give scale
        // 800/1000 = 0.8, which makes the width 720 > 600, so the scale becomes 600/900 ≈ 0.667.
        if (boundWidth < boundHeight) {
            if (drawableWidth < drawableHeight) {
                scale = ((float) boundHeight) / ((float) drawableHeight);
                // when the scaled width exceeds the bound width
                if (((float) drawableWidth) * scale > ((float) boundWidth)) {
                    scale = ((float) boundWidth) / ((float) drawableWidth);
                }
            } else {
                // when width >= height
                scale = ((float) boundWidth) / ((float) drawableWidth);
            }
        } else {
            // when boundWidth >= boundHeight
            if (drawableWidth >= drawableHeight) {
                // width >= height
                scale = ((float) boundWidth) / ((float) drawableWidth);
                // when the scaled height exceeds the bound height
                if (((float) drawableHeight) * scale > ((float) boundHeight)) {
                    scale = ((float) boundHeight) / ((float) drawableHeight);
                }
            } else {
                // when width < height
                scale = ((float) boundHeight) / ((float) drawableHeight);
            }
        }
        return scale;
    }
}
