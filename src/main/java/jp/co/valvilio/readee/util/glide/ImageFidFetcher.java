/*
 * Builds the image stream that Glide decodes for one book or bookshelf thumbnail. A book gets one
 * downloaded cover, or a fixed placeholder image when it has no cover URL. A shelf is drawn as a
 * 540x800 collage: a 2x2 grid in list mode, otherwise 3x3. The collage holds one shelf drawable
 * per child shelf, followed by downloaded book covers, and is also written to a disk cache on a
 * background pool. loadData does all the downloading and drawing on its calling thread before it
 * calls onDataReady. It records the last download Call for cancel and the last collage stream for
 * cleanup.
 */
package jp.co.valvilio.readee.util.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.glide.model.ImageFid;

import okhttp3.Call;
import okhttp3.Request;

import timber.log.Timber;

/**
 * Each instance has its own two executors, last stream and last Call, so all of this state belongs
 * to a single ImageFid load.
 */
public class ImageFidFetcher implements DataFetcher<InputStream> {

    /**
     * Holds the last collage stream given to Glide so cleanup can close it; the single-cover and
     * empty-shelf paths never set it.
     */
    private InputStream mInputStream;

    int resId;
    /**
     * Target size read by getSampleSize. decodeSampledBitmapFromResource overwrites both values
     * before each use, so the 80x120 starting values matter only if getSampleSize is called on its
     * own.
     */
    int imageW = 80;
    int imageH = 120;

    /**
     * Collage-sized target of 540 wide by 800 high, used for resource decoding and as the width
     * target when resizing downloads.
     */
    private int resourceH = 800;
    private int resourceW = 540;
    /**
     * Pool for saveBitmap: 5 core threads, up to 25, and a queue of 15 tasks. When the queue is
     * full, DiscardOldestPolicy drops the oldest waiting task. The keep-alive is 60000 seconds.
     */
    ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(5,
            25,
            60000,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue(15),
            new ThreadPoolExecutor.DiscardOldestPolicy());
    /**
     * Second pool with the same settings, used only by saveBitmapToSdCard, so its writes are not
     * affected when saveBitmap shuts the first pool down.
     */
    ThreadPoolExecutor poolExecutor2 = new ThreadPoolExecutor(5,
            25,
            60000,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue(15),
            new ThreadPoolExecutor.DiscardOldestPolicy());

    /**
     * The load request. It supplies the list flag, the book or shelf, repository lookups, the
     * Android context, drawable ids, the shelf id and the grid position used to name cache files.
     */
    private final ImageFid mImageFid;
    /**
     * Written by cancel, which Glide may call from a different thread than loadData; volatile
     * makes the write visible to other threads at once.
     */
    private volatile boolean mIsCanceled;

    /**
     * Set by fetchStream to the download in progress so cancel can abort it; a multi-cover load
     * keeps only its latest Call here.
     */
    private Call mFetchStreamCall;
    private Call mFetchUrlCall;

    public ImageFidFetcher(ImageFid imageFid) {
        mImageFid = imageFid;
    }

