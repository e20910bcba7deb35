/*
 * Sets the field-injected spHelper on an AuthorRepository, either from a stored provider through
 * injectMembers or through the static injectSpHelper that the factory calls after construction.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class AuthorRepository_MembersInjector implements MembersInjector<AuthorRepository> {
  private final Provider<SpHelper> spHelperProvider;

  public AuthorRepository_MembersInjector(Provider<SpHelper> spHelperProvider) {
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public void injectMembers(AuthorRepository instance) {
    injectSpHelper(instance, spHelperProvider.get());
  }

  public static MembersInjector<AuthorRepository> create(Provider<SpHelper> spHelperProvider) {
    return new AuthorRepository_MembersInjector(spHelperProvider);
  }

  public static void injectSpHelper(AuthorRepository instance, SpHelper spHelper) {
    // Writes the package-visible field directly, so it must stay non-private and in this package.
    instance.spHelper = spHelper;
  }
}
