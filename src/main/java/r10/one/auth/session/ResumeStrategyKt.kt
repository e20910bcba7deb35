/*
 * Reads and writes the two extras that mark an activity as resumed after login, and builds the
 * PendingIntent that the resume strategies send.
 */
@file:JvmName("ResumeStrategyKt")

package r10.one.auth.session

import android.app.PendingIntent
import android.content.Intent
import androidx.fragment.app.FragmentActivity

val Intent.authEvent: String? get() = getStringExtra("r10.one.auth.event")

/**
 * Reads false when the extra is absent.
 */
val Intent.sessionUpdated: Boolean get() = getBooleanExtra("r10.one.auth.session_updated", false)

internal fun createResumeIntent(callingActivity: FragmentActivity, activityClass: Class<out FragmentActivity>): PendingIntent {
    val intent = Intent(callingActivity, activityClass).apply {
        // These keys must match the ones read by authEvent and sessionUpdated above.
        putExtra("r10.one.auth.event", "login_completed")
        putExtra("r10.one.auth.session_updated", true)
    }
    return PendingIntent.getActivity(
        callingActivity,
        0,
        intent,
        PendingIntent.FLAG_MUTABLE
    )
}
