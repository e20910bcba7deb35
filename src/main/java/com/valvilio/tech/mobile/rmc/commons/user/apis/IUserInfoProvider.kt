package com.valvilio.tech.mobile.rmc.commons.user.apis

import com.valvilio.tech.mobile.rmc.commons.user.data.UserId
import com.valvilio.tech.mobile.rmc.commons.user.data.UserIdType
import com.valvilio.tech.mobile.rmc.commons.user.data.UserTokenType

/**
 * Token delivery goes through callbacks, so implementations may fetch asynchronously, while
 * getUserId answers synchronously. onSuccess echoes the token type so that one shared callback can
 * tell which token arrived.
 */
interface IUserInfoProvider {

    /**
     * Fetch the token required to deliver member specific content: an exchange token or a
     * basic auth token (for id-sdk app), or an access token for a member or a guest
     * (for non id-sdk app).
     *
     * @param userTokenType: the type of token which should be set to the value of UserToken
     * @param onSuccess: receives the token type and the token as String type value
     * @param onFailure: returns a message or the error as String type
     */
    fun fetchUserToken(
      userTokenType: UserTokenType,
      onSuccess: (userTokenType: UserTokenType, String) -> Unit,
      onFailure: (String) -> Unit
    )

    /**
     * Get the user identification name based on its type.
     *
     * @param userIdType: Type of identifier defined in [UserIdType]
     * @return [UserId] object
     */
    fun getUserId(userIdType: UserIdType): UserId
}
