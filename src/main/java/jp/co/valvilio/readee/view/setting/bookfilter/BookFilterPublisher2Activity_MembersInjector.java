/*
 * Fills every injectable field of a BookFilterPublisher2Activity from eleven providers kept since
 * construction. create and the constructor only store the providers. Each injectMembers call asks
 * every provider for a value and writes it in. It fills the seven BaseActivity fields through
 * BaseActivity_MembersInjector, then the BookFilterBaseActivity subscriptions field, and last the
 * activity's own three repository fields through the static inject methods here. Because get()
 * runs on every injection, whether two activities share an object depends on how each provider is
 * bound, not on this class.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class BookFilterPublisher2Activity_MembersInjector implements MembersInjector<BookFilterPublisher2Activity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * mBookRepositoryProvider and bookRepositoryProvider both supply BookRepository but feed
   * different fields: the first goes to BaseActivity's mBookRepository setter, the second to this
   * activity's own bookRepository field.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * A second CompositeSubscription provider, kept apart from subscriptionsProvider because it
   * fills the subscriptions field set through BookFilterBaseActivity_MembersInjector rather than
   * the BaseActivity one.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * Same type as bookShelvesRepositoryProvider, but this one fills the activity's own
   * bookShelfsRepository field while the other fills the inherited BaseActivity field.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<PublisherRepository> publisherRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Parameters are matched by position, and three pairs share a type (CompositeSubscription,
   * BookShelvesRepository, BookRepository), so swapping the two members of a pair still compiles
   * but sends each value to the other's field.
   */
  public BookFilterPublisher2Activity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.publisherRepositoryProvider = publisherRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  public static MembersInjector<BookFilterPublisher2Activity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    // Argument order must match the constructor's parameter order exactly, for the same reason.
    return new BookFilterPublisher2Activity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, bookShelfsRepositoryProvider, publisherRepositoryProvider, bookRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterPublisher2Activity instance) {
    // Inherited fields are set before the subclass ones, so every BaseActivity and
    // BookFilterBaseActivity dependency is in place by the time the activity's own repositories
    // are written.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Goes through BookFilterBaseActivity_MembersInjector because the field is set by that class's
    // injector, and takes its value from subscriptionsProvider2, not from the provider used for
    // BaseActivity above.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectPublisherRepository(instance, publisherRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so bookShelfsRepository must stay visible to this package, or this
   * will not compile; a null argument is stored as is.
   */
  public static void injectBookShelfsRepository(BookFilterPublisher2Activity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  public static void injectPublisherRepository(BookFilterPublisher2Activity instance,
      PublisherRepository publisherRepository) {
    instance.publisherRepository = publisherRepository;
  }

  public static void injectBookRepository(BookFilterPublisher2Activity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }
}
