/*
 * Form-encodes strings, such as token values placed into URL-encoded request bodies.
 */
@file:JvmName("StandardCatAudienceFetcherKt")

package r10.one.auth.fetchers.cat

import java.net.URLEncoder
import java.nio.charset.Charset
import kotlin.text.Charsets

/**
 * URLEncoder applies form encoding, so a space becomes '+' rather than '%20'.
 */
internal fun String.urlEncode(charset: Charset = Charsets.UTF_8) = URLEncoder.encode(this, charset.name())
