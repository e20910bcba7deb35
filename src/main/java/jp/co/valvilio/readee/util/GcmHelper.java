package jp.co.valvilio.readee.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Stand-in for the push service's registration token: no push service is reached. The token is a
 * random value made on the first request and kept in the app's preferences, so it stays the same
 * for this installation.
 */
@Singleton
public class GcmHelper {

    private static final String PREF_NAME = "gcm.pref";
    private static final String KEY_TOKEN = "token";

    private final Context context;

    @Inject
    public GcmHelper(Context context) {
        this.context = context;
    }

    /**
     * Emits the token once and completes.
     */
    public Observable<String> getToken() {
        return Observable.fromCallable(() -> {
            SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            synchronized (GcmHelper.this) {
                String token = preferences.getString(KEY_TOKEN, null);
                if (token == null) {
                    token = UUID.randomUUID().toString();
                    preferences.edit().putString(KEY_TOKEN, token).commit();
                }
                return token;
            }
        });
    }
}
