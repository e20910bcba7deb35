package jp.co.valvilio.readee.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.sql.Timestamp;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.ReadState;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.stub.server.BackendServer;
import jp.co.valvilio.readee.stub.services.StandIns;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.activity.BookSearchSelectStatusActivity;
import jp.co.valvilio.readee.view.activity.TreeShelfSelectActivity;
import jp.co.valvilio.readee.view.activity.SearchActivity;
import jp.co.valvilio.readee.view.fragment.BookAddDialogFragment;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfPoint;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The add-books jobs (issue 10), each from its own screen with the extras its caller passes,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBooksJobsTest {

    private OrmaDatabase orma;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        StandIns.start(RuntimeEnvironment.getApplication());
        // A second handle on the app's own database file, to look at what the screens stored.
        orma = new OrmaDatabase.Builder(RuntimeEnvironment.getApplication()).name("readee.db").build();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void typeAndSearch(Activity activity, String keyword) {
        EditText edit = activity.findViewById(R.id.search_edit_text);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void keywordSearchThenAddOneWithAReadStatus() throws Exception {
        // The drawer's search entry (MainActivity) starts the screen with no extras.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        typeAndSearch(search, "星屑");
        RecyclerView results = search.findViewById(R.id.resultRecycler);
        idleUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() >= 20);

        // A tap on the row opens the book's detail; its add button opens the add dialog.
        row(results, 0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        row(results, 0).findViewById(R.id.more).performClick();
        idleUntil(() -> search.getSupportFragmentManager().findFragmentByTag("BookAddDialog") != null);
        BookAddDialogFragment dialog = (BookAddDialogFragment) search.getSupportFragmentManager().findFragmentByTag("BookAddDialog");
        dialog.getDialog().findViewById(R.id.read_status_want_layout).performClick();
        idleUntil(() -> orma.selectFromBook().count() == 1);

        Book book = orma.selectFromBook().get(0);
        assertEquals("星屑の航路 1", book.title);
        assertEquals(Integer.valueOf(0), book.didSync);
        assertEquals(1, orma.selectFromSearchHistory().keywordEq("星屑").count());
    }

    private SearchActivity searchFor(String keyword) throws InterruptedException {
        // The drawer's search entry (MainActivity) starts the screen with no extras.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        typeAndSearch(search, keyword);
        RecyclerView results = search.findViewById(R.id.resultRecycler);
        idleUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        return search;
    }

    private BookShelf addShelf(String name) {
        BookShelf shelf = new BookShelf();
        shelf.name = name;
        shelf.shelfId = 2;
        shelf.shelfId2 = 4321;
        shelf.serverId = "24321";
        shelf.shelfLevel = 1;
        shelf.sortOrder = 2;
        shelf.isDefault = false;
        shelf.registerDate = new Timestamp(System.currentTimeMillis());
        shelf.updateDate = shelf.registerDate;
        shelf.id = orma.insertIntoBookShelf(shelf);
        return shelf;
    }

    /** Opens the screen that the caller started for a result, and hands its result back. */
    private static <T extends Activity> T openForResult(Activity caller, Class<T> type) {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), request.getComponent().getClassName());
        return Robolectric.buildActivity(type, request).setup().get();
    }

    private static void handBack(Activity caller, Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void pickShelfAndStatus(Activity caller, String shelfName, int statusButton) {
        caller.findViewById(R.id.layoutSelectBookshelf).performClick();
        TreeShelfSelectActivity shelves = openForResult(caller, TreeShelfSelectActivity.class);
        ListView list = shelves.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows read "name(count)".
            if (((BookShelfPoint<?>) list.getAdapter().getItem(i)).get_label().startsWith(shelfName + "(")) {
                list.setItemChecked(i, true);
            }
        }
        shelves.findViewById(R.id.button_edit).performClick();
        handBack(caller, shelves);

        caller.findViewById(R.id.layoutSelectReadStatus).performClick();
        BookSearchSelectStatusActivity status = openForResult(caller, BookSearchSelectStatusActivity.class);
        status.findViewById(statusButton).performClick();
        handBack(caller, status);
    }

    @Test
    public void bulkRegisterCheckedResultsToAShelfWithAStatus() throws Exception {
        BookShelf comics = addShelf("漫画");
        SearchActivity search = searchFor("星屑");
        shadowOf(search).clickMenuItem(R.id.bulk_add);
        RecyclerView results = search.findViewById(R.id.resultRecycler);
        row(results, 0).performClick();
        row(results, 1).performClick();
        assertEquals("2" + search.getString(R.string.select), ((TextView) search.findViewById(R.id.tv_title)).getText().toString());

        pickShelfAndStatus(search, "漫画", R.id.buttonWantRead);
        search.findViewById(R.id.tv_decided).performClick();
        idleUntil(() -> orma.selectFromBooksToBookshelfs().bookShelfEq(comics).count() == 2);

        assertEquals(2, orma.selectFromBook().count());
        for (Book book : orma.selectFromBook()) {
            assertEquals(Integer.valueOf(ReadState.WANT.getCode()), book.readState);
        }
        assertEquals("2" + search.getString(R.string.success_to_add_for_decided), ShadowToast.getTextOfLatestToast());
    }
}
