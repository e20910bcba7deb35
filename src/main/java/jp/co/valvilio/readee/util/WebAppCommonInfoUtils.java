package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Reports a failure to build the common-info header that the web views send with each page.
 */
public class WebAppCommonInfoUtils {

    public static void setHeadLog(String url, Exception e, String userToken) {
        Exception logException = new Exception("WEBVIEW_COMMON_INFO_ERROR");
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.setCustomKey("webview_url", String.valueOf(url));
        firebaseCrashlytics.setCustomKey("exception", String.valueOf(e));
        firebaseCrashlytics.setCustomKey("userToken", String.valueOf(userToken));
        firebaseCrashlytics.recordException(logException);
    }
}
