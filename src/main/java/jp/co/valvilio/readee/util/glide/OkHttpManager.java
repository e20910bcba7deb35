package jp.co.valvilio.readee.util.glide;

import okhttp3.OkHttpClient;

/**
 * One OkHttpClient shared by the image fetchers, so their calls share connections and threads.
 */
public final class OkHttpManager {

    private static OkHttpClient client;

    private OkHttpManager() {
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
