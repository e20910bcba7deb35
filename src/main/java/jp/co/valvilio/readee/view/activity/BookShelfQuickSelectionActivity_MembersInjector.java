/*
 * Fills the @Inject fields of a BookShelfQuickSelectionActivity through Dagger's MembersInjector
 * interface, using ten Providers passed in at construction. injectMembers first passes seven
 * values to the static methods of BaseActivity_MembersInjector, then sets the activity's own three
 * fields through the static inject methods below. Each value comes from a fresh Provider.get()
 * call made while injectMembers runs, not when the injector is built.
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

public final class BookShelfQuickSelectionActivity_MembersInjector
  implements MembersInjector<BookShelfQuickSelectionActivity> {

  /**
   * The first seven providers serve the BaseActivity_MembersInjector calls; the last three serve
   * this activity's own fields.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
  private final Provider<GcmHelper> gcmHelperProvider;
  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
  private final Provider<BookRepository> mBookRepositoryProvider;
  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;
  /**
   * This is a second BookShelvesRepository provider, separate from bookShelvesRepositoryProvider;
   * the two results go to different places and are one object only when the binding behind them
   * hands out a shared instance.
   */
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider2;
  private final Provider<BookRepository> bookRepositoryProvider;
  /**
   * This is a second CompositeSubscription provider; its value lands in the activity's
   * subscriptions field, which onResume adds to.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * Parameters must come in exactly this order. BookShelvesRepository, BookRepository and
   * CompositeSubscription each appear twice, so swapping a pair still compiles but sends each
   * value to the wrong target.
   */
  public BookShelfQuickSelectionActivity_MembersInjector(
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
   * Passes its arguments unchanged and in the same order to the constructor, so callers depend on
   * that order just as the constructor does.
   */
  public static MembersInjector<BookShelfQuickSelectionActivity> create(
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
    return new BookShelfQuickSelectionActivity_MembersInjector(
      authenticationRepositoryProvider,
      subscriptionsProvider,
      bookShelvesRepositoryProvider,
      gcmHelperProvider,
      deviceTokenRepositoryProvider,
      mBookRepositoryProvider,
      twitterApiRepositoryProvider,
      bookShelvesRepositoryProvider2,
      bookRepositoryProvider,
      subscriptionsProvider2);
  }

  /**
   * Base-class values are handed over before the activity's own fields are set. Every call makes a
   * new get(), so an unscoped binding gives each injected activity its own new instance.
   */
  @Override
  public void injectMembers(BookShelfQuickSelectionActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance,
      authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance,
      bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance,
      deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance,
      twitterApiRepositoryProvider.get());
    // These lines assign the activity's package-visible fields directly, so making those fields
    // private or moving the activity to another package would stop this class compiling.
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider2.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider2.get());
  }

  /**
   * Static, so it can be called without an injector instance; there is no null check, so a null
   * value is stored as it is.
   */
  public static void injectBookShelvesRepository(BookShelfQuickSelectionActivity instance,
    BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  /**
   * Receives bookRepositoryProvider's value; mBookRepositoryProvider's value goes to
   * BaseActivity_MembersInjector instead.
   */
  public static void injectBookRepository(BookShelfQuickSelectionActivity instance,
    BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Receives subscriptionsProvider2's value, fetched apart from the one passed to
   * BaseActivity_MembersInjector.
   */
  public static void injectSubscriptions(BookShelfQuickSelectionActivity instance,
    CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }
}
