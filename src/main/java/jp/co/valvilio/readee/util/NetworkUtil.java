/*
 * Queries ConnectivityManager for whether an active network exists and whether the active network
 * uses Wi-Fi. Both checks return false when the service or the network details are unavailable.
 */
package jp.co.valvilio.readee.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        // Uses the application context to get the service, so any Context works as the argument.
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE));
        if (connectivityManager == null) {
            return false;
        }
        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // True only when there is an active network that reports itself available.
        return activeNetwork != null && activeNetwork.isAvailable();
    }

    public static boolean isWifiConnected(Context context) {
        // Unlike isNetworkAvailable, this uses the given context directly.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            // getActiveNetwork needs API level 23. When no capabilities come back, the method
            // falls through and returns false.
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (networkCapabilities != null) {
                return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            }
        }
        return false;
    }

}
