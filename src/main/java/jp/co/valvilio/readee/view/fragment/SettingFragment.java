/*
 * Settings screen that binds stored preference switches to their rows, signs the user in through
 * the ID SDK repository and the server login API, and runs a manual book sync with progress and
 * result dialogs. A switch toggle writes SpHelper first, records the toggled row in currentView,
 * currentCheck and currentKey, then posts the three sync flags to the server; the failure handlers
 * of the login and flag-post calls use that record to put the row and its preference back. A
 * manual sync runs prepareSyncState, then optionally checkSession and the purchase-history fetch
 * loop, then requestUnSyncBooks and beginSync. After that, EventBus events drive the progress
 * text, the result dialog and the sync row state. EventBus registration in onCreateView is paired
 * with unregistration in onDestroyView.
 */
package jp.co.valvilio.readee.view.fragment;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;
import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valvilio.tech.mobile.analytics.AnalyticsManager;
import com.valvilio.tech.mobile.analytics.RatTracker;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import jp.co.valvilio.readee.Continuation;
import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeActivityManager;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.PurchaseHistoryTemp;
import jp.co.valvilio.readee.data.entity.response.BookUnSyncCountResponse;
import jp.co.valvilio.readee.data.entity.response.MyProfileResponse;
import jp.co.valvilio.readee.data.entity.response.RakutenLoginResponse;
import jp.co.valvilio.readee.data.entity.response.ReadeeUserShareInfoResponse;
import jp.co.valvilio.readee.data.entity.response.ReadeeUserSyncInfoResponse;
import jp.co.valvilio.readee.data.events.SyncBeginEvent;
import jp.co.valvilio.readee.data.events.SyncCountEvent;
import jp.co.valvilio.readee.data.events.SyncStateEnum;
import jp.co.valvilio.readee.data.events.SyncStopHalfWayEvent;
import jp.co.valvilio.readee.data.events.SyncTypeEnum;
import jp.co.valvilio.readee.data.exception.ApiException;
import jp.co.valvilio.readee.data.exception.MissingTokenException;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.FragmentSettingBinding;
import jp.co.valvilio.readee.event.BookSyncStatus;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.IDSDKRepository;
import jp.co.valvilio.readee.events.RakutenLogoutEvent;
import jp.co.valvilio.readee.events.SyncFailedEvent;
import jp.co.valvilio.readee.events.UpdateSelectBookShelfEvent;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.Base64Utils;
import jp.co.valvilio.readee.util.ErrorDialogUtil;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.IdSdkLogUtil;
import jp.co.valvilio.readee.util.NetworkUtil;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.RSAUtil;
import jp.co.valvilio.readee.util.SnackBarUtils;
import jp.co.valvilio.readee.util.ToastUtils;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;
import jp.co.valvilio.readee.view.activity.BaseActivity;
import jp.co.valvilio.readee.view.activity.BookShelfActivity;
import jp.co.valvilio.readee.view.activity.LoginActivity;
import jp.co.valvilio.readee.view.activity.MyPageSettingActivity;
import jp.co.valvilio.readee.view.activity.PublicSettingActivity;
import jp.co.valvilio.readee.view.activity.SettingActivity;
import jp.co.valvilio.readee.view.setting.DropboxExportActivity;
import jp.co.valvilio.readee.view.setting.DropboxImportActivity;
import jp.co.valvilio.readee.view.setting.SettingNewBookActivity;
import jp.co.valvilio.readee.view.setting.SettingTagListActivity;
import jp.co.valvilio.readee.viewmodel.SettingViewModel;
import jp.co.valvilio.readee.widget.PurchaseHistoryDialog;
import jp.co.valvilio.readee.widget.SettingSwitchRowView;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.threeten.bp.LocalDateTime;

import r10.one.auth.InvalidSessionError;
import r10.one.auth.MediationRequiredError;
import r10.one.auth.NetworkError;
import r10.one.auth.Session;
import r10.one.auth.idtoken.IDToken;
import r10.one.auth.idtoken.StandardClaim;
import r10.one.auth.session.ResumeStrategyKt;
import r10.one.auth.session.SessionMediationOptions;
import r10.one.auth.session.SessionMediationOptionsBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * StackedPageListener is met only by onTop, which does nothing; the work starts from view
 * listeners, EventBus subscribers and onNewIntent, which a host has to call itself because a
 * Fragment receives no onNewIntent callback of its own.
 */
public class SettingFragment extends BaseFragment implements StackedPageListener {

    private static final String PAGE_TYPE = "pageType";
    /**
     * Bundle key for the refresh flag; newInstance writes it and onCreate reads it back with a
     * default of false.
     */
    private static final String ARG_SHOULD_REFRESH = "should_refresh";
    /**
     * Fragment tag under which showBackupClearConfirmDialog adds the confirm dialog.
     */
    private static final String TAG_LOGOUT_DIALOG = "logout_dialog";

    private FragmentSettingBinding binding;
    private SettingViewModel viewModel;
    @Inject
    GcmHelper gcmHelper;
    @Inject
    DeviceTokenRepository deviceTokenRepository;
    @Inject
    SpHelper spHelper;
    @Inject
    RHelper rHelper;
    /**
     * Holds the apiLogout subscription so onDestroyView can cancel it; once this composite is
     * unsubscribed, RxJava 1 unsubscribes anything added to it later at once.
     */
    @Inject
    CompositeSubscription subscriptions;
    @Inject
    ActivityNavigator navigater;
    @Inject
    BookRepository bookRepository;
    @Inject
    BookShelvesRepository bookShelvesRepository;
    @Inject
    BookRepository mBookRepository;
    @Inject
    DeletedBooksRepository mDeletedBooksRepository;
    @Inject
    AuthenticationRepository authenticationRepository;
    /**
     * Copied from the ARG_SHOULD_REFRESH argument in onCreate; stays false when the fragment was
     * created without arguments.
     */
    private boolean shouldRefresh;

    private boolean isSendingDeviceToken = false;
    /**
     * Set only by showProgressDialog; synvCount, onSyncSuccess and onSyncFailed treat a non-null,
     * showing dialog as the sign that this screen started the running sync.
     */
    private AlertDialog mAlertDialog;
    /**
     * Count label inside the progress dialog, refreshed by synvCount while the dialog is shown.
     */
    private TextView mTextView;
    private ProgressBar mProgressBar;
    /**
     * The four counters below are overwritten from each SyncCountEvent and read by onSyncSuccess
     * to build the result dialog; prepareSyncState zeroes them before a manual sync.
     */
    private int localSyncCount;
    private int serverSyncCount;
    private int purchaseSyncCount;
    private int deleteCount;
    /**
     * Reset together with unSyncNumber at the start of each requestUnSyncBooks pass.
     */
    private int mSyncedCount;
    /**
     * Sum of the server's unsynced and unsynced-deleted counts plus the local unsynced and deleted
     * counts, computed just before beginSync.
     */
    private int unSyncNumber;
    /**
     * Poll counter for requestUnSyncBooks while the purchase-history job has run; from 1 up, each
     * request sleeps 3 s before its result is checked, and past 4 the no-books dialog is shown.
     */
    private int firstSleepCount;
    /**
     * Guard so that only one sync-failure dialog is shown at a time; it is set when a failure
     * dialog opens and cleared when that dialog is closed or when no dialog is needed.
     */
    public boolean isSyncErrorShow = false;
    IDSDKRepository idsdkRepository;
    /**
     * Subject claim taken from the ID token in onNewIntent; after a successful server login it is
     * handed to AnalyticsManager as the member identifier.
     */
    private String easyIdForRAT;
    FragmentActivity activity;
    /**
     * True once fetchUserPurchaseHistoryTemp has started during this manual sync; it makes
     * requestUnSyncBooks poll instead of giving up on a zero count, and makes beginSync send a
     * sync date string.
     */
    private boolean purchaseHisJobRunFlg;
    /**
     * Mediation options built in onCreate with always() and passed to every idsdkRepository.login
     * call.
     */
    SessionMediationOptions mediateAndResume;
    /**
     * Set when the SDK login fails; it stops the off branches of both sync switches from posting
     * flags, and makes the next onNewIntent report a failure and revert the switch.
     */
    private boolean loginFail = false;
    /**
     * True when the purchase-history switch started the login, which keeps startApiLogin from also
     * showing the first-login purchase-history dialog.
     */
    private boolean isPHSTriggerLogin = false;
    /**
     * Set when the user accepts the first-login purchase-history dialog, so a failed flag post in
     * loginPostReadeeUserSyncInfo can turn the history switch back off.
     */
    private boolean firstLoginOpenPHS = false;
    /**
     * Cleared when the profile response shows no my-page setup, which makes
     * startMyPageSettingActivity open the setup screen.
     */
    private boolean isMyPageSet = true;
    /**
     * While true, the history switch listener returns at once, so code can set the switch without
     * opening the dialog or posting flags again.
     */
    private boolean silentHistoryCheck = false;

    public static SettingFragment newInstance() {
        return newInstance(false);
    }

    /**
     * Stores the refresh flag in the arguments Bundle so it survives fragment re-creation, unlike
     * a constructor parameter.
     */
    public static SettingFragment newInstance(boolean should_refresh) {
        SettingFragment fragment = new SettingFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_SHOULD_REFRESH, should_refresh);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The last toggled row, the value it was set to and its preference key; a failure handler sets
     * the row to !currentCheck, writes that to currentKey and nulls currentView so the revert
     * happens only once.
     */
    private SettingSwitchRowView currentView;
    private boolean currentCheck;
    private String currentKey;

