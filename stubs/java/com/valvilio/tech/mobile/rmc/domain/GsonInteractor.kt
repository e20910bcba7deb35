// Stand-in for the maker's RMC JSON helper (com.valvilio.tech.mobile.rmc.domain), which cannot be had.
package com.valvilio.tech.mobile.rmc.domain

import com.google.gson.Gson

object GsonInteractor {
    private val gson = Gson()

    fun <T> fromJsonString(json: String?, type: Class<T>): T? = gson.fromJson(json, type)

    fun toJsonString(value: Any): String = gson.toJson(value)
}
