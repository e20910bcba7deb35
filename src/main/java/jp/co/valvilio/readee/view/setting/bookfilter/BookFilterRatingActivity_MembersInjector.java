/*
 * Fills the @Inject fields of a BookFilterRatingActivity from eleven javax.inject Providers,
 * following Dagger's MembersInjector contract. Providers are stored once, through the constructor
 * or create, and each injectMembers call takes one value from every provider. Fields of
 * BaseActivity and BookFilterBaseActivity are set through those classes' static injector helpers.
 * The activity's bookShelfsRepository, bookCountRepository and bookFilterRepository are set
 * through the static methods at the end of this class.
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

public final class BookFilterRatingActivity_MembersInjector implements MembersInjector<BookFilterRatingActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Goes to BaseActivity's subscriptions field; bookFilterSubscriptionsProvider serves the
   * separate field on BookFilterBaseActivity.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Feeds only BaseActivity's mBookRepository; BookFilterRatingActivity declares no BookRepository
   * field of its own, so this injector has no second BookRepository provider.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<CompositeSubscription> bookFilterSubscriptionsProvider;

  /**
   * Second BookShelvesRepository provider, for the activity's bookShelfsRepository, which
   * initShelfData queries; the one above goes to the base activity's bookShelvesRepository.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  private final Provider<BookFilterRepository> bookFilterRepositoryProvider;

  /**
   * Stores the providers without resolving them. The order must match create, since three types
   * appear twice and a swapped argument would still compile.
   */
  public BookFilterRatingActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> bookFilterSubscriptionsProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider, Provider<BookCountRepository> bookCountRepositoryProvider, Provider<BookFilterRepository> bookFilterRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookFilterSubscriptionsProvider = bookFilterSubscriptionsProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.bookCountRepositoryProvider = bookCountRepositoryProvider;
    this.bookFilterRepositoryProvider = bookFilterRepositoryProvider;
  }

  /**
   * Static factory that forwards its eleven arguments to the constructor in the same order.
   */
  public static MembersInjector<BookFilterRatingActivity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> bookFilterSubscriptionsProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider, Provider<BookCountRepository> bookCountRepositoryProvider, Provider<BookFilterRepository> bookFilterRepositoryProvider) {
    return new BookFilterRatingActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookFilterSubscriptionsProvider, bookShelfsRepositoryProvider, bookCountRepositoryProvider, bookFilterRepositoryProvider);
  }

  /**
   * Calls get() on every provider each time, so sharing between activities depends on each
   * binding's scope. All fields must be set before onCreate issues the count query through
   * bookCountRepository.
   */
  @Override
  public void injectMembers(BookFilterRatingActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // The second CompositeSubscription is the one onCreate adds the count subscription to through
    // the inherited subscriptions field.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, bookFilterSubscriptionsProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
    injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
  }

  public static void injectBookShelfsRepository(BookFilterRatingActivity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  /**
   * The activity reads this repository in onCreate for getCountListForRating.
   */
  public static void injectBookCountRepository(BookFilterRatingActivity instance,
      BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }

  /**
   * Stored on the activity, although the shown onCreate and adapter never read it.
   */
  public static void injectBookFilterRepository(BookFilterRatingActivity instance,
      BookFilterRepository bookFilterRepository) {
    instance.bookFilterRepository = bookFilterRepository;
  }
}
