/*
 * Implements SDK configuration as a process-wide singleton that resolves an API key and URL, loads
 * a service configuration and sets up each listed sub-SDK. configure resolves the key and URL from
 * its arguments or the application settings, claims the shared configureStatus, then reads a
 * cached configuration or fetches one remotely through a ConfigRepository. configureSdks walks the
 * service list, dispatches each entry to in-app messaging, push, app blocks or event logger setup,
 * then marks the status SUCCEED before invoking the completion callback. Failures set FAILED,
 * which lets a later call try again.
 */
package com.valvilio.tech.mobile.rmc

import android.annotation.SuppressLint
import android.content.Context
import com.valvilio.tech.mobile.inappmessaging.runtime.InAppMessaging
import com.valvilio.tech.mobile.push.PushManager
import com.valvilio.tech.mobile.rmc.appblocks.AppBlocks
import com.valvilio.tech.mobile.rmc.commons.user.apis.UserInfoProvider
import com.valvilio.tech.mobile.rmc.commons.user.data.UserType
import com.valvilio.tech.mobile.rmc.data.ConfigRepository
import com.valvilio.tech.mobile.rmc.data.LocalConfigDataSource
import com.valvilio.tech.mobile.rmc.data.RemoteConfigDataSource
import com.valvilio.tech.mobile.rmc.data.models.ConfigResponse
import com.valvilio.tech.mobile.rmc.data.models.Service
import com.valvilio.tech.mobile.rmc.domain.ApplicationInteractor
import com.valvilio.tech.mobile.rmc.domain.Event
import com.valvilio.tech.mobile.rmc.domain.EventLoggerInteractor
import com.valvilio.tech.mobile.rmc.domain.RmcLogger
import com.valvilio.tech.mobile.rmc.domain.SdkExtensions
import com.valvilio.tech.mobile.rmc.network.RetrofitApiClient
import com.valvilio.tech.mobile.rmc.push.PushConfiguration

@SuppressLint("LongLogTag")
@Suppress("TooManyFunctions")
internal class RmcImpl private constructor() : Rmc() {

    /**
     * When set, these fields replace the default collaborators; when null, the companion objects
     * and a freshly built repository are used.
     */
    var mockedApplicationInteractor: ApplicationInteractor? = null
    var mockedEventLoggerInteractor: EventLoggerInteractor? = null
    var mockedConfigRepository: ConfigRepository? = null
    var mockedSdkExtensions: SdkExtensions? = null

    override fun configure(
        context: Context,
        rmcApiKey: String?,
        rmcApiUrl: String?,
        userInfoProvider: UserInfoProvider,
        onCompletion: ((Boolean, String) -> Unit)?
    ) {
        // Runs before the status checks, so every call refreshes the debug flag, even one that is
        // rejected or already configured.
        setDebugInLogger(context)
        when {

            // Repeat calls after success still report success to the callback but do no further
            // work.
            configureStatus == ConfigureStatus.SUCCEED -> {
                onCompletion?.invoke(true, "RMC SDK is already configured.")
                RmcLogger.log(TAG, "RMC SDK is already configured.")
            }

            // The first check is unsynchronized and cheap; setConfigureStatusInProgress repeats it
            // under the lock, so when two callers race, only one moves to IN_PROGRESS and the
            // other gets this failure message.
            isSafeToConfigure().not() || setConfigureStatusInProgress().not() -> {
                onCompletion?.invoke(false, "RMC SDK configure is already : $configureStatus")
                RmcLogger.err(TAG, "RMC SDK configure is already : $configureStatus")
            }

            else -> {
                // An explicit argument wins over the application setting, as the public configure
                // documentation describes.
                val apiKey: String = ensureRmcApiKey(context, rmcApiKey)
                val apiUrl: String = ensureRmcApiUrl(context, rmcApiUrl)

                if (isValidData(apiKey, apiUrl, onCompletion)) {
                    // The event logger learns whether the URL is a staging one before any
                    // configuration is fetched, so events logged later in configureSdks use that
                    // setting.
                    getEventLoggerInteractor().configure(
                        context,
                        ApplicationInteractor.isStgEnv(apiUrl)
                    )
                    configure(
                        context,
                        mockedConfigRepository ?: createNewConfigRepo(context, apiKey, apiUrl),
                        userInfoProvider,
                        onCompletion
                    )
                }
            }
        }
    }

    private fun setDebugInLogger(context: Context) {
        // A null result from the interactor counts as debug logging disabled.
        RmcLogger.setDebug(getApplicationInteractor().isDebugLogEnabled(context) ?: false)
    }

    private fun getApplicationInteractor(): ApplicationInteractor {
        return mockedApplicationInteractor ?: ApplicationInteractor
    }

