/*
 * Records a non-fatal "TWITTER_REFRESH_TOKEN_FAILED" report with the HTTP status and the raw
 * response body. TwitterTokenUtil.refreshTwitterToken calls it on its third failed attempt.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class TwitterRefreshLogUtil {
    public static void sendLog(int statusCode, String errorMessage) {

        Exception exception = new Exception("TWITTER_REFRESH_TOKEN_FAILED");

        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();

        firebaseCrashlytics.setCustomKey("errorCode", statusCode);
        firebaseCrashlytics.setCustomKey("responseBody", errorMessage);
        firebaseCrashlytics.recordException(exception);
    }
}
