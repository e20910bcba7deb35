/*
 * Reports a slow SQL query to Firebase Crashlytics as a non-fatal exception, then sets the query
 * text and the time as custom keys.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SqlTimeOutLogUtil {

    public static void uploadSqlTimeOutLog(String sql, String time) {
        Exception exception = new Exception("SQL_TIME_OUT_LOG");
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.recordException(exception);
        firebaseCrashlytics.setCustomKey("errorSql", sql);
        firebaseCrashlytics.setCustomKey("time", time);
    }
}
