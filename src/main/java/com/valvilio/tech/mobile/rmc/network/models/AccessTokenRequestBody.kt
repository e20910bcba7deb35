/*
 * Holds the client credentials, grant type and scope for a token request; Gson writes the first
 * three under snake_case keys and keeps scope as named.
 */
package com.valvilio.tech.mobile.rmc.network.models

import com.google.gson.annotations.SerializedName

data class AccessTokenRequestBody(
        @field:SerializedName("client_id")
        val clientId: String,
        @field:SerializedName("client_secret")
        val clientSecret: String,
        @field:SerializedName("grant_type")
        val grantType: String,
        val scope: String
)
