/*
 * Handles Twitter OAuth 2.0 tokens. getTwitterAuthUrl builds a PKCE authorization URL and keeps
 * its verifier for getCodeVerifier, so it has to be called first. refreshTwitterToken swaps the
 * stored refresh token for new tokens, making up to three attempts, and revokeToken passes the
 * access token to TwitterApiRepository. Tokens live AES-encrypted in SpHelper under twitterToken
 * and twitterRefreshToken.
 */
package jp.co.valvilio.readee.util;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.github.scribejava.core.pkce.PKCE;
import com.github.scribejava.core.pkce.PKCEService;
import com.google.gson.Gson;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.twitter.clientlib.TwitterCredentialsOAuth2;
import com.twitter.clientlib.auth.TwitterOAuth20Service;

import java.io.IOException;
import java.security.SecureRandom;

import jp.co.valvilio.readee.conf.ServiceHosts;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.response.TwitterTokenResponse;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TwitterTokenUtil {

    private static final String TWITTER_OAUTH2_CLIENT_ID = "YOUR_TWITTER_OAUTH2_CLIENT_ID";
    private static final String TWITTER_OAUTH2_CLIENT_SECRET = "YOUR_TWITTER_OAUTH2_CLIENT_SECRET";
    /**
     * This is the redirect URI given to the authorization service.
     */
    private static final String CALLBACK_URL = "twittersdk://";
    /**
     * The scopes are space-separated; offline.access is what makes the token endpoint return the
     * refresh token that refreshTwitterToken relies on.
     */
    private static final String SCOPE = "users.read tweet.read tweet.write offline.access";
    /**
     * The same key encrypts and decrypts both stored tokens, so changing it makes earlier stored
     * values unreadable.
     */
    private static final String KEY = "cmVhZGVlLnJha3V0ZW4uY29t";
    // The PKCE code verifier of the last auth URL, sent when its authorization code is exchanged.
    private static String codeVerifier;

    /**
     * refreshCount counts the attempts already made, so callers start at 0. Attempts 0, 1 and 2
     * hit the network, and a failure recurses with count + 1. Attempt 2 also sends a refresh log,
     * and count 3 sets shouldTwitterAuth. Every level joins a worker thread that runs the next
     * level, so the caller blocks until the whole chain ends.
     */
    public static void refreshTwitterToken(SpHelper sp, int refreshCount) {
        if (refreshCount < 3) {
            String refreshToken = AESEncrypt.decrypt(sp.getString("twitterRefreshToken"), KEY);

            final OkHttpClient client = new OkHttpClient();
            FormBody formBody = new FormBody.Builder()
                    .add("refresh_token", refreshToken)
                    .add("grant_type", "refresh_token")
                    .build();

            String credentialValue = TWITTER_OAUTH2_CLIENT_ID + ":" + TWITTER_OAUTH2_CLIENT_SECRET;
            String basicAuthScheme = "Basic ";
            // The header is HTTP Basic with base64 of "id:secret". NO_WRAP keeps the encoded value
            // free of line breaks, which a header cannot contain.
            String basicCredential = basicAuthScheme + Base64.encodeToString(credentialValue.getBytes(), Base64.NO_WRAP);

            final Request request = new Request.Builder()
                    .url(ServiceHosts.url(ServiceHosts.TWITTER, "https://api.twitter.com/2/oauth2/token"))
                    .post(formBody)
                    .header("Authorization", basicCredential)
                    .build();

            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                        // The body is read before the status check so the same text can be parsed
                        // on success or logged on failure.
                        String jsonData = response.body().string();
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            TwitterTokenResponse tw = gson.fromJson(jsonData, TwitterTokenResponse.class);
                            // A 2xx reply that lacks either token counts as a failure and is
                            // retried like an error status.
                            if (tw.access_token == null
                                    || tw.refresh_token == null
                                    || tw.access_token.isEmpty()
                                    || tw.refresh_token.isEmpty()) {
                                if (refreshCount == 2) {
                                    TwitterRefreshLogUtil.sendLog(response.code(), jsonData);
                                }
                                TwitterTokenUtil.refreshTwitterToken(sp, refreshCount + 1);
                            } else {

                                // Both tokens are replaced together, and the new refresh token is
                                // the one the next refresh will send.
                                sp.putString("twitterRefreshToken", AESEncrypt.encrypt(tw.refresh_token, KEY));
                                sp.putString("twitterToken", AESEncrypt.encrypt(tw.access_token, KEY));
                            }
                        } else {
                            // Handle unsuccessful response
                            Log.e("NetworkRequest", "Request failed with response code: " + response.code());
                            if (refreshCount == 2) {
                                TwitterRefreshLogUtil.sendLog(response.code(), jsonData);
                            }
                            TwitterTokenUtil.refreshTwitterToken(sp, refreshCount + 1);
                        }

                    } catch (IOException e) {
                        // An IOException ends the chain: there is no retry, no log, and
                        // shouldTwitterAuth stays unset.
                        e.printStackTrace();
                    }
                }
            });
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            // 3回刷新後も失敗した場合は、ユーザーにログインさせないといけない
            sp.putBoolean("shouldTwitterAuth", true);
        }
    }

    /**
     * Runs the revoke on an io thread and observes it on the main thread. The result is only
     * logged; the stored tokens are left in place.
     */
    public static void revokeToken(SpHelper sp, TwitterApiRepository twitter) {

        final String token = AESEncrypt.decrypt(sp.getString("twitterToken"), KEY);
        if (twitter == null) {
            return;
        }
        twitter.revokeTwitterToken(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("revokeToken:", "fail");
            }

            @Override
            public void onNext(CommonEntity commonEntity) {
                Log.e("revokeToken:", "success");
            }
        });
    }

    /**
     * Removes only WebView session cookies; persistent cookies remain.
     */
    public static void clearCookie(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
    }

    public static String getTwitterAuthUrl() {
        TwitterCredentialsOAuth2 twitterCredentialsOAuth2 = new TwitterCredentialsOAuth2(TWITTER_OAUTH2_CLIENT_ID, TWITTER_OAUTH2_CLIENT_SECRET, "", "");
        TwitterOAuth20Service service = new TwitterOAuth20Service(twitterCredentialsOAuth2.getTwitterOauth2ClientId(), twitterCredentialsOAuth2.getTwitterOAuth2ClientSecret(), CALLBACK_URL, SCOPE);

        // A new PKCE pair is made for each URL. A second call replaces the first verifier, so only
        // the latest URL's code can be exchanged.
        PKCE pkce = PKCEService.defaultInstance().generatePKCE();
        codeVerifier = pkce.getCodeVerifier();

        // The state is 20 characters drawn from 36 symbols, giving 36^20 possible values.
        String state = getRandomState(20);
        String authUrl = ServiceHosts.url(ServiceHosts.TWITTER, service.getAuthorizationUrl(pkce, state));
        return authUrl;
    }

    /**
     * This returns null until getTwitterAuthUrl has run in this process, because that is the only
     * place the field is set.
     */
    public static String getCodeVerifier() {
        return codeVerifier;
    }

    /**
     * Each character is drawn independently; nextInt(36) returns 0 to 35, so 0 gives 'a' and 35
     * gives '9'. A length of 0 returns an empty string.
     */
    private static String getRandomState(int length) {
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuffer num = new StringBuffer();
        for (int i = 0; i < length; i++) {
            num.append(str.charAt(random.nextInt(str.length())));
        }
        return num.toString();
    }
}
