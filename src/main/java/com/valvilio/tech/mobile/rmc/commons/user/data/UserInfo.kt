/*
 * Bundles a user's type, identifier and token into one value.
 */
package com.valvilio.tech.mobile.rmc.commons.user.data

data class UserInfo(val userType: UserType, val userId: UserId, val userToken: UserToken)
