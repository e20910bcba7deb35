// Stand-in for the sign-in service the SDK talks to: a local account provider on 127.0.0.1 (free port).
// It signs in the account the caller names (the authorization request's login_hint, else [account]),
// and keeps the codes and tokens it hands out in memory. Endpoints: discovery, /authorize (redirects with
// a code), /token (code -> refresh token and ID token), /api/v1/multi (artifacts for a refresh token),
// /revoke.
package r10.one.auth

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.concurrent.thread
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.ServiceConfigurationDocumentModel
import r10.one.auth.internal.base64.base64UrlSafe
import r10.one.auth.network.throwIfError

object LocalAccountProvider {
    /** The account to sign in when the request names none, as a user would enter it on the sign-in page. */
    @JvmStatic
    @Volatile
    var account: String? = null

    private const val REFRESH_TOKEN_TTL_MS = 30L * 24 * 3600 * 1000
    private const val EXCHANGE_TOKEN_TTL_MS = 3600L * 1000

    private class Grant(val account: String, val clientId: String, val scope: String, val expiresAt: Long = 0)

    private val codes = ConcurrentHashMap<String, Grant>()
    private val refreshTokens = ConcurrentHashMap<String, Grant>()

    private val server: HttpServer by lazy {
        var started: HttpServer? = null
        // Started from a daemon thread, so the server's own threads are daemons and never keep the JVM up.
        thread(isDaemon = true) {
            started = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    try {
                        handle(exchange)
                    } finally {
                        exchange.close()
                    }
                }
                executor = Executors.newCachedThreadPool()
                start()
            }
        }.join()
        started!!
    }

    @JvmStatic
    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}"

    internal suspend fun discover(httpClient: HttpClient): ServiceConfiguration =
        JsonKeys.ignoreUnknownKeys.decodeFromString(
            ServiceConfigurationDocumentModel.serializer(),
            httpClient.get("$baseUrl/.well-known/openid-configuration").throwIfError().bodyAsText()
        )

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        when {
            path == "/.well-known/openid-configuration" -> respond(exchange, 200, buildJsonObject {
                put("issuer", baseUrl)
                put("authorization_endpoint", "$baseUrl/authorize")
                put("token_endpoint", "$baseUrl/token")
                put("revocation_endpoint", "$baseUrl/revoke")
                putJsonObject("cat_configuration") { put("batch_endpoint", "$baseUrl/api/v1/multi") }
            })
            path == "/authorize" -> authorize(exchange, decodeForm(exchange.requestURI.rawQuery))
            path == "/token" && exchange.requestMethod == "POST" -> token(exchange, decodeForm(body))
            path == "/api/v1/multi" && exchange.requestMethod == "POST" ->
                multi(exchange, JsonKeys.ignoreUnknownKeys.parseToJsonElement(body).jsonObject)
            path == "/revoke" && exchange.requestMethod == "POST" -> {
                val clientId = decodeForm(body)["client_id"]
                refreshTokens.values.removeIf { it.clientId == clientId }
                respond(exchange, 200, JsonObject(emptyMap()))
            }
            else -> respond(exchange, 404, error("not_found"))
        }
    }

    private fun authorize(exchange: HttpExchange, query: Map<String, String>) {
        val redirectUri = query["redirect_uri"]
        val clientId = query["client_id"]
        if (redirectUri == null || clientId == null) {
            respond(exchange, 400, error("invalid_request", "redirect_uri and client_id are required"))
            return
        }
        val name = query["login_hint"] ?: account
        val result = if (name == null) {
            mapOf("error" to "login_required", "error_description" to "No account named")
        } else {
            val code = UUID.randomUUID().toString()
            codes[code] = Grant(name, clientId, query["scope"].orEmpty())
            mapOf("code" to code)
        } + (query["state"]?.let { mapOf("state" to it) } ?: emptyMap())
        val separator = if ('?' in redirectUri) "&" else "?"
        exchange.responseHeaders.add("Location", redirectUri + separator + encodeForm(result))
        exchange.sendResponseHeaders(302, -1)
    }

    private fun token(exchange: HttpExchange, form: Map<String, String>) {
        val grant = form["code"]?.let { codes.remove(it) }
        if (form["grant_type"] != "authorization_code" || grant == null || grant.clientId != form["client_id"]) {
            respond(exchange, 400, error("invalid_grant", "Unknown or used authorization code"))
            return
        }
        val now = System.currentTimeMillis()
        val refreshToken = UUID.randomUUID().toString()
        refreshTokens[refreshToken] = Grant(grant.account, grant.clientId, grant.scope, now + REFRESH_TOKEN_TTL_MS)
        respond(exchange, 200, buildJsonObject {
            put("access_token", refreshToken)
            put("token_type", "Bearer")
            put("expires_in", REFRESH_TOKEN_TTL_MS / 1000)
            put("scope", grant.scope)
            put("id_token", idToken(grant, now))
        })
    }

    /** An unsigned JWT for the grant's account. */
    private fun idToken(grant: Grant, now: Long): String {
        val header = buildJsonObject { put("alg", "none"); put("typ", "JWT") }
        val claims = buildJsonObject {
            put("iss", baseUrl)
            put("sub", UUID.nameUUIDFromBytes(grant.account.toByteArray()).toString())
            put("aud", grant.clientId)
            put("preferred_username", grant.account)
            put("given_name", grant.account)
            put("family_name", "")
            put("auth_time", now / 1000)
            put("iat", now / 1000)
            put("exp", now / 1000 + 3600)
        }
        return listOf(header, claims).joinToString(".", postfix = ".") {
            it.toString().toByteArray().base64UrlSafe()
        }
    }

    private fun multi(exchange: HttpExchange, body: JsonObject) {
        val now = System.currentTimeMillis()
        val token = body["grant"]?.jsonObject?.get("refresh_token")?.jsonPrimitive?.content
        val grant = token?.let { refreshTokens[it] }?.takeIf { it.expiresAt > now }
        if (grant == null) {
            respond(exchange, 401, error("invalid_token", "Unknown or expired refresh token"))
            return
        }
        val requested = body["artifacts"]?.jsonObject ?: JsonObject(emptyMap())
        respond(exchange, 200, buildJsonObject {
            putJsonObject("artifacts") {
                requested["tokens::exchange"]?.let { specs ->
                    put("tokens::exchange", buildJsonArray {
                        specs.jsonArray.forEach { spec ->
                            add(buildJsonObject {
                                put("audience", spec.jsonObject["audience"]?.jsonPrimitive?.content)
                                put("token", UUID.randomUUID().toString())
                                put("expire_at", now + EXCHANGE_TOKEN_TTL_MS)
                            })
                        }
                    })
                }
                if ("token::refresh" in requested) {
                    val refreshed = UUID.randomUUID().toString()
                    refreshTokens[refreshed] = Grant(grant.account, grant.clientId, grant.scope, now + REFRESH_TOKEN_TTL_MS)
                    putJsonObject("token::refresh") {
                        put("token", refreshed)
                        put("expire_at", now + REFRESH_TOKEN_TTL_MS)
                    }
                }
                if ("cookie::rz" in requested) {
                    val value = UUID.randomUUID().toString()
                    putJsonObject("cookie::rz") {
                        put("cookie", value)
                        put("cookie_full", "Rz=$value; Path=/; HttpOnly")
                    }
                }
            }
        })
    }

    private fun error(error: String, description: String? = null) = buildJsonObject {
        put("error", error)
        put("error_description", description)
    }

    private fun respond(exchange: HttpExchange, status: Int, json: JsonObject) {
        val bytes = json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun decodeForm(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (name, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun encodeForm(values: Map<String, String>) =
        values.entries.joinToString("&") { (name, value) ->
            URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
        }
}
