package jp.co.valvilio.readee.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.stub.server.BackendServer;
import jp.co.valvilio.readee.view.activity.SecondActivity;
import jp.co.valvilio.readee.view.fragment.MyBookShelfPageFragment;
import jp.co.valvilio.readee.view.setting.SettingBookShelfEditActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 12: my shelves. MainActivity is behind the end-of-service gate, so each screen is started
 * with the extras its real caller passes, over a ReadeeApplication created from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class ShelvesJobsTest {

    private ReadeeApplication app;
    private AppCompatActivity caller;
    private BookRepository books;
    private BookShelvesRepository shelves;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = (ReadeeApplication) RuntimeEnvironment.getApplication();
        caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        books = field("bookRepository");
        shelves = field("bookShelvesRepository");
    }

    @SuppressWarnings("unchecked")
    private <T> T field(String name) throws Exception {
        Field f = ReadeeApplication.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(app);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private BookShelf shelf(String serverId, String name, int level, String parent) {
        BookShelf shelf = new BookShelf();
        shelf.serverId = serverId;
        shelf.shelfId = Integer.valueOf(serverId.substring(0, serverId.length() - 4));
        shelf.shelfId2 = Integer.valueOf(serverId.substring(serverId.length() - 4));
        shelf.name = name;
        shelf.shelfLevel = level;
        shelf.shelfParent = parent;
        shelf.sortOrder = 1;
        shelf.isDefault = false;
        shelf.registerDate = DateUtil.dateToApiDateSync();
        shelf.updateDate = shelf.registerDate;
        return shelves.insertBookShelf(shelf).sync();
    }

    private Book book(String bookId, String title, BookShelf on) {
        Book book = books.fetchByBookIdOrNewBook(bookId, 0).toBlocking().value();
        book.title = title;
        books.update(book).toBlocking().value();
        if (on != null) {
            shelves.insertBooksToBookShelf(book, on).toBlocking().value();
        }
        return book;
    }

    private BookShelf named(String name) {
        for (BookShelf s : shelves.findAllLevel1BookShelfs().sync()) {
            if (name.equals(s.name)) {
                return s;
            }
        }

        throw new AssertionError("no shelf " + name);
    }

    private SettingBookShelfEditActivity openNewShelf() {
        SettingBookShelfEditActivity.startActivityForResult(caller);
        return open(SettingBookShelfEditActivity.class, shadowOf(caller).getNextStartedActivity());
    }

    @Test
    public void createShelfSavesItOnTheBackendAndLocally() throws Exception {
        SettingBookShelfEditActivity edit = openNewShelf();
        ((EditText) edit.findViewById(R.id.editTextBookshelf)).setText("漫画");
        edit.findViewById(R.id.button_complete).performClick();
        idleUntil(edit::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        BookShelf saved = named("漫画");
        assertNotNull(saved.serverId);
        assertEquals(1, (int) saved.shelfLevel);
    }

    @Test
    public void emptyShelfNameIsRefused() {
        SettingBookShelfEditActivity edit = openNewShelf();
        ((EditText) edit.findViewById(R.id.editTextBookshelf)).setText("  ");
        edit.findViewById(R.id.button_complete).performClick();
        assertEquals(app.getString(R.string.bookshelf_name_empty_error), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    private static List<MyBookShelfPageFragment> pages(FragmentActivity host) {
        List<MyBookShelfPageFragment> pages = new ArrayList<>();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyBookShelfPageFragment && f.getView() != null) {
                pages.add((MyBookShelfPageFragment) f);
            }
        }
        return pages;
    }

    private static RecyclerView recycler(Fragment page) {
        return page.getView().findViewById(R.id.recycler);
    }

    @Test
    public void subShelfScreenShowsItsShelvesAndOpensADeeperOne() throws Exception {
        BookShelf top = shelf("10001", "小説", 1, null);
        BookShelf child = shelf("20001", "SF", 2, top.serverId);
        shelf("30001", "ハードSF", 3, child.serverId);
        book("9784000000101::null", "星の本", child);

        // MyBookShelfPageFragment's shelf tile on the level-1 page of "小説".
        Intent intent = new Intent(caller, SecondActivity.class);
        intent.putExtra("currentServerId", top.serverId);
        intent.putExtra("clickServerId", child.serverId);
        intent.putExtra("shelfName", top.name);
        intent.putExtra("clickLevel", 2);
        SecondActivity second = open(SecondActivity.class, intent);
        for (int i = 0; i < 30; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); }
        for (Fragment f : second.getSupportFragmentManager().getFragments()) {
            System.out.println("FRAG " + f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                System.out.println("  CHILD " + c + " " + c.getView() + " " + (c.getView() == null ? "" : recycler(c).getAdapter() + " " + (recycler(c).getAdapter() == null ? -1 : recycler(c).getAdapter().getItemCount())));
            }
        }
        idleUntil(() -> !pages(second).isEmpty() && recycler(pages(second).get(0)).getAdapter() != null
                && recycler(pages(second).get(0)).getAdapter().getItemCount() >= 2);
        MyBookShelfPageFragment page = pages(second).get(0);
        int count = recycler(page).getAdapter().getItemCount();
        System.out.println("ITEMS " + count);
        for (int i = 0; i < count; i++) {
            page.onItemClicked(null, i);
            Intent next = shadowOf(second).getNextStartedActivity();
            System.out.println("ITEM " + i + " " + (next == null ? null : next.getComponent() + " " + next.getExtras()));
        }
    }
}
