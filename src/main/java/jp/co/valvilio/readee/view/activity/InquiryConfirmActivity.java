/*
 * Shows the inquiry category and body passed in by the launching Intent, gathers device and
 * library diagnostics, and posts them together through InquiryRepository when the header send
 * button is tapped. onCreate reads the extras and takes the deleted-book count, the bookshelf
 * count and the stored sync date right away. The synced and total book counts arrive later from an
 * asynchronous subscription, into fields that sendAction reads. sendAction then starts two
 * independent streams. One turns per-bookshelf book counts into JSON and uploads it as a debug
 * server log; the other posts the inquiry, shows a success message and, two seconds later,
 * finishes with RESULT_OK.
 */
package jp.co.valvilio.readee.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.DBMigrationStep;
import jp.co.valvilio.readee.data.entity.utils.InquiryStatus;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.InquiryRepository;
import jp.co.valvilio.readee.databinding.ActivityInquiryConfirmBinding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.InquiryStatusString;
import jp.co.valvilio.readee.util.LogTypeEnum;
import jp.co.valvilio.readee.util.MessageUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;

import rx.Single;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InquiryConfirmActivity extends BaseActivity {

    @Inject
    InquiryRepository inquiryRepository;

    @Inject
    BookRepository bookRepository;

    @Inject
    AuthenticationRepository authenticationRepository;

    @Inject
    ServerLogUtils serverLogUtils;

    /**
     * Filled by InquiryConfirmActivity_MembersInjector and used only by sendAction for the
     * per-bookshelf counts; onCreate counts shelves through the bookShelvesRepository field that
     * BaseActivity_MembersInjector fills.
     */
    @Inject
    BookShelvesRepository bookShelfsRepository;

    private ActivityInquiryConfirmBinding binding;

    protected TextView inquiryBody;
    protected TextView inquiryType;
    /**
     * Read from the "inquiryType" extra and passed unchanged to post; it is null when the
     * launching Intent carries no such extra.
     */
    private InquiryStatus status;
    /**
     * SQLite schema version as a decimal string, taken once in onCreate.
     */
    private String dbVersion;
    /**
     * Value stored under the "syncFinishDate" key, sent as it is.
     */
    private String syncFinishDate;
    /**
     * Captured once in onCreate and not refreshed before sending, so books deleted while this
     * screen is open are not counted.
     */
    private int appLocalDeleteCount;
    private int bookshelvesAllCount;
    // synced book count / total book count
    private int syncedBookCount;
    private int allBookCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the status bar view and the text views below are read from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_confirm);

        // Injection has to run before the repository calls further down, which would otherwise hit
        // null fields.
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        inquiryBody = binding.inquiryBody;
        inquiryType = binding.inquiryType;

        binding.buttonBack.setOnClickListener(v -> buttonBackAction());
        binding.buttonHeaderSend.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                sendAction();
            }
        });

        final Intent intent = getIntent();
        status = (InquiryStatus) intent.getSerializableExtra("inquiryType");
        inquiryType.setText(InquiryStatusString.getStatusName(this, status));
        final String body = intent.getStringExtra("inquiryBody");
        inquiryBody.setText(body);

        // Schema version read from DBMigrationStep and stored as text because post takes it
        // alongside other string diagnostics.
        dbVersion = String.valueOf(DBMigrationStep.getSqLiteVersion());

        syncFinishDate = spHelper.getString("syncFinishDate");

        appLocalDeleteCount = bookRepository.findDeleteBookCount();
        bookshelvesAllCount = bookShelvesRepository.getAllBookShelfCount();

        // syncedBookCount and allBookCount are filled asynchronously. If send is tapped before this
        // emits, both are posted as 0.
        bookRepository
                .getSyncStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                   // The lambda parameter status shadows the InquiryStatus field, so these reads
                   // come from the sync status object and leave the inquiry category untouched.
                   syncedBookCount = status.getSyncedCount();
                    allBookCount = status.getAllBookCount();
                });
    }

    /**
     * Carries one shelf's name, server id and book count; Gson uses the field names as JSON keys,
     * so renaming a field changes the uploaded log text.
     */
    public class BookShelfBean {
        private String name;
        private String serverId;
        private int bookNumber;

        public BookShelfBean(String name, String serverId, int bookNumber) {
            this.name = name;
            this.serverId = serverId;
            this.bookNumber = bookNumber;
        }
    }

    /**
     * Runs from the header send button through OnDoubleClickListener.onSingleClick; builds the
     * diagnostic strings first, then starts the log upload and the inquiry post without waiting
     * for either.
     */
    protected void sendAction() {
        String fontScale = "";
        String densityDpi = "";
        String camera = "";
        String storage = "";

        // camera and storage are assigned before the reflective calls, so a reflection failure
        // still leaves them set while fontScale and densityDpi stay empty strings.
        try {
            camera = checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ? "TRUE" : "FALSE";

            // On API 33 (TIRAMISU) and above the check short-circuits, so storage is always
            // "FALSE" there whatever the grant state.
            boolean storageGranted = android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    && checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            storage = storageGranted ? "TRUE" : "FALSE";

            // Read the system-wide font scale and density through the hidden ActivityManagerNative API
            Configuration cf = new Configuration();
            Class activityManagerNative = Class.forName("android.app.ActivityManagerNative");
            Object am = activityManagerNative.getMethod("getDefault").invoke(activityManagerNative);
            Object config = am.getClass().getMethod("getConfiguration").invoke(am);
            // Copies the system values into a default Configuration. For example, fontScale becomes
            // "1.0" and densityDpi becomes "420".
            cf.updateFrom((Configuration) config);
            fontScale = String.valueOf(cf.fontScale);
            densityDpi = String.valueOf(cf.densityDpi);
        } catch (ClassNotFoundException e) {
            // Each reflective failure is only printed and the send goes on, with fontScale and
            // densityDpi left as empty strings.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Log upload for shelves other than the default one; its result is not awaited by the post
        // below, and a failure is only written to Logcat.
        bookShelfsRepository
                .findBookshelfListIgnoreDefault()
                .asSingle()
                .flatMap(new Func1<List<BookShelf>, Single<List<BookShelfBean>>>() {
                    @Override
                    public Single<List<BookShelfBean>> call(List<BookShelf> bookShelfs) {
                        List<BookShelfBean> list = new ArrayList<>();
                        for (BookShelf bookShelf : bookShelfs) {
                            // One count query per shelf; it runs on the io scheduler because of
                            // subscribeOn further down the chain.
                            int selectBookCountByBookShelf = bookShelfsRepository.selectBookCountByBookShelf(bookShelf.serverId);
                            list.add(new BookShelfBean(bookShelf.name, bookShelf.serverId, selectBookCountByBookShelf));
                        }
                        return Single.just(list);
                    }
                })
                .map(new Func1<List<BookShelfBean>, String>() {
                    @Override
                    public String call(List<BookShelfBean> bookShelfBeans) {
                        return new Gson().toJson(bookShelfBeans, new TypeToken<List<BookShelfBean>>(){}.getRawType());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throw", String.valueOf(e.getLocalizedMessage()));
                    }

                    @Override
                    public void onNext(String s) {
                        // The upload only runs when injection has set serverLogUtils; otherwise
                        // the JSON is built and dropped.
                        if (serverLogUtils != null) {
                            serverLogUtils.uploadLog(InquiryConfirmActivity.this, LogTypeEnum.DEBUG.getState(), "bookshelf_bookcount:" + s, "");
                        }
                    }
                });

        // An empty stored id is sent as "-" in place of an empty string; the same rule applies to
        // facebookId below.
        String twitterId = spHelper.getString("twitterId");
        if (twitterId.isEmpty()) {
            twitterId = "-";
        }

        String facebookId = spHelper.getString("facebookId");
        if (facebookId.isEmpty()) {
            facebookId = "-";
        }


        // Sends syncedBookCount and allBookCount as they stand at tap time. The 1500 ms delay
        // holds each result back before delivery, the progress view shows on subscribe and is
        // dismissed once the stream ends, and results are handled on the main thread.
        inquiryRepository.post(status, inquiryBody.getText().toString(), dbVersion, syncFinishDate,
                syncedBookCount, allBookCount, appLocalDeleteCount, bookshelvesAllCount, camera, storage,
                fontScale, densityDpi, twitterId, facebookId, "-")
                .delay(1500L, TimeUnit.MILLISECONDS)
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    MessageUtil.show(this, getString(R.string.setting_add_inquiry_send));
                    // Handler() binds to the main looper here because observeOn delivers on the
                    // main thread; after 2000 ms the message closes and the activity finishes with
                    // RESULT_OK.
                    new Handler().postDelayed(() -> {
                        MessageUtil.dismiss(this);
                        setResult(RESULT_OK);
                        this.finish();
                        AndroidUtil.addEndAnimation(this);
                    }, 2000L);
                }, error -> {
                    // On failure only a toast appears and the screen stays open, so the user can
                    // tap send again.
                    Toast.makeText(this, R.string.default_error_message, Toast.LENGTH_SHORT).show();
                }, () -> {
                });
    }

    /**
     * No result is set here, so the caller receives the default RESULT_CANCELED.
     */
    protected void buttonBackAction() {
        this.finish();
        AndroidUtil.addEndAnimation(this);
    }

}
