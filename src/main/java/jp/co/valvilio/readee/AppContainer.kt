/*
 * Each call builds a new AuthenticationProvider from the stored context.
 */
package jp.co.valvilio.readee

import android.content.Context

class AppContainer(private val appContext: Context) {

  fun authenticationProvider(): AuthenticationProvider {
    return AuthenticationProvider(appContext)
  }
}
