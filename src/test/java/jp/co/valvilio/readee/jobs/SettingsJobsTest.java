package jp.co.valvilio.readee.jobs;

import static jp.co.valvilio.readee.jobs.JobTests.callBridge;
import static jp.co.valvilio.readee.jobs.JobTests.crashReport;
import static jp.co.valvilio.readee.jobs.JobTests.idleUntil;
import static jp.co.valvilio.readee.jobs.JobTests.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.model.ReadState;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.stub.server.BackendServer;
import jp.co.valvilio.readee.stub.services.StandIns;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.activity.BookShelfActivity;
import jp.co.valvilio.readee.view.activity.LoginActivity;
import jp.co.valvilio.readee.view.activity.MyBookReviewWebActivity;
import jp.co.valvilio.readee.view.activity.MyPageSettingActivity;
import jp.co.valvilio.readee.view.activity.PublicSettingActivity;
import jp.co.valvilio.readee.view.activity.SearchActivity;
import jp.co.valvilio.readee.view.activity.SettingActivity;
import jp.co.valvilio.readee.view.activity.WebViewActivity;
import jp.co.valvilio.readee.view.setting.DropboxClientFactory;
import jp.co.valvilio.readee.view.setting.DropboxExportActivity;
import jp.co.valvilio.readee.view.setting.DropboxImportActivity;
import jp.co.valvilio.readee.view.setting.SettingNewBookActivity;
import jp.co.valvilio.readee.view.setting.SettingTagEditActivity;
import jp.co.valvilio.readee.view.setting.SettingTagListActivity;
import jp.co.valvilio.readee.widget.SettingSwitchRowView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs of the settings screen and the screens it leads to: the rows, tags, search and add
 * preferences, help pages and the Dropbox export and import. The drawer (MainActivity) is behind
 * the end-of-service gate, so a plain activity is the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private ReadeeApplication app;
    private BookRepository books;
    private SpHelper spHelper;
    private AppCompatActivity caller;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = (ReadeeApplication) RuntimeEnvironment.getApplication();
        // The application's own repository (a package-private injected field).
        Field field = ReadeeApplication.class.getDeclaredField("bookRepository");
        field.setAccessible(true);
        books = (BookRepository) field.get(app);
        spHelper = new SpHelper(app, "readee.pref");
        caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private SettingActivity openSetting() {
        new ActivityNavigator().showSetting(caller);
        return open(SettingActivity.class, shadowOf(caller).getNextStartedActivity());
    }

    private static void tap(Activity activity, int row) {
        CompoundButton rowSwitch = activity.findViewById(row).findViewById(R.id.row_switch);
        rowSwitch.setPressed(true);
        rowSwitch.performClick();
        rowSwitch.setPressed(false);
    }

    // ------------------------------------------------------------------ settings

    @Test
    public void settingsRowsOpenTheirScreens() {
        SettingActivity setting = openSetting();
        int[] rows = {R.id.my_book_shelf_edit_row, R.id.new_book_shelf_edit_row, R.id.rakuten_login_row,
                R.id.logout_button, R.id.published_layout, R.id.book_export_row, R.id.book_import_row};
        Class<?>[] screens = {BookShelfActivity.class, SettingNewBookActivity.class, LoginActivity.class,
                LoginActivity.class, PublicSettingActivity.class, DropboxExportActivity.class, DropboxImportActivity.class};
        for (int i = 0; i < rows.length; i++) {
            setting.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(setting));
        }
    }

    // ------------------------------------------------------------------ tags

    private static List<String> rows(SettingTagListActivity list) {
        RecyclerView recycler = list.findViewById(R.id.tagListViews);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.title1)).getText().toString());
        }
        return names;
    }

    private static void showsRows(SettingTagListActivity list, String... expected) throws InterruptedException {
        idleUntil(() -> rows(list).equals(Arrays.asList(expected)));
    }

    private static void complete(SettingTagEditActivity edit, String name) {
        ((EditText) edit.findViewById(R.id.editTextTag)).setText(name);
        edit.findViewById(R.id.button_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tagsAreAddedRenamedReorderedAndDeletedWithTheirBookCounts() throws Exception {
        Book entity = new Book();
        entity.serverBookId = "9784000000100";
        entity.isbn = "9784000000100";
        entity.title = "タグの本";
        jp.co.valvilio.readee.data.model.Book book =
                books.insertBook(entity, new ArrayList<>(), ReadState.READ).sync();
        books.updateTagNames(book, Arrays.asList("小説")).toBlocking().value();

        ActivityController<SettingTagListActivity> controller = Robolectric.buildActivity(SettingTagListActivity.class).setup();
        SettingTagListActivity list = controller.get();
        showsRows(list, "小説(1)");

        // Add: an empty name is refused, then "漫画" is saved and the editor closes.
        list.findViewById(R.id.layoutNewTag).performClick();
        SettingTagEditActivity add = open(SettingTagEditActivity.class, shadowOf(list).getNextStartedActivity());
        complete(add, "");
        assertEquals(app.getString(R.string.tag_name_empty_error), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        Thread.sleep(1100);
        complete(add, "漫画");
        idleUntil(add::isFinishing);
        controller.pause().resume();
        showsRows(list, "漫画(0)", "小説(1)");

        // Rename: tapping a row opens it in the editor; the name on the book follows.
        RecyclerView recycler = list.findViewById(R.id.tagListViews);
        recycler.getChildAt(1).findViewById(R.id.content_view).performClick();
        SettingTagEditActivity rename = open(SettingTagEditActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("小説", ((EditText) rename.findViewById(R.id.editTextTag)).getText().toString());
        complete(rename, "文学");
        idleUntil(rename::isFinishing);
        assertEquals("文学", books.getBookTags(book).get(0).name);

        // Reorder: in edit mode the first row moves below the second; the order is kept.
        controller.pause().resume();
        showsRows(list, "漫画(0)", "文学(1)");
        list.findViewById(R.id.button_edit).performClick();
        jp.co.valvilio.readee.widget.SettingBookshelfListAdapter adapter =
                (jp.co.valvilio.readee.widget.SettingBookshelfListAdapter) recycler.getAdapter();
        adapter.insert(adapter.getItem(0), 2);
        adapter.remove(adapter.getItem(0));
        list.findViewById(R.id.button_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();
        showsRows(list, "文学(1)", "漫画(0)");

        // Delete: the row's delete button, then its confirmation; the book loses the tag.
        list.findViewById(R.id.button_edit).performClick();
        rows(list);
        recycler.getChildAt(0).findViewById(R.id.button_list_delete).performClick();
        recycler.getChildAt(0).findViewById(R.id.deleteConfirm).performClick();
        showsRows(list, "漫画(0)");
        assertTrue(books.getBookTags(book).isEmpty());
    }

    // ------------------------------------------------------------------ search preferences

    private static int results(SearchActivity search) throws InterruptedException {
        RecyclerView recycler = search.findViewById(R.id.resultRecycler);
        idleUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        return recycler.getAdapter().getItemCount();
    }

    private SearchActivity search(String keyword) {
        Intent intent = new Intent(caller, SearchActivity.class);
        intent.putExtra("authortitle", keyword);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void searchSwitchesAddEBooksAndVibrationFollowsItsSwitch() throws Exception {
        int booksOnly = results(search("星屑の航路"));

        SettingActivity setting = openSetting();
        tap(setting, R.id.kobo_setting_row);
        tap(setting, R.id.vibration_setting_row);
        assertTrue(spHelper.getBoolean("koboSearch"));
        assertFalse(spHelper.getBoolean("vibration", true));

        SearchActivity search = search("星屑の航路");
        assertTrue(results(search) > booksOnly);

        // A book added with a read status: a toast, and no vibration while the switch is off.
        Book added = new Book();
        added.serverBookId = "9784910000015::null";
        Vibrator vibrator = (Vibrator) app.getSystemService(android.content.Context.VIBRATOR_SERVICE);
        search.onInsertSuccess(added, ReadStatus.WANT);
        assertEquals(app.getString(R.string.success_to_add), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(vibrator).isVibrating());
        tap(setting, R.id.vibration_setting_row);
        search.onInsertSuccess(added, ReadStatus.WANT);
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    // ------------------------------------------------------------------ help pages

    private WebViewActivity openWeb() {
        return open(WebViewActivity.class, shadowOf(caller).getNextStartedActivity());
    }

    private static void callNative(WebViewActivity web, String json) throws Exception {
        callBridge(web.findViewById(R.id.webView), json);
    }

    @Test
    public void helpPagesLoadTheirUrlsAndHandleAppLinks() throws Exception {
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.showTerms(caller);
        WebViewActivity terms = openWeb();
        WebView webView = terms.findViewById(R.id.webView);
        assertEquals("https://www.shelfapp.example/terms/index.html", shadowOf(webView).getLastLoadedUrl());
        navigator.showPrivacy(caller);
        assertEquals("https://privacy.shelfapp.example", shadowOf(openWeb().<WebView>findViewById(R.id.webView)).getLastLoadedUrl());

        // A reader's page link opens that reader's page.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "readee://commonpage/42"));
        Intent page = shadowOf(terms).getNextStartedActivity();
        assertEquals(MyBookReviewWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("42", page.getStringExtra("userId"));

        // The page's bridge: an author search and a book's detail.
        callNative(terms, "{\"type\":\"search_author\",\"data\":\"青木 蒼\"}");
        Intent search = shadowOf(terms).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("青木 蒼", search.getStringExtra("authortitle"));
        callNative(terms, "{\"type\":\"open_book_detail\",\"data\":{\"bookid\":\"9784910000015::null\","
                + "\"isForeignBook\":false,\"imageUrl\":\"\"}}");
        assertEquals(BookDetailActivity.class.getName(), nextStarted(terms));

        // The X sign-in page's redirect is kept for the login screen, which it opens.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "twittersdk://callback?code=abc");
        assertEquals("twittersdk://callback?code=abc", spHelper.getString("twitterIntent"));
        assertEquals(LoginActivity.class.getName(), nextStarted(terms));
        assertTrue(terms.isFinishing());
    }

    @Test
    public void aPlainHttpRequestOfAHelpPageIsReportedWithItsUrl() throws Exception {
        new ActivityNavigator().showTerms(caller);
        WebView webView = openWeb().findViewById(R.id.webView);
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://www.shelfapp.example/terms/logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, request);
        ShadowLog.LogItem report = crashReport("WEBVIEW_HTTP_REQUEST");
        assertNotNull(report);
        assertTrue(report.msg, report.msg.contains("request_url=http://www.shelfapp.example/terms/logo.png"));
    }

    // ------------------------------------------------------------------ Dropbox

    private static final String ISBN = "9784000000001";

    private void signInDropbox() throws Exception {
        StandIns.start(app);
        spHelper.putString("drop_box_credential", StandIns.dropbox().signIn("YOUR_DROPBOX_APP_KEY"));
        DropboxClientFactory.clearClient();
        for (String name : new String[]{"readee_all.csv", "export_file.csv", "booklog_1.csv"}) {
            StandIns.dropbox().remove("/Readee/" + name);
        }
    }

    /** Taps the button, confirms its dialog and waits for done. */
    private static void confirm(Activity activity, int button, BooleanSupplier done) throws InterruptedException {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(done);
    }

    private DropboxExportActivity exportAll() throws InterruptedException {
        DropboxExportActivity export = Robolectric.buildActivity(DropboxExportActivity.class).setup().get();
        confirm(export, R.id.readeeButtonExport, () -> StandIns.dropbox().file("/Readee/readee_all.csv") != null);
        confirm(export, R.id.buttonExport, () -> StandIns.dropbox().file("/Readee/export_file.csv") != null);
        return export;
    }

    @Test
    public void exportWritesThreeCsvFilesAndImportReadsOneBack() throws Exception {
        signInDropbox();
        Book entity = new Book();
        entity.serverBookId = ISBN;
        entity.isbn = ISBN;
        entity.title = "エクスポートの本";
        entity.authorName = "著者";
        entity.publisherName = "出版社";
        jp.co.valvilio.readee.data.model.Book book =
                books.insertBook(entity, new ArrayList<>(), ReadState.READ).sync();

        DropboxExportActivity export = exportAll();
        confirm(export, R.id.bookLogButtonExport, () -> StandIns.dropbox().file("/Readee/booklog_1.csv") != null);
        String all = new String(StandIns.dropbox().file("/Readee/readee_all.csv"), StandardCharsets.UTF_8);
        assertTrue(all.contains("エクスポートの本"));
        assertTrue(new String(StandIns.dropbox().file("/Readee/booklog_1.csv"), StandardCharsets.UTF_8).contains(ISBN));

        // The user keeps one file in the folder and the book leaves the library.
        StandIns.dropbox().remove("/Readee/export_file.csv");
        StandIns.dropbox().remove("/Readee/booklog_1.csv");
        books.deleteBook(book);
        assertEquals(0, books.findBooksByBookId(ISBN).size());

        DropboxImportActivity importer = Robolectric.buildActivity(DropboxImportActivity.class).setup().get();
        assertEquals(View.INVISIBLE, importer.findViewById(R.id.textImportTime).getVisibility());
        spHelper.putString("importSync", "");
        confirm(importer, R.id.buttonImport, () -> "1".equals(spHelper.getString("importSync")));
        assertEquals("エクスポートの本", books.findBooksByBookId(ISBN).get(0).title);
        assertEquals(String.format(app.getString(R.string.setting_import_successfully), 1),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importNeedsExactlyOneCsvFile() throws Exception {
        signInDropbox();
        DropboxImportActivity importer = Robolectric.buildActivity(DropboxImportActivity.class).setup().get();
        confirm(importer, R.id.buttonImport,
                () -> ShadowToast.showedToast(app.getString(R.string.no_csv_file)));

        exportAll();
        confirm(importer, R.id.buttonImport,
                () -> ShadowToast.showedToast(app.getString(R.string.more_csv_file)));
        assertEquals(View.INVISIBLE, importer.findViewById(R.id.textImportTime).getVisibility());
    }

    @Test
    public void dropboxDisconnectsAndSignsInAgain() throws Exception {
        signInDropbox();
        DropboxExportActivity export = Robolectric.buildActivity(DropboxExportActivity.class).setup().get();
        assertEquals(View.VISIBLE, export.findViewById(R.id.buttonLogout).getVisibility());
        confirm(export, R.id.buttonLogout, () -> true);
        assertEquals("", spHelper.getString("drop_box_credential"));
        assertEquals(View.VISIBLE, export.findViewById(R.id.buttonLogin).getVisibility());

        // Connecting again goes through the Dropbox sign-in screen.
        export.findViewById(R.id.buttonLogin).performClick();
        assertEquals("com.dropbox.core.android.AuthActivity", nextStarted(export));
    }

    // ------------------------------------------------------------------ my page

    @Test
    public void aPublicFlagTheServerDoesNotTakeIsToldAndTurnedBack() throws Exception {
        MyPageSettingActivity.start(caller, "", "publicSettingAc");
        MyPageSettingActivity setting = open(MyPageSettingActivity.class, shadowOf(caller).getNextStartedActivity());
        EditText name = setting.findViewById(R.id.myPage_name);
        idleUntil(() -> name.getText().toString().startsWith("読書家"));
        SettingSwitchRowView page = setting.findViewById(R.id.my_page_public);
        assertFalse(page.getChecked());

        // The server no longer knows the stored session, so making the page public fails.
        spHelper.putString("userToken", "lost-session");
        tap(setting, R.id.my_page_public);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(page.getChecked());
        assertFalse(spHelper.getBoolean("myPagePublic"));
    }
}
