/*
 * Runs the main screen: a navigation drawer whose items swap page fragments into the content view
 * or open other screens, a header that reflects login state, and a popup offering login, profile
 * settings and a manual sync. A cold start from the splash screen or a shortcut applies one-time
 * upgrade flags. It then chooses between data formatting, an ID SDK re-login or refreshToken,
 * which leads into a full background sync. Sync progress, success and failure come back as
 * EventBus events that update dialogs and the popup and start a magazine-cover upload chain. Most
 * shared state lives in SpHelper keys, so the order of writes to them matters.
 */
package jp.co.valvilio.readee.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;
import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valvilio.tech.mobile.analytics.AnalyticsManager;
import com.valvilio.tech.mobile.analytics.RatTracker;
import com.valvilio.tech.mobile.inappmessaging.runtime.InAppMessaging;
import com.valvilio.tech.mobile.inappmessaging.runtime.data.models.appevents.AppStartEvent;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import jp.co.valvilio.readee.Continuation;
import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.dao.BookDao;
import jp.co.valvilio.readee.data.dao.BookImageDao;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.MagazineUpload;
import jp.co.valvilio.readee.data.entity.PurchaseHistoryTemp;
import jp.co.valvilio.readee.data.entity.response.BookUnSyncCountResponse;
import jp.co.valvilio.readee.data.entity.response.DeviceCountResponse;
import jp.co.valvilio.readee.data.entity.response.MyProfileDataResponse;
import jp.co.valvilio.readee.data.entity.response.MyProfileResponse;
import jp.co.valvilio.readee.data.entity.response.RakutenLoginResponse;
import jp.co.valvilio.readee.data.entity.response.SnsLogoutResponse;
import jp.co.valvilio.readee.data.events.SyncBeginEvent;
import jp.co.valvilio.readee.data.events.SyncCountEvent;
import jp.co.valvilio.readee.data.events.SyncStateEnum;
import jp.co.valvilio.readee.data.events.SyncStopHalfWayEvent;
import jp.co.valvilio.readee.data.events.SyncTypeEnum;
import jp.co.valvilio.readee.data.exception.ApiException;
import jp.co.valvilio.readee.data.exception.MissingTokenException;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookImageToBook;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.NewBookAuthor;
import jp.co.valvilio.readee.data.model.UploadedMagazineCovers;
import jp.co.valvilio.readee.data.net.RetryWithDelay;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.NewBookAuthorRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.repository.UploadedMagazineCoversRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.MagazineImageUtil;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivityMainBinding;
import jp.co.valvilio.readee.event.BookSyncStatus;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.ChangeToolBarVisibleEvent;
import jp.co.valvilio.readee.events.ChangeToolGoneEvent;
import jp.co.valvilio.readee.events.ClearLocalLoginStatus;
import jp.co.valvilio.readee.events.IDSDKRepository;
import jp.co.valvilio.readee.events.MainProgressEvent;
import jp.co.valvilio.readee.events.MyBookRefreshAdapterEvent;
import jp.co.valvilio.readee.events.NeedFormatEvent;
import jp.co.valvilio.readee.events.NeedFormatSeriesEvent;
import jp.co.valvilio.readee.events.NewbookRefreshAdapterEvent;
import jp.co.valvilio.readee.events.PagerCanScrollEvent;
import jp.co.valvilio.readee.events.RakutenLogoutEvent;
import jp.co.valvilio.readee.events.RefreshEvent;
import jp.co.valvilio.readee.events.RefreshToolGoneEvent;
import jp.co.valvilio.readee.events.RepeatBookEvent;
import jp.co.valvilio.readee.events.ReturnEditEvent;
import jp.co.valvilio.readee.events.SyncFailedEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.events.UpgradeLoginEvent;
import jp.co.valvilio.readee.events.UpgradeLoginFailEvent;
import jp.co.valvilio.readee.model.Page;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.Base64Utils;
import jp.co.valvilio.readee.util.DrawerOpenedListener;
import jp.co.valvilio.readee.util.ErrorDialogUtil;
import jp.co.valvilio.readee.util.FirebaseForceUpdateUtil;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.IdSdkLogUtil;
import jp.co.valvilio.readee.util.LogTypeEnum;
import jp.co.valvilio.readee.util.MyActionBarDrawerToggle;
import jp.co.valvilio.readee.ReadeeActivityManager;
import jp.co.valvilio.readee.util.NeedFormatProgressUtil;
import jp.co.valvilio.readee.util.NetworkUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.RSAUtil;
import jp.co.valvilio.readee.util.SeriesDisplayUtil;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.util.SnackBarUtils;
import jp.co.valvilio.readee.util.Strings;
import jp.co.valvilio.readee.util.TwitterTokenUtil;
import jp.co.valvilio.readee.util.UpdateChecker;
import jp.co.valvilio.readee.util.glide.GlideApp;
import jp.co.valvilio.readee.view.fragment.MyBookShelfFragment;
import jp.co.valvilio.readee.view.fragment.StackedPageListener;
import jp.co.valvilio.readee.view.newbook.NewBookShelfFragment;
import jp.co.valvilio.readee.view.setting.BookFilterLogic;
import jp.co.valvilio.readee.view.setting.DropboxExportActivity;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

