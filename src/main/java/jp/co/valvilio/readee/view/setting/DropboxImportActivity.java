/*
 * Imports a book CSV from the signed-in user's Dropbox folder /Readee/ and then pushes the
 * resulting shelves, sort orders and shelf share flags to the server. Once the user confirms a
 * dialog, the single file in that folder is downloaded on an io thread and buffered in memory. It
 * is decoded with a detected charset, or UTF-8 when none is found, and passed to
 * bookBulkLoadManager.importBook, whose result gives the elapsed time and the row count. On
 * completion the exportVersion preference picks the follow-up: any value other than "2" posts each
 * local shelf separately, while "2" sends one bulk shelf import, then can renumber and post sort
 * orders, then posts share flags. realCount, postShelfSuccess and shelfIdsAndCodes carry state
 * between these asynchronous steps and the EventBus handlers, and showSuccessToastAndSync ends
 * each path that reaches it.
 */
package jp.co.valvilio.readee.view.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.dropbox.core.DbxException;
import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.Metadata;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.BookShelvesImport;
import jp.co.valvilio.readee.data.entity.BookShelvesImportShare;
import jp.co.valvilio.readee.data.entity.BooksImportShare;
import jp.co.valvilio.readee.data.entity.ShelfAdd;
import jp.co.valvilio.readee.data.entity.SortIdAndOrder;
import jp.co.valvilio.readee.data.entity.request.BookShelvesNew;
import jp.co.valvilio.readee.data.entity.response.BookImportPublicResponse;
import jp.co.valvilio.readee.data.entity.response.BookShelfImportPublicResponse;
import jp.co.valvilio.readee.data.entity.response.BookShelvesImportResponse;
import jp.co.valvilio.readee.data.entity.response.SortPostResponse;
import jp.co.valvilio.readee.data.events.EditShelvesOrderEvent;
import jp.co.valvilio.readee.data.events.ImportBookShareTimeEvent;
import jp.co.valvilio.readee.data.events.ImportOnNextEvent;
import jp.co.valvilio.readee.data.events.SyncStopHalfWayEvent;
import jp.co.valvilio.readee.data.events.SyncTypeEnum;
import jp.co.valvilio.readee.data.exception.ImportException;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookMySortRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.Result;
import jp.co.valvilio.readee.data.util.BookShelfUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivitySettingBookImportBinding;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.model.SortOrderTestBean;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.LogTypeEnum;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.mozilla.universalchardet.CharsetListener;
import org.mozilla.universalchardet.UniversalDetector;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Overrides loadData so the import and login buttons are rebuilt from the current token state each
 * time it is invoked, not only in onCreate.
 */
public class DropboxImportActivity extends DropboxActivity {
    /**
     * Injected fields stay null until getComponent().inject(this) runs in onCreate, so nothing may
     * touch them before that call.
     */
    @Inject
    BookShelvesRepository bookShelvesRepository;

    @Inject
    BookRepository bookRepository;

    @Inject
    BookMySortRepository bookMySortRepository;

    @Inject
    BookshelfConditionRepository bookshelfConditionRepository;

    /**
     * Preference store read for exportVersion, seriesFlag and all_no_public, and written for
     * exportVersion, importSync, beginUploadSortOrder and importBookStartTime.
     */
    @Inject
    SpHelper spHelper;

    /**
     * Receives error reports from the import error callback and from the bulk shelf import; the
     * shelf import paths check it for null before use.
     */
    @Inject
    ServerLogUtils mServerLogUtils;

    Toast toast;
    /**
     * Assigned in onCreate; every view update in this class goes through it, including the
     * import-time label that the error and success paths hide again.
     */
    private ActivitySettingBookImportBinding binding;
    /**
     * Stays null until an EditShelvesOrderEvent arrives; after a successful bulk shelf import, a
     * null or empty value skips the sort-order resort and goes straight to the success toast.
     */
    private List<BookShelf> shelfIdsAndCodes;

    private int totalImportCsvCount = 0;
    /**
     * Row count copied from the import result's getCounts in onNext and later formatted into the
     * success toast; if an import fails it keeps the previous value, initially 0.
     */
    private int realCount = 0;

