/*
 * Supplies a GcmHelper by taking a Context from its provider when get() runs and passing it to
 * AppModule.provideGcmHelper. The static helper rejects a null result.
 */
package jp.co.valvilio.readee.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.valvilio.readee.util.GcmHelper;

public final class AppModule_ProvideGcmHelperFactory implements Factory<GcmHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideGcmHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GcmHelper get() {
    // The Context is fetched again on each get(), before the module method runs. If the context
    // provider throws, provideGcmHelper is never called.
    return provideGcmHelper(module, contextProvider.get());
  }

  public static AppModule_ProvideGcmHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideGcmHelperFactory(module, contextProvider);
  }

  public static GcmHelper provideGcmHelper(AppModule module, Context context) {
    // A null GcmHelper from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGcmHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
