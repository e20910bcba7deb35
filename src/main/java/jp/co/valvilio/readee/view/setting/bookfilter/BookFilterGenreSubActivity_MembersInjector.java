/*
 * Fills every injected field of the genre sub-screen from a fixed set of providers. The providers
 * are handed in once, through the constructor or create, and kept. injectMembers then pulls one
 * value from each provider and assigns it in order: first the base-activity fields through that
 * class's injector, then the book-filter base field, and finally genreRepository. Because get() is
 * called on each injection, whether separate activities share an instance depends on how each
 * provider is scoped, not on this class.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class BookFilterGenreSubActivity_MembersInjector implements
MembersInjector<BookFilterGenreSubActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Base-activity subscriptions; it has the same type as bookFilterSubscriptionsProvider but is a
   * separate provider.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Feeds the book-filter base class's own subscriptions field, so it can be a different object
   * from the base-activity one.
   */
  private final Provider<CompositeSubscription> bookFilterSubscriptionsProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  public BookFilterGenreSubActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterSubscriptionsProvider,
      Provider<GenreRepository> genreRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookFilterSubscriptionsProvider = bookFilterSubscriptionsProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with the same providers.
   */
  public static MembersInjector<BookFilterGenreSubActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterSubscriptionsProvider,
      Provider<GenreRepository> genreRepositoryProvider) {
    return new BookFilterGenreSubActivity_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        bookFilterSubscriptionsProvider,
        genreRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterGenreSubActivity instance) {
    // Superclass fields are filled before the subclass's own field, so everything is set once
    // injectMembers returns.
    BaseActivity_MembersInjector.injectAuthenticationRepository(
        instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(
        instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(
        instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(
        instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(
        instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(
        instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(
        instance, twitterApiRepositoryProvider.get());
    // BookFilterBaseActivity_MembersInjector is used without an import, so it resolves from this
    // same package.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(
        instance, bookFilterSubscriptionsProvider.get());
    // genreRepository must be set before the activity builds its list adapter, which is why the
    // activity calls inject early in onCreate.
    injectGenreRepository(instance, genreRepositoryProvider.get());
  }

  /**
   * Writes the non-private field directly, so this code must stay in the activity's package to
   * compile.
   */
  public static void injectGenreRepository(
      BookFilterGenreSubActivity instance, GenreRepository genreRepository) {
    instance.genreRepository = genreRepository;
  }
}
