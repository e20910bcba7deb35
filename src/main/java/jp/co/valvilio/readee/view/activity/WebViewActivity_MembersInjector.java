/*
 * Builds and runs the Dagger members injector for WebViewActivity. The nine providers given to the
 * constructor, or to the static create factory, are kept in final fields, and each injectMembers
 * call takes one value from every provider. The first seven values go to
 * BaseActivity_MembersInjector's static methods, and the last two are written straight into
 * WebViewActivity's own bookRepository and bookImageRepository fields. Nothing is cached between
 * calls, so whether an injected object is shared depends on how each provider is bound.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

public final class WebViewActivity_MembersInjector
    implements MembersInjector<WebViewActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Two providers of the same type, BookRepository, are held here. This one goes to
   * BaseActivity_MembersInjector.injectMBookRepository, and bookRepositoryProvider goes to this
   * class's own field. They yield the same object only if their bindings make it so.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  public WebViewActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
  }

  /**
   * Static factory whose parameters follow the constructor's order. Callers must keep that order,
   * because two parameters share the type BookRepository and swapping them still compiles but
   * wires the wrong provider.
   */
  public static MembersInjector<WebViewActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider) {
    return new WebViewActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        bookRepositoryProvider,
        bookImageRepositoryProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Values inherited from BaseActivity are set first, through BaseActivity_MembersInjector, and
    // this class's own two fields are set last. Each provider's get() is called once per
    // injection.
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
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
  }

  /**
   * Public and static, so it can be called with any instance and value without building an
   * injector. It assigns the field directly, so WebViewActivity.bookRepository must stay visible
   * to this package.
   */
  public static void injectBookRepository(WebViewActivity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Same direct-assignment pattern as injectBookRepository, applied to the bookImageRepository
   * field.
   */
  public static void injectBookImageRepository(WebViewActivity instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }
}
