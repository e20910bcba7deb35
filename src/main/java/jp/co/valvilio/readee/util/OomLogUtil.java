/*
 * Records a fixed "OOM_PROBLEM" exception in Firebase Crashlytics and sets custom keys holding the
 * OutOfMemoryError's text and the given user id.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class OomLogUtil {

    public static void uploadLog(OutOfMemoryError outMem, String userId) {
        Exception exception = new Exception("OOM_PROBLEM");
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.recordException(exception);
        crashlytics.setCustomKey("Throwable", outMem.toString());
        crashlytics.setCustomKey("userId", userId);
    }
}
