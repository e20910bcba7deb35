/*
 * Keeps one process-wide Dropbox client and its request configuration in static fields. Callers
 * set the client with one of the init overloads and read it with getClient, which throws until an
 * init has run. clearClient resets the client. Both init paths share the lazily built request
 * configuration, whose HTTP traffic goes through an OkHttp client obtained from ServiceHosts.
 */
package jp.co.valvilio.readee.view.setting;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.OkHttp3Requestor;
import com.dropbox.core.oauth.DbxCredential;
import com.dropbox.core.v2.DbxClientV2;

import jp.co.valvilio.readee.conf.ServiceHosts;

public class DropboxClientFactory {

    private static DbxRequestConfig requestConfig;
    private static DbxClientV2 sDbxClient;

    /**
     * Always replaces any existing client, unlike the credential overload.
     */
    public static void init(String accessToken) {
        sDbxClient = new DbxClientV2(getRequestConfig(), accessToken);
    }

    /**
     * Copies the access token, refresh token and app key into a new credential with -1 as its
     * expiry value. A client is built only when none exists, so a second call is ignored until
     * clearClient runs.
     */
    public static void init(DbxCredential dbxCredential) {

        DbxCredential cred = new DbxCredential(
                dbxCredential.getAccessToken(),
                Long.valueOf(-1),
                dbxCredential.getRefreshToken(),
                dbxCredential.getAppKey());
        if (sDbxClient == null) {
            sDbxClient = new DbxClientV2(getRequestConfig(), cred);
        }
    }

    /**
     * Built once on first use and reused afterwards. Both init overloads call this, so the same
     * requestor backs every client.
     */
    public static DbxRequestConfig getRequestConfig() {
        if (requestConfig == null) {
            requestConfig = DbxRequestConfig.newBuilder(
                    "examples-v2-demo")
                    .withHttpRequestor(
                            new OkHttp3Requestor(ServiceHosts.client(ServiceHosts.DROPBOX, OkHttp3Requestor.defaultOkHttpClient())))
                    .build();
        }
        return requestConfig;
    }

    public static DbxClientV2 getClient() {
        if (sDbxClient == null) {
            throw new IllegalStateException("Client not initialized.");
        }
        return sDbxClient;
    }
    public static void clearClient() {
        sDbxClient = null;
    }
}
