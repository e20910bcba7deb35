/*
 * Fills the dependency fields of an existing BookEditActivity from thirteen providers stored when
 * the injector is built. injectMembers passes seven values to the static setters of
 * BaseActivity_MembersInjector, then six to this class's own static setters, each a direct field
 * assignment. BookRepository, BookShelvesRepository and CompositeSubscription each come through
 * two separate providers, one for the base-class write and one for the write here, in the same
 * pattern as BookDetailActivity_MembersInjector.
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

/**
 * The providers are final and held unresolved, so no dependency is obtained before injectMembers.
 * One injector can then fill any number of activities, calling get() afresh for each one.
 */
public final class BookEditActivity_MembersInjector implements MembersInjector<BookEditActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  /**
   * This is the second BookShelvesRepository provider. Its setter here is named
   * injectBookShelfsRepository, not injectBookShelvesRepository, so it does not share a name with
   * the base-class setter fed by bookShelvesRepositoryProvider.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<AWSImageLoader> awsImageLoaderProvider;

  private final Provider<CompositeSubscription> subscriptionsSecondProvider;

  /**
   * Arguments are positional and must line up with create and with the field assignments.
   * Providers of the same type, such as the two BookRepository or the two CompositeSubscription
   * ones, can be swapped without a compile error.
   */
  public BookEditActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<BookRepository> bookRepositoryProvider, Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider, Provider<BookImageRepository> bookImageRepositoryProvider, Provider<AWSImageLoader> awsImageLoaderProvider, Provider<CompositeSubscription> subscriptionsSecondProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.awsImageLoaderProvider = awsImageLoaderProvider;
    this.subscriptionsSecondProvider = subscriptionsSecondProvider;
  }

  public static MembersInjector<BookEditActivity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<BookRepository> bookRepositoryProvider, Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider, Provider<BookImageRepository> bookImageRepositoryProvider, Provider<AWSImageLoader> awsImageLoaderProvider, Provider<CompositeSubscription> subscriptionsSecondProvider) {
    return new BookEditActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookRepositoryProvider, bookShelfAutoRegisterManagerProvider, bookShelfsRepositoryProvider, bookImageRepositoryProvider, awsImageLoaderProvider, subscriptionsSecondProvider);
  }

  /**
   * The seven base-class setters run first, then the six subclass setters. When a setter here and
   * one in the base class reach the same field, the subclass value, written later, is the one
   * kept.
   */
  @Override
  public void injectMembers(BookEditActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Unqualified calls from this point are this class's setters taking a BookEditActivity. They
    // are not the same-named BaseActivity_MembersInjector methods.
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectAwsImageLoader(instance, awsImageLoaderProvider.get());
    // This is the last write in the sequence and comes well after the base-class
    // injectSubscriptions at the top. Any field shared by the two calls keeps this value from
    // subscriptionsSecondProvider.
    injectSubscriptions(instance, subscriptionsSecondProvider.get());
  }

  /**
   * Each setter is one unchecked field assignment that stores nulls unchanged. It relies on
   * BookEditActivity being in this same package with fields at least package-visible.
   */
  public static void injectBookRepository(BookEditActivity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectBookShelfAutoRegisterManager(BookEditActivity instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  public static void injectBookShelfsRepository(BookEditActivity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectBookImageRepository(BookEditActivity instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectAwsImageLoader(BookEditActivity instance, AWSImageLoader awsImageLoader) {
    instance.awsImageLoader = awsImageLoader;
  }

  /**
   * This takes a BookEditActivity, so instance.subscriptions is resolved against that static type.
   * This sets it apart from the base-class setter with the same name.
   */
  public static void injectSubscriptions(BookEditActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }
}
