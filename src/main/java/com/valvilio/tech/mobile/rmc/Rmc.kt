package com.valvilio.tech.mobile.rmc

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.Keep
import com.valvilio.tech.mobile.rmc.commons.user.apis.UserInfoProvider
import com.valvilio.tech.mobile.rmc.commons.user.data.UserType

@Keep
@Suppress("TooManyFunctions")
abstract class Rmc {

    /**
     * Volatile so a status written on one thread (for example by a fetch callback) is seen by
     * callers on other threads.
     */
    @Volatile
    internal var configureStatus = ConfigureStatus.NOT_STARTED

    internal abstract fun configure(
        context: Context,
        rmcApiKey: String?,
        rmcApiUrl: String?,
        userInfoProvider: UserInfoProvider,
        onCompletion: ((Boolean, String) -> Unit)?
    )

    /** Describes all possible status for [Rmc.configure]. */
    internal enum class ConfigureStatus {
        // NOT_STARTED and FAILED allow configure to run. IN_PROGRESS and SUCCEED turn it away.
        NOT_STARTED,
        IN_PROGRESS,
        SUCCEED,
        FAILED
    }

    companion object {
        /**
         * Held here so a registerUser call made before configure still reaches the provider once
         * configure runs.
         */
        private var userType: UserType = UserType.NON_MEMBER
        private var userInfoProvider: UserInfoProvider? = null

        /**
         * Configure RMC (Rakuten Messaging Center) SDK.
         *
         * @param context [Context] application/activity context instance.
         * @param rmcApiKey Subscription key for accessing RMC SDK.
         * @param rmcApiUrl API URL for accessing RMC SDK stuff
         * @param userInfoProvider [UserInfoProvider] instance providing the user information.
         * @param onCompletion When specified, will be called upon completion of RMC SDK configuration,
         *                     that will have a boolean to determine if it was a success/failure.
         * and message will have the cause of failure.
         *
         * Note: when rmcApiKey or rmcApiUrl is null, it is read from the application's configuration.
         * If both are set then higher precedence will be given to the method params.
         */
        @JvmStatic
        @JvmOverloads
        @Throws(PackageManager.NameNotFoundException::class)
        fun configure(
            context: Context,
            rmcApiKey: String? = null,
            rmcApiUrl: String? = null,
            userInfoProvider: UserInfoProvider,
            onCompletion: ((isSuccess: Boolean, message: String) -> Unit)? = null
        ) {
            // Copies the stored type onto the provider before keeping it, so a type registered
            // earlier is not lost.
            userInfoProvider.userType = userType
            Companion.userInfoProvider = userInfoProvider

            RmcImpl.getInstance().configure(
                context, rmcApiKey, rmcApiUrl, userInfoProvider, onCompletion
            )
        }

        /**
         * Register user with type, which is member or non-member.
         * It is only necessary if there are client customed SDKs.
         * If RMC users only, just call Rmc.configure(...)
         */
        @JvmStatic
        fun registerUser(userType: UserType) {
            Companion.userType = userType
            // Before configure there is no provider, so only the stored type changes here.
            userInfoProvider?.userType = userType
        }
    }
}
