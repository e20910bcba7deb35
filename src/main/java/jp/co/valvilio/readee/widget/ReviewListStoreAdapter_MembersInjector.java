/*
 * Supplies ReviewListStoreAdapter with its SpHelper: each injectMembers call fetches one SpHelper
 * from the stored provider and injectSpHelper assigns it to the adapter's package-visible field.
 * The static injectSpHelper can also set the field directly without a provider.
 */
package jp.co.valvilio.readee.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class ReviewListStoreAdapter_MembersInjector implements MembersInjector<ReviewListStoreAdapter> {
  private final Provider<SpHelper> spHelperProvider;

  public ReviewListStoreAdapter_MembersInjector(Provider<SpHelper> spHelperProvider) {
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<ReviewListStoreAdapter> create(
      Provider<SpHelper> spHelperProvider) {
    return new ReviewListStoreAdapter_MembersInjector(spHelperProvider);
  }

  @Override
  public void injectMembers(ReviewListStoreAdapter instance) {
    injectSpHelper(instance, spHelperProvider.get());
  }

  public static void injectSpHelper(ReviewListStoreAdapter instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
