/*
 * Pairs a nullable identifier string with the UserIdType naming its kind.
 */
package com.valvilio.tech.mobile.rmc.commons.user.data

data class UserId(val value: String?, val type: UserIdType)
