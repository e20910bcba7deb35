/*
 * Fills the injected fields of a BookFilterKeyword2Activity from nine Providers kept since
 * construction. injectMembers sets the seven BaseActivity fields first, then
 * BookFilterBaseActivity's subscriptions field, and last this activity's NewBookShelfRepository.
 * Every call asks each Provider for a value again, so whether objects are shared across activities
 * depends on the Providers. injectNewBookShelfRepository is static and can set that one field
 * without building an injector.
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

public final class BookFilterKeyword2Activity_MembersInjector implements MembersInjector<BookFilterKeyword2Activity> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Source for the BaseActivity-level subscriptions field. It is distinct from
   * subscriptionsProvider2 below, even though both yield CompositeSubscription.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * Read only for BookFilterBaseActivity's own subscriptions field.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider2;

  private final Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

  /**
   * Keeps references only; no Provider is called here. Parameter order must match create and the
   * callers. The two same-typed CompositeSubscription arguments would be swapped silently if
   * passed in the wrong order.
   */
  public BookFilterKeyword2Activity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.subscriptionsProvider2 = subscriptionsProvider2;
    this.newBookShelfRepositoryProvider = newBookShelfRepositoryProvider;
  }

  /**
   * Static entry point that forwards its arguments unchanged to the constructor.
   */
  public static MembersInjector<BookFilterKeyword2Activity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider2,
      Provider<NewBookShelfRepository> newBookShelfRepositoryProvider) {
    return new BookFilterKeyword2Activity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, subscriptionsProvider2, newBookShelfRepositoryProvider);
  }

  @Override
  public void injectMembers(BookFilterKeyword2Activity instance) {
    // Order runs from the top of the hierarchy down. A throwing get() stops the method and leaves
    // the later fields unassigned.
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    // The second CompositeSubscription provider feeds the subclass-level field, not the
    // BaseActivity one set above.
    BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider2.get());
    // The activity's own field is filled last.
    injectNewBookShelfRepository(instance, newBookShelfRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so newBookShelfRepository is visible within this package. The
   * argument is stored as is, null included.
   */
  public static void injectNewBookShelfRepository(BookFilterKeyword2Activity instance,
      NewBookShelfRepository newBookShelfRepository) {
    instance.newBookShelfRepository = newBookShelfRepository;
  }
}