    private fun getEventLoggerInteractor(): EventLoggerInteractor {
        return mockedEventLoggerInteractor ?: EventLoggerInteractor
    }

    private fun ensureRmcApiKey(context: Context, rmcApiKey: String?): String {
        // Only the value read from the application is cleaned: trim runs first, then all double
        // quotes are removed, so the setting `" abc "` becomes ` abc ` with its inner spaces kept.
        // A non-null argument is returned unchanged, even if it is blank.
        return rmcApiKey ?: getApplicationInteractor().rmcApiKey(context).trim()
            .replace("\"", "")
    }

    private fun ensureRmcApiUrl(context: Context, rmcApiUrl: String?): String {
        return rmcApiUrl ?: getApplicationInteractor().rmcApiUrl(context).trim()
            .replace("\"", "")
    }

    private fun isValidData(
        apiKey: String,
        apiUrl: String,
        onCompletion: ((Boolean, String) -> Unit)?
    ): Boolean {
        // Setting FAILED here, rather than leaving IN_PROGRESS, keeps isSafeToConfigure true, so
        // the caller can retry with corrected values.
        val isValid = apiKey.isNotBlank() && apiUrl.isNotBlank()
        if (isValid.not()) {
            configureStatus = ConfigureStatus.FAILED
            onCompletion?.invoke(false, "RMC apiKey and apiUrl must not be empty/blank.")
            RmcLogger.err(TAG, "RMC apiKey and apiUrl must not be empty/blank.")
        }
        return isValid
    }

    @Suppress("DEPRECATION")
    private fun configure(
        context: Context,
        configRepository: ConfigRepository,
        userInfoProvider: UserInfoProvider,
        onCompletion: ((Boolean, String) -> Unit)?
    ) {
        // A cached configuration skips the network entirely and completes synchronously.
        val cachedConfig: ConfigResponse? = configRepository.getCachedSdkConfiguration()
        if (cachedConfig != null) {
            RmcLogger.log(TAG, "SDK Config found in cache.")
            configureSdks(context, cachedConfig, userInfoProvider, onCompletion)
        } else {
            // In-app messaging is configured once with fixed arguments before the remote fetch
            // starts; if the fetched service list contains "iam", configureSdks configures it
            // again with the fetched key and endpoint.
            configureIam(context, "key", "")
            RmcLogger.log(TAG, "Fetching SDK Config from remote server.")
            configRepository.getSdkConfiguration(
                newFetchConfigListener(context, configRepository, userInfoProvider, onCompletion)
            )
        }
    }

    private fun newFetchConfigListener(
        context: Context,
        configRepository: ConfigRepository,
        userInfoProvider: UserInfoProvider,
        onCompletion: ((Boolean, String) -> Unit)?
    ): RemoteConfigDataSource.FetchConfigListener {
        return object : RemoteConfigDataSource.FetchConfigListener {
            override fun onSuccess(sdkConfigString: String, sdkConfig: ConfigResponse) {
                // The raw JSON string is stored before the SDKs are configured, so a later
                // configure call finds it through getCachedSdkConfiguration.
                configRepository.cacheSdkConfiguration(sdkConfigString)
                configureSdks(context, sdkConfig, userInfoProvider, onCompletion)
            }

            override fun onFailure(error: Throwable?) {
                RmcLogger.err(TAG, "RMC SDK Config could not be fetched", error)
                // FAILED allows a subsequent configure call to start over and fetch again.
                configureStatus = ConfigureStatus.FAILED
                onCompletion?.invoke(
                    false,
                    "RMC SDK Config could not be fetched : ${error?.message}"
                )
            }
        }
    }

    @Synchronized
    private fun setConfigureStatusInProgress(): Boolean {
        return if (isSafeToConfigure()) {
            configureStatus = ConfigureStatus.IN_PROGRESS
            true
        } else {
            false
        }
    }

    private fun isSafeToConfigure(): Boolean {
        return (configureStatus == ConfigureStatus.NOT_STARTED ||
            configureStatus == ConfigureStatus.FAILED)
    }

    private fun createNewConfigRepo(
        context: Context,
        rmcApiKey: String,
        rmcConfigUrl: String
    ): ConfigRepository {
        // The local data source is keyed by the API key and module versions and is backed by the
        // named shared preferences file.
        val localConfigDataSource = LocalConfigDataSource(
            rmcApiKey,
            SdkExtensions.getModuleVersions(context),
            getApplicationInteractor().getConfigSharedPreferences(
                "com.valvilio.tech.mobile.rmc.prefs", context
            )
        )
        val remoteConfigDataSource = RemoteConfigDataSource(
            RetrofitApiClient(apiKey = rmcApiKey, baseUrl = rmcConfigUrl)
        )
        return ConfigRepository(localConfigDataSource, remoteConfigDataSource)
    }

