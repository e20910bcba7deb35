/*
 * Supplies ServerLogUtils for AppModule.mServerLogUtils by pulling SpHelper and
 * AuthenticationRepository from their providers on each call and passing them to the module
 * method. The factory keeps no instance of its own, so the singleton scope on the module method
 * takes effect only where the component wraps this factory in a caching provider. A null from the
 * module becomes a NullPointerException.
 */
package jp.co.valvilio.readee.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.util.ServerLogUtils;

public final class AppModule_MServerLogUtilsFactory implements Factory<ServerLogUtils> {
  private final AppModule module;

  /**
   * Resolved lazily: neither dependency is created until get() runs.
   */
  private final Provider<SpHelper> spHelperProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public AppModule_MServerLogUtilsFactory(
      AppModule module,
      Provider<SpHelper> spHelperProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.module = module;
    this.spHelperProvider = spHelperProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public ServerLogUtils get() {
    // Both providers are asked on every call, so an unscoped dependency would be rebuilt each
    // time.
    return mServerLogUtils(module, spHelperProvider.get(), authenticationRepositoryProvider.get());
  }

  public static AppModule_MServerLogUtilsFactory create(
      AppModule module,
      Provider<SpHelper> spHelperProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new AppModule_MServerLogUtilsFactory(
        module, spHelperProvider, authenticationRepositoryProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the providers while keeping the same null
   * check.
   */
  public static ServerLogUtils mServerLogUtils(
      AppModule instance, SpHelper spHelper, AuthenticationRepository authenticationRepository) {
    return Preconditions.checkNotNull(
        instance.mServerLogUtils(spHelper, authenticationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
