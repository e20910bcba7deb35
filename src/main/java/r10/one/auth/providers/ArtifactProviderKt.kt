/*
 * Named shorthands let token and cookie providers read their current artifact, or fetch one with
 * an explicit mediation option, by forwarding to the generic artifact members.
 */
@file:JvmName("ArtifactProviderKt")

package r10.one.auth.providers

import r10.one.auth.Cookie
import r10.one.auth.Token
import r10.one.auth.session.SessionMediationOptions

val TokenProvider.token: Token? get() = artifact
suspend inline fun TokenProvider.token(mediation: SessionMediationOptions): Result<Token> = artifact(mediation)
val CookieProvider.cookie: Cookie? get() = artifact
suspend inline fun CookieProvider.cookie(mediation: SessionMediationOptions): Result<Cookie> = artifact(mediation)
