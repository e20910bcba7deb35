package r10.one.auth.session

import android.app.PendingIntent

import androidx.fragment.app.FragmentActivity

import r10.one.auth.ForceAccount
import r10.one.auth.MediationOptions
import r10.one.auth.Prompt

/**
 * Contains information about how to mediate a requested session using user interaction.
 *
 * @param mode defines when the user should be prompted for a new session; default is [MediationMode.WHENEVER_REQUIRED]
 * @param callingActivity the activity that is requesting the session
 * @param requestedAuthenticationMethod an authentication method that may not have been requested initially and is now required
 * @param forceAccount restricts the session mediation to an existing user account (e.g. a user id, OIDC sub claim, or an Iota DID)
 * @param guestLogin whether a guest login (L0) should be forced
 * @param requiredPrompts specific type of prompts that have to be shown to the user
 * @param resumeStrategy defines how the action is resumed after session mediation completes (by default the activity is resumed via intent)
 */
data class SessionMediationOptions(
    val mode: MediationMode = MediationMode.WHENEVER_REQUIRED,
    val callingActivity: FragmentActivity? = null,
    val requestedAuthenticationMethod: String? = null,
    val forceAccount: ForceAccount? = null,
    val guestLogin: Boolean? = null,
    val requiredPrompts: Set<Prompt> = emptySet(),
    val resumeStrategy: ResumeStrategy = ResumeStrategy.ResumeCallingActivity,
) {
    /**
     * Any mode other than NEVER needs a calling activity, so a missing activity fails here with
     * IllegalArgumentException rather than later during mediation.
     */
    init {
        require(mode == MediationMode.NEVER || callingActivity != null) {
            "mediation.callingActivity must be specified unless mediation.mode is NEVER"
        }
    }

    /**
     * Only the prompt-related fields and the given completion intent are passed on; mode,
     * callingActivity and resumeStrategy are not part of MediationOptions.
     */
    internal fun toOptions(complete: PendingIntent): MediationOptions {
        return MediationOptions(
            requestedAuthenticationMethod = requestedAuthenticationMethod,
            forceAccount = forceAccount,
            guestLogin = guestLogin,
            requiredPrompts = requiredPrompts,
            complete = complete
        )
    }

    /**
     * Passes the init check without an activity only because its mode is NEVER.
     */
    companion object {
        /**
         * Constant that prevents any session mediation when calling [SessionProvider.session]
         */
        val NO_MEDIATION = SessionMediationOptions(mode = MediationMode.NEVER)
    }
}
