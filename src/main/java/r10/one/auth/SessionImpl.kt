/*
 * Represents one signed-in session and uses its refresh token and ephemeral key pair to request
 * artifacts from the token authority. The artifacts method builds a JSON body that carries the
 * refresh token as a grant, signs it, posts it and checks the reply, turning HTTP and parsing
 * failures into SDK errors. The refresh method calls artifacts with the internal refresh request,
 * then swaps and saves the new token under a mutex. refreshInBackground wraps refresh in a
 * retrying coroutine. invalidate and logout set the invalidated flag, which the validity, key and
 * TTL checks all read.
 */
package r10.one.auth

import android.content.Context
import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import r10.one.auth.idtoken.IDToken
import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.SDKKeyStore
import r10.one.auth.internal.ServiceConfigurationDocumentModel
import r10.one.auth.internal.getRefreshToken
import r10.one.auth.internal.internalRefreshTokenRequest
import r10.one.auth.internal.secondsLeft
import r10.one.auth.internal.ttlPercentageLeft
import r10.one.auth.internal.base64.decodeBase64UrlSafe
import r10.one.auth.internal.coroutines.BackgroundJobScope
import r10.one.auth.internal.coroutines.RetryResult
import r10.one.auth.internal.coroutines.StopRetryException
import r10.one.auth.internal.coroutines.asFailureResult
import r10.one.auth.internal.coroutines.asSuccessResult
import r10.one.auth.internal.coroutines.getOrThrow
import r10.one.auth.internal.coroutines.listener
import r10.one.auth.internal.openid.authorization.SystemClock
import r10.one.auth.network.throwIfError

/**
 * refreshToken is replaced by refresh and read by artifacts and the TTL checks, and invalidated is
 * set by invalidate; both are volatile so threads on other dispatchers see the latest value. kid
 * selects the ephemeral key loaded below.
 */
