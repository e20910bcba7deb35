/*
 * Defines the intent actions and extra keys shared by PlayIntegrityClientAssertionService and
 * session setup; usePlayIntegrity registers that service as the client assertion provider so
 * requests and responses use these same keys.
 */
@file:JvmName("PlayIntegrityClientAssertionServiceKt")

package r10.one.auth.assertions.playintegrity

import r10.one.auth.SessionRequestBuilder

const val CLIENT_ASSERTION_CONFIG_EXTRA =
    "r10.one.auth.assertions.playintegrity.extra.config"

const val CLIENT_ASSERTION_EXTRA =
    "r10.one.auth.assertions.playintegrity.extra.client_assertion"

const val CLIENT_ASSERTION_REQ_ACTION =
    "r10.one.auth.assertions.playintegrity.action.request"

const val CLIENT_ASSERTION_RES_ACTION =
    "r10.one.auth.assertions.playintegrity.action.response"

const val CLOUD_PROJECT_NUMBER = "cloud_project_number"

const val TIMEOUT_KEY = "timeout"

/**
 * Sets up the Play Integrity client assertion provider.
 */
fun SessionRequestBuilder.usePlayIntegrity(
    packageName: String,
    cloudProjectNumber: Long?,
    timeout: UInt = 15u,
) = clientAssertionProvider {
    pkg = packageName
    // This must match the service's fully qualified class name.
    cls = "r10.one.auth.assertions.playintegrity.PlayIntegrityClientAssertionService"
    // The project number is included only when given; the timeout, 15 by default, goes as text,
    // and the service parses "15" back to 15u.
    config =
        if (cloudProjectNumber !== null) mapOf(
            CLOUD_PROJECT_NUMBER to cloudProjectNumber.toString(),
            TIMEOUT_KEY to timeout.toString()
        )
        else mapOf(TIMEOUT_KEY to timeout.toString())
    reqAction = CLIENT_ASSERTION_REQ_ACTION
    resAction = CLIENT_ASSERTION_RES_ACTION
    configExtraKey = CLIENT_ASSERTION_CONFIG_EXTRA
    clientAssertionExtraKey = CLIENT_ASSERTION_EXTRA
}
