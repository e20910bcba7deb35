/*
 * Records a non-fatal "Kobo_ItemUrl_NotMatch" report in Crashlytics, with the book id and item URL
 * attached as custom keys.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class DoubleRegistrationProblemLogUtil {
    public static void uploadLog(String bookId,String itemUrl) {
        Exception err = new Exception("Kobo_ItemUrl_NotMatch");
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // The keys are set before recording, so they are attached to this report.
        crashlytics.setCustomKey("bookId", bookId);
        crashlytics.setCustomKey("itemUrl", itemUrl);
        crashlytics.recordException(err);

    }
}
