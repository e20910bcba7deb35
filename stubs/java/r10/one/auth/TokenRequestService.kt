// Stand-in for the part of the sign-in SDK (r10.one.auth) that is not in the tree: the service that
// receives the authorization result and exchanges its code for tokens (TokenExchangeTask).
package r10.one.auth

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import java.util.HashMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import r10.one.auth.internal.AndroidKeystore
import r10.one.auth.internal.openid.authorization.AuthorizationException
import r10.one.auth.internal.openid.authorization.AuthorizationResponse

class TokenRequestService : Service() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras ?: return START_NOT_STICKY
        val task = TokenExchangeTask(
            authorizationResponse = AuthorizationResponse.fromIntent(intent),
            clientId = extras.getString("key_client_id"),
            ed25519KeyPair = extras.getString("key_ephemeral_kid")?.let { AndroidKeystore.getEphemeralKey(it, this) },
            service = this,
            sessionRequest = Json.decodeFromString(SessionRequest.serializer(), extras.getString("json")!!),
            stringException = intent.getStringExtra(AuthorizationException.EXTRA_EXCEPTION),
            requestIntent = intent,
        )
        scope.launch { task.execute() }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    internal fun putError(data: Intent, error: Error) {
        data.putExtra("r10.error", error)
    }

    /** E.g. "Invalid session: invalid_grant (code expired)". */
    internal fun composeError(error: String?, errorDescription: String?, fallback: String): String =
        "$fallback: ${error ?: "unknown"}" + (errorDescription?.takeIf { it.isNotEmpty() }?.let { " ($it)" } ?: "")

    /**
     * The request's client assertion, or one asked from its assertion provider (answered by broadcast);
     * null when it has neither.
     */
    internal suspend fun requestClientAssertion(sessionRequest: SessionRequest, nonce: String?): ClientAssertion? {
        sessionRequest.clientAssertion?.let { return it }
        val provider = sessionRequest.clientAssertionProvider ?: return null
        return suspendCoroutine { continuation ->
            val receiver = Ref.ObjectRef<BroadcastReceiver?>()
            receiver.element = ClientAssertionReceiver(sessionRequest, continuation, this, receiver)
            registerReceiver(receiver.element, IntentFilter(provider.resAction), RECEIVER_NOT_EXPORTED)
            startService(
                Intent(provider.reqAction)
                    .setClassName(provider.pkg, provider.cls)
                    .putExtra(provider.configExtraKey, HashMap(provider.config))
                    .putExtra("nonce", nonce)
            )
        }
    }
}
