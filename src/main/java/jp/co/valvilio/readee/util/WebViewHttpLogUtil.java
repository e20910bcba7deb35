package jp.co.valvilio.readee.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class WebViewHttpLogUtil {

    /**
     * Records a non-fatal report of a plain-http request made inside a WebView, with the URLs and
     * the user id as custom keys.
     */
    public static void uploadLog(String webViewUrl, String requestUrl, String userId) {
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.setCustomKey("webview_url", String.valueOf(webViewUrl));
        firebaseCrashlytics.setCustomKey("request_url", String.valueOf(requestUrl));
        firebaseCrashlytics.setCustomKey("userId", String.valueOf(userId));
        firebaseCrashlytics.recordException(new Exception("WEBVIEW_HTTP_REQUEST"));
    }
}
