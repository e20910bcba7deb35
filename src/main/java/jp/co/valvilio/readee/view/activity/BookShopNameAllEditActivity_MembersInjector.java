/*
 * Fills the dependencies of BookShopNameAllEditActivity. The seven fields declared in BaseActivity
 * are set through BaseActivity_MembersInjector, then the activity's own shopNameHistoryRepository
 * and subscriptions are set. Each field has its own Provider, supplied once through create or the
 * constructor and queried with get() on every injectMembers call. Two CompositeSubscription
 * providers exist because the activity declares a subscriptions field of its own beside the one in
 * BaseActivity, and each is set separately.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.ShopNameHistoryRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

public final class BookShopNameAllEditActivity_MembersInjector implements MembersInjector<BookShopNameAllEditActivity> {
  /**
   * Provider fields are final and set once by the constructor. Only injectMembers reads them.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Supplies BaseActivity's subscriptions field, not the one the activity's own methods use.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Supplies BaseActivity's mBookRepository field.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<ShopNameHistoryRepository> shopNameHistoryRepositoryProvider;

  /**
   * Supplies the activity's own subscriptions field, which onCreate, the delete and save pipelines
   * and onDestroy use.
   */
  private final Provider<CompositeSubscription> activitySubscriptionsProvider;

  /**
   * The parameter order must match create and the field list exactly. Both CompositeSubscription
   * providers share one type, so a swap would still compile.
   */
  public BookShopNameAllEditActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<ShopNameHistoryRepository> shopNameHistoryRepositoryProvider,
      Provider<CompositeSubscription> activitySubscriptionsProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.shopNameHistoryRepositoryProvider = shopNameHistoryRepositoryProvider;
    this.activitySubscriptionsProvider = activitySubscriptionsProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. It adds no logic of its own.
   */
  public static MembersInjector<BookShopNameAllEditActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<ShopNameHistoryRepository> shopNameHistoryRepositoryProvider,
      Provider<CompositeSubscription> activitySubscriptionsProvider) {
    return new BookShopNameAllEditActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, shopNameHistoryRepositoryProvider, activitySubscriptionsProvider);
  }

  /**
   * Base-class fields are set first and the subclass's own fields last. Each get() is called once
   * per injection, so whether two injections share objects depends on the providers.
   */
  @Override
  public void injectMembers(BookShopNameAllEditActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    // Fills the BaseActivity-level subscriptions field through the base injector.
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Fills the repository the activity uses for history loads, inserts and deletes.
    injectShopNameHistoryRepository(instance, shopNameHistoryRepositoryProvider.get());
    // Writes the activity's own subscriptions field. Because that field hides the base one, the
    // value from activitySubscriptionsProvider is what the activity's methods add to and what
    // onDestroy unsubscribes.
    injectSubscriptions(instance, activitySubscriptionsProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why that field in the activity cannot be
   * private.
   */
  public static void injectShopNameHistoryRepository(BookShopNameAllEditActivity instance,
      ShopNameHistoryRepository shopNameHistoryRepository) {
    instance.shopNameHistoryRepository = shopNameHistoryRepository;
  }

  /**
   * The parameter is typed as the subclass, so instance.subscriptions resolves to the subclass's
   * field, not to BaseActivity's.
   */
  public static void injectSubscriptions(BookShopNameAllEditActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }
}
