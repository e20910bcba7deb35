// Stand-in for the maker's RMC event logger (com.valvilio.tech.mobile.rmc.domain), which cannot be had:
// there is no event server, so enabled events are written to the log.
package com.valvilio.tech.mobile.rmc.domain

import android.content.Context

object EventLoggerInteractor {
    private const val TAG = "RmcEventLogger"

    private var isStaging = false
    private var isEnabled = true

    fun configure(context: Context, isStaging: Boolean) {
        this.isStaging = isStaging
    }

    fun setEventLoggingEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }

    fun logEvent(event: Event) {
        if (isEnabled) RmcLogger.log(TAG, "event ${event.name} (staging: $isStaging)")
    }
}
