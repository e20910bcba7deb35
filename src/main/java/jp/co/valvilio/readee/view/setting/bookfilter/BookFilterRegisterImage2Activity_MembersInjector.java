/*
 * Assigns every injected dependency of BookFilterRegisterImage2Activity from twelve Providers. The
 * providers are passed once, through the constructor or the static create factory, and kept in
 * final fields. Each injectMembers call asks every provider for a value and writes it into the
 * activity. The members declared by BaseActivity and BookFilterBaseActivity are set first through
 * those classes' own injectors, and after them the activity's four repository fields are set
 * through the static inject methods at the end.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class BookFilterRegisterImage2Activity_MembersInjector implements MembersInjector<BookFilterRegisterImage2Activity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * There are two CompositeSubscription providers: this one feeds BaseActivity's injector and
   * filterSubscriptionsProvider feeds BookFilterBaseActivity's. Whether they yield the same
   * instance depends on the bindings behind them.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  /**
   * bookShelvesRepositoryProvider feeds BaseActivity while bookShelfsRepositoryProvider feeds the
   * activity's own field; mBookRepositoryProvider and bookRepositoryProvider split the two
   * BookRepository members the same way.
   */
  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<CompositeSubscription> filterSubscriptionsProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * Providers are passed by position, and three types appear twice (CompositeSubscription,
   * BookShelvesRepository and BookRepository), so swapping two providers of the same type still
   * compiles but routes values to the wrong members.
   */
  public BookFilterRegisterImage2Activity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> filterSubscriptionsProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.filterSubscriptionsProvider = filterSubscriptionsProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookCountRepositoryProvider = bookCountRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  /**
   * Static factory taking the same twelve providers in the same order as the constructor and
   * returning a new injector built from them.
   */
  public static MembersInjector<BookFilterRegisterImage2Activity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> filterSubscriptionsProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    return new BookFilterRegisterImage2Activity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, filterSubscriptionsProvider, bookRepositoryProvider, bookCountRepositoryProvider, bookImageRepositoryProvider, bookShelfsRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterRegisterImage2Activity instance) {
    // Base-class members are assigned before this activity's own, and get() is called once per
    // provider on each injectMembers call.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Sets the subscriptions member declared for BookFilterBaseActivity from its own provider,
    // separate from the one passed to BaseActivity's injector above.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, filterSubscriptionsProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  /**
   * These static methods write the activity's fields directly, which compiles only because those
   * fields are package-private and this class is in the same package; making them private would
   * break it.
   */
  public static void injectBookRepository(BookFilterRegisterImage2Activity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectBookCountRepository(BookFilterRegisterImage2Activity instance,
      BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }

  public static void injectBookImageRepository(BookFilterRegisterImage2Activity instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  public static void injectBookShelfsRepository(BookFilterRegisterImage2Activity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
