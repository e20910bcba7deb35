/*
 * Fills the dependency fields of a BookImageEditActivity from thirteen Providers captured at
 * construction. injectMembers first passes seven values to BaseActivity_MembersInjector's static
 * setters for the inherited fields, then assigns the other six through this class's own static
 * setters. Each provider is asked for its value exactly once per injectMembers call, in the order
 * the fields are declared. No provider is touched before injectMembers runs, so nothing is built
 * just by creating the injector.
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

public final class BookImageEditActivity_MembersInjector implements MembersInjector<BookImageEditActivity> {
  /**
   * The first seven providers feed fields declared on BaseActivity; the remaining six feed fields
   * of BookImageEditActivity itself.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Supplies the base-class subscriptions field, while subscriptionsProvider2 supplies the
   * subclass's own subscriptions field, so the activity can end up holding two different
   * CompositeSubscription objects depending on what each provider returns.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Goes to the base-class mBookRepository field; bookRepositoryProvider has the same type but
   * goes to the subclass's bookRepository field.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<AWSImageLoader> awsImageLoaderProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  /**
   * Same type as bookShelvesRepositoryProvider but assigned to the subclass field
   * bookShelfsRepository, not the inherited one.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * Only stores the providers and calls none of them. The parameter order must match create's,
   * because several parameters share a type.
   */
  public BookImageEditActivity_MembersInjector(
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
   * Forwards its arguments unchanged. Three pairs of parameters share a type (BookRepository,
   * CompositeSubscription and BookShelvesRepository), so swapping two of them still compiles but
   * wires the wrong field.
   */
  public static MembersInjector<BookImageEditActivity> create(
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
    return new BookImageEditActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookImageRepositoryProvider, bookRepositoryProvider, awsImageLoaderProvider, subscriptionsProvider2, bookShelfAutoRegisterManagerProvider, bookShelfsRepositoryProvider);
  }

  /**
   * The inherited fields are set before the subclass fields. Values are stored as returned, so a
   * null from a provider is assigned without any check.
   */
  @Override
  public void injectMembers(BookImageEditActivity instance) {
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
    injectSubscriptions(instance, subscriptionsProvider2.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  /**
   * Each static setter assigns the field directly, so the target field must be visible from this
   * package. A setter can be called alone to set just one field.
   */
  public static void injectBookImageRepository(BookImageEditActivity instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectBookRepository(BookImageEditActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectAwsImageLoader(BookImageEditActivity instance,
      AWSImageLoader awsImageLoader) {
    instance.awsImageLoader = awsImageLoader;
  }

  public static void injectSubscriptions(BookImageEditActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectBookShelfAutoRegisterManager(BookImageEditActivity instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  /**
   * Receives the value from bookShelfsRepositoryProvider, which is distinct from the
   * BookShelvesRepository given to the base class.
   */
  public static void injectBookShelfsRepository(BookImageEditActivity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
