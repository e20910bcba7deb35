/*
 * Dagger members injector that fills the injected fields of FacebookFriendsActivity from nine
 * providers. The first seven feed fields declared on BaseActivity through
 * BaseActivity_MembersInjector's static setters. The last two set this activity's own
 * subscriptions and authenticationRepository. The base-class fields are set first, and the
 * subclass fields of the same types then come from their own separate providers.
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

public final class FacebookFriendsActivity_MembersInjector
    implements MembersInjector<FacebookFriendsActivity> {
  /**
   * Feeds BaseActivity's repository field, separate from activityAuthenticationRepositoryProvider,
   * which feeds the field of the same type declared in the subclass.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<CompositeSubscription> activitySubscriptionsProvider;

  private final Provider<AuthenticationRepository> activityAuthenticationRepositoryProvider;

  public FacebookFriendsActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> activitySubscriptionsProvider,
      Provider<AuthenticationRepository> activityAuthenticationRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.activitySubscriptionsProvider = activitySubscriptionsProvider;
    this.activityAuthenticationRepositoryProvider = activityAuthenticationRepositoryProvider;
  }

  /**
   * Static factory that matches the constructor. The argument order matters, because two pairs
   * share a type, CompositeSubscription and AuthenticationRepository, and swapping either pair
   * would still compile.
   */
  public static MembersInjector<FacebookFriendsActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> activitySubscriptionsProvider,
      Provider<AuthenticationRepository> activityAuthenticationRepositoryProvider) {
    return new FacebookFriendsActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        activitySubscriptionsProvider,
        activityAuthenticationRepositoryProvider);
  }

  @Override
  public void injectMembers(FacebookFriendsActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Assigned directly, which needs subscriptions and authenticationRepository to be visible to
    // this package, as they are in the activity.
    instance.subscriptions = activitySubscriptionsProvider.get();
    instance.authenticationRepository = activityAuthenticationRepositoryProvider.get();
  }

  /**
   * Each static setter assigns one field from a value supplied by the caller, without calling any
   * provider.
   */
  public static void injectSubscriptions(
      FacebookFriendsActivity instance, CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectAuthenticationRepository(
      FacebookFriendsActivity instance, AuthenticationRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }
}
