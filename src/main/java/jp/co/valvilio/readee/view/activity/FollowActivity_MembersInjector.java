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
 * Fills the injectable fields of a FollowActivity instance from nine Providers. injectMembers
 * first sets seven values through BaseActivity_MembersInjector's static setters. It then sets
 * FollowActivity's own subscriptions and authenticationRepository fields from a second pair of
 * providers, using the two static setters at the end. Each Provider's get() is called once per
 * injectMembers call, so the binding behind each Provider decides whether a value is shared or
 * fresh.
 */
public final class FollowActivity_MembersInjector implements MembersInjector<FollowActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * The second CompositeSubscription and AuthenticationRepository providers feed fields that
   * FollowActivity declares itself with the same names as the ones passed to
   * BaseActivity_MembersInjector's setters, so each of the two pairs is resolved on its own.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider2;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public FollowActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<AuthenticationRepository> authenticationRepositoryProvider2) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.authenticationRepositoryProvider2 = authenticationRepositoryProvider2;
  }

  /**
   * Static factory that passes its arguments straight to the constructor; the argument order must
   * stay the same as the constructor's.
   */
  public static MembersInjector<FollowActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<AuthenticationRepository> authenticationRepositoryProvider2) {
    return new FollowActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        subscriptionsProvider2,
        authenticationRepositoryProvider2);
  }

  @Override
  public void injectMembers(FollowActivity instance) {
    // The values for the base class are set first, through its injector's static setters.
    BaseActivity_MembersInjector
        .injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector
        .injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector
        .injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector
        .injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // These set the fields declared in FollowActivity, which its own methods read when they start
    // requests and add them to the composite.
    injectSubscriptions(instance, subscriptionsProvider2.get());
    injectAuthenticationRepository(instance, authenticationRepositoryProvider2.get());
  }

  /**
   * A public static setter that writes the field directly with no null check; it is separate from
   * BaseActivity_MembersInjector.injectSubscriptions because that method targets a different
   * field.
   */
  public static void injectSubscriptions(
      FollowActivity instance, CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  /**
   * A direct write to FollowActivity's own authenticationRepository field, the one its follow-list
   * and follow-change requests use.
   */
  public static void injectAuthenticationRepository(
      FollowActivity instance, AuthenticationRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }
}
