// Stand-in for the part of the sign-in SDK (r10.one.auth.fetchers) that is not in the tree.
package r10.one.auth.fetchers

import r10.one.auth.Cookie
import r10.one.auth.Session
import r10.one.auth.Token

/** Describes an artifact a fetcher gets. */
interface ArtifactDescriptor<A : Any>

/** Gets an artifact for a session. */
interface ArtifactFetcher<A : Any> {
    val descriptor: ArtifactDescriptor<A>
    suspend fun fetch(session: Session): A
}

interface TokenDescriptor : ArtifactDescriptor<Token> {
    val uniqueName: String
    val humanizedName: String
    val audiences: Set<String>
    val purpose: TokenPurpose
}

enum class TokenPurpose { ACCESS }

interface TokenFetcher : ArtifactFetcher<Token> {
    override val descriptor: TokenDescriptor
}

interface CookieFetcher : ArtifactFetcher<Cookie>

internal data class CookieDescriptor(val name: String) : ArtifactDescriptor<Cookie>

fun describeCookie(name: String): ArtifactDescriptor<Cookie> = CookieDescriptor(name)
