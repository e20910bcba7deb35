// Stand-in for the maker's RMC application settings reader (com.valvilio.tech.mobile.rmc.domain), which
// cannot be had: the RMC settings come from the app manifest's meta-data.
package com.valvilio.tech.mobile.rmc.domain

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle

object ApplicationInteractor {
    private const val KEY_API_KEY = "com.valvilio.tech.mobile.rmc.ApiKey"
    private const val KEY_API_URL = "com.valvilio.tech.mobile.rmc.ApiUrl"
    private const val KEY_DEBUG_LOG = "com.valvilio.tech.mobile.rmc.EnableDebugLogging"
    private const val KEY_TOOLTIP = "com.valvilio.tech.mobile.inappmessaging.EnableTooltip"

    fun isStgEnv(apiUrl: String): Boolean = apiUrl.contains("stg")

    @Throws(PackageManager.NameNotFoundException::class)
    fun rmcApiKey(context: Context): String = metaData(context)?.getString(KEY_API_KEY) ?: ""

    @Throws(PackageManager.NameNotFoundException::class)
    fun rmcApiUrl(context: Context): String = metaData(context)?.getString(KEY_API_URL) ?: ""

    fun isDebugLogEnabled(context: Context): Boolean? = metaData(context)?.getBoolean(KEY_DEBUG_LOG)

    fun isToolTipEnabled(context: Context): Boolean = metaData(context)?.getBoolean(KEY_TOOLTIP) ?: false

    fun getConfigSharedPreferences(name: String, context: Context): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private fun metaData(context: Context): Bundle? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
}
