/*
 * Immutable API catalogue settings; the internal constructor keeps creation inside this module, as
 * ConfigurationBuilder.build does.
 */
package r10.one.auth.apic

import android.net.Uri

data class Configuration internal constructor(
        val baseUrl: Uri,
        val scope: Set<String>,
        val audience: String,
        val tokenEndpoint: String,
        val tokenTtlSeconds: Long
)
