/*
 * Fetches or refreshes the container's session under a 30 second limit. obtainSession and
 * refreshSession each start the work with async, keep its Deferred in inFlightSessionRequest while
 * awaiting, then clear that field and store the result in currentSession. A refresh rejected with
 * InvalidSessionError becomes MediationRequiredError, signalling that login is needed.
 */
package r10.one.auth.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout
import r10.one.auth.InvalidSessionError
import r10.one.auth.MediationRequiredError
import r10.one.auth.Session
import r10.one.auth.SessionRequest
import r10.one.auth.TimeoutError
import r10.one.auth.internal.refreshIntelligently

// Runs the block with a 30 second limit; expiry of the limit is reported as a TimeoutError.
private suspend inline fun <T> runTimeoutable(crossinline block: suspend CoroutineScope.() -> T): T {
    val timeout = 30000L
    try {
        return withTimeout(timeout) {
            block()
        }
    } catch (e: TimeoutCancellationException) {
        // The timeout exception is kept as the cause so its trace survives.
        throw TimeoutError(cause = e)
    }
}

private suspend fun SessionContainer.fetchSessionWithTimeout(
    sessionRequest: SessionRequest
): Session {
    return runTimeoutable {
        client.session(sessionRequest)
    }
}

internal suspend fun SessionContainer.obtainSession(sessionRequest: SessionRequest): Session = coroutineScope {
    val deferredSession = async {
        fetchSessionWithTimeout(sessionRequest)
    }
    // Set before await so the running request is visible through this field while the call
    // suspends.
    inFlightSessionRequest = deferredSession
    val session = deferredSession.await()
    // If the work throws, await rethrows and these lines are skipped, leaving the field holding
    // the failed Deferred and currentSession unchanged.
    inFlightSessionRequest = null
    currentSession = session
    session
}

private suspend fun SessionContainer.refreshSessionInner(
    lastSession: Session
): Session {
    try {
        lastSession.refreshIntelligently()
    } catch (e: InvalidSessionError) {
        throw MediationRequiredError("Session could not be refreshed automatically, login required")
    }
    // The same instance passed in is returned, whatever the refresh did to it.
    return lastSession
}

private suspend fun SessionContainer.refreshSessionWithTimeout(
    lastSession: Session
): Session {
    return runTimeoutable {
        refreshSessionInner(lastSession)
    }
}

internal suspend fun SessionContainer.refreshSession(
    lastSession: Session
): Session = coroutineScope {
    val deferredSession = async {
        refreshSessionWithTimeout(lastSession)
    }
    inFlightSessionRequest = deferredSession
    val session = deferredSession.await()
    inFlightSessionRequest = null
    currentSession = session
    session
}
