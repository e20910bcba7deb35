/*
 * Decides what happens after login completes: each variant of this sealed class is invoked with
 * the calling FragmentActivity and either does nothing, sends a PendingIntent built by
 * createResumeIntent for the calling activity or a given class, wraps a supplied Intent, or sends
 * a supplied PendingIntent.
 */
package r10.one.auth.session

import android.app.PendingIntent
import android.content.Intent
import androidx.fragment.app.FragmentActivity

sealed class ResumeStrategy {

    internal abstract operator fun invoke(callingActivity: FragmentActivity)

    /* Available Implementations */

    object OnlyResumeCode : ResumeStrategy() {
        override operator fun invoke(callingActivity: FragmentActivity) {
            return
        }
    }

    object ResumeCallingActivity : ResumeStrategy() {
        override operator fun invoke(callingActivity: FragmentActivity) {
            // Targets the caller's own runtime class, restarting that screen with the login
            // extras.
            createResumeIntent(callingActivity, callingActivity.javaClass).send()
        }
    }

    data class ResumeActivity(
        val activityClass: Class<out FragmentActivity>
    ) : ResumeStrategy() {
        override operator fun invoke(callingActivity: FragmentActivity) {
            createResumeIntent(callingActivity, activityClass).send()
        }
    }

    class ResumeWithIntent(
        val intent: Intent
    ) : ResumeStrategy() {
        override operator fun invoke(callingActivity: FragmentActivity) {
            // Sends the supplied Intent as is, without the extras createResumeIntent adds.
            PendingIntent.getActivity(
                callingActivity,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE
            ).send()
        }

        /**
         * Equality and hashing use Intent filter matching, which ignores extras, so two intents
         * differing only in extras are equal.
         */
        override fun hashCode(): Int = intent.filterHashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResumeWithIntent) return false
            return intent.filterEquals(other.intent)
        }
    }

    class ResumeWithPendingIntent(
        val pendingIntent: PendingIntent
    ) : ResumeStrategy() {
        override operator fun invoke(callingActivity: FragmentActivity) {
            pendingIntent.send()
        }

        override fun hashCode(): Int = pendingIntent.hashCode()
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResumeWithPendingIntent) return false
            // Equal only to a wrapper holding the very same PendingIntent object.
            return pendingIntent === other.pendingIntent
        }
    }

    /* Companion Object */

    companion object {
        /**
         * Builds ResumeActivity from a reified type argument instead of a Class.
         */
        inline fun <reified T: FragmentActivity> resumeActivity() = ResumeActivity(T::class.java)
    }
}
