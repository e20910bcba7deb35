/*
 * Binds the generic artifact provider to tokens, so token fetches share its session, retry and
 * caching behaviour.
 */
package r10.one.auth.providers

import r10.one.auth.Token
import r10.one.auth.fetchers.TokenDescriptor
import r10.one.auth.fetchers.TokenFetcher
import r10.one.auth.session.SessionProvider

internal class SimpleTokenProvider(sessionProvider: SessionProvider, fetcher: TokenFetcher)
: SimpleArtifactProvider<Token, TokenFetcher>(sessionProvider, fetcher), TokenProvider
{
    override val descriptor: TokenDescriptor = fetcher.descriptor
}
