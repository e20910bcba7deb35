/*
 * Collects settings for an authentication interceptor through a Kotlin DSL. Callers set
 * legacyCookieProvider and mediation and register services inside services { jid { ... } }.
 * build() then turns these settings into an AuthenticationInterceptorImpl. Each jid block builds
 * its JIDWebService at once, so every service must be declared before build is called.
 */
package r10.one.auth.web

import android.content.Context
import r10.one.auth.providers.LegacyCookieProvider
import r10.one.auth.session.SessionMediationOptions
import r10.one.auth.web.jid.JIDServiceBuilder
import r10.one.auth.web.jid.JIDWebService

class AuthenticationInterceptorBuilder(private val context: Context) {
    private val jidWebServices: MutableMap<String, JIDWebService> = mutableMapOf()

    var legacyCookieProvider: LegacyCookieProvider? = null

    var mediation: SessionMediationOptions = SessionMediationOptions.NO_MEDIATION

    val services: Services = Services()

    inner class Services {
        operator fun invoke(block: Services.() -> Unit) {
            this.block()
        }

        fun jid(block: JIDServiceBuilder.() -> Unit) {
            val builder = JIDServiceBuilder()

            builder.apply(block)

            val service = builder.build()

            // A duplicate serviceId throws IllegalArgumentException, so registering the same
            // service twice fails instead of replacing the first one.
            require(!jidWebServices.containsKey(service.serviceId)) {
                "Service with serviceId=${service.serviceId} already exists!"
            }

            jidWebServices[service.serviceId] = service
        }
    }

    /**
     * Throws IllegalArgumentException when legacyCookieProvider was never set. If mediation was
     * left unset, it stays NO_MEDIATION.
     */
    internal fun build(): AuthenticationInterceptor {
        return AuthenticationInterceptorImpl(
            context = context,
            legacyCookieProvider = legacyCookieProvider
                ?: throw IllegalArgumentException("legacyCookieProvider must be specified"),
            jidWebServices = jidWebServices.values.toList(),
            mediation = mediation
        )
    }
}
