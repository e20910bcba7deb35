/*
 * Fills the injectable fields of BookPropertyEditActivity from a set of Dagger Providers that are
 * passed in through create or the constructor. Each call to injectMembers asks every provider for
 * a value at that moment. The fields declared on BaseActivity are assigned first through
 * BaseActivity_MembersInjector's static helpers, and the activity's own subscriptions field is
 * assigned last through injectSubscriptions. There are two separate CompositeSubscription
 * providers, one for the base class field and one for the subclass field, so the two fields may
 * receive different instances.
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

public final class BookPropertyEditActivity_MembersInjector implements MembersInjector<BookPropertyEditActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Supplies the BaseActivity field that injectSubscriptions on BaseActivity_MembersInjector
   * writes, not the subscriptions field declared in BookPropertyEditActivity.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Supplies the subscriptions field declared in BookPropertyEditActivity, which holds its update
   * subscriptions until onDestroy.
   */
  private final Provider<CompositeSubscription> activitySubscriptionsProvider;

  /**
   * Only stores the providers, so no dependency is created until injectMembers runs.
   */
  public BookPropertyEditActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> activitySubscriptionsProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.activitySubscriptionsProvider = activitySubscriptionsProvider;
  }

  /**
   * The arguments are passed through in the same order as the constructor's parameters. Swapping
   * the two CompositeSubscription providers would still compile, because their types match.
   */
  public static MembersInjector<BookPropertyEditActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> activitySubscriptionsProvider) {
    return new BookPropertyEditActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        activitySubscriptionsProvider);
  }

  @Override
  public void injectMembers(BookPropertyEditActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(
        instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(
        instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(
        instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(
        instance, twitterApiRepositoryProvider.get());
    // Runs after the base-class fields are set, which makes the subclass's subscriptions field the
    // last one assigned.
    injectSubscriptions(instance, activitySubscriptionsProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why the field is not private and this
   * injector sits in the same package.
   */
  public static void injectSubscriptions(
      BookPropertyEditActivity instance, CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }
}
