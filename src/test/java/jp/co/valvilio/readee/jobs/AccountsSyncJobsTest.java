package jp.co.valvilio.readee.jobs;

import static jp.co.valvilio.readee.jobs.JobTests.crashReport;
import static jp.co.valvilio.readee.jobs.JobTests.field;
import static jp.co.valvilio.readee.jobs.JobTests.idleUntil;
import static jp.co.valvilio.readee.jobs.JobTests.open;
import static jp.co.valvilio.readee.jobs.JobTests.run;
import static jp.co.valvilio.readee.jobs.JobTests.unregisterEarlierListeners;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.entity.response.PagingShelvesResponse;
import jp.co.valvilio.readee.data.events.SyncStateEnum;
import jp.co.valvilio.readee.data.events.SyncTypeEnum;
import jp.co.valvilio.readee.data.model.ReadState;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.events.BookSyncEvent;
import jp.co.valvilio.readee.events.IDSDKRepository;
import jp.co.valvilio.readee.stub.server.BackendServer;
import jp.co.valvilio.readee.stub.services.StandIns;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.FollowActivity;
import jp.co.valvilio.readee.view.activity.LoginActivity;
import jp.co.valvilio.readee.view.activity.LogoutDeleteActivity;
import jp.co.valvilio.readee.view.activity.MainActivity;
import jp.co.valvilio.readee.view.activity.MyPageSettingActivity;
import jp.co.valvilio.readee.view.activity.SettingActivity;
import jp.co.valvilio.readee.view.activity.WebViewActivity;
import jp.co.valvilio.readee.view.setting.SettingBookShelfEditActivity;
import jp.co.valvilio.readee.widget.PurchaseHistoryDialog;

import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import r10.one.auth.LocalAccountProvider;

