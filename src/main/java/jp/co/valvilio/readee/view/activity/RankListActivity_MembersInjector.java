/*
 * Fills the dependency fields of a RankListActivity from ten providers. The constructor and create
 * only store the providers, and nothing is resolved until injectMembers runs. injectMembers calls
 * get() on each provider once. It first hands seven values to the BaseActivity_MembersInjector
 * setters, then writes subscriptions, authenticationRepository and rHelper through this class's
 * own static setters. Two separate CompositeSubscription providers and two separate
 * AuthenticationRepository providers are kept, one of each feeding the base setters and one
 * feeding this class's setters, so the call order decides which value each field ends up with.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

public final class RankListActivity_MembersInjector implements MembersInjector<RankListActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Feeds the BaseActivity-level subscriptions setter. subscriptionsProvider2 is a separate
   * provider for the RankListActivity-level setter.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Second CompositeSubscription source, read only by this class's own injectSubscriptions after
   * the base setters have run.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * Second AuthenticationRepository source, read only by this class's own
   * injectAuthenticationRepository.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider2;

  private final Provider<RHelper> rHelperProvider;

  /**
   * Only stores the providers. No get() call happens here, so building the injector never creates
   * a dependency.
   */
  public RankListActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<AuthenticationRepository> authenticationRepositoryProvider2,
      Provider<RHelper> rHelperProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.authenticationRepositoryProvider2 = authenticationRepositoryProvider2;
    this.rHelperProvider = rHelperProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. Callers must pass the two
   * CompositeSubscription and two AuthenticationRepository providers in the right slots, because
   * the types alone cannot tell them apart.
   */
  public static MembersInjector<RankListActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<AuthenticationRepository> authenticationRepositoryProvider2,
      Provider<RHelper> rHelperProvider) {
    return new RankListActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        subscriptionsProvider2,
        authenticationRepositoryProvider2,
        rHelperProvider);
  }

  /**
   * Each call invokes every provider's get() exactly once, so an unscoped provider gives each
   * injected activity its own instances. The instance is dereferenced without any check.
   */
  @Override
  public void injectMembers(RankListActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Runs after all seven base setters, so this class's own fields are written last and with
    // values from the second providers.
    injectSubscriptions(instance, subscriptionsProvider2.get());
    injectAuthenticationRepository(instance, authenticationRepositoryProvider2.get());
    injectRHelper(instance, rHelperProvider.get());
  }

  /**
   * Public static setters let a single field be set without running the full injection. Each one
   * writes the field directly and does nothing else.
   */
  public static void injectSubscriptions(RankListActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectAuthenticationRepository(RankListActivity instance,
      AuthenticationRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }

  public static void injectRHelper(RankListActivity instance, RHelper rHelper) {
    instance.rHelper = rHelper;
  }
}
