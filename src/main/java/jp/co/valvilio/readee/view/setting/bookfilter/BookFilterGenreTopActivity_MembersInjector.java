/*
 * Fills the injected fields of a BookFilterGenreTopActivity from ten Providers that are held from
 * construction on. injectMembers works down the class hierarchy in a fixed order: the seven
 * BaseActivity fields, then the subscriptions field of BookFilterBaseActivity, then this
 * activity's own SpHelper and GenreRepository. Each Provider's get() is called once per
 * injectMembers call. Whether an activity gets a shared or a new object is up to the Provider, not
 * this class. The two static inject methods each set one field and need no injector instance.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class BookFilterGenreTopActivity_MembersInjector implements MembersInjector<BookFilterGenreTopActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Supplies the CompositeSubscription for the subscriptions field set through
   * BaseActivity_MembersInjector. The separate field in BookFilterBaseActivity takes its value
   * from subscriptionsProvider2.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Second CompositeSubscription source, read only for BookFilterBaseActivity's subscriptions
   * field, so the two levels can receive different objects.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  /**
   * Only stores the Providers; none is called until injectMembers. Arguments are matched by
   * position. The two CompositeSubscription providers share a type, so swapping them still
   * compiles but sends each value to the other field.
   */
  public BookFilterGenreTopActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<SpHelper> spHelperProvider,
      Provider<GenreRepository> genreRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.spHelperProvider = spHelperProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<BookFilterGenreTopActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<SpHelper> spHelperProvider,
      Provider<GenreRepository> genreRepositoryProvider) {
    return new BookFilterGenreTopActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, spHelperProvider, genreRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterGenreTopActivity instance) {
    // If any get() below throws, every field after it stays unassigned on this instance.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // Uses subscriptionsProvider2 rather than subscriptionsProvider, which already went to the
    // BaseActivity field above.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
    // The activity's own two fields are set last, after both superclass levels are filled.
    injectSpHelper(instance, spHelperProvider.get());
    injectGenreRepository(instance, genreRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so spHelper cannot be private in BookFilterGenreTopActivity.
   * Whatever value is passed, null included, is stored as given.
   */
  public static void injectSpHelper(BookFilterGenreTopActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  /**
   * Same direct assignment for genreRepository; no check is made on the value.
   */
  public static void injectGenreRepository(BookFilterGenreTopActivity instance,
      GenreRepository genreRepository) {
    instance.genreRepository = genreRepository;
  }
}
