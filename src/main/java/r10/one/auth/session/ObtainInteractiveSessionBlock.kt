/*
 * Asks the container's client for a session for the wrapped request, using the given activity and
 * mediation options.
 */
package r10.one.auth.session

import androidx.fragment.app.FragmentActivity
import r10.one.auth.MediationOptions

internal class ObtainInteractiveSessionBlock(
    private val container: SessionContainer,
    private val wrapper: SessionContainer.MediationWrapper,
    private val activity: FragmentActivity,
    private val options: MediationOptions,
) {
    suspend operator fun invoke() {
        container.client.session(wrapper.request, activity, options)
    }
}
