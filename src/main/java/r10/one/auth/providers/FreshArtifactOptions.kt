/*
 * Groups a session provider and fetcher for an expiring artifact, with default values of 20.0 for
 * refreshTtlPercentage and 60 for minSecondsBeforeBlockingRefresh.
 */
package r10.one.auth.providers

import r10.one.auth.ExpiringArtifact
import r10.one.auth.fetchers.ArtifactFetcher
import r10.one.auth.session.SessionProvider

internal data class FreshArtifactOptions<A : ExpiringArtifact, F : ArtifactFetcher<A>>(
    val sessionProvider: SessionProvider,
    val fetcher: F,
    val refreshTtlPercentage: Double = 20.0,
    val minSecondsBeforeBlockingRefresh: Long = 60
)
