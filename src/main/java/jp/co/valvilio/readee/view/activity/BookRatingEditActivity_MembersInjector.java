/*
 * Supplies the activity's injected dependencies from ten providers. injectMembers fills the seven
 * fields inherited from BaseActivity through BaseActivity_MembersInjector first, then the three
 * fields declared by BookRatingEditActivity through the static setters below. Both classes hold a
 * CompositeSubscription and a BookRepository, so each comes from its own provider, and a distinct
 * get() result for each is allowed.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

/**
 * Each injectMembers call pulls a fresh value from every provider, so whether instances are shared
 * depends on the providers' scopes.
 */
public final class BookRatingEditActivity_MembersInjector implements MembersInjector<BookRatingEditActivity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Feeds the activity's own subscriptions field, which its onDestroy unsubscribes, as opposed to
   * the inherited field filled from subscriptionsProvider.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  public BookRatingEditActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.bookShelfAutoRegisterManagerProvider = bookShelfAutoRegisterManagerProvider;
  }

  public static MembersInjector<BookRatingEditActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider) {
    // Arguments must stay in the constructor's order; the two CompositeSubscription and the two
    // BookRepository providers have matching types, so a swap would still compile.
    return new BookRatingEditActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookRepositoryProvider, subscriptionsProvider2, bookShelfAutoRegisterManagerProvider);
  }

  @Override
  public void injectMembers(BookRatingEditActivity instance) {
    // Base-class fields are set before the subclass's fields.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectSubscriptions(instance, subscriptionsProvider2.get());
    injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
  }

  public static void injectBookRepository(BookRatingEditActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectSubscriptions(BookRatingEditActivity instance,
      CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void injectBookShelfAutoRegisterManager(BookRatingEditActivity instance,
      BookShelfAutoRegisterManager bookShelfAutoRegisterManager) {
    instance.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
  }
}
