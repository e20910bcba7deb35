package jp.co.valvilio.readee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;

import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.events.SyncStateEnum;
import jp.co.valvilio.readee.data.events.SyncTypeEnum;
import jp.co.valvilio.readee.data.model.ReadState;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.stub.server.BackendServer;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Book sync through the app against the backend stand-in. Each test is a fresh install (Robolectric
 * gives each its own application, preferences and database); the stand-in keeps the account
 * between them: the first install adds a book and syncs it up, the second signs in to the same
 * account and syncs it down.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BackendSyncTest {

    private static final String USER = "sync-reader";
    private static final String BOOK_ID = "9784911000397::null";
    private static boolean uploaded;

    private ReadeeApplication app;
    private ReadeeClient client;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void setUp() {
        app = (ReadeeApplication) RuntimeEnvironment.getApplication();
        client = new ReadeeClient(app, app.spHelper, new OkHttpClient(), app.rHelper);
        client.loginNew(USER, null, "exchange_token", true, "1", "easy-" + USER).toBlocking().single();
    }

    @Test
    public void a_syncUploadsANewLocalBook() throws Exception {
        Book detail = client.getBookDetail(BOOK_ID, false).toBlocking().single();
        app.bookRepository.insertBook(detail, new ArrayList<>(), ReadState.READ).sync();
        assertEquals(1, app.bookRepository.fetchUnSyncBooksNumber());

        sync(SyncTypeEnum.PUSH);

        assertEquals(0, app.bookRepository.fetchUnSyncBooksNumber());
        int onServer = client.refreshUnSyncCountNew("false", "", null, "", null, "", null)
                .toBlocking().single().getUnSyncCount();
        assertEquals(1, onServer);
        uploaded = true;
    }

    @Test
    public void b_aFreshInstallDownloadsIt() throws Exception {
        assumeTrue("the first install uploaded the book", uploaded);
        assertFalse(app.bookRepository.selectBookIsExist(BOOK_ID));

        sync(SyncTypeEnum.ALL);

        jp.co.valvilio.readee.data.model.Book book = app.bookRepository.fetchByBookId(BOOK_ID).toBlocking().value();
        assertNotNull(book);
        assertEquals("朝のキッチン", book.title);
    }

    /**
     * Starts a sync the way the app does and runs the main looper until it has ended.
     */
    private void sync(SyncTypeEnum type) throws InterruptedException {
        EventBus.getDefault().post(new BookSyncEvent(false, app, type.getType()));
        long deadline = System.currentTimeMillis() + 60_000;
        int quiet = 0;
        while (quiet < 25 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            quiet = app.spHelper.getInt("syncDoing") == SyncStateEnum.DOING.getState() ? 0 : quiet + 1;
        }
        assertEquals(SyncStateEnum.DONE.getState(), app.spHelper.getInt("syncDoing"));
    }
}
