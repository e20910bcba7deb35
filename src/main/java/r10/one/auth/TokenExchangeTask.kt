/*
 * Finishes an authorization flow for the token request service. When the authorization response
 * carries a code and both a client id and a key pair exist, it fetches a client assertion for the
 * hashed code and builds a token exchange request carrying the public key in exchange format.
 * Completion is then handed to TokenExchangeCallback. Otherwise, if an error string was supplied,
 * it parses it as JSON and maps the OAuth error to a typed error. That error is sent through the
 * request's PendingIntent and the service is stopped.
 */
package r10.one.auth

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import r10.one.auth.internal.Ed25519KeyPair
import r10.one.auth.internal.openid.authorization.AuthorizationException
import r10.one.auth.internal.openid.authorization.AuthorizationResponse
import r10.one.auth.internal.openid.tokenrequest.TokenService

internal class TokenExchangeTask(
    private val authorizationResponse: AuthorizationResponse?,
    private val clientId: String?,
    private val ed25519KeyPair: Ed25519KeyPair?,
    private val service: TokenRequestService,
    private val sessionRequest: SessionRequest,
    private val stringException: String?,
    private val requestIntent: Intent
) {

    /**
     * When neither branch applies, execute returns without replying and without stopping the
     * service.
     */
    suspend fun execute() {
        if (authorizationResponse?.authorizationCode != null &&
            clientId != null && ed25519KeyPair != null
        ) {
            val publicKeyExchangeFormat = ed25519KeyPair.publicKeyExchangeFormat()

            val clientAssertion = service.requestClientAssertion(
                sessionRequest,
                authorizationResponse.r10HashedCode
            )

            // A null assertion sends the request with only r10_cepk; otherwise the assertion type
            // and value go alongside it.
            val request = clientAssertion?.let {
                authorizationResponse.createTokenExchangeRequest(
                    mapOf(
                        "client_assertion_type" to it.type,
                        "client_assertion" to it.value,
                        "r10_cepk" to publicKeyExchangeFormat
                    )
                )
            } ?: authorizationResponse.createTokenExchangeRequest(
                mapOf(
                    "r10_cepk" to publicKeyExchangeFormat
                )
            )

            val tokenSvc =
                TokenService(
                    request,
                    TokenExchangeCallback(requestIntent, service, sessionRequest, ed25519KeyPair)
                )
            // The result arrives in TokenExchangeCallback, which replies and stops the service, so
            // this branch does neither itself.
            tokenSvc.performTokenRequest()
        } else if (stringException != null) {
            // The error string must parse to a JSON object; a missing "errorDescription", "error"
            // or "code" falls back to "Unknown Description", "Unknown Error" or -1.
            val json = Json
                .parseToJsonElement(stringException)

            val errDescription =
                json.jsonObject["errorDescription"]?.jsonPrimitive?.content ?: "Unknown Description"
            val error = json.jsonObject["error"]?.jsonPrimitive?.content ?: "Unknown Error"
            val errCode = json.jsonObject["code"]?.jsonPrimitive?.int ?: -1
            val data = Intent()
            // Branches are tried in order, so a code equal to the user-cancel code wins whatever
            // the error text is. For example, error "invalid_scope" with description "bad" becomes
            // InvalidParameterError("invalid_scope: bad"), and "request_not_supported" matches the
            // suffix rule.
            when {
                errCode ==
                        AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.exception.code -> {
                    service.putError(
                        data,
                        UserCancelledError(errDescription)
                    )
                }

                // "server_error" and "temporarily_unavailable" map to ServerError with status 500
                // and 503 respectively.
                error == "server_error" -> {
                    service.putError(
                        data,
                        ServerError(500, null, "$error: $errDescription")
                    )
                }
                error == "temporarily_unavailable" -> {
                    service.putError(
                        data,
                        ServerError(503, null, "$error: $errDescription")
                    )
                }
                error == "access_denied" -> {
                    service.putError(
                        data,
                        RequestDeniedError("$error: $errDescription")
                    )
                }
                error == "login_required" ||
                        error == "interaction_required" ||
                        error == "consent_required" ||
                        error == "account_selection_required" -> {
                    service.putError(
                        data,
                        MediationRequiredError("$error: $errDescription")
                    )
                }
                error.startsWith("invalid_") ||
                        error.endsWith("_not_supported") ||
                        error.startsWith("unsupported_") -> {
                    service.putError(
                        data,
                        InvalidParameterError("$error: $errDescription")
                    )
                }
                error == "guest_login" -> {
                    service.putError(
                        data,
                        GuestLoginError("$error: $errDescription")
                    )
                }
                else -> {
                    // Unrecognised codes, including the "Unknown Error" default, end as
                    // InvalidServerResponseError.
                    service.putError(
                        data,
                        InvalidServerResponseError("$error: $errDescription")
                    )
                }
            }


            requestIntent.extras?.let {
                val pending =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                        "key_pending_intent",
                        PendingIntent::class.java
                    ) else {
                        @Suppress("DEPRECATION")
                        it.getParcelable("key_pending_intent") as? PendingIntent
                    }

                // Sent as in TokenExchangeCallback: request code 0, data as the fill-in intent,
                // and dropped if no PendingIntent is found.
                pending?.send(service, 0, data)
            }
            service.stopSelf()
        }
    }
}
