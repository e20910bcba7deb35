/*
 * Fetches SDK configuration through the web API client and turns its callback into a
 * FetchConfigListener result: a parsed ConfigResponse on success, or a Throwable otherwise.
 */
package com.valvilio.tech.mobile.rmc.data

import android.content.pm.PackageManager

import com.valvilio.tech.mobile.rmc.data.models.ConfigResponse
import com.valvilio.tech.mobile.rmc.domain.ConfigResponseInteractor
import com.valvilio.tech.mobile.rmc.network.RmcApiClientListener
import com.valvilio.tech.mobile.rmc.network.RmcWebApiClient

/**
 * Remote source for getting SDK configuration settings
 */
class RemoteConfigDataSource(private val rmcWebApiClient: RmcWebApiClient) {

  fun getSdkConfiguration(fetchConfigListener: FetchConfigListener) {
    rmcWebApiClient.getSdkConfiguration(object : RmcApiClientListener {
      @Throws(PackageManager.NameNotFoundException::class)
      override fun onResponse(isSuccess: Boolean, responseCode: Int, response: String) {
        // A failed response is never parsed, and a successful one that parses to null also ends in
        // onFailure.
        val sdkConfig = if (isSuccess) ConfigResponseInteractor.fromJsonString(response) else null
        if (sdkConfig != null) {
          // Hands over the unparsed response text together with the parsed object.
          fetchConfigListener.onSuccess(response, sdkConfig)
        } else fetchConfigListener.onFailure(Throwable("$responseCode : $response"))
      }

      override fun onFailure(error: Throwable) {
        // Client errors are passed through unchanged.
        fetchConfigListener.onFailure(error)
      }
    })
  }

  interface FetchConfigListener {
    @Throws(PackageManager.NameNotFoundException::class)
    fun onSuccess(sdkConfigString: String, sdkConfig: ConfigResponse)
    /**
     * The parameter is nullable, though this class always passes a non-null Throwable, for example
     * "500 : body" for a failed response.
     */
    fun onFailure(error: Throwable?)
  }
}
