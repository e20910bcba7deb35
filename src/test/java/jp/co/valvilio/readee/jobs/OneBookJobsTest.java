package jp.co.valvilio.readee.jobs;

import static jp.co.valvilio.readee.jobs.JobTests.crashReport;
import static jp.co.valvilio.readee.jobs.JobTests.field;
import static jp.co.valvilio.readee.jobs.JobTests.idleUntil;
import static jp.co.valvilio.readee.jobs.JobTests.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.CompoundButton;
import jp.co.valvilio.readee.events.BookSyncEvent;
import org.greenrobot.eventbus.EventBus;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.events.SyncStateEnum;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.view.activity.BookImageActivity;
import jp.co.valvilio.readee.view.activity.BookImagePropertyEditActivity;
import android.webkit.WebView;
import androidx.viewpager.widget.ViewPager;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.view.activity.BookEditActivity;
import jp.co.valvilio.readee.view.activity.EditActivity;
import jp.co.valvilio.readee.view.fragment.detail.DataEditFragment;
import jp.co.valvilio.readee.conf.ServiceHosts;
import java.util.ArrayList;
import jp.co.valvilio.readee.view.activity.WebViewActivity;
import jp.co.valvilio.readee.view.fragment.BookOpenDialogFragment;
import jp.co.valvilio.readee.view.fragment.DatePickerDialogFragment;
import jp.co.valvilio.readee.view.fragment.ReadStatusSettingDialogFragment;
import org.robolectric.shadows.ShadowToast;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import jp.co.valvilio.readee.data.model.BookReadNotes;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository;
import jp.co.valvilio.readee.data.repository.ShopNameHistoryRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.view.activity.BookShelfSelectActivity;
import android.widget.ListView;
import android.widget.ListPopupWindow;
import jp.co.valvilio.readee.view.activity.BookReviewEditActivity;
import jp.co.valvilio.readee.data.entity.request.BookSync;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.util.RHelper;
import okhttp3.OkHttpClient;
import android.widget.LinearLayout;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.view.activity.BookPriceEditActivity;
import java.time.Duration;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfPoint;
import jp.co.valvilio.readee.view.activity.BookPropertyEditActivity;
import jp.co.valvilio.readee.view.activity.BookReadNotesEditActivity;
import jp.co.valvilio.readee.view.activity.BookShopNameEditActivity;
import jp.co.valvilio.readee.view.activity.BookTagEditActivity;
import org.robolectric.shadows.ShadowDialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;


