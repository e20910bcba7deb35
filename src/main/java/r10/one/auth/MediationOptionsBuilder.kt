package r10.one.auth

import android.app.PendingIntent
import android.os.Build

@MediationOptionsDsl
class MediationOptionsBuilder {
    /**
     * The [PendingIntent] that will be invoked once authentication is done. It is also used
     * for failures if [failure] isn't defined.
     */
    lateinit var complete: PendingIntent

    /**
     * Optional separate [PendingIntent] to start in case of failure. See [complete] for more
     * information.
     */
    var failure: PendingIntent? = null

    /**
     * Authentication method to request.
     */
    private var requestedAuthenticationMethod: String? = null

    /**
     * Forcefully pick a specific account.
     */
    private var forceAccount: ForceAccount? = null

    /**
     * Allow guest logins.
     */
    private var guestLogin: Boolean? = null

    /**
     * Required UI prompts.
     */
    private var requiredPrompts: Set<Prompt> = setOf()

    /**
     * When set, [requiredPrompts] will be ignored and replaced with [Prompt.NONE].
     */
    private var silent = false

    fun request(authenticationMethod: String) {
        requestedAuthenticationMethod = authenticationMethod
    }

    fun enforce(forceAccount: ForceAccount) {
        this.forceAccount = forceAccount
    }

    fun allowGuestLogins() {
        guestLogin = true
    }

    /**
     * Calls accumulate, and a repeated prompt is kept once.
     */
    fun require(vararg prompts: Prompt) {
        requiredPrompts += prompts
    }

    fun silent() {
        silent = true
    }

    /**
     * From API 31 (S), an immutable PendingIntent fails here with IllegalArgumentException. Older
     * versions are not checked.
     */
    private fun PendingIntent.requireMutable() {
        require(
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                    !isImmutable
        ) { "Pending intent not mutable (missing FLAG_MUTABLE): $this" }
    }

    /**
     * Throws UninitializedPropertyAccessException if complete was never assigned.
     */
    fun build(): MediationOptions {
        complete.requireMutable()
        failure?.requireMutable()
        return MediationOptions(
            requestedAuthenticationMethod = requestedAuthenticationMethod,
            forceAccount = forceAccount,
            guestLogin = guestLogin,
            requiredPrompts = if (silent) {
                // silent overrides every require call, whatever order they were made in.
                setOf(Prompt.NONE)
            } else {
                requiredPrompts
            },
            complete = complete,
            failure = failure ?: complete
        )
    }
}
