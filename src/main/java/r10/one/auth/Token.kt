/*
 * A token string with its expiry and issue times, both parcelable and serializable.
 */
package r10.one.auth

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * When not given, issuedAt defaults to the current time in epoch milliseconds.
 */
@Parcelize
@Serializable
public data class Token internal constructor(
  public val value: String,
  override val validUntil: Long,
  override val issuedAt: Long = Date().time
) : ExpiringArtifact, Parcelable