    fun configureSdks(
        context: Context,
        sdkConfig: ConfigResponse,
        userInfoProvider: UserInfoProvider,
        onCompletion: ((Boolean, String) -> Unit)?
    ) {
        // An empty list only logs an event; configuration still ends as SUCCEED below.
        if (sdkConfig.services.isEmpty()) {
            getEventLoggerInteractor().logEvent(Event.RMC_NO_INTERNAL_SERVICES)
        }
        // Services are handled in list order; an unknown name is logged and skipped without
        // failing the whole configuration.
        sdkConfig.services.forEach { service: Service ->
            when (service.name) {
                "iam" -> configureIam(context, service.apiKey, service.endpoint)
                "push" -> configurePush(
                    context,
                    service.meta?.mapValues { data -> data.value.toString() }, userInfoProvider
                )
                "app_blocks" -> configureAppBlocks(context, service.apiKey, service.endpoint)
                "event_logger" -> enableOrDisableEventLogger(service.meta)
                else -> RmcLogger.err(
                    TAG, "Currently, ${service.name} service is not supported in RMC."
                )
            }
        }
        // Success is set after every service has been dispatched, whatever the individual sub-SDK
        // calls did internally.
        configureStatus = ConfigureStatus.SUCCEED
        onCompletion?.invoke(true, "RMC SDK got configured.")
        RmcLogger.log(TAG, "RMC SDK got configured.")
    }

    private fun configureIam(context: Context, subsKey: String, configUrl: String) {
        val sdkExtensions = mockedSdkExtensions ?: SdkExtensions
        if (sdkExtensions.isIamEnabledInApp()) {
            // The key gets RMC_SUFFIX appended, so a service key "abc" is passed as "abc-rmc"; app
            // blocks, by contrast, receive the key unchanged.
            InAppMessaging.configure(
                context, "$subsKey$RMC_SUFFIX", configUrl,
                getApplicationInteractor().isToolTipEnabled(context)
            )
        }
    }

    private fun configureAppBlocks(
        context: Context,
        subscriptionKey: String,
        configUrl: String
    ) {
        val sdkExtensions = mockedSdkExtensions ?: SdkExtensions
        if (sdkExtensions.isAppBlocksEnabledInApp()) {
            AppBlocks.getInstance().configure(context, subscriptionKey, configUrl)
        }
    }

    private fun configurePush(
        context: Context,
        configParams: Map<String, String>?,
        userInfoProvider: UserInfoProvider
    ) {
        val sdkExtensions = mockedSdkExtensions ?: SdkExtensions
        if (sdkExtensions.isPushEnabledInApp()) {
            // The flag on the provider picks between the APIC and the RAE client setup; both map
            // the user type the same way.
            if (userInfoProvider.isUsingIdSdk) {
                val clientConfiguration: PushManager.APICClientConfigurable =
                    PushConfiguration.ApicClientConfiguration(userInfoProvider)
                // Any user type other than MEMBER is passed to push as NON_MEMBER.
                PushManager.configureAPICClient(
                    context, configParams,
                    if (userInfoProvider.userType == UserType.MEMBER)
                        PushManager.UserType.MEMBER else
                        PushManager.UserType.NON_MEMBER,
                    clientConfiguration
                )
            } else {
                val clientConfiguration: PushManager.RAEClientConfigurable =
                    PushConfiguration.RaeClientConfiguration(userInfoProvider)
                PushManager.configureRAEClient(
                    context, configParams,
                    if (userInfoProvider.userType == UserType.MEMBER)
                        PushManager.UserType.MEMBER else
                        PushManager.UserType.NON_MEMBER,
                    clientConfiguration
                )
            }
        }
    }

    /**
     * Only an actual Boolean value changes the setting: a missing key, or a value such as the
     * string "true", leaves event logging as it was.
     */
    private fun enableOrDisableEventLogger(metadata: Map<String, Any>?) {
        (metadata?.get("enable_event_logger") as? Boolean)?.let {
            getEventLoggerInteractor().setEventLoggingEnabled(it)
        }
    }

    companion object {
        private const val TAG = "RmcImpl"
        private const val RMC_SUFFIX = "-rmc"

        @Volatile
        private var instance: Rmc? = null

        internal fun getInstance(): Rmc {
            // Double-checked locking: the @Volatile read avoids the lock once the instance exists,
            // and the second check inside the lock stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: RmcImpl().also { instance = it }
            }
        }

        /**
         * Returns a separate instance that does not replace the singleton and starts with its own
         * NOT_STARTED status.
         */
        internal fun newInstance(): Rmc {
            return RmcImpl()
        }
    }
}
