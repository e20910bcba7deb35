/*
 * Fetches the Rz cookie by asking the session for a single rzCookie artifact, then turns the
 * returned model into a cookie with a fixed staleness TTL. A missing model or a failed conversion
 * both raise InvalidServerResponseError.
 */
package r10.one.auth.fetchers

import r10.one.auth.ArtifactRequest
import r10.one.auth.Cookie
import r10.one.auth.InvalidServerResponseError
import r10.one.auth.Session
import r10.one.auth.artifacts
import r10.one.auth.getRzCookieModel
import r10.one.auth.rzCookie
import r10.one.auth.toCookieWithTtl

internal object RzCookieFetcher : CookieFetcher {
    override val descriptor = describeCookie("Rz")

    private val RZ_COOKIE_STALE_AFTER_SECONDS: Long
        get() = 3600

    /**
     * Built once when the object is initialized and reused by every fetch call.
     */
    private val artifactRequest: ArtifactRequest = artifacts {
        add(rzCookie())
    }

    override suspend fun fetch(session: Session): Cookie {
        val response = session.artifacts(artifactRequest)
        val rzCookieModel = response.getRzCookieModel()
            ?: throw InvalidServerResponseError("Expected an Rz cookie artifact but it was not returned")
        return rzCookieModel.toCookieWithTtl(RZ_COOKIE_STALE_AFTER_SECONDS)
            ?: throw InvalidServerResponseError("Expected an Rz cookie artifact but it was not returned")
    }
}
