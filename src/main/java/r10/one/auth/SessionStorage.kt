/*
 * Reads and deletes login sessions held in a Storage, together with their ephemeral keys.
 * fetchAllSessions decodes every stored value whose key contains the metadata marker.
 * invalidateIdleSessions filters those sessions by client and kid, then passes each one to
 * invalidateSession, which removes the session's entries and then its key.
 */
package r10.one.auth

import android.content.Context
import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.SDKKeyStore

internal fun Storage.fetchAllSessions(): Sequence<SessionMetadata> =
    keys()
        .asSequence()
        .filter { key -> key.contains(Storage.KEY_METADATA) }
        .mapNotNull { metadataKey ->
            fetch(metadataKey)?.let {
                JsonKeys.ignoreUnknownKeys.decodeFromString(
                    SessionMetadata.serializer(),
                    it
                )
            }
        }

internal fun Storage.invalidateSession(
    sessionMetadata: SessionMetadata,
    keyStore: SDKKeyStore,
    context: Context
) {
    // The kid is read before its entry is removed, because it is needed afterwards to drop the
    // ephemeral key.
    val kid = fetch(sessionMetadata.kidKey())
    remove(sessionMetadata.refreshTokenKey())
    remove(sessionMetadata.idTokenKey())
    remove(sessionMetadata.kidKey())
    remove(sessionMetadata.metadataKey())
    kid?.let { keyStore.invalidateEphemeralKey(context, it) }
}

internal fun Storage.invalidateIdleSessions(
    clientId: String,
    keyStore: SDKKeyStore,
    pendingSession: PendingSession,
    context: Context
) {
    fetchAllSessions()
        .filter { pendingSession.kid != fetch(it.kidKey()) }
        .filter { clientId == it.clientId }
        .forEach {
            invalidateSession(it, keyStore, context)
        }
}

internal fun Storage.invalidateAllSessions(keyStore: SDKKeyStore, context: Context) {
    clear()
    keyStore.invalidateAllEphemeralKeys(context)
}
