// Stand-in for the maker's RMC configuration response (com.valvilio.tech.mobile.rmc.data.models), which
// cannot be had: the services to configure and the time (epoch milliseconds) the configuration expires.
package com.valvilio.tech.mobile.rmc.data.models

data class ConfigResponse(
    val services: List<Service>,
    val expiry: Long
)
