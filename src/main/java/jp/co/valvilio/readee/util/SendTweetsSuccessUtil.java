/*
 * Reports a successful tweet send to Firebase Crashlytics as a non-fatal exception. Any exception
 * thrown while recording is swallowed, so callers never see it.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SendTweetsSuccessUtil {


    public static void sendSuccess() {
        try {
            Exception exception = new Exception("TWITTER_SEND_TWEETS_SUCCESS");
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.recordException(exception);
        } catch (Exception ignore) {
            // ignore
        }
    }


}
