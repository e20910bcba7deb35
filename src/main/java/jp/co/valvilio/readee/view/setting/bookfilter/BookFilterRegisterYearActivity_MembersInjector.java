/*
 * Fills the dependency fields of a BookFilterRegisterYearActivity from twelve providers held since
 * construction. injectMembers sets seven inherited BaseActivity fields and then the
 * BookFilterBaseActivity subscriptions field. Last it sets the activity's four @Inject fields,
 * bookFilterRepository, bookCountRepository, bookRepository and bookShelfsRepository, calling each
 * provider's get exactly once per call.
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

/**
 * Keeps only the providers as state, so a single instance can serve every activity it is handed.
 */
public final class BookFilterRegisterYearActivity_MembersInjector
    implements MembersInjector<BookFilterRegisterYearActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Feeds BaseActivity's subscriptions; bookFilterBaseSubscriptionsProvider, of the same type,
   * feeds BookFilterBaseActivity's.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  /**
   * Goes to the inherited field, while bookRepositoryProvider feeds the activity's own
   * bookRepository.
   */
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<CompositeSubscription> bookFilterBaseSubscriptionsProvider;

  private final Provider<BookFilterRepository> bookFilterRepositoryProvider;

  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Feeds bookShelfsRepository, the field that initShelfData queries for son shelves;
   * bookShelvesRepositoryProvider of the same type goes to the inherited field.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * Must keep the same parameter order as create, because same-typed providers swapped by mistake
   * would still compile and land in the wrong fields.
   */
  public BookFilterRegisterYearActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterBaseSubscriptionsProvider,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookFilterBaseSubscriptionsProvider = bookFilterBaseSubscriptionsProvider;
    this.bookFilterRepositoryProvider = bookFilterRepositoryProvider;
    this.bookCountRepositoryProvider = bookCountRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  /**
   * Forwards its arguments unchanged with no validation, so a null provider fails only when
   * injectMembers calls get on it.
   */
  public static MembersInjector<BookFilterRegisterYearActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterBaseSubscriptionsProvider,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    return new BookFilterRegisterYearActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        bookFilterBaseSubscriptionsProvider,
        bookFilterRepositoryProvider,
        bookCountRepositoryProvider,
        bookRepositoryProvider,
        bookShelfsRepositoryProvider);
  }

  /**
   * Inherited fields come first and the activity's own fields last, so each level receives its
   * value from its own provider even where types repeat.
   */
  @Override
  public void injectMembers(BookFilterRegisterYearActivity instance) {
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
    // Uses a provider separate from the one given to the BaseActivity subscriptions helper above.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(
        instance, bookFilterBaseSubscriptionsProvider.get());
    injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    // Sets the activity's bookShelfsRepository, a field separate from the inherited one set
    // earlier in this method.
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  public static void injectBookFilterRepository(
      BookFilterRegisterYearActivity instance, BookFilterRepository bookFilterRepository) {
    instance.bookFilterRepository = bookFilterRepository;
  }

  public static void injectBookCountRepository(
      BookFilterRegisterYearActivity instance, BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }

  public static void injectBookRepository(
      BookFilterRegisterYearActivity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectBookShelfsRepository(
      BookFilterRegisterYearActivity instance, BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
