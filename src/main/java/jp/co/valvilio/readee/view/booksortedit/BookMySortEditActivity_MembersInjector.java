/*
 * Dagger members injector for BookMySortEditActivity. The ten providers given to the constructor
 * or to create are stored, and injectMembers takes one value from each. The first seven go to
 * BaseActivity_MembersInjector's static methods for the inherited members. The last three are then
 * assigned to the activity's own bookShelvesRepository, bookRepository and spHelper fields. Every
 * get() runs once per injection, so whether objects are shared between activities depends on the
 * provider bindings.
 */
package jp.co.valvilio.readee.view.booksortedit;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class BookMySortEditActivity_MembersInjector
    implements MembersInjector<BookMySortEditActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * A second BookShelvesRepository provider. bookShelvesRepositoryProvider feeds
   * BaseActivity_MembersInjector, while this one fills the bookShelvesRepository field declared in
   * BookMySortEditActivity, which initData uses.
   */
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider2;

  /**
   * Kept separate from mBookRepositoryProvider, which goes to
   * BaseActivity_MembersInjector.injectMBookRepository; this one fills the subclass's own
   * bookRepository field.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  public BookMySortEditActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider2,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookShelvesRepositoryProvider2 = bookShelvesRepositoryProvider2;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * Parameters must follow the constructor's order. The BookShelvesRepository pair and the
   * BookRepository pair each share a type, so a swap compiles but wires the wrong provider.
   */
  public static MembersInjector<BookMySortEditActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider2,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    return new BookMySortEditActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        bookShelvesRepositoryProvider2,
        bookRepositoryProvider,
        spHelperProvider);
  }

  @Override
  public void injectMembers(BookMySortEditActivity instance) {
    // Inherited members are set first, through BaseActivity_MembersInjector, and then this class's
    // own three fields.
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
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider2.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Assigns the field directly, so BookMySortEditActivity.bookShelvesRepository must stay visible
   * to this package. Being static, it can be called with any instance and value without an
   * injector.
   */
  public static void injectBookShelvesRepository(BookMySortEditActivity instance,
      BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  /**
   * Same direct assignment, for the bookRepository field.
   */
  public static void injectBookRepository(BookMySortEditActivity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Same direct assignment for spHelper, which buttonDecisionAction reads for the "seriesDisplay"
   * flag.
   */
  public static void injectSpHelper(BookMySortEditActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
