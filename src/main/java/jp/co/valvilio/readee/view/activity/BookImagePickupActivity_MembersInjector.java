/*
 * Builds a Dagger MembersInjector that fills the dependency fields of a BookImagePickupActivity
 * from thirteen providers. The constructor and create only store the providers, and nothing is
 * resolved until injectMembers runs, which calls get() once on each provider for each activity.
 * The first seven values go through BaseActivity_MembersInjector into the base-class fields, and
 * this class's static setters write the last six. Several types appear more than once (two
 * CompositeSubscription, two BookRepository and two BookShelvesRepository providers), and each one
 * is fetched by its own get() call.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

public final class BookImagePickupActivity_MembersInjector implements MembersInjector<BookImagePickupActivity> {
  /**
   * This provider and the next six feed the BaseActivity fields; the remaining six feed fields
   * declared on the pickup activity itself.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  /**
   * Second BookRepository provider: mBookRepositoryProvider sets the base-class mBookRepository,
   * and this one sets bookRepository.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<AWSImageLoader> awsImageLoaderProvider;

  /**
   * Second CompositeSubscription provider, kept apart from subscriptionsProvider; it goes to this
   * class's injectSubscriptions rather than the base-class one.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  /**
   * Distinct from bookShelvesRepositoryProvider even though both yield BookShelvesRepository; this
   * one sets bookShelfsRepository on the activity.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * Keeps the providers without calling them, so building the injector creates no dependencies
   * yet.
   */
  public BookImagePickupActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<AWSImageLoader> awsImageLoaderProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.awsImageLoaderProvider = awsImageLoaderProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  /**
   * Static factory that passes its arguments straight to the constructor in the same order;
   * several parameters share a type, so a swapped pair would still compile but fill the wrong
   * fields.
   */
  public static MembersInjector<BookImagePickupActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<AWSImageLoader> awsImageLoaderProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    return new BookImagePickupActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookImageRepositoryProvider, bookRepositoryProvider, awsImageLoaderProvider, subscriptionsProvider2, bookShelfAutoRegisterManagerProvider, bookShelfsRepositoryProvider);
  }

  /**
   * Base-class fields are set first, then the subclass ones. Each get() is a separate call, so
   * whether mBookRepository and bookRepository, or the two shelves repositories, end up as one
   * object depends on how their providers are scoped.
   */
  @Override
  public void injectMembers(BookImagePickupActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectAwsImageLoader(instance, awsImageLoaderProvider.get());
    // Runs after the base-class subscriptions assignment; if instance.subscriptions resolves to
    // that same inherited field, this later value replaces the first one.
    injectSubscriptions(instance, subscriptionsProvider2.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  /**
   * The static setters write package-visible fields directly, so they can be called with an
   * activity and a value without building an injector; each one is a plain assignment, so a null
   * value is stored as given.
   */
  public static void injectBookImageRepository(BookImagePickupActivity instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectBookRepository(BookImagePickupActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectAwsImageLoader(BookImagePickupActivity instance,
      AWSImageLoader awsImageLoader) {
    instance.awsImageLoader = awsImageLoader;
  }

  public static void injectSubscriptions(BookImagePickupActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectBookShelfAutoRegisterManager(BookImagePickupActivity instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  public static void injectBookShelfsRepository(BookImagePickupActivity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
