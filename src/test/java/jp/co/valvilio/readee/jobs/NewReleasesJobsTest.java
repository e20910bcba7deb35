package jp.co.valvilio.readee.jobs;

import static jp.co.valvilio.readee.jobs.JobTests.field;
import static jp.co.valvilio.readee.jobs.JobTests.idleUntil;
import static jp.co.valvilio.readee.jobs.JobTests.open;
import static jp.co.valvilio.readee.jobs.JobTests.unregisterEarlierListeners;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.dao.NewBookSettingDao;
import jp.co.valvilio.readee.data.entity.MyAuthor;
import jp.co.valvilio.readee.data.entity.request.NewBookShelfServerKeyCreate;
import jp.co.valvilio.readee.data.events.SyncStateEnum;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.NewBookAuthor;
import jp.co.valvilio.readee.data.model.NewBookSetting;
import jp.co.valvilio.readee.data.model.ReadState;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.event.CreateShelfEvent;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.model.Page;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.stub.server.BackendServer;
import jp.co.valvilio.readee.stub.services.StandIns;
import jp.co.valvilio.readee.view.activity.BookSearchSelectStatusActivity;
import jp.co.valvilio.readee.view.activity.TreeShelfSelectActivity;
import jp.co.valvilio.readee.view.fragment.BookAlreadyRegisteredDialogFragment;
import jp.co.valvilio.readee.view.newbook.BookFilterTitleActivity;
import jp.co.valvilio.readee.view.newbook.NewBookAuthorSelectActivity;
import jp.co.valvilio.readee.view.newbook.NewBookFilterAuthorActivity;
import jp.co.valvilio.readee.view.newbook.NewBookFilterTopActivity;
import jp.co.valvilio.readee.view.newbook.NewBookShelfFragment;
import jp.co.valvilio.readee.view.newbook.NewBookShelfPageFragment;
import jp.co.valvilio.readee.view.newbook.NewBookShelfQuickSelectionActivity;
import jp.co.valvilio.readee.view.setting.BookFilterLogic;
import jp.co.valvilio.readee.view.setting.SettingNewBookActivity;
import jp.co.valvilio.readee.view.setting.SettingNewBookEditActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreSubActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreTopActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMergeMyAuthorActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterNgWordActivity;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfPoint;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * New releases and My Authors against the backend stand-in. The new-release page of MainActivity
 * is behind the end-of-service gate, so a plain host activity shows the page MainActivity's drawer
 * creates (Page.NEW_BOOK_SHELF); the other screens get their callers' extras.
 */
@RunWith(RobolectricTestRunner.class)
public class NewReleasesJobsTest {

    /** Older books (not new releases) by the two authors of the catalogue's new releases. */
    private static final String AOKI_BOOK = "9784910000015::null";
    private static final String HAYAMA_BOOK = "9784910200286::null";

    private SpHelper spHelper;
    private ActivityController<PageHost> hostController;
    private ReadeeClient client;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Each test is a fresh install: no screen or sync listener of an earlier test (their
        // databases are closed) still answers events.
        unregisterEarlierListeners(RuntimeEnvironment.getApplication());
        StandIns.start(RuntimeEnvironment.getApplication());
        spHelper = new SpHelper(RuntimeEnvironment.getApplication(), "readee.pref");
        client = new ReadeeClient(RuntimeEnvironment.getApplication(), spHelper, new OkHttpClient(), new RHelper(spHelper));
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

    /**
     * Adds the books to the library as the add screens do (their details, stored as read) and
     * syncs as the app does after an add: My Authors are the authors of the user's books.
     */
    private void addAndSync(String... bookIds) throws InterruptedException {
        BookRepository books = field(RuntimeEnvironment.getApplication(), "bookRepository");
        for (String id : bookIds) {
            books.insertBook(client.getBookDetail(id, false).toBlocking().single(), new ArrayList<>(), ReadState.READ).sync();
        }
        EventBus.getDefault().post(new BookSyncEvent(false, RuntimeEnvironment.getApplication()));
        idleUntil(() -> books.fetchUnSyncBooksNumber() == 0
                && spHelper.getInt("syncDoing") == SyncStateEnum.DONE.getState());
    }

    private PageHost openNewBookShelf() throws InterruptedException {
        hostController = Robolectric.buildActivity(PageHost.class).setup();
        PageHost host = hostController.get();
        Fragment page = Page.NEW_BOOK_SHELF.createFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content_view, page).commitNow();
        return host;
    }

