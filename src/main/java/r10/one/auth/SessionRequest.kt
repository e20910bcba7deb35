/*
 * Entry points for building a SessionRequest from a block, or for copying an existing one into a
 * builder and modifying it.
 */
package r10.one.auth

fun sessionRequest(block: SessionRequestBuilder.() -> Unit) = SessionRequestBuilder().apply(block).build()

fun SessionRequest.toBuilder() = SessionRequestBuilder().apply { applyFrom(this@toBuilder) }

fun SessionRequest.customize(block: SessionRequestBuilder.() -> Unit) = toBuilder().apply(block).build()
