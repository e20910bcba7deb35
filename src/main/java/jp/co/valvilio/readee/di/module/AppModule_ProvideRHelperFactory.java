/*
 * Supplies an RHelper, whose only dependency is an SpHelper taken from its provider when get()
 * runs and passed to AppModule.provideRHelper. The static helper rejects a null result.
 */
package jp.co.valvilio.readee.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.RHelper;

public final class AppModule_ProvideRHelperFactory implements Factory<RHelper> {
  private final AppModule module;

  private final Provider<SpHelper> spHelperProvider;

  public AppModule_ProvideRHelperFactory(AppModule module, Provider<SpHelper> spHelperProvider) {
    this.module = module;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public RHelper get() {
    // The SpHelper is resolved again on each get(), so each RHelper receives whatever that
    // provider returns at that moment.
    return provideRHelper(module, spHelperProvider.get());
  }

  public static AppModule_ProvideRHelperFactory create(AppModule module,
      Provider<SpHelper> spHelperProvider) {
    return new AppModule_ProvideRHelperFactory(module, spHelperProvider);
  }

  public static RHelper provideRHelper(AppModule module, SpHelper spHelper) {
    // A null RHelper from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRHelper(spHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
