/*
 * Records a non-fatal IMAGER_CAPTURE exception with Crashlytics, after tagging it with the user ID
 * and with the given message under the description key.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ImagerCaptureUtil {
    public static void getDataLog(String userId, String errorMessage) {
        Exception exception = new Exception("IMAGER_CAPTURE");

        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.setCustomKey("userId", userId);
        firebaseCrashlytics.setCustomKey("description", errorMessage);
        firebaseCrashlytics.recordException(exception);
    }
}
