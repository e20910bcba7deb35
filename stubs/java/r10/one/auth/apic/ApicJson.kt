// Stand-in for the part of the sign-in SDK (r10.one.auth.apic) that is not in the tree.
package r10.one.auth.apic

import kotlinx.serialization.json.Json

internal val DEFAULT_JSON = Json { ignoreUnknownKeys = true }
