package jp.co.valvilio.readee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.model.ReadState;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.stub.services.StandIns;
import jp.co.valvilio.readee.view.setting.DropboxClientFactory;
import jp.co.valvilio.readee.view.setting.DropboxExportActivity;
import jp.co.valvilio.readee.view.setting.DropboxImportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The export screen writes its three CSV files to the Dropbox stand-in; with one of them left in
 * /Readee/, the import screen reads it back and the book is in the library again.
 */
@RunWith(RobolectricTestRunner.class)
public class DropboxExportImportTest {

    private static final String ISBN = "9784000000001";

    @Test
    public void exportWritesThreeCsvFilesAndImportReadsOneBack() throws Exception {
        ReadeeApplication app = (ReadeeApplication) RuntimeEnvironment.getApplication();
        StandIns.start(app);
        new SpHelper(app, "readee.pref").putString("drop_box_credential", StandIns.dropbox().signIn("YOUR_DROPBOX_APP_KEY"));
        DropboxClientFactory.clearClient();
        for (String name : new String[]{"readee_all.csv", "export_file.csv", "booklog_1.csv"}) {
            StandIns.dropbox().remove("/Readee/" + name);
        }
        Book entity = new Book();
        entity.serverBookId = ISBN;
        entity.isbn = ISBN;
        entity.title = "エクスポートの本";
        entity.authorName = "著者";
        entity.publisherName = "出版社";
        jp.co.valvilio.readee.data.model.Book book = app.bookRepository.insertBook(entity, new ArrayList<>(), ReadState.READ).sync();

        DropboxExportActivity export = Robolectric.buildActivity(DropboxExportActivity.class).setup().get();
        confirm(export, R.id.readeeButtonExport, "/Readee/readee_all.csv");
        confirm(export, R.id.buttonExport, "/Readee/export_file.csv");
        confirm(export, R.id.bookLogButtonExport, "/Readee/booklog_1.csv");
        String all = new String(StandIns.dropbox().file("/Readee/readee_all.csv"), StandardCharsets.UTF_8);
        assertTrue(all.contains("エクスポートの本"));

        // The user keeps one file in the folder and the book leaves the library.
        StandIns.dropbox().remove("/Readee/export_file.csv");
        StandIns.dropbox().remove("/Readee/booklog_1.csv");
        app.bookRepository.deleteBook(book);
        assertEquals(0, app.bookRepository.findBooksByBookId(ISBN).size());

        DropboxImportActivity importer = Robolectric.buildActivity(DropboxImportActivity.class).setup().get();
        View importTime = importer.findViewById(R.id.textImportTime);
        confirm(importer, R.id.buttonImport, () -> importTime.getVisibility() == View.VISIBLE);
        assertEquals("エクスポートの本", app.bookRepository.findBooksByBookId(ISBN).get(0).title);
    }

    private static void confirm(android.app.Activity activity, int button, String path) throws InterruptedException {
        confirm(activity, button, () -> StandIns.dropbox().file(path) != null);
    }

    /** Taps the button, confirms its dialog and waits for done. */
    private static void confirm(android.app.Activity activity, int button, BooleanSupplier done) throws InterruptedException {
        activity.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }
}
