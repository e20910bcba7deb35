package com.valvilio.tech.mobile.rmc.commons.user.apis

import android.util.Base64
import com.valvilio.tech.mobile.rmc.commons.user.data.UserId
import com.valvilio.tech.mobile.rmc.commons.user.data.UserIdType
import com.valvilio.tech.mobile.rmc.commons.user.data.UserTokenType

/**
 * Passing true makes the base class request APIC tokens (an exchange token for members, basic auth
 * for non-members) and the easy id.
 */
abstract class IdSdkUserInfoProvider : UserInfoProvider(true) {

  /**
   * Exchange token
   *
   * Implementations fetch the exchange token and pass it to onSuccess,
   * or pass an error message to onFailure.
   */
  abstract fun fetchExchangeToken(
    onSuccess: (String) -> Unit,
    onFailure: (String) -> Unit
  )

  /**
   * Basic auth token
   *
   * - "Basic " + Base64(${clientId}:${clientSecret}).
   */
  private fun getBasicAuthToken(): String {
    getApicCredentials().apply {
      // The flag drops line breaks and keeps the standard alphabet and '=' padding. For
      // example, clientId "a" and clientSecret "b" give "Basic YTpi".
      return "Basic " + Base64.encodeToString(
        "${clientId}:${clientSecret}".toByteArray(),
        Base64.NO_WRAP
      )
    }
  }

  override fun fetchUserToken(
    userTokenType: UserTokenType,
    onSuccess: (userTokenType: UserTokenType, String) -> Unit,
    onFailure: (String) -> Unit
  ) {
    when (userTokenType) {
      UserTokenType.EXCHANGE_TOKEN_APIC -> {
        fetchExchangeToken({ onSuccess(userTokenType, it) }, onFailure)
      }
      UserTokenType.BASIC_AUTH_TOKEN_APIC -> {
        // This token is built locally, so onSuccess runs before fetchUserToken returns.
        onSuccess(userTokenType, getBasicAuthToken())
      }
      else -> {
        onFailure("No definition is found to fetch $userTokenType.")
      }
    }
  }

  override fun getUserId(userIdType: UserIdType): UserId {
    return when (userIdType) {
      UserIdType.EASY_ID -> {
        UserId(provideEasyId(), userIdType)
      }
      UserIdType.USER_NAME_OR_EMAIL -> {
        UserId(provideUserId(), userIdType)
      }
      else -> {
        // Unsupported id types yield a null value tagged NONE, not the requested type.
        UserId(null, UserIdType.NONE)
      }
    }
  }

  abstract fun provideEasyId(): String?

  abstract fun provideUserId(): String?
}
