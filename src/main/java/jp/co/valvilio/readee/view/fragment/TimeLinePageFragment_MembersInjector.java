/*
 * Sets the six @Inject fields of a TimeLinePageFragment from Provider instances held since
 * construction. injectMembers calls each provider's get once per injection, in a fixed order, and
 * passes the value to a static setter that writes the fragment field directly. The setters can
 * reach the fields because they are package-private and this class is in the same package.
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

public final class TimeLinePageFragment_MembersInjector
    implements MembersInjector<TimeLinePageFragment> {
  /**
   * One provider per injected field; whether get returns a shared or a new instance depends on how
   * each provider is bound.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<BookRepository> bookRepositoryProvider;
  private final Provider<RHelper> rHelperProvider;
  private final Provider<SpHelper> spHelperProvider;
  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  public TimeLinePageFragment_MembersInjector(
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

  /**
   * Same as the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<TimeLinePageFragment> create(
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<RHelper> rHelperProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider) {
    return new TimeLinePageFragment_MembersInjector(
        subscriptionsProvider,
        authenticationRepositoryProvider,
        bookRepositoryProvider,
        rHelperProvider,
        spHelperProvider,
        bookImageRepositoryProvider);
  }

  /**
   * Every field is overwritten on each call, so injecting the same fragment twice replaces its
   * earlier dependencies.
   */
  @Override
  public void injectMembers(TimeLinePageFragment instance) {
    injectSubscriptions(instance, subscriptionsProvider.get());
    injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectRHelper(instance, rHelperProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
  }

  /**
   * The static setters allow a single field to be set without calling every provider.
   */
  public static void injectSubscriptions(
      TimeLinePageFragment instance, CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectAuthenticationRepository(
      TimeLinePageFragment instance, AuthenticationRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }

  public static void injectBookRepository(
      TimeLinePageFragment instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectRHelper(TimeLinePageFragment instance, RHelper rHelper) {
    instance.rHelper = rHelper;
  }

  public static void injectSpHelper(TimeLinePageFragment instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectBookImageRepository(
      TimeLinePageFragment instance, BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }
}
