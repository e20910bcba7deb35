package r10.one.auth.idtoken.claims

import r10.one.auth.idtoken.IDToken
import r10.one.auth.idtoken.StandardClaim

/**
 * Reads the [PhoneNumber] claim from the IDToken.
 * Returns null if it couldn't be read or isn't present.
 */
val IDToken.phoneNumber: PhoneNumber?
    get() {
        val properties = this.parsable ?: return null
        val phoneNumber =
            properties.claims[StandardClaim.PHONE_NUMBER.toString()] as? String ?: return null
        // A missing or non-Boolean verified claim means unverified. Only a missing number makes
        // the getter return null.
        val verified =
            properties.claims[StandardClaim.PHONE_NUMBER_VERIFIED.toString()] as? Boolean ?: false
        return PhoneNumber(
            phoneNumber,
            verified
        )
    }
