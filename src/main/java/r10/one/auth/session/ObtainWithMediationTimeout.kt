/*
 * Puts a 30-second limit on a mediation session block, calling it through ObtainWithMediationBlock
 * and rethrowing cancellation as TimeoutError.
 */
package r10.one.auth.session

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeout
import r10.one.auth.Session
import r10.one.auth.TimeoutError

internal class ObtainWithMediationTimeout(
    private val container: SessionContainer,
    private val block: suspend () -> Session,
) {
    // Any cancellation while waiting is reported as a TimeoutError.
    suspend operator fun invoke() = try {
        // 30000 ms is 30 s, the same limit that ObtainSessionDeferred uses.
        withTimeout(30000L) {
            ObtainWithMediationBlock(block).invoke()
        }
    } catch (e: CancellationException) {
        throw TimeoutError(cause = e)
    }
}
