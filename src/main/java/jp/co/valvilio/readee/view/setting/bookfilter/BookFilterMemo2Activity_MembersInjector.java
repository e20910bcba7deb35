/*
 * Fills the injectable fields of a BookFilterMemo2Activity from eleven Dagger providers. The
 * constructor or the static create factory stores them. Each injectMembers call gets one value
 * from every provider and passes it, in order, to BaseActivity's static setters, then to
 * BookFilterBaseActivity's, then to this class's three setters. Those three setters assign the
 * activity's package-visible repository fields. Pairs of providers share the types
 * CompositeSubscription, BookRepository and BookShelvesRepository, and are told apart only by
 * their position in the parameter list.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("ALL")
public final class BookFilterMemo2Activity_MembersInjector implements MembersInjector<BookFilterMemo2Activity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  /**
   * Feeds BaseActivity's bookShelvesRepository; the activity's own bookShelfsRepository comes from
   * the last provider instead.
   */
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Feeds BaseActivity's mBookRepository; the activity's own bookRepository field comes from
   * bookRepositoryProvider.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<CompositeSubscription> bookFilterSubscriptionsProvider;

  /**
   * Source of the activity's bookRepository, used there for reading the books of each shelf.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Source of bookCountRepository, which the activity uses only when no bookshelf is given.
   */
  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * Order matters: with three pairs of same-typed providers, swapping the two members of a pair
   * still compiles but sends each value to the other field.
   */
  public BookFilterMemo2Activity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterSubscriptionsProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookFilterSubscriptionsProvider = bookFilterSubscriptionsProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookCountRepositoryProvider = bookCountRepositoryProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns the injector as the
   * MembersInjector interface.
   */
  public static MembersInjector<BookFilterMemo2Activity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterSubscriptionsProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    return new BookFilterMemo2Activity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookFilterSubscriptionsProvider, bookRepositoryProvider, bookCountRepositoryProvider, bookShelfsRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterMemo2Activity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // The second CompositeSubscription goes to BookFilterBaseActivity's subscriptions setter,
    // separate from the one given to BaseActivity.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, bookFilterSubscriptionsProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  /**
   * Static and a plain assignment, so it can set this one field without building the whole
   * injector; the field must be visible from this package.
   */
  public static void injectBookRepository(BookFilterMemo2Activity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  /**
   * Same pattern for the count repository.
   */
  public static void injectBookCountRepository(BookFilterMemo2Activity instance,
      BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }

  /**
   * Same pattern for the activity's own shelf repository, which is distinct from BaseActivity's
   * bookShelvesRepository.
   */
  public static void injectBookShelfsRepository(BookFilterMemo2Activity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
