/*
 * Fills the injectable fields of a BookFilterKeywordMemo2Activity from nine Dagger providers. The
 * constructor or the static create factory stores the providers. Each injectMembers call asks
 * every provider for one value and hands it on: first to BaseActivity's static setters, then to
 * BookFilterBaseActivity's, and last to this class's own setter for newBookShelfRepository. Two
 * providers share the CompositeSubscription type, so only their position in the parameter list
 * decides which base class receives which one.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("ALL")
public final class BookFilterKeywordMemo2Activity_MembersInjector implements MembersInjector<BookFilterKeywordMemo2Activity> {
  /**
   * Each field holds a provider rather than a value, so get() is called again on every
   * injectMembers call; whether that yields a new object or a shared one depends on how the
   * provider is bound.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Feeds the BaseActivity subscriptions setter; it is kept apart from
   * bookFilterSubscriptionsProvider although both have the same type.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Feeds BookFilterBaseActivity's subscriptions setter, not BaseActivity's.
   */
  private final Provider<CompositeSubscription> bookFilterSubscriptionsProvider;

  private final Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

  /**
   * Parameters must arrive in exactly this order: the two CompositeSubscription providers differ
   * only by position, so swapping them still compiles but sends each subscription set to the other
   * base class.
   */
  public BookFilterKeywordMemo2Activity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterSubscriptionsProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookFilterSubscriptionsProvider = bookFilterSubscriptionsProvider;
    this.newBookShelfRepositoryProvider = newBookShelfRepositoryProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor, returned as
   * the MembersInjector interface.
   */
  public static MembersInjector<BookFilterKeywordMemo2Activity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> bookFilterSubscriptionsProvider,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider) {
    return new BookFilterKeywordMemo2Activity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, bookFilterSubscriptionsProvider, newBookShelfRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterKeywordMemo2Activity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // This CompositeSubscription comes from its own provider, separate from the one passed to
    // BaseActivity two steps earlier.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, bookFilterSubscriptionsProvider.get());
    injectNewBookShelfRepository(instance, newBookShelfRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, which requires newBookShelfRepository to be visible from this
   * package; being static, it can also set just this one field without building the whole
   * injector.
   */
  public static void injectNewBookShelfRepository(BookFilterKeywordMemo2Activity instance,
      NewBookShelfRepository newBookShelfRepository) {
    instance.newBookShelfRepository = newBookShelfRepository;
  }
}
