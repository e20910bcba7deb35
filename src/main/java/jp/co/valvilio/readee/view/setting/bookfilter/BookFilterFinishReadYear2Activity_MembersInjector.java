/*
 * Builds and runs the field injection for BookFilterFinishReadYear2Activity. It keeps one Provider
 * per dependency, and injectMembers asks each one for a value in a fixed order: first the
 * base-activity fields through BaseActivity_MembersInjector, then BookFilterBaseActivity's own
 * subscriptions, then this activity's four repository fields. Each value comes from its provider
 * at the moment injectMembers runs, so the activity must be injected before any of those fields is
 * read. The static inject methods can also set a single field directly.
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

public final class BookFilterFinishReadYear2Activity_MembersInjector
    implements MembersInjector<BookFilterFinishReadYear2Activity> {
  /**
   * The first seven providers feed fields that BaseActivity_MembersInjector sets on the base
   * activity.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * A second CompositeSubscription provider, separate from subscriptionsProvider, because
   * BookFilterBaseActivity holds its own subscriptions field apart from the base activity's.
   */
  private final Provider<CompositeSubscription> bookFilterSubscriptionsProvider;

  private final Provider<BookFilterRepository> bookFilterRepositoryProvider;

  private final Provider<BookCountRepository> bookCountRepositoryProvider;

  /**
   * Feeds the activity's own shelves field, while bookShelvesRepositoryProvider feeds the base
   * one. Both have the same type, so only the parameter order keeps them apart.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  /**
   * Feeds the activity's own bookRepository field, in the same way that mBookRepositoryProvider
   * feeds the base field.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Parameters are stored by position. Three pairs share a type (CompositeSubscription,
   * BookShelvesRepository and BookRepository), so a caller that swaps one pair still compiles but
   * fills the wrong fields.
   */
  public BookFilterFinishReadYear2Activity_MembersInjector(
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
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider) {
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
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  /**
   * Only forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<BookFilterFinishReadYear2Activity> create(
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
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    return new BookFilterFinishReadYear2Activity_MembersInjector(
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
        bookShelfsRepositoryProvider,
        bookRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterFinishReadYear2Activity instance) {
    // Base-class fields are filled first, then the intermediate class, then this class. Each get()
    // call is made fresh on every injection, so what comes back depends on how each provider is
    // scoped.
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
    // Fills the field declared on BookFilterBaseActivity, using that class's own injector helper
    // instead of the base helper.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(
        instance, bookFilterSubscriptionsProvider.get());
    // The activity's own fields are set last, through the static helpers below.
    injectBookFilterRepository(instance, bookFilterRepositoryProvider.get());
    injectBookCountRepository(instance, bookCountRepositoryProvider.get());
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
  }

  /**
   * Writes straight into the activity's field, so that field must be visible from this package. A
   * null argument is stored as given, with no check.
   */
  public static void injectBookFilterRepository(
      BookFilterFinishReadYear2Activity instance, BookFilterRepository bookFilterRepository) {
    instance.bookFilterRepository = bookFilterRepository;
  }

  public static void injectBookCountRepository(
      BookFilterFinishReadYear2Activity instance, BookCountRepository bookCountRepository) {
    instance.bookCountRepository = bookCountRepository;
  }

  public static void injectBookShelfsRepository(
      BookFilterFinishReadYear2Activity instance, BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  /**
   * Only this injector sets bookRepository; the base activity's book repository is set separately
   * through mBookRepositoryProvider.
   */
  public static void injectBookRepository(
      BookFilterFinishReadYear2Activity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }
}
