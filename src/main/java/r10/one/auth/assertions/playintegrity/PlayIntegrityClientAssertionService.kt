/*
 * A started service that answers a request intent with a broadcast carrying a Play Integrity
 * client assertion, or null. onStartCommand reads the config map and nonce and launches the work
 * on its IO scope, then postClientAssertion sends the result to this app's package; onDestroy
 * cancels unfinished work.
 */
package r10.one.auth.assertions.playintegrity

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Parcelable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import r10.one.auth.ClientAssertion

@OptIn(ExperimentalStdlibApi::class)
class PlayIntegrityClientAssertionService :
        Service(), CoroutineScope by CoroutineScope(Dispatchers.IO) {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Intents with any other action are ignored, and the service asks not to be restarted.
        if ((intent === null) || (intent.action != CLIENT_ASSERTION_REQ_ACTION))
            return START_NOT_STICKY
        val config: Map<String, String> =
                intent.getSerializableExtra(CLIENT_ASSERTION_CONFIG_EXTRA) as Map<String, String>
        // A missing or non-numeric timeout becomes 0.
        val timeout: UInt = config[TIMEOUT_KEY]?.toUIntOrNull() ?: 0u

        launch {
            val nonce = intent.getStringExtra("nonce")
            // Without a nonce no attestation is attempted, but a null result is still broadcast so
            // the requester gets an answer.
            if (nonce !== null) {

                val cloudProjectNumber: Long? =
                        config[CLOUD_PROJECT_NUMBER]?.toLongOrNull()

                postClientAssertion(
                        ClientAssertion.withPlayIntegrity(
                                this@PlayIntegrityClientAssertionService,
                                nonce,
                                cloudProjectNumber,
                                timeout
                        )
                )
            } else postClientAssertion(null)
        }
        return START_NOT_STICKY
    }

    internal fun postClientAssertion(result: ClientAssertion?) {
        val resultIntent = Intent(CLIENT_ASSERTION_RES_ACTION)
        // The cast selects the Parcelable overload of putExtra.
        resultIntent.putExtra(CLIENT_ASSERTION_EXTRA, result as Parcelable?)
        // Delivery is limited to receivers in this app's own package.
        resultIntent.setPackage(packageName)
        sendBroadcast(resultIntent)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
