/*
 * Adapts a UserInfoProvider to the push library's two client setups, each fetching a token
 * asynchronously and passing the result to the caller's callback. The RAE variant picks the token
 * kind from the current user type. The APIC variant reads client credentials when it is built and
 * fetches an exchange token.
 */
package com.valvilio.tech.mobile.rmc.push

import com.valvilio.tech.mobile.push.PushManager
import com.valvilio.tech.mobile.rmc.commons.user.apis.UserInfoProvider
import com.valvilio.tech.mobile.rmc.commons.user.data.UserTokenType
import com.valvilio.tech.mobile.rmc.commons.user.data.UserType

sealed class PushConfiguration {
    class RaeClientConfiguration(
        private val raeProvider: UserInfoProvider
    ) : PushManager.RAEClientConfigurable {

        fun getAccessToken(completion: (String) -> Unit) {
            // A member gets the authorized-user access token; every other user type gets the guest
            // token.
            raeProvider.fetchUserToken(
                if (raeProvider.userType == UserType.MEMBER)
                    UserTokenType.ACCESS_TOKEN_RAE_AUTHORIZED_USER else UserTokenType.ACCESS_TOKEN_RAE_GUEST,
                { _, access_token -> completion(access_token) },
                // the error message is handed to the same completion as the token
                { error -> completion(error) })
        }
    }

    class ApicClientConfiguration(
        private val apicProvider: UserInfoProvider
    ) : PushManager.APICClientConfigurable {
        /**
         * getApicCredentials is called once for each field at construction, so later changes in
         * the provider are not picked up unless these are reassigned.
         */
        var apicClientId: String? = apicProvider.getApicCredentials().clientId
        var apicClientSecret: String? = apicProvider.getApicCredentials().clientSecret

        fun getExchangeToken(completion: (String) -> Unit) {
            apicProvider.fetchUserToken(
                UserTokenType.EXCHANGE_TOKEN_APIC,
                { _, exchange_token -> completion(exchange_token) },
                // the error message is handed to the same completion as the token
                { error -> completion(error) })
        }
    }
}
