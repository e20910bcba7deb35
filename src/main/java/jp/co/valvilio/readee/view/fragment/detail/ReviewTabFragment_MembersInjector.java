/*
 * Fills six fields of a ReviewTabFragment from Dagger providers: RHelper, SpHelper, the
 * authentication and book repositories, a CompositeSubscription and an ActivityNavigator. The
 * constructor and the static create factory only store the providers, and nothing is resolved
 * until injectMembers runs. injectMembers calls get once on each provider and passes each value to
 * its own static inject method. Those static setters assign the target's fields directly, so the
 * fields must stay non-private and visible from this package.
 */
package jp.co.valvilio.readee.view.fragment.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;

import rx.subscriptions.CompositeSubscription;

/**
 * Each provider is kept instead of its value, so an unscoped provider yields a new object for
 * every fragment injected, while a scoped one hands out the same shared instance.
 */
public final class ReviewTabFragment_MembersInjector implements MembersInjector<ReviewTabFragment> {
  private final Provider<RHelper> rHelperProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<ActivityNavigator> navigaterProvider;

  public ReviewTabFragment_MembersInjector(Provider<RHelper> rHelperProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<ActivityNavigator> navigaterProvider) {
    this.rHelperProvider = rHelperProvider;
    this.spHelperProvider = spHelperProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.navigaterProvider = navigaterProvider;
  }

  public static MembersInjector<ReviewTabFragment> create(Provider<RHelper> rHelperProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<ActivityNavigator> navigaterProvider) {
    return new ReviewTabFragment_MembersInjector(rHelperProvider, spHelperProvider, authenticationRepositoryProvider, bookRepositoryProvider, subscriptionsProvider, navigaterProvider);
  }

  @Override
  public void injectMembers(ReviewTabFragment instance) {
    // The fields are set in this fixed order, with one get per provider; if a provider throws, the
    // fields after it stay unset while the earlier ones keep their new values.
    injectRHelper(instance, rHelperProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider.get());
    injectNavigater(instance, navigaterProvider.get());
  }

  /**
   * Each static setter can be called on its own to set a single field by hand without touching the
   * other providers.
   */
  public static void injectRHelper(ReviewTabFragment instance, RHelper rHelper) {
    instance.rHelper = rHelper;
  }

  public static void injectSpHelper(ReviewTabFragment instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectAuthenticationRepository(ReviewTabFragment instance,
      AuthenticationRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }

  public static void injectBookRepository(ReviewTabFragment instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectSubscriptions(ReviewTabFragment instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectNavigater(ReviewTabFragment instance, ActivityNavigator navigater) {
    instance.navigater = navigater;
  }
}