    private long importStartTime;
    /**
     * Reset to 0 at the start of each import and overwritten by ImportBookShareTimeEvent.
     */
    private long bookShareTime;
    /**
     * Starts true, so a bulk shelf import that completes without emitting a response counts as
     * success; each response sets it again before onCompleted reads it.
     */
    private boolean postShelfSuccess = true;

    /**
     * Launches this screen from the caller; the slide_in_right animation moves the new screen in
     * while do_nothing is applied to the outgoing one.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DropboxImportActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of the repositories, preferences or log uploader.
        getComponent().inject(this);
        // The layout must be bound before initToolbar and initButtons, since both read views from
        // binding.
        binding = (ActivitySettingBookImportBinding) DataBindingUtil.setContentView(this, R.layout.activity_setting_book_import);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers receive
        // events only while this activity exists.
        EventBus.getDefault().register(this);
        initToolbar();
        // Sets the first button state from hasToken; loadData calls this again to refresh it.
        initButtons();
        binding.buttonLogout.setOnClickListener(v -> logout());
        binding.toFaqCsv.setOnClickListener(v -> toFaq());
        binding.buttonLogin.setOnClickListener(v -> shortLivedTokenLogin(this));
    }


    /**
     * Runs the whole import: a confirmation dialog, the download and decode on Schedulers.io(),
     * the bulk load, then a completion step whose branch depends on exportVersion. The progress
     * indicator is shown on subscribe and dismissed on unsubscribe, so it covers only the download
     * and bulk load; the later shelf requests show their own.
     */
    private void importBooks() {
        bookShareTime = 0;
        // The application context, not this activity, is passed to the bulk import and to the
        // error-log uploads.
        Context context = ReadeeApplication.getInstance();

        // The cancel button does nothing, so no state changes unless the import button is pressed.
        new AlertDialog.Builder(this)
                .setMessage(R.string.setting_import_dropbox_message)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .setPositiveButton(R.string.title_import, (dialog, which) -> {

                    // 获取开始时间
                    importStartTime = System.currentTimeMillis();
                    //noinspection ConstantConditions
                    DbxClientV2 client = DropboxClientFactory.getClient();
                    // The callable runs when the chain is subscribed, and
                    // subscribeOn(Schedulers.io()) further down puts the Dropbox calls on a
                    // background thread. SyncStopHalfWayEvent is posted before any Dropbox
                    // request.
                    Result.create(() -> {
                                try {
                                    EventBus.getDefault().post(new SyncStopHalfWayEvent());
                                    // Exactly one entry in /Readee/ is accepted: more than one
                                    // shows more_csv_file and returns null, none returns null
                                    // without a message, and a single entry is downloaded by name.
                                    List<Metadata> listFiles = client.files().listFolder("/Readee/").getEntries();

                                    if (listFiles.size() > 1) {
                                        // The toast is raised from a new thread that prepares its
                                        // own Looper, because Toast needs a Looper thread and this
                                        // code runs on the io scheduler, not the main thread.
                                        new Thread(new Runnable() {
                                            public void run() {
                                                Looper.prepare();
                                                Toast.makeText(getBaseContext(), getString(R.string.more_csv_file), Toast.LENGTH_SHORT).show();
                                                Looper.loop();
                                            }
                                        }).start();
                                        return null;
                                    } else if (listFiles.size() == 0) {
                                        return null;
                                    } else {
                                        return client.files().download("/Readee/" + listFiles.get(0).getName()).getInputStream();
                                    }
                                } catch (DbxException e) {
                                    // A Dropbox error whose message contains not_found shows
                                    // no_csv_file; other Dropbox errors are rethrown wrapped in a
                                    // RuntimeException.
                                    if (e.getMessage().contains("not_found")) {
                                        new Thread(new Runnable() {
                                            public void run() {
                                                Looper.prepare();
                                                Toast.makeText(getBaseContext(), getString(R.string.no_csv_file), Toast.LENGTH_SHORT).show();
                                                Looper.loop();
                                            }
                                        }).start();
                                        // Throwing null raises a NullPointerException, which the
                                        // error callback below uploads as "not found csv file".
                                        throw null;
                                    }
                                    throw new RuntimeException(e);

                                }
                            }
                    ).asSingle().toObservable()
                            .flatMap(stream -> {
                                try {
                                    // The whole download is buffered because the bytes are read
                                    // twice, once for charset detection and once for decoding.
                                    ByteArrayOutputStream output = new ByteArrayOutputStream();

                                    byte[] data = new byte[16384];
                                    int count;
                                    // Copies in chunks of up to 16384 bytes until read returns -1;
                                    // a 40000-byte file, for example, arrives as 16384, 16384 and
                                    // 7232 bytes.
                                    while ((count = stream.read(data, 0, data.length)) != -1) {
                                        output.write(data, 0, count);
                                    }
                                    output.flush();
                                    byte[] bytes1 = output.toByteArray();

                                    // A separate stream over the buffered bytes feeds the
                                    // detector, leaving bytes1 intact for decoding.
                                    ByteArrayInputStream ism1 = new ByteArrayInputStream(bytes1);
                                    byte[] buf = new byte[4096];

                                    // The listener only logs the detected name; the value actually
                                    // used comes from getDetectedCharset after dataEnd.
                                    UniversalDetector detector = new UniversalDetector(new CharsetListener() {
                                        @Override
                                        public void report(String encoding) {
                                            Log.d("TestEncode", "Detected encoding =  " + encoding);
                                        }
                                    });

                                    int nread;
                                    // Feeds 4096-byte blocks and stops early once the detector
                                    // reports it is done; dataEnd then finishes the guess from
                                    // whatever it has seen.
                                    while ((nread = ism1.read(buf)) > 0 && !detector.isDone()) {
                                        detector.handleData(buf, 0, nread);
                                    }
                                    detector.dataEnd();

                                    // Null means the detector reached no result, which selects the
                                    // UTF-8 branch below.
                                    String detected_encoding = detector.getDetectedCharset();
                                    if (detected_encoding != null) {

                                        Log.d("encoding---------1", detected_encoding);
                                        // Decodes with the detected charset and re-encodes as
                                        // UTF-8, so the reader passed to importBook gets UTF-8
                                        // bytes; an InputStreamReader without a charset uses the
                                        // platform default, which is UTF-8 on Android.
                                        String s = new String(bytes1, detected_encoding);
                                        ism1 = new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
                                        detector.reset();
                                        return bookBulkLoadManager.importBook(context, new InputStreamReader(ism1));
                                    } else {
                                        Log.d("encoding---------2", "UTF-8");
                                        // Without a detected charset the bytes are decoded as
                                        // UTF-8 directly.
                                        String s = new String(bytes1, "UTF-8");
                                        ism1 = new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
                                        detector.reset();
                                        return bookBulkLoadManager.importBook(context, new InputStreamReader(ism1));
                                    }

                                } catch (Exception e) {
                                    // Any exception while buffering, decoding or starting the
                                    // import becomes an ImportException error whose message joins
                                    // the localized message with every second stack frame; with
                                    // five frames, indexes 0, 2 and 4 are appended.
                                    String jointMessage = "";
                                    if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                                        jointMessage = jointMessage + e.getLocalizedMessage();
                                    }
                                    for (int i = 0; i < e.getStackTrace().length; i = i + 2) {
                                        jointMessage = jointMessage + e.getStackTrace()[i];
                                    }

                                    return this.createReturnErrorObservable(jointMessage);
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())

                            .doOnSubscribe(() -> ProgressUtil.show(this))
                            .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                            .subscribe(aBoolean -> {

                                // The elapsed time is clamped to at least 1, so a result time of 0
                                // is shown as 1.
                                int time = aBoolean.getTime() < 1 ? 1 : aBoolean.getTime();
                                // Saved in the field because the success toast is shown later,
                                // from other callbacks.
                                realCount = aBoolean.getCounts();
                                binding.textImportTime.setVisibility(View.VISIBLE);
                                String importTime = String.format(getResources().getString(R.string.setting_import_time), time);
                                binding.textImportTime.setText(importTime);

                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // Each failure hides and clears the time label before the
                                    // error is classified.
                                    binding.textImportTime.setVisibility(View.INVISIBLE);
                                    binding.textImportTime.setText("");
                                    Log.e("ImportException", "" + throwable.getMessage());
                                    try {
                                        // An ImportException mentioning not_found is only logged
                                        // on the device; any other ImportException is uploaded as
                                        // a charset-encoding failure.
                                        if (throwable instanceof ImportException) {
                                            if (throwable.getMessage().contains("not_found")) {
                                                Log.v("ImportException", "Not found csv file on dropbox");
                                            } else {
                                                mServerLogUtils.uploadLog(context, LogTypeEnum.ERROR.getState(), "Exception : can't get character set encoding " + throwable.getMessage(), "");

                                            }
                                        } else if (throwable instanceof NullPointerException) {
                                            mServerLogUtils.uploadLog(context, LogTypeEnum.ERROR.getState(), "Exception : not found csv file " + throwable.getMessage(), "");
                                        } else if (throwable instanceof NetworkIOException) {
                                            mServerLogUtils.uploadLog(context, LogTypeEnum.ERROR.getState(), "Exception : not found csv file " + throwable.getMessage(), "");
                                        } else if (throwable instanceof UnknownHostException) {
                                            mServerLogUtils.uploadLog(context, LogTypeEnum.ERROR.getState(), "Exception : not found csv file " + throwable.getMessage(), "");
                                        } else if (throwable instanceof InvalidAccessTokenException) {
                                            // An invalid token shows an alert instead of uploading
                                            // a log.
                                            showAccessTokenInvalidAlert();
                                        } else {
                                            mServerLogUtils.uploadLog(context, LogTypeEnum.ERROR.getState(), "Exception : import failed " + throwable.getMessage(), "");
                                            ApiErrorHandler.handle(throwable);
                                        }
                                    } catch (Exception e) {
                                        Log.e("ImportException", "" + e.getMessage());
                                        ApiErrorHandler.handle(e);
                                    }
                                }
                            }, () -> {

                                // The completion step branches on exportVersion: any value other
                                // than "2" re-posts each local shelf one by one, and "2" sends a
                                // single bulk shelf import. Both branches defer 100 ms with a
                                // Handler bound to the main thread, because observeOn(mainThread)
                                // delivers onCompleted there.
                                if (!"2".equals(spHelper.getString("exportVersion"))) {
                                    new Handler().postDelayed(() -> {
                                        List<BookShelf> shelfList = bookShelvesRepository.getBookShelf();
                                        // The list passed to every postBookShelf call is empty and
                                        // is not filled here.
                                        List<BookShelvesNew.Condition> conditions = new ArrayList<>();

                                        // With no local shelves there is nothing to post, so the
                                        // sync and shelf-selection events are posted at once.
                                        if (shelfList.size() != 0) {
                                            for (BookShelf shelf : shelfList) {
                                                // One request per shelf; each completed request
                                                // posts its own UpdateSelectBookShelfEvent and
                                                // BookSyncEvent, so three shelves produce three
                                                // pairs of events.
                                                postBookShelf(shelf.name, conditions, shelf.conditionsCheck, shelf.bookshelfMemo);
                                            }
                                        } else {
                                            EventBus.getDefault().post(new BookSyncEvent(false, this));
                                            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                                        }
                                    }, 100);
                                } else {
                                    Log.e("sortBookshelf", "exportVersion : else");


                                    // Builds one payload from the non-default shelves;
                                    // postBookShelfImport then reports success and runs the later
                                    // steps.
                                    new Handler().postDelayed(() -> {
                                        BookShelvesImport data = new BookShelvesImport();
                                        for (BookShelf shelf : bookShelvesRepository.findBookShelfsIngoreDefault()) {
                                            BookShelvesImport.Shelves shelves = new BookShelvesImport.Shelves();
                                            shelves.id = shelf.serverId;

                                            // The code falls back to serverId when importOrgId is
                                            // empty.
                                            if (StringUtil.isEmpty(shelf.importOrgId)) {
                                                shelves.code = shelf.serverId;
                                            } else {
                                                shelves.code = shelf.importOrgId;
                                            }
                                            shelves.name = shelf.name;
                                            // Numbers are sent as strings, so sortOrder 3 becomes
                                            // "3"; is_default is fixed at "0" because the default
                                            // shelf is not in this list.
                                            shelves.order = String.valueOf(shelf.sortOrder);
                                            shelves.is_default = "0";
                                            shelves.shelf_level = String.valueOf(shelf.shelfLevel);

                                            // A missing parent is sent as an empty pid rather than
                                            // null.
                                            if (shelf.shelfParent == null) {
                                                shelves.pid = "";
                                            } else {
                                                shelves.pid = shelf.shelfParent;
                                            }
                                            List<BookShelvesImport.Condition> temp = new ArrayList<>();
                                            List<BookShelvesImport.Condition> conditions = bookShelvesRepository.findBookShelfConditionByServerIds(shelf.serverId);

                                            // The condition list is set only when the repository
                                            // returns at least one entry; otherwise
                                            // shelves.condition keeps the value the Shelves object
                                            // was created with.
                                            if (conditions.size() != 0) {
                                                shelves.condition = conditions;
                                            }

                                            // Only conditionsCheck 1 sets auto_delete_flag; any
                                            // other value sends false.
                                            if (shelf.conditionsCheck == 1) {
                                                shelves.auto_delete_flag = true;
                                            } else {
                                                shelves.auto_delete_flag = false;
                                            }

                                            shelves.bookshelf_memo = shelf.bookshelfMemo;
                                            data.shelves.add(shelves);

                                        }
                                        postBookShelfImport(data, realCount);
                                    }, 100);

                                }

                                // For non-"2" versions the success toast appears right away,
                                // without waiting for the delayed shelf posts; its reset of
                                // exportVersion does not change the branch already chosen above.
                                if (!"2".equals(spHelper.getString("exportVersion"))) {
                                    showSuccessToastAndSync(realCount);
                                }

                            })

                    ;
                }).show();
    }

