/*
 * Resolves stored sessions, saves newly mediated ones, and starts OpenID Connect authorization
 * either silently over HTTP or in a custom tab. The service configuration comes from a background
 * fetcher. Session lookups suspend until it is ready, while starting a flow reads it without
 * waiting and throws if it is not there yet. The storage is chosen once at construction and shared
 * by every session path. A flow begun by session(request, activity, options) sends its result
 * through a one-shot PendingIntent to TokenRequestService. The PendingSession later passed to
 * session(pendingSession) is saved under keys derived from its metadata, so session(request) can
 * find it and refresh it when it gets stale.
 */
package r10.one.auth

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.security.keystore.UserNotAuthenticatedException
import androidx.annotation.VisibleForTesting
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import java.net.URISyntaxException
import java.security.UnrecoverableKeyException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import r10.one.auth.idtoken.IDToken
import r10.one.auth.internal.AndroidKeystore
import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.SDKKeyStore
import r10.one.auth.internal.browser.CustomTabManager
import r10.one.auth.internal.browser.selectBrowser
import r10.one.auth.internal.refreshIntelligently
import r10.one.auth.internal.coroutines.BackgroundFetcher
import r10.one.auth.internal.coroutines.BackgroundJobScope
import r10.one.auth.internal.openid.authorization.AuthService
import r10.one.auth.internal.openid.authorization.AuthorizationException
import r10.one.auth.internal.openid.authorization.AuthorizationRequest
import r10.one.auth.internal.openid.authorization.AuthorizationResponse
import r10.one.auth.internal.openid.authorization.Clock
import r10.one.auth.internal.openid.authorization.SystemClock
import r10.one.auth.network.throwIfError

/**
 * storedSessionRefreshTtlPercentage is the threshold refreshIfNeeded compares against, and
 * coroutineScope both runs the configuration fetch and goes to every SessionImpl built here; the
 * keyStore constructor parameter is used only to build the key provider for SecureSession.
 */