/**
 * Accounts and sync: sign in (ID SDK, Facebook, X), log out / unlink / withdraw, sync with the server,
 * purchase-history switch and push token, each through the app's own code against the backend,
 * sign-in and outside-service stand-ins. Each test is a fresh install; the stand-ins keep their
 * accounts between tests, so every test uses its own account names.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccountsSyncJobsTest {

    private static final String BOOK_ID = "9784911000397::null";
    private static final String ID_ACCOUNT = "id-reader";
    private static boolean uploaded;

    private ReadeeApplication app;
    private final List<Dialog> seen = new ArrayList<>();
    private SpHelper sp;
    private RHelper rHelper;
    private BookRepository books;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = (ReadeeApplication) RuntimeEnvironment.getApplication();
        sp = field(app, "spHelper");
        rHelper = field(app, "rHelper");
        books = field(app, "bookRepository");
        // A fresh install is a new process: no screen or sync listener of an earlier test (their
        // databases are closed) still answers events, and no ID-SDK client is left either.
        unregisterEarlierListeners(app);
        Field idsdk = IDSDKRepository.class.getDeclaredField("instance");
        idsdk.setAccessible(true);
        idsdk.set(null, null);
        // The outside services' stand-ins (the Facebook SDK calls its Graph host when it starts).
        StandIns.start(app);
        // The manifest's FacebookInitProvider does not initialize the Facebook SDK under Robolectric;
        // LoginActivity needs it (AccessTokenTracker).
        if (!com.facebook.FacebookSdk.isInitialized()) {
            com.facebook.FacebookSdk.sdkInitialize(app);
        }
        // Nor has a fresh install a Facebook session (the SDK keeps it per process).
        LoginManager.getInstance().logOut();
    }

    /** A sync with local changes sends them up; nothing is left pending. */
    @Test
    public void a_syncUploadsANewLocalBook() throws Exception {
        // The account exists (made by another install); this install signs in to it with the ID SDK:
        // a sync of an ID-SDK login checks the SDK session first.
        assertEquals(0, serverBookCount(ID_ACCOUNT));
        signIn(ID_ACCOUNT);
        ReadeeClient client = new ReadeeClient(app, sp, new OkHttpClient(), rHelper);
        Book detail = client.getBookDetail(BOOK_ID, false).toBlocking().single();
        books.insertBook(detail, new ArrayList<>(), ReadState.READ).sync();
        assertEquals(1, books.fetchUnSyncBooksNumber());

        sync(SyncTypeEnum.PUSH);

        assertEquals(0, books.fetchUnSyncBooksNumber());
        assertEquals(1, serverBookCount(ID_ACCOUNT));
        uploaded = true;
    }

    /**
     * On a second install, ID-SDK sign-in to the same account → login/rakuten → profile →
     * full sync (the book comes down) → the next screen by pageType.
     */
    @Test
    public void b_idSdkSignInOnASecondInstallSyncsTheAccountsBooksDown() throws Exception {
        assumeTrue("the first install uploaded the book", uploaded);
        assertFalse(books.selectBookIsExist(BOOK_ID));
        LocalAccountProvider.setAccount(ID_ACCOUNT);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("pageType", "mainPage")).setup();
        login.get().findViewById(R.id.rakutenLogin).performClick();

        Intent next = runUntilStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rakuten", sp.getString("mainAccount"));
        assertEquals(ID_ACCOUNT, sp.getString("rakutenId"));
        assertTrue(rHelper.isLoggedIn());
        waitForSync();
        assertEquals("朝のキッチン", books.fetchByBookId(BOOK_ID).toBlocking().value().title);
    }

    /**
     * Log out of the main ID-SDK account keeping the server data → logout/sns (flag 0) →
     * local logout and the exit dialog; the account's books stay on the server.
     */
    @Test
    public void c_logoutKeepingServerDataSignsOutLocallyAndKeepsTheBooks() throws Exception {
        assumeTrue("the first install uploaded the book", uploaded);
        ActivityController<LoginActivity> login = signIn(ID_ACCOUNT);
        login.get().findViewById(R.id.rakutenLogin).performClick();
        button(runUntilDialog(login), DialogInterface.BUTTON_POSITIVE);           // log out?
        button(runUntilDialog(login), DialogInterface.BUTTON_POSITIVE);           // keep the backup

        run(app, login, () -> !rHelper.isLoggedIn() && "".equals(sp.getString("mainAccount")));
        assertEquals(1, serverBookCount(ID_ACCOUNT));
    }

    /**
     * Withdraw from LogoutDeleteActivity → logout/sns with delete flag 1 → the account is
     * gone from the server (signing in again makes a new one) and the exit dialog shows.
     */
    @Test
    public void d_withdrawDeletesTheAccountOnTheServer() throws Exception {
        assumeTrue("the first install uploaded the book", uploaded);
        signIn(ID_ACCOUNT);
        ActivityController<LogoutDeleteActivity> withdraw =
                Robolectric.buildActivity(LogoutDeleteActivity.class, new Intent(app, LogoutDeleteActivity.class)).setup();
        withdraw.get().findViewById(R.id.logout_del_btn_del).performClick();
        button(runUntilDialog(withdraw), DialogInterface.BUTTON_POSITIVE);

        assertNotNull(runUntilDialog(withdraw, app.getString(R.string.exit_app_message)));
        assertFalse(rHelper.isLoggedIn());
        assertEquals(0, serverBookCount(ID_ACCOUNT));
    }

    /**
     * Forced logout: a call answered 401 invalidUser (the server no longer knows the
     * token) logs the user out locally, drops the token and asks the user to sign in again; the
     * prompt's button opens the login screen.
     */
    @Test
    public void e_invalidUserAnswerForcesALocalLogoutAndAsksToSignInAgain() throws Exception {
        sp.putString("userToken", "no-such-user");
        sp.putString("rakutenId", "gone-reader");
        sp.putString("mainAccount", "rakuten");
        // The prompt shows only over the app's top activity, which a device reports (Robolectric
        // reports no task unless told).
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, FollowActivity.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(top));
        ActivityController<FollowActivity> screen = Robolectric.buildActivity(FollowActivity.class,
                new Intent(app, FollowActivity.class)).setup();

        run(app, screen, () -> !rHelper.isLoggedIn());
        assertEquals("", sp.getString("userToken"));
        assertEquals("", sp.getString("mainAccount"));
        AlertDialog prompt = runUntilDialog(screen, String.format(app.getString(R.string.sns_logout_dialog_title), "楽天"));
        button(prompt, DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), runUntilStarted(screen).getComponent().getClassName());
    }

    /**
     * A first ID-SDK sign-in asks whether to sync the purchase history ("later"
     * here); turning the Settings history switch on later asks consent, saves the choice on the
     * server (userSyncInfo) and runs a full sync.
     */
    @Test
    public void g_firstSignInAsksAboutHistoryAndTheSettingsSwitchTurnsItOn() throws Exception {
        LocalAccountProvider.setAccount("history-reader");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("pageType", "mainPage")).setup();
        login.get().findViewById(R.id.rakutenLogin).performClick();
        AlertDialog prompt = runUntilDialog(login);
        assertEquals(app.getString(R.string.rakuten_first_login_phs_dialog_title), title(prompt));
        button(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(MyPageSettingActivity.class.getName(), runUntilStarted(login).getComponent().getClassName());
        waitForSync();
        assertFalse(sp.getBoolean("shouldSyncServer"));

        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup();
        CompoundButton historySwitch = settings.get().findViewById(R.id.r_history_sync_row).findViewById(R.id.row_switch);
        historySwitch.setPressed(true);
        historySwitch.performClick();
        historySwitch.setPressed(false);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PurchaseHistoryDialog);
        consent.findViewById(R.id.purchase_history_ok).performClick();

        run(app, settings, () -> sp.getInt("syncDoing") == SyncStateEnum.DOING.getState());
        waitForSync();
        assertTrue(sp.getBoolean("shouldSyncServer"));
        assertTrue(historySwitch.isChecked());
    }

    /**
     * X sign-in, declined: the reader does not sign in on X's page (the X stand-in holds no account
     * yet, before h_): the redirect carries an error instead of a code, the login screen takes it
     * without a failure message and nobody is signed in.
     */
    @Test
    public void f_xSignInDeclinedOnXsPageSignsNobodyIn() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("pageType", "mainPage")).setup();
        login.get().findViewById(R.id.twitterLogin).performClick();
        WebView web = Robolectric.buildActivity(WebViewActivity.class, runUntilStarted(login)).setup().get().findViewById(R.id.webView);
        String redirect = signInRedirect(shadowOf(web).getLastLoadedUrl());
        assertTrue(redirect.contains("error=access_denied"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);

        run(app, login, () -> sp.getString("twitterIntent").isEmpty());
        login.pause().resume();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(rHelper.isTwitterLoggedIn());
        assertEquals("", sp.getString("mainAccount"));
        // The report of the declined sign-in carries X's error.
        ShadowLog.LogItem report = crashReport("TWITTER_LOGIN_CANCEL_OR_FAIL");
        assertNotNull(report);
        assertTrue(report.msg, report.msg.contains("errorType=access_denied"));
    }

    /**
     * Each X sign-in asks X's page with a code challenge of its own, and the code that page gives
     * is exchanged with the verifier of that sign-in (the X stand-in checks it).
     */
    @Test
    public void h_xSignInAsksEachCodeWithAChallengeOfItsOwn() throws Exception {
        StandIns.twitter().addUser("x-pkce", "x_pkce", "X Pkce");
        ActivityController<LoginActivity> left = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("pageType", "mainPage")).setup();
        left.get().findViewById(R.id.twitterLogin).performClick();
        String leftUrl = runUntilStarted(left).getStringExtra("url");                  // X's page left unsigned
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("pageType", "mainPage")).setup();
        login.get().findViewById(R.id.twitterLogin).performClick();
        WebView web = Robolectric.buildActivity(WebViewActivity.class, runUntilStarted(login)).setup().get().findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotEquals(Uri.parse(leftUrl).getQueryParameter("code_challenge"), Uri.parse(url).getQueryParameter("code_challenge"));
        assertEquals("S256", Uri.parse(url).getQueryParameter("code_challenge_method"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, signInRedirect(url));

        runUntilDialog(login);
        assertTrue(rHelper.isTwitterLoggedIn());
    }

    /**
     * X sign-in from the login screen → X's sign-in page in the web view (the
     * X stand-in) → twittersdk:// redirect back to the login screen → token and users/me from the
     * X stand-in → login/sns (type 2) → profile → "follow all?" for the reader already signed in
     * with X on another install, whom the X account follows → follow all → main screen.
     */
    @Test
    public void h_xSignInFollowsTheOtherXReader() throws Exception {
        String friend = otherSnsReader("2", "x-friend");
        StandIns.twitter().addUser("x-friend", "x_friend", "X Friend");
        StandIns.twitter().addUser("x-reader", "x_reader", "X Reader", "x-friend");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("pageType", "mainPage")).setup();
        login.get().findViewById(R.id.twitterLogin).performClick();
        Intent page = runUntilStarted(login);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebView web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get().findViewById(R.id.webView);
        // The web view opens X's sign-in page, which redirects to the app's own scheme.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, signInRedirect(shadowOf(web).getLastLoadedUrl()));

        AlertDialog follow = runUntilDialog(login);
        assertEquals(app.getString(R.string.twitter_follow_all_dialog_title, "1"), title(follow));
        assertEquals("twitter", sp.getString("mainAccount"));
        assertEquals("x-reader", sp.getString("twitterId"));
        assertTrue(rHelper.isTwitterLoggedIn());
        button(follow, DialogInterface.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), runUntilStarted(login).getComponent().getClassName());
        waitForSync();
        ReadeeClient client = new ReadeeClient(app, sp, new OkHttpClient(), rHelper);
        assertEquals(friend, client.getFollowUserList("20", "1", "").toBlocking().single().resultList.get(0).follow_readee_user_id);
    }

    /**
     * Facebook sign-in from the login screen → the SDK's login screen with its web dialog
     * (the Facebook stand-in) → the result back to the login screen → Graph /me → login/sns (type 1)
     * → profile → "follow all?" for the Facebook friend already signed in with Facebook → "later" → main
     * screen, nobody followed.
     */
    @Test
    public void i_facebookSignInAsksToFollowTheOtherFacebookReader() throws Exception {
        otherSnsReader("1", "fb-friend");
        StandIns.facebook().addUser("fb-friend", "次郎", "本田");
        StandIns.facebook().addUser("fb-reader", "太郎", "本田", "fb-friend");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("pageType", "mainPage")).setup();
        signInWithFacebook(login);
        AlertDialog follow = runUntilDialog(login);
        assertEquals(app.getString(R.string.facebook_follow_all_dialog_title, "1"), title(follow));
        assertEquals("facebook", sp.getString("mainAccount"));
        assertEquals("fb-reader", sp.getString("facebookId"));
        assertEquals("本田太郎", sp.getString("facebookName"));
        assertTrue(rHelper.isFacebookLoggedIn());
        button(follow, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(MainActivity.class.getName(), runUntilStarted(login).getComponent().getClassName());
        waitForSync();
        ReadeeClient client = new ReadeeClient(app, sp, new OkHttpClient(), rHelper);
        assertEquals("0", client.getFollowUserList("20", "1", "").toBlocking().single().totalCount);
    }

    /**
     * Facebook sign-in, refused: a Facebook account that is only linked to another reader's X account can't
     * be signed in with on its own: the SDK session is ended and the screen says to use X.
     */
    @Test
    public void k_facebookAccountLinkedToAnXAccountIsRefusedOnItsOwn() throws Exception {
        SpHelper otherPrefs = new SpHelper(app, "other-x-linked.pref");
        ReadeeClient other = new ReadeeClient(app, otherPrefs, new OkHttpClient(), new RHelper(otherPrefs));
        otherPrefs.putString("userToken", other.facebookOrTwitterLogin("x-linked", "2", "token", "1", "x_linked", "", "")
                .toBlocking().single().userId);
        other.facebookOrTwitterLogin("fb-linked", "1", "token", "0", "", "", "").toBlocking().single();
        StandIns.facebook().addUser("fb-linked", "花子", "山田");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("pageType", "mainPage")).setup();
        signInWithFacebook(login);

        String refused = String.format(app.getString(R.string.sublogin_forbidden_fixed), "X");
        int snackbarText = app.getResources().getIdentifier("snackbar_text", "id", app.getPackageName());
        run(app, login, () -> {
            TextView shown = login.get().findViewById(snackbarText);
            return shown != null && refused.equals(String.valueOf(shown.getText()));
        });
        assertFalse(rHelper.isFacebookLoggedIn());
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals("", sp.getString("mainAccount"));
    }

    /**
     * Register for push: an X-main user whose linked ID account is one of the older
     * login, with no ID-SDK session on this device: a sync finds no session, unlinks that account
     * on the server (logout/sns, type 3) and registers this device's push token (GcmHelper, the
     * push service's stand-in) with the backend again (deviceToken).
     */
    @Test
    public void j_aSyncThatUnlinksASessionlessIdAccountRegistersThePushToken() throws Exception {
        String userToken = new ReadeeClient(app, sp, new OkHttpClient(), rHelper)
                .facebookOrTwitterLogin("x-push", "2", "token", "1", "x_push", "", "").toBlocking().single().userId;
        sp.putString("userToken", userToken);
        sp.putString("mainAccount", "twitter");
        sp.putString("twitterId", "x-push");
        sp.putString("rakutenId", "older-login-reader");
        sp.putBoolean("needLoginIdsdk", true);
        String pushToken = new GcmHelper(app).getToken().toBlocking().single();
        ActivityController<FollowActivity> screen = Robolectric.buildActivity(FollowActivity.class,
                new Intent(app, FollowActivity.class)).setup();

        EventBus.getDefault().post(new BookSyncEvent(false, app, SyncTypeEnum.PUSH.getType()));
        run(app, screen, () -> pushToken.equals(sp.getString("pushNotificationRegistrationId")));
        assertFalse(rHelper.isLoggedIn());
        assertTrue(serverDeviceTokens().contains(pushToken));
    }

    /** The push tokens the backend holds, of all its accounts. */
    private static List<String> serverDeviceTokens() throws ReflectiveOperationException {
        Field instance = BackendServer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object server = instance.get(null);
        Field accounts = server.getClass().getDeclaredField("accounts");
        accounts.setAccessible(true);
        Field users = accounts.getType().getDeclaredField("users");
        users.setAccessible(true);
        List<String> tokens = new ArrayList<>();
        for (Object user : ((Map<?, ?>) users.get(accounts.get(server))).values()) {
            Field deviceToken = user.getClass().getDeclaredField("deviceToken");
            deviceToken.setAccessible(true);
            tokens.add((String) deviceToken.get(user));
        }
        return tokens;
    }

    /**
     * Taps the Facebook row and goes through the SDK's sign-in with the account the Facebook
     * stand-in signs in, until the SDK's result is back on the login screen.
     */
    private void signInWithFacebook(ActivityController<LoginActivity> login) throws Exception {
        login.get().findViewById(R.id.facebookLogin).performClick();
        runUntilStarted(login);
        ShadowActivity.IntentForResult started = shadowOf(login.get()).getNextStartedActivityForResult();
        ActivityController<FacebookActivity> facebook = Robolectric.buildActivity(FacebookActivity.class, started.intent);
        shadowOf(facebook.get()).setCallingActivity(login.get().getComponentName());   // started for a result
        facebook.setup();
        // The SDK signs in through a custom tab: its tab screen opens Facebook's login page in the browser.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult tab = shadowOf(facebook.get()).getNextStartedActivityForResult();
        ActivityController<CustomTabMainActivity> tabScreen = Robolectric.buildActivity(CustomTabMainActivity.class, tab.intent);
        shadowOf(tabScreen.get()).setCallingActivity(facebook.get().getComponentName());
        tabScreen.setup();
        Uri page = shadowOf(tabScreen.get()).getNextStartedActivity().getData();
        tabScreen.pause().stop();                                                        // under the browser
        // The browser reaches Facebook's host at the Facebook stand-in (as the stand-ins send it there)
        // and follows its redirect to the app's scheme, which Android hands to the SDK's redirect screen.
        String redirect = signInRedirect(System.getProperty("readee.redirect." + page.getHost())
                + page.getEncodedPath().substring(1) + "?" + page.getEncodedQuery());
        ActivityController<CustomTabActivity> back = Robolectric.buildActivity(CustomTabActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).setup();
        tabScreen.newIntent(shadowOf(back.get()).getNextStartedActivity());
        shadowOf(facebook.get()).receiveResult(tab.intent, shadowOf(tabScreen.get()).getResultCode(), shadowOf(tabScreen.get()).getResultIntent());
        run(app, login, () -> facebook.get().isFinishing());
        shadowOf(app).clearNextStartedActivities();                                      // run above
        shadowOf(login.get()).receiveResult(started.intent, shadowOf(facebook.get()).getResultCode(), shadowOf(facebook.get()).getResultIntent());
    }

    /**
     * Signs in with the ID SDK from the login screen and runs until the screen has moved on (a
     * first login answers "no" to the purchase-history prompt).
     */
    private ActivityController<LoginActivity> signIn(String account) throws Exception {
        LocalAccountProvider.setAccount(account);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("pageType", "mainPage")).setup();
        login.get().findViewById(R.id.rakutenLogin).performClick();
        runUntilStarted(login);
        assertTrue(rHelper.isLoggedIn());
        waitForSync();
        login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("pageType", "mainPage")).setup();
        return login;
    }

    /** The books another install of the account sees on the server. */
    private int serverBookCount(String account) {
        SpHelper otherPrefs = new SpHelper(app, "other-install.pref");
        ReadeeClient other = new ReadeeClient(app, otherPrefs, new OkHttpClient(), new RHelper(otherPrefs));
        other.loginNew(account, null, "exchange_token", true, "1", "easy").toBlocking().single();
        return other.refreshUnSyncCountNew("false", "", "", "", "", "", "").toBlocking().single().getUnSyncCount();
    }

    /** A reader who signed in with Facebook ("1") or X ("2") on another install; its readee user id. */
    private String otherSnsReader(String loginType, String accountId) {
        SpHelper otherPrefs = new SpHelper(app, "other-" + accountId + ".pref");
        ReadeeClient other = new ReadeeClient(app, otherPrefs, new OkHttpClient(), new RHelper(otherPrefs));
        return other.facebookOrTwitterLogin(accountId, loginType, "token", "1", accountId, "", "")
                .toBlocking().single().readeeUserId;
    }

    /** Where a sign-in page sends the browser when it is done (its redirect), as a web view meets it. */
    private static String signInRedirect(String url) throws Exception {
        try (Response page = new OkHttpClient.Builder().followRedirects(false).build()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            return page.header("Location");
        }
    }

    private static void button(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
    }

    // ---- drivers ----

    private AlertDialog runUntilDialog(ActivityController<? extends Activity> screen) throws Exception {
        return runUntilDialog(screen, null);
    }

    /** Runs until an alert not seen before shows, with [message] unless that is null. */
    private AlertDialog runUntilDialog(ActivityController<? extends Activity> screen, String message) throws Exception {
        AlertDialog[] found = new AlertDialog[1];
        run(app, screen, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing() && !seen.contains(d)
                        && (message == null || message.equals(text(d, android.R.id.message)))) {
                    found[0] = (AlertDialog) d;
                }
            }
            return found[0] != null;
        });
        seen.add(found[0]);
        return found[0];
    }

    private Intent runUntilStarted(ActivityController<? extends Activity> screen) throws Exception {
        Intent[] next = new Intent[1];
        run(app, screen, () -> {
            Intent i = shadowOf(app).peekNextStartedActivity();
            if (i != null && !screen.get().getClass().getName().equals(i.getComponent().getClassName())) {
                next[0] = shadowOf(app).getNextStartedActivity();
            }
            return next[0] != null;
        });
        return next[0];
    }

    private String title(AlertDialog dialog) {
        return text(dialog, app.getResources().getIdentifier("alertTitle", "id", app.getPackageName()));
    }

    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        return view == null ? null : String.valueOf(view.getText());
    }

    /** Starts a sync the way the app does and waits until it has ended. */
    private void sync(SyncTypeEnum type) throws InterruptedException {
        EventBus.getDefault().post(new BookSyncEvent(false, app, type.getType()));
        waitForSync();
    }

    private void waitForSync() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        int quiet = 0;
        while (quiet < 25 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            quiet = sp.getInt("syncDoing") == SyncStateEnum.DOING.getState() ? 0 : quiet + 1;
        }
        assertEquals(SyncStateEnum.DONE.getState(), sp.getInt("syncDoing"));
    }

    /** After a sync (the first sign-in's), Settings shows when it ended. */
    @Test
    public void s_settingsShowTheTimeOfTheLastSync() throws Exception {
        serverBookCount("time-reader");                                            // made by another install
        String before = DateUtil.dateToApiDateString();
        signIn("time-reader");
        String after = DateUtil.dateToApiDateString();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup();
        String shown = String.valueOf(((TextView) settings.get().findViewById(R.id.tv_sub_setting_sync)).getText());
        assertTrue(shown, shown.equals("最終更新時間：" + before) || shown.equals("最終更新時間：" + after));
    }

    /** Settings' sync sends 2 local books with nothing to fetch: the summary counts 2 up, 0 down. */
    @Test
    public void t_settingsSyncSummaryCountsWhatMoved() throws Exception {
        serverBookCount("count-reader");                                           // made by another install
        signIn("count-reader");
        ReadeeClient client = new ReadeeClient(app, sp, new OkHttpClient(), rHelper);
        for (String id : new String[]{BOOK_ID, "9784910200286::null"}) {
            books.insertBook(client.getBookDetail(id, false).toBlocking().single(), new ArrayList<>(), ReadState.READ).sync();
        }
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup();
        settings.get().findViewById(R.id.ll_setting_sync).performClick();
        button(runUntilDialog(settings), DialogInterface.BUTTON_POSITIVE);        // sync now?

        Dialog[] done = new Dialog[1];
        run(app, settings, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.tv_main_dialog_title) != null) {
                    done[0] = d;
                }
            }
            return done[0] != null;
        });
        assertEquals("合計2件の同期処理が完了しました。", text(done[0], R.id.tv_main_dialog_title));
        assertEquals("2件", text(done[0], R.id.tv_main_dialog_first));
        assertEquals("0件", text(done[0], R.id.tv_main_dialog_second));
    }

    /**
     * Unlinking an X main account (keeping the data) revokes its access token at
     * X: the token LoginActivity stored is read back by TwitterTokenUtil.
     */
    @Test
    public void x_unlinkingXRevokesItsTokenAtX() throws Exception {
        StandIns.twitter().addUser("x-unlink", "x_unlink", "X Unlink");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("pageType", "mainPage")).setup();
        login.get().findViewById(R.id.twitterLogin).performClick();
        WebView web = Robolectric.buildActivity(WebViewActivity.class, runUntilStarted(login)).setup().get().findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, signInRedirect(shadowOf(web).getLastLoadedUrl()));
        button(runUntilDialog(login), DialogInterface.BUTTON_NEGATIVE);           // follow all? later
        runUntilStarted(login);
        waitForSync();
        Map<?, ?> tokens = field(StandIns.twitter(), "accessTokens");
        assertTrue(tokens.containsValue("x-unlink"));

        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("pageType", "mainPage")).setup();
        again.get().findViewById(R.id.twitterLogin).performClick();
        button(runUntilDialog(again), DialogInterface.BUTTON_POSITIVE);           // log out?
        button(runUntilDialog(again), DialogInterface.BUTTON_POSITIVE);           // keep the backup
        run(app, again, () -> !tokens.containsValue("x-unlink"));
    }

    /**
     * A book the ID-SDK account bought (its purchase history, held by the stand-in) arrives
     * in the library on the history sync that a first sign-in answered "sync the history" runs.
     */
    @Test
    public void p_aPurchaseArrivesInTheLibraryOnAHistorySync() throws Exception {
        String bought = "9784910000022::null";
        BackendServer.setPurchases("buying-reader", bought);
        LocalAccountProvider.setAccount("buying-reader");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("pageType", "mainPage")).setup();
        login.get().findViewById(R.id.rakutenLogin).performClick();
        button(runUntilDialog(login), DialogInterface.BUTTON_POSITIVE);
        assertEquals(MyPageSettingActivity.class.getName(), runUntilStarted(login).getComponent().getClassName());
        waitForSync();

        assertTrue(sp.getBoolean("shouldSyncServer"));
        assertTrue(books.selectBookIsExist(bought));
    }

    /**
     * A withdrawal (logout/sns, main account, delete flag 1) makes a new account; the
     * shelves this install keeps are rewritten to the copies the new account was given
     * (copyShelfList), which its shelf list holds.
     */
    @Test
    public void s_shelvesKeptAfterAWithdrawalBelongToTheNewAccount() throws Exception {
        LocalAccountProvider.setAccount("shelf-keeper");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("pageType", "mainPage")).setup();
        login.get().findViewById(R.id.rakutenLogin).performClick();
        button(runUntilDialog(login), DialogInterface.BUTTON_NEGATIVE);                // history: later
        runUntilStarted(login);
        waitForSync();
        Activity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingBookShelfEditActivity.startActivityForResult(caller);
        SettingBookShelfEditActivity edit = open(SettingBookShelfEditActivity.class, shadowOf(caller).getNextStartedActivity());
        ((EditText) edit.findViewById(R.id.editTextBookshelf)).setText("旅の本");
        edit.findViewById(R.id.button_complete).performClick();
        idleUntil(edit::isFinishing);
        BookShelvesRepository shelves = field(app, "bookShelvesRepository");
        String before = shelves.findByName("旅の本").sync().serverId;

        ActivityController<LogoutDeleteActivity> withdraw =
                Robolectric.buildActivity(LogoutDeleteActivity.class, new Intent(app, LogoutDeleteActivity.class)).setup();
        withdraw.get().findViewById(R.id.logout_del_btn_del).performClick();
        button(runUntilDialog(withdraw), DialogInterface.BUTTON_POSITIVE);
        runUntilDialog(withdraw, app.getString(R.string.exit_app_message));

        String after = shelves.findByName("旅の本").sync().serverId;
        assertNotEquals(before, after);
        List<String> ids = new ArrayList<>();
        for (PagingShelvesResponse.Shelves s : new ReadeeClient(app, sp, new OkHttpClient(), rHelper)
                .getPagingShelves(1, 50).toBlocking().single().shelves) {
            ids.add(s.id);
        }
        assertTrue(ids.contains(after));
    }

    /**
     * Logging out of the main ID-SDK account keeping the data ends on the exit
     * dialog every time: the SDK's session removal answers before the first logout's reply.
     */
    @Test
    public void y_logoutKeepingDataEndsOnTheExitDialog() throws Exception {
        serverBookCount("keep-reader");                                           // made by another install
        ActivityController<LoginActivity> login = signIn("keep-reader");
        login.get().findViewById(R.id.rakutenLogin).performClick();
        button(runUntilDialog(login), DialogInterface.BUTTON_POSITIVE);           // log out?
        button(runUntilDialog(login), DialogInterface.BUTTON_POSITIVE);           // keep the backup

        assertNotNull(runUntilDialog(login, app.getString(R.string.exit_app_message)));
        assertFalse(rHelper.isLoggedIn());
    }

    /**
     * A withdrawal the server refuses (it no longer knows the token: 401) shows the error
     * dialog; the screen stays and the reader stays signed in.
     */
    @Test
    public void z_aWithdrawalTheServerRefusesShowsTheError() throws Exception {
        sp.putString("userToken", "no-such-user");
        sp.putString("facebookId", "gone-facebook-reader");
        sp.putString("mainAccount", "facebook");
        ActivityController<LogoutDeleteActivity> withdraw =
                Robolectric.buildActivity(LogoutDeleteActivity.class, new Intent(app, LogoutDeleteActivity.class)).setup();
        withdraw.get().findViewById(R.id.logout_del_btn_del).performClick();
        button(runUntilDialog(withdraw), DialogInterface.BUTTON_POSITIVE);

        assertEquals(app.getString(R.string.error_title), title(runUntilDialog(withdraw)));
        assertFalse(withdraw.get().isFinishing());
        assertTrue(rHelper.isFacebookLoggedIn());
    }
}