    /**
     * One dialog instance created in onCreate and reused for every time the history switch is
     * turned on.
     */
    private PurchaseHistoryDialog dialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything else so spHelper, rHelper and the repositories are ready
        // for initView and the callbacks.
        getComponent().inject(this);
        if (getArguments() != null) {
            shouldRefresh = getArguments().getBoolean(ARG_SHOULD_REFRESH, false);
        }
        activity = getActivity();
        // The repository and the mediation options both take the host activity, so they are built
        // here once the fragment is attached.
        idsdkRepository = IDSDKRepository.Companion.getInstance(activity);
        SessionMediationOptionsBuilder builder = new SessionMediationOptionsBuilder(activity);
        builder.always();
        mediateAndResume = builder.build();
        dialog = new PurchaseHistoryDialog(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered before the binding exists; the subscribers touch binding, and onDestroyView
        // unregisters to keep events from reaching a destroyed view.
        EventBus.getDefault().register(this);
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }



    private void initView() {
        viewModel = new SettingViewModel();
        binding.setViewModel(viewModel);

        // Initial states are applied before the listeners below are attached, so restoring them
        // from SpHelper does not trigger a server post or the confirm dialog.
        if(spHelper.getBoolean("shouldSyncServer")) {
            binding.rHistorySyncRow.setChecked(true);
        } else {
            binding.rHistorySyncRow.setChecked(false);
        }
        viewModel.setShouldSyncRakutenFavorites(spHelper.getBoolean("shouldSyncFavoriteServer"));
        viewModel.setShouldShowKoboInSearchResult(spHelper.getBoolean("koboSearch"));
        viewModel.setShouldShowMagazineInSearchResult(spHelper.getBoolean("magazineSearch"));
        viewModel.setShouldShowForeignBookInSearchResult(spHelper.getBoolean("foreignBookSearch"));
        viewModel.setShouldVibrateOnBookAdded(spHelper.getBoolean("vibration", true));
        viewModel.setShouldDisplaySeries(spHelper.getBoolean("seriesDisplay"));
        // Turning the history switch on only opens the confirm dialog; the preference is written
        // and posted only from toOk, while turning it off writes and posts at once.
        binding.rHistorySyncRow.setOnCheckedChangeListener((button, isChecked) -> {
            Log.e("syncHistory", "rHistorySyncRow-setOnCheckedChangeListener --- " + isChecked);
            // Returns while code sets the switch itself, as in the revert paths and showPHSDialog.
            if (silentHistoryCheck) {
                return;
            }
            if (isChecked) {
                dialog.show();
                dialog.setCancelable(false);
                // Cancel resets the switch to off; since the preference was never written on this
                // path, no revert of SpHelper is needed.
                dialog.setClicklistener(new PurchaseHistoryDialog.ClickListenerInterface() {
                    @Override
                    public void toCancel() {
                        dialog.dismiss();
                        binding.rHistorySyncRow.setChecked(false);
                    }

                    @Override
                    public void toOk() {
                        dialog.dismiss();
                        // Records the pending change before the login or post, so any later
                        // failure callback knows which row and key to put back.
                        currentView = binding.rHistorySyncRow;
                        currentCheck = true;
                        currentKey = "shouldSyncServer";
                        spHelper.putBoolean("shouldSyncServer", true);

                        // Already signed in: post the new flags and request a full sync with a
                        // toast; otherwise log in first and let startApiLogin post the flags after
                        // the server login.
                        if (rHelper.isLoggedIn()) {
                            postReadeeUserSyncInfo(true, true);
                        } else {
                            isPHSTriggerLogin = true;
                            idSdkLogin();
                        }
                    }
                });
            } else {
                // Turning off skips the dialog and the login; the flags are posted without a sync
                // unless the last SDK login failed.
                spHelper.putBoolean("shouldSyncServer", isChecked);
                currentView = binding.rHistorySyncRow;
                currentCheck = isChecked;
                currentKey = "shouldSyncServer";
                if (!loginFail) {
                    postReadeeUserSyncInfo(false, true);
                }
            }
        });

        // Same pattern as the history switch but with no confirm dialog, and the post passes
        // showToast false so the sync runs without the toast.
        binding.rFavoritesSyncRow.setOnCheckedChangeListener((button, isChecked) -> {
            Log.e("syncHistory", "rFavoritesSyncRow-setOnCheckedChangeListener --- " + isChecked);
            Timber.e("shouldSyncFavoriteServer = " + spHelper.getBoolean("shouldSyncFavoriteServer"));
            if (isChecked) {
                currentView = binding.rFavoritesSyncRow;
                currentCheck = true;
                currentKey = "shouldSyncFavoriteServer";
                spHelper.putBoolean("shouldSyncFavoriteServer", true);

                if (!rHelper.isLoggedIn()) {
                    // Cleared so that a first login started here can still show the
                    // purchase-history dialog in startApiLogin.
                    isPHSTriggerLogin = false;
                    idSdkLogin();
                } else {
                    postReadeeUserSyncInfo(true, false);
                }
            } else {
                spHelper.putBoolean("shouldSyncFavoriteServer", isChecked);
                currentView = binding.rFavoritesSyncRow;
                currentCheck = isChecked;
                currentKey = "shouldSyncFavoriteServer";
                if (!loginFail) {
                    postReadeeUserSyncInfo(false, false);
                }
            }
        });

        // These four rows only mirror their switch into SpHelper; nothing is posted to the server.
        bindPrefs(binding.koboSettingRow, "koboSearch");
        bindPrefs(binding.magazineSettingRow, "magazineSearch");
        bindPrefs(binding.foreignBookSettingRow, "foreignBookSearch");
        bindPrefs(binding.vibrationSettingRow, "vibration");
        binding.seriesDisplay.setOnCheckedChangeListener((button, isChecked) -> {
            spHelper.putBoolean("seriesDisplay", isChecked);
            // Only enabling series display sends a RatTracker click event with a cp object of
            // shows_series on; a JSON or tracker exception is printed and the preference change
            // stands.
            if (isChecked) {
                try {
                    Map<String, Object> collectedParameters = new HashMap<>();
                    collectedParameters.put("cp", new JSONObject().put("shows_series", "on"));
                    RatTracker.event("click", collectedParameters).track();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
            // Posted for both on and off, so the book shelf redraws with or without series
            // grouping.
            EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
        });
        // Hides the kana download row unless the canUseKanaDownload preference is set.
        setShouldShowKanaDownloadRow(spHelper.getBoolean("canUseKanaDownload"));

        // Shows the last sync time and, if a sync is already marked as running, puts the sync row
        // into its disabled, spinning state.
        setSyncState();

        binding.myBookShelfEditRow.setOnClickListener(view -> onMyBookShelfEditClicked());
        binding.newBookShelfEditRow.setOnClickListener(view -> onNewBookShelfEditClicked());
        binding.tagEditRow.setOnClickListener(view -> onTagEditClicked());
        binding.bookExportRow.setOnClickListener(view -> onBookExportClicked());
        binding.bookImportRow.setOnClickListener(view -> onBookImportClicked());

        binding.llSettingSync.setOnClickListener(view -> onSyncClicked());
        binding.rakutenLoginRow.setOnClickListener(view -> loginClicked());
        binding.logoutButton.setOnClickListener(view -> logoutClicked());
        binding.publishedLayout.setOnClickListener(view -> onPublicSettingClicked());

        // Both run on every view creation: the first fills the account row, the second pulls the
        // sharing settings from the server.
        updateLoginStatus();
        getReadeeUserShareInfo();
    }

    /**
     * Handles the Intent that comes back from the SDK login; a null Intent is ignored, and every
     * other outcome either starts the server login or dismisses the progress and reverts the
     * pending switch.
     */
    public void onNewIntent(Intent data) {
        if (data != null) {
            // A failure already reported to idSdkLogin makes any returning Intent a failure; the
            // flag is cleared so the next login starts clean.
            if (loginFail) {
                loginFail = false;
                ProgressUtil.dismiss(getActivity());
                Toast.makeText(getActivity(), "ログインに失敗しました。", Toast.LENGTH_SHORT).show();
                if (currentView != null && currentKey != null) {
                    currentView.setChecked(!currentCheck);
                    spHelper.putBoolean(currentKey, !currentCheck);
                    currentView = null;
                }
            } else {
                // The SDK marks the Intent when a session was stored; without that mark, or
                // without a stored session, the login is treated as abandoned and the switch is
                // reverted.
                boolean isInfoSessionUpdated = ResumeStrategyKt.getSessionUpdated(data);
                if (isInfoSessionUpdated) {
                    // Session update - successful
                    Session session = idsdkRepository.getSession();
                    if (session != null) {
                        IDToken idToken = session.getIdToken();
                        // The preferred-username claim is passed to startApiLogin as the user id;
                        // with grant type exchange_token it is the first argument of loginNew.
                        String access_token = String.valueOf(idToken.getClaims().get(StandardClaim.PREFERRED_USERNAME.toString()));
                        String easyId;
                        try {
                            // A failure reading the subject claim is logged to the ID SDK log and
                            // the login goes on with an empty id.
                            easyId = String.valueOf(idToken.getClaims().get(StandardClaim.SUBJECT.toString()));//same as easy id
                        }catch (Exception e) {
                            easyId = "";
                            IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.ID_SDK_GET_EASY_ID, e.toString(), false, "", "");
                        }
                        easyIdForRAT = easyId;
                        // Display name is the given and family name claims joined by one space,
                        // for example "Taro Yamada"; it feeds the first-login dialog, the my-page
                        // setup screen and rakutenName.
                        String username = idToken.getClaims().get(StandardClaim.GIVEN_NAMES.toString()) + " " + idToken.getClaims().get(StandardClaim.FAMILY_NAMES.toString());
                        spHelper.putString("rakutenLoginTime", DateUtil.localDateTimeToString(LocalDateTime.now(), "yyyy-MM-dd-HH-mm-ss-SSS"));
                        // The id is RSA-encrypted and Base64-encoded before leaving the device; if
                        // encryption returns null, startApiLogin is called with a null id.
                        byte[] easyIdEncryptBytes = RSAUtil.encryptData(easyId.getBytes(), false);
                        String easyIdStr = null;
                        if (easyIdEncryptBytes != null) {
                            easyIdStr = Base64Utils.encode(easyIdEncryptBytes);
                        }
                        startApiLogin(access_token, "exchange_token", easyIdStr, username);
                    } else {
                        ProgressUtil.dismiss(getActivity());
                        if (currentView != null && currentKey != null) {
                            currentView.setChecked(!currentCheck);
                            spHelper.putBoolean(currentKey, !currentCheck);
                            currentView = null;
                        }
                    }
                } else {
                    ProgressUtil.dismiss(getActivity());
                    if (currentView != null && currentKey != null) {
                        currentView.setChecked(!currentCheck);
                        spHelper.putBoolean(currentKey, !currentCheck);
                        currentView = null;
                    }
                }
            }
        }
    }

    /**
     * Clears loginFail and shows the progress overlay before starting the SDK login; only the
     * failure callback below does any work.
     */
    private void idSdkLogin() {
        loginFail = false;
        ProgressUtil.show(getActivity());
        idsdkRepository.login(mediateAndResume, new Continuation<Session>() {

            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            // Nothing is done on success here.
            @Override
            public void resume(@NonNull Session session) {
            }

            // On failure every sync preference is cleared, the pending switch is reverted, and
            // loginFail stops the off branches of the switch listeners from posting flags while
            // the next onNewIntent reports the failure.
            @Override
            public void resumeWithException(@NonNull Throwable throwable) {
                ProgressUtil.dismiss(getActivity());
                loginFail = true;
                AnalyticsManager instance = AnalyticsManager.instance();
                if (instance != null) {
                    instance.setMemberError((Exception) throwable);
                }
                // The error text is checked for BrowserNotFoundError so that a device without a
                // browser is logged under its own type.
                if (throwable.toString().contains("BrowserNotFoundError")) {
                    IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.NO_BROWSER_TO_SHOW_LOGIN, throwable.toString(), false, "", "");
                } else {
                    IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.ID_SDK_LOGIN, throwable.toString(), false, "", "");
                }
                spHelper.putBoolean("shouldSyncServer", false);
                spHelper.putBoolean("shouldSyncFavoriteServer", false);
                spHelper.putBoolean("bookStoreShow", false);
                if (currentView != null && currentKey != null) {
                    currentView.setChecked(!currentCheck);
                    spHelper.putBoolean(currentKey, !currentCheck);
                    currentView = null;
                }
            }
        });
    }

    /**
     * Posts the SDK identity to the server login API and sorts the response into three outcomes:
     * invalid user, a sub-login that is not allowed, or a completed login that sets up sync.
     */
    private void startApiLogin(String userId, String grant_type, String easyId, String username) {
        String is_first_time;
        // is_first_time is "1" only when none of the three login kinds is active, for example a
        // fresh install; any existing login gives "0".
        if (!rHelper.isLoggedIn() && !rHelper.isFacebookLoggedIn() && !rHelper.isTwitterLoggedIn()) {
            is_first_time = "1";
        } else {
            is_first_time = "0";
        }

        // Progress is shown on subscribe and dismissed on unsubscribe, so it closes after
        // onCompleted or onError without extra calls.
        authenticationRepository.loginNew(userId, null, grant_type, true, is_first_time, easyId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(getActivity()))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RakutenLoginResponse>() {
                    // Runs after onNext, so the userToken stored during the login is the one
                    // tagged in Crashlytics.
                    @Override
                    public void onCompleted() {
                        FirebaseCrashlytics.getInstance().setUserId(spHelper.getString("userToken"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any server login error also signs the user out of the SDK session, so a
                        // failed login never leaves a half-signed-in state.
                        idSdkLogout(e);
                        ApiException ex;
                        if (e instanceof ApiException) {
                            ex = (ApiException) e;
                            IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.CALL_SERVER_LOGIN_API, ex.getMessage(), false, ex.type, ex.title);
                            // invalidEasyIdError shows the plain error dialog, the
                            // network-unavailable message and 504GatWay each show a short failure
                            // toast, and any other ApiException shows the error dialog with its
                            // details.
                            if ("invalidEasyIdError".equals(ex.type)) {
                              ErrorDialogUtil.show(getActivity());
                            } else if (e.getMessage() != null && e.getMessage().equals("ネットワークに接続できません")) {
                                Toast.makeText(getActivity(), "ログインに失敗しました。", Toast.LENGTH_SHORT).show();
                            } else if (e.getMessage() != null && e.getMessage().equals("504GatWay")) {
                                Toast.makeText(getActivity(), "ログイン処理に失敗しました。", Toast.LENGTH_SHORT).show();
                            } else {
                                ErrorDialogUtil.show(getActivity(), e);
                            }
                        } else {
                            IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.CALL_SERVER_LOGIN_API, e.toString(), false, "", "");
                            ErrorDialogUtil.show(getActivity(), e);
                        }
                        // The pending switch is reverted after the message, so a history or
                        // favorites toggle that needed this login ends unchecked.
                        if (currentView != null && currentKey != null) {
                            currentView.setChecked(!currentCheck);
                            spHelper.putBoolean(currentKey, !currentCheck);
                            currentView = null;
                        }
                    }

                    @Override
                    public void onNext(RakutenLoginResponse response){
                        // invalidUserError signs out locally and from the SDK, then shows the
                        // server's title in a Snackbar on S and later or in a long toast on
                        // earlier versions.
                        if ("invalidUserError".equals(response.type)) {
                            rHelper.logout();
                            try {
                                Objects.requireNonNull(AnalyticsManager.instance()).removeMemberIdentifier();
                                if (idsdkRepository != null) {
                                    idsdkRepository.isInvalidate(new Continuation<Unit>() {
                                        @NonNull
                                        @Override
                                        public CoroutineContext getContext() {
                                            return EmptyCoroutineContext.INSTANCE;
                                        }

                                        @Override
                                        public void resume(@NonNull Unit unit) {
                                        }

                                        @Override
                                        public void resumeWithException(@NonNull Throwable throwable) {
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                SettingActivity activity = (SettingActivity) getActivity();
                                if (activity != null) {
                                    SnackBarUtils.showSnackBar(activity.getSnackBarRootLayout(), response.title);
                                }
                            } else {
                                Toast.makeText(getActivity(), response.title, Toast.LENGTH_LONG).show();
                            }
                        } else if (!("3".equals(response.mainUserType))
                                && StringUtils.isEmpty(spHelper.getString("facebookId")) && StringUtils.isEmpty(spHelper.getString("twitterId"))){
                            // Reached when mainUserType is not "3" and no facebookId or twitterId
                            // is stored; the user is signed out and told which service owns the
                            // account.
                            rHelper.logout();
                            try {
                                Objects.requireNonNull(AnalyticsManager.instance()).removeMemberIdentifier();
                                if (idsdkRepository != null) {
                                    idsdkRepository.isInvalidate(new Continuation<Unit>() {
                                        @NonNull
                                        @Override
                                        public CoroutineContext getContext() {
                                            return EmptyCoroutineContext.INSTANCE;
                                        }

                                        @Override
                                        public void resume(@NonNull Unit unit) {
                                        }

                                        @Override
                                        public void resumeWithException(@NonNull Throwable throwable) {
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String bookShelfDeleteOrSyncInfo;
                            String oauthService = "";
                            // mainUserType "1", "2" and "4" pick the service name put into the
                            // message; any other value leaves it empty.
                            if("1".equals(response.mainUserType)) {
                                oauthService = "Facebook";
                            } else if ("2".equals(response.mainUserType)) {
                                oauthService = "X";
                            } else if ("4".equals(response.mainUserType)) {
                                oauthService = "Apple";
                            }
                            bookShelfDeleteOrSyncInfo = String.format(getString(R.string.sublogin_forbidden_fixed), oauthService);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                SettingActivity activity = (SettingActivity) getActivity();
                                if (activity != null) {
                                    SnackBarUtils.showSnackBar(activity.getSnackBarRootLayout(), bookShelfDeleteOrSyncInfo);
                                }
                            } else {
                                Toast.makeText(getActivity(), bookShelfDeleteOrSyncInfo, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Completed login: the first-login flag, the main account kind and
                            // readeeUserId are stored before any sync is started.
                            spHelper.putBoolean("RAKUTEN_ACCOUNT_IS_FIRST_LOGIN", response.isFirstLogin);
                            if ("1".equals(response.mainUserType)) {
                                spHelper.putString("mainAccount", "facebook");
                            } else if ("2".equals(response.mainUserType)) {
                                spHelper.putString("mainAccount", "twitter");
                            } else if ("3".equals(response.mainUserType)) {
                                spHelper.putString("mainAccount", "rakuten");
                            }
                            spHelper.putString("readeeUserId", response.readeeUserId);
                            Timber.e("*** start sync ***");
                            // For mainUserType "3" every sync cursor is cleared and a running sync
                            // is told to stop, so the next sync starts from the beginning; all
                            // books are marked for sync only when the response reports success.
                            if("3".equals(response.mainUserType)
                            ) {
                                EventBus.getDefault().post(new SyncStopHalfWayEvent());
                                spHelper.putString("serverLastSyncDatetime", "");
                                spHelper.putString("synced_book_id", null);
                                spHelper.putString("last_delete_datetime", "");
                                spHelper.putString("deleted_book_id", null);
                                spHelper.putString("bsn_purchase_serverLastSyncDatetime", "");
                                spHelper.putString("bsn_purchase_synced_book_id", null);
                                spHelper.putBoolean("forbid_multi_devices_dialog", false);
                                spHelper.putString("pagingDeleteTime", null);
                                if (response.success) {
                                    mBookRepository.setNeedSyncAllBooks();
                                }
                            }
                            // easyIdForRAT is null until onNewIntent has read the token claims.
                            if (easyIdForRAT != null) {
                                AnalyticsManager instance = AnalyticsManager.instance();
                                if (instance != null) {
                                    instance.setMemberIdentifier(easyIdForRAT);
                                }
                            }


                            // A first login not started from the history switch asks whether to
                            // include purchase history before posting flags; otherwise the current
                            // flags are posted at once.
                            if (!isPHSTriggerLogin && spHelper.getBoolean("RAKUTEN_ACCOUNT_IS_FIRST_LOGIN")) {
                                showPHSDialog(username);
                            } else {
                                loginPostReadeeUserSyncInfo(username);
                            }

                            // Runs in every completed-login case, after the branch above.
                            getRName(userId, username);


                        }
                    }
                });
    }

    /**
     * Signs out locally, removes the analytics member and invalidates the SDK session; the
     * progress overlay stays up until the invalidation reports back.
     */
    private void idSdkLogout(Throwable e) {
        ProgressUtil.show(getActivity());
        rHelper.logout();
        AnalyticsManager instance = AnalyticsManager.instance();
        if (instance != null) {
            instance.removeMemberIdentifier();
        }
        idsdkRepository.isInvalidate(new Continuation<Unit>() {

            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resume(@NonNull Unit unit) {
                try {
                    // The continuation may run off the main thread, so the UI work is posted to
                    // the activity; if the fragment is detached, getActivity() is null and the
                    // exception is only printed.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressUtil.dismiss(getActivity());
                            // Only MissingTokenException gets an explicit dialog here, and the
                            // account row is refreshed in either case.
                            if(e instanceof MissingTokenException) {
                                new AlertDialog.Builder(getActivity())
                                        .setMessage(R.string.rakuten_sdk_login_error)
                                        .setPositiveButton(R.string.ok, null)
                                        .create()
                                        .show();
                            }
                            updateLoginStatus();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On invalidation failure only the overlay is dismissed; the account row is not
            // refreshed.
            @Override
            public void resumeWithException(@NonNull Throwable throwable) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressUtil.dismiss(getActivity());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores the display name under rakutenName only when rId matches the stored rakutenId, using
     * an empty string for an empty name, then refreshes the profile with page type rakuten.
     */
    private void getRName(String rId, String rName) {
        if (rId.equals(spHelper.getString("rakutenId"))) {
            if (!StringUtil.isEmpty(rName)) {
                spHelper.putString("rakutenName", rName);
            } else {
                spHelper.putString("rakutenName", "");
            }
        }
        getHasMyProfile("", "rakuten", "", "", rName, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.e("onActivityResult: requestCode = " + requestCode);
        switch (requestCode) {
            // Request codes 126 and 127 share one handler: on RESULT_OK the backup-clear confirm
            // dialog is shown and both sync switches are turned off.
            case 126:
            case 127:
                if (resultCode == Activity.RESULT_OK) {
                    showBackupClearConfirmDialog();
                    binding.rHistorySyncRow.setChecked(false);
                    viewModel.setShouldSyncRakutenFavorites(false);
                }
            break;
            default:
        }
    }

    /**
     * Posts the three stored sync flags after a 600 ms delay and stores the values the server
     * echoes back; needSync requests a full sync and showToast is passed on to that sync event.
     */
    private void postReadeeUserSyncInfo(final boolean needSync, boolean showToast) {
        final boolean toastFlag = showToast;
        Observable.just(0).delay(600, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Integer, Observable<ReadeeUserSyncInfoResponse>>() {
                    @Override
                    public Observable<ReadeeUserSyncInfoResponse> call(Integer loginFlag) {
                        // The preferences are read inside flatMap, after the delay, so the values
                        // written by the listener just before are the ones sent, each as 1 or 0.
                        return bookRepository.postReadeeUserSyncInfo(spHelper.getBoolean("shouldSyncServer") ? 1 : 0,
                                spHelper.getBoolean("shouldSyncFavoriteServer") ? 1 : 0, spHelper.getBoolean("bookStoreShow") ? 1 : 0);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> ProgressUtil.show(getActivity()))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
                .subscribe(new Subscriber<ReadeeUserSyncInfoResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error shows the toast only while attached, then reverts the
                        // pending switch.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.user_info_sync_error, Toast.LENGTH_SHORT).show();
                        }
                        if (currentView != null && currentKey != null) {
                            // The revert is wrapped in silentHistoryCheck so turning the history
                            // switch back does not open the dialog or post the flags again.
                            silentHistoryCheck = true;
                            currentView.setChecked(!currentCheck);
                            silentHistoryCheck = false;
                            spHelper.putBoolean(currentKey, !currentCheck);
                            currentView = null;
                        }
                    }

                    @Override
                    public void onNext(ReadeeUserSyncInfoResponse response) {
                        // The server's answer wins: a flag above 0 is stored as true, so for
                        // example include_favorite_flag of 0 turns favorites off even if the user
                        // just turned it on.
                        if (response.success) {
                            spHelper.putBoolean("shouldSyncServer",
                                    response.include_purchase_history_flag > 0);
                            spHelper.putBoolean("shouldSyncFavoriteServer",
                                    response.include_favorite_flag > 0);
                            spHelper.putBoolean("bookStoreShow",
                                    response.include_book_store_flag > 0);
                            // A full sync is requested only after the server accepted the flags,
                            // and only for the on branches that pass needSync.
                            if (needSync) {
                                EventBus.getDefault().post(new BookSyncEvent(getActivity(), SyncTypeEnum.ALL.getType(), false, toastFlag));
                            }
                        } else {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), R.string.user_info_sync_error, Toast.LENGTH_SHORT).show();
                            }
                            if (currentView != null && currentKey != null) {
                                silentHistoryCheck = true;
                                currentView.setChecked(!currentCheck);
                                silentHistoryCheck = false;
                                spHelper.putBoolean(currentKey, !currentCheck);
                                currentView = null;
                            }
                        }
                    }
                });
    }

    private void changeButtonOff() {
        if(spHelper.getBoolean("shouldSyncServer")) {
            spHelper.putBoolean("shouldSyncServer", false);
        }

        if(spHelper.getBoolean("shouldSyncFavoriteServer")) {
            spHelper.putBoolean("shouldSyncFavoriteServer", false);
        }

        if(spHelper.getBoolean("bookStoreShow")) {
            spHelper.putBoolean("bookStoreShow", false);
        }

        binding.rHistorySyncRow.setChecked(false);
        viewModel.setShouldSyncRakutenFavorites(false);
    }

    /**
     * commitAllowingStateLoss lets the dialog be added from onActivityResult even if state has
     * already been saved, at the cost of losing it on restore.
     */
    private void showBackupClearConfirmDialog() {
        BackupClearConfirmDialogFragment newFragment = BackupClearConfirmDialogFragment.newInstance();
        getFragmentManager().beginTransaction().add(newFragment, TAG_LOGOUT_DIALOG).commitAllowingStateLoss();
    }

    @Override
    public void onTop() {
        //Do nothing
    }

    /**
     * With no network only a close-only notice is shown; otherwise the user confirms in
     * showSyncDialog before anything is counted.
     */
    private void onSyncClicked() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            showSyncDialog();
        } else {
            new AlertDialog.Builder(getActivity())
                    .setMessage("ネットワークを接続した上、\n再度お試しください。")
                    .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();

                        }
                    })
                    .show();
        }
    }

    /**
     * syncFinishDate2 is shown as the last update time when present; the syncDoing preference
     * equal to DOING disables the sync row and starts the spin animation.
     */
    private void setSyncState() {
        String date = spHelper.getString("syncFinishDate2");
        if (date!=null) {
            binding.tvSubSettingSync.setText("最終更新時間"+date);
        }
        if (spHelper.getInt("syncDoing") == SyncStateEnum.DOING.getState()) {
            binding.ivSettingSync.setImageResource(R.drawable.baseline_cached_gray);
            binding.llSettingSync.setClickable(false);
            binding.llSettingSync.setEnabled(false);
            Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
            binding.ivSettingSync.setAnimation(operatingAnim);

            binding.llSettingSync.setBackgroundResource(R.color.help_button_view);
            binding.tvSubSettingSync.setText("同期処理中…");
        }
    }

    /**
     * 未同期件数を取得し、同期を開始するか、同期対象なしのダイアログを表示する
     */
    private void requestUnSyncBooks() {
        // Counters are reset on every pass, including the repeated passes made while polling for
        // purchase-history results.
        unSyncNumber = 0;
        mSyncedCount = 0;
        // Local counts are read once here and captured by the callback, so repeated polls reread
        // them on each pass.
        int countOfBooksAddedByYourPC = bookRepository.fetchUnSyncBooksNumber();
        int countOfDeletedBooks = mDeletedBooksRepository.fetchDeletedCount();

        // The server count call takes bookStoreShow as "true" or "false" plus the stored sync and
        // delete cursors for books and purchases.
        bookRepository.refreshUnSyncCount(String.valueOf(spHelper.getBoolean("bookStoreShow")), spHelper.getString("serverLastSyncDatetime"), spHelper.getString("synced_book_id")
                , spHelper.getString("last_delete_datetime"), spHelper.getString("deleted_book_id"), spHelper.getString("bsn_purchase_serverLastSyncDatetime")
                , spHelper.getString("bsn_purchase_synced_book_id"))
                .map(new Func1<BookUnSyncCountResponse, BookUnSyncCountResponse>() {
                    @Override
                    public BookUnSyncCountResponse call(BookUnSyncCountResponse entity) {
                        // Runs on the io thread, so the 3 s sleep delays only the result; the
                        // first pass has firstSleepCount 0 and does not sleep.
                        if(firstSleepCount > 0) {
                            try {
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        return entity;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookUnSyncCountResponse -> {
                    // Nothing to sync on either side: without the purchase-history job the
                    // no-books dialog is shown at once.
                    if(bookUnSyncCountResponse.getUnSyncDeletedCount() <= 0
                            && bookUnSyncCountResponse.getUnSyncCount() <= 0
                            && countOfBooksAddedByYourPC <= 0
                            && countOfDeletedBooks <= 0) {

                        // With the job, passes 1 to 4 each retry, giving the server time to
                        // produce purchase rows; the pass that brings the count to 5 shows the
                        // dialog, so at most five requests and four sleeps of 3 s, about 12 s, are
                        // made.
                        if(purchaseHisJobRunFlg) {
                            ++firstSleepCount;
                            if(firstSleepCount > 4) {
                                showNoSyncBooksDialog();
                            } else {
                                requestUnSyncBooks();
                            }
                        } else {
                            showNoSyncBooksDialog();
                        }

                    } else {
                        // For example 2 deleted and 5 unsynced on the server plus 1 added locally
                        // and 0 deleted locally gives 8.
                        unSyncNumber = bookUnSyncCountResponse.getUnSyncDeletedCount() + bookUnSyncCountResponse.getUnSyncCount()
                                + countOfBooksAddedByYourPC + countOfDeletedBooks;
                        beginSync();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error from the count request ends the manual sync with the process
                        // error dialog.
                        showProcessErrorDialog();
                    }
                });
    }

    /**
     * Also closes the progress overlay; failures while building the dialog, such as a detached
     * fragment, are caught and dropped.
     */
    private void showNoSyncBooksDialog() {
        try {
            ProgressUtil.dismiss(getActivity());
            new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.sync_taost_nounsync)
                    .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {

        }
    }

    /**
     * An external sign-out turns both sync switches off.
     */
    @Subscribe
    public void onRakutenLogout(RakutenLogoutEvent event) {
        binding.rHistorySyncRow.setChecked(false);
        viewModel.setShouldSyncRakutenFavorites(false);
    }

    /**
     * The confirm button starts prepareSyncState; cancel does nothing.
     */
    public void showSyncDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle(R.string.sync_title)
                .setMessage(R.string.sync_dialog_excut)
                .setPositiveButton(R.string.sync_dialog_do,
                        (dialog, which) -> {
                            prepareSyncState();
                        })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .show();
    }

    /**
     * Resets the counters and the purchase-history flag, then shows the progress overlay that
     * later steps dismiss.
     */
    private void prepareSyncState() {

        ProgressUtil.show(getActivity());
        serverSyncCount = 0;
        localSyncCount = 0;
        purchaseSyncCount = 0;
        firstSleepCount = 0;
        deleteCount = 0;
        purchaseHisJobRunFlg = false;

        // The purchase-history path runs only when signed in, history sync is on,
        // selectBookIsDID_SYNC is false and no local deletions are pending; in any other case
        // counting starts directly.
        if(rHelper.isLoggedIn() && spHelper.getBoolean("shouldSyncServer") && !bookRepository.selectBookIsDID_SYNC()
                        && mDeletedBooksRepository.fetchDeletedCount() == 0) {
            checkSession();
        } else {
            requestUnSyncBooks();
        }
    }

    /**
     * Checks the SDK session up to three times before fetching purchase history; on a session
     * error it signs out through the host SettingActivity and stops the manual sync there.
     */
    private void checkSession() {
        //セッション存在チェック
        boolean sessionOK = false;
        int checkSessionCount = 0;
        Exception error = null;
        // Each pass either breaks or continues, so the loop ends after a success, a session error,
        // or the third NetworkError.
        while(checkSessionCount < 3 && !sessionOK) {
            try {
                idsdkRepository.sessionCheck();
            } catch(Exception e) {
                error = e;
                // MediationRequiredError and InvalidSessionError end the check at once with a
                // server sign-out and removal of the analytics member.
                if (e instanceof MediationRequiredError || e instanceof InvalidSessionError) {
                    ProgressUtil.dismiss(getActivity());
                    SettingActivity activity = (SettingActivity) getActivity();
                    if (activity != null) {
                        activity.baseServerLogOut();
                        AnalyticsManager instance = AnalyticsManager.instance();
                        if (instance != null) {
                            instance.removeMemberIdentifier();
                        }
                    }
                    break;
                } else if (e instanceof NetworkError) {
                    // NetworkError retries; the third one signs out just like a session error.
                    ++checkSessionCount;
                    if (checkSessionCount == 3) {
                        ProgressUtil.dismiss(getActivity());
                        SettingActivity activity = (SettingActivity) getActivity();
                        if (activity != null) {
                            activity.baseServerLogOut();
                            AnalyticsManager instance = AnalyticsManager.instance();
                            if (instance != null) {
                                instance.removeMemberIdentifier();
                            }
                        }
                        break;
                    }
                    continue;
                }
            }
            // Reached after a clean sessionCheck, and also when it throws an exception that is
            // neither a session error nor a NetworkError, since that case falls out of the catch.
            sessionOK = true;
            break;
        }

        // Session confirmed: start the purchase-history fetch with a fail count of zero.
        if (sessionOK) {
            getExchangeToken(0);
        } else {
            // InvalidSessionError and a MediationRequiredError whose message is exactly "Session
            // object could not be constructed" are logged as session errors; anything else goes to
            // the ID SDK log as a session fetch failure.
            if (error instanceof InvalidSessionError) {
                IdSdkLogUtil.sendSessionError(IdSdkLogUtil.SessionErrorLogType.INVALID_SESSION, error.toString(), false, "", "");
            } else if (!TextUtils.isEmpty(error.getMessage()) && error instanceof MediationRequiredError && error.getMessage().equals("Session object could not be constructed")) {
                IdSdkLogUtil.sendSessionError(IdSdkLogUtil.SessionErrorLogType.MEDIATION_REQUIRED, error.toString(), false, "", "");
            } else {
                IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.ID_SDK_GET_SESSION, error.toString(), false, "", "");
            }
        }
    }

    /**
     * Gets a fresh exchange token and easy id each call, because every retry and every unfinished
     * page comes back through here.
     */
    private void getExchangeToken(int failCount) {
        //アクセストークン取得(購入履歴取得時に使う)
        String exchangeTokenForPHS = idsdkRepository.getExchangeTokenForPHS();
        String exchangeTokenForPHSEncode = null;
        if (exchangeTokenForPHS != null) {
            // The token is RSA-encrypted and Base64-encoded; a null token or a failed encryption
            // sends null to the server.
            byte[] exchangeTokenEncryptBytes = RSAUtil.encryptByData(exchangeTokenForPHS.getBytes());
            if (exchangeTokenEncryptBytes != null) {
                exchangeTokenForPHSEncode = Base64Utils.encode(exchangeTokenEncryptBytes);
            }
        }
        String easyId = getEasyId(idsdkRepository);
        fetchUserPurchaseHistoryTemp(failCount, exchangeTokenForPHSEncode, easyId);
    }

    /**
     * Asks the server to fetch the purchase history and loops until it reports isFinished, then
     * continues to counting; failCount limits the retries for errors.
     */
    private void fetchUserPurchaseHistoryTemp(int failCount, String exchangeTokenForPHS, String easyId) {
        // Set before the request so that the counting step that follows polls for the new purchase
        // rows.
        purchaseHisJobRunFlg = true;
        bookRepository.fetchUserPurchaseHistoryTemp(exchangeTokenForPHS, easyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PurchaseHistoryTemp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException ex = null;
                        if (e instanceof ApiException) {
                            ex = (ApiException) e;
                            // PHSIsRunning means a fetch is already running, so counting starts
                            // without retrying; paramError ends the sync with the error dialog.
                            if ("PHSIsRunning".equals(ex.type)) {
                                requestUnSyncBooks();
                                return;
                            }else if ("paramError".equals(ex.type)) {
                                showProcessErrorDialog();
                                return;
                            }
                        }
                        // Error retries: failCount 0 fails to 1, then 2, then 3, each retrying;
                        // the fourth failure gives 4 and shows the error dialog, so four attempts
                        // at most.
                        int nextFailCount = failCount + 1;
                        if (nextFailCount > 3) {
                            if (ex != null) {
                                IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.CALL_FETCH_PHS_TEMP_API, ex.getMessage(), false, ex.type, ex.title);
                            } else {
                                IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.CALL_FETCH_PHS_TEMP_API, e.toString(), false, "", "");
                            }
                            showProcessErrorDialog();
                        } else {
                            getExchangeToken(nextFailCount);
                        }
                    }

                    @Override
                    public void onNext(PurchaseHistoryTemp purchaseHistoryTemp) {
                        // An unfinished fetch starts another page with the fail count reset to 0;
                        // only a finished fetch moves on to counting.
                        if (purchaseHistoryTemp.success) {
                            if (!purchaseHistoryTemp.isFinished) {
                                getExchangeToken(0);
                            } else {
                                requestUnSyncBooks();
                            }
                        } else {
                            // An unsuccessful body follows the same rules as a thrown
                            // ApiException: the same two type codes and the same four-attempt
                            // limit.
                            if ("PHSIsRunning".equals(purchaseHistoryTemp.type)) {
                                requestUnSyncBooks();
                                return;
                            } else if ("paramError".equals(purchaseHistoryTemp.type)) {
                                showProcessErrorDialog();
                                return;
                            }
                            int nextFailCount = failCount + 1;
                            if (nextFailCount > 3) {
                                IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.CALL_FETCH_PHS_TEMP_API, purchaseHistoryTemp.errmsg, false, purchaseHistoryTemp.type, purchaseHistoryTemp.title);
                                showProcessErrorDialog();
                            } else {
                                getExchangeToken(nextFailCount);
                            }
                        }
                    }
                });
    }

    /**
     * Also dismisses the progress overlay; exceptions while showing the dialog are swallowed.
     */
    private void showProcessErrorDialog() {
        String msg = "同期処理は途中失敗しました。しばらく待って再度お試しください。";
        try {
            ProgressUtil.dismiss(getActivity());
            new AlertDialog.Builder(getActivity())
                    .setMessage(msg)
                    .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();

                        }
                    })
                    .show();
        } catch (Exception e) {

        }
    }

    /**
     * Receives running counts on the main thread and updates the progress label only while this
     * screen's progress dialog is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synvCount(SyncCountEvent event) {
        // The map is expected to hold localCount, serverCount, purchaseCount and deleteCount as
        // integers; a missing key fails on unboxing.
        localSyncCount = (int) event.getStatusCount().get("localCount");
        serverSyncCount = (int) event.getStatusCount().get("serverCount");
        purchaseSyncCount = (int) event.getStatusCount().get("purchaseCount");
        deleteCount = (int) event.getStatusCount().get("deleteCount");
        if (mTextView != null && mAlertDialog != null && mTextView.isShown() && mAlertDialog.isShowing()) {
            // The label counts local, server and delete items but not purchases; for example 3, 4
            // and 1 give "8件目を同期処理中...".
            mTextView.setText(localSyncCount + serverSyncCount + deleteCount + "件目を同期処理中...");
        }
    }

    /**
     * Runs for every finished sync, so the sync row is reset even when this screen did not start
     * the sync.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncSuccess(BookSyncEventListener.BookSyncedEvent event) {
        syncCompleted();
        // Without this screen's progress dialog showing, only the row is reset and no result is
        // shown.
        if (mTextView == null || mAlertDialog == null || !mTextView.isShown() || !mAlertDialog.isShowing()) {
            return;
        }
        mAlertDialog.dismiss();
        // Purchases are shown on their own line and are not part of the total, so a sync with only
        // purchase rows counts as zero and shows the no-books dialog.
        int diffCount = localSyncCount + serverSyncCount + deleteCount;
        //同期する書籍はないです。
        if (diffCount == 0) {
            showNoSyncBooksDialog();
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_main_dialog_done, null);
        TextView tvFirst = (TextView) view.findViewById(R.id.tv_main_dialog_title);
        TextView tvSecond = (TextView) view.findViewById(R.id.tv_main_dialog_first);
        TextView tvThree = (TextView) view.findViewById(R.id.tv_main_dialog_second);
        TextView tvFour = (TextView) view.findViewById(R.id.tv_main_dialog_third);
        TextView tvFive = (TextView) view.findViewById(R.id.tv_main_dialog_four);
        tvFirst.setText("合計" + diffCount + "件の同期処理が完了しました。");
        tvSecond.setText(localSyncCount + "件");
        // Server and delete counts share one line, for example server 4 and delete 1 gives "5件".
        tvThree.setText(serverSyncCount + deleteCount + "件");
        tvFour.setText("-　購入履歴反映：" + purchaseSyncCount + "件");
        // The delete line is hidden when nothing was deleted.
        if (deleteCount == 0) {
            tvFive.setVisibility(View.GONE);
        } else {
            tvFive.setVisibility(View.VISIBLE);
            tvFive.setText("-　削除反映：" + deleteCount + "件");
        }
        showProgressDoneDialog(view);
    }

    /**
     * Resets the sync row, then shows a failure dialog only while a SettingActivity is the top
     * activity and no other failure dialog is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFailed(SyncFailedEvent event) {
        syncCompleted();
        // The check uses the top activity's class name, so any name containing SettingActivity
        // passes.
        String actitivy = getActitivy();

        if (actitivy != null && actitivy.contains("SettingActivity")) {
            if (isSyncErrorShow) {
                // なにもしない
            } else {
                Timber.e("TAGGisSyncErrorShow" + isSyncErrorShow);
                isSyncErrorShow = true;
                // Sync started here: the progress dialog is replaced by a failure message, and
                // closing it offers a retry that calls beginSync again.
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                    String msg = "同期処理は途中失敗しました。しばらく待って再度お試しください。";
                    // The network-unavailable message text picks a network-specific message; any
                    // other error gets the general one.
                    if (event != null
                            && event.getThrowable().getMessage() != null
                            && "ネットワークに接続できません".equals(event.getThrowable().getMessage())) {
                        msg = "ネットワークに接続できません。しばらく待って再度お試しください。";
                    }
                    new AlertDialog.Builder(getActivity())
                            .setMessage(msg)
                            .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    isSyncErrorShow = false;
                                    dialogInterface.dismiss();
                                    new androidx.appcompat.app.AlertDialog.Builder(getActivity())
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
                                                    // The retry skips counting and starts the sync
                                                    // directly, with the purchase-history flag of the
                                                    // last run.
                                                    beginSync();
                                                    dialog.dismiss();
                                                }
                                            })
                                            .show()
                                            .setCancelable(false);

                                }
                            })
                            .show()
                            .setCancelable(false);
                } else {
                    // Sync started elsewhere: the dialog is built on the current activity, and
                    // only when the failed sync was a full one, as recorded in is_all_sync.
                    Activity activity = ReadeeActivityManager.getInstance().getCurrentActivity();
                    boolean isAllSync = spHelper.getBoolean("is_all_sync");
                    if (isAllSync) {
                        if (activity != null) {
                            androidx.appcompat.app.AlertDialog.Builder builder =
                                    new androidx.appcompat.app.AlertDialog.Builder(activity)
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
                                                    EventBus.getDefault().post(new BookSyncStatus(true));
                                                    // The retry posts a sync status event and a full
                                                    // sync with the application context, since the
                                                    // activity shown may not be this fragment's.
                                                    EventBus.getDefault().post(new BookSyncEvent(FacebookSdk.getApplicationContext(), SyncTypeEnum.ALL.getType(), false, false, false));
                                                    dialog.dismiss();
                                                }
                                            });
                            builder.setCancelable(false);
                            builder.show();
                        }
                    } else {
                        // No dialog is shown in this case, so the guard is cleared at once.
                        isSyncErrorShow = false;
                    }
                }
            }
        }
    }

    /**
     * Restores the sync row to its idle look and the last sync time, and refreshes the account row
     * with its synced count.
     */
    public void syncCompleted() {
        updateLoginStatus();
        binding.ivSettingSync.setImageResource(R.drawable.baseline_cached);
        binding.llSettingSync.setClickable(true);
        binding.llSettingSync.setEnabled(true);
        binding.llSettingSync.setBackgroundResource(R.color.player_white);
        if (binding.ivSettingSync.getAnimation() != null) {
            binding.ivSettingSync.clearAnimation();
        }
        String date = spHelper.getString("syncFinishDate2");
        if (date!=null) {
            binding.tvSubSettingSync.setText("最終更新時間"+date);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncBegin(SyncBeginEvent event) {
        // The status text doubles as the running flag, so repeated begin events do not restart the
        // animation.
        if (!"同期処理中…".equals(binding.tvSubSettingSync.getText())) {
            binding.ivSettingSync.setImageResource(R.drawable.baseline_cached_gray);
            binding.llSettingSync.setClickable(false);
            binding.llSettingSync.setEnabled(false);
            binding.llSettingSync.setBackgroundResource(R.color.help_button_view);
            binding.tvSubSettingSync.setText("同期処理中…");
            Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
            binding.ivSettingSync.setAnimation(operatingAnim);
        }
    }

    /**
     * Closes the overlay, opens the non-cancelable progress dialog that the count and result
     * handlers look for, then asks the sync service for a full sync.
     */
    private void beginSync() {
        ProgressUtil.dismiss(getActivity());
        showProgressDialog();
        // A sync that follows a purchase-history fetch passes a date string from DateUtil;
        // otherwise an empty string is sent.
        if (purchaseHisJobRunFlg) {
            EventBus.getDefault().post(new BookSyncEvent(false, getActivity(), SyncTypeEnum.ALL.getType(), DateUtil.dateToSyncApiDateString()));
        } else {
            EventBus.getDefault().post(new BookSyncEvent(false, getActivity(), SyncTypeEnum.ALL.getType(), ""));
        }
    }

    /**
     * The dialog has no buttons and cannot be cancelled; onSyncSuccess or onSyncFailed dismisses
     * it.
     */
    public void showProgressDialog() {
        View progressbar = LayoutInflater.from(getActivity()).inflate(R.layout.activity_main_dialog_progress, null);
        // Keeps the screen on while the progress view is attached, so a long sync is not paused by
        // the screen turning off.
        progressbar.setKeepScreenOn(true);
        mTextView = (TextView) progressbar.findViewById(R.id.tv_sync);
        mAlertDialog = new AlertDialog.Builder(getActivity())
                .setView(progressbar)
                .setCancelable(false)
                .show();
    }

    /**
     * The close button has an empty listener; AlertDialog still dismisses itself when a button is
     * tapped.
     */
    public void showProgressDoneDialog(View view) {
        new AlertDialog.Builder(getActivity())
                .setTitle("同期処理完了")
                .setView(view)
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }


    public void onMyBookShelfEditClicked() {
        BookShelfActivity.start(getActivity());
    }

    public void onNewBookShelfEditClicked() {
        SettingNewBookActivity.start(getActivity());
    }

    public void onTagEditClicked() {
        SettingTagListActivity.start(getActivity());
    }

    /**
     * Login and logout both open LoginActivity.
     */
    public void loginClicked() {
        LoginActivity.start(getActivity());
    }

    public void logoutClicked() {
        LoginActivity.start(getActivity());
    }

    public void onKanaDownloadClicked() {
    }

    public void onBookExportClicked() {
        DropboxExportActivity.start(getActivity());
    }

    public void onBookImportClicked() {
        DropboxImportActivity.start(getActivity());
    }

    public void setShouldShowKanaDownloadRow(boolean shouldShow) {
        binding.kanaDownloadRow.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Counts the user as logged in under any of the three login kinds and chooses the name shown
     * on the account row.
     */
    private void updateLoginStatus() {
        boolean isLoggedIn = rHelper.isLoggedIn() || rHelper.isFacebookLoggedIn() || rHelper.isTwitterLoggedIn();
        String loginName = "";
        String order = rHelper.getLoginOrder();
        boolean isSetted = spHelper.getBoolean("isMyPageSetted");
        // A set-up my page name wins; otherwise the login order picks a fixed default label, the
        // stored Facebook name or the stored Twitter name, and any other order leaves the name
        // empty.
        if (isSetted) {
            loginName = spHelper.getString("myPageUserName");
        } else if ("rakuten".equals(order)) {
            loginName = "Readeeユーザー";
        } else if ("facebook".equals(order)) {
            loginName = spHelper.getString("facebookName");
        } else if ("twitter".equals(order)) {
            loginName = spHelper.getString("twitterName");
        }
        setLoginStatus(isLoggedIn, loginName);
    }

    /**
     * Shows exactly one of the login and logout rows; an empty name falls back to the default user
     * label.
     */
    public void setLoginStatus(boolean isLoggedIn, String userName) {
        binding.rakutenLogoutRow.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        binding.rakutenLoginRow.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        if (isLoggedIn) {
            if ("".equals(userName)) {
                binding.logoutRowTitleText.setText(getString(R.string.logged_in_with, "Readeeユーザー"));
            } else {
                binding.logoutRowTitleText.setText(getString(R.string.logged_in_with, userName));
            }
            // The backup line is filled in asynchronously as synced over total, for example
            // "(12/40)" after the label.
            bookRepository.getSyncStatus()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(syncStatus -> {
                        String subtext = getString(R.string.books_are_backed_up) + "("
                                + syncStatus.getSyncedCount() + "/" + syncStatus.getAllBookCount() + ")";
                        binding.logoutRowSubText.setText(subtext);
                    });
        } else {
            // Signed out: both sync switches are turned off.
            binding.rHistorySyncRow.setChecked(false);
            viewModel.setShouldSyncRakutenFavorites(false);
        }
    }

    /**
     * Loads the profile and, if my page is already set up, copies its fields into SpHelper;
     * otherwise records what the server knows and may create a default my page.
     */
    private Subscription getHasMyProfile(final String rId, String pageType, String img, String name, String counts, String follow) {
        return authenticationRepository.getMyProfile(rId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(getActivity()))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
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
                    public void onNext(MyProfileResponse myProfileResponse) {
                        // "1" flags become true and any other value false for the four visibility
                        // preferences.
                        if (spHelper.getBoolean("isMyPageSetted")) {
                            spHelper.putString("myPageUserName", myProfileResponse.data.profileName);
                            spHelper.putString("myPageHeadImage", myProfileResponse.data.headImg);
                            spHelper.putString("myPageIntroduction", myProfileResponse.data.profileDesc);
                            spHelper.putString("hasFacebook", myProfileResponse.data.facebookId);
                            spHelper.putString("hasTwitter", myProfileResponse.data.twitterId);
                            if ("1".equals(myProfileResponse.data.isMypagePublic)) {
                                spHelper.putBoolean("myPagePublic", true);
                            } else {
                                spHelper.putBoolean("myPagePublic", false);
                            }
                            if ("1".equals(myProfileResponse.data.isTimelinePublic)) {
                                spHelper.putBoolean("timeLinePublicSet", true);
                            } else {
                                spHelper.putBoolean("timeLinePublicSet", false);
                            }
                            if ("1".equals(myProfileResponse.data.isFacebookPublic)) {
                                spHelper.putBoolean("myPageFacebookLink", true);
                            } else {
                                spHelper.putBoolean("myPageFacebookLink", false);
                            }
                            if ("1".equals(myProfileResponse.data.isTwitterPublic)) {
                                spHelper.putBoolean("myPageTwitterLink", true);
                            } else {
                                spHelper.putBoolean("myPageTwitterLink", false);
                            }
                            spHelper.putString("facebookLink", myProfileResponse.data.facebookLink);
                            spHelper.putString("twitterName", myProfileResponse.data.twitterName);
                            spHelper.putBoolean("isMyPageSetted", true);
                            // The account row is refreshed unless the host was opened for a
                            // friends page or the call was for a facebook or twitter page; a host
                            // with no extras always refreshes.
                            if (getActivity().getIntent().getExtras() != null) {
                                if (!"facebookFriends".equals(getActivity().getIntent().getExtras().getString("pageType"))
                                        && !"twitterFriends".equals(getActivity().getIntent().getExtras().getString("pageType"))) {
                                    if (!"facebook".equals(pageType)) {
                                        if (!"twitter".equals(pageType)) {
                                            updateLoginStatus();
                                        }
                                    }
                                }
                            } else {
                                updateLoginStatus();
                            }
                        } else {
                            // No my page on the server: isMyPageSet goes false so the first-login
                            // flow opens the setup screen, and staff and linked-account ids are
                            // stored.
                            isMyPageSet = false;
                            spHelper.putString("hasStaff", myProfileResponse.data.isStaff);
                            spHelper.putString("hasFacebook", myProfileResponse.data.facebookId);
                            spHelper.putString("hasTwitter", myProfileResponse.data.twitterId);

                            // A default my page is written only for page type rakuten, with a
                            // stored rakutenId and no my page set yet.
                            if ("rakuten".equals(pageType)) {
                                if (!StringUtils.isEmpty(spHelper.getString("rakutenId"))) {
                                    if (!spHelper.getBoolean("isMyPageSetted")) {
                                        myPageDefaultSet(img, name, counts, pageType, "");
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Marks my page as set up with every visibility preference off, then refreshes the account row
     * under the same host rules as getHasMyProfile.
     */
    private void myPageDefaultSet(String img, String name, String counts, String pageType, String follow) {
        spHelper.putString("myPageUserName", img);
        spHelper.putString("myPageHeadImage", name);
        spHelper.putString("facebookLink", follow);
        spHelper.putBoolean("isMyPageSetted", true);
        spHelper.putBoolean("myPagePublic", false);
        spHelper.putBoolean("timeLinePublicSet", false);
        spHelper.putBoolean("myPageFacebookLink", false);
        spHelper.putBoolean("myPageTwitterLink", false);

        // During a first login with page type rakuten the refresh is skipped here.
        if (!spHelper.getBoolean("RAKUTEN_ACCOUNT_IS_FIRST_LOGIN") || !"rakuten".equals(pageType)) {
            if (getActivity().getIntent().getExtras() != null) {
                String type = getActivity().getIntent().getExtras().getString("pageType");
                if (!"facebookFriends".equals(type) && !"twitterFriends".equals(type)) {
                    if (!"facebook".equals(pageType)) {
                        if (!"twitter".equals(pageType)) {
                            updateLoginStatus();
                        }
                    }
                }
            } else {
                updateLoginStatus();
            }
        }
    }

    /**
     * Reacts to the backup-clear confirm dialog: clear withdraws the account on the server,
     * anything else only signs out locally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutComplete(BackupClearConfirmDialogFragment.ClickEvent event) {
        if (event.clear) {
            // Added to the composite so that leaving the screen cancels the request.
            Subscription clearSubscription = apiLogout();
            subscriptions.add(clearSubscription);
        } else {
            logout();
            updateLoginStatus();
        }
    }

    /**
     * Registers the push token with the server and then requests a sync; the returned subscription
     * is not tracked by this class.
     */
    Subscription sendDeviceToken() {
        // A token error becomes null so the chain still completes instead of failing.
        return gcmHelper.getToken().onErrorReturn(new Func1<Throwable, String>() {
            @Override
            public String call(Throwable e) {
                return null;
            }
        })
                .flatMap(new Func1<String, Observable<CommonEntity>>() {
                    @Override
                    public Observable<CommonEntity> call(String token) {
                        // No token: the chain completes empty, so the completion step still runs
                        // and a sync is still requested.
                        if (token == null) {
                            return Observable.empty();
                        }
                        return deviceTokenRepository.post(token);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        entity -> {

                        },
                        ApiErrorHandler::handle,
                        () -> {
                            // Runs only after a successful or skipped token post; a failed post
                            // goes to ApiErrorHandler and requests no sync.
                            FirebaseCrashlytics.getInstance().setUserId(spHelper.getString("userToken"));
                            EventBus.getDefault().post(new BookSyncEvent(false, getActivity()));
                        }
                );
    }

    /**
     * Signs out locally and from the SDK, then re-sends the push token, which also starts a sync;
     * a missing analytics instance throws inside the try, so the SDK invalidation is skipped in
     * that case.
     */
    private void logout() {
        rHelper.logout();
        try {
            Objects.requireNonNull(AnalyticsManager.instance()).removeMemberIdentifier();
            if (idsdkRepository != null) {
                idsdkRepository.isInvalidate(new Continuation<Unit>() {
                    @NonNull
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }
                    @Override
                    public void resume(@NonNull Unit unit) {

                    }

                    @Override
                    public void resumeWithException(@NonNull Throwable throwable) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if the sign-out steps above threw.
        sendDeviceToken();
    }

    /**
     * Withdraws the account on the server; local sign-out and the token re-send happen only when
     * the server answers.
     */
    private Subscription apiLogout() {
        return authenticationRepository.withDraw()
                .doOnSubscribe(() -> ProgressUtil.show(getActivity()))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onCompleted() {
                        updateLoginStatus();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ErrorDialogUtil.show(getActivity(), e);
                    }

                    @Override
                    public void onNext(CommonEntity commonEntity) {
                        // Same steps as logout, run only after the server accepted the withdrawal;
                        // onCompleted then refreshes the account row.
                        rHelper.logout();
                        try {
                            Objects.requireNonNull(AnalyticsManager.instance()).removeMemberIdentifier();
                            if (idsdkRepository != null) {
                                idsdkRepository.isInvalidate(new Continuation<Unit>() {
                                    @NonNull
                                    @Override
                                    public CoroutineContext getContext() {
                                        return EmptyCoroutineContext.INSTANCE;
                                    }

                                    @Override
                                    public void resume(@NonNull Unit unit) {

                                    }

                                    @Override
                                    public void resumeWithException(@NonNull Throwable throwable) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                    }
                        sendDeviceToken();
                    }
                });
    }

    /**
     * Mirrors the switch into SpHelper under the given key, with no server call.
     */
    private void bindPrefs(SettingSwitchRowView view, String key) {
        view.setOnCheckedChangeListener((v, isChecked) -> {
            spHelper.putBoolean(key, isChecked);
            Timber.e(key + " = " + spHelper.getBoolean(key));
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Unsubscribes the composite after unregistering, so no tracked request can update the
        // destroyed binding.
        subscriptions.unsubscribe();
        super.onDestroyView();
    }

    /**
     * Subscribes to ApiErrorHandler errors and ignores them.
     */
    @Subscribe
    public void onError(ApiErrorHandler.HandleErrorEvent event) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the sharing label on every resume, picking up changes made in
        // PublicSettingActivity.
        updatePublicStatus();
    }

    /**
     * all_no_public "1", "2" and "3" pick the private, designated-public and fully-public labels;
     * any other value, including null, leaves the label as it is.
     */
    private void updatePublicStatus() {
        String all_no_public = spHelper.getString("all_no_public");
        if (all_no_public != null && all_no_public.equals("1")) {
            binding.tvPublicSetting.setText(R.string.public_completely_private);
        } else if (all_no_public != null && all_no_public.equals("2")) {
            binding.tvPublicSetting.setText(R.string.public_designated_public);
        } else if (all_no_public != null && all_no_public.equals("3")) {
            binding.tvPublicSetting.setText(R.string.public_full_disclosure);
        }
    }

    public void onPublicSettingClicked() {
        PublicSettingActivity.start(getActivity());
    }

    /**
     * Loads the sharing settings, brings the local books' visibility in line with them, and stores
     * the flags; the host must be a BaseActivity for the loading dialog.
     */
    private void getReadeeUserShareInfo() {
        bookRepository.getReadeeUserShareInfo()
                .doOnSubscribe(() -> {
                    if (getActivity() != null) {
                        ((BaseActivity) getActivity()).showLoadingDialog();
                    }
                })
                .doOnUnsubscribe(() -> {
                    if (getActivity() != null) {
                        ((BaseActivity) getActivity()).dismissLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReadeeUserShareInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.i(FacebookSdk.getApplicationContext(), "プライバシー設定の取得が失敗しました。");
                    }

                    @Override
                    public void onNext(ReadeeUserShareInfoResponse readeeUserShareInfoResponse) {
                        Map<String, String> userShareInfo = readeeUserShareInfoResponse.userShareInfo;
                        // An empty share map means the server holds no settings.
                        if (userShareInfo.isEmpty()) {
                            // For example a stored "3" makes every book private, refreshes the
                            // shelf and clears both stored flags; a stored "" or "1" leaves things
                            // unchanged.
                            if (!"".equals(spHelper.getString("all_no_public")) && !"1".equals(spHelper.getString("all_no_public"))) {
                                //修改全部书为不公开
                                bookRepository.updateNotPublicAll();
                                // refresh book shelf
                                EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                                spHelper.putString("all_no_public", "");
                                spHelper.putString("private_flag", "");
                            }
                            //我的主页选中状态
                            spHelper.putBoolean("myPagePublic", "1".equals(readeeUserShareInfoResponse.is_mypage_public));
                        } else {
                            //修改全部书为不公开
                            if (("1".equals(userShareInfo.get("book_shelf_share_flag")) || "".equals(userShareInfo.get("book_shelf_share_flag")))
                                    && !spHelper.getString("all_no_public").equals(userShareInfo.get("book_shelf_share_flag"))) {
                                // A server flag of "1" or "" that differs from the stored one
                                // makes every local book private; for example stored "3" and
                                // server "1".
                                bookRepository.updateNotPublicAll();
                                // refresh book shelf
                                EventBus.getDefault().post(new UpdateSelectBookShelfEvent(true));
                            }
                            //其他状态修改，同步书目
                            else if (!spHelper.getString("all_no_public").equals(userShareInfo.get("book_shelf_share_flag"))) {
                                // Any other change, for example stored "1" and server "2", starts
                                // a full sync instead.
                                EventBus.getDefault().post(new BookSyncEvent(false, getActivity(), SyncTypeEnum.ALL.getType(), "", true));
                            }
                            // Both flags are stored after the comparison above, so the next load
                            // compares against them.
                            spHelper.putString("all_no_public", userShareInfo.get("book_shelf_share_flag"));
                            spHelper.putString("private_flag", userShareInfo.get("book_shelf_privacy_flag"));
                            //我的主页选中状态
                            spHelper.putBoolean("myPagePublic", "1".equals(readeeUserShareInfoResponse.is_mypage_public));
                            updatePublicStatus();
                        }
                    }
                });
    }

    /**
     * Returns the class name of the top activity of the first task ActivityManager reports; it
     * throws if no task is returned or the fragment is detached.
     */
    public String getActitivy() {
        ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo runningTaskInfo = runningTasks.get(0);
        ComponentName componentName = runningTaskInfo.topActivity;
        return componentName.getClassName();
    }

    /**
     * Asks a first-time user whether to sync purchase history; both buttons go on to
     * loginPostReadeeUserSyncInfo, and the dialog cannot be dismissed any other way.
     */
    private void showPHSDialog(String username) {
        String title = getString(R.string.rakuten_first_login_phs_dialog_title);
        String msg = getString(R.string.rakuten_first_login_phs_dialog_message);

        AlertDialog alertDialog = new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.rakuten_first_login_phs_dialog_yes, (dialogInterface, i) -> {
                    // Yes writes the preference and sets the switch with silentHistoryCheck on, so
                    // the switch's own confirm dialog is not shown a second time.
                    spHelper.putBoolean("shouldSyncServer", true);
                    silentHistoryCheck = true;
                    binding.rHistorySyncRow.setChecked(true);
                    silentHistoryCheck = false;
                    firstLoginOpenPHS = true;
                    loginPostReadeeUserSyncInfo(username);
                })
                .setNegativeButton(R.string.rakuten_first_login_phs_dialog_no, (dialogInterface, i) -> loginPostReadeeUserSyncInfo(username))
                .setCancelable(false)
                .show();

        // Reads AlertDialog's private mAlert controller and its mTitleView to let a long title
        // wrap; any reflection failure is printed and the title stays single-line.
        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);

            Object mAlertController = mAlert.get(alertDialog);
            Field mMessage = mAlertController.getClass().getDeclaredField("mTitleView");
            mMessage.setAccessible(true);

            TextView mMessageTextView = (TextView) mMessage.get(mAlertController);
            if (mMessageTextView != null) {
                mMessageTextView.setSingleLine(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same 600 ms delayed flag post as postReadeeUserSyncInfo, for the end of a login; it always
     * requests a full sync without a toast on success and then may open the my-page setup screen.
     */
    private void loginPostReadeeUserSyncInfo(final String username) {
        Observable.just(0).delay(600, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Integer, Observable<ReadeeUserSyncInfoResponse>>() {
                    @Override
                    public Observable<ReadeeUserSyncInfoResponse> call(Integer loginFlag) {
                        return bookRepository.postReadeeUserSyncInfo(spHelper.getBoolean("shouldSyncServer") ? 1 : 0,
                                spHelper.getBoolean("shouldSyncFavoriteServer") ? 1 : 0, spHelper.getBoolean("bookStoreShow") ? 1 : 0);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> ProgressUtil.show(getActivity()))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(getActivity()))
                .subscribe(new Subscriber<ReadeeUserSyncInfoResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), R.string.user_info_sync_error, Toast.LENGTH_SHORT).show();
                        if (currentView != null && currentKey != null) {
                            currentView.setChecked(!currentCheck);
                            spHelper.putBoolean(currentKey, !currentCheck);
                            currentView = null;
                        }
                        // If the user had just accepted purchase history in the first-login
                        // dialog, a failed post turns it back off.
                        if (firstLoginOpenPHS) {
                            firstLoginOpenPHS = false;
                            binding.rHistorySyncRow.setChecked(false);
                            spHelper.putBoolean("shouldSyncServer", false);
                        }
                        // The setup screen still opens after a failed post during a first login.
                        if (spHelper.getBoolean("RAKUTEN_ACCOUNT_IS_FIRST_LOGIN")) {
                            startMyPageSettingActivity(username);
                        }
                    }

                    @Override
                    public void onNext(ReadeeUserSyncInfoResponse response) {
                        if (response.success) {
                            spHelper.putBoolean("shouldSyncServer",
                                    response.include_purchase_history_flag > 0);
                            spHelper.putBoolean("shouldSyncFavoriteServer",
                                    response.include_favorite_flag > 0);
                            spHelper.putBoolean("bookStoreShow",
                                    response.include_book_store_flag > 0);
                            EventBus.getDefault().post(new BookSyncEvent(getActivity(), SyncTypeEnum.ALL.getType(), false, false));
                        } else {
                            Toast.makeText(getActivity(), R.string.user_info_sync_error, Toast.LENGTH_SHORT).show();
                            if (currentView != null && currentKey != null) {
                                currentView.setChecked(!currentCheck);
                                spHelper.putBoolean(currentKey, !currentCheck);
                                currentView = null;
                            }
                            if (firstLoginOpenPHS) {
                                firstLoginOpenPHS = false;
                                binding.rHistorySyncRow.setChecked(false);
                                spHelper.putBoolean("shouldSyncServer", false);
                            }
                        }

                        // Checked after either outcome of the server response, so a first login
                        // always reaches the setup check.
                        if (spHelper.getBoolean("RAKUTEN_ACCOUNT_IS_FIRST_LOGIN")) {
                            startMyPageSettingActivity(username);
                        }
                    }
                });
    }

    /**
     * Opens the setup screen and finishes the host activity when my page is not set up locally or
     * the profile response showed none.
     */
    private void startMyPageSettingActivity(String username) {
        if (!spHelper.getBoolean("isMyPageSetted") || !isMyPageSet) {
            MyPageSettingActivity.start(getActivity(), username);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Returns the SDK easy id RSA-encrypted and Base64-encoded, or null for an empty id, a failed
     * encryption or any exception from the SDK.
     */
    private String getEasyId(IDSDKRepository idsdkRepository) {
        try {
            String easyId = idsdkRepository.getEasyId();
            String easyIdStr = null;
            if (!TextUtils.isEmpty(easyId)) {
                byte[] easyIdEncryptBytes = RSAUtil.encryptData(easyId.getBytes(), false);
                if (easyIdEncryptBytes != null) {
                    easyIdStr = Base64Utils.encode(easyIdEncryptBytes);
                }
            }
            return easyIdStr;
        } catch (Exception e) {
            Log.e("getEasyId", "error: " + e);
            return null;
        }
    }
}
