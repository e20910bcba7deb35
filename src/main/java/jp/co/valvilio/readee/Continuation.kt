/*
 * Splits resumeWith into two callbacks: a failed Result goes to resumeWithException and returns
 * early, and a successful one goes to resume.
 */
package jp.co.valvilio.readee

internal abstract class Continuation<T> : kotlin.coroutines.Continuation<T> {

    abstract fun resume(value: T)

    abstract fun resumeWithException(exception: Throwable)

    override fun resumeWith(result: Result<T>) {
        result.exceptionOrNull()?.let {
            resumeWithException(it)
            return
        }
        resume(result.getOrThrow())
    }

}
