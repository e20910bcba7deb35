/*
 * Fills TwitterFriendsActivity's injected fields from nine providers. injectMembers first sets the
 * seven fields handled by BaseActivity_MembersInjector, then the activity's own subscriptions and
 * authenticationRepository fields. The base class and the activity each receive a
 * CompositeSubscription and an AuthenticationRepository, so each of those fields has its own
 * provider, and get() is called separately for each. Whether the pairs share an instance depends
 * on how the providers are bound.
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

public final class TwitterFriendsActivity_MembersInjector implements MembersInjector<TwitterFriendsActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Feeds only the activity's own subscriptions field. subscriptionsProvider feeds the one set
   * through BaseActivity_MembersInjector.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * Feeds only the activity's own authenticationRepository field. authenticationRepositoryProvider
   * feeds the base-class injection.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider2;

  /**
   * Argument order is base-class providers first, then the activity's two. create must pass them
   * in this same order.
   */
  public TwitterFriendsActivity_MembersInjector(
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
   * Static factory that forwards all nine providers to the constructor in the same order.
   */
  public static MembersInjector<TwitterFriendsActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<AuthenticationRepository> authenticationRepositoryProvider2) {
    return new TwitterFriendsActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, authenticationRepositoryProvider2);
  }

  /**
   * Base-class fields are injected before the subclass's own. Each field gets the value of its own
   * provider's get() call.
   */
  @Override
  public void injectMembers(TwitterFriendsActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider2.get());
    injectAuthenticationRepository(instance, authenticationRepositoryProvider2.get());
  }

  /**
   * Writes the field directly, which requires it to be non-private in the activity.
   */
  public static void injectSubscriptions(TwitterFriendsActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  /**
   * Assigns directly to the activity's package-visible field, which is read by every request
   * method there.
   */
  public static void injectAuthenticationRepository(TwitterFriendsActivity instance,
      AuthenticationRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }
}
