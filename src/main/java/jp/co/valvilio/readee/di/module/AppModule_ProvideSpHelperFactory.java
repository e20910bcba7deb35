/*
 * Supplies an SpHelper by taking a Context from its provider when get() runs and passing it to
 * AppModule.provideSpHelper. The static helper rejects a null result.
 */
package jp.co.valvilio.readee.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class AppModule_ProvideSpHelperFactory implements Factory<SpHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSpHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpHelper get() {
    // No SpHelper is kept between calls, so each get() asks the module again.
    return provideSpHelper(module, contextProvider.get());
  }

  public static AppModule_ProvideSpHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSpHelperFactory(module, contextProvider);
  }

  public static SpHelper provideSpHelper(AppModule module, Context context) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    // Otherwise it returns the same reference.
    return Preconditions.checkNotNull(module.provideSpHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
