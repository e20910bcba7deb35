/*
 * Supplies BookShopNameEditActivity with its dependencies. BaseActivity_MembersInjector fills the
 * seven base-class fields, including mBookRepository, which the activity's save uses to update the
 * book. Then the activity's own shopNameHistoryRepository and subscriptions are assigned directly.
 * The providers are stored once by the constructor, and injectMembers calls each one's get() on
 * every injection. The subscriptions field exists at both levels, so two CompositeSubscription
 * providers feed the two fields separately.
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

public final class BookShopNameEditActivity_MembersInjector implements MembersInjector<BookShopNameEditActivity> {
  /**
   * Every provider is final, set once in the constructor and read only by injectMembers.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Feeds the BaseActivity subscriptions field, not the one the activity's own methods use.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Feeds mBookRepository, whose updateBookShopName the activity's save calls.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<ShopNameHistoryRepository> shopNameHistoryRepositoryProvider;

  /**
   * Feeds the activity's own subscriptions field, which its loads, deletes, saves and onDestroy
   * use.
   */
  private final Provider<CompositeSubscription> activitySubscriptionsProvider;

  /**
   * The constructor's order has to match create and the fields. Both CompositeSubscription
   * providers have one type, so a mix-up would not fail to compile.
   */
  public BookShopNameEditActivity_MembersInjector(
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
   * Static factory that passes its arguments straight to the constructor in the same order.
   */
  public static MembersInjector<BookShopNameEditActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<ShopNameHistoryRepository> shopNameHistoryRepositoryProvider,
      Provider<CompositeSubscription> activitySubscriptionsProvider) {
    return new BookShopNameEditActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, shopNameHistoryRepositoryProvider, activitySubscriptionsProvider);
  }

  /**
   * Base-class fields are set before the subclass's, one get() per provider per call. Whether
   * repeated injections share objects depends on the providers.
   */
  @Override
  public void injectMembers(BookShopNameEditActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    // Sets the subscriptions field declared in BaseActivity.
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    // Without this the activity's save could not reach the book update.
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    injectShopNameHistoryRepository(instance, shopNameHistoryRepositoryProvider.get());
    // Sets the activity's own subscriptions, the one that onDestroy unsubscribes.
    injectSubscriptions(instance, activitySubscriptionsProvider.get());
  }

  /**
   * Direct assignment to the package-private field; a private field there would not compile
   * against this.
   */
  public static void injectShopNameHistoryRepository(BookShopNameEditActivity instance,
      ShopNameHistoryRepository shopNameHistoryRepository) {
    instance.shopNameHistoryRepository = shopNameHistoryRepository;
  }

  /**
   * Because the parameter is typed as the subclass, this write resolves to the subclass's hiding
   * field.
   */
  public static void injectSubscriptions(BookShopNameEditActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }
}
