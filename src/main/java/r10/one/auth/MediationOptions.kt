/*
 * Carries the settings of one mediated authentication request as a Parcelable so they can cross
 * process boundaries. writeToParcel flattens the fields into a fixed sequence, and
 * Creator.createFromParcel reads them back in exactly that order. Any change to one method must be
 * mirrored in the other.
 */
package r10.one.auth

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable

/**
 * If failure is omitted it defaults to complete, so one PendingIntent serves both outcomes.
 */
data class MediationOptions(
    val requestedAuthenticationMethod: String? = null,
    val forceAccount: ForceAccount? = null,
    val guestLogin: Boolean? = null,
    val requiredPrompts: Set<Prompt> = setOf(),
    val complete: PendingIntent,
    val failure: PendingIntent = complete
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestedAuthenticationMethod)
        // Each nullable field is preceded by an int marker, 0 for absent and 1 for present, which
        // the reader checks before reading a value.
        if (forceAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enum values are stored by name and restored with valueOf, so renaming a constant
            // breaks reading parcels written with the old name.
            parcel.writeString(forceAccount.name)
        }
        if (guestLogin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (guestLogin) {
                1
            } else {
                0
            })
        }
        // The count comes first so the reader knows how many names follow: a set of two prompts
        // writes 2, then two strings.
        parcel.writeInt(requiredPrompts.size)
        for (prompt in requiredPrompts) {
            parcel.writeString(prompt.name)
        }
        parcel.writeParcelable(complete, flags)
        parcel.writeParcelable(failure, flags)
    }

    class Creator : Parcelable.Creator<MediationOptions> {
        override fun createFromParcel(parcel: Parcel): MediationOptions {
            val requestedAuthenticationMethod = parcel.readString()
            val forceAccount = if (parcel.readInt() == 0) {
                null
            } else {
                ForceAccount.valueOf(parcel.readString()!!)
            }
            val guestLogin = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val requiredPromptsSize = parcel.readInt()
            // LinkedHashSet keeps the prompts in the order they were written.
            val requiredPrompts = LinkedHashSet<Prompt>(requiredPromptsSize)
            for (i in 0 until requiredPromptsSize) {
                requiredPrompts.add(Prompt.valueOf(parcel.readString()!!))
            }
            val complete = parcel.readParcelable<PendingIntent>(
                MediationOptions::class.java.classLoader
            )!!
            val failure = parcel.readParcelable<PendingIntent>(
                MediationOptions::class.java.classLoader
            )!!
            return MediationOptions(
                requestedAuthenticationMethod = requestedAuthenticationMethod,
                forceAccount = forceAccount,
                guestLogin = guestLogin,
                requiredPrompts = requiredPrompts,
                complete = complete,
                failure = failure
            )
        }

        override fun newArray(size: Int): Array<MediationOptions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediationOptions> = Creator()
    }
}
