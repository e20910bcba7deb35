// Stand-in for the maker's in-app messaging string extensions (com.valvilio.tech.mobile.inappmessaging.runtime),
// which cannot be had.
package com.valvilio.tech.mobile.inappmessaging.runtime.extensions

import android.net.Uri

/**
 * A web URL needs a host; any other scheme counts as a deep link.
 */
fun String?.isValidUrlOrDeeplink(): Boolean {
    if (isNullOrBlank()) return false
    val uri = Uri.parse(this)
    return when (uri.scheme) {
        null, "" -> false
        "http", "https" -> !uri.host.isNullOrEmpty()
        else -> true
    }
}
