/*
 * Obtains an API-C access token in two stages: the session supplies an exchange token for the
 * configured audience and scope, and that token is sent in the Authorization header of a GET to
 * the token endpoint. The JSON reply is then parsed into a Token. Construction turns the
 * configuration into precomputed values: the endpoint URL, the TTL in milliseconds, the descriptor
 * and the artifact request. Each fetch therefore only does session and network work, and it finds
 * the returned artifact by the same audienceName used to build the request.
 */
package r10.one.auth.apic

import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import r10.one.auth.DefaultClientBuilder
import r10.one.auth.ExchangeTokenConfiguration
import r10.one.auth.InvalidServerResponseError
import r10.one.auth.Session
import r10.one.auth.Token
import r10.one.auth.artifacts
import r10.one.auth.exchangeToken
import r10.one.auth.fetchers.TokenDescriptor
import r10.one.auth.fetchers.TokenFetcher
import r10.one.auth.fetchers.TokenPurpose
import r10.one.auth.fetchers.describeToken
import r10.one.auth.internal.resolvePath
import r10.one.auth.network.throwIfError

/**
 * A fetcher that retrieves an API-C access token.
 *
 * How this works under the hood:
 *
 * An exchange token for the configured audience and scope is requested from the session.
 * It is then sent in the Authorization header of a GET request to the token endpoint,
 * and the JSON response is turned into a [Token].
 *
 * @see Configuration
 *
 */
public class ApicTokenFetcher private constructor(
    private val configuration: Configuration,
    private val httpClient: HttpClient = DefaultClientBuilder.defaultHttpClient,
) : TokenFetcher {

    /**
     * Builds the Configuration from the builder lambda and always uses the default HTTP client.
     */
    public constructor(
        configuration: ConfigurationBuilder.() -> Unit,
    ) : this(
        ConfigurationBuilder().apply(configuration).build(),
    )

    private val audienceName: String = configuration.audience

    private val tokenEndpointUrl = configuration.baseUrl
        .resolvePath(configuration.tokenEndpoint.removePrefix("/"))
        .toString()

    /**
     * Fallback lifetime, e.g. 3600 seconds becomes 3_600_000 ms; it is used only when the response
     * has no expires_in.
     */
    private val tokenTtlMs: Long = configuration.tokenTtlSeconds * 1_000L

    /**
     * The name combines audience, scope and endpoint, so fetchers configured differently get
     * different names.
     */
    override val descriptor: TokenDescriptor = describeToken(
        configuration.generateUniqueName(),
        humanizedName = "API-C Access Token at ${configuration.tokenEndpoint}",
        audiences = setOf(audienceName),
        purpose = TokenPurpose.ACCESS,
    )

    private val artifactsRequest = artifacts {
        val specification = exchangeToken {
            audience = audienceName
            scope = configuration.scope
        }
        // The serializer comes from the specification when it carries one, otherwise from
        // ExchangeTokenConfiguration.
        add(specification.serializer ?: ExchangeTokenConfiguration.serializer(), specification)
    }

    private val missingAudienceErrorMessage = "Expected an exchange token artifact for $audienceName but it was not returned"

    override suspend fun fetch(session: Session): Token {
        val artifactResponse = session.artifacts(artifactsRequest)
        // A null result means the session returned no exchange token for this audience, which is
        // reported as an invalid server response.
        val accessToken =
            exchangeToken(artifactResponse, audienceName)
                ?: throw InvalidServerResponseError(missingAudienceErrorMessage)

        return httpClient.request {
            url(tokenEndpointUrl)
            // The exchange token value is sent exactly as returned, with no scheme prefix added
            // here.
            header(HttpHeaders.Authorization, accessToken.value)
            contentType(ContentType.Application.Json)
            method = HttpMethod.Get
        }.throwIfError()
            .bodyAsText()
            .let(ApicTokenResponseModel::fromJson)
            .toToken(tokenTtlMs)
    }

    public companion object {
        private fun Configuration.generateUniqueName(): String {
            // Scopes keep their given order, so the same scopes listed in a different order
            // produce a different name.
            val serializedScope = scope.joinToString(",")
            return "apic.access[aud=$audience,scope=$serializedScope,ep=$tokenEndpoint]"
        }
    }
}
