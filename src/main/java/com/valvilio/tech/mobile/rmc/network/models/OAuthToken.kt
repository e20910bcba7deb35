/*
 * Gson fills this from the token_type, access_token and expires_in keys; only the type and the
 * token are nullable.
 */
package com.valvilio.tech.mobile.rmc.network.models

import com.google.gson.annotations.SerializedName

data class OAuthToken(
        @field:SerializedName("token_type")
        val tokenType: String?,
        @field:SerializedName("access_token")
        val accessToken: String?,
        @field:SerializedName("expires_in")
        val expireIn: Long
)
