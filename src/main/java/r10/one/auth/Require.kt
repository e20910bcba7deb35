/*
 * Serializable holder of optional claim and factor name sets, each null when unset.
 */
package r10.one.auth

import kotlinx.serialization.Serializable

@Serializable
internal class Require(
    val claims: Set<String>? = null,
    val factors: Set<String>? = null
)