    /**
     * Post bookShelf to the server
     */
    private void postBookShelf(String shelvesName, List<BookShelvesNew.Condition> conditions, int conditionsCheck, String bookshelf_memo) {
        // Sends one shelf with an empty second argument and 0 as the fifth. onCompleted posts the
        // selection and sync events for this shelf, and onNext writes the server-assigned ids back
        // locally.
        bookShelvesRepository.postBookShelvesNew(shelvesName, "", conditions, conditionsCheck, 0, bookshelf_memo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShelfAdd>() {
                    @Override
                    public void onCompleted() {

                        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                        EventBus.getDefault().post(new BookSyncEvent(false, DropboxImportActivity.this));

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the shelf is not posted again; the failure goes to ApiErrorHandler.
                        ApiErrorHandler.handle(e);
                    }

                    @Override
                    public void onNext(ShelfAdd shelfAdd) {

                        // The returned shelf id is split by BookShelfUtil.parseDataId into two
                        // parts, each parsed as an int; a non-numeric part makes Integer.parseInt
                        // throw NumberFormatException.
                        BookShelfUtil.SheldIdAndShelfId2 sheldIdAndShelfId2 = BookShelfUtil.parseDataId(shelfAdd.shelf.id);
                        int shelf_id = Integer.parseInt(sheldIdAndShelfId2.getShelfId());
                        int shelf_id2 = Integer.parseInt(sheldIdAndShelfId2.getShelfId2());
                        int auto_delete_flag = shelfAdd.shelf.auto_delete_flag ? 1 : 0;

                        // The local row is updated with the full returned id, both parsed parts,
                        // the shelf name that was sent, and the server's auto_delete_flag stored
                        // as 1 or 0.
                        bookShelvesRepository.updateBookshelfServerId(
                                shelfAdd.shelf.id,
                                shelvesName,
                                String.valueOf(shelf_id),
                                String.valueOf(shelf_id2),
                                auto_delete_flag
                        );

                    }
                });
    }


