/*
 * Reports a WebView SSL error to Firebase Crashlytics as a non-fatal exception, then attaches
 * custom keys. These hold the page and request URLs, the certificate's issued-to and issued-by
 * names, a value from SSLSocketCert and the user id.
 */
package jp.co.valvilio.readee.util;

import android.net.http.SslError;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SslErrorLogUtil {

    public static void uploadLog(String webViewUrl, String errorUrl, String userId, SslError sslError) {
        Exception exception = new Exception("WEBVIEW_SSL_ERROR");
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.recordException(exception);
        // The exception is recorded before this block. Any exception while reading the certificate
        // stops the remaining keys from being set and is otherwise swallowed.
        try {
            firebaseCrashlytics.setCustomKey("webview_url", webViewUrl);
            firebaseCrashlytics.setCustomKey("request_url", errorUrl);
            //証明書の詳細情報
            firebaseCrashlytics.setCustomKey("発行先共通名：", sslError.getCertificate().getIssuedTo().getCName());
            firebaseCrashlytics.setCustomKey("発行先組織：：", sslError.getCertificate().getIssuedTo().getOName());
            firebaseCrashlytics.setCustomKey("発行先組織単位：", sslError.getCertificate().getIssuedTo().getUName());
            firebaseCrashlytics.setCustomKey("発行者共通名：", sslError.getCertificate().getIssuedBy().getCName());
            firebaseCrashlytics.setCustomKey("発行者組織：", sslError.getCertificate().getIssuedBy().getOName());
            firebaseCrashlytics.setCustomKey("発行者組織単位：", sslError.getCertificate().getIssuedBy().getUName());
            firebaseCrashlytics.setCustomKey("シリアル番号：", SSLSocketCert.getSSLCertFromServer(sslError.getCertificate()));
            firebaseCrashlytics.setCustomKey("userId", userId);
        } catch (Exception ignore) {
        }
    }
}
