// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). The served library
// needs a FirebaseApp with component registration from a merged manifest and Google's servers, so
// this plain stand-in keeps the custom keys and user id and writes recorded exceptions to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static final FirebaseCrashlytics sInstance = new FirebaseCrashlytics();

    private final Map<String, Object> mCustomKeys = new HashMap<>();
    private String mUserId;

    public static FirebaseCrashlytics getInstance() {
        return sInstance;
    }

    public void setCustomKey(String key, String value) {
        mCustomKeys.put(key, value);
    }

    public void setCustomKey(String key, boolean value) {
        mCustomKeys.put(key, value);
    }

    public void setCustomKey(String key, int value) {
        mCustomKeys.put(key, value);
    }

    public void setCustomKey(String key, long value) {
        mCustomKeys.put(key, value);
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "user " + mUserId + " keys " + mCustomKeys, throwable);
    }
}
