/*
 * Static helpers for an Android app: unit conversion using the default display's metrics, device
 * and package queries, view teardown, keyboard hiding, enabling and dimming image views,
 * double-tap suppression, rating bar tinting and activity transition animations. Most display
 * helpers fetch a fresh DisplayMetrics through getDisplayMetrics, which reads the WindowManager's
 * default Display. The only mutable shared state is lastClickTime, which isNotAvailClick reads and
 * overwrites on every call, so all callers share one tap window. Failures in the package, Android
 * ID and rating lookups are logged through LogUtil and replaced by a fallback value instead of
 * being thrown.
 */
package jp.co.valvilio.readee.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.text.DecimalFormat;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;

public class AndroidUtil {

    /**
     * The private constructor stops instantiation, since every member is static.
     */
    private AndroidUtil() {
    }

    /**
     * Minimum width of tablet (dp).
     */
    private static final int TABLET_MINIMUM_DP = 600;

    /**
     * One tap interval (msec).
     */
    private static final long CLICK_INTERVAL_MS = 500;

    /**
     * 最後に本が押された時間
     */
    private static long lastClickTime;

    /**
     * The size of the status bar.
     */
    public static final int HEIGHT_STATUS_BAR = 40;

    /**
     * GalaxyS標準のSDカードパス
     */
    public static final String GALAXY_S_EXTERNAL_SDCARD_PATH = "/external_sd";

    /**
     * Model number of galaxyS
     */
    public static final String ANDROID_MODEL_GALAXY_S = "SC-02B";

    /**
     * Model number of IS03
     */
    public static final String ANDROID_MODEL_IS03 = "IS03";


    /**
     * Converts dp to pixel.
     *
     * @param context
     * @param dp
     * @return
     */
    public static int convertDpToPixel(Context context, int dp) {
        // Uses scaledDensity, which includes the user's font scale, and adds 0.5 before truncating
        // so the result rounds. For example, 7 dp at a scaledDensity of 1.5 gives 10.5 + 0.5 = 11
        // px.
        return (int) ((dp * getDisplayMetrics(context).scaledDensity) + 0.5f);
    }

    /**
     * Converts pixel to dp.
     *
     * @param context
     * @param pixel
     * @return
     */
    public static int convertPixelToDp(Context context, int pixel) {
        // Truncates instead of rounding, so a round trip can drift: 10 px at 1.5 gives 6.67, cast
        // to 6 dp, which convertDpToPixel turns back into 9 px.
        return (int) (pixel / getDisplayMetrics(context).scaledDensity);
    }

    /**
     * Checks if the device is in silent mode.
     *
     * @param context
     * @return
     */
    public static boolean isSilentMode(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Returns true only for the vibrate ringer mode. RINGER_MODE_SILENT and RINGER_MODE_NORMAL
        // both give false.
        return am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE;
    }

