/*
 * Holds a client id and client secret pair as one immutable value.
 */
package com.valvilio.tech.mobile.rmc.commons.user.data

data class ApicCredentials(val clientId: String, val clientSecret: String)
