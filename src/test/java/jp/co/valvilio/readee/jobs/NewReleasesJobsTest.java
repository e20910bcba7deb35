package jp.co.valvilio.readee.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.MyAuthor;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.model.Page;
import jp.co.valvilio.readee.stub.server.BackendServer;
import jp.co.valvilio.readee.stub.services.StandIns;
import jp.co.valvilio.readee.view.activity.BaseActivity;
import jp.co.valvilio.readee.view.newbook.NewBookShelfFragment;
import jp.co.valvilio.readee.view.newbook.NewBookShelfPageFragment;
import jp.co.valvilio.readee.view.newbook.NewBookShelfQuickSelectionActivity;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * New releases and My Authors against the backend stand-in. The new-release page of MainActivity
 * is behind the end-of-service gate, so a plain host activity shows the page MainActivity's drawer
 * creates (Page.NEW_BOOK_SHELF); the other screens get their callers' extras.
 */
@RunWith(RobolectricTestRunner.class)
public class NewReleasesJobsTest {

    /**
     * A plain host for the page fragments, which take their injection component from a
     * BaseActivity.
     */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(R.id.content_view);
            setContentView(content);
        }
    }

    private SpHelper spHelper;
    private ReadeeClient client;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void setUp() throws Exception {
        StandIns.start(RuntimeEnvironment.getApplication());
        spHelper = new SpHelper(RuntimeEnvironment.getApplication(), "readee.pref");
        client = new ReadeeClient(RuntimeEnvironment.getApplication(), spHelper, new OkHttpClient(), new RHelper(spHelper));
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    private Host openNewBookShelf() throws InterruptedException {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Fragment page = Page.NEW_BOOK_SHELF.createFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content_view, page).commitNow();
        return host;
    }

    private static NewBookShelfFragment shelf(Host host) {
        return (NewBookShelfFragment) host.getSupportFragmentManager().findFragmentById(R.id.content_view);
    }

    private static RecyclerView currentRecycler(Host host) {
        NewBookShelfFragment shelf = shelf(host);
        androidx.viewpager.widget.ViewPager pager = shelf.getView().findViewById(R.id.pager);
        for (Fragment f : shelf.getChildFragmentManager().getFragments()) {
            if (f instanceof NewBookShelfPageFragment && f.getUserVisibleHint() && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler);
            }
        }
        return null;
    }

    private static int count(Host host) {
        RecyclerView r = currentRecycler(host);
        return r == null || r.getAdapter() == null || r.getVisibility() != View.VISIBLE ? 0 : r.getAdapter().getItemCount();
    }

    @Test
    public void browseNewReleasesOfMyAuthors() throws Exception {
        client.putMyAuthors(Arrays.asList(new MyAuthor("青木 蒼", false), new MyAuthor("葉山 しおり", false)))
                .toBlocking().value();

        Host host = openNewBookShelf();
        View root = shelf(host).getView();
        idleUntil(() -> count(host) > 0);
        // Grid: the two released in the last month.
        assertEquals(2, count(host));

        root.findViewById(R.id.onPreOrderTv).performClick();
        idleUntil(() -> count(host) == 2);

        // Grid, four across, then the list with titles.
        shadowOf(host).clickMenuItem(R.id.overflow_change_layout);
        shadowOf(host).clickMenuItem(R.id.overflow_change_layout);
        assertEquals("LIST", spHelper.getString("newbookShelfShoeMode"));
        idleUntil(() -> texts(currentRecycler(host)).contains("星屑の航路 24"));
        assertTrue(texts(currentRecycler(host)).contains("時をかける図書委員"));

        root.findViewById(R.id.onSaleTv).performClick();
        idleUntil(() -> texts(currentRecycler(host)).contains("月影の図書館 3"));
        assertTrue(texts(currentRecycler(host)).contains("星屑の航路 23"));

        // A long press on a tab opens the quick shelf selection, which counts each shelf's books.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.tab_layout)).getChildAt(0);
        assertTrue(tabs.getChildAt(0).performLongClick());
        Intent quick = shadowOf(host).getNextStartedActivity();
        assertEquals(NewBookShelfQuickSelectionActivity.class.getName(), quick.getComponent().getClassName());
        NewBookShelfQuickSelectionActivity selection = Robolectric.buildActivity(NewBookShelfQuickSelectionActivity.class, quick).setup().get();
        ListView shelves = selection.findViewById(R.id.list);
        idleUntil(() -> shelves.getAdapter().getCount() > 0);
        assertEquals(host.getString(R.string.my_author) + " (4)",
                ((TextView) shelves.getAdapter().getView(0, null, shelves).findViewById(R.id.name_text)).getText().toString());
    }
}
