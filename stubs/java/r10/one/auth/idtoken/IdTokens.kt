// Stand-in for the part of the sign-in SDK (r10.one.auth.idtoken) that is not in the tree.
package r10.one.auth.idtoken

import android.os.Parcelable
import java.security.Key
import javax.crypto.Mac
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.base64.base64UrlSafe
import r10.one.auth.internal.base64.decodeBase64UrlSafe

/** OpenID Connect claim names. */
enum class StandardClaim(private val claimName: String) {
    SUBJECT("sub"),
    ISSUER("iss"),
    AUDIENCE("aud"),
    PREFERRED_USERNAME("preferred_username"),
    DISPLAY_NAME("name"),
    GIVEN_NAMES("given_name"),
    FAMILY_NAMES("family_name"),
    MIDDLE_NAMES("middle_name"),
    EMAIL("email"),
    EMAIL_VERIFIED("email_verified"),
    PHONE_NUMBER("phone_number"),
    PHONE_NUMBER_VERIFIED("phone_number_verified"),
    BIRTH_DATE("birthdate");

    override fun toString() = claimName
}

/** An ID token (a JWT); [claims] are read from its payload. */
@Serializable
@Parcelize
class IDToken(val raw: String) : Parcelable {

    /** The payload's claims; empty if the token cannot be read. */
    val claims: Map<String, Any?>
        get() = parse() ?: emptyMap()

    /** This token if its payload can be read, else null. */
    internal val parsable: IDToken?
        get() = if (parse() != null) this else null

    /** HMAC of the given claims' values, so two tokens of the same identity give the same value. */
    fun identifier(claims: Set<StandardClaim>, key: Key): String {
        val values = this.claims
        val message = claims.map { it.toString() }.sorted().joinToString("\u0000") { "$it=${values[it]}" }
        return Mac.getInstance(key.algorithm).run {
            init(key)
            doFinal(message.toByteArray())
        }.base64UrlSafe()
    }

    private fun parse(): Map<String, Any?>? = try {
        val payload = String(decodeBase64UrlSafe(raw.split('.')[1]))
        JsonKeys.ignoreUnknownKeys.parseToJsonElement(payload).jsonObject.mapValues { it.value.toValue() }
    } catch (e: Exception) {
        null
    }

    private fun JsonElement.toValue(): Any? = when (this) {
        JsonNull -> null
        is JsonPrimitive -> if (isString) content else booleanOrNull ?: longOrNull ?: content.toDouble()
        is JsonArray -> map { it.toValue() }
        is JsonObject -> mapValues { it.value.toValue() }
    }
}
