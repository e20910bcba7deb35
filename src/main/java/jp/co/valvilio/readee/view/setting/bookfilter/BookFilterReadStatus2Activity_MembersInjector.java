/*
 * Fills the dependency fields of a BookFilterReadStatus2Activity from eleven Provider objects held
 * since construction. The constructor and create only store the providers, so nothing is resolved
 * until injectMembers runs. injectMembers then calls get on every provider and writes each value
 * into the instance. It fills the fields set through BaseActivity_MembersInjector first, then the
 * subscriptions field set through BookFilterBaseActivity_MembersInjector, and last the activity's
 * own three fields through the static inject methods at the end.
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
public final class BookFilterReadStatus2Activity_MembersInjector implements MembersInjector<BookFilterReadStatus2Activity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  // Feeds the subscriptions field set through BaseActivity_MembersInjector. The separate
  // subscriptionsProvider2, of the same type, feeds the field set through
  // BookFilterBaseActivity_MembersInjector, so the two levels get values from different providers.
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  // This BookRepository provider goes to BaseActivity_MembersInjector.injectMBookRepository, while
  // bookRepositoryProvider goes to the activity's own bookRepository field.
  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  // Feeds the activity's own bookShelfsRepository field. bookShelvesRepositoryProvider, of the
  // same type, feeds the field set through BaseActivity_MembersInjector.
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  // Only stores the providers. Matching is purely by position, and several parameters share a
  // type, so swapping two of them would still compile but inject the wrong field.
  public BookFilterReadStatus2Activity_MembersInjector(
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

  // Static factory with the same eleven parameters in the same order, handed straight to the
  // constructor.
  public static MembersInjector<BookFilterReadStatus2Activity> create(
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
    return new BookFilterReadStatus2Activity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, bookRepositoryProvider, bookCountRepositoryProvider, bookShelfsRepositoryProvider);
  }

  // Superclass-level fields are written before subclass-level ones. Every call resolves each
  // provider again at injection time, so what lands in the fields depends on the providers, not on
  // this class.
  @Override
  public void injectMembers(BookFilterReadStatus2Activity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Goes through BookFilterBaseActivity_MembersInjector because this subscriptions field is
    // written by that class's own injector, not by a method here.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  // Plain field assignment with no null check, so whatever the provider returned, null included,
  // is stored as is; the field must be visible from this package.
  public static void injectBookRepository(BookFilterReadStatus2Activity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  // Same direct assignment, for the count repository.
  public static void injectBookCountRepository(BookFilterReadStatus2Activity instance,
      BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }

  // Same direct assignment, for the shelves repository.
  public static void injectBookShelfsRepository(BookFilterReadStatus2Activity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
