/*
 * Fills the @Inject fields of a BookFilterRating2Activity from twelve javax.inject Providers,
 * following Dagger's MembersInjector contract. The constructor, or create, only stores the
 * providers. Each injectMembers call asks every provider for a value and hands it on. Fields
 * declared on the base activities are set through the static helpers of
 * BaseActivity_MembersInjector and BookFilterBaseActivity_MembersInjector. The activity's own four
 * fields go through the static inject methods at the end of this class.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class BookFilterRating2Activity_MembersInjector implements MembersInjector<BookFilterRating2Activity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Supplies the base activity's subscriptions field; bookFilterSubscriptionsProvider below is a
   * separate provider of the same type for BookFilterBaseActivity's field, and the two are
   * requested independently.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Feeds BaseActivity's mBookRepository, while bookRepositoryProvider feeds the activity's own
   * bookRepository; both have the same type but are kept as separate providers.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<CompositeSubscription> bookFilterSubscriptionsProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Second BookShelvesRepository provider, for the activity's bookShelfsRepository;
   * bookShelvesRepositoryProvider above goes to the base activity's field.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  private final Provider<BookFilterRepository> bookFilterRepositoryProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   * The argument order must match create and its callers, because CompositeSubscription,
   * BookRepository and BookShelvesRepository each appear twice, and a swap would still compile.
   */
  public BookFilterRating2Activity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> bookFilterSubscriptionsProvider, Provider<BookRepository> bookRepositoryProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider, Provider<BookCountRepository> bookCountRepositoryProvider, Provider<BookFilterRepository> bookFilterRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookFilterSubscriptionsProvider = bookFilterSubscriptionsProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.bookCountRepositoryProvider = bookCountRepositoryProvider;
    this.bookFilterRepositoryProvider = bookFilterRepositoryProvider;
  }

  /**
   * Static factory that forwards its twelve arguments to the constructor in the same order.
   */
  public static MembersInjector<BookFilterRating2Activity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> bookFilterSubscriptionsProvider, Provider<BookRepository> bookRepositoryProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider, Provider<BookCountRepository> bookCountRepositoryProvider, Provider<BookFilterRepository> bookFilterRepositoryProvider) {
    return new BookFilterRating2Activity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookFilterSubscriptionsProvider, bookRepositoryProvider, bookShelfsRepositoryProvider, bookCountRepositoryProvider, bookFilterRepositoryProvider);
  }

  /**
   * Calls get() on every provider on each invocation, so whether the activity receives a shared or
   * a fresh object depends on how each binding is scoped. Superclass fields are set first, then
   * the activity's own.
   */
  @Override
  public void injectMembers(BookFilterRating2Activity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Uses the second CompositeSubscription provider for BookFilterBaseActivity's own
    // subscriptions field, not the one given to BaseActivity.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, bookFilterSubscriptionsProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
    injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, which needs the activity's field to be non-private and visible
   * from this package. The static form lets other injectors reuse it for the same field.
   */
  public static void injectBookRepository(BookFilterRating2Activity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Sets bookShelfsRepository, the activity-level field, not the base activity's
   * bookShelvesRepository.
   */
  public static void injectBookShelfsRepository(BookFilterRating2Activity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  /**
   * Plain field assignment, like the other static helpers; it does no null check.
   */
  public static void injectBookCountRepository(BookFilterRating2Activity instance,
      BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }

  /**
   * Last of the four activity-level assignments made by injectMembers.
   */
  public static void injectBookFilterRepository(BookFilterRating2Activity instance,
      BookFilterRepository bookFilterRepository) {
    instance.bookFilterRepository = bookFilterRepository;
  }
}
