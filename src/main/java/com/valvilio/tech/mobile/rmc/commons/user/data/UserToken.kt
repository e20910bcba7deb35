/*
 * Pairs a nullable token string with the UserTokenType naming its kind.
 */
package com.valvilio.tech.mobile.rmc.commons.user.data

data class UserToken(val value: String?, val type: UserTokenType)
