/*
 * Classifies a user as member, non-member or unknown.
 */
package com.valvilio.tech.mobile.rmc.commons.user.data

enum class UserType { MEMBER, NON_MEMBER, UNKNOWN }
