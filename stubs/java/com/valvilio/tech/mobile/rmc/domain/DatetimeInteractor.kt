// Stand-in for the maker's RMC time helper (com.valvilio.tech.mobile.rmc.domain), which cannot be had.
package com.valvilio.tech.mobile.rmc.domain

object DatetimeInteractor {
    /** An expiry time in epoch milliseconds is outdated once it has passed. */
    fun Long.isOutdated(): Boolean = this <= System.currentTimeMillis()
}
