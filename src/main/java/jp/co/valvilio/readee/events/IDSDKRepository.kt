package jp.co.valvilio.readee.events

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import jp.co.valvilio.readee.AppContainer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import r10.one.auth.Session
import r10.one.auth.idtoken.StandardClaim
import r10.one.auth.providers.token
import r10.one.auth.session.ResumeStrategy
import r10.one.auth.session.SessionMediationOptions

/**
 * The app's access to the ID SDK. One AuthenticationProvider (client and session container) serves the
 * whole app. Calls that take a Continuation run as coroutines and resume it on the main thread,
 * except isInvalidate (see there).
 */
class IDSDKRepository private constructor(context: Context) {

    private val authenticationProvider = AppContainer(context).authenticationProvider()

    private val sessionProvider = authenticationProvider.sessionProvider

    private val scope = MainScope()

    /**
     * The most recent session, or null when none has been obtained yet.
     */
    fun getSession(): Session? = sessionProvider.session

    /**
     * Obtains a session, mediating with the user as [mediation] says.
     */
    fun login(mediation: SessionMediationOptions, continuation: Continuation<Session>) =
        resumeOnMain(continuation) { sessionProvider.session(mediation) }

    /**
     * Obtains a session for a user of the older login, mediating in [activity] when needed. The result
     * comes back only through [continuation]; the activity is not started again.
     */
    fun upgradeAndLogin(activity: FragmentActivity, continuation: Continuation<Session>) =
        resumeOnMain(continuation) {
            sessionProvider.session(
                SessionMediationOptions(callingActivity = activity, resumeStrategy = ResumeStrategy.OnlyResumeCode)
            )
        }

    /**
     * Gets a valid session without mediation, blocking the calling thread. Throws the SDK's error
     * (MediationRequiredError, InvalidSessionError, NetworkError...) when there is none.
     */
    fun sessionCheck() {
        runBlocking { sessionProvider.session() }
    }

    /**
     * Invalidates the session (a logout on this device). The local session is removed before this
     * returns, and [continuation] is resumed then, on the calling thread: the callers' logout flows
     * (LoginActivity.bakupSave) rely on it running before any server reply that follows.
     */
    fun isInvalidate(continuation: Continuation<Unit>) =
        continuation.resumeWith(runCatching { runBlocking { invalidateSession() } }.map { })

    /**
     * Invalidates the session; true when there was one. The work runs on the IO dispatcher, so a
     * blocking [isInvalidate] or [sessionCheck] on the main thread that waits for this request
     * does not wait forever.
     */
    fun invalidate(continuation: Continuation<Boolean>) =
        resumeOnMain(continuation) { withContext(Dispatchers.IO) { invalidateSession() } }

    /**
     * The subject claim of the current session's ID token, or null.
     */
    fun getEasyId(): String? =
        getSession()?.idToken?.claims?.get(StandardClaim.SUBJECT.toString())?.toString()

    /**
     * An exchange token for the purchase-history search, or null when it cannot be had. Blocks the
     * calling thread.
     */
    fun getExchangeTokenForPHS(): String? = runBlocking {
        authenticationProvider.exchangeTokenForPHS.token(SessionMediationOptions.NO_MEDIATION).getOrNull()?.value
    }

    private suspend fun invalidateSession(): Boolean {
        val session = sessionProvider.session
            ?: runCatching { sessionProvider.session() }.getOrNull()
            ?: return false
        session.invalidate()
        return true
    }

    private fun <T> resumeOnMain(continuation: Continuation<T>, block: suspend () -> T) {
        scope.launch { continuation.resumeWith(runCatching { block() }) }
    }

    companion object {
        @Volatile
        private var instance: IDSDKRepository? = null

        /**
         * The one instance; [activity] becomes the provider's current activity when it is a
         * FragmentActivity.
         */
        fun getInstance(activity: Activity): IDSDKRepository {
            val repository = instance ?: synchronized(this) {
                instance ?: IDSDKRepository(activity.applicationContext).also { instance = it }
            }
            if (activity is FragmentActivity) {
                repository.authenticationProvider.fragmentActivity = activity
            }
            return repository
        }
    }
}
