/*
 * Reports a non-fatal INSTANCE_BASE_ERROR exception to Firebase Crashlytics, then sets the given
 * description as a custom key.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class BaseFragmentLogUtil {
    public static void uploadLog(String description){
        Exception exception = new Exception("INSTANCE_BASE_ERROR");
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.recordException(exception);
        crashlytics.setCustomKey("description",description);
    }
}
