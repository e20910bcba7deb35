// Stand-in for the maker's RMC logger (com.valvilio.tech.mobile.rmc.domain), which cannot be had:
// debug lines only when debug logging is on, errors always.
package com.valvilio.tech.mobile.rmc.domain

import android.util.Log

object RmcLogger {
    private var debug = false

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun log(tag: String, message: String) {
        if (debug) Log.d(tag, message)
    }

    fun err(tag: String, message: String, error: Throwable? = null) {
        Log.e(tag, message, error)
    }
}
