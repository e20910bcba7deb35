/*
 * Dagger members injector that fills the spHelper field of a ReviewTabFragmentWeb. create only
 * stores the SpHelper provider. Each injectMembers call takes one value from that provider and
 * passes it to the static injectSpHelper, which writes the field directly, so the field must stay
 * non-private.
 */
package jp.co.valvilio.readee.view.fragment.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class ReviewTabFragmentWeb_MembersInjector implements MembersInjector<ReviewTabFragmentWeb> {
  private final Provider<SpHelper> spHelperProvider;

  public ReviewTabFragmentWeb_MembersInjector(Provider<SpHelper> spHelperProvider) {
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<ReviewTabFragmentWeb> create(
      Provider<SpHelper> spHelperProvider) {
    return new ReviewTabFragmentWeb_MembersInjector(spHelperProvider);
  }

  @Override
  public void injectMembers(ReviewTabFragmentWeb instance) {
    injectSpHelper(instance, spHelperProvider.get());
  }

  public static void injectSpHelper(ReviewTabFragmentWeb instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
