// Stand-in for the part of the sign-in SDK (r10.one.auth.internal.openid.tokenrequest) that is not in
// the tree.
package r10.one.auth.internal.openid.tokenrequest

import org.json.JSONException
import org.json.JSONObject
import r10.one.auth.internal.openid.authorization.AuthorizationServiceConfiguration

class TokenRequest(
    val configuration: AuthorizationServiceConfiguration,
    val clientId: String,
    val requestParameters: MutableMap<String, String>,
) {
    companion object {
        const val PARAM_CLIENT_ID = "client_id"
    }
}

class TokenResponse(
    val request: TokenRequest,
    val accessToken: String?,
    /** Epoch milliseconds. */
    val accessTokenExpirationTime: Long?,
    val idToken: String?,
) {
    class Builder(private val request: TokenRequest) {
        private var json: JSONObject? = null

        fun fromResponseJson(json: JSONObject) = apply { this.json = json }

        @Throws(JSONException::class)
        fun build(): TokenResponse {
            val json = json ?: JSONObject()
            return TokenResponse(
                request,
                json.getString("access_token"),
                if (json.has("expires_in")) System.currentTimeMillis() + json.getLong("expires_in") * 1000 else null,
                if (json.has("id_token")) json.getString("id_token") else null,
            )
        }
    }
}
