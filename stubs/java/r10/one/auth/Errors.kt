// Stand-in for the part of the sign-in SDK (r10.one.auth) that is not in the tree: its error types.
package r10.one.auth

/** Base of the sign-in SDK's errors. */
open class Error(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

class InvalidSessionError(message: String, cause: Throwable? = null) : Error(message, cause)

class MediationRequiredError(message: String, cause: Throwable? = null) : Error(message, cause)

class InvalidServerResponseError(message: String, cause: Throwable? = null) : Error(message, cause)

class InvalidParameterError(message: String) : Error(message)

class InvalidClientError(message: String) : Error(message)

class RequestDeniedError(message: String) : Error(message)

class GuestLoginError(message: String) : Error(message)

class UserCancelledError(message: String, cause: Throwable? = null) : Error(message, cause)

class FailedConditionError(message: String) : Error(message)

class TimeoutError(message: String = "Timeout", cause: Throwable? = null) : Error(message, cause)

class TooManyAttemptsError(cause: Throwable? = null) : Error("Too many attempts", cause)

class ServiceDiscoveryError(message: String, cause: Throwable?) : Error(message, cause)

class BrowserNotFoundError : Error("No browser found to mediate the session")

class UserPresenceRequiredError(cause: Throwable? = null) : Error("User presence required", cause)

class UserInfoRegistrationRequiredError(val requiredUserInfo: Set<String>) :
    Error("User info registration required: ${requiredUserInfo.joinToString(", ")}")

class UnsupportedArtifactTypeError(difference: Set<String>) :
    Error("Unsupported artifact types: ${difference.joinToString(", ")}")

class ServerError(
    val statusCode: Int,
    cause: Throwable? = null,
    message: String? = null,
    val error: String? = null,
) : Error(message ?: "Server error $statusCode", cause)

/** A request that could not reach the service. */
open class NetworkError(message: String, cause: Throwable? = null) : Error(message, cause)

class IOError(message: String, cause: Throwable? = null) : NetworkError(message, cause)
