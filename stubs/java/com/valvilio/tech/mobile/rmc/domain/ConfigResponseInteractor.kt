// Stand-in for the maker's RMC configuration parser (com.valvilio.tech.mobile.rmc.domain), which cannot
// be had: a body that does not parse gives null.
package com.valvilio.tech.mobile.rmc.domain

import com.google.gson.JsonParseException
import com.valvilio.tech.mobile.rmc.data.models.ConfigResponse

object ConfigResponseInteractor {
    fun fromJsonString(json: String): ConfigResponse? = try {
        GsonInteractor.fromJsonString(json, ConfigResponse::class.java)
    } catch (e: JsonParseException) {
        null
    }
}
