package r10.one.auth.idtoken.claims

/**
 * Represents an Email claim inside the IDToken.
 */
data class Email(val address: String, val verified: Boolean)
