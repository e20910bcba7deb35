/*
 * Creates a SessionProvider backed by SessionContainer, passing each argument through unchanged;
 * unless given, the scope is the client's own and the refresh percentage is 80.
 */
package r10.one.auth.session

import kotlinx.coroutines.CoroutineScope
import r10.one.auth.Client
import r10.one.auth.SessionRequest

fun sessionContainer(
    client: Client,
    defaultSessionRequest: SessionRequest = SessionRequest.DEFAULT,
    userPresenceMethod: UserPresenceMethod? = null,
    refreshTtlPercentage: Double = 80.0,
    coroutineScope: CoroutineScope = client.coroutineScope
): SessionProvider = SessionContainer(
    client,
    defaultSessionRequest,
    userPresenceMethod,
    refreshTtlPercentage,
    coroutineScope
)
