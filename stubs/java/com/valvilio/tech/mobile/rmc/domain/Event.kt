// Stand-in for the maker's RMC event names (com.valvilio.tech.mobile.rmc.domain), which cannot be had.
package com.valvilio.tech.mobile.rmc.domain

enum class Event {
    RMC_NO_INTERNAL_SERVICES
}
