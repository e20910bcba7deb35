// Stand-in for the maker's app-blocks SDK (com.valvilio.tech.mobile.rmc.appblocks), which cannot be
// had: there is no blocks server, so configuring it only writes it to the log.
package com.valvilio.tech.mobile.rmc.appblocks;

import android.content.Context;
import android.util.Log;

public class AppBlocks {

    private static final String TAG = "AppBlocks";

    private static final AppBlocks sInstance = new AppBlocks();

    public static AppBlocks getInstance() {
        return sInstance;
    }

    public void configure(Context context, String subscriptionKey, String configUrl) {
        Log.d(TAG, "configured for " + configUrl);
    }
}
