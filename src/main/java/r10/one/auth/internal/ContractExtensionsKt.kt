/*
 * Inline wrappers around the standard requireNotNull, require and checkNotNull that build their
 * message lazily. The contracts declare that a normal return is non-null.
 */
package r10.one.auth.internal

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
@Throws(IllegalArgumentException::class)
@Suppress("NOTHING_TO_INLINE")
internal inline fun <T : Any> T?.requireNotNull(lazyMessage: () -> String): T {
    contract {
        returnsNotNull()
    }
    return requireNotNull(this, lazyMessage)
}


@Throws(IllegalArgumentException::class)
@Suppress("NOTHING_TO_INLINE")
internal inline fun String.requireNotEmpty(lazyMessage: () -> String): String {
    require(this.isNotEmpty(), lazyMessage)
    return this
}


@OptIn(ExperimentalContracts::class)
@Throws(IllegalArgumentException::class)
@Suppress("NOTHING_TO_INLINE")
internal inline fun String?.requireNotNullOrEmpty(lazyMessage: () -> String): String {
    contract {
        returnsNotNull()
    }
    // Null and empty input both throw IllegalArgumentException with the same message; null is
    // checked first, so "" fails only at requireNotEmpty.
    return requireNotNull(this, lazyMessage).requireNotEmpty(lazyMessage)
}

@OptIn(ExperimentalContracts::class)
@Throws(IllegalStateException::class)
@Suppress("NOTHING_TO_INLINE")
internal inline fun <T : Any> T?.checkNotNull(lazyMessage: () -> String): T {
    contract {
        returnsNotNull()
    }
    // Throws IllegalStateException rather than IllegalArgumentException, unlike the require
    // variants.
    return checkNotNull(this, lazyMessage)
}
