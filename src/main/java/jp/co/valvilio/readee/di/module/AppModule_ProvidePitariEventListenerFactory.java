/*
 * Builds a PitariEventListener from three dependencies, an SpHelper, an RHelper and an
 * AuthenticationRepository, each held as a Provider. Construction only stores them. Every get()
 * resolves all three and passes them to AppModule.providePitariEventListener through the static
 * helper, which rejects a null listener.
 */
package jp.co.valvilio.readee.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.events.PitariEventListener;

public final class AppModule_ProvidePitariEventListenerFactory implements Factory<PitariEventListener> {
  private final AppModule module;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<RHelper> rHelperProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Stores the module and the three providers without checks. A null provider only fails later,
   * during get().
   */
  public AppModule_ProvidePitariEventListenerFactory(AppModule module,
      Provider<SpHelper> spHelperProvider, Provider<RHelper> rHelperProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.module = module;
    this.spHelperProvider = spHelperProvider;
    this.rHelperProvider = rHelperProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public PitariEventListener get() {
    // The providers are asked in argument order: spHelper, then rHelper, then
    // authenticationRepository. If one throws, the ones after it are not asked and no listener is
    // built.
    return providePitariEventListener(module, spHelperProvider.get(), rHelperProvider.get(), authenticationRepositoryProvider.get());
  }

  public static AppModule_ProvidePitariEventListenerFactory create(AppModule module,
      Provider<SpHelper> spHelperProvider, Provider<RHelper> rHelperProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    // Does the same as the constructor with the same arguments, and returns a new factory on each
    // call.
    return new AppModule_ProvidePitariEventListenerFactory(module, spHelperProvider, rHelperProvider, authenticationRepositoryProvider);
  }

  public static PitariEventListener providePitariEventListener(AppModule module,
      SpHelper spHelper, RHelper rHelper,
      AuthenticationRepository authenticationRepository) {
    // Can also be called directly with resolved values. A null listener from the module causes a
    // NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(module.providePitariEventListener(spHelper, rHelper, authenticationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
