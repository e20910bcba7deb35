// Stand-in for the part of the sign-in SDK (r10.one.auth.environment) that is not in the tree.
package r10.one.auth.environment

/** An authorization service and the audiences it serves. */
class AuthorizationServiceEnvironment(
    val authorizationServiceBaseUrl: String,
    private val audiences: Map<RakutenAudiences, AudienceConfiguration> = emptyMap(),
) {
    fun audience(audience: RakutenAudiences): AudienceConfiguration? = audiences[audience]
}

data class AudienceConfiguration(val baseUrl: String, val audienceName: String)

enum class RakutenAudiences { ApiCatalogue }
