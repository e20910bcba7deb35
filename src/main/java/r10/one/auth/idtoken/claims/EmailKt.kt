package r10.one.auth.idtoken.claims

import r10.one.auth.idtoken.IDToken
import r10.one.auth.idtoken.StandardClaim

/**
 * Reads the [Email] claim from the IDToken.
 * Returns null if it couldn't be read or isn't present.
 */
val IDToken.email: Email?
    get() {
        val properties = this.parsable ?: return null
        val address =
            properties.claims[StandardClaim.EMAIL.toString()] as? String ?: return null
        // A missing or non-Boolean verified claim counts as unverified. Only a missing address
        // yields null.
        val verified =
            properties.claims[StandardClaim.EMAIL_VERIFIED.toString()] as? Boolean ?: false
        return Email(
            address,
            verified
        )
    }
