/*
 * Records a non-fatal Crashlytics exception marking a failed post, attaching errorCode and
 * responseBody as custom keys; any exception while reporting is swallowed.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SendTweetsFailUtil {
  public static void sendFail (int errorCode, String body){
    try {
      Exception exception  = new Exception("TWITTER_SEND_TWEETS_FAILED" );
      FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
      crashlytics.recordException(exception);
      crashlytics.setCustomKey("errorCode", errorCode);
      crashlytics.setCustomKey("responseBody",body);
    }catch (Exception e){
    }
  }
}
