/*
 * Records a non-fatal "TABLAYOUT_CRASH_LOG" exception in Crashlytics with the page name and two
 * long time values attached as custom keys.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class TabLayoutCrashLogUtil {
    public static void uploadLog(String pageName, long allowTime, long currentTime) {
        Exception logException = new Exception("TABLAYOUT_CRASH_LOG");
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();

        firebaseCrashlytics.setCustomKey("pageName", pageName);
        // allowTime is stored under the key releaseTime, so reports show it under that name.
        firebaseCrashlytics.setCustomKey("releaseTime", allowTime);
        firebaseCrashlytics.setCustomKey("currentTime", currentTime);
        firebaseCrashlytics.recordException(logException);
    }
}