import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.stub.server.BackendServer;
import jp.co.valvilio.readee.stub.services.StandIns;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.fragment.BookShareDialogFragment;
import jp.co.valvilio.readee.view.fragment.detail.MyDataTabFragment;
import jp.co.valvilio.readee.view.fragment.detail.ReviewTabFragmentWeb;
import jp.co.valvilio.readee.view.fragment.detail.ToMyDataTabFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * One book. Each screen is opened with the extras its real caller passes (the caller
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

    /** The detail screen of a book on my shelf, its "my data" tab shown. */
    private BookDetailActivity myData(Book book) throws Exception {
        BookDetailActivity detail = openDetail(book.bookId);
        idleUntil(() -> page(detail, 0) instanceof MyDataTabFragment && detail.findViewById(R.id.memo_layout) != null);
        // Opening a book with unsynced changes starts a sync (on the posting thread); it is let
        // finish, so that it can't mark a change made afterwards as synced.
        SpHelper prefs = new SpHelper(app, "readee.pref");
        idleUntil(() -> prefs.getInt("syncDoing") != SyncStateEnum.DOING.getState());
        return detail;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    private static <T extends Activity> T next(Activity from, Class<T> type, Intent intent) {
        return open(type, intent);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void tagsAreStoredFromTheMyDataTab() throws Exception {
        Book book = localBook("9784910000039::null", "星屑の航路 3");
        BookDetailActivity detail = myData(book);
        detail.findViewById(R.id.rl_tag_layout).performClick();
        BookTagEditActivity edit = next(detail, BookTagEditActivity.class);

        type(edit, R.id.input_edit, "宇宙");
        edit.findViewById(R.id.button_edit).performClick();
        idleUntil(edit::isFinishing);

        TagRepository tags = field(edit, "tagRepository");
        Book saved = books.findByBookId(book.bookId).sync();
        assertEquals("宇宙", tags.findTagsByBook(saved).sync().get(0).name);
        assertEquals(0, (int) saved.didSync);
    }

    @Test
    public void aTooLongTagNameIsRefusedAndNothingIsSaved() throws Exception {
        Book book = localBook("9784910000046::null", "星屑の航路 4");
        BookTagEditActivity.start(caller, book);
        BookTagEditActivity edit = next(caller, BookTagEditActivity.class);
        int max = edit.getResources().getInteger(R.integer.tag_name_limit);
        type(edit, R.id.input_edit, "あ".repeat(max + 1));
        edit.findViewById(R.id.button_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(edit.isFinishing());
        TagRepository tags = field(edit, "tagRepository");
        assertTrue(tags.findTagsByBook(book).sync().isEmpty());
    }

    @Test
    public void shopNameIsStoredAndKeptInTheHistory() throws Exception {
        Book book = localBook("9784910000053::null", "星屑の航路 5");
        BookDetailActivity detail = myData(book);
        detail.findViewById(R.id.bookstore_layout).performClick();
        BookShopNameEditActivity edit = next(detail, BookShopNameEditActivity.class);

        type(edit, R.id.input_edit, "駅前書店");
        edit.findViewById(R.id.button_edit).performClick();
        idleUntil(edit::isFinishing);

        assertEquals("駅前書店", shadowOf(edit).getResultIntent().getStringExtra("shopName"));
        assertEquals("駅前書店", books.findByBookId(book.bookId).sync().shopName);
        // The history row is written on an io thread after the screen closes.
        ShopNameHistoryRepository shops = field(edit, "shopNameHistoryRepository");
        idleUntil(() -> !shops.findSearchHistories(10).sync().isEmpty());
        BookShopNameEditActivity again = next(detail, BookShopNameEditActivity.class,
                new Intent(caller, BookShopNameEditActivity.class).putExtra("bookId", book.bookId));
        RecyclerView history = again.findViewById(R.id.history_recycler);
        idleUntil(() -> history.getAdapter() != null && history.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aReReadIsRecordedWithItsDate() throws Exception {
        Book book = localBook("9784910000060::null", "星屑の航路 6");
        BookDetailActivity detail = myData(book);
        detail.findViewById(R.id.read_notes_layout).performClick();
        BookReadNotesEditActivity edit = next(detail, BookReadNotesEditActivity.class);

        edit.findViewById(R.id.notesHeaderLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("BookReadNotesEditActivity"))
                .getDialog().findViewById(R.id.done_button).performClick();
        type(edit, R.id.input_edit, "二度目も面白い");
        edit.findViewById(R.id.button_edit).performClick();
        assertTrue(edit.isFinishing());

        BookReadNotesRepository notes = field(edit, "bookReadNotesRepository");
        List<BookReadNotes> saved = notes.findReadNotes(book.id);
        assertEquals(1, saved.size());
        assertEquals("二度目も面白い", saved.get(0).readNoteText);
        assertNotNull(saved.get(0).readNoteDate);
        assertEquals(0, (int) books.findByBookId(book.bookId).sync().didSync);
    }

    @Test
    public void memoIsStoredFromTheMyDataTab() throws Exception {
        Book book = localBook("9784910000077::null", "星屑の航路 7");
        BookDetailActivity detail = myData(book);
        detail.findViewById(R.id.memo_layout).performClick();
        BookPropertyEditActivity edit = next(detail, BookPropertyEditActivity.class);

        // A date's repeated pieces ("5/5") stay as typed.
        type(edit, R.id.input_edit, "三章が山場 2025/5/5");
        edit.findViewById(R.id.button_edit).performClick();
        idleUntil(edit::isFinishing);

        Book saved = books.findByBookId(book.bookId).sync();
        assertEquals("三章が山場 2025/5/5", saved.memo);
        assertEquals(0, (int) saved.didSync);
    }

    @Test
    public void deletingABookAsksFirstAndRecordsItForSync() throws Exception {
        Book book = localBook("9784910000084::null", "星屑の航路 8");
        BookDetailActivity detail = myData(book);
        ((Toolbar) detail.findViewById(R.id.menu_toolbar)).getMenu().performIdentifierAction(R.id.delete_book_item, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The one-time notice about moving books; OK deletes.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        idleUntil(() -> books.findBooksByBookId(book.bookId) == null || books.findBooksByBookId(book.bookId).isEmpty());
        idleUntil(detail::isFinishing);
    }

    @Test
    public void shareSendsTheBookPageToTheApp() throws Exception {
        Book book = localBook("9784910000091::null", "星屑の航路 9");
        BookDetailActivity detail = myData(book);
        detail.findViewById(R.id.share_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BookShareDialogFragment share = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookShareDialogFragment) {
                share = (BookShareDialogFragment) f;
            }
        }
        share.getDialog().findViewById(R.id.twitter_layout).performClick();

        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.twitter.android", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("星屑の航路 9 "));
        assertTrue(text, text.endsWith(book.bookId + "&twitterShare=true"));
    }

    private static <T extends Fragment> T shown(AppCompatActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The detail's review tab's WebView, once it has loaded its page. */
    private static WebView reviewTab(BookDetailActivity detail) throws InterruptedException {
        ((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(1);
        idleUntil(() -> page(detail, 1) != null && page(detail, 1).getView() != null);
        WebView web = page(detail, 1).getView().findViewById(R.id.webview_content_fl);
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        return web;
    }

    @Test
    public void reviewTabShowsTheBooksReviewPage() throws Exception {
        Book book = localBook("9784910000107::null", "星屑の航路 10");
        WebView web = reviewTab(myData(book));
        assertTrue(shadowOf(web).getLastLoadedUrl(),
                shadowOf(web).getLastLoadedUrl().startsWith("https://books.example/bookdetailApp?" + book.bookId + "&"));
    }

    @Test
    public void aBlankReviewPageIsReportedWithItsEvent() throws Exception {
        Book book = localBook("9784910000909::null", "星屑の航路 90");
        WebView web = reviewTab(myData(book));
        // The test's WebView is never given a size, so its page starts blank.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        String report = crashReport("WEBVIEW_WHITE_PAGE").msg;
        assertTrue(report, report.contains("event=WebView WhitePage onPageStarted") && report.contains("detail=webview height is 0"));
    }

    @Test
    public void choosingReadAsksForTheFinishDateAndStoresBoth() throws Exception {
        Book book = new Book();
        book.bookId = "9784910000114::null";
        book.title = "星屑の航路 11";
        book.readState = ReadStatus.UNSPECIFIED.getCode();
        book.id = books.add(book).toBlocking().value();
        BookDetailActivity detail = myData(book);

        detail.findViewById(R.id.read_status_layout).performClick();
        shown(detail, ReadStatusSettingDialogFragment.class).getDialog().findViewById(R.id.read_row).performClick();
        shown(detail, DatePickerDialogFragment.class).getDialog().findViewById(R.id.done_button).performClick();

        idleUntil(() -> books.findByBookId(book.bookId).sync().finishReadDate != null);
        Book saved = books.findByBookId(book.bookId).sync();
        assertEquals(ReadStatus.READ.getCode(), (int) saved.readState);
    }

    @Test
    public void aHundredthReReadIsRefused() throws Exception {
        Book book = localBook("9784910000121::null", "星屑の航路 12");
        BookReadNotesRepository notes = field(page(myData(book), 0), "bookReadNotesRepository");
        for (int i = 0; i < 99; i++) {
            BookReadNotes note = new BookReadNotes();
            note.book = book;
            note.readNoteText = "回" + i;
            notes.insertBookReadNotes(note);
        }
        BookDetailActivity detail = myData(book);
        detail.findViewById(R.id.read_notes_layout).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("99件の再読記録を入力してください。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bibliographicEditsConvertKanaAndSplitAuthors() throws Exception {
        Book book = localBook("9784910000138::null", "星屑の航路 13");
        BookDetailActivity detail = myData(book);
        ((Toolbar) detail.findViewById(R.id.menu_toolbar)).getMenu().performIdentifierAction(R.id.edit_book_detail, 0);
        BookEditActivity edit = next(detail, BookEditActivity.class);

        edit.findViewById(R.id.title_kana_layout).performClick();
        BookPropertyEditActivity kana = next(edit, BookPropertyEditActivity.class);
        type(kana, R.id.input_edit, "ほしくずのこうろ");
        kana.findViewById(R.id.button_edit).performClick();
        idleUntil(kana::isFinishing);
        assertEquals("ホシクズノコウロ", books.findByBookId(book.bookId).sync().titleKana);

        edit.findViewById(R.id.author_layout).performClick();
        BookPropertyEditActivity author = next(edit, BookPropertyEditActivity.class);
        type(author, R.id.input_edit, "青木 蒼/赤井 朱/青木 蒼");
        author.findViewById(R.id.button_edit).performClick();
        idleUntil(author::isFinishing);
        Book saved = books.findByBookId(book.bookId).sync();
        assertEquals("青木 蒼/赤井 朱", saved.authorsName);
        assertEquals(0, (int) saved.didSync);
    }

    @Test
    public void storeAndLibraryOpenTheBooksPages() throws Exception {
        Book book = localBook("9784910000145::null", "星屑の航路 14");
        book.isbn = "9784910000145";
        books.update(book).toBlocking().value();
        BookDetailActivity detail = myData(book);

        detail.findViewById(R.id.open_image).performClick();
        shown(detail, BookOpenDialogFragment.class).getDialog().findViewById(R.id.calil_layout).performClick();
        Intent library = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), library.getComponent().getClassName());
        assertTrue(library.getExtras().toString(), library.getExtras().toString().contains("https://calil.jp/book/9784910000145"));

        detail.findViewById(R.id.open_image).performClick();
        shown(detail, BookOpenDialogFragment.class).getDialog().findViewById(R.id.rakuten_layout).performClick();
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent store = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), store.getComponent().getClassName());
        assertTrue(store.getExtras().toString(), store.getExtras().toString().contains("?scid=wi_rea_item_bkslink_02"));
    }

    @Test
    public void myPhotosGetACommentBecomeTheCoverAndAreDeleted() throws Exception {
        Book book = localBook("9784910000152::null", "星屑の航路 15");
        BookImageRepository images = field(page(myData(book), 0), "bookImageRepository");
        BookRepository repo = books;
        repo.insertUserImage(book, "user1_first.jpg", 60.0, 40.0).sync();
        repo.insertUserImage(book, "user1_second.jpg", 60.0, 40.0).sync();

        // As MyDataTabFragment opens a tapped photo.
        BookImageActivity.start(caller, book, 1, -1L);
        BookImageActivity viewer = next(caller, BookImageActivity.class);
        idleUntil(() -> ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount() == 2);
        viewer.findViewById(R.id.delete_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> images.findBookImages(book).sync().size() == 1);

        BookImageActivity.start(caller, book, 0, -1L);
        BookImageActivity first = next(caller, BookImageActivity.class);
        idleUntil(() -> ((ViewPager) first.findViewById(R.id.pager)).getAdapter().getCount() == 1);
        first.findViewById(R.id.comment_image).performClick();
        BookImagePropertyEditActivity comment = next(first, BookImagePropertyEditActivity.class);
        type(comment, R.id.input_edit, "帯つき初版");
        comment.findViewById(R.id.complete_layout).performClick();
        idleUntil(() -> "帯つき初版".equals(images.findBookImages(book).sync().get(0).comment));

        first.findViewById(R.id.menu_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cover_setting_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> images.findCoverImage(book).sync() != null
                && "user1_first.jpg".equals(images.findCoverImage(book).sync().awss3key));
        assertEquals(0, (int) books.findByBookId(book.bookId).sync().didSync);
    }

    @Test
    public void aBookIsMadePrivateOnTheServer() throws Exception {
        SpHelper prefs = new SpHelper(app, "readee.pref");
        prefs.putString("all_no_public", "2");
        Book book = localBook("9784910000169::null", "星屑の航路 16");
        BookDetailActivity detail = myData(book);
        // The tab's add-matcher posts a sync; the server knows the book once it is up. A sync that
        // ended without it (its request came as the last one ended) is asked for again. The sync is
        // let finish (all its rounds): a round answered before the switch and applied after it
        // would bring back the old flag.
        idleUntil(() -> {
            boolean idle = prefs.getInt("syncDoing") != SyncStateEnum.DOING.getState();
            if (idle && books.findByBookId(book.bookId).sync().didSync == 0) {
                EventBus.getDefault().post(new BookSyncEvent(false, app));
            }
            return idle && books.findByBookId(book.bookId).sync().didSync != 0;
        });
        CompoundButton open = detail.findViewById(R.id.switch_individual_private_settings);
        assertTrue(open.isChecked());

        open.setPressed(true);
        open.performClick();
        open.setPressed(false);

        // The server's answer is stored (a sync finishing meanwhile may redraw the switch).
        idleUntil(() -> books.findBookShareFlag(book.bookId) == 1);
    }

    private BookShelf shelf(BookShelvesRepository shelves, int serverId, String name) {
        BookShelf shelf = new BookShelf();
        shelf.serverId = String.valueOf(serverId);
        shelf.shelfId = 1;
        shelf.shelfId2 = serverId;
        shelf.name = name;
        shelf.shelfLevel = 1;
        shelf.sortOrder = serverId;
        shelf.isDefault = false;
        shelf.registerDate = DateUtil.dateToApiDateSync();
        shelf.updateDate = shelf.registerDate;
        return shelves.insertBookShelf(shelf).sync();
    }

    private static int row(ListView list, int serverId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((BookShelfPoint<?>) list.getAdapter().getItem(i)).get_id().equals(serverId)) {
                return i;
            }
        }
        throw new AssertionError(serverId);
    }

    @Test
    public void aBookIsMovedFromOneShelfToAnother() throws Exception {
        BookShelvesRepository shelves = field(app, "bookShelvesRepository");
        BookShelf unread = shelf(shelves, 10001, "積読");
        shelf(shelves, 10002, "お気に入り");
        Book book = localBook("9784910000176::null", "星屑の航路 17");
        shelves.insertBooksToBookShelf(book.id, unread).toBlocking().value();
        BookDetailActivity detail = myData(book);

        detail.findViewById(R.id.book_shelf_layout).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        BookShelfSelectActivity select = open(BookShelfSelectActivity.class, intent);
        ListView list = select.findViewById(R.id.list);
        idleUntil(() -> list.getAdapter().getCount() == 3);
        // The check marks of the book's shelves are put on 800 ms after the rows are shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        idleUntil(() -> list.isItemChecked(row(list, 10001)));
        shadowOf(list).performItemClick(row(list, 10001));
        shadowOf(list).performItemClick(row(list, 10002));
        select.findViewById(R.id.button_edit).performClick();
        // The notice about moving books; OK saves.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleUntil(select::isFinishing);

        shadowOf(detail).receiveResult(intent, Activity.RESULT_OK, null);
        idleUntil(() -> "お気に入り".equals(text(detail, R.id.book_shelf_text)));
        List<BookShelf> on = shelves.findBookShelfListIgnoreDefault(book).sync();
        assertEquals(1, on.size());
        assertEquals("お気に入り", on.get(0).name);
        assertEquals(0, (int) books.findByBookId(book.bookId).sync().didSync);
    }

    @Test
    public void priceOverTheLimitIsRefusedThenPriceAndReleaseDateAreStored() throws Exception {
        Book book = localBook("9784910000183::null", "星屑の航路 18");
        BookDetailActivity detail = myData(book);
        ((Toolbar) detail.findViewById(R.id.menu_toolbar)).getMenu().performIdentifierAction(R.id.edit_book_detail, 0);
        BookEditActivity edit = next(detail, BookEditActivity.class);

        Integer before = books.findByBookId(book.bookId).sync().price;
        edit.findViewById(R.id.price_layout).performClick();
        BookPriceEditActivity price = next(edit, BookPriceEditActivity.class);
        type(price, R.id.input_edit, "10000000");
        price.findViewById(R.id.button_edit).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("金額は9,999,999以下で入力してください",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(price.isFinishing());
        assertEquals(before, books.findByBookId(book.bookId).sync().price);

        ShadowDialog.getLatestDialog().dismiss();
        type(price, R.id.input_edit, "1500");
        price.findViewById(R.id.button_edit).performClick();
        idleUntil(price::isFinishing);
        assertEquals(Integer.valueOf(1500), books.findByBookId(book.bookId).sync().price);

        edit.findViewById(R.id.release_date_layout).performClick();
        shown(edit, DatePickerDialogFragment.class).getDialog().findViewById(R.id.done_button).performClick();
        idleUntil(() -> books.findByBookId(book.bookId).sync().releaseDate != null);
        assertFalse(text(edit, R.id.release_date_text).isEmpty());
        assertEquals(0, (int) books.findByBookId(book.bookId).sync().didSync);
    }

    /** Picks a photo from the gallery through the image strip's last cell, as the user does. */
    private static void pickPhoto(Activity screen, LinearLayout strip) throws Exception {
        File photoFile = new File(screen.getCacheDir(), "photo.png");
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        strip.getChildAt(strip.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_layout).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photoFile)));
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsUploadedAndListed() throws Exception {
        Book book = localBook("9784910000190::null", "星屑の航路 19");
        BookDetailActivity detail = myData(book);
        // Photos are uploaded under the signed-in user's token.
        new SpHelper(app, "readee.pref").putString("userToken", "user1");
        BookImageRepository images = field(page(detail, 0), "bookImageRepository");
        LinearLayout strip = detail.findViewById(R.id.image_layout);
        idleUntil(() -> strip.getChildCount() > 0);

        pickPhoto(detail, strip);

        idleUntil(() -> images.findBookImages(book).sync().stream().anyMatch(i -> Boolean.TRUE.equals(i.isUserImage)));
        BookImage image = images.findBookImages(book).sync().stream().filter(i -> Boolean.TRUE.equals(i.isUserImage)).findFirst().get();
        assertNotNull(StandIns.aws().object(image.awss3key));
    }

    @Test
    public void anotherReadersOwnBookIsReadFromTheServer() throws Exception {
        // Another reader, on another install, registered a book of their own and shows all books.
        SpHelper prefs = new SpHelper(app, "other-owner");
        ReadeeClient other = new ReadeeClient(app, prefs, new OkHttpClient(), new RHelper(prefs));
        String owner = other.loginNew("owner", null, "exchange_token", true, "1", "easy-owner")
                .toBlocking().single().readeeUserId;
        String bookId = "null::original-owner-1";
        BookSync sync = new BookSync();
        BookSync.Book own = new BookSync.Book();
        own.id = bookId;
        own.title = "手製本の記録";
        BookSync.UserImage cover = new BookSync.UserImage();
        cover.imageUrl = BackendServer.start() + "covers/9784910000015.png";
        cover.coverFlag = 1;
        own.userImages.add(cover);
        sync.books.add(own);
        other.incOrAllPutBook(sync).toBlocking().single();
        other.postReadeeUserShareInfo("3", "0").toBlocking().single();

        // As the other reader's shelf page opens one of its books.
        BookDetailActivity.start(caller, bookId, false, "", owner, "", false, false, true, "", "", 0, false);
        BookDetailActivity detail = open(BookDetailActivity.class, shadowOf(caller).getNextStartedActivity());
        idleUntil(() -> page(detail, 0) instanceof ToMyDataTabFragment);
        idleUntil(() -> text(detail, R.id.title_text).contains("手製本の記録"));

        // Added to my shelf as a copy of that book (its cover image is fetched on the way).
        detail.findViewById(R.id.to_my_data_button).performClick();
        idleUntil(() -> books.findBooksByBookId(bookId) != null && !books.findBooksByBookId(bookId).isEmpty());
        Book saved = books.findByBookId(bookId).sync();
        assertEquals("手製本の記録", saved.title);
    }

    @Test
    public void aRatingAndReviewAreStoredFromTheMyDataTab() throws Exception {
        Book book = localBook("9784910000206::null", "星屑の航路 20");
        BookDetailActivity detail = myData(book);
        detail.findViewById(R.id.rating_layout).performClick();
        BookReviewEditActivity edit = next(detail, BookReviewEditActivity.class);

        // The score list: "ー", then 0.1 to 5.0; 4.5 is the 45th.
        edit.findViewById(R.id.rating_spinner_layout).performClick();
        ListPopupWindow scores = field(field(edit, "selector"), "popupWindow");
        scores.performItemClick(45);
        assertEquals("4.5", text(edit, R.id.rating_text));
        type(edit, R.id.review_edit, "最後の一行が忘れられない");
        edit.findViewById(R.id.button_edit).performClick();
        idleUntil(edit::isFinishing);

        Book saved = books.findByBookId(book.bookId).sync();
        assertEquals(4.5, saved.rating, 0.0001);
        assertEquals("最後の一行が忘れられない", saved.review);
        assertEquals(0, (int) saved.didSync);
    }

    @Test
    public void aReReadNoteEditedWithoutPickingTheDateAgainKeepsItsDate() throws Exception {
        Book book = localBook("9784910000220::null", "星屑の航路 22");
        BookDetailActivity first = myData(book);
        BookReadNotesRepository notes = field(page(first, 0), "bookReadNotesRepository");
        BookReadNotes note = new BookReadNotes();
        note.book = book;
        note.readNoteDate = DateUtil.stringToTimestamp("2024-05-05");
        note.readNoteText = "一度目";
        notes.insertBookReadNotes(note);

        // The note is opened from the list of the "my data" tab.
        BookDetailActivity detail = myData(book);
        ListView list = detail.findViewById(R.id.notes_list_text);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        BookReadNotesEditActivity edit = next(detail, BookReadNotesEditActivity.class);
        type(edit, R.id.input_edit, "二度目も面白い");
        edit.findViewById(R.id.button_edit).performClick();
        assertTrue(edit.isFinishing());

        BookReadNotes saved = notes.findReadNotes(book.id).get(0);
        assertEquals("二度目も面白い", saved.readNoteText);
        assertEquals(DateUtil.stringToTimestamp("2024-05-05"), saved.readNoteDate);
    }

    @Test
    public void afterDeletingAPhotoTheCommentGoesToThePhotoShownNext() throws Exception {
        Book book = localBook("9784910000220::null", "星屑の航路 22");
        BookImageRepository images = field(page(myData(book), 0), "bookImageRepository");
        books.insertUserImage(book, "user1_first.jpg", 60.0, 40.0).sync();
        books.insertUserImage(book, "user1_second.jpg", 60.0, 40.0).sync();
        books.insertUserImage(book, "user1_third.jpg", 60.0, 40.0).sync();

        BookImageActivity.start(caller, book, 0, -1L);
        BookImageActivity viewer = next(caller, BookImageActivity.class);
        idleUntil(() -> ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount() == 3);
        viewer.findViewById(R.id.delete_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount() == 2);

        // The second photo is now the one shown.
        viewer.findViewById(R.id.comment_image).performClick();
        BookImagePropertyEditActivity comment = next(viewer, BookImagePropertyEditActivity.class);
        type(comment, R.id.input_edit, "二枚目の帯");
        comment.findViewById(R.id.complete_layout).performClick();
        idleUntil(() -> images.findBookImages(book).sync().stream().anyMatch(i -> "二枚目の帯".equals(i.comment)));
        for (BookImage image : images.findBookImages(book).sync()) {
            assertEquals(image.awss3key, "user1_second.jpg".equals(image.awss3key) ? "二枚目の帯" : null, image.comment);
        }
    }

    @Test
    public void aCommentErrorArrivingAfterTheScreenIsLeftShowsNoDialog() throws Exception {
        Book book = localBook("9784910000237::null", "星屑の航路 23");
        books.insertUserImage(book, "user1_first.jpg", 60.0, 40.0).sync();
        BookImageActivity.start(caller, book, 0, -1L);
        BookImageActivity viewer = next(caller, BookImageActivity.class);
        idleUntil(() -> ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount() == 1);
        viewer.findViewById(R.id.comment_image).performClick();
        ActivityController<BookImagePropertyEditActivity> comment = Robolectric.buildActivity(
                BookImagePropertyEditActivity.class, shadowOf(viewer).getNextStartedActivity()).setup();

        // Over the 100-character limit, the update answers with an error; the reader has left by then.
        type(comment.get(), R.id.input_edit, "帯".repeat(101));
        comment.get().findViewById(R.id.complete_layout).performClick();
        comment.get().onBackPressed();
        comment.pause().stop().destroy();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof AlertDialog);
        }
    }

    @Test
    public void aPhotoThatCannotBeUploadedInTheBulkEditIsReportedAndTheEditStaysOpen() throws Exception {
        Book book = localBook("9784910000244::null", "星屑の航路 24");
        new SpHelper(app, "readee.pref").putString("userToken", "user1");
        // As MyBookShelfFragment opens the edit of the books ticked on a shelf.
        EditActivity edit = open(EditActivity.class,
                new Intent(caller, EditActivity.class).putExtra("list", new ArrayList<>(List.of(book))));
        Fragment data = edit.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DataEditFragment).findFirst().get();
        LinearLayout strip = data.getView().findViewById(R.id.image_layout);
        pickPhoto(edit, strip);
        idleUntil(() -> strip.getChildCount() == 2);

        // The network is down while the edit is saved.
        String aws = System.getProperty(ServiceHosts.AWS);
        System.setProperty(ServiceHosts.AWS, "http://127.0.0.1:1/");
        try {
            edit.findViewById(R.id.finish_layout).performClick();
            idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            System.setProperty(ServiceHosts.AWS, aws);
        }
        assertEquals(edit.getString(R.string.edit_save_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
