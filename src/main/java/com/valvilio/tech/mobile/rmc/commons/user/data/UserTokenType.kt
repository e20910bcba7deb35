/*
 * Lists the token kinds a UserToken can carry, with NONE for none.
 */
package com.valvilio.tech.mobile.rmc.commons.user.data

enum class UserTokenType {
    NONE, EXCHANGE_TOKEN_APIC, ACCESS_TOKEN_APIC, BASIC_AUTH_TOKEN_APIC, ACCESS_TOKEN_APIC_OAUTH2,
    ACCESS_TOKEN_RAE_AUTHORIZED_USER, ACCESS_TOKEN_RAE_GUEST
}
