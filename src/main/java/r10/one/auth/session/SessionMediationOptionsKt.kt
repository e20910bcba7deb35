@file:JvmName("SessionMediationOptionsKt")

package r10.one.auth.session

import androidx.fragment.app.FragmentActivity

/**
 * Acquire a valid session, mediating with the user if necessary, and then resume
 * this activity.
 */
val FragmentActivity.mediateAndResume: SessionMediationOptions
    get() = SessionMediationOptions(
        callingActivity = this
    )

/**
 * Acquire a valid session, mediating with the user if necessary and configurable in block, then
 * resume this activity.
 */
fun FragmentActivity.mediateAndResume(
    block: SessionMediationOptionsBuilder.() -> Unit
): SessionMediationOptions {
    // The builder starts from WHENEVER_REQUIRED with this activity as caller, so the block only
    // needs to state what differs.
    val builder = SessionMediationOptionsBuilder(this)
    builder.block()
    return builder.build()
}
