// Stand-in for the part of the sign-in SDK (r10.one.auth) that is not in the tree: the client, its
// configuration, session storage and the hand-over of mediation results. Service discovery answers
// from the local account provider on 127.0.0.1 (LocalAccountProvider), whatever service URL is set.
package r10.one.auth

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.submitForm
import io.ktor.http.parameters
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import r10.one.auth.internal.Ed25519KeyPair
import r10.one.auth.internal.SDKKeyStore
import r10.one.auth.internal.openid.authorization.AuthorizationRequest
import r10.one.auth.internal.openid.authorization.AuthorizationServiceConfiguration
import r10.one.auth.network.throwIfError

interface Client {
    val clientId: String
    val securityPolicy: SecurityPolicy
    val coroutineScope: CoroutineScope

    /** A stored session matching the request. */
    suspend fun session(request: SessionRequest): Session

    /** Stores a mediated session and returns it. */
    suspend fun session(pendingSession: PendingSession): Session

    /** Starts mediation; the result arrives through options.complete. */
    suspend fun session(request: SessionRequest, activity: FragmentActivity, options: MediationOptions)

    fun getServiceConfiguration(): ServiceConfiguration
}

fun defaultClient(context: Context, block: DefaultClientBuilder.() -> Unit): Client =
    DefaultClientBuilder().apply(block).build(context)

@DslMarker
@Target(AnnotationTarget.CLASS)
annotation class ClientRequestDsl

@DslMarker
@Target(AnnotationTarget.CLASS)
annotation class MediationOptionsDsl

enum class Prompt { NONE }

enum class ForceAccount

data class SecurityPolicy(
    val persistenceDisabledForTesting: Boolean = false,
    val userPresenceGracePeriod: Int = 0,
    val userPresenceDisabled: Boolean = false,
)

class SecurityPolicyBuilder {
    private var userPresenceGracePeriod = 0
    private var userPresenceDisabled = false

    fun setUserPresenceGracePeriod(seconds: Int) {
        userPresenceGracePeriod = seconds
    }

    fun disableUserPresence() {
        userPresenceDisabled = true
    }

    fun build() = SecurityPolicy(
        userPresenceGracePeriod = userPresenceGracePeriod,
        userPresenceDisabled = userPresenceDisabled,
    )
}

/** Endpoints of the authorization service. */
interface ServiceConfiguration {
    val authorizationEndpoint: String
    val tokenEndpoint: String
    val revocationEndpoint: String
    val tokenAuthority: String
}

internal fun interface ServiceConfigurationProvider {
    suspend fun get(): ServiceConfiguration?
}

/** Discovery of the service at this URL; the stand-in's service is the local account provider. */
internal fun String.toServiceConfigurationProvider() =
    ServiceConfigurationProvider { LocalAccountProvider.discover(DefaultClientBuilder.defaultHttpClient) }

internal fun ServiceConfiguration.toServiceConfigurationProvider() = ServiceConfigurationProvider { this }

internal suspend fun revokeSession(
    serviceConfiguration: ServiceConfiguration,
    clientId: String,
    sessionType: SessionType,
) {
    DefaultClientBuilder.defaultHttpClient.submitForm(
        serviceConfiguration.revocationEndpoint,
        parameters {
            append("client_id", clientId)
            append("session_type", sessionType.name.lowercase())
        }
    ).throwIfError()
}

/** Error a mediation ended with, as put in the result intent. */
internal fun getError(intent: Intent): Error? = intent.getSerializableExtra("r10.error") as? Error

/** Session a mediation produced, as put in the result intent. */
internal fun getPendingSession(intent: Intent): PendingSession? =
    @Suppress("DEPRECATION") (intent.getParcelableExtra("r10.pendingSession") as? PendingSession)

/** Keeps sessions in memory only. */
internal class InMemorySession : Storage {
    private val entries = HashMap<String, String>()

    @Synchronized override fun fetch(key: String) = entries[key]
    @Synchronized override fun save(key: String, value: String) { entries[key] = value }
    @Synchronized override fun remove(key: String) { entries.remove(key) }
    @Synchronized override fun keys(): Set<String> = entries.keys.toSet()
    @Synchronized override fun clear() = entries.clear()
}

/** Keys and user-presence settings the session storage works with. */
internal class AndroidKeyProvider(
    val context: Context,
    val keyStore: SDKKeyStore,
    val userPresenceGracePeriod: Int,
    val userPresenceDisabled: Boolean,
)

/** Keeps sessions in the app's private preferences (the stand-in does not encrypt them). */
internal class SecureSession(context: Context, keyProvider: AndroidKeyProvider) : Storage {
    private val preferences = context.getSharedPreferences("r10.one.auth.sessions", Context.MODE_PRIVATE)

    override fun fetch(key: String): String? = preferences.getString(key, null)
    override fun save(key: String, value: String) = preferences.edit().putString(key, value).apply()
    override fun remove(key: String) = preferences.edit().remove(key).apply()
    override fun keys(): Set<String> = preferences.all.keys.toSet()
    override fun clear() = preferences.edit().clear().apply()
}

/** Encrypts legacy credentials for the authorization request; the stand-in carries none. */
internal class LegacyCredentialEncryptionService(
    val serviceConfiguration: ServiceConfiguration,
    val clientId: String,
    val httpClient: HttpClient,
)

internal class AuthenticationHelper {
    fun buildAuthorizationRequest(
        clientId: String,
        serviceConfiguration: ServiceConfiguration,
        request: SessionRequest,
        activity: FragmentActivity,
        options: MediationOptions,
        legacyCredentialEncryptionService: LegacyCredentialEncryptionService,
        keyPair: Ed25519KeyPair,
    ) = AuthorizationRequest(
        configuration = AuthorizationServiceConfiguration(
            serviceConfiguration.authorizationEndpoint,
            serviceConfiguration.tokenEndpoint,
        ),
        clientId = clientId,
        redirectUri = "${activity.packageName}:/oauth2redirect",
        scope = request.scopeWithOpenId().joinToString(" "),
        state = UUID.randomUUID().toString(),
        loginHint = request.preferredAccount,
        prompt = options.requiredPrompts.joinToString(" ") { it.name.lowercase() }.ifEmpty { null },
    )

    fun postAuthorizationCallbackIntent(intent: Intent, pendingIntent: PendingIntent, activity: FragmentActivity) {
        pendingIntent.send(activity, 0, intent)
    }
}
