/*
 * Hands out authentication sessions. A cached, non-revoked session that matches the request is
 * reused, and anything else is obtained from the client, with interactive mediation as a fallback.
 * Every non-interactive attempt goes through obtainSession, which serialises attempts with a
 * mutex, applies a 30-second timeout and publishes the running attempt in inFlightSessionRequest
 * so concurrent callers can await it. Interactive mediation starts the client's activity flow,
 * waits for MediationResponseService to report a result, then turns the pending session into a
 * real one. The volatile fields currentSession and inFlightSessionRequest are the state shared
 * across callers and coroutines.
 */
package r10.one.auth.session

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import r10.one.auth.Client
import r10.one.auth.GuestLoginError
import r10.one.auth.InvalidSessionError
import r10.one.auth.MediationRequiredError
import r10.one.auth.NetworkError
import r10.one.auth.PendingSession
import r10.one.auth.ServiceDiscoveryError
import r10.one.auth.Session
import r10.one.auth.SessionRequest
import r10.one.auth.TimeoutError
import r10.one.auth.UserCancelledError
import r10.one.auth.UserInfoRegistrationRequiredError
import r10.one.auth.UserPresenceRequiredError

/**
 * Implements SessionProvider. refreshTtlPercentage is passed to hasTtlPercentageLeft to decide
 * when a reused or newly obtained session must be refreshed.
 */
