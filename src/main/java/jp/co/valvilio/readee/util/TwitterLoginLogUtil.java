/*
 * Reports Twitter login failures to Crashlytics as non-fatal exceptions, one message per
 * TwitterLogType, with errorCode, responseBody and sometimes errorType attached. It follows the
 * same pattern as TwitterAuthLogUtil but has no cancel-only case.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class TwitterLoginLogUtil {

    /**
     * Only the token and user fetch failures send statusCode. errorMessage becomes errorType for
     * LOGIN_CANCEL_FAIL and responseBody for the fetch failures. A null type records nothing.
     */
    public static void sendTwitterLog(int statusCode, String errorMessage, TwitterLogType type) {

        if (type == TwitterLogType.LOGIN_URL_NULL) {
            Exception exception = new Exception("TWITTER_LOGIN_URL_NULL");
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();

            // errorType is not reset here, so it keeps whatever an earlier report set.
            firebaseCrashlytics.setCustomKey("errorCode", "");
            firebaseCrashlytics.setCustomKey("responseBody", "");
            firebaseCrashlytics.recordException(exception);
        } else if (type == TwitterLogType.LOGIN_CANCEL_FAIL) {
            Exception exception = new Exception("TWITTER_LOGIN_CANCEL_OR_FAIL");
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();

            firebaseCrashlytics.setCustomKey("errorType", errorMessage);
            firebaseCrashlytics.setCustomKey("errorCode", "");
            firebaseCrashlytics.setCustomKey("responseBody", "");
            firebaseCrashlytics.recordException(exception);
        } else if (type == TwitterLogType.LOGIN_GET_TOKEN_FAILED) {
            Exception exception = new Exception("TWITTER_LOGIN_GET_TOKEN_FAILED");
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();

            firebaseCrashlytics.setCustomKey("errorCode", statusCode);
            firebaseCrashlytics.setCustomKey("responseBody", errorMessage);
            firebaseCrashlytics.recordException(exception);
        } else if (type == TwitterLogType.LOGIN_GET_USER_FAILED) {
            Exception exception = new Exception("TWITTER_LOGIN_GET_USER_FAILED");
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();

            firebaseCrashlytics.setCustomKey("errorCode", statusCode);
            firebaseCrashlytics.setCustomKey("responseBody", errorMessage);
            firebaseCrashlytics.recordException(exception);
        }
    }

    /**
     * Each value selects one exception message in sendTwitterLog.
     */
    public enum TwitterLogType {
        LOGIN_URL_NULL,
        LOGIN_CANCEL_FAIL,
        LOGIN_GET_TOKEN_FAILED,
        LOGIN_GET_USER_FAILED
    }
}
