/*
 * Drives a portrait camera screen that decodes barcodes, keeps only ISBN-like codes, looks each
 * one up online and adds the found book to the local library with the shelves and read status
 * chosen on this screen. Camera control runs through onResume, surfaceCreated and initCamera,
 * which opens the camera driver and then builds the decoding handler; onPause quits that handler
 * and closes the driver. A decoded code goes from handleDecode to searchBook, then to insertBook,
 * and ends in a result dialog or toast. After each outcome the preview is restarted only when the
 * "continuityScanMode" or "scanGoOn" preference allows it. Shelf and status choices come back from
 * other screens through onActivityResult and are kept in fields that insertBook reads later.
 */
package jp.co.valvilio.readee.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import io.github.xudaojie.qrcodelib.common.QrUtils;
import io.github.xudaojie.qrcodelib.zxing.camera.CameraManager;
import io.github.xudaojie.qrcodelib.zxing.decoding.InactivityTimer;
import io.github.xudaojie.qrcodelib.zxing.view.ViewfinderView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.entity.utils.BookSearchResult;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.ReadState;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.databinding.ActivityBarcodeReaderBinding;
import jp.co.valvilio.readee.decoding.BarcodeReaderActivityHandler;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.NetworkUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.view.fragment.BookAlreadyRegisteredSearchDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookSearchAddBookResultSearchDialogFragment;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BarcodeReaderActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Result code that backBookShelf sets before finishing, so the launching screen can tell it
     * should return to its bookshelf.
     */
    public static final int RESULT_BACK_TO_BOOKSHELF = 1002;

    private static final String TAG = BarcodeReaderActivity.class.getSimpleName();
    /**
     * Passed to requestPermissions in onCreate; onRequestPermissionsResult does nothing with it.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 1000;
    private static final int REQUEST_PERMISSION_PHOTO = 1001;
    /**
     * Extra returned with the read status (request 102). When it equals "reads" and the status is
     * READ, insertBook stamps readedDate with the current date instead of using finishReadSetDate.
     */
    protected String reads;
    /**
     * Read status applied to every inserted book. It starts as UNSPECIFIED in onCreate and is
     * replaced by the status screen's result.
     */
    protected ReadStatus status;
    @Inject
    BookShelvesRepository bookShelvesRepository;
    @Inject
    BookRepository bookRepository;
    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;
    @Inject
    VibrationHelper vibrationHelper;
    @Inject
    SpHelper spHelper;

    /**
     * Holds each lookup and insert subscription so onDestroy can cancel them all in one call.
     */
    @Inject
    CompositeSubscription subscriptions;
    @Inject
    BookShelvesRepository bookShelfsRepository;

    @Inject
    GenreRepository genreRepository;

    private ActivityBarcodeReaderBinding binding;
    protected ViewfinderView barcodeView;

    /**
     * Exists only while the camera driver is open: initCamera creates it and onPause clears it.
     * While it is null, restartPreview does nothing, so a delayed restart that fires after a pause
     * is dropped.
     */
    private BarcodeReaderActivityHandler handler;
    /**
     * True between surfaceCreated and surfaceDestroyed. onResume uses it to choose between opening
     * the camera at once and waiting for the surface callback.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    /**
     * Passed to the handler constructor; onResume sets both this and characterSet back to null on
     * every resume.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;

    /**
     * Replaced on request 101 by the list held in the application singleton. insertBook copies it
     * before adding the default shelf, so this field keeps only the user's choice.
     */
    private ArrayList<BookShelf> selectedBookshelfList = new ArrayList<>();

    /**
     * Current date string, set when READ comes back from the status screen. Stays null until then,
     * so a READ insert without that step stores null.
     */
    private String finishReadSetDate = null;

    private AlertDialog mDialog;

    public BarcodeReaderActivity() {
    }

    /**
     * Request code 123 goes back to the caller's onActivityResult; the pop-in animation matches
     * the pop-out used by buttonCloseAction.
     */
    public static void start(final Activity activity) {
        activity.startActivityForResult(new Intent(activity, BarcodeReaderActivity.class), 123);
        AndroidUtil.addPopInAnimation(activity);
    }

    /**
     * Opens the same screen with the same request code, but plays no pop-in animation.
     */
    public static void start(final Activity activity, final String shelfId) {
        activity.startActivityForResult(new Intent(activity, BarcodeReaderActivity.class), 123);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_barcode_reader);
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);


        //NW接続チェック
        if (!NetworkUtil.isNetworkAvailable(this)) {
            new AlertDialog.Builder(BarcodeReaderActivity.this)
                    .setTitle("ネットワーク未接続")
                    .setMessage("ネットワーク接続を確認した上で\n再度を試しください。")
                    .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

        // "scanGoOn" true lets lookups restart the preview even when continuity mode is off;
        // openAddSearchRegisterFragment clears it while its result dialog is open.
        spHelper.putBoolean("scanGoOn", true);//バーコードカメラ起動時、カメラのＯｎＯｆｆを「ＯＮ」の状態にする

        barcodeView = binding.barcodeView;
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

        // 画面縦固定
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must run before any CameraManager.get() call, because initCamera (from onResume or
        // surfaceCreated) calls it to open the driver.
        CameraManager.init(getApplication());


        // The permission result handler is empty, so the camera opens only through the normal
        // resume and surface path.
        if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(Manifest.permission.CAMERA)) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
        }

        binding.buttonClose.setOnClickListener(view1 -> BarcodeReaderActivity.this.buttonCloseAction());
        binding.layoutSelectBookshelf.setOnClickListener(view1 -> BarcodeReaderActivity.this.selectBookshelfAction());
        binding.layoutSelectReadStatus.setOnClickListener(view1 -> BarcodeReaderActivity.this.selectReadStatusAction());
        // The switch mirrors the stored "continuityScanMode" preference, and each toggle writes it
        // back at once, so searchBook and the restart helpers read the current value.
        binding.switchContinuityScanMode.setChecked(spHelper.getBoolean("continuityScanMode"));
        binding.switchContinuityScanMode.setOnCheckedChangeListener((compoundButton, isChecked) -> spHelper.putBoolean("continuityScanMode", isChecked));

        // An empty extra selects the else branch in prepareReadStatus, which shows the title of
        // UNSPECIFIED.
        status = ReadStatus.UNSPECIFIED;
        prepareReadStatus("");


    }

    /**
     * The icon always comes from status. Only the exact extra "reads" shows the fixed read label
     * and the auto-date subtitle; any other value, null included, shows the status title and hides
     * the subtitle.
     */
    private void prepareReadStatus(String readsExtra) {
        binding.iconReadStatus.setImageResource(status.getIconResid());
        if ("reads".equals(readsExtra)) {
            binding.textReadStatus.setText("既読 ");
            binding.textReadStatuss.setText("読了日自動設定");
            binding.textReadStatuss.setVisibility(View.VISIBLE);
        } else {
            binding.textReadStatus.setText(status.getTitleResId());
            binding.textReadStatuss.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = binding.preview.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
            //noinspection deprecation
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

    }

    /**
     * If opening the driver throws an IOException or RuntimeException, the method returns without
     * a handler, so nothing is decoded and restartPreview becomes a no-op until the next
     * successful open. An existing handler is reused; only onPause clears it.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (handler == null) {
            handler = new BarcodeReaderActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The handler stops before the driver closes, so decoding ends before the camera is
        // released. Nulling it makes the next initCamera build a fresh one.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to buttonBackAction for its end animation; returning true keeps the default
        // back handling from also running.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                buttonBackAction();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Saves the switch state again on destroy, in addition to the save on each toggle in
        // onCreate.
        boolean checked = binding.switchContinuityScanMode.isChecked();
        spHelper.putBoolean("continuityScanMode", checked);
        // Cancelling here stops pending lookup or insert callbacks from reaching this finishing
        // activity.
        subscriptions.unsubscribe();
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
    }

    /**
     * Differs from buttonCloseAction only in the exit animation.
     */
    protected void buttonBackAction() {
        finish();
        AndroidUtil.addEndAnimation(this);
    }

    protected void buttonCloseAction() {
        finish();
        AndroidUtil.addPopOutAnimation(this);
    }

    /**
     * The chosen shelves come back through onActivityResult and replace selectedBookshelfList.
     */
    protected void selectBookshelfAction() {
        TreeShelfSelectActivity.start(this, this.selectedBookshelfList);
    }

    protected void selectReadStatusAction() {
        BookSearchSelectStatusActivity.start(this, this.status, "BarcodeReader");
    }

    /**
     * Codes that fail the ISBN check, and 13-digit "192" codes that pass it but are price codes,
     * are dropped, with an immediate preview restart if either preference allows. Example:
     * "1920012345678" passes isISBNCode through its prefix, and isPriceCode then rejects it.
     */
    public void searchBook(String isbn) {

        if (!isISBNCode(isbn)) {
            if (spHelper.getBoolean("continuityScanMode") || spHelper.getBoolean("scanGoOn")) {
                restartPreview();
            }
            return;
        }
        if (isPriceCode(isbn)) {
            if (spHelper.getBoolean("continuityScanMode") || spHelper.getBoolean("scanGoOn")) {
                restartPreview();
            }
            return;
        }



        if (NetworkUtil.isNetworkAvailable(this)) {
            // The lookup runs on the io scheduler and results come back on the main thread, where
            // the dialogs and toasts are created.
            subscriptions.add(this.bookRepository.searchIsbn(isbn)
                    .asObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // SUCCESS goes on to insertBook. FAILED and TIME_OUT show a toast and
                        // restart after 2000 ms. NOT_FOUND restarts when its dialog is closed. Any
                        // other status does nothing, so the preview stays paused.
                        switch (result.resultStatus) {
                            case SUCCESS:
                                insertBook(result);
                                break;
                            case FAILED:
                                Toast.makeText(this, result.resultStatusMessage, Toast.LENGTH_SHORT).show();
                                if (spHelper.getBoolean("continuityScanMode") || spHelper.getBoolean("scanGoOn")) {
                                    new Handler().postDelayed(
                                            () -> BarcodeReaderActivity.this.restartPreview()
                                            , 2000
                                    );
                                }
                                break;
                            case NOT_FOUND:
                                final AlertDialog dialog =
                                        new AlertDialog.Builder(this)
                                                .setTitle(R.string.search_not_found_book_by_isbn_title)
                                                .setMessage(R.string.search_not_found_book_by_isbn)
                                                .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (spHelper.getBoolean("continuityScanMode") || spHelper.getBoolean("scanGoOn")) {
                                                            restartPreview();
                                                        }
                                                        dialog.dismiss();
                                                    }
                                                }).show();

                                // getButton returns the button only after show(), which is why
                                // this follows the builder chain.
                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(20);
                                // Make the dialog title bold via the internal title view
                                try {
                                    Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
                                    mAlert.setAccessible(true);
                                    Object mAlertControllerObj = mAlert.get(dialog);
                                    Field mTitle = mAlertControllerObj.getClass().getDeclaredField("mTitleView");
                                    mTitle.setAccessible(true);
                                    TextView mTitleView = (TextView) mTitle.get(mAlertControllerObj);
                                    mTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case TIME_OUT:
                                Toast.makeText(this, R.string.timeout_error_message, Toast.LENGTH_SHORT).show();
                                if (spHelper.getBoolean("continuityScanMode") || spHelper.getBoolean("scanGoOn")) {
                                    new Handler().postDelayed(
                                            () -> BarcodeReaderActivity.this.restartPreview()
                                            , 2000
                                    );
                                }

                                break;
                            default:
                                break;

                        }
                    }, error -> {
                        // A failed request gets the generic error toast and the same 2000 ms
                        // delayed restart as FAILED.
                        Toast.makeText(this, R.string.default_error_message, Toast.LENGTH_SHORT).show();
                        if (spHelper.getBoolean("continuityScanMode") || spHelper.getBoolean("scanGoOn")) {
                            new Handler().postDelayed(
                                    () -> BarcodeReaderActivity.this.restartPreview()
                                    , 2000
                            );
                        }

                    }, () -> {
                    }));
        } else {
            // Offline: the restart waits 2500 ms after the dialog is closed, and only if either
            // preference allows it.
            new AlertDialog.Builder(BarcodeReaderActivity.this)
                    .setTitle("ネットワーク未接続")
                    .setMessage("ネットワーク接続を確認した上で\n再度を試しください。")
                    .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (spHelper.getBoolean("continuityScanMode") || spHelper.getBoolean("scanGoOn")) {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        restartPreview();
                                    }
                                }, 2500);

                            }

                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Checks only length and prefix, not digits or check digits. Any 10-character string passes;
     * 13 characters need prefix 978, 979, 491 or 192. Example: "9784101010014" returns true,
     * "4901234567894" returns false.
     */
    private boolean isISBNCode(String isbn) {
        final int length = isbn.length();
        if (length == 10) return true;
        if (length == 13) {
            if (isbn.startsWith("978")) return true;
            if (isbn.startsWith("979")) return true;
            if (isbn.startsWith("491")) return true;
            if (isbn.startsWith("192")) return true;
        }
        return false;
    }

    /**
     * A 13-character code starting with "192" counts as a price code, so searchBook discards it
     * even though isISBNCode accepts it.
     */
    private boolean isPriceCode(String isbn) {
        final int length = isbn.length();
        if (length == 13 && isbn.startsWith("192")) return true;
        return false;
    }

    /**
     * Uses only the first search hit, so result.books must not be empty. The existing-book check
     * blocks on the calling thread, which is the main thread when called from searchBook. A book
     * already stored under the same server id is reported as ADDED and is not inserted again.
     */
    private void insertBook(BookSearchResult result) {
        Book book = result.books.get(0);
        if (!this.spHelper.getBoolean("needFormatAuthorName") && book.authorName != null) {
            book.normalizeName = Strings.trimSpaceWithNormalization(book.authorName);
        }
        // Source marker 3 is also written on the detail object and copied onto the inserted row,
        // so all three carry the same value.
        book.add_book_from = 3;

        jp.co.valvilio.readee.data.model.Book bookByServerId = this.bookRepository.findByBookId(book.serverBookId).asSingle().toBlocking().value();
        if (bookByServerId != null) {
            result.resultStatus = BookSearchResult.ResultStatus.ADDED;
            result.forceUpdateStatusMessage(this);
            openAddSearchResultFragment(bookByServerId, result);
            return;
        }
        // The foreign flag comes from the genre id. The map steps below run on the io scheduler,
        // which is why they can block on repository calls.
        subscriptions.add(bookRepository.getDetail(book, BookUtil.isForeignBook(book.genreId))
                .asObservable()
                .subscribeOn(Schedulers.io())
                .map(detailBook -> {
                    Integer add_book = detailBook.add_book_from = 3;




                    // Works on a copy so the screen's selection is left as it is. The default
                    // shelf is added once unless the list already contains an equal shelf.
                    final ArrayList<BookShelf> copySelectedBookshelfList = new ArrayList<>();
                    copySelectedBookshelfList.addAll(selectedBookshelfList);
                    BookShelf defaultShelf = this.bookShelvesRepository.findDefaultBookShelf().asSingle().toBlocking().value();
                    if (defaultShelf != null) {
                        if (!copySelectedBookshelfList.contains(defaultShelf)) {
                            copySelectedBookshelfList.add(defaultShelf);
                        }
                    }


                    // デフォルト設定が非公開なら非公開をセット
                    if ("3".equals(this.spHelper.getString("all_no_public"))) {
                        book.share_flag = 1;
                    } else {
                        book.share_flag = 0;
                    }

                    //読了日自動登録

                    if (status.getReadState().equals(ReadState.READ)) {
                        if ("reads".equals(reads)) {
                            book.readedDate = String.valueOf(DateUtil.dateToApiDateSync());
                        } else {
                            book.finishReadSetDate = this.finishReadSetDate;
                        }
                    }


                    // The book is inserted with its shelves and read state first, then the
                    // returned row is filled from the detail data. Both calls block, so the row is
                    // complete before the next step.
                    jp.co.valvilio.readee.data.model.Book insertedBook = bookRepository.insertBook(book, copySelectedBookshelfList, status.getReadState()).sync();
                    insertedBook.add_book_from = add_book;
                    bookRepository.updateFromSearchBookData(insertedBook, detailBook).asSingle().toBlocking().value();
                    return insertedBook;
                })
                .map(book1 -> {
                    // Marks the result as a barcode add for the result dialog, then runs the shelf
                    // auto-register matcher to completion on the io thread.
                    result.resultStatus = BookSearchResult.ResultStatus.BARCODE_ADD;
                    result.forceUpdateStatusMessage(this);
                    bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher()
                            .exec(book1)
                            .toBlocking()
                            .subscribe();
                    return book1;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(book1 -> {
                    // On the main thread: shelf conditions are checked first, then listeners are
                    // told to refresh shelf selections, the result is shown and a book sync is
                    // announced.
                    conditionsCheck(book1);
                    EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                    openAddSearchRegisterFragment(book1, result);

                    EventBus.getDefault().post(new BookSyncEvent(false, this));
                }, error -> {
                    // Any failure in the detail, insert or matcher steps ends here. The error goes
                    // to ApiErrorHandler, and the preview restarts after 2000 ms if either
                    // preference allows.
                    ApiErrorHandler.handle(error);
                    if (spHelper.getBoolean("continuityScanMode") || spHelper.getBoolean("scanGoOn")) {
                        new Handler().postDelayed(
                                () -> BarcodeReaderActivity.this.restartPreview()
                                , 2000
                        );
                    }
                }, () -> {
                }
        ));
    }

    /**
     * Shows the already-registered dialog and vibrates; it does not restart the preview itself.
     */
    public void openAddSearchResultFragment(jp.co.valvilio.readee.data.model.Book book, final BookSearchResult bookSearchResult) {
        DialogFragment dialog = BookAlreadyRegisteredSearchDialogFragment.newInstance(book, bookSearchResult);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
        vibrationHelper.vibrate();
    }

    /**
     * When the continuity switch is on, a toast replaces the dialog, and the restart after 2000 ms
     * also requires the stored preference to be true. When it is off, "scanGoOn" is cleared while
     * the dialog is open; dismissBookSearchAddBookResultDialogFragment sets it again.
     */
    private void openAddSearchRegisterFragment(jp.co.valvilio.readee.data.model.Book book, final BookSearchResult bookSearchResult) {
        boolean continuityScanMode = this.binding.switchContinuityScanMode.isChecked();
        if (continuityScanMode) {
            vibrationHelper.vibrate();
            Toast.makeText(this, R.string.success_to_add, Toast.LENGTH_SHORT).show();

            if (spHelper.getBoolean("continuityScanMode")) {
                new Handler().postDelayed(
                        () -> BarcodeReaderActivity.this.restartPreview()
                        , 2000
                );
            }

        } else {
            spHelper.putBoolean("scanGoOn", false);//カメラのＯｎＯｆｆを「ＯＦＦ」の状態にする
            DialogFragment dialog = BookSearchAddBookResultSearchDialogFragment.newInstance(book, bookSearchResult, continuityScanMode);
            vibrationHelper.vibrate();
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated surfaceCreated from opening the driver a second time.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing this makes the next onResume wait for a new surface before opening the camera.
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return barcodeView;
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        barcodeView.drawViewfinder();
    }

    /**
     * Resets the inactivity timer, then treats the decoded text as a candidate ISBN.
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        inactivityTimer.onActivity();
        this.searchBook(rawResult.getText());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result is ignored for every request code, so the shelf and status
        // fields keep their values.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        String path = null;
        if (!TextUtils.isEmpty(path)) {
            Result result = QrUtils.decodeImage(path);
            if (result != null) {
                handleDecode(result, null);
            }
        }
        // Request 101 brings back shelves: the list is read from the application singleton and
        // then cleared there, so a later return cannot pick up a stale list. The label shows the
        // names joined by commas.
        if (requestCode == 101) {

            this.selectedBookshelfList = ReadeeApplication.getInstance().getKEY_SELECT_BOOK_SHELF_LIST();
            ReadeeApplication.getInstance().clearKEY_SELECT_BOOK_SHELF_LIST();
            binding.textBookshelf.setText(this.getBookShelNames());

        } else if (requestCode == 102) {
            // Request 102 brings back the read status and the reads extra. READ also records
            // today's date for insertBook.
            this.status = (ReadStatus) data.getSerializableExtra("readStatusCode");
            this.reads = data.getStringExtra("reads");
            if (status == ReadStatus.READ) {
                finishReadSetDate = DateUtil.dateToApiDateSync().toString();
            }

            this.prepareReadStatus(reads);
        }

    }

    /**
     * Calls handleMessage directly, so the restart runs at once on the calling thread instead of
     * going through the message queue.
     */
    public void restartPreview() {
        if (handler != null) {
            final Message message = Message.obtain();
            message.what = R.id.restart_preview;
            handler.handleMessage(message);
        }

    }

    /**
     * Joins names with commas; a null entry still adds its separator, so shelves [A, null, B] give
     * "A,,B". A null list gives "".
     */
    private String getBookShelNames() {
        if (this.selectedBookshelfList == null) {
            return "";
        }
        final StringBuilder ret = new StringBuilder();
        for (BookShelf shelf : this.selectedBookshelfList) {
            if (ret.length() > 0) {
                ret.append(",");
            }
            if (shelf != null) {
                ret.append(shelf.name);
            } else {
                ret.append("");
            }
        }
        return ret.toString();
    }


    public void backBookShelf() {
        // RESULT_BACK_TO_BOOKSHELF reaches the caller's onActivityResult under request code 123.
        setResult(RESULT_BACK_TO_BOOKSHELF);
        finish();
        AndroidUtil.addPopOutAnimation(this);
    }

    /**
     * Restarts the preview 2000 ms later if either preference allows it.
     */
    public void dismiss() {
        if (spHelper.getBoolean("continuityScanMode") || spHelper.getBoolean("scanGoOn")) {
            new Handler().postDelayed(
                    () -> BarcodeReaderActivity.this.restartPreview()
                    , 2000
            );
        }
    }

    public void dismissBookSearchAddBookResultDialogFragment() {
        // Turns "scanGoOn" back on and always schedules a restart 2000 ms later, whatever the
        // continuity mode.
        spHelper.putBoolean("scanGoOn", true);//カメラのＯｎＯｆｆを「ＯＮ」の状態にする
        new Handler().postDelayed(
                () -> BarcodeReaderActivity.this.restartPreview()
                , 2000
        );
    }

    private void conditionsCheck(final jp.co.valvilio.readee.data.model.Book book) {
        // For each shelf holding the book whose condition check returns 1, runs the matcher that
        // can also remove the book, blocking with every callback empty, so its errors are ignored.
        // Shelf ids must parse as longs. This runs on the main thread from insertBook's
        // subscriber.
        final List<String> bookshelfIdList = this.bookRepository.selectBookToBookShelfId(String.valueOf(book.id));
        for (int j = 0; j < bookshelfIdList.size(); j++) {
            final String bookShelfId = bookshelfIdList.get(j);
            final int conditionsCheck = this.bookShelfsRepository.selectBookshelfConditionsCheck(Long.parseLong(bookShelfId));
            if (conditionsCheck == 1) {
                final BookShelf bookshelf = this.bookShelfsRepository.selectBookShelfById(Long.parseLong(bookShelfId));
                this.bookShelfAutoRegisterManager.factoryBookShelfConditionMatcherElseDelete(bookshelf)
                        .exec(book)
                        .toBlocking()
                        .subscribe(new Subscriber<jp.co.valvilio.readee.data.model.Book>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(final Throwable e) {
                            }

                            @Override
                            public void onNext(final jp.co.valvilio.readee.data.model.Book t) {
                            }
                        });
            }
        }

        // Runs the general auto-register matcher once more without blocking, ignoring its result
        // and errors.
        bookShelfAutoRegisterManager
                .factoryBookShelfConditionMatcher()
                .exec(book)
                .subscribe(res -> {
                }, err -> {
                }, () -> {
                });
    }
}
