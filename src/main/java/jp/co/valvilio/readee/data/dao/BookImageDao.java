/*
 * Stores, queries and tidies book image rows through the Orma relation inherited from AbstractDao,
 * mixing Orma selectors and updaters with raw SQL on the same connection. The Result-returning
 * insert and updateImageUrl and updateMagazineImage each hand off to setColorStart. setColorStart
 * queues a task on the shared pool that loads the image with Picasso, either from a cached file or
 * from a URL. The task picks a vibrant color with Palette and writes it to color_start, so the
 * color lands some time after the row itself. find, delete and update return Orma builders that do
 * nothing until the caller executes them, while the raw-SQL helpers run at once.
 */
package jp.co.valvilio.readee.data.dao;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.palette.graphics.Palette;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookImage_Deleter;
import jp.co.valvilio.readee.data.model.BookImage_Relation;
import jp.co.valvilio.readee.data.model.BookImage_Selector;
import jp.co.valvilio.readee.data.model.BookImage_Updater;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.repository.Result;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.StringUtil;

/**
 * bookImage dao
 */
@Singleton
public class BookImageDao extends AbstractDao<BookImage, BookImage_Relation>{

    /**
     * Assigns the orma field inherited from AbstractDao. awsImageLoader is set on its field only
     * after construction, so it is still null while this constructor runs.
     */
    @Inject
    public BookImageDao(OrmaDatabase orma,Context context) {
        this.orma = orma;
        this.context = context;
    }

    /**
     * Supplies the cache directory; cached user-image files are stored there under their S3 key.
     */
    private Context context;
    @Inject
    AWSImageLoader awsImageLoader;
    /**
     * Runs the color tasks queued by setColorStart off the caller's thread, so inserts and updates
     * return before color_start is written.
     */
    final ThreadPoolExecutor poolExecutor =
            new ThreadPoolExecutor(5, 25, 60000L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new ThreadPoolExecutor.DiscardOldestPolicy());

    @Override
    public BookImage_Relation getRelation() {
        return orma.relationOfBookImage();
    }

    public BookImage_Selector find() {
        return getRelation().selector();
    }

    public BookImage_Deleter delete() {
        return getRelation().deleter();
    }

    public Result<List<BookImage>> findBookImages(final Book book) {
        // A null book gives an empty list instead of a query.
        if (book == null) {
            return Result.create(() -> new ArrayList<>());
        }
        return Result.create(() -> getRelation()
                .selector()
                .bookEq(book)
                .orderByBookAsc()
                .toList());
    }

    /**
     * The rows are read first because their S3 keys name the cached files to remove. The return of
     * File.delete is not checked, so a missing file does not stop the row deletion, and the result
     * is the count of deleted rows.
     */
    public Result<Integer> deleteBookImages(Context context,Book book){
        return Result.create(() -> {
            List<BookImage> bookImages = getRelation().selector().bookEq(book).toList();
            for (BookImage image : bookImages) {
                if (!StringUtil.isNullOrEmpty(image.awss3key)) {
                    File file = new File(context.getCacheDir(), image.awss3key);
                    file.delete();
                }
            }
            return orma.deleteFromBookImage()
                    .bookEq(book)
                    .execute();
        });
    }

    /**
     * A cover image is a non-user image known by URL only, with no S3 key and no comment.
     */
    public Result<BookImage> insertCoverImage(Book book, String coverImageUrl, double width, double height) {
        return insertBookImage(book, coverImageUrl, null, false, true, width, height, null);
    }

    /**
     * book must be non-null because book.id is read when the color task is queued. registerDate
     * and updateDate get the same value.
     */
    public Result<BookImage> insertBookImage(Book book, String imageUrl, String awsKey, boolean isUserImage, boolean isCover, Double width, Double height, String comment) {
        return Result.create(() -> {
            BookImage bookImage = new BookImage();
            bookImage.updateDate = bookImage.registerDate = DateUtil.dateToApiDateSync();
            bookImage.book = book;
            bookImage.isUserImage = isUserImage;
            bookImage.isCover = isCover;

            bookImage.imageUrl = imageUrl;
            bookImage.width = width;
            bookImage.height = height;
            bookImage.awss3key = awsKey;
            bookImage.comment = comment;
            insert().execute(bookImage);
            // The color is extracted asynchronously, so the returned bookImage does not yet carry
            // it.
            setColorStart(bookImage.imageUrl,bookImage.awss3key,bookImage.isUserImage,bookImage.book.id);
            return bookImage;
        });
    }

    /**
     * A user image is known by its S3 key only, with no image URL.
     */
    public Result<BookImage> insertUserImage(Book book, String imageAwsKey, Double width, Double height) {
        return insertBookImage(book, null, imageAwsKey, true, false, width, height, null);
    }

    public Result<Integer> getUserImageCount(Book book) {
        return Result.create(() -> {
            return getRelation()
                    .selector()
                    .bookEq(book)
                    .isUserImageEq(true)
                    .count();
        });
    }

