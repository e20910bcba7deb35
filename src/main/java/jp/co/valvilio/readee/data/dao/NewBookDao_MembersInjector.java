/*
 * Sets the spHelper field of a NewBookDao that already exists. It does this either through
 * injectMembers with the held provider or through the static injectSpHelper, which
 * NewBookDao_Factory calls directly.
 */
package jp.co.valvilio.readee.data.dao;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class NewBookDao_MembersInjector implements MembersInjector<NewBookDao> {
  private final Provider<SpHelper> spHelperProvider;

  public NewBookDao_MembersInjector(Provider<SpHelper> spHelperProvider) {
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<NewBookDao> create(Provider<SpHelper> spHelperProvider) {
    return new NewBookDao_MembersInjector(spHelperProvider);
  }

  @Override
  public void injectMembers(NewBookDao instance) {
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Writes the field directly, so spHelper must stay non-private and visible from this package.
   */
  public static void injectSpHelper(NewBookDao instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
