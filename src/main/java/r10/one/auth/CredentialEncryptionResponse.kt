package r10.one.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Stores the received encrypted `credential`
 */
@Serializable
@Parcelize
data class CredentialEncryptionResponse(val credential: String): Parcelable
