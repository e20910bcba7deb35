/*
 * Lists the identifier kinds a UserId can carry, including NONE.
 */
package com.valvilio.tech.mobile.rmc.commons.user.data

enum class UserIdType { NONE, RAKUTEN_ID, EASY_ID, USER_NAME_OR_EMAIL }
