/*
 * Starts the timed mediation fetch as an async job in the given scope, keeps it on the container
 * while waiting, then stores the session.
 */
package r10.one.auth.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import r10.one.auth.Session

internal class ObtainWithMediationDeferred(
    private val container: SessionContainer,
    private val block: suspend () -> Session,
) {
    suspend operator fun invoke(scope: CoroutineScope): Session {
        val deferred = scope.async {
            ObtainWithMediationTimeout(container, block).invoke()
        }

        // The job is stored before awaiting, so the container holds it for the whole wait.
        container.inFlightSessionRequest = deferred
        val session = deferred.await()
        // These lines run only once await returns a session.
        container.inFlightSessionRequest = null
        container.currentSession = session

        return session
    }
}
