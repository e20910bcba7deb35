/*
 * Routes SDK configuration reads either to the local cache or to a remote fetch, and writes
 * fetched JSON into the cache; the class holds no state beyond its two sources.
 */
package com.valvilio.tech.mobile.rmc.data

import com.valvilio.tech.mobile.rmc.data.models.ConfigResponse

/**
 * Repository of SDK configuration interactor
 */
class ConfigRepository(
  private val localConfigDataSource: LocalConfigDataSource,
  private val remoteConfigDataSource: RemoteConfigDataSource
) {

  /**
   * Null when nothing is cached, the entry expired, or the API key or module versions differ.
   */
  internal fun getCachedSdkConfiguration(): ConfigResponse? =
    localConfigDataSource.getValidSdkConfigurationIfAny()

  /**
   * The result arrives only through the listener.
   */
  fun getSdkConfiguration(fetchConfigListener: RemoteConfigDataSource.FetchConfigListener) =
    remoteConfigDataSource.getSdkConfiguration(fetchConfigListener)

  fun cacheSdkConfiguration(sdkConfig: String) =
    localConfigDataSource.saveSdkConfiguration(sdkConfig)
}
