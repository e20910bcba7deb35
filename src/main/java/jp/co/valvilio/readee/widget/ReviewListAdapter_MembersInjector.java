/*
 * Supplies ReviewListAdapter with its SpHelper. Each injectMembers call takes one SpHelper from
 * the provider and writes it straight into the adapter's package-visible field through
 * injectSpHelper; create and the constructor only keep the provider for those calls.
 */
package jp.co.valvilio.readee.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class ReviewListAdapter_MembersInjector implements MembersInjector<ReviewListAdapter> {
  private final Provider<SpHelper> spHelperProvider;

  public ReviewListAdapter_MembersInjector(Provider<SpHelper> spHelperProvider) {
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<ReviewListAdapter> create(Provider<SpHelper> spHelperProvider) {
    return new ReviewListAdapter_MembersInjector(spHelperProvider);
  }

  @Override
  public void injectMembers(ReviewListAdapter instance) {
    injectSpHelper(instance, spHelperProvider.get());
  }

  public static void injectSpHelper(ReviewListAdapter instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
