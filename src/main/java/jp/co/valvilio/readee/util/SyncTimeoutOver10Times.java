/*
 * Records a non-fatal "SYNC_TIMEOUT_OVER" exception in Crashlytics with cause, userId and, when
 * present, the throwable's message as custom keys.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SyncTimeoutOver10Times {
    public static void uploadLog(Throwable throwable, String cause, String userId) {
        Exception logException = new Exception("SYNC_TIMEOUT_OVER");

        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        // Keys are set before recordException so they are attached to this report.
        firebaseCrashlytics.setCustomKey("cause", cause);
        firebaseCrashlytics.setCustomKey("userId", userId);
        // A null throwable or message skips errorMessage, which keeps any earlier value.
        if (throwable != null) {
            if (throwable.getMessage() != null) {
                firebaseCrashlytics.setCustomKey("errorMessage", throwable.getMessage());
            }
        }
        firebaseCrashlytics.recordException(logException);
    }
}
