/*
 * Shared base for screens: it builds the per-activity dependency component, checks the ID session
 * on every resume, and carries the logout paths used when that check, or an InvalidUserEvent,
 * finds the user no longer valid. A failed check runs needLogout, which uploads a log, calls
 * baseServerLogOut (a server SNS logout for the main account through baseLogoutSns, followed by a
 * local wipe of saved login state in localLogOut) and invalidates the ID session. baseLogoutSns
 * clears the user token and, on success, may stop a running sync or resend the device token before
 * it shows the relogin dialog. The class also caps the font scale and provides one reusable
 * loading dialog.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.login.LoginManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valvilio.tech.mobile.analytics.AnalyticsManager;

import java.util.Objects;

import javax.inject.Inject;

import jp.co.valvilio.readee.Continuation;
import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeActivityManager;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.response.SnsLogoutResponse;
import jp.co.valvilio.readee.data.events.InvalidUserEvent;
import jp.co.valvilio.readee.data.events.SyncStopHalfWayEvent;
import jp.co.valvilio.readee.data.net.RetryWithDelay;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.di.component.ActivityComponent;
import jp.co.valvilio.readee.di.module.ActivityModule;
import jp.co.valvilio.readee.events.IDSDKRepository;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.ForcedLogoutUtil;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.IdSdkLogUtil;
import jp.co.valvilio.readee.util.ReloginDialogUtil;
import jp.co.valvilio.readee.util.TwitterTokenUtil;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import r10.one.auth.InvalidSessionError;
import r10.one.auth.MediationRequiredError;
import r10.one.auth.NetworkError;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The logout paths read subscriptions, mBookRepository and twitterApiRepository without null
 * checks, so they rely on injection through getComponent having run first; only baseLogoutSns
 * checks for a missing repository.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ActivityComponent activityComponent;
    @Inject
    AuthenticationRepository authenticationRepository;
    @Inject
    BookShelvesRepository bookShelvesRepository;

    @Inject
    GcmHelper gcmHelper;
    @Inject
    DeviceTokenRepository deviceTokenRepository;
    @Inject
    BookRepository mBookRepository;

    @Inject
    TwitterApiRepository twitterApiRepository;

    /**
     * Both helpers are created when the instance is constructed, which is before onCreate and
     * before injection; rHelper wraps this same spHelper.
     */
    SpHelper spHelper = new SpHelper(this, "readee.pref");
    RHelper rHelper = new RHelper(spHelper);

    /**
     * Each server logout request started by baseBackSave is added here; the activity keeps no
     * other reference to it.
     */
    @Inject
    CompositeSubscription subscriptions;

    /**
     * sendDeviceToken reads this flag to decide whether to skip the post; the non-main "3" logout
     * path sets it to false just before resending.
     */
    private boolean isSendingDeviceToken = false;
    /**
     * Stays null until the first showLoadingDialog call, which creates it; later calls reuse the
     * same instance.
     */
    public Dialog dialog;
    private Handler handler;
    /**
     * Set in onCreate; onResume and needLogout use it without a null check, while invalidUserEvent
     * checks it first.
     */
    IDSDKRepository idsdkRepository;

    /**
     * Builds the activity-scoped component on first use by extending the application component
     * with an ActivityModule for this activity, then caches it, so every later call returns the
     * same instance.
     */
    public ActivityComponent getComponent() {
        if (activityComponent == null) {
            activityComponent = ((ReadeeApplication) getApplication()).getComponent()
                    .plus(new ActivityModule(this));
        }
        return activityComponent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on every create, so the first onResume runs the check unless a subclass calls
        // excludeCheckToken after super.onCreate.
        excludeCheckToken = false;
        idsdkRepository = IDSDKRepository.Companion.getInstance(this);
    }

    /**
     * One-shot skip flag: when it is set, the next onResume skips the session check and clears the
     * flag.
     */
    private boolean excludeCheckToken;

    /**
     * The session check runs only when a non-empty "rakutenId" is stored, no skip is pending and
     * "needLoginIdsdk" is false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //IDトークン死活チェック
        if (!"".equals(spHelper.getString("rakutenId")) && !excludeCheckToken
                && !spHelper.getBoolean("needLoginIdsdk")) {
            // A stored "stopCheckSession" flag skips exactly one check and is cleared here.
            if (spHelper.getBoolean("stopCheckSession")) {
                spHelper.putBoolean("stopCheckSession", false);
            } else {
                boolean isSuccess = false;
                Exception saveException = null;
                // Up to three attempts. InvalidSessionError or MediationRequiredError forces a
                // logout at once. A NetworkError is retried, and forces a logout only when it
                // occurs on the third try (i == 2). Example: NetworkError, NetworkError, then
                // success leaves isSuccess true and sends no log.
                for (int i = 0; i < 3; i++) {
                    if (isSuccess) {
                        break;
                    }
                    try {
                        idsdkRepository.sessionCheck();
                        isSuccess = true;
                    } catch (Exception e) {
                        saveException = e;
                        if (e instanceof MediationRequiredError || e instanceof InvalidSessionError) {
                            needLogout(e);
                            break;
                        }
                        if (e instanceof NetworkError) {
                            if (2 == i) {
                                needLogout(e);
                                break;
                            }
                        } else {
                            // その他の例外は再試行もログ送信もしない
                            isSuccess = true;
                        }
                    }
                }

                // Reached only after needLogout has run, because every other path sets isSuccess;
                // saveException then holds the error that caused the logout.
                if (!isSuccess) {
                    // MediationRequiredError gets its own log type only for that exact message;
                    // any other message falls through to the generic session log below.
                    if (saveException instanceof InvalidSessionError) {
                        IdSdkLogUtil.sendSessionError(IdSdkLogUtil.SessionErrorLogType.INVALID_SESSION, saveException.toString(), false, "", "");
                    } else if (!TextUtils.isEmpty(saveException.getMessage())
                            && saveException instanceof MediationRequiredError
                            && saveException.getMessage().equals("Session object could not be constructed")) {
                        IdSdkLogUtil.sendSessionError(IdSdkLogUtil.SessionErrorLogType.MEDIATION_REQUIRED, saveException.toString(), false, "", "");
                    } else {
                        IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.ID_SDK_GET_SESSION, saveException.toString(), false, "", "");
                    }
                }
            }
        } else {
            // Clears a pending skip so that only one resume is skipped; this also happens when no
            // "rakutenId" is stored.
            if (excludeCheckToken) {
                excludeCheckToken = false;
            }

        }
    }

    /**
     * Forced logout after a failed session check. It uploads the current "userToken" with the
     * error text, runs the server and local logout, and clears the analytics member id when an
     * analytics instance exists. It then invalidates the ID session with a callback that ignores
     * both the result and any error.
     */
    private void needLogout(Exception e) {
        ForcedLogoutUtil.uploadLog(spHelper.getString("userToken"), e.getLocalizedMessage());
        baseServerLogOut();

        AnalyticsManager analyticsManager = AnalyticsManager.instance();
        if (analyticsManager != null) {
            analyticsManager.removeMemberIdentifier();
        }

        idsdkRepository.invalidate(new Continuation<Boolean>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resume(Boolean aBoolean) {

            }

            @Override
            public void resumeWithException(Throwable throwable) {

            }
        });

    }

    /**
     * Reads "mainAccount" to choose a server logout. With no recognised value, no request is sent.
     * localLogOut(false) runs right after the request is started, not after it finishes, and
     * leaves "userToken" for the request callbacks to clear.
     */
    public void baseServerLogOut() {
        boolean isMainRakuten = "rakuten".equals(spHelper.getString("mainAccount"));
        boolean isMainFacebook = "facebook".equals(spHelper.getString("mainAccount"));
        boolean isMainTwitter = "twitter".equals(spHelper.getString("mainAccount"));

        if (isMainRakuten) {
            baseBackSave("楽天");
        } else if (isMainFacebook) {
            baseBackSave("Facebook");
        } else if (isMainTwitter) {
            baseBackSave("Twitter");
        }

        localLogOut(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Maps the three labels passed by baseServerLogOut to logout type codes "3", "1" and "2",
     * always with flag "0" and marked as the main account.
     */
    private void baseBackSave(String accountName) {
        if ("楽天".equals(accountName)) {
            subscriptions.add(baseLogoutSns("3", "0", true));
        } else if ("Facebook".equals(accountName)) {
            subscriptions.add(baseLogoutSns("1", "0", true));
        } else if ("Twitter".equals(accountName)) {
            subscriptions.add(baseLogoutSns("2", "0", true));
        }
    }

    /**
     * Clears every saved login: the Facebook SDK session, the Twitter token and cookies, the
     * rHelper sessions and their login times, and the main account. It then resets the sharing,
     * privacy and move/delete flags, marks all books not public and drops cached my-page data.
     * "userToken" is nulled here only when isForceLogout is true; on the other path the
     * baseLogoutSns callbacks null it.
     */
    private void localLogOut(boolean isForceLogout){
        spHelper.putString("userLogout", "1");

        LoginManager.getInstance().logOut();
        rHelper.facebookLogout();
        spHelper.putString("facebookLoginTime", "");
        //Twitterのトークンを解除
        TwitterTokenUtil.revokeToken(spHelper, twitterApiRepository);
        //クッキー情報を削除
        TwitterTokenUtil.clearCookie(this);
        //設定の保存情報を削除
        rHelper.twitterLogout();
        spHelper.putString("twitterLoginTime", "");

        rHelper.logout();
        spHelper.putString("rakutenLoginTime", "");

        spHelper.putString("mainAccount", "");

        if (isForceLogout) {
            spHelper.putString("userToken", null);
        }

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

        // Keeps the stored books consistent with "all_no_public" being set to "1" above.
        mBookRepository.updateNotPublicAll();

        spHelper.putBoolean("isMyPageSetted", false);
        spHelper.putString("myPageHeadImage", "");

        //SNSユーザ登録済み
        spHelper.putString("hasFacebook", null);
        spHelper.putString("hasTwitter", null);

        //自分のマイページ情報リセット
        spHelper.putString("rakutenName", "");
        spHelper.putString("rakutenId", null);
        spHelper.putString("myPageUserName", "");

        spHelper.putString("hasStaff", "0");
    }


    /**
     * Sends the SNS logout for a type code ("1", "2" or "3", as mapped in baseBackSave) on the IO
     * scheduler, retrying through RetryWithDelay(3, 100), and handles the result on the main
     * thread. It returns null when authenticationRepository was not injected.
     */
    public Subscription baseLogoutSns(String logoutType, String flag, boolean isMainAccount) {
        if (authenticationRepository == null) {
            return null;
        }
        return authenticationRepository.logoutSns(logoutType, flag)
                .retryWhen(new RetryWithDelay(3, 100))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SnsLogoutResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        spHelper.putString("userToken", null);
                        ReloginDialogUtil.showDialog(BaseActivity.this, logoutType, isMainAccount);
                    }

                    @Override
                    public void onNext(SnsLogoutResponse response) {
                        spHelper.putString("userToken", null);
                        // Only a successful response clears the matching local SNS session; the
                        // relogin dialog at the end is shown in both cases.
                        if (response.success) {

                            if ("1".equals(logoutType)) {
                                LoginManager.getInstance().logOut();
                                rHelper.facebookLogout();
                                spHelper.putString("facebookLoginTime", "");
                                spHelper.putString("hasFacebook", "");
                            } else if ("2".equals(logoutType)) {
                                //Twitterのトークンを解除
                                TwitterTokenUtil.revokeToken(spHelper, twitterApiRepository);
                                //クッキー情報を削除
                                TwitterTokenUtil.clearCookie(BaseActivity.this);
                                //設定の保存情報を削除
                                rHelper.twitterLogout();
                                spHelper.putString("twitterLoginTime", "");
                                spHelper.putString("hasTwitter", "");
                            } else if ("3".equals(logoutType)) {
                                rHelper.logout();
                                spHelper.putString("rakutenLoginTime", "");
                            }

                            // The stop event is posted before the token is replaced by the
                            // server's newUserId, so a running sync stops before the token
                            // changes.
                            if (isMainAccount) {
                                EventBus.getDefault().post(new SyncStopHalfWayEvent());
                                spHelper.putString("userToken", response.newUserId);

                                //UserTokenが変更されたので強制的に全書籍を同期
                                if (mBookRepository != null) {
                                    mBookRepository.setNeedSyncAllBooks();
                                }
                            } else {
                                //メインアカウントでない楽天アカウントの場合、deviceTokenを再送信
                                if ("3".equals(logoutType)) {
                                    // Clearing the flag first makes sendDeviceToken post the token
                                    // instead of skipping it.
                                    isSendingDeviceToken = false;
                                    sendDeviceToken();
                                }
                            }

                        }

                        ReloginDialogUtil.showDialog(BaseActivity.this, logoutType, isMainAccount);
                    }
                });
    }

    /**
     * Gets the push token and turns any error into null, so a missing token just completes with no
     * post. When a token exists and the skip flag is false, it posts the token through
     * deviceTokenRepository. Errors go to ApiErrorHandler. The Crashlytics user id is set to
     * "userToken" only on completion, not on error.
     */
    Subscription sendDeviceToken() {

        return gcmHelper.getToken()
                .onErrorReturn(throwable -> {
                    return null;
                })
                .flatMap((Func1<String, Observable<CommonEntity>>) token -> {
                    if (token == null) {
                        return Observable.empty();
                    }
                    if (!isSendingDeviceToken) {
                        return deviceTokenRepository.post(token);
                    } else {
                        return Observable.empty();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonEntity -> {
                    //リクエストが成功する
                }, ApiErrorHandler::handle, () -> {
                    //request being finished
                    FirebaseCrashlytics.getInstance().setUserId(spHelper.getString("userToken"));
                });
    }

    /**
     * Call this before the next onResume to skip one session check.
     */
    public void excludeCheckToken() {
        excludeCheckToken = true;
    }

    /**
     * Runs on the main thread for each posted InvalidUserEvent. It picks the relogin type from
     * "mainAccount", using "3" for anything other than facebook or twitter. It then wipes local
     * state as a forced logout with no server request, clears analytics and the ID session, and
     * flags a full book sync.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void invalidUserEvent(InvalidUserEvent event) {
        ForcedLogoutUtil.uploadLog(spHelper.getString("userToken"), "invalidUser");
        String logoutType;

        if ("facebook".equals(spHelper.getString("mainAccount"))) {
            logoutType = "1";
        } else if ("twitter".equals(spHelper.getString("mainAccount"))) {
            logoutType = "2";
        } else {
            logoutType = "3";
        }

        localLogOut(true);

        // requireNonNull throws when no analytics instance exists; the catch swallows that, and
        // the ID session invalidation is skipped in that case.
        try {
            Objects.requireNonNull(AnalyticsManager.instance()).removeMemberIdentifier();
            if(idsdkRepository!=null){
                idsdkRepository.isInvalidate(new Continuation<Unit>() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resume(Unit unit) {
                    }

                    @Override
                    public void resumeWithException(Throwable throwable) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mBookRepository != null) {
            mBookRepository.setNeedSyncAllBooks();
        }

        // Copied into a final local so the anonymous Runnable can capture it.
        final String finalLogoutType = logoutType;
        try {
            // Because of the 600 ms delay and the lookup of the current activity when the Runnable
            // runs, the dialog appears on whichever screen is in front at that moment, which may
            // not be this one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ReloginDialogUtil.showDialog(ReadeeActivityManager.getInstance().getCurrentActivity(), finalLogoutType, true);
                    //メイン画面のログイン状態を更新
                    if (ReadeeActivityManager.getInstance().getCurrentActivity() != null &&
                            ReadeeActivityManager.getInstance().getCurrentActivity() instanceof MainActivity) {
                        ((MainActivity) ReadeeActivityManager.getInstance().getCurrentActivity()).updateLoginStatus();
                    }
                }
            }, 600);
        } catch (Exception e) {
        }
    }

    /**
     * Creates a full-screen, transparent, undimmed, non-cancelable progress dialog once and shows
     * it on every call. The key listener consumes Back and Search, so the user cannot close it.
     * Any exception is swallowed.
     */
    public void showLoadingDialog() {
        try {
            if (dialog == null) {
                dialog = new Dialog(BaseActivity.this);
                // requestFeature has to be called before setContentView, as Android requires.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow()
                        .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                dialog.setContentView(R.layout.fragment_progress_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Passing zero under the FLAG_DIM_BEHIND mask clears dimming behind the dialog.
                dialog.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialogInterface,
                                         int keyCode, KeyEvent event) {
                        return (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH);
                    }
                });
            }

            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing when no dialog has been created, and swallows any exception from dismiss.
     */
    public void dismissLoadingDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Wraps the base context so every subclass gets the capped font scale from its first resource
     * lookup.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(getConfigurationContext(newBase));
    }

    /**
     * Caps the system font scale at 1.3: a user setting of 1.5 becomes 1.3, while 1.15 stays as it
     * is. The configuration returned by the resources is changed in place, and a new context is
     * then built from it.
     */
    private static Context getConfigurationContext(Context context) {

        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.fontScale > 1.3f) {
            configuration.fontScale = 1.3f;
        }
        context = context.createConfigurationContext(configuration);

        return context;
    }
}
