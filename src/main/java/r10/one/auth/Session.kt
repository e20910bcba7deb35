/*
 * Session extensions: seconds since last mediation (zero floor, Long.MAX_VALUE if never) and a
 * block-built artifacts request.
 */
package r10.one.auth

import java.util.Date

val Session.lastMediatedSecondsAgo: Long get() = lastMediatedAt?.let { (Date().time / 1000 - it).coerceAtLeast(0L) } ?: Long.MAX_VALUE

suspend fun Session.artifacts(block: ArtifactRequest.() -> Unit): ArtifactResponse =
    artifacts(ArtifactRequest().apply(block))
