/*
 * Deserialized from JSON, where the "cookie" and "cookie_full" keys are both required.
 */
package r10.one.auth.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CookieResponseModel(
    @SerialName("cookie")
    val value: String,
    @SerialName("cookie_full")
    val fullValue: String
)