    private static NewBookShelfFragment shelf(PageHost host) {
        return (NewBookShelfFragment) host.getSupportFragmentManager().findFragmentById(R.id.content_view);
    }

    private static RecyclerView currentRecycler(PageHost host) {
        NewBookShelfFragment shelf = shelf(host);
        androidx.viewpager.widget.ViewPager pager = shelf.getView().findViewById(R.id.pager);
        for (Fragment f : shelf.getChildFragmentManager().getFragments()) {
            if (f instanceof NewBookShelfPageFragment && f.getUserVisibleHint() && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler);
            }
        }
        return null;
    }

    private static int count(PageHost host) {
        RecyclerView r = currentRecycler(host);
        return r == null || r.getAdapter() == null || r.getVisibility() != View.VISIBLE ? 0 : r.getAdapter().getItemCount();
    }

    @Test
    public void browseNewReleasesOfMyAuthors() throws Exception {
        addAndSync(AOKI_BOOK, HAYAMA_BOOK);

        PageHost host = openNewBookShelf();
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

    /**
     * Titles of the list rows shown on the current page, in order.
     */
    private static List<String> titles(PageHost host) {
        List<String> out = new ArrayList<>();
        RecyclerView r = currentRecycler(host);
        if (r == null || r.getAdapter() == null || r.getVisibility() != View.VISIBLE) {
            return out;
        }
        RecyclerView.Adapter adapter = r.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(r, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView title = row.itemView.findViewById(R.id.title_text);
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    /**
     * Hands a screen's result back to the one that started it, as Android does when it finishes.
     */
    private void returnResult(Activity caller, Intent request, Activity finished) {
        assertTrue(finished.isFinishing());
        boolean host = hostController != null && caller == hostController.get();
        if (host) {
            hostController.pause();
        }
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        if (host) {
            hostController.resume();
        }
    }

    @Test
    public void filterAndSortNewReleases() throws Exception {
        addAndSync(AOKI_BOOK, HAYAMA_BOOK);
        spHelper.putString("newbookShelfShoeMode", "LIST");
        PageHost host = openNewBookShelf();
        View root = shelf(host).getView();
        idleUntil(() -> titles(host).size() == 2);

        // The sort row: newest release first, then oldest first.
        shadowOf(host).clickMenuItem(R.id.overflow_sort);
        assertEquals(View.VISIBLE, root.findViewById(R.id.layoutSort).getVisibility());
        Spinner sort = root.findViewById(R.id.spinnerSort);
        sort.setSelection(0);
        idleUntil(() -> titles(host).equals(Arrays.asList("月影の図書館 3", "星屑の航路 23")));
        sort.setSelection(1);
        idleUntil(() -> titles(host).equals(Arrays.asList("星屑の航路 23", "月影の図書館 3")));

        // Filter by a title word.
        shadowOf(host).clickMenuItem(R.id.overflow_filter);
        Intent filterRequest = shadowOf(host).getNextStartedActivity();
        NewBookFilterTopActivity filter = open(NewBookFilterTopActivity.class, filterRequest);
        filter.findViewById(R.id.layoutTitle).performClick();
        Intent titleRequest = shadowOf(filter).getNextStartedActivity();
        BookFilterTitleActivity title = open(BookFilterTitleActivity.class, titleRequest);
        ((EditText) title.findViewById(R.id.text)).setText("月影");
        title.findViewById(R.id.buttonDecision).performClick();
        returnResult(filter, titleRequest, title);
        assertTrue(((TextView) filter.findViewById(R.id.conditionTitle)).getText().toString().contains("月影"));
        filter.findViewById(R.id.buttonDecision).performClick();
        returnResult(host, filterRequest, filter);
        idleUntil(() -> titles(host).equals(Arrays.asList("月影の図書館 3")));
        assertEquals(View.VISIBLE, root.findViewById(R.id.layoutCondition).getVisibility());

        root.findViewById(R.id.buttonFilterClear).performClick();
        idleUntil(() -> titles(host).size() == 2);

        // Filter by an author picked from the shelf's authors.
        shadowOf(host).clickMenuItem(R.id.overflow_author);
        Intent authorRequest = shadowOf(host).getNextStartedActivity();
        NewBookAuthorSelectActivity authors = open(NewBookAuthorSelectActivity.class, authorRequest);
        ListView list = authors.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() >= 3);
        int row = -1;
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).toString().contains("青木")) {
                row = i;
            }
        }
        assertTrue(row > 0);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        authors.findViewById(R.id.buttonDecision).performClick();
        returnResult(host, authorRequest, authors);
        idleUntil(() -> titles(host).equals(Arrays.asList("星屑の航路 23")));
    }

    /**
     * Taps the "more" button of the list row with the given title.
     */
    private static void tapMore(PageHost host, String title) {
        RecyclerView r = currentRecycler(host);
        RecyclerView.Adapter adapter = r.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(r, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView text = row.itemView.findViewById(R.id.title_text);
            if (text != null && title.equals(text.getText().toString())) {
                assertTrue(row.itemView.findViewById(R.id.more).performClick());
                return;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void addOneReleaseToMyLibrary() throws Exception {
        addAndSync(HAYAMA_BOOK);
        spHelper.putString("newbookShelfShoeMode", "LIST");
        PageHost host = openNewBookShelf();
        idleUntil(() -> titles(host).equals(Arrays.asList("月影の図書館 3")));

        tapMore(host, "月影の図書館 3");
        idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("BookAddDialog") != null);
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("BookAddDialog");
        // "Read", on the day picked.
        dialog.getDialog().findViewById(R.id.read_status_read_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment date = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("read_end_date");
        ((DatePicker) date.getDialog().findViewById(R.id.picker)).updateDate(2026, 11, 1);
        date.getDialog().findViewById(R.id.done_button).performClick();

        // Registered books leave the new-release list.
        idleUntil(() -> titles(host).isEmpty() && count(host) == 0);
        BookRepository books = field(RuntimeEnvironment.getApplication(), "bookRepository");
        Book added = books.findByBookId("9784910200309::null").sync();
        assertEquals(Integer.valueOf(ReadStatus.READ.getCode()), added.readState);
        assertEquals("2026-12-01", added.finishReadDate.toString().substring(0, 10));
    }

    @Test
    public void saveTheFilterAsANewReleaseShelf() throws Exception {
        spHelper.putString("newbookShelfShoeMode", "LIST");
        BookFilterLogic.ConditionHolder holder = BookFilterLogic.getNewBookShelfConditionHolder(spHelper);
        holder.keyword = "図書";
        holder.save(spHelper);
        PageHost host = openNewBookShelf();
        shadowOf(Looper.getMainLooper()).idle();

        // The page's "create a shelf from this filter" button, as the filtered page shows it.
        EventBus.getDefault().post(new CreateShelfEvent());
        Intent request = shadowOf(host).getNextStartedActivity();
        SettingNewBookEditActivity edit = open(SettingNewBookEditActivity.class, request);
        shadowOf(Looper.getMainLooper()).idle();

        // An empty name is refused and nothing is saved.
        edit.findViewById(R.id.button_edit).performClick();
        assertFalse(edit.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);

        ((EditText) edit.findViewById(R.id.edit)).setText("図書の棚");
        edit.findViewById(R.id.button_edit).performClick();
        idleUntil(edit::isFinishing);
        returnResult(host, request, edit);

        // The new tab lists the catalogue's new releases with the word, from the server's saved search.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) shelf(host).getView().findViewById(R.id.tab_layout)).getChildAt(0);
        idleUntil(() -> tabs.getChildCount() == 2 && texts(tabs.getChildAt(1)).contains("図書の棚"));
        tabs.getChildAt(1).performClick();
        idleUntil(() -> titles(host).contains("月影の図書館 3"));
        assertEquals(Arrays.asList("月影の図書館 3"), titles(host));
    }

    /**
     * Taps the card of the list row with the given title.
     */
    private static void tapRow(PageHost host, String title) {
        RecyclerView r = currentRecycler(host);
        RecyclerView.Adapter adapter = r.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(r, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView text = row.itemView.findViewById(R.id.title_text);
            if (text != null && title.equals(text.getText().toString())) {
                assertTrue(row.itemView.performClick());
                return;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void addSeveralReleasesAtOnce() throws Exception {
        BookRepository books = field(RuntimeEnvironment.getApplication(), "bookRepository");
        BookShelvesRepository shelves = field(RuntimeEnvironment.getApplication(), "bookShelvesRepository");
        BookShelf comics = new BookShelf();
        comics.name = "漫画";
        comics.shelfId = 2;
        comics.shelfId2 = 4321;
        comics.serverId = "24321";
        comics.shelfLevel = 1;
        comics.sortOrder = 2;
        comics.isDefault = false;
        comics.registerDate = DateUtil.dateToApiDateSync();
        comics.updateDate = comics.registerDate;
        shelves.insertBookShelf(comics).sync();
        addAndSync(AOKI_BOOK, HAYAMA_BOOK);
        spHelper.putString("newbookShelfShoeMode", "LIST");
        PageHost host = openNewBookShelf();
        View root = shelf(host).getView();
        idleUntil(() -> titles(host).size() == 2);

        shadowOf(host).clickMenuItem(R.id.bulk_add);
        // The shelf for every checked book, from the bottom panel.
        host.findViewById(R.id.layoutSelectBookshelf).performClick();
        Intent shelfRequest = shadowOf(host).getNextStartedActivity();
        TreeShelfSelectActivity pick = open(TreeShelfSelectActivity.class, shelfRequest);
        ListView list = pick.findViewById(R.id.list);
        idleUntil(() -> list.getAdapter().getCount() > 1);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((BookShelfPoint<?>) list.getAdapter().getItem(i)).get_label().startsWith("漫画(")) {
                list.setItemChecked(i, true);
            }
        }
        pick.findViewById(R.id.button_edit).performClick();
        returnResult(host, shelfRequest, pick);
        assertEquals("漫画", ((TextView) host.findViewById(R.id.tv_bookshelf)).getText().toString());
        // The status for every checked book, from the bottom panel.
        host.findViewById(R.id.layoutSelectReadStatus).performClick();
        Intent statusRequest = shadowOf(host).getNextStartedActivity();
        BookSearchSelectStatusActivity status = open(BookSearchSelectStatusActivity.class, statusRequest);
        status.findViewById(R.id.buttonReading).performClick();
        returnResult(host, statusRequest, status);

        tapRow(host, "星屑の航路 23");
        tapRow(host, "月影の図書館 3");
        assertEquals("2件選択済", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        root.findViewById(R.id.tv_decided).performClick();

        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("2"));
        for (String id : new String[]{"9784910000237::null", "9784910200309::null"}) {
            Book added = books.findByBookId(id).sync();
            assertEquals(Integer.valueOf(ReadStatus.READING.getCode()), added.readState);
            assertEquals("漫画", shelves.findBookShelfListIgnoreDefault(added).sync().get(0).name);
            // Each keeps the genre and series of its detail.
            jp.co.valvilio.readee.data.entity.Book detail = client.getBookDetail(id, false).toBlocking().single();
            assertTrue(detail.genreId != null && detail.seriesName != null);
            assertEquals(detail.genreId, added.genreId);
            assertEquals(detail.seriesName, added.seriesName);
        }
        idleUntil(() -> titles(host).isEmpty());
    }

    @Test
    public void anAlreadyRegisteredReleaseShowsItsRecord() throws Exception {
        addAndSync(HAYAMA_BOOK);
        spHelper.putString("newbookShelfShoeMode", "LIST");
        PageHost host = openNewBookShelf();
        idleUntil(() -> titles(host).equals(Arrays.asList("月影の図書館 3")));

        // Registered meanwhile (say from its detail page) while the list still shows it.
        BookRepository books = field(RuntimeEnvironment.getApplication(), "bookRepository");
        Book owned = books.fetchByBookIdOrNewBook("9784910200309::null", 0).toBlocking().value();
        owned.title = "月影の図書館 3";
        owned.readState = ReadStatus.READ.getCode();
        books.update(owned).toBlocking().value();
        tapMore(host, "月影の図書館 3");
        idleUntil(() -> host.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BookAlreadyRegisteredDialogFragment));
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BookAlreadyRegisteredDialogFragment).findFirst().get();
        assertTrue(texts(dialog.getDialog().getWindow().getDecorView()).contains("月影の図書館 3"));
        assertEquals(null, host.getSupportFragmentManager().findFragmentByTag("BookAddDialog"));
    }

    /**
     * Taps the row of a list screen whose text contains the word, and returns the screen it
     * starts, if any.
     */
    private static Intent tapListRow(Activity screen, View listView, String word) throws InterruptedException {
        // The top genre screen shows its list with sticky section headers around a plain list.
        ListView list = listView instanceof StickyListHeadersListView
                ? ((StickyListHeadersListView) listView).getWrappedList() : (ListView) listView;
        android.widget.ListAdapter rows = listView instanceof StickyListHeadersListView
                ? ((StickyListHeadersListView) listView).getAdapter() : list.getAdapter();
        int row = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            if (texts(rows.getView(i, null, list)).toString().contains(word)) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // The genre screens move on 100 ms after the tap.
        idleUntil(() -> screen.isFinishing() || shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void filterByGenreAndAuthorOnTheFilterScreen() throws Exception {
        // As MainActivity does when it starts.
        GenreRepository genres = field(RuntimeEnvironment.getApplication(), "genreRepository");
        genres.fetchGenresIfNeeded().toBlocking().subscribe();
        addAndSync(AOKI_BOOK, HAYAMA_BOOK);
        spHelper.putString("newbookShelfShoeMode", "LIST");
        PageHost host = openNewBookShelf();
        idleUntil(() -> titles(host).size() == 2);

        // Genre: comics, then boys' comics.
        shadowOf(host).clickMenuItem(R.id.overflow_filter);
        Intent genreFilterRequest = shadowOf(host).getNextStartedActivity();
        NewBookFilterTopActivity genreFilter = open(NewBookFilterTopActivity.class, genreFilterRequest);
        genreFilter.findViewById(R.id.layoutGenre).performClick();
        Intent topRequest = shadowOf(genreFilter).getNextStartedActivity();
        BookFilterGenreTopActivity top = open(BookFilterGenreTopActivity.class, topRequest);
        Intent subRequest = tapListRow(top, top.findViewById(R.id.listView), "漫画");
        BookFilterGenreSubActivity sub = open(BookFilterGenreSubActivity.class, subRequest);
        tapListRow(sub, sub.findViewById(R.id.listView), "少年");
        returnResult(top, subRequest, sub);
        returnResult(genreFilter, topRequest, top);
        assertEquals("少年", ((TextView) genreFilter.findViewById(R.id.conditionGenre)).getText().toString());
        genreFilter.findViewById(R.id.buttonDecision).performClick();
        returnResult(host, genreFilterRequest, genreFilter);
        idleUntil(() -> titles(host).equals(Arrays.asList("星屑の航路 23")));
        shelf(host).getView().findViewById(R.id.buttonFilterClear).performClick();
        idleUntil(() -> titles(host).size() == 2);

        shadowOf(host).clickMenuItem(R.id.overflow_filter);
        Intent filterRequest = shadowOf(host).getNextStartedActivity();
        NewBookFilterTopActivity filter = open(NewBookFilterTopActivity.class, filterRequest);
        filter.findViewById(R.id.layoutAuthor).performClick();
        Intent authorRequest = shadowOf(filter).getNextStartedActivity();
        NewBookFilterAuthorActivity authors = open(NewBookFilterAuthorActivity.class, authorRequest);
        ListView list = authors.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() >= 3);
        int row = -1;
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).toString().contains("葉山")) {
                row = i;
            }
        }
        assertTrue(row > 0);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        authors.findViewById(R.id.button_edit).performClick();
        returnResult(filter, authorRequest, authors);
        assertTrue(((TextView) filter.findViewById(R.id.conditionAuthor)).getText().toString().contains("葉山"));
        filter.findViewById(R.id.buttonDecision).performClick();
        returnResult(host, filterRequest, filter);
        idleUntil(() -> titles(host).equals(Arrays.asList("月影の図書館 3")));

        // The saved filter keeps the author as stored, dates included.
        NewBookAuthor saved = BookFilterLogic.getNewBookShelfConditionHolder(spHelper).newBookAuthorList.get(0);
        assertTrue(saved.name.contains("葉山"));
        assertTrue(saved.registerDate != null && saved.updateDate != null);
    }

    /** The filter screen's author list counts each author's new releases. */
    @Test
    public void theFilterScreensAuthorListCountsEachAuthorsReleases() throws Exception {
        addAndSync(AOKI_BOOK, HAYAMA_BOOK);
        PageHost host = openNewBookShelf();
        idleUntil(() -> count(host) > 0);

        shadowOf(host).clickMenuItem(R.id.overflow_filter);
        NewBookFilterTopActivity filter = open(NewBookFilterTopActivity.class, shadowOf(host).getNextStartedActivity());
        filter.findViewById(R.id.layoutAuthor).performClick();
        NewBookFilterAuthorActivity authors = open(NewBookFilterAuthorActivity.class, shadowOf(filter).getNextStartedActivity());
        ListView list = authors.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() >= 3);
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            rows.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        // Two releases each: 星屑の航路 23 and 24, 月影の図書館 3 and 時をかける図書委員.
        assertTrue(rows.toString(), rows.contains("青木蒼(2)") && rows.contains("葉山しおり(2)"));
    }

    /**
     * The row of the new-release shelf list at the given position, bound as the list shows it.
     */
    private static View settingRow(SettingNewBookActivity settings, int position) {
        RecyclerView list = settings.findViewById(R.id.newbookListView);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView;
    }

    private static void rowMenu(SettingNewBookActivity settings, int position, int item) {
        ActionMenuView menu = settingRow(settings, position).findViewById(R.id.menu);
        assertTrue(menu.getMenu().performIdentifierAction(item, 0));
    }

    private static List<String> settingNames(NewBookSettingRepository settings) {
        List<String> names = new ArrayList<>();
        for (NewBookSetting setting : settings.getNewBookSettingListIgnoreDefault().sync()) {
            names.add(setting.name);
        }
        return names;
    }

    @Test
    public void editMyAuthors() throws Exception {
        addAndSync(AOKI_BOOK, HAYAMA_BOOK);
        SettingNewBookActivity settings = Robolectric.buildActivity(SettingNewBookActivity.class).setup().get();
        idleUntil(() -> texts(settingRow(settings, 0)).toString().contains("葉山"));

        // "設定・編集" on the My Author row.
        rowMenu(settings, 0, 0);
        Intent request = shadowOf(settings).getNextStartedActivity();
        SettingNewBookEditActivity edit = open(SettingNewBookEditActivity.class, request);
        TextView authors = edit.findViewById(R.id.condition_author);
        idleUntil(() -> authors.getText().toString().contains("葉山"));

        // Take one author off the list.
        edit.findViewById(R.id.layout_author).performClick();
        Intent pickRequest = shadowOf(edit).getNextStartedActivity();
        BookFilterMergeMyAuthorActivity pick = open(BookFilterMergeMyAuthorActivity.class, pickRequest);
        ListView list = pick.findViewById(R.id.listView);
        int row = -1;
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).toString().contains("葉山")) {
                row = i;
            }
        }
        assertTrue(row > 0);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        pick.findViewById(R.id.button_edit).performClick();
        returnResult(edit, pickRequest, pick);
        assertFalse(authors.getText().toString().contains("葉山"));

        edit.findViewById(R.id.button_edit).performClick();
        idleUntil(edit::isFinishing);
        // Still the authors of the user's books, one now marked deleted.
        List<String> names = new ArrayList<>();
        for (MyAuthor author : client.getMyAuthors().toBlocking().value().authors) {
            names.add(author.name + (author.deleted ? " (deleted)" : ""));
        }
        assertEquals(Arrays.asList("青木 蒼", "葉山 しおり (deleted)"), names);
        returnResult(settings, request, edit);
        assertEquals("青木蒼", ((TextView) settingRow(settings, 0).findViewById(R.id.conditionTextNewBookShelf)).getText().toString());
    }

    @Test
    public void arrangeTheNewReleaseShelves() throws Exception {
        NewBookSettingRepository repository = field(RuntimeEnvironment.getApplication(), "newBookSettingRepository");
        int limit = RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.new_book_setting_limit);
        for (int i = 1; i <= limit; i++) {
            repository.insertOrUpdate(null, "棚" + i, "", true, null, null, null, "図書", null, null, spHelper).sync();
        }
        SettingNewBookActivity settings = Robolectric.buildActivity(SettingNewBookActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.newbookListView);
        idleUntil(() -> list.getAdapter().getItemCount() == limit + 1);
        assertEquals("棚1", ((TextView) settingRow(settings, 1).findViewById(R.id.tagName3)).getText().toString());

        // At the cap a new shelf is refused.
        settings.findViewById(R.id.shelf_edit).performClick();
        assertEquals(settings.getString(R.string.bookshelf_limitsize_error), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(settings).getNextStartedActivity());

        // Delete the second shelf, after the confirmation.
        rowMenu(settings, 2, 1);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == limit);
        assertFalse(settingNames(repository).contains("棚2"));

        // Below the cap the edit screen opens for a new shelf.
        settings.findViewById(R.id.shelf_edit).performClick();
        Intent add = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingNewBookEditActivity.class.getName(), add.getComponent().getClassName());
        assertFalse(add.hasExtra("newBookSetting"));

        // Sort mode: drag the first shelf down two rows, then finish.
        settings.findViewById(R.id.shelf_sort).performClick();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        ItemTouchHelper helper = field(settings, "itemTouchHelper");
        ItemTouchHelper.Callback drag = field(helper, "mCallback");
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        assertTrue(drag.onMove(list, first, list.findViewHolderForAdapterPosition(2)));
        assertTrue(drag.onMove(list, first, list.findViewHolderForAdapterPosition(3)));
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        settings.findViewById(R.id.tv_finish).performClick();
        idleUntil(() -> settingNames(repository).subList(0, 3).equals(Arrays.asList("棚3", "棚4", "棚1")));
    }

    @Test
    public void backUpAndRestoreTheShelfSettings() throws Exception {
        spHelper.putString("newbookShelfShoeMode", "LIST");
        // The install's first sync gets the user's token.
        EventBus.getDefault().post(new BookSyncEvent(false, RuntimeEnvironment.getApplication()));
        idleUntil(() -> !spHelper.getString("userToken").isEmpty()
                && spHelper.getInt("syncDoing") == SyncStateEnum.DONE.getState());

        // A saved-search shelf, as the edit screen stores it.
        NewBookSettingRepository repository = field(RuntimeEnvironment.getApplication(), "newBookSettingRepository");
        NewBookShelfServerKeyCreate search = new NewBookShelfServerKeyCreate();
        search.keyword = "図書";
        String key = client.postShelf(search).toBlocking().first().key;
        repository.insertOrUpdate(null, "図書の棚", key, true, null, null, null, "図書", null, null, spHelper).sync();

        // A sync keeps the settings on the server.
        EventBus.getDefault().post(new BookSyncEvent(false, RuntimeEnvironment.getApplication()));
        idleUntil(() -> client.getRestoredNewShelves().toBlocking().first().shelves.size() == 1);

        // On a new install, the next sync brings the shelf back.
        NewBookSetting saved = repository.getNewBookSettingListIgnoreDefault().sync().get(0);
        NewBookSettingDao dao = field(repository, "newBookSettingDao");
        dao.delete(saved).execute();
        assertTrue(settingNames(repository).isEmpty());
        EventBus.getDefault().post(new BookSyncEvent(false, RuntimeEnvironment.getApplication()));
        idleUntil(() -> settingNames(repository).equals(Arrays.asList("図書の棚")));

        PageHost host = openNewBookShelf();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) shelf(host).getView().findViewById(R.id.tab_layout)).getChildAt(0);
        idleUntil(() -> tabs.getChildCount() == 2 && texts(tabs.getChildAt(1)).contains("図書の棚"));
        tabs.getChildAt(1).performClick();
        idleUntil(() -> titles(host).equals(Arrays.asList("月影の図書館 3")));
    }

    @Test
    public void editASavedSearchShelf() throws Exception {
        spHelper.putString("newbookShelfShoeMode", "LIST");
        NewBookSettingRepository repository = field(RuntimeEnvironment.getApplication(), "newBookSettingRepository");
        NewBookShelfServerKeyCreate search = new NewBookShelfServerKeyCreate();
        search.keyword = "図書";
        String key = client.postShelf(search).toBlocking().first().key;
        repository.insertOrUpdate(null, "図書の棚", key, true, null, null, null, "図書", null, null, spHelper).sync();
        SettingNewBookActivity settings = Robolectric.buildActivity(SettingNewBookActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.newbookListView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        rowMenu(settings, 1, 0);
        Intent request = shadowOf(settings).getNextStartedActivity();
        SettingNewBookEditActivity edit = open(SettingNewBookEditActivity.class, request);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("図書の棚", ((EditText) edit.findViewById(R.id.edit)).getText().toString());
        assertEquals("図書", ((TextView) edit.findViewById(R.id.condition_keyword)).getText().toString());

        // Leave out the titles with an NG word.
        edit.findViewById(R.id.layout_ng_keyword).performClick();
        Intent ngRequest = shadowOf(edit).getNextStartedActivity();
        BookFilterNgWordActivity ng = open(BookFilterNgWordActivity.class, ngRequest);
        ((EditText) ng.findViewById(R.id.text)).setText("月影");
        ng.findViewById(R.id.button_edit).performClick();
        returnResult(edit, ngRequest, ng);
        edit.findViewById(R.id.button_edit).performClick();
        idleUntil(edit::isFinishing);

        PageHost host = openNewBookShelf();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) shelf(host).getView().findViewById(R.id.tab_layout)).getChildAt(0);
        idleUntil(() -> tabs.getChildCount() == 2 && texts(tabs.getChildAt(1)).contains("図書の棚"));
        // Jump to the shelf from the quick selection.
        assertTrue(tabs.getChildAt(0).performLongClick());
        Intent quick = shadowOf(host).getNextStartedActivity();
        NewBookShelfQuickSelectionActivity selection = open(NewBookShelfQuickSelectionActivity.class, quick);
        ListView shelves = selection.findViewById(R.id.list);
        idleUntil(() -> shelves.getAdapter().getCount() == 2);
        tapListRow(selection, shelves, "図書の棚");
        returnResult(host, quick, selection);
        TabLayout tabLayout = shelf(host).getView().findViewById(R.id.tab_layout);
        assertEquals(1, tabLayout.getSelectedTabPosition());
        shelf(host).getView().findViewById(R.id.onPreOrderTv).performClick();
        idleUntil(() -> titles(host).equals(Arrays.asList("時をかける図書委員")));
        shelf(host).getView().findViewById(R.id.onSaleTv).performClick();
        idleUntil(() -> titles(host).isEmpty() && count(host) == 0);
    }

    /** Releases that are registered leave the new releases; their author's books keep their author. */
    @Test
    public void registeredReleasesLeaveTheAuthorOfMyBooks() throws Exception {
        addAndSync(HAYAMA_BOOK);
        PageHost host = openNewBookShelf();
        idleUntil(() -> count(host) > 0);
        jp.co.valvilio.readee.data.repository.NewBookShelfRepository releases = field(shelf(host), "newBookShelfRepository");
        releases.delete("9784910500331::null").sync();
        releases.delete("9784910200309::null").sync();

        BookRepository books = field(RuntimeEnvironment.getApplication(), "bookRepository");
        assertEquals("葉山 しおり", books.getAuthors(books.findByBookId(HAYAMA_BOOK).sync()).get(0).name);
    }
}
