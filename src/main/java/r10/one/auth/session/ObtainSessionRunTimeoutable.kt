/*
 * Holds a suspend block that produces a Session and runs it when invoked.
 */
package r10.one.auth.session

import r10.one.auth.Session

internal class ObtainSessionRunTimeoutable(private val block: suspend () -> Session) {
    suspend operator fun invoke() = block()
}
