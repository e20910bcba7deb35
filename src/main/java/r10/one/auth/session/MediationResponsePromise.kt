package r10.one.auth.session

import android.app.PendingIntent
import kotlinx.coroutines.Deferred

/*
* Pairs the PendingIntent that targets MediationResponseService with the
* Deferred<MediationResponse> that the service completes once the redirect result arrives.
* */
data class MediationResponsePromise(
    val pendingIntent: PendingIntent,
    val result: Deferred<MediationResponse>
)
