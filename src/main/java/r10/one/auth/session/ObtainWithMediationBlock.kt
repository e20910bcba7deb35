/*
 * Holds a suspend Session block and calls it directly when invoked.
 */
package r10.one.auth.session

import r10.one.auth.Session

internal class ObtainWithMediationBlock(private val block: suspend () -> Session) {
    suspend operator fun invoke() = block()
}
