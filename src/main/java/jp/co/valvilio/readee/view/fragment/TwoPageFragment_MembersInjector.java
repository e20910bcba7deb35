/*
 * Fills the dependency fields of a TwoPageFragment from six Dagger Providers supplied at
 * construction. The static create factory only forwards to the constructor. injectMembers calls
 * get() on each provider in a fixed order and hands each value to a static inject method, which
 * assigns the fragment's field directly. Those static methods can also be called on their own to
 * set a single field. Because the assignments are direct, the fragment's fields must be visible
 * from this package.
 */
package jp.co.valvilio.readee.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.RHelper;

import rx.subscriptions.CompositeSubscription;

public final class TwoPageFragment_MembersInjector implements MembersInjector<TwoPageFragment> {
  /**
   * Holds providers rather than resolved objects, so each dependency is obtained when
   * injectMembers runs, not when this injector is built.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<RHelper> rHelperProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  /**
   * Arguments are stored unchanged. Their order must match create and the field names, because
   * nothing else links a provider to its field.
   */
  public TwoPageFragment_MembersInjector(
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<RHelper> rHelperProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider) {
    this.subscriptionsProvider = subscriptionsProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.rHelperProvider = rHelperProvider;
    this.spHelperProvider = spHelperProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
  }

  public static MembersInjector<TwoPageFragment> create(
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<RHelper> rHelperProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider) {
    return new TwoPageFragment_MembersInjector(subscriptionsProvider, authenticationRepositoryProvider, bookRepositoryProvider, rHelperProvider, spHelperProvider, bookImageRepositoryProvider);
  }

  /**
   * Calls every provider afresh on each call, so whether two fragments share an object depends on
   * how each provider is scoped. If one get() throws, the fields set before it stay assigned and
   * the later ones are left untouched.
   */
  @Override
  public void injectMembers(TwoPageFragment instance) {
    injectSubscriptions(instance, subscriptionsProvider.get());
    injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectRHelper(instance, rHelperProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null clears the fragment's existing
   * value.
   */
  public static void injectSubscriptions(TwoPageFragment instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectAuthenticationRepository(TwoPageFragment instance,
      AuthenticationRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }

  public static void injectBookRepository(TwoPageFragment instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectRHelper(TwoPageFragment instance, RHelper rHelper) {
    instance.rHelper = rHelper;
  }

  public static void injectSpHelper(TwoPageFragment instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectBookImageRepository(TwoPageFragment instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }
}
