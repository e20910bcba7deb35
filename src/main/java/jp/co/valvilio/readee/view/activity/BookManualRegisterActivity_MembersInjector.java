/*
 * Fills a BookManualRegisterActivity's injected fields from fourteen Providers. The first seven go
 * to BaseActivity_MembersInjector for inherited members. The last seven are assigned straight onto
 * the activity's own package-private fields. Three types appear twice, once for the base and once
 * for the subclass: BookRepository, BookShelvesRepository and CompositeSubscription. Matching
 * these pairs by position, not by type, is what keeps each value in its intended field.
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
import jp.co.valvilio.readee.util.VibrationHelper;

import rx.subscriptions.CompositeSubscription;

public final class BookManualRegisterActivity_MembersInjector implements MembersInjector<BookManualRegisterActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Providers from here down feed fields declared on BookManualRegisterActivity itself, not on
   * BaseActivity.
   */
  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  /**
   * Same type as mBookRepositoryProvider; this one fills the activity's bookRepository field, and
   * the other fills the inherited slot.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Pairs with bookShelvesRepositoryProvider; the "2" marks the subclass field's copy of the
   * injection point.
   */
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider2;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<AWSImageLoader> awsImageLoaderProvider;

  private final Provider<VibrationHelper> vibrationHelperProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * Only stores the fourteen providers; values are fetched when injectMembers runs. Argument order
   * must match create() and the caller, since same-typed pairs swapped by mistake still compile.
   */
  public BookManualRegisterActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider, 
      Provider<CompositeSubscription> subscriptionsProvider, 
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider, 
      Provider<GcmHelper> gcmHelperProvider, 
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, 
      Provider<BookRepository> mBookRepositoryProvider, 
      Provider<TwitterApiRepository> twitterApiRepositoryProvider, 
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider, 
      Provider<BookRepository> bookRepositoryProvider, 
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider2, 
      Provider<BookImageRepository> bookImageRepositoryProvider, 
      Provider<AWSImageLoader> awsImageLoaderProvider, 
      Provider<VibrationHelper> vibrationHelperProvider, 
      Provider<CompositeSubscription> subscriptionsProvider2) {  
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookShelvesRepositoryProvider2 = bookShelvesRepositoryProvider2;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.awsImageLoaderProvider = awsImageLoaderProvider;
    this.vibrationHelperProvider = vibrationHelperProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
  }

  /**
   * Pass-through to the constructor with identical parameter order.
   */
  public static MembersInjector<BookManualRegisterActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider, 
      Provider<CompositeSubscription> subscriptionsProvider, 
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider, 
      Provider<GcmHelper> gcmHelperProvider, 
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, 
      Provider<BookRepository> mBookRepositoryProvider, 
      Provider<TwitterApiRepository> twitterApiRepositoryProvider, 
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider, 
      Provider<BookRepository> bookRepositoryProvider, 
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider2, 
      Provider<BookImageRepository> bookImageRepositoryProvider, 
      Provider<AWSImageLoader> awsImageLoaderProvider, 
      Provider<VibrationHelper> vibrationHelperProvider, 
      Provider<CompositeSubscription> subscriptionsProvider2) {  
    return new BookManualRegisterActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookShelfAutoRegisterManagerProvider, bookRepositoryProvider, bookShelvesRepositoryProvider2, bookImageRepositoryProvider, awsImageLoaderProvider, vibrationHelperProvider, subscriptionsProvider2);
  }

  /**
   * Calls each provider's get() exactly once, base members first.
   */
  @Override
  public void injectMembers(BookManualRegisterActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // The activity's own fields are set after the inherited ones; each reads from the second
    // provider of any duplicated type.
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManagerProvider.get();
    instance.bookRepository = bookRepositoryProvider.get();
    instance.bookShelvesRepository = bookShelvesRepositoryProvider2.get();
    instance.bookImageRepository = bookImageRepositoryProvider.get();
    instance.awsImageLoader = awsImageLoaderProvider.get();
    instance.vibrationHelper = vibrationHelperProvider.get();
    // Fills the subclass's subscriptions field from subscriptionsProvider2, separate from the base
    // slot filled at 404.
    instance.subscriptions = subscriptionsProvider2.get();
  }

  /**
   * Each static inject method sets a single field directly from a given value, without any
   * provider.
   */
  public static void injectBookShelfAutoRegisterManager(BookManualRegisterActivity instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  public static void injectBookRepository(BookManualRegisterActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Writes the activity's own bookShelvesRepository field, not the one filled through
   * BaseActivity_MembersInjector.
   */
  public static void injectBookShelvesRepository(BookManualRegisterActivity instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectBookImageRepository(BookManualRegisterActivity instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectAwsImageLoader(BookManualRegisterActivity instance,
      AWSImageLoader awsImageLoader) {
    instance.awsImageLoader = awsImageLoader;
  }

  public static void injectVibrationHelper(BookManualRegisterActivity instance,
      VibrationHelper vibrationHelper) {
    instance.vibrationHelper = vibrationHelper;
  }

  /**
   * Writes the subclass's subscriptions field only; the inherited slot is untouched.
   */
  public static void injectSubscriptions(BookManualRegisterActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }
}
