package r10.one.auth.web.jid

import kotlin.time.Duration

/**
 * A null ttl, the default, leaves the cookie's lifetime unset.
 */
data class SessionCookie(
    val name: String,
    val ttl: Duration? = null,
)
