// Stand-in for the maker's RMC web API listener (com.valvilio.tech.mobile.rmc.network), which cannot be
// had.
package com.valvilio.tech.mobile.rmc.network

interface RmcApiClientListener {
    fun onResponse(isSuccess: Boolean, responseCode: Int, response: String)
    fun onFailure(error: Throwable)
}
