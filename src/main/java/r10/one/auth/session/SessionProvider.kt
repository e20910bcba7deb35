package r10.one.auth.session

import kotlinx.coroutines.CoroutineScope

import r10.one.auth.InvalidSessionError
import r10.one.auth.Session
import r10.one.auth.SessionRequest
import r10.one.auth.internal.coroutines.BackgroundJobScope

/**
 * Anything that provides a [Session], including [Auth] implementations.
 * This is the preferred way of fetching a valid session.
 *
 * By default, the scope of inference for this service is the application's
 * [application][BackgroundJobScope] scope, which means sessions are shared
 * across the application. As this is almost always the intended behavior, usually there
 * is no need to think about coroutine scopes when using sessions.
 * If sessions are needed on multiple threads and only the initial
 * authentication takes place on a separate thread because it requires user
 * interaction, it is possible to infer on a different scope.
 */
interface SessionProvider {

    /**
     * [CoroutineScope] that is used for background jobs such as logout flows.
     * Most of the times this can remain the default, but in case you want to
     * use a different scope this can be overridden.
     *
     * @see [BackgroundJobScope]
     */
    val coroutineScope: CoroutineScope
        get() = BackgroundJobScope

    /**
     * Default request to be used when fetching a unpurposed session from this provider.
     * Can be overridden depending on specific app requirements.
     */
    val defaultSessionRequest: SessionRequest
        get() = SessionRequest.DEFAULT

    /**
     * Returns a current (non-expired) session or will suspend until a new session is available.
     *
     * @param mediation defines how to acquire a valid session if no valid session is available or
     * the available session does not match the authentication requirements set by [request].
     * Note that by default this parameter does not allow to open an activity
     * ([SessionMediationOptions.NO_MEDIATION]), so if a valid session is required the mediation
     * must be set to [SessionMediationOptions.mediateAndResume] with a calling activity
     * or a pending intent (this can only be acquired in an activity)
     * @param request Session request with reasons and requirements
     * @return Session
     */
    suspend fun session(
        mediation: SessionMediationOptions = SessionMediationOptions.NO_MEDIATION,
        request: SessionRequest? = null,
    ): Session {
        // A null request falls back to defaultSessionRequest, so overriding that property changes
        // every call that omits request.
        val rq = request ?: defaultSessionRequest

        // This default body ignores mediation and only returns the cached session when it matches
        // the request. A missing cached session and a non-matching one both throw
        // InvalidSessionError, so callers cannot tell them apart.
        return session.takeIf { it != null && it.matchRequest(rq) }
            ?: throw InvalidSessionError("Session could not be matched")
    }

    /**
     * Returns the most recent cached session or null if not available.
     *
     * @see [session]
     */
    val session: Session?
}
