/*
 * Reports unexpected forced logouts to Crashlytics as non-fatal "APP_FORCED_LOGOUT" reports, with
 * the user id and message attached as custom keys.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ForcedLogoutUtil {
    public static void uploadLog(String userId, String logoutMessage) {

        // Any message containing both "Not" and "logged", such as "Not logged in" or "User Not
        // logged", is skipped; a null message is still reported.
        if("Not logged in".equals(logoutMessage) || (logoutMessage != null && logoutMessage.contains("Not") && logoutMessage.contains("logged"))) {
            return;
        }
        Exception err = new Exception("APP_FORCED_LOGOUT");
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.recordException(err);
        crashlytics.setCustomKey("userId", userId);
        crashlytics.setCustomKey("description", logoutMessage);

    }
}
