/*
 * Turns a response body into an ArtifactResponse when the call succeeded, or into a ServerError
 * when it failed. fromJson decodes the success shape, skips unknown keys and attaches the
 * ArtifactRequest passed in, because the body does not carry it. mapError decodes the error shape
 * and builds a message from the status code, error code and optional description.
 */
package r10.one.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonObject
import r10.one.auth.internal.JsonKeys

data class ArtifactResponse internal constructor(
    internal val artifacts: JsonObject,
    internal val backendResponse: JsonObject?,
    internal val subjects: List<String>?,
    internal val artifactRequest: ArtifactRequest,
) {

    @Serializable
    private data class JsonErrorModel(
        val error: String,
        val description: String? = null,
    )

    @Serializable
    private data class JsonSuccessModel(
        val artifacts: JsonObject,
        @SerialName("backend_response") val backendResponse: JsonObject? = null,
        val subjects: List<String>? = null,
    ) {
        fun toArtifactResponse(artifactRequest: ArtifactRequest) =
            ArtifactResponse(
                artifacts = artifacts,
                backendResponse = backendResponse,
                subjects = subjects,
                artifactRequest = artifactRequest,
            )
    }

    companion object {

        fun fromJson(json: String, artifactRequest: ArtifactRequest): ArtifactResponse {
            return JsonKeys.ignoreUnknownKeys
                .decodeFromString(JsonSuccessModel.serializer(), json)
                .toArtifactResponse(artifactRequest)
        }

        fun mapError(statusCode: Int, json: String, cause: Throwable? = null): Error {
            // A body that does not fit the error shape still yields a ServerError, with the fixed
            // code invalid_json_response and the raw body in the message.
            val jsonError = try {
                JsonKeys.ignoreUnknownKeys.decodeFromString(JsonErrorModel.serializer(), json)
            } catch (e: SerializationException) {
                return ServerError(
                    statusCode = statusCode,
                    cause = cause,
                    message = "CAT Error $statusCode with invalid JSON response body: $json",
                    error = "invalid_json_response",
                )
            }
            // For example, status 401 with error "invalid_token" and no description gives "CAT
            // Error 401 invalid_token".
            val message = if (jsonError.description == null) {
                "CAT Error $statusCode ${jsonError.error}"
            } else {
                "CAT Error $statusCode ${jsonError.error}: ${jsonError.description}"
            }
            return ServerError(
                statusCode = statusCode,
                cause = cause,
                message = message,
                error = jsonError.error,
            )
        }
    }
}
