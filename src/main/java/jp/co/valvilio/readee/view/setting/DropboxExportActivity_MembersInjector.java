/*
 * Fills a DropboxExportActivity's injected fields under Dagger's MembersInjector contract. The
 * constructor or create stores ten providers without calling them. injectMembers fetches each
 * value and writes the fields in three layers: the seven BaseActivity fields through that class's
 * helpers, then the two DropboxActivity fields through DropboxActivity_MembersInjector's public
 * static helpers, and last this class's own bookRepository. Reusing the parent helpers keeps each
 * field assignment in one place. The provider list is repeated here, though, so a dependency added
 * to a parent class needs a new provider in this injector too.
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

public final class DropboxExportActivity_MembersInjector implements MembersInjector<DropboxExportActivity> {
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
   * There are two BookRepository providers. mBookRepositoryProvider fills the field BaseActivity
   * declares, and this one fills the activity's own bookRepository. Whether both return the same
   * object depends on the binding's scope.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Both BookRepository parameters share a type, so swapping them would still compile. The
   * argument order must match the field each one is meant to fill.
   */
  public DropboxExportActivity_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookBulkLoadManager> bookBulkLoadManagerProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
    this.bookBulkLoadManagerProvider = bookBulkLoadManagerProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  /**
   * Forwards all ten providers to the constructor unchanged.
   */
  public static MembersInjector<DropboxExportActivity> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<BookBulkLoadManager> bookBulkLoadManagerProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    return new DropboxExportActivity_MembersInjector(authenticationRepositoryProvider, subscriptionsProvider, bookShelvesRepositoryProvider, gcmHelperProvider, deviceTokenRepositoryProvider, mBookRepositoryProvider, twitterApiRepositoryProvider, spHelperProvider, bookBulkLoadManagerProvider, bookRepositoryProvider);
  }

  @Override
  public void injectMembers(DropboxExportActivity instance) {
    BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
    DropboxActivity_MembersInjector.injectSpHelper(instance, spHelperProvider.get());
    DropboxActivity_MembersInjector.injectBookBulkLoadManager(instance, bookBulkLoadManagerProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
  }

  /**
   * Public static so other injectors can reuse it. It writes the package-visible field directly,
   * without a null check.
   */
  public static void injectBookRepository(DropboxExportActivity instance,
      BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }
}
