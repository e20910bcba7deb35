package r10.one.auth.idtoken.claims

import r10.one.auth.idtoken.IDToken
import r10.one.auth.idtoken.StandardClaim

/**
 * Builds the [Name] claim from the IDToken which holds all possible forms of an end-user's name.
 * Returns null if it couldn't be read or isn't present.
 */
val IDToken.name: Name?
    get() {
        val properties = this.parsable ?: return null
        val displayName = properties.claims[StandardClaim.DISPLAY_NAME.toString()] as? String
        // Space-separated values become lists. Repeated spaces leave empty entries, e.g. "Ann
        // Lee" gives ["Ann", "", "Lee"].
        val givenNames = (properties.claims[StandardClaim.GIVEN_NAMES.toString()] as? String)?.split(" ")
        val familyNames = (properties.claims[StandardClaim.FAMILY_NAMES.toString()] as? String)?.split(" ")
        val middleNames = (properties.claims[StandardClaim.MIDDLE_NAMES.toString()] as? String)?.split(" ")
        val preferredUserName = properties.claims[StandardClaim.PREFERRED_USERNAME.toString()] as? String

        // A Name is returned when any one of the five forms is present. It is null only when all
        // are absent.
        val name = displayName ?: givenNames ?: familyNames ?: middleNames ?: preferredUserName
        return name?.let { Name(displayName, givenNames, familyNames, middleNames, preferredUserName) }
    }
