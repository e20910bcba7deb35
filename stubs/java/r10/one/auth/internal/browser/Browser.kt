// Stand-in for the part of the sign-in SDK (r10.one.auth.internal.browser) that is not in the tree. The
// stand-in signs in through the local account provider, so no browser app is needed.
package r10.one.auth.internal.browser

import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** The browser the sign-in runs in. */
internal class Browser(val packageName: String?)

internal fun selectBrowser(packageManager: PackageManager): Browser? = Browser(null)

internal class CustomTabManager(private val activity: Activity, private val browser: Browser) {
    fun createTabBuilder(uri: Uri): CustomTabsIntent.Builder = CustomTabsIntent.Builder()
}
