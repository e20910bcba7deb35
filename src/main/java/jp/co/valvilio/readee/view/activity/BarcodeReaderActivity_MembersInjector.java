/*
 * Fills a BarcodeReaderActivity's injected dependencies through Dagger's MembersInjector contract.
 * The constructor or create stores fifteen providers, and each injectMembers call takes one value
 * from every provider and writes it into the activity. The first seven values go to
 * BaseActivity_MembersInjector's static methods, and the last eight are assigned by this class's
 * own static inject methods directly to fields of the activity. Several providers share a type:
 * three supply BookShelvesRepository, two BookRepository and two CompositeSubscription. Their
 * position, not their type, decides which field each one feeds.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.VibrationHelper;

import rx.subscriptions.CompositeSubscription;

public final class BarcodeReaderActivity_MembersInjector implements MembersInjector<BarcodeReaderActivity> {
  /**
   * Providers are stored without calling them; get() runs only inside injectMembers, so building
   * the injector resolves no dependency.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * subscriptionsProvider feeds the base-injector call and subscriptionsProvider2 feeds the
   * activity's own subscriptions field. Each is asked separately, so whether both fields end up
   * holding one object depends on how the providers are scoped.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider2;

  private final Provider<GenreRepository> genreRepositoryProvider;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<VibrationHelper> vibrationHelperProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * The constructor only stores references and checks none for null; a null provider shows up as a
   * NullPointerException on the first injectMembers call.
   */
  public BarcodeReaderActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider2,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<VibrationHelper> vibrationHelperProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookShelvesRepositoryProvider2 = bookShelvesRepositoryProvider2;
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.vibrationHelperProvider = vibrationHelperProvider;
    this.spHelperProvider = spHelperProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  /**
   * Static factory taking the same fifteen parameters in the same order as the constructor.
   * Because several parameters have identical types, swapping two of them still compiles but sends
   * a value to the wrong field.
   */
  public static MembersInjector<BarcodeReaderActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider2,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<VibrationHelper> vibrationHelperProvider, Provider<SpHelper> spHelperProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    return new BarcodeReaderActivity_MembersInjector(authenticationRepositoryProvider,
        subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider,
        deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider,
        bookRepositoryProvider, bookShelvesRepositoryProvider2, genreRepositoryProvider,
        bookShelfAutoRegisterManagerProvider, subscriptionsProvider2, vibrationHelperProvider,
        spHelperProvider, bookShelfsRepositoryProvider);
  }

  @Override
  public void injectMembers(BarcodeReaderActivity instance) {
    // Base-level values are written first and the activity's own fields afterwards, so the
    // own-field writes are always the last ones made on the instance.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance,
        authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance,
        bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance,
        deviceTokenRepositoryProvider.get());
    // mBookRepositoryProvider and bookRepositoryProvider both supply BookRepository; the first
    // goes to the base-injector call and the second to this activity's bookRepository field.
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance,
        twitterApiRepositoryProvider.get());
    // Each get() below is called once per injectMembers call. A provider that is not scoped
    // returns a fresh object each time, so bookShelvesRepositoryProvider2 and
    // bookShelfsRepositoryProvider can give the activity two separate BookShelvesRepository
    // instances.
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider2.get());
    injectGenreRepository(instance, genreRepositoryProvider.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
    injectSubscriptions(instance, subscriptionsProvider2.get());
    injectVibrationHelper(instance, vibrationHelperProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  /**
   * Assigns straight to the field, so bookRepository must stay non-private and the activity must
   * stay in this package; a null argument is stored unchanged.
   */
  public static void injectBookRepository(BarcodeReaderActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectBookShelvesRepository(BarcodeReaderActivity instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectGenreRepository(BarcodeReaderActivity instance,
      GenreRepository genreRepository) {
    instance.genreRepository = genreRepository;
  }

  public static void injectBookShelfAutoRegisterManager(BarcodeReaderActivity instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }

  /**
   * The value written here is the one the activity uses for its own subscriptions field,
   * independent of the value passed to the base injector earlier in injectMembers.
   */
  public static void injectSubscriptions(BarcodeReaderActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectVibrationHelper(BarcodeReaderActivity instance,
      VibrationHelper vibrationHelper) {
    instance.vibrationHelper = vibrationHelper;
  }

  public static void injectSpHelper(BarcodeReaderActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  /**
   * A third route for a BookShelvesRepository, kept apart from injectBookShelvesRepository because
   * the activity declares both bookShelvesRepository and bookShelfsRepository.
   */
  public static void injectBookShelfsRepository(BarcodeReaderActivity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
