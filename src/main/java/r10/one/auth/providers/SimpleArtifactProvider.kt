/*
 * Gets a session from the session provider and passes it to the fetcher, retrying failed fetches
 * with backoff and keeping the latest success for synchronous reads. Subclasses supply only the
 * artifact and fetcher types.
 */
package r10.one.auth.providers

import r10.one.auth.FailedConditionError
import r10.one.auth.GuestLoginError
import r10.one.auth.UserCancelledError
import r10.one.auth.fetchers.ArtifactDescriptor
import r10.one.auth.fetchers.ArtifactFetcher
import r10.one.auth.internal.coroutines.StopRetryException
import r10.one.auth.internal.coroutines.listener
import r10.one.auth.session.SessionMediationOptions
import r10.one.auth.session.SessionProvider

internal abstract class SimpleArtifactProvider<A: Any, out F: ArtifactFetcher<A>>(
    private val sessionProvider: SessionProvider,
    private val fetcher: F
) : ArtifactProvider<A> {

    /**
     * Volatile so a value written by a fetch on one thread is visible to reads of artifact on
     * another; null until the first success and kept when later fetches fail.
     */
    @Volatile
    private var lastValue: A? = null

    override val descriptor: ArtifactDescriptor<A> = fetcher.descriptor

    override val artifact: A?
        get() = lastValue

    override suspend fun artifact(mediation: SessionMediationOptions): Result<A> {
        try {
            val maxAttempts = 5

            // Retry with exponential backoff; cancellation, guest login and failed conditions end it at once
            var attempt = 1
            var delay = 500L
            while (true) {
                listener?.logReceived("Retry $attempt after $delay ms")
                try {
                    val value = trackMediationRequired {
                        val session = sessionProvider.session(mediation)
                        val fetched = fetcher.fetch(session)
                        lastValue = fetched
                        fetched
                    }
                    return Result.success(value)
                } catch (e: StopRetryException) {
                    return Result.failure(e.wrapped)
                } catch (e: GuestLoginError) {
                    return Result.failure(e)
                } catch (e: UserCancelledError) {
                    return Result.failure(e)
                } catch (e: Exception) {
                    // With five attempts the waits are 500, 1000, 2000 and 4000 ms; the fifth
                    // failure returns its own exception without waiting.
                    if (attempt >= maxAttempts) return Result.failure(e)
                    kotlinx.coroutines.delay(delay)
                    attempt += 1
                    delay *= 2
                }
            }
        } catch (e: Throwable) {
            // Catches Throwables that are not Exceptions, and anything thrown from the catch
            // blocks, so callers get a failed Result instead of a throw.
            return Result.failure(e)
        }
    }

    /**
     * Wraps FailedConditionError in StopRetryException so the generic Exception handler cannot
     * retry it; the handler above unwraps it again.
     */
    private inline fun trackMediationRequired(block: () -> A): A {
        try {
            return block()
        } catch (e: FailedConditionError) {
            throw StopRetryException(e)
        }
    }
}