    /**
     * Copies every listed column from bookImage onto the row with its id. color_start is not among
     * them, so an extracted color survives, and nothing is written until the caller executes the
     * updater.
     */
    public BookImage_Updater update(BookImage bookImage) {
        return getRelation()
                .updater()
                .idEq(bookImage.id)
                .updateDate(bookImage.updateDate)
                .registerDate(bookImage.registerDate)
                .awss3key(bookImage.awss3key)
                .book(bookImage.book)
                .comment(bookImage.comment)
                .width(bookImage.width)
                .height(bookImage.height)
                .imageUrl(bookImage.imageUrl)
                .isUserImage(bookImage.isUserImage)
                .isCover(bookImage.isCover);
    }


    //  按 Image_url 更新 BookImage 的 comment
    public void updateComment(String image_url,String comment){
        String str = "update BookImage set comment = ? where Image_url = ?";
        // Every row with that URL gets the comment, whatever its book. String.valueOf turns a null
        // URL into the text "null", which no NULL column matches.
        orma.getConnection().execSQL(str, comment, String.valueOf(image_url));
    }

    /**
     *  追加BookImg数据
     */
    public void insertBookImage(Book book,Double width, Double height,String aws ){
        // Unlike the Result-returning overload, this one runs at once on the caller's thread and
        // queues no color extraction.
        BookImage bookImage = new BookImage();
        bookImage.updateDate = bookImage.registerDate = DateUtil.dateToApiDateSync();
        bookImage.isUserImage =true;
        bookImage.isCover =false;
        bookImage.comment = null;
        bookImage.imageUrl =null;
        bookImage.width = width;
        bookImage.height = height;
        bookImage.book = book;
        bookImage.awss3key = aws;
       insert().execute(bookImage);
    }

    /**
     *  将非用户图片全部设为封面
     */
    public int setBookImage(){
        // Returns how many rows were changed.
        return orma.updateBookImage()
                .isCover(true)
                .isUserImageEq(false)
                .execute();

    }

    /**
     * 同一书籍有多个封面时，取消 _id 最小那条的封面标记
     */
    public void updateIsCover(){
        // Only the lowest-_id cover row of each affected book is cleared. For example, a book with
        // cover rows at _id 3, 7 and 9 keeps 7 and 9 as covers after one call, so a second call is
        // needed to leave one.
        String s = "update bookImage set is_cover = '0' where _id in (select min(_id) from bookImage where is_cover = 1 and book_id in(select Book_id from bookImage where is_cover = 1 group by Book_id having count(*) >=2) group by Book_id);";
        orma.getConnection().execSQL(s);
    }



    /**
     * 取得重复数据的组数（最多1000组），取不到时返回-1
     */
    public int getDuplicateDataCount(){
        // Rows count as duplicates when AWSS3KEY, HEIGHT, IMAGE_URL, IS_COVER, IS_USER_IMAGE,
        // WIDTH and BOOK_ID all match. The inner query keeps at most 1000 such groups, and
        // count(*) over it yields one row, so a count is normally returned.
        Cursor cursor = orma.getConnection().rawQuery("select count(*) from (select _id, BOOK_ID, AWSS3KEY, IS_COVER, IS_USER_IMAGE from BookImage group by AWSS3KEY, HEIGHT, IMAGE_URL, IS_COVER, IS_USER_IMAGE, WIDTH, BOOK_ID " +
                "having count(*) >=2 order by _id limit 1000)");

        if (cursor.moveToFirst()) {
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        }
        cursor.close();
        return -1;
    }

//  删除重复数据
    public void deleteDuplicateData(){
        // Checking first means the delete statement only runs when at least one duplicate group
        // exists.
        int count = getDuplicateDataCount();
        if(count>0){
            // The bare _id in each group comes from one row of that group, so a pass removes one
            // row per group and at least one row survives. For example, a group of three identical
            // rows drops to two, and a second call leaves one.
            String str = "delete from BookImage where _id in (select _id from BookImage group by AWSS3KEY, HEIGHT, IMAGE_URL, IS_COVER, IS_USER_IMAGE, WIDTH, BOOK_ID having count(*) >=2 order by _id limit 1000)";
            orma.getConnection().execSQL(str);
        }
    }

    /**
     * 取有用户图片的书籍数量
     */
    public int getCountForHasBookImage(){
        int i = 0;
        // The query yields a single row, so the loop simply reads that one value; 0 stays if no
        // row comes back.
        Cursor cursor = orma.getConnection().rawQuery("select count(DISTINCT BOOK_ID) from BookImage where IS_USER_IMAGE = 1");
        while (cursor.moveToNext()){
            i= cursor.getInt(0);
        }
        cursor.close();
        return i;
    }
    public int findBookImage(String _id){
        // Counts user-image rows for the given book id; -1 is returned only when the cursor has no
        // row.
        String str="select count(*) from BookImage where book_id is ? and is_user_image is 1";
        Cursor cursor = orma.getConnection().rawQuery(str, String.valueOf(_id));
        if (cursor.moveToNext()){
            int i=cursor.getInt(0);
            cursor.close();
            return i;
        }
        cursor.close();
        return -1;
    }

