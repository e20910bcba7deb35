/*
 * Mediation outcome that carries the Error read from the redirect intent.
 */
package r10.one.auth.session

import r10.one.auth.Error

data class MediationFailed(val error: Error) : MediationResponse()