    /**
     * post book shelf import api
     */
    private void postBookShelfImport(BookShelvesImport data, int realCount) {

        // Sends the bulk shelf import. onNext sets postShelfSuccess from the response type.
        // onCompleted then either resorts shelfIdsAndCodes or goes straight to the success toast,
        // and a failed import sets beginUploadSortOrder first. onError sets beginUploadSortOrder,
        // hides the time label and uploads a log, but shows no toast and posts no sync events.
        bookShelvesRepository.postBookShelvesImport(data)
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookShelvesImportResponse>() {
                    @Override
                    public void onCompleted() {
                        // onNext runs before onCompleted, so this flag reflects the response of
                        // this same request.
                        if (postShelfSuccess) {
                            if (shelfIdsAndCodes != null && !shelfIdsAndCodes.isEmpty()) {

                                resortBooksToBookshelves(shelfIdsAndCodes, realCount);
                            } else {
                                showSuccessToastAndSync(realCount);
                            }

                        } else {
                            // The beginUploadSortOrder preference is set to true whenever the
                            // sort-order post of resortBooksToBookshelves is not run.
                            spHelper.putBoolean("beginUploadSortOrder", true);
                            showSuccessToastAndSync(realCount);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        spHelper.putBoolean("beginUploadSortOrder", true);
                        e.printStackTrace();
                        binding.textImportTime.setVisibility(View.INVISIBLE);
                        binding.textImportTime.setText("");
                        if (e.getMessage() != null && mServerLogUtils != null) {
                            mServerLogUtils.uploadLog(DropboxImportActivity.this, LogTypeEnum.ERROR.getState(), "PostBookShelfImportOnError----" + e.getMessage(), "");
                        }

                    }

                    @Override
                    public void onNext(BookShelvesImportResponse response) {
                        // The server can report failure inside a normal response whose type is
                        // importBookshelfError; that case shows the response title and is not
                        // delivered to onError.
                        if ("importBookshelfError".equals(response.type)) {
                            postShelfSuccess = false;
                            Toast toast = Toast.makeText(DropboxImportActivity.this, response.title, Toast.LENGTH_LONG);
                            toast.show();
                            if (response.type != null && mServerLogUtils != null && response.errmsg != null) {
                                mServerLogUtils.uploadLog(DropboxImportActivity.this, LogTypeEnum.ERROR.getState(), "PostBookShelfImportOnNext----" + response.type + response.errmsg, "");
                            }
                        } else {
                            postShelfSuccess = true;

                            // Each returned shelf updates the local row through importUpdates with
                            // its id, parent id, old_id, update time and memo.
                            for (BookShelvesImportResponse.Shelves bookShelf : response.shelves) {

                                bookShelvesRepository.importUpdates(bookShelf.id, bookShelf.pid, bookShelf.old_id, bookShelf.updateDatetime, bookShelf.bookshelfMemo);
                            }
                        }
                    }
                });
    }

