package jp.co.valvilio.readee

import android.app.Activity
import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Use this class to manage the lifecycle of coroutines in an activity.
 * @property coroutineContext Coroutine context of this scope
 * @property activityName Name used for log tag
 */
class ActivityCoroutineScope(
    activityClass: Class<out Activity>
) : CoroutineScope {

    private val activityName = activityClass.simpleName ?: "UnknownActivity"

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope.
     */
    override val coroutineContext = Dispatchers.Main
        .plus(SupervisorJob())
        .plus(object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                onChildJobException(context, exception)
            }
        })

    /**
     * The context argument is unused; only the throwable is logged.
     */
    internal fun onChildJobException(ignore: CoroutineContext, throwable: Throwable) {
        Log.e(activityName, "Error on coroutine scope", throwable)
    }

}
