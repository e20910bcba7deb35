/*
 * Sets the field-injected spHelper on an AuthenticationRepository, either through an instance
 * holding a provider or through the static injectSpHelper that the factory calls right after
 * construction.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class AuthenticationRepository_MembersInjector
    implements MembersInjector<AuthenticationRepository> {
  private final Provider<SpHelper> spHelperProvider;

  public AuthenticationRepository_MembersInjector(Provider<SpHelper> spHelperProvider) {
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public void injectMembers(AuthenticationRepository instance) {
    injectSpHelper(instance, spHelperProvider.get());
  }

  public static MembersInjector<AuthenticationRepository> create(
      Provider<SpHelper> spHelperProvider) {
    return new AuthenticationRepository_MembersInjector(spHelperProvider);
  }

  public static void injectSpHelper(AuthenticationRepository instance, SpHelper spHelper) {
    // Writes the package-visible field directly, so that field must stay non-private and in this
    // package.
    instance.spHelper = spHelper;
  }
}
