// Stand-in for the maker's RMC web API client (com.valvilio.tech.mobile.rmc.network), which cannot be
// had: it fetches the SDK configuration from baseUrl with the API key in a header.
package com.valvilio.tech.mobile.rmc.network

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class RetrofitApiClient(
    private val apiKey: String,
    private val baseUrl: String
) : RmcWebApiClient {

    private val client = OkHttpClient()

    override fun getSdkConfiguration(listener: RmcApiClientListener) {
        val request = Request.Builder().url(baseUrl).header("apiKey", apiKey).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                response.use { listener.onResponse(it.isSuccessful, it.code, it.body.string()) }
            }

            override fun onFailure(call: Call, e: IOException) {
                listener.onFailure(e)
            }
        })
    }
}
