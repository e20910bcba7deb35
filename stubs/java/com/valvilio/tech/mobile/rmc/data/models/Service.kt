// Stand-in for the maker's RMC service entry (com.valvilio.tech.mobile.rmc.data.models), which cannot
// be had.
package com.valvilio.tech.mobile.rmc.data.models

data class Service(
    val name: String,
    val apiKey: String,
    val endpoint: String,
    val meta: Map<String, Any>?
)
