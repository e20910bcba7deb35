/*
 * Builds and runs the field injection for BookFilterFinishReadYearActivity. It stores eleven
 * providers. injectMembers fills the base-activity fields first, then BookFilterBaseActivity's
 * subscriptions, then the activity's three repositories: filter, count and shelves. The activity
 * calls getComponent().inject(this) in onCreate before touching any of these fields, which relies
 * on injectMembers running fully first.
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

public final class BookFilterFinishReadYearActivity_MembersInjector
    implements MembersInjector<BookFilterFinishReadYearActivity> {
  /**
   * Seven providers for the fields that BaseActivity_MembersInjector fills on the base activity.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Feeds BookFilterBaseActivity's own subscriptions field. It is distinct from
   * subscriptionsProvider even though both supply CompositeSubscription.
   */
  private final Provider<CompositeSubscription> bookFilterSubscriptionsProvider;

  private final Provider<BookFilterRepository> bookFilterRepositoryProvider;

  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  /**
   * Feeds the activity's own bookShelfsRepository, which is separate from the base field fed by
   * bookShelvesRepositoryProvider of the same type.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * Arguments are matched purely by position. Swapping either same-type pair (the two
   * CompositeSubscription or the two BookShelvesRepository providers) would still compile but
   * cross the fields.
   */
  public BookFilterFinishReadYearActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterSubscriptionsProvider,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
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
    this.bookFilterRepositoryProvider = bookFilterRepositoryProvider;
    this.bookCountRepositoryProvider = bookCountRepositoryProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  /**
   * Forwards to the constructor unchanged.
   */
  public static MembersInjector<BookFilterFinishReadYearActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterSubscriptionsProvider,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    return new BookFilterFinishReadYearActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        bookFilterSubscriptionsProvider,
        bookFilterRepositoryProvider,
        bookCountRepositoryProvider,
        bookShelfsRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterFinishReadYearActivity instance) {
    // Calls get() on every provider each time an activity is injected, and assigns base-class
    // fields before subclass fields.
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
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(
        instance, bookFilterSubscriptionsProvider.get());
    // Sets the three fields that this activity declares with @Inject.
    injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  /**
   * Assigns the package-visible field directly, with no null check, so it can also be used to set
   * just this one field.
   */
  public static void injectBookFilterRepository(
      BookFilterFinishReadYearActivity instance, BookFilterRepository bookFilterRepository) {
    instance.bookFilterRepository = bookFilterRepository;
  }

  public static void injectBookCountRepository(
      BookFilterFinishReadYearActivity instance, BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }

  /**
   * Sets the shelves repository that the activity's shelf-tree walk uses to look up child shelves.
   */
  public static void injectBookShelfsRepository(
      BookFilterFinishReadYearActivity instance, BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
