/*
 * Sets the SpHelper field of a SortDialog from a single provider. injectMembers calls get() each
 * time, and the static injectSpHelper assigns the field directly.
 */
package jp.co.valvilio.readee.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class SortDialog_MembersInjector implements MembersInjector<SortDialog> {
  private final Provider<SpHelper> spHelperProvider;

  public SortDialog_MembersInjector(Provider<SpHelper> spHelperProvider) {
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<SortDialog> create(Provider<SpHelper> spHelperProvider) {
    return new SortDialog_MembersInjector(spHelperProvider);
  }

  @Override
  public void injectMembers(SortDialog instance) {
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Writes the package-visible field without a null check; a null here makes SortDialog.onCreate
   * build its own helper.
   */
  public static void injectSpHelper(SortDialog instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
