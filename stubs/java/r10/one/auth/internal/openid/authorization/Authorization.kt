// Stand-in for the part of the sign-in SDK (r10.one.auth.internal.openid.authorization) that is not in
// the tree: the OpenID authorization request and its result. The stand-in's browser step (AuthService)
// sends the request to the local account provider on 127.0.0.1 instead of opening a browser.
package r10.one.auth.internal.openid.authorization

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import r10.one.auth.internal.base64.base64UrlSafe
import r10.one.auth.internal.browser.Browser
import r10.one.auth.internal.openid.tokenrequest.TokenRequest

interface Clock {
    val currentTimeMillis: Long
}

class SystemClock private constructor() : Clock {
    override val currentTimeMillis: Long
        get() = System.currentTimeMillis()

    companion object {
        val INSTANCE = SystemClock()
    }
}

@Serializable
data class AuthorizationServiceConfiguration(val authorizationEndpoint: String, val tokenEndpoint: String)

@Serializable
class AuthorizationRequest(
    val configuration: AuthorizationServiceConfiguration,
    val clientId: String,
    val redirectUri: String,
    val scope: String,
    val state: String?,
    val loginHint: String? = null,
    val prompt: String? = null,
) {
    fun toUri(): Uri = Uri.parse(configuration.authorizationEndpoint).buildUpon().apply {
        appendQueryParameter("response_type", "code")
        appendQueryParameter("client_id", clientId)
        appendQueryParameter("redirect_uri", redirectUri)
        appendQueryParameter("scope", scope)
        state?.let { appendQueryParameter("state", it) }
        loginHint?.let { appendQueryParameter("login_hint", it) }
        prompt?.let { appendQueryParameter("prompt", it) }
    }.build()

    override fun toString() = toUri().toString()
}

@Serializable
class AuthorizationResponse(
    val request: AuthorizationRequest,
    val state: String?,
    val authorizationCode: String?,
) {
    /** SHA-256 of the code, base64url; the nonce for client assertions. */
    val r10HashedCode: String?
        get() = authorizationCode?.let { MessageDigest.getInstance("SHA-256").digest(it.toByteArray()).base64UrlSafe() }

    fun createTokenExchangeRequest(additionalParameters: Map<String, String>) = TokenRequest(
        configuration = request.configuration,
        clientId = request.clientId,
        requestParameters = mutableMapOf(
            "grant_type" to "authorization_code",
            "code" to authorizationCode!!,
            "redirect_uri" to request.redirectUri,
        ).apply { putAll(additionalParameters) },
    )

    fun toIntent(): Intent = Intent().putExtra(EXTRA_RESPONSE, Json.encodeToString(serializer(), this))

    class Builder(private val request: AuthorizationRequest) {
        private var uri: Uri? = null

        fun fromUri(uri: Uri) = apply { this.uri = uri }

        fun build() = AuthorizationResponse(request, uri?.getQueryParameter("state"), uri?.getQueryParameter("code"))
    }

    companion object {
        const val EXTRA_RESPONSE = "r10.one.auth.authorization_response"

        fun fromIntent(intent: Intent): AuthorizationResponse? =
            intent.getStringExtra(EXTRA_RESPONSE)?.let { Json.decodeFromString(serializer(), it) }
    }
}

class AuthorizationException(
    val code: Int,
    val error: String?,
    val errorDescription: String? = null,
    val errorUri: Uri? = null,
    cause: Throwable? = null,
) : Exception(errorDescription ?: error, cause) {

    /** The JSON form read back by the token exchange ("code", "error", "errorDescription"). */
    fun toJsonString(): String = buildJsonObject {
        put("code", code)
        put("error", error)
        put("errorDescription", errorDescription)
        put("errorUri", errorUri?.toString())
    }.toString()

    fun toIntent(): Intent = Intent().putExtra(EXTRA_EXCEPTION, toJsonString())

    enum class GeneralErrors(code: Int, error: String) {
        USER_CANCELED_AUTH_FLOW(1, "user_canceled"),
        NETWORK_ERROR(3, "network_error"),
        SERVER_ERROR(4, "server_error"),
        JSON_DESERIALIZATION_ERROR(5, "json_deserialization_error");

        val exception = AuthorizationException(code, error)
    }

    enum class AuthorizationRequestErrors(code: Int, error: String) {
        STATE_MISMATCH(1009, "state_mismatch");

        val exception = AuthorizationException(code, error)
    }

    object TokenRequestErrors {
        fun byString(error: String) = AuthorizationException(2000, error)
    }

    companion object {
        const val EXTRA_EXCEPTION = "r10.one.auth.authorization_exception"

        fun fromTemplate(template: AuthorizationException, cause: Throwable?) =
            AuthorizationException(template.code, template.error, template.errorDescription, template.errorUri, cause)

        fun fromOAuthTemplate(
            template: AuthorizationException,
            error: String?,
            errorDescription: String?,
            errorUri: Uri?,
        ) = AuthorizationException(
            template.code,
            error ?: template.error,
            errorDescription ?: template.errorDescription,
            errorUri ?: template.errorUri,
        )

        fun fromOAuthRedirect(redirectUri: Uri) = AuthorizationException(
            1000,
            redirectUri.getQueryParameter("error"),
            redirectUri.getQueryParameter("error_description"),
            redirectUri.getQueryParameter("error_uri")?.let { Uri.parse(it) },
        )
    }
}

/** Whether an authorization round trip is under way. */
internal object AuthorizationManagementActivity {
    @Volatile
    private var running = false

    fun isOMNIAuthRunning() = running

    internal fun setRunning(value: Boolean) {
        running = value
    }
}

/**
 * Performs the authorization request. The stand-in does not open [customTabsIntent]: it sends the
 * request to the local account provider and hands its redirect on to [completedIntent].
 */
internal class AuthService(private val browser: Browser) {
    suspend fun performAuthorizationRequest(
        authRequest: AuthorizationRequest,
        customTabsIntent: CustomTabsIntent,
        completedIntent: PendingIntent,
        cancelledIntent: PendingIntent,
        activity: Activity,
    ) {
        AuthorizationManagementActivity.setRunning(true)
        val result = try {
            withContext(Dispatchers.IO) { redirectOf(authRequest.toString()) }
                .let { Uri.parse(it) }
                .let { uri ->
                    if (uri.getQueryParameter("error") != null) {
                        AuthorizationException.fromOAuthRedirect(uri).toIntent()
                    } else {
                        AuthorizationResponse.Builder(authRequest).fromUri(uri).build().toIntent()
                    }
                }
        } catch (e: IOException) {
            AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.NETWORK_ERROR.exception, e).toIntent()
        } finally {
            AuthorizationManagementActivity.setRunning(false)
        }
        completedIntent.send(activity, 0, result)
    }

    /** The Location the authorization endpoint redirects to. */
    private fun redirectOf(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.instanceFollowRedirects = false
            return connection.getHeaderField("Location")
                ?: throw IOException("No redirect from the authorization endpoint (${connection.responseCode})")
        } finally {
            connection.disconnect()
        }
    }
}
