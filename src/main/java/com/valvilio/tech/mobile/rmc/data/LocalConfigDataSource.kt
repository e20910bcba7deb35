package com.valvilio.tech.mobile.rmc.data

import android.content.SharedPreferences

import com.valvilio.tech.mobile.rmc.data.models.ConfigResponse
import com.valvilio.tech.mobile.rmc.domain.ConfigResponseInteractor
import com.valvilio.tech.mobile.rmc.domain.DatetimeInteractor.isOutdated
import com.valvilio.tech.mobile.rmc.domain.GsonInteractor
import com.valvilio.tech.mobile.rmc.domain.StringExtensions.decryptAES
import com.valvilio.tech.mobile.rmc.domain.StringExtensions.encryptAES

import java.util.HashMap

/**
 * Local cache data source for SDK configuration settings
 */
class LocalConfigDataSource(
  private val apiKey: String,
  private val moduleVersions: HashMap<String, Any>,
  private val sharedPreferences: SharedPreferences
) {

  /**
   * @return cached SDK configuration if there are no changes to
   * the SDK, API key and module versions.
   */
  fun getValidSdkConfigurationIfAny(): ConfigResponse? {
    with(sharedPreferences) {
      when {
        // Any failed check means the cache was written for another API key or module set, so it is
        // ignored.
        !contains(KEY_RMC_SDK_CONFIG) -> return null
        apiKey != getString(KEY_API_KEY, null)?.decryptAES() -> {
          return null
        }
        // Stored versions are parsed back from JSON; any difference from the current map discards
        // the cache.
        moduleVersions != GsonInteractor.fromJsonString(
          getString(KEY_MODULE_VERSIONS, null),
          Map::class.java
        ) -> {
          return null
        }
        else -> {
          // A missing string or a null parse result leaves cached null, treated as no cache.
          val cached = getString(KEY_RMC_SDK_CONFIG, null)?.decryptAES()?.let {
            ConfigResponseInteractor.fromJsonString(it)
          }

          // don't return outdated configuration
          if (cached == null || cached.expiry.isOutdated()) {
            // could not found valid SDK configuration
            return null
          }

          return cached
        }
      }
    }
  }

  /**
   * @param sdkConfig will be saved as SharePreferences file.
   */
  fun saveSdkConfiguration(sdkConfig: String) {
    // Key and module versions are saved beside the config so later reads can reject a stale cache;
    // apply() writes asynchronously.
    sharedPreferences.edit()
      .putString(KEY_RMC_SDK_CONFIG, sdkConfig.encryptAES())
      .putString(KEY_API_KEY, apiKey.encryptAES())
      .putString(KEY_MODULE_VERSIONS, GsonInteractor.toJsonString(moduleVersions))
      .apply()
  }

  companion object {
    const val SHARED_PREF_KEY = "com.valvilio.tech.mobile.rmc.prefs"
    const val KEY_RMC_SDK_CONFIG = "sdkConfig"
    const val KEY_API_KEY = "apiKey"
    const val KEY_MODULE_VERSIONS = "moduleVersions"
  }
}
