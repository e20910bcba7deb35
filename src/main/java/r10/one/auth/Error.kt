/*
 * Turns Ktor and network exceptions into the SDK's own error types. fromKtorError chooses by HTTP
 * status, while fromDiscoveryError handles parse failures and timeouts first and passes other
 * response errors to fromKtorError.
 */
package r10.one.auth

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import java.net.SocketTimeoutException
import kotlinx.serialization.SerializationException

/**
 * Both 401 and 403 become InvalidSessionError; any status not listed, such as 500, becomes
 * ServerError with the numeric code.
 */
internal fun ResponseException.fromKtorError(): Exception {
    return when (response.status) {
        HttpStatusCode.Unauthorized,
        HttpStatusCode.Forbidden -> InvalidSessionError("API failed with status code ${response.status.value}", this)
        HttpStatusCode.RequestTimeout -> TimeoutError(cause = this)
        HttpStatusCode.TooManyRequests -> TooManyAttemptsError(cause = this)
        else -> ServerError(response.status.value, this)
    }
}

internal fun Exception.fromDiscoveryError(baseUrl: String): Exception {
    return when (this) {
        is SerializationException -> ServiceDiscoveryError(baseUrl, this)
        is SocketTimeoutException -> TimeoutError(
            cause = this
        )

        is HttpRequestTimeoutException -> TimeoutError(
            cause = this
        )

        is ResponseException -> {
            // A socket timeout nested three causes deep is reported as TimeoutError wrapping a new
            // exception that carries this message.
            when ((this.cause)?.cause?.cause) {
                is SocketTimeoutException -> {
                    TimeoutError(
                        cause = SocketTimeoutException(message)
                    )
                }

                else -> fromKtorError()
            }
        }

        else -> this
    }
}
