// Stand-in for the part of the sign-in SDK (r10.one.auth.internal.base64) that is not in the tree.
package r10.one.auth.internal.base64

import java.util.Base64

internal fun ByteArray.base64UrlSafe(): String = Base64.getUrlEncoder().withoutPadding().encodeToString(this)

internal fun decodeBase64UrlSafe(value: String): ByteArray = Base64.getUrlDecoder().decode(value)