    /**
     * For each shelf, renumbers the local book sort orders to 0..n-1 in the order the repository
     * returns them, so three books become 0, 1 and 2. It then posts that shelf's order as JSON,
     * with up to 5 requests in flight at once. onCompleted moves on to the shelf share step;
     * onError sets beginUploadSortOrder and ends with the success toast.
     */
    private void resortBooksToBookshelves(List<BookShelf> bookShelves, int realCount) {
        Observable.from(bookShelves)
                .map(bookShelf -> {
                    List<SortIdAndOrder> sortIdAndOrders = bookRepository.selectAndResortBookSortOrderByShelf(String.valueOf(bookShelf.id));
                    for (int i = 0; i < sortIdAndOrders.size(); i++) {
                        bookRepository.updateSortOrderById(sortIdAndOrders.get(i).id, (long) i);
                    }
                    return bookShelf;
                })
                .flatMap(bookShelf -> {
                    // The default shelf is posted with server id "0", which onNext recognises
                    // again through bookshelf_id "0".
                    List<jp.co.valvilio.readee.data.entity.BookSortOrder> list = new ArrayList<>(bookMySortRepository.selectBookSortOrderByShelf(bookShelf));
                    String bookshelfServerId = bookShelvesRepository.selectServerIdById(bookShelf.id);
                    if (bookShelf.isDefault) {
                        bookshelfServerId = "0";
                    }
                    SortOrderTestBean sortOrderTestBean = new SortOrderTestBean(list);
                    Gson gson = new Gson();
                    // The sort list is wrapped in SortOrderTestBean and serialised with Gson to
                    // form the request body.
                    String sortOrderStr = gson.toJson(sortOrderTestBean);

                    return bookRepository.postSortOrder(bookshelfServerId, DateUtil.dateToApiDateSyncDelete(), sortOrderStr);
                }, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .subscribe(new Subscriber<SortPostResponse>() {

                    @Override
                    public void onCompleted() {
                        postImportBookShelfShare();

                    }

                    @Override
                    public void onError(Throwable e) {
                        spHelper.putBoolean("beginUploadSortOrder", true);
                        showSuccessToastAndSync(realCount);
                    }

                    @Override
                    public void onNext(SortPostResponse sortPostResponse) {
                        // Stores the server's client_updated_at for the shelf, marking the "0" id
                        // as the default shelf.
                        bookShelvesRepository.updateOrderTimeByServerId(sortPostResponse.bookshelf_id, sortPostResponse.client_updated_at, "0".equals(sortPostResponse.bookshelf_id));

                    }


                });
    }

    /**
     * Collects the server id and share flag of every non-default shelf, posts them in one request,
     * then applies the response locally. onCompleted and onError both end in
     * showSuccessToastAndSync, so success and failure both finish with the toast and sync events.
     */
    private void postImportBookShelfShare() {

        BookShelvesImportShare bss = new BookShelvesImportShare();
        // The map ignores its argument and fills the captured bss directly; it is the same object
        // either way.
        Observable.just(bss)
                .map(bookShelvesImportShare -> {

                    for (BookShelf bookShelf : bookShelvesRepository.findBookShelfsIngoreDefault()) {
                        bss.shelves.add(new BookShelvesImportShare.ShelfShare(bookShelf.serverId, bookShelf.shareFlag.toString()));

                    }
                    return bss;
                })
                .flatMap(bookShelvesImportShare -> bookShelvesRepository.postImportPublicStatus(bss))
                .flatMap(bookShelfImportPublicResponse -> {
                    if (bookShelfImportPublicResponse != null) {
                        // Shelves the server accepted get their share flag updated locally.
                        if (bookShelfImportPublicResponse.resultBookshelfList != null && !bookShelfImportPublicResponse.resultBookshelfList.isEmpty()) {
                            updateLocalShareFlag(bookShelfImportPublicResponse.resultBookshelfList);
                        }

                        // Shelves the server listed as errors are deleted locally.
                        if (bookShelfImportPublicResponse.errorBookshelfIdList != null && !bookShelfImportPublicResponse.errorBookshelfIdList.isEmpty()) {
                            deleteLocalBookShelf(bookShelfImportPublicResponse.errorBookshelfIdList);
                        }
                    }

                    // Emits a placeholder so the chain completes; the subscriber ignores onNext.
                    return Observable.just(0);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        showSuccessToastAndSync(realCount);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showSuccessToastAndSync(realCount);

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });


    }

    private void postImportBooksShare() {

        // all_no_public为"3"时按shareFlag 0查询，否则按1查询
        int flag = !"3".equals(spHelper.getString("all_no_public")) ? 1 : 0;
        Observable.just(bookRepository.findBooksByShareFlag(flag))
                .map(bookList -> {
                    BooksImportShare booksImportShare = new BooksImportShare();
                    List<Book> allBook = bookList;
                    List<BooksImportShare.Book> books = new ArrayList<>();

                    for (Book book : allBook) {
                        BooksImportShare.Book book1 = new BooksImportShare.Book(book.bookId, book.share_flag.toString());
                        books.add(book1);
                    }
                    booksImportShare.books = books;
                    return booksImportShare;
                })
                .flatMap(new Func1<BooksImportShare, Observable<BookImportPublicResponse>>() {
                    @Override
                    public Observable<BookImportPublicResponse> call(BooksImportShare booksImportShare) {
                        return bookRepository.postImportUserBookPublicStatus(booksImportShare);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .subscribe(new Subscriber<BookImportPublicResponse>() {
                    @Override
                    public void onCompleted() {

                        showSuccessToastAndSync(realCount);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("", "");
                    }

                    @Override
                    public void onNext(BookImportPublicResponse bookImportPublicResponse) {

                    }
                });

    }


    /**
     * Deletes each shelf named in the error list by its id, giving the shelf repository the book
     * and condition repositories as well.
     */
    private void deleteLocalBookShelf(List<BookShelfImportPublicResponse.ShelvesShare> errorShelves) {
        for (BookShelfImportPublicResponse.ShelvesShare shelf : errorShelves) {
            bookShelvesRepository.deleteLocalBookShelf(bookRepository, bookshelfConditionRepository, shelf.id);
        }
    }

    /**
     * 接口调用，更新数据库中bookShelf的shareFlag
     */

    private void updateLocalShareFlag(List<BookShelfImportPublicResponse.ShelvesShare> bookShelfList) {
        // Stores each server-reported share_flag on the local shelf with the matching server id.
        for (BookShelfImportPublicResponse.ShelvesShare shelf : bookShelfList) {
            bookShelvesRepository.updatebookshelfShareFlagByServerId(shelf.share_flag, shelf.id);
        }
    }

    /**
     * Ends an import: shows setting_import_successfully formatted with realCount, so 120 imported
     * rows gives that text with 120. It clears exportVersion, so a later import takes the non-"2"
     * path unless the preference is set again. It also sets importSync to "1" and posts the
     * shelf-selection and sync events. When seriesFlag is "0", an extra BookSyncEvent of type
     * SyncTypeEnum.ALL is posted.
     */
    public void showSuccessToastAndSync(int realCount) {
        String importResultText = getResources().getString(R.string.setting_import_successfully);
        Toast toast;
        if ("1".equals(spHelper.getString("exportVersion"))) {
            toast = Toast.makeText(this, String.format(importResultText, realCount) , Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(this, String.format(importResultText, realCount), Toast.LENGTH_SHORT);
        }
        toast.show();

        spHelper.putString("exportVersion", "");
        spHelper.putString("importSync", "1");
        if ("0".equals(spHelper.getString("seriesFlag"))) {
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
            EventBus.getDefault().post(new BookSyncEvent(false, this));
            //启动全部同步
            BookSyncEvent syncEvent = new BookSyncEvent(false, this, SyncTypeEnum.ALL.getType(), false);
            EventBus.getDefault().post(syncEvent);
        } else {
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
            EventBus.getDefault().post(new BookSyncEvent(false, this));
        }
        Log.e("exportTime", String.valueOf(System.currentTimeMillis()));

        // The import-time label is hidden again once the toast is shown.
        binding.textImportTime.setVisibility(View.INVISIBLE);
        binding.textImportTime.setText("");
    }




    /**
     * With a token, import is enabled and its click listener attached, and logout replaces login;
     * without one, the cover view is shown and both import views are disabled.
     */
    private void initButtons() {
        if (hasToken()) {
            binding.coverImport.setEnabled(true);
            binding.buttonImport.setEnabled(true);
            binding.buttonImport.setOnClickListener(v -> importBooks());
            binding.buttonLogin.setVisibility(View.INVISIBLE);
            binding.buttonLogout.setVisibility(View.VISIBLE);
            binding.coverImport.setVisibility(View.INVISIBLE);
        } else {
            binding.coverImport.setEnabled(false);
            binding.buttonImport.setEnabled(false);
            binding.buttonLogin.setVisibility(View.VISIBLE);
            binding.buttonLogout.setVisibility(View.INVISIBLE);
            binding.coverImport.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {
        initButtons();
    }

    /**
     * Titles the toolbar, sends the back button to onBackPressed and hides the edit button.
     */
    private void initToolbar() {
        binding.toolbar.toolbarTitle.setText(R.string.title_book_import);
        binding.toolbar.buttonBack.setOnClickListener(v -> onBackPressed());
        binding.toolbar.buttonEdit.setVisibility(View.GONE);
    }


    /**
     * Returns an Observable that emits only an ImportException, so decoding failures reach the
     * ImportException branch of the import error callback.
     */
    private Observable<ImportOnNextEvent> createReturnErrorObservable(String errorMessage) {
        return Observable.create(new Observable.OnSubscribe<ImportOnNextEvent>() {
            @Override
            public void call(Subscriber<? super ImportOnNextEvent> subscriber) {
                subscriber.onError(new ImportException("" + errorMessage));
            }
        });
    }

    /**
     * Runs on the main thread and replaces any earlier list with a fresh copy of the event's
     * codes; postBookShelfImport reads it after a successful bulk import.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EditShelvesOrderEvent(EditShelvesOrderEvent shelvesOrderEvent) {
        this.shelfIdsAndCodes = new ArrayList<>();

        this.shelfIdsAndCodes.addAll(shelvesOrderEvent.getEditCodes());
    }

    /**
     * Keeps the time in the field and also in the importBookStartTime preference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookShareTimeEvent(ImportBookShareTimeEvent timeEvent) {
        this.bookShareTime = timeEvent.time;
        spHelper.putLong("importBookStartTime", this.bookShareTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so EventBus no longer delivers to this instance.
        EventBus.getDefault().unregister(this);
    }


}