internal class SessionImpl(
    private val context: Context,
    internal val serviceConfiguration: ServiceConfiguration,
    override val request: SessionRequest,
    @Volatile internal var refreshToken: Token,
    override val idToken: IDToken,
    private val keyStore: SDKKeyStore,
    private val sessionStore: Storage,
    internal val clientId: String,
    @Volatile private var invalidated: Boolean = false,
    private var kid: String,
    private val sessionMetadata: SessionMetadata,
    private val coroutineScope: CoroutineScope = BackgroundJobScope,
    internal val httpClient: HttpClient,
) : Session {
    /**
     * Read and replaced only inside synchronized(this) in refreshInBackground; while this job is
     * active, later calls return without launching another.
     */
    @Volatile
    private var backgroundRefreshJob: Job? = null

    /**
     * Looked up once at construction and may be null; in that case artifacts always throws and
     * getCurrentEphemeralKey returns null.
     */
    private val ephemeralKeyPair = keyStore.getEphemeralKey(kid, context)

    //We introduced a Mutex around saving session to prevent concurrent writes & reads
    private val saveSessionMutex = Mutex()

    /**
     * Both the signature and the request URL call this, so they always agree on the endpoint. For
     * a configuration document the cat batch endpoint is used, or NotImplementedError is thrown if
     * it is absent; otherwise a tokenAuthority of X becomes X/api/v1/multi.
     */
    private fun getTokenAuthority(): String =
        serviceConfiguration.let {
            if (it is ServiceConfigurationDocumentModel) {
                //The Artifact Endpoint is nested within the cat configuration
                return@let it.catConfiguration?.batchEndpoint
                    ?: throw NotImplementedError("The service doesn't implement an artifact endpoint")
            }
            return@let "${it.tokenAuthority}/api/v1/multi"
        }

    /**
     * The flag is set before storage is cleared, so valid, revoked and getCurrentEphemeralKey
     * already report the session as gone even if clearing throws.
     */
    override suspend fun invalidate() {
        withContext(Dispatchers.IO) {
            invalidated = true
            sessionStore.invalidateAllSessions(keyStore, context)
        }
    }

    override suspend fun refresh() {
        withContext(Dispatchers.IO) {
            val refreshedRefreshToken =
                run {
                    // internalRefreshTokenRequest is the only request that passes the
                    // refresh-token check in artifacts; a reply without a refresh token throws
                    // before anything is stored.
                    artifacts(
                        request = internalRefreshTokenRequest
                    )
                }.getRefreshToken() ?: throw InvalidSessionError(
                    "Invalid artifact response (missing field: refresh token)"
                )

            // Holding the lock keeps the in-memory token, the metadata and both stored entries
            // changing together, so two concurrent refreshes cannot interleave their writes.
            saveSessionMutex.withLock {
                refreshToken = refreshedRefreshToken

                //This is called when we successfully refresh the artifacts, so updating the sessionMetadata parameters
                sessionMetadata.updateRefreshedTime(SystemClock.INSTANCE)

                // Metadata and token are stored as separate JSON entries under keys derived from
                // sessionMetadata.
                sessionStore.save(
                    key = sessionMetadata.metadataKey(),
                    value = JsonKeys.ignoreUnknownKeys.encodeToString(
                        SessionMetadata.serializer(), sessionMetadata
                    )
                )

                sessionStore.save(
                    key = sessionMetadata.refreshTokenKey(),
                    value = JsonKeys.ignoreUnknownKeys.encodeToString(
                        Token.serializer(), refreshedRefreshToken
                    )
                )
            }
        }
    }

    /**
     * Calls [refresh] in the background, unless a background refresh is already running.
     *
     * Failed attempts are retried up to 5 attempts in total. A [StopRetryException],
     * [GuestLoginError] or [UserCancelledError] ends the retries right away.
     *
     * The function uses exponential backoff to calculate the delay between retries.
     * The delay between retries starts at 500ms and doubles with each retry.
     */
    override fun refreshInBackground() {
        // The lock makes the check and the launch one step, so two callers cannot both find no
        // active job and start two refreshes.
        synchronized(this) {
            if (backgroundRefreshJob?.isActive == true) {
                return
            }

            backgroundRefreshJob = coroutineScope.launch {
                // Waits between failed attempts are 500, 1000, 2000 and 4000 ms; after the fifth
                // failure the loop ends with no further wait.
                val maxAttempts = 5
                var delayMs = 500L
                var attempt = 1
                var result: RetryResult<Unit>
                while (true) {
                    // The message shows the current attempt and the wait that follows if it fails;
                    // attempt 1 runs with no wait before it.
                    listener?.logReceived("Retry $attempt after $delayMs ms")
                    try {
                        refresh()
                        result = Unit.asSuccessResult()
                        break
                    } catch (e: StopRetryException) {
                        Log.w("r10.auth.ssn", "Failed refreshing session in background on attempt $attempt", e)
                        // The exception carried inside StopRetryException becomes the result, not
                        // the wrapper itself.
                        result = e.wrapped.asFailureResult()
                        break
                    } catch (e: GuestLoginError) {
                        Log.w("r10.auth.ssn", "Failed refreshing session in background on attempt $attempt", e)
                        result = e.asFailureResult()
                        break
                    } catch (e: UserCancelledError) {
                        Log.w("r10.auth.ssn", "Failed refreshing session in background on attempt $attempt", e)
                        result = e.asFailureResult()
                        break
                    } catch (e: Exception) {
                        Log.w("r10.auth.ssn", "Failed refreshing session in background on attempt $attempt", e)
                        if (attempt >= maxAttempts) {
                            result = e.asFailureResult()
                            break
                        }
                    }
                    delay(delayMs)
                    delayMs *= 2
                    attempt++
                }
                // A failure is rethrown inside the launched job, so it goes to coroutineScope
                // rather than to the caller, who has already returned.
                result.getOrThrow()
            }
        }
    }

    override suspend fun artifacts(request: ArtifactRequest): ArtifactResponse = withContext(Dispatchers.IO) {
        // Reasons are checked in order: invalidated first, then an expired refresh token, and only
        // then a missing key. An unexpired, uninvalidated session with no key pair gets the
        // storage-corrupt message.
        if (!valid || ephemeralKeyPair == null) {
            if (invalidated) {
                throw InvalidSessionError("Session was already invalidated")
            }

            if (refreshToken.expired) {
                throw InvalidSessionError(
                    "Session has expired, the session has not been refreshed for too long"
                )
            }

            throw InvalidSessionError(
                "Session keys are missing, the local session storage might be corrupt"
            )
        }

        try {
            val artifacts = request.toJson()

            // Checks the request's own keys before any network call, so a refused artifact never
            // reaches the server.
            require(!artifacts.containsKey("token::master")) {
                "Apps are not allowed to request master tokens"
            }
            // tokens::refresh is always refused; token::refresh is allowed only when request is
            // the exact internalRefreshTokenRequest instance, so an equal copy is still refused.
            require(
                artifacts.containsKey("tokens::refresh").not() &&
                        (request === internalRefreshTokenRequest || artifacts.containsKey("token::refresh").not())
            ) {
                "Apps are not allowed to request refresh tokens"
            }

            // Produces {"artifacts": {...}, "grant": {"refresh_token": ...}}; this one string is
            // both signed and sent, so the signature covers the exact bytes posted.
            val serializedBody = buildJsonObject {
                put("artifacts", artifacts)
                putJsonObject("grant") {
                    put("refresh_token", refreshToken.value)
                }
            }.toString()
            val jsonContentType = ContentType.Application.Json

            // The Authorization header signs the client id, content type, body and endpoint
            // together, so changing any of them after this point would invalidate the signature.
            val signedRequest = EphemeralKey(ephemeralKeyPair).getSignature(
                clientId,
                jsonContentType.toString(),
                serializedBody,
                getTokenAuthority()
            )

            val response = httpClient.request {
                url(getTokenAuthority())
                header(HttpHeaders.Authorization, signedRequest)
                contentType(jsonContentType)
                setBody(serializedBody)
                method = HttpMethod.Post
            }.throwIfError()
            val responseBody = response.bodyAsText()

            val artifactResponse = ArtifactResponse.fromJson(responseBody, request)

            // Every requested key must come back, while extra keys in the reply are ignored;
            // requesting a and b and getting only a throws UnsupportedArtifactTypeError with b.
            val difference = artifacts.keys - artifactResponse.artifacts.keys

            if (difference.isNotEmpty()) {
                throw UnsupportedArtifactTypeError(difference)
            }
            inspectRejectionFromResponse(artifacts, artifactResponse)

            artifactResponse
        } catch (e: Exception) {
            // Only ResponseException and SerializationException are translated; SDK errors thrown
            // in the try block, such as the rejection errors, pass through unchanged.
            when (e) {
                is ResponseException -> {
                    // Any status not listed becomes a ServerError carrying the numeric code and
                    // the inner cause of the exception.
                    when (e.response.status) {
                        HttpStatusCode.Unauthorized -> {
                            // A 401 invalidates the session locally first, so later calls fail
                            // fast with the already-invalidated message instead of contacting the
                            // server.
                            invalidate()
                            throw InvalidSessionError(
                                "User may have been logged out. Please obtain a new session.", e
                            )
                        }

                        HttpStatusCode.RequestTimeout -> throw TimeoutError(cause = e)

                        HttpStatusCode.TooManyRequests -> throw TooManyAttemptsError(cause = e)

                        HttpStatusCode.Forbidden -> throw InvalidParameterError(
                            e.message
                                ?: "Access denied for requested artifacts, Please verify client configuration in CAT or Omni"
                        )

                        else -> throw ServerError(
                            e.response.status.value,
                            cause = e.cause
                        )
                    }
                }

                is SerializationException -> throw InvalidServerResponseError(
                    e.toString(),
                    cause = e
                )

                else -> throw e
            }
        }
    }

    /**
     * Each exchange-token entry either carries a rejection, whose required claims are collected,
     * or must have both a token and expire_at. The loop, then the count check, then the rejection
     * outcome run in that order, so an incomplete entry wins over a count mismatch.
     */
    private fun inspectRejectionFromResponse(
        artifactsRequest: JsonObject,
        response: ArtifactResponse,
    ) {
        var isRejection = false

        val rejectedScopes = mutableSetOf<String>()

        val exchangeTokens = response.artifacts["tokens::exchange"]?.jsonArray

        try {
            exchangeTokens?.forEach {
                val exchangeToken =
                    JsonKeys.ignoreUnknownKeys.decodeFromJsonElement(ExchangeToken.serializer(), it)
                val rejection = exchangeToken.rejection
                if (rejection != null) {
                    val require = rejection.require

                    isRejection = true

                    // Make sure the registration scopes are set!
                    if (!require.isNullOrEmpty()) {
                        rejection.require.forEach {
                            val claims = it.claims

                            if (claims != null) {
                                rejectedScopes.addAll(claims)
                            }
                        }
                    }
                } else if (exchangeToken.token == null || exchangeToken.expire_at == null) {
                    throw InvalidServerResponseError("Exchange token or expiration info is missing")
                }
            }
        } catch (e: Exception) {
            // A decode failure becomes InvalidSessionError; the InvalidServerResponseError thrown
            // inside the loop passes through unchanged.
            when (e) {
                is SerializationException -> throw InvalidSessionError(
                    "JSON serialization failed",
                    e
                )

                else -> throw e
            }
        }

        // validates if response size equals request size
        run {
            val exchangeKey = "tokens::exchange"
            val requestExchangeValue = artifactsRequest[exchangeKey]
            val responseExchangeValue = response.artifacts[exchangeKey]
            // Compared only when both sides are arrays; three exchange entries requested and two
            // returned throws.
            if (requestExchangeValue is JsonArray &&
                responseExchangeValue is JsonArray &&
                requestExchangeValue.size != responseExchangeValue.size
            ) {
                throw InvalidServerResponseError(
                    "Mismatch between the request and response artifact count"
                )
            }
        }

        // Claims from all rejected entries are merged into one set: entries needing {a} and {a, b}
        // give {a, b}. Rejections that name no claims at all are treated as a malformed reply.
        if (isRejection && rejectedScopes.isEmpty()) {
            throw InvalidServerResponseError("Rejection with empty claims")
        } else if (isRejection) {
            throw UserInfoRegistrationRequiredError(rejectedScopes)
        }
    }

    /**
     * The server revocation must succeed before the session is invalidated locally; if it throws,
     * the session stays usable.
     */
    override suspend fun logout() {
        withContext(Dispatchers.IO) {
            if (invalidated) {
                throw InvalidSessionError("Cannot log out: session is already invalidated")
            }

            try {
                val revoking = async {
                    revokeSession(
                        serviceConfiguration = serviceConfiguration,
                        clientId = clientId,
                        sessionType = SessionType.Client,
                    )
                }

                revoking.await()
            } catch (e: Exception) {
                when (e) {
                    is ResponseException -> {
                        // Ktor response errors are converted to SDK errors with fromKtorError, and
                        // everything else is rethrown as is.
                        throw e.fromKtorError()
                    }

                    else -> throw e
                }
            }

            invalidate()
        }
    }

    /**
     * Returns null once invalidated; the signer it returns signs with the same key pair as
     * artifacts and returns the base64url-decoded x value as its public key.
     */
    override fun getCurrentEphemeralKey(): Ed25519Signer? =
        if (ephemeralKeyPair == null || invalidated) null
        else {
            object : Ed25519Signer() {
                override fun getPublicKey(): ByteArray? {
                    return decodeBase64UrlSafe(ephemeralKeyPair.x)
                }

                override fun sign(bytes: ByteArray): ByteArray {
                    return ephemeralKeyPair.sign(bytes)
                }
            }
        }

    /**
     * Tracks only the invalidated flag; an expired refresh token does not count as revoked.
     */
    override val revoked: Boolean
        get() = invalidated

    /**
     * Both invalidate and an expired refresh token make the session invalid, which is what
     * artifacts checks first.
     */
    override val valid: Boolean
        get() = !invalidated && !refreshToken.expired

    /**
     * A percentage of 100 or more is always false. With 40% of the TTL left, 30 gives true and 50
     * gives false.
     */
    override fun hasTtlPercentageLeft(percentage: Double): Boolean =
        !invalidated &&
                percentage < 100 &&
                refreshToken.ttlPercentageLeft >= percentage

    /**
     * Compares the refresh token's remaining seconds with the argument; an invalidated session is
     * always false.
     */
    override fun hasSecondsLeft(seconds: Long): Boolean =
        !invalidated && refreshToken.secondsLeft >= seconds
}
