/*
 * Dagger MembersInjector that fills BookImageServerActivity's dependencies from nine providers.
 * The constructor and create only keep the providers. injectMembers calls get() on each one, hands
 * the first seven values to BaseActivity_MembersInjector for the base-class fields, and writes the
 * last two straight into the activity through this class's static setters. Those two,
 * bookRepository and newBookShelfRepository, are what the activity's image fallback uses to look
 * up a fresh URL and save it locally.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

public final class BookImageServerActivity_MembersInjector implements MembersInjector<BookImageServerActivity> {
  /**
   * This provider and the next six match BaseActivity's fields, and injectMembers uses them in
   * this order.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Separate from mBookRepositoryProvider even though both yield BookRepository; this one fills
   * the activity's own bookRepository field.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

  /**
   * Arguments are matched by position, and two parameters share the BookRepository type, so
   * swapping them still compiles but fills the wrong fields.
   */
  public BookImageServerActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.newBookShelfRepositoryProvider = newBookShelfRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same arguments in the same order.
   */
  public static MembersInjector<BookImageServerActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider) {
    return new BookImageServerActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookRepositoryProvider, newBookShelfRepositoryProvider);
  }

  /**
   * Base fields are set before the subclass fields. Each get() is its own call, so mBookRepository
   * and bookRepository are one object only if their bindings make them so.
   */
  @Override
  public void injectMembers(BookImageServerActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectNewBookShelfRepository(instance, newBookShelfRepositoryProvider.get());
  }

  /**
   * Writes the package-visible field directly, so it can be called with an activity and a
   * repository without building an injector.
   */
  public static void injectBookRepository(BookImageServerActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Same direct assignment for the repository that initImage reads and updates when it saves a
   * fresh image URL.
   */
  public static void injectNewBookShelfRepository(BookImageServerActivity instance,
      NewBookShelfRepository newBookShelfRepository) {
    instance.newBookShelfRepository = newBookShelfRepository;
  }
}
