package r10.one.auth.providers

import r10.one.auth.fetchers.ArtifactDescriptor
import r10.one.auth.session.SessionMediationOptions

/**
 * The suspend artifact() reports failure through Result, while the artifact property returns the
 * current value without one.
 */
interface ArtifactProvider<A : Any> {
    /**
     * The artifact descriptor.
     */
    val descriptor: ArtifactDescriptor<A>

    /**
     * Obtains the artifact.
     *
     * @param mediation [SessionMediationOptions]
     * @return [Result] Contains the artifact on success, or an error otherwise.
     */
    suspend fun artifact(mediation: SessionMediationOptions = SessionMediationOptions.NO_MEDIATION): Result<A>

    /**
     * The current artifact.
     */
    val artifact: A?
}
