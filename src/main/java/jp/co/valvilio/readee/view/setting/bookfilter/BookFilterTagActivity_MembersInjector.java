/*
 * Fills the @Inject fields of a BookFilterTagActivity from twelve providers stored at
 * construction. Each injectMembers call asks every provider once and sets fields in a fixed order.
 * Seven values are set through BaseActivity_MembersInjector's static helpers. One
 * CompositeSubscription is set through BookFilterBaseActivity_MembersInjector. The four remaining
 * values go straight into the activity's package-visible fields bookRepository, tagRepository,
 * bookCountRepository and bookShelfsRepository.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

/**
 * Providers, not values, are stored, so the same injector can fill many activity instances and
 * asks the providers afresh each time.
 */
public final class BookFilterTagActivity_MembersInjector implements MembersInjector<BookFilterTagActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * A second CompositeSubscription provider, distinct from subscriptionsProvider because it feeds
   * BookFilterBaseActivity's subscriptions field, not BaseActivity's; whether both yield one
   * shared object depends on the providers given.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * Distinct from mBookRepositoryProvider: this value lands in the activity's own bookRepository
   * field, the other goes through BaseActivity_MembersInjector.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  /**
   * Distinct from bookShelvesRepositoryProvider: this one feeds bookShelfsRepository, which the
   * activity uses in initShelfData.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * Parameters are bound by position only. Exchanging two of the same type, such as the two
   * BookShelvesRepository providers, still compiles but sends each value to the other field.
   */
  public BookFilterTagActivity_MembersInjector(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2, Provider<BookRepository> bookRepositoryProvider, Provider<TagRepository> tagRepositoryProvider, Provider<BookCountRepository> bookCountRepositoryProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.bookCountRepositoryProvider = bookCountRepositoryProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  /**
   * Static factory that passes all twelve providers on in constructor order, so both signatures
   * must change together.
   */
  public static MembersInjector<BookFilterTagActivity> create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<BookShelvesRepository> bookShelvesRepositoryProvider, Provider<GcmHelper> gcmHelperProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<BookRepository> mBookRepositoryProvider, Provider<TwitterApiRepository> twitterApiRepositoryProvider, Provider<CompositeSubscription> subscriptionsProvider2, Provider<BookRepository> bookRepositoryProvider, Provider<TagRepository> tagRepositoryProvider, Provider<BookCountRepository> bookCountRepositoryProvider, Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    return new BookFilterTagActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, bookRepositoryProvider, tagRepositoryProvider, bookCountRepositoryProvider, bookShelfsRepositoryProvider);
  }

  /**
   * Base-class fields are written before the activity's own. Each helper touches one field, so the
   * order does not let one step overwrite another, and each provider's get() is called exactly
   * once per call.
   */
  @Override
  public void injectMembers(BookFilterTagActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // BookFilterBaseActivity_MembersInjector needs no import because it lives in this package.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  /**
   * Each static helper writes one field directly with no null check, so it also works with a value
   * that was not obtained from a provider, as long as the field stays visible from this package.
   */
  public static void injectBookRepository(BookFilterTagActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectTagRepository(BookFilterTagActivity instance,
      TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectBookCountRepository(BookFilterTagActivity instance,
      BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }

  public static void injectBookShelfsRepository(BookFilterTagActivity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
