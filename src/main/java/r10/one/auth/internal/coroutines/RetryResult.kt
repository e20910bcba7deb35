/*
 * Holds either a successful value or the error that ended the retries.
 */
package r10.one.auth.internal.coroutines

internal sealed class RetryResult<out T> {
    data class Success<T>(val value: T) : RetryResult<T>()
    data class Failure(val error: Throwable) : RetryResult<Nothing>()
}
