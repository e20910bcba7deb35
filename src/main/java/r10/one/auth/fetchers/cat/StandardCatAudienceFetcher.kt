package r10.one.auth.fetchers.cat

import android.net.Uri
import io.ktor.client.HttpClient
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import java.util.Date
import r10.one.auth.DefaultClientBuilder
import r10.one.auth.InvalidServerResponseError
import r10.one.auth.Session
import r10.one.auth.Token
import r10.one.auth.artifacts
import r10.one.auth.exchangeToken
import r10.one.auth.fetchers.TokenDescriptor
import r10.one.auth.fetchers.TokenFetcher
import r10.one.auth.fetchers.TokenPurpose
import r10.one.auth.fetchers.describeToken
import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.resolvePath
import r10.one.auth.internal.coroutines.Awaitable
import r10.one.auth.internal.coroutines.BackgroundFetcher
import r10.one.auth.internal.coroutines.prefetchInBackground
import r10.one.auth.internal.coroutines.then
import r10.one.auth.internal.oauth2.OAuth2TokenResponse
import r10.one.auth.network.throwIfError

/**
 * A token fetcher for standard CAT Audience authentication.
 *
 * HTTP errors returned by the token endpoint are thrown.
 */
class StandardCatAudienceFetcher private constructor(
    config: Config,
    private val client: HttpClient = DefaultClientBuilder.defaultHttpClient
): TokenFetcher {

  companion object {
    /**
     * Creates a new [TokenFetcher] for the given audience and specified scopes.
     *
     * The fetcher is built using two loading steps:
     * - First, the cat discovery data is loaded in the background from
     *   `${baseUrl}/.well-known/cat-audience-connect`.
     * - Next, an instance of a fetcher is made from the loaded discovery data.
     *
     * @param baseUrl: the base URL of the auth service, without `/.well-known/cat-audience-connect`.
     * @param scope: the scopes desired.
     * @param replay: an optional replay body sent with the exchange token request.
     * @param coroutineScope: a scope to perform this operation in.
     *
     * @return an [Awaitable] for [TokenFetcher].
     */
    fun create(
        baseUrl: Uri, scope: Set<String>, replay: JsonObject?, coroutineScope: CoroutineScope
    ): Awaitable<TokenFetcher> {
      val url = baseUrl.resolvePath(".well-known/cat-audience-connect")
      val fetcher = BackgroundFetcher("Standard CAT Audience configuration at $baseUrl", coroutineScope) {
        val response = httpClient.get(url.toString()).throwIfError()
        return@BackgroundFetcher JsonKeys.ignoreUnknownKeys.decodeFromString(
            CatAudienceDiscoveryResponse.serializer(),
            response.bodyAsText()
        )
      }

      return fetcher.then {
        StandardCatAudienceFetcher(Config(
            baseUrl = baseUrl,
            discoveryUrl = url,
            scope = scope,
            discovery = it,
            replay = replay,
        ))
      }.prefetchInBackground()
    }

    /**
     * Discovery always uses this default client, not the client passed to the constructor.
     */
    private val httpClient: HttpClient = DefaultClientBuilder.defaultHttpClient
  }

  /**
   * The endpoint from discovery is resolved against the discovery document's URL, so a relative
   * path there is relative to the well-known location.
   */
  private val tokenEndpoint = config.discoveryUrl
      .resolvePath(config.discovery.tokenEndpoint)
      .toString()
  private val audienceName = config.discovery.audienceName

  /**
   * Built once per fetcher; every fetch asks the session for the same exchange-token request.
   */
  private val requestArtifacts = artifacts {
    add(exchangeToken {
      audience = audienceName
      scope = config.scope
      // The replay body is attached only when one was supplied.
      if (config.replay != null) {
        replay = config.replay
      }
    })
  }

  /**
   * Scopes are joined in set iteration order, e.g. {"read","write"} gives "AT[scope=read,write]".
   */
  override val descriptor = describeToken(
      uniqueName = "cat.aud[url=${config.baseUrl}].AT[scope=${config.scope.joinToString(",")}]",
      humanizedName = "Access token for $audienceName @ ${config.baseUrl}",
      audiences = setOf(audienceName),
      purpose = TokenPurpose.ACCESS
  )

  private val missingAudienceErrorMessage = "Expected an exchange token artifact for $audienceName but it was not returned"

  override suspend fun fetch(session: Session): Token {
    val result = session.artifacts(requestArtifacts)
    // A session response without an exchange token for this audience is treated as a bad server
    // response, not as an empty result.
    val artifact = result.exchangeToken(audienceName) ?: throw InvalidServerResponseError(missingAudienceErrorMessage)
    // The assertion is embedded in a form-encoded body, so characters such as '&', '=' or '+' in
    // the token must be escaped or they would split or alter the assertion field.
    val encodedToken = artifact.value.urlEncode()
    // Captured before the request so any lifetime counted from it errs early rather than late.
    val now = Date()
    val response = client.post(tokenEndpoint) {
      contentType(ContentType.Application.FormUrlEncoded)
      accept(ContentType.Application.Json)
      setBody("grant_type=urn:r10:params:rtoken:grant-type:exchange-token&assertion=$encodedToken")
    }.throwIfError()
    return OAuth2TokenResponse.fromJson(response.bodyAsText()).toToken(now)
  }

  private data class Config(
      val baseUrl: Uri,
      val discoveryUrl: Uri,
      val scope: Set<String>,
      val discovery: CatAudienceDiscoveryResponse,
      val replay: JsonObject?,
  )
}
