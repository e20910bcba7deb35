/*
 * Runs a session-producing block under a 30-second limit, calling it through
 * ObtainSessionRunTimeoutable and rethrowing cancellation as TimeoutError.
 */
package r10.one.auth.session

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import r10.one.auth.Session
import r10.one.auth.TimeoutError

internal class ObtainSessionDeferred(
    private val container: SessionContainer,
    private val block: suspend () -> Session,
) {
    // Any cancellation while waiting is reported as a TimeoutError.
    suspend operator fun invoke(scope: CoroutineScope) = try {
        // 30000 ms is 30 s; if the block has not returned by then, withTimeout cancels it and
        // throws.
        withTimeout(30000L) {
            ObtainSessionRunTimeoutable(block).invoke()
        }
    } catch (e: CancellationException) {
        throw TimeoutError(cause = e)
    }
}
