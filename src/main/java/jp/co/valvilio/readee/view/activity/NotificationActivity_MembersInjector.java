/*
 * Dagger MembersInjector for NotificationActivity: it stores one Provider per injectable field
 * and, on each injectMembers call, takes a value from every provider and writes it into the
 * activity. The seven base-class fields are filled first through BaseActivity_MembersInjector.
 * After them come the activity's own navigater and notificationRepository fields, which
 * NotificationActivity reads in onCreate and loadData.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.NotificationRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

public final class NotificationActivity_MembersInjector
    implements MembersInjector<NotificationActivity> {
  /**
   * The first seven providers serve the base-class fields, in the order injectMembers uses them.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Source of the navigator that the list's click listener uses to open a notification.
   */
  private final Provider<ActivityNavigator> navigaterProvider;

  /**
   * Source of the repository that loadData subscribes to.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Parameters are positional; the last two have distinct types, but the base-class ones must stay
   * in this order so each value reaches its intended field.
   */
  public NotificationActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<ActivityNavigator> navigaterProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.navigaterProvider = navigaterProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<ActivityNavigator> navigaterProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    // Forwards every argument unchanged, in constructor order.
    return new NotificationActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        navigaterProvider,
        notificationRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    // Base-class fields are written before the activity's own, and each provider is asked once per
    // injectMembers call.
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
    // These two writes go through static helpers that can also be called on their own to set a
    // single field.
    injectNavigater(instance, navigaterProvider.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
  }

  /**
   * Plain assignment with no null check; a null navigator would surface only when a row is tapped.
   */
  public static void injectNavigater(NotificationActivity instance, ActivityNavigator navigater) {
    instance.navigater = navigater;
  }

  /**
   * Plain assignment; a null repository would surface when loadData calls get on it during
   * onCreate.
   */
  public static void injectNotificationRepository(
      NotificationActivity instance, NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }
}
