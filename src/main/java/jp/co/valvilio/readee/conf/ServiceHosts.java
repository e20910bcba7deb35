package jp.co.valvilio.readee.conf;

import android.content.Context;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Where the outside services are (AWS S3 with Cognito, Dropbox, the X API and its sign-in page). Each address
 * stays as the code or the service's SDK writes it. When the system property of a service holds a
 * base such as "http://127.0.0.1:8081/" (ending in "/"), the address's scheme and host are
 * replaced by it, so "https://api.twitter.com/2/users/me" becomes "http://127.0.0.1:8081/2/users/me";
 * unset, the address is used as it is.
 */
public class ServiceHosts {
    public static final String AWS = "readee.aws.url";
    public static final String DROPBOX = "readee.dropbox.url";
    public static final String TWITTER = "readee.twitter.url";

    public static String url(String property, String literal) {
        String base = System.getProperty(property);
        if (base == null || base.isEmpty()) {
            return literal;
        }
        int path = literal.indexOf('/', literal.indexOf("//") + 2);
        return path < 0 ? base : base + literal.substring(path + 1);
    }

    /**
     * Cognito credentials for the identity pool, from the AWS base when it is set.
     */
    public static CognitoCachingCredentialsProvider cognito(Context context, String identityPoolId, Regions region) {
        String base = System.getProperty(AWS);
        if (base == null || base.isEmpty()) {
            return new CognitoCachingCredentialsProvider(context, identityPoolId, region);
        }
        AmazonCognitoIdentityClient client = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials());
        client.setEndpoint(base.substring(0, base.length() - 1));
        return new CognitoCachingCredentialsProvider(context, null, identityPoolId, null, null, client, null);
    }

    /**
     * The S3 client as given, or sent to the AWS base with the bucket in the path.
     */
    public static AmazonS3Client s3(AmazonS3Client client) {
        String base = System.getProperty(AWS);
        if (base != null && !base.isEmpty()) {
            client.setEndpoint(base.substring(0, base.length() - 1));
            client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return client;
    }

    /**
     * A client that sends each request to the same path on the service's base when the setting
     * holds one at the time of the request (for SDKs that build their own URLs, and for clients
     * built before the setting is in place).
     */
    public static OkHttpClient client(String property, OkHttpClient client) {
        return client.newBuilder()
                .addInterceptor(chain -> {
                    String base = System.getProperty(property);
                    if (base == null || base.isEmpty()) {
                        return chain.proceed(chain.request());
                    }
                    HttpUrl to = HttpUrl.get(base);
                    return chain.proceed(chain.request().newBuilder()
                            .url(chain.request().url().newBuilder()
                                    .scheme(to.scheme()).host(to.host()).port(to.port()).build())
                            .build());
                })
                .build();
    }
}
