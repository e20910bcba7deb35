// Stand-in for the maker's RMC module lookup (com.valvilio.tech.mobile.rmc.domain), which cannot be had:
// a module is enabled when its entry class is in the app.
package com.valvilio.tech.mobile.rmc.domain

import android.content.Context

object SdkExtensions {
    /** The version of the modules that stand in here. */
    private const val MODULE_VERSION = "stand-in"

    private const val IAM_CLASS = "com.valvilio.tech.mobile.inappmessaging.runtime.InAppMessaging"
    private const val PUSH_CLASS = "com.valvilio.tech.mobile.push.PushManager"
    private const val APP_BLOCKS_CLASS = "com.valvilio.tech.mobile.rmc.appblocks.AppBlocks"

    fun isIamEnabledInApp(): Boolean = hasClass(IAM_CLASS)

    fun isPushEnabledInApp(): Boolean = hasClass(PUSH_CLASS)

    fun isAppBlocksEnabledInApp(): Boolean = hasClass(APP_BLOCKS_CLASS)

    fun getModuleVersions(context: Context): HashMap<String, Any> {
        val versions = HashMap<String, Any>()
        if (isIamEnabledInApp()) versions["iam"] = MODULE_VERSION
        if (isPushEnabledInApp()) versions["push"] = MODULE_VERSION
        if (isAppBlocksEnabledInApp()) versions["app_blocks"] = MODULE_VERSION
        return versions
    }

    private fun hasClass(name: String): Boolean = try {
        Class.forName(name)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
