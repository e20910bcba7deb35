package r10.one.auth.internal.coroutines

import android.util.Log
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import r10.one.auth.GuestLoginError
import r10.one.auth.TimeoutError
import r10.one.auth.UserCancelledError

/**
 * Sets up a continuous background job for a suspend "provider" function that "provides" i.e. returns a value of type [T].
 * The provider is evaluated once automatically, on startup. If this succeeds the value is stored and made available
 * through [valueOrNull] and [awaitValue].
 *
 * While no value is available, calling [awaitValue] wakes up the background job to re-fetch the value and waits for
 * the result.
 *
 * @param[resourceName]  a (log) name for the type of resource to be provided here
 * @param[coroutineScope]  scope in which the background job runs
 * @param[provider]  supplier function that will be called to get the value
 */
internal class BackgroundFetcher<T>(
    private val resourceName: String,
    coroutineScope: CoroutineScope = BackgroundJobScope,
    private val provider: suspend () -> T?,
) : Awaitable<T>, Closeable {
    private val completedValue: MutableStateFlow<T?> = MutableStateFlow(null)
    /**
     * Capacity 1 merges repeated wakeups into one pending fetch while a fetch is running.
     */
    private val wakeupChannel = Channel<Unit>(capacity = 1)

    private val backgroundJob: Job = coroutineScope.launch {
        // do the first fetch
        runCatching {
            // perhaps it succeeded here; this would deliver the value
            initialRetryGet()?.let { completedValue.value = it }
        }
        while (isActive) {
            // wait to be wakened up
            runCatching {
                // Suspends until awaitValue sends a wakeup; cancellation throws here, runCatching
                // absorbs it, and the loop ends because isActive is false.
                wakeupChannel.receive()
                // if we didn't throw then fetch
                val value = retryFetchInBackground()
                // A failed refetch keeps the previously stored value.
                if (value != null) {
                    completedValue.value = value
                }
            }
        }
    }

    /**
     * Get the most recently available value (or `null` if a value is not (yet) available).
     */
    override fun valueOrNull(): T? = completedValue.value

    /**
     * Return the currently available value if available, if not request a refresh and block until the refresh succeeds or
     * until it times out, in which case a [TimeoutError] is thrown.
     *
     * @throws TimeoutError
     */
    override suspend fun awaitValue(): T {
        val currentValue = completedValue.value
        if (currentValue != null) {
            return currentValue
        }

        // the channel holds at most one pending wakeup, so a failed send only means a wakeup is already queued
        val sendResult: ChannelResult<Unit> = wakeupChannel.trySend(Unit)
        // close() cancels the job but never closes the channel, so this branch is not expected.
        if (sendResult.isClosed) {
            throw IllegalArgumentException("wakeupChannel should never be closed", sendResult.exceptionOrNull())
        } else if (sendResult.isFailure) {
            // trySend failed, but we still want to maybe read the value below in case the background job
            // was able to complete in the meantime.
            sendResult.exceptionOrNull()
        }
        // Ok if this fails, it will still attempt to read the value below

        val value: T? = withTimeoutOrNull(30_000L) {
            while (completedValue.first { it != null } == null) {
                // wait until a value has been stored
            }
            completedValue.first { it != null }
        }
        return value ?: throw TimeoutError("Timeout while waiting for background fetching of $resourceName")
    }

    override fun close() {
        // The last stored value remains readable, but with no value stored, awaitValue then waits
        // out its timeout because nothing receives wakeups.
        backgroundJob.cancel()
    }

    /**
     * Retry fetching in the background a limited number of times; returns `null` if all attempts fail.
     */
    private suspend fun retryFetchInBackground(): T? {
        var retry = 1
        while (true) {
            try {
                return fetchFromProvider()
            } catch (e: Exception) {
                Log.w(
                    "r10.auth.bg",
                    "Failed obtaining $resourceName in background (re-triggered) on attempt $retry",
                )
            }

            retry += 1
            // Three attempts in total, with no delay between them.
            if (retry >= 4) {
                break
            }
        }
        return null
    }

    private suspend fun initialRetryGet(): T? {
        // Waits double after each failure: 500, 1000, 2000 and 4000 ms between the five attempts,
        // 7.5 s of delay in all.
        var lastWait = 500L
        var retry = 1
        while (true) {
            listener?.logReceived("Retry $retry after $lastWait ms")
            try {
                return fetchFromProvider()
            } catch (e: StopRetryException) {
                Log.w(
                    "r10.one.auth.core",
                    "Failed obtaining $resourceName in background (on startup) on attempt $retry",
                    e,
                )
                return null
            } catch (e: GuestLoginError) {
                Log.w(
                    "r10.one.auth.core",
                    "Failed obtaining $resourceName in background (on startup) on attempt $retry",
                    e,
                )
                return null
            } catch (e: UserCancelledError) {
                Log.w(
                    "r10.one.auth.core",
                    "Failed obtaining $resourceName in background (on startup) on attempt $retry",
                    e,
                )
                return null
            } catch (e: Exception) {
                Log.w(
                    "r10.one.auth.core",
                    "Failed obtaining $resourceName in background (on startup) on attempt $retry",
                    e,
                )
                if (retry >= 5) {
                    return null
                }
                delay(lastWait)
                lastWait *= 2 // back off exponentially
            }
            retry += 1
        }
    }

    /**
     * Each provider call is capped at 60 s; the resulting timeout is an Exception, so it counts as
     * one failed attempt.
     */
    private suspend fun fetchFromProvider(): T? = withTimeout(60_000L) {
        provider()
    }
}
