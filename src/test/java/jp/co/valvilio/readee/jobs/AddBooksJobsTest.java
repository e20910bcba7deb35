package jp.co.valvilio.readee.jobs;

import static jp.co.valvilio.readee.jobs.JobTests.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import io.github.xudaojie.qrcodelib.zxing.camera.CameraManager;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Timestamp;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.ReadState;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.model.OrmaDatabase;
import jp.co.valvilio.readee.stub.server.BackendServer;
import jp.co.valvilio.readee.stub.services.StandIns;
import jp.co.valvilio.readee.view.activity.BarcodeReaderActivity;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.activity.BookManualEditActivity;
import jp.co.valvilio.readee.view.activity.BookManualRegisterActivity;
import jp.co.valvilio.readee.view.activity.BookPriceEditActivity;
import jp.co.valvilio.readee.view.activity.BookPropertyEditActivity;
import jp.co.valvilio.readee.view.activity.BookSearchSelectStatusActivity;
import jp.co.valvilio.readee.view.activity.TreeShelfSelectActivity;
import jp.co.valvilio.readee.view.activity.SearchActivity;
import jp.co.valvilio.readee.view.activity.SearchSeriesRegisterActivity;
import jp.co.valvilio.readee.view.activity.SeriesSearchActivity;
import jp.co.valvilio.readee.view.fragment.BookAddDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookAlreadyAddedDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookAlreadyRegisteredSearchDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookSearchAddBookResultSearchDialogFragment;
import jp.co.valvilio.readee.widget.bookshelfshow.BookShelfPoint;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The add-books jobs, each from its own screen with the extras its caller passes,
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
        StandIns.start(RuntimeEnvironment.getApplication());
        // A second handle on the app's own database file, to look at what the screens stored.
        orma = new OrmaDatabase.Builder(RuntimeEnvironment.getApplication()).name("readee.db").build();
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
        SearchActivity search = searchFor("星屑");
        RecyclerView results = search.findViewById(R.id.resultRecycler);
        assertEquals(20, results.getAdapter().getItemCount());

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
        idleUntil(() -> orma.selectFromSearchHistory().keywordEq("星屑").count() == 1);

        // Added once more: the book is on the shelf already, and it says so instead.
        row(results, 0).findViewById(R.id.more).performClick();
        idleUntil(() -> search.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BookAlreadyAddedDialogFragment));
        assertEquals(1, orma.selectFromBook().count());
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

    private static String title(RecyclerView list, int position) {
        list.scrollToPosition(position);
        return ((TextView) row(list, position).findViewById(R.id.title_text)).getText().toString();
    }

    @Test
    public void aSuggestedKeywordPagesOnScrollAndSortsByReleaseDate() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("星屑");
        RecyclerView suggestions = search.findViewById(R.id.suggestRecycler);
        idleUntil(() -> suggestions.getAdapter().getItemCount() > 0);
        row(suggestions, 0).performClick();
        RecyclerView results = search.findViewById(R.id.resultRecycler);
        idleUntil(() -> results.getAdapter().getItemCount() == 20);
        // The picked suggestion is kept in the history (written in the background).
        idleUntil(() -> orma.selectFromSearchHistory().keywordEq("星屑の航路").count() == 1);

        // Scrolled to the end of the first 20, the next page (the last 4 of the series) is added.
        row(results, 0);
        results.scrollBy(0, 100_000);
        idleUntil(() -> results.getAdapter().getItemCount() == 24);

        // Sorted newest first, from the sort row of the overflow menu.
        shadowOf(search).clickMenuItem(R.id.overflow_sort);
        Spinner sort = search.findViewById(R.id.spinnerSort);
        sort.setSelection(1);
        idleUntil(() -> results.getAdapter().getItemCount() == 20 && "星屑の航路 24".equals(title(results, 0)));
        assertEquals("星屑の航路 23", title(results, 1));
    }

    @Test
    public void aKeywordOfOnlySpacesIsRefused() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        typeAndSearch(search, " 　");
        assertEquals(search.getString(R.string.search_keyword_too_short), ShadowToast.getTextOfLatestToast());
        assertEquals(0, orma.selectFromSearchHistory().count());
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

    private static void pickShelfAndStatus(Activity caller, String shelfName, int statusButton) throws InterruptedException {
        caller.findViewById(R.id.layoutSelectBookshelf).performClick();
        TreeShelfSelectActivity shelves = openForResult(caller, TreeShelfSelectActivity.class);
        ListView list = shelves.findViewById(R.id.list);
        // The shelf rows load in the background.
        idleUntil(() -> list.getAdapter().getCount() > 1);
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
        String reported = "2" + search.getString(R.string.success_to_add_for_decided);
        idleUntil(() -> reported.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, orma.selectFromBooksToBookshelfs().bookShelfEq(comics).count());

        assertEquals(2, orma.selectFromBook().count());
        for (Book book : orma.selectFromBook()) {
            assertEquals(Integer.valueOf(ReadState.WANT.getCode()), book.readState);
        }
    }

    /** The picture the camera would see: an EAN-13 barcode of the code, drawn by zxing. */
    private static Bitmap barcode(String code) throws Exception {
        BitMatrix matrix = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, 400, 160);
        Bitmap frame = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return frame;
    }

    /** Opens the scanner from the search screen's barcode row, the camera permission granted. */
    private static BarcodeReaderActivity openScanner(SearchActivity search) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        search.findViewById(R.id.barcodeRegisterLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return openForResult(search, BarcodeReaderActivity.class);
    }

    /** The camera shows the barcode once its preview surface is there. */
    private static void showToCamera(BarcodeReaderActivity scanner, String code) throws Exception {
        CameraManager.get().setFrame(barcode(code));
        SurfaceView preview = scanner.findViewById(R.id.preview);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
    }

    @Test
    public void scanAnIsbnBarcodeAndRegisterTheBookOnThePresetShelf() throws Exception {
        BookShelf comics = addShelf("漫画");
        BarcodeReaderActivity scanner = openScanner(Robolectric.buildActivity(SearchActivity.class).setup().get());
        pickShelfAndStatus(scanner, "漫画", R.id.buttonFinishReadS);
        assertEquals("読了日自動設定", ((TextView) scanner.findViewById(R.id.textReadStatuss)).getText().toString());

        showToCamera(scanner, "9784910000039");
        idleUntil(() -> scanner.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BookSearchAddBookResultSearchDialogFragment));

        Book book = orma.selectFromBook().get(0);
        assertEquals("星屑の航路 3", book.title);
        assertEquals(Integer.valueOf(3), book.add_book_from);
        assertEquals(Integer.valueOf(ReadState.READ.getCode()), book.readState);
        assertNotNull(book.finishReadDate);
        assertEquals(1, orma.selectFromBooksToBookshelfs().bookShelfEq(comics).bookIdEq(book.id).count());
    }

    @Test
    public void continuousScanSkipsANonIsbnCodeAndReportsABookAlreadyOnTheShelf() throws Exception {
        BarcodeReaderActivity scanner = openScanner(Robolectric.buildActivity(SearchActivity.class).setup().get());
        ((CompoundButton) scanner.findViewById(R.id.switch_continuity_scan_mode)).setChecked(true);

        // A JAN code that is no book: nothing is looked up, and the camera keeps scanning (the
        // viewfinder is drawn again for the next frame).
        showToCamera(scanner, "4901234567894");
        View viewfinder = scanner.getViewfinderView();
        shadowOf(viewfinder).clearWasInvalidated();
        idleUntil(() -> shadowOf(viewfinder).wasInvalidated());
        assertEquals(0, orma.selectFromBook().count());

        CameraManager.get().setFrame(barcode("9784910000015"));
        idleUntil(() -> orma.selectFromBook().count() == 1);
        idleUntil(() -> scanner.getString(R.string.success_to_add).equals(ShadowToast.getTextOfLatestToast()));

        // The same book again, once the scan has restarted: it is not stored twice.
        idleUntil(() -> scanner.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BookAlreadyRegisteredSearchDialogFragment));
        assertEquals(1, orma.selectFromBook().count());
    }

    /** Types the value into the editor screen that the caller opened, and saves it. */
    private static void edit(Activity caller, int row, Class<? extends Activity> editor, String value) throws InterruptedException {
        caller.findViewById(row).performClick();
        Activity screen = openForResult(caller, editor);
        ((EditText) screen.findViewById(R.id.input_edit)).setText(value);
        screen.findViewById(R.id.button_edit).performClick();
        idleUntil(screen::isFinishing);
        handBack(caller, screen);
    }

    @Test
    public void registerABookByHandWithAPhotoFromTheGallery() throws Exception {
        // Photos are uploaded under the signed-in user's token.
        new SpHelper(RuntimeEnvironment.getApplication(), "readee.pref").putString("userToken", "user1");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.manualRegisterLayout).performClick();
        BookManualRegisterActivity manual = openForResult(search, BookManualRegisterActivity.class);

        edit(manual, R.id.title_layout, BookPropertyEditActivity.class, "手書きの本");
        edit(manual, R.id.author_layout, BookPropertyEditActivity.class, "山田 花子");
        edit(manual, R.id.price_layout, BookPriceEditActivity.class, "1200");
        edit(manual, R.id.isbn_layout, BookManualEditActivity.class, "9784000000000");

        // A photo picked in the system's photo picker.
        File photoFile = new File(manual.getCacheDir(), "photo.png");
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        manual.findViewById(R.id.camera_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_layout).performClick();
        Intent picker = shadowOf(manual).getNextStartedActivityForResult().intent;
        shadowOf(manual).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photoFile)));

        manual.findViewById(R.id.button_edit).performClick();
        idleUntil(manual::isFinishing);

        Book book = orma.selectFromBook().get(0);
        assertEquals("手書きの本", book.title);
        assertEquals(Integer.valueOf(1200), book.price);
        assertEquals("9784000000000", book.original);
        assertEquals(Integer.valueOf(5), book.add_book_from);
        assertTrue(book.bookId.startsWith("null::original"));
        BookImage image = orma.selectFromBookImage().get(0);
        assertNotNull(StandIns.aws().object(image.awss3key));
        assertEquals(manual.getString(R.string.success_to_add), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void browseASeriesAndRegisterAllItsVolumes() throws Exception {
        BookShelf comics = addShelf("漫画");
        // The extras BookDetailActivity's series link passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesSearchActivity.class)
                .putExtra("seriesSearch", true)
                .putExtra("makers", "架空社")
                .putExtra("seriesId", "1001")
                .putExtra("genreId", "001001001")
                .putExtra("seriesNameNew", "星屑の航路")
                .putExtra("seriesSearchType", "books");
        SeriesSearchActivity series = Robolectric.buildActivity(SeriesSearchActivity.class, intent).setup().get();
        RecyclerView results = series.findViewById(R.id.resultRecycler);
        idleUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 1);

        row(results, 0).findViewById(R.id.button_register_book).performClick();
        Intent registerIntent = shadowOf(series).getNextStartedActivity();
        assertEquals(SearchSeriesRegisterActivity.class.getName(), registerIntent.getComponent().getClassName());
        SearchSeriesRegisterActivity register = Robolectric.buildActivity(SearchSeriesRegisterActivity.class, registerIntent).setup().get();
        TextView title = register.findViewById(R.id.tv_title);
        idleUntil(() -> title.getText().toString().startsWith("24"));

        pickShelfAndStatus(register, "漫画", R.id.buttonNoRead);
        register.findViewById(R.id.tv_decided).performClick();
        idleUntil(register::isFinishing);

        assertEquals(24, orma.selectFromBook().count());
        assertEquals(24, orma.selectFromBooksToBookshelfs().bookShelfEq(comics).count());
        for (Book book : orma.selectFromBook()) {
            assertTrue(book.title.startsWith("星屑の航路 "));
            assertEquals(Integer.valueOf(ReadState.UNREAD.getCode()), book.readState);
        }
    }

    /** A book added from the search gets one author link per author. */
    @Test
    public void aBookAddedFromTheSearchLinksEachAuthorOnce() throws Exception {
        SearchActivity search = searchFor("葉山");
        row(search.findViewById(R.id.resultRecycler), 0).findViewById(R.id.more).performClick();
        idleUntil(() -> search.getSupportFragmentManager().findFragmentByTag("BookAddDialog") != null);
        ((BookAddDialogFragment) search.getSupportFragmentManager().findFragmentByTag("BookAddDialog"))
                .getDialog().findViewById(R.id.read_status_want_layout).performClick();
        // The cover row is stored after the author links.
        idleUntil(() -> orma.selectFromBookImage().count() == 1);

        Book book = orma.selectFromBook().get(0);
        assertEquals(1, orma.selectFromAuthorsToBooks().bookIdEq(book.id).count());
        assertEquals("葉山 しおり", orma.selectFromAuthorsToBooks().bookIdEq(book.id).get(0).author.name);
    }
}
