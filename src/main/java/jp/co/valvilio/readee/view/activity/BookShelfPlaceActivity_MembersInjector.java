/*
 * Dagger member injector that fills the @Inject fields of BookShelfPlaceActivity. create and the
 * constructor only store nine providers. injectMembers then takes a value from each one and
 * assigns BaseActivity's seven fields through BaseActivity_MembersInjector before it sets the
 * activity's own bookShelfsRepository and subscriptions fields. The two static inject methods
 * assign those package-private fields directly, so the fields cannot be made private without
 * breaking this class.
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

public final class BookShelfPlaceActivity_MembersInjector implements MembersInjector<BookShelfPlaceActivity> {
  /**
   * The first seven providers serve fields declared in BaseActivity, in the same order that
   * injectMembers uses them.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Serves the subclass field bookShelfsRepository, apart from bookShelvesRepositoryProvider,
   * which fills the base-class field.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * The suffix 2 marks this provider for the activity's own subscriptions field;
   * subscriptionsProvider fills the base-class field of the same name.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  public BookShelfPlaceActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
  }

  /**
   * Argument order must match the constructor. Both CompositeSubscription providers share a type,
   * as do both BookShelvesRepository providers, so swapping a pair still compiles but fills the
   * wrong field.
   */
  public static MembersInjector<BookShelfPlaceActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2) {
    return new BookShelfPlaceActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookShelfsRepositoryProvider, subscriptionsProvider2);
  }

  @Override
  public void injectMembers(BookShelfPlaceActivity instance) {
    // Each get() is a separate call, so whether the base and subclass fields get the same instance
    // depends on how each provider is bound.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Subclass fields are set after the base ones, and the base-class call and this class's
    // injectSubscriptions write different fields.
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider2.get());
  }

  /**
   * Static, so it can set this one field on an instance without using the other providers.
   */
  public static void injectBookShelfsRepository(BookShelfPlaceActivity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectSubscriptions(BookShelfPlaceActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }
}
