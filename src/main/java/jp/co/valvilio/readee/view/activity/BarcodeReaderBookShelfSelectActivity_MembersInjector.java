/*
 * Fills a BarcodeReaderBookShelfSelectActivity's injected dependencies through Dagger's
 * MembersInjector contract. The constructor or create stores ten providers, and each injectMembers
 * call takes one value from every provider. The first seven values go to
 * BaseActivity_MembersInjector's static methods. The last three are written straight into the
 * activity's bookShelvesRepository, bookRepository and subscriptions fields. Three types have two
 * providers each, so argument position decides which field gets which value.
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

public final class BarcodeReaderBookShelfSelectActivity_MembersInjector implements MembersInjector<BarcodeReaderBookShelfSelectActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * bookShelvesRepositoryProvider2 feeds the activity's own bookShelvesRepository field,
   * separately from bookShelvesRepositoryProvider, whose value goes to the base-injector call.
   */
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider2;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * The constructor only stores references; nothing is resolved and nothing is checked for null
   * until injectMembers runs.
   */
  public BarcodeReaderBookShelfSelectActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider2,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookShelvesRepositoryProvider2 = bookShelvesRepositoryProvider2;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
  }

  /**
   * Takes the same parameter order as the constructor. With two providers each for
   * BookShelvesRepository, BookRepository and CompositeSubscription, a swapped pair still compiles
   * and sends a value to the wrong field.
   */
  public static MembersInjector<BarcodeReaderBookShelfSelectActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider2,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2) {
    return new BarcodeReaderBookShelfSelectActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookShelvesRepositoryProvider2, bookRepositoryProvider, subscriptionsProvider2);
  }

  @Override
  public void injectMembers(BarcodeReaderBookShelfSelectActivity instance) {
    // Base values are written first, then the activity's own fields. Each get() is called once per
    // injection, so providers that are not scoped hand separate objects to the base call and to
    // the own field.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // These three writes follow a different order from the field declarations; each writes a
    // different field, so the order has no effect.
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider2.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider2.get());
  }

  /**
   * A direct field write needs the activity's field to be non-private and the activity to be in
   * this package; a null value is stored as it is.
   */
  public static void injectBookShelvesRepository(BarcodeReaderBookShelfSelectActivity instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectBookRepository(BarcodeReaderBookShelfSelectActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * The activity unsubscribes this object in onDestroy, and in RxJava 1 an unsubscribed
   * CompositeSubscription also unsubscribes anything added to it later. Sharing one instance
   * across activity instances would therefore cancel the next screen's loads.
   */
  public static void injectSubscriptions(BarcodeReaderBookShelfSelectActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }
}
