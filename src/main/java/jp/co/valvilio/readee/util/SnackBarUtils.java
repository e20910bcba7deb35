/*
 * Shows a long-duration Snackbar on a CoordinatorLayout from any thread, with either a string
 * resource id or literal text. Each one gets a rounded background, no elevation and up to eight
 * lines of text. Calls made off the main thread are posted to a main-looper Handler, and the most
 * recently built Snackbar is kept in a static field.
 */
package jp.co.valvilio.readee.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import jp.co.valvilio.readee.R;

public class SnackBarUtils {
    public static Handler mHandler = new Handler(Looper.getMainLooper());
    private static Snackbar snackbar = null;

    /**
     * A null layout is ignored. On the main thread the Snackbar is built at once; otherwise it is
     * posted, and anything thrown later inside the posted run is outside this try block.
     */
    public static void showSnackBar(final CoordinatorLayout rootLayout, final int showText) {
        if (rootLayout == null) {
            return;
        }

        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                makeSnackBar(rootLayout, showText);
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        makeSnackBar(rootLayout, showText);
                    }
                });
            }
        } catch (Exception ex) {
            Log.e("showSnackBar exception", "showSnackBar: " + ex);
        }
    }

    public static void showSnackBar(final CoordinatorLayout rootLayout, final CharSequence showText) {
        if (rootLayout == null) {
            return;
        }
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                makeSnackBar(rootLayout, showText);
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        makeSnackBar(rootLayout, showText);
                    }
                });
            }
        } catch (Exception ex) {
            Log.e("showSnackBar exception", "showSnackBar: " + ex);
        }
    }

    /**
     * Replaces the static snackbar on every call; this overload treats showText as a string
     * resource id.
     */
    private static void makeSnackBar(CoordinatorLayout rootLayout, int showText) {
        snackbar = Snackbar.make(rootLayout, showText, Snackbar.LENGTH_LONG);
        TextView textView = (TextView) (snackbar.getView().findViewById(R.id.snackbar_text));
        textView.setMaxLines(8);
        View view = snackbar.getView();
        view.setBackgroundResource(R.drawable.common_snack_bar_radius);
        view.setElevation(0f);
        if (!snackbar.isShown()) {
            snackbar.show();
        }
    }

    /**
     * Same styling as the resource id overload, for text that is already resolved.
     */
    private static void makeSnackBar(CoordinatorLayout rootLayout, CharSequence showText) {
        snackbar = Snackbar.make(rootLayout, showText, Snackbar.LENGTH_LONG);
        TextView textView = (TextView) (snackbar.getView().findViewById(R.id.snackbar_text));
        textView.setMaxLines(8);
        View view = snackbar.getView();
        view.setBackgroundResource(R.drawable.common_snack_bar_radius);
        view.setElevation(0f);
        if (!snackbar.isShown()) {
            snackbar.show();
        }
    }
}
