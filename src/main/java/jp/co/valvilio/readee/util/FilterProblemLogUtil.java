/*
 * Records a non-fatal "FILTER_PROBLEM" report in Crashlytics and sets the given search result
 * status as a custom key.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import jp.co.valvilio.readee.data.entity.utils.BookSearchResult;

public class FilterProblemLogUtil {
    public static void uploadLog(BookSearchResult.ResultStatus resultStatus) {
        Exception err = new Exception("FILTER_PROBLEM");
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.recordException(err);
        // The key is set after recordException, once the report has been recorded.
        crashlytics.setCustomKey("Throwable", resultStatus.toString());

    }
}
