/*
 * Runs each programmatic URL load past the client's override check before handing it to the
 * WebView.
 */
package r10.one.auth.web

import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewLoader(private val webView: WebView, private val client: WebViewClient) {
    fun loadUrl(url: String, additionalHeaders: Map<String, String> = emptyMap()) {
        when {
            // The URL is wrapped in a LoadOverrideRequest; a true result means the client took the
            // URL, so nothing is loaded.
            client.shouldOverrideUrlLoading(webView, LoadOverrideRequest(url)) -> return
            additionalHeaders.isNotEmpty() -> webView.loadUrl(url, additionalHeaders)
            else -> webView.loadUrl(url)
        }
    }
}
