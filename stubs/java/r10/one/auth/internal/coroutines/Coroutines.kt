// Stand-in for the part of the sign-in SDK (r10.one.auth.internal.coroutines) that is not in the tree.
package r10.one.auth.internal.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The application-wide scope for the SDK's background jobs. */
internal object BackgroundJobScope : CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.IO
}

/** A value that is loaded once and can be awaited. */
interface Awaitable<out T> {
    fun valueOrNull(): T?
    suspend fun awaitValue(): T
}

/** Ends a retry loop at once; [wrapped] is the error reported. */
internal class StopRetryException(val wrapped: Throwable) : Exception(wrapped)

/** Maps the awaited value once it is there. */
internal fun <T : Any, U> Awaitable<T>.then(mapping: (T) -> U): Awaitable<U> = MappedAwaitable(this, mapping)

/** Starts awaiting the value in the background, so it is ready when asked for. */
internal fun <T> Awaitable<T>.prefetchInBackground(scope: CoroutineScope = BackgroundJobScope): Awaitable<T> {
    scope.launch { runCatching { awaitValue() } }
    return this
}
