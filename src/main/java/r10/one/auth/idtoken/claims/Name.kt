package r10.one.auth.idtoken.claims

/**
 * Represents the name of an end-user inside the IDToken.
 */
data class Name(
    val displayName: String?,
    val givenNames: List<String>?,
    val familyNames: List<String>?,
    val middleNames: List<String>?,
    val preferredUserName: String?
)
