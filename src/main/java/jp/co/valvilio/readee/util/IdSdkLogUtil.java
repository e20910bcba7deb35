/*
 * Reports failures in the login and session flow to Firebase Crashlytics as non-fatal exceptions.
 * Each public method maps one constant of its enum to a fixed exception message, records that
 * exception, and attaches the caller's errorMessage, isUpgrade, type and title as custom keys. A
 * null enum value, or one that matches no branch, leaves the exception null, and then nothing is
 * sent. No state is kept between calls.
 */
package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class IdSdkLogUtil {
    /**
     * Each constant selects one exception message in sendIdSdkLog. A constant added here without a
     * matching branch there is silently not reported.
     */
    public enum IdSdkLogType {
        ID_SDK_LOGIN,
        ID_SDK_GET_SESSION,
        ID_SDK_GET_EASY_ID,
        ENCRYPT_EASY_ID,
        GET_EXCHANGE_TOKEN_FOR_PHS,
        GET_EXCHANGE_TOKEN_FOR_PITARI,
        ENCRYPT_EXCHANGE_TOKEN,
        CALL_SERVER_LOGIN_API,
        CALL_FETCH_PHS_TEMP_API,
        NO_BROWSER_TO_SHOW_LOGIN
    }

    /**
     * Chooses the message by comparing logType with each constant in turn. For example,
     * GET_EXCHANGE_TOKEN_FOR_PHS becomes GET_EXCHANGE_TOKEN_FOR_PHS_FAILED, while
     * NO_BROWSER_TO_SHOW_LOGIN keeps its bare name with no _FAILED suffix.
     */
    public static void sendIdSdkLog(IdSdkLogType logType, String errorMessage,
                                          boolean isUpgrade, String type, String title) {
        Exception exception = null;

        if (logType == IdSdkLogType.ID_SDK_LOGIN) {
            exception = new Exception("ID_SDK_LOGIN_FAILED");
        } else if (logType == IdSdkLogType.ID_SDK_GET_SESSION) {
            exception = new Exception("ID_SDK_GET_SESSION_FAILED");
        } else if (logType == IdSdkLogType.ID_SDK_GET_EASY_ID) {
            exception = new Exception("ID_SDK_GET_EASY_ID_FAILED");
        } else if (logType == IdSdkLogType.ENCRYPT_EASY_ID) {
            exception = new Exception("ENCRYPT_EASY_ID_FAILED");
        } else if (logType == IdSdkLogType.GET_EXCHANGE_TOKEN_FOR_PHS) {
            exception = new Exception("GET_EXCHANGE_TOKEN_FOR_PHS_FAILED");
        } else if (logType == IdSdkLogType.GET_EXCHANGE_TOKEN_FOR_PITARI) {
            exception = new Exception("GET_EXCHANGE_TOKEN_FOR_PITARI_FAILED");
        } else if (logType == IdSdkLogType.ENCRYPT_EXCHANGE_TOKEN) {
            exception = new Exception("ENCRYPT_EXCHANGE_TOKEN_FAILED");
        } else if (logType == IdSdkLogType.CALL_SERVER_LOGIN_API) {
            exception = new Exception("CALL_SERVER_LOGIN_API_FAILED");
        } else if (logType == IdSdkLogType.CALL_FETCH_PHS_TEMP_API) {
            exception = new Exception("CALL_FETCH_PHS_TEMP_API_FAILED");
        } else if (logType == IdSdkLogType.NO_BROWSER_TO_SHOW_LOGIN) {
            exception = new Exception("NO_BROWSER_TO_SHOW_LOGIN");
        }

        if (exception != null) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(exception);
            crashlytics.setCustomKey("errorMessage", errorMessage);
            crashlytics.setCustomKey("isUpgrade", isUpgrade);
            crashlytics.setCustomKey("type", type);
            crashlytics.setCustomKey("title", title);
        }
    }

    /**
     * Only these two constants produce a report in sendSessionError.
     */
    public enum SessionErrorLogType {
        INVALID_SESSION,
        MEDIATION_REQUIRED
    }

    /**
     * Follows the same pattern as sendIdSdkLog: INVALID_SESSION is reported as
     * INVALID_SESSION_ERROR and MEDIATION_REQUIRED as MEDIATION_REQUIRED_ERROR, with the same four
     * custom keys.
     */
    public static void sendSessionError(SessionErrorLogType logType, String errorMessage,
                                                boolean isUpgrade, String type, String title) {
        Exception exception = null;

        if (logType == SessionErrorLogType.INVALID_SESSION) {
            exception = new Exception("INVALID_SESSION_ERROR");
        } else if (logType == SessionErrorLogType.MEDIATION_REQUIRED) {
            exception = new Exception("MEDIATION_REQUIRED_ERROR");
        }

        if (exception != null) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(exception);
            crashlytics.setCustomKey("errorMessage", errorMessage);
            crashlytics.setCustomKey("isUpgrade", isUpgrade);
            crashlytics.setCustomKey("type", type);
            crashlytics.setCustomKey("title", title);
        }
    }
}
