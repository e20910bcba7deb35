/*
 * Requests a Play Integrity token for the stored nonce and, on success, wraps the token in a
 * client assertion of the Play Integrity type that is passed to an AssertionCallback. Failures
 * give null instead. attest waits on the task with no time limit and ignores cloudProjectNumber.
 * attestTimeout adds the project number when present and races the task against a coroutine timer,
 * with a shared flag so its callback runs at most once.
 */
package r10.one.auth.assertions.playintegrity

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import r10.one.auth.ClientAssertionBuilder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * timeout counts seconds, because the timer delays 1000 ms per emitted value.
 */
class PlayIntegrityHelper (private val context : Context, private val nonce: String, private val cloudProjectNumber: Long?, public val timeout: UInt) {

    public fun attest(callback: AssertionCallback){
        // Create an instance of a manager.
        val integrityManager = IntegrityManagerFactory.create(context)
        // Request the integrity token by providing a nonce.
        val integrityTokenResponse: Task<IntegrityTokenResponse> =
            integrityManager.requestIntegrityToken(
                IntegrityTokenRequest.builder()
                    .setNonce(nonce)
                    .build())

        integrityTokenResponse.addOnSuccessListener { integrityResponse ->
            val assertion = ClientAssertionBuilder().apply {
                setType("urn:r10:attestation:android-playintegrity")
                setValue(integrityResponse.token())
            }.build()
            callback.onResult(assertion)
        }

        integrityTokenResponse.addOnFailureListener {
            callback.onResult(null)
        }
    }

    public fun attestTimeout(callback: AssertionCallback){
        // Create an instance of a manager.
        val integrityManager = IntegrityManagerFactory.create(context)
        // Request the integrity token by providing a nonce.
        val task: Task<IntegrityTokenResponse>
        // A null project number leaves it off the request rather than failing.
        if (cloudProjectNumber != null) {
            task =
                integrityManager.requestIntegrityToken(
                    IntegrityTokenRequest.builder()
                        .setNonce(nonce)
                        .setCloudProjectNumber(cloudProjectNumber)
                        .build())
        } else {
            task =
                integrityManager.requestIntegrityToken(
                    IntegrityTokenRequest.builder()
                        .setNonce(nonce)
                        .build())
        }

        // The timer, success and failure paths all use getAndSet on this flag, so only the first
        // to reach it invokes the callback.
        val invokedCallback = AtomicBoolean(false)

        // Emits one value per second, the last one equal to the timeout
        val timer = ((if (timeout == 0u) 0 else 1)..timeout.toInt()).asSequence().asFlow()
            .onEach {delay(1000)}.cancellable()

        val job = CoroutineScope(Dispatchers.IO).launch {
            timer.collect{
                // With timeout 3 the values 1, 2 and 3 arrive about one second apart, so the check
                // fires near 3 s. With timeout 0 the range 0..0 emits one 0 after a one-second
                // delay.
                if (it == timeout.toInt() && !task.isComplete){
                    // This cancels only the timer coroutine; the non-suspending callback below
                    // still runs.
                    cancel()
                    if(!invokedCallback.getAndSet(true))
                        callback.onResult(null)
                }
            }
        }

        // Cancelling the job stops the timer; if the timer already reported null, the flag
        // suppresses this result.
        task.addOnSuccessListener { integrityResponse ->
            job.cancel()
            val assertion = ClientAssertionBuilder().apply {
                setType("urn:r10:attestation:android-playintegrity")
                setValue(integrityResponse.token())
            }.build()
            if(!invokedCallback.getAndSet(true))
                callback.onResult(assertion)
        }

        task.addOnFailureListener {
            System.out.print(it.message)
            job.cancel()
            if(!invokedCallback.getAndSet(true))
                callback.onResult(null)
        }
    }

}
