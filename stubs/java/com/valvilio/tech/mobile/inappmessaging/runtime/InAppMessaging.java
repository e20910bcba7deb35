// Stand-in for the maker's in-app messaging SDK (com.valvilio.tech.mobile.inappmessaging.runtime),
// which cannot be had: there is no message server, so no message is ever shown; events are written
// to the log, and the display activity and context check are only kept.
package com.valvilio.tech.mobile.inappmessaging.runtime;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.valvilio.tech.mobile.inappmessaging.runtime.data.models.appevents.Event;

public class InAppMessaging {

    private static final String TAG = "InAppMessaging";

    private static final InAppMessaging sInstance = new InAppMessaging();

    private Activity mDisplayActivity;
    private OnVerifyContext mOnVerifyContext;

    public static void configure(Context context, String subscriptionKey, String configUrl, boolean isToolTipEnabled) {
        Log.d(TAG, "configured for " + configUrl);
    }

    public static InAppMessaging instance() {
        return sInstance;
    }

    public void logEvent(Event event) {
        Log.d(TAG, "event " + event.getEventName() + " " + event.getAttributes());
    }

    public void setOnVerifyContext(OnVerifyContext onVerifyContext) {
        mOnVerifyContext = onVerifyContext;
    }

    public void registerMessageDisplayActivity(Activity activity) {
        mDisplayActivity = activity;
    }

    public void unregisterMessageDisplayActivity() {
        mDisplayActivity = null;
    }

    /**
     * Decides whether a message with the given context may be shown.
     */
    public interface OnVerifyContext {
        boolean verify(String oldContext, String newContext);
    }
}
