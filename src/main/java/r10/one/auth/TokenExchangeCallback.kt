/*
 * Turns the result of an OpenID token request into a reply intent for whoever started the
 * exchange. One Intent is filled with either an error or a PendingSession under
 * "r10.pendingSession". It is then sent through the PendingIntent found in the original request's
 * extras, and the service is stopped. Each call ends the service's work, whether or not a reply
 * could be delivered.
 */
package r10.one.auth

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import r10.one.auth.idtoken.IDToken
import r10.one.auth.internal.Ed25519KeyPair
import r10.one.auth.internal.openid.authorization.AuthorizationException
import r10.one.auth.internal.openid.tokenrequest.TokenResponse
import r10.one.auth.internal.openid.tokenrequest.TokenResponseCallback

internal class TokenExchangeCallback(
    private val requestIntent: Intent,
    private val service: TokenRequestService,
    private val sessionRequest: SessionRequest,
    private val ed25519KeyPair: Ed25519KeyPair

) : TokenResponseCallback {
    override fun onTokenRequestCompleted(response: TokenResponse?, cause: AuthorizationException?) {
        val data = Intent()
        when {
            // A cause without an error code falls through to the response handling
            (cause?.error != null) -> {
                // "invalid_grant" becomes InvalidSessionError, "invalid_client" and
                // "unauthorized_client" become InvalidClientError, and any other code becomes
                // InvalidServerResponseError; each message is built by composeError from the code,
                // its description and a fallback text.
                when (cause.error) {
                    "invalid_grant" -> {
                        val message = service.composeError(
                            cause.error,
                            cause.errorDescription,
                            "Invalid session"
                        )
                        service.putError(data, InvalidSessionError(message))
                    }
                    "invalid_client", "unauthorized_client" -> {
                        val message = service.composeError(
                            cause.error,
                            cause.errorDescription,
                            "Invalid client"
                        )
                        service.putError(data, InvalidClientError(message))
                    }
                    else -> {
                        val message = service.composeError(
                            cause.error,
                            cause.errorDescription,
                            "Invalid server response"
                        )
                        service.putError(data, InvalidServerResponseError(message))
                    }
                }
            }
            // Reached with no error code when the response or its ID token is null; this path
            // writes straight to "r10.error" instead of going through putError.
            response?.idToken == null -> {
                data.putExtra(
                    "r10.error",
                    InvalidServerResponseError("Server couldn't respond with an access token")
                )
            }
            else -> {
                // The access token and its expiration time are asserted non-null; the session also
                // records the raw ID token and the key pair's kid.
                val idToken = IDToken(response.idToken!!)
                data.putExtra(
                    "r10.pendingSession", PendingSession(
                        sessionRequest, Token(
                            response.accessToken!!,
                            response.accessTokenExpirationTime!!
                        ), idToken.raw,
                        ed25519KeyPair.kid
                    )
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

            // Request code 0 with data as the fill-in intent; with no extras or no PendingIntent
            // the reply is dropped.
            pending?.send(service, 0, data)
        }
        service.stopSelf()
    }
}
