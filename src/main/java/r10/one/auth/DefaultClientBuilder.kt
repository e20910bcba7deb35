package r10.one.auth

import android.content.Context
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import r10.one.auth.environment.AuthorizationServiceEnvironment
import r10.one.auth.internal.AndroidKeystore
import r10.one.auth.internal.SDKKeyStore

/**
 * Configurable builder for the [Client] interface.
 */
@ClientRequestDsl
public class DefaultClientBuilder {
    /**
     * The public client identifier
     */
    public lateinit var clientId: String

    /**
     * Optionally specify the environment used
     */
    public var env: AuthorizationServiceEnvironment? = null

    /**
     * Optionally provide a HttpClient with custom configuration
     */
    internal var httpClient: HttpClient? = null

    /**
     * Optionally provide an already configured [SDKKeyStore]
     */
    internal var keystore: SDKKeyStore? = null

    /**
     * Optionally provide a manually defined service configuration endpoint
     *
     * This cannot be used together with serviceConfiguration
     */
    public var serviceUrl: String?
        get() = _serviceUrl
        set(value) {
            // Only a non-null value on both sides throws. Setting either one to null is always
            // allowed, so a caller can clear one before setting the other.
            if (value != null && _serviceConfiguration != null) {
                throw IllegalArgumentException("Cannot set both serviceUrl and serviceConfiguration")
            }
            _serviceUrl = value
        }

    /**
     * Optionally provide a fully defined service configuration
     *
     * This cannot be used together with serviceUrl
     */
    public var serviceConfiguration: ServiceConfiguration?
        get() = _serviceConfiguration
        set(value) {
            if (value != null && _serviceUrl != null) {
                throw IllegalArgumentException("Cannot set both serviceUrl and serviceConfiguration")
            }
            _serviceConfiguration = value
        }

    /**
     * Configurable validations
     */
    public fun securityPolicy(block: SecurityPolicyBuilder.() -> Unit) {
        this._securityPolicy = SecurityPolicyBuilder().apply(block).build()
    }

    /**
     * Optionally configure the stored session refresh ttl percentage (default 80)
     *
     * The percentage represents the cache TTL, by default it's set to 80%
     */
    public var storedSessionRefreshTtlPercentage: Double = 80.0

    private var _serviceUrl: String? = null

    /**
     * This default applies until securityPolicy is called. Each call builds from a fresh builder
     * and replaces any earlier policy.
     */
    private var _securityPolicy = SecurityPolicyBuilder().build()

    private var _serviceConfiguration: ServiceConfiguration? = null

    internal fun build(context: Context): Client {
        // serviceUrl takes precedence over the env base URL. env and serviceConfiguration can both
        // be set, and then env wins.
        val urlString = serviceUrl ?: env?.authorizationServiceBaseUrl

        val providerFromEnvOrUrl = urlString?.toServiceConfigurationProvider()

        // A fully defined serviceConfiguration is used only when neither serviceUrl nor env gives
        // a URL.
        val serviceFromUrl = providerFromEnvOrUrl ?: serviceConfiguration?.let { configuration ->
            configuration.toServiceConfigurationProvider()
        }

        // If none of the three is set, build fails with IllegalArgumentException.
        require(serviceFromUrl != null) {
            "Either env, serviceUrl or serviceConfiguration must be set"
        }

        // clientId is lateinit, so building without assigning it throws
        // UninitializedPropertyAccessException here.
        return DefaultClient(
            context = context,
            clientId = clientId,
            storedSessionRefreshTtlPercentage = storedSessionRefreshTtlPercentage,
            serviceConfigurationProvider = serviceFromUrl,
            securityPolicy = _securityPolicy,
            httpClient = httpClient ?: defaultHttpClient,
            keyStore = keystore ?: AndroidKeystore,
        )
    }

    public companion object {
        /**
         * One instance is shared by every client built without its own httpClient, and it is
         * created on first use.
         */
        public val defaultHttpClient: HttpClient by lazy { HttpClient(OkHttp, JsonClientConfig) }
    }
}
