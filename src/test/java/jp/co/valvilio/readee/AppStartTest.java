package jp.co.valvilio.readee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.stub.server.BackendServer;

/**
 * Starts the app the way Android does: the launcher intent from the manifest, the Application
 * from the manifest, then every activity the screens start, in turn. Saves a PNG of the screen
 * shown last (target/screens/start.png) and prints the activities started and the visible texts.
 * The README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherEndsOnTheSplashScreenAfterTheEndOfServiceGate() throws Exception {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(ReadeeApplication.class, app.getClass());

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher activity", info);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);

        List<String> started = new ArrayList<>();
        Activity shown = null;
        for (Intent next = launch; next != null && started.size() < 10;
                next = shadowOf(app).getNextStartedActivity()) {
            Class<? extends Activity> cls =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            started.add(cls.getSimpleName());
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            if (!activity.isFinishing()) {
                shown = activity;
            }
        }
        System.out.println("Activities started: " + started);
        assertNotNull("every screen finished", shown);
        System.out.println("Screen shown: " + shown.getClass().getSimpleName());
        View root = shown.getWindow().getDecorView();
        System.out.println("Visible texts: " + visibleTexts(root, new ArrayList<>()));
        System.out.println("Picture: " + savePng(root, new File("target/screens/start.png")));

        // Today is past the end of service: MainActivity sends the user back to the splash screen,
        // which stays (no loop).
        assertEquals(List.of("SplashActivity", "MainActivity", "SplashActivity"), started);
        assertEquals("SplashActivity", shown.getClass().getSimpleName());
    }

    private static List<String> visibleTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), texts);
            }
        }
        return texts;
    }

    private static String savePng(View root, File file) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
