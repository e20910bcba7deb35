/*
 * Keeps the current user type and a cache of tokens keyed by token type name, and fills that cache
 * through the subclass's fetchUserToken whenever userType is assigned. Setting userType clears the
 * cache, asks for the one token that matches the type and the isUsingIdSdk flag, and then calls
 * the registered listeners. getUserToken, getUserId and getUserInfo pick the same token or id type
 * from the type and the flag. They fall back to shared null placeholders when nothing is cached or
 * the user isn't a member.
 */
package com.valvilio.tech.mobile.rmc.commons.user.apis

import android.util.Log
import com.valvilio.tech.mobile.rmc.commons.user.data.ApicCredentials
import com.valvilio.tech.mobile.rmc.commons.user.data.UserId
import com.valvilio.tech.mobile.rmc.commons.user.data.UserIdType
import com.valvilio.tech.mobile.rmc.commons.user.data.UserInfo
import com.valvilio.tech.mobile.rmc.commons.user.data.UserToken
import com.valvilio.tech.mobile.rmc.commons.user.data.UserTokenType
import com.valvilio.tech.mobile.rmc.commons.user.data.UserType
import java.lang.ref.WeakReference

abstract class UserInfoProvider(val isUsingIdSdk: Boolean) : IUserInfoProvider {

  private val tag: String = "${this::class.simpleName}-${this.hashCode()}"

  private val _userToken = UserToken(null, UserTokenType.NONE)
  private val _userId = UserId(null, UserIdType.NONE)
  /**
   * Listeners are held weakly, so a lambda with no other strong reference can be collected and is
   * then skipped by notifyListeners.
   */
  private val listenersCache = hashSetOf<WeakReference<(UserType) -> Unit>>()
  private val userTokensCache = mutableMapOf<String, UserToken>()

  /**
   * Each assignment, even of the same value, clears the cache, starts a fetch and then notifies
   * listeners; the cache is cleared first so that a token for the previous type can't be read
   * afterwards.
   */
  var userType = UserType.UNKNOWN
    set(value) {
      field = value
      initUserTokensCache()
      notifyListeners()
    }

  private fun initUserTokensCache() {
    userTokensCache.clear()
    when (userType) {
      UserType.MEMBER -> fetchUserToken(
        if (isUsingIdSdk) {
          UserTokenType.EXCHANGE_TOKEN_APIC
        } else {
          UserTokenType.ACCESS_TOKEN_RAE_AUTHORIZED_USER
        }
      )
      UserType.NON_MEMBER -> fetchUserToken(
        if (isUsingIdSdk) {
          UserTokenType.BASIC_AUTH_TOKEN_APIC
        } else {
          UserTokenType.ACCESS_TOKEN_RAE_GUEST
        }
      )
      else -> {
        // Do nothing for other types
      }
    }
  }

  /**
   * Only a success is cached; a failure is logged and leaves the cache empty for that type.
   */
  private fun fetchUserToken(userTokenType: UserTokenType) {
    fetchUserToken(
      userTokenType = userTokenType,
      onSuccess = { resultTokenType, token ->
        Log.d(tag, "fetchUserToken($userTokenType) succeed.\ntoken[$resultTokenType] received.")
        cacheUserToken(resultTokenType, token)
      },
      onFailure = { errorMessage ->
        Log.d(tag, "fetchUserToken($userTokenType) failed with error = $errorMessage.")
      }
    )
  }

  private fun cacheUserToken(
    userTokenType: UserTokenType,
    token: String
  ): UserToken? = userTokensCache.put(
    key = userTokenType.name,
    value = UserToken(token, userTokenType)
  )

  fun getUserToken(): UserToken {
    return when (userType) {
      UserType.MEMBER -> {
        getUserToken(
          if (isUsingIdSdk) {
            UserTokenType.EXCHANGE_TOKEN_APIC
          } else {
            UserTokenType.ACCESS_TOKEN_RAE_AUTHORIZED_USER
          }
        )
      }
      UserType.NON_MEMBER -> {
        getUserToken(
          if (isUsingIdSdk) {
            UserTokenType.BASIC_AUTH_TOKEN_APIC
          } else {
            UserTokenType.ACCESS_TOKEN_RAE_GUEST
          }
        )
      }
      else -> {
        _userToken
      }
    }
  }

  /**
   * Returns the placeholder (null token, NONE) until the matching fetch's onSuccess has run, for
   * example right after userType changes when the subclass answers asynchronously.
   */
  fun getUserToken(userTokenType: UserTokenType): UserToken =
    userTokensCache[userTokenType.name] ?: _userToken

  fun getUserId(): UserId {
    return if (userType == UserType.MEMBER) {
      getUserId(if (isUsingIdSdk) UserIdType.EASY_ID else UserIdType.USER_NAME_OR_EMAIL)
    } else {
      _userId
    }
  }

  private fun notifyListeners() {
    for (listener in listenersCache) {
      listener.get()?.invoke(userType)
    }
  }

  fun addListener(userTypeChangedListener: (UserType) -> Unit) {
    listenersCache.add(WeakReference(userTypeChangedListener))
  }

  abstract fun getApicCredentials(): ApicCredentials

  fun getUserInfo(): UserInfo {
    return UserInfo(userType, getUserId(), getUserToken())
  }
}
