/*
 * Fills the injectable fields of BookFilterReadStatusActivity from eleven Provider objects stored
 * at construction. The constructor and create do no resolving. injectMembers calls get on each
 * provider and writes the result into the instance, first through BaseActivity_MembersInjector,
 * then through BookFilterBaseActivity_MembersInjector for the subscriptions field, and last into
 * the activity's own bookRepository, bookCountRepository and bookShelfsRepository fields. onCreate
 * calls getComponent().inject(this) before it queries bookCountRepository.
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookFilterReadStatusActivity_MembersInjector implements MembersInjector<BookFilterReadStatusActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  // Feeds the subscriptions field set through BaseActivity_MembersInjector.
  // subscriptionsProvider2, of the same type, serves the field set through
  // BookFilterBaseActivity_MembersInjector, and the two are never swapped.
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  // Goes to BaseActivity_MembersInjector.injectMBookRepository; the activity's own @Inject
  // bookRepository field comes from bookRepositoryProvider instead.
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  // Supplies the activity's own bookShelfsRepository, which initShelfData walks for child shelves;
  // bookShelvesRepositoryProvider serves the field set through BaseActivity_MembersInjector.
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  // Parameters are matched by position only, and several share a type, so a reordering would still
  // compile while filling the wrong fields.
  public BookFilterReadStatusActivity_MembersInjector(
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
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  // Static factory taking the same eleven providers in the same order as the constructor.
  public static MembersInjector<BookFilterReadStatusActivity> create(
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
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    return new BookFilterReadStatusActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, bookRepositoryProvider, bookCountRepositoryProvider, bookShelfsRepositoryProvider);
  }

  // Writes superclass-level fields before the activity's own three. Providers are queried anew on
  // every call, so the values come from the providers at that moment.
  @Override
  public void injectMembers(BookFilterReadStatusActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Routed through BookFilterBaseActivity_MembersInjector, which owns the setter for that
    // level's subscriptions field.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  // Writes straight to the package-private @Inject field declared in BookFilterReadStatusActivity,
  // with no null check.
  public static void injectBookRepository(BookFilterReadStatusActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  // The value written here backs getCountForReadStatusAll in onCreate.
  public static void injectBookCountRepository(BookFilterReadStatusActivity instance,
      BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }

  // Same direct write, for the shelves repository that initShelfData uses.
  public static void injectBookShelfsRepository(BookFilterReadStatusActivity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
