/*
 * Applies a mapping to another Awaitable's result on the first await and caches it, so valueOrNull
 * stays null until then. Awaits that race on the first call may each run the mapping.
 */
package r10.one.auth.internal.coroutines

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class MappedAwaitable<T : Any, U>(
    private val chained: Awaitable<T>,
    private val mapping: (T) -> U
) : Awaitable<U> {

    @Volatile
    private var completedValue: U? = null

    override fun valueOrNull() = completedValue

    override suspend fun awaitValue(): U {
        completedValue?.let { return it }

        val chainedOriginal = chained.awaitValue()
        val mappedValue = mapping(chainedOriginal)
        // only the first mapped value is cached
        COMPLETED_VALUE_UPDATER.compareAndSet(this, null, mappedValue)

        // A caller that loses the race returns its own mapped value, not the cached one.
        return mappedValue
    }

    private companion object {
        val COMPLETED_VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            MappedAwaitable::class.java,
            Any::class.java,
            "completedValue"
        )
    }
}
