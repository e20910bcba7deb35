/*
 * Public factory that builds a TokenDescriptor, so callers never touch the internal implementation
 * class.
 */
@file:JvmName("TokenDescriptorKt")

package r10.one.auth.fetchers

public fun describeToken(
    uniqueName: String,
    humanizedName: String,
    audiences: Set<String>,
    purpose: TokenPurpose
): TokenDescriptor = TokenDescriptorImpl(uniqueName, humanizedName, audiences, purpose)
