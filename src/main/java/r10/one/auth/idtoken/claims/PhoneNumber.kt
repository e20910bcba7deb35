package r10.one.auth.idtoken.claims

/**
 * Represents a phone number claim inside the IDToken.
 */
data class PhoneNumber(val number: String, val verified: Boolean)
