// Stand-in for the maker's in-app messaging view extensions (com.valvilio.tech.mobile.inappmessaging.runtime),
// which cannot be had.
package com.valvilio.tech.mobile.inappmessaging.runtime.extensions

import android.view.View

/**
 * Gone when isGone is true, else invisible.
 */
fun View.hide(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}
