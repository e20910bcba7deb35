/*
 * Describes one JID service: its id, whether each cookie is required, and the behavior bound to
 * each URI pattern group.
 */
package r10.one.auth.web.jid

import r10.one.auth.web.UriPatternGroup

data class JIDWebService(
    val serviceId: String,
    val requireRaCookie: Boolean = true,
    val requireRzCookie: Boolean = true,
    val uriSpecificBehavior: Map<UriPatternGroup, Behavior> = emptyMap()
) {
    sealed class Behavior {
        object AutoSSO : Behavior()
        object Exclude : Behavior()
    }
}
