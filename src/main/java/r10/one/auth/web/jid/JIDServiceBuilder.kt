/*
 * Collects one JID service's settings through a DSL and turns them into a JIDWebService. Inside
 * uris, the exclude and autoSSO handles pass URI patterns to onPattern, and each call builds a new
 * pattern group and maps it to that handle's behavior in one shared map.
 */
package r10.one.auth.web.jid

import r10.one.auth.web.UriPatternGroup

class JIDServiceBuilder {
    var serviceId: String? = null
    var requireRaCookie: Boolean = true
    var requireRzCookie: Boolean = true

    private val uriSpecificBehavior: MutableMap<UriPatternGroup, JIDWebService.Behavior> = mutableMapOf()

    fun uris(block: Uris.() -> Unit) {
        val builder = Uris()
        // Uris is an inner class, so the block writes straight into this builder's map and the
        // Uris object can be dropped.
        builder.block()
    }

    inner class Uris internal constructor() {
        val exclude = Behavior(JIDWebService.Behavior.Exclude)
        val autoSSO = Behavior(JIDWebService.Behavior.AutoSSO)

        inner class Behavior(private val behavior: JIDWebService.Behavior) {
            fun onPattern(uri: String) = onPattern {
                +uri
            }

            fun onPattern(vararg uri: String) = onPattern {
                +uri.asList()
            }

            fun onPattern(block: UriPatternGroup.Builder.() -> Unit) {
                val group = UriPatternGroup(block)
                uriSpecificBehavior[group] = behavior
            }
        }
    }

    /**
     * Throws IllegalArgumentException if serviceId was never set; the map is passed by reference,
     * so later onPattern calls still change it.
     */
    internal fun build() = JIDWebService(
        requireNotNull(serviceId) { "serviceId must be specified for JID Service" },
        requireRaCookie,
        requireRzCookie,
        uriSpecificBehavior
    )
}
