// Part of the stand-ins for the outside services: redirects the hosts that SDKs and image loaders name.
package jp.co.valvilio.readee.stub.services;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Part of the stand-ins, not a service: sends the requests that SDKs and image loaders make to
 * hosts they name themselves (the Facebook SDK and Glide through HttpURLConnection, Picasso through
 * its OkHttp client) to the stand-in given for that host. The base for a host is kept in the system
 * property "readee.redirect.&lt;host&gt;"; https URLs of other hosts go on as before.
 */
public final class HostRedirect {

    private static final String PREFIX = "readee.redirect.";
    private static boolean picasso;

    private HostRedirect() {
    }

    public static synchronized void add(String host, String base) throws IOException {
        if (System.getProperties().stringPropertyNames().stream().noneMatch(name -> name.startsWith(PREFIX))) {
            // A URL made now keeps the JDK's https handler for the hosts that are not redirected.
            URL https = new URL("https://127.0.0.1/");
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Handler(https) : null);
        }
        System.setProperty(PREFIX + host, base);
    }

    /**
     * Makes Picasso's shared instance load through a client that redirects; once per class loader,
     * before the app first calls Picasso.get().
     */
    public static synchronized void picasso(Context context) {
        if (picasso) {
            return;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(new File(context.getCacheDir(), "picasso-cache"), 10 * 1024 * 1024))
                .addInterceptor(chain -> {
                    HttpUrl url = chain.request().url();
                    String base = System.getProperty(PREFIX + url.host());
                    if (base == null) {
                        return chain.proceed(chain.request());
                    }
                    HttpUrl to = HttpUrl.get(base);
                    return chain.proceed(chain.request().newBuilder()
                            .url(url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build())
                            .build());
                })
                .build();
        Picasso.setSingletonInstance(new Picasso.Builder(context).downloader(new OkHttp3Downloader(client)).build());
        picasso = true;
    }

    private static final class Handler extends URLStreamHandler {
        private final URL https;

        Handler(URL https) {
            this.https = https;
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            String base = System.getProperty(PREFIX + url.getHost());
            if (base == null) {
                return new URL(https, url.toExternalForm()).openConnection();
            }
            // Android's own HTTP stack, as on a device (the JDK's refuses a GET in streaming mode).
            return new URL(null, base + url.getFile().substring(1), new com.android.okhttp.HttpHandler()).openConnection();
        }

        @Override
        protected int getDefaultPort() {
            return 443;
        }
    }
}
