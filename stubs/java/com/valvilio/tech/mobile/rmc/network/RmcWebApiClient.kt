// Stand-in for the maker's RMC web API client (com.valvilio.tech.mobile.rmc.network), which cannot be
// had.
package com.valvilio.tech.mobile.rmc.network

interface RmcWebApiClient {
    fun getSdkConfiguration(listener: RmcApiClientListener)
}
