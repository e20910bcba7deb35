/*
 * Delivers a client assertion from a broadcast to a suspended coroutine: the Parcelable is read
 * under the extra key named by the session request's client assertion provider, the continuation
 * resumes with it, and the receiver held in the shared reference is then unregistered from the
 * service.
 */
package r10.one.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * @suppress
 */
internal class ClientAssertionReceiver(
    private val sessionRequest: SessionRequest,
    private val continuation: Continuation<ClientAssertion?>,
    private val service: TokenRequestService,
    private val assertionReceiver: Ref.ObjectRef<BroadcastReceiver?>
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val assertion =
            intent?.let {
                val extraKey = sessionRequest.clientAssertionProvider?.clientAssertionExtraKey
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getParcelableExtra(extraKey, ClientAssertion::class.java)
                else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra(extraKey) as? ClientAssertion
                }
            }
        // A null intent, or an extra that is absent or not a ClientAssertion, resumes the
        // coroutine with null rather than failing.
        continuation.resumeWith(Result.success(assertion))
        service.unregisterReceiver(assertionReceiver.element)
    }

}
