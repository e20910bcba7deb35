// Stand-in for the part of the sign-in SDK (r10.one.auth) that is not in the tree: client assertions,
// legacy credentials and the signer handed out by sessions.
package r10.one.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class ClientAssertion(val type: String, val value: String) : Parcelable {
    companion object
}

class ClientAssertionBuilder {
    private lateinit var type: String
    private lateinit var value: String

    fun setType(type: String) {
        this.type = type
    }

    fun setValue(value: String) {
        this.value = value
    }

    fun build() = ClientAssertion(type, value)
}

/** Names the service that hands out client assertions and how to talk to it. */
@Serializable
@Parcelize
data class ClientAssertionProvider(
    val pkg: String,
    val cls: String,
    val config: Map<String, String>,
    val reqAction: String,
    val resAction: String,
    val configExtraKey: String,
    val clientAssertionExtraKey: String,
) : Parcelable

class ClientAssertionProviderBuilder {
    lateinit var pkg: String
    lateinit var cls: String
    var config: Map<String, String> = emptyMap()
    lateinit var reqAction: String
    lateinit var resAction: String
    lateinit var configExtraKey: String
    lateinit var clientAssertionExtraKey: String

    fun build() = ClientAssertionProvider(pkg, cls, config, reqAction, resAction, configExtraKey, clientAssertionExtraKey)
}

/** A credential of the older sign-in that a session request carries over. */
@Serializable
@Parcelize
class LegacyCredential(private val migrating: Boolean) : Parcelable {
    fun isMigrating() = migrating
}

class LegacyCredentialBuilder {
    var migrating: Boolean = false

    fun build() = LegacyCredential(migrating)
}

abstract class Ed25519Signer {
    abstract fun getPublicKey(): ByteArray?
    abstract fun sign(bytes: ByteArray): ByteArray
}
