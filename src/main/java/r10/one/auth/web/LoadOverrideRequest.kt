/*
 * Builds a fixed main-frame GET request for a URL string, with no headers, a user gesture and no
 * redirect, so code that expects a WebResourceRequest can be given a plain URL.
 */
package r10.one.auth.web

import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import androidx.annotation.RequiresApi
import androidx.core.net.toUri

/**
 * Implementation of [WebResourceRequest],
 * in order to emulate http interception done by [WebViewClient.shouldOverrideUrlLoading].
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal class LoadOverrideRequest(urlStr: String) : WebResourceRequest {
    private val url: Uri = urlStr.toUri()

    override fun getUrl() = url
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
    override fun hasGesture() = true
    override fun isForMainFrame() = true
    override fun isRedirect() = false
}
