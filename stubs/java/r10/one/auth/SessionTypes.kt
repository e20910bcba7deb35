// Stand-in for the part of the sign-in SDK (r10.one.auth) that is not in the tree: the session types.
package r10.one.auth

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import r10.one.auth.idtoken.IDToken

/** An authenticated session of the signed-in account. */
interface Session {
    val request: SessionRequest
    val idToken: IDToken
    val revoked: Boolean
    val valid: Boolean

    /** Time of the last sign-in (epoch seconds), from the ID token's auth_time claim. */
    val lastMediatedAt: Long?
        get() = (idToken.claims["auth_time"] as? Number)?.toLong()

    suspend fun invalidate()
    suspend fun refresh()
    fun refreshInBackground()
    suspend fun artifacts(request: ArtifactRequest): ArtifactResponse
    suspend fun logout()
    fun getCurrentEphemeralKey(): Ed25519Signer?
    fun hasTtlPercentageLeft(percentage: Double): Boolean
    fun hasSecondsLeft(seconds: Long): Boolean
}

@Serializable
@Parcelize
data class SessionRequest(
    val clientAssertion: ClientAssertion? = null,
    val clientAssertionProvider: ClientAssertionProvider? = null,
    val scope: Set<String>? = null,
    val preferredAccount: String? = null,
    val legacyCredential: LegacyCredential? = null,
    val idToken: IDToken? = null,
    val federatedToken: IDToken? = null,
    val requiredUserInfo: Set<String>? = null,
) : Parcelable {
    fun toJson(): String = Json.encodeToString(serializer(), this)

    fun scopeWithOpenId(): Set<String> = (scope ?: emptySet()) + "openid"

    companion object {
        val DEFAULT = SessionRequest()
    }
}

/** A session obtained by mediation that is not stored yet. */
@Serializable
@Parcelize
data class PendingSession(
    val request: SessionRequest,
    val refreshToken: Token,
    val idToken: String,
    val kid: String,
) : Parcelable

enum class SessionType { Client }

/** An artifact with a lifetime; times are epoch milliseconds. */
interface ExpiringArtifact {
    val validUntil: Long
    val issuedAt: Long

    val expired: Boolean
        get() = Date().time >= validUntil
}

@DslMarker
@Target(AnnotationTarget.CLASS)
annotation class SessionRequestDsl
