/*
 * Holds stored session metadata and decides whether that session can serve a new request. Reuse
 * needs four things: the stored scope covers the requested scope, the client matches, each token
 * in the request yields the stored identifier under the metadata key, and no required user info is
 * asked for. It also builds one composite string from client, token identifiers and scope. The
 * refresh-token, ID-token and key-id storage keys are derived from that string, and
 * updateRefreshedTime stamps lastRefreshedTime from a Clock.
 */
package r10.one.auth

import java.security.Key
import kotlinx.serialization.Serializable
import r10.one.auth.idtoken.IDToken
import r10.one.auth.idtoken.StandardClaim
import r10.one.auth.internal.openid.authorization.Clock

@Serializable
internal class SessionMetadata(
    var clientId: String,
    var scope: Set<String>,
    private val idTokenIdentifier: String?,
    private val foreignTokenIdentifier: String?,
    var lastRefreshedTime: Long
) {
    /**
     * All four checks must pass. A null request scope counts as empty, so the scope check passes
     * for it.
     */
    fun checkReusability(requestedClientId: String, request: SessionRequest, metadataKey: Key): Boolean {
        return isSubsetOfScope(request.scope) &&
                isSameClient(requestedClientId) &&
                areMatchingTokensIfPresent(request.idToken, request.federatedToken, metadataKey) &&
                request.requiredUserInfo.isNullOrEmpty()
    }

    private fun areMatchingTokensIfPresent(
        idToken: IDToken?,
        federatedToken: IDToken?,
        metadataKey: Key
    ): Boolean {
        // True with no tokens, or when every given token's identifier
        // matches the stored one.
        return (idToken == null ||
                idToken.identifier(ID_TOKEN_CORE_IDENTITY_CLAIMS, metadataKey) == idTokenIdentifier) &&
                (federatedToken == null ||
                federatedToken.identifier(CLAIMS_FOR_FEDERATED_TOKEN_HMAC, metadataKey) == foreignTokenIdentifier)
    }

    private fun isSameClient(requestedClientId: String) = clientId == requestedClientId

    private fun isSubsetOfScope(scope: Set<String>?) = this.scope.containsAll(scope ?: setOf())

    companion object {
        // These claims identify an ID token for the reuse comparison.
        val ID_TOKEN_CORE_IDENTITY_CLAIMS = setOf(
            StandardClaim.ISSUER,
            StandardClaim.SUBJECT,
            StandardClaim.AUDIENCE
        )

        // Federated tokens are identified over the core claims plus these profile claims.
        val CLAIMS_FOR_FEDERATED_TOKEN_HMAC = ID_TOKEN_CORE_IDENTITY_CLAIMS + setOf(
            StandardClaim.DISPLAY_NAME,
            StandardClaim.GIVEN_NAMES,
            StandardClaim.FAMILY_NAMES,
            StandardClaim.MIDDLE_NAMES,
            StandardClaim.EMAIL,
            StandardClaim.EMAIL_VERIFIED,
            StandardClaim.BIRTH_DATE,
            StandardClaim.PHONE_NUMBER,
            StandardClaim.PHONE_NUMBER_VERIFIED
        )
    }

    /**
     * Null identifiers are interpolated as "null". For clientId "app", idTokenIdentifier null,
     * foreignTokenIdentifier "x" and scope {a,b}, this gives
     * "app*IDTokennull*FederatedTokenx*metadata*a,b". An empty scope leaves only the "*" prefix.
     */
    internal fun metadataKey() = "$clientId*IDToken$idTokenIdentifier*FederatedToken$foreignTokenIdentifier*metadata${
        scope.joinToString(",", prefix = "*")
    }"

    /**
     * Same string with the metadata segment renamed, so all derived keys share the client, token
     * and scope parts.
     */
    internal fun refreshTokenKey() = metadataKey().replace("metadata", "refresh_token")

    internal fun idTokenKey() = metadataKey().replace("metadata", "id_token")

    internal fun kidKey() = metadataKey().replace("metadata", "ephemeral_key_kid")

    internal fun updateRefreshedTime(clock: Clock) {
        lastRefreshedTime = clock.currentTimeMillis
    }
}