    /**
     * Returns a non-null source as it is and null for a null source, so every caller gets back the
     * same bitmap it passed in.
     */
    private Bitmap compressImage(Bitmap source, int kbSize, int maxQualityInt) {
        if (source != null) { // 圧縮せずに元の画像を返す
            return source;
        }
        int quality = maxQualityInt;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (source == null) {
            return null;
        }
        source.compress(Bitmap.CompressFormat.PNG, quality, baos);
        while (baos.toByteArray().length / 1024 > kbSize) { // ループ判断, 如果压缩后图片大小大于kbSize, 则循环压缩
            quality -= 30; // 每次都减少30
            if (quality - 30 < 0) {
                break;
            }
            baos.reset(); // 重置baos, 即清空baos
            source.compress(Bitmap.CompressFormat.PNG, quality, baos); // 这里压缩options%, 把 压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * Scales uniformly using the width alone, so the height follows the aspect ratio and may be
     * larger than viewH. Example: 1080x1620 with viewW 540 gives scale 0.5, producing 540x810.
     */
    public Bitmap getResizedBitmap(Bitmap source, int viewW, int viewH) {
        if (source == null) {
            return null;
        }

        int intWidth = source.getWidth(); // 原图宽度
        int entHeight = source.getHeight(); // 原图高度
        float width = viewW;
        float scale;
        if (intWidth > entHeight) {
            scale = width / intWidth;
        } else if(intWidth < entHeight) {
            scale = width / intWidth;
        } else {
            // A square source is scaled to about 166.67 px wide whatever viewW is; a 500x500 image
            // gets scale 0.3333.
            scale = 166.66667F / intWidth;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Filtering is off, so pixels are sampled without smoothing. createBitmap can return the
        // source object itself when the scale is exactly 1, which bitmapToInputStream(String)
        // checks for.
        return Bitmap.createBitmap(source, 0, 0, intWidth, entHeight, matrix,false);
    }


    /**
     * Every path calls onDataReady exactly once and then returns. Downloads run synchronously, so
     * this method blocks until all covers for a shelf have been fetched and drawn.
     */
    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        // List mode fills a 2x2 collage of at most 4 tiles; the else branch fills a 3x3 collage of
        // at most 9.
        if (mImageFid.isList) {
            if (mImageFid.getBookAndBookShelf().isBook()) {
                // A single book produces one resized cover. If the download or decode fails, the
                // stream is null and is still passed to onDataReady; it is not stored in
                // mInputStream.
                String url = mImageFid.getRepository().findBooksImage(mImageFid.getBookAndBookShelf().getBook().id);
                if (url != null) {
                    InputStream is = bitmapToInputStream(url);
                    callback.onDataReady(is);
                } else {
                    // Used when the repository has no image URL for the book; it is downloaded and
                    // resized like any other cover.
                    InputStream is = bitmapToInputStream("https://images.shop.example/@0_mall/book/cabinet/noimage_01.gif");
                    callback.onDataReady(is);
                }
                return;
            } else {
                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                Long shelfId = mImageFid.getBookAndBookShelf().getBookShelf().id;
                // Child shelves of this shelf. Each one becomes a copy of the shelf drawable,
                // placed in the collage ahead of any book covers.
                List<BookShelf> sbbs = mImageFid.getRepository().findBooksShelfs(shelfId);
                if (sbbs == null || sbbs.size() == 0) { // 子本棚が存在しない

                    // Asks for up to 4 books, the number of tiles in the 2x2 grid.
                    List<Book> books = mImageFid.getRepository().findBooksByBookShelfId(shelfId, 4);
                    List<String> urlList = new ArrayList<>();
                    for (Book book : books) {
                        urlList.add(mImageFid.getRepository().findBooksImage(book.id));
                    }

                    for (String url : urlList) {
                        if (url == null) {
                            continue;
                        }
                        // bitmapToInputStream(url) returns null on any failure, so decodeStream
                        // can return null. Such results are not added.
                        Bitmap decoded = BitmapFactory.decodeStream(bitmapToInputStream(url));
                        if (decoded != null) {
                            bitmaps.add(decoded);
                        }
                    }

                    // When no cover could be fetched, the empty-shelf drawable is encoded
                    // directly. This bypasses drawNewBitmap, so nothing is written to the disk
                    // cache.
                    if (bitmaps.size() == 0) {
                        InputStream is = bitmapToInputStream(decodeSampledBitmapFromResource(mImageFid.getContext().getResources(), mImageFid.getEmptyShelf(),
                                resourceW, resourceH));
                        callback.onDataReady(is);
                        return;
                    }
                    // Before returning the stream, drawNewBitmap recycles and clears this list and
                    // queues the collage for saving.
                    InputStream is = drawNewBitmap(bitmaps, mImageFid.isList);
                    mInputStream = is;
                    callback.onDataReady(is);
                    return;

                } else {

                    // With 4 or more child shelves, every tile shows the shelf icon and no books
                    // are looked up.
                    if (4 <= sbbs.size()) {
                        for (int i = 0; i < 4; i++) {
                            bitmaps.add(decodeSampledBitmapFromResource(mImageFid.getContext().getResources(), mImageFid.getShelfImage(),
                                    resourceW, resourceH));
                        }
                        InputStream is = drawNewBitmap(bitmaps, mImageFid.isList);
                        mInputStream = is;
                        callback.onDataReady(is);
                        return;
                    } else {

                        for (int i = 0; i < sbbs.size(); i++) {
                            bitmaps.add(decodeSampledBitmapFromResource(mImageFid.getContext().getResources(), mImageFid.getShelfImage(),
                                    resourceW, resourceH));
                        }

                        // This requests 9 minus the child count even in list mode. drawNewBitmap
                        // draws only the first 4 entries, so with 2 child shelves up to 7 covers
                        // are fetched but at most 2 are shown.
                        int bookCount = 9 - sbbs.size();

                        List<Book> books = mImageFid.getRepository().findBooksByBookShelfId(shelfId, bookCount);
                        List<String> urlList = new ArrayList<>();
                        for (Book book : books) {
                            urlList.add(mImageFid.getRepository().findBooksImage(book.id));
                        }

                        for (String url : urlList) {
                            if(url == null) {
                                continue;
                            }
                            // A failed download adds a null entry here. drawNewBitmap skips it and
                            // leaves that tile blank instead of moving later covers forward.
                            bitmaps.add(BitmapFactory.decodeStream(bitmapToInputStream(url)));
                        }
                        InputStream is = drawNewBitmap(bitmaps, mImageFid.isList);
                        mInputStream = is;
                        callback.onDataReady(is);
                        return;
                    }
                }
            }

        } else {
            // Grid mode follows the same steps as list mode, with 9 as the limit throughout.
            if (mImageFid.getBookAndBookShelf().isBook()) {
                String url = mImageFid.getRepository().findBooksImage(mImageFid.getBookAndBookShelf().getBook().id);
                if (url != null) {
                    InputStream is = bitmapToInputStream(url);
                    callback.onDataReady(is);
                } else {
                    InputStream is = bitmapToInputStream("https://images.shop.example/@0_mall/book/cabinet/noimage_01.gif");
                    callback.onDataReady(is);
                }
                return;
            } else {
                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                Long shelfId = mImageFid.getBookAndBookShelf().getBookShelf().id;
                List<BookShelf> sbbs = mImageFid.getRepository().findBooksShelfs(shelfId);
                if (sbbs == null || sbbs.size() == 0) { // 子本棚が存在しない

                    List<Book> books = mImageFid.getRepository().findBooksByBookShelfId(shelfId, 9);
                    List<String> urlList = new ArrayList<>();
                    for (Book book : books) {
                        urlList.add(mImageFid.getRepository().findBooksImage(book.id));
                    }

                    for (String url : urlList) {
                        if(url == null) {
                            continue;
                        }
                        Bitmap decoded = BitmapFactory.decodeStream(bitmapToInputStream(url));
                        if (decoded != null) {
                            bitmaps.add(decoded);
                        }
                    }

                    if (bitmaps.size() == 0) {
                        InputStream is = bitmapToInputStream(decodeSampledBitmapFromResource(mImageFid.getContext().getResources(), mImageFid.getEmptyShelf(),
                                resourceW, resourceH));
                        callback.onDataReady(is);
                        return;
                    }
                    InputStream is = drawNewBitmap(bitmaps, mImageFid.isList);
                    mInputStream = is;
                    callback.onDataReady(is);
                    return;

                } else {

                    // Nine or more child shelves fill all nine tiles with the shelf icon.
                    if (9 <= sbbs.size()) {
                        for (int i = 0; i < 9; i++) {
                            bitmaps.add(decodeSampledBitmapFromResource(mImageFid.getContext().getResources(), mImageFid.getShelfImage(),
                                    resourceW, resourceH));
                        }
                        InputStream is = drawNewBitmap(bitmaps, mImageFid.isList);
                        mInputStream = is;
                        callback.onDataReady(is);
                        return;
                    } else {

                        for (int i = 0; i < sbbs.size(); i++) {
                            bitmaps.add(decodeSampledBitmapFromResource(mImageFid.getContext().getResources(), mImageFid.getShelfImage(),
                                    resourceW, resourceH));
                        }

                        // Example: 3 child shelves leave room for 6 covers, so tiles 0-2 show the
                        // icon and tiles 3-8 show covers.
                        int bookCount = 9 - sbbs.size();
                        List<Book> books = mImageFid.getRepository().findBooksByBookShelfId(shelfId, bookCount);
                        List<String> urlList = new ArrayList<>();
                        for (Book book : books) {
                            urlList.add(mImageFid.getRepository().findBooksImage(book.id));
                        }

                        for (String url : urlList) {
                            if(url == null) {
                                continue;
                            }
                            bitmaps.add(BitmapFactory.decodeStream(bitmapToInputStream(url)));
                        }
                        InputStream is = drawNewBitmap(bitmaps, mImageFid.isList);
                        mInputStream = is;
                        callback.onDataReady(is);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Encodes a bitmap, here the empty-shelf drawable, as in-memory PNG bytes. PNG is lossless, so
     * the quality argument of 0 has no effect.
     */
    private InputStream bitmapToInputStream(Bitmap bitmap) {
        bitmap = compressImage(bitmap, 300, 70);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
        byte[] bytes = baos.toByteArray();
        ByteArrayInputStream stream;
        stream = new ByteArrayInputStream(bytes);
        stream = new ByteArrayInputStream(bytes);
        return stream;
    }

    /**
     * Writes the collage on poolExecutor to a file whose directory depends on the shelf id and
     * list flag and whose name depends on the grid position. It returns at once while the caller
     * goes on encoding the same bitmap.
     */
    private void saveBitmap(final Bitmap bitmap) {
        poolExecutor.execute(new Runnable(){
            @Override
            public void run () {
                // Shuts the pool down from inside its own task. Tasks already queued still run,
                // but anything submitted later is rejected, and DiscardOldestPolicy ignores
                // rejections once the pool is shut down.
                poolExecutor.shutdown();
                Timber.d("saveBitmap = " );
                File cacheFileDir = new File(AppUtil.getBookShelfCacheImagePath(mImageFid.getContext(), mImageFid.getBookShelfId(), mImageFid.isList));
                cacheFileDir.mkdirs();
                String tempCacheName = AppUtil.getBookShelfCacheImageCacheNameNoSeparator(mImageFid.getPosition());
                File tempCacheFile = new File(cacheFileDir, tempCacheName);
                FileLock lock = null;
                try {
                    if (!tempCacheFile.exists())
                        tempCacheFile.createNewFile();

                    // FileOutputStream truncates the temp file, so leftovers from an earlier write
                    // are replaced.
                    FileOutputStream stream = new FileOutputStream(tempCacheFile);
                    FileChannel channel = stream.getChannel();
                    // ロック取得で例外が出た場合は1秒待って再試行する
                    while (true) {
                        try {
                            // tryLock throws OverlappingFileLockException while this process
                            // already holds a lock on the file; the loop sleeps and retries in
                            // that case. A null return also ends the loop.
                            lock = channel.tryLock();
                            Timber.d("saveBitmap = null == lock" );
                            break;
                        } catch (Exception e) {
                            Thread.sleep(1000);
                        }
                    }

                    bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                    stream.flush();
                    // Closing the stream closes its channel, which releases the lock. The finally
                    // block therefore releases it only when an exception skipped this line.
                    stream.close();

                    String cacheName = AppUtil.getBookShelfCacheImageNameNoSeparator(mImageFid.getPosition());
                    File cacheFile = new File(cacheFileDir, cacheName);

                    // The bytes are written under the temp name first, so the final name never
                    // holds a partly written PNG. Between the delete and renameTo the final file
                    // is briefly absent.
                    if (cacheFile.exists()) {
                        cacheFile.delete();
                    }
                    tempCacheFile.renameTo(cacheFile);
                    Timber.d("saveBitmap = e : renameTo" );
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.d("saveBitmap = e : " + e.getMessage());
                } finally {
                    try {
                        // Failures are only logged; the caller has already received its stream and
                        // is never told about them.
                        if (null != lock) {
                            FileChannel fc = lock.channel();
                            if (fc.isOpen()) {
                                Log.e("InputStream","isOpen : isOpen" );
                                lock.release();
                            }
                        } else {
                            Log.e("InputStream","isOpen : null" );
                        }
                    } catch (IOException e) {
                        Timber.d("saveBitmap finally = e : " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Writes the bitmap as PNG under readee/cache in the app cache directory, on poolExecutor2,
     * and returns at once. Write errors are only printed.
     */
    private void saveBitmapToSdCard(final Bitmap bitmap, final String url) {
       poolExecutor2.execute(new Runnable(){
            @Override
            public void run () {
                File  cacheFileDir = new File(mImageFid.getContext().getCacheDir()+"/readee/cache");
                cacheFileDir.mkdirs();
                // Builds the file name from the URL with each '/' replaced by '~' plus a .png
                // suffix; for example "a/b/c" becomes "a~b~c.png".
                String cacheName = url.replaceAll("/", "~");
                cacheName = cacheName+".png";
                File cacheFile = new File(cacheFileDir, cacheName);
                try {
                    FileOutputStream stream = new FileOutputStream(cacheFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                    stream.flush();
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps the URL to a name by replacing '/' with '~', with no suffix added, and reports whether
     * that file exists in the cache folder. mkdirs also creates the folder as a side effect.
     */
    private boolean fileIsExists(String url){
        String cacheName = url.replaceAll("/", "~");
        File  cacheFileDir = new File(mImageFid.getContext().getCacheDir()+"/readee/cache");
        cacheFileDir.mkdirs();
        File cacheFile = new File(cacheFileDir, cacheName);
        if(cacheFile.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Opens the cached PNG named after the URL with the '.png' suffix. Returns null when the file
     * is missing, because the FileNotFoundException is caught.
     */
    private FileInputStream getCacheImage(String url){
        String cacheName = url.replaceAll("/", "~");
        File cacheFile = new File(mImageFid.getContext().getCacheDir()+"/readee/cache"+"/"+cacheName+".png");
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(cacheFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return stream;
    }

    /**
     * Downloads, decodes, resizes to 540 wide and re-encodes as PNG. Returns null when the fetch
     * yields no stream, the decode fails, or any exception is thrown.
     */
    private InputStream bitmapToInputStream(String url) {
        try {
            InputStream is;
            final BitmapFactory.Options options = new BitmapFactory.Options();
            is = fetchStream(url);
            if (is == null) {
                return null;
            } else {
                // The options are left at their defaults, so the full-size download is decoded
                // before it is scaled down.
                Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
                if (bitmap == null || bitmap.getByteCount() == 0) {
                    return null;
                } else {
                    Log.e("InputStream", "bitmap : " + bitmap.getByteCount());
                    // Example: a 1080x1620 cover becomes 540x810. compressImage returns its input,
                    // so only the resize changes the pixels.
                    Bitmap resizeBitmap = getResizedBitmap(compressImage(bitmap, 300, 60), resourceW, resourceH);
                    // When the resize made a copy, the downloaded original can be recycled.
                    if (resizeBitmap != bitmap) {
                        bitmap.recycle();
                    }
                    Log.e("InputStream", "resizeBitmap : " + resizeBitmap.getByteCount());
                    // BMPをInputStreamに変換する
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The resized copy is encoded losslessly; its byte size depends on the image
                    // content, not on the quality argument.
                    resizeBitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
                    byte[] bytes = baos.toByteArray();
                    return new ByteArrayInputStream(bytes);
                }
            }

        } catch (Exception e) {
            // Any exception from fetchStream, decoding or resizing becomes a null result rather
            // than failing the load.
            e.printStackTrace();
            return null;
        }
    }

    private boolean isHttpUrl(String url) {
        if (url == null) {
            return false;
        }
        if (url.length() == 0) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Draws up to 4 (list) or 9 (grid) tiles onto a white 540x800 canvas, in list order, row by
     * row. It recycles the inputs, starts the disk save and returns the PNG bytes. Returns null
     * for a null or empty list.
     */
    private ByteArrayInputStream drawNewBitmap(ArrayList<Bitmap> bitmaps, boolean isList) {
        if(isList) {
            if (bitmaps == null || bitmaps.size() ==0 ) {
                return null;
            }
            int size = bitmaps.size();
            // Same as taking the smaller of 4 and the list size.
            if (4 > bitmaps.size()) {
                size = bitmaps.size();
            } else {
                size = 4;
            }
            int gutter = 10;
            // RGB_565 has no alpha channel and uses 2 bytes per pixel, so empty areas show the
            // white background.
            Bitmap baseBitmap = Bitmap.createBitmap(540,
                    800,
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(baseBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawColor(Color.WHITE);

            // Cells fit exactly: 10 + 255 + 10 + 255 + 10 = 540 across and 10 + 385 + 10 + 385 +
            // 10 = 800 down.
            int w = 255;
            int h = 385;

            for (int i = 0; i < size; i++) {
                // A null tile is skipped but keeps its slot, leaving a blank cell.
                if (bitmaps.get(i) == null) {
                    continue;
                }
                Bitmap bitmap = getResizedBitmap(compressImage(bitmaps.get(i), 300, 60),
                        w,
                        h);
                if(2 > i) {
                    if (bitmap.getHeight() < h) {
                        // Integer division centres the tile vertically. A 255x378 tile starts at
                        // (385 - 378) / 2 + 10 = 13; column 0 is at x 10 and column 1 at 20 plus
                        // the tile width, which is 275.
                        float top = (float)((h - bitmap.getHeight()) / 2 + gutter);
                        canvas.drawBitmap(bitmap, (i + 1) * gutter + (bitmap.getWidth() * i), top, paint);
                    } else {
                        float top = gutter;
                        canvas.drawBitmap(bitmap, (i + 1) * gutter + (bitmap.getWidth() * i), top, paint);
                    }
                } else {
                    if (bitmap.getHeight() < h) {
                        // The bottom row starts at 385 + 2 * 10 = 405, plus the same centring
                        // offset; i % 2 picks the column.
                        float top = (float)(h + 2 * gutter + (h - bitmap.getHeight()) / 2);
                        int pos = i % 2;
                        canvas.drawBitmap(bitmap, (pos + 1) * gutter + (bitmap.getWidth() * pos), top, paint);
                    } else {
                        float top = (float)(h + 2 * gutter);
                        int pos = i % 2;
                        canvas.drawBitmap(bitmap, (pos + 1) * gutter + (bitmap.getWidth() * pos), top, paint);
                    }
                }
            }
            // Recycles the source bitmaps now that they are drawn. An exception ends the loop and
            // is ignored.
            try {
                for (Bitmap bitmap : bitmaps) {
                    bitmap.recycle();
                }
            } catch (Exception e) {

            }

            // The save runs in the background while the same bitmap is encoded below.
            saveBitmap(baseBitmap);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            baseBitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
            byte[] bytes = baos.toByteArray();
            ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
            // Empties the caller's list, which held only recycled bitmaps by this point.
            if (bitmaps != null) {
                bitmaps.clear();
            }
            return stream;
        } else {
            if (bitmaps == null || bitmaps.size() ==0 ) {
                return null;
            }
            int gutter = 10;
            Bitmap baseBitmap = Bitmap.createBitmap(540,
                    800,
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(baseBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawColor(Color.WHITE);
            // Draws at most 9 tiles, in rows of three.
            int count = 9 > bitmaps.size()? bitmaps.size() : 9;
            // 10 + 166 + 10 + 166 + 10 + 166 + 10 = 538 wide and 10 + 253 + 10 + 253 + 10 + 253 +
            // 10 = 799 high, inside the 540x800 canvas.
            int w = 166;
            int h = 253;

            for (int i = 0; i < count; i++) {
                // 取得できなかった画像や破棄済みの画像は描画しない
                if (bitmaps.get(i) == null || bitmaps.get(i).isRecycled() || bitmaps.get(i).getByteCount() == 0) {
                    Timber.d("bitmap == null " );
                    continue;
                }
                Bitmap bitmap = getResizedBitmap(compressImage(bitmaps.get(i), 300, 60),
                        w,
                        h);
                // i 0-2 form the top row, 3-5 the middle and 6-8 the bottom; i % 3 gives the
                // column.
                if (3 > i) {
                    if (bitmap.getHeight() >= h) {
                        canvas.drawBitmap(bitmap, (i + 1) * gutter + (bitmap.getWidth() * i), gutter, paint);
                    } else {
                        // Float division is used here, so a 166x240 tile starts at (253 - 240) / 2
                        // + 10 = 16.5.
                        float top = (h - bitmap.getHeight()) / 2f + gutter;
                        canvas.drawBitmap(bitmap, (i + 1) * gutter + (bitmap.getWidth() * i), top, paint);
                    }
                } else if (6 > i && 3 <= i) {
                    if (bitmap.getHeight() >= h) {
                        int pos = i % 3;
                        // 273 is 253 + 2 * 10, the top of the second row.
                        canvas.drawBitmap(bitmap, (pos + 1) * gutter + (bitmap.getWidth() * pos), 273, paint);
                    } else {
                        float top = (h - bitmap.getHeight()) / 2f + 2 * gutter + h;
                        int pos = i % 3;
                        canvas.drawBitmap(bitmap, (pos + 1) * gutter + (bitmap.getWidth() * pos), top, paint);
                    }
                } else if (9 > i && 6 <= i) {
                    if (bitmap.getHeight() >= h) {
                        int pos = i % 3;
                        // 536 is 2 * 253 + 3 * 10, the top of the third row.
                        canvas.drawBitmap(bitmap, (pos + 1) * gutter + (bitmap.getWidth() * pos), 536, paint);
                    } else {
                        float top = (h - bitmap.getHeight()) / 2f + 3 * gutter + 2 * h;
                        int pos = i % 3;
                        canvas.drawBitmap(bitmap, (pos + 1) * gutter + (bitmap.getWidth() * pos), top, paint);
                    }
                }
            }
            try {
                for (Bitmap bitmap : bitmaps) {
                    bitmap.recycle();
                }
            } catch (Exception e) {

            }
            // 画像をBitmapからストリームに変える。
            saveBitmap(baseBitmap);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            baseBitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
            byte[] bytes = baos.toByteArray();
            ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
            if (bitmaps != null) {
                bitmaps.clear();
            }
            return stream;
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap whose lower half fades row by row to transparent while the
     * RGB values are kept. For a height of 200, unitAlpha is 1, rows 100-199 get alpha 252 down to
     * 0, and the top half is unchanged.
     */
    private Bitmap addTransAlpha(Bitmap sourceImg) {
        // The number of pixels
        int[] argb = new int[sourceImg.getWidth() * sourceImg.getHeight()];
        // Get ARGB
        sourceImg.getPixels(argb, 0, sourceImg.getWidth(), 0, 0,
                sourceImg.getWidth(), sourceImg.getHeight());
        // Calculate the alpha elements
        float unitAlpha = 100f / (sourceImg.getHeight() / 2f);
        // Index of the first pixel of the lower half; because it is a multiple of the width, the
        // first loop pass lowers the alpha.
        int startPoint = sourceImg.getWidth() * (sourceImg.getHeight() - sourceImg.getHeight() / 2);
        float alpha = 0x00ff;
        float alphaFactor = 100f;
        for (int i = startPoint; i < argb.length; i++) {
            if (i % sourceImg.getWidth() == 0) {
                alphaFactor -= unitAlpha;
                alpha = (alphaFactor * 255 / 100);
            }
            // Replaces only the top byte of each pixel; the lower 24 bits of colour are kept.
            argb[i] = ((int)alpha << 24) | (argb[i] & 0xFFFFFF);
        }
        sourceImg = Bitmap.createBitmap(argb, sourceImg.getWidth(),
                sourceImg.getHeight(), Bitmap.Config.ARGB_8888);
        return sourceImg;
    }

    /**
     * Two-pass decode: the first pass reads only the drawable's size, then the second decodes it
     * with the chosen sample size.
     */
    public Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        imageW = reqWidth;
        imageH = reqHeight;
        // getSampleSize reads imageW and imageH, so the two assignments above must come first.
        options.inSampleSize = getSampleSize(options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Returns a power of two. If the drawable is larger than the target, the value doubles while
     * 250 and 380, integer-divided by it, still reach the target width and height.
     */
    public int getSampleSize(BitmapFactory.Options options) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (width > imageW || height > imageH) {
            // With the 540x800 targets used here, 250 >= 540 is false, so the result stays 1. With
            // an 80x120 target: 1 goes to 2, 2 goes to 4, and 250 / 4 = 62 ends the loop at 4.
            while (250 / inSampleSize >= imageW && 380 / inSampleSize>= imageH) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }



    /**
     * Closes only mInputStream, and nulls it so a second call does nothing.
     */
    @Override
    public void cleanup() {
        if (mInputStream != null) {
            try {
                mInputStream.close();
            } catch (IOException e) {
                // Ignored
            } finally {
                mInputStream = null;
            }
        }
    }

    /**
     * Aborts any stored Call. A download cancelled mid-flight makes execute throw IOException,
     * which fetchStream turns into a null stream.
     */
    @Override
    public void cancel() {
        mIsCanceled = true;

        Call fetchStreamCall = mFetchUrlCall;
        if (fetchStreamCall != null) {
            fetchStreamCall.cancel();
        }

        fetchStreamCall = mFetchStreamCall;
        if (fetchStreamCall != null) {
            fetchStreamCall.cancel();
        }
    }

    /**
     * Glide uses this type to choose decoders for the stream.
     */
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    /**
     * Marks the data as remote, which Glide's disk cache strategy uses when deciding what to
     * store.
     */
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    /**
     * Runs the request synchronously through the Firebase Performance wrapper and returns the
     * response body's byte stream. IOException is logged and gives null; other exceptions
     * propagate to the caller.
     */
    private InputStream fetchStream(final String glideUrl) {
        InputStream result = null;
        Call call = syncGet(glideUrl);
        mFetchStreamCall = call;
        try {
            result = FirebasePerfOkHttpClient.execute(call).body().byteStream();
        } catch (IOException e) {
            // fail download image.
            Log.e("fetchStream","fetchStream" );
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a plain GET request for the URL; the returned Call has not been executed yet.
     */
    private Call syncGet(final String url) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        return OkHttpManager.getClient().newCall(request);
    }

}
