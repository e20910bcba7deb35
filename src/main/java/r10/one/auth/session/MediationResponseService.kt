/*
 * Hands out a PendingIntent for each mediation and completes a shared CompletableDeferred when the
 * redirect Intent reaches onStartCommand. Three static atomic references hold the current
 * deferred, the lifecycle observer and the activity that started the mediation.
 * listenForMediationResponse must run before the intent fires, because onStartCommand only
 * completes whatever deferred is current at that moment. Every new listen first cancels the
 * previous deferred, and observers are added and removed on the main looper.
 */
package r10.one.auth.session

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import r10.one.auth.PendingSession
import r10.one.auth.getError
import r10.one.auth.getPendingSession
import r10.one.auth.internal.openid.authorization.AuthorizationManagementActivity

/**
 * This class extends [Service]. Is responsible for receiving the redirection
 * as an [Intent] and dispatch a [MediationResponse] to a Deferred held as a static reference.
 * The Intent arriving will be wrapped as a [MediationResponse]. The expected outcome is to receive a [MediationSucceeded],
 * which contains a [PendingSession].
 * At expected errors, a [MediationFailed] is posted carrying an [r10.one.auth.Error].
 *
 * We also hold a static weak reference to the activity that started the mediation.
 * When that activity is started again after being stopped while OMNIAuth is running,
 * the ongoing mediation session is cancelled.
 */
internal class MediationResponseService : Service() {

    companion object {

        /**
         * Only the newest session's deferred is kept, so the previous one is cancelled before it
         * is replaced and its caller is not left waiting forever.
         */
        private val completable: AtomicReference<CompletableDeferred<MediationResponse>> =
            AtomicReference()

        private val atomicObserver: AtomicReference<ActivityLifecycleObserver> = AtomicReference()

        private val atomicActivityWeakRef: AtomicReference<WeakReference<FragmentActivity>?> =
            AtomicReference()

        /**
         * Cancels any ongoing mediation session and, if an activity is given,
         * stops observing its lifecycle.
         */
        private fun cancelActiveSession(activity: FragmentActivity?) {

            completable.get()?.run {
                // Only a still-pending deferred is cancelled, so a session that onStartCommand
                // already completed keeps its result.
                if (!this.isCompleted and !this.isCancelled) {
                    this.cancel(CancellationException("Another mediation has been started"))
                }
            }

            if (activity != null) {
                // This also clears the stored observer and activity references, even when the
                // observer is null.
                removeActivityLifecycleObserver(activity, atomicObserver.get())
            }
        }

        /**
         * Starts a new mediation session after canceling the current ongoing session.
         * Returns a [PendingIntent] targeting this service together with the result
         * that is completed when the redirection arrives.
         */
        fun listenForMediationResponse(
            activity: FragmentActivity
        ): MediationResponsePromise {

            //The previous activity is held with a Weak Reference
            //If it is garbage collected, we still need to cancel the ongoing session
            cancelActiveSession(
                atomicActivityWeakRef.get()?.get()
                    ?: activity
            )

            // A weak reference keeps this static holder from keeping the activity alive after it
            // is destroyed.
            atomicActivityWeakRef.set(WeakReference(activity))

            val completableDeferred = CompletableDeferred<MediationResponse>()
            // The deferred is stored before the PendingIntent exists, so any redirect sent through
            // that intent completes this session rather than an older one.
            completable.set(completableDeferred)

            atomicObserver.set(observeActivityLifecycle(activity))

            val intent = Intent(
                activity,
                MediationResponseService::class.java
            )

            // The same Intent and request code 0 give back the same PendingIntent on every call.
            // FLAG_MUTABLE lets the sender add the error or pending-session extras that
            // onStartCommand reads.
            val pendingIntent: PendingIntent = PendingIntent.getService(
                activity, 0, intent, PendingIntent.FLAG_MUTABLE
            )

            return MediationResponsePromise(
                pendingIntent = pendingIntent,
                result = completableDeferred
            )
        }

        private fun observeActivityLifecycle(activity: FragmentActivity): ActivityLifecycleObserver {
            val observer = ActivityLifecycleObserver(activity)
            // androidx Lifecycle requires observers to be added on the main thread, so the call is
            // posted there. This means the observer is returned before it is actually registered.
            Handler(Looper.getMainLooper()).post {
                activity.lifecycle.addObserver(observer)
            }
            return observer
        }

        private fun removeActivityLifecycleObserver(
            fragmentActivity: FragmentActivity?,
            observer: ActivityLifecycleObserver?
        ) {
            if (fragmentActivity != null && observer != null) {
                // The removal is posted to the main thread for the same reason as the add. The
                // references below are cleared at once and do not wait for the removal to run.
                Handler(Looper.getMainLooper()).post {
                    fragmentActivity.lifecycle.removeObserver(observer)
                }
            }

            atomicObserver.set(null)
            atomicActivityWeakRef.set(null)
        }


        private class ActivityLifecycleObserver(activity: FragmentActivity) :
            DefaultLifecycleObserver {
            private val activityWeakRef: WeakReference<FragmentActivity> = WeakReference(activity)
            /**
             * The flag starts false. The onStart that replays when the observer is added to an
             * already started activity therefore does not cancel the session; only a start that
             * follows a stop does.
             */
            private var atomicWasStopped: AtomicReference<Boolean> = AtomicReference(false)

            override fun onStart(owner: LifecycleOwner) {
                if (atomicWasStopped.get() == true &&
                    AuthorizationManagementActivity.isOMNIAuthRunning()
                ) {
                    // This runs on the main dispatcher, so the cancel and the observer removal
                    // happen after onStart returns.
                    CoroutineScope(Dispatchers.Main).launch {
                        cancelActiveSession(activityWeakRef.get())
                    }
                    // The flag is reset so that a later start without an intervening stop does not
                    // cancel again.
                    atomicWasStopped.set(false)
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                atomicWasStopped.set(true)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (intent == null) {
            // A null intent completes nothing, and the current deferred stays pending.
            return START_REDELIVER_INTENT
        }

        val error = getError(intent)
        if (error != null) {
            // An error wins over any pending session in the same intent. complete does nothing if
            // the deferred has already completed or been cancelled.
            completable.get()?.complete(MediationFailed(error = error))
            return START_REDELIVER_INTENT
        }

        val pendingSession: PendingSession? = getPendingSession(intent)

        // If the intent has neither an error nor a session, the deferred stays pending until a
        // later listen or the lifecycle observer cancels it.
        if (pendingSession != null) {
            completable.get()?.complete(
                MediationSucceeded(
                    pendingSession = pendingSession
                )
            )
        }

        // Every path returns START_REDELIVER_INTENT.
        return START_REDELIVER_INTENT
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
    }
}
