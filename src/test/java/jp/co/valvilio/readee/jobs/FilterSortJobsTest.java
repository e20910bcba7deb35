package jp.co.valvilio.readee.jobs;

import static jp.co.valvilio.readee.jobs.JobTests.field;
import static jp.co.valvilio.readee.jobs.JobTests.idleUntil;
import static jp.co.valvilio.readee.jobs.JobTests.shelf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.view.Menu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.AuthorFilterConditionlBean;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.view.activity.AuthorSelect2Activity;
import jp.co.valvilio.readee.view.activity.FilterTopForMyBookShelf;
import jp.co.valvilio.readee.view.booksortedit.BookMySortEditActivity;
import jp.co.valvilio.readee.view.booksortedit.BookSortEditPageFragment;
import jp.co.valvilio.readee.view.booksortedit.BookshelfSortEditPagerAdapter;
import jp.co.valvilio.readee.data.entity.BookSortOrder;
import jp.co.valvilio.readee.data.entity.response.SortSyncResponse;
import jp.co.valvilio.readee.model.SortOrderTestBean;
import com.google.gson.Gson;
import androidx.recyclerview.widget.ItemTouchHelper;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;
import jp.co.valvilio.readee.view.setting.SettingBookShelfEditActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeywordActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReadStatus2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterKeyword2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreSubActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreTopActivity;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.util.glide.model.BookAndBookShelf;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMemo2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadMonth2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterFinishReadYear2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterMonth2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterYear2Activity;
import jp.co.valvilio.readee.view.activity.TreeShelfSelect2Activity;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.stub.server.BackendServer;
import jp.co.valvilio.readee.stub.services.StandIns;
import jp.co.valvilio.readee.view.activity.SecondActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Filter, search and sort a shelf, and my own order. The top shelf page sits behind
 * MainActivity's end-of-service gate, so the jobs start from a sub-shelf screen (SecondActivity,
 * with the extras MyBookShelfPageFragment gives it), which offers the same menu, spinner and
 * request codes, and from the screens it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterSortJobsTest {

    private ReadeeApplication app;
    private BookRepository books;
    private BookShelvesRepository shelves;
    private SpHelper sp;
    private ActivityController<SecondActivity> shelfScreen;
    private BookShelf parent;
    private BookShelf shelf;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = (ReadeeApplication) RuntimeEnvironment.getApplication();
        books = field(app, "bookRepository");
        shelves = field(app, "bookShelvesRepository");
        sp = field(app, "spHelper");
        // The image stand-ins, and Picasso pointed at them, as the start command has them.
        StandIns.start(app);
        parent = shelf(shelves, "100010001", "親", 1, null);
        shelf = shelf(shelves, "200020002", "小説", 2, parent.serverId);
    }

    private Book book(String bookId, String title, int readState) {
        Book b = books.fetchByBookIdOrNewBook(bookId, 0).toBlocking().value();
        b.title = title;
        b.readState = readState;
        books.update(b).toBlocking().value();
        shelves.insertBooksToBookShelf(b, shelf).toBlocking().value();
        return b;
    }

    /** Lets the database threads answer and the pages' delayed loads (500 ms) run. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    private SecondActivity openShelf() {
        // As MyBookShelfPageFragment opens a sub-shelf.
        Intent intent = new Intent(app, SecondActivity.class);
        intent.putExtra("currentServerId", parent.serverId);
        intent.putExtra("clickServerId", shelf.serverId);
        intent.putExtra("shelfName", parent.name);
        intent.putExtra("clickLevel", 2);
        shelfScreen = Robolectric.buildActivity(SecondActivity.class, intent).setup();
        return shelfScreen.get();
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static List<String> recyclers(View view, List<String> out) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            out.add(view.getResources().getResourceEntryName(view.getId()) + "=" + ((RecyclerView) view).getAdapter().getItemCount() + (view.isShown() ? "" : "(hidden)"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                recyclers(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static int shown(Activity activity) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class, R.id.recycler);
        return list == null ? 0 : list.getAdapter().getItemCount();
    }

    private static <T extends View> T find(View view, Class<T> type, int id) {
        if (type.isInstance(view) && view.getId() == id && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Fragment page(SecondActivity second) {
        return second.getSupportFragmentManager().findFragmentById(R.id.framelayout);
    }

    /** The menu item is tapped; the screen it starts is built from the intent it started. */
    private static Intent lastStarted;

    private static <T extends Activity> T menu(SecondActivity second, int item, Class<T> type, int requestCode) {
        shadowOf(second).clickMenuItem(item);
        ShadowActivity.IntentForResult started = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        lastStarted = started.intent;
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** The finished screen's result goes back to the shelf screen, which then resumes, as on Android. */
    private void back(SecondActivity second, Activity picker, int requestCode) throws Exception {
        assertTrue(picker.isFinishing());
        shadowOf(second).receiveResult(lastStarted, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shelfScreen.pause().resume();
        settle();
    }

    private FilterTopForMyBookShelf openFilter(SecondActivity second) throws Exception {
        FilterTopForMyBookShelf top = menu(second, R.id.overflow_filter, FilterTopForMyBookShelf.class, 104);
        settle();
        return top;
    }

    /** The titles of the books the shelf page lists, in its order. */
    private List<String> shownTitles(Activity activity) throws Exception {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class, R.id.recycler);
        List<String> out = new ArrayList<>();
        for (BookAndBookShelf item : JobTests.<List<BookAndBookShelf>>field(list.getAdapter(), "bookList")) {
            if (item.isBook()) {
                out.add(item.getBook().title);
            }
        }
        return out;
    }

    /** The books the shelf page lists: a filtered page ends with a "create a shelf" row. */
    private static int books(Activity activity) {
        View create = find(activity.getWindow().getDecorView(), View.class, R.id.shelf_create_button);
        return Math.max(0, shown(activity) - (create != null ? 1 : 0));
    }

    @Test
    public void quickFilterByReadStatusThenCreateAShelfFromItAndClearItsChip() throws Exception {
        book("9784000000101::null", "読んだ本", 4);
        book("9784000000102::null", "積読の本", 2);
        SecondActivity second = openShelf();
        settle();
        assertEquals(2, books(second));

        Menu menu = field(page(second), "mMenu");
        Spinner status = (Spinner) menu.findItem(R.id.toolbar_spinner).getActionView();
        // As the spinner reports a tap on the row "既読".
        status.setSelection(ReadStatus.READ.ordinal());
        status.getOnItemSelectedListener().onItemSelected(status, null, ReadStatus.READ.ordinal(), 0);
        settle();
        assertEquals(1, books(second));
        BookFilterLogic2.ConditionHolder2 saved = BookFilterLogic2.getBookShelfConditionHolderByKey(sp, "2");
        assertTrue(saved.readStatusFilterConditionalBean.getSelectedReadStatusList().containsKey(ReadStatus.READ.ordinal()));

        // "Create a shelf" under the filtered books opens the shelf editor.
        find(second.getWindow().getDecorView(), View.class, R.id.shelf_create_button).performClick();
        Intent create = shadowOf(second).getNextStartedActivity();
        assertEquals(SettingBookShelfEditActivity.class.getName(), create.getComponent().getClassName());
        // ... with the filter as the new shelf's condition.
        BookFilterLogic2.ConditionHolder2 handed = (BookFilterLogic2.ConditionHolder2) create.getSerializableExtra("conditionHolder");
        assertTrue(handed.readStatusFilterConditionalBean.getSelectedReadStatusList().containsKey(ReadStatus.READ.ordinal()));

        // The filter chip's clear button drops the condition.
        RecyclerView chips = find(second.getWindow().getDecorView(), RecyclerView.class, R.id.recyclerview_horizontal);
        chips.getChildAt(0).findViewById(R.id.my_bookshelf_fragment_recycle_clear).performClick();
        settle();
        assertEquals(2, books(second));
        assertTrue(BookFilterLogic2.getBookShelfConditionHolderByKey(sp, "2").readStatusFilterConditionalBean
                .getSelectedReadStatusList().isEmpty());
    }

    @Test
    public void searchInsideTheShelfByKeyword() throws Exception {
        book("9784000000111::null", "吾輩は猫である", 4);
        book("9784000000112::null", "坊っちゃん", 4);
        SecondActivity second = openShelf();
        settle();

        BookFilterKeywordActivity search = menu(second, R.id.overflow_search_in_bookshelf, BookFilterKeywordActivity.class, 7);
        ((EditText) search.findViewById(R.id.text)).setText("猫");
        search.findViewById(R.id.button_edit).performClick();
        settle();
        back(second, search, 7);
        assertEquals(1, books(second));
        assertEquals("猫", BookFilterLogic2.getBookShelfConditionHolderByKey(sp, "2").keyword
                .getSelectedKeywordList().get(0).getKeyword());
    }

    @Test
    public void anEmptyKeywordIsRefusedAndTheScreenStays() throws Exception {
        SecondActivity second = openShelf();
        settle();
        BookFilterKeywordActivity search = menu(second, R.id.overflow_search_in_bookshelf, BookFilterKeywordActivity.class, 7);
        ((EditText) search.findViewById(R.id.text)).setText("  ");
        search.findViewById(R.id.button_edit).performClick();
        settle();
        assertFalse(search.isFinishing());
    }

    /** Picks a value on the row whose text is given: the row's spinner 1 is "include". */
    private static void include(Activity picker, String rowText) throws Exception {
        ListView list = picker.findViewById(R.id.listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row, new ArrayList<>()).contains(rowText)) {
                // As the row's spinner reports a tap on "include".
                Spinner spinner = row.findViewById(R.id.spinner);
                spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getAdapter().getView(1, null, spinner), 1, 1);
                settle();
                return;
            }
        }
        throw new AssertionError(rowText + " not in " + texts(list, new ArrayList<>()));
    }

    @Test
    public void detailedFilterByAPickerWithPerValueCountsNarrowsTheShelf() throws Exception {
        book("9784000000121::null", "読んだ本", 4);
        book("9784000000122::null", "読みたい本", 1);
        SecondActivity second = openShelf();
        settle();

        FilterTopForMyBookShelf top = menu(second, R.id.overflow_filter, FilterTopForMyBookShelf.class, 104);
        settle();
        top.findViewById(R.id.layout_read_status).performClick();
        ShadowActivity.IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
        BookFilterReadStatus2Activity picker = Robolectric.buildActivity(BookFilterReadStatus2Activity.class, started.intent).setup().get();
        settle();
        List<String> rows = texts(picker.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("読みたい(1)") && rows.contains("読了(1)") && rows.contains("積読(0)"));

        include(picker, "読了(1)");
        picker.findViewById(R.id.button_edit).performClick();
        settle();
        assertTrue(picker.isFinishing());
        shadowOf(top).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        top.findViewById(R.id.buttonDecision).performClick();
        settle();
        back(second, top, 104);
        assertEquals(1, books(second));
        assertEquals(1, BookFilterLogic2.getBookShelfConditionHolderByKey(sp, "2").readStatusFilterConditionalBean
                .getSelectedReadStatusList().size());
    }

    private void sortKeys(Book b, String kana, String date, double rating) {
        b.titleKana = kana;
        b.authorsNameKana = kana;
        b.registerDate = java.sql.Timestamp.valueOf(date);
        b.purchaseDate = b.registerDate;
        b.finishReadDate = b.registerDate;
        b.releaseDate = b.registerDate;
        b.rating = rating;
        books.update(b).toBlocking().value();
    }

    @Test
    public void sortByEachKeyBothWays() throws Exception {
        // あ comes first by every key the user sets.
        Book a = book("9784000000131::null", "あ", 4);
        sortKeys(a, "ア", "2024-01-10 10:00:00", 3.0);
        Book b = book("9784000000132::null", "い", 4);
        sortKeys(b, "イ", "2024-02-10 10:00:00", 4.0);
        SecondActivity second = openShelf();
        settle();
        shadowOf(second).clickMenuItem(R.id.overflow_sort);
        settle();
        Spinner sort = find(second.getWindow().getDecorView(), Spinner.class, R.id.spinnerSort);
        List<String> columns = new ArrayList<>();
        java.util.Map<String, List<String>> orders = new java.util.HashMap<>();
        for (int i = 0; i < sort.getAdapter().getCount(); i++) {
            sort.setSelection(i);
            settle();
            BookFilterLogic2.ConditionHolder2 saved = BookFilterLogic2.getBookShelfConditionHolderByKey(sp, "2");
            columns.add(saved.getSortColumn() + " " + saved.sortOrder);
            assertEquals(2, books(second));
            orders.put(saved.getSortColumn() + " " + saved.sortOrder, shownTitles(second));
        }
        // Each key the spinner offers, both ways.
        assertEquals(sort.getAdapter().getCount(), new java.util.HashSet<>(columns).size());
        assertTrue(orders.keySet().toString(), orders.containsKey("TitleKana ASC") && orders.containsKey("PurchaseDate DESC"));
        for (String key : orders.keySet()) {
            if (!key.startsWith("UpdateDate") && !key.startsWith("MySort")) {
                assertEquals(key, key.endsWith("ASC") ? "[あ, い]" : "[い, あ]", orders.get(key).toString());
            }
        }
    }

    @Test
    public void myOwnOrderScreenListsTheShelfsBooks() throws Exception {
        book("9784000000141::null", "一", 4);
        book("9784000000142::null", "二", 4);
        SecondActivity second = openShelf();
        settle();
        shadowOf(second).clickMenuItem(R.id.overflow_sort);
        settle();
        second.findViewById(R.id.textMyOrderSetting).performClick();
        ShadowActivity.IntentForResult started = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(BookMySortEditActivity.class.getName(), started.intent.getComponent().getClassName());
        BookMySortEditActivity edit = Robolectric.buildActivity(BookMySortEditActivity.class, started.intent).setup().get();
        settle();
        List<String> rows = texts(edit.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("一") && rows.contains("二") && rows.contains("小説"));
    }

    private BookMySortEditActivity openMyOrder(SecondActivity second) throws Exception {
        shadowOf(second).clickMenuItem(R.id.overflow_sort);
        settle();
        second.findViewById(R.id.textMyOrderSetting).performClick();
        ShadowActivity.IntentForResult started = shadowOf(second).getNextStartedActivityForResult();
        BookMySortEditActivity edit = Robolectric.buildActivity(BookMySortEditActivity.class, started.intent).setup().get();
        settle();
        return edit;
    }

    private static BookSortEditPageFragment sortPage(BookMySortEditActivity edit) {
        for (Fragment f : edit.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookSortEditPageFragment) {
                return (BookSortEditPageFragment) f;
            }
        }
        throw new AssertionError("no sort page");
    }

    private static List<String> titles(List<Book> list) {
        List<String> out = new ArrayList<>();
        for (Book b : list) {
            out.add(b.title);
        }
        return out;
    }

    /** The shelf's books in its own order, as the database keeps it. */
    /** As the touch helper reports the first row dragged onto the second and dropped there; returns its callback. */
    private static ItemTouchHelper.Callback dragFirstOntoSecond(BookSortEditPageFragment page) throws Exception {
        ItemTouchHelper helper = field(page, "itemTouchHelper");
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(helper);
        RecyclerView list = page.getView().findViewById(R.id.bookListView);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMove(list, first, list.findViewHolderForAdapterPosition(1));
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        settle();
        return drag;
    }

    private List<String> ownOrder() {
        return titles(books.findByBookShelfMySort(shelves.getBookShelfById(shelf.serverId), 10000, 0).toBlocking().value());
    }

    @Test
    public void myOwnOrderDraggedAndSavedGoesToTheServerAndTheShelf() throws Exception {
        Book a = book("9784000000171::null", "一", 4);
        Book b = book("9784000000172::null", "二", 4);
        Book c = book("9784000000173::null", "三", 4);
        SecondActivity second = openShelf();
        settle();
        BookMySortEditActivity edit = openMyOrder(second);
        BookSortEditPageFragment page = sortPage(edit);
        List<String> expected = titles(page.getAdapter().getBookList());
        assertEquals(3, expected.size());
        expected.add(1, expected.remove(0));

        dragFirstOntoSecond(page);
        assertEquals(expected, titles(page.getAdapter().getBookList()));

        edit.findViewById(R.id.buttonDecision).performClick();
        idleUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(expected, ownOrder());
        // The backend keeps the order under the shelf, with the time the shelf now carries.
        SortSyncResponse.ResultBean stored = books.getSortOrder(shelf.serverId, "").toBlocking().single().getResult();
        List<String> sent = new ArrayList<>();
        for (BookSortOrder order : new Gson().fromJson(stored.getUser_book_sort_info(), SortOrderTestBean.class).getBeans()) {
            sent.add(order.order + ":" + order.bookId);
        }
        List<String> byId = new ArrayList<>();
        for (String title : expected) {
            byId.add(byId.size() + ":" + (title.equals("一") ? a : title.equals("二") ? b : c).bookId);
        }
        assertEquals(byId, sent);
        assertEquals(stored.getClient_updated_at(), DateUtil.dateToApiDateSync(shelves.getBookShelfById(shelf.serverId).orderUpdateTime));
    }

    @Test
    public void aNewerOrderOnTheServerIsPulledBackIntoTheShelf() throws Exception {
        Book a = book("9784000000181::null", "一", 4);
        Book b = book("9784000000182::null", "二", 4);
        Book c = book("9784000000183::null", "三", 4);
        // Another device of the same account saved the order 三, 一, 二.
        List<BookSortOrder> order = new ArrayList<>();
        order.add(new BookSortOrder("0", c.bookId));
        order.add(new BookSortOrder("1", a.bookId));
        order.add(new BookSortOrder("2", b.bookId));
        String time = DateUtil.dateToApiDateSyncDelete();
        assertTrue(books.postSortOrder(shelf.serverId, time, new Gson().toJson(new SortOrderTestBean(order)))
                .toBlocking().single().success);

        SecondActivity second = openShelf();
        settle();
        BookMySortEditActivity edit = openMyOrder(second);
        List<String> expected = java.util.Arrays.asList("三", "一", "二");
        assertEquals(expected, titles(sortPage(edit).getAdapter().getBookList()));
        assertEquals(expected, ownOrder());
        assertEquals(time, DateUtil.dateToApiDateSync(shelves.getBookShelfById(shelf.serverId).orderUpdateTime));
    }

    @Test
    public void authorFilterWithNoAuthorIsSaved() throws Exception {
        book("9784000000151::null", "著者なしの本", 4);
        SecondActivity second = openShelf();
        settle();
        AuthorSelect2Activity authors = menu(second, R.id.overflow_author, AuthorSelect2Activity.class, 105);
        settle();
        include(authors, "著者名なし(1)");
        authors.findViewById(R.id.buttonDecision).performClick();
        settle();
        back(second, authors, 105);
        BookFilterLogic2.ConditionHolder2 saved = BookFilterLogic2.getBookShelfConditionHolderByKey(sp, "2");
        // The "no author" row is kept as an author entry named 著者名なし, included.
        boolean noAuthor = false;
        for (AuthorFilterConditionlBean.ItemDataAndAuthorItemCondition item : saved.authorList.getSelectedAuthorList().values()) {
            noAuthor |= "著者名なし".equals(item.getAuthorAndCount().author.name)
                    && item.getAuthorItemCondition() == ItemCondition.INCLUDE;
        }
        assertTrue(saved.authorList.getSelectedAuthorList().toString(), noAuthor);
        assertEquals(1, books(second));
    }

    /** Screens started for a result, with the intent that started each. */
    private final java.util.Map<Activity, Intent> startedBy = new java.util.HashMap<>();

    /** Builds the screen that the given one has just started for a result. */
    private <T extends Activity> T started(Activity from, Class<T> type) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, started.intent).setup().get();
        startedBy.put(screen, started.intent);
        settle();
        return screen;
    }

    /** The finished screen's result goes back to the screen that started it. */
    private void returns(Activity screen, Activity caller) throws Exception {
        settle();
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(startedBy.get(screen), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** Taps the detailed filter's row and builds the picker it starts. */
    private <T extends Activity> T picker(FilterTopForMyBookShelf top, int row, Class<T> type) throws Exception {
        top.findViewById(row).performClick();
        return started(top, type);
    }

    /** The detailed filter is decided and its result goes back to the shelf. */
    private void decide(SecondActivity second, FilterTopForMyBookShelf top) throws Exception {
        top.findViewById(R.id.buttonDecision).performClick();
        settle();
        back(second, top, 104);
    }

    /** The list row whose texts hold the given one. */
    private static View row(ListView list, String rowText) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), new ArrayList<>()).contains(rowText)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(rowText + " not in " + texts(list, new ArrayList<>()));
    }

    /** As the row's spinner reports a tap on a choice: 1 include, 2 exclude. */
    private static void choose(ListView list, String rowText, int spinnerId, int choice) throws Exception {
        Spinner spinner = row(list, rowText).findViewById(spinnerId);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getAdapter().getView(choice, null, spinner), choice, choice);
        settle();
    }

    /** As a tap on the list row with the given text. */
    private static void tap(ListView list, String rowText) throws Exception {
        View row = row(list, rowText);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }

    /** Types a word into a title-keyword row through the keyword screen it opens. */
    private void keyword(BookFilterKeyword2Activity words, int row, String word) throws Exception {
        ListView list = words.findViewById(R.id.listView);
        list.getChildAt(row).findViewById(R.id.keyword_row_ll).performClick();
        BookFilterKeywordActivity input = started(words, BookFilterKeywordActivity.class);
        ((EditText) input.findViewById(R.id.text)).setText(word);
        input.findViewById(R.id.button_edit).performClick();
        returns(input, words);
    }

    @Test
    public void titleKeywordsOneIncludedAndOneExcludedWithAnd() throws Exception {
        book("9784000000191::null", "吾輩は猫である", 4);
        book("9784000000192::null", "猫と庄造と二人のをんな", 4);
        book("9784000000193::null", "坊っちゃん", 4);
        SecondActivity second = openShelf();
        settle();
        FilterTopForMyBookShelf top = openFilter(second);
        // The rows' spinners report a selection after layout, with its view, as on a device
        // (Robolectric's default reports it at once, with no view).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            BookFilterKeyword2Activity words = picker(top, R.id.layout_keyword, BookFilterKeyword2Activity.class);
            keyword(words, 0, "猫");
            keyword(words, 1, "庄造");
            choose(words.findViewById(R.id.listView), "庄造", R.id.spinner, 2);
            words.findViewById(R.id.check_and).performClick();
            words.findViewById(R.id.button_edit).performClick();
            returns(words, top);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        decide(second, top);

        BookFilterLogic2.ConditionHolder2 saved = BookFilterLogic2.getBookShelfConditionHolderByKey(sp, "2");
        assertFalse(saved.keyword.isAndOr());
        assertEquals(ItemCondition.NOT_INCLUDE, saved.keyword.getSelectedKeywordList().get(1).getKeywordItemCondition());
        // 猫 and not 庄造.
        assertEquals(1, books(second));
    }

    private Book registered(String bookId, String title, String date) {
        Book b = book(bookId, title, 4);
        b.registerDate = java.sql.Timestamp.valueOf(date);
        books.update(b).toBlocking().value();
        return b;
    }

    @Test
    public void registerYearThenMonthWithPerMonthCounts() throws Exception {
        registered("9784000000201::null", "三月の本", "2024-03-10 10:00:00");
        registered("9784000000202::null", "五月の本", "2024-05-10 10:00:00");
        registered("9784000000203::null", "翌年の本", "2025-01-10 10:00:00");
        SecondActivity second = openShelf();
        settle();
        FilterTopForMyBookShelf top = openFilter(second);
        BookFilterRegisterYear2Activity years = picker(top, R.id.layout_register_year, BookFilterRegisterYear2Activity.class);
        List<String> rows = texts(years.findViewById(R.id.listView), new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("2024年(2)") && rows.contains("2025年(1)"));

        tap(years.findViewById(R.id.listView), "2024年(2)");
        BookFilterRegisterMonth2Activity months = started(years, BookFilterRegisterMonth2Activity.class);
        ListView monthList = months.findViewById(R.id.listView);
        rows = texts(monthList, new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("2024年通年(2)") && rows.contains("3月(1)") && rows.contains("4月(0)"));
        choose(monthList, "3月(1)", R.id.spinner, 1);
        months.findViewById(R.id.button_edit).performClick();
        returns(months, years);
        years.findViewById(R.id.button_edit).performClick();
        returns(years, top);
        decide(second, top);

        assertEquals(1, BookFilterLogic2.getBookShelfConditionHolderByKey(sp, "2").registerYearAndMonthBean
                .getSelectedRegisterYearAndMonthList().size());
        assertEquals(1, books(second));
    }

    @Test
    public void finishReadYearThenMonthExcludingAMonth() throws Exception {
        for (String[] b : new String[][]{{"9784000000241::null", "三月に読了", "2024-03-10 10:00:00"},
                {"9784000000242::null", "五月に読了", "2024-05-10 10:00:00"}}) {
            Book book = book(b[0], b[1], 4);
            book.finishReadDate = java.sql.Timestamp.valueOf(b[2]);
            books.update(book).toBlocking().value();
        }
        SecondActivity second = openShelf();
        settle();
        FilterTopForMyBookShelf top = openFilter(second);
        BookFilterFinishReadYear2Activity years = picker(top, R.id.layout_finish_read_year_month, BookFilterFinishReadYear2Activity.class);
        tap(years.findViewById(R.id.listView), "2024年(2)");
        BookFilterFinishReadMonth2Activity months = started(years, BookFilterFinishReadMonth2Activity.class);
        ListView monthList = months.findViewById(R.id.listView);
        List<String> rows = texts(monthList, new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("3月(1)") && rows.contains("5月(1)"));
        choose(monthList, "3月(1)", R.id.spinner, 2);
        months.findViewById(R.id.button_edit).performClick();
        returns(months, years);
        years.findViewById(R.id.button_edit).performClick();
        returns(years, top);
        decide(second, top);

        assertEquals(1, BookFilterLogic2.getBookShelfConditionHolderByKey(sp, "2").finishReadYearAndMonthBean
                .getSelectedFinishReadYearAndMonthList().size());
        // Not finished in March 2024.
        assertEquals(java.util.Collections.singletonList("五月に読了"), shownTitles(second));
    }

    @Test
    public void memoYesNoPicker() throws Exception {
        Book withMemo = book("9784000000211::null", "メモのある本", 4);
        withMemo.memo = "二章がよい";
        books.update(withMemo).toBlocking().value();
        book("9784000000212::null", "メモのない本", 4);
        SecondActivity second = openShelf();
        settle();
        FilterTopForMyBookShelf top = openFilter(second);
        BookFilterMemo2Activity memo = picker(top, R.id.layout_memo, BookFilterMemo2Activity.class);
        ListView list = memo.findViewById(R.id.listView);
        List<String> rows = texts(list, new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("メモあり(1)") && rows.contains("メモなし(1)"));
        tap(list, "メモなし(1)");
        returns(memo, top);
        decide(second, top);
        assertEquals(1, books(second));
        assertEquals(Condition.NOT_HAS, BookFilterLogic2.getBookShelfConditionHolderByKey(sp, "2").conditionMemo);
    }

    @Test
    public void aSingleShelfChosenInTheShelfPickerOpensThatShelfFiltered() throws Exception {
        BookShelf paperback = shelf(shelves, "300030003", "文庫", 3, shelf.serverId);
        BookShelf hardcover = shelf(shelves, "400040004", "単行本", 3, shelf.serverId);
        Book a = books.fetchByBookIdOrNewBook("9784000000221::null", 0).toBlocking().value();
        a.title = "文庫の本";
        books.update(a).toBlocking().value();
        shelves.insertBooksToBookShelf(a, paperback).toBlocking().value();
        Book b = books.fetchByBookIdOrNewBook("9784000000222::null", 0).toBlocking().value();
        b.title = "単行本の本";
        books.update(b).toBlocking().value();
        shelves.insertBooksToBookShelf(b, hardcover).toBlocking().value();
        SecondActivity second = openShelf();
        settle();
        assertEquals(2, books(second));

        FilterTopForMyBookShelf top = openFilter(second);
        TreeShelfSelect2Activity picker = picker(top, R.id.layout_shelf, TreeShelfSelect2Activity.class);
        ListView list = picker.findViewById(R.id.list);
        List<String> rows = texts(list, new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("小説(2)") && rows.contains("文庫(1)"));
        choose(list, "文庫(1)", R.id.set_check, 1);
        picker.findViewById(R.id.button_edit).performClick();
        returns(picker, top);

        // One shelf chosen from a sub-shelf screen: that shelf opens one level deeper, filtered.
        top.findViewById(R.id.buttonDecision).performClick();
        settle();
        Intent next = shadowOf(top).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(paperback.serverId, next.getStringExtra("clickServerId"));
        assertEquals(3, next.getIntExtra("clickLevel", 0));
        assertEquals(1, BookFilterLogic2.getBookShelfConditionHolderByKey(sp, "3").selectedBookshelfList.size());
        SecondActivity child = Robolectric.buildActivity(SecondActivity.class, next).setup().get();
        settle();
        assertEquals(1, books(child));
    }

    @Test
    public void genreTopThenSubGenreNarrowsTheShelf() throws Exception {
        GenreRepository genres = field(app, "genreRepository");
        // As MainActivity fetches the genre lists when it starts.
        genres.fetchGenresIfNeeded().toBlocking().last();
        for (String[] b : new String[][]{{"9784000000231::null", "少年漫画", "001001001"},
                {"9784000000232::null", "少女漫画", "001001002"}, {"9784000000233::null", "推理小説", "001004001"}}) {
            Book book = book(b[0], b[1], 4);
            book.genreId = b[2];
            books.update(book).toBlocking().value();
        }
        SecondActivity second = openShelf();
        settle();
        FilterTopForMyBookShelf top = openFilter(second);
        BookFilterGenreTopActivity genreTop = picker(top, R.id.layout_genre, BookFilterGenreTopActivity.class);
        StickyListHeadersListView topList = genreTop.findViewById(R.id.listView);
        tap(topList.getWrappedList(), "漫画（コミック）");
        BookFilterGenreSubActivity sub = started(genreTop, BookFilterGenreSubActivity.class);
        tap(sub.findViewById(R.id.listView), "少年");
        returns(sub, genreTop);
        returns(genreTop, top);
        decide(second, top);

        assertEquals("001001001", BookFilterLogic2.getBookShelfConditionHolderByKey(sp, "2").genre.genreId);
        assertEquals(1, books(second));
    }

    @Test
    public void aKeywordThatMatchesNothingLeavesTheShelfEmpty() throws Exception {
        book("9784000000161::null", "こころ", 4);
        SecondActivity second = openShelf();
        settle();
        BookFilterKeywordActivity search = menu(second, R.id.overflow_search_in_bookshelf, BookFilterKeywordActivity.class, 7);
        ((EditText) search.findViewById(R.id.text)).setText("存在しない");
        search.findViewById(R.id.button_edit).performClick();
        settle();
        back(second, search, 7);
        assertEquals(0, books(second));
    }

    @Test
    public void aRowPressedAndReleasedInPlaceAfterADragKeepsTheOrder() throws Exception {
        book("9784000000191::null", "一", 4);
        book("9784000000192::null", "二", 4);
        book("9784000000193::null", "三", 4);
        SecondActivity second = openShelf();
        settle();
        BookSortEditPageFragment page = sortPage(openMyOrder(second));
        ItemTouchHelper.Callback drag = dragFirstOntoSecond(page);
        List<String> dropped = titles(page.getAdapter().getBookList());

        // Then the first row pressed long and let go without moving.
        RecyclerView list = page.getView().findViewById(R.id.bookListView);
        drag.onSelectedChanged(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        settle();
        assertEquals(dropped, titles(page.getAdapter().getBookList()));
    }

    @Test
    public void finishReadMonthsCountTheSubShelvesToo() throws Exception {
        BookShelf paperback = shelf(shelves, "300030003", "文庫", 3, shelf.serverId);
        Book here = book("9784000000251::null", "棚で読了", 4);
        here.finishReadDate = java.sql.Timestamp.valueOf("2024-03-10 10:00:00");
        books.update(here).toBlocking().value();
        Book below = books.fetchByBookIdOrNewBook("9784000000252::null", 0).toBlocking().value();
        below.title = "文庫で読了";
        below.readState = 4;
        below.finishReadDate = java.sql.Timestamp.valueOf("2024-03-20 10:00:00");
        books.update(below).toBlocking().value();
        shelves.insertBooksToBookShelf(below, paperback).toBlocking().value();
        SecondActivity second = openShelf();
        settle();
        FilterTopForMyBookShelf top = openFilter(second);
        BookFilterFinishReadYear2Activity years = picker(top, R.id.layout_finish_read_year_month, BookFilterFinishReadYear2Activity.class);
        tap(years.findViewById(R.id.listView), "2024年(2)");
        BookFilterFinishReadMonth2Activity months = started(years, BookFilterFinishReadMonth2Activity.class);
        List<String> rows = texts(months.findViewById(R.id.listView), new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("3月(2)") && rows.contains("4月(0)"));
    }

    @Test
    public void registerMonthCountsTakeInTheBooksOfSubShelves() throws Exception {
        registered("9784000000251::null", "三月の本", "2024-03-10 10:00:00");
        BookShelf paperback = shelf(shelves, "300030003", "文庫", 3, shelf.serverId);
        Book inPaperback = books.fetchByBookIdOrNewBook("9784000000252::null", 0).toBlocking().value();
        inPaperback.title = "文庫の五月の本";
        inPaperback.registerDate = java.sql.Timestamp.valueOf("2024-05-10 10:00:00");
        books.update(inPaperback).toBlocking().value();
        shelves.insertBooksToBookShelf(inPaperback, paperback).toBlocking().value();
        SecondActivity second = openShelf();
        settle();
        FilterTopForMyBookShelf top = openFilter(second);
        BookFilterRegisterYear2Activity years = picker(top, R.id.layout_register_year, BookFilterRegisterYear2Activity.class);
        tap(years.findViewById(R.id.listView), "2024年(2)");
        BookFilterRegisterMonth2Activity months = started(years, BookFilterRegisterMonth2Activity.class);
        List<String> rows = texts(months.findViewById(R.id.listView), new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("3月(1)") && rows.contains("5月(1)"));
    }

    @Test
    public void myOwnOrderSavedForTwoShelvesSendsAndStoresEachShelfsOwnBooks() throws Exception {
        Book a = book("9784000000261::null", "一", 4);
        Book b = book("9784000000262::null", "二", 4);
        BookShelf comics = shelf(shelves, "400040004", "漫画", 2, parent.serverId);
        Book c = books.fetchByBookIdOrNewBook("9784000000263::null", 0).toBlocking().value();
        c.title = "三";
        books.update(c).toBlocking().value();
        shelves.insertBooksToBookShelf(c, comics).toBlocking().value();
        SecondActivity second = openShelf();
        settle();
        BookMySortEditActivity edit = openMyOrder(second);

        // Two shelves' edited orders saved at once: 二, 一 and 三.
        List<BookShelf> both = java.util.Arrays.asList(shelves.getBookShelfById(shelf.serverId), shelves.getBookShelfById(comics.serverId));
        java.util.Map<BookShelf, ArrayList<Book>> edited = new java.util.HashMap<>();
        edited.put(both.get(0), new ArrayList<>(java.util.Arrays.asList(b, a)));
        edited.put(both.get(1), new ArrayList<>(java.util.Arrays.asList(c)));
        new BookshelfSortEditPagerAdapter(edit, edit.getComponent(), edit.getSupportFragmentManager(), both).saveData(edited);
        idleUntil(() -> shelves.getBookShelfById(both.get(1).serverId).orderUpdateTime != null);
        settle();

        assertEquals(java.util.Arrays.asList("二", "一"), ownOrder());
        String[] expected = {"[0:" + b.bookId + ", 1:" + a.bookId + "]", "[0:" + c.bookId + "]"};
        for (int i = 0; i < 2; i++) {
            SortSyncResponse.ResultBean stored = books.getSortOrder(both.get(i).serverId, "").toBlocking().single().getResult();
            List<String> sent = new ArrayList<>();
            for (BookSortOrder order : new Gson().fromJson(stored.getUser_book_sort_info(), SortOrderTestBean.class).getBeans()) {
                sent.add(order.order + ":" + order.bookId);
            }
            assertEquals(expected[i], sent.toString());
            assertEquals(stored.getClient_updated_at(), DateUtil.dateToApiDateSync(shelves.getBookShelfById(both.get(i).serverId).orderUpdateTime));
        }
    }

    @Test
    public void aFullWidthSpaceInAKeywordBecomesAHalfWidthOneAndNoOtherCharChanges() {
        assertEquals("均衡 猫", BookFilterKeywordActivity.removeFullWidthSpace("均衡\u3000猫"));
    }
}
