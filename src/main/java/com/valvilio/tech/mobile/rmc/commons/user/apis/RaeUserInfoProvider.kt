/*
 * Supplies tokens and ids for apps that don't use the id-sdk, and passes false to the base so that
 * the base asks only for the two access token types. fetchUserToken sends member and guest
 * requests to the abstract fetchers and tags each result with the requested type, while any other
 * type fails at once with a message.
 */
package com.valvilio.tech.mobile.rmc.commons.user.apis

import com.valvilio.tech.mobile.rmc.commons.user.data.ApicCredentials
import com.valvilio.tech.mobile.rmc.commons.user.data.UserId
import com.valvilio.tech.mobile.rmc.commons.user.data.UserIdType
import com.valvilio.tech.mobile.rmc.commons.user.data.UserTokenType

abstract class RaeUserInfoProvider : UserInfoProvider(false) {

  /**
   * Fetch Access token
   *
   * - for member : fetchUserAccessToken.
   * - for guest  : fetchGuestAccessToken.
   * Implementations pass the access token to onSuccess, or an error message to onFailure.
   */
  abstract fun fetchUserAccessToken(
    onSuccess: (String) -> Unit,
    onFailure: (String) -> Unit
  )

  abstract fun fetchGuestAccessToken(
    onSuccess: (String) -> Unit,
    onFailure: (String) -> Unit
  )

  override fun fetchUserToken(
    userTokenType: UserTokenType,
    onSuccess: (userTokenType: UserTokenType, String) -> Unit,
    onFailure: (String) -> Unit
  ) {
    when (userTokenType) {
      UserTokenType.ACCESS_TOKEN_RAE_AUTHORIZED_USER -> {
        // The subclass sees only a one-argument callback, and the wrapper adds
        // ACCESS_TOKEN_RAE_AUTHORIZED_USER before it calls onSuccess.
        fetchUserAccessToken(onFetchTokenSuccess(userTokenType, onSuccess), onFailure)
      }
      UserTokenType.ACCESS_TOKEN_RAE_GUEST -> {
        fetchGuestAccessToken(onFetchTokenSuccess(userTokenType, onSuccess), onFailure)
      }
      else -> {
        // Exchange and basic auth types end up here, so the caller gets onFailure and onSuccess is
        // not called.
        onFailure("No definition is found to fetch $userTokenType.")
      }
    }
  }

  private fun onFetchTokenSuccess(
    userTokenType: UserTokenType,
    onSuccess: (userTokenType: UserTokenType, String) -> Unit
  ) = { accessToken: String -> onSuccess(userTokenType, accessToken) }

  override fun getUserId(userIdType: UserIdType): UserId {
    return when (userIdType) {
      UserIdType.EASY_ID -> {
        UserId(provideEasyId(), userIdType)
      }
      UserIdType.USER_NAME_OR_EMAIL -> {
        UserId(provideUserId(), userIdType)
      }
      else -> {
        // Any other id type gives a null value tagged NONE, not the type that was asked for.
        UserId(null, UserIdType.NONE)
      }
    }
  }

  abstract fun provideEasyId(): String?

  abstract fun provideUserId(): String?

  override fun getApicCredentials(): ApicCredentials {
    return ApicCredentials("", "")
  }
}
