package r10.one.auth.web

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

interface AuthenticationInterceptor {
    /**
     * @return  boolean Return true to indicate that the host application wishes
     *          to override the default behavior.
     */
    @Throws(InterruptedException::class)
    fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean

    fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse?
}
