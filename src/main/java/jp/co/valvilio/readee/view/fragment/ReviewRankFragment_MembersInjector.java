/*
 * Fills the four injected fields of a ReviewRankFragment from their providers. create wraps the
 * providers in an injector, and each injectMembers call takes one instance from every provider and
 * assigns it through the static inject methods. Those methods write the package-visible fields
 * directly, so this class has to stay in the fragment's package.
 */
package jp.co.valvilio.readee.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.util.RHelper;

import rx.subscriptions.CompositeSubscription;

public final class ReviewRankFragment_MembersInjector
    implements MembersInjector<ReviewRankFragment> {
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<RHelper> rHelperProvider;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * Stores the providers without calling them; nothing is created until injectMembers runs.
   */
  public ReviewRankFragment_MembersInjector(
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<RHelper> rHelperProvider,
      Provider<SpHelper> spHelperProvider) {
    this.subscriptionsProvider = subscriptionsProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.rHelperProvider = rHelperProvider;
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<ReviewRankFragment> create(
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<RHelper> rHelperProvider,
      Provider<SpHelper> spHelperProvider) {
    return new ReviewRankFragment_MembersInjector(
        subscriptionsProvider,
        authenticationRepositoryProvider,
        rHelperProvider,
        spHelperProvider);
  }

  /**
   * Every call asks each provider again. Whether two fragments share a CompositeSubscription or a
   * repository therefore depends on the provider, not on this class.
   */
  @Override
  public void injectMembers(ReviewRankFragment instance) {
    injectSubscriptions(instance, subscriptionsProvider.get());
    injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    injectRHelper(instance, rHelperProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Usable without an injector instance; the value is assigned as given, with no null check.
   */
  public static void injectSubscriptions(
      ReviewRankFragment instance, CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectAuthenticationRepository(
      ReviewRankFragment instance, AuthenticationRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }

  public static void injectRHelper(ReviewRankFragment instance, RHelper rHelper) {
    instance.rHelper = rHelper;
  }

  public static void injectSpHelper(ReviewRankFragment instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
