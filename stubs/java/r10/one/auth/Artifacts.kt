// Stand-in for the part of the sign-in SDK (r10.one.auth) that is not in the tree: artifact requests
// (exchange tokens, the Rz cookie, the refresh token) and reading them from an artifact response.
package r10.one.auth

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import r10.one.auth.internal.CookieResponseModel
import r10.one.auth.internal.JsonKeys

/** An artifact a session can be asked for; [key] names it in the request. Keys "tokens::…" hold a list. */
interface ArtifactSpecification<T> {
    val key: String
    val serializer: KSerializer<T>?
}

class ArtifactRequest {
    private val entries = LinkedHashMap<String, JsonElement>()

    fun <T : ArtifactSpecification<T>> add(spec: T) = add(spec.serializer!!, spec)

    fun <T : ArtifactSpecification<T>> add(serializer: KSerializer<T>, spec: T) {
        val element = JsonKeys.ignoreUnknownKeys.encodeToJsonElement(serializer, spec)
        entries[spec.key] = if (spec.key.startsWith("tokens::")) {
            JsonArray(((entries[spec.key] as? JsonArray) ?: JsonArray(emptyList())) + element)
        } else {
            element
        }
    }

    fun toJson() = JsonObject(entries)
}

fun artifacts(block: ArtifactRequest.() -> Unit): ArtifactRequest = ArtifactRequest().apply(block)

/** Request for an exchange token of [audience] with [scope]. */
@Serializable
class ExchangeTokenConfiguration : ArtifactSpecification<ExchangeTokenConfiguration> {
    var audience: String = ""
    var scope: Set<String> = emptySet()
    var replay: JsonObject? = null

    override val key get() = "tokens::exchange"
    override val serializer: KSerializer<ExchangeTokenConfiguration>? get() = serializer()
}

fun exchangeToken(block: ExchangeTokenConfiguration.() -> Unit) = ExchangeTokenConfiguration().apply(block)

/** One entry of "tokens::exchange" in an artifact response; expire_at is epoch milliseconds. */
@Serializable
internal class ExchangeToken(
    val audience: String? = null,
    val token: String? = null,
    val expire_at: Long? = null,
    val rejection: Rejection? = null,
) {
    @Serializable
    class Rejection(val require: List<Require>? = null)
}

fun ArtifactResponse.exchangeToken(audienceName: String): Token? =
    (artifacts["tokens::exchange"] as? JsonArray)
        ?.map { JsonKeys.ignoreUnknownKeys.decodeFromJsonElement(ExchangeToken.serializer(), it) }
        ?.firstOrNull { it.audience == audienceName && it.token != null && it.expire_at != null }
        ?.let { Token(it.token!!, it.expire_at!!) }

@JvmName("exchangeTokenOf")
fun exchangeToken(artifactResponse: ArtifactResponse, audienceName: String): Token? =
    artifactResponse.exchangeToken(audienceName)

@Serializable
class RzCookieSpecification : ArtifactSpecification<RzCookieSpecification> {
    override val key get() = "cookie::rz"
    override val serializer get() = serializer()
}

fun rzCookie() = RzCookieSpecification()

internal fun ArtifactResponse.getRzCookieModel(): CookieResponseModel? =
    artifacts["cookie::rz"]?.let { JsonKeys.ignoreUnknownKeys.decodeFromJsonElement(CookieResponseModel.serializer(), it) }

internal fun CookieResponseModel.toCookieWithTtl(ttlSeconds: Long): Cookie? {
    val now = Date().time
    return Cookie(value, fullValue, now + ttlSeconds * 1000, now)
}

@Serializable
internal class RefreshTokenSpecification : ArtifactSpecification<RefreshTokenSpecification> {
    override val key get() = "token::refresh"
    override val serializer get() = serializer()
}
