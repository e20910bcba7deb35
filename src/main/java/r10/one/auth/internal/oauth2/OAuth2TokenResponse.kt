/*
 * Parses an OAuth2 token endpoint's JSON success body into this response, which becomes a Token
 * with an absolute expiry, and checks that the granted scopes cover the required ones. Error
 * bodies are mapped to a ServerError that carries the HTTP status and the OAuth2 error code. Both
 * parsers use a decoder that ignores unknown JSON keys.
 */
package r10.one.auth.internal.oauth2

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import r10.one.auth.Error
import r10.one.auth.InvalidParameterError
import r10.one.auth.ServerError
import r10.one.auth.Token
import r10.one.auth.internal.JsonKeys

internal data class OAuth2TokenResponse(val accessToken: String,
					val expiresIn: Long,
					val scope: String) {


	fun toToken(issueTime: Date = Date()) = toToken(issueTime.time)

	/**
	 * expiresIn is in seconds, so it is scaled to milliseconds. For example, issueTimeMs 1000 and
	 * expiresIn 3600 give an expiry of 3_601_000.
	 */
	fun toToken(issueTimeMs: Long) = Token(accessToken,
		issueTimeMs + expiresIn * 1000,
		issueTimeMs)

	@Throws(InvalidParameterError::class)
	fun verifyScope(audienceDescription: String, requiredScope: Set<String>) {
		// The split is on bare commas, so any spaces stay part of each scope name.
		val actualScope = scope.split(",").toSet()
		if (!actualScope.containsAll(requiredScope)) {
			// For example, required {read, write} with granted "read" reports "write".
			val missingScope = requiredScope - actualScope
			throw InvalidParameterError("Invalid scope requested for $audienceDescription: ${missingScope.joinToString(", ")}")
		}
	}

	companion object {
		fun fromJson(json: String): OAuth2TokenResponse = JsonKeys.ignoreUnknownKeys
			.decodeFromString(JsonSuccessModel.serializer(), json)
			.toTokenServiceResponse()

		fun mapError(statusCode: Int, json: String, cause: Throwable? = null): Error = try {
			val jsonFailure = JsonKeys.ignoreUnknownKeys
				.decodeFromString(JsonErrorModel.serializer(), json)

			ServerError(
				statusCode,
				cause,
				if (jsonFailure.errorDescription == null)
					"OAuth2 Error $statusCode ${jsonFailure.error}"
				else
					"OAuth2 Error $statusCode ${jsonFailure.error}: ${jsonFailure.errorDescription}",
				jsonFailure.error
			)
		} catch (e: SerializationException) {
			// If the body is not decodable, the raw body goes into the message under a fixed error
			// code.
			ServerError(statusCode,cause,"OAuth2 Error $statusCode with invalid JSON response body: $json" ,"invalid_json_response")
		}
	}

	@Serializable
	private data class JsonSuccessModel(@SerialName("access_token") val accessToken: String, @SerialName("expires_in") val expiresIn: Long, val scope: String = "") {
		fun toTokenServiceResponse() =
			OAuth2TokenResponse(accessToken, expiresIn, scope)
	}

	@Serializable
	private data class JsonErrorModel(val error: String, @SerialName("error_description") val errorDescription: String? = null)

}
