/*
 * Bridges the callback-based PlayIntegrityHelper into a suspend call: withPlayIntegrity builds the
 * helper, and callPlayIntegrity suspends until its callback delivers a ClientAssertion or null.
 */
@file:JvmName("ClientAssertionKt")

package r10.one.auth.assertions.playintegrity

import android.content.Context
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import r10.one.auth.ClientAssertion

/**
 * Requests a client assertion backed by a Play Integrity token prepared by the
 * Play Integrity API.
 */
public suspend fun ClientAssertion.Companion.withPlayIntegrity(
        context: Context,
        nonce: String,
        cloudProjectNumber: Long?,
        timeout: UInt
): ClientAssertion? =
        callPlayIntegrity(PlayIntegrityHelper(context, nonce, cloudProjectNumber, timeout))

/**
 * suspendCoroutine may be resumed only once, so attestTimeout must call onResult exactly one time
 * or the coroutine never finishes or throws on the second resume.
 */
suspend fun callPlayIntegrity(playIntegrityHelper: PlayIntegrityHelper) = suspendCoroutine {
    cont ->
    playIntegrityHelper.attestTimeout(
            object : AssertionCallback {
                override fun onResult(data: ClientAssertion?) {
                    cont.resume(data)
                }
            }
    )
}
