package jp.co.valvilio.readee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.Executors;

import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.stub.services.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

/**
 * A photo added to a book (as the manual registration screen does it) goes to the S3 stand-in,
 * and the book's cover then loads from the upload host, served by the same stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {

    @Test
    public void photoOfABookIsUploadedAndTheBookCoverLoadsFromTheStandIn() throws Exception {
        ReadeeApplication app = (ReadeeApplication) RuntimeEnvironment.getApplication();
        StandIns.start(app);
        SpHelper spHelper = new SpHelper(app, "readee.pref");
        spHelper.putString("userToken", "user1");
        AWSImageLoader awsImageLoader = new AWSImageLoader(app, spHelper);
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);

        // The transfer reports on the main looper, so the test runs it while it waits.
        TestSubscriber<AWSImageLoader.UploadedImage> upload = new TestSubscriber<>();
        awsImageLoader.upload(photo).subscribeOn(Schedulers.io()).subscribe(upload);
        for (int i = 0; i < 400 && upload.getCompletions() == 0 && upload.getOnErrorEvents().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        upload.assertNoErrors();
        String awsKey = upload.getOnNextEvents().get(0).awsKey;
        assertTrue(awsKey.startsWith("user1_"));
        assertNotNull(StandIns.aws().object(awsKey));
        assertEquals("updateDB", awsImageLoader.getS3Resource(awsKey));
        assertEquals("upload", awsImageLoader.getS3Resource("user1_missing.jpg"));

        Book entity = new Book();
        entity.title = "写真の本";
        entity.authorName = "著者";
        entity.add_book_from = 5;
        jp.co.valvilio.readee.data.model.Book book = app.bookRepository.insertOriginalBook(entity, photo,
                Collections.singletonList(photo), Collections.singletonMap(0, awsKey)).toBlocking().value();
        String cover = app.bookRepository.findBooksImage(book.id);
        assertTrue(cover.endsWith("/" + awsKey));

        // Not the copy the upload left in the cache: the cover comes over the network.
        new File(app.getCacheDir(), awsKey).delete();
        Bitmap loaded = Executors.newSingleThreadExecutor().submit(() -> Picasso.get().load(cover).get()).get();
        assertEquals(60, loaded.getWidth());
        assertEquals(40, loaded.getHeight());
    }
}
