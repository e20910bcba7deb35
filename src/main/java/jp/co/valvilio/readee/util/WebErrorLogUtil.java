package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class WebErrorLogUtil {

    /**
     * Records a non-fatal report of a page that failed to load in a WebView, with the error and
     * the URLs as custom keys.
     */
    public static void sendWebErrorLog(int errorCode, String description, String webViewUrl, String failingUrl) {
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.setCustomKey("error_code", errorCode);
        firebaseCrashlytics.setCustomKey("description", String.valueOf(description));
        firebaseCrashlytics.setCustomKey("webview_url", String.valueOf(webViewUrl));
        firebaseCrashlytics.setCustomKey("request_url", String.valueOf(failingUrl));
        firebaseCrashlytics.recordException(new Exception("WEBVIEW_ERROR"));
    }
}
