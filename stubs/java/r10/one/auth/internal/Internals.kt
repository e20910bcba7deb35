// Stand-in for the part of the sign-in SDK (r10.one.auth.internal) that is not in the tree: JSON
// settings, keys (kept in the app's private preferences, not in the Android key store), the discovery
// document and small helpers.
package r10.one.auth.internal

import android.content.Context
import android.net.Uri
import android.util.Base64
import java.net.URI
import java.net.URLEncoder
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Date
import java.util.UUID
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import r10.one.auth.ArtifactRequest
import r10.one.auth.ArtifactResponse
import r10.one.auth.ExpiringArtifact
import r10.one.auth.RefreshTokenSpecification
import r10.one.auth.ServiceConfiguration
import r10.one.auth.Session
import r10.one.auth.Token
import r10.one.auth.internal.base64.base64UrlSafe

internal object JsonKeys {
    val ignoreUnknownKeys = Json { ignoreUnknownKeys = true }
}

internal object Log {
    fun stackTraceAsString(e: Throwable): String? = e.stackTraceToString()
}

/** The authorization service's discovery document. */
@Serializable
internal data class ServiceConfigurationDocumentModel(
    val issuer: String,
    @SerialName("authorization_endpoint") override val authorizationEndpoint: String,
    @SerialName("token_endpoint") override val tokenEndpoint: String,
    @SerialName("revocation_endpoint") override val revocationEndpoint: String,
    @SerialName("cat_configuration") val catConfiguration: CatConfiguration? = null,
) : ServiceConfiguration {
    override val tokenAuthority: String get() = issuer

    @Serializable
    data class CatConfiguration(@SerialName("batch_endpoint") val batchEndpoint: String? = null)
}

internal interface SDKKeyStore {
    /** HMAC key for session metadata identifiers. */
    fun getMetadataKey(context: Context): Key
    fun invalidateKeys(context: Context)
    fun createEd25519KeyPair(context: Context): Ed25519KeyPair
    fun getEphemeralKey(kid: String, context: Context): Ed25519KeyPair?
    fun invalidateEphemeralKey(context: Context, kid: String)
    fun invalidateAllEphemeralKeys(context: Context)
}

internal class Ed25519KeyPair(val kid: String, private val privateKey: PrivateKey, publicKey: PublicKey) {
    /** The raw public key (the last 32 bytes of its X.509 form), base64url. */
    val x: String = publicKey.encoded.takeLast(32).toByteArray().base64UrlSafe()

    fun sign(bytes: ByteArray): ByteArray =
        Signature.getInstance("Ed25519").run {
            initSign(privateKey)
            update(bytes)
            sign()
        }

    /** The public key as a JWK. */
    fun publicKeyExchangeFormat(): String = buildJsonObject {
        put("kty", "OKP")
        put("crv", "Ed25519")
        put("kid", kid)
        put("x", x)
    }.toString()
}

internal object AndroidKeystore : SDKKeyStore {
    private const val METADATA_KEY = "metadata_key"
    private const val EPHEMERAL_PREFIX = "ephemeral:"

    private fun preferences(context: Context) =
        context.getSharedPreferences("r10.one.auth.keys", Context.MODE_PRIVATE)

    private fun String.decoded() = Base64.decode(this, Base64.NO_WRAP)
    private fun ByteArray.encoded() = Base64.encodeToString(this, Base64.NO_WRAP)

    @Synchronized
    override fun getMetadataKey(context: Context): Key {
        val stored = preferences(context).getString(METADATA_KEY, null)
        val bytes = stored?.decoded() ?: ByteArray(32).also {
            SecureRandom().nextBytes(it)
            preferences(context).edit().putString(METADATA_KEY, it.encoded()).commit()
        }
        return SecretKeySpec(bytes, "HmacSHA256")
    }

    override fun invalidateKeys(context: Context) {
        preferences(context).edit().clear().commit()
    }

    override fun createEd25519KeyPair(context: Context): Ed25519KeyPair {
        val pair = KeyPairGenerator.getInstance("Ed25519").generateKeyPair()
        val kid = UUID.randomUUID().toString()
        preferences(context).edit()
            .putString(EPHEMERAL_PREFIX + kid, pair.private.encoded.encoded() + ":" + pair.public.encoded.encoded())
            .commit()
        return Ed25519KeyPair(kid, pair.private, pair.public)
    }

    override fun getEphemeralKey(kid: String, context: Context): Ed25519KeyPair? {
        val (private, public) = preferences(context).getString(EPHEMERAL_PREFIX + kid, null)?.split(":") ?: return null
        val factory = KeyFactory.getInstance("Ed25519")
        return Ed25519KeyPair(
            kid,
            factory.generatePrivate(PKCS8EncodedKeySpec(private.decoded())),
            factory.generatePublic(X509EncodedKeySpec(public.decoded())),
        )
    }

    override fun invalidateEphemeralKey(context: Context, kid: String) {
        preferences(context).edit().remove(EPHEMERAL_PREFIX + kid).commit()
    }

    override fun invalidateAllEphemeralKeys(context: Context) {
        val editor = preferences(context).edit()
        preferences(context).all.keys.filter { it.startsWith(EPHEMERAL_PREFIX) }.forEach { editor.remove(it) }
        editor.commit()
    }
}

/** "a=b=c" gives ("a", "b=c"); without the delimiter the second part is empty. */
internal fun String.splitToPair(delimiter: Char): Pair<String, String> {
    val index = indexOf(delimiter)
    return if (index < 0) this to "" else substring(0, index) to substring(index + 1)
}

internal fun String.removePrefixOrNull(prefix: String): String? =
    if (startsWith(prefix)) substring(prefix.length) else null

internal fun String.toUri(): Uri = Uri.parse(this)

/** Resolves [path] against this URI taken as a directory. */
internal fun Uri.resolvePath(path: String): Uri {
    val base = toString().let { if (it.endsWith("/")) it else "$it/" }
    return Uri.parse(URI(base).resolve(path).toString())
}

internal fun Map<String, String>.toFormUrlEncoded(): String =
    entries.joinToString("&") { (name, value) ->
        URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
    }

internal val internalRefreshTokenRequest: ArtifactRequest = ArtifactRequest().apply { add(RefreshTokenSpecification()) }

/** Reads "token::refresh" ({"token", "expire_at"}, epoch milliseconds) from the response. */
@Serializable
private class RefreshTokenModel(val token: String, val expire_at: Long)

internal fun ArtifactResponse.getRefreshToken(): Token? =
    artifacts["token::refresh"]
        ?.let { JsonKeys.ignoreUnknownKeys.decodeFromJsonElement(RefreshTokenModel.serializer(), it) }
        ?.let { Token(it.token, it.expire_at) }

internal suspend fun Session.refreshIntelligently() = refresh()

internal val ExpiringArtifact.secondsLeft: Long
    get() = (validUntil - Date().time) / 1000

/** Share of the lifetime that is left, 0 to 100. */
internal val ExpiringArtifact.ttlPercentageLeft: Double
    get() = (validUntil - Date().time) * 100.0 / (validUntil - issuedAt).coerceAtLeast(1)
