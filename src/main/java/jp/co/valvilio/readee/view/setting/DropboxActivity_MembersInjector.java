/*
 * Fills a DropboxActivity's injected fields under Dagger's MembersInjector contract. The
 * constructor, or the static create factory, only stores nine providers. injectMembers later asks
 * each provider for a value and writes it into the instance: first the seven fields BaseActivity
 * declares, through that class's static helpers, then the two fields this activity declares. The
 * static injectSpHelper and injectBookBulkLoadManager helpers are public so that subclass
 * injectors, such as the one for DropboxExportActivity, can set these two fields without repeating
 * the assignment.
 */
package jp.co.valvilio.readee.view.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.manager.BookBulkLoadManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;

import rx.subscriptions.CompositeSubscription;

public final class DropboxActivity_MembersInjector implements MembersInjector<DropboxActivity> {
  /**
   * Providers are held rather than values, so each injectMembers call gets its objects through
   * get(). Whether that yields a new or a shared object depends on how the binding is scoped.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<BookBulkLoadManager> bookBulkLoadManagerProvider;

  /**
   * The constructor only stores the providers and calls no get(), so building the injector creates
   * no dependency. A null provider is not rejected here and would fail only when injectMembers
   * calls get() on it.
   */
  public DropboxActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookBulkLoadManager> bookBulkLoadManagerProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
    this.bookBulkLoadManagerProvider = bookBulkLoadManagerProvider;
  }

  /**
   * Forwards all nine providers to the constructor in the same order and returns the injector as
   * its interface type.
   */
  public static MembersInjector<DropboxActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookBulkLoadManager> bookBulkLoadManagerProvider) {
    return new DropboxActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, spHelperProvider, bookBulkLoadManagerProvider);
  }

  @Override
  public void injectMembers(DropboxActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectBookBulkLoadManager(instance, bookBulkLoadManagerProvider.get());
  }

  /**
   * Plain field write with no null check. The field must stay non-private and in this package for
   * the assignment to compile.
   */
  public static void injectSpHelper(DropboxActivity instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  /**
   * Same direct assignment as injectSpHelper. DropboxExportActivity_MembersInjector calls it to
   * fill the inherited field.
   */
  public static void injectBookBulkLoadManager(DropboxActivity instance,
      BookBulkLoadManager bookBulkLoadManager) {
    instance.bookBulkLoadManager = bookBulkLoadManager;
  }
}
