/*
 * Dagger members injector that assigns FansRankFragment's four @Inject fields, each from its own
 * Provider. injectMembers calls get() once per provider on every call and passes each result to a
 * static setter, in the order subscriptions, repository, rHelper, spHelper. The setters write
 * package-private fields directly, so this class has to stay in the fragment's package.
 */
package jp.co.valvilio.readee.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.util.RHelper;

import rx.subscriptions.CompositeSubscription;

public final class FansRankFragment_MembersInjector implements MembersInjector<FansRankFragment> {
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<RHelper> rHelperProvider;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * Keeps the providers unresolved; no instance is requested until injectMembers runs.
   */
  public FansRankFragment_MembersInjector(Provider<CompositeSubscription> subscriptionsProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<RHelper> rHelperProvider, Provider<SpHelper> spHelperProvider) {
    this.subscriptionsProvider = subscriptionsProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.rHelperProvider = rHelperProvider;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<FansRankFragment> create(
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<RHelper> rHelperProvider, Provider<SpHelper> spHelperProvider) {
    return new FansRankFragment_MembersInjector(
        subscriptionsProvider,
        authenticationRepositoryProvider,
        rHelperProvider,
        spHelperProvider);
  }

  @Override
  public void injectMembers(FansRankFragment instance) {
    injectSubscriptions(instance, subscriptionsProvider.get());
    injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    injectRHelper(instance, rHelperProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Static, so a single field can be set to a given instance without going through any provider.
   */
  public static void injectSubscriptions(
      FansRankFragment instance, CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectAuthenticationRepository(
      FansRankFragment instance, AuthenticationRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }

  public static void injectRHelper(FansRankFragment instance, RHelper rHelper) {
    instance.rHelper = rHelper;
  }

  public static void injectSpHelper(
      FansRankFragment instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