class SessionContainer(
    internal val client: Client,
    override val defaultSessionRequest: SessionRequest,
    private val userPresenceMethod: UserPresenceMethod?,
    private val refreshTtlPercentage: Double,
    override val coroutineScope: CoroutineScope
) : SessionProvider {
    /**
     * Last session stored by obtainSession or actualize. It is replaced on success, and a failed
     * attempt leaves the previous value in place.
     */
    @Volatile
    internal var currentSession: Session? = null

    /** This is a mutex that ensures that we don't have multiple session attempts at the same time. */
    private val obtainSessionMutex = Mutex()

    /**
     * Non-null only while obtainSession is awaiting an attempt, or until requestUserPresence
     * clears it.
     */
    @Volatile
    internal var inFlightSessionRequest: Deferred<Session>? = null

    /**
     * Hides a revoked session but does not check TTL or whether the session matches any request.
     */
    override val session: Session? get() =
        currentSession?.takeIf { !it.revoked }

    override suspend fun session(
        mediation: SessionMediationOptions,
        request: SessionRequest?
    ): Session {
        // A null request falls back to defaultSessionRequest.
        val sessionRequest = request ?: defaultSessionRequest
        val wrapper = MediationWrapper(mediation, sessionRequest)

        // In ALWAYS mode both the cache and the in-flight request are skipped, going straight to
        // the interactive flow.
        if (mediation.mode == MediationMode.ALWAYS) {
            return wrapper.obtainInteractiveSession()
        }

        // The cached session is used only if it matches the request. Otherwise a new one is
        // fetched through the mediation wrapper, so its errors can trigger interactive mediation.
        val session = this.session?.takeIf { it.matchRequest(sessionRequest) }
            ?: wrapper.obtainWithMediation { client.session(sessionRequest) }

        // A session short on TTL is refreshed in place through obtainWithMediation, so the refresh
        // shares the mutex, timeout and in-flight publishing, and the same object is returned.
        if (session.hasTtlPercentageLeft(refreshTtlPercentage)) {
            return session
        }

        // we don't have enough TTL left, so refresh the session
        return wrapper.obtainWithMediation { session.refresh(); session }
    }

    /** All requests to obtain a session go through this function. */
    private suspend inline fun obtainSession(
        request: SessionRequest,
        crossinline block: suspend () -> Session
    ): Session {
        // reuse the session of a request that is currently in flight, if it matches the given session request
        val inFlightSession = retryWaitForInFlightSession()?.takeIf { it.matchRequest(request) }
        // An in-flight result for a different request is ignored, and this caller then waits on
        // the mutex for its own attempt.
        if (inFlightSession != null) {
            return inFlightSession
        }

        // Now we need a new session. The in-flight request is published while it runs
        return obtainSessionMutex.withLock {
            // Gives the async child a scope, so a failure in block surfaces from await and cancels
            // nothing outside this call.
            coroutineScope {
                val session = async { runTimeoutable { block() } }
                // Published before awaiting, so callers in retryWaitForInFlightSession can share
                // this attempt instead of starting another.
                inFlightSessionRequest = session
                val finalSession = try {
                    session.await()
                } finally {
                    // Cleared on success and failure alike, so no later caller awaits a finished
                    // or failed attempt.
                    inFlightSessionRequest = null
                }
                // set this current session
                currentSession = finalSession

                // currentSession is updated only when the attempt succeeds, because a failure
                // leaves await by exception.
                finalSession
            }
        }
    }

    /**
     * Makes up to three passes. Each pass re-reads inFlightSessionRequest, so after a listed
     * failure it may await a newer attempt. When nothing is in flight, every pass does nothing and
     * null is returned. Exceptions that are not caught here reach the caller.
     */
    private suspend inline fun retryWaitForInFlightSession(): Session? {
        for (i in 1..3) {
            try {
                // check if there is an in-flight session request
                inFlightSessionRequest?.await()?.let { return it }
            } catch (e: NetworkError) {
                // Retry
                continue
            } catch (e: InvalidSessionError) {
                // Retry
                continue
            } catch (e: MediationRequiredError) {
                // Retry
                continue
            } catch (e: UserInfoRegistrationRequiredError) {
                // Retry
                continue
            } catch (e: Error) {
                return null
            }
        }

        return null
    }

    /**
     * Each attempt gets its own 30,000 ms limit.
     */
    @Throws(TimeoutError::class)
    private suspend fun <T> runTimeoutable(block: suspend CoroutineScope.() -> T): T {
        return try {
            // The 30,000 ms limit applies to each session attempt; its expiry is reported as
            // TimeoutError with the timeout as its cause.
            withTimeout(30_000) { block() }
        } catch (e: TimeoutCancellationException) {
            // Converts the timeout's cancellation into TimeoutError, so callers see an auth error
            // rather than a coroutine cancellation.
            throw TimeoutError(cause = e)
        }
    }

    /**
     * Carries the mediation options and request through the fallbacks. retryMediation allows
     * actualize one extra interactive attempt.
     */
    internal inner class MediationWrapper(
        val mediation: SessionMediationOptions,
        val request: SessionRequest,
        val retryMediation: Boolean = true
    ) {
        /**
         * Keeps the retry flag and swaps only the request.
         */
        private fun withRequest(request: SessionRequest): MediationWrapper =
            MediationWrapper(mediation, request, retryMediation)

        /**
         * After one MediationRequiredError in actualize, a second one is thrown instead of opening
         * the interactive flow again.
         */
        private fun doNotRetryMediationAgain(): MediationWrapper =
            MediationWrapper(mediation, request, false)

        suspend fun obtainInteractiveSession(): Session {
            if (mediation.mode == MediationMode.NEVER) {
                throw MediationRequiredError("Requesting mediation when mediation.mode == NEVER")
            }
            // error throws IllegalStateException when no activity is provided.
            val callingActivity = mediation.callingActivity
                ?: error("mediation.callingActivity should be specified if mediation.mode != NEVER")

            // The listener is registered before the client is started, and its pendingIntent goes
            // into the start options.
            val promise = MediationResponseService.listenForMediationResponse(callingActivity)
            val startActivityIntent = mediation.toOptions(promise.pendingIntent)

            // Only the launch happens on the main dispatcher, and the wait for the result happens
            // on the caller's context.
            withContext(Dispatchers.Main) {
                client.session(request, callingActivity, startActivityIntent)
            }

            val response = try {
                try {
                    promise.result.await()
                } catch (e: CancellationException) {
                    throw UserCancelledError(
                        "User quit in the middle of the browser authentication process",
                        e
                    )
                }
            } finally {
                // Runs whether the response arrived, failed or was cancelled.
                mediation.resumeStrategy(callingActivity)
            }

            return when (response) {
                is MediationFailed -> {
                    // A guest-login failure also invalidates the cached session before the error
                    // is rethrown.
                    if (response.error is GuestLoginError) {
                        currentSession?.invalidate()
                    }
                    throw response.error
                }
                is MediationSucceeded -> actualize(response.pendingSession)
            }
        }

        @Throws(MediationRequiredError::class, ServiceDiscoveryError::class, UserPresenceRequiredError::class)
        suspend fun actualize(pendingSession: PendingSession): Session {
            // The user is asked for presence at most once per call, so a second
            // UserPresenceRequiredError propagates.
            var userPresenceRequested = false
            while (true) {
                try {
                    // This path stores the session directly, bypassing the mutex, the timeout and
                    // in-flight publishing.
                    val session = client.session(pendingSession)
                    currentSession = session
                    return session
                } catch (e: UserPresenceRequiredError) {
                    if (userPresenceMethod == null || userPresenceRequested) {
                        throw e
                    }
                    // First, ensure that the user is indeed present
                    requestUserPresence()
                    userPresenceRequested = true
                    // Now, retry
                } catch (e: MediationRequiredError) {
                    if (!retryMediation) {
                        throw e
                    }
                    return doNotRetryMediationAgain().obtainInteractiveSession()
                }
            }
        }

        @Throws(MediationRequiredError::class, UserInfoRegistrationRequiredError::class, UserPresenceRequiredError::class)
        suspend inline fun obtainWithMediation(crossinline block: suspend () -> Session): Session {
            var userPresenceRequested = false
            while (true) {
                try {
                    return obtainSession(request, block)
                } catch (e: MediationRequiredError) {
                    if (mediation.mode == MediationMode.NEVER) {
                        throw e
                    }
                    // we can do mediation, so let's do it
                    return obtainInteractiveSession()
                } catch (e: UserInfoRegistrationRequiredError) {
                    if (mediation.mode == MediationMode.NEVER || mediation.mode == MediationMode.ON_INVALID_SESSION) {
                        throw e
                    }
                    // The error's required user info is added to the request's, or used alone when
                    // the request has none.
                    val newUserInfo = request.requiredUserInfo?.plus(e.requiredUserInfo)
                        ?: e.requiredUserInfo

                    return withRequest(request.copy(requiredUserInfo = newUserInfo))
                        .obtainInteractiveSession()
                } catch (e: UserPresenceRequiredError) {
                    if (userPresenceMethod == null || userPresenceRequested) {
                        throw e
                    }
                    // After presence is confirmed, the loop retries obtainSession.
                    requestUserPresence()
                    userPresenceRequested = true
                }
            }
        }

        suspend fun requestUserPresence() {
            // A null userPresenceMethod counts as not present. After confirmation, the in-flight
            // request is cleared so the retry does not await the attempt that failed.
            val userPresent = userPresenceMethod?.requestUserPresence() ?: false
            if (!userPresent) {
                throw UserPresenceRequiredError()
            }
            // Reset the in-flight request after the user presence was confirmed
            inFlightSessionRequest = null
        }
    }
}
