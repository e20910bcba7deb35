/*
 * Single-method interface returning the matching service pattern for a URI, or null.
 */
package r10.one.auth.web.jid

import android.net.Uri

fun interface JIDWebServiceURIMatcher {
    fun match(uri: Uri): JIDWebServicePattern?
}
