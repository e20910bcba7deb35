/*
 * Fetches the Ra and Rz authentication cookies from the legacy cookie provider and writes them
 * into the WebView cookie store for a response URL. The public update methods block their calling
 * thread with runBlocking while the suspend fetchers run. Each fetcher logs any failure and
 * returns null, so nothing is thrown to the caller. Every write goes through
 * setCookieWithTracking. Fetching Ra also records a RaCookieScope for that service in
 * lastRaCookie.
 */
package r10.one.auth.web

import android.net.Uri
import android.webkit.CookieManager
import kotlinx.coroutines.runBlocking
import r10.one.auth.Cookie
import r10.one.auth.internal.Log
import r10.one.auth.internal.splitToPair
import r10.one.auth.providers.DebugFeedbackMethod
import r10.one.auth.providers.LegacyCookieProvider
import r10.one.auth.session.SessionMediationOptions
import java.util.Date

internal var cookieListener: DebugFeedbackMethod? = null

private const val WV_TAG = "r10.auth.web"

internal class CookieTracker(
    private val cookieManager: CookieManager,
    private val legacyCookieProvider: LegacyCookieProvider,
    private val mediation: SessionMediationOptions,
    private val supportsSameSiteNone: Boolean,
) {
    /**
     * Written from the calling thread of the update methods.
     */
    @Volatile
    private var lastRaCookie = RaCookieScope.UNKNOWN

    /**
     * Injects Rz into the WebView cookie storage.
     */
    fun updateRzCookieBlocking(responseUri: Uri) {
        // A null Rz, including one from a failed fetch, leaves the cookie store untouched.
        runBlocking { latestRzOrNull() }?.let { rzCookie ->
            val fullValue = rzCookie.fullValue
            setCookieWithTracking(responseUri, fullValue, "Rz")
        }
    }

    /**
     * Injects Ra into the WebView cookie storage.
     */
    fun updateRaCookieBlocking(responseUri: Uri, serviceId: String) {
        runBlocking { latestRaOrNull(serviceId) }?.let { raCookie ->
            setCookieWithTracking(responseUri, raCookie.fullValue, serviceId)
            lastRaCookie = RaCookieScope.create(serviceId)
        } ?: run {
            // Resetting to UNKNOWN keeps the recorded scope from naming a service whose Ra was not
            // injected.
            lastRaCookie = RaCookieScope.UNKNOWN
        }
    }

    /**
     * Allows the service WebView to access the authentication information.
     */
    fun updateAuthCookiesBlocking(responseUri: Uri, serviceId: String) {
        // Blocks the calling thread until the cookies are fetched and injected, so the page loads
        // with them.
        val (raCookie, rzCookie) = getAuthCookiesBlocking(serviceId)
        // Ra is written before Rz, and if Ra could not be fetched, neither cookie is written.
        setAuthCookies(responseUri, raCookie, rzCookie, serviceId)
    }

    fun setCookieWithTracking(responseUri: Uri, setCookieValue: String, sid: String) {
        // Removes the SameSite=None property when the WebView doesn't support it.
        var no_SameSite_None_Cookie = setCookieValue
        // Index 0 is the name=value pair and is never removed; only the last SameSite=None
        // attribute is dropped. For example, "Ra=x; Path=/; SameSite=None; Secure" yields index 2,
        // so the stored value becomes "Ra=x; Path=/; Secure".
        val propertyToRemove = setCookieValue
            .split("; ")
            .withIndex()
            .mapNotNull { (i, property) ->
                val (name, value) = property.splitToPair('=')
                // skip cookie value
                if (i == 0) {
                    return@mapNotNull null
                }
                if (!supportsSameSiteNone &&
                    name.equals("SameSite", ignoreCase = true) &&
                    value.equals("None", ignoreCase = true)) {
                    i
                } else {
                    null
                }
            }
            .lastOrNull()
        if (propertyToRemove != null) {
            no_SameSite_None_Cookie = setCookieValue.split("; ")
                .filterIndexed { i, _ -> i != propertyToRemove }
                .joinToString("; ")
        }
        // Only the sid label is logged, never the cookie value.
        if (android.util.Log.isLoggable(WV_TAG, android.util.Log.DEBUG)) {
            android.util.Log.println(android.util.Log.DEBUG, WV_TAG, "Cookie injected: $sid")
        }
        cookieManager.setCookie(responseUri.toString(), no_SameSite_None_Cookie)
    }

    private fun getAuthCookiesBlocking(serviceId: String): Pair<Cookie?, Cookie?> {
        return runBlocking {
            val ra = latestRaOrNull(serviceId)
            // Rz is requested only once Ra is available, so a missing Ra yields two nulls.
            if (ra == null) {
                return@runBlocking null to null
            }
            lastRaCookie = RaCookieScope.create(serviceId)
            ra to latestRzOrNull()
        }
    }

    private suspend fun latestRzOrNull(): Cookie? {
        return try {
            // getOrThrow rethrows a failed Result, and the catch below turns it into a logged
            // null.
            legacyCookieProvider.rz(mediation).getOrThrow()
        } catch (e: Exception) {
            if (android.util.Log.isLoggable(WV_TAG, android.util.Log.ERROR)) {
                android.util.Log.println(
                    android.util.Log.ERROR,
                    WV_TAG,
                    "Cannot get Rz cookie for WebView: $e" + (Log.stackTraceAsString(e) ?: ""))
            }
            null
        }
    }

    private suspend fun latestRaOrNull(serviceId: String): Cookie? {
        // A null result from the provider is turned into an exception by error, so it takes the
        // same logged-null path as a failed Result.
        return try {
            (legacyCookieProvider.ra(serviceId, mediation)
                ?: error("Ra cookie shouldn't be null, service ID $serviceId is already checked."))
                .getOrThrow()
        } catch (e: Exception) {
            if (android.util.Log.isLoggable(WV_TAG, android.util.Log.ERROR)) {
                android.util.Log.println(
                    android.util.Log.ERROR,
                    WV_TAG,
                    "Cannot get Ra cookie for WebView: $e" + (Log.stackTraceAsString(e) ?: ""))
            }
            null
        }
    }

    private fun setAuthCookies(responseUri: Uri, ra: Cookie?, rz: Cookie?, serviceId: String) {
        ra?.also { setCookieWithTracking(responseUri, ra.fullValue, serviceId) }

        rz?.also { setCookieWithTracking(responseUri, rz.fullValue, "Rz") }
    }
}

/**
 * Pairs a service ID with an expiry time in epoch milliseconds.
 */
private class RaCookieScope private constructor(
    val serviceId: String,
    val expiry: Long,
) {
    companion object {
        /**
         * Validity period of a service cookie scope, in milliseconds.
         */
        private const val TTL_MS = 600_000L

        val UNKNOWN = RaCookieScope("", 0)

        /**
         * The expiry is the current time plus TTL_MS, ten minutes later. For example, a scope
         * created at 1,000,000 ms expires at 1,600,000 ms.
         */
        fun create(serviceId: String) = RaCookieScope(
            serviceId = serviceId,
            expiry = Date().time + TTL_MS,
        )
    }
}