    /**
     * 取书籍的用户图片数量
     */
    public int findBookImageNoCover(String _id){
        String str="select count(*) from BookImage where book_id is ? and is_user_image is 1";
        Cursor cursor = orma.getConnection().rawQuery(str, String.valueOf(_id));
        if (cursor.moveToNext()){
            int i=cursor.getInt(0);
            cursor.close();
            return i;
        }
        cursor.close();
        return -1;
    }

    /**
     * 取图片的鲜艳色，取不到时返回1
     */
    public int getBgColorStart(Bitmap bitmap ) {
        if(bitmap!=null) {
            // Palette generation is synchronous and scans the bitmap, which is why it is called
            // from the pool task in setColorStart.
            Palette palette = Palette.from(bitmap).generate();
            Palette.Swatch swatch = palette.getVibrantSwatch();
            if (swatch != null) {
                return swatch.getRgb();
            }
        }
        return 1;
    }

    public void updateImageUrl(Long bookIdLong, String imageUrl){

        // Every image row of the book gets the new URL, user images included.
        getRelation().updater()
        .bookEq(bookIdLong)
        .imageUrl(imageUrl)
        .execute();

        // Reads the rows again after the update so each color task sees the stored values. Each
        // matching row queues its own task, which chooses the cached file or a URL by that row's
        // isUserImage flag.
        List<BookImage> bookImages = getRelation().selector()
        .bookEq(bookIdLong)
        .toList();

        for (BookImage bookImage : bookImages){
            if(Objects.equals(bookImage.imageUrl, imageUrl)){
                setColorStart(bookImage.imageUrl, bookImage.awss3key, bookImage.isUserImage, bookImage.book.id);
            }
        }
    }

    // 设置封面ImagColor
    public void updateColorStart(String image_url,int colorStart,long bookId){
        // Only non-user rows of that book with that URL are updated; all three values are bound as
        // text.
        String str = "update BookImage set color_start = ? where Image_url = ?" +
                " and book_id = ?" + " and is_user_image = 0" ;
        orma.getConnection().execSQL(str, String.valueOf(colorStart), String.valueOf(image_url),
                String.valueOf(bookId));
    }

    public void updateColorStartAws(String awss3key, int colorStart,long bookId ){
        // Matches by S3 key within the book regardless of the user-image flag, which is how user
        // images get their color.
        String str = "update BookImage set color_start = ? where AWSS3KEY = ?" +
                " and book_id = ?" ;
        orma.getConnection().execSQL(str, String.valueOf(colorStart), String.valueOf(awss3key),
                String.valueOf(bookId));
    }

    public void setColorStart(final String image_url, String awss3key, boolean isUserImage,long bookId){
        // Returns immediately; the loading, color extraction and database write all happen on a
        // pool thread.
        poolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String url = image_url;
                String key = awss3key;
                File file = null;
                try {
                    boolean isLocal = false;
                    // For a user image with a non-empty key, the cache file named by the key is
                    // used when it exists; otherwise the key is appended to a remote base URL.
                    // Non-user images keep image_url as given.
                    if (isUserImage && key != null && key.length() > 0) {
                        file = new File(context.getCacheDir(), awss3key);
                        if (file.exists()) {
                            isLocal = true;
                        } else if ("dev".equals("togoogle")) {
                            // 用户图片未缓存时从服务器读取
                            url = "https://images-stage.example/" + key;
                        } else {
                            url = "https://images-prod.example/" + key;
                        }
                    }
                    Bitmap bitmap;
                    if (isLocal) {
                        // Picasso's get() blocks and throws on failure, which is allowed here
                        // because this is the pool thread. The image is resized to fit within
                        // 400x400, keeping its aspect ratio, so Palette works on a small bitmap.
                        bitmap = Picasso.get().load(file).resize(400,400).centerInside().get();
                    } else {
                        if (TextUtils.isEmpty(url)) {
                            // With neither a local file nor a URL, the task ends without writing a
                            // color.
                            return;
                        }
                        bitmap = Picasso.get().load(url).resize(400,400).centerInside().get();
                    }
                     int cls = getBgColorStart(bitmap);
                    // User images are updated by S3 key; others are updated by the URL actually
                    // loaded, which for them is image_url unchanged.
                    if (isUserImage) {
                        updateColorStartAws(awss3key,cls,bookId);
                    } else {
                        updateColorStart(url,cls,bookId);
                    }
                } catch (Exception e) {
                    // Any load or database failure is only printed, and color_start keeps its
                    // previous value.
                    e.printStackTrace();
                }

            }

        });
    }

    public void updateMagazineImage(Long bookId, String imageUrl,String awss3key){
        // Turns the book's non-user rows into user-image rows with the given key and no URL. The
        // color task then runs with isUserImage true, so a non-empty key replaces imageUrl by the
        // cache file or key URL, and the color is written by key.
        getRelation().updater()
                .bookEq(bookId)
                .isUserImageEq(false)
                .imageUrl(null)

                .awss3key(awss3key)
                .isUserImage(true)
                .execute();
        setColorStart(imageUrl, awss3key, true, bookId);
    }
}
