// Stand-in for the part of the sign-in SDK (r10.one.auth.session) that is not in the tree.
package r10.one.auth.session

/** When a session may be mediated with the user. */
enum class MediationMode { NEVER, ALWAYS, WHENEVER_REQUIRED, ON_INVALID_SESSION }

/** Asks the user to show they are present (e.g. by device credential); true when they are. */
interface UserPresenceMethod {
    suspend fun requestUserPresence(): Boolean
}
