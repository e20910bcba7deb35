package jp.co.valvilio.readee.jobs;

import static jp.co.valvilio.readee.jobs.JobTests.field;
import static jp.co.valvilio.readee.jobs.JobTests.idleUntil;
import static jp.co.valvilio.readee.jobs.JobTests.open;
import static jp.co.valvilio.readee.jobs.JobTests.shelf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;

import jp.co.valvilio.readee.data.events.SyncStateEnum;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.event.MyBookEvent;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.stub.server.BackendServer;
import jp.co.valvilio.readee.stub.services.StandIns;
import jp.co.valvilio.readee.view.activity.BookShelfActivity;
import jp.co.valvilio.readee.view.activity.EditActivity;
import jp.co.valvilio.readee.view.activity.EditBookEditForResultActivity;
import jp.co.valvilio.readee.view.activity.GraphActivity;
import jp.co.valvilio.readee.view.activity.PropertyEditActivity;
import jp.co.valvilio.readee.view.activity.SecondActivity;
import jp.co.valvilio.readee.view.activity.SeriesDisplayActivity;
import jp.co.valvilio.readee.view.fragment.BookShareDialogBookShelfFragment;
import jp.co.valvilio.readee.view.fragment.SecondFragment;
import jp.co.valvilio.readee.view.fragment.MyBookShelfPageFragment;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;
import jp.co.valvilio.readee.view.setting.SettingBookShelfEditActivity;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfAdapter2;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My shelves. MainActivity is behind the end-of-service gate, so each screen is started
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
        StandIns.start(app);
        caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        books = field(app, "bookRepository");
        shelves = field(app, "bookShelvesRepository");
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
        BookShelf top = shelf(shelves, "10001", "小説", 1, null);
        BookShelf child = shelf(shelves, "20001", "SF", 2, top.serverId);
        shelf(shelves, "30001", "ハードSF", 3, child.serverId);
        book("9784000000101::null", "星の本", child);

        // MyBookShelfPageFragment's shelf tile on the level-1 page of "小説".
        Intent intent = new Intent(caller, SecondActivity.class);
        intent.putExtra("currentServerId", top.serverId);
        intent.putExtra("clickServerId", child.serverId);
        intent.putExtra("shelfName", top.name);
        intent.putExtra("clickLevel", 2);
        SecondActivity second = open(SecondActivity.class, intent);
        idleUntil(() -> !pages(second).isEmpty() && recycler(pages(second).get(0)).getAdapter() != null
                && recycler(pages(second).get(0)).getAdapter().getItemCount() >= 2);
        MyBookShelfPageFragment page = pages(second).get(0);
        assertEquals(2, recycler(page).getAdapter().getItemCount());

        // Tile 0 is the sub-shelf "ハードSF": it opens one level deeper.
        page.onItemClicked(null, 0);
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("clickLevel", 0));
        assertEquals(child.serverId, next.getStringExtra("currentServerId"));
        assertEquals("30001", next.getStringExtra("clickServerId"));
    }

    private SecondActivity openSubShelf(BookShelf parent, BookShelf shelf) throws Exception {
        Intent intent = new Intent(caller, SecondActivity.class);
        intent.putExtra("currentServerId", parent.serverId);
        intent.putExtra("clickServerId", shelf.serverId);
        intent.putExtra("shelfName", parent.name);
        intent.putExtra("clickLevel", shelf.shelfLevel);
        SecondActivity second = open(SecondActivity.class, intent);
        idleUntil(() -> !pages(second).isEmpty() && recycler(pages(second).get(0)).getAdapter() != null);
        return second;
    }

    private static SecondFragment secondFragment(SecondActivity second) {
        for (Fragment f : second.getSupportFragmentManager().getFragments()) {
            if (f instanceof SecondFragment) {
                return (SecondFragment) f;
            }
        }
        throw new AssertionError("no SecondFragment");
    }

    @Test
    public void layoutSwitchCyclesTheStoredShowMode() throws Exception {
        BookShelf top = shelf(shelves, "10001", "小説", 1, null);
        BookShelf child = shelf(shelves, "20001", "SF", 2, top.serverId);
        book("9784000000101::null", "星の本", child);
        SecondActivity second = openSubShelf(top, child);
        SpHelper sp = field(app, "spHelper");

        secondFragment(second).onOptionsItemSelected(new RoboMenuItem(R.id.overflow_change_layout));
        assertEquals("GRID4ROW", sp.getString("bookShelfShoeMode"));
        secondFragment(second).onOptionsItemSelected(new RoboMenuItem(R.id.overflow_change_layout));
        assertEquals("LIST", sp.getString("bookShelfShoeMode"));
        secondFragment(second).onOptionsItemSelected(new RoboMenuItem(R.id.overflow_series));
        assertTrue(sp.getBoolean("seriesDisplay"));
    }

    @Test
    public void seriesGroupingStacksTheVolumesAndOpensTheSeries() throws Exception {
        BookShelf top = shelf(shelves, "10001", "漫画", 1, null);
        BookShelf child = shelf(shelves, "20001", "長編", 2, top.serverId);
        for (int i = 1; i <= 3; i++) {
            Book volume = book("978400000020" + i + "::null", "長い話 " + i, child);
            volume.seriesId = "77";
            volume.seriesName = "長い話";
            volume.seriesNameNew = "長い話";
            volume.normalizeSeriesNameNew = "長い話";
            volume.seriesNo = String.valueOf(i);
            books.update(volume).toBlocking().value();
        }
        SpHelper sp = field(app, "spHelper");
        sp.putBoolean("seriesDisplay", true);

        SecondActivity second = openSubShelf(top, child);
        idleUntil(() -> recycler(pages(second).get(0)).getAdapter().getItemCount() == 1);
        pages(second).get(0).onItemClicked(null, 0);
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(SeriesDisplayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("長い話", ((Book) next.getSerializableExtra("seriesCoverBook")).seriesNameNew);
    }

    @Test
    public void shareBuildsTheShelfUrlForLine() throws Exception {
        BookShelf top = shelf(shelves, "10001", "小説", 1, null);
        BookShelf child = shelf(shelves, "20001", "SF", 2, top.serverId);
        top.shareFlag = 1;
        child.shareFlag = 1;
        shelves.update(top).sync();
        shelves.update(child).sync();
        Book shared = book("9784000000101::null", "星の本", child);
        shared.share_flag = 1;
        books.update(shared).toBlocking().value();
        book("9784000000102::null", "秘密の本", child);
        SpHelper sp = field(app, "spHelper");
        sp.putString("all_no_public", "0");
        sp.putString("readeeUserId", "4242");
        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        shadowOf(app.getPackageManager()).installPackage(line);

        SecondActivity second = openSubShelf(top, child);
        secondFragment(second).onOptionsItemSelected(new RoboMenuItem(R.id.overflow_share));
        shadowOf(Looper.getMainLooper()).idle();
        BookShareDialogBookShelfFragment share = null;
        for (Fragment f : second.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookShareDialogBookShelfFragment) {
                share = (BookShareDialogBookShelfFragment) f;
            }
        }
        assertNotNull(share);
        share.getDialog().findViewById(R.id.line_layout).performClick();
        String sent = Uri.decode(shadowOf(second).getNextStartedActivity().getData().toString());
        assertTrue(sent, sent.startsWith("https://line.me/R/share?text=Readeeの本棚『SF』(1冊)\n"));
        assertTrue(sent, sent.contains("/commonpage/4242/10001/20001?lineShare=true&time="));
    }

    @Test
    public void shareIsRefusedWhileEverythingIsPrivate() throws Exception {
        BookShelf top = shelf(shelves, "10001", "小説", 1, null);
        BookShelf child = shelf(shelves, "20001", "SF", 2, top.serverId);
        SecondActivity second = openSubShelf(top, child);
        secondFragment(second).onOptionsItemSelected(new RoboMenuItem(R.id.overflow_share));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        for (Fragment f : second.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof BookShareDialogBookShelfFragment);
        }
    }

    @Test
    public void statisticsCountTheShelfShareAndItsReadBooks() throws Exception {
        BookShelf top = shelf(shelves, "10001", "小説", 1, null);
        BookShelf child = shelf(shelves, "20001", "SF", 2, top.serverId);
        BookShelf all = shelves.findByServerId("111111").sync();
        for (int i = 1; i <= 4; i++) {
            Book b = book("978400000030" + i + "::null", "本 " + i, all);
            if (i == 1) {
                shelves.insertBooksToBookShelf(b, child).toBlocking().value();
                b.readState = 4;
                b.finishReadDate = new java.sql.Timestamp(System.currentTimeMillis());
                books.update(b).toBlocking().value();
            }
        }
        SecondActivity second = openSubShelf(top, child);
        secondFragment(second).onOptionsItemSelected(new RoboMenuItem(R.id.overflow_graph));
        GraphActivity graph = open(GraphActivity.class, shadowOf(second).getNextStartedActivity());
        idleUntil(() -> ((TextView) graph.findViewById(R.id.book_shelf_ratio_text)).getText().length() > 0);
        assertEquals(String.format("%.1f", 25.0f) + "%", text(graph, R.id.book_shelf_ratio_text));
        assertEquals("1冊", text(graph, R.id.count_text));
        // The monthly graph's y-axis scales to this year's bars (the book finished this month).
        ColumnChartView monthly = ((ViewGroup) graph.findViewById(R.id.registered_pager)).getChildAt(0).findViewById(R.id.chart_view);
        idleUntil(() -> monthly.getColumnChartData().getAxisYLeft() != null);
        List<AxisValue> labels = monthly.getColumnChartData().getAxisYLeft().getValues();
        assertEquals("1", String.valueOf(labels.get(labels.size() - 1).getLabelAsChars()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void selectedBooksAreDeletedAfterConfirmingAndNothingSelectedIsRefused() throws Exception {
        BookShelf top = shelf(shelves, "10001", "小説", 1, null);
        BookShelf child = shelf(shelves, "20001", "SF", 2, top.serverId);
        Book gone = book("9784000000401::null", "消す本", child);
        book("9784000000402::null", "残す本", child);
        SecondActivity second = openSubShelf(top, child);
        SecondFragment fragment = secondFragment(second);
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.overflow_myshelf_edit));

        second.findViewById(R.id.iv_delete).performClick();
        assertEquals("書籍を選択してください。", ShadowToast.getTextOfLatestToast());

        // What the book adapters post when a tile is checked in edit mode.
        gone.setChecked(true);
        EventBus.getDefault().post(new MyBookEvent(new ArrayList<>(Arrays.asList(gone))));
        second.findViewById(R.id.iv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> books.findByBookId(gone.bookId).sync() == null);
        assertNotNull(books.findByBookId("9784000000402::null").sync());
    }

    @Test
    public void shelfDeletedFromTheShelfListGoesOnTheBackendAndLocally() throws Exception {
        SettingBookShelfEditActivity edit = openNewShelf();
        ((EditText) edit.findViewById(R.id.editTextBookshelf)).setText("古い棚");
        edit.findViewById(R.id.button_complete).performClick();
        idleUntil(edit::isFinishing);
        BookShelf old = named("古い棚");
        book("9784000000501::null", "棚の本", old);

        BookShelfActivity.start(caller);
        BookShelfActivity list = open(BookShelfActivity.class, shadowOf(caller).getNextStartedActivity());
        ListView listView = list.findViewById(R.id.list);
        idleUntil(() -> listView.getAdapter() != null);
        // The row's delete button, with the row label "name(count)".
        ((BookShelfAdapter2) listView.getAdapter()).bookShelfDelete(old.serverId, "古い棚(1)", 1);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> shelves.findByServerId(old.serverId).sync() == null);
    }

    private BookShelf createShelf(String name) throws Exception {
        SettingBookShelfEditActivity edit = openNewShelf();
        ((EditText) edit.findViewById(R.id.editTextBookshelf)).setText(name);
        edit.findViewById(R.id.button_complete).performClick();
        idleUntil(edit::isFinishing);
        return named(name);
    }

    /** A finger on the window: down at the centre of from, moved to the centre of to, lifted. */
    private static void drag(Activity activity, View from, View to) {
        View window = activity.getWindow().getDecorView();
        int[] a = new int[2];
        int[] b = new int[2];
        from.getLocationInWindow(a);
        to.getLocationInWindow(b);
        float x = a[0] + from.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, a[1] + from.getHeight() / 2f, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, b[1] + to.getHeight() / 2f, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, b[1] + to.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void draggingAShelfAboveAnotherSavesTheNewOrderAfterTheBackendTakesIt() throws Exception {
        BookShelf first = createShelf("一番目");
        BookShelf second = createShelf("二番目");

        BookShelfActivity.start(caller);
        BookShelfActivity list = open(BookShelfActivity.class, shadowOf(caller).getNextStartedActivity());
        ListView rows = list.findViewById(R.id.list);
        idleUntil(() -> rows.getAdapter() != null && rows.getChildCount() == 3);
        list.findViewById(R.id.shelf_sort).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Row 0 is "all books"; the second shelf's handle is dragged onto the first shelf's row.
        drag(list, rows.getChildAt(2).findViewById(R.id.imageMove), rows.getChildAt(1));
        list.findViewById(R.id.tv_finish).performClick();
        idleUntil(() -> shelves.findByServerId(second.serverId).sync().sortOrder
                < shelves.findByServerId(first.serverId).sync().sortOrder);
    }

    @Test
    public void above500ShelvesTheShelfListOffersNoNewShelf() throws Exception {
        for (int i = 1; i <= 500; i++) {
            shelf(shelves, String.valueOf(100000 + i), "棚" + i, 1, null);
        }
        BookShelfActivity.start(caller);
        BookShelfActivity list = open(BookShelfActivity.class, shadowOf(caller).getNextStartedActivity());
        ListView rows = list.findViewById(R.id.list);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 501);

        assertEquals(View.GONE, list.findViewById(R.id.shelf_edit).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.shelf_edit2).getVisibility());
        list.findViewById(R.id.shelf_edit2).performClick();
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void photosOfTheSelectedBooksAreSavedToTheGalleryUnderTheirIsbn() throws Exception {
        BookShelf top = shelf(shelves, "10001", "小説", 1, null);
        BookShelf child = shelf(shelves, "20001", "SF", 2, top.serverId);
        Book book = book("9784000000801::null", "写真の本", child);
        book.isbn = "9784000000801";
        books.update(book).toBlocking().value();
        BookImage cover = new BookImage();
        cover.book = book;
        cover.isCover = true;
        cover.isUserImage = false;
        // The cover as the catalogue serves it.
        cover.imageUrl = BackendServer.start() + "covers/9784000000801.png";
        new OrmaDatabase.Builder(app).name("readee.db").build().insertIntoBookImage(cover);

        SecondActivity shelfScreen = openSubShelf(top, child);
        secondFragment(shelfScreen).onOptionsItemSelected(new RoboMenuItem(R.id.overflow_myshelf_edit));
        book.setChecked(true);
        EventBus.getDefault().post(new MyBookEvent(new ArrayList<>(Arrays.asList(book))));
        shelfScreen.findViewById(R.id.iv_download).performClick();
        idleUntil(() -> app.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast()));

        List<ContentValues> saved = new ArrayList<>();
        for (org.robolectric.shadows.ShadowContentResolver.InsertStatement insert
                : shadowOf(app.getContentResolver()).getInsertStatements()) {
            if (MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(insert.getUri())) {
                saved.add(insert.getContentValues());
            }
        }
        assertEquals(1, saved.size());
        assertEquals("9784000000801.jpg", saved.get(0).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Pictures/Readee", saved.get(0).getAsString(MediaStore.Images.Media.RELATIVE_PATH));
    }

    @Test
    public void conditionShelfTakesTheMatchingBooksWhenAskedOnSave() throws Exception {
        Book withMemo = book("9784000000601::null", "メモのある本", null);
        withMemo.memo = "読み返す";
        books.update(withMemo).toBlocking().value();
        Book plain = book("9784000000602::null", "メモのない本", null);

        BookShelf shelf = memoShelf("メモ付き", true);
        idleUntil(() -> shelves.hasBookBookShelf(withMemo, shelf));
        assertFalse(shelves.hasBookBookShelf(plain, shelf));
    }

    /**
     * "Create a shelf from this filter" with the condition "has a memo": the page's current
     * condition comes along; the answer to "register matching books now" is given.
     */
    private BookShelf memoShelf(String name, boolean registerNow) throws Exception {
        BookFilterLogic2.ConditionHolder2 holder = new BookFilterLogic2.ConditionHolder2();
        holder.conditionMemo = Condition.HAS;
        Intent intent = new Intent(caller, SettingBookShelfEditActivity.class);
        intent.putExtra("conditionHolder", holder);
        SettingBookShelfEditActivity edit = open(SettingBookShelfEditActivity.class, intent);
        ((EditText) edit.findViewById(R.id.editTextBookshelf)).setText(name);
        edit.findViewById(R.id.button_complete).performClick();

        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The negative button is "register matching books now".
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(registerNow ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE).performClick();
        return named(name);
    }

    /**
     * Opens the picker the host started for a result, lets fill use it, and hands its result back.
     */
    private static <T extends Activity> void pick(Activity host, Class<T> type, Consumer<T> fill) {
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        T picker = open(type, request.intent);
        fill.accept(picker);
        assertTrue(picker.isFinishing());
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void type(Activity picker, String text) {
        ((EditText) picker.findViewById(R.id.input_edit)).setText(text);
        picker.findViewById(R.id.button_edit).performClick();
    }

    @Test
    public void bulkEditWritesEverySelectedBookAndRechecksTheConditionShelves() throws Exception {
        BookShelf withMemo = memoShelf("メモ付き", false);
        BookShelf top = shelf(shelves, "10001", "小説", 1, null);
        BookShelf child = shelf(shelves, "20001", "SF", 2, top.serverId);
        BookShelf all = shelves.findByServerId("111111").sync();
        Book first = book("9784000000701::null", "一冊目", all);
        Book second = book("9784000000702::null", "二冊目", all);
        shelves.insertBooksToBookShelf(first, child).toBlocking().value();
        shelves.insertBooksToBookShelf(second, child).toBlocking().value();
        assertFalse(shelves.hasBookBookShelf(first, withMemo));

        SecondActivity shelfScreen = openSubShelf(top, child);
        // Edit mode is refused while the sync that saving the shelf started runs.
        SpHelper sp = field(app, "spHelper");
        idleUntil(() -> sp.getInt("syncDoing") != SyncStateEnum.DOING.getState());
        secondFragment(shelfScreen).onOptionsItemSelected(new RoboMenuItem(R.id.overflow_myshelf_edit));
        first.setChecked(true);
        second.setChecked(true);
        EventBus.getDefault().post(new MyBookEvent(new ArrayList<>(Arrays.asList(first, second))));
        shelfScreen.findViewById(R.id.iv_edit).performClick();
        EditActivity edit = open(EditActivity.class, shadowOf(shelfScreen).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        // "My data" tab: the memo; bibliographic tab: the seller.
        edit.findViewById(R.id.memo_layout).performClick();
        pick(edit, PropertyEditActivity.class, p -> type(p, "読み返す"));
        edit.findViewById(R.id.seller_layout).performClick();
        pick(edit, EditBookEditForResultActivity.class, p -> type(p, "文庫堂"));
        edit.findViewById(R.id.finish_layout).performClick();
        idleUntil(edit::isFinishing);

        for (Book book : Arrays.asList(first, second)) {
            Book saved = books.findByBookId(book.bookId).sync();
            assertEquals("読み返す", saved.memo);
            assertEquals("文庫堂", saved.seller);
            assertTrue(shelves.hasBookBookShelf(saved, child));
            assertTrue(shelves.hasBookBookShelf(saved, withMemo));
        }
    }

    @Test
    public void listLayoutRowsAreBoundWithTheBooksTitle() throws Exception {
        BookShelf top = shelf(shelves, "10001", "小説", 1, null);
        BookShelf child = shelf(shelves, "20001", "SF", 2, top.serverId);
        book("9784000000101::null", "星の本", child);
        SpHelper sp = field(app, "spHelper");
        sp.putString("bookShelfShoeMode", "LIST");

        SecondActivity second = openSubShelf(top, child);
        RecyclerView rows = recycler(pages(second).get(0));
        // Row 0 is the count header; row 1 the book, bound by BookListAdapter.bindContent.
        idleUntil(() -> rows.getChildCount() == 2);
        assertEquals("星の本", ((TextView) rows.getChildAt(1).findViewById(R.id.parent_shelf_title)).getText().toString());
    }

    @Test
    public void aBulkMemoConfirmedWithTheKeyboardsDoneKeyIsStored() throws Exception {
        BookShelf top = shelf(shelves, "10001", "小説", 1, null);
        BookShelf child = shelf(shelves, "20001", "SF", 2, top.serverId);
        Book only = book("9784000000703::null", "三冊目", child);
        SecondActivity shelfScreen = openSubShelf(top, child);
        SpHelper sp = field(app, "spHelper");
        idleUntil(() -> sp.getInt("syncDoing") != SyncStateEnum.DOING.getState());
        secondFragment(shelfScreen).onOptionsItemSelected(new RoboMenuItem(R.id.overflow_myshelf_edit));
        only.setChecked(true);
        EventBus.getDefault().post(new MyBookEvent(new ArrayList<>(Arrays.asList(only))));
        shelfScreen.findViewById(R.id.iv_edit).performClick();
        EditActivity edit = open(EditActivity.class, shadowOf(shelfScreen).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        edit.findViewById(R.id.memo_layout).performClick();
        pick(edit, PropertyEditActivity.class, p -> {
            EditText input = p.findViewById(R.id.input_edit);
            input.setText("読み返す");
            input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        });
        edit.findViewById(R.id.finish_layout).performClick();
        idleUntil(edit::isFinishing);
        assertEquals("読み返す", books.findByBookId(only.bookId).sync().memo);
    }
}