import r10.one.auth.InvalidSessionError;
import r10.one.auth.MediationRequiredError;
import r10.one.auth.NetworkError;
import r10.one.auth.Session;
import r10.one.auth.idtoken.IDToken;
import r10.one.auth.idtoken.StandardClaim;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class MainActivity
        extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        FragmentManager.OnBackStackChangedListener,
        DrawerOpenedListener {
    /**
     * Intent extra key under which start(Activity, String) stores the login type it is given.
     */
    private static final String LOGIN_TYPE = "loginType";

    private CallbackManager callbackManager;
    /**
     * Data binding for activity_main; the drawer, nav view, toolbar, finalView and statusBarView
     * are reached through it, so it must be assigned before initView, edgeToEdge's insets listener
     * or any event handler touches the views.
     */
    private ActivityMainBinding binding;

    /**
     * Delay before acting on a drawer selection, so the drawer's close animation is already under
     * way when a fragment is replaced or another screen is started.
     */
    private static final long DRAWER_CLOSE_DELAY_MILLS = 300L;
    /**
     * Bundle key under which onSaveInstanceState stores the menu id of the page fragment currently
     * in the content view.
     */
    private static final String EXTRA_MENU = "menu";
    private static final String TAG_LOGOUT_DIALOG = "logout_dialog";
    private static final String TAG_REVIEW_DIALOG = "review_dialog";

    @Inject
    TagRepository tagRepository;
    @Inject
    BookRepository bookRepository;
    @Inject
    BookImageRepository bookImageRepository;
    @Inject
    DeviceTokenRepository deviceTokenRepository;
    @Inject
    AuthenticationRepository authenticationRepository;
    @Inject
    AWSImageLoader awsImageLoader;

    @Inject
    UploadedMagazineCoversRepository uploadedMagazineCoversRepository;

    @Inject
    AuthorRepository authorRepository;

    @Inject
    NewBookAuthorRepository newBookAuthorRepository;

    @Inject
    GenreRepository genreRepository;
    @Inject
    BookImageDao bookImageDao;

    @Inject
    GcmHelper gcmHelper;
    @Inject
    SpHelper spHelper;
    @Inject
    RHelper rHelper;

    @Inject
    BookDao mBookDao;

    @Inject
    ServerLogUtils mServerLogUtils;

    /**
     * Count label inside the sync progress dialog; showProgressDialog assigns it and synvCount
     * rewrites it only while both it and mAlertDialog are showing.
     */
    private TextView mTextView;
    /**
     * Icon of the sync row in the login popup; it spins while a sync runs and is reset by
     * syncCompleted or by the popup's dismiss listener.
     */
    private ImageView mSyncIv;
    @Inject
    TwitterApiRepository twitterApiRepository;

    /**
     * Filter holder taken from the keyTagFilterConditionalHolder intent extra; reassigned on every
     * onResume, so it is null whenever that extra is absent.
     */
    private BookFilterLogic.ConditionHolder conditionHolder = null;

    public BookShelf currentSelectShelf = null;

    @Inject
    ActivityNavigator navigator;

    /**
     * Rx subscriptions tied to this activity's life; onDestroy unsubscribes all of them at once.
     * Only subscriptions added here are cancelled, e.g. logoutSns from errorOccurred, the
     * duplicate-book log upload and the magazine-cover posts.
     */
    @Inject
    CompositeSubscription subscriptions;

    // 同期エラーダイアログ表示中かどうか
    public boolean isSyncErrorShow = false;

    @Inject
    DeletedBooksRepository mDeletedBooksRepository;

    /**
     * Same object as this, assigned first thing in onCreate and used by listeners and dialogs that
     * need a Context.
     */
    private Context mContext;

    /**
     * Login popup built by showPopupView; while it is showing, another tap on the header area
     * dismisses it instead of opening a second one.
     */
    private PopupWindow mPopupWindow;
    /**
     * True until the first onResume logs AppStartEvent, so that event is sent once per activity
     * instance rather than on every resume.
     */
    private boolean isFirstRequest = true;

    /**
     * While true, sendDeviceToken skips posting the token; logoutSns resets it to false before
     * re-sending after a logout of login type 3.
     */
    private boolean isSendingDeviceToken = false;

    /**
     * Permissions requested at startup; the list is created only in onCreate's splash or shortcut
     * branch and stays null on other launches.
     */
    private List<String> permissions;

    /**
     * Last permission reported as granted by the launcher callback; checkPermission's catch block
     * reads it to decide whether to show the storage error.
     */
    private String myPermission;

    /**
     * Counted sync progress dialog from showProgressDialog; whether it is showing tells
     * onSyncSuccess and onSyncFailed that the sync was started from this screen's popup.
     */
    private AlertDialog mAlertDialog;
    /**
     * Read from the clickLevel intent extra, defaulting to 1 when the extra is absent.
     */
    public int clickLevel = 0;
    private String latestUrl;
    private RelativeLayout mSyncRl;
    private TextView mSyncTv;

    /**
     * Number of failed resetLastUpdateDevice attempts in updateDevice; once it reaches 3, the next
     * failure sets BEGIN_SERIES_NEED_ALL instead of trying again.
     */
    private int retry = 0;

    /**
     * Built on the first showExitDialog call and reused, so repeated calls show the same dialog
     * instead of stacking new ones.
     */
    private AlertDialog exitDialog;

    /**
     * Launcher registered and launched by checkPermission; its callback runs once per permission
     * in the result map.
     */
    private ActivityResultLauncher<String[]> requestMultiplePermissionsLauncher;

    /**
     * Extras of the launching intent; null when the intent carries none, which skips the whole
     * startup block in onCreate.
     */
    private Bundle pageType;

    /**
     * Shelf and server identifiers copied from intent extras in onCreate; getBookShelfId and
     * getNewBookShelfId expose two of them to fragments, and newBookShelfId also picks the first
     * page.
     */
    private String bookShelfId;
    private String newBookShelfId;
    private String currentServerId;
    private String clickServerId;
    private String shelfName;

    /**
     * Per-kind counts of the running sync, overwritten by each SyncCountEvent and read by
     * onSyncSuccess to build the completion summary.
     */
    private int localSyncCount;
    private int serverSyncCount;
    private int purchaseSyncCount;
    private int deleteCount;
    /**
     * Both reset by requestUnSyncBooks; unSyncNumber then receives the sum of server and local
     * pending items that justified starting a sync.
     */
    private int unSyncNumber;
    private int mSyncedCount;

    /**
     * Subject claim read from the ID token in upgradeLogin; after an accepted login startApiLogin
     * sets it as the analytics member identifier.
     */
    private String easyIdForRAT;

    /**
     * Number of empty polls requestUnSyncBooks has made while the purchase-history job ran; every
     * poll after the first waits 3 seconds, and above 4 the no-sync dialog is shown.
     */
    private int firstSleepCount;
    /**
     * Twitter login lifetime in minutes for checkTwitterLoginTime; 43200 minutes is 30 days (43200
     * / 60 / 24).
     */
    private Long time = 43200L;
    /**
     * Set when onCreate takes the ID SDK re-login path; getHasMyProfile then posts a full
     * BookSyncEvent when its request ends, whether it succeeded or failed.
     */
    private boolean mNeedSync = false;
    /**
     * True when no previous version was stored; showTermAlert uses it once to dismiss the startup
     * progress before showing the terms dialog.
     */
    private boolean isFirstLaunch = false;

    /**
     * Set by fetchUserPurchaseHistoryTemp for the current manual sync; it makes requestUnSyncBooks
     * keep polling on empty counts and makes beginSync pass a sync date.
     */
    private boolean purchaseHisJobRunFlg;
    /**
     * Keeps the terms dialog from being shown twice at once; either dialog button clears it.
     */
    private boolean showTermAlert = false;
    /**
     * Static, so it lasts for the whole process across activity instances; it lets only the first
     * in-app message with the [Rctx] context through.
     */
    private static boolean hasShownThisSession = false;

    /**
     * Menu id of the page now in the content view; changeDrawerFragmentMenu compares against it to
     * avoid rebuilding the same page, and onResume restores the checked drawer item from it.
     */
    private int lastSelectedPageMenuId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered before anything below can post events this activity handles; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        pageType = getIntent().getExtras();

        // The nav header is bound separately because NavigationView inflates it itself, outside
        // activity_main's own binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        View headerView = binding.navView.getHeaderView(0);
        DataBindingUtil.bind(headerView);
        edgeToEdge();

        // Injection happens here, so no code above this line may use spHelper, repositories or
        // other injected fields.
        getComponent().inject(this);
        // Once the current time passes the fixed cut-off in isCurrentDateAfter, the activity hands
        // over to SplashActivity and finishes, skipping every setup step below.
        if(isCurrentDateAfter()){
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // Looks for duplicate books in the background unless get_page_info is set; see
        // uploadLogData and RepeatBook.
        uploadLogData();
        initView();
        currentServerId = getIntent().getStringExtra("currentServerId");
        clickServerId = getIntent().getStringExtra("clickServerId");
        shelfName = getIntent().getStringExtra("shelfName");
        bookShelfId = getIntent().getStringExtra("bookShelfId");
        // Defaults to 1 when the launching intent has no clickLevel extra.
        clickLevel = getIntent().getIntExtra("clickLevel", 1);
        newBookShelfId = getIntent().getStringExtra("newBookShelfId");

        // Reset to 0 so that the changeDrawerFragmentMenu call just below always counts as a
        // change and installs the first page fragment.
        lastSelectedPageMenuId = 0;

        // 新刊本棚IDがあれば新刊本棚、なければマイ本棚を表示
        if (newBookShelfId != null) {
            changeDrawerFragmentMenu(R.id.nav_new_book_shelf);
        } else {
            changeDrawerFragmentMenu(R.id.nav_my_book_shelf);
        }

        // Lets onBackStackChanged keep the drawer selection, title and toolbar in step with the
        // content fragment; onDestroy removes this listener.
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // Intent Filterからのパラメータを確認
        Intent intent = getIntent();
        if (intent != null) {
            // Query parameters of a deep link are only logged here; onResume handles the link path
            // itself.
            Uri data = intent.getData();
            if (data != null) {
                Timber.d("*****isbn is "+ data.getQueryParameter("isbn"));
                Timber.d("*****keyword is "+ data.getQueryParameter("keyword"));
            }
        }

        // スプラッシュまたはショートカットからMainActivityを呼んだ場合
        if (pageType != null && ("splashPage".equals(pageType.getString("pageType"))
                || "shortCutSearch".equals(pageType.getString("shortCut"))
                || "shortCutBarcode".equals(pageType.getString("shortCut")))) {
            // Clears the magazine-upload flags on a cold start, because onSyncSuccess only starts
            // an upload while both are false and a run cut short earlier could have left them
            // true.
            spHelper.putBoolean("UPLOADING_MAGAZINE_IMAGE_SERVER", false);
            spHelper.putBoolean("BEGIN_UPLOAD_MAGAZINE_IMAGE", false);
            spHelper.putBoolean("osakayaAlertDialogShown", false);
            // Version string recorded by the previous run; empty on a fresh install, which marks
            // the first launch.
            final String last = spHelper.getString("lastStartedVersion");
            if (TextUtils.isEmpty(last)) {
                // 初回起動時
                isFirstLaunch = true;

                Timber.d("************* resetUserData *************");
                rHelper.login(null, null);
            } else if (UpdateChecker.needsUpdate(last, "5.0.1")) {
                // アップグレード時
                if(UpdateChecker.needsUpdate("1.1.0", "5.0.1")){
                    spHelper.putBoolean("canUseKanaDownload", true);
                }
            }

            // 著者名・シリーズのフォーマット要否
            if(!TextUtils.isEmpty(last) && !TextUtils.isEmpty("5.0.1")){
                // Each block below compares last against a fixed version with
                // UpdateChecker.needsUpdate and sets one-time flags that the format handlers and
                // the filter screens read later.
                if(UpdateChecker.needsUpdate("4.5.4",last)
                        && UpdateChecker.needsUpdate("5.0.1", "4.5.3")){
                    spHelper.putBoolean("needFormatAuthorName", true);
                    spHelper.putBoolean("needFormatSeries", true);
                }
            }
            if(!TextUtils.isEmpty(last) && !TextUtils.isEmpty("5.0.1")) {
                if (UpdateChecker.needsUpdate("4.7.0", last)) {
                    spHelper.putBoolean("needFormatSeries", true);
                }
            }

            if(!TextUtils.isEmpty(last) && !TextUtils.isEmpty("5.0.1")){
                if(UpdateChecker.needsUpdate("4.4.3",last)){
                    // Empties the ten saved book-filter slots, so users coming from the matched
                    // older versions start without stored filter conditions.
                    spHelper.putObject("KEY_BookFilterLogic_BOOK_1", "");
                    spHelper.putObject("KEY_BookFilterLogic_BOOK_2", "");
                    spHelper.putObject("KEY_BookFilterLogic_BOOK_3", "");
                    spHelper.putObject("KEY_BookFilterLogic_BOOK_4", "");
                    spHelper.putObject("KEY_BookFilterLogic_BOOK_5", "");
                    spHelper.putObject("KEY_BookFilterLogic2_BOOK_1", "");
                    spHelper.putObject("KEY_BookFilterLogic2_BOOK_2", "");
                    spHelper.putObject("KEY_BookFilterLogic2_BOOK_3", "");
                    spHelper.putObject("KEY_BookFilterLogic2_BOOK_4", "");
                    spHelper.putObject("KEY_BookFilterLogic2_BOOK_5", "");
                }
            }

            // Written only after all comparisons above, so each migration is judged against the
            // version that ran before this one and runs on one launch only.
            spHelper.putString("lastStartedVersion", "5.0.1");

            // Three-way startup choice: formatting pending, an ID SDK re-login pending, or
            // neither; the last two reach refreshToken from here unless the re-login goes ahead.
            if (spHelper.getBoolean("needFormatAuthorName") || spHelper.getBoolean("needFormatSeries")) {
                NeedFormatProgressUtil.show(this);

                // When a logged-in user also needs the ID SDK re-login, formatting is held back
                // (needStopFormat) until the login result arrives; startApiLogin and errorOccurred
                // then post the format event.
                if (spHelper.getBoolean("needLoginIdsdk")) {
                    if (rHelper.isLoggedIn()) {
                        spHelper.putBoolean("needStopFormat", true);
                        upgradeIdSdk();
                    } else {
                        // Without a login there is no session to upgrade, so the pending re-login
                        // is dropped and formatting is not held back.
                        spHelper.putBoolean("needStopFormat", false);
                        spHelper.putBoolean("needLoginIdsdk", false);
                    }
                } else {
                    spHelper.putBoolean("needStopFormat", false);
                }
            } else if (spHelper.getBoolean("needLoginIdsdk")) {
                if (rHelper.isLoggedIn()) {
                    // Asks getHasMyProfile to start a full sync once the re-login path has loaded
                    // the profile.
                    mNeedSync = true;
                    upgradeIdSdk();
                } else {
                    // Not logged in, so the re-login is dropped and startup continues straight
                    // into refreshToken.
                    spHelper.putBoolean("needLoginIdsdk", false);
                    refreshToken();
                }
            } else {
                refreshToken();
            }

            // ジャンルのデータを取得する
            genreRepository.fetchGenresIfNeeded()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> ProgressUtil.show(this))
                    .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                    .subscribe(item -> Log.d("fetchGenresIfNeeded", "fetchGenresIfNeeded"), ApiErrorHandler::handle);

            permissions = new ArrayList<>();

            // From Android 13 the storage permission is not requested, so the device token is sent
            // here once terms are accepted; on older versions it is sent from
            // onPermissionWriteExternalStorageGranted after the grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (spHelper.getBoolean("agreement")) {
                    sendDeviceToken();
                }
            } else {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            // remove all dynamic shortcuts
            try {
                // Dynamic shortcuts need API 25; removal failures are only logged so they cannot
                // stop startup.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
                    if (shortcutManager != null) {
                        shortcutManager.removeAllDynamicShortcuts();
                    }
                }
            }catch (Exception e){
                Log.e("shortcut", "remove shortcut error: " + e);
            }

            // The launcher is registered only when there is something to ask for; on Android 13
            // and later the list is empty here.
            if (!permissions.isEmpty()) {
                checkPermission(permissions);
            }
            // Counts launches through this branch and offers the Play in-app rating prompt exactly
            // on the 20th: a stored 19 becomes 20 and triggers it, while 21 and later never do.
            int launchCount = spHelper.getInt("appLaunchCount");
            launchCount++;
            spHelper.putInt("appLaunchCount", launchCount);
            if (launchCount == 20) {
                showAppReviewDialog();
            }

            // Sends an analytics launch event carrying shows_series=on only when series display is
            // enabled; failures building the JSON are printed and ignored.
            if(spHelper.getBoolean("seriesDisplay")){
                try {
                    Map<String, Object> cp = new HashMap<>();
                    JSONObject isGroupByFlag = new JSONObject().put("shows_series", "on");
                    cp.put("cp", isGroupByFlag);
                    RatTracker.event("_rem_launch", cp).track();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
        // Marks startup as finished for Crashlytics reports; any failure of that call is ignored.
        try {
            FirebaseCrashlytics.getInstance().setCustomKey("isStarting", false);
        }catch(Exception e){

        }
        FirebaseForceUpdateUtil.visitRemoteConfig(this);
    }

    /**
     * Registers a multi-permission launcher and launches it at once. registerForActivityResult
     * only works before the activity reaches STARTED, which holds because this is reached from
     * onCreate; a later call throws IllegalStateException and lands in the catch below.
     */
    private void checkPermission(List<String> list) {
        try {
            requestMultiplePermissionsLauncher = registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> result.forEach((permission, isGranted) -> {
                        if (isGranted) {
                            //許可されたら、処理プログラムに続く
                            myPermission = permission;
                            // A granted storage permission continues the startup flow; a granted
                            // camera permission opens the barcode reader straight away.
                            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(myPermission)) {
                                onPermissionWriteExternalStorageGranted();
                            } else if (Manifest.permission.CAMERA.equals(myPermission)) {
                                startActivity(new Intent(this, BarcodeReaderActivity.class));
                            }
                        } else if (Manifest.permission.CAMERA.equals(permission)) {
                            //カメラが許可されなかったら、設定画面への案内を表示
                            new AlertDialog.Builder(this)
                                    .setMessage("この機能を利用するにはReadeeにカメラへのアクセスを許可してください。")
                                    .setPositiveButton("設定", (di, i) -> {
                                        // Opens this app's system settings page so the user can
                                        // grant camera access there; a failure to start it is only
                                        // logged.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        try {
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            Log.e("get permission error", "permission error message: " + e);
                                        }
                                        di.dismiss();
                                    })
                                    .setNegativeButton("閉じる", (di, i) -> di.dismiss())
                                    .create()
                                    .show();
                        }
                    }));
            // Launches the request with every permission collected in the list at once.
            requestMultiplePermissionsLauncher.launch(list.toArray(new String[list.size()]));
        } catch (Exception e) {
            Log.e("get permission error", "checkPermission: " + e);
            // Shows the storage error only if a storage grant had been recorded; on a failure
            // before any callback myPermission is still null and nothing is shown.
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(myPermission)) {
                onPermissionWriteExternalStorageError();
            }
        }
    }

    /**
     * Asks the server how many devices use the account. More than one calls updateDevice so the
     * sync position is reset before a full sync; otherwise BEGIN_SERIES_NEED_ALL is cleared and a
     * full sync starts right away. Errors are only logged, so the flag stays set and begainSync
     * takes this path again next time.
     */
    private void checkDeviceCount() {
        bookRepository.getDevicesCount()
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<DeviceCountResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("deviceCountAPI_Error", String.valueOf(e));
                    }

                    @Override
                    public void onNext(DeviceCountResponse commonEntity) {

                        if (commonEntity.getDeviceCount() > 1) {
                            updateDevice();

                        } else {
                            spHelper.putBoolean("BEGIN_SERIES_NEED_ALL", false);
                            EventBus.getDefault().post(new BookSyncStatus(true));
                            EventBus.getDefault().post(new BookSyncEvent(MainActivity.this, SyncTypeEnum.ALL.getType(), false, true, true));
                        }
                    }
                });
    }

    @Subscribe
    public void upgradeLogin(UpgradeLoginEvent event) {
        // Handles UpgradeLoginEvent by reading the ID token of the current ID SDK session; a null
        // session is sent to errorOccurred as a failed login.
        Session session = idsdkRepository.getSession();
        if (session != null) {
            // Cleared first so a later launch does not ask for the re-login again, whatever
            // startApiLogin returns.
            spHelper.putBoolean("needLoginIdsdk", false);
            IDToken idToken = session.getIdToken();
            String easyId = String.valueOf(idToken.getClaims().get(StandardClaim.PREFERRED_USERNAME.toString()));
            // Stays empty when reading the subject claim throws; that failure is logged and the
            // empty string is still encrypted and sent.
            String rId = "";
            try {
                rId = String.valueOf(idToken.getClaims().get(StandardClaim.SUBJECT.toString()));
            } catch (Exception e) {
                IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.ID_SDK_GET_EASY_ID, e.toString(), true, "", "");
            }
            easyIdForRAT = rId;
            String name = idToken.getClaims().get(StandardClaim.GIVEN_NAMES.toString()) + " "
                    + idToken.getClaims().get(StandardClaim.FAMILY_NAMES.toString());
            // Login time is stored in the same yyyy-MM-dd-HH-mm-ss-SSS form used for the Twitter
            // login stamp.
            spHelper.putString("rakutenLoginTime", DateUtil.localDateTimeToString(LocalDateTime.now(), "yyyy-MM-dd-HH-mm-ss-SSS"));

            String rIdSdkForLogin = null;
            // RSA-encrypts the subject and Base64-encodes it; if encryption returns null,
            // rIdSdkForLogin stays null and is passed on as the password argument.
            byte[] encryptData = RSAUtil.encryptData(rId.getBytes(), true);
            if (encryptData != null) {
                //暗号化したbyte[]をBase64に変換
                rIdSdkForLogin = Base64Utils.encode(encryptData);
            }

            startApiLogin(easyId, rIdSdkForLogin, name);
        } else {
            errorOccurred(new UpgradeLoginFailEvent(new Exception("Session is null")));
        }
    }

    @Subscribe
    public void errorOccurred(UpgradeLoginFailEvent event) {
        Throwable throwable = event.throwable;
        // A missing browser is told apart only by the error's text, so it is logged under its own
        // type.
        if (throwable.toString().contains("BrowserNotFoundError")){
            IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.NO_BROWSER_TO_SHOW_LOGIN, throwable.toString(), true, "", "");
        } else{
            IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.ID_SDK_LOGIN, throwable.toString(), true, "", "");
        }
        // The third argument is true only when type 3 is the main account, in which case logoutSns
        // also starts a sync and localLogout asks the user to log in again.
        subscriptions.add(logoutSns("3", "0", "rakuten".equals(spHelper.getString("mainAccount"))));
        EventBus.getDefault().post(new RakutenLogoutEvent());
        spHelper.putBoolean("needLoginIdsdk", false);
        spHelper.putBoolean("shouldSyncServer", false);
        spHelper.putBoolean("shouldSyncFavoriteServer", false);
        spHelper.putBoolean("bookStoreShow", false);
        spHelper.putString("delete_flg", "0");
        // Author-name formatting takes priority; series formatting runs alone only when author
        // formatting is not pending.
        if (spHelper.getBoolean("needFormatAuthorName")) {
            //フォーマット着手
            EventBus.getDefault().post(new NeedFormatEvent());
        } else if (spHelper.getBoolean("needFormatSeries")) {
            EventBus.getDefault().post(new NeedFormatSeriesEvent());
        }
    }

    /**
     * Exchanges the ID SDK identity for a server login. onNext sorts the response into rejected
     * cases, which log out and remove the session, and the accepted case, which stores the account
     * type and user id. onError logs out everything and shows an error dialog. onNext and onError
     * both first start any formatting held back in onCreate; onCompleted refreshes the drawer
     * header.
     */
    private void startApiLogin(String rId, String rPass, String name) {
        // 類別(初回|追加)
        String first = "0";
        // Marks the login as a first login (1) only when no account of any type is logged in;
        // otherwise it is an additional login (0).
        if (!rHelper.isLoggedIn() && !rHelper.isFacebookLoggedIn() && !rHelper.isTwitterLoggedIn()) {
            first = "1";
        }

        authenticationRepository.loginNew(rId, null, "exchange_token", true, first, rPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RakutenLoginResponse>() {
                    @Override
                    public void onCompleted() {
                        // Runs only after onNext returned normally, so the header shows whatever
                        // onNext stored or cleared.
                        updateLoginStatus();

                        FirebaseCrashlytics.getInstance().setUserId(spHelper.getString("userToken"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Formatting held back in onCreate must still run when the login fails,
                        // otherwise the format progress would never be dismissed.
                        if (spHelper.getBoolean("needFormatAuthorName")) {
                            //フォーマット着手
                            EventBus.getDefault().post(new NeedFormatEvent());
                        } else if (spHelper.getBoolean("needFormatSeries")) {
                            EventBus.getDefault().post(new NeedFormatSeriesEvent());
                        }

                        // Local logout and session removal both happen before the dialog, so the
                        // user is logged out even when the activity is finishing and no dialog can
                        // be shown.
                        idSdkLogout(e);
                        rHelper.logout();
                        try {
                            idSdkRemoveSession();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        if (e instanceof ApiException) {
                            ApiException be = (ApiException) e;
                            IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.CALL_SERVER_LOGIN_API, be.getMessage(), true, be.type, be.title);
                            if (isFinishing()) return;
                            // invalidEasyIdError gets the generic error dialog without the
                            // exception; every other ApiException shows its own details.
                            if ("invalidEasyIdError".equals(be.type)) {
                                ErrorDialogUtil.show(MainActivity.this);
                            } else {
                                ErrorDialogUtil.show(MainActivity.this, e);
                            }
                        } else {
                            IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.CALL_SERVER_LOGIN_API, e.toString(), true, "", "");

                            if (isFinishing()) return;
                            ErrorDialogUtil.show(MainActivity.this, e);
                        }

                    }

                    @Override
                    public void onNext(RakutenLoginResponse loginResponse) {
                        if (spHelper.getBoolean("needFormatAuthorName")) {
                            //フォーマット着手
                            EventBus.getDefault().post(new NeedFormatEvent());
                        } else if (spHelper.getBoolean("needFormatSeries")) {
                            EventBus.getDefault().post(new NeedFormatSeriesEvent());
                        }

                        // 初回ログインかどうかを保存
                        spHelper.putBoolean("RAKUTEN_ACCOUNT_IS_FIRST_LOGIN", loginResponse.isFirstLogin);
                        // Both rejected types log out, remove the session and toast the server's
                        // title; nothing else is stored.
                        if ("invalidUserError".equals(loginResponse.type)) {
                            rHelper.logout();
                            try {
                                idSdkRemoveSession();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            if (isFinishing()) return;
                            Toast.makeText(MainActivity.this, loginResponse.title, Toast.LENGTH_LONG).show();
                        } else if ("invalidLoginError".equals(loginResponse.type)) {
                            rHelper.logout();
                            try {
                                idSdkRemoveSession();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            if (isFinishing()) return;
                            Toast.makeText(MainActivity.this, loginResponse.title, Toast.LENGTH_LONG).show();
                        } else if (!"3".equals(loginResponse.mainUserType)
                                && StringUtils.isEmpty(spHelper.getString("facebookId"))
                                && StringUtils.isEmpty(spHelper.getString("twitterId"))) {

                            // メインアカウントがSNSでSNSのIDがない場合
                            rHelper.logout();
                            try {
                                idSdkRemoveSession();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            if (isFinishing()) return;
                            String message = "";
                            // Names the social service that is the main account: mainUserType 1, 2
                            // and 4 each map to a fixed name, any other value leaves the name
                            // empty in the message.
                            if ("1".equals(loginResponse.mainUserType)) {
                                message = "Facebook";
                            } else if ("2".equals(loginResponse.mainUserType)) {
                                message = "X";
                            } else if ("4".equals(loginResponse.mainUserType)) {
                                message = "Apple";
                            }
                            message = String.format(getString(R.string.sublogin_forbidden_fixed), message);
                            // Android 12 and later show the message as a snackbar on the root
                            // layout, older versions as a long toast.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                SnackBarUtils.showSnackBar(binding.rootLayout, message);
                            } else {
                                Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            //IAMイベント送信
                            try {
                                // The in-app messaging launch event is sent again after the login;
                                // a failure is only logged.
                                InAppMessaging.instance().logEvent(new AppStartEvent());
                            } catch (Exception e) {
                                Log.d("IAMessage", "upgrade register IAM error: " + e);
                            }

                            // Only types 1, 2 and 3 map to a stored mainAccount; any other type
                            // leaves the previous value.
                            if ("1".equals(loginResponse.mainUserType)) {
                                spHelper.putString("mainAccount", "facebook");
                            } else if ("2".equals(loginResponse.mainUserType)) {
                                spHelper.putString("mainAccount", "twitter");
                            } else if ("3".equals(loginResponse.mainUserType)) {
                                spHelper.putString("mainAccount", "rakuten");
                            }

                            spHelper.putString("readeeUserId", loginResponse.readeeUserId);

                            // For main type 3 every stored sync position is cleared so the next
                            // sync starts from the beginning; SyncStopHalfWayEvent goes out first
                            // to stop a sync still running with the old positions.
                            if (loginResponse.mainUserType.equals("3")) {
                                EventBus.getDefault().post(new SyncStopHalfWayEvent());
                                spHelper.putString("serverLastSyncDatetime", "");
                                spHelper.putString("synced_book_id", null);
                                spHelper.putString("last_delete_datetime", "");
                                spHelper.putString("deleted_book_id", null);
                                spHelper.putString("bsn_purchase_serverLastSyncDatetime", "");
                                spHelper.putString("bsn_purchase_synced_book_id", null);
                                spHelper.putBoolean("forbid_multi_devices_dialog", false);
                                spHelper.putString("pagingDeleteTime", null);
                                // Books are flagged for a full resync only when the server reports
                                // success.
                                if (loginResponse.success) {
                                    mBookRepository.setNeedSyncAllBooks();
                                }

                                // 初回ログインの場合、SortOrder同期フラグを立てる
                                if (loginResponse.isFirstLogin) {
                                    // On a first login the local sort order is uploaded later
                                    // (beginUploadSortOrder); on later logins local sort data is
                                    // deleted and a sync status event is posted so the server's
                                    // order replaces it.
                                    Log.e("mySortLog", "isFirstLogin - BEGIN_UPLOAD_SORT_ORDER");
                                    spHelper.putBoolean("beginUploadSortOrder", true);
                                } else {
                                    Log.e("mySortLog", "notFirstLogin - clearLocalSortOrder");
                                    subscriptions.add(clearLocalSortOrder());
                                    EventBus.getDefault().post(new BookSyncStatus(true));
                                }
                            }

                            // RATにmemberIdentifierを設定
                            if (easyIdForRAT != null) {
                                // AnalyticsManager.instance() can be null, so the member
                                // identifier is set only when the manager exists.
                                AnalyticsManager manager = AnalyticsManager.instance();
                                if (manager != null) {
                                    manager.setMemberIdentifier(easyIdForRAT);
                                }
                            }

                            // Passes the easy id received as this method's first argument, not the
                            // encrypted subject.
                            getRName(rId, name);
                        }
                    }
                });
    }

    private void idSdkRemoveSession() {
        // Invalidates the ID SDK session; success and failure run the same cleanup (server logout
        // of type 3, logout event, analytics identifier removed), so cleanup happens whether or
        // not invalidation worked.
        if (idsdkRepository != null) {
            idsdkRepository.isInvalidate(new Continuation<Unit>() {
                @Override
                public void resume(Unit unit) {
                    subscriptions.add(logoutSns("3", "0", "rakuten".equals(spHelper.getString("mainAccount"))));
                    EventBus.getDefault().post(new RakutenLogoutEvent());
                    AnalyticsManager manager = AnalyticsManager.instance();
                    if (manager != null) {
                        manager.removeMemberIdentifier();
                    }
                }

                @Override
                public void resumeWithException(Throwable throwable) {
                    subscriptions.add(logoutSns("3", "0", "rakuten".equals(spHelper.getString("mainAccount"))));
                    EventBus.getDefault().post(new RakutenLogoutEvent());
                    AnalyticsManager manager = AnalyticsManager.instance();
                    if (manager != null) {
                        manager.removeMemberIdentifier();
                    }
                }

                @Override
                public CoroutineContext getContext() {
                    // EmptyCoroutineContext supplies no dispatcher, so the SDK resumes this
                    // Continuation on whatever thread finishes the work.
                    return EmptyCoroutineContext.INSTANCE;
                }
            });
        }
    }

    /**
     * Stores the display name only when the given id equals the one saved in SpHelper, storing an
     * empty string for a blank name, then loads the profile.
     */
    private void getRName(String rId, String name) {
        // 保存済みの楽天IDと一致する場合、楽天Nameを保存
        if (rId.equals(spHelper.getString("rakutenId"))) {
            if (!StringUtil.isEmpty(name)) {
                spHelper.putString("rakutenName", name);
            } else {
                spHelper.putString("rakutenName", "");
            }
        }
        // Passes empty idsdk values, so a my-page default set from here gets an empty user name
        // and head image.
        getHasMyProfile("", "rakuten", "", "");

    }

    private Subscription clearLocalSortOrder() {

        // Deletes shelf order times and book sort orders on the io scheduler, resubscribing
        // through RetryWithDelay(3, 100) when the delete throws; both results are only logged.
        return Observable.just(0).map(new Func1<Integer, Object>() {
            @Override
            public Object call(Integer integer) {
                bookShelvesRepository.deleteAllOrderTime();
                mBookRepository.deleteAllSortOrder();
                return 0;
            }
        }).retryWhen(new RetryWithDelay(3, 100)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "onError");
                    }

                    @Override
                    public void onNext(Object item) {
                        Log.e("onError", "onNext");
                    }
                });
    }

    /**
     * Logs out locally and clears the analytics identifier at once, then invalidates the session.
     * Only when invalidation succeeds and the original error was a MissingTokenException is a
     * dialog shown, moved to the UI thread because the SDK may resume on another thread.
     */
    private void idSdkLogout(Throwable e) {
        rHelper.logout();
        AnalyticsManager manager = AnalyticsManager.instance();
        if (manager != null) {
            manager.removeMemberIdentifier();
        }
        idsdkRepository.isInvalidate(new Continuation<Unit>() {
            @Override
            public void resume(Unit unit) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (e instanceof MissingTokenException) {
                            new AlertDialog.Builder(MainActivity.this)
                                    .setMessage(R.string.rakuten_sdk_login_error)
                                    .setPositiveButton(R.string.ok, null)
                                    .create()
                                    .show();
                        }
                    }
                });
            }

            @Override
            public void resumeWithException(Throwable throwable) {

            }

            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }
        });
    }

    /**
     * Resets the account's last-update device on the server. On error it calls itself again while
     * retry is below 3 (retry 0, 1, 2), giving four attempts in all; the fourth failure sets
     * BEGIN_SERIES_NEED_ALL so begainSync comes back here later.
     */
    private void updateDevice() {
        bookRepository.resetLastUpdateDevice()
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 3回までリトライ
                        if (retry < 3) {
                            retry++;
                            updateDevice();
                        } else {
                            spHelper.putBoolean("BEGIN_SERIES_NEED_ALL", true);
                        }
                    }

                    @Override
                    public void onNext(CommonEntity commonEntity) {
                        // 同期位置をクリアして全件同期する
                        spHelper.putString("serverLastSyncDatetime","");
                        spHelper.putString("synced_book_id",null);
                        spHelper.putString("last_delete_datetime","");
                        spHelper.putString("deleted_book_id",null);
                        spHelper.putString("bsn_purchase_serverLastSyncDatetime","");
                        spHelper.putString("bsn_purchase_synced_book_id",null);
                        spHelper.putBoolean("BEGIN_SERIES_NEED_ALL", false);
                        spHelper.putBoolean("ignoreUpdateAt",true);
                        EventBus.getDefault().post(new BookSyncStatus(true));
                        EventBus.getDefault().post(new BookSyncEvent(MainActivity.this, SyncTypeEnum.ALL.getType(), false, true, true));
                        Log.e("updatedevice", String.valueOf(commonEntity.success));
                    }
                });
    }

    @Override
    protected void onStart() {
        // Installs an in-app message context check on every start: a message whose new context
        // starts with [Rctx] passes only the first time in the process, any other message always
        // passes. Errors from the messaging SDK are ignored.
        super.onStart();
        try {
            InAppMessaging.instance().setOnVerifyContext((oldContext, newContext) -> {
                if (newContext != null && newContext.startsWith("[Rctx]")) {
                    // [Rctx]のメッセージはセッション中1回だけ表示
                    if (hasShownThisSession) {
                        return false;
                    } else {
                        hasShownThisSession = true;
                        return true;
                    }
                } else {
                    return true;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 登録状態に応じて、SNSのログイン状態を確認し同期を行う
     */
    private void checkSNSQuitMemberShip() {
        // The main account's check runs first because only its callbacks start the sync; with no
        // social main account the sync starts here right after both checks are kicked off.
        if ("facebook".equals(spHelper.getString("mainAccount"))) {
            facebookSNS();
            twitterSNS();
        } else if ("twitter".equals(spHelper.getString("mainAccount"))) {
            twitterSNS();
            facebookSNS();
        } else {
            facebookSNS();
            twitterSNS();
            begainSync();
        }
    }

    /**
     * Refreshes the Facebook token asynchronously when logged in. Success starts a sync only for a
     * Facebook main account. The no-current-token failure logs Facebook out on the server, with a
     * sync afterwards when it was the main account; any other failure is handled like success.
     */
    public void facebookSNS() {
        // Facebook ログイン中の場合
        if (rHelper.isFacebookLoggedIn()) {
            AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
                @Override
                public void OnTokenRefreshed(AccessToken accessToken) {
                    if ("facebook".equals(spHelper.getString("mainAccount"))) {
                        begainSync();
                    }
                }

                @Override
                public void OnTokenRefreshFailed(FacebookException e) {
                    if ("No current access token to refresh".equals(e.getMessage())) {
                        logoutSns("1", "0", "facebook".equals(spHelper.getString("mainAccount")));
                    } else {
                        if ("facebook".equals(spHelper.getString("mainAccount"))) {
                            begainSync();
                        }
                    }
                }
            });
        }
    }

    /**
     * Entry to a background full sync. While BEGIN_SERIES_NEED_ALL is set, a running sync is
     * stopped and checkDeviceCount decides whether the server device state must be reset first;
     * otherwise BookSyncStatus and a full BookSyncEvent are posted directly.
     */
    public void begainSync() {
        if (spHelper.getBoolean("BEGIN_SERIES_NEED_ALL")) {
            EventBus.getDefault().post(new SyncStopHalfWayEvent());
            checkDeviceCount();
        } else {
            EventBus.getDefault().post(new BookSyncStatus(true));
            EventBus.getDefault().post(new BookSyncEvent(MainActivity.this, SyncTypeEnum.ALL.getType(), false, true, true));
        }

    }

    public void twitterSNS() {
        // Twitter ログイン中の場合
        if (rHelper.isTwitterLoggedIn()) {
            checkTwitterLoginTime();
        }
    }

    /**
     * Enforces a local Twitter login lifetime: the first check stamps the current time, later
     * checks log out once more than `time` minutes have passed. A stamp 30 days and 1 minute old
     * is 43201 minutes, above 43200, so logout runs; a stamp that cannot be parsed counts as still
     * valid.
     */
    private void checkTwitterLoginTime() {

        String twitterLoginTime = spHelper.getString("twitterLoginTimeSave");
        if (twitterLoginTime.isEmpty()) {
            // ログイン時間がまだ保存されていない場合、保存して同期
            spHelper.putString("twitterLoginTimeSave", DateUtil.localDateTimeToString(LocalDateTime.now(), "yyyy-MM-dd-HH-mm-ss-SSS"));
            if ("twitter".equals(spHelper.getString("mainAccount"))) {
                begainSync();
            }
        } else {
            try {
                Duration duration = Duration.between(DateUtil.stringToLocalDateTime(twitterLoginTime, "yyyy-MM-dd-HH-mm-ss-SSS"), LocalDateTime.now());
                if (duration.toMinutes() > time) {
                    // 期限切れの場合、Twitterをログアウト
                    logoutSns("2", "0", "twitter".equals(spHelper.getString("mainAccount")));
                    Exception exception = new Exception("TWITTER_LOGIN_TIMEOUT");
                    // The timeout is sent to Crashlytics as a non-fatal exception so expired
                    // Twitter logins show up in reports.
                    FirebaseCrashlytics.getInstance().recordException(exception);
                } else {
                    if ("twitter".equals(spHelper.getString("mainAccount"))) {
                        begainSync();
                    }
                }
            } catch (DateTimeParseException exp) {
                if ("twitter".equals(spHelper.getString("mainAccount"))) {
                    begainSync();
                }
            }
        }
    }


    /**
     * Server logout of one login type (1 Facebook, 2 Twitter, 3 ID SDK) with retries. localLogout
     * runs on success and also on any error, so the device ends logged out even if the server
     * cannot be reached; a response with success false leaves local state alone. isCheckSync marks
     * the main account: it restarts a full sync at the end and, on success, stores the response's
     * new user id as userToken.
     */
    private Subscription logoutSns(String loginType, String deleteFlg, boolean isCheckSync) {

        return authenticationRepository.logoutSns(loginType, deleteFlg)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 100))
                .doOnSubscribe(() -> {
                    // The spinner is skipped while an ID SDK re-login is pending for a logged-in
                    // user; unsubscribe applies the same test so show and dismiss stay paired.
                    if (!spHelper.getBoolean("needLoginIdsdk") || !rHelper.isLoggedIn()) {
                        ProgressUtil.show(this);
                    }
                })
                .doOnUnsubscribe(() -> {
                    if (!spHelper.getBoolean("needLoginIdsdk") || !rHelper.isLoggedIn()) {
                        ProgressUtil.dismiss(this);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SnsLogoutResponse>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted only follows onNext, never onError, so the header refresh
                        // and sync below run once per call.
                        updateLoginStatus();
                        if (isCheckSync) {
                            begainSync();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        localLogout(loginType, deleteFlg, isCheckSync);
                        if (e.getMessage() != null && mServerLogUtils != null) {
                            mServerLogUtils.uploadLog(MainActivity.this, LogTypeEnum.ERROR.getState(), "LogoutError----" + e.getMessage(), "");
                        }
                        if (isCheckSync) {
                            begainSync();
                        }
                    }

                    @Override
                    public void onNext(SnsLogoutResponse commonEntity) {

                        if (commonEntity.success) {
                            localLogout(loginType, deleteFlg, isCheckSync);

                            // メインアカウントがログアウトされた場合
                            if (isCheckSync) {
                                spHelper.putString("userToken", commonEntity.newUserId);

                            } else if ("3".equals(loginType)) {
                                // Rakutenアカウントがログアウトされた場合、再度デバイストークンを送信する
                                isSendingDeviceToken = false;
                                // After logout of type 3 the device token is sent again for the
                                // new state; isSendingDeviceToken is cleared first so
                                // sendDeviceToken does not skip the post.
                                sendDeviceToken();

                            }
                        } else {
                            if (commonEntity.errmsg != null && mServerLogUtils != null) {
                                mServerLogUtils.uploadLog(MainActivity.this, LogTypeEnum.ERROR.getState(), "LogoutCommonEntity----" + commonEntity.errmsg, "");

                            }
                        }
                    }
                });
    }

    private void localLogout(String loginType, String deleteFlg, boolean isCheckSync) {

        spHelper.putString("myPageUserName", "");


        // Facebookログアウト
        if ("1".equals(loginType)) {
            LoginManager.getInstance().logOut();
            rHelper.facebookLogout();
            spHelper.putString("facebookLoginTime", "");
            spHelper.putString("hasFacebook", "");

            // Twitterログアウト
        } else if ("2".equals(loginType)) {
            TwitterTokenUtil.revokeToken(spHelper, twitterApiRepository);
            TwitterTokenUtil.clearCookie(this);

            rHelper.twitterLogout();
            spHelper.putString("twitterLoginTime", "");
            spHelper.putString("hasTwitter", "");

        } else if ("3".equals(loginType)) {
            rHelper.logout();
            spHelper.putString("rakutenLoginTime", "");
            spHelper.putString("hasStaff", "0");
        }

        // メインアカウントがログアウトされた場合
        if (isCheckSync) {
            // 同期を止める
            EventBus.getDefault().post(new SyncStopHalfWayEvent());
            spHelper.putString("userLogout", "1");
            // Facebookログアウト
            LoginManager.getInstance().logOut();
            rHelper.facebookLogout();
            spHelper.putString("facebookLoginTime", "");
            // Twitterログアウト
            TwitterTokenUtil.revokeToken(spHelper, twitterApiRepository);
            TwitterTokenUtil.clearCookie(this);

            rHelper.twitterLogout();
            spHelper.putString("twitterLoginTime", "");
            // Rakutenログアウト
            rHelper.logout();
            spHelper.putString("rakutenLoginTime", "");
            // ユーザー情報をクリア
            spHelper.putString("myPageIntroduction", "");
            spHelper.putString("mainAccount", "");
            spHelper.putString("readeeUserId", "");
            spHelper.putString("all_no_public", "1");
            spHelper.putString("share_flag", "0");
            spHelper.putString("private_flag", "");
            spHelper.putString("book_share_flag", "0");
            spHelper.putString("my_page_flag", "");
            spHelper.putString("books_move", "");
            spHelper.putString("books_delete", "");
            spHelper.putString("book_move", "");
            spHelper.putString("books_delete", "");
            // Books are made private locally to match the sharing flags cleared above.
            mBookRepository.updateNotPublicAll();

            spHelper.putBoolean("isMyPageSetted", false);
            spHelper.putString("myPageHeadImage","");
            spHelper.putString("hasFacebook", null);
            spHelper.putString("hasTwitter", null);
            spHelper.putString("hasStaff", "0");
            mBookRepository.setNeedSyncAllBooks();

            // ダイアログ表示
            showSnsDialog(loginType, isCheckSync);
        }
    }

    private void showExitDialog() {
        if (exitDialog == null) {
            // Not cancelable, so the only way out of this dialog is exiting the whole app through
            // ReadeeApplication.
            exitDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.exit_app_message)
                    .setPositiveButton(R.string.exit_app_btn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ReadeeApplication.getInstance().exit(MainActivity.this);
                        }
                    }).setCancelable(false).create();
        }
        if (!exitDialog.isShowing())
            exitDialog.show();
    }

    private void showSnsDialog(String loginType, boolean isCheckSync) {

        String content = "";
        String btnName = "";
        if ("1".equals(loginType) && isCheckSync) {
            content = String.format(mContext.getString(R.string.sns_logout_dialog_title), "Facebook");
            btnName = String.format(mContext.getString(R.string.sns_relogin),"Facebook");
        } else if ("2".equals(loginType) && isCheckSync) {
            content = String.format(mContext.getString(R.string.sns_logout_dialog_title), "X");
            btnName = String.format(mContext.getString(R.string.sns_relogin),"X");
        } else if ("3".equals(loginType) && isCheckSync) {
            content = String.format(mContext.getString(R.string.sns_logout_dialog_title), "楽天");
            btnName = String.format(mContext.getString(R.string.sns_relogin),"楽天");
        }
        AlertDialog againLogin = new AlertDialog.Builder(mContext)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(btnName, (di, i) -> {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(intent);
                })
                .setNegativeButton(R.string.close, (di, i) -> {
                    di.dismiss();
                    showExitDialog();
                }).create();
        // show can throw when the activity is no longer in a state to show dialogs; the failure is
        // ignored.
        try {
            againLogin.show();
            againLogin.getButton(AlertDialog.BUTTON_POSITIVE).setTextAppearance(this, R.style.btn_base_style);
        } catch (Exception e) {

        }
    }

    /**
     * Skipped while get_page_info is set. Otherwise reads the ids of duplicate books on the io
     * scheduler and, if there are any, joins them with '-' and posts RepeatBookEvent: ids a, b and
     * c become a-b-c.
     */
    private void uploadLogData() {
        if (spHelper.getBoolean("get_page_info")) {
            return;
        }
        Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                subscriber.onNext(bookRepository.findRepeatBook());
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> repeatList) {
                        // 重複した本のIDを"-"でつないでログ送信する
                        if (repeatList.size() != 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < repeatList.size(); i++) {
                                if (i == 0) {
                                    stringBuilder.append(repeatList.get(i));
                                } else {
                                    stringBuilder.append("-" + repeatList.get(i));
                                }
                            }
                            Log.e("uploadLogData", "stringBuilder.toString() : " + stringBuilder.toString());
                            EventBus.getDefault().post(new RepeatBookEvent(stringBuilder.toString(), "double_book_log"));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Log.e("uploadLogData", "throwable : " + throwable.getMessage());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RepeatBook(RepeatBookEvent repeatBookEvent) {
        Log.e("uploadLogData", "RepeatBook : ");
        Map<String, String> param = new HashMap<String, String>();

        // ANDROIDのOSバージョン取得
        param.put("os_version", Build.VERSION.RELEASE);
        // 機種情報
        param.put("phone_model", "android");
        param.put("log_type", repeatBookEvent.logType);

        param.put("app_log", repeatBookEvent.logMessage);

        param.put("double_book_ids", repeatBookEvent.logMessage);
        String osSerialNumber = "";
        String macAddress = "";

        TelephonyManager tm = null;
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // ANDROID_ID is read only when READ_PHONE_STATE is granted; otherwise that part of the
        // identifier stays empty.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            osSerialNumber = android.provider.Settings.System.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        StringBuffer macSb = new StringBuffer();
        try {
            // Tries eth1 then wlan0 and formats each hardware address byte as two hex digits plus
            // a colon, dropping the last colon: bytes 0A and 1B give 0A:1B.
            NetworkInterface netInterface = NetworkInterface.getByName("eth1");
            if (netInterface == null) {
                netInterface = NetworkInterface.getByName("wlan0");
            }
            byte[] addr = netInterface == null ? null : netInterface.getHardwareAddress();

            for (byte mac : addr != null ? addr : new byte[0]) {
                macSb.append(String.format("%02X:", mac));
            }

            if (macSb.length() > 0) {
                macSb.deleteCharAt(macSb.length() - 1);
            }

            macAddress = macSb.toString();

        } catch (SocketException e) {
            e.printStackTrace();
        }
        // The identifier is both parts joined with no separator; either part may be empty.
        osSerialNumber += macAddress;
        Log.e("uploadLogData", "os_unique_id : " + osSerialNumber);
        param.put("os_unique_id", osSerialNumber);

        // 購入履歴同期設定
        if (spHelper.getBoolean("shouldSyncServer")) {
            param.put("books_purchase_flag", "1");
        } else {
            param.put("books_purchase_flag", "0");
        }

        // お気に入り同期設定
        if (spHelper.getBoolean("shouldSyncFavoriteServer")) {
            param.put("favorite_flag", "1");
        } else {
            param.put("favorite_flag", "0");
        }

        // Kobo表示設定
        if (spHelper.getBoolean("koboSearch")){
            param.put("ebook_display_flag", "1");
        } else {
            param.put("ebook_display_flag", "0");
        }

        // 雑誌表示設定
        if (spHelper.getBoolean("magazineSearch")){
            param.put("magazine_display_flag", "1");
        } else {
            param.put("magazine_display_flag", "0");
        }

        // 海外書籍表示設定
        if (spHelper.getBoolean("foreignBookSearch")){
            param.put("foreign_display_flag", "1");
        } else {
            param.put("foreign_display_flag", "0");
        }

        // 本屋設定ON/OFF
        if (spHelper.getBoolean("bookStoreShow")){
            // 本屋設定ON
            param.put("store_books_purchase_flag", "1");
        } else {
            // 本屋設定OFF
            param.put("store_books_purchase_flag", "0");
        }


        subscriptions.add(authenticationRepository.uploadLogData(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onCompleted() {
                        Log.e("uploadLogData", "RepeatBook onCompleted : ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.e("uploadLogData", "RepeatBook e : " + e.getMessage());
                    }

                    @Override
                    public void onNext(CommonEntity commonEntity) {
                        Log.e("uploadLogData", "RepeatBook timeLineListResponse : " + commonEntity.success);
                    }
                }));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered for in-app messages only while resumed; onPause unregisters.
        InAppMessaging.instance().registerMessageDisplayActivity(this);
        try {
            // Deep-link handling: a first path segment deleteuser opens account deletion for a
            // logged-in user, any other segment shows the new-book shelf. A missing link or
            // segment throws into the catch; the data is cleared either way so the link is not
            // handled again on the next resume.
            String deleteuser = getIntent().getData().getPathSegments().get(0);
            if (deleteuser != null) {
                if (deleteuser.equals("deleteuser")) {
                    if (rHelper.isLoggedIn() || rHelper.isFacebookLoggedIn() || rHelper.isTwitterLoggedIn()) {
                        LogoutDeleteActivity.start(this);
                    }
                } else {
                    changeDrawerFragmentMenu(R.id.nav_new_book_shelf);
                }
                getIntent().setData(null);

            }
        } catch (Exception e) {
            getIntent().setData(null);
            e.printStackTrace();
        }

        // 退会ができるかどうかをチェック
        if (rHelper.isLoggedIn() || rHelper.isFacebookLoggedIn() || rHelper.isTwitterLoggedIn()) {
            // The account deletion item is visible only while some account is logged in; checked
            // again on each resume because login state can change on other screens.
            binding.navView.getMenu().findItem(R.id.logout_del).setVisible(true);
        } else {
            binding.navView.getMenu().findItem(R.id.logout_del).setVisible(false);
        }

        // Tag and duplicate-data maintenance runs on every resume.
        tagRepository.upsertTagDate();
        bookRepository.deleteDuplicateData();

        updateLoginStatus();

        if (isFirstRequest) {
            //IAMイベント送信
            InAppMessaging.instance().logEvent(new AppStartEvent());
            isFirstRequest = false;
        }

        // The terms prompt comes back on every resume until agreement is stored.
        if (!spHelper.getBoolean("agreement")) {
            showTermAlert();
        }

        // 選択中のメニューを再設定
        if (lastSelectedPageMenuId > 0) {
            binding.navView.setCheckedItem(lastSelectedPageMenuId);
        }

        // A filter holder passed in the intent is saved and the shelf told to reload; the extra
        // stays in the intent, so it is saved again on each later resume.
        BookFilterLogic.ConditionHolder h = (BookFilterLogic.ConditionHolder) getIntent().getSerializableExtra("keyTagFilterConditionalHolder");
        if (h != null) {
            h.save(spHelper);
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
        }
        conditionHolder = h;

    }

    @Override
    protected void onPause() {
        super.onPause();
        InAppMessaging.instance().unregisterMessageDisplayActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ClearLocalLoginStatusEvent(ClearLocalLoginStatus clearLocalLoginStatus) {
        // Delegates to baseServerLogOut to clear the local login state when another component asks
        // for it.
        baseServerLogOut();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadProgressLog(MainProgressEvent mainProgressEvent) {
        // Sends a fixed debug entry to the server log when a progress dialog was reported as not
        // dismissed.
        mServerLogUtils.uploadLog(MainActivity.this, LogTypeEnum.DEBUG.getState(), "ProgressNotDismiss --- PMP-26522 - [Readee]ReadeeApp_Unable_Activation_Android", "");
    }

    public void onPermissionWriteExternalStorageError() {
        // Not cancelable; its OK button finishes the activity, since startup cannot go on without
        // storage access.
        new AlertDialog.Builder(this)
                .setMessage(R.string.no_external_storage_permission_error)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (di, i) -> finish())
                .show();
    }

    /**
     * Reads the shortcut from saved state or the intent. Search opens SearchActivity, barcode
     * queues the camera permission, and the extra is removed so it does not fire again. Without a
     * shortcut, dynamic shortcuts are created when the launcher query finds none.
     */
    private void shortCutJump(Bundle savedInstance) {
        Intent intent = getIntent();
        String shortCut;
        if (savedInstance != null) {
            shortCut = savedInstance.getString("SHORTCUT_OUT_STATE");
        } else {
            shortCut = intent.getStringExtra("shortCut");
        }
        if (shortCut != null) {
            switch (shortCut) {
                case "shortCutSearch":
                    startActivity(new Intent(this, SearchActivity.class));
                    intent.removeExtra("shortCut");
                    break;
                case "shortCutBarcode":
                    permissions.add(Manifest.permission.CAMERA);
                    intent.removeExtra("shortCut");
                    break;
                default:
                    break;
            }
        } else {
            // ショートカットがなければ作成する
            if (!hasShortCut()) {
                createShortcut();
            }
        }
    }

    public boolean hasShortCut() {
        // Queries the legacy launcher's favorites provider for an entry titled with the app name;
        // a null cursor, as when that provider is absent, counts as no shortcut.
        Cursor cursor = getContentResolver().query(Uri.parse("content://com.android.launcher2.settings/favorites?notify=true"),
                null, "title=?", new String[]{getString(R.string.app_name)}, null);
        if (cursor != null && cursor.moveToFirst()) {
            cursor.close();
            return true;
        }
        return false;
    }

    public void createShortcut() {
        // Publishes two dynamic shortcuts, search at rank 0 and barcode at rank 1, each reopening
        // this activity with a shortCut extra that onCreate's startup branch recognizes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            try {
                ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
                List<ShortcutInfo> shortcuts = new ArrayList<>();
                shortcuts.add(createShortcutInfo("shortCutSearch", 0, R.drawable.search_red_24dp, "検索・登録"));
                shortcuts.add(createShortcutInfo("shortCutBarcode", 1, R.drawable.modal_barcode_gray, "バーコードスキャン"));
                if (shortcutManager != null) {
                    shortcutManager.setDynamicShortcuts(shortcuts);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private ShortcutInfo createShortcutInfo(String shortCut, int rank, int idRId, String shortLabel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // FLAG_ACTIVITY_CLEAR_TOP brings a running instance to the top instead of stacking
            // another; below API 25 this returns null.
            Intent intent = new Intent(Intent.ACTION_MAIN, null, this, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("shortCut", shortCut);
            return new ShortcutInfo.Builder(this, shortCut)
                    .setShortLabel(shortLabel)
                    .setLongLabel(shortLabel)
                    .setRank(rank)
                    .setIcon(Icon.createWithResource(this, idRId))
                    .setIntent(intent)
                    .build();
        }
        return null;
    }

    /**
     * Terms come first. With reviewIgnore set, the start counter advances modulo 10 and only a
     * wrap to 0 is stored, along with shouldReview: a stored 9 gives (9 + 1) % 10 = 0. Without
     * reviewIgnore the device token is sent.
     */
    public void onPermissionWriteExternalStorageGranted() {
        if (!spHelper.getBoolean("agreement")) {
            showTermAlert();
        } else {
            if (spHelper.getBoolean("reviewIgnore")) {
                int appStartCount = spHelper.getInt("appStartCount");
                if (appStartCount == 0) {
                    appStartCount = 1;
                }
                if (!spHelper.getBoolean("shouldReview")) {
                    appStartCount = (appStartCount + 1) % 10;
                    if (appStartCount == 0) {
                        spHelper.putInt("appStartCount", appStartCount);
                        spHelper.putBoolean("shouldReview", true);
                    }
                }
            } else {
                if (spHelper.getBoolean("agreement")) {
                    sendDeviceToken();
                }
            }

        }

    }

    /**
     * Modal terms prompt: viewing the terms leaves agreement unset so the prompt returns on the
     * next onResume; agreeing stores it and sends the device token.
     */
    private void showTermAlert() {
        if (showTermAlert) return;
        showTermAlert = true;
        // 初回起動時はプログレスを閉じる
        if (isFirstLaunch) {
            isFirstLaunch = false;
            ProgressUtil.dismiss(this);
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.needs_agreement)
                .setPositiveButton(R.string.show_terms_of_use, (di, i) -> {
                    showTermAlert = false;
                    navigator.showTerms(MainActivity.this);
                })
                .setNegativeButton(R.string.agree, (di, i) -> {
                    showTermAlert = false;
                    spHelper.putBoolean("agreement", true);
                    sendDeviceToken();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Loads the profile. With the my page already set up, it copies name, image, introduction,
     * social ids, link and the four visibility switches. Otherwise it stores only the staff flag
     * and social ids and, for the account type getRName passes with an id saved, fills defaults
     * through myPageDefaultSet. Completion or error starts a full sync when mNeedSync is set.
     */
    private Subscription getHasMyProfile(String from, String mainAccountType, String idsdk, String idsdkName) {
        return authenticationRepository.getMyProfile(from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyProfileResponse>() {
                    @Override
                    public void onCompleted() {
                        if (mNeedSync) {
                            EventBus.getDefault().post(new BookSyncEvent(false, MainActivity.this, SyncTypeEnum.ALL.getType(), true, true));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (mNeedSync) {
                            EventBus.getDefault().post(new BookSyncEvent(false, MainActivity.this, SyncTypeEnum.ALL.getType(), true, true));
                        }
                    }

                    @Override
                    public void onNext(MyProfileResponse myProfileDataResponse) {
                        if (spHelper.getBoolean("isMyPageSetted")) {
                            spHelper.putString("myPageUserName", myProfileDataResponse.data.profileName);
                            spHelper.putString("myPageHeadImage", myProfileDataResponse.data.headImg);
                            spHelper.putString("myPageIntroduction", myProfileDataResponse.data.profileDesc);
                            spHelper.putString("hasFacebook", myProfileDataResponse.data.facebookId);
                            spHelper.putString("hasTwitter", myProfileDataResponse.data.twitterId);
                            // For page and timeline visibility 0 means private and any other value
                            // public; the two link switches below use the opposite rule, where
                            // only 1 turns them on.
                            if ("0".equals(myProfileDataResponse.data.isMypagePublic)) {
                                spHelper.putBoolean("myPagePublic", false);
                            } else {
                                spHelper.putBoolean("myPagePublic", true);
                            }
                            if ("0".equals(myProfileDataResponse.data.isTimelinePublic)) {
                                spHelper.putBoolean("timeLinePublicSet", false);
                            } else {
                                spHelper.putBoolean("timeLinePublicSet", true);
                            }
                            if ("1".equals(myProfileDataResponse.data.isFacebookPublic)) {
                                spHelper.putBoolean("myPageFacebookLink", true);
                            } else {
                                spHelper.putBoolean("myPageFacebookLink", false);
                            }

                            if ("1".equals(myProfileDataResponse.data.isTwitterPublic)) {
                                spHelper.putBoolean("myPageTwitterLink", true);
                            } else {
                                spHelper.putBoolean("myPageTwitterLink", false);
                            }
                            spHelper.putString("facebookLink", myProfileDataResponse.data.facebookLink);

                            spHelper.putString("twitterName", myProfileDataResponse.data.twitterName);
                            spHelper.putBoolean("isMyPageSetted", true);
                        } else {
                            spHelper.putString("hasStaff", myProfileDataResponse.data.isStaff);
                            spHelper.putString("hasFacebook", myProfileDataResponse.data.facebookId);
                            spHelper.putString("hasTwitter", myProfileDataResponse.data.twitterId);

                            // マイページが未設定の場合
                            if ("rakuten".equals(mainAccountType) &&
                                    !StringUtils.isEmpty(spHelper.getString("rakutenId")) && !spHelper.getBoolean("isMyPageSetted")) {
                                myPageDefaultSet(idsdkName, idsdk);
                            }
                        }
                    }
                });
    }

    /**
     * マイページ未設定の場合のデフォルト設定
     * */
    private void myPageDefaultSet(String idsdkName, String rId) {
        // Stores the name as user name and the id as head image, keeps the page private with the
        // Facebook link off, then reruns initView so the header shows the new values.
        spHelper.putString("myPageUserName", idsdkName);
        spHelper.putString("myPageHeadImage", rId);
        spHelper.putBoolean("isMyPageSetted", true);
        spHelper.putBoolean("myPagePublic", false);
        spHelper.putBoolean("myPageFacebookLink", false);
        initView();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the menu id of the current page and the shortcut extra; shortCutJump reads
        // SHORTCUT_OUT_STATE back from the saved bundle.
        super.onSaveInstanceState(outState);
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_view);
        if (currentFragment != null) {
            int menuId = Page.forName(currentFragment).getMenuId();
            outState.putInt(EXTRA_MENU, menuId);
        }

        outState.putString("SHORTCUT_OUT_STATE", getIntent().getStringExtra("shortCut"));

    }

    @Override
    public void onBackPressed() {
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START);
        } else {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_view);
            if (currentFragment != null && currentFragment instanceof NewBookShelfFragment) {
                NewBookShelfFragment fragment = (NewBookShelfFragment) currentFragment;
                boolean needPop = fragment.closePopWindow();
                if (needPop) {
                    EventBus.getDefault().post(new RefreshToolGoneEvent());
                    binding.toolbar.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new NewbookRefreshAdapterEvent());
                    EventBus.getDefault().post(new RefreshEvent());
                    EventBus.getDefault().post(new PagerCanScrollEvent());
                    return;
                }
            } else if (currentFragment != null && currentFragment instanceof MyBookShelfFragment) {
                MyBookShelfFragment fragment = (MyBookShelfFragment) currentFragment;
                if (binding.toolbar.getVisibility() == View.GONE) {
                    binding.toolbar.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new RefreshToolGoneEvent());
                    EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
                    EventBus.getDefault().post(new RefreshEvent());
                    EventBus.getDefault().post(new PagerCanScrollEvent());
                    EventBus.getDefault().post(new ReturnEditEvent());
                    return;
                }
            }

            FragmentManager fragmentManager = getSupportFragmentManager();
            // replaceFragment never adds to the back stack, so usually the count is below 2 and
            // the activity finishes.
            if (fragmentManager.getBackStackEntryCount() > 1) {
                fragmentManager.popBackStack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // app ver and user id are titles, clicking them does nothing
        if (item.getItemId() == R.id.app_ver || item.getItemId() == R.id.app_user_id) {
            return true;
        }

        binding.drawer.closeDrawer(GravityCompat.START);
        new Handler().postDelayed(() -> {
            if (changeDrawerFragmentMenu(item.getItemId())) {
                return;
            }
            // Handle activity navigation.
            switch (item.getItemId()) {
                case R.id.book_export:
                    DropboxExportActivity.start(this);
                    break;
                case R.id.nav_setting:
                    navigator.showSetting(MainActivity.this);
                    break;

                case R.id.nav_search:
                    navigator.showSearch(MainActivity.this);
                    break;

                case R.id.nav_faq:
                    navigator.showFaq(this);
                    break;

                case R.id.nav_rank:
                    navigator.showRank(this);
                    break;
                case R.id.nav_bookstore:
                    // Picks the staging or production page by checking whether the API base string
                    // contains stg.
                    if ("https://api.bookshelf.example/v2/".contains("stg")) {
                        WebViewActivity.start(this, "https://staging.bookshelf.example/bookstore-clerk-review", "書店員レビュー", 1);
                    } else {
                        WebViewActivity.start(this, "https://www.bookshelf.example/bookstore-clerk-review", "書店員レビュー", 1);
                    }

                    break;
                case R.id.sub_terms:
                    navigator.showTerms(MainActivity.this);
                    break;

                case R.id.sub_privacy:
                    navigator.showPrivacy(this);
                    break;

                case R.id.sub_external:
                    navigator.showExternal(this);
                    break;

                case R.id.sub_license:
                    navigator.showLicense(this);
                    break;

                case R.id.sub_operating_company:
                    WebViewActivity.start(this, "https://corp.bookshelf.example", getString(R.string.operating_company), 1);
                    break;

                case R.id.logout_del:
                    navigator.showLogoutDel(this);
                    break;

            }
        }, DRAWER_CLOSE_DELAY_MILLS);
        return true;

    }

    /**
     * Returns true only when it installed a new fragment. Selecting my shelf while my shelf is
     * shown returns false without rebuilding it; an id with no Page also returns false.
     */
    private boolean changeDrawerFragmentMenu(int menuId) {
        Page page = Page.forMenuId(menuId);
        if (page == null) return false;

        if (lastSelectedPageMenuId == page.getMenuId()) return false;
        lastSelectedPageMenuId = page.getMenuId();

        binding.toolbar.setTitle(getString(page.getTitleResId()));
        setTitle(page.getTitleResId());
        Fragment fragment = page.createFragment();
        replaceFragment(fragment);
        return true;
    }

    @Override
    public void finish() {
        // The fade transition replaces the default one on every finish, including finishes
        // triggered from popups.
        super.finish();
        this.overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit);
    }

    @Override
    public void onBackStackChanged() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.content_view);
        if (fragment == null) return;

        Page page = Page.forName(fragment);
        binding.navView.setCheckedItem(page.getMenuId());
        binding.toolbar.setTitle(page.getTitleResId());
        if (page == Page.NEW_BOOK_SHELF) {
            setToolbarColor(R.color.light_pink);
        } else {
            setToolbarColor(R.color.theme500);
        }

        toggleToolbarElevation(page.shouldToggleToolbar());

        if (fragment instanceof StackedPageListener) {
            ((StackedPageListener) fragment).onTop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Rx subscriptions are cancelled before unregistering, so no event or response is handled
        // after this point through them.
        subscriptions.unsubscribe();
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Elevation is the dimen value when up is true and 0 otherwise, so the toolbar either casts a
     * shadow or sits flat.
     */
    private void toggleToolbarElevation(boolean up) {
        float elevation = 0f;
        if (up) {
            elevation = getResources().getDimension(R.dimen.elevation);
        }
        binding.toolbar.setElevation(elevation);
    }

    /**
     * Sets up the toolbar, drawer toggle, nav listener, the version and user id items and the
     * header click handlers. Called from onCreate and again by myPageDefaultSet to reapply header
     * values.
     */
    private void initView() {
        setSupportActionBar(binding.toolbar);

        MyActionBarDrawerToggle toggle = new MyActionBarDrawerToggle(
                this, binding.drawer, binding.toolbar, R.string.open, R.string.close, this);
        binding.drawer.addDrawerListener(toggle);
        toggle.syncState();

        binding.navView.setNavigationItemSelectedListener(this);
        binding.navView.setCheckedItem(R.id.nav_my_book_shelf);

        View headerView = binding.navView.getHeaderView(0);

        // バージョン番号を動的に表示
        MenuItem version = binding.navView.getMenu().findItem(R.id.app_ver);
        version.setTitle("Ver " + AppUtil.getVersionName(this));

        updateLoginStatus();

        // The user id item is shown only when some account is logged in and a user id is stored;
        // otherwise the item is hidden.
        if ((rHelper.isLoggedIn() || rHelper.isFacebookLoggedIn()
                || rHelper.isTwitterLoggedIn()) && !Strings.isNullOrEmpty(spHelper.getString("readeeUserId"))) {
            binding.navView.getMenu().findItem(R.id.app_user_id).setTitle("ID：" + spHelper.getString("readeeUserId"));
        } else {
            binding.navView.getMenu().findItem(R.id.app_user_id).setVisible(false);
        }

        // 退会ができるかどうかをチェック
        if (rHelper.isLoggedIn() || rHelper.isFacebookLoggedIn() || rHelper.isTwitterLoggedIn()) {
            binding.navView.getMenu().findItem(R.id.logout_del).setVisible(true);
        } else {
            binding.navView.getMenu().findItem(R.id.logout_del).setVisible(false);
        }

        // login_logout_scope
        headerView.findViewById(R.id.login_logout_scope).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupView(headerView);
            }
        });
        // The footer view opens the service's web site in a browser; a failure to start the intent
        // is only logged.
        binding.finalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri;
                    if ("dev".equals("togoogle")) {
                        uri = Uri.parse("https://staging.bookshelf.example");
                    } else {
                        uri = Uri.parse("https://www.bookshelf.example");
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("intent", "intent error: " + e);
                }

            }
        });
    }

    private void replaceFragment(Fragment fragment) {
        // Replaces without adding to the back stack; the tag is the fragment's simple class name.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);
        ft.replace(R.id.content_view, fragment, fragment.getClass().getSimpleName());
        ft.commit();
    }

    @Override
    Subscription sendDeviceToken() {
        return gcmHelper.getToken()
                .onErrorReturn(throwable -> null)
                .flatMap(token -> {
                    if (token != null) {
                        if (!isSendingDeviceToken) {
                            return deviceTokenRepository.post(token);
                        }
                    }
                    return Observable.empty();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                        },
                        ApiErrorHandler::handle,
                        () -> {
                            FirebaseCrashlytics.getInstance().setUserId(spHelper.getString("userToken"));
                        }
                );
    }

    public void setToolbarColor(int colorId) {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, colorId));
    }

    /**
     * Request 1104 saves a returned book filter; request 1105 writes the returned author list and
     * no-name-author flag into the new-book shelf filter and saves it. Results other than
     * RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1104) {
            if (resultCode == RESULT_OK) {
                BookFilterLogic.ConditionHolder h = (BookFilterLogic.ConditionHolder) data.getSerializableExtra("bookFilterCondition");
                h.save(spHelper);
            }
        }
        if (requestCode == 1105) {
            if (resultCode == RESULT_OK) {
                BookFilterLogic.ConditionHolder holder = BookFilterLogic.getNewBookShelfConditionHolder(spHelper);

                ArrayList<NewBookAuthor> newBookAuthorList = (ArrayList<NewBookAuthor>) data.getSerializableExtra("authorList");
                boolean withNoNameAuthor = data.getBooleanExtra("withNoNameAuthor", false);
                holder.newBookAuthorList = newBookAuthorList;
                holder.withNoNameAuthor = withNoNameAuthor;
                holder.save(spHelper);
            }
        }
    }

    /**
     * Derives the header values and hands them to setLoginStatus. loggedIn is true when any of the
     * three account types is logged in.
     */
    protected void updateLoginStatus() {

        boolean loggedIn = rHelper.isLoggedIn() || rHelper.isFacebookLoggedIn() || rHelper.isTwitterLoggedIn();
        String loginOrder = rHelper.getLoginOrder();

        String title = StringUtils.isEmpty(spHelper.getString("myPageUserName")) ? "" : spHelper.getString("myPageUserName");
        // A head image containing facebook, twimg or http is used as is; any other value is
        // treated as a path under the fixed image host, so a/b.png becomes that host followed by
        // a/b.png.
        String headImag = StringUtils.isEmpty(spHelper.getString("myPageHeadImage")) ? ""
                : (spHelper.getString("myPageHeadImage").contains("facebook") || spHelper.getString("myPageHeadImage").contains("twimg")) ? spHelper.getString("myPageHeadImage")
                : (spHelper.getString("myPageHeadImage").contains("http") || spHelper.getString("myPageHeadImage").contains("https")) ? spHelper.getString("myPageHeadImage") : "https://images.bookshelf.example/" + spHelper.getString("myPageHeadImage");
        // Name and id come from the main account while it is still logged in; otherwise they
        // follow rHelper's login order. Social main accounts always show an empty id.
        String name = "rakuten".equals(spHelper.getString("mainAccount")) && rHelper.isLoggedIn() ? spHelper.getString("rakutenName") :
                "facebook".equals(spHelper.getString("mainAccount")) && rHelper.isFacebookLoggedIn() ? spHelper.getString("facebookName") :
                        "twitter".equals(spHelper.getString("mainAccount")) && rHelper.isTwitterLoggedIn() ? spHelper.getString("twitterName") :
                                "rakuten".equals(loginOrder) ? spHelper.getString("rakutenName") :
                                        "facebook".equals(loginOrder) ? spHelper.getString("facebookName") :
                                                "twitter".equals(loginOrder) ? spHelper.getString("twitterName") : "";
        String id = "rakuten".equals(spHelper.getString("mainAccount")) && rHelper.isLoggedIn() ? spHelper.getString("rakutenId") :
                "facebook".equals(spHelper.getString("mainAccount")) && rHelper.isFacebookLoggedIn() ? "" :
                        "twitter".equals(spHelper.getString("mainAccount")) && rHelper.isTwitterLoggedIn() ? "" :
                                "rakuten".equals(loginOrder) ? spHelper.getString("rakutenId") : "";
        setLoginStatus(loggedIn, title, id, headImag, name);
    }

    /**
     * Logged in: shows the has_set block, loads the image, defaults the title when empty, and sets
     * the my-page status and public label (white when private, red when public). Logged out: shows
     * no_set and, when both id and name are empty, the login prompt texts.
     */
    public void setLoginStatus(boolean isLoggedIn, String title, String id, String headImage, String name) {
        View headerView = binding.navView.getHeaderView(0);
        View hasSet = headerView.findViewById(R.id.has_set);
        View noSet = headerView.findViewById(R.id.no_set);

        Timber.e("isLogin" + isLoggedIn);

        if (isLoggedIn) {
            noSet.setVisibility(View.GONE);
            hasSet.setVisibility(View.VISIBLE);

            if (!StringUtils.isEmpty(headImage)) {
                loadHeaderImage(headImage, "", headerView);
            }
            TextView titleView = headerView.findViewById(R.id.text_navigation_title);
            if ("".equals(title)) {
                titleView.setText("Readeeユーザー");
            } else {
                titleView.setText(title);
            }
            TextView statusView = headerView.findViewById(R.id.text_navigation_status);
            TextView public_status = headerView.findViewById(R.id.public_status);

            String statusText= "";
            String publicStatusText = "";
            if(spHelper.getBoolean("isMyPageSetted")){
                statusText = getString(R.string.my_page_already_set);
                if(!spHelper.getBoolean("myPagePublic")){
                    publicStatusText = getString(R.string.no_open);
                    public_status.setTextColor(getResources().getColor(R.color.white));
                }else {
                    publicStatusText = getString(R.string.need_open);
                    public_status.setTextColor(getResources().getColor(R.color.status_red));
                }
            }else {
                statusText = getString(R.string.my_page_no_set);
            }
            statusView.setText(statusText);
            public_status.setText(publicStatusText);
            TextView nameView = headerView.findViewById(R.id.text_name);
            nameView.setText(name);

            TextView idView = headerView.findViewById(R.id.text_id);
            idView.setText(id);

            hasSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the logged-in header opens the user's page with the stored user id.
                    MyBookReviewWebActivity.start(MainActivity.this, true, spHelper.getString("readeeUserId"),"","");
                }
            });
            headerView.findViewById(R.id.back_color).setVisibility(View.VISIBLE);

        } else {

            // if login id and name is empty, show the login description
            if("".equals(id) && "".equals(name)){
                TextView nameView = headerView.findViewById(R.id.text_name);
                nameView.setText(R.string.nav_login_title_description1);

                TextView idView = headerView.findViewById(R.id.text_id);
                idView.setText(R.string.nav_login_title_description2);
            }

            noSet.setVisibility(View.VISIBLE);
            hasSet.setVisibility(View.GONE);
            headerView.findViewById(R.id.layout_header).setBackgroundResource(R.drawable.tilebg_white);
            headerView.findViewById(R.id.back_color).setVisibility(View.GONE);
        }
    }


    /**
     * Copies only fields that are present and non-empty, so missing fields keep their stored
     * values. A page switched from public to private also makes all books private locally and
     * reloads the shelves. Every successful response ends by refreshing the header.
     */
    private Subscription getPageInfo(String from) {
        return authenticationRepository.getMyProfile(from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyProfileResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MyProfileResponse myProfileDataResponse) {
                        if (myProfileDataResponse != null && myProfileDataResponse.data != null) {
                            MyProfileDataResponse mprp = myProfileDataResponse.data;
                            if (mprp.profileName != null && !TextUtils.isEmpty(mprp.profileName)) {
                                spHelper.putString("myPageUserName", mprp.profileName);
                            }

                            if (mprp.profileDesc != null && !TextUtils.isEmpty(mprp.profileDesc)) {
                                spHelper.putString("myPageIntroduction", mprp.profileDesc);
                            }

                            if (mprp.isMypagePublic != null && !TextUtils.isEmpty(mprp.isMypagePublic)) {
                                // Only 1 or 0 is accepted for page visibility; any other value
                                // leaves myPagePublic unchanged.
                                if ("1".equals(mprp.isMypagePublic) || "0".equals(mprp.isMypagePublic)) {
                                    if ("0".equals(mprp.isMypagePublic) && spHelper.getBoolean("myPagePublic")) {
                                        bookRepository.updateNotPublicAll();
                                        spHelper.putString("all_no_public", "1");
                                        spHelper.putString("private_flag", "");
                                        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                                    }
                                    spHelper.putBoolean("myPagePublic", !"0".equals(mprp.isMypagePublic));
                                }
                            }

                            if (mprp.isTimelinePublic != null && !TextUtils.isEmpty(mprp.isTimelinePublic)) {
                                spHelper.putBoolean("timeLinePublicSet", !"0".equals(mprp.isTimelinePublic));
                            }

                            if (spHelper.getBoolean("myPagePublic") && !spHelper.getBoolean("timeLinePublicSet")) {
                                spHelper.putBoolean("timeLinePublicSet", false);
                            }

                            if (mprp.isFacebookPublic != null && !TextUtils.isEmpty(mprp.isFacebookPublic)) {
                                spHelper.putBoolean("myPageFacebookLink", !"0".equals(mprp.isFacebookPublic));

                            }

                            if (mprp.isTwitterPublic != null && !TextUtils.isEmpty(mprp.isTwitterPublic)) {
                                spHelper.putBoolean("myPageTwitterLink", !"0".equals(mprp.isTwitterPublic));

                            }

                            if (myProfileDataResponse.data.headImg != null) {
                                spHelper.putString("myPageHeadImage", myProfileDataResponse.data.headImg);
                            }
                        } else {
                            if (spHelper.getBoolean("myPagePublic") && !spHelper.getBoolean("timeLinePublicSet")) {
                                spHelper.putBoolean("timeLinePublicSet", false);
                            }
                        }
                        updateLoginStatus();
                    }
                });
    }

    private void showAppReviewDialog() {
        // Google Play In-App Review
        if (mServerLogUtils != null) {
            mServerLogUtils.uploadLog(MainActivity.this, LogTypeEnum.WARNING.getState(), "GoogleReviewCount_Manager", "");
        }
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();

                Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    Log.e("reviewTest", "complete");
                    if (mServerLogUtils != null) {
                        mServerLogUtils.uploadLog(MainActivity.this, LogTypeEnum.WARNING.getState(), "GoogleReviewCount_complete", "");
                    }
                });

                flow.addOnFailureListener(e -> {
                    if (mServerLogUtils != null) {
                        mServerLogUtils.uploadLog(MainActivity.this, LogTypeEnum.WARNING.getState(), "GoogleReviewCount_failure", "");
                    }
                    Log.e("reviewTest", "failure");
                });
            } else {
                if (mServerLogUtils != null) {
                    mServerLogUtils.uploadLog(MainActivity.this, LogTypeEnum.WARNING.getState(), "GoogleReviewCount_failure", "");
                }
            }
        });
    }

    private void showPopupView(View headerView) {
        // Toggles the header popup. While syncDoing equals DOING, the sync row is disabled and its
        // icon spins. The login and my-page rows finish this activity after starting the next
        // screen. The sync row checks the network before asking. Dismissal stops the spin and
        // turns the arrow back down.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return;
        }
        ImageView loginLogout = headerView.findViewById(R.id.login_logout);
        loginLogout.setImageResource(R.drawable.login_logout_arrow_up);

        // ポップアップのレイアウトを取得
        View content_view = getLayoutInflater().inflate(R.layout.item_login_popup, null);
        mSyncRl = content_view.findViewById(R.id.mypage_sync);
        mSyncIv = content_view.findViewById(R.id.iv_sync);
        mSyncTv = content_view.findViewById(R.id.tv_sync);
        // PopupWindowを初期化
        mPopupWindow = new PopupWindow(content_view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 外側をタップしたら閉じる
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        content_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });
        if (spHelper.getInt("syncDoing") == SyncStateEnum.DOING.getState()) {
            mSyncIv.setImageResource(R.drawable.baseline_cached_gray);
            Animation rotateAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
            mSyncIv.setAnimation(rotateAnim);

            View mypageSyncView = content_view.findViewById(R.id.mypage_sync);
            mypageSyncView.setClickable(false);
            mSyncRl.setClickable(false);
            mSyncRl.setEnabled(false);
            mSyncRl.setBackgroundResource(R.color.help_button_view);
            mSyncTv.setText(getResources().getString(R.string.sync_dialog_doing));
        }
        content_view.findViewById(R.id.login_logout_inner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.start(MainActivity.this, "mainPage");
                finish();
                mPopupWindow.dismiss();
            }
        });
        content_view.findViewById(R.id.mypage_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPageSettingActivity.start(MainActivity.this, "");
                finish();
                mPopupWindow.dismiss();
            }
        });
        content_view.findViewById(R.id.mypage_sync).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spHelper.getInt("syncDoing") != SyncStateEnum.DOING.getState()) {
                    if (NetworkUtil.isNetworkAvailable(mContext)) {
                        showSyncDialog();
                    } else {
                        new AlertDialog.Builder(MainActivity.this)
                                .setMessage("ネットワークを接続した上、\n再度お試しください。")
                                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                    mPopupWindow.dismiss();
                }
            }
        });
        if (rHelper.isLoggedIn() || rHelper.isFacebookLoggedIn() || rHelper.isTwitterLoggedIn()) {
            content_view.findViewById(R.id.mypage_set).setVisibility(View.VISIBLE);
        } else {
            content_view.findViewById(R.id.mypage_set).setVisibility(View.GONE);
        }

        // 設定後に表示
        mPopupWindow.showAsDropDown(headerView.findViewById(R.id.login_logout_scope), 30, 30);
        mPopupWindow.setOnDismissListener(() -> {
            if (mSyncIv.getAnimation() != null) {
                mSyncIv.clearAnimation();
            }
            loginLogout.setImageResource(R.drawable.login_logout_arrow_down);
        });
    }

    /**
     * Counts pending work: local unsynced and deleted books plus server counts since the stored
     * positions. Any non-zero total starts beginSync. Empty counts while the purchase-history job
     * ran trigger a new poll: firstSleepCount goes 1 to 4 with a poll each, and at 5 the no-sync
     * dialog is shown.
     */
    private void requestUnSyncBooks() {
        unSyncNumber = 0;
        mSyncedCount = 0;

        // Local counts are read once on the calling thread before the request and reused when the
        // result arrives.
        int localUnSyncCount = bookRepository.fetchUnSyncBooksNumber();
        int localDeleteCount = mDeletedBooksRepository.fetchDeletedCount();

        // The store-display setting is sent as the text true or false.
        String bsn_flag = String.valueOf(spHelper.getBoolean("bookStoreShow"));
        String last_sync_datetime = spHelper.getString("serverLastSyncDatetime");
        String synced_book_id = spHelper.getString("synced_book_id");
        String last_delete_datetime = spHelper.getString("last_delete_datetime");
        String deleted_book_id = spHelper.getString("deleted_book_id");
        String purchase_last_sync_datetime = spHelper.getString("bsn_purchase_serverLastSyncDatetime");
        String purchase_synced_book_id = spHelper.getString("bsn_purchase_synced_book_id");

        bookRepository.refreshUnSyncCount(bsn_flag, last_sync_datetime, synced_book_id, last_delete_datetime, deleted_book_id, purchase_last_sync_datetime, purchase_synced_book_id)
                .map(new Func1<BookUnSyncCountResponse, BookUnSyncCountResponse>() {

                    @Override
                    public BookUnSyncCountResponse call(BookUnSyncCountResponse bookUnSyncCountResponse) {
                        // Every poll after the first sleeps 3 seconds on the io thread, giving the
                        // server job time before its counts are used.
                        if (firstSleepCount > 0) {
                            try {
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        return bookUnSyncCountResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookUnSyncCountResponse -> {
                    // ローカルにもサーバーにも同期対象がなければ同期しない
                    if (bookUnSyncCountResponse.getUnSyncDeletedCount() > 0
                            || bookUnSyncCountResponse.getUnSyncCount() > 0
                            || localUnSyncCount > 0
                            || localDeleteCount > 0) {
                        // Example: server 2 deleted and 5 changed, plus 1 local change and 0 local
                        // deletes, gives unSyncNumber 8.
                        unSyncNumber = bookUnSyncCountResponse.getUnSyncDeletedCount() +
                                bookUnSyncCountResponse.getUnSyncCount() + localUnSyncCount + localDeleteCount;
                        beginSync();
                    } else {
                        if (purchaseHisJobRunFlg) {
                            firstSleepCount++;
                            if (firstSleepCount > 4) {
                                showNoSyncBooksDialog();
                            } else {
                                requestUnSyncBooks();
                            }

                        } else {
                            showNoSyncBooksDialog();

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showProcessErrorDialog();
                    }
                });
    }


    /**
     * Dismisses the spinner first so the message is not hidden under it.
     */
    private void showNoSyncBooksDialog() {
        ProgressUtil.dismiss(MainActivity.this);
        new AlertDialog.Builder(MainActivity.this)
                .setMessage(R.string.sync_taost_nounsync)
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void showSyncDialog() {
        // Asks for confirmation before a manual sync; only the positive button goes on to
        // prepareSyncState.
        new AlertDialog.Builder(this)
                .setTitle(R.string.sync_title)
                .setMessage(R.string.sync_dialog_excut)
                .setPositiveButton(R.string.sync_dialog_do, (di, i) -> {
                    prepareSyncState();
                })
                .setNegativeButton(R.string.cancel, ((dialog, which) -> {
                }))
                .show();
    }

    /**
     * Resets all counters and flags of the previous run. The purchase-history job runs first only
     * for an ID SDK login with purchase sync on, selectBookIsDID_SYNC false and no pending
     * deletes; otherwise counting starts at once.
     */
    private void prepareSyncState() {
        ProgressUtil.show(MainActivity.this);
        serverSyncCount = 0;
        localSyncCount = 0;
        purchaseSyncCount = 0;
        firstSleepCount = 0;
        deleteCount = 0;
        purchaseHisJobRunFlg = false;

        if (rHelper.isLoggedIn()
                && spHelper.getBoolean("shouldSyncServer")
                && !bookRepository.selectBookIsDID_SYNC()
                && mDeletedBooksRepository.fetchDeletedCount() == 0
        ) {
            checkSession();
        } else {
            requestUnSyncBooks();
        }
    }

    /**
     * Tries sessionCheck up to 3 times, repeating only on NetworkError. A mediation or
     * invalid-session error, or a third NetworkError, dismisses progress and logs out; other
     * errors only dismiss progress. Success moves on to the token, failure logs the error by type.
     */
    private void checkSession() {
        boolean getSessionSuccess = false;
        Exception exception = null;
        int errorCount = 0;
        while (errorCount < 3 && !getSessionSuccess) {
            try {
                idsdkRepository.sessionCheck();
                getSessionSuccess = true;
            } catch (Exception e) {
                exception = e;
                if (e instanceof MediationRequiredError || e instanceof InvalidSessionError) {
                    ProgressUtil.dismiss(MainActivity.this);
                    baseServerLogOut();
                    break;
                } else if (e instanceof NetworkError) {
                    errorCount++;
                    // The third NetworkError in a row counts as a lost session, the same as an
                    // invalid session.
                    if (errorCount == 3) {
                        ProgressUtil.dismiss(MainActivity.this);
                        baseServerLogOut();
                        break;
                    }
                } else {
                    ProgressUtil.dismiss(MainActivity.this);
                    break;
                }
            }
        }
        if (getSessionSuccess) {
            getExchangeToken(0);    //Session取得後、Tokenを取得
        } else {
            // When the loop ends without success, exception holds the last error caught.
            if (exception instanceof InvalidSessionError) {
                IdSdkLogUtil.sendSessionError(IdSdkLogUtil.SessionErrorLogType.INVALID_SESSION, exception.toString(), false, "", "");
            } else if (!TextUtils.isEmpty(exception.getMessage())
                    && exception instanceof MediationRequiredError
                    && exception.getMessage().equals("Session object could not be constructed")) {
                IdSdkLogUtil.sendSessionError(IdSdkLogUtil.SessionErrorLogType.MEDIATION_REQUIRED, exception.toString(), false, "", "");
            } else {
                IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.ID_SDK_GET_SESSION, exception.toString(), false, "", "");
            }
        }
    }
    /**
     * RSA-encrypts the exchange token and the easy id, Base64-encoding each; either may end up
     * null and is sent as null. errorCount is carried on so retries keep counting.
     */
    private void getExchangeToken(int errorCount) {
        String securityKey = idsdkRepository.getExchangeTokenForPHS();
        String threeKey = null;

        if (securityKey != null) {
            byte[] encryptData = RSAUtil.encryptByData(securityKey.getBytes());
            if (encryptData != null) {
                //暗号化したbyte[]をBase64に変換
                threeKey = Base64Utils.encode(encryptData);
            }
        }
        String easyId = getEasyId(idsdkRepository);
        fetchUserPurchaseHistoryTemp(errorCount, threeKey, easyId);
    }

    /**
     * Drives the server purchase-history job step by step. A successful unfinished answer fetches
     * a fresh token and calls again with errorCount back at 0; a finished answer or PHSIsRunning
     * moves on to counting; paramError ends with the error dialog. Other failures retry until
     * errorCount + 1 exceeds 3: failing at errorCount 3 gives 4, which logs and shows the error.
     */
    private void fetchUserPurchaseHistoryTemp(int errorCount, String exchangeToken, String easyId) {
        purchaseHisJobRunFlg = true;
        bookRepository.fetchUserPurchaseHistoryTemp(exchangeToken, easyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PurchaseHistoryTemp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException be = null;
                        if (e instanceof ApiException) {
                            be = (ApiException) e;
                            // PHSが実行中の場合
                            if ("PHSIsRunning".equals(be.type)) {
                                requestUnSyncBooks();
                                return;
                            } else if ("paramError".equals(be.type)) {
                                showProcessErrorDialog();
                                return;
                            }
                        }

                        int count = errorCount + 1;
                        if (count > 3) {
                            //失敗をログ送信し、エラーを表示
                            if (be != null) {
                                IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.CALL_FETCH_PHS_TEMP_API, e.toString(), false, be.type, be.title);
                            } else {
                                IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.CALL_FETCH_PHS_TEMP_API, e.toString(), false, "", "");
                            }

                            showProcessErrorDialog();
                        } else {
                            //リトライ
                            getExchangeToken(count);
                        }
                    }

                    @Override
                    public void onNext(PurchaseHistoryTemp purchaseHistoryTemp) {
                        if (purchaseHistoryTemp.success) {
                            if (!purchaseHistoryTemp.isFinished) {
                                getExchangeToken(0);
                            } else {
                                //タスクが正常に終了した場合
                                requestUnSyncBooks();
                            }
                        } else {
                            // PHSが実行中の場合
                            if ("PHSIsRunning".equals(purchaseHistoryTemp.type)) {
                                requestUnSyncBooks();
                                return;
                            } else if ("paramError".equals(purchaseHistoryTemp.type)) {
                                showProcessErrorDialog();
                                return;
                            }

                            int count = errorCount + 1;
                            if (count > 3) {
                                IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.CALL_FETCH_PHS_TEMP_API, purchaseHistoryTemp.errmsg, false, purchaseHistoryTemp.type, purchaseHistoryTemp.title);

                                showProcessErrorDialog();
                            } else {
                                getExchangeToken(count);
                            }
                        }
                    }
                });

    }

    private void showProcessErrorDialog() {
        ProgressUtil.dismiss(MainActivity.this);
        new AlertDialog.Builder(MainActivity.this)
                .setMessage("同期処理は途中失敗しました。しばらく待って再度お試しください。")
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synvCount(SyncCountEvent event) {
        localSyncCount = event.getStatusCount().get("localCount");
        serverSyncCount = event.getStatusCount().get("serverCount");
        purchaseSyncCount = event.getStatusCount().get("purchaseCount");
        deleteCount = event.getStatusCount().get("deleteCount");

        if (mTextView == null || mAlertDialog == null) {
            return;
        }

        if (mTextView.isShown() && mAlertDialog.isShowing()) {
            mTextView.setText(localSyncCount + serverSyncCount + deleteCount + "件目を同期処理中...");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncSuccess(BookSyncEventListener.BookSyncedEvent bookSyncedEvent) {

        syncCompleted();

        if (mTextView != null && mAlertDialog != null && mTextView.isShown() && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();

            if (localSyncCount + serverSyncCount + deleteCount == 0) {
                showNoSyncBooksDialog();
                return;
            }

            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_main_dialog_done, null);

            TextView title_txt = (TextView) view.findViewById(R.id.tv_main_dialog_title);
            TextView first_txt = (TextView) view.findViewById(R.id.tv_main_dialog_first);
            TextView second_txt = (TextView) view.findViewById(R.id.tv_main_dialog_second);
            TextView third_txt = (TextView) view.findViewById(R.id.tv_main_dialog_third);
            TextView four_txt = (TextView) view.findViewById(R.id.tv_main_dialog_four);

            // Example: local 2, server 3, delete 1, purchase 4 gives a total of 6, a second line
            // of 4, a purchase line of 4 and a delete line of 1; the delete line is hidden when
            // deleteCount is 0.
            title_txt.setText("合計" + (localSyncCount + serverSyncCount + deleteCount) + "件の同期処理が完了しました。");
            first_txt.setText(localSyncCount + "件");
            second_txt.setText(serverSyncCount + deleteCount + "件");
            third_txt.setText("-　購入履歴反映：" + purchaseSyncCount + "件");

            if (deleteCount == 0) {
                four_txt.setVisibility(View.GONE);
            } else {
                four_txt.setVisibility(View.VISIBLE);
                four_txt.setText("-　削除反映：" + deleteCount + "件");
            }

            showProgressDoneDialog(view);
        }

        if (SyncTypeEnum.ALL.getType().equals(bookSyncedEvent.type)
                && !spHelper.getBoolean("UPLOADING_MAGAZINE_IMAGE_SERVER")
                && !spHelper.getBoolean("BEGIN_UPLOAD_MAGAZINE_IMAGE")) {
            // 雑誌表紙のアップロード
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.e("testThread", "start find magazineList");
                    // Both flags are set on the worker thread before the database read; an empty
                    // or null magazine list clears them again at once.
                    spHelper.putBoolean("UPLOADING_MAGAZINE_IMAGE_SERVER", true);
                    spHelper.putBoolean("BEGIN_UPLOAD_MAGAZINE_IMAGE", true);
                    List<Book> list = bookRepository.findAllMagazineList();
                    Log.e("testThread", "end find magazineList");

                    if (list != null) {
                        if (list.size() > 0) {
                            findNeedUploadMagazine(list);
                        } else {
                            spHelper.putBoolean("UPLOADING_MAGAZINE_IMAGE_SERVER", false);
                            spHelper.putBoolean("BEGIN_UPLOAD_MAGAZINE_IMAGE", false);
                        }
                    } else {
                        spHelper.putBoolean("UPLOADING_MAGAZINE_IMAGE_SERVER", false);
                        spHelper.putBoolean("BEGIN_UPLOAD_MAGAZINE_IMAGE", false);
                    }

                }
            });
            thread.start();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFailed(SyncFailedEvent syncFailedEvent) {
        String currentActitivy = getActitivy();
        if (currentActitivy != null && currentActitivy.contains("SettingActivity")) {
            return;
        }

        syncCompleted();

        if (isSyncErrorShow) return;
        Timber.e("TAGGisSyncErrorShowMAIN" + isSyncErrorShow);
        isSyncErrorShow = true;

        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
            // 同期失敗メッセージ
            String message = "";
            // ネットワーク切断時はネットワークエラーを表示
            if (syncFailedEvent != null
                    && syncFailedEvent.getThrowable().getMessage() != null
                    && "ネットワークに接続できません".equals(syncFailedEvent.getThrowable().getMessage())) {
                message = "ネットワークに接続できません。しばらく待って再度お試しください。";
            } else {
                message = "同期処理は途中失敗しました。しばらく待って再度お試しください。";
            }

            new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isSyncErrorShow = false;
                            dialog.dismiss();
                            // 同期エラー メッセージ
                            new AlertDialog.Builder(MainActivity.this)
                                    .setMessage(R.string.sync_error)
                                    .setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton(R.string.again_sync, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Retrying from this prompt goes through beginSync, so
                                            // the counted progress dialog is shown again.
                                            beginSync();
                                            dialog.dismiss();
                                        }
                                    }).show().setCancelable(false);

                        }
                    })
                    .show()
                    .setCancelable(false);

        } else {
            // 現在表示中のActivityを取得する
            Activity currentActivity = ReadeeActivityManager.getInstance().getCurrentActivity();
            // 全件同期中かどうか
            if (spHelper.getBoolean("is_all_sync")) {
                if (currentActivity != null) {
                    AlertDialog.Builder errorDialog = new AlertDialog.Builder(currentActivity)
                            .setMessage(R.string.sync_error_background)
                            .setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    isSyncErrorShow = false;
                                }
                            })
                            .setNegativeButton(R.string.again_sync, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isSyncErrorShow = false;
                                    dialog.dismiss();
                                    EventBus.getDefault().post(new BookSyncStatus(true));
                                    // A background retry posts a full sync with the application
                                    // context, not this activity.
                                    EventBus.getDefault().post(new BookSyncEvent(getApplicationContext(), SyncTypeEnum.ALL.getType(), false, false, false));

                                }
                            });
                    errorDialog.setCancelable(false);
                    errorDialog.show();
                }
            } else {
                // エラー表示状態を初期化
                isSyncErrorShow = false;
            }
        }

    }

    /**
     * Restores the popup's sync row only when it is on screen: normal icon, enabled, white
     * background, no spin and the default label.
     */
    public void syncCompleted() {
        if (mSyncRl != null && mSyncRl.isShown()) {
            mSyncIv.setImageResource(R.drawable.baseline_cached);
            mSyncRl.setClickable(true);
            mSyncRl.setEnabled(true);
            mSyncRl.setBackgroundResource(R.color.player_white);
            if (mSyncIv.getAnimation() != null) {
                mSyncIv.clearAnimation();
            }
            if (mSyncTv != null) {
                mSyncTv.setText(R.string.sync_title);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncBegin(SyncBeginEvent syncBeginEvent) {
        // Skipped when the label already shows the fixed server-sync text, so repeated begin
        // events do not restart the spin.
        if (mSyncRl != null && mSyncRl.isShown() && !"サーバー同期中...".equals(mSyncTv.getText())) {
            mSyncIv.setImageResource(R.drawable.baseline_cached_gray);
            // 同期ボタンを無効化
            mSyncRl.setClickable(false);
            mSyncRl.setEnabled(false);
            mSyncRl.setBackgroundResource(R.color.help_button_view);
            mSyncTv.setText(R.string.sync_dialog_doing);
            Animation rotateAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
            mSyncIv.setAnimation(rotateAnim);
        }
    }

    /**
     * Swaps the spinner for the counted progress dialog and posts a full sync; after the
     * purchase-history job the current sync API date string is passed, otherwise an empty one.
     */
    private void beginSync() {
        ProgressUtil.dismiss(MainActivity.this);
        showProgressDialog();

        if (purchaseHisJobRunFlg) {
            EventBus.getDefault().post(new BookSyncEvent(false, this, SyncTypeEnum.ALL.getType(), DateUtil.dateToSyncApiDateString()));

        } else {
            EventBus.getDefault().post(new BookSyncEvent(false, this, SyncTypeEnum.ALL.getType(), ""));
        }
    }

    public void showProgressDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_main_dialog_progress, null);
        // Keeps the screen on while the dialog shows; it cannot be cancelled and closes only
        // through onSyncSuccess or onSyncFailed.
        view.setKeepScreenOn(true);
        mTextView = (TextView) view.findViewById(R.id.tv_sync);
        mAlertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .show();
    }

    public void showProgressDoneDialog(View view) {
        // The close button needs no code because AlertDialog dismisses itself when a button is
        // pressed.
        new AlertDialog.Builder(this)
                .setTitle("同期処理完了")
                .setView(view)
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    private void loadHeaderImage(String url, String back, View headerView) {
        // Loads the same URL into the header avatar and, through loadBackgroundGlide, into the
        // background image.
        Glide.with(this)
                .load(url)
                .into((ImageView) headerView.findViewById(R.id.login_header));
        // 背景画像を表示する
        loadBackgroundGlide(url, back, headerView);
    }


    private void loadBackgroundGlide(String url, String back, View headerView) {
        GlideApp.with(this)
                .load(url)
                .into((ImageView) headerView.findViewById(R.id.back_image));
    }

    public static void start(Activity from) {
        Intent intent = new Intent(from, MainActivity.class);
        from.startActivity(intent);
    }

    public static void start(Activity from, String loginType) {
        Intent intent = new Intent(from, MainActivity.class);
        intent.putExtra(LOGIN_TYPE, loginType);
        from.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeToolBarGone(ChangeToolGoneEvent changeToolGoneEvent) {
        binding.toolbar.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeToolBarVisible(ChangeToolBarVisibleEvent changeToolBarVisibleEvent) {
        binding.toolbar.setVisibility(View.VISIBLE);
    }

    public String getBookShelfId() {
        return bookShelfId;
    }

    public String getNewBookShelfId() {
        return newBookShelfId;
    }


    @Override
    public void myDrawerOpenedListener() {

        if (rHelper.isLoggedIn() || rHelper.isFacebookLoggedIn() || rHelper.isTwitterLoggedIn()) {
            // ログイン済み
        } else {
            // 未ログイン
        }

        if (!spHelper.getBoolean("get_page_info")) {
            getPageInfo("");
            Timber.e("getPageInfo");
        }

    }

    public String getActitivy() {
        //ActivityManagerのgetRunningTasksで最前面のActivity名を取得
        ActivityManager activityManager = (ActivityManager) (this.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
        return (runningTaskInfo.get(0).topActivity).getClassName();

    }

    private void refreshToken() {
        // With get_page_info set, refreshes the server token, clears the flag on success and
        // starts a full sync either way; without it, runs the social account checks, which start
        // the sync themselves.
        if (spHelper.getBoolean("get_page_info")) {

            mServerLogUtils.refreshToken(MainActivity.this, LogTypeEnum.DEBUG.getState(), "refresh_token", "")
                    .subscribe(new Subscriber<CommonEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            EventBus.getDefault().post(new BookSyncEvent(false, MainActivity.this, SyncTypeEnum.ALL.getType(), true));

                        }

                        @Override
                        public void onNext(CommonEntity commonEntity) {
                            if (commonEntity.success) {
                                spHelper.putBoolean("get_page_info", false);

                            }
                            EventBus.getDefault().post(new BookSyncEvent(false, MainActivity.this, SyncTypeEnum.ALL.getType(), true));
                        }
                    });
        } else {
            checkSNSQuitMemberShip();
        }
    }

    private void upgradeIdSdk() {
        // Hands the ID SDK re-login over to TempActivity.
        TempActivity.start(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needFormatSync(NeedFormatEvent needFormatEvent) {
        if (spHelper.getBoolean("needFormatAuthorName")) {
            Single.just(1).map(new Func1<Integer, Object>() {
                @Override
                public Object call(Integer i) {
                    List<Book> books = bookRepository.findAllBooksList();
                    List<Author> authors = authorRepository.findAllAuthorsList();
                    List<NewBookAuthor> newBooksAuthors = newBookAuthorRepository.getNewBoosAuthors();

                    int total = books.size() + authors.size() + newBooksAuthors.size();
                    NeedFormatProgressUtil.setProgressMax(MainActivity.this, total);
                    int progress = 0;
                    NeedFormatProgressUtil.setProgressNow(MainActivity.this, progress);

                    for (Book book : books) {
                        if (!TextUtils.isEmpty(book.authorsName)) {
                            book.normalizeName = Strings.trimSpaceWithNormalization(book.authorsName);
                            bookRepository.updateNormalizeName(book);
                        }

                        // Series fields are formatted only when the book needs it and its series
                        // data is not null.
                        if (BookUtil.shouldFormatSeries(book) && !SeriesDisplayUtil.isNull(book)) {
                            String newSeriesName = null;
                            if (book.seriesNameNew != null)
                                newSeriesName = SeriesDisplayUtil.formatString(book.seriesNameNew);
                            String seller = null;
                            if (book.seller != null)
                                seller = SeriesDisplayUtil.formatString(book.seller);
                            String newPublisherName = null;
                            if (book.publisher != null && book.publisher.name != null) {
                                newPublisherName = SeriesDisplayUtil.formatString(book.publisher.name);
                            }
                            bookRepository.updateFormatSeries(book.id, newSeriesName, seller);
                            bookRepository.updateFormatPublisherName(book, newPublisherName);
                        }
                        progress++;
                        NeedFormatProgressUtil.setProgressNow(MainActivity.this, progress);
                    }

                    for (Author author : authors) {
                        if (TextUtils.isEmpty(author.name)) {
                            progress++;
                            NeedFormatProgressUtil.setProgressNow(MainActivity.this, progress);
                            continue;
                        }
                        author.normalizeName = Strings.trimSpaceWithNormalization(author.name);
                        authorRepository.updateNormalizeName(author);
                        progress++;
                        NeedFormatProgressUtil.setProgressNow(MainActivity.this, progress);
                    }

                    for (NewBookAuthor newBookAuthor : newBooksAuthors) {
                        if (TextUtils.isEmpty(newBookAuthor.name)) {
                            progress++;
                            NeedFormatProgressUtil.setProgressNow(MainActivity.this, progress);
                            continue;
                        }
                        newBookAuthor.normalizeName = Strings.trimSpaceWithNormalization(newBookAuthor.name);
                        newBookAuthorRepository.updateNormalizeName(newBookAuthor);
                        progress++;
                        NeedFormatProgressUtil.setProgressNow(MainActivity.this, progress);
                    }

                    return null;
                }
            }).retryWhen(new RetryWithDelay(3, 100)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(action1 -> {
                        // Success clears all three flags; failure clears only needStopFormat, so
                        // the formatting is tried again on the next launch. Either way the shelves
                        // reload and refreshToken continues startup.
                        spHelper.putBoolean("needFormatAuthorName", false);
                        spHelper.putBoolean("needFormatSeries", false);
                        spHelper.putBoolean("needStopFormat", false);
                        Timber.e("sqltime:" + "onSuccess");
                        NeedFormatProgressUtil.dismiss(MainActivity.this);
                        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));

                        refreshToken();


                    }, throwable -> {
                        spHelper.putBoolean("needStopFormat", false);
                        Timber.e("sqltime:" + throwable);
                        //if exception, just dismiss the dialog
                        NeedFormatProgressUtil.dismiss(MainActivity.this);
                        EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));

                        refreshToken();

                    });

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needFormatSeries(NeedFormatSeriesEvent needFormatSeriesEvent) {
        // Formats series, seller and publisher of books that need series formatting, one progress
        // step per book; books with null series data or already formatted still advance the count.
        Single.just(1).map(new Func1<Integer, Object>() {
            @Override
            public Object call(Integer integer) {
                List<Book> books = bookRepository.getBookShouldFormatSeries();
                NeedFormatProgressUtil.setProgressMax(MainActivity.this, books.size());
                int progress = 0;
                NeedFormatProgressUtil.setProgressNow(MainActivity.this, progress);
                for (Book book : books) {

                    if (SeriesDisplayUtil.isNull(book)) {
                        progress++;
                        NeedFormatProgressUtil.setProgressNow(MainActivity.this, progress);
                        continue;
                    }

                    if (SeriesDisplayUtil.notFormatYet(book)) {
                        String newSeriesName = null;
                        if (book.seriesNameNew != null)
                            newSeriesName = SeriesDisplayUtil.formatString(book.seriesNameNew);
                        String seller = null;
                        if (book.seller != null)
                            seller = SeriesDisplayUtil.formatString(book.seller);
                        String newPublisher = null;
                        if (book.publisher != null && book.publisher.name != null)
                            newPublisher = SeriesDisplayUtil.formatString(book.publisher.name);
                        bookRepository.updateFormatSeries(book.id, newSeriesName, seller);
                        bookRepository.updateFormatPublisherName(book, newPublisher);
                    }
                    progress++;
                    NeedFormatProgressUtil.setProgressNow(MainActivity.this, progress);

                }

                return null;
            }
        }).retryWhen(new RetryWithDelay(3, 100)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1 -> {
                    Timber.e("formatSeries: success");
                    // Success clears the series flag; failure keeps it so the next launch tries
                    // again. Both paths reload shelves and continue with refreshToken.
                    spHelper.putBoolean("needFormatSeries", false);
                    spHelper.putBoolean("needStopFormat", false);
                    NeedFormatProgressUtil.dismiss(MainActivity.this);
                    EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                    refreshToken();
                }, throwable -> {
                    spHelper.putBoolean("needStopFormat", false);
                    Timber.e("formatSeries: " + throwable.toString());
                    //if exception, just dismiss the dialog
                    NeedFormatProgressUtil.dismiss(MainActivity.this);
                    EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                    refreshToken();
                });

    }

    /**
     * Runs on the worker thread started by onSyncSuccess. Collects magazine images whose URL
     * yields a domain from extractDomain, paired with their book, then hands the list to
     * cacheCheck starting from its last entry.
     */
    public void findNeedUploadMagazine(List<Book> magazineList) {
        List<BookImageToBook> needUploadImages = new ArrayList<>();
        long startImageList = System.currentTimeMillis();
        for (Book magazine : magazineList) {
            List<BookImage> images = bookImageRepository.findMagazineImage(magazine).sync();
            if (images == null || images.size() == 0) {
                continue;
            }
            BookImageToBook bookImageToBook = new BookImageToBook();
            for (BookImage image : images) {
                if (!StringUtils.isEmpty(StringUtil.extractDomain(image.imageUrl))) {
                    bookImageToBook.bookImage = image;
                    bookImageToBook.book = magazine;
                    needUploadImages.add(bookImageToBook);
                }
            }

        }
        long endImageList = System.currentTimeMillis();
        long sqlTime = endImageList - startImageList;
        Log.e("findUploadImages", "sqlTime: " + sqlTime + "ms");
        int needUploadCount = needUploadImages.size();
        List<UploadedMagazineCovers> saveUploadMagazineCoversList = new ArrayList<>();
        List<UploadedMagazineCovers> localUploadMagazineCoversList = new ArrayList<>();
        if (needUploadCount > 0) {
            Log.e("findMagazine", "needUploadImages: " + String.valueOf(needUploadCount));
            cacheCheck(needUploadImages, needUploadCount, saveUploadMagazineCoversList, localUploadMagazineCoversList);
        } else {
            Log.e("findMagazine", "Don't need upload magazine Image");
        }
    }

    public void cacheCheck(final List<BookImageToBook> needUploadImages, int needUploadCount, List<UploadedMagazineCovers> saveUploadMagazineCoversList, List<UploadedMagazineCovers> localUploadMagazineCoversList) {
        // Recursive countdown: a count of n handles entry n - 1 and calls again with n - 1 from
        // its callback, so 3 handles entries 2, 1 and 0. A failed image load puts the cover in the
        // save list with hasCache false, a loaded bitmap puts it in the local list with hasCache
        // true. At 0 each list moves on and its flag is cleared.
        if (needUploadCount == 0) {

            if (saveUploadMagazineCoversList.size() > 0) {
                List<List<UploadedMagazineCovers>> uploadMagazineCoversLists = uploadImagesList(saveUploadMagazineCoversList);
                for (int i = 0; i < uploadMagazineCoversLists.size(); i++) {
                    subscriptions.add(uploadMagazineOfServer(uploadMagazineCoversLists.get(i)));
                    if (i == uploadMagazineCoversLists.size() - 1) {
                        // The flag is cleared once the last chunk has been subscribed, not when
                        // the server answers.
                        spHelper.putBoolean("UPLOADING_MAGAZINE_IMAGE_SERVER", false);
                    }
                }
            } else {
                spHelper.putBoolean("UPLOADING_MAGAZINE_IMAGE_SERVER", false);
            }
            if (localUploadMagazineCoversList.size() > 0) {
                localUploadMagazine(localUploadMagazineCoversList.size(), localUploadMagazineCoversList, new ArrayList<>());
            } else {
                spHelper.putBoolean("BEGIN_UPLOAD_MAGAZINE_IMAGE", false);
            }

            return;
        }
        int index = needUploadCount - 1;
        BookImage image = needUploadImages.get(index).bookImage;
        final Book book = needUploadImages.get(index).book;
        final UploadedMagazineCovers cacheCheckCover = new UploadedMagazineCovers();
        // The upload key is derived from the image URL, book id and release date.
        String awss3key = MagazineImageUtil.generateKey(image.imageUrl, book.bookId, book.releaseDate);

        bookImageRepository.fetchPicasso(image.imageUrl)
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (book.bookId != null && awss3key != null && image.imageUrl != null) {
                            cacheCheckCover.bookId = book.bookId;
                            cacheCheckCover.awss3key = awss3key;
                            cacheCheckCover.imageUrl = image.imageUrl;
                            cacheCheckCover.releaseDate = book.releaseDate;
                            cacheCheckCover.hasCache = false;
                            saveUploadMagazineCoversList.add(cacheCheckCover);
                        }

                        int index = needUploadCount - 1;
                        cacheCheck(needUploadImages, index, saveUploadMagazineCoversList, localUploadMagazineCoversList);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        if (book.bookId != null && awss3key != null && image.imageUrl != null) {
                            cacheCheckCover.bookId = book.bookId;
                            cacheCheckCover.awss3key = awss3key;
                            cacheCheckCover.imageUrl = image.imageUrl;
                            cacheCheckCover.releaseDate = book.releaseDate;
                            cacheCheckCover.hasCache = true;
                            localUploadMagazineCoversList.add(cacheCheckCover);
                        }
                        int index = needUploadCount - 1;
                        cacheCheck(needUploadImages, index, saveUploadMagazineCoversList, localUploadMagazineCoversList);
                    }
                });
    }

    /**
     * Same countdown over local covers. URLs containing noimage are skipped. With the bitmap
     * loaded and Wi-Fi on, the storage answer decides: upload keeps the cover after a successful
     * upload, updateDB keeps it with hasCache false, any other answer skips it. At 0 the kept
     * covers go to the server in chunks and BEGIN_UPLOAD_MAGAZINE_IMAGE is cleared.
     */
    public void localUploadMagazine(int magazineCoverCount, List<UploadedMagazineCovers> localUploadMagazineCoversList, List<UploadedMagazineCovers> saveLocalUploadMagazineCoversList) {
        if (magazineCoverCount == 0) {
            if (saveLocalUploadMagazineCoversList.size() > 0) {
                List<List<UploadedMagazineCovers>> uploadMagazineCoversLists = uploadImagesList(saveLocalUploadMagazineCoversList);
                for (int i = 0; i < uploadMagazineCoversLists.size(); i++) {
                    subscriptions.add(uploadMagazineOfServer(uploadMagazineCoversLists.get(i)));
                    if (i == uploadMagazineCoversLists.size() - 1) {
                        spHelper.putBoolean("BEGIN_UPLOAD_MAGAZINE_IMAGE", false);
                    }
                }
            } else {
                spHelper.putBoolean("BEGIN_UPLOAD_MAGAZINE_IMAGE", false);
            }
            return;
        }
        UploadedMagazineCovers uploadedMagazineCovers = localUploadMagazineCoversList.get(magazineCoverCount - 1);
        final String awss3key = uploadedMagazineCovers.awss3key;
        if (uploadedMagazineCovers.imageUrl.indexOf("noimage") < 0) {
            Log.e("magazineTime", "startFetchImage " + String.valueOf(magazineCoverCount));
            bookImageRepository.fetchPicasso(uploadedMagazineCovers.imageUrl)
                    .subscribe(new Subscriber<Bitmap>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            localUploadMagazine(magazineCoverCount - 1, localUploadMagazineCoversList, saveLocalUploadMagazineCoversList);
                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            // Without Wi-Fi the cover is skipped, so uploads happen only on Wi-Fi.
                            if (NetworkUtil.isWifiConnected(mContext)) {
                                String result = awsImageLoader.getS3Resource(awss3key);
                                if (result.equals("upload")) {
                                    awsImageLoader.uploadMagazine(bitmap, uploadedMagazineCovers)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.io())
                                            .subscribe(new Subscriber<AWSImageLoader.UploadedImage>() {
                                                @Override
                                                public void onCompleted() {
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    localUploadMagazine(magazineCoverCount - 1, localUploadMagazineCoversList, saveLocalUploadMagazineCoversList);
                                                }

                                                @Override
                                                public void onNext(AWSImageLoader.UploadedImage uploadedImage) {
                                                    if (uploadedMagazineCovers != null) {

                                                        saveLocalUploadMagazineCoversList.add(uploadedMagazineCovers);
                                                    }
                                                    localUploadMagazine(magazineCoverCount - 1, localUploadMagazineCoversList, saveLocalUploadMagazineCoversList);
                                                }
                                            });
                                } else if (result.equals("updateDB")) {
                                    if (uploadedMagazineCovers != null) {
                                        uploadedMagazineCovers.hasCache = false;
                                        saveLocalUploadMagazineCoversList.add(uploadedMagazineCovers);
                                    }
                                    localUploadMagazine(magazineCoverCount - 1, localUploadMagazineCoversList, saveLocalUploadMagazineCoversList);
                                } else {
                                    localUploadMagazine(magazineCoverCount - 1, localUploadMagazineCoversList, saveLocalUploadMagazineCoversList);
                                }
                            } else {
                                localUploadMagazine(magazineCoverCount - 1, localUploadMagazineCoversList, saveLocalUploadMagazineCoversList);
                            }
                        }
                    });
        } else {
            localUploadMagazine(magazineCoverCount - 1, localUploadMagazineCoversList, saveLocalUploadMagazineCoversList);
        }
    }

    /**
     * Turns covers into MagazineUpload entries with the release date as eight uuuuMMdd digits and
     * hasCache as 1 or 0; on success they are recorded locally as uploaded. Errors are ignored, so
     * those covers are checked again after a later sync.
     */
    private Subscription uploadMagazineOfServer(List<UploadedMagazineCovers> magazineUpload) {
        final long[] startImageList = {System.currentTimeMillis()};
        MagazineUpload json = new MagazineUpload();
        List<MagazineUpload.MagazineCover> jsonCover = new ArrayList<>();
        for (UploadedMagazineCovers cover : magazineUpload) {
            int hasCache = cover.hasCache ? 1 : 0;
            LocalDateTime releaseDate = DateTimeUtils.toLocalDateTime(cover.releaseDate);
            String releaseDateStr = releaseDate.format(DateTimeFormatter.ofPattern("uuuuMMdd"));
            MagazineUpload.MagazineCover jsonItem = new MagazineUpload.MagazineCover(cover.awss3key, cover.imageUrl, cover.bookId, releaseDateStr, hasCache);
            jsonCover.add(jsonItem);
        }
        json.magazineCovers = jsonCover;

        return bookRepository.postSaveMagazineCover(json)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CommonEntity commonEntity) {
                        if (commonEntity.success) {
                            startImageList[0] = System.currentTimeMillis();
                            uploadedMagazineCoversRepository.addUploadedMagazineImages(magazineUpload).sync();

                        }
                    }
                });
    }

    // 1000件ずつに分割する
    public List<List<UploadedMagazineCovers>> uploadImagesList(List<UploadedMagazineCovers> magazineUpload) {
        // Splits into chunks of up to 1000: 2500 covers give [0,1000), [1000,2000) and, as 3000
        // exceeds 2500, a last chunk [2000,2500); 300 covers give one chunk; an empty list gives
        // none. subList returns views, so the source list must not change while the chunks are in
        // use.
        List<List<UploadedMagazineCovers>> totalList = new ArrayList<>();
        int totalCount = magazineUpload.size();
        int limit = 1000;
        if (1000 > totalCount) {
            limit = totalCount;
        }
        for (int i = 0; i < magazineUpload.size(); i = i + limit) {
            if (i + 1000 > totalCount) {
                limit = totalCount - i;
            }
            totalList.add(magazineUpload.subList(i, i + limit));
        }
        return totalList;
    }

    @Subscribe
    public void onError(ApiErrorHandler.HandleErrorEvent handleErrorEvent) {
    }

    public void setFinalView(Boolean isNeed) {
        // Shows or hides the footer view whose click opens the web site.
        if (isNeed) {
            binding.finalView.setVisibility(View.VISIBLE);
        } else {
            binding.finalView.setVisibility(View.GONE);
        }
    }

    private void edgeToEdge() {
        // From API 35 apps are drawn edge to edge, so the decor view is padded for the side and
        // bottom bars and statusBarView takes the top inset's height; the nav view's negative
        // bottom padding lets it extend under the bottom bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
                Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBarInsets.left, 0, systemBarInsets.right, systemBarInsets.bottom);

                binding.navView.setPadding(systemBarInsets.left, 0, systemBarInsets.right, -systemBarInsets.bottom);
                ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
                layoutParams.height = systemBarInsets.top;
                binding.statusBarView.setLayoutParams(layoutParams);

                return insets;
            });
        }
    }

    public void onPermissionGetAccountsGranted() {

    }

    /**
     * idSdkから取得したeasyIdを暗号化し、Base64で返す
     */
    private String getEasyId(IDSDKRepository expTokenRepository) {
        // Returns null when the easy id is empty, when encryption returns null, or when anything
        // throws.
        String encodedEasyId = null;
        try {
            String easyId = expTokenRepository.getEasyId();
            if (!TextUtils.isEmpty(easyId)) {
                byte[] encryptData = RSAUtil.encryptData(easyId.getBytes(), false);
                if (encryptData != null) {
                    encodedEasyId = Base64Utils.encode(encryptData);
                }
            }
        } catch (Exception e) {
            Log.e("getEasyId", "error: " + e);
            return null;
        }
        return encodedEasyId;
    }

    /**
     * Compares now against a fixed instant, with both calendars in the Asia/Tokyo zone so the
     * device zone cannot shift it; Calendar months are zero-based, hence the constant, and
     * milliseconds are zeroed so the cut-off falls on a whole second.
     */
    private boolean isCurrentDateAfter() {
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        Calendar today = Calendar.getInstance(timeZone);
        Calendar targetDate = Calendar.getInstance(timeZone);
        targetDate.set(Calendar.YEAR, 2026);
        targetDate.set(Calendar.MONTH, Calendar.MARCH);
        targetDate.set(Calendar.DAY_OF_MONTH, 23);
        targetDate.set(Calendar.HOUR_OF_DAY, 11);
        targetDate.set(Calendar.MINUTE, 59);
        targetDate.set(Calendar.SECOND, 59);
        targetDate.set(Calendar.MILLISECOND, 0);
        return today.after(targetDate);
    }
}
