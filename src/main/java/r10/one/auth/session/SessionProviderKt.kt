@file:JvmName("SessionProviderKt")

package r10.one.auth.session

import r10.one.auth.Session
import r10.one.auth.SessionRequest
import r10.one.auth.SessionRequestBuilder
import r10.one.auth.toBuilder

/**
 * Test-friendly way of requesting a session by configuring the session request.
 * Let's you construct a default [SessionRequest] using [SessionProvider#defaultSessionRequest]
 * and then lets you configure it in [customizeRequestBuilder].
 *
 * You won't generally benefit from using this as opposed to [SessionProvider#session] unless a
 * custom implementation of [SessionProvider] is used, which overrides [SessionProvider#session]
 * and needs different kind of overriding to build the final request
 * than [SessionProvider#defaultSessionRequest].
 *
 * This may happen if one wants to set a different default but also allow explicit requests.
 */
suspend inline fun SessionProvider.sessionWithRequest(
    mediation: SessionMediationOptions = SessionMediationOptions.NO_MEDIATION,
    customizeRequestBuilder: SessionRequestBuilder.() -> Unit
): Session {
    // Customisation starts from the provider's default request, so anything the block does not
    // touch keeps its default value.
    val baseBuilder = defaultSessionRequest.toBuilder()

    baseBuilder.apply(customizeRequestBuilder)

    // A non-null request is always passed, so the defaultSessionRequest fallback inside session is
    // not reached from here.
    return this.session(
        mediation,
        baseBuilder.build()
    )
}
