package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Reports a web view that is still blank (zero height) when a page starts or finishes loading.
 */
public class WebViewWhitepageLogUtil {

    public static void uploadLog(String event, String detail, String userId) {
        Exception logException = new Exception("WEBVIEW_WHITE_PAGE");
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.setCustomKey("event", String.valueOf(event));
        firebaseCrashlytics.setCustomKey("detail", String.valueOf(detail));
        firebaseCrashlytics.setCustomKey("userId", String.valueOf(userId));
        firebaseCrashlytics.recordException(logException);
    }
}
