package r10.one.auth.apic

import r10.one.auth.fetchers.TokenFetcher
import r10.one.auth.providers.SessionProviderArtifacts

/**
 * Sets up a token fetcher to get and maintain an API-C Access Token.
 *
 * @see ApicTokenFetcher
 */
public fun SessionProviderArtifacts.apic(
    configuration: ConfigurationBuilder.() -> Unit,
): SessionProviderArtifacts.BoundTokenFetcher {
    // Binds the fetcher so the session provider can get and maintain its token.
    val fetcher: TokenFetcher = ApicTokenFetcher(configuration)
    return BoundTokenFetcher(fetcher)
}
