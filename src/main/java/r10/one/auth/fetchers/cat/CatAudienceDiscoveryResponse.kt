/*
 * Serializable audience discovery reply that maps snake_case JSON keys to its fields; with no
 * defaults, all three keys are required.
 */
package r10.one.auth.fetchers.cat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CatAudienceDiscoveryResponse(
    @SerialName("methods_supported") val methodsSupported: Set<String>,
    @SerialName("audience_name") val audienceName: String,
    @SerialName("token_endpoint") val tokenEndpoint: String,
)
