package jp.co.valvilio.readee.jobs;

import static jp.co.valvilio.readee.jobs.JobTests.callBridge;
import static jp.co.valvilio.readee.jobs.JobTests.crashReport;
import static jp.co.valvilio.readee.jobs.JobTests.idleUntil;
import static jp.co.valvilio.readee.jobs.JobTests.open;
import static jp.co.valvilio.readee.jobs.JobTests.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.entity.request.FollowList;
import jp.co.valvilio.readee.data.entity.response.MyProfileDataResponse;
import jp.co.valvilio.readee.data.events.SyncStateEnum;
import jp.co.valvilio.readee.data.net.ReadeeClient;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.events.IDSDKRepository;
import jp.co.valvilio.readee.stub.server.BackendServer;
import jp.co.valvilio.readee.stub.services.StandIns;
import jp.co.valvilio.readee.view.activity.LoginActivity;
import jp.co.valvilio.readee.view.activity.MyPageSettingActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import jp.co.valvilio.readee.view.activity.FollowActivity;
import jp.co.valvilio.readee.view.activity.FollowMeActivity;
import jp.co.valvilio.readee.view.activity.InquiryActivity;
import jp.co.valvilio.readee.view.activity.InquiryConfirmActivity;
import jp.co.valvilio.readee.view.activity.NotificationActivity;
import jp.co.valvilio.readee.view.activity.RankActivity;
import jp.co.valvilio.readee.view.fragment.FansRankFragment;

import okhttp3.OkHttpClient;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.CompoundButton;


import java.net.URLDecoder;
import java.util.Date;

import jp.co.valvilio.readee.data.entity.request.BookSync;
import jp.co.valvilio.readee.model.TimeLinePagerItem;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.activity.FacebookFriendsActivity;
import jp.co.valvilio.readee.view.activity.MyBookReviewWebActivity;
import jp.co.valvilio.readee.view.activity.PublicSettingActivity;
import jp.co.valvilio.readee.view.activity.ReviewsActivity;
import jp.co.valvilio.readee.view.activity.TwitterFriendsActivity;
import jp.co.valvilio.readee.view.activity.WebViewActivity;
import jp.co.valvilio.readee.view.fragment.TimeLinePageFragment;
import jp.co.valvilio.readee.view.fragment.TwoPageFragment;
import jp.co.valvilio.readee.view.fragment.detail.MyPageWebFragment;
import jp.co.valvilio.readee.widget.SettingSwitchRowView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import r10.one.auth.LocalAccountProvider;

