/*
 * Decides whether an existing session can serve a request: all requested scopes must be in its
 * request's scopeWithOpenId(), and requested ID-token claims must agree on issuer, subject and
 * audience.
 */
package r10.one.auth.session

import r10.one.auth.Session
import r10.one.auth.SessionRequest
import r10.one.auth.idtoken.StandardClaim

fun Session.matchRequest(request: SessionRequest): Boolean {
    request.scope?.let {
        if (!this.request.scopeWithOpenId().containsAll(it)) return false
    }
    val claims = request.idToken?.claims
    val targetClaims = this.idToken.claims
    if (claims != null) {
        for (field in ID_TOKEN_CORE_IDENTITY_CLAIMS) {
            // Compared as strings, so a claim absent on both sides counts as equal.
            if (targetClaims[field.toString()]?.toString() != claims[field.toString()]?.toString()) {
                return false
            }
        }
        return true
    }
    return true
}

private val ID_TOKEN_CORE_IDENTITY_CLAIMS = setOf(
    StandardClaim.ISSUER,
    StandardClaim.SUBJECT,
    StandardClaim.AUDIENCE
)
