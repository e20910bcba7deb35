package jp.co.valvilio.readee.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.app.Service;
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
import java.util.function.BooleanSupplier;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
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

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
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
public class SocialJobsTest {

    private ReadeeApplication app;
    private SpHelper sp;
    private ReadeeClient client;
    private AppCompatActivity caller;
    /** The screen the login went on to. */
    private Intent afterLogin;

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
        Dialog before = ShadowDialog.getLatestDialog();
        login.get().findViewById(R.id.rakutenLogin).performClick();
        BooleanSupplier started = () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName());
        };
        run(login, () -> started.getAsBoolean()
                || ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        if (!started.getAsBoolean()) {
            // A first sign-in asks about the purchase history first: not now.
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            run(login, started);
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
        return other.loginNew(name, null, "exchange_token", true, "1", "easy-" + name).toBlocking().single().readeeUserId;
    }

    /**
     * Runs the main looper, the services it starts and the intents a screen sends to itself.
     */
    private void run(ActivityController<? extends Activity> screen, BooleanSupplier done) throws Exception {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out " + ShadowDialog.getLatestDialog() + " " + shadowOf(app).peekNextStartedActivity() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
                continue;
            }
            Intent started = shadowOf(app).peekNextStartedActivity();
            if (started != null && screen.get().getClass().getName().equals(started.getComponent().getClassName())) {
                shadowOf(app).getNextStartedActivity();
                screen.newIntent(started);
                continue;
            }
            Thread.sleep(20);
        }
    }

    private MyProfileDataResponse profile(String id) {
        return client.getMyProfile(id).toBlocking().single().data;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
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
        idleUntil(() -> true);

        ((EditText) setting.findViewById(R.id.myPage_name)).setText("本の虫");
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
        idleUntil(() -> true);

        ((EditText) setting.findViewById(R.id.myPage_name)).setText("");
        setting.findViewById(R.id.my_page_save).performClick();
        assertEquals(setting.getString(R.string.user_name_empty_error), ShadowToast.getTextOfLatestToast());

        ((EditText) setting.findViewById(R.id.myPage_name)).setText("名前");
        ((EditText) setting.findViewById(R.id.staff_info)).setText("ab-12");
        setting.findViewById(R.id.my_page_save).performClick();
        assertEquals(setting.getString(R.string.staff_message_error), ShadowToast.getTextOfLatestToast());
        assertFalse(setting.isFinishing());
    }
}
