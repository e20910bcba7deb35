/*
 * Supplies a BookImageActivity with its thirteen dependencies, one Provider per injected field.
 * The providers are captured once, by the constructor or the static create factory, and
 * injectMembers later pulls one value from each and writes it into the given instance. The first
 * seven values go to fields set through BaseActivity_MembersInjector. The last six go straight
 * onto fields of BookImageActivity through this class's own static inject methods, which other
 * code may also call one field at a time.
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

public final class BookImageActivity_MembersInjector implements MembersInjector<BookImageActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Separate from subscriptionsProvider. That one fills the subscriptions field set through
   * BaseActivity_MembersInjector, while this one fills the field that this class's
   * injectSubscriptions assigns on BookImageActivity, so the activity ends up with two fields each
   * holding a CompositeSubscription.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<AWSImageLoader> awsImageLoaderProvider;

  /**
   * Only stores the providers; no get() happens until injectMembers. Three types appear twice in
   * the parameter list (BookRepository, BookShelvesRepository and CompositeSubscription). Swapping
   * two same-typed arguments still compiles but sends each value to the other field.
   */
  public BookImageActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<AWSImageLoader> awsImageLoaderProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.awsImageLoaderProvider = awsImageLoaderProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. It returns a fresh injector
   * on every call and keeps no shared state.
   */
  public static MembersInjector<BookImageActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<AWSImageLoader> awsImageLoaderProvider) {
    return new BookImageActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        bookImageRepositoryProvider,
        bookRepositoryProvider,
        subscriptionsProvider2,
        bookShelfAutoRegisterManagerProvider,
        bookShelfsRepositoryProvider,
        awsImageLoaderProvider);
  }

  @Override
  public void injectMembers(BookImageActivity instance) {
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
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    // The unqualified injectSubscriptions resolves to this class's static method. This value
    // therefore lands on BookImageActivity's own subscriptions field, not on the one set earlier
    // through BaseActivity_MembersInjector.
    injectSubscriptions(instance, subscriptionsProvider2.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectAwsImageLoader(instance, awsImageLoaderProvider.get());
  }

  /**
   * Each static setter is a plain field assignment with no null check, so passing null clears that
   * field. The target fields must be reachable from this package for these assignments to compile.
   */
  public static void injectBookImageRepository(
      BookImageActivity instance, BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectBookRepository(
      BookImageActivity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectSubscriptions(
      BookImageActivity instance, CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectBookShelfAutoRegisterManager(
      BookImageActivity instance, BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  public static void injectBookShelfsRepository(
      BookImageActivity instance, BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectAwsImageLoader(
      BookImageActivity instance, AWSImageLoader awsImageLoader) {
    instance.awsImageLoader = awsImageLoader;
  }
}
