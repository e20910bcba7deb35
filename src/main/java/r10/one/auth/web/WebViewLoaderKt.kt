/*
 * Lets any WebView load a URL through its current client's override check.
 */
package r10.one.auth.web

import android.webkit.WebView

fun WebView.loadUrlWithOverrides(url: String, additionalHeaders: Map<String, String> = emptyMap()) =
    WebViewLoader(this, webViewClient).loadUrl(url, additionalHeaders)
