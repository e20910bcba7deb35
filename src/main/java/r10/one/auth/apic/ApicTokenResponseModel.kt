package r10.one.auth.apic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import r10.one.auth.Token

/**
 * APIC-specific wrapper for the token response from the server.
 */
internal data class ApicTokenResponseModel(
    val accessToken: String,
    val issueTime: Long,
    val expiresIn: Long? = null,
) {

    /**
     * Returns the token response model as a [Token].
     *
     * @param lifetimeMs The TTL for the token, in milliseconds. Used if [expiresIn] is missing.
     */
    fun toToken(lifetimeMs: Long): Token {
        // Both issued_at and expires_in are seconds. With issued_at 1000 and expires_in 60, expiry
        // is 1_060_000 ms.
        val issueTimeMs = issueTime * 1_000
        // A server-sent expires_in always wins over the configured lifetime.
        val durationMs = expiresIn?.times(1_000) ?: lifetimeMs
        return Token(accessToken, issueTimeMs + durationMs, issueTimeMs)
    }

    internal companion object {
        fun fromJson(json: String) =
            DEFAULT_JSON
                .decodeFromString<JsonSuccessModel>(json)
                .toTokenServiceResponse()
    }

    /**
     * Holds the JSON field names apart from the model used by the rest of the code.
     */
    @Serializable
    private data class JsonSuccessModel(
        @SerialName("access_token") val accessToken: String,
        @SerialName("issued_at") val issuedAt: Long,
        @SerialName("expires_in") val expiresIn: Long? = null,
    ) {
        fun toTokenServiceResponse() =
            ApicTokenResponseModel(accessToken, issuedAt, expiresIn)
    }
}
