/*
 * Serializable value holding a service identifier, encoded under the name service_id.
 */
package r10.one.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RaCookieConfiguration(
    @SerialName("service_id") val service: String
)
