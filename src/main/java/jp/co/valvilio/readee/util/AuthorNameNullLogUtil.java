/*
 * Reports a non-fatal AUTHOR_IS_NULL exception to Firebase Crashlytics, then sets the book ID and
 * filter as custom keys.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class AuthorNameNullLogUtil {

    public static void uploadLog(String bookId, String filterBy){
        Exception exception = new Exception("AUTHOR_IS_NULL");
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.recordException(exception);
        crashlytics.setCustomKey("bookId",bookId);
        crashlytics.setCustomKey("filterBy",filterBy);
    }
}
