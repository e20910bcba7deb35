/*
 * Sets up sign-in. It builds a login client, then a session provider that asks for a fixed set of
 * scopes, and then two token providers that exchange that session's token for other audiences.
 * Property initializers run top to bottom, so the client must exist before sessionProvider, and
 * sessionProvider must exist before both exchanges.
 */
package jp.co.valvilio.readee

import android.content.Context
import androidx.fragment.app.FragmentActivity
import r10.one.auth.Client
import r10.one.auth.SessionRequestBuilder
import r10.one.auth.defaultClient
import r10.one.auth.providers.TokenProvider
import r10.one.auth.providers.getArtifacts
import r10.one.auth.session.SessionProvider
import r10.one.auth.session.sessionContainer

class AuthenticationProvider(context: Context) {

  /**
   * This must be assigned before it is read, or Kotlin throws
   * UninitializedPropertyAccessException.
   */
  lateinit var fragmentActivity: FragmentActivity

  private val client: Client = defaultClient(context) {
    serviceUrl = "https://login.account.example"
    clientId = "YOUR_CLIENT_ID"

    securityPolicy {
      // Grace period for reusing user presence.
      setUserPresenceGracePeriod(300)

      // Disable user presence.
      disableUserPresence()
    }
  }

  val sessionProvider: SessionProvider = sessionContainer(client, SessionRequestBuilder().apply {
    scope = setOf("memberinfo_read_name", "favoritebookmark_read", "idinfo_read_openid", "purchase_history_read", "favoritebookmark_update", "pitari_sdk", "email", "profile")
  }.build())

  /**
   * This asks for the same scopes as the session plus one more, idinfo_read_encrypted_easyid.
   */
  val exchangeTokenForPHS: TokenProvider = sessionProvider.getArtifacts().exchangeToken {
    audience = "purchase_history_search"
    scope = setOf("memberinfo_read_name", "favoritebookmark_read", "idinfo_read_encrypted_easyid", "idinfo_read_openid", "purchase_history_read", "favoritebookmark_update", "pitari_sdk", "email", "profile")
  }.provider()

  /**
   * This token is narrowed to the single pitari_sdk scope.
   */
  val exchangeTokenForPitari: TokenProvider = sessionProvider.getArtifacts().exchangeToken {
    audience = "https://prod.api-catalogue.gateway-api.global.example"
    scope = setOf("pitari_sdk")
  }.provider()
}
