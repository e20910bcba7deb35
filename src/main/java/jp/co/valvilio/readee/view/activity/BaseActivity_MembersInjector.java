/*
 * Dagger members injector for BaseActivity. It holds one Provider for each injected field, and
 * injectMembers fills each field from its provider's get(). The static inject methods write
 * BaseActivity's fields directly, so those @Inject fields must stay non-private and in this
 * package. No field assignment depends on another, so the order of the calls has no effect.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

/**
 * The providers are fixed at construction and reused for every activity this injector fills.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  public BaseActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
  }

  /**
   * Static factory that only forwards to the constructor, keeping the same parameter order.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider) {
    return new BaseActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider);
  }

  /**
   * Calls each provider once per activity, so the provider's scope decides whether activities
   * share a repository or CompositeSubscription instance or each get a new one.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider.get());
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    injectGcmHelper(instance, gcmHelperProvider.get());
    injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    injectMBookRepository(instance, mBookRepositoryProvider.get());
    injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
  }

  /**
   * Each static setter writes one field with no checks. A null argument leaves that field null,
   * and among the logout paths only baseLogoutSns tolerates that, and only for
   * authenticationRepository.
   */
  public static void injectAuthenticationRepository(BaseActivity instance,
      AuthenticationRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }

  public static void injectSubscriptions(BaseActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectBookShelvesRepository(BaseActivity instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectGcmHelper(BaseActivity instance, GcmHelper gcmHelper) {
    instance.gcmHelper = gcmHelper;
  }

  public static void injectDeviceTokenRepository(BaseActivity instance,
      DeviceTokenRepository deviceTokenRepository) {
    instance.deviceTokenRepository = deviceTokenRepository;
  }

  public static void injectMBookRepository(BaseActivity instance,
      BookRepository mBookRepository) {
    instance.mBookRepository = mBookRepository;
  }

  public static void injectTwitterApiRepository(BaseActivity instance,
      TwitterApiRepository twitterApiRepository) {
    instance.twitterApiRepository = twitterApiRepository;
  }
}
