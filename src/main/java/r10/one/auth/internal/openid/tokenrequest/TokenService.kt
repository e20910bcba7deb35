/*
 * Performs an OAuth token request over HTTP and reports the result to a callback.
 * performTokenRequest adds the client id to the request parameters, posts them form-encoded to the
 * configured token endpoint, and passes the JSON body to handleResponse. Failures are mapped to
 * AuthorizationException templates and sent through handleException, which calls the callback with
 * a null response. On success the callback gets a null cause. Coroutine cancellation and
 * PendingIntent.CanceledException thrown by the callback skip this mapping and propagate to the
 * caller.
 */
package r10.one.auth.internal.openid.tokenrequest

import android.app.PendingIntent
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.accept
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import java.io.IOException
import java.util.Collections
import kotlin.coroutines.cancellation.CancellationException
import kotlin.text.Charsets
import org.json.JSONException
import org.json.JSONObject
import r10.one.auth.DefaultClientBuilder
import r10.one.auth.internal.toFormUrlEncoded
import r10.one.auth.internal.toUri
import r10.one.auth.internal.openid.authorization.AuthorizationException
import r10.one.auth.internal.openid.authorization.AuthorizationException.Companion.fromOAuthTemplate
import r10.one.auth.internal.openid.authorization.AuthorizationException.Companion.fromTemplate
import r10.one.auth.network.throwIfError

class TokenService(
    private val request: TokenRequest,
    private val callback: TokenResponseCallback,
    private val httpClient: HttpClient = DefaultClientBuilder.defaultHttpClient,
) {
    @Throws(PendingIntent.CanceledException::class, JSONException::class)
    suspend fun performTokenRequest() {
        try {
            val requestParameters = request.requestParameters
            // Merges the one-entry client id map into the request's parameter map before encoding,
            // so the posted body carries it with the request's own parameters.
            requestParameters += getRequestParameters(request.clientId)
            val requestBody = requestParameters.toFormUrlEncoded()

            // Requests a JSON reply. throwIfError runs on the response before its body is read as
            // JSON.
            val response = httpClient.post(request.configuration.tokenEndpoint.toString()) {
                contentType(ContentType.Application.FormUrlEncoded)
                accept(ContentType.Application.Json)
                setBody(requestBody)
            }.throwIfError()
            val responseJson = JSONObject(response.bodyAsText())
            handleResponse(responseJson)
        } catch (e: PendingIntent.CanceledException) {
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Non-HTTP failures map as follows: IOException becomes NETWORK_ERROR, JSONException
            // (such as a non-JSON success body) becomes JSON_DESERIALIZATION_ERROR, and anything
            // else becomes SERVER_ERROR.
            if (e !is ResponseException) {
                handleException(
                    when (e) {
                        is IOException -> fromTemplate(
                            AuthorizationException.GeneralErrors.NETWORK_ERROR.exception,
                            e
                        )
                        is JSONException -> fromTemplate(
                            AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR.exception,
                            e
                        )
                        else -> fromTemplate(AuthorizationException.GeneralErrors.SERVER_ERROR.exception, e)
                    }
                )
                return
            }

            val statusCode = e.response.status.value
            // Example: a 503 or a 302 yields SERVER_ERROR without the body being read. A 400 or
            // 401 goes on to parsing of the OAuth error body.
            if (statusCode >= HttpStatusCode.InternalServerError.value || statusCode < HttpStatusCode.BadRequest.value) {
                // only 4xx responses are parsed as token request errors
                handleException(fromTemplate(AuthorizationException.GeneralErrors.SERVER_ERROR.exception, e))
                return
            }
            // This runs inside a catch block, so a JSONException here (a non-JSON body, or no
            // "error" key) escapes to the caller instead of reaching the callback.
            val json = JSONObject(String(e.response.readBytes(), charset = Charsets.UTF_8))
            handleException(
                fromTemplate(
                    AuthorizationException.TokenRequestErrors.byString(json.getString("error")),
                    e
                )
            )
        }
    }

    private fun getRequestParameters(clientId: String): Map<String, String> {
        return Collections.singletonMap(TokenRequest.PARAM_CLIENT_ID, clientId)
    }

    @Throws(PendingIntent.CanceledException::class)
    private fun handleResponse(json: JSONObject?) {
        if (json == null) return
        // A successful HTTP status may still carry an OAuth error object. It is reported as an
        // error, and the raw error string is kept next to the mapped template.
        if (json.has("error")) {
            val e = try {
                val errorString = json.getString("error")
                val error = AuthorizationException.TokenRequestErrors.byString(errorString)
                val errorDescription = json.optString("error_description")
                val errorUri = json.optString("error_uri").toUri()
                fromOAuthTemplate(
                    error,
                    errorString,
                    errorDescription,
                    errorUri
                )
            } catch (ex: JSONException) {
                fromTemplate(AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR.exception, ex)
            }
            handleException(e)
            return
        }

        val response = try {
            TokenResponse.Builder(request).fromResponseJson(json).build()
        } catch (e: JSONException) {
            handleException(fromTemplate(AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR.exception, e))
            return
        }
        callback.onTokenRequestCompleted(response, null)
    }

    @Throws(PendingIntent.CanceledException::class)
    private fun handleException(exception: AuthorizationException) {
        callback.onTokenRequestCompleted(null, exception)
    }

}
