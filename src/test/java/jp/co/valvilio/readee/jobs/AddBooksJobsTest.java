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

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.BooleanSupplier;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.stub.server.BackendServer;
import jp.co.valvilio.readee.stub.services.StandIns;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.activity.SearchActivity;
import jp.co.valvilio.readee.view.fragment.BookAddDialogFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
