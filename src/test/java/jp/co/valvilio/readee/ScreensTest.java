package jp.co.valvilio.readee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.stub.server.BackendServer;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;
import jp.co.valvilio.readee.view.activity.BookReviewEditActivity;
import jp.co.valvilio.readee.view.activity.ReadeeLicenseListActivity;
import jp.co.valvilio.readee.view.activity.SettingActivity;
import jp.co.valvilio.readee.view.activity.TagEditActivity;
import jp.co.valvilio.readee.view.fragment.SettingFragment;
import jp.co.valvilio.readee.view.fragment.detail.ToMyDataTabFragment;
import jp.co.valvilio.readee.view.setting.SettingTagListActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReleaseYearActivity;
import jp.co.valvilio.readee.widget.PurchaseHistoryDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings, licences, review, bulk tag and release-year filter screens, each opened the way its
 * caller opens it. The drawer (MainActivity) is behind the end-of-service gate, and the book
 * detail, bulk edit and shelf filter screens need a server book or a selection, so a plain
 * activity stands in for the caller: it goes through the same ActivityNavigator / start() call,
 * or the screen gets the intent extras its caller passes.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private ReadeeApplication app;
    private AppCompatActivity caller;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void setUp() {
        app = (ReadeeApplication) RuntimeEnvironment.getApplication();
        caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private SettingActivity openSetting() {
        new ActivityNavigator().showSetting(caller);
        return open(SettingActivity.class, shadowOf(caller).getNextStartedActivity());
    }

    @Test
    public void settingsOpenFromTheDrawerEntry() {
        SettingActivity setting = openSetting();
        assertEquals("設定", text(setting, R.id.toolbar_title));
        assertTrue(setting.getSupportFragmentManager().findFragmentById(R.id.content_layout) instanceof SettingFragment);
    }

    @Test
    public void purchaseHistorySyncAsksFirstAndCancelTurnsItOff() {
        SettingActivity setting = openSetting();
        CompoundButton historySwitch = setting.findViewById(R.id.r_history_sync_row).findViewById(R.id.row_switch);
        // The row reports only changes made while it is pressed, as by a tap.
        historySwitch.setPressed(true);
        historySwitch.performClick();
        historySwitch.setPressed(false);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PurchaseHistoryDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.purchase_history_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(historySwitch.isChecked());
    }

    @Test
    public void tagSettingsOpenFromTheSettingsAndCloseOnBack() {
        SettingActivity setting = openSetting();
        setting.findViewById(R.id.tag_edit_row).performClick();
        SettingTagListActivity tags = open(SettingTagListActivity.class, shadowOf(setting).getNextStartedActivity());
        tags.onBackPressed();
        assertTrue(tags.isFinishing());
    }

    @Test
    public void licencesOpenFromTheDrawerEntry() {
        new ActivityNavigator().showLicense(caller);
        ReadeeLicenseListActivity licences = open(ReadeeLicenseListActivity.class, shadowOf(caller).getNextStartedActivity());
        ListView list = licences.findViewById(R.id.listView);
        assertTrue(list.getAdapter().getCount() > 10);
        TextView header = list.getAdapter().getView(0, null, list).findViewById(R.id.header);
        assertEquals("Android Jetpack (AndroidX)", header.getText().toString());
    }

    @Test
    public void reviewEditSavesTheReviewOnTheBook() throws Exception {
        Book book = new Book();
        book.bookId = "9784000000017::null";
        book.title = "レビューする本";
        book.rating = 3.0;
        book.reviewTitle = "前のタイトル";
        book.review = "前のレビュー";
        book.id = app.bookRepository.add(book).toBlocking().value();

        // As MyDataTabFragment's rating and review rows do.
        BookReviewEditActivity.start(caller, book, false);
        BookReviewEditActivity edit = open(BookReviewEditActivity.class, shadowOf(caller).getNextStartedActivity());
        assertEquals("3.0", text(edit, R.id.rating_text));
        assertEquals("前のレビュー", text(edit, R.id.review_edit));

        ((EditText) edit.findViewById(R.id.review_edit)).setText("とても良い本");
        ((CompoundButton) edit.findViewById(R.id.spoiler_switch)).setChecked(true);
        edit.findViewById(R.id.button_edit).performClick();
        idleUntil(edit::isFinishing);

        Book saved = app.bookRepository.findByBookId(book.bookId).sync();
        assertEquals("とても良い本", saved.review);
        assertEquals("前のタイトル", saved.reviewTitle);
        assertEquals(3.0, saved.rating, 0.0);
        assertTrue(saved.spoiler);
        assertEquals(0, (int) saved.didSync);
    }

    private static Tag tag(String name, boolean onAllBooks) {
        Tag tag = new Tag();
        tag.name = name;
        tag.isRed = onAllBooks;
        return tag;
    }

    @Test
    public void bulkTagEditReturnsTheTagsWithTheNewOneOnAllBooks() {
        // DataEditFragment's tag row: startActivityForResult(intent, 143) with "arrayTagsList".
        Intent intent = new Intent(caller, TagEditActivity.class);
        intent.putExtra("arrayTagsList", new ArrayList<>(Arrays.asList(tag("全部", true), tag("一部", false))));
        TagEditActivity edit = open(TagEditActivity.class, intent);

        ((EditText) edit.findViewById(R.id.input_edit)).setText("新しいタグ");
        edit.findViewById(R.id.button_edit).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        List<Tag> tags = (List<Tag>) shadowOf(edit).getResultIntent().getSerializableExtra("arrayTagsList");
        assertEquals(3, tags.size());
        assertEquals("全部", tags.get(0).name);
        assertTrue(tags.get(0).isRed);
        assertEquals("一部", tags.get(1).name);
        assertFalse(tags.get(1).isRed);
        assertEquals("新しいタグ", tags.get(2).name);
        assertTrue(tags.get(2).isRed);
    }

    @Test
    public void releaseYearFilterListsTheYearsOfMyBooksAndReturnsTheChoice() throws Exception {
        Book book = new Book();
        book.bookId = "9784000000024::null";
        book.releaseDate = Timestamp.valueOf("2019-05-01 00:00:00");
        app.bookRepository.add(book).toBlocking().value();

        // BookFilterListFragment.releaseYearSelectAction: request 15, no year chosen yet.
        BookFilterReleaseYearActivity filter = open(BookFilterReleaseYearActivity.class,
                new Intent(caller, BookFilterReleaseYearActivity.class));
        ListView list = filter.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() == 2);
        TextView year = list.getAdapter().getView(1, null, list).findViewById(R.id.text);
        assertEquals("2019年(1)", year.getText().toString());

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        filter.findViewById(R.id.button_edit).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertEquals(Arrays.asList(2019), shadowOf(filter).getResultIntent().getSerializableExtra("releaseYearList"));
    }

    @Test
    public void myDataTabOfABookNotOnMyShelfOffersToRegisterIt() {
        // Page 0 of BookDetailActivity for a book that is not saved locally.
        caller.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ToMyDataTabFragment())
                .commitNow();
        assertEquals("本棚に登録する", text(caller, R.id.to_my_data_button));
    }
}