class DefaultClient internal constructor(
    private val context: Context,
    override val clientId: String,
    private val storedSessionRefreshTtlPercentage: Double,
    serviceConfigurationProvider: ServiceConfigurationProvider,
    override val securityPolicy: SecurityPolicy,
    override val coroutineScope: CoroutineScope = BackgroundJobScope,
    internal val httpClient: HttpClient,
    keyStore: SDKKeyStore = AndroidKeystore
) : Client {
    /**
     * Wraps the provider's get under the label "service configuration"; awaitServiceConfiguration
     * suspends on it, while getServiceConfiguration only reads a value that is already present.
     */
    @VisibleForTesting
    private val serviceConfigurationFetcher: BackgroundFetcher<ServiceConfiguration> =
        BackgroundFetcher(
            "service configuration",
            coroutineScope,
            serviceConfigurationProvider::get
        )

    /**
     * With persistence disabled, sessions live in an InMemorySession; otherwise SecureSession uses
     * a keystore-backed key provider set up with the policy's user-presence grace period and
     * disable flag.
     */
    private val storage: Storage = if (securityPolicy.persistenceDisabledForTesting) {
        InMemorySession()
    } else {
        SecureSession(
            context, AndroidKeyProvider(
                context,
                keyStore,
                securityPolicy.userPresenceGracePeriod,
                securityPolicy.userPresenceDisabled
            )
        )
    }


    override suspend fun session(request: SessionRequest): Session {
        // Awaiting the configuration first means a discovery failure is reported before storage or
        // the keystore is touched.
        val configuration = awaitServiceConfiguration()
        return try {
            val session = findSession(request, configuration, storage, AndroidKeystore)
            refreshIfNeeded(session)
            session
        } catch (e: UserNotAuthenticatedException) {
            throw UserPresenceRequiredError(e)
        }
    }

    private suspend fun refreshIfNeeded(session: Session) {
        // Refreshes only when the session no longer has the configured share of its lifetime left;
        // fresher sessions are returned without a network call.
        val shouldRefresh = !session.hasTtlPercentageLeft(storedSessionRefreshTtlPercentage)
        if (shouldRefresh) {
            try {
                session.refreshIntelligently()
            } catch (e: InvalidSessionError) {
                throw MediationRequiredError("Stored app session cannot be refreshed")
            }
        }
    }

    /**
     * Every path that does not return a SessionImpl throws MediationRequiredError, so callers
     * never receive null.
     */
    internal fun findSession(
        request: SessionRequest,
        config: ServiceConfiguration,
        sessionStore: Storage,
        keyStore: SDKKeyStore
    ): Session {
        try {
            // All stored metadata is filtered by checkReusability against this clientId, the
            // request and the HMAC metadata key, and the most recently refreshed match wins; with
            // reusable entries refreshed at 100 and 200, the one at 200 is used.
            val sessionMetadata = sessionStore.fetchAllSessions()
                .filter {
                    // getMetadataKey is called inside the filter, so it runs once for each stored
                    // metadata entry.
                    it.checkReusability(
                        clientId,
                        request,
                        keyStore.getMetadataKey(context)
                    )
                }
                .maxByOrNull { it.lastRefreshedTime }

            if (sessionMetadata != null) {
                val refreshTokenJson = sessionStore.fetch(sessionMetadata.refreshTokenKey())
                val idToken = sessionStore.fetch(sessionMetadata.idTokenKey())
                val kid = sessionStore.fetch(sessionMetadata.kidKey())

                // All three values are needed to rebuild a session; if only idToken and kid are
                // missing, the message ends with "idToken, kid".
                if (refreshTokenJson == null || idToken == null || kid == null) {
                    val missingValues = sequence {
                        yieldIfNull(refreshTokenJson, "refreshToken")
                        yieldIfNull(idToken, "idToken")
                        yieldIfNull(kid, "kid")
                    }.joinToString(", ")

                    throw MediationRequiredError(
                        "Session could not be constructed. Values missing from session storage: $missingValues"
                    )
                }

                // The refresh token is stored as JSON of Token, so it is decoded with the same
                // lenient Json used when it was saved in the pending-session findSession.
                return SessionImpl(
                    context,
                    config,
                    request,
                    JsonKeys.ignoreUnknownKeys.decodeFromString<Token>(refreshTokenJson),
                    IDToken(idToken),
                    keyStore,
                    sessionStore,
                    clientId,
                    kid = kid,
                    sessionMetadata = sessionMetadata,
                    coroutineScope = coroutineScope,
                    httpClient = httpClient
                )
            }
        } catch (e: NullPointerException) {
            // clear corrupt storage
            sessionStore.keys().forEach { sessionStore.remove(it) }
            // Every key in the store is removed, not just this session's entries, before mediation
            // is required.
            throw MediationRequiredError(
                "Unexpected error during session build: a variable returned null. Application's session storage cleared.",
                e
            )
        } catch (e: UnrecoverableKeyException) {
            // invalidate unrecoverable keys and clear the storage they protected
            keyStore.invalidateKeys(context)
            // The keys are invalidated first, and then all stored data is dropped, since it was
            // protected by those keys.
            sessionStore.keys().forEach { sessionStore.remove(it) }
            throw MediationRequiredError(
                "Keys could not be retrieved from the device's keystore. Application's session storage cleared.",
                e
            )
        }

        // Reached when no stored metadata passes the reusability check, including when storage is
        // empty.
        throw MediationRequiredError("Session object could not be constructed")
    }

    /**
     * Yields the name only when the value is null, so the sequence lists missing names in call
     * order.
     */
    private suspend fun <T> SequenceScope<String>.yieldIfNull(value: T, name: String) {
        value ?: yield(name)
    }

    override suspend fun session(pendingSession: PendingSession): Session {
        // Persisting happens before the configuration is awaited, so if discovery fails the new
        // session's entries are already saved.
        val sessionMetadata = try {
            findSession(pendingSession, storage, SystemClock.INSTANCE, AndroidKeystore)
        } catch (e: UserNotAuthenticatedException) {
            throw UserPresenceRequiredError(e)
        }

        // When the legacy credential is migrating, two legacy preference files are cleared with
        // apply, which writes asynchronously; the log line appears only if INFO is loggable for
        // the tag.
        pendingSession.request.legacyCredential?.let { legacyCredential ->
            if (legacyCredential.isMigrating()) {
                context.getSharedPreferences(
                    "jp.co.valvilio.sdtd.user.login_state", Context.MODE_PRIVATE
                ).edit()
                    .clear()
                    .apply()
                context.getSharedPreferences(
                    "user_legacy", Context.MODE_PRIVATE
                ).edit()
                    .clear()
                    .apply()
                if (android.util.Log.isLoggable("r10.auth.client", android.util.Log.INFO)) {
                    android.util.Log.println(
                        android.util.Log.INFO,
                        "r10.auth.client",
                        "Legacy credentials used to mediate, removed old credentials"
                    )
                }
            }
        }

        // The SessionImpl carries the metadata just saved, so its entries match what
        // session(request) looks up later.
        return SessionImpl(
            context,
            awaitServiceConfiguration(),
            pendingSession.request,
            pendingSession.refreshToken,
            IDToken(pendingSession.idToken),
            AndroidKeystore,
            storage,
            clientId,
            kid = pendingSession.kid,
            sessionMetadata = sessionMetadata,
            coroutineScope = coroutineScope,
            httpClient = httpClient
        )
    }

    /**
     * Scope always includes openid, and the ID token identifier is an HMAC of its core identity
     * claims under the metadata key. The federated identifier is set only when a federated token
     * is present, and the clock is injectable so tests can fix lastRefreshedTime.
     */
    internal fun findSession(
        pendingSession: PendingSession,
        storage: Storage,
        clock: Clock,
        keyStore: SDKKeyStore
    ): SessionMetadata {
        val hmacKey = keyStore.getMetadataKey(context)
        val sessionMetadata = SessionMetadata(
            clientId = clientId,
            scope = pendingSession.request.scopeWithOpenId(),
            idTokenIdentifier = IDToken(pendingSession.idToken).identifier(
                SessionMetadata.ID_TOKEN_CORE_IDENTITY_CLAIMS,
                hmacKey
            ),
            foreignTokenIdentifier =
                pendingSession.request.federatedToken?.identifier(
                    SessionMetadata.CLAIMS_FOR_FEDERATED_TOKEN_HMAC,
                    hmacKey
                ),
            lastRefreshedTime = clock.currentTimeMillis
        )

        storage.save(
            sessionMetadata.refreshTokenKey(),
            JsonKeys.ignoreUnknownKeys.encodeToString(pendingSession.refreshToken)
        )
        storage.save(
            sessionMetadata.idTokenKey(),
            pendingSession.idToken
        )
        storage.save(
            sessionMetadata.kidKey(),
            pendingSession.kid
        )
        // The metadata record is written after the three values whose keys it derives.
        storage.save(
            sessionMetadata.metadataKey(),
            JsonKeys.ignoreUnknownKeys.encodeToString(sessionMetadata)
        )

        // Idle-session cleanup for this clientId runs only after all four entries for the new
        // session exist.
        storage.invalidateIdleSessions(clientId, keyStore, pendingSession, context)

        return sessionMetadata
    }

    override suspend fun session(
        request: SessionRequest,
        activity: FragmentActivity,
        options: MediationOptions
    ) {
        // Browser selection fails before any key pair or intent is created.
        val browser = selectBrowser(context.packageManager) ?: throw BrowserNotFoundError()

        startOpenIDConnectFlow(
            activity,
            AuthService(browser),
            CustomTabManager(activity, browser),
            request,
            options
        )
    }

    /**
     * The defaults are injectable for tests. The default legacyCredentialEncryptionService calls
     * getServiceConfiguration when the function is invoked, so a configuration not yet fetched
     * throws ServiceDiscoveryError before any work starts.
     */
    @VisibleForTesting
    internal suspend fun startOpenIDConnectFlow(
        activity: FragmentActivity,
        authService: AuthService,
        customTabManager: CustomTabManager,
        request: SessionRequest,
        options: MediationOptions,
        authHelper: AuthenticationHelper = AuthenticationHelper(),
        legacyCredentialEncryptionService: LegacyCredentialEncryptionService =
            LegacyCredentialEncryptionService(getServiceConfiguration(), clientId, httpClient),
        androidKeystore: SDKKeyStore = AndroidKeystore
    ) {
        val tokenRequestServiceIntent = Intent(activity, TokenRequestService::class.java)
        // A new Ed25519 key pair is made for each flow; its kid travels to TokenRequestService in
        // the extras, and the whole params object goes into the authorization request.
        val authenticationParams = androidKeystore.createEd25519KeyPair(context)

        with(tokenRequestServiceIntent) {
            // The extras carry the client id, the ephemeral kid, the caller's completion
            // PendingIntent and the request as JSON, so the service can rebuild the request.
            with(Bundle()) {
                putString("key_client_id", clientId)
                putString("key_ephemeral_kid", authenticationParams.kid)
                putParcelable("key_pending_intent", options.complete)
                putString("json", Json.Default.encodeToString(request))
                putExtras(this)
            }
        }.let {
            // FLAG_ONE_SHOT lets the intent be sent only once, and FLAG_MUTABLE lets the sender
            // merge the authorization result into it; the same intent serves for both completion
            // and cancellation.
            PendingIntent.getService(
                activity,
                0,
                it,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
            )
        }.also { pendingIntent ->
            val authRequest = authHelper.buildAuthorizationRequest(
                clientId,
                getServiceConfiguration(),
                request,
                activity,
                options,
                legacyCredentialEncryptionService,
                authenticationParams
            )

            // With prompt none there is no UI: the authorization URL is fetched directly, and a
            // success or 302 response must carry a Location header holding the redirect.
            if (options.requiredPrompts.contains(Prompt.NONE)) {
                try {
                    httpClient.get { url(authRequest.toString()) }
                        .let { response ->
                            if (response.status.isSuccess() || response.status.value == 302) {
                                val locationHeader =
                                    response.headers[HttpHeaders.Location]
                                        ?: throw InvalidServerResponseError("Missing location header in server response")
                                val uri = try {
                                    Uri.parse(locationHeader)
                                } catch (e: URISyntaxException) {
                                    throw InvalidServerResponseError(
                                        "Location Header URI could not be parsed",
                                        e
                                    )
                                }
                                // The parsed redirect becomes the same kind of callback intent a
                                // browser redirect would produce, and it is delivered through the
                                // service PendingIntent.
                                authHelper.postAuthorizationCallbackIntent(
                                    intent = buildAuthorizationCallbackIntent(uri, authRequest),
                                    pendingIntent = pendingIntent,
                                    activity = activity
                                )
                            } else {
                                // Any other status goes to throwIfError.
                                response.throwIfError()
                            }
                        }
                } catch (e: Exception) {
                    // A ResponseException with status 302 is rethrown as is, and other
                    // ResponseExceptions are converted with fromKtorError; everything else,
                    // including InvalidServerResponseError, propagates unchanged.
                    when (e) {
                        is ResponseException -> if (e.response.status.value == 302) {
                            throw e
                        } else {
                            throw e.fromKtorError()
                        }

                        else -> {
                            throw e
                        }
                    }
                }
            } else {
                // For interactive prompts, a custom tab with a black toolbar opens the request
                // URI, with the referrer set to this app's android-app URI.
                val customTabsIntent = customTabManager
                    .createTabBuilder(authRequest.toUri())
                    .setToolbarColor(Color.BLACK)
                    .build()
                customTabsIntent.intent.putExtra(
                    Intent.EXTRA_REFERRER,
                    "android-app://${context.applicationContext.packageName}".toUri()
                )

                authService.performAuthorizationRequest(
                    authRequest = authRequest,
                    customTabsIntent = customTabsIntent,
                    completedIntent = pendingIntent,
                    cancelledIntent = pendingIntent,
                    activity = activity
                )
            }
        }
    }

    /**
     * A redirect with an error parameter becomes an exception intent. Otherwise the response state
     * must match the request state.
     */
    private fun buildAuthorizationCallbackIntent(
        responseUri: Uri,
        authRequest: AuthorizationRequest
    ): Intent =
        if (responseUri.queryParameterNames.contains("error")) {
            AuthorizationException.fromOAuthRedirect(responseUri)
            .toIntent()
        } else {
            AuthorizationResponse.Builder(authRequest)
                .fromUri(responseUri)
                .build()
                .let { authResponse ->
                    val requestState = authRequest.state
                    val responseState = authResponse.state
                    // Request state "abc" with response "abd", request null with response "x", and
                    // request "abc" with response null all count as a mismatch; both null is
                    // accepted.
                    if (requestState == null && responseState != null ||
                        requestState != null && requestState != responseState
                    ) {
                        AuthorizationException.AuthorizationRequestErrors.STATE_MISMATCH.exception.toIntent()
                    } else {
                        // The raw redirect URI is attached as the intent data alongside the
                        // serialized response.
                        authResponse.toIntent().also { it.data = responseUri }
                    }
                }
        }

    /**
     * Only java.lang.Error from the fetcher is wrapped in ServiceDiscoveryError; an Exception
     * propagates as it was thrown.
     */
    internal suspend fun awaitServiceConfiguration(): ServiceConfiguration =
        try {
            serviceConfigurationFetcher.awaitValue()
        } catch (e: Error) {
            throw ServiceDiscoveryError("", e)
        }

    /**
     * Does not suspend: it throws as soon as the fetcher holds no value yet.
     */
    override fun getServiceConfiguration(): ServiceConfiguration {
        return serviceConfigurationFetcher.valueOrNull() ?: throw ServiceDiscoveryError("", null)
    }
}
