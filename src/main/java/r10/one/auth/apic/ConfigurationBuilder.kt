/*
 * Collects optional settings through a DSL and turns them into a Configuration, filling gaps from
 * the environment's API catalogue audience or from fixed defaults.
 */
package r10.one.auth.apic

import r10.one.auth.environment.AuthorizationServiceEnvironment
import r10.one.auth.environment.RakutenAudiences
import r10.one.auth.internal.toUri

@ConfigurationDsl
class ConfigurationBuilder internal constructor() {
    var env: AuthorizationServiceEnvironment? = null

    var baseUrl: String? = null

    var tokenEndpoint: String? = null

    var customAudienceName: String? = null

    var tokenTtlSeconds: Long? = null

    var scope: Set<String> = emptySet()

    internal fun build(): Configuration {
        // This is null when env is unset, so both requireNotNull checks below then depend on
        // baseUrl and customAudienceName alone.
        val audienceConfiguration = env?.audience(RakutenAudiences.ApiCatalogue)
        // The environment's base URL wins over baseUrl, but customAudienceName wins over the
        // environment's audience name; a missing endpoint becomes the fixed path and a missing TTL
        // becomes 300 seconds.
        return Configuration(
                baseUrl =
                        requireNotNull(audienceConfiguration?.baseUrl ?: baseUrl) {
                            "Invalid API-C configuration: either env or baseUrl must be specified"
                        }.toUri(),
                scope = scope,
                audience =
                        requireNotNull(customAudienceName ?: audienceConfiguration?.audienceName) {
                            "Either env or customAudienceName (or both) must be specified"
                        },
                tokenEndpoint = tokenEndpoint ?: "/id_sdk/apic/access_token",
                tokenTtlSeconds = tokenTtlSeconds ?: 300L
        )
    }
}
