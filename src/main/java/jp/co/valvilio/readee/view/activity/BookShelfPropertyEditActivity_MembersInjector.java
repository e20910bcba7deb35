/*
 * Dagger member injector that fills the @Inject fields of BookShelfPropertyEditActivity. create
 * and the constructor store eight providers. injectMembers assigns BaseActivity's seven fields
 * through BaseActivity_MembersInjector, then sets the activity's own subscriptions field.
 * injectSubscriptions writes that package-private field directly, so the field cannot be made
 * private without breaking this class.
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

public final class BookShelfPropertyEditActivity_MembersInjector implements MembersInjector<BookShelfPropertyEditActivity> {
  /**
   * Seven providers feed BaseActivity fields; only the last provider serves a field declared in
   * the activity.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Fills the activity's own subscriptions field; subscriptionsProvider, of the same type, fills
   * the base-class field.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  public BookShelfPropertyEditActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
  }

  /**
   * Both CompositeSubscription providers share a type, so swapping the second and last arguments
   * still compiles but fills the wrong fields.
   */
  public static MembersInjector<BookShelfPropertyEditActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2) {
    return new BookShelfPropertyEditActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2);
  }

  @Override
  public void injectMembers(BookShelfPropertyEditActivity instance) {
    // Base-class fields are set first. Each get() is its own call, so whether both subscriptions
    // fields end up holding one instance depends on the provider bindings.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // The activity adds its save subscription to this field and unsubscribes it in onDestroy.
    injectSubscriptions(instance, subscriptionsProvider2.get());
  }

  /**
   * Static, so this one field can be set on an instance without using the other providers.
   */
  public static void injectSubscriptions(BookShelfPropertyEditActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }
}
