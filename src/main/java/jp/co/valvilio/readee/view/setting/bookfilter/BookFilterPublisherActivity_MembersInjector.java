/*
 * Fills every injectable field of a BookFilterPublisherActivity from ten providers given at
 * construction. Each injectMembers call takes one value from every provider and assigns it. The
 * seven BaseActivity fields go through BaseActivity_MembersInjector and the BookFilterBaseActivity
 * subscriptions field through its own injector. Last come bookShelfsRepository and
 * publisherRepository, through the two static methods here. Unlike the injector for
 * BookFilterPublisher2Activity there is no bookRepository provider, since this activity declares
 * only those two injected fields of its own.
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

public final class BookFilterPublisherActivity_MembersInjector implements MembersInjector<BookFilterPublisherActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Feeds only BaseActivity's mBookRepository; this activity has no bookRepository field, so no
   * second BookRepository provider is held here.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Kept apart from subscriptionsProvider because it fills the subscriptions field set through
   * BookFilterBaseActivity_MembersInjector, not the BaseActivity one.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * Same type as bookShelvesRepositoryProvider; this one fills the activity's own
   * bookShelfsRepository while the other fills the inherited field.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<PublisherRepository> publisherRepositoryProvider;

  /**
   * Parameters are matched by position and two pairs share a type (CompositeSubscription,
   * BookShelvesRepository), so swapping a pair compiles but crosses the fields.
   */
  public BookFilterPublisherActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider) {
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
  }

  /**
   * Passes the arguments on in constructor order; keep the two lists in step when adding or
   * removing a provider.
   */
  public static MembersInjector<BookFilterPublisherActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<PublisherRepository> publisherRepositoryProvider) {
    return new BookFilterPublisherActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, bookShelfsRepositoryProvider, publisherRepositoryProvider);
  }

  /**
   * Inherited fields are written first, then the activity's own two; every get() runs anew per
   * injection, so whether instances are shared depends on each provider's binding.
   */
  @Override
  public void injectMembers(BookFilterPublisherActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectPublisherRepository(instance, publisherRepositoryProvider.get());
  }

  public static void injectBookShelfsRepository(BookFilterPublisherActivity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  /**
   * Stores the value as given; onCreate later uses it to load publishers and their book counts, so
   * it must be set before that.
   */
  public static void injectPublisherRepository(BookFilterPublisherActivity instance,
      PublisherRepository publisherRepository) {
    instance.publisherRepository = publisherRepository;
  }
}
