// Stand-in for the maker's analytics event tracker (com.valvilio.tech.mobile.analytics), which cannot
// be had: an event is built from its name and parameters and tracking writes it to the log; nothing
// is sent.
package com.valvilio.tech.mobile.analytics;

import android.util.Log;

import java.util.Map;

public class RatTracker {

    private static final String TAG = "RatTracker";

    private final String mEventName;
    private final Map<String, Object> mParameters;

    private RatTracker(String eventName, Map<String, Object> parameters) {
        mEventName = eventName;
        mParameters = parameters;
    }

    public static RatTracker event(String eventName, Map<String, Object> parameters) {
        return new RatTracker(eventName, parameters);
    }

    public void track() {
        Log.d(TAG, mEventName + " " + mParameters + " member=" + AnalyticsManager.instance().getMemberIdentifier());
    }
}
