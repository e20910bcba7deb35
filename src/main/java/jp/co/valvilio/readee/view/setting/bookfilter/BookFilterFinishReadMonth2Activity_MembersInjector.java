/*
 * Fills every injected field of a BookFilterFinishReadMonth2Activity from eleven Providers
 * captured at construction. injectMembers walks the class chain from the top down. It sets seven
 * BaseActivity fields through BaseActivity_MembersInjector, then the BookFilterBaseActivity
 * subscriptions field through that class's injector, then this activity's three repository fields
 * through the static helpers at the bottom. Each call pulls one value from each Provider in that
 * fixed order, so inherited fields are written before the subclass's own.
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

public final class BookFilterFinishReadMonth2Activity_MembersInjector implements MembersInjector<BookFilterFinishReadMonth2Activity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * Supplies bookFilterRepository, the activity's own field, which is written after all inherited
   * fields.
   */
  private final Provider<BookFilterRepository> bookFilterRepositoryProvider;

  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  /**
   * A second Provider of BookShelvesRepository, separate from bookShelvesRepositoryProvider. That
   * one feeds the BaseActivity field and this one feeds the activity's bookShelfsRepository field,
   * so both fields get set even though they share a type.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * Takes the three activity-specific Providers after the eight inherited ones, and create passes
   * them in the same order. Several parameters share a type, so reordering one list without the
   * other would still compile but wire the wrong values.
   */
  public BookFilterFinishReadMonth2Activity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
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
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.bookFilterRepositoryProvider = bookFilterRepositoryProvider;
    this.bookCountRepositoryProvider = bookCountRepositoryProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
  }

  /**
   * Forwards all eleven Providers to the constructor as they are.
   */
  public static MembersInjector<BookFilterFinishReadMonth2Activity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookFilterRepository> bookFilterRepositoryProvider,
      Provider<BookCountRepository> bookCountRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider) {
    return new BookFilterFinishReadMonth2Activity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, bookFilterRepositoryProvider, bookCountRepositoryProvider, bookShelfsRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterFinishReadMonth2Activity instance) {
    // The first seven calls mirror BookFilterBaseActivity_MembersInjector and set fields declared
    // higher in the hierarchy.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Reuses the parent injector's static helper instead of repeating the assignment, so any
    // change to how that field is set there also applies here.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
    // The activity's own fields come last. None of them reads another, so their order among
    // themselves does not change the result.
    injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
  }

  /**
   * Static, so the field can be set on an existing instance without this injector. The value is
   * stored as given, null included.
   */
  public static void injectBookFilterRepository(BookFilterFinishReadMonth2Activity instance,
      BookFilterRepository bookFilterRepository) {
    instance.bookFilterRepository = bookFilterRepository;
  }

  public static void injectBookCountRepository(BookFilterFinishReadMonth2Activity instance,
      BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }

  /**
   * Writes bookShelfsRepository, a different field from the bookShelvesRepository set through
   * BaseActivity_MembersInjector at the start of injectMembers.
   */
  public static void injectBookShelfsRepository(BookFilterFinishReadMonth2Activity instance,
      BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }
}
