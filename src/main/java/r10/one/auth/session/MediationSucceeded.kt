/*
 * Carries the PendingSession produced when mediation ends in success.
 */
package r10.one.auth.session

import r10.one.auth.PendingSession

data class MediationSucceeded(
    val pendingSession: PendingSession
): MediationResponse()
