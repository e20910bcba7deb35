/*
 * Shows toasts. e, w and i behave the same: each shows a short toast, and their varargs forms
 * first build the text with String.format. showToast instead reuses one shared long toast and,
 * when called off the main thread, posts the work to the main looper through mHandler.
 */
package jp.co.valvilio.readee.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    private static Context context;
    /**
     * Created on the first showToast call and reused afterwards, so later calls update this one
     * Toast instead of making new ones.
     */
    private static Toast toast;

    /**
     * Bound to the main looper so showToast can run its toast work there from any thread.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void e(Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void e(Context context, final String message, Object... args) {
        String msg = format(message, args);
        e(context, msg);
    }

    public static void w(Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void w(Context context, final String message, Object... args) {
        String msg = format(message, args);
        w(context, msg);
    }

    public static void i(Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void i(Context context, final String message, Object... args) {
        String msg = format(message, args);
        i(context, msg);
    }

    /**
     * Uses the default locale; a format string that does not match its args throws instead of
     * showing a toast.
     */
    private static String format(final String message, Object... args) {
        return String.format(message, args);
    }

    public static void showToast(Context context,int resId){
        // The two branches do the same work; the second only moves it onto the main thread when
        // the caller runs elsewhere.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (toast == null) {
                toast = Toast.makeText( context, resId, Toast.LENGTH_LONG);
            } else {
                toast.setText( resId);
                toast.setDuration( Toast.LENGTH_LONG);
            }
            toast.show();
        } else {
            mHandler.post( new Runnable() {
                @Override public void run() {
                    if (toast == null) {
                        toast = Toast.makeText( context, resId, Toast.LENGTH_LONG);
                    } else {
                        toast.setText( resId);
                        toast.setDuration( Toast.LENGTH_LONG);
                    }
                    toast.show();
                }
            });
        }
    }

}
