/*
 * Builds AWSImageLoader by resolving a Context and an SpHelper from their providers and passing
 * them to AppModule.provideAwsImageLoader. The module binding is unscoped, so each get() yields a
 * new loader, while the SpHelper it receives is the shared singleton when the provider caches it.
 * A null result is turned into a NullPointerException.
 */
package jp.co.valvilio.readee.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class AppModule_ProvideAwsImageLoaderFactory implements Factory<AWSImageLoader> {
  private final AppModule module;

  /**
   * Supplies the Context, which AppModule binds to the Application.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SpHelper> spHelperProvider;

  public AppModule_ProvideAwsImageLoaderFactory(AppModule module, Provider<Context> contextProvider, Provider<SpHelper> spHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public AWSImageLoader get() {
    // Resolves both providers first, then calls the module; a new AWSImageLoader is made on each
    // call.
    return provideAwsImageLoader(module, contextProvider.get(), spHelperProvider.get());
  }

  public static AppModule_ProvideAwsImageLoaderFactory create(AppModule module, Provider<Context> contextProvider, Provider<SpHelper> spHelperProvider) {
    return new AppModule_ProvideAwsImageLoaderFactory(module, contextProvider, spHelperProvider);
  }

  /**
   * Shared by get() and by direct callers, so the null check applies on both paths.
   */
  public static AWSImageLoader provideAwsImageLoader(AppModule instance, Context context, SpHelper spHelper) {
    return Preconditions.checkNotNull(instance.provideAwsImageLoader(context, spHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
