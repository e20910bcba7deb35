// Stand-in for the maker's in-app messaging view utilities (com.valvilio.tech.mobile.inappmessaging.runtime),
// which cannot be had.
package com.valvilio.tech.mobile.inappmessaging.runtime.utils

import android.content.Context

object ViewUtil {
    fun getDisplayWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
