/*
 * Receives a token request's outcome: a parsed token response, or the authorization error that
 * ended it.
 */
package r10.one.auth.internal.openid.tokenrequest

import android.app.PendingIntent
import r10.one.auth.internal.openid.authorization.AuthorizationException

fun interface TokenResponseCallback {
    @Throws(PendingIntent.CanceledException::class)
    fun onTokenRequestCompleted(response: TokenResponse?, cause: AuthorizationException?)
}
