/*
 * Injects the SpHelper field of BookShareDialogBookShelfFragment from a Dagger Provider, pulling a
 * value on each injectMembers call and assigning it through the static setter, which writes the
 * package-private field directly.
 */
package jp.co.valvilio.readee.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;

public final class BookShareDialogBookShelfFragment_MembersInjector implements MembersInjector<BookShareDialogBookShelfFragment> {
  private final Provider<SpHelper> spHelperProvider;

  public BookShareDialogBookShelfFragment_MembersInjector(Provider<SpHelper> spHelperProvider) {
    // The provider is kept rather than resolved, so each injectMembers call asks it for a value
    // again.
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<BookShareDialogBookShelfFragment> create(
      Provider<SpHelper> spHelperProvider) {
    return new BookShareDialogBookShelfFragment_MembersInjector(spHelperProvider);
  }

  @Override
  public void injectMembers(BookShareDialogBookShelfFragment instance) {
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Plain field assignment with no null check, usable without any provider.
   */
  public static void injectSpHelper(BookShareDialogBookShelfFragment instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
