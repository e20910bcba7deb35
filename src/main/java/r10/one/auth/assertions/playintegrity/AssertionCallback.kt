package r10.one.auth.assertions.playintegrity

import r10.one.auth.ClientAssertion

/**
 * Callback interface for receiving a Play Integrity client assertion.
 */
interface AssertionCallback {
    /**
     * callPlayIntegrity resumes its coroutine here, so this must be called exactly once.
     */
    fun onResult(data: ClientAssertion?)
}
