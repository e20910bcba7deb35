/*
 * Builds ReadeeClient instances for Dagger by pulling a Context, SpHelper, OkHttpClient and
 * RHelper from injected providers.
 */
package jp.co.valvilio.readee.data.net;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.RHelper;

import okhttp3.OkHttpClient;

public final class ReadeeClient_Factory implements Factory<ReadeeClient> {
  private final Provider<Context> contextProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RHelper> rHelperProvider;

  public ReadeeClient_Factory(Provider<Context> contextProvider,
      Provider<SpHelper> spHelperProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<RHelper> rHelperProvider) {
    this.contextProvider = contextProvider;
    this.spHelperProvider = spHelperProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.rHelperProvider = rHelperProvider;
  }

  @Override
  public ReadeeClient get() {
    // The four providers are resolved again on every call, so each get returns a new ReadeeClient.
    // Any sharing of a single instance must come from scoping outside this factory.
    return newInstance(contextProvider.get(), spHelperProvider.get(), okHttpClientProvider.get(), rHelperProvider.get());
  }

  public static ReadeeClient_Factory create(Provider<Context> contextProvider,
      Provider<SpHelper> spHelperProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<RHelper> rHelperProvider) {
    return new ReadeeClient_Factory(contextProvider, spHelperProvider, okHttpClientProvider, rHelperProvider);
  }

  /**
   * Skips the providers so that a caller can pass dependencies directly. The argument order must
   * match the ReadeeClient constructor.
   */
  public static ReadeeClient newInstance(Context context, SpHelper spHelper, OkHttpClient okHttpClient, RHelper rHelper) {
    return new ReadeeClient(context, spHelper, okHttpClient, rHelper);
  }
}