    /**
     * 端末のAndroid IDを取得.
     *
     * @return 端末のAndroid ID
     */
    public static String getDeviceID(Activity activity) {
        String strAndroidID = "";
        try {
            strAndroidID = Settings.Secure.getString(
                    activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            // If the settings lookup throws, the exception is logged and this fixed placeholder is
            // returned in place of a real ID.
            strAndroidID = "xxxxxx";
        }

        return strAndroidID;
    }

    /**
     * Gets the external storage directory.
     *
     * @return
     */
    public static File getExternalStorageDirectory() {

        // The model string is compared exactly. On a match, GALAXY_S_EXTERNAL_SDCARD_PATH is
        // appended to the standard external storage path; every other model gets the standard
        // directory unchanged.
        if (Build.MODEL.equals(ANDROID_MODEL_GALAXY_S)) {
            return new File(Environment.getExternalStorageDirectory() + GALAXY_S_EXTERNAL_SDCARD_PATH);
        } else {
            return Environment.getExternalStorageDirectory();
        }

    }

    /**
     * Gets version name.
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            // On failure the empty string set above is returned.
            LogUtil.printStackTrace(e);
        }
        return versionName;
    }

    /**
     * Gets version code.
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            // On failure the initial 0 is returned.
            LogUtil.printStackTrace(e);
        }
        return versionCode;
    }

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Gets default Display.
     *
     * @param context
     * @return
     */
    public static Display getDisplay(Context context) {
        return getWindowManager(context).getDefaultDisplay();
    }

    /**
     * Gets DisplayMetrics.
     *
     * @param context
     * @return
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        Display display = getDisplay(context);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // A new DisplayMetrics is filled on every call, so callers always see the display's
        // current values and never share a mutable instance.
        display.getMetrics(displayMetrics);

        return displayMetrics;
    }

    /**
     * Gets pixel width of display.
     *
     * @param context
     * @return
     */
    public static int getWidthPixels(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * Gets pixel height of display.
     *
     * @param context
     * @return
     */
    public static int getHeightPixels(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * Gets Window object.
     *
     * @param activity
     * @return
     */
    public static Window getWindow(Activity activity) {
        return activity.getWindow();
    }

    /**
     * Gets the status bar height.
     *
     * @param activity
     * @return
     */
    public static int getStatusBarHeight(Activity activity) {
        float height;
        // Takes 25 dp scaled by the display density and rounds up: a density of 2.625 gives
        // 65.625, which is returned as 66.
        height = getDisplayMetrics(activity).density * 25;
        return (int) Math.ceil(height);

    }

    /**
     * Gets available memory.
     *
     * @param context
     * @return
     */
    public static String getAvailableMemory(Context context) {
        String strFormatMemory;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // availMem is in bytes, and two divisions by 1024 give whole mebibytes, truncated:
        // 1,610,612,736 bytes gives 1536.
        int iMemory = (int) (memoryInfo.availMem / 1024 / 1024);
        // The letters after the digit placeholders are a literal suffix, so 1536 is formatted as
        // "1536MB".
        DecimalFormat decimalFormat = new DecimalFormat("#####MB");
        strFormatMemory = decimalFormat.format(iMemory);

        return strFormatMemory;
    }


    /**
     * When the specified view is no longer used, the memory is released.
     *
     * @param view
     */
    public static void cleanupViews(View view) {

        // A null view is ignored, which also covers null children met during recursion.
        if (view == null) {
            return;
        }

        // Release bitmap.
        if (view instanceof ImageButton) {
            // ImageButton is tested before ImageView because it is a subclass of ImageView.
            ImageButton button = (ImageButton) view;
            button.setImageDrawable(null);
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            imageView.setImageDrawable(null);
        } else if (view instanceof SeekBar) {
            SeekBar seekBar = (SeekBar) view;
            // A SeekBar holds drawables for both its track and its thumb, so both are cleared.
            seekBar.setProgressDrawable(null);
            seekBar.setThumb(null);
        }

        // The background is cleared for every view, including containers, before any children are
        // visited.
        view.setBackground(null);

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // Recurses depth-first into every child, so a whole hierarchy is released from its
            // root view.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                cleanupViews(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Performs garbage collection.
     * Only call this method when absolutely necessary.
     */
    public static void gc() {
        // Both calls only ask the VM to collect and may be ignored, so no memory is guaranteed to
        // be freed once this returns.
        System.gc();
        Runtime.getRuntime().gc();
    }

    /**
     * GPSの状態を取得.
     *
     * @param context
     * @return true:ON false:OFF
     */
    public static boolean isGpsActive(Context context) {
        String strLocationProvider = "";
        // LOCATION_PROVIDERS_ALLOWED holds a comma-separated list of enabled providers. When
        // Strings.isNotEmpty rejects it, GPS is reported as off.
        strLocationProvider = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

        if (!Strings.isNotEmpty(strLocationProvider)) {
            return false;
        }
        // A substring match: any list that contains "gps", such as "network,gps", returns true.
        if (strLocationProvider.indexOf("gps", 0) >= 0) {
            return true;
        }
        return false;
    }

    public static boolean isTablet(Context context) {
        // smallestScreenWidthDp does not change with rotation, so a device counts as a tablet in
        // both orientations once its shorter side is at least 600 dp.
        if (context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MINIMUM_DP) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hide the keyboard by using InputMethodManager.
     *
     * @param activity
     */
    public static void hideKeyboard(Activity activity) {

        if (activity == null) {
            return;
        }

        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        final View targetView = activity.getCurrentFocus();

        if (targetView != null) {
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // HIDE_NOT_ALWAYS leaves up a keyboard that was shown with SHOW_FORCED.
                imm.hideSoftInputFromWindow(
                        targetView.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * Disable the specified view.
     *
     * @param targetView
     */
    public static void inactiveView(ImageView targetView) {
        targetView.setEnabled(false);
        // Disabling alone would keep the image's colors, so a fixed color filter marks the state.
        // activeView clears it again by passing null.
        targetView.setColorFilter(0xFF606060);
    }

    /**
     * Enable the specified view.
     *
     * @param targetView
     */
    public static void activeView(ImageView targetView) {
        targetView.setEnabled(true);
        targetView.setColorFilter(null);
    }

    /**
     * Checks for double-tap.
     *
     * @return True to cancel the tap.
     */
    public static boolean isNotAvailClick() {

        long currentClickTime = System.currentTimeMillis();
        // The result is true when less than 500 ms have passed since the previous call. The first
        // call compares against 0, so it is always allowed.
        boolean isAvailClick = ((currentClickTime - lastClickTime) < CLICK_INTERVAL_MS);
        // The time is stored even for rejected taps. Calls at t, t+300 and t+700 therefore reject
        // both later taps, because each gap is under 500 ms.
        lastClickTime = currentClickTime;

        return isAvailClick;
    }


    /**
     * Draws stars on the rating bar.
     *
     * @param ratingBar
     */
    public static void setRatingColor(RatingBar ratingBar) {

        if (ratingBar == null) {
            return;
        }

        try {
            // Colors come from the application instance rather than the rating bar's own context.
            ReadeeApplication app = ReadeeApplication.getInstance();
            int primary = ContextCompat.getColor(app, R.color.rating_off);
            int pink = ContextCompat.getColor(app, R.color.rating_on);


            // If the progress drawable is not a LayerDrawable or has fewer than three layers, an
            // exception is thrown here or below, logged, and the bar keeps its earlier colors.
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(0).setColorFilter(primary, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(1).setColorFilter(primary, PorterDuff.Mode.SRC_ATOP);
            // Layers 0 and 1 get the off color and layer 2 gets the on color. SRC_ATOP keeps each
            // layer's shape and replaces its color.
            stars.getDrawable(2).setColorFilter(pink, PorterDuff.Mode.SRC_ATOP);

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    public static void addStartAnimation(Activity activity) {
        // overridePendingTransition takes effect only when called straight after startActivity or
        // finish. The first argument animates the incoming activity and the second the outgoing
        // one.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing);
    }

    public static void addEndAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.do_nothing, R.anim.slide_out_right);
    }

    public static void addPopInAnimation(Activity activity) {
        // A 0 resource means no animation for that side.
        activity.overridePendingTransition(R.anim.bottom_in, 0);
    }

    public static void addPopOutAnimation(Activity activity) {
        activity.overridePendingTransition(0, R.anim.bottom_out);
    }
}
