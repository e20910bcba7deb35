/*
 * Hooks into WebView navigation so that links to hosts under the service domain refresh
 * authentication cookies before loading goes on. At construction it reads the default user agent
 * to choose supportsSameSiteNone, then hands that to a CookieTracker along with the cookie
 * manager, legacy cookie provider and mediation. Each navigation URI is matched against a matcher
 * built from the registered JID services. An AutoSSO match runs a blocking cookie update chosen by
 * the service's cookie requirements, and an Exclude match does nothing. Request interception is a
 * no-op.
 */
package r10.one.auth.web

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import r10.one.auth.providers.LegacyCookieProvider
import r10.one.auth.session.SessionMediationOptions
import r10.one.auth.web.jid.JIDWebService
import r10.one.auth.web.jid.JIDWebServicePattern
import r10.one.auth.web.jid.JIDWebServiceURIMatcher
import r10.one.auth.web.jid.generateMatcher

@Suppress("MemberVisibilityCanBePrivate", "unused")
class AuthenticationInterceptorImpl(
    context: Context,
    legacyCookieProvider: LegacyCookieProvider,
    jidWebServices: List<JIDWebService> = listOf(),
    mediation: SessionMediationOptions = SessionMediationOptions.NO_MEDIATION,
    cookieManager: CookieManager = CookieManager.getInstance()
) : AuthenticationInterceptor {

    private val userAgent: String =
        WebSettings.getDefaultUserAgent(context)
    /**
     * Takes the text between "Chrome/" and the next dot, so "Chrome/65.0" gives 65. If that text
     * isn't an integer the value is 0, for example when the agent has no Chrome token and
     * substringAfter returns the whole string.
     */
    private val chromeMajorVersion: Int =
        userAgent.substringAfter("Chrome/")
            .substringBefore('.')
            .toIntOrNull() ?: 0
    private val serviceUriMatcher: JIDWebServiceURIMatcher = jidWebServices.generateMatcher()
    private val cookieTracker: CookieTracker


    init {
        // Only majors 51 through 66 make supportsSameSiteNone false; 0 and all others make it true.
        cookieTracker = CookieTracker(
            cookieManager = cookieManager,
            legacyCookieProvider = legacyCookieProvider,
            mediation = mediation,
            supportsSameSiteNone = chromeMajorVersion !in 51..66
        )
    }

    /**
     * @return  boolean Return true to indicate that the host application wishes
     *          to override the default behavior.
     */
    @Throws(InterruptedException::class)
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val uri = request.url
        val host = uri.host ?: return false

        // only handle the service's own domain
        if (!host.endsWith(".service.example")) return false

        val modifiedUri = interceptServiceUriRedirect(uri) ?: return false

        val headers = mapOf(
            "ActivityMainBinding" to uri.scheme + uri.authority + "/"
        )

        view.loadUrl(modifiedUri.toString(), headers)

        return true
    }

    @Throws(InterruptedException::class)
    private fun interceptServiceUriRedirect(uri: Uri): Uri? {
        return serviceUriMatcher
            .match(uri)
            ?.let { handleMatchedUri(it, uri) }
    }

    @Throws(InterruptedException::class)
    private fun handleMatchedUri(
        pattern: JIDWebServicePattern,
        uri: Uri
    ): Uri? {

        // Both branches fall through to return null, so a match only ever has the side effect of
        // updating cookies.
        when (val behavior = pattern.behavior) {
            is JIDWebService.Behavior.Exclude -> {
                //DoNothing
            }

            is JIDWebService.Behavior.AutoSSO -> {
                updateAuthCookiesBlocking(pattern.service, uri)
            }
        }

        return null
    }

    @Throws(InterruptedException::class)
    private fun updateAuthCookiesBlocking(
        service: JIDWebService,
        uri: Uri
    ) {
        // A service that requires both cookies uses the combined update. Otherwise only the one
        // required cookie is refreshed, and a service requiring neither changes nothing. These
        // calls block and can throw InterruptedException, which propagates up through
        // shouldOverrideUrlLoading.
        when {
            service.requireRaCookie && service.requireRzCookie -> {
                cookieTracker.updateAuthCookiesBlocking(uri, service.serviceId)
            }
            service.requireRaCookie -> {
                cookieTracker.updateRaCookieBlocking(uri, service.serviceId)
            }
            service.requireRzCookie -> {
                cookieTracker.updateRzCookieBlocking(uri)
            }
        }
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // Returning null leaves every request for the WebView to load itself.
        return null
    }
}
