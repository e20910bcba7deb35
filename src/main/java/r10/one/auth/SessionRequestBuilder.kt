/*
 * Mutable builder behind the sessionRequest DSL. Public fields and nested blocks fill it,
 * applyFrom seeds it from an existing request, and build produces a SessionRequest, wrapping raw
 * token strings in IDToken.
 */
package r10.one.auth

import r10.one.auth.idtoken.IDToken

@SessionRequestDsl
class SessionRequestBuilder {
    var legacyCredential: LegacyCredential? = null

    private var clientAssertion: ClientAssertion? = null

    private var clientAssertionProvider: ClientAssertionProvider? = null

    private var extraTokenEndpointParams: Map<String, String>? = null

    var scope: Set<String>? = null

    var idToken: String? = null

    var federatedToken: String? = null

    var preferredAccount: String? = null

    var requiredUserInfo: Set<String>? = null

    /**
     * Each call replaces the previous value with a freshly built one, and the same holds for the
     * other block setters.
     */
    fun legacyCredential(block: LegacyCredentialBuilder.() -> Unit) {
        legacyCredential = LegacyCredentialBuilder().apply(block).build()
    }

    fun clientAssertion(block: ClientAssertionBuilder.() -> Unit) {
        clientAssertion = ClientAssertionBuilder().apply(block).build()
    }

    fun clientAssertionProvider(block: ClientAssertionProviderBuilder.() -> Unit) {
        clientAssertionProvider = ClientAssertionProviderBuilder().apply(block).build()
    }

    /**
     * Copies every listed field except legacyCredential, which keeps whatever the builder already
     * held. Tokens go back to raw strings so that build can wrap them again.
     */
    internal fun applyFrom(request: SessionRequest) {
        clientAssertion = request.clientAssertion
        clientAssertionProvider = request.clientAssertionProvider
        scope = request.scope
        preferredAccount = request.preferredAccount
        idToken = request.idToken?.raw
        federatedToken = request.federatedToken?.raw
        requiredUserInfo = request.requiredUserInfo
    }

    /**
     * Null token strings stay null, and every other token string becomes a new IDToken on each
     * build.
     */
    fun build(): SessionRequest {
        return SessionRequest(
            clientAssertion = clientAssertion,
            clientAssertionProvider = clientAssertionProvider,
            scope = scope,
            preferredAccount = preferredAccount,
            legacyCredential = legacyCredential,
            idToken = idToken?.let { IDToken(it) },
            federatedToken = federatedToken?.let { IDToken(it) },
            requiredUserInfo = requiredUserInfo
        )
    }
}