/**
 * The social jobs (my page, profile, privacy, follow, friends, reviews, rankings, timeline,
 * inquiry, notices), each from its own screen with the extras its caller passes, for an account
 * signed in against the backend stand-in the way LoginActivity keeps it (token, ID-login id,
 * readee user id and main account in the preferences). Every test is a fresh install; the
 * stand-in keeps the accounts, so each test signs in under its own names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SocialJobsTest.DeviceConfiguration.class)
public class SocialJobsTest {

    /**
     * Stand-in for the device's activity manager as the inquiry's diagnostics read it (hidden API):
     * it answers with the device configuration, which Robolectric's own stand-in leaves null.
     */
    @Implements(className = "android.app.ActivityManagerNative", isInAndroidSdk = false)
    public static class DeviceConfiguration {
        @Implementation
        protected static Object getDefault() throws ClassNotFoundException {
            Class<?> type = Class.forName("android.app.IActivityManager");
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                    "getConfiguration".equals(method.getName())
                            ? RuntimeEnvironment.getApplication().getResources().getConfiguration() : null);
        }
    }

    private ReadeeApplication app;
    private SpHelper sp;
    private ReadeeClient client;
    private AppCompatActivity caller;
    /** The screen the login went on to. */
    private Intent afterLogin;
    /** The other reader's install, as otherReader signed it in. */
    private ReadeeClient other;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = (ReadeeApplication) RuntimeEnvironment.getApplication();
        StandIns.start(app);
        sp = new SpHelper(app, "readee.pref");
        client = new ReadeeClient(app, sp, new OkHttpClient(), new RHelper(sp));
        // A fresh install starts without the ID SDK's one instance of the last install.
        Field instance = IDSDKRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(app);
        }
        caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Signs in through LoginActivity's ID login (the sign-in stand-in names the account), and
     * returns the readee user id the app keeps.
     */
    private String signIn(String name) throws Exception {
        LocalAccountProvider.setAccount(name);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("pageType", "mainPage")).setup();
        int before = ShadowDialog.getShownDialogs().size();
        login.get().findViewById(R.id.rakutenLogin).performClick();
        BooleanSupplier started = () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName());
        };
        run(app, login, () -> started.getAsBoolean() || alertShownSince(before) != null);
        if (!started.getAsBoolean()) {
            // A first sign-in asks about the purchase history first: not now.
            alertShownSince(before).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            run(app, login, started);
        }
        afterLogin = shadowOf(app).getNextStartedActivity();
        assertTrue(new RHelper(sp).isLoggedIn());
        idleUntil(() -> sp.getInt("syncDoing") != SyncStateEnum.DOING.getState());
        return sp.getString("readeeUserId");
    }

    /**
     * Another reader, on another install: signed in to the backend under its own preferences.
     */
    private String otherReader(String name) {
        SpHelper prefs = new SpHelper(app, "other-" + name);
        ReadeeClient other = new ReadeeClient(app, prefs, new OkHttpClient(), new RHelper(prefs));
        this.other = other;
        String id = other.loginNew(name, null, "exchange_token", true, "1", "easy-" + name).toBlocking().single().readeeUserId;
        // A new account's page and timeline are private: this reader made them public on its my page.
        other.authPublicSns("1", "0", "0", "1").toBlocking().single();
        return id;
    }

    private MyProfileDataResponse profile(String id) {
        return client.getMyProfile(id).toBlocking().single().data;
    }

    private Uri imageFile(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void profileWithAHeaderImageIsSavedToTheServerAndS3() throws Exception {
        String me = signIn("profile-reader");
        // A first sign-in goes on to the my-page setting.
        MyPageSettingActivity setting = open(MyPageSettingActivity.class, afterLogin);
        EditText name = setting.findViewById(R.id.myPage_name);
        idleUntil(() -> name.getText().toString().startsWith("読書家"));

        name.setText("本の虫");
        ((EditText) setting.findViewById(R.id.myPage_Introduction)).setText("ミステリーが好きです");
        setting.findViewById(R.id.camera_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_layout).performClick();
        Intent picker = shadowOf(setting).getNextStartedActivityForResult().intent;
        ImageView header = setting.findViewById(R.id.myPage_img);
        Drawable before = header.getDrawable();
        shadowOf(setting).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(imageFile(Color.BLUE)));
        idleUntil(() -> header.getDrawable() != before);
        setting.findViewById(R.id.my_page_save).performClick();
        idleUntil(setting::isFinishing);

        MyProfileDataResponse saved = profile(me);
        assertEquals("本の虫", saved.profileName);
        assertEquals("ミステリーが好きです", saved.profileDesc);
        assertTrue(saved.headImg, saved.headImg.contains(sp.getString("myPageHeadImage")));
        assertNotNull(StandIns.aws().object(sp.getString("myPageHeadImage")));
    }

    @Test
    public void profileNeedsANicknameAndAPlainStaffMessage() throws Exception {
        signIn("profile-mistakes");
        MyPageSettingActivity setting = open(MyPageSettingActivity.class, afterLogin);
        EditText name = setting.findViewById(R.id.myPage_name);
        idleUntil(() -> name.getText().toString().startsWith("読書家"));

        name.setText("");
        setting.findViewById(R.id.my_page_save).performClick();
        assertEquals(setting.getString(R.string.user_name_empty_error), ShadowToast.getTextOfLatestToast());

        name.setText("名前");
        ((EditText) setting.findViewById(R.id.staff_info)).setText("ab-12");
        setting.findViewById(R.id.my_page_save).performClick();
        assertEquals(setting.getString(R.string.staff_message_error), ShadowToast.getTextOfLatestToast());
        assertFalse(setting.isFinishing());
    }

    /**
     * A finger's tap on a setting row's switch (the rows report only pressed changes).
     */
    private static void tap(View row) {
        View toggle = row.findViewById(R.id.row_switch);
        toggle.setPressed(true);
        toggle.performClick();
        toggle.setPressed(false);
    }

    @Test
    public void aPrivateMyPageIsAskedForFirstAndTakesTheTimelineWithIt() throws Exception {
        String me = signIn("private-reader");
        // Made public earlier (a new account's page is private).
        client.authPublicSns("1", "0", "0", "1").toBlocking().single();
        MyPageSettingActivity setting = open(MyPageSettingActivity.class, afterLogin);
        SettingSwitchRowView page = setting.findViewById(R.id.my_page_public);
        SettingSwitchRowView timeline = setting.findViewById(R.id.timeLine_public_set);
        idleUntil(page::getChecked);

        tap(page);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "0".equals(profile(me).isMypagePublic) && "0".equals(profile(me).isTimelinePublic));
        assertFalse(sp.getBoolean("myPagePublic"));

        // The timeline can't be public while the page is private.
        tap(timeline);
        assertEquals(setting.getString(R.string.timeline_open_error), ShadowToast.getTextOfLatestToast());
        assertFalse(timeline.getChecked());
        assertEquals("0", profile(me).isTimelinePublic);
    }

    /**
     * Every text shown in a view and its children.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void aReaderFollowedFromTheRankingShowsInTheFollowListsAndCanBeUnfollowed() throws Exception {
        String b = otherReader("followed-reader");
        String me = signIn("following-reader");
        String myName = profile(me).profileName;

        RankActivity.start(caller);
        RankActivity rank = open(RankActivity.class, shadowOf(caller).getNextStartedActivity());
        FansRankFragment fans = null;
        for (Fragment f : rank.getSupportFragmentManager().getFragments()) {
            if (f instanceof FansRankFragment) {
                fans = (FansRankFragment) f;
            }
        }
        ListView list = fans.getView().findViewById(R.id.listview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        String bName = profile(b).profileName;
        View row = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View each = list.getAdapter().getView(i, null, list);
            if (texts(each).startsWith(i + 1 + "\n" + bName + "\n") || texts(each).contains("\n" + bName + "\n")) {
                row = each;
            }
        }
        row.findViewById(R.id.rank_status).performClick();
        idleUntil(() -> "1".equals(profile(b).followerCount));

        // B's followers, as B's page opens them.
        FollowMeActivity.start(caller, true, b, "followed-reader");
        FollowMeActivity followers = open(FollowMeActivity.class, shadowOf(caller).getNextStartedActivity());
        RecyclerView followerList = followers.findViewById(R.id.follow_me_recycler);
        idleUntil(() -> texts(followerList).contains(myName));

        // Who I follow: B, until unfollowed (asked first).
        FollowActivity.start(caller);
        FollowActivity follows = open(FollowActivity.class, shadowOf(caller).getNextStartedActivity());
        RecyclerView followList = follows.findViewById(R.id.follow_recycler);
        idleUntil(() -> followList.getChildCount() > 0 && texts(followList).contains(profile(b).profileName));
        followList.getChildAt(0).findViewById(R.id.follow_status).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "0".equals(profile(b).followerCount));
        idleUntil(() -> follows.findViewById(R.id.result_no_recycler).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aReviewReportIsSentWithTheDiagnosticsAndAnEmptyBodyIsRefused() throws Exception {
        signIn("reporting-reader");
        InquiryActivity.start(caller, 12);
        InquiryActivity inquiry = open(InquiryActivity.class, shadowOf(caller).getNextStartedActivity());
        EditText body = inquiry.findViewById(R.id.body);
        assertTrue(body.getText().toString().startsWith("レビューID : 12"));

        body.setText("");
        inquiry.findViewById(R.id.buttonConfirm).performClick();
        assertEquals(inquiry.getString(R.string.inquiry_message_error), ShadowToast.getTextOfLatestToast());

        body.setText("レビューID : 12\n 不適切な理由 : ネタバレ");
        inquiry.findViewById(R.id.buttonConfirm).performClick();
        Intent confirmIntent = shadowOf(inquiry).getNextStartedActivityForResult().intent;
        ActivityController<InquiryConfirmActivity> confirm = Robolectric.buildActivity(InquiryConfirmActivity.class, confirmIntent).setup();
        confirm.get().findViewById(R.id.buttonHeaderSend).performClick();
        idleUntil(confirm.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm.get()).getResultCode());
    }

    @Test
    public void noticesAreListedAndOpenInTheirPage() throws Exception {
        String me = signIn("notice-reader");
        otherReader("noticing-reader");
        FollowList follow = new FollowList();
        follow.flag = "insert";
        follow.ids.add(me);
        other.userFollow(follow).toBlocking().single();
        NotificationActivity.start(caller);
        NotificationActivity notices = open(NotificationActivity.class, shadowOf(caller).getNextStartedActivity());
        ListView list = notices.findViewById(R.id.list);
        idleUntil(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = shadowOf(notices).getNextStartedActivity();
        assertNotNull(detail);
        assertTrue(String.valueOf(detail.getExtras()), String.valueOf(detail.getExtras()).contains("notices/"));
    }

    /**
     * The other reader rates and reviews a catalogue book and syncs it.
     */
    private void otherReviews(String isbn, String title, String impression) {
        BookSync body = new BookSync();
        BookSync.Book book = new BookSync.Book();
        book.id = isbn + "::null";
        book.isbn = isbn;
        book.title = title;
        book.status = 4;
        book.readeeReview = 4.0;
        book.impression = impression;
        body.books.add(book);
        other.incOrAllPutBook(body).toBlocking().single();
    }

    private void follow(ReadeeClient who, String id) {
        FollowList follow = new FollowList();
        follow.flag = "insert";
        follow.ids.add(id);
        who.userFollow(follow).toBlocking().single();
    }

    /**
     * Calls the page's NativeBridge the way the page's script does: on the WebView's own thread,
     * not the main one.
     */
    private static void fromPage(MyBookReviewWebActivity page, String json) throws InterruptedException {
        WebView web = page.findViewById(R.id.webview_content_fl);
        MyBookReviewWebActivity bridge = (MyBookReviewWebActivity) shadowOf(web).getJavascriptInterface("NativeBridge");
        Thread script = new Thread(() -> bridge.callNativeFunction(json), "JavaBridge");
        script.start();
        script.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewAccountMakesAllItsBooksPublicBeforeItsShareModeIsStored() throws Exception {
        signIn("public-reader");
        // Until the first full sync reaches its share step, a new sign-in keeps no share mode
        // (LoginActivity can open this screen at once, with "publicSetting").
        sp.putString("all_no_public", "");
        PublicSettingActivity.start(caller);
        PublicSettingActivity setting = open(PublicSettingActivity.class, shadowOf(caller).getNextStartedActivity());
        CompoundButton notPublic = setting.findViewById(R.id.public_all_book_no_public_btn);
        idleUntil(notPublic::isChecked);

        Dialog before = ShadowDialog.getLatestDialog();
        setting.findViewById(R.id.public_all_layout).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask != before);
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice != ask);
        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        idleUntil(() -> "3".equals(sp.getString("all_no_public")));
        assertTrue(((CompoundButton) setting.findViewById(R.id.public_only_the_specified_books_btn)).isChecked());
        assertEquals("3", client.getReadeeUserShareInfo().toBlocking().single().userShareInfo.get("book_shelf_share_flag"));
    }

    @Test
    public void anotherReadersPageCarriesTheTokenAndItsBridgeOpensFollowersAndTheReport() throws Exception {
        String b = otherReader("page-owner");
        String me = signIn("page-visitor");
        String myName = profile(me).profileName;
        follow(client, b);

        // As the timeline, rankings and follow lists open it.
        MyBookReviewWebActivity.start(caller, false, b, "TimeLine");
        MyBookReviewWebActivity page = open(MyBookReviewWebActivity.class, shadowOf(caller).getNextStartedActivity());
        String url = shadowOf((WebView) page.findViewById(R.id.webview_content_fl)).getLastLoadedUrl();
        assertTrue(url, url.contains("/commonpage/" + b + "?appCommonInfo="));
        JSONObject common = new JSONObject(URLDecoder.decode(url.substring(url.indexOf('=') + 1), "UTF-8"));
        assertEquals(sp.getString("userToken"), common.getString("x-user-token"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.del_toolbar).getVisibility());

        fromPage(page, "{\"type\":\"open_followerList\",\"data\":{}}");
        FollowMeActivity followers = open(FollowMeActivity.class, shadowOf(page).getNextStartedActivity());
        RecyclerView followerList = followers.findViewById(R.id.follow_me_recycler);
        idleUntil(() -> texts(followerList).contains(myName));

        fromPage(page, "{\"type\":\"open_book_detail\",\"data\":{\"bookid\":\"9784910000039::null\","
                + "\"isForeignBook\":false,\"imageUrl\":\"\",\"item_url\":\"\",\"item_number\":\"\"}}");
        Intent book = shadowOf(page).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), book.getComponent().getClassName());
        assertTrue(String.valueOf(book.getExtras()), String.valueOf(book.getExtras()).contains("9784910000039::null"));

        fromPage(page, "{\"type\":\"share_twitter\",\"data\":{\"share_title\":\"本棚\",\"share_description\":\"\","
                + "\"share_img_url\":\"\",\"share_url\":\"https://web.example/commonpage/" + b + "\"}}");
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals("com.twitter.android", share.getPackage());
        assertEquals("本棚 https://web.example/commonpage/" + b, share.getStringExtra(Intent.EXTRA_TEXT));

        fromPage(page, "{\"type\":\"open_review_report\",\"data\":{\"reviewId\":7}}");
        InquiryActivity report = open(InquiryActivity.class, shadowOf(page).getNextStartedActivity());
        assertTrue(((EditText) report.findViewById(R.id.body)).getText().toString().startsWith("レビューID : 7"));
    }

    @Test
    public void myOwnPageOpensMyFollowListAndTheMyPageSetting() throws Exception {
        String me = signIn("page-self");
        // As the drawer header opens it.
        MyBookReviewWebActivity.start(caller, true, me, "", "");
        MyBookReviewWebActivity page = open(MyBookReviewWebActivity.class, shadowOf(caller).getNextStartedActivity());
        assertEquals(View.VISIBLE, page.findViewById(R.id.set_toolbar).getVisibility());

        fromPage(page, "{\"type\":\"open_followList\",\"data\":{}}");
        Intent follows = shadowOf(page).getNextStartedActivity();
        assertEquals(FollowActivity.class.getName(), follows.getComponent().getClassName());
        assertFalse(follows.getBooleanExtra("isOther", false));

        fromPage(page, "{\"type\":\"open_mypage_setting\"}");
        open(MyPageSettingActivity.class, shadowOf(page).getNextStartedActivity());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aReadersReviewsOpenFromTheirPageAndLeadToTheBook() throws Exception {
        String b = otherReader("reviews-owner");
        otherReviews("9784910000022", "二番目の本", "最後の一行に驚いた");
        signIn("reviews-visitor");
        MyBookReviewWebActivity.start(caller, false, b, "TimeLine");
        MyBookReviewWebActivity page = open(MyBookReviewWebActivity.class, shadowOf(caller).getNextStartedActivity());

        fromPage(page, "{\"type\":\"open_profile_reviews\",\"data\":{\"userId\":\"" + b + "\"}}");
        ReviewsActivity reviews = open(ReviewsActivity.class, shadowOf(page).getNextStartedActivity());
        RecyclerView list = reviews.findViewById(R.id.result_recycler);
        idleUntil(() -> texts(list).contains("最後の一行に驚いた"));
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(reviews).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(String.valueOf(detail.getExtras()), String.valueOf(detail.getExtras()).contains("9784910000022::null"));
    }

    @Test
    public void theFollowTimelineShowsTheReviewsOfTheReadersIFollow() throws Exception {
        String b = otherReader("timeline-owner");
        otherReviews("9784910000015", "一番目の本", "何度でも読み返したい");
        signIn("timeline-reader");
        follow(client, b);

        // The "フォロー" page as TimeLineFragment's pager makes it.
        PageHost host = Robolectric.buildActivity(PageHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content_view,
                TimeLinePageFragment.newInstance(new TimeLinePagerItem("フォロー", 0))).commitNow();
        RecyclerView grid = host.findViewById(R.id.recycler);
        idleUntil(() -> texts(grid).contains("何度でも読み返したい"));
        grid.getChildAt(0).findViewById(R.id.user_area).performClick();
        idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(MyBookReviewWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(b, page.getStringExtra("userId"));

        // The "おすすめ" page shows other readers' reviews.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content_view,
                TwoPageFragment.newInstance(new TimeLinePagerItem("おすすめ", 0))).commitNow();
        RecyclerView recommended = host.findViewById(R.id.recycler);
        idleUntil(() -> texts(recommended).contains("何度でも読み返したい"));
    }

    /**
     * A followed reader's e-book that this install lacks, sold under an item URL off the store's
     * own path, is reported to Crashlytics with that book's id and item URL as its keys.
     */
    @Test
    public void theFollowTimelineReportsAnEBookOffTheStorePathWithItsOwnKeys() throws Exception {
        String b = otherReader("ebook-owner");
        BookSync body = new BookSync();
        BookSync.Book book = new BookSync.Book();
        book.id = "null::4900000000002";
        book.itemNumber = "4900000000002";
        book.itemUrl = "https://books.example/item/4900000000002/";
        book.title = "星屑の航路 2";
        book.status = 4;
        book.readeeReview = 4.0;
        book.impression = "続きが待ち遠しい";
        body.books.add(book);
        other.incOrAllPutBook(body).toBlocking().single();
        signIn("ebook-reader");
        follow(client, b);

        PageHost host = Robolectric.buildActivity(PageHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content_view,
                TimeLinePageFragment.newInstance(new TimeLinePagerItem("フォロー", 0))).commitNow();
        RecyclerView grid = host.findViewById(R.id.recycler);
        idleUntil(() -> texts(grid).contains("続きが待ち遠しい"));
        ShadowLog.LogItem report = crashReport("Kobo_ItemUrl_NotMatch");
        assertNotNull(report);
        assertTrue(report.msg, report.msg.contains("itemUrl=https://books.example/item/4900000000002/"));
    }

    @Test
    public void facebookFriendsAreListedAndAllFollowedAtOnce() throws Exception {
        String b = otherReader("fb-friend");
        other.facebookOrTwitterLogin("fb-friend-id", "1", "fb-token-1", null, null, "https://fb.example/friend", null).toBlocking().single();
        StandIns.facebook().addUser("fb-friend-id", "友人", "本田");
        // A reader who linked Facebook but is no friend at Facebook: not listed, not followed.
        String d = otherReader("fb-stranger");
        other.facebookOrTwitterLogin("fb-stranger-id", "1", "fb-token-6", null, null, "", null).toBlocking().single();
        StandIns.facebook().addUser("fb-stranger-id", "他", "人");
        StandIns.facebook().addUser("fb-reader-id", "読者", "本田", "fb-friend-id");
        signIn("fb-reader");
        // Facebook linked on the login screen: the backend joins it to this account and the app
        // keeps its id.
        sp.putString("facebookId", client.facebookOrTwitterLogin("fb-reader-id", "1", "fb-token-2", null, null,
                "https://fb.example/reader", null).toBlocking().single().facebookId);

        FacebookFriendsActivity.start(caller);
        FacebookFriendsActivity friends = open(FacebookFriendsActivity.class, shadowOf(caller).getNextStartedActivity());
        RecyclerView list = friends.findViewById(R.id.friend_recycler);
        String bName = profile(b).profileName;
        idleUntil(() -> texts(list).contains(bName));
        idleUntil(() -> friends.getString(R.string.facebook_friend_text, "1").equals(
                ((TextView) friends.findViewById(R.id.facebook_friend_text)).getText().toString()));

        friends.findViewById(R.id.follow_all).performClick();
        idleUntil(() -> friends.getString(R.string.follow_all_msg).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", profile(b).followerCount);
        assertEquals("0", profile(d).followerCount);

        // Invite: without the Facebook app a toast says so; with it, the app link goes to it.
        friends.findViewById(R.id.facebook_friend_share).performClick();
        assertEquals(friends.getString(R.string.facebook_no_install_msg), ShadowToast.getTextOfLatestToast());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(app.getPackageManager()).installPackage(facebook);
        ComponentName composer = new ComponentName("com.facebook.katana", "com.facebook.katana.Composer");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(composer);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(composer, send);
        friends.findViewById(R.id.facebook_friend_share).performClick();
        Intent invite = shadowOf(friends).getNextStartedActivity();
        assertEquals("com.facebook.katana", invite.getPackage());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=jp.co.valvilio.readee"));
    }

    @Test
    public void aFailedFacebookFriendsLoadIsToldAndItsRefreshStops() throws Exception {
        // Facebook linked, but the server no longer knows the stored session: every load fails.
        sp.putString("facebookId", "fb-lost-id");
        sp.putString("userToken", "lost-session");
        FacebookFriendsActivity.start(caller);
        FacebookFriendsActivity friends = open(FacebookFriendsActivity.class, shadowOf(caller).getNextStartedActivity());
        idleUntil(() -> friends.getString(R.string.default_error_message).equals(ShadowToast.getTextOfLatestToast()));

        // Pulled down to refresh, as the swipe does: the spinner stops when the load fails again.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = friends.findViewById(R.id.refresh);
        refresh.setRefreshing(true);
        JobTests.<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>field(refresh, "mListener").onRefresh();
        idleUntil(() -> !refresh.isRefreshing());
    }

    @Test
    public void xFollowsAskForTheXLoginFirstThenAreFollowedOneByOne() throws Exception {
        String c = otherReader("x-friend");
        other.facebookOrTwitterLogin("x-friend-id", "2", "x-token-1", null, "xfriend", null, "x-secret-1").toBlocking().single();
        StandIns.twitter().addUser("x-friend-id", "xfriend", "X Friend");
        StandIns.twitter().addUser("x-reader-id", "xreader", "X Reader", "x-friend-id");
        signIn("x-reader");
        TwitterFriendsActivity.start(caller);
        TwitterFriendsActivity unlinked = open(TwitterFriendsActivity.class, shadowOf(caller).getNextStartedActivity());
        assertEquals(View.VISIBLE, unlinked.findViewById(R.id.twitter_no_login_layout).getVisibility());
        unlinked.findViewById(R.id.twitter_login).performClick();
        Intent login = shadowOf(unlinked).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("twitterFriends", login.getStringExtra("pageType"));
        assertTrue(unlinked.isFinishing());

        // X linked on the login screen, which then opens the follows again.
        sp.putString("twitterId", client.facebookOrTwitterLogin("x-reader-id", "2", "x-token-2", null, "xreader", null,
                "x-secret-2").toBlocking().single().twitterId);
        TwitterFriendsActivity.start(caller);
        TwitterFriendsActivity friends = open(TwitterFriendsActivity.class, shadowOf(caller).getNextStartedActivity());
        RecyclerView list = friends.findViewById(R.id.friend_recycler);
        String cName = profile(c).profileName;
        idleUntil(() -> list.getChildCount() > 0 && texts(list).contains(cName));
        list.getChildAt(0).findViewById(R.id.follow_status).performClick();
        idleUntil(() -> "1".equals(profile(c).followerCount));
    }

    @Test
    public void cancellingThePrivatePromptKeepsTheMyPagePublic() throws Exception {
        String me = signIn("cancel-reader");
        client.authPublicSns("1", "0", "0", "1").toBlocking().single();               // page public
        MyPageSettingActivity setting = open(MyPageSettingActivity.class, afterLogin);
        EditText name = setting.findViewById(R.id.myPage_name);
        idleUntil(() -> name.getText().toString().startsWith("読書家"));
        SettingSwitchRowView page = setting.findViewById(R.id.my_page_public);
        assertTrue(page.getChecked());

        tap(page);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getChecked());
        setting.findViewById(R.id.my_page_save).performClick();
        idleUntil(setting::isFinishing);
        assertEquals("1", profile(me).isMypagePublic);
    }

    /**
     * After an ID-login reader links X on the login screen (X's sign-in page, login/sns,
     * the profile), the X row names the X account.
     */
    @Test
    public void theXRowOfTheLoginScreenNamesTheLinkedXAccount() throws Exception {
        signIn("x-name-reader");
        StandIns.twitter().addUser("x-name-id", "x_name", "X Name");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("pageType", "mainPage")).setup();
        login.get().findViewById(R.id.twitterLogin).performClick();
        run(app, login, () -> shadowOf(app).peekNextStartedActivity() != null);
        WebView web = open(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).findViewById(R.id.webView);
        int before = ShadowDialog.getShownDialogs().size();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect(shadowOf(web).getLastLoadedUrl()));
        // The profile is read before the "follow all?" question.
        run(app, login, () -> alertShownSince(before) != null);

        login.pause().resume();
        assertEquals(app.getString(R.string.login_ping_text, "x_name"),
                ((TextView) login.get().findViewById(R.id.twitterLoginText)).getText().toString());
    }

    /**
     * The last alert still showing among the dialogs shown after the first [since]. A progress
     * dialog whose add was queued before the alert may show after it, so the latest dialog is not
     * always the alert.
     */
    private static AlertDialog alertShownSince(int since) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= since; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    /** Where a sign-in page sends the browser when it is done (its redirect). */
    private static String redirect(String url) throws Exception {
        try (okhttp3.Response page = new OkHttpClient.Builder().followRedirects(false).build()
                .newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return page.header("Location");
        }
    }

    @Test
    public void aReadersPageOpensFromItsLinkWithoutExtras() throws Exception {
        String b = otherReader("link-owner");
        signIn("link-visitor");
        // readee://commonpage/<userId>, as a browser or another app hands it on: no extras.
        MyBookReviewWebActivity page = open(MyBookReviewWebActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("readee://commonpage/" + b), caller, MyBookReviewWebActivity.class));
        String url = shadowOf((WebView) page.findViewById(R.id.webview_content_fl)).getLastLoadedUrl();
        assertTrue(url, url.contains("/commonpage/" + b + "?appCommonInfo="));
    }

    /**
     * Meets a page whose certificate is not trusted and taps the warning's "続行", as the user
     * does; returns what the screen answered the WebView (proceed or cancel).
     */
    private static String continuePastABadCertificate(WebView web) {
        String[] answer = {"none"};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answer[0] = "proceed";
            }

            @Override
            public void cancel() {
                answer[0] = "cancel";
            }
        };
        shadowOf(web).getWebViewClient().onReceivedSslError(web, handler, new SslError(SslError.SSL_UNTRUSTED,
                new SslCertificate("web.example", "self-signed", new Date(), new Date()), "https://web.example/commonpage/"));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return answer[0];
    }

    @Test
    public void continuingPastABadCertificateOnAReadersPageLoadsNothing() throws Exception {
        MyBookReviewWebActivity.start(caller, false, "ssl-owner", "TimeLine");
        MyBookReviewWebActivity page = open(MyBookReviewWebActivity.class, shadowOf(caller).getNextStartedActivity());
        assertEquals("cancel", continuePastABadCertificate(page.findViewById(R.id.webview_content_fl)));
    }

    @Test
    public void continuingPastABadCertificateOnTheMyPageTabLoadsNothing() throws Exception {
        PageHost host = Robolectric.buildActivity(PageHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content_view,
                new MyPageWebFragment(false, "ssl-owner")).commitNow();
        assertEquals("cancel", continuePastABadCertificate(host.findViewById(R.id.webview_content_fl)));
    }

    @Test
    public void aReadersPageBridgeAnswersItsOwnSiteOnly() throws Exception {
        MyBookReviewWebActivity.start(caller, false, "bridge-owner", "TimeLine");
        MyBookReviewWebActivity page = open(MyBookReviewWebActivity.class, shadowOf(caller).getNextStartedActivity());
        WebView web = page.findViewById(R.id.webview_content_fl);
        // A link on the page led to an outside site.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.example.com/", null);
        fromPage(page, "{\"type\":\"close_web\"}");
        assertFalse(page.isFinishing());
        // Back on the reader's page.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        fromPage(page, "{\"type\":\"close_web\"}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void theMyPageTabBridgeIgnoresAnOutsideSite() throws Exception {
        PageHost host = Robolectric.buildActivity(PageHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content_view,
                new MyPageWebFragment(false, "bridge-owner")).commitNow();
        WebView web = host.findViewById(R.id.webview_content_fl);
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.example.com/", null);
        callBridge(web, "{\"type\":\"close_web\"}");
        assertFalse(host.isFinishing());
    }

    @Test
    public void theMyPageTabComesBackAfterPagingAwayAndBack() throws Exception {
        PageHost host = Robolectric.buildActivity(PageHost.class).setup().get();
        MyPageWebFragment tab = new MyPageWebFragment(false, "paged-owner");
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content_view, tab).commitNow();
        host.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        assertNotNull(host.findViewById(R.id.webview_content_fl));
    }

    @Test
    public void theMyPageTabShowsItsUsersPageAndItsBridgeAnswersIt() throws Exception {
        PageHost host = Robolectric.buildActivity(PageHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content_view,
                new MyPageWebFragment(false, "page-owner")).commitNow();
        WebView web = host.findViewById(R.id.webview_content_fl);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(String.valueOf(page), String.valueOf(page).startsWith("https://") && page.contains("page-owner"));
        shadowOf(web).getWebViewClient().onPageStarted(web, page, null);
        callBridge(web, "{\"type\":\"close_web\"}");
        assertTrue(host.isFinishing());
    }

    @Test
    public void theMyPageTabComesBackWhenTheSystemRecreatesIt() throws Exception {
        ActivityController<PageHost> controller = Robolectric.buildActivity(PageHost.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().replace(R.id.content_view,
                new MyPageWebFragment(false, "kept-owner")).commitNow();
        controller.recreate();
        WebView web = controller.get().findViewById(R.id.webview_content_fl);
        assertTrue(String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("kept-owner"));
    }

    @Test
    public void backOnTheMyPageTabWithNoHistoryIsLeftToTheScreen() throws Exception {
        PageHost host = Robolectric.buildActivity(PageHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content_view,
                new MyPageWebFragment(false, "back-owner")).commitNow();
        WebView web = host.findViewById(R.id.webview_content_fl);
        // The device's WebView hands each key to this listener first; the stand-in's does not.
        View.OnKeyListener keys = org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        android.view.KeyEvent back = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK);
        assertFalse(keys.onKey(web, back.getKeyCode(), back));
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("https://app.example/commonpage/back-owner/reviews");
        assertTrue(keys.onKey(web, back.getKeyCode(), back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }
}
