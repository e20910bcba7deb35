// Stand-in for the part of the sign-in SDK (r10.one.auth.providers) that is not in the tree.
package r10.one.auth.providers

import r10.one.auth.Cookie
import r10.one.auth.ExchangeTokenConfiguration
import r10.one.auth.InvalidServerResponseError
import r10.one.auth.Session
import r10.one.auth.Token
import r10.one.auth.artifacts
import r10.one.auth.exchangeToken
import r10.one.auth.fetchers.TokenFetcher
import r10.one.auth.fetchers.TokenPurpose
import r10.one.auth.fetchers.describeToken
import r10.one.auth.session.SessionMediationOptions
import r10.one.auth.session.SessionProvider

interface TokenProvider : ArtifactProvider<Token> {
    override val descriptor: r10.one.auth.fetchers.TokenDescriptor
}

interface CookieProvider : ArtifactProvider<Cookie>

/** Cookies of the older sign-in (Rz, and Ra per service) for web views. */
interface LegacyCookieProvider {
    suspend fun rz(mediation: SessionMediationOptions): Result<Cookie>
    suspend fun ra(serviceId: String, mediation: SessionMediationOptions): Result<Cookie>?
}

/** Receives the SDK's debug log lines. */
fun interface DebugFeedbackMethod {
    fun logReceived(message: String)
}

/** Artifacts to be fetched with the sessions of [sessionProvider]. */
class SessionProviderArtifacts(private val sessionProvider: SessionProvider) {

    inner class BoundTokenFetcher(private val fetcher: TokenFetcher) {
        fun provider(): TokenProvider = SimpleTokenProvider(sessionProvider, fetcher)
    }

    /** Exchange tokens of the configured audience and scope. */
    fun exchangeToken(block: ExchangeTokenConfiguration.() -> Unit): BoundTokenFetcher =
        BoundTokenFetcher(ExchangeTokenFetcher(r10.one.auth.exchangeToken(block)))
}

fun SessionProvider.getArtifacts() = SessionProviderArtifacts(this)

private class ExchangeTokenFetcher(private val specification: ExchangeTokenConfiguration) : TokenFetcher {
    private val audience = specification.audience

    override val descriptor = describeToken(
        "exchange[aud=$audience,scope=${specification.scope.joinToString(",")}]",
        "Exchange token for $audience",
        setOf(audience),
        TokenPurpose.ACCESS,
    )

    private val request = artifacts { add(specification) }

    override suspend fun fetch(session: Session): Token =
        session.artifacts(request).exchangeToken(audience)
            ?: throw InvalidServerResponseError("Expected an exchange token artifact for $audience but it was not returned")
}
