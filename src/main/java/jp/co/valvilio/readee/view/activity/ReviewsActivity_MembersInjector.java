/*
 * Fills a ReviewsActivity's dependencies through Dagger's MembersInjector contract. create passes
 * ten providers to the constructor, which only stores them, and injectMembers later draws one
 * value from each. The first seven values go to BaseActivity_MembersInjector's static setters for
 * inherited fields, and the last three are assigned directly to the activity. The static inject
 * methods each set one activity field from a value the caller supplies, with no provider involved.
 * No provider is called until injectMembers runs, so values are resolved on each injection call,
 * not at construction.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

public final class ReviewsActivity_MembersInjector implements MembersInjector<ReviewsActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Feeds the inherited mBookRepository setter. bookRepositoryProvider feeds the activity's own
   * bookRepository field, and each gets its own get() call.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Second CompositeSubscription source, used for the activity's own subscriptions field. Whether
   * it yields the same object as subscriptionsProvider depends on how the two providers are bound.
   */
  private final Provider<CompositeSubscription> screenSubscriptionsProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  /**
   * Parameters are matched by position, and two CompositeSubscription and two BookRepository
   * providers share a type. Swapping them still compiles but puts the wrong object into each
   * field.
   */
  public ReviewsActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> screenSubscriptionsProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.screenSubscriptionsProvider = screenSubscriptionsProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
  }

  /**
   * Takes the constructor's exact parameter order and forwards the arguments unchanged. A null
   * provider is not caught here; it fails only when injectMembers calls get() on it.
   */
  public static MembersInjector<ReviewsActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> screenSubscriptionsProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider) {
    return new ReviewsActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        screenSubscriptionsProvider,
        bookRepositoryProvider,
        bookImageRepositoryProvider);
  }

  @Override
  public void injectMembers(ReviewsActivity instance) {
    // Inherited fields are filled first, through the base class's setters. Each line makes exactly
    // one get() on its provider.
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
    // The activity's own fields follow. subscriptions here comes from the screen-level provider,
    // not the one handed to the base setter above.
    instance.subscriptions = screenSubscriptionsProvider.get();
    instance.bookRepository = bookRepositoryProvider.get();
    instance.bookImageRepository = bookImageRepositoryProvider.get();
  }

  /**
   * Assigns the argument as given, with no null check. Calling it after injectMembers replaces the
   * value drawn from screenSubscriptionsProvider.
   */
  public static void injectSubscriptions(
      ReviewsActivity instance, CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectBookRepository(
      ReviewsActivity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectBookImageRepository(
      ReviewsActivity instance, BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }
}
