/*
 * Extension helpers configure a Ktor client to parse JSON bodies, retry failed requests with
 * exponentially growing delays, and turn unsuccessful responses into exceptions.
 */
package r10.one.auth.network

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import java.io.IOException

internal fun <T : HttpClientEngineConfig> HttpClientConfig<T>.jsonContent() {
    install(ContentNegotiation) {
        json()
    }
}

internal fun <T : HttpClientEngineConfig> HttpClientConfig<T>.retryOnNetworkError(maxRetries: Int) {
    install(HttpRequestRetry) {
        this.maxRetries = maxRetries
        // Only IOException causes trigger a retry, so other exceptions and HTTP error statuses are
        // not retried.
        retryOnExceptionIf { _, cause ->
            cause is IOException
        }
        exponentialDelay()
    }
}

internal fun HttpResponse.throwIfError() = this.apply {
    // Any non-success status throws ResponseException with an empty message, and a successful
    // response is returned unchanged.
    if (!status.isSuccess()) throw ResponseException(this, "")
}
