/*
 * Drives the account screen where the user signs in to or out of three account kinds: an ID-SDK
 * account, Facebook and Twitter (shown as X). Each sign-in ends in a server login call,
 * startApiLogin or serverLogin, whose response decides whether the account is the main one or a
 * linked sub-account, resets sync bookkeeping in SpHelper when it is the main one, and then loads
 * the profile through getHasMyProfile, which picks the next screen. Logout runs through
 * confirmation dialogs that choose keep-data or delete, then logoutSns, which clears one account
 * or, for the main account, all local sign-in state. State is shared through SpHelper keys and a
 * few boolean fields that tie Rx callbacks, ID-SDK continuations, activity results and new intents
 * together, so the order in which those arrive matters.
 */
package jp.co.valvilio.readee.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoggingBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valvilio.tech.mobile.analytics.AnalyticsManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import jp.co.valvilio.readee.Continuation;
import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.response.FacebookFriendCountResponse;
import jp.co.valvilio.readee.data.entity.response.MyProfileResponse;
import jp.co.valvilio.readee.data.entity.response.RakutenLoginResponse;
import jp.co.valvilio.readee.data.entity.response.ReadeeUserSyncInfoResponse;
import jp.co.valvilio.readee.data.entity.response.SnsLoginResponse;
import jp.co.valvilio.readee.data.entity.response.SnsLogoutResponse;
import jp.co.valvilio.readee.data.entity.response.TwitterFriendCountResponse;
import jp.co.valvilio.readee.data.entity.response.TwitterTokenResponse;
import jp.co.valvilio.readee.data.entity.response.TwitterUserMeResponse;
import jp.co.valvilio.readee.data.events.SyncStopHalfWayEvent;
import jp.co.valvilio.readee.data.events.SyncTypeEnum;
import jp.co.valvilio.readee.data.exception.ApiException;
import jp.co.valvilio.readee.data.exception.MissingTokenException;
import jp.co.valvilio.readee.data.exception.TwitterV2ApiException;
import jp.co.valvilio.readee.data.net.RetryWithDelay;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.ActivityLoginBinding;
import jp.co.valvilio.readee.event.BookSyncStatus;
import jp.co.valvilio.readee.event.TwitterShareEvent;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.RakutenLogoutEvent;
import jp.co.valvilio.readee.util.AESEncrypt;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.Base64Utils;
import jp.co.valvilio.readee.util.ErrorDialogUtil;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.IdSdkLogUtil;
import jp.co.valvilio.readee.util.LogTypeEnum;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.RSAUtil;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.util.SnackBarUtils;
import jp.co.valvilio.readee.util.TwitterLoginLogUtil;
import jp.co.valvilio.readee.util.TwitterTokenUtil;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.threeten.bp.LocalDateTime;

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
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Rx work here subscribes on the IO scheduler and observes on the main thread, so Rx callbacks
 * that touch views or preferences run on the UI thread. ID-SDK results arrive instead through
 * Kotlin Continuation objects with EmptyCoroutineContext; only idSdkLogout moves to the UI thread
 * with runOnUiThread before touching the progress view.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Filled by getComponent().inject(this) at the start of onCreate; every injected field is null
     * until that call, so nothing that reads them may run earlier.
     */
    @Inject
    DeviceTokenRepository deviceTokenRepository;

    @Inject
    TwitterApiRepository twitterApiRepository;

    @Inject
    BookRepository mBookRepository;

    @Inject
    GcmHelper gcmHelper;

    @Inject
    BookShelvesRepository bookShelvesRepository;

    @Inject
    SpHelper spHelper;

    @Inject
    RHelper rHelper;

    /**
     * Holds the Subscriptions that callers add after calling serverLogin, logoutSns,
     * clearLocalSortOrder and sendDeviceToken.
     */
    @Inject
    CompositeSubscription subscriptions;

    @Inject
    ServerLogUtils mServerLogUtils;

    private ActivityLoginBinding binding;
    private AlertDialog exitDialog;

    /**
     * Read inside sendDeviceToken's flatMap: while true the fresh token is not posted. Each caller
     * in this class sets it to false right before calling sendDeviceToken, so the post goes ahead
     * from those calls.
     */
    private boolean isSendingDeviceToken = false;
    /**
     * Set when a login makes the signed-in account the main account; getHasMyProfile then posts a
     * full BookSyncEvent on completion or error unless the stored ID-SDK first-login flag is true.
     */
    private boolean mNeedSync = false;
    /**
     * Set only by bakupSave for the ID-SDK account. onActivityResult and
     * deleteAccountIdSdkRemoveSession clear it and make their logoutSns call show the exit dialog;
     * idSdkRemoveSession and the cancel paths only clear it.
     */
    private boolean isRakutenLogoutInProcess = false;
    /**
     * True while a logoutSns request is in flight, and from the start of the ID-SDK delete path;
     * the cancel handlers skip the exit dialog while it is set and leave that to logoutSns.
     */
    private boolean isInRequest = false;
    /**
     * Records that an ID-SDK logout page was cancelled or the session invalidation failed; the
     * next successful main-account logoutSns consumes it and shows the exit dialog.
     */
    private boolean isClickCancel = false;

    /**
     * True from idSdkLogin until the next onNewIntent, or until the Facebook or Twitter button is
     * tapped; onNewIntent reads an intent as an ID-SDK login result only while it is set. Saved in
     * onSaveInstanceState.
     */
    private boolean isIdSdkLogin = false;

    /**
     * Built once in onCreate with always() and passed to every idsdkRepository.login call.
     */
    private SessionMediationOptions mediateAndResume;
    /**
     * Intent extra key that the routing methods and onBackPressed read to choose where to go after
     * login or on back.
     */
    private static final String PAGE_TYPE = "pageType";
    private static final String URL = "url";
    /**
     * Set by the login continuation's failure path; the next ID-SDK intent then only shows the
     * failure toast instead of reading a session.
     */
    private boolean loginFail = false;
    /**
     * Subject claim from the last ID-SDK session; after the server accepts the login it becomes
     * the AnalyticsManager member identifier.
     */
    private String easyIdForRAT;
    /**
     * Armed just before the Twitter WebView opens and cleared by every onNewIntent; if onResume
     * still sees it, the user came back without a new intent and a login-failed toast is shown
     * once.
     */
    private boolean showLoginFailToast;

    //Facebookログイン
    private LoginButton fbLoginButton;
    /**
     * Receives the activity results forwarded from onActivityResult; the callback registered on
     * fbLoginButton fires only through it.
     */
    private CallbackManager callbackManager;
    /**
     * Overrides the change hook with an empty body; the tracker is stopped in onDestroy.
     */
    private AccessTokenTracker accessTokenTracker;

    /**
     * Injects dependencies, binds the layout and draws the three account rows, then wires each
     * row's button so that a tap signs in when that account is signed out or starts its logout
     * flow when signed in. It ends by closing a spinner left over from an ID-SDK login that was
     * under way when the previous instance was destroyed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any use of spHelper, rHelper or the repositories below.
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Clears any delete flag left from an earlier visit, so the ID-SDK logout callbacks see ""
        // until bakupSave or deleteAccount store "0" or "1".
        spHelper.putString("delete_flg", "");

        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        initToolbar();
        initButton();

        SessionMediationOptionsBuilder mediateAndResumeBuilder = new SessionMediationOptionsBuilder(this);
        mediateAndResumeBuilder.always();
        mediateAndResume = mediateAndResumeBuilder.build();

        binding.rakutenLogin.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A signed-in ID-SDK account goes to logout: as main account it gets the
                // keep-or-delete dialog chain, as a sub-account the direct logout dialog. Signed
                // out starts the ID-SDK login, whose result comes back in onNewIntent.
                if (rHelper.isLoggedIn()) {
                    excludeCheckToken();
                    if ("rakuten".equals(spHelper.getString("mainAccount"))) {
                        showLogoutDialog("楽天");
                    } else {
                        showchildLogoutDialog("楽天");
                    }
                } else {
                    idSdkLogin();
                }
            }
        });

        binding.myRakutenLogout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                WebViewActivity.start(LoginActivity.this, "https://my.valvilio.co.jp/", "my Rakuten", 1);
            }
        });

        // Created in code and never added to the layout; the visible facebookLogin button triggers
        // it with performClick, so the SDK login runs with the two read permissions set below.
        fbLoginButton = new LoginButton(this);
        // 取得する権限
        ArrayList<String> permission = new ArrayList<>();
        permission.add("public_profile");
        permission.add("user_friends");
        fbLoginButton.setReadPermissions(permission);

        // コールバックマネージャーを作成し、ログインボタンにセット
        callbackManager = CallbackManager.Factory.create();

        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
            }
        };

        binding.facebookLogin.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                isIdSdkLogin = false;
                // The ID-SDK flag is cleared first so an intent arriving during Facebook login is
                // not read as an ID-SDK result. A signed-in main account is asked before logout; a
                // signed-in sub-account is logged out at once with type "1", delete flag "1" and
                // no exit dialog.
                if (!rHelper.isFacebookLoggedIn()) {
                    fbLoginButton.performClick();
                } else {
                    boolean isFacebookLogin = "facebook".equals(spHelper.getString("mainAccount"));
                    if (isFacebookLogin) {
                        showLogoutDialog("Facebook");
                    } else {
                        subscriptions.add(logoutSns("1", "1", isFacebookLogin, false));
                    }
                }
            }
        });

        // On success a Graph me request loads the fields listed below, then serverLogin sends the
        // user id and access token to the server with login type "1".
        fbLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS);
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                // A null object ends the flow quietly: no server call and no
                                // message.
                                if (object != null) {
                                    String userId = object.optString("id");
                                    // The display name is last name then first name with no space,
                                    // then the middle name if present; last "L", first "F" and
                                    // middle "M" give "LFM".
                                    String userName = object.optString("last_name") + object.optString("first_name");
                                    if (!StringUtil.isEmpty(object.optString("middle_name"))) {
                                        userName += object.optString("middle_name");
                                    }
                                    JSONObject picture = object.optJSONObject("picture");
                                    JSONObject img = picture.optJSONObject("data");
                                    String facebookLink = object.optString("link");
                                    String userHeadImageUrl = img.optString("url");
                                    // Any account already signed in makes this a link to an
                                    // existing user with flag "0"; with none signed in the flag is
                                    // "1". The two calls differ only in that flag.
                                    if (rHelper.isLoggedIn() || rHelper.isFacebookLoggedIn() || rHelper.isTwitterLoggedIn()) {
                                        subscriptions.add(serverLogin(userId, "1", "facebook", loginResult.getAccessToken().getToken(), userName, userHeadImageUrl, "0", facebookLink, ""));
                                    } else {
                                        subscriptions.add(serverLogin(userId, "1", "facebook", loginResult.getAccessToken().getToken(), userName, userHeadImageUrl, "1", facebookLink, ""));
                                    }
                                }
                            }
                        });
                Bundle parameters = new Bundle();
                // picture.type(large) is requested so the nested picture.data.url read above is
                // the large image.
                parameters.putString("fields", "id,name,link,gender,birthday,email,picture.type(large),locale,updated_time,timezone,age_range,first_name,last_name");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // A cancelled Facebook login shows the generic login-failed toast; onError below
                // shows nothing.
                Toast.makeText(LoginActivity.this, "ログインに失敗しました。", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException exception) {
            }
        });

        binding.twitterLogin.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                isIdSdkLogin = false;
                // Signed out opens the OAuth page in WebViewActivity; onNewIntent later reads the
                // redirect from the twitterIntent preference. A signed-in main account is asked
                // before logout; a sub-account is logged out at once with type "2" and delete flag
                // "1".
                if (!rHelper.isTwitterLoggedIn()) {
                    String loginUrl = TwitterTokenUtil.getTwitterAuthUrl();
                    try {
                        // A null or empty URL is only logged and the WebView is still opened with
                        // it; the try block keeps a logging failure from stopping the login.
                        if (loginUrl == null || loginUrl.isEmpty()) {
                            TwitterLoginLogUtil.sendTwitterLog(0, "", TwitterLoginLogUtil.TwitterLogType.LOGIN_URL_NULL);
                        }
                    } catch (Exception e) {
                    }
                    showLoginFailToast = true;
                    WebViewActivity.start(LoginActivity.this, loginUrl, "Xログイン", 1, true);
                } else {
                    boolean isTwitterLogin = "twitter".equals(spHelper.getString("mainAccount"));
                    if (isTwitterLogin) {
                        showLogoutDialog("Twitter");
                    } else {
                        subscriptions.add(logoutSns("2", "1", isTwitterLogin, false));
                    }
                }
            }
        });

        // isIdSdkLogin is saved but not restored here: a recreated activity clears the flag and
        // closes the spinner, so onNewIntent will not treat a later intent as the ID-SDK result.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isRakutenLogin")) {
            isIdSdkLogin = false;
            ProgressUtil.dismiss(this);
        }
    }

    /**
     * Handles two kinds of return: an ID-SDK login result, recognised only while isIdSdkLogin is
     * set, and a Twitter OAuth redirect kept in preferences. The ID-SDK part either shows the
     * failure toast, sends the session's claims to startApiLogin, or turns off the sync
     * preferences when no session exists.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null && isIdSdkLogin) {
            isIdSdkLogin = false;
            // loginFail takes priority over any session in the intent; both flags are reset so the
            // next attempt starts clean.
            if (loginFail) {
                loginFail = false;
                ProgressUtil.dismiss(this);
                Toast.makeText(LoginActivity.this, "ログインに失敗しました。", Toast.LENGTH_SHORT).show();
                return;
            } else if (ResumeStrategyKt.getSessionUpdated(intent)) {
                Session session = idsdkRepository.getSession();
                if (session != null) {

                    IDToken idToken = session.getIdToken();
                    // The preferred-username claim becomes the first argument of startApiLogin and
                    // is later compared with the stored account id in getRName.
                    String realeseUserToken = String.valueOf(idToken.getClaims().get(StandardClaim.PREFERRED_USERNAME.toString()));
                    String juniorId = "";
                    try {
                        // If reading the subject claim throws, the error is logged and the id
                        // stays "", which still goes on to the encryption below.
                        juniorId = String.valueOf(idToken.getClaims().get(StandardClaim.SUBJECT.toString()));
                    } catch (Exception e) {
                        IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.ID_SDK_GET_EASY_ID, e.toString(), false, "", "");
                    }
                    easyIdForRAT = juniorId;

                    // Given names, a space, then family names, taken straight from the claims map.
                    String rName = idToken.getClaims().get(StandardClaim.GIVEN_NAMES.toString()) + " " + idToken.getClaims().get(StandardClaim.FAMILY_NAMES.toString());
                    // Login time is stored with the pattern yyyy-MM-dd-HH-mm-ss-SSS, the same
                    // pattern used for the other login timestamps in this class.
                    spHelper.putString("rakutenLoginTime", DateUtil.localDateTimeToString(LocalDateTime.now(), "yyyy-MM-dd-HH-mm-ss-SSS"));
                    // The subject id is RSA-encrypted and Base64-encoded as the auth code; a null
                    // result from RSAUtil sends a null auth code to the server.
                    byte[] data = RSAUtil.encryptData(juniorId.getBytes(), false);
                    String authCode = data != null ? Base64Utils.encode(data) : null;
                    startApiLogin(realeseUserToken, "exchange_token", authCode, rName);
                } else {
                    // Session updated but none stored: close the spinner and turn off the three
                    // sync preferences, as the failed ID-SDK paths here do.
                    ProgressUtil.dismiss(this);
                    spHelper.putBoolean("shouldSyncServer", false);
                    spHelper.putBoolean("shouldSyncFavoriteServer", false);
                    spHelper.putBoolean("bookStoreShow", false);
                }
            } else {
                ProgressUtil.dismiss(this);
            }
        }

        // Any new intent counts as a return from the WebView, so the failure toast in onResume is
        // cancelled.
        showLoginFailToast = false;

        // The stored redirect is cleared before use so it is handled once. A code query parameter
        // starts the token exchange; without one the error parameter, or "" if absent, is logged
        // as a cancel or failure.
        if (!spHelper.getString("twitterIntent").isEmpty()) {
            Uri twitterUri = Uri.parse(spHelper.getString("twitterIntent"));
            spHelper.putString("twitterIntent", "");
            if (twitterUri != null) {
                String code = twitterUri.getQueryParameter("code");
                if (code != null) {
                    getTwitterToken(code);
                } else {
                    try {
                        String errStr = twitterUri.getQueryParameter("error");
                        TwitterLoginLogUtil.sendTwitterLog(0, errStr != null ? errStr : "", TwitterLoginLogUtil.TwitterLogType.LOGIN_CANCEL_FAIL);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Exchanges the OAuth code for tokens. On success it stamps the Twitter login time, keeps the
     * refresh token AES-encrypted in preferences and passes the access token to
     * getTwitterUserInfo. Only TwitterV2ApiException failures are logged; other errors end
     * silently.
     */
    private void getTwitterToken(String code) {
        twitterApiRepository.getTwitterToken(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TwitterTokenResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof TwitterV2ApiException) {
                            try {
                                TwitterV2ApiException v2Exception = (TwitterV2ApiException) e;
                                TwitterLoginLogUtil.sendTwitterLog(v2Exception.code, v2Exception.body, TwitterLoginLogUtil.TwitterLogType.LOGIN_GET_TOKEN_FAILED);
                            } catch (Exception exc) {
                                exc.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(TwitterTokenResponse response) {
                        spHelper.putString("twitterLoginTimeSave", DateUtil.localDateTimeToString(LocalDateTime.now(), "yyyy-MM-dd-HH-mm-ss-SSS"));
                        // The same key literal is used when storing twitterToken in serverLogin.
                        spHelper.putString("twitterRefreshToken", AESEncrypt.encrypt(response.refresh_token, "cmVhZGVlLnJha3V0ZW4uY29t"));
                        getTwitterUserInfo(response.access_token);
                    }
                });
    }

    /**
     * Loads the signed-in Twitter user with the new access token and hands id, username, avatar
     * and token to serverLogin with login type "2" and "empty" as the last argument.
     */
    private void getTwitterUserInfo(String token) {
        twitterApiRepository.getTwitterUserData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TwitterUserMeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof TwitterV2ApiException) {
                            try {
                                TwitterV2ApiException v2Exception = (TwitterV2ApiException) e;
                                TwitterLoginLogUtil.sendTwitterLog(v2Exception.code, v2Exception.body, TwitterLoginLogUtil.TwitterLogType.LOGIN_GET_USER_FAILED);
                                // HTTP 429 (too many requests) also shows a custom toast near the
                                // bottom with the api_over_count text; other codes are only
                                // logged.
                                if (v2Exception.code == 429) {
                                    Toast toast = new Toast(LoginActivity.this.getApplicationContext());
                                    View toatView = LoginActivity.this.getLayoutInflater().inflate(R.layout.toast_customer, null);
                                    TextView text = toatView.findViewById(R.id.toast_text);
                                    text.setText(R.string.api_over_count);
                                    toast.setGravity(Gravity.BOTTOM, 0, 50);
                                    toast.setView(toatView);
                                    toast.show();
                                }
                            } catch (Exception exc) {
                                exc.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(TwitterUserMeResponse response) {
                        String twitterName = response.data.username;
                        String twitterId = response.data.id;
                        String twitterHeadImgUrl = response.data.profile_image_url;
                        String newLoginFlag;
                        // The avatar URL is switched to its larger variant, e.g.
                        // .../abc_normal.jpg becomes .../abc_bigger.jpg; a null URL or one without
                        // "_normal" is sent as "".
                        if (twitterHeadImgUrl != null && twitterHeadImgUrl.contains("_normal")) {
                            twitterHeadImgUrl = twitterHeadImgUrl.replace("_normal", "_bigger");
                        } else {
                            twitterHeadImgUrl = "";
                        }
                        // Same rule as for Facebook: "0" when any account is already signed in,
                        // otherwise "1".
                        if (rHelper.isLoggedIn() || rHelper.isFacebookLoggedIn() || rHelper.isTwitterLoggedIn()) {
                            newLoginFlag = "0";
                        } else {
                            newLoginFlag = "1";
                        }
                        subscriptions.add(serverLogin(twitterId, "2", "twitter", token, twitterName, twitterHeadImgUrl, newLoginFlag, "", "empty"));
                    }
                });
    }

    /**
     * Redraws all three rows from rHelper's login state and the stored names: signed-in rows show
     * the logout label and login_ping_text with the stored id or name, signed-out rows the login
     * label and default text. The ID-SDK row also toggles its account-page link.
     */
    private void initButton() {
        if (rHelper.isLoggedIn()) {
            binding.rakutenLogin.setText(getString(R.string.logout));
            binding.rakutenLoginDefaultText.setVisibility(View.GONE);
            binding.rakutenLoginText.setVisibility(View.VISIBLE);
            binding.rakutenLoginText.setText(getString(R.string.login_ping_text, spHelper.getString("rakutenId")));
            binding.myRakutenLogout.setVisibility(View.VISIBLE);
        } else {
            binding.rakutenLogin.setText(getString(R.string.login));
            binding.rakutenLoginDefaultText.setVisibility(View.VISIBLE);
            binding.rakutenLoginText.setVisibility(View.GONE);
            binding.myRakutenLogout.setVisibility(View.GONE);
        }

        if (rHelper.isFacebookLoggedIn()) {
            binding.facebookLogin.setText(getString(R.string.logout));
            binding.facebookLoginDefaultText.setVisibility(View.GONE);
            binding.facebookLoginText.setVisibility(View.VISIBLE);
            binding.facebookLoginText.setText(getString(R.string.login_ping_text, spHelper.getString("facebookName")));
        } else {
            binding.facebookLogin.setText(getString(R.string.login));
            binding.facebookLoginDefaultText.setVisibility(View.VISIBLE);
            binding.facebookLoginText.setVisibility(View.GONE);
        }

        if (rHelper.isTwitterLoggedIn()) {
            binding.twitterLogin.setText(getString(R.string.logout));
            binding.twitterLoginDefaultText.setVisibility(View.GONE);
            binding.twitterLoginText.setVisibility(View.VISIBLE);
            binding.twitterLoginText.setText(getString(R.string.login_ping_text, spHelper.getString("twitterName")));
        } else {
            binding.twitterLogin.setText(getString(R.string.login));
            binding.twitterLoginDefaultText.setVisibility(View.VISIBLE);
            binding.twitterLoginText.setVisibility(View.GONE);
        }

        // One main-account badge is shown when mainAccount holds one of the three values; any
        // other value, including "", hides all three.
        if ("rakuten".equals(spHelper.getString("mainAccount"))) {
            binding.rakutenMainAccount.setVisibility(View.VISIBLE);
            binding.facebookMainAccount.setVisibility(View.GONE);
            binding.twitterMainAccount.setVisibility(View.GONE);
        } else if ("facebook".equals(spHelper.getString("mainAccount"))) {
            binding.facebookMainAccount.setVisibility(View.VISIBLE);
            binding.rakutenMainAccount.setVisibility(View.GONE);
            binding.twitterMainAccount.setVisibility(View.GONE);
        } else if ("twitter".equals(spHelper.getString("mainAccount"))) {
            binding.twitterMainAccount.setVisibility(View.VISIBLE);
            binding.rakutenMainAccount.setVisibility(View.GONE);
            binding.facebookMainAccount.setVisibility(View.GONE);
        } else {
            binding.rakutenMainAccount.setVisibility(View.GONE);
            binding.facebookMainAccount.setVisibility(View.GONE);
            binding.twitterMainAccount.setVisibility(View.GONE);
        }
    }

    /**
     * Every result is forwarded to the Facebook callbackManager first; request code 127 is then
     * handled with the same logout steps the ID-SDK session callbacks use.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // facebookコンポーネントにコールバックを渡す
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 127) {
            if (resultCode == RESULT_OK) {
                boolean isMainAccount = "rakuten".equals(spHelper.getString("mainAccount"));
                // With the keep-data logout flag set the exit dialog is forced; otherwise it is
                // shown only when the ID-SDK account is the main one. Both read delete_flg as
                // stored by the dialog path.
                if (isRakutenLogoutInProcess) {
                    isRakutenLogoutInProcess = false;
                    subscriptions.add(logoutSns("3", spHelper.getString("delete_flg"), isMainAccount, true));
                } else {
                    subscriptions.add(logoutSns("3", spHelper.getString("delete_flg"), isMainAccount, isMainAccount));
                }
                EventBus.getDefault().post(new RakutenLogoutEvent());
                spHelper.putBoolean("shouldSyncServer", false);
                spHelper.putBoolean("shouldSyncFavoriteServer", false);
                spHelper.putBoolean("bookStoreShow", false);
            } else {
                // A non-OK result records the cancel for logoutSns and, when no logout request is
                // running, shows the exit dialog at once if the ID-SDK account is main or a
                // keep-data logout was under way.
                isClickCancel = true;
                if (("rakuten".equals(spHelper.getString("mainAccount")) || isRakutenLogoutInProcess) && !isInRequest) {
                    isRakutenLogoutInProcess = false;
                    showExitDialog();
                }
            }
        }
    }

    /**
     * Clears the analytics member id and invalidates the ID-SDK session. On success it calls
     * logoutSns with the stored delete flag and the exit dialog only when the ID-SDK account is
     * main, and in every success case posts RakutenLogoutEvent and turns off the three sync
     * preferences. Failure acts like a cancelled result in onActivityResult.
     */
    private void idSdkRemoveSession() {
        AnalyticsManager analyticsManager = AnalyticsManager.instance();
        if (analyticsManager != null) {
            analyticsManager.removeMemberIdentifier();
        }
        idsdkRepository.isInvalidate(new Continuation<Unit>() {
            @Override
            public void resume(Unit unit) {
                if ("rakuten".equals(spHelper.getString("mainAccount"))) {
                    if (isRakutenLogoutInProcess) {
                        isRakutenLogoutInProcess = false;
                    }
                    subscriptions.add(logoutSns("3", spHelper.getString("delete_flg"), true, true));
                }
                EventBus.getDefault().post(new RakutenLogoutEvent());
                spHelper.putBoolean("shouldSyncServer", false);
                spHelper.putBoolean("shouldSyncFavoriteServer", false);
                spHelper.putBoolean("bookStoreShow", false);
            }

            @Override
            public void resumeWithException(Throwable exception) {
                isClickCancel = true;
                if (("rakuten".equals(spHelper.getString("mainAccount")) || isRakutenLogoutInProcess) && !isInRequest) {
                    isRakutenLogoutInProcess = false;
                    showExitDialog();
                }
            }

            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }
        });
    }

    /**
     * Variant used by the delete path: success and failure of the invalidation take the same
     * steps, so the server logout with the stored delete flag ("1" from deleteAccount) runs even
     * when the SDK session could not be invalidated.
     */
    private void deleteAccountIdSdkRemoveSession() {
        AnalyticsManager analyticsManager = AnalyticsManager.instance();
        if (analyticsManager != null) {
            analyticsManager.removeMemberIdentifier();
        }
        idsdkRepository.isInvalidate(new Continuation<Unit>() {
            @Override
            public void resume(Unit unit) {
                boolean isMainAccount = "rakuten".equals(spHelper.getString("mainAccount"));
                if (isRakutenLogoutInProcess) {
                    isRakutenLogoutInProcess = false;
                    subscriptions.add(logoutSns("3", spHelper.getString("delete_flg"), isMainAccount, true));
                } else {
                    subscriptions.add(logoutSns("3", spHelper.getString("delete_flg"), isMainAccount, isMainAccount));
                }
                EventBus.getDefault().post(new RakutenLogoutEvent());
                spHelper.putBoolean("shouldSyncServer", false);
                spHelper.putBoolean("shouldSyncFavoriteServer", false);
                spHelper.putBoolean("bookStoreShow", false);
            }

            @Override
            public void resumeWithException(Throwable exception) {
                boolean isMainAccount = "rakuten".equals(spHelper.getString("mainAccount"));
                if (isRakutenLogoutInProcess) {
                    isRakutenLogoutInProcess = false;
                    subscriptions.add(logoutSns("3", spHelper.getString("delete_flg"), isMainAccount, true));
                } else {
                    subscriptions.add(logoutSns("3", spHelper.getString("delete_flg"), isMainAccount, isMainAccount));
                }
                EventBus.getDefault().post(new RakutenLogoutEvent());
                spHelper.putBoolean("shouldSyncServer", false);
                spHelper.putBoolean("shouldSyncFavoriteServer", false);
                spHelper.putBoolean("bookStoreShow", false);
            }

            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }
        });
    }

    /**
     * Starts the ID-SDK login behind a spinner. Success is not handled here; the result arrives in
     * onNewIntent, where the flag set here lets it be read. Failure closes the spinner, sets
     * loginFail for that intent, reports and logs the error and turns off the sync preferences.
     */
    private void idSdkLogin() {
        isIdSdkLogin = true;
        loginFail = false;
        ProgressUtil.show(LoginActivity.this);
        idsdkRepository.login(mediateAndResume, new Continuation<Session>() {
            @Override
            public void resume(Session session) {
            }

            @Override
            public void resumeWithException(Throwable exception) {
                ProgressUtil.dismiss(LoginActivity.this);
                loginFail = true;
                AnalyticsManager analyticsManager = AnalyticsManager.instance();
                if (analyticsManager != null) {
                    analyticsManager.setMemberError((Exception) exception);
                }
                // An error whose text contains BrowserNotFoundError is logged under its own type;
                // any other error under the generic login type.
                if (exception.toString().contains("BrowserNotFoundError")) {
                    IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.NO_BROWSER_TO_SHOW_LOGIN, exception.toString(), false, "", "");
                } else {
                    IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.ID_SDK_LOGIN, exception.toString(), false, "", "");
                }
                spHelper.putBoolean("shouldSyncServer", false);
                spHelper.putBoolean("shouldSyncFavoriteServer", false);
                spHelper.putBoolean("bookStoreShow", false);
            }

            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }
        });
    }

    /**
     * Sends the ID-SDK identity to the server: the preferred username, the fixed type
     * exchange_token and the encrypted auth code. The response decides whether the account is
     * accepted as main or as a linked sub-account; accepted logins reset sync state when main,
     * update analytics and the rows, then continue in getRName. Rejected logins undo the local
     * ID-SDK login and explain why.
     */
    private void startApiLogin(String juniorNo, String type, String autoCode, final String rakutenName) {
        String newLoginFlag;
        // Example: with only Facebook signed in the flag is "0"; with nothing signed in it is "1".
        if (rHelper.isLoggedIn() || rHelper.isFacebookLoggedIn() || rHelper.isTwitterLoggedIn()) {
            newLoginFlag = "0";
        } else {
            newLoginFlag = "1";
        }
        // The spinner follows the subscription's lifetime through doOnSubscribe and
        // doOnUnsubscribe, the pattern the other server calls here use as well.
        authenticationRepository.loginNew(juniorNo, null, type, true, newLoginFlag, autoCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .subscribe(new Subscriber<RakutenLoginResponse>() {
                    @Override
                    public void onCompleted() {
                        FirebaseCrashlytics.getInstance().setUserId(spHelper.getString("userToken"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure first undoes the local and SDK login, then picks the
                        // message: invalidEasyIdError gets a dedicated dialog, two known messages
                        // get toasts, anything else the generic error dialog.
                        idSdkLogout(e);
                        if (e instanceof ApiException) {
                            ApiException exception = (ApiException) e;
                            IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.CALL_SERVER_LOGIN_API, e.getMessage(), false, exception.type, exception.title);
                            if ("invalidEasyIdError".equals(exception.type)) {
                                ErrorDialogUtil.show(LoginActivity.this);
                            } else if (e.getMessage() != null && e.getMessage().equals("ネットワークに接続できません")) {
                                Toast.makeText(LoginActivity.this, "ログインに失敗しました。", Toast.LENGTH_SHORT).show();
                            } else if (e.getMessage() != null && e.getMessage().equals("504GatWay")) {
                                Toast.makeText(LoginActivity.this, "ログイン処理に失敗しました。", Toast.LENGTH_SHORT).show();
                            } else {
                                ErrorDialogUtil.show(LoginActivity.this, e);
                            }
                        } else {
                            IdSdkLogUtil.sendIdSdkLog(IdSdkLogUtil.IdSdkLogType.CALL_SERVER_LOGIN_API, e.toString(), false, "", "");
                            ErrorDialogUtil.show(LoginActivity.this, e);
                        }
                    }

                    @Override
                    public void onNext(RakutenLoginResponse response) {
                        // isFirstLogin is saved before any branch, so getHasMyProfile and
                        // myPageDefaultSet read the value from this response.
                        spHelper.putBoolean("RAKUTEN_ACCOUNT_IS_FIRST_LOGIN", response.isFirstLogin);
                        // The first two server rejections clear the local login, invalidate the
                        // SDK session without waiting on its result, then show the server's title;
                        // the analytics call is inside the try, so a null AnalyticsManager
                        // instance cannot stop the rest.
                        if ("invalidUserError".equals(response.type)) {
                            rHelper.logout();
                            try {
                                AnalyticsManager.instance().removeMemberIdentifier();
                                if (idsdkRepository != null) {
                                    idsdkRepository.isInvalidate(new Continuation<Unit>() {
                                        @NonNull
                                        @Override
                                        public CoroutineContext getContext() {
                                            return EmptyCoroutineContext.INSTANCE;
                                        }

                                        @Override
                                        public void resume(Unit unit) {
                                        }

                                        @Override
                                        public void resumeWithException(@NonNull Throwable exception) {
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                SnackBarUtils.showSnackBar(binding.rootLayout, response.title);
                            } else {
                                Toast.makeText(LoginActivity.this, response.title, Toast.LENGTH_LONG).show();
                            }
                        } else if ("invalidLoginError".equals(response.type)) {
                            rHelper.logout();
                            try {
                                AnalyticsManager.instance().removeMemberIdentifier();
                                if (idsdkRepository != null) {
                                    idsdkRepository.isInvalidate(new Continuation<Unit>() {
                                        @NonNull
                                        @Override
                                        public CoroutineContext getContext() {
                                            return EmptyCoroutineContext.INSTANCE;
                                        }

                                        @Override
                                        public void resume(Unit unit) {
                                        }

                                        @Override
                                        public void resumeWithException(@NonNull Throwable exception) {
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(LoginActivity.this, response.title, Toast.LENGTH_LONG).show();
                        } else if ("3".equals(response.mainUserType) || !StringUtils.isEmpty(spHelper.getString("facebookId")) || !StringUtils.isEmpty(spHelper.getString("twitterId"))) {
                            if ("1".equals(response.mainUserType)) {
                                spHelper.putString("mainAccount", "facebook");
                            } else if ("2".equals(response.mainUserType)) {
                                spHelper.putString("mainAccount", "twitter");
                            } else if ("3".equals(response.mainUserType)) {
                                spHelper.putString("mainAccount", "rakuten");
                            }
                            spHelper.putString("readeeUserId", response.readeeUserId);
                            // A main-account login starts from an empty sync state: it stops any
                            // running sync, clears every last-sync marker and synced id, and
                            // schedules a full book sync when the server reported success.
                            if (response.mainUserType.equals("3")) {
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
                                // A first login asks for the local sort order to be uploaded
                                // later; otherwise the local sort order is deleted and
                                // BookSyncStatus(true) is posted.
                                if (response.isFirstLogin) {
                                    Log.e("mySortLog", "isFirstLogin - BEGIN_UPLOAD_SORT_ORDER");
                                    spHelper.putBoolean("beginUploadSortOrder", true);
                                } else {
                                    Log.e("mySortLog", "notFirstLogin - clearLocalSortOrder");
                                    subscriptions.add(clearLocalSortOrder());
                                    EventBus.getDefault().post(new BookSyncStatus(true));
                                }
                                mNeedSync = true;
                            }
                            // Only a non-null subject saved by onNewIntent is passed on as the
                            // analytics member identifier.
                            if (easyIdForRAT != null) {
                                AnalyticsManager analyticsManager = AnalyticsManager.instance();
                                if (analyticsManager != null) {
                                    analyticsManager.setMemberIdentifier(easyIdForRAT);
                                }
                            }
                            initButton();
                            // initButton has already redrawn the rows, so the new login shows
                            // before the profile request.
                            getRName(juniorNo, rakutenName);
                        } else {
                            // Otherwise the server reports another main account that this ID-SDK
                            // account cannot be linked to: the local login is undone and
                            // getErrorText builds the message from the server's main type and id.
                            rHelper.logout();
                            try {
                                AnalyticsManager.instance().removeMemberIdentifier();
                                if (idsdkRepository != null) {
                                    idsdkRepository.isInvalidate(new Continuation<Unit>() {
                                        @NonNull
                                        @Override
                                        public CoroutineContext getContext() {
                                            return EmptyCoroutineContext.INSTANCE;
                                        }

                                        @Override
                                        public void resume(Unit unit) {
                                        }

                                        @Override
                                        public void resumeWithException(@NonNull Throwable exception) {
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Android 12 (API 31) and later get a snackbar on the root layout,
                            // older versions a long toast; serverLogin uses the same split.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                SnackBarUtils.showSnackBar(binding.rootLayout, getErrorText(response.mainUserType, response.rakutenId));
                            } else {
                                Toast.makeText(LoginActivity.this, getErrorText(response.mainUserType, response.rakutenId), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

    /**
     * Undoes an ID-SDK login after a failed server login: local logout, analytics reset, then SDK
     * session invalidation behind a spinner. Both continuation results close the spinner on the UI
     * thread; only a successful invalidation after a MissingTokenException shows the SDK login
     * error dialog.
     */
    private void idSdkLogout(Throwable e) {
        ProgressUtil.show(LoginActivity.this);
        rHelper.logout();
        AnalyticsManager analyticsManager = AnalyticsManager.instance();
        if (analyticsManager != null) {
            analyticsManager.removeMemberIdentifier();
        }
        idsdkRepository.isInvalidate(new Continuation<Unit>() {
            @Override
            public void resume(Unit unit) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        ProgressUtil.dismiss(LoginActivity.this);
                        if (e instanceof MissingTokenException) {
                            new AlertDialog.Builder(LoginActivity.this)
                                    .setMessage(R.string.rakuten_sdk_login_error)
                                    .setPositiveButton(R.string.ok, null)
                                    .create()
                                    .show();
                        }
                    }
                });
            }

            @Override
            public void resumeWithException(Throwable exception) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        ProgressUtil.dismiss(LoginActivity.this);
                    }
                });
            }

            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }
        });
    }

    /**
     * Asks before logging out the main account. Twitter is shown as X in the title and message,
     * while the unchanged label still goes to bakupConfirm, which matches on "Twitter"; both
     * branches of the yes handler pass the same label.
     */
    public void showLogoutDialog(String snsLabel) {
        String displayLabel = snsLabel;
        if ("Twitter".equals(snsLabel)) {
            displayLabel = "X";
        }
        String title = getString(R.string.logout_dialog_title, displayLabel);
        String message = getString(R.string.logout_msg, displayLabel);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    if ("楽天".equals(snsLabel)) {
                        bakupConfirm("楽天");
                    } else {
                        bakupConfirm(snsLabel);
                    }
                })
                .setNegativeButton(R.string.no, null)
                .create()
                .show();
    }

    /**
     * Logs out an ID-SDK sub-account on yes: invalidates the SDK session and sends logoutSns type
     * "3" with delete flag "1" and no exit dialog. Any other label does nothing on yes.
     */
    public void showchildLogoutDialog(String snsLabel) {
        String title = getString(R.string.logout_dialog_title, snsLabel);
        String message = getString(R.string.logout_msg, snsLabel);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    if ("楽天".equals(snsLabel)) {
                        boolean isAuthenMainAccountLogin = "rakuten".equals(spHelper.getString("mainAccount"));
                        idSdkRemoveSession();
                        subscriptions.add(logoutSns("3", "1", isAuthenMainAccountLogin, false));
                    }
                })
                .setNegativeButton(R.string.no, null)
                .create()
                .show();
    }

    /**
     * Second step of a main-account logout and not cancelable: delete opens a further
     * confirmation, save keeps the server data through bakupSave.
     */
    public void bakupConfirm(String type) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.bakup_date_save_title)
                .setMessage(R.string.bakup_date_save_content)
                .setNegativeButton(R.string.delete, (dialog, which) -> {
                    deleteDialog(type);
                })
                .setPositiveButton(R.string.bakup_date_save, (dialog, which) -> {
                    bakupSave(type);
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Keep-data logout with delete flag "0". For the ID-SDK account it marks the logout in
     * process, sends logoutSns without the exit dialog, stores "0" for the session callbacks and
     * then invalidates the session; Facebook and Twitter send logoutSns with the exit dialog
     * directly.
     */
    public void bakupSave(String type) {
        if ("楽天".equals(type)) {
            isRakutenLogoutInProcess = true;
            subscriptions.add(logoutSns("3", "0", true, false));
            spHelper.putString("delete_flg", "0");
            idSdkRemoveSession();
        } else if ("Facebook".equals(type)) {
            subscriptions.add(logoutSns("1", "0", true, true));
        } else if ("Twitter".equals(type)) {
            subscriptions.add(logoutSns("2", "0", true, true));
        }
    }

    /**
     * Final confirmation before deleting data; cancel still logs out, taking the keep-data path.
     */
    public void deleteDialog(String type) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.bakup_date_delete_title)
                .setMessage(R.string.bakup_date_delete_content)
                .setPositiveButton(R.string.bakup_date_delete, (dialog, which) -> {
                    deleteAccount(type);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    bakupSave(type);
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Delete-data logout with flag "1". The ID-SDK path marks a request in progress so the cancel
     * handlers stay quiet, stores "1" and lets deleteAccountIdSdkRemoveSession send the logout;
     * Facebook and Twitter call logoutSns directly with the exit dialog.
     */
    private void deleteAccount(String type) {
        if ("楽天".equals(type)) {
            isInRequest = true;
            spHelper.putString("delete_flg", "1");
            deleteAccountIdSdkRemoveSession();
        } else if ("Facebook".equals(type)) {
            subscriptions.add(logoutSns("1", "1", true, true));
        } else if ("Twitter".equals(type)) {
            subscriptions.add(logoutSns("2", "1", true, true));
        }
    }

    /**
     * Logs a Facebook or Twitter identity in on the server and applies the result. Rejections undo
     * that service's local login and show a message; a service that is not main and has no other
     * linked account to join is refused; otherwise ids, names and tokens are stored, main-account
     * logins reset sync state, and getHasMyProfile continues the flow.
     */
    private Subscription serverLogin(String userId, String loginType, final String type, final String token, final String name,
                                    final String photo, String newLoginFlag, final String facebooklink, String rakutenId) {
        return authenticationRepository.facebookOrTwitterLogin(userId, loginType, token, newLoginFlag, name, facebooklink, rakutenId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SnsLoginResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ApiExceptions with the two known messages show a toast; every
                        // failure is printed.
                        if (e instanceof ApiException) {
                            if (e.getMessage() != null && e.getMessage().equals("ネットワークに接続できません")) {
                                Toast.makeText(LoginActivity.this, "ログインに失敗しました。", Toast.LENGTH_SHORT).show();
                            } else if (e.getMessage() != null && e.getMessage().equals("504GatWay")) {
                                Toast.makeText(LoginActivity.this, "ログイン処理に失敗しました。", Toast.LENGTH_SHORT).show();
                            }
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(SnsLoginResponse snsLoginResponse) {
                        // Both rejection types undo the local login of the service being signed
                        // in; for Twitter the token is revoked first.
                        if ("invalidUserError".equals(snsLoginResponse.type)) {
                            if ("facebook".equals(type)) {
                                rHelper.facebookLogout();
                            } else if ("twitter".equals(type)) {
                                TwitterTokenUtil.revokeToken(spHelper, twitterApiRepository);
                                rHelper.twitterLogout();
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                SnackBarUtils.showSnackBar(binding.rootLayout, snsLoginResponse.title);
                            } else {
                                Toast.makeText(LoginActivity.this, snsLoginResponse.title, Toast.LENGTH_LONG).show();
                            }
                        } else if ("invalidTwitterNameError".equals(snsLoginResponse.type)) {
                            if ("facebook".equals(type)) {
                                rHelper.facebookLogout();
                            } else if ("twitter".equals(type)) {
                                TwitterTokenUtil.revokeToken(spHelper, twitterApiRepository);
                                rHelper.twitterLogout();
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                SnackBarUtils.showSnackBar(binding.rootLayout, snsLoginResponse.title);
                            } else {
                                Toast.makeText(LoginActivity.this, snsLoginResponse.title, Toast.LENGTH_LONG).show();
                            }
                        } else if ("facebook".equals(type) && !"1".equals(snsLoginResponse.mainUserType) && StringUtils.isEmpty(spHelper.getString("rakutenId")) && StringUtils.isEmpty(spHelper.getString("twitterId"))) {
                            // Facebook is refused when the server names another main account and
                            // neither an ID-SDK account id nor a Twitter id is stored locally to
                            // link to.
                            LoginManager.getInstance().logOut();
                            rHelper.facebookLogout();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                SnackBarUtils.showSnackBar(binding.rootLayout, getErrorText(snsLoginResponse.mainUserType, snsLoginResponse.rakutenId));
                            } else {
                                Toast.makeText(LoginActivity.this, getErrorText(snsLoginResponse.mainUserType, snsLoginResponse.rakutenId), Toast.LENGTH_LONG).show();
                            }
                        } else if ("twitter".equals(type) && !"2".equals(snsLoginResponse.mainUserType) && StringUtils.isEmpty(spHelper.getString("rakutenId")) && StringUtils.isEmpty(spHelper.getString("facebookId"))) {
                            // Same rule for Twitter, which also revokes the token and clears
                            // cookies through TwitterTokenUtil.
                            TwitterTokenUtil.revokeToken(spHelper, twitterApiRepository);
                            TwitterTokenUtil.clearCookie(LoginActivity.this);
                            rHelper.twitterLogout();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                SnackBarUtils.showSnackBar(binding.rootLayout, getErrorText(snsLoginResponse.mainUserType, snsLoginResponse.rakutenId));
                            } else {
                                Toast.makeText(LoginActivity.this, getErrorText(snsLoginResponse.mainUserType, snsLoginResponse.rakutenId), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Accepted: the server's userId becomes the stored userToken, which
                            // later completions report to Crashlytics as the user id.
                            spHelper.putString("userToken", snsLoginResponse.userId);
                            spHelper.putString("readeeUserId", snsLoginResponse.readeeUserId);
                            EventBus.getDefault().post(new SyncStopHalfWayEvent());

                            // mainUserType "1", "2" and "3" map to the facebook, twitter and
                            // ID-SDK values of mainAccount; any other value leaves mainAccount
                            // unchanged.
                            if ("1".equals(snsLoginResponse.mainUserType)) {
                                spHelper.putString("mainAccount", "facebook");
                            } else if ("2".equals(snsLoginResponse.mainUserType)) {
                                spHelper.putString("mainAccount", "twitter");
                            } else if ("3".equals(snsLoginResponse.mainUserType)) {
                                spHelper.putString("mainAccount", "rakuten");
                            }
                            // The service id is stored only for the service being signed in and
                            // only if the server returned one.
                            if (!StringUtils.isEmpty(snsLoginResponse.facebookId) && "facebook".equals(type)) {
                                spHelper.putString("facebookId", snsLoginResponse.facebookId);
                            } else if (!StringUtils.isEmpty(snsLoginResponse.twitterId) && "twitter".equals(type)) {
                                spHelper.putString("twitterId", snsLoginResponse.twitterId);
                            }

                            if ("facebook".equals(type)) {
                                spHelper.putString("facebookName", name);
                                spHelper.putString("facebookLink", facebooklink);
                                spHelper.putString("facebookToken", token);
                                spHelper.putString("facebookLoginTime", DateUtil.localDateTimeToString(LocalDateTime.now(), "yyyy-MM-dd-HH-mm-ss-SSS"));
                            } else if ("twitter".equals(type)) {
                                spHelper.putString("twitterName", name);
                                // The Twitter access token is stored AES-encrypted; the Facebook
                                // token above is stored as received.
                                spHelper.putString("twitterToken", AESEncrypt.encrypt(token, "cmVhZGVlLnJha3V0ZW4uY29t"));
                                spHelper.putString("twitterLoginTime", DateUtil.localDateTimeToString(LocalDateTime.now(), "yyyy-MM-dd-HH-mm-ss-SSS"));
                            }
                            // Local sync state is reset only when the signed-in service is the
                            // main account, e.g. Facebook with mainUserType "1"; Facebook linked
                            // to a type "3" user keeps it.
                            if (("facebook".equals(type) && "1".equals(snsLoginResponse.mainUserType)) ||
                                    ("twitter".equals(type) && "2".equals(snsLoginResponse.mainUserType))) {
                                EventBus.getDefault().post(new SyncStopHalfWayEvent());
                                spHelper.putString("serverLastSyncDatetime", "");
                                spHelper.putString("synced_book_id", null);
                                spHelper.putString("last_delete_datetime", "");
                                spHelper.putString("deleted_book_id", null);
                                spHelper.putString("bsn_purchase_serverLastSyncDatetime", "");
                                spHelper.putString("bsn_purchase_synced_book_id", null);
                                spHelper.putBoolean("forbid_multi_devices_dialog", false);
                                spHelper.putString("pagingDeleteTime", null);
                                if (snsLoginResponse.success) {
                                    mBookRepository.setNeedSyncAllBooks();
                                }
                                mNeedSync = true;
                                if (snsLoginResponse.isFirstLogin) {
                                    Log.e("mySortLog", "isFirstLogin - BEGIN_UPLOAD_SORT_ORDER");
                                    spHelper.putBoolean("beginUploadSortOrder", true);
                                } else {
                                    Log.e("mySortLog", "notFirstLogin - clearLocalSortOrder");
                                    subscriptions.add(clearLocalSortOrder());
                                    EventBus.getDefault().post(new BookSyncStatus(true));
                                }
                            }

                            // Rows are redrawn before the profile request; name, photo and link
                            // travel on to myPageDefaultSet in case the profile page is not set up
                            // yet.
                            initButton();
                            subscriptions.add(getHasMyProfile("", type, name, photo, null, facebooklink));
                        }
                    }
                });
    }

    /**
     * Deletes shelf order times and book sort order off the main thread; the map is retried
     * through RetryWithDelay(3, 100) and the outcome is only logged.
     */
    private Subscription clearLocalSortOrder() {
        return Observable.just(0)
                .map(new Func1<Integer, Object>() {

                    @Override
                    public Object call(Integer integer) {
                        bookShelvesRepository.deleteAllOrderTime();
                        mBookRepository.deleteAllSortOrder();
                        return 0;
                    }
                }).retryWhen(new RetryWithDelay(3, 100))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "onError");
                    }

                    @Override
                    public void onNext(Object o) {
                        Log.e("onError", "onNext");
                    }
                });
    }

    /**
     * Seeds the profile page for a first-time user with the login's name and image, all sharing
     * switched off, then routes. A first ID-SDK login shows showPHSDialog; otherwise the pageType
     * extra decides between friend lists, a follow-all prompt for the service just used, public
     * settings, a Twitter share event or MainActivity.
     */
    private void myPageDefaultSet(String rakutenName, String headImage, String nickName, String type, String facebookLink) {
        spHelper.putString("myPageUserName", rakutenName);
        spHelper.putString("myPageHeadImage", headImage);
        spHelper.putString("facebookLink", facebookLink);
        spHelper.putBoolean("isMyPageSetted", true);
        spHelper.putBoolean("myPagePublic", false);
        spHelper.putBoolean("timeLinePublicSet", false);
        spHelper.putBoolean("myPageFacebookLink", false);
        spHelper.putBoolean("myPageTwitterLink", false);

        if ("rakuten".equals(type) && spHelper.getBoolean("RAKUTEN_ACCOUNT_IS_FIRST_LOGIN")) {
            showPHSDialog(true, nickName);
        } else if (getIntent().getExtras() != null) {
            if ("facebookFriends".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                FacebookFriendsActivity.start(this);
                finish();
            } else if ("twitterFriends".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                TwitterFriendsActivity.start(this);
                finish();
            } else if ("facebookFriends".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                FacebookFriendsActivity.start(this);
                finish();
            } else if ("twitterFriends".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                TwitterFriendsActivity.start(this);
                finish();
            } else if ("facebook".equals(type)) {
                // The follow dialogs reached from here read the extras directly, which this branch
                // has already found non-null.
                getFacebookFriendCount();
            } else if ("twitter".equals(type)) {
                getTwitterFriendCount();
            } else if ("publicSetting".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                PublicSettingActivity.start(this);
                finish();
            } else if ("twitterShare".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                EventBus.getDefault().post(new TwitterShareEvent());
                finish();
            } else {
                MainActivity.start(this, "");
                finish();
            }
        } else {
            MainActivity.start(this, "");
            finish();
        }
    }

    /**
     * Fetches the Facebook friend total and shows the follow-all dialog with it; an error ends
     * without leaving the screen.
     */
    private Subscription getFacebookFriendCount() {
        return authenticationRepository.getFacebookFriendCount()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FacebookFriendCountResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FacebookFriendCountResponse snsLoginResponse) {
                        showFacebookFollowDialog(snsLoginResponse.totalCount);
                    }
                });
    }

    /**
     * The title carries the count; confirm follows everyone, later goes to public settings or
     * MainActivity depending on pageType.
     */
    private void showFacebookFollowDialog(String totalCount) {
        String title = getString(R.string.facebook_follow_all_dialog_title, totalCount);
        String message = getString(R.string.facebook_follow_all_dialog_content);
        AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.follow_confirm, (dialog, which) -> followFacebookAll())
                .setNegativeButton(R.string.after_moment, (dialog, which) -> {
                    if ("publicSetting".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                        PublicSettingActivity.start(this);
                        finish();
                    } else {
                        MainActivity.start(this, "");
                        finish();
                    }
                })
                .create();
        alertDialog.show();
        // Dialog buttons exist only after show(), so their colours are set after it: follow in
        // blue, later in red.
        Button buttonPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        buttonPositive.setTextColor(Color.BLUE);

        Button buttonNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        buttonNegative.setTextColor(Color.RED);
    }

    /**
     * Follows every Facebook friend on the server. A successful response of type
     * invalidMypagePublic keeps the user here with a toast, any other success opens MainActivity,
     * and failures leave the screen as it is.
     */
    private Subscription followFacebookAll() {
        return authenticationRepository.followFacebookFriendList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CommonEntity snsLoginResponse) {
                        if (snsLoginResponse.success) {
                            if ("invalidMypagePublic".equals(snsLoginResponse.type)) {
                                // 自分のマイページが未公開ならその旨を表示する
                                Toast.makeText(LoginActivity.this, R.string.myself_no_public_follow, Toast.LENGTH_LONG).show();
                            } else {
                                MainActivity.start(LoginActivity.this, "");
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Twitter version of the friend-count step: the total feeds showTwitterFollowDialog, and
     * errors end without leaving the screen.
     */
    private Subscription getTwitterFriendCount() {
        return authenticationRepository.getTwitterFriendCount()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TwitterFriendCountResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TwitterFriendCountResponse snsLoginResponse) {
                        showTwitterFollowDialog(snsLoginResponse.totalCount);
                    }
                });
    }

    /**
     * Same layout and button colours as the Facebook dialog.
     */
    private void showTwitterFollowDialog(String totalCount) {
        String title = getString(R.string.twitter_follow_all_dialog_title, totalCount);
        String message = getString(R.string.twitter_follow_all_dialog_content);
        AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.follow_confirm, (dialog, which) -> followTwitterAll())
                .setNegativeButton(R.string.after_moment, (dialog, which) -> {
                    // Unlike the Facebook dialog, a twitterShare page type posts TwitterShareEvent
                    // and closes instead of opening MainActivity.
                    if ("publicSetting".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                        PublicSettingActivity.start(this);
                        finish();
                    } else if ("twitterShare".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                        EventBus.getDefault().post(new TwitterShareEvent());
                        finish();
                    } else {
                        MainActivity.start(this, "");
                        finish();
                    }
                })
                .create();
        alertDialog.show();
        Button buttonPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        buttonPositive.setTextColor(Color.BLUE);

        Button buttonNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        buttonNegative.setTextColor(Color.RED);
    }

    /**
     * Follows every Twitter friend on the server, with the same success handling as
     * followFacebookAll.
     */
    private Subscription followTwitterAll() {
        return authenticationRepository.followTwitterFriendList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CommonEntity snsLoginResponse) {
                        if (snsLoginResponse.success) {
                            if ("invalidMypagePublic".equals(snsLoginResponse.type)) {
                                // 自分のマイページが未公開ならその旨を表示する
                                Toast.makeText(LoginActivity.this, R.string.myself_no_public_follow, Toast.LENGTH_LONG).show();
                            } else {
                                MainActivity.start(LoginActivity.this, "");
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Loads the user's profile after a login. With the profile page already set up it refreshes
     * the cached profile fields and, when the activity has extras, routes by pageType and service;
     * without it, it stores the staff and link fields and seeds defaults through myPageDefaultSet.
     * Completion or failure then starts the full book sync for a main-account login while the
     * stored first-login flag is false.
     */
    private Subscription getHasMyProfile(String rakutenId, String type, final String name, final String photo, String rakutenName, String facebookLink) {
        return authenticationRepository.getMyProfile(rakutenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .subscribe(new Subscriber<MyProfileResponse>() {
                    // Example: a non-first main-account login sets mNeedSync and the sync starts
                    // here; a first ID-SDK main login leaves it to startActivity after the prompt.
                    @Override
                    public void onCompleted() {
                        // データをロードしてから、開始する。
                        if (mNeedSync && !spHelper.getBoolean("RAKUTEN_ACCOUNT_IS_FIRST_LOGIN")) {
                            EventBus.getDefault().post(new BookSyncEvent(false,
                                    LoginActivity.this, SyncTypeEnum.ALL.getType(), true, true));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (mNeedSync && !spHelper.getBoolean("RAKUTEN_ACCOUNT_IS_FIRST_LOGIN")) {
                            EventBus.getDefault().post(new BookSyncEvent(false,
                                    LoginActivity.this, SyncTypeEnum.ALL.getType(), true, true));
                        }
                    }

                    @Override
                    public void onNext(MyProfileResponse getMyProfileResponse) {

                        if (spHelper.getBoolean("isMyPageSetted")) {
                            spHelper.putString("myPageUserName", getMyProfileResponse.data.profileName);
                            spHelper.putString("myPageHeadImage", getMyProfileResponse.data.headImg);
                            spHelper.putString("myPageIntroduction", getMyProfileResponse.data.profileDesc);
                            spHelper.putString("hasFacebook", getMyProfileResponse.data.facebookId);
                            spHelper.putString("hasTwitter", getMyProfileResponse.data.twitterId);
                            // The two public flags are false only for "0", the two link flags are
                            // true only for "1", so a null timeline flag counts as public while a
                            // null link flag counts as hidden.
                            if ("0".equals(getMyProfileResponse.data.isMypagePublic)) {
                                spHelper.putBoolean("myPagePublic", false);
                            } else {
                                spHelper.putBoolean("myPagePublic", true);
                            }
                            if ("0".equals(getMyProfileResponse.data.isTimelinePublic)) {
                                spHelper.putBoolean("timeLinePublicSet", false);
                            } else {
                                spHelper.putBoolean("timeLinePublicSet", true);
                            }

                            if ("1".equals(getMyProfileResponse.data.isFacebookPublic)) {
                                spHelper.putBoolean("myPageFacebookLink", true);
                            } else {
                                spHelper.putBoolean("myPageFacebookLink", false);
                            }

                            if ("1".equals(getMyProfileResponse.data.isTwitterPublic)) {
                                spHelper.putBoolean("myPageTwitterLink", true);
                            } else {
                                spHelper.putBoolean("myPageTwitterLink", false);
                            }

                            spHelper.putString("facebookLink", getMyProfileResponse.data.facebookLink);

                            spHelper.putString("twitterName", getMyProfileResponse.data.twitterName);
                            spHelper.putBoolean("isMyPageSetted", true);
                            // Without extras no navigation happens in this branch and the user
                            // stays on this screen.
                            if (getIntent().getExtras() != null) {
                                if ("facebookFriends".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                                    FacebookFriendsActivity.start(LoginActivity.this);
                                    finish();
                                } else if ("twitterFriends".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                                    TwitterFriendsActivity.start(LoginActivity.this);
                                    finish();
                                } else if ("facebook".equals(type)) {
                                    getFacebookFriendCount();
                                } else if ("twitter".equals(type)) {
                                    getTwitterFriendCount();
                                } else if ("rakuten".equals(type) && spHelper.getBoolean("RAKUTEN_ACCOUNT_IS_FIRST_LOGIN")) {
                                    showPHSDialog(false, rakutenName);
                                } else {
                                    MainActivity.start(LoginActivity.this, "");
                                    finish();
                                }
                            }
                        } else {
                            // The page is not set up yet: only the staff and linked-service fields
                            // are cached before defaults are seeded.
                            spHelper.putString("hasStaff", getMyProfileResponse.data.isStaff);
                            spHelper.putString("hasFacebook", getMyProfileResponse.data.facebookId);
                            spHelper.putString("hasTwitter", getMyProfileResponse.data.twitterId);
                            // Each service seeds defaults only if its local id is stored and the
                            // page is not set up; only the branch for the signing-in service can
                            // match.
                            if ("facebook".equals(type) && !StringUtils.isEmpty(spHelper.getString("facebookId")) && !spHelper.getBoolean("isMyPageSetted")) {

                                myPageDefaultSet(name, photo, null, type, facebookLink);
                            }

                            if ("twitter".equals(type) && !StringUtils.isEmpty(spHelper.getString("twitterId")) && !spHelper.getBoolean("isMyPageSetted")) {

                                myPageDefaultSet(name, photo, null, type, "");
                            }

                            if ("rakuten".equals(type) && !StringUtils.isEmpty(spHelper.getString("rakutenId")) && !spHelper.getBoolean("isMyPageSetted")) {
                                myPageDefaultSet(name, photo, rakutenName, type, "");
                            }
                        }
                    }
                });
    }

    /**
     * Run from onResume to check whether the server profile still holds an ID-SDK account id for
     * this user. A null id clears the local login and SDK session, posts the logout event, turns
     * off the sync preferences and resets the row; errors are only printed.
     */
    private Subscription getrakutenHasMyProfile(String rakutenId, String type, final String name, final String photo, String rakutenName, String facebookLink) {
        return authenticationRepository.getMyProfile(rakutenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .subscribe(new Subscriber<MyProfileResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MyProfileResponse getMyProfileResponse) {
                        if (getMyProfileResponse.data.rakutenId == null) {
                            rHelper.logout();
                            try {
                                AnalyticsManager.instance().removeMemberIdentifier();
                                if (idsdkRepository != null) {
                                    idsdkRepository.isInvalidate(new Continuation<Unit>() {
                                        @NonNull
                                        @Override
                                        public CoroutineContext getContext() {
                                            return EmptyCoroutineContext.INSTANCE;
                                        }

                                        @Override
                                        public void resume(Unit unit) {
                                        }

                                        @Override
                                        public void resumeWithException(@NonNull Throwable exception) {
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            spHelper.putString("rakutenLoginTime", "");
                            spHelper.putString("hasStaff", "0");
                            EventBus.getDefault().post(new RakutenLogoutEvent());
                            spHelper.putBoolean("shouldSyncServer", false);
                            spHelper.putBoolean("shouldSyncFavoriteServer", false);
                            spHelper.putBoolean("bookStoreShow", false);

                            binding.rakutenLogin.setText(getString(R.string.login));
                            binding.rakutenLoginDefaultText.setVisibility(View.VISIBLE);
                            binding.rakutenLoginText.setVisibility(View.GONE);
                            binding.myRakutenLogout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Sends a logout for one service, "1" Facebook, "2" Twitter or "3" the ID-SDK account, with
     * the delete flag chosen by the dialog path. On success it clears that service's local state;
     * for the main account every service and the profile and sharing preferences are reset.
     * showExit then offers to close the app.
     */
    private Subscription logoutSns(@NonNull String type, String deleteFlag, final boolean isMainAccountLogin, boolean showExit) {
        // Set before subscribing so cancel handlers that run meanwhile leave the exit dialog to
        // this request.
        isInRequest = true;
        return authenticationRepository.logoutSns(type, deleteFlag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SnsLogoutResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the two known messages get a toast; every failure that has a
                        // message is uploaded to the server log.
                        if (e instanceof ApiException && e.getMessage() != null) {
                            if (e.getMessage().equals("ネットワークに接続できません")) {
                                Toast.makeText(LoginActivity.this, "ログアウト処理に失敗しました。", Toast.LENGTH_SHORT).show();
                            } else if (e.getMessage().equals("504GatWay")) {
                                Toast.makeText(LoginActivity.this, "ログアウト処理に失敗しました。", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Cleared on failure too, so later cancels can show the exit dialog again.
                        isInRequest = false;
                        if (e.getMessage() != null) {
                            if (mServerLogUtils != null) {
                                mServerLogUtils.uploadLog(LoginActivity.this, LogTypeEnum.ERROR.getState(),
                                        "LogoutError----" + e.getMessage(), "");
                            }
                        }
                    }

                    @Override
                    public void onNext(SnsLogoutResponse requestLogoutResponse) {
                        if (requestLogoutResponse.success) {
                            spHelper.putString("myPageUserName", "");

                            // Each branch updates only that service's row; the main-account block
                            // below may overwrite all three.
                            if ("1".equals(type)) {
                                LoginManager.getInstance().logOut();
                                rHelper.facebookLogout();
                                binding.facebookLogin.setText(getString(R.string.login));
                                binding.facebookLoginDefaultText.setVisibility(View.VISIBLE);
                                binding.facebookLoginText.setVisibility(View.GONE);
                                spHelper.putString("facebookLoginTime", "");
                                spHelper.putString("hasFacebook", "");
                            } else if ("2".equals(type)) {
                                TwitterTokenUtil.revokeToken(spHelper, twitterApiRepository);
                                TwitterTokenUtil.clearCookie(LoginActivity.this);
                                rHelper.twitterLogout();
                                binding.twitterLogin.setText(getString(R.string.login));
                                binding.twitterLoginDefaultText.setVisibility(View.VISIBLE);
                                binding.twitterLoginText.setVisibility(View.GONE);
                                spHelper.putString("twitterLoginTime", "");
                                spHelper.putString("hasTwitter", "");
                            } else if ("3".equals(type)) {
                                rHelper.logout();

                                spHelper.putString("rakutenLoginTime", "");
                                spHelper.putString("hasStaff", "0");
                                binding.rakutenLogin.setText(getString(R.string.login));
                                binding.rakutenLoginDefaultText.setVisibility(View.VISIBLE);
                                binding.rakutenLoginText.setVisibility(View.GONE);
                                binding.myRakutenLogout.setVisibility(View.GONE);
                            }
                            // メインアカウントログアウトなら
                            if (isMainAccountLogin) {
                                // A main-account logout signs out of all three services, stores
                                // the server's newUserId as userToken, sets userLogout to "1" and
                                // resets every profile and sharing preference.
                                EventBus.getDefault().post(new SyncStopHalfWayEvent());
                                spHelper.putString("userToken", requestLogoutResponse.newUserId);
                                spHelper.putString("userLogout", "1");
                                LoginManager.getInstance().logOut();
                                rHelper.facebookLogout();
                                binding.facebookLogin.setText(getString(R.string.login));
                                binding.facebookLoginDefaultText.setVisibility(View.VISIBLE);
                                binding.facebookLoginText.setVisibility(View.GONE);
                                spHelper.putString("facebookLoginTime", "");

                                TwitterTokenUtil.revokeToken(spHelper, twitterApiRepository);
                                TwitterTokenUtil.clearCookie(LoginActivity.this);
                                rHelper.twitterLogout();
                                binding.twitterLogin.setText(getString(R.string.login));
                                binding.twitterLoginDefaultText.setVisibility(View.VISIBLE);
                                binding.twitterLoginText.setVisibility(View.GONE);
                                spHelper.putString("twitterLoginTime", "");

                                rHelper.logout();
                                binding.rakutenLogin.setText(getString(R.string.login));
                                binding.rakutenLoginDefaultText.setVisibility(View.VISIBLE);
                                binding.rakutenLoginText.setVisibility(View.GONE);
                                binding.myRakutenLogout.setVisibility(View.GONE);
                                spHelper.putString("rakutenLoginTime", "");
                                spHelper.putString("myPageIntroduction", "");
                                spHelper.putString("mainAccount", "");
                                binding.rakutenMainAccount.setVisibility(View.GONE);
                                binding.facebookMainAccount.setVisibility(View.GONE);
                                binding.twitterMainAccount.setVisibility(View.GONE);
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
                                // Local books are marked not public and a full sync is scheduled,
                                // matching the cleared public flags.
                                mBookRepository.updateNotPublicAll();

                                spHelper.putBoolean("isMyPageSetted", false);
                                spHelper.putString("myPageHeadImage", "");
                                spHelper.putString("hasFacebook", null);
                                spHelper.putString("hasTwitter", null);
                                spHelper.putString("hasStaff", "0");
                                mBookRepository.setNeedSyncAllBooks();
                                // A cancel recorded earlier now shows the exit dialog;
                                // showExitDialog does nothing if it is already showing.
                                if (isClickCancel) {
                                    isClickCancel = false;
                                    showExitDialog();
                                }
                            } else {
                                // After an ID-SDK sub-account logout the device token is sent
                                // again; the flag is reset first so sendDeviceToken posts it.
                                if ("3".equals(type)) {
                                    isSendingDeviceToken = false;
                                    sendDeviceToken();
                                }
                            }
                            // When both this and the cancel path fire, the second call finds the
                            // dialog already showing and does nothing.
                            if (showExit) {
                                showExitDialog();
                            }
                        } else {
                            // A response without success only uploads errmsg to the server log and
                            // leaves local state as it was.
                            if (requestLogoutResponse.errmsg != null) {
                                if (mServerLogUtils != null) {
                                    mServerLogUtils.uploadLog(LoginActivity.this, LogTypeEnum.ERROR.getState(),
                                            "LogoutCommonEntity----" + requestLogoutResponse.errmsg, "");
                                }
                            }
                        }
                        // Reset after both successful and unsuccessful responses; onError resets
                        // it on its own.
                        isInRequest = false;
                    }
                });
    }

    /**
     * Builds the non-cancelable exit dialog once and reuses it; its only button exits the whole
     * app through the application's exit method.
     */
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(LoginActivity.this)
                    .setMessage(R.string.exit_app_message)
                    .setPositiveButton(R.string.exit_app_btn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ReadeeApplication.getInstance().exit(LoginActivity.this);
                        }
                    })
                    .setCancelable(false)
                    .create();
        }
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    /**
     * Withdraws on the server, then logs out locally and re-sends the device token whether the
     * call succeeds or fails.
     */
    private Subscription withDraw() {
        return authenticationRepository.withDraw()
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        rHelper.logout();
                        isSendingDeviceToken = false;
                        sendDeviceToken();
                    }

                    @Override
                    public void onNext(CommonEntity commonEntity) {
                        rHelper.logout();
                        isSendingDeviceToken = false;
                        subscriptions.add(sendDeviceToken());
                    }
                });
    }

    /**
     * get the device token and send it to server.
     */
    @Override
    Subscription sendDeviceToken() {
        // A failed token fetch becomes null and then an empty stream, so no post happens and
        // completion still sets the Crashlytics user id from userToken. Post errors go to
        // ApiErrorHandler.
        return gcmHelper.getToken()
                .onErrorReturn(e -> null)
                .flatMap(newToken -> {
                    if (newToken == null) {
                        return Observable.empty();
                    }
                    // With isSendingDeviceToken true the post is skipped and the stream still
                    // completes.
                    if (!isSendingDeviceToken) {
                        return deviceTokenRepository.post(newToken);
                    }
                    return Observable.empty();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonEntity -> {
                }, ApiErrorHandler::handle, () -> {
                    FirebaseCrashlytics.getInstance().setUserId(spHelper.getString("userToken"));
                });
    }

    private void initToolbar() {
        // Uses the binding's toolbar with an up arrow and the login title.
        setSupportActionBar(binding.loginTitle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.login_title);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_alpha_54_18dp);
        }
    }

    /**
     * Up navigation follows the same routing as the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * With extras, back routes to the screen named by pageType; the checks are separate ifs, so
     * only a listed type leaves and any other type does nothing. Without extras the activity just
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getExtras() != null) {
            if ("mainPage".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                MainActivity.start(this);
                finish();
            }
            if ("publicSetting".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                PublicSettingActivity.start(this);
                finish();
            }

            if ("twitterShare".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                EventBus.getDefault().post(new TwitterShareEvent());
                finish();
            }
            // facebookFriends and twitterFriends send the user on to the friend list even when the
            // login did not finish.
            if ("facebookFriends".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                FacebookFriendsActivity.start(this);
                finish();
            } else if ("twitterFriends".equals(getIntent().getExtras().getString(PAGE_TYPE))) {
                TwitterFriendsActivity.start(this);
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Stops the token tracker created in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        accessTokenTracker.stopTracking();
    }

    /**
     * Opens login with no extras; back then simply finishes.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    /**
     * pageType values this class reacts to are mainPage, publicSetting, twitterShare,
     * facebookFriends and twitterFriends.
     */
    public static void start(Context context, String pageType) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.putExtra(PAGE_TYPE, pageType);
        context.startActivity(starter);
    }

    /**
     * Stores the display name only when the logged-in preferred username equals the stored account
     * id; an empty name is stored as "". Then continues to the profile load with the ID-SDK type
     * and the display name.
     */
    private void getRName(String juniorId, String rName) {
        if (juniorId.equals(spHelper.getString("rakutenId"))) {
            if (!StringUtil.isEmpty(rName)) {
                spHelper.putString("rakutenName", rName);
            } else {
                spHelper.putString("rakutenName", "");
            }
        }
        getHasMyProfile("", "rakuten", "", "", rName, "");
    }

    /**
     * Shows a pending Twitter failure toast once, re-checks a signed-in ID-SDK sub-account against
     * the server, then redraws the rows so changes made elsewhere appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (showLoginFailToast) {
            showLoginFailToast = false;
            Toast.makeText(LoginActivity.this, "ログインに失敗しました。", Toast.LENGTH_SHORT).show();
        }
        // Only a sub-account is checked; a main ID-SDK account is not.
        if (rHelper.isLoggedIn() && !"rakuten".equals(spHelper.getString("mainAccount"))) {
            getrakutenHasMyProfile("", "rakuten", "", "", null, "");
        }
        initButton();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can tell an ID-SDK login was under way and close its spinner.
        outState.putBoolean("isRakutenLogin", isIdSdkLogin);
    }

    /**
     * Asks a first-time ID-SDK user about syncing; yes goes to postReadeeUserSyncInfo, no straight
     * to startActivity. The dialog cannot be cancelled, so one of the two paths runs.
     */
    private void showPHSDialog(boolean isRakutenMainAccount, String rName) {
        String title = getString(R.string.rakuten_first_login_phs_dialog_title);
        String message = getString(R.string.rakuten_first_login_phs_dialog_message);
        AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.rakuten_first_login_phs_dialog_yes, (dialog, which) -> postReadeeUserSyncInfo(isRakutenMainAccount, rName))
                .setNegativeButton(R.string.rakuten_first_login_phs_dialog_no, (dialog, which) -> startActivity(isRakutenMainAccount, rName))
                .setCancelable(false)
                .show();

        // タイトルを複数行で表示できるようにする
        try {
            // Reads the private fields mAlert and mTitleView of the AppCompat dialog to allow a
            // multi-line title; any reflection failure is printed and the title keeps its default.
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertBuilder = mAlert.get(alertDialog);

            Field mTitle = mAlertBuilder.getClass().getDeclaredField("mTitleView");
            mTitle.setAccessible(true);

            TextView title2 = (TextView) mTitle.get(mAlertBuilder);
            if (title2 != null) {
                title2.setSingleLine(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user's sync choices after a 600 ms delay, stores what the server confirms and
     * moves on with startActivity on every outcome.
     */
    private void postReadeeUserSyncInfo(boolean isRakutenMainAccount, String rName) {
        // Switched on before the request so it is always sent as 1; the other two go as currently
        // stored.
        spHelper.putBoolean("shouldSyncServer", true);
        Observable.just(0)
                .delay(600, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Integer, Observable<ReadeeUserSyncInfoResponse>>() {
                    @Override
                    public Observable<ReadeeUserSyncInfoResponse> call(Integer integer) {
                        // Booleans become 1 or 0: true, false, false is sent as 1, 0, 0.
                        return mBookRepository.postReadeeUserSyncInfo(spHelper.getBoolean("shouldSyncServer") ? 1 : 0,
                                spHelper.getBoolean("shouldSyncFavoriteServer") ? 1 : 0,
                                spHelper.getBoolean("bookStoreShow") ? 1 : 0);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .subscribe(new Subscriber<ReadeeUserSyncInfoResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        spHelper.putBoolean("shouldSyncServer", false);
                        Toast.makeText(LoginActivity.this, R.string.user_info_sync_error, Toast.LENGTH_SHORT).show();
                        startActivity(isRakutenMainAccount, rName);
                    }

                    @Override
                    public void onNext(ReadeeUserSyncInfoResponse syncInfoResponse) {
                        // Each flag greater than zero becomes true, e.g.
                        // include_purchase_history_flag 2 stores true and 0 stores false; an
                        // unsuccessful response turns off only shouldSyncServer and shows the
                        // error toast.
                        if (syncInfoResponse.success) {
                            spHelper.putBoolean("shouldSyncServer",
                                    syncInfoResponse.include_purchase_history_flag > 0);
                            spHelper.putBoolean("shouldSyncFavoriteServer",
                                    syncInfoResponse.include_favorite_flag > 0);
                            spHelper.putBoolean("bookStoreShow",
                                    syncInfoResponse.include_book_store_flag > 0);
                        } else {
                            spHelper.putBoolean("shouldSyncServer", false);
                            Toast.makeText(LoginActivity.this, R.string.user_info_sync_error, Toast.LENGTH_SHORT).show();
                        }
                        startActivity(isRakutenMainAccount, rName);
                    }
                });
    }

    /**
     * A main-account first login starts the full book sync here, since getHasMyProfile skipped it,
     * and opens MyPageSettingActivity with the name; otherwise MainActivity opens. The login
     * screen closes either way.
     */
    private void startActivity(boolean isRakutenMainAccount, String rName) {
        if (isRakutenMainAccount) {
            EventBus.getDefault().post(new BookSyncEvent(false,
                    LoginActivity.this, SyncTypeEnum.ALL.getType(), true, true));
            MyPageSettingActivity.start(LoginActivity.this, rName);
        } else {
            MainActivity.start(LoginActivity.this, "");
        }
        finish();
    }

    /**
     * Builds the refusal message from the server's main account type: "1" and "2" put Facebook and
     * X into sublogin_forbidden_fixed, and "3" without an id and "4" use their own fixed labels.
     */
    private String getErrorText(String mainAccountType, String rakutenId) {
        String snsLabel = null;
        if ("1".equals(mainAccountType)) {
            snsLabel = "Facebook";
        } else if ("2".equals(mainAccountType)) {
            snsLabel = "X";
        } else if ("3".equals(mainAccountType)) {
            // Type "3" with an id returns sublogin_forbidden formatted with that id instead of the
            // fixed template.
            if (rakutenId != null) {
                return String.format(getString(R.string.sublogin_forbidden), rakutenId);
            } else {
                snsLabel = "Rakuten";
            }
        } else if ("4".equals(mainAccountType)) {
            snsLabel = "Apple";
        }
        return String.format(getString(R.string.sublogin_forbidden_fixed), snsLabel);
    }
}
