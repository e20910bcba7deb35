/*
 * Turns a Twitter re-authentication failure into a non-fatal Crashlytics report whose exception
 * message names the failure kind. The TwitterAuthLogType picks both the message and the keys.
 * statusCode is sent only for the token and user fetch failures. errorMessage goes into errorType
 * for AUTH_CANCEL_OR_FAIL and into responseBody for the fetch failures.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class TwitterAuthLogUtil {

    /**
     * A null type matches no branch, so nothing is recorded. Keys a branch does not set keep their
     * earlier values on the shared instance; AUTH_URL_NULL, for example, leaves errorType
     * untouched.
     */
    public static void sendTwitterLog(int statusCode, String errorMessage, TwitterAuthLogType type) {

        if (type == TwitterAuthLogType.AUTH_URL_NULL) {
            Exception exception = new Exception("TWITTER_RE_AUTH_URL_NULL");
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();

            // The empty strings blank out values left behind by an earlier report.
            firebaseCrashlytics.setCustomKey("errorCode", "");
            firebaseCrashlytics.setCustomKey("responseBody", "");
            firebaseCrashlytics.recordException(exception);
        } else if (type == TwitterAuthLogType.AUTH_CANCEL) {

            Exception exception = new Exception("TWITTER_RE_AUTH_CANCEL");
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();

            firebaseCrashlytics.setCustomKey("errorType", "");
            firebaseCrashlytics.setCustomKey("errorCode", "");
            firebaseCrashlytics.setCustomKey("responseBody", "");
            firebaseCrashlytics.recordException(exception);
        } else if (type == TwitterAuthLogType.AUTH_CANCEL_OR_FAIL) {
            Exception exception = new Exception("TWITTER_RE_AUTH_CANCEL_OR_FAIL");
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();

            firebaseCrashlytics.setCustomKey("errorType", errorMessage);
            firebaseCrashlytics.setCustomKey("errorCode", "");
            firebaseCrashlytics.setCustomKey("responseBody", "");
            firebaseCrashlytics.recordException(exception);
        } else if (type == TwitterAuthLogType.AUTH_GET_TOKEN_FAIL) {
            Exception exception = new Exception("TWITTER_RE_AUTH_GET_TOKEN_FAILED");
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();

            // In this branch errorCode is an int key, such as 401, while the cancel and URL
            // branches store it as an empty string.
            firebaseCrashlytics.setCustomKey("errorCode", statusCode);
            firebaseCrashlytics.setCustomKey("responseBody", errorMessage);
            firebaseCrashlytics.recordException(exception);
        } else if (type == TwitterAuthLogType.AUTH_GET_USER_FAIL) {
            Exception exception = new Exception("TWITTER_RE_AUTH_GET_USER_FAILED");
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();

            firebaseCrashlytics.setCustomKey("errorCode", statusCode);
            firebaseCrashlytics.setCustomKey("responseBody", errorMessage);
            firebaseCrashlytics.recordException(exception);
        }
    }

    /**
     * The failure kinds of the re-auth flow. Each maps to exactly one report message in
     * sendTwitterLog.
     */
    public enum TwitterAuthLogType {
        AUTH_URL_NULL,
        AUTH_CANCEL,
        AUTH_CANCEL_OR_FAIL,
        AUTH_GET_TOKEN_FAIL,
        AUTH_GET_USER_FAIL
    }

}
