// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves.
// There is no config server: a fetch activates nothing new, and values come from the defaults set
// with setDefaultsAsync ("" for unknown keys).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig sInstance = new FirebaseRemoteConfig();

    private final Map<String, Object> mValues = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return sInstance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        mValues.putAll(defaults);
        return Tasks.forResult(null);
    }

    /**
     * The result tells whether fetched values were activated; without a server there are none.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        Object value = mValues.get(key);
        return value == null ? "" : value.toString();
    }
}
