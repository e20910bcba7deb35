package r10.one.auth.session

import android.app.PendingIntent
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import r10.one.auth.ForceAccount
import r10.one.auth.MediationOptionsDsl
import r10.one.auth.Prompt

/**
 * The calling activity is fixed at construction, so every built options object passes the activity
 * check for any mode.
 */
@MediationOptionsDsl
class SessionMediationOptionsBuilder(private val callingActivity: FragmentActivity) {

    private var silent = false
    var mode = MediationMode.WHENEVER_REQUIRED
    private var forceAccount: ForceAccount? = null
    private var guestLogin: Boolean? = null
    private var requiredPrompts: Set<Prompt> = emptySet()
    private var resumeStrategy: ResumeStrategy = ResumeStrategy.ResumeCallingActivity

    /** @see MediationOptions.requestedAuthenticationMethod **/
    var requestedAuthenticationMethod: String? = null

    /**
     * User will be shown a login screen at least once.
     */
    fun always() {
        mode = MediationMode.ALWAYS
    }

    /**
     * Mediate for a specific user.
     *
     * @see [force account][ForceAccount]
     */
    fun enforce(forceAccount: ForceAccount) {
        this.forceAccount = forceAccount
    }

    /**
     * User will be shown the prompts required.
     */
    fun require(vararg prompts: Prompt) {
        // Prompts accumulate across calls and duplicates collapse, e.g. require(A) then require(A,
        // B) gives {A, B}.
        requiredPrompts = requiredPrompts.plus(prompts)
    }

    /**
     * Allow guest logins (L0) even if an authentication method or force account was set
     */
    fun allowGuestLogins() {
        // There is no setter for false, so guestLogin stays null unless this is called.
        guestLogin = true
    }

    /**
     * Only mediate a session if this is possible without opening an activity (e.g. using a silent callback for a Dcs).
     */
    fun silent() {
        silent = true
    }

    /**
     * Resume activity that requested session mediation via intent.
     */
    fun resumeWith(intent: Intent) {
        // Each resumeWith overload replaces the previous strategy, so the last call wins.
        resumeStrategy = ResumeStrategy.ResumeWithIntent(intent)
    }

    /**
     * Resume activity that requested session mediation via pending intent.
     */
    fun resumeWith(pendingIntent: PendingIntent) {
        resumeStrategy = ResumeStrategy.ResumeWithPendingIntent(pendingIntent)
    }

    /**
     * Resume provided activity after session mediation
     */
    fun resumeWith(activity: FragmentActivity) {
        // Only the runtime class of the activity is kept, not the instance passed in.
        resumeStrategy = ResumeStrategy.ResumeActivity(activity::class.java)
    }

    /**
     * Resume provided activity after session mediation
     */
    fun resumeWith(activityClass: Class<out FragmentActivity>) {
        resumeStrategy = ResumeStrategy.ResumeActivity(activityClass)
    }

    /**
     * Resume activity after session mediation
     */
    inline fun <reified T : FragmentActivity> resumeWith() {
        resumeWith(T::class.java)
    }

    /**
     * guestLogin stays null and requiredPrompts stays empty when the block never set them.
     */
    fun build(): SessionMediationOptions {
        return SessionMediationOptions(
            mode = mode,
            callingActivity = callingActivity,
            requestedAuthenticationMethod = requestedAuthenticationMethod,
            forceAccount = forceAccount,
            requiredPrompts = if (silent) setOf(Prompt.NONE) else requiredPrompts,
            resumeStrategy = resumeStrategy,
            guestLogin = guestLogin
        )
    }
}
