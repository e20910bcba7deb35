// Stand-in for the maker's push SDK (com.valvilio.tech.mobile.push), which cannot be had: there is no
// push server, so configuring a client only writes it to the log.
package com.valvilio.tech.mobile.push;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class PushManager {

    private static final String TAG = "PushManager";

    private PushManager() {
    }

    public static void configureAPICClient(Context context, Map<String, String> configParams, UserType userType,
                                           APICClientConfigurable configuration) {
        Log.d(TAG, "APIC client configured for " + userType + " " + configParams);
    }

    public static void configureRAEClient(Context context, Map<String, String> configParams, UserType userType,
                                          RAEClientConfigurable configuration) {
        Log.d(TAG, "RAE client configured for " + userType + " " + configParams);
    }

    public interface APICClientConfigurable {
    }

    public interface RAEClientConfigurable {
    }

    public enum UserType {
        MEMBER,
        NON_MEMBER
    }
}
