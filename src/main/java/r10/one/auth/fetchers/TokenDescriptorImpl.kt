/*
 * Holds a token's names, audiences and purpose as a descriptor compared by value.
 */
package r10.one.auth.fetchers

internal data class TokenDescriptorImpl(
    override val uniqueName: String,
    override val humanizedName: String,
    override val audiences: Set<String>,
    override val purpose: TokenPurpose,
) : TokenDescriptor
