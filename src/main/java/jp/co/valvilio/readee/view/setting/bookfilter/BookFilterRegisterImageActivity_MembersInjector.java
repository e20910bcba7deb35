/*
 * Fills the dependency fields of a BookFilterRegisterImageActivity from twelve Providers that are
 * supplied once and kept. create builds the injector, and injectMembers then calls get() on every
 * Provider and writes each result into the activity. Inherited fields are set first, through
 * BaseActivity_MembersInjector and then BookFilterBaseActivity_MembersInjector, and this class's
 * four own fields come last through its static setters. Because Providers are stored rather than
 * values, every injectMembers call asks each Provider again, and whether the same object comes
 * back depends on that Provider.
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

/**
 * Implements Dagger's MembersInjector, so callers only need injectMembers and never touch the
 * fields it sets.
 */
public final class BookFilterRegisterImageActivity_MembersInjector implements MembersInjector<BookFilterRegisterImageActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Feeds the subscriptions field inherited from the base activity; subscriptionsProvider2 feeds a
   * separate field, so the two may hold different CompositeSubscription objects.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Feeds the base activity's mBookRepository, while bookRepositoryProvider feeds this activity's
   * own bookRepository field.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  /**
   * Feeds this activity's bookShelfsRepository, a separate field from the base activity's
   * bookShelvesRepository, which bookShelvesRepositoryProvider feeds.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * Only stores the Providers and calls none of them. Several parameters share a type, such as the
   * two CompositeSubscription and two BookRepository Providers, so swapping them still compiles
   * but fills the wrong field.
   */
  public BookFilterRegisterImageActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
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
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookCountRepositoryProvider = bookCountRepositoryProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  /**
   * Forwards its arguments unchanged, so callers must pass them in the same order as the
   * constructor.
   */
  public static MembersInjector<BookFilterRegisterImageActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    return new BookFilterRegisterImageActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, bookRepositoryProvider, bookCountRepositoryProvider, bookImageRepositoryProvider, bookShelfsRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterRegisterImageActivity instance) {
    // Base-class fields go first, so the fields declared lower in the hierarchy are filled after
    // those of its parents.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Fills the subscriptions field declared by the intermediate filter activity, not the base one
    // set two lines above.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
    // The four fields this activity declares itself are filled last, through the static setters
    // below.
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  public static void injectBookRepository(BookFilterRegisterImageActivity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectBookCountRepository(BookFilterRegisterImageActivity instance, BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }

  public static void injectBookImageRepository(BookFilterRegisterImageActivity instance, BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }

  /**
   * Writes the field spelled bookShelfsRepository, which is separate from the base activity's
   * bookShelvesRepository.
   */
  public static void injectBookShelfsRepository(BookFilterRegisterImageActivity instance, BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
