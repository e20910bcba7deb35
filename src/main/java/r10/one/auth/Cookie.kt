package r10.one.auth

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Contains all information regarding a user's authentication
 * @param value Value of the cookie
 * @param fullValue Value of the full `Set-Cookie` header
 * @param validUntil Time (in milliseconds) until which this `Cookie` is valid
 * @param issuedAt Time (in milliseconds) at which this `Cookie` was issued.
 * It uses the generic UNIX timestamp format
 */
@Serializable
@Parcelize
data class Cookie(val value: String, val fullValue: String, override val validUntil: Long, override val issuedAt: Long = Date().time): Parcelable, ExpiringArtifact
