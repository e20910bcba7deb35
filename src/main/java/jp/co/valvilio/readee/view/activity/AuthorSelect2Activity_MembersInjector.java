/*
 * Dagger members injector for AuthorSelect2Activity: it holds one Provider per injectable field,
 * and on injectMembers it pulls a value from each provider and writes it into the activity.
 * BaseActivity's fields are filled first, then the subscriptions field of BookFilterBaseActivity,
 * then the three fields declared on the activity itself. create and the constructor take the same
 * eleven providers in the same order. The static inject methods let each of the activity's own
 * fields be set on its own.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class AuthorSelect2Activity_MembersInjector implements MembersInjector<AuthorSelect2Activity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * A second CompositeSubscription provider, separate from subscriptionsProvider; it feeds the
   * subscriptions field that BookFilterBaseActivity_MembersInjector writes.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  /**
   * A second BookRepository provider: this one fills the activity's own bookRepository, while
   * mBookRepositoryProvider fills the field set through BaseActivity_MembersInjector.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * Two pairs of parameters share a type, so swapping subscriptionsProvider with
   * subscriptionsProvider2, or mBookRepositoryProvider with bookRepositoryProvider, still compiles
   * but sends each value to the other field.
   */
  public AuthorSelect2Activity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<AuthorSelect2Activity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    return new AuthorSelect2Activity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        subscriptionsProvider2,
        bookRepositoryProvider,
        authorRepositoryProvider,
        spHelperProvider);
  }

  /**
   * Each call asks every provider for a value with get(), so whether repeated injections, or the
   * two fields of the same type, receive one shared instance depends on how those providers are
   * bound.
   */
  @Override
  public void injectMembers(AuthorSelect2Activity instance) {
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
    // Uses the second subscriptions provider, not the one handed to BaseActivity above.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(
        instance, subscriptionsProvider2.get());
    // The activity's own fields are set last, after every field set through the other injectors
    // has a value.
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectAuthorRepository(instance, authorRepositoryProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Writes the field directly, so bookRepository, authorRepository and spHelper must stay visible
   * to this package; making them private stops these methods from compiling.
   */
  public static void injectBookRepository(
      AuthorSelect2Activity instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectAuthorRepository(
      AuthorSelect2Activity instance, AuthorRepository authorRepository) {
    instance.authorRepository = authorRepository;
  }

  public static void injectSpHelper(
      AuthorSelect2Activity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
