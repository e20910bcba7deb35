// Stand-in for the maker's location update receiver (com.valvilio.tech.mobile.analytics.geo.receiver),
// which cannot be had: it takes the location from a location update broadcast and writes it to the
// log; nothing is sent.
package com.valvilio.tech.mobile.analytics.geo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.LocationResult;

public class LocationBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "LocationReceiver";

    private static final String ACTION_PROCESS_UPDATES = "com.valvilio.tech.mobile.analytics.geo.action.PROCESS_UPDATES";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_PROCESS_UPDATES.equals(intent.getAction()) && LocationResult.hasResult(intent)) {
            Log.d(TAG, "location: " + LocationResult.extractResult(intent).getLastLocation());
        }
    }
}
