package jp.co.valvilio.readee.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.function.BooleanSupplier;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.stub.server.BackendServer;
import jp.co.valvilio.readee.stub.services.StandIns;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.fragment.detail.MyDataTabFragment;
import jp.co.valvilio.readee.view.fragment.detail.ReviewTabFragmentWeb;
import jp.co.valvilio.readee.view.fragment.detail.ToMyDataTabFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Issue 11: one book. Each screen is opened with the extras its real caller passes (the caller
 * itself sits behind MainActivity's end-of-service gate), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OneBookJobsTest {

    /** Catalogue book of the backend stand-in, not on my shelf. */
    private static final String SERVER_BOOK = "9784910000015::null";

    private ReadeeApplication app;
    private BookRepository books;
    private AppCompatActivity caller;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = (ReadeeApplication) RuntimeEnvironment.getApplication();
        books = field(app, "bookRepository");
        StandIns.start(app);
        caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The application's injected members are package-private. */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Book localBook(String bookId, String title) {
        Book book = new Book();
        book.bookId = bookId;
        book.title = title;
        book.id = books.add(book).toBlocking().value();
        return book;
    }

    /** As MyBookShelfFragment and the scan dialogs open the detail. */
    private BookDetailActivity openDetail(String bookId) {
        BookDetailActivity.start(caller, bookId, false, "", new ImageView(caller), "", "", 0, false);
        return open(BookDetailActivity.class, shadowOf(caller).getNextStartedActivity());
    }

    private static Fragment page(BookDetailActivity detail, int position) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (position == 0 && (f instanceof MyDataTabFragment || f instanceof ToMyDataTabFragment)) {
                return f;
            }
            if (position == 1 && f instanceof ReviewTabFragmentWeb) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void detailOfALocalBookShowsMyDataTab() throws Exception {
        localBook("9784910000022::null", "星屑の航路 2");
        BookDetailActivity detail = openDetail("9784910000022::null");
        idleUntil(() -> page(detail, 0) != null);
        assertTrue(page(detail, 0) instanceof MyDataTabFragment);
        idleUntil(() -> text(detail, R.id.title_text).contains("星屑の航路 2"));
    }

    @Test
    public void serverOnlyBookOffersToRegisterAndIsAddedToMyShelf() throws Exception {
        BookDetailActivity detail = openDetail(SERVER_BOOK);
        idleUntil(() -> page(detail, 0) instanceof ToMyDataTabFragment);
        idleUntil(() -> text(detail, R.id.title_text).contains("星屑の航路 1"));

        detail.findViewById(R.id.to_my_data_button).performClick();
        idleUntil(() -> books.findBooksByBookId(SERVER_BOOK) != null
                && !books.findBooksByBookId(SERVER_BOOK).isEmpty());
        Book saved = books.findByBookId(SERVER_BOOK).sync();
        assertEquals("星屑の航路 1", saved.title);
        assertEquals(0, (int) saved.didSync);
    }
}
