// Stand-in for the maker's analytics SDK entry point (com.valvilio.tech.mobile.analytics), which cannot
// be had: it keeps the member identity in memory and sends nothing.
package com.valvilio.tech.mobile.analytics;

import android.util.Log;

public class AnalyticsManager {

    private static final String TAG = "AnalyticsManager";

    private static final AnalyticsManager sInstance = new AnalyticsManager();

    private String mMemberIdentifier;

    public static AnalyticsManager instance() {
        return sInstance;
    }

    public void setMemberIdentifier(String memberIdentifier) {
        mMemberIdentifier = memberIdentifier;
    }

    public void removeMemberIdentifier() {
        mMemberIdentifier = null;
    }

    public void setMemberError(Exception error) {
        Log.d(TAG, "member error", error);
    }

    String getMemberIdentifier() {
        return mMemberIdentifier;
    }
}
