/*
 * Records a non-fatal IMAGE_PICKUP_ERROR_LOG exception with Crashlytics after setting the cause
 * and userId keys, plus errorMessage when stateMessage is non-null; every key is set before the
 * exception is recorded.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ImagePickupErrorLogUtil {

    public static void uploadLog(String stateMessage, String operation, String appUserId) {
        Exception exception = new Exception("IMAGE_PICKUP_ERROR_LOG");

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey("cause", operation);
        crashlytics.setCustomKey("userId", appUserId);
        if (stateMessage != null) {
            crashlytics.setCustomKey("errorMessage", stateMessage);
        }
        crashlytics.recordException(exception);
    }
}
