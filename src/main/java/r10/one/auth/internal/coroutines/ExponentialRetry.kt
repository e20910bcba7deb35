/*
 * Runs an operation with retries and a doubling delay, and returns the outcome as a RetryResult
 * instead of throwing it. The helper extensions turn values and throwables into results and let
 * callers react to a result or unwrap it. onFailure and onSuccess return the same result, so calls
 * to them can be chained. retryExponentially reads the shared listener before each attempt.
 */
package r10.one.auth.internal.coroutines

import kotlinx.coroutines.delay
import r10.one.auth.GuestLoginError
import r10.one.auth.UserCancelledError
import r10.one.auth.providers.DebugFeedbackMethod

internal fun <T> T.asSuccessResult(): RetryResult<T> = RetryResult.Success(this)

internal fun Throwable.asFailureResult(): RetryResult<Nothing> = RetryResult.Failure(this)

internal inline fun <T> RetryResult<T>.onFailure(
    block: (error: Throwable) -> Unit
) = apply {
    if (this is RetryResult.Failure) {
        block(error)
    }
}

internal inline fun <T> RetryResult<T>.onSuccess(
    block: (value: T) -> Unit
) = apply {
    if (this is RetryResult.Success) {
        block(value)
    }
}

internal fun <T> RetryResult<T>.getOrThrow(): T = when (this) {
    is RetryResult.Failure -> throw error
    is RetryResult.Success -> value
}

internal fun <T> RetryResult<T>.getOrNull(): T? = when (this) {
    is RetryResult.Failure -> null
    is RetryResult.Success -> value
}

/**
 * Runs [operation] up to [attempts] times, doubling the delay after each failed attempt.
 * A [StopRetryException], [GuestLoginError] or [UserCancelledError] ends the retries at once.
 */
internal suspend inline fun <T> retryExponentially(
    attempts: Int,
    initialDelayMs: Long = 500L,
    onError: (attempt: Int, error: Throwable) -> Unit = { _, _ -> },
    operation: () -> T
): RetryResult<T> {
    var currentAttemptNo: Int = 1
    var currentDelayMillis = initialDelayMs

    // With attempts = 3 and the default 500 ms, failures wait 500 ms and then 1000 ms, and the
    // third failure returns without waiting; attempts of 1 or less return after the first failure.
    while (true) {

        listener?.logReceived("Retry ${currentAttemptNo} after ${currentDelayMillis} ms")

        try {
            return operation().asSuccessResult()
        } catch (e: StopRetryException) {
            onError(currentAttemptNo, e)
            // the wrapped cause is reported instead of the stop signal itself
            return e.wrapped.asFailureResult()
        } catch (e: GuestLoginError) {
            onError(currentAttemptNo, e)
            return e.asFailureResult()
        } catch (e: UserCancelledError) {
            onError(currentAttemptNo, e)
            return e.asFailureResult()
        } catch (e: Exception) {
            onError(currentAttemptNo, e)
            if (currentAttemptNo >= attempts) return e.asFailureResult()
        }

        delay(currentDelayMillis)
        currentDelayMillis *= 2
        currentAttemptNo += 1
    }
}

/**
 * Shared debug sink that is read on every attempt; null turns the logging off.
 */
var listener: DebugFeedbackMethod? = null
