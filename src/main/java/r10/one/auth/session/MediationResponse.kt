/*
 * Closed base type for mediation outcomes, so a when over its subclasses can be exhaustive.
 */
package r10.one.auth.session

sealed class MediationResponse
