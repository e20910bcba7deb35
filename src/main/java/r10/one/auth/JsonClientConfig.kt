/*
 * Sets up a Ktor OkHttp client for JSON content, turns IOExceptions raised during requests into
 * IOError, and retries on network errors; DefaultClientBuilder uses it for its shared default
 * client.
 */
package r10.one.auth

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpResponseValidator
import java.io.IOException
import r10.one.auth.network.jsonContent
import r10.one.auth.network.retryOnNetworkError

internal object JsonClientConfig : (HttpClientConfig<OkHttpConfig>) -> Unit {
    override fun invoke(config: HttpClientConfig<OkHttpConfig>) {
        config.jsonContent()
        config.HttpResponseValidator {
            // Exceptions other than IOException fall through the when unchanged.
            handleResponseExceptionWithRequest { cause, _ ->
                when (cause) {
                    is IOException -> throw IOError(cause.localizedMessage ?: "", cause)
                }
            }
        }
        config.retryOnNetworkError(maxRetries = 2)
    }
}
